/*
 * Collects bank card, name, phone and SMS code to check whether the account may be permanently
 * cancelled. handleIntent creates the presenter and wires edit listeners. It also fills the ID
 * number from the extra or the session, showing it masked and locked while the view's tag keeps
 * the full value. The next button is enabled only when the inputs pass and sends the fields to the
 * presenter. A notice result opens a confirm dialog whose cancel goes to account management, while
 * a pass opens the reason page. Lifecycle overrides wrap super calls in NBS hooks.
 */
package com.zalnolia.talrarix.valid.account_destory;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.fhzy.account_destory.activity.AccountDestoryReasonActivity;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import listener.AirEditTextListener;

import app.talnonix.NoticeView;
import account.TalnoNixStatusPresenter;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

/**
 * 校验注销账户信息
 */
@NBSInstrumented
public class ValidBankDestoryActivity extends MvpBaseActivity<TalnoNixStatusPresenter> implements NoticeView, AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;
    @BindView(R.id.et_username)
    AirSimpleEditText et_username;
    @BindView(R.id.et_credit_no)
    AirCreditEditText et_credit_no;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_ems_valid)
    AirValidCodeEditText et_ems_valid;
    @BindView(R.id.tv_bankvalid_tip)
    TextView tv_bankvalid_tip;
    @BindView(R.id.btn_valid_next)
    Button btn_valid_next;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_account_request;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The right toolbar icon is made visible here; onClick opens the online service dialog
        // from it.
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.permanent_cancellation_of_accounts));
        // The presenter is created here, before any click can reach submitCancellation, which
        // calls it.
        presenter = new TalnoNixStatusPresenter();
        TextLinkUtils.getInstance().setDefaultLinkText(this, tv_bankvalid_tip, getString(R.string.about_write_off_illustrate));
        // Edits in these three fields call onContentChanged, which re-checks whether the next
        // button may be enabled.
        et_bank_no.setAirEditTextListener(this);
        et_username.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);

        et_ems_valid.bindPhoneEditText(this, et_user_phone);
        et_ems_valid.setSmsType("13");

        String idCardNo = getIntent().getStringExtra("idCardNo");
        // A blank or absent extra falls back to the credential number stored in the session.
        if (StringUtils2.isBlankOrNull(idCardNo)) {
            idCardNo = UserSession.getCredentialNum();
        }
        // The field shows the masked value while its tag keeps the full one; submitCancellation
        // reads the tag, so the masked text is never sent.
        et_credit_no.setContentText(StringUtils2.maskTail(idCardNo));
        et_credit_no.disableInput();
        et_credit_no.setTag(idCardNo);
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_valid_next})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.btn_valid_next:
                submitCancellation();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitCancellation() {
        String bankNo = et_bank_no.getContentText();
        String name = et_username.getContentText();
        // The ID comes from the tag set in handleIntent, not from the displayed text, which is
        // masked.
        String idCard = (String) et_credit_no.getTag();
        String phone = et_user_phone.getContentText();
        String code = et_ems_valid.getContentText();
        // The area code is read from the phone field so it travels with the number.
        String areaCode = et_user_phone.getNationCode();

        // The key names are the request fields the presenter receives; all six values go in as
        // strings.
        Map<String, Object> params = new HashMap<>();
        params.put("bankNo", bankNo);
        params.put("phone", phone);
        params.put("veriCode", code);
        params.put("name", name);
        params.put("idCardNo", idCard);
        params.put("areaCode", areaCode);
        // The outcome comes back through showNotice or onCheckPassed.
        presenter.checkDestroyCondition(params);

        // Both events are sent on every submit, before any result comes back; YHKYZB is sent again
        // in onCheckPassed, so a passing submit records it twice.
        AnalyticsTracker.trackEventWithValue("YHKYZ", "\u6c38\u4e45\u6ce8\u9500\u8d26\u6237");
        AnalyticsTracker.trackEventWithValue("YHKYZB", "\u6c38\u4e45\u6ce8\u9500\u8d26\u6237");
    }

    @Override
    public void onContentChanged(String content) {
        // The content argument is ignored and the whole form is re-read. The ID field is not
        // checked because handleIntent pre-fills and locks it.
        boolean isEnabled = et_bank_no.hasContent()
                && et_username.hasContent()
                && et_user_phone.isFilledOrOptional()
                && et_ems_valid.isValid();
        btn_valid_next.setEnabled(isEnabled);
    }

    @Override
    public void showNotice(String msg) {
        // The dialog shows the presenter's message; choosing cancel opens account management.
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.account_tip_21), msg, getString(R.string.write_off_now), getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void cancel() {
                AccountManagerActivity.start(ValidBankDestoryActivity.this);
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    @Override
    public void onCheckPassed() {
        AnalyticsTracker.trackEventWithValue("YHKYZA", "\u6c38\u4e45\u6ce8\u9500\u8d26\u6237");
        AnalyticsTracker.trackEventWithValue("YHKYZB", "\u6c38\u4e45\u6ce8\u9500\u8d26\u6237");
        // Reached only after the presenter reports the check passed.
        AccountDestoryReasonActivity.launch(this, "0");
    }

    /**
     * idCardNo may be blank; handleIntent then uses the session's credential number.
     */
    public static void start(Activity activity, String idCardNo) {
        Intent intent = new Intent(activity, ValidBankDestoryActivity.class);
        intent.putExtra("idCardNo", idCardNo);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 10 is handled: a non-blank card number fills the
        // bank field, and a blank one shows a toast instead.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String cardNumber = data.getStringExtra("cardNum");
            if (StringUtils2.isBlankOrNull(cardNumber)) {
                ToastUtils.showTextToast(getString(R.string.has_no_identification_code));
            } else {
                et_bank_no.setContentText(cardNumber);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook follows it, so base setup,
        // including handleIntent if the base calls it there, is inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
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
        // Start and stop are reported to the NBS state monitor before the super call.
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
