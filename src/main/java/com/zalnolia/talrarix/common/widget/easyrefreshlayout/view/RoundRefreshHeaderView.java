/*
 * Pull-to-refresh header built from two Lottie animations. The bottom animation plays while the
 * user drags, and the top one plays once refreshing starts. onPositionChange shows and starts the
 * bottom view. refreshing hides the bottom view and starts the top one. complete and reset pause
 * and hide whichever of the two is still running.
 */
package com.zalnolia.talrarix.common.widget.easyrefreshlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import refresh.RefreshHeader;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.State;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnolia.talrarix.R;

public class RoundRefreshHeaderView extends FrameLayout implements RefreshHeader {

    private View rootView;
    private LottieAnimationView topAnimView;
    private LottieAnimationView bottomAnimView;

    public RoundRefreshHeaderView(Context context) {
        this(context, null);
    }

    public RoundRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // View.inflate with a root returns that root, so rootView is this header, and the lookups
        // below search its inflated children.
        rootView = inflate(context, 2131559010, this);
        topAnimView = rootView.findViewById(R.id.lavTop);
        bottomAnimView = rootView.findViewById(R.id.lavBottom);
        // Each playAnimation call on the bottom view covers only frames 12 to 15 of its
        // composition.
        bottomAnimView.setMinAndMaxFrame(12, 15);
    }

    @Override
    public void pull() {

    }

    @Override
    public void complete() {
        // Only an animation that is running gets paused and hidden; a view that is visible but
        // stopped keeps its visibility.
        if (topAnimView != null && topAnimView.isAnimating()) {
            topAnimView.pauseAnimation();
            topAnimView.setVisibility(GONE);
        }

        if (bottomAnimView != null && bottomAnimView.isAnimating()) {
            bottomAnimView.pauseAnimation();
            bottomAnimView.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        if (topAnimView != null && topAnimView.isAnimating()) {
            topAnimView.pauseAnimation();
            topAnimView.setVisibility(GONE);
        }

        if (bottomAnimView != null && bottomAnimView.isAnimating()) {
            bottomAnimView.pauseAnimation();
            bottomAnimView.setVisibility(GONE);
        }
    }

    @Override
    public void refreshing() {
        if (bottomAnimView != null) {
            bottomAnimView.setVisibility(GONE);
        }

        if (topAnimView != null) {
            topAnimView.setVisibility(VISIBLE);
            topAnimView.playAnimation();
        }
    }

    @Override
    public void onPositionChange(int currentPos, float lastPos, float currentPercent, float offsetToRefresh, boolean pullToRefresh, State pcfState) {
        // Runs on every drag step; the isAnimating guard keeps the bottom animation from being
        // started again while it is already playing.
        if (bottomAnimView.isAnimating()) {
            return;
        }

        bottomAnimView.setVisibility(VISIBLE);
        bottomAnimView.playAnimation();
    }

}
