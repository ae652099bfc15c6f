/*
 * Shows the airport bus transport options for one trip and opens the timetable screen for the
 * option tapped. start puts the TravelModel into the intent, and handleIntent reads it back before
 * it builds the presenter, an adapter whose header draws the trip, and the RecyclerView wiring.
 * refreshData asks the presenter for data for that trip, and showTravelList, the TravelListView
 * callback, puts the returned items into the adapter. Each lifecycle override calls its super
 * method inside NBS tracing calls.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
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
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.air_bus_transport.adapter.AirBusTransportAdapter;

import java.util.List;

import recycler.RecyclerItem;
import app.travel2.TravelInfoPresenter;
import app.travel2.TravelListView;
import presenter.AirBusTransportPresenter;

@NBSInstrumented
public class AirBusTransportActivity extends ActionBarActivity<TravelInfoPresenter> implements TravelListView {

    @BindView(R.id.recycler_air_bus_transport)
    RecyclerView recyclerView;

    private AirBusTransportAdapter adapter;
    private TravelModel travelModel;

    /**
     * Every adapter item is cast to AirBusTransportModel, so any other item type would throw
     * ClassCastException here. The second event carries getOriShow + "-" + getDesShow; for
     * example, "X" and "Y" give "X-Y". The trip and the tapped model then go to the list screen.
     */
    private void onItemClick(RecyclerHolder holder, Object data, int position) {
        AnalyticsTracker.trackEventAsync("KBKEY4");
        AirBusTransportModel serviceModel = (AirBusTransportModel) data;
        AnalyticsTracker.trackEventWithValue("KB12", serviceModel.getOriShow() + "-" + serviceModel.getDesShow());
        AirBusTransportListActivity.start(self(), travelModel, serviceModel);
    }

    /**
     * The extra key "travelModel" must match the key that handleIntent reads.
     */
    public static void start(Context context, TravelModel model) {
        Intent intent = new Intent(context, AirBusTransportActivity.class);
        intent.putExtra("travelModel", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558438;
    }

    @Override
    public void showTravelList(List<Object> travelModelList) {
        adapter.setData2(travelModelList);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131820703);
        pageName = "KB5";
        // This is null if the extra is missing, and refreshData and the header binding would then
        // pass on null.
        travelModel = intent.getParcelableExtra("travelModel");

        // Init presenter.
        presenter = new AirBusTransportPresenter();

        adapter = new AirBusTransportAdapter();
        // The header reads the travelModel field at bind time rather than at creation, so it
        // always shows the field's current value.
        adapter.setHeader(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.fromView(new TravelServiceFlightLayout(parent.getContext()));
            }

            @Override
            public void bindHolder(RecyclerHolder recyclerHolder) {
                TravelServiceFlightLayout itemView = (TravelServiceFlightLayout) recyclerHolder.itemView;
                itemView.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
                itemView.setTravelModel(travelModel);
            }
        });
        // The adapter receives three status views, built in the order loading, empty, error.
        adapter.setEmptyView(LoadingView.create(self()), EmptyView.create(self()), ErrorView.create(self()));

        adapter.setItemClickListener(this::onItemClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        // The current trip is passed on every refresh, and the result comes back through
        // showTravelList.
        presenter.showTravelInfo(travelModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's create work falls inside the
        // traced span, and the end marker is placed after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, and the result of the base handler is returned
        // unchanged.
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
        // The start is reported to the state monitor before super.onStart runs, and the end marker
        // follows it.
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
