/*
 * Base adapter that keeps its items in a list. setItems replaces the contents, updateItems can
 * also append or prepend, and every update notifies the view. Positions double as item ids.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<T>();

    public void setItems(List<T> items) {
        updateItems(items, true, false);
    }

    /**
     * If resetExisting is true and newItems is null, the list simply ends up empty. The Boolean
     * flags are unboxed, so passing null for either one throws. Example: list [a], new [b],
     * prepend true gives [b, a].
     */
    public void updateItems(List<T> newItems, Boolean resetExisting, Boolean prependNewItems) {
        if (resetExisting) {
            items.clear();
        }
        if (newItems != null) {
            if (prependNewItems) {
                items.addAll(0, newItems);
            } else {
                items.addAll(newItems);
            }
        }
        notifyDataSetChanged();
    }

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
        // Out-of-range positions, including negative ones, return null instead of throwing.
        return position >= 0 && position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
