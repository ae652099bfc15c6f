/*
 * Lists the user's trips in two tabs, lets the user select trips from both, and sums the selected
 * ones into a service model for the confirm screen. handleIntent builds one adapter and
 * RecyclerView per tab, wires the pager, tab indicator and title-bar label, and picks the starting
 * tab from the isHistory extra. refreshData hides the label and bottom bar and asks the presenter
 * for trips, which arrive through showTravelList. Both adapters, the page-change listener and
 * showTravelList share pageUpdater, so the select-all label and Next button can be recomputed
 * after selection changes, page switches and data loads.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.widget.AirButton;
import com.google.android.material.appbar.AppBarLayout;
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
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.carbon_offset.adapter.CarbonOffsetTravelListAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import app.service.Action;
import app.carbon.view.CarbonOffsetTravelPresenter;
import app.carbon.view.CarbonOffsetTravelView;
import app.viewpager.indicator.NavigatorTitleAdapter;
import navigator.CommonNavigator;
import app.carbon.offset.TravelTripListPresenter;

@NBSInstrumented
public class CarbonOffsetTravelListActivity extends ActionBarActivity<CarbonOffsetTravelPresenter>
        implements CarbonOffsetTravelView {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btnNextStep)
    AirButton btnNextStep;
    @BindView(R.id.bottomLayout)
    AppBarLayout bottomLayout;

    /**
     * A single Action shared by both adapters, the page listener and showTravelList; running it
     * just calls updateButtons.
     */
    private final Action pageUpdater = this::updateButtons;
    /**
     * Taken from the extra, defaulting to true; true opens on the second tab.
     */
    private boolean isHistory;
    private CarbonOffsetTravelListAdapter firstTabAdapter;
    private CarbonOffsetTravelListAdapter secondTabAdapter;

    /**
     * Each tab page is a RecyclerView built in code, with 7.5dp converted to pixels as padding on
     * all four sides.
     */
    private View createTabView(CarbonOffsetTravelListAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(self());
        int padding = DensityUtils.dpToPx(7.5f);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Acts only on the visible tab and leaves the other tab's selection untouched. If every row
     * there is already selected it clears them; otherwise it selects all, so 3 of 5 selected
     * becomes 5 of 5. An empty tab compares 0 with 0 and takes the clear branch.
     */
    private void onSelectAllClick(View view) {
        if (viewPager.getCurrentItem() == 0L) {
            if (firstTabAdapter.getData().size() == firstTabAdapter.getSelectedList().size()) {
                firstTabAdapter.clearSelection();
            } else {
                firstTabAdapter.selectAll();
            }
        } else if (viewPager.getCurrentItem() == 1L) {
            if (secondTabAdapter.getData().size() == secondTabAdapter.getSelectedList().size()) {
                secondTabAdapter.clearSelection();
            } else {
                secondTabAdapter.selectAll();
            }
        }
    }

    /**
     * Builds one list of selected trips, first tab before second, and totals their figures into a
     * new model marked as a history trip.
     */
    private void onNextStepClick(View view) {
        CarbonOffsetServiceModel carbonOffsetServiceModel = new CarbonOffsetServiceModel();
        BigDecimal totalEmissions = new BigDecimal("0");
        BigDecimal mileageDecAll = new BigDecimal("0");
        BigDecimal emdFeeDecAll = new BigDecimal("0");
        ArrayList<TravelModel> travelModels = new ArrayList<>();
        travelModels.addAll(firstTabAdapter.getSelectedList());
        travelModels.addAll(secondTabAdapter.getSelectedList());
        // Mileage and EMD fee are summed as plain ints.
        int totalMileage = 0;
        int totalEmdFee = 0;
        for (TravelModel travelModel : travelModels) {
            totalMileage = totalMileage + travelModel.getMileage();
            totalEmdFee = totalEmdFee + travelModel.getEmdFee();
            // Each emission goes through Double.toString before BigDecimal, so the sum uses the
            // printed decimal: 0.1 adds as exactly 0.1 rather than its binary expansion. The total
            // becomes a double again at the end.
            totalEmissions = totalEmissions.add(new BigDecimal(Double.toString(travelModel.getEmissions())));
            // The Dec values are decimal strings, summed exactly.
            mileageDecAll = mileageDecAll.add(new BigDecimal(travelModel.getMileageDec()));
            emdFeeDecAll = emdFeeDecAll.add(new BigDecimal(travelModel.getEmdFeeDec()));
        }
        carbonOffsetServiceModel.setCreateType(CarbonOffsetServiceModel.HISTORY_TRIP);
        carbonOffsetServiceModel.setIsMileage("");
        carbonOffsetServiceModel.setSubEmdFee(totalEmdFee);
        carbonOffsetServiceModel.setSubMileage(totalMileage);
        carbonOffsetServiceModel.setSubEmissions(totalEmissions.doubleValue());
        // Rounded up to two places, then stored as the String of a double. For example, 1.231
        // becomes 1.24 and is stored as "1.24", while 2.5 becomes 2.50 and is stored as "2.5".
        carbonOffsetServiceModel.setMileageDec(String.valueOf(mileageDecAll.setScale(2, RoundingMode.UP).doubleValue()));
        carbonOffsetServiceModel.setEmdFeeDec(String.valueOf(emdFeeDecAll.setScale(2, RoundingMode.UP).doubleValue()));
        // Passes both the selected trips and the totals; the query result screen passes null for
        // the list.
        CarbonOffsetConfirmActivity.start(self(), travelModels, carbonOffsetServiceModel);
        AnalyticsTracker.trackEventSimple("CarbonOffsetList_Click", "碳抵消列表", "CarbonOffsetList_Click2", "去抵消");
    }

    /**
     * The label follows only the visible tab: hidden when it has no rows, showing cancel_all when
     * every row is selected, and select_all otherwise. The Next button looks at both tabs and is
     * enabled when at least one trip in either tab is selected.
     */
    private void updateButtons() {
        if (viewPager.getCurrentItem() == 0) {
            if (firstTabAdapter.getData().size() == 0) {
                rightLabelView.setVisibility(View.GONE);
            } else if (firstTabAdapter.getData().size() == firstTabAdapter.getSelectedList().size()) {
                rightLabelView.setText(R.string.cancel_all);
                rightLabelView.setVisibility(View.VISIBLE);
            } else {
                rightLabelView.setText(R.string.select_all);
                rightLabelView.setVisibility(View.VISIBLE);
            }
        } else if (viewPager.getCurrentItem() == 1L) {
            if (secondTabAdapter.getData().size() == 0) {
                rightLabelView.setVisibility(View.GONE);
            } else if (secondTabAdapter.getData().size() == secondTabAdapter.getSelectedList().size()) {
                rightLabelView.setText(R.string.cancel_all);
                rightLabelView.setVisibility(View.VISIBLE);
            } else {
                rightLabelView.setText(R.string.select_all);
                rightLabelView.setVisibility(View.VISIBLE);
            }
        }
        // Because this checks both adapters, switching to an empty tab does not disable Next if
        // the other tab still has selections.
        btnNextStep.setEnabled(firstTabAdapter.getSelectedList().size() > 0 || secondTabAdapter.getSelectedList().size() > 0);
    }

    public static void start(Context context, boolean isHistory) {
        Intent intent = new Intent(context, CarbonOffsetTravelListActivity.class);
        intent.putExtra("isHistory", isHistory);
        context.startActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventSimple("CarbonOffsetList_View", "碳抵消列表", "CarbonOffsetList_View", "碳抵消列表");
        setTitleRes(R.string.carbon_offset_title3);
        // A missing extra counts as true.
        isHistory = intent.getBooleanExtra("isHistory", true);
        // The presenter is created here, and refreshData and the trip-list callback depend on it.
        presenter = new TravelTripListPresenter();
        // The title-bar label is the select-all toggle for whichever tab is visible.
        rightLabelView.setOnClickListener(this::onSelectAllClick);

        List<String> titles = new ArrayList<>();
        List<View> views = new ArrayList<>();

        // Title order must match the order of views: the first title labels firstTabAdapter's
        // page.
        titles.add(getString(R.string.c1702));
        titles.add(getString(R.string.c1579));

        firstTabAdapter = new CarbonOffsetTravelListAdapter(pageUpdater);
        // Each adapter gets its own loading, empty and error views, and the empty message differs
        // between the two tabs.
        firstTabAdapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.c1539),
                ErrorView.create(self()));
        views.add(createTabView(firstTabAdapter));

        secondTabAdapter = new CarbonOffsetTravelListAdapter(pageUpdater);
        secondTabAdapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.null_data5),
                ErrorView.create(self()));
        views.add(createTabView(secondTabAdapter));

        viewPager.setAdapter(new ViewAdapter(views, titles));
        // With only two pages, a limit of 2 keeps both RecyclerViews alive, so selections survive
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // A page switch reruns updateButtons so the label reflects the tab now shown.
                pageUpdater.run();
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        NavigatorTitleAdapter navigatorTitleAdapter = new NavigatorTitleAdapter(viewPager);
        commonNavigator.setAdapter(navigatorTitleAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Set after the listener and indicator are attached, so they see the starting page.
        if (isHistory) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
        btnNextStep.setOnClickListener(this::onNextStepClick);
    }

    @Override
    protected void refreshData() {
        // The label and bottom bar stay hidden until showTravelList shows them again with data.
        rightLabelView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        presenter.loadTripList();
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.button_carbon_offset_next_step, parent, false);
    }

    @Override
    public void showTravelList(List<TravelModel> travelModels, List<TravelModel> travelDownloadModels) {
        // The first list fills the first tab and the second list fills the second tab.
        firstTabAdapter.setData2(travelModels);
        secondTabAdapter.setData2(travelDownloadModels);
        // Made visible unconditionally, then pageUpdater may hide the label again if the visible
        // tab is empty.
        rightLabelView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        pageUpdater.run();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_carbon_offset_travel_list;
    }

    /****************************************************************************************************************/
    /****************************************************统计埋点******************************************************/
    /****************************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing wraps super.onCreate, the same as in the other instrumented activities.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key; the base class decides whether the key is handled.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
        // The state monitor is told before super runs in both start and stop.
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
