/*
 * Exposes a list as wheel items by position, returning an empty string for any index outside the
 * list. The list is kept by reference, not copied.
 */
package picker.adapter;

import java.util.List;

import app.itemprovider.ItemProvider;

public class ListWheelAdapter<T> implements ItemProvider {

    private List<T> items;

    public ListWheelAdapter(List<T> items) {

        this.items = items;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int index) {

        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }
}
