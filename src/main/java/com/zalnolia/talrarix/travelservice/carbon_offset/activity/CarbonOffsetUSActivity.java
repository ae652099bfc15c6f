/*
 * Shows the details of one carbon offset order and lets the user confirm it. handleIntent reads
 * the order extra and details model from the intent, fills the details layout, and shows the
 * amount either as mileage or as money depending on the details' mileage flag. The confirm button
 * passes both models to presenter.loadRefundWay. showExtraResult, the view callback, opens
 * TravelServiceUSActivity with the same two models, unchanged.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.util.PriceFormatter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.CarbonOffsetLayout;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;

import app.carbon.view.CarbonOffsetExtraPresenter;
import app.carbon.view.CarbonOffsetExtraView;
import app.carbon.offset.RefundWayPresenter;

@NBSInstrumented
public class CarbonOffsetUSActivity extends ActionBarActivity<CarbonOffsetExtraPresenter>
        implements CarbonOffsetExtraView {
    @BindView(R.id.carbonOffsetLayout)
    CarbonOffsetLayout carbonOffsetLayout;
    @BindView(R.id.btnConfirmRefund)
    AirButton btnConfirmRefund;
    @BindView(R.id.tvAmountActually)
    TextView tvAmountActually;
    @BindView(R.id.tvNameAmountActually)
    TextView tvNameAmountActually;
    /**
     * Both models are read once from the intent and forwarded as they are to the presenter and the
     * next screen.
     */
    private OrderExtraModel orderExtra;
    private CarbonOffsetDetailsModel detailsModel;

    /**
     * The keys "extraModel" and "detailsModel" must match those read in handleIntent.
     */
    public static void start(Context context, OrderExtraModel orderExtra, CarbonOffsetDetailsModel detailsModel) {
        Intent intent = new Intent(context, CarbonOffsetUSActivity.class);
        intent.putExtra("extraModel", orderExtra);
        intent.putExtra("detailsModel", detailsModel);
        context.startActivity(intent);
    }

    /**
     * Sends both models to the presenter; this screen moves on only when showExtraResult is
     * called.
     */
    private void onConfirmRefundClick(View view) {
        presenter.loadRefundWay(orderExtra, detailsModel);
    }

    @Override
    public void showExtraResult() {
        TravelServiceUSActivity.launch(self(), orderExtra, detailsModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.carbon_offset_US_title);
        // The presenter is created here, before the click listener that uses it is set.
        presenter = new RefundWayPresenter();
        orderExtra = intent.getParcelableExtra("extraModel");
        detailsModel = intent.getParcelableExtra("detailsModel");

        carbonOffsetLayout.showDetailsWithMode(null, detailsModel, true);

        btnConfirmRefund.setOnClickListener(this::onConfirmRefundClick);

        //金额显示情况
        if (StringUtils.contentEquals2(detailsModel.getMileageFlag(), "1")) {
            //走里程逻辑
            int amountAll = detailsModel.getMileage() - detailsModel.getExpiredMileage();
            // Mileage mode shows the total mileage minus the expired mileage. For example, 1200
            // and 200 show 1000, formatted with factor 1.0.
            tvAmountActually.setText(PriceFormatter.formatMileageGlobal(amountAll, "", 1.0f));
            tvNameAmountActually.setText(getString(R.string.c2012));
        } else {
            //金额逻辑
            tvAmountActually.setText(PriceFormatter.formatRmbFromStringGlobal(detailsModel.getEmdFee(), "", 1.0f));
            // Any flag value other than "1" shows the EMD fee string formatted as money, with a
            // matching label.
            tvNameAmountActually.setText(getString(R.string.c2445));
        }
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is placed by the caller.
        return getLayoutInflater().inflate(R.layout.button_carbon_offset_us, parent, false);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_cabin_offset_us;
    }

    /****************************************************************************************************************/
    /****************************************************统计埋点******************************************************/
    /****************************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, as in the other instrumented
        // screens.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
        // Start and stop notify the state monitor before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only a stop event is recorded here, with no matching end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
