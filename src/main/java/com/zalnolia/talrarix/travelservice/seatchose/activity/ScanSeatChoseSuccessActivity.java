/*
 * Shows the result page for a completed seat selection and decides where the user goes next. start
 * sends the service model under the "model" extra. handleIntent records the page name and an
 * analytics event, hides the back arrow, sets the toolbar title and right-hand text, and fills the
 * flight, seat, price, passenger and order-number views from the model. Back and the right-hand
 * toolbar text lead to the travel details page when travelFlag is "1" and home otherwise. The
 * confirm button opens the order screen for the same registerNumber.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

/**
 * 选座 - 成功页面
 */
@NBSInstrumented
public class ScanSeatChoseSuccessActivity extends MvpBaseActivity {
    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    @BindView(R.id.tv_seat_num)
    AirHtmlTextView tv_seat_num;
    @BindView(R.id.tv_use_name)
    AirHtmlTextView tv_use_name;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_price)
    AirHtmlTextView tv_price;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    /**
     * Read from the intent in handleIntent. onBackPressed and the confirm click need it
     * afterwards.
     */
    private SpecialServiceInfoModel<SeatChoseDetailsModel> serviceInfo;

    public static void start(Context context, SpecialServiceInfoModel<SeatChoseDetailsModel> service) {
        Intent intent = new Intent(context, ScanSeatChoseSuccessActivity.class);
        intent.putExtra("model", service);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "YXZW21";
        AnalyticsTracker.trackEventAsync("YXZWKEY24");
        // With the back arrow hidden, tv_right and the system Back key are the ways out of this
        // page.
        iv_toolbar_back.setVisibility(View.GONE);
        tv_toolbar_title.setText(getString(2131824141));
        tv_right.setText(getString(2131825745));

        serviceInfo = (SpecialServiceInfoModel<SeatChoseDetailsModel>) intent.getSerializableExtra("model");

        // This is the same MM-dd slice as on the pending page, so the departure date needs at
        // least ten characters.
        tv_register_flight_info.setTextContent(serviceInfo.departure_date.substring(5, 10) + " " + serviceInfo.getFlightNum());
        tv_seat_num.setTextTitle(getString(2131824141));
        // Unlike the pending page, the formatted seat string goes through the HTML setter.
        tv_seat_num.setTextContentHtml(String.format(getString(2131825577), serviceInfo.special_model.newSeat, ""));
        tv_price.setTextContent(getString(2131825332) + serviceInfo.special_model.emdFee);
        tv_use_name.setTextContent(serviceInfo.special_model.trvlName);
        tv_order_no.setTextContent(serviceInfo.special_model.registerNumber);
    }

    @Override
    public void onBackPressed() {
        // A switch on a String throws NullPointerException when travelFlag is null. Neither branch
        // calls finish, so this method itself never closes the page.
        switch (serviceInfo.travelFlag) {
            case "1":
                // CLEAR_TOP closes every activity above an existing TravelDetailsActivity in the
                // task. SINGLE_TOP makes that instance receive the intent through onNewIntent
                // instead of being recreated. Without an existing instance, a new one starts.
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            default:
                ActivityNavigator.goHome(this);
                break;
        }
    }

    /**
     * The binding class wires both ids to this method, and the switch tells them apart by getId.
     */
    @OnClick({R.id.btn_confirm, R.id.tv_right})
    public void onViweClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Opens the order screen by registerNumber alone rather than passing the whole
                // model.
                ScanSeatChoseOrderActivity.start(this, serviceInfo.special_model.registerNumber);
                break;
            case R.id.tv_right:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131560734;
    }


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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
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
