/*
 * Collects a cancellation reason plus a phone or email, checks them, asks for confirmation and
 * submits the request on a worker thread. submit stops at the first failed check with a message
 * dialog. Otherwise it builds the parameter map, and only the confirm button of the following
 * dialog calls submitCancel. The worker's response listener posts MSG_SUCCESS or MSG_ERROR to the
 * handler. The handler hides the loading indicator, then either opens AccountDestoryStatusActivity
 * with the returned message as the apply ID or shows an error dialog. The "type" extra written by
 * launch is sent as applyWay.
 */
package com.neu.airchina.membercenter.destory_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 注销申请信息填写
 *
 */
@NBSInstrumented
public class AccountReasonInputActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;
    /**
     * Shared with the radio group listener, which shows, hides and clears it as the chosen reason
     * changes.
     */
    private EditText reasonEditText;

    /**
     * What codes handled by the handler below; any other value is ignored apart from hiding the
     * loading indicator.
     */
    public static final int MSG_SUCCESS = 1;
    public static final int MSG_ERROR = 2;
    /**
     * Created with the default constructor on the thread that builds the activity, the main
     * thread, so its handleMessage runs on the UI thread even though messages are posted from the
     * worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hiding happens before the isFinishing check, so the indicator is cleared even when
            // the result is then dropped.
            hideLoading();
            if (isFinishing()) return;
            switch (msg.what) {
                case MSG_SUCCESS:
                    String applyId = (String) msg.obj;
                    if (applyId == null) applyId = "";
                    AccountDestoryStatusActivity.start(AccountReasonInputActivity.this, "apply", applyId);
                    break;
                case MSG_ERROR:
                    String errorMsg = (String) msg.obj;
                    // An empty server message falls back to the generic busy text.
                    if (StringUtils.isEmpty(errorMsg)) errorMsg = getString(R.string.tip_error_server_busy);
                    DialogUtils.showMessage(context, errorMsg);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        View actionbarView = actionBar.getCustomView();
        TextView actionbarTitle = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        actionbarTitle.setText(getString(R.string.string_destory_reason));
        LinearLayout actionbarLeft = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        actionbarLeft.setVisibility(View.VISIBLE);
        actionbarLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_account_reason_input);
        findViewById(R.id.tv_account_destory).setOnClickListener(this);

        RadioGroup reasonRadioGroup = findViewById(R.id.radiogroup_reason);
        reasonEditText = findViewById(R.id.edittext_reason);
        // Leaving the "other" choice also clears the text, so a reason typed earlier is not sent
        // with a preset reason.
        reasonRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radiobutton_other) {
                    reasonEditText.setVisibility(View.VISIBLE);
                } else {
                    reasonEditText.setVisibility(View.GONE);
                    reasonEditText.setText("");
                }
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            case R.id.tv_account_destory:
                submit();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submit() {
        RadioGroup reasonRadioGroup = findViewById(R.id.radiogroup_reason);
        EditText reasonEditText = findViewById(R.id.edittext_reason);
        EditText phoneEditText = findViewById(R.id.edittext_phone);
        EditText emailEditText = findViewById(R.id.edittext_email);

        String reason = reasonEditText.getText().toString();
        String phone = phoneEditText.getText().toString();
        String email = emailEditText.getText().toString();

        // -1 is what getCheckedRadioButtonId returns when no button is checked.
        int checkId = reasonRadioGroup.getCheckedRadioButtonId();
        if (checkId == -1) {
            DialogUtils.showMessage(context, getString(R.string.string_choose_reason));
            return;
        }
        // Free text is required only for the "other" reason; the preset reasons send whatever the
        // hidden field holds, which the listener keeps empty.
        if (checkId == R.id.radiobutton_other && StringUtils.isEmpty(reason)) {
            DialogUtils.showMessage(context, getString(R.string.string_reason_limit));
            return;
        }

        // Without a valid email, a phone is mandatory and must start with "1" and be exactly 11
        // characters. For example, "13812345678" passes, while "2381234567" fails on both counts.
        if (StringUtils.isEmpty(email) || !ValidateUtil.isEmail(email)) {
            if (StringUtils.isEmpty(phone)) {
                DialogUtils.showMessage(context, getString(R.string.string_china_phone));
                return;
            } else {
                if (!(phone.startsWith("1") && phone.length() == 11)) {
                    DialogUtils.showMessage(context, getString(R.string.phone_error));
                    return;
                }
            }
        } else {
            if (StringUtils.isEmpty(phone) || !ValidateUtil.isValidFormat(phone)) {
                if (StringUtils.isEmpty(email)) {
                    DialogUtils.showMessage(context, getString(R.string.mi_input_email));
                    return;
                } else if (!ValidateUtil.isValidFormat(email)) {
                    DialogUtils.showMessage(context, String.format(getString(R.string.format_error), getString(R.string.et_mail_hint)));
                    return;
                }
            } else if (!loadingShown) {
                return;
            }
        }

        // ConcurrentHashMap rejects null values, so every value put here must be non-null. The
        // three text values come from toString() and getReasonCode returns "" rather than null,
        // but the "type" extra must be present.
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("crmMemberId", UserManager.getInstance().getUser().getmId());
        params.put("memberMobile", phone);
        params.put("memberEmail", email);
        params.put("applyWay", getIntent().getStringExtra("type"));
        params.put("applyReasonType", getReasonCode(checkId));
        params.put("applyReason", reason);

        // Nothing is sent unless the user confirms. Cancelling leaves the form as it is.
        DialogUtils.showConfirmDialog(context, getString(R.string.string_destory_confirm),
                getString(R.string.string_destory_notice), getString(R.string.confirm), getString(R.string.cancel),
                true, new DialogUtils.DialogCallback2() {

                    @Override
                    public void onConfirm() {
                        submitCancel(params);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * showLoading runs on the calling UI thread before the worker starts. Every listener path
     * posts a message, and the handler hides the indicator again.
     */
    private void submitCancel(final Map<String, Object> params) {
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                String adapter = "ACAccount";
                String procedure = "userCancelSubmit";
                WlRequestHelper.request(adapter, procedure, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse lastResponse) {
                        JSONObject response = lastResponse.getResponseJSON();
                        JSONObject resp = response.optJSONObject("resp");
                        // The outer statusCode is checked first. Only a 200 goes on to inspect the
                        // business code inside "resp".
                        int statusCode = response.optInt("statusCode");
                        if (statusCode == 200) {
                            String code = resp.optString("code");
                            // Only this exact code counts as success. Any other code shows the
                            // server's message as an error.
                            if ("00181027".equals(code)) {
                                handler.obtainMessage(MSG_SUCCESS, resp.optString("msg")).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            // Non-200 status codes ignore the body and show the server-busy text.
                            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport failures get the network error text rather than a server
                        // message.
                        handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * type becomes the applyWay request parameter in submit, so callers must pass a non-null
     * value.
     */
    public static void launch(Activity c, String type) {
        Intent intent = new Intent(c, AccountReasonInputActivity.class);
        intent.putExtra("type", type);
        c.startActivity(intent);
    }

    /**
     * Maps the checked radio button ID to the reason code sent as applyReasonType, e.g.
     * radiobutton_member_out gives "12". An ID not listed gives "".
     */
    private String getReasonCode(int id) {
        String code = "";
        if (id == R.id.radiobutton_other_account) {
            code = "10";
        } else if (id == R.id.radiobutton_safe_privacy) {
            code = "11";
        } else if (id == R.id.radiobutton_member_out) {
            code = "12";
        } else if (id == R.id.radiobutton_card_notgood) {
            code = "13";
        } else if (id == R.id.radiobutton_other) {
            code = "99";
        }
        return code;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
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
