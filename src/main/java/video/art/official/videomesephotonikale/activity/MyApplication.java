package video.art.official.videomesephotonikale.activity;

import android.app.Application;

import unnamed.DisplayOptions;
import unnamed.FadeInDisplayer;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.ImageScaleType;
import unnamed.MemoryCache;
import unnamed.PushService;

public class MyApplication extends Application {
   public static int counter=0;
   @Override
   public void onCreate() {
      super.onCreate();
      // Create global configuration and initialize ImageLoader with this configuration
      ImageLoaderConfig config = new ImageLoaderConfig.Builder( getApplicationContext() )
              .defaultDisplayOptions(new DisplayOptions.Builder()
                      .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new FadeInDisplayer(300))
                      .build())
              .memoryCache(new MemoryCache())
              .diskCacheSize(100* 1024 * 1024)
              .build();
      ImageLoader.getInstance().init(config);

      // Push messages are shown as notifications.
      PushService.startInit(this).setDisplayType(PushService.DisplayType.Notification)
              .setEnabled(true)
              .init();
   }
}
