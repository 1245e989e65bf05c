/*
 * Lists the JPEG snaps of one project folder in a grid and opens a chosen snap in
 * ShareSnapActivity. onResume rescans the folder and builds a new grid adapter each time, so a
 * snap deleted in the viewer is gone on return. An empty folder swaps the grid for a message view.
 * openSnap starts the viewer and then shows an interstitial only if one has loaded, and closing
 * that interstitial starts loading the next one.
 */
package video.art.official.videomesephotonikale.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.InterstitialAd;
import unnamed.SnapGridAdapter;

import video.art.official.videomesephotonikale.R;

public class ShowSnapImageActivity extends Activity {

    GridView gridView;
    SnapGridAdapter gridAdapter;
    // image paths
    public ArrayList<String> imagePaths = null;
    ImageView backButton;

    // save project name
    String projectName;
    Boolean fromList = false;
    ImageLoader imageLoader;
    ImageLoader thumbLoader;

    private FrameLayout adContainer;
    private InterstitialAd interstitialAd;

    private TextView emptyView;
    TextView titleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.snapimage_list_layout);

        // Created and loading from onCreate onward, so an ad may be ready by the time a snap is
        // opened.
        interstitialAd = createInterstitial();
        loadInterstitialAd();

        adContainer = (FrameLayout) findViewById(R.id.adMobView);
        loadBannerAd();

        initImageLoader();

        titleView = (TextView) findViewById(R.id.toolbar_title);

        bindViews();
        Intent extra = getIntent();
        projectName = extra.getStringExtra("projname");
        Log.e("", "Proj name " + projectName);
        titleView.setText(projectName);
        fromList = extra.getBooleanExtra("fromlist", false);
        emptyView = (TextView) findViewById(R.id.txtName);
        // Hidden at first; onResume shows it when the folder has no matching files.
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The banner is added only once it loads, clearing the container first so it replaces the
     * earlier content; the clear after loadAd empties the container while the request runs.
     */
    private void loadBannerAd() {
        if (AdConfig.adsEnabled) {
            final AdView bannerView= new AdView(this);
            bannerView.setAdSize(AdSize.BANNER);
            String adUnit= AdConfig.getSetting(this, SecureEnvironment.getString("admob_banner"));
            bannerView.setAdUnitId(adUnit);

            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    if(adContainer!=null) {
                        adContainer.removeAllViews();
                    }

                    adContainer.addView(bannerView);
                }
            });

            bannerView.loadAd(new AdRequest.Builder().build());

            if(adContainer!=null) {
                adContainer.removeAllViews();
            }
        }
    }

    /**
     * Runs on first start and on every return from the viewer, so the grid reflects deletions made
     * there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadImages(projectName);
        if (imagePaths != null && imagePaths.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        // layout ids
        gridView = (GridView) findViewById(R.id.gvVideoList);
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(backClickListener);
    }

    /**
     * Builds the directory from external storage, the app folder name and projectName. Every entry
     * is sent to the media scanner, but only names ending in "jpg" (case-sensitive) are listed,
     * and a missing directory gives an empty list.
     */
    private void loadImages(String projectName) {
        String imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_folder_name) + "/" + projectName;
        imagePaths = new ArrayList<String>();

        // checking for directory
        File directory = new File(imagePath);

        // extract all the stored paths to String ArrayList
        if (directory.exists()) {
            String[] fileNames = directory.list();
            for (String fName : fileNames) {
                File f = new File(imagePath + "/" + fName);
                scanFile(f);
                if (f.getName().endsWith("jpg")) {
                    imagePaths.add(f.getAbsolutePath());
                }
            }
        }

        gridAdapter = new SnapGridAdapter(this, thumbLoader, imagePaths);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Asks the media scanner to index the file by broadcasting its file URI.
     */
    void scanFile(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            fromList = data.getBooleanExtra("fromlist", false);
        }

        if (requestCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // thumbLoader is the shared singleton, so this also empties memory and disk caches filled
        // by other screens.
        if (thumbLoader != null) {
            // clear all the cached images
            thumbLoader.clearMemoryCache();
            thumbLoader.clearDiskCache();
        }
    }

    /**
     * Thumbnails are cached on disk, follow EXIF orientation and decode as RGB_565, with an LRU
     * memory cache given a limit of 400. Both fields receive the same singleton, and the library
     * ignores the second init because the first has already run.
     */
    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .memoryCache(new LruMemoryCache(400))
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build())
                .build();

        thumbLoader = ImageLoader.getInstance();
        thumbLoader.init(config);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * fromlist=true makes the viewer rebuild its list from this same app folder, and pos is the
     * page it opens first. Its back button returns RESULT_OK under request code 101.
     */
    public void openSnap(String imagePath, int pos) {
        Intent snapIntent = new Intent(ShowSnapImageActivity.this, ShareSnapActivity.class);
        snapIntent.putExtra("imgpath", imagePath);
        snapIntent.putExtra("pos", pos);
        snapIntent.putExtra("projname", projectName);
        snapIntent.putExtra("fromlist", true);
        startActivityForResult(snapIntent, 101);

        showInterstitial();
    }

    private InterstitialAd createInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(this);
        String adUnit= AdConfig.getSetting(this, SecureEnvironment.getString("admob_inter"));
        interstitial.setAdUnitId(adUnit);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            // Reloads after each close so the next openSnap can show a fresh ad.
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        return interstitial;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows nothing when ads are disabled or no ad has loaded yet; the viewer has already been
     * started either way.
     */
    private void showInterstitial() {
        if (AdConfig.adsEnabled && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
