/*
 * Collects a child's identity details on a form prefilled from the map in the launching intent,
 * then passes the merged data on to the password step. The details are nationality, Chinese and
 * English names, credential type and number, birthday, gender and email. handleIntent reads the
 * map stored under "registerAccountMap", links the field widgets to each other and to this
 * activity as their listener, and writes the prefilled values. Through the two listener
 * interfaces, the widgets call back onContentChanged, which toggles the Chinese name fields and
 * the next button, and onFocusLost. Tapping next validates the credential number and may ask for
 * confirmation of an age notice; submitRegisterInfo then builds the request map and starts
 * ChildRegisterPasswordActivity.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.NationModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBirthdayEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.RegisterChineseEditText;
import com.zalnolia.talrarix.common.widget.radio.RadioGroupSex;

import listener.AirEditTextListener;
import listener.AirNameFillListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.location.LocationHelper;
import app.user.UserSession;

/**
 * The lifecycle overrides at the end only wrap the superclass calls with instrumentation hooks.
 * Form state lives entirely in the bound widgets and the intent extra, which is read once when
 * prefilling and again when submitting.
 */
@NBSInstrumented
public class ChildRegisterInfoActivity extends ToolbarActivity
        implements AirEditTextListener, AirNameFillListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Linked to et_credit_type in handleIntent; its nationality id decides whether the Chinese
     * name fields show and which name keys submitRegisterInfo writes.
     */
    @BindView(R.id.et_nation_area)
    AirNationEditText et_nation_area;

    /**
     * The Chinese surname and given name are shown only while the nationality is CN, and are
     * required only while shown.
     */
    @BindView(R.id.et_chinese_surname)
    RegisterChineseEditText et_chinese_surname;

    @BindView(R.id.et_english_surname)
    AirEnglishEditText et_english_surname;

    @BindView(R.id.et_chinese_givename)
    RegisterChineseEditText et_chinese_givename;

    @BindView(R.id.et_english_givename)
    AirEnglishEditText et_english_givename;

    @BindView(R.id.et_credit_type)
    AirCreditTypeEditText et_credit_type;

    /**
     * The credential number must pass InputValidator before any submit; handleIntent links it to
     * the birthday and gender widgets.
     */
    @BindView(R.id.et_credit_no)
    AirCreditEditText et_credit_no;

    @BindView(R.id.et_birthday)
    AirBirthdayEditText et_birthday;

    @BindView(R.id.et_email)
    AirEmailEditText et_email;

    @BindView(R.id.rg_layout_sex)
    RadioGroupSex rg_layout_sex;

    /**
     * Enabled only by onContentChanged, once every required field has content.
     */
    @BindView(R.id.btn_register_next)
    Button btn_register_next;

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitleAndIcon(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.childRegister), iv_toolbar_right);
        // The same map is read again in submitRegisterInfo and copied into the request, so any key
        // not overwritten there passes through unchanged.
        Map<String, Object> map = ActivityNavigator.getMapExtra(getIntent(), "registerAccountMap");

        String sex = ObjectUtils.toSafeString(map.get("gender"));
        rg_layout_sex.setSexInfo(sex);

        rg_layout_sex.setTdEventId("HYKEY40");
        // The subtraction runs before the string concatenation, so the year becomes a number
        // first: a current year Y yields "(Y-30)-01-01", the birthday widget's default.
        String defaultBirthday = Calendar.getInstance().get(Calendar.YEAR) - 30 + "-01-01";

        // Name widgets get this activity as their listener, so their changes reach
        // onContentChanged.
        et_chinese_surname.setAirEditTextListener(this);
        et_chinese_givename.setAirEditTextListener(this);

        et_english_surname.setAirEditTextListener(this);
        et_english_givename.setAirEditTextListener(this);
        et_credit_no.enableLimitedMode();

        // The credential type and number widgets are both given the birthday field, and the number
        // widget is also given the gender group; what they do with these lives in those widgets.
        et_credit_type.bindViews(this, et_birthday, et_credit_no);
        et_credit_no.setLinkedViews(this, et_birthday, rg_layout_sex);
        et_credit_no.enableValidationOnBlur();

        et_birthday.bindWithDefault(this, defaultBirthday);

        // The focus listener on the Chinese name fields is how onFocusLost receives an English
        // name to fill in.
        et_chinese_surname.setFocusChangeListener(this);
        et_chinese_givename.setFocusChangeListener(this);

        String areaCodeId = ObjectUtils.toSafeString(map.get("areaCodeId"));
        // A blank or missing areaCodeId falls back to CN: an empty value selects CN, while any
        // other non-blank id is kept as it is.
        String nationInfo = StringUtils2.isBlankOrNull(areaCodeId) ? "CN" : areaCodeId;

        NationModel nationModel = AppConfigHolder.getInstance().findNationModel(nationInfo);
        // If an id has no matching model, the nationality-to-credential link is not set up, and
        // the method carries on instead of failing.
        if (nationModel != null) {
            et_nation_area.setCreditTypeEditText(this, et_credit_type, nationModel);
        }

        String documentType = ObjectUtils.toSafeString(map.get("credentialType"));
        // The name lookup runs even for a blank type, but its result is applied only when the type
        // is non-blank.
        String documentName = AppConfigHolder.getInstance().getCredentialName(documentType);
        if (!StringUtils2.isBlankOrNull(documentType)) {
            et_credit_type.applyCredential(documentType, documentName);
        }

        et_chinese_surname.setContentText(ObjectUtils.toSafeString(map.get("lastName")));
        et_chinese_givename.setContentText(ObjectUtils.toSafeString(map.get("firstName")));

        et_english_surname.setContentText(ObjectUtils.toSafeString(map.get("EnlastName")));
        et_english_givename.setContentText(ObjectUtils.toSafeString(map.get("EnfirstName")));

        et_credit_no.setContentText(ObjectUtils.toSafeString(map.get("credentialNum")));
        et_birthday.setContentText(ObjectUtils.toSafeString(map.get("birthday")));

        et_email.setContentText(ObjectUtils.toSafeString(map.get("email")));
        // Starts a location request with both arguments null; nothing in this class reads its
        // result.
        LocationHelper.INSTANCE.startLocation(null, null);
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_child_register_info;
    }


    @OnClick({R.id.iv_toolbar_right, R.id.btn_register_next})
    public void onClick(View view) {
        // The enter and exit hooks bracket the whole switch, so every click is recorded, including
        // ids with no case.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.btn_register_next:
                // The analytics event is sent before validation, so it counts taps, not successful
                // submits.
                AnalyticsTracker.trackEventAsync("HYKEY45");
                checkAgeThenSubmit();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged(String editTextName) {
        // Visibility is updated before the checks below, so the visibility test already reflects a
        // newly chosen nationality.
        if ("AirNationEditText".equals(editTextName)) {
            updateChineseNameVisibility();
        }
        boolean isEnable = true;
        // Email is not among the required fields, so the button can enable while it is empty.
        if (!(et_nation_area.hasContent()
                && et_english_surname.hasInput()
                && et_english_givename.hasInput()
                && et_credit_type.hasContent()
                && et_credit_no.hasContentText()
                && et_birthday.hasContent())) {
            isEnable = false;
        }
        // The Chinese names count only when shown. For CN, both must be filled; for any other
        // nationality they are hidden and ignored.
        if (et_chinese_surname.getVisibility() == View.VISIBLE) {
            isEnable = isEnable && (et_chinese_surname.hasContent()
                    && et_chinese_givename.hasContent());
        }

        btn_register_next.setEnabled(isEnable);
    }


    /**
     * A nameType of 0 fills the English surname and 1 fills the English given name; any other
     * value is ignored.
     */
    @Override
    public void onFocusLost(int nameType, String englishName) {
        switch (nameType) {
            case 0:
                et_english_surname.setContentText(englishName);
                break;
            case 1:
                et_english_givename.setContentText(englishName);
                break;
        }
    }


    /**
     * Collects the current values of every widget into a fresh request map and starts the password
     * screen with it.
     */
    private void submitRegisterInfo() {
        Map<String, Object> registerAccountMap = ActivityNavigator.getMapExtra(getIntent(), "registerAccountMap");

        String emailText = et_email.getContentText();
        String nationIds = et_nation_area.getNationalityId();


        String chineseLastName = et_chinese_surname.getContentText();
        String chineseFirstName = et_chinese_givename.getContentText();

        String englishLastName = et_english_surname.getContentText();
        String englishFirstName = et_english_givename.getContentText();

        String documentTypeId = et_credit_type.getCredentialId();
        String documentNo = et_credit_no.getContentText();

        String birthday = et_birthday.getBirthdayFormat();
        String sex = rg_layout_sex.getCheckedSex();

        Map<String, Object> requestMap = new HashMap<>();
        // Starting from a copy of the incoming map keeps fields this screen does not edit, such as
        // phone, which the password screen reads.
        requestMap.putAll(registerAccountMap);

        requestMap.put("nationality", nationIds);
        // The Chinese names are written only for CN. For other nationalities, any lastName and
        // firstName already in the incoming map stay in the copy unchanged.
        if ("CN".equals(nationIds)) {
            requestMap.put("lastName", chineseLastName);
            requestMap.put("firstName", chineseFirstName);
        }
        // areaCodeId is removed; the selected id travels under nationality instead.
        requestMap.remove("areaCodeId");

        requestMap.put("EnlastName", englishLastName);
        requestMap.put("EnfirstName", englishFirstName);
        requestMap.put("credentialType", documentTypeId);
        requestMap.put("credentialNum", documentNo);

        requestMap.put("birthday", birthday);
        requestMap.put("gender", sex);
        requestMap.put("email", emailText);

        // Ties the child to the signed-in parent's member number from UserSession, and sends
        // version as the fixed string "11".
        requestMap.put("parentMemberNum", UserSession.getZiYinNo());
        requestMap.put("version", "11");

        // requestMap is a HashMap, so it passes the Serializable cast in
        // ChildRegisterPasswordActivity.start.
        ChildRegisterPasswordActivity.start(this, requestMap);
    }


    /**
     * Validation comes first, then the age gate, so an invalid credential number never reaches the
     * dialog or submission.
     */
    private void checkAgeThenSubmit() {
        if (!InputValidator.validate(et_credit_no)) {
            return;
        }
        String birthdayStr = et_birthday.getContentText();
        String currentDateStr = DateUtils.getCurrentDate();
        // Age is computed from the birthday text as entered and the current date. For example, age
        // 15 shows the notice, while ages 11 and 18 submit at once.
        int year = DateUtils.calculateAge(birthdayStr, currentDateStr);
        // Children aged 12 to 17 must confirm a notice before continuing
        if ((12 <= year) && (year < 18)) {
            String message = this.getString(R.string.fhzy1999_text);
            // Submission happens only from onConfirm; cancel does nothing, leaving the user on
            // this screen with the inputs intact.
            DialogUtils.showConfirmMessage(this, message, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    submitRegisterInfo();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            submitRegisterInfo();
        }
    }


    /**
     * GONE rather than INVISIBLE, so the hidden fields take no layout space; onContentChanged
     * tests for VISIBLE to skip them.
     */
    private void updateChineseNameVisibility() {
        String nationId = et_nation_area.getNationalityId();
        if ("CN".equals(nationId)) {
            et_chinese_givename.setVisibility(View.VISIBLE);
            et_chinese_surname.setVisibility(View.VISIBLE);
        } else {
            et_chinese_givename.setVisibility(View.GONE);
            et_chinese_surname.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the map under the key that handleIntent and submitRegisterInfo read. The cast throws
     * ClassCastException if the map implementation is not Serializable.
     */
    public static void start(Activity activity, Map<String, Object> map) {
        ActivityNavigator.startActivityWithSerializable(activity, ChildRegisterInfoActivity.class, "registerAccountMap", (Serializable) map);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the measured span includes the base class
        // creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The key press is only recorded; the superclass result is returned unchanged, so key
        // handling is unaffected.
        return super.onKeyDown(keyCode, event);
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
     * Stop reports the state change before super.onStop, mirroring onStart, which reports before
     * super.onStart.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
