/*
 * Picks the part of the video to snap and how often to snap it. Opening the page names a new
 * output folder in App.videoPath. Once the video is prepared, the slice bar spans it and reports
 * each range change into App.rangeStart and App.rangeEnd in milliseconds. Play starts at the
 * range's left edge unless paused inside it, and a 50 ms loop stops playback at the right edge. A
 * second seek bar sets the interval in tenths of a second, shown in snapTimeInput. The static
 * views are set only in onCreateView, so resetState needs it to have run first.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.cymevik.tablayout.HomeActivity;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.model.VideoSliceSeekBar;

/**
 * HomeTab's first page: the range of the video and the interval to snap it at. HomeTab's Done
 * reads the range from App.rangeStart/App.rangeEnd and the interval from snapTimeInput.
 */
public class IntervalFragment extends Fragment {

    /**
     * Static so HomeTab and resetState can reach them. They stay null until onCreateView runs.
     */
    public static VideoView videoView;
    public static ImageButton playButton;
    public static TextView snapTimeInput;
    public static SeekBar progressSeekBar;
    /**
     * True while playback is paused inside the range, so play goes on from there; otherwise play
     * starts at the range's left edge.
     */
    public static boolean paused = false;
    static VideoSliceSeekBar sliceSeekBar;

    TextView leftPointer;
    TextView rightPointer;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the fragment.
     */
    Handler playbackHandler = new Handler();

    /**
     * Moves the marker every 50 ms while playing and stops at the range's right edge.
     */
    Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            sliceSeekBar.updatePosition(videoView.getCurrentPosition());
            if (videoView.isPlaying() && videoView.getCurrentPosition() < sliceSeekBar.getRightProgress()) {
                playbackHandler.postDelayed(this, 50);
            } else if (videoView.isPlaying()) {
                videoView.pause();
                paused = false;
                playButton.setBackgroundResource(R.drawable.ic_play);
                sliceSeekBar.resetSlice();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_snap_interval, container, false);
        // Each opening gets its own output folder, as in HomeActivity.
        App.videoPath = App.getFileNameWithoutExtension(App.filePath) + "_Snap_" + System.currentTimeMillis();

        videoView = (VideoView) view.findViewById(R.id.videoView);
        playButton = (ImageButton) view.findViewById(R.id.btnPlayVideo);
        sliceSeekBar = (VideoSliceSeekBar) view.findViewById(R.id.seek_bar);
        leftPointer = (TextView) view.findViewById(R.id.left_pointer);
        rightPointer = (TextView) view.findViewById(R.id.right_pointer);
        snapTimeInput = (TextView) view.findViewById(R.id.snaptime);
        progressSeekBar = (SeekBar) view.findViewById(R.id.seekbar_snap);
        App.leftVideoView = videoView;
        App.playButton = playButton;

        // Tenths of a second: 20 gives "2.0"; progress 0 shows 0.1.
        progressSeekBar.setMax(100);
        snapTimeInput.setText(String.format("%.01f", 0.1f * 20));
        progressSeekBar.setProgress(20);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The max with 1 keeps the interval above zero. Progress 37 shows "3.7".
                snapTimeInput.setText(String.format("%.01f", 0.1f * Math.max(i, 1)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Installed each time the video is prepared, so it is back in place after
                // resetState reopens the file.
                sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.RangeChangeListener() {
                    @Override
                    public void onRangeChanged(int left, int right) {
                        // Only while thumb 1 is being moved does the player seek to the left edge,
                        // so the picture previews the new start. Moving the other thumb leaves the
                        // player where it is.
                        if (sliceSeekBar.getSelectedThumb() == 1) {
                            videoView.seekTo(left);
                        }
                        leftPointer.setText(HomeActivity.formatTime(left, true));
                        rightPointer.setText(HomeActivity.formatTime(right, true));
                        App.rangeStart = left;
                        App.rangeEnd = right;
                    }
                });
                // The whole video in ms becomes the range. A minimum difference of 0 lets the two
                // edges meet.
                sliceSeekBar.setMaxValue(mp.getDuration());
                sliceSeekBar.setLeftProgress(0);
                sliceSeekBar.setRightProgress(mp.getDuration());
                sliceSeekBar.setProgressMinDiff(0);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Cleared so that play after the video ends starts again from the range's left
                // edge.
                paused = false;
                playButton.setBackgroundResource(R.drawable.ic_play);
                sliceSeekBar.resetSlice();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    paused = true;
                    playButton.setBackgroundResource(R.drawable.ic_play);
                } else {
                    // Paused at 5000 ms inside the range, play resumes at 5000. Otherwise it first
                    // seeks to the left edge, for example 1200 ms.
                    if (!paused) {
                        videoView.seekTo(sliceSeekBar.getLeftProgress());
                    }
                    videoView.start();
                    paused = false;
                    playButton.setBackgroundResource(R.drawable.ic_pause);
                    // Pausing doesn't cancel the loop; its next run sees the player stopped and
                    // doesn't reschedule.
                    playbackHandler.post(playbackRunnable);
                }
            }
        });
        // Set after the listeners, so onPrepared is ready to set up the range.
        videoView.setVideoPath(App.filePath);
        return view;
    }

    /**
     * Opens the video afresh (the other page may have stopped it), which sets the range back to the
     * whole video once it is prepared.
     */
    public static void resetState() {
        videoView.setVideoPath(App.filePath);
        // Cleared so the next play starts from the left edge of the range that preparing sets up
        // again.
        paused = false;
        playButton.setBackgroundResource(R.drawable.ic_play);
        sliceSeekBar.resetSlice();
    }
}
