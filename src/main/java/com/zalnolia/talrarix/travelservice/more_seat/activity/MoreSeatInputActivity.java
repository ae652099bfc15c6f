/*
 * Lets the user check and complete a seat scan result's flight details before opening
 * MoreSeatScanResultActivity with the same model. handleIntent reads the model that launch put
 * under "model", then prefills the ticket, flight, passenger and both city fields from it. It also
 * wires the airport pickers and the confirm button. Airport choices are written into the model as
 * soon as they are picked, while typed fields and the date are copied in only after all six fields
 * validate. The lifecycle overrides wrap their super calls with NBS tracing calls.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.EnglishNumberLayout;
import com.talrarix.base.common.layout.NumberLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.common.AirPortModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatScanResultModel;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;

@NBSInstrumented
public class MoreSeatInputActivity extends ActionBarActivity {

    @BindView(R.id.tl_ticket_number)
    NumberLayout tlTicketNumber;
    @BindView(R.id.tl_flight_num)
    EnglishNumberLayout tlFlightNum;
    @BindView(R.id.tl_departure)
    TextLayout tlDeparture;
    @BindView(R.id.tl_arrival)
    TextLayout tlArrival;
    @BindView(R.id.tl_dep_date)
    DateLayout tlDepDate;
    @BindView(R.id.tl_passenger_name)
    TextLayout tlPassengerName;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    private MoreSeatScanResultModel scanResult;

    /**
     * The model keeps model.par while the field shows model.cityName. When prefilling,
     * handleIntent maps the stored value back to a city name through the app config.
     */
    private void onDepartureSelected(AirPortModel model) {
        scanResult.setOrg(model.par);
        tlDeparture.setTextText(model.cityName);
    }

    /**
     * Departure and arrival open the same picker, differing only in the type argument and in which
     * callback receives the choice.
     */
    private void onDepartureClick(View view) {
        AirportFragment.showAirportPickerWithType(
                self(),
                1,
                false,
                this::onDepartureSelected);
    }

    private void onArrivalSelected(AirPortModel model) {
        scanResult.setDst(model.par);
        tlArrival.setTextText(model.cityName);
    }

    private void onArrivalClick(View view) {
        AirportFragment.showAirportPickerWithType(
                self(),
                2,
                false,
                this::onArrivalSelected);
    }

    /**
     * Nothing is written to the model and no screen opens unless all six fields pass validateAll.
     * This is the only place the departure date is written after handleIntent clears it.
     */
    private void onConfirmClick(View view) {
        if (TextLayout.validateAll(true, tlTicketNumber, tlFlightNum, tlDeparture, tlArrival, tlDepDate, tlPassengerName)) {
            scanResult.setPassengerName(tlPassengerName.getTextString());
            scanResult.setFlightNo(tlFlightNum.getTextString());
            scanResult.setTicketNo(tlTicketNumber.getTextString());
            scanResult.setDeptDate(tlDepDate.getTextString());
            MoreSeatScanResultActivity.launch(self(), scanResult);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.title_take_photo_and_choose_seat);
        // Everything below reads scanResult, so this must run first; the key matches the one
        // launch writes.
        scanResult = intent.getParcelableExtra("model");
        tlDeparture.setOnClickListener(this::onDepartureClick);
        tlArrival.setOnClickListener(this::onArrivalClick);
        tlDepDate.setStartDate(DateUtils.getCurrentDate());
        //--------initialize views
        tlPassengerName.setTextText(scanResult.getPassengerName());
        tlFlightNum.setTextText(scanResult.getFlightNo());
        tlDeparture.setTextText(AppConfigHolder.getAppConfig().getCityName(scanResult.getOrg()));
        tlArrival.setTextText(AppConfigHolder.getAppConfig().getCityName(scanResult.getDst()));
        tlTicketNumber.setTextText(scanResult.getTicketNo());
        // The incoming departure date is cleared and the date field is not prefilled, so the
        // model's date only ever comes from the date field at confirm.
        scanResult.setDeptDate("");
        // Ties the confirm button to the same six fields that onConfirmClick validates.
        TextLayout.bindButton(btnConfirm, tlTicketNumber, tlFlightNum, tlDeparture, tlArrival, tlDepDate, tlPassengerName);
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_more_seat_input;
    }

    /**
     * The model travels as a Parcelable extra under "model", the key handleIntent reads back.
     */
    public static void launch(Context context, MoreSeatScanResultModel model) {
        Intent intent = new Intent(context, MoreSeatInputActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Tracing starts before super.onCreate, so the superclass's creation work falls between the
     * start call and the end call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle hook brackets its super call with instrumentation calls. onStart and onStop
     * report to the application state monitor before calling super.
     */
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
