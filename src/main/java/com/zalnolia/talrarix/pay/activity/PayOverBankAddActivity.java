/*
 * Collects an overseas card's number, bank, cardholder name, phone, email and mailing address, and
 * submits them as a new card of type CYBS. handleIntent sets up the toolbar and calls
 * initListeners, which ties the card field to the bank list, links nation to state, registers this
 * activity for changes on the remaining fields and creates the PayCheckPresenter. Each change
 * reruns onContentChanged, which enables save only while every required field passes its check.
 * Save runs submitNewBank, which builds a parameter map for presenter.checkPayment. When the
 * presenter calls showPayResult, a success dialog closes the screen with RESULT_OK.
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

import androidx.appcompat.widget.Toolbar;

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
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import listener.AirEditTextListener;
import input.InputValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * 海外刷卡新增页面
 */
@NBSInstrumented
public class PayOverBankAddActivity extends MvpBaseActivity<PayCheckPresenter> implements AirEditTextListener, PayResultView {

    /**
     * These fields are filled by PayOverBankAddActivity_ViewBinding from the layout, and they are
     * null before binding and after unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tapping this field shows the card-introduction alert, and submitNewBank reads both its
     * content text and its raw content.
     */
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;
    /**
     * Bound to the CYBS bank list, and its bank id becomes the bankcode parameter.
     */
    @BindView(R.id.et_bank_name)
    AirBankListEditText et_bank_name;
    @BindView(R.id.et_surname)
    AirChineseEnglishEditText et_surname;
    @BindView(R.id.et_givename)
    AirChineseEnglishEditText et_givename;
    @BindView(R.id.et_user_phone)
    AirPhoneEditText et_user_phone;
    @BindView(R.id.et_email)
    AirEmailEditText et_email;
    @BindView(R.id.et_mail_nation)
    AirNationEditText et_mail_nation;
    /**
     * Linked to et_mail_nation through setAmericaStateEditText, and its getAmericaStateId value is
     * sent as state.
     */
    @BindView(R.id.et_mail_state)
    AirAmericaStateEditText et_mail_state;
    @BindView(R.id.et_mail_city)
    AirSimpleEditText et_mail_city;
    @BindView(R.id.et_mail_address)
    AirMultilineEditText et_mail_address;
    @BindView(R.id.et_mail_postal)
    AirEnglishNumberEditText et_mail_postal;
    @BindView(R.id.btn_bank_save)
    Button btn_bank_save;


    /**
     * Request code 1 lets the caller receive RESULT_OK in onActivityResult once a card is saved.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivityForResult(activity, PayOverBankAddActivity.class, 1);
    }


    /**
     * Reached through the listeners that the view binding installs. The save button submits, and a
     * tap on the card-number field shows an explanatory alert.
     */
    @OnClick({R.id.btn_bank_save, R.id.et_bank_no})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_bank_save:
                submitNewBank();
                break;

            case R.id.et_bank_no:
                DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.bank_card_introduction), false));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each registered field calls this on change, and the tag is ignored. Phone only needs to be
     * filled or optional, postal only needs input, and email must pass validate; any failing check
     * keeps save disabled.
     */
    @Override
    public void onContentChanged(String tag) {
        btn_bank_save.setEnabled(et_bank_no.hasContent() &&
                et_surname.hasContent() &&
                et_givename.hasContent() &&
                et_user_phone.isFilledOrOptional() &&
                et_bank_name.hasContent() &&
                et_email.validate() &&
                et_mail_nation.hasContent() &&
                et_mail_city.hasContent() &&
                et_mail_address.hasContent() &&
                et_mail_postal.hasInput() &&
                et_mail_state.hasContent());
    }

    /**
     * RESULT_OK is set before finish so that it reaches the caller that used start.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPayResult() {
        // finish runs inside the dialog callback, so the screen stays open until that callback
        // fires.
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.pay_success), () -> finishWithResult());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_over_bank_add;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is assigned only at the end of initListeners, so saving depends on this
        // method having run.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.bank_info_add));
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 carries a scanned card number in the cardNum extra. A blank or missing
        // value shows a scan-error toast and leaves the field unchanged.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String cardNo = data.getStringExtra("cardNum");
            if (!TextHelper.isBlankOrNull(cardNo)) {
                et_bank_no.setContentText(cardNo);
            } else {
                ToastUtils.showTextToast(getString(R.string.add_card_scan_error1));
            }
        }
    }

    private void initListeners() {
        // et_bank_name is bound to the CYBS list first and then handed to the card field, which
        // ties card entry to that same list.
        et_bank_name.bindActivity(this, "CYBS");
        et_bank_no.bindActivityAndList(this, et_bank_name);
        et_bank_no.setBankType("CYBS");
        et_surname.setAirEditTextListener(this);
        et_givename.setAirEditTextListener(this);

        et_user_phone.setAirEditTextListener(this);
        et_email.setAirEditTextListener(this);
        et_mail_state.setAirEditTextListener(this);
        // Instead of setAirEditTextListener, the nation field receives both this activity and the
        // state field.
        et_mail_nation.setAmericaStateEditText(this, et_mail_state);
        et_mail_city.setAirEditTextListener(this);
        et_mail_address.setAirEditTextListener(this);
        et_mail_postal.setAirEditTextListener(this);
        // submitNewBank calls this presenter.
        presenter = new PayCheckPresenter();

    }

    private void submitNewBank() {
        // If the card, phone or email validator rejects its input, the method returns and nothing
        // is sent. These checks come on top of the enable checks in onContentChanged.
        if (!InputValidator.validate(et_bank_no, et_user_phone, et_email)) return;
        String cardNo = et_bank_no.getContentText();
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("userid", UserSession.getUserId());
        // internationflag "2", banktype "CYBS" and ifDefault "0" are the same for every card added
        // here.
        stringMap.put("internationflag", "2");
        stringMap.put("bankcode", et_bank_name.getBankId());
        stringMap.put("banktype", "CYBS");
        stringMap.put("ifDefault", "0");
        stringMap.put("lastName", et_surname.getContentText());
        stringMap.put("firstName", et_givename.getContentText());
        stringMap.put("areaCode", et_user_phone.getNationCode());
        stringMap.put("contactphone", et_user_phone.getContentText());
        stringMap.put("address", et_mail_address.getContentText());
        // This drops the last four characters of the card text. For example, "4111111111111111"
        // becomes "411111111111". The text needs at least four characters, otherwise substring
        // throws StringIndexOutOfBoundsException.
        stringMap.put("cardNo", cardNo.substring(0, cardNo.length() - 4));
        stringMap.put("inputMode", et_bank_no.getRawContent());
        stringMap.put("mail", et_email.getContentText());
        stringMap.put("city", et_mail_city.getContentText());
        stringMap.put("state", et_mail_state.getAmericaStateId());
        stringMap.put("country", et_mail_nation.getNationalityId());
        stringMap.put("postCode", et_mail_postal.getContentText());

        // In this class, only the PayResultView callback showPayResult closes the screen.
        presenter.checkPayment(stringMap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This lifecycle override and the ones below wrap the super call in begin/end
        // instrumentation calls, except onStop, which only reports the stop before calling super.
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
