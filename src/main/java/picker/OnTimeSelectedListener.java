/*
 * Called when a time picker's selection changes, with hour of day, minute and second.
 */
package picker;

/**
 * 时间选择器选中时间变化回调，isHour 表示是否由小时滚轮触发
 */
public interface OnTimeSelectedListener {
    void onTimeSelected(boolean isAmPm, int hourOfDay, int minute, int second, boolean isHour);
}
