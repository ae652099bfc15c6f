/*
 * A text view whose only addition is a helper that builds a two-state color list: one color while
 * the view is selected and another otherwise.
 */
package com.zalnolia.talrarix.common.widget.recycleview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class TabTextView extends AppCompatTextView {
    public TabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns background for state_selected and color for every other state; the empty state set
     * matches anything, so it has to stay last or the selected entry would never be reached.
     */
    public ColorStateList createColorStateList(@ColorInt int color, @ColorInt int background) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        int[] colors = new int[]{
                background,
                color,
        };
        return new ColorStateList(states, colors);
    }
}
