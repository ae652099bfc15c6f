/*
 * Lets a user who is not logged in look up an order. On start it fetches an image check code, and
 * the query button checks the order number, the phone number and the typed code before requesting
 * the order details. Both network calls run on new threads and report back only through message
 * codes. handleMessage2 turns those codes into UI work: it loads the image, shows an error dialog
 * or opens JalneRexDetails. The key from the check-code call is kept in a field and sent with the
 * query.
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.serviceorder.jalnerex.JalneRexDetails;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Order lookup for users who are not logged in. The user enters an order number, a phone number
 * and an image check code, and a successful result opens JalneRexDetails.
 */
@NBSInstrumented
public class UnLoginServiceOrderActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * Message code for a successful query; the other codes are literals: 1 means the key was
     * received, 2 means a server message is in msg.obj, 3 means an unexpected or non-200 response
     * and 4 means the request failed.
     */
    public static final int MSG_QUERY_SUCCESS = 15;

    public NBSTraceUnit traceUnit;

    /**
     * Key returned with the latest check code; it is overwritten on each fetch and sent as "key"
     * with the query, which pairs the typed code with the image shown.
     */
    private String checkCodeKey = "";

    @BindView(R.id.progress_load)
    public ProgressBar progress_load;
    /**
     * Written by the query listener just before it sends MSG_QUERY_SUCCESS; handleMessage2 returns
     * early if it is still null.
     */
    private Map<String, Object> orderData;

    @BindView(R.id.order_iv_yanzhengma)
    public ImageView order_iv_yanzhengma;

    @BindView(R.id.et_orderNum)
    public EditText et_orderNum;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_yanzhengma)
    public EditText et_yanzhengma;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_unlogin_order;
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_search;
    }

    @Override
    protected void initViews() {
        // The check code is requested as soon as the views exist, so the image can load before the
        // user fills in the form.
        requestCheckCode();
    }

    @Override
    protected void initData() {
    }

    /**
     * 请求验证码
     */
    private void requestCheckCode() {
        // The spinner stays visible until handleMessage2 hides it for whatever code comes back.
        progress_load.setVisibility(View.VISIBLE);
        Map<String, Object> map = new ConcurrentHashMap<>();

        // The request runs on a new thread; its listener only sends message codes and never
        // touches views, so all UI work happens in handleMessage2.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCheckCode",
                        "code",
                        new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        Logger.info("请求成功:" + wlResponse.getResponseJSON().toString());
                        JSONObject responseJSON =
                                wlResponse.getResponseJSON();
                        try {
                            // getInt throws if statusCode is missing, which lands in the catch
                            // below with code 3, the same result as a non-200 status.
                            if (responseJSON.getInt("statusCode")
                                    == 200) {
                                JSONObject resp = responseJSON.getJSONObject("resp");

                                // On the success code the key is stored before code 1 is sent, so
                                // the image loaded in handleMessage2 uses the new key; any other
                                // code forwards the server's msg as code 2.
                                if (AppConstants.CODE_SUCCESS.equals(resp.optString("code"))) {
                                    checkCodeKey = resp.optString("key");

                                    sendEmptyWhat(1);
                                } else {
                                    sendWhatWithObject(2, resp.optString("msg"));
                                }
                            } else {
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }

                }, "zh_CN", map);
            }
        }).start();
    }

    @Override
    public void handleMessage2(Message msg) {
        // The loading overlay and the spinner are hidden before the switch, so every outcome,
        // success or error, ends the wait.
        hideLoading();
        progress_load.setVisibility(View.GONE);
        switch (msg.what) {
        case MSG_QUERY_SUCCESS:
            if (orderData == null) {
                return;
            }
            // The whole order map goes along as a Serializable extra, together with the order
            // number that the query listener added to it.
            startActivity(new Intent(context, JalneRexDetails.class)
                    .putExtra("registerNumber", StringUtil.valueOf(orderData.get("registerNumber")))
                    .putExtra("jalneRex", (Serializable) orderData));
            break;

        // The image is requested with the key that requestCheckCode stored just before it sent
        // this code.
        case 1:
            //验证码获取成功，加载验证码图片
            ImageLoader2.displayImage("https://m.carrier.example:9061/up/check/image?key=" + checkCodeKey,
                    order_iv_yanzhengma);
            progress_load.setVisibility(View.GONE);
            break;
        case 2:
            //服务端返回错误信息
            String message = (String) msg.obj;

            // An empty server message falls back to the generic failure text; for example, a msg
            // of "" shows common_failed_tip.
            if (StringUtils.isEmpty(message)) {
                message = getString(R.string.common_failed_tip);
            }
            DialogUtils.showMessage(context, message);
            break;
        case 3:
            //失败
            DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
            break;
        case 4:
            //请求失败（超出响应时间）
            DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
            break;
        default:
            break;
        }
    }

    @OnClick(value = {R.id.btn_query, R.id.order_iv_yanzhengma})
    public void onClickView(View view) {
        // Tapping the check-code image fetches a fresh code and key, and that key replaces the one
        // the query will send.
        switch (view.getId()) {
            case R.id.btn_query:
                queryJalneRexOrder();
                break;
            case R.id.order_iv_yanzhengma:
                requestCheckCode();
                break;
            default:
                break;
        }
    }


    private void queryJalneRexOrder() {
        // The checks run in order and stop at the first failure with its own dialog: if an order
        // number is entered but the phone is left empty, only miss_phone_no is shown and no
        // request is made.
        final String number = et_orderNum.getText().toString();
        if (StringUtils.isEmpty(number)) {
            DialogUtils.showMessage(context, getString(R.string.miss_order_no));
            return;
        }

        String phone = et_phone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            DialogUtils.showMessage(context, getString(R.string.miss_phone_no));
            return;
        }

        if (!ValidateUtil.isPhoneNumber(phone)) {
            DialogUtils.showMessage(context, getString(R.string.phone_no_wrong));
            return;
        }
        String checkCode = et_yanzhengma.getText().toString();
        if (StringUtils.isEmpty(checkCode)) {
            DialogUtils.showMessage(context, getString(R.string.msg_valid_checkcode_is_null));
            return;
        }

        // Loading is shown only after every check passes; handleMessage2 hides it for whichever
        // code comes back.
        showLoading();

        final Map<String, Object> map = new ConcurrentHashMap<>();
        map.put("unLogin", "1");
        map.put("register_number", number);
        map.put("personPhone", phone);
        // The key ties checkCode to an image fetched by requestCheckCode, so after the image is
        // tapped, only the code from the newest image matches.
        map.put("key", checkCodeKey);
        map.put("checkCode", checkCode);

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACUpgFlt",
                        "getJalneRexOrderInfo",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject responseJSON = wlResponse.getResponseJSON();
                                try {
                                    // optInt returns 0 when statusCode is missing, so such a
                                    // response is treated like any other non-200 one and ends with
                                    // code 3 below.
                                    if (responseJSON.optInt("statusCode") == 200) {
                                        JSONObject responseData = responseJSON.optJSONObject("resp");
                                        String code = responseData.optString("code");
                                        // Only this exact code counts as success here; the map is
                                        // built from dataMap, and the order number from the form
                                        // is added before the success code is sent.
                                        if ("00000000".equals(code)) {
                                            orderData = JsonUtils.toMap(NBSJSONObjectInstrumentation.toString(responseData.optJSONObject("dataMap")));
                                            orderData.put("registerNumber", number);
                                            sendEmptyWhat(MSG_QUERY_SUCCESS);
                                        } else {
                                            sendWhatWithObject(2, responseData.opt("msg"));
                                        }
                                        // This return stops a 200 response, whether success or
                                        // server message, from also sending code 3; a null resp
                                        // makes optString throw, and the catch then leads to code
                                        // 3.
                                        return;
                                    }
                                } catch (Exception e) {
                                    //ignore
                                }
                                sendEmptyWhat(3);
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // A failed request maps to code 4, which is shown as the time-out
                                // message.
                                sendEmptyWhat(4);
                            }
                        },
                        "zh_CN",
                        map);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before the base onCreate and the create-end mark comes after it, so the
        // trace covers the base class's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override places instrumentation begin and end marks around the super
        // call; onStop only reports the stop before it delegates.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
