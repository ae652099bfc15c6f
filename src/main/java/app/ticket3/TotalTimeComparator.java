/*
 * Orders flights by totalTime, read through toDisplayNumber and parsed as a long, ascending by
 * default. isAsc and toggleOrder reverse the direction by negating the -1, 0 or 1 result.
 */
package app.ticket3;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;

import java.util.Comparator;

/**
 * 总时长排序
 */

public class TotalTimeComparator implements Comparator<TicketFlightInfoModel> {

    private boolean isAsc = true;

    @Override
    public int compare(TicketFlightInfoModel lhs, TicketFlightInfoModel rhs) {
        int result;
        // Long.parseLong throws NumberFormatException when the display string is not a whole
        // number.
        long leftTime = Long.parseLong(StringUtils2.toDisplayNumber(lhs.totalTime));
        long rightTime = Long.parseLong(StringUtils2.toDisplayNumber(rhs.totalTime));
        // For example, total times 90 and 150 give -1 in ascending order and 1 in descending
        // order.
        if (leftTime > rightTime) {
            result = 1;
        } else if (leftTime < rightTime) {
            result = -1;
        } else {
            result = 0;
        }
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
