/*
 * Refresh header that pairs a RefreshLineHeader with a frame animation drawn as an ImageView
 * background. While the user pulls, onPositionChange feeds the position into the line's progress.
 * refreshing hides the line and starts the frame animation. complete hides both and stops the
 * animation. reset shows the line again for the next pull.
 */
package com.zalnolia.talrarix.common.widget.easyrefreshlayout.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import refresh.RefreshHeader;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.State;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.RefreshLineHeader;

public class SimpleRefreshHeaderView extends FrameLayout implements RefreshHeader {

    private final AnimationDrawable animDrawable;
    private final ImageView imageView;
    /**
     * Public, so code holding this header can reach the line view directly.
     */
    public RefreshLineHeader lineHeader;

    public SimpleRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the drawable resource to be an animation list; any other drawable type
        // throws ClassCastException here.
        animDrawable = (AnimationDrawable) getResources().getDrawable(2131234311);
        FrameLayout.inflate(context, 2131559009, this);
        imageView = (ImageView) findViewById(R.id.iv_head);
        // The animation runs as the image's background, and refreshing, complete and reset start
        // or stop it.
        imageView.setBackground(animDrawable);
        lineHeader = findViewById(R.id.lineheader_horizontal);
    }

    @Override
    public void onPositionChange(int i, float offset, float lastOffset, float offsetToRefresh, boolean isTouchBeyond, State pcfState) {
        // The first argument goes straight into setProgress, which caps it at 100. For example, 35
        // draws the line at half the header height, since the curve peaks at 70.
        lineHeader.setProgress(i);
        // Detects the offset crossing the refresh threshold: here the last offset was at or past
        // it and the current one is below it. The next branch covers the opposite crossing.
        if (offset < offsetToRefresh && lastOffset >= offsetToRefresh) {
            Log.i("", ">>>>up");
            if (isTouchBeyond) {
                State state = State.PULL;
            }

        } else if (offset > offsetToRefresh && lastOffset <= offsetToRefresh) {
            Log.i("dev.user", ">>>>down" + i);
            if (isTouchBeyond) {
                State state = State.PULL;
            }
        }

    }

    @Override
    public void pull() {
    }

    @Override
    public void refreshing() {
        lineHeader.setVisibility(GONE);
        // The isRunning check keeps an animation that is already playing from being restarted from
        // its first frame.
        if (animDrawable != null && !animDrawable.isRunning()) {
            animDrawable.start();
        }
        imageView.setVisibility(VISIBLE);
    }

    @Override
    public void complete() {
        lineHeader.setVisibility(GONE);
        imageView.setVisibility(GONE);
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
        }
    }

    @Override
    public void reset() {
        lineHeader.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
        }
    }

}
