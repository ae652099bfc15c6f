/*
 * Sizes the image so its height always follows its width.
 */
package com.zalnolia.talrarix.common.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MileageImageView extends AppCompatImageView {
    public MileageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MileageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度为宽度的 11/15
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 11 / 15, MeasureSpec.getMode(widthMeasureSpec));
        // The parent's height spec is replaced, reusing the width's mode. A width of 300 px gives
        // a height of 300 * 11 / 15 = 220 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
