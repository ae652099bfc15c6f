package com.neu.airchina.pay.api;

import android.content.Context;
import android.os.Handler;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.neu.airchina.common.JsonUtils;
import com.neu.talrarix.model.brvah.PaymentLevelOne;

import app.api.ServiceApi;
import app.error.ApiException;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 支付接口: the payment requests of the old pay pages, sent as the app declares them in ServiceApi.
 * Each reply goes to the caller's handler: successWhat with the value the page reads, failWhat
 * with the server's message (null when it gave none, so the page shows its own busy text).
 */
public class PayApi {

    // 支付方式列表: the order's payment rows; arg1 carries the seconds left to pay
    public static void queryPayInfo(Context context, final Handler handler, Map<String, Object> params,
            final int successWhat, final int failWhat) {
        send(ServiceApi.getInstance().queryPaymentModeInfos(withUser(params)), new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject resp) {
                List<MultiItemEntity> payments = new ArrayList<MultiItemEntity>(
                        JsonUtils.parseList(resp.optString("orderList", "[]"), PaymentLevelOne.class));
                handler.obtainMessage(successWhat, (int) resp.optLong("remainingTime"), 0, payments).sendToTarget();
            }
        }, handler, failWhat);
    }

    public static void queryPayTypes(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        queryPayInfo(context, handler, params, successWhat, failWhat);
    }

    // 快捷支付: the address of the bank's pay page, found in the reply's orderInfo
    public static void submitQuickPay(Context context, final Handler handler, Map<String, Object> params,
            final int successWhat, int failWhat) {
        send(ServiceApi.getInstance().payByNetBank(withUser(params)), new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject resp) {
                Map<String, Object> orderInfo = JsonUtils.toMap(resp.optString("orderInfo", "{}"));
                Object url = orderInfo.get("redirectUrl");
                handler.obtainMessage(successWhat, url == null ? "" : url.toString()).sendToTarget();
            }
        }, handler, failWhat);
    }

    public static void requestQuickPay(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        submitQuickPay(context, handler, params, successWhat, failWhat);
    }

    // 组合支付 (balance with another tool): as a quick pay, with the pay details in params
    public static void submitPayment(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        submitQuickPay(context, handler, params, successWhat, failWhat);
    }

    /** The signed-in user's id goes with every pay request, as the app's pay pages send it. */
    private static Map<String, Object> withUser(Map<String, Object> params) {
        String userId = UserSession.getUserId();
        if (!params.containsKey("userId") && userId != null) {
            params.put("userId", userId);
        }
        return params;
    }

    private static void send(Flowable<JSONObject> request, Consumer<JSONObject> onReply,
            final Handler handler, final int failWhat) {
        request.compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribe(onReply, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Only a message of the server itself is shown; a network fault or a
                        // reply without code leaves it to the page's busy text.
                        String message = null;
                        if (error instanceof ApiException && error.getMessage() != null
                                && !error.getMessage().startsWith("resp_")) {
                            message = error.getMessage();
                        }
                        handler.obtainMessage(failWhat, message).sendToTarget();
                    }
                });
    }
}
