/*
 * A load starts in refreshData, which hides the content and the bottom bar and hands
 * orderExtraModel to the presenter. The page reloads in four cases: on onNewIntent, on an OK
 * result for either request code in onActivityResult, and on resume when the shared
 * PayResultHelper.payFinished flag is set. showInternetDetails stores detailsModel and works out
 * the status header, the refund list, the delivery or pickup block, the payment times and the
 * bottom buttons. onClick uses that stored model, so taps before the first load do nothing. Each
 * lifecycle override wraps its super call in NBS instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.outside_internet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.order.OrderStatusModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewVisibilityUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.OutsideInternetLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.outside_internet.adapter.OutsideInternetRefundAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.Collections;

import app.user.UserSession;
import cn.PayResultHelper;
import app.h5entry.H5Launcher;
import app.text.OrderHelper;

import orderdetail.OrderExtraPresenter;
import orderdetail.OutsideInternetView;

/**
 * Detail page for an overseas internet order. The presenter loads the order and calls
 * showInternetDetails. The bottom buttons depend on the order status, the button info and whether
 * the user is logged in.
 */
@NBSInstrumented
public class OutsideInternetDetailsActivity extends ActionBarActivity<OrderExtraPresenter> implements OutsideInternetView {

    @BindView(R.id.outsideInternetLayout)
    OutsideInternetLayout outsideInternetLayout;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvOrderStatusDesc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.bottomView)
    LinearLayout bottomView;
    @BindView(R.id.clIccid)
    TitleContentLayout clIccid;
    @BindView(R.id.clExpress)
    ConstraintLayout clExpress;
    @BindView(R.id.clSp)
    ConstraintLayout clSp;
    @BindView(R.id.tvSpContactWay)
    TextView tvSpContactWay;
    @BindView(R.id.tvSpOpeningHours)
    TextView tvSpOpeningHours;
    @BindView(R.id.tvSpPickupAddress)
    TextView tvSpPickupAddress;
    @BindView(R.id.tvSpPickupCode)
    TextView tvSpPickupCode;
    @BindView(R.id.ivOutsideInternetLogistics)
    ImageView ivOutsideInternetLogistics;
    @BindView(R.id.ivOutsideInternetAddress)
    ImageView ivOutsideInternetAddress;
    @BindView(R.id.viewSpLine)
    View viewSpLine;
    @BindView(R.id.tvSpPickupCodeTitle)
    TextView tvSpPickupCodeTitle;
    @BindView(R.id.viewLogisticsLine)
    View viewLogisticsLine;
    @BindView(R.id.tvLogisticsCompany)
    TextView tvLogisticsCompany;
    @BindView(R.id.tvLogisticsNumber)
    TextView tvLogisticsNumber;
    @BindView(R.id.tvOutsideInternetUsername)
    TextView tvOutsideInternetUsername;
    @BindView(R.id.tvOutsideInternetAddress)
    TextView tvOutsideInternetAddress;
    @BindView(R.id.timeLayout)
    OrderTimeLayout timeLayout;
    @BindView(R.id.tvServiceConditions)
    TextView tvServiceConditions;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnUnsubscribe)
    AirButton btnUnsubscribe;
    @BindView(R.id.btnCancelOrder)
    AirButton btnCancelOrder;
    @BindView(R.id.btnToPay)
    AirButton btnToPay;
    @BindView(R.id.btnReOrder)
    AirButton btnReOrder;
    /**
     * Read once from the intent. It supplies the register type and is the argument of every
     * presenter call.
     */
    private OrderExtraModel orderExtraModel;
    /**
     * Null until the first showInternetDetails; onClick returns early while it is null.
     */
    private OutsideInternetDetailsModel detailsModel;
    /**
     * Assigned only for register statuses "2", "3" and "6" or when the refund detail flag is "1".
     * Otherwise it keeps whatever value the previous load left.
     */
    private String payType;
    private OutsideInternetRefundAdapter refundAdapter;

    /**
     * CLEAR_TOP combined with SINGLE_TOP makes an existing instance receive onNewIntent instead of
     * a second page being stacked; onNewIntent then reloads.
     */
    public static Intent createIntent(Context context, OrderExtraModel model) {
        Intent intent = new Intent(context, OutsideInternetDetailsActivity.class);
        intent.putExtra("data", model);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.overseas_online);
        // refreshData and onCancelConfirmed both use presenter and orderExtraModel, so both must
        // be set here before any reload.
        presenter = new app.order.extra.OrderExtraPresenter();
        // The intent must carry "data". showInternetDetails reads getREGISTER_TYPE from this model
        // without a null check.
        orderExtraModel = intent.getParcelableExtra("data");
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onRightIconClick);
        refundAdapter = new OutsideInternetRefundAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(refundAdapter);
    }

    @Override
    protected void refreshData() {
        // Clearing the shared flag first means onResume triggers only one reload per payment
        // result, not one on every later resume.
        PayResultHelper.payFinished = false;
        // Content and bar stay hidden until showInternetDetails recomputes the bar and calls
        // showContent.
        contentView2.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        presenter.onOrderUpdated(orderExtraModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with RESULT_OK reloads the page, and 100 is the login request sent
        // from onClick. Cancelled results leave the page unchanged.
        if (requestCode == 9872 && resultCode == Activity.RESULT_OK) {
            refreshData();
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    private void onRightIconClick(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
    }

    @Override
    public void onBackPressed() {
        // The event is tracked before super.onBackPressed finishes the page.
        AnalyticsUtils.trackEventSimple("ExitInternetOrderConfirm_Click", "\u8ba2\u5355\u8be6\u60c5\u9875", "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.view_order_details_status_bottom,
                parent, false);
    }

    @OnClick({R.id.btnCancelOrder, R.id.btnToPay, R.id.btnUnsubscribe, R.id.btnReOrder,})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Taps that arrive before the first load are ignored. The exit call on this path keeps the
        // enter and exit instrumentation calls paired.
        if (detailsModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // When not logged in, every button leads to login with request code 100. A successful
        // login reloads the page through onActivityResult.
        if (UserSession.isLogin()) {
            // This one array supplies the label parts of every analytics event fired by this
            // click, including those in the cancel dialog callbacks. Its items are product title,
            // product detail, card number and total price.
            String[] params = {detailsModel.getProductTitle(), detailsModel.getProductDetail(), detailsModel.getCardnum(), detailsModel.getTotalPrice()};
            switch (view.getId()) {
                case R.id.btnCancelOrder:
                    AnalyticsUtils.trackEventWithLabelParts("ExitInternetOrderConfirm_Click", "\u8ba2\u5355\u8be6\u60c5\u9875", "ExitInternetOrderConfirmPage_Click", "\u53d6\u6d88\u8ba2\u5355", params);
                    AnalyticsUtils.trackEventWithPartsSimple("ExitInternetOrderConfirm_Click", "\u8ba2\u5355\u8be6\u60c5\u9875", "ExitInternetOrderCancelPagePopUp_View", params);
                    // Cancelling goes through a dialog. Confirming calls onCancelConfirmed, which
                    // submits to the presenter, while dismissing only records an event.
                    OrderHelper.showLoginConfirmDialog(self(), dialog -> onCancelConfirmed(params, dialog), dialog -> onCancelDismissed(params, dialog));
                    break;
                case R.id.btnToPay:
                    AnalyticsUtils.trackEventWithLabelParts("ExitInternetOrderConfirm_Click", "\u8ba2\u5355\u8be6\u60c5\u9875", "ExitInternetOrderConfirmPage_Click", "\u53bb\u652f\u4ed8", params);
                    // After payment, the reload happens in onResume, and only if
                    // PayResultHelper.payFinished was set.
                    OrderHelper.startPaymentDefault(this, 16,
                            detailsModel.getRegisterNumber(), detailsModel.getTotalPrice(), detailsModel);
                    break;
                case R.id.btnUnsubscribe:
                    OutsideInternetRefundActivity.start(self(), detailsModel);
                    break;
                case R.id.btnReOrder:
                    AnalyticsUtils.trackEventWithLabelParts("ExitInternetOrderConfirm_Click", "\u8ba2\u5355\u8be6\u60c5\u9875", "ExitInternetOrderConfirmPage_Click", "\u91cd\u65b0\u4e0b\u5355\u6309\u94ae", params);
                    H5Launcher.openOverseasOnline(self());
                    break;
            }
        } else {
            LoginActivity.startLoginForResult(self(), 100);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelConfirmed(String[] params, AlertDialog dialog) {
        AnalyticsUtils.trackEventWithLabelParts("ExitInternetOrderConfirm_Click", "\u8ba2\u5355\u8be6\u60c5\u9875", "ExitInternetOrderCancelPagePopUp_Click", "\u786e\u5b9a", params);
        // The presenter receives the intent's model, not the loaded detailsModel.
        presenter.onOrderSubmitted(orderExtraModel);
    }

    /**
     * Static because it only records analytics and touches no page state.
     */
    private static void onCancelDismissed(String[] params, AlertDialog dialog) {
        AnalyticsUtils.trackEventWithLabelParts("ExitInternetOrderConfirm_Click", "\u8ba2\u5355\u8be6\u60c5\u9875", "ExitInternetOrderCancelPagePopUp_Click", "\u53d6\u6d88", params);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_betterdoggy_details;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads for the existing orderExtraModel; this method reads nothing from the new intent
        // itself.
        refreshData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // A true flag leads to refreshData, which clears it again.
        if (PayResultHelper.payFinished) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showInternetDetails(OutsideInternetDetailsModel detailsModel) {
        // Stored first so the buttons made visible below act on this model.
        this.detailsModel = detailsModel;
        OrderStatusModel statusModel = OrderHelper.buildOrderStatus(orderExtraModel.getREGISTER_TYPE(),
                self(), detailsModel.getRegisterStatus(), "", detailsModel.getPayLimitTime());
        tvOrderStatus.setText(statusModel.getStatusName());
        tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(statusModel.getStatusIcon(), null, null, null);
        tvOrderStatusDesc.setText(statusModel.getStatusDesc());
        tvServiceConditions.setOnClickListener(this::onServiceConditionsClick);

        // Collections.reverse changes the model's own list in place before the adapter receives
        // it, so a later read of getStatusList on this model sees the reversed order.
        if (detailsModel.getStatusList() != null && detailsModel.getStatusList().size() > 0) {
            Collections.reverse(detailsModel.getStatusList());
            refundAdapter.setData2(detailsModel.getStatusList());
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // Example: status "6" sets payType and marks the order returned, which adds the
        // refund-time row below. Status "2" or "3" sets payType only.
        statusModel.setReturned(false);
        if (StringUtils.contentEquals("2", detailsModel.getRegisterStatus()) || StringUtils.contentEquals("3", detailsModel.getRegisterStatus())) {
            payType = detailsModel.getPayType();
        } else {
            if (StringUtils.contentEquals("6", detailsModel.getRegisterStatus())) {
                payType = detailsModel.getPayType();
                statusModel.setReturned(true);
            }
        }
        // A refund detail flag of "1" marks the order returned whatever its status. When a status
        // list exists, it also replaces the header with the fund-back text and icon and clears the
        // description. The zeros mean no drawable for those sides.
        if (detailsModel.getButtonInfo() != null && StringUtils.contentEquals(detailsModel.getButtonInfo().getRefundDetailFlag(), "1")) {
            payType = detailsModel.getPayType();
            statusModel.setReturned(true);
            if( detailsModel.getStatusList() != null && detailsModel.getStatusList().size() > 0){
                OutsideInternetDetailsModel.ReFundStatusModel model = detailsModel.getStatusList().get(0);
                tvOrderStatus.setText(getString(R.string.fund_back_process_already));
                tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_returned, 0, 0, 0);
                tvOrderStatusDesc.setText("");
            }
        }
        outsideInternetLayout.setDetailsModel(detailsModel);


        clIccid.setContentText(detailsModel.getIccid());
        // The ICCID row shows only for a non-empty value other than "0".
        clIccid.setVisibility(StringUtils.isNotEmpty(detailsModel.getIccid()) &&
                !StringUtils.contentEquals(detailsModel.getIccid(), "0") ? View.VISIBLE : View.GONE);

        // With no pickup address the express-delivery block is shown; otherwise the self-pickup
        // block is. This branch reads getItineraryInfo without a null check, so it must be
        // present.
        if (StringUtils.isEmptyOrNull(detailsModel.getPickUpAddress())) {

            // The logistics company and number lines appear only when the itinerary state is
            // non-empty, though their texts are set either way.
            ViewVisibilityUtils.setViewsVisibility(StringUtils.isNotEmpty(detailsModel.getItineraryInfo().getState()) ? View.VISIBLE : View.GONE,
                    ivOutsideInternetLogistics, tvLogisticsCompany, tvLogisticsNumber, viewLogisticsLine);
            tvLogisticsCompany.setText(getString(R.string.logistics_company_name) + ":" + detailsModel.getItineraryInfo().getLogisticName());
            tvLogisticsNumber.setText(getString(R.string.logistics_number) + ":" + detailsModel.getItineraryInfo().getLogisticsNumber());
            tvOutsideInternetUsername.setText(detailsModel.getConnectPerson() + "  " + TextHelper.formatMobileNumber(detailsModel.getConnectPhone()));
            tvOutsideInternetAddress.setText(detailsModel.getItineraryInfo().getRec_addr());
            clExpress.setVisibility(View.VISIBLE);
        } else {
            clExpress.setVisibility(View.GONE);
            clSp.setVisibility(View.VISIBLE);
            // The pickup code, its title and its divider are shown or hidden together.
            if (StringUtils.isNotEmpty(detailsModel.getPickupCode())) {
                tvSpPickupCode.setText(detailsModel.getPickupCode());
                tvSpPickupCode.setVisibility(View.VISIBLE);
                viewSpLine.setVisibility(View.VISIBLE);
                tvSpPickupCodeTitle.setVisibility(View.VISIBLE);
            } else {
                tvSpPickupCode.setVisibility(View.GONE);
                viewSpLine.setVisibility(View.GONE);
                tvSpPickupCodeTitle.setVisibility(View.GONE);
            }

            tvSpContactWay.setText(detailsModel.getContactWay());
            tvSpPickupAddress.setText(detailsModel.getPickUpAddress());
            tvSpOpeningHours.setText(detailsModel.getOpeningHours());
        }

        // The returned flag and payType worked out above decide what the time layout shows.
        timeLayout.bindPaymentInfo(orderExtraModel.getREGISTER_TYPE(), detailsModel.getRegisterNumber(), detailsModel.getAcceptDate(),
                detailsModel.getPayTime(), detailsModel.getCancelDate(), payType, statusModel.isReturned(),true);
        if (statusModel.isReturned()) {
            // Both labels show the cancel date; a mileage flag of "1" picks the grand-refund
            // label.
            if (StringUtils.equalsSequence(detailsModel.getMILEAGE_FLAG(), "1")) {
                timeLayout.setCancelUnsubscribeTime(getString(R.string.order_details_grand_refund_time), detailsModel.getCancelDate());
            } else {
                timeLayout.setCancelUnsubscribeTime(getString(R.string.order_details_refund_time), detailsModel.getCancelDate());
            }
        }

        btnReOrder.setVisibility(detailsModel.getButtonInfo() != null && detailsModel.getButtonInfo().isOpenforitinerary() ? View.VISIBLE : View.GONE);
        // Cancel and pay share the to-pay condition, so they appear and disappear together.
        btnCancelOrder.setVisibility(statusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setVisibility(statusModel.isToPay() ? View.VISIBLE : View.GONE);
        // Example: refunds allowed with a detail flag of "0" show the unsubscribe button, while a
        // flag of "1" hides it.
        if (detailsModel.getButtonInfo() != null && detailsModel.getButtonInfo().isOpenforrefund() &&
                StringUtils.contentEquals(detailsModel.getButtonInfo().getRefundDetailFlag(), "0")) {
            btnUnsubscribe.setVisibility(View.VISIBLE);
        } else {
            btnUnsubscribe.setVisibility(View.GONE);
        }

        if (StringUtils.contentEquals(statusModel.getRegisterStatus(), "5")) {
            btnReOrder.setVisibility(View.VISIBLE);
        } else {
            btnReOrder.setVisibility(View.GONE);
        }
        // The bar is hidden when all four buttons are gone, so no empty bar is left on screen.
        if (ViewVisibilityUtils.isAllGone(btnCancelOrder, btnToPay, btnUnsubscribe, btnReOrder)) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }

        // When not logged in, the bar stays hidden whatever the buttons are, matching onClick
        // sending such users to login.
        if(!UserSession.isLogin()){
            bottomView.setVisibility(View.GONE);
        }

        // Reveals the content hidden in refreshData.
        showContent();

    }

    private void onServiceConditionsClick(View view){
        WebViewActivity.startWithTitle(self(), "https://m.carrier.example/c/invoke/ydsygdTips@pg", getString(R.string.title_service_conditions));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing brackets the whole base-class creation, from before super.onCreate to after it.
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
        // onStop has no matching end call, only the state-monitor notification before super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
