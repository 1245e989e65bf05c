/*
 * Lists the device's video buckets. loadAlbums queries the media store sorted by bucket name and
 * folds the rows into one album per bucket, with a count and a thumbnail Uri. GalleryAlbumAdapter
 * shows these albums, and a tap starts SelectAlbumVideo with the bucket name in the bucket_name
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.videoalbum.SelectAlbumVideo;

/**
 * The media store's video buckets, one row each; a tap opens the bucket's videos.
 */
public class VideoAlbumsFragment extends Fragment {

    /**
     * A field so the click listener can read the tapped album from the adapter.
     */
    GalleryAlbumAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_video_albums, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.album_list);
        adapter = new GalleryAlbumAdapter(getActivity());
        // The query runs on the main thread while the view is built.
        adapter.setItems(loadAlbums());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SelectAlbumVideo.class);
                // Only the display name travels, and loadAlbums also keys albums by name, so
                // buckets that share a name form one row.
                intent.putExtra("bucket_name", adapter.getItem(position).title);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Counts each bucket's rows; a bucket's thumbnail is the content Uri of its first video.
     */
    private List<GalleryAlbum> loadAlbums() {
        // Sorting by bucket name and filling a LinkedHashMap keep the rows in alphabetical order,
        // because each bucket is inserted at its first row.
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID},
                null, null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        LinkedHashMap<String, GalleryAlbum> albums = new LinkedHashMap<String, GalleryAlbum>();
        while (cursor.moveToNext()) {
            String bucket = cursor.getString(cursor.getColumnIndexOrThrow(
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            GalleryAlbum album = albums.get(bucket);
            // A bucket's first row sets its count to 1 and turns that row's _ID into the thumbnail
            // Uri; later rows only add one. For example, three rows of one bucket give a single
            // album with count 3.
            if (album == null) {
                albums.put(bucket, new GalleryAlbum(bucket, 1, Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, CursorIdUtils.getId(cursor))));
            } else {
                album.count++;
            }
        }
        // Closed before the values are copied out; the list is built from the map's insertion
        // order.
        cursor.close();
        return new ArrayList<GalleryAlbum>(albums.values());
    }
}
