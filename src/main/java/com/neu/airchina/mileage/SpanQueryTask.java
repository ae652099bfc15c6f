/*
 * Runnable that sends the qryInquiryMileages procedure of the ACMileage adapter with the stored
 * params. The reply goes to detailListener, which builds query-mode-5 rows.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询航空兑换免票里程（查询方式5）
 */
class SpanQueryTask implements Runnable {

    private final MileageMessageActivity activity;
    private final Map<String, Object> params;

    SpanQueryTask(MileageMessageActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMileage", "qryInquiryMileages", activity.detailListener, "zh_CN", params);
    }
}
