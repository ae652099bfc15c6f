/*
 * Shows a paged list of train refund records for one register number, with a pop-up panel of three
 * status filters. handleIntent wires together the list adapter, its load-more callbacks and the
 * filter grid. Every request goes through presenter.loadRefundList with four values: the register
 * number from the intent, the status currently selected in statusAdapter, the current page and a
 * fixed page size of 10. refreshData resets page to 1 and load-more increments it, while
 * showRefundList either replaces or appends rows depending on which page came back. The status is
 * read from statusAdapter at request time, not stored separately.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.air_train.TrainRefundListModel;
import com.zalnolia.talrarix.model.refund.RefundStatusModel;
import com.zalnolia.talrarix.refund.history.adapter.RefundStatusAdapter;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainRefundListAdapter;

import app.veldelix.TrainRefundListPresenter;
import app.train.TrainRefundListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TrainRefundListView, so the presenter delivers each page back through showRefundList.
 */
@NBSInstrumented
public class TrainRefundListActivity extends ActionBarActivity<TrainRefundListPresenter> implements TrainRefundListView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Status filter grid, shown inside llTypeParent together with the reset and confirm buttons.
     */
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_type_repeat)
    TextView tvTypeRepeat;
    @BindView(R.id.tv_type_confirm)
    TextView tvTypeConfirm;
    /**
     * Tapping this view closes the filter panel without reloading.
     */
    @BindView(R.id.view_type_mask)
    View viewTypeMask;
    @BindView(R.id.ll_type_parent)
    LinearLayout llTypeParent;

    /**
     * Sent unchanged with every list request; it is null if the activity was opened without the
     * "registerNumber" extra that start() sets.
     */
    private String registerNumber;

    private TrainRefundListAdapter refundListAdapter;
    private RefundStatusAdapter statusAdapter;
    /**
     * 1-based page index. refreshData sets it to 1, onLoadMore increments it before requesting,
     * and onLoadMoreRetry resends it unchanged.
     */
    private int page = 1;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.refund_history_title);
        registerNumber = intent.getStringExtra("registerNumber");

        // The presenter is created here, so every presenter call in this class relies on
        // handleIntent having run first.
        presenter = new TrainRefundListPresenter();

        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setImageResource(R.mipmap.icon_select);
        // The toolbar icon is the only shown way to open the filter panel.
        rightIconView.setOnClickListener(this::showTypeLayout);

        refundListAdapter = new TrainRefundListAdapter();
        refundListAdapter.setItemClickListener(this::openRefundDetails);
        // The three views are what the adapter can show in place of rows: loading, empty (with
        // empty text) and error.
        refundListAdapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithText(self(), ""),
                ErrorView.create(self()));
        refundListAdapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increment first: after page 1 is shown, the next request asks for page 2. If
                // that fails, retry asks for page 2 again instead of skipping to 3.
                page++;
                // The status is read now, so a chip highlighted in the panel but never confirmed
                // also filters this page.
                presenter.loadRefundList(registerNumber, statusAdapter.getSelectedStatus(), page, 10);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.loadRefundList(registerNumber, statusAdapter.getSelectedStatus(), page, 10);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(refundListAdapter);

        // Three columns match the three status entries below. The decoration's span count must
        // stay equal to the manager's, and its 10dp gap is converted to pixels first.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvType.setLayoutManager(gridLayoutManager);
        int space = DensityUtils2.dpToPx(this, 10.0F);
        GridItemDecoration spaceItemDecoration = new GridItemDecoration(3, space);
        rvType.addItemDecoration(spaceItemDecoration);

        // Each entry pairs a display label with a status code string. The list order sets the
        // positions used by setSelectedPosition, and position 0 is the default.
        List<RefundStatusModel> statusModelList = new ArrayList<>();
        statusModelList.add(new RefundStatusModel(getString(R.string.be_being_processed), "0"));
        statusModelList.add(new RefundStatusModel(getString(R.string.already_refunded), "2"));
        statusModelList.add(new RefundStatusModel(getString(R.string.review_the_failure), "3"));
        statusAdapter = new RefundStatusAdapter(statusModelList);
        // Preselected before any request, so the first refreshData filters by the first entry.
        statusAdapter.setSelectedPosition(0);
        rvType.setAdapter(statusAdapter);
        // Item clicks only move the highlight. Nothing reloads until confirm.
        statusAdapter.setOnItemClickListener(this::onStatusItemClick);
        tvTypeRepeat.setOnClickListener(this::onRepeatClick);
        tvTypeConfirm.setOnClickListener(this::onTypeConfirmClick);
        viewTypeMask.setOnClickListener(this::onTypeMaskClick);
    }

    /**
     * Opens the panel. The current highlight is left as it was.
     */
    private void showTypeLayout(View view) {
        llTypeParent.setVisibility(View.VISIBLE);
    }

    /**
     * Closes without reloading. Because the highlight is kept, it still applies to the next
     * load-more or refresh.
     */
    private void onTypeMaskClick(View view) {
        llTypeParent.setVisibility(View.GONE);
    }

    /**
     * Only this button applies a new selection. The panel closes before refreshData reloads.
     */
    private void onTypeConfirmClick(View view) {
        llTypeParent.setVisibility(View.GONE);
        refreshData();
    }

    /**
     * Reset puts the highlight back on position 0 but does not reload. Confirm is still needed to
     * apply it.
     */
    private void onRepeatClick(View view) {
        statusAdapter.setSelectedPosition(0);
    }

    private void onStatusItemClick(BaseQuickAdapter adapter, View view, int position) {
        statusAdapter.setSelectedPosition(position);
    }

    /**
     * Puts the same "registerNumber" key that handleIntent reads.
     */
    public static void start(Context context, String registerNumber) {
        Intent intent = new Intent(context, TrainRefundListActivity.class);
        intent.putExtra("registerNumber", registerNumber);
        context.startActivity(intent);
    }

    /**
     * Opens details using the tapped record's register number and refund flow number, not the
     * screen's own registerNumber.
     */
    private void openRefundDetails(RecyclerHolder holder, TrainRefundListModel model, int position) {
        TrainRefundDetailsActivity.start(self(), model.getRegisterNumber(), model.getRefundFlowNo());
    }

    @Override
    protected void refreshData() {
        // Restarting at 1 keeps later load-more page numbers in step with the freshly replaced
        // list.
        page = 1;
        presenter.loadRefundList(registerNumber, statusAdapter.getSelectedStatus(), page, 10);
    }

    @Override
    public void showRefundList(List<TrainRefundListModel> modelList, int rows, int pageSize) {
        if (rows == 1) {
            // a full first page means more may follow, so load-more is offered
            if (modelList != null && modelList.size() >= pageSize) {
                refundListAdapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.rv_state_loading, R.layout.rv_state_load_error, R.layout.rv_state_load_end));
            } else {
                refundListAdapter.removeLoadMore();
            }
            // Replaces the whole list, so pages appended earlier are dropped on refresh.
            refundListAdapter.setData2(modelList);
        } else {
            // A null or short later page calls loadMoreFailed. addDataList still runs afterwards
            // with the same list, even when it is null.
            if (modelList == null || modelList.size() < pageSize) {
                refundListAdapter.loadMoreFailed();
            }
            refundListAdapter.addDataList(modelList);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_train_refund_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the NBS hooks cover the base class's setup, and
        // the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before the base class handles it. The base class's result is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with NBS begin and end markers, in that
        // order.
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
        // The started and stopped notifications are sent to the NBS state monitor before the super
        // call.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
