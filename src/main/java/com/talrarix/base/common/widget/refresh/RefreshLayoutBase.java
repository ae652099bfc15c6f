/*
 * Container that shifts one content child vertically by a signed offset, with an optional header
 * laid directly above it and an optional footer directly below it, so pulling reveals them. It
 * takes over a gesture only when the content cannot scroll further in the pull direction. Finger
 * movement is scaled into the offset, and on release the layout starts a refresh, starts a
 * load-more, or animates back to 0. While refreshing or loadingMore is set, pulling is ignored
 * until finishRefresh or one of its aliases clears the flags. Every offset change goes through
 * setOffset, which requests a new layout.
 */
package com.talrarix.base.common.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import pullrefresh.LoadMoreView;
import pullrefresh.RefreshHeaderView;

/**
 * 下拉刷新、上拉加载的容器：布局里的子 View 是内容，头部（setHeaderView）在内容上方，底部（setFooterView）在内容下方。
 * 内容滑到顶后继续下拉，拉过 effectivePullDownRange 松手即刷新，刷新时头部保留 childHeaderHeight 高；
 * 内容滑到底后继续上拉（需 setPullUpEnable(true)），拉出整个底部松手即加载更多。finishRefresh 结束刷新或加载。
 * 类型参数是子类自己，setter 都返回它。
 */
@SuppressWarnings("unchecked")
public class RefreshLayoutBase<T extends RefreshLayoutBase<T>> extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The content moves half as far as the finger: a 100 px drag changes the offset by 50 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    private View contentView;
    private RefreshHeaderView headerView;
    private LoadMoreView footerView;
    private OnRefreshListener onRefreshListener;

    private int effectivePullDownRange;
    private int childHeaderHeight;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = false;
    private boolean scrollEnable = true;

    private boolean refreshing;
    private boolean loadingMore;
    /**
     * 内容的偏移：下拉时为正，上拉时为负
     */
    private int offset;
    private float lastY;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public RefreshLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The defaults are given in dp here, while the setters take pixels; at density 3 they
        // become 168 px and 144 px.
        effectivePullDownRange = dp(56);
        childHeaderHeight = dp(48);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child that is not the current header or footer view becomes the content.
        // Further children are still measured but never laid out. If no such child exists,
        // contentView stays null and no touch is intercepted.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderOrFooter(child)) {
                contentView = child;
                break;
            }
        }
    }

    private boolean isHeaderOrFooter(View child) {
        return (headerView != null && child == headerView.getHeaderView())
                || (footerView != null && child == footerView.getFooterView());
    }

    // ---------------------------------------------------------------- settings

    public T setHeaderView(RefreshHeaderView headerView) {
        // The old header view is removed first so repeated calls do not stack header views;
        // passing null only removes it.
        if (this.headerView != null) {
            removeView(this.headerView.getHeaderView());
        }
        this.headerView = headerView;
        if (headerView != null) {
            addView(headerView.getHeaderView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return (T) this;
    }

    public T setFooterView(LoadMoreView footerView) {
        if (this.footerView != null) {
            removeView(this.footerView.getFooterView());
        }
        this.footerView = footerView;
        if (footerView != null) {
            addView(footerView.getFooterView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return (T) this;
    }

    public T setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return (T) this;
    }

    /**
     * 下拉超过这个距离（px）松手才刷新
     */
    public T setEffectivePullDownRange(int range) {
        this.effectivePullDownRange = range;
        return (T) this;
    }

    /**
     * 刷新时头部保留的高度（px）
     */
    public T setChildHeaderHeight(int height) {
        this.childHeaderHeight = height;
        return (T) this;
    }

    public boolean isPullDownEnable() {
        return pullDownEnable;
    }

    public void setPullDownEnable(boolean enable) {
        this.pullDownEnable = enable;
    }

    public boolean isPullUpEnable() {
        return pullUpEnable;
    }

    public void setPullUpEnable(boolean enable) {
        this.pullUpEnable = enable;
    }

    public boolean isScrollEnable() {
        return scrollEnable;
    }

    /**
     * 为 false 时不响应拉动
     */
    public void setScrollEnable(boolean enable) {
        this.scrollEnable = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    // ---------------------------------------------------------------- refresh

    private void startRefresh() {
        // The flag is set before the listener runs so both touch methods ignore further pulls, and
        // the header settles at childHeaderHeight rather than where the finger left it.
        refreshing = true;
        if (headerView != null) headerView.startRefreshing();
        animateOffsetTo(childHeaderHeight);
        if (onRefreshListener != null) onRefreshListener.onRefresh();
    }

    private void startLoadMore() {
        loadingMore = true;
        if (footerView != null) footerView.onLoading();
        // Load-more holds the offset at minus the footer's measured height, keeping the whole
        // footer visible below the content.
        animateOffsetTo(-footerHeight());
        if (onRefreshListener != null) onRefreshListener.onLoadMore();
    }

    /**
     * 结束刷新或加载更多，内容回到原位
     */
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            if (headerView != null) headerView.stopRefreshing();
        }
        if (loadingMore) {
            loadingMore = false;
            if (footerView != null) footerView.onLoadComplete();
        }
        // This runs even when neither flag was set, so it also brings back any leftover offset.
        animateOffsetTo(0);
    }

    public void finishLoadMore() {
        finishRefresh();
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void refreshComplete() {
        finishRefresh();
    }

    // ---------------------------------------------------------------- measure and layout

    private int headerHeight() {
        // Heights come from the last measure pass, so they are 0 before the first measure.
        return headerView == null ? 0 : headerView.getHeaderView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null ? 0 : footerView.getFooterView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                // The content is forced to fill the padded area exactly, while the header and
                // footer keep their own LayoutParams sizes through measureChild.
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // All three views shift by the same offset. The header's bottom edge meets the content's
        // top and the footer's top meets the content's bottom, so at offset 0 both lie outside the
        // padded area.
        int top = getPaddingTop() + offset;
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
        }
        if (headerView != null) {
            View header = headerView.getHeaderView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            View footer = footerView.getFooterView();
            int footerTop = top + (contentView == null ? 0 : contentView.getMeasuredHeight());
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canPullDown() {
        // canScrollVertically(-1) being false means the content is already at its top.
        return pullDownEnable && contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return pullUpEnable && footerView != null && contentView != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Nothing is intercepted during a refresh or load-more, so children receive every touch
        // until finishRefresh.
        if (!isEnabled() || !scrollEnable || refreshing || loadingMore || contentView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down point, not from the last event, so a slow
                // drag still adds up past touchSlop.
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    if (animator != null) animator.cancel();
                    dragging = true;
                    // Resetting lastY here makes the first move in onTouchEvent start from this
                    // point, so the content does not jump by the slop distance.
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnable || refreshing || loadingMore) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // This is reached when no child took the down event; declining here lets the
                // gesture go elsewhere when neither pull direction is possible.
                if (!canPullDown() && !canPullUp()) {
                    return false;
                }
                if (animator != null) animator.cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (event.getY() - lastY) * DRAG_RATE;
                lastY = event.getY();
                int newOffset = offset + (int) dy;
                // A pull never crosses over: pulling down stops at 0 when moving back up, and the
                // other way round.
                if (offset > 0 || (offset == 0 && dy > 0 && canPullDown())) {
                    // Example: at offset 30, a finger moving up 80 px gives dy -40 and newOffset
                    // -10, which is clamped to 0 here; only a later move that starts from 0 can go
                    // negative.
                    newOffset = Math.max(0, newOffset);
                } else if (offset < 0 || (offset == 0 && dy < 0 && canPullUp())) {
                    // Pulling up is capped at the footer's height, while pulling down has no upper
                    // limit.
                    newOffset = Math.max(-footerHeight(), Math.min(0, newOffset));
                } else {
                    // At 0, with no allowed direction, the offset stays where it is.
                    newOffset = 0;
                }
                setOffset(newOffset);
                if (offset > 0 && headerView != null) {
                    // The header receives the pull clamped to effectivePullDownRange, with a total
                    // of at least 1 even when the range is set to 0 or less.
                    headerView.setProgress(Math.min(offset, effectivePullDownRange), Math.max(1, effectivePullDownRange));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example at density 3 with the default 168 px range: releasing at offset 170 px
                // starts a refresh and the header animates to 144 px, while releasing at 100 px
                // animates back to 0.
                if (offset >= effectivePullDownRange && offset > 0) {
                    startRefresh();
                } else if (offset < 0 && -offset >= footerHeight() && footerHeight() > 0) {
                    startLoadMore();
                } else {
                    animateOffsetTo(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setOffset(int offset) {
        this.offset = offset;
        // The offset is applied in onLayout, so each change needs a new layout pass rather than
        // only a redraw.
        requestLayout();
    }

    private void animateOffsetTo(int target) {
        // Any running animation is cancelled first, so two animators never write the offset at
        // once; the new one starts from the current offset.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
