/*
 * Robolectric tests for the snaps grid, ShowSnapImageActivity. Each test writes small JPEGs into a
 * project folder on the emulated external storage and opens the activity with that project name in
 * the "projname" extra. It then reads the grid adapter's items back as file paths. The tests check
 * that a non-JPEG file beside the snaps is left out, that the empty text replaces the grid when no
 * snaps are found, that a tap starts ShareSnapActivity at the tapped position, and that files
 * deleted while paused drop out on resume. SnapViewerTest reuses the static project and snap
 * helpers.
 */
package video.art.official.videomesephotonikale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import video.art.official.videomesephotonikale.R;

/** The snaps grid: a project's snaps, the empty text, and a tap opening the viewer at that snap. */
@RunWith(RobolectricTestRunner.class)
public class SnapGridTest {

    /**
     * Resolves a project folder under VideoToPhoto on external storage. The grid activity finds a
     * project's snaps here when it is given the same name.
     */
    static File project(String name) {
        return new File(Environment.getExternalStorageDirectory(), "VideoToPhoto/" + name);
    }

    /** Writes a real JPEG with Bitmap.compress. */
    static File snap(File dir, String name) throws Exception {
        // Creates the folder so a fresh project name works; the boolean result is ignored because
        // the folder may already exist from an earlier call.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The red channel follows the name length, so files differ in colour: "beach_1.jpg" has 11
        // characters, giving red 220.
        bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 JPEG. Try-with-resources closes the stream before the activity reads the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * setup() runs create, start, resume and visible. Idling the main looper afterwards lets
     * anything posted to the main thread during start-up run before the caller asserts.
     */
    private static ActivityController<ShowSnapImageActivity> grid(String project) {
        Intent intent = new Intent().putExtra("projname", project);
        ActivityController<ShowSnapImageActivity> controller =
                Robolectric.buildActivity(ShowSnapImageActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Reads the adapter's items rather than the child views, so every entry counts even if it is
     * not laid out. Each item is cast to String, the snap's file path these tests compare against.
     */
    private static List<String> shown(ShowSnapImageActivity activity) {
        ListAdapter adapter = ((GridView) activity.findViewById(R.id.gvVideoList)).getAdapter();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            paths.add((String) adapter.getItem(i));
        }
        return paths;
    }

    @Test
    public void gridShowsTheProjectsSnapsAndATapOpensTheViewerAtThatSnap() throws Exception {
        File dir = project("beach");
        List<String> snaps = Arrays.asList(snap(dir, "beach_1.jpg").getPath(),
                snap(dir, "beach_2.jpg").getPath(), snap(dir, "beach_3.jpg").getPath());
        // A non-JPEG file in the same folder, which must not be listed; that is why three items
        // are expected below.
        new File(dir, "notes.txt").createNewFile();

        ShowSnapImageActivity activity = grid("beach").get();
        GridView gridView = activity.findViewById(R.id.gvVideoList);

        List<String> shown = shown(activity);
        assertEquals(3, shown.size());
        assertTrue(shown.containsAll(snaps));
        assertEquals(View.VISIBLE, gridView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtName).getVisibility());
        // Three child views means each snap got its own laid-out cell.
        assertEquals(3, gridView.getChildCount());
        // The image loader draws each cell from its file.
        ImageView cell = (ImageView) gridView.getChildAt(0);
        // Polls up to 100 times with 50 ms sleeps, about five seconds. It idles the main looper
        // each round so the loader's result can reach the cell.
        for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(cell.getDrawable());

        // Taps the second cell; the started intent must carry its path as imgpath and index 1 as
        // pos.
        gridView.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareSnapActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(shown.get(1), opened.getStringExtra("imgpath"));
        assertEquals(1, opened.getIntExtra("pos", -1));

        // The viewer, started with that intent, shows the tapped snap.
        ShareSnapActivity viewer = Robolectric.buildActivity(ShareSnapActivity.class, opened).setup().get();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // imagePaths is indexed like the grid, so entry 1 is the file the grid showed second.
        assertEquals(shown.get(1), viewer.imagePaths.get(1).getPath());
    }

    @Test
    public void aProjectWithoutSnapsShowsTheEmptyText() throws Exception {
        // A project folder that was never created counts as having no snaps.
        ShowSnapImageActivity missing = grid("nothing_here").get();
        assertEquals(View.VISIBLE, missing.findViewById(R.id.txtName).getVisibility());
        assertEquals(View.GONE, missing.findViewById(R.id.gvVideoList).getVisibility());

        // The folder holds a non-JPEG file, so it exists yet has no snaps.
        new File(project("no_jpgs"), "clip.mp4.part").getParentFile().mkdirs();
        new File(project("no_jpgs"), "clip.mp4.part").createNewFile();
        ShowSnapImageActivity noJpgs = grid("no_jpgs").get();
        assertEquals(View.VISIBLE, noJpgs.findViewById(R.id.txtName).getVisibility());
        assertEquals(0, shown(noJpgs).size());
    }

    @Test
    public void snapsDeletedElsewhereLeaveTheGridOnResume() throws Exception {
        File dir = project("party");
        File first = snap(dir, "party_1.jpg");
        File second = snap(dir, "party_2.jpg");
        ActivityController<ShowSnapImageActivity> controller = grid("party");

        // Deleting between pause and resume checks that resuming rebuilds the list from disk
        // instead of keeping the one built at creation.
        first.delete();
        controller.pause().resume();
        assertEquals(Arrays.asList(second.getPath()), shown(controller.get()));

        second.delete();
        controller.pause().resume();
        // With the last snap gone, the empty text returns and the adapter holds nothing.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.txtName).getVisibility());
        assertEquals(0, shown(controller.get()).size());
    }
}
