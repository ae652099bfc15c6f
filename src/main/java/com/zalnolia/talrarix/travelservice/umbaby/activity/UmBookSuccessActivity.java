/*
 * Shows a result page for an order model passed in the intent, and lets the user open that order's
 * details or leave for home. start hands the model to ActivityNavigator under the "umBookMapInfo"
 * key. handleIntent reads it once into the order field and sets up the page name, analytics,
 * toolbar and tip text. onClick serves the done button, the right toolbar text and the back icon.
 * The order field is the shared state that the done button reads its register number from. The
 * right text and the back icon both exit through onBackPressed. The lifecycle overrides only add
 * NBS monitoring hooks around the superclass calls.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;

/**
 * Um booking success activity.
 */
@NBSInstrumented
public class UmBookSuccessActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_warm)
    TextView tv_warm;

    /**
     * Set once in handleIntent and read by the done button; it is null when the intent carried no
     * model under the key.
     */
    private OrderUmSuccessModel order;

    /**
     * Uses the same extra key that handleIntent reads, so the two must stay in step.
     */
    public static void start(Activity activity, OrderUmSuccessModel orderUmSuccessModel) {
        ActivityNavigator.startActivityWithParcelable(activity, UmBookSuccessActivity.class,
                orderUmSuccessModel, "umBookMapInfo");
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Read once here so the done button does not have to fetch the extra again.
        order = (OrderUmSuccessModel) ActivityNavigator.getParcelableExtra(getIntent(),
                "umBookMapInfo");
        pageName = "UMH1";
        AnalyticsTracker.trackEventAsync("UMD3");
        AnalyticsTracker.trackEventAsync("UMA2");
        AnalyticsTracker.trackEventWithParts("UnaccompChildService_View",
                "TransactResultPage", "UnaccompChildService_8_TransactResultPage",
                AnalyticsTracker.newEntranceEvent("全部服务页"), "成功");
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right,
                getString(R.string.fill), tv_toolbar_title, getString(R.string
                        .result_of_adding_umnr));
        // The back icon is hidden, so on this page the user leaves through the right text or the
        // system back key. The back case in onClick runs only if the icon is shown again.
        iv_toolbar_back.setVisibility(View.GONE);
        tv_warm.setText(Html.fromHtml(getString(R.string.transaction_email_tip)));
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling runs first, and goHome is then called on every back action,
        // whether it comes from the key, the back icon or the right text.
        super.onBackPressed();
        ActivityNavigator.goHome(this);
    }

    @OnClick({R.id.bt_done, R.id.tv_right, R.id.iv_toolbar_back})
    public void onClick(View view) {
        // This enter/exit pair sits inside the pair already made by the binding's click listener.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                AnalyticsTracker.trackEventWithPartsSimple("UnaccompChildService_Click",
                        "TransactResultPage", "Head_Click", "返回");
                onBackPressed();
                break;
            case R.id.bt_done:
                // 查看订单
                AnalyticsTracker.trackEventAsync("UMC2");
                AnalyticsTracker.trackEventWithParts("UnaccompChildService_Progress",
                        "TransactResultPage", "UnaccompChildService_8_ViewOrder",
                        AnalyticsTracker.newEntranceEvent("全部服务页"), "查看订单");
                // Throws if order is null, so this relies on the intent having carried the model.
                String registerNo = ObjectUtils.toSafeString(order.registerNumber);
                // Passes 21 as the first OrderExtraModel argument, where the baby success screen
                // passes 20 for the same step.
                TravelServiceDetailsActivity.start(this, new OrderExtraModel(21, registerNo));
                break;
            case R.id.tv_right:
                AnalyticsTracker.trackEventWithPartsSimple(
                        "UnaccompChildService_Click", "TransactResultPage",
                        "Complete_Click", "完成");
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_book_success;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base activity's setup falls inside the
        // traced span.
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
