// Stand-in for vlayout's com.alibaba.android.vlayout.layout.GridLayoutHelper (see LayoutHelper).
package com.alibaba.android.vlayout.layout;

/** spanCount items side by side in each row, hGap pixels apart, rows vGap pixels apart. */
public class GridLayoutHelper extends BaseLayoutHelper {
    private int mSpanCount;
    private int mHGap;
    private int mVGap;
    private boolean mIsAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount <= 0) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.mSpanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    public void setHGap(int hGap) {
        this.mHGap = Math.max(0, hGap);
    }

    public int getHGap() {
        return mHGap;
    }

    public void setVGap(int vGap) {
        this.mVGap = Math.max(0, vGap);
    }

    public int getVGap() {
        return mVGap;
    }

    /** With auto expand, the items of a last, short row share its whole width. */
    public void setAutoExpand(boolean isAutoExpand) {
        this.mIsAutoExpand = isAutoExpand;
    }

    public boolean isAutoExpand() {
        return mIsAutoExpand;
    }
}
