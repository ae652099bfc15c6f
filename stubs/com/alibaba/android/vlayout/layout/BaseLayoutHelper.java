// Stand-in for vlayout's com.alibaba.android.vlayout.layout.BaseLayoutHelper (see LayoutHelper).
package com.alibaba.android.vlayout.layout;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;

/** A LayoutHelper with a background colour, margins around the group and padding inside it. */
public class BaseLayoutHelper extends LayoutHelper {
    protected int mBgColor;
    protected int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    protected int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    public int getBgColor() {
        return mBgColor;
    }

    /**
     * Margins and padding are only stored in this stub for the getters, while vlayout uses them to
     * space and inset the group's items.
     */
    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public int getMarginRight() {
        return mMarginRight;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public int getPaddingTop() {
        return mPaddingTop;
    }

    public int getPaddingRight() {
        return mPaddingRight;
    }

    public int getPaddingBottom() {
        return mPaddingBottom;
    }

    @Override
    public void bindLayoutView(View layoutView) {
        if (mBgColor != 0) {
            layoutView.setBackgroundColor(mBgColor);
        }
    }
}
