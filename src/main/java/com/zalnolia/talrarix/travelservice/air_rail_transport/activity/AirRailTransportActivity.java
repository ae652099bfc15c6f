/*
 * Shows the transport options for the flight passed in the intent, split into pages. handleIntent
 * stores the flight, installs AirRailLinePresenter and fills the flight header. refreshData hides
 * the content and asks the presenter to load, and the presenter answers through showTransports.
 * showTransports builds a note page and a transport-list page, each only when it has content.
 * Tapping a transport row logs two analytics events and opens the list screen for that transport,
 * while tapping the note opens either a note fragment or a plain dialog.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.air_rail_transport.adapter.AirRailTransportAdapter;
import com.zalnolia.talrarix.travelservice.air_rail_transport.fragment.AirRailTransportNoteFragment;

import java.util.ArrayList;
import java.util.List;

import navigator.CommonNavigator;
import app.viewpager.indicator.NavigatorTitleAdapter;
import app.transport.AirRailLinePresenter;
import transport.TransportView;
import transport.TravelPresenter;

@NBSInstrumented
public class AirRailTransportActivity extends ActionBarActivity<TravelPresenter> implements TransportView {

    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TravelModel travelModel;

    /**
     * Passes the flight as the "travelModel" extra that handleIntent reads back.
     */
    public static void start(Context context, TravelModel travelModel) {
        Intent starter = new Intent(context, AirRailTransportActivity.class);
        starter.putExtra("travelModel", travelModel);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.travel_service_traffic_air_rail);
        pageName = "KTLY5";
        // refreshData calls loadTravel on the presenter assigned here.
        presenter = new AirRailLinePresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        flightLayout.setTravelModel(travelModel);
    }

    @Override
    protected void refreshData() {
        // The content stays hidden until showTransports rebuilds the pages and makes it visible
        // again.
        contentView2.setVisibility(View.GONE);
        presenter.loadTravel(travelModel);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_rail_transport;
    }

    @Override
    public void showTransports(List<AirRailTransportModel> transports, String note) {
        // titles and views are parallel lists: title i labels page i, so every add to one list
        // must be matched in the other.
        List<String> titles = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        // The note page comes first and is titled with the departure city; it is skipped when note
        // is empty.
        if (StringUtils.isNotEmpty(note)) {
            titles.add(travelModel.getDepartureCity());
            View inflate = LayoutInflater.from(self()).inflate(R.layout.layout_rail_transport_note, null, false);
            // The note string is captured here so the click can choose between the two ways of
            // showing it.
            inflate.findViewById(R.id.tv_note).setOnClickListener(v -> onNoteClick(note, v));
            views.add(inflate);
        }

        // The transport page is titled with the formatted arrival airport name, and an empty
        // transports list adds no page; when both parts are empty the pager gets no pages at all.
        if (!transports.isEmpty()) {
            titles.add(AppConfigHolder.getAppConfig().formatAirportName(travelModel.getArrivalairportname()));
            RecyclerView recycler = new RecyclerView(self());
            // Vertical padding with clipToPadding off lets rows scroll into the padded area
            // instead of being cut off at it.
            recycler.setPadding(0, DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(10.0F));
            recycler.setClipToPadding(false);
            recycler.setLayoutManager(new LinearLayoutManager(self()));
            RecyclerAdapter<AirRailTransportModel, RecyclerHolder> adapter = new AirRailTransportAdapter();
            adapter.setItemClickListener(this::onTransportItemClick);
            adapter.setData2(transports);
            recycler.setAdapter(adapter);
            views.add(recycler);
        }

        // A limit of 2 is at least the number of pages this method can build, so both pages stay
        // created while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewAdapter(views, titles));
        CommonNavigator navigator = new CommonNavigator(self());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // With a single page, for example transports only, the tab strip would hold one title, so
        // it is shown only when both the note page and the transport page exist.
        if (titles.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
        } else {
            magicIndicator.setVisibility(View.GONE);
        }
        contentView2.setVisibility(View.VISIBLE);
    }

    private void onNoteClick(String note, View v) {
        // A note equal to "Y" under contentEquals2 opens the note fragment with the flight's
        // getCtutrain value; any other note text is shown as is in a simple dialog.
        if (StringUtils.contentEquals2(note, "Y")) {
            AirRailTransportNoteFragment.showNote(self(), travelModel.getCtutrain());
        } else {
            DialogUtils.showSimpleDialog(self(), note);
        }
    }

    /**
     * Sends a plain event, then a valued event whose value joins origin and destination city with
     * "-", e.g. "A-B", and then opens the list screen with both the flight and the chosen
     * transport.
     */
    private void onTransportItemClick(RecyclerHolder holder, AirRailTransportModel model, int position) {
        AnalyticsUtils.trackEventAsync("KTLYKEY4");
        AnalyticsUtils.trackEventWithValue("KTLY12",
                model.getOriCityName() + "-" + model.getDesCityName());
        AirRailTransportListActivity.launch(self(), travelModel, model);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span; the other lifecycle overrides likewise only wrap their super calls with
        // instrumentation.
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
