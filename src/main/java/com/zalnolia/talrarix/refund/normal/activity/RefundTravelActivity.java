/*
 * Lists refundable tickets in one of two modes chosen by the ifWrong extra and forwards the chosen
 * ticket to the next refund step. handleIntent reads the mode and sets up the toolbar, presenter,
 * adapter and header image. refreshData, which depends on the ifWrong value that handleIntent
 * stores, either shows the persons passed in the intent or asks the presenter to load the ticket
 * list. Presenter callbacks flatten the results into the adapter's row list or launch the next
 * screen. onNewIntent repeats the mode setup for an instance that is brought back by
 * launchWithPersons. Lifecycle overrides wrap the super calls in NBS agent tracing.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.layout.TipsView;
import com.talrarix.base.common.recycler.widget.TravelLoadingView;
import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.model.refund.RefundPersonModel;
import com.zalnolia.talrarix.model.refund.RefundTravelModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryListActivity;
import com.zalnolia.talrarix.refund.mileage.activity.MileageRefundSelectSengmentActivity;
import com.zalnolia.talrarix.refund.normal.adapter.RefundTravelAdapter;

import app.refund4.RefundDetailView;

import app.refund5.RefundTicketPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.refund7.RefundTracker;

/**
 * 行程选择
 */
@NBSInstrumented
public class RefundTravelActivity extends ActionBarActivity<RefundTicketPresenter> implements RefundDetailView {

    @BindView(R.id.tipsView)
    TipsView tipsView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_search_the_trip)
    AirButton btnSearchTheTrip;
    private RefundTravelAdapter adapter;
    /**
     * True selects mistaken-refund mode, which shows the tips and search button, accepts a persons
     * list from the intent, and makes a ticket click load remaining time instead of refund detail.
     */
    private boolean ifWrong;

    /**
     * Passes no extras, so ifWrong reads as false and refreshData always reloads from the
     * presenter.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, RefundTravelActivity.class));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance at the top of the task, so the extras
     * arrive through onNewIntent rather than through a fresh handleIntent.
     */
    public static void launchWithPersons(Context context, boolean ifWrong,
                                         ArrayList<RefundPersonModel> persons) {
        Intent intent = new Intent(context, RefundTravelActivity.class);
        intent.putExtra("ifWrong", ifWrong);
        intent.putExtra("personModels", persons);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_refund_travel;
    }

    private void setupHeaderImage() {
        // The toolbar is made transparent so the header image added behind it shows through.
        toolbar.setBackgroundResource(R.color.transparent);

        ImageView header = new ImageView(self());
        header.setImageResource(R.drawable.bg_refund);
        header.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Index 0 puts the header first among contentView's children, so it is drawn beneath the
        // rest of the content.
        contentView.addView(header, 0, layoutParams);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each scroll step passes its vertical delta so the toolbar's transparency can
                // follow the list position.
                updateToolbarAlpha(dy);
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra means normal mode.
        ifWrong = intent.getBooleanExtra("ifWrong", false);
        String title = getString(ifWrong ? R.string.txt_mistake_refund : R.string.txt_secondary_electronic_ticket);
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, backButton,
                rightLabelView, getString(R.string.txt_refund_download_detail),
                titleView, title);

        presenter = new RefundTicketPresenter();
        adapter = new RefundTravelAdapter();
        adapter.setRefundMode(ifWrong);
        adapter.setListener(this::onTravelClick);

        setupHeaderImage();

        btnSearchTheTrip.setOnClickListener(this::onSearchClick);
        // The layout is shared with KvCheckInTravelActivity; its two history entries work only there.
        findViewById(R.id.tv_history).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_title_history).setVisibility(View.GONE);

        // Both branches install the same loading, empty and error views; only the tips and
        // search-button visibility depends on the mode.
        if (ifWrong) {
            tipsView.setVisibility(View.VISIBLE);
            btnSearchTheTrip.setVisibility(View.VISIBLE);
            adapter.setStatusViews(
                    TravelLoadingView.create(self()),
                    EmptyView.createWithTextRes(self(), R.string.refund_no_found_words),
                    ErrorView.create(self()));
        } else {
            tipsView.setVisibility(View.GONE);
            btnSearchTheTrip.setVisibility(View.GONE);
            adapter.setStatusViews(
                    TravelLoadingView.create(self()),
                    EmptyView.createWithTextRes(self(), R.string.refund_no_found_words),
                    ErrorView.create(self()));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);


        contentView.setBackgroundResource(R.color.white);


        RefundTracker.trackTicketListPage();
    }

    @Override
    protected void refreshData() {
        // An absent extra yields null here, which falls through to reload.
        ArrayList<RefundPersonModel> refundPersonModels = (ArrayList<RefundPersonModel>) getIntent().
                getSerializableExtra("personModels");
        // A persons list is used only in ifWrong mode; in normal mode any passed list is ignored
        // and the tickets are fetched.
        if (ifWrong && refundPersonModels != null) {
            showPersons(refundPersonModels);
        } else {
            reload();
        }
    }

    @Override
    public void showTravels(List<RefundTravelModel> data) {
        // Null and empty results both show the empty state.
        if (data == null || data.isEmpty()) {
            adapter.showEmpty();
        } else {
            // Maps each ticket number to its ticket so the adapter can find a ticket from a flight
            // row; a repeated ticket number keeps the last ticket.
            HashMap<String, RefundTravelModel> models = new HashMap<>();
            List<Object> objects = new ArrayList<>();

            // A String row goes ahead of every flight row, giving the list a leading marker item.
            objects.add("header");
            for (int i = 0; i < data.size(); i++) {
                RefundTravelModel strings = data.get(i);
                models.put(strings.getTicketNo(), strings);
                List<RefundTravelModel.FlightInfosBean> flightInfos = strings.getFlightInfos();
                for (int j = 0; j < flightInfos.size(); j++) {
                    RefundTravelModel.FlightInfosBean flightInfosBean = flightInfos.get(j);
                    // Each flight gets its ticket index and ticket count plus its own index and
                    // flight count. For 2 tickets where the second has 3 flights, that ticket's
                    // last flight gets (1, 2, 2, 3).
                    flightInfosBean.initData(i, data.size(),
                            j, flightInfos.size());
                    flightInfosBean.setTicketNo(strings.getTicketNo());
                    // Rows are per flight, not per ticket. For example, tickets with 1 and 2
                    // flights give ["header", f0, f1, f2], four rows in total.
                    objects.add(flightInfos.get(j));
                }
            }

            adapter.setTicketModels(models);
            adapter.setData(objects);
        }
    }

    @Override
    public void showPersons(ArrayList<RefundPersonModel> persons) {
        if (persons == null || persons.isEmpty()) {
            adapter.showEmpty();
        } else {
            HashMap<String, RefundTravelModel> models = new HashMap<>();
            List<Object> objects = new ArrayList<>();

            // Each person row is followed by the flight rows of all that person's tickets, with no
            // leading marker row. The ticket index k restarts for each person, so the positions
            // passed to initData are relative to that person's ticket list.
            for (int i = 0; i < persons.size(); i++) {
                RefundPersonModel model = persons.get(i);
                objects.add(model);
                ArrayList<RefundTravelModel> refundTicketList = model.getRefundTicketList();
                for (int k = 0; k < refundTicketList.size(); k++) {
                    RefundTravelModel refundTravelModel = refundTicketList.get(k);
                    models.put(refundTravelModel.getTicketNo(), refundTravelModel);
                    List<RefundTravelModel.FlightInfosBean> flightInfos = refundTravelModel
                            .getFlightInfos();
                    for (int j = 0; j < flightInfos.size(); j++) {
                        RefundTravelModel.FlightInfosBean flightInfosBean = flightInfos.get(j);
                        flightInfosBean.initData(k, refundTicketList.size(),
                                j, flightInfos.size());
                        flightInfosBean.setTicketNo(refundTravelModel.getTicketNo());
                        objects.add(flightInfos.get(j));
                    }
                }
            }

            // The persons are handed over along with the rows, and the ticket map spans every
            // person's tickets.
            adapter.setPersons(persons);
            adapter.setTicketModels(models);
            adapter.setData(objects);
        }
    }

    @Override
    public void showTicketRefund(TicketRefundBean model) {
        // The presenter's model is tagged with the current mode before it is passed on to the
        // segment-selection screen.
        model.setIfWrong(ifWrong);
        RefundSelectSengmentActivity.launch(this, model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results never reload the list.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 110:
                reload();
                break;
        }
    }

    public void reload() {
        // Clearing the rows and hiding load-more before the request keeps stale rows from showing
        // while the new list loads.
        adapter.clearData();
        adapter.hideLoadMore();
        presenter.loadRefundTicketList(this.ifWrong);
    }

    public void onTravelClick(RefundTravelModel travel) {
        RefundTracker.trackChoosingTicket(travel, ifWrong);
        if (ifWrong) {
            presenter.loadRemainingTime(travel);
        } else {
            // Only the exact string "0" takes the refund-detail path; any other value, including
            // null, loads mileage-refund persons instead.
            if ("0".equals(travel.getIfJFPT())) {
                presenter.loadRefundDetail(travel, "3", -1);
            } else {
                presenter.loadMileageRefundPerson(travel);
            }
        }
    }

    @Override
    public void showMileagePerson(MileageRefundPersonModel mileagePerson) {
        MileageRefundSelectSengmentActivity.start(this, mileagePerson);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tracking runs after super.onBackPressed, which normally finishes the activity.
        RefundTracker.trackTicketListBack();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The mode is re-read only when the new intent carries it; otherwise the previous ifWrong
        // value and UI stay as they are.
        if (intent.hasExtra("ifWrong")) {
            ifWrong = intent.getBooleanExtra("ifWrong", false);
            adapter.setRefundMode(ifWrong);
            ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, backButton,
                    rightLabelView, getString(R.string.txt_refund_download_detail),
                    titleView, getString(ifWrong ? R.string.txt_mistake_refund : R.string.txt_secondary_electronic_ticket));
            tipsView.setVisibility(ifWrong ? View.VISIBLE : View.GONE);
            btnSearchTheTrip.setVisibility(ifWrong ? View.VISIBLE : View.GONE);
        }
        // The same data choice as refreshData, but read from the new intent rather than from
        // getIntent.
        ArrayList<RefundPersonModel> refundPersonModels = (ArrayList<RefundPersonModel>) intent.
                getSerializableExtra("personModels");
        if (ifWrong && refundPersonModels != null) {
            showPersons(refundPersonModels);
        } else {
            reload();
        }
        AnalyticsUtils.trackEvent("YXZWKEY7");
    }

    @OnClick({R.id.tv_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                AnalyticsUtils.trackEventWithValue("TPKEY26", "退票行程");
                // When immersion is enabled, the analytics event is still sent but the history
                // screen is not opened.
                if (getImmersionEnabled()) {
                    return;
                }
                RefundTracker.trackRefundHistoryClick();
                RefundHistoryListActivity.launch(this, "");
                break;
        }
    }

    private void onSearchClick(View v) {
        RefundQueryActivity.start(self(), ifWrong);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent's span covers the whole creation, and
        // activityCreateEndIns closes it afterwards.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, RefundTravelActivity.this.getClass().getName());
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The agent is told of the stop before super.onStop runs, the reverse of the begin/end
        // pairs used in the other callbacks.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
