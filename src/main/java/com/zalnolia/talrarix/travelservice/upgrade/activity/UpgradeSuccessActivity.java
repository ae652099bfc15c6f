/*
 * Confirmation screen shown after an upgrade booking, filled entirely from the
 * SpecialServiceInfoModel passed in through start. handleIntent reads that model and writes the
 * flight, departure time, emdNo and seat into the text views. It also hides the back arrow, wires
 * a home link and a flight-detail button, and sends analytics events. The same model decides where
 * the back key leads and supplies the ticket and route for the flight-detail query. If the screen
 * is opened without the "model" extra, the model stays null and the first field read in
 * handleIntent throws.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.analytics.gatelift.GateLiftTracker;

import app.upgrade3.UpgradeDefaultPresenter;

import app.checkin6.CheckInHelper;

@NBSInstrumented
public class UpgradeSuccessActivity extends MvpBaseActivity<UpgradeDefaultPresenter> {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    @BindView(R.id.tv_seat_num)
    AirHtmlTextView tv_seat_num;
    @BindView(R.id.tv_depart_time)
    AirHtmlTextView tv_depart_time;
    @BindView(R.id.tv_emd_no)
    AirHtmlTextView tv_emd_no;
    @BindView(R.id.tv_board_gate)
    AirHtmlTextView tv_board_gate;
    @BindView(R.id.tv_right)
    public TextView tv_right;

    /**
     * Set once in handleIntent from the "model" extra, then read by the click handlers and by
     * onBackPressed.
     */
    private SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfo;

    /**
     * Bound to tv_right, which handleIntent labels back_to_home; the view argument is not used.
     */
    private void onRightClick(View view) {
        ActivityNavigator.goHome(this);
    }

    /**
     * Logs the click with the toolbar title as it is at click time. It then starts a check-in
     * result query with the ticket number, flight number, departure date and both airport codes
     * from the model.
     */
    private void openFlightDetail(View view) {
        GateLiftTracker.trackSuccessClick(tv_toolbar_title.getText().toString(), specialServiceInfo);
        CheckInHelper.queryCheckInResult(self(), specialServiceInfo.ticket_num,
                specialServiceInfo.getFlightNum(),
                specialServiceInfo.departure_date,
                specialServiceInfo.departure_code,
                specialServiceInfo.arrive_code);
    }

    /**
     * The model travels as a Serializable extra under the key "model", and handleIntent reads it
     * back under that same key with an unchecked cast.
     */
    public static void start(Context context, SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfo) {
        Intent mIntent = new Intent(context, UpgradeSuccessActivity.class);
        mIntent.putExtra("model", specialServiceInfo);
        context.startActivity(mIntent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "DJKSC3";
        AnalyticsTracker.trackEventAsync("DJKSC6");
        presenter = new UpgradeDefaultPresenter();
        presenter.attachView(this);
        specialServiceInfo = (SpecialServiceInfoModel<UpgradeBookModel>) intent.getSerializableExtra("model");
        // The flight line joins airline code, flight number, a space and then the departure and
        // arrival city names from the app config. For example, "AB" plus "1234" with two cities
        // gives "AB1234 CityA-CityB".
        tv_register_flight_info.setTextContent(specialServiceInfo.special_model.airlinecode + specialServiceInfo.special_model.flightnumber + " " +
                AppConfigHolder.getAppConfig().getCityName(specialServiceInfo.departure_code) + "-" +
                AppConfigHolder.getAppConfig().getCityName(specialServiceInfo.arrive_code));
        tv_depart_time.setTextContent(specialServiceInfo.departure_time);
        tv_emd_no.setTextContent(specialServiceInfo.special_model.emdNo);
        tv_right.setText(getString(R.string.back_to_home));
        tv_right.setOnClickListener(this::onRightClick);
        // The title is cleared here, so the title string passed to trackUpgradeSuccessView below
        // is empty.
        tv_toolbar_title.setText("");
        iv_toolbar_back.setVisibility(View.GONE);
        tv_seat_num.setTextContent(specialServiceInfo.special_model.seatNum);
        // The seat row is hidden only when ifHaveSeat is exactly "0". A null flag keeps it
        // visible, because the constant is the receiver of equals.
        if ("0".equals(specialServiceInfo.special_model.ifHaveSeat)) {
            tv_seat_num.setVisibility(View.GONE);
        }
        GateLiftTracker.trackUpgradeSuccessView(tv_toolbar_title.getText().toString(), specialServiceInfo);

        // This button is not a bound field, so it is looked up here directly.
        findViewById(R.id.btn_see_flight_less).setOnClickListener(this::openFlightDetail);

        AnalyticsTracker.trackCustomEvent(4);
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventAsync("DJKSC21");
        // travelFlag picks the screen to return to: "1" goes to travel details, "0" to the
        // add-travel screen, "2" to the order detail, and any other value to home. A null flag
        // makes the string switch throw NullPointerException. super.onBackPressed is never called,
        // so the back key only navigates as chosen here.
        switch (specialServiceInfo.travelFlag) {
            case "1":
                // SINGLE_TOP with CLEAR_TOP means that if a TravelDetailsActivity is already in
                // the task, the activities above it close and that instance receives the intent
                // instead of a new one being stacked.
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case "0":
                ActivityNavigator.startActivityAndFinish(this, UpgradeAddTravelActivity.class);
                break;
            case "2":
                ActivityNavigator.startActivityAndFinish(this, UpgradeOrderDetailActivity.class);
                break;
            default:
                ActivityNavigator.startActivityAndFinish(this, HomeActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_success;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
