/*
 * Lists the user's trips for seat selection and handles actions on each trip row. createAdapter
 * builds a SeatChoseFlightAdapter that gets this activity as its SpecialServiceTravelView. The
 * adapter's callbacks (exchangeTravel, deleteTravel, showRegisterDetail, showOrderStatus,
 * showEmptyRegister) either query seats through the lazily created SeatTravelPresenter or open the
 * order details, scan order or rules web screens. When the launching intent carries a "travels"
 * extra, some of these actions show an online-only alert instead of navigating.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.vlayout.LayoutHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;
import com.zalnolia.talrarix.travelservice.seatchose.adapter.SeatChoseFlightAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import contract.SeatChoseTravelView;

import app.seat.SeatTravelPresenter;
import app.tracking.SeatReservationTracker;
import app.travelservice.SpecialServiceTravelView;
import order.status.OrderStatusHelper;

import java.util.List;

@NBSInstrumented
public class SeatChoseTravelActivity extends BaseSpecialServiceAcitivity<SeatTravelPresenter, SpecialServiceSeatTravelModel> implements SeatChoseTravelView {

    /**
     * With a "travels" extra, every call only shows the alert. Otherwise typeName is passed as the
     * first argument to the order details screen, which is started for a result.
     */
    @Override
    public void showRegisterDetail(String typeName, SpecialServiceSeatTravelModel model) {
        if (getIntent().hasExtra("travels")) {
            // Service code 4 selects the text that names this service inside the online-only hint.
            DialogUtils.showAlertMessage(self(), getString(R.string.hint_service_online_only, OrderStatusHelper.getServiceText(self(), 4)));
        } else
            SeatChoseOrderDetailsActivity.startForResult(this, typeName, "", true);
    }

    @Override
    public void showEmptyRegister(SpecialServiceSeatTravelModel model) {
        // The current country code from EnvUtils is appended directly to the end of the rules
        // address.
        String url = "https://m.carrier.example/ac/c/invoke/ffxz@pg" + EnvUtils.getCountry();
        // The trip is converted into a SpecialServiceInfoModel under service type "4" and passed
        // to the web screen together with the rules title and the "seatRule" tag.
        SpecialServiceInfoModel serviceInfoModel = SpecialServiceInfoModel.convertSpecialTravelModel(model, "4");
        WebViewActivity.start(this, new WebViewModel(url, getString(R.string.special_rules_seat), "seatRule", serviceInfoModel));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_list_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The page name, entry event and back-button tag are set before super.handleIntent runs,
        // so they are already in place while the base class handles the intent.
        pageName = "YXZW3";
        AnalyticsTracker.trackEventAsync("YXZWKEY4");
        iv_toolbar_back.setTag("PaySeatQueryResultPage_Click");
        super.handleIntent(intent);
    }

    @Override
    public void showOrderStatus(String register, String billNo, SpecialServiceSeatTravelModel model) {
        ScanSeatChoseOrderActivity.start(this, register);
    }

    @Override
    protected BaseSpecialServiceAdapter createAdapter(LayoutHelper vLayoutHelper, List<SpecialServiceSeatTravelModel> travels, SpecialServiceTravelView specialServiceTravelView, Boolean hideScanCardBtn) {
        // getServiceType supplies the header layout resource, which the adapter receives as its
        // service type argument.
        return new SeatChoseFlightAdapter(this, vLayoutHelper, getServiceType(), travels, specialServiceTravelView, hideScanCardBtn);
    }

    @Override
    protected int getServiceType() {
        return R.layout.activity_seat_list_header;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getTravelTitle() {
        return getString(R.string.seat_selection);
    }

    @Override
    protected SeatTravelPresenter createPresenter() {
        // The presenter is built and attached to this view only once. Later calls reuse it, so
        // exchangeTravel can call this method without attaching a second time.
        if (presenter2 == null) {
            presenter2 = new SeatTravelPresenter();
            presenter2.attachView(this);
        }
        return presenter2;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance receives a new intent, the list is reloaded so it shows the
        // latest bookings.
        super.onNewIntent(intent);
        reloadData();
        AnalyticsTracker.trackEventAsync("YXZWKEY7");
    }

    @Override
    public void exchangeTravel(SpecialServiceSeatTravelModel fullTravel, SpecialServiceSeatTravelModel exchangeInfo) {
        // Asks the presenter for seat data on the chosen trip. The toolbar title text is logged
        // alongside the trip.
        createPresenter().querySeatTravel(fullTravel);
        SeatReservationTracker.trackFlightSelectSeatTravel(tv_toolbar_title.getText().toString(), fullTravel);
        AnalyticsTracker.trackEventAsync("YXZW4");
    }

    @Override
    public void deleteTravel(SpecialServiceSeatTravelModel fullTravel) {
        // The alert applies only when the screen was launched with "travels" and the trip's
        // seatFlag is "2" or "3". Any other seatFlag value falls through to the routing below.
        if (getIntent().hasExtra("travels") && StringUtils.equalsAny(fullTravel.seatFlag, "2", "3")) {
            DialogUtils.showAlertMessage(self(), getString(R.string.hint_service_online_only, OrderStatusHelper.getServiceText(self(), 4)));
        } else {
            // registerType "4" opens the order details for a result, "29" opens the scan order
            // screen, and any other type does nothing.
            if ("4".equals(fullTravel.registerType)) {
                AnalyticsTracker.trackEventAsync("YXZW5");
                SeatChoseOrderDetailsActivity.startForResult(this, fullTravel.register_number, "", true);
            } else if ("29".equals(fullTravel.registerType)) {
                ScanSeatChoseOrderActivity.start(this, fullTravel.register_number);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that it covers the whole creation step.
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
