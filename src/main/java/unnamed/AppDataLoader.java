/*
 * Fetches a JSON app list from one of two endpoints with Volley and hands the parsed list to the
 * caller's context, which must implement LoadCallback. fetchApps picks the splash or exit URL and
 * saves the raw reply through AdConfig. On the splash path it also copies URLs, the ads flag and
 * ad unit settings out of "app_data". The "app_list" array then goes through parseApps. On a
 * request error, a thrown exception or a null reply, the callback gets null with the same exit
 * flag, so callers can tell the two kinds of call apart.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDataLoader {
    LoadCallback callback;

    public interface LoadCallback {
        void onAppsLoaded(ArrayList<AppInfo> apps, boolean isExit);
    }

    /**
     * Builds one AppInfo per element, reading five strings under key names resolved through
     * SecureEnvironment. If any element lacks a key, the whole result is null instead of a partial
     * list, so callers must handle null as well as an empty list. An empty array gives an empty
     * list.
     */
    public ArrayList<AppInfo> parseApps(JSONArray jsonArray) {
        ArrayList<AppInfo> array = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                AppInfo appInfo = new AppInfo();
                appInfo.setName(jsonArray.getJSONObject(i).getString(SecureEnvironment.getString("appname")));
                appInfo.setLink(jsonArray.getJSONObject(i).getString(SecureEnvironment.getString("applink")));
                appInfo.setIcon(jsonArray.getJSONObject(i).getString(SecureEnvironment.getString("icon")));
                appInfo.setBanner(jsonArray.getJSONObject(i).getString(SecureEnvironment.getString("banner")));
                appInfo.setPackageName(jsonArray.getJSONObject(i).getString(SecureEnvironment.getString("package")));
                array.add(appInfo);
            }
        } catch (Exception e) {
            array = null;
        }
        return array;
    }

    /**
     * Returns as soon as the request is queued. onAppsLoaded runs later on Volley's delivery
     * thread, which is the main thread by default. The exit flag chooses the endpoint, the storage
     * key for the raw reply, and whether app_data is read.
     */
    public void fetchApps(final Context context, final boolean exit) {

        try {
            // One queue a call: it stops once its single request has answered.
            final RequestQueue requestQueue = Volley.newRequestQueue(context);

            String url;
            if (exit)
                url = SecureEnvironment.getString("api_exit") + "/" + SecureEnvironment.getString("app_id");
            else
                url = SecureEnvironment.getString("api_splash") + "/" + SecureEnvironment.getString("app_id");
            JsonObjectRequest jsObjRequest;

            jsObjRequest = new JsonObjectRequest
                    (JsonObjectRequest.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    // Stopping the per-call queue before parsing shuts down its threads whether
                    // parsing then succeeds or fails.
                    requestQueue.stop();

                    try {
                        Log.e("reponse v splash", response.toString());
                        if (response != null) {

                            if (exit) {

                                // Exit and splash replies are kept under separate keys, so one
                                // kind of call never overwrites the other's copy.
                                AdConfig.saveSetting(context, "exit_json", response.toString());
                            } else

                                AdConfig.saveSetting(context, "splash_json", response.toString());
                            if (!exit) {
                                // getJSONObject throws when "app_data" is missing. The catch below
                                // then reports null, so a splash reply without that object yields
                                // no app list.
                                JSONObject appData = response.getJSONObject("app_data");
                                if (appData != null) {
                                    AdConfig.privacyUrl = appData.getString(SecureEnvironment.getString("privacy"));
                                    AdConfig.accountUrl = appData.getString(SecureEnvironment.getString("account"));
                                    // adsEnabled becomes true only for the exact value "1". Any
                                    // other value, including an empty string, sets it false.
                                    if (appData.getString(SecureEnvironment.getString("approve")) != null && !appData.getString(SecureEnvironment.getString("approve")).equals("") && appData.getString(SecureEnvironment.getString("approve")).equals("1")) {
                                        AdConfig.adsEnabled = true;
                                    } else AdConfig.adsEnabled = false;

                                    // Each setting is stored under the same resolved name it is
                                    // read from. If any of the seven keys is absent, getString
                                    // throws, and the remaining settings and the app list are
                                    // skipped.
                                    AdConfig.saveSetting(context, SecureEnvironment.getString("fb_banner"), appData.getString(SecureEnvironment.getString("fb_banner")));
                                    AdConfig.saveSetting(context, SecureEnvironment.getString("fb_inter"), appData.getString(SecureEnvironment.getString("fb_inter")));
                                    AdConfig.saveSetting(context, SecureEnvironment.getString("fb_native"), appData.getString(SecureEnvironment.getString("fb_native")));

                                    AdConfig.saveSetting(context, SecureEnvironment.getString("admob_inter"), appData.getString(SecureEnvironment.getString("admob_inter")));
                                    AdConfig.saveSetting(context, SecureEnvironment.getString("admob_native"), appData.getString(SecureEnvironment.getString("admob_native")));
                                    AdConfig.saveSetting(context, SecureEnvironment.getString("admob_banner"), appData.getString(SecureEnvironment.getString("admob_banner")));
                                    AdConfig.saveSetting(context, SecureEnvironment.getString("admob_video"), appData.getString(SecureEnvironment.getString("admob_video")));

                                }
                            }
                            // The list is parsed only after the splash settings are stored, so the
                            // callback already sees them in AdConfig.
                            JSONArray appArray = response.getJSONArray("app_list");
                            if (appArray != null) {
                                // The context given to fetchApps must implement LoadCallback, or
                                // this cast throws.
                                callback = (LoadCallback) context;
                                callback.onAppsLoaded(parseApps(appArray), exit);
                            }
                        } else {
                            callback = (LoadCallback) context;
                            callback.onAppsLoaded(null, exit);
                        }
                    } catch (Exception e) {
                        // The caller still gets one callback, with null, after a parse failure.
                        e.printStackTrace();
                        callback = (LoadCallback) context;
                        callback.onAppsLoaded(null, exit);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network, timeout or HTTP error also stops the queue and reports null, so
                    // the caller hears back in either outcome.
                    requestQueue.stop();
                    Log.e("Error", "Error: " + error.getMessage());
                    callback = (LoadCallback) context;
                    callback.onAppsLoaded(null, exit);
                }
            });
            requestQueue.add(jsObjRequest);

        } catch (Exception e) {

            // Failures while building the request or the queue are reported the same way,
            // synchronously from inside fetchApps.
            e.printStackTrace();
            callback = (LoadCallback) context;
            callback.onAppsLoaded(null, exit);
        }
    }


}
