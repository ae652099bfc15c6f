/*
 * Screen that shows an order's PelraVia details with an amount and a confirm button. launch packs
 * two Parcelable models into the intent under the keys "extraModel" and "detailsModel", and
 * handleIntent reads them back under the same keys to fill the layout and the amount label.
 * Confirming passes both models to the presenter. When the presenter calls showPelraViaDetails,
 * the next activity starts with the stored extraModel and the detailsModel the presenter passes.
 * The lifecycle overrides only wrap the super calls in instrumentation hooks.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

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
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.PelraViaLayout;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;

import app.pelravia.PelraViaDetailsPresenter;
import app.pelravia.PelraViaDetailsView;

import baggage.PelraViaPaymentPresenter;

/**
 * 行李额退订
 */
@NBSInstrumented
public class PelraViaUnsubscribeActivity extends ActionBarActivity<PelraViaDetailsPresenter> implements PelraViaDetailsView {

    /**
     * Read from the intent in handleIntent and passed unchanged both to the presenter and to the
     * next activity.
     */
    private OrderExtraModel extraModel;
    private PelraViaDetailsModel detailsModel;
    @BindView(R.id.pelraViaLayout)
    PelraViaLayout pelraViaLayout;
    @BindView(R.id.tvNameAmountActually)
    TextView tvNameAmountActually;
    @BindView(R.id.tvAmountActually)
    TextView tvAmountActually;
    @BindView(R.id.btnConfirmRefund)
    AirButton btnConfirmRefund;

    /**
     * The extra keys here must match the ones handleIntent reads; a mismatch makes both fields
     * null there.
     */
    public static void launch(Context context, OrderExtraModel extraModel,
                              PelraViaDetailsModel detailsModel) {
        Intent intent = new Intent(context, PelraViaUnsubscribeActivity.class);
        intent.putExtra("extraModel", extraModel);
        intent.putExtra("detailsModel", detailsModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_excess_baggage_quit;
    }

    /**
     * attachToRoot is false, so the inflated view comes back unattached and parent only supplies
     * its layout params.
     */
    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.bottom_excess_baggage_unsubscribe, parent, false);
    }

    /**
     * Uses pelraViaLayout, tvAmountActually and btnConfirmRefund, so the bound views must already
     * be set when this runs.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.title_excess_baggage_unsubscribe);
        // This replaces any presenter the base class set. The assignment only compiles because
        // PelraViaPaymentPresenter is assignable to PelraViaDetailsPresenter.
        presenter = new PelraViaPaymentPresenter();
        extraModel =  intent.getParcelableExtra("extraModel");
        // If this extra is absent, getParcelableExtra returns null, and reading
        // detailsModel.emdFee below throws a NullPointerException.
        detailsModel = intent.getParcelableExtra("detailsModel");
        pelraViaLayout.bindOrderModel(this, detailsModel);
        // The amount shown is the emdFee string from the details model, formatted by
        // PriceFormatter.
        tvAmountActually.setText(PriceFormatter.formatRmbFromStringGlobal(detailsModel.emdFee, "", 1.0F));
        // The method reference matches View.OnClickListener, so confirmRefund receives the clicked
        // button.
        btnConfirmRefund.setOnClickListener(this::confirmRefund);
    }

    /**
     * 确认退订
     */
    private void confirmRefund(View view) {
        // Confirming does not refund directly. It asks the presenter to load details, and the next
        // screen opens only when showPelraViaDetails is called back.
        presenter.loadPelraViaDetails(extraModel, detailsModel);
    }

    /**
     * The detailsModel argument comes from the presenter and shadows the field; the field itself
     * is not updated.
     */
    @Override
    public void showPelraViaDetails(PelraViaDetailsModel detailsModel) {
        TravelServiceUSActivity.launch(self(), extraModel, detailsModel);
    }

    /**
     * Tracing starts before super.onCreate and the end hook runs after it, so the measured span
     * covers all of the base class's creation work.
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

    /**
     * Unlike the other overrides, only a start notification is sent here, before super.onStop.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
