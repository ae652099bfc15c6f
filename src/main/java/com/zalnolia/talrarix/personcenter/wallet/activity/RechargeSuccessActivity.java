/*
 * Shows a result screen for a wallet recharge order and offers two actions: open the order's
 * business detail, or leave. The model passed to launch() under walletResponseModel is the shared
 * state. requestBusinessDetail takes its ids for the presenter request, and onBackPressed checks
 * the model's origin to choose where to go. Details loaded by the presenter come back through
 * showBusinessDetail, which opens the detail screen. The lifecycle overrides add instrumentation
 * around the base calls.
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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.wallet.view.BusinessDetailView;

import wallet.BusinessDetailPresenter;

@NBSInstrumented
public class RechargeSuccessActivity extends MvpBaseActivity<BusinessDetailPresenter> implements BusinessDetailView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Any Serializable is accepted here, but onBackPressed and requestBusinessDetail cast the
     * extra to WalletResponseModel, so callers must pass that type.
     */
    public static void launch(Activity activity, Serializable walletResponseModel) {
        ActivityNavigator.startActivityWithSerializable(activity,
                RechargeSuccessActivity.class, "walletResponseModel", walletResponseModel);
    }

    @Override
    protected void handleIntent(Intent i) {
        // The page name and analytics event differ from the withdrawal screen. The toolbar uses a
        // different title resource but the same right-hand text resource.
        pageName = "QB13";
        AnalyticsTracker.trackEventAsync("QBKEY17");
        ToolbarUtils.setupToolbarWithSubtitle(this,
                toolbar,
                iv_toolbar_back,
                tv_toolbar_title,
                getString(2131825292),
                tv_right,
                getString(2131821160));
        // The presenter is created last; requestBusinessDetail needs it.
        presenter = new BusinessDetailPresenter();
    }

    @Override
    protected int getLayoutId4() {
        // This is the same layout id as OutMoneySuccessActivity, but this screen binds no message
        // text view.
        return 2131558787;
    }

    @Override
    public void onBackPressed() {
        // The null check sends a missing model to the wallet home. For example, a model whose
        // getComeFromActivity() equals PaymentActivity's class name reopens payment. A null model,
        // or any other origin, launches WalletHomeActivity.
        WalletResponseModel walletModel = (WalletResponseModel) ActivityNavigator.getSerializableExtra(getIntent(), "walletResponseModel");
        // 从支付页面进入时返回支付页面
        if (walletModel != null && StringUtils2.textEquals(walletModel.getComeFromActivity(),
                PaymentActivity.class.getName()))
            PaymentActivity.reopenPayment(this);
        else
            WalletHomeActivity.launch(this);
    }

    /**
     * tv_right acts as back, and the raw id starts the detail request. There is no default branch,
     * so other ids do nothing besides instrumentation.
     */
    @OnClick({R.id.tv_right, 2131362235})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_right:
                onBackPressed();
                break;
            case 2131362235:
                requestBusinessDetail();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void requestBusinessDetail() {
        // This builds the same request shape as the withdrawal screen, from the model in the
        // launching intent.
        WalletResponseModel walletResponseModel = (WalletResponseModel) ActivityNavigator
                .getSerializableExtra(getIntent(), "walletResponseModel");
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", walletResponseModel.requestNo);
        param.put("accountId", walletResponseModel.accountId);
        // RECHARGE sets the order kind that the detail request refers to.
        param.put("orderType", "RECHARGE");
        presenter.loadBusinessDetail(param);
    }

    @Override
    public void showBusinessDetail(BusinessDetailModel model) {
        WalletBusinessDetailActivity.launch(this, model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base creation work is measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        // The stop is reported before super, and there is no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code and defers to the base handling for the result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
