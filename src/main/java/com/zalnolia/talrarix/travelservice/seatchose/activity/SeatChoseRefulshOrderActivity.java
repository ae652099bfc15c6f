/*
 * Shows a seat-reservation order while it is pending, then moves to the success screen once a
 * result arrives. start passes the order under the "model" extra. handleIntent calls super and
 * then fills the flight, seat, price, passenger and order-number views from orderInfo and records
 * a tracking event. showResult opens SeatChoseSuccessActivity and finishes this screen. showError
 * records analytics and opens a page timer that onDestroy closes. onResume starts a repeating
 * animation over the end of a status text, and onPause stops it.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.tracking.SeatReservationTracker;

import presenter.RegisterPresenter;

import org.json.JSONObject;

import animation.TextAnimator;

@NBSInstrumented
public class SeatChoseRefulshOrderActivity extends BaseRefulshOrderActivity<RegisterPresenter, SeatChoseBookModel> {
    /**
     * Filled by SeatChoseRefulshOrderActivity_ViewBinding from the id in each annotation.
     */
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
     * Replaced by a new animator on every onResume and stopped in onPause; it is null until the
     * first onResume.
     */
    private TextAnimator textScrollHelper;
    /**
     * Remains null unless showError runs; onDestroy closes the analytics page only when this key
     * is set.
     */
    private String cacheKey;
    /**
     * The order wrapper travels as the "model" extra, so putExtra needs it to be Serializable or
     * Parcelable.
     */
    public static void start(Context context, SpecialServiceInfoModel<SeatChoseBookModel> orderInfo) {
        context.startActivity(new Intent(context, SeatChoseRefulshOrderActivity.class).putExtra("model", orderInfo));
    }

    /**
     * The JSON result is not read. The same orderInfo is forwarded, and finishing removes this
     * screen from the back stack.
     */
    @Override
    public void showResult(JSONObject jsonObject) {
        SeatChoseSuccessActivity.start(this, orderInfo);
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // super runs first, and every line below reads orderInfo and the bound views.
        super.handleIntent(intent);
        // substring(5, 10) takes characters 5 to 9, which is the MM-dd part of a yyyy-MM-dd value.
        // departure_date must have at least 10 characters or this throws
        // StringIndexOutOfBoundsException.
        tv_register_flight_info.setTextContent(orderInfo.departure_date.substring(5, 10) + " " + orderInfo.getFlightNum());
        // seatNum and the localized "seat" word fill the two placeholders of the
        // registrationPayTipsView1 format string.
        tv_seat_num.setTextContent(String.format(getString(R.string.registrationPayTipsView1), orderInfo.special_model.seatNum, getString(R.string.seat)));
        tv_seat_num.setContent(this);
        tv_use_name.setTextContent(orderInfo.special_model.trvlName);
        tv_order_no.setTextContent(orderInfo.special_model.registerNumber);
        tv_price.setTextContent(getPriceText());
        // The event is recorded on every handleIntent call, not once per order.
        SeatReservationTracker.trackSeatApplying(orderInfo);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        if (presenter == null) {
            presenter = new RegisterPresenter<>();
        }
        return presenter;
    }

    /**
     * Builds the price label from the seat type, pay type and any coupon, checked in that order;
     * the first matching rule wins.
     */
    private String getPriceText() {
        // A seat type of "F" shows the free label regardless of pay type or coupon.
        if ("F".equals(orderInfo.special_model.seatType)) {
            return getString(R.string.free);
        }
        // Pay type "1" is priced in mileage. Any coupon shows 0 mileage; otherwise the stored
        // mileage is shown followed by the mileage unit.
        if ("1".equals(orderInfo.special_model.payType)) {
            if (orderInfo.special_model.coupon != null) {
                return "0" + getString(R.string.mileage_type);
            }
            return orderInfo.special_model.mileage + getString(R.string.mileage_type);
        } else {
            // A price of exactly the string "0" shows RMB 0 without parsing.
            if ("0".equals(orderInfo.special_model.price)) {
                return getString(R.string.RMB) + "0";
            }
            // Without a coupon, the price string is shown as stored, unparsed.
            if (orderInfo.special_model.coupon == null) {
                return getString(R.string.RMB) + orderInfo.special_model.price;
            }
            // A coupon with additionalServiceTimeFlag set makes the price 0 whatever its amount.
            if (orderInfo.special_model.coupon.additionalServiceTimeFlag) {
                return getString(R.string.RMB) + "0";
            }
            // Both values go through parseIntOrZero. For price "120" with couponAmount "50", the
            // result is 70 and the label is the RMB prefix plus 70.
            int price = StringUtils2.parseIntOrZero(orderInfo.special_model.price) - StringUtils2.parseIntOrZero(orderInfo.special_model.coupon.couponAmount);
            // A coupon larger than the price goes negative: "120" minus "150" gives -30, which is
            // clamped to 0 here.
            if (price <= 0) {
                price = 0;
            }
            if (price == 0) {
                return getString(R.string.RMB) + "0";
            } else {
                return getString(R.string.RMB) + price;
            }
        }
    }

    @Override
    public void showError(String error) {
        // remembered so the page can be closed again in onDestroy
        cacheKey = "YXZW10";
        // Only analytics are recorded; the screen stays open and the error text is sent as the
        // event value and to the seat tracker.
        AnalyticsTracker.onPageBegin(cacheKey);
        AnalyticsTracker.trackEventWithValue("YXZWKEY14", error);
        SeatReservationTracker.trackSeatSuccessPageView(orderInfo, error);

    }

    @Override
    public void onBackPressed() {
        // Does not call super. switch on a String throws NullPointerException when travelFlag is
        // null, so travelFlag must be set.
        switch (orderInfo.travelFlag) {
            case "1":
                // CLEAR_TOP with SINGLE_TOP brings back an existing TravelDetailsActivity and
                // clears the activities above it in the task, rather than stacking a new one.
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            default:
                // Any other flag opens HomeActivity and finishes this screen.
                ActivityNavigator.startActivityAndFinish(this, HomeActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page only when showError has begun one, so begin and end stay paired.
        if (!StringUtils2.isBlankOrNull(cacheKey)) {
            AnalyticsTracker.onPageEnd(cacheKey);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume always runs before onPause, so the animator assigned there is present here.
        textScrollHelper.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // For a 10-character text the range is 7 to 10, which covers the last three characters.
        // The text needs at least three characters for the start to be non-negative.
        int length = tv_applying_service.getText().toString().length();
        // animates the last three characters of the text
        textScrollHelper = TextAnimator.with(tv_applying_service)
                .setRange(length - 3, length)
                .setRepeat(true)
                .setDuration(1000)
                .start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_seat_chose_refulsh_order;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the base
        // class's setup falls between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is logged first; the result comes unchanged from super.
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
        // Start and stop are reported to the application state monitor before the super call.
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
