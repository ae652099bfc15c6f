/*
 * Orders flights by lowPrice, which is read through toDisplayNumber and parsed as an int. The
 * order is ascending unless isAsc is turned off, and because the result is always -1, 0 or 1,
 * negating it gives an exact descending order.
 */
package app.ticket3;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;

import java.util.Comparator;

/**
 * 最低价排序
 */

public class LowPriceComparator implements Comparator<TicketFlightInfoModel> {

    private boolean isAsc = true;

    @Override
    public int compare(TicketFlightInfoModel lhs, TicketFlightInfoModel rhs) {
        int result;
        // Integer.parseInt throws NumberFormatException when the display string is not a plain
        // integer.
        int leftPrice = Integer.parseInt(StringUtils2.toDisplayNumber(lhs.lowPrice));
        int rightPrice = Integer.parseInt(StringUtils2.toDisplayNumber(rhs.lowPrice));
        // For example, lowPrice values 800 and 1200 give -1 in ascending order and 1 in descending
        // order.
        if (leftPrice > rightPrice) {
            result = 1;
        } else if (leftPrice < rightPrice) {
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
