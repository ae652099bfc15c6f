/*
 * Lists the user's gold detail entries, paged and filterable by type. Tapping tvType toggles a
 * three-choice type picker, and picking a type updates the label and the adapter filter and then
 * reloads. refreshData resets paging to page 1, with the current month as operMonth and an empty
 * lastMonth. Each response sets lastMonth, replaces the list on page 1 and appends to it on later
 * pages. Load-more advances the page and recomputes operMonth from the loaded rows, while retry
 * repeats the same page.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.AirTypeLayout;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.GoldGetDetailsListModel;
import com.zalnolia.talrarix.model.GoldGetDetailsModel;
import com.zalnolia.talrarix.model.TypeModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldGetDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.gold.GoldDetailsPresenter;
import app.mvp.gold.GoldDetailsView;


/**
 * 金币明细
 */
@NBSInstrumented
public class GoldGetDetailsActivity extends ActionBarActivity<GoldDetailsPresenter> implements GoldDetailsView {
    @BindView(R.id.air_type_layout)
    AirTypeLayout airTypeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_type)
    TextView tvType;

    private GoldGetDetailsAdapter adapter;
    /**
     * Filter code sent with every request; "0" matches the picker's all entry, and "1" and "2"
     * match the other two.
     */
    private String currentType = "0";
    // 默认请求第一页
    private int page = 1;
    // 默认每页请求10条
    private int pageSize = 10;
    /**
     * Sent with each request; refresh sets it to the current yyyyMM month, and load-more replaces
     * it with the month of the last loaded TYPE "1" row.
     */
    private String operMonth = "";
    /**
     * Taken from each response and sent back with the next request; refresh clears it to empty.
     */
    private String lastMonth = "";

    /**
     * The picker is marked with the active type before it is shown. Each tap flips between GONE
     * and VISIBLE, and any other visibility counts as not GONE and becomes GONE.
     */
    private void toggleTypeLayout(View anchor) {
        airTypeLayout.setSelectType(currentType);
        airTypeLayout.setVisibility(airTypeLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void onTypeSelected(TypeModel model) {
        tvType.setText(model.getContent());
        currentType = model.getType();
        // The adapter gets the same type, and refreshData restarts from page 1, whose response
        // goes through setData2 rather than addDataList.
        adapter.setFilterType(currentType);
        refreshData();
        AnalyticsUtils.trackEventSimple("GoldCoinDetailed_Click", "GoldCoinDetailed",
                "GoldCoinDetailed_Click", model.getContent());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GoldGetDetailsActivity.class));
    }

    @Override
    public void showDetails(GoldGetDetailsListModel list, int page, int pageSize) {
        // lastMonth is updated before either branch, so even an empty later page changes what the
        // next request sends.
        lastMonth = list.getLastMonth();
        if (page == 1) {
            adapter.setData2(list.getHisList());
        } else {
            if (list.getHisList() == null || list.getHisList().size() == 0) {
                adapter.loadMoreFailed();
            }
            adapter.addDataList(list.getHisList());
        }
    }


    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.flight_title_gold);

        presenter = new GoldDetailsPresenter();

        AnalyticsUtils.trackEventSimple("GoldCoinDetailed_View", "GoldCoinDetailed",
                "GoldCoinDetailed_View", "金币明细");

        tvType.setOnClickListener(this::toggleTypeLayout);
        // The codes "0", "1" and "2" are the values that currentType and the adapter filter will
        // hold.
        List<TypeModel> items = new ArrayList<>();
        items.add(new TypeModel("0", getString(R.string.common_all)));
        items.add(new TypeModel("1", getString(R.string.go_to_be_released)));
        items.add(new TypeModel("2", getString(R.string.tv_released)));
        airTypeLayout.setTypeDatas(items);
        airTypeLayout.setAirCallback(this::onTypeSelected);

        adapter = new GoldGetDetailsAdapter();
        adapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.no_detail),
                ErrorView.create(self()));
        adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.item_load_more_loading,
                R.layout.item_load_more_error, R.layout.item_load_more_end));
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is raised before the request and not rolled back on failure, so
                // onLoadMoreRetry, which does not increment, asks again for the failed page.
                // Example: page 2 fails, retry requests page 2, and the next load-more requests
                // page 3.
                page++;
                // keeps the operation month of the last loaded item of type "1"
                for (GoldGetDetailsModel detailsModel : adapter.getData()) {
                    if (StringUtils.contentEquals2(detailsModel.getTYPE(), "1")) {
                        operMonth = detailsModel.getOPERMONTH();
                    }
                }
                // lastMonth is whatever the latest response set; operMonth stays unchanged when no
                // loaded row has TYPE "1".
                presenter.loadDetails(currentType, page, pageSize, operMonth, lastMonth);
            }

            @Override
            public void onLoadMoreRetry() {
                // Recomputes operMonth the same way as onLoadMore; with rows of TYPE "1", "2", "1"
                // it takes the third row's month.
                for (GoldGetDetailsModel detailsModel : adapter.getData()) {
                    if (StringUtils.contentEquals2(detailsModel.getTYPE(), "1")) {
                        operMonth = detailsModel.getOPERMONTH();
                    }
                }
                presenter.loadDetails(currentType, page, pageSize, operMonth, lastMonth);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        page = 1;
        pageSize = 10;
        // operMonth restarts at the current month as yyyyMM and lastMonth is emptied, so the
        // first-page request carries no month from an earlier filter or load.
        operMonth = DateUtils.getNowDate(DateUtils.createFormat("yyyyMM"));
        lastMonth = "";
        presenter.loadDetails(currentType, page, pageSize, operMonth, lastMonth);
    }

    @Override
    public void onBackPressed() {
        // Records the back press, then lets super handle it.
        AnalyticsUtils.trackEventSimple("GoldCoinDetailed_Click", "GoldCoinDetailed",
                "GoldCoinDetailed_Click", "返回");

        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_gold_get_details;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // As on the other screens, begin markers come before super and end markers after it.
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
