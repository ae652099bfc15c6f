/*
 * Lists the bus and train options of one service and hands the tapped option on to the confirm
 * screen. launch packs a TravelModel and an AirRailTransportModel into the intent, handleIntent
 * reads them back and sets up the list adapter, and refreshData fills the title, the date line and
 * the list from serviceModel. A tap stores the option on that same serviceModel, records two
 * analytics events and passes both models to AirRailTransportConfirmActivity. The lifecycle
 * overrides add performance-monitoring calls around their super calls.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirRailTransportListModel;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.air_rail_transport.adapter.AirRailTransportListAdapter;

import transport.TransportPlaceholderPresenter;

import app.transport.TransportDetailPresenter;

@NBSInstrumented
public class AirRailTransportListActivity extends ActionBarActivity<TransportPlaceholderPresenter> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private AirRailTransportListAdapter adapter;

    private TravelModel travelModel;
    private AirRailTransportModel serviceModel;

    /**
     * Both extras are written under the keys handleIntent reads back with getParcelableExtra, so a
     * key renamed here must be renamed there too.
     */
    public static void launch(Context activity, TravelModel travelModel, AirRailTransportModel serviceModel) {
        Intent starter = new Intent(activity, AirRailTransportListActivity.class);
        starter.putExtra("travelModel", travelModel);
        starter.putExtra("serviceModel", serviceModel);

        activity.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.trainandbuslist);
        pageName = "KTLY6";
        presenter = new TransportDetailPresenter();
        // Either model is null if the activity starts without the matching extra, and refreshData
        // and onItemClick use serviceModel without a check, so launch is the expected entry point.
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");

        adapter = new AirRailTransportListAdapter();
        // The method reference sends each row tap to onItemClick with the holder, that row's model
        // and its position.
        adapter.setItemClickListener(this::onItemClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshData() {
        // The title is origin and destination city joined by a spaced dash, e.g. origin A and
        // destination B give "A - B".
        setTitleText(serviceModel.getOriCityName() + " - " + serviceModel.getDesCityName());
        tvDate.setText(serviceModel.getSerDate() + " " + DateUtils.getWeekdayNamesNow(serviceModel.getSerDate(), self()));
        // This replaces the adapter's rows with the service's options, so handleIntent must have
        // created the adapter before this runs.
        adapter.setData2(serviceModel.getBusAndTrainInfoList());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_transpord_list;
    }

    private void onItemClick(RecyclerHolder recyclerHolder, AirRailTransportListModel airRailTransportListModel, int i) {
        // The choice is stored on serviceModel itself, so the confirm screen receives it inside
        // that model rather than as a separate extra.
        serviceModel.setSelectModel(airRailTransportListModel);
        AnalyticsTracker.trackEventAsync("KTLYKEY5");
        // The second event carries the departure and arrival times joined by a dash, e.g. send
        // 08:10 and arrive 09:35 give "08:10-09:35".
        AnalyticsTracker.trackEventWithValue("KTLY13", airRailTransportListModel.getTrainSendTime() + "-" + airRailTransportListModel.getTrainArriveTime());
        AirRailTransportConfirmActivity.start(self(), travelModel, serviceModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's setup falls inside the
        // measured span, and the end marker follows it.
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
