/*
 * Shows the confirmation screen after a seat selection is booked. createContentView receives the
 * booking's SpecialServiceInfoModel and fills an inflated layout: the flight date and number, a
 * seat hint, the price text from getPriceText, the passenger name and the order number. It also
 * wires the order-details button to onOrderDetailsClick. Back navigation goes to the trip details
 * screen or to home, chosen by the inherited serviceInfo.travelFlag. The lifecycle overrides wrap
 * each superclass call in performance instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import app.seat.SeatPresenterBase;
import app.tracking.SeatReservationTracker;

@NBSInstrumented
public class SeatChoseSuccessActivity extends BaseSpecialServiceBookSuccessActivity<SeatPresenterBase, SeatChoseBookModel> {


    /**
     * Builds the body view for the shared success layout from the booked model. Every text field
     * is read from model and model.special_model, so both must be non-null when this runs.
     */
    @Override
    public View createContentView(SpecialServiceInfoModel<SeatChoseBookModel> model) {
        View view = View.inflate(this, R.layout.include_seat_success_layout, null);
        AirHtmlTextView tv_seat_date = (AirHtmlTextView) view.findViewById(R.id.tv_seat_date);
        // Takes the characters at indexes 5 through 9 of departure_date, so the string must be at
        // least 10 characters long or substring throws.
        tv_seat_date.setTextContent(model.departure_date.substring(5, 10) + " " + model.getFlightNum());
        ((AirHtmlTextView) view.findViewById(R.id.tv_seat_detail)).setTextContent(String.format(getString(R.string.print_already_success_seat_hint), model.special_model.seatNum, getString(R.string.check_in_and_queue_machine)));
        ((AirHtmlTextView) view.findViewById(R.id.tv_seat_detail)).setContent(this);
        ((AirHtmlTextView) view.findViewById(R.id.tv_price)).setTextTitle(getString(R.string.seat_chose_price));
        ((AirHtmlTextView) view.findViewById(R.id.tv_price)).setTextContent(getPriceText(model));
        AirHtmlTextView tv_name = (AirHtmlTextView) view.findViewById(R.id.tv_name);
        tv_name.setTextContent(model.special_model.trvlName);
        AirHtmlTextView tv_order_no = (AirHtmlTextView) view.findViewById(R.id.tv_order_no);
        tv_order_no.setTextContent(model.special_model.registerNumber);
        // The lambda captures this same model, so the details screen opens for the booking that
        // was just rendered.
        view.findViewById(R.id.btn_order_details).setOnClickListener(v -> onOrderDetailsClick(model, v));

        // Logs the success view each time the content view is built.
        SeatReservationTracker.trackSeatHandleSuccessView(model);
        return view;
    }

    /**
     * The cases are checked in a fixed order. A free seat type wins over any pay type, and a
     * mileage payment never reaches the cash branches below it.
     */
    private String getPriceText(SpecialServiceInfoModel<SeatChoseBookModel> model) {
        if ("F".equals(model.special_model.seatType)) {
            return getString(R.string.free);
        } else if ("1".equals(model.special_model.payType)) {
            // When a coupon is present, a mileage payment shows zero mileage instead of the stored
            // amount.
            if (model.special_model.coupon != null) {
                return "0" + getString(R.string.mileage);
            }
            return model.special_model.mileage + getString(R.string.mileage);
        } else if ("0".equals(model.special_model.price)) {
            return getString(R.string.renminbi_symol) + "0";
        } else if (model.special_model.coupon == null) {
            return getString(R.string.renminbi_symol) + model.special_model.price;
        } else if (model.special_model.coupon.additionalServiceTimeFlag) {
            return getString(R.string.renminbi_symol) + "0";
        } else {
            // Example: price "120" with couponAmount "50" gives 70, shown as the currency symbol
            // followed by 70. Price "30" with couponAmount "50" gives -20.
            int price = StringUtils2.parseIntOrZero(model.special_model.price) - StringUtils2.parseIntOrZero(model.special_model.coupon.couponAmount);
            // Clamps a negative result, so a coupon larger than the price shows zero and never a
            // negative amount.
            if (price <= 0) {
                price = 0;
            }
            if (price == 0) {
                return getString(R.string.renminbi_symol) + "0";
            } else {
                return getString(R.string.renminbi_symol) + price;
            }
        }
    }

    /**
     * The model parameter is a raw type, which is why special_model is cast to SeatChoseBookModel
     * below.
     */
    private void onOrderDetailsClick(SpecialServiceInfoModel model, View v) {
        AnalyticsTracker.trackEventAsync("YXZW30");

        // The ticket number goes to the tracker, while the register number identifies the order to
        // open.
        SeatReservationTracker.trackSeatSuccessDetailAsync(((SeatChoseBookModel) model.special_model).ticketNo);
        SeatChoseOrderDetailsActivity.start(this, ((SeatChoseBookModel) model.special_model).registerNumber, "");
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventAsync("YXZW31");
        switch (serviceInfo.travelFlag) {
            case "1":
                // CLEAR_TOP combined with SINGLE_TOP brings an existing trip details instance to
                // the front and removes the activities above it, including this one, instead of
                // stacking a new copy.
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            default:
                ActivityNavigator.goHome(this);
                break;
        }
    }


    /**
     * Stores the model under the "model" extra key.
     */
    public static void start(Context context, SpecialServiceInfoModel<SeatChoseBookModel> model) {
        context.startActivity(new Intent(context, SeatChoseSuccessActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_special_service_success;
    }

    @Override
    public void initSpecialService(Intent intent, SpecialServiceInfoModel intentModel) {
        pageName = "YXZW11";
        AnalyticsTracker.trackEventAsync("YXZWKEY15");
    }

    @Override
    protected SeatPresenterBase createPresenter() {
        // Creates the presenter on the first call and returns that same instance on every later
        // call.
        if (presenter == null) {
            presenter = new SeatPresenterBase();
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the instrumentation covers the whole
        // creation step.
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
