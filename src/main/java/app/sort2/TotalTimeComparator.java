/*
 * Orders flights by total time, parsed as a long, in the direction set by a mutable ascending
 * flag.
 */
package app.sort2;

import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;

import java.util.Comparator;

/**
 * <P>
 * 通过总时长排序
 */
public class TotalTimeComparator implements Comparator<MileageFlightModel> {

    private boolean ascending = true;

    @Override
    public int compare(MileageFlightModel r1, MileageFlightModel r2) {
        // Long.parseLong throws NumberFormatException on non-integer text from toDisplayNumber.
        long t1 = Long.parseLong(ObjectUtils.toDisplayNumber(r1.totalTime));
        long t2 = Long.parseLong(ObjectUtils.toDisplayNumber(r2.totalTime));
        // Example: times 120 and 95 return 1 when ascending, so 95 comes first; equal times return
        // 0.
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
