/*
 * Collects one domestic passenger's details. For a logged-in member it saves them as a frequent
 * passenger; for a guest booking it returns the caller's passenger list plus the new one.
 * initListener reuses the overseas layout, hides the nationality and validity rows, and fills the
 * pickers, which write their index back through onPickerSelected. submitForm checks the fields in
 * order and builds one request map: members go through addPassenger, and guests go through
 * queryPassengerDetail and then validatePassengers. Network callbacks run off the main thread and
 * report only through messageHandler, which hides the loading view and then acts on the result.
 */
package com.neu.airchina.memberservice.opportunity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 添加国内乘机人：登录时加入会员的常用乘机人，未登录时加入本次预订的乘机人并返回给调用页面。
 * 与AddOverSeasOppActivity用同一布局，不填国籍、证件有效期与签发国。
 */
@NBSInstrumented
public class AddDomesticOppActivity extends BaseActivity implements View.OnClickListener,
        PickerDialog.OnPickerSelectListener {
    /**
     * 选择框的请求码，在onPickerSelected中返回
     */
    private static final int REQUEST_OPP_TYPE = 3001;
    private static final int REQUEST_SEX = 3002;
    private static final int REQUEST_FFC = 3003;
    private static final int REQUEST_CREDENTIAL = 3004;
    /**
     * Message codes posted from the network callbacks to messageHandler.
     */
    private static final int MSG_ADD_SUCCESS = 101;
    private static final int MSG_ADD_FAIL = 102;
    private static final int MSG_PASSENGER_ADDED = 103;
    private static final int MSG_ERROR = 104;
    /** 身份证 */
    private static final String CREDENTIAL_ID_CARD = "NI";
    private EditText firstNameEdit, lastNameEdit, credentialNumEdit, phoneEdit, ffcNoEdit;
    private TextView oppTypeText, sexText, birthdayText, credentialText, ffcTypeText;
    private String[] oppTypes, sexTypes;
    /**
     * Indexes of the current picker choices. They start at 0, so the form shows each list's first
     * entry, and submitForm reads them directly.
     */
    private int oppTypeIndex = 0, credentialIndex = 0, ffcIndex = 0, sexIndex = 0;
    /**
     * ffcNames and credentialNames are built from ffcItems and credentialItems in the same order,
     * so a picker index also selects the matching item map.
     */
    private List<String> ffcNames = new ArrayList<>();
    private List<String> credentialNames = new ArrayList<>();
    private List<Map<String, Object>> credentialItems = new ArrayList<>();
    private List<Map<String, Object>> ffcItems = new ArrayList<>();
    /** 调用页面传来的乘机人（listsel），每次提交都从它重新开始 */
    private List<Map<String, Object>> pendingPassengers = new ArrayList<>();
    /**
     * Working list for one guest submission: reset to pendingPassengers, then the checked new
     * passenger is appended and the whole list is validated.
     */
    private List<Map<String, Object>> unloginPassengers = new ArrayList<>();
    /**
     * Booked counts per type, read from the adt, cnn and inf extras; without the unlogin extra
     * they stay at one adult and no children or infants.
     */
    private int adultCount = 1;
    private int childCount = 0;
    private int infantCount = 0;
    /**
     * True only when the caller passes unlogin as true; submitForm uses it to choose between the
     * guest path and the member save path.
     */
    private boolean unloggedIn = false;

    @Override
    protected void initView() {
        View headView = actionBar.getCustomView();
        TextView titleText = (TextView) headView.findViewById(R.id.tv_actionbar_title);
        titleText.setText(getString(R.string.title_add_domestic));
        LinearLayout leftBtn = (LinearLayout) headView.findViewById(R.id.layout_actionbar_left);
        leftBtn.setVisibility(View.VISIBLE);
        // The back arrow hides the keyboard and then goes through onBackPressed, so the
        // unsaved-input check still applies.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(AddDomesticOppActivity.this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is set here, so every findViewById below needs this line to run first.
        setContentView(R.layout.layout_activity_add_over_seas);
        // 国内乘机人不填国籍、证件有效期与签发国
        for (int id : new int[]{R.id.layout_national, R.id.tv_national, R.id.tv_credential_validate,
                R.id.layout_credential_national, R.id.tv_credential_national}) {
            findViewById(id).setVisibility(View.GONE);
        }
        // The order of opp_type matters: submitForm treats index 0 as adult, 1 as child and 2 as
        // infant, and sends index plus one as passengerType.
        oppTypes = getResources().getStringArray(R.array.opp_type);
        sexTypes = getResources().getStringArray(R.array.sexTypes);
        firstNameEdit = (EditText) findViewById(R.id.et_firstname);
        lastNameEdit = (EditText) findViewById(R.id.et_lastname);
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
        oppTypeText.setText(oppTypes[oppTypeIndex]);
        // In submitForm, sexIndex 0 sends M and 1 sends F; any other index sends no gender at all.
        sexText.setText(sexTypes[sexIndex]);
        // The birthday is prefilled from DateUtils.getDateYearsAgo(30) and is changed only through
        // the date picker set up in initData.
        birthdayText.setText(DateUtils.getDateYearsAgo(30));
        // 不列名称为空及companyId为LY、KY的常旅客计划
        for (Map<String, Object> map : AirportManager.getInstance(context).getFrequentFlyerPrograms()) {
            String companyId = StringUtil.safeToString(map.get("companyId"));
            if (!StringUtils.isEmpty(StringUtil.safeToString(map.get("frequentFlyerProgram")))
                    && !"LY".equals(companyId) && !"KY".equals(companyId)) {
                ffcItems.add(map);
            }
        }
        // Names are taken after filtering, so ffcNames lines up with ffcItems. When the list is
        // empty, the type text is not set here and the picker never opens.
        ffcNames = ListUtils.getStringValues(ffcItems, "frequentFlyerProgram");
        if (ffcNames.size() > 0) {
            ffcTypeText.setText(ffcNames.get(ffcIndex));
        }
        // N为国内乘机人可用的证件
        credentialItems = AirportManager.getInstance(context).getCredentialTypes("N");
        // credentialNames mirrors credentialItems. If the list is empty, submitForm sends an empty
        // credential type.
        credentialNames = ListUtils.getStringValues(credentialItems, "credentialType");
        if (credentialNames.size() > 0) {
            credentialText.setText(credentialNames.get(credentialIndex));
        }
        Intent intent = getIntent();
        // Only callers that pass unlogin get the guest path and the booked counts. The entries of
        // listsel are added to pendingPassengers, which each guest submission starts from.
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
        // Any non-empty pwdMwd extra shows the disabled-credential row. submitForm then checks
        // that row's visibility to decide whether its number is required.
        if (!StringUtils.isEmpty(intent.getStringExtra("pwdMwd"))) {
            findViewById(R.id.rl_pwd_mwd).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.sc_add_over_seas);
        // Touching the scroll area hides the keyboard; returning false lets the ScrollView still
        // receive the touch and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(AddDomesticOppActivity.this);
                }
                return false;
            }
        });
        birthdayText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(AddDomesticOppActivity.this);
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(context);
                datePickerDialog.setTitle(getString(R.string.choose_birthday));
                // The picker is pointed at birthdayText, which is the only place submitForm reads
                // the birthday from, in DISPLAY_PATTERN form.
                datePickerDialog.setTargetView(birthdayText);
                datePickerDialog.show(birthdayText);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "添加国内乘机人";
    }

    /**
     * 所有输入框都为空时直接返回，否则询问是否保存
     */
    @Override
    public void onBackPressed() {
        // Only the five typed fields count as input here; the picker texts and the birthday are
        // not checked.
        if (StringUtils.isEmpty(firstNameEdit.getText().toString())
                && StringUtils.isEmpty(lastNameEdit.getText().toString())
                && StringUtils.isEmpty(credentialNumEdit.getText().toString())
                && StringUtils.isEmpty(phoneEdit.getText().toString())
                && StringUtils.isEmpty(ffcNoEdit.getText().toString())) {
            super.onBackPressed();
        } else {
            // Confirming runs the full submitForm path, which may stop on a validation tip and
            // keep the page open; cancelling finishes without saving.
            DialogUtils.showConfirm(context, getString(R.string.save_not_yes), getString(R.string.save),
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
            case R.id.layout_ffc:
                // With no entries there is nothing to pick, so the row click is ignored.
                if (ffcNames.size() > 0)
                    showPicker(v, getString(R.string.frequent_flyer_program), ffcNames, REQUEST_FFC);
                break;
            case R.id.layout_credential:
                if (credentialNames.size() > 0)
                    showPicker(v, getString(R.string.tv_please_select_credentialtype), credentialNames, REQUEST_CREDENTIAL);
                break;
            case R.id.btn_add:
                KeyboardUtils.hideKeyboard(AddDomesticOppActivity.this);
                submitForm();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * selectId goes into the dialog and comes back as requestCode in onPickerSelected, which is
     * how one listener serves all four pickers.
     */
    private void showPicker(View anchorView, String title, List<String> data, int selectId) {
        KeyboardUtils.hideKeyboard(AddDomesticOppActivity.this);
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
                oppTypeText.setText(oppTypes[index]);
                break;
            case REQUEST_SEX:
                sexIndex = index;
                sexText.setText(sexTypes[index]);
                break;
            case REQUEST_FFC:
                ffcIndex = index;
                ffcTypeText.setText(ffcNames.get(index));
                break;
            case REQUEST_CREDENTIAL:
                credentialIndex = index;
                credentialText.setText(credentialNames.get(index));
                break;
        }
    }

    /**
     * 依次检查姓名、生日（与乘机人类型相符）、证件号（身份证须合法）、手机号（6到16位）与常客卡，
     * 第一项不通过即提示并返回
     */
    private void submitForm() {
        // Spaces are removed everywhere in the names, not just at the ends; e.g. "Li Ming" becomes
        // "LiMing".
        String firstName = firstNameEdit.getText().toString().trim().replace(" ", "");
        String lastName = lastNameEdit.getText().toString().trim().replace(" ", "");
        String birthday = birthdayText.getText().toString().trim();
        String credentialNumber = credentialNumEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String ffcNo = ffcNoEdit.getText().toString().trim();
        UserInfo user = UserManager.getInstance().getUserInfo();
        // A member who is not logged in is sent to login and nothing is submitted; loginFromPage
        // records which page started the login. Guests skip this check.
        if (!unloggedIn && user == null) {
            AppConstants.loginFromPage = "添加国内乘机人";
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Last name is required; first name is optional, but when given it must pass the same
        // check.
        if (StringUtils.isEmpty(lastName) || !ValidateUtil.isValidName(lastName)
                || (!StringUtils.isEmpty(firstName) && !ValidateUtil.isValidName(firstName))) {
            DialogUtils.showTip(context, getString(R.string.lastname_error_new));
            return;
        }
        if (StringUtils.isEmpty(birthday)) {
            DialogUtils.showTip(context, getString(R.string.tip_input_opp_birthday));
            return;
        }
        // 0为成人，1为儿童（既非婴儿也非成人），2为婴儿
        String checkBirthday = DateUtils.formatDate(birthday, DateUtils.DISPLAY_PATTERN, DateUtils.VALIDATE_PATTERN);
        // The birthday is first converted from the display pattern to the validation pattern. A
        // child passes only when the date counts as neither infant nor adult under DateUtils'
        // rules.
        if ((oppTypeIndex == 0 && !DateUtils.isAdultBirthday(checkBirthday))
                || (oppTypeIndex == 1 && (DateUtils.isInfantBirthday(checkBirthday) || DateUtils.isAdultBirthday(checkBirthday)))
                || (oppTypeIndex == 2 && !DateUtils.isInfantBirthday(checkBirthday))) {
            DialogUtils.showTip(context, getString(R.string.tip_error_birthday));
            return;
        }
        if (StringUtils.isEmpty(credentialNumber)) {
            DialogUtils.showTip(context, getString(R.string.tip_input_credential_num));
            return;
        }
        // With no credential types loaded, the type is an empty string, so the ID card check below
        // is skipped.
        String credentialId = credentialItems.size() > 0
                ? StringUtil.safeToString(credentialItems.get(credentialIndex).get("credentialId")) : "";
        // Only type NI gets a format check; any other credential number only needs to be
        // non-empty.
        if (CREDENTIAL_ID_CARD.equals(credentialId) && !ValidateUtil.isIdCard(credentialNumber)) {
            DialogUtils.showTip(context, getString(R.string.id_card_not_valid));
            return;
        }
        // The phone is effectively required, because an empty value has length 0; e.g. 5 or 17
        // characters both fail, while 6 to 16 pass.
        if (phone.length() < 6 || phone.length() > 16) {
            DialogUtils.showTip(context, getString(R.string.phone_error));
            return;
        }
        // A card number without a selected program is rejected. A program without a number is
        // allowed and sends empty card fields.
        if (!StringUtils.isEmpty(ffcNo) && StringUtils.isEmpty(ffcTypeText.getText().toString())) {
            DialogUtils.showTip(context, getString(R.string.tip_choose_frequent_flyer_card));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // 军残、警残证件只在调用页面传了pwdMwd时显示，显示时必填
        if (findViewById(R.id.rl_pwd_mwd).getVisibility() == View.VISIBLE) {
            String pwdMwdNumber = ((EditText) findViewById(R.id.et_pwd_mwd_number)).getText().toString();
            if (StringUtils.isEmpty(pwdMwdNumber)) {
                DialogUtils.showTip(context, "请输入军残或者警残证件号码");
                return;
            }
            // rb_mwd checked sends MWD; anything else sends PWD, including when neither radio is
            // checked.
            params.put("disabledJPCredential", ((RadioButton) findViewById(R.id.rb_mwd)).isChecked() ? "MWD" : "PWD");
            params.put("disabledJPCredentialNo", pwdMwdNumber);
        }
        params.put("firstName", firstName);
        params.put("lastName", lastName);
        params.put("type", "1");    //1 国内
        // Picker index plus one gives the server type; e.g. index 2 (infant) sends "3".
        // validatePassengers later reads this same key back.
        params.put("passengerType", String.valueOf(oppTypeIndex + 1)); //1 成人  2 儿童  3 婴儿
        if (sexIndex == 0) params.put("gender", "M");
        else if (sexIndex == 1) params.put("gender", "F");
        params.put("credentialType", credentialId);
        params.put("credentialId", credentialNumber);
        params.put("birthDate", birthday);
        params.put("phone", phone);
        if (!StringUtils.isEmpty(ffcNo)) {
            // ffcIndex selects the companyId from ffcItems, in the order the picker showed.
            params.put("frequentFlyerType", StringUtil.safeToString(ffcItems.get(ffcIndex).get("companyId")));
            params.put("frequentlyerNO", ffcNo);
        } else {
            params.put("frequentFlyerType", "");
            params.put("frequentlyerNO", "");
        }
        if (unloggedIn) {
            // 本地乘机人以时间为id
            params.put("passengerId", System.currentTimeMillis());
            // The working list is rebuilt from the caller's list on every submit, so a retry after
            // a failed validation does not keep the previously added passenger.
            unloginPassengers.clear();
            unloginPassengers.addAll(pendingPassengers);
            queryPassengerDetail(params);
        } else {
            // user is non-null here, because the member path returned above when it was null.
            params.put("mId", user.getUserId());
            addPassenger(params);
        }
    }

    /**
     * 未登录时先查询乘机人的会员级别，再加入乘机人列表
     */
    private void queryPassengerDetail(final Map<String, Object> onePassenger) {
        // The lookup uses its own key names; e.g. birthDate is sent as passengerBirthday and phone
        // as passengerPhone.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("passengerBirthday", onePassenger.get("birthDate"));
        params.put("passengerType", onePassenger.get("passengerType"));
        params.put("credentialId", onePassenger.get("credentialId"));
        params.put("credentialType", onePassenger.get("credentialType"));
        params.put("passengerPhone", onePassenger.get("phone"));
        params.put("firstName", onePassenger.get("firstName"));
        params.put("lastName", onePassenger.get("lastName"));
        params.put("frequentFlyerType", onePassenger.get("frequentFlyerType"));
        params.put("frequentlyerNO", onePassenger.get("frequentlyerNO"));
        showLoading();
        // The request runs on a new thread, and its callbacks touch no views; they only post to
        // messageHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPassenger", "qryUnloginPassengers", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        try {
                            JSONObject resp = response.getJSONObject("resp");
                            // Success needs both statusCode 200 and the app success code.
                            // Otherwise the server's msg is posted, and the handler shows nothing
                            // when that msg is empty.
                            if (response.getInt("statusCode") == 200 && AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                                JSONObject info = resp.getJSONObject("PassengerInfos");
                                // primaryTierName is read with getString, so if it is absent the
                                // catch reports the generic add failure; the other tier fields
                                // fall back to empty strings.
                                onePassenger.put("primaryTierName", info.getString("primaryTierName"));
                                onePassenger.put("primaryTierNameDesc", info.optString("primaryTierNameDesc"));
                                onePassenger.put("applySilverChallenge", info.optString("applySilverChallenge"));
                                onePassenger.put("activityCardLevel", info.optString("activityCardLevel"));
                                onePassenger.put("difFlyNum", info.optString("difFlyNum"));
                                onePassenger.put("flyNum", info.optString("flyNum"));
                                // The map built in submitForm, now enriched, travels as the
                                // message object, and the handler appends it to the working list.
                                messageHandler.sendMessage(messageHandler.obtainMessage(MSG_PASSENGER_ADDED, onePassenger));
                            } else {
                                messageHandler.sendMessage(messageHandler.obtainMessage(MSG_ERROR, resp.optString("msg")));
                            }
                        } catch (Exception e) {
                            messageHandler.sendMessage(messageHandler.obtainMessage(MSG_ERROR, getString(R.string.tip_add_fail)));
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        messageHandler.sendMessage(messageHandler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)));
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * 检查乘机人的人数与类型：至少一名成人、成人不超过4人、各类人数不超过预订的人数、总数不超过
     * maxTralvePassengerNumber（默认6）；通过后以unlogin_opp返回
     */
    private void validatePassengers(List<Map<String, Object>> passengers) {
        // HashSet relies on Map equality, so two passenger maps with identical entries count only
        // once in their type's total.
        Set<Map<String, Object>> adultSet = new HashSet<>();
        Set<Map<String, Object>> childSet = new HashSet<>();
        Set<Map<String, Object>> infantSet = new HashSet<>();
        for (Map<String, Object> onePassenger : passengers) {
            // passengerType must be present and numeric. Values other than 1, 2 and 3 join no set
            // but still count toward the total size check.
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
        // A list with no adult is always rejected. The tip reports a count mismatch when children
        // or infants exceed the booking, and otherwise asks for an adult.
        if (adultSet.size() == 0) {
            if (childSet.size() > childCount || infantSet.size() > infantCount) {
                DialogUtils.showTip(context, getString(R.string.tip_opp_num_not_same));
            } else {
                DialogUtils.showTip(context, getString(R.string.string_adt_go));
            }
            return;
        }
        if (adultSet.size() > 4) {
            DialogUtils.showTip(context, getString(R.string.string_adt_more));
            return;
        }
        // && binds tighter than ||. This fails when the booking has children or infants and any
        // type exceeds its booked count, or when a type that was not booked appears. E.g. with 2
        // adults, 0 children and 0 infants booked, 3 adults pass this check, because adult counts
        // are compared only when children or infants are booked.
        if ((childCount > 0 || infantCount > 0)
                && (childSet.size() > childCount || infantSet.size() > infantCount || adultSet.size() > adultCount)
                || childCount == 0 && childSet.size() > 0 || infantCount == 0 && infantSet.size() > 0) {
            DialogUtils.showTip(context, getString(R.string.tip_opp_num_not_same));
            return;
        }
        // The total limit defaults to 6 when the caller passes no maxTralvePassengerNumber, and it
        // counts every map in the list.
        int max = getIntent().getIntExtra("maxTralvePassengerNumber", 6);
        if (passengers.size() > max) {
            DialogUtils.showTip(context, String.format(getString(R.string.string_alert_opportunity_more), max));
            return;
        }
        Intent intent = new Intent();
        // The whole list is returned: the caller's passengers first, then the new one.
        intent.putExtra("unlogin_opp", (Serializable) passengers);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void addPassenger(final Map<String, Object> params) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Unlike the guest lookup, this request always sends zh_CN as the language.
                WlRequestHelper.request("ACPassenger", "addPassenger", addPassengerListener, "zh_CN", params);
            }
        }).start();
    }

    private WLResponseListener addPassengerListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();
            // opt methods are used, so a missing resp or code becomes a failure, not an exception;
            // a null resp posts no text and the generic tip is shown.
            JSONObject resp = response.optJSONObject("resp");
            if (response.optInt("statusCode") == 200 && resp != null
                    && AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                messageHandler.sendEmptyMessage(MSG_ADD_SUCCESS);
            } else {
                messageHandler.sendMessage(messageHandler.obtainMessage(MSG_ADD_FAIL, resp == null ? null : resp.optString("msg")));
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A network failure posts no text, so the handler shows the generic add-failure tip.
            messageHandler.sendEmptyMessage(MSG_ADD_FAIL);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_ADD_SUCCESS:
                    // 确认提示后关闭页面，调用页面重新加载乘机人
                    DialogUtils.showTipWithCallback(context, getString(R.string.mi_conn_success), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    });
                    break;
                case MSG_ADD_FAIL:
                    // msg.obj is either null or a String here; a null or empty one falls back to
                    // the generic tip.
                    DialogUtils.showTip(context, StringUtils.isEmpty((String) msg.obj)
                            ? getString(R.string.tip_add_fail) : msg.obj.toString());
                    break;
                case MSG_PASSENGER_ADDED:
                    // The enriched passenger is added and the whole list validated on the main
                    // thread, only after the lookup succeeded.
                    unloginPassengers.add((Map<String, Object>) msg.obj);
                    validatePassengers(unloginPassengers);
                    break;
                case MSG_ERROR:
                    // An empty message shows nothing; the loading view has already been hidden
                    // above.
                    if (!StringUtils.isEmpty((String) msg.obj)) {
                        DialogUtils.showTip(context, msg.obj.toString());
                    }
                    break;
            }
        }
    };
}
