package picker;

/**
 * 时间选择器滚动停下后回传所选时间
 */
public interface OnTimeSelectedListener {
    void onTimeSelected(boolean isAmPm, int hourOfDay, int minute, int second, boolean isHour);
}
