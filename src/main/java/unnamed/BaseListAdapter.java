package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> items = new ArrayList<T>();

	/**
	 * Sets the entire adapter content
	 */
	public void setItems(List<T> items) {
		// Replaces the whole content: clears first, then appends at the end.
		updateItems(items, true, false);
	}

	/**
	 * Add items to the adapter list and notify that the data has changed
	 */

	public void updateItems(List<T> items, Boolean clear, Boolean toFront) {
		if (clear)
			this.items.clear();
		// A null list still clears (when asked) and still notifies, so setItems(null) empties the
		// adapter.
		if (items != null) {
			if (toFront)
				this.items.addAll(0, items);
			else
				this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public T getItem(int position) {
		// Positions outside 0..count-1 give null instead of throwing.
		if (position >= 0 && position < getCount()) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
