// Stand-in for vlayout's com.alibaba.android.vlayout.LayoutHelper (vlayout is not served by Maven Central
// in a version that runs on androidx).
package com.alibaba.android.vlayout;

import android.view.View;

/**
 * Says how the items of one DelegateAdapter.Adapter are laid out: how many go side by side in a
 * row (getSpanCount) and the background and margins around the group.
 */
public abstract class LayoutHelper {
    private int rangeStart = -1;
    private int rangeEnd = -1;
    private int itemCount;

    /** Items per row; 1 puts each item on its own row. */
    public int getSpanCount() {
        return 1;
    }

    /** The first and last position (in the whole list) of the items this helper lays out. */
    public void setRange(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    /** How many items this helper lays out; DelegateAdapter sets it from its adapter's count. */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public boolean isInRange(int position) {
        return position >= rangeStart && position <= rangeEnd;
    }

    /** Called for each item view of the range when it is bound, to show the group's background. */
    public void bindLayoutView(View layoutView) {
    }
}
