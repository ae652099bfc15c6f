/*
 * A NestedScrollView that passes each scroll-position change to one optional listener, so callers
 * can react to the offsets without subclassing it. The listener is kept in a public field and set
 * through setScrollLis, and only the last one set receives events.
 */
package com.zalnolia.talrarix.common.widget.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 可监听滑动的nestedScrollView
 */

public class NestedScrollChangeView extends NestedScrollView {
    public ScrollListener scrollListener;

    public NestedScrollChangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollChangeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first so the view's own scroll handling finishes before the listener
        // sees the new offsets. A null listener simply means no notification.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setScrollLis(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the new and previous horizontal (l) and vertical (t) scroll positions.
     */
    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }


}
