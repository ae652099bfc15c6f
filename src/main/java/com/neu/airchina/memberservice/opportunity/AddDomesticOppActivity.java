package com.neu.airchina.memberservice.opportunity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import app.util.Validator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Form for adding a domestic passenger, the counterpart of AddOverSeasOppActivity: no nationality
 * or credential validity, the name may be Chinese. It adds either to a logged-in member's list
 * (RESULT_OK once added) or to the passengers of an unlogged-in booking, which are returned to
 * the caller under "unlogin_opp".
 */
@NBSInstrumented
public class AddDomesticOppActivity extends BaseActivity implements View.OnClickListener,
        PickerDialog.OnPickerSelectListener {
    private static final int REQUEST_OPP_TYPE = 3001;
    private static final int REQUEST_SEX = 3002;
    private static final int REQUEST_FFC = 3003;
    private static final int REQUEST_CREDENTIAL = 3004;
    private static final int MSG_ADD_SUCCESS = 101;
    private static final int MSG_ADD_FAIL = 102;
    private static final int MSG_PASSENGER_ADDED = 103;
    private static final int MSG_ERROR = 104;
    private EditText firstNameEdit, lastNameEdit, credentialNumEdit, phoneEdit, ffcNoEdit;
    private TextView oppTypeText, sexText, birthdayText, credentialText, ffcTypeText;
    private String[] oppTypes, sexTypes;
    private int oppTypeIndex = 0, credentialIndex = 0, ffcIndex = 0, sexIndex = 0;
    private List<Map<String, Object>> credentialItems = new ArrayList<>();
    private List<Map<String, Object>> ffcItems = new ArrayList<>();
    /** The passengers handed in under "listsel"; each submit starts again from them. */
    private List<Map<String, Object>> pendingPassengers = new ArrayList<>();
    private int adultCount = 1;
    private int childCount = 0;
    private int infantCount = 0;
    private boolean unloggedIn = false;
    public NBSTraceUnit nbsTraceUnit;

    @Override
    protected void initView() {
        View headView = actionBar.getCustomView();
        ((TextView) headView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.title_add_domestic));
        LinearLayout leftBtn = (LinearLayout) headView.findViewById(R.id.layout_actionbar_left);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(AddDomesticOppActivity.this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_add_domestic);
        oppTypes = getResources().getStringArray(R.array.opp_type);
        sexTypes = getResources().getStringArray(R.array.sexTypes);
        lastNameEdit = (EditText) findViewById(R.id.et_lastname);
        firstNameEdit = (EditText) findViewById(R.id.et_firstname);
        oppTypeText = (TextView) findViewById(R.id.tv_opportunity_type);
        sexText = (TextView) findViewById(R.id.tv_sex);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        credentialText = (TextView) findViewById(R.id.tv_credential);
        credentialNumEdit = (EditText) findViewById(R.id.et_credential_num);
        phoneEdit = (EditText) findViewById(R.id.et_opp_phone);
        ffcTypeText = (TextView) findViewById(R.id.tv_ffc_type);
        ffcNoEdit = (EditText) findViewById(R.id.et_ffc_no);
        findViewById(R.id.layout_opportunity_type).setOnClickListener(this);
        findViewById(R.id.layout_sex).setOnClickListener(this);
        findViewById(R.id.layout_credential).setOnClickListener(this);
        findViewById(R.id.layout_ffc).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        oppTypeText.setText(oppTypes[oppTypeIndex]);
        sexText.setText(sexTypes[sexIndex]);
        // Programs without a name, and LY and KY, are left out as on the international form.
        for (Map<String, Object> map : AirportManager.getInstance(context).getFrequentFlyerPrograms()) {
            String companyId = StringUtil.safeToString(map.get("companyId"));
            if (!StringUtils.isEmpty(StringUtil.safeToString(map.get("frequentFlyerProgram")))
                    && !"LY".equals(companyId) && !"KY".equals(companyId)) {
                ffcItems.add(map);
            }
        }
        if (ffcItems.size() > 0) {
            ffcTypeText.setText(ffcItems.get(ffcIndex).get("frequentFlyerProgram").toString());
        }
        credentialItems = AirportManager.getInstance(context).getCredentialTypes("");
        if (credentialItems.size() > 0) {
            credentialText.setText(credentialItems.get(credentialIndex).get("credentialType").toString());
        }
        Intent intent = getIntent();
        if (intent.hasExtra("unlogin")) {
            unloggedIn = intent.getBooleanExtra("unlogin", false);
            List<Map<String, Object>> passengers = (List<Map<String, Object>>) intent.getSerializableExtra("listsel");
            if (passengers != null) {
                pendingPassengers.addAll(passengers);
            }
            adultCount = intent.getIntExtra("adt", 1);
            childCount = intent.getIntExtra("cnn", 0);
            infantCount = intent.getIntExtra("inf", 0);
        }
        if (!StringUtils.isEmpty(intent.getStringExtra("pwdMwd"))) {
            findViewById(R.id.rl_pwd_mwd).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "添加国内乘机人";
        tcPageName = unloggedIn ? "0101010101N" : "051001";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        KeyboardUtils.hideKeyboard(AddDomesticOppActivity.this);
        switch (v.getId()) {
            case R.id.layout_opportunity_type:
                showPicker(v, getString(R.string.tip_choose_opp_type), Arrays.asList(oppTypes), REQUEST_OPP_TYPE);
                break;
            case R.id.layout_sex:
                showPicker(v, getString(R.string.please_select_gender), Arrays.asList(sexTypes), REQUEST_SEX);
                break;
            case R.id.layout_credential:
                if (credentialItems.size() > 0)
                    showPicker(v, getString(R.string.tv_please_select_credentialtype),
                            ListUtils.getStringValues(credentialItems, "credentialType"), REQUEST_CREDENTIAL);
                break;
            case R.id.layout_ffc:
                if (ffcItems.size() > 0)
                    showPicker(v, getString(R.string.frequent_flyer_program),
                            ListUtils.getStringValues(ffcItems, "frequentFlyerProgram"), REQUEST_FFC);
                break;
            case R.id.tv_birthday:
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(context);
                datePickerDialog.setTitle(getString(R.string.choose_birthday));
                datePickerDialog.setTargetView(birthdayText);
                datePickerDialog.show(birthdayText);
                break;
            case R.id.btn_add:
                submitForm();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showPicker(View anchorView, String title, List<String> data, int requestCode) {
        PickerDialog pickerDialog = new PickerDialog(context, requestCode);
        pickerDialog.setTitle(title);
        pickerDialog.setOnPickerSelectListener(this);
        pickerDialog.setItems(data, 1);
        pickerDialog.show(anchorView);
    }

    @Override
    public void onPickerSelected(int index, int requestCode) {
        switch (requestCode) {
            case REQUEST_OPP_TYPE:
                oppTypeIndex = index;
                oppTypeText.setText(oppTypes[index]);
                break;
            case REQUEST_SEX:
                sexIndex = index;
                sexText.setText(sexTypes[index]);
                break;
            case REQUEST_FFC:
                ffcIndex = index;
                ffcTypeText.setText(ffcItems.get(index).get("frequentFlyerProgram").toString());
                break;
            case REQUEST_CREDENTIAL:
                credentialIndex = index;
                credentialText.setText(credentialItems.get(index).get("credentialType").toString());
                break;
        }
    }

    /**
     * Checks the form in screen order and sends it: a logged-in member's passenger is added on the
     * server, an unlogged-in one is looked up and handed back with the caller's passengers.
     */
    private void submitForm() {
        String lastName = lastNameEdit.getText().toString().trim().replace(" ", "");
        String firstName = firstNameEdit.getText().toString().trim().replace(" ", "");
        String birthday = birthdayText.getText().toString().trim();
        String credentialNumber = credentialNumEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String ffcNo = ffcNoEdit.getText().toString().trim();
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (!unloggedIn && user == null) {
            AppConstants.loginFromPage = "添加国内乘机人";
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (StringUtils.isEmpty(lastName) || StringUtils.isEmpty(firstName)
                || !ValidateUtil.isValidName(lastName) || !ValidateUtil.isValidName(firstName)) {
            DialogUtils.showTip(context, getString(R.string.lastname_error_new));
            return;
        }
        if (StringUtils.isEmpty(birthday)) {
            DialogUtils.showTip(context, getString(R.string.tip_input_opp_birthday));
            return;
        }
        // Index 0 needs an adult birthday, 1 one that is neither infant nor adult, 2 an infant one.
        String checkBirthday = DateUtils.formatDate(birthday, DateUtils.DISPLAY_PATTERN, DateUtils.VALIDATE_PATTERN);
        if (oppTypeIndex == 0 && !DateUtils.isAdultBirthday(checkBirthday)
                || oppTypeIndex == 1 && (DateUtils.isInfantBirthday(checkBirthday) || DateUtils.isAdultBirthday(checkBirthday))
                || oppTypeIndex == 2 && !DateUtils.isInfantBirthday(checkBirthday)) {
            DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
            return;
        }
        if (credentialItems.isEmpty() || StringUtils.isEmpty(credentialNumber)) {
            DialogUtils.showTip(context, getString(R.string.tip_input_credential_num));
            return;
        }
        String credentialId = StringUtil.safeToString(credentialItems.get(credentialIndex).get("credentialId"));
        // The number must have the form of its credential type (an ID card its check digit).
        if (!Validator.validate(credentialId, credentialNumber)) {
            DialogUtils.showTip(context, getString(R.string.tip_input_credential_num));
            return;
        }
        if (!ValidateUtil.isPhoneNumber(phone)) {
            DialogUtils.showTip(context, getString(R.string.phone_error));
            return;
        }
        Map<String, Object> params = unloggedIn ? new HashMap<String, Object>() : new ConcurrentHashMap<String, Object>();
        if (findViewById(R.id.rl_pwd_mwd).getVisibility() == View.VISIBLE) {
            String pwdMwdNumber = ((EditText) findViewById(R.id.et_pwd_mwd_number)).getText().toString();
            if (StringUtils.isEmpty(pwdMwdNumber)) {
                DialogUtils.showTip(context, "请输入军残或者警残证件号码");
                return;
            }
            params.put("disabledJPCredential", ((RadioButton) findViewById(R.id.rb_mwd)).isChecked() ? "MWD" : "PWD");
            params.put("disabledJPCredentialNo", pwdMwdNumber);
        }
        params.put("lastName", lastName);
        params.put("firstName", firstName);
        params.put("type", "1");    //1 国内
        params.put("passengerType", String.valueOf(oppTypeIndex + 1)); //1 成人  2 儿童  3 婴儿
        params.put("gender", sexIndex == 0 ? "M" : "F");
        params.put("credentialType", credentialId);
        params.put("credentialId", credentialNumber);
        params.put("birthDate", birthday);
        params.put("phone", phone);
        if (!StringUtils.isEmpty(ffcNo) && ffcItems.size() > 0) {
            params.put("frequentFlyerType", ffcItems.get(ffcIndex).get("companyId").toString());
            params.put("frequentlyerNO", ffcNo);
        } else if (unloggedIn) {
            params.put("frequentFlyerType", "");
            params.put("frequentlyerNO", "");
        }
        if (unloggedIn) {
            // A millisecond timestamp serves as the id of this locally held passenger.
            params.put("passengerId", System.currentTimeMillis());
            EventTracker.trackEvent(context, "204030N");
            queryPassengerDetail(params);
        } else {
            params.put("mId", user.getUserId());
            request("addPassenger", params, null);
        }
    }

    /** The member tier of an unlogged-in passenger is looked up before it is handed back. */
    private void queryPassengerDetail(final Map<String, Object> onePassenger) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("passengerBirthday", onePassenger.get("birthDate"));
        params.put("passengerType", onePassenger.get("passengerType"));
        params.put("credentialId", onePassenger.get("credentialId"));
        params.put("credentialType", onePassenger.get("credentialType"));
        params.put("passengerPhone", onePassenger.get("phone"));
        params.put("firstName", onePassenger.get("firstName"));
        params.put("lastName", onePassenger.get("lastName"));
        params.put("frequentFlyerType", onePassenger.get("frequentFlyerType"));
        params.put("frequentlyerNO", onePassenger.get("frequentlyerNO"));
        request("qryUnloginPassengers", params, onePassenger);
    }

    /**
     * Sends an ACPassenger request off the main thread. With a passenger the reply's
     * PassengerInfos are written into it and it is posted as MSG_PASSENGER_ADDED; without one a
     * success posts MSG_ADD_SUCCESS.
     */
    private void request(final String procedure, final Map<String, Object> params, final Map<String, Object> onePassenger) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPassenger", procedure, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        try {
                            JSONObject resp = response.getJSONObject("resp");
                            if (response.getInt("statusCode") != 200 || !AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                messageHandler.obtainMessage(MSG_ADD_FAIL, resp.optString("msg")).sendToTarget();
                            } else if (onePassenger == null) {
                                messageHandler.sendEmptyMessage(MSG_ADD_SUCCESS);
                            } else {
                                JSONObject infos = resp.getJSONObject("PassengerInfos");
                                for (String key : new String[]{"primaryTierName", "primaryTierNameDesc", "applySilverChallenge",
                                        "activityCardLevel", "difFlyNum", "flyNum"}) {
                                    onePassenger.put(key, infos.optString(key));
                                }
                                messageHandler.obtainMessage(MSG_PASSENGER_ADDED, onePassenger).sendToTarget();
                            }
                        } catch (Exception e) {
                            messageHandler.sendEmptyMessage(MSG_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        messageHandler.obtainMessage(MSG_ADD_FAIL, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * Hands the passengers back when the counts fit the booking: at least one and at most four
     * adults, no more children or infants than booked, and no more than maxTralvePassengerNumber.
     */
    private void returnPassengers(List<Map<String, Object>> passengers) {
        int adults = 0, children = 0, infants = 0;
        for (Map<String, Object> passenger : passengers) {
            String type = StringUtil.safeToString(passenger.get("passengerType"));
            if ("1".equals(type)) adults++;
            else if ("2".equals(type)) children++;
            else if ("3".equals(type)) infants++;
        }
        int max = getIntent().getIntExtra("maxTralvePassengerNumber", 6);
        if (adults == 0) {
            DialogUtils.showTip(context, getString(children > childCount || infants > infantCount
                    ? R.string.tip_opp_num_not_same : R.string.string_adt_go));
        } else if (adults > 4) {
            DialogUtils.showTip(context, getString(R.string.string_adt_more));
        } else if (children > childCount || infants > infantCount
                || (childCount > 0 || infantCount > 0) && adults > adultCount) {
            DialogUtils.showTip(context, getString(R.string.tip_opp_num_not_same));
        } else if (passengers.size() > max) {
            DialogUtils.showTip(context, String.format(getString(R.string.string_alert_opportunity_more), max));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("unlogin_opp", (Serializable) passengers));
            finish();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case MSG_ADD_SUCCESS:
                    DialogUtils.showTipWithCallback(context, getString(R.string.mi_conn_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    });
                    break;
                case MSG_ADD_FAIL:
                    DialogUtils.showTip(context, StringUtils.isEmpty(StringUtil.safeToString(msg.obj))
                            ? getString(R.string.tip_add_fail) : msg.obj.toString());
                    break;
                case MSG_PASSENGER_ADDED:
                    List<Map<String, Object>> passengers = new ArrayList<>(pendingPassengers);
                    passengers.add((Map<String, Object>) msg.obj);
                    returnPassengers(passengers);
                    break;
                case MSG_ERROR:
                    DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
