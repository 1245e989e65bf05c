/*
 * Creates one shared AppConfig lazily; every getInstance call stores the given context in a static
 * field and rereads appName from the app_name resource, even when the instance already exists.
 */
package unnamed;

import android.content.Context;

import video.art.official.videomesephotonikale.R;

public class AppConfig {
    public static  String appName ;
    private static Context context;
    private static AppConfig instance;
    public static AppConfig getInstance(Context context){
        AppConfig.context=context;
        appName=context.getString(R.string.app_name);
        if(instance==null){
            instance=new AppConfig();
        }
        return instance;
    }
}
