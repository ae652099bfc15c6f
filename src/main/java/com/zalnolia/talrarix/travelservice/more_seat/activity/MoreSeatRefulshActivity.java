/*
 * Shows a more-seat order's details: launch() puts a SpecialServiceInfoModel under the "model"
 * extra, handleIntent fills five detail views from orderInfo, and onResume starts a repeating
 * animation on the tv_applying_service text that onPause stops. When the presenter reports through
 * showResult, the screen opens MoreSeatSuccessActivity with the same orderInfo. The NBS calls in
 * each lifecycle method wrap the super call, with begin calls before it and end calls after it.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefulshOrderActivity;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;

import presenter.RegisterPresenter;

import org.json.JSONObject;

import animation.TextAnimator;

@NBSInstrumented
public class MoreSeatRefulshActivity extends BaseRefulshOrderActivity<RegisterPresenter, MoreSeatOrderDetailsModel> {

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
     * Replaced by a new animator on every onResume and stopped in onPause; Android calls onResume
     * before onPause, so it is set by the time onPause reads it.
     */
    private TextAnimator blinkHelper;

    /**
     * Starts this screen with the order model stored under the "model" extra key.
     */
    public static void launch(Context context, SpecialServiceInfoModel<MoreSeatOrderDetailsModel> model) {
        Intent intent = new Intent(context, MoreSeatRefulshActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    public void showResult(JSONObject item) {
        // The JSON result is not read; the success screen gets the orderInfo already shown here.
        MoreSeatSuccessActivity.launch(this, orderInfo);
    }

    @Override
    public void showError(String content) {
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Called first, so the lines below read orderInfo only after the base class has handled
        // the intent.
        super.handleIntent(intent);
        // substring(5, 10) keeps the characters at indexes 5 to 9, e.g. "abcdefghijkl" gives
        // "fghij", so a departure_date shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        tv_register_flight_info.setTextContent(orderInfo.departure_date.substring(5, 10) + " " + orderInfo.getFlightNum());
        // The seat_num format string gets the new seat as its first argument and an empty string
        // as its second.
        tv_seat_num.setTextContent(String.format(getString(R.string.seat_num),
                orderInfo.special_model.getNewSeat(), "")
        );
        tv_seat_num.setContent(this);
        tv_use_name.setTextContent(orderInfo.special_model.getTrvlName());
        tv_order_no.setTextContent(orderInfo.special_model.registerNumber);
        // The currency symbol string is joined to the fee by plain concatenation, with no number
        // formatting.
        tv_price.setTextContent(getString(R.string.rmb_symbol) + orderInfo.special_model.getEmdFee());
    }

    @Override
    protected RegisterPresenter createPresenter() {
        // Creates the presenter on the first call and returns the same instance on every later
        // call.
        if (presenter == null) {
            presenter = new RegisterPresenter<>();
        }
        return presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the animation started in onResume so it does not keep running while the screen is
        // paused.
        blinkHelper.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // 文字末尾三个字符循环动画
        int length = tv_applying_service.getText().toString().length();
        blinkHelper = TextAnimator.with(tv_applying_service)
                .setRange(length - 3, length)
                .setRepeat(true)
                .setDuration(1000)
                .start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return 2131560738;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span.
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
