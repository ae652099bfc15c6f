/*
 * Shows the hotels for one transit stop in a list held inside a scroll view that is tied to the
 * toolbar. handleIntent reads the two parcelled models, creates the presenter and adapter and
 * prepares the scroll view. refreshData then hides the content and asks the presenter to load
 * hotels using those models. showHotels, the view callback, fills the rows and both city labels
 * and shows the content again. A tapped row hands serviceModel, now carrying the chosen hotel, on
 * to the next page.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.transit_hotel.adapter.QuaviZoAdapter;

import java.util.List;

import quavizo.QuaviZoView;
import quavizo.TravelHotelPresenter;

import app.travel.accompany.QuaviZoPresenter;

/**
 * Lists the hotels for one transit stop. Picking a hotel stores it on serviceModel and opens
 * QuaviZoActivity with both models.
 */
@NBSInstrumented
public class QuaviZoListActivity extends ImmersionActivity<TravelHotelPresenter> implements QuaviZoView {

    @BindView(R.id.whatView)
    TravelServiceWhatView whatView;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvOptionalListings)
    TextView tvOptionalListings;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    AirNestedScrollView nestedScrollView;

    /**
     * Both models are read from the launch intent in handleIntent. serviceModel is changed in
     * place by selectHotel before it is handed on.
     */
    private TravelModel travelModel;
    private QuaviZoModel serviceModel;

    /**
     * Created in handleIntent; showHotels replaces its rows on each load.
     */
    private QuaviZoAdapter adapter;

    /**
     * Uses the same two extra keys that handleIntent reads back. The models must be Parcelable,
     * because handleIntent reads them with getParcelableExtra.
     */
    public static void start(Context context, TravelModel travelModel, QuaviZoModel serviceModel) {
        Intent intent = new Intent(context, QuaviZoListActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    /**
     * setSelectHotel must run before start, so that the model passed to QuaviZoActivity carries
     * this selection. The tap event is logged first.
     */
    private void selectHotel(RecyclerHolder holder, QuaviZoModel.HotelModel data, int position) {
        AnalyticsTracker.trackEventAsync("ZZZS17");
        serviceModel.setSelectHotel(data);
        QuaviZoActivity.start(self(), travelModel, serviceModel);
    }

    @Override
    public void showHotels(List<QuaviZoModel.HotelModel> models) {
        // Rows are replaced first. The city name comes from the arrival airport name through the
        // app config: once for the city label, and again as the format argument of a string
        // resource for the listings label.
        adapter.setData2(models);
        tvCity.setText(AppConfigHolder.getAppConfig().getCityName(travelModel.getArrivalairportname()));
        tvOptionalListings.setText(getString(2131825868, AppConfigHolder.getAppConfig().getCityName(travelModel.getArrivalairportname())));
        // Passes 0.0 here, where handleIntent passed 1.0. It then reveals the content that
        // refreshData hid before the load.
        nestedScrollView.setToolbarBgColor(0.0F);
        contentView2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets up everything refreshData and showHotels rely on: both models, the presenter, the
        // adapter and the list. It must have run before either of them is called.
        setTitleRes(2131825864);
        pageName = "XXXS6";
        AnalyticsTracker.trackEventAsync("ZZZSKEY11");
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // The presenter is created here rather than passed in, and refreshData calls it directly.
        presenter = new QuaviZoPresenter();
        whatView.setTextColor(ResourceUtils.getColor2(2131100250));
        whatView.setRegisterType(7);
        whatView.setTdEvent("whatView");
        adapter = new QuaviZoAdapter();
        // The method reference works because selectHotel takes the holder, the hotel and the
        // position, in that order.
        adapter.setItemClickListener(this::selectHotel);

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);

        // The scroll view is linked to the toolbar and given 1.0 while loading; showHotels later
        // passes 0.0.
        nestedScrollView.setup(self(), toolbar);
        nestedScrollView.setToolbarBgColor(1.0F);
    }

    @Override
    protected void refreshData() {
        // Content is hidden before every load so old rows are not shown. Only showHotels makes it
        // visible again, so if no result comes back the page stays hidden.
        contentView2.setVisibility(View.GONE);
        presenter.loadHotelDetail(travelModel, serviceModel);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558900;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base setup falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and each lifecycle override below only surround the super call with instrumentation
     * calls and add no page behaviour.
     */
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
