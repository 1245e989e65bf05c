/*
 * Shows the videos of one media-store bucket, named by the bucket_name extra, in a grid and opens
 * HomeActivity for the video tapped. loadVideos queries and parses the rows on the main thread,
 * then starts a thread running loadVideosTask. That task creates the adapter and posts the grid
 * setup back to the UI thread. Thumbnails come from ThumbnailTask objects that start only when
 * scrolling stops and are cancelled when it resumes; runningTasks tracks them. The chosen path
 * reaches HomeActivity through the static App.filePath, not through the intent.
 */
package video.art.official.videomesephotonikale.videoalbum;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.cymevik.tablayout.HomeActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.App;
import unnamed.MediaType;
import unnamed.MediaCursorParser;
import unnamed.GalleryAdapter;
import unnamed.MediaItem;
import unnamed.ThumbnailTask;

import video.art.official.videomesephotonikale.R;

public class SelectAlbumVideo extends Activity {
    /**
     * Null until loadVideos finds at least one row; loadVideosTask is started only after the list
     * is filled.
     */
    private List<MediaItem> videoItems;
    private GalleryAdapter adapter;
    private GridView gridView = null;
    private Cursor cursor = null;
    Bundle extras;
    String bucketName;
    ImageView backButton;
    /**
     * Tasks started while the grid was idle. All of them are cancelled and removed together when
     * scrolling starts again.
     */
    Set<ThumbnailTask> runningTasks = new HashSet<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_albumvideo);
        extras = getIntent().getExtras();

        gridView = (GridView) findViewById(R.id.gridview);
        backButton = (ImageView) findViewById(R.id.btn_back);
        // Without extras no query runs and the grid stays empty; only the back button works.
        if (extras != null) {

            bucketName = extras.getString("bucket_name");
            Log.e("", "bucket name" + bucketName);
            loadVideos(bucketName);


        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    Runnable loadVideosTask = new Runnable() {

        @Override
        public void run() {

            if (!videoItems.isEmpty()) {
                Log.v("cursorData.size", String.valueOf(videoItems.size()));
                adapter = new GalleryAdapter(SelectAlbumVideo.this);
                // Setting the adapter and listeners touches views, so this part runs on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setItems(videoItems);

                        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {

                                // Thumbnails load only while the grid is at rest.
                                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                    adapter.setLoadThumbnails(false);

                                    // Only the children attached to the grid, meaning the visible
                                    // cells, get a thumbnail task.
                                    int count = view.getChildCount();

                                    for (int i = 0; i < count; i++) {

                                        GalleryAdapter.GalleryViewHolder holder = (GalleryAdapter.GalleryViewHolder) view
                                                .getChildAt(i).getTag();
                                        // A cell without a holder tag ends the whole listener
                                        // call, so later cells get no task in this pass.
                                        if (holder == null)
                                            return;

                                        ThumbnailTask task = new ThumbnailTask(holder.thumbnail,
                                                holder.item.getPath(), holder.item.getType());

                                        if (runningTasks == null)
                                            runningTasks = new HashSet<>();

                                        // A task equal to one already in the set is not started
                                        // again. A task is added only if execute did not throw,
                                        // and any exception is ignored.
                                        if (!runningTasks.contains(task))
                                            try {
                                                task.execute();
                                                runningTasks.add(task);
                                            } catch (Exception e) {

                                            }

                                    }

                                } else {
                                    try {
                                        // Any other scroll state, a touch scroll or a fling,
                                        // cancels every task started so far.
                                        cancelRunningTasks();
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem,
                                                 int visibleItemCount, int totalItemCount) {

                            }

                            // Cancels with interruption and removes each task through the
                            // iterator, which empties the set without a
                            // ConcurrentModificationException.
                            public void cancelRunningTasks() {
                                for (Iterator<ThumbnailTask> it = runningTasks.iterator(); it.hasNext(); ) {
                                    ThumbnailTask task = it.next();
                                    task.cancel(true);
                                    it.remove();
                                }
                            }
                        });

                        gridView.setAdapter(adapter);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                // position indexes videoItems directly, which matches because the
                                // adapter was given this same list.
                                Log.e("", "Video View Item Click" + videoItems.get(position).getPath());
                                App.filePath = videoItems.get(position).getPath();
                                startActivity(new Intent(SelectAlbumVideo.this, HomeActivity.class));

                            }

                        });

                    }
                });
            }

        }
    };

    private void loadVideos(String bucketName) {
        try {
            // Selects all columns for videos whose bucket display name equals bucketName, newest
            // first by date taken. The name is bound as a selection argument, so it needs no
            // quoting.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?",
                    new String[]{bucketName}, "datetaken DESC");
            // With no rows, videoItems stays null and no thread starts. A failed query, including
            // a null cursor, lands in the catch and is only printed.
            if (cursor.getCount() > 0) {
                videoItems = new ArrayList<MediaItem>();
                videoItems.addAll(MediaCursorParser.parse(cursor, MediaType.VIDEO));

                new Thread(loadVideosTask).start();
            }
            cursor.close();
        } catch (Exception e) {


            e.printStackTrace();

        }


    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    /**
     * Adds nothing to the default back behaviour, which finishes the activity just as the back
     * button does.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
