package app.ticket3;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;

import java.util.Comparator;

public class PriceComparator implements Comparator<TicketZjDescModel> {

    @Override
    public int compare(TicketZjDescModel lhs, TicketZjDescModel rhs) {
        String p1 = StringUtils2.toDisplayNumber(lhs.getPrice());
        String p2 = StringUtils2.toDisplayNumber(rhs.getPrice());
        // Compares prices as strings, so "1000" sorts before "200", which is not numeric order.
        return p1.compareTo(p2);
    }
}
