/*
 * Collects a new member's personal details on the second registration step and passes them on.
 * launch stores a map under "registerAccountMap". handleIntent reads that map to preset the
 * widgets and attach this activity as listener. onContentChanged then recomputes whether the next
 * button is enabled after each field change. Pressing next validates the ID number and email, lays
 * the field values over the original map and hands the result to the presenter's checkPhone.
 * showRefundInfo then moves on to the password step, showing a parent dialog first for one age
 * range.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBirthdayEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.RegisterChineseEditText;
import com.zalnolia.talrarix.common.widget.radio.RadioGroupSex;
import com.zalnolia.talrarix.common.widget.togglebutton.AirLanguageButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirSimpleButton;
import com.zalnolia.talrarix.personcenter.register.dialog.DialogRegisterParent;

import app.contract.RefundInfoView;

import listener.AirEditTextListener;
import listener.AirNameFillListener;
import input.InputValidator;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.location.LocationHelper;

import register.PhoneCheckPresenter;

/**
 * One instance acts as listener for its own input widgets and as the view that receives
 * showMessage and showRefundInfo, so all field, dialog and presenter callbacks land on this
 * activity.
 */
@NBSInstrumented
public class RegisterAccountInfoActivity extends MvpBaseActivity<PhoneCheckPresenter> implements AirEditTextListener, AirNameFillListener, RefundInfoView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_nation_area)
    AirNationEditText et_nation_area;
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
    @BindView(R.id.et_credit_no)
    AirCreditEditText et_credit_no;
    @BindView(R.id.et_birthday)
    AirBirthdayEditText et_birthday;
    @BindView(R.id.et_email)
    AirEmailEditText et_email;

    @BindView(R.id.button_email)
    AirSimpleButton button_email;
    @BindView(R.id.button_sms)
    AirSimpleButton button_sms;
    @BindView(R.id.button_language)
    AirLanguageButton button_language;
    @BindView(R.id.rg_layout_sex)
    RadioGroupSex rg_layout_sex;

    @BindView(R.id.btn_register_next)
    Button btn_register_next;

    @Override
    protected int getLayoutId4() {
        // Every @BindView and @OnClick ID in this class must exist in this layout, because the
        // binding looks each one up as a required view.
        return R.layout.activity_register_personal_info;
    }


    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithBackAndIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right);
        pageName = "ZC1";

        Map<String, Object> extras = ActivityNavigator.getMapExtra(getIntent(), "registerAccountMap");
        String sex = ObjectUtils.toSafeString(extras.get("gender"));
        String noEmail = ObjectUtils.toSafeString(extras.get("noEmail"));
        String noSms = ObjectUtils.toSafeString(extras.get("noSms"));
        String langDesc = ObjectUtils.toSafeString(extras.get("langDesc"));
        rg_layout_sex.setSexInfo(sex);
        rg_layout_sex.setTdEventId("HYKEY15");
        button_email.setCheck(noEmail);
        button_sms.setCheck(noSms);
        button_language.setLanguage(langDesc);

        // Default date offered by the birthday picker: if Calendar reports year Y, the default is
        // (Y-30)-01-01, built as a yyyy-MM-dd style string.
        int i = Calendar.getInstance().get(Calendar.YEAR) - 30;
        String date = i + "-01-01";

        et_chinese_surname.setAirEditTextListener(this);
        et_chinese_givename.setAirEditTextListener(this);
        et_english_surname.setAirEditTextListener(this);
        et_english_givename.setAirEditTextListener(this);
        et_credit_no.enableLimitedMode();
        // Cross-field rules live inside the widgets: the type field is linked to the birthday and
        // number fields, and the number field to the birthday field and the sex group.
        et_credit_type.bindViews(this, et_birthday, et_credit_no);
        et_credit_no.setLinkedViews(this, et_birthday, rg_layout_sex);
        et_credit_no.enableValidationOnBlur();
        et_birthday.bindWithDefault(this, date);
        // The Chinese name fields also get this activity as focus listener; onFocusLost below
        // writes the value it receives into the English surname or given-name field by index.
        et_chinese_surname.setFocusChangeListener(this);
        et_chinese_givename.setFocusChangeListener(this);

        String areaCodeId = ObjectUtils.toSafeString(extras.get("areaCodeId"));
        // A blank or missing area code falls back to "CN", so a map without "areaCodeId" still
        // preselects a nation when the config has a model for "CN".
        areaCodeId = StringUtils2.isBlankOrNull(areaCodeId) ? "CN" : areaCodeId;
        NationModel currentArea = AppConfigHolder.getAppConfig().getNationModel(areaCodeId);
        // When the config has no model for the code, the nation field keeps its own default and
        // the credit-type field is not linked to it here.
        if (currentArea != null) {
            et_nation_area.setCreditTypeEditText(this, et_credit_type, currentArea);
        }

        String credentialType = ObjectUtils.toSafeString(extras.get("credentialType"));
        // The display name is looked up even for a blank type, but the credential is only applied
        // when the type string is non-blank.
        String type = AppConfigHolder.getAppConfig().getCredentialName(credentialType);
        if (!StringUtils2.isBlankOrNull(credentialType)) {
            et_credit_type.applyCredential(credentialType, type);
        }

        // Each field is prefilled from the same map, using the keys that submitRegisterInfo later
        // writes back, so a map that has already passed through this page presets the fields it
        // wrote.
        et_chinese_surname.setContentText(ObjectUtils.toSafeString(extras.get("lastName")));
        et_chinese_givename.setContentText(ObjectUtils.toSafeString(extras.get("firstName")));
        et_english_surname.setContentText(ObjectUtils.toSafeString(extras.get("EnlastName")));
        et_english_givename.setContentText(ObjectUtils.toSafeString(extras.get("EnfirstName")));
        et_credit_no.setContentText(ObjectUtils.toSafeString(extras.get("credentialNum")));
        et_birthday.setContentText(ObjectUtils.toSafeString(extras.get("birthday")));
        et_email.setContentText(ObjectUtils.toSafeString(extras.get("email")));
        // submitRegisterInfo calls this presenter directly, so it has to be created here before
        // the next button can be pressed.
        presenter = new PhoneCheckPresenter();

        LocationHelper.INSTANCE.startLocation(null, null);

        AnalyticsEvents.trackRegisterInfoView();

        // The three toggle listeners only record analytics; submitRegisterInfo reads the switch
        // and language states straight from the widgets.
        button_email.setOnChangeListener((button, isSwitchOn) -> {
            // 资料填写-其他点击-【接收或不接收】促销邮件
            if (isSwitchOn) {
                AnalyticsEvents.trackRegisterInfoOtherClick("接收促销邮件");
            } else {
                AnalyticsEvents.trackRegisterInfoOtherClick("不接收促销邮件");
            }
        });
        button_language.setCheckedListener(checkedId -> {
            // 注册埋点-联系语言点击-中/英
            if (R.id.language_cn_tb == checkedId) {
                AnalyticsEvents.trackRegisterInfoOtherClick("联系语言：中");
            } else {
                AnalyticsEvents.trackRegisterInfoOtherClick("联系语言：英");
            }
        });
        button_sms.setOnChangeListener((button, isSwitchOn) -> {
            // 资料填写-其他点击-【接收或不接收】促销短信
            if (isSwitchOn) {
                AnalyticsEvents.trackRegisterInfoOtherClick("接收促销短信");
            } else {
                AnalyticsEvents.trackRegisterInfoOtherClick("不接收促销短信");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Two separate analytics events are recorded before the default back handling runs.
        AnalyticsEvents.trackRegisterFfpStep2HeadClick("返回");
        //返回-【返回】
        AnalyticsEvents.trackRegisterInfoOtherClick("返回");
        super.onBackPressed();
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_register_next})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_register_next:
                //资料填写-填写完成-【下一步】
                AnalyticsTracker.trackEventAsync("HYKEY19");
                AnalyticsEvents.trackRegisterInfoCompleteProgress();
                checkAndSubmit();
                break;
            case R.id.iv_toolbar_right:
                //头部-【客服】
                AnalyticsEvents.trackRegisterFfpStep2HeadClick("客服");
                //其他点击-客服按钮
                AnalyticsEvents.trackRegisterInfoOtherClick("客服");
                AnalyticsEvents.trackRegisterCustomerServiceListView("信息填写页");
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showMessage(String message) {
        DialogUtils.showAlertMessage(this, message);
        //注册-错误信息弹窗
        AnalyticsEvents.trackRegisterError("信息填写页", message);
    }

    @Override
    public void onFocusLost(int i, String s) {
        switch (i) {
            case 0:
                et_english_surname.setContentText(s);
                break;
            case 1:
                et_english_givename.setContentText(s);
                break;
            default:
                break;
        }
    }

    private void checkAndSubmit() {
        // Submission stops here when validation of the ID number or email fails, so checkPhone is
        // only reached with both fields accepted by InputValidator.
        if (!InputValidator.validate(et_credit_no, et_email)) {
            return;
        }

        submitRegisterInfo();
    }

    private void submitRegisterInfo() {
        // The launch map is re-read rather than cached, so any key put in at launch is carried
        // into the request unless it is overwritten or removed below.
        Map<String, Object> extras = ActivityNavigator.getMapExtra(getIntent(), "registerAccountMap");
        String email = et_email.getContentText();

        String countryCode = et_nation_area.getNationalityId();
        String chineseLastName = et_chinese_surname.getContentText();
        String chineseFirstName = et_chinese_givename.getContentText();
        String nameLast = et_english_surname.getContentText();
        String nameFirst = et_english_givename.getContentText();
        String idType = et_credit_type.getCredentialId();
        String idQMark = et_credit_no.getContentText();
        String birthday = et_birthday.getContentText();
        String sex = rg_layout_sex.getCheckedSex();

        Map<String, Object> jsonMap = new HashMap<>();
        // The copy keeps the intent's map unchanged while the field values are laid over it.
        jsonMap.putAll(extras);

        jsonMap.put("nationality", countryCode);
        // Chinese names are written only for nationality "CN". For any other nation, "lastName"
        // and "firstName" keep whatever values came in with the launch map.
        if ("CN".equals(countryCode)) {
            jsonMap.put("lastName", chineseLastName);
            jsonMap.put("firstName", chineseFirstName);
        }
        jsonMap.put("EnlastName", nameLast);
        jsonMap.put("EnfirstName", nameFirst);
        jsonMap.put("credentialType", idType);
        jsonMap.put("credentialNum", idQMark);
        // The birthday text is parsed with the default date format and re-emitted as MM/dd/yyyy,
        // so the stored value differs in layout from what the field shows.
        jsonMap.put("birthday", DateUtils.parseString(birthday, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM/dd/yyyy")));
        jsonMap.put("gender", sex);
        jsonMap.put("email", email);
        // The nation chosen on this page goes out under "nationality", and the incoming area code
        // key is removed.
        jsonMap.remove("areaCodeId");

        // Both flags are strings: a switch that is on gives "1", a switch that is off gives "0".
        jsonMap.put("noEmail", !button_email.isSwitchOn() ? "0" : "1");//会员不接收邮件
        jsonMap.put("noSms", !button_sms.isSwitchOn() ? "0" : "1");//会员不接收短信
        jsonMap.put("langDesc", button_language.getSelectLanguage());//语言

        // The request goes out before the analytics string is built, so a failure in the tracking
        // block cannot stop it.
        presenter.checkPhone(jsonMap);

        try {
            // Example: nation CN, SMS on, email off gives A::CN_B::<sex>_C::<birthday as
            // shown>_D::<desensitized email>_E::是_F::否_G::下一步. Any Exception thrown while building
            // or sending it is swallowed.
            StringBuilder sb = new StringBuilder();
            sb.append("A::" + countryCode);
            sb.append("_B::" + sex);
            sb.append("_C::" + birthday);
            sb.append("_D::" + TicketUtils.desensitize(email));
            sb.append("_E::" + (button_sms.isSwitchOn() ? "是" : "否"));
            sb.append("_F::" + (!button_email.isSwitchOn() ? "否" : "是"));
            sb.append("_G::" + "下一步");
            //FFP积分注册二期-按钮点击行为
            AnalyticsEvents.trackRegisterFfpStep2Click(sb.toString());
        } catch (Exception e) {
        }

    }

    @Override
    public void onContentChanged(String text) {
        // 中文姓名复检，隐藏则不检
        if ("AirNationEditText".equals(text)) {
            // The visibility update runs before the enable check, so the VISIBLE test below
            // already sees the state for the newly chosen nation.
            updateChineseNameVisibility();
        }
        // The credit number uses hasContentText; the birthday is only filled from the date picker.
        boolean isEnable = et_nation_area.hasContent() && et_english_surname.hasInput() && et_english_givename.hasInput()
                && et_credit_type.hasContent() && et_credit_no.hasContentText() && et_birthday.hasContent();

        if (et_chinese_surname.getVisibility() == View.VISIBLE) {
            // While the Chinese name fields are visible, both must also have content. Once the
            // nation hides them, they no longer affect the button.
            isEnable = isEnable && (!isEnable || (et_chinese_surname.hasContent() && et_chinese_givename.hasContent()));
        }
        btn_register_next.setEnabled(isEnable);
    }

    public static void launch(AppCompatActivity activity, Map<String, Object> data) {
        // The cast fails with ClassCastException if the given map is not Serializable. The extra
        // key must match the one read in handleIntent and submitRegisterInfo.
        ActivityNavigator.startActivityWithSerializable(activity, RegisterAccountInfoActivity.class, "registerAccountMap", (Serializable) data);
    }

    private void updateChineseNameVisibility() {
        String nationalityId = et_nation_area.getNationalityId();
        // Only nationality "CN" shows both Chinese name fields. GONE hides them from the form, and
        // this is also what removes them from the enable rule.
        if ("CN".equals(nationalityId)) {
            et_chinese_givename.setVisibility(View.VISIBLE);
            et_chinese_surname.setVisibility(View.VISIBLE);
        } else {
            et_chinese_givename.setVisibility(View.GONE);
            et_chinese_surname.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefundInfo(Map<String, Object> userMap) {
        // The branch depends on the years value from DateUtils.calculateAge. 12 and 13 get the
        // parent dialog, while 11 and 14 go straight on.
        int years = DateUtils.calculateAge(et_birthday.getContentText(), DateUtils.getCurrentDate());
        if (years >= 12 && years < 14) {
            // 第2步填写信息的时候，选择的出生日期是12岁到14岁之间
            DialogRegisterParent.show125(this, (s, s2) -> RegisterAccountInfoActivity.this.jumpToSetPasswordWithParent(userMap, s, s2));
        } else {
            // 跳转到第3步，设置密码
            jumpToSetPassword(userMap, "", "");
        }
    }

    /**
     * Used only by the dialog lambda. It forwards everything unchanged to jumpToSetPassword.
     */
    private void jumpToSetPasswordWithParent(Map userMap, String parentNo, String parentPassword) {
        jumpToSetPassword(userMap, parentNo, parentPassword);
    }

    private void jumpToSetPassword(Map<String, Object> userMap, String parentNo, String parentPassword) {
        // The parent keys are added only when a non-blank password was given, so the direct path
        // with empty strings adds nothing. The caller's map is modified in place before being
        // handed to the password page.
        if (!StringUtils2.isBlankOrNull(parentPassword)) {
            userMap.put("parentMemberNo", parentNo);
            userMap.put("parentPassword", parentPassword);
        }
        RegisterSetPasswordActivity.openSetPassword(this, userMap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets the superclass call with NBS monitoring calls and
        // otherwise keeps the default behaviour.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        // The key event is only reported to monitoring; the return value is the superclass result
        // unchanged.
        return super.onKeyDown(i, event);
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
