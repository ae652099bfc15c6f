/*
 * Sends an already issued electronic invoice to a phone number or an email address, using the
 * ElectronicInvoice passed in the "ele_invoice" extra. Two selectable TextViews work as a two-way
 * choice: selecting one shows its input field and clears and hides the other. The send button
 * checks the chosen input, and submitSend then posts "sendMsg" from a worker thread with the
 * invoice's FPQQLSH, a type flag and the number. handleMessage2 turns the result codes 1 to 4 into
 * a confirm dialog that closes the screen, or into an error message.
 */
package com.neu.airchina.wallet.electronicinvoice;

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
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.model.ElectronicInvoice;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 【电子发票】    发送电子发票到手机或邮箱
 */
@NBSInstrumented
public class ElectronicInvoiceSendActivity extends BaseButterknifeActivity implements MessageHandler {
    public NBSTraceUnit _nbs_trace;
    /**
     * The chosen channel is stored only in the isSelected state of this view and of
     * cb_ele_invoice_send_email. submitSend and the send check both read that state.
     */
    @BindView(R.id.cb_ele_invoice_send_phone)
    public TextView cb_ele_invoice_send_phone;
    @BindView(R.id.et_ele_send_phone)
    public EditText et_ele_send_phone;
    @BindView(R.id.cb_ele_invoice_send_email)
    public TextView cb_ele_invoice_send_email;
    @BindView(R.id.et_ele_send_email)
    public EditText et_ele_send_email;

    private ElectronicInvoice invoice;

    @Override
    protected void initViews() {
        // Phone is selected before the invoice check, so the screen always starts in phone mode.
        cb_ele_invoice_send_phone.setSelected(true);
        invoice = getIntent().getParcelableExtra("ele_invoice");
        if (invoice == null) {
            // 电子发票没了，穿毛啊
            finish();
            return;
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.cb_ele_invoice_send_phone, R.id.cb_ele_invoice_send_email,
            R.id.btn_ele_invoice_send})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cb_ele_invoice_send_phone:    // 电话
                // Returning when the phone option is already selected avoids clearing the fields
                // again for a no-op click.
                if (cb_ele_invoice_send_phone.isSelected()) return;
                cb_ele_invoice_send_phone.setSelected(true);
                cb_ele_invoice_send_email.setSelected(false);

                et_ele_send_email.setVisibility(View.GONE);
                et_ele_send_phone.setVisibility(View.VISIBLE);
                // The hidden field is cleared so that switching back to email starts empty.
                et_ele_send_email.setText("");

                break;
            case R.id.cb_ele_invoice_send_email:    // 邮箱
                if (cb_ele_invoice_send_email.isSelected()) return;
                cb_ele_invoice_send_email.setSelected(true);
                cb_ele_invoice_send_phone.setSelected(false);

                et_ele_send_email.setVisibility(View.VISIBLE);
                et_ele_send_phone.setVisibility(View.GONE);
                // Clears the phone number typed before the switch to email.
                et_ele_send_phone.setText("");
                break;
            case R.id.btn_ele_invoice_send:     // 发送
                // Email is validated when the email option is selected; in every other case the
                // phone input is validated.
                if (cb_ele_invoice_send_email.isSelected()) {
                    if (StringUtils.isEmpty(et_ele_send_email.getText().toString())) {
                        DialogUtils.showMessage(context,
                                String.format(getString(R.string.not_input_error),
                                        getString(R.string.email_tip)));
                        return;
                    }
                    if (!ValidateUtil.isEmail(et_ele_send_email.getText().toString())) {
                        DialogUtils.showMessage(context, getString(R.string.email_error_1));
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(et_ele_send_phone.getText().toString())) {
                        DialogUtils.showMessage(context, getString(R.string.please_input_phone_no1));
                        return;
                    }
                    if (!ValidateUtil.isPhone(et_ele_send_phone.getText().toString())) {
                        DialogUtils.showMessage(context, getString(R.string.phone_error_));
                        return;
                    }
                }
                // 发送
                submitSend();
                break;
            default:
                break;
        }
    }

    /**
     * Relies on onClickView having checked that the selected input is non-empty and well formed.
     */
    private void submitSend() {
        KeyboardUtils.hideKeyboard(ElectronicInvoiceSendActivity.this);
        showLoading();
        // ConcurrentHashMap rejects null values, and FPQQLSH is put without nullToEmpty, so a null
        // value would make put throw after loading is already shown.
        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("FPQQLSH", invoice.getFPQQLSH());
        if (cb_ele_invoice_send_email.isSelected()) {   // 邮箱
            // Type "2" sends the email text and type "1" sends the phone text. Only the selected
            // channel's field is read.
            params.put("type", "2");
            params.put("number", et_ele_send_email.getText().toString());
        } else {   // 电话
            params.put("type", "1");
            params.put("number", et_ele_send_phone.getText().toString());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Calls the "sendMsg" procedure of "ACOrder" with language "zh_CN" from a new
                // thread; its callbacks report back only through message codes.
                WlRequestHelper.request("ACOrder", "sendMsg", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject res = wlResponse.getResponseJSON();
                        try {
                            int status = res.optInt("statusCode");
                            // As on the input screen: status 200 with code "00000000" gives 1, any
                            // other code gives 2 with the server message, and a non-200 status or
                            // a caught exception falls through to 3.
                            if (status == 200) {
                                JSONObject resp = res.optJSONObject("resp");
                                String code = resp.optString("code");
                                if ("00000000".equals(code)) {
                                    sendWhatWithObject(1, resp.optString("msg").toString());
                                } else {
                                    String msg = resp.optString("msg");
                                    sendWhatWithObject(2, msg);
                                }
                                return;
                            }
                        } catch (Exception ignored) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport-level failure is reported as code 4.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    @Override
    public void handleMessage2(Message msg) {
        // Loading is hidden before the switch, so every code clears it.
        hideLoading();
        switch (msg.what) {
            case 1:
                // On success the screen closes only after the user confirms the dialog.
                DialogUtils.showConfirm(this, getString(R.string.submit_goods_ok), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case 2:
                String aErr = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(aErr)) {
                    aErr = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, aErr);
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.electronic_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides wrap the super calls in NBS tracing calls and add no screen
        // behaviour of their own.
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
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_electronic_invoice_send;
    }
}
