/*
 * Waits on an order registration. handleIntent reads the SpecialServiceInfoModel passed by launch
 * and fills the summary views. Three seconds later, through RxTaskHelper, it asks
 * JalneRexRegisterPresenter to start registration for the order's register number. The presenter
 * answers through onRequestSuccess, which stores the returned EMD number and opens
 * JalneRexSuccessActivity, or through onRequestError, which shows the message and then goes home.
 * The last three characters of tv_applying_service animate from onResume until onPause, and back,
 * by key or toolbar arrow, goes home.
 */
package com.zalnolia.talrarix.travelservice.jalnerex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;

import app.network.rx.RxTaskHelper;

import upgrade.JalneRexView;

import jalnerex.JalneRexRegisterPresenter;

import animation.TextAnimator;

@NBSInstrumented
public class JalneRexRefulshOrderActivity extends MvpBaseActivity<JalneRexRegisterPresenter> implements JalneRexView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_use_name)
    AirHtmlTextView tv_use_name;
    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    @BindView(R.id.tv_seat_num)
    AirHtmlTextView tv_seat_num;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_price)
    AirHtmlTextView tv_price;
    @BindView(R.id.tv_applying_service)
    TextView tv_applying_service;

    /**
     * Read from the intent in handleIntent. onRequestSuccess writes the EMD number into its
     * special_model before passing it on.
     */
    protected SpecialServiceInfoModel<JalneRexDetailsModel> serviceInfo;
    /**
     * A new animator is created on each onResume and stopped in onPause, so it is null before the
     * first resume.
     */
    private TextAnimator shimmerEffect;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Timer callback: the Long tick is ignored, and the register number comes from serviceInfo.
     */
    private void refreshOrder(Long aLong) throws Exception {
        presenter.startRegister(serviceInfo.special_model.getREGISTER_NUMBER());
    }

    private void goHome() {
        ActivityNavigator.goHome(this);
    }

    /**
     * The model travels as a Serializable extra under "model", which handleIntent casts back, so
     * its contents must be serializable.
     */
    public static void launch(Context context, SpecialServiceInfoModel<JalneRexDetailsModel> model) {
        context.startActivity(new Intent(context, JalneRexRefulshOrderActivity.class).putExtra("model", model));
    }

    /**
     * Records the success event and copies the EMD number into the model so the success screen
     * receives it. It then finishes, so going back from that screen does not return to this
     * waiting page.
     */
    @Override
    public void onRequestSuccess(String emdNo) {
        AnalyticsUtils.trackEventWithValue("JSSCKEY3", "成功");
        serviceInfo.special_model.setEMD_NO(emdNo);
        JalneRexSuccessActivity.start(this, serviceInfo);
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new JalneRexRegisterPresenter();
        presenter.attachView(this);
        // Must be the model put by launch, because every line below reads from it.
        serviceInfo = (SpecialServiceInfoModel<JalneRexDetailsModel>) intent.getSerializableExtra("model");
        tv_seat_num.setTextTitle(getString(R.string.title_purchase_order_seat_num));
        // substring(5, 10) keeps characters 5 to 9 of departure_date, so the date needs at least
        // ten characters. The text is that slice, then the flight number, then the two city names
        // from AppConfigHolder joined by a hyphen.
        tv_register_flight_info.setTextContent(serviceInfo.departure_date.substring(5, 10) + " " + serviceInfo.getFlightNum() + " "
                + AppConfigHolder.getInstance().getCityName(serviceInfo.departure_code) + "-"
                + AppConfigHolder.getInstance().getCityName(serviceInfo.arrive_code));
        tv_seat_num.setTextContent(serviceInfo.special_model.getNEW_SEAT());
        tv_seat_num.setContent(this);
        tv_price.setTextContent(getString(R.string.string_money_unit) + serviceInfo.special_model.getEMD_FEE());
        tv_use_name.setTextContent(serviceInfo.special_model.getPASSENGERNAME());
        tv_order_no.setTextContent(serviceInfo.special_model.getREGISTER_NUMBER());
        // The toolbar arrow routes through onBackPressed, which goes home.
        iv_toolbar_back.setOnClickListener(view -> onBackClick(view));
        tv_price.setVisibility(View.GONE);
        // Registration starts 3 seconds after setup, through refreshOrder.
        RxTaskHelper.subscribeAfterSeconds(this, 3, aLong -> refreshOrder(aLong));
    }

    @Override
    public void onBackPressed() {
        ActivityNavigator.goHome(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        shimmerEffect.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // For a 10-character text the range is 7 to 10, the last three characters. The length is
        // read on each resume, so the range follows the current text.
        int textLength = tv_applying_service.getText().toString().length();
        // animate the trailing three characters
        shimmerEffect = TextAnimator.with(tv_applying_service)
                .setRange(textLength - 3, textLength)
                .setRepeat(true)
                .setDuration(1000)
                .start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Records the failure event and shows the message; the alert's callback goes home.
     */
    @Override
    public void onRequestError(String msg) {
        AnalyticsUtils.trackEventWithValue("JSSCKEY3", "失败");
        DialogUtils.showAlertMessageWithCallback(this, msg, () -> goHome());
    }

    @Override
    public void hideLoading() {

    }

    /**
     * The layout whose ids the BindView fields above are looked up in.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_board_upgrade_refulsh;
    }


    /**
     * Tracing starts before super.onCreate and ends after it, so the base creation, including
     * handleIntent if the base calls it there, is measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * onStart and onStop report the activity to the state monitor before their super calls.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
