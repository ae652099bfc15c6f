// Stand-in for vlayout's com.alibaba.android.vlayout.layout.LinearLayoutHelper (see LayoutHelper).
package com.alibaba.android.vlayout.layout;

/** One item per row, with dividerHeight pixels between the rows. */
public class LinearLayoutHelper extends BaseLayoutHelper {
    private int mDividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        this.mDividerHeight = dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.mDividerHeight = dividerHeight < 0 ? 0 : dividerHeight;
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }
}
