/*
 * Builds the route-choice screen for one flight and sends the chosen route to the next booking
 * step. start packs the TravelModel under "travelModel", handleIntent reads it back and installs
 * the presenter, and refreshData hides contentView2 and asks the presenter to load routes.
 * showFlights, the ElvonixFlightView callback, turns the result into pager pages and shows the
 * content again. A route tap is logged by trackRouteChoice, then onTripClick opens the next
 * screen. The lifecycle overrides only wrap the super calls in NBS instrumentation hooks.
 */
package com.zalnolia.talrarix.travelservice.air_transport.activity;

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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.air_rail_transport.fragment.AirRailTransportNoteFragment;
import com.zalnolia.talrarix.travelservice.air_transport.adapter.AirTransportAdapter;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;

import java.util.ArrayList;
import java.util.List;

import app.transport2.AirTransportPresenter;

import app.viewpager.indicator.NavigatorTitleAdapter;

import travel.base.ElvonixDetailPresenter;
import travel.base.ElvonixFlightView;

import navigator.CommonNavigator;

/**
 * Screen listing the ground-transport routes for one flight, as up to two pager tabs. The
 * presenter type is declared as ElvonixDetailPresenter, but handleIntent always installs an
 * AirTransportPresenter.
 */
@NBSInstrumented
public class AirTransportActivity extends ActionBarActivity<ElvonixDetailPresenter> implements ElvonixFlightView {
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set once in handleIntent; refreshData, showFlights and the click handlers all dereference
     * it, so it must be non-null before they run.
     */
    private TravelModel travelModel;

    public static void start(Context context, TravelModel mModel) {
        Intent intent = new Intent(context, AirTransportActivity.class);
        intent.putExtra("travelModel", mModel);
        context.startActivity(intent);
    }

    @Override
    public void showFlights(List<AirTransportModel> mList, final String ctutrain) {
        List<String> pageTitles = new ArrayList<>();
        ArrayList<View> pageViews = new ArrayList<>();
        // A non-empty ctutrain adds the prompt page, and the lambda captures that value for
        // onServiceClick.
        if (StringUtils.isNotEmpty(ctutrain)) {
            pageTitles.add(travelModel.getDepartureCity());
            View view = LayoutInflater.from(self()).inflate(R.layout.include_rail_constraint, null, false);
            view.findViewById(R.id.tv_search_rail).setOnClickListener(v -> onServiceClick(ctutrain, v));
            pageViews.add(view);
        }
        // An empty list adds no route page; if ctutrain is empty too, the pager gets no pages, the
        // tab strip is hidden and the content is still shown.
        if (!mList.isEmpty()) {
            pageTitles.add(travelModel.getArrivalCity());
            RecyclerView recyclerView = new RecyclerView(self());
            // The 15 dp top and 10 dp bottom padding depends on the model's own ctutrain, not on
            // the parameter; with clipToPadding off, rows scroll through the padding instead of
            // being cut at it.
            if (StringUtils.isNotEmpty(travelModel.getCtutrain()))
                recyclerView.setPadding(0, DensityUtils.dpToPx(15.0F), 0, DensityUtils.dpToPx(10.0F));
            recyclerView.setClipToPadding(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(self()));
            RecyclerAdapter<AirTransportModel, RecyclerHolder> adapter = new AirTransportAdapter();
            adapter.setItemClickListener((holder, item, position) -> onTripClick(holder, item, position));
            adapter.setData2(mList);
            recyclerView.setAdapter(adapter);
            pageViews.add(recyclerView);
        }
        // There are never more than two pages, so a limit of 2 keeps every page alive while
        // swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewAdapter(pageViews, pageTitles));
        CommonNavigator commonNavigator = new CommonNavigator(self());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // With one page (size 1) the tab strip is GONE and the pager shows that page alone.
        if (pageTitles.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
        } else {
            magicIndicator.setVisibility(View.GONE);
        }
        contentView2.setVisibility(View.VISIBLE);
    }

    /**
     * When contentEquals2 matches ctutrain against "Y" the note fragment is shown for the model's
     * ctutrain; any other value is itself used as the dialog text.
     */
    private void onServiceClick(String ctutrain, View v) {
        if (StringUtils.contentEquals2(ctutrain, "Y")) {
            AirRailTransportNoteFragment.showNote(self(), travelModel.getCtutrain());
        } else {
            DialogUtils.showSimpleDialog(self(), ctutrain);
        }
    }

    /**
     * Subway is tested first, so an item also flagged bus or rail takes the subway path; an item
     * matching no flag is only tracked.
     */
    private void onTripClick(RecyclerHolder holder, AirTransportModel item, int position) {
        trackRouteChoice(item);
        if (item.isSubway()) {
            // Price, city, date and provider fields are copied into a fresh TripsModel attached to
            // the item, so the single item passed on carries both the route and its trip details.
            AirTransportModel.TripsModel tripsModel = new AirTransportModel.TripsModel();
            tripsModel.setPickType(item.getPickType());// 传递上车类型
            tripsModel.setTransportType(item.getSerType());
            tripsModel.setPayPrice(item.getPayPrice());
            tripsModel.setAirTransPrice(item.getAirTransPrice());
            tripsModel.setOriCity(item.getOriCityName());
            tripsModel.setOriCityCode(item.getOriCityCode());
            tripsModel.setDesCity(item.getDesCityName());
            tripsModel.setDesCityCode(item.getDesCityCode());
            tripsModel.setTakeAirTransDate(item.getSerDate());
            tripsModel.setProviderContact(item.getProviderContact());
            tripsModel.setProviderName(item.getProviderName());
            item.setTripsModel(tripsModel);
            TravelServiceIntroduceActivity.startWithTravelAndService(self(), 35, travelModel, item);
        } else if (item.isBus() || item.isRail() || item.isBusAndRail()) {
            AirTransportTripsActivity.start(self(), travelModel, item);
        }
    }

    /**
     * Sends the route text and transport label with the formatted ticket number, airline code plus
     * flight number, departure date and airport pair.
     */
    private void trackRouteChoice(AirTransportModel item) {
        final String route;
        final String trainType;
        // With a transfer city, origin A, transfer B and destination C give "A-B/B-C"; without
        // one, BUS items use the real cities as "X - Y" and others use the city names.
        if (StringUtils.isNotEmpty(item.getTransferCityCode())) {
            route = item.getOriCityName() + "-" + item.getTransferCityName() + "/" + item.getTransferCityName() + "-" + item.getDesCityName();
        } else {
            if (StringUtils.contentEquals2(item.getSerType(), "BUS")) {
                route = item.getRealOriCity() + " - " + item.getRealDesCity();
            } else {
                route = item.getOriCityName() + " - " + item.getDesCityName();
            }
        }
        // The label comes from the first matching flag in the order rail, subway, bus,
        // bus-and-rail; for bus-and-rail isPickUp decides which mode is named first, and no flag
        // gives an empty label.
        if (item.isRail()) {
            trainType = "高铁";
        } else if (item.isSubway()) {
            trainType = "空轨";
        } else if (item.isBus()) {
            trainType = "大巴";
        } else if (item.isBusAndRail()) {
            if (item.isPickUp())
                trainType = "大巴+高铁";
            else
                trainType = "高铁+大巴";
        } else {
            trainType = "";
        }
        AnalyticsTracker.trackEventWithParts("AirTransportRouteChosePage_Click", "选择服务城市", "AirTransportRouteChose_Click",
                AnalyticsTracker.newTicketNbrEvent(TicketUtils.formatTicketNumber(travelModel.getTicketNumber())),
                travelModel.getAirlinecode() + travelModel.getFlightnumber(), travelModel.getDeparturedate(),
                travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(), trainType, route);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here, so refreshData's loadTravel call depends on handleIntent
        // having run first.
        presenter = new AirTransportPresenter();
        setTitleRes(R.string.title_air_transport);
        // The extra must be present, since the next lines and every later method dereference
        // travelModel.
        travelModel = intent.getParcelableExtra("travelModel");
        flightLayout.setTravelModel(travelModel);
        // The passenger ID row is added only for a non-blank certid, shown through maskTail.
        if (!StringUtils2.isBlankOrNull(travelModel.getCertid())) {
            flightLayout.setPassengerCardInfo(getString(R.string.flight_passenger_pp), StringUtils2.maskTail(travelModel.getCertid()));
        }
    }

    @Override
    protected void refreshData() {
        // Hiding the content during a load keeps the previous pages out of view until showFlights
        // rebuilds them.
        contentView2.setVisibility(View.GONE);
        presenter.loadTravel(travelModel);
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("AirTransportRouteChosePage_Click", "选择服务城市", "Head_Click", "返回");
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_transport;
    }

    /**
     * The trace starts before super so the creation work inside super.onCreate falls within it;
     * the other lifecycle overrides keep the same begin, super, end order.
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
