/*
 * Lets the user pick a time range of a video on a two-thumb slice bar, preview it, set a snap
 * interval, and then extract still images from that range by running an external ffmpeg process in
 * the background. onCreate wires the views, derives App.videoPath as the output folder name and
 * calls setupVideo, whose range listener writes the selected start and end in milliseconds into
 * static fields and App. The done button validates the interval against the range and starts
 * SnapTask, which builds the image pattern, runs ffmpeg, then dismisses its dialog and opens the
 * result screen, which clears the shared App state. Banner and interstitial ads are loaded around
 * this flow.
 */
package com.cymevik.tablayout;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.u.securekeys.SecureEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.App;
import unnamed.InterstitialAd;
import unnamed.Timeline;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.activity.ShowSnapImageActivity;
import video.art.official.videomesephotonikale.model.VideoSliceSeekBar;

/**
 * Much of the state is static (play button, pointer views, leftTime, rightTime, timeline), so it
 * is shared by every instance and outlives the activity; the listeners and SnapTask read it
 * directly rather than through the instance.
 */
public class HomeActivity extends AppCompatActivity {


    public static ImageView doneButton;
    /**
     * End of the selected range in milliseconds, written only by the range listener and stays 0
     * until it fires; extractFrames divides it by 1000.
     */
    static int rightTime = 0;
    /**
     * Play-button state, flipped by the play click before togglePlayback runs and cleared on
     * completion or when playback reaches the right thumb.
     */
    public static Boolean isPlaying = false;
    static String leftTimeText = "00";
    static String durationText;
    static int leftTime = 0;
    /**
     * Replaced in onCreate by a retained Timeline after a configuration change; its start and end
     * follow every range change.
     */
    public static Timeline timeline = new Timeline();
    private FrameLayout adContainer;
    public VideoView videoView;
    ImageView backButton;
    String videoPath;
    private String outputPath;
    /**
     * Interval text in seconds, such as "2.0", copied from the field on each done click and shown
     * in the progress dialog message.
     */
    String snapInterval;
    TextView snapTimeView;
    SeekBar snapSeekBar;
    static ImageButton playButton;
    static TextView leftPointer;
    static TextView rightPointer;
    static ImageView thumbnailView;
    VideoSliceSeekBar sliceSeekBar;
    InputMethodManager inputMethodManager;
    int index;
    View.OnClickListener doneClickListener;

    private ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;

    public HomeActivity() {
        index = 0;


        // Built in the constructor so onCreate can attach it to the done button; on click it
        // prepares the output folder, pauses the preview, validates the interval and launches
        // SnapTask.
        this.doneClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The folder must exist before ffmpeg writes into it; its name comes from
                // App.videoPath set in onCreate.
                ensureOutputDir();
                App.snapInterval = HomeActivity.this.snapTimeView.getText().toString();
                // App.leftVideoView is the same videoView assigned in onCreate, so this stops the
                // preview before extraction starts.
                if (App.leftVideoView.isPlaying()) {
                    App.leftVideoView.pause();
                    App.playButton.setBackgroundResource(R.drawable.ic_play);
                    App.playButton.setVisibility(View.VISIBLE);
                }
                snapInterval = snapTimeView.getText().toString();


                // An empty field falls back to a 2 second interval without being validated.
                // SnapTask builds its fps filter from App.snapInterval.
                if (HomeActivity.this.snapInterval.equals("")) {
                    HomeActivity.this.snapInterval = "2";
                    App.snapInterval = HomeActivity.this.snapInterval;
                } else {


                    // The field is normally filled from the snap seek bar through formatSeconds,
                    // giving values like "3.5".
                    float userTiming = Float.parseFloat(HomeActivity.this.snapInterval);
                    // Length of the selected range in seconds, from App.rangeEnd and App.rangeStart
                    // in milliseconds from onRangeChanged.
                    float duration = (App.rangeEnd / 1000) - (App.rangeStart / 1000);
                    Log.e("", "user timing " + userTiming);
                    Log.e("", "user  duration " + duration);

                    // Both a non-positive interval and one not shorter than the range are
                    // rejected: the field and seek bar go back to 2.0 (progress 20) and no task
                    // starts. For a range of 2000 to 10000 ms, duration is 8, so 2.0 passes and
                    // 8.0 is rejected.
                    if (userTiming <= 0) {
                        Toast.makeText(getApplicationContext(), "Snap time greater than Zero..", Toast.LENGTH_SHORT).show();
                        HomeActivity.this.snapTimeView.setText("2.0");
                        HomeActivity.this.snapSeekBar.setProgress(20);
                        return;
                    } else if (userTiming >= duration) {

                        Toast.makeText(getApplicationContext(), "Snap time value lower than cutting duration..", Toast.LENGTH_SHORT).show();
                        HomeActivity.this.snapTimeView.setText("2.0");
                        HomeActivity.this.snapSeekBar.setProgress(20);
                        return;
                    }
                }

                // The empty array is only the AsyncTask parameter; extractFrames never reads it.
                new SnapTask().execute(new String[0]);
            }
        };

        this.intervalOptions = new CharSequence[]{"Snap at time Interval", ""};
        // Created in the constructor, which runs on the main thread, so this Handler posts to the
        // main looper where the views can be touched.
        this.playbackHandler = new PlaybackHandler();
    }

    CharSequence[] intervalOptions;
    public PlaybackHandler playbackHandler;
    private AdView bannerAd = null;

    /**
     * Builds external storage, then the app_folder_name string, then App.videoPath; this is the
     * same folder onPreExecute puts the image pattern in.
     */
    void ensureOutputDir() {
        File outputDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_folder_name) + "/" + App.videoPath);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
    }

    //for resetting all the static variables
    public void resetState() {
        // Only App fields are cleared; HomeActivity's own statics such as leftTime, rightTime and
        // timeline keep their values, and App.videoPath is left in place.
        App.snapInterval = "";
        App.rangeStart = 0;
        App.rangeEnd = 0;
        App.columns = 0;
        App.leftVideoView = null;
        App.rightVideoView = null;
        App.playButton = null;
        App.pauseButton = null;
    }

    /**
     * Loads App.filePath into the view and attaches completion, prepared and play listeners; the
     * range listener and the slice bar maximum are only set once the player is prepared and
     * mp.getDuration() is known.
     */
    public void setupVideo() {
        videoView.setVideoPath(App.filePath);
        try {
            // Seeks 200 ms in before any playback; any exception here is swallowed.
            videoView.seekTo(200);
        } catch (Exception e) {
        }

        videoView
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoView.pause();
                        playButton.setBackgroundResource(R.drawable.ic_play);
                        isPlaying = false;
                    }
                });
        videoView
                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        videoView.requestFocus();
                        sliceSeekBar.setSeekBarChangeListener(new VideoSliceSeekBar.RangeChangeListener() {

                            @Override
                            public void onRangeChanged(int left, int right) {
                                Log.e("", "Left " + left);
                                Log.e("", "Right " + right);

                                // The preview follows the left thumb only when getSelectedThumb
                                // returns 1; other drags just log.
                                if (sliceSeekBar.getSelectedThumb() == 1) {
                                    Log.e("", "Video View Seekbar seek " + sliceSeekBar.getLeftProgress());
                                    videoView.seekTo(sliceSeekBar.getLeftProgress());
                                } else {
                                    Log.e("", "==running ");
                                }

                                // formatTime with friendly true pads hours and minutes, e.g. 75000
                                // ms becomes "00:01:15".
                                leftPointer.setText(formatTime(left, true));
                                rightPointer.setText(formatTime(right, true));

                                leftTimeText = formatTime(left, true);
                                timeline.setStart(left);

                                durationText = formatTime(right, true);
                                timeline.setEnd(right);

                                // SnapTask reads these statics for the ffmpeg start and length.
                                // App.rangeStart and App.rangeEnd feed the done-button check.
                                leftTime = left;
                                rightTime = right;
                                App.rangeStart = leftTime;
                                App.rangeEnd = rightTime;

                            }
                        });



                        // The bar spans 0 to the full duration; a min diff of 0 lets the thumbs
                        // meet, giving a zero-length range that the done check rejects because any
                        // positive interval is at least 0.
                        durationText = formatTime(mp.getDuration(), true);
                        sliceSeekBar.setMaxValue(mp.getDuration());
                        sliceSeekBar.setLeftProgress(0);
                        sliceSeekBar.setRightProgress(mp.getDuration());
                        sliceSeekBar.setProgressMinDiff(0);
                    }
                });
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The flag flips here, but togglePlayback chooses its branch from
                // videoView.isPlaying(), not from the flag.
                if (isPlaying) {
                    playButton.setBackgroundResource(R.drawable.ic_play);
                    isPlaying = false;
                } else {
                    thumbnailView.setVisibility(View.GONE);
                    playButton.setBackgroundResource(R.drawable.ic_pause);
                    isPlaying = true;
                }
                togglePlayback();
            }
        });

        // onPrepared later overwrites this with the prepared media duration.
        durationText = formatTime(videoView.getDuration(), true);
    }

    /**
     * Hours are not reduced modulo 24 and minutes are shown modulo 60; seconds are always padded.
     * E.g. 3725000 ms gives hours 1, minutes 62, seconds (3725000 - 3720000) / 1000 = 5, so
     * "01:02:05" when friendly and "1:02:05" otherwise.
     */
    public static String formatTime(int millis, boolean friendly) {
        int hours = millis / (1000 * 60 * 60);
        int minutes = millis / (1000 * 60);
        int seconds = (millis - minutes * 60 * 1000) / 1000;
        String text = "";
        // when friendly, hours and minutes are padded to two digits
        text += friendly && hours < 10 ? "0" : "";
        text += hours + ":";
        text += friendly && minutes % 60 < 10 ? "0" : "";
        text += minutes % 60 + ":";
        text += seconds < 10 ? "0" + seconds : seconds;
        return text;
    }

    /**
     * Pausing unblocks and resets the slice; starting always rewinds to the left thumb, so play
     * resumes from the range start, not from where it paused, and then starts the handler's
     * polling.
     */
    private void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            sliceSeekBar.setSliceBlocked(false);
            sliceSeekBar.resetSlice();
        } else {
            videoView.seekTo(sliceSeekBar.getLeftProgress());
            videoView.start();
            sliceSeekBar.updatePosition(sliceSeekBar.getLeftProgress());
            playbackHandler.scheduleUpdate();
        }
    }

    /**
     * Polls about every 50 ms while the video plays, moving the slice bar marker and stopping
     * playback once the right thumb is reached.
     */
    public class PlaybackHandler extends Handler {
        private boolean updateQueued = false;
        private Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                scheduleUpdate();
            }
        };

        /**
         * updateQueued keeps at most one message pending, so repeated calls do not start parallel
         * polling loops.
         */
        private void scheduleUpdate() {
            if (updateQueued) {
                return;
            }
            updateQueued = true;
            sendEmptyMessage(0);
        }

        @Override
        public void handleMessage(Message msg) {
            // Cleared before the work so the delayed updateTask can queue the next message.
            updateQueued = false;
            sliceSeekBar.updatePosition(videoView.getCurrentPosition());

            if (videoView.isPlaying()
                    && videoView.getCurrentPosition() < sliceSeekBar
                    .getRightProgress()) {
                // Each tick posts updateTask, which calls scheduleUpdate for the next message;
                // e.g. with the right thumb at 8000 ms the loop ends on the first tick at or past
                // 8000.
                postDelayed(updateTask, 50);
            } else {
                // This branch also runs when the user has already paused, in which case only the
                // slice is reset.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    isPlaying = false;
                    playButton.setBackgroundResource(R.drawable.ic_play);
                }
                sliceSeekBar.setSliceBlocked(false);
                sliceSeekBar.resetSlice();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_activity);


        // Created and loaded at start so it may be ready by the time openResultScreen calls
        // showInterstitial; it is created whatever AdConfig.adsEnabled is, and only showing checks
        // the flag.
        interstitialAd = createInterstitial();
        requestInterstitial();

        adContainer = (FrameLayout) findViewById(R.id.adMobView);
        setupBanner();

        backButton = (ImageView) findViewById(R.id.btn_back);
        doneButton = (ImageView) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this.doneClickListener);
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // The large memory class is only logged.
        int memoryClass = am.getLargeMemoryClass();
        Log.v("onCreate", "memoryClass:" + Integer.toString(memoryClass));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        isPlaying = false;

        // App.videoPath becomes the file name from App.getFileNameWithoutExtension plus "_Snap_"
        // and the current millis, so each session writes to its own folder.
        if (App.filePath != null) {

            videoPath = App.filePath;
            timeline.setName(videoPath);

            App.videoPath = App.getFileNameWithoutExtension(videoPath) + "_Snap_" + System.currentTimeMillis();
        }

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        sliceSeekBar = (VideoSliceSeekBar) findViewById(R.id.seek_bar);
        videoView = (VideoView) findViewById(R.id.videoView);
        thumbnailView = (ImageView) findViewById(R.id.ivScreen);
        playButton = (ImageButton) findViewById(R.id.btnPlayVideo);
        leftPointer = (TextView) findViewById(R.id.left_pointer);
        rightPointer = (TextView) findViewById(R.id.right_pointer);
        // Needs App.filePath set before this activity starts. Otherwise videoPath is null and
        // substring throws.
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        String output = App.getFileNameWithoutExtension(fileName);

        // Shared through App so the done listener can reset this button's icon when it pauses the
        // preview.
        App.playButton = playButton;
        snapTimeView = (TextView) findViewById(R.id.snaptime);
        snapSeekBar = (SeekBar) findViewById(R.id.seekbar_snap);
        snapSeekBar.setMax(100);

        // Snap seek bar units are tenths of a second: progress 0 to 100 covers 0.0 to 10.0 s, and
        // 20 shows "2.0".
        snapTimeView.setText(formatSeconds(20));
        snapSeekBar.setProgress(20);

        Object lastNonConfigurationInstance = getLastNonConfigurationInstance();
        // A Timeline retained across a configuration change replaces the static one; otherwise the
        // static one is renamed to the current path.
        if (lastNonConfigurationInstance != null) {
            timeline = (Timeline) lastNonConfigurationInstance;
        } else {
            timeline.setName(videoPath);
        }
        setupVideo();

        snapSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.e("", "=== progrssbar " + i);

                // Progress 0 shows "0.1" so the field never reads zero; e.g. progress 35 shows
                // "3.5".
                if (i == 0) {
                    snapTimeView.setText(formatSeconds(1));
                } else {
                    snapTimeView.setText(formatSeconds(i));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Lets the done listener reach this view through App to pause it.
        App.leftVideoView = videoView;
        try {
            // Any failure while loading the thumbnail is ignored and leaves the image view as it
            // was.
            loadThumbnail(this, videoPath);
        } catch (Exception e) {
        }

        Log.e("", " == System Calcute Time " + App.thumbHeight);


    }

    private void setupBanner() {
        // Does nothing when ads are disabled; the unit id comes from AdConfig.getSetting with a
        // key fetched from SecureEnvironment.
        if (!AdConfig.adsEnabled) return;

        final AdView banner = new AdView(this);

        banner.setAdSize(AdSize.BANNER);


        banner.setAdUnitId(AdConfig.getSetting(this, SecureEnvironment.getString("admob_banner")));
        // The banner joins the container only after it loads, replacing whatever the container
        // held.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (adContainer != null)
                    adContainer.removeAllViews();

                adContainer.addView(banner);
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
        if (adContainer != null)
            adContainer.removeAllViews();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Queries MediaStore for videos whose DATA column contains path (LIKE with % on both sides),
     * newest _id first, and shows the mini thumbnail of the first row; with no match nothing
     * changes.
     */
    public void loadThumbnail(Context ctx, String path) {

        String selection = MediaStore.Video.Media.DATA + "  like ?";
        Cursor cursor = managedQuery(

                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        "_id", MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.ALBUM,}, selection,
                new String[]{"%" + path + "%"}, " _id DESC");

        if (cursor.moveToFirst()) {
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(),
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
                    MediaStore.Video.Thumbnails.MINI_KIND,
                    null);
            thumbnailView.setImageBitmap(thumbnail);
        }
    }

    /**
     * Turns tenths into seconds with one decimal, e.g. 35 becomes "3.5".
     */
    public String formatSeconds(int tenths) {
        String pattern = "%.01f";
        return String.format(pattern, 0.1f * tenths);
    }

    /**
     * Dismisses only a dialog that exists and is showing, then drops the reference so a later call
     * does nothing; every exception is swallowed.
     */
    private void dismissProgress() {
        //check if we actually created the progress dialog
        //dismiss it if we did
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (IllegalArgumentException ex) {

        } catch (Exception ex) {

        } catch (Throwable ex) {
            progressDialog = null;
        }
    }

    public void openResultScreen() {
        // Runs only after extraction has finished, because SnapTask reads App.snapInterval, which
        // this clears.
        resetState();

        Intent intent = new Intent(this, ShowSnapImageActivity.class);
        // App.videoPath survives resetState, so this extra still names the folder the images were
        // written to.
        intent.putExtra("projname", App.videoPath);

        intent.putExtra("fromlist", false);
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(intent, 101);
        showInterstitial();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result screen returns RESULT_OK for 101, this activity also reports RESULT_OK
        // and finishes; any other result keeps it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: {
                    Log.i("jj", "onActivityResult: home");
                    setResult(RESULT_OK);
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /* perform extract frames operation in background thread */
    class SnapTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before extraction; the dialog is not cancelable, so the user
            // waits until onSnapFinished dismisses it.
            progressDialog = new ProgressDialog(HomeActivity.this);
            progressDialog.setMessage("Please wait...Snapping Image every " + snapInterval + " Sec.");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            String timeStamp = new SimpleDateFormat("HH-mm-ss_dd-MM-yyyy").format(new Date());
            // The %d in the file name is filled in by ffmpeg with the frame number, so every snap
            // of one run shares the timestamp and differs by number.
            outputPath = Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_folder_name) + "/" + App.videoPath + "/" + "IMG" + "SnapSeries_%d_" + timeStamp + ".jpg";
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // extractFrames always returns null, so onPostExecute receives null.
            return extractFrames((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object s) {
            onSnapFinished((String) s);
        }

        /**
         * Dismisses the dialog first, then opens the result screen, which clears the App state the
         * extraction used.
         */
        protected void onSnapFinished(String s) {
            super.onPostExecute(s);
            dismissProgress();
            openResultScreen();
        }

        /**
         * Worked example: leftTime 1500 and rightTime 9800 give start "1" and duration 9 - 1 = 8,
         * since integer division drops the fractions; interval "2.0" gives fps "1/2.0", about one
         * image every 2 seconds.
         */
        protected String extractFrames(String[] string) {

            String startTimeSec = String.valueOf((leftTime / 1000));
            int duration = rightTime / 1000;
            int startTime = leftTime / 1000;
            duration -= startTime;
            String durationSec = String.valueOf(duration);

            String fps = "1/" + App.snapInterval;
            runFfmpeg(videoPath, fps, startTimeSec, durationSec, outputPath);
            return null;
        }
    }

    /**
     * Blocks the calling thread until the process exits, so it is called only from doInBackground.
     * Standard error is merged into standard output and read line by line into the log, which also
     * keeps the pipe drained; the exit code is not checked.
     */
    public void runFfmpeg(String sourcePath, String fps, String startTime, String duration, String output) {
        try {
            //cmd: -ss START -i input.mp4 -vf fps=1/INTERVAL -t DURATION out_s%d.jpg
            String[] command = new String[]{
                    "/data/data/video.art.official.videomesephotonikale/ffmpeg",
                    "-ss",
                    startTime,
                    "-i",
                    sourcePath,
                    "-vf",
                    "fps=" + fps,
                    "-t",
                    duration,
                    output};

            ProcessBuilder processBuilder = new ProcessBuilder(command);
            Process process = processBuilder.redirectErrorStream(true).start();// yeh sara ffmpeg execuet karega hai

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("jj", text);
            }
            reader.close();
            process.waitFor();


            Log.d("Stop", "After While");

        } catch (IOException | InterruptedException e) {
            Log.v("", "Catch memory");
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Create the interstitial.
     */
    private InterstitialAd createInterstitial() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.getSetting(this, SecureEnvironment.getString("admob_inter")));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                requestInterstitial();
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
        return interstitialAd;
    }

    private void requestInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial.
     */
    private void showInterstitial() {
        // Shows the ad only if ads are enabled and one has already loaded; otherwise it returns
        // without waiting.
        if (!AdConfig.adsEnabled) return;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
