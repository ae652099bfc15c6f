/*
 * Lets a member change the account password. On start it asks the server whether changes are
 * allowed. It then checks the old, new and repeated entries locally and posts the old and new
 * values to the server. Both requests run on a new thread and report back only through
 * messageHandler, which shows the outcome and hides the loading indicator each request opened,
 * unless the activity is finishing. passwordChangeDisabled is written by the rule reply and read
 * by the submit button; it starts false, so taps before that reply arrives are still checked and
 * sent. A successful change clears the stored user and returns to HomeActivity.
 */
package com.neu.airchina.membercenter.info;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 重置密码
 *
 */
@NBSInstrumented
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {

    // 更新成功的消息提示
    public static final int MSG_UPDATE_SUCCESS = 0;
    // 网络错误的消息提示
    public static final int MSG_NETWORK_ERROR = 1;
    // 服务器忙的消息提示
    public static final int MSG_SERVER_BUSY = 2;
    // 服务器返回的消息提示
    public static final int MSG_SERVER_MESSAGE = 3;
    // 密码规则的消息提示
    public static final int MSG_RULE_LOADED = 4;

    /**
     * The three input fields are bound in initListener; onClick reads all three, but
     * submitNewPassword sends only the new and old values, because the repeat is compared locally.
     */
    private EditText newPasswordField;
    private EditText oldPasswordField;
    private EditText repeatPasswordField;

    // 是否不能修改密码
    private boolean passwordChangeDisabled = false;

    /**
     * Receives every outcome of the two background requests, so dialogs and toasts are created on
     * the thread that built the activity; msg.obj carries optional text for the busy and
     * server-message cases.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // A reply can arrive after the user has left; returning here skips the dialog on a
            // finishing activity, and in that case hideLoading is skipped too.
            if (ResetPwdActivity.this.isFinishing()) {
                return;
            }

            // MSG_RULE_LOADED has no case of its own: it only reaches hideLoading below, which
            // closes the indicator shown by loadPasswordRule.
            switch (msg.what) {
                case MSG_UPDATE_SUCCESS:
                    String pageName = "";
                    // The page name sent with the event depends on the last page recorded in
                    // the page trail (AppConfig.pageTrail).
                    if (AppConfig.pageTrail.contains("PersonalFragment")) {
                        pageName = "个人中心--会员信息--密码修改";
                    } else {
                        pageName = "凤凰之音--账户管理--会员信息--修改密码";
                    }
                    // Two events are recorded on success: 203006 with the page name and 202011
                    // without one; 202011 is sent again when the success dialog is confirmed.
                    EventTracker.onEvent(context, "203006", pageName);
                    EventTracker.onEvent(context, "202011");
                    showSuccessDialog();
                    break;
                case MSG_SERVER_BUSY:
                    // Filled by the submit failure path with the network-error text; the non-200
                    // path sends no obj, so message is null and the server-busy text is used.
                    String message = (String) msg.obj;

                    if (StringUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, message);
                    break;
                case MSG_NETWORK_ERROR:
                    // Only a failed rule request sends this, and confirming the dialog finishes
                    // the activity; a failed submit arrives as MSG_SERVER_BUSY instead and leaves
                    // the screen open.
                    DialogUtils.showMessage(context, getString(R.string.tip_error_network), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_SERVER_MESSAGE:
                    // Carries resp.msg from a rejected change; it is both tracked under event
                    // 203009 and shown, and is an empty string when the server sent no msg.
                    String errorMessage = (String) msg.obj;
                    EventTracker.onEvent(context, "203009", errorMessage);
                    DialogUtils.showMessage(context, errorMessage);
                    break;
            }
            // Runs for every what value that reaches this point, including MSG_RULE_LOADED, so
            // each showLoading in the two requests is matched by one hide.
            hideLoading();
        }
    };

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initView() {
        /* ActionBar设置*/
        final View customNav = actionBar.getCustomView();
        // The left area of the custom action bar is made visible and closes the screen when
        // tapped; the title comes from mi_updatepassword.
        LinearLayout back = (LinearLayout) customNav.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) customNav.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.mi_updatepassword));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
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
        // initListener runs before initData, so the layout is inflated and its fields bound here.
        setContentView(R.layout.layout_member_passupdate);

        // These IDs must exist in layout_member_passupdate, which is set just above; before
        // setContentView, findViewById would return null here.
        newPasswordField = (EditText) findViewById(R.id.et_mi_newpassword);
        oldPasswordField = (EditText) findViewById(R.id.et_mi_hispassword);
        repeatPasswordField = (EditText) findViewById(R.id.et_mi_reppassword);
        // The submit button routes to this activity's onClick, which acts only on R.id.bt_mi_go.
        findViewById(R.id.bt_mi_go).setOnClickListener(this);

        // Each field records two analytics events every time it gains focus, not when it loses it;
        // the three listeners differ only in their event IDs.
        oldPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EventTracker.onEvent(context, "203002");
                    EventTracker.onEvent(context, "5010016");
                }
            }
        });

        newPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    EventTracker.onEvent(context, "203003");
                    EventTracker.onEvent(context, "5010017");
                }
            }
        });

        repeatPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    EventTracker.onEvent(context, "203004");
                    EventTracker.onEvent(context, "5010018");
                }
            }
        });
    }

    @Override
    protected void initData() {
        tcPageName = "203001";

        // The rule request starts as soon as data is initialised, so the submit button can be
        // tapped before its reply arrives, while passwordChangeDisabled is still false.
        loadPasswordRule();
    }

    @Override
    protected void initOther() {
        pageName = "修改密码";
    }

    /**
     * 加载密码规则
     */
    private void loadPasswordRule() {
        // Shown here and hidden by messageHandler, whichever message the reply produces.
        showLoading();
        // keyId is the only parameter sent to getParamValue; the map is filled before the thread
        // starts and not changed after.
        Map<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("keyId", "3");
        // The request is issued from a new thread; its listener never touches views and posts to
        // messageHandler instead.
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACCommon", "getParamValue", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse arg0) {
                        messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                    }

                    @Override
                    public void onSuccess(WLResponse arg0) {
                        JSONObject jsonObject = arg0.getResponseJSON();
                        // Code success with value "1" enables changes, and any other value or code
                        // disables them; a non-200 statusCode leaves the flag as it was. Example:
                        // resp {code: success, value: "0"} sets passwordChangeDisabled to true,
                        // and submit taps then return silently.
                        if (jsonObject.optInt("statusCode") == 200) {
                            JSONObject object = jsonObject.optJSONObject("resp");
                            String code = object.optString("code");
                            if (AppConstants.CODE_SUCCESS.equals(code)) {
                                if ("1".equals(object.optString("value"))) {
                                    passwordChangeDisabled = false;
                                } else {
                                    passwordChangeDisabled = true;
                                }
                            } else {
                                passwordChangeDisabled = true;
                            }
                        }
                        // Sent for every reply that reaches onSuccess, whatever the flag became,
                        // so the loading indicator is closed.
                        messageHandler.sendEmptyMessage(MSG_RULE_LOADED);
                    }
                }, "zh_CN", map);
            }
        }).start();
    }

    /**
     * 重置密码
     */
    private void submitNewPassword() {
        KeyboardUtils.hide(this);

        showLoading();
        Map<String, String> map = new ConcurrentHashMap<String, String>();
        // ConcurrentHashMap rejects null values, so with no signed-in user ziYinNo is sent as an
        // empty string rather than left out.
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            map.put("ziYinNo", user.getZiYinNo());
        } else {
            map.put("ziYinNo", "");
        }
        // Only the new and old values go to the server; the repeated value was already compared in
        // onClick.
        map.put("newPin", newPasswordField.getText().toString());
        map.put("oldPin", oldPasswordField.getText().toString());
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "editPassword", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse arg0) {
                        // A transport failure becomes MSG_SERVER_BUSY carrying the network-error
                        // text, so the user sees a plain dialog and stays on the screen, unlike
                        // the rule request's MSG_NETWORK_ERROR.
                        messageHandler.obtainMessage(MSG_SERVER_BUSY, getString(R.string.tip_error_network)).sendToTarget();
                    }

                    @Override
                    public void onSuccess(WLResponse arg0) {
                        JSONObject jsonObject = arg0.getResponseJSON();
                        // Status 200 with the success code gives MSG_UPDATE_SUCCESS. Status 200
                        // with another code gives MSG_SERVER_MESSAGE with resp.msg. Any other
                        // status gives MSG_SERVER_BUSY with no text, shown as the generic busy
                        // message.
                        if (jsonObject.optInt("statusCode") == 200) {
                            JSONObject object = jsonObject.optJSONObject("resp");
                            String msg = object.optString("msg");
                            if (object.optString("code").equals(AppConstants.CODE_SUCCESS)) {
                                messageHandler.sendEmptyMessage(MSG_UPDATE_SUCCESS);
                            } else {
                                messageHandler.obtainMessage(MSG_SERVER_MESSAGE, msg).sendToTarget();
                            }
                        } else {
                            messageHandler.sendEmptyMessage(MSG_SERVER_BUSY);
                        }
                    }
                }, "zh_CN", map);

            }
        }).start();
    }

    /**
     * 更新密码成功后对话框
     */
    @SuppressLint("InflateParams")
    private void showSuccessDialog() {
        // The sign-out and navigation below run only from the dialog's button; closing the dialog
        // any other way skips them.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = View.inflate(context, R.layout.dialog_update_password, null);

        dialog.setView(v);
        dialog.show();

        v.findViewById(R.id.btn_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEvent(context, "203007");
                dialog.dismiss();
                EventTracker.onEvent(context, "203008");
                // Clears the user kept by UserManager; a later submitNewPassword would then send
                // an empty ziYinNo.
                UserManager.getInstance().setUserInfo((UserInfo) null);
                EventTracker.onEvent(context, "202011");
                // The text is left in a static field for the home screen to read; this activity
                // does not show it itself.
                AppConstants.pendingHomeMessage = "修改密码成功";
                Intent intent = new Intent(context, HomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the
                // activities above it, this one included, are closed and HomeActivity is brought
                // forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.bt_mi_go) {
            // When the rule reply disabled changes, the tap is ignored with no message;
            // onClickEventExit is called before returning so the enter call is still paired.
            if (passwordChangeDisabled) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            String oldPassword = oldPasswordField.getText().toString();
            String newPassword = newPasswordField.getText().toString();
            String repeatPassword = repeatPasswordField.getText().toString();

            String hint = "";

            // Fields are checked in the order old, new, repeat; only the first empty one gets a
            // red hint and a toast, so the user fixes them one at a time.
            if (StringUtils.isEmpty(oldPassword)) {
                hint = getString(R.string.mi_password);
                oldPasswordField.setHintTextColor(Color.RED);
                oldPasswordField.setHint(hint);
                ToastUtil.show(context, getString(R.string.mi_password));
            } else if (StringUtils.isEmpty(newPassword)) {
                hint = getString(R.string.mi_newpassword);
                newPasswordField.setHintTextColor(Color.RED);
                newPasswordField.setHint(hint);
                ToastUtil.show(context, getString(R.string.mi_newpassword));
            } else if (StringUtils.isEmpty(repeatPassword)) {
                hint = getString(R.string.mi_reppassword);
                repeatPasswordField.setHintTextColor(Color.RED);
                repeatPasswordField.setHint(hint);
                ToastUtil.show(context, getString(R.string.mi_reppassword));
            } else if (newPassword.length() < 6 && repeatPassword.length() < 6) {
                hint = getString(R.string.mi_six_number);
                newPasswordField.setText("");
                repeatPasswordField.setText("");
                newPasswordField.setHintTextColor(Color.RED);
                newPasswordField.setHint(hint);
                repeatPasswordField.setHintTextColor(Color.RED);
                repeatPasswordField.setHint(hint);
                ToastUtil.show(context, getString(R.string.mi_six_number));
            } else {
                // 开启新的密码和确认输入的新密码，是否相同
                if (newPassword.equals(repeatPassword)) {
                    // The tap is tracked under 5010019, turned into a string for onEvent, together
                    // with a page name chosen from the page trail.
                    final int _clickOnSure = 5010019;
                    String pageName = "";
                    // This compares the whole pageTrail with equals, whereas messageHandler tests
                    // it with contains, so a trail that merely contains "PersonalFragment" gets
                    // the second page name here.
                    if (AppConfig.pageTrail.equals("PersonalFragment")) {
                        pageName = "个人中心--会员信息--密码修改";
                    } else {
                        pageName = "凤凰之音--账户管理--会员信息--修改密码";
                    }
                    EventTracker.onEvent(context, _clickOnSure + "", pageName);
                    EventTracker.onEvent(context, "203005");
                    submitNewPassword();
                } else {
                    // On a mismatch both new fields are cleared and the old password is kept, so
                    // only the new value has to be retyped.
                    newPasswordField.setText("");
                    repeatPasswordField.setText("");
                    ToastUtil.show(context, getString(R.string.mi_rep_new_not_same));
                }
            }
        }
        // Reached on every path except the early return above, closing the instrumentation span
        // opened on entry.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole of creation is measured, and
        // activityCreateEndIns closes the span after it.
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
        // The remaining lifecycle overrides wrap the super call in instrumentation begin and end
        // calls and change nothing else.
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
