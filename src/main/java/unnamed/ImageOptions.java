/*
 * Holds one prebuilt Universal Image Loader option set for gallery thumbnails: memory caching,
 * RGB_565 decoding at two bytes per pixel, power-of-two downsampling, EXIF orientation, and a view
 * reset before each load.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum ImageOptions {

	GALLERY_OPTIONS(
			new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.showImageOnLoading(0)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.resetViewBeforeLoading(true)
					.build()
			);

	private DisplayImageOptions options;
	
	public DisplayImageOptions getOptions() {
		return options;
	}
	
	private ImageOptions(DisplayImageOptions options){
		this.options = options;
	}
}
