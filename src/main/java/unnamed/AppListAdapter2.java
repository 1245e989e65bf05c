/*
 * Shows AppInfo entries in a RecyclerView, with each row's name and an icon loaded by Glide, and
 * opens an app's link when its row is tapped. onCreateViewHolder and onBindViewHolder forward to
 * createHolder and bindHolder. The click listener is set once per holder and reads the holder's
 * adapter position at tap time, so recycled rows open the current item's link.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import video.art.official.videomesephotonikale.R;

public class AppListAdapter2 extends RecyclerView.Adapter {

    LayoutInflater inflater;
    Context context;
    /**
     * The constructor's list replaces this one and is read directly. It must not be null, since
     * getItemCount calls size on it.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * Keeps only the most recently inflated row view.
     */
    View inflatedView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((AppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    public AppListAdapter2(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
        inflater = LayoutInflater.from(context);
    }

    public AppViewHolder createHolder(ViewGroup parent, int position) {
        this.inflatedView = inflater.inflate(R.layout.splash_responce_item, parent, false);
        return new AppViewHolder(inflatedView);
    }

    public void bindHolder(AppViewHolder holder, int position) {
        holder.nameView.setText(apps.get(position).getName());
        // The launcher icon shows while Glide loads the image.
        Glide.with(context).load(apps.get(position).getIcon()).centerCrop().placeholder(R.mipmap.ic_launcher).into(holder.iconView);
        // Clips the icon to the outline of the view's background. This call needs API 21.
        holder.iconView.setClipToOutline(true);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }


    class AppViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        RelativeLayout rootLayout;

        public AppViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.txt_appname);
            iconView = (ImageView) v.findViewById(R.id.app_icon);
            rootLayout = (RelativeLayout)v.findViewById(R.id.rl_main);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The link is sent as an ACTION_VIEW URI, so any installed app that
                        // handles it may open it. If no app can, the toast below appears.
                        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(apps.get(getAdapterPosition()).getLink())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }


    }


}
