/*
 * Collects a card number and a birthday, checks them locally, rewrites the birthday as MM/dd/yyyy
 * and sends both on a background thread to the remote "ACReset"/"resetByXYNOCheck" procedure. The
 * response listener turns the reply into a Handler message (101 success, 102 network failure, 103
 * bad or unparsable reply). The Handler hides the loading view and, for a success, routes on the
 * server's "code" to the reset page, the security-question page, the contact-service page or a
 * toast. The next button is disabled while a request is pending and re-enabled in both listener
 * callbacks. A phone icon starts a call, and a granted permission with request code 1 starts it
 * again.
 */
package com.neu.airchina.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名: CheckZhiyinActivity
 * 功能描述: 验证志尹卡
 */
@NBSInstrumented
public class CheckZhiyinActivity extends RegisterBaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView tvConnInfo;
    Button btnNext;
    ImageView ivCallPhone;

    EditText etZhiyinCardNo;
    TextView tvBirthday;
    /**
     * Starts as the "zhiyinNo" intent extra and is overwritten with the typed number on each next
     * tap. The Handler forwards this value to the next page, so it matches the number that was
     * sent in the request.
     */
    String zhiyinNo;

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_check_zhiyincard);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_check_zhiyincard;
    }

    @Override
    protected void initOther() {
        pageName="忘记密码-卡号验证";
    }

    @Override
    protected void initListener() {
        // Only binds views and reads the extra. The click listeners in initData dereference these
        // fields, so the binding must run before them.
        tvConnInfo = findViewById(R.id.tv_conn_info);
        ivCallPhone = findViewById(R.id.iv_call_phone);
        btnNext = findViewById(R.id.btn_next);

        zhiyinNo = getIntent().getStringExtra("zhiyinNo");
        // Fills the resource's format placeholders with HTML font snippets: two red asterisks and
        // a blue number. Html.fromHtml then renders these as coloured text.
        String connInfo = String.format(
                getString(R.string.tv_call_phone_cant_check),
                "<font color='#990000'>*</font>",
                "<font color='#3366cc'>55500</font>",
                "<font color='#990000'>*</font>");
        tvConnInfo.setText(Html.fromHtml(connInfo));

        etZhiyinCardNo = findViewById(R.id.et_zhiyincard_no);
        tvBirthday = findViewById(R.id.tv_birthday);

    }

    @Override
    protected void initData() {
        // 选择日期
        tvBirthday.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 隐藏键盘
                hideKeyboard();

                DatePickerDialog2 dpd = new DatePickerDialog2(context);
                dpd.setTitleText(getString(R.string.choose_birthday));
                dpd.setTargetView(tvBirthday);
                String str = tvBirthday.getText().toString();
                // Pre-fills the picker only when a birthday is already shown, so reopening it
                // starts from the earlier choice. On first open, setDate is not called.
                if (!TextUtils.isEmpty(str)) {
                    dpd.setDate(str);
                }
                dpd.showAt(tvBirthday);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btnNext.setOnClickListener(new OnClickListener() {

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every early return below calls onClickEventExit first, which keeps each Enter
                // paired with an Exit.
                zhiyinNo = etZhiyinCardNo.getText().toString();
                if (TextUtils.isEmpty(zhiyinNo)) {
                    ToastUtil.show(context, String.format(
                            getString(R.string.not_input_error), getString(R.string.zhiyin_cardno)));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Needs digits only and at least 11 characters, with no upper bound. For example,
                // "1234567890" (10 digits) is rejected and "12345678901" passes. Note that
                // isDigitsOnly is true for an empty string, which is why the empty check must come
                // first.
                if (!TextUtils.isDigitsOnly(zhiyinNo) || zhiyinNo.length() < 11) {
                    ToastUtil.show(context, getString(R.string.input_zhiyinno_error));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                String str = tvBirthday.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.show(context, String.format(
                            getString(R.string.not_input_error), getString(R.string.tv_birthday)));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Both validators must accept the text. Their exact rules live in ValidateUtil and
                // DateUtils.
                if (!ValidateUtil.isValidDate(str) || !DateUtils.isValidBirthday(str)) {
                    ToastUtil.show(context, getString(R.string.input_birthday_error));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // For example, "1990-05-03" parses and is re-formatted as "05/03/1990".
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of failing; the validators above run first to catch those.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // 日期格式由 yyyy-MM-dd 转为 MM/dd/yyyy，解析失败时保留原值
                try {
                    date = sdf.parse(str);
                    sdf = new SimpleDateFormat("MM/dd/yyyy");
                    str = sdf.format(date);
                } catch (Exception e) {
                }


                // Key names are the ones the remote procedure reads. The map is final because the
                // anonymous Runnable captures it.
                final Map<String, String> params = new HashMap<String, String>();
                params.put("ziYinNo", zhiyinNo);
                params.put("birthday", str);
                params.put("lang", com.neu.airchina.travel.TravelUtils.LanguageUtil.getLang());

                // Disabling the button blocks repeat taps until one of the listener callbacks
                // re-enables it. The request runs on a new thread, so onClick returns at once.
                showLoading();
                btnNext.setClickable(false);
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        WlRequestHelper.request("ACReset", "resetByXYNOCheck",
                                responseListener, "zh_CN", params);
                    }
                }).start();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ivCallPhone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Records event "0005" together with the current page title before the call is
                // attempted.
                EventTracker.track(context, "0005", titleView.getText().toString());
                // 申请权限
                PhoneCallHelper.call(CheckZhiyinActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Failure posts 102. Success posts 101 with the "resp" object only when "isSuccessful" is true
     * and "statusCode" is 200; any other reply posts 103. A missing key makes the JSON getters
     * throw, which also ends in 103.
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse response) {
            btnNext.setClickable(true);
            Logger.debug("CheckZhiyinnoActivity", response.toString());
            handler.sendEmptyMessage(102);
        }

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject jsonObject = response.getResponseJSON();

            btnNext.setClickable(true);
            Logger.debug("CheckZhiyinnoActivity", "response:" + response.toString());
            Logger.debug("CheckZhiyinnoActivity", "json:" + jsonObject.toString());
            try {
                // Example: {"isSuccessful":true,"statusCode":200,"resp":{"code":0}} posts 101
                // carrying {"code":0}. The same reply with statusCode 500 posts 103.
                boolean isSuccessful = jsonObject.getBoolean("isSuccessful");
                int statusCode = jsonObject.getInt("statusCode");
                if (isSuccessful && statusCode == 200) {
                    JSONObject json = jsonObject.getJSONObject("resp");
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = json;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(103);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(103);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Runs for every message, including unknown ones, so the loading view never stays up
            // after a reply.
            hideLoading();
            switch (msg.what) {
                case 101:// 请求成功
                    try {
                        JSONObject json = (JSONObject) msg.obj;
                        // These values are the server's codes inside "resp" and are separate from
                        // the message codes 101–103 of the outer switch. If "code" or "msg" is
                        // missing, the exception is only logged, so the user sees nothing beyond
                        // the hidden loading view.
                        switch (json.getInt("code")) {
                            case 0:// 进入重置密码页面
                                Intent intent = new Intent(context, CheckPasswordResetActivity.class);
                                intent.putExtra("zhiyinNo", zhiyinNo);
                                startActivity(intent);
                                break;
                            case -1:
                            case 101:// 提示服务端返回的信息
                                ToastUtil.show(context,json.getString("msg"));
                                break;
                            case 102:// 联系客服
                                Intent intent2 = new Intent(context, ConnServiceActivity.class);
                                // Type 2 makes ConnServiceActivity show the no-security-info text
                                // and its plain return label.
                                intent2.putExtra("type", 2);
                                startActivity(intent2);
                                break;
                            case 103:// 进入安全问题页面
                                Intent intent3 = new Intent(context, CheckPasswordSecurityActivity.class);
                                intent3.putExtra("zhiyinNo", zhiyinNo);
                                startActivity(intent3);
                                break;
                            default:
                                String message = json.getString("msg");
                                ToastUtil.show(context, message);
                                break;
                        }
                    } catch (Exception e) {
                        Logger.error(CheckZhiyinActivity.class.getName(),e.toString());
                    }
                    break;
                case 102:// 网络错误
                    String message = getString(R.string.tip_error_network);
                    ToastUtil.show(context, message);
                    break;
                case 103:// 服务端错误
                    message = getString(R.string.tip_error_server_busy);
                    ToastUtil.show(context, message);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * On a grant, only request code 1 retries the call. Any denial goes to handleDenied whatever
     * its request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(PermissionUtil.isGranted(grantResults)){
            if(requestCode==1){
                PhoneCallHelper.call(CheckZhiyinActivity.this);
            }
        }else{
            PermissionUtil.handleDenied(CheckZhiyinActivity.this,permissions,false,false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the pair
        // brackets the base class setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
        // Each lifecycle override wraps its super call with the matching monitor or
        // instrumentation hooks and adds no other behaviour.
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
