/*
 * Shows one extra-seat order and lets the user act on it. handleIntent keeps the register number,
 * hides both action buttons and creates the presenter. refreshData asks the presenter for the
 * order and passes the intent's JSON along, and the presenter answers through showOrderDetails,
 * which fills every field and decides whether the buttons appear. A cancel goes through a
 * confirmation dialog and ends in a reload through onSeatOrderRefresh. A payment hands the
 * register number and fee to the shared payment flow.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;

import app.seat.more.MoreSeatOrderPresenter;
import app.specialservice.view.MoreSeatOrderView;
import app.text.OrderHelper;

/**
 * Details of an extra-seat order (service 47). The order comes from the "jsonObject" extra when
 * given, else it is loaded by register number. An unpaid order ("1") can be paid or cancelled.
 */
@NBSInstrumented
public class MoreSeatOrderDetailsActivity extends ActionBarActivity<MoreSeatOrderPresenter> implements MoreSeatOrderView {

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_passenger_name)
    TextView tv_passenger_name;
    @BindView(R.id.tv_ticket_no)
    TextView tv_ticket_no;
    @BindView(R.id.tv_flight_no)
    TextView tv_flight_no;
    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_airport)
    TextView tv_start_airport;
    @BindView(R.id.tv_end_airport)
    TextView tv_end_airport;
    @BindView(R.id.tv_seat)
    TextView tv_seat;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * Starts as the extra and is replaced by the loaded order's own number in showOrderDetails, so
     * cancel, pay and reload all use the number the order itself carries.
     */
    private String registerNumber;
    /**
     * Null until the first showOrderDetails; the pay click checks it, so a tap before the order is
     * shown does nothing.
     */
    private MoreSeatOrderDetailsModel detailsModel;

    /**
     * jsonObject may hold the order under "orderInfo"; a blank one makes the screen load it.
     */
    public static Intent createIntent(Context context, String registerNumber, String jsonObject) {
        return new Intent(context, MoreSeatOrderDetailsActivity.class)
                .putExtra("registerNumber", registerNumber)
                .putExtra("jsonObject", jsonObject);
    }

    public static void start(Context context, String registerNumber) {
        // Used when the caller has only the register number.
        context.startActivity(createIntent(context, registerNumber, ""));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_more_seat_order_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.order_detail_info);
        registerNumber = intent.getStringExtra("registerNumber");
        // Both buttons stay hidden until showOrderDetails decides from the status, so no action is
        // offered while the status is not known.
        tv_cancel.setVisibility(View.GONE);
        tv_pay.setVisibility(View.GONE);
        // Attached by onViewsReady; the order is loaded from refreshData.
        presenter = new MoreSeatOrderPresenter();
    }

    @Override
    protected void refreshData() {
        // The extra is read from the current intent each time rather than being stored in a field.
        presenter.loadOrderDetail(registerNumber, getIntent().getStringExtra("jsonObject"));
    }

    @Override
    public void showOrderDetails(MoreSeatOrderDetailsModel model) {
        detailsModel = model;
        registerNumber = model.getRegisterNumber();
        tv_order_no.setText(StringUtils2.toSafeString(model.getRegisterNumber()));
        tv_passenger_name.setText(StringUtils2.toSafeString(model.getTrvlName()));
        tv_ticket_no.setText(StringUtils2.toSafeString(model.getTicketNo()));
        tv_flight_no.setText(StringUtils2.toSafeString(model.getCarrFlightNo()));
        tv_depart_date.setText(StringUtils2.toSafeString(model.getDepartDate()));
        tv_start_time.setText(StringUtils2.toSafeString(model.getDepartureTime()));
        tv_end_time.setText(StringUtils2.toSafeString(model.getArrivalTime()));
        // Airport name and terminal are joined with no separator; a name followed by "T2" is shown
        // as the name immediately followed by T2.
        tv_start_airport.setText(StringUtils2.toSafeString(model.getDepartureAirportName()) + StringUtils2.toSafeString(model.getOrgTerminal()));
        tv_end_airport.setText(StringUtils2.toSafeString(model.getArrivalAirportName()) + StringUtils2.toSafeString(model.getDstTerminal()));
        tv_seat.setText(StringUtils2.toSafeString(model.getNewSeat()));
        // The currency symbol is put in front of the fee text; a missing fee shows the symbol
        // alone.
        tv_pay_money.setText(getString(R.string.string_rmb) + StringUtils2.toSafeString(model.getEmdFee()));
        tv_create_time.setText(StringUtils2.toSafeString(model.getCreatDate()));
        tv_pay_time.setText(StringUtils2.toSafeString(model.getPayTime()));
        // Only an unpaid order can still be paid or cancelled.
        int actionVisibility = "1".equals(model.getRegisterStatus()) ? View.VISIBLE : View.GONE;
        tv_cancel.setVisibility(actionVisibility);
        tv_pay.setVisibility(actionVisibility);
    }

    /**
     * The cancel request succeeded; the order is loaded again to show its new status.
     */
    @Override
    public void onSeatOrderRefresh() {
        // The empty second argument makes the presenter fetch the order again instead of reusing
        // the intent's JSON, which would still show the old status.
        presenter.loadOrderDetail(registerNumber, "");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay})
    public void onClick(View view) {
        // The enter and exit hooks bracket the whole switch, so a tap is traced even when no case
        // acts.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // One handler serves both buttons through the click annotation and tells them apart by id;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Asked first, because a cancelled order cannot be restored. The presenter's
                // register-number request is the cancellation.
                new AlertDialog()
                        .setContent(getString(R.string.cancel_order_message))
                        .setLeftButtonWithColor(getString(R.string.dialog_cancel), -1, null)
                        .setRightButtonWithColor(getString(R.string.cancel_order), -1, dialog -> presenter.queryByRegisterNumber(registerNumber))
                        .showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_pay:
                if (detailsModel != null) {
                    // Payment type 47, with the register number and the fee text taken unchanged
                    // from the loaded order.
                    OrderHelper.startPaymentDefault(self(), 47, registerNumber, detailsModel.getEmdFee(), null);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark follows it, so the superclass
        // creation work falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override below brackets the superclass call with begin and end marks, or
     * reports the state change before calling super.
     */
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
