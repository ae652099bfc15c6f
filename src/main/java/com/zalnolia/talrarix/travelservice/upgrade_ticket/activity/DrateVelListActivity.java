/*
 * Shows a list of upgrade products under a banner image, with the data loaded through a
 * DrateVelListPresenter. handleIntent creates the presenter and the adapter, and attaches the
 * adapter to the bound RecyclerView. refreshData asks the presenter to load, and results come back
 * through showUpgradeTickets, which fills the banner and hands the product list to the adapter.
 * showUpgradeTickets needs the adapter and imgTop to exist, so view binding and handleIntent must
 * both happen before any result arrives. The lifecycle and key overrides only add performance
 * tracing around the base behavior.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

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
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.model.DrateVelListModel;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.adapter.DrateVelListAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;


import app.upgrade.presenter.DrateVelListPresenter;

import app.dratevel.DrateVelListView;

@NBSInstrumented
public class DrateVelListActivity extends ActionBarActivity<DrateVelListPresenter>
        implements DrateVelListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgTop)
    ImageView imgTop;
    /**
     * Created in handleIntent and null before that, so showUpgradeTickets must not run earlier.
     */
    private DrateVelListAdapter adapter;


    /**
     * Plain launcher with no extras; handleIntent reads nothing from the intent it receives.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DrateVelListActivity.class));
    }

    /**
     * Click target for the banner. The opened page carries the current region from EnvUtils as its
     * lang query parameter, so the web content follows the app's region setting.
     */
    private void openUcBuyPage(View view) {
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/app/assets/html/ucBuy.html?lang=" + EnvUtils.getRegion());
    }

    @Override
    public void showUpgradeTickets(DrateVelListModel model) {
        // This class attaches the banner listener only when data arrives, so before the first
        // result the banner has no click handler from here.
        imgTop.setOnClickListener(this::openUcBuyPage);
        ImageLoader.getInstance().loadSimple(self(), model.getBanner_image(), imgTop);
        // Replaces the adapter's data with the product list from this response.
        adapter.setData2(model.getProductList());
    }

    @Override
    protected void handleIntent(Intent intent) {
        // refreshData calls loadTickets on this presenter, so calling refreshData before
        // handleIntent would throw a NullPointerException.
        presenter = new DrateVelListPresenter();
        setTitleRes(R.string.title_uc_title);

        adapter = new DrateVelListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        presenter.loadTickets();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_ticket_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends right after it, so the measured span
        // covers the whole base creation work, including the handleIntent path if the base class
        // runs it there.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
