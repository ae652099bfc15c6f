/*
 * Collects a mainland bank card's details from a form and sends them as a key-value map to
 * PayCheckPresenter.checkPayment. The caller passes a bank type through start(). initEditViews
 * reads it to set up the bank-name and card-number fields and the title. Each field edit calls
 * onContentChanged, which enables the save button only while the required fields hold content. A
 * save click runs submitBankCard. showPayResult, the PayResultView callback, then shows a dialog
 * whose confirmation closes the screen with RESULT_OK.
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

import app.booking3.PayUtil;
import app.booking3.PaymentTypeResolver;
import app.pay.PayCheckPresenter;
import app.pay.view.PayResultView;
import app.user.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DialogUtils;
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

@NBSInstrumented
public class PayChinaBankAddActivity extends MvpBaseActivity<PayCheckPresenter> implements AirEditTextListener, PayResultView {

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
     * The edit screen returns the same layout, so the view IDs here must also satisfy its binding
     * class.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_bank_card;
    }

    /**
     * Reached through the debouncing listener set in the binding class. Only the save button is
     * routed on, but the monitoring enter/exit pair runs for any view.
     */
    @OnClick({R.id.btn_bank_save})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_bank_save) {
            submitBankCard();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The bank type comes from the launching intent, not from a field, so the same inputs can be
     * sent as different card and credit-card types.
     */
    private void submitBankCard() {
        // Only the card number, phone and ID number go through InputValidator. On failure only the
        // ID-number field's error text is toasted, and nothing is sent.
        if (!InputValidator.validate(et_bank_no, et_user_phone, et_card_no)) {
            String card = et_card_no.getErrorContent();
            if (!TextHelper.isBlankOrNull(card)) {
                ToastUtils.showTextToast(card);
            }
            return;
        }
        String card = et_bank_no.getContentText();

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("userid", UserSession.getUserId());
        // internationflag and ifDefault are fixed strings, so every card added here is sent as not
        // default.
        requestParams.put("internationflag", "1");
        requestParams.put("bankcode", et_bank_name.getBankId()); // 银行Id
        // This is the extra written by start(). If the screen was opened without it,
        // PaymentTypeResolver receives null.
        String bankType = getIntent().getStringExtra("bankType");
        requestParams.put("banktype", PaymentTypeResolver.getBankType(bankType));// 卡类型
        requestParams.put("creditCardType", PaymentTypeResolver.getCreditCardType(bankType));// 信用卡类型
        requestParams.put("ifDefault", "0"); // 是否设为默认
        requestParams.put("lastName", et_surname.getContentText());// 主账号姓
        requestParams.put("firstName", et_givename.getContentText()); //主账号名
        requestParams.put("credentialType", et_card_type.getCredentialId()); // 证件类型
        requestParams.put("credentialId", et_card_no.getContentText()); // 证件号
        requestParams.put("areaCode", et_user_phone.getNationCode()); // 区号
        requestParams.put("contactphone", et_user_phone.getContentText());// 手机号
        // Drops the last four characters of the card text. For example, a 16-character value
        // 1234567812345678 is sent as 123456781234.
        requestParams.put("cardNo", card.substring(0, card.length() - 4));// 卡号
        requestParams.put("inputMode", et_bank_no.getRawContent());//是否贴卡
        // presenter is only assigned at the end of initEditViews, so this depends on handleIntent
        // having run.
        presenter.checkPayment(requestParams);
    }


    /**
     * The monitoring start and end calls surround super.onCreate, so the traced span covers the
     * base class's creation work.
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
     * Starts this screen for a result with request code 1 and the bank type in the "bankType"
     * extra. finishWithResult later answers with RESULT_OK.
     */
    public static void start(Activity activity, String bankType) {
        Intent intent = new Intent(activity, PayChinaBankAddActivity.class);
        intent.putExtra("bankType", bankType);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The add-card title is set first because initEditViews may overwrite it with the JPay title.
     * Swapping these calls would lose that title.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.str_activity_title_bank_card_add));
        initEditViews();

    }

    private void initEditViews() {
        String bankType = getIntent().getStringExtra("bankType");
        // The bank list gets the raw bank type before the remap. The card-number field gets the
        // remapped value, where any type that PayUtil.isJPayType rejects becomes MPAY.
        et_bank_name.bindActivity(this, bankType);
        if (!PayUtil.isJPayType(bankType)) {
            bankType = "MPAY";
        } else {
            tv_toolbar_title.setText(getString(R.string.jet_point_bank_cards));
        }
        et_bank_no.setBankType(bankType);
        et_bank_no.bindActivityAndList(this, et_bank_name);
        et_surname.setAirEditTextListener(this);
        et_givename.setAirEditTextListener(this);
        et_user_phone.setAirEditTextListener(this);
        et_card_no.setAirEditTextListener(this);
        et_card_type.bindCreditEditText(this, et_card_no);// 和证件号码联动
        et_card_type.applyCredentialType("M", "C");
        presenter = new PayCheckPresenter();
    }

    /**
     * Recomputes the button state from all seven fields on every change and ignores errorContent.
     * The phone only needs to be filled or optional. For example, clearing the surname alone
     * disables saving.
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
     * Only RESULT_OK with request code 10 is handled. A non-blank "cardNum" extra replaces the
     * card-number text, while a blank or missing one shows the recognition-failed toast.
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

    @Override
    public void showPayResult() {
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.str_submitted_successfully),
                this::finishWithResult
        );
    }

    /**
     * RESULT_OK is set before finish so the caller of start() receives it under request code 1.
     */
    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
