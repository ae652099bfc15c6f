/*
 * Shows the refund page for one bought travel service order and passes the user's refund request
 * to the presenter. launchWithData stores an OrderExtraModel and a Parcelable under the keys that
 * handleIntent reads. handleIntent installs a VoucherUsPresenter, and refreshData hides the
 * content and asks it to load the order from those two values. The OrderServiceView callbacks for
 * voucher, wifi and meal orders each rebuild the detail list, bottom price and submit button, then
 * show the content. Voucher and meal submits ask for confirmation in a dialog before calling the
 * presenter, while wifi submits call it directly.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.air_network.AirNetVoucherOrderDetailLayout;
import com.zalnolia.talrarix.common.widget.travelservice.AirplaneWifiOrderDetailLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceMealLayout;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;

import app.order.detail.VoucherUsPresenter;
import app.order2.OrderServicePresenter;
import app.order2.OrderServiceView;

import app.text.OrderHelper;

/**
 * 退票页
 */
@NBSInstrumented
public class TravelServiceRefundActivity extends ActionBarActivity<OrderServicePresenter> implements OrderServiceView {
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.refund_bottom_layout)
    AppBarLayout refundBottomLayout;
    @BindView(R.id.refund_bottom_cl)
    ConstraintLayout refundBottomCl;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    /**
     * Both are set from the launching intent in handleIntent and passed unchanged to the presenter
     * on each refreshData; extraModel is null if the intent lacked it.
     */
    private OrderExtraModel extraModel;
    private Parcelable dataParcelable;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_service_refund;
    }

    /**
     * The presenter is created before the null check, so it exists even without an extraModel; in
     * that case the title is not set and the submit listener is left untouched.
     */
    @Override
    protected void handleIntent(Intent intent) {
        presenter = new VoucherUsPresenter();
        extraModel = intent.getParcelableExtra("extraModel");
        dataParcelable = intent.getParcelableExtra("data");
        if (extraModel == null) return;
        setTitleRes(R.string.s4095);
        // With its listener cleared, the submit button does nothing until a show callback installs
        // a listener for the loaded order.
        clearSubmitListener();
    }

    private void clearSubmitListener() {
        tv_seat_chose_book_submit.setOnClickListener(null);
    }

    /**
     * These extra keys must stay in step with the ones handleIntent reads back.
     */
    public static void launchWithData(Context context, OrderExtraModel extraModel, Parcelable dataParcelable) {
        Intent mealDetail = new Intent(context, TravelServiceRefundActivity.class);
        mealDetail.putExtra("extraModel", extraModel);
        mealDetail.putExtra("data", dataParcelable);
        context.startActivity(mealDetail);
    }

    /**
     * Each call builds a new params object, so every child added to llDetails owns its margins;
     * the 10 dp top margin is converted to pixels for the screen density.
     */
    public ViewGroup.MarginLayoutParams createDetailLayoutParams() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        return params;
    }

    /**
     * Replaces any earlier detail view with a single voucher layout and labels the price as the
     * amount paid.
     */
    @Override
    public void showNetworkService(OrderExtraModel extraModel, AirNetWorkVoucherDetailModel networkDetailModel) {
        AirNetVoucherOrderDetailLayout networkDetailLayout = new AirNetVoucherOrderDetailLayout(self());
        networkDetailLayout.setVoucherDetail(networkDetailModel, false);
        llDetails.removeAllViews();
        llDetails.addView(networkDetailLayout, createDetailLayoutParams());
        tv_tag.setText(getText(R.string.bought_amount_paid));
        tv_seat_chose_book_submit.setEnabled(true);
        tv_seat_chose_book_submit.setText(R.string.s4132);
        // A MILEAGE_FLAG of "1" shows the mileage followed by the km label; for example, MILEAGE
        // "500" gives "500" plus that label. Any other flag shows the fee prefix string followed
        // by EMD_FEE.
        if (StringUtils.equalsSequence(networkDetailModel.MILEAGE_FLAG, "1")) {
            tv_price.setText(networkDetailModel.MILEAGE + getString(R.string.km));
        } else {
            tv_price.setText(getString(R.string.s4977) + networkDetailModel.EMD_FEE);
        }
        // The listener captures this callback's models, so a later callback replaces it with one
        // bound to the newer order.
        tv_seat_chose_book_submit.setOnClickListener(v -> onVoucherSubmitClick(extraModel, networkDetailModel, v));
        showContent();
    }


    /**
     * Both dialog branches confirm through the same loadNetworkService call, so only the dialog
     * style differs; cancelling does nothing here.
     */
    private void onVoucherSubmitClick(OrderExtraModel extraModel, AirNetWorkVoucherDetailModel networkDetailModel, View view) {
        // 注册类型 0x43 使用消息对话框，其余使用主按钮对话框
        if (extraModel.getREGISTER_TYPE() == 0x43) {
            OrderHelper.showMessageDialog(self(), getString(R.string.s4916),
                    dialog -> confirmVoucherRefund(extraModel, networkDetailModel, dialog),
                    TravelServiceRefundActivity::onCancelVoucherRefund);
        } else {
            OrderHelper.showDialogWithPrimaryButton(self(), getString(R.string.s4916),
                    dialog -> confirmVoucherChange(extraModel, networkDetailModel, dialog),
                    TravelServiceRefundActivity::onCancelVoucherChange);
        }
    }

    /**
     * The dialog argument is not used; the presenter gets the same models that were displayed.
     */
    private void confirmVoucherRefund(OrderExtraModel extraModel, AirNetWorkVoucherDetailModel networkDetailModel, AlertDialog dialog) {
        presenter.loadNetworkService(extraModel, networkDetailModel);
    }

    /**
     * Does no work of its own and only fills the dialog's cancel slot as a method reference.
     */
    private static void onCancelVoucherRefund(AlertDialog dialog) {
    }

    private void confirmVoucherChange(OrderExtraModel extraModel, AirNetWorkVoucherDetailModel networkDetailModel, AlertDialog dialog) {
        presenter.loadNetworkService(extraModel, networkDetailModel);
    }

    private static void onCancelVoucherChange(AlertDialog dialog) {
    }

    /**
     * Does the same rebuild as the voucher case but for a wifi order: the order-details link is
     * hidden and the price is the order's TOTALPRICE as given.
     */
    @Override
    public void showWifiService(OrderExtraModel extraModel, AirplaneWifiOrderDetailModel wifiOrderDetailModel) {
        AirplaneWifiOrderDetailLayout wifiOrderDetailLayout = new AirplaneWifiOrderDetailLayout(self());
        wifiOrderDetailLayout.setData(wifiOrderDetailModel);
        llDetails.removeAllViews();
        llDetails.addView(wifiOrderDetailLayout, createDetailLayoutParams());
        tv_tag.setText(getText(R.string.bought_amount_paid));
        tv_seat_chose_book_submit.setEnabled(true);
        tv_seat_chose_book_submit.setText(R.string.s4132);
        // This text replaces the label set on the line before, so the button shows this one.
        tv_seat_chose_book_submit.setText(getText(R.string.s4403));
        tv_order_details.setVisibility(View.GONE);
        tv_price.setText(wifiOrderDetailModel.orderInfo.TOTALPRICE);
        // A wifi submit goes straight to the presenter with no confirmation dialog.
        tv_seat_chose_book_submit.setOnClickListener(v -> {
            onWifiSubmitClick(extraModel, wifiOrderDetailModel, v);
        });
        // The refund row is visible only when REFUND_FLAG equals "1". It must be set before the
        // next line, because the outer bar's visibility is derived from ViewUtils3.isAllGone on
        // this row.
        refundBottomCl.setVisibility(StringUtils.contentEquals2(wifiOrderDetailModel.orderInfo.REFUND_FLAG, "1") ? View.VISIBLE : View.GONE);

        refundBottomLayout.setVisibility(ViewUtils3.isAllGone(refundBottomCl) ? View.GONE : View.VISIBLE);
        showContent();
    }

    private void onWifiSubmitClick(OrderExtraModel extraModel, AirplaneWifiOrderDetailModel wifiOrderDetailModel, View v) {
        presenter.loadWifiService(extraModel, wifiOrderDetailModel);
    }

    /**
     * Adds two children, the flight summary first and then the meal list, each with its own 10 dp
     * top margin; the flight view gets the transparent colour as background.
     */
    @Override
    public void showMealService(OrderExtraModel extraModel, MealClickMealDetailsModel mealOrderModel) {
        TravelServiceMealLayout mealOrderDetailLayout = new TravelServiceMealLayout(self());
        mealOrderDetailLayout.setMealModel(mealOrderModel.getOrderList());
        TravelServiceFlightLayout partnerFlightLayout = new TravelServiceFlightLayout(self());
        partnerFlightLayout.setBackgroundColor(ContextCompat.getColor(self(), R.color.transparent));
        partnerFlightLayout.setTravelModel(mealOrderModel.getFltInfo());
        llDetails.removeAllViews();
        llDetails.addView(partnerFlightLayout, createDetailLayoutParams());
        llDetails.addView(mealOrderDetailLayout, createDetailLayoutParams());
        tv_tag.setText(getText(R.string.bought_amount_paid));
        tv_seat_chose_book_submit.setEnabled(true);
        tv_seat_chose_book_submit.setText(R.string.s4132);
        tv_order_details.setVisibility(View.GONE);
        // Meal orders always show "0" as the price.
        tv_price.setText("0");
        tv_seat_chose_book_submit.setOnClickListener(v -> {
            onMealSubmitClick(extraModel, mealOrderModel, v);
        });
        // Uses the same refund-flag rule as the wifi case, read through getRefundFlag, and again
        // sets the row before the outer bar.
        refundBottomCl.setVisibility(StringUtils.contentEquals2(mealOrderModel.getRefundFlag(), "1") ? View.VISIBLE : View.GONE);
        refundBottomLayout.setVisibility(ViewUtils3.isAllGone(refundBottomCl) ? View.GONE : View.VISIBLE);
        showContent();
    }

    /**
     * Confirming calls loadMealServiceDetail with the displayed models; cancelling does nothing.
     */
    private void onMealSubmitClick(OrderExtraModel extraModel, MealClickMealDetailsModel mealOrderModel, View view) {
        OrderHelper.showDialogWithPrimaryButton(self(), getString(R.string.s4916), t -> confirmMealRefund(extraModel, mealOrderModel, t), TravelServiceRefundActivity::onCancelMealRefund);
    }

    private void confirmMealRefund(OrderExtraModel extraModel, MealClickMealDetailsModel mealOrderModel, AlertDialog t) {
        presenter.loadMealServiceDetail(extraModel, mealOrderModel);
    }

    private static void onCancelMealRefund(AlertDialog c) {
    }

    /**
     * Hiding first keeps the page hidden until a show callback calls showContent; extraModel may
     * still be null here.
     */
    @Override
    protected void refreshData() {
        hideContent();
        presenter.loadParcelService(extraModel, dataParcelable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation before normal handling; the result is the
        // superclass's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the traced span
        // covers the superclass's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor by class name, around the
        // superclass calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
