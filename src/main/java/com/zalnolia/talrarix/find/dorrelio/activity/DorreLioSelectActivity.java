/*
 * Lets the user choose between applying and buying. handleIntent sets the title and attaches the
 * two click listeners. Each click goes through AirRouter.launchWithSuccess, which is given the
 * page-opening method as its callback: apply opens a web page whose address ends with the locale's
 * country, and buy opens DorreLioActivity.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

/**
 * 自由行选择申请还是购买页
 */
@NBSInstrumented
public class DorreLioSelectActivity extends ActionBarActivity {

    @BindView(R.id.ll_free_tour_apply)
    LinearLayout llDorreLioApply;
    @BindView(R.id.ll_free_tour_buy)
    LinearLayout llDorreLioBuy;

    /**
     * The country from LocaleUtils is appended to the end of the page address.
     */
    private void openApplyPage() {
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/ac/c/invoke/zyzActivity/index@pg" + LocaleUtils.getCountry());
    }

    /**
     * The apply page is opened only through the callback handed to AirRouter, not directly by the
     * click.
     */
    private void onApplyClick(View v) {
        AirRouter.launchWithSuccess(self(), this::openApplyPage);
    }

    private void openBuyPage() {
        DorreLioActivity.start(self());
    }

    /**
     * Same pattern as apply: the buy screen opens only through the AirRouter callback.
     */
    private void onBuyClick(View v) {
        AirRouter.launchWithSuccess(self(), this::openBuyPage);
    }

    /**
     * Starts the screen with a plain intent carrying no extras, since nothing here reads any.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DorreLioSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821301);
        llDorreLioApply.setOnClickListener(this::onApplyClick);
        llDorreLioBuy.setOnClickListener(this::onBuyClick);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558657;
    }

    /**
     * Lifecycle overrides wrap each super call with NBS tracing calls, and onStop records the stop
     * before super.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
