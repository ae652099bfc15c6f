/*
 * Maps wheel indexes to integers in the inclusive range from start to end. The item count stays
 * end - start + 1 whether or not the header flag is set, because the label replaces a value rather
 * than adding a slot.
 */
package picker.adapter;

import android.content.Context;

import app.itemprovider.ItemProvider;

/**
 * Adapter for numeric wheels. With a header, the value 0 is shown as a text label.
 */
public class IntRangeAdapter implements ItemProvider {

    private Context context;
    private int start;
    private int end;
    private boolean withHeader;

    /**
     * Leaves context null and withHeader false, so getItem never reads context for objects built
     * this way.
     */
    public IntRangeAdapter(int start, int end) {

        this.start = start;
        this.end = end;
    }

    public IntRangeAdapter(int start, int end, Context context, boolean withHeader) {

        this.start = start;
        this.end = end;
        this.withHeader = withHeader;
        this.context = context;
    }

    @Override
    public int getCount() {

        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {

        if (withHeader) {
            if (index >= 0 && index < getCount()) {
                int value = start + index;
                // For example, with start -2 and end 5, index 2 gives value 0, which is shown as
                // the label. Out-of-range indexes also return the label.
                if (value == 0) {
                    return context.getString(2131825996);
                } else {
                    return value;
                }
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
