/*
 * Handles phone-number verification before credential changes (ID card, passport) are submitted.
 * The signed-in user's phone is shown. Tapping the code button requests an SMS code on a
 * background thread and starts a 60-second countdown on the button. Confirming sends the typed
 * code, plus credential data from the "cardInfoList" intent extra, to an ACMemberInfo task.
 * Request callbacks never touch views directly: they post MSG_ERROR or MSG_SUCCESS to the handler,
 * which runs on the main thread, hides loading, and either shows a toast or opens the success
 * screen.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 上传身份证、护照等证件信息时的手机验证界面
 */
@NBSInstrumented
public class CardInfoPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes the handler dispatches on; countdown ticks reschedule themselves, while error
     * and success messages are posted from the request callback thread.
     */
    private static final int MSG_COUNTDOWN = 0;
    private static final int MSG_ERROR = 1;
    private static final int MSG_SUCCESS = 2;

    private Button btnGetCode;
    private EditText etCode;

    private TextView tvTitle;
    /**
     * Seconds left on the resend button; 60 means idle, and onClick starts a new send only when it
     * holds exactly that value.
     */
    private int countdown = 60;

    /**
     * Created on the main thread during field initialization, so it is bound to the main looper
     * and handleMessage may update views even when messages are posted from worker threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Post-decrement shows the current value, then lowers it: starting from 60 the
                    // button reads 60, 59 … 1, one per second. The next tick finds 0, resets to 60
                    // and restores the get-code label, which re-enables onClick after about 61
                    // seconds.
                    if (countdown <= 0) {
                        countdown = 60;
                        btnGetCode.setText(getResources().getString(R.string.get_code));
                    } else {
                        btnGetCode.setText("" + String.format(getString(R.string.to_resend), countdown--));
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    }
                    break;
                case MSG_ERROR:
                    hideLoading();
                    String msgError = (String) msg.obj;
                    // A null obj (the non-200 status path) and an empty server msg both fall back
                    // to the generic server-busy text.
                    if (TextUtils.isEmpty(msgError)) {
                        msgError = getResources().getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(context, msgError);
                    break;
                case MSG_SUCCESS:
                    hideLoading();
                    Intent intent = new Intent(context, CardInfoCheckSuccessActivity.class);
                    // All incoming extras, including cardInfoList, are forwarded unchanged to the
                    // success screen.
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                    break;
            }
        }
    };


    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        LinearLayout llBack = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        tvTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);

        tvTitle.setText(getResources().getString(R.string.phone_verification));
        llBack.setVisibility(View.VISIBLE);


        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so the findViewById calls below depend on this line running
        // first.
        setContentView(R.layout.verification_phone_number);

        TextView tvPhoneNumber = (TextView) findViewById(R.id.tv_phone);
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        btnGetCode = (Button) findViewById(R.id.btn_identify);
        etCode = (EditText) findViewById(R.id.et_code);

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a signed-in user the phone field keeps its layout text; sendVerifyCode and
        // submitCheckCode also return early in that case.
        if (userInfo != null) {
            tvPhoneNumber.setText(userInfo.getPhone());
        }

        tv_desc.setText(Html.fromHtml(getString(R.string.reminder)));

        btnGetCode.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_bankcard_tel).setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        // Inherited fields set for BaseActivity to read.
        pageName = "手机号验证";
        tcPageName = "09000201";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_identify: {
                // Taps during a running countdown are ignored, so at most one SMS request starts
                // per countdown window.
                if (countdown == 60) {
                    sendVerifyCode();
                    handler.sendEmptyMessage(MSG_COUNTDOWN);
                }
            }
            break;

            case R.id.btn_confirm:
                submitCheckCode();
                break;
            case R.id.btn_bankcard_tel:
                // Logs analytics event "0005", tagged with the current title, before the call
                // dialog is shown.
                TCAgent.onEvent(context,"0005",tvTitle.getText().toString());
                DialogUtils.showCallDialog(this);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds the request from the card extras and the typed code, then fires it on a new thread;
     * the result comes back only as handler messages.
     */
    private void submitCheckCode() {
        Bundle bundle = getIntent().getExtras();
        String credentialType = "", credentialID = "", operateType = "", id = "";
        List<Map<String, String>> cardInfoList = new ArrayList<>();
        if (bundle != null) {
            cardInfoList = (List<Map<String, String>>) bundle.getSerializable("cardInfoList");
            // Only the first entry supplies the fields used by "edit" and "add"; "check" later
            // walks the whole list.
            Map<String, String> cardInfo = cardInfoList.get(0);
            credentialType = StringUtil.valueOf(cardInfo.get("credentialType"));
            credentialID = StringUtil.valueOf(cardInfo.get("credentialID"));
            operateType = StringUtil.valueOf(cardInfo.get("operateType"));
            id = StringUtil.valueOf(cardInfo.get("id"));
        }

        String verificationNum = etCode.getText().toString();
        UserInfo user = UserManager.getInstance().getUserInfo();
        // The empty-code check runs before the user check, so a missing code always gets a toast
        // while a missing user returns silently.
        if (TextUtils.isEmpty(verificationNum)) {
            ToastUtil.show(context, getString(R.string.msg_valid_checkcode_is_null));
            return;
        }
        if (user == null) {
            return;
        }

        // ConcurrentHashMap rejects null values, so each value put into params must be non-null.
        Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        String taskName = "";

        // operateType picks the task. "edit" sends one credentialInfos entry keyed by cid. "add"
        // sends type and ID as top-level params. "check" reuses editCredential with check=1 and
        // one entry per card, so two cards give a two-element credentialInfos list. Any other
        // value leaves taskName empty.
        if ("edit".equals(operateType)) {
            List<Map<String, Object>> credentialInfos;
            Map<String, Object> param;
            taskName = "editCredential";
            credentialInfos = new ArrayList<Map<String, Object>>();
            param = new HashMap<String, Object>();
            param.put("cid", id);
            param.put("credentialType", credentialType);
            param.put("credentialID", credentialID);
            credentialInfos.add(param);
            params.put("credentialInfos", credentialInfos);
        } else if ("add".equals(operateType)) {
            taskName = "addCredential";
            params.put("credentialType", credentialType);
            params.put("credentialID", credentialID);
        } else if ("check".equals(operateType)) {
            taskName = "editCredential";
            params.put("check", "1");
            if (cardInfoList != null) {
                List<Map<String, Object>> credentialInfos = new ArrayList<Map<String, Object>>();
                for (Map<String, String> map : cardInfoList) {
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("cid", StringUtil.valueOf(map.get("id")));
                    param.put("credentialID", StringUtil.valueOf(map.get("credentialID")));
                    param.put("credentialType", StringUtil.valueOf(map.get("credentialType")));
                    credentialInfos.add(param);
                }
                params.put("credentialInfos", credentialInfos);
            }
        }
        // Loading shown here is hidden only by the MSG_ERROR or MSG_SUCCESS branch of the handler.
        showLoading();
        params.put("mId", user.getUserId());
        params.put("phone", user.getPhone());
        params.put("vericode", verificationNum);
        params.put("verifyFlag", "1");

        final String finalTaskName = taskName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", finalTaskName, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        JSONObject resp = jsonObject.optJSONObject("resp");
                        // Success needs both an outer statusCode of 200 and resp.code equal to
                        // AppConstants.SUCCESS_CODE; a 200 with any other code shows the server's
                        // resp.msg.
                        int code = jsonObject.optInt("statusCode");

                        if (code == 200) {
                            String msg = resp.optString("code");
                            if (msg.equals(AppConstants.SUCCESS_CODE)) {
                                handler.sendEmptyMessage(MSG_SUCCESS);
                            } else {
                                String returnMessage = resp.optString("msg");
                                handler.obtainMessage(MSG_ERROR, returnMessage).sendToTarget();
                            }
                        } else {
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport failures use the network-error text rather than the
                        // server-busy fallback.
                        handler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * Requests an SMS code for the signed-in user's phone; both response callbacks are empty, so
     * the countdown started in onClick runs whatever the outcome.
     */
    private void sendVerifyCode() {
        final UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            return;
        }

        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("phone", user.getPhone());
        params.put("lang", LanguageUtil.getLanguage());

        new Thread(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                            }
                        }, "zh_CN", params);
                    }
                }).start();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Dropping pending messages stops the countdown from rescheduling itself and touching
            // views after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public NBSTraceUnit _nbs_trace;
	/**
	 * The lifecycle overrides below wrap each super call with the tracing agent's begin and end
	 * hooks and otherwise keep default behaviour.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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

}
