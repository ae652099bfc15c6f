/*
 * Orders flights by minimum combined price. The price is parsed as an int, and an ascending flag
 * that can be set or toggled chooses the direction.
 */
package app.sort2;

import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;

import java.util.Comparator;

/**
 * <P>
 * 通过最低组合价格排序
 */
public class PriceComparator implements Comparator<MileageFlightModel> {

    private boolean ascending = true;

    @Override
    public int compare(MileageFlightModel r1, MileageFlightModel r2) {
        // parseInt throws NumberFormatException if toDisplayNumber yields anything that is not an
        // integer.
        int t1 = Integer.parseInt(ObjectUtils.toDisplayNumber(r1.minCombinedPrice));
        int t2 = Integer.parseInt(ObjectUtils.toDisplayNumber(r2.minCombinedPrice));
        // Example: prices 300 and 250 return 1 when ascending, so 250 sorts first; when descending
        // it returns -1.
        if (t1 > t2) {
            return ascending ? 1 : -1;
        } else if (t1 < t2) {
            return ascending ? -1 : 1;
        } else {
            return 0;
        }

    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public void toggleOrder() {
        ascending = !ascending;
    }
}
