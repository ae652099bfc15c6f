/*
 * Shows the details of a service application and loads its order extras through the presenter.
 * start packs an extra model, a serializable data object and a refresh time into the intent.
 * handleIntent reads them back, prepares the refresh layout and hooks pull-to-refresh to the
 * presenter. refreshData then draws the detail rows and starts the first load. While the screen is
 * resumed, the last three characters of the applying-service text are animated, and back always
 * leads to HomeActivity.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.order2.OrderExtraPresenter;
import app.order2.OrderExtraView;

import app.order.detail.VoucherPayPresenter;

import java.io.Serializable;

import travelservice.TravelServiceHelper;

import animation.TextAnimator;

@NBSInstrumented
public class TravelServiceApplyDetailActivity extends ActionBarActivity<OrderExtraPresenter> implements OrderExtraView {
    /**
     * Intent extra key for the refresh time, used by both start and handleIntent.
     */
    public static String refreshTimeKey = "key_refresh_time";
    @BindView(R.id.llApplyingInfo)
    LinearLayout llApplyingInfo;
    @BindView(R.id.tv_applying_service)
    TextView tv_applying_service;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private OrderExtraModel extraModel;
    /**
     * Passed as is to TravelServiceHelper when the detail rows are built.
     */
    private Object data;
    /**
     * Passed to every loadOrderExtra call; it is 10 when the intent carries no value.
     */
    private int refreshTime;
    /**
     * Created anew in each onResume and stopped in onPause.
     */
    private TextAnimator textAnimator;

    public static void start(Context context, OrderExtraModel extraModel, Serializable data, int refreshTime) {
        Intent intent = new Intent(context, TravelServiceApplyDetailActivity.class);
        intent.putExtra("extraModel", extraModel);
        intent.putExtra("data", data);
        intent.putExtra(refreshTimeKey, refreshTime);
        context.startActivity(intent);
    }

    @Override
    public void showEmptyOrderExtra() {
        easylayout.refreshComplete();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here, so pull-to-refresh and refreshData depend on handleIntent
        // having run first.
        presenter = new VoucherPayPresenter();
        extraModel = intent.getParcelableExtra("extraModel");
        data = intent.getSerializableExtra("data");
        refreshTime = intent.getIntExtra(refreshTimeKey, 10);
        // Clears any existing rows so that only those added by refreshData remain.
        llApplyingInfo.removeAllViews();
        // Load-more is off, so pull-to-refresh is the only user-driven reload.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {

            }

            @Override
            public void onPullRefresh() {
                presenter.loadOrderExtra(extraModel, refreshTime);
            }
        });
        // Register type 63 turns pull-to-refresh off, leaving the load started in refreshData as
        // the only one.
        if (extraModel.getREGISTER_TYPE() == 63) {
            easylayout.setEnablePullToRefresh(false);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshData() {
        TravelServiceHelper.addServiceDetailRows(extraModel, llApplyingInfo, data, true);
        presenter.loadOrderExtra(extraModel, refreshTime);
    }

    /**
     * Back does not return to the previous screen; it opens HomeActivity and finishes this one.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.startActivityAndFinish(this, HomeActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the animator started in onResume, so it runs only while the screen is in the
        // foreground.
        textAnimator.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Animates the last three characters, repeating every 1000 ms; for a 10-character text the
        // range is 7 to 10. The length is read at resume time, so text changed later keeps the old
        // range until the next resume.
        int length = tv_applying_service.getText().toString().length();
        textAnimator = TextAnimator.with(tv_applying_service)
                .setRange(length - 3, length).setRepeat(true).setDuration(1000)
                .start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558923;
    }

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
