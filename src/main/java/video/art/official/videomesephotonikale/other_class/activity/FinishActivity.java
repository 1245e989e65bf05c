/*
 * An exit screen with a three-column grid of apps. It first shows whatever list the static
 * AdConfig.sponsoredApps holds. onNetworkStateChanged then either fetches the list through
 * AppDataLoader, with this activity as the callback, or, offline, parses the saved exit_json.
 * onAppsLoaded writes the result back into AdConfig.sponsoredApps and redraws, so a later visit
 * finds a list already held and skips the fetch. Both buttons finish, and only Yes sets RESULT_OK.
 */
package video.art.official.videomesephotonikale.other_class.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AppDataLoader;
import unnamed.AppInfo;
import unnamed.AppListAdapter;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.other_class.util.NetworkReceiver;

/**
 * Exit screen, started for result by WelcomeActivity's back. "Yes" returns RESULT_OK so the
 * welcome screen closes too; "No" only closes this screen. Shows the exit app list.
 */
public class FinishActivity extends AppCompatActivity implements AppDataLoader.LoadCallback {

    private RecyclerView recyclerView;
    private NetworkReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);

        recyclerView = (RecyclerView) findViewById(R.id.rv_exit_apps);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Shows the held list at once; it may be empty until a fetch or the saved list arrives.
        showAppList(AdConfig.sponsoredApps);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is set before finish so that the caller receives it.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * With a network the exit list is fetched only while none is held yet. Without one, the list
     * saved under exit_json by the last fetch is shown.
     */
    public void onNetworkStateChanged() {
        if (AdConfig.isNetworkAvailable(this)) {
            // A non-empty held list skips the fetch. The answer comes back through onAppsLoaded.
            if (AdConfig.sponsoredApps.size() <= 0) {
                new AppDataLoader().fetchApps(this, true);
            }
        } else {
            loadExitJson();
        }
    }

    private void loadExitJson() {
        String data = AdConfig.getSetting(this, "exit_json");

        if (!TextUtils.isEmpty(data)) {
            try {
                // Expects an object with an app_list array. A missing key or broken text throws
                // JSONException, which is printed, and the grid keeps its current list.
                JSONArray jsonArray = new JSONObject(data).getJSONArray("app_list");
                // parseApps gives null when any entry is malformed.
                ArrayList<AppInfo> list = new AppDataLoader().parseApps(jsonArray);
                if (list != null) {
                    showAppList(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showAppList(ArrayList<AppInfo> items) {
        recyclerView.setAdapter(new AppListAdapter(this, items));
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean isExit) {
        // A null result becomes an empty list, so this path never leaves sponsoredApps null for
        // the size check above. An empty list also lets the next call of onNetworkStateChanged
        // fetch again.
        if (apps != null) {
            AdConfig.sponsoredApps = apps;
        } else {
            AdConfig.sponsoredApps = new ArrayList<>();
        }
        showAppList(AdConfig.sponsoredApps);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new NetworkReceiver built with this activity is registered for connectivity broadcasts
        // only between onResume and onPause.
        networkReceiver = new NetworkReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }
}
