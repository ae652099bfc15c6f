/*
 * Timetable screen for one airport bus service. It receives the trip and the service model, lists
 * the service's transport entries, and shows the route as the title and the service date with its
 * weekday. Tapping an entry stores it in the service model as the selection and opens the
 * confirmation screen with the same trip and model. handleIntent must run before refreshData,
 * because refreshData uses the model and the adapter it creates.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.activity;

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
import com.zalnolia.talrarix.model.AirBusTransportListModel;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.air_bus_transport.adapter.AirBusTransportListAdapter;

import app.travel2.TravelDetailPresenter;

import presenter.AirBusTransportListPresenter;

@NBSInstrumented
public class AirBusTransportListActivity extends ActionBarActivity<TravelDetailPresenter> {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_air_bus_transport)
    RecyclerView recyclerView;

    private AirBusTransportModel serviceModel;
    private AirBusTransportListAdapter listAdapter;
    private TravelModel travelModel;

    public static void start(Context context, TravelModel travelModel, AirBusTransportModel serviceModel) {
        Intent intent = new Intent(context, AirBusTransportListActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558440;
    }

    /**
     * The selection is set before start, so the model put into the confirm intent carries it. The
     * event value is send time + "-" + arrived time; for example, "08:00" and "09:30" give
     * "08:00-09:30".
     */
    private void onListItemClick(RecyclerHolder recyclerHolder, AirBusTransportListModel listModel, int position) {
        serviceModel.setSelectModel(listModel);
        AnalyticsTracker.trackEventAsync("KBKEY5");
        AnalyticsTracker.trackEventWithValue("KB13", listModel.getSendTime() + "-" + listModel.getArrivedTime());
        AirBusTransportConfirmActivity.start(self(), travelModel, serviceModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Set title
        setTitleRes(2131820703);
        pageName = "KB6";
        // The presenter is created here but is not used by the code in this class.
        presenter = new AirBusTransportListPresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // The adapter receives the same service model whose entries refreshData loads into it.
        listAdapter = new AirBusTransportListAdapter(serviceModel);
        listAdapter.setItemClickListener(this::onListItemClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void refreshData() {
        // The title uses spaces around the dash, so "X" and "Y" give "X - Y", while the tracking
        // value in onListItemClick has none.
        setTitleText(serviceModel.getOriShow() + " - " + serviceModel.getDesShow());
        // The date text is the service date, a space, and the weekday name that DateUtils works
        // out from that same date.
        tvDate.setText(serviceModel.getSerDate() + " " + DateUtils.getWeekdayNamesNow(serviceModel.getSerDate(), self()));
        // Each refresh replaces the list with the model's current transport entries.
        listAdapter.setData2(serviceModel.getTransportInfoBeans());
    }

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
