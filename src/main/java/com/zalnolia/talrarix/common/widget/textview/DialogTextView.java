/*
 * A TextView whose height is capped at a fraction of the screen height: two-thirds unless the
 * layout sets index 39 of the AirEditText styleable. Text longer than that height scrolls inside
 * the view.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;

public class DialogTextView extends AppCompatTextView {

    public DialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public DialogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Fraction of the screen height used as the cap; an attribute value of zero keeps this
     * default.
     */
    private float heightRatio = 0.66666666f;

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        float heightRatio = typedArray.getFloat(39, 0F);
        typedArray.recycle();
        if (heightRatio != 0) this.heightRatio = heightRatio;
        // Scrolling movement lets text beyond the capped height be scrolled by touch.
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is capped at getScreenHeight times the ratio, and the parent's height spec is
        // dropped. A value of 900 allows at most 600 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (DeviceUtils.getScreenHeight(null) * heightRatio), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
