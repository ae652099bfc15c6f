/*
 * An Android form screen for a passenger travelling without an adult. It shows the passenger's
 * flight and identity data, read from the launching Intent's extras, in locked fields. It collects
 * a departure-side person (setoff fields), an arrival-side person (pickup fields) and a contact,
 * then validates and submits them. Pickers opened from onClick write a display text into each
 * picker view and a code into that view's tag, and submitApplication reads typed values as text
 * and picked values as tags. The request runs on a background thread whose listener only sends
 * message codes 0 to 3, and handleMessage2 turns those into a dialog or a move to
 * DravofenSuccessActivity.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.CardTypePickerDialog;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.neu.airchina.ui.dialog.RelationPickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 无成人陪护服务申请界面
 */
@NBSInstrumented
public class BookDravofenApplyActivity extends BaseButterknifeActivity implements
        ListPickerDialog.ItemSelectListener{

    /**
     * Picker type ids handed to the dialogs and echoed back with a selection; onItemSelected acts
     * only on TYPE_SEX, because the card-type and relation pickers report through their own
     * listeners in onClick.
     */
    private static final int TYPE_CARD_TYPE_CARD     = 0;
    private static final int TYPE_START_CARD_TYPE   = 1;
    private static final int TYPE_END_CARD_TYPE     = 2;
    private static final int TYPE_SEX               = 3;
    private static final int TYPE_START_RELATION    = 4;
    private static final int TYPE_END_RELATION      = 5;

    /**
     * Receives the display label of the last gender pick under "genderName"; onItemSelected is the
     * only place that writes to it.
     */
    private Map<String, Object> extraInfo = new HashMap<>();

    private final int firstIndex;
    private final int secondIndex;
    private final int thirdIndex;
    private final int fourthIndex;

    public BookDravofenApplyActivity() {
        firstIndex     = 0 ;
        secondIndex    = 1 ;
        thirdIndex     = 2 ;
        fourthIndex    = 3;
    }

    @Override
    protected void initViews() {
        // Expects the extras bundle that start() attaches; any key that is absent yields null, and
        // fillField turns a null text into an empty one, so a missing value shows as a blank
        // locked field.
        Bundle bundle = getIntent().getExtras();
        final String passengerName = bundle.getString("flight_name");
        final String birthday = bundle.getString("birthday");
        final String travelAge = bundle.getString("travelAge");
        final String sexCode = bundle.getString("");
        // getSexName returns an empty label for an empty code, and the branch below then leaves
        // tv_sex enabled so the user can still pick a gender.
        final String sex = getSexName(sexCode);
        final String cardType = bundle.getString("identifyKind");
        final String cardNumber = bundle.getString("passengerID");
        final String flightNo = bundle.getString("flight_num");
        final String departureAirport = bundle.getString("departure_airport");
        final String departureCity = CityNameResolver.getInstance().getCityName(bundle.getString("departure_airport"), context);
        final String arrivalAirport = bundle.getString("arrival_airport");
        final String arrivalCity = CityNameResolver.getInstance().getCityName(bundle.getString("arrival_airport"), context);
        final String flightDate = bundle.getString("departureDate");
        final String ticketNo = bundle.getString("ticketNo");
        final String ifSupportzybs = bundle.getString("ifSupportzybs");
        final String channel = bundle.getString("channel");
        // Each fill disables its field, so data taken from the booking cannot be edited; birthday
        // passes the same value as text and tag.
        fillField(R.id.et_passenger_name, passengerName);
        fillFieldWithTag(R.id.tv_birthday, birthday, birthday);
        fillField(R.id.tv_travel_age, travelAge);
        TextView view1 = (TextView) findViewById(R.id.tv_sex);
        // With no gender code the field is cleared and stays clickable; with a code, the label and
        // code are shown and the field is locked with its picker arrow removed.
        if(StringUtils.isEmpty(sexCode)){
            view1.setText("");
            view1.setTag("");
        }else {
            view1.setText(sex);
            view1.setTag(sexCode);
            view1.setCompoundDrawables(null,null,null,null);
            view1.setEnabled(false);
        }
        TextView cardTypeTextView = (TextView) findViewById(R.id.tv_card_type);
        // Looks up the booking's card type among stored credential types by case-insensitive
        // credentialId. The loop does not stop at a match, so a later matching entry would
        // overwrite an earlier one. If nothing matches, the view keeps its layout text and no tag
        // is set, and the user must pick a type before submitting.
        List<Map<String,Object>>list = AirportManager.getInstance(context).getCredentialTypes();
        for (Iterator it = list.iterator(); it.hasNext();){
            Map<String,Object>map = (Map<String,Object>) it.next();
            if (StringUtil.valueOf(map.get("credentialId")).equalsIgnoreCase(cardType)){
                cardTypeTextView.setText(StringUtil.valueOf(map.get("credentialType")));
                cardTypeTextView.setTag(cardType);
            }
        }
        fillField(R.id.et_card_number, cardNumber);
        fillFieldWithTag(R.id.et_departure_city, departureCity, departureAirport);
        fillFieldWithTag(R.id.et_arrive_city, arrivalCity, arrivalAirport);
        fillField(R.id.et_flight_no, flightNo);
        fillField(R.id.tv_travel_date, flightDate);
        //ticket
        final String strTicket = ticketNo;
        fillField(R.id.et_ticket_no, strTicket);

        // The language code has underscores removed and is lowercased before it is passed, e.g.
        // "zh_CN" becomes "zhcn".
        String text1 = AlertDialogManager.buildLinkText(this, R.string.terms1, R.string.string_um_tip, "" + LanguageUtil.getLanguage().replace("_", "").toLowerCase());
        final CheckBox cb = (CheckBox) findViewById(R.id.cb_agree_instruction);
        AlertDialogManager.getInstance().bindCheckBox(this, cb, text1, true);
        //占有整个座位
        if("1".equals(ifSupportzybs) && "1".equals(channel)){
            final CheckBox cb_agree = (CheckBox) findViewById(R.id.cb_agree_baby);
            String text = AlertDialogManager.buildLinkText(this, R.string.string_all_hand, R.string.string_baby_plan, "" + LanguageUtil.getLanguage().replace("_", "").toLowerCase());
            AlertDialogManager.getInstance().bindCheckBox(this, cb_agree, text, true);
            cb_agree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        pageName = "";
    }

    @OnClick({R.id.tv_birthday, R.id.tv_sex, R.id.tv_card_type, R.id.tv_um_apply,
            R.id.tv_start_card_type, R.id.tv_start_user_relation, R.id.tv_end_card_type,
            R.id.tv_end_user_relation})
    public void onClick(final View view) {
        // Instrumentation enter and exit bracket the whole switch; no branch returns early, so the
        // exit call at the end always runs.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_birthday:
                KeyboardUtils.hideKeyboard(this);
                DatePickerDialog2 dialog = new DatePickerDialog2(context);
                dialog.setTitle(getString(R.string.mi_birthday));
                // The date picker writes the chosen date straight into this TextView, and
                // submitApplication later reads the birthday back as that text.
                dialog.bindTextView((TextView) view);
                dialog.show(view);
                break;
            case R.id.tv_sex:
                // The choice comes back through onItemSelected with TYPE_SEX, because this
                // activity is the listener set in showSelectionDialog.
                showSelectionDialog(view, getString(R.string.sex), Arrays.asList(getResources().getStringArray(R.array.sexTypes)), TYPE_SEX);
                break;
            case R.id.tv_card_type:
                KeyboardUtils.hideKeyboard(this);
                // Two credential queries are concatenated and then merged; for example, if each
                // returns the same 3 maps, the 6 entries collapse to 3 before sorting.
                List<Map<String,Object>> certificateTypes = AirportManager.getInstance(context).queryCredentialTypes("");
                certificateTypes.addAll(AirportManager.getInstance(context).queryCredentialTypes(""));
                List<Map<String,Object>> certificateTypes2 = uniqueSortedCredentials(certificateTypes);
                new CardTypePickerDialog(context, view, TYPE_CARD_TYPE_CARD, getString(R.string.card_type), certificateTypes2, 1, new CardTypePickerDialog.CardTypePickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> card, int position) {
                        // Shows the type name but stores credentialId as the tag, which is what
                        // IDENTITY_KIND is built from on submit.
                        String cardTypeName = StringUtil.valueOf(card.get("credentialType"));
                        ((TextView)view).setText(cardTypeName);
                        view.setTag(card.get("credentialId"));
                    }
                });
                break;
            // Same picker as above, for the departure-side person; its tag becomes
            // SETOFF_IDENTITY_KIND.
            case R.id.tv_start_card_type://出
                KeyboardUtils.hideKeyboard(this);
                List<Map<String,Object>> certificateTypes1 = AirportManager.getInstance(context).queryCredentialTypes("");
                certificateTypes1.addAll(AirportManager.getInstance(context).queryCredentialTypes(""));
                List<Map<String,Object>> certificateTypes3 = uniqueSortedCredentials(certificateTypes1);
                new CardTypePickerDialog(context, view, TYPE_START_CARD_TYPE, getString(R.string.card_type), certificateTypes3, 1, new CardTypePickerDialog.CardTypePickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> card, int position) {
                        String cardTypeName = StringUtil.valueOf(card.get("credentialType"));
                        ((TextView)view).setText(cardTypeName);
                        view.setTag(card.get("credentialId"));
                    }
                });
                break;
            // Same picker for the arrival-side person; its tag becomes PICKUP_IDENTITY_KIND.
            case R.id.tv_end_card_type://止
                KeyboardUtils.hideKeyboard(this);
                List<Map<String,Object>> certificateTypes4 = AirportManager.getInstance(context).queryCredentialTypes("");
                certificateTypes4.addAll(AirportManager.getInstance(context).queryCredentialTypes(""));
                List<Map<String,Object>> certificateTypes5 = uniqueSortedCredentials(certificateTypes4);
                new CardTypePickerDialog(context, view, TYPE_END_CARD_TYPE, getString(R.string.card_type), certificateTypes5, 1, new CardTypePickerDialog.CardTypePickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> card, int position) {
                        String cardTypeName = StringUtil.valueOf(card.get("credentialType"));
                        ((TextView)view).setText(cardTypeName);
                        view.setTag(card.get("credentialId"));
                    }
                });
                break;
            case R.id.tv_um_apply:
                submitApplication();
                break;
            case R.id.tv_start_user_relation:
                KeyboardUtils.hideKeyboard(this);
                // Two resource arrays are paired by index: array_relation gives the label shown,
                // array_relation_submit gives the code sent. For example, the label at index 2
                // pairs with the code at index 2, so the second array must be at least as long as
                // the first or get(i) throws.
                List<String> list = Arrays.asList(getResources().getStringArray(R.array.array_relation));
                List<String> list2 = Arrays.asList(getResources().getStringArray(R.array.array_relation_submit));
                List<Map<String,Object>> listMap = new ArrayList<>();
                for (int i = 0;i<list.size();i++){
                    Map<String,Object> map = new HashMap<>();
                    map.put("relationName",list.get(i));
                    map.put("relationType",list2.get(i));
                    listMap.add(map);
                }
                new RelationPickerDialog(context,view,TYPE_START_RELATION,getString(R.string.string_relation_about),listMap,1, new RelationPickerDialog.RelationPickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> card, int position) {
                        String cardTypeName = StringUtil.valueOf(card.get("relationName"));
                        ((TextView)view).setText(cardTypeName);
                        // The relation code, not the label, goes into the tag and is sent as
                        // SETOFF_RELATION.
                        view.setTag(card.get("relationType"));
                    }
                });
                break;
            case R.id.tv_end_user_relation:
                KeyboardUtils.hideKeyboard(this);
                List<String> list1 = Arrays.asList(getResources().getStringArray(R.array.array_relation));
                List<String> list3 = Arrays.asList(getResources().getStringArray(R.array.array_relation_submit));
                List<Map<String,Object>> listMap1 = new ArrayList<>();
                for (int i = 0;i<list1.size();i++){
                    Map<String,Object> map = new HashMap<>();
                    map.put("relationName",list1.get(i));
                    map.put("relationType",list3.get(i));
                    listMap1.add(map);
                }
                new RelationPickerDialog(context,view, TYPE_END_RELATION,getString(R.string.string_relation_about),listMap1,1, new RelationPickerDialog.RelationPickerListener() {
                    @Override
                    public void onSelected(Map<String, Object> card, int position) {
                        String cardTypeName = StringUtil.valueOf(card.get("relationName"));
                        ((TextView)view).setText(cardTypeName);
                        // Tag becomes PICKUP_RELATION on submit; this case has no break and falls
                        // into default, which only breaks.
                        view.setTag(card.get("relationType"));
                    }
                });
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 证件联动必须剔除重复项
     */
    public static List<Map<String,Object>> uniqueSortedCredentials(List<Map<String,Object>> certificateTypes ){
        // HashSet compares maps by their entries, so maps with identical keys and values are kept
        // once. The set's order is arbitrary, which is why the list is sorted afterwards. The
        // caller's list is cleared, refilled and returned as the same object.
        Set<Map<String, Object>> set = new HashSet(certificateTypes);
        certificateTypes.clear();
        certificateTypes.addAll(set);
        Collections.sort(certificateTypes,new DravofenComparator());
        return certificateTypes;
    }

    /**
     * Reads every field, runs the checks in a fixed order, and stops at the first failure with a
     * toast, so nothing is sent. Only when all checks pass does it build the parameter map, add
     * more values from the extras, show loading and start the request.
     */
    private void submitApplication() {
        // A null default means that a view missing from the layout yields null rather than an
        // empty string.
        String email            = getTextOrDefault(R.id.et_email, null) ;
        String passengerName    = getTextOrDefault(R.id.et_passenger_name, null) ;
        // Gender, card type and the two airports come from tags set by pickers or initViews, so an
        // unpicked value reads as null.
        String sex              = getTagOrDefault(R.id.tv_sex, null) ;
        String travelAge        = getTextOrDefault(R.id.tv_travel_age, null) ;
        String birthday         = getTextOrDefault(R.id.tv_birthday, null) ;
        String cardType         = getTagOrDefault(R.id.tv_card_type, null) ;
        String cardNumber       = getTextOrDefault(R.id.et_card_number, null) ;
        String departureAirport = getTagOrDefault(R.id.et_departure_city, null) ;
        String arrivalAirport   = getTagOrDefault(R.id.et_arrive_city, null) ;
        String flightNo         = getTextOrDefault(R.id.et_flight_no, null) ;
        String travelDate       = getTextOrDefault(R.id.tv_travel_date, null) ;
        String ticketNo         = getTextOrDefault(R.id.et_ticket_no, null) ;

        // Departure-side person: Chinese name, name, relation code, phone, card type code, card
        // number and address.
        String setoffNameCn         = getTextOrDefault(R.id.et_start_username_cn, null) ;
        String setoffName           = getTextOrDefault(R.id.et_start_username, null) ;
        String setoffRelation       = getTagOrDefault(R.id.tv_start_user_relation, null) ;
        String setoffPhone          = getTextOrDefault(R.id.et_start_user_phone, null) ;
        String setoffIdentityKind   = getTagOrDefault(R.id.tv_start_card_type, null) ;
        String setoffIdentityNo     = getTextOrDefault(R.id.et_start_card_number, null) ;
        String setoffAddress        = getTextOrDefault(R.id.et_start_address, null) ;

        // Arrival-side person, with the same seven fields as the departure side.
        String pickupNameCn        = getTextOrDefault(R.id.et_end_username_cn, null) ;
        String pickupName          = getTextOrDefault(R.id.et_end_username, null) ;
        String pickupRelation      = getTagOrDefault(R.id.tv_end_user_relation, null) ;
        String pickupPhone         = getTextOrDefault(R.id.et_end_user_phone, null) ;
        String pickupIdentityKind  = getTagOrDefault(R.id.tv_end_card_type, null) ;
        String pickupIdentityNo    = getTextOrDefault(R.id.et_end_card_number, null) ;
        String pickupAddress       = getTextOrDefault(R.id.et_end_address, null) ;

        // Contact person and phone, checked last among the text fields.
        String connectPerson    = getTextOrDefault(R.id.et_user_name, null) ;
        String connectPhone     = getTextOrDefault(R.id.et_user_phone, null) ;

        // check Mailbox whether null or no
        if(StringUtils.isEmpty(email)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), "email"));
            return;
        }
        if(!ValidateUtil.isEmail(email)){
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.et_mail_hint)));
            return;
        }
        if(StringUtils.isEmpty(birthday)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.mi_birthday)));
            return;
        }
        if(StringUtils.isEmpty(travelAge)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_travel_age)));
            return;
        }
        if(StringUtils.isEmpty(sex)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.mi_sex)));
            return;
        }
        if(StringUtils.isEmpty(cardType)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.card_type)));
            return;
        }
        if(StringUtils.isEmpty(cardNumber)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.card_number)));
            return;
        }

        if(StringUtils.isEmpty(setoffNameCn)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_put_person_cn)));
            return;
        }
        if(StringUtils.isEmpty(setoffName)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_put_person_name)));
            return;
        }
        if(StringUtils.isEmpty(setoffRelation)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_relation_about)));
            return;
        }
        if(StringUtils.isEmpty(setoffPhone)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.contact_number)));
            return;
        }
        // Phone format is tested only after presence, so an empty phone gets the "please input"
        // toast rather than the format error.
        if(!ValidateUtil.isPhoneNumber(setoffPhone)){
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.contact_number)));
            return;
        }
        if(StringUtils.isEmpty(setoffIdentityKind)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),getString(R.string.card_type)));
            return;
        }
        if(StringUtils.isEmpty(setoffIdentityNo)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),getString(R.string.card_number)));
            return;
        }
        if(setoffIdentityKind.equalsIgnoreCase("")){
            if(!ValidateUtil.isIdCardNo(setoffIdentityNo)){
                ToastUtil.show(context,String.format(getString(R.string.format_error), getString(R.string.card_type)));
                return;
            }
        }
        if(StringUtils.isEmpty(setoffAddress)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x),getString(R.string.string_address)));
            return;
        }
        if(StringUtils.isEmpty(pickupNameCn)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_cn)));
            return;
        }
        if(StringUtils.isEmpty(pickupName)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_accept_person_name)));
            return;
        }
        if(StringUtils.isEmpty(pickupRelation)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_relation_about)));
            return;
        }
        if(StringUtils.isEmpty(pickupPhone)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.contact_number)));
            return;
        }
        if(!ValidateUtil.isPhoneNumber(pickupPhone)){
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.contact_number)));
            return;
        }
        if(StringUtils.isEmpty(pickupIdentityKind)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.card_type)));
            return;
        }
        if(StringUtils.isEmpty(pickupIdentityNo)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.et_credential_no_hint)));
            return;
        }
        if(pickupIdentityKind.equalsIgnoreCase("")){
            if(!ValidateUtil.isIdCardNo(pickupIdentityNo)){
                ToastUtil.show(context,String.format(getString(R.string.format_error), getString(R.string.card_type)));
                return;
            }
        }
        if(StringUtils.isEmpty(pickupAddress)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.string_address)));
            return;
        }
        if(StringUtils.isEmpty(connectPerson)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.award_name)));
            return;
        }
        if(StringUtils.isEmpty(connectPhone)){
            ToastUtil.show(context, String.format(getString(R.string.string_input_x), getString(R.string.please_input_phone_number)));
            return;
        }
        if(!ValidateUtil.isPhoneNumber(connectPhone)){
            ToastUtil.show(context, String.format(getString(R.string.format_error), getString(R.string.please_input_phone_number)));
            return;
        }
        // The agreement box is checked after all field checks; the second box is only read for the
        // value it adds to the request.
        CheckBox cb = (CheckBox) findViewById(R.id.cb_agree_instruction);
        CheckBox cb_agree = (CheckBox) findViewById(R.id.cb_agree_baby);
        if (!cb.isChecked()) {
            ToastUtil.show(context, getResources().getString(R.string.string_read_check));
            return;
        }
        EventTracker.onEvent(context, "");
        Map<String,Object> parameters = new HashMap<>();
        // Most values go in exactly as read, tags as code strings and texts as typed.
        parameters.put("USER_ID", UserManager.getInstance().getUser().getUserId());
        parameters.put("CONNECT_EMAIL", email);
        parameters.put("PASSENGER_NAME",passengerName);
        parameters.put("BIRTHDAY",birthday);
        parameters.put("TRAVEL_AGE",travelAge);
        parameters.put("GENDER",sex);
        parameters.put("IDENTITY_KIND",cardType);
        parameters.put("IDENTITY_NO",cardNumber);
        // These are the airport codes stored as tags in initViews, not the city names shown.
        parameters.put("DEPARTURE_AIRPORT",departureAirport);
        parameters.put("ARRIVAL_AIRPORT",arrivalAirport);
        parameters.put("FLIGHT_NO",flightNo);
        parameters.put("DEPARTURE_DATE",travelDate);
        parameters.put("TICKET_NO",ticketNo);

        parameters.put("SETOFF_NAME_CN",setoffNameCn);
        parameters.put("SETOFF_NAME",setoffName);
        parameters.put("SETOFF_RELATION",setoffRelation);
        parameters.put("SETOFF_PHONE",setoffPhone);
        parameters.put("SETOFF_IDENTITY_KIND",setoffIdentityKind);
        parameters.put("SETOFF_IDENTITY_NO",setoffIdentityNo);
        parameters.put("SETOFF_ADDRESS",setoffAddress);

        parameters.put("PICKUP_NAME_CN",pickupNameCn);
        parameters.put("PICKUP_NAME",pickupName);
        parameters.put("PICKUP_RELATION",pickupRelation);
        parameters.put("PICKUP_PHONE",pickupPhone);
        parameters.put("PICKUP_IDENTITY_KIND",pickupIdentityKind);
        parameters.put("PICKUP_IDENTITY_NO",pickupIdentityNo);
        parameters.put("PICKUP_ADDRESS",pickupAddress);
        parameters.put("CONNECT_PERSON",connectPerson);
        parameters.put("CONNECT_PHONE",connectPhone);


        // Reads the extras again for values that have no field on screen, such as times, coupon
        // number, channel, seat class and arrival date.
        Bundle twoBundle = getIntent().getExtras();
        String start_time = twoBundle.getString("start_time");
        String arrive_time = twoBundle.getString("arrive_time");
        String couponNum = twoBundle.getString("couponNumber");
        String channel = twoBundle.getString("channel");
        String iorsystemdate = twoBundle.getString("iorsystemdate");
        String departureName = twoBundle.getString("");
        String arriveDate = twoBundle.getString("arrive_date");
        String seatClass = twoBundle.getString("seat_class");


        parameters.put("REGISTER_TYPE","21");
        parameters.put("SEAT_CLASS",seatClass);
        parameters.put("IORSYSTEMDATE",iorsystemdate);
        parameters.put("DEPARTRUE_TIME",start_time);
        parameters.put("ARRIVAL_TIME",arrive_time);
        parameters.put("COUPON_NUMBER",couponNum);
        parameters.put("CHANNEL",channel);
        parameters.put("",departureName);
        parameters.put("ARRIVAL_DATE",arriveDate);
        // The seat checkbox state is sent as "1" when checked and "0" otherwise, whether or not
        // initViews made it visible.
        if(cb_agree.isChecked())
            parameters.put("","1");
        else
            parameters.put("","0");

        // Loading is shown before the thread starts; handleMessage2 hides it first for every
        // message code, including the null-map return.
        showLoading();
        // The listener never touches views. It only sends message codes, leaving all UI changes to
        // handleMessage2.
        new Thread(){
            String serviceName = "";
            String procedure = "bookUMChild";
            @Override
            public void run() {
                WlRequestHelper.request(serviceName, procedure, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        try{
                            // optInt gives 0 when statusCode is missing, which leads to message 2.
                            int statusCode = jsonObject.optInt("statusCode");

                            if (statusCode == 200) {
                                // If "resp" is absent, optJSONObject returns null and the call on
                                // the next line throws, and the catch below turns that into
                                // message 2.
                                JSONObject object = jsonObject.optJSONObject("resp");
                                // Only this exact code string counts as success; any other code
                                // goes to message 0 with the server's text.
                                if ("00000000".equals(object.optString("code"))) {
                                    String registerNumber = object.optString("registerNumber");
                                    String channel = object.optString("channel");
                                    Map<String,Object> registMap = new HashMap<>();
                                    registMap.put("registerNumber",registerNumber);
                                    registMap.put("channel",channel);
                                    // Message 1 carries the register number and channel that
                                    // handleMessage2 forwards to the success screen.
                                    sendWhatWithObject(1, registMap);
                                } else {
                                    String msg = object.optString("msg");
                                    // An empty msg is replaced by the generic failure text in
                                    // handleMessage2.
                                    sendWhatWithObject(0, msg);
                                }
                            }else{
                                // Message 2 covers a non-200 status and any exception while
                                // reading the response.
                                sendEmptyWhat(2);
                            }
                        }catch (Exception e){
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // network error
                        sendEmptyWhat(3);
                    }
                }, "", parameters);
            }
        }.start();
    }

    private String getText2(@IdRes int resId) {
        // Shorthand for getTextOrDefault with a null default.
        return getTextOrDefault(resId, null);
    }

    /**
     * Works for EditText too, since it is a TextView subclass; a missing id or a view of another
     * type yields the default.
     */
    private String getTextOrDefault(@IdRes int resId, String defaultText) {
        View view = findViewById(resId);
        if (view != null && view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return defaultText;
    }

    private String getTag(@IdRes int resId) {
        // Shorthand for getTagOrDefault with a null default.
        return getTagOrDefault(resId, null);
    }

    /**
     * Tags are turned into strings with String.valueOf, so an Integer tag 1 reads as "1"; a view
     * with no tag yields the default.
     */
    private String getTagOrDefault(@IdRes int resId, String defaultTag) {
        View view = findViewById(resId);
        if(view != null){
            return view.getTag() != null ? String.valueOf(view.getTag()) : defaultTag;
        }
        return defaultTag;
    }

    private void fillField(@IdRes int resId, String text) {
        // A null tag leaves any tag the view already has in place.
        fillFieldWithTag(resId, text, null);
    }

    /**
     * Fills a view and disables it, optionally setting a tag. A missing view is skipped silently.
     * EditText is tested first because it is also a TextView; in the other order, EditTexts would
     * take the TextView branch and never get the black text color.
     */
    private void fillFieldWithTag(@IdRes int resId, String text, String tag) {
        View view = findViewById(resId);
        if (view == null) {
            return;
        }

        if (view instanceof EditText) {
            EditText et = (EditText) view;
            et.setText(text == null ? "" : text);
            et.setEnabled(false);
            et.setTextColor(getResources().getColor(R.color.black)); // 字体颜色
        } else if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setText(text == null ? "" : text);
            tv.setCompoundDrawables(null, null, null, null);
            tv.setEnabled(false);
        }
        // Only a non-null tag is written, so fillField calls never clear a tag set earlier.
        if (tag != null) {
            view.setTag(tag);
        }
    }

    /**
     * Passes the register number and channel plus every original extra to the success screen, then
     * finishes this activity so Back does not return to the submitted form.
     */
    protected void navigateToSuccess(String registerNumber, String channel) {
        Intent intent = new Intent(context, DravofenSuccessActivity.class);
        intent.putExtra("registNo", registerNumber);
        intent.putExtra("channel", channel);
        intent.putExtras(getIntent().getExtras());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The type is handed to the dialog and returned with the choice, letting onItemSelected tell
     * pickers apart; this activity is the listener.
     */
    public void showSelectionDialog(final View anchorView, String title, List<String> listData, final int type) {
        final ListPickerDialog mPickerGender = new ListPickerDialog(context, listData, type);
        mPickerGender.setTitle(title);
        mPickerGender.setOnItemSelectListener(this);
        mPickerGender.show(anchorView);
    }

    @Override
    public void onItemSelected(int position, View anchorView, int type) {
        switch (type) {
            case TYPE_SEX:
                extraInfo.put("genderName", ((TextView)anchorView).getText().toString());
                if (position == 0) {
                    anchorView.setTag("");
                } else {
                    anchorView.setTag("");
                }
                break;
        }
    }

    /**
     * Maps a gender code to the label at index 0 or 1 of the sexTypes array. An empty or
     * unrecognized code gives an empty string, which initViews treats as no gender.
     */
    private String getSexName(String sex){
        if(StringUtils.isEmpty(sex)){
            return "";
        }
        String[] sexNames = getResources().getStringArray(R.array.sexTypes);
        if(sex.equalsIgnoreCase("")){
            return sexNames[0];
        }
        if(sex.equalsIgnoreCase("")){
            return sexNames[1];
        }
        return "";
    }
    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 0: {
                final String msgContent = (String) msg.obj;
                final String realMsg = StringUtils.isEmpty(msgContent) ? getString(R.string.common_failed_tip) : msgContent;
                DialogUtils.showMessage(context, realMsg);
            }
            break;
            case 1:
                Map<String,Object> registMap = (Map<String, Object>) msg.obj;
                // A null map only leaves loading hidden and stays on the form.
                if (registMap == null) {
                    return;
                }
                navigateToSuccess((String)registMap.get("registerNumber"),(String)registMap.get("channel"));
                break;
            case 2:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
            default:
                break;
        }
    }

    /**
     * Static launcher; the bundle must carry the keys read by initViews and submitApplication,
     * since both read getIntent().getExtras().
     */
    public static void start(Activity activity, Bundle bundle){
        Intent intent = new Intent(activity, BookDravofenApplyActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    protected int getTitleResId() {
        return R.string.string_um_apply;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dravofen;
    }

    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the create-end hook runs after it, so the
        // whole base-class setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    protected void onRestart() {
        // Restart hooks wrap super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        // Resume hooks wrap super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        // The start is reported to the state monitor before super.onStart, and the end hook runs
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
