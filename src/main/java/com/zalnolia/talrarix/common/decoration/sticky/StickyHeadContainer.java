/*
 * Holds the pinned group header as its first child. StickyItemDecoration reports the current
 * header position through onDataChange, and whoever listens to the decoration moves the child with
 * scrollChild. reset returns the child to its resting place.
 */
package com.zalnolia.talrarix.common.decoration.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 列表上方的吸顶头容器：放一个与分组头相同的子 View，随分组切换刷新数据，被下一个分组顶起时上移
 */
public class StickyHeadContainer extends FrameLayout {

    private int offset;
    /**
     * -1 means no group has been shown yet, so the first onDataChange always calls the callback.
     */
    private int lastPosition = -1;
    private DataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * The callback fills the header only when the sticky group changes.
     */
    void onDataChange(int position) {
        // Repeated draws for the same group do not refill the header.
        if (dataCallback != null && position != lastPosition) {
            dataCallback.onDataChange(position);
        }
        lastPosition = position;
    }

    /**
     * Moves the header by offset pixels (negative moves it up).
     */
    public void scrollChild(int offset) {
        // offset starts at 0, so scrollChild(0) before any other call does nothing. Without a
        // child the new offset is not recorded.
        if (this.offset != offset && getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
            this.offset = offset;
        }
    }

    public void reset() {
        scrollChild(0);
        lastPosition = -1;
    }

    public interface DataCallback {
        void onDataChange(int position);
    }
}
