/*
 * Hosts a built-in header and footer plus one content view from XML, and moves them by a shared
 * offset. onInterceptTouchEvent watches each gesture. A downward drag past the touch slop, with
 * the content at its top, takes over the gesture, and onTouchEvent then feeds half the finger
 * movement to setOffset, which updates the header and requests a layout. On release, onRelease
 * either holds the offset at the header height and calls onPullRefresh, or animates back to 0. An
 * upward drag with the content at its end instead calls checkLoadMore, which shows the footer and
 * calls onEmptyHook. Because both paths require state RESET and loadingMore false, only one of
 * refresh or load more runs at a time. Callers end them with refreshComplete and loadMoreComplete.
 */
package com.zalnolia.talrarix.common.widget.easyrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.exception.ERVHRuntimeException;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.view.SimpleLoadMoreView;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.view.SimpleRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import refresh.LoadMoreFooter;
import refresh.RefreshHeader;

/**
 * 下拉刷新、上拉加载更多的容器。只能有一个内容子view；头部和底部由本类自己添加。
 * Pulling the content down past the header height starts a refresh; reaching the end of the
 * content while dragging up starts a load more, when the load model is not NONE.
 */
public class EasyRefreshLayout extends ViewGroup {

    /**
     * onPullRefresh runs when a pull is released past the header, onEmptyHook when the end of the
     * content is reached with load more on.
     */
    public interface RefreshListener {
        void onPullRefresh();

        void onEmptyHook();
    }

    /**
     * Finger movement is scaled by this factor; a 200 px drag moves the header 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Duration in milliseconds of both the slide back to 0 and the slide to the refresh position.
     */
    private static final long ANIM_DURATION = 300L;

    /**
     * addRefreshListener skips null and duplicates. Notifications loop over a copy, so a listener
     * added during a callback does not disturb the loop.
     */
    private final List<RefreshListener> listeners = new ArrayList<>();
    private final int touchSlop;

    private View contentView;
    private View headerView;
    private View footerView;
    private RefreshHeader refreshHeader;
    private LoadMoreFooter loadMoreFooter;

    /**
     * Moves RESET → PULL on the first positive offset, then → REFRESHING on a release past the
     * header, → COMPLETE in refreshComplete, and back to RESET when the header has slid away. A
     * release short of the header goes from PULL straight back to RESET.
     */
    private State state = State.RESET;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private boolean enablePullToRefresh = true;
    /**
     * True from checkLoadMore until loadMoreComplete. While it is true, the footer is visible and
     * pulls are refused.
     */
    private boolean loadingMore = false;

    /**
     * Downward shift of the header and content, in px. 0 keeps the header out of view, and the
     * header height is the refreshing position. The drag clamps it at 0, and animations target
     * only 0 or the header height.
     */
    private int offset;
    /**
     * downY is where the gesture began and is used for the slop test; lastY is the previous y, so
     * each move applies only its own delta.
     */
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The same object serves as the header view and as the RefreshHeader callbacks; the footer
        // is set up the same way.
        SimpleRefreshHeaderView header = new SimpleRefreshHeaderView(context, null);
        headerView = header;
        refreshHeader = header;
        SimpleLoadMoreView footer = new SimpleLoadMoreView(context);
        footerView = footer;
        loadMoreFooter = footer;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Hidden at first, so onLayout gives the footer zero height until a load more starts.
        footerView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Header and footer are the first two children; the XML may add exactly one more.
        if (getChildCount() != 3) {
            throw new ERVHRuntimeException("EasyRefreshLayout can host only one child");
        }
        // Index 2, because the constructor already added the header and footer as children 0 and
        // 1.
        contentView = getChildAt(2);
    }

    public void addRefreshListener(RefreshListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLoadMoreModel(LoadModel model) {
        loadModel = model;
        // Turning load more off in the middle of a load ends that load at once.
        if (model == LoadModel.NONE && loadingMore) {
            loadMoreComplete(null);
        }
    }

    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Ends a refresh: the header shows its completed state and slides back out of view.
     */
    public void refreshComplete() {
        if (state != State.REFRESHING) {
            return;
        }
        state = State.COMPLETE;
        refreshHeader.complete();
        // State stays COMPLETE while the header slides away, so canPullDown and checkLoadMore,
        // which both need RESET, start nothing until the end runnable runs.
        animateOffsetTo(0, new Runnable() {
            @Override
            public void run() {
                state = State.RESET;
                refreshHeader.reset();
            }
        });
    }

    /**
     * Ends a load more and hides the footer; whenDone, if given, runs after that.
     */
    public void loadMoreComplete(Runnable whenDone) {
        // When no load is running, only whenDone runs.
        if (loadingMore) {
            loadingMore = false;
            loadMoreFooter.loadComplete();
            footerView.setVisibility(GONE);
            requestLayout();
        }
        if (whenDone != null) {
            whenDone.run();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header and footer are measured with the parent's specs, but only the content decides
        // this layout's size.
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
        // Sized by the content with its own layout params, as a one-child container is.
        int width = 0;
        int height = 0;
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            width = contentView.getMeasuredWidth();
            height = contentView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        int headerHeight = headerView.getMeasuredHeight();
        // The header's bottom edge sits at top + offset. For example, a 150 px header at offset 60
        // spans top - 90 to top + 60, and at offset 0 it lies entirely above the top padding.
        headerView.layout(left, top + offset - headerHeight, left + headerView.getMeasuredWidth(), top + offset);
        // While loading more the content moves up by the footer's height so the footer shows below it.
        int footerHeight = footerView.getVisibility() == GONE ? 0 : footerView.getMeasuredHeight();
        if (contentView != null) {
            contentView.layout(left, top + offset - footerHeight,
                    left + contentView.getMeasuredWidth(), top + offset - footerHeight + contentView.getMeasuredHeight());
        }
        // Pinned to the bottom edge; when the footer is GONE its height is 0, so it takes no
        // space.
        footerView.layout(left, bottom - footerHeight, left + footerView.getMeasuredWidth(), bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without content, or while the layout is disabled, no gesture is taken.
        if (contentView == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture clears dragging, so a previous gesture cannot leave
                // interception on.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // dy is measured from the down point, so the slop applies to the whole gesture.
                // Interception happens only when canPullDown holds; otherwise the children keep
                // the events.
                if (dy > touchSlop && canPullDown()) {
                    dragging = true;
                    lastY = ev.getY();
                } else if (dy < -touchSlop) {
                    // An upward drag never intercepts, so the content keeps scrolling. This may
                    // run on many moves, but the loadingMore guard lets it start a load only once.
                    checkLoadMore();
                }
                break;
            default:
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent. lastY was set at that
        // moment, so the first drag step starts from there.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Receives gestures that no child took. dragging is still false in that case, so
                // the later moves do nothing.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int lastOffset = offset;
                    // Adds the scaled delta since the last move and clamps at 0. For example,
                    // offset 40 and a 30 px move down give 40 + 15 = 55.
                    setOffset(Math.max(0, offset + (int) ((ev.getY() - lastY) * DRAG_RATE)), lastOffset, true);
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canPullDown() {
        // Refused while pulling is off, while a refresh is running or completing, while loading
        // more, or while the content can still scroll up.
        return enablePullToRefresh && state == State.RESET && !loadingMore && !contentView.canScrollVertically(-1);
    }

    private void checkLoadMore() {
        // Skips the load when it is off, already running, when the header is not at rest, or when
        // the content can still scroll down.
        if (loadModel == LoadModel.NONE || loadingMore || state != State.RESET || contentView.canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        footerView.setVisibility(VISIBLE);
        loadMoreFooter.loading();
        requestLayout();
        for (RefreshListener listener : new ArrayList<>(listeners)) {
            listener.onEmptyHook();
        }
    }

    private void onRelease() {
        // The header height is the release threshold; a header measured at 0 never starts a
        // refresh.
        int refreshOffset = headerView.getMeasuredHeight();
        if (offset >= refreshOffset && refreshOffset > 0) {
            state = State.REFRESHING;
            refreshHeader.refreshing();
            // Holds the header fully in view while refreshing. The listeners are called at once,
            // without waiting for the animation to finish.
            animateOffsetTo(refreshOffset, null);
            for (RefreshListener listener : new ArrayList<>(listeners)) {
                listener.onPullRefresh();
            }
        } else {
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    state = State.RESET;
                    refreshHeader.reset();
                }
            });
        }
    }

    private void setOffset(int newOffset, int lastOffset, boolean touching) {
        offset = newOffset;
        // The floor of 1 avoids dividing by zero in the percent. A 150 px header at offset 75
        // gives 50, and dragging further gives values above 100.
        int refreshOffset = Math.max(1, headerView.getMeasuredHeight());
        // Only RESET turns into PULL; while refreshing or completing, offset changes leave the
        // state alone.
        if (state == State.RESET && offset > 0) {
            state = State.PULL;
            refreshHeader.pull();
        }
        refreshHeader.onPositionChange(offset * 100 / refreshOffset, offset, lastOffset, refreshOffset, touching, state);
        // The new offset takes effect through the next onLayout.
        requestLayout();
    }

    private void animateOffsetTo(int target, final Runnable end) {
        // Cancelling an Animator also fires its onAnimationEnd, so the end runnable of the
        // replaced animation still runs.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so the slide continues from wherever the drag left the
        // header.
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The field offset still holds the previous value here, so it is passed as
                // lastOffset before setOffset overwrites it.
                setOffset((Integer) animation.getAnimatedValue(), offset, false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }
}
