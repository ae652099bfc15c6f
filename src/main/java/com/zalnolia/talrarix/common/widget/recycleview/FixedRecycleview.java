/*
 * RecyclerView whose height is capped at two thirds of the screen height, whatever height its
 * parent offers.
 */
package com.zalnolia.talrarix.common.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.DeviceUtils;

public class FixedRecycleview extends RecyclerView {
    public FixedRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecycleview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The multiplication comes before the division, so a 2000 px screen gives 4000 / 3 = 1333
        // px as the AT_MOST limit, and shorter content still wraps.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenHeight(null) * 2 / 3, MeasureSpec.AT_MOST));
    }

}
