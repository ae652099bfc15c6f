/*
 * A scroll view that does not scroll itself to bring a newly focused child into view.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * <p/>Description: 获取焦点时不自动滚动的 ScrollView<p/>
 */
public class FocusScrollView extends ScrollView {
    public FocusScrollView(Context context) {
        super(context);
    }

    public FocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning zero means ScrollView computes no scroll when a child requests its rectangle on
     * screen.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
