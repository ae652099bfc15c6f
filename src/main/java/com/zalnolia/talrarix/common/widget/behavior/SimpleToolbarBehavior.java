/*
 * Fades a CoordinatorLayout child's background in as a RecyclerView it depends on moves up toward
 * it. Full background opacity is restored when the RecyclerView is removed.
 */
package com.zalnolia.talrarix.common.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

/**
 * 滑动时 toolbar 渐变
 */

public class SimpleToolbarBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Dependency Y minus child height minus topOffsetPx, recorded on the first change. 0 means
     * unset.
     */
    private float startOffset;
    private int topOffsetPx = 0;

    public SimpleToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        topOffsetPx = DensityUtils2.dp2px(context, 20.0F);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (startOffset == 0) {
            startOffset = dependency.getY() - child.getHeight() - topOffsetPx;
        }
        // With startOffset 390 and a current offset of 195, transparent is 0.5 and alpha 127. An
        // offset at or below 0 is clamped and gives 255.
        float offset = dependency.getY() - child.getHeight() - topOffsetPx;

        LogUtils2.log(String.valueOf(offset));
        if (offset < 0) offset = 0;
        float transparent = 1 - offset / startOffset;
        int alpha = (int) (transparent * 0xff);
        // Sets the alpha on the background drawable, so the child must have a background.
        child.getBackground().setAlpha(alpha);
        return true;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        child.getBackground().setAlpha(0xff);
        super.onDependentViewRemoved(parent, child, dependency);
    }
}
