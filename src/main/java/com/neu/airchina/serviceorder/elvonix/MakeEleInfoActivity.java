/*
 * Collects invoice details for an order, checks the required ones and submits them as one remote
 * request. The amount and order numbers come from the launching Intent's "pirce" and "ids" extras,
 * and the rest is read from the form. submitInvoice runs the call on a pool thread and posts a
 * code that handleMessage2 turns into the success screen or a tip: 1 success, 2 a server message,
 * 3 an unreadable or rejected reply, 4 a request failure.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;

import org.json.JSONObject;

@NBSInstrumented
public class MakeEleInfoActivity extends BaseButterknifeActivity implements MessageHandler {

    public NBSTraceUnit traceUnit;
    @BindView(R.id.et_amount)
    public EditText et_amount;
    @BindView(R.id.et_title)
    public EditText et_title;
    @BindView(R.id.tv_fpnr)
    public TextView tv_fpnr;
    @BindView(R.id.et_nsrsbh)
    public EditText et_nsrsbh;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_regist_addr)
    public EditText et_regist_addr;
    @BindView(R.id.et_regist_phone)
    public EditText et_regist_phone;
    @BindView(R.id.et_bank)
    public EditText et_bank;
    @BindView(R.id.et_bank_num)
    public EditText et_bank_num;
    public int statusFlag = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_make_ele_info;
    }

    @Override
    protected int getTitleResId() {
        return R.string.elvonix_make_ele;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // The ¥ sign is only for display; submitInvoice sends the raw "pirce" extra as perAmount.
        et_amount.setText("¥" + getIntent().getStringExtra("pirce"));
    }

    @OnClick({R.id.btn_submit, R.id.rl_fpnr})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A submit press sends nothing unless every check in validateInput passes.
                if (!validateInput()) return;
                submitInvoice();
                break;
        }
    }

    /**
     * Builds the request on the calling thread and sends it from a pool thread.
     */
    private void submitInvoice() {
        // While loadingVisible is false the method returns before showing the spinner or sending
        // anything.
        if (!loadingVisible) return;
        showLoading();
        // The form is read here, before the worker starts, so the pool thread only receives the
        // finished map and never touches a view.
        final HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("invoiceTitle", et_title.getText().toString());
        paramMap.put("invoiceContent", tv_fpnr.getText().toString());
        paramMap.put("orderNo", getIntent().getStringExtra("ids"));
        paramMap.put("invoiceEmail", et_email.getText().toString());
        paramMap.put("perAmount", getIntent().getStringExtra("pirce"));
        paramMap.put("userId", UserManager.getInstance().getUserInfo().getUserId());
        // The tax number, registration and bank fields are sent as typed, possibly empty, since
        // validateInput checks only content, title, phone and email.
        paramMap.put("taxIDNumber", et_nsrsbh.getText().toString());
        paramMap.put("registAddress", et_regist_addr.getText().toString());
        paramMap.put("registPhone", et_regist_phone.getText().toString());
        paramMap.put("openBank", et_bank.getText().toString());
        paramMap.put("bankAccount", et_bank_num.getText().toString());
        paramMap.put("phone", et_phone.getText().toString());
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "postInvoiceTravel", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        try {
                            // Success needs statusCode 200 and a resp code of "00000000"; a 200
                            // with any other code sends the server's msg as code 2, while a
                            // non-200 status or an exception, such as a missing resp, falls
                            // through to code 3.
                            if (response.optInt("statusCode") == 200) {
                                JSONObject resp = response.optJSONObject("resp");
                                if ("00000000".equals(resp.optString("code")))
                                    sendEmptyWhat(1);
                                else
                                    sendWhatWithObject(2, resp.optString("msg"));
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);

                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Any failure of the request itself becomes code 4, shown as a network
                        // timeout tip.
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), paramMap);
            }
        });
    }

    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                // Opens the success screen; finish is not called, so this form stays behind it.
                startActivity(new Intent(this, ElvoNixInvoleSuccessActivity.class));
                break;
            case 2:
                String mess = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(mess))
                    mess = getString(R.string.common_failed_tip);
                DialogUtils.showTip(context, mess);
                break;
            case 3:
                DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showTip(context, getString(R.string.rf_net_time_out));
                break;
        }
    }

    /**
     * Checks in a fixed order: content, title, phone, email presence, then email format, and stops
     * at the first failure with a tip for that field; for example, an empty title with content
     * chosen shows only the title tip.
     */
    public boolean validateInput() {
        if (StringUtils.isEmpty(tv_fpnr.getText().toString())) {
            DialogUtils.showTip(context, "请选择发票内容");
            return false;
        }
        if (StringUtils.isEmpty(et_title.getText().toString())) {
            DialogUtils.showTip(context, "请填写发票抬头");
            return false;
        }
        if (StringUtils.isEmpty(et_phone.getText().toString())) {
            DialogUtils.showTip(context, "请填写联系方式");
            return false;
        }
        if (StringUtils.isEmpty(et_email.getText().toString())) {
            DialogUtils.showTip(context, "请填写邮箱地址");
            return false;
        }
        // The format check runs only after the presence check, so an empty address gets the
        // fill-in tip rather than the format tip.
        if (!ValidateUtil.isEmail(et_email.getText().toString())) {
            DialogUtils.showTip(context, "请输入正确的邮箱地址");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // span that activityCreateEndIns closes afterwards.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // 捕获物理按键点击事件。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls bracket each super call, so the framework's lifecycle work
        // happens between them; onResume follows the same pattern.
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
        // Start and stop are reported to the state monitor by class name.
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
