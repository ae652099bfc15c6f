/*
 * Shows an unaccompanied-child service request and collects the extra details it needs, then
 * passes them to a confirmation screen. `start` packs a `SpecialServiceUmTravelModel` into the
 * intent under "serviceInfo". `handleIntent` records the open time and calls `populateFromIntent`,
 * which fills the read-only passenger rows and registers this activity as the content listener of
 * the input widgets. Each reported change calls `onContentChanged`, which re-runs
 * `edittextCheckFunx` to enable or disable the submit button. Submitting validates the inputs,
 * builds a string-keyed map from the inputs and the model, logs an analytics event and opens
 * `UmRegisterConfirmActivity`.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.reference.ReferenceDataFacade;

import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.GenderLabelUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.UMEmailEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneAddressTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCreditTypeTextView;
import com.zalnolia.talrarix.common.widget.textview.OneShipTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.AirUmBabyButton;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.UMSecondLayout;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import listener.AirEditTextListener;
import input.InputValidator;

import app.booking3.CardTypeChecker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

@NBSInstrumented
public class UmRegisterInfoActivity extends ToolbarActivity implements AirEditTextListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    // 旅客信息
    @BindView(R.id.tv_name)
    AirHtmlTextView tv_name;
    @BindView(R.id.tv_credit_type)
    AirHtmlTextView tv_credit_type;
    @BindView(R.id.tv_credit_no)
    AirHtmlTextView tv_credit_no;
    @BindView(R.id.tv_sex)
    AirHtmlTextView tv_sex;
    @BindView(R.id.tv_birthday)
    AirHtmlTextView tv_birthday;
    @BindView(R.id.tv_travel_age)
    AirHtmlTextView tv_travel_age;
    @BindView(R.id.tv_ticket_no)
    AirHtmlTextView tv_ticket_no;
    @BindView(R.id.tv_show)
    TextView tv_show;

    // 申请信息
    @BindView(R.id.tv_um_email)
    UMEmailEditText tv_um_email;
    @BindView(R.id.tv_um_price)
    TextView tv_um_price;

    // 始发地
    @BindView(R.id.il_start_address)
    TitleInputLayout il_start_address;
    @BindView(R.id.tv_start_address)
    OneAddressTextView tv_start_address;
    @BindView(R.id.tv_start_um_ship)
    OneShipTextView tv_start_um_ship;
    @BindView(R.id.tv_start_chinese_name)
    OneCnEnEditText tv_start_chinese_name;
    @BindView(R.id.tv_start_english_name)
    OneEnglishEditText tv_start_english_name;
    @BindView(R.id.tv_start_credit_type)
    OneCreditTypeTextView tv_start_credit_type;
    @BindView(R.id.tv_start_credit_no)
    OneCreditEditText tv_start_credit_no;
    @BindView(R.id.tv_start_phone)
    OnePhoneEditText tv_start_phone;

    // 目的地
    @BindView(R.id.il_end_address)
    TitleInputLayout il_end_address;
    @BindView(R.id.tv_end_address)
    OneAddressTextView tv_end_address;
    @BindView(R.id.tv_end_um_ship)
    OneShipTextView tv_end_um_ship;
    @BindView(R.id.tv_end_chinese_name)
    OneCnEnEditText tv_end_chinese_name;
    @BindView(R.id.tv_end_english_name)
    OneEnglishEditText tv_end_english_name;
    @BindView(R.id.tv_end_credit_type)
    OneCreditTypeTextView tv_end_credit_type;
    @BindView(R.id.tv_end_credit_no)
    OneCreditEditText tv_end_credit_no;
    @BindView(R.id.tv_end_phone)
    OnePhoneEditText tv_end_phone;

    // 送达人
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.button_baby_hand)
    AirUmBabyButton button_baby_hand;

    // 第二受理人
    @BindView(R.id.layout_second_info)
    UMSecondLayout layout_second_info;
    // UMTravel
    @BindView(R.id.layout_um_travel)
    LayoutUmTravel layout_um_travel;
    // 同意勾选
    @BindView(R.id.cb_agree_um)
    CheckBoxInstruction cb_agree_um;
    /**
     * Kept hidden unless the baby toggle is checked; its visibility decides both whether its
     * agreement is required in `edittextCheckFunx` and what `submitRegister` sends as "airBaby".
     */
    @BindView(R.id.cb_agree_baby)
    CheckBoxInstruction cb_agree_baby;

    /**
     * Set once in `populateFromIntent` from the airport lookup. When true, the free-text
     * `il_start_address` is shown, checked and read instead of the `tv_start_address` picker;
     * `isEndAddressInput` does the same for the arrival side.
     */
    private boolean isStartAddressInput = false;
    private boolean isEndAddressInput = false;

    /**
     * Timestamp taken when `handleIntent` runs; it stays 0 until then, and `submitRegister` skips
     * the wait-time calculation while it is 0.
     */
    private long startTime2 = 0l;

    /**
     * Uses the visibility of `tv_credit_no` as the current state and flips five rows together:
     * document type, document number, birthday, travel age and ticket number. The name and gender
     * rows are never hidden. The label text and the arrow icon swap so they always describe the
     * next action.
     */
    private void toggleDetailFields() {
        if (tv_credit_no.getVisibility() == View.VISIBLE) {
            tv_credit_type.setVisibility(View.GONE);
            tv_credit_no.setVisibility(View.GONE);
            tv_birthday.setVisibility(View.GONE);
            tv_travel_age.setVisibility(View.GONE);
            tv_ticket_no.setVisibility(View.GONE);
            tv_show.setText(getString(R.string.um_show_details));
            tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down_blue_s, 0);
        } else {
            tv_credit_type.setVisibility(View.VISIBLE);
            tv_credit_no.setVisibility(View.VISIBLE);
            tv_birthday.setVisibility(View.VISIBLE);
            tv_travel_age.setVisibility(View.VISIBLE);
            tv_ticket_no.setVisibility(View.VISIBLE);
            tv_show.setText(getString(R.string.um_hide_details));
            tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_up_blue_s, 0);
        }
    }

    /**
     * Expects a non-null `SpecialServiceUmTravelModel` under "serviceInfo", as `start` supplies; a
     * missing extra makes the cast yield null, and the first field access then throws.
     */
    private void populateFromIntent(Intent intent) {
        Serializable model = intent.getSerializableExtra("serviceInfo");
        // 初始化界面数据
        SpecialServiceUmTravelModel serviceInfo = (SpecialServiceUmTravelModel) model;

        // `emdFee` must be blank, null or a whole-number string. For example, "0" shows the free
        // label and "200" shows the cost text with "200" inserted, while a value such as "12.5"
        // makes `Integer.parseInt` throw.
        if (StringUtils2.isBlankOrNull(serviceInfo.emdFee)
                || Integer.parseInt(serviceInfo.emdFee) == 0) {
            tv_um_price.setText(R.string.um_service_free);
        } else {
            tv_um_price.setText(getString(R.string.um_service_cost, serviceInfo.emdFee));
        }
        // 机场查询结果为"1"时使用输入框填写地址
        isStartAddressInput = StringUtils2.contentEquals3("1", ReferenceDataFacade.instance.checkAirportExists(serviceInfo.departureairportname));
        isEndAddressInput = StringUtils2.contentEquals3("1", ReferenceDataFacade.instance.checkAirportExists(serviceInfo.arrivalairportname));

        // Surname and given name are joined with no separator.
        tv_name.setTextContent(serviceInfo.surname + serviceInfo.givenname);
        tv_credit_type.setTextContent(AppConfigHolder.getAppConfig().getCertTypeName(serviceInfo.certtype));
        tv_credit_no.setTextContent(serviceInfo.certid);
        tv_sex.setTextContent(GenderLabelUtils.getGenderLabel(this, serviceInfo.gender));
        tv_birthday.setTextContent(serviceInfo.birthday);
        // 送达年龄，根据出行日期-生日进行计算
        tv_travel_age.setTextContent(DateUtils.calculateAge(serviceInfo.birthday, serviceInfo.departuredate)
                + getString(R.string.um_units_years_old));
        tv_ticket_no.setTextContent(serviceInfo.ticketNumber);

        // Called once so the detail rows start in the opposite visibility to the one the layout
        // gives them; later taps on `tv_show` flip them again.
        toggleDetailFields();

        // 申请信息
        tv_um_email.setAirEditTextListener(this);

        // 始发地
        tv_start_um_ship.setAirEditTextListener(this);
        tv_start_chinese_name.setAirEditTextListener(this);
        tv_start_english_name.setAirEditTextListener(this);
        // Links each document-type selector to its matching number field. The chosen type is later
        // read back from the selector's tag in `submitRegister`.
        tv_start_credit_type.bindEditText(this, "BC", tv_start_credit_no);
        tv_start_credit_no.setAirEditTextListener(this);
        tv_start_credit_no.resetScanLayout();
        // A scanned document fills only a name field: the English name when `CardTypeChecker`
        // reports a passenger card type, otherwise the Chinese name.
        tv_start_credit_no.setOcrListener(ocrModel -> {
            if (CardTypeChecker.isPassengerCard(ocrModel.getOcrType())) {
                tv_start_english_name.setContentText(ocrModel.getName());
            } else {
                tv_start_chinese_name.setContentText(ocrModel.getName());
            }

        });


        tv_start_phone.setAirEditTextListener(this);
        tv_start_phone.setAreaEnable(true);
        // Only the picker variant registers this activity as its listener; the free-text layout
        // gets no listener here.
        if (isStartAddressInput) {
            il_start_address.setVisibility(View.VISIBLE);
            tv_start_address.setVisibility(View.GONE);

        } else {
            il_start_address.setVisibility(View.GONE);
            tv_start_address.setVisibility(View.VISIBLE);
            tv_start_address.setAirEditTextListener(this);
        }
        // 目的地
        tv_end_um_ship.setAirEditTextListener(this);
        tv_end_chinese_name.setAirEditTextListener(this);
        tv_end_english_name.setAirEditTextListener(this);
        tv_end_credit_type.bindEditText(this, "BC", tv_end_credit_no);
        tv_end_credit_no.setAirEditTextListener(this);
        tv_end_credit_no.resetScanLayout();
        tv_end_credit_no.setOcrListener(ocrModel -> {
            if (CardTypeChecker.isPassengerCard(ocrModel.getOcrType())) {
                tv_end_english_name.setContentText(ocrModel.getName());
            } else {
                tv_end_chinese_name.setContentText(ocrModel.getName());
            }
        });
        tv_end_phone.setAirEditTextListener(this);
        tv_end_phone.setAreaEnable(true);
        if (isEndAddressInput) {
            il_end_address.setVisibility(View.VISIBLE);
            tv_end_address.setVisibility(View.GONE);

        } else {
            il_end_address.setVisibility(View.GONE);
            tv_end_address.setVisibility(View.VISIBLE);
            tv_end_address.setAirEditTextListener(this);
        }

        // 送达人信息
        et_connect_person.setAirEditTextListener(this);

        // 第二受理人信息
        layout_second_info.setAirEditTextListener(this);

        layout_um_travel.setUmTravelInfo(serviceInfo);

        cb_agree_um.show(this, "", TextLinkUtils.getBookServiceText(this));
        cb_agree_baby.showWithDefaultTitle(this, TextLinkUtils.getBabyTipsText(this));

        // In both branches the baby agreement checkbox starts hidden. When support is not "1", the
        // baby toggle is hidden too. When it is "1", the toggle's checked listener reveals or
        // hides the checkbox through `onBabyAgreeChanged`.
        if (!"1".equals(serviceInfo.ifsupportzybs)) {
            cb_agree_baby.setVisibility(View.GONE);
            button_baby_hand.setVisibility(View.GONE);
        } else {
            cb_agree_baby.setVisibility(View.GONE);
            button_baby_hand.setCheckedListener(this::onBabyAgreeChanged);
            button_baby_hand.setContentText(this);
        }

    }

    /**
     * The checkbox visibility must be updated before the check runs, because `edittextCheckFunx`
     * only requires the baby agreement while the checkbox is visible.
     */
    private void onBabyAgreeChanged(boolean isChecked) {
        if (isChecked) {
            cb_agree_baby.setVisibility(View.VISIBLE);
        } else {
            cb_agree_baby.setVisibility(View.GONE);
        }
        if (!edittextCheckFunx()) {
            btn_submit.setEnabled(false);
        } else {
            btn_submit.setEnabled(cb_agree_um.isAgreed());
        }
    }

    /**
     * Callback from every widget given `setAirEditTextListener(this)`. Since `edittextCheckFunx`
     * already requires `cb_agree_um` to be agreed, the button ends up enabled exactly when that
     * check passes.
     */
    @Override
    public void onContentChanged(String content) {
        if (!edittextCheckFunx()) {
            btn_submit.setEnabled(false);
        } else {
            btn_submit.setEnabled(cb_agree_um.isAgreed());
        }
    }

    /**
     * Builds one short-circuiting AND in this order: email, departure companion fields, departure
     * address from whichever widget the flag selected, the same for arrival, contact name and
     * phone, the service agreement, and lastly the baby agreement only while its checkbox is
     * visible. For example, with the baby toggle unchecked the hidden checkbox is ignored, and
     * once checked an unticked box keeps the result false.
     */
    private boolean edittextCheckFunx() {
        boolean editRet = tv_um_email.hasContent()
                && tv_start_um_ship.hasContent()
                && tv_start_chinese_name.isEmpty()
                && tv_start_english_name.isEmpty()
                && tv_start_credit_type.hasContent()
                && tv_start_credit_no.hasContent()
                && tv_start_phone.hasContent();

        if (isStartAddressInput) {
            editRet = (editRet && il_start_address.hasInput());
        } else {
            editRet = (editRet && tv_start_address.hasContent());
        }
        editRet = editRet && tv_end_um_ship.hasContent()
                && tv_end_chinese_name.isEmpty()
                && tv_end_english_name.isEmpty()
                && tv_end_credit_type.hasContent()
                && tv_end_credit_no.hasContent()
                && tv_end_phone.hasContent();
        if (isEndAddressInput) {
            editRet = (editRet && il_end_address.hasInput());
        } else {
            editRet = (editRet && tv_end_address.hasContent());
        }
        editRet = editRet
                && et_connect_person.hasNameAndPhone()
                && cb_agree_um.isAgreed();

        if (cb_agree_baby.getVisibility() == View.VISIBLE) {
            editRet = editRet && cb_agree_baby.isAgreed();
        }
        return editRet;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_register_info;
    }

    /**
     * The key "serviceInfo" must match the one read in `populateFromIntent` and `submitRegister`.
     */
    public static void start(Activity activity, SpecialServiceUmTravelModel serviceInfo) {
        Intent intent = new Intent(activity, UmRegisterInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceInfo", serviceInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Each click is wrapped between the instrumentation enter and exit calls; ids other than the
     * two listed fall through the switch with no action.
     */
    @OnClick({R.id.tv_show, R.id.btn_submit})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        switch (id) {
            case R.id.tv_show:
                toggleDetailFields();
                break;
            case R.id.btn_submit:
                submitRegister();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Re-reads the model from the activity's intent and runs `InputValidator` over the contact,
     * email, document-number, phone and second-receiver widgets. Then it fills a `HashMap` whose
     * keys are the names the confirmation step receives: passenger and flight data come from the
     * model, and companion, contact and address data come from the widgets.
     */
    private void submitRegister() {
        SpecialServiceUmTravelModel serviceInfo = (SpecialServiceUmTravelModel) getIntent().getSerializableExtra("serviceInfo");
        // If validation fails, nothing is built or sent and the screen stays as it is.
        if (!InputValidator.validate(et_connect_person, tv_um_email, tv_start_credit_no, tv_end_credit_no,
                tv_start_phone, tv_end_phone, layout_second_info)) {
            return;
        }

        //填写的数据
        String connectMail = tv_um_email.getContentText();             //电子邮箱
        // The relation and document type live in the views' tags, not their text, and are cast to
        // String; an unset tag gives null in the map.
        String startRelation = (String) tv_start_um_ship.getTag();    //陪同人关系
        String startChineseName = tv_start_chinese_name.getContentText();       //陪同人中文名
        String startEnglishName = tv_start_english_name.getContentText();   //陪同人英文名
        String startTravelCertType = (String) tv_start_credit_type.getTag();
        String startTravelCertNo = tv_start_credit_no.getContentText();     //陪同人证件号码
        String startHomePhone = tv_start_phone.getContentText();     //陪同人电话
        String startAreaCode = tv_start_phone.getAreaCode();     //陪同人电话区号
        // Reads the address from the same widget that was shown and checked, as chosen by the
        // flag.
        String startHomeAddress = isStartAddressInput ? il_start_address.getInputText().toString() : tv_start_address.getContentText();   //陪同人详细地址
        String endRelation = (String) tv_end_um_ship.getTag();
        String endChineseName = tv_end_chinese_name.getContentText();
        String endEnglishName = tv_end_english_name.getContentText();
        String endTravelCertType = (String) tv_end_credit_type.getTag();
        String endTravelCertNo = tv_end_credit_no.getContentText();
        String endHomePhone = tv_end_phone.getContentText();
        String endAreaCode = tv_end_phone.getAreaCode();     //陪同人电话区号
        String endHomeAddress = isEndAddressInput ? il_end_address.getInputText().toString() : tv_end_address.getContentText();
        String connectPerson = et_connect_person.getConnectName();
        String connectPhone = et_connect_person.getConnectPhone();
        String connectAreaCode = et_connect_person.getAreaCode();

        // 参数
        Map<String, Object> bookInfoMap = new HashMap<>();
        // userId
        bookInfoMap.put("USER_ID", UserSession.getUserInfo().getUserId());
        // 电子邮箱
        bookInfoMap.put("CONNECT_EMAIL", connectMail);
        // 乘机人姓名
        bookInfoMap.put("PASSENGER_NAME", serviceInfo.surname + serviceInfo.givenname);
        // 生日
        bookInfoMap.put("BIRTHDAY", serviceInfo.birthday);
        // 送达年龄, 如果UMTravel返回值为空，则根据出行日期-生日进行计算
        String age = serviceInfo.travel_AGE;
        // The model's own age takes priority. Only a blank or null value falls back to the
        // calculated age, turned into a string by appending "". The age row on screen always shows
        // the calculated value, so the two can differ.
        if (StringUtils2.isBlankOrNull(age)) {
            age = DateUtils.calculateAge(serviceInfo.birthday, serviceInfo.departuredate) + "";
        }
        bookInfoMap.put("TRAVEL_AGE", age);
        // 性别
        bookInfoMap.put("GENDER", serviceInfo.gender);
        // 证件类型
        bookInfoMap.put("IDENTITY_KIND", serviceInfo.certtype);
        // 证件号码
        bookInfoMap.put("IDENTITY_NO", serviceInfo.certid);
        // 起飞机场
        bookInfoMap.put("DEPARTURE_AIRPORT", serviceInfo.departureairportname);
        // 到达机场
        bookInfoMap.put("ARRIVAL_AIRPORT", serviceInfo.arrivalairportname);
        // flightNum
        bookInfoMap.put("FLIGHT_NO", serviceInfo.airlinecode + serviceInfo.flightnumber);
        // 航班起飞日期
        bookInfoMap.put("DEPARTURE_DATE", serviceInfo.departuredate);
        // 票号
        bookInfoMap.put("TICKET_NO", serviceInfo.ticketNumber);

        // 始发地陪同人
        bookInfoMap.put("SETOFF_NAME_CN", startChineseName);
        // Both Chinese and English name keys are always sent, even when one of the fields is
        // empty.
        bookInfoMap.put("SETOFF_NAME", startEnglishName);
        bookInfoMap.put("SETOFF_RELATION", startRelation);
        bookInfoMap.put("SETOFF_PHONE", startHomePhone);
        bookInfoMap.put("SETOFF_AREA_CODE", startAreaCode);
        bookInfoMap.put("SETOFF_IDENTITY_KIND", startTravelCertType);
        bookInfoMap.put("SETOFF_IDENTITY_NO", startTravelCertNo);
        bookInfoMap.put("SETOFF_ADDRESS", startHomeAddress);

        // 目的地陪同人
        bookInfoMap.put("PICKUP_NAME_CN", endChineseName);
        bookInfoMap.put("PICKUP_NAME", endEnglishName);
        bookInfoMap.put("PICKUP_RELATION", endRelation);
        bookInfoMap.put("PICKUP_PHONE", endHomePhone);
        bookInfoMap.put("PICKUP_AREA_CODE", endAreaCode);
        bookInfoMap.put("PICKUP_IDENTITY_KIND", endTravelCertType);
        bookInfoMap.put("PICKUP_IDENTITY_NO", endTravelCertNo);
        bookInfoMap.put("PICKUP_ADDRESS", endHomeAddress);
        // 送达人
        bookInfoMap.put("CONNECT_PERSON", connectPerson);
        bookInfoMap.put("CONNECT_PHONE", connectPhone);
        bookInfoMap.put("CONNECT_AREA_CODE", connectAreaCode);

        // 登记类型
        bookInfoMap.put("REGISTER_TYPE", "21");

        // 舱位等级
        bookInfoMap.put("SEAT_CLASS", serviceInfo.cabin);
        // 起飞时间
        bookInfoMap.put("DEPARTRUE_TIME", serviceInfo.departuretime);
        // 到达时间
        bookInfoMap.put("ARRIVAL_TIME", serviceInfo.arrivaltime);
        // 券号
        bookInfoMap.put("COUPON_NUMBER", serviceInfo.couponnumber);

        // 渠道
        bookInfoMap.put("CHANNEL", serviceInfo.channel);
        // 订单号
        bookInfoMap.put("PNR", serviceInfo.pnr);

        bookInfoMap.put("ARRIVAL_DATE", serviceInfo.arrivaldate);

        // Only one of "SETOFF_CHECK" and "PICKUP_CHECK" is ever put, with value "1", depending on
        // which receiver the second-receiver layout has selected.
        if (layout_second_info.isStartReceiveSelected()) {
            bookInfoMap.put("SETOFF_CHECK", "1");
        } else {
            bookInfoMap.put("PICKUP_CHECK", "1");
        }

        // "airBaby" is omitted entirely when the baby toggle is hidden. When the toggle is shown,
        // the value is "1" only if the checkbox is visible and agreed, otherwise "0".
        if (button_baby_hand.getVisibility() == View.VISIBLE) {
            if (cb_agree_baby.getVisibility() == View.VISIBLE) {
                if (cb_agree_baby.isAgreed()) {
                    bookInfoMap.put("airBaby", "1");
                } else {
                    bookInfoMap.put("airBaby", "0");
                }
            } else {
                bookInfoMap.put("airBaby", "0");
            }
        }

        // Any exception from the tracking block is caught and dropped, so the confirmation screen
        // still opens.
        try {
            String waitTime = "";
            // The wait time stays "" unless a start time exists and the clock has moved forward.
            // The difference is divided by 1000 with integer truncation, so a gap of 15500 gives
            // "15".
            if (startTime2 > 0) {
                long endTime2 = DateUtils.getNowTimestamp();
                if (endTime2 > startTime2) {
                    waitTime = String.valueOf((endTime2 - startTime2) / 1000l);
                }
            }
            AnalyticsEvents.trackUnaccompChildTransactStart(bookInfoMap, waitTime, serviceInfo.emdFee);
        } catch (Exception e) {

        }
        // The map and the model are handed on together; this method does not finish the current
        // activity.
        UmRegisterConfirmActivity.start(UmRegisterInfoActivity.this, bookInfoMap, serviceInfo);

    }

    /**
     * `startTime2` is set before the form is built so the wait time measured at submit covers the
     * whole time on this screen. `populateFromIntent` runs last, after the toolbar and the view
     * event are set up.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "UMF1";

        startTime2 = DateUtils.getNowTimestamp();

        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.um_info_register));

        AnalyticsUtils.trackEventWithBuilder("UnaccompChildService_View",
                "OderApplyPage",
                "UnaccompChildService_5_OrderApplyPage",
                AnalyticsUtils.newEntranceEvent("\u5168\u90e8\u670d\u52a1\u9875"),
                "5_\u8ba2\u5355\u7533\u8bf7\u9875");

        populateFromIntent(intent);
    }

    // 回调常用联系人
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a `RESULT_OK` result with request code 1 is handled. It carries a
        // `CommonContactsModel` under "data", which fills the contact person fields; all other
        // results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选择常用旅客
                case 1:
                    CommonContactsModel contactsModel = data.getParcelableExtra("data");
                    et_connect_person.setConnectPerson(contactsModel);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is logged before `super` handles the back navigation.
        AnalyticsEvents.trackUnaccompChildApplicationBack();
        super.onBackPressed();
    }

    @Override
    public void onLinkClick(String url) {
        // Matches by substring on marker words in the clicked link, checking them in this order.
        // The first match opens a web page whose address gets the locale suffix appended, with a
        // localized title. A link containing none of the markers does nothing.
        if (url.contains("url_um_book")) {
            WebViewActivity.startWithTitle(UmRegisterInfoActivity.this, "https://m.carrier.example/ac/c/invoke/UMHandlingNotice@pg" + LocaleUtils.getUrlSuffix(), getString(R.string.um_instructions));
        } else if (url.contains("url_um_baby")) {
            WebViewActivity.startWithTitle(UmRegisterInfoActivity.this, "https://m.carrier.example/ac/c/invoke/babyplaninstruction@pg" + LocaleUtils.getUrlSuffix(), getString(R.string.air_baby_instruction));
        } else if (url.contains("url_um_service")) {
            WebViewActivity.startWithTitle(UmRegisterInfoActivity.this, "https://m.carrier.example/ac/c/invoke/ffrules_specialplain@pg" + LocaleUtils.getUrlSuffix(), getString(R.string.disclaimer_service));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before `super.onCreate` and the end mark follows it, so the measured span
        // covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the handling and its return value to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end marks bracket `super.onRestart`, as the resume and start overrides
        // below do for their calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before `super.onStart`, and the end mark is
        // set after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before `super.onStop`, with no end mark afterwards.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
