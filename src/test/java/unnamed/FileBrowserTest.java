/*
 * Tests FileBrowserFragment, the Files page of SelectVideoFileActivity, over a small tree made
 * under external storage: folders alpha, Zeta and Zeta/inner, and files Zeta/deep.txt, clip.mp4
 * and Notes.txt. setUp registers the media store provider, starts the picker, moves its pager to
 * page 2, finds the fragment among the support fragments and waits for the first listing. Every
 * tap helper idles the main looper and then calls waitForList, which polls until the fragment has
 * a list adapter. The listing is read through the adapter's row views, and the crumbs through the
 * Button children of directory_buttons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cymevik.tablayout.HomeTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.TestVideos;
import video.art.official.videomesephotonikale.gallery.SelectVideoFileActivity;

/** The picker's Files page (FileBrowserFragment) on a folder tree made under external storage. */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

    /**
     * External storage, the folder the Files page opens on.
     */
    private File root;
    private ActivityController<SelectVideoFileActivity> controller;
    private SelectVideoFileActivity activity;
    private FileBrowserFragment fragment;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // alpha and Zeta differ in case, so the expected order alpha, Zeta shows that names sort
        // ignoring case; in plain string order Zeta would come first, as upper case sorts before
        // lower.
        new File(root, "alpha").mkdirs();
        new File(root, "Zeta/inner").mkdirs();
        write(new File(root, "Zeta/deep.txt"));
        // A real one-second video, the row that the Convert and Play menu items act on.
        TestVideos.make(new File(root, "clip.mp4"), 1);
        write(new File(root, "Notes.txt"));

        TestVideos.mediaStore();
        controller = Robolectric.buildActivity(SelectVideoFileActivity.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.video_pager)).setCurrentItem(2);
        idle();
        // Page 2 was selected and the looper idled, so the fragment is attached by now; the last
        // FileBrowserFragment found is kept.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof FileBrowserFragment) {
                fragment = (FileBrowserFragment) page;
            }
        }
        waitForList();
    }

    @Test
    public void listsFoldersThenFilesAndChangesFolderByListTapAndBreadcrumb() {
        // Sub-folders, then files, each sorted by name; with a network up an ad row (empty while
        // ads are off) follows the first item.
        assertEquals(Arrays.asList("alpha", "(ad)", "Zeta", "clip.mp4", "Notes.txt"), rows());

        // Opening Zeta lists its one folder and one file, with the ad row again after the first
        // item.
        tapRow("Zeta");
        assertEquals(Arrays.asList("inner", "(ad)", "deep.txt"), rows());
        // The whole path is wider than a phone: a back icon, then the crumbs that fit.
        assertEquals(Arrays.asList("SdCard", "Zeta"), crumbs());

        // The SdCard crumb returns to the storage root.
        tapCrumb("SdCard");
        assertEquals(Arrays.asList("alpha", "(ad)", "Zeta", "clip.mp4", "Notes.txt"), rows());

        // Back to the storage root's parent: it lists the root first, ahead of a sub-folder whose
        // name sorts before it, and only there.
        new File(root.getParentFile(), "aaa").mkdirs();
        // On this narrow screen the first icon is back, which opens the root's parent.
        tapFirstIcon();
        List<String> rows = rows();
        // The storage root heads the list even though aaa sorts before its name.
        assertEquals(Arrays.asList(root.getName(), "(ad)", "aaa"), rows.subList(0, 3));
        // The root appears only at the top, not again among the sorted sub-folders.
        assertEquals(-1, rows.subList(2, rows.size()).indexOf(root.getName()));
    }

    @Test
    @Config(qualifiers = "w2000dp")
    public void onAWideScreenEveryCrumbOpensItsFolder() {
        // The qualifier w2000dp makes the screen wide enough for every crumb.
        tapRow("Zeta");
        tapRow("inner");
        List<String> crumbs = crumbs();
        // Only the last three crumbs are checked, since the crumbs above SdCard depend on where
        // external storage lies.
        assertEquals(Arrays.asList("SdCard", "Zeta", "inner"), crumbs.subList(crumbs.size() - 3, crumbs.size()));

        tapCrumb("Zeta");
        assertEquals(Arrays.asList("inner", "(ad)", "deep.txt"), rows());
        // The first icon is home: the file system's root.
        tapFirstIcon();
        // split("/") on an absolute path yields an empty first element, so index 1 is its top
        // folder: "/a/b" gives "", "a", "b", and the check looks for "a" in the file system root's
        // listing.
        assertTrue(rows().contains(root.getAbsolutePath().split("/")[1]));
    }

    @Test
    public void typedPathIsFollowedAndAMissingOneClosesTheInputOnTheSecondTry() {
        // The crumb bar and the path input take turns: one is visible, the other gone.
        View crumbBar = fragment.getView().findViewById(R.id.directory_buttons);
        View input = fragment.getView().findViewById(R.id.directory_input);
        // Tapping the current folder's crumb opens the path input.
        tapCrumb("SdCard");
        EditText path = (EditText) fragment.getView().findViewById(R.id.directory_text);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.GONE, crumbBar.getVisibility());
        // The input is filled with the current folder's absolute path.
        assertEquals(root.getAbsolutePath(), path.getText().toString());

        typePath(new File(root, "Zeta").getPath());
        assertEquals(Arrays.asList("inner", "(ad)", "deep.txt"), rows());
        // The input now holds the folder that was followed.
        assertEquals(new File(root, "Zeta").getPath(), path.getText().toString());

        // A missing path: the file menu's error toast, the folder and the input stay.
        typePath(new File(root, "missing").getPath());
        // The first failed confirmation keeps the input open and the listing unchanged.
        assertEquals(activity.getString(R.string.error_file_does_not_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(Arrays.asList("inner", "(ad)", "deep.txt"), rows());
        // Confirming it again closes the input.
        fragment.getView().findViewById(R.id.button_directory_pick).performClick();
        // The same text confirmed again hides the input and brings back the crumbs.
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(View.VISIBLE, crumbBar.getVisibility());

        // Confirming the current folder's own path closes the input too.
        tapCrumb("Zeta");
        // Tapping the current folder's crumb, now Zeta, opens the input again.
        assertEquals(View.VISIBLE, input.getVisibility());
        fragment.getView().findViewById(R.id.button_directory_pick).performClick();
        assertEquals(View.GONE, input.getVisibility());

        // A typed file's path, with no list row tapped since the app started, opens its menu.
        FileBrowserFragment.lastClickedView = null;
        tapCrumb("Zeta");
        typePath(new File(root, "Zeta/deep.txt").getPath());
        // The menu shows even though no row view was tapped.
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
    }

    @Test
    public void leavingWhileAFolderIsScannedStopsTheScan() {
        ListView list = fragment.getListView();
        // Position 2 is Zeta, after alpha and the ad row; no waitForList follows, so the scan is
        // still running when the activity is destroyed.
        list.performItemClick(null, 2, 0); // "Zeta": its scan starts
        controller.destroy();

        // The sleep lets the scan thread end, and the idle delivers whatever it posted; the test
        // passes when that delivery does not fail and the fragment is detached.
        sleep(300);
        idle();
        assertNull(fragment.getActivity());
    }

    @Test
    public void convertOpensTheSnapScreenPlayViewsAndAMissingFileGivesTheErrorToast() {
        File clip = new File(root, "clip.mp4");
        // A file row opens its popup menu instead of a folder scan.
        tapRow("clip.mp4");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        // The listener is called directly with each item, as a menu tap would call it.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(menu).getOnMenuItemClickListener();

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.menu_convert));
        Intent snap = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTab.class.getName(), snap.getComponent().getClassName());
        // Convert also leaves the file's path in App.filePath, which HomeTab reads.
        assertEquals(clip.getAbsolutePath(), App.filePath);

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.menu_play));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(clip), view.getData());
        // Play hands the file to a viewer as a file URI with the video/mp4 type.
        assertEquals("video/mp4", view.getType());

        // A file gone since the scan: the error toast and no menu.
        new File(root, "Notes.txt").delete();
        // Cleared so that the null check below proves no new menu was shown.
        ShadowPopupMenu.setLatestPopupMenu(null);
        tapRow("Notes.txt");
        assertEquals(activity.getString(R.string.error_file_does_not_exists), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    /**
     * Shared by every typed-path step: sets the text, confirms, idles and waits for a listing.
     */
    private void typePath(String path) {
        ((EditText) fragment.getView().findViewById(R.id.directory_text)).setText(path);
        fragment.getView().findViewById(R.id.button_directory_pick).performClick();
        idle();
        waitForList();
    }

    /**
     * Taps whichever child of the crumb bar comes first, home or back depending on the screen
     * width, then waits for the listing.
     */
    private void tapFirstIcon() {
        ViewGroup buttons = (ViewGroup) fragment.getView().findViewById(R.id.directory_buttons);
        buttons.getChildAt(0).performClick();
        idle();
        waitForList();
    }

    /**
     * When no row has that name, nothing is tapped; waitForList then returns at once because the
     * old adapter is still set.
     */
    private void tapRow(String name) {
        ListView list = fragment.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((FileItem) adapter.getItem(i)).getName().equals(name)) {
                // A real row view from the adapter is passed, so the click handler gets the view a
                // tap would give it.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                break;
            }
        }
        idle();
        waitForList();
    }

    /**
     * Only Button children are matched, so the home and back icons are never hit by text.
     */
    private void tapCrumb(String text) {
        ViewGroup buttons = (ViewGroup) fragment.getView().findViewById(R.id.directory_buttons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                child.performClick();
                break;
            }
        }
        idle();
        waitForList();
    }

    /** The texts of the breadcrumb buttons (the home and back icons left out). */
    private List<String> crumbs() {
        ViewGroup buttons = (ViewGroup) fragment.getView().findViewById(R.id.directory_buttons);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof Button) {
                texts.add(((Button) buttons.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /** What each row shows: its name, or "(ad)" for an ad row, which must hold nothing while ads are off. */
    private List<String> rows() {
        ListView list = fragment.getListView();
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated afresh with no convert view, so no recycled view is read.
            View row = adapter.getView(i, null, list);
            TextView name = (TextView) row.findViewById(R.id.file_row_name);
            // Only file rows carry file_row_name; any other row is taken as the ad row and must be
            // empty.
            if (name == null) {
                assertEquals(0, ((ViewGroup) row).getChildCount());
                rows.add("(ad)");
            } else {
                rows.add(name.getText().toString());
            }
        }
        return rows;
    }

    /** The scanner is a thread that reports to the main looper: wait (bounded) until a list is set. */
    private void waitForList() {
        // Waits at most 500 rounds of 10 ms, about 5 s, and returns as soon as an adapter is set,
        // so it does not wait at all when a listing already exists.
        for (int i = 0; i < 500 && fragment.getListAdapter() == null; i++) {
            sleep(10);
            idle();
        }
        assertNotNull("scan finished", fragment.getListAdapter());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rethrows an interruption unchecked so the helpers need not declare it.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes four characters, so the file is not empty.
     */
    private static void write(File file) throws Exception {
        try (FileWriter out = new FileWriter(file)) {
            out.write("text");
        }
    }
}
