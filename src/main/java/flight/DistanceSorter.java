/*
 * Comparator for rebooking flights by total flight time, whose direction is flipped by a flag.
 */
package flight;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;

import java.util.Comparator;

/**
 * 改期航班按飞行时长（各段 distance_time 之和）排序：toggle 后从短到长，再次 toggle 从长到短
 */
public class DistanceSorter implements Comparator<FlightInfomationListBean> {

    /**
     * Starts false, so before the first toggle the order is longest first.
     */
    private boolean toggled;

    @Override
    public int compare(FlightInfomationListBean lhs, FlightInfomationListBean rhs) {
        int result = Integer.compare(durationOf(lhs), durationOf(rhs));
        // Integer.compare returns -1, 0 or 1, so negating it cannot overflow.
        return toggled ? result : -result;
    }

    /**
     * A missing segment list gives 0; otherwise each segment's distance_time goes through
     * TextHelper.parseIntOrZero and the results add up, e.g. 90 and 45 give 135.
     */
    private static int durationOf(FlightInfomationListBean flight) {
        int total = 0;
        if (flight.getFlightSegmentList() != null) {
            for (FlightInfomationListBean.FlightSegmentListBean segment : flight.getFlightSegmentList()) {
                total += TextHelper.parseIntOrZero(segment.getDistance_time());
            }
        }
        return total;
    }

    public boolean isToggled() {
        return toggled;
    }

    public void toggle() {
        toggled = !toggled;
    }
}
