/*
 * Lets the user choose which passengers of a train order to refund, starting from a
 * TrainRefundModel passed as the "data" extra. handleIntent sets up the passenger list and the
 * confirm button, and every selection change writes the chosen passengers back into refundModel.
 * refreshData hides the content and the bottom bar and calls presenter.submitRefund.
 * showRefundPassengers fills the list and header and reveals them again, and showRefundEmpty moves
 * on to the confirm screen with the same model. The confirm button calls
 * presenter.loadRefundPassengers with the model.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;
import com.zalnolia.talrarix.model.air_train.TrainRefundModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainRefundPassengerAdapter;

import app.veldelix.TrainRefundFeePresenter;
import app.train.TrainRefundPassengerPresenter;
import app.train.TrainRefundPassengerView;

import java.util.ArrayList;

@NBSInstrumented
public class TrainRefundPassengerActivity extends ActionBarActivity<TrainRefundPassengerPresenter>
        implements TrainRefundPassengerView {
    @BindView(R.id.train_segment_layout)
    TrainSegmentLayout trainSegmentLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    /**
     * Shared state: the selection listener mutates it, the presenter receives it, and it is
     * forwarded as is to the confirm screen.
     */
    private TrainRefundModel refundModel;
    private TrainRefundPassengerAdapter passengerAdapter;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.str_refund_passenger_title);
        refundModel = intent.getParcelableExtra("data");
        // Returning early leaves presenter and passengerAdapter null. Every later method assumes
        // they were set.
        if (refundModel == null) {
            return;
        }

        presenter = new TrainRefundFeePresenter();

        passengerAdapter = new TrainRefundPassengerAdapter();
        passengerAdapter.setSingleSelect(true);
        // The listener receives the adapter's current selection as a list.
        passengerAdapter.setSelectListener(this::onPassengersChanged);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(passengerAdapter);

        btnConfirm.setText(R.string.str_refund_confirm_done);
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The button is enabled only for a non-empty selection. For example, deselecting the last
     * passenger gives size 0 and disables it. The model is updated even then, with the empty list.
     */
    private void onPassengersChanged(ArrayList<TrainRefundPassengerModel> passengers) {
        int selected = passengers.size();
        btnConfirm.setEnabled(selected > 0);
        refundModel.setPassengers(passengers);
    }

    private void onConfirmClick(View view) {
        // Sends the model with whatever passengers the last selection change stored.
        presenter.loadRefundPassengers(refundModel);
    }

    public static void start(Context context, TrainRefundModel refundModel) {
        Intent intent = new Intent(context, TrainRefundPassengerActivity.class);
        intent.putExtra("data", refundModel);
        context.startActivity(intent);
    }

    /**
     * The content and bottom bar stay hidden until showRefundPassengers makes them visible again.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        hideContent();
        bottomView.setVisibility(View.GONE);
        presenter.submitRefund(refundModel);
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.bottom_button, parent, false);
    }

    @Override
    public void showRefundEmpty() {
        // The same model instance goes forward, carrying the passengers selected so far.
        TrainRefundConfirmActivity.start(self(), refundModel);
    }

    @Override
    public void showRefundPassengers(ArrayList<TrainRefundPassengerModel> passengers) {
        passengerAdapter.setData2(passengers);
        // The header is filled from the first passenger only. A null or empty list leaves the
        // header as it was, but the content and bottom bar are still shown.
        if (passengers != null && passengers.size() > 0) {
            trainSegmentLayout.setData(passengers.get(0));
        }
        showContent();
        bottomView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_train_refund_passenger;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end marker is recorded after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, then handling is left to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers surround the super call so the NBS hooks time the base class's
        // restart work.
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
        // The NBS state monitor is told about the start and stop before the super calls run.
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
