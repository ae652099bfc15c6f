/*
 * Edits a saved mainland bank card. The PayBankModel passed to start() under "bankInfo" prefills
 * the form, and a save sends the edited values plus the card's id to
 * PayResultPresenter.queryPayResult. Field edits call onContentChanged to enable or disable the
 * save button. The model is read from the intent twice: once to fill the form and once to supply
 * the id and bank type at submit. When showPayConfirm is called back, a dialog's confirmation
 * closes the screen with RESULT_OK.
 */
package com.zalnolia.talrarix.pay.activity;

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

import app.pay.PayResultPresenter;
import app.pay.view.PayConfirmView;
import app.booking3.PayUtil;
import app.booking3.PaymentTypeResolver;
import app.user.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.BankModel;
import com.talrarix.base.model.pay.PayBankModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * 中国境内银行卡 编辑
 */
@NBSInstrumented
public class PayChinaBankEditActivity extends MvpBaseActivity<PayResultPresenter> implements AirEditTextListener, PayConfirmView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;//银行卡号
    @BindView(R.id.et_bank_name)
    AirBankListEditText et_bank_name;//银行名称
    @BindView(R.id.et_surname)
    AirChineseEnglishEditText et_surname;// 主账号姓
    @BindView(R.id.et_givename)
    AirChineseEnglishEditText et_givename;//主账号名
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_card_type)
    AirCreditTypeEditText et_card_type;//证件类型
    @BindView(R.id.et_card_no)
    AirCreditEditText et_card_no;//证件号码
    @BindView(R.id.btn_bank_save)
    Button btn_bank_save;

    /**
     * Same layout as the add screen. Only the prefilling and the request sent differ.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_bank_card;
    }

    @OnClick({R.id.btn_bank_save})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_bank_save) {
            submitEditedBankCard();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Mirrors the add request with two extra keys, id and type. The bank type comes from the
     * stored model instead of an intent extra, so this request always sends the card's saved type.
     */
    private void submitEditedBankCard() {
        // Only three fields are validated, and only the ID-number error is toasted. Nothing is
        // sent on failure.
        if (!InputValidator.validate(et_bank_no, et_user_phone, et_card_no)) {
            String card = et_card_no.getErrorContent();
            if (!TextHelper.isBlankOrNull(card)) {
                ToastUtils.showTextToast(card);
            }
            return;
        }
        // The model is re-read from the intent rather than kept in a field. It is the same extra
        // that initEditViewsWithBank used to fill the form.
        PayBankModel payBank = (PayBankModel) ActivityNavigator.getSerializableExtra(getIntent(), "bankInfo");
        String card = et_bank_no.getContentText();

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("userid", UserSession.getUserId());
        requestParams.put("id", payBank.id);
        // type is fixed at "2" and ifDefault at "0" for every edit request.
        requestParams.put("type", "2");
        requestParams.put("internationflag", "1");
        requestParams.put("bankcode", et_bank_name.getBankId()); // 银行Id
        String bankType = payBank.banktype;
        requestParams.put("banktype", PaymentTypeResolver.getBankType(bankType));// 卡类型
        requestParams.put("creditCardType", PaymentTypeResolver.getCreditCardType(bankType));// 信用卡类型
        requestParams.put("ifDefault", "0"); // 是否设为默认
        requestParams.put("lastName", et_surname.getContentText());// 主账号姓
        requestParams.put("firstName", et_givename.getContentText()); //主账号名
        requestParams.put("credentialType", et_card_type.getCredentialId()); // 证件类型
        requestParams.put("credentialId", et_card_no.getContentText()); // 证件号
        requestParams.put("areaCode", et_user_phone.getNationCode()); // 区号
        requestParams.put("contactphone", et_user_phone.getContentText());// 手机号
        // Drops the last four characters of whatever getContentText returns. The field is
        // prefilled with the stored number plus " ****", and a typed 16-character value
        // 1234567812345678 would be sent as 123456781234.
        requestParams.put("cardNo", card.substring(0, card.length() - 4));// 卡号
        requestParams.put("inputMode", et_bank_no.getRawContent());//是否贴卡
        // presenter is assigned at the end of initEditViewsWithBank, so handleIntent must have run
        // first.
        presenter.queryPayResult(requestParams);
    }

    /**
     * The monitoring calls bracket super.onCreate, so the traced span covers the base class's
     * creation work.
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

    /**
     * Passes the card as a Serializable in a Bundle under "bankInfo" and starts for a result with
     * request code 1. finishWithEditResult answers that with RESULT_OK.
     */
    public static void start(Activity activity, PayBankModel payBankModel) {
        Intent intent = new Intent(activity, PayChinaBankEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bankInfo", payBankModel);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The edit title is set before initEditViewsWithBank because that method may replace it with
     * the JPay edit title.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.str_activity_title_bank_card_edit));
        initEditViewsWithBank();
    }

    private void initEditViewsWithBank() {
        PayBankModel bankInfo = (PayBankModel) ActivityNavigator.getSerializableExtra(getIntent(), "bankInfo");
        // Bank details are looked up in the app config by the stored bankcode. They are handed to
        // the bank-name field through onBankSelected below.
        BankModel mBank = AppConfigHolder.getAppConfig().getBankModel(bankInfo.bankcode);
        et_bank_name.bindActivity(this, bankInfo.banktype);
        et_bank_no.bindActivityAndList(this, et_bank_name);
        et_surname.setAirEditTextListener(this);
        et_givename.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        et_card_no.setAirEditTextListener(this);
        // Unlike the add screen, the ID-type field is bound with the single code "M" rather than
        // applyCredentialType. The stored credentialType is applied later through setCreditId.
        et_card_type.bindCreditType(this, et_card_no, "M");// 和证件号码联动
        // Shows the stored card number with its spaces removed and " ****" appended.
        et_bank_no.setContentText(MiscUtils.removeSpaces(StringUtils2.toSafeString(bankInfo.cardNo)) + " ****");
        String bankType = bankInfo.banktype;
        // Same remap as the add screen: a type that isJPayType rejects becomes MPAY, but only for
        // the card-number field. et_bank_name was already bound with the raw type.
        if (!PayUtil.isJPayType(bankType)) {
            bankType = "MPAY";
        } else {
            tv_toolbar_title.setText(getString(R.string.jet_point_bank_card_edit));
        }
        et_bank_no.setBankType(bankType);
        // Restores the card's stored input mode on the card-number field.
        et_bank_no.setPastedStatus(bankInfo.getInputMode());//传入贴卡状态
        // Selects the looked-up bank in the bank-name field, then the remaining setters restore
        // the names, phone and ID from the model.
        et_bank_name.onBankSelected(mBank);
        et_surname.setContentText(StringUtils2.toSafeString(bankInfo.lastName));
        et_givename.setContentText(StringUtils2.toSafeString(bankInfo.firstName));
        et_user_phone.setRalsaNex(StringUtils2.toSafeString(bankInfo.areaCode));
        et_user_phone.setContentText(StringUtils2.toSafeString(bankInfo.contactphone));
        et_card_type.setCreditId(StringUtils2.toSafeString(bankInfo.credentialType));
        et_card_no.setContentText(StringUtils2.toSafeString(bankInfo.credentialId));
        // Creating the presenter last means the form is fully prefilled before any submit can use
        // it.
        presenter = new PayResultPresenter();
    }

    /**
     * Same rule as the add screen: all seven fields must pass their checks, with the phone only
     * needing to be filled or optional. errorContent is not used.
     */
    @Override
    public void onContentChanged(String errorContent) {
        boolean btnSaveEnabled = et_bank_no.hasContent() &&
                et_surname.hasContent() &&
                et_givename.hasContent() &&
                et_user_phone.isFilledOrOptional() &&
                et_bank_name.hasContent() &&
                et_card_type.hasContent() &&
                et_card_no.hasContentText();
        btn_bank_save.setEnabled(btnSaveEnabled);
    }

    /**
     * Only RESULT_OK with request code 10 is handled. A non-blank "cardNum" replaces the masked
     * prefilled number, and a blank or missing one shows the recognition-failed toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            String cardNum = data.getStringExtra("cardNum");
            if (!TextHelper.isBlankOrNull(cardNum)) {
                et_bank_no.setContentText(cardNum);
            } else {
                ToastUtils.showTextToast(getString(R.string.str_scanning_recognition_failed_tips));
            }
        }
    }

    /**
     * Called back through PayConfirmView. The dialog's callback, not the dialog itself, ends the
     * screen.
     */
    @Override
    public void showPayConfirm() {
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.str_submitted_successfully),
                this::finishWithEditResult
        );
    }

    /**
     * RESULT_OK is set before finish so the caller of start() can react under request code 1.
     */
    private void finishWithEditResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
