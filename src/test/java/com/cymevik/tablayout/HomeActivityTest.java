/*
 * Robolectric tests of HomeActivity's snap flow. Setup copies the ffmpeg binary, writes a 5 s
 * video, sets App.filePath and builds HomeActivity. It then runs the player's prepared listener
 * with a 5000 ms duration, so the range covers the whole clip. Each test sets the interval or the
 * range and taps Done. It then either checks the toast and the reset values, or waits for
 * ShowSnapImageActivity and compares the grid's paths with the files written to the project
 * folder.
 */
package com.cymevik.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.App;
import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.TestVideos;
import video.art.official.videomesephotonikale.activity.ShowSnapImageActivity;
import video.art.official.videomesephotonikale.model.VideoSliceSeekBar;
import video.art.official.videomesephotonikale.other_class.activity.WelcomeActivity;

/** The album path's snap screen: a range and an interval, frames written by the ffmpeg stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Must match the 5 s clip made below; the expected frame counts depend on both.
     */
    private static final int DURATION_MS = 5000;

    private HomeActivity activity;
    private TextView snapTime;
    private SeekBar snapSeekBar;

    @Before
    public void openVideo() throws Exception {
        // The welcome screen puts the ffmpeg binary (here the stand-in asset) where HomeActivity runs it.
        Robolectric.buildActivity(WelcomeActivity.class).get().copyFfmpegBinary();
        File video = TestVideos.make(new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"), 5);

        // As SelectAlbumVideo does for the tapped video.
        App.filePath = video.getPath();
        // setup runs the activity through create, start and resume before any media info is
        // registered.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        snapTime = activity.findViewById(R.id.snaptime);
        snapSeekBar = activity.findViewById(R.id.seekbar_snap);

        // The player has opened the video: the range becomes the whole video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
                new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
        // A MediaPlayer prepared against the registered info reports 5000 ms to the listener
        // below.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        VideoView videoView = activity.findViewById(R.id.videoView);
        // Calling the VideoView's listener by hand drives HomeActivity's prepared handling.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
    }

    @Test
    public void zeroAndTooLongIntervalsAreRefusedAndReset() {
        // "0" hits the zero check and "5" is not below the 5 s range; both must be refused.
        // Progress 35 is set first so that the reset to 20, which pairs with the text 2.0, can be
        // seen.
        for (String interval : new String[]{"0", "5"}) {
            snapSeekBar.setProgress(35);
            snapTime.setText(interval);
            activity.findViewById(R.id.btn_done).performClick();

            assertEquals(interval.equals("0") ? "Snap time greater than Zero.."
                    : "Snap time value lower than cutting duration..", ShadowToast.getTextOfLatestToast());
            assertEquals("2.0", snapTime.getText().toString());
            assertEquals(20, snapSeekBar.getProgress());
        }
        // Idling the main looper runs any posted work before the check that no activity started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validRangeAndIntervalWriteFramesAndOpenTheGrid() throws Exception {
        // The user drags the left thumb to 1 s; the default interval of 2.0 s stays.
        VideoSliceSeekBar bar = activity.findViewById(R.id.seek_bar);
        // The radius follows the bar's own 10 dp rule. The target is one fifth along the track,
        // which toValue maps to 5000/5 = 1000 ms.
        float radius = 10 * activity.getResources().getDisplayMetrics().density;
        // The drag starts at x = radius, the left thumb's centre, since the left value starts at
        // 0.
        drag(bar, radius, radius + (bar.getWidth() - 2 * radius) / 5);
        assertEquals(1000, bar.getLeftProgress());
        assertEquals("2.0", snapTime.getText().toString());

        activity.findViewById(R.id.btn_done).performClick();

        // ffmpeg -ss 1 -t 4 at one frame every 2 s: frames at 1 s and 3 s.
        assertEquals(2, openedGrid().size());
    }

    @Test
    public void emptyIntervalSnapsEveryTwoSeconds() throws Exception {
        snapTime.setText("");
        activity.findViewById(R.id.btn_done).performClick();

        // The whole 5 s at one frame every 2 s: frames at 0, 2 and 4 s.
        assertEquals(3, openedGrid().size());
    }

    /** Waits for the snap task to open the grid, checks the folder, and returns what the grid lists. */
    private List<String> openedGrid() throws InterruptedException {
        Intent started = null;
        // Polls up to 600 times at 50 ms, about 30 s, and idles the main looper each time so that
        // work the snap task posts can start the grid.
        for (int i = 0; i < 600 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the snaps grid was not opened", started);
        assertEquals(ShowSnapImageActivity.class.getName(), started.getComponent().getClassName());
        // The project folder is the app folder name plus the projname extra, under external
        // storage.
        File folder = new File(Environment.getExternalStorageDirectory(),
                activity.getString(R.string.app_folder_name) + "/" + started.getStringExtra("projname"));

        // The grid is built from the started intent itself, so it reads the same extras.
        ShowSnapImageActivity grid = Robolectric.buildActivity(ShowSnapImageActivity.class, started).setup().get();
        GridView gridView = grid.findViewById(R.id.gvVideoList);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            listed.add((String) gridView.getAdapter().getItem(i));
        }
        List<String> written = new ArrayList<>();
        for (File f : folder.listFiles()) {
            written.add(f.getAbsolutePath());
        }
        // Both lists are sorted because the order of listFiles is unspecified.
        listed.sort(null);
        written.sort(null);
        // Equal lists show that the grid lists exactly the files that were written.
        assertEquals(written, listed);
        return listed;
    }

    private static void drag(VideoSliceSeekBar bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        for (int action : Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // The down uses fromX and the move and up use toX, all with one timestamp and y at the
            // middle, so the hit test depends only on x.
            MotionEvent event = MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? fromX : toX, y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
