package com.neu.airchina.pay.api;

import com.neu.airchina.common.WlRequestHelper;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 银行卡接口: finds the bank of a card number (its first 11 digits are enough) through the refund
 * adapter's bank lookup, as the supplementary bank card page asks it. The reply's "resp" holds
 * bankCode and baneName.
 */
public class CardApi {

    /** Hears the lookup: the whole reply, or that it failed. */
    public interface BankCardCallback {
        void onSuccess(WLResponse response);

        void onFailure();
    }

    // 查询卡所属银行
    public static void queryBankInfo(String cardNo, final BankCardCallback callback) {
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("bankId", cardNo.length() > 11 ? cardNo.substring(0, 11) : cardNo);
        WlRequestHelper.request("ACRefund", "queryRefundBankInfo", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(WLFailResponse response) {
                callback.onFailure();
            }
        }, "zh_CN", params);
    }

    public static void queryCardBin(String cardNo, BankCardCallback callback) {
        queryBankInfo(cardNo, callback);
    }

    public static void queryBankCode(String cardNo, BankCardCallback callback) {
        queryBankInfo(cardNo, callback);
    }

    public static void queryBankCard(String cardNo, BankCardCallback callback) {
        queryBankInfo(cardNo, callback);
    }
}
