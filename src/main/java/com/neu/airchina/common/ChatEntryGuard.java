/*
 * Shared requests for paid seat selection, trip protection and the membership card, each sent from
 * a new thread so the network call stays off the caller's thread. The three seat methods all go
 * through send to the ACPaySelSeat adapter. They differ only in the ifOnlyQuery flag and in what
 * they put into the ok message. They write that flag into the caller's own map, so a map reused
 * across calls keeps the last value set.
 */
package com.neu.airchina.common;

import android.app.Activity;
import android.os.Handler;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 几个页面共用的请求：选座信息与选座下单、行程保护、会籍卡片信息。
 * 结果以 handler 消息回到页面：成功时 okWhat 带数据，失败时 errorWhat 带提示文字（为空时页面显示服务繁忙）。
 */
public class ChatEntryGuard {

    /**
     * 查询付费选座信息，成功时 okWhat 带整个 resp（JSONObject）：有 orderInfo 说明已有选座订单，否则 peOrderRS 为选座信息
     */
    public static void request(Activity activity, boolean showLoading, Map<String, Object> params,
                               final Handler handler, final int okWhat, final int errorWhat) {
        // Y means query only, and createSeatOrder sends N on the same procedure to place the
        // order.
        params.put("ifOnlyQuery", "Y");
        send(activity, showLoading, "getMoreSeat", params, new ReplyCallback() {
            @Override
            public void onSuccess(JSONObject resp) {
                handler.obtainMessage(okWhat, resp).sendToTarget();
            }
        }, handler, errorWhat);
    }

    /**
     * 查询付费选座信息，成功时 okWhat 带 peOrderRS（Map）
     */
    public static void querySeatInfo(Activity activity, boolean showLoading, Map<String, Object> params,
                                     final Handler handler, final int okWhat, final int errorWhat) {
        params.put("ifOnlyQuery", "Y");
        send(activity, showLoading, "getMoreSeat", params, new ReplyCallback() {
            @Override
            public void onSuccess(JSONObject resp) {
                // Unlike request, this passes only the peOrderRS part, read as a string and
                // converted by JsonUtils.toMap.
                handler.obtainMessage(okWhat, JsonUtils.toMap(resp.optString("peOrderRS"))).sendToTarget();
            }
        }, handler, errorWhat);
    }

    /**
     * 提交付费选座订单，成功时 okWhat 带整个 resp（Map），订单号为 register_number
     */
    public static void createSeatOrder(Activity activity, Map<String, Object> params,
                                       final Handler handler, final int okWhat, final int errorWhat) {
        params.put("ifOnlyQuery", "N");
        // 下单时显示进度框，页面收到结果时关闭
        DialogUtils.showProgress(activity, activity.getString(R.string.loading));
        // send gets false so it does not also show and hide the BaseActivity loading view on top
        // of the dialog above.
        send(activity, false, "getMoreSeat", params, new ReplyCallback() {
            @Override
            public void onSuccess(JSONObject resp) {
                handler.obtainMessage(okWhat, JsonUtils.toMap(NBSJSONObjectInstrumentation.toString(resp))).sendToTarget();
            }
        }, handler, errorWhat);
    }

    /**
     * 查询用户是否开启了行程保护。应用中没有这个查询的请求：与请求失败时一样，发送 skipWhat
     */
    public static void queryTravelProtect(Map<String, Object> params, Handler handler, int okWhat, int skipWhat) {
        // okWhat is accepted but never used.
        handler.sendEmptyMessage(skipWhat);
    }

    /**
     * 为当前用户开启行程保护（flag 为 1），不处理结果
     */
    public static void openTravelProtect() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // ConcurrentHashMap rejects null keys and values, so every value put here must be
        // non-null.
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("userId", StringUtil.safeString(userInfo.getUserId()));
        params.put("flag", "1");
        // Both listener methods are empty, so the caller learns nothing about the outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "changeTravelProtect", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                    }
                }, LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * 查询会籍卡片（里程汇总）信息，成功时 okWhat 带整个 resp（Map），否则发送 dismissWhat
     */
    public static void loadCardInfo(Activity activity, final Handler handler, final int okWhat, final int dismissWhat) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            // Without a logged-in user the page gets dismissWhat at once, and no progress dialog
            // is shown.
            handler.sendEmptyMessage(dismissWhat);
            return;
        }
        // The dialog is shown before the thread starts and this method never closes it, so the
        // page's handling of okWhat and dismissWhat has to.
        DialogUtils.showProgress(activity, activity.getString(R.string.loading));
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("MemberId", StringUtil.safeString(userInfo.getmId()));
        params.put("UserId", StringUtil.safeString(userInfo.getUserId()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAccount", "qryMileageSummary", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        // Only a resp whose code equals SUCCESS_CODE counts. A missing resp or any
                        // other code, such as CODE_NO_DATA, sends dismissWhat just as a network
                        // failure does.
                        JSONObject resp = wlResponse.getResponseJSON().optJSONObject("resp");
                        if (resp != null && AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                            handler.obtainMessage(okWhat, JsonUtils.jsonToMap(NBSJSONObjectInstrumentation.toString(resp))).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(dismissWhat);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(dismissWhat);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Receives only replies whose code was SUCCESS_CODE; other replies become errorWhat messages
     * instead.
     */
    interface ReplyCallback {
        void onSuccess(JSONObject resp);
    }

    /**
     * 在子线程发出 ACPaySelSeat 的请求；code 成功时交给 callback，否则 errorWhat 带 resp 的 msg，网络失败时带网络错误提示
     */
    private static void send(final Activity activity, final boolean showLoading, final String procedure,
                             final Map<String, Object> params, final ReplyCallback callback,
                             final Handler handler, final int errorWhat) {
        // The loading view exists only on BaseActivity, so other activities show no indicator
        // here.
        if (showLoading && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPaySelSeat", procedure, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        // The loading view is hidden on both outcomes before the page's message is
                        // sent.
                        hideLoading();
                        JSONObject resp = wlResponse.getResponseJSON().optJSONObject("resp");
                        if (resp != null && AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                            callback.onSuccess(resp);
                        } else {
                            // A missing resp gives an empty text, the same as a reply that has no
                            // msg.
                            handler.obtainMessage(errorWhat, resp == null ? "" : resp.optString("msg")).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        hideLoading();
                        // A network failure carries the app's own network error text, not a
                        // message from the server.
                        handler.obtainMessage(errorWhat, activity.getString(R.string.tip_error_network)).sendToTarget();
                    }

                    private void hideLoading() {
                        if (showLoading && activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideLoading();
                        }
                    }
                }, LanguageUtil.getLanguage(), params);
            }
        }).start();
    }
}
