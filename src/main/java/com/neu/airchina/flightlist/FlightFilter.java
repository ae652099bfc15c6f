/*
 * Filters flight maps, each holding a flightSegmentList of segment maps, into new lists that keep
 * the input order. Flights can be filtered by the stop status of a single-segment flight, by
 * having several segments, by the planned departure window of the first segment, or by that
 * segment's plane size.
 */
package com.neu.airchina.flightlist;

import com.neu.airchina.common.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 航班列表的筛选: 经停, 中转, 起飞时段, 机型. Each returns a new list; the given one is left as it is.
 */
public class FlightFilter {

    /**
     * @param stops 0 直飞 (one segment, no stop), 1 经停 (one segment with a stop, isDirect "1")
     */
    public List<Map<String, Object>> filterByStops(List<Map<String, Object>> flights, int stops) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> flight : flights) {
            List<Map<String, Object>> segments = segments(flight);
            // Flights with zero segments or with several segments are left out of both the 直飞 and
            // 经停 results. Flights with several segments are picked up only by filterTransfer.
            if (segments.size() != 1) {
                continue;
            }
            boolean hasStop = "1".equals(StringUtil.toStr(segments.get(0).get("isDirect")));
            // Any stops value other than 1 asks for flights with no stop. With stops 0, a segment
            // whose isDirect is "0", missing or anything but "1" passes.
            if (hasStop == (stops == 1)) {
                result.add(flight);
            }
        }
        return result;
    }

    /** 中转: flights of more than one segment. */
    public List<Map<String, Object>> filterTransfer(List<Map<String, Object>> flights) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> flight : flights) {
            if (segments(flight).size() > 1) {
                result.add(flight);
            }
        }
        return result;
    }

    /**
     * @param range 起飞时段 of the first segment: 1 00:00-06:00, 2 06:00-12:00, 3 12:00-18:00, 4 18:00-24:00
     */
    public List<Map<String, Object>> filterByTimeRange(List<Map<String, Object>> flights, int range) {
        // Range 3 gives "12:00" to "18:00". Range 4 gives "18:00" to "24:00", and since every time
        // up to "23:59" sorts before "24:00", the last hours of the day are kept.
        String from = String.format("%02d:00", (range - 1) * 6);
        String to = String.format("%02d:00", range * 6);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> flight : flights) {
            Map<String, Object> segment = FlightSortComparator.firstSegment(flight);
            if (segment == null) {
                continue;
            }
            String time = StringUtil.toStr(segment.get("flightDeptimePlan"));
            // The lexical comparison needs zero-padded "HH:mm" times. An empty time sorts before
            // "00:00", so it falls outside every range.
            if (time.compareTo(from) >= 0 && time.compareTo(to) < 0) {
                result.add(flight);
            }
        }
        return result;
    }

    /**
     * @param large 1 大型机 (planeSizeId "2"), 0 中小型机 (planeSizeId "1"), of the first segment
     */
    public List<Map<String, Object>> filterByAircraft(List<Map<String, Object>> flights, int large) {
        // Any large value other than 1 selects planeSizeId "1".
        String size = large == 1 ? "2" : "1";
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> flight : flights) {
            Map<String, Object> segment = FlightSortComparator.firstSegment(flight);
            if (segment != null && size.equals(StringUtil.toStr(segment.get("planeSizeId")))) {
                result.add(flight);
            }
        }
        return result;
    }

    private static List<Map<String, Object>> segments(Map<String, Object> flight) {
        // A missing list becomes a fresh empty list, so a flight without segments counts as having
        // zero segments and passes neither filterByStops nor filterTransfer.
        List<Map<String, Object>> segments = (List<Map<String, Object>>) flight.get("flightSegmentList");
        return segments == null ? new ArrayList<Map<String, Object>>() : segments;
    }
}
