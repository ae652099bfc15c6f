/*
 * Orders mileage results by departure, joining depDate and depTime into one string and comparing
 * it lexically. setTimeAscending(false) reverses the order.
 */
package com.neu.airchina.flight.comparator;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.model.mileagebook.MileageSearchModel;

import java.util.Comparator;

/**
 * 按起飞日期和时间排序，默认从早到晚
 */
public class TimeComparator implements Comparator<MileageSearchModel> {

    private boolean timeAscending = true;

    public void setTimeAscending(boolean timeAscending) {
        this.timeAscending = timeAscending;
    }

    @Override
    public int compare(MileageSearchModel lhs, MileageSearchModel rhs) {
        int result = departure(lhs).compareTo(departure(rhs));
        return timeAscending ? result : -result;
    }

    private static String departure(MileageSearchModel flight) {
        // String order matches time order only while both fields keep a fixed width: "09:05" sorts
        // before "10:00", but "9:05" would sort after it because '9' is greater than '1'.
        return StringUtil.safeString(flight.depDate) + " " + StringUtil.safeString(flight.depTime);
    }
}
