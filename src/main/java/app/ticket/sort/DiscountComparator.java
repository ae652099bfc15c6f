/*
 * Orders products by DISCOUNT_DES, parsed as a double after toDisplayNumber, ascending unless
 * setAscending(false) reverses it.
 */
package app.ticket.sort;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;

import java.util.Comparator;

public class DiscountComparator implements Comparator<GroupProductModel> {

    private boolean ascending = true;

    @Override
    public int compare(GroupProductModel o1, GroupProductModel o2) {
        // Text that does not parse as a number throws NumberFormatException and aborts the sort.
        double left = Double.parseDouble(StringUtils2.toDisplayNumber(o1.DISCOUNT_DES));
        double right = Double.parseDouble(StringUtils2.toDisplayNumber(o2.DISCOUNT_DES));
        // Ascending, 8.5 against 9 returns -1; descending, it returns 1.
        if (left > right) return ascending ? 1 : -1;
        if (left < right) return ascending ? -1 : 1;
        return 0;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
