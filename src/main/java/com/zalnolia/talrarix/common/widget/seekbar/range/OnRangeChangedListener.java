package com.zalnolia.talrarix.common.widget.seekbar.range;

/**
 * Hears a RangeSeekBar: the values while a thumb is dragged, the values once it is let go, and the
 * start and end of each drag (isLeft tells which thumb).
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onRangeChanging(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
