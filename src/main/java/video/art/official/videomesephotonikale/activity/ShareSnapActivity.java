/*
 * Shows one project's JPEG snaps in a full-screen swipeable pager, opening at the position passed
 * in the launching intent, and lets the user share or delete the page on screen. onCreate reads
 * the intent extras and builds imagePaths with loadSnaps. It then sets up the image loader and
 * wires the pager, the arrows and the share icons. Every later action finds its file through
 * viewPager.getCurrentItem() in the same imagePaths list that ImagePagerAdapter pages over. The
 * page-change listener and the arrow clicks keep the arrows' visibility in step with the current
 * page.
 */
package video.art.official.videomesephotonikale.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.PageImageView;
import unnamed.VideoItem;

import video.art.official.videomesephotonikale.R;

public class ShareSnapActivity extends Activity implements View.OnClickListener {

    ImageView shareButton;
    ImageView deleteButton;
    ImageView backButton;
    ExtendedViewPager viewPager;

    /**
     * Intent extras read in onCreate: projectName is a folder name under the app folder or a full
     * directory path, depending on fromList, and startPosition is the first page shown.
     */
    String projectName;
    String imagePath;
    /**
     * Starts as the file URI of the launch image and is overwritten with the current page's URI on
     * every share.
     */
    Uri imageUri;
    int startPosition;

    // ----------------- Image loader Library instances ---------------------------

    private ImageLoader imageLoader;
    private ImageView fbIcon;
    private ImageView whatsappIcon;
    private ImageView twitterIcon;
    private ImageView instaIcon;
    private ImageView nextIcon;
    private ImageView previousIcon;
    private ImageView moreIcon;
    private String folderPath;
    DisplayImageOptions defaultOptions;
    DisplayImageOptions exactSizeOptions;
    /**
     * The files behind the pager, in directory listing order; pager position N maps to
     * imagePaths.get(N), so the adapter count and the arrow bounds all come from its size.
     */
    List<VideoItem> imagePaths;

    private FrameLayout adContainer;
    private AdView adView = null;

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
        // Cleared again in onDestroy, so the screen is kept on only while this activity exists.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.snap_imagepreview_layout);

        adContainer = (FrameLayout) findViewById(R.id.adMobView);
        loadBannerAd();

        Intent extra = getIntent();
        projectName = extra.getStringExtra("projname");
        imagePath = extra.getStringExtra("imgpath");
        startPosition = extra.getIntExtra("pos", 0);
        imageUri = Uri.parse("file://" + imagePath);
        // Read before loadSnaps below, which picks its directory from this flag; swapping the two
        // lines would make loadSnaps see the field's initial false.
        fromList = extra.getBooleanExtra("fromlist", false);

        // Must run before initViews, because the pager adapter reads imagePaths.size() as soon as
        // it is set.
        imagePaths = loadSnaps(projectName);
        initImageLoader();
        initViews();

        this.moreIcon = (ImageView) findViewById(R.id.ivMore);
        this.moreIcon.setOnClickListener(this);

        this.fbIcon = (ImageView) findViewById(R.id.ivFacebook);
        this.fbIcon.setOnClickListener(this);

        this.twitterIcon = (ImageView) findViewById(R.id.ivTwitter);
        this.twitterIcon.setOnClickListener(this);

        this.instaIcon = (ImageView) findViewById(R.id.ivInsta);
        this.instaIcon.setOnClickListener(this);

        this.whatsappIcon = (ImageView) findViewById(R.id.ivWhatsapp);
        this.whatsappIcon.setOnClickListener(this);

        this.nextIcon = (ImageView) findViewById(R.id.icNext);
        this.nextIcon.setOnClickListener(this);

        this.previousIcon = (ImageView) findViewById(R.id.icPrev);
        this.previousIcon.setOnClickListener(this);

        // The first arrow state is set here by hand because the page-change listener is attached
        // only after initViews has already moved to startPosition, so that first page is never
        // reported. Example: with 4 snaps and startPosition 3, previous stays visible and next is
        // hidden.
        if (startPosition == 0) {
            previousIcon.setVisibility(View.GONE);
        }

        if (startPosition == imagePaths.size() - 1) {
            nextIcon.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                if (i == 0) {
                    previousIcon.setVisibility(View.GONE);
                } else {
                    previousIcon.setVisibility(View.VISIBLE);
                }
                if (i == imagePaths.size() - 1) {
                    nextIcon.setVisibility(View.GONE);
                } else {
                    nextIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Initialized when the instance is built, before onCreate overwrites it from the "fromlist"
     * extra.
     */
    Boolean fromList = false;


    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(backClickListener);

        shareButton = (ImageView) findViewById(R.id.btnShare);
        shareButton.setOnClickListener(shareClickListener);

        deleteButton = (ImageView) findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(deleteClickListener);

        viewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Leaves a 10 pixel gap between neighbouring pages while swiping.
        viewPager.setPageMargin(10);
        // Jumps straight to the requested snap; ViewPager clamps a position past the last page.
        viewPager.setCurrentItem(startPosition);
    }

    private void loadBannerAd() {
        // The banner is added only in onAdLoaded, after the container is cleared, so a loaded
        // banner replaces whatever the container held instead of being stacked on it. The clear
        // after loadAd empties the container while the request is pending. The unit id is
        // AdConfig.getSetting applied to the value stored under "admob_banner".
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
     * Lists the directory and keeps entries whose name ends in "jpg", case-sensitively, so "a.jpg"
     * is kept and "a.JPG" is not. A missing directory gives an empty list. With fromList set, the
     * directory is external storage, then the app folder name, then projectName, and that path is
     * also kept in folderPath. Otherwise projectName itself is taken as the directory path.
     */
    private List<VideoItem> loadSnaps(String projectName) {
        String videoPath = "";
        List<VideoItem> imagePaths = new ArrayList<VideoItem>();

        if (fromList) {
            videoPath = Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_folder_name) + "/" + projectName;
            folderPath = videoPath;
        } else {
            videoPath = projectName;
        }

        // check for directory
        File directory = new File(videoPath);

        // extract all the stored paths to String ArrayList
        if (directory.exists()) {
            String[] fileNames = directory.list();
            for (String file : fileNames) {
                File f = new File(videoPath + "/" + file);
                if (f.getName().endsWith("jpg")) {
                    imagePaths.add(new VideoItem(f.getName(), f.getAbsolutePath(), videoPath));
                }
            }
        }
        return imagePaths;
    }

    /**
     * Both option sets cache in memory and decode as ARGB_4444. defaultOptions shows images
     * unscaled and is what the pager pages pass, while exactSizeOptions scales exactly to the
     * target view and becomes the loader's default. ImageLoader is a process-wide singleton, and
     * the library ignores an init call once it is already initialized.
     */
    private void initImageLoader() {

        defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .build();

        exactSizeOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(exactSizeOptions)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .build();

        ImageLoader.getInstance()
                .init(config);

        imageLoader = ImageLoader.getInstance();
    }

    /**
     * A missing file is ignored with no broadcast. Otherwise the file is deleted and a media-scan
     * request is broadcast for its URI so the media store can drop the removed image.
     */
    public void deleteSnap(String imagePath) {
        File deleteFile = new File(imagePath);

        if (deleteFile.exists()) {
            deleteFile.delete();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(deleteFile);
            intent.setData(uri);
            sendBroadcast(intent);
        }
    }

    /**
     * Reports RESULT_OK to the caller, which the snap list starts with request code 101, and then
     * closes.
     */
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    /**
     * Opens a full-screen, title-less delete dialog sized to the display. Its "Yes" resolves the
     * current page's file, deletes it through deleteSnap and finishes, so a caller that rescans on
     * resume, such as the snap list, no longer shows that file.
     */
    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            if (fromList) {
                                int pos = viewPager.getCurrentItem();
                                imagePath = imagePaths.get(pos).getPath();
                                deleteSnap(imagePath);
                                finish();
                            } else {
                                Log.e("", "=== Home is Running ");
                                int pos = viewPager.getCurrentItem();
                                imagePath = imagePaths.get(pos).getPath();
                                deleteSnap(imagePath);
                                finish();
                            }
                            break;
                    }
                }
            };

            final Dialog dialog = new Dialog(ShareSnapActivity.this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Multiplying by 1.0 keeps the full display size, so the dialog window covers the
            // whole screen.
            int height = (int) (displayMetrics.heightPixels * 1.0);
            int width = (int) (displayMetrics.widthPixels * 1.0);
            // A transparent window background, so only the dialog_delete layout is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.cancel();
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.getWindow().setLayout(width, height);
            TextView txtDuration = (TextView) dialog.findViewById(R.id.txtName);
            txtDuration.setText("Delete this snap?");

            TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);
            txtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView txtYes = (TextView) dialog.findViewById(R.id.txtYes);
            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    // Both branches take the pager's current position, look that file up in
                    // imagePaths and delete it; only the else branch logs.
                    if (fromList) {
                        int pos = viewPager.getCurrentItem();
                        imagePath = imagePaths.get(pos).getPath();
                        deleteSnap(imagePath);
                        finish();
                    } else {
                        Log.e("", "=== Home is Running ");
                        int pos = viewPager.getCurrentItem();
                        imagePath = imagePaths.get(pos).getPath();
                        deleteSnap(imagePath);
                        finish();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    /**
     * Sends only the current page's image through the system chooser, leaving the choice of
     * receiving app to the user.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = viewPager.getCurrentItem();
            imageUri = Uri.parse("file://" + imagePaths.get(pos).getPath());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
            ShareSnapActivity.this.startActivity(Intent.createChooser(intent, "Share Image"));
        }
    };

    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * For a share icon, one ACTION_SEND is built with a caption made from the app name and package
     * name, plus the current page's file as the stream. setPackage then limits it to that icon's
     * app; if that app is missing, startActivity throws and a toast is shown instead. The more
     * icon opens the chooser with no package set.
     */
    @Override
    public void onClick(View view) {
        int pos = viewPager.getCurrentItem();
        imageUri = Uri.parse("file://" + imagePaths.get(pos).getPath());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        String shareBody = getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(pos).getPath())));

        switch (view.getId()) {
            case R.id.ivFacebook:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareSnapActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.ivInsta:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareSnapActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.ivMore:
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.ivTwitter:
                try {
                    intent.setPackage("com.twitter.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareSnapActivity.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.ivWhatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareSnapActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.icNext:
                previousIcon.setVisibility(View.VISIBLE);
                Log.i("jj", "onClick: " + viewPager.getCurrentItem());
                // Moves one page forward and hides the next arrow on reaching the last page;
                // ViewPager clamps a move past the end. Example: with 3 snaps on page 1, the pager
                // goes to page 2, which equals size − 1, so next is hidden.
                if (viewPager.getCurrentItem() >= 0 && viewPager.getCurrentItem() < imagePaths.size()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    if (viewPager.getCurrentItem() == imagePaths.size() - 1) {
                        nextIcon.setVisibility(View.GONE);
                        previousIcon.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case R.id.icPrev:
                nextIcon.setVisibility(View.VISIBLE);
                // Moves back only when not on the first page, and hides the previous arrow on
                // landing at page 0. The next arrow is shown first because stepping back always
                // leaves a later page.
                if (viewPager.getCurrentItem() > 0 && viewPager.getCurrentItem() < imagePaths.size()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    if (viewPager.getCurrentItem() == 0) {
                        nextIcon.setVisibility(View.VISIBLE);
                        previousIcon.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Each page's view is itself the key object that instantiateItem returns, which is why
     * isViewFromObject compares by identity and destroyItem removes that object directly.
     */
    class ImagePagerAdapter extends PagerAdapter {

        /**
         * These hold only the most recently created page and its path, and each createPageView
         * call overwrites them.
         */
        PageImageView pageView;
        String imagePath;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Decodes the whole file synchronously at ARGB_8888 so the page has a bitmap at once, then
         * also passes the same path to the image loader with defaultOptions. The view is added to
         * fill the container.
         */
        public View createPageView(ViewGroup container, int position) {
            imagePath = imagePaths.get(position).getPath();
            // create imageView for image
            pageView = new PageImageView(container.getContext());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            pageView.setImageBitmap(bitmap);

            imageLoader.displayImage(imagePath, pageView, defaultOptions);
            container.addView(pageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }
}
