/*
 * Collects a bank card, the cardholder's name, phone and ID, and for some bank types an expiry
 * date and security code, for the payment held in PaymentCache, then sends a verify-code request
 * through PayCodePresenter. The "bankType" extra given to start decides which fields show, what
 * bank type the card field gets and which presenter call submitPay makes. Each field reports edits
 * to onContentChanged, which recomputes whether the confirm button is enabled. The presenter
 * replies through showSmsSent or showSmsError; these either open a code-entry dialog whose code
 * goes through requestSmsVerify, or go straight to the success page. submitPay and
 * requestSmsVerify use the presenter that setupViews assigns at its end.
 */
package com.zalnolia.talrarix.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayRequestBusModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PaySmsCodeModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogLayoutFragment;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogSmsCodeFragment;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogValidCodeFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.pay.view.AirSafeDateEditText;

import app.common.KeyboardVisibilityDetector;
import app.common.PaymentCache;

import app.booking3.PaymentTypeResolver;
import app.booking3.PayUtil;

import app.network.rx.ServiceFactory;

import app.pay.PayCodePresenter;
import app.pay.view.PaySmsConfirmView;

import cn.PayResultHelper;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

/**
 * Implements AirEditTextListener so field edits reach onContentChanged, and PaySmsConfirmView so
 * presenter replies reach showSmsSent and showSmsError.
 */
@NBSInstrumented
public class PayChinaBankActivity extends MvpBaseActivity<PayCodePresenter> implements AirEditTextListener, PaySmsConfirmView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;
    @BindView(R.id.et_bank_name)
    AirBankListEditText et_bank_name;
    @BindView(R.id.et_surname)
    AirChineseEnglishEditText et_surname;
    @BindView(R.id.et_givename)
    AirChineseEnglishEditText et_givename;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_card_type)
    AirCreditTypeEditText et_card_type;
    @BindView(R.id.et_card_no)
    AirCreditEditText et_card_no;
    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.et_valid_date)
    AirSafeDateEditText et_valid_date;
    @BindView(R.id.et_safe_code)
    AirNumberEditText et_safe_code;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.tv_pay_time_desc)
    AirPayTimeDescTView tv_pay_time_desc;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;

    /**
     * Only the "bankType" extra is passed. setupViews, submitPay and jumpToNextStep each read it
     * again from getIntent() rather than keeping a copy.
     */
    public static void start(Activity activity, String bankType) {
        Intent intent = new Intent(activity, PayChinaBankActivity.class);
        intent.putExtra("bankType", bankType);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(2131825768));
        setupViews();
    }

    private void setupViews() {
        // The bank list field gets the raw bankType. The card field is linked to it on the lines
        // below, after the card field's own type is set.
        et_bank_name.bindActivity(this, getIntent().getStringExtra("bankType"));
        String bankType = getIntent().getStringExtra("bankType");
        // Only J-pay types reach the card field unchanged. Every other value, including one that
        // is not recognised, is sent to it as "MPAY".
        String cardBankType = !PayUtil.isJPayType(bankType) ? "MPAY" : bankType;
        et_bank_no.setBankType(cardBankType);
        et_bank_no.bindActivityAndList(this, et_bank_name);
        et_surname.setAirEditTextListener(this);
        et_givename.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        // The ID-type field is tied to the ID-number field with "M", so the type chosen governs
        // the number field.
        et_card_type.bindCreditType(this, et_card_no, "M");
        et_card_no.setAirEditTextListener(this);
        et_valid_date.setCallbacks(this, this::showValidDateDialog);
        et_safe_code.setListeners(this, this::showSafeCodeDialog);
        // pay info
        PayRequestModel request = PaymentCache.obtainInstance().getRequest();
        // The format string takes two arguments, and the second is a resource string with the
        // request's pay money appended. The result is rendered as HTML below. This needs
        // PaymentCache to already hold a request.
        String pay = String.format(getString(2131824609), getString(2131823360), getString(2131825332) + request.getPayMoney());
        tv_pay_info.setText(Html.fromHtml(pay));
        tv_pay_time_desc.setAirEditTextListener(this);
        tv_pay_time_desc.setTimeDesc(this);
        // While the keyboard is open the bottom bar is hidden through setBottomVisible, so it does
        // not sit above the keyboard.
        KeyboardVisibilityDetector.attach(layout_root_view, this::setBottomVisible);
        // When not logged in the checkbox is hidden; submitPay reads isChecked only for
        // logged-in users.
        if (!UserSession.isLogin()) {
            cb_agree_instruction.setVisibility(View.GONE);
        }
        // A Ypth type only relabels the confirm button here, and submitPay later sends it to
        // requestRemittanceVerify. A J-pay type hides the expiry and security-code fields. Only
        // the Ypth check passes bankType through toSafeString.
        if (PayUtil.isYpthType(StringUtils2.toSafeString(bankType))) {
            tv_pay_confirm.setText(2131825239);
        } else if (PayUtil.isJPayType(bankType)) {
            et_valid_date.setVisibility(View.GONE);
            et_safe_code.setVisibility(View.GONE);
        }
        presenter = new PayCodePresenter();
    }

    private void submitPay() {
        // Only the bank number, phone and ID number are validated here. The other fields are gated
        // only by updateConfirmEnabled.
        if (!InputValidator.validate(et_bank_no, et_user_phone, et_card_no)) {
            return;
        }
        String bankType = getIntent().getStringExtra("bankType");
        // Only a blank type is replaced with "MPAY" here. Unlike setupViews, any other type
        // reaches PaymentTypeResolver and the Ypth check unchanged.
        if (TextHelper.isBlankOrNull(bankType)) {
            bankType = "MPAY";
        }
        Map<String, Object> params = new HashMap<>();
        PayRequestModel payRequest = PaymentCache.obtainInstance().getRequest();
        params.put("orderId", payRequest.registerNumber);
        params.put("orderAmount", payRequest.getPayMoney());
        params.put("cardHolderIdType", et_card_type.getCredentialId());
        params.put("cardHolderIdNo", et_card_no.getContentText());
        params.put("inputMode", et_bank_no.getRawContent());
        params.put("areaCode", et_user_phone.getNationCode());
        params.put("cardHolderTel", et_user_phone.getContentText());
        // Surname and given name are joined with no separator, e.g. "Li" + "Ming" gives "LiMing".
        // lastname and firstname are also sent separately further down.
        params.put("cardHolderName", et_surname.getContentText() + et_givename.getContentText());
        params.put("cardHolderCardNo", et_bank_no.getContentText());
        // Expiry and security code are put into params for every bank type, including J-pay types
        // whose fields setupViews hides.
        params.put("validdate", et_valid_date.getDateContent());
        params.put("cvv", et_safe_code.getContentText());
        params.put("bankcode", et_bank_name.getBankId());
        params.put("banktype", PaymentTypeResolver.getBankType(bankType));
        params.put("creditCardType", PaymentTypeResolver.getCreditCardType(bankType));
        UserInfo user = UserSession.getUserInfo();
        params.put("paytype", "1");
        // This branch tests getUserInfo for null, whereas setupViews tests isLogin to hide the
        // checkbox.
        if (user == null) {
            params.put("userid", "");
            params.put("ifAddBank", "0");
        } else {
            params.put("userid", user.getUserId());
            params.put("ifAddBank", cb_agree_instruction.isChecked() ? "1" : "0");
        }
        params.put("internationflag", "1");
        params.put("firstname", et_givename.getContentText());
        params.put("lastname", et_surname.getContentText());
        params.put("address", "");
        // The same params go to one of two presenter calls. Ypth types use the remittance verify
        // and all others use the verify-code request.
        if (PayUtil.isYpthType(bankType)) {
            presenter.requestRemittanceVerify(params);
        } else {
            presenter.requestVerifyCode(params);
        }
    }

    private void showValidDateDialog(View v) {
        // Shows a layout resource as a dialog. The clicked view is not used.
        DialogLayoutFragment.show(this, 2131559039);
    }

    private void showSafeCodeDialog(View v) {
        DialogLayoutFragment.show(this, 2131559192);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10 is handled. A blank cardNum shows a toast
        // and leaves the card field as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                String no = data.getStringExtra("cardNum");
                if (!TextHelper.isBlankOrNull(no)) {
                    et_bank_no.setContentText(no);
                } else {
                    ToastUtils.showTextToast(getString(2131822544));
                }
            }
        }
    }

    @OnClick({R.id.iv_toolbar_right, R.id.tv_pay_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Dispatches on view id between the online-service dialog and submitPay. The Enter and
        // Exit calls on either side wrap both cases.
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_pay_confirm:
                submitPay();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558774;
    }

    @Override
    public void onContentChanged(String input) {
        // Every edit in any listened field re-evaluates the confirm button, so its enabled state
        // follows the current contents.
        updateConfirmEnabled();
    }

    private void setBottomVisible(boolean isOpen) {
        layout_bottom.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    /**
     * The valid-code dialog passes a blank againCode, so requestSmsVerify submits the code.
     */
    private void submitWithValidCode(PaySmsCodeModel data, String code) {
        requestSmsVerify(data, code, "");
    }

    /**
     * The SMS-code dialog passes "2", so requestSmsVerify sends it as "type" to resendPayCode.
     */
    private void submitWithSmsCode(PaySmsCodeModel data, String code) {
        requestSmsVerify(data, code, "2");
    }

    /**
     * A blank againCode submits the code. Any other value is sent as "type" and goes to
     * resendPayCode. userid comes from getUserId here, not from getUserInfo().getUserId as in
     * submitPay.
     */
    private void requestSmsVerify(PaySmsCodeModel data, String code, String againCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", data.getOrderId());
        param.put("orderNo", data.getOrderNo());
        param.put("userid", UserSession.getUserId());
        param.put("areaCode", data.getAreaCode());
        param.put("verifyCode", code);
        if (TextHelper.isBlankOrNull(againCode)) {
            presenter.submitPayCode(param);
        } else {
            param.put("type", againCode);
            presenter.resendPayCode(param);
        }
    }

    private void updateConfirmEnabled() {
        // All ten checks must pass. The phone uses isFilledOrOptional and the security code uses
        // isContentValid rather than a plain content check. The hidden expiry and security-code
        // fields are counted too.
        boolean enable = et_bank_no.hasContent()
                && et_surname.hasContent()
                && et_givename.hasContent()
                && et_user_phone.isFilledOrOptional()
                && et_bank_name.hasContent()
                && et_card_type.hasContent()
                && et_card_no.hasContentText()
                && et_valid_date.isValid()
                && et_safe_code.isContentValid()
                && tv_pay_time_desc.hasTime();
        tv_pay_confirm.setEnabled(enable);
    }

    @Override
    public void showSmsSent(PaySmsCodeModel data) {
        // The code typed into the dialog is paired with the same data object the presenter
        // returned.
        DialogValidCodeFragment.show(this, data, code -> submitWithValidCode(data, code));
    }

    @Override
    public void showSmsError(PaySmsCodeModel data) {
        // A null reply, or one that does not ask for pay verification, skips the code dialog and
        // opens the success page at once.
        if (data == null || !data.isPayVerify()) {
            jumpToNextStep();
            return;
        }
        DialogSmsCodeFragment.show(this, data, code -> submitWithSmsCode(data, code));
    }

    private void jumpToNextStep() {
        // Opens the success page and then tracks the payment under the bankType extra.
        PayResultHelper.openPaySuccessPage(this);
        PayResultHelper.trackOrderPayment(getIntent().getStringExtra("bankType"));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Each resume while PaymentCache reports a payment in progress posts a new
        // PayRequestBusModel, so returning to the screen repeats that post.
        if (PaymentCache.obtainInstance().isInProgress()) {
            ServiceFactory.getService().post(new PayRequestBusModel());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the create-end call follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
    public void onStart() {
        // The started and stopped notices bracket the visible period of this activity for the
        // state monitor.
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
