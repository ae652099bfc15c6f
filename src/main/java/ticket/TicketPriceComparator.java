/*
 * Orders flight info models by lowPrice, parsed as a double, in the direction set by the ascending
 * flag.
 */
package ticket;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;

/**
 * 机票价格排序。
 * 使用时先设置升序或降序，再用于排序
 */
public class TicketPriceComparator implements java.util.Comparator<TicketFlightInfoModel> {

    private boolean ascending = true;

    @Override
    public int compare(TicketFlightInfoModel o1, TicketFlightInfoModel o2) {
        double price1 = Double.parseDouble(StringUtils2.toDisplayNumber(o1.lowPrice));
        double price2 = Double.parseDouble(StringUtils2.toDisplayNumber(o2.lowPrice));
        // With ascending true, prices 800 and 1200 give -1, so 800 sorts first; with false the
        // signs flip and 1200 comes first. Equal prices give 0 either way.
        if (price1 > price2) {
            return ascending ? 1 : -1;
        } else if (price1 < price2) {
            return ascending ? -1 : 1;
        }
        return 0;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

}
