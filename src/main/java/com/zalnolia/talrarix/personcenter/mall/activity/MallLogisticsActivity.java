/*
 * Shows the shipping trace of one store order. start() puts the order id into the Intent, and
 * handleIntent reads it back, sets up the toolbar and asks a newly attached presenter to load the
 * trace. The presenter answers through showLogistics, which builds the list adapter from the
 * model's traces and a header holding status, carrier and tracking number. hideLoading adds an
 * empty view once that adapter exists. The lifecycle and key callbacks pass through to the base
 * class with calls into the networkbench agent around them.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.model.mall.MallLogisticsModel;
import com.zalnolia.talrarix.personcenter.mall.adapter.MallLogisticsAdapter;

import mall.MallLogisticsView;

import mall2.MallLogisticsPresenter;

/**
 * 商城/物流信息页
 */
@NBSInstrumented
public class MallLogisticsActivity extends MvpBaseActivity<MallLogisticsPresenter> implements MallLogisticsView {

    /**
     * List that shows the header and the trace rows; the binding class assigns it.
     */
    @BindView(R.id.recycler_view_mall_logistics)
    RecyclerView recycler_view_mall_logistics;

    /**
     * Stays null until showLogistics runs, which is why hideLoading checks it before adding an
     * empty view.
     */
    private MallLogisticsAdapter logisticsAdapter;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * The extra key "storeOrderId" must match the key read in handleIntent, or the presenter gets
     * null.
     */
    public static void start(Activity context, String storeOrderId) {
        context.startActivity(new Intent(context, MallLogisticsActivity.class)
                .putExtra("storeOrderId", storeOrderId));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mall_logistics;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Uses the bound toolbar views, so the binding must be in place before this runs. The
        // presenter is created and attached before loadLogistics so that its result has a view to
        // call back into.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.mall_order_tracking));
        presenter = new MallLogisticsPresenter();
        presenter.attachView(this);
        presenter.loadLogistics(intent.getStringExtra("storeOrderId"));
    }

    @Override
    public void showLogistics(MallLogisticsModel model) {
        // A new adapter and header are built each time this runs; the header is inflated with no
        // parent because the adapter attaches it.
        logisticsAdapter = new MallLogisticsAdapter(R.layout.item_mall_logistics, model.getTraces());
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_mall_logistics_header, null);
        logisticsAdapter.setHeaderView(headerView);
        // Keeps the header on screen while the empty view is shown, so status and carrier stay
        // visible when there are no traces.
        logisticsAdapter.setHeaderAndEmpty(true);
        TextView tv_mall_logistics_status = headerView.findViewById(R.id.tv_mall_logistics_status);
        tv_mall_logistics_status.setText(model.getLogistics_STATUS_NAME());
        TextView tv_mall_logistics_company = headerView.findViewById(R.id.tv_mall_logistics_company);
        tv_mall_logistics_company.setText(model.getLogisticName());
        ((OneFixWidthCopyTextView) headerView.findViewById(R.id.tv_mall_logistics_number)).setTextContent(model.getLogisticsNumber());
        ((OneFixWidthCopyTextView) headerView.findViewById(R.id.tv_mall_logistics_number)).setActivity(this);
        // Ties the adapter to the list so the header and the trace rows render there.
        logisticsAdapter.bindToRecyclerView(recycler_view_mall_logistics);
        recycler_view_mall_logistics.setAdapter(logisticsAdapter);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Runs only after showLogistics has created the adapter, and only when no empty view
        // exists yet, so repeated hideLoading calls add one empty view at most; if loading ends
        // before any result, nothing is added.
        if (logisticsAdapter != null && logisticsAdapter.getEmptyViewCount() == 0) {
            EmptyView emptyView = EmptyView.createWithImage(this, R.drawable.shape_empty_rectangle_3_f9f9f9_bg_no_logistics, R.string.mall_empty_logistics);
            logisticsAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 埋点.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured, and the end mark
        // follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Reports the key action to the agent, then lets the base class decide whether the key is
        // consumed.
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        // Begin and end marks bracket super.onRestart so its duration is recorded.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Same bracketing around super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
