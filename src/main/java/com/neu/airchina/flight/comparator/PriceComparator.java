/*
 * Orders mileage search results by minCombinedPrice parsed as a double. The order is ascending
 * unless setPriceAscending(false) flips the sign of each comparison result.
 */
package com.neu.airchina.flight.comparator;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.model.mileagebook.MileageSearchModel;

import java.util.Comparator;

/**
 * 按最低兑换里程 minCombinedPrice 排序，默认从低到高；缺失或不是数字按 0 算
 */
public class PriceComparator implements Comparator<MileageSearchModel> {

    private boolean priceAscending = true;

    public void setPriceAscending(boolean priceAscending) {
        this.priceAscending = priceAscending;
    }

    @Override
    public int compare(MileageSearchModel lhs, MileageSearchModel rhs) {
        int result = Double.compare(price(lhs), price(rhs));
        return priceAscending ? result : -result;
    }

    /**
     * Text that does not parse as a number, such as "abc" or "1,000", counts as 0. In ascending
     * order it sorts together with the cheapest flights.
     */
    private static double price(MileageSearchModel flight) {
        try {
            return Double.parseDouble(StringUtil.safeString(flight.minCombinedPrice));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
