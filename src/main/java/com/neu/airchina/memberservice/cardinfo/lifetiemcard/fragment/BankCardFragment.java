/*
 * Runs a bank card check for the current member. The user enters a card number, name, ID number,
 * phone and SMS code, and the data is sent on a pool thread through WlRequestHelper; the reply
 * comes back as a message code. dispatchMessage turns code 1 into a move to InputCardFragment,
 * carrying voucherID, memberNumber and upgradeLevel from the starting intent, and turns codes 2
 * and 4 into error dialogs. The code button sends an SMS request and runs a one-second countdown
 * timer, which is cancelled on back press and on destroy. The remaining lifecycle overrides wrap
 * the base calls with NBS tracing hooks.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class BankCardFragment extends BaseButterknifeActivity implements MessageHandler {

    public NBSTraceUnit nbsTraceUnit;

    /**
     * Filled by BankCardFragment_ViewBinding when the layout is bound and set back to null by its
     * unbind, so these views are only valid between those two points.
     */
    @BindView(R.id.et_verification_bankcard)
    public EditText et_verification_bankcard;
    @BindView(R.id.et_verification_name)
    public EditText et_verification_name;
    @BindView(R.id.et_verification_shenfen_card)
    public EditText et_verification_shenfen_card;
    @BindView(R.id.et_verification_phone_num)
    public EditText et_verification_phone_num;
    @BindView(R.id.btn_identify)
    public Button btn_identify;
    /**
     * Holds the SMS verification code that submitVerification sends as veriCode.
     */
    @BindView(R.id.tv_phone)
    public EditText tv_phone;


    /**
     * Read once in initViews; memberNumber for the request comes from it.
     */
    private UserInfo userInfo;
    /**
     * Seconds left before the code button is enabled again. It changes only inside runOnUiThread
     * and is reset to 60 when it reaches zero; countdownTimer is replaced on each code request.
     */
    private int countdownSeconds = 60;
    private Timer countdownTimer;

    @Override
    protected int getTitleResId() {
        return R.string.bank_verify;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bank_card_check;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();


        TextView tv_bank_card_desc = (TextView) findViewById(R.id.tv_bank_card_desc);
        tv_bank_card_desc.setText(Html.fromHtml(getString(R.string.reminder)));


        // With no user from UserManager the screen finishes right away, after the reminder text
        // has already been set.
        if (userInfo == null) {
            finish();
            return;
        }
    }

    /**
     * Handles the three buttons wired by BankCardFragment_ViewBinding, hiding the soft keyboard
     * before each action.
     */
    @OnClick({R.id.btn_identify, R.id.btn_qry, R.id.btn_bankcard_tel})
    public void onViewClick(View view) {
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(this);

        switch (view.getId()) {
            case R.id.btn_qry:
                submitVerification();
                break;
            case R.id.btn_identify:
                // The phone is trimmed and checked before any SMS request; an invalid number only
                // shows a dialog and leaves the button and countdown untouched.
                String phone = et_verification_phone_num.getText().toString().trim();

                if (!ValidateUtil.isPhoneValid(phone)) {
                    DialogUtils.showMessage(context, getString(R.string.tip_error_phone));
                    return;
                }


                sendVerifyCode(phone);

                break;
            case R.id.btn_bankcard_tel:
                DialogUtils.showCallDialog(this);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first problem: card number, name, ID
     * number, ID format, phone format, then code. The request is built only after all of these
     * pass.
     */
    private void submitVerification() {
        String bankNo = et_verification_bankcard.getText().toString().trim();
        if (StringUtils.isEmpty(bankNo)) {
            DialogUtils.showMessage(context, getString(R.string.tip_input_bank_card_no));
            return;
        }
        String name = et_verification_name.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            DialogUtils.showMessage(context, getString(R.string.pleace_input_name));
            return;
        }
        String idCardNo = et_verification_shenfen_card.getText().toString().trim();
        if (StringUtils.isEmpty(idCardNo)) {
            DialogUtils.showMessage(context, getString(R.string.mi_card_error));
            return;
        }

        if (!ValidateUtil.isIdCardValid(idCardNo)) {
            return;
        }
        String phone = et_verification_phone_num.getText().toString();
        if (ValidateUtil.isPhoneValid(phone)) {

        } else {
            DialogUtils.showMessage(context, getString(R.string.tip_error_phone));
            return;
        }
        String veriCode = tv_phone.getText().toString();
        if (StringUtils.isEmpty(veriCode)) {
            DialogUtils.showMessage(context, getString(R.string.please_input_yanzhengma));
            return;
        }

        if (!loadingVisible) {
            return;
        }

        if (userInfo == null) {
            return;
        }
        // showLoading pairs with the hideLoading at the top of dispatchMessage, which runs for
        // every reply code.
        showLoading();

        // Sends memberNumber from userInfo.getZiYinNo plus the five entered values.
        // ConcurrentHashMap rejects null values, so a null ZiYinNo throws at this put.
        final Map<String, Object> invocationData = new ConcurrentHashMap<String, Object>();
        invocationData.put("memberNumber", userInfo.getZiYinNo());
        invocationData.put("phone", phone);
        invocationData.put("veriCode", veriCode);
        invocationData.put("name", name);
        invocationData.put("bankNo", bankNo);
        invocationData.put("idCardNo", idCardNo);

        // The request runs off the UI thread; its callbacks only call sendEmptyWhat or
        // sendWhatWithObject with codes 1, 2 or 4, which dispatchMessage handles.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "checkBankCard", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject json = response.getResponseJSON();

                        // statusCode 200 means the call got through, and the business result is in
                        // resp.code: only "00000000" counts as success, and any other code sends 2
                        // with resp.msg. A non-200 status sends 2 with no text, which
                        // dispatchMessage turns into the generic failure tip.
                        if (json.optInt("statusCode") == 200) {
                            JSONObject respJson = json.optJSONObject("resp");

                            if (!"00000000".equals(respJson.optString("code"))) {
                                // 失败
                                sendWhatWithObject(2, respJson.optString("msg"));
                                return;
                            } else {
                                //成功
                                sendEmptyWhat(1);
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure maps to code 4, which is shown as
                        // R.string.common_failed_tip.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", invocationData);
            }
        });
    }

    @Override
    protected void dispatchMessage(Message message) {
        // hideLoading runs before the switch, so the loading view closes for every code, including
        // ones the switch does not handle.
        hideLoading();

        switch (message.what) {
            case 4: {
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
            }
            break;
            case 1: {
                // 成功跳转
                Intent intent = new Intent(this,InputCardFragment.class);
                // The three extras are copied as they arrived in this activity's starting intent,
                // so InputCardFragment receives whatever the caller passed, null included.
                String voucherID = getIntent().getStringExtra("voucherID");
                intent.putExtra("voucherID",voucherID);
                String memberNumber = getIntent().getStringExtra("memberNumber");
                intent.putExtra("memberNumber",memberNumber);
                String upgradeLevel = getIntent().getStringExtra("upgradeLevel");
                intent.putExtra("upgradeLevel",upgradeLevel);
                startActivity(intent);
            }
            break;
            case 2: {
                Object obj = message.obj;
                // A null and an empty message both fall back to R.string.common_failed_tip; for
                // example, code 2 from a non-200 status carries no obj and shows the generic tip.
                String tip = obj == null ? getString(R.string.common_failed_tip): (String)obj;
                if (StringUtils.isEmpty(tip)) {
                    tip = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, tip);
            }
            break;
        }
    }

    /**
     * Disables the button and starts the SMS request on a background thread. The countdown then
     * starts without waiting for the reply, so it runs whatever the request returns.
     */
    private void sendVerifyCode(String phone) {
        btn_identify.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> invocationData = new HashMap<>();// invocationData为请求参数
                        invocationData.put("phone", phone);
                        invocationData.put("lang", LanguageUtil.getLanguage());
                        WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {

                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {

                            }
                        }, "zh_CN", invocationData);
                    }
                }).start();
            }
        }).start();

        btn_identify.setBackgroundColor(ContextCompat.getColor(context, R.color.text_gray));
        // The timer thread only schedules work; every read and write of countdownSeconds and of
        // the button happens inside runOnUiThread.
        countdownTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // Trace: the first tick fires at once and shows 60, then 59 and so on each
                       // second down to 1. The next tick sees 0, restores the button, resets the
                       // count to 60 and cancels the timer, so the button stays disabled for about
                       // 60 seconds.
                       if (countdownSeconds == 0) {
                           btn_identify.setClickable(true);
                           btn_identify.setText(R.string.get_checkcode);
                           countdownSeconds = 60;
                           btn_identify.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_yzm_sx));
                           countdownTimer.cancel();
                       } else {
                           btn_identify.setText(String.format(getString(R.string.to_resend), countdownSeconds));
                           countdownSeconds--;
                       }
                   }
               });
            }
        };
        // A delay of 0 and a period of 1000 ms give one tick per second, starting now.
        countdownTimer.schedule(task, 0, 1000);
    }


    @Override
    public void onBackPressed() {
        // Cancelling here and in onDestroy stops ticks that would touch the button after the
        // screen closes; the null check covers leaving before any code was requested.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each NBS lifecycle override keeps the base call between its tracing hooks, so the base
     * behavior is unchanged.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
