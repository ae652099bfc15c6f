/*
 * Shows a train ticket refund for the user to confirm and submits it when they tap the bottom
 * button. The static start method puts the refund model into the intent, and handleIntent reads it
 * back to fill the views. Those views are a passenger list, the refund amount, prompt text, the
 * train segment, an optional refund reason and a list of fee rows. submitRefund records a tracking
 * event and passes the model to the presenter. The presenter reports back through
 * showRefundResult, which opens the result screen. The lifecycle overrides only add performance
 * instrumentation around the base class calls.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.PriceFormatter;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.model.order.FeeModel;
import com.talrarix.base.model.order.FeeTitleModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;
import com.zalnolia.talrarix.model.air_train.TrainRefundModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundResultModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainRefundConfirmDetailsAdapter;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainRefundConfirmPassengerAdapter;

import app.train.TrainRefundPresenter;
import app.train.TrainRefundResultView;
import app.veldelix.TrainRefundApplyPresenter;

import java.util.ArrayList;

/**
 * Implements TrainRefundResultView so the presenter created in handleIntent can call back into
 * this screen once the refund request finishes.
 */
@NBSInstrumented
public class TrainRefundConfirmActivity extends ActionBarActivity<TrainRefundPresenter> implements TrainRefundResultView {

    @BindView(R.id.prompt)
    PromptView promptView;
    @BindView(R.id.lvDetails)
    RecyclerView detailsView;
    @BindView(R.id.lvPassenger)
    RecyclerView passengerView;
    @BindView(R.id.tvTotal)
    TextView tvNameAmountActually;
    @BindView(R.id.tvTotalDiscounted)
    TextView tvAmountActually;
    @BindView(R.id.tvFeeDetails)
    TextView tvDetails;
    @BindView(R.id.btnTransact)
    AirButton btnTransact;
    @BindView(R.id.tslTrain)
    TrainSegmentLayout trainSegmentLayout;
    @BindView(R.id.tvRefundReasonTitle)
    TextView tvRefundReasonTitle;
    @BindView(R.id.tvRefundReason)
    TextView tvRefundReason;

    /**
     * Set only in handleIntent from the intent extra, and read again by submitRefund, so it stays
     * null until handleIntent has run.
     */
    private TrainRefundModel refundModel;

    private TrainRefundConfirmPassengerAdapter passengerAdapter;
    private TrainRefundConfirmDetailsAdapter detailsAdapter;

    /**
     * The extra key "data" must match the key that handleIntent reads with getParcelableExtra, or
     * the screen gets a null model.
     */
    public static void start(Context context, TrainRefundModel model) {
        Intent intent = new Intent(context, TrainRefundConfirmActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    /**
     * Takes its tracking details from the first passenger only, then sends the whole model (all
     * passengers) to the presenter; the outcome comes back through showRefundResult.
     */
    private void submitRefund(View view) {
        TrainRefundPassengerModel passengerModel = refundModel.getPassengers().get(0);
        // After the two escaped label strings, the event carries the train number, the route as
        // "departure-arrival", and the time span as "date time-date time". It also carries the
        // cabin name and the total amount, so stations A and B give the route "A-B".
        AnalyticsTracker.trackEvent("RailCancelConfirm_Click",
                "\u7a7a\u94c1\u8054\u8fd0-\u706b\u8f66\u7968\u8ba2\u5355\u9000\u7968\u786e\u8ba4\u9875",
                "RailTicketCancelConfirm_Click",
                "\u786e\u8ba4\u9000\u7968", passengerModel.getTrainNumber(),
                passengerModel.getDepartureAirportName() + "-" + passengerModel.getArrivalAirportName(),
                passengerModel.getDepartureDate() + " " + passengerModel.getDepartureTime()
                        + "-" + passengerModel.getArrivalDate() + " " + passengerModel.getArrivalTime(),
                passengerModel.getCabinName(), refundModel.getTotalAmount());
        presenter.loadRefund(refundModel);
    }

    /**
     * Callback from the TrainRefundResultView contract; it forwards the presenter's result model
     * unchanged to the result screen.
     */
    @Override
    public void showRefundResult(TrainRefundResultModel model) {
        TrainRefundResultActivity.start(self(), model);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.ticket_refund_confirmation_page);

        refundModel = intent.getParcelableExtra("data");
        // The presenter is created here rather than in onCreate, so submitRefund only works after
        // handleIntent has run; the button listener is set further down in this same method.
        presenter = new TrainRefundApplyPresenter();

        passengerAdapter = new TrainRefundConfirmPassengerAdapter();
        passengerView.setLayoutManager(new LinearLayoutManager(self()));
        passengerView.setAdapter(passengerAdapter);

        detailsAdapter = new TrainRefundConfirmDetailsAdapter();
        detailsView.setLayoutManager(new LinearLayoutManager(self()));
        detailsView.setAdapter(detailsAdapter);

        // The adapter gets the full passenger list, while the segment layout and the tracking
        // event use only the first entry.
        passengerAdapter.setData2(refundModel.getPassengers());

        tvNameAmountActually.setText(R.string.refund_actually_get_amount);
        tvAmountActually.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Uses the same formatter call as the fee title rows below, so the total and the per-block
        // sums are formatted the same way.
        tvAmountActually.setText(PriceFormatter.formatRmbFromStringGlobal(refundModel.getTotalAmount(), "", 1.0f));
        // This screen shows no separate fee-details link; the fee rows go into detailsView
        // instead.
        tvDetails.setVisibility(View.GONE);

        promptView.setPromptContent(refundModel.getRefundTips());

        btnTransact.setText(R.string.submit_ticket);
        btnTransact.setEnabled(true);
        btnTransact.setOnClickListener(v -> submitRefund(v));

        // Guards against a null or empty passenger list; with no passengers the segment layout
        // keeps whatever it showed before.
        if (refundModel.getPassengers() != null && refundModel.getPassengers().size() > 0) {
            trainSegmentLayout.setData(refundModel.getPassengers().get(0));
        }

        // Only the exact string "1" shows the reason title and text; null or any other value hides
        // both. The reason text is still set, so it is already in place for the visible case.
        boolean retreatFlag = StringUtils.isEqual(refundModel.getRetreatFlag(), "1");
        tvRefundReasonTitle.setVisibility(retreatFlag ? View.VISIBLE : View.GONE);
        tvRefundReason.setVisibility(retreatFlag ? View.VISIBLE : View.GONE);
        tvRefundReason.setText(refundModel.getRefundReasonTips());

        // One block of fee rows per passenger fee entry; a title row precedes it when it covers several tickets
        ArrayList<Object> details = new ArrayList<>();
        // For each fee entry, a count of 1 adds two rows (original price, refund fee). A count of
        // 3 adds three rows: a title with the summed ticket price and the count, then the same two
        // rows. Blocks follow the map's own iteration order.
        for (TrainRefundModel.PassengerFeeModel passengerFeeModel : refundModel.getRefundFeeMap().values()) {
            // Entries with a count of zero or less add no rows at all, not even a title.
            if (passengerFeeModel.getCount() <= 0) {
                continue;
            }
            // The title row with the summed amount appears only when one entry covers several
            // tickets; for a single ticket the sum would repeat the original price.
            if (passengerFeeModel.getCount() > 1) {
                details.add(new FeeTitleModel(getString(R.string.ticket_price),
                        PriceFormatter.formatRmbFromStringGlobal(passengerFeeModel.getTicketShouldAmountSum(), "", 1.0f),
                        passengerFeeModel.getCount()));
            }
            // The amount strings are parsed to numbers for FeeModel, while the title row above
            // keeps a formatted string; the trailing 0 is passed the same way for both rows.
            details.add(new FeeModel(getString(R.string.original_price),
                    PriceFormatter.parseDoubleSafe(passengerFeeModel.getTicketAmount()), 0));
            details.add(new FeeModel(getString(R.string.refund_fee), PriceFormatter.parseDoubleSafe(passengerFeeModel.getRefundFee()), 0));
        }
        // Replaces the whole fee list in one call, so the adapter receives the mixed title and fee
        // rows in the order built above.
        detailsAdapter.setData2(details);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_train_refund_confirm;
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.layout_button_one,
                parent, false);
    }

    /**
     * Tracing starts before super.onCreate, so the trace covers the base class setup, and the end
     * marker is recorded only after it returns.
     */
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

    /**
     * Each begin marker is placed before the super call and each end marker after it, so the
     * recorded span covers exactly the base class work.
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

    /**
     * Stop only reports the state change before super; no end marker is recorded here, unlike the
     * other callbacks.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
