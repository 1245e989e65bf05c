/*
 * Hosts a two-page ViewPager under a SlidingTabLayout: page 0 holds IntervalFragment, where a snap
 * interval is entered, and page 1 holds CapturedListFragment. On page 0 the done button checks the
 * interval against the range kept in App and stores the video's width and height. A background
 * task then grabs one frame per interval and writes each as a JPEG into the project folder, and
 * opens ShowSnapImageActivity. On page 1 the done button opens that activity directly once images
 * exist, and back can delete the project folder in the background. All state is shared through
 * static fields of App, PagerHolder and the two fragments, not passed in calls.
 */
package com.cymevik.tablayout;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.App;
import unnamed.CapturedListFragment;
import unnamed.IntervalFragment;
import unnamed.PagerHolder;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.activity.ShowSnapImageActivity;

/**
 * The views these listeners use are looked up in onCreate, so every click and back handler relies
 * on onCreate having run first.
 */
public class HomeTab extends AppCompatActivity {

    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    ProgressDialog progressDialog;

    /**
     * Being static, this holds the done button of whichever instance ran onCreate last.
     */
    public static ImageView doneButton;
    ImageView backButton;
    /**
     * Interval text in seconds, shown in the progress message; becomes "02" when the field is left
     * empty.
     */
    String snapInterval;
    /**
     * Numbers saved frames IMG0.jpg, IMG1.jpg and so on; it starts at 0 for each new activity, so
     * a new run in the same project replaces files with matching names.
     */
    int snapCount = 0;
    View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Creating the project folder first lets saveSnapshot open files in it without
            // checking; it happens on both pages.
            ensureProjectDir();
            int position = viewPager.getCurrentItem();
            if (position == 0) {
                App.snapInterval = IntervalFragment.snapTimeInput.getText().toString();
                if (App.leftVideoView.isPlaying()) {
                    App.leftVideoView.pause();
                    App.playButton.setBackgroundResource(R.drawable.ic_play);
                    App.playButton.setVisibility(View.VISIBLE);
                }
                snapInterval = IntervalFragment.snapTimeInput.getText().toString();
                // An empty field uses the two-second default and skips the range checks below.
                if (snapInterval.equals("")) {
                    snapInterval = "02";
                    App.snapInterval = snapInterval;
                } else {
                    float userTiming = Float.parseFloat(snapInterval);
                    // Both ends are cut to whole seconds by integer division before subtracting,
                    // e.g. rangeStart 5500 and rangeEnd 15900 give 15 - 5 = 10.0.
                    float duration = (App.rangeEnd / 1000) - (App.rangeStart / 1000);
                    Log.e("", "user timing " + userTiming);
                    Log.e("", "user  duration " + duration);
                    // A rejected interval resets the text field and the seek bar together and
                    // returns without snapping. snapFrames steps in whole milliseconds, so an
                    // interval below one millisecond counts as zero.
                    if ((int) (1000 * userTiming) <= 0) {
                        Toast.makeText(getApplicationContext(), "Snap time greater than Zero..", Toast.LENGTH_SHORT).show();
                        IntervalFragment.snapTimeInput.setText("2.0");
                        IntervalFragment.progressSeekBar.setProgress(20);
                        return;
                    } else if (userTiming >= duration) {
                        Toast.makeText(getApplicationContext(), "Snap time value lower than cutting duration..", Toast.LENGTH_SHORT).show();
                        IntervalFragment.snapTimeInput.setText("2.0");
                        IntervalFragment.progressSeekBar.setProgress(20);
                        return;
                    }
                }
                // Width and height are read first; the frames are then taken on a background
                // thread.
                startSnapping();
            } else if (position == 1) {
                if (App.rightVideoView.isPlaying()) {
                    App.rightVideoView.pause();
                    App.pauseButton.setBackgroundResource(R.drawable.ic_play);
                    App.pauseButton.setVisibility(View.VISIBLE);
                }
                Log.e("", " array list  is null" + CapturedListFragment.capturedImages.size());
                // With no captured images, the dialog's button only closes it and the user stays
                // on this page.
                if (CapturedListFragment.capturedImages.size() == 0) {
                    new AlertDialog.Builder(HomeTab.this)
                            .setMessage("Sorry , Capture Image?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    return;
                } else {
                    // The in-memory list is emptied before leaving; the image files in the project
                    // folder stay on disk.
                    CapturedListFragment.capturedImages.clear();
                }
                Intent captureIntent = new Intent(HomeTab.this, ShowSnapImageActivity.class);
                captureIntent.putExtra("projname", App.videoPath);
                // Same extras as onSnapFinished sends, so the next screen gets the project name
                // either way.
                captureIntent.putExtra("fromlist", false);
                startActivity(captureIntent);
                // Finishing removes this screen, so back from ShowSnapImageActivity does not
                // return here.
                finish();
            }
        }
    };

    /**
     * The number of titles sets the page count; the second tab shows no title.
     */
    CharSequence tabTitles[] = {"Snap at time Interval", ""};
    public  class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fixed at two when the adapter is built, so getItem only ever receives 0 or 1.
         */
        final int pageCount = tabTitles.length;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
        @Override
        public int getCount() {
            return pageCount;
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged
            // and recreate it.
            return POSITION_NONE;
        }


        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 produce a fragment; getCount keeps the pager within them.
            Fragment fragment = null;
            switch (position) {

                case 0:

                    fragment = new IntervalFragment();
                    break;
                case 1:

                    fragment = new CapturedListFragment();
                    break;
            }

            return fragment;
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
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hometab);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        backButton =(ImageView)findViewById(R.id.btn_back);
        doneButton =(ImageView)findViewById(R.id.btn_done);
        doneButton.setOnClickListener(doneClickListener);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The large memory class is only logged and not used further.
        String memoryClass = Integer.toString(am.getLargeMemoryClass());
        Log.v("onCreate", "memoryClass:" + memoryClass);
        tabLayout.setDistributeEvenly(true);
        // Every tab position gets the same indicator and divider color.
        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.line_color);
            }
            @Override
            public int getDividerColor(int position) {
                return getResources().getColor(R.color.line_color);
            }

        });

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter and pager are published through PagerHolder so code outside this activity
        // can reach them.
        PagerHolder.adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(PagerHolder.adapter);
        PagerHolder.pager = viewPager;
        // Must come after setAdapter, since the tab strip builds one tab for each adapter page.
        tabLayout.setViewPager(viewPager);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Page 0 just closes. On page 1 with images, "Yes" deletes the project folder in the
     * background and then closes, while "No" closes and keeps the files.
     */
    @Override
    public void onBackPressed() {
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            finish();
        } else if (position == 1) {
            if (CapturedListFragment.capturedImages.size() == 0) {
                finish();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("Are you sure you want to delete this images ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new DeleteProjectTask().execute();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();
            }
        }
    }

    private void deleteProjectFolder(String projectName) {
        // Same folder layout as ensureProjectDir and saveSnapshot: external storage root, the app
        // folder name, then the project name.
        File targetDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_folder_name) + "/" + projectName);
        if (targetDir.exists()) {
            deleteRecursively(targetDir);
        }
    }

    /**
     * Works depth first: children are deleted before their directory, and the first child that
     * fails stops the walk and returns false, leaving the rest in place. After each delete
     * attempt, successful or not, the path is sent to the media scanner so galleries can drop it.
     */
    public boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) {
                    return false;
                }
            }
        }
        boolean isDeleted = file.delete();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
        return isDeleted;
    }

    void ensureProjectDir() {
        File projectDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_folder_name) + "/" + App.videoPath);
        if (!projectDir.exists()) {
            projectDir.mkdirs();
        }
    }

    /**
     * Runs the folder deletion off the UI thread; it always reports true and always finishes the
     * activity afterwards.
     */
    class DeleteProjectTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            deleteProjectFolder(App.videoPath);
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean succeeded) {
            onDeleteFinished(succeeded);
        }

        protected void onDeleteFinished(Boolean succeeded) {
            HomeTab.this.finish();
        }

    }

    /**
     * Clears the shared range, interval, column count and the view references held in App;
     * onSnapFinished calls it after building its intent from App.videoPath, which is left as is.
     */
    public void resetProjectState() {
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
     * Opens a new retriever for each frame and releases it in finally. The time is in
     * microseconds, and OPTION_CLOSEST returns the frame nearest that time rather than the nearest
     * sync frame.
     */
    private Bitmap extractFrame(String videoPath, long time) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        Bitmap frame = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            frame = mediaMetadataRetriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return frame;
    }

    /**
     * Reads the video's width and height into App from App.filePath, releases the retriever, and
     * only then starts SnapFramesTask.
     */
    @SuppressLint("SdCardPath")
    private void startSnapping() {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(App.filePath);
        String videoHeight = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        App.videoWidth = Integer.parseInt(mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        App.videoHeight = Integer.parseInt(videoHeight);
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new SnapFramesTask().execute();
    }

    /**
     * The progress dialog is modal and cannot be cancelled, so the user waits until every frame is
     * saved.
     */
    class SnapFramesTask extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HomeTab.this);
            progressDialog.setMessage("Please wait...Snapping Image every " + snapInterval + " Sec.");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return snapFrames(params);
        }

        @Override
        protected void onPostExecute(final Boolean snapResult) {
            onSnapFinished(snapResult);
        }

        /**
         * The range ends are cut to whole seconds, then turned into microseconds for
         * getFrameAtTime; the interval keeps millisecond precision.
         */
        protected Boolean snapFrames(Void... params) {
            Log.e("", "Snap Time is user selected " + App.snapInterval);
            String pathToData = App.filePath;
            int start = App.rangeStart / 1000;
            long startTime = start * 1000L * 1000L;
            int endSeconds = App.rangeEnd / 1000;
            Log.e("", "Video End Duration " + endSeconds);
            long endTime = endSeconds * 1000L * 1000L; // e.g. 1000000 for 1 sec
            // Example: rangeStart 5000, rangeEnd 15000 and snapInterval "2" give start
            // 5,000,000 µs, end 15,000,000 µs and a step of 2,000,000 µs.
            int userTime = (int) (1000 * Float.parseFloat(App.snapInterval));
            Log.e("", "Selected Time is Micro" + userTime);
            long intervalTime = userTime * 1000; // interval in microseconds
            // The time is advanced before each grab, so no frame is taken at the range start. With
            // the example values, lastSnapTime is 13,000,000, and frames are taken at 7, 9, 11 and
            // 13 seconds: four images.
            long lastSnapTime = endTime - intervalTime;
            while (startTime < lastSnapTime) {
                startTime += intervalTime;
                Log.e(" ", "current time" + startTime);
                Log.e(" ", "Testing time" + lastSnapTime);
                // Each frame is grabbed and written before the next one; saveSnapshot advances
                // snapCount each time.
                saveSnapshot(extractFrame(pathToData, startTime));
            }
            return true;
        }

        /**
         * The result is ignored. The dialog is dismissed and the next screen started before the
         * shared state is reset and this activity finishes.
         */
        protected void onSnapFinished(Boolean snapResult) {
            progressDialog.dismiss();
            Intent intent = new Intent(HomeTab.this, ShowSnapImageActivity.class);
            intent.putExtra("projname", App.videoPath);
            intent.putExtra("fromlist", false);
            HomeTab.this.startActivity(intent);
            resetProjectState();
            HomeTab.this.finish();
        }

    }

    /**
     * Writes the frame as a JPEG at quality 90 to IMG<snapCount>.jpg in the project folder,
     * replacing any existing file. A null frame throws inside the try and is handled like a failed
     * write.
     */
    private void saveSnapshot(Bitmap image) {
        String savePath = Environment.getExternalStorageDirectory()
                .getPath()
                + "/"
                + getResources().getString(
                R.string.app_folder_name
        )
                + "/"
                + App.videoPath
                + "/" + "IMG" + snapCount + ".jpg";
        // The counter moves on even if the write below fails, so a failed frame leaves a gap in
        // the numbering.
        snapCount++;
        File imageFile = new File(savePath);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A frame that could not be written leaves no empty file behind and is not scanned.
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            imageFile.delete();
            return;
        }
        // From KitKat on, only the single new file is sent to the media scanner; older versions
        // broadcast ACTION_MEDIA_MOUNTED with the file's URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(imageFile);
            intent.setData(contentUri);
            sendBroadcast(intent);
        } else {
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(imageFile)));
        }
    }


    /**
     * Called by SlidingTabLayout's page listener with the newly selected page. Selecting page 0
     * stops the captured-list video and resets IntervalFragment; selecting page 1 stops the
     * interval video and resets CapturedListFragment.
     */
    public static void pauseTabMedia(int page) {
        Log.e("", "calling id" + page);
        if (page == 0) {
            if (CapturedListFragment.videoView.isPlaying()) {
                CapturedListFragment.videoView.stopPlayback();
                CapturedListFragment.paused = true;
                CapturedListFragment.playButton.setBackgroundResource(R.drawable.ic_play);
            }
            IntervalFragment.resetState();
        } else if (page == 1) {
            if (IntervalFragment.videoView.isPlaying()) {
                IntervalFragment.videoView.stopPlayback();
                IntervalFragment.paused = false;
                IntervalFragment.playButton.setBackgroundResource(R.drawable.ic_play);
            }
            CapturedListFragment.resetState();
        }
    }

}
