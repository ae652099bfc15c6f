/*
 * Screen for adding a new mailing address or changing an existing one, handing the edited
 * CommonMailingModel back to its caller. A caller opens it through one of the static starters,
 * which put the model in the "data" extra. handleIntent then fills the form and picks add or
 * modify mode, the visible controls and the tip text. Save checks every input, copies the form
 * into the same model and either passes it to the presenter when logged in or returns it at once
 * when logged out. The presenter's replies come back through saveMailing and showMailing, which
 * show a message and then finish.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.CommonMailingModel;

import personcenter.presenter.MailingPresenter;
import app.personcenter.MailingView;

import app.user.UserSession;


/**
 * Adds or edits one mailing address. An empty address id means add, otherwise modify. For users
 * who are not logged in, save never reaches the presenter: the entry goes straight back to the
 * caller.
 */
@NBSInstrumented
public class MailingEditActivity extends ActionBarActivity<MailingPresenter> implements MailingView {

    @BindView(R.id.il_user_name)
    ContactLayout ilUserName;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhone;
    @BindView(R.id.sl_in_the_area)
    AddressLayout slInTheArea;
    @BindView(R.id.il_detailed_address)
    TitleInputLayout ilDetailedAddress;
    @BindView(R.id.il_postcode)
    NumberLayout ilPostcode;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_tip_info)
    TextView tv_tip_info;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Model read from the intent and edited in place; it is never null after handleIntent, and
     * save and delete both send this same instance.
     */
    private CommonMailingModel mailingModel;

    /**
     * All three starters use request code 9872, so a caller's onActivityResult checks one value
     * however the screen was opened, and an added model comes back under the same "data" key.
     */
    public static void startFromActivity(Activity activity, CommonMailingModel mailingModel) {
        Intent intent = new Intent(activity, MailingEditActivity.class);
        intent.putExtra("data", mailingModel);
        activity.startActivityForResult(intent, 9872);
    }

    public static void startFromFragment(Fragment fragment, CommonMailingModel mailingModel) {
        Intent intent = new Intent(fragment.getActivity(), MailingEditActivity.class);
        intent.putExtra("data", mailingModel);
        fragment.startActivityForResult(intent, 9872);
    }

    /**
     * Same as startFromActivity but also passes tdEvent, which handleIntent reads when choosing
     * the page name.
     */
    public static void startWithTdEvent(Activity activity, CommonMailingModel mailingModel, String tdEvent) {
        Intent intent = new Intent(activity, MailingEditActivity.class);
        intent.putExtra("data", mailingModel);
        intent.putExtra("tdEvent", tdEvent);
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Overwritten below in both branches, so the title ends as L740 for add and L739 for
        // modify.
        setTitleRes(R.string.L739);
        mailingModel = intent.getParcelableExtra("data");
        String tdEvent = intent.getStringExtra("tdEvent");
        // A tdEvent of "JPYD20" wins over the model's own page name; when neither applies,
        // pageName keeps the value it already had.
        if ("JPYD20".equals(tdEvent)) {
            pageName = "JPYD20";
        } else if (mailingModel != null && !StringUtils2.isBlankOrNull(mailingModel.gettPageName())) {
            pageName = mailingModel.gettPageName();
        }
        presenter = new MailingPresenter();

        // A missing extra is replaced by a fresh model so the code below can call getters without
        // null checks.
        if (mailingModel == null) mailingModel = new CommonMailingModel();

        // Add.
        if (StringUtils.isEmptyOrNull(mailingModel.getAddressId())) {
            tvDelete.setVisibility(View.INVISIBLE);
            setTitleRes(R.string.L740);
            AnalyticsTracker.trackEventAsync("JPYDKEY37");
        } else {
            // Delete is offered only for an existing address and only to logged-in
            // users.
            if (UserSession.isLogin()) {
                tvDelete.setVisibility(View.VISIBLE);
            }
            // Modify.
            setTitleRes(R.string.L739);
        }
        ilUserName.setInputText(mailingModel.getContactLastName());
        ilUserName.setPhoneLayout(ilPhone);
        ilPhone.getAreaCodeView().setOnClickListener(MailingEditActivity::onAreaCodeClick);
        ilPhone.setAreaCode(mailingModel.getAreaCode());
        ilPhone.setInputText(mailingModel.getContactPhone());
        ilPostcode.setInputText(mailingModel.getAddressZipCode());
        slInTheArea.applyAddressStrings(mailingModel.getProvince(), mailingModel.getProvinceCode(), mailingModel.getCity(), mailingModel.getCityCode(),
                mailingModel.getRegion(), mailingModel.getRegionCode());
        ilDetailedAddress.setInputText(mailingModel.getAddressDetial());
        boolean showTips = mailingModel.isShowTipInfo();
        // The default box follows the model only for logged-in users, and it is checked only when
        // isDefault equals "1".
        if (UserSession.isLogin()) {
            cbDefault.setChecked(StringUtils.contentEquals2(mailingModel.getIsDefault(), "1"));
        } else {
            // When not logged in the tip is always shown and the default and delete controls are
            // hidden, whatever the model holds.
            showTips = true;
            cbDefault.setVisibility(View.INVISIBLE);
            tvDelete.setVisibility(View.INVISIBLE);
        }

        // With showTips false the tip view keeps its layout text; LinkMovementMethod is needed so
        // links in the generated text respond to taps.
        if (showTips) {
            tv_tip_info.setText(TextLinkUtils.getXcdText(this));
            tv_tip_info.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @OnClick({R.id.btn_save, R.id.tv_delete})
    public void onClick(View v) {
        // The enter and exit calls wrap the whole switch, so the recorded click covers both the
        // dialog and the save path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_delete:
                // Delete is not sent at once: deleteAddress is handed to the confirmation dialog
                // as its callback.
                DialogUtils.showOkDialog(this, getString(R.string.L741),
                        this::deleteAddress);
                break;
            case R.id.btn_save:
                AnalyticsTracker.trackEventAsync("XCDKEY15");
                submitForm();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitForm() {
        // Nothing is copied or saved unless all five inputs pass validation; on failure the method
        // just returns.
        if (ViewTags.validateAll(true, ilUserName, ilPhone, slInTheArea, ilPostcode, ilDetailedAddress)) {
            mailingModel.setContactLastName(ilUserName.getInputText().toString());
            mailingModel.setAreaCode(ilPhone.getAreaCode());
            mailingModel.setContactPhone(ilPhone.getInputText().toString());
            mailingModel.setProvince(slInTheArea.getProvince().getName());
            mailingModel.setProvinceCode(slInTheArea.getProvince().getCode());
            mailingModel.setCity(slInTheArea.getCity().getName());
            mailingModel.setCityCode(slInTheArea.getCity().getCode());
            mailingModel.setRegion(slInTheArea.getRegion().getName());
            mailingModel.setRegionCode(slInTheArea.getRegion().getCode());
            mailingModel.setAddressZipCode(ilPostcode.getInputText().toString());
            mailingModel.setAddressDetial(ilDetailedAddress.getInputText().toString());
            mailingModel.setIsDefault(cbDefault.isChecked() ? "1" : "0");
            // 收件地址信息
            mailingModel.setAddressInfo(mailingModel.getProvince() + mailingModel.getCity() + mailingModel.getRegion() + mailingModel.getAddressDetial());
            if (UserSession.isLogin()) {
                // The presenter's reply arrives through saveMailing or showMailing below.
                presenter.selectMailing(mailingModel);
            } else {
                // Logged-out entries get a local id made from the current time in milliseconds as
                // a decimal string; this path sets no "isAdd" extra.
                mailingModel.setAddressId(System.currentTimeMillis() + "");
                Intent data = new Intent();
                data.putExtra("data", mailingModel);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    // Clicks on the area code view do nothing here.
    private static void onAreaCodeClick(View view) {

    }

    @Override
    public void saveMailing(CommonMailingModel mailing, String message, String addressId) {
        // The model's own id tells add from modify: for a new address the id passed in is stored
        // on the model, which the dialog's callback then returns with "isAdd" set to true.
        if (StringUtils.isEmptyOrNull(mailing.getAddressId())) {
            mailing.setAddressId(addressId);
            DialogUtils.showAlertMessageWithCallback(this, message, () -> MailingEditActivity.this.returnAddedResult(mailing));
        } else {
            // An existing address is not sent back as data; the screen closes through
            // ActivityNavigator from the dialog's callback.
            DialogUtils.showAlertMessageWithCallback(this, message, this::finishWithoutSave);
        }
    }

    @Override
    public void showMailing(CommonMailingModel mailing, String message) {
        DialogUtils.showAlertMessageWithCallback(this, message, this::exitAfterDialog);
    }

    private void returnAddedResult(CommonMailingModel mailing) {
        Intent data = new Intent();
        data.putExtra("isAdd", true);
        data.putExtra("data", mailing);
        setResult(RESULT_OK, data);
        finish();
    }

    private void finishWithoutSave() {
        ActivityNavigator.finishWithResult(MailingEditActivity.this);
    }

    private void deleteAddress(AlertDialog alertDialog) {
        // Sends the current model, including its address id, to the presenter's editMailing.
        presenter.editMailing(mailingModel);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Guards a call made before the bound fields are set, since the content can change before
        // binding runs.
        if (btnSave == null) return;
        // Save is enabled only when the name, phone, area, detail and postcode texts are all
        // non-empty.
        btnSave.setEnabled(!StringUtils.hasEmpty(
                ilUserName.getInputText(),
                ilPhone.getInputText(),
                slInTheArea.getContentText(),
                ilDetailedAddress.getInputText(),
                ilPostcode.getInputText()
        ));
    }

    private void exitAfterDialog() {
        ActivityNavigator.finishWithResult(MailingEditActivity.this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mailing_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the recorded span covers the
        // whole base setup.
        NBSTraceEngine.startTracing(getClass().getName());
        
        super.onCreate(savedInstanceState);
        
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports each key press to instrumentation and then leaves handling to the base class.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName()); return super.onKeyDown(keyCode, event); }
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
        // Stop is reported before super.onStop, matching onStart, which reports before
        // super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        
        super.onStop();
    }
}
