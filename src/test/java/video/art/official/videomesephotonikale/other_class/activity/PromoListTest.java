/*
 * Robolectric tests check that the welcome screen fills its promo list from JSON served by a local
 * HTTP server, or from the splash_json setting saved earlier when it is offline. setUp writes a
 * solid-colour PNG to a temporary folder and serves splash and exit JSON on a free loopback port.
 * It also points the securekeys.* system properties at that server and maps each field key to a
 * "t4_" name. tearDown clears those properties and resets the static AdConfig fields, because both
 * outlive a single test. Each test calls startWelcome to trigger loading, then pumps the main
 * looper until the asynchronous results have arrived.
 */
package video.art.official.videomesephotonikale.other_class.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import unnamed.AdConfig;
import video.art.official.videomesephotonikale.R;

/**
 * The welcome screen's promo list, from a local stand-in promo server (its URL and JSON field
 * names are this test's own SecureEnvironment keys) and offline from the saved splash_json.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoListTest {

    /**
     * The icon PNG is filled with this colour, so reading it back from what Glide loaded proves
     * the file was shown and not the placeholder.
     */
    private static final int ICON_COLOUR = Color.rgb(30, 160, 90);

    /** SecureEnvironment keys the promo code reads, each mapped to a field name this test invents. */
    private static final String[] FIELD_KEYS = {"appname", "applink", "icon", "banner", "package",
            "privacy", "account", "approve", "fb_banner", "fb_inter", "fb_native",
            "admob_inter", "admob_native", "admob_banner", "admob_video"};

    /**
     * A TemporaryFolder deletes icon.png after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private Context context;
    private String iconUri;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        File icon = folder.newFile("icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            // The bitmap is 48x48 and the first test samples pixel (32, 32), which lies inside it.
            Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(ICON_COLOUR);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        iconUri = "file://" + icon.getPath();
        // Port 0 lets the system pick a free port; the port is read back from getAddress() once
        // the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Both paths end in t4app, the value given to securekeys.app_id below.
        serve("/splash/t4app", splashJson());
        // The exit list has one entry, Gamma, which promoListComesFromServer expects as the only
        // sponsored app.
        serve("/exit/t4app", new JSONObject().put("app_list", new JSONArray().put(app("Gamma"))));
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // SecureEnvironment.getString(key) returns the property "securekeys.<key>", so these
        // values must be set before the activity reads them.
        System.setProperty("securekeys.api_splash", base + "/splash");
        System.setProperty("securekeys.api_exit", base + "/exit");
        System.setProperty("securekeys.app_id", "t4app");
        for (String key : FIELD_KEYS) {
            // Each key maps to "t4_" plus the key, for example appname to t4_appname, which
            // matches the names used in app() and splashJson().
            System.setProperty("securekeys." + key, "t4_" + key);
        }
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for exchanges still in progress.
        server.stop(0);
        System.clearProperty("securekeys.api_splash");
        System.clearProperty("securekeys.api_exit");
        System.clearProperty("securekeys.app_id");
        for (String key : FIELD_KEYS) {
            System.clearProperty("securekeys." + key);
        }
        // AdConfig keeps these as static fields, so without this reset one test's list and flags
        // would carry into the next.
        AdConfig.appList = new ArrayList<>();
        AdConfig.sponsoredApps = new ArrayList<>();
        AdConfig.adsEnabled = false;
        AdConfig.privacyUrl = null;
        AdConfig.accountUrl = null;
    }

    private void serve(String path, JSONObject json) {
        // The body is encoded once and sent unchanged to every request on the path.
        final byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Passing body.length fixes the Content-Length, and it must be sent before the body is
            // written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private JSONObject app(String name) throws Exception {
        return new JSONObject().put("t4_appname", name)
                .put("t4_applink", "market://details?id=com.example." + name.toLowerCase())
                .put("t4_icon", iconUri)
                .put("t4_banner", "banner " + name)
                .put("t4_package", "com.example." + name.toLowerCase());
    }

    /**
     * The JSON is built fresh on each call, so a test can change its own copy (as the
     * malformed-entry test does) without touching the one compared later.
     */
    private JSONObject splashJson() throws Exception {
        JSONObject appData = new JSONObject().put("t4_privacy", "https://example.com/privacy")
                .put("t4_account", "https://example.com/account").put("t4_approve", "1");
        for (String key : new String[]{"fb_banner", "fb_inter", "fb_native", "admob_inter",
                "admob_native", "admob_banner", "admob_video"}) {
            // Each ad key gets a unit id of the form "unit-" plus the key, such as unit-fb_banner.
            appData.put("t4_" + key, "unit-" + key);
        }
        return new JSONObject().put("app_data", appData)
                .put("app_list", new JSONArray().put(app("Alpha")).put(app("Beta")));
    }

    /** Starts the welcome screen and delivers the connectivity broadcast its receiver waits for. */
    private WelcomeActivity startWelcome() {
        // setup() takes the activity through create, start and resume, so its connectivity
        // receiver is registered before the broadcast below.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is only queued, and idling the main looper runs the receiver before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this helper
     * only works on visible rows.
     */
    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txt_appname)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void promoListComesFromServer() throws Exception {
        WelcomeActivity activity = startWelcome();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvApplist);
        // Volley answers on its own threads and delivers on the main looper.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2
                || AdConfig.sponsoredApps.isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alpha", rowName(list, 0));
        assertEquals("Beta", rowName(list, 1));
        assertEquals(1, AdConfig.sponsoredApps.size());
        assertEquals("Gamma", AdConfig.sponsoredApps.get(0).getName());
        assertEquals("https://example.com/privacy", AdConfig.privacyUrl);
        // The served approve value "1" is what turns ads on.
        assertTrue(AdConfig.adsEnabled);
        // The saved splash_json must equal the served text, which is what lets the offline test
        // run from that same string.
        assertEquals(splashJson().toString(), AdConfig.getSetting(context, "splash_json"));

        // Glide decodes the PNG from its file:// uri on its own threads, then cross-fades from the
        // ic_launcher placeholder to it (a failed load would leave the placeholder alone).
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_icon);
        // This waits up to about three seconds (300 × 10 ms).
        for (int i = 0; i < 300 && !(icon.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(icon.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the cross-fade is the loaded image, and getCurrent() unwraps any wrapper
        // around it.
        Drawable loaded = ((TransitionDrawable) icon.getDrawable()).getDrawable(1).getCurrent();
        assertEquals(ICON_COLOUR, ((GlideBitmapDrawable) loaded).getBitmap().getPixel(32, 32));
    }

    @Test
    public void malformedEntryGivesNoPartialListAndApproveOtherThanOneLeavesAdsOff() throws Exception {
        JSONObject splash = splashJson();
        // An approve value of "0" must leave ads off.
        splash.getJSONObject("app_data").put("t4_approve", "0");
        // Entry 1 (Beta) loses its link.
        splash.getJSONArray("app_list").getJSONObject(1).remove("t4_applink");
        // removeContext comes first because HttpServer refuses a second context on a path that is
        // already registered.
        server.removeContext("/splash/t4app");
        serve("/splash/t4app", splash);
        // Ads are preset on, so the assertion below proves the loading code turned them off and
        // did not just leave the default.
        AdConfig.adsEnabled = true;

        WelcomeActivity activity = startWelcome();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvApplist);
        // This waits only for the adapter to exist; its zero count shows that the valid Alpha
        // entry was dropped along with Beta.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(AdConfig.adsEnabled);
    }

    @Test
    public void offlinePromoListFromSavedJsonAndRowTapOpensLink() throws Exception {
        // The setting is saved before the activity starts, so the offline path finds it.
        AdConfig.saveSetting(context, "splash_json", splashJson().toString());
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi are reported disconnected.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // With the server stopped, any request that slips through would fail instead of supplying
        // the list.
        server.stop(0);

        WelcomeActivity activity = startWelcome();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvApplist);

        // There is no polling here, because the offline list is already in place when
        // startWelcome's looper idle returns.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alpha", rowName(list, 0));
        assertEquals("Beta", rowName(list, 1));
        assertEquals("https://example.com/account", AdConfig.accountUrl);

        // Tapping row 1 (Beta) should open Beta's applink.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.beta", opened.getDataString());
    }
}
