/*
 * Plays the video with a seek bar that follows playback, and on each capture saves a frame to disk
 * and shows it as a thumbnail. A main-looper runnable moves the bar every 100 ms while the video
 * plays. Dragging the bar seeks the player, and the play button starts or stops both playback and
 * that runnable. A capture reads the frame at the player's position through
 * MediaMetadataRetriever, writes it under App.videoPath, and appends its path to the static
 * capturedImages. The static views are set only in onCreateView, so resetState and the runnable
 * need it to have run first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import video.art.official.videomesephotonikale.R;

/**
 * HomeTab's second page: plays the video and saves the frame at the current position as a JPEG in
 * the project folder on each capture. HomeTab's Done opens the snaps grid on capturedImages.
 */
public class CapturedListFragment extends Fragment {

    /**
     * Static so resetState and progressRunnable can reach the views. They stay null until
     * onCreateView runs, so an earlier resetState call throws NullPointerException.
     */
    public static VideoView videoView;
    public static ImageButton playButton;
    public static boolean paused = true;
    /**
     * Paths of saved frames, in capture order. Its size also numbers the next file name, so after
     * the clear in onCreateView the names start again at IMG0.
     */
    public static ArrayList<String> capturedImages = new ArrayList<String>();
    /**
     * Bound to the main looper, so the runnable touches the seek bar on the UI thread whichever
     * thread posts it.
     */
    public static Handler progressHandler = new Handler(Looper.getMainLooper());
    static SeekBar progressBar;

    /**
     * Keeps the seek bar on the playing position, every 100 ms while the video plays.
     */
    public static Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress(videoView.getCurrentPosition());
            if (videoView.isPlaying()) {
                // Reschedules only while playing, so a pause or the end of the video ends the loop
                // until play posts it again.
                progressHandler.postDelayed(this, 100);
            }
        }
    };

    LinearLayout thumbList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_snap_capture, container, false);
        videoView = (VideoView) view.findViewById(R.id.capture_video);
        playButton = (ImageButton) view.findViewById(R.id.btnPlayCapture);
        progressBar = (SeekBar) view.findViewById(R.id.seekbar_capture);
        thumbList = (LinearLayout) view.findViewById(R.id.llCapturedList);
        // Publishes this page's player and button through App fields.
        App.rightVideoView = videoView;
        App.pauseButton = playButton;
        // The captures belong to this opening's project folder.
        capturedImages.clear();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The duration is in milliseconds, so a bar position is a time in ms that seekTo
                // can take directly.
                progressBar.setMax(mp.getDuration());
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                paused = true;
                playButton.setBackgroundResource(R.drawable.ic_play);
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by the runnable arrives with fromUser false, so only real drags
                // seek and playback doesn't feed back into seekTo.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    // Removes the pending tick, so the loop stops at once rather than on its next
                    // run.
                    progressHandler.removeCallbacks(progressRunnable);
                    paused = true;
                    playButton.setBackgroundResource(R.drawable.ic_play);
                } else {
                    videoView.start();
                    paused = false;
                    playButton.setBackgroundResource(R.drawable.ic_pause);
                    progressHandler.post(progressRunnable);
                }
            }
        });
        view.findViewById(R.id.btnCapture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureFrame();
            }
        });
        // Set after the listeners, so onPrepared is in place to size the bar once the file is
        // ready.
        videoView.setVideoPath(App.filePath);
        return view;
    }

    /**
     * Writes the frame at the player's position to IMG<n>.jpg in the project folder and adds it to
     * the thumbnails. A frame that can't be had or written is left out.
     */
    void captureFrame() {
        // The folder is the app folder on external storage plus App.videoPath, the name
        // IntervalFragment makes for this opening, so one opening's captures share a folder.
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_folder_name) + "/" + App.videoPath);
        dir.mkdirs();
        // With three frames already saved the next is IMG3.jpg. A failed capture adds nothing, so
        // the next attempt reuses the same name.
        File file = new File(dir, "IMG" + capturedImages.size() + ".jpg");
        Bitmap frame;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(App.filePath);
            // getFrameAtTime takes microseconds, so 2500 ms becomes 2,500,000. The long multiply
            // keeps positions past about 35.8 minutes (2^31 µs) from overflowing an int.
            frame = retriever.getFrameAtTime(videoView.getCurrentPosition() * 1000L);
            retriever.release();
            FileOutputStream out = new FileOutputStream(file);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning before the add keeps capturedImages and the thumbnails in step; a null
            // frame ends up here through the compress call.
            return;
        }
        capturedImages.add(file.getPath());
        // A 64 dp square in pixels: at density 2.0 the thumbnail is 128 × 128.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        ImageView thumb = new ImageView(getActivity());
        thumb.setImageBitmap(ThumbnailUtils.extractThumbnail(frame, size, size));
        thumbList.addView(thumb, size, size);
    }

    /**
     * Opens the video afresh (the other page may have stopped it) at its start.
     */
    public static void resetState() {
        // Drops any pending tick before the video is reopened. The new path prepares again, and
        // onPrepared then resets the bar's maximum.
        progressHandler.removeCallbacks(progressRunnable);
        videoView.setVideoPath(App.filePath);
        progressBar.setProgress(0);
        paused = true;
        playButton.setBackgroundResource(R.drawable.ic_play);
    }
}
