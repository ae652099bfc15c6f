/*
 * Load-more footer whose only state is the visibility of one Lottie progress view. The view is
 * shown while loading and hidden again on completion or reset.
 */
package com.zalnolia.talrarix.common.widget.easyrefreshlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import refresh.LoadMoreFooter;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnolia.talrarix.R;

public class SimpleLoadMoreView extends FrameLayout implements LoadMoreFooter {

    private View rootView;
    private final LottieAnimationView loadingView;


    public SimpleLoadMoreView(Context context) {
        this(context, null);
    }

    public SimpleLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = inflate(context, 2131559008, this);
        loadingView = rootView.findViewById(R.id.lav_progress);
    }

    @Override
    public void loadComplete() {
        // INVISIBLE rather than GONE keeps the footer's measured size unchanged between states.
        loadingView.setVisibility(INVISIBLE);
    }

    @Override
    public void loading() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void reset() {
        loadingView.setVisibility(INVISIBLE);
    }

    /**
     * The whole inflated root, which is this footer, serves as the tap target after a failed load.
     */
    @Override
    public View getCanClickFailView() {
        return rootView;
    }
}
