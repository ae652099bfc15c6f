/*
 * lowPrice is compared as a double; a flight with no parsable price counts as 0 and so comes first
 * in ascending order.
 */
package com.neu.airchina.flightlist;

import java.util.Map;

/**
 * 按最低价 "lowPrice" 排序
 */
public class PriceComparator extends FlightSortComparator {

    @Override
    protected int compareValues(Map<String, Object> lhs, Map<String, Object> rhs) {
        return Double.compare(number(lhs, "lowPrice"), number(rhs, "lowPrice"));
    }
}
