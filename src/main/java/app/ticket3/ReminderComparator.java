/*
 * Orders flights by isReminder, read through toDisplayNumber and compared as strings.
 */
package app.ticket3;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;

import java.util.Comparator;

public class ReminderComparator implements Comparator<TicketFlightInfoModel> {

    @Override
    public int compare(TicketFlightInfoModel lhs, TicketFlightInfoModel rhs) {
        // String comparison is lexicographic, so "10" sorts before "9".
        return StringUtils2.toDisplayNumber(lhs.isReminder)
                .compareTo(StringUtils2.toDisplayNumber(rhs.isReminder));
    }
}
