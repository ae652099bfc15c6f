/*
 * Runnable that sends the qryCrmloytxnauwsc procedure of the ACMileage adapter with the stored
 * params when it runs. The reply goes to the activity's rangeDetailListener, which turns it into
 * query-mode-4 rows.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询升舱里程（查询方式4）
 */
class AccountQueryTask implements Runnable {

    private final MileageMessageActivity activity;
    private final Map<String, Object> params;

    AccountQueryTask(MileageMessageActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMileage", "qryCrmloytxnauwsc", activity.rangeDetailListener, "zh_CN", params);
    }
}
