package com.neu.airchina.pay.callback;

/**
 * 支付流程结束时关闭前面的页面: each page of the booking/pay chain registers itself, and
 * onPayFinish closes it and hands on to the page that opened it.
 */
public interface PayCallback {

    void onPayFinish();
}
