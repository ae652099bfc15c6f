package picker;

import java.util.Date;

/**
 * 日期选择器滚动停下后回传所选日期（month 从 1 开始）
 */
public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day, Date date);
}
