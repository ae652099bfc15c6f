/*
 * Shows the user's coin history in pages, filtered by all, rewards or spending. The intent's
 * "state" picks the starting filter. Every load asks the presenter for a page using pageIndex,
 * pageSize, the filter index as a string and mId, the id returned with the previous page.
 * showHistory replaces the list on page 1 and appends otherwise, and it moves pageIndex on only
 * when the page has items. Pull-to-refresh and a filter change both reset pageIndex and mId. A
 * drop-down panel holding a three-column filter grid is opened and closed from the status text.
 * The lifecycle overrides wrap the superclass calls in NBS tracing calls.
 */
package com.zalnolia.talrarix.personcenter.signactivity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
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
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.sign.SignUpCoinHistroyModel;
import com.zalnolia.talrarix.personcenter.signactivity.adapter.SignUpCoinHistoryAdapter;
import com.zalnolia.talrarix.personcenter.signactivity.contract.SignUpCoinHistoryContract;
import com.zalnolia.talrarix.personcenter.signactivity.presenter.SignUpCoinHistoryPresenter;
import com.zalnolia.talrarix.personcenter.task.adapter.TaskStatusAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SignUpCoinHistoryActivity extends MvpBaseActivity<SignUpCoinHistoryPresenter> implements SignUpCoinHistoryContract.View {

    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view_task_select)
    RecyclerView recycler_view_task_select;
    @BindView(R.id.tv_task_history_status)
    TextView tv_task_history_status;
    @BindView(R.id.ll_task_histroy_parent)
    View ll_task_histroy_parent;


    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    private SignUpCoinHistoryAdapter adapter;
    private TaskStatusAdapter statusAdapter;
    /**
     * Page number for the next request; 1 means the result replaces the list instead of being
     * appended.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Index of the active filter: 0 all, 1 rewards, 2 spending. It must stay within 0..2, because
     * it indexes the three-label list in initTaskFilter.
     */
    private int mSelectedPosition = 0;
    /**
     * Id handed back with the last page and sent with the next request; it is reset to empty
     * whenever loading restarts from page 1.
     */
    private String mId = "";

    /**
     * state becomes the starting filter index, so it must be 0, 1 or 2.
     */
    public static void start(Context context, int state) {
        context.startActivity(new Intent(context, SignUpCoinHistoryActivity.class).putExtra("state", state));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_sign_up_coin_history;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.gold_coins_details));
        pageName = "QD4";
        // A missing "state" extra gives 0, the "all" filter.
        mSelectedPosition = intent.getIntExtra("state", 0);
        // The presenter is created and attached here, before the refresh listener or the first
        // loadHistory call can use it.
        presenter = new SignUpCoinHistoryPresenter();
        presenter.attachView(this);
        adapter = new SignUpCoinHistoryAdapter(null);
        recycler_view.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler_view);

        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {
                // Continues from where showHistory left off, using the current pageIndex and the
                // last mId, so the next page is requested.
                presenter.loadHistory(pageIndex, pageSize, String.valueOf(mSelectedPosition), mId);
            }

            @Override
            public void onPullRefresh() {
                // Page and id are reset so that showHistory replaces the list instead of appending
                // to it.
                pageIndex = 1;
                mId = "";
                presenter.loadHistory(pageIndex, pageSize, String.valueOf(mSelectedPosition), mId);
            }
        });
        // Must run after the history adapter exists, because it sets that adapter's display type.
        initTaskFilter();
        presenter.loadHistory(pageIndex, pageSize, String.valueOf(mSelectedPosition), mId);
    }

    private void initTaskFilter() {
        // Three columns, one for each filter label.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_view_task_select.setLayoutManager(gridLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_recycler_view_width_20));
        recycler_view_task_select.addItemDecoration(itemDecoration);
        // 状态
        ArrayList<String> mStatusList = new ArrayList<>();
        // The order of these labels fixes what each filter index means; the index is sent to the
        // presenter as it is.
        mStatusList.add(getString(R.string.all_string));
        mStatusList.add(getString(R.string.rewards));
        mStatusList.add(getString(R.string.spending));
        adapter.setDisplayType(mSelectedPosition);
        tv_task_history_status.setText(mStatusList.get(mSelectedPosition));
        statusAdapter = new TaskStatusAdapter(mStatusList);
        recycler_view_task_select.setAdapter(statusAdapter);
        statusAdapter = (TaskStatusAdapter) recycler_view_task_select.getAdapter();
        statusAdapter.setSelectedPosition(mSelectedPosition);
        tv_task_history_status.setText((CharSequence) statusAdapter.getItem(mSelectedPosition));
        statusAdapter.setOnItemClickListener(this::onTaskFilterSelected);
    }

    private void onTaskFilterSelected(BaseQuickAdapter adapter, View view, int position) {
        // Choosing the filter that is already active does nothing and causes no reload.
        if (mSelectedPosition == position) return;
        statusAdapter.setSelectedPosition(position);
        this.adapter.setDisplayType(position);
        mSelectedPosition = position;
        // A new filter starts again at page 1 with an empty id, so its first result replaces the
        // old list.
        pageIndex = 1;
        tv_task_history_status.setText((CharSequence) statusAdapter.getItem(position));
        tv_task_history_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
        // Closes the panel and puts back the closed-state arrow, as the dismiss view does.
        ll_task_histroy_parent.setVisibility(View.GONE);
        mId = "";
        presenter.loadHistory(pageIndex, pageSize, String.valueOf(mSelectedPosition), mId);
        // One analytics event for each filter index.
        if (position == 0) {
            AnalyticsUtils.trackEvent("JBC1");
        } else if (position == 1) {
            AnalyticsUtils.trackEvent("JBC2");
        } else if (position == 2) {
            AnalyticsUtils.trackEvent("JBC3");
        }
    }

    @OnClick({R.id.tv_task_history_status, R.id.view_task_histroy_status})
    public void onViewClick(View v) {
        // The status text opens the panel and the dismiss view closes it; the arrow icon shows
        // which state the panel is in.
        switch (v.getId()) {
            case R.id.tv_task_history_status: {
                ll_task_histroy_parent.setVisibility(View.VISIBLE);
                tv_task_history_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_expand_hide, 0);
            }
            break;

            case R.id.view_task_histroy_status: {
                ll_task_histroy_parent.setVisibility(View.GONE);
                tv_task_history_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
            }
            break;
        }
    }

    @Override
    public void onLoadComplete() {
        // Both the refresh indicator and the load-more indicator are ended, because this runs
        // after either kind of load.
        easylayout.refreshComplete();
        easylayout.loadMoreComplete(null);
        // The empty view is created only once, on the first completion that finds none set.
        if (adapter.getEmptyViewCount() == 0) {
            View emptyView = EmptyView.createWithImage(this, R.drawable.img_wuneirong, R.string.your_have_not_got_coin_details);
            adapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void showHistory(List<SignUpCoinHistroyModel> mData, String id) {
        // mId is stored even when the page is empty.
        mId = id;
        if (pageIndex == 1) {
            adapter.setNewData(mData);
        } else {
            adapter.addData(mData);
        }
        // Example: the first load returns 10 items and pageIndex goes from 1 to 2, so the next
        // load-more appends page 2. An empty page leaves pageIndex unchanged, so the same page is
        // asked for next time.
        if (mData != null && mData.size() > 0) {
            pageIndex++;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the creation mark is set after it, so the whole
        // of creation is recorded.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        // Each lifecycle step is bracketed by a begin and an end instrumentation call placed
        // around the superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop callbacks report the activity's state before passing the call on.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
