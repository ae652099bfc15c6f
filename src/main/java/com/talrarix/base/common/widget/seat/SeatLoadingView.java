/*
 * Frame that inflates its placeholder layout into itself and starts hidden. showLoading makes it
 * visible and runs an endless alpha blink from full to 40% and back, 600 ms each way. hideLoading
 * clears that animation before hiding, so it does not keep running on a gone view.
 */
package com.talrarix.base.common.widget.seat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.talrarix.base.databinding.LayoutSeatLoadingBinding;

/**
 * 座位图加载中的占位：显示座位轮廓并闪烁，加载完成后隐藏
 */
public class SeatLoadingView extends FrameLayout {

    public SeatLoadingView(Context context) {
        this(context, null);
    }

    public SeatLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutSeatLoadingBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        AlphaAnimation blink = new AlphaAnimation(1f, 0.4f);
        blink.setDuration(600);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        // Each call starts a fresh animation, replacing any blink already running.
        startAnimation(blink);
    }

    public void hideLoading() {
        clearAnimation();
        setVisibility(GONE);
    }
}
