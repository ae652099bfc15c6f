/*
 * Shows the detail page of an extra-luggage order. `handleIntent` reads the order model from the
 * launch intent and creates the presenter, and `refreshData` hides the content while the presenter
 * loads. `showOrderDetail` then fills status, fee and coupon rows, segment views, contact and time
 * blocks and the action buttons, and finally reveals the scroll content. Button clicks either open
 * other screens or call back into the presenter, whose results return through `showOrderError`
 * (refund screen) and `showOrderCancelled` (confirmation dialog, then reload). When the model's
 * isSIMPLIFY flag is set, the status, contact and time blocks and the cancel, pay and invoice
 * buttons are hidden, and the title block moves below the flight section.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageTipFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.specialservice.GarreTraFlightLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.travelservice.extra_package.adapter.MoreTripExtraSengmentList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.SpecialServiceCache;

import garretra.view.GarreTraOrderDetailView;

import app.tracking3.LuggageTracker;

import app.garretra.GarreTraOrderPresenter;

import app.text.OrderHelper;

import app.invoice.InvoiceHelper;

import app.user.UserSession;

/**
 * 额外订单详情
 */
@NBSInstrumented
public class GarreTraOrderDetailActivity extends MvpBaseActivity<GarreTraOrderPresenter> implements GarreTraOrderDetailView {

    @BindView(R.id.recycler_view_extra_package)
    RecyclerView recycler_view_extra_package;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_travel_flight)
    LinearLayout ll_travel_flight;

    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;

    @BindView(R.id.contactLayout)
    ContactShowLayout contactLayout;

    @BindView(R.id.layout_flight_info)
    GarreTraFlightLayout layout_flight_info;

    @BindView(R.id.order_title_layout)
    OrderTitleLayout order_title_layout;

    @BindView(R.id.orderStatusLayout)
    OrderStatusLayout orderStatusLayout;

    @BindView(R.id.orderTimeLayout)
    OrderTimeLayout orderTimeLayout;

    /**
     * Hidden unconditionally in `showOrderDetail`, as is cl_amount_actually, so only the other
     * four rows decide whether the separators show.
     */
    @BindView(R.id.cl_register_number)
    TitleContentLayout cl_register_number;
    @BindView(R.id.cl_product_number)
    TitleContentLayout cl_product_number;
    @BindView(R.id.cl_extra_pack_fee)
    TitleContentLayout cl_extra_pack_fee;
    @BindView(R.id.cl_coupon)
    TitleContentLayout cl_coupon;
    @BindView(R.id.cl_expired_mileage)
    TitleContentLayout cl_expired_mileage;
    @BindView(R.id.cl_amount_actually)
    TitleContentLayout cl_amount_actually;
    @BindView(R.id.view_order_info_top)
    View view_order_info_top;
    @BindView(R.id.view_order_info_bottom)
    View view_order_info_bottom;

    // 顾客
    @BindView(R.id.tv_passenger_name)
    AirHtmlTextView tv_passenger_name;

    /**
     * Stays GONE from `refreshData` until `showOrderDetail` decides whether any button remains
     * visible.
     */
    @BindView(R.id.bottom_layout)
    AppBarLayout bottom_layout;
    @BindView(R.id.btn_to_pay)
    AirButton btn_to_pay;
    @BindView(R.id.btn_unsubscribe)
    AirButton btn_unsubscribe;
    @BindView(R.id.btn_electronic_invoice)
    AirButton btn_electronic_invoice;
    @BindView(R.id.btn_cancel_order)
    AirButton btn_cancel_order;

    /**
     * Order model passed in via the "extraModel" extra. `onNewIntent` does not re-read it, so
     * reloads use the model from the intent that created the activity.
     */
    private OrderExtraModel orderExtraModel;
    /**
     * Latest loaded detail; null until the first `showOrderDetail`. Click handlers,
     * `showOrderError` and `showOrderCancelled` all read it.
     */
    private GarreTraOrderDetailModel detailModel;
    /**
     * Set to true only when a loaded order has registerStatus "1". Nothing here clears it, and the
     * luggage-explain click sends an extra event while it is true.
     */
    private boolean registerPending;

    public static Intent getStartIntent(Context context, OrderExtraModel orderExtraModel) {
        Intent starter = new Intent(context, GarreTraOrderDetailActivity.class);
        // The key must match the one `handleIntent` reads with `getParcelableExtra`.
        starter.putExtra("extraModel", orderExtraModel);
        return starter;
    }

    public static void start(Context context, OrderExtraModel orderExtraModel) {
        context.startActivity(getStartIntent(context, orderExtraModel));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_package_order_detail;
    }

    @Override
    protected void handleIntent(Intent data) {
        // Also creates the presenter. `refreshData` dereferences `presenter`, so this must run
        // before it.
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.order_detail_title));
        orderExtraModel = getIntent().getParcelableExtra("extraModel");
        presenter = new GarreTraOrderPresenter();
        AnalyticsUtils.trackEventAsync("EWXLKEY9");
    }

    @Override
    protected void refreshData() {
        // Content and bottom bar stay hidden until `showOrderDetail` reveals them, so stale or
        // empty views never show while loading.
        nsv_content.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.GONE);
        presenter.loadOrderDetail(orderExtraModel);
    }

    @Override
    public void showOrderDetail(GarreTraOrderDetailModel detailModel) {
        this.detailModel = detailModel;
        // The same status model later decides the contact/time return flag, the to-pay buttons and
        // invoice eligibility.
        OrderStatusModel statusModel = OrderHelper.buildOrderStatus(14, self(), detailModel.registerStatus,
                "", detailModel.payTimeLimit);

        // Mileage orders show the mileage amount as rich text; other orders show emdFee through
        // the link variant.
        if (detailModel.isMileagePay()) {
            orderStatusLayout.setStatusWithRichText(statusModel, detailModel.mileage, null);
        } else {
            orderStatusLayout.setStatusWithLink(statusModel, detailModel.emdFee, null);
        }
        orderStatusLayout.setVisibility(orderExtraModel.isSIMPLIFY() ? View.GONE : View.VISIBLE);

        // 登记单号
        cl_register_number.setVisibility(View.GONE);

        // 产品编号
        cl_product_number.setContentText(detailModel.emdNo);
        cl_product_number.setVisibility(TextHelper.isBlankOrNull(detailModel.emdNo) ? View.GONE : View.VISIBLE);

        // 额外行李费用
        String fee = detailModel.isMileagePay() ? detailModel.mileage + getString(R.string.mileage_unit)
                : getString(R.string.flag_fee_type) + detailModel.oldEmdFee;
        // For mileage payment the text is the mileage plus the mileage-unit string. Otherwise it
        // is the fee-type flag string followed by oldEmdFee, not emdFee.
        cl_extra_pack_fee.setContentText(fee);

        // 优惠券
        String couponV = TextHelper.contentEquals3(detailModel.countOrFee, "1") ? getString(R.string.extra_package_coupon_tip) :
                "－" + getString(R.string.flag_fee_type) + " " + detailModel.couponFee;
        // When countOrFee is "1" the content is a fixed tip text. Otherwise it is a full-width
        // minus, the fee-type flag, a space and couponFee. The row shows only when mileageFlag is
        // "2".
        cl_coupon.setTitleAndContent(detailModel.couponName, couponV);
        cl_coupon.setVisibility(StringUtils.contentEquals2(detailModel.mileageFlag, "2") ? View.VISIBLE : View.GONE);
        cl_expired_mileage.setContentText(detailModel.expiredMiles + getString(R.string.mileage_unit));
        // Shown only for mileage payment with a non-empty expiredMiles value.
        cl_expired_mileage.setVisibility(StringUtils.isNotEmpty(detailModel.expiredMiles) && detailModel.isMileagePay() ? View.VISIBLE : View.GONE);

        // 实付金额
        cl_amount_actually.setVisibility(View.GONE);

        // Status "5" hides every order-info row, overriding the per-row visibility set above.
        if (StringUtils.contentEquals2(detailModel.registerStatus, "5")) {
            ViewUtils3.setViewsVisibility(View.GONE, cl_register_number, cl_product_number, cl_extra_pack_fee,
                    cl_coupon, cl_expired_mileage, cl_amount_actually);
        }

        // The two separators follow the rows: if all six are GONE the separators are hidden too,
        // so no empty framed block remains.
        boolean allGone = ViewUtils3.isAllGone(cl_register_number, cl_product_number, cl_extra_pack_fee,
                cl_coupon, cl_expired_mileage, cl_amount_actually);
        ViewUtils3.setViewsVisibility(allGone ? View.GONE : View.VISIBLE, view_order_info_top, view_order_info_bottom);

        // 航段信息
        List<SpecialServiceInfoModel> infoModels = new ArrayList<>();
        // Converts each segment with the whole detail model so every converted entry also carries
        // order-level data.
        for (int i = 0; i < detailModel.getSegmentList().size(); i++) {
            infoModels.add(SpecialServiceInfoModel.convertSpecialInfoModel(detailModel, detailModel.getSegmentList().get(i)));
        }
        // Replaces the shared cache contents and register number with this order's, so whatever
        // was cached before is discarded.
        SpecialServiceCache.getInstance().replaceServiceInfos(infoModels);
        SpecialServiceCache.getInstance().setRegisterNumber(detailModel.registerNumber);
        // 显示航段信息
        if (infoModels.size() == 1) {
            // A single segment uses the flight layout. Otherwise the flight layout is hidden, the
            // first entry's passenger name is shown once and all segments go into the recycler
            // list.
            layout_flight_info.setSpecialServiceInfo(infoModels.get(0));
        } else {
            layout_flight_info.setVisibility(View.GONE);
            tv_passenger_name.setVisibility(View.VISIBLE);
            tv_passenger_name.setTextContent(infoModels.get(0).getPassengerName());
            recycler_view_extra_package.setAdapter(new MoreTripExtraSengmentList(infoModels));
        }
        // 加载订单头部
        if (orderExtraModel.isSIMPLIFY()) {
            // The view is removed before being re-added because an Android view with a parent
            // cannot be added again. The index is computed after removal, so the title lands
            // directly after the anchor: the flight section when simplified, the status block
            // otherwise.
            ll_content.removeView(order_title_layout);
            ll_content.addView(order_title_layout, ll_content.indexOfChild(ll_travel_flight) + 1);
        } else {
            ll_content.removeView(order_title_layout);
            ll_content.addView(order_title_layout, ll_content.indexOfChild(orderStatusLayout) + 1);
        }
        order_title_layout.getStatusView().setText(detailModel.packNum);
        // 联系人
        contactLayout.setContactInfo(14, detailModel.connectPerson, detailModel.areaCode, detailModel.connectPhone, null, null);
        contactLayout.setVisibility(orderExtraModel.isSIMPLIFY() ? View.GONE : View.VISIBLE);
        // 时间
        orderTimeLayout.bindPaymentInfo(14, detailModel.registerNumber, detailModel.creatDate, detailModel.payTime, detailModel.endDate, "", statusModel.isReturned(), false);
        orderTimeLayout.setVisibility(orderExtraModel.isSIMPLIFY() ? View.GONE : View.VISIBLE);
        // 业务按钮
        btn_cancel_order.setVisibility(statusModel.isToPay() ? View.VISIBLE : View.GONE);
        btn_to_pay.setVisibility(statusModel.isToPay() ? View.VISIBLE : View.GONE);
        btn_unsubscribe.setVisibility(StringUtils.contentEquals2(detailModel.refundFlag, "1") ? View.VISIBLE : View.GONE);
        // Invoice requires a successful, non-mileage order whose emdFee, after `formatDecimal` and
        // `parseIntOrZero`, is above zero.
        boolean canInvoice = statusModel.isSuccess() && !detailModel.isMileagePay() && TextHelper.parseIntOrZero(TextHelper.formatDecimal(detailModel.emdFee)) > 0;
        btn_electronic_invoice.setVisibility(canInvoice ? View.VISIBLE : View.GONE);

        // Sets `pageName` only for statuses "1", "3", "6" and "5"; any other status leaves the
        // previous value.
        if ("1".equals(detailModel.registerStatus)) {
            pageName = "EWXL13";
            registerPending = true;
        } else if ("3".equals(detailModel.registerStatus)) {
            pageName = "EWXL8";
        } else if ("6".equals(detailModel.registerStatus)) {
            pageName = "EWXL15";
        } else if ("5".equals(detailModel.registerStatus)) {
            pageName = "EWXL14";
        }
        // Runs after the button visibilities above, so in simplified mode only unsubscribe can
        // remain visible.
        if (orderExtraModel.isSIMPLIFY()) {
            ViewUtils3.setViewsVisibility(View.GONE, btn_cancel_order, btn_to_pay, btn_electronic_invoice);
        }
        allGone = ViewUtils3.isAllGone(btn_cancel_order, btn_to_pay, btn_unsubscribe, btn_electronic_invoice);
        // The bottom bar shows only when at least one button stayed visible and isLogin
        // returns true. Both operands are always evaluated.
        bottom_layout.setVisibility(!allGone & UserSession.isLogin() ? View.VISIBLE : View.GONE);
        // Revealed last, after every row, block and button has its final state.
        nsv_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderError(String mileage, String mileageExpired) {
        // Writes the presenter's mileage values into the loaded model before passing it on, so
        // this requires `detailModel` to be set.
        detailModel.shouldRefundMiles = mileage;
        detailModel.expiredMiles = mileageExpired;
        GarreTraRefundActivity.start(this, orderExtraModel, detailModel);
    }

    @Override
    public void showOrderCancelled() {
        DialogInfoModel orderModel = new DialogInfoModel(getString(R.string.extra_package_order_cancel_success_title),
                getString(R.string.extra_package_order_cancel_success_content), false);
        // The dialog's callback is `refresh`, so the page reloads from the presenter and shows the
        // cancelled state.
        orderModel.setCancel(false);
        DialogUtils.showAlertWithCallback(this, orderModel, this::refresh);
        AnalyticsEvents.trackGarreTraRefund(detailModel);
        // Logs with the register number from the launch model, not from the loaded detail.
        LuggageTracker.trackCancelSuccess(getString(R.string.extra_baggage_status_application_cancellation), orderExtraModel.getREGISTER_NUMBER());
    }

    /**
     * Exists so it can be passed as a method reference and reused by `onNewIntent`.
     */
    private void refresh() {
        refreshData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh();
    }

    /**
     * Every branch except the toolbar one reads `detailModel`, so these buttons rely on a
     * completed load.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.btn_electronic_invoice, R.id.btn_unsubscribe, R.id.btn_cancel_order,
            R.id.btn_to_pay, R.id.ics_luggage_explain})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each branch sends its own analytics events before acting.
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                AnalyticsUtils.onPageBegin("EWXL21");
                AnalyticsUtils.onPageEnd("EWXL21");
                AnalyticsUtils.trackEventAsync("EWXL28");
                DialogOnlineServiceFragment.showWithTCode(this, "EWXL21");
                break;
            case R.id.btn_electronic_invoice:
                AnalyticsUtils.onPageBegin("EWXL22");
                AnalyticsUtils.onPageEnd("EWXL22");
                AnalyticsUtils.trackEventAsync("EWXL29");
                AnalyticsUtils.trackEventAsync("EWXLKEY10");
                // Passes the product number and emdFee, the same fee that decided whether this
                // button appears.
                InvoiceHelper.openInvoiceByOrderType(this, 14, detailModel.emdNo, detailModel.emdFee);
                break;
            case R.id.btn_unsubscribe:
                AnalyticsUtils.trackEventAsync("EWXL30");
                AnalyticsUtils.trackEventAsync("EWXLKEY11");
                unsubscribe();
                break;
            case R.id.btn_cancel_order:
                AnalyticsUtils.trackEventAsync("EWXL40");
                showCancelDialog();
                break;
            case R.id.btn_to_pay:
                AnalyticsUtils.trackEventAsync("EWXL41");
                // Uses the launch model's register number together with the loaded emdFee.
                OrderHelper.startPaymentDefault(this, 14, orderExtraModel.getREGISTER_NUMBER(), detailModel.emdFee, detailModel);
                break;
            case R.id.ics_luggage_explain:
                AnalyticsUtils.trackEventAsync("EWXL31");
                // The extra event is sent only for orders loaded with registerStatus "1".
                if (registerPending) {
                    AnalyticsUtils.trackEventAsync("EWXL42");
                }
                DialogExtraPackageTipFragment.show(this, detailModel.baggageType, detailModel.baggageWeight);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Confirming cancels through the presenter with the loaded register number; dismissing does
     * nothing.
     */
    private void showCancelDialog() {
        DialogInfoModel cancelModel = new DialogInfoModel(getString(R.string.extra_package_cancel_title),
                getString(R.string.cancel), false);
        DialogUtils.showConfirm(this, cancelModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsUtils.trackEventAsync("EWXL43");
                presenter.cancelOrder(detailModel.registerNumber);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * With mileageFlag "1", refund miles are first queried through the presenter, and the result
     * arrives in `showOrderError`. Any other flag opens the refund screen directly with the
     * current model.
     */
    private void unsubscribe() {
        // 里程支付并且返现里程
        if ("1".equals(detailModel.mileageFlag)) {
            Map<String, Object> params = new HashMap<>();
            params.put("memberId", UserSession.getMId());
            params.put("refundMiles", detailModel.mileage);
            params.put("tranFlow", detailModel.tranFlow);
            presenter.queryRefundMiles(params, "EWXL30");
        } else {
            GarreTraRefundActivity.start(this, orderExtraModel, detailModel);
        }
    }

    /**
     * Tracing starts before `super.onCreate` and the end mark follows it, so the timing covers the
     * base activity's whole creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key before delegating; the return value is the base class's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end marks bracket `super.onRestart`, and the `onResume` and `onStart`
        // overrides below follow the same pattern.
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
        // Reports the stop before delegating; unlike the other lifecycle hooks, no end mark
        // follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
