/*
 * A horizontal container that places its children side by side and lets a drag move its scroll
 * offset between 0 and getScrollWidth, snapping to one end on release. Touches are consumed
 * without scrolling until setCanNotScroll(false) is called. Drags and Scroller animations both
 * report the offset and the scroll range to the ScrollListener.
 */
package com.zalnolia.talrarix.travelservice.air_train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.core.view.ViewConfigurationCompat;

import com.zalnolia.talrarix.common.utils.DeviceUtils;

/**
 * 滚动列表自定义View
 */
public class VeldeLixScrollerView extends ViewGroup {
    private Scroller scroller;
    private float downX;
    private float rawX;
    private float lastX;
    private int minScrollX;
    private int maxScrollX;
    private int touchSlop;
    /**
     * Measured width of the last child laid out; it is 0 before the first layout.
     */
    private int layoutWidth = 0;
    /**
     * Gap before every child except the first; the constructor replaces 20 with 2% of the screen
     * width.
     */
    private int itemGap = 20;
    private ScrollListener listener;
    /**
     * Defaults to true, so scrolling stays off until the owner enables it.
     */
    private boolean canNotScroll = true;

    public interface ScrollListener {
        void onScrolled(int scrollX, int scrollWidth);
    }

    public VeldeLixScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemGap = (int) (DeviceUtils.getScreenWidth() * 0.02f);
        scroller = new Scroller(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // 返回系统可以认定为是滑动的最小距离
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    private int getLayoutWidth() {
        return layoutWidth;
    }

    /**
     * With a 1000 px screen, 700 px children and a 20 px gap, this gives 1000 - 700 - 20 = 280.
     */
    private int getLeakWidth() {
        return DeviceUtils.getScreenWidth() - getLayoutWidth() - itemGap;
    }

    /**
     * With the numbers above, 700 - 280 = 420, so at full scroll the second child ends at the
     * screen's right edge and 280 px of the first stays visible.
     */
    private int getScrollWidth() {
        return getLayoutWidth() - getLeakWidth();
    }

    /**
     * The animation starts from the current offset.
     */
    public void scrollToEnd() {
        // Skips the animation when already at the end; scrollToStart has no such check.
        if (getScrollX() != getScrollWidth()) {
            scroller.startScroll(getScrollX(), 0, getScrollWidth() - getScrollX(), 0);
            invalidate();
        }
    }

    public void scrollToStart() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the Scroller animates, moving the view and reporting the position,
        // and keeps invalidating until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            if (listener != null) {
                listener.onScrolled(scroller.getCurrX(), getScrollWidth());
            }
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children once the finger has moved more than the paging touch
        // slop from where it went down; lastX follows every move, so onTouchEvent's deltas start
        // from there.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                rawX = ev.getRawX();
                float distance = Math.abs(rawX - downX);
                lastX = rawX;
                if (distance > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = downX = ev.getRawX();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int gap = i == 0 ? 0 : itemGap;
            // Each child starts at its index times its width plus one itemGap (none for the
            // first), so the gap is added once rather than per child. At least one child is
            // required, because the first and last children are read below.
            child.layout(gap + (child.getMeasuredWidth() * i), 0, gap + (child.getMeasuredWidth() * (i + 1)), child.getMeasuredHeight());
            layoutWidth = child.getMeasuredWidth();
        }
        minScrollX = getChildAt(0).getLeft();
        maxScrollX = getChildAt(getChildCount() - 1).getRight();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While canNotScroll is true, every touch is consumed and ignored.
        if (canNotScroll) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                // Positive when the finger moves left, which raises scrollX; the listener gets the
                // target clamped to 0..scrollWidth.
                int rawScrollX = (int) (lastX - rawX);
                int eventScrollX = getScrollX() + rawScrollX;
                final int scrollWidth = getScrollWidth();
                if (listener != null) {
                    int scrollX = Math.min(Math.max(eventScrollX, 0), scrollWidth);
                    listener.onScrolled(scrollX, scrollWidth);
                }
                // 左右滑动超过范围
                if (eventScrollX < minScrollX) {
                    // Out of range, the view is pinned to the bound and lastX is not advanced, so
                    // the next move is still measured from the last in-range position.
                    scrollTo(minScrollX, 0);
                    return true;
                } else if (eventScrollX > scrollWidth) {
                    scrollTo(scrollWidth, 0);
                    return true;
                }
                //在范围内的跟随滑动
                scrollBy(rawScrollX, 0);
                lastX = rawX;
                break;
            case MotionEvent.ACTION_UP:
                // Between the ends, a release animates to one of them. A rightward move of at
                // least touchSlop since the down event goes back to 0. Otherwise dx is layoutWidth
                // - scrollX minus the leak width, which lands on getScrollWidth; with scrollX at
                // 200 and the numbers above, 700 - 200 - 280 = 220, ending at 420.
                if (getScrollX() != 0 && getScrollX() < getScrollWidth()) {
                    int dx = getLayoutWidth() * (lastX - downX >= touchSlop ? 0 : 1);
                    dx = dx - getScrollX();
                    if (dx >= 1) {
                        dx -= getLeakWidth();
                    }
                    // 自动滑动
                    scroller.startScroll(getScrollX(), 0, dx, 0);
                    invalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setCanNotScroll(boolean canNotScroll) {
        this.canNotScroll = canNotScroll;
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }
}
