/*
 * Fades a CoordinatorLayout child's white background in as a RecyclerView or NestedScrollView it
 * depends on moves up from the Y recorded on its first change. An AlphaThresholdListener is told
 * when the alpha crosses half. The listener interface declared here is also used by
 * SimpleAlphaBehavior.
 */
package com.zalnolia.talrarix.common.widget.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 界面滚动时隐藏或者显示toolbar
 */

public class SimpleAlphaToolbarBehavior<V> extends CoordinatorLayout.Behavior<View> {

    private float initialY; //初始 Y
    public int backgroundColor; //背景色
    public boolean aboveThreshold = false;
    private AlphaThresholdListener listener;

    public SimpleAlphaToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = ContextCompat.getColor(context, 2131100245);
    }

    /**
     * Same mapping as SimpleAlphaBehavior, but without its zero case: a negative Y is clamped to 0
     * and yields 1. For example, initialY 300 and Y 285 give 0.05, returned as 0.5.
     */
    private float computeAlpha(float newY) {
        if (newY < 0)
            newY = 0;
        float alpha = 1 - newY / this.initialY;
        return alpha > 0.100f ? 1 : alpha * 10;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView || dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // 0 means unset, so a dependency starting at Y 0 is recorded again on each change.
        if (this.initialY == 0) this.initialY = dependency.getY();

        int alpha = (int) (computeAlpha(dependency.getY()) * 255f);

        dispatchAlphaState(child, alpha);

        child.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
        return true;
    }

    /**
     * Fires a callback only on crossings of 127, tracked through aboveThreshold.
     */
    private void dispatchAlphaState(View child, int alpha) {
        if (alpha >= 127) {
            if (!aboveThreshold) {
                aboveThreshold = true;
                if (listener != null) {
                    listener.onAlphaAboveHalf();
                }
            }
        } else {
            if (aboveThreshold) {
                aboveThreshold = false;
                if (listener != null) {
                    listener.onAlphaBelowHalf();
                }
            }
        }
    }

    public void setAlphaListener(AlphaThresholdListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback fires once per crossing of alpha 127 out of 255.
     */
    public interface AlphaThresholdListener {

        void onAlphaBelowHalf();

        void onAlphaAboveHalf();
    }
}
