/*
 * Runnable that sends the qryAdjustTrips procedure of the ACMileage adapter with the stored
 * params. The reply goes to endListener, which builds query-mode-7 rows.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询里程补登（查询方式7）
 */
class TotalQueryTask implements Runnable {

    private final MileageMessageActivity activity;
    private final Map<String, Object> params;

    TotalQueryTask(MileageMessageActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMileage", "qryAdjustTrips", activity.endListener, "zh_CN", params);
    }
}
