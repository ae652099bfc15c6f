/*
 * Treats every pair of flight models as equal, so a stable sort such as List.sort leaves them in
 * input order; the direction flag toggles but never affects compare.
 */
package app.sort;

import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;

import java.util.Comparator;

public class NullComparator implements Comparator<MileageChangeDateFlightModel> {

    private boolean isDescendingOrder = false;

    @Override
    public int compare(MileageChangeDateFlightModel chg1, MileageChangeDateFlightModel chg2) {
       // 不作排序，按默认的顺序排列
        return 0;
    }

    public boolean isDescendingOrder() {
        return isDescendingOrder;
    }

    public void toggleOrder() {
        isDescendingOrder = !isDescendingOrder;
    }
}
