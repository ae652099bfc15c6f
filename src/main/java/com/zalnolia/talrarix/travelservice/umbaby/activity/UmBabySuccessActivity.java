/*
 * Shows a result page for an order model and an integer type passed in the intent, then sends the
 * user onward. start packs both values into the intent. handleIntent reads the type and sets up
 * the toolbar, tip text, analytics and the back icon's listener. onClick handles the done button
 * and the right toolbar text. The stored type is the only state kept between calls. The back icon,
 * the right text and the system back key all end in onBackPressed, which opens the register screen
 * with that type. The lifecycle overrides only wrap the superclass calls with NBS monitoring
 * hooks.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
 * Um baby success activity.
 */
@NBSInstrumented
public class UmBabySuccessActivity extends ToolbarActivity {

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
     * Read from the intent in handleIntent and handed to the register screen on every back action;
     * it stays 0 when the extra is absent.
     */
    int type = 0;

    /**
     * The order is stored as a Parcelable under the key that onClick later reads back for the
     * register number.
     */
    public static void start(Context context, OrderUmSuccessModel order, int type) {
        Intent intent = new Intent(context, UmBabySuccessActivity.class);
        intent.putExtra("umBookMapInfo", (Parcelable) order);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "BBG1";
        type = intent.getIntExtra("type", 0);
        AnalyticsTracker.trackEventAsync("BBB1");
        // Uses the bound views, so it relies on view binding having run before handleIntent is
        // called.
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right,
                getString(R.string.fill), tv_toolbar_title, getString(R.string.result));
        AnalyticsTracker.trackEventWithParts("UnaccompChildService_View", "ACBTransactResultPage",
                "UnaccompChildService_11_ACBTransactResultPage",
                AnalyticsTracker.newEntranceEvent("增加国航宝贝"), "成功");
        tv_warm.setText(Html.fromHtml(getString(R.string.transaction_email_tip)));
        // The back icon is wired here rather than through the OnClick annotation, so its clicks go
        // to onBackClicked and not to onClick.
        iv_toolbar_back.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        AnalyticsTracker.trackEventWithPartsSimple("UnaccompChildService_Click",
                "ACBTransactResultPage", "Head_Click", "返回");
        onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_baby_success;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back key does not finish this screen by itself. It
        // always starts the register screen with the stored type: a page opened with type 2
        // returns to registration with type 2.
        UmRegisterActivity.startRegisterSimplified(this, type);
    }

    @OnClick({R.id.bt_done, R.id.tv_right})
    public void onClick(View view) {
        // This enter/exit pair sits inside the pair already made by the binding's click listener.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.bt_done:
                // 查看订单
                AnalyticsTracker.trackEventWithParts("UnaccompChildService_Progress",
                        "ACBTransactResultPage", "UnaccompChildService_11_ViewOrder",
                        AnalyticsTracker.newEntranceEvent("增加国航宝贝"), "查看订单");
                // The model is fetched from the intent again rather than kept in a field. If the
                // extra is missing, the cast yields null and reading registerNumber throws.
                String registerNo = ObjectUtils.toSafeString
                        (((OrderUmSuccessModel) ActivityNavigator.getParcelableExtra(getIntent(),
                                "umBookMapInfo")).registerNumber);
                // Passes 20 as the first OrderExtraModel argument, where the booking success
                // screen passes 21 for the same step.
                TravelServiceDetailsActivity.start(this, new OrderExtraModel(20, registerNo));
                break;
            case R.id.tv_right:
                AnalyticsTracker.trackEventWithPartsSimple("UnaccompChildService_Click",
                        "ACBTransactResultPage", "Complete_Click", "完成");
                onBackPressed();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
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
