/*
 * Comparator for rebooking flights by the first segment's planned departure, compared as text.
 */
package flight;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;

import java.util.Comparator;

/**
 * 改期航班按首段计划起飞时间排序：toggle 后从早到晚，再次 toggle 从晚到早
 */
public class TimeSorter implements Comparator<FlightInfomationListBean> {

    /**
     * Starts false, so before the first toggle the order is latest first.
     */
    private boolean toggled;

    @Override
    public int compare(FlightInfomationListBean lhs, FlightInfomationListBean rhs) {
        int result = departureOf(lhs).compareTo(departureOf(rhs));
        return toggled ? result : -result;
    }

    // "yyyy-MM-dd" + "HH:mm" 拼接后按字符串比较即为时间先后
    private static String departureOf(FlightInfomationListBean flight) {
        // A flight with no segments yields an empty string, which sorts before any date, so it
        // lands last in the default order and first once toggled.
        if (flight.getFlightSegmentList() == null || flight.getFlightSegmentList().isEmpty()) {
            return "";
        }
        FlightInfomationListBean.FlightSegmentListBean segment = flight.getFlightSegmentList().get(0);
        // Date comes first in the key, so same-day flights are ordered by their time part.
        return TextHelper.emptyIfBlank(segment.getFlightDepdatePlan()) + TextHelper.emptyIfBlank(segment.getFlightDeptimePlan());
    }

    public boolean isToggled() {
        return toggled;
    }

    public void toggle() {
        toggled = !toggled;
    }
}
