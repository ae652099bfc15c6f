package com.neu.airchina.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: hands the order string the server signed to the Alipay SDK and tells the page how it
 * ended. Status 9000 (paid) goes to onAlipayResult; any other answer (6001 cancelled, 4000 failed,
 * ...) goes to onAlipayError with Alipay's memo.
 */
public class AlipayHelper {

    public interface AlipayCallback {
        void onAlipayResult(int resultStatus);

        void onAlipayError(String errorText);
    }

    private AlipayCallback callback;

    public void setCallback(AlipayCallback callback) {
        this.callback = callback;
    }

    /** The SDK call blocks, so it runs off the main thread; the answer comes back on it. */
    public void pay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                final String memo = result.get("memo");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if ("9000".equals(status)) {
                            callback.onAlipayResult(9000);
                        } else {
                            callback.onAlipayError(memo);
                        }
                    }
                });
            }
        }).start();
    }
}
