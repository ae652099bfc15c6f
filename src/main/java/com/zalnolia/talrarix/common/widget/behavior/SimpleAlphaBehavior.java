/*
 * Fades a CoordinatorLayout child in as a LinearLayout it depends on moves up. On each dependency
 * change, the current Y is compared with the Y recorded on the first change. The resulting alpha
 * is applied to a white background and to the child's tvItemDesc text, and a listener is told when
 * alpha crosses half.
 */
package com.zalnolia.talrarix.common.widget.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;

/**
 * 依赖视图滚动时改变背景和文字的透明度
 */

public class SimpleAlphaBehavior<V> extends CoordinatorLayout.Behavior<View> {

    /**
     * Dependency Y captured on the first change. 0 means unset, so a dependency sitting at Y 0 is
     * captured again on every change.
     */
    private float initialY; //初始 Y
    public int backgroundColor; //背景色
    public boolean aboveThreshold = false;
    private SimpleAlphaToolbarBehavior.AlphaThresholdListener listener;

    public SimpleAlphaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = ContextCompat.getColor(context, 2131100245);
    }

    /**
     * Reaches 1 once the dependency has risen more than a tenth of initialY. With initialY 500, Y
     * 460 gives 0.08, returned as 0.8, and Y 400 gives 0.2, returned as 1. A Y of exactly 0
     * returns 0, but a negative Y is clamped to 0 and returns 1.
     */
    private float computeAlpha(float newY) {
        if (newY == 0) return 0;
        if (newY < 0)
            newY = 0;
        float alpha = 1 - newY / this.initialY;
        return alpha > 0.100f ? 1 : alpha * 10;
    }

    /**
     * Throws IllegalArgumentException unless the view's layout params are CoordinatorLayout params
     * carrying this behavior.
     */
    public static <V extends View>SimpleAlphaBehavior behaviorOf(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof SimpleAlphaBehavior)) {
            throw new IllegalArgumentException("The view is not associated with SimpleToolbarBehavior");
        }
        return (SimpleAlphaBehavior) behavior;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof LinearLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (this.initialY == 0) {
            this.initialY = dependency.getY();
        }
        // Scales 0..1 to 0..255. The child must contain a TextView with id tvItemDesc, whose text
        // gets the same alpha.
        int alpha = (int) (computeAlpha(dependency.getY()) * 255f);
        child.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
        dispatchAlphaState(child, alpha);
        ((TextView) child.findViewById(R.id.tvItemDesc)).setTextColor(Color.argb(alpha, 0x33, 0x33, 0x33));
        return true;
    }

    /**
     * Makes the next dependency change capture a new starting Y.
     */
    public void reset() {
        this.initialY = 0;
    }

    /**
     * 127 is about half of 255. Each listener method fires only when the alpha crosses that line,
     * not on every change.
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

    public void setAlphaListener(SimpleAlphaToolbarBehavior.AlphaThresholdListener listener) {
        this.listener = listener;
    }
}
