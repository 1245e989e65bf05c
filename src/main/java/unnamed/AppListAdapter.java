/*
 * Shows a list of AppInfo entries in a RecyclerView. Each row gets the entry's name, an icon that
 * Glide loads with the launcher icon as placeholder, and one of two background styles. Tapping a
 * row's top layer opens the entry's link with an ACTION_VIEW intent, and a toast appears when no
 * activity can handle it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import video.art.official.videomesephotonikale.R;

public class AppListAdapter extends RecyclerView.Adapter {

    ArrayList<AppInfo> items = new ArrayList<>();
    Context context;
    View inflatedView;
    LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((AppViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after a
     * notify call.
     */
    public AppListAdapter(Context context, ArrayList<AppInfo> items) {
        this.context = context;

        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    /**
     * inflatedView only keeps the most recently inflated row.
     */
    public AppViewHolder buildViewHolder(ViewGroup viewGroup, int position) {
        inflatedView = inflater.inflate(R.layout.finish_response_item, viewGroup, false);
        return new AppViewHolder(inflatedView);
    }

    /**
     * Styles repeat every four positions, chosen by pos / 2 % 2 and pos % 2. Position 0 gets
     * splash11/splash1, 1 and 2 get splash22/splash2, 3 gets splash11/splash1, and 4 starts over
     * like 0.
     */
    public void bindItem(AppViewHolder holder, int pos) {
        holder.nameText.setText(items.get(pos).getName());
        Glide.with(this.context).load(items.get(pos).getIcon())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.icon);

        if (pos / 2 % 2 == 0) {
            if (pos % 2 == 0) {
                holder.backLayout.setBackgroundResource(R.drawable.a_shape_splash11);
                holder.nameText.setBackgroundResource(R.drawable.a_shape_splash1);
            } else {
                holder.backLayout.setBackgroundResource(R.drawable.a_shape_splash22);
                holder.nameText.setBackgroundResource(R.drawable.a_shape_splash2);
            }
        } else {
            if (pos % 2 == 0) {
                holder.backLayout.setBackgroundResource(R.drawable.a_shape_splash22);
                holder.nameText.setBackgroundResource(R.drawable.a_shape_splash2);
            } else {
                holder.backLayout.setBackgroundResource(R.drawable.a_shape_splash11);
                holder.nameText.setBackgroundResource(R.drawable.a_shape_splash1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated layout and sets the click handler, so binding
     * only updates content.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView icon;
        FrameLayout topLayer;
        LinearLayout backLayout;

        public AppViewHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.txt_appname);
            // A TextView must be selected for a marquee ellipsize to scroll.
            nameText.setSelected(true);
            icon = (ImageView) v.findViewById(R.id.app_icon);
            topLayer = (FrameLayout) v.findViewById(R.id.toplayer);
            backLayout = (LinearLayout) v.findViewById(R.id.back1);

            // getAdapterPosition is read at tap time, so the link belongs to the item bound to
            // this holder now, not the one bound when it was created.
            topLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(items.get(getAdapterPosition()).getLink())));
                    } catch (ActivityNotFoundException e) {
                        // Only ActivityNotFoundException is caught; other exceptions from starting
                        // the intent are not handled here.
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

}
