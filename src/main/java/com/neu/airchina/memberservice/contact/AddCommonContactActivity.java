/*
 * Adds a contact with a surname, phone and optional email. Input is validated, then handled one of
 * two ways. When the "unlogin" intent extra is true, the contact goes back to the caller as an
 * activity result. Otherwise it is posted to the server for the logged-in user on a background
 * thread, and the response listener posts a Message to messageHandler, which finishes the screen.
 * The contacts picker can prefill the name and phone, and pressing back with unsaved input offers
 * to save it.
 */
package com.neu.airchina.memberservice.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 添加常用联系人
 */
@NBSInstrumented
public class AddCommonContactActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private EditText surnameEdit;
    private EditText phoneEdit;
    private EditText emailEdit;

    private Button addButton;
    private Resources resources;

    /**
     * Filled by submitContact on the logged-in path and read by the background thread in
     * requestAddContact, which is why it is a concurrent map. Keys are reused, so each submission
     * overwrites the previous values.
     */
    private Map<String, Object> contactParams = new ConcurrentHashMap<>();
    /**
     * Re-read from UserManager on every logged-in submission, so a login in between is picked up.
     */
    UserInfo userInfo;
    private static final int MSG_FINISH = 101;
    private static final int MSG_FAILURE = 102;
    /**
     * Set only from the "unlogin" extra in initListener. It picks which branch of submitContact
     * runs.
     */
    boolean isUnlogin = false;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_FINISH:
                    finish();
                    break;
                case MSG_FAILURE:
                    // obj is null when onFailure sent an empty message, so the generic failure
                    // text is shown instead.
                    if (msg.obj != null) {
                        DialogUtils.showAlert(context, msg.obj.toString(), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    } else {
                        DialogUtils.showAlert(context, resources.getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    }

                    break;
            }

        }
    };

    @Override
    protected void initView() {
        resources = getResources();
        View rootView = actionBar.getCustomView();
        TextView titleView = (TextView) rootView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(resources.getString(R.string.add_common_contact));
        LinearLayout leftView = (LinearLayout) rootView.findViewById(R.id.layout_actionbar_left);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_add_common_contact);
        surnameEdit = (EditText) findViewById(R.id.et_surname);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        emailEdit = (EditText) findViewById(R.id.et_email);
        addButton = (Button) findViewById(R.id.btn_add);
        findViewById(R.id.iv_add_phone).setOnClickListener(this);

        Intent mIntent = getIntent();
        if (mIntent.hasExtra("unlogin")) {
            isUnlogin = mIntent.getBooleanExtra("unlogin", false);
            //非登录状态添加联系人
            if (isUnlogin) {
                tcPageName = "0101010102N";
                EventTracker.trackCode(context, "204022N");

            }
        }

    }

    @Override
    public void onBackPressed() {
        String surname = surnameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(surname) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            super.onBackPressed();
        } else {
            DialogUtils.showConfirm(context, getResources().getString(R.string.save_not_yes), getResources().getString(R.string.save), true, new DialogUtils.DialogCallback2() {
                @Override
                public void onConfirm() {
                    submitContact();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Hides the keyboard before submitting so the validation dialogs are not covered by it.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                submitContact();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Both branches run the same checks in the same order, and the first that fails shows its
     * message and returns. The phone must be 6 to 16 characters: "12345" (5) fails, and an
     * 11-digit number passes. Email is checked only when one is entered.
     */
    private void submitContact() {
        final String surname = surnameEdit.getText().toString().trim();
        final String phone = phoneEdit.getText().toString().trim();
        final String email = emailEdit.getText().toString().trim();
        if (isUnlogin) {
            if (TextUtils.isEmpty(surname)) {
                DialogUtils.showMessage(context, resources.getString(R.string.lastname_error_new));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                DialogUtils.showMessage(context, resources.getString(R.string.phone_error_new));
                return;
            }
            if (phone.length() < 6 || phone.length() > 16) {
                DialogUtils.showMessage(context, resources.getString(R.string.phone_error_formate));
                return;
            }
            if (!TextUtils.isEmpty(email)) {
                if (!ValidateUtil.isEmail(email)) {
                    DialogUtils.showMessage(context, resources.getString(R.string.email_error_new));
                    return;
                }
            }
            // Spaces are removed only for the isValidName check; the 100-character limit applies
            // to the trimmed text with its inner spaces. For example, "Li Ming" is checked as
            // "LiMing" with a length of 7.
            if (!(ValidateUtil.isValidName(surname.replace(" ", "")) && surname.length() <= 100)) {
                DialogUtils.showMessage(context, resources.getString(R.string.lastname_error_new));
                return;
            }
            //非登录状态添加联系人
            EventTracker.trackEvent(context, "204031N", "非登录购票添加联系人");
            // No network call on this path. The contact goes back to the caller under "contact",
            // cast to Serializable (HashMap implements it). contactId is the current time in
            // milliseconds as a Long, and the first name is always empty.
            Map<String, Object> contact = new HashMap<>();
            contact.put("contactId", System.currentTimeMillis());
            contact.put("contactLastName", surname);
            contact.put("contactFirstName", "");
            contact.put("contactPhone", phone);
            contact.put("email", email);
            Intent intent = new Intent();
            intent.putExtra("contact", (Serializable) contact);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            userInfo = UserManager.getInstance().getUserInfo();
            // With no user, nothing is validated or submitted. The login screen opens with the
            // input left in place, and the user must submit again after logging in.
            if (userInfo == null) {
                AppConstants.loginFromPage = "添加联系人";
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                if (TextUtils.isEmpty(surname)) {
                    DialogUtils.showMessage(context, resources.getString(R.string.lastname_error_new));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    DialogUtils.showMessage(context, resources.getString(R.string.phone_error_new));
                    return;
                }
                if (phone.length() < 6 || phone.length() > 16) {
                    DialogUtils.showMessage(context, resources.getString(R.string.phone_error_formate));
                    return;
                }
                if (!TextUtils.isEmpty(email)) {
                    if (!ValidateUtil.isEmail(email)) {
                        DialogUtils.showMessage(context, resources.getString(R.string.email_error_new));
                        return;
                    }
                }
                if (!(ValidateUtil.isValidName(surname.replace(" ", "")) && surname.length() <= 100)) {
                    DialogUtils.showMessage(context, resources.getString(R.string.lastname_error_new));
                    return;
                }
                contactParams.put("mId", userInfo.getUserId());
                contactParams.put("contactLastName", surname);
                contactParams.put("contactPhone", phone);
                contactParams.put("email", email);
                // Returns at once because the request runs on its own thread, so the event below
                // is tracked before any response arrives.
                requestAddContact();
                // The label depends only on whether pageTrail contains "PersonalFragment"; any
                // other trail gets the second label.
                String action = AppConfig.pageTrail.contains("PersonalFragment") ? "个人中心-添加联系人" : "凤凰知音-添加联系人";
                EventTracker.trackEvent(context, "051101A", action);
            }
        }
    }

    private void requestAddContact() {
        // Loading is shown here on the calling thread. It is hidden only in messageHandler, after
        // one of the listener callbacks posts a message.
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACContact", "addContact", addContactListener, "zh_CN", contactParams);

            }
        }).start();
    }

    /**
     * These callbacks can run off the UI thread, so they touch no views and only post messages to
     * messageHandler.
     */
    private WLResponseListener addContactListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse response) {
            messageHandler.sendEmptyMessage(MSG_FAILURE);
        }

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject resultJson = response.getResponseJSON().optJSONObject("resp");
            // Success requires a "code" key with the value "00000000". Any other response is
            // shown to the user as a failure.
            if (resultJson.has("code") && "00000000".equals(resultJson.optString("code"))) {
                messageHandler.sendEmptyMessage(MSG_FINISH);
            } else {
                Message msg = new Message();
                msg.what = MSG_FAILURE;
                // The server's "msg" text becomes the alert text. optString gives an empty string,
                // not null, when the key is missing.
                msg.obj = resultJson.optString("msg");
                messageHandler.sendMessage(msg);
            }
        }
    };

    @Override
    protected void initOther() {
        pageName = "添加联系人";
        tcPageName = "051101";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1 with RESULT_OK and non-null data. getContact turns the
        // returned URI into a string array, and a null array leaves the fields untouched.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String[] contact = AddressFormatter.getContact(this, data.getData());
            if (contact != null) {
                fillContactFields(contact);
            }
        }
    }

    /**
     * Index 0 fills the surname and index 1 the phone, so the array must hold at least two
     * entries. An empty entry keeps the current text, and the cursor is moved to the end of the
     * new phone.
     */
    private void fillContactFields(String[] contact) {
        if (!TextUtils.isEmpty(contact[0])) {
            surnameEdit.setText(contact[0]);
        }
        if (!TextUtils.isEmpty(contact[1])) {
            phoneEdit.setText(contact[1]);
            phoneEdit.setSelection(contact[1].length());
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.iv_add_phone:
                if (PermissionChecker.checkContactsPermission(this)) {
                    AddressFormatter.pickContact(this);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 8 reopens the picker only when every permission was granted. Any denial
        // shows the denied tip, whatever the request code.
        if (PermissionUtil.isAllGranted(grantResults)) {
            if (requestCode == 8) {
                AddressFormatter.pickContact(this);
            }
        } else {
            PermissionUtil.showDeniedTip(this, permissions, false, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        // The lifecycle overrides from here down report to the monitoring agent around the
        // superclass call. The start and end hooks bracket super so the measured time includes the
        // superclass work.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
}
