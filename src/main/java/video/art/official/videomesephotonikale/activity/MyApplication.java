/*
 * Sets up shared services once, when the application process starts. The ImageLoader singleton
 * gets memory and disk caching, exact scaling and a 300 ms fade-in. The push service is enabled
 * and shows its messages as notifications.
 */
package video.art.official.videomesephotonikale.activity;

import android.app.Application;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import unnamed.PushService;

public class MyApplication extends Application {
   public static int counter=0;
   @Override
   public void onCreate() {
      // Application.onCreate runs before any activity, so these services are ready before the
      // first screen starts.
      super.onCreate();
      // Create global configuration and initialize ImageLoader with this configuration
      ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder( getApplicationContext() )
              .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                      .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInBitmapDisplayer(300))
                      .build())
              .memoryCache(new WeakMemoryCache())
              .diskCacheSize(100* 1024 * 1024)
              .build();
      ImageLoader.getInstance().init(config);

      PushService.startInit(this).setDisplayType(PushService.DisplayType.Notification)
              .setEnabled(true)
              .init();
   }
}
