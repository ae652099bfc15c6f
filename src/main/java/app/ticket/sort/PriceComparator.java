/*
 * Orders products by PRODUCT_PRICE_DES, parsed as an int after toDisplayNumber, ascending unless
 * setAscending(false) reverses it.
 */
package app.ticket.sort;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;

import java.util.Comparator;

public class PriceComparator implements Comparator<GroupProductModel> {

    private boolean ascending = true;

    @Override
    public int compare(GroupProductModel o1, GroupProductModel o2) {
        // Integer.parseInt rejects decimals, so converted text such as "99.5" throws
        // NumberFormatException and aborts the sort.
        int left = Integer.parseInt(StringUtils2.toDisplayNumber(o1.PRODUCT_PRICE_DES));
        int right = Integer.parseInt(StringUtils2.toDisplayNumber(o2.PRODUCT_PRICE_DES));
        // Ascending, 100 against 80 returns 1; descending, it returns -1.
        if (left > right) return ascending ? 1 : -1;
        if (left < right) return ascending ? -1 : 1;
        return 0;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
