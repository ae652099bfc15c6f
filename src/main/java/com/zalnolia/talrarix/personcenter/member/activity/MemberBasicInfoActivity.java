/*
 * Shows a member's profile screen: name, nationality, birth date, phone, email and mailing address
 * rows, plus switches for promotional emails and SMS and a language picker. refreshData asks the
 * presenter to load data. showMemberDetail fills the text rows, stores the model in a field and
 * wires the row taps, then calls showMemberCard for the switches and the language. Phone and email
 * edits first pass identity validation (request codes 2000 and 2001); an OK result there opens the
 * matching edit screen, and that screen's result (9872) reloads the info. Each switch or language
 * change sends all three settings back through presenter.updateBasicInfo.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.togglebutton.AirLanguageButton;
import com.zalnolia.talrarix.model.MemberBasicInfoModel;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import app.member2.MemberInfoPresenter;
import app.member2.MemberInfoView;

/**
 * 会员详细资料页面
 */
@NBSInstrumented
public class MemberBasicInfoActivity extends ActionBarActivity<MemberInfoPresenter> implements MemberInfoView {

    @BindView(R.id.tl_username)
    TitleContentLayout tlUsername;
    @BindView(R.id.tl_nationality)
    TitleContentLayout tlNationality;
    @BindView(R.id.tl_date_of_birth)
    TitleContentLayout tlDateOfBirth;
    @BindView(R.id.tl_mobile_phone_no)
    PhoneShowLayout tlMobilePhoneNo;
    @BindView(R.id.tl_email_address)
    TitleContentLayout tlEmailAddress;
    @BindView(R.id.tl_mailing_address)
    TitleContentLayout tlMailingAddress;
    @BindView(R.id.tsl_promotional_emails)
    TitleSwitchLayout tslPromotionalEmails;
    @BindView(R.id.tsl_promotional_messages)
    TitleSwitchLayout tslPromotionalMessages;
    @BindView(R.id.button_language)
    AirLanguageButton button_language;


    /**
     * Last model passed to showMemberDetail; onActivityResult reads and changes it, and the phone
     * and email rows that start validation are only wired in showMemberDetail after this field is
     * set.
     */
    private MemberBasicInfoModel model;

    /**
     * Sets the title and the analytics page name, and creates the presenter that refreshData and
     * the change handlers call.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.me_setting_title);
        pageName = "HY40";
        presenter = new app.member3.MemberInfoPresenter();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_basic_info;
    }

    /**
     * Delegates loading to the presenter; this class draws data only in showMemberDetail and
     * showMemberCard.
     */
    @Override
    protected void refreshData() {
        presenter.loadBasicInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled validation, are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Phone validation passed: a non-blank "phoneupdate" extra, if present, is copied
                // into the model before the phone edit screen opens with that model.
                case 2000:
                    String phoneUpdate = data.getStringExtra("phoneupdate");
                    if (!StringUtils2.isBlankOrNull(phoneUpdate)) {
                        model.setPhoneupdate(phoneUpdate);
                    }
                    MemberPhoneActivity.start(this, model);
                    break;
                // Email validation passed: reads the same extra key into the same model field as
                // case 2000, then opens the email edit screen with the model.
                case 2001:
                    String emailupdate = data.getStringExtra("phoneupdate");
                    if (!StringUtils2.isBlankOrNull(emailupdate)) {
                        model.setPhoneupdate(emailupdate);
                    }
                    MemberEmailActivity.start(this, model);
                    break;
                // 9872 is the request code MemberEmailActivity.start uses, so a saved email leads
                // to a fresh load from the presenter.
                case 9872:
                    presenter.loadBasicInfo();
                    break;
            }
        }
    }

    /**
     * 显示推广开关与语言设置
     */
    @Override
    public void showMemberCard(MemberBasicInfoModel model) {
        // The listener is removed before setChecked and attached again after, so that showing the
        // stored value does not run the change handler and send an update; the SMS switch and the
        // language button follow the same order. A flag of "1" shows as on and any other value as
        // off.
        tslPromotionalEmails.setOnCheckedChangeListener(null);
        tslPromotionalEmails.setChecked(StringUtils.contentEquals2(model.getNoEmailFlag(), "1"));
        tslPromotionalEmails.setOnCheckedChangeListener((buttonView, isChecked) -> onPromotionalEmailsChanged(model, buttonView, isChecked));

        tslPromotionalMessages.setOnCheckedChangeListener(null);
        tslPromotionalMessages.setChecked(StringUtils.contentEquals2(model.getNoSmsFlag(), "1"));
        tslPromotionalMessages.setOnCheckedChangeListener((buttonView, isChecked) -> onPromotionalMessagesChanged(model, buttonView, isChecked));

        button_language.setCheckedListener(null);
        button_language.setLanguage(model.getLang());
        button_language.setCheckedListener(position -> onLanguageChanged(model, position));
    }

    /**
     * 显示会员基本信息
     */
    @Override
    public void showMemberDetail(MemberBasicInfoModel model) {
        // Stored first because the click listeners below and onActivityResult work from this
        // field.
        this.model = model;

        // 用户名
        if (LocaleUtils.isChineseLocale()) {
            tlUsername.setContentText(model.getLastName() + model.getFirstName() + "    "
                    + model.getEnLastName() + "/" + model.getEnFirstName());
        } else {
            tlUsername.setContentText(model.getEnLastName() + model.getEnFirstName());
        }

        // Each address part uses its description and falls back to the raw code when the
        // description is empty, e.g. an empty country description with country "CN" yields "CN".
        String mailingAddressCountry = StringUtils.isNotEmpty(model.getCountryDesc()) ? model.getCountryDesc() : model.getCountry();
        String mailingAddressProvince = StringUtils.isNotEmpty(model.getProvinceDesc()) ? model.getProvinceDesc() : model.getProvince();
        String mailingAddressCity = StringUtils.isNotEmpty(model.getCityDesc()) ? model.getCityDesc() : model.getCity();
        // 邮寄地址
        CharSequence sequence = SpannableBuilder.fromSequence(mailingAddressCountry).setText(" ")
                .setText(mailingAddressProvince).setText(" ").setText(mailingAddressCity).setText(" ")
                .setText(model.getAddress()).setText(" ").setText(model.getZip())
                .setForegroundColor(ColorResolver.getColor2(R.color.c_00_24_49))
                .setRelativeSize(0.9f)
                .build();
        // Parts are joined in the order country, province, city, address, zip with single spaces
        // between them, and styled by the builder with a fixed color and a 0.9 relative size.
        tlMailingAddress.setContentText(sequence);
        // 出生年月
        tlDateOfBirth.setContentText(model.getBirthday());
        // 国籍
        tlNationality.setContentText(model.getNationalityDesc());
        // 手机号
        tlMobilePhoneNo.setContentText(StringUtils2.formatPhone(model.getAreaCode(), model.getPhone(), true));
        // 邮件
        tlEmailAddress.setContentText(StringUtils2.maskEmail(model.getEmail()));

        // 手机
        tlMobilePhoneNo.setOnClickListener((v) -> {
            // Logs the tap, then starts identity validation with request code 2000;
            // onActivityResult continues the flow once validation returns OK.
            AnalyticsTracker.trackEventAsync("HY178");
            ValidIdentityActivity.startByType(this, 2000, 10004, 4);
        });

        // 邮箱
        tlEmailAddress.setOnClickListener((v) -> {
            // Same pattern as the phone row, with request code 2001, which onActivityResult routes
            // to the email edit screen.
            AnalyticsTracker.trackEventAsync("HY181");
            ValidIdentityActivity.startByType(this, 2001, 10001, 5);
        });

        // 邮寄地址
        tlMailingAddress.setOnClickListener((v) -> {
            // Mailing address editing opens directly with the current model, without the identity
            // validation step.
            AnalyticsTracker.trackEventAsync("HY182");
            MemberMailingActivity.start(this, model);
        });

        // Called last, once the model field and text rows are set.
        showMemberCard(model);
    }

    /**
     * 推广邮件开关改变
     */
    private void onPromotionalEmailsChanged(MemberBasicInfoModel model, CompoundButton buttonView, boolean isChecked) {
        // Checked maps to "1" and unchecked to "0", and the logged event depends on that value.
        // The new email flag goes in the third argument; the SMS flag and the language are taken
        // from the model.
        String type = isChecked ? "1" : "0";
        if (StringUtils2.isEqual("1", type)) {
            AnalyticsTracker.trackEventAsync("HYX3");
        } else {
            AnalyticsTracker.trackEventAsync("HYX4");
        }
        presenter.updateBasicInfo(model, model.getNoSmsFlag(), type, model.getLang());
    }

    /**
     * 推广消息开关改变
     */
    private void onPromotionalMessagesChanged(MemberBasicInfoModel model, CompoundButton buttonView, boolean isChecked) {
        // Mirror of the email handler: the new value goes in the second argument, and the email
        // flag and the language come from the model.
        String type = isChecked ? "1" : "0";
        if (StringUtils2.isEqual("1", type)) {
            AnalyticsTracker.trackEventAsync("HYX1");
        } else {
            AnalyticsTracker.trackEventAsync("HYX2");
        }
        presenter.updateBasicInfo(model, type, model.getNoEmailFlag(), model.getLang());
    }

    /**
     * 语言改变
     */
    private void onLanguageChanged(MemberBasicInfoModel model, int position) {
        // Ignores position and reads the chosen language from the button; both flags are sent as
        // stored in the model.
        presenter.updateBasicInfo(model, model.getNoSmsFlag(), model.getNoEmailFlag(), button_language.getSelectLanguage());
    }

    /**
     * Plain start with no extras and no result expected; the data comes later from refreshData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberBasicInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * This and the following lifecycle overrides wrap the base call in performance-agent tracing;
     * the super call sits between the begin and end marks so the agent times it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
