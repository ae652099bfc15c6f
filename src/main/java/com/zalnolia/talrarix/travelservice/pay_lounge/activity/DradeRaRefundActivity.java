/*
 * Shows a paid order's details and lets the user request a refund for it. start puts a detail
 * model and an extra model into the intent and launches this screen for a result with request code
 * 301. handleIntent reads both models back, installs the presenter and calls showDetails, which
 * rebuilds llDetails with a flight card and an order-detail card. A refund request, from the
 * submit button or from the fee-details sheet, passes through one confirmation dialog to
 * presenter.confirmLounge. The view callback showCancelSuccess then shows an acknowledgement whose
 * callback sets RESULT_OK and finishes, so the launching activity learns of the change.
 */
package com.zalnolia.talrarix.travelservice.pay_lounge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.bottomsheet.DradeRaDetailsDialog;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceDradeRaLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;

import app.dradera.DradeRaResultPresenter;

import app.text.OrderHelper;

import app.dradera.contract.DradeRaRefundPresenter;
import app.dradera.contract.DradeRaRefundView;

@NBSInstrumented
public class DradeRaRefundActivity extends ActionBarActivity<DradeRaRefundPresenter> implements DradeRaRefundView {


    /**
     * View fields are assigned by DradeRaRefundActivity_ViewBinding from the layout returned by
     * getLayoutId4, so they are usable only after binding.
     */
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.timeLayout)
    OrderTimeLayout timeLayout;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Set from the "data" extra in handleIntent; every later method reads it, so none of them may
     * run before handleIntent.
     */
    private DradeRaDetailModel detailModel;
    /**
     * Set from the "extraModel" extra; it supplies the register type for the status line and is
     * sent with detailModel to confirmLounge.
     */
    private OrderExtraModel extraModel;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;

    /**
     * Used by the details sheet's listener; it does not submit directly but goes through the same
     * confirmation as the submit button.
     */
    private void requestRefund() {
        showRefundConfirmDialog();
    }


    /**
     * Primary-button callback of the confirmation dialog; the dialog argument is unused and exists
     * so the method reference fits the callback type.
     */
    private void submitRefund(AlertDialog dialog) {
        presenter.confirmLounge(extraModel, detailModel);
    }


    /**
     * setResult must come before finish so that RESULT_OK reaches the caller that started this
     * screen with request code 301.
     */
    private void finishWithResult(AlertDialog dialog) {
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * One confirmation path for both entry points: the primary button runs submitRefund and the
     * cancel button runs ignoreCancel.
     */
    private void showRefundConfirmDialog() {
        OrderHelper.showDialogWithPrimaryButton(
                self(),
                getString(2131825881),
                this::submitRefund,
                DradeRaRefundActivity::ignoreCancel);
    }

    /**
     * No-op cancel callback, so cancelling changes no state and sends nothing to the presenter.
     */
    private static void ignoreCancel(AlertDialog dialog) {

    }


    /**
     * The keys "data" and "extraModel" must match the ones handleIntent reads. The cast selects
     * the Parcelable overload of putExtra, and an Activity is required because
     * startActivityForResult is called on it.
     */
    public static void start(Activity component, OrderExtraModel orderExtraModel, DradeRaDetailModel detailModel) {
        Intent intent = new Intent(component, DradeRaRefundActivity.class);
        intent.putExtra("data", (Parcelable) detailModel);
        intent.putExtra("extraModel", orderExtraModel);
        component.startActivityForResult(intent, 301);
    }

    /**
     * Returns a new object on each call, so each child added to llDetails gets its own params:
     * full width, wrapped height and a 10 dp top margin converted to pixels.
     */
    public ViewGroup.MarginLayoutParams createItemLayoutParams() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        return params;
    }


    /**
     * Success path of the refund: the acknowledgement dialog's callback is finishWithResult.
     */
    @Override
    public void showCancelSuccess() {
        DialogUtils.showSimpleDialogWithListener(self(), getString(2131824022), this::finishWithResult);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558778;
    }

    /**
     * The extras are read before tv_price and showDetails use detailModel. The submit button is
     * explicitly enabled and relabelled here, and the right icon is hidden.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131826001);
        presenter = new DradeRaResultPresenter();

        rightIconView.setVisibility(View.GONE);
        tv_tag.setText(getText(2131825799));

        tv_seat_chose_book_submit.setEnabled(true);
        tv_seat_chose_book_submit.setText(getText(2131821591));
        detailModel = intent.getParcelableExtra("data");
        extraModel = intent.getParcelableExtra("extraModel");

        tv_order_details.setVisibility(View.VISIBLE);
        tv_price.setText(detailModel.getOrderInfo().paymentAmount);
        showDetails(detailModel);
    }

    /**
     * Blank service date or refund way become empty strings before the status line is built.
     * removeAllViews makes a repeat call replace the cards rather than append to them, and the
     * flight card is always added before the detail card.
     */
    public void showDetails(DradeRaDetailModel detailModel) {
        String backDate = StringUtils2.emptyIfBlank(detailModel.getOrderInfo().getSERVICE_DATE());
        String method = StringUtils2.emptyIfBlank(detailModel.getOrderInfo().getRefundWay());
        OrderHelper.buildOrderStatus(extraModel.getREGISTER_TYPE(),
                self(),
                String.valueOf(detailModel.getOrderInfo().getOrderStatus()),
                "",
                detailModel.getOrderInfo().getPayTimeLimit(),
                backDate, method);

        TravelServiceDradeRaLayout detailsLayout = null;
        if (detailModel.getOrderInfo() != null) {
            detailsLayout = new TravelServiceDradeRaLayout(self());
            detailsLayout.showOrderDetail(detailModel, true);
            detailsLayout.setDradeRaLayoutTipsVisibility(View.GONE);
        }

        timeLayout.setRegisterNumberOnly(detailModel.getOrderInfo().getRegisterNumber());

        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
        flightLayout.setTravelModel(detailModel.getFltInfo());
        // The ID-number row is added only when a number is present, and it is passed through
        // maskTail first.
        if (!StringUtils2.isBlankOrNull(detailModel.getOrderInfo().getPassengerIdNumber())) {
            String cardNumber = StringUtils2.maskTail(detailModel.getOrderInfo().getPassengerIdNumber());
            flightLayout.setPassengerCardInfo(getString(2131823415), cardNumber);
        }
        // Keeps only the first character of the name: "Wang" becomes "W**".
        String passengerName = detailModel.getFltInfo().getPassenger_name().substring(0, 1) + "**";
        flightLayout.setPassengerName(getString(2131823410), passengerName);


        llDetails.removeAllViews();
        llDetails.addView(flightLayout, createItemLayoutParams());

        if (detailsLayout != null) {
            llDetails.addView(detailsLayout, createItemLayoutParams());
        }
        showContent();
    }

    /**
     * The order-details link opens a sheet with the fee, the paid amount and an optional coupon
     * line, and the sheet's listener leads to requestRefund. The submit button goes straight to
     * the confirmation dialog.
     */
    @OnClick({R.id.tv_order_details, R.id.tv_seat_chose_book_submit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_order_details:
                DradeRaDetailModel.OrderInfoBean orderInfo = detailModel.getOrderInfo();
                String couponName = null;
                String couponValue = null;
                // A coupon line appears only when COUPONFLAG matches "YES"; otherwise both values
                // stay null for the sheet. With additionalServiceTimeFlag the value is a fixed
                // pair of strings. Otherwise it is the amount between them: couponMoney "20" gives
                // "-" + first string + " 20" + second string.
                if (StringUtils2.contentEquals3(orderInfo.COUPONFLAG, "YES")) {
                    couponName = orderInfo.couponName;
                    if (orderInfo.additionalServiceTimeFlag) {
                        couponValue = "-" + getString(2131825172) + getString(2131824103);
                    } else {
                        couponValue = "-" + getString(2131825332) + " " + orderInfo.couponMoney
                                + getString(2131824103);
                    }
                }

                new DradeRaDetailsDialog(this, orderInfo.getFee(), orderInfo.paymentAmount,
                        couponName, couponValue, true)
                        .setListener((() -> DradeRaRefundActivity.this.requestRefund()))
                        .expand().show();
                break;

            case R.id.tv_seat_chose_book_submit:
                showRefundConfirmDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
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
