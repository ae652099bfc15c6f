/*
 * Shows the success screen for a more-seat booking: launch() parcels the SpecialServiceInfoModel
 * under "model", and createContentView builds a body view from it. The body fills the flight,
 * seat, price, passenger and order-number fields, titles the price with the pay_practical_payment
 * string, and its order-details button opens MoreSeatOrderDetailsActivity with the registration
 * number. The presenter is created on first request and reused; the NBS calls wrap each lifecycle
 * super call.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceBookSuccessActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;

import app.seat.more.MoreSeatBasePresenter;

@NBSInstrumented
public class MoreSeatSuccessActivity extends BaseSpecialServiceBookSuccessActivity<MoreSeatBasePresenter, MoreSeatOrderDetailsModel> {

    public static void launch(Context context, SpecialServiceInfoModel<MoreSeatOrderDetailsModel> model) {
        Intent intent = new Intent(context, MoreSeatSuccessActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_book_success_more_seat;
    }

    @Override
    public View createContentView(SpecialServiceInfoModel<MoreSeatOrderDetailsModel> serviceInfo) {
        // Inflated with a null parent, so the view is not attached here. Each field below is found
        // by id in this new view; departure_date is cut with substring(5, 10), so it needs at
        // least 10 characters, and the seat line gets the new seat plus an empty second format
        // argument.
        View contentView = View.inflate(this, R.layout.content_book_success_more_seat, null);
        ((AirHtmlTextView) contentView.findViewById(R.id.tv_register_flight_info)).setTextContent(serviceInfo.departure_date.substring(5, 10) + " " + serviceInfo.getFlightNum());
        ((AirHtmlTextView) contentView.findViewById(R.id.tv_seat_num)).setTextContent(
                String.format(getString(R.string.seat_num), serviceInfo.special_model.getNewSeat(), "")
        );
        ((AirHtmlTextView) contentView.findViewById(R.id.tv_seat_num)).setContent(this);
        ((AirHtmlTextView) contentView.findViewById(R.id.tv_price)).setTextTitle(getString(R.string.pay_practical_payment));
        ((AirHtmlTextView) contentView.findViewById(R.id.tv_price)).setTextContent(getString(R.string.rmb_symbol) + serviceInfo.special_model.getEmdFee());
        ((AirHtmlTextView) contentView.findViewById(R.id.tv_use_name)).setTextContent(serviceInfo.special_model.getTrvlName());
        ((AirHtmlTextView) contentView.findViewById(R.id.tv_order_no)).setTextContent(serviceInfo.special_model.registerNumber);

        // The lambda captures this serviceInfo, so a click uses the model the view was built from.
        contentView.findViewById(R.id.tv_order_details).setOnClickListener(v -> onRegisterClick(serviceInfo, v));

        return contentView;
    }

    private void onRegisterClick(SpecialServiceInfoModel serviceInfo, View v) {
        AnalyticsUtils.trackEventAsync("YXZW30");
        // special_model comes through a raw model type, so it is cast; a model of any other type
        // throws ClassCastException here.
        MoreSeatOrderDetailsActivity.start(this, ((MoreSeatOrderDetailsModel) serviceInfo.special_model).registerNumber);
    }

    @Override
    protected MoreSeatBasePresenter createPresenter() {
        // Created on the first call and reused on every later call.
        if (presenter == null) {
            presenter = new MoreSeatBasePresenter();
        }
        return presenter;
    }

    @Override
    public void initSpecialService(Intent intent, SpecialServiceInfoModel model) {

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
