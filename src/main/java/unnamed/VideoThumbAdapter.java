/*
 * Backs a list of video thumbnails. Each row shows the image Glide loads from the VideoItem's file
 * path, bypassing the disk and memory caches. A tap passes the path, its parent directory and the
 * position to Home.openShareActivity, so the context must be a Home.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.List;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.activity.Home;

public class VideoThumbAdapter extends BaseAdapter {

    LayoutInflater inflater;
    List<VideoItem> videos;
    Context context;

    public VideoThumbAdapter(Context context, List<VideoItem> videos) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ThumbViewHolder holder;
        // A final copy lets the click listener capture this call's position.
        final int position = i;

        // Rows are recycled: a new view stores its holder as its tag, and a reused one reads it
        // back, which skips findViewById.
        if (view == null){
            holder = new ThumbViewHolder();
            view = inflater.inflate(R.layout.row_img_listadapter, null);
            holder.thumb = (ImageView) view.findViewById(R.id.ivVideoThumb);
            view.setTag(holder);
        } else {
            holder = (ThumbViewHolder) view.getTag();
        }

        String path = videos.get(i).getPath();
        // With both caches off, every bind reloads the image from the file.
        Glide.with(this.context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.thumb);

        // Set on every bind so a recycled row reports its current position, not the one it first
        // showed.
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoItem item = videos.get(position);
                ((Home)context).openShareActivity(item.getPath(), new File(item.getPath()).getParent(),position);
            }
        });

        return view;
    }



    class ThumbViewHolder {
        ImageView thumb;
    }





}
