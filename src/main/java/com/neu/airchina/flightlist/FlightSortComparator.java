package com.neu.airchina.flightlist;

import com.neu.airchina.common.StringUtil;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Base of the flight list's sorts: ascending by the value a subclass reads from a flight, or
 * descending once setReverse(true).
 */
abstract class FlightSortComparator implements Comparator<Map<String, Object>> {

    private boolean reverse;

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
        int result = compareValues(lhs, rhs);
        return reverse ? -result : result;
    }

    protected abstract int compareValues(Map<String, Object> lhs, Map<String, Object> rhs);

    /** A number of the flight; missing or not a number counts as 0. */
    static double number(Map<String, Object> flight, String key) {
        try {
            return Double.parseDouble(StringUtil.toStr(flight.get(key)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The flight's first segment, or null when it has none. */
    static Map<String, Object> firstSegment(Map<String, Object> flight) {
        List<Map<String, Object>> segments = (List<Map<String, Object>>) flight.get("flightSegmentList");
        return segments == null || segments.isEmpty() ? null : segments.get(0);
    }

    /** The departure of the flight as "yyyy-MM-dd HH:mm", or "" without a segment. */
    static String departure(Map<String, Object> flight) {
        Map<String, Object> segment = firstSegment(flight);
        if (segment == null) {
            return "";
        }
        return StringUtil.toStr(segment.get("flightDepdatePlan")) + " " + StringUtil.toStr(segment.get("flightDeptimePlan"));
    }
}
