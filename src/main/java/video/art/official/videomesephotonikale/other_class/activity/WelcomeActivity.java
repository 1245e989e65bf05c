/*
 * Runs the app's start screen: on creation it installs the bundled ffmpeg asset as an executable
 * file in app data, binds the four menu tiles plus the privacy and ad icons to one click handler,
 * and on Android M and later asks for storage access. Clicks open the video picker, the creations
 * screen, a share sheet or the account link, and several also try an interstitial that appears
 * only if ads are enabled and one has loaded. App-list and ad settings come from AppDataLoader
 * callbacks into AdConfig's static fields, or from a cached JSON setting through loadSplashJson
 * when offline. A NetworkReceiver is registered in onResume and removed in onPause. Back goes
 * through FinishActivity, and an OK result from it closes this screen.
 */
package video.art.official.videomesephotonikale.other_class.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.AppDataLoader;
import unnamed.AppInfo;
import unnamed.AppListAdapter2;
import unnamed.InterstitialAd;
import unnamed.StreamCopier;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.activity.Home;
import video.art.official.videomesephotonikale.gallery.SelectVideoFileActivity;
import video.art.official.videomesephotonikale.other_class.util.NetworkReceiver;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener,
        AppDataLoader.LoadCallback  {

    /**
     * Asset names to install. copyFfmpegBinary reads only index 0, and the target path it builds
     * from that name must match the hard-coded path it checks and chmods.
     */
    public static String[] assetNames = {"ffmpeg"};
    private LinearLayout startLayout, creationLayout, shareLayout, moreLayout;
    private TextView titleText;
    private ImageView privacyImage;
    /**
     * Stays null until loadAppContent finds a network, which is why showInterstitialAd checks for
     * null before use.
     */
    private InterstitialAd interstitialAd;
    private RecyclerView recyclerView;

    private AppListAdapter2 appListAdapter;
    /**
     * Fetches app lists, with results arriving in onAppsLoaded, and parses the app_list array from
     * cached JSON.
     */
    private AppDataLoader appListParser;
    /**
     * Reassigned on every share, using a content URI on M and later and a file URI before that.
     */
    private Uri shareUri;

    /**
     * A new instance is created on every onResume and the current one is unregistered in onPause,
     * so the two calls must stay paired.
     */
    private NetworkReceiver networkReceiver;
    private ImageView adImage;
    private AppConfig adHelper;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_welcome);

        // Runs synchronously, so on first launch the whole asset is copied here before any views
        // are bound.
        copyFfmpegBinary();

        appListParser = new AppDataLoader();
        adHelper = AppConfig.getInstance(this);

        // bindViews must run before setupRecyclerView, which uses the recyclerView field that
        // bindViews assigns.
        bindViews();
        setupRecyclerView();

        // Below M, permissions are granted at install, so only M and later ask at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        }
    }

    /**
     * Copies the bundled binary into the app data directory only when no file exists there yet,
     * but applies mode 755 on every call. A copy that fails with an IOException is printed and its
     * partial file removed, so the next call copies again.
     */
    public void copyFfmpegBinary() {
        if (!new File("/data/data/video.art.official.videomesephotonikale/ffmpeg").exists()) {
            try {
                new StreamCopier(getAssets().open(assetNames[0]), "/data/data/video.art.official.videomesephotonikale/" + assetNames[0]).copy();
            } catch (IOException e) {
                e.printStackTrace();
                new File("/data/data/video.art.official.videomesephotonikale/ffmpeg").delete();
            }
        }
        // make the bundled binary executable
        try {
            // Runs chmod as a separate process. waitFor blocks until it exits and destroy then
            // releases it. The exit status is not examined.
            Process process = new ProcessBuilder(new String[]{"/system/bin/chmod", "755", "/data/data/video.art.official.videomesephotonikale/ffmpeg"}).start();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects every storage permission not yet granted and asks for all of them in one dialog
     * with request code 124, which onRequestPermissionsResult handles. permissionsNeeded gets a
     * label only for a missing permission whose rationale flag is false.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            List<String> permissionsList = new ArrayList<String>();

            if (!addPermissionIfMissing(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Write Storage");
            }

            if (!addPermissionIfMissing(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }

            // When both permissions are already granted, nothing is requested and no dialog
            // appears.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        124);
            }
        }
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is
     * missing and shouldShowRequestPermissionRationale is also false, and true otherwise. Example:
     * WRITE not granted with no rationale means the list gets WRITE and the result is false. WRITE
     * already granted leaves the list unchanged and returns true.
     */
    private boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        boolean hasMissing = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    hasMissing = false;
            }
        }
        return hasMissing;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 124: {
                // Both permissions default to granted, so one absent from the result arrays counts
                // as granted, and the loop then overwrites them with the real results. An empty
                // array, which is what an interrupted request delivers, therefore passes the check
                // below and returns.
                Map<String, Integer> permissionResults = new HashMap<String, Integer>();

                permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PackageManager.PERMISSION_GRANTED);
                permissionResults.put(Manifest.permission.READ_EXTERNAL_STORAGE,
                        PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++) {
                    permissionResults.put(permissions[i], grantResults[i]);
                }

                // A denial of either permission leads to the toast and to finishing this activity.
                if (permissionResults.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(getApplicationContext(),
                            "My App cannot run without Storage Permissions.\n" +
                                    "Relaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
            break;
            // Other codes, including 3 from the share tile, go to the superclass.
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.txt_appname);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "Bboken_heart.ttf");
        titleText.setTypeface(myTypeface);

        recyclerView = (RecyclerView) findViewById(R.id.rvApplist);

        startLayout = (LinearLayout) findViewById(R.id.ll_start);
        startLayout.setOnClickListener(this);
        creationLayout = (LinearLayout) findViewById(R.id.ll_creation);
        creationLayout.setOnClickListener(this);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        shareLayout.setOnClickListener(this);
        moreLayout = (LinearLayout) findViewById(R.id.ll_more);
        moreLayout.setOnClickListener(this);
        privacyImage = (ImageView) findViewById(R.id.iv_privacypolicy);
        privacyImage.setOnClickListener(this);
        adImage = (ImageView) findViewById(R.id.iv_ad);
        adImage.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Dispatches on view id. The start and creation tiles launch their activity first and then
        // try an interstitial, which does nothing unless ads are enabled and an ad has loaded.
        switch (view.getId()) {
            case R.id.ll_start:
                Intent pickerIntent=new Intent(WelcomeActivity.this, SelectVideoFileActivity.class);
                startActivity(pickerIntent);
                showInterstitialAd();
                break;
            case R.id.ll_creation:
                Intent creationsIntent=new Intent(WelcomeActivity.this, Home.class);
                startActivity(creationsIntent);
                showInterstitialAd();
                break;
            case R.id.ll_share:
                // Before M, reading needs no runtime grant. On M and later, a missing READ grant
                // triggers a request with code 3 instead of sharing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    shareAppImage();
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareAppImage();
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                }
                break;
            case R.id.ll_more:
                // Needs both a network and an account URL, which loadSplashJson fills from cached
                // JSON. Otherwise the no-connection toast appears, even when only the URL is
                // missing.
                if (AdConfig.isNetworkAvailable(this) && AdConfig.accountUrl != null) {
                    openAccountLink();
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_privacypolicy:
                Intent intent = new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_ad:
                showInterstitialAd();
                break;
        }
    }

    /**
     * Writes the launcher icon as a PNG into the external cache, overwriting any earlier
     * image.png. It then shares that file with a store link built from the package name. A write
     * failure is rethrown unchecked.
     */
    private void shareAppImage() {
        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        File externalCacheDir = new File(getExternalCacheDir() + "/image.png");

        try {
            FileOutputStream output = new FileOutputStream(externalCacheDir);
            // PNG is lossless, so the quality argument of 100 has no effect.
            originBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*"); // Set the MIME type
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            shareUri = FileProvider.getUriForFile(this, "video.art.official.videomesephotonikale.provider", externalCacheDir);
        } else {
            shareUri = Uri.fromFile(externalCacheDir);
        }

        share.putExtra(Intent.EXTRA_STREAM, shareUri);

        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    /**
     * Opens AdConfig.accountUrl with ACTION_VIEW. The caller has already made sure the URL is
     * non-null, and a missing handler shows a toast instead of crashing.
     */
    private void openAccountLink() {
        Uri uri = Uri.parse(AdConfig.accountUrl);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // A span count of 1 in horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * With a network, it builds a fresh interstitial, starts loading it, and shows any app list
     * already held in AdConfig. It then always calls fetchApps(false), and calls fetchApps(true)
     * as well only when the held list is empty. Example: with an empty appList, nothing is shown
     * and both fetches run. Offline, it falls back to the cached splash JSON.
     */
    public void loadAppContent() {
        if (AdConfig.isNetworkAvailable(this)) {
            interstitialAd = createInterstitialAd();
            requestInterstitialAd();

            if (AdConfig.appList.size() > 0) {
                showAppList(AdConfig.appList);
            }

            setAdsEnabled(false);

            if (AdConfig.appList.size() <= 0) {
                setAdsEnabled(true);
            }
        } else {
            loadSplashJson();
        }
    }

    /**
     * Creates a new adapter on each call rather than updating the old one, and makes the list
     * visible in case it was hidden.
     */
    private void showAppList(ArrayList<AppInfo> items) {
        recyclerView.setVisibility(View.VISIBLE);
        appListAdapter = new AppListAdapter2(this, items);
        recyclerView.setAdapter(appListAdapter);
    }

    /**
     * Forwards the flag to AppDataLoader.fetchApps with this activity as the callback.
     */
    private void setAdsEnabled(boolean isEnabled) {
        if (isEnabled) {
            appListParser.fetchApps(this, isEnabled);
        } else {
            appListParser.fetchApps(this, isEnabled);
        }
    }

    /**
     * Reads the cached splash JSON and, if it is non-empty, copies the privacy URL, account URL
     * and ad flag into AdConfig. It saves each ad unit id under its own setting key and then shows
     * the parsed app_list. Key names are looked up through SecureEnvironment. A missing key throws
     * JSONException, which is printed and skips every later step.
     */
    private void loadSplashJson() {
        String data = AdConfig.getSetting(this, "splash_json");

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject mainObject = new JSONObject(data);
                JSONObject dataOBJ = mainObject.getJSONObject("app_data");

                if (dataOBJ != null) {
                    AdConfig.privacyUrl = dataOBJ.getString(SecureEnvironment.getString("privacy"));
                    AdConfig.accountUrl = dataOBJ.getString(SecureEnvironment.getString("account"));

                    // adsEnabled becomes true only when the approve value is exactly "1". Any
                    // other string turns ads off.
                    if (dataOBJ.getString(SecureEnvironment.getString("approve")) != null && !dataOBJ.getString(SecureEnvironment.getString("approve")).equals("")
                            && dataOBJ.getString(SecureEnvironment.getString("approve")).equals("1")) {
                        AdConfig.adsEnabled = true;
                    } else {
                        AdConfig.adsEnabled = false;
                    }

                    // Each id saved here is read back later by key, as createInterstitialAd does
                    // for the inter unit.
                    AdConfig.saveSetting(this, SecureEnvironment.getString("fb_banner"), dataOBJ.getString(SecureEnvironment.getString("fb_banner")));
                    AdConfig.saveSetting(this, SecureEnvironment.getString("fb_inter"), dataOBJ.getString(SecureEnvironment.getString("fb_inter")));
                    AdConfig.saveSetting(this, SecureEnvironment.getString("fb_native"), dataOBJ.getString(SecureEnvironment.getString("fb_native")));
                    AdConfig.saveSetting(this, SecureEnvironment.getString("admob_inter"), dataOBJ.getString(SecureEnvironment.getString("admob_inter")));
                    AdConfig.saveSetting(this, SecureEnvironment.getString("admob_native"), dataOBJ.getString(SecureEnvironment.getString("admob_native")));
                    AdConfig.saveSetting(this, SecureEnvironment.getString("admob_banner"), dataOBJ.getString(SecureEnvironment.getString("admob_banner")));
                    AdConfig.saveSetting(this, SecureEnvironment.getString("admob_video"), dataOBJ.getString(SecureEnvironment.getString("admob_video")));
                }

                JSONArray jsonArray = mainObject.getJSONArray("app_list");

                // An empty array leaves the current list untouched.
                if (jsonArray.length() != 0) {
                    ArrayList<AppInfo> list = new ArrayList<>();
                    list = appListParser.parseApps(jsonArray);

                    showAppList(list);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FinishActivity.class);
        startActivityForResult(intent, 101);
        showInterstitialAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Any other result, such as cancelling FinishActivity, keeps this screen open.
        if (requestCode == 101 && responseCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean initial) {
        if (initial) {

            if (apps != null) {
                AdConfig.sponsoredApps = apps;
            } else {
                AdConfig.sponsoredApps = new ArrayList<>();
            }

        } else {
            if (apps != null) {
                AdConfig.appList = apps;
            } else {
                AdConfig.appList = new ArrayList<>();
            }

            showAppList(AdConfig.appList);
        }
    }

    /**
     * The unit id comes from the setting that loadSplashJson saves. Reloading when an ad closes
     * keeps one ready for the next showInterstitialAd. Load failures are ignored, so nothing
     * retries until loadAppContent runs again.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.getSetting(this, SecureEnvironment.getString("admob_inter")));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad() {
            }

            @Override
            public void onAdClosed() {
                requestInterstitialAd();
            }
        });

        return interstitialAd;
    }

    /**
     * Requires interstitialAd to be set. It is called only right after creation in loadAppContent
     * and from the close listener.
     */
    private void requestInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing when ads are disabled, no ad exists yet, or the load has not finished.
     */
    private void showInterstitialAd() {
        if (AdConfig.adsEnabled && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
