/*
 * Shows a parking order's vehicle, airport and hand-over time, lets the user set the get-car time
 * and the return flight number, and passes them to the presenter on confirm. The caller hands over
 * a serialized order under "data" through launchForResult. handleIntent reads that order, chooses
 * a title and fills the bound views, so it depends on binding having already happened. Confirm is
 * enabled from onContentChanged according to whether the get-car date is filled. The other
 * lifecycle overrides only wrap their super calls with instrumentation.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;

import app.special.extra.ExtraBaseView;
import app.special.extra.ExtraCheckPresenter;

import parking.ParkingOrderActionPresenter;

@NBSInstrumented
public class AirportParkingModifyActivity extends ActionBarActivity<ExtraCheckPresenter> implements ExtraBaseView {
    @BindView(R.id.cl_vehicle_information)
    TitleContentLayout clVehicleInformation;
    @BindView(R.id.cl_parking_airport)
    TitleContentLayout clParkingAirport;
    @BindView(R.id.cl_pick_up_time)
    TitleContentLayout clPickUpTime;
    @BindView(R.id.sl_get_car_time)
    DateLayout slGetCarTime;
    @BindView(R.id.il_flight_number)
    FlightNumberLayout ilFlightNumber;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    /**
     * Order read from the intent. If the extra is absent it is null, and handleIntent fails on
     * first use.
     */
    private AirportParkingDetailsModel.OrderModel order;

    /**
     * Starts this screen with request code 9872, which the caller's onActivityResult must match to
     * recognise the result.
     */
    public static void launchForResult(AppCompatActivity activity, AirportParkingDetailsModel.OrderModel order) {
        Intent intent = new Intent(activity, AirportParkingModifyActivity.class);
        intent.putExtra("data", order);
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_check;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here and used as the ExtraCheckPresenter declared on the class.
        presenter = new ParkingOrderActionPresenter();
        order = (AirportParkingDetailsModel.OrderModel) intent.getSerializableExtra("data");
        // If both the pick-up time and the return flight number are null or empty, nothing has
        // been set yet and the check-order title is shown. If either one has a value, the
        // title_mod_ex title is used.
        if (StringUtils.isEmptyOrNull(order.getPick_Up_Time()) && StringUtils.isEmptyOrNull(order.getReturn_Flight_NO())) {
            setTitleRes(R.string.bm_check_order_title);
        } else {
            setTitleRes(R.string.title_mod_ex);
        }
        // The content is plate, two spaces, brand, " · ", then colour. For example, plate "A1",
        // brand "B" and colour "C" give "A1  B · C". A null part prints as "null".
        clVehicleInformation.setContentText(order.getLicense_plate_no() + "  " + order.getCar_Brand() + " · " + order.getCar_Color());
        clParkingAirport.setContentText(order.getLeave_Terminal());
        clPickUpTime.setContentText(order.getHand_Over_Time());
        slGetCarTime.setContentText(order.getPick_Up_Time());
        ilFlightNumber.setInputText(order.getReturn_Flight_NO());
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Sends the order number together with the current flight-number input and get-car time
        // text, exactly as the views hold them.
        presenter.checkExtra(order.getOrder_number(), ilFlightNumber.getInputText().toString(), slGetCarTime.getContentText().toString());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers onContentChanged before the views are bound, while btnConfirm is
        // still null, so the first call must return early.
        if (btnConfirm == null) return;
        btnConfirm.setEnabled(slGetCarTime.isFilled());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the work done inside super.onCreate falls
        // within the measured span.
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
