/*
 * Orders models by price, parsing each price from StringUtils2.toDisplayNumber as an int. The
 * order is ascending unless setAscending(false) is called.
 */
package melvotia.sort;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;

import java.util.Comparator;

public class MelvoTiaPriceComparator implements Comparator<MelvoTiaModel> {
    private boolean ascending = true;

    @Override
    public int compare(MelvoTiaModel o1, MelvoTiaModel o2) {
        // parseInt throws NumberFormatException if the display string is not a plain integer.
        int price1 = Integer.parseInt(StringUtils2.toDisplayNumber(o1.getPRODUCT_PRICE()));
        int price2 = Integer.parseInt(StringUtils2.toDisplayNumber(o2.getPRODUCT_PRICE()));

        // For prices 30 and 12, ascending order returns 1, so 12 sorts first. Descending order
        // returns -1, so 30 sorts first.
        if (price1 > price2) {
            return ascending ? 1 : -1;
        } else if (price1 < price2) {
            return ascending ? -1 : 1;
        } else {
            return 0;
        }
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
