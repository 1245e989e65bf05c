/*
 * Keeps process-wide static state shared between screens, such as the ad-enable flag, ad slot
 * indexes and app lists, plus a network check. String settings are read and written in one private
 * SharedPreferences file named by the app_name string resource.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import video.art.official.videomesephotonikale.R;

public class AdConfig {

    /**
     * Ad slot indexes; FileBrowserFragment.addItemsWithAds clears and refills this shared list
     * each time it runs.
     */
    public static ArrayList<Integer> adPositions = new ArrayList<>();
    public static ArrayList<String> pendingPaths = null;
    /**
     * Starts false; FileBrowserFragment.loadAd builds no banner until something sets it true.
     */
    public static boolean adsEnabled = false;
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    public static ArrayList<AppInfo> sponsoredApps = new ArrayList<>();
    public static String privacyUrl;
    public static String accountUrl;

    /**
     * A network that is still connecting counts as available. Returns false when the service is
     * absent, when neither the mobile nor the Wi-Fi entry reports a connection, or when any
     * exception is thrown.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobile != null && mobile.isConnectedOrConnecting())
                        || (wifi != null && wifi.isConnectedOrConnecting()))
                    return true;
                else
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * String settings live in the app_name preferences file, the one PreferenceUtils uses. A
     * missing key gives "".
     */
    public static String getSetting(Context context, String key) {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * commit writes synchronously, so getSetting sees the new value as soon as this returns.
     */
    public static void saveSetting(Context context, String key, String value) {
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }
}
