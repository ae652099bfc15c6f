/*
 * Opens credit pay on a wallet account from a form prefilled with name, phone, ID number and bank
 * cards. handleIntent tracks an entry event, sets up the toolbar and calls initData, which fills
 * the fields from the serialized WalletCreditPayOpenModel extra and creates the presenter.
 * onContentChanged enables the submit button only when the phone and bank fields have content and
 * the agreement is ticked. A click builds one request map from the current field values and the
 * model's accountId. showPrompt then passes the model's comeFromActivity and the new account on to
 * WalletSuccessActivity.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneOnlyEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.textview.AirBankTextView;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;

import listener.AirEditTextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.WalletPromptView;

import wallet.AccountPresenter;

/**
 * Form for opening credit pay. It is prefilled from the WalletCreditPayOpenModel extra and
 * submitted through AccountPresenter, which reports success to showPrompt.
 */
@NBSInstrumented
public class WalletCreditPayActivity extends MvpBaseActivity<AccountPresenter> implements AirEditTextListener, WalletPromptView {
    /**
     * These views are set by WalletCreditPayActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_user_name)
    AirSimpleEditText et_user_name;
    @BindView(R.id.et_user_phone)
    AirPhoneOnlyEditText et_user_phone;
    @BindView(R.id.et_id_no)
    AirSimpleEditText et_id_no;
    @BindView(R.id.tv_bank)
    AirBankTextView tv_bank;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.btn_open_credit)
    Button btn_open_credit;

    private void submitOpenCredit() {
        // Reads the model again from the launching intent, the extra that start wrote. It must be
        // present, since its fields are read directly.
        WalletCreditPayOpenModel walletCreditPayOpenModel = (WalletCreditPayOpenModel) IntentUtils2.
                getSerializableExtra(getIntent(), "walletCreditPayOpenModel");
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", walletCreditPayOpenModel.accountId);
        // Values are sent as currently shown, so user edits to the prefilled name, ID or phone
        // take the place of the model's values.
        map.put("name", et_user_name.getContentText());
        map.put("credentialsNo", et_id_no.getContentText());
        map.put("mobile", et_user_phone.getContentText());
        // bindId is whatever object the bank view carries as its tag; View.getTag returns null
        // when no tag was set.
        map.put("bindId", tv_bank.getTag());
        map.put("userId", UserSession.getUserId());
        // ifopenCredit picks the call. "2" adds status=open and calls loadAccountDetail; any other
        // value calls loadAccountInfo with the same map, minus status.
        if (TextHelper.contentEquals3("2", walletCreditPayOpenModel.ifopenCredit)) {
            map.put("status", "open");
            presenter.loadAccountDetail(map);
        } else {
            presenter.loadAccountInfo(map);
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558980;
    }

    private void initData(Intent intent) {
        // The agreement checkbox gets a string resource and the payment contract text from
        // TextLinkUtils.
        cb_agree_instruction.show(this, getString(2131823879), TextLinkUtils.getPaymentContractText(this));
        WalletCreditPayOpenModel walletCreditPayOpenModel = (WalletCreditPayOpenModel) IntentUtils2.getSerializableExtra(intent, "walletCreditPayOpenModel");
        List<BusinessBankModel> cardList = walletCreditPayOpenModel.cardList;
        et_user_name.setContentText(walletCreditPayOpenModel.name);
        et_user_phone.setContentText(walletCreditPayOpenModel.mobile);
        et_id_no.setContentText(walletCreditPayOpenModel.credentialsNo);
        // The bank list is set only when cardList is not empty; otherwise tv_bank keeps its layout
        // state.
        if (ListUtils.isNotEmpty(cardList)) {
            tv_bank.setBankList(cardList, this);
        }
        // Only phone edits trigger onContentChanged. Name, ID, bank or checkbox changes do not
        // re-evaluate the button on their own.
        et_user_phone.setAirEditTextListener(this);
        // Created at the end of initData; submitOpenCredit dereferences it.
        presenter = new AccountPresenter();
    }

    /**
     * Stores the model under the "walletCreditPayOpenModel" key, which initData, submitOpenCredit
     * and showPrompt all read.
     */
    public static void start(Activity from, WalletCreditPayOpenModel walletCreditPayOpenModel) {
        IntentUtils2.startActivityWithSerializable(from, WalletCreditPayActivity.class, "walletCreditPayOpenModel", walletCreditPayOpenModel);
    }

    @Override
    public void onContentChanged(String text) {
        // Ignores the passed text and re-reads all three conditions. For example, with the phone
        // filled and a bank shown but the agreement not ticked, the button stays disabled.
        boolean isEnable = et_user_phone.hasContent() && tv_bank.hasContent() && cb_agree_instruction.isAgreed();
        btn_open_credit.setEnabled(isEnable);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // QBKEY69 is tracked on every handleIntent, before the toolbar and form are set up.
        AnalyticsUtils.trackEventAsync("QBKEY69");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131823315));
        initData(intent);
    }

    @OnClick({R.id.btn_open_credit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_open_credit) {
            // QBKEY70 is tracked before submitting, on each click that reaches this handler.
            AnalyticsUtils.trackEventAsync("QBKEY70");
            submitOpenCredit();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showPrompt(String newAccount) {
        // comeFromActivity from the launch model and the account string given to showPrompt are
        // passed on to WalletSuccessActivity.
        WalletSuccessActivity.startWithAccount(this, ((WalletCreditPayOpenModel)
                IntentUtils2.getSerializableExtra(getIntent(), "walletCreditPayOpenModel")).comeFromActivity, newAccount);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with instrumentation markers and adds no
        // behaviour of its own.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
