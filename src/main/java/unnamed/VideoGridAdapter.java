/*
 * Grid adapter over a copied list of MediaInfo videos; each cell shows a preview loaded by the
 * given ImageLoader and the video's title. Cells are square, sized from one third of the screen
 * width, and their child views are cached in a ViewHolder tag. The mode decides what a tap does:
 * mode 1 asks the hosting SelectVideoFileActivity to play the video's path, and other modes do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.gallery.SelectVideoFileActivity;

public class VideoGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	ArrayList<MediaInfo> videos = new ArrayList<MediaInfo>();
	private final Context context;
	ImageLoader imageLoader;
	int mode;
	int columnWidth, itemWidth;

	public VideoGridAdapter(Context con, ArrayList<MediaInfo> items,
			ImageLoader imageLoader, int mode) {
		this.context = con;
		this.imageLoader = imageLoader;
		this.mode = mode;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Items are copied, so later changes to the caller's list do not reach this adapter.
		videos.addAll(items);
		// Splits the screen width into three columns, so a width of 1080 pixels gives 360.
		columnWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
		itemWidth = columnWidth;

	}

	@Override
	public int getCount() {

		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.select_video_row, null);
			holder = new ViewHolder();
			holder.previewView = (ImageView) convertView
					.findViewById(R.id.image_preview);
			holder.fileNameView = (TextView) convertView
					.findViewById(R.id.file_name);
			holder.mainLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_main);
			// Makes the cell a square 30 pixels smaller than the column, 330 by 330 for a 360
			// column; this is set only when the row is inflated.
			holder.mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
					columnWidth - 30, columnWidth - 30));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Loads the preview from the content URI with disk caching, a transparent placeholder and
		// a 300 ms fade-in; these options leave memory caching off.
		imageLoader.displayImage(videos.get(position).uri.toString(),
				holder.previewView, new DisplayImageOptions.Builder()
						.showImageOnLoading(R.color.trans)
						.resetViewBeforeLoading(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.considerExifParams(true)
						.displayer(new FadeInBitmapDisplayer(300)).build());

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Mode 1 requires the context to be a SelectVideoFileActivity, since it is cast to
				// one.
				if (mode == 1) {
					((SelectVideoFileActivity) context).openPlayer(videos
							.get(position).path);

				} else if (mode == 2) {

				}

			}
		});
		holder.fileNameView.setText(videos.get(position).title);

		return convertView;
	}

	class ViewHolder {
		ImageView previewView;
		TextView fileNameView;
		RelativeLayout mainLayout;

		private ViewHolder() {
		}
	}

}
