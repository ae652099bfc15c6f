/*
 * Lists coupon history page by page, with pull-to-refresh, load-more and an empty state.
 * handleIntent reads an optional search model and builds the adapter and refresh layout; every
 * load sends searchModel plus pageIndex to the presenter. The presenter replies through
 * showCouponHistory or showHistoryError, and both branch on pageIndex: page 1 replaces the list
 * and sets up the footer or empty panel, while later pages append. searchModel and pageIndex are
 * shared by refresh, load-more and both view-records buttons, and each of these sets the
 * three-month flag and resets the page before requesting.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.GatewayException;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistoryModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistorySearchModel;
import com.zalnolia.talrarix.toolkit.coupon.adapter.ToolkitCouponHistoryAdapter;

import coupon.CouponHistoryPresenter;
import coupon.CouponHistoryView;

import java.util.List;

import recycler.RecyclerItem;

@NBSInstrumented
public class ToolkitCouponHistoryActivity extends ActionBarActivity<CouponHistoryPresenter> implements CouponHistoryView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.btn_view_records)
    AirButton btnViewRecords;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Page last requested, starting at 1. Every first-page load must reset it to 1 before the
     * request, because the response handlers use it to tell a fresh list from an appended page.
     */
    private int pageIndex = 1;
    private ToolkitCouponHistoryAdapter adapter;
    /**
     * Filters sent with every request. After handleIntent it is never null, since a default model
     * replaces a missing extra.
     */
    private ToolkitCouponHistorySearchModel searchModel;

    /**
     * Opens the history with no search model, which makes handleIntent show the search icon and
     * use an empty model.
     */
    public static void start(AppCompatActivity activity) {
        startWithSearch(activity, null);
    }

    public static void startWithSearch(AppCompatActivity activity, ToolkitCouponHistorySearchModel searchModel) {
        Intent intent = new Intent(activity, ToolkitCouponHistoryActivity.class);
        intent.putExtra("data", searchModel);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_coupon_history;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.toolkit_coupon_title);
        searchModel = intent.getParcelableExtra("data");
        presenter = new app.coupon.CouponHistoryPresenter();
        adapter = new ToolkitCouponHistoryAdapter();

        // Load-more advances pageIndex before requesting, while retry requests the same page
        // again. So after page 2 fails, retry asks for page 2 once more instead of skipping to
        // page 3.
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                presenter.loadCouponHistory(searchModel, pageIndex, true, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.loadCouponHistory(searchModel, pageIndex, true, false);
            }
        });
        adapter.setItemClickListener(this::onItemClick);

        // Only an unfiltered entry shows the search icon. A screen opened with a search model
        // keeps that model and offers no new search.
        if (searchModel == null) {
            rightIconView.setVisibility(View.VISIBLE);
            rightIconView.setImageResource(R.drawable.ic_search);
            rightIconView.setContentDescription(getString(R.string.common_search));
            rightIconView.setOnClickListener(this::onSearchClick);
            searchModel = new ToolkitCouponHistorySearchModel();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);

        // Only pull-down is enabled. Paging is driven by the adapter's load-more listener, and the
        // refresh listener's own onLoadMore does nothing.
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(self()));
        refreshLayout.setFooterView(new AirLoadMoreView(self()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        btnViewRecords.setOnClickListener(this::onViewRecordsClick);
    }

    private void onItemClick(RecyclerHolder holder, ToolkitCouponHistoryModel model, int position) {
        // Opens the detail screen for the tapped row, passing its ID as the mission id.
        ToolkitCouponHistoryDetailsActivity.start(self(), model.getID());
    }

    private void onSearchClick(View view) {
        ToolkitCouponHistorySearchActivity.start(self());
    }

    /**
     * Empty-panel button: sets the three-month flag, hides the panel and reloads from page 1. The
     * flag stays "1" until refreshData sets it back to "0".
     */
    private void onViewRecordsClick(View view) {
        //查看三个月前历史记录
        searchModel.setThreeMonthAgo("1");
        rlEmpty.setVisibility(View.GONE);
        pageIndex = 1;
        presenter.loadCouponHistory(searchModel, 1, true, true);
    }

    /**
     * Always ends the refresh animation first. On page 1, 10 rows install the load-more footer and
     * drop the plain footer. 6 rows under the default search remove load-more, hide the empty
     * panel and add the view-records footer. 0 rows show the empty panel instead. Later pages are
     * appended, and one with fewer than 10 rows also calls loadMoreFailed.
     */
    @Override
    public void showCouponHistory(List<ToolkitCouponHistoryModel> list) {
        refreshLayout.refreshComplete();
        if (pageIndex == 1) {
            // 首页满 10 条时才开启加载更多
            if (list != null && list.size() >= 10) {
                adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.layout_load_more_loading, R.layout.layout_load_more_retry, R.layout.layout_load_more_footer));
                adapter.removeFooter();
            } else {
                adapter.removeLoadMore();
                if (list == null || list.isEmpty()) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    // The default search is flag "0" with no start or end date, and only then does
                    // the empty panel offer the view-records button. With the flag "1" or any date
                    // set, it shows the second message and hides the button.
                    if (StringUtils.contentEquals2(searchModel.getThreeMonthAgo(), "0") && StringUtils.isEmptyOrNull(searchModel.getStartDate()) && StringUtils.isEmptyOrNull(searchModel.getEndDate())) {
                        tvEmptyMessage.setText(getString(R.string.toolkit_coupon_history_empty_first));
                        btnViewRecords.setVisibility(View.VISIBLE);
                    } else {
                        tvEmptyMessage.setText(getString(R.string.toolkit_coupon_history_empty_second));
                        btnViewRecords.setVisibility(View.GONE);
                    }
                } else {
                    rlEmpty.setVisibility(View.GONE);
                }
                // The same default-search test decides the footer: a non-empty default result gets
                // the view-records footer, and every other case removes it.
                if (StringUtils.contentEquals2(searchModel.getThreeMonthAgo(), "0") && StringUtils.isEmptyOrNull(searchModel.getStartDate()) && StringUtils.isEmptyOrNull(searchModel.getEndDate())) {
                    if (list != null && !list.isEmpty()) {
                        addEmptyFooter();
                    } else {
                        adapter.removeFooter();
                    }
                } else {
                    adapter.removeFooter();
                }
            }
            adapter.setData2(list);
        } else {
            // A null page or one under 10 rows calls loadMoreFailed before the rows are appended.
            // Unlike page 1, neither the empty panel nor the footer changes here.
            if (list == null || list.size() < 10) {
                adapter.loadMoreFailed();
            }
            adapter.addDataList(list);
        }
    }

    /**
     * Footer row holding its own view-records button, shown under a non-empty default result.
     */
    private void addEmptyFooter() {
        adapter.setFooter(new RecyclerItem() {

            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate4(parent, R.layout.item_toolkit_coupon_history_footer);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                holder.setOnClickListener2(R.id.btn_view_records, this::onRecordsClick);
            }

            // Clears the rows and the footer before the request, so the old list is gone while the
            // three-month page 1 loads.
            private void onRecordsClick(View view) {
                adapter.removeFooter();
                adapter.clearData();
                //查看三个月前历史记录
                searchModel.setThreeMonthAgo("1");
                pageIndex = 1;
                presenter.loadCouponHistory(searchModel, pageIndex, true, true);
            }
        });
    }

    /**
     * Pull-down target: returns to the default flag "0", keeping any dates, then hides the empty
     * panel and reloads page 1.
     */
    @Override
    protected void refreshData() {
        rlEmpty.setVisibility(View.GONE);
        searchModel.setThreeMonthAgo("0");
        pageIndex = 1;
        presenter.loadCouponHistory(searchModel, 1, true, true);
    }

    @Override
    public void showHistoryError(GatewayException exception) {
        // Ends the refresh animation whichever page failed.
        refreshLayout.refreshComplete();
        // Only a failure on the first page clears the list. A failed later page keeps the rows
        // already loaded and shows the retry footer.
        if (pageIndex == 1) {
            adapter.clearData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Tracing calls around the superclass lifecycle methods, as in the other coupon screens.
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
