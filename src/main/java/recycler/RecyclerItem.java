/*
 * Contract for a list item: createHolder builds its view holder and bindHolder fills it.
 */
package recycler;

import android.view.ViewGroup;

import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public interface RecyclerItem {
    RecyclerHolder createHolder(ViewGroup parent);

    void bindHolder(RecyclerHolder holder);
}
