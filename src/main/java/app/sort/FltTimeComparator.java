/*
 * Orders flight models by the flight time taken from each model's meal map as a long, with a
 * toggle that reverses the order.
 */
package app.sort;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;

import java.util.Comparator;

public class FltTimeComparator implements Comparator<MileageChangeDateFlightModel> {

    private boolean isDescendingOrder = false;

    // 根据飞行时间排序
    @Override
    public int compare(MileageChangeDateFlightModel chg1, MileageChangeDateFlightModel chg2) {
        // Long.parseLong throws NumberFormatException if the text from toDisplayNumber is not a
        // whole number.
        long i1 = Long.parseLong(StringUtils2.toDisplayNumber(chg1.getMealMap().getFltTime()));
        long i2 = Long.parseLong(StringUtils2.toDisplayNumber(chg2.getMealMap().getFltTime()));
        int compareReult = 0;
        // With the flag false the larger time sorts first: 150 against 90 gives -1, and equal
        // times give 0; explicit comparisons avoid subtraction overflow.
        if (i1 > i2) {
            compareReult = isDescendingOrder ? 1 : -1;
        } else if (i1 < i2) {
            compareReult = isDescendingOrder ? -1 : 1;
        }
        return compareReult;
    }

    public boolean isDescendingOrder() {
        return isDescendingOrder;
    }

    public void toggleOrder() {
        isDescendingOrder = !isDescendingOrder;
    }

}
