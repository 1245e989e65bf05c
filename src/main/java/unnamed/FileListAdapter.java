package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

import video.art.official.videomesephotonikale.R;

/**
 * Rows of the file browser: an item's thumbnail (or its icon) and name. An ad row holds a banner
 * when ads are enabled and is empty, so of no height, otherwise. Filterable, so the list's text
 * filter (the fragment enables it) narrows the rows to names holding the typed text.
 */
public class FileListAdapter extends BaseAdapter implements Filterable {

    /**
     * The text last typed into a list's filter. Static, so the adapter of the next folder can
     * apply the filter that the list still shows.
     */
    private static CharSequence filterText = "";
    private Context context;
    private List<FileItem> allItems = new ArrayList<FileItem>();
    private List<FileItem> items = allItems;

    public FileListAdapter(Context context) {
        this.context = context;
    }

    /**
     * filtered says whether the list has a text filter; if so, the rows are narrowed by it.
     */
    public void setItems(List<FileItem> items, boolean filtered) {
        allItems = new ArrayList<FileItem>(items);
        this.items = allItems;
        if (filtered) {
            filter.filter(filterText);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isAd ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileItem item = items.get(position);
        if (item.isAd) {
            // Built once per recycled row; the banner stays in it.
            if (convertView == null) {
                FrameLayout adContainer = new FrameLayout(context);
                if (AdConfig.adsEnabled) {
                    AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(AdConfig.getSetting(context, SecureEnvironment.getString("admob_banner")));
                    adContainer.addView(adView);
                    adView.loadAd(new AdRequest.Builder().build());
                }
                convertView = adContainer;
            }
            return convertView;
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.file_list_row, parent, false);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.file_row_icon);
        TextView nameView = (TextView) convertView.findViewById(R.id.file_row_name);
        if (item.thumbnail != null) {
            iconView.setImageBitmap(item.thumbnail);
        } else {
            iconView.setImageResource(item.icon);
        }
        nameView.setText(item.getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filterText = constraint;
            String text = constraint.toString().toLowerCase();
            List<FileItem> matches = new ArrayList<FileItem>();
            for (FileItem item : allItems) {
                if (item.getName().toLowerCase().contains(text)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<FileItem>) results.values;
            notifyDataSetChanged();
        }
    };
}
