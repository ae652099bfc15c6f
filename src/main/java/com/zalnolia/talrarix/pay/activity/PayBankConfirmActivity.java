/*
 * Shows one bank card passed in the launching intent, lets the user enter an expiry date and
 * security code, and sends the payment through PayVerifyPresenter. The "bankChinaType" extra is
 * read from the intent whenever it is needed. It decides which fields are visible, which keys go
 * into the pay request and which screen opens next. The presenter answers through the
 * PaySmsBankView callbacks: showBanks opens a card picker whose choice returns via onBankSelected,
 * and showSmsSent and showSmsError open code dialogs whose input goes back to the presenter. The
 * bankModel field holds the current card and is shared by the display, validation and
 * request-building steps.
 */
package com.zalnolia.talrarix.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.BankModel;
import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.pay.PayBankModel;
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
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogPayBankFragment;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogSmsCodeFragment;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogValidCodeFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.pay.view.AirSafeDateEditText;

import app.common.KeyboardVisibilityDetector;
import app.common.PaymentCache;

import app.pay.PayVerifyPresenter;
import app.pay.view.PaySmsBankView;

import cn.PayResultHelper;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.booking3.PayUtil;
import app.booking3.PaymentTypeResolver;

import app.network.rx.ServiceFactory;

/**
 * Implements AirEditTextListener so the date, security code and time widgets report each edit to
 * onContentChanged, which gates the confirm button.
 */
@NBSInstrumented
public class PayBankConfirmActivity extends MvpBaseActivity<PayVerifyPresenter> implements AirEditTextListener, PaySmsBankView, DialogPayBankFragment.PayBankSelectListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_valid_date)
    AirSafeDateEditText et_valid_date;
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;
    @BindView(R.id.et_safe_code)
    AirNumberEditText et_safe_code;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.rl_bank_info)
    RelativeLayout rl_bank_info;
    @BindView(R.id.tv_pay_time_desc)
    AirPayTimeDescTView tv_pay_time_desc;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Current card: set from the "bankInfo" extra in initData and replaced in onBankSelected.
     * confirmPay, buildPayParams and showBanks all read it, so it must be set before any click is
     * handled.
     */
    private PayBankModel bankModel;

    /**
     * Both extras are read back later through getIntent(): "bankInfo" once in initData and
     * "bankChinaType" in many methods, so callers must supply both. The card model is read back
     * with getSerializableExtra.
     */
    public static void launch(Activity context, PayBankModel bankModel, String bankChinaType) {
        Intent intent = new Intent(context, PayBankConfirmActivity.class);
        intent.putExtra("bankChinaType", bankChinaType);
        intent.putExtra("bankInfo", bankModel);
        context.startActivity(intent);
    }

    /**
     * 提交验证码
     */
    private void submitValidCode(PaySmsCodeModel model, String validCode) {
        // Sends the code typed into the valid-code dialog, with the order id, order number and
        // area code from the SMS model and the session user id; the outcome returns through the
        // presenter's view callbacks.
        Map<String, Object> request = new HashMap<>();
        request.put("orderId", model.getOrderId());
        request.put("orderNo", model.getOrderNo());
        request.put("userid", UserSession.getUserId());
        request.put("areaCode", model.getAreaCode());
        request.put("verifyCode", validCode);
        presenter.submitVerify(request);
    }

    /**
     * 提交短信验证码
     */
    private void submitSmsCode(PaySmsCodeModel model, String smsCode, String resend) {
        Map<String, Object> request = new HashMap<>();
        request.put("orderId", model.getOrderId());
        request.put("orderNo", model.getOrderNo());
        request.put("userid", UserSession.getUserId());
        request.put("areaCode", model.getAreaCode());
        request.put("verifyCode", smsCode);
        // Differs from submitValidCode only in this "type" entry and in calling resendVerify;
        // onSmsCodeInput always passes "2".
        request.put("type", resend);
        presenter.resendVerify(request);
    }

    /**
     * 查询可用银行卡
     */
    private void queryCardInfo() {
        // The amount comes from the cached payment request, so PaymentCache must already hold a
        // request when the card list is queried.
        PayRequestModel requestModel = PaymentCache.obtainInstance().getRequest();
        String bankChinaType = getIntent().getStringExtra("bankChinaType");

        Map<String, Object> request = new HashMap<>();
        request.put("userId", UserSession.getUserId());
        // bankType and creditCardType both derive from the same bankChinaType extra through
        // PaymentTypeResolver; the resulting list arrives in showBanks.
        request.put("bankType", PaymentTypeResolver.getBankType(bankChinaType));
        request.put("creditCardType", PaymentTypeResolver.getCreditCardType(bankChinaType));
        request.put("orderAmount", requestModel.getPayMoney());
        presenter.loadBanks(request);
    }

    /**
     * 确定支付
     */
    private void confirmPay() {
        // Returns early if InputValidator rejects the expiry date field. The card number and
        // security code are not checked here; only the enable rule in onContentChanged covers
        // them.
        if (!InputValidator.validate(et_valid_date)) {
            return;
        }
        // A card flagged as not payable shows an alert instead of paying: unPayReason "1" selects
        // the first tip string and any other value selects the second.
        if (bankModel.isNotPay()) {
            String msg = TextHelper.contentEquals3(bankModel.unPayReason, "1")
                    ? getString(R.string.bank_no_support_pay_tip1)
                    : getString(R.string.bank_no_support_pay_tip2);
            DialogUtils.showAlertMessage(this, msg);
            return;
        }

        Map<String, Object> payRequest = buildPayParams();
        // The endpoint is chosen from the "banktype" value that buildPayParams just put in the
        // map: Ypth types request a remittance code, and every other type requests a verification.
        if (PayUtil.isYpthType(StringUtils2.toSafeString(payRequest.get("banktype")))) {
            presenter.requestRemittanceCode(payRequest);
        } else {
            presenter.requestYeePayVerify(payRequest);
        }
    }

    /**
     * 收集产生订单参数
     */
    private Map<String, Object> buildPayParams() {
        // Combines the cached order request, the current bankModel and the text of the three input
        // fields into one map keyed by request parameter names.
        Map<String, Object> payRequest = new HashMap<>();
        PayRequestModel requestModel = PaymentCache.obtainInstance().getRequest();
        String bankChinaType = getIntent().getStringExtra("bankChinaType");
        payRequest.put("orderId", requestModel.registerNumber);
        payRequest.put("orderAmount", requestModel.getPayMoney());
        payRequest.put("cardHolderIdType", bankModel.credentialType);
        payRequest.put("cardHolderIdNo", bankModel.credentialId);
        payRequest.put("areaCode", bankModel.areaCode);
        payRequest.put("cardHolderTel", bankModel.contactphone);
        // Family name comes first, with no separator: lastName "Li" and firstName "Ming" give
        // "LiMing".
        payRequest.put("cardHolderName", bankModel.lastName + bankModel.firstName);
        payRequest.put("cardHolderCardNo", et_bank_no.getContentText());
        payRequest.put("inputMode", bankModel.getInputMode());
        payRequest.put("validdate", et_valid_date.getDateContent());
        payRequest.put("cvv", et_safe_code.getContentText());
        payRequest.put("bankcode", bankModel.bankcode);
        payRequest.put("banktype", PaymentTypeResolver.getBankType(bankChinaType));

        UserInfo info = UserSession.getUserInfo();
        // With no logged-in user, paytype is "1" and userid is empty; with a logged-in user,
        // paytype is "0" and userid is that user's id.
        if (null == info) {
            payRequest.put("paytype", "1");
            payRequest.put("userid", "");
        } else {
            payRequest.put("paytype", "0");
            payRequest.put("userid", info.getUserId());
        }
        payRequest.put("firstname", bankModel.firstName);
        payRequest.put("lastname", bankModel.lastName);
        payRequest.put("address", "");
        // Cybs types send internationflag "2" plus billing fields taken from the card model, with
        // the cached order number as deviceFingerprintID. All other types send internationflag "1"
        // and a creditCardType instead.
        if (PayUtil.isCybsType(bankChinaType)) {
            payRequest.put("internationflag", "2");

            payRequest.put("billtofirstname", bankModel.firstName);
            payRequest.put("billtolastname", bankModel.lastName);
            payRequest.put("billtophone", bankModel.contactphone);
            payRequest.put("billtostreet1", bankModel.address);
            payRequest.put("billtoemail", bankModel.mail);
            payRequest.put("billtocity", bankModel.city);
            payRequest.put("billtostate", bankModel.state);
            payRequest.put("billtocountry", bankModel.country);
            payRequest.put("billtopostalCode", bankModel.postCode);
            payRequest.put("billtoipaddress", "");
            payRequest.put("deviceFingerprintID", PaymentCache.obtainInstance().getOrderNo());
        } else {
            payRequest.put("internationflag", "1");
            payRequest.put("creditCardType", PaymentTypeResolver.getCreditCardType(bankChinaType));
        }

        return payRequest;
    }

    @Override
    public void onContentChanged(String time) {
        // Runs on every reported edit, and the time argument is not used. The confirm button is
        // enabled only when the card number has text, the security code is valid, the date is
        // filled or hidden, and the time widget has a time.
        boolean enable = et_bank_no.hasEditText()
                && et_safe_code.isContentValid()
                && et_valid_date.isFilledOrHidden()
                && tv_pay_time_desc.hasTime();
        tv_pay_confirm.setEnabled(enable);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIcon(PayBankConfirmActivity.this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.pay_title));
        initData(intent);
    }

    private void initData(Intent intent) {
        // Must run before showBankInfo, which reads this model's fields.
        bankModel = (PayBankModel) intent.getSerializableExtra("bankInfo");
        tv_pay_time_desc.setAirEditTextListener(this);
        tv_pay_time_desc.setTimeDesc(this);
        showBankInfo(bankModel);
        et_valid_date.setCallbacks(this, this::showValidDateHelp);
        et_safe_code.setListeners(this, this::showSafeCodeHelp);
        if (PayUtil.isCybsType(getIntent().getStringExtra("bankChinaType"))) {
            et_valid_date.setValidDate(true);
        }
        PayRequestModel requestModel = PaymentCache.obtainInstance().getRequest();
        String tip = getString(R.string.one_res_pair_primary_secondary);
        String payTip = getString(R.string.pay_tip6);
        // The amount text is the CNY label followed directly by getPayMoney(); it is inserted with
        // the pay tip into a two-part HTML template.
        String payCurrency = getString(R.string.common_cny) + requestModel.getPayMoney();
        tv_pay_info.setText(Html.fromHtml(String.format(tip, payTip, payCurrency)));
        // showBankInfo has already set this number from the same cardNo; this call repeats it.
        et_bank_no.setCardNumber(this, bankModel.cardNo);
        et_valid_date.setAirEditTextListener(this);
        et_safe_code.setAirEditTextListener(this);
        // Hides the bottom layout while the keyboard is visible and shows it again when the
        // keyboard closes.
        KeyboardVisibilityDetector.attach(layout_root_view, this::setBottomVisible);
        // The presenter is assigned at the end of initData, so the query and submit methods depend
        // on the intent having been handled first.
        presenter = new PayVerifyPresenter();
    }

    private void showValidDateHelp(View view) {
        DialogLayoutFragment.show(this, R.layout.dialog_tip_valit_date);
    }

    private void showSafeCodeHelp(View view) {
        DialogLayoutFragment.show(this, R.layout.dialog_tip_safe_code);
    }

    private void setBottomVisible(boolean show) {
        layout_bottom.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void onValidCodeInput(PaySmsCodeModel paySmsCodeModel, String s) {
        submitValidCode(paySmsCodeModel, s);
    }

    private void onSmsCodeInput(PaySmsCodeModel paySmsCodeModel, String s) {
        // Every code typed into the SMS code dialog is sent with type "2".
        submitSmsCode(paySmsCodeModel, s, "2");
    }

    //支付银行信息展示
    private void showBankInfo(PayBankModel bankModel) {
        // Refreshes every card-dependent view for the given model and clears the date and security
        // code fields, which is why it also runs when a new card is picked.
        String bankCode = StringUtils2.toSafeString(bankModel.bankcode);
        // The bank code is upper-cased before the comparison, so "visa" also matches; those cards
        // lose the icon's background before the icon is set.
        if (TextHelper.contentEquals3(bankCode.toUpperCase(), "VISA")) {
            iv_bank.setBackground(null);
        }
        ImageUtils.setBankIcon(PayBankConfirmActivity.this, StringUtils2.toSafeString(bankModel.bankcode), iv_bank);
        ImageUtils.setWalletBankBackground(PayBankConfirmActivity.this, ImageUtils.mapBankCode(bankCode), rl_bank_info);
        String bankChinaType = getIntent().getStringExtra("bankChinaType");
        // JPay types get the credit-card label and, outside the Cybs branch, hidden date and
        // security code fields; other types get the debit label.
        boolean yun = PayUtil.isJPayType(bankChinaType);
        String tag = getString(R.string.debit);
        if (yun) {
            tag = getString(R.string.credit_card);
        }
        // The bank name shown comes from the app config lookup by bankcode, not from the card
        // model.
        BankModel banklistBean = AppConfigHolder.getAppConfig().getBankModel(StringUtils2.toSafeString(bankModel.bankcode));
        String bankName = String.format(getString(R.string.two_line_common), StringUtils2.toSafeString(banklistBean.bankname), tag);
        tv_bank_info.setText(Html.fromHtml(bankName));

        String name = StringUtils2.toSafeString(bankModel.lastName) + StringUtils2.toSafeString(bankModel.firstName);
        // Cybs types show the name with nationality, state, city and address. Other types show the
        // name with the credential type name and id, separated by two spaces.
        if (PayUtil.isCybsType(bankChinaType)) {
            NationModel cybsCountry = AppConfigHolder.getAppConfig().getNationModel(StringUtils2.toSafeString(bankModel.country));
            String cybsInfo = String.format(getString(R.string.two_line_common), name, cybsCountry.nationality + "," + StringUtils2.toSafeString(bankModel.state) + "," + bankModel.city + "," + bankModel.address);
            tv_person_info.setText(Html.fromHtml(cybsInfo));
        } else {
            if (yun) {
                et_valid_date.setVisibility(View.GONE);
                et_safe_code.setVisibility(View.GONE);
                et_bank_no.setJpayFour(bankChinaType);
            }
            String credentialType = AppConfigHolder.getAppConfig().getCredentialTypeName(StringUtils2.toSafeString(bankModel.credentialType));
            String credential = String.format(getString(R.string.two_line_common), name, credentialType + "  " + bankModel.credentialId);
            tv_person_info.setText(Html.fromHtml(credential));
        }

        et_bank_no.setCardNumber(this, bankModel.cardNo);
        // Clearing both fields makes the user re-enter the date and code after any card change,
        // which also disables the confirm button until they are refilled.
        et_valid_date.setContentText("");
        et_safe_code.setContentText("");

        // For Ypth types the confirm button is relabelled with the finish string.
        if (PayUtil.isYpthType(StringUtils2.toSafeString(bankChinaType))) {
            tv_pay_confirm.setText(R.string.common_finish);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_bank_pay_confirm;
    }

    /**
     * The right toolbar icon opens the online service dialog, tv_self_info queries cards for the
     * picker, and tv_pay_confirm starts payment. The instrumentation enter and exit calls wrap the
     * dispatch.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.tv_self_info, R.id.tv_pay_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_self_info:
                queryCardInfo();
                break;
            case R.id.tv_pay_confirm:
                confirmPay();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 10 puts the "cardNum" extra into the
        // card field, or shows a failure toast if it is blank; request code 1 calls refreshData.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    String cardnumber = data.getStringExtra("cardNum");
                    if (!TextHelper.isBlankOrNull(cardnumber)) {
                        et_bank_no.setContentText(cardnumber);
                    } else {
                        ToastUtils.showTextToast(getString(R.string.obtain_fail));
                    }
                    break;
                case 1:
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showBanks(List<PayBankModel> list) {
        // Sets selectPosition on the list entry whose id matches the current card to its index,
        // stopping at the first match. The picker is opened afterwards whether or not the list has
        // entries.
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                PayBankModel bankModel = list.get(i);
                if (TextHelper.contentEquals3(this.bankModel.id, bankModel.id)) {
                    bankModel.selectPosition = i;
                    break;
                }
            }
        }
        DialogPayBankFragment.show(this, list, getIntent().getStringExtra("bankChinaType"));
    }

    @Override
    public void showSmsSent(PaySmsCodeModel paySmsCodeModel) {
        // Each code typed into the dialog goes to submitValidCode together with this same model.
        DialogValidCodeFragment.show(this, paySmsCodeModel, s -> onValidCodeInput(paySmsCodeModel, s));
    }

    @Override
    public void showSmsError(PaySmsCodeModel paySmsCodeModel) {
        // A model with isPayVerify true opens the SMS code dialog. A null model or any other value
        // opens the success page and records the payment for this bankChinaType.
        if (null != paySmsCodeModel && paySmsCodeModel.isPayVerify()) {
            DialogSmsCodeFragment.show(this, paySmsCodeModel, s -> onSmsCodeInput(paySmsCodeModel, s));
        } else {
            PayResultHelper.openPaySuccessPage(this);
            String bankChinaType = getIntent().getStringExtra("bankChinaType");
            PayResultHelper.trackOrderPayment(bankChinaType);
        }
    }

    @Override
    public void onBankSelected(PayBankModel bankModel) {
        // A pick with a blank bankcode leaves bankModel unchanged and opens PayOverBankActivity
        // for Cybs types or PayChinaBankActivity otherwise. Any other pick becomes the current
        // card and is displayed.
        if (!TextHelper.isBlankOrNull(bankModel.bankcode)) {
            this.bankModel = bankModel;
        }
        if (TextHelper.isBlankOrNull(bankModel.bankcode)) {
            String bankChinaType = getIntent().getStringExtra("bankChinaType");
            if (PayUtil.isCybsType(bankChinaType)) {
                PayOverBankActivity.start(PayBankConfirmActivity.this);
            } else {
                PayChinaBankActivity.start(PayBankConfirmActivity.this, bankChinaType);
            }
        } else {
            showBankInfo(bankModel);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // While the cached payment is marked in progress, every resume posts a PayRequestBusModel
        // through the service from ServiceFactory.
        if (PaymentCache.obtainInstance().isInProgress()) {
            ServiceFactory.getService().post(new PayRequestBusModel());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This and the lifecycle overrides below only wrap the superclass call with
        // performance-tracing hooks; they add no screen logic.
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
