/*
 * Shows the passengers and flight tickets of an air accident insurance order, lets the user tick
 * tickets, and asks for confirmation before handing the refund to the presenter. handleIntent
 * reads the order models from the intent and wires up the passenger list, the fee panel and the
 * transact button. The nested flight adapter flips a ticket's select flag and then calls
 * onContentChanged, which recounts the selected tickets and updates the amount and the button.
 * Every amount is 30 per selected ticket and is recomputed from the shared detailsModel each time
 * rather than cached. The fee panel opens and closes only through showFeeDetails and
 * hideFeeDetails, which keep feeDetailsShown in step.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.InsuranceDetailsContract;
import contract.InsuranceDetailsView;

import insurance.presenter.InsuranceDetailsPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirInsurancePassengerModel;
import com.zalnolia.talrarix.model.AirInsuranceTravelModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.travelservice.air_insurance.adapter.AirInsuranceUSAdapter;
import com.zalnolia.talrarix.travelservice.air_insurance.adapter.AirInsuranceUSFeeDetailsAdapter;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;

import app.text.TextSpanUtils;

@NBSInstrumented
public class AirInsuranceUSActivity extends ActionBarActivity<InsuranceDetailsContract> implements InsuranceDetailsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount_actually)
    TextView tvAmountActually;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.rv_fee_view)
    RecyclerView rvFeeView;
    @BindView(R.id.tv_air_insurance_name)
    TextView tvAirInsuranceName;
    @BindView(R.id.tv_air_insurance_total)
    TextView tvAirInsuranceTotal;
    @BindView(R.id.tv_air_insurance_count)
    TextView tvAirInsuranceCount;
    @BindView(R.id.ll_fee_details)
    LinearLayout llFeeDetails;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    private AirInsuranceUSAdapter passengerAdapter;
    private AirInsuranceDetailsModel detailsModel;
    private AirInsuranceUSFeeDetailsAdapter feeAdapter;
    /**
     * True while the fee panel is visible; only showFeeDetails and hideFeeDetails write it, and
     * toggleFeeDetails reads it to choose which of the two to run.
     */
    private boolean feeDetailsShown;
    /**
     * Passed on unchanged to the presenter on refund and to TravelServiceUSActivity; nothing in
     * this class reads its contents.
     */
    private OrderExtraModel extraModel;

    @Override
    protected int getLayoutId4() {
        return 2131558908;
    }

    @Override
    protected void onContentLayoutCreated(RelativeLayout relativeLayout) {
        relativeLayout.addView(getLayoutInflater().inflate(2131560547, relativeLayout, false));
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(2131560546, parent, false);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created before the null check, so it exists even when the intent
        // carries no order data.
        presenter = new InsuranceDetailsPresenter();
        extraModel = intent.getParcelableExtra("extraModel");
        detailsModel = intent.getParcelableExtra("data");
        // Without order data, none of the lists, listeners or title are set up, so the screen
        // stays empty and the transact button has no refund listener.
        if (detailsModel == null) {
            return;
        }

        setTitleRes(2131825928);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        passengerAdapter = new AirInsuranceUSAdapter();
        recyclerView.setAdapter(passengerAdapter);
        passengerAdapter.setData2(detailsModel.getTravelerList());
        // Starts the amount at 0; onContentChanged overwrites it with 30 times the selected ticket
        // count.
        tvAmountActually.setText(TextSpanUtils.formatStringPair(self(), "0", ""));
        tvDetails.setOnClickListener(this::toggleFeeDetails);
        rvFeeView.setLayoutManager(new LinearLayoutManager(self()));
        feeAdapter = new AirInsuranceUSFeeDetailsAdapter();
        rvFeeView.setAdapter(feeAdapter);
        llFeeDetails.setOnClickListener(AirInsuranceUSActivity::onFeeDetailsClick);
        btnTransact.setOnClickListener(this::onRefundClick);

        // Puts the panel, arrow icon and label into their collapsed state and clears
        // feeDetailsShown to match, so the first tap on tvDetails opens the panel.
        hideFeeDetails();
    }

    private static void onFeeDetailsClick(View view) {
    }

    private void hideFeeDetails() {
        llFeeDetails.setVisibility(View.GONE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233637, 0);
        tvDetails.setText(2131822838);
        feeDetailsShown = false;
    }

    private void showFeeDetails() {
        // Counts selected tickets across all passengers; for example, two passengers with two and
        // one tickets ticked give 3, shown as a total of 90.
        int travelUserSize = 0;
        for (AirInsurancePassengerModel model : detailsModel.getTravelerList()) {
            for (AirInsuranceTravelModel airInsuranceTravelModel : model.getTicketList()) {
                if (airInsuranceTravelModel.isSelect()) {
                    travelUserSize += 1;
                }
            }
        }
        tvAirInsuranceTotal.setText(TextSpanUtils.formatStringPair(self(), String.valueOf(30 * travelUserSize), ""));
        // Rebinding the traveler list makes each passenger row recompute its own share from the
        // current selection.
        feeAdapter.setData2(detailsModel.getTravelerList());
        llFeeDetails.setVisibility(View.VISIBLE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234093, 0);
        tvDetails.setText(2131822195);
        feeDetailsShown = true;
    }

    private void toggleFeeDetails(View view) {
        if (feeDetailsShown) {
            hideFeeDetails();
        } else {
            showFeeDetails();
        }
    }

    private void onRefundClick(View view) {
        // Collapses the fee panel before the dialog opens, so it is closed when the dialog is
        // dismissed.
        hideFeeDetails();
        int travelUserSize = 0;
        for (AirInsurancePassengerModel model : detailsModel.getTravelerList()) {
            for (AirInsuranceTravelModel airInsuranceTravelModel : model.getTicketList()) {
                if (airInsuranceTravelModel.isSelect()) {
                    travelUserSize += 1;
                }
            }
        }
        // The message states the ticket count and a refund of 30 per ticket, so 3 tickets give 90.
        // The first button runs dismissRefundDialog and the second runs confirmRefund.
        DialogUtils.showColoredDialog(self(), "", -1,
                "您一共退订" + travelUserSize + "份航空意外险，\n退款总额 ¥" + (30 * travelUserSize), -1,
                getString(2131821833), -1, AirInsuranceUSActivity::dismissRefundDialog,
                getString(2131821592), -1, this::confirmRefund);

    }

    @Override
    public void openTravelServiceUS() {
        // Callback from the view contract; it forwards the same two order models to
        // TravelServiceUSActivity.
        TravelServiceUSActivity.launch(self(), extraModel, detailsModel);
    }

    private static void dismissRefundDialog(AlertDialog dialog) {
    }

    private void confirmRefund(AlertDialog dialog) {
        // Sends the order to the presenter, including whatever select flags the user left on
        // detailsModel's tickets.
        presenter.showInsuranceDetails(extraModel, detailsModel);
    }

    @OnClick({R.id.view_mask, R.id.circle_progress_bar})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both the mask and the progress bar are wired through the binding class and collapse the
        // fee panel; the NBS enter and exit calls bracket the handling.
        switch (view.getId()) {
            case R.id.view_mask:
            case R.id.circle_progress_bar:
                hideFeeDetails();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Also reached from AirInsuranceUSFlightAdapter after each ticket toggle. detailsModel and
        // the bound views may not be set yet when it runs, hence the guards.
        if (detailsModel == null) return;
        {
            int travelUserSize = 0;
            for (AirInsurancePassengerModel model : detailsModel.getTravelerList()) {
                for (AirInsuranceTravelModel airInsuranceTravelModel : model.getTicketList()) {
                    if (airInsuranceTravelModel.isSelect()) {
                        travelUserSize += 1;
                    }
                }
            }
            if (tvAmountActually != null) {
                tvAmountActually.setText(TextSpanUtils.formatStringPair(self(), String.valueOf(30 * travelUserSize), ""));
            }
            if (btnTransact != null) {
                // The button is enabled only while at least one ticket is selected, so it cannot
                // open a refund dialog for zero tickets.
                btnTransact.setEnabled(travelUserSize > 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below adds only NBS tracing calls around the call to super.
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
