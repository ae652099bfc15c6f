/*
 * Wallet settings screen that shows a close-credit entry only when the WalletInfoModel in the
 * intent has ifopenCredit equal to "1", and sends close or redirect requests through a
 * NoticePresenter. handleIntent reads the model, sets up the toolbar and creates the presenter,
 * and both click paths and the dialog callback use that presenter afterwards. The
 * WalletOperationView callbacks handle outcomes: showOperationMessage opens a url in a web page,
 * and showOperationSuccess hides the entry and tags it so that back leads to WalletHomeActivity.
 * Analytics events are fired at each step.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.WalletOperationView;

import wallet.NoticePresenter;

/**
 * Description：钱包设置界面
 */

@NBSInstrumented
public class WalletSettingActivity extends MvpBaseActivity<NoticePresenter> implements WalletOperationView {
    /**
     * Views injected by the generated WalletSettingActivity_ViewBinding; they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_close_pay)
    SimpleTextView tv_close_pay;

    /**
     * Stores the model under the "walletInfoModel" key that handleIntent, showCloseConfirmDialog
     * and requestCloseCredit read back; callers must pass a non-null model because its fields are
     * read without a check.
     */
    public static void start(Activity activity, WalletInfoModel walletInfoModel) {
        ActivityNavigator.startActivityWithSerializable(activity, WalletSettingActivity.class, "walletInfoModel", walletInfoModel);
    }

    //提示窗口
    private void showCloseConfirmDialog() {
        // Returns without tracking or showing anything while getImmersionEnabled() reports true.
        if (this.getImmersionEnabled()) {
            return;
        }
        AnalyticsTracker.trackEventAsync("QBKEY42");
        // The dialog's two button texts come from wallet_close and wallet_wait_a_moment; the close
        // request is sent from the cancel callback, while onConfirm only records an event.
        DialogUtils.showConfirm(this,
                new DialogInfoModel(getString(R.string.close_credit_dialog_title),
                        getString(R.string.close_credit_dialog_content),
                        getString(R.string.wallet_close),
                        getString(R.string.wallet_wait_a_moment)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //确认埋点
                        AnalyticsTracker.trackEventAsync("QB23");
                    }

                    @Override
                    public void cancel() {
                        //取消埋点
                        AnalyticsTracker.trackEventAsync("QB22");
                        AnalyticsTracker.trackEventAsync("QBKEY43");
                        // The model is read again from the activity's own intent rather than kept
                        // in a field, and the request goes out only when ifopenCredit is "1";
                        // otherwise only the two events are recorded.
                        WalletInfoModel walletInfoModel = (WalletInfoModel) getIntent().getSerializableExtra("walletInfoModel");
                        if (StringUtils2.contentEquals3("1", walletInfoModel.ifopenCredit)) {
                            // The request body holds accountId from the model, status "close" and
                            // the session user id; requestCloseCredit sends the same first and
                            // last keys without status.
                            Map<String, Object> map = new HashMap<>();
                            map.put("accountId", walletInfoModel.accountId);
                            map.put("status", "close");
                            map.put("userId", UserSession.getUserId());
                            presenter.loadSuccessNotice(map);
                        }
                    }
                });
    }

    /**
     * Sends accountId and the session user id to loadRedirectNotice without checking ifopenCredit,
     * then marks page QB17 as begun and ended back to back.
     */
    private void requestCloseCredit() {
        if (this.getImmersionEnabled()) {
            return;
        }
        WalletInfoModel walletInfoModel = (WalletInfoModel) getIntent().getSerializableExtra("walletInfoModel");
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", walletInfoModel.accountId);
        map.put("userId", UserSession.getUserId());
        presenter.loadRedirectNotice(map);
        AnalyticsTracker.onPageBegin("QB17");
        AnalyticsTracker.onPageEnd("QB17");
    }

    @Override
    public void showOperationMessage(String url) {
        // Opens the given url in WebViewActivity.
        WebViewActivity.start(this, new WebViewModel(url, true));
    }

    @Override
    public void showOperationSuccess() {
        AnalyticsTracker.trackEventAsync("QBKEY45");
        ToastUtils.showWhiteRightToast(getString(R.string.wallet_setting_close_success));
        // The Boolean tag marks the close as done for onBackPressed.
        tv_close_pay.setVisibility(View.GONE);
        tv_close_pay.setTag(true);
    }

    //初始化数据
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "QB4";
        AnalyticsTracker.trackEventAsync("QBKEY26");
        AnalyticsTracker.trackEventAsync("QBKEY33");
        AnalyticsTracker.trackEventAsync("QBKEY40");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.pay_setting_title));

        // Visibility follows the intent model each time handleIntent runs: "1" shows the close
        // entry, any other value hides it.
        WalletInfoModel walletInfoModel = (WalletInfoModel) intent.getSerializableExtra("walletInfoModel");
        if (StringUtils2.contentEquals3("1", walletInfoModel.ifopenCredit)) {
            tv_close_pay.setVisibility(View.VISIBLE);
        } else {
            tv_close_pay.setVisibility(View.GONE);
        }
        // The presenter is created after the views are set up; the click handlers and the dialog
        // callback call it, so they rely on handleIntent having run first.
        presenter = new NoticePresenter();
    }

    @Override
    public void onBackPressed() {
        // The tag is either unset or the Boolean from showOperationSuccess. After a close, back goes to
        // WalletHomeActivity instead of the previous screen.
        if (tv_close_pay.getTag() != null && (boolean)tv_close_pay.getTag()) {
            WalletHomeActivity.launch(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds tv_close_pay and a second view known only by the raw id 2131367777; that id must match
     * the generated binding and the case in the switch below.
     */
    @OnClick({2131367777, R.id.tv_close_pay})
    public void onClick(View view) {
        // The agent's enter and exit hooks bracket the handler and run whichever branch is taken,
        // including an id that matches neither case.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // This path skips the confirmation dialog and calls requestCloseCredit directly.
            case 2131367777:
                AnalyticsTracker.trackEventAsync("QBKEY27");
                AnalyticsTracker.trackEventAsync("QBKEY34");
                AnalyticsTracker.trackEventAsync("QB20");
                requestCloseCredit();
                break;
            case R.id.tv_close_pay:
                AnalyticsTracker.trackEventAsync("QBKEY41");
                AnalyticsTracker.trackEventAsync("QB21");
                showCloseConfirmDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_wallet_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the monitoring agent and keeps the default key handling by returning
        // the super result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        // Like the other lifecycle overrides, this only wraps the super call in the monitoring
        // agent's begin and end hooks; keep the super call between them.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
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
}
