package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class NetworkUtils {

    /**
     * Global list that FileBrowserFragment.addItemsWithAds clears and refills on every call.
     */
    public static ArrayList<Integer> adPositions = new ArrayList<>();
    public static ArrayList<String> pendingPaths = null;
    public static boolean adsEnabled = false;

    /**
     * True only when mobile or Wi-Fi is connected or connecting. Other network types, a missing
     * service, or any exception give false.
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


}
