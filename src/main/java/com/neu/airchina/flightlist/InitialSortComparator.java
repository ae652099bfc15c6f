/*
 * Compares by segment count first and returns as soon as the counts differ; only equal counts
 * reach the shared check. The base class may negate the whole result, so a reversed sort flips
 * both keys together.
 */
package com.neu.airchina.flightlist;

import com.neu.airchina.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 首次排序: 航段少的在前, 同样航段数时共享航班 (isShared "2") 在后
 */
public class InitialSortComparator extends FlightSortComparator {

    @Override
    protected int compareValues(Map<String, Object> lhs, Map<String, Object> rhs) {
        int result = Integer.compare(segmentCount(lhs), segmentCount(rhs));
        if (result != 0) {
            return result;
        }
        // Boolean.compare puts false before true, so a flight that is not shared (-1) comes before
        // a shared one. A flight without segments counts as not shared.
        return Boolean.compare(isShared(lhs), isShared(rhs));
    }

    private static int segmentCount(Map<String, Object> flight) {
        List<?> segments = (List<?>) flight.get("flightSegmentList");
        return segments == null ? 0 : segments.size();
    }

    private static boolean isShared(Map<String, Object> flight) {
        Map<String, Object> segment = firstSegment(flight);
        return segment != null && "2".equals(StringUtil.toStr(segment.get("isShared")));
    }
}
