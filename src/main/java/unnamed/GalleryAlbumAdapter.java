/*
 * List adapter that shows one row per GalleryAlbum, with its title, its item count and a thumbnail
 * loaded through Universal Image Loader. Each row is inflated once, and its child views are kept
 * in a ViewHolder stored as the view's tag, so recycled rows skip findViewById. Items come from
 * BaseListAdapter, whose getItem returns null outside the list range.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import video.art.official.videomesephotonikale.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class GalleryAlbumAdapter extends BaseListAdapter<GalleryAlbum> {
	private Context context;
	/**
	 * Package-visible and applied to the name view only when a row is first inflated, so changing
	 * it later leaves recycled rows as they were.
	 */
	Typeface typeface;

	public GalleryAlbumAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			holder = new ViewHolder();
			convertView = vi.inflate(R.layout.list_item_gallery_album, null);

			holder.container = (LinearLayout) convertView
					.findViewById(R.id.ab_cell);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.list_gallery_album_tv_albumname);

			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.imageView1);
			holder.nameView.setTypeface(typeface);

			holder.countView = (TextView) convertView
					.findViewById(R.id.list_gallery_album_tv_count);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Alternates the row background: even positions get divider_1 and odd ones get divider_2,
		// so position 3 gets divider_2.
		if (position % 2 == 0) {
			holder.container.setBackgroundResource(R.drawable.divider_1);
		} else {
			holder.container.setBackgroundResource(R.drawable.divider_2);
		}

		final GalleryAlbum item = getItem(position);

		// The count is concatenated into a string so that setText receives text; passing the int
		// itself would make TextView treat it as a string resource id.
		holder.nameView.setText(item.title);
		holder.countView.setText("" + item.count);

		ImageLoader imageLoader = ImageLoader.getInstance();

		// These options are rebuilt on every getView call. They turn on disk and memory caching,
		// clear the view before loading and show the transparent colour while the image loads.
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.trans)
				.resetViewBeforeLoading(true).considerExifParams(true)
				.cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new SimpleBitmapDisplayer())
				.postProcessor(new BitmapProcessor() {
					@Override
					public Bitmap process(Bitmap bmp) {
						// Scales every decoded thumbnail to a fixed 150 by 150 pixels, without
						// filtering and without keeping the source aspect ratio.
						return Bitmap.createScaledBitmap(bmp, 150, 150, false);
					}
				}).build();
		// Albums without a thumbnail show the warning drawable and start no load.
		if (item.thumbnail == null) {
			holder.thumbnail.setImageResource(R.drawable.warning);
		} else
			imageLoader.displayImage(item.thumbnail.toString(),
					holder.thumbnail, displayImageOptions);
		// Setting the tag on every call is what attaches a freshly made holder, which the else
		// branch reads back when the row is recycled.
		convertView.setTag(holder);
		return convertView;
	}

	/**
	 * Caches the child views of one inflated row.
	 */
	class ViewHolder {
		private LinearLayout container;
		private TextView nameView;
		private TextView countView;
		private ImageView thumbnail;

		private ViewHolder() {
		}

	}

}
