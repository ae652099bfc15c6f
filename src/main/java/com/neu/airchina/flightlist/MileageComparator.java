/*
 * Mileage is compared as a double, so a missing or non-numeric mileage counts as 0 and sorts
 * before any positive figure.
 */
package com.neu.airchina.flightlist;

import java.util.Map;

/**
 * 按所需里程 "mileage" 排序
 */
public class MileageComparator extends FlightSortComparator {

    @Override
    protected int compareValues(Map<String, Object> lhs, Map<String, Object> rhs) {
        return Double.compare(number(lhs, "mileage"), number(rhs, "mileage"));
    }
}
