/*
 * Backs a grid with a list of snap file paths: each cell is inflated once and then reused, shows
 * its path's image through the image loader with a file scheme prefix, and on a tap hands its path
 * and position to the hosting viewer activity. The list is kept by reference, so changes the
 * caller makes show once the grid redraws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.activity.ShowSnapImageActivity;

/**
 * One grid cell per snap file, drawn by the image loader. A tap opens the snap in the viewer
 * through ShowSnapImageActivity.openSnap.
 */
public class SnapGridAdapter extends BaseAdapter {

    Activity activity;
    ImageLoader imageLoader;
    ArrayList<String> paths;
    LayoutInflater inflater;

    public SnapGridAdapter(Activity activity, ImageLoader imageLoader, ArrayList<String> paths) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.paths = paths;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same path only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the grid has no recycled cell to offer.
            convertView = inflater.inflate(R.layout.row_snap_grid_cell, parent, false);
        }
        ImageView thumb = (ImageView) convertView.findViewById(R.id.ivSnapCell);
        imageLoader.displayImage("file://" + paths.get(position), thumb);
        // A new listener is set on every bind, because a recycled cell would otherwise still open
        // the path of its old position. The cast means a tap works only inside
        // ShowSnapImageActivity; any other host activity throws ClassCastException.
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShowSnapImageActivity) activity).openSnap(paths.get(position), position);
            }
        });
        return convertView;
    }
}
