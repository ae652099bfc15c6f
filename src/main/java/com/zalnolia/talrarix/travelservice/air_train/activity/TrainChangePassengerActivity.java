/*
 * Lets the user pick which passenger's train ticket to change, then moves on to choosing a new
 * date. start packs a TrainChangeModel into the intent, and handleIntent reads it back and wires
 * up a single-choice passenger list and the confirm button. refreshData shows the original
 * segment, hides the page and asks the presenter to load passengers. The presenter answers through
 * showChangePassengers, which fills the list and reveals the page. Each selection is written back
 * into the shared changeModel, and that same object is handed to TrainChangeCalendarActivity on
 * confirm.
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

import com.talrarix.base.common.layout.PromptView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainChangePassengerModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainChangePassengerAdapter;

import app.veldelix.TrainChangeSubmitPresenter2;
import app.train.TrainChangePassengerView;
import app.train.TrainChangeSegmentPresenter;

import java.util.ArrayList;

/**
 * 改签乘机人
 */
@NBSInstrumented
public class TrainChangePassengerActivity extends ActionBarActivity<TrainChangeSegmentPresenter>
        implements TrainChangePassengerView {

    @BindView(R.id.trainSegmentLayout)
    TrainSegmentLayout trainSegmentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.promptView)
    PromptView promptView;
    @BindView(R.id.btnConfirm)
    AirButton btnConfirm;

    /**
     * Change request carried through the whole flow; it is null if the activity is opened without
     * the "data" extra that start supplies, and refreshData dereferences it.
     */
    private TrainChangeModel changeModel;
    private TrainChangePassengerAdapter passengerAdapter;

    /**
     * Adapter callback on each selection change. Confirm stays enabled only while at least one
     * passenger is chosen, and the selection replaces the model's passenger list so the next step
     * receives it.
     */
    private void onPassengersChanged(ArrayList selected) {
        btnConfirm.setEnabled(selected.size() > 0);
        changeModel.setPassengers(selected);
    }

    private void onConfirmClick(View view) {
        // Passes the same model, now holding the chosen passengers, to the date step together with
        // a true flag.
        TrainChangeCalendarActivity.start(self(), changeModel, true);
    }

    /**
     * The only entry point shown that stores the model under the "data" key that handleIntent
     * reads.
     */
    public static void start(Context context, TrainChangeModel model) {
        Intent intent = new Intent(context, TrainChangePassengerActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new TrainChangeSubmitPresenter2();
        setTitleRes(R.string.veldelix_change_passenger_title);
        changeModel = intent.getParcelableExtra("data");

        // The adapter starts empty and stays so until showChangePassengers supplies data; it is
        // set to single choice and reports selections to onPassengersChanged.
        passengerAdapter = new TrainChangePassengerAdapter();
        passengerAdapter.setSingleChoice(true);
        passengerAdapter.setSelectListener(this::onPassengersChanged);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(passengerAdapter);

        btnConfirm.setText(R.string.common_next);
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void showChangePassengers(ArrayList<TrainChangePassengerModel> passengers, String promptText) {
        passengerAdapter.setData2(passengers);
        passengerAdapter.clearSelected();
        promptView.setPromptContent(promptText);

        showContent();
        bottomView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshData() {
        // The original segment is drawn from the model before loading starts. Content and the
        // bottom bar stay hidden until showChangePassengers arrives, so confirm cannot be pressed
        // against an old list.
        trainSegmentLayout.setData(changeModel.getOriginalTrainModel());
        hideContent();
        bottomView.setVisibility(View.GONE);

        presenter.loadChangePassengers(changeModel);
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // attachToRoot is false, so the caller decides where the button view is placed.
        return getLayoutInflater().inflate(R.layout.btn_air_button, parent, false);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_train_leaf;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the superclass call with NBS agent hooks; the begin and
        // end calls bracket super so the agent times exactly that call.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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
