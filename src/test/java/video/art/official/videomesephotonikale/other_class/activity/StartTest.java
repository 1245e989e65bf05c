/*
 * Robolectric tests cover SplashScreenFB, the launcher. Without the storage permissions it shows
 * PermissionSlideFragment, and its next button refuses to go on until both WRITE_EXTERNAL_STORAGE
 * and READ_EXTERNAL_STORAGE are granted. With both already granted, a connectivity broadcast
 * received while the activity is resumed starts WelcomeActivity and finishes the launcher.
 * networkBroadcast sends that broadcast and idles the main looper, so the receiver has run before
 * each assertion.
 */
package video.art.official.videomesephotonikale.other_class.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.PermissionSlideFragment;
import video.art.official.videomesephotonikale.R;

/** The launcher: the storage-permission slide, and going on to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric creates a fresh application for each test, so permission grants do not carry
     * from one test to the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void networkBroadcast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutPermissionSlideShowsAndNextWaitsForBothGrants() {
        // No permission is granted at this point.
        SplashScreenFB splash = Robolectric.buildActivity(SplashScreenFB.class).setup().get();

        // The slide is shown, coloured as it asks, and its button asks for both permissions.
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.slide_container)
                instanceof PermissionSlideFragment);
        assertEquals(ContextCompat.getColor(splash, R.color.bg_screen1),
                ((ColorDrawable) splash.findViewById(R.id.rl_splash).getBackground()).getColor());
        Button next = splash.findViewById(R.id.btn_next);
        assertEquals(ContextCompat.getColor(splash, R.color.tut_btn),
                ((ColorDrawable) next.getBackground()).getColor());
        splash.findViewById(R.id.btn_grant).performClick();
        // The grant button asks for the permissions with request code 7.
        assertEquals(7, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Asking for permissions records a started activity, and draining it here keeps the later
        // getNextStartedActivity checks from seeing it.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        next.performClick();
        // With neither permission granted, next only shows this toast.
        assertEquals("Allow permission to move further", ShadowToast.getTextOfLatestToast());
        // The network broadcast also starts nothing without the permissions.
        networkBroadcast();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One of the two is not enough.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The toast is cleared, so the assertion below sees a new toast and not the earlier one.
        ShadowToast.reset();
        next.performClick();
        assertEquals("Allow permission to move further", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both permissions granted, the same button starts WelcomeActivity.
        next.performClick();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withPermissionGoesOnAtNetworkBroadcastWhileResumed() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // setup() leaves the activity resumed, and nothing is started until a broadcast arrives.
        ActivityController<SplashScreenFB> controller = Robolectric.buildActivity(SplashScreenFB.class).setup();
        SplashScreenFB splash = controller.get();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Paused, the receiver is gone.
        controller.pause();
        networkBroadcast();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Resuming again makes the next broadcast take effect.
        controller.resume();
        networkBroadcast();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
