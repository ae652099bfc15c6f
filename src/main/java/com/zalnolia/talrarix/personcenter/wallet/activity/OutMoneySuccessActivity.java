/*
 * Shows a result screen for a withdrawal order and lets the user open that order's business detail
 * or return to the wallet home. launch() puts a serializable response model in the intent under
 * the key walletResponseModel. handleIntent sets the page name, fires an analytics event, sets up
 * the toolbar and message text, and creates the presenter. Tapping the detail view reads the model
 * back, builds a request map and asks the presenter to load details; they arrive in
 * showBusinessDetail, which opens the detail screen. The lifecycle overrides only wrap the base
 * calls with instrumentation.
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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.wallet.view.BusinessDetailView;

import wallet.BusinessDetailPresenter;

@NBSInstrumented
public class OutMoneySuccessActivity extends MvpBaseActivity<BusinessDetailPresenter> implements BusinessDetailView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * The model must be Serializable because it travels as an intent extra. requestBusinessDetail
     * reads it back under the same key.
     */
    public static void launch(Activity activity, Serializable walletResponseModel) {
        ActivityNavigator.startActivityWithSerializable(activity,
                OutMoneySuccessActivity.class, "walletResponseModel", walletResponseModel);
    }

    @Override
    protected void handleIntent(Intent i) {
        // pageName is inherited from the base activity and is set before any other work in this
        // method.
        pageName = "QB16";
        AnalyticsTracker.trackEventAsync("QBKEY24");
        ToolbarUtils.setupToolbarWithSubtitle(this,
                toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(2131825200),
                tv_right, getString(2131821160));
        // The format string gets two arguments: a second string resource and an empty string, so a
        // second placeholder renders as nothing. The result is parsed as HTML, so markup in the
        // resources shows as styling rather than as literal text.
        String message = String.format(getString(2131825384),
                getString(2131823376),
                "");
        tv_message.setText(Html.fromHtml(message));
        // requestBusinessDetail calls this presenter, so it depends on handleIntent having run
        // first.
        presenter = new BusinessDetailPresenter();
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource id. RechargeSuccessActivity returns the same value, so both screens
        // inflate one layout.
        return 2131558787;
    }

    @Override
    public void onBackPressed() {
        WalletHomeActivity.launch(this);
    }

    /**
     * Both ids route here. The second is a raw resource id whose view has no field on this class
     * and is bound only for clicks.
     */
    @OnClick({R.id.tv_right, 2131362235})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Any other id falls to default and does nothing, but the instrumentation exit below still
        // runs.
        switch (v.getId()) {
            case 2131362235:
                requestBusinessDetail();
                break;
            case R.id.tv_right:
                onBackPressed();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void requestBusinessDetail() {
        // The model is read back from the launching intent. Its requestNo becomes orderNo, and
        // accountId passes through under the same name.
        WalletResponseModel walletResponseModel = (WalletResponseModel) ActivityNavigator
                .getSerializableExtra(getIntent(), "walletResponseModel");
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", walletResponseModel.requestNo);
        param.put("accountId", walletResponseModel.accountId);
        // WITHDRAW sets the order kind for this request. RechargeSuccessActivity sends RECHARGE
        // through the same presenter call.
        param.put("orderType", "WITHDRAW");
        presenter.loadBusinessDetail(param);
    }

    @Override
    public void showBusinessDetail(BusinessDetailModel model) {
        WalletBusinessDetailActivity.launch(this, model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the traced span.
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
        // The stop is reported before super, and there is no end hook, unlike the other lifecycle
        // overrides.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is recorded first, then the key is handled normally, and the base class's
        // return value is passed back.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
