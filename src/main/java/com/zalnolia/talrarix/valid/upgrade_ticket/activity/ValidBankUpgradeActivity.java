/*
 * Bank-card verification screen in which the user enters card number, name, phone and SMS code
 * next to a masked identity number taken from UserSession. On submit, these values go to
 * ValidBankUpgradePresenter as one parameter map. handleIntent sets up the toolbar, creates the
 * presenter, registers this activity as the content listener on the card, name and phone fields,
 * ties the SMS field to the phone field, and fills and locks the identity field. Each content
 * change re-checks whether the next button may be enabled. navigateToTicketNo forwards the query
 * model this screen was started with to DrateVelNoActivity. onActivityResult fills in the card
 * number when a request-10 result supplies one.
 */
package com.zalnolia.talrarix.valid.upgrade_ticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.fhzy.upgrade_ticket.activity.DrateVelNoActivity;
import com.zalnolia.talrarix.model.DrateVelNoModel;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import listener.AirEditTextListener;

import v10.ValidBankUpgradeView;

import w10.ValidBankUpgradePresenter;

/**
 * 银行卡验证
 */
@NBSInstrumented
public class ValidBankUpgradeActivity extends MvpBaseActivity<ValidBankUpgradePresenter>
        implements ValidBankUpgradeView, AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_bankvalid_tip)
    TextView tv_bankvalid_tip;
    @BindView(R.id.btn_valid_next)
    Button btn_valid_next;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no; // 银行卡号
    @BindView(R.id.et_username)
    AirSimpleEditText et_username; // 姓名
    @BindView(R.id.et_credit_no)
    AirCreditEditText et_credit_no; // 证件号码
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone; // 手机号码
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid; // 验证码
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Both ids arrive here, so the switch decides between opening the online service dialog and
     * submitting; any other id only runs the instrumentation enter and exit hooks.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.btn_valid_next})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(ValidBankUpgradeActivity.this);
                break;

            case R.id.btn_valid_next:
                // Submission is not guarded here and relies on the button being disabled until
                // onContentChanged finds every required field acceptable.
                submitValidation();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_valid_bank_upgrade;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar title is a fixed literal rather than a string resource, unlike the tip text
        // below.
        ToolbarUtils.setupToolbarWithVisibleIcon(this,
                toolbar,
                iv_toolbar_back,
                iv_toolbar_right,
                tv_toolbar_title, "银行卡验证");

        // Created before any listener is attached, so the next button can never reach
        // submitValidation while presenter is null.
        presenter = new ValidBankUpgradePresenter();
        TextLinkUtils.getInstance().setDefaultLinkText(ValidBankUpgradeActivity.this, tv_bankvalid_tip, getString(R.string.bank_valid_tip));

        // These three inputs drive onContentChanged. The identity-number field is left out
        // because it is prefilled and disabled.
        et_bank_no.setAirEditTextListener(this);
        et_username.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        // The SMS field is given this activity and the phone field, so sending a code depends on
        // the phone entered there.
        et_ems_valid.bindPhoneEditText(this, et_user_phone);
        // Uses SMS type "13", the same value ValidPhoneActivity uses for sources other than 9.
        et_ems_valid.setSmsType("13");

        // 显示用户证件号码
        String credentialNum = UserSession.getCredentialNum();
        // Only the masked form is shown, while the full number goes into the tag. Submission reads
        // the tag, so the displayed text never reaches the request.
        et_credit_no.setContentText(TextHelper.maskTail(credentialNum));
        et_credit_no.setTag(credentialNum);
        // Locking the field keeps the tag and the display in step, since no user edit can change
        // one without the other.
        et_credit_no.disableInput();
    }

    /**
     * 提交验证
     */
    private void submitValidation() {

        String bank_no = et_bank_no.getContentText();
        String username = et_username.getContentText();
        // Read from the tag set in handleIntent, which is the unmasked credential number.
        String credit_no = (String) et_credit_no.getTag();
        String phone = et_user_phone.getContentText();
        String valid_code = et_ems_valid.getContentText();
        // The area code comes from the phone widget and not from UserSession, so it follows what
        // the user selected.
        String areaCode = et_user_phone.getNationCode();

        Map<String, Object> params = new HashMap<>();
        params.put("memberNumber", UserSession.getPendantUrl());
        params.put("phone", phone);
        params.put("veriCode", valid_code);
        params.put("name", username);
        params.put("bankNo", bank_no);
        params.put("idCardNo", credit_no);
        params.put("areaCode", areaCode);

        // The parameter map is built fresh on each tap; the keys must match what
        // ValidBankUpgradePresenter sends.
        presenter.submitBankValidation(params);

        // Tracked right after the request is handed to the presenter, whatever the outcome;
        // success is tracked separately in navigateToTicketNo.
        AnalyticsUtils.trackEventWithValue("SCZJYZ", "升级券");
    }

    @Override
    public void navigateToTicketNo() {
        AnalyticsUtils.trackEventWithValue("SCZJYZA", "升级券");
        // Forwards this activity's own "upgradeQueryInfo" extra, which must be an
        // DrateVelQryModel for the cast to succeed.
        DrateVelNoActivity.launch(this, (DrateVelNoModel.DrateVelQryModel) IntentUtils2.getSerializableExtra(getIntent(), "upgradeQueryInfo"));
    }

    @Override
    public void onContentChanged(String inputString) {

        // The identity field is not checked because it is prefilled and locked. The phone passes
        // when filled or optional, while the SMS code must pass its own isValid check.
        boolean isAllFilled = et_bank_no.hasContent() && et_username.hasContent()
                && et_user_phone.isFilledOrOptional() && et_ems_valid.isValid();
        btn_valid_next.setEnabled(isAllFilled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 10 is handled; every other result only goes to
        // the superclass.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String bankNo = data.getStringExtra("cardNum");

            // A null or blank cardNum leaves the current card number unchanged and shows a toast
            // asking the user to type the card number.
            if (!TextHelper.isBlankOrNull(bankNo)) {
                et_bank_no.setContentText(bankNo);
            } else {
                ToastUtils.showTextToast(getString(R.string.verification_cannot_recognize_bank_cards_automatically_please_input_bank_cards_manually));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets the superclass call between instrumentation hooks named
        // by class, and onStop has a hook only before it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
