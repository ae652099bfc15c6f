/*
 * Shows the list of services for one flight ticket. start puts the query, detail and ticket image
 * models into the Intent, and handleIntent reads them back. handleIntent then attaches a
 * presenter, titles the toolbar with the departure and arrival names, fills the flight summary
 * line and builds the service list. That list mixes title entries and service entries, and
 * setupTabs creates both the tab strip and the grid adapter that shows it. The two stay in step in
 * both directions: tapping a tab scrolls the grid to that tab's title entry, and scrolling the
 * grid selects the tab of a visible title. The lifecycle overrides only wrap the base behaviour in
 * NBS instrumentation calls.
 */
package com.zalnolia.talrarix.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.TravelServiceTitleModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.adapter.TravelDetailsServiceItemAdapter;

import app.mvp.BasePresenter2;
import app.trip.view.TripDetailView;
import app.route.analytics.RouteTracker;
import app.travel.TravelDetailsPresenter2;
import recycler.RecyclerItem;
import travelservice.ServiceMenuRouter;

import java.util.List;

/**
 * travelDetailsQry, travelDetailsInfo, ticketImageInfo and presenter are not declared in this
 * class. handleIntent assigns them, and every later method reads them.
 */
@NBSInstrumented
public class TravelDetailsServiceActivity extends BaseTravelServiceActivity {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tabLayout)
    RecyclerTabLayout tabLayout;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_flight_no)
    AirTextView tv_flight_no;

    /**
     * Created inside setupTabs, so it is null until setupTabs has run. handleIntent, the scroll
     * listener and the click handlers all rely on it being set.
     */
    private TravelDetailsServiceItemAdapter adapter;

    /**
     * The three extra keys must match the ones handleIntent reads. handleIntent reads them back
     * with getSerializableExtra and casts them to these types.
     */
    public static void start(Context context, TravelDetailsQryModel qryModel,
                             TravelDetailsModel detailsModel, TicketImageBean imageBean) {
        Intent intent = new Intent(context, TravelDetailsServiceActivity.class);
        intent.putExtra("bean", qryModel);
        intent.putExtra("detailsModel", detailsModel);
        intent.putExtra("ticketImageBean", imageBean);
        context.startActivity(intent);
    }

    /**
     * Must run after travelDetailsInfo is set, because it reads the coupon status from it. It must
     * also run before adapter.setData2, because this method is what creates the adapter.
     */
    private void setupTabs(List<CharSequence> tabs) {
        // The grid has 4 columns. smoothScrollToPosition is overridden to always snap the target
        // to the top. LinearSmoothScroller's default snap follows the scroll direction, so a title
        // reached by scrolling down would otherwise stop at the bottom edge.
        GridLayoutManager manager = new GridLayoutManager(self(), 4) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };

        RecyclerTabLayout.DefaultAdapter adapter2 = new RecyclerTabLayout.DefaultAdapter();
        // A tap on any tab goes to onTabSelected, which both highlights the tab and scrolls the
        // grid.
        adapter2.setOnItemClickListener(this::onTabSelected);
        adapter2.setItems(tabs);

        tabLayout.setUpWithAdapter(adapter2);
        // The number of tabs shown on screen depends on the locale: 4 for a Chinese locale and 0
        // for any other.
        if (LocaleUtils.isChineseLocale()) {
            tabLayout.setTabOnScreenLimit(4);
        } else {
            tabLayout.setTabOnScreenLimit(0);
        }
        tabLayout.setPositionThreshold(1f);

        // The coupon status comes from getTripDetailInfo(), so that call must return a non-null
        // value at this point.
        adapter = new TravelDetailsServiceItemAdapter(this, travelDetailsInfo.getTripDetailInfo().getCouponStatus());
        // The footer sits after the service entries. Tapping its ll_parent opens the online
        // service dialog, and the tv_online_service text becomes a tappable link.
        adapter.setFooter(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate(parent, R.layout.item_travel_details_service_footer);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                // this::onBackClick and this::onHotlineClick refer to the footer's own private
                // methods, not to methods of the activity.
                holder.setOnClickListener(R.id.ll_parent, this::onBackClick);
                TextLinkUtils.getInstance().setLinkText(self(), holder.getTextView(R.id.tv_online_service),
                        getString(R.string.Text_Onlineserving_XL), R.color.fonts_33a, false, this::onHotlineClick);
            }

            private void onBackClick(View view) {
                DialogLauncher.showOnlineServiceDialog(self());
            }

            private void onHotlineClick(String hotline) {
                RouteTracker.trackRouteMoreService(travelDetailsQry, travelDetailsInfo, "00000");
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last first-visible position, so selectTab is called only when that
            // position changes rather than on every scrolled pixel. It starts at -1, so the first
            // qualifying scroll always selects a tab.
            int lastPosition = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast below assumes every adapter position below getTitleCount() holds a
                // TravelServiceTitleModel. For example, with a title count of 3, a first visible
                // position of 1 selects that item's tab index. A first visible position of 5
                // leaves the tab selection unchanged.
                if (adapter.getTitleCount() > 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // The layout manager installed in setupTabs is the GridLayoutManager
                        // subclass, so this cast matches it.
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        int position = gridLayoutManager.findFirstVisibleItemPosition();
                        if (position < adapter.getTitleCount()) {
                            if (lastPosition != position) {
                                lastPosition = position;
                                tabLayout.selectTab(((TravelServiceTitleModel) adapter.getItem(position)).getTabIndex());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the item again from the adapter by position and ignores data. Only service entries
     * with a non-null service bean go further. Title and footer entries, and service entries
     * without a bean, produce neither tracking nor navigation. The tracking label is
     * "title-subTitle", so getTitle and getSubTitle must be non-null for such items.
     */
    private void onServiceItemClick(RecyclerHolder holder, Object data, int position) {
        Object object = adapter.getItem(position);
        if (object instanceof TravelServiceItemModel) {
            TravelServiceItemModel item = (TravelServiceItemModel) object;
            if (item.getServiceListBean() == null) {
                return;
            }
            RouteTracker.trackRouteMoreService(travelDetailsQry, travelDetailsInfo, item.getTitle().toString() + "-" + item.getSubTitle().toString());
            onServiceChecked(item.getServiceListBean());
        }
    }

    /**
     * Tab 0 scrolls straight to position 0 without a tracking event. Any other tab searches the
     * data for the first title entry whose tab index matches. If such a title's getPosition() is
     * 7, for example, the grid smooth-scrolls to 7 and the manager override snaps it to the top.
     * If no title matches, only the tab highlight changes.
     */
    private void onTabSelected(RecyclerHolder holder, CharSequence data, int position) {
        tabLayout.setCurrentItem(position, true);
        if (position == 0) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            for (Object item : adapter.getData()) {
                if (!(item instanceof TravelServiceItemModel)) {
                    if (item instanceof TravelServiceTitleModel) {
                        TravelServiceTitleModel titleModel = (TravelServiceTitleModel) item;
                        if (titleModel.getTabIndex() == (position)) {
                            RouteTracker.trackRouteMoreService(travelDetailsQry, travelDetailsInfo, String.valueOf(titleModel.getTitle()));
                            recyclerView.smoothScrollToPosition(titleModel.getPosition());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds "flightNum | date | cabin" and then an aircraft suffix. For a company "Air", style
     * "A320" and size "M", the suffix is " | AirA320(M)". A blank company name drops the whole " |
     * ..." part, style included. A blank size drops the brackets.
     */
    public void updateFlightNo() {
        String operatingAirlineName = TextHelper.isBlankOrNull(travelDetailsInfo.getTripDetailInfo().getPlaneCompanyName()) ? "" : " | " + travelDetailsInfo.getTripDetailInfo().getPlaneCompanyName() + travelDetailsInfo.getTripDetailInfo().getPlaneStyle();
        String planeSizeName = TextHelper.isBlankOrNull(travelDetailsInfo.getTripDetailInfo().getPlaneSizeName()) ? "" : "(" + travelDetailsInfo.getTripDetailInfo().getPlaneSizeName() + ")";
        StringBuffer stringBuffer = new StringBuffer();
        // When ifOpen is "Y", the date has no departure time, and the leading code and icon use
        // the fixed code "ca" rather than travelDetailsQry.airlineCode. Otherwise the date is
        // followed by a space and the departure time, and the code and icon come from airlineCode.
        if ("Y".equals(TextHelper.emptyIfBlank(travelDetailsInfo.getTripDetailInfo().getIfOpen()))) {
            stringBuffer.append(travelDetailsQry.getFlightNum()).append(" | ").
                    append(TextHelper.emptyIfBlank(travelDetailsQry.departDate)).append(" | ").
                    append(travelDetailsInfo.getTripDetailInfo().getCabinName()).append(" ").
                    append(operatingAirlineName + planeSizeName);
            tv_flight_no.setText(TextBuilderUtils.fromSequence("ca").setDrawableRes(FlightTextUtils.getNetIconRes(this, "ca"), true).setText(stringBuffer.toString()).build());
        } else {
            stringBuffer.append(travelDetailsQry.getFlightNum()).append(" | ").
                    append(TextHelper.emptyIfBlank(travelDetailsQry.departDate) + " " + TextHelper.emptyIfBlank(travelDetailsInfo.getTripDetailInfo().getDepartureTime())).append(" | ").append(travelDetailsInfo.getTripDetailInfo().getCabinName()).append(" ").append(operatingAirlineName + planeSizeName);
            tv_flight_no.setText(TextBuilderUtils.fromSequence(travelDetailsQry.airlineCode).setDrawableRes(FlightTextUtils.getNetIconRes(this, travelDetailsQry.airlineCode), true).setText(stringBuffer.toString()).build());
        }
    }

    /**
     * The presenter is attached before the extras are read. The three models must be read before
     * updateFlightNo and setupTabs, since both dereference them.
     */
    @Override
    protected void handleIntent(Intent intent) {
        TravelDetailsPresenter2 basePresenter = new TravelDetailsPresenter2();
        presenter = basePresenter;
        basePresenter.attachView(this);
        travelDetailsQry = (TravelDetailsQryModel) intent.getSerializableExtra("bean");
        travelDetailsInfo = (TravelDetailsModel) intent.getSerializableExtra("detailsModel");
        ticketImageInfo = (TicketImageBean) intent.getSerializableExtra("ticketImageBean");

        this.iv_toolbar_back.setTag("RouteServicePage_Click");
        // The title has the form "departure-arrival", with each name first passed through
        // getDisplayName.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                AppConfigHolder.getAppConfig().getDisplayName(travelDetailsQry.departName) +
                "-" + AppConfigHolder.getAppConfig().getDisplayName(travelDetailsQry.arrivalName));
        //设置顶部航班也信息
        updateFlightNo();

        // The same list supplies both the tab titles and the grid contents. setupTabs must run
        // before setData2 because it creates the adapter, and the item click listener is set last.
        List<Object> data = ServiceMenuRouter.buildTicketServices(this, travelDetailsInfo, ticketImageInfo);
        setupTabs(ServiceMenuRouter.getServiceTitles(this, data));
        adapter.setData2(data);
        adapter.setItemClickListener(this::onServiceItemClick);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_details_service;
    }

    /**
     * These view callbacks do nothing on this page. Its content comes only from the Intent extras
     * read in handleIntent.
     */
    @Override
    public void showTicketImage(TicketImageBean serviceItem) {
    }

    @Override
    public void showTravelDetails(TravelDetailsModel details) {
    }

    public void onLoadFinished() {
    }

    @Override
    public void onServiceClick(TicketImageBean.ServiceListBean bean, int pageType) {
    }

    @Override
    public void showRefreshed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the trace covers the base class's creation
        // work, including handleIntent if the base class calls it there.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and then leaves the result entirely to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket super.onRestart so its duration is measured. onResume
        // below follows the same pattern.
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
        // Reports the start before calling super. onStop reports the stop the same way, with no
        // end marker.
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
