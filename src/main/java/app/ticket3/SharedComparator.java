/*
 * Compares flights on one flag derived from isShared and returns only -1, 0 or 1.
 */
package app.ticket3;

import android.text.TextUtils;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;

import java.util.Comparator;

/**
 * isShared 为 "2" 的航班排在其他航班之后
 */

public class SharedComparator implements Comparator<TicketFlightInfoModel> {

    @Override
    public int compare(TicketFlightInfoModel lhs, TicketFlightInfoModel rhs) {
        String left = StringUtils2.toDisplayNumber(lhs.isShared);
        String right = StringUtils2.toDisplayNumber(rhs.isShared);
        boolean isLeftC = TextUtils.equals(left, "2");
        boolean isRightC = TextUtils.equals(right, "2");
        boolean hasChina = isLeftC || isRightC;
        // When neither flight has the flag, or both do, the result is 0. A stable sort such as
        // List.sort then keeps those flights in their existing order, so an ordering applied
        // earlier survives among them.
        if (!hasChina) {
            return 0;
        } else {
            boolean onlyL = isLeftC && !isRightC;
            boolean onlyR = isRightC && !isLeftC;
            if (onlyL) {
                return 1;
            } else if (onlyR) {
                return -1;
            }
            return 0;
        }
    }
}
