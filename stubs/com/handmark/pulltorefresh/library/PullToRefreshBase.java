// Stand-in for Android-PullToRefresh's PullToRefreshBase (the library is not served by Maven Central).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout around a refreshable view T: dragging down at its top (or up at its bottom)
 * opens the header (footer) row; releasing it far enough starts a refresh and calls the listener,
 * until onRefreshComplete() closes the row again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

    private T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private boolean mIsBeingDragged;
    private float mInitialY;
    private float mLastY;
    private final int mTouchSlop;
    private final int mRefreshHeight;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The attribute set only reaches LinearLayout and createRefreshableView; the library also
     * reads its own pull-to-refresh attributes, such as the mode, from it.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold is a fixed 60dp here; the library uses the height of the header or
        // footer content.
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context);
        mFooterLayout = new LoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeaderLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context);
        setMode(mode);
    }

    /** Makes the view that scrolls inside this layout. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when T shows its first row at the top, so a drag down may open the header. */
    protected abstract boolean isReadyForPullStart();

    /** True when T shows its last row at the bottom, so a drag up may open the footer. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            mCurrentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
        }
    }

    public final boolean isPullToRefreshEnabled() {
        return mMode.permitsPullToRefresh();
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // Which rows are included depends only on the two flags; the library also leaves out a row
        // that the current mode does not show.
        return new d(includeStart ? mHeaderLayout : null, includeEnd ? mFooterLayout : null);
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh from code: opens the row of the current mode and calls the listener. */
    public final void setRefreshing(boolean doScroll) {
        if (isRefreshing()) {
            return;
        }
        if (!mCurrentMode.showHeaderLoadingLayout() && !mCurrentMode.showFooterLoadingLayout()) {
            mCurrentMode = mMode.showHeaderLoadingLayout() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
        }
        startRefreshing();
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            reset();
        }
    }

    private void startRefreshing() {
        mState = State.REFRESHING;
        LoadingLayout row = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        row.refreshing();
        setRowHeight(row, mRefreshHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void reset() {
        mState = State.RESET;
        mIsBeingDragged = false;
        mHeaderLayout.pullToRefresh();
        mFooterLayout.pullToRefresh();
        setRowHeight(mHeaderLayout, 0);
        setRowHeight(mFooterLayout, 0);
    }

    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            row.setLayoutParams(params);
        }
    }

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullStart() || isReadyForPullEnd();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    mLastY = mInitialY = event.getY();
                    mIsBeingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPull()) {
                    float diff = event.getY() - mLastY;
                    // Only the vertical move is checked; by default the library also requires the
                    // drag to be more vertical than horizontal before it takes it.
                    if (Math.abs(diff) > mTouchSlop) {
                        if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            mLastY = event.getY();
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_START;
                        } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            mLastY = event.getY();
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    mLastY = mInitialY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // The refresh starts even with no listener set, so the row stays open until
                    // onRefreshComplete(); the library starts it only when a listener is set.
                    if (mState == State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else {
                        reset();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** Opens the header (footer) as far as the finger has pulled, damped by FRICTION. */
    private void pullEvent() {
        // The pull has no upper limit here and a move past the start point counts as a pull; the
        // library caps it and treats that as zero.
        int distance = Math.round(Math.abs(mInitialY - mLastY) / FRICTION);
        LoadingLayout row = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        setRowHeight(row, distance);
        if (distance >= mRefreshHeight) {
            if (mState != State.RELEASE_TO_REFRESH) {
                mState = State.RELEASE_TO_REFRESH;
                row.releaseToRefresh();
            }
        } else if (mState != State.PULL_TO_REFRESH) {
            mState = State.PULL_TO_REFRESH;
            row.pullToRefresh();
        }
    }
}
