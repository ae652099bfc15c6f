/*
 * Shows a seat-selection application that is still being processed and waits for its outcome.
 * start passes the service model under the "model" extra. handleIntent reads it back, attaches a
 * SeatChosePaymentPresenter, fills the flight, seat, price, passenger and order-number views, and
 * schedules a call three seconds later that hands the registerNumber to the presenter. The
 * presenter answers through showPaymentSuccess, which stores the returned emdNo in the model,
 * opens the success page and finishes this one, or through showPaymentError, which shows the
 * message and then goes home. A text animation on the status text runs from onResume until
 * onPause.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import contract.SeatChosePaymentView;

import app.seat.SeatChosePaymentPresenter;

import app.network.rx.RxTaskHelper;

import animation.TextAnimator;

/**
 * 选座 - 申请处理中页面
 */
@NBSInstrumented
public class ScanSeatChoseRefulshActivity extends MvpBaseActivity<SeatChosePaymentPresenter> implements SeatChosePaymentView {
    /**
     * Set in handleIntent. The delayed tick reads it later, and showPaymentSuccess updates it
     * before passing it on to the success page.
     */
    protected SpecialServiceInfoModel<SeatChoseDetailsModel> serviceInfo;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    @BindView(R.id.tv_seat_num)
    AirHtmlTextView tv_seat_num;
    @BindView(R.id.tv_price)
    AirHtmlTextView tv_price;
    @BindView(R.id.tv_use_name)
    AirHtmlTextView tv_use_name;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_applying_service)
    TextView tv_applying_service;
    /**
     * A new animator replaces this one on every onResume, and onPause stops it.
     */
    private TextAnimator applyingTextEffect;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The tick value is ignored. The call only serves to send the current registerNumber to the
     * presenter after the delay set in handleIntent.
     */
    private void onCountdownTick(Long tick) throws Exception {
        presenter.updateRegisterNumber(serviceInfo.special_model.registerNumber);
    }

    /**
     * Callback for the error dialog. It goes home instead of back to the order screen.
     */
    private void navigateBack() {
        ActivityNavigator.goHome(this);
    }

    /**
     * handleIntent reads the model back with getSerializableExtra under the same "model" key, so
     * the two keys must stay in step.
     */
    public static void start(Context context, SpecialServiceInfoModel<SeatChoseDetailsModel> service) {
        Intent intent = new Intent(context, ScanSeatChoseRefulshActivity.class);
        intent.putExtra("model", service);
        context.startActivity(intent);
    }

    @Override
    public void showPaymentSuccess(String emdNo) {
        // emdNo is written into the shared model before it is sent on, so the success page
        // receives it along with the fields the model already had.
        serviceInfo.special_model.emdNo = emdNo;
        ScanSeatChoseSuccessActivity.start(this, serviceInfo);
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created and attached before the delayed tick is scheduled, because the
        // tick calls it.
        presenter = new SeatChosePaymentPresenter();
        presenter.attachView(this);

        // This is an unchecked cast. If the extra is missing, serviceInfo is null and the next
        // line throws.
        serviceInfo = (SpecialServiceInfoModel<SeatChoseDetailsModel>) intent.getSerializableExtra("model");

        // substring(5, 10) keeps characters 5 to 9, which for a value shaped like yyyy-MM-dd is
        // the MM-dd part. A string shorter than ten characters throws.
        tv_register_flight_info.setTextContent(serviceInfo.departure_date.substring(5, 10) + " " + serviceInfo.getFlightNum());
        tv_seat_num.setTextTitle(getString(2131824141));
        // The format string receives the new seat and an empty string as its two arguments.
        tv_seat_num.setTextContent(String.format(getString(2131825577), serviceInfo.special_model.newSeat, ""));
        tv_seat_num.setContent(this);
        tv_price.setTextContent(getString(2131825332) + serviceInfo.special_model.emdFee);
        tv_use_name.setTextContent(serviceInfo.special_model.trvlName);
        tv_order_no.setTextContent(serviceInfo.special_model.registerNumber);

        iv_toolbar_back.setOnClickListener(this::onBackClick);
        // 延时后查询一次申请结果
        RxTaskHelper.subscribeAfterSeconds(this, 3, this::onCountdownTick);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never simply closes this page. It goes through
        // ActivityNavigator to the order screen.
        ActivityNavigator.startActivityAndFinish(this, ScanSeatChoseOrderActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560738;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the animator that onResume started, so it does not keep running while the page is
        // hidden.
        applyingTextEffect.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // setRange covers the last three characters: for a text of 8 characters the range is 5 to
        // 8. The text is expected to hold at least three characters.
        int length = tv_applying_service.getText().toString().length();
        // 动画作用于文字末尾三个字符
        applyingTextEffect = TextAnimator.with(tv_applying_service).setRange(length - 3, length)
                .setRepeat(true).setDuration(1000).start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void showPaymentError(String message) {
        // The dialog shows the presenter's message, and its callback navigateBack sends the user
        // home.
        DialogUtils.showAlertMessageWithCallback(this, message, this::navigateBack);
    }

    /**
     * Left empty, so loading and empty-state calls from the presenter have no effect on this page.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Each lifecycle override wraps the superclass call in tracing hooks, with the begin call
     * before super and the end call after it.
     */
    @Override
    public void onCreate(Bundle arg0) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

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
