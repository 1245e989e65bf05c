/*
 * Checks that ShowSnapImageActivity behaves the same with AdConfig.adsEnabled false and true when
 * no ad is loaded. One project folder holding one JPEG is written under the app folder, and the
 * activity is opened on it for each setting. The banner frame must stay empty, and tapping the
 * snap must start ShareSnapActivity on that file and nothing after it. adsEnabled is a static that
 * outlives the test, hence the reset in tearDown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.activity.ShareSnapActivity;
import video.art.official.videomesephotonikale.activity.ShowSnapImageActivity;

/** With no ad network, a screen with a banner and an interstitial runs the same with ads off and on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void tearDown() {
        // Put back to false so later tests in the same runtime start with ads off.
        AdConfig.adsEnabled = false;
    }

    @Test
    public void bannerAndInterstitialShowNothingWithAdsOffAndOn() throws Exception {
        File project = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_folder_name) + "/clip");
        project.mkdirs();
        File snap = new File(project, "clip_1.jpg");
        try (FileOutputStream out = new FileOutputStream(snap)) {
            // A blank 32x24 JPEG is enough to give the grid one cell.
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // Both settings share the one snap file; a fresh activity is built for each.
        for (boolean enabled : new boolean[]{false, true}) {
            AdConfig.adsEnabled = enabled;
            ShowSnapImageActivity activity = Robolectric.buildActivity(ShowSnapImageActivity.class,
                    new Intent().putExtra("projname", "clip")).setup().get();
            ShadowLooper.idleMainLooper();

            assertEquals("ads " + enabled, 0, ((FrameLayout) activity.findViewById(R.id.adMobView)).getChildCount());

            GridView grid = (GridView) activity.findViewById(R.id.gvVideoList);
            // The first grid cell is the only snap.
            grid.getChildAt(0).findViewById(R.id.ivSnapCell).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShareSnapActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(snap.getAbsolutePath(), opened.getStringExtra("imgpath"));
            // Exactly one activity is started per tap, with ads on as well as off.
            assertNull("ads " + enabled, shadowOf(activity).getNextStartedActivity());
        }
    }
}
