/*
 * Fragment that lists the device's external-storage videos in a grid, newest first. onCreateView
 * inflates the layout, starts a banner ad when ads are enabled and initialises the shared
 * ImageLoader. Every onResume clears the list and runs LoadVideosTask, which shows a blocking
 * progress dialog, reads MediaStore into items on a background thread and then sets a new
 * VideoGridAdapter in mode 1. When no videos are found, the grid keeps its previous adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;

import video.art.official.videomesephotonikale.R;

public class VideoListFragment extends Fragment {

	GridView gridView;
	/**
	 * Static and set by newInstance, so every instance of this fragment shares it.
	 */
	static Context context;
	ArrayList<MediaInfo> items = new ArrayList<MediaInfo>();
	ImageLoader imageLoader;
	private FrameLayout adContainer;
	private View rootView;

	private void loadAdBanner() {

		// Runs only when ads are on; the unit id is resolved through AdConfig from a key held by
		// SecureEnvironment.
		if (AdConfig.adsEnabled) {
			AdView adView = new AdView(getActivity());
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AdConfig.getSetting(getActivity(),
					SecureEnvironment.getString("admob_banner")));

			// When the ad loads, the container is emptied and the ad added, so only one banner
			// shows at a time.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if (adContainer != null) {
						adContainer.removeAllViews();
					}
					adContainer.addView(adView);
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);
			// Clears the container while the request is pending; the ad view is added only in
			// onAdLoaded.
			if (adContainer != null) {
				adContainer.removeAllViews();
			}

		}
	}

	/**
	 * The page number goes into the arguments bundle under ARG_PAGE, and the context is kept in
	 * the static field.
	 */
	public static Fragment newInstance(int page, Context con) {
		Log.e("", "Run on Every Time" + page);
		Bundle args = new Bundle();
		context = con;
		args.putInt("ARG_PAGE", page);
		Fragment fragment = new VideoListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.e("", "on attch");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("", "Every time on resume call !");
		// loadVideos appends, so clearing first stops repeated resumes from duplicating entries.
		items.clear();
		new LoadVideosTask().execute();
	}

	@SuppressLint("NewApi")
	class LoadVideosTask extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog progressDialog = null;

		private LoadVideosTask() {
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Loading...");
			// Not cancelable, so the user waits until the query ends.
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return queryVideos(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onVideosLoaded(result);
		}

		protected Boolean queryVideos(Void... params) {
			return loadVideos();
		}

		/**
		 * Runs on the main thread after the query; the adapter takes its own copy of items.
		 */
		protected void onVideosLoaded(Boolean success) {
			progressDialog.dismiss();
			if (success) {

				gridView.setAdapter(new VideoGridAdapter(getActivity(), items,
						imageLoader, 1));
			}
		}

	}

	private boolean loadVideos() {
		ContentResolver cr = getActivity().getContentResolver();
		// Selects path, id, display name and duration, sorted by _id descending so the most
		// recently added videos come first.
		Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.DATA,
						MediaStore.Video.Media._ID,
						MediaStore.Video.Media.DISPLAY_NAME,
						MediaStore.Video.Media.DURATION }, null, null,
				" _id DESC");

		int count = cursor.getCount();

		// An empty result returns false, so onVideosLoaded leaves the grid unchanged.
		if (count <= 0) {
			cursor.close();
			return false;
		}
		cursor.moveToFirst();
		for (int i = 0; i < count; i++) {
			// Each row's content URI is the video collection URI with that row's id appended.
			Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					CursorUtils.getId(cursor));
			String title = cursor
					.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
			String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
			String duration = CursorUtils.getDurationText(cursor,
					MediaStore.Video.Media.DURATION);
			items.add(new MediaInfo(title, uri, path, duration));
			cursor.moveToNext();
		}
		cursor.close();
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.frag_video, container, false);

		adContainer = (FrameLayout)rootView.findViewById(R.id.adMobView);
		loadAdBanner();
		gridView = (GridView) rootView.findViewById(R.id.VideogridView);

		initImageLoader();
		return rootView;
	}

	/**
	 * Sets defaults of round corners and RGB_565 on the ImageLoader singleton; VideoGridAdapter
	 * passes its own full options, which take precedence over these for its previews.
	 */
	private void initImageLoader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getActivity())
				.memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(
						new DisplayImageOptions.Builder()
								.cacheOnDisk(true)
								.cacheInMemory(true)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.displayer(new RoundedBitmapDisplayer(20))
								.build()).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

}
