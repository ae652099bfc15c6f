package com.neu.airchina.flight;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.model.mileagebook.MileageSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 里程兑换航班列表的筛选: 经停, 起飞时段, 机型. Each returns a new list; the given one is left as it is.
 */
public class FlightFilter {

    /** 经停: flights whose stop count is set and not "0". */
    public List<MileageSearchModel> filterStop(List<MileageSearchModel> flights) {
        List<MileageSearchModel> result = new ArrayList<>();
        for (MileageSearchModel flight : flights) {
            String stops = StringUtil.safeString(flight.stopNumber);
            if (stops.length() > 0 && !"0".equals(stops)) {
                result.add(flight);
            }
        }
        return result;
    }

    /** 起飞时段: departure time "HH:mm" from (inclusive) to (exclusive). */
    public List<MileageSearchModel> filterByDepTime(List<MileageSearchModel> flights, String from, String to) {
        List<MileageSearchModel> result = new ArrayList<>();
        for (MileageSearchModel flight : flights) {
            String time = StringUtil.safeString(flight.depTime);
            if (time.length() > 0 && time.compareTo(from) >= 0 && time.compareTo(to) < 0) {
                result.add(flight);
            }
        }
        return result;
    }

    /** 机型: "2" 大型机, "1" 中小型机, as the flight's planeSizeId. */
    public List<MileageSearchModel> filterByCraftSize(List<MileageSearchModel> flights, String size) {
        List<MileageSearchModel> result = new ArrayList<>();
        for (MileageSearchModel flight : flights) {
            if (size.equals(StringUtil.safeString(flight.planeSizeId))) {
                result.add(flight);
            }
        }
        return result;
    }
}
