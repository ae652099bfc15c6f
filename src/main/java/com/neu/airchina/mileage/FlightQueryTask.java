/*
 * Runnable that sends the qryNoAirRedemption procedure of the ACMileage adapter with the stored
 * params. The reply goes to rangeSummaryListener, which builds query-mode-3 rows.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询非航空消费里程（查询方式3）
 */
class FlightQueryTask implements Runnable {

    private final MileageMessageActivity activity;
    private final Map<String, Object> params;

    FlightQueryTask(MileageMessageActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMileage", "qryNoAirRedemption", activity.rangeSummaryListener, "zh_CN", params);
    }
}
