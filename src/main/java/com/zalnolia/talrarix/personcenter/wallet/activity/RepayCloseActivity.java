/*
 * Shows the bank card linked to an automatic repayment plan and, after the user confirms in a
 * dialog, asks the wallet redirect presenter to close that plan. start() puts a CreditPayBankModel
 * into the launch intent under "bankInfo". handleIntent sets the toolbar title, fills the card
 * label and icon from the first card in the model's list, and creates the presenter. A tap on the
 * button reads the same extra again, shows the confirm dialog and, on confirm, sends the card's
 * bind id, the account id, the user id and type "2". The lifecycle overrides wrap the base calls
 * with instrumentation hooks.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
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
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;

import app.imageload.ImageLoader;

import app.user.UserSession;

import app.wallet.view.PayPasswordView;

import wallet.WalletRedirectPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类名: RepayCloseActivity
 * @包名: com.zalnolia.talrarix.personcenter.wallet.activity
 */
@NBSInstrumented
public class RepayCloseActivity extends MvpBaseActivity<WalletRedirectPresenter> implements PayPasswordView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;

    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;

    public static void start(Activity activity, CreditPayBankModel bankModel) {
        Intent intent = new Intent(activity, RepayCloseActivity.class);
        // The "bankInfo" key must match the key read in initBankInfo, confirmCloseAutoRepay and
        // showPayError.
        intent.putExtra("bankInfo", bankModel);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Records the screen's analytics event, then sets the toolbar with the close-auto-repay
        // title before the card views are filled.
        AnalyticsTracker.trackEventAsync("QBKEY87");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.close_auto_repay));
        initBankInfo(intent);
    }

    private void initBankInfo(Intent intent) {
        CreditPayBankModel bankModel = ((CreditPayBankModel) intent.getSerializableExtra("bankInfo"));
        List<BusinessBankModel> cards = bankModel.cardList;
        // Only the first card of cardList is shown. If the list is empty, the bank text and icon
        // stay as the layout defines them, but the presenter below is still created.
        if (ListUtils.isNotEmpty(cards)) {
            BusinessBankModel bankCardModel = cards.get(0);
            String cardNo = ObjectUtils.toSafeString(bankCardModel.cardNo);
            // Masking stars are stripped before a label wraps the number, e.g. "****1234" becomes
            // label + "（1234）". The label is wallet_wechat for a credit cardType, else
            // wallet_alipay for a debit cardType; otherwise the card number is shown as it
            // is.
            if (ImageUtils.isCreditCard(bankCardModel.cardType)) {
                cardNo = getString(R.string.wallet_wechat) + "（" + cardNo.replace("*", "") + "）";
            } else if (ImageUtils.isDebitCard(bankCardModel.cardType)) {
                cardNo = getString(R.string.wallet_alipay) + "（" + cardNo.replace("*", "") + "）";
            }
            // The format string takes two arguments, the card's payment code name and the label
            // built above, and the result is rendered as HTML.
            String bankInfo = String.format(getString(R.string.wallet_auto_repay_bank_info), bankCardModel.paymentCodeName, cardNo);
            tv_bank_info.setText(Html.fromHtml(bankInfo));
            ImageLoader.getInstance().loadSimple(RepayCloseActivity.this, bankCardModel.url, iv_bank_icon);
        }
        // The presenter is created here, so the confirm handler below depends on handleIntent
        // having run first.
        presenter = new WalletRedirectPresenter();
    }

    @OnClick({R.id.btn_auto_repay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The binding's debounced listener calls this method, and only the auto-repay button id
        // triggers anything.
        if (view.getId() == R.id.btn_auto_repay) {
            AnalyticsTracker.trackEventAsync("QBKEY88");
            confirmCloseAutoRepay();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads the card list again from the current intent. If the list is empty, it returns without
     * an analytics event or a dialog.
     */
    private void confirmCloseAutoRepay() {
        CreditPayBankModel bankModel = (CreditPayBankModel) getIntent().getSerializableExtra("bankInfo");
        List<BusinessBankModel> cards = bankModel.cardList;
        if (!ListUtils.isNotEmpty(cards)) {
            return;
        }
        AnalyticsTracker.trackEventAsync("QBKEY89");
        // The dialog's buttons are labelled cancel and confirm, and only onConfirm sends a
        // request.
        DialogUtils.showConfirm(this,
                new DialogInfoModel(getString(R.string.is_update_cancel_autopayment_plan),
                        getString(R.string.cancel), getString(R.string.confirm)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AnalyticsTracker.trackEventAsync("QBKEY90");
                        AnalyticsTracker.trackEventAsync("QB48");
                        // Uses the first card, the same one shown in initBankInfo, captured from
                        // the enclosing call. toSafeString wraps bindId and accountId, and type is
                        // "2" here, while RepayUserInfoActivity sends "1" to its card redirect
                        // presenter.
                        BusinessBankModel bankCardModel = cards.get(0);
                        Map<String, Object> param = new HashMap<>();
                        param.put("bindId", ObjectUtils.toSafeString(bankCardModel.bindId));
                        param.put("type", "2");
                        param.put("accountId", ObjectUtils.toSafeString(bankModel.accountId));
                        param.put("userId", UserSession.getUserId());
                        presenter.loadWalletRedirect(param);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling only records an analytics event and sends no request.
                        AnalyticsTracker.trackEventAsync("QB47");
                    }
                });
    }

    @Override
    public void showPayError(String message) {
        WalletSuccessActivity.startWithAccount(RepayCloseActivity.this, "closeAutoRepay",
                ((CreditPayBankModel) getIntent().getSerializableExtra("bankInfo")).accountId);
    }

    @Override
    protected int getLayoutId4() {
        // These are the views that RepayCloseActivity_ViewBinding binds onto this activity's
        // fields.
        return R.layout.activity_repay_close;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook fires after it, so the
        // traced span covers the base class's creation work.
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
        // Each lifecycle override brackets its super call with begin and end instrumentation
        // hooks.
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
        // onStart and onStop also report the activity to the application state monitor before
        // calling super.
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
