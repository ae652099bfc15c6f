/*
 * Runnable that sends the qryCrmloystatementmileage procedure of the ACMileage adapter with the
 * stored params. The reply goes to monthlyMileListener, which builds query-mode-1 rows.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询航空累积里程（查询方式1）
 */
class DefaultQueryTask implements Runnable {

    private final MileageMessageActivity activity;
    private final Map<String, Object> params;

    DefaultQueryTask(MileageMessageActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMileage", "qryCrmloystatementmileage", activity.monthlyMileListener, "zh_CN", params);
    }
}
