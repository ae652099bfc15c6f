/*
 * Lists the user's task history behind a three-way status filter: all, completed and expired.
 * handleIntent attaches TaskHistoryPresenter, sets up the list with an empty view and a hidden
 * footer, requests status 0 and then builds the filter grid. Picking a filter stores its position
 * in selectedStatus, closes the filter panel and reloads, using that position as the status code.
 * The view callbacks showHistory and showEmptyView update the list. Tapping the status label opens
 * the filter panel, and the other bound view closes it.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.sign.TaskHistoryModel;
import com.zalnolia.talrarix.personcenter.task.contract.TaskHistoryContract;
import com.zalnolia.talrarix.personcenter.task.adapter.TaskHistoryAdapter;
import com.zalnolia.talrarix.personcenter.task.adapter.TaskStatusAdapter;
import com.zalnolia.talrarix.personcenter.task.presenter.TaskHistoryPresenter;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TaskHistoryActivity extends MvpBaseActivity<TaskHistoryPresenter> implements TaskHistoryContract.TaskHistoryView {
    /**
     * Footer below the history rows; it starts GONE and showHistory shows it only while the list
     * has rows.
     */
    private View footerView;
    @BindView(R.id.tv_task_history_status)
    TextView tv_task_history_status;
    @BindView(R.id.ll_task_histroy_parent)
    View ll_task_histroy_parent;
    @BindView(R.id.recycler_view_task_select)
    RecyclerView recycler_view_task_select;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    private TaskHistoryAdapter historyAdapter;
    private TaskStatusAdapter statusAdapter = null;
    /**
     * Position of the chosen filter, sent as the status code to loadHistory; 0 is the first entry,
     * all.
     */
    private int selectedStatus = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskHistoryActivity.class));
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.task_his));
        presenter = new TaskHistoryPresenter();
        presenter.attachView(this);
        // The adapter starts with no data; rows arrive later through showHistory.
        historyAdapter = new TaskHistoryAdapter(R.layout.item_task_history, null);
        recycler_view.setAdapter(historyAdapter);
        historyAdapter.bindToRecyclerView(recycler_view);
        historyAdapter.setEmptyView(EmptyView.createWithImage(this, R.drawable.img_wuneirong, R.string
                .have_not_task_this_month));
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_text_center, null);
        footerView.setVisibility(View.GONE);
        historyAdapter.setFooterView(footerView);
        // The first load uses selectedStatus 0, so the list opens on all tasks. It runs after the
        // presenter is attached and before the filter grid is built. RESULT_OK is then set right
        // away, so a caller that waits for a result sees OK whatever the user does.
        presenter.loadHistory(String.valueOf(selectedStatus));
        setResult(Activity.RESULT_OK, new Intent());
        initStatusList();
    }

    private void initStatusList() {
        // Three columns hold the three filter entries in one row. Their order matters, because a
        // tapped position becomes the status code: 0 all, 1 completed, 2 expired.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler_view_task_select.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_recycler_view_width_20));
        recycler_view_task_select.addItemDecoration(decoration);
        List<String> statusList = new ArrayList<>();
        statusList.add(getString(R.string.all_string));
        statusList.add(getString(R.string.completed));
        statusList.add(getString(R.string.expired));
        statusAdapter = new TaskStatusAdapter(statusList);
        recycler_view_task_select.setAdapter(statusAdapter);
        statusAdapter = (TaskStatusAdapter) recycler_view_task_select.getAdapter();
        // Highlights the initial selection so the grid matches the first load.
        statusAdapter.setSelectedPosition(selectedStatus);
        statusAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onStatusSelected(baseQuickAdapter, view, i));
    }

    private void onStatusSelected(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Example: tapping expired at position 2 highlights it, copies its text to the status
        // label, closes the panel, stores 2 in selectedStatus before loading "2", and sends the
        // event JBC6.
        statusAdapter.setSelectedPosition(i);
        tv_task_history_status.setText((String) statusAdapter.getItem(i));
        tv_task_history_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
        ll_task_histroy_parent.setVisibility(View.GONE);
        selectedStatus = i;
        presenter.loadHistory(String.valueOf(i));

        if (i == 0) {
            AnalyticsUtils.trackEvent("JBC4");
        } else if (i == 1) {
            AnalyticsUtils.trackEvent("JBC5");
        } else if (i == 2) {
            AnalyticsUtils.trackEvent("JBC6");
        }
    }


    @OnClick({R.id.tv_task_history_status, R.id.view_task_histroy_status})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Opening the panel switches the arrow to icon_expand_hide. Closing it, here or after
            // a filter pick, restores icon_xiala, so every visibility change of the panel comes
            // with the matching icon.
            case R.id.tv_task_history_status:
                ll_task_histroy_parent.setVisibility(View.VISIBLE);
                tv_task_history_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_hide, 0);

                break;
            case R.id.view_task_histroy_status:
                ll_task_histroy_parent.setVisibility(View.GONE);
                tv_task_history_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
                break;
        }
    }
    @Override
    public void showEmptyView() {
        // Builds a replacement empty view only when the adapter reports an empty-view count of 0.
        // Unlike the one set in handleIntent, this view reloads the current filter when tapped.
        if (historyAdapter.getEmptyViewCount() == 0) {
            View view = EmptyView.createWithImage(this, R.drawable.img_wuneirong, R.string.have_not_task_this_month);
            view.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> reloadHistory(v)));
            historyAdapter.setEmptyView(view);
        }
    }

    private void reloadHistory(View v) {
        // The reload reuses selectedStatus, the status most recently loaded.
        presenter.loadHistory(String.valueOf(selectedStatus));
    }

    @Override
    public void showHistory(List<TaskHistoryModel> taskHistoryModelList) {
        historyAdapter.setNewData(taskHistoryModelList);
        // A null or empty list hides the footer so it does not appear under the empty view; any
        // rows make it visible.
        if (taskHistoryModelList == null || taskHistoryModelList.size() == 0) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_task_history;
    }

    /**
     * This override and the ones below only bracket the super call with tracing hooks. The super
     * calls must stay, because Android throws SuperNotCalledException without them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
