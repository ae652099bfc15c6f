/*
 * Orders flights by planned departure time. DateUtils parses each flightDeptimePlan with an
 * hour-minute-second format, after toSafeString has made missing values safe. The isAsc flag, true
 * by default, sets the direction: descending order negates the comparison, and toggleOrder flips
 * between the two.
 */
package app.ticket3;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;

import java.util.Comparator;

/**
 * 起飞时间排序
 */

public class DepartureTimeComparator implements Comparator<TicketFlightInfoModel> {

    private boolean isAsc = true;

    @Override
    public int compare(TicketFlightInfoModel lhs, TicketFlightInfoModel rhs) {
        int result = DateUtils.compareDates(
                StringUtils2.toSafeString(lhs.flightDeptimePlan),
                StringUtils2.toSafeString(rhs.flightDeptimePlan),
                DateUtils.createHourMinuteSecondFormat());
        return isAsc ? result : -result;
    }

    public boolean isAsc() {
        return isAsc;
    }

    public void setAsc(boolean isAsc) {
        this.isAsc = isAsc;
    }

    public void toggleOrder() {
        isAsc = !isAsc;
    }
}
