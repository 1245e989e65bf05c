/*
 * Adapter that lists VideoFolder projects; each row holds a title, a delete button and a nested
 * GridView of the project's videos, filled by a VideoThumbAdapter. The grid's height comes from
 * the video count at 88 dp per row of four. Tapping delete opens a full-screen confirmation dialog
 * whose Yes view asks the hosting Home activity to delete the project, then refreshes this
 * adapter. setAlbums replaces the list with a copy and redraws.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import video.art.official.videomesephotonikale.R;
import video.art.official.videomesephotonikale.activity.Home;

public class ProjectAdapter extends BaseAdapter {

	/**
	 * Held by reference from the constructor, so the caller's list and this adapter share changes
	 * until setAlbums swaps in a copy.
	 */
	List<VideoFolder> albums;
	VideoThumbAdapter snapAdapter;
	Activity activity;

	LayoutInflater inflater;
	ImageLoader imageLoader;

	public ProjectAdapter(Activity act, ImageLoader imgLoader,
			List<VideoFolder> allAlbums) {
		inflater = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = imgLoader;
		albums = allAlbums;
		activity = act;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_myproj_list, null);
			viewHolder = new ViewHolder();
			viewHolder.imageGrid = (GridView) convertView
					.findViewById(R.id.gvImageList);

			viewHolder.projectLayout = (LinearLayout) convertView
					.findViewById(R.id.llProjectList);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tvMyProjectTitle);
			viewHolder.deleteButton = (ImageView) convertView
					.findViewById(R.id.btnDelete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		List<VideoItem> mediaInfos = albums.get(position).getVideos();
		int rowCount = 0;
		// Rows hold four videos each, so the count divided by 4 is rounded up: 9 videos give 2.25
		// and so 3 rows, 8 give exactly 2, and 0 give 0 rows.
		double sizeOfAll = (double) mediaInfos.size() / 4;
		boolean isWholeNumber = isWholeNumber(sizeOfAll);
		Log.e("", " == size ==" + mediaInfos.size());
		if (isWholeNumber) {
			rowCount = (int) sizeOfAll;
		} else {
			rowCount = ((int) sizeOfAll) + 1;
		}
		Log.e("", "size of all" + rowCount);
		Log.e("", "dp To Pixel "
				+ ScreenUtils.dpToPx((rowCount * 88)));

		// Each grid row takes 88 dp, converted to pixels; for example, 3 rows give 264 dp.
		int gridHeight = ScreenUtils.dpToPx((rowCount * 88));
		int h = rowCount * 190;
		Log.e("", " == height == " + h);

		viewHolder.imageGrid.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, gridHeight));
		// A new VideoThumbAdapter is made on every bind, including for recycled rows, so the grid
		// shows the videos of the current position.
		snapAdapter = new VideoThumbAdapter(activity, mediaInfos);
		viewHolder.imageGrid.setAdapter(snapAdapter);
		snapAdapter.notifyDataSetChanged();
		viewHolder.imageGrid.invalidateViews();
		// The listener captures position and is reattached on each bind, so a recycled row deletes
		// the project it currently shows.
		viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:

							((Home) activity).deleteProject(albums
									.get(position));
							Toast.makeText(activity, "Delete successfully..",
									Toast.LENGTH_SHORT).show();
							notifyDataSetChanged();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							break;
						}
					}
				};

				// The custom dialog is stretched to the full display size read from the metrics,
				// with a transparent window background and no title bar.
				final Dialog dialog = new Dialog(activity);
				DisplayMetrics displaymetrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay()
						.getMetrics(displaymetrics);

				int height = (int) (displaymetrics.heightPixels * 1.0);
				int width = (int) (displaymetrics.widthPixels * 1.0);

				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				// Window features must be requested before setContentView, which is why this call
				// comes first.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.cancel();
				dialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				dialog.setContentView(R.layout.dialog_delete);
				dialog.getWindow().setLayout(width, height);

				TextView tvChange = (TextView) dialog
						.findViewById(R.id.txtName);
				tvChange.setText("Delete these snaps?");

				TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);
				txtNo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				TextView txtYes = (TextView) dialog.findViewById(R.id.txtYes);
				// Casting to Home means this only works inside that activity. The deletion happens
				// there, and notifyDataSetChanged then redraws from whatever albums holds.
				txtYes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						((Home) activity).deleteProject(albums.get(position));
						Toast.makeText(activity, "Delete successfully..",
								Toast.LENGTH_SHORT).show();
						notifyDataSetChanged();

						dialog.dismiss();
					}
				});
				dialog.show();

			}
		});
		viewHolder.titleView.setText(albums.get(position).getName());
		return convertView;
	}

	/**
	 * True for finite values with no fractional part, such as 2.0 but not 2.25; the infinity check
	 * is needed because infinity equals its own floor.
	 */
	public boolean isWholeNumber(double num) {
		return (num == Math.floor(num)) && !Double.isInfinite(num);
	}

	class ViewHolder {
		GridView imageGrid;
		TextView titleView;
		ImageView deleteButton;
		LinearLayout projectLayout;
	}

	/**
	 * Copies the given list into a new ArrayList, so later changes to the caller's list do not
	 * show here until this method is called again.
	 */
	public void setAlbums(List<VideoFolder> albums) {
		this.albums = new ArrayList<VideoFolder>();
		this.albums.addAll(albums);
		this.notifyDataSetChanged();
	}

}
