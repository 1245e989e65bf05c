/*
 * Robolectric tests cover WelcomeActivity's share, more and privacy entries, the
 * PrivacyPolicyActivity page and the FinishActivity exit screen. setUp clears AdConfig's static
 * URLs and lists and maps the five promo field keys to "t_" names through securekeys.* properties;
 * tearDown clears only those properties. startWelcome grants both storage permissions and builds
 * the welcome screen. goOffline marks mobile and wifi as disconnected. app() builds exit-list
 * entries, each with a small PNG icon written to external storage.
 */
package video.art.official.videomesephotonikale.other_class.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdConfig;
import video.art.official.videomesephotonikale.R;

/** The welcome screen's entries, the privacy page and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * These are the promo entry fields; appname, for example, is read as t_appname.
     */
    private static final String[] FIELDS = {"appname", "applink", "icon", "banner", "package"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These AdConfig fields are static, so they are reset before each test in case an earlier
        // test left them set.
        AdConfig.accountUrl = null;
        AdConfig.privacyUrl = null;
        AdConfig.sponsoredApps = new ArrayList<>();
        AdConfig.appList = new ArrayList<>();
        // The test's own JSON field names for the promo entries.
        for (String field : FIELDS) {
            System.setProperty("securekeys." + field, "t_" + field);
        }
    }

    @After
    public void tearDown() {
        for (String field : FIELDS) {
            System.clearProperty("securekeys." + field);
        }
    }

    /** Reached from the launcher, which lets nobody on without both storage permissions. */
    private WelcomeActivity startWelcome() {
        // The grants come before buildActivity, so the activity has them from onCreate onwards.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private void goOffline() {
        // Both network types are set to disconnected, since either one could report a connection.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void shareAsksForStorageThenSendsThePngWithTheStoreLink() throws Exception {
        WelcomeActivity welcome = startWelcome();

        // Read access taken back in the settings: share asks for it first.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        welcome.findViewById(R.id.ll_share).performClick();
        assertEquals(3, shadowOf(welcome).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(welcome).getNextStartedActivity().getAction());

        // Once the permission is back, share opens a chooser that wraps an ACTION_SEND intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        welcome.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The shared text is the store link built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=video.art.official.videomesephotonikale",
                share.getStringExtra(Intent.EXTRA_TEXT));
        File png = new File(welcome.getExternalCacheDir(), "image.png");
        // The image is written to image.png in the external cache and shared through the
        // FileProvider with this authority; equal URIs show it is that file.
        assertEquals(FileProvider.getUriForFile(app, "video.art.official.videomesephotonikale.provider", png),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The first four bytes of a PNG file are 0x89 'P' 'N' 'G', so matching them shows a PNG
        // was written.
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    @Test
    public void moreOpensTheAccountLinkOnlyOnlineWithALink() {
        WelcomeActivity welcome = startWelcome();

        // With no account URL, the no-connection toast appears even though the device is online.
        welcome.findViewById(R.id.ll_more).performClick(); // no link known yet
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // With a URL set and Robolectric's default network connected, more opens the URL with
        // ACTION_VIEW.
        AdConfig.accountUrl = "market://search?q=pub:TestAccount";
        welcome.findViewById(R.id.ll_more).performClick();
        Intent open = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(AdConfig.accountUrl), open.getData());

        goOffline();
        // The toast is cleared, so the assertion reads the offline toast and not the earlier one.
        ShadowToast.reset();
        welcome.findViewById(R.id.ll_more).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void privacyOpensThePolicyPageWhichNeedsAUrl() {
        WelcomeActivity welcome = startWelcome();
        welcome.findViewById(R.id.iv_privacypolicy).performClick();
        Intent open = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), open.getComponent().getClassName());

        // With privacyUrl null, the page shows a toast and finishes during setup.
        PrivacyPolicyActivity none = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();
        assertEquals("Privacy policy is not available yet", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // The same intent is reused; setting the URL before the page is built is enough for it to
        // load the page.
        AdConfig.privacyUrl = "http://127.0.0.1/privacy.html";
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();
        assertFalse(page.isFinishing());
        WebView webView = page.findViewById(R.id.wv_privacy);
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals(AdConfig.privacyUrl, shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.btn_privacy_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backAsksOnTheExitScreenAndYesClosesBoth() {
        WelcomeActivity welcome = startWelcome();

        // Back does not finish the welcome screen; it starts FinishActivity for a result with
        // request code 101.
        welcome.onBackPressed();
        ShadowActivity.IntentForResult asked = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(FinishActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(101, asked.requestCode);
        FinishActivity exit = Robolectric.buildActivity(FinishActivity.class, asked.intent).setup().get();
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exit).getResultCode());
        // receiveResult passes the exit screen's result code to the welcome screen;
        // RESULT_CANCELED leaves it open.
        shadowOf(welcome).receiveResult(asked.intent, shadowOf(exit).getResultCode(), null);
        assertFalse(welcome.isFinishing());

        welcome.onBackPressed();
        asked = shadowOf(welcome).getNextStartedActivityForResult();
        exit = Robolectric.buildActivity(FinishActivity.class, asked.intent).setup().get();
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        // RESULT_OK from the yes button makes the welcome screen finish as well.
        shadowOf(welcome).receiveResult(asked.intent, shadowOf(exit).getResultCode(), null);
        assertTrue(welcome.isFinishing());
    }

    private JSONObject app(String name) throws Exception {
        // Each entry gets its own 8x8 PNG named after it, and the icon field holds the file's
        // plain path.
        File icon = new File(Environment.getExternalStorageDirectory(), name + ".png");
        // mkdirs creates the external storage directory, since the PNG cannot be written before it
        // exists.
        icon.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new JSONObject().put("t_appname", name).put("t_applink", "market://details?id=test." + name)
                .put("t_icon", icon.getPath()).put("t_banner", "").put("t_package", "test." + name);
    }

    @Test
    public void exitScreenOfflineShowsTheSavedExitList() throws Exception {
        goOffline();

        // A malformed entry spoils the whole saved list: nothing is shown.
        JSONArray broken = new JSONArray().put(app("Alpha")).put(new JSONObject().put("t_appname", "Half"));
        AdConfig.saveSetting(app, "exit_json", new JSONObject().put("app_list", broken).toString());
        // The exit screen is built without an intent; it reads exit_json when the broadcast below
        // arrives.
        FinishActivity exit = Robolectric.buildActivity(FinishActivity.class).setup().get();
        // The broadcast arrives while offline, so the list must come from the saved exit_json.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        RecyclerView list = exit.findViewById(R.id.rv_exit_apps);
        assertEquals(0, list.getAdapter().getItemCount());

        JSONArray apps = new JSONArray().put(app("Alpha")).put(app("Beta"));
        AdConfig.saveSetting(app, "exit_json", new JSONObject().put("app_list", apps).toString());
        // The same activity reloads on the next broadcast, this time from the valid list.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // A child count of two shows that both rows were laid out and not just counted by the
        // adapter.
        assertEquals(2, list.getChildCount());
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            names[i] = ((TextView) list.getChildAt(i).findViewById(R.id.txt_appname)).getText().toString();
        }
        assertEquals(Arrays.asList("Alpha", "Beta"), Arrays.asList(names));

        // Tapping row 1's toplayer opens Beta's store link.
        list.getChildAt(1).findViewById(R.id.toplayer).performClick();
        Intent open = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=test.Beta"), open.getData());
    }
}
