/*
 * Shows a form for a child passenger on a booking, seeds it from an Intent and returns the entered
 * values as a map result. A caller uses start() to pack the passenger, any earlier-submitted map,
 * the departure date and a baby-service flag. handleIntent then runs fillFromIntent, which copies
 * the map into formData and pushes its values into the bound widgets. The form widgets report
 * edits through onContentChanged, so refreshSubmitState re-checks the submit button after each
 * change. On submit the widgets are validated and read back into formData, and the whole map is
 * returned under "mapUMInfo" with RESULT_OK before the screen closes.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.UMEmailEditText;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneAddressTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCreditTypeTextView;
import com.zalnolia.talrarix.common.widget.textview.OneShipTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.AirUmBabyButton;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.UmShipModel;
import com.zalnolia.talrarix.ticketbook.view.UMSecondLayout;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import input.InputValidator;
import listener.AirEditTextListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.booking3.CardTypeChecker;

/**
 * Implements AirEditTextListener so the form widgets can report edits here, and
 * OnLinkClickListener so links inside the agreement text can open web pages.
 */
@NBSInstrumented
public class TicketUmBookActivity extends ToolbarActivity implements AirEditTextListener,
        TextLinkUtils.OnLinkClickListener {

    /**
     * ButterKnife injects each BindView field from the view id named in its annotation; the views
     * come from the layout returned by getLayoutId4.
     */
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_travel_age)
    AirHtmlTextView tv_travel_age;
    @BindView(R.id.layout_birthday)
    BirthdayLayout layout_birthday;
    @BindView(R.id.tv_um_email)
    UMEmailEditText tv_um_email;
    @BindView(R.id.layout_gender)
    GenderLayout layout_gender;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.cb_agree_um)
    CheckBoxInstruction cb_agree_um;
    @BindView(R.id.cb_agree_baby)
    CheckBoxInstruction cb_agree_baby;
    @BindView(R.id.button_baby_hand)
    AirUmBabyButton button_baby_hand;
    @BindView(R.id.ll_child_info)
    LinearLayout ll_child_info;

    // 送机人
    @BindView(R.id.tv_start_um_ship)
    OneShipTextView tv_start_um_ship;
    @BindView(R.id.tv_start_chinese_name)
    OneCnEnEditText tv_start_chinese_name;//中文名
    @BindView(R.id.tv_start_english_name)
    OneEnglishEditText tv_start_english_name;//英文名
    @BindView(R.id.tv_start_credit_type)
    OneCreditTypeTextView tv_start_credit_type;//证件类型
    @BindView(R.id.tv_start_credit_no)
    OneCreditEditText tv_start_credit_no;//证件号码
    @BindView(R.id.tv_start_address)
    OneAddressTextView tv_start_address;
    @BindView(R.id.tv_start_phone)
    OnePhoneEditText tv_start_phone;
    // 接机人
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
    @BindView(R.id.tv_end_address)
    OneAddressTextView tv_end_address;
    @BindView(R.id.tv_end_phone)
    OnePhoneEditText tv_end_phone;

    /**
     * Panel that chooses between the start side (setoff) and the end side (pickup); the choice is
     * restored from SETOFF_CHECK or PICKUP_CHECK and read back by isStartReceiveSelected on
     * submit.
     */
    @BindView(R.id.layout_second_info)
    UMSecondLayout layout_second_info;
    @BindView(R.id.contactLayout)
    ContactAddLayout contactLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    //用于提交的Map
    private final Map<String, Object> formData = new HashMap<>();

    /**
     * formData is the one map shared with submit, so whatever it holds after this method,
     * including keys that no widget shows, is returned on submit unless submit overwrites them.
     */
    private void fillFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        PassengerModel passengerModel = bundle.getParcelable("passengerMapInfo");
        Map umMapInfo = (Map) bundle.getSerializable("umMapInfo");
        // putAll copies an earlier submission's keys; a null map leaves formData as it was, which
        // is empty on a fresh screen and selects the passenger-based branch further down.
        if (umMapInfo != null) formData.putAll(umMapInfo);
        String startDate = StringUtils2.toSafeString(bundle.getString("startDate"));//出发日期
        // Each widget registered from here on reports edits to onContentChanged, which recomputes
        // whether submit is enabled.
        layout_birthday.setAirEditTextListener(this);
        // Birthday picker bounds relative to the departure date, not today. The earliest date is
        // 12 years before departure passed through DateUtils.addDays(..., 1). The latest date
        // is 5 years before departure, so a child younger than 5 on the travel date cannot be
        // picked.
        layout_birthday.setDate(new String[]{
                DateUtils.addDays(DateUtils.addYears(startDate, -12), 1), //可选生日的最早日期
                DateUtils.addYears(startDate, -5)});//可选生日的最晚日期
        layout_gender.setAirEditTextListener(this);
        tv_um_email.setAirEditTextListener(this);

        tv_start_um_ship.setAirEditTextListener(this);
        tv_start_chinese_name.setAirEditTextListener(this);
        tv_start_english_name.setAirEditTextListener(this);
        // Passes the fixed "BC" code and links each credential-type picker to its own ID-number
        // field; the end side below is wired the same way.
        tv_start_credit_type.bindEditText(this, "BC", tv_start_credit_no);
        tv_start_credit_no.setAirEditTextListener(this);
        // OCR results from the start ID-number field go to fillStartNameFromOcr, which writes the
        // recognized name into one of the start name fields.
        tv_start_credit_no.setOcrListener(this::fillStartNameFromOcr);
        tv_end_phone.setAirEditTextListener(this);
        tv_start_address.setAirEditTextListener(this);

        tv_end_um_ship.setAirEditTextListener(this);
        tv_end_chinese_name.setAirEditTextListener(this);
        tv_end_english_name.setAirEditTextListener(this);
        tv_end_credit_type.bindEditText(this, "BC", tv_end_credit_no);
        tv_end_credit_no.setAirEditTextListener(this);
        tv_end_credit_no.setOcrListener(this::fillEndNameFromOcr);
        tv_start_phone.setAirEditTextListener(this);
        tv_end_address.setAirEditTextListener(this);

        // The contact block is also given this activity as its listener, so its edits reach the
        // same onContentChanged.
        contactLayout.setAirOnContentListener(this);
        layout_second_info.setAirEditTextListener(this);

        // The user's own details are filled into the contact block first; setContactsModel further
        // down then gives it values built from formData.
        contactLayout.fillWithUserInfo();
        // Empty title plus the service-agreement text; this activity is passed in so links in that
        // text can reach onLinkClick.
        cb_agree_um.show(this, "", TextLinkUtils.getBookServiceText(this));
        cb_agree_baby.showWithDefaultTitle(this, TextLinkUtils.getBabyTipsText(this));


        //其他信息
        PassengerModel.IdentityInfosBean identityInfosBean = passengerModel.getSelectIdentityInfo();
        final String identityKind = StringUtils2.toSafeString(identityInfosBean.getIdentityKind());//乘机人证件类型
        ll_child_info.setVisibility(View.GONE);
        // A non-empty formData means this form was submitted before, so its stored birthday,
        // travel age and gender are shown; otherwise the passenger model seeds them.
        if (!formData.isEmpty()) {
            //回显已提交的数据
            String birthday = StringUtils2.toSafeString(formData.get("birthday"));
            String travelAge = StringUtils2.toSafeString(formData.get("travelAge"));
            String gender = StringUtils2.toSafeString(formData.get("gender"));
            layout_birthday.setContentText(birthday);
            layout_gender.setGender(gender);
            tv_travel_age.setTextContent(travelAge);
        } else {
            //未提交过，用乘机人信息初始化
            String birthday = passengerModel.getTicketBookBirthday();
            String gender = passengerModel.getGender();
            // Age is taken between the birthday and the departure date, not today, and shown as
            // the travel age; this branch puts only gender into formData, while birthday and age
            // reach formData on submit.
            int age = DateUtils.calculateAge(birthday, startDate);
            formData.put("gender", gender);
            layout_birthday.setContentText(birthday);
            tv_travel_age.setTextContent(String.valueOf(age));
            layout_gender.setGender(gender);
        }
        // Baby-service controls appear only when the caller passed airBaby "1"; any other value
        // hides both the toggle and its agreement box.
        if ("1".equals(StringUtils2.toSafeString(bundle.get("airBaby")))) {
            button_baby_hand.setContentText(TicketUmBookActivity.this);
            // The agreement box is shown and the toggle checked only when the earlier submission
            // stored ifAirBaby "1".
            if ("1".equals(StringUtils2.toSafeString(formData.get("ifAirBaby")))) {
                cb_agree_baby.setVisibility(View.VISIBLE);
                button_baby_hand.setChecked(true);
            }
            // Later toggles go to onBabyCheckChanged, which shows or hides the baby agreement and
            // rechecks submit.
            button_baby_hand.setCheckedListener(this::onBabyCheckChanged);
        } else {
            cb_agree_baby.setVisibility(View.GONE);
            button_baby_hand.setVisibility(View.GONE);
        }

        String lastName = StringUtils2.toSafeString(passengerModel.getTicketLastName());
        String firstName = StringUtils2.toSafeString(passengerModel.getTicketFirstName());
        String identityNo = StringUtils2.toSafeString(identityInfosBean.getIdentityNo());
        // The passenger name is the last name followed directly by the first name with no
        // separator; these three keys are refreshed from the passenger on every fill, replacing
        // any stored values.
        formData.put("passengerName", lastName + firstName);
        formData.put("identityKind", identityKind);
        formData.put("identityNo", identityNo);

        String connectEmail = StringUtils2.toSafeString(formData.get("connectEmail"));
        tv_um_email.setContentText(connectEmail);

        // connectPerson holds the combined name saved by submit, so it is restored entirely into
        // the last-name slot with an empty first name; for example, "AB" saved from last "A" and
        // first "B" comes back as last "AB" and first "".
        CommonContactsModel contactsModel = new CommonContactsModel();
        contactsModel.setAreaCode(StringUtils2.toSafeString(formData.get("connectAreaCode")));
        contactsModel.setContactPhone(StringUtils2.toSafeString(formData.get("connectPhone")));
        contactsModel.setContactLastName(StringUtils2.toSafeString(formData.get("connectPerson")));
        contactsModel.setContactFirstName("");
        contactLayout.setContactsModel(contactsModel);

        tv_start_english_name.setContentText(StringUtils2.toSafeString(formData.get("setoffName")));
        tv_start_chinese_name.setContentText(StringUtils2.toSafeString(formData.get("setoffNameCN")));
        tv_start_phone.setContentText(StringUtils2.toSafeString(formData.get("setoffPhone")));
        tv_start_phone.setAreaCode(StringUtils2.toSafeString(formData.get("setoffAreaCode")));
        tv_end_phone.setContentText(StringUtils2.toSafeString(formData.get("pickupPhone")));
        tv_end_phone.setAreaCode(StringUtils2.toSafeString(formData.get("pickupAreaCode")));
        // The stored credential code is shown with its display name looked up in the app config;
        // the end side is handled the same way below.
        final String startIdentityKind = StringUtils2.toSafeString(formData.get("setoffIdentityKind"));
        tv_start_credit_type.updateCredential(startIdentityKind, AppConfigHolder.getAppConfig().getCredentialName(startIdentityKind));
        tv_start_credit_no.setContentText(StringUtils2.toSafeString(formData.get("setoffIdentityNo")));
        tv_start_address.setContentText(StringUtils2.toSafeString(formData.get("setoffAddress")));
        tv_end_english_name.setContentText(StringUtils2.toSafeString(formData.get("pickupName")));
        tv_end_chinese_name.setContentText(StringUtils2.toSafeString(formData.get("pickupNameCN")));
        final String endIdentityKind = StringUtils2.toSafeString(formData.get("pickupIdentityKind"));
        tv_end_credit_type.updateCredential(endIdentityKind, AppConfigHolder.getAppConfig().getCredentialName(endIdentityKind));
        tv_end_credit_no.setContentText(StringUtils2.toSafeString(formData.get("pickupIdentityNo")));
        tv_end_address.setContentText(StringUtils2.toSafeString(formData.get("pickupAddress")));
        // UmShipModel takes the relation's display name first and its code second; submit reads
        // the code back from the view tag and the name from its text.
        UmShipModel setOffRelationModel = new UmShipModel(StringUtils2.toSafeString(formData.get("setoffRelationName")), StringUtils2.toSafeString(formData.get("setoffRelation")));
        UmShipModel pickupRelationModel = new UmShipModel(StringUtils2.toSafeString(formData.get("pickupRelationName")), StringUtils2.toSafeString(formData.get("pickupRelation")));
        tv_start_um_ship.setContentText(setOffRelationModel);
        tv_end_um_ship.setContentText(pickupRelationModel);
        // SETOFF_CHECK is tested first, so if both flags were "1" the start side wins; when
        // neither is "1", setSecondType isn't called and the panel keeps its own default.
        String setOffCheck = StringUtils2.toSafeString(formData.get("SETOFF_CHECK"));
        String pickupCheck = StringUtils2.toSafeString(formData.get("PICKUP_CHECK"));
        if (TextHelper.contentEquals3(setOffCheck, "1")) {
            layout_second_info.setSecondType(true);
        } else if (TextHelper.contentEquals3(pickupCheck, "1")) {
            layout_second_info.setSecondType(false);
        }
        // The view event is tracked only after the form is populated.
        AnalyticsEvents.trackUnaccompChildApplicationView();
    }

    /**
     * A name read by OCR goes to the English name field for card types accepted by
     * isPassengerCard, and to the Chinese name field for any other type; fillEndNameFromOcr does
     * the same for the end side.
     */
    private void fillStartNameFromOcr(OcrModel model) {
        if (CardTypeChecker.isPassengerCard(model.getOcrType())) {
            tv_start_english_name.setContentText(model.getName());
        } else {
            tv_start_chinese_name.setContentText(model.getName());
        }
    }

    private void fillEndNameFromOcr(OcrModel model) {
        if (CardTypeChecker.isPassengerCard(model.getOcrType())) {
            tv_end_english_name.setContentText(model.getName());
        } else {
            tv_end_chinese_name.setContentText(model.getName());
        }
    }

    /**
     * Shows the baby agreement box only while the toggle is checked and logs a click event on
     * checking. It then recomputes the submit state, because the box's visibility changes what
     * submit requires.
     */
    private void onBabyCheckChanged(boolean checked) {
        if (checked) {
            cb_agree_baby.setVisibility(View.VISIBLE);
            AnalyticsEvents.trackAirBabyClick();
        } else {
            cb_agree_baby.setVisibility(View.GONE);
        }
        refreshSubmitState();
    }

    /**
     * Submit is enabled only when every listed condition holds, including a filled contact block
     * and the main agreement; the conditions are evaluated left to right and stop at the first
     * false one.
     */
    private void refreshSubmitState() {
        boolean uncheckedFilled = tv_um_email.hasContent() &&
                tv_start_um_ship.hasContent() &&
                tv_start_chinese_name.isEmpty() &&
                tv_start_english_name.isEmpty() &&
                tv_start_credit_type.hasContent() &&
                tv_start_credit_no.hasContent() &&
                tv_end_phone.hasContent() &&
                tv_start_address.hasContent() &&
                tv_end_um_ship.hasContent() &&
                tv_end_chinese_name.isEmpty() &&
                tv_end_english_name.isEmpty() &&
                tv_end_credit_type.hasContent() &&
                tv_end_credit_no.hasContent() &&
                tv_start_phone.hasContent() &&
                tv_end_address.hasContent() &&
                contactLayout.isFilled() &&
                cb_agree_um.isAgreed();

        boolean submitEnable = uncheckedFilled;
        // The baby agreement counts only while its box is visible; for example, with the toggle
        // unchecked the box is gone, so the other conditions alone enable submit even if the baby
        // box was never agreed.
        if (cb_agree_baby.getVisibility() == View.VISIBLE) {
            submitEnable = uncheckedFilled && cb_agree_baby.isAgreed();
        }
        btn_submit.setEnabled(submitEnable);
    }

    /**
     * Entry point for callers: the result comes back to the caller's onActivityResult with request
     * code 19 and the filled map under "mapUMInfo". The map passed in must be Serializable at
     * runtime for the cast below to succeed.
     */
    public static void start(Activity activity, PassengerModel passengerModel,
                             Map<String, Object> umMapInfo, String startDate, String airBaby) {
        Intent intent = new Intent(activity, TicketUmBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("passengerMapInfo", passengerModel);
        bundle.putSerializable("umMapInfo", (Serializable) umMapInfo);
        bundle.putString("startDate", startDate);
        bundle.putString("airBaby", airBaby);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Nothing is written to formData unless both validation steps pass, so a failed submit leaves
     * the previous map as it was.
     */
    private void submit() {
        // The && short-circuits, so the contact block is validated only after the email, ID
        // numbers, phones and second-info panel pass.
        if (InputValidator.validate(tv_um_email, tv_start_credit_no, tv_end_credit_no, tv_start_phone, tv_end_phone, layout_second_info)
                && ViewTags.validateAll(true, contactLayout)) {
            String birthday = layout_birthday.getContentText().toString();
            String travelAge = tv_travel_age.getTextContent();
            String email = tv_um_email.getContentText();
            String gender = layout_gender.getGender();
            CommonContactsModel contactsModel = contactLayout.getContactsModel();
            // Relation and credential codes are kept in each picker's view tag, while
            // getContentText gives the display name shown to the user.
            String setoffRelation = (String) tv_start_um_ship.getTag();
            String setoffRelationName = tv_start_um_ship.getContentText();
            String setoffChineseName = tv_start_chinese_name.getContentText();
            String setoffEnglishName = tv_start_english_name.getContentText();
            String setoffIdentityKind = (String) tv_start_credit_type.getTag();
            String setoffIdentityKindName = tv_start_credit_type.getContentText();
            String setoffIdentityNo = tv_start_credit_no.getContentText();
            String setoffPhone = tv_start_phone.getContentText();
            String setoffAreaCode = tv_start_phone.getAreaCode();
            String setoffAddress = tv_start_address.getContentText();
            String pickupRelation = (String) tv_end_um_ship.getTag();
            String pickupRelationName = tv_end_um_ship.getContentText();
            String pickupChineseName = tv_end_chinese_name.getContentText();
            String pickupEnglishName = tv_end_english_name.getContentText();
            String pickupIdentityKind = (String) tv_end_credit_type.getTag();
            String pickupIdentityKindName = tv_end_credit_type.getContentText();
            String pickupIdentityNo = tv_end_credit_no.getContentText();
            String pickupPhone = tv_end_phone.getContentText();
            String pickupAreaCode = tv_end_phone.getAreaCode();
            String pickupAddress = tv_end_address.getContentText();


            formData.put("connectEmail", email);
            formData.put("birthday", birthday);
            formData.put("travelAge", travelAge);
            formData.put("gender", gender);

            formData.put("connectPerson", contactsModel.getContactLastName() + contactsModel.getContactFirstName());
            formData.put("connectPhone", contactsModel.getContactPhone());
            formData.put("connectAreaCode", contactsModel.getAreaCode());

            formData.put("setoffNameCN", setoffChineseName);
            formData.put("setoffName", setoffEnglishName);
            formData.put("setoffPhone", setoffPhone);
            formData.put("setoffAreaCode", setoffAreaCode);
            formData.put("setoffRelation", setoffRelation);
            formData.put("setoffRelationName", setoffRelationName);
            formData.put("setoffIdentityNo", setoffIdentityNo);
            formData.put("setoffAddress", setoffAddress);
            formData.put("setoffIdentityKind", setoffIdentityKind);
            formData.put("setoffIdentityKindName", setoffIdentityKindName);

            formData.put("pickupNameCN", pickupChineseName);
            formData.put("pickupName", pickupEnglishName);
            formData.put("pickupPhone", pickupPhone);
            formData.put("pickupAreaCode", pickupAreaCode);
            formData.put("pickupIdentityNo", pickupIdentityNo);
            formData.put("pickupAddress", pickupAddress);
            formData.put("pickupRelation", pickupRelation);
            formData.put("pickupRelationName", pickupRelationName);
            formData.put("pickupIdentityKind", pickupIdentityKind);
            formData.put("pickupIdentityKindName", pickupIdentityKindName);
            // Exactly one of the two flags stays in formData after submit, so a later fill
            // restores the same side.
            if (layout_second_info.isStartReceiveSelected()) {
                formData.put("SETOFF_CHECK", "1");
                formData.remove("PICKUP_CHECK");
            } else {
                formData.put("PICKUP_CHECK", "1");
                formData.remove("SETOFF_CHECK");
            }

            // ifAirBaby is "1" only when the toggle is shown and the agreement box is shown and
            // agreed; every other combination stores "0", so a hidden toggle gives "0" even if the
            // incoming map had "1".
            if (button_baby_hand.getVisibility() == View.VISIBLE) {
                if (cb_agree_baby.getVisibility() == View.VISIBLE) {
                    if (cb_agree_baby.isAgreed()) {
                        formData.put("ifAirBaby", "1");
                    } else {
                        formData.put("ifAirBaby", "0");
                    }
                } else {
                    formData.put("ifAirBaby", "0");
                }
            } else {
                formData.put("ifAirBaby", "0");
            }

            // The whole formData map goes back, including keys copied from the incoming map and
            // the passenger keys set during fill.
            Intent data = new Intent();
            data.putExtra("mapUMInfo", (Serializable) formData);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * This one callback serves all registered widgets; the content string is ignored and the full
     * submit state is rebuilt each time.
     */
    @Override
    public void onContentChanged(String content) {
        refreshSubmitState();
    }

    /**
     * pageName is set for the base class before the toolbar is built and the form is filled.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "JPYD21";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.um));
        fillFromIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 90 is handled; its "data" extra replaces the
        // contact block's model.
        if (resultCode == RESULT_OK && requestCode == 90) {
            //联系人信息
            contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
        }
    }

    @Override
    public void onBackPressed() {
        // Logs a header click labelled "返回" before the default back handling runs.
        AnalyticsEvents.trackApplicationPageHeadClick("返回");
        super.onBackPressed();
    }


    /**
     * ButterKnife binds this to the submit button only; the enter and exit instrumentation calls
     * bracket the handling, so submit runs between them.
     */
    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_submit) {
            submit();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLinkClick(String str) {
        // The clicked link key is matched by substring in this order, and keys that match none do
        // nothing. Each match opens a web page whose address ends with the current country from
        // LocaleUtils, titled with a string resource.
        if (str.contains("url_um_book")) {
            WebViewActivity.startWithTitle(TicketUmBookActivity.this,
                    "https://m.carrier.example/app/c/invoke/UMHandlingNotice@pg" + LocaleUtils.getCountry(), getString(R.string.ticket_text_886));
        } else if (str.contains("url_um_baby")) {
            WebViewActivity.startWithTitle(TicketUmBookActivity.this,
                    "https://m.carrier.example/app/c/invoke/babyplaninstruction@pg" + LocaleUtils.getCountry(), getString(R.string.ticket_text_932));
        } else if (str.contains("url_um_service")) {
            WebViewActivity.startWithTitle(TicketUmBookActivity.this,
                    "https://m.carrier.example/app/c/invoke/ffrules_specialplain@pg" + LocaleUtils.getCountry(), getString(R.string.ticket_text_334));
        }
    }

    /**
     * The base class inflates this layout, so every BindView id above must exist in it.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.ticket_common_activity_um_book2;
    }

    /**
     * This and the remaining lifecycle overrides only wrap the framework calls with
     * performance-instrumentation hooks, placed before and after super so that they bracket each
     * phase.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The stop is reported before super.onStop, with no closing hook afterwards.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
