/*
 * Base list item that creates its holder by inflating the layout resource given to the
 * constructor, leaving only bindHolder to subclasses.
 */
package recycler;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public abstract class LayoutRecyclerItem implements RecyclerItem {

    @LayoutRes
    private final int layoutRes;

    public LayoutRecyclerItem(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public RecyclerHolder createHolder(ViewGroup parent) {
        return RecyclerHolder.inflate(parent, layoutRes);
    }
}
