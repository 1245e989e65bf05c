/*
 * Hosts a three-page picker. The pager's adapter builds a video list, an album list and a file
 * browser, and the back button closes the screen. openPlayer stores the chosen path in the static
 * App.filePath and then starts HomeTab.
 */
package video.art.official.videomesephotonikale.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.cymevik.tablayout.HomeTab;

import unnamed.App;
import unnamed.FileBrowserFragment;
import unnamed.VideoAlbumsFragment;
import unnamed.VideoListFragment;

import video.art.official.videomesephotonikale.R;

/**
 * Picks the video to snap from: all videos, the media store's albums, or the file tree.
 */
public class SelectVideoFileActivity extends AppCompatActivity {

    ViewPager viewPager;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_video_file);
        backButton = (ImageView) findViewById(R.id.btn_back);
        viewPager = (ViewPager) findViewById(R.id.video_pager);
        viewPager.setAdapter(new PickerPagerAdapter(getSupportFragmentManager()));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The path travels through the static field, not the intent, so it has to be set before
     * startActivity.
     */
    public void openPlayer(String path) {
        App.filePath = path;
        startActivity(new Intent(this, HomeTab.class));
    }

    class PickerPagerAdapter extends FragmentPagerAdapter {
        /**
         * The titles array fixes the page count at three, so getPageTitle and getItem get
         * positions 0 to 2.
         */
        CharSequence pageTitles[] = {"Videos", "Albums", "Files"};

        PickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for a page whose fragment isn't in the
            // fragment manager yet. The list and browser pages get a reference to this activity.
            switch (position) {
                case 0:
                    return VideoListFragment.newInstance(0, SelectVideoFileActivity.this);
                case 1:
                    return new VideoAlbumsFragment();
                default:
                    // Position 2 and any higher position build the file browser.
                    return FileBrowserFragment.newInstance(2, SelectVideoFileActivity.this);
            }
        }
    }
}
