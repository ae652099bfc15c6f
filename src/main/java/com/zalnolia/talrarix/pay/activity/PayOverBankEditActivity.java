/*
 * Shows a saved overseas CYBS card in the same form layout the add screen uses, lets the user
 * change it, and submits the changes. start passes a PayBankModel as the bankInfo extra.
 * handleIntent sets the toolbar title and runs bindBankInfo, which wires the fields, fills them
 * from that model and from configuration lookups, and creates the PayResultPresenter.
 * onContentChanged gates the save button, and submitEditedBank reads the bankInfo extra again for
 * the record id and sends the edited values through presenter.queryPayResult. showPayConfirm
 * closes the screen with RESULT_OK after a success dialog.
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

import app.pay.PayResultPresenter;
import app.pay.view.PayConfirmView;
import app.user.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AmericaStateModel;
import com.talrarix.base.model.common.BankModel;
import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.pay.PayBankModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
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
 * 海外刷卡编辑页面
 */
@NBSInstrumented
public class PayOverBankEditActivity extends MvpBaseActivity<PayResultPresenter> implements AirEditTextListener, PayConfirmView {

    /**
     * These fields are filled by ButterKnife from activity_pay_over_bank_add, the same layout the
     * add screen binds.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the stored card digits plus a masked suffix until the user edits or rescans.
     * submitEditedBank sends this text without its last four characters.
     */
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
    @BindView(R.id.btn_bank_save)
    Button btn_bank_save;

    /**
     * The model travels as a Serializable extra under bankInfo and is read back in both
     * bindBankInfo and submitEditedBank. Request code 1 lets the caller see RESULT_OK.
     */
    public static void start(Activity activity, PayBankModel payBankModel) {
        IntentUtils2.startActivityForResultWithSerializable(activity, PayOverBankEditActivity.class, "bankInfo", payBankModel, 1);
    }

    /**
     * The save button submits the edit, and a tap on the card field shows the card-introduction
     * alert.
     */
    @OnClick({R.id.btn_bank_save, R.id.et_bank_no})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_bank_save:
                submitEditedBank();
                break;

            case R.id.et_bank_no:
                DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.bank_card_introduction), false));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Uses the same gate as the add screen. The parameter is ignored, and save stays disabled
     * until each required field passes. Phone may be filled or optional, postal only needs input,
     * and email must validate.
     */
    @Override
    public void onContentChanged(String string) {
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
     * RESULT_OK is set before finish so that the opener, which used request code 1, receives it.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPayConfirm() {
        // Finishing waits for the dialog callback.
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.pay_success), () -> finishWithResult());

    }

    @Override
    protected int getLayoutId4() {
        // Reusing the add screen's layout means both activities bind the same view ids.
        return R.layout.activity_pay_over_bank_add;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // bindBankInfo reads the bankInfo extra through getIntent, not through the intent
        // parameter.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.edit_bank_infomation));
        bindBankInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result (request code 10, cardNum extra) replaces the masked number, while a blank
        // value only shows a toast.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String cardNo = data.getStringExtra("cardNum");
            if (!TextHelper.isBlankOrNull(cardNo)) {
                et_bank_no.setContentText(cardNo);
            } else {
                ToastUtils.showTextToast(getString(R.string.add_card_scan_error1));
            }
        }
    }

    private void bindBankInfo() {
        // The bank list is bound to CYBS before et_bank_no is tied to it and before onBankSelected
        // fills it below.
        et_bank_name.bindActivity(this, "CYBS");
        et_bank_no.bindActivityAndList(this, et_bank_name);
        et_surname.setAirEditTextListener(this);
        et_givename.setAirEditTextListener(this);

        et_user_phone.setAirEditTextListener(this);
        et_email.setAirEditTextListener(this);
        et_mail_state.setAirEditTextListener(this);
        et_mail_nation.setAmericaStateEditText(this, et_mail_state);
        et_mail_city.setAirEditTextListener(this);
        et_mail_address.setAirEditTextListener(this);
        et_mail_postal.setAirEditTextListener(this);


        // Requires the bankInfo extra that start sets. The bank and nation models are then looked
        // up in app configuration by the stored bankcode and country.
        PayBankModel userBank = (PayBankModel) IntentUtils2.getSerializableExtra(getIntent(), "bankInfo");
        BankModel bankModel = AppConfigHolder.getAppConfig().getBankModel(userBank.bankcode);
        NationModel nationModel = AppConfigHolder.getAppConfig().getNationModel(userBank.country);
        // Spaces are stripped from the stored number and " ****" is appended. For example, a
        // stored "4111 1111" is shown as "41111111 ****".
        et_bank_no.setContentText(MiscUtils.removeSpaces(StringUtils2.toSafeString(userBank.cardNo)) + " ****");
        et_bank_no.setBankType("CYBS");
        // Applies the stored input mode to the card field. On save, getRawContent supplies the
        // inputMode parameter.
        et_bank_no.setPastedStatus(userBank.getInputMode());
        et_bank_name.onBankSelected(bankModel);
        et_surname.setContentText(StringUtils2.toSafeString(userBank.lastName));
        et_givename.setContentText(StringUtils2.toSafeString(userBank.firstName));
        // The area code is set before the phone number itself.
        et_user_phone.setRalsaNex(StringUtils2.toSafeString(userBank.areaCode));
        et_user_phone.setContentText(StringUtils2.toSafeString(userBank.contactphone));
        et_email.setContentText(StringUtils2.toSafeString(userBank.mail));
        // The nation comes from the configuration lookup and is applied before the state is filled
        // below.
        et_mail_nation.applyNation(nationModel, true);
        et_mail_city.setContentText(StringUtils2.toSafeString(userBank.city));
        et_mail_address.setContentText(StringUtils2.toSafeString(userBank.address));
        et_mail_postal.setContentText(StringUtils2.toSafeString(userBank.postCode));

        String state = StringUtils2.toSafeString(userBank.state);
        // 美国、加拿大的州从列表中选择
        if ("CA".equals(userBank.country) || "US".equals(userBank.country)) {
            // The stored state code is resolved to a model through app configuration and then
            // selected, so the field holds a list choice rather than typed text.
            AmericaStateModel amStateModel = AppConfigHolder.getAppConfig().getAmericaStateModel(state);
            et_mail_state.onStateSelected(amStateModel);
        } else {
            et_mail_state.setContentText(StringUtils2.toSafeString(userBank.state));
        }

        // The presenter is assigned only after all fields are filled, and submitEditedBank relies
        // on it.
        presenter = new PayResultPresenter();
    }

    private void submitEditedBank() {
        if (!InputValidator.validate(et_bank_no,
                et_user_phone,
                et_email)) return;

        // The model is read again only for its record id, and none of its other values are sent.
        PayBankModel userBank = (PayBankModel) IntentUtils2.getSerializableExtra(getIntent(), "bankInfo");
        String cardNo = et_bank_no.getContentText();

        Map<String, Object> stringMap = new HashMap<>();
        // Compared with the add request, id and type "2" are added here, while internationflag
        // "2", banktype "CYBS" and ifDefault "0" stay fixed.
        stringMap.put("id", userBank.id);
        stringMap.put("userid", UserSession.getUserId());
        stringMap.put("type", "2");
        stringMap.put("internationflag", "2");
        stringMap.put("bankcode", et_bank_name.getBankId());
        stringMap.put("banktype", "CYBS");
        stringMap.put("ifDefault", "0");
        stringMap.put("lastName", et_surname.getContentText());
        stringMap.put("firstName", et_givename.getContentText());
        stringMap.put("areaCode", et_user_phone.getNationCode());
        stringMap.put("contactphone", et_user_phone.getContentText());
        stringMap.put("address", et_mail_address.getContentText());
        // This drops the last four characters, so a content text of "41111111 ****" is sent as
        // "41111111 " with the space kept. Text shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        stringMap.put("cardNo", cardNo.substring(0, cardNo.length() - 4));
        stringMap.put("inputMode", et_bank_no.getRawContent());
        stringMap.put("mail", et_email.getContentText());
        stringMap.put("city", et_mail_city.getContentText());
        stringMap.put("state", et_mail_state.getAmericaStateId());
        stringMap.put("country", et_mail_nation.getNationalityId());
        stringMap.put("postCode", et_mail_postal.getContentText());

        // In this class, only the PayConfirmView callback showPayConfirm finishes the screen.
        presenter.queryPayResult(stringMap);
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
