/*
 * A NestedScrollView whose height is capped at half the screen height, while its width is measured
 * exactly as the parent asks.
 */
package com.zalnolia.talrarix.common.widget.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalnolia.talrarix.common.utils.DeviceUtils;

/**
 * 固定屏幕宽度一半的scollview
 */

public class NestedFixedHalfScrolView extends NestedScrollView {

    public NestedFixedHalfScrolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedFixedHalfScrolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced. AT_MOST lets the view be shorter than the cap when
        // its content is. For example, a 2000px screen limits it to at most 1000px.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenHeight(null) / 2, View.MeasureSpec.AT_MOST));
    }
}
