/*
 * Reads and writes booleans in a private SharedPreferences file. A key that was never written
 * reads as false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import video.art.official.videomesephotonikale.R;

public class PreferenceUtils {
    public static boolean getBoolean(Context context, String key) {
        boolean status = false;
        // A null context also reads as false instead of throwing.
        if (context != null) {

            // The file is named after the app_name string, so putBoolean and getBoolean share the
            // same file.
            SharedPreferences preferences = context.getSharedPreferences(
                    context.getString(R.string.app_name), Context.MODE_PRIVATE);
            status = preferences.getBoolean(key, false);
        }

        return status;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes to disk synchronously on the calling thread and returns whether the write
        // succeeded; that result is not used here.
        editor.commit();
    }
}
