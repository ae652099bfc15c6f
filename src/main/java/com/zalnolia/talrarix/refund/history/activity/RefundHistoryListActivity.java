/*
 * Shows a paged list of refund applications for one register number, with a panel of status chips
 * that filters the list. handleIntent creates and attaches the presenter, and loadData sends it
 * the selected status code, the register number and the paging values. The toolbar's right icon
 * opens the filter panel, and confirming the panel hides it and reloads the list through
 * onPullRefresh. A tap on a row, or on a flight inside a row through the adapter, ends in
 * showPage, which picks a detail screen by the row's item type.
 */
package com.zalnolia.talrarix.refund.history.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.model.refund.RefundStatusModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryListModel;
import com.zalnolia.talrarix.refund.history.adapter.RefundHistoryAdapter;
import com.zalnolia.talrarix.refund.history.adapter.RefundStatusAdapter;

import app.refund8.RefundHistoryPresenter;
import app.refund.view.RefundHistoryListView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RefundHistoryListActivity extends BaseRefreshActivity<RefundHistoryPresenter, RefundHistoryAdapter, RefundHistoryListModel>
        implements RefundHistoryListView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    /**
     * Grid of status chips inside the filter panel; setupStatusFilter gives it three columns and
     * its adapter.
     */
    @BindView(R.id.recycler_view_task_select)
    RecyclerView recycler_view_task_select;
    /**
     * Container of the filter panel; onViewClick switches it between VISIBLE and GONE.
     */
    @BindView(R.id.ll_task_histroy_parent)
    View ll_task_histroy_parent;

    /**
     * Read from the launching intent in handleIntent and passed to every history request in
     * loadData.
     */
    private String registerNumber;
    /**
     * Holds the selected filter and is null until initAdapter runs setupStatusFilter. Until then
     * loadData falls back to status "0", the same code as the chip selected by default.
     */
    private RefundStatusAdapter statusAdapter;

    public static void launch(Context context, String registerNumber) {
        context.startActivity(buildIntent(context, registerNumber));
    }

    /**
     * The extra key "registerNumber" must match the key read in handleIntent. The value passes
     * through StringUtils2.emptyIfBlank before it is stored.
     */
    public static Intent buildIntent(Context context, String registerNumber) {
        return new Intent(context, RefundHistoryListActivity.class).putExtra("registerNumber", StringUtils2.emptyIfBlank(registerNumber));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.layout_refund_history_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "TP 6";
        presenter = new RefundHistoryPresenter();
        presenter.attachView(this);

        registerNumber = intent.getStringExtra("registerNumber");

        super.handleIntent(intent);

        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.mipmap.mine_order_completed, tv_toolbar_title, getString(R.string.my_ticket_list_hostory_order));
    }

    /**
     * Page numbering for this list starts at 1, not 0.
     */
    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * Adds dividers between history rows and routes row taps to onListItemClick, then builds the
     * filter chips. statusAdapter exists only after this method has run.
     */
    @Override
    protected void initAdapter() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_plan_just_shape));
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this::onListItemClick);

        setupStatusFilter();
    }

    /**
     * showPage logs "TPKEY27" before this method logs "TP29", so each row tap records both events.
     */
    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        showPage(position);
        AnalyticsTracker.trackEventAsync("TP29");
    }

    @Override
    protected RefundHistoryAdapter createAdapter() {
        return new RefundHistoryAdapter(null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result reloads the list only when it is RESULT_OK and has request code 122; every
        // other result is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 122) {
            onPullRefresh();
        }
    }

    @OnClick({R.id.tv_select_reset, R.id.tv_select_confirm, R.id.iv_toolbar_right, R.id.ll_task_bottom_parent})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_task_bottom_parent:
                ll_task_histroy_parent.setVisibility(View.GONE);
                break;
            case R.id.iv_toolbar_right:
                ll_task_histroy_parent.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_select_reset: {
                statusAdapter.setSelectedPosition(0);
            }
            break;
            case R.id.tv_select_confirm: {
                ll_task_histroy_parent.setVisibility(View.GONE);
                onPullRefresh();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.base_disable;
    }

    @Override
    public void showEmptyView() {
        onPullRefresh();
    }

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        // When getImmersionEnabled() returns true, no request is sent for this page.
        if (getImmersionEnabled()) {
            return;
        }
        presenter.loadRefundHistory(statusAdapter == null ? "0" : statusAdapter.getSelectedStatus(), registerNumber, pageIndex, pageSize);
    }

    /**
     * Each chip pairs a label with the status code sent to the presenter. List order fixes each
     * chip's position, so position 0 is code "0", which the initial selection and reset both pick.
     * The codes are not in numeric order: position 3 sends "6" and position 4 sends "5".
     */
    private void setupStatusFilter() {
        // Three status chips per row, with 10dp spacing handed to GridItemDecoration along with
        // the column count.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler_view_task_select.setLayoutManager(manager);

        GridItemDecoration itemDecoration = new GridItemDecoration(3, DensityUtils2.dp2px(this, 10.0F));
        recycler_view_task_select.addItemDecoration(itemDecoration);

        List<RefundStatusModel> statusList = new ArrayList<>();
        statusList.add(new RefundStatusModel(getString(R.string.refund_apply_in_time), "0"));
        statusList.add(new RefundStatusModel(getString(R.string.refund_apply_in_be_audited), "1"));
        statusList.add(new RefundStatusModel(getString(R.string.refund_apply_in_audited_passed), "4"));
        statusList.add(new RefundStatusModel(getString(R.string.refund_task_tixan_error), "6"));
        statusList.add(new RefundStatusModel(getString(R.string.refund_apply_in_back_reaudit), "5"));

        statusAdapter = new RefundStatusAdapter(statusList);
        statusAdapter.setSelectedPosition(0);
        recycler_view_task_select.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(this::onStatusItemClick);
    }

    /**
     * Choosing a chip only records the selection; the list does not reload until confirm is
     * tapped.
     */
    private void onStatusItemClick(BaseQuickAdapter adapter, View view, int position) {
        statusAdapter.setSelectedPosition(position);
    }

    @Override
    public void showPage(int pos) {
        AnalyticsTracker.trackEventAsync("TPKEY27");
        RefundHistoryListModel refundHistoryListModel = adapter.getItem(pos);
        if (adapter.getItem(pos).getItemType() == 0) {
            //保险退改签走不同的流程
            RefundHistoryDetailsActivity.start(this, refundHistoryListModel.getRegisterNumber(), refundHistoryListModel.getRefundFlowNo());
        } else {
            RefundHistoryInsuranceActivity.start(this, refundHistoryListModel);
        }
    }

    /**
     * This override and the lifecycle and key overrides below wrap each super call in NBS tracing
     * or state-monitor calls; the base behaviour is otherwise unchanged.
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
