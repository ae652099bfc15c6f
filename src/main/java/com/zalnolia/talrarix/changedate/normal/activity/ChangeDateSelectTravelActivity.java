/*
 * Lists the user's tickets for a date change or cabin upgrade and sends a tapped flight segment to
 * the next step. Each trip gets one ticket section and one flight section. handleIntent reads the
 * upgrade, voucher and zaldaRix flags, sets the title, attaches a DrateVelPresenter and builds the
 * list. It then either asks the presenter to load trips (type 0 and logged in) or shows the trips
 * carried in the intent. The ChangeDateSelectView methods fill the list: showPlaceholderTickets
 * adds animated entries, and showTickets replaces them on its first run and appends after that.
 * onFlightSegmentClick chooses among a trip dialog, a mileage query, cabin selection, an upgrade
 * query or checkChangeDate, based on the segment and the flags.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.mileage.activity.MileageChangeDateCalenderActivity;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateFlightAdapter;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateTicketAdapter;
import com.zalnolia.talrarix.common.bottomsheet.ChangeDateSelectTripsDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import app.imageload.ImageLoader;
import app.ticket.changedate.DrateVelPresenter;
import app.changedate2.ChangeDateFlow;
import app.user.UserSession;
import app.view2.BackgroundView;


import contract.ChangeDateSelectView;

import app.analytics.changedate.ChangeDateTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@NBSInstrumented
public class ChangeDateSelectTravelActivity extends MvpBaseActivity<DrateVelPresenter> implements ChangeDateSelectView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.appbar)
    public AlphaAppBarLayout appBarLayout;
    @BindView(R.id.recycler_view_checkin_travel)
    RecyclerView recycler_view_checkin_travel;
    @BindView(R.id.iv_item_1)
    public AirImageView iv_item_1;
    @BindView(R.id.tv_item_1_name)
    public AirTextView tv_item_1_name;
    @BindView(R.id.btn_add_travel)
    View btn_add_travel;

    private DelegateAdapter delegateAdapter;
    /**
     * Holds the sections shown by delegateAdapter. Both show methods append to it and resetList
     * clears it. It is created in initRecycler, so it is null until handleIntent has run.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Set in handleIntent from the ifUPG extra, and false when the extra is absent. Sections and
     * tracking read it, and so does the segment routing.
     */
    private boolean upgrade;
    private boolean upgradeVoucher;
    private boolean zaldaRix;
    /**
     * Stays true until showTickets runs. That first call clears whatever showPlaceholderTickets or
     * earlier content added.
     */
    private boolean firstLoad = true;


    /**
     * The list is stored under "travel" only when it is non-null and non-empty. When it is not
     * stored, the hasExtra check in handleIntent skips showTickets. The list is cast to
     * Serializable, so a list type that is not serializable throws here.
     */
    public static Intent createIntent(Context context, int type, List<ChangeDateTravelModel> categoryList, String name, String headPhoto, boolean ifUPG, boolean isUpgradeVoucher, boolean isZaldaRix) {
        Intent intent = new Intent(context, ChangeDateSelectTravelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("headPhoto", headPhoto);
        intent.putExtra("ifUPG", ifUPG);
        intent.putExtra("isUpgradeVoucher", isUpgradeVoucher);
        intent.putExtra("isZaldaRix", isZaldaRix);
        if (categoryList != null && categoryList.size() > 0) {
            intent.putExtra("travel", (Serializable) categoryList);
        }
        return intent;
    }

    /**
     * Must run before either show method, because both append to adapters and hand the list to
     * delegateAdapter.
     */
    private void initRecycler() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler_view_checkin_travel.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycler_view_checkin_travel.setRecycledViewPool(viewPool);
        // View types 1 and 2 can each keep up to 10 recycled views in the pool. Other types keep
        // the pool's default limit.
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        layoutManager.setRecycleOffset(50);
        layoutManager.setInitialPrefetchItemCount(10);
        // Every adapter later put in adapters becomes one section of this single RecyclerView
        // adapter.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recycler_view_checkin_travel.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
    }

    private void openCalendarWithCoupon(ChangeDateTravelModel model, int flightIndex, int parity) {
        model.filterTicketCoupon(flightIndex, parity);
        ChangeDateTracker.trackTicketSelect(tv_toolbar_title.getText().toString(), model);
        // A parity of -1 passes 1 and any other parity passes 2. The index is shifted down by one,
        // so a flightIndex of 3 is sent as 2.
        ChangeDateSelectCalenderActivity.startForResult(this, model, parity == -1 ? 1 : 2, flightIndex - 1, true);
    }

    /**
     * Sets no ifUPG, isUpgradeVoucher or isZaldaRix extras, so handleIntent reads all three as
     * false.
     */
    public static void startTravelSelect(Context context, int type, List<ChangeDateTravelModel> categoryList, String name, String headPhoto) {
        Intent intent = new Intent(context, ChangeDateSelectTravelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("headPhoto", headPhoto);
        if (categoryList != null && categoryList.size() > 0) {
            intent.putExtra("travel", (Serializable) categoryList);
        }
        context.startActivity(intent);
    }

    public static void startTravelSelectWithUpgrade(Context context, int type, List<ChangeDateTravelModel> categoryList, String name, String headPhoto, boolean ifUPG) {
        // Same launch as startTravelSelectWithVoucher with the voucher flag false. That method
        // always passes isZaldaRix as false.
        startTravelSelectWithVoucher(context, type, categoryList, name, headPhoto, ifUPG, false);
    }

    public static void startTravelSelectWithVoucher(Context context, int type, List<ChangeDateTravelModel> categoryList, String name, String headPhoto, boolean ifUPG, boolean isUpgradeVoucher) {
        context.startActivity(createIntent(context, type, categoryList, name, headPhoto, ifUPG, isUpgradeVoucher, false));
    }

    /**
     * Uses type 0 with no list. If not logged in, only the empty name and photo are shown and
     * the add button is hidden.
     */
    public static void startZaldaRix(Context context) {
        context.startActivity(createIntent(context, 0, null, "", "", false, false, true));
    }

    //---------------MVP------------------

    @Override
    public void showPlaceholderTickets(List<ChangeDateTravelModel> servicePeopleModelList) {
        // Sets firstLoad so the next showTickets wipes these entries. Each model adds a ticket
        // adapter and a flight adapter, so 3 models give 6 adapters. Appends without clearing, and
        // a null list throws.
        firstLoad = true;
        // Each trip is wrapped in its own one-element list for the ticket section, while the
        // flight section takes the model directly. The final true argument marks both sections as
        // placeholders.
        for (int i = 0; i < servicePeopleModelList.size(); i++) {
            BackgroundView layout = new BackgroundView();
            List<ChangeDateTravelModel> data = new ArrayList<>();
            layout.setDividerHeight(0);
            data.add(0, servicePeopleModelList.get(i));
            adapters.add(new ChangeDateTicketAdapter(this, layout, R.layout.item_change_date_ticket, data, true));

            BackgroundView flightLayout = new BackgroundView();
            flightLayout.setDividerHeight(0);
            adapters.add(new ChangeDateFlightAdapter(this, flightLayout, R.layout.item_change_date_flight, servicePeopleModelList.get(i), this, upgrade, true));
        }

        delegateAdapter.setAdapters(adapters);
        // Starts the header image and name animations with fixed settings. resetList stops them
        // when the real list arrives.
        iv_item_1.setEndColor(0xe9);
        iv_item_1.setStartColor(14, 23, 42);
        iv_item_1.setState(10);
        iv_item_1.setAnimRange(1, 0);
        iv_item_1.startAnimation();
        tv_item_1_name.setEndColor(0xe9);
        tv_item_1_name.setRgb(14, 23, 42);
        tv_item_1_name.setState(10);
        tv_item_1_name.setRange(1, 0);
        tv_item_1_name.startAnimation();
    }

    @Override
    public void showUserHeader(String name, String headPhoto) {
        // Prefixes headPhoto with a fixed base address and shows the logo drawable as the
        // placeholder image.
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.airline.example:9062" + headPhoto, iv_item_1, R.drawable.ic_logo_circle);
        // A blank or null name leaves the name view's current text as it is.
        if (!TextHelper.isBlankOrNull(name)) {
            tv_item_1_name.setText(name);
        }
    }

    @Override
    public void onFlightSegmentClick(ChangeDateTravelModel wholeTrip, TicketCouponListBean slice) {
        AnalyticsTracker.trackEventAsync("GQ2");
        AnalyticsTracker.trackEventAsync("GQ9");
        // The label joins the two city descriptions with a dash, so "A" and "B" give "A-B".
        AnalyticsTracker.trackEventWithValue("GAKEY8", slice.getFrom_city_desc() + "-" + slice.getTo_city_desc());
        AnalyticsTracker.trackEventAsync("GAKEY9");
        // Works on a new model built from wholeTrip. The upgrade flag and the later coupon
        // filtering change travel, not wholeTrip.
        ChangeDateTravelModel travel = new ChangeDateTravelModel();
        travel.convertSelectTravel(wholeTrip);
        if (upgrade) {
            travel.setIfUPG("Y");
        } else {
            travel.setIfUPG("N");
        }
        // With multiple selection the user picks flights in a dialog that starts from the tapped
        // coupon number. The chosen index and parity then go to openCalendarWithCoupon.
        if ("Y".equals(wholeTrip.getMultipleSelection())) {
            ChangeDateSelectTripsDialog dialog = new ChangeDateSelectTripsDialog(this,
                    travel.getTicketCouponList(), TextHelper.parseIntOrZero(slice.getCouponNumber()));
            dialog.setOnTripsSelectedListener((flightIndex, parity) -> openCalendarWithCoupon(travel, flightIndex, parity)).show();
        } else {
            // Mileage segments return here, before the tracking, coupon filtering and flag steps
            // below.
            if ("Y".equals(slice.getIfJFPT())) {
                presenter.queryTripMileageAvailability(slice, wholeTrip.getTicketNumber());
                return;
            }
            if (upgrade) {
                ChangeDateTracker.trackUpgradeTicketSelect(tv_toolbar_title.getText().toString(), travel);
            } else {
                ChangeDateTracker.trackTicketSelect(tv_toolbar_title.getText().toString(), travel);
            }
            travel.filterTicketCoupon(TextHelper.parseIntOrZero(slice.getCouponNumber()), -1);
            // If no coupon in the filtered list matches, item stays 0. If several match, the loop
            // keeps the last one. For example, a list "1","2" with slice "2" gives item 1.
            int item = 0;

            for (int i = 0; i < travel.getTicketCouponList().size(); i++) {
                if (slice.getCouponNumber().equals(travel.getTicketCouponList().get(i).getCouponNumber())) {
                    item = i;
                }
            }
            // zaldaRix is checked before the upgrade voucher, so it wins when both flags are set.
            if (zaldaRix) {
                travel.setZaldaRix(true);
                ChangeDateFlow.startCabinSelection(self(), travel, item);
                return;
            }
            if (upgrade && upgradeVoucher) {
                travel.setIsUpgradeVoucher("Y");
                ChangeDateFlow.queryUpgradeCabins(self(), travel, item);
                return;
            }
            // Type 0 maps to flag "3" and any other type to "4", the same mapping
            // showTripMileageAvailability uses.
            travel.setFlag(getIntent().getIntExtra("type", 0) == 0 ? "3" : "4");
            presenter.checkChangeDate(travel, item);
        }
    }

    @Override
    public void showTripMileageAvailability(TicketCouponListBean couponBean, MileageChangeDateAvailabilityModel model) {
        MileageChangeDateCalenderActivity.start(this, model, true, getIntent().getIntExtra("type", 0) == 0 ? "3" : "4");
    }

    @Override
    public void onCabinSelected(int position, ChangeDateTravelModel couponBean, String message) {
        // The flag is set to "0" before either path, so the cabin screen gets it whether or not
        // the dialog is shown. If the user cancels the dialog, the user stays on this screen.
        couponBean.setFlag("0");
        if (!TextHelper.isBlankOrNull(message)) {
            DialogUtils.showConfirm(ChangeDateSelectTravelActivity.this, new DialogInfoModel(message, getString(R.string.alert_ow), getString(R.string.alert_continue_bt)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ChangeDateSelectCabinActivity.start(ChangeDateSelectTravelActivity.this, position, couponBean);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            ChangeDateSelectCabinActivity.start(ChangeDateSelectTravelActivity.this, position, couponBean);
        }
    }

    /**
     * Besides clearing the sections, this stops the header animations that showPlaceholderTickets
     * started. notifyDataSetChanged makes the emptied list show at once.
     */
    public void resetList() {
        tv_item_1_name.stopAnimation();
        iv_item_1.stopAnimation();
        adapters.clear();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    //---------------end------------------


    @Override
    protected void handleIntent(Intent intent) {
        pageName = "GQ1";
        // These flags come from the activity's own intent. The later type, name and list reads use
        // the intent parameter.
        upgrade = getIntent().getBooleanExtra("ifUPG", false);
        upgradeVoucher = getIntent().getBooleanExtra("isUpgradeVoucher", false);
        zaldaRix = getIntent().getBooleanExtra("isZaldaRix", false);
        // The title depends on zaldaRix first and only then on upgrade. The back button gets a tag
        // only in the two non-zaldaRix cases.
        if (zaldaRix) {
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.mileage_change_title));
        } else {
            if (upgrade) {
                iv_toolbar_back.setTag("UpgradeClassChosePage_Click");
                ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.gq_title_upgrade_cabin));
            } else {
                iv_toolbar_back.setTag("TicketChangeFlightCosePage_Click");
                ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.my_trip_issue_airplane));
            }
        }

        // Reads the title text, so it must come after the toolbar setup above.
        ChangeDateTracker.trackTicketListPage(tv_toolbar_title.getText().toString());

        // The presenter is attached before initRecycler and the loads below, so any callback that
        // arrives finds a view and a list ready.
        presenter = new DrateVelPresenter();
        presenter.attachView(this);

        initRecycler();
        appBarLayout.setToolbar(toolbar);
        appBarLayout.addTextView(tv_toolbar_title);
        appBarLayout.setOpenAlpha(true);
        // Loads from the presenter only for type 0 when logged in. Otherwise the trips come
        // from the intent.
        if (intent.getIntExtra("type", 0) == 0 && UserSession.isLogin()) {
            // loadMockTickets is always called before loadTicketList on this path.
            presenter.loadMockTickets();
            presenter.loadTicketList(upgrade, upgradeVoucher, zaldaRix);
        } else {
            // Data from the intent: the name and photo come from extras, and a null name keeps the
            // existing text.
            showUserHeader(intent.getStringExtra("name"), intent.getStringExtra("headPhoto"));
            if (intent.hasExtra("travel")) {
                List<ChangeDateTravelModel> list = (List<ChangeDateTravelModel>) intent.getSerializableExtra("travel");
                showTickets(list);
            }
            // Must come after showTickets, which makes the button visible again.
            btn_add_travel.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_add_travel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_travel:
                // Ignores the tap when getImmersionEnabled() returns true, so no tracking or
                // navigation happens.
                if (getImmersionEnabled()) return;
                if (upgrade) {
                    ChangeDateTracker.trackUpgradeAddTravelClick(tv_toolbar_title.getText().toString());
                } else {
                    ChangeDateTracker.trackAddTravelClick(tv_toolbar_title.getText().toString());
                }
                // Opens the add-travel screen and keeps this one open. showEmpty(true) would
                // finish it.
                showEmpty(false);
                break;
        }
    }

    @Override
    public void showTickets(List<ChangeDateTravelModel> servicePeopleModelList) {
        // Logged on every showTickets call, not only the first.
        AnalyticsTracker.trackEventWithBuilderLabel(
                "PageLoad_Timing",
                "客票变更",
                "PageLoad_Timing",
                "1.2_客票变更首页",
                getElapsedSeconds());
        if (firstLoad) {
            firstLoad = false;
            resetList();
        }
        btn_add_travel.setVisibility(View.VISIBLE);
        // Builds the same two sections per trip as showPlaceholderTickets, with false marking them
        // as real. After the first call, each call appends: two trips add four sections. A null
        // list throws.
        for (int i = 0; i < servicePeopleModelList.size(); i++) {
            BackgroundView layout = new BackgroundView();
            List<ChangeDateTravelModel> data = new ArrayList<>();
            layout.setDividerHeight(0);
            data.add(0, servicePeopleModelList.get(i));
            adapters.add(new ChangeDateTicketAdapter(this, layout, R.layout.item_change_date_ticket, data, false));

            BackgroundView flightLayout = new BackgroundView();
            flightLayout.setDividerHeight(0);
            adapters.add(new ChangeDateFlightAdapter(this, flightLayout, R.layout.item_change_date_flight, servicePeopleModelList.get(i), this, upgrade, false));
        }
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void showEmpty(boolean isFinish) {
        // Passes all three flags on, so the add-travel screen follows the same upgrade, voucher or
        // zaldaRix mode.
        ChangeDateAddTravelActivity.startWithFlags(this, isFinish, upgrade, upgradeVoucher, zaldaRix);
        if (isFinish) {
            finish();
        }
    }

    @Override
    protected int getLayoutId4() {
        // The layout whose views the view binding looks up by id.
        return R.layout.activity_change_date_select_travel;
    }

    //----------------------------------- 页面统计代码 ---------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin hooks run before the super call and the end hooks after it, so the measured
        // span covers the platform's lifecycle work. The other lifecycle overrides below follow
        // the same pattern.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and then hands it on unchanged, so back-key handling still happens
        // in the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before the super calls. onStop has no
        // end hook.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    //----------------------------------- 页面统计代码结束 -----------------------------------
}
