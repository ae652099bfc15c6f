/*
 * Runnable that sends the qryNoAriMileage procedure of the ACMileage adapter with the stored
 * params. The reply goes to yearlyMileListener, which builds query-mode-2 rows.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询非航空累积里程（查询方式2）
 */
class SummaryQueryTask implements Runnable {

    private final MileageMessageActivity activity;
    private final Map<String, Object> params;

    SummaryQueryTask(MileageMessageActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMileage", "qryNoAriMileage", activity.yearlyMileListener, "zh_CN", params);
    }
}
