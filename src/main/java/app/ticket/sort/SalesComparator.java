/*
 * Orders products by SALESNUM, parsed as a double, always highest first, with no setter to change
 * direction.
 */
package app.ticket.sort;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;

import java.util.Comparator;

public class SalesComparator implements Comparator<GroupProductModel> {
    @Override
    public int compare(GroupProductModel o1, GroupProductModel o2) {
        double left = Double.parseDouble(StringUtils2.toDisplayNumber(o1.SALESNUM));
        double right = Double.parseDouble(StringUtils2.toDisplayNumber(o2.SALESNUM));
        // The signs are inverted, so 120 against 45 returns -1 and puts 120 first.
        if (left > right) return -1;
        if (left < right) return 1;
        return 0;
    }
}
