/*
 * Screen for entering one international traveler (name, type, sex, birthday, nationality, travel
 * document, phone, frequent-flyer card). Depending on mode, it either saves the traveler to a
 * signed-in member's list or appends it to a caller-supplied list for a guest booking. Setup fills
 * picker data from AirportManager and intent extras, and the pickers and nation chooser write back
 * through onPickerSelected and onActivityResult into index and map fields that submitForm later
 * reads. submitForm validates, then signed-in mode calls addPassenger while guest mode calls
 * queryPassengerDetail and, on reply, validatePassengers, which checks counts against the ticket
 * counts and returns the list. Both network calls run on a new thread and report back through
 * messageHandler, which hides the loading view and shows tips or finishes the screen.
 */
package com.neu.airchina.memberservice.opportunity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * The activity is its own click listener for the form rows and the add button, and its own picker
 * listener. onClick dispatches on the view id, and onPickerSelected dispatches on the requestCode
 * that showPicker was given.
 */
@NBSInstrumented
public class AddOverSeasOppActivity extends BaseActivity implements View.OnClickListener,
        PickerDialog.OnPickerSelectListener {
    /**
     * Picker codes 3001 to 3004 are passed to showPicker and come back as requestCode in
     * onPickerSelected, so they must stay distinct from each other.
     */
    private static final int REQUEST_OPP_TYPE = 3001;
    private static final int REQUEST_SEX = 3002;
    private static final int REQUEST_FFC = 3003;
    private static final int REQUEST_CREDENTIAL = 3004;
    /**
     * Handler message codes: 101 and 102 are posted by addPassengerListener, 103 and 104 by
     * queryPassengerDetail, and handleMessage switches on them.
     */
    private static final int MSG_ADD_SUCCESS = 101;
    private static final int MSG_ADD_FAIL = 102;
    private static final int MSG_PASSENGER_ADDED = 103;
    private static final int MSG_ERROR = 104;
    /**
     * Activity request codes for the two SelectNationActivity launches; onActivityResult reads the
     * chosen map from the "nationals" extra for each.
     */
    private static final int REQUEST_NATIONAL = 8001;
    private static final int REQUEST_CREDENTIAL_NATIONAL = 8002;
    private EditText firstNameEdit, lastNameEdit, credentialNumEdit, phoneEdit, ffcNoEdit;
    private TextView nationalText, birthdayText, credentialValidateText, credentialNationalText, ffcTypeText;
    /**
     * Arrays loaded from resources. oppTypeIndex + 1 becomes passengerType, and the birthday
     * checks in submitForm treat index 0 as adult, 1 as child and 2 as infant, so the array order
     * must match.
     */
    private String[] oppTypes, sexTypes;
    /**
     * Indices of the current picker choices; each starts at 0, the first entry of its list, and
     * submitForm reads them when building the request.
     */
    private int oppTypeIndex = 0, credentialIndex = 0, ffcIndex = 0, sexIndex = 0;
    /**
     * Display names taken from ffcItems and credentialItems in the same order, so a picker index
     * picks the matching map.
     */
    private List<String> ffcNames = new ArrayList<>();
    private List<String> credentialNames = new ArrayList<>();
    private List<Map<String, Object>> credentialItems = new ArrayList<>();
    private List<Map<String, Object>> ffcItems = new ArrayList<>();
    /**
     * unloginPassengers is the list that guest mode validates and returns. pendingPassengers keeps
     * the passengers passed in by the caller, so each submit can rebuild unloginPassengers from it
     * before appending the new one.
     */
    private List<Map<String, Object>> unloginPassengers = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> pendingPassengers = new ArrayList<Map<String, Object>>();
    /**
     * Chosen nationality and document-issuing nation: submitForm sends their "nationalityId", and
     * resetLabel shows their "nationality".
     */
    private Map<String, Object> nationalMap = new HashMap<>();
    private Map<String, Object> credentialNationalMap = new HashMap<>();
    public NBSTraceUnit nbsTraceUnit;

    @Override
    protected void initView() {
        // The left action-bar button hides the keyboard and routes through onBackPressed, so the
        // unsaved-changes prompt applies to it as well as to the back key.
        View headView = actionBar.getCustomView();
        TextView titleText = (TextView) headView.findViewById(R.id.tv_actionbar_title);
        titleText.setText(getString(R.string.title_add_domestic));
        LinearLayout leftBtn = (LinearLayout) headView.findViewById(R.id.layout_actionbar_left);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(AddOverSeasOppActivity.this);
                AddOverSeasOppActivity.this.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // Inflates the form and fills the defaults: first opportunity type and sex, a birthday 30
        // years before today, the first usable frequent-flyer program, the first credential type,
        // and the nationality looked up for "CN" for both nation fields.
        setContentView(R.layout.layout_activity_add_over_seas);
        oppTypes = getResources().getStringArray(R.array.opp_type);
        sexTypes = getResources().getStringArray(R.array.sexTypes);
        firstNameEdit = (EditText) findViewById(R.id.et_firstname);
        lastNameEdit = (EditText) findViewById(R.id.et_lastname);
        TextView oppTypeText = (TextView) findViewById(R.id.tv_opportunity_type);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        TextView sexText = (TextView) findViewById(R.id.tv_sex);
        findViewById(R.id.layout_sex).setOnClickListener(this);
        findViewById(R.id.layout_opportunity_type).setOnClickListener(this);
        findViewById(R.id.layout_national).setOnClickListener(this);
        findViewById(R.id.layout_credential_national).setOnClickListener(this);
        nationalText = (TextView) findViewById(R.id.tv_national);
        credentialNumEdit = (EditText) findViewById(R.id.et_credential_num);
        credentialValidateText = (TextView) findViewById(R.id.tv_credential_validate);
        credentialNationalText = (TextView) findViewById(R.id.tv_credential_national);
        findViewById(R.id.layout_credential).setOnClickListener(this);
        findViewById(R.id.layout_ffc).setOnClickListener(this);
        TextView credentialText = (TextView) findViewById(R.id.tv_credential);
        phoneEdit = (EditText) findViewById(R.id.et_opp_phone);
        ffcTypeText = (TextView) findViewById(R.id.tv_ffc_type);
        findViewById(R.id.btn_add).setOnClickListener(this);
        ffcNoEdit = (EditText) findViewById(R.id.et_ffc_no);
        sexText.setText(sexTypes[sexIndex]);
        oppTypeText.setText(oppTypes[oppTypeIndex]);
        birthdayText.setText(DateUtils.getDateYearsAgo(30));
        // Keeps only programs that have a name and whose companyId is neither "LY" nor "KY".
        // ffcItems, not ffcList, backs the picker and supplies the companyId sent with a card
        // number.
        List<Map<String, Object>> ffcList = AirportManager.getInstance(context).getFrequentFlyerPrograms();
        if (ffcList.size() > 0) {
            for (int i = 0; i < ffcList.size(); i++) {
                Map<String, Object> map = ffcList.get(i);
                String ffc = StringUtil.safeToString(map.get("frequentFlyerProgram"));
                String companyId = StringUtil.safeToString(map.get("companyId"));
                if (StringUtils.isEmpty(ffc) || "LY".equals(companyId) || "KY".equals(companyId)) {
                    continue;
                } else {
                    ffcItems.add(map);
                }
            }
            // Shows the kept program at ffcIndex, which is still 0 at this point.
            Map<String, Object> map = ffcItems.get(ffcIndex);
            ffcTypeText.setText(map.get("frequentFlyerProgram").toString());
        }
        // ffcNames and credentialNames are derived after their item lists are final, so their
        // order matches the maps they index.
        credentialItems = AirportManager.getInstance(context).getCredentialTypes("C");
        credentialNames = ListUtils.getStringValues(credentialItems, "credentialType");
        ffcNames = ListUtils.getStringValues(ffcItems, "frequentFlyerProgram");
        // Both fields start as the same map object. onActivityResult replaces a field with a new
        // map rather than changing the shared one, so a choice for one field leaves the other as
        // it was.
        nationalMap = credentialNationalMap = AirportManager.getInstance(context).getNationality("CN");
        if (credentialItems.size() > 0) {
            credentialText.setText(credentialItems.get(credentialIndex).get("credentialType").toString());
        }
        // Shows the default nationality in both nation labels.
        resetLabel();
        Intent intent = getIntent();
        // Guest mode: the caller passes the passengers already chosen and the ticket counts per
        // type. pendingPassengers copies that list so it survives the clear in submitForm, and
        // missing counts default to 1 adult, 0 children and 0 infants.
        if (intent.hasExtra("unlogin")) {
            unloggedIn = intent.getBooleanExtra("unlogin", false);
            unloginPassengers = (List<Map<String, Object>>) intent.getSerializableExtra("listsel");
            pendingPassengers.addAll(unloginPassengers);
            adultCount = intent.getIntExtra("adt", 1);
            childCount = intent.getIntExtra("cnn", 0);
            infantCount = intent.getIntExtra("inf", 0);
        }
        // A non-empty "pwdMwd" extra reveals the PWD/MWD section, and submitForm then requires its
        // number field to be filled.
        if (!StringUtils.isEmpty(intent.getStringExtra("pwdMwd"))) {
            findViewById(R.id.rl_pwd_mwd).setVisibility(View.VISIBLE);
        }
        // The tracking page name differs between guest and signed-in entry, and guest entry also
        // logs an entry event.
        if (unloggedIn) {
            tcPageName = "0101010101N";
            EventTracker.trackEventWithLabel(context, "204020N", "进入添加乘机人页面");  //未登录进入添加乘机人页面
        } else {
            tcPageName = "204022";
        }
    }

    /**
     * Writes the "nationality" text of each map into its label. A null or empty map leaves the
     * label unchanged, for example when the "CN" lookup returned nothing.
     */
    private void resetLabel() {
        if (nationalMap != null && nationalMap.size() > 0) {
            nationalText.setText(nationalMap.get("nationality").toString());
        }
        if (credentialNationalMap != null && credentialNationalMap.size() > 0) {
            credentialNationalText.setText(credentialNationalMap.get("nationality").toString());
        }
    }

    @Override
    protected void initData() {
        // Touching the scroll area hides the keyboard on the down event; returning false lets the
        // ScrollView still handle the touch and scroll.
        ScrollView scrollView = (ScrollView) findViewById(R.id.sc_add_over_seas);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(AddOverSeasOppActivity.this);
                }
                return false;
            }
        });

        // On losing focus, every space is removed from the name and it is uppercased, so "li
        // ming" becomes "LIMING". submitForm strips spaces again in case the field still has focus
        // when add is tapped.
        firstNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String firstName = firstNameEdit.getText().toString();
                    firstName = firstName.replace(" ", "");
                    firstNameEdit.setText(firstName.toUpperCase());
                }
            }
        });
        lastNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String lastName = lastNameEdit.getText().toString();
                    lastName = lastName.replace(" ", "");
                    lastNameEdit.setText(lastName.toUpperCase());
                }
            }
        });
        // Both date rows open DatePickerDialog2 with the tapped TextView set as target, and
        // submitForm later reads the chosen date back from that view's text.
        birthdayText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(AddOverSeasOppActivity.this);
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(context);
                datePickerDialog.setTitle(getString(R.string.choose_birthday));
                datePickerDialog.setTargetView(birthdayText);
                datePickerDialog.show(birthdayText);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        credentialValidateText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(AddOverSeasOppActivity.this);
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(context);
                datePickerDialog.setTitle(getString(R.string.choose_cred_validate));
                datePickerDialog.setTargetView(credentialValidateText);
                datePickerDialog.show(credentialValidateText);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Guest mode only. Sends the new passenger's fields to qryUnloginPassengers on a background
     * thread; on the success code, the tier fields from PassengerInfos are added to the same map
     * it was given, which is posted as MSG_PASSENGER_ADDED. A failing code posts the server msg; a
     * non-200 status or transport failure posts the network tip.
     */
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
        // showLoading pairs with the hideLoading at the top of handleMessage, and each listener
        // path below posts one message, so the loading view is cleared on every outcome.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPassenger", "qryUnloginPassengers", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        try {
                            if (response.getInt("statusCode") == 200) {
                                JSONObject resp = response.getJSONObject("resp");
                                if ("00000000".equals(resp.getString("code"))) {
                                    // primaryTierName is read with getString, so if it is missing
                                    // the reply falls to the catch, which shows the add-failed tip.
                                    onePassenger.put("primaryTierName", resp.getJSONObject("PassengerInfos").getString("primaryTierName"));
                                    // The remaining fields use opt calls, so an absent key gives
                                    // an empty string instead of jumping to the catch.
                                    onePassenger.put("primaryTierNameDesc", resp.optJSONObject("PassengerInfos").optString("primaryTierNameDesc"));
                                    onePassenger.put("applySilverChallenge", resp.optJSONObject("PassengerInfos").optString("applySilverChallenge"));
                                    onePassenger.put("activityCardLevel", resp.optJSONObject("PassengerInfos").optString("activityCardLevel"));
                                    onePassenger.put("difFlyNum", resp.optJSONObject("PassengerInfos").optString("difFlyNum"));
                                    onePassenger.put("flyNum", resp.optJSONObject("PassengerInfos").optString("flyNum"));
                                    messageHandler.sendMessage(messageHandler.obtainMessage(MSG_PASSENGER_ADDED, onePassenger));
                                } else {
                                    final Message message = new Message();
                                    message.obj = resp.getString("msg");
                                    message.what = MSG_ERROR;
                                    messageHandler.sendMessage(message);
                                }
                            } else {
                                messageHandler.sendMessage(messageHandler.obtainMessage(MSG_ERROR, AddOverSeasOppActivity.this.getString(R.string.tip_error_network)));
                            }
                        } catch (Exception e) {
                            messageHandler.sendMessage(messageHandler.obtainMessage(MSG_ERROR, AddOverSeasOppActivity.this.getString(R.string.tip_add_fail)));
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse winkResponse) {
                        messageHandler.sendMessage(messageHandler.obtainMessage(MSG_ERROR, AddOverSeasOppActivity.this.getString(R.string.tip_error_network)));
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * Checks the guest list against the ticket counts from the intent and, if every rule passes,
     * returns it as "unlogin_opp" with RESULT_OK. The checks run in this order: empty list, no
     * adult, more than 4 adults, per-type overflow, a type with no tickets, then the total limit.
     * Example with adt 2, cnn 1 and inf 0 and the passengers adult, adult, child: no rule fires,
     * the total of 3 is within the default 6, and the list is returned.
     */
    public void validatePassengers(List<Map<String, Object>> passengers) {
        // Passengers are counted through HashSets, so two maps with equal contents count once in a
        // set even though the list holds both.
        Set<Map<String, Object>> adultSet = new HashSet<Map<String, Object>>();
        Set<Map<String, Object>> childSet = new HashSet<Map<String, Object>>();
        Set<Map<String, Object>> infantSet = new HashSet<Map<String, Object>>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> onePassenger = passengers.get(i);
            // passengerType must be numeric text; values other than 1, 2 or 3 are counted in no
            // set but still count in the list size.
            switch (Integer.valueOf(onePassenger.get("passengerType").toString())) {
                case 1:
                    adultSet.add(onePassenger);
                    break;
                case 2:
                    childSet.add(onePassenger);
                    break;
                case 3:
                    infantSet.add(onePassenger);
                    break;
            }
        }
        // An empty list still finishes with RESULT_OK, but under the "opportunity" extra rather
        // than "unlogin_opp".
        if (passengers.size() == 0) {
            Intent oppIntent = new Intent();
            oppIntent.putExtra("opportunity", (Serializable) passengers);
            setResult(RESULT_OK, oppIntent);
            finish();
            return;
        }
        // Without an adult the list is never returned. The tip says the counts differ if children
        // or infants exceed their tickets, otherwise it asks for an adult; for example, cnn 1 with
        // one child alone gives the adult tip.
        if (adultSet.size() == 0) {
            if (childSet.size() > childCount || infantSet.size() > infantCount) {
                DialogUtils.showTip(context, getResources().getString(R.string.tip_opp_num_not_same));
            } else {
                DialogUtils.showTip(context, getResources().getString(R.string.string_adt_go));
            }
            return;
        }
        if (adultSet.size() > 4) {     //成人人数大于4人
            DialogUtils.showTip(context, getResources().getString(R.string.string_adt_more));
            return;
        }
        // The adult count is compared with adultCount only when the tickets include a child or
        // infant. With adt 1, cnn 0 and inf 0, two adults pass this step.
        if (childCount > 0 || infantCount > 0) {
            if (childSet.size() > childCount || infantSet.size() > infantCount || adultSet.size() > adultCount) {
                //乘机人人数和机票人数不一致
                DialogUtils.showTip(context, getResources().getString(R.string.tip_opp_num_not_same));
                return;
            }
        }
        // Any child or infant without a matching ticket type is refused; for example, cnn 0 with
        // one child shows the mismatch tip.
        if (childCount == 0 && childSet.size() > 0 || infantCount == 0 && infantSet.size() > 0) {
            //乘机人人数和机票人数不一致
            DialogUtils.showTip(context, getResources().getString(R.string.tip_opp_num_not_same));
            return;
        }
        // maxTralvePassengerNumber from the intent caps the total, defaulting to 6, and the same
        // value is formatted into the tip.
        if (passengers.size() > getIntent().getIntExtra("maxTralvePassengerNumber", 6)) {
            DialogUtils.showTip(context, String.format(getResources().getString(R.string.string_alert_opportunity_more), getIntent().getIntExtra("maxTralvePassengerNumber", 6)));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("unlogin_opp", (Serializable) passengers);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data updates a map, so a cancelled chooser keeps the previous
        // choice. The extra is cast unchecked to a map, and resetLabel refreshes both labels.
        super.onActivityResult(requestCode, resultCode, data);
        KeyboardUtils.hideKeyboard(AddOverSeasOppActivity.this);
        switch (requestCode) {
            case REQUEST_NATIONAL:
                if (resultCode == RESULT_OK && data != null) {
                    nationalMap = (Map<String, Object>) data.getSerializableExtra("nationals");
                    resetLabel();
                }
                break;
            case REQUEST_CREDENTIAL_NATIONAL:
                if (resultCode == RESULT_OK && data != null) {
                    credentialNationalMap = (Map<String, Object>) data.getSerializableExtra("nationals");
                    resetLabel();
                }
                break;
        }
    }

    /**
     * Signed-in path: sends the finished params to addPassenger on a new thread with a fixed zh_CN
     * language, and addPassengerListener reports back through messageHandler.
     */
    private void addPassenger(final Map<String, Object> params) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPassenger", "addPassenger", addPassengerListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Turns the addPassenger reply into one handler message. The success code gives
     * MSG_ADD_SUCCESS, and another code gives MSG_ADD_FAIL carrying the server msg. A non-200
     * status or a failure gives MSG_ADD_FAIL with no text, which shows the generic tip; optInt
     * returns 0 for a missing statusCode, so that counts as non-200.
     */
    private WLResponseListener addPassengerListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();
            if (response.optInt("statusCode") == 200) {
                JSONObject resp = response.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                    messageHandler.sendEmptyMessage(MSG_ADD_SUCCESS);
                } else {
                    final Message message = new Message();
                    message.obj = resp.optString("msg");
                    message.what = MSG_ADD_FAIL;
                    messageHandler.sendMessage(message);
                }
            } else {
                messageHandler.sendEmptyMessage(MSG_ADD_FAIL);
            }
        }

        @Override
        public void onFailure(WLFailResponse winkFailResponse) {
            messageHandler.sendEmptyMessage(MSG_ADD_FAIL);
        }
    };

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it uses
     * that thread's looper, the UI thread. The network threads post here to reach the views, and
     * every message first hides the loading view.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_ADD_SUCCESS:
                    // The screen closes with RESULT_OK only after the user confirms the success
                    // tip.
                    DialogUtils.showTipWithCallback(context, getString(R.string.mi_conn_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            setResult(RESULT_OK, new Intent());
                            AddOverSeasOppActivity.this.finish();
                        }
                    });
                    String label = "";
                    // The tracking label depends on whether the recorded page trail contains
                    // PersonalFragment.
                    if (AppConfig.pageTrail.contains("PersonalFragment")) {
                        label = "个人中心-添加乘机人成功";
                    } else {
                        label = "凤凰知音-添加乘机人成功";  //凤凰知音或个人中心入口，添加乘机人成功
                    }
                    EventTracker.trackEventWithLabel(context, "051003B", label);
                    break;
                case MSG_ADD_FAIL:
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_add_fail));
                    }
                    break;
                // The enriched passenger is appended to unloginPassengers, which submitForm has
                // just reset to the caller's list, and then the whole list is validated.
                case MSG_PASSENGER_ADDED:
                    if (msg.obj != null) {
                        unloginPassengers.add((Map<String, Object>) msg.obj);
                        validatePassengers(unloginPassengers);
                    }
                    break;
                case MSG_ERROR:
                    // MSG_ERROR without text only hides the loading view and shows nothing.
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                    }
                    break;
            }
        }
    };

    /**
     * Callers pass a REQUEST_ code as selectId, and onPickerSelected switches on the same codes as
     * requestCode to know which field changed.
     */
    public void showPicker(View anchorView, String title, List<String> data, int selectId) {
        KeyboardUtils.hideKeyboard(AddOverSeasOppActivity.this);
        PickerDialog pickerDialog = new PickerDialog(context, selectId);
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
                String oppType = oppTypes[oppTypeIndex];
                TextView oppTypeText = (TextView) findViewById(R.id.tv_opportunity_type);
                oppTypeText.setText(oppType);
                break;
            case REQUEST_SEX:
                sexIndex = index;
                String sex = sexTypes[index];
                TextView sexText = (TextView) findViewById(R.id.tv_sex);
                sexText.setText(sex);
                break;
            case REQUEST_FFC:
                ffcIndex = index;
                String ffc = ffcItems.get(index).get("frequentFlyerProgram").toString();
                ffcTypeText.setText(ffc);
                break;
            case REQUEST_CREDENTIAL:
                credentialIndex = index;
                Map<String, Object> credentialMap = credentialItems.get(credentialIndex);
                String credential = credentialMap.get("credentialType").toString();
                TextView credentialText = (TextView) findViewById(R.id.tv_credential);
                credentialText.setText(credential);
                String credentialId = StringUtil.safeToString(credentialMap.get("credentialId"));
                // The length limit on the number field depends on the document type: 18 characters
                // for "PRD", 12 for any other. Until a type is picked, no filter is set here.
                if ("PRD".equals(credentialId)) {
                    credentialNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                } else {
                    credentialNumEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                }
                break;
        }
    }

    @Override
    protected void initOther() {
        pageName = "添加国际乘机人";
        tcPageName = "051001";
    }

    @Override
    public void onBackPressed() {
        if (StringUtils.isEmpty(firstNameEdit.getText().toString())
                && StringUtils.isEmpty(lastNameEdit.getText().toString())
                && (StringUtils.isEmpty(birthdayText.getText().toString())
                        || DateUtils.getDateYearsAgo(30).equals(birthdayText.getText().toString()))
                && StringUtils.isEmpty(credentialNumEdit.getText().toString())
                && StringUtils.isEmpty(credentialValidateText.getText().toString())
                && StringUtils.isEmpty(phoneEdit.getText().toString())
                && StringUtils.isEmpty(ffcNoEdit.getText().toString())
                ) {
            super.onBackPressed();
        } else {
            DialogUtils.showConfirm(context, getResources().getString(R.string.save_not_yes), getResources().getString(R.string.save),
                    true, new DialogUtils.DialogCallback2() {
                        @Override
                        public void onConfirm() {
                            submitForm();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
        }
    }

    /**
     * Reads every field, runs the checks for the current mode in order, and stops at the first
     * failure with a tip. Guest mode then goes through queryPassengerDetail; signed-in mode needs
     * a user and goes through addPassenger.
     */
    private void submitForm() {
        String firstName = firstNameEdit.getText().toString().trim().replace(" ", "");
        String lastName = lastNameEdit.getText().toString().trim().replace(" ", "");
        String birthday = birthdayText.getText().toString().trim();
        String national = nationalText.getText().toString().trim();
        String credentialNumber = credentialNumEdit.getText().toString().trim();
        String credentialValidate = credentialValidateText.getText().toString().trim();
        String credentialNational = credentialNationalText.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String ffcNo = ffcNoEdit.getText().toString().trim();

        // Both names must pass isValidName after space removal; otherwise no other field is
        // checked and the name tip is shown.
        if (ValidateUtil.isValidName(firstName.replace(" ", "")) && ValidateUtil.isValidName(lastName.replace(" ", ""))) {
            // Guest branch: unloggedIn is set only from the "unlogin" extra.
            if (unloggedIn) {
                if (StringUtils.isEmpty(firstName) || StringUtils.isEmpty(lastName) ||
                        TravelUtils.LanguageUtil.containsChinese(firstName) || TravelUtils.LanguageUtil.containsChinese(lastName)) {
                    DialogUtils.showTip(context, getString(R.string.lastname_error_new));
                    return;
                }
                if (StringUtils.isEmpty(birthday)) {
                    DialogUtils.showTip(context, getString(R.string.tip_input_opp_birthday));
                    return;
                }
                // The birthday is converted from the display pattern to the validation pattern the
                // age checks take. Index 0 needs an adult birthday, index 1 one that is neither
                // infant nor adult, and index 2 an infant birthday.
                String checkBirthday = DateUtils.formatDate(birthday, DateUtils.DISPLAY_PATTERN, DateUtils.VALIDATE_PATTERN);
                if (oppTypeIndex == 0) {
                    if (!DateUtils.isAdultBirthday(checkBirthday)) {
                        DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                        return;
                    }
                } else if (oppTypeIndex == 1) {
                    if (DateUtils.isInfantBirthday(checkBirthday) || DateUtils.isAdultBirthday(checkBirthday)) {
                        DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                        return;
                    }
                } else if (oppTypeIndex == 2) {
                    if (!DateUtils.isInfantBirthday(checkBirthday)) {
                        DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                        return;
                    }
                }
                Map<String, Object> creMap = credentialItems.get(credentialIndex);
                if (StringUtils.isEmpty(national)) {
                    DialogUtils.showTip(context, getString(R.string.tip_choose_national));
                    return;
                }
                if (StringUtils.isEmpty(credentialNumber)) {
                    DialogUtils.showTip(context, getString(R.string.tip_input_credential_num));
                    return;
                }
                if (StringUtils.isEmpty(credentialValidate)) {
                    DialogUtils.showTip(context, getString(R.string.tip_cred_validate));
                    return;
                }
                // For "PRD" the number must be 15 characters, three letters then twelve digits,
                // such as "ABC123456789012". This branch skips the issuing-nation, phone and
                // frequent-flyer checks that other types get.
                if (StringUtil.safeToString(creMap.get("credentialId")).equals("PRD")) {
                    if (credentialNumber.length() != 15 || !KeyboardUtils.isLetters(credentialNumber.substring(0, 3))
                            || !KeyboardUtils.isDigits(credentialNumber.substring(3, credentialNumber.length()))) {
                        DialogUtils.showTip(context, getString(R.string.string_over_id_alertmsg));
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(credentialNational)) {
                        DialogUtils.showTip(context, getString(R.string.please_input_passport_nation));
                        return;
                    }
                    // Phone length must be 6 to 16 characters, so an empty phone fails here.
                    if (phone.length() < 6 || phone.length() > 16) {
                        DialogUtils.showTip(context, getString(R.string.phone_error));
                        return;
                    }
                    // A card number is accepted only when a program label is shown.
                    if (ffcNo != null && !"".equals(ffcNo)) {
                        if (ffcTypeText.getText() == null || "".equals(ffcTypeText.getText().toString())) {
                            DialogUtils.showTip(context, getString(R.string.tip_choose_frequent_flyer_card));
                            return;
                        }
                    }
                }
                Map<String, Object> params = new HashMap();
                // The text of the last-name field is sent under firstName, and that of the
                // first-name field under lastName.
                params.put("firstName", lastName);
                params.put("lastName", firstName);
                // The current time in milliseconds serves as a locally made passengerId.
                params.put("passengerId", System.currentTimeMillis());
                params.put("type", "2");    //2 国际
                // passengerType is the picker index plus one, so index 2 gives "3".
                params.put("passengerType", String.valueOf(oppTypeIndex + 1)); //1 成人  2 儿童  3 婴儿
                params.put("nationality", nationalMap.get("nationalityId").toString());
                // sexIndex 0 sends M and 1 sends F; any other index sends no gender key.
                if (sexIndex == 0) params.put("gender", "M");
                else if (sexIndex == 1) params.put("gender", "F");
                params.put("credentialType", creMap.get("credentialId"));
                params.put("credentialId", credentialNumber);
                params.put("valid", credentialValidate);
                params.put("credentialNationality", credentialNationalMap.get("nationalityId").toString());
                params.put("birthDate", birthday);
                params.put("phone", phone);
                // Without a card number, both card keys are sent as empty strings.
                if (ffcNo != null && !"".equals(ffcNo)) {
                    params.put("frequentFlyerType", ffcItems.get(ffcIndex).get("companyId").toString());
                    params.put("frequentlyerNO", ffcNo);
                } else {
                    params.put("frequentFlyerType", "");
                    params.put("frequentlyerNO", "");
                }
                // Rebuilding from pendingPassengers drops any passenger appended by an earlier
                // submit, so tapping add again after a failed validation adds the new passenger
                // only once.
                unloginPassengers.clear();
                unloginPassengers.addAll(pendingPassengers);
                EventTracker.trackEvent(context, "204030N");  //点击添加按钮
                queryPassengerDetail(params);
            } else {
                // Without a signed-in user, the login screen opens and nothing is sent or tracked.
                UserInfo user = UserManager.getInstance().getUserInfo();
                if (user == null) {
                    AppConstants.loginFromPage = "添加国际乘机人";
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (StringUtils.isEmpty(firstName) || StringUtils.isEmpty(lastName) ||
                        TravelUtils.LanguageUtil.containsChinese(firstName) || TravelUtils.LanguageUtil.containsChinese(lastName)) {
                    DialogUtils.showTip(context, getString(R.string.lastname_error_new));
                    return;
                }
                if (StringUtils.isEmpty(birthday)) {
                    DialogUtils.showTip(context, getString(R.string.tip_input_opp_birthday));
                    return;
                }
                String checkBirthday = DateUtils.formatDate(birthday, DateUtils.DISPLAY_PATTERN, DateUtils.VALIDATE_PATTERN);
                if (oppTypeIndex == 0) {
                    if (!DateUtils.isAdultBirthday(checkBirthday)) {
                        DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                        return;
                    }
                } else if (oppTypeIndex == 1) {
                    if (DateUtils.isInfantBirthday(checkBirthday) || DateUtils.isAdultBirthday(checkBirthday)) {
                        DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                        return;
                    }
                } else if (oppTypeIndex == 2) {
                    if (!DateUtils.isInfantBirthday(checkBirthday)) {
                        DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
                        return;
                    }
                }
                if (StringUtils.isEmpty(national)) {
                    DialogUtils.showTip(context, getString(R.string.tip_choose_national));
                    return;
                }
                if (StringUtils.isEmpty(credentialNumber)) {
                    DialogUtils.showTip(context, getString(R.string.tip_input_credential_num));
                    return;
                }
                if (StringUtils.isEmpty(credentialValidate)) {
                    DialogUtils.showTip(context, getString(R.string.tip_cred_validate));
                    return;
                }
                if (StringUtils.isEmpty(credentialNational)) {
                    DialogUtils.showTip(context, getString(R.string.please_input_passport_nation));
                    return;
                }
                if (phone.length() < 6 || phone.length() > 16) {
                    DialogUtils.showTip(context, getString(R.string.phone_error));
                    return;
                }
                if (ffcNo != null && !"".equals(ffcNo)) {
                    if (ffcTypeText.getText() == null || "".equals(ffcTypeText.getText().toString())) {
                        DialogUtils.showTip(context, getString(R.string.tip_choose_frequent_flyer_card));
                        return;
                    }
                }
                // ConcurrentHashMap rejects null keys and values, so every value put below must be
                // non-null.
                Map<String, Object> params = new ConcurrentHashMap<>();
                // When the PWD/MWD section is visible its number is required; a checked rb_mwd
                // selects MWD, and otherwise PWD is sent.
                if (findViewById(R.id.rl_pwd_mwd).getVisibility() == View.VISIBLE) {
                    RadioButton radioButton = (RadioButton) findViewById(R.id.rb_mwd);
                    String pwdMwdNumber = ((EditText) findViewById(R.id.et_pwd_mwd_number)).getText().toString();
                    if (StringUtils.isEmpty(pwdMwdNumber)) {
                        DialogUtils.showTip(context, "请输入军残或者警残证件号码");
                        return;
                    } else {
                        if (radioButton.isChecked()) {
                            params.put("disabledJPCredential", "MWD");
                        } else {
                            params.put("disabledJPCredential", "PWD");
                        }
                        params.put("disabledJPCredentialNo", pwdMwdNumber);
                    }
                }
                // Names are mapped to the keys the same way as in the guest branch.
                params.put("firstName", lastName);
                params.put("lastName", firstName);
                // mId links the new entry to the signed-in user.
                params.put("mId", user.getUserId());
                params.put("type", "2");    //2 国际
                params.put("passengerType", String.valueOf(oppTypeIndex + 1)); //1 成人  2 儿童  3 婴儿
                params.put("nationality", nationalMap.get("nationalityId").toString());
                if (sexIndex == 0) params.put("gender", "M");
                else if (sexIndex == 1) params.put("gender", "F");
                params.put("credentialType", credentialItems.get(credentialIndex).get("credentialId"));
                params.put("credentialId", credentialNumber);
                params.put("valid", credentialValidate);
                params.put("credentialNationality", credentialNationalMap.get("nationalityId").toString());
                params.put("birthDate", birthday);
                params.put("phone", phone);
                // Unlike the guest branch, the card keys are left out entirely when no number is
                // entered.
                if (ffcNo != null && !"".equals(ffcNo)) {
                    params.put("frequentFlyerType", ffcItems.get(ffcIndex).get("companyId").toString());
                    params.put("frequentlyerNO", ffcNo);
                }
                addPassenger(params);
            }
            // Tracking runs after a request has been started in either mode, and the early returns
            // above skip it. The card value joins the selected program's companyId with the
            // entered number.
            Map<String, Object> eventInfo = new HashMap<>();
            eventInfo.put("证件类型", StringUtil.safeToString(credentialItems.get(credentialIndex).get("credentialId")));
            eventInfo.put("证件ID", credentialNumber);
            eventInfo.put("手机号", phone);
            eventInfo.put("常客卡号", StringUtil.safeToString(ffcItems.get(ffcIndex).get("companyId")) + ffcNo);
            EventTracker.trackEventWithParams(context, "204031", "点击添加", eventInfo);  //点击添加
        } else {
            // Reached when either name fails isValidName.
            DialogUtils.showTip(context, getString(R.string.lastname_error_new));
            return;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_opportunity_type:
                showPicker(v, getString(R.string.tip_choose_opp_type), Arrays.asList(oppTypes), REQUEST_OPP_TYPE);
                break;
            case R.id.layout_sex:
                showPicker(v, getString(R.string.please_select_gender), Arrays.asList(sexTypes), REQUEST_SEX);
                break;
            case R.id.layout_national:
                // Only the nationality chooser gets a title extra; the document-nation chooser
                // opens with none.
                Intent intent = new Intent(context, SelectNationActivity.class);
                intent.putExtra("title", getString(R.string.title_select_national));
                startActivityForResult(intent, REQUEST_NATIONAL);
                break;
            case R.id.layout_credential_national:
                startActivityForResult(new Intent(context, SelectNationActivity.class), REQUEST_CREDENTIAL_NATIONAL);
                break;
            case R.id.layout_ffc:
                if (ffcNames.size() > 0)
                    showPicker(v, getString(R.string.frequent_flyer_program), ffcNames, REQUEST_FFC);
                break;
            case R.id.layout_credential:
                if (credentialNames.size() > 0)
                    showPicker(v, getString(R.string.tv_please_select_credentialtype), credentialNames, REQUEST_CREDENTIAL);
                break;
            case R.id.btn_add:
                KeyboardUtils.hideKeyboard(AddOverSeasOppActivity.this);
                submitForm();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Ticket counts per passenger type, used only by validatePassengers; the intent overwrites
     * them in guest mode, and unloggedIn picks the guest branch in submitForm.
     */
    private int adultCount = 1;
    private int childCount = 0;
    private int infantCount = 0;
    boolean unloggedIn = false;

    /**
     * Each lifecycle override from here to the end wraps the superclass call in tracing or
     * instrumentation hooks and adds no behavior of its own.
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

    /**
     * Start and stop are reported to the application state monitor before the superclass call.
     */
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
