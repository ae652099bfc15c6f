/*
 * Shows a paged list of account records, filtered by a type code of "0", "1" or "2" picked from an
 * AirTypeLayout popup. refreshData resets the paging fields to page 1 with the current yyyyMM
 * month and asks the presenter. The presenter answers through showAccountDetails, which replaces
 * the list for page 1 and appends for later pages. Load-more requests send the next page, the
 * OPER_MONTH of the last loaded row of TYPE "1", and the lastMonth value from the previous
 * response. The paging fields are shared by the refresh, the load-more listener and the callback,
 * and they all run on the UI thread.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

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
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.AirTypeLayout;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.TypeModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioAccountDetailsModel;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioAccountDetailsAdapter;

import app.ralvirio.RalviRioAccountDetailsPresenter;

import app.ralvirio.RalviRioAccountDetailsView;

import app.melvaren.EnjoyAccountDetailsPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@NBSInstrumented
public class RalviRioAccountDetailsActivity extends ActionBarActivity<RalviRioAccountDetailsPresenter> implements RalviRioAccountDetailsView {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.air_type_layout)
    AirTypeLayout airTypeLayout;

    private RalviRioAccountDetailsAdapter adapter;

    /**
     * Matches the first popup option, so a fresh screen asks for type "0".
     */
    private String type = "0";
    /**
     * Pages count from 1, and only page 1 replaces the adapter's data.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Starts as the device's current month from refreshData. On load-more it is overwritten by the
     * OPER_MONTH of the last loaded TYPE "1" row.
     */
    private String currentMonth = "";
    /**
     * Copied from each response and sent back unchanged with the next request; refreshData resets
     * it to empty.
     */
    private String lastMonth = "";

    public static Intent createIntent(Context self) {
        return new Intent(self, RalviRioAccountDetailsActivity.class);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821047);

        presenter = new EnjoyAccountDetailsPresenter();

        tvType.setOnClickListener(this::onTypeClick);

        // The codes "0", "1" and "2" are what the presenter and adapter receive as the type; the
        // labels come from string resources.
        List<TypeModel> typeDatas = new ArrayList<>();
        typeDatas.add(new TypeModel("0", getString(2131820879)));
        typeDatas.add(new TypeModel("1", getString(2131824100)));
        typeDatas.add(new TypeModel("2", getString(2131822055)));
        airTypeLayout.setTypeDatas(typeDatas);
        airTypeLayout.setAirCallback(this::onTypeSelected);

        adapter = new RalviRioAccountDetailsAdapter();
        // Supplies the loading, empty and error views the adapter shows when it has no rows.
        adapter.setEmptyView(LoadingView.create(self()), EmptyView.createWithTextRes(self(), 2131823193), ErrorView.create(self()));
        adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(
                2131560384,
                2131560382,
                2131560383));
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. onLoadMoreRetry does not advance it, so
                // a retry asks for the same page again.
                pageNum++;
                // The loop scans all rows and keeps the last match. If rows 3 and 7 both have TYPE
                // "1", row 7's OPER_MONTH is sent.
                for (RalviRioAccountDetailsModel.ListModel listModel : adapter.getData()) {
                    if (StringUtils.contentEquals2(listModel.getTYPE(), "1")) {
                        currentMonth = listModel.getOPER_MONTH();
                    }
                }
                presenter.queryAccountDetails(type, pageNum, pageSize, currentMonth, lastMonth);
            }

            @Override
            public void onLoadMoreRetry() {
                for (RalviRioAccountDetailsModel.ListModel listModel : adapter.getData()) {
                    if (StringUtils.contentEquals2(listModel.getTYPE(), "1")) {
                        currentMonth = listModel.getOPER_MONTH();
                    }
                }
                presenter.queryAccountDetails(type, pageNum, pageSize, currentMonth, lastMonth);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAccountDetails(RalviRioAccountDetailsModel model) {
        // Stored on every response, page 1 included, before the data is applied.
        lastMonth = model.getLastMonth();
        if (pageNum == 1) {
            adapter.setData2(model.getDetailList());
        } else {
            // A null or empty later page is reported to the adapter as a failed load-more.
            if (model.getDetailList() == null || model.getDetailList().size() == 0) {
                adapter.loadMoreFailed();
            }
            adapter.addDataList(model.getDetailList());
        }
    }

    public static void start(Context self) {
        self.startActivity(createIntent(self));
    }

    @Override
    protected void refreshData() {
        super.refreshData();

        pageNum = 1;
        pageSize = 10;
        // Uses the device clock in yyyyMM form.
        currentMonth = DateUtils.formatDate(new Date(), DateUtils.createFormat("yyyyMM"));
        lastMonth = "";
        // The result comes back asynchronously through showAccountDetails.
        presenter.queryAccountDetails(type, pageNum, pageSize, currentMonth, lastMonth);

    }

    @Override
    protected int getLayoutId4() {
        return 2131558612;
    }

    private void onTypeClick(View v) {
        // Marks the current type in the popup before toggling its visibility.
        airTypeLayout.setSelectType(type);
        airTypeLayout.setVisibility(airTypeLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void onTypeSelected(TypeModel t) {
        tvType.setText(t.getContent());
        type = t.getType();
        adapter.setAccountType(type);
        // A new type restarts paging from page 1, so the list is replaced rather than appended to.
        refreshData();
    }

    /**
     * Each NBS begin or start call comes before super and each end call after it, so the traced
     * span covers the base lifecycle work.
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
