/*
 * Tests Home, the list of project folders under the app folder. Setup writes two projects through
 * SnapGridTest, beach with five snaps and party with two, and dates party later. Each test builds
 * Home through setup and idles the main looper. It then reads either ll_container, one row per
 * project with a title and a grid of thumbnails, or gvList, the search results as VideoFolder
 * items. After a delete, the tests check the row list and the search results together.
 */
package video.art.official.videomesephotonikale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ScreenUtils;
import unnamed.VideoFolder;
import video.art.official.videomesephotonikale.R;

/** "My creations" (Home): every project folder with its thumbnails, search, delete, and a thumbnail opening the viewer. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    private File beach;
    private File party;

    @Before
    public void writeProjects() throws Exception {
        beach = SnapGridTest.project("beach");
        party = SnapGridTest.project("party");
        for (int i = 1; i <= 5; i++) {
            SnapGridTest.snap(beach, "beach_" + i + ".jpg");
        }
        SnapGridTest.snap(party, "party_1.jpg");
        SnapGridTest.snap(party, "party_2.jpg");
        // party is 500,000 ms, or 500 s, newer, so newest first puts party ahead of beach.
        beach.setLastModified(1_700_000_000_000L);
        party.setLastModified(1_700_000_500_000L);
    }

    /**
     * Idling after setup runs anything posted while the screen was built.
     */
    private static Home home() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's title view holds the project's folder name.
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvMyProjectTitle)).getText().toString());
        }
        return titles;
    }

    private static List<String> searchResults(Home home) {
        ListAdapter adapter = ((GridView) home.findViewById(R.id.gvList)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((VideoFolder) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsEachProjectNewestFirstWithFourThumbnailsARow() throws Exception {
        // A folder with no snaps, which Home must remove.
        File empty = SnapGridTest.project("empty");
        empty.mkdirs();
        // A plain file in the app folder, which must be removed too.
        File stray = SnapGridTest.project("stray.txt");
        stray.createNewFile();

        Home home = home();
        ViewGroup rows = home.findViewById(R.id.ll_container);
        // Only the two projects with snaps get rows, newest first.
        assertEquals(Arrays.asList("party", "beach"), titles(rows));

        GridView partyGrid = rows.getChildAt(0).findViewById(R.id.gvImageList);
        GridView beachGrid = rows.getChildAt(1).findViewById(R.id.gvImageList);
        assertEquals(2, partyGrid.getAdapter().getCount());
        assertEquals(5, beachGrid.getAdapter().getCount());
        assertEquals(4, beachGrid.getNumColumns());
        // Five thumbnails take two rows of 88dp, two take one.
        assertEquals(ScreenUtils.dpToPx(176), beachGrid.getLayoutParams().height);
        assertEquals(ScreenUtils.dpToPx(88), partyGrid.getLayoutParams().height);
        // The set height leaves room to lay out all five cells.
        assertEquals(5, beachGrid.getChildCount());

        // Glide decodes the snap on its own threads (as RGB_565) and posts the thumbnail to the main looper.
        ImageView thumb = partyGrid.getChildAt(0).findViewById(R.id.ivVideoThumb);
        // Polls up to 300 rounds of 10 ms, about 3 s, idling the looper each time.
        for (int i = 0; i < 300 && !(thumb.getDrawable() instanceof GlideBitmapDrawable); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(thumb.getDrawable() instanceof GlideBitmapDrawable);
        int shown = ((GlideBitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(10, 10);
        int written = BitmapFactory.decodeFile(((unnamed.VideoItem) partyGrid.getAdapter().getItem(0)).getPath()).getPixel(10, 10);
        // A tolerance of 8 per channel covers the low bits that RGB_565 drops, since it keeps 5
        // bits of red and blue and 6 of green.
        assertEquals(Color.red(written), Color.red(shown), 8);
        assertEquals(Color.green(written), Color.green(shown), 8);
        assertEquals(Color.blue(written), Color.blue(shown), 8);

        // Empty folders and loose files in the app folder are cleared away.
        assertFalse(empty.exists());
        assertFalse(stray.exists());
    }

    @Test
    public void anAppFolderThatCannotBeListedShowsNoProjects() throws Exception {
        // list() is null as without the storage permission; the tests have every right, so a plain
        // file stands where the app folder goes.
        File appFolder = beach.getParentFile();
        // A folder must be empty before File.delete removes it, so each project's snaps go first.
        for (File project : new File[]{beach, party}) {
            for (File snap : project.listFiles()) {
                snap.delete();
            }
            project.delete();
        }
        // Both steps must succeed, or the unlistable case is never reached.
        assertTrue(appFolder.delete() && appFolder.createNewFile());

        Home home = home();

        // With nothing listable, Home shows no rows.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.ll_container)).getChildCount());
    }

    @Test
    public void searchFiltersProjectsByName() {
        Home home = home();
        // The search button shows llRemove and hides rv1.
        home.findViewById(R.id.btn_search).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llRemove).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv1).getVisibility());
        EditText input = home.findViewById(R.id.inputSearch);

        // "EAC" matching beach shows that the filter ignores case and matches inside the name.
        input.setText("EAC");
        assertEquals(Arrays.asList("beach"), searchResults(home));
        // "t" matches party only, since beach has no t.
        input.setText("t");
        assertEquals(Arrays.asList("party"), searchResults(home));
        input.setText("zz");
        assertEquals(0, searchResults(home).size());
        // An empty query shows both projects, still newest first.
        input.setText("");
        assertEquals(Arrays.asList("party", "beach"), searchResults(home));

        // Back first closes the search, then leaves.
        input.setText("par");
        // The first back only closes the search and restores the full list.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.llRemove).getVisibility());
        assertEquals(2, searchResults(home).size());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deleteRemovesAProjectFolder() {
        Home home = home();
        ViewGroup rows = home.findViewById(R.id.ll_container);

        // Row 1 is beach, since party is newer; the negative answer keeps it.
        rows.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(beach.exists());
        assertEquals(2, rows.getChildCount());

        rows.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        // The positive answer deletes beach's folder and removes its row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(beach.exists());
        assertTrue(party.exists());
        assertEquals(Arrays.asList("party"), titles(rows));
        assertEquals("Delete successfully..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteFromTheSearchResultsRemovesTheFolderEverywhere() {
        Home home = home();
        home.findViewById(R.id.btn_search).performClick();
        ((EditText) home.findViewById(R.id.inputSearch)).setText("party");
        // Idling puts the filtered list in place before its first cell is tapped.
        ShadowLooper.idleMainLooper();
        GridView results = home.findViewById(R.id.gvList);
        results.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // This delete asks through a dialog with its own yes view, not an AlertDialog button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtYes).performClick();

        assertFalse(party.exists());
        // Deleting from the results also closes the search panel.
        assertEquals(View.GONE, home.findViewById(R.id.llRemove).getVisibility());
        assertEquals(Arrays.asList("beach"), searchResults(home));
        // The main list loses the row as well, so both views agree.
        assertEquals(Arrays.asList("beach"), titles(home.findViewById(R.id.ll_container)));
    }

    @Test
    public void aThumbnailTapOpensTheViewerAtThatSnap() {
        Home home = home();
        GridView beachGrid = ((ViewGroup) home.findViewById(R.id.ll_container)).getChildAt(1)
                .findViewById(R.id.gvImageList);
        // Item 3 is the fourth of beach's five snaps.
        String tapped = ((unnamed.VideoItem) beachGrid.getAdapter().getItem(3)).getPath();
        beachGrid.getChildAt(3).findViewById(R.id.ivVideoThumb).performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareSnapActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(tapped, opened.getStringExtra("imgpath"));
        // The position travels with the path so the viewer opens on that snap.
        assertEquals(3, opened.getIntExtra("pos", -1));

        ShareSnapActivity viewer = Robolectric.buildActivity(ShareSnapActivity.class, opened).setup().get();
        // The viewer pages through all five of the project's snaps.
        assertEquals(5, viewer.viewPager.getAdapter().getCount());
        assertEquals(3, viewer.viewPager.getCurrentItem());
        assertEquals(tapped, viewer.imagePaths.get(3).getPath());
    }
}
