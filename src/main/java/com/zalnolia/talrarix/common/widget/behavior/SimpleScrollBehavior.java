/*
 * Keeps a CoordinatorLayout child following the bottom edge of an AppBarLayout. Whenever the app
 * bar moves or changes, the child's translationY is set to the bar's Y plus its height. As the bar
 * scrolls up, the child moves up with it.
 */
package com.zalnolia.talrarix.common.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Description: 监听滚动
 */

public class SimpleScrollBehavior extends CoordinatorLayout.Behavior<View> {

    private int scrollOffset = 0;

    public SimpleScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        child.setTranslationY(dependency.getY() + dependency.getHeight());
        return true;
    }
}
