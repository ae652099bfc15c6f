/*
 * Compares flight models by departure time strings read with the hour-minute format from
 * DateUtils, and a toggle flips the sign of the result.
 */
package app.sort;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;

import java.util.Comparator;

public class DeptTimeComparator implements Comparator<MileageChangeDateFlightModel> {

    private boolean isDescendingOrder = false;

    // 根据起飞时间排序
    @Override
    public int compare(MileageChangeDateFlightModel chg1, MileageChangeDateFlightModel chg2) {
        int compareReult;
        compareReult  = DateUtils.compareDates(StringUtils2.toSafeString(chg1.getDeptTime()), StringUtils2.toSafeString(chg2.getDeptTime()), DateUtils.createHourMinuteFormat());
        // With the flag false the DateUtils result is negated, and with it true the result passes
        // through, so the flag alone sets the direction.
        compareReult = isDescendingOrder ?compareReult : -compareReult;
        return compareReult;
    }

    public boolean isDescendingOrder() {
        return isDescendingOrder;
    }

    /**
     * Flips the direction for later sorts that use the same instance.
     */
    public void toggleOrder() {
        isDescendingOrder = !isDescendingOrder;
    }

}
