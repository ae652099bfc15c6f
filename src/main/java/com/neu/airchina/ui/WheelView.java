/*
 * Wraps the base library's wheel so pages can feed it a list of strings and read the selection
 * back as an index and text. The base wheel measures itself for five rows. When the height is not
 * fixed by the parent, onMeasure rescales that height to 2·offset+1 rows. Selection changes reach
 * an OnWheelSelectListener through an adapter-level listener that reads the current position and
 * item.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出框的滚轮：基础库的滚轮（com.talrarix.base.common.widget.wheel.WheelView），
 * 以文字列表为数据，offset为选中项上下各显示的条数
 */
public class WheelView extends com.talrarix.base.common.widget.wheel.WheelView {

    /** 基础滚轮显示的条数 */
    private static final int BASE_VISIBLE_COUNT = 5;

    /**
     * The default, 5 / 2 = 2 in integer division, shows two rows above and below the selection,
     * which matches the base height.
     */
    private int offset = BASE_VISIBLE_COUNT / 2;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 选中项上下各显示几条
     */
    public void setOffset(int offset) {
        this.offset = offset;
        // The visible row count only affects measuring, so a new layout pass is needed for it to
        // take effect.
        requestLayout();
    }

    public void setItems(List<String> items) {
        // The strings are copied into a new List<Object> for the base wheel's data. Null is passed
        // through as null.
        setData(items == null ? null : new ArrayList<Object>(items));
    }

    public int getSeletedIndex() {
        return getSelectedPosition();
    }

    public void setSeletion(int position) {
        setSelectedPosition(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int rowsHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            // This scales the base five-row height. For example, with offset 1 and 250px of rows,
            // the height becomes 250 × 3 / 5 = 150px, plus padding.
            int height = rowsHeight * (offset * 2 + 1) / BASE_VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    /**
     * 选中项变化时的回调：选中项的序号与文字
     */
    public interface OnWheelSelectListener {
        void onSelected(int selectedIndex, String item);
    }

    public void setOnWheelViewListener(final OnWheelSelectListener listener) {
        setOnItemSelectedListener(listener == null ? null : new com.talrarix.base.common.widget.wheel.OnItemSelectedListener() {
            @Override
            public void onItemSelected(com.talrarix.base.common.widget.wheel.WheelView view,
                    com.talrarix.base.common.widget.wheel.WheelAdapter<?> adapter, int position) {
                // The reported index and text are read from the wheel itself rather than from the
                // callback arguments. String.valueOf turns a null item into "null".
                listener.onSelected(getSelectedPosition(), String.valueOf(getSelectedItem()));
            }
        });
    }
}
