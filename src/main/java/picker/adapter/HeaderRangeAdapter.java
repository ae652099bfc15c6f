/*
 * Supplies wheel items for the inclusive integer range from start to end, optionally preceded by
 * one label item that shifts every value up by one index.
 */
package picker.adapter;

import android.content.Context;

import app.itemprovider.ItemProvider;

/**
 * Adapter for numeric wheels. With a header, the first item is a text label.
 */
public class HeaderRangeAdapter implements ItemProvider {

    private Context context;
    private int start;
    private int end;
    private boolean withHeader;

    public HeaderRangeAdapter(int start, int end, Context context, final boolean withHeader) {
        this.start = start;
        this.end = end;
        this.withHeader = withHeader;
        this.context = context;
    }

    public int getCount() {
        if (withHeader) {
            // The extra slot holds the label; for example, start 1 and end 12 give 13 items.
            return end - start + 2;
        }
        return end - start + 1;
    }

    public Object getItem(int index) {

        if (withHeader) {
            if (index == 0) {
                return context.getString(2131825996);
            } else if (index >= 0 && index < getCount()) {
                // Index 1 maps to start, so index i yields start + i - 1. Out-of-range indexes
                // fall back to the label below.
                return start + index - 1;
            }
            return context.getString(2131825996);
        } else {
            if (index >= 0 && index < getCount()) {
                return start + index;
            }
            return 0;
        }
    }
}
