/*
 * Shows a traveller's check-in itineraries as a list of ticket-number headers, each followed by
 * its flight legs, and sends taps on legs to the presenter. handleIntent reads the launch "type":
 * 0 queries the list by card id, 2 queries by name, card, flight number and phone, and any other
 * value renders the "travel" groups passed in the intent. The presenter answers through the
 * FlightListView callbacks in this class. The delegateAdapter and its single adapters list hold
 * all sections. The firstLoad flag ties showFlightGroups, showFlightOptions and the click handler
 * together.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.ui.FlightListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.checkin.adapter.FlightAdapter;
import com.zalnolia.talrarix.checkin.adapter.TicketAdapter;
import com.zalnolia.talrarix.common.bottomsheet.SelectTripsDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ValueUtils;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.checkin.TravelPresenter;

import app.imageload.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.constants.AppConstants;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;

import app.view2.BackgroundView;

@NBSInstrumented
public class CheckInTravelActivity extends MvpBaseActivity<TravelPresenter> implements FlightListView {

    @BindView(R.id.recycler_view_checkin_travel)
    public RecyclerView recycler_view_checkin_travel;
    @BindView(R.id.iv_item_1)
    public AirImageView iv_item_1;
    @BindView(R.id.tv_item_1_name)
    public AirTextView tv_item_1_name;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.app_bar_layout)
    public AlphaAppBarLayout appBarLayout;
    @BindView(R.id.btn_add_travel)
    View btn_add_travel;
    /**
     * Built in setupRecyclerView together with adapters, so both are null until that runs; every
     * list change goes through setAdapters with the whole adapters list.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Holds header/leg adapter pairs in display order; the show methods append to it and
     * clearTravelList empties it.
     */
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Copies "entranceFrom" from the calling activity's own intent. "travel" is only added when
     * the list is non-empty, so handleIntent's hasExtra check is false for null or empty input.
     * The list and its maps must be Serializable at runtime or the cast throws ClassCastException.
     */
    public static Intent createTravelIntent(AppCompatActivity activity, int type, List<List<Map<String, Object>>> travel, String name, String cardId, String phone, String headPhoto, String areaCode) {
        Intent intent = new Intent(activity, CheckInTravelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("cardId", cardId);
        intent.putExtra("headPhoto", headPhoto);
        intent.putExtra("phone", phone);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("entranceFrom", activity.getIntent().getStringExtra("entranceFrom"));
        if (travel != null && travel.size() > 0) {
            intent.putExtra("travel", (Serializable) travel);
        }
        return intent;
    }

    /**
     * While true, the add button and the logged-in history link ignore clicks. The first
     * showFlightOptions call sets it false after clearing the list, and showFlightGroups sets it
     * back to true.
     */
    private boolean firstLoad = true;

    /**
     * Read once in handleIntent and passed to every presenter submit and query call from this
     * screen.
     */
    private String areaCode;

    @Override
    protected int getLayoutId4() {
        return 2131560684;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts tracing before super.onCreate and marks the end after it, so the timing brackets
        // the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "ZJC1";
        iv_toolbar_back.setTag("CheckInFlightChosePage_Click");
        // The two branches differ only in the first string resource passed to the toolbar setup.
        if (UserSession.isLogin()) {
            ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(2131824359), tv_toolbar_title, getString(2131821318));
        } else {
            ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(2131825742), tv_toolbar_title, getString(2131821318));
        }
        // The presenter has to be created and attached before any query below, because its results
        // come back through this view's callbacks.
        presenter = new TravelPresenter();
        presenter.attachView(this);
        areaCode = intent.getStringExtra("areaCode");
        // Must run before any presenter call, since the show callbacks append to adapters, which
        // only exists after this.
        setupRecyclerView();
        // The right-hand link stays hidden until showFlightListEmpty reveals it.
        tv_right.setVisibility(View.GONE);
        appBarLayout.setToolbar(toolbar);
        appBarLayout.addTextView(tv_toolbar_title);
        appBarLayout.setOpenAlpha(true);
        // Defaults to 0 when the extra is missing, so an intent without "type" takes the card-id
        // query path.
        int intentType = intent.getIntExtra("type", 0);
        if (intentType == 0) {
            AnalyticsUtils.trackEventWithValue("ZJKEY1", "已登录用户获取列表");
            // Loads the mock tickets first, then queries the list with version "1" and the card id
            // under the key "NI".
            presenter.loadMockTickets();
            Map<String, Object> params = new HashMap<>();
            params.put("version", "1");
            params.put("NI", intent.getStringExtra("cardId"));
            presenter.queryTravelList(params);
        } else {
            if (2 == intentType) {
                presenter.loadMockTickets();
                // "flightNo" is only put into the intent by startWithFlightNo; createTravelIntent
                // never sets it.
                presenter.queryTravelInfo(intent.getStringExtra("name"),
                        intent.getStringExtra("cardId"),
                        intent.getStringExtra("flightNo"),
                        intent.getStringExtra("phone"),
                        intent.getStringExtra("areaCode"));
            } else {
                AnalyticsUtils.trackEventWithValue("ZJKEY1", "票号、证件号查询");
                // Fills the header with the name and photo from the intent, then renders any
                // passed groups. Hiding the add button last matters because showFlightOptions
                // makes it visible.
                showFlightError(intent.getStringExtra("name"), intent.getStringExtra("headPhoto"));
                if (intent.hasExtra("travel")) {
                    showFlightOptions((List<List<Map<String, Object>>>) intent.getSerializableExtra("travel"));
                }
                btn_add_travel.setVisibility(View.GONE);
            }
        }
    }

    public static void startTravelFromActivity(AppCompatActivity activity, int type, List<List<Map<String, Object>>> travel, String name, String cardId, String phone, String headPhoto, String areaCode) {
        Intent intent = createTravelIntent(activity, type, travel, name, cardId, phone, headPhoto, areaCode);
        activity.startActivity(intent);
    }

    /**
     * Sets the same extras as createTravelIntent plus "flightNo", but does not copy
     * "entranceFrom". It accepts any Context, not only an activity.
     */
    public static void startWithFlightNo(Context context, int type, List<List<Map<String, Object>>> travel, String name, String cardId, String phone, String headPhoto, String areaCode, String flightNo) {
        Intent intent = new Intent(context, CheckInTravelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("cardId", cardId);
        intent.putExtra("headPhoto", headPhoto);
        intent.putExtra("phone", phone);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("flightNo", flightNo);
        if (travel != null && travel.size() > 0) {
            intent.putExtra("travel", (Serializable) travel);
        }
        context.startActivity(intent);
    }

    @Override
    public void showFlightGroups(List<List<Map<String, Object>>> flights) {
        firstLoad = true;
        for (int i = 0; i < flights.size(); i++) {
            BaseLayoutHelper backgroundView = new BackgroundView();
            List<String> inf = new ArrayList<>();
            backgroundView.setBgColor(0);
            List<Map<String, Object>> entityFlights = flights.get(i);
            inf.add(ValueUtils.asString(entityFlights.get(0).get("tKTNumber")));
            adapters.add(new TicketAdapter(this, backgroundView, 2131559515, inf, true));

            BaseLayoutHelper backgroundView1 = new BackgroundView();
            backgroundView1.setBgColor(0);
            adapters.add(new FlightAdapter(this, backgroundView1, 2131559513, entityFlights, CheckInTravelActivity.this, true));
        }
        delegateAdapter.setAdapters(adapters);
        // Starts the header image and name animations, which clearTravelList stops.
        iv_item_1.setEndColor(0xe9);
        iv_item_1.setStartColor(0x0e, 0x17, 0x2a);
        iv_item_1.setState(10);
        iv_item_1.setAnimRange(1, 0);
        iv_item_1.startAnimation();
        tv_item_1_name.setEndColor(0xe9);
        tv_item_1_name.setRgb(0x0e, 0x17, 0x2a);
        tv_item_1_name.setState(10);
        tv_item_1_name.setRange(1, 0);
        tv_item_1_name.startAnimation();
    }

    @Override
    public void showFlightListEmpty() {
        btn_add_travel.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFlightError(String name, String image) {
        // The image argument is appended to a fixed host prefix; the resource id is the
        // placeholder shown while loading.
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.carrier.example:9062" + image, iv_item_1, 2131233695);
        // A blank or null name leaves the current header text unchanged.
        if (!TextHelper.isBlankOrNull(name)) {
            tv_item_1_name.setText(name);
        }
    }

    @Override
    public void highlightFlight(int childPosition, int adapterPosition) {
        if (delegateAdapter.findAdapterByPosition(adapterPosition) != null) {
            DelegateAdapter.Adapter adapter = delegateAdapter.findAdapterByPosition(adapterPosition).second;
            if (adapter != null && adapter instanceof FlightAdapter) {
                if (adapter.getItemCount() - 1 > childPosition) {
                    if ("true".equals(ValueUtils.asString((((FlightAdapter) adapter).getItem(childPosition + 1)).get("ediFlag")))) {
                        (((FlightAdapter) adapter).getItem(childPosition + 1)).put("status", "OPEN FOR USE");
                    }
                }
                (((FlightAdapter) adapter).getItem(childPosition)).put("status", "OPEN FOR USE");
                ((FlightAdapter) adapter).notifyDataSetChanged();
                DialogUtils.showAlertMessage(this, getString(2131821195));
            }
        }
    }

    /**
     * Stops both header animations and empties the list. Setting the empty adapters list and
     * notifying removes every section on screen.
     */
    public void clearTravelList() {
        tv_item_1_name.stopAnimation();
        iv_item_1.stopAnimation();
        adapters.clear();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (UserSession.isLogin()) {
            if (getIntent().getIntExtra("type", 0) == 0) {
                UserInfo info = UserSession.getUserInfo();
                CheckInTravelActivity.startTravelFromActivity(CheckInTravelActivity.this, 0, null,
                        UserSession.getDisplayName(info), info.getCredentialNum(), info.getPhone(), "", UserSession.getAreaCode());
            } else {
                String flightNo = getIntent().getStringExtra("flightNo");
                if (!TextHelper.isBlankOrNull(flightNo)) {
                    CheckInTravelActivity.startWithFlightNo(CheckInTravelActivity.this, 2, null,
                            getIntent().getStringExtra("name"), getIntent().getStringExtra("cardId"),
                            getIntent().getStringExtra("phone"), "", getIntent().getStringExtra("areaCode"), flightNo);
                }
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume, so the link text follows the login state after returning from the
        // login screen.
        if (UserSession.isLogin()) {
            tv_right.setText(2131821331);
        } else {
            tv_right.setText(2131821318);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @OnClick({R.id.btn_add_travel, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_travel:
                if (firstLoad) return;
                setFlightRefreshing(false);
                break;
            case R.id.tv_right:
                if (UserSession.isLogin()) {
                    if (firstLoad) return;
                    AnalyticsUtils.trackEventAsync("ZJC4");
                    CheckInHistoryActivity.start(this);
                } else {
                    LoginActivity.startLoginForResult(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateFlightItem(int childPosition, int adapterPosition, Map<String, Object> flight) {
        if (getImmersionEnabled()) {
            return;
        }
        AnalyticsUtils.trackEventAsync("ZJKEY17");
        AnalyticsUtils.trackEventAsync("ZJKEY20");
        AnalyticsUtils.trackEventAsync("ZJKEY21");
        String messageBody = getString(2131821579);
        if ("EXST".equals(ValueUtils.asString(flight.get("extraType")))) {
            messageBody = getString(2131822071);
        }
        DialogUtils.showConfirm(this, new DialogInfoModel(messageBody, getString(2131826243), getString(2131823231)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsUtils.trackEventWithValue("ZJKEY22", AppConfigHolder.getAppConfig().formatCityName(ValueUtils.asString(flight.get("fromCity"))) + "-" + AppConfigHolder.getAppConfig().formatCityName(ValueUtils.asString(flight.get("toCity"))));
                presenter.submitMobileQuery(flight, getIntent().getStringExtra("phone"), childPosition, adapterPosition, areaCode);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Receives the legs chosen in the trip dialog.
     */
    private void onTripsSelected(List<Map<String, Object>> selectedItems) {
        submitTravels(selectedItems);
    }

    /**
     * Returns early when getImmersionEnabled() is true. The phone comes from the session user when
     * logged in and from the "phone" extra otherwise.
     */
    public void submitTravels(List<Map<String, Object>> travels) {
        if (getImmersionEnabled()) {
            return;
        }
        String phone;
        if (UserSession.isLogin()) {
            phone = UserSession.getUserInfo().getPhone();
        } else {
            phone = getIntent().getStringExtra("phone");
        }

        presenter.queryConnectingTravel(travels, phone, areaCode);
    }

    /**
     * Shares one view pool and keeps up to 10 spare views for view types 1 and 2. The layout
     * manager recycles beyond a 50 offset and prefetches 10 items. adapters starts empty here.
     */
    public void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler_view_checkin_travel.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycler_view_checkin_travel.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        layoutManager.setRecycleOffset(50);
        layoutManager.setInitialPrefetchItemCount(10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recycler_view_checkin_travel.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
    }

    @Override
    public void showFlightDetail(final Map<String, Object> item) {
        if (getImmersionEnabled()) {
            return;
        }
        AppConstants.scanState = 1;
        if ("CHECKED IN".equals(ValueUtils.asString(item.get("status")))) {
            presenter.submitConnectCheck(item, getIntent().getStringExtra("phone"), areaCode);
        } else if ("OPEN FOR USE".equals(ValueUtils.asString(item.get("status")))) {
            AnalyticsUtils.trackEventWithValue("ZJKEY2", AppConfigHolder.getAppConfig().formatCityName(ValueUtils.asString(item.get("fromCity"))) + "-" + AppConfigHolder.getAppConfig().formatCityName(ValueUtils.asString(item.get("toCity"))));
            if ("Y".equals(ValueUtils.asString(item.get("ifOpen")))) {
                if (presenter.isConnectingFlight(item)) {
                    List<Map<String, Object>> connectingFlights = new ArrayList<>();
                    Map first = (Map) item.get("connMap");
                    // Legs are listed in travel order; selectedIndex marks where the tapped leg ends up.
                    int selectedIndex = 0;
                    // A "connectFlag" of "Y" puts the tapped leg first. Any other value puts
                    // "connMap" first and the tapped leg at index 1. For example, flag "N" with a
                    // connMap gives [connMap, item] and selectedIndex 1.
                    if ("Y".equals(ValueUtils.asString(item.get("connectFlag")))) {
                        connectingFlights.add(item);
                        if (first != null) {
                            connectingFlights.add(first);
                        }
                    } else {
                        if (first != null) {
                            connectingFlights.add(first);
                        }
                        connectingFlights.add(item);
                        selectedIndex = 1;
                    }
                    AnalyticsUtils.trackEventWithValue("ZJKEY13", ValueUtils.asString(item.get("fromCity")) + "-" + ValueUtils.asString(item.get("toCity")));
                    // With a null "connMap" the list holds only the tapped leg, which is submitted
                    // directly without the dialog.
                    if (connectingFlights.size() > 1) {
                        showSelectTripsDialog(connectingFlights, selectedIndex);
                    } else {
                        submitTravels(connectingFlights);
                    }
                } else {
                    List<Map<String, Object>> connectingFlights = new ArrayList<>();
                    connectingFlights.add(item);
                    submitTravels(connectingFlights);
                }
            }
        }
    }

    @Override
    public void showFlightOptions(List<List<Map<String, Object>>> flights) {
        if (firstLoad) {
            firstLoad = false;
            clearTravelList();
        }
        btn_add_travel.setVisibility(View.VISIBLE);
        for (int i = 0; i < flights.size(); i++) {
            BaseLayoutHelper backgroundView = new BackgroundView();
            List<String> inf = new ArrayList<>();
            backgroundView.setBgColor(0);
            List<Map<String, Object>> entityFlights = flights.get(i);
            inf.add(ValueUtils.asString(entityFlights.get(0).get("tKTNumber")));
            adapters.add(new TicketAdapter(this, backgroundView, 2131559515, inf, false));

            BaseLayoutHelper backgroundView1 = new BackgroundView();
            backgroundView1.setBgColor(0);
            adapters.add(new FlightAdapter(this, backgroundView1, 2131559513, entityFlights, CheckInTravelActivity.this, false));
        }
        delegateAdapter.setAdapters(adapters);
    }

    public void showSelectTripsDialog(List<Map<String, Object>> tripsData, int selectIndex) {
        // The chosen legs come back through onTripsSelected, which calls submitTravels.
        new SelectTripsDialog(this, tripsData, selectIndex).setOnTripsSelectedListener(this::onTripsSelected).show();
    }

    @Override
    public void setFlightRefreshing(boolean add) {
        CheckInAddTravelActivity.start(this, add);
        if (add) {
            finish();
        }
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

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
