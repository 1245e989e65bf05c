/*
 * Grid adapter for media items that sizes each cell to a third of the screen width and loads
 * thumbnails asynchronously, one ThumbnailTask per path. getView reuses row views through a
 * GalleryViewHolder stored in the view's tag and clears the old image. It then starts a task
 * unless one for the same path is already in runningTasks. After setLoadThumbnails(false), getView
 * cancels every running task instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import video.art.official.videomesephotonikale.R;

public class GalleryAdapter extends ListBaseAdapter<MediaItem> {

    private final static String TAG = GalleryAdapter.class.getSimpleName();

    int spacing = 0;
    int itemSize = 0;
    private boolean loadThumbnails;
    private Set<ThumbnailTask> runningTasks;
    private Context context;
    RelativeLayout.LayoutParams itemParams;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public GalleryAdapter(Context context) {

        this.context = context;
        loadThumbnails = true;
        // Uses the system display width, not the parent's. On a screen 1080 pixels wide, this
        // gives 1080 / 3 - 2 = 358 pixels per square cell.
        itemSize = Resources.getSystem().getDisplayMetrics().widthPixels / 3 - 2;
        itemParams = new RelativeLayout.LayoutParams(itemSize,itemSize);
        runningTasks = new HashSet<ThumbnailTask>();
    }

    public void setLoadThumbnails(boolean loadThumbnails) {
        this.loadThumbnails = loadThumbnails;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);

            holder = new GalleryViewHolder();
            holder.position = position;
            convertView = inflater
                    .inflate(R.layout.list_item_videogallery, null);

            holder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.imgThumbnail);

            // Every cell shares this one LayoutParams object.
            holder.thumbnail.setLayoutParams(itemParams);

        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }

        // Clearing first stops a recycled view from showing the previous item's thumbnail while
        // the new one loads.
        holder.thumbnail.setImageResource(0);

        holder.item = this.getItem(position);

        convertView.setTag(holder);

        if (loadThumbnails) {
            ThumbnailTask task = new ThumbnailTask(holder.thumbnail, holder.item.getPath(), holder.item.getType());
            // ThumbnailTask equality is by path, so a path already in the set is skipped. Entries
            // leave the set only in cancelTasks.
            if (!runningTasks.contains(task))
                try {
                    // A fresh task object is built on each call, because an AsyncTask can be
                    // executed only once.
                    task.execute(new Void[0]);
                    runningTasks.add(task);
                } catch (Exception e) {
                }
        } else {
            try {
                cancelTasks();
            } catch (Exception e) {
            }
        }

        return convertView;

    }

    @Override
    public void setItems(List<MediaItem> items) {
        // Sorts the caller's own list in place, newest date first, before it is copied in.
        if (items != null)
            Collections.sort(items);
        super.setItems(items);
    }

    public static class GalleryViewHolder {
        public ImageView thumbnail;
        public MediaItem item;
        public int position;
    }


    public void cancelTasks() {
        Iterator<ThumbnailTask> iter = runningTasks.iterator();
        while (iter.hasNext()) {
            ThumbnailTask task = iter.next();
            // cancel(true) may interrupt the background thread. The iterator's remove keeps the
            // loop valid while it empties the set.
            task.cancel(true);
            iter.remove();
        }
    }

}
