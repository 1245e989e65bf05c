/*
 * Robolectric tests for the video picker: the Videos grid and Albums list of
 * SelectVideoFileActivity, the per-album SelectAlbumVideo grid, and the frame thumbnails drawn in
 * their cells. Each test makes small video files and registers them in a media store set up by
 * TestVideos. The thumbnail tests also give ShadowMediaMetadataRetriever size, duration and frames
 * for those files. Results arrive after setup returns, so tests poll with waitFor, which idles the
 * main looper between short sleeps. waitForVideosPage first waits for the loading dialogs to
 * close. The image loader singleton is destroyed after each test.
 */
package video.art.official.videomesephotonikale.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevik.tablayout.HomeActivity;
import com.cymevik.tablayout.HomeTab;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.function.BooleanSupplier;

import unnamed.App;
import unnamed.MediaItem;
import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.TestVideos;
import video.art.official.videomesephotonikale.videoalbum.SelectAlbumVideo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tap's choice of video is checked through the static App.filePath, not through the started
 * intent.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {

    /**
     * Set by twoFoldersOfVideos; null in tests that make their own videos.
     */
    private File trips1;
    private File pets;
    private File trips2;

    /** Two folders of small videos in the media store, taken in this order: trips1, pets, trips2. */
    private void twoFoldersOfVideos() throws Exception {
        // The media store is set up before any file is registered in it.
        TestVideos.mediaStore();
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        trips1 = TestVideos.make(new File(movies, "Trips/beach.mp4"), 1);
        pets = TestVideos.make(new File(movies, "Pets/cat.mp4"), 1);
        trips2 = TestVideos.make(new File(movies, "Trips/hill.mp4"), 1);
        // Two Trips entries and one Pets entry give the album counts 2 and 1 checked below.
        TestVideos.register(trips1, "Trips", 1000000L, 1000);
        TestVideos.register(pets, "Pets", 2000000L, 1000);
        TestVideos.register(trips2, "Trips", 3000000L, 1000);
    }

    @After
    public void releaseImageLoader() {
        // Destroying the singleton stops its work and lets the next test's activities configure it
        // again.
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void videosPageListsEveryVideoNewestFirstAndATapOpensHomeTab() throws Exception {
        twoFoldersOfVideos();
        SelectVideoFileActivity activity = Robolectric.buildActivity(SelectVideoFileActivity.class).setup().get();
        waitForVideosPage();
        GridView grid = activity.findViewById(R.id.VideogridView);
        // All three videos across both folders, listed in reverse of registration order: hill,
        // cat, beach.
        assertEquals(3, grid.getCount());
        assertEquals("hill.mp4", cellName(grid, 0));
        assertEquals("cat.mp4", cellName(grid, 1));
        assertEquals("beach.mp4", cellName(grid, 2));

        // Tapping the cat cell starts HomeTab and stores that video's path in App.filePath.
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTab.class.getName(), started.getComponent().getClassName());
        assertEquals(pets.getPath(), App.filePath);
    }

    @Test
    public void albumsPageListsBothBucketsAndOpensTheTappedVideo() throws Exception {
        twoFoldersOfVideos();
        SelectVideoFileActivity activity = Robolectric.buildActivity(SelectVideoFileActivity.class).setup().get();
        waitForVideosPage(); // the Videos page loads beside it
        ListView albums = activity.findViewById(R.id.album_list);
        // Two rows, one per bucket name.
        assertEquals(2, albums.getChildCount());

        assertEquals("Pets", rowText(albums, 0, R.id.list_gallery_album_tv_albumname));
        // Counts are shown as text: one Pets video, two Trips videos.
        assertEquals("1", rowText(albums, 0, R.id.list_gallery_album_tv_count));
        assertEquals("Trips", rowText(albums, 1, R.id.list_gallery_album_tv_albumname));
        assertEquals("2", rowText(albums, 1, R.id.list_gallery_album_tv_count));

        // Goes through the list's item-click listener with position 1 and id 1, the Trips row.
        albums.performItemClick(albums.getChildAt(1), 1, 1);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAlbumVideo.class.getName(), album.getComponent().getClassName());
        // The album screen receives its bucket by name in bucket_name.
        assertEquals("Trips", album.getStringExtra("bucket_name"));

        // Builds the album activity from the captured intent, as a real start would.
        Activity albumActivity = Robolectric.buildActivity(SelectAlbumVideo.class, album).setup().get();
        GridView grid = albumActivity.findViewById(R.id.gridview);
        // Waits for the album grid to lay out cells, since its items arrive after setup returns.
        waitFor(() -> grid.getChildCount() > 0);
        assertEquals(2, grid.getCount());
        // Within the album the later video comes first too: hill before beach.
        assertEquals(trips2.getPath(), ((MediaItem) grid.getItemAtPosition(0)).getPath());
        assertEquals(trips1.getPath(), ((MediaItem) grid.getItemAtPosition(1)).getPath());

        // Tapping beach here starts HomeActivity, not HomeTab as the Videos page does, and stores
        // the path in App.filePath.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent started = shadowOf(albumActivity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(trips1.getPath(), App.filePath);
    }

    @Test
    public void emptyMediaStoreLeavesTheVideosGridEmpty() {
        // An empty store still shows and dismisses a loading dialog, which lets waitForVideosPage
        // return.
        TestVideos.mediaStore();
        SelectVideoFileActivity activity = Robolectric.buildActivity(SelectVideoFileActivity.class).setup().get();
        waitForVideosPage();

        GridView grid = activity.findViewById(R.id.VideogridView);
        assertEquals(0, grid.getCount());
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, so the colour check below can read
     * them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoCellShowsAFrameOfItsVideo() throws Exception {
        TestVideos.mediaStore();
        File video = TestVideos.make(new File(Environment.getExternalStorageDirectory(), "Movies/Trips/red.mp4"), 1);
        TestVideos.register(video, "Trips", 1000000L, 1000);
        // What the device's media framework reads from the file: its size, length and middle frame.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // 500000 microseconds is half of the 1000 ms duration, the middle frame.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 500000L, frame);

        SelectVideoFileActivity activity = Robolectric.buildActivity(SelectVideoFileActivity.class).setup().get();
        waitForVideosPage();
        GridView grid = activity.findViewById(R.id.VideogridView);
        // Child 0 exists once waitForVideosPage has idled layout.
        ImageView preview = grid.getChildAt(0).findViewById(R.id.image_preview);
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);

        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The centre pixel must be strongly red (red above 200, green and blue below 60), leaving
        // room for scaling or filtering.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumCellsShowTheirFramesAgainWhenAScrollStops() throws Exception {
        twoFoldersOfVideos();
        // Only the Trips videos get metadata, since only that album is opened.
        for (File video : new File[]{trips1, trips2}) {
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
            Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            // A frame every 100 ms from 0 to 1 s, 11 in all, so a frame exists at any of those
            // times.
            for (long us = 0; us <= 1000000L; us += 100000L) {
                ShadowMediaMetadataRetriever.addFrame(video.getPath(), us, frame);
            }
        }
        // Opens the album screen directly with the extra the Albums page sends.
        Intent album = new Intent().putExtra("bucket_name", "Trips");
        Activity albumActivity = Robolectric.buildActivity(SelectAlbumVideo.class, album).setup().get();
        GridView grid = albumActivity.findViewById(R.id.gridview);
        // Both cells must show a thumbnail first, so the later reload is a change from cleared
        // back to loaded.
        waitFor(() -> grid.getChildCount() == 2 && thumbnail(grid, 0) != null && thumbnail(grid, 1) != null);

        // A scroll rebinds the cells, which clears their pictures; when it stops they load again.
        for (int i = 0; i < 2; i++) {
            ((ImageView) grid.getChildAt(i).findViewById(R.id.imgThumbnail)).setImageDrawable(null);
        }
        // Calls the grid's scroll listener directly with SCROLL_STATE_IDLE, the end of a scroll,
        // without a real fling.
        shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        waitFor(() -> thumbnail(grid, 0) != null && thumbnail(grid, 1) != null);
    }

    /**
     * Returns null when there is no drawable or it is not a bitmap, which waitFor treats as not
     * loaded yet.
     */
    private static Bitmap thumbnail(GridView grid, int position) {
        ImageView view = grid.getChildAt(position).findViewById(R.id.imgThumbnail);
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * position is a child index, so the cell must be laid out.
     */
    private static String cellName(GridView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.file_name)).getText().toString();
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Waits until the Videos page has loaded: its "Loading..." dialogs are all dismissed. */
    private static void waitForVideosPage() {
        // At least one dialog must have been shown, so a check made before loading starts cannot
        // pass, and every shown dialog must be closed.
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // One more idle lets work posted as the dialogs closed run before the caller reads the
        // views.
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    private static void waitFor(BooleanSupplier condition) {
        // 250 rounds of 20 ms give the five seconds. The condition is checked before each round,
        // so one that already holds returns at once.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of escaping as a checked exception.
                throw new AssertionError(e);
            }
        }
        // Fails the test if time runs out with the condition still false.
        assertTrue(condition.getAsBoolean());
    }
}
