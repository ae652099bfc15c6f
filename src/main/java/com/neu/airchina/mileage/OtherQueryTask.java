/*
 * Runnable that sends the qryAwardTickets procedure of the ACMileage adapter with the stored
 * params. The reply goes to pageListener, which builds query-mode-6 rows.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询兑换免票（查询方式6）
 */
class OtherQueryTask implements Runnable {

    private final MileageMessageActivity activity;
    private final Map<String, Object> params;

    OtherQueryTask(MileageMessageActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMileage", "qryAwardTickets", activity.pageListener, "zh_CN", params);
    }
}
