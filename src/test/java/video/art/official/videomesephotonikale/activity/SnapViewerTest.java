/*
 * Robolectric tests for ShareSnapActivity, opened the way the snaps grid opens it: with a project
 * name, a start position and the fromlist flag. Before each test, SnapGridTest's helpers write
 * three JPEGs into the "trip" project, so the pager has three pages. The tests drive the arrow
 * buttons, the share buttons, the delete dialog and hand-built touch events. They read state back
 * through the activity's viewPager and imagePaths fields. The pinch, drag and send helpers build
 * single- and two-pointer MotionEvents and dispatch them straight to one page view, not through
 * the pager.
 */
package video.art.official.videomesephotonikale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.PageImageView;
import video.art.official.videomesephotonikale.R;

/** The snap viewer: arrows, share, a missing share app, delete, and zoomed pages panning before the pager turns. */
@RunWith(RobolectricTestRunner.class)
public class SnapViewerTest {

    /**
     * Folder of the trip project, kept so the delete test can count what remains in it.
     */
    private File dir;

    @Before
    public void writeSnaps() throws Exception {
        // The snaps are written again before every test, so a snap deleted by one test is back for
        // the next.
        dir = SnapGridTest.project("trip");
        for (int i = 1; i <= 3; i++) {
            SnapGridTest.snap(dir, "trip_" + i + ".jpg");
        }
    }

    /** Opens the viewer as the snaps grid does. */
    private static ShareSnapActivity viewer(String project, int pos) {
        // pos is the page the pager must start on, as the last-page check shows; fromlist true
        // matches an open from the grid.
        Intent intent = new Intent().putExtra("projname", project).putExtra("pos", pos)
                .putExtra("fromlist", true);
        ShareSnapActivity activity = Robolectric.buildActivity(ShareSnapActivity.class, intent).setup().get();
        // Idles the main looper so start-up work posted by the activity has run before the
        // assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String shownPath(ShareSnapActivity viewer) {
        // Maps the pager's current page to its file, the snap on screen.
        return viewer.imagePaths.get(viewer.viewPager.getCurrentItem()).getPath();
    }

    @Test
    public void arrowsMoveThePagesAndHideAtTheEnds() {
        ShareSnapActivity viewer = viewer("trip", 0);
        View prev = viewer.findViewById(R.id.icPrev);
        View next = viewer.findViewById(R.id.icNext);
        assertEquals(3, viewer.viewPager.getAdapter().getCount());
        // On the first page the back arrow is gone and the forward arrow shows.
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // Each forward tap moves one page and updates the visibility of both arrows.
        next.performClick();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertEquals(2, viewer.viewPager.getCurrentItem());
        // Page 2 is the last of three, so the forward arrow hides.
        assertEquals(View.GONE, next.getVisibility());

        // Two back taps go from page 2 to page 0.
        prev.performClick();
        prev.performClick();
        assertEquals(0, viewer.viewPager.getCurrentItem());
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // Opened at the last snap, only the back arrow shows.
        ShareSnapActivity atLast = viewer("trip", 2);
        assertEquals(2, atLast.viewPager.getCurrentItem());
        assertEquals(View.GONE, atLast.findViewById(R.id.icNext).getVisibility());
        assertEquals(View.VISIBLE, atLast.findViewById(R.id.icPrev).getVisibility());
    }

    @Test
    public void shareOpensAChooserWithTheShownSnap() {
        ShareSnapActivity viewer = viewer("trip", 1);
        // The expected stream, a file Uri of the snap on the current page.
        Uri shown = Uri.fromFile(new File(shownPath(viewer)));

        viewer.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(shown, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The more button shares the same snap and adds text that names the app's store page.
        viewer.findViewById(R.id.ivMore).performClick();
        chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "play.google.com/store/apps/details?id=video.art.official.videomesephotonikale"));
    }

    @Test
    public void aMissingShareAppGivesItsToastAnInstalledOneGetsTheSnap() throws Exception {
        // With checkActivities(true), startActivity fails for an intent that no installed activity
        // matches; that is how a missing share app is simulated.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShareSnapActivity viewer = viewer("trip", 0);

        // With no matching app installed, the button shows a toast and starts nothing.
        viewer.findViewById(R.id.ivFacebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        // The activity is added before its filter, because the filter has to be attached to an
        // activity the package manager already knows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        // Clears the earlier toast, so the count below reflects the second tap alone.
        ShadowToast.reset();

        viewer.findViewById(R.id.ivWhatsapp).performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        // The started intent targets that package and carries the shown snap as its stream.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Uri.fromFile(new File(shownPath(viewer))), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void deleteRemovesTheShownSnapAfterYes() {
        ShareSnapActivity viewer = viewer("trip", 1);
        File shown = new File(shownPath(viewer));

        // The delete button opens a dialog. No must close it and leave both the file and the
        // activity in place.
        viewer.findViewById(R.id.btnDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown.exists());
        assertFalse(viewer.isFinishing());

        // A new dialog is fetched because the first one was dismissed.
        viewer.findViewById(R.id.btnDelete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtYes).performClick();
        assertFalse(shown.exists());
        // Two of the three snaps remain, and the viewer finishes after deleting.
        assertEquals(2, dir.list().length);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aZoomedPagePansBeforeThePagerTurns() {
        ShareSnapActivity viewer = viewer("trip", 1);
        ExtendedViewPager pager = viewer.viewPager;
        // The pager keeps neighbouring pages as children too. The one whose left edge matches the
        // scroll offset is the page on screen.
        PageImageView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            PageImageView child = (PageImageView) pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                page = child;
            }
        }
        // Not zoomed: the pager's own rule turns the page either way.
        assertFalse(pager.canScroll(page, false, 20, 10, 10));
        assertFalse(pager.canScroll(page, false, -20, 10, 10));

        // The page centre is both the focus of the pinch and the touch point passed to canScroll.
        int cx = page.getWidth() / 2;
        int cy = page.getHeight() / 2;
        // Fingers spread from 200 to 400 pixels apart, which the page must take as zooming in for
        // the assertions below to hold.
        pinch(page, cx, cy, 200, 400);
        // Zoomed around the centre: hidden parts on both sides.
        assertTrue(pager.canScroll(page, false, 20, cx, cy));
        assertTrue(pager.canScroll(page, false, -20, cx, cy));

        // Dragged far to the left, the right edge shows: a further left swipe turns the page.
        drag(page, cx, cy, -page.getWidth() * 4);
        assertFalse(pager.canScroll(page, false, -20, cx, cy));
        // The left part is still hidden, so a drag with positive dx pans inside the page instead
        // of turning it.
        assertTrue(pager.canScroll(page, false, 20, cx, cy));
    }

    /**
     * Two-finger gesture around (cx, cy). The second finger goes down fromGap apart, and the gap
     * changes in five equal steps (200 to 400 gives 240, 280, 320, 360, 400). Then the second
     * finger lifts, then the first. Event times step by 10 ms.
     */
    private static void pinch(View view, float cx, float cy, float fromGap, float toGap) {
        long t = SystemClock.uptimeMillis();
        send(view, t, MotionEvent.ACTION_DOWN, 1, cx, cy, 0);
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action marks the second finger
        // as the one going down.
        send(view, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, fromGap);
        for (int step = 1; step <= 5; step++) {
            send(view, t + step * 10, MotionEvent.ACTION_MOVE, 2, cx, cy, fromGap + (toGap - fromGap) * step / 5);
        }
        send(view, t + 60, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, toGap);
        // The final UP has one pointer, since the second finger has already left.
        send(view, t + 70, MotionEvent.ACTION_UP, 1, cx, cy, 0);
    }

    /**
     * One-finger horizontal drag of dx pixels in a single move, then release.
     */
    private static void drag(View view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        send(view, t, MotionEvent.ACTION_DOWN, 1, x, y, 0);
        send(view, t + 10, MotionEvent.ACTION_MOVE, 1, x + dx, y, 0);
        send(view, t + 20, MotionEvent.ACTION_UP, 1, x + dx, y, 0);
    }

    /** One or two fingers, placed gap apart horizontally around (x, y). */
    private static void send(View view, long time, int action, int fingers, float x, float y, float gap) {
        // Pointer ids equal their indices, 0 and 1, so ids stay stable from one event of a gesture
        // to the next.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // With two fingers they sit gap/2 either side of x; x 100 with gap 200 puts them at 0
            // and 200. With one finger the gap is ignored.
            coords[i].x = fingers == 1 ? x : x + (i == 0 ? -gap / 2 : gap / 2);
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // downTime and eventTime are both time. The remaining arguments are meta state 0, button
        // state 0, precision 1 and 1, device 0, edge flags 0, source 0 and flags 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once dispatch has returned.
        event.recycle();
    }
}
