/*
 * Edits an existing international passenger record: the form is filled from the passenger map
 * passed in the intent, the user picks type, gender, nationalities, credential type and
 * frequent-flyer program, and the entries are checked before saving. Logged-in edits go to the
 * editPassenger service. Guest edits update the passenger map in place, query the guest-passenger
 * service for tier data, then check the whole guest list against the adult, child and infant
 * limits before returning it. Picker choices come back through onPickerSelected by request code
 * and nationality screens through onActivityResult. Network callbacks reach the UI only through
 * the handler, and back navigation compares the form with the original map to offer saving.
 */
package com.neu.airchina.memberservice.opportunity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 编辑国际乘机人
 */
@NBSInstrumented
public class EditOverSeasOppActivity extends BaseActivity implements View.OnClickListener, PickerDialog.OnPickerSelectListener {


    /**
     * Request codes handed to PickerDialog and returned in onPickerSelected, so each value must
     * stay distinct from the other picker codes.
     */
    private static final int REQUEST_OPP_TYPE = 3001;
    private static final int REQUEST_SEX = 3002;
    private static final int REQUEST_FFC = 3003;
    private static final int REQUEST_CREDENTIAL = 3004;

    /**
     * Message kinds posted from network callbacks to the handler, which hides the loading view for
     * every kind before acting on it.
     */
    private static final int MSG_SAVE_SUCCESS = 101;
    private static final int MSG_SAVE_ERROR = 102;
    private static final int MSG_SHOW_ERROR = 103;
    private static final int MSG_UPDATE_UNLOGIN = 104;


    /**
     * Activity request codes for the nationality screen; onActivityResult routes on these to fill
     * either the passenger nationality or the credential issuing nationality.
     */
    private static final int REQUEST_NATIONALITY = 8001;
    private static final int REQUEST_CREDENTIAL_NATIONALITY = 8002;

    public NBSTraceUnit traceUnit;

    private EditText et_firstname;
    private EditText et_lastname;
    private TextView tv_opportunity_type;
    private TextView tv_birthday;
    private TextView tv_sex;
    private TextView tv_national;
    private EditText et_credential_num;
    private TextView tv_credential_validate;
    private TextView tv_credential_national;
    private EditText et_opp_phone;
    private TextView tv_ffc_type;
    private EditText et_ffc_no;
    private RelativeLayout layout_credential;
    private TextView tv_credential;


    private String[] oppTypes; // 存储乘机人类型的数组
    private String[] sexTypes; // 存储性别类型的数组

    /**
     * Snapshot of the form taken at the start of submitForm; the values are trimmed or read from
     * the views at that moment and used for validation and the request.
     */
    private String s_firstname, s_lastname, s_birthday, s_nationality, s_credential_num, s_credential_validate,
            s_credential_national, s_phone, s_ffc;

    /**
     * Wrapper received under the "data" extra; its map becomes passengerInfo, the baseline that
     * onBackPressed compares against.
     */
    private SerializableMap passengerData;
    /**
     * Original passenger values keyed by service field names; guest saves write the edited values
     * back into this same map.
     */
    private Map<String, Object> passengerInfo = new HashMap<>();

    /**
     * Zero-based index into oppTypes; the service value is this plus one, so stored type "2" maps
     * to index 1 and back.
     */
    private int passengerTypeIndex = 0;
    /**
     * Position in credentialList of the chosen credential; set by the background task and by the
     * credential picker.
     */
    private int credentialIndex = 0;
    /**
     * Position in ffcList of the chosen program; -1 is treated in onBackPressed and submitForm as
     * no program selected.
     */
    private int ffcIndex = 0;
    /**
     * Index into sexTypes; only 0 and 1 are mapped to a gender value when saving.
     */
    private int sexIndex = 0;

    /**
     * Program names shown in the FFC picker; the picked index is used directly on ffcList, so both
     * lists must keep the same order.
     */
    private List<String> ffcPrograms = new ArrayList<>();

    /**
     * Nationality record looked up by id or returned by the nationality screen; its
     * "nationalityId" is what gets saved and compared.
     */
    private Map<String, Object> nationalityInfo = new HashMap<>();
    private Map<String, Object> credentialNationalityInfo = new HashMap<>();

    /**
     * Credential type labels shown in the picker, built from credentialList in the same order so a
     * picked index addresses the matching entry.
     */
    private List<String> credentialTypes = new ArrayList<>();
    /**
     * Credential entries loaded by LoadCredentialTask; it stays empty until that task finishes,
     * and onBackPressed skips the change check while it is empty.
     */
    private List<Map<String, Object>> credentialList = new ArrayList<>();
    /**
     * Only the frequent-flyer companies that have a program name and a company id, filled in
     * initListener before the background task copies their names.
     */
    private List<Map<String, Object>> ffcList = new ArrayList<>();

    private int maxAdults = 1;// 最大成人数号码
    private int maxChildren = 0;// 最大儿童数号码
    private int maxInfants = 0;// 最大婴儿数号码
    private int maxTotalPassengers = 1; // 最大乘客数
    /**
     * Position of this passenger inside unloginList for guest edits; -1 means no position was
     * passed, and submitForm then stops before querying.
     */
    private int editPosition = -1;
    /**
     * True only when the intent carries an "unlogin" flag set to true; it selects the guest save
     * path in submitForm.
     */
    boolean isUnlogin = false;
    /**
     * Guest passengers selected so far; the edited entry replaces the one at editPosition before
     * the whole list is checked.
     */
    private List<Map<String, Object>> unloginList = new ArrayList<>();

    /**
     * Sets the action-bar title and shows the back area; that area calls onBackPressed, so it goes
     * through the same unsaved-changes check as the hardware back key.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.edit_flight_man));
        LinearLayout backLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Besides wiring listeners, this sets the content view and loads the passenger into the form,
     * so the view fields used elsewhere are only valid after it runs. The bundle must carry a
     * SerializableMap under "data", and every key read with toString() must be present and
     * non-null or a NullPointerException is thrown.
     */
    @Override
    protected void initListener() {

        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.layout_activity_add_over_seas);
        oppTypes = getResources().getStringArray(R.array.opp_type);
        sexTypes = getResources().getStringArray(R.array.sexTypes);

        findViewById(R.id.layout_opportunity_type).setOnClickListener(this);
        findViewById(R.id.layout_sex).setOnClickListener(this);
        findViewById(R.id.layout_national).setOnClickListener(this);
        findViewById(R.id.layout_credential).setOnClickListener(this);
        findViewById(R.id.layout_credential_national).setOnClickListener(this);
        findViewById(R.id.layout_ffc).setOnClickListener(this);
        et_firstname = (EditText) findViewById(R.id.et_firstname);
        et_lastname = (EditText) findViewById(R.id.et_lastname);
        tv_opportunity_type = (TextView) findViewById(R.id.tv_opportunity_type);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_national = (TextView) findViewById(R.id.tv_national);
        et_credential_num = (EditText) findViewById(R.id.et_credential_num);
        tv_credential_validate = (TextView) findViewById(R.id.tv_credential_validate);
        tv_credential_national = (TextView) findViewById(R.id.tv_credential_national);
        layout_credential = (RelativeLayout) findViewById(R.id.layout_credential);
        tv_credential = (TextView) findViewById(R.id.tv_credential);
        et_opp_phone = (EditText) findViewById(R.id.et_opp_phone);
        tv_ffc_type = (TextView) findViewById(R.id.tv_ffc_type);
        Button add = (Button) findViewById(R.id.btn_add);
        add.setText(getString(R.string.save));
        add.setOnClickListener(this);

        et_ffc_no = (EditText) findViewById(R.id.et_ffc_no);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The passenger map is used by reference, so guest edits later written into passengerInfo
        // also change the map held by passengerData.
        passengerData = (SerializableMap) bundle.getSerializable("data");
        passengerInfo = passengerData.getData();
        // The field named et_firstname is filled from lastName and et_lastname from firstName;
        // submitForm and onBackPressed read them back with the same crossing, so the pairing must
        // be changed in all three places together.
        et_firstname.setText(passengerInfo.get("lastName").toString());
        et_lastname.setText(passengerInfo.get("firstName").toString());
        // Converts the 1-based service type to a picker index, e.g. "3" becomes 2 and shows
        // oppTypes[2]; an empty type falls back to the first entry.
        if (!StringUtils.isEmpty(passengerInfo.get("passengerType").toString())) {
            passengerTypeIndex = Integer.valueOf(passengerInfo.get("passengerType").toString()) - 1;
        } else {
            passengerTypeIndex = 0;
        }
        tv_opportunity_type.setText(oppTypes[passengerTypeIndex]);

        // The passenger's stored company id is kept only if it matches one of the usable companies
        // below; otherwise it is cleared so no stale program is shown.
        String ffcCompanyId = passengerInfo.get("frequentFlyerType").toString();
        if (StringUtils.isEmpty(ffcCompanyId)) {
            ffcCompanyId = "";
        }
        boolean ffcCompanyIsMatch = false;

        // Builds ffcList from the locally stored company table, keeping only entries with a
        // non-empty program and company id, and records whether the passenger's company is among
        // them.
        List<Map<String, Object>> ffcBases = AirportManager.getInstance(context).getFrequentFlyerCompanies();

        if (ffcBases.size() > 0) {
            for (int i = 0; i < ffcBases.size(); i++) {
                Map<String, Object> map = ffcBases.get(i);
                String ffcProgram = StringUtil.valueOf(map.get("frequentFlyerProgram"));
                String ffcCompanyId2 = StringUtil.valueOf(map.get("companyId"));

                if (!StringUtils.isEmpty(ffcProgram) && !"".equals(ffcCompanyId2) && !"".equals(ffcCompanyId2)) {
                    if (ffcCompanyId2.equals(ffcCompanyId)) {
                        ffcCompanyIsMatch = true;
                    }
                    ffcList.add(map);
                }
            }
        }

        if (!ffcCompanyIsMatch) {
            ffcCompanyId = "";
        }

        // Program name and index are both resolved by company id against the filtered ffcList, so
        // the label and ffcIndex refer to the same entry.
        String ffcProgram = ListUtils.getProgramName(ffcList, ffcCompanyId);


        ffcIndex = ListUtils.getProgramIndex(ffcList, ffcCompanyId);

        tv_ffc_type.setText(ffcProgram);

        // An empty gender leaves the first sexTypes entry selected; otherwise the stored text
        // decides sexIndex before the label is set further down.
        if (StringUtils.isEmpty(passengerInfo.get("gender").toString())) {
            sexIndex = 0;
        } else {
            String ss = passengerInfo.get("gender").toString();
            if ("".equals(ss)) {
                sexIndex = 0;
            } else if ("".equals(ss)) {
                sexIndex = 1;
            }
        }
        //游客
        if (intent.hasExtra("unlogin")) {
            // Guest mode reads the selection list, the position being edited and the adult, child
            // and infant limits, defaulting to 1, 0 and 0. The total is their sum, e.g. 2 adults,
            // 1 child and 0 infants allow 3 passengers.
            isUnlogin = intent.getBooleanExtra("unlogin", false);
            unloginList = (List<Map<String, Object>>) intent.getSerializableExtra("listsel");
            maxAdults = intent.getIntExtra("", 1);
            maxChildren = intent.getIntExtra("", 0);
            maxInfants = intent.getIntExtra("", 0);
            editPosition = intent.getIntExtra("pos", -1);
            maxTotalPassengers = maxAdults + maxChildren + maxInfants;
        }
        // Credential types and nationality records are loaded off the main thread; the nationality
        // id goes in first and the credential nationality second, matching params[0] and params[1]
        // in the task.
        new LoadCredentialTask().execute(passengerInfo.get("nationality").toString()
                , passengerInfo.get("credentialNationality").toString());

        // The gender label is set only after the guest extras are read, using the sexIndex chosen
        // above.
        tv_sex.setText(sexTypes[sexIndex]);
        tv_birthday.setText(passengerInfo.get("birthDate").toString());

        String credentialId = StringUtil.valueOf(passengerInfo.get("credentialId"));

        et_credential_num.setText(credentialId);

        // The credential number limit is chosen from the stored credential id, either 18 or 12
        // characters; onPickerSelected reapplies the same rule when the credential type changes.
        if ("".equals(credentialId)) {
            et_credential_num.setFilters(new InputFilter[]{new // 设置输入框中的字符串长度
                    InputFilter.LengthFilter(18)});
        } else {
            et_credential_num.setFilters(new InputFilter[]{new // 设置输入框中的字符串长度
                    InputFilter.LengthFilter(12)});
        }
        et_ffc_no.setText(passengerInfo.get("frequentlyerNO").toString());
        et_opp_phone.setText(passengerInfo.get("phone").toString());
        tv_credential_validate.setText(passengerInfo.get("valid").toString());
        // The extra section for the disabled credential is shown when either this bundle string or
        // the stored disabled credential number is non-empty.
        String mb = bundle.getString("");
        String pwdMwd = StringUtil.valueOf(passengerInfo.get("disabledJPCredentialNo"));
        String pwdOrMwd = StringUtil.valueOf(passengerInfo.get("disabledJPCredential"));
        if (!StringUtils.isEmpty(mb) || !StringUtils.isEmpty(pwdMwd)) {
            findViewById(R.id.rl_pwd_mwd).setVisibility(View.VISIBLE);
            RadioButton mwdRb = (RadioButton) findViewById(R.id.rb_mwd);
            RadioButton pwdRb = (RadioButton) findViewById(R.id.rb_pwd);
            EditText mwdNumber = (EditText) findViewById(R.id.et_pwd_mwd_number);
            // Exactly one of the two radio buttons stays visible and checked, chosen by the stored
            // disabled credential kind, so the user cannot switch kinds here.
            if ("".equals(pwdOrMwd)) {
                pwdRb.setChecked(true);
                mwdRb.setVisibility(View.GONE);
            } else {
                mwdRb.setChecked(true);
                pwdRb.setVisibility(View.GONE);
            }
            // The stored disabled credential number is shown whichever radio button is kept.
            mwdNumber.setText(pwdMwd);
        }
    }


    /**
     * Routes form taps to pickers or the nationality screen; pickers answer through
     * onPickerSelected and the nationality screen through onActivityResult, both keyed by the
     * request codes above.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_opportunity_type: // 乘机人类型
                Bundle bundle = getIntent().getExtras();
                // 传入selectPosition时不允许选择乘机人类型
                if (bundle != null && -1 != bundle.getInt("selectPosition", -1)) {
                    break;
                }

                // The picker index later becomes passengerTypeIndex, so the list order must follow
                // the 1-based service types.
                showPickerDialog(v, getString(R.string.tip_choose_opp_type), Arrays.asList(oppTypes), REQUEST_OPP_TYPE);
                break;

            case R.id.layout_sex: // 性别
                showPickerDialog(v, getString(R.string.please_select_gender), Arrays.asList(sexTypes), REQUEST_SEX);
                break;
            case R.id.layout_national: // 国籍
                // Only the passenger nationality screen receives a title extra; the credential
                // nationality screen is opened without one.
                Intent intent = new Intent(context, SelectNationActivity.class);
                intent.putExtra("title", getString(R.string.title_select_national));
                startActivityForResult(intent, REQUEST_NATIONALITY);
                break;
            case R.id.layout_credential: // 证件类型
                // The credential picker opens only after LoadCredentialTask has filled the labels;
                // before that, taps do nothing.
                if (credentialTypes.size() > 0) {
                    showPickerDialog(v, getString(R.string.tv_please_select_credentialtype),
                            credentialTypes, REQUEST_CREDENTIAL);
                }
                break;
            case R.id.layout_credential_national: // 证件签发国
                startActivityForResult(new Intent(context, SelectNationActivity.class), REQUEST_CREDENTIAL_NATIONALITY);
                break;
            case R.id.layout_ffc: // 航空会籍
                // ffcPrograms is filled by the background task, so the program picker stays closed
                // until it finishes or when no company qualifies.
                if (ffcPrograms.size() > 0) {
                    showPickerDialog(v, getString(R.string.frequent_flyer_program), ffcPrograms, REQUEST_FFC);
                }
                break;
            case R.id.btn_add: // 保存按钮
                // The keyboard is hidden first so a tip dialog from validation is not covered by
                // the soft input.
                KeyboardUtils.hideKeyboard(this);
                submitForm();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Adds touch and focus behavior on top of initListener's wiring: the keyboard hides when
     * scrolling starts, names become uppercase when focus leaves, and the two date labels open
     * date pickers seeded with their current text.
     */
    @Override
    protected void initData() {
        ((ScrollView) findViewById(R.id.sc_add_over_seas)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the ScrollView still handle the touch, so scrolling works
                // while the keyboard closes on the first finger-down.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(EditOverSeasOppActivity.this);
                }
                return false;
            }
        });

        // Uppercasing on focus loss, e.g. "li" becomes "LI", so the text that submitForm and
        // onBackPressed read is already uppercase unless the field never lost focus.
        et_firstname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String res = et_firstname.getText().toString();
                    et_firstname.setText(res.toUpperCase());
                }
            }
        });
        et_lastname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String res = et_lastname.getText().toString();
                    et_lastname.setText(res.toUpperCase());
                }
            }
        });
        tv_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Closes any open soft keyboard before the date dialog so it is not hidden behind
                // the keyboard.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                DatePickerDialog2 dialog = new DatePickerDialog2(context);
                dialog.setTitle(getString(R.string.choose_birthday));
                dialog.setTargetView(tv_birthday);

                // When a birthday already exists the dialog starts on it; with an empty label the
                // dialog keeps its own default date.
                String birthday = tv_birthday.getText().toString();
                if (!StringUtils.isEmpty(birthday)) {
                    dialog.setDate(birthday);
                }
                dialog.show(tv_birthday);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The validity date picker writes into tv_credential_validate through setTargetView, which
        // submitForm then reads as text.
        tv_credential_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                DatePickerDialog2 dialog = new DatePickerDialog2(context);
                dialog.setTitle(getString(R.string.choose_cred_validate));
                dialog.setTargetView(tv_credential_validate);
                String credentialValid = tv_credential_validate.getText().toString();
                if (!StringUtils.isEmpty(credentialValid)) {
                    dialog.setDate(credentialValid);
                }
                dialog.show(tv_credential_validate);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Replaces the listener that initListener set on the same layout with one that does the
        // same picker check; setOnClickListener keeps only the last one set.
        layout_credential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (credentialTypes.size() > 0) {
                    showPickerDialog(v, getString(R.string.tv_please_select_credentialtype),
                            credentialTypes, REQUEST_CREDENTIAL);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sends the edited guest passenger to the guest-passenger query on a worker thread and, when
     * the reply carries the success code, adds tier fields to the same map and posts it back to
     * the handler. The request map renames some keys, e.g. birthDate is sent as passengerBirthday
     * and phone as passengerPhone.
     */
    private void queryUnloginPassenger(final Map<String, Object> passenger) {
        final Map<String, Object> map = new HashMap<>();
        map.put("passengerBirthday", passenger.get("birthDate"));
        map.put("passengerType", passenger.get("passengerType"));
        map.put("credentialId", passenger.get("credentialId"));
        map.put("credentialType", passenger.get("credentialType"));
        map.put("passengerPhone", passenger.get("phone"));
        map.put("firstName", passenger.get("firstName"));
        map.put("lastName", passenger.get("lastName"));
        map.put("frequentFlyerType", passenger.get("frequentFlyerType"));
        map.put("frequentlyerNO", passenger.get("frequentlyerNO"));
        // The loading view shown here is hidden only by the handler, when one of the messages
        // below arrives.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPassenger", "qryUnloginPassengers", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        try {
                            if (json.getInt("statusCode") == 200) {
                                JSONObject obj = json.getJSONObject("resp");
                                // "00000000" is the success code in the reply body; any other code
                                // sends its message text as an error tip.
                                if ("00000000".equals(obj.getString("code"))) {
                                    // The tier name uses getString and throws if absent, which
                                    // falls into the catch and shows the generic error; the
                                    // description uses opt and may stay empty.
                                    passenger.put("primaryTierName", obj.getJSONObject("PassengerInfos").getString("primaryTierName"));
                                    passenger.put("primaryTierNameDesc", obj.optJSONObject("PassengerInfos").optString("primaryTierNameDesc"));
                                    // The updated map goes through the handler so unloginList is
                                    // changed and validated on the main thread.
                                    handler.sendMessage(handler.obtainMessage(MSG_UPDATE_UNLOGIN, passenger));
                                } else {
                                    Message msg = new Message();
                                    msg.obj = obj.getString("msg");
                                    msg.what = MSG_SHOW_ERROR;
                                    handler.sendMessage(msg);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is logged and an error message with no text is
                            // posted, so the handler falls back to the generic save-error text.
                            Logger.error(e.getMessage());
                            handler.sendEmptyMessage(MSG_SHOW_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Network failure shows the network error text instead of a service
                        // message.
                        handler.sendMessage(handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)));
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), map);
            }
        }).start();
    }

    /**
     * Counts the selected guests by service type (1 adult, 2 child, 3 infant) and either returns
     * the list as the result or shows a tip and stays. An empty list is returned at once; a list
     * longer than maxTotalPassengers is rejected. A single child or infant is rejected. For two,
     * two children or a child with an infant are rejected. For three, two children with an infant
     * are rejected. Each group is then checked against its own limit. Example: limits 1/1/0 with
     * one adult and one child pass every check and finish.
     */
    public void validateSelectedPassengers(List<Map<String, Object>> listSelected) {
        Set<Map<String, Object>> aset = new HashSet<>();
        Set<Map<String, Object>> cset = new HashSet<>();
        Set<Map<String, Object>> iset = new HashSet<>();//选中的婴儿
        // Entries whose type is not 1, 2 or 3 are counted in no group, but still count toward the
        // list size.
        for (int i = 0; i < listSelected.size(); i++) {
            Map<String, Object> map = listSelected.get(i);
            switch (Integer.valueOf(map.get("passengerType").toString())) {
                case 1:
                    aset.add(map);
                    break;
                case 2:
                    cset.add(map);
                    break;
                case 3:
                    iset.add(map);
                    break;
                default:
                    break;
            }
        }
        //无任何选择时直接返回
        if (listSelected.size() == 0) {
            // With nothing selected, the empty list is returned as the result.
            Intent intent = new Intent();
            intent.putExtra("unlogin_opp", (Serializable) listSelected);
            setResult(Activity.RESULT_OK, intent);
            this.finish();
            return;
        }
        // 若选择的乘机人总人数 > 订票总人数，则给出对话框提示，不允许选择
        if (listSelected.size() > maxTotalPassengers) {
            // The size check uses the sum of the three limits, e.g. 4 selected against limits
            // 2/1/0 (total 3) is rejected.
            DialogUtils.showTip(context, getString(R.string.tip_opp_num_not_same));
            return;
        }
        //若选择一个
        if (listSelected.size() == 1) {
            //选择一个时若为婴儿或儿童返回提示
            if (iset.size() == 1 || cset.size() == 1) {
                // A single passenger who is a child or an infant is rejected, since neither may be
                // the only passenger.
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_inf));
                return;
            } else {
                Intent intent = new Intent();
                intent.putExtra("unlogin_opp", (Serializable) listSelected);
                setResult(Activity.RESULT_OK, intent);
                this.finish();
            }
        }
        //若选择两个
        if (listSelected.size() == 2) {
            // Two-passenger rules: two children, or one child with one infant, are refused before
            // the per-group limits are checked.
            if (cset.size() == 2) {
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_inf));
                return;
            }
            if (cset.size() == 1 && iset.size() == 1) {
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_inf));
                return;
            }
            if (cset.size() > maxChildren) {
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_cnn));
                return;
            }
            if (iset.size() > maxInfants) {
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_inf));
                return;
            }
            if (aset.size() > maxAdults) {
                DialogUtils.showTip(context, getString(R.string.tip_opp_num_not_same));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("unlogin_opp", (Serializable) listSelected);
            setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
        //若选择三个
        if (listSelected.size() == 3) {
            // Three-passenger rule: two children with one infant are refused; other mixes go on to
            // the per-group limits.
            if (cset.size() == 2 && iset.size() == 1) {
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_inf));
                return;
            }
            if (cset.size() > maxChildren) {
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_cnn));
                return;
            }
            if (iset.size() > maxInfants) {
                DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_inf));
                return;
            }
            if (aset.size() > maxAdults) {
                DialogUtils.showTip(context, getString(R.string.tip_opp_num_not_same));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("unlogin_opp", (Serializable) listSelected);
            setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
        //若选择多个
        if (cset.size() > maxChildren) {
            // General per-group check, in order children, infants, adults; the first limit
            // exceeded decides which tip is shown.
            DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_cnn));
        } else if (iset.size() > maxInfants) {
            DialogUtils.showTip(context, getString(R.string.tip_not_allow_choose_inf));
        } else if (aset.size() > maxAdults) {
            DialogUtils.showTip(context, getString(R.string.tip_opp_num_not_same));
        } else {
            Intent intent = new Intent();
            intent.putExtra("unlogin_opp", (Serializable) listSelected);
            setResult(Activity.RESULT_OK, intent);
            this.finish();
        }
    }

    /**
     * 处理选择国籍、证件签发国后的返回结果
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both nationality results arrive in the "nationals" extra as a map; a cancelled screen or
        // missing data leaves the previous selection in place.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_NATIONALITY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned map replaces the previous selection, and its "nationalityId" is
                    // what submitForm saves and onBackPressed compares.
                    nationalityInfo = (Map<String, Object>) data.getSerializableExtra("nationals");
                    refreshNationalityTexts();
                }
                break;
            case REQUEST_CREDENTIAL_NATIONALITY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    credentialNationalityInfo = (Map<String, Object>) data.getSerializableExtra("nationals");
                    refreshNationalityTexts();
                }
                break;
        }
    }

    /**
     * Shows the nationality names for the passenger and for the credential issuer; a null or empty
     * map leaves that label unchanged.
     */
    private void refreshNationalityTexts() {
        if (nationalityInfo != null && nationalityInfo.size() > 0) {
            tv_national.setText(nationalityInfo.get("nationality").toString());
        }
        if (credentialNationalityInfo != null && credentialNationalityInfo.size() > 0) {
            tv_credential_national.setText(credentialNationalityInfo.get("nationality").toString());
        }
    }

    /**
     * Callback for the logged-in save; the service runs it off the main thread, so it only posts
     * messages and never touches views directly.
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onFailure(final WLFailResponse wlFailResponse) {
            // Failure logs the error code and text, then posts an error message without text so
            // the handler shows the generic save-failed toast.
            Logger.debug("error_code" + wlFailResponse.getErrorCode() + "error_msg"
                    + wlFailResponse.getErrorMsg());
            handler.sendEmptyMessage(MSG_SAVE_ERROR);

        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();

            // optInt returns 0 when statusCode is missing, so such a reply posts nothing.
            int result = json.optInt("statusCode");
            if (result == 200) {
                JSONObject obj = json.optJSONObject("resp");
                // On the success code, the returned personInfo JSON becomes a map that is handed
                // back to the caller as the edited passenger.
                if ("00000000".equals(obj.optString("code"))) {
                    Map<String, Object> data = JsonUtils.jsonToMap(obj.optString("personInfo"));
                    handler.obtainMessage(MSG_SAVE_SUCCESS, data).sendToTarget();
                } else {
                    Message msg = new Message();
                    msg.obj = obj.optString("msg");
                    msg.what = MSG_SAVE_ERROR;
                    handler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Shows the loading view and sends the edit request on a new thread; the result comes back
     * through responseListener and the handler.
     */
    private void editPassenger(final Map<String, Object> data) {
        showLoading();
        new Thread(new Runnable() {
            public void run() {
                WlRequestHelper.request("ACPassenger", "editPassenger",
                        responseListener, "", data);
            }
        }).start();
    }

    /**
     * Opens a single-column picker for the given labels; the request code is stored in the dialog
     * and returned with the chosen index to onPickerSelected.
     */
    public void showPickerDialog(View view, String title, List<String> list, int request) {
        KeyboardUtils.hideKeyboard(this);
        // The request code passed here is what onPickerSelected switches on, so each caller must
        // pass the code matching the list it shows.
        PickerDialog pickerDialog = new PickerDialog(context, request);
        pickerDialog.setTitle(title);
        pickerDialog.setOnPickerSelectListener(this);
        pickerDialog.setData(list, 1);
        pickerDialog.show(view);
    }

    /**
     * Hides the keyboard before teardown so the soft input does not stay open over the previous
     * screen.
     */
    @Override
    public void onDestroy() {
        KeyboardUtils.hideKeyboard(this);
        super.onDestroy();
    }

    /**
     * Applies a picker choice by request code, storing the index and updating the matching label.
     * For credentials it also reapplies the 18 or 12 character limit on the number field from the
     * new entry's id; text already typed is not shortened by this.
     */
    @Override
    public void onPickerSelected(int index, int requestCode) {
        switch (requestCode) {
            case REQUEST_OPP_TYPE:
                passengerTypeIndex = index;
                String passengerType = oppTypes[passengerTypeIndex];
                TextView tv = (TextView) findViewById(R.id.tv_opportunity_type);
                tv.setText(passengerType);

                break;

            case REQUEST_SEX:
                sexIndex = index;
                String sex = sexTypes[index];
                TextView tv2 = (TextView) findViewById(R.id.tv_sex);
                tv2.setText(sex);
                break;

            case REQUEST_FFC:
                ffcIndex = index;
                // The index from the program picker addresses ffcList directly, relying on
                // ffcPrograms having been built from it in the same order.
                String ffp = ffcList.get(index).get("frequentFlyerProgram").toString();
                tv_ffc_type.setText(ffp);
                break;

            case REQUEST_CREDENTIAL:
                credentialIndex = index;
                Map<String, Object> credential = credentialList.get(credentialIndex);
                String credentialType = credential.get("credentialType").toString();
                tv_credential.setText(credentialType);

                // Same length rule as in initListener, so choosing another credential type changes
                // the limit for text typed afterwards.
                String credentialId = StringUtil.valueOf(credential.get("credentialId"));
                if ("".equals(credentialId)) {
                    et_credential_num.setFilters(new InputFilter[]{new // 设置输入框中的字符串长度
                            InputFilter.LengthFilter(18)});
                } else {
                    et_credential_num.setFilters(new InputFilter[]{new // 设置输入框中的字符串长度
                            InputFilter.LengthFilter(12)});
                }
                break;
        }
    }

    /**
     * Builds the current form values the same way submitForm saves them and compares each one with
     * the original map. If any differ, a dialog offers to save (submitForm) or to leave without
     * saving (finish); if none differ, back proceeds normally.
     */
    @Override
    public void onBackPressed() {
        // While the background task has not filled the credential list, or no frequent-flyer
        // company qualified, the comparison is skipped and back proceeds at once.
        if (credentialList.size() == 0 || ffcList.size() == 0) {
            super.onBackPressed();
            return;
        }
        // The credential entry's "credentialId" holds the type code, which is why it is compared
        // with the stored "credentialType" below.
        Map<String, Object> tmpCredential = credentialList.get(credentialIndex);
        // An ffcIndex of -1 compares as an empty company id, matching the empty value used when
        // the stored type is empty.
        String ffcCompanyId = ffcIndex == -1 ? "" : ffcList.get(ffcIndex).get("companyId").toString();

        String sex = "";
        if (sexIndex == 0) {
            sex = "";
        } else if (sexIndex == 1) {
            sex = "";
        }

        String fn = et_firstname.getText().toString();
        String ln = et_lastname.getText().toString();
        // A null nationality map compares as an empty id; a missing "nationalityId" goes through
        // StringUtil.valueOf, which the original value must match for no change to be reported.
        String na = nationalityInfo == null ? "" : StringUtil.valueOf(nationalityInfo.get("nationalityId"));

        String cid = et_credential_num.getText().toString();
        String valid = tv_credential_validate.getText().toString();
        String ca = credentialNationalityInfo == null ? "" : StringUtil.valueOf(credentialNationalityInfo.get("nationalityId"));
        String birthday = tv_birthday.getText().toString();
        String phone = et_opp_phone.getText().toString();
        String ffp = et_ffc_no.getText().toString();

        // 与原始数据比较，有修改时提示用户是否保存
        if (!fn.equals(passengerInfo.get("lastName").toString()) ||
                !ln.equals(passengerInfo.get("firstName").toString()) ||
                !String.valueOf(passengerTypeIndex + 1).equals(passengerInfo.get("passengerType").toString()) ||
                !sex.equals(passengerInfo.get("gender").toString()) ||
                !na.equals(passengerInfo.get("nationality").toString()) ||
                !tmpCredential.get("credentialId").toString().equals(passengerInfo.get("credentialType").toString()) ||
                !cid.equals(passengerInfo.get("credentialId").toString()) ||
                !valid.equals(passengerInfo.get("valid").toString()) ||
                !ca.equals(StringUtil.valueOf(passengerInfo.get("credentialNationality"))) ||
                !birthday.equals(passengerInfo.get("birthDate").toString()) ||
                !phone.equals(passengerInfo.get("phone").toString()) ||
                !ffp.equals(passengerInfo.get("frequentlyerNO").toString()) ||
                !ffcCompanyId
                        .equals(StringUtils.isEmpty(passengerInfo.get("frequentFlyerType").toString())
                                ? ""
                                : passengerInfo.get("frequentFlyerType").toString())
                ) {

            // The save button runs full validation, so a failed check leaves the user on the form
            // with a tip instead of leaving.
            DialogUtils.showConfirm(context, getResources().getString(R.string.save_not_yes), getResources().getString(R.string.save), true,
                    new DialogUtils.DialogCallback2() {
                        @Override
                        public void onConfirm() {
                            submitForm();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads the form and runs the checks in a fixed order: name format for the credential type,
     * non-empty names without Chinese characters, adult-only rule for activity bookings, birthday
     * against passenger type, credential number and validity when a nationality is set, issuing
     * nationality, phone length, and program choice when a card number is given. The first failure
     * shows a tip and stops; when all pass it either updates the guest map and queries it, or
     * builds and sends the logged-in edit request.
     */
    private void submitForm() {

        //根据证件类型来对姓名进行判断
        s_lastname = et_firstname.getText().toString().replace(" ", "");
        // Spaces are stripped from both names, e.g. "VAN DER" becomes "VANDER", and the crossing
        // of field names matches initListener.
        s_firstname = et_lastname.getText().toString().replace(" ", "");
        s_birthday = tv_birthday.getText().toString();
        s_nationality = tv_national.getText().toString();
        s_credential_num = et_credential_num.getText().toString();
        s_credential_validate = tv_credential_validate.getText().toString();
        s_credential_national = tv_credential_national.getText().toString();
        s_phone = et_opp_phone.getText().toString();
        s_ffc = et_ffc_no.getText().toString();
        // Reading the credential entry here relies on the background task having loaded
        // credentialList before the save button is pressed.
        Object ctype = credentialList.get(credentialIndex).get("credentialId");

        // For the credential type tested here, both names must be letters only and the number is
        // limited to 12 characters; the count below is the number's full length, so 13 or more is
        // rejected.
        if ("".equals(ctype)) {
            if (!(ValidateUtil.isLetters(s_lastname.replace(" ", "")) && ValidateUtil.isLetters(s_firstname.replace(" ", "")))) {
                DialogUtils.showTip(context, getString(R.string.tip_use_passport_name));
                return;
            }
            int whitespaceCount = s_credential_num.length();
            if (whitespaceCount >= 13) {
                DialogUtils.showTip(context, getString(R.string.string_p_more));
                return;
            }
        }

        // Either name being empty or containing Chinese characters shows a single combined error.
        if (StringUtils.isEmpty(s_lastname) || StringUtils.isEmpty(s_firstname) || TravelUtils.LanguageUtil.containsChinese(s_lastname) || TravelUtils.LanguageUtil.containsChinese(s_firstname)) {
            DialogUtils.showTip(context, getString(R.string.lastname_error_new));
            return;
        } else if (StringUtils.isEmpty(s_lastname)) {
            DialogUtils.showTip(context, getString(R.string.surname_error));
            return;
        } else if (StringUtils.isEmpty(s_firstname)) {
            DialogUtils.showTip(context, getString(R.string.name_error));
            return;
        } else {
            Bundle bundle = getIntent().getExtras();
            // When the intent carries an activityId, only the adult type (index 0) may be saved.
            if (!StringUtils.isEmpty(bundle.getString("activityId")) && passengerTypeIndex != 0) {
                DialogUtils.showTip(context, getString(R.string.string_kill_not_child));
                return;
            } else {
                if (StringUtils.isEmpty(s_birthday)) {
                    DialogUtils.showTip(context, getString(R.string.tip_input_opp_birthday));
                    return;
                } else {

                    // The birthday is converted from the display format to the format the
                    // DateUtils age checks expect before any check runs.
                    String pbirthday = DateUtils.formatDate(s_birthday, DateUtils.FORMAT_INPUT, DateUtils.FORMAT_OUTPUT);
                    // Age rules per type: an adult must pass isAdultAge, a child must pass neither
                    // the infant nor the adult check, and an infant must pass isInfantAge.
                    if (passengerTypeIndex == 0) {
                        // 成人乘机人的出生日期校验
                        if (!DateUtils.isAdultAge(pbirthday)) {
                            DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                            return;
                        }
                    } else if (passengerTypeIndex == 1) {// 儿童乘机人的出生日期校验
                        if (DateUtils.isInfantAge(pbirthday) || DateUtils.isAdultAge(pbirthday)) {
                            DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                            return;
                        }
                    } else if (passengerTypeIndex == 2) {// 婴儿乘机人的出生日期校验
                        if (!DateUtils.isInfantAge(pbirthday)) {
                            DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                            return;
                        }
                    }
                    //需要判断国籍与证件号与证件签发国与证件类型
                    if (!StringUtils.isEmpty(s_nationality) && (nationalityInfo != null && nationalityInfo.get("nationalityId") != null)) {
                        // 证件号为空时弹窗提示
                        if (StringUtils.isEmpty(s_credential_num)) {
                            // Once a nationality with an id is chosen, the credential number and
                            // its validity date become required.
                            DialogUtils.showTip(context, getString(R.string.tip_input_credential_num));
                            return;
                        }
                        // 证件有效期为空时弹窗提示
                        if (StringUtils.isEmpty(s_credential_validate)) {
                            DialogUtils.showTip(context, getString(R.string.tip_cred_validate));
                            return;
                        }


                        // The later checks and the save run only when an issuing nationality with
                        // an id is chosen; otherwise control falls to the tip asking for it.
                        if (!StringUtils.isEmpty(s_credential_national) && (credentialNationalityInfo != null && credentialNationalityInfo.get("nationalityId") != null)) {// 已选择证件签发国

                            // 手机号长度校验
                            if (!(s_phone.length() >= 6 && s_phone.length() <= 16)) {
                                // Phone length must be between 6 and 16 characters inclusive, e.g.
                                // 5 is rejected and 16 accepted; no digit check is done here.
                                DialogUtils.showTip(context, getString(R.string.phone_error));
                                return;
                            } else {
                                //判断航空会籍卡号与是否选择了航空会籍
                                if (s_ffc != null && !"".equals(s_ffc)) {
                                    // A card number needs a program label; the label text is
                                    // checked here, and ffcIndex is checked again later on each
                                    // save path.
                                    if (tv_ffc_type.getText() == null || "".equals(tv_ffc_type.getText().toString())) {
                                        DialogUtils.showTip(context, getString(R.string.tip_choose_frequent_flyer_card));
                                        return;
                                    }
                                }


                                // Guest path: the edited values are written into passengerInfo
                                // itself, so the map received from the caller changes even if the
                                // later query fails.
                                if (isUnlogin) {
                                    // The stored type is the picker index plus one, e.g. index 2
                                    // is saved as "3".
                                    passengerInfo.put("firstName", s_firstname);
                                    passengerInfo.put("lastName", s_lastname);
                                    passengerInfo.put("passengerType", String.valueOf(passengerTypeIndex + 1));
                                    passengerInfo.put("nationality", nationalityInfo.get("nationalityId").toString());
                                    if (sexIndex == 0) {
                                        passengerInfo.put("gender", "");
                                    } else if (sexIndex == 1) {
                                        passengerInfo.put("gender", "");
                                    }
                                    // The credential entry's "credentialId" is stored as the
                                    // passenger's credential type, the same mapping onBackPressed
                                    // compares against.
                                    Map<String, Object> tmpCredential = credentialList.get(credentialIndex);
                                    passengerInfo.put("credentialType", tmpCredential.get("credentialId"));
                                    passengerInfo.put("credentialId", s_credential_num);
                                    passengerInfo.put("valid", s_credential_validate);
                                    passengerInfo.put("credentialNationality", credentialNationalityInfo.get("nationalityId").toString());
                                    passengerInfo.put("passengerBirthday", s_birthday);
                                    passengerInfo.put("phone", s_phone);
                                    // With a card number the company id of the selected program is
                                    // saved; without one the card number is cleared but the
                                    // previous company id is left as it was.
                                    if (s_ffc != null && !"".equals(s_ffc)) {
                                        if (ffcIndex == -1) {
                                            DialogUtils.showTip(context, getString(R.string.tip_choose_frequent_flyer_card));
                                            return;
                                        }
                                        Map<String, Object> ffcBase = ffcList.get(ffcIndex);
                                        passengerInfo.put("frequentFlyerType", ffcBase.get("companyId").toString());
                                        passengerInfo.put("frequentlyerNO", s_ffc);
                                    } else {
                                        passengerInfo.put("frequentlyerNO", "");
                                    }
                                    // Without an edit position there is no entry in unloginList to
                                    // replace, so the guest edit stops here after updating the
                                    // map.
                                    if (editPosition == -1) {
                                        return;
                                    }
                                    queryUnloginPassenger(passengerInfo);
                                } else {
                                    // Logged-in path: with no user, the login source label is set
                                    // and the login screen is opened, and nothing is saved.
                                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                    if (userInfo == null) {
                                        AppConstants.loginSource = "编辑国际乘机人";
                                        startActivity(new Intent(context, LoginActivity.class));
                                        return;
                                    }
                                    // ConcurrentHashMap rejects null values, so every value put
                                    // here must be non-null or put throws a NullPointerException.
                                    Map<String, Object> data = new ConcurrentHashMap<>();
                                    // The disabled credential fields are sent only when that
                                    // section was made visible in initListener; the radio button
                                    // that is checked decides the kind sent.
                                    if (findViewById(R.id.rl_pwd_mwd).getVisibility() == View.VISIBLE) {
                                        RadioButton mwdRb = (RadioButton) findViewById(R.id.rb_mwd);
                                        EditText mwdNumber = (EditText) findViewById(R.id.et_pwd_mwd_number);

                                        String numberText = mwdNumber.getText().toString();
                                        String mb = bundle.getString("");
                                        // An empty number is rejected only when the bundle string
                                        // that made the section visible is non-empty.
                                        if (StringUtils.isEmpty(numberText) && !StringUtils.isEmpty(mb)) {
                                            DialogUtils.showTip(context, "");
                                            return;
                                        }
                                        if (mwdRb.isChecked()) {
                                            data.put("disabledJPCredential", "");
                                        } else {
                                            data.put("disabledJPCredential", "");
                                        }
                                        data.put("disabledJPCredentialNo", numberText);
                                    }
                                    // The passenger id from the original map identifies which
                                    // record the service updates.
                                    data.put("passengerId", passengerInfo.get("passengerId").toString());
                                    data.put("firstName", s_firstname);
                                    data.put("lastName", s_lastname);
                                    data.put("", userInfo.getUserId());
                                    data.put("type", "2");//国际乘机人
                                    data.put("passengerType", String.valueOf(passengerTypeIndex + 1));
                                    data.put("nationality", nationalityInfo.get("nationalityId").toString());
                                    if (sexIndex == 0) {
                                        data.put("gender", "");
                                    } else if (sexIndex == 1) {
                                        data.put("gender", "");
                                    }
                                    data.put("credentialType", credentialList.get(credentialIndex).get("credentialId"));
                                    data.put("credentialId", s_credential_num);
                                    data.put("valid", s_credential_validate);
                                    data.put("credentialNationality", credentialNationalityInfo.get("nationalityId").toString());
                                    data.put("passengerBirthday", s_birthday);
                                    data.put("phone", s_phone);
                                    if (s_ffc != null && !"".equals(s_ffc)) {
                                        if (ffcIndex == -1) {
                                            DialogUtils.showTip(context, getString(R.string.tip_choose_frequent_flyer_card));
                                            return;
                                        }
                                        Map<String, Object> ffcBase = ffcList.get(ffcIndex);
                                        data.put("frequentFlyerType", ffcBase.get("companyId").toString());
                                        data.put("frequentlyerNO", s_ffc);
                                    }
                                    // When all checks pass, the map is sent in the background and
                                    // the handler finishes the screen on success.
                                    editPassenger(data);
                                }
                                // Returns after saving so the issuing-nationality tip below is
                                // shown only when that nationality is missing.
                                return;
                            }
                        }
                        DialogUtils.showTip(context, getString(R.string.please_input_passport_nation));
                        return;
                    }
                    // Reached when no nationality with an id has been chosen.
                    DialogUtils.showTip(context, getString(R.string.tip_choose_national));
                }
            }
        }
    }

    /**
     * Created on the main thread, so messages from worker-thread callbacks are handled where views
     * may be updated; each message first hides the loading view.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {// 信息处理
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {// 判断信息值
                case MSG_SAVE_SUCCESS: {
                    // The tracking title depends on whether the page trail contains the personal
                    // page.
                    String title = AppConfig.pageTrail.contains("PersonalFragment") ?
                            "个人中心-编辑乘机人成功" : "凤凰知音-编辑乘机人成功";
                    EventTracker.onEvent(context, "", title);

                    ToastUtil.show(context, getString(R.string.save_success)); // 成功，提示吐司
                    Bundle bundle = getIntent().getExtras();

                    Intent intent = new Intent();

                    // The edited passenger map and its list position are returned only when the
                    // caller passed selectPosition; otherwise the result carries no extras.
                    if (bundle != null && -1 != bundle.getInt("selectPosition", -1)) {
                        intent.putExtra("editOpportunityInfo", (Serializable) msg.obj);
                        intent.putExtra("selectPosition", bundle.getInt("selectPosition", -1));
                        intent.putExtra("isOpportunityInfoNotEdit", false); // 添加boolean值
                    }
                    // The result is RESULT_OK on every successful save, with or without the edited
                    // data.
                    setResult(Activity.RESULT_OK, intent);
                    finish(); // 结束当前Activity

                    break;
                }
                case MSG_SAVE_ERROR: {

                    // A service message is shown when present, otherwise the generic save-failed
                    // text.
                    if (msg.obj != null) {
                        ToastUtil.show(context, msg.obj.toString());
                    } else {
                        ToastUtil.show(context, getString(R.string.save_error)); // 保存失败，提示吐司
                    }
                    break;
                }
                case MSG_SHOW_ERROR: {
                    // An empty or missing message falls back to the generic save-error text in the
                    // tip dialog.
                    String errorMsg = (String) msg.obj;

                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.save_error);
                    }
                    DialogUtils.showTip(context, errorMsg);

                    break;
                }
                case MSG_UPDATE_UNLOGIN: {
                    if (msg.obj != null) {
                        Map<String, Object> data = (Map<String, Object>) msg.obj;
                        // The guest entry at editPosition is replaced with the map that now
                        // carries tier data, then the whole list is checked and returned if it
                        // passes.
                        unloginList.set(editPosition, data);
                        validateSelectedPassengers(unloginList);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void initOther() {
        // Page name used by the base activity for this screen.
        pageName = "编辑国际乘机人页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside the
        // traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Loads credential types and the two nationality records on a background thread, then shows
     * the credential type and nationality names on the main thread. It writes activity fields
     * directly, so code that reads credentialList or credentialIndex sees empty or default values
     * until it finishes.
     */
    class LoadCredentialTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // The loading work is kept in a separate method so doInBackground only forwards the
            // nationality ids.
            return loadCredentialData(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            refreshCredentialView(aVoid);
        }

        /**
         * params[0] is the passenger's nationality id and params[1] the credential issuing
         * nationality id, as passed in initListener.
         */
        protected Void loadCredentialData(String... params) {
            credentialList = AirportManager.getInstance(context).getCredentialTypes("");
            credentialTypes = ListUtils.getValueList(credentialList, "credentialType");

            // The stored credential type selects the initial entry, which refreshCredentialView
            // shows once loading ends.
            String ct = passengerInfo.get("credentialType").toString();
            int index = ListUtils.getCredentialIndex(credentialList, ct);

            credentialIndex = index;
            // Program names are copied from ffcList here, so the FFC picker becomes available only
            // after this task runs.
            ffcPrograms = ListUtils.getValueList(ffcList, "frequentFlyerProgram");

            // A null id leaves the corresponding nationality map as it was.
            if (params[0] != null) {
                nationalityInfo = AirportManager.getInstance(context).getNationalityById(params[0]);
            }
            if (params[1] != null) {
                credentialNationalityInfo = AirportManager.getInstance(context).getNationalityById(params[1]);
            }
            return null;
        }

        /**
         * Runs on the main thread via onPostExecute; the credential label is set only when at
         * least one credential type was loaded.
         */
        protected void refreshCredentialView(Void aVoid) {
            super.onPostExecute(aVoid);
            if (credentialList.size() > 0) {
                Map<String, Object> tmpCredential = credentialList.get(credentialIndex);
                tv_credential.setText(tmpCredential.get("credentialType").toString());
            }
            // Nationality names are shown only after the lookups, since before that both maps are
            // still empty.
            refreshNationalityTexts();
        }
    }

    /**
     * Reports the key press to the tracing agent before normal key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wraps the restart with the agent's begin and end markers around super.onRestart.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Wraps the resume with the agent's begin and end markers around super.onResume.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Tells the agent's state monitor the activity started before running super.onStart.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Tells the agent's state monitor the activity stopped before running super.onStop.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
