/*
 * Shows one flight's live status as a scrolling bottom sheet over a route map, filled from a list
 * of section maps that each carry a "type" key. In query mode the presenter is asked to load
 * details for a serialized bean; in list mode a ready section list from the intent is rendered
 * once, on the first onResume. showObteRixList walks the sections, binds each to its widget and
 * collects route and notice data; after a full, non-refresh pass it draws the route and the notice
 * marquee. Click handling reads flight fields back from the base-info widget's item map to start
 * airport, plan, gate, share, follow, booking and certificate flows. Two scroll listeners tie the
 * toolbar's background alpha and icon colours to the sheet's scroll position.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.service.Callback;
import app.imageload.ImageLoader;
import app.ui.marquee.MarqueeAdapter;
import share2.PromptCallback;
import app.network.rx.ServiceFactory;
import app.ticket2.TicketBookHelper;
import app.util.ListUtils;
import app.util.SpannedTextFactory;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.behavior.GaoDeBottomSheetBehavior;
import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.common.WebOutbreakNoticeParams;
import com.talrarix.base.travel.fragment.TravelDetailsAMapFragment;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightAttractionsInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightBaseInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightImpression;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightMap;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightModel;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsOtherFlightInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsPreFlightInfo;
import com.zalnolia.talrarix.common.widget.flightseat.FlightProgressView;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.traveldetail.NetworkProgramView;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.rxbus.ObteRixRefulshModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity.MibeRioSearchActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obterix.ObteRixSearchView;

import elvelix.ElveLixTracker;

import flight.dynamics.presenter.ObteRixDetailPresenter;

import share.ShareSource;

/**
 * Detail screen for one flight. It has two entry modes chosen by the "qry" extra. In query mode
 * the presenter loads details for a ObteRixBean. In list mode a ready list of typed
 * sections is passed in and rendered on the first onResume.
 */
@NBSInstrumented
public class ObteRixDetailsActivity extends MvpBaseActivity<ObteRixDetailPresenter> implements ObteRixSearchView {
    /**
     * Fields from here down are view bindings resolved against the layout returned by
     * getLayoutId4; the package-private ones are bound the same way as the public ones.
     */
    @BindView(2131361996)
    public AppBarLayout app_bar_layout;
    @BindView(2131362120)
    public TextView btn_delay_or_cancel;
    @BindView(2131362448)
    public DynmicsFlightBaseInfo cl_flight_dyn_baseinfo;
    @BindView(2131362453)
    public DynmicsFlightModel cl_flight_model;
    @BindView(2131362534)
    public ConstraintLayout cl_parent;
    @BindView(2131362994)
    public View flight_dyn_details_header;
    @BindView(2131363003)
    public DynmicsFlightImpression flight_impression;
    @BindView(2131363006)
    public DynmicsFlightMap flight_map;
    @BindView(2131363008)
    public DynmicsOtherFlightInfo flight_other_info;
    @BindView(2131363009)
    public DynmicsPreFlightInfo flight_pre_info;
    @BindView(2131363012)
    public FlightProgressView flight_view_line;
    @BindView(2131363042)
    public Group group_cancle_reason;
    @BindView(2131363384)
    public ImageView iv_follow_state;
    @BindView(2131363599)
    public ImageView iv_toolbar_back;
    @BindView(2131363600)
    public ImageView iv_toolbar_right;
    @BindView(2131363837)
    public View ll_bottom_btn;
    @BindView(2131363880)
    public View ll_dyn_parent;

    @BindView(2131364821)
    public NestedScrollChangeView sv_fligth_dyn;
    @BindView(2131365179)
    public Toolbar toolbar;
    @BindView(2131365910)
    public TextView tv_delay_reason;
    @BindView(2131366241)
    public TextView tv_flight_status;
    @BindView(2131366242)
    public TextView tv_flight_status_desc;
    @BindView(2131366260)
    public TextView tv_follow_state;
    @BindView(2131367590)
    public TextView tv_toolbar_title;
    @BindView(2131362992)
    DynmicsFlightAttractionsInfo view_attractionsInfo;
    @BindView(2131368218)
    XMarqueeView x_marquee_view;
    @BindView(2131363026)
    FrameLayout frame_layout;
    @BindView(2131363867)
    LinearLayout ll_content_shadow_flight;
    @BindView(2131363866)
    LinearLayout ll_content_shadow;
    @BindView(2131368125)
    NetworkProgramView view_network_program;
    @BindView(2131363382)
    ImageView iv_fly_dyn_book;
    @BindView(2131366251)
    TextView tv_fly_dyn_book;
    @BindView(2131363948)
    View ll_notice;
    @BindView(2131366234)
    TextView tv_flight_other_desc;
    /**
     * True when the intent carried qry=true; it decides whether the presenter loads details or the
     * passed section list is rendered.
     */
    private boolean isQuery = false;
    /**
     * Starts true so onResume's one-time list render never fires in query mode; handleIntent
     * clears it only in list mode, and onResume sets it back before rendering so later resumes
     * skip the render.
     */
    private boolean listLoaded = true;
    /**
     * Set once showObteRixList receives a non-empty list; until then onResume leaves the toolbar
     * style alone.
     */
    private boolean hasData = false;
    /**
     * Map fragment placed in the frame container; it draws the route, fits the camera to the
     * visible map area and produces the share screenshot.
     */
    TravelDetailsAMapFragment mapFragment;
    /**
     * Section list from the "flight" extra in list mode; null in query mode.
     */
    private List<Map<String, Object>> flightList;
    /**
     * Drives the scroll view as a bottom sheet; its half-expanded and peek heights are the insets
     * passed to fitCameraToRoute.
     */
    private GaoDeBottomSheetBehavior bottomSheetBehavior;
    /**
     * Bean from the "bean" extra in query mode; used only for the title and the detail request.
     */
    private ObteRixModel.ObteRixBean flightBean;
    /**
     * Records which icon set updateToolbarStyle last applied, so the status bar and icon swaps run
     * only when alpha crosses the midpoint, not on every scroll event. It starts true, so the
     * first call with a low alpha performs a swap.
     */
    private boolean isWhiteIcons = true;

    /**
     * Layout resource inflated for this screen.
     */
    @Override
    protected int getLayoutId4() {
        return 2131560700;
    }

    /**
     * Sets up the presenter, bottom sheet, map fragment and toolbar, then branches on the qry
     * extra. The toolbar's right icon is hidden at the end and made visible again only by
     * resetToolbarStyle once data arrives; that is what lets the share click ignore taps made
     * before then.
     */
    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created and attached here, so any presenter call, including the detail
        // load below, must come after this point.
        presenter = new ObteRixDetailPresenter();
        presenter.attachView(this);
        // init views
        iv_toolbar_right.setContentDescription(getString(2131824346));
        tv_toolbar_title.setTextColor(ContextCompat.getColor(self(), 2131100245));
        iv_toolbar_back.setImageResource(2131233652);
        // init bottom sheet behaviour
        bottomSheetBehavior = GaoDeBottomSheetBehavior.from(sv_fligth_dyn);
        // One tenth of the usable height, which is the screen height minus the navigation bar.
        // Example: 2400 and 120 give 228, so the half-expanded height is 1140 and the peek height
        // is 570 pixels.
        int fit9 = (DeviceUtils.getScreenHeight(self()) - DeviceUtils.getNavBarHeight(self())) / 10;
        bottomSheetBehavior.setHalfExpandedHeight(fit9 * 5);
        // The spacer under the flight header is made exactly as tall as the half-expanded sheet.
        ll_content_shadow_flight.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottomSheetBehavior.getHalfExpandedHeight())
        );
        bottomSheetBehavior.setPeekHeight((int) (fit9 * 2.5));
        // Full scroll listener that switches the toolbar style; setupScrollListener below adds a
        // second callback that only sets the background alpha.
        sv_fligth_dyn.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        mapFragment = new TravelDetailsAMapFragment();
        // The container id is that of frame_layout, which stays GONE until showFlightRoute makes
        // it visible.
        getSupportFragmentManager().beginTransaction().replace(2131363026, mapFragment).commit();
        bottomSheetBehavior.setStateListener(new GaoDeBottomSheetBehavior.StateListener() {

            // Refits the camera when the sheet changes state: state 6 uses the half-expanded
            // height as the inset, 4 the peek height, and 3 passes -1; any other state leaves the
            // camera as it is.
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == 6) {
                    mapFragment.fitCameraToRoute(bottomSheetBehavior.getHalfExpandedHeight());
                } else if (newState == 4) {
                    mapFragment.fitCameraToRoute(bottomSheetBehavior.getPeekHeight());
                } else if (newState == 3) {
                    mapFragment.fitCameraToRoute(-1);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The map stays hidden until a full list render draws the route.
        frame_layout.setVisibility(View.GONE);
        // init alpha change
        setupScrollListener();
        // A missing extra defaults to list mode.
        isQuery = intent.getBooleanExtra("qry", false);
        if (isQuery) {
            // Query mode needs a non-null bean: its company id, emptied if blank, plus its flight
            // number form the title, and the isFav extra is passed on to the detail load.
            flightBean = (ObteRixModel.ObteRixBean) intent.getSerializableExtra("bean");
            // init toolbar
            ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right,
                    2131232775, tv_toolbar_title,
                    TextHelper.emptyIfBlank(flightBean.getCompanyId()) + flightBean.getFlightNum());
            // load details
            presenter.loadFlightDetail(flightBean, intent.getStringExtra("isFav"), false);
        } else {
            // List mode defers rendering to onResume by clearing listLoaded. The title comes from
            // the first section's flightNO, so the list must be non-empty or get(0) throws.
            flightList = (List<Map<String, Object>>) intent.getSerializableExtra("flight");
            listLoaded = false;
            // init toolbar
            ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right,
                    2131232775, tv_toolbar_title,
                    StringUtils2.toSafeString(flightList.get(0).get("flightNO")));
        }
        // The share icon stays hidden until data has been shown.
        iv_toolbar_right.setVisibility(View.GONE);
        iv_toolbar_back.setOnClickListener(this::onBackClick);
        ElveLixTracker.trackDetailPageView();
    }

    /**
     * Tracing calls bracket creation; flight_map restores its saved state after the base class has
     * created the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        flight_map.restoreState(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        flight_map.refreshView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        flight_map.release();
        // One-time render of the list-mode sections. listLoaded is set first, so a later resume
        // does not render them again, even when the list turns out to be empty.
        if (!isQuery && !listLoaded) {
            listLoaded = true;
            if (ListUtils.hasItems(flightList)) {
                showObteRixList(flightList, false);
            }
        }
        // After data has been shown, each resume re-applies the scroll-based toolbar style for the
        // current position, because resetToolbarStyle put light icons in place.
        if (hasData) {
            updateToolbarStyle(sv_fligth_dyn.getScrollY());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        flight_map.clearData();
    }

    /**
     * Single click handler for the listed ids. Most cases read flight fields from the base-info
     * widget's item map, so they assume data has been bound. Dates are the first ten characters of
     * flightDeptimePlan, and a shorter value makes substring throw. Ids with no matching case do
     * nothing.
     */
    @OnClick({2131365324, 2131365913, 2131365449, 2131367432, 2131366059, 2131363006, 2131363600, 2131362120,
            2131362994, 2131366944, 2131362138, 2131362137})
    public void onViewClick(View view) {
        Map<String, Object> item;
        switch (view.getId()) {
            // Departure airport views open airport info only when isAirportInfoShow_Dep is "1",
            // passing the departure code, the plan date and the departure terminal.
            case 2131365913:
            case 2131367432:
                if ("1".equals(StringUtils2.toSafeString(cl_flight_dyn_baseinfo.getOtherFlightInfo().get("isAirportInfoShow_Dep")))) {
                    Map<String, Object> otherFlightInfo = cl_flight_dyn_baseinfo.getItem();
                    HashMap hashMap = new HashMap();
                    hashMap.put("airport", StringUtils2.toSafeString(otherFlightInfo.get("flightDep")));
                    hashMap.put("date", StringUtils2.toSafeString(otherFlightInfo.get("flightDeptimePlan")).substring(0, 10));
                    hashMap.put("terminal", StringUtils2.toSafeString(otherFlightInfo.get("flightTerminal")));
                    hashMap.put("flightType", StringUtils2.toSafeString(cl_flight_dyn_baseinfo.getOtherFlightInfo().get("flightType")));
                    ObteRixAirportActivity.start(this, hashMap);
                }

                break;
            // The delay/cancel button logs an event labelled by flightStatusFlag ("0" and "1" each
            // get their own label, any other value gets the delay label), then opens the
            // certificate search for this flight number and date.
            case 2131362120:
                item = cl_flight_dyn_baseinfo.getItem();
                if ("0".equals(StringUtils2.toSafeString(item.get("flightStatusFlag")))) {
                    AnalyticsUtils.trackEventWithValue("HYB1", "航班动态备降");
                } else if ("1".equals(StringUtils2.toSafeString(item.get("flightStatusFlag")))) {
                    AnalyticsUtils.trackEventWithValue("HYB1", "航班动态取消");
                } else {
                    AnalyticsUtils.trackEventWithValue("HYB1", "航班动态延误");
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("flight_num", StringUtils2.toSafeString(item.get("flightNO")));
                hashMap.put("date", StringUtils2.toSafeString(item.get("flightDeptimePlan")).substring(0, 10));
                MibeRioSearchActivity.start(this, hashMap);
                break;
            // Arrival-side counterpart of the departure case, gated on isAirportInfoShow_Arr and
            // using the arrival code and flightHTerminal.
            case 2131365324:
            case 2131366059:
                if ("1".equals(StringUtils2.toSafeString(cl_flight_dyn_baseinfo.getOtherFlightInfo().get("isAirportInfoShow_Arr")))) {
                    Map<String, Object> otherFlightInfo = cl_flight_dyn_baseinfo.getItem();
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("airport", StringUtils2.toSafeString(otherFlightInfo.get("flightArr")));
                    hashMap2.put("date", StringUtils2.toSafeString(otherFlightInfo.get("flightDeptimePlan")).substring(0, 10));
                    hashMap2.put("terminal", StringUtils2.toSafeString(otherFlightInfo.get("flightHTerminal")));
                    hashMap2.put("flightType", StringUtils2.toSafeString(cl_flight_dyn_baseinfo.getOtherFlightInfo().get("flightType")));
                    ObteRixAirportActivity.start(this, hashMap2);
                }

                break;
            // A header tap opens the flight-plan tracking screen; the two terminals come from the
            // other-info map and every other field comes from the item.
            case 2131362994: {
                // flight plan
                item = cl_flight_dyn_baseinfo.getItem();
                HashMap<String, Object> planMap = new HashMap<>();
                planMap.put("dst", StringUtils2.toSafeString(item.get("flightArr")));
                planMap.put("org", StringUtils2.toSafeString(item.get("flightDep")));
                planMap.put("flightNO", StringUtils2.toSafeString(item.get("flightNO")));
                planMap.put("departTime", StringUtils2.toSafeString(item.get("departTime")));
                planMap.put("date", StringUtils2.toSafeString(item.get("flightDeptimePlan")).substring(0, 10));
                planMap.put("depTer", StringUtils2.toSafeString(cl_flight_dyn_baseinfo.getOtherFlightInfo().get("flightTerminal")));
                planMap.put("arrTer", StringUtils2.toSafeString(cl_flight_dyn_baseinfo.getOtherFlightInfo().get("flightHTerminal")));
                planMap.put("state", StringUtils2.toSafeString(item.get("flightStatusFlag")));
                planMap.put("isStopOver", StringUtils2.toSafeString(item.get("isStopOver")));
                planMap.put("flightId", StringUtils2.toSafeString(item.get("flightId")));
                ElveLixTracker.trackDetailClick("飞行计划");
                FlightStatusTrackActivity.start(this, planMap);
                break;
            }
            // Nothing happens unless the other-info map exists and holds a non-blank gateMapUrl.
            case 2131365449: {
                // boarding gate map
                Map<String, Object> gateInfo = cl_flight_dyn_baseinfo.getOtherFlightInfo();
                if (gateInfo != null && !TextHelper.isBlankOrNull(StringUtils2.toSafeString(gateInfo.get("gateMapUrl")))) {
                    String gateMapUrl = StringUtils2.toSafeString(gateInfo.get("gateMapUrl"));
                    ElveLixTracker.trackDetailClick("登机口");
                    WebViewActivity.startWithTitle(this, gateMapUrl, getString(2131821112));
                }
                break;
            }

            // The visibility check ignores taps made before resetToolbarStyle has shown the icon;
            // a missing item also ends the click.
            case 2131363600:
                // share
                if (iv_toolbar_right.getVisibility() != View.VISIBLE) {
                    return;
                }
                item = cl_flight_dyn_baseinfo.getItem();
                if (item == null) return;
                String flightArr = StringUtils2.toSafeString(item.get("flightArr"));
                String flightDep = StringUtils2.toSafeString(item.get("flightDep"));
                String flightNO = StringUtils2.toSafeString(item.get("flightNO"));
                String departDate = StringUtils2.toSafeString(item.get("departDate"));
                Map otherFlightInfo = cl_flight_dyn_baseinfo.getOtherFlightInfo();
                Map flightItem = cl_flight_dyn_baseinfo.getItem();

                // The screenshot is taken asynchronously and its bitmap is handed to shareFlight.
                // Any exception thrown while starting it is swallowed, and then no share happens.
                try {
                    ElveLixTracker.trackDetailHeadClick("分享");
                    mapFragment.takeScreenShot(cl_parent, toolbar, sv_fligth_dyn, ll_dyn_parent,
                            (Callback<Bitmap>) b -> shareFlight(flightNO, departDate, flightDep, flightArr, otherFlightInfo, flightItem, b));
                } catch (Exception ignored) {

                }
                break;

            // Only flights with canFavFlag "1" can be toggled. The tracked label follows the
            // current isFav, so it names the action about to happen.
            case 2131362138:
                item = cl_flight_dyn_baseinfo.getItem();
                if (null == item || !"1".equals(StringUtils2.toSafeString(item.get("canFavFlag")))) {
                    return;

                }

                if (StringUtils.equalsSequence("1", StringUtils2.toSafeString(item.get("isFav")))) {
                    ElveLixTracker.trackDetailClick("取消关注");
                } else {
                    ElveLixTracker.trackDetailClick("关注");
                }


                // The presenter receives the item and the plan date; the follow control itself is
                // not changed by this click.
                presenter.toggleFavorite(item, StringUtils2.toSafeString(item.get("flightDeptimePlan")).substring(0, 10));
                break;

            // Booking works only after bindStatus has selected the label for a flight whose isBook
            // is "1". It starts a one-way search (tripType "1", empty return date) from departure
            // to arrival on the plan date.
            case 2131362137: {
                if (tv_fly_dyn_book.isSelected()) {
                    item = cl_flight_dyn_baseinfo.getItem();
                    final TicketQryModel model = new TicketQryModel();
                    model.startAirport = StringUtils2.toSafeString(item.get("flightDep"));
                    model.backAirport = StringUtils2.toSafeString(item.get("flightArr"));
                    model.startDate = StringUtils2.toSafeString(item.get("flightDeptimePlan")).substring(0, 10);
                    model.tripType = "1";
                    model.backDate = "";
                    ElveLixTracker.trackDetailClick("预定机票");
                    TicketBookHelper.startFlightBook(self(), model);
                }
            }
            break;
            // Opens another detail screen in query mode for the base-info bean, with isFav "0",
            // the preceding-flight section hidden, and request code 214.
            case 2131366944:
                startForResult(this, cl_flight_dyn_baseinfo.getFlightDetailsQryBean(), "0", false);
                break;
        }

    }

    /**
     * Builds the share payload from the screenshot bitmap, a web link ending in the current
     * country, a mini-program path carrying the flight number, departure date and airport codes as
     * query values, and a generated card image. For each end, the card shows the airport's
     * configured name followed by its terminal, that end's time status, its time and its plan
     * description.
     */
    private void shareFlight(String flightNO, String departDate, String flightDep, String flightArr,
                             Map otherFlightInfo, Map flightItem, Bitmap b) {
        // share
        String webUrl = "https://m.carrier.example/ac/c/invoke/qryFlightDyns@pg" + LocaleUtils.getCountry();
        String shortPath = "pages/flightStatus/showFlightDynDetail/showFlightDynDetail?flightNO=" + flightNO +
                "&date=" + departDate + "&org=" + flightDep + "&dst=" + flightArr;
        final ShareModel shareModel = ShareModel.create(b).hasWXWBEmail();
        shareModel.wxProgramImage(ViewUtils3.createMarkerIcon(self(),
                AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(otherFlightInfo.get("flightDep")))
                        + TextHelper.prefixSpace(StringUtils2.toSafeString(otherFlightInfo.get("flightTerminal"))),
                StringUtils2.toSafeString(flightItem.get("departTimeStatus")),
                StringUtils2.toSafeString(flightItem.get("departTime")),
                StringUtils2.toSafeString(flightItem.get("depTimePlanAllDes")),
                AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(otherFlightInfo.get("flightArr")))
                        + TextHelper.prefixSpace(StringUtils2.toSafeString(otherFlightInfo.get("flightHTerminal"))),
                StringUtils2.toSafeString(flightItem.get("arrivateTimeStatus")),
                StringUtils2.toSafeString(flightItem.get("arrivateTime")),
                StringUtils2.toSafeString(flightItem.get("arrTimePlanAllDes"))
        ));
        shareModel.setTitle(getString(2131824118, flightNO));
        shareModel.setSource(ShareSource.FLIGHT_DYNAMICS);
        shareModel.setUrl(webUrl);
        shareModel.setWxProgramPath(shortPath);
        AirRouter.share(ObteRixDetailsActivity.this, shareModel, new PromptCallback() {
            @Override
            public void onAction(int code, @NonNull String message) {
                // 分享结果无需处理
            }
        });
    }

    /**
     * Fills the status header from a fltBaseInfo section. The reason rows are only made visible
     * here, never hidden, and a cancel reason overwrites the delay text because it is applied
     * later in the method.
     */
    public void bindStatus(Map<String, Object> item) {
        flight_dyn_details_header.setVisibility(View.VISIBLE);
        String mistiming = StringUtils2.toSafeString(item.get("mistiming"));
        tv_flight_status_desc.setText(mistiming);
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.get("delayReason")))) {
            group_cancle_reason.setVisibility(View.VISIBLE);
            btn_delay_or_cancel.setText(getString(2131822143));
            tv_delay_reason.setText(getString(2131821748) + ":" + StringUtils2.toSafeString(item.get("delayReason")));
        }

        // 是否已预订
        if ("1".equals(item.get("isBook"))) {
            tv_fly_dyn_book.setSelected(true);
            iv_fly_dyn_book.setImageResource(2131233379);
        }

        // The flag picks the badge background and whether the progress line stays. "4" is the only
        // listed flag that keeps the line visible, and an unlisted flag changes neither.
        String flightStatusFlag = StringUtils2.toSafeString(item.get("flightStatusFlag"));
        switch (flightStatusFlag) {
            case "0":// 航班备降
                flight_view_line.setVisibility(View.GONE);
                tv_flight_status_desc.setVisibility(View.VISIBLE);
                tv_flight_status.setBackgroundResource(2131231473);
                break;
            case "1":// 取消
                flight_view_line.setVisibility(View.GONE);
                tv_flight_status_desc.setVisibility(View.VISIBLE);
                tv_flight_status.setBackgroundResource(2131231471);
                if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.get("cancelReason")))) {
                    group_cancle_reason.setVisibility(View.VISIBLE);
                    btn_delay_or_cancel.setText(getString(2131821194));
                    tv_delay_reason.setText(getString(2131821201) + ":" + StringUtils2.toSafeString(item.get("cancelReason")));
                }

                break;
            case "2":
                tv_flight_status.setText(getString(2131822155));
                flight_view_line.setVisibility(View.GONE);
                tv_flight_status_desc.setVisibility(View.VISIBLE);
                tv_flight_status.setBackgroundResource(2131231469);
                break;
            case "3":
                flight_view_line.setVisibility(View.GONE);
                tv_flight_status_desc.setVisibility(View.VISIBLE);
                tv_flight_status.setBackgroundResource(2131231472);
                break;
            case "4":
                tv_flight_status_desc.setVisibility(View.VISIBLE);
                tv_flight_status.setBackgroundResource(2131231469);
                break;
            case "5":
                flight_view_line.setVisibility(View.GONE);
                tv_flight_status_desc.setVisibility(View.VISIBLE);
                tv_flight_status.setBackgroundResource(2131231470);
                break;
        }

        // The status text is set after the switch, so this is the final text for every flag.
        tv_flight_status.setText(StringUtils2.toSafeString(item.get("flightStatus")));
        String irrgularFltMsg = StringUtils2.toSafeString(item.get("irrgularFltMsg"));
        if (!TextHelper.isBlankOrNull(irrgularFltMsg)) {
            tv_flight_other_desc.setText(irrgularFltMsg);
            tv_flight_other_desc.setVisibility(View.VISIBLE);
        } else {
            tv_flight_other_desc.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bottom bar and the follow control. With canFavFlag "1" the label is selected, and
     * isFav picks the followed or unfollowed text, colour and icon. Any other canFavFlag shows the
     * follow text with a separate icon and leaves the selection and colour unchanged.
     */
    public void bindFollowState(Map<String, Object> item) {
        ll_bottom_btn.setVisibility(View.VISIBLE);
        if ("1".equals(StringUtils2.toSafeString(item.get("canFavFlag")))) {
            tv_follow_state.setSelected(true);
            if ("1".equals(StringUtils2.toSafeString(item.get("isFav")))) {// 已关注
                tv_follow_state.setText(getString(2131825806));
                tv_follow_state.setTextColor(ContextCompat.getColor(this, 2131099743));
                ImageLoader.getInstance().loadResId(this, 2131233743, iv_follow_state);
            } else {
                tv_follow_state.setText(getString(2131820676));
                tv_follow_state.setTextColor(ContextCompat.getColor(this, 2131100245));
                ImageLoader.getInstance().loadResId(this, 2131233335, iv_follow_state);
            }
        } else {
            tv_follow_state.setText(getString(2131820676));
            ImageLoader.getInstance().loadResId(this, 2131233789, iv_follow_state);
        }
    }

    /**
     * Treats its argument as the new follow flag. It posts a refresh event, returns the flag to
     * the caller as the isFav result, stores it in the base-info item so later clicks see it, and
     * redraws the follow control. "1" gives the followed look and any other value the unfollowed
     * look.
     */
    @Override
    public void showErrorMessage(String error) {
        ServiceFactory.getService().post(new ObteRixRefulshModel(true));
        setResult(Activity.RESULT_OK, new Intent().putExtra("isFav", error));
        cl_flight_dyn_baseinfo.getItem().put("isFav", error);
        if ("1".equals(error)) {//已经关注
            tv_follow_state.setText(getString(2131825806));
            tv_follow_state.setSelected(true);
            ImageLoader.getInstance().loadResId(this, 2131233743, iv_follow_state);
            tv_follow_state.setTextColor(ContextCompat.getColor(this, 2131099743));
        } else {
            tv_follow_state.setText(getString(2131820676));
            tv_follow_state.setSelected(true);
            tv_follow_state.setTextColor(ContextCompat.getColor(this, 2131100245));
            ImageLoader.getInstance().loadResId(this, 2131233335, iv_follow_state);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Renders section maps keyed by "type". With isRefresh true, only fltDetailInfo, preFltInfo
     * and fltBaseInfo are rebound, and the route, notices and timing event are skipped. Route and
     * notice inputs are gathered during the loop and used after it, so the order of sections does
     * not matter for them.
     */
    @Override
    public void showObteRixList(List<Map<String, Object>> bean, boolean isRefresh) {
        // Null or empty input leaves the screen untouched, including hasData.
        if (bean == null || bean.size() == 0) {
            return;
        }
        hasData = true;
        // Light toolbar icons and a visible share icon are applied whenever data arrives.
        resetToolbarStyle();
        WebOutbreakNoticeParams params = new WebOutbreakNoticeParams();
        String coordinate = "";
        List<Map<String, Object>> notices = null;
        String duration = "";
        String arrCode = "";
        String depCode = "";
        String distence = "";
        int percent = 0;
        for (int i = 0; i < bean.size(); i++) {
            Map<String, Object> item = bean.get(i);
            String type = StringUtils2.toSafeString(item.get("type"));
            // preFltInfo is skipped unless the frontFlightShow extra is true.
            if (!isTypeVisible(type)) {
                continue;
            }
            // Each section is bound inside its own try, so a failing section is skipped and the
            // loop goes on. The continue statements inside the switch move on to the next section.
            try {
                switch (type) {
                    case "newfltPlanInfo"://动态运行图
                        if (isRefresh) {
                            continue;
                        }
                        // flightPlan must be a map holding a String coordinate, or the cast fails
                        // and this section is dropped. flightNowStation is truncated, e.g. "62.8"
                        // gives percent 62, and a non-number gives 0.
                        coordinate = (String) ((Map<String, Object>) item.get("flightPlan")).get("coordinate");
                        duration = StringUtils2.toSafeString(item.get("fltDuration"));
                        percent = TextHelper.parseDoubleOrZero(StringUtils2.toSafeString(item.get("flightNowStation"))).intValue();
                        break;
                    case "evaluation"://点评
                        if (isRefresh) {
                            continue;
                        }
                        // Comma-separated tags: "a,b,c" becomes three texts, and an empty value
                        // yields one empty text.
                        flight_impression.showTexts(Arrays.asList(StringUtils2.toSafeString(item.get("evaluation")).split(",")));
                        break;
                    case "fltPlanInfo"://航班路线信息
                        if (isRefresh) {
                            continue;
                        }
                        // Map taps go back to onViewClick; the progress line gets the untruncated
                        // flightNowStation value.
                        flight_map.setData(item, this::onMapClick);
                        flight_view_line.setProgress(TextHelper.parseDoubleOrZero(StringUtils2.toSafeString(item.get("flightNowStation"))));
                        break;
                    case "fltModelInfo"://航班机型信息
                        if (isRefresh) {
                            continue;
                        }
                        // Movie entries are converted to JSON and parsed back into typed models
                        // before going to the program view.
                        Object moveInfos = item.get("moveInfos");
                        if (moveInfos != null) {
                            String infoJsonString = JsonUtils.toJsonString(moveInfos);
                            List<TravelDetailsModel.PlaneModelInfoBean.MovieInfoModel> movieInfoModels =
                                    JsonUtils.parseLinkedList(infoJsonString,
                                            TravelDetailsModel.PlaneModelInfoBean.MovieInfoModel.class);
                            view_network_program.setPrograms(self(), 1, movieInfoModels);
                        }
                        cl_flight_model.bindFlightData(item);
                        break;
                    case "fltDetailInfo"://航班详情
                        // The date comes from the base-info view's current item, not from this
                        // section. If that item is null or its plan time is shorter than ten
                        // characters, the exception ends this case before the attractions and
                        // notices are read.
                        cl_flight_dyn_baseinfo.bindFlightDetails(item, StringUtils2.toSafeString(cl_flight_dyn_baseinfo.getItem().get("flightDeptimePlan")).substring(0, 10));
                        view_attractionsInfo.setData(item);
                        notices = (List<Map<String, Object>>) item.get("notice");
                        break;
                    case "preFltInfo"://前序
                        cl_flight_dyn_baseinfo.bindPreFlight(item);
                        break;
                    case "fltBaseInfo"://航班基本信息
                        // Base info feeds the header, status and follow bar, the route codes and
                        // distance, and the notice parameters.
                        cl_flight_dyn_baseinfo.bindFlightTimes(item);
                        bindStatus(item);
                        bindFollowState(item);
                        distence = StringUtils2.toSafeString(item.get("distence"));
                        arrCode = StringUtils2.toSafeString(item.get("flightArr"));
                        depCode = StringUtils2.toSafeString(item.get("flightDep"));

                        // 公告页面所用的航班参数
                        params.setFlightNumber(StringUtils2.toSafeString(item.get("flightNO")));
                        params.setDepartureAirport(StringUtils2.toSafeString(item.get("flightDep")));
                        params.setArriveAirport(StringUtils2.toSafeString(item.get("flightArr")));
                        params.setDepartureDate(StringUtils2.toSafeString(item.get("departDate")));
                        params.setDepartureTime(StringUtils2.toSafeString(item.get("departTime")));
                        params.setArriveDate(StringUtils2.toSafeString(item.get("arrivateDate")));
                        params.setArriveTime(StringUtils2.toSafeString(item.get("arrivateTime")));
                        params.setServiceType("94");
                        break;
                    case "attractionsInfo"://旅游攻略预览
                        if (isRefresh) {
                            continue;
                        }
                        view_attractionsInfo.showAttractions(self(), item);
                        break;
                }
            } catch (Exception ignored) {
            }
        }
        // Route, notices and the load-timing event run only on a full render. A failure in any of
        // them is swallowed and stops the ones after it.
        if (!isRefresh) {
            try {
                showFlightRoute(coordinate, duration, arrCode, depCode, distence, percent);
                showNotices(notices, params);
                AnalyticsUtils.trackEventWithBuilderLabel(
                        "PageLoad_Timing", "航班动态",
                        "PageLoad_Timing", "2_航班动态详情页",
                        getElapsedSeconds());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows the map container and draws the route with the progress percent and the distance
     * suffixed by km, e.g. "1200" gives "1200km". It then half-expands the sheet and fits the
     * camera to that height. Empty values left by missing sections are passed through unchanged.
     */
    private void showFlightRoute(String coordinate, String duration, String arrCode, String depCode,
                                 String distence, int percent) {
        frame_layout.setVisibility(View.VISIBLE);
        mapFragment.drawRoute(depCode, arrCode, coordinate, percent,
                distence + "km", duration);
        bottomSheetBehavior.setState(6);
        mapFragment.fitCameraToRoute(bottomSheetBehavior.getHalfExpandedHeight());
    }

    /**
     * Builds the notice marquee from raw notice maps. With null or empty notices nothing changes,
     * so the notice row keeps its current visibility. Each entry is a bold title followed by its
     * content, and a tap opens the notice at the same position in noticeModels.
     */
    private void showNotices(List<Map<String, Object>> notices, WebOutbreakNoticeParams params) {
        if (ListUtils.hasItems(notices)) {
            ArrayList<TravelDetailsModel.NoticeModel> noticeModels = new ArrayList<>();
            for (Map<String, Object> notice : notices) {
                TravelDetailsModel.NoticeModel noticeModel = new TravelDetailsModel.NoticeModel();
                noticeModel.setTitle(StringUtils2.toSafeString(notice.get("title")));
                noticeModel.setContent(StringUtils2.toSafeString(notice.get("content")));
                noticeModel.setUrl(StringUtils2.toSafeString(notice.get("url")));
                noticeModels.add(noticeModel);
            }

            if (ListUtils.hasItems(noticeModels)) {
                ll_notice.setVisibility(View.VISIBLE);
                ArrayList spanneds = new ArrayList<>();
                for (TravelDetailsModel.NoticeModel noticeModel : noticeModels) {
                    CharSequence build = SpannedTextFactory
                            .create(noticeModel.getTitle())
                            .setBold()
                            .setText(noticeModel.getContent())
                            .build();
                    spanneds.add(build);
                }

                x_marquee_view.setAdapter(new MarqueeAdapter(spanneds, (v, textView, position) -> this.onNoticeClick(noticeModels, params, v, textView, position)));
            } else {
                ll_notice.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Adds the alpha-only scroll callback on the custom scroll view, alongside the full listener
     * set in handleIntent.
     */
    private void setupScrollListener() {
        sv_fligth_dyn.setScrollLis(this::updateToolbarAlpha);
    }

    /**
     * 根据滑动位置更新Toolbar样式（文字颜色、按钮颜色、背景色等）
     *
     * @param scrollY 当前滑动Y位置
     */
    private void updateToolbarStyle(int scrollY) {
        // 计算背景色透明度
        int alpha = (int) (Math.abs(scrollY) * 0.1f * 51F);
        // Alpha grows by 5.1 per pixel of scroll: 20 gives 102, 26 gives 132, and from 50 upward
        // it is capped at 255.
        alpha = Math.min(alpha, 255);  // 最大不超过255（不透明）

        // 设置背景色（白色）
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

        // 根据滚动距离切换按钮/文字颜色
        if (alpha > 255 / 2) {
            // Integer 255/2 is 127, so the dark set applies from scrollY 26 (alpha 132), while 25
            // gives 127 and stays light. Each branch swaps only when the flag shows that the other
            // set is in place.
            if (!isWhiteIcons) {
                isWhiteIcons = true;
                // 切换到深色按钮/文字
                tv_toolbar_title.setTextColor(
                        ContextCompat.getColor(self(), 2131100245)
                );
                iv_toolbar_right.setImageResource(2131232775);
                iv_toolbar_back.setImageResource(2131233652);

                // The status bar font darkens together with the icons; the navigation bar keeps
                // the theme colour in both branches.
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .navigationBarColor(ColorUtils.getThemeColor())
                        .init();
            }
        } else {

            if (isWhiteIcons) {
                isWhiteIcons = false;
                // 切换到浅色按钮/文字
                tv_toolbar_title.setTextColor(Color.WHITE);
                iv_toolbar_right.setImageResource(2131233653);
                iv_toolbar_back.setImageResource(2131233336);

                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .navigationBarColor(ColorUtils.getThemeColor())
                        .init();
            }
        }
    }


    /**
     * Applies the light title and icons, hides the content shadow and shows the share icon,
     * without touching isWhiteIcons; the next updateToolbarStyle call decides from that flag
     * whether to swap.
     */
    private void resetToolbarStyle() {
        tv_toolbar_title.setTextColor(Color.WHITE);
        iv_toolbar_right.setImageResource(2131233653);
        iv_toolbar_back.setImageResource(2131233336);
        ll_content_shadow.setVisibility(View.GONE);
        iv_toolbar_right.setVisibility(View.VISIBLE);
    }

    /**
     * 根据滚动距离动态更新Toolbar背景色的透明度
     *
     * @param scrollX  当前水平滚动位置
     * @param scrollY  当前垂直滚动位置
     * @param oldScrollX 滚动前的水平位置
     * @param oldScrollY 滚动前的垂直位置
     */
    private void updateToolbarAlpha(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Same formula as updateToolbarStyle, so both listeners set the same background for a
        // given position.
        int alpha = (int) (Math.abs(scrollY) * 0.1f * 51F);
        alpha = alpha > 255 ? 255 : alpha;  // 最大不超过255（不透明）
        // 设置背景色（白色）
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }

    /**
     * Adapts the scroll-view listener signature to updateToolbarStyle; only the vertical position
     * is used.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateToolbarStyle(scrollY);
    }

    /**
     * Back navigation runs before the click is tracked.
     */
    private void onBackClick(View v) {
        onBackPressed();
        ElveLixTracker.trackDetailHeadClick("返回");
    }

    /**
     * Map taps are routed through the shared click handler with the map view.
     */
    private void onMapClick(LatLng latLng) {
        onViewClick(flight_map);
    }

    /**
     * position indexes noticeModels, which is in the same order as the marquee items built in
     * showNotices; the notice parameters from fltBaseInfo are attached to the web page.
     */
    private void onNoticeClick(ArrayList<TravelDetailsModel.NoticeModel> noticeModels, WebOutbreakNoticeParams params, View view, CharSequence text, int position) {
        // notice
        WebViewModel webViewModel = new WebViewModel(noticeModels.get(position).getUrl());
        webViewModel.setWebAppParams(params);
        WebViewActivity.start(self(), webViewModel);
    }

    /**
     * Only preFltInfo depends on the frontFlightShow extra; every other type is always shown.
     * Intents from start() never set that extra, so preFltInfo is hidden in list mode.
     */
    public boolean isTypeVisible(String itemType) {
        return getIntent().getBooleanExtra("frontFlightShow", false)
                || !"preFltInfo".equals(itemType);
    }

    /**
     * List-mode entry: qry is not set, so handleIntent takes the list path. The cast requires the
     * list to be Serializable at runtime.
     */
    public static void start(Context context, List<Map<String, Object>> model) {
        Intent starter = new Intent(context, ObteRixDetailsActivity.class);
        starter.putExtra("flight", (Serializable) model);
        context.startActivity(starter);
    }

    /**
     * Results come back with request code 214, and a result set by showErrorMessage carries the
     * latest isFav.
     */
    public static void startForResult(Activity context, ObteRixModel.ObteRixBean model, String isFav, boolean isFrontFlightShow) {
        Intent createIntent = createIntent(context, model, isFav, isFrontFlightShow);
        context.startActivityForResult(createIntent, 214);
    }

    /**
     * Query-mode intent: isFav is passed on to the presenter's detail load, and isFrontFlightShow
     * controls preFltInfo through isTypeVisible.
     */
    public static Intent createIntent(Context context, ObteRixModel.ObteRixBean model, String isFav, boolean isFrontFlightShow) {
        Intent starter = new Intent(context, ObteRixDetailsActivity.class);
        starter.putExtra("bean", model);
        starter.putExtra("isFav", isFav);
        starter.putExtra("qry", true);
        starter.putExtra("frontFlightShow", isFrontFlightShow);
        return starter;
    }

    /**
     * This override and the lifecycle overrides below only add tracing calls around the base
     * behaviour.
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
