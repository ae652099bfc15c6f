/*
 * Collects card, cardholder and billing details for a card payment and sends them through
 * PaySmsPresenter, then either opens the success page or asks for an SMS code. Setup runs from
 * handleIntent, which configures the toolbar and then calls initViews; initViews registers this
 * activity as the listener on each input and creates the presenter. Each input change calls
 * onContentChanged, which enables the confirm button only when every check passes. Tapping confirm
 * runs submitPayment, which checks four fields again and builds a parameter map from the inputs,
 * PaymentCache and UserSession. It then asks the presenter for an SMS code, and the result comes
 * back through showSmsCode.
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

import androidx.appcompat.widget.Toolbar;

import app.pay.PaySmsPresenter;
import app.pay.view.PaySmsCodeView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.PayResultHelper;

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
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.pay.view.AirSafeDateEditText;

import app.common.KeyboardVisibilityDetector;
import app.common.PaymentCache;
import app.network.rx.ServiceFactory;
import app.user.UserSession;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives field changes as an AirEditTextListener and presenter results as a PaySmsCodeView;
 * every lifecycle override except onResume only wraps the super call with instrumentation hooks.
 */
@NBSInstrumented
public class PayOverBankActivity extends MvpBaseActivity<PaySmsPresenter> implements AirEditTextListener, PaySmsCodeView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;
    @BindView(R.id.et_bank_name)
    AirBankListEditText et_bank_name;
    @BindView(R.id.et_surname)
    AirEnglishEditText et_surname;
    @BindView(R.id.et_givename)
    AirEnglishEditText et_givename;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_email)
    AirEmailEditText et_email;
    @BindView(R.id.et_mail_nation)
    AirNationEditText et_mail_nation;
    @BindView(R.id.et_mail_state)
    AirAmericaStateEditText et_mail_state;
    @BindView(R.id.et_mail_city)
    AirSimpleEditText et_mail_city;
    @BindView(R.id.et_mail_address)
    AirMultilineEditText et_mail_address;
    @BindView(R.id.et_mail_postal)
    AirEnglishNumberEditText et_mail_postal;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;

    @BindView(R.id.et_valid_date)
    AirSafeDateEditText et_valid_date;
    @BindView(R.id.et_safe_code)
    AirNumberEditText et_safe_code;
    @BindView(R.id.tv_pay_time_desc)
    AirPayTimeDescTView tv_pay_time_desc;
    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;


    /**
     * 提交实体信息
     */
    private void submitPayment() {
        // Only these four fields are checked again on submit. The others rely on
        // onContentChanged having enabled the confirm button.
        if (!InputValidator.validate(et_bank_no, et_valid_date, et_user_phone, et_email)) {
            return;
        }
        String cardNo = et_bank_no.getContentText();
        String validDate = et_valid_date.getContentText();
        Map<String, Object> paramMap = new HashMap<>();
        // The order ID and amount are read from the PaymentCache singleton's current request, not
        // from the launching intent.
        PayRequestModel request = PaymentCache.obtainInstance().getRequest();
        paramMap.put("orderId", request.registerNumber);
        paramMap.put("orderAmount", request.getPayMoney());
        // HashMap.put replaces by key, so the userInfo branch below overwrites this userid entry.
        paramMap.put("userid", UserSession.getUserId());
        paramMap.put("internationflag", "2");
        paramMap.put("bankcode", et_bank_name.getBankId());
        paramMap.put("banktype", "CYBS");
        paramMap.put("ifDefault", "0");
        paramMap.put("billtolastname", et_surname.getContentText());
        paramMap.put("billtofirstname", et_givename.getContentText());
        paramMap.put("areaCode", et_user_phone.getNationCode());
        paramMap.put("billtophone", et_user_phone.getContentText());
        paramMap.put("billtostreet1", et_mail_address.getContentText());
        paramMap.put("cardHolderCardNo", cardNo);
        // DateUtils.parseString receives an MMyy input pattern and a yyyyMM output pattern; if it
        // reads with the first and writes with the second, an entry of 0927 is sent as 202709.
        paramMap.put("validdate", DateUtils.parseString(validDate, DateUtils.createFormat("MMyy"), DateUtils.createFormat("yyyyMM")));
        paramMap.put("billtoemail", et_email.getContentText());
        paramMap.put("billtocity", et_mail_city.getContentText());
        paramMap.put("billtostate", et_mail_state.getAmericaStateId());
        paramMap.put("billtocountry", et_mail_nation.getNationalityId());
        paramMap.put("billtopostalCode", et_mail_postal.getContentText());
        paramMap.put("billtoipaddress", "");
        // The device fingerprint entry carries PaymentCache's order number, not a value read from
        // the device here.
        paramMap.put("deviceFingerprintID", PaymentCache.obtainInstance().getOrderNo());
        UserInfo userInfo = UserSession.getUserInfo();
        paramMap.put("paytype", "1");
        // Without user info, ifAddBank is sent as 0 whatever the checkbox shows; initViews also
        // hides the checkbox when the user is not logged in.
        if (userInfo == null) {
            paramMap.put("userid", "");
            paramMap.put("ifAddBank", "0");
        } else {
            paramMap.put("userid", userInfo.getUserId());
            paramMap.put("ifAddBank", cb_agree_instruction.isChecked() ? "1" : "0");
        }
        paramMap.put("cvv", et_safe_code.getContentText());
        paramMap.put("version", "1");
        paramMap.put("appversion", DeviceUtils.getAppVersionCode());
        // inputMode takes the card widget's getRawContent, which is separate from the
        // getContentText value sent as cardHolderCardNo.
        paramMap.put("inputMode", et_bank_no.getRawContent());
        // The presenter reports back through the PaySmsCodeView methods, which include
        // showSmsCode.
        presenter.requestSmsCode(paramMap);
    }

    private void initViews() {
        // The pay-time view also reports changes through onContentChanged, and its hasTime result
        // is one of the confirm-button checks.
        tv_pay_time_desc.setAirEditTextListener(this);
        tv_pay_time_desc.setTimeDesc(this);
        // The bank list and the card number widget get the same CYBS bank type, and the card field
        // is also handed the bank-list widget; showSmsCode uses the same type when it tracks the
        // payment.
        et_bank_name.bindActivity(this, "CYBS");
        et_bank_no.setBankType("CYBS");
        et_bank_no.bindActivityAndList(this, et_bank_name);
        et_surname.setAirEditTextListener(this);
        et_givename.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        et_email.setAirEditTextListener(this);
        et_mail_state.setAirEditTextListener(this);
        // The nation field is given this activity and the state field together, which links the
        // two inputs.
        et_mail_nation.setAmericaStateEditText(this, et_mail_state);
        et_mail_city.setAirEditTextListener(this);
        et_mail_address.setAirEditTextListener(this);
        et_mail_postal.setAirEditTextListener(this);
        et_valid_date.setValidDate(true);
        // Besides a listener, the date and security-code fields each take a help callback that
        // opens a DialogLayoutFragment with a fixed layout resource.
        et_valid_date.setCallbacks(this, this::showValidDateHelp);
        et_safe_code.setListeners(this, this::showSafeCodeHelp);

        PayRequestModel request = PaymentCache.obtainInstance().getRequest();
        // Fills a format resource with two further resource strings, appending the request's pay
        // amount to the second, and shows the result as HTML.
        String htmlContent = String.format(getString(2131824609), getString(2131823360), getString(2131825332) + request.getPayMoney());
        tv_pay_info.setText(Html.fromHtml(htmlContent));
        // onKeyboardToggled hides the bottom bar while the soft keyboard is shown and restores it
        // when the keyboard closes.
        KeyboardVisibilityDetector.attach(layout_root_view, this::onKeyboardToggled);
        if (!UserSession.isLogin()) {
            cb_agree_instruction.setVisibility(View.GONE);
        }
        // The presenter is first assigned here, so submitPayment and verifySmsCode depend on
        // initViews, and therefore handleIntent, having run before any tap.
        presenter = new PaySmsPresenter();
    }

    private void showValidDateHelp(View view) {
        DialogLayoutFragment.show(this, 2131559039);
    }

    private void showSafeCodeHelp(View view) {
        DialogLayoutFragment.show(this, 2131559192);
    }

    private void onKeyboardToggled(boolean visible) {
        layout_bottom.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * The SMS dialog's callback lands here, and this flow always sends the verify request with
     * type 2.
     */
    private void onSmsCodeConfirmed(PaySmsCodeModel data, String verifyCode) {
        verifySmsCode(data, verifyCode, "2");
    }

    /**
     * Starts this screen through IntentUtils2 with no extras; the screen's data comes from
     * PaymentCache and UserSession.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, PayOverBankActivity.class);
    }

    /**
     * 验证短信验证码
     *
     * @param verifyCode
     */
    private void verifySmsCode(PaySmsCodeModel paySmsCodeModel, String verifyCode, String type) {
        // Echoes the order IDs and area code from the SMS response, adds the typed code, and sends
        // the map through presenter.resendSmsCode.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", paySmsCodeModel.getOrderId());
        paramMap.put("orderNo", paySmsCodeModel.getOrderNo());
        paramMap.put("userid", UserSession.getUserId());
        paramMap.put("areaCode", paySmsCodeModel.getAreaCode());
        paramMap.put("verifyCode", verifyCode);
        paramMap.put("type", type);
        presenter.resendSmsCode(paramMap);
    }

    @Override
    public void onContentChanged(String desc) {
        // The fourteen checks short-circuit from left to right. Although the variable is named
        // hasTime, it is true only if every input and the pay-time view report ready.
        boolean hasTime = et_bank_no.hasContent()
                && et_surname.hasInput()
                && et_givename.hasInput()
                && et_user_phone.isFilledOrOptional()
                && et_bank_name.hasContent()
                && et_email.isValid()
                && et_mail_nation.hasContent()
                && et_mail_city.hasContent()
                && et_mail_address.hasContent()
                && et_mail_postal.hasInput()
                && et_mail_state.hasContent()
                && et_valid_date.isValid()
                && et_safe_code.isContentValid()
                && tv_pay_time_desc.hasTime();
        tv_pay_confirm.setEnabled(hasTime);
    }

    @Override
    public void showSmsCode(PaySmsCodeModel data) {
        // A null response, or one whose isPayVerify is false, is treated as a finished payment:
        // the success page opens and the order is tracked with the CYBS type, with no SMS step.
        if (data == null || !data.isPayVerify()) {
            PayResultHelper.openPaySuccessPage(this);
            PayResultHelper.trackOrderPayment("CYBS");
            return;
        }
        // Otherwise the dialog collects the code and passes it to onSmsCodeConfirmed together with
        // this same response.
        DialogSmsCodeFragment.show(this, data, verifyCode -> onSmsCodeConfirmed(data, verifyCode));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar is set up before initViews, with a fixed string resource as its title.
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(2131825768));
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled. It reads a cardNum extra, fills the card
        // field when that value is non-blank, and otherwise shows a toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                String bankNum = data.getStringExtra("cardNum");
                if (!TextHelper.isBlankOrNull(bankNum)) {
                    et_bank_no.setContentText(bankNum);
                } else {
                    ToastUtils.showTextToast(getString(2131822544));
                }
            }
        }
    }

    @OnClick({R.id.iv_toolbar_right, R.id.tv_pay_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The binding class wires both IDs through debouncing listeners that already wrap this
        // call with instrumentation, so each tap enters and exits the instrumentation twice.
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_pay_confirm:
                submitPayment();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Each resume that finds a payment in progress in PaymentCache posts a new
        // PayRequestBusModel through ServiceFactory's service.
        if(PaymentCache.obtainInstance().isInProgress()){
            ServiceFactory.getService().post(new PayRequestBusModel());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558779;
    }

    /**
     * From here down, the lifecycle overrides place begin and end instrumentation calls around
     * each super call and add nothing else.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
