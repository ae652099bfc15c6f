/*
 * RecyclerView whose height is capped at a fraction of the screen height, half unless a layout
 * attribute sets another ratio. Only the two-argument constructor reads that attribute.
 */
package com.zalnolia.talrarix.common.widget.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;

public class FixedHalfRecycleview extends RecyclerView {

    private float heightRatio = 0.5f;

    public FixedHalfRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    public FixedHalfRecycleview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // A value of 0 counts as unset and keeps the 0.5 default.
        float ratio = typedArray.getFloat(39, 0);
        if (ratio != 0) {
            heightRatio = ratio;
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets short content wrap but never grow past the cap, and the parent's height
        // spec is replaced. A 2000 px screen with the default ratio gives a 1000 px limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (DeviceUtils.getScreenHeight(null) * heightRatio), MeasureSpec.AT_MOST));
    }
}
