/*
 * Shows one prepaid e-card order. Each refreshData hides the page and passes the OrderExtraModel
 * from the start intent to presenter.checkOrderExtra, and showPrepaidOrder, the PrepaidOrderView
 * callback, then fills status, prices, gifts, contact, dates and action buttons from a
 * PrepaidOrderModel. The buttons lead to payment, a confirmed cancel, a refund through
 * ECardRefundFragment, refund details, or a password-validation request before card details. The
 * refund fragment callback and the showPayFinished dialog both lead back to refreshData.
 * extraModel is set once in handleIntent and is shared by the loading, cancel and refund paths.
 * The lifecycle overrides wrap the base callbacks with NBS tracing calls.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.model.order.OrderStatusModel;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.ClipboardUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ecard.ECardRefundInfo;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardOrderGiveawayAdapter;
import com.zalnolia.talrarix.personcenter.ecardpay.fragment.ECardRefundFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.ecard.PrepaidOrderPresenter;
import app.ecard.PrepaidOrderView;
import app.text.OrderHelper;
import order.status.OrderStatusHelper;
import app.ecard.presenter.ECardOrderRefundPresenter;
import app.user.UserSession;

/**
 * Implements PrepaidOrderView so the presenter can push results into this screen; the base class
 * types presenter as PrepaidOrderPresenter, and handleIntent assigns an ECardOrderRefundPresenter
 * to it.
 */
@NBSInstrumented
public class ECardOrderDetailsActivity extends ActionBarActivity<PrepaidOrderPresenter> implements PrepaidOrderView {
    /**
     * Bar holding the cancel, pay and card-details buttons; refreshData hides it and
     * showPrepaidOrder decides whether to show it again.
     */
    @BindView(R.id.appBar)
    AppBarLayout bottomLayout;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_check_details)
    TextView tvCheckDetails;
    /**
     * Row shown only when refundDetailsFlag is "Y"; a click on it opens
     * ECardRefundDetailsActivity.
     */
    @BindView(R.id.cl_refund_card_details)
    TitleContentLayout clRefundCardDetails;
    @BindView(R.id.cl_unit_price)
    TitleContentLayout clUnitPrice;
    @BindView(R.id.cl_quantity)
    TitleContentLayout clQuantity;
    @BindView(R.id.cl_total_price)
    TitleContentLayout clTotalPrice;
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.ll_giveaway)
    LinearLayout llGiveaway;
    @BindView(R.id.tv_giveaway_instructions)
    TextView tvGiveawayInstructions;
    @BindView(R.id.giveawayView)
    RecyclerView giveawayView;
    @BindView(R.id.contactLayout)
    ContactShowLayout contactLayout;
    @BindView(R.id.cl_order_type)
    TitleContentLayout clOrderType;
    @BindView(R.id.cl_request_no)
    TitleContentLayout clRequestNo;
    @BindView(R.id.cl_order_number)
    TitleContentLayout clOrderNumber;
    @BindView(R.id.cl_create_time)
    TitleContentLayout clCreateTime;
    @BindView(R.id.cl_payment_time)
    TitleContentLayout clPaymentTime;
    @BindView(R.id.cl_unsubscribe_time)
    TitleContentLayout clUnsubscribeTime;
    @BindView(R.id.btn_prepaid_card_details)
    AirButton btnPrepaidCardDetails;
    /**
     * Shown only for successful orders, and enabled only when refundFlag is "Y".
     */
    @BindView(R.id.btn_refund)
    AirButton btn_refund;
    @BindView(R.id.btn_cancel_order)
    AirButton btnCancelOrder;
    @BindView(R.id.btn_to_pay)
    AirButton btnToPay;
    @BindView(R.id.tv_refund_instruction)
    TextView tvRefundInstruction;
    /**
     * Read from the start intent in handleIntent and reused by refreshData, cancelOrder and
     * openRefundFragment; it is null if the intent carries no "extraModel" extra.
     */
    private OrderExtraModel extraModel;
    /**
     * Created once in handleIntent; every showPrepaidOrder call refills it through setData2.
     */
    private ECardOrderGiveawayAdapter giveawayAdapter;

    /**
     * context should be an Activity, because getStartIntent adds no FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when an activity is started from other contexts.
     */
    public static void start(Context context, final OrderExtraModel extraModel) {
        context.startActivity(getStartIntent(context, extraModel));
    }

    /**
     * Stores extraModel under the key "extraModel", the same key that handleIntent reads with
     * getParcelableExtra, so the two strings must change together.
     */
    public static Intent getStartIntent(Context context, final OrderExtraModel extraModel) {
        Intent intent = new Intent(context, ECardOrderDetailsActivity.class);
        intent.putExtra("extraModel", extraModel);
        return intent;
    }

    /**
     * Reads the launching intent and sets up the state that later methods share: extraModel,
     * presenter and the gift adapter. It touches giveawayView and tvRefundInstruction, so the
     * views must already be bound when this runs.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.in_title_ec_order_details);
        extraModel = intent.getParcelableExtra("extraModel");
        presenter = new ECardOrderRefundPresenter();
        giveawayAdapter = new ECardOrderGiveawayAdapter();
        // A RecyclerView lays out no rows until it has a layout manager; the adapter is attached
        // once here, and after that only its data changes.
        giveawayView.setLayoutManager(new LinearLayoutManager(self()));
        giveawayView.setAdapter(giveawayAdapter);
        tvRefundInstruction.setOnClickListener(this::showRefundRules);
    }

    /**
     * Hides the content and the bottom bar first, so the previous order's buttons don't show while
     * the order reloads; showPrepaidOrder ends with showContent when the data arrives.
     */
    @Override
    protected void refreshData() {
        hideContent();
        bottomLayout.setVisibility(View.GONE);
        presenter.checkOrderExtra(extraModel);
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Supplies an empty bottom view, inflated with attachToRoot false so the parent adds it
        // itself.
        return getLayoutInflater().inflate(R.layout.layout_empty, parent, false);
    }

    @Override
    public void showWalletPay(WalletResponseModel result, PrepaidOrderModel prepaidOrderModel) {
        PrepaidDetailsRequestModel prepaidDetailsRequestModel = new PrepaidDetailsRequestModel(false,
                prepaidOrderModel.getAccountId(),
                prepaidOrderModel.getIfGift(),
                prepaidOrderModel.getProductInfo().getCardType(),
                prepaidOrderModel.getRegisterNumber(),
                prepaidOrderModel.getCreateRecordNo());
        WebViewActivity.start(this, new WebViewModel(result.redirectUrl, true, prepaidDetailsRequestModel));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void showPrepaidOrder(PrepaidOrderModel prepaidOrderModel, String refundFlag, String refundDetailsFlag) {
        // The constant 44 also goes to getStatusIcon2 and startPaymentDefault; the returned
        // OrderStatusModel supplies the status text and icon and, through isToPay and isSuccess,
        // decides which buttons appear below.
        OrderStatusModel buildResult = OrderHelper.buildOrderStatus(44, self(),
                prepaidOrderModel.getRegisterStatus(), prepaidOrderModel.getOrderType(),
                prepaidOrderModel.getPleasePayTime());
        tvOrderStatus.setText(buildResult.getStatusName());
        tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(buildResult.getStatusIcon(), null, null, null);
        tvOrderStatusDesc.setText(buildResult.getStatusDesc());
        tvCheckDetails.setVisibility(View.GONE);
        // Example: a refundDetailsFlag of "Y" shows the refund-details row and "N" hides it.
        clRefundCardDetails.setVisibility(StringUtils.contentEquals2(refundDetailsFlag, "Y") ? View.VISIBLE : View.GONE);
        // The listeners are set again on every call, so each click uses the latest
        // prepaidOrderModel.
        clRefundCardDetails.setOnClickListener(v -> openRefundDetails(prepaidOrderModel, v));
        clUnitPrice.setContentText(getString(R.string.common_rmb1) + prepaidOrderModel.getProductInfo().getUnitPrize());
        clQuantity.setContentText(prepaidOrderModel.getProductInfo().getCardNum());
        clTotalPrice.setContentText(getString(R.string.common_rmb1) + prepaidOrderModel.getProductInfo().getTotalFee());
        // Only card types "0D" and "0E" set a title; any other type leaves the title the layout
        // already has.
        if (StringUtils.contentEquals2(prepaidOrderModel.getProductInfo().getCardType(), "0D")) {
            orderTitleLayout.setTitleText(getString(R.string.in_ec_usable_entitled_prepaid_card));
        } else if (StringUtils.contentEquals2(prepaidOrderModel.getProductInfo().getCardType(), "0E")) {
            orderTitleLayout.setTitleText(getString(R.string.in_quality_one_usable_entitled_prepaid_card));
        }
        orderTitleLayout.setImageResource(OrderStatusHelper.getStatusIcon2(44,
                prepaidOrderModel.getProductInfo().getCardType()));
        // The gift section shows only when getIfGift is "1"; the adapter is still filled for other
        // values, but the section stays hidden.
        llGiveaway.setVisibility(StringUtils.contentEquals2(prepaidOrderModel.getIfGift(), "1") ? View.VISIBLE : View.GONE);
        tvGiveawayInstructions.setText(TextBuilderUtils.fromSequence(getString(R.string.in_prepaid_instructions))
                .setUnderline().build());
        tvGiveawayInstructions.setOnClickListener(this::showGiftInstructions);
        giveawayAdapter.setData2(prepaidOrderModel.getGiftInfos());
        // getConnectInfo() must be non-null here, as getProductInfo() must be above.
        contactLayout.setContactInfoSimple(prepaidOrderModel.getConnectInfo().getConnectPerson(),
                prepaidOrderModel.getConnectInfo().getAreCode(),
                prepaidOrderModel.getConnectInfo().getConnectPhone(),
                prepaidOrderModel.getConnectInfo().getEmail(), "");
        clOrderType.setContentText(prepaidOrderModel.getOrderTypeName(self()));
        clRequestNo.setContentText(prepaidOrderModel.getCreateRecordNo());
        // The request number, payment time and refund time rows each hide when their text is
        // empty; for example, an order with an empty getPaymentTime shows no payment-time row.
        clRequestNo.setVisibility(StringUtils.isNotEmpty(prepaidOrderModel.getCreateRecordNo()) ? View.VISIBLE : View.GONE);
        clOrderNumber.setContentText(prepaidOrderModel.getRegisterNumber());
        clOrderNumber.getRightView().setOnClickListener(v -> copyRegisterNumber(prepaidOrderModel, v));
        clCreateTime.setContentText(prepaidOrderModel.getAcceptDate());
        clPaymentTime.setContentText(prepaidOrderModel.getPaymentTime());
        clPaymentTime.setVisibility(StringUtils.isNotEmpty(prepaidOrderModel.getPaymentTime()) ? View.VISIBLE : View.GONE);
        clUnsubscribeTime.setContentText(prepaidOrderModel.getRefundDateTime());
        clUnsubscribeTime.setVisibility(StringUtils.isNotEmpty(prepaidOrderModel.getRefundDateTime()) ? View.VISIBLE : View.GONE);
        // isToPay shows the cancel and pay buttons together; isSuccess shows card details, the
        // refund-rules link and the refund button together.
        btnCancelOrder.setVisibility(buildResult.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(this::onCancelOrderClick);
        btnToPay.setVisibility(buildResult.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> payOrder(prepaidOrderModel, v));
        btnPrepaidCardDetails.setVisibility(buildResult.isSuccess() ? View.VISIBLE : View.GONE);
        btnPrepaidCardDetails.setOnClickListener(v -> openPrepaidDetails(prepaidOrderModel, v));
        tvRefundInstruction.setVisibility(buildResult.isSuccess() ? View.VISIBLE : View.GONE);
        btn_refund.setVisibility(buildResult.isSuccess() ? View.VISIBLE : View.GONE);
        // A successful order whose refundFlag is not "Y" still shows the refund button, but
        // disabled.
        btn_refund.setEnabled(StringUtils.contentEquals2(refundFlag, "Y"));
        btn_refund.setOnClickListener(v -> refundCard(prepaidOrderModel, v));
        // btn_refund is left out of this check, but it shows only under isSuccess, which also
        // shows btnPrepaidCardDetails, so the bar stays visible then; when both isToPay and
        // isSuccess are false, all three buttons and the bar are gone.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnPrepaidCardDetails) ? View.GONE : View.VISIBLE);
        // Undoes the hideContent from refreshData.
        showContent();
    }

    /**
     * Only the product info is taken from orderModel; openRefundFragment takes the register number
     * from extraModel.
     */
    private void refundCard(PrepaidOrderModel orderModel, View view) {
        PrepaidOrderModel.ProductInfoModel productInfo = orderModel.getProductInfo();
        openRefundFragment(productInfo);
    }

    /**
     * Card details don't open directly; a password-validation request goes through the presenter
     * first.
     */
    private void openPrepaidDetails(PrepaidOrderModel orderModel, View view) {
        requestPwdValidation(orderModel);
    }

    /**
     * Hands payment to OrderHelper with the register number, the same total fee shown in
     * clTotalPrice, and the constant 44 used for the status.
     */
    private void payOrder(PrepaidOrderModel orderModel, View view) {
        OrderHelper.startPaymentDefault(self(), 44, orderModel.getRegisterNumber(), orderModel.getProductInfo().getTotalFee(), orderModel);
    }

    /**
     * Asks for confirmation first: the confirm action runs cancelOrder, and the other action is
     * noOpDialogAction.
     */
    private void onCancelOrderClick(View view) {
        OrderHelper.showLoginConfirmDialog(self(), this::cancelOrder, ECardOrderDetailsActivity::noOpDialogAction);
    }

    /**
     * Empty handler for the dialog's second action, so choosing it sends no request.
     */
    private static void noOpDialogAction(AlertDialog d) {

    }

    /**
     * Bound to the right view of the order-number row and copies the register number shown in that
     * row.
     */
    private void copyRegisterNumber(PrepaidOrderModel orderModel, View view) {
        ClipboardUtils2.copyText(self(), orderModel.getRegisterNumber());
    }

    /**
     * Opens the gift-instructions page in WebViewActivity, picking the page by adding
     * LocaleUtils.getCountry() to the address and using the instructions string as the title.
     */
    private void showGiftInstructions(View v) {
        WebViewActivity.start(this, new WebViewModel("https://m.carrier.example/c/invoke/giftInstructions@pg" + LocaleUtils.getCountry(),
                getString(R.string.in_prepaid_instructions)));
    }

    /**
     * Shows the cancel-success message; its listener calls reloadAfterDialog, which reloads the
     * order through refreshData.
     */
    @Override
    public void showPayFinished() {
        DialogUtils.showSimpleDialogWithListener(self(), self().getString(R.string.common_cancel_order_successful), this::reloadAfterDialog);
    }

    /**
     * Confirm action from onCancelOrderClick; sends extraModel to presenter.createOrder and
     * doesn't use the dialog argument.
     */
    private void cancelOrder(AlertDialog d) {
        presenter.createOrder(extraModel);
    }

    private void reloadAfterDialog(AlertDialog d) {
        refreshData();
    }

    /**
     * Builds a details request from true and the refund request number, then opens
     * ECardRefundDetailsActivity with it.
     */
    private void openRefundDetails(PrepaidOrderModel orderModel, View view) {
        PrepaidDetailsRequestModel refundDetailsRequestModel = new PrepaidDetailsRequestModel(true,
                orderModel.getAccountId(),
                orderModel.getIfGift(),
                orderModel.getProductInfo().getCardType(),
                orderModel.getRegisterNumber(),
                orderModel.getRefundRequestNo());
        ECardRefundDetailsActivity.start(self(), refundDetailsRequestModel);
    }

    /**
     * Follows the same country-suffixed address pattern as showGiftInstructions, here for the
     * refund-rules page.
     */
    private void showRefundRules(View v) {
        WebViewActivity.start(self(), new WebViewModel("https://m.carrier.example/c/invoke/walletReturnCardRules@pg" + LocaleUtils.getCountry(),
                getString(R.string.in_ec_refund_rule)));
    }

    /**
     * The register number comes from extraModel, set in handleIntent; refreshOrder is passed as
     * the fragment's callback, so the page reloads through refreshData.
     */
    private void openRefundFragment(PrepaidOrderModel.ProductInfoModel productInfo) {
        ECardRefundInfo eCardRefundInfo = new ECardRefundInfo(productInfo, extraModel.getREGISTER_NUMBER());
        ECardRefundFragment.show114(this, eCardRefundInfo, this::refreshOrder);
    }

    /**
     * Callback target for ECardRefundFragment; passes straight on to refreshData.
     */
    private void refreshOrder() {
        refreshData();
    }

    /**
     * Builds a four-entry request from the current user id, the order's account id and the fixed
     * biz type and subtype values, then hands it to presenter.submitOrder together with the order.
     */
    private void requestPwdValidation(PrepaidOrderModel orderModel) {
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", UserSession.getUserId());
        requestMap.put("accountId", orderModel.getAccountId());
        requestMap.put("tokenBizSubType", "PREPAIDCARDDETAIL");
        requestMap.put("tokenBizType", "VALIDATE_PWD");
        presenter.submitOrder(requestMap, orderModel);
    }

    /**
     * This layout must contain every id that ECardOrderDetailsActivity_ViewBinding looks up, or
     * binding throws.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.in_activity_ec_order_details;
    }

    /**
     * Tracing starts before super.onCreate and ends after it, so the base class's creation work
     * falls inside the traced span.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press, then leaves the result to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The begin and end calls bracket super.onRestart, so the timing covers only the base restart
     * work.
     */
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

    /**
     * Reports the start to the NBS state monitor before super.onStart, then marks the end after
     * it.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Sends only the stop notification, with no end marker as the other callbacks have.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
