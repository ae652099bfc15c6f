/*
 * Called with the picked year, month, day and matching Date when a date picker's selection
 * changes.
 */
package picker;

import java.util.Date;

/**
 * 日期选择器选中日期变化回调
 */
public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day, Date date);
}
