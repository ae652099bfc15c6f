/*
 * Collects an unaccompanied-minor (UM) application for one traveler on an order and submits it to
 * the server. The caller launches it through start() with the traveler, trip start date, channel
 * and order number as extras. While the form is being filled in, formData collects picker choices,
 * derived values and traveler identity fields. submitForm() checks every visible field in a fixed
 * order and stops at the first failure. Once all checks pass, it copies the typed text into
 * formData. submitToServer() sends that map on a worker thread, and the callbacks report back
 * through the handler, which either shows an error or returns RESULT_OK.
 */
package com.neu.airchina.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.IdCardChecker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MaskTransformation;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.OrderDetail;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.servicemanage.dravofen.DravofenComparator;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.CardTypePickerDialog;
import com.neu.airchina.ui.dialog.DatePickerDialog3;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.neu.airchina.ui.dialog.RelationPickerDialog;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * UM申请书填写与提交
 */
@NBSInstrumented
public class PNRUMApplyActivity extends BaseActivity implements View.OnClickListener,
        DatePickerDialog3.DatePickerListener, ListPickerDialog.ItemSelectListener {

    /**
     * Single store for all request parameters: picker callbacks, the ID-number parsing in
     * initListener and submitForm write into it, and the whole map is sent as the request body.
     * ConcurrentHashMap rejects null keys and values, which is why values go through
     * StringUtil.nullToEmpty before being stored.
     */
    private Map<String, Object> formData = new ConcurrentHashMap<>();

    /**
     * Integer codes that tell callbacks apart: ONE to SIX tag the picker dialogs (SIX is the
     * birthday date picker, THREE the gender list), and SEVEN and EIGHT are the handler's failure
     * and success message codes.
     */
    private static final int OPTION_ONE = 1;
    private static final int OPTION_TWO = 2;
    private static final int OPTION_THREE = 3;
    private static final int OPTION_FOUR = 4;
    private static final int OPTION_FIVE = 5;
    private static final int OPTION_SIX = 6;
    private static final int OPTION_SEVEN = 7;
    private static final int OPTION_EIGHT = 8;

    /**
     * Trip start date from the launch extras, read in initListener. It is the reference point for
     * the age calculation and for the birthday picker's date bounds.
     */
    private String startDate;

    /**
     * Kept as a field because submitForm() blocks submission until it is checked, and initData()
     * attaches the analytics listener to it.
     */
    private CheckBox agreeCheckBox;
    public NBSTraceUnit traceUnit;

    /**
     * Shows the left action-bar button as the back control and sets the page title; onClick
     * handles the back tap by hiding the keyboard and finishing.
     */
    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        LinearLayout layout_actionbar_left = actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView tv_actionbar_title = actionBarView.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText(getString(R.string.string_um_apply));
        layout_actionbar_left.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(this);
    }

    /**
     * Inflates the layout, wires the click targets and fills the form. Fields come from formData
     * where it holds entries, and birthday, gender and age come from the traveler's ID number when
     * the identity kind is "C". It also sets agreeCheckBox, so it must run before initData() and
     * submitForm().
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_um_apply);
        Bundle bundle = getIntent().getExtras();
        // The extras are expected to carry a non-null traveler under "passengerInfo", as start()
        // puts one there; fields below are read from it without a null check.
        OrderDetail.Ticket.Traveler passengerInfo = (OrderDetail.Ticket.Traveler) bundle.getSerializable("passengerInfo");
        EditText et_email = findViewById(R.id.et_email);
        EditText et_username = findViewById(R.id.et_user_name);
        EditText et_userphone = findViewById(R.id.et_user_phone);
        EditText et_start_username = findViewById(R.id.et_start_username);
        EditText et_start_usernamecn = findViewById(R.id.et_start_username_cn);
        EditText et_start_userphone = findViewById(R.id.et_start_user_phone);
        EditText et_start_cardnumber = findViewById(R.id.et_start_card_number);
        EditText et_start_address = findViewById(R.id.et_start_address);
        EditText et_end_username = findViewById(R.id.et_end_username);
        EditText et_end_usernamecn = findViewById(R.id.et_end_username_cn);
        EditText et_end_userphone = findViewById(R.id.et_end_user_phone);
        EditText et_end_cardnumber = findViewById(R.id.et_end_card_number);
        EditText et_end_address = findViewById(R.id.et_end_address);

        // A TransformationMethod only changes what the view displays; getText() still returns the
        // typed value, so submitForm() reads the real text.
        et_end_address.setTransformationMethod(new MaskTransformation(true));
        et_start_address.setTransformationMethod(new MaskTransformation(true));
        et_username.setTransformationMethod(new MaskTransformation(true));
        et_start_username.setTransformationMethod(new MaskTransformation(true));
        et_end_username.setTransformationMethod(new MaskTransformation(true));
        et_end_cardnumber.setTransformationMethod(new MaskTransformation(true));
        et_start_cardnumber.setTransformationMethod(new MaskTransformation(true));

        TextView tv_birthday = findViewById(R.id.tv_birthday);
        TextView tv_travel_age = findViewById(R.id.tv_travel_age);
        TextView tv_sex = findViewById(R.id.tv_sex);
        TextView tv_start_user_relation = findViewById(R.id.tv_start_user_relation);
        TextView tv_end_user_relation = findViewById(R.id.tv_end_user_relation);
        TextView tv_start_card_type = findViewById(R.id.tv_start_card_type);
        TextView tv_end_card_type = findViewById(R.id.tv_end_card_type);
        tv_birthday.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        findViewById(R.id.tv_um_apply).setOnClickListener(this);
        tv_start_card_type.setOnClickListener(this);
        tv_end_card_type.setOnClickListener(this);
        tv_start_user_relation.setOnClickListener(this);
        tv_end_user_relation.setOnClickListener(this);
        findViewById(R.id.tv_instruction).setOnClickListener(this);

        // The agreement box is pre-checked only when formData already holds entries at this point,
        // alongside the restore steps further down.
        if (!formData.isEmpty()) {
            CheckBox cb_agree_instruction = findViewById(R.id.cb_agree_instruction);
            cb_agree_instruction.setChecked(true);
        }

        // Identity kind "C" selects the branch that derives birthday, gender and age from the ID
        // number and hides the manual passenger-info block.
        String identityType = StringUtil.nullToEmpty(passengerInfo.identifyId);

        startDate = StringUtil.nullToEmpty(bundle.getString("startDate"));

        // 乘机人证件类型为身份证
        if ("C".equals(identityType)) {
            findViewById(R.id.ll_passenger_info).setVisibility(View.GONE);
            String identityNum = StringUtil.nullToEmpty(passengerInfo.identifyNo);
            // At least 14 characters are needed for the birthday substring at positions 6 to 13;
            // shorter numbers leave birthday and age blank.
            if (identityNum.length() >= 14) {

                // Characters 7 to 14 are read as yyyymmdd and reformatted with dashes, for example
                // the digits 20150304 become 2015-03-04.
                String birthday = identityNum.substring(6, 10) + "-" +
                        identityNum.substring(10, 12) + "-" + identityNum.substring(12, 14);

                // 身份证号是18位，直接获取性别
                if (identityNum.length() >= 18) {
                    // Takes the second-to-last character, so for a number ending in "7X" sexNum is
                    // "7", which is odd and maps to M. An even digit maps to F. A non-digit makes
                    // parseInt throw, and the catch falls back to M.
                    String sexNum = identityNum.substring(identityNum.length() - 2, identityNum.length() - 1);
                    try {
                        if (Integer.parseInt(sexNum) % 2 == 1) {
                            formData.put("gender", "M");
                        } else {
                            formData.put("gender", "F");
                        }
                    } catch (Exception e) {
                        formData.put("gender", "M");
                    }
                }

                tv_birthday.setText(birthday);

                // Age is computed against the trip start date rather than today, and shown in the
                // travel-age field.
                int age = DateUtils.getAge(birthday, startDate);
                tv_travel_age.setText(age + "");
            }
        } else {
            // For other identity kinds the birthday and travel age are shown only if formData
            // already holds them; otherwise the user picks them on screen.
            if (!formData.isEmpty()) {
                String birthday = StringUtil.nullToEmpty(formData.get("birthday"));
                String travelAge = StringUtil.nullToEmpty(formData.get("travelAge"));
                tv_birthday.setText(birthday);
                tv_travel_age.setText(travelAge);
            }
        }

        // passengerName is the traveler's lastName followed by firstName with no separator, and it
        // is stored together with the raw identity kind and number for the request.
        String firstName = StringUtil.nullToEmpty(passengerInfo.lastName);
        String lastName = StringUtil.nullToEmpty(passengerInfo.firstName);
        String passengerName = firstName + lastName;
        String identityType2 = StringUtil.nullToEmpty(passengerInfo.identifyId);
        String identityNum2 = StringUtil.nullToEmpty(passengerInfo.identifyNo);

        formData.put("passengerName", passengerName);
        formData.put("identityKind", identityType2);
        formData.put("identityNo", identityNum2);

        // Each form field is prefilled from formData under the same key that submitForm() later
        // writes, so a filled map shows its values and an empty map shows blanks.
        String connectPerson = StringUtil.nullToEmpty(formData.get("connectPerson"));
        String connectPhone = StringUtil.nullToEmpty(formData.get("connectPhone"));
        String setoffName = StringUtil.nullToEmpty(formData.get("setoffName"));
        String setoffNameCN = StringUtil.nullToEmpty(formData.get("setoffNameCN"));
        String setoffPhone = StringUtil.nullToEmpty(formData.get("setoffPhone"));
        String setoffIdentityNo = StringUtil.nullToEmpty(formData.get("setoffIdentityNo"));
        String setoffAddress = StringUtil.nullToEmpty(formData.get("setoffAddress"));
        String pickupName = StringUtil.nullToEmpty(formData.get("pickupName"));
        String pickupNameCN = StringUtil.nullToEmpty(formData.get("pickupNameCN"));
        String pickupPhone = StringUtil.nullToEmpty(formData.get("pickupPhone"));
        String pickupIdentityNo = StringUtil.nullToEmpty(formData.get("pickupIdentityNo"));
        String pickupAddress = StringUtil.nullToEmpty(formData.get("pickupAddress"));

        et_username.setText(connectPerson);
        et_userphone.setText(connectPhone);
        et_start_username.setText(setoffName);
        et_start_usernamecn.setText(setoffNameCN);
        et_start_userphone.setText(setoffPhone);
        et_start_cardnumber.setText(setoffIdentityNo);
        et_start_address.setText(setoffAddress);
        et_end_username.setText(pickupName);
        et_end_usernamecn.setText(pickupNameCN);
        et_end_userphone.setText(pickupPhone);
        et_end_cardnumber.setText(pickupIdentityNo);
        et_end_address.setText(pickupAddress);

        // Gender and card-type names are display labels; their codes ("gender",
        // "setoffIdentityKind" and the rest) are kept apart in formData by the picker callbacks.
        String genderName = StringUtil.nullToEmpty(formData.get("genderName"));
        String connectEmail = StringUtil.nullToEmpty(formData.get("connectEmail"));
        tv_sex.setText(genderName);
        et_email.setText(connectEmail);

        tv_start_card_type.setText(StringUtil.nullToEmpty(formData.get("setoffIdentityKindName")));
        tv_end_card_type.setText(StringUtil.nullToEmpty(formData.get("pickupIdentityKindName")));
        tv_start_user_relation.setText(StringUtil.nullToEmpty(formData.get("setoffRelationName")));
        tv_end_user_relation.setText(StringUtil.nullToEmpty(formData.get("pickupRelationName")));

        agreeCheckBox = findViewById(R.id.cb_agree_instruction);
    }

    /**
     * Only adds an analytics event when the agreement box becomes checked; unchecking records
     * nothing.
     */
    @Override
    protected void initData() {
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EventTracker.onEvent(context, "010504000010B");
                }
            }
        });
    }

    /**
     * pageName is passed to the instruction web page in onClick.
     */
    @Override
    protected void initOther() {
        pageName = "UM申请书";
    }

    /**
     * Dispatches taps on the back button, birthday, gender, instruction link, both card-type
     * pickers, both relation pickers and the submit button.
     */
    @Override
    public void onClick(View view) {
        // Enter and exit calls bracket the whole switch so the instrumentation times each click;
        // both must stay outside the cases.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.tv_birthday:
                KeyboardUtils.hideKeyboard(this);

                // Both picker bounds are derived from the trip start date: one lies five years
                // before it, the other twelve years before it plus one day.
                String minDate = DateUtils.addYears(startDate, -5);
                String maxDate = DateUtils.addDays(DateUtils.addYears(startDate, -12), 1);
                // OPTION_SIX is how onDateSelected recognises this picker and recomputes the
                // travel age.
                DatePickerDialog3 dateDialog = new DatePickerDialog3(context, OPTION_SIX, minDate, maxDate);
                dateDialog.setTitle(getString(R.string.mi_birthday));
                dateDialog.setListener(this);
                dateDialog.show((TextView) view);
                break;
            case R.id.tv_sex:
                // The chosen gender comes back through onItemSelected under OPTION_THREE.
                showOptionPicker(view, getString(R.string.sex),
                        Arrays.asList(getResources().getStringArray(R.array.sexTypes)), OPTION_THREE);
                break;
            case R.id.tv_instruction:
                // The page address is this key followed by the app language with underscores
                // removed and lowercased, so a language of zh_CN appends "zhcn".
                String key = "ffrules_specialplain@pg";
                String url = "https://m.carrier.example/ac/c/invoke/" + key
                        + LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.string_um_tip));
                intent.putExtra("url", url);
                intent.putExtra("pageName", this.pageName);
                startActivity(intent);
                break;
            case R.id.tv_start_card_type:
                KeyboardUtils.hideKeyboard(this);
                // Both credential-type lists ("B" and "C") are merged into one list for the
                // picker.
                List<Map<String, Object>> items = AirportManager.getInstance(context).getCredentialTypes("B");
                List<Map<String, Object>> idItems = AirportManager.getInstance(context).getCredentialTypes("C");
                items.addAll(idItems);
                // Entries that appear in both lists collapse to one before sorting.
                items = removeDuplicatesAndSort(items);

                // The selected entry's "credentialType" becomes the label, and its "credentialId"
                // becomes the setoff identity kind that submitForm() requires and compares with
                // "C".
                new CardTypePickerDialog(context, view, OPTION_ONE, getString(R.string.card_type),
                        items, OPTION_ONE, new CardTypePickerDialog.CardTypePickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> selectedItem, int option) {
                        String identityKindName = StringUtil.nullToEmpty(selectedItem.get("credentialType"));
                        ((TextView) view).setText(identityKindName);
                        formData.put("setoffIdentityKind", StringUtil.nullToEmpty(selectedItem.get("credentialId")));
                        formData.put("setoffIdentityKindName", identityKindName);
                    }
                });
                break;
            case R.id.tv_end_card_type:
                KeyboardUtils.hideKeyboard(this);
                // Same merge, dedupe and sort as the setoff card picker; the result is stored
                // under the pickup keys.
                List<Map<String, Object>> cards = AirportManager.getInstance(context).getCredentialTypes("B");
                List<Map<String, Object>> identityCards = AirportManager.getInstance(context).getCredentialTypes("C");
                cards.addAll(identityCards);
                cards = removeDuplicatesAndSort(cards);

                new CardTypePickerDialog(context, view, OPTION_TWO, getString(R.string.card_type),
                        cards, OPTION_ONE, new CardTypePickerDialog.CardTypePickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> selectedItem, int option) {
                        String identityKindName = StringUtil.nullToEmpty(selectedItem.get("credentialType"));
                        ((TextView) view).setText(identityKindName);
                        formData.put("pickupIdentityKind", StringUtil.nullToEmpty(selectedItem.get("credentialId")));
                        formData.put("pickupIdentityKindName", identityKindName);
                    }
                });
                break;
            case R.id.tv_start_user_relation:
                KeyboardUtils.hideKeyboard(this);
                // Two parallel string arrays: array_relation supplies display names and
                // array_relation_submit the values sent to the server.
                List<String> a_relations = Arrays.asList(
                        getResources().getStringArray(R.array.array_relation));
                List<String> b_relations = Arrays.asList(
                        getResources().getStringArray(R.array.array_relation_submit));
                List<Map<String, Object>> relationMaps = new ArrayList<>();
                // Pairs the two arrays by index, so array_relation_submit must be at least as long
                // as array_relation or get(i) throws.
                for (int i = 0; i < a_relations.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("relationName", a_relations.get(i));
                    map.put("relationType", b_relations.get(i));
                    relationMaps.add(map);
                }

                new RelationPickerDialog(context, view, OPTION_FOUR, getString(R.string.string_relation_about),
                        relationMaps, OPTION_ONE, new RelationPickerDialog.RelationPickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> selectedItem, int option) {
                        String relation_a = StringUtil.nullToEmpty(selectedItem.get("relationName"));
                        ((TextView) view).setText(relation_a);
                        // The submit value goes to "setoffRelation", which submitForm() checks for
                        // null; the name is kept for display.
                        formData.put("setoffRelation", StringUtil.nullToEmpty(selectedItem.get("relationType")));
                        formData.put("setoffRelationName", StringUtil.nullToEmpty(selectedItem.get("relationName")));
                    }
                });
                break;
            case R.id.tv_end_user_relation:
                KeyboardUtils.hideKeyboard(this);
                List<String> b_relations_list = Arrays.asList(
                        getResources().getStringArray(R.array.array_relation));
                List<String> b_relations_list_submit = Arrays.asList(
                        getResources().getStringArray(R.array.array_relation_submit));
                List<Map<String, Object>> b_relationMaps = new ArrayList<>();
                for (int i = 0; i < b_relations_list.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("relationName", b_relations_list.get(i));
                    map.put("relationType", b_relations_list_submit.get(i));
                    b_relationMaps.add(map);
                }

                // Same relation list built for the pickup person; the selection is stored under
                // the "pickupRelation" keys.
                new RelationPickerDialog(context, view, OPTION_FIVE, getString(R.string.string_relation_about),
                        b_relationMaps, OPTION_ONE, new RelationPickerDialog.RelationPickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> selectedItem, int option) {
                        String relation_a = StringUtil.nullToEmpty(selectedItem.get("relationName"));
                        ((TextView) view).setText(relation_a);
                        formData.put("pickupRelation", StringUtil.nullToEmpty(selectedItem.get("relationType")));
                        formData.put("pickupRelationName", StringUtil.nullToEmpty(selectedItem.get("relationName")));
                    }
                });
                break;
            // All validation and the network call start here; nothing is sent unless every check
            // in submitForm() passes.
            case R.id.tv_um_apply:
                submitForm();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 重新排序证件类型
     */
    public static List<Map<String, Object>> removeDuplicatesAndSort(List<Map<String, Object>> list) {
        // 用 Set 去掉重复数据
        HashSet<Map<String, Object>> h = new HashSet<Map<String, Object>>(list);
        // Changes the caller's list in place and returns that same list. Duplicates are detected
        // through Map equality, meaning equal entry sets, and the set's iteration order is then
        // replaced by the comparator's order.
        list.clear();
        // 将去掉重复的对象放回去
        list.addAll(h);
        Collections.sort(list, new DravofenComparator());
        return list;
    }

    // 提交表单
    private void submitForm() {
        // Checks run top to bottom and each failure shows a toast and returns, so the user sees
        // only the first problem.
        KeyboardUtils.hideKeyboard(PNRUMApplyActivity.this);
        // Nothing else is validated until the agreement box is checked.
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show(context, getString(R.string.string_um_check));
            return;
        }
        // The submit event is logged once the agreement check passes, even if a later field check
        // fails.
        EventTracker.onEvent(context, "010504000010C");

        // The passenger info block is GONE only when the traveler's identity kind is "C", and the
        // birthday, travel age and gender checks below run only while it is visible.
        View passengerInfoLayout = findViewById(R.id.ll_passenger_info);

        EditText et_username = findViewById(R.id.et_user_name);
        EditText et_email = findViewById(R.id.et_email);
        EditText et_userphone = findViewById(R.id.et_user_phone);
        EditText et_start_username = findViewById(R.id.et_start_username);
        EditText et_start_usernamecn = findViewById(R.id.et_start_username_cn);
        EditText et_start_userphone = findViewById(R.id.et_start_user_phone);
        EditText et_start_cardnumber = findViewById(R.id.et_start_card_number);
        EditText et_start_address = findViewById(R.id.et_start_address);
        EditText et_end_username = findViewById(R.id.et_end_username);
        EditText et_end_usernamecn = findViewById(R.id.et_end_username_cn);
        EditText et_end_userphone = findViewById(R.id.et_end_user_phone);
        EditText et_end_cardnumber = findViewById(R.id.et_end_card_number);
        EditText et_end_address = findViewById(R.id.et_end_address);

        TextView tv_birthday = findViewById(R.id.tv_birthday);
        TextView tv_travel_age = findViewById(R.id.tv_travel_age);
        // 获取文本
        String email = et_email.getText().toString();
        // Birthday and travel age are read from the TextViews, which the ID-number parsing or the
        // date picker filled, not from formData.
        String birthday = tv_birthday.getText().toString();
        String travelAge = tv_travel_age.getText().toString();
        String setoffName = et_start_username.getText().toString();
        String setoffNameCN = et_start_usernamecn.getText().toString();
        String setoffPhone = et_start_userphone.getText().toString();
        String setoffIdentityNo = et_start_cardnumber.getText().toString();
        String setoffAddress = et_start_address.getText().toString();
        String pickupName = et_end_username.getText().toString();
        String pickupNameCN = et_end_usernamecn.getText().toString();
        String pickupPhone = et_end_userphone.getText().toString();
        String pickupIdentityNo = et_end_cardnumber.getText().toString();
        String pickupAddress = et_end_address.getText().toString();
        String connectPerson = et_username.getText().toString();
        String connectPhone = et_userphone.getText().toString();

        // 验证表单填写
        if (StringUtils.isEmpty(email)) {
            // Email must be non-empty and pass ValidateUtil.isEmail; the two cases show different
            // messages.
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), "email"));
            return;
        } else if (!ValidateUtil.isEmail(email)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error),
                    getString(R.string.et_mail_hint)));
            return;
        }

        // Besides a visible block, the birthday and age checks need only non-empty text.
        if (StringUtils.isEmpty(birthday) && passengerInfoLayout.getVisibility() == View.VISIBLE) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.mi_birthday)));
            return;
        }

        if (StringUtils.isEmpty(travelAge) && passengerInfoLayout.getVisibility() == View.VISIBLE) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_travel_age)));
            return;
        }

        // Gender is checked in formData, where either the ID-number parsing or onItemSelected puts
        // it; the label text alone does not count.
        if (formData.get("gender") == null && passengerInfoLayout.getVisibility() == View.VISIBLE) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.mi_sex)));
            return;
        }

        if (StringUtils.isEmpty(setoffNameCN)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_put_person_cn)));
            return;
        }

        if (StringUtils.isEmpty(setoffName)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_put_person_name)));
            return;
        }

        // Relation and card type are checked through formData keys, because only the picker
        // callbacks set them; typing cannot.
        if (formData.get("setoffRelation") == null) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_start_passenger_info) + "-" + getString(R.string.string_relation_about)));
            return;
        }

        if (StringUtils.isEmpty(setoffPhone)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_start_passenger_info)
                    + "-" + getString(R.string.contact_tel)));
            return;
        } else if (!ValidateUtil.isPhone(setoffPhone)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.string_start_passenger_info)
                    + "-" + getString(R.string.contact_tel)));
            return;
        }

        if (formData.get("setoffIdentityKind") == null) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_start_passenger_info) + "-" + getString(R.string.id_document_type)));
            return;
        }

        if (StringUtils.isEmpty(setoffIdentityNo)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_start_passenger_info) + "-" + getString(R.string.et_credential_no_hint1)));
            return;
        }
        // The ID-number format check applies only when the chosen credential kind is "C"; other
        // kinds need only a non-empty number.
        if ("C".equals(formData.get("setoffIdentityKind"))) {
            if (!ValidateUtil.isIdCard(setoffIdentityNo)) {
                ToastUtil.show(context, getString(R.string.string_start_passenger_info) +
                        "-" + getString(R.string.credential_num_error));
                return;
            }
        }
        if (StringUtils.isEmpty(setoffAddress)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_start_passenger_info)
                    + "-" + getString(R.string.string_address)));
            return;
        }

        // 验证 目的地接机人 信息
        if (StringUtils.isEmpty(pickupNameCN)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_cn)));
            return;
        }

        if (StringUtils.isEmpty(pickupName)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_put_person_name)));
            return;
        }

        if (formData.get("pickupRelation") == null) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info)
                    + "-" + getString(R.string.string_relation_about)));
            return;
        }

        if (StringUtils.isEmpty(pickupPhone)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info)
                    + "-" + getString(R.string.contact_tel)));
            return;
        } else if (!ValidateUtil.isPhone(pickupPhone)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.string_accept_person_info)
                    + "-" + getString(R.string.contact_tel)));
            return;
        }

        if (formData.get("pickupIdentityKind") == null) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info)
                    + "-" + getString(R.string.id_document_type)));
            return;
        }

        if (StringUtils.isEmpty(pickupIdentityNo)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info)
                    + "-" + getString(R.string.et_credential_no_hint1)));
            return;
        }
        if ("C".equals(formData.get("pickupIdentityKind"))) {
            new IdCardChecker(pickupIdentityNo);
            if (!ValidateUtil.isIdCard(pickupIdentityNo)) {
                ToastUtil.show(context, getString(R.string.string_accept_person_info) +
                        "-" + getString(R.string.credential_num_error));
                return;
            }
        }
        if (StringUtils.isEmpty(pickupAddress)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info)
                    + "-" + getString(R.string.string_address)));
            return;
        }

        if (StringUtils.isEmpty(connectPerson)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_service_book_info) + "-" + getString(R.string.award_name)));
            return;
        }

        if (StringUtils.isEmpty(connectPhone)) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),
                    getString(R.string.string_service_book_info) + "-" + getString(R.string.please_input_phone_number1)));
            return;
        } else if (!ValidateUtil.isPhone(connectPhone)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error),
                    getString(R.string.string_service_book_info) + "-" + getString(R.string.please_input_phone_number1)));
            return;
        }
        // Typed values are copied into formData only after every check passes, so a failed attempt
        // leaves earlier values in the map unchanged.
        formData.put("connectEmail", email);
        formData.put("birthday", birthday);
        formData.put("travelAge", travelAge);
        formData.put("connectPerson", connectPerson);
        formData.put("connectPhone", connectPhone);
        formData.put("setoffNameCN", setoffNameCN);
        formData.put("setoffName", setoffName);
        formData.put("setoffPhone", setoffPhone);
        formData.put("setoffIdentityNo", setoffIdentityNo);
        formData.put("setoffAddress", setoffAddress);
        formData.put("pickupNameCN", pickupNameCN);
        formData.put("pickupName", pickupName);
        formData.put("pickupPhone", pickupPhone);
        formData.put("pickupIdentityNo", pickupIdentityNo);
        formData.put("pickupAddress", pickupAddress);

        // Reached only when all checks have passed.
        submitToServer();
    }

    /**
     * 显示列表选择弹窗
     */
    public void showOptionPicker(View view, String title, List<String> items, int option) {
        // Generic single-choice list dialog; the result comes back to this activity's
        // onItemSelected with the given option code.
        ListPickerDialog dialog = new ListPickerDialog(context, items, option);
        dialog.setTitle(title);
        dialog.setListener(this);
        dialog.show(view);
    }

    /**
     * Only OPTION_THREE, the gender list, is handled; other codes are ignored.
     */
    @Override
    public void onItemSelected(int position, View view, int option) {
        switch (option) {
            case OPTION_THREE:
                formData.put("genderName", ((TextView) view).getText().toString());
                // Position 0 of the sexTypes array is taken as male and any other position as
                // female, so the array order decides the codes.
                if (position == 0) {
                    formData.put("gender", "M");
                } else {
                    formData.put("gender", "F");
                }
                break;
        }
    }

    /**
     * 出生日期的选择结果
     */
    @Override
    public void onDateSelected(String dateStr, int option) {
        // Only the birthday picker, OPTION_SIX, is handled; it refreshes the displayed travel age
        // but does not write formData.
        if (option == OPTION_SIX) {
            Bundle bundle = getIntent().getExtras();
            // Reads the start date again from the extras, the same value the startDate field
            // holds, and computes age against it.
            String startDate = StringUtil.nullToEmpty(bundle.getString("startDate"));
            int age = DateUtils.getAge(dateStr, startDate);

            TextView tv_travel_age = (TextView) findViewById(R.id.tv_travel_age);
            tv_travel_age.setText(age + "");
        }
    }

    /**
     * 打开UM申请书页面
     */
    public static void start(Activity activity, int requestCode, String startDate,
                             OrderDetail.Ticket.Traveler passengerInfo, String channel, String orderNumber) {
        // Every extra that initListener() and submitToServer() read is packed into one bundle.
        Intent intent = new Intent(activity, PNRUMApplyActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("passengerInfo", passengerInfo);
        bundle.putString("startDate", startDate);
        bundle.putString("channel", channel);
        bundle.putString("orderNumber", orderNumber);

        intent.putExtras(bundle);
        // Started for a result; the caller receives RESULT_OK only after a successful submission.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Receives the network callbacks from the worker thread and carries out the UI work they
     * require.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Returns early when the activity is finishing, so no dialog is shown and no result is
            // set on a closing screen.
            if (isFinishing() == true) {
                return;
            }

            // Closes the loading indicator that submitToServer() opened, for both message codes.
            hideLoading();
            switch (msg.what) {
                // Failure: shows the server's message, or a generic busy message when that text is
                // empty.
                case OPTION_SEVEN:
                    String msgString = (String) msg.obj;
                    if (StringUtils.isEmpty(msgString)) {
                        msgString = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, msgString);
                    break;
                // Success: returns RESULT_OK to the caller and closes the form.
                case OPTION_EIGHT:
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    // 提交服务器
    private void submitToServer() {
        // The loading indicator stays up until a handler message arrives.
        showLoading();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The request always carries a "userId" key, empty when no user is signed in.
        if (userInfo != null) {
            formData.put("userId", userInfo.getUserId());
        } else {
            formData.put("userId", "");
        }

        // Channel and order number from the launch extras are added; the order number is sent
        // under "registerNumber".
        Bundle bundle = getIntent().getExtras();
        String channel = StringUtil.nullToEmpty(bundle.getString("channel"));
        String orderNumber = StringUtil.nullToEmpty(bundle.getString("orderNumber"));
        formData.put("channel", channel);
        formData.put("registerNumber", orderNumber);

        // The request is started off the main thread; its callbacks reply only through the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACBuyTicket", "pnrPayUM", new
                        WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse response) {
                                JSONObject jsonObject = response.getResponseJSON();
                                JSONObject resJson = jsonObject.optJSONObject("resp");
                                // Success needs all three: HTTP-level statusCode "200", a "resp"
                                // object, and a resp code equal to RESP_CODE_SUCCESS. Anything
                                // else counts as failure.
                                if ("200".equals(jsonObject.optString("statusCode")) && resJson != null
                                        && AppConstants.RESP_CODE_SUCCESS.equals(resJson.optString("code"))) {
                                    handler.sendEmptyMessage(OPTION_EIGHT);
                                } else {
                                    // A missing "resp" object sends an empty message, which the
                                    // handler replaces with the generic busy text.
                                    String msg = resJson != null ? resJson.optString("msg") : "";
                                    handler.obtainMessage(OPTION_SEVEN, msg).sendToTarget();
                                }

                            }

                            @Override
                            public void onFailure(WLFailResponse response) {
                                // Transport failure sends the network-error text, so the user sees
                                // it rather than the busy message.
                                handler.obtainMessage(OPTION_SEVEN, getString(R.string.tip_error_network)).sendToTarget();
                            }
                        }, "", formData);
            }
        }).start();
    }
    
    /**
     * This and the following lifecycle overrides wrap the superclass call in performance-tracing
     * hooks and add no behavior of their own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate(), so the timing covers the base class's creation
        // work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Logs the key press for instrumentation and leaves handling to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Begin and end hooks bracket super.onRestart() to time it.
     */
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

    /**
     * The state monitor is told about the start before the superclass runs.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The state monitor is told about the stop before the superclass runs.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
