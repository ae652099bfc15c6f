/*
 * Shows an input dialog for an email address and checks the trimmed text. On a valid address it
 * copies the caller's params, adds emailAddr, shows progress and calls sendTripDetailEmail through
 * the default flowable transformer. Only the success code dismisses the progress and shows the
 * confirmation text in this method. Any other code, or any stream error, becomes a MSG_ERROR
 * message for the caller's handler.
 */
package com.neu.airchina.common.mail;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ValidateUtil;
import com.zalnolia.talrarix.R;

import app.api.ServiceApi;
import app.network.rx.RxTransformers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 行程发送到邮箱：用户输入邮箱地址后发送行程详情(ticketNo、org、dst、flightNo)。
 * 发送成功时提示；失败时把后台信息(没有时为null)以MSG_ERROR交给页面的handler。
 */
public class SendEmailHelper {

    /** 发送失败 */
    public static final int MSG_ERROR = 1;

    /** 发送成功的返回码 */
    private static final String CODE_SENT = "00000200";

    public static void send(final Activity activity, View anchor, final Map<String, String> params, final Handler handler) {
        DialogUtils.showInputDialog(activity, activity.getString(R.string.email), new DialogUtils.DialogInputCallback() {
            @Override
            public void onInput(String text) {
                // The trimmed text is both checked and sent, so spaces around the address do not
                // cause a format error.
                String email = text.trim();
                if (!ValidateUtil.isEmail(email)) {
                    DialogUtils.showMessage(activity, activity.getString(R.string.email_format_error));
                    // Returning here leaves no progress dialog and sends no request; the user only
                    // sees the format message.
                    return;
                }
                // The request is a new map built from params, so emailAddr never goes into the
                // caller's map, and the same params can be passed again.
                Map<String, Object> request = new HashMap<String, Object>(params);
                request.put("emailAddr", email);
                DialogUtils.showProgress(activity, null);
                ServiceApi.getInstance().sendTripDetailEmail(request)
                        .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                        .subscribe(new Consumer<JSONObject>() {
                            @Override
                            public void accept(JSONObject resp) {
                                if (CODE_SENT.equals(resp.optString("code"))) {
                                    DialogUtils.dismissProgress();
                                    DialogUtils.showMessage(activity, activity.getString(R.string.S_CHG_000021));
                                } else {
                                    // Any code other than CODE_SENT goes to the handler, with the
                                    // server's msg text as obj. When msg is absent, optString with
                                    // a null fallback makes obj null.
                                    handler.obtainMessage(MSG_ERROR, resp.optString("msg", null)).sendToTarget();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                // Stream errors post MSG_ERROR without an obj, so the receiver
                                // gets them like a failed send with no server text.
                                handler.obtainMessage(MSG_ERROR).sendToTarget();
                            }
                        });
            }
        });
    }
}
