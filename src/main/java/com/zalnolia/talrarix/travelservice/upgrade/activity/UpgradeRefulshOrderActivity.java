/*
 * Shows a waiting page while the status of an upgrade order is checked, then moves on to the
 * success or failure page. handleIntent lets the base class read the intent, then fills the
 * flight, seat and departure rows from the inherited orderInfo. UpgradeOrderStatusPresenter is
 * supplied through createPresenter. showResult copies the EMD number, seat and cabin into
 * orderInfo before opening UpgradeSuccessActivity, and showError opens UpgradeFaileActivity; both
 * then finish. A dots animation runs on the waiting text between onResume and onPause.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefulshOrderActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.analytics.gatelift.GateLiftTracker;

import app.upgrade3.UpgradeOrderStatusPresenter;

import animation.TextAnimator;

import org.json.JSONObject;

@NBSInstrumented
public class UpgradeRefulshOrderActivity extends BaseRefulshOrderActivity<UpgradeOrderStatusPresenter, UpgradeBookModel> {
    @BindView(R.id.tv_applying_service)
    TextView tv_applying_service;
    @BindView(R.id.tv_depart_time)
    AirHtmlTextView tv_depart_time;
    @BindView(R.id.tv_seat_num)
    AirHtmlTextView tv_seat_num;
    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    /**
     * Created anew in each onResume and stopped in onPause. It is therefore non-null whenever
     * onPause runs, because Android always calls onResume before onPause.
     */
    private TextAnimator dotsAnimator;

    /**
     * The extra key is "model", not the "data" key used by the refund pages.
     */
    public static void start(Context context, SpecialServiceInfoModel<UpgradeBookModel> data) {
        context.startActivity(new Intent(context, UpgradeRefulshOrderActivity.class)
                .putExtra("model", data));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_refuls_order;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // super.handleIntent runs first; every line below reads the inherited orderInfo field.
        super.handleIntent(intent);
        pageName = "DJKSC2";
        AnalyticsTracker.trackEventAsync("DJKSC5");
        GateLiftTracker.trackUpgradeWaitingView();
        // The row shows airline code and flight number joined without a space, then the departure
        // and arrival city names separated by a hyphen.
        tv_register_flight_info.setTextContent(orderInfo.special_model.airlinecode + orderInfo.special_model.flightnumber + " " + AppConfigHolder.getAppConfig().getCityName(orderInfo.departure_code) + "-" + AppConfigHolder.getAppConfig().getCityName(orderInfo.arrive_code));
        // An ifHaveSeat of "0" hides the seat row. The seat text is still set below, so the row is
        // ready if it is shown again.
        if ("0".equals(orderInfo.special_model.ifHaveSeat)) {
            tv_seat_num.setVisibility(View.GONE);
        }
        tv_seat_num.setTextContent(StringUtils2.emptyIfBlank(orderInfo.special_model.seatNum));
        tv_depart_time.setTextContent(orderInfo.departure_time);
    }

    /**
     * Reuses an existing presenter, so repeated calls return the same instance.
     */
    @Override
    protected UpgradeOrderStatusPresenter createPresenter() {
        if (presenter == null) {
            presenter = new UpgradeOrderStatusPresenter();
        }
        return presenter;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Any error message leads to the failure page with the same orderInfo; the message text itself
     * is not shown here.
     */
    @Override
    public void showError(String msg) {
        UpgradeFaileActivity.start(UpgradeRefulshOrderActivity.this, orderInfo);
        finish();
    }

    @Override
    public void showResult(JSONObject result) {
        // optString returns an empty string for a missing key, so absent fields overwrite the old
        // values with "".
        orderInfo.special_model.emdNo = result.optString("emdNo");
        orderInfo.special_model.seatNum = result.optString("seniorSeat");
        // Only the first available cabin gets the new cabin code, so the list must have at least
        // one element.
        orderInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).setToCabin(result.optString("seniorCabin"));
        UpgradeSuccessActivity.start(this, orderInfo);
        finish();
    }

    @Override
    public void onBackPressed() {
        // travelFlag chooses where back leads: "0" to UpgradeAddTravelActivity, "1" to the
        // existing TravelDetailsActivity with the pages above it cleared, "2" to
        // UpgradeOrderDetailActivity, and anything else to HomeActivity.
        switch (orderInfo.travelFlag) {
            case "0":
                IntentUtils2.startActivityAndFinish(this, UpgradeAddTravelActivity.class);
                break;
            case "1":
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case "2":
                IntentUtils2.startActivityAndFinish(this, UpgradeOrderDetailActivity.class);
                break;
            default:
                IntentUtils2.startActivityAndFinish(this, HomeActivity.class);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the repeating animation while the page is not visible. onResume starts a fresh
        // one.
        dotsAnimator.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The range is the last three characters of the current text. For example, a text of
        // length 10 gives the range 7 to 10.
        int length = tv_applying_service.getText().toString().length();
        // Animates the last three characters of the waiting text in a loop
        dotsAnimator = TextAnimator.with(tv_applying_service).setRange(length - 3, length).setRepeat(true).setDuration(1000).start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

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
