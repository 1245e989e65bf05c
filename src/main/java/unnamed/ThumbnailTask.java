/*
 * AsyncTask that fills an ImageView with a thumbnail. For any type other than PHOTO, it makes a
 * video frame off the main thread, caches it in Universal Image Loader's memory cache and sets it
 * in onPostExecute. For photos, the background step does nothing and the loader displays the file
 * at a fixed thumbnail size. Tasks are equal by path, which GalleryAdapter uses to skip
 * duplicates.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class ThumbnailTask extends AsyncTask {
	MediaMetadataRetriever retriever = new MediaMetadataRetriever();
	String path;
	ImageView imageView;
	/**
	 * These are static, so each new task overwrites the size that every task reads.
	 */
	private static int thumbWidth;
	private static int thumbHeight;
	MediaType type;
	int tileHeight;
	public ThumbnailTask(ImageView view, String path, MediaType type) {
		this.path = path;
		this.imageView = view;
		this.type = type;

		Display defaultDisplay = ((WindowManager)view.getContext()
			.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    		final Point smallestPoint = new Point();
	    	defaultDisplay.getSize(smallestPoint );
    		int width = smallestPoint.x;
    		int height = smallestPoint.y;
		// Integer math scales the screen size. A 1080 × 1920 display gives 1080 × 160 / 480 = 360
		// wide and 1920 × 220 / 800 = 528 tall. Multiplying before dividing keeps the fraction
		// from being truncated early.
		thumbWidth = width*160/480;
		thumbHeight = height*220/800;
		tileHeight = thumbHeight -30;
		Log.e("","height "+thumbHeight);
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		return loadThumbnail();
	}
	
	@Override
	protected void onPostExecute (Object result) {
		Bitmap thumbImage = (Bitmap) result;
		showThumbnail(thumbImage);
	}

	protected Bitmap loadThumbnail(Void... params) {
		Bitmap bitmap = null;
		Log.d(getClass().getSimpleName(),
				String.valueOf(Thread.getAllStackTraces().keySet().size()));

		if (type != MediaType.PHOTO) {

			try {
				// The "_" suffix files the video frame under a key different from the file's plain
				// URI.
				bitmap = ImageLoader.getInstance().getMemoryCache()
						.get(Uri.fromFile(new File(path)).toString() + "_");
			} catch (Exception e) {
				Log.e(ThumbnailTask.class.getSimpleName(), String.valueOf(e));
			}

			if (bitmap == null) {

				try {

					// Returns null when no frame can be made, and nothing is cached in that case.
					bitmap = ThumbnailUtils.createVideoThumbnail(
							path,  MediaStore.Video.Thumbnails.MINI_KIND);
					if (bitmap != null)
						ImageLoader
							.getInstance()
							.getMemoryCache()
							.put(Uri.fromFile(new File(path)).toString() + "_",
									bitmap);
				} catch (Exception e) {
					Log.e(this.getClass().getSimpleName(),
							"Exception when rotating thumbnail for gallery", e);
				} catch (OutOfMemoryError e) {
					// OutOfMemoryError is not an Exception, so it needs its own catch. Either way,
					// the task returns null.
					Log.e(ThumbnailTask.class.getSimpleName(), String.valueOf(e));
				}
			}
		} 
		return bitmap;
	}

	protected void showThumbnail(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (type == MediaType.PHOTO) {
			ImageLoader.getInstance().displayImage(
					Uri.decode(Uri.fromFile(new File(path)).toString()),
					new ImageViewAware(imageView) {
						@Override
						public int getWidth() {
							return thumbWidth;
						}

						@Override
						public int getHeight() {
							return thumbHeight;
						}
					}, ImageOptions.GALLERY_OPTIONS.getOptions());
		} else {

			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	public int hashCode() {
		// A null path falls back to the identity hash. equals never matches when either path is
		// null, so such a task never compares equal to any task, itself included.
		return path != null ? path.hashCode() : super.hashCode();
	}

	@Override
	public boolean equals(Object value) {
		if (value != null && value instanceof ThumbnailTask) {
			ThumbnailTask comparedTask = (ThumbnailTask) value;
			if (this.path != null && comparedTask.path != null
					&& this.path.equals(comparedTask.path))
				return true;
		}
		return false;
	}
}
