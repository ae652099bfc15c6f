/*
 * Orders item maps by ascending numeric price, parsing each map's "price" text as a double on
 * every comparison.
 */
package com.neu.airchina.bookticket.comparator;

import com.neu.airchina.common.StringUtil;

import java.util.Comparator;
import java.util.Map;

/**
 * 直减、舱位列表按金额 "price" 由低到高排序; 没有金额的算 0
 */
public class PriceComparator implements Comparator<Map<String, Object>> {

    @Override
    public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
        return Double.compare(price(lhs), price(rhs));
    }

    /**
     * Any text that fails to parse becomes 0, so such items sort together with zero-priced ones
     * instead of throwing.
     */
    private static double price(Map<String, Object> item) {
        try {
            return Double.parseDouble(StringUtil.toStr(item.get("price")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
