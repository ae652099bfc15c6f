/*
 * Orders fare descriptions by price, ascending, reading each price through toDisplayNumber into a
 * BigDecimal.
 */
package app.ticket3;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;

import java.math.BigDecimal;
import java.util.Comparator;

public class PriceComparator implements Comparator<TicketZjDescModel> {

    @Override
    public int compare(TicketZjDescModel lhs, TicketZjDescModel rhs) {
        // BigDecimal.compareTo ignores scale, so "100" and "100.00" compare equal; a string that
        // is not a number throws NumberFormatException.
        String p1 = StringUtils2.toDisplayNumber(lhs.getPrice());
        String p2 = StringUtils2.toDisplayNumber(rhs.getPrice());
        // Compares prices as numbers, so "200" sorts before "1000".
        return new BigDecimal(p1).compareTo(new BigDecimal(p2));
    }
}
