/*
 * Orders flights by departure time, parsed with an hour-minute format. One mutable flag reverses
 * the order, so toggling it before a new sort flips the result.
 */
package app.sort2;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;

import java.util.Comparator;

/**
 * <P>
 * 通过出发时间排序
 */
public class DepartTimeComparator implements Comparator<MileageFlightModel> {

    /**
     * Starts ascending; setAscending and toggleOrder change it.
     */
    private boolean ascending = true;

    @Override
    public int compare(MileageFlightModel r1, MileageFlightModel r2) {
        // toSafeString is applied to both depTime values before DateUtils.compareDates compares
        // them in hour-minute form.
        int result = DateUtils.compareDates(ObjectUtils.toSafeString(r1.depTime), ObjectUtils.toSafeString(r2.depTime), DateUtils.createHourMinuteFormat());
        // Negating the result reverses the order when descending.
        return ascending ? result : -result;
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
