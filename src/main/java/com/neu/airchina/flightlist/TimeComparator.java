/*
 * Compares the departure strings character by character, which follows time order for zero-padded
 * "yyyy-MM-dd HH:mm" text; flights without segments give "" and sort first.
 */
package com.neu.airchina.flightlist;

import java.util.Map;

/**
 * 按首段起飞日期和时间排序
 */
public class TimeComparator extends FlightSortComparator {

    @Override
    protected int compareValues(Map<String, Object> lhs, Map<String, Object> rhs) {
        return departure(lhs).compareTo(departure(rhs));
    }
}
