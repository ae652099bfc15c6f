/*
 * Wraps an activity's content in a frame that lets the user drag the page right from its left
 * edge, fading a scrim and optionally sliding the page below along. onPostCreate moves the decor's
 * first child into that frame once the content exists. The setters return the page for chaining
 * and are read on each touch event, so a change applies to the next gesture. Releasing the drag
 * past closePercent of the width finishes the activity; otherwise the content springs back.
 */
package com.neu.airchina.ui.swipbackhelper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 一个页面的侧滑设置：从左边缘按下后向右拖动页面，超过closePercent松手时关闭页面
 */
public class SwipeBackPage {

    final Activity activity;
    private boolean swipeEnabled = true;
    private float sensitivity = 0.5f;
    private boolean relateEnabled = false;
    private int relateOffset = 500;
    /**
     * ARGB value whose alpha is the darkest scrim, shown at zero drag.
     */
    private int scrimColor = 0x99000000;
    private float edgePercent = 0.2f;
    private float closePercent = 0.3f;
    private SwipeLayout swipeLayout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    void onCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    void onPostCreate() {
        // A second call would wrap the already wrapped content, so it returns early.
        if (swipeLayout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Nothing is wrapped before the content view is added, and a later call can still wrap it
        // since swipeLayout stays null.
        if (decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        swipeLayout = new SwipeLayout(content);
        decor.addView(swipeLayout);
    }

    public SwipeBackPage setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        return this;
    }

    /**
     * 灵敏度0-1，越大越容易触发拖动
     */
    public SwipeBackPage setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    /**
     * 是否同时移动下面一页
     */
    public SwipeBackPage setRelateEnabled(boolean enabled) {
        relateEnabled = enabled;
        return this;
    }

    public SwipeBackPage setRelateOffset(int offset) {
        relateOffset = offset;
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    /**
     * 可以开始拖动的左边缘宽度，占屏幕宽度的比例
     */
    public SwipeBackPage setEdgePercent(float percent) {
        edgePercent = percent;
        return this;
    }

    /**
     * 松手时拖过屏幕宽度的这个比例就关闭页面
     */
    public SwipeBackPage setClosePercent(float percent) {
        closePercent = percent;
        return this;
    }

    private void moveRelated(float offset) {
        SwipeBackPage pre = SwipeBackHelper.getPrePage(this);
        if (!relateEnabled || pre == null || pre.swipeLayout == null) {
            return;
        }
        float width = swipeLayout.getWidth();
        // The page below moves from -relateOffset toward 0 as the drag grows: with relateOffset
        // 500 and width 1000, offsets 0, 500 and 1000 give -500, -250 and 0. A zero width gives 0.
        pre.swipeLayout.content.setTranslationX(width == 0 ? 0 : -relateOffset * (1 - offset / width));
    }

    private class SwipeLayout extends FrameLayout {

        final View content;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        SwipeLayout(View content) {
            super(activity);
            this.content = content;
            addView(content);
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!swipeEnabled) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    // 灵敏度越大，触发拖动需要的距离越短
                    float slop = touchSlop * (2 - 2 * sensitivity);
                    // The press must start in the left edge (216 px of a 1080 px width at 0.2),
                    // and the move must go right past the slop and be more horizontal than
                    // vertical.
                    if (downX <= getWidth() * edgePercent && dx > slop && dx > dy) {
                        dragging = true;
                    }
                    break;
            }
            // Once true, the frame takes the rest of the gesture from the child views until the
            // next down resets it.
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragging) {
                return super.onTouchEvent(event);
            }
            float offset = Math.max(0, event.getX() - downX);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(offset);
                    setBackgroundColor(scrimAlpha(offset));
                    moveRelated(offset);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // A cancel always springs back, while an up past 0.3 of a 1000 px width, that
                    // is beyond 300 px, closes the page.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() * closePercent) {
                        content.setTranslationX(getWidth());
                        moveRelated(getWidth());
                        activity.finish();
                        // The content is already off screen, so the exit animation is turned off.
                        activity.overridePendingTransition(0, 0);
                    } else {
                        content.setTranslationX(0);
                        setBackgroundColor(Color.TRANSPARENT);
                        moveRelated(getWidth());
                    }
                    break;
            }
            return true;
        }

        private int scrimAlpha(float offset) {
            float remain = getWidth() == 0 ? 0 : 1 - offset / getWidth();
            int alpha = (int) (Color.alpha(scrimColor) * remain);
            // Keeps the color's RGB and scales its alpha by the undragged share, so 0x99 (153) at
            // 300 of 1000 px becomes 107.
            return (alpha << 24) | (scrimColor & 0xffffff);
        }
    }
}
