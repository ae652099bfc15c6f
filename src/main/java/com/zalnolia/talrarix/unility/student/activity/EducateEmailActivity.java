/*
 * Shows a personal and school details form and fills it from the logged-in user. It keeps the
 * submit button enabled only while the required fields are complete, then hands the collected
 * values to IdentityUploadPresenter as a key-value map. The educateFlag extra from the launching
 * intent picks one of two modes. When it is false, the two photo pickers are shown, their paths
 * are submitted, and the content stays invisible until the presenter calls showContent. When it is
 * true, the photo pickers are hidden and their paths are not sent. Each input registers this
 * activity as its AirEditTextListener, whose onContentChanged recomputes the button state.
 * handleIntent creates the presenter that refreshData uses, so it must run first.
 */
package com.zalnolia.talrarix.unility.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.camera.PhotoAddView;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.RegisterChineseEditText;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;

import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import contract.EducateEmailView;

import app.identity.upload.IdentityUploadPresenter;

import listener.AirEditTextListener;

@NBSInstrumented
public class EducateEmailActivity extends MvpBaseActivity<IdentityUploadPresenter>
        implements EducateEmailView, AirEditTextListener {

    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.et_cn_name)
    RegisterChineseEditText et_cn_name;
    @BindView(R.id.et_en_name)
    AirEnglishEditText et_en_name;
    @BindView(R.id.layout_p_date)
    DateLayout layout_p_date;
    @BindView(R.id.layout_birthday)
    BirthdayLayout layout_birthday;
    @BindView(R.id.et_id_no)
    AirCreditEditText et_id_no;
    @BindView(R.id.et_passport_no)
    AirCreditEditText et_passport_no;
    @BindView(R.id.et_nation_area)
    AirNationEditText et_nation_area;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.layout_over_city)
    AirSimpleEditText layout_over_city;
    @BindView(R.id.layout_school_name)
    AirSimpleEditText layout_school_name;
    @BindView(R.id.layout_school_url)
    AirSimpleEditText layout_school_url;
    @BindView(R.id.layout_email)
    AirEmailEditText layout_email;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.layout_image_p)
    PhotoAddView layout_image_p;
    @BindView(R.id.layout_image_school)
    PhotoAddView layout_image_school;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Set only from the intent's educateFlag extra in handleIntent; it stays false unless the
     * caller passed true to launch.
     */
    private boolean educateFlag = false;

    /**
     * Optional fields are checked only when filled. A blank ID number, passport number, phone or
     * email skips its validator, while a filled one that fails InputValidator.validate stops the
     * whole submission.
     */
    private void submitForm() {
        if (!TextHelper.isBlankOrNull(et_id_no.getContentText()) && !InputValidator.validate(et_id_no)) {
            return;
        }
        if (!TextHelper.isBlankOrNull(et_passport_no.getContentText()) && !InputValidator.validate(et_passport_no)) {
            return;
        }
        if (!TextHelper.isBlankOrNull(et_user_phone.getContentText()) && !InputValidator.validate(et_user_phone)) {
            return;
        }
        if (!TextHelper.isBlankOrNull(layout_email.getContentText()) && !InputValidator.validate(layout_email)) {
            return;
        }
        String et_cn_name = this.et_cn_name.getContentText();
        String et_en_name = this.et_en_name.getContentText();
        String layout_birthday = this.layout_birthday.getContentTextString();
        String et_id_no = this.et_id_no.getContentText();
        String et_passport_no = this.et_passport_no.getContentText();
        String layout_p_date = this.layout_p_date.getContentTextString();
        String et_phone_code = this.et_user_phone.getNationCode();
        String et_user_phone = this.et_user_phone.getContentText();
        String et_nation_area = this.et_nation_area.getNationalityId();
        String layout_over_city = this.layout_over_city.getContentText();
        String layout_school_name = this.layout_school_name.getContentText();
        String layout_school_url = this.layout_school_url.getContentText();
        String layout_email = this.layout_email.getContentText();
        Map<String, Object> map = new HashMap<>();
        // Optional fields left blank are still put under their keys, with whatever text the field
        // returns.
        map.put("userId", UserSession.getUserId());
        map.put("NAME", et_cn_name);
        map.put("ENAME", et_en_name);
        map.put("BIRTHDAY", layout_birthday);
        map.put("IDCARD", et_id_no);

        map.put("ORDINARY_PASSPORT", et_passport_no);
        map.put("VALID_DATE", layout_p_date);

        // Sent as area code and number joined by a comma: code 852 and number 12345678 become
        // "852,12345678".
        map.put("MOBILE_NO", et_phone_code + "," + et_user_phone);//电话
        map.put("COUNTRY", et_nation_area);
        map.put("CITY", layout_over_city);
        map.put("SCHOOL_NAME", layout_school_name);
        map.put("SCHOOL_URL", layout_school_url);
        map.put("EMAIL", layout_email);
        // Photo paths are added only when educateFlag is false, the mode in which the photo
        // pickers are visible; otherwise both keys are left out of the map.
        if (!educateFlag) {
            String layout_image_p = this.layout_image_p.getImagePath();
            String layout_image_school = this.layout_image_school.getImagePath();

            map.put("PASSPORT_PHOTO", layout_image_p);
            map.put("STUDENT_CERTIFICATE", layout_image_school);
        }
        presenter.submitPassengerData(map);
    }

    private void initInputListeners() {
        // The agreement checkbox text combines a string resource with the privacy link text from
        // TextLinkUtils.
        cb_agree_instruction.show(this, getString(R.string.SIP_02_03_010), TextLinkUtils.getPrivacyText(this));
        cb_agree_instruction.setAirEditTextListener(this);
        et_cn_name.setAirEditTextListener(this);
        et_en_name.setAirEditTextListener(this);
        layout_birthday.setAirEditTextListener(this);
        et_id_no.setAirEditTextListener(this);
        // The ID field is limited with "C" and the passport field with "P". These are the same
        // codes fillUserData reads from the user's credential type to decide which field receives
        // the stored number.
        et_id_no.setCreditLimitInfo("C");
        et_passport_no.setAirEditTextListener(this);
        et_passport_no.setCreditLimitInfo("P");
        layout_p_date.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        et_nation_area.setAirEditTextListener(this);
        // The nation field is reset to empty each time handleIntent runs.
        et_nation_area.setContentText("");
        layout_over_city.setAirEditTextListener(this);
        layout_school_name.setAirEditTextListener(this);
        layout_school_url.setAirEditTextListener(this);
        layout_email.setAirEditTextListener(this);
        layout_image_p.setAirEditTextListener(this);
        layout_image_school.setAirEditTextListener(this);
    }

    /**
     * Prefills the form from UserSession. If getUserInfo returns null, no field is filled, but the
     * mode-specific title and layout below still apply.
     */
    private void fillUserData() {
        UserInfo user = UserSession.getUserInfo();
        String title = getString(R.string.SIP_02_10_009);
        String cn_name = "";
        String en_name = "";
        if (user != null) {
            // The Chinese name is last name plus first name with no space. The English name is
            // last, space, first, then trimmed, so a last name Li with no first name gives "Li".
            cn_name = StringUtils2.toSafeString(user.getCNLastName()) + StringUtils2.toSafeString(user.getCNFirstName());
            en_name = StringUtils2.toSafeString(UserSession.getLastName()) + " "
                    + StringUtils2.toSafeString(UserSession.getFirstName());
            en_name = en_name.trim();
            et_cn_name.setContentText(cn_name);
            et_en_name.setContentText(en_name);
            layout_birthday.setContentText(user.getBirthday());
            // A prefilled name or birthday locks its field; a blank value leaves it editable.
            et_cn_name.setEnabled(TextHelper.isBlankOrNull(cn_name));
            et_en_name.setEnabled(TextHelper.isBlankOrNull(en_name));
            layout_birthday.setEnabled(TextHelper.isBlankOrNull(user.getBirthday()));
            // The stored credential number goes into the ID field for type "C" or the passport
            // field for type "P"; any other type fills neither.
            if (TextHelper.contentEquals3(user.getCredentialType(), "C")) {
                et_id_no.setContentText(StringUtils2.toSafeString(user.getCredentialNum()));
            }
            if (TextHelper.contentEquals3(user.getCredentialType(), "P")) {
                et_passport_no.setContentText(StringUtils2.toSafeString(user.getCredentialNum()));
            }
            et_user_phone.setRalsaNex(StringUtils2.toSafeString(user.getAreaCode()));
            et_user_phone.setContentText(StringUtils2.toSafeString(user.getPhone()));
            layout_email.setContentText(StringUtils2.toSafeString(user.getEmail()));
        }
        // When educateFlag is false, the content is hidden until the presenter calls showContent,
        // and a different title, photo titles and hints are set. When it is true, the two photo
        // pickers are removed from the layout instead.
        if (!educateFlag) {
            ll_content.setVisibility(View.INVISIBLE);
            title = getString(R.string.SIP_04_11_001);
            layout_image_p.setTitle(getString(R.string.SIP_02_07_035));
            layout_image_school.setTitle(getString(R.string.SIP_03_11_071));
            layout_school_url.setHintText(getString(R.string.SIP_01_01_050));
            layout_email.setHintString(getString(R.string.SIP_01_01_050));
        } else {
            layout_image_p.setVisibility(View.GONE);
            layout_image_school.setVisibility(View.GONE);
        }
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
    }

    private void goBack() {
        onBackPressed();
    }

    /**
     * isLaunchByStudent is passed as the educateFlag extra and read back in handleIntent.
     */
    public static void launch(Context context, boolean isLaunchByStudent) {
        Intent intent = new Intent(context, EducateEmailActivity.class);
        intent.putExtra("educateFlag", isLaunchByStudent);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The flag must be read before fillUserData, which picks the title and visible views from
        // it. The presenter is created last, so refreshData, which calls it, must run after this.
        educateFlag = intent.getBooleanExtra("educateFlag", false);
        initInputListeners();
        fillUserData();
        presenter = new IdentityUploadPresenter();
    }

    @Override
    protected void refreshData() {
        // Passes the current mode to the presenter; presenter is null until handleIntent has run.
        presenter.submitDialogChoice(educateFlag);
    }

    @Override
    public void onContentChanged(String message) {
        // The message argument is unused. basic becomes true only when the Chinese and English
        // names, birthday, nation, city and school name are filled, the agreement is checked, and
        // both photo views hold an image. If basic is true and educateFlag is set, the school URL
        // must also be filled and the email must pass validate; otherwise the button follows
        // basic. Example: every text field done but one photo missing leaves basic false, so the
        // button stays disabled.
        boolean basic = false;
        boolean canSubmit = et_cn_name.hasContent() && et_en_name.hasInput() && layout_birthday.isFilled()
                && et_nation_area.hasContent() && layout_over_city.hasContent() && layout_school_name.hasContent()
                && cb_agree_instruction.isAgreed();
        if (canSubmit) {
            basic = layout_image_p.hasImage() && layout_image_school.hasImage();
        }
        if (basic && educateFlag) {
            canSubmit = layout_school_url.hasContent() && layout_email.validate();
        } else {
            canSubmit = basic;
        }
        btn_submit.setEnabled(canSubmit);
    }

    @Override
    public void showContent() {
        ll_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExitDialog() {
        // The mode with educateFlag false swaps in a different exit message; in both modes the
        // dialog's callback runs goBack, which performs a normal back press.
        String exitMessage = getString(R.string.SIP_02_03_016);
        if (!educateFlag) {
            exitMessage = getString(R.string.SIP_04_11_011);
        }
        DialogUtils.showAlertMessageWithCallback(this, exitMessage, this::goBack);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only btn_submit is bound to this handler, and each click is wrapped in instrumentation
        // enter and exit calls.
        switch (view.getId()) {
            case R.id.btn_submit:
                submitForm();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_educate_email;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the lifecycle overrides around it only surround the super call with
     * performance-agent tracing and add no form behavior.
     */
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
