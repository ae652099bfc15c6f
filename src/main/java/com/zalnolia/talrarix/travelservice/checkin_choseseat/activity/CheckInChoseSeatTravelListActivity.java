/*
 * Shows the user's trips for check-in and seat selection in a scrolling list, under a header image
 * and a toolbar that fades to white as the list scrolls. The activity serves as the
 * CheckInTravelView for a CheckInTravelPresenter created in handleIntent. refreshData asks the
 * presenter for the default trip list, or for the queried seat page when the intent carried a
 * query model under "data". The presenter then calls back methods such as showTravelList,
 * showCheckInError and hideTravelLoading. Every presenter request derives its query JSON and URL
 * from the shared queryModel field.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.checkin.analytics.CheckInTracker;
import app.ui.checkin.CheckInTravelPresenter;
import app.checkin5.CheckInTravelView;
import app.checkin6.CheckInHelper;
import app.imageload.ImageLoader;

import checkin.CheckInSeatUtils;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.recycler.widget.TravelLoadingView;
import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelListModel;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;
import com.zalnolia.talrarix.model.CheckInTravelModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.adapter.CheckInChoseSeatTravelListAdapter;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog.CheckInSelectTripsDialog;
import com.zalnolia.talrarix.travelservice.seatchose.activity.ScanSeatChoseOrderActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import order.status.OrderStatusHelper;

import recycler.RecyclerItem;

/**
 * Besides listing trips, the class routes each picked trip by its flags to a check-in submission,
 * a trip-pair dialog or a seat order screen.
 */
@NBSInstrumented
public class CheckInChoseSeatTravelListActivity extends ActionBarActivity<CheckInTravelPresenter> implements CheckInTravelView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnSearchTheTrip)
    AirButton btnSearchTheTrip;

    /**
     * Replaced with a fresh instance each time initRecyclerView runs.
     */
    private CheckInChoseSeatTravelListAdapter adapter;
    /**
     * Starts at -1, not 0, so the first computed alpha always differs from it and the toolbar is
     * painted on the first scroll event.
     */
    private Float headerAlpha = -1f;
    /**
     * Running sum of every vertical scroll delta since the list was last rebuilt, so it equals the
     * current scroll position from the top.
     */
    private int scrollOffset3 = 0;
    /**
     * Null means the default trip list; non-null switches refreshData to the seat page query and
     * hides the search button and record label.
     */
    private CheckInChoseSeatTravelQueryModel queryModel;
    /**
     * Kept so the listener is attached only once, even though initRecyclerView runs again from
     * onNewIntent.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Carries the caller's entrance marker forward; for example, a caller whose intent has no
     * extra, or an empty one, yields "1".
     */
    public static String getEntranceFrom(AppCompatActivity activity) {
        String from = activity.getIntent().getStringExtra("entranceFrom");
        return from == null || from.isEmpty() ? "1" : from;
    }

    /**
     * Sends no "data" extra, so the new screen loads the default list.
     */
    public static void start(AppCompatActivity activity) {
        Intent intent = new Intent(activity, CheckInChoseSeatTravelListActivity.class);
        intent.putExtra("entranceFrom", getEntranceFrom(activity));
        activity.startActivity(intent);
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already on the back stack is brought forward and
     * receives this intent in onNewIntent rather than a second instance being created.
     */
    public static void startWithQuery(AppCompatActivity activity, CheckInChoseSeatTravelQueryModel queryModel) {
        Intent intent = new Intent(activity, CheckInChoseSeatTravelListActivity.class);
        intent.putExtra("data", queryModel);
        intent.putExtra("entranceFrom", getEntranceFrom(activity));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Sends no "data" extra, so a reused instance gets a null queryModel in onNewIntent and falls
     * back to the default list.
     */
    public static void startWithEntrance(AppCompatActivity activity, String entrance) {
        Intent intent = new Intent(activity, CheckInChoseSeatTravelListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("entranceFrom", entrance);
        activity.startActivity(intent);
    }

    /**
     * Runs from handleIntent and again from onNewIntent, so it must not assume a first-time call;
     * the adapter it builds is what the presenter callbacks later fill.
     */
    private void initRecyclerView() {
        contentView.setBackgroundResource(R.color.common_page_background);
        adapter = new CheckInChoseSeatTravelListAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);

        // The toolbar starts transparent so the header image shows through; updateHeaderAlpha
        // later paints it white as the list scrolls.
        toolbar.setBackgroundResource(R.color.transparent);
        ImageView headerView = new ImageView(self());
        headerView.setImageResource(R.drawable.img_small_backgroung);
        headerView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Index 0 puts the image behind the other children of contentView; -1 and -2 are the
        // match-parent width and wrap-content height constants.
        contentView.addView(headerView, 0, new RelativeLayout.LayoutParams(-1, -2));

        // These three views are the adapter's loading, empty and error states; onLoadStart
        // switches to the loading one.
        adapter.setEmptyView(TravelLoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.no_ticket_week),
                ErrorView.create(self()));

        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollOffset3 += dy;
                    updateHeaderAlpha();
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        // With clipping off, items draw into the padding, and the 55 dp bottom padding lets the
        // last item scroll clear of the bottom edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(55.0F));
    }

    private void onRecordClick(View view) {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "TravelListPage",
                "TravelListPage_Click", "办理记录");
        CheckInChoseSeatRecordListActivity.start(self());
    }

    private void onSearchClick(View view) {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "TravelListPage",
                "TravelListPage_Click", "搜索行程");
        CheckInChoseSeatTravelQueryActivity.launch(self(), false);
    }

    private void openSeatOrder(TravelModel mTno) {
        // Only in query mode is a trip with seat flag "2" or "3" stopped with a waiting alert; no
        // order screen opens.
        if (queryModel != null && StringUtils.equalsAny(mTno.getSeatFlag(), "2", "3")) {
            DialogUtils.showAlertMessage(self(), getString(R.string.dialog_http_order_list_is_waiting,
                    OrderStatusHelper.getServiceText(self(), 4)));
            return;
        }
        // Register type 4 opens order details for a result and type 29 opens the scan order
        // screen; any other type does nothing.
        if (mTno.getRegisterType() == 4) {
            AnalyticsUtils.trackEventAsync("YXZW5");
            SeatChoseOrderDetailsActivity.startForResult(this, mTno.getRegister_number(), "", true);
        } else if (mTno.getRegisterType() == 29) {
            ScanSeatChoseOrderActivity.start(this, mTno.getRegister_number());
        }
    }

    @Override
    public void showTravel(TravelModel mTno) {
        // openSeatOrder is not called directly; it runs inside the callback handed to
        // AirRouter.launchWithSuccess.
        AirRouter.launchWithSuccess(self(), () -> {
            openSeatOrder(mTno);
        });
    }

    @Override
    public void showCheckInTravel(CheckInTravelModel mTno) {
        // Hands the trip back to the presenter along with the query JSON and URL built from
        // queryModel, which may be null in the default mode.
        presenter.queryCheckInTravel(mTno, presenter.getSeatQueryJson(queryModel), presenter.getSeatQueryUrl(queryModel));
    }

    @Override
    public void onLoadStart() {
        adapter.emptyLoading();
    }

    @Override
    public void showTravelList(TravelModel mTno) {
        CheckInSeatUtils.startSeatChoose(self(), "CHOSE_SEAT_LIST", mTno, false);
    }

    @Override
    public void showTravelList(CheckInChoseSeatTravelListModel data) {
        // Page load timing event, reported with the seconds elapsed when the list arrives.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机", "PageLoad_Timing", "0_选择行程页",getElapsedSeconds());
        // The header row is rebuilt on every list load so that it shows this response's passenger
        // photo and name; the photo path from data is appended to a fixed host before loading.
        adapter.setHeader(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate(parent, R.layout.cell_small_head);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                ImageLoader.getInstance().loadSimple(self(), "https://m.carrier.example:9062" + data.getHeadPhoto(), holder.getImageView(R.id.imgView));
                holder.setText(R.id.tvPeopleName, data.getPsrName());
            }
        });
        adapter.setData2(data.getList());
    }

    @Override
    public void showCheckInList(CheckInTravelModel checkInTravelModel) {
        // The second argument is true only when the trip's extra type is "EXST"; confirming
        // cancels the check-in, and dismissing does nothing.
        CheckInHelper.showConfirmDialog(this, StringUtils.contentEquals2(checkInTravelModel.getExtraType(), "EXST"), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.cancelCheckIn(checkInTravelModel, presenter.getSeatQueryJson(queryModel), presenter.getSeatQueryUrl(queryModel));
            }

            @Override
            public void cancel() {

            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void hideTravelLoading() {
        // The list is reloaded before the success alert, so the cancelled trip's new state appears
        // behind the alert.
        refreshData();
        DialogUtils.showAlertMessage(this, getString(R.string.s_chose_seat_cancel_tr_success));
    }

    @Override
    public void showCheckInError(CheckInTravelModel checkInTravelModel) {

        CheckInTracker.logTravelListTicketChoice(this, checkInTravelModel);

        AnalyticsUtils.trackEventWithValue("ZJKEY2",
                AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(checkInTravelModel.getFromCity()))
                        + "-" + AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(checkInTravelModel.getToCity())));
        // Nothing at all happens unless ifOpen is "Y".
        if ("Y".equals(StringUtils2.toSafeString(checkInTravelModel.getIfOpen()))) {
            if (presenter.isCheckInAllowed(checkInTravelModel)) {
                List<CheckInTravelModel> sourceModels = new ArrayList<>();
                int currentIndex = 0;
                // Order example: connectFlag "Y" with a connecting trip gives [trip, connMap] and
                // index 0. Otherwise the result is [connMap, trip] and index 1. With no connecting
                // trip the list is just [trip], and its index is never used.
                CheckInTravelModel connectMap = checkInTravelModel.getConnMap();
                if ("Y".equals(StringUtils2.toSafeString(checkInTravelModel.getConnectFlag()))) {
                    sourceModels.add(checkInTravelModel);
                    if (connectMap != null) {
                        sourceModels.add(connectMap);
                    }
                } else {
                    if (connectMap != null) {
                        sourceModels.add(connectMap);
                    }
                    sourceModels.add(checkInTravelModel);
                    currentIndex = 1;
                }

                // Built from the raw from/to values, unlike the event above, which uses looked-up
                // city names.
                String categoryTicket = StringUtils2.toSafeString(checkInTravelModel.getFromCity())
                        + "-" + StringUtils2.toSafeString(checkInTravelModel.getToCity());

                AnalyticsUtils.trackEventWithValue("ZJKEY13", categoryTicket);

                // The dialog appears only when a connecting trip was added; the user's choice goes
                // to confirmTrips.
                if (sourceModels.size() > 1) {
                    new CheckInSelectTripsDialog(this, sourceModels, currentIndex)
                            .setSelectListener(checkInTravelModels -> confirmTrips(checkInTravelModel, checkInTravelModels))
                            .show();
                } else {
                    presenter.submitCheckInList(sourceModels, presenter.getSeatQueryJson(queryModel), presenter.getSeatQueryUrl(queryModel));
                }
            } else {
                // When check-in is not allowed, the single trip is still submitted, with no
                // trip-pair choice offered.
                List<CheckInTravelModel> sourceModels = new ArrayList<>();
                sourceModels.add(checkInTravelModel);
                presenter.submitCheckInList(sourceModels, presenter.getSeatQueryJson(queryModel), presenter.getSeatQueryUrl(queryModel));
            }
        }

    }

    /**
     * Logs the originally tapped trip again, then submits whichever trips the dialog returned.
     */
    private void confirmTrips(CheckInTravelModel checkInTravelModel, List<CheckInTravelModel> checkInTravelModels) {
        CheckInTracker.logTravelListTicketChoice(this, checkInTravelModel);
        presenter.submitCheckInList(checkInTravelModels, presenter.getSeatQueryJson(queryModel), presenter.getSeatQueryUrl(queryModel));
    }

    @Override
    public void showEmptyTravel() {
        // finish() removes this empty list, so going back from the query screen does not return to
        // it.
        CheckInChoseSeatTravelQueryActivity.launch(self(), true);
        finish();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_change;
    }

    /**
     * Order matters: the presenter and queryModel must be set before initRecyclerView and the
     * later refreshData use them.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.s_checkIntab);
        presenter = new CheckInTravelPresenter();
        queryModel = (CheckInChoseSeatTravelQueryModel) intent.getSerializableExtra("data");
        rightLabelView.setText(R.string.s_chose_seat_travel_record_title);
        rightLabelView.setOnClickListener(this::onRecordClick);

        initRecyclerView();
        btnSearchTheTrip.setOnClickListener(this::onSearchClick);
        AnalyticsUtils.trackEventWithBuilder("CheckIn_View", "TravelListPage", "CheckIn_0_TravelListPage", CheckInTracker.getEntranceTracker(intent), "0_选择行程页");
    }

    @Override
    protected void refreshData() {
        // Default mode shows the search button and the record label; query mode hides both and
        // loads the queried seat page.
        if (queryModel == null) {
            presenter.onCheckInBack();
            btnSearchTheTrip.setVisibility(View.VISIBLE);
            rightLabelView.setVisibility(View.VISIBLE);
        } else {
            presenter.loadSeatPage(queryModel);
            btnSearchTheTrip.setVisibility(View.GONE);
            rightLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the query with the new intent's "data", which is null if the intent carried
        // none.
        queryModel = (CheckInChoseSeatTravelQueryModel) intent.getSerializableExtra("data");
        // The rebuilt list starts at the top, so the accumulated offset restarts at 0. headerAlpha
        // becomes 0 to match the transparent toolbar that initRecyclerView sets again, so
        // scrolling at the top causes no repaint.
        scrollOffset3 = 0;
        headerAlpha = 0f;
        initRecyclerView();
        refreshData();
    }


    /**
     * Fades the toolbar from transparent to white as the list scrolls: alpha is the accumulated
     * scroll offset divided by the top bar height. With a 200 px top bar and 30 px scrolled, alpha
     * is 0.15, giving argb(38, 255, 255, 255). Between 0 and 1 the toolbar is repainted only after
     * a change of at least 0.1. At either end it is repainted once, at exactly 0 or 1.
     */
    private void updateHeaderAlpha() {
        float alpha = scrollOffset3 / ((float) DeviceUtils.getTopBarHeight());
        // Skips work while the toolbar is not yet available or when the alpha has not changed.
        if (toolbar != null && headerAlpha != alpha) {
            if (alpha > 0 && alpha < 1) {
                // Example: with headerAlpha 0.15, a new alpha of 0.22 (change 0.07) is skipped,
                // while 0.26 (change 0.11) repaints.
                if (Math.abs(headerAlpha - alpha) >= 0.1) {
                    headerAlpha = alpha;
                    toolbar.setBackgroundColor(Color.argb((int) (headerAlpha * 255), 255, 255, 255));
                }
            } else if (alpha >= 1) {
                // Returning early stops repeated repaints while scrolling continues past the top
                // bar height.
                if (headerAlpha == 1) return;
                headerAlpha = 1f;
                toolbar.setBackgroundColor(Color.argb((int) (headerAlpha * 255), 255, 255, 255));
            } else if (alpha <= 0) {
                // Likewise stops repeated repaints of full transparency at the top of the list.
                if (headerAlpha == 0) return;
                headerAlpha = 0f;
                toolbar.setBackgroundColor(Color.argb((int) (headerAlpha * 255), 255, 255, 255));
            }
        }
    }


    /**
     * Each lifecycle override below wraps the superclass call with performance tracing hooks and
     * adds no other behavior.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing before the default key handling decides the result.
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
        // Reports the stop to the state monitor before the superclass runs its stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
