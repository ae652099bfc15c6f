/*
 * Shows one upgrade order and decides, from its state, pay type, coupon and refund flag, which fee
 * rows, action buttons and bottom bar are visible. handleIntent sets up the toolbar, attaches a
 * new UpgradeOrderPresenter, reads the OrderExtraModel and asks the presenter to load details
 * while the content stays hidden. showOrderDetail is the UpgradeOrderView callback that renders an
 * UpgradeOrderDetailsModel. It also builds specialServiceInfo, which every button handler reads,
 * and those handlers are attached only inside it. refreshOrder and onNewIntent reload with the
 * current orderExtra. The extra's simplify flag switches to a reduced layout that also reorders
 * the title and flight views.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;

import app.upgrade3.UpgradeOrderPresenter;
import upgradeorder.UpgradeOrderView;
import app.user.UserSession;
import app.invoice.InvoiceHelper;
import app.service.ServiceCodeMapper;
import app.text.OrderHelper;
import app.checkin6.CheckInHelper;

@NBSInstrumented
public class UpgradeOrderDetailActivity extends ActionBarActivity<UpgradeOrderPresenter> implements UpgradeOrderView {
    /**
     * These fields are filled by UpgradeOrderDetailActivity_ViewBinding from the layout and set
     * back to null on unbind.
     */
    @BindView(R.id.order_status_layout)
    OrderStatusLayout order_status_layout;
    @BindView(R.id.view_order_info_top)
    View view_order_info_top;
    @BindView(R.id.view_order_info_bottom)
    View view_order_info_bottom;
    @BindView(R.id.cl_product_number)
    CopyContentLayout cl_product_number;
    @BindView(R.id.cl_gate_upgrade_fee)
    TitleContentLayout cl_gate_upgrade_fee;
    @BindView(R.id.cl_amount_actually)
    TitleContentLayout cl_amount_actually;
    @BindView(R.id.cl_coupon)
    TitleContentLayout cl_coupon;
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flight_layout;
    @BindView(R.id.order_time_layout)
    OrderTimeLayout order_time_layout;
    @BindView(R.id.btn_cancel_order)
    AirButton btn_cancel_order;
    @BindView(R.id.btn_to_pay)
    AirButton btn_to_pay;
    @BindView(R.id.btn_electronic_boarding_pass)
    AirButton btn_electronic_boarding_pass;

    @BindView(R.id.btn_electronic_invoice)
    AirButton btn_electronic_invoice;
    @BindView(R.id.btn_unsubscribe)
    AirButton btn_unsubscribe;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout order_title_layout;
    @BindView(R.id.contact_layout)
    ContactShowLayout contact_layout;

    /**
     * Carries the register number and the isSIMPLIFY flag; onNewIntent replaces it only when the
     * new intent carries "extraModel".
     */
    private OrderExtraModel orderExtra;
    /**
     * Stays null until showOrderDetail runs, and is rebuilt on every render; the click handlers
     * that read it are wired only after it is set.
     */
    private SpecialServiceInfoModel<UpgradeOrderDetailsModel> specialServiceInfo;

    /**
     * With IS_SINGLE_TOP, CLEAR_TOP plus SINGLE_TOP delivers the intent to a running instance
     * through onNewIntent, which then reloads, instead of creating a second page.
     */
    public static Intent buildIntent(Context context, OrderExtraModel model) {
        Intent intent = new Intent(context, UpgradeOrderDetailActivity.class)
                .putExtra("extraModel", model);
        if (model.isIS_SINGLE_TOP()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }


    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, backButton, rightIconView,
                R.mipmap.ic_contract_us_mail, titleView, getString(R.string.se_title_11));
        rightIconView.setOnClickListener(this::onServiceClick);
        // The presenter is attached before loadOrderDetails, so the view exists when results come
        // back.
        presenter = new UpgradeOrderPresenter();
        presenter.attachView(this);
        orderExtra = intent.getParcelableExtra("extraModel");
        // Content and the bottom bar stay hidden until showOrderDetail has decided what applies;
        // it ends with showContent.
        hideContent();
        bottomView.setVisibility(View.GONE);
        presenter.loadOrderDetails(orderExtra);
    }

    private void onServiceClick(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
    }

    private void onCancelOrderClick(View view) {
        DialogInfoModel dialogInfoModel = new DialogInfoModel(
                getString(R.string.dp_title_14),
                getString(R.string.dp_content_14), true);
        // Confirming asks the presenter to loadOrderByNumber with the order's register number;
        // dismissing does nothing.
        DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {

            @Override
            public void onConfirm() {
                presenter.loadOrderByNumber(orderExtra.getREGISTER_NUMBER());
            }

            @Override
            public void cancel() {
            }
        });
    }

    // to pay
    private void onPayClick(View view) {
        startPayment();
    }


    private void onBoardingPassClick(View view) {
        CheckInHelper.queryCheckInResult(self(), specialServiceInfo.ticket_num, specialServiceInfo.getFlightNum(),
                specialServiceInfo.departure_date, specialServiceInfo.departure_code, specialServiceInfo.arrive_code);
    }

    private void onInvoiceClick(View view) {
        // The constant 3 is the same order-type value this class passes to OrderHelper,
        // ServiceCodeMapper and bindPaymentInfo.
        InvoiceHelper.openInvoiceByOrderType(self(), 3,
                specialServiceInfo.special_model.getEmdNo(), specialServiceInfo.special_model.getUpPrice());
    }

    /**
     * Wired to the unsubscribe button in normal mode for successful orders. onUnsubscribeClick,
     * wired in simplified mode for logged-out users, opens the same refund screen with the same
     * arguments.
     */
    private void onRefundClick(View view) {
        UpgradeOrderRefundActivity.start(self(), orderExtra, specialServiceInfo);
    }

    private void onUnsubscribeClick(View view) {
        UpgradeOrderRefundActivity.start(self(), orderExtra, specialServiceInfo);
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.fragment_special_order;
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.activity_special_order, parent, false);
    }


    public void startPayment() {
        // The wrapper is first built around the detail model, then its special_model is replaced
        // by an UpgradeBookModel that also holds the register number the payment request needs.
        SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfo1 = new SpecialServiceInfoModel<>(specialServiceInfo.special_model);
        specialServiceInfo1.special_model = new UpgradeBookModel(specialServiceInfo.special_model, orderExtra.getREGISTER_NUMBER());
        // The amount sent to payment is the upPrice of the first entry in getAvailableCabins, not
        // the upPrice shown on this page. "3" is the order type.
        PayRequestModel requestModel =
                new PayRequestModel(specialServiceInfo1.special_model.registerNumber, specialServiceInfo1.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice(),
                        "3", specialServiceInfo1);
        PaymentActivity.startPayment(this, requestModel);
    }


    @Override
    public void showOrderDetail(UpgradeOrderDetailsModel o) {
        // hide all button
        ViewUtils3.setViewsVisibility(View.GONE,
                btn_cancel_order,
                btn_to_pay,
                btn_electronic_boarding_pass,

                btn_electronic_invoice,
                btn_unsubscribe);

        specialServiceInfo = new SpecialServiceInfoModel<>(o);
        specialServiceInfo.special_model = o;

        flight_layout.setSpecialServiceData(specialServiceInfo, false);
        contact_layout.setContactInfoSimple(o.getConnectName(),
                o.getAreaCode(), o.getContactInfo(), "", "");

        // The flags on this status model (isToPay, isSuccess, isCanceled, isReturned) drive all
        // the button and row visibility further down.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(3,
                this, o.getRegState(), "", o.getPayTimeLimit());

        order_title_layout.setTitleText(ServiceCodeMapper.getServiceTextWithoutContext(3)
                + " " + TextHelper.emptyIfBlank(o.getSeniorSeat()));
        String actualPayAmount;
        // The fee row starts visible and is hidden again further down for cancelled or returned
        // orders, so the later checks override this one.
        cl_gate_upgrade_fee.setVisibility(View.VISIBLE);
        // paid with miles
        if ("2".equals(o.getPayType())) {
            // With a mileage amount of 12000, the fee row reads "12000" followed by the unit_mile
            // string. When couponDegreeOrFare is "1", the amount actually paid becomes "0" plus
            // that unit.
            cl_gate_upgrade_fee.setContentText(o.getMileageAmount() + getString(R.string.unit_mile));
            if ("1".equals(o.getCouponDegreeOrFare())) {
                cl_coupon.setVisibility(View.VISIBLE);
                cl_coupon.setTitleText(o.getCouponName());
                cl_coupon.setContentText(getString(R.string.label_not_enough_mile));
                actualPayAmount = "0" + getString(R.string.unit_mile);
                cl_amount_actually.setContentText("0" + getString(R.string.unit_mile));
            } else {
                cl_coupon.setVisibility(View.GONE);
                actualPayAmount = o.getMileageAmount() + getString(R.string.unit_mile);
                cl_amount_actually.setContentText(o.getMileageAmount() + getString(R.string.unit_mile));
            }
        } else {
            // For non-mileage payment, the fee row shows the old EMD fee, while the paid amount
            // uses upPrice. The coupon row appears only when a coupon name is present.
            cl_gate_upgrade_fee.setContentText(getString(R.string.label_currency) + " " + o.getOldEmdFee());

            actualPayAmount = getString(R.string.label_currency) + " " + o.getUpPrice();
            cl_amount_actually.setContentText(getString(R.string.label_currency) + " " + o.getUpPrice());
            if (!TextHelper.isBlankOrNull(o.getCouponName())) {//是否有优惠券
                cl_coupon.setTitleText(o.getCouponName());
                if ("1".equals(o.getCouponDegreeOrFare())) {
                    cl_coupon.setContentText(getString(R.string.label_not_enough_mile));
                } else {
                    cl_coupon.setContentText("-" + getString(R.string.label_currency) + " " + o.getCouponAmount());

                }
                cl_coupon.setVisibility(View.VISIBLE);
            } else {
                cl_coupon.setVisibility(View.GONE);
            }
        }
        // The same actualPayAmount string feeds both the status header and the amount row, so the
        // two always show the same value.
        order_status_layout.updateStatus(orderStatusModel, actualPayAmount, null);

        String refundTime = "";
        boolean isShowEndTravelDate = false;
        // regState "5" shows the end date as the time value without the end-travel flag. regState
        // "4" shows the refund time with the flag set, and every other state leaves the value
        // empty.
        if ("5".equals(o.getRegState())) {
            refundTime = o.getEndDate();
            isShowEndTravelDate = false;
        } else if ("4".equals(o.getRegState())) {
            refundTime = o.getRefundTime();
            isShowEndTravelDate = true;
        }
        order_time_layout.bindPaymentInfo(3, o.getRegNum(), o.getAcceptDate(), o.getPayTime(),
                refundTime, "", isShowEndTravelDate, false);


        cl_product_number.setContentText(o.getEmdNo());
        // The product number row is hidden when the EMD number is blank; the status checks below
        // may hide it even when the number is present.
        if (TextHelper.isBlankOrNull(o.getEmdNo())) {
            cl_product_number.setVisibility(View.GONE);
        } else {
            cl_product_number.setVisibility(View.VISIBLE);
        }

        // Cancelled or returned orders drop the fee, coupon and product rows. regState "4" drops
        // only the product number.
        if (orderStatusModel.isCanceled() || orderStatusModel.isReturned()) {
            cl_gate_upgrade_fee.setVisibility(View.GONE);
            cl_coupon.setVisibility(View.GONE);
            cl_product_number.setVisibility(View.GONE);
        } else if ("4".equals(o.getRegState())) {
            cl_product_number.setVisibility(View.GONE);
        }

        // Only a to-pay order gets cancel and pay; only a successful order gets boarding pass,
        // invoice and unsubscribe. Any other status leaves all five buttons hidden from the reset
        // above.
        if (orderStatusModel.isToPay()) {
            btn_cancel_order.setVisibility(View.VISIBLE);
            btn_cancel_order.setOnClickListener(this::onCancelOrderClick);
            btn_to_pay.setVisibility(View.VISIBLE);
            btn_to_pay.setOnClickListener(this::onPayClick);
            cl_product_number.setVisibility(View.GONE);
        } else if (orderStatusModel.isSuccess()) {
            btn_electronic_boarding_pass.setVisibility(View.VISIBLE);
            btn_electronic_boarding_pass.setOnClickListener(this::onBoardingPassClick);

            // The invoice button needs a non-mileage order whose upPrice, read through
            // TextHelper.parseIntOrZero, is above zero.
            if (!"2".equals(o.getPayType())
                    && TextHelper.parseIntOrZero(o.getUpPrice()) > 0) {
                btn_electronic_invoice.setVisibility(View.VISIBLE);
                btn_electronic_invoice.setOnClickListener(this::onInvoiceClick);
            }

            if (StringUtils.contentEquals2(o.getRefundFlag(), "1")) {
                btn_unsubscribe.setVisibility(View.VISIBLE);
                btn_unsubscribe.setOnClickListener(this::onRefundClick);
            }
        }

        // The bar is shown when at least one button is visible; the login and simplified checks
        // after this can still override it.
        bottomView.setVisibility(ViewUtils3.isAllGone(btn_cancel_order, btn_to_pay, btn_electronic_boarding_pass,
                btn_electronic_invoice, btn_unsubscribe) ? View.GONE : View.VISIBLE);

        // When not logged in, the bottom bar is always hidden in normal mode.
        if (!UserSession.isLogin()) {
            bottomView.setVisibility(View.GONE);
        }

        //简化订单数据处理
        if (orderExtra.isSIMPLIFY()) {
            ViewUtils3.setViewsVisibility(View.GONE, order_status_layout, order_time_layout, contact_layout);
            if (UserSession.isLogin()) {
                bottomView.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(o.getRefundFlag(), "1")) {
                btn_unsubscribe.setVisibility(View.VISIBLE);
                btn_unsubscribe.setOnClickListener(this::onUnsubscribeClick);
                ViewUtils3.setViewsVisibility(View.GONE, btn_cancel_order, btn_to_pay, btn_electronic_boarding_pass, btn_electronic_invoice);
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }

            // The paid-amount row is visible only in simplified mode; in normal mode it is hidden
            // in the else branch.
            cl_amount_actually.setVisibility(View.VISIBLE);
            //orderno view 往下移动
            final int orderNoViewIndex = ll_parent.indexOfChild(order_title_layout);
            final int flightViewIndex = ll_parent.indexOfChild(flight_layout);
            // This swaps the title and flight views. With children [T, A, F]: removing T gives [A,
            // F], removing F gives [A], adding F at 0 gives [F, A], and adding T at 2 gives [F, A,
            // T]. The less-than guard stops a second render from swapping them back.
            if (orderNoViewIndex < flightViewIndex) {
                ll_parent.removeView(order_title_layout);
                ll_parent.removeView(flight_layout);
                ll_parent.addView(flight_layout, orderNoViewIndex);
                ll_parent.addView(order_title_layout, flightViewIndex);
            }
        } else {
            cl_amount_actually.setVisibility(View.GONE);
        }

        // The top and bottom divider views follow the four info rows: they are hidden only when
        // every one of those rows is hidden.
        if (ViewUtils3.isAllGone(cl_product_number, cl_gate_upgrade_fee, cl_amount_actually, cl_coupon)) {
            view_order_info_top.setVisibility(View.GONE);
            view_order_info_bottom.setVisibility(View.GONE);
        } else {
            view_order_info_top.setVisibility(View.VISIBLE);
            view_order_info_bottom.setVisibility(View.VISIBLE);
        }

        showContent();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the new intent has no "extraModel", the previous orderExtra is kept, and the page
        // still reloads.
        if (intent.hasExtra("extraModel")) {
            orderExtra = intent.getParcelableExtra("extraModel");
        }
        presenter.loadOrderDetails(orderExtra);
    }

    @Override
    public void refreshOrder() {
        // Reloads with the stored orderExtra, so the result depends on the latest extra kept by
        // onNewIntent.
        presenter.loadOrderDetails(orderExtra);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Lifecycle overrides from here on only wrap the super calls in NBS instrumentation; the
        // page logic lives above.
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
