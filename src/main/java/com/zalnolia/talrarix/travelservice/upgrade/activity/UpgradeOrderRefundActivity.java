/*
 * Shows the refund page for an upgrade order and sends the refund request. start puts an
 * OrderExtraModel and a SpecialServiceInfoModel into the intent. handleIntent reads them back and
 * fills the flight block, title, registration number and fee rows from the wrapped
 * UpgradeOrderDetailsModel. It also wires the bottom bar's button to submitRefund, which asks a
 * PaymentCodePresenter for a payment code using the registration number. The PaymentCodeView
 * callback showPaymentCode opens UpgradeOrderRefundSuccessActivity with both models plus the card
 * digits and pay type it receives, then closes this page.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TSBookBottomLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;

import upgradeorder.PaymentCodeBasePresenter;
import upgradeorder.PaymentCodeView;

import app.upgrade3.PaymentCodePresenter;

import app.service.ServiceCodeMapper;

/**
 * The presenter type parameter is PaymentCodeBasePresenter, so the presenter field can hold the
 * PaymentCodePresenter assigned in handleIntent.
 */
@NBSInstrumented
public class UpgradeOrderRefundActivity extends ActionBarActivity<PaymentCodeBasePresenter> implements PaymentCodeView {
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flight_layout;
    @BindView(R.id.view_order_info_top)
    View view_order_info_top;
    @BindView(R.id.cl_product_number)
    CopyContentLayout cl_product_number;
    @BindView(R.id.cl_gate_upgrade_fee)
    TitleContentLayout cl_gate_upgrade_fee;
    @BindView(R.id.cl_coupon)
    TitleContentLayout cl_coupon;
    @BindView(R.id.cl_amount_actually)
    TitleContentLayout cl_amount_actually;
    @BindView(R.id.view_order_info_bottom)
    View view_order_info_bottom;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout order_title_layout;
    @BindView(R.id.cl_payment_method)
    TitleContentLayout cl_payment_method;

    /**
     * Built in createBottomView rather than bound by id. handleIntent writes to it, so
     * createBottomView must already have run when handleIntent is called, or these writes hit
     * null.
     */
    private TSBookBottomLayout bottomLayout;
    /**
     * Kept only to pass on to the success page in showPaymentCode.
     */
    private OrderExtraModel extraModel;
    /**
     * Kept for the same hand-off; its special_model supplies every value shown on this page.
     */
    private SpecialServiceInfoModel<UpgradeOrderDetailsModel> specialServiceInfo;

    /**
     * The extra keys "extraModel" and "data" must match the keys handleIntent reads. The success
     * page reads the same two keys.
     */
    public static void start(AppCompatActivity activity, OrderExtraModel extraModel, SpecialServiceInfoModel<UpgradeOrderDetailsModel> specialServiceInfo) {
        Intent intent = new Intent(activity, UpgradeOrderRefundActivity.class);
        intent.putExtra("extraModel", extraModel);
        intent.putExtra("data", specialServiceInfo);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_order_refund;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.N034_23_1);
        extraModel = intent.getParcelableExtra("extraModel");
        // The cast is unchecked, because only the raw serializable comes back from the intent. A
        // missing "data" extra gives null, and the next line then throws.
        specialServiceInfo = (SpecialServiceInfoModel<UpgradeOrderDetailsModel>) intent.getSerializableExtra("data");
        UpgradeOrderDetailsModel model = specialServiceInfo.special_model;
        // The presenter is created here, so submitRefund works only after handleIntent has run.
        presenter = new PaymentCodePresenter();

        flight_layout.setSpecialServiceData(specialServiceInfo, false);
        // The title joins the service text for code 3, a space and the senior seat. A blank seat
        // becomes an empty string, leaving only the trailing space.
        order_title_layout.setTitleText(ServiceCodeMapper.getServiceTextWithoutContext(Integer.valueOf(3)) + " " + StringUtils2.emptyIfBlank(model.getSeniorSeat()));
        cl_product_number.setTitleText(getString(R.string.G034_2_28));
        cl_product_number.setContentText(specialServiceInfo.special_model.getRegNum());
        // Only the string "2" takes the first branch, which shows amounts as mileage followed by
        // the accumulate label. Any other value, including null, shows amounts in currency with
        // the global sign.
        if ("2".equals(model.getPayType())) {
            cl_payment_method.setContentText(getString(R.string.G034_2_23));
            cl_gate_upgrade_fee.setContentText(model.getMileageAmount() + getString(R.string.accumulate));
            // With coupon flag "1" in this branch, the coupon row shows its name and the amount
            // due becomes 0. For example, a mileage amount of 500 still shows 500 on the fee row,
            // but 0 on both amount rows.
            if ("1".equals(model.getCouponDegreeOrFare())) {
                cl_coupon.setVisibility(View.VISIBLE);
                cl_coupon.setTitleText(model.getCouponName());
                cl_coupon.setContentText(getString(R.string.T081_5));
                cl_amount_actually.setContentText("0" + getString(R.string.accumulate));
                bottomLayout.setAmountActually("0" + getString(R.string.accumulate));
            } else {
                // With no such coupon, the amount due equals the full mileage amount, and the
                // coupon row is hidden.
                cl_coupon.setVisibility(View.GONE);
                cl_amount_actually.setContentText(model.getMileageAmount() + getString(R.string.accumulate));
                bottomLayout.setAmountActually(model.getMileageAmount() + getString(R.string.accumulate));
            }
            // Both the row title and the bottom bar label use the same string, so the two stay in
            // step.
            cl_amount_actually.setTitleText(R.string.G020_7_31);
            bottomLayout.setAmountActuallyName(getString(R.string.G020_7_31));
        } else {
            cl_payment_method.setContentText(getString(R.string.G034_2_29));
            // In currency mode the fee row shows the old EMD fee, while both amount rows show the
            // upgrade price. The two can therefore differ.
            cl_gate_upgrade_fee.setContentText(getString(R.string.global_sign) + " " + model.getOldEmdFee());
            cl_amount_actually.setContentText(getString(R.string.global_sign) + " " + model.getUpPrice());
            bottomLayout.setAmountActually(getString(R.string.global_sign) + " " + model.getUpPrice());
            // In currency mode the coupon row appears only when a coupon name is present. The flag
            // then picks between the fixed text and a minus-prefixed amount.
            if (!StringUtils2.isBlankOrNull(model.getCouponName())) {
                cl_coupon.setTitleText(model.getCouponName());
                if ("1".equals(model.getCouponDegreeOrFare())) {
                    cl_coupon.setContentText(getString(R.string.T081_5));
                } else {
                    cl_coupon.setContentText("-" + getString(R.string.global_sign) + " " + model.getCouponAmount());
                }
                cl_coupon.setVisibility(View.VISIBLE);
            } else {
                cl_coupon.setVisibility(View.GONE);
            }
            cl_amount_actually.setTitleText(R.string.G001_48);
            bottomLayout.setAmountActuallyName(getString(R.string.G001_48));
        }

        // Enables the bottom button and points it at submitRefund. The lambda captures model, so
        // the registration number sent is the one read at this point.
        bottomLayout.setTransactText(getString(R.string.C022_8_5));
        bottomLayout.setTransactEnable(true);
        bottomLayout.setTransactClick(() -> submitRefund(model));
    }

    /**
     * The result arrives through showPaymentCode, which opens the success page and closes this
     * one.
     */
    private void submitRefund(UpgradeOrderDetailsModel model) {
        presenter.queryPaymentCode(model.getRegNum());
    }

    @Override
    public void showPaymentCode(String cardLastNum, String payType) {
        UpgradeOrderRefundSuccessActivity.start(self(), extraModel, specialServiceInfo, cardLastNum, payType);
        finish();
    }

    /**
     * Returns the same instance it stores in bottomLayout, so the view on screen and the field
     * handleIntent writes to are one object.
     */
    @Override
    protected View createBottomView(ViewGroup parent) {
        bottomLayout = new TSBookBottomLayout(parent.getContext());
        return bottomLayout;
    }

    /**
     * Each lifecycle override here brackets the super call with calls to the performance
     * monitoring agent. The order is kept so that the timing covers the base class's work.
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
