/*
 * Lets the user edit an existing saved contact's surname, phone and e-mail. The launching intent
 * supplies the contact as a map under "data". That map fills the fields and is also the baseline
 * for spotting unsaved edits on back. Saving validates the input. In "unlogin" mode it returns the
 * edited map to the caller as the activity result; otherwise it sends an "editContact" request on
 * a background thread, whose listener posts an outcome message to the handler, which toasts and,
 * on success, closes the page. A contacts picker can prefill name and phone once contacts
 * permission is held.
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
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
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

import org.json.JSONObject;

@NBSInstrumented
public class EditCommonContactActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Message codes for the handler, telling save success from failure; only their difference
     * matters.
     */
    private static final int MSG_SAVE_SUCCESS = 0X65;
    private static final int MSG_SAVE_FAILURE = 0X66;

    private Button saveButton;

    private EditText surnameEditText, phoneEditText, emailEditText;

    private Resources resources;
    /**
     * Trace unit field used by the instrumentation hooks in the lifecycle overrides below.
     */
    public NBSTraceUnit _nbs_trace;
    UserInfo userInfo;
    /**
     * Contact map from the launching intent. When it holds "contactId" it drives the field values,
     * the unsaved-change check and the request's contactId; in unlogin mode it is updated in place
     * and handed back to the caller.
     */
    Map<String, Object> contactData;

    /**
     * Reused on every save; each server save overwrites the same five keys before the request is
     * sent.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    /**
     * True only when the intent carries an "unlogin" extra set to true; then saving returns the
     * contact as a result instead of calling the server.
     */
    private boolean isUnlogin = false;
    /**
     * Created when the activity is constructed, so it handles messages on the main thread's
     * looper. It hides the loading view for either outcome before showing a toast; only success
     * closes the page.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    ToastUtil.show(context, resources.getString(R.string.save_success));
                    finish();
                    break;
                case MSG_SAVE_FAILURE:
                    // obj carries the server's message text for a non-success code; onFailure
                    // sends no obj, so the generic save_error text is shown.
                    if (msg.obj != null) {
                        ToastUtil.show(context, msg.obj.toString());
                    } else {
                        ToastUtil.show(context, resources.getString(R.string.save_error));
                    }
                    break;
            }
        }
    };

    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // The reply is expected to wrap its result in a "resp" object holding "code" and
            // "msg".
            JSONObject resp = wlResponse.getResponseJSON();
            resp = resp.optJSONObject("resp");
            String code = resp.optString("code");
            String msg = resp.optString("msg");
            // Only the exact code "00000000" counts as success; any other code, including a
            // missing one read as an empty string, is reported as a failure with the server's msg.
            if ("00000000".equals(code)) {
                handler.sendEmptyMessage(MSG_SAVE_SUCCESS);
            } else {
                // A fresh Message is built so the server text can travel in obj alongside the what
                // code.
                Message message = new Message();
                message.obj = msg;
                message.what = MSG_SAVE_FAILURE;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport-level failure: no text is attached, so the handler falls back to its
            // default error string.
            handler.sendEmptyMessage(MSG_SAVE_FAILURE);
        }
    };

    @Override
    protected void initView() {
        // Cached here because initListener and the handler read strings through it; it must be set
        // before they run.
        resources = getResources();
        View view = actionBar.getCustomView();
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleTextView.setText(resources.getString(R.string.title_edit_contact));
        LinearLayout actionbarLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        actionbarLeft.setVisibility(View.VISIBLE);
        actionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Hides the soft keyboard before leaving so it does not stay open over the
                // previous screen.
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }


                // Goes through onBackPressed so the unsaved-change prompt also applies to the
                // action bar's back button.
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // Inflates the form and looks up the fields; the button with id btn_add is relabelled with
        // the save text.
        setContentView(R.layout.layout_activity_add_common_contact);
        surnameEditText = (EditText) findViewById(R.id.et_surname);
        phoneEditText = (EditText) findViewById(R.id.et_phone);

        emailEditText = (EditText) findViewById(R.id.et_email);

        saveButton = (Button) findViewById(R.id.btn_add);
        saveButton.setText(resources.getString(R.string.save));


        // The picker icon is handled by this activity's onClick below.
        findViewById(R.id.iv_add_phone).setOnClickListener(this);

        Intent intent = getIntent();
        // Without the extra, isUnlogin stays false and saving goes to the server.
        if(intent.hasExtra("unlogin")){
            isUnlogin = intent.getBooleanExtra("unlogin" , false);
        }

        // The caller must pass a SerializableMap under "data"; its map both fills the fields and supplies
        // the baseline for change detection.
        SerializableMap mData = (SerializableMap) intent.getExtras().getSerializable("data");

        // Fields are filled only when the map has "contactId". Without it, saveContact only shows
        // surname_error, and back leaves without a prompt.
        contactData = mData.getMap();
        if (contactData != null && contactData.containsKey("contactId")) {
            // With contactId present, contactLastName and contactPhone are read with toString, so
            // they must be non-null; e-mail is optional and left blank when absent or null.
            surnameEditText.setText(contactData.get("contactLastName").toString());
            phoneEditText.setText(contactData.get("contactPhone").toString());

            if(contactData.containsKey("email")&&contactData.get("email")!=null){
                emailEditText.setText(contactData.get("email").toString());
            }
        }
    }
    @Override
    public void onBackPressed() {
        if(contactData != null && contactData.containsKey("contactId")) {
            // a contact may have no e-mail stored
            Object originalEmail = contactData.get("email");
            // A stored null e-mail becomes "", so an untouched empty e-mail field still counts as
            // unchanged.
            String originalEmailText = originalEmail == null ? "" : originalEmail.toString();
            // Compares the raw, untrimmed text. For example, a trailing space typed after the
            // surname counts as a change and triggers the save prompt.
            if (surnameEditText.getText().toString().equals(contactData.get("contactLastName").toString())
                    && phoneEditText.getText().toString().equals(contactData.get("contactPhone").toString())
                    && emailEditText.getText().toString().equals(originalEmailText)) {
                super.onBackPressed();
            } else {
                // Confirm runs saveContact, which keeps the page open if validation fails or login
                // is needed; cancel discards the edits and closes the page.
                DialogUtils.showConfirm(context, getResources().getString(R.string.save_not_yes),
                        getResources().getString(R.string.save), true, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {
                        saveContact();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {

        // Wired here rather than in initListener; saveButton must already have been found there.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }


                saveContact();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    private void saveContact() {
        // Only the surname is trimmed; phone and e-mail are checked and sent exactly as typed.
        String name = surnameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString();
        String email = emailEditText.getText().toString();
        if (contactData != null && contactData.containsKey("contactId")) {
            if (TextUtils.isEmpty(name)) {
                DialogUtils.showMessage(context, resources.getString(R.string.lastname_error_new));
                return;
            } else if (TextUtils.isEmpty(phone)) {
                DialogUtils.showMessage(context, resources.getString(R.string.phone_error_new));
                return;
            } else if (phone.length() < 6 || phone.length() > 16) {
                DialogUtils.showMessage(context, resources.getString(R.string.phone_error_formate));
                return;
            } else if (!TextUtils.isEmpty(email) && !ValidateUtil.isValidEmail(email)) {
                DialogUtils.showMessage(context, resources.getString(R.string.email_error_new));
                return;
            }

            else if (!ValidateUtil.isValidName(name.replace(" ",""))||name.length()>100) {
                DialogUtils.showMessage(context, resources.getString(R.string.lastname_error_new));
                return;
            }
            // Anonymous flow: updates the original map in place, blanks the first name, and
            // returns it under "contact" with RESULT_OK; no request is made.
            if(isUnlogin){
                contactData.put("contactLastName" , name);
                contactData.put("contactFirstName" , "");
                contactData.put("contactPhone" , phone);
                contactData.put("email" , email);
                Intent intent = new Intent();
                intent.putExtra("contact" , (Serializable) contactData);
                setResult(RESULT_OK , intent);
                finish();
            }else{
                userInfo = UserManager.getInstance().getUserInfo();
                // No signed-in user: records a pending page name and opens login. The edit stays
                // on screen unsent, and the user must tap save again afterwards.
                if (userInfo == null) {
                    AppConstants.pendingPageName = "添加常用联系人";
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // contactId comes from the original map and mId from the signed-in user; the
                    // other three values are the validated inputs.
                    requestParams.put("contactId", contactData.get("contactId"));
                    requestParams.put("mId", userInfo.getUserId());
                    requestParams.put("contactLastName", name);
                    requestParams.put("contactPhone", phone);
                    requestParams.put("email", email);
                    submitContact();
                    // The tracking tag depends on whether the page trail contains
                    // "PersonalFragment".
                    String tag = AppConfig.pageTrail.contains("PersonalFragment") ?
                            "个人中心-编辑联系人" : "凤凰知音-编辑联系人";
                    EventTracker.trackEvent(context, "051101B", tag);
                }
            }

        } else {
            DialogUtils.showMessage(context, resources.getString(R.string.surname_error));
        }
    }

    private void submitContact() {
        // The loading view shown here is hidden by the handler on either outcome.
        showLoading();
        Thread networkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each save starts a new thread for the request. The listener routes both outcomes
                // through the handler instead of touching views itself.
                WlRequestHelper.request("ACContact", "editContact", responseListener, "zh_CN", requestParams);
            }
        });
        networkThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 with data is used;
        // AddressFormatter.readContact turns the returned URI into a string array, or null.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String[] pick = AddressFormatter.readContact(this, data.getData());
                if (pick != null) {
                    fillContactFields(pick);
                }
            }
        }
    }

    private void fillContactFields(String[] pick) {
        // pick[0] is used as the surname and pick[1] as the phone. Empty entries leave the current
        // text, and the phone cursor moves to the end of the new number.
        if (!TextUtils.isEmpty(pick[0])) {
            surnameEditText.setText(pick[0]);
        }
        if (!TextUtils.isEmpty(pick[1])) {
            phoneEditText.setText(pick[1]);
            phoneEditText.setSelection(pick[1].length());
        }
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_add_phone:
                // The picker opens only when checkContactsPermission returns true; otherwise the
                // picker is reopened from onRequestPermissionsResult under code 8 once every
                // permission is granted.
                if (PermissionChecker.checkContactsPermission(this)) {
                    AddressFormatter.pickContact(this);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        // Page name used by the base activity for this screen.
        pageName = "编辑联系人页面";
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is denied, handleDenied runs whatever the request code; only code 8
        // acts on a full grant.
        if (PermissionUtil.allGranted(grantResults)) {
            switch (requestCode) {
                case 8:
                    AddressFormatter.pickContact(this);
                    break;
                default:
                    break;
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This and the following lifecycle overrides only wrap the super calls with
        // instrumentation begin and end hooks.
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

}
