/*
 * Collects and checks the contact, drop-off and pick-up details for one passenger's service
 * application, then hands them back to the screen that opened it. start() packs the passenger map,
 * any earlier application map, the departure date and a flag into the launch intent, and
 * initListener() reads them back to fill the form. Picker dialogs write their codes and display
 * names straight into the shared umInfo map as the user chooses. submitForm() validates in a fixed
 * order and stops at the first failure with a toast; only when all checks pass does it copy the
 * typed fields into umInfo and return that map with RESULT_OK.
 */
package com.neu.airchina.bookticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.IdCardChecker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MaskTransformation;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.servicemanage.dravofen.DravofenComparator;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.CardTypePickerDialog;
import com.neu.airchina.ui.dialog.DatePickerDialog3;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.neu.airchina.ui.dialog.RelationPickerDialog;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Form screen that reports itself as the click, checked-change, date and list-item listener, and
 * routes each callback by view id or by the whichType code it handed to the dialog.
 */
@NBSInstrumented
public class BookUMApplyActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, DatePickerDialog3.DatePickerListener,
        ListPickerDialog.ItemSelectListener {

    //出发乘机人
    private static final int TYPE_START_CARD = 1;
    //接机人
    private static final int TYPE_END_CARD = 2;
    //  人员性别
    private static final int TYPE_SEX = 3;

    //出发乘机人与乘机人关系
    private static final int TYPE_START_RELATION = 4;
    //接机人与成人关系
    private static final int TYPE_END_RELATION = 5;

    //生日
    private static final int TYPE_BIRTHDAY = 6;
    /**
     * Departure date read from the launch extras; used as the reference date for the birthday
     * picker range and for the travel-age calculation.
     */
    private String startDate;
    /**
     * Working copy of the application data that every picker callback and submitForm() write into.
     * initListener replaces this initial empty map with the map passed in the extras, so edits go
     * into that instance and it is what gets returned.
     */
    private Map<String,Object> umInfo = new HashMap<>();

    /**
     * Trace handle kept on the instance for the tracing instrumentation.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Sets the custom action bar title and makes its left area a back button, which onClick
     * handles by hiding the keyboard and finishing.
     */
    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();

        // Both views are looked up in the action bar's custom view, not in the content layout, so
        // this only works once BaseActivity has installed that custom view.
        LinearLayout ll_action_bar = actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView tv_base_title = actionBarView.findViewById(R.id.tv_actionbar_title);
        tv_base_title.setText(getString(R.string.string_um_apply));

        ll_action_bar.setVisibility(View.VISIBLE);
        ll_action_bar.setOnClickListener(this);

    }

    /**
     * Inflates the layout, then pre-fills every field from the passenger map and from any
     * application map saved by an earlier pass through this screen.
     */
    @Override
    protected void initListener() {
        // The content view is set here, so every findViewById in this class depends on this method
        // having already run.
        this.setContentView(R.layout.activity_um_apply);
        // Both serializable extras are cast without checks; they must be non-null maps, because
        // umInfo.isEmpty() and passengerMapInfo.get() are called on them below.
        Bundle bundle = this.getIntent().getExtras();
        Map<String, Object> passengerMapInfo = (Map<String, Object>) bundle.getSerializable("passengerMapInfo");
        // From here on umInfo is the caller's own map instance, so entries added while the screen
        // is open go into it directly.
        umInfo = (Map<String, Object>) bundle.getSerializable("mapUMInfo");

        // These fields are looked up again in submitForm(), so their ids must stay in step between
        // the two methods.
        EditText et_mail,et_user_name,et_user_phone,
                et_start_username,et_start_username_cn,et_start_user_phone,et_start_card_number,et_start_address,
                et_end_username,et_end_username_cn,et_end_user_phone,et_end_card_number,et_end_address;

        et_mail = findViewById(R.id.et_email);
        et_user_name = findViewById(R.id.et_user_name);
        et_user_phone = findViewById(R.id.et_user_phone);
        et_start_username = findViewById(R.id.et_start_username);
        et_start_username_cn = findViewById(R.id.et_start_username_cn);
        et_start_user_phone = findViewById(R.id.et_start_user_phone);
        et_start_card_number = findViewById(R.id.et_start_card_number);
        et_start_address = findViewById(R.id.et_start_address);

        et_end_username = findViewById(R.id.et_end_username);
        et_end_username_cn = findViewById(R.id.et_end_username_cn);
        et_end_user_phone = findViewById(R.id.et_end_user_phone);
        et_end_card_number = findViewById(R.id.et_end_card_number);
        et_end_address = findViewById(R.id.et_end_address);

        //隐私号处理
        et_end_address.setTransformationMethod(new MaskTransformation(true));
        // The transformation only changes what is displayed; getText() still returns the full
        // value, so submitForm() reads and stores the unmasked text.
        et_start_address.setTransformationMethod(new MaskTransformation(true));
        et_user_name.setTransformationMethod(new MaskTransformation(true));
        et_start_username.setTransformationMethod(new MaskTransformation(true));
        et_end_username.setTransformationMethod(new MaskTransformation(true));
        et_end_card_number.setTransformationMethod(new MaskTransformation(true));
        et_start_card_number.setTransformationMethod(new MaskTransformation(true));

        // Birthday and travel age are plain TextViews: birthday is set by the date picker and
        // travel age by onDateSelected, so neither can be typed.
        final TextView tv_birth_day = findViewById(R.id.tv_birthday);

        final TextView tv_travel_age = findViewById(R.id.tv_travel_age);
        final TextView tv_sex = findViewById(R.id.tv_sex);

        final TextView tv_card_type_start = findViewById(R.id.tv_start_card_type);
        final TextView tv_card_type_end = findViewById(R.id.tv_end_card_type);

        //出发接机人与乘机人关系
        final TextView tv_start_user_relation = findViewById(R.id.tv_start_user_relation);
        final TextView tv_end_user_relation = findViewById(R.id.tv_end_user_relation);


        //须知
        final CheckBox cb_instruction = findViewById(R.id.cb_agree_instruction);

        // All these views share onClick, which tells them apart by view id.
        tv_birth_day.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        findViewById(R.id.tv_um_apply).setOnClickListener(this);
        tv_card_type_start.setOnClickListener(this);
        tv_card_type_end.setOnClickListener(this);
        tv_start_user_relation.setOnClickListener(this);
        tv_end_user_relation.setOnClickListener(this);
        // The language code is flattened before it is passed: a value such as "zh_CN" becomes
        // "zhcn".
        String content = AlertDialogManager.getLinkText(BookUMApplyActivity.this, R.string.terms1,
                R.string.string_um_tip, "" + LanguageUtil.getLanguage().replace("_","").toLowerCase());
        // The checkbox label is built with a link to the terms text; the box must be ticked before
        // submitForm() goes any further.
        AlertDialogManager.getInstance().bindCheckBox(BookUMApplyActivity.this,cb_instruction,content,true);
        // A non-empty saved map means the user has already submitted once, so the terms box starts
        // ticked. It is set before the listener is attached, so this does not fire a tracking
        // event.
        if(!umInfo.isEmpty()){
            cb_instruction.setChecked(true);
        }
        cb_instruction.setOnCheckedChangeListener(this);

        // The passenger's credential type picks which of the two branches below fills the birthday
        // and age.
        String credentialType = StringUtil.valueOf(passengerMapInfo.get("credentialType"));
        // Stored in the field for the birthday picker and travel-age calculation;
        // StringUtil.valueOf turns a missing extra into a string instead of null.
        startDate = StringUtil.valueOf(bundle.getString("startDate"));
        // In this branch the passenger-info block is hidden, which also makes submitForm() skip
        // its birthday, travel-age and gender checks, and the birthday is read from the credential
        // number.
        if ("".equals(credentialType)) {
            findViewById(R.id.ll_passenger_info).setVisibility(View.GONE);
            String credentialId = StringUtil.valueOf(passengerMapInfo.get("credentialId"));
            // Ids shorter than 14 characters leave birthday and age blank.
            if(credentialId.length() >= 14){
                // Characters 6-9, 10-11 and 12-13 become year, month and day: an id whose
                // characters 6-13 are "20150309" gives "2015-03-09".
                String birthday = credentialId.substring(6,10) + "-" + credentialId.substring(10,12) + "-" + credentialId.substring(12,14);
                // Only ids of 18 or more characters get a gender entry; a 14- to 17-character id
                // sets the birthday but leaves "gender" unset.
                if(credentialId.length() >= 18){
                    // Takes the second-to-last character, for example the "1" in an id ending in
                    // "17".
                    String genderStr = credentialId.substring(credentialId.length()-2, credentialId.length()-1);
                    try {
                        int gender = Integer.parseInt(genderStr);
                        // The parity of that digit chooses the branch; a non-digit character
                        // throws and lands in the catch.
                        if(gender%2 == 1){
                            umInfo.put("gender", "");
                        }else{
                            umInfo.put("gender", "");
                        }
                    } catch (Exception e) {
                        umInfo.put("gender", "");
                    }
                }
                // The derived birthday is shown, and the age is computed against the departure
                // date with DateUtils.getAge.
                tv_birth_day.setText(birthday);
                int traveAge = DateUtils.getAge(birthday,startDate);
                tv_travel_age.setText(""+traveAge);
            }
        } else{
            // In the other branch, birthday and travel age are only restored from a previous
            // submission; on a first visit both stay blank and must be picked.
            if(!umInfo.isEmpty()){
                String birthday = StringUtil.valueOf(umInfo.get("birthday"));
                String travelAge = StringUtil.valueOf(umInfo.get("travelAge"));
                tv_birth_day.setText(birthday);
                tv_travel_age.setText(travelAge);
            }
        }

        //填充入乘机人信息
        String lastName = StringUtil.valueOf(passengerMapInfo.get("lastName"));
        String firstName = StringUtil.valueOf(passengerMapInfo.get("firstName"));
        String credentialId = StringUtil.valueOf(passengerMapInfo.get("credentialId"));

        // These three entries are written on every open, so they always match the current
        // passenger even when umInfo came from an earlier submission.
        umInfo.put("passengerName", lastName+firstName);
        umInfo.put("identityKind",credentialType);
        umInfo.put("identityNo",credentialId);

        // Every remaining field is restored from umInfo; StringUtil.valueOf keeps absent keys from
        // showing as "null" text on a first visit.
        et_user_name.setText(StringUtil.valueOf(umInfo.get("connectPerson")));//联系人姓名
        et_user_phone.setText(StringUtil.valueOf(umInfo.get("connectPhone")));//联系电话
        //出发人与乘机关系的信息
        et_start_username.setText(StringUtil.valueOf(umInfo.get("setoffName")));//出发姓名
        et_start_username_cn.setText(StringUtil.valueOf(umInfo.get("setoffNameCN")));//出发中文姓名
        et_start_user_phone.setText(StringUtil.valueOf(umInfo.get("setoffPhone")));//出发联系电话
        et_start_card_number.setText(StringUtil.valueOf(umInfo.get("setoffIdentityNo")));//出发证件号
        et_start_address.setText(StringUtil.valueOf(umInfo.get("setoffAddress")));//出发地址
        //接机人与乘机关系的信息
        et_end_username.setText(StringUtil.valueOf(umInfo.get("pickupName")));//接机姓名
        et_end_username_cn.setText(StringUtil.valueOf(umInfo.get("pickupNameCN")));//接机中文姓名
        et_end_user_phone.setText(StringUtil.valueOf(umInfo.get("pickupPhone")));//接机联系电话
        et_end_card_number.setText(StringUtil.valueOf(umInfo.get("pickupIdentityNo")));//接机证件号
        et_end_address.setText(StringUtil.valueOf(umInfo.get("pickupAddress")));//接机地址
        //联系人性别
        String genderNameStr = StringUtil.valueOf(umInfo.get("genderName"));//性别
        String connetEmailStr = StringUtil.valueOf(umInfo.get("connectEmail"));//连接邮件
        // Only the gender name is restored here; the "gender" entry the submit check looks at
        // stays as it was in umInfo.
        tv_sex.setText(genderNameStr);
        et_mail.setText(connetEmailStr);

        //出发证件类型
        String setoffIdentityKindName = StringUtil.valueOf(umInfo.get("setoffIdentityKindName"));
        // Only the display names are shown; the matching kind and relation codes stay in umInfo
        // and are what submitForm() checks.
        tv_card_type_start.setText(setoffIdentityKindName);
        //接机证件类型
        String pickupIdentityKindName = StringUtil.valueOf(umInfo.get("pickupIdentityKindName"));
        tv_card_type_end.setText(pickupIdentityKindName);

        //出发人与乘机人关系
        String setoffRelationName = StringUtil.valueOf(umInfo.get("setoffRelationName"));
        tv_start_user_relation.setText(setoffRelationName);
        //接机人与乘机人关系
        String pickupRelationName = StringUtil.valueOf(umInfo.get("pickupRelationName"));
        tv_end_user_relation.setText(pickupRelationName);
        //宝宝计划勾选项
        if("1".equals(StringUtil.valueOf(bundle.get("")))){
            // The optional checkbox is restored from the same key that submitForm() writes as "1"
            // or "0".
            String alloFlag = StringUtil.valueOf(umInfo.get(""));
            // The checkbox only becomes visible when the launch flag is "1"; submitForm() still
            // reads its checked state in every case.
            CheckBox alloCheckbox = findViewById(R.id.cb_agree_baby);
            String alloContent = AlertDialogManager.getLinkText(BookUMApplyActivity.this, R.string.string_all_hand,
                    R.string.string_baby_plan, "" + LanguageUtil.getLanguage().replace("_","").toLowerCase());
            AlertDialogManager.getInstance().bindCheckBox(BookUMApplyActivity.this,alloCheckbox,alloContent,true);
            // Set before the box is shown; it has no change listener of its own, so nothing fires
            // here.
            if("1".equals(alloFlag)){
                alloCheckbox.setChecked(true);
            }
            alloCheckbox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing to load; all data arrives through the intent and is handled in initListener.
     */
    @Override
    protected void initData() {

    }

    /**
     * The page name is set to a literal, read by BaseActivity.
     */
    @Override
    protected void initOther() {
        pageName = "";

    }

    /**
     * Dispatches every click by view id. The instrumentation enter and exit calls bracket the
     * switch, and every case ends in break, so the exit call is always reached.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left: {
                //返回
                KeyboardUtils.hideKeyboard(BookUMApplyActivity.this);
                BookUMApplyActivity.this.finish();
                break;
            }
            case R.id.tv_birthday: {
                //选择生日
                KeyboardUtils.hideKeyboard(BookUMApplyActivity.this);
                // The picker bounds come from the departure date: one date shifted back 5 years,
                // the other shifted back 12 years and then forward one day, both via DateUtils.
                String currentDate = DateUtils.addYears(startDate, -5);
                String endDate = DateUtils.addDays(DateUtils.addYears(startDate,-12),1);
                DatePickerDialog3 datePickerDialog = new DatePickerDialog3(context,
                        TYPE_BIRTHDAY, currentDate, endDate);
                datePickerDialog.setTitle(getString(R.string.mi_birthday));
                datePickerDialog.setListener(BookUMApplyActivity.this);
                // The dialog is shown against the tapped TextView; the age update happens later in
                // onDateSelected.
                datePickerDialog.show((TextView) view);
                break;
            }
            case R.id.tv_sex: {
                //选择性别
                showSexPicker(view, getString(R.string.sex), Arrays.asList(getResources().getStringArray(R.array.sexTypes)),TYPE_SEX);
                break;
            }
            case R.id.tv_um_apply:{
                //申请
                submitForm();
                break;
            }
            case R.id.tv_start_card_type:{
                //选择证件类型
                KeyboardUtils.hideKeyboard(BookUMApplyActivity.this);
                // Two credential-type lists are queried and joined, so the same entry can appear
                // twice; dedupeAndSort removes duplicates and fixes the display order.
                List<Map<String, Object>> mapAdultInfo = AirportManager.getInstance(context).queryCredentialTypes("");
                List<Map<String, Object>> mapInfo = AirportManager.getInstance(context).queryCredentialTypes("");
                // addAll changes the first returned list in place, so that list has to be mutable.
                mapAdultInfo.addAll(mapInfo);
                //证件去重排序
                mapAdultInfo  = dedupeAndSort(mapAdultInfo);
                // TYPE_START_CARD tags the dialog, but the result comes back through this
                // anonymous listener, not through a shared callback.
                new CardTypePickerDialog(context, view, TYPE_START_CARD, getString(R.string.card_type), mapAdultInfo, 1,
                        new CardTypePickerDialog.CardTypePickerListener() {
                            @Override
                            public void onSelected(Map<String, Object> item, int whichType) {
                                //拿到证件类型名
                                String setoffIdentityKindName = StringUtil.valueOf(item.get("credentialType"));
                                //拿到证件类型代码
                                ((TextView)view).setText(setoffIdentityKindName);
                                // The item's credentialId value is stored as the kind code and its
                                // credentialType value as the display name; submitForm() checks
                                // the code, initListener restores the name.
                                umInfo.put("setoffIdentityKind",StringUtil.valueOf(item.get("credentialId")));
                                umInfo.put("setoffIdentityKindName",setoffIdentityKindName);
                            }
                        });
                break;
            }
            //接机人证件类型
            case R.id.tv_end_card_type:{
                KeyboardUtils.hideKeyboard(BookUMApplyActivity.this);
                // Same building of the joined and deduplicated list as the start-card case, but
                // the result goes to the pickup keys.
                List<Map<String, Object>> mapAdultInfo = AirportManager.getInstance(context).queryCredentialTypes("");
                List<Map<String, Object>> mapInfo = AirportManager.getInstance(context).queryCredentialTypes("");
                mapAdultInfo.addAll(mapInfo);
                // Without this, entries returned by both queries would be listed twice.
                mapAdultInfo  = dedupeAndSort(mapAdultInfo);
                new CardTypePickerDialog(context, view, TYPE_END_CARD,
                        getString(R.string.card_type), mapAdultInfo, 1,
                        new CardTypePickerDialog.CardTypePickerListener() {
                            @Override
                            public void onSelected(Map<String, Object> item, int whichType) {
                                String pickupIdentityKindName = StringUtil.valueOf(item.get("credentialType"));
                                ((TextView)view).setText(pickupIdentityKindName);
                                // Kind code and display name for the pick-up person, read later by
                                // submitForm() and initListener.
                                umInfo.put("pickupIdentityKind",StringUtil.valueOf(item.get("credentialId")));
                                umInfo.put("pickupIdentityKindName",pickupIdentityKindName);
                            }
                        });
                break;
            }
            //出发接机人与乘机人关系
            case R.id.tv_start_user_relation:{
                //获取字符串数组
                KeyboardUtils.hideKeyboard(BookUMApplyActivity.this);
                // The two string arrays are matched by index: entry i of array_relation is the
                // display name and entry i of array_relation_submit is the submitted code.
                List<String> mRelationList = Arrays.asList(getResources()
                        .getStringArray(R.array.array_relation));
                List<String> mRelationTypeList = Arrays.asList(getResources()
                        .getStringArray(R.array.array_relation_submit));
                // Each map pairs one name with its code, so the dialog's selection gives back
                // both.
                List<Map<String, Object>> relationList = new ArrayList<>();
                // The loop runs to the length of the name array, so the code array must be at
                // least as long or get(i) throws.
                for (int i = 0; i < mRelationList.size(); i++) {
                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("relationName", mRelationList.get(i));
                    mMap.put("relationType", mRelationTypeList.get(i));
                    relationList.add(mMap);
                }
                // The picked map's name is shown on the tapped view and both values go into umInfo
                // under the setoff keys.
                new RelationPickerDialog(context, view, TYPE_START_RELATION,
                        getString(R.string.string_relation_about), relationList, 1,
                        new RelationPickerDialog.RelationPickerListener() {
                            @Override
                            public void onSelected(Map<String, Object> stringObjectMap, int whichType) {
                                String relationName = StringUtil.valueOf(stringObjectMap.get("relationName"));
                                ((TextView)view).setText(relationName);
                                // submitForm() only checks that this code is non-null, so any pick
                                // passes that check.
                                umInfo.put("setoffRelation",StringUtil.valueOf(stringObjectMap.get("relationType")));
                                umInfo.put("setoffRelationName",StringUtil.valueOf(stringObjectMap.get("relationName")));
                            }
                        });

                break;
            }
            case R.id.tv_end_user_relation:{
                KeyboardUtils.hideKeyboard(BookUMApplyActivity.this);
                // Same pairing of names and codes as the start case, rebuilt on each click.
                List<String> mRelationList = Arrays.asList(getResources()
                        .getStringArray(R.array.array_relation));
                List<String> mRelationTypeList = Arrays.asList(getResources()
                        .getStringArray(R.array.array_relation_submit));
                List<Map<String, Object>> relationList = new ArrayList<>();
                for (int i = 0; i < mRelationList.size(); i++) {
                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("relationName", mRelationList.get(i));
                    mMap.put("relationType", mRelationTypeList.get(i));
                    relationList.add(mMap);
                }
                // Same dialog, tagged TYPE_END_RELATION, with the results written to the pickup
                // keys.
                new RelationPickerDialog(context, view, TYPE_END_RELATION,
                        getString(R.string.string_relation_about), relationList, 1,
                        new RelationPickerDialog.RelationPickerListener() {
                            @Override
                            public void onSelected(Map<String, Object> stringObjectMap, int whichType) {
                                String relationName = StringUtil.valueOf(stringObjectMap.get("relationName"));
                                ((TextView)view).setText(relationName);
                                // Stored code and name are what submitForm() checks and
                                // initListener restores.
                                umInfo.put("pickupRelation",StringUtil.valueOf(stringObjectMap.get("relationType")));
                                umInfo.put("pickupRelationName",StringUtil.valueOf(stringObjectMap.get("relationName")));
                            }
                        });
                break;
            }
        }
        // Closes the instrumentation bracket opened at the top of onClick.
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 证件号去重排
     */
    public static List<Map<String,Object>> dedupeAndSort(List<Map<String,Object>> list){
        // Duplicates are found with Map equality, so two maps with the same keys and values count
        // as one entry whatever their source. The set loses the original order.
        HashSet<Map<String,Object>> set = new HashSet<>(list);
        // The input list is cleared and refilled, so the caller's list is changed in place and the
        // same instance is returned; it must be mutable.
        list.clear();
        list.addAll(set);

        // The final order comes only from DravofenComparator, not from the order of the queries.
        Collections.sort(list, new DravofenComparator());
        return list;
    }

    /**
     * 提交表单前的检查
     */
    private void submitForm() {
        //判断是否勾选
        KeyboardUtils.hideKeyboard(BookUMApplyActivity.this);

        // The terms checkbox is checked before any field, so an unticked box stops the submit even
        // when every field is valid.
        CheckBox cbInstruction = findViewById(R.id.cb_agree_instruction);
        if(!cbInstruction.isChecked()){
            ToastUtil.show(context,getString(R.string.string_um_check));
            return;
        }
        // Tracking event sent once the terms check passes, before any field validation.
        EventTracker.onEvent(context, "");

        // Its visibility decides whether the birthday, travel-age and gender checks apply;
        // initListener hides it in the credential-derived branch.
        View ll_adult_info = findViewById(R.id.ll_passenger_info);
        //联系人信息提交
        EditText et_user_name = findViewById(R.id.et_user_name);
        EditText et_mail = findViewById(R.id.et_email);
        EditText et_user_phone = findViewById(R.id.et_user_phone);

        //出发人与乘机人关系信息提交
        EditText et_start_username = findViewById(R.id.et_start_username);
        EditText et_start_username_cn = findViewById(R.id.et_start_username_cn);
        EditText et_start_user_phone = findViewById(R.id.et_start_user_phone);
        EditText et_start_card_number = findViewById(R.id.et_start_card_number);
        EditText et_start_address = findViewById(R.id.et_start_address);
        //接机人与乘机人关系信息提交
        EditText et_end_username = findViewById(R.id.et_end_username);
        EditText et_end_username_cn = findViewById(R.id.et_end_username_cn);
        EditText et_end_user_phone = findViewById(R.id.et_end_user_phone);
        EditText et_end_card_number = findViewById(R.id.et_end_card_number);
        EditText et_end_address = findViewById(R.id.et_end_address);
        //生日
        TextView tv_birthday = findViewById(R.id.tv_birthday);

        TextView tv_travel_age = findViewById(R.id.tv_travel_age);
        //宝宝运营位
        CheckBox cb_all = findViewById(R.id.cb_agree_baby);


        //联系人的邮箱
        String mailStr = et_mail.getText().toString();
        //生日
        String birthdayStr = tv_birthday.getText().toString();
        //旅行的年龄
        String travelAgeStr = tv_travel_age.getText().toString();

        //出发的联系人信息
        String setOffNameStr = et_start_username.getText().toString();
        String setOfffNameStrCn = et_start_username_cn.getText().toString();
        String setOffPhoneStr = et_start_user_phone.getText().toString();
        String setOffIdentityNoStr = et_start_card_number.getText().toString();
        String setOffAddressStr = et_start_address.getText().toString();
        String pickUpNameStr = et_end_username.getText().toString();
        String pickUpNameStrCN = et_end_username_cn.getText().toString();
        String pickUpPhoneStr = et_end_user_phone.getText().toString();
        String pickUpIdentityKind = et_end_card_number.getText().toString();
        String pickUpAddressStr = et_end_address.getText().toString();

        // All values are read as raw text; the masked fields still give their full contents.
        String connectPerson = et_user_name.getText().toString();
        String connectPhone = et_user_phone.getText().toString();

        //邮箱不能为空且必须合法
        if(StringUtils.isEmpty(mailStr)){
            // The checks below run in a fixed order and each failure shows one toast and returns,
            // so the user only sees the first problem. umInfo is not touched by these checks.
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),"email"));
            return;
        } else if(!ValidateUtil.isEmail(mailStr)){
            ToastUtil.show(context, String.format(getString(R.string.format_error),getString(R.string.et_mail_hint)));
            return;
        }

        // With the passenger block hidden, an empty birthday is allowed and is stored as empty
        // text.
        if (StringUtils.isEmpty(birthdayStr) && ll_adult_info.getVisibility() == View.VISIBLE) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),getString(R.string.mi_birthday)));
            return;
        }

        if (StringUtils.isEmpty(travelAgeStr) && ll_adult_info.getVisibility() == View.VISIBLE) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),getString(R.string.string_travel_age)));
            return;
        }
        // This checks only that a "gender" key exists in umInfo, set by the sex picker or from the
        // id number, not the text shown in the sex field.
        if (umInfo.get("gender") == null && ll_adult_info.getVisibility() == View.VISIBLE) {
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),getString(R.string.mi_sex)));
            return;
        }

        // For the start person the Chinese name is checked before the other name.
        if (StringUtils.isEmpty(setOfffNameStrCn)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_put_person_cn)));
            return;
        }

        if (StringUtils.isEmpty(setOffNameStr)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_put_person_name)));
            return;
        }
        // Relation and credential kind are checked by presence in umInfo, since only the pickers
        // write those keys.
        if (umInfo.get("setoffRelation") == null) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_start_passenger_info) + "-" + getString(R.string.string_relation_about)));
            return;
        }
        if (StringUtils.isEmpty(setOffPhoneStr)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_start_passenger_info) + "-" + getString(R.string.contact_tel)));
            return;
        }
        // A non-empty phone must still pass ValidateUtil.isPhone.
        if (!ValidateUtil.isPhone(setOffPhoneStr)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.string_start_passenger_info) + "-" +getString(R.string.contact_tel)));
            return;
        }
        // The kind must be picked before the number is checked, because the number rule below
        // depends on the kind.
        if (umInfo.get("setoffIdentityKind") == null) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_start_passenger_info) + "-" + getString(R.string.id_document_type)));
            return;
        }
        if (StringUtils.isEmpty(setOffIdentityNoStr)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_start_passenger_info) + "-" + getString(R.string.et_credential_no_hint1)));
            return;
        }
        // Only when the chosen start kind code equals the literal compared here is the number also
        // run through the ID-card check; any other kind only needs to be non-empty.
        if ("".equals(umInfo.get("setoffIdentityKind"))){
            if(!ValidateUtil.isIdCard(setOffIdentityNoStr)){
                ToastUtil.show(context,getString(R.string.string_start_passenger_info)+"-"+getString(R.string.credential_num_error));
                return;
            }
        }

        if (StringUtils.isEmpty(setOffAddressStr)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_start_passenger_info) + "-" + getString(R.string.string_address)));
            return;
        }

        // Pick-up person checks follow the same order as the start-person checks above.
        if (StringUtils.isEmpty(pickUpNameStrCN)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_cn)));
            return;
        }

        if (StringUtils.isEmpty(pickUpNameStr)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_put_person_name)));
            return;
        }
        // Presence check only, as for the start relation.
        if (umInfo.get("pickupRelation") == null) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info) + "-" + getString(R.string.string_relation_about)));
            return;
        }
        if (StringUtils.isEmpty(pickUpPhoneStr)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info) + "-" + getString(R.string.contact_tel)));
            return;
        }
        if (!ValidateUtil.isPhone(pickUpPhoneStr)) {
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.string_accept_person_info) + "-" +getString(R.string.contact_tel)));
            return;
        }
        if (umInfo.get("pickupIdentityKind") == null) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info) + "-" + getString(R.string.id_document_type)));
            return;
        }
        if (StringUtils.isEmpty(pickUpIdentityKind)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info) + "-" + getString(R.string.et_credential_no_hint1)));
            return;
        }
        // Same kind-dependent ID-card check for the pick-up person's number; the IdCardChecker
        // instance is not used by the check that follows.
        if ("".equals(umInfo.get("pickupIdentityKind"))){
            IdCardChecker idCardChecker = new IdCardChecker(pickUpIdentityKind);
            if(!ValidateUtil.isIdCard(pickUpIdentityKind)){
                ToastUtil.show(context,getString(R.string.string_accept_person_info)+"-"+getString(R.string.credential_num_error));
                return;
            }
        }
        if (StringUtils.isEmpty(pickUpAddressStr)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_info) + "-" + getString(R.string.string_address)));
            return;
        }

        // Contact name and phone are checked last, although they come first in the form.
        if (StringUtils.isEmpty(connectPerson)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x), getString(R.string.string_service_book_info)+"-"+getString(R.string.award_name)));
            return;
        }

        if (StringUtils.isEmpty(connectPhone)) {
            ToastUtil.show(context,String.format(getString(R.string.string_input_x),getString(R.string.string_service_book_info)+"-"+getString(R.string.please_input_phone_number1)));
            return;
        }

        // The contact phone must also pass the same phone format check.
        if (!ValidateUtil.isPhone(connectPhone)){
            ToastUtil.show(context,String.format(getString(R.string.format_error), getString(R.string.string_service_book_info) + "-" + getString(R.string.please_input_phone_number1)));
            return;
        }
        //全部检查完毕,关闭界面传回参数
        Intent intent = new Intent();

        //添加联系人信息
        umInfo.put("connectEmail", mailStr);//连接邮件
        // Every typed value is written into umInfo only here, after all checks pass, so a failed
        // submit leaves the earlier picker entries as the only changes.
        umInfo.put("birthday", birthdayStr);//生日
        umInfo.put("travelAge", travelAgeStr);
        umInfo.put("connectPerson", connectPerson);//联系人姓名
        umInfo.put("connectPhone", connectPhone);//联系电话
        //填充出发人与乘机人关系信息
        umInfo.put("setoffNameCN", setOfffNameStrCn);//出发人中文姓名
        umInfo.put("setoffName", setOffNameStr);//出发人姓名
        umInfo.put("setoffPhone", setOffPhoneStr);//出发人联系电话
        umInfo.put("setoffIdentityNo", setOffIdentityNoStr);//出发人证件号
        umInfo.put("setoffAddress", setOffAddressStr);//出发人地址
        //填充接机人与乘机人关系信息
        umInfo.put("pickupNameCN", pickUpNameStrCN);//接机人中文姓名
        umInfo.put("pickupName", pickUpNameStr);//接机人姓名
        umInfo.put("pickupPhone", pickUpPhoneStr);//接机人联系电话
        umInfo.put("pickupIdentityNo", pickUpIdentityKind);//接机人证件号
        umInfo.put("pickupAddress", pickUpAddressStr);//接机人地址
        // The optional checkbox is saved as "1" or "0" whether or not it was made visible;
        // initListener reads this back to restore its ticked state.
        if(cb_all.isChecked()){
            umInfo.put("","1");
        }else{
            umInfo.put("","0");
        }
        // The whole map goes back under the same key that start() and initListener use, so the
        // caller can send it straight back in on the next launch.
        intent.putExtra("mapUMInfo", (Serializable) umInfo);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 显示相应弹窗
     *
     * @param alignView  需要居中的控件
     * @param title      标题
     * @param stringList 条目内容
     * @param whichType  回调类型
     */
    public void showSexPicker(View alignView, String title, List<String> stringList, int whichType) {
        // Despite the method name, any string list can be shown; the whichType code comes back in
        // onItemSelected so the result can be routed.
        ListPickerDialog listPickerDialog = new ListPickerDialog(context, stringList, whichType);
        listPickerDialog.setTitle(title);
        listPickerDialog.setListener(BookUMApplyActivity.this);
        listPickerDialog.show(alignView);
    }

    /**
     * Only TYPE_SEX is handled; any other code is ignored.
     */
    @Override
    public void onItemSelected(int position, View v, int whichType) {
        //根据不同type刷新不同View的值
        if (whichType == TYPE_SEX) {
            //性别
            umInfo.put("genderName",((TextView)v).getText().toString());
            // The code depends only on the position, with the first entry of R.array.sexTypes on
            // one side and all others on the other; the shown name comes from the tapped view,
            // which must be a TextView.
            if(position == 0){
                umInfo.put("gender","");
            }else{
                umInfo.put("gender","");
            }
        }
    }

    /**
     * Only TYPE_BIRTHDAY results are handled, and they only update the travel age; the birthday
     * text itself is set by the dialog on the view it was shown against.
     */
    @Override
    public void onDateSelected(String date, int whichType) {
        if (whichType == TYPE_BIRTHDAY) {
            //获得乘机年龄
            Bundle bundle = this.getIntent().getExtras();
            // Reads the departure date from the intent again instead of the startDate field; both
            // hold the same extra, so the age matches the one computed in initListener.
            String dStr = StringUtil.valueOf(bundle.getString("startDate"));
            // The age is calculated from the picked birthday to the departure date by
            // DateUtils.getAge.
            int travelAge = DateUtils.getAge(date,dStr);
            TextView tv_travel_age = findViewById(R.id.tv_travel_age);
            tv_travel_age.setText(""+travelAge);
        }
    }

    /**
     * Every checkbox that has this listener sends a tracking event on ticking; unticking sends
     * nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //事件追踪
        if (isChecked) {
            // This listener is attached only to the terms checkbox, so the event marks that box
            // being ticked.
            EventTracker.onEvent(context, "");
        }
    }

    /**
     * 跳转到本页面
     */
    public static void start(Activity activity, int requestCode, Map<String, Object> passengerMapInfo,
                             Map<String, Object> UMMapInfo, String startDate,String permitFlag) {
        // Launches for a result, so the caller gets the filled map back in onActivityResult under
        // requestCode.
        Intent intent = new Intent(activity, BookUMApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("passengerMapInfo", (Serializable) passengerMapInfo);
        bundle.putSerializable("mapUMInfo", (Serializable) UMMapInfo);
        bundle.putString("startDate", startDate);
        // The flag is stored under the same key that initListener reads to decide whether to show
        // the optional checkbox.
        bundle.putString("", permitFlag);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The tracing start comes before super.onCreate so that the BaseActivity setup is included in
     * the trace.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace is keyed by the runtime class name, so a subclass would be traced under its own
        // name.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports each key press to the instrumentation, then keeps the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Instrumentation begin and end calls bracket the super call so the restart time is measured.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Resume is measured the same way, between the begin and end calls.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The state monitor is told about the start before super.onStart, and the end marker is set
     * after it.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The state monitor is told about the stop before super.onStop; no end marker follows.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
