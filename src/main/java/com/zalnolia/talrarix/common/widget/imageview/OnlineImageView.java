/*
 * Image view whose measured size is capped at 90 by 150 dp, whatever the parent allows.
 */
package com.zalnolia.talrarix.common.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class OnlineImageView extends AppCompatImageView {
    public OnlineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnlineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        int width = DensityUtils2.dp2px(90.0F);
        int height = DensityUtils2.dp2px(150.0F);

        // Both incoming specs are dropped for AT_MOST limits. The image may measure smaller than
        // the caps, but never larger, even under an EXACTLY or larger parent constraint.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
