/*
 * Shows one seat-selection order loaded by its register number, and offers cancel, pay, invoice or
 * unsubscribe actions depending on the order's status. The launch helpers put registerNum and the
 * simplify flag into the intent. handleIntent reads them, sets up the toolbar and attaches a
 * SeatRefundPresenter. refreshData hides the content and asks the presenter for details, which
 * come back through showRefundDetails; that method fills the rows and then calls showPriceDetails
 * and updateButtons. Button clicks start refunds through the presenter or open payment, refund or
 * invoice screens. After a successful refund, backOrReload either closes the screen or loads the
 * details again. orderInfo is shared state: its special_model is replaced on each load and read by
 * every click branch.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayRequestModel;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtil;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtil;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceFlight;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;

import app.invoice.InvoiceHelper;
import app.text.OrderHelper;
import contract.SeatChoseOrderDetailsView;
import app.seat.SeatRefundPresenter;
import app.tracking.SeatReservationTracker;
import app.user.UserSession;

@NBSInstrumented
public class SeatChoseOrderDetailsActivity extends MvpBaseActivity<SeatRefundPresenter> implements SeatChoseOrderDetailsView {
    /**
     * Created empty in handleIntent and filled on each load. special_model is assigned in
     * showRefundDetails, and updateButtons, showPriceDetails (pay type 3) and every click branch
     * read status, flags and fees from it.
     */
    public SpecialServiceInfoModel<SeatChoseDetailsModel> orderInfo;
    /**
     * Taken from the "registerNum" extra and passed to every loadRefundDetails call, so each
     * reload fetches the same order.
     */
    private String registerNum;
    /**
     * Is false unless startForResult or buildIntentWithSimplify passes true. When set, it hides
     * the status, time and contact rows and the pay, cancel and invoice buttons, reorders the
     * product and flight sections, and makes backOrReload finish instead of reloading.
     */
    private boolean simplify;
    /**
     * Cleared on the first showRefundDetails call and never set again in this activity.
     */
    private boolean firstLoad = true;
    @BindView(R.id.tv_order_no)
    public OneFixWidthCopyTextView tv_order_no;
    @BindView(R.id.tv_create_time)
    public AirHtmlTextView tv_create_time;
    @BindView(R.id.ll_seat_chose_details_parent)
    public LinearLayout ll_seat_chose_details_parent;
    @BindView(R.id.product_seat_chose)
    public SpecialServiceProduct product_seat_chose;
    @BindView(R.id.ll_order_time)
    public View ll_order_time;

    @BindView(R.id.tv_ticket_no)
    public OneFixWidthCopyTextView tv_ticket_no;
    @BindView(R.id.contact_layout)
    public ContactShowLayout contact_layout;
    @BindView(R.id.btn_cancel_order)
    AirButton btn_cancel_order;
    @BindView(R.id.btn_to_pay)
    AirButton btn_to_pay;
    @BindView(R.id.btn_electronic_invoice)
    AirButton btn_electronic_invoice;
    @BindView(R.id.btn_unsubscribe)
    AirButton btn_unsubscribe;
    @BindView(R.id.cl_tips)
    View cl_tips;
    @BindView(R.id.order_status_layout)
    OrderStatusLayout order_status_layout;
    @BindView(R.id.bottom_layout)
    AppBarLayout bottom_layout;
    @BindView(R.id.tv_garretra_fee)
    public AirHtmlTextView tv_garretra_fee;
    @BindView(R.id.tv_refund_time)
    public AirHtmlTextView tv_refund_time;
    @BindView(R.id.tv_seat_chose_passenger)
    public AirHtmlTextView tv_seat_chose_passenger;
    @BindView(R.id.ll_product_seat_chose)
    View ll_product_seat_chose;
    @BindView(R.id.ll_seat_chose_flight)
    View ll_seat_chose_flight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.seat_chose_flight)
    public SpecialServiceFlight seat_chose_flight;
    @BindView(R.id.tv_pay_money)
    public AirHtmlTextView tv_pay_money;
    @BindView(R.id.tv_pay_time)
    public AirHtmlTextView tv_pay_time;
    @BindView(R.id.tv_garretra_coupon)
    public AirHtmlTextView tv_garretra_coupon;


    /**
     * Holds the last page code given to AnalyticsTracker.onPageBegin, from updateButtons or the
     * invoice click. onDestroy ends only this latest code, and only when it is not blank; a status
     * with no page code leaves it null.
     */
    private String seatCode;

    /**
     * Same as buildIntentWithSimplify with simplify false.
     */
    public static Intent buildIntent(Context context, String registerNum, String seat_chose_open_order) {
        return buildIntentWithSimplify(context, registerNum, seat_chose_open_order, false);
    }

    /**
     * Of the three extras, handleIntent reads "registerNum" and "simplify"; a missing "simplify"
     * reads back as false.
     */
    public static Intent buildIntentWithSimplify(Context context, String registerNum, String seat_chose_open_order, boolean simplify) {
        Intent intent = new Intent(context, SeatChoseOrderDetailsActivity.class);
        intent.putExtra("registerNum", registerNum);
        intent.putExtra("jsonObject", seat_chose_open_order);
        intent.putExtra("simplify", simplify);
        return intent;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_seat_chose_order_details;
    }

    /**
     * Creates the presenter and attaches this view. refreshData calls the presenter right away, so
     * this must run first. The back icon's tag is set to the same string that onViewClick passes
     * to trackEventSimple.
     */
    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventAsync("YXZWKEY17");
        // This is created before any load, so showRefundDetails can fill it and the tracking calls
        // always get a non-null object.
        orderInfo = new SpecialServiceInfoModel<>();
        iv_toolbar_back.setTag("PaySeatOrderDetailPage_Click");
        registerNum = intent.getStringExtra("registerNum");
        simplify = intent.getBooleanExtra("simplify", false);
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.svg_arrow_back_black, tv_toolbar_title,
                getString(simplify ? R.string.text_payment_order : R.string.text_order_detail));
        presenter = new SeatRefundPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void refreshData() {
        // Content and bottom bar stay hidden until details arrive. showRefundDetails makes the
        // parent visible again as its last step, and updateButtons decides the bottom bar.
        ll_seat_chose_details_parent.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.GONE);
        // The second argument is always the empty string from this activity; backOrReload uses the
        // same call.
        presenter.loadRefundDetails(registerNum, "");
    }


    /**
     * Starts a plain launch with simplify false and no result expected.
     */
    public static void start(Context context, String registerNum, String seat_chose_open_order) {
        context.startActivity(buildIntentWithSimplify(context, registerNum, seat_chose_open_order, false));
    }


    /**
     * Request code 122 is the only code this class uses. This is the only launch helper that lets
     * the caller choose the simplify flag.
     */
    public static void startForResult(AppCompatActivity context, String registerNum, String seat_chose_open_order, boolean simplify) {
        context.startActivityForResult(buildIntentWithSimplify(context, registerNum, seat_chose_open_order, simplify),
                122);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page code last started by updateButtons or the invoice click.
        if (!StringUtil.isBlankOrNull(seatCode)) AnalyticsTracker.onPageEnd(seatCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads using the registerNum stored by handleIntent; the extras of the new intent are
        // not read here.
        refreshData();
    }

    /**
     * The presenter calls this with loaded details. It converts the model into orderInfo, sets the
     * status line and rows, and then fixes price rows and buttons. The steps run in order, and
     * later visibility rules overwrite earlier ones. For example, status "5" hides the ticket row
     * even when emdNo is present.
     */
    @Override
    public void showRefundDetails(final SeatChoseDetailsModel model) {
        // Must run before the tracking, binding and updateButtons calls below, which all read
        // orderInfo.
        orderInfo.converSeatChoseOrder(model);
        orderInfo.special_model = model;
        // showRefundDetails runs again on every reload, after a cancel or a refund. The flag makes
        // sure the detail-view event is tracked only for the first load.
        if (firstLoad) {
            firstLoad = false;
            SeatReservationTracker.trackSeatOrderDetailView(orderInfo);
        }
        seat_chose_flight.bindModel(orderInfo);
        // The pay type picks the status widget style and its second argument. Types 0 and 1 pass
        // "0", types 2 and 3 pass emdFee, and types 4 and 5 pass mileage. Any other value leaves
        // the status layout as it was.
        if (model.getPayType() == 0)
            order_status_layout.setStatusWithRichText(OrderHelper.buildOrderStatus(4, self(), model.registerStatus, "", model.limitTime), "0", null);
        else if (model.getPayType() == 1)
            order_status_layout.setStatusWithLink(OrderHelper.buildOrderStatus(4, self(), model.registerStatus, "", model.limitTime), "0", null);
        else if (model.getPayType() == 2 ||
                model.getPayType() == 3)
            order_status_layout.setStatusWithLink(OrderHelper.buildOrderStatus(4, self(), model.registerStatus, "", model.limitTime), model.emdFee, null);
        else if (model.getPayType() == 4 ||
                model.getPayType() == 5)
            order_status_layout.setStatusWithRichText(OrderHelper.buildOrderStatus(4, self(), model.registerStatus, "", model.limitTime), model.mileage, null);
        tv_order_no.setActivity(this);
        tv_ticket_no.setActivity(this);
        // Shows the ticket row only for a non-blank emdNo. The seat-type and status blocks below
        // can still hide it.
        if (StringUtil.isBlankOrNull(model.emdNo)) {
            tv_ticket_no.setVisibility(View.GONE);
        } else {
            tv_ticket_no.setVisibility(View.VISIBLE);
        }
        tv_ticket_no.setTextContent(model.emdNo);
        tv_ticket_no.setKeyEvent("YXZW36");
        tv_garretra_fee.setTextTitle(getString(R.string.payment_order_pay_type));
        tv_seat_chose_passenger.setTextContent(StringUtil.emptyIfBlank(model.trvlName));
        contact_layout.setContactInfoSimple(model.connectPerson, model.areaCode, model.connectPhone, "", "");
        tv_order_no.setTextContent(model.registerNumber);
        tv_order_no.setKeyEvent("YXZW37");
        tv_create_time.setTextContent(model.creatDate);
        // Seat type "P" keeps the pay rows and binds the product with two arguments. Any other
        // seat type hides the ticket, fee and amount rows and passes an extra "0". Pay time is
        // shown only when payTime is non-blank.
        if ("P".equals(model.seatType)) {
            tv_pay_time.setVisibility(View.VISIBLE);
            if (StringUtil.isBlankOrNull(model.payTime)) tv_pay_time.setVisibility(View.GONE);
            tv_pay_time.setTextContent(model.payTime);
            product_seat_chose.bindProduct("4", model.newSeat);
        } else {
            tv_ticket_no.setVisibility(View.GONE);
            tv_garretra_fee.setVisibility(View.GONE);
            tv_pay_money.setVisibility(View.GONE);
            product_seat_chose.bindProduct("4", model.newSeat, "0");
        }
        // Status "5" swaps in the cancel time and hides every money row. showPriceDetails runs
        // afterwards and can make the coupon row visible again. For example, status "5" with pay
        // type 3 still ends with the coupon row shown.
        if ("5".equals(model.registerStatus)) {
            tv_refund_time.setTextContent(model.cancelTime);
            tv_refund_time.setTextTitle(getString(R.string.seat_cancel_time));
            tv_refund_time.setVisibility(View.VISIBLE);
            tv_ticket_no.setVisibility(View.GONE);
            tv_garretra_fee.setVisibility(View.GONE);
            tv_pay_money.setVisibility(View.GONE);
            tv_pay_time.setVisibility(View.GONE);
            tv_garretra_coupon.setVisibility(View.GONE);
        }
        // Status "6" always shows the refund time. Status "4" shows it only when refundTime is
        // non-blank, with a different title. Statuses "4" and "1" also hide the ticket and
        // pay-time rows.
        if ("6".equals(model.registerStatus)) {
            tv_refund_time.setTextContent(model.refundTime);
            tv_refund_time.setTextTitle(getString(R.string.order_refund_time));
            tv_refund_time.setVisibility(View.VISIBLE);
        } else if ("4".equals(model.registerStatus)) {
            if (!StringUtil.isBlankOrNull(model.refundTime)) {
                tv_refund_time.setTextContent(model.refundTime);
                tv_refund_time.setTextTitle(getString(R.string.text_service_refund_time));
                tv_refund_time.setVisibility(View.VISIBLE);
            }
            tv_ticket_no.setVisibility(View.GONE);
            tv_pay_time.setVisibility(View.GONE);
        } else if ("1".equals(model.registerStatus)) {
            tv_ticket_no.setVisibility(View.GONE);
            tv_pay_time.setVisibility(View.GONE);
        }
        // Runs after the status rules so that its amount-row visibility wins. updateButtons relies
        // on special_model having been assigned at the top of this method.
        showPriceDetails(model);
        updateButtons();
        if (simplify) {
            // Placed after all status rules so these rows stay hidden in simplified mode whatever
            // the status set.
            ViewUtil.setViewsVisibility(View.GONE, cl_tips, order_status_layout, ll_order_time, tv_order_no, tv_create_time, contact_layout,
                    tv_pay_time, tv_refund_time);
            // Simplified mode: insert a message view and swap the product and flight sections
            int indexProduct = ll_seat_chose_details_parent.indexOfChild(ll_product_seat_chose);
            int indexFlight = ll_seat_chose_details_parent.indexOfChild(ll_seat_chose_flight);
            ll_seat_chose_details_parent.removeView(ll_product_seat_chose);
            ll_seat_chose_details_parent.removeView(ll_seat_chose_flight);
            // Inflated without attaching, so that addView can place it at the product's old index.
            View mgm = getLayoutInflater().inflate(R.layout.item_seat_chose_simplify_message, ll_seat_chose_details_parent, false);
            ll_seat_chose_details_parent.addView(mgm, indexProduct);
            ll_seat_chose_details_parent.addView(ll_seat_chose_flight, indexProduct + 1);
            ll_seat_chose_details_parent.addView(ll_product_seat_chose, indexFlight + 1);
        }
        // The parent becomes visible only after every row, price and button has been set, so a
        // partly filled screen is never shown.
        ll_seat_chose_details_parent.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the fee row, the paid-amount row and the coupon row according to model.getPayType().
     * The coupon row is only ever made visible here, never hidden. For types 0 to 2 it keeps
     * whatever visibility the layout or the status rules left.
     */
    private void showPriceDetails(SeatChoseDetailsModel model) {
        // This resets tv_pay_money visibility, overriding whatever showRefundDetails set before
        // calling it. Only status "6" shows the row, whatever the pay type.
        if ("6".equals(model.registerStatus)) tv_pay_money.setVisibility(View.VISIBLE);
        else tv_pay_money.setVisibility(View.GONE);
        // Types 0 and 1 show a fixed fee label. Type 0 shows emdFee with the miles unit, and type
        // 1 shows oldEmdFee after the currency string. Types 2 and 3 show oldEmdFee and emdFee
        // with the currency string. Types 4 and 5 show mileage values.
        switch (model.getPayType()) {
            case 0:
                tv_garretra_fee.setTextContent(getString(R.string.db2));
                tv_pay_money.setTextContent(model.emdFee + getString(R.string.miles_unit));
                break;
            case 1:
                tv_garretra_fee.setTextContent(getString(R.string.db2));
                tv_pay_money.setTextContent(getString(R.string.yuan) + model.oldEmdFee);
                break;
            case 2:
                tv_garretra_fee.setTextContent(getString(R.string.yuan) + model.oldEmdFee);
                tv_pay_money.setTextContent(getString(R.string.yuan) + model.emdFee);
                break;
            case 3:
                tv_garretra_fee.setTextContent(getString(R.string.yuan) + model.oldEmdFee);
                tv_pay_money.setTextContent(getString(R.string.yuan) + model.emdFee);
                tv_garretra_coupon.setTextTitle(model.couponName);
                tv_garretra_coupon.setVisibility(View.VISIBLE);
                if ("6".equals(model.registerStatus)) {
                    tv_pay_money.setTextTitle(getString(R.string.refund_miles));
                }
                //免费座位
                if ("1".equals(orderInfo.special_model.countOrFee)) {
                    tv_garretra_coupon.setTextContent(getString(R.string.free));
                } else {
                    // Otherwise shows couponFee as a negative currency amount, such as "-" plus
                    // the currency string plus "20" for a couponFee of "20".
                    tv_garretra_coupon.setTextContent("-" + getString(R.string.yuan) + model.couponFee);
                }
                break;
            case 4:
                tv_garretra_fee.setTextContent(model.oldMileage + getString(R.string.miles_unit));
                //6.待退款状态显示退款里程
                if ("6".equals(model.registerStatus)) {
                    tv_pay_money.setTextContent(model.actulRefundMileage + getString(R.string.miles_unit));
                    tv_pay_money.setTextTitle(getString(R.string.order_refund_miles));
                } else {
                    tv_pay_money.setTextContent(model.mileage + getString(R.string.miles_unit));
                    tv_pay_money.setTextTitle(getString(R.string.refund_miles_restored));
                }
                // The expired-mileage line appears for type 4 only when expiredMileage is
                // non-blank.
                if (!StringUtil.isBlankOrNull(model.expiredMileage)) {
                    tv_garretra_coupon.setTextContent(model.expiredMileage+getString(R.string.miles_unit));
                    tv_garretra_coupon.setTextTitle(getString(R.string.life_coupon));
                    tv_garretra_coupon.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // Type 5 always shows the coupon row with the free label and couponName as its
                // title, whatever the status.
                tv_garretra_fee.setTextContent(model.oldMileage + getString(R.string.miles_unit));
                tv_pay_money.setTextContent(model.mileage + getString(R.string.miles_unit));
                tv_garretra_coupon.setTextContent(getString(R.string.free));
                tv_garretra_coupon.setTextTitle(model.couponName);
                tv_pay_money.setTextTitle(getString(R.string.refund_miles_restored));
                tv_garretra_coupon.setVisibility(View.VISIBLE);
                break;
            // Unknown pay types leave all three rows as they were.
            default:
                break;
        }
    }

    @Override
    public void showRefundError(String msg) {
        // Only records the failure event; nothing is shown to the user here.
        SeatReservationTracker.trackVipSeatCancelFail(orderInfo, msg);
    }

    @Override
    public void onRefundSuccess(String type) {
        // A type of "1" selects one message string; any other value, including null, selects the
        // other.
        String cancelStr = "1".equals(type) ? getString(R.string.unsubscrible_order) : getString(R.string.text_pay_cancel_failed);
        SeatReservationTracker.trackFreeSeatCancelSuccess(orderInfo);
        SeatReservationTracker.trackSeatRefundFeeAsync(this, orderInfo);
        DialogInfoModel infoModel = new DialogInfoModel(cancelStr);
        infoModel.isTouchSide = false;
        // backOrReload runs as the alert's callback, so the reload or finish happens only after
        // the user responds to the dialog.
        DialogAlertFragment.show(this, infoModel, this::backOrReload);
    }

    /**
     * Decides the action buttons from registerStatus and flags on special_model, starts the
     * matching analytics page, and then shows the bottom bar only if a button is visible. Status
     * "1" leaves the unsubscribe and invoice buttons untouched. Status "3" leaves the cancel and
     * pay buttons untouched.
     */
    private void updateButtons() {
        if ("1".equals(orderInfo.special_model.registerStatus)) {
            // Stored so that onDestroy can end this page code.
            seatCode = "YXZW14";
            AnalyticsTracker.onPageBegin("YXZW14");
            btn_cancel_order.setVisibility(View.VISIBLE);
            btn_to_pay.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderInfo.special_model.registerStatus)) {
            seatCode = "YXZW12";
            AnalyticsTracker.onPageBegin("YXZW12");
            if ("1".equals(orderInfo.special_model.refundFlag))
                btn_unsubscribe.setVisibility(View.VISIBLE);
            else btn_unsubscribe.setVisibility(View.GONE);
            btn_electronic_invoice.setVisibility(View.GONE);
            // The invoice button needs seat type "P", mileageFlag "0" and a positive whole-number
            // emdFee. For example, "30" shows it, while "0", a blank value or text that
            // parseIntOrZero turns into 0 keeps it hidden.
            if ("P".equals(orderInfo.special_model.seatType) && "0".equals(orderInfo.special_model.mileageFlag) &&
                    StringUtil.parseIntOrZero(orderInfo.special_model.emdFee) > 0) {
                btn_electronic_invoice.setVisibility(View.VISIBLE);
            }
        } else {
            btn_cancel_order.setVisibility(View.GONE);
            btn_to_pay.setVisibility(View.GONE);
            btn_electronic_invoice.setVisibility(View.GONE);
            btn_unsubscribe.setVisibility(View.GONE);
        }
        if (simplify) {
            // Leaves the unsubscribe button as the only one that can still show in simplified
            // mode.
            ViewUtil.setViewsVisibility(View.GONE, btn_cancel_order, btn_to_pay,
                    btn_electronic_invoice);
        }
        boolean isGone = ViewUtil.isAllGone(btn_cancel_order,
                btn_to_pay, btn_unsubscribe, btn_electronic_invoice);
        // The bottom bar shows only when at least one button is visible and
        // UserSession.isLogin() is true. The non-short-circuit & evaluates both sides every
        // time.
        bottom_layout.setVisibility(!(!isGone & UserSession.isLogin()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Each branch checks again the status and flags that updateButtons used. A click therefore
     * does nothing unless the currently loaded special_model still qualifies.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.btn_cancel_order, R.id.btn_to_pay, R.id.btn_unsubscribe, R.id.btn_electronic_invoice})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                AnalyticsTracker.trackEventAsync("YXZW33");
                AnalyticsTracker.trackEventSimple("PaySeatOrderDetailPage_Click", "预选座位订单详情页", "Head_Click", "客服");
                // Opens the online service dialog after recording two click events.
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.btn_cancel_order:
                if ("1".equals(orderInfo.special_model.registerStatus)) {
                    AnalyticsTracker.trackEventAsync("YXZW40");
                    AnalyticsTracker.trackEventAsync("YXZWKEY22");
                    SeatReservationTracker.trackSeatCancel(orderInfo);
                    final String title = getString(R.string.seat_dialog_cancel_order_title);
                    DialogInfoModel model = new DialogInfoModel(title, getString(R.string.check_in_b7), true);
                    // The refund is requested only from onConfirm. The result comes back through
                    // this activity's view methods, and a success leads to backOrReload.
                    DialogUtils.showConfirm(this, model, new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsTracker.trackEventAsync("YXZW41");
                            SeatReservationTracker.trackServiceOrderPopUpConfirmAsync(orderInfo);
                            // Passes "1" as the second argument, unlike the unsubscribe path,
                            // which passes "0".
                            presenter.refundSeat(orderInfo.special_model, "1", "0");
                            SeatReservationTracker.trackSeatRefundAsync(orderInfo);
                            //预值机取消订单
                            if (StringUtil.contentEquals(orderInfo.special_model.preCheckIn, "1")) {
                                AnalyticsTracker.trackEventWithValue("YZJ3",
                                        StringUtil.contentEquals(orderInfo.isInter, "1") ? "国际" : "国内");
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.btn_to_pay:
                if ("1".equals(orderInfo.special_model.registerStatus)) {
                    AnalyticsTracker.trackEventAsync("YXZW42");
                    // Builds a separate payment model from the loaded details. It is converted the
                    // same way as orderInfo but carries a SeatChoseBookModel. The payment request
                    // also takes registerNumber, emdFee and "4".
                    SpecialServiceInfoModel<SeatChoseBookModel> unifiModel = new SpecialServiceInfoModel<>();
                    unifiModel.converSeatChoseOrder(orderInfo.special_model);
                    unifiModel.special_model = new SeatChoseBookModel(orderInfo.special_model);
                    PaymentActivity.startPayment(this,
                            new PayRequestModel(orderInfo.special_model.registerNumber,
                                    orderInfo.special_model.emdFee,
                                    "4", unifiModel));
                }
                break;
            case R.id.btn_electronic_invoice:
                // Repeats the status, seat-type and mileage checks from updateButtons, but not the
                // emdFee check.
                if ("3".equals(orderInfo.special_model.registerStatus) && "P".equals(orderInfo.special_model.seatType) && "0".equals(orderInfo.special_model.mileageFlag)) {
                    InvoiceHelper.openInvoiceByOrderType(self(), 4, orderInfo.special_model.emdNo, orderInfo.special_model.emdFee);
                    AnalyticsTracker.trackEventAsync("YXZW34");
                    // Replaces the page code from updateButtons, so onDestroy ends "YXZW19"
                    // instead of the code started there.
                    seatCode = "YXZW19";
                    AnalyticsTracker.onPageBegin("YXZW19");
                    AnalyticsTracker.trackEventAsync("YXZWKEY18");
                }
                break;
            case R.id.btn_unsubscribe:
                if ("3".equals(orderInfo.special_model.registerStatus)) {
                    SeatReservationTracker.trackSeatOrderCancelAsync(orderInfo);
                    if ("1".equals(orderInfo.special_model.refundFlag)) {
                        AnalyticsTracker.trackEventAsync("YXZW35");
                        // Simple pay type 0 refunds here after a confirm dialog, with arguments
                        // "0", "0". Every other type hands orderInfo to SeatChoseRefundActivity
                        // instead.
                        if (orderInfo.special_model.getSimplePayType() == 0) {
                            SeatReservationTracker.trackSeatCancelAsync(orderInfo);
                            final String title = getString(R.string.seat_dialog_cancel_order_title);
                            DialogInfoModel model = new DialogInfoModel(title, getString(R.string.check_in_b7), true);
                            DialogUtils.showConfirm(this, model, new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    AnalyticsTracker.trackEventAsync("YXZW41");
                                    presenter.refundSeat(orderInfo.special_model, "0", "0");
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            SeatChoseRefundActivity.startRefundPage(this, orderInfo);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows msg as the confirm dialog's title. Confirming sends a second refund request for the
     * same special_model; cancelling does nothing.
     */
    @Override
    public void showErrorMessage(String msg) {
        final String title = msg;
        DialogInfoModel model = new DialogInfoModel(title, getString(R.string.payment_b8), true);
        DialogUtils.showConfirm(this, model, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsTracker.trackEventAsync("YXZW41");
                // The third argument is "1" only on this path, after the user has accepted the prompt that
                // showErrorMessage shows.
                presenter.refundSeat(orderInfo.special_model, "0", "1");
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * In simplified mode the screen closes, which returns control to the caller of startForResult.
     * Otherwise the details are reloaded. Unlike refreshData, the reload does not hide the content
     * first, so the old rows stay visible until showRefundDetails runs again. firstLoad keeps the
     * view event from being tracked a second time.
     */
    private void backOrReload() {
        SeatReservationTracker.trackSeatCancelResultPopup(orderInfo);
        if (simplify) finish();
        else presenter.loadRefundDetails(registerNum, "");
    }

    /**
     * This and the lifecycle overrides below surround each super call with matching NBS
     * instrumentation calls. Here the trace starts before super.onCreate and the end mark follows
     * it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and then defers to the default handling, whose return value is
        // passed through unchanged.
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
        // The state monitor is told before super.onStart, and the start-end mark follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported to the monitor before super.onStop, with no end mark afterwards.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
