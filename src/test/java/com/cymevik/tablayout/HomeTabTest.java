/*
 * Robolectric tests of HomeTab, the screen that turns the video at App.filePath into snaps, either
 * every so many seconds on page 0 or frame by frame on page 1. Setup makes a real five-second clip
 * and loads the shadow media framework with its metadata and a grey frame per 100 ms. It then sets
 * App.filePath, builds the activity and hands a prepared player to the VideoView that each page
 * keeps in a static field. Tests drive the screen through its buttons and those static fields,
 * poll the main looper until the snaps grid is started, build that grid from the intent and read
 * which frame each saved JPEG holds from its grey. App.filePath has to be set before setup, and
 * the VideoViews exist only after it.
 */
package com.cymevik.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.App;
import unnamed.CapturedListFragment;
import unnamed.IntervalFragment;
import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.TestVideos;
import video.art.official.videomesephotonikale.activity.ShowSnapImageActivity;

/** The picker's snap screen: page 0 snaps at an interval, page 1 captures single frames. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Serves as the retriever's duration, the player's duration and the bound of the frame loop,
     * so all three agree.
     */
    private static final int DURATION_MS = 5000;

    private File video;
    /**
     * Kept so a test can recreate the activity and read the new instance.
     */
    private ActivityController<HomeTab> controller;
    private HomeTab activity;

    @Before
    public void openVideo() throws Exception {
        video = TestVideos.make(new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"), 5);
        String path = video.getPath();
        // The device's media framework: the video's metadata and a frame every 100 ms (10 fps), each
        // frame a grey whose level is its time in ms / 20, so a saved snap tells which frame it is.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + DURATION_MS);
        // The bound is inclusive, giving 51 frames from 0 to 5000 ms; the last is grey 5000 / 20 =
        // 250, still within 0..255.
        for (int ms = 0; ms <= DURATION_MS; ms += 100) {
            Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(ms / 20, ms / 20, ms / 20));
            // Frame times are keyed in microseconds, as the retriever's getFrameAtTime takes them,
            // so the frame at 1500 ms is stored at 1500000.
            ShadowMediaMetadataRetriever.addFrame(path, ms * 1000L, frame);
        }
        // A preparation delay of 0, so prepare() in prepared() returns with the player ready and
        // reporting 5000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));

        // As SelectVideoFileActivity.openPlayer does.
        App.filePath = path;
        // setup() runs create, start and resume, so the fragments read App.filePath here.
        controller = Robolectric.buildActivity(HomeTab.class).setup();
        activity = controller.get();
        // Each page's prepared listener is fired by hand with a player built on the same path, so
        // each page receives a prepared player with the clip's 5000 ms duration.
        prepared(IntervalFragment.videoView);
        prepared(CapturedListFragment.videoView);
    }

    @Test
    public void page0SnapsFramesAtTheIntervalAndOpensTheGrid() throws Exception {
        // Progress counts tenths of a second: 15 shows as "1.5".
        IntervalFragment.progressSeekBar.setProgress(15);
        assertEquals("1.5", IntervalFragment.snapTimeInput.getText().toString());

        // At 1.5 s the snaps fall at 1500, 3000 and 4500 ms, greys 1500 / 20 = 75, then 150 and
        // 225; 6000 ms lies past the 5000 ms end.
        activity.findViewById(R.id.btn_done).performClick();

        // Every 1.5 s over 0..5 s, the first one step after the start: 1.5, 3.0 and 4.5 s.
        assertEquals(Arrays.asList(75, 150, 225), greys(openedGrid()));
    }

    @Test
    public void intervalBelowOneMillisecondIsRefusedAsZero() {
        // 0.0005 s is half a millisecond, which the screen must treat as zero.
        IntervalFragment.snapTimeInput.setText("0.0005");

        activity.findViewById(R.id.btn_done).performClick();

        assertEquals("Snap time greater than Zero..", ShadowToast.getTextOfLatestToast());
        // After the refusal the input is put back to "2.0".
        assertEquals("2.0", IntervalFragment.snapTimeInput.getText().toString());
        // No progress dialog means no snapping began.
        assertNull(ShadowProgressDialog.getLatestDialog());
    }

    @Test
    public void page1StaysHighlightedAfterTheScreenIsRecreated() {
        showPage1();

        // recreate() destroys the activity and builds a new one from its saved state; idling lets
        // the re-added fragments and tab strip settle before colours are read.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The first child of sliding_tabs is the strip, whose children are the tab titles in page
        // order.
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        // Unselected titles are grey #aaaaaa and the selected one white, so the second tab must
        // still be the selected one.
        assertEquals(Color.parseColor("#aaaaaa"), ((TextView) tabStrip.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) tabStrip.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void page1CapturesTwoFramesAndDoneOpensTheGridWithThem() throws Exception {
        showPage1();
        // Done before any capture only says so.
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals("Sorry , Capture Image?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The grid must not open with nothing captured.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Captures at 1000 and 3000 ms should hold greys 1000 / 20 = 50 and 150.
        capturesAt(1000, 3000);
        assertEquals(2, CapturedListFragment.capturedImages.size());
        // Each capture also adds one view to the strip of captured images.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.llCapturedList)).getChildCount());

        activity.findViewById(R.id.btn_done).performClick();

        assertEquals(Arrays.asList(50, 150), greys(openedGrid()));
        // Done also finishes the snap screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnPage1WithCapturesAsksAndYesDeletesTheProject() throws Exception {
        showPage1();
        capturesAt(1000, 3000);
        // Both captures sit in one project folder, which the yes answer must remove.
        File project = new File(CapturedListFragment.capturedImages.get(0)).getParentFile();

        activity.findViewById(R.id.btn_back).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this images ?", shadowOf(dialog).getMessage().toString());
        // Back only asks; the screen stays until the question is answered.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Finishing comes only after the deletion, so poll for it up to 200 times at 20 ms, about
        // 4 s, idling the main looper each round.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertFalse(project.exists());
    }

    /**
     * A ShadowMediaPlayer prepared on App.filePath takes its 5000 ms duration from the MediaInfo
     * registered in setup; the listener called is the one the page set on its VideoView.
     */
    private static void prepared(VideoView videoView) throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(App.filePath);
        player.prepare();
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
    }

    /** Taps the second tab, as the user does. */
    private void showPage1() {
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);
        // The tab's own click handler switches the pager, as a tap does.
        tabStrip.getChildAt(1).performClick();
        // Idling lets the page change settle before the current item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    /** Drags the page's seek bar to each time and taps Capture there. */
    private void capturesAt(int... times) {
        SeekBar seekBar = activity.findViewById(R.id.seekbar_capture);
        for (int ms : times) {
            // The capture bar's progress is in milliseconds, so 1000 is 1 s.
            seekBar.setProgress(ms);
            // setProgress reports fromUser false, so the listener is called again with true, as a
            // drag would.
            shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, ms, true);
            activity.findViewById(R.id.btnCapture).performClick();
        }
    }

    /** Waits for the grid to be opened, starts it, and returns the snaps it lists, sorted. */
    private List<String> openedGrid() throws InterruptedException {
        // The grid is started only after the snaps are written, so poll up to 200 times at 20 ms,
        // about 4 s, idling the main looper each round.
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the snaps grid was not opened", started);
        assertEquals(ShowSnapImageActivity.class.getName(), started.getComponent().getClassName());
        // The grid is built from the very intent the snap screen sent, so it lists the project
        // that intent names.
        ShowSnapImageActivity grid = Robolectric.buildActivity(ShowSnapImageActivity.class, started).setup().get();
        GridView gridView = grid.findViewById(R.id.gvVideoList);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            listed.add((String) gridView.getAdapter().getItem(i));
        }
        // Sorted as strings so the result does not depend on the order the adapter holds.
        listed.sort(null);
        return listed;
    }

    /** The grey level of each JPEG, rounded to the nearest 5 against JPEG's small shifts. */
    private static List<Integer> greys(List<String> jpegs) throws Exception {
        List<Integer> greys = new ArrayList<>();
        for (String jpeg : jpegs) {
            // The pixel at 80,60 is the centre of the 160x120 frame; the three channels carry one
            // grey, so the low byte, blue, gives the level.
            int rgb = ImageIO.read(new File(jpeg)).getRGB(80, 60);
            // For example, a level of 73 becomes round(14.6) * 5 = 75.
            greys.add(Math.round((rgb & 0xff) / 5f) * 5);
        }
        return greys;
    }
}
