/*
 * Orders product models by price. Each price is formatted by StringUtils2.toDisplayNumber and then
 * parsed as an int.
 */
package renberio;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;

import java.util.Comparator;

/**
 * 价格比较器
 */
public class DorreLioPriceComparator implements Comparator<DorreLioModel.ProductModel> {

    /**
     * Defaults to true. Setting it to false reverses every nonzero result.
     */
    private boolean isAscending = true; // 是否升序

    @Override
    public int compare(DorreLioModel.ProductModel o1, DorreLioModel.ProductModel o2) {
        // Each formatted price must be a plain integer, or parseInt throws and the sort aborts.
        // For example, in ascending order 120 against 80 returns 1, so 80 sorts first.
        int p1 = Integer.parseInt(StringUtils2.toDisplayNumber(o1.price));
        int p2 = Integer.parseInt(StringUtils2.toDisplayNumber(o2.price));
        if (p1 > p2) {
            return isAscending ? 1 : -1;
        } else if (p1 < p2) {
            return isAscending ? -1 : 1;
        }
        return 0;
    }

    public boolean isAscending() {
        return isAscending;
    }

    public void setAscending(boolean ascending) {
        isAscending = ascending;
    }
}
