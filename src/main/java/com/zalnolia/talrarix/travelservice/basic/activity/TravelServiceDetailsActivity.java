/*
 * Shows the detail page for one travel-service order and offers the actions that fit its current
 * state. handleIntent reads an OrderExtraModel from the intent and sets up the title, the help
 * icon and pull-to-refresh. refreshData then hides the content and asks OrderDetailPresenter to
 * load the order, and the presenter answers through the OrderDetailView show method that matches
 * the order. Each show method builds an OrderStatusModel through OrderHelper, fills the status,
 * contact, time and detail panels, and then decides which bottom buttons and whether the bottom
 * bar appear. Button clicks open dialogs, other activities, payment or invoice screens, or send
 * follow-up requests through the presenter. The fields orderExtra, orderSuccess, hotelFailed and
 * trackPage carry state from rendering to clicks and to teardown.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.bottomsheet.BookmarkTicketsFeedBackDialog;
import com.zalnolia.talrarix.common.bottomsheet.BookmarkTicketsMailInfoDialog;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogLoungeVoucherSelect;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.IntParseUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.air_network.AirNetVoucherOrderDetailLayout;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.common.widget.travelservice.AirInsuranceLayout;
import com.zalnolia.talrarix.common.widget.travelservice.AirTransportLayout;
import com.zalnolia.talrarix.common.widget.travelservice.AirplaneWifiOrderDetailLayout;
import com.zalnolia.talrarix.common.widget.travelservice.BaggageHomeOrderDetailLayout;
import com.zalnolia.talrarix.common.widget.travelservice.BidUpgradeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.BookmarkTicketsOrderDetailLayout;
import com.zalnolia.talrarix.common.widget.travelservice.CarbonOffsetLayout;
import com.zalnolia.talrarix.common.widget.travelservice.ChargeGuideDetailsLayout;
import com.zalnolia.talrarix.common.widget.travelservice.WelneDorLayout;
import com.zalnolia.talrarix.common.widget.travelservice.PelraViaLayout;
import com.zalnolia.talrarix.common.widget.travelservice.KVPrimarySeatLayout;
import com.zalnolia.talrarix.common.widget.travelservice.SpecialServiceLayout;
import com.zalnolia.talrarix.common.widget.travelservice.StudentStandbyLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceBabyLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCarLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceHotelLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceLoungeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceLoungeVoucherLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceMealLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceDradeRaLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceDravofenLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TwinCityCardLayout;
import com.zalnolia.talrarix.common.widget.travelservice.DrateVelDetailsLayout;
import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;
import com.zalnolia.talrarix.model.QuaviZoDetailsModel;
import com.zalnolia.talrarix.model.TransitLoungeDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinCarDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinMealsDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsFeedBackDetailModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.melvotia.DoublePayShowModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;
import com.zalnolia.talrarix.personcenter.feedback.activity.BookMarkTicketsFeedBackActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundSelectPersonActivity;
import com.zalnolia.talrarix.travelservice.basic.adapter.AirBabyRecordAdapter;
import com.zalnolia.talrarix.travelservice.basic.adapter.SpecialFoodDetailsAdapter;
import com.zalnolia.talrarix.travelservice.basic.fragment.WelneDorFeeFragment;
import com.zalnolia.talrarix.travelservice.basic.fragment.TwinCityCardFeeFragment;
import com.zalnolia.talrarix.travelservice.basic.fragment.DrateVelFeeFragment;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetUSActivity;
import com.zalnolia.talrarix.travelservice.excess_baggage.activity.PelraViaUnsubscribeActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaRefundActivity;
import com.zalnolia.talrarix.travelservice.special_service.activity.SpecialServiceUnsubscribeActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmInfoModifyActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import orderdetail.OrderDetailPresenter;
import app.order2.OrderDetailView;


import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.invoice.InvoiceHelper;

import travelservice.ServiceTrackEvents;

import app.text.OrderHelper;

import app.api.ServiceApi;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import cn.PayResultHelper;

import seat.KvSeatTracker;

@NBSInstrumented
public class TravelServiceDetailsActivity extends ActionBarActivity<OrderDetailPresenter> implements OrderDetailView {

    /**
     * Every view below is bound by Butter Knife from the layout that getLayoutId4 returns.
     * handleIntent already calls easylayout, so it relies on that binding having run.
     */
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.status_layout)
    OrderStatusLayout orderStatusLayout;
    @BindView(R.id.contact_layout)
    ContactShowLayout contactLayout;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.time_layout)
    OrderTimeLayout timeLayout;
    /**
     * The bottom bar that holds the action buttons. Each show method makes it visible only when at
     * least one of the buttons it checks is visible, and most of them then hide it again when the
     * session is not logged in.
     */
    @BindView(R.id.bottom_layout)
    AppBarLayout bottomLayout;
    /**
     * Only showAirTransportDetail makes this button visible, and only for successful subway
     * orders. Some show methods include it in their reset list and others do not, so a method that
     * leaves it out also leaves its earlier visibility in place.
     */
    @BindView(R.id.btn_boarding_code)
    AirButton btnBoardingCode;
    @BindView(R.id.btn_cancel_order)
    AirButton btnCancelOrder;
    @BindView(R.id.btn_unsubscribe)
    AirButton btnUnsubscribe;
    @BindView(R.id.btn_elec_invoice)
    AirButton btnElectronicInvoice;
    @BindView(R.id.btn_to_pay)
    AirButton btnToPay;
    /**
     * Only showMealDetail sets this button's visibility, and only that method counts it in its bar
     * check.
     */
    @BindView(R.id.btn_bamboo)
    AirButton btnBamboo;
    /**
     * Only showWifiOrderDetail sets this button, and only for successful orders. The bar checks in
     * the wifi and network-voucher methods count it.
     */
    @BindView(R.id.btn_to_use)
    AirButton btnToUse;
    /**
     * Only showBookmarkTicketsDetail shows this button. No bar check counts it, so it cannot keep
     * the bar visible by itself.
     */
    @BindView(R.id.btn_agree_produce)
    AirButton btn_agree_produce;
    /**
     * Only showBaggageHomeDetail uses this button. It is shown for successful orders whose STATUS
     * is "16", and that method's bar check counts it.
     */
    @BindView(R.id.btn_baggage_home_sign_in)
    AirButton btn_baggage_home_sign_in;
    /**
     * Only showBookmarkTicketsDetail uses the feedback and logistics buttons. Each one gets its
     * listener cleared whenever it is hidden there.
     */
    @BindView(R.id.btn_feedback)
    AirButton btn_feedback;
    @BindView(R.id.btn_wuliu_info)
    AirButton btn_wuliu_info;

    /**
     * The wifi, transport and two-cabin-car methods set the prompt text. Only
     * showAirTransportDetail changes its visibility.
     */
    @BindView(R.id.warm_prompt_layout)
    WarmPromptView warmPromptView;
    /**
     * Only showTwoCabinCarDetail shows this send-code row, for successful orders of your own
     * (ifSelf "1") that are not simplified.
     */
    @BindView(R.id.ll_send_code)
    LinearLayout llSendCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Only showSpecialServiceDetail shows this send-email row, and only when the order succeeded
     * and its send count is above zero.
     */
    @BindView(R.id.ll_send_email)
    LinearLayout llSendEmail;
    @BindView(R.id.tv_send_email)
    TextView tvSendEmail;
    /**
     * showAirTransportDetail shows this row with a fixed note when newOrderFlag is "1", "2" or
     * "3".
     */
    @BindView(R.id.tv_order_other_desc)
    TextView tvOrderOtherDesc;
    @BindView(R.id.ll_order_other_desc)
    LinearLayout llOrderOtherDesc;

    /**
     * The order key read from the "extraModel" extra. onNewIntent replaces it when the new intent
     * carries one. Every presenter call receives it. showAirTransportDetail changes its travel
     * details in place, and onTransportUnsubscribeClick changes its transport type in place.
     */
    private OrderExtraModel orderExtra;
    /**
     * This field is assigned only in showDravofenDetail. Every other show method declares a
     * local variable with the same name. For all other order kinds, onBackPressed and
     * onDetailsInfoClick pass null here to tracking.
     */
    @Nullable
    private OrderStatusModel orderStatusModel;
    // page tracked between onPageBegin and onPageEnd in onDestroy
    private String trackPage;
    /**
     * Only onDetailsInfoClick reads this flag, to choose tracking events. The insurance,
     * twin-city, standby and bid methods assign it from the status. The transport, QuaviZo,
     * lounge, two-cabin-car and DradeRa methods only ever set it to true.
     */
    private boolean orderSuccess;
    /**
     * showQuaviZoDetail sets this to true when the status has register status "6", and no code in
     * this class sets it back. From then on, onDetailsInfoClick adds an extra event for order type
     * 7.
     */
    private boolean hotelFailed;
    /**
     * Event key chosen in onDetailsInfoClick for the online service entry.
     */
    private String eventKey;
    /**
     * Set by showDravofenDetail and read by showSpecialFoodList for tracking. It is null
     * there unless an dravofen detail was shown earlier on this instance.
     */
    DravofenDetailsModel dravofenDetails;

    /**
     * Builds its intent with createIntent, so the same extra key and flags apply here.
     */
    public static void start(Context context, OrderExtraModel orderExtraModel) {
        context.startActivity(createIntent(context, orderExtraModel));
    }

    /**
     * The order model goes in as the parcelable extra "extraModel", the key that handleIntent and
     * onNewIntent read back.
     */
    public static Intent createIntent(Context context, OrderExtraModel orderExtraModel) {
        Intent intent = new Intent(context, TravelServiceDetailsActivity.class);
        intent.putExtra("extraModel", orderExtraModel);
        // With CLEAR_TOP and SINGLE_TOP together, an instance already in the task is brought to
        // the front and gets onNewIntent, which reloads it with the new order. No second detail
        // page is stacked on top.
        if (orderExtraModel.isIS_SINGLE_TOP()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    /**
     * When the presenter calls this loading callback, no spinner is shown. Instead refreshData
     * runs, which hides the content and requests the order again.
     */
    @Override
    public void showDetailLoading() {
        refreshData();
    }

    /**
     * The layout resource that the base class inflates. It must contain every id bound above.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558924;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created before the null check, so it exists even when the intent
        // carries no order.
        presenter = new OrderDetailPresenter();
        orderExtra = intent.getParcelableExtra("extraModel");
        // With no order model, nothing else is configured: the title, the help icon and the
        // refresh behaviour keep their defaults.
        if (orderExtra == null) {
            return;
        }
        // Group-four types get one title resource and every other type gets the other one.
        if (OrderHelper.isGroupFourType(orderExtra.getREGISTER_TYPE())) {
            setTitleRes(2131823343);
        } else {
            setTitleRes(2131823342);
        }
        // Types 34, 46 and 67 and the group-four types hide the help icon. Every other type shows
        // it and routes its clicks to onDetailsInfoClick, which tracks the click and opens the
        // online service dialog.
        if (orderExtra.getREGISTER_TYPE() == 34 || orderExtra.getREGISTER_TYPE() == 46
                || orderExtra.getREGISTER_TYPE() == 67 || OrderHelper.isGroupFourType(orderExtra.getREGISTER_TYPE())) {
            rightIconView.setVisibility(View.GONE);
            // For type 34 only, the inherited pageTitle field is set to a fixed event name.
            if (orderExtra.getREGISTER_TYPE() == 34) {
                pageTitle = "VIPPaySeatOrderDetailPage_Click";
            }
        } else {
            rightIconView.setVisibility(View.VISIBLE);
            rightIconView.setOnClickListener(this::onDetailsInfoClick);
        }
        // Opening a type 7 order fires its own event once, during intent handling.
        if (orderExtra.getREGISTER_TYPE() == 7) {
            AnalyticsUtils.trackEventAsync("ZZZSKEY7");
        }
        // Load-more is turned off for every type. The list never pages; only whole-page reloads
        // happen.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        // Only type 66 supports pull-to-refresh. That path reloads through the presenter without
        // hideContent, so the current content stays on screen, and hideDetailLoading ends the spinner.
        if (orderExtra.getREGISTER_TYPE() == 66) {
            easylayout.setEnablePullToRefresh(true);
            easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
                @Override
                public void onPullRefresh() {
                    presenter.showOrderExtraInfo(orderExtra);
                }

                @Override
                public void onEmptyHook() {

                }
            });
        } else {
            easylayout.setEnablePullToRefresh(false);
        }
    }

    /**
     * This runs when createIntent's single-top flags reuse this instance. If the new intent has no
     * extra, the current order is kept, and the page reloads in either case.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OrderExtraModel intentExtra = intent.getParcelableExtra("extraModel");
        if (intentExtra != null) {
            orderExtra = intentExtra;
        }
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 100, 4214 and 301 reload the page when the screen they started returns
        // RESULT_OK. Any other code, or a cancelled result, leaves the page as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            refreshData();
        } else if (requestCode == 4214 && resultCode == RESULT_OK) {
            refreshData();
        } else if (requestCode == 301 && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // The back click is tracked with the order type and the orderStatusModel field before the
        // activity finishes.
        ServiceTrackEvents.trackOrderDetailBackClick(orderExtra.getREGISTER_TYPE(), orderStatusModel);
        super.onBackPressed();
    }

    @Override
    protected void refreshData() {
        // Clearing PayResultHelper.payFinished here means onResume will not reload a second time
        // for the same payment.
        PayResultHelper.payFinished = false;
        // Hiding first keeps the old panels off screen while the request runs. Most show methods
        // end with showContent once the presenter answers.
        hideContent();
        presenter.showOrderExtraInfo(orderExtra);
    }

    @Override
    public void hideContent() {
        // Only forwards to the base class. The presenter calls it through OrderDetailView.
        super.hideContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // trackPage holds the last page that a show method began. Only that page is ended here,
        // and nothing is ended if no show method set it. For example, a successful bus order sets
        // "KB9", so "KB9" is ended here.
        if (!TextHelper.isBlankOrNull(trackPage)) {
            AnalyticsUtils.onPageEnd(trackPage);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // For example, after a payment PayResultHelper.payFinished is true when the user returns,
        // so onResume reloads. refreshData then sets the flag to false, so the next resume does
        // not reload again.
        if (PayResultHelper.payFinished) {
            LogUtils2.i("onResume");
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public ViewGroup.MarginLayoutParams createMarginParams() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The top margin is 10dp converted to pixels
        // by DensityUtils.dpToPx. A new object is built on every call, so no two children share
        // one params instance.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        params.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        return params;
    }

    @Override
    public void showEmptyState() {
        // An empty result is reported in a simple dialog. This method does not change the content
        // area.
        DialogUtils.showSimpleDialog(this, getString(2131824270));
    }

    @Override
    public void hideDetailLoading() {
        // Stops the pull-to-refresh spinner. Type 66 depends on this after a pull reload, because
        // that path does not call hideContent or showContent.
        easylayout.refreshComplete();
    }

    @Override
    public void showSpecialServiceDetail(SpecialServiceDetailsModel commentsDetails) {
        // The entrance label is "服务订单" when SOURCE_FLAG is "1" and "全部服务页" otherwise.
        // onSpecialServiceCancelClick computes the same label.
        AnalyticsUtils.trackEventWithBuilder("ConciergeService_View", "ConciergeOrderInfoPage", "ConciergeService_4_ConciergeOrderInfoPage", AnalyticsUtils.newEntranceEvent(StringUtils.equalsSequence(orderExtra.getSOURCE_FLAG(), "1") ? "服务订单" : "全部服务页"), "订单详情-特服引导服务");
        // This hides the four shared action buttons before the new state is applied. Buttons not
        // in this list keep the visibility an earlier render gave them.
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);

        // REGISTER_STATUS is turned into a string for OrderHelper.buildOrderStatus. That call
        // derives isSuccess, isToPay, isReturned and the status text for this order type.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), String.valueOf(commentsDetails.getREGISTER_STATUS()), "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        SpecialServiceLayout specialServiceLayout = new SpecialServiceLayout(self());
        specialServiceLayout.bindTravelServices(orderExtra, commentsDetails);
        // This order type has an email, so it is passed. resetTitles then restores the contact
        // panel's headings.
        contactLayout.setContactInfoSimple(commentsDetails.getCONTACTNAME(), commentsDetails.getCOUNTRY_CODE(), commentsDetails.getCONTACTPHONE(), commentsDetails.getCONTACTEMAIL(), null);
        contactLayout.resetTitles();
        llDetails.removeAllViews();
        llDetails.addView(specialServiceLayout, createMarginParams());

        // The send-email link always gets its label and listener. Its row is only made visible
        // further down, for successful non-simplified orders that have sends left.
        tvSendEmail.setText(2131824265);
        tvSendEmail.setOnClickListener(v -> onSpecialServiceSendEmailClick(commentsDetails, v));

        // Unsubscribe is offered only for a successful order whose ifSelf is "1". Its label and
        // listener are set only in that case, so for other statuses the button stays hidden from
        // the reset.
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(commentsDetails.getOrderInfo().getIfSelf(), "1") ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setText(2131826004);
            btnUnsubscribe.setOnClickListener(v -> onSpecialServiceCancelClick(commentsDetails, v));
        }

        // Simplified orders hide status and contact, and show the unsubscribe info without
        // creation or cancel dates. llSendEmail is not touched on this path.
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.setUnsubscribeInfo(commentsDetails.getREGISTER_NUMBER(), commentsDetails.getSPESVSEQ(), "", "");
        } else {
            // SEND_NUM is parsed with IntParseUtils.parseIntOrDefault. For example, "2" shows the
            // row for a successful order and "0" hides it.
            llSendEmail.setVisibility(orderStatusModel.isSuccess() && IntParseUtils.parseIntOrDefault(commentsDetails.getSEND_NUM()) > 0 ? View.VISIBLE : View.GONE);
            timeLayout.setUnsubscribeInfo(commentsDetails.getREGISTER_NUMBER(), commentsDetails.getSPESVSEQ(), commentsDetails.getMAKEDATE(), commentsDetails.getCANCEL_DATE());
        }
        showContent();
        // The bar is shown when any listed button is visible. The login check below can still
        // hide it.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        // When the session is not logged in, the bottom bar is always hidden, whatever buttons
        // are visible.
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAirInsuranceDetail(AirInsuranceDetailsModel insuranceDetails) {
        // This reset also covers btnBoardingCode, because this method's bar check counts that
        // button.
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), insuranceDetails.getRegisterStatus(), "", insuranceDetails.getPleasePaytime());
        // orderSuccess follows this status whether it is true or false, ready for
        // onDetailsInfoClick.
        orderSuccess = orderStatusModel.isSuccess();
        // This tracking call gets no status model, unlike the baby, carbon and cabin-meal methods.
        ServiceTrackEvents.trackOrderDetailView(orderExtra, insuranceDetails, null);
        // The status panel shows the order prices, with no link action attached.
        orderStatusLayout.setStatusWithLink(orderStatusModel, insuranceDetails.getOrderPrices(), null);

        AirInsuranceLayout airInsuranceLayout = new AirInsuranceLayout(self());
        airInsuranceLayout.setInsuranceDetails(orderExtra, insuranceDetails);
        contactLayout.setContactInfoSimple(insuranceDetails.getConnectPerson(), "", insuranceDetails.getConnectPhone(), null, null);
        // The cancel-date label comes from a string resource, and isReturned is passed for both of
        // the last two flags.
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), insuranceDetails.getRegisterNumber(), insuranceDetails.getAcceptDate(), insuranceDetails.getPaymentTime(), insuranceDetails.getCancelDate(), getString(2131824090), orderStatusModel.isReturned(), orderStatusModel.isReturned());
        llDetails.removeAllViews();
        llDetails.addView(airInsuranceLayout, createMarginParams());
        btnCancelOrder.setOnClickListener(this::onInsuranceCancelClick);
        btnUnsubscribe.setText(2131820722);
        btnUnsubscribe.setOnClickListener(v -> onInsuranceUnsubscribeClick(insuranceDetails, v));
        // Pay goes to onInsurancePayClick, which opens the model's pay URL in a web view. It does
        // not use OrderHelper.startPaymentDefault.
        btnToPay.setOnClickListener(v -> onInsurancePayClick(insuranceDetails, v));

        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnElectronicInvoice.setVisibility(View.GONE);
        // Unsubscribe depends only on the refund flag being "1", not on the order status.
        btnUnsubscribe.setVisibility(StringUtils.contentEquals2(insuranceDetails.getRefundFalg(), "1") ? View.VISIBLE : View.GONE);
        if (orderExtra.isSIMPLIFY()) {
            // 简化订单 部分 不显示
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            // In simplified mode the bar itself is hidden, so the button states set above have no
            // effect. That is why the login check appears only in the other branch.
            bottomLayout.setVisibility(View.GONE);
        } else {
            // Setting the panels to VISIBLE here undoes an earlier simplified render on this same
            // instance, which had hidden them.
            orderStatusLayout.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
            if (!UserSession.isLogin()) {
                bottomLayout.setVisibility(View.GONE);
            }
        }
        showContent();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The message goes into the status panel's description text. No dialog is shown and the
        // content visibility does not change.
        orderStatusLayout.getOrderStatusDesc().setText(errorMessage);
    }

    /**
     * Network-voucher detail. There is no login check here, so the bottom bar can show without
     * login. btnToUse counts in the bar check, although this method never sets it.
     */
    @Override
    public void showNetworkVoucherDetail(AirNetWorkVoucherDetailModel detailModel) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // The model's fields are read directly as public fields rather than through getters.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), detailModel.REGISTER_STATUS, "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        // For unpaid orders, the order and the pay time limit are passed to
        // presenter.loadOrderExtraByCode. The rest of this method runs straight after that call.
        if (orderStatusModel.isToPay()) {
            presenter.loadOrderExtraByCode(orderExtra, detailModel.payTimeLimit);
        }
        AirNetVoucherOrderDetailLayout layout = new AirNetVoucherOrderDetailLayout(self());
        // The flag passed as true to setVoucherDetail is the same for every render of this page.
        layout.setVoucherDetail(detailModel, true);

        contactLayout.setContactInfoSimple(detailModel.CONNECT_PERSON, detailModel.COUNTRY_CODE, detailModel.CONNECT_PHONE, "", null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), detailModel.REGISTER_NUMBER, detailModel.ACCEPT_DATE, detailModel.PAY_TIME, detailModel.CANCEL_DATE, "", orderStatusModel.isReturned(), false);
        llDetails.removeAllViews();
        llDetails.addView(layout, createMarginParams());
        btnUnsubscribe.setOnClickListener(v -> onVoucherUnsubscribeClick(detailModel, v));
        btnElectronicInvoice.setOnClickListener(v -> onVoucherInvoiceClick(detailModel, v));
        // Cancel needs both an unpaid status and ISCANCEL "1", while pay needs only the unpaid
        // status. For example, an unpaid order with ISCANCEL "0" shows pay alone.
        btnCancelOrder.setVisibility(orderStatusModel.isToPay() && StringUtils.contentEquals2(detailModel.ISCANCEL, "1") ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onVoucherCancelClick(detailModel, v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onVoucherPayClick(detailModel, v));
        // Only successful orders can show unsubscribe (ISREFUND "1") and invoice (IS_RECEIPT "1").
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(detailModel.ISREFUND, "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(detailModel.IS_RECEIPT, "1") ? View.VISIBLE : View.GONE);
        }
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe, btnToUse) ? View.GONE : View.VISIBLE);
        showContent();
    }

    @Override
    public void showWifiOrderDetail(AirplaneWifiOrderDetailModel wifiDetails) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // Nearly every field comes from orderInfo. The whole model is kept for the refund, cancel
        // and pay handlers.
        AirplaneWifiOrderDetailModel.OrderInfoBean orderInfo = wifiDetails.orderInfo;
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), orderInfo.REGISTER_STATUS, "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        if (orderStatusModel.isToPay()) {
            // The same follow-up request as in the network-voucher method, this time with the wifi
            // order's pay time limit.
            presenter.loadOrderExtraByCode(orderExtra, wifiDetails.orderInfo.payTimeLimit);
        }
        AirplaneWifiOrderDetailLayout wifiLayout = new AirplaneWifiOrderDetailLayout(self());
        wifiLayout.setData(wifiDetails);
        // Returned orders get a different title for the paid-amount line in the wifi layout.
        if (orderStatusModel.isReturned()) {
            wifiLayout.settlAmountActuallyTitle(getString(2131824017));
        }
        // AREA_CONTACT_PHONE goes into the country-code slot of setContactInfoSimple.
        contactLayout.setContactInfoSimple(orderInfo.CONNECT_NAME, orderInfo.AREA_CONTACT_PHONE, orderInfo.CONNECT_PHONE, "", null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), orderInfo.REGISTER_NUMBER, orderInfo.CREATTIME, orderInfo.payTime, orderInfo.CANCEL_DATE, "", orderStatusModel.isReturned(), false);
        llDetails.removeAllViews();
        llDetails.addView(wifiLayout, createMarginParams());
        btnUnsubscribe.setOnClickListener(v -> onWifiUnsubscribeClick(wifiDetails, v));
        btnElectronicInvoice.setOnClickListener(v -> onWifiInvoiceClick(orderInfo, v));
        // Both cancel and pay show exactly when the status is to-pay. The cancel handler confirms
        // first and then calls presenter.loadWifiOrderDetail.
        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onWifiCancelClick(wifiDetails, v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onWifiPayClick(orderInfo, wifiDetails, v));
        if (orderStatusModel.isSuccess()) {
            // btnToUse is not in the reset list and is only set here for successful orders. For
            // any other status it keeps its earlier visibility. When it is visible, a click opens
            // useUrl in WebViewActivity.
            btnToUse.setVisibility(TextHelper.isBlankOrNull(wifiDetails.orderInfo.useUrl) ? View.GONE : View.VISIBLE);
            // The prompt text is set only when both useUrl and warmRemind are non-blank. This
            // method never changes the prompt's visibility.
            if (!TextHelper.isBlankOrNull(wifiDetails.orderInfo.useUrl) && !TextHelper.isBlankOrNull(wifiDetails.orderInfo.warmRemind)) {
                warmPromptView.setWarmPrompt(wifiDetails.orderInfo.warmRemind);
            }
            btnToUse.setOnClickListener(v -> onWifiUseClick(wifiDetails, v));
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(orderInfo.REFUND_FLAG, "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(orderInfo.isReceipt, "1") ? View.VISIBLE : View.GONE);
        }
        // btnToUse is part of this bar check, so a use link alone keeps the bar visible. There is
        // no login check in this method.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe, btnToUse) ? View.GONE : View.VISIBLE);
        showContent();
    }

    @Override
    public void showWelneDorDetail(WelneDorDetailsModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // Besides the status, the product type name and the pay limit time are inputs to
        // buildOrderStatus.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), String.valueOf(details.getREGISTER_STATUS()), details.getPRODUCT_TYPE_NAME(), details.getPAY_LIMIT_TIME());

        // The amount in the status panel acts as a link. A click opens WelneDorFeeFragment with
        // this model.
        orderStatusLayout.setStatusWithLink(orderStatusModel, details.getPAY_AMOUNT(), v -> onEquityFeeClick(details, v));

        WelneDorLayout welneDorLayout = new WelneDorLayout(self());
        welneDorLayout.bindDetails(orderExtra, details);
        contactLayout.setContactInfoSimple(details.getCONNECT_NAME(), details.getAREA_CODE(), details.getCONNECT_PHONE(), "", null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), details.getREGISTER_NUMBER(), details.getCREATE_DATE(), details.getPAYTIME(), details.getCANCEL_DATE(), "", orderStatusModel.isReturned(), false);
        llDetails.removeAllViews();
        llDetails.addView(welneDorLayout, createMarginParams());

        // Because the label is set on every render, the same button object shows the text of
        // whichever order type was rendered last.
        btnUnsubscribe.setText(2131823951);
        btnUnsubscribe.setOnClickListener(v -> onEquityUnsubscribeClick(details, v));
        btnElectronicInvoice.setOnClickListener(v -> onEquityInvoiceClick(details, v));

        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        // The cancel handler takes no model. It confirms with a login dialog and then calls
        // presenter.showNoticeDialog with orderExtra.
        btnCancelOrder.setOnClickListener(this::onCancelOrderClick);
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onEquityPayClick(details, v));
        // A successful order shows unsubscribe when REFUND_FLAG is "1" and invoice when
        // INVOICEFLAG is "1".
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.getREFUND_FLAG(), "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(details.getINVOICEFLAG(), "1") ? View.VISIBLE : View.GONE);
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTwinCityCardDetail(TwinCityCardDetailsModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), details.getREGISTER_STATUS(), "", "");
        // As in the insurance method, orderSuccess follows the status in both directions.
        orderSuccess = orderStatusModel.isSuccess();
        // The product price acts as a link to TwinCityCardFeeFragment.
        orderStatusLayout.setStatusWithLink(orderStatusModel, details.getPRODUCT_PRICE(), v -> onTwinCityFeeClick(details, v));

        TwinCityCardLayout twinCityCardLayout = new TwinCityCardLayout(self());
        twinCityCardLayout.bindDetails(self(), details);
        contactLayout.setContactInfoSimple(details.getCONTACT_PERSON(), details.getAREA_CODE(), details.getCONTACT_PHONE(), null, null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), details.getREGISTER_NUMBER(), details.getACCEPT_DATE(), details.getPAYTIME(), details.getCANCEL_DATE(), "", orderStatusModel.isReturned(), false);
        llDetails.removeAllViews();
        llDetails.addView(twinCityCardLayout, createMarginParams());

        // Cancel confirms with a login dialog and then calls presenter.showServiceTerms.
        // Unsubscribe confirms with an untitled dialog and then calls
        // presenter.loadTwinCityCardDetail.
        btnCancelOrder.setOnClickListener(this::onTwinCityCancelClick);
        btnUnsubscribe.setText(getString(2131823938));
        btnUnsubscribe.setOnClickListener(v -> onTwinCityUnsubscribeClick(details, v));
        btnToPay.setOnClickListener(v -> onTwinCityPayClick(details, v));
        btnElectronicInvoice.setOnClickListener(v -> onTwinCityInvoiceClick(details, v));

        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        // A successful order shows unsubscribe for REFUND_FLAG "1" and invoice for INVOICE_FLAG
        // "1".
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.getREFUND_FLAG(), "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(details.getINVOICE_FLAG(), "1") ? View.VISIBLE : View.GONE);
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showAirBabyDetail(AirBabyDetailsModel babyDetails) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // This status is built by hand rather than through OrderHelper. Success means any order
        // status other than "4", so "3" counts as success and "4" does not. Only isSuccess is set;
        // every other flag keeps whatever the no-argument constructor gives.
        OrderStatusModel orderStatusModel = new OrderStatusModel();
        orderStatusModel.setSuccess(!StringUtils.equalsSequence(babyDetails.getOrderDetail().getOrderStatus(), "4"));
        ServiceTrackEvents.trackOrderDetailView(orderExtra, babyDetails, orderStatusModel);
        // The status panel appears only when CNNSTATUS is "2", showing a fixed message with
        // cnnprocessEnd. Otherwise the panel is hidden.
        if (StringUtils.contentEquals2(babyDetails.getPassengerMap().getCNNSTATUS(), "2")) {
            orderStatusLayout.showStatusMessage(getString(2131820994), babyDetails.getCnnprocessEnd());
            orderStatusLayout.setVisibility(View.VISIBLE);
        } else {
            orderStatusLayout.setVisibility(View.GONE);
        }

        AirBabyRecordAdapter airBabyRecordAdapter = new AirBabyRecordAdapter(babyDetails);
        // Collections.reverse works in place on the model's own list, so the adapter gets it in
        // reverse order. Rendering the same model object a second time would put it back in its
        // first order.
        Collections.reverse(babyDetails.getStatusRemarkList());
        // The adapter's action opens openBabyWebView, which asks the presenter for a WebViewModel
        // and starts the web view for a result.
        airBabyRecordAdapter.setActionListener(() -> openBabyWebView(babyDetails));
        airBabyRecordAdapter.setData2(babyDetails.getStatusRemarkList());

        RecyclerView recyclerView = new RecyclerView(self());
        // The 10dp padding sits on both the top and bottom of the list, on top of the 10dp top
        // margin from createMarginParams.
        recyclerView.setPadding(0, DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(10.0F));
        recyclerView.setBackgroundResource(2131099730);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(airBabyRecordAdapter);

        TravelServiceBabyLayout travelServiceBabyLayout = new TravelServiceBabyLayout(self());
        travelServiceBabyLayout.setBabyModel(babyDetails);

        // The record list goes above the baby layout.
        llDetails.removeAllViews();
        llDetails.addView(recyclerView, createMarginParams());
        llDetails.addView(travelServiceBabyLayout, createMarginParams());

        contactLayout.setContactInfoSimple(babyDetails.getApplyInfoMap().getApplyerName(), babyDetails.getApplyInfoMap().getPhoneAreaCode(), babyDetails.getApplyInfoMap().getApplyerPhone(), null, null);
        timeLayout.setOrderInfo(orderExtra.getREGISTER_TYPE(), babyDetails.getOrderDetail().getRegister_number(), babyDetails.getOrderDetail().getCreatTime(), null);

        // No button is made visible in this method, and the check covers exactly the four buttons
        // reset above. So the bar always ends up GONE here.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showMealDetail(MealClickMealDetailsModel mealDetailsModel) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        // serviceDes is passed as the second status input.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), mealDetailsModel.getOrderStatus(), mealDetailsModel.getServiceDes(), "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        // Unsubscribe needs a successful order and refundFlag "1". Its listener is wired only for
        // successful orders.
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(TextHelper.contentEquals3("1", mealDetailsModel.getRefundFlag()) ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setOnClickListener(v -> onMealUnsubscribeClick(mealDetailsModel, v));
        }

        TravelServiceMealLayout travelServiceMealLayout = new TravelServiceMealLayout(self());
        TravelServiceFlightLayout travelServiceFlightLayout = new TravelServiceFlightLayout(self());
        travelServiceFlightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
        // The passenger name is written into the flight info object before that object is bound,
        // which changes the model in place.
        mealDetailsModel.getFltInfo().setPassenger_name(mealDetailsModel.getPassenger_name());
        travelServiceFlightLayout.setTravelModel(mealDetailsModel.getFltInfo());
        llDetails.removeAllViews();
        // External-channel orders use setExternalMealModel, hide the contact panel but keep the
        // status panel, and put the meal above the flight. The simplified branch puts the flight
        // first.
        if (mealDetailsModel.isExternalChannel()) {
            // 外部渠道订单
            travelServiceMealLayout.setExternalMealModel(mealDetailsModel.getOrderList());
            contactLayout.setVisibility(View.GONE);
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), mealDetailsModel.getRegister_number(), "", mealDetailsModel.getCreatTime(), "");
            llDetails.addView(travelServiceMealLayout, createMarginParams());
            llDetails.addView(travelServiceFlightLayout, createMarginParams());
        } else if (orderExtra.isSIMPLIFY()) {
            // 简化订单 部分 不显示
            orderStatusLayout.setVisibility(View.GONE);
            travelServiceMealLayout.setMealModel(mealDetailsModel.getOrderList());
            contactLayout.setVisibility(View.GONE);
            // Simplified orders show no creation time in the time panel.
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), mealDetailsModel.getRegister_number(), "", "", "");
            llDetails.addView(travelServiceFlightLayout, createMarginParams());
            llDetails.addView(travelServiceMealLayout, createMarginParams());
        } else {
            // Normal orders bind contact and creation time, and show the meal above the flight.
            travelServiceMealLayout.setMealModel(mealDetailsModel.getOrderList());
            contactLayout.setContactInfoSimple(mealDetailsModel.getConnect_name(), mealDetailsModel.getAreaCode(), mealDetailsModel.getConnect_phone(), null, null);
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), mealDetailsModel.getRegister_number(), "", mealDetailsModel.getCreatTime(), "");
            llDetails.addView(travelServiceMealLayout, createMarginParams());
            llDetails.addView(travelServiceFlightLayout, createMarginParams());
        }

        // A bamboo click calls presenter.showMealTips. The button shows for bambooFlag "1", and
        // because the bar check counts it, it can keep the bar visible by itself.
        btnBamboo.setOnClickListener(v -> onBambooClick(mealDetailsModel, v));
        btnBamboo.setVisibility(TextHelper.contentEquals3(mealDetailsModel.getBambooFlag(), "1") ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe, btnBamboo) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showStudentStandbyDetail(StudentStandbyDetailsModel standbyDetailsModel) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), standbyDetailsModel.getREGISTER_STATUS(), "", standbyDetailsModel.getPLEASEPAYTIME());
        // orderSuccess follows this status in both directions.
        orderSuccess = orderStatusModel.isSuccess();
        orderStatusLayout.setOrderStatus(orderStatusModel);

        StudentStandbyLayout studentStandbyLayout = new StudentStandbyLayout(self());
        studentStandbyLayout.updateDetails(self(), standbyDetailsModel);
        contactLayout.setContactInfoSimple(standbyDetailsModel.getCONNECT_PERSON(), "", standbyDetailsModel.getCONNECT_PHONE(), null, null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), standbyDetailsModel.getREGISTER_NUMBER(), standbyDetailsModel.getACCEPT_DATE(), standbyDetailsModel.getPAYMENTTIME(), standbyDetailsModel.getCANCEL_DATE(), "", orderStatusModel.isReturned(), false);
        llDetails.removeAllViews();
        llDetails.addView(studentStandbyLayout, createMarginParams());

        // Cancel and unsubscribe both end in presenter.loadStudentStandbyDetail. Cancel passes
        // true after a login confirm, and unsubscribe passes false after an untitled dialog.
        btnCancelOrder.setOnClickListener(v -> onStandbyCancelClick(standbyDetailsModel, v));
        btnUnsubscribe.setText(getString(2131823938));
        btnUnsubscribe.setOnClickListener(v -> onStandbyUnsubscribeClick(standbyDetailsModel, v));
        btnToPay.setOnClickListener(v -> onStandbyPayClick(standbyDetailsModel, v));
        btnElectronicInvoice.setOnClickListener(v -> onStandbyInvoiceClick(standbyDetailsModel, v));

        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        if (orderStatusModel.isSuccess()) {
            // On success exactly one of unsubscribe and invoice shows, depending on
            // canInvoiceFlag. "1" shows invoice only; any other value shows unsubscribe only.
            btnUnsubscribe.setVisibility(!StringUtils.contentEquals2(standbyDetailsModel.getCanInvoiceFlag(), "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(standbyDetailsModel.getCanInvoiceFlag(), "1") ? View.VISIBLE : View.GONE);
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showAirTransportDetail(AirTransportDetailsModel details) {
        // The container is cleared first because the subway path adds two children and the other
        // paths add one.
        llDetails.removeAllViews();
        AirTransportModel.TripsModel orderInfo = details.getOrderInfo();
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), details.getOrderDetail().getOrderStatus(), "", "");
        // fltInfo is copied onto orderExtra only when it is present. bindTransports reads it back
        // from orderExtra, so when fltInfo is missing, whatever travel details orderExtra already
        // held are used.
        if (details.getFltInfo() != null) {
            orderExtra.setTravelDetailsModel(details.getFltInfo());
        }

        // newOrderFlag "1" shows the note and offers to open the new order, "2" shows the note and
        // an alert, and "3" shows only the note. Any other value leaves llOrderOtherDesc as it
        // was.
        switch (details.getOrderInfo().getNewOrderFlag()) {
            case "1":
                llOrderOtherDesc.setVisibility(View.VISIBLE);
                tvOrderOtherDesc.setText(getString(2131820750));
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(2131820749), getString(2131820747)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The clone means opening the new order does not change this page's
                        // orderExtra.
                        OrderExtraModel order = orderExtra.deepClone();
                        // A TravelModel is created when it is missing, because setCertid is called
                        // on it below.
                        if (order.getTravelModel() == null) {
                            order.setTravelModel(new TravelModel());
                        }
                        order.setORDER_ID(details.getOrderInfo().getNewOrderNo());
                        // The new order opens in simplified mode, not single-top, with a blank
                        // register number and the new order number as its id.
                        order.setSIMPLIFY(true);
                        order.setIS_SINGLE_TOP(false);
                        order.setREGISTER_NUMBER("");
                        order.setTransportType(details.getOrderInfo().getTransportType());
                        order.getTravelModel().setCertid(details.getOrderInfo().getOrderCertid());
                        OrderHelper.startOrderDetail(TravelServiceDetailsActivity.this, order);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case "2":
                llOrderOtherDesc.setVisibility(View.VISIBLE);
                tvOrderOtherDesc.setText(getString(2131820750));
                DialogUtils.showAlertMessage(this, getString(2131820749));
                break;
            case "3":
                llOrderOtherDesc.setVisibility(View.VISIBLE);
                tvOrderOtherDesc.setText(getString(2131820750));
                break;
            default:
                break;
        }

        orderStatusLayout.setOrderStatus(orderStatusModel);
        // Simplified orders hide the status panel. Non-simplified orders show it again, undoing
        // any earlier hide.
        orderStatusLayout.setVisibility(orderExtra.isSIMPLIFY() ? View.GONE : View.VISIBLE);
        // On success: bus starts page "KB9"; rail or bus-and-rail fires "KTLY26" and starts
        // "KTLY9"; subway starts no page. Each page is stored in trackPage so that onDestroy ends
        // it.
        if (orderStatusModel.isSuccess()) {
            orderSuccess = true;
            if (orderInfo.isBus()) {
                trackPage = "KB9";
                AnalyticsUtils.onPageBegin("KB9");
            } else if (orderInfo.isRail() || orderInfo.isBusAndRail()) {
                AnalyticsUtils.trackEventAsync("KTLY26");
                trackPage = "KTLY9";
                AnalyticsUtils.onPageBegin("KTLY9");
            } else if (orderInfo.isSubway()) {
            }
            // Unsubscribe is offered only when ifSelf is "1". Its handler first sets the transport
            // type on orderExtra.
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.getOrderInfo().getIfSelf(), "1") ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setOnClickListener(v -> onTransportUnsubscribeClick(details, orderInfo, v));
        }

        AirTransportLayout layout = new AirTransportLayout(self());
        // The trip, the travel details from orderExtra and the success flag are passed; the other
        // two arguments are null.
        layout.bindTransports(null, orderExtra.getTravelDetailsModel(), null, orderInfo, orderStatusModel.isSuccess());
        // A successful subway order gets a tip with its effective and expiry dates, plus the
        // boarding-code button. That button is enabled only for tradeCodeFlag "1", so it can
        // appear disabled.
        if (orderStatusModel.isSuccess() && orderInfo.isSubway()) {
            TextView subwaySubTitle = new TipYellowTextView(self());
            subwaySubTitle.setText(getString(2131820741, orderInfo.getEffctiveDate(), orderInfo.getExpireDateTime()));

            btnBoardingCode.setVisibility(View.VISIBLE);
            btnBoardingCode.setEnabled(StringUtils.contentEquals2(orderInfo.getTradeCodeFlag(), "1"));
            // A boarding-code click calls presenter.loadAirTransportDetail with these details.
            btnBoardingCode.setOnClickListener(v -> onBoardingCodeClick(details, v));
            llDetails.addView(subwaySubTitle, createMarginParams());
            // This layout is added without margin params, because the tip above it already carries
            // the 10dp gap.
            llDetails.addView(layout);
        } else {
            llDetails.addView(layout, createMarginParams());
        }

        contactLayout.setContactInfoSimple(details.getConnectMap().getConnect_name(), details.getConnectMap().getAreaCode(), details.getConnectMap().getConnect_phone(), details.getConnectMap().getConnect_email(), null);
        contactLayout.setVisibility(orderExtra.isSIMPLIFY() ? View.GONE : View.VISIBLE);
        // Simplified orders show the register number and trade code without creation or end dates.
        if (orderExtra.isSIMPLIFY()) {
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), details.getOrderDetail().getRegisterNumber(), details.getOrderDetail().getTradeOrderCode(), "", "");
        } else {
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), details.getOrderDetail().getRegisterNumber(), details.getOrderDetail().getTradeOrderCode(), details.getOrderDetail().getCreatTime(), details.getOrderDetail().getEndDate());
        }
        // The prompt text is chosen by mode, but the prompt only becomes visible for a successful
        // order.
        if (orderInfo.isBus()) {
            warmPromptView.setWarmPrompt(2131820704);
        } else if (orderInfo.isRail() || orderInfo.isBusAndRail()) {
            warmPromptView.setWarmPrompt(2131820736);
        } else if (orderInfo.isSubway()) {
            warmPromptView.setWarmPrompt(2131820742);
        }
        warmPromptView.setVisibility(orderStatusModel.isSuccess() ? View.VISIBLE : View.GONE);
        // "KB25" fires only for successful orders that have a non-blank QR code.
        if (orderStatusModel.isSuccess() && !TextHelper.isBlankOrNull(orderInfo.getQrCode())) {
            AnalyticsUtils.trackEventAsync("KB25");
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showQuaviZoDetail(QuaviZoDetailsModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        // The status comes from the hotel order, not from the order detail.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), details.getHotelOrder().getOrderStatus(), "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        // On success, orderSuccess is set, page "XXS12" starts and is stored in trackPage, and
        // unsubscribe is offered for ifSelf "1".
        if (orderStatusModel.isSuccess()) {
            orderSuccess = true;
            trackPage = "XXS12";
            AnalyticsUtils.onPageBegin("XXS12");
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.getOrderInfo().getIfSelf(), "1") ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setOnClickListener(v -> onHotelUnsubscribeClick(details, v));
        } else if ("6".equals(orderStatusModel.getRegisterStatus())) {
            hotelFailed = true;
        }
        TravelServiceHotelLayout hotelLayout = new TravelServiceHotelLayout(self());
        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));

        hotelLayout.setDetailsModel(details);
        flightLayout.setTravelModel(details.getFltInfo());
        contactLayout.setContactInfoSimple(details.getConnectMap().getConnect_name(), details.getConnectMap().getAreaCode(), details.getConnectMap().getConnect_phone(), details.getConnectMap().getConnect_email(), "");

        llDetails.removeAllViews();
        // The hotel goes above the flight.
        llDetails.addView(hotelLayout, createMarginParams());
        llDetails.addView(flightLayout, createMarginParams());

        // Simplified orders hide status and contact and drop the creation and end dates.
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), details.getOrderDetail().getRegisterNumber(), details.getHotelOrder().getOrderNo(), "", "");
        } else {
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), details.getOrderDetail().getRegisterNumber(), details.getHotelOrder().getOrderNo(), details.getOrderDetail().getCreatTime(), details.getOrderDetail().getEndDate());
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showTransitLoungeDetail(@NonNull TransitLoungeDetailsModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        // The status comes from the order info.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), details.getOrderInfo().getOrderStatus(), "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        // On success, "XXS7" starts as the tracked page and "XXSKEY7" fires. Unsubscribe is
        // offered for ifSelf "1".
        if (orderStatusModel.isSuccess()) {
            orderSuccess = true;
            trackPage = "XXS7";
            AnalyticsUtils.onPageBegin("XXS7");
            AnalyticsUtils.trackEventAsync("XXSKEY7");
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.getOrderInfo().getIfSelf(), "1") ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setOnClickListener(v -> onLoungeUnsubscribeClick(details, v));
        } else if ("6".equals(orderStatusModel.getRegisterStatus())) {
            trackPage = "XXS6";
            AnalyticsUtils.onPageBegin("XXS6");
        }
        // The lounge layout is built only when a lobby name exists. Otherwise the container holds
        // only the flight.
        TravelServiceLoungeLayout loungeLayout = StringUtils.isNotEmpty(details.getOrderInfo().getLobbyName()) ? new TravelServiceLoungeLayout(self()) : null;
        if (loungeLayout != null)
            loungeLayout.setDetailsModel(details.getOrderInfo());
        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));

        flightLayout.setTravelModel(details.getFltInfo());
        contactLayout.setContactInfoSimple(details.getOrderInfo().getConnectName(), details.getOrderInfo().getAreaCode(), details.getOrderInfo().getConnectPhone(), details.getOrderInfo().getEmail(), "");
        llDetails.removeAllViews();
        if (loungeLayout != null)
            llDetails.addView(loungeLayout, createMarginParams());
        llDetails.addView(flightLayout, createMarginParams());

        // Simplified orders hide status and contact and drop the creation and end dates.
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), details.getOrderInfo().getRegisterNumber(), details.getOrderInfo().getOrderNo(), "", "");
        } else {
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), details.getOrderInfo().getRegisterNumber(), details.getOrderInfo().getOrderNo(), details.getOrderInfo().getCreatTime(), details.getOrderInfo().getEndDate());
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showCarbonOffsetDetail(CarbonOffsetDetailsModel model, String isAcquire, String expirationDateMileage) {
        // Any parse failure leaves 0, including null or non-numeric text. For example, "120" gives
        // 120 and "" gives 0.
        int expiredMileage = 0;
        try {
            expiredMileage = Integer.parseInt(expirationDateMileage);
        } catch (Exception e) {
        }
        model.setExpiredMileage(expiredMileage);
        // This callback renders nothing on this page. It only hands the model, with its mileage,
        // to CarbonOffsetUSActivity.
        CarbonOffsetUSActivity.start(self(), orderExtra, model);
    }

    @Override
    public void showCarbonOffsetInfo(CarbonOffsetDetailsModel model) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // The limit time is passed as the status's pay limit.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), model.getRegisterStatus(), "", model.getLimitTime());
        orderStatusLayout.setOrderStatus(orderStatusModel);
        // This tracking call receives the built status model.
        ServiceTrackEvents.trackOrderDetailView(orderExtra, model, orderStatusModel);

        CarbonOffsetLayout carbonOffsetLayout = new CarbonOffsetLayout(self());
        carbonOffsetLayout.showDetails(orderStatusModel, model);
        contactLayout.setContactInfoSimple(model.getConnectPerson(), model.getAreaCode(), model.getConnectPhone(), "", null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), model.getRegisterNumber(), model.getCreatDate(), model.getPayTime(), model.getCancelTime(), "", orderStatusModel.isReturned(), false);
        llDetails.removeAllViews();
        llDetails.addView(carbonOffsetLayout, createMarginParams());
        // The invoice button is wired to onCarbonOffsetFeeClick, which opens the invoice screen.
        btnUnsubscribe.setOnClickListener(v -> onCarbonOffsetUnsubscribeClick(model, v));
        btnElectronicInvoice.setOnClickListener(v -> onCarbonOffsetFeeClick(model, v));

        // Cancel and pay show exactly when the status is to-pay. Both handlers send their own
        // tracking event first.
        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onCarbonCancelOrderClick(model, v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onCarbonPayClick(model, v));
        // A successful order shows unsubscribe for refundFlag "1" and invoice for invoiceFlag "1".
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(model.getRefundFlag(), "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(model.getInvoiceFlag(), "1") ? View.VISIBLE : View.GONE);
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showChargeGuideDetail(ChargeGuideDetailsModel model) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // ORDERSTATUS is passed as the second status input and PAY_LIMIT_TIME as the limit.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), String.valueOf(model.getREGISTER_STATUS()), model.getORDERSTATUS(), model.getPAY_LIMIT_TIME());
        // The order amount is shown with no link action.
        orderStatusLayout.setStatusWithLink(orderStatusModel, model.getORDER_AMOUNT(), null);

        ChargeGuideDetailsLayout layout = new ChargeGuideDetailsLayout(self());
        layout.showOrderDetails(orderStatusModel, model);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), model.getREGISTER_NUMBER(), model.getORDERTIME(), model.getPAY_TIME(), model.getCANCEL_DATE(), "", orderStatusModel.isReturned(), false);
        // This order type never shows the contact panel.
        contactLayout.setVisibility(View.GONE);
        llDetails.removeAllViews();
        // The layout is added without margin params.
        llDetails.addView(layout);

        btnUnsubscribe.setOnClickListener(v -> onChargeGuideUnsubscribeClick(model, v));
        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onChargeGuideCancelClick(model, v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onChargeGuidePayClick(model, v));
        // Unsubscribe depends only on REFUND_FLAG "1", not on the status. Its handler confirms and
        // then calls presenter.loadChargeGuideRule.
        btnUnsubscribe.setVisibility(StringUtils.contentEquals2(model.getREFUND_FLAG(), "1") ? View.VISIBLE : View.GONE);

        // This order type never shows the invoice button.
        btnElectronicInvoice.setVisibility(View.GONE);

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showTwoCabinCarDetail(TwoCabinCarDetailsModel carDetails) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), carDetails.getOrderInfo().getOrderStatus(), "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        // Simplified orders hide the status panel; otherwise it is shown again.
        orderStatusLayout.setVisibility(orderExtra.isSIMPLIFY() ? View.GONE : View.VISIBLE);
        ServiceTrackEvents.trackOrderDetailView(orderExtra, carDetails, orderStatusModel);
        // On success, orderSuccess is set, "LCZCKEY11" fires, page "LCZC9" starts, and unsubscribe
        // is offered for ifSelf "1".
        if (orderStatusModel.isSuccess()) {
            orderSuccess = true;
            AnalyticsUtils.trackEventAsync("LCZCKEY11");
            trackPage = "LCZC9";
            AnalyticsUtils.onPageBegin("LCZC9");
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(carDetails.getOrderInfo().getIfSelf(), "1") ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setOnClickListener(v -> onCabinCarUnsubscribeClick(carDetails, v));
            // For your own orders the warm prompt text is set. The send-code row shows only when
            // the order is not simplified.
            if (StringUtils.contentEquals2(carDetails.getOrderInfo().getIfSelf(), "1")) {
                if (orderExtra.isSIMPLIFY()) {
                    llSendCode.setVisibility(View.GONE);
                } else {
                    llSendCode.setVisibility(View.VISIBLE);
                    // Send code asks the presenter, through showServiceMessage, with the register
                    // number.
                    tvSendCode.setOnClickListener(v -> onCabinCarSendCodeClick(carDetails, v));
                }
                warmPromptView.setWarmPrompt(2131825960);
            }
        } else if ("6".equals(orderStatusModel.getRegisterStatus())) {
            trackPage = "LCZC8";
            AnalyticsUtils.onPageBegin("LCZC8");
        }
        TravelServiceCarLayout carLayout = new TravelServiceCarLayout(self());
        carLayout.setCarData(self(), orderExtra, carDetails);
        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
        flightLayout.setTravelModel(carDetails.getFltInfo());
        // The order memo fills the last slot of the contact panel.
        contactLayout.setContactInfoSimple(carDetails.getOrderInfo().getConnectName(), carDetails.getOrderInfo().getAreaCode(), carDetails.getOrderInfo().getConnectPhone(), carDetails.getOrderInfo().getEmail(), carDetails.getOrderInfo().getMemo());
        // Simplified orders hide contact and drop the creation and end dates. Otherwise contact is
        // shown again.
        if (orderExtra.isSIMPLIFY()) {
            contactLayout.setVisibility(View.GONE);
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), carDetails.getOrderInfo().getRegisterNumber(), carDetails.getOrderInfo().getOrderNo(), "", "");
        } else {
            contactLayout.setVisibility(View.VISIBLE);
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), carDetails.getOrderInfo().getRegisterNumber(), carDetails.getOrderInfo().getOrderNo(), carDetails.getOrderInfo().getCreatTime(), carDetails.getOrderInfo().getEndDate());
        }

        llDetails.removeAllViews();
        // The car goes above the flight.
        llDetails.addView(carLayout, createMarginParams());
        llDetails.addView(flightLayout, createMarginParams());
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showTwoCabinMealsDetail(TwoCabinMealsDetailsModel mealsDetails) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);

        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), mealsDetails.getMealOrder().getOrderStatus(), "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);
        ServiceTrackEvents.trackOrderDetailView(orderExtra, mealsDetails, orderStatusModel);
        // On success, unsubscribe is shown with no further flag check.
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(View.VISIBLE);
            // Its handler tracks the click and the popup view, then confirms before calling
            // presenter.loadParcelDetail.
            btnUnsubscribe.setOnClickListener(v -> onMealsUnsubscribeClick(mealsDetails, v));
        }

        TravelServiceMealLayout mealLayout = new TravelServiceMealLayout(self());
        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
        mealLayout.setMealModel(mealsDetails.getMealOrder());
        flightLayout.setTravelModel(mealsDetails.getFltInfo());
        contactLayout.setContactInfoSimple(mealsDetails.getConnectMap().getConnect_name(), mealsDetails.getConnectMap().getAreaCode(), mealsDetails.getConnectMap().getConnect_phone(), mealsDetails.getConnectMap().getConnect_email(), null);
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), mealsDetails.getOrderDetail().getRegisterNumber(), mealsDetails.getOrderNo(), "", "");
        } else {
            timeLayout.setOrderInfoWithCancelTime(orderExtra.getREGISTER_TYPE(), mealsDetails.getOrderDetail().getRegisterNumber(), mealsDetails.getOrderNo(), mealsDetails.getOrderDetail().getCreatTime(), mealsDetails.getOrderDetail().getEndDate());
        }

        llDetails.removeAllViews();
        llDetails.addView(mealLayout, createMarginParams());
        llDetails.addView(flightLayout, createMarginParams());
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showPrimarySeatDetail(KVPrimarySeatDetailsModel seatModel) {
        // orderMap holds the status, contact and time fields. The whole model is kept for the
        // layout and the unsubscribe handler.
        KVPrimarySeatDetailsModel.KvOrderMapBean orderMap = seatModel.getKvOrderMap();
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), orderMap.getRegisterStatus(), "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);

        KVPrimarySeatLayout kVPrimarySeatLayout = new KVPrimarySeatLayout(self());
        kVPrimarySeatLayout.setKVPrimarySeatModel(seatModel);
        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
        flightLayout.setTravelModel(seatModel.getFlightMap());
        // kvComment fills the last slot of the contact panel.
        contactLayout.setContactInfoSimple(orderMap.getConnectName(), orderMap.getCountryCode(), orderMap.getConnectPhone(), null, orderMap.getKvComment());
        // This time panel call takes a trailing true and no order number argument.
        timeLayout.setOrderInfoNoNumber(orderExtra.getREGISTER_TYPE(), orderMap.getRegisterNumber(), orderMap.getAcceptDate(), orderMap.getCancelDate(), true);

        llDetails.removeAllViews();
        llDetails.addView(kVPrimarySeatLayout, createMarginParams());
        llDetails.addView(flightLayout, createMarginParams());
        // Unsubscribe depends only on ifCancel "Y", whatever the status.
        if (StringUtils.contentEquals2(orderMap.getIfCancel(), "Y")) {
            btnUnsubscribe.setVisibility(View.VISIBLE);
            btnUnsubscribe.setOnClickListener(v -> onKvSeatUnsubscribeClick(seatModel, v));
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
        // Tracking runs after showContent and reads the title text that handleIntent set.
        KvSeatTracker.trackOrderDetailPage(titleView.getText().toString(), seatModel);
    }

    @Override
    public void showBidUpgradeDetail(BidUpgradeDetailsModel bidDetails) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), bidDetails.getRegisterStatus(), "", bidDetails.getLimitTime());
        // orderSuccess follows the status in both directions.
        orderSuccess = orderStatusModel.isSuccess();
        // The EMD fee is shown with no link action.
        orderStatusLayout.setStatusWithLink(orderStatusModel, bidDetails.getEmdFee(), null);

        BidUpgradeLayout bidUpgradeLayout = new BidUpgradeLayout(self());
        bidUpgradeLayout.bindData(orderStatusModel, bidDetails);
        // updateContactInfo also receives the order type and a true flag, unlike the
        // setContactInfoSimple used elsewhere.
        contactLayout.updateContactInfo(orderExtra.getREGISTER_TYPE(), bidDetails.getConnectPerson(), bidDetails.getAreaCode(), bidDetails.getConnectPhone(), true, bidDetails.getConnect_email(), null);

        // Simplified orders hide status and contact, pass null times, and never show pay or
        // cancel, so those stay hidden from the reset.
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), bidDetails.getRegisterNumber(), null, null, null, null, orderStatusModel.isReturned(), orderStatusModel.isReturned());
        } else {
            btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
            // Cancel shows for register status "1" or "13", as matched by
            // StringUtils.contentEquals3.
            btnCancelOrder.setVisibility(StringUtils.contentEquals3(orderStatusModel.getRegisterStatus(), "1", "13") ? View.VISIBLE : View.GONE);
            // Returned orders show the refund time in the cancel slot; other orders show the
            // cancel time.
            timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), bidDetails.getRegisterNumber(), bidDetails.getCreatDate(), bidDetails.getPayTime(), orderStatusModel.isReturned() ? bidDetails.getRefundTime() : bidDetails.getCancelTime(), getString(2131824090), orderStatusModel.isReturned(), orderStatusModel.isReturned());
        }

        llDetails.removeAllViews();
        llDetails.addView(bidUpgradeLayout, createMarginParams());

        // Cancel confirms with a titled login dialog and then calls presenter.showSeatSelection
        // through cancelMealsRefundDialog.
        btnCancelOrder.setOnClickListener(this::onBidCancelClick);
        btnToPay.setOnClickListener(v -> onBidPayClick(bidDetails, v));
        btnElectronicInvoice.setOnClickListener(v -> onBidInvoiceClick(bidDetails, v));
        // Invoice shows on success in both simplified and normal mode.
        btnElectronicInvoice.setVisibility(orderStatusModel.isSuccess() ? View.VISIBLE : View.GONE);

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    /**
     * Dravofen-minor detail. The model and status are kept in fields because the resend link,
     * showSpecialFoodList tracking and onBackPressed read them later.
     */
    @Override
    public void showDravofenDetail(DravofenDetailsModel model) {
        // Storing the model here lets a later showSpecialFoodList call on this instance track with
        // it.
        dravofenDetails = model;
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        orderStatusLayout.setVisibility(View.VISIBLE);
        // This overload also receives the refund way. The result goes into the field, not a local,
        // so back and help-icon tracking see it.
        orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), model.getOrderDetail().getOrderStatus(), "", model.getPAY_LIMIT_TIME(), model.getRefundWay());
        ServiceTrackEvents.trackOrderDetailView(orderExtra, model, orderStatusModel);

        // The email line ends with a newline, so any link text appended after it starts on its own
        // line.
        String preDesc = getString(2131825979, model.getConnectMap().getConnect_email()) + "\n";
        SpannableStringBuilder spannableStringBuilder;
        // Only order status "3" builds the email text. Any other status shows the plain status
        // description instead.
        if ("3".equals(model.getOrderDetail().getOrderStatus())) {
            // The resend link is appended only while SEND_NUM is above zero. At zero, only the
            // email line is shown.
            if (model.getSEND_NUM() > 0) {
                spannableStringBuilder = new SpannableStringBuilder(preDesc + getString(2131824262));
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        ServiceTrackEvents.trackResendEmailClick(orderExtra, model, orderStatusModel);
                        // The count is checked again at click time, falling back to a simple
                        // dialog when it is zero.
                        if (model.getSEND_NUM() > 0) {
                            // The message is formatted with SEND_NUM and TOTAL_SEND in that order.
                            DialogInfoModel dialogInfoModel = new DialogInfoModel(String.format(getString(2131825370), model.getSEND_NUM(), model.getTOTAL_SEND()), getString(2131824269));
                            DialogUtils.showConfirm(TravelServiceDetailsActivity.this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // On confirm, the presenter's loadDravofenByIndex receives 25
                                    // and the model.
                                    presenter.loadDravofenByIndex(25, model);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            DialogUtils.showSimpleDialog(self(), getString(2131821212));
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The link is drawn in a fixed color with an underline, replacing the
                        // default ClickableSpan style.
                        ds.setColor(ResourceUtils.getColor2(2131100206));
                        ds.setUnderlineText(true);
                    }
                };

                // The span covers only the appended link text. For example, with a 30-character
                // email line and 8 characters of link text, it covers positions 30 to 38 and the
                // email line itself is not clickable.
                spannableStringBuilder.setSpan(clickableSpan, preDesc.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Line spacing is multiplied by 1.2 only when the link is present.
                orderStatusLayout.getOrderStatusDesc().setLineSpacing(0.0F, 1.2F);
            } else {
                spannableStringBuilder = new SpannableStringBuilder(preDesc);
            }
        } else {
            spannableStringBuilder = new SpannableStringBuilder(orderStatusModel.getStatusDesc());
        }
        orderStatusLayout.setStatusWithDesc(orderStatusModel, spannableStringBuilder);

        TravelServiceBabyLayout umBabyLayout = new TravelServiceBabyLayout(self());
        umBabyLayout.setDravofenDetails(model);

        TravelServiceDravofenLayout dravofenLayout = new TravelServiceDravofenLayout(self());
        // The layout receives the model together with its set-off and pick-up maps.
        dravofenLayout.bindDetails(model, model.getSetoffMap(), model.getPickupMap());

        llDetails.removeAllViews();
        llDetails.addView(umBabyLayout, createMarginParams());
        // This layout is added without margin params.
        llDetails.addView(dravofenLayout);

        contactLayout.setContactInfoSimple(model.getConnectMap().getConnect_name(), model.getConnectMap().getAreaCode(), model.getConnectMap().getConnect_phone(), null, null);
        // Content is shown before the buttons are wired, and this method does not call showContent
        // again later.
        showContent();

        // A title click goes to onDravofenTitleClick, which may open the info editor.
        dravofenLayout.setOnTitleClick(v -> onDravofenTitleClick(model, v));
        btnToPay.setOnClickListener(v -> onDravofenPayClick(model, v));
        if ("3".equals(model.getOrderDetail().getOrderStatus())) {
            // For status "3", unsubscribe needs both ifSelf "1" and REFUND_FLAG "1".
            boolean visibility = StringUtils.contentEquals2(model.getOrderInfo().getIfSelf(), "1") && StringUtils.contentEquals2(model.getREFUND_FLAG(), "1");
            btnUnsubscribe.setVisibility(visibility ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setText(2131826001);
            btnUnsubscribe.setOnClickListener(v -> onDravofenUnsubscribeClick(model, v));
        }

        btnElectronicInvoice.setOnClickListener(v -> onDravofenInvoiceClick(model, v));
        // Simplified orders hide status and contact, show only the register number, and never show
        // pay or cancel.
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.setOrderInfo(orderExtra.getREGISTER_TYPE(), model.getOrderDetail().getRegister_number(), "", "");
        } else {
            // For normal orders, pay and cancel both show exactly when the status is to-pay.
            btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
            btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
            timeLayout.setOrderInfo(orderExtra.getREGISTER_TYPE(), model.getOrderDetail().getRegister_number(), model.getOrderDetail().getCreatTime(), null);
        }
        // A successful order shows invoice for INVOICE_FLAG "1". The invoice handler passes the
        // EMD number, not the register number.
        if (orderStatusModel.isSuccess()) {
            btnElectronicInvoice.setVisibility(TextHelper.contentEquals3(model.getINVOICE_FLAG(), "1") ? View.VISIBLE : View.GONE);
        }

        // Cancel confirms with a login dialog and then calls presenter.showCancelDialog with
        // orderExtra.
        btnCancelOrder.setOnClickListener(v -> onDravofenCancelClick(v));
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Baggage-home detail. The contact panel is always hidden, and there is no login check on
     * the bar.
     */
    @Override
    public void showBaggageHomeDetail(BaggageHomeOrderDetailModel model) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);

        // The model's STATUS is passed as the second status input and lastPayTime as the limit.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), model.REGISTER_STATUS, model.STATUS, model.lastPayTime);
        orderStatusLayout.setOrderStatus(orderStatusModel);

        BaggageHomeOrderDetailLayout baggageHomeLayout = new BaggageHomeOrderDetailLayout(self());
        // The layout also receives the status model.
        baggageHomeLayout.bindData(self(), model, orderStatusModel);

        llDetails.removeAllViews();
        llDetails.addView(baggageHomeLayout, createMarginParams());

        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), model.REGISTER_NUMBER, model.ACCEPT_DATE, model.payTime, model.CANCEL_DATE, "", orderStatusModel.isReturned(), false);
        // This order type never shows the contact panel.
        contactLayout.setVisibility(View.GONE);

        btnCancelOrder.setOnClickListener(v -> onBaggageCancelClick(model, v));
        // For unpaid orders, cancel shows when isCancel, after TextHelper.trimTrailingZeros,
        // equals "1".
        if (orderStatusModel.isToPay()) {
            btnCancelOrder.setVisibility(StringUtils.contentEquals2(TextHelper.trimTrailingZeros(model.isCancel), "1") ? View.VISIBLE : View.GONE);
        }
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onBaggagePayClick(model, v));
        if (orderStatusModel.isSuccess()) {
            // For successful orders, sign-in shows when STATUS is "16" and calls
            // presenter.loadBaggageHomeDetail.
            btn_baggage_home_sign_in.setVisibility(StringUtils.contentEquals2(model.STATUS, "16") ? View.VISIBLE : View.GONE);
            btn_baggage_home_sign_in.setOnClickListener(v -> onBaggageSignInClick(model, v));
            // btnCancelOrder is reused on success for the refund, shown for isRefund "1" after
            // trimTrailingZeros. Its handler is the same cancel confirm as for unpaid orders.
            btnCancelOrder.setVisibility(StringUtils.contentEquals2(TextHelper.trimTrailingZeros(model.isRefund), "1") ? View.VISIBLE : View.GONE);
        }

        // The bar check counts the sign-in button, so sign-in alone keeps the bar visible.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btn_baggage_home_sign_in, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        showContent();
    }

    /**
     * Excess-baggage detail. On success the invoice button depends on whether the user is logged in.
     * The bar itself has no login check.
     */
    @Override
    public void showPelraViaDetail(PelraViaDetailsModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // registerStatus and payTimeLimit are read as public fields.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), details.registerStatus, "", details.payTimeLimit);
        orderStatusLayout.setOrderStatus(orderStatusModel);
        ServiceTrackEvents.trackOrderDetailView(orderExtra, details, orderStatusModel);

        PelraViaLayout pelraViaLayout = new PelraViaLayout(self());
        // The layout also receives this activity and the status model.
        pelraViaLayout.bindStatusDetails(this, orderStatusModel, details);
        llDetails.removeAllViews();
        llDetails.addView(pelraViaLayout, createMarginParams());
        contactLayout.setContactInfoSimple(details.connectPerson, details.areaCode, details.connectPhone, "", null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), details.registerNumber, details.creatDate, details.payTime, details.endDate, "", orderStatusModel.isReturned(), false);
        // Unsubscribe opens PelraViaUnsubscribeActivity with the order and the model.
        btnUnsubscribe.setOnClickListener(v -> onPelraViaUnsubscribeClick(details, v));

        // The invoice handler passes emdNo and emdFee.
        btnElectronicInvoice.setOnClickListener(v -> onExcessInvoiceClick(details, v));
        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onExcessCancelClick(details, v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onExcessPayClick(details, v));
        if (orderStatusModel.isSuccess()) {
            // A successful order shows unsubscribe for refundFlag "1".
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.refundFlag, "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(UserSession.isLogin() ? View.VISIBLE : View.GONE);
        }
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        showContent();
    }

    @Override
    public void showBookmarkTicketsDetail(BookmarkTicketsDetailModel model) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // Every value comes from model.data. model.logistics is used only by the logistics dialog.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), model.data.REGISTER_STATUS, "", "");
        orderStatusLayout.setOrderStatus(orderStatusModel);

        BookmarkTicketsOrderDetailLayout bookmarkTicketsLayout = new BookmarkTicketsOrderDetailLayout(self());
        bookmarkTicketsLayout.bindOrder(self(), model, orderStatusModel);
        llDetails.removeAllViews();
        llDetails.addView(bookmarkTicketsLayout, createMarginParams());

        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), model.data.REGISTER_NUMBER, model.data.ACCEPT_DATE, model.data.PAYMENT_TIME, model.data.CANCEL_DATE, "", orderStatusModel.isReturned(), false);
        // This order type never shows the contact panel.
        contactLayout.setVisibility(View.GONE);

        btnCancelOrder.setOnClickListener(v -> onBookmarkCancelClick(model, v));
        // Cancel shows for unpaid orders. Its handler confirms and then calls
        // presenter.loadBookmarkTicketsDetail.
        if (orderStatusModel.isToPay()) {
            btnCancelOrder.setVisibility(View.VISIBLE);
        }
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onBookmarkPayClick(model, v));
        btnElectronicInvoice.setOnClickListener(v -> onBookmarkInvoiceClick(model, v));
        // Invoice and unsubscribe depend only on INVOICEFLAG and isRefund being "1", whatever the
        // status.
        btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(model.data.INVOICEFLAG, "1") ? View.VISIBLE : View.GONE);
        btnUnsubscribe.setText(2131821197);
        btnUnsubscribe.setVisibility(StringUtils.contentEquals2(model.data.isRefund, "1") ? View.VISIBLE : View.GONE);
        btnUnsubscribe.setOnClickListener(v -> onBookmarkUnsubscribeClick(model, v));
        // ORDER_TYPE "1" with COMPLETE_FLAG "1" and register status "3" shows the agree button in
        // one style, and a click only shows an alert.
        if (StringUtils.equalsSequence(model.data.ORDER_TYPE, "1") && StringUtils.contentEquals2(model.data.COMPLETE_FLAG, "1") && StringUtils.contentEquals2(model.data.REGISTER_STATUS, "3")) {
            btn_agree_produce.setTextColor(ContextCompat.getColor(self(), 2131099847));
            btn_agree_produce.setBackgroundResource(2131231500);
            btn_agree_produce.setVisibility(View.VISIBLE);
            btn_agree_produce.setOnClickListener(this::onAgreeProduceClick);
        } else if (StringUtils.equalsSequence(model.data.ORDER_TYPE, "1") && StringUtils.contentEquals2(model.data.REGISTER_STATUS, "10")) {
            btn_agree_produce.setTextColor(ContextCompat.getColor(self(), 2131099739));
            btn_agree_produce.setBackgroundResource(2131231516);
            btn_agree_produce.setVisibility(View.VISIBLE);
            btn_agree_produce.setOnClickListener(v -> onBookmarkAgreeClick(model, v));
            bookmarkTicketsLayout.setAgreeHintVisible(true);
        } else {
            // In every other case the button is hidden and its listener removed, so an old handler
            // from an earlier render cannot fire.
            btn_agree_produce.setVisibility(View.GONE);
            btn_agree_produce.setOnClickListener(null);
        }

        // Logistics shows for register status "8" or "9" and opens BookmarkTicketsMailInfoDialog
        // with model.logistics.
        if (StringUtils.contentEquals3(model.data.REGISTER_STATUS, "8", "9")) {
            btn_wuliu_info.setVisibility(View.VISIBLE);
            btn_wuliu_info.setOnClickListener(v -> onLogisticsClick(model, v));
        } else {
            btn_wuliu_info.setVisibility(View.GONE);
            btn_wuliu_info.setOnClickListener(null);
        }

        // Feedback shows for feedBackFlag "1". Its click fetches any existing feedback before
        // choosing a screen.
        if (StringUtils.contentEquals2(model.data.feedBackFlag, "1")) {
            btn_feedback.setVisibility(View.VISIBLE);
            btn_feedback.setOnClickListener(this::onFeedbackClick);
        } else {
            btn_feedback.setVisibility(View.GONE);
            btn_feedback.setOnClickListener(null);
        }

        // This check counts feedback and logistics but not the agree button. It has no login
        // check.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btn_feedback, btn_wuliu_info, btnElectronicInvoice, btnCancelOrder, btnToPay, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        showContent();
    }

    @Override
    public void showSpecialFoodList(List<SpecialFoodDetailsModel> orderDetails) {
        // Buttons are reset before the empty check, so an empty list still hides them.
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // For a null or empty list nothing else happens. The content is not shown again and the
        // bar is not updated.
        if (orderDetails == null || orderDetails.size() == 0) {
            return;
        }
        // This tracks with the dravofenDetails field, not with these orders.
        ServiceTrackEvents.trackOrderDetailView(orderExtra, dravofenDetails, null);
        // Exactly one order containing exactly one item gets the status panel plus meal and flight
        // layouts. Any other shape gets a list with the status panel hidden.
        if (orderDetails.size() == 1 && orderDetails.get(0).getOrderList() != null && orderDetails.get(0).getOrderList().size() == 1) {
            SpecialFoodDetailsModel mealOrderListBean = orderDetails.get(0);
            orderStatusLayout.setVisibility(View.VISIBLE);
            OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), mealOrderListBean.getOrderDetail().getOrderStatus(), "", "");
            orderStatusLayout.setOrderStatus(orderStatusModel);

            TravelServiceMealLayout mealLayout = new TravelServiceMealLayout(self());
            TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
            flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
            // The list items are cast to SpecialFoodDetailsModel.OrderListBean.
            mealLayout.setMealModel((SpecialFoodDetailsModel.OrderListBean) mealOrderListBean.getOrderList().get(0));
            // The first item's passenger name is written into the order's flight info before
            // binding.
            mealOrderListBean.getFltInfo().setPassenger_name(((SpecialFoodDetailsModel.OrderListBean) mealOrderListBean.getOrderList().get(0)).getPASSENGER_NAME());
            flightLayout.setTravelModel(mealOrderListBean.getFltInfo());

            llDetails.removeAllViews();
            llDetails.addView(mealLayout, createMarginParams());
            llDetails.addView(flightLayout, createMarginParams());
        } else {
            orderStatusLayout.setVisibility(View.GONE);
            RecyclerView recyclerView = new RecyclerView(self());
            recyclerView.setLayoutManager(new LinearLayoutManager(self()));
            // The list adapter receives every order.
            RecyclerAdapter<SpecialFoodDetailsModel, RecyclerHolder> foodDetailsAdapter = new SpecialFoodDetailsAdapter();
            foodDetailsAdapter.setData2(orderDetails);
            recyclerView.setAdapter(foodDetailsAdapter);
            llDetails.removeAllViews();
            llDetails.addView(recyclerView);
        }
        // Contact and time always come from the first order, even when several are listed.
        contactLayout.setContactInfoSimple(orderDetails.get(0).getConnectMap().getConnect_name(), orderDetails.get(0).getConnectMap().getAreaCode(), orderDetails.get(0).getConnectMap().getConnect_phone(), orderDetails.get(0).getConnectMap().getConnect_email(), null);
        // Simplified orders hide status and contact and drop the creation time.
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            timeLayout.setOrderInfo(orderExtra.getREGISTER_TYPE(), orderDetails.get(0).getOrderDetail().getRegister_number(), null, null);
        } else {
            timeLayout.setOrderInfo(orderExtra.getREGISTER_TYPE(), orderDetails.get(0).getOrderDetail().getRegister_number(), orderDetails.get(0).getOrderDetail().getCreatTime(), null);
        }

        // As in the baby method, nothing here makes a checked button visible, so the bar always
        // ends up GONE.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showDrateVelDetail(DrateVelDetailsModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // PAY_LIMIT_TIME is passed as the status limit.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), details.getREGISTER_STATUS(), "", details.getPAY_LIMIT_TIME());
        // The status panel shows price and mileage. Its link opens DrateVelFeeFragment.
        orderStatusLayout.setStatusWithDetail(orderStatusModel, details.getPRODUCT_PRICE(), details.getMILEAGE(), v -> onUpgradeFeeClick(details, v));

        DrateVelDetailsLayout drateVelDetailsLayout = new DrateVelDetailsLayout(self());
        drateVelDetailsLayout.populate(self(), details);
        contactLayout.setContactInfoSimple(details.getCONNECT_NAME(), details.getAREA_CODE(), details.getCONNECT_PHONE(), "", null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), details.getREGISTER_NUMBER(), details.getCREATE_DATE(), details.getPAYTIME(), details.getCANCEL_DATE(), "", orderStatusModel.isReturned(), false);
        llDetails.removeAllViews();
        // This layout is added without margin params.
        llDetails.addView(drateVelDetailsLayout);

        // Unsubscribe confirms and then calls presenter.loadDrateVelRule. Cancel confirms with a
        // login dialog and then calls presenter.loadDrateVelDetail.
        btnUnsubscribe.setOnClickListener(v -> onUpgradeUnsubscribeClick(details, v));
        btnElectronicInvoice.setOnClickListener(v -> onUpgradeInvoiceClick(details, v));
        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onUpgradeCancelClick(details, v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onUpgradePayClick(details, v));
        // A successful order shows unsubscribe for REFUND_FLAG "1" and invoice for INVOICEFLAG
        // "1".
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.getREFUND_FLAG(), "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(details.getINVOICEFLAG(), "1") ? View.VISIBLE : View.GONE);
        }

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showWelneDorFirstDetail(WelneDorFirstDetailsModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe);
        // The product type name is the second status input; no limit time is passed.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), details.REGISTER_STATUS, details.PRODUCT_TYPE_NAME, "");
        // For unpaid orders, the pay limit goes to presenter.loadOrderExtraByCode instead of into
        // the status.
        if (orderStatusModel.isToPay()) {
            presenter.loadOrderExtraByCode(orderExtra, details.PAY_LIMIT_TIME);
        }

        // The EMD fee is shown with no link action.
        orderStatusLayout.setStatusWithLink(orderStatusModel, details.EMD_FEE, null);
        WelneDorLayout welneDorLayout = new WelneDorLayout(self());
        welneDorLayout.bindFirstDetails(orderExtra, details);
        contactLayout.setContactInfoSimple(details.CONNECT_PERSON, details.COUNTRY_CODE, details.CONNECT_PHONE, "", null);
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), details.REGISTER_NUMBER, details.ACCEPT_DATE, details.PAYMENT_TIME, details.CANCEL_DATE, "", orderStatusModel.isReturned(), false);
        // Register status "7" adds an extra time row with REFUND_DATE under a resource label.
        if (StringUtils.equalsSequence(details.REGISTER_STATUS, "7")) {
            timeLayout.setCancelUnsubscribeTime(getString(2131824015), details.REFUND_DATE);
        }

        llDetails.removeAllViews();
        llDetails.addView(welneDorLayout, createMarginParams());

        btnUnsubscribe.setText(2131823951);
        // Unsubscribe confirms and then calls presenter.loadWelneDorDetail. Cancel confirms with a
        // login dialog and then calls presenter.showInvoiceInfo.
        btnUnsubscribe.setOnClickListener(v -> onEquityFirstUnsubscribeClick(details, v));
        btnElectronicInvoice.setOnClickListener(v -> onEquityFirstInvoiceClick(details, v));

        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onEquityFirstCancelClick(v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onEquityFirstPayClick(details, v));
        // A successful order shows unsubscribe for REFUND_FLAG "1" and invoice for INVOICEFLAG
        // "1".
        if (orderStatusModel.isSuccess()) {
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.REFUND_FLAG, "1") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(details.INVOICEFLAG, "1") ? View.VISIBLE : View.GONE);
        }
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showLoungeVoucherDetail(LoungeVoucherDetailModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        LoungeVoucherDetailModel.LoungeOrderInfoDTO orderInfoDTO = details.loungeOrderInfo;
        // orderUseFlag "Y" gives "1". Otherwise orderFinishFlag "Y" gives "2". Anything else gives
        // "". For example, use "N" with finish "Y" gives "2".
        String orderFlag = StringUtils.equalsSequence(orderInfoDTO.orderUseFlag, "Y") ? "1" : StringUtils.equalsSequence(orderInfoDTO.orderFinishFlag, "Y") ? "2" : "";
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), String.valueOf(orderInfoDTO.registerStatus), orderFlag, orderInfoDTO.payTimeLimit);
        orderStatusLayout.setOrderStatus(orderStatusModel);
        // Unsubscribe follows cancellationButton "Y" whatever the status. It opens the voucher
        // selection dialog.
        btnUnsubscribe.setVisibility(StringUtils.contentEquals2(orderInfoDTO.cancellationButton, "Y") ? View.VISIBLE : View.GONE);
        btnUnsubscribe.setOnClickListener(v -> onLoungeVoucherSelectClick(details, v));

        // Status "3" always shows the invoice button, but it is enabled only for invoiceButton
        // "Y", so it can appear disabled.
        if (StringUtils.equalsSequence(orderInfoDTO.registerStatus, "3")) {
            btnElectronicInvoice.setVisibility(View.VISIBLE);
            btnElectronicInvoice.setEnabled(StringUtils.contentEquals2(orderInfoDTO.invoiceButton, "Y"));
            btnElectronicInvoice.setOnClickListener(v -> onLoungeVoucherInvoiceClick(details, v));
        } else {
            btnElectronicInvoice.setVisibility(View.GONE);
        }
        TravelServiceLoungeVoucherLayout voucherLayout = new TravelServiceLoungeVoucherLayout(self());
        voucherLayout.setLoungeVoucherDetailModel(details);
        contactLayout.setContactInfoSimple(orderInfoDTO.connectPerson, orderInfoDTO.countryCode, orderInfoDTO.connectPhone, "", "");
        // The time panel gets an empty order number.
        timeLayout.bindOrderInfo(orderExtra.getREGISTER_TYPE(), orderInfoDTO.registerNumber, "", orderInfoDTO.acceptDate, orderInfoDTO.cancelDate, orderStatusModel.isReturned());

        llDetails.removeAllViews();
        llDetails.addView(voucherLayout, createMarginParams());

        // Cancel and pay follow the server's cancelButton and payButton "Y" flags, not the status
        // model.
        btnCancelOrder.setVisibility(StringUtils.contentEquals2(orderInfoDTO.cancelButton, "Y") ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onLoungeVoucherCancelClick(details, v));
        btnToPay.setVisibility(StringUtils.contentEquals2(orderInfoDTO.payButton, "Y") ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onLoungeVoucherPayClick(orderInfoDTO, details, v));

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    @Override
    public void showDradeRaDetail(DradeRaDetailModel details) {
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe);
        // Blank service date and refund way become empty strings before they reach
        // buildOrderStatus.
        String serviceDate = TextHelper.emptyIfBlank(details.getOrderInfo().getSERVICE_DATE());
        String refundWay = TextHelper.emptyIfBlank(details.getOrderInfo().getRefundWay());
        // This overload also receives the pay time limit, the service date and the refund way.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(), self(), String.valueOf(details.getOrderInfo().getOrderStatus()), "", details.getOrderInfo().getPayTimeLimit(), serviceDate, refundWay);
        orderStatusLayout.setOrderStatus(orderStatusModel);

        // The help icon is hidden for this order whatever its type, even if handleIntent showed
        // it.
        rightIconView.setVisibility(View.GONE);
        // Success sets orderSuccess and offers unsubscribe for REFUND_FLAG "YES", which opens
        // DradeRaRefundActivity.
        if (orderStatusModel.isSuccess()) {
            orderSuccess = true;
            btnUnsubscribe.setVisibility(View.VISIBLE);
            // 是否可以取消服务  YES表示是
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(details.getOrderInfo().getREFUND_FLAG(), "YES") ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setOnClickListener(v -> onDradeRaUnsubscribeClick(details, v));
        } else if (orderStatusModel.isHasUsed()) {
            btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(details.getOrderInfo().getINVOICEFLAG(), "YES") ? View.VISIBLE : View.GONE);
            btnElectronicInvoice.setOnClickListener(v -> onDradeRaInvoiceClick(details, v));
        }
        TravelServiceDradeRaLayout dradeRaLayout = null;
        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), 2131099730));
        flightLayout.setTravelModel(details.getFltInfo());
        // The DradeRa layout and the passenger ID line need the order info. The ID is masked with
        // TextHelper.maskMiddle.
        if (details.getOrderInfo() != null) {
            dradeRaLayout = new TravelServiceDradeRaLayout(self());
            dradeRaLayout.setDradeRaModel(details);
            dradeRaLayout.setDradeRaLayoutTipsVisibility(View.VISIBLE);
            if (!TextHelper.isBlankOrNull(details.getOrderInfo().getPassengerIdNumber())) {
                flightLayout.setPassengerCardInfo(getString(2131823415), TextHelper.maskMiddle(details.getOrderInfo().getPassengerIdNumber()));
            }
        }
        // The passenger name line is set in every case, with a resource label.
        flightLayout.setPassengerName(getString(2131823410), details.getFltInfo().getPassenger_name());
        contactLayout.setContactInfoSimple(details.getOrderInfo().getConnectName(), details.getOrderInfo().getAreaCode(), details.getOrderInfo().getConnectPhone(), details.getOrderInfo().getEmail(), "");
        timeLayout.bindOrderInfo(orderExtra.getREGISTER_TYPE(), details.getOrderInfo().getRegisterNumber(), details.getOrderInfo().getOrderNo(), details.getOrderInfo().getCreatTime(), details.getOrderInfo().getEndDate(), orderStatusModel.isReturned());
        llDetails.removeAllViews();
        if (dradeRaLayout != null) {
            llDetails.addView(dradeRaLayout, createMarginParams());
        }
        llDetails.addView(flightLayout, createMarginParams());

        // Simplified orders hide status and contact but still show the full time panel.
        if (orderExtra.isSIMPLIFY()) {
            orderStatusLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
        }
        // Cancel and pay show exactly when the status is to-pay.
        btnCancelOrder.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnCancelOrder.setOnClickListener(v -> onDradeRaCancelClick(details, v));
        btnToPay.setVisibility(orderStatusModel.isToPay() ? View.VISIBLE : View.GONE);
        btnToPay.setOnClickListener(v -> onDradeRaPayClick(details, v));

        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnBoardingCode, btnElectronicInvoice, btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    private void onDetailsInfoClick(View v) {
        // Tracking uses the orderStatusModel field.
        ServiceTrackEvents.trackOrderDetailServiceClick(orderExtra.getREGISTER_TYPE(), orderStatusModel);
        // These events fire only after a successful render: type 30 gets two events, 6 and 7 one
        // each, 8 one event plus eventKey, and 24 or 5 only eventKey.
        if (orderSuccess) {
            if (orderExtra.getREGISTER_TYPE() == 30) {
                AnalyticsUtils.trackEventAsync("KB24");
                AnalyticsUtils.trackEventAsync("KTLY24");
            } else if (orderExtra.getREGISTER_TYPE() == 6) {
                AnalyticsUtils.trackEventAsync("LCZC27");
            } else if (orderExtra.getREGISTER_TYPE() == 8) {
                AnalyticsUtils.trackEventAsync("XXS25");
                eventKey = "XXSKEY4";
            } else if (orderExtra.getREGISTER_TYPE() == 7) {
                AnalyticsUtils.trackEventAsync("ZZZS39");
            } else if (orderExtra.getREGISTER_TYPE() == 24 || orderExtra.getREGISTER_TYPE() == 5) {
                eventKey = "CSYD8";
            }
        }
        // This event fires even when orderSuccess is false.
        if (hotelFailed && orderExtra.getREGISTER_TYPE() == 7) {
            AnalyticsUtils.trackEventAsync("ZZZS48");
        }
        // The online service dialog opens for every type that reaches this handler.
        ActivityUtils.showOnlineServiceDialog(this);
    }

    private void onFeedbackClick(View v) {
        // The register number comes from orderExtra, not from the rendered model.
        ServiceApi.getInstance().getFirstTicketFeedbackDetail(this, orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<BookmarkTicketsFeedBackDetailModel>(true, true) {
            @Override
            public void onSuccess(BookmarkTicketsFeedBackDetailModel model) {
                // No data, or empty FEEDBACK, opens the feedback form. Existing feedback is shown
                // in BookmarkTicketsFeedBackDialog instead.
                if (model.data == null || StringUtils.isEmptyOrNull(model.data.FEEDBACK)) {
                    BookMarkTicketsFeedBackActivity.launch(self(), orderExtra.getREGISTER_NUMBER());
                } else {
                    BookmarkTicketsFeedBackDialog dialog = new BookmarkTicketsFeedBackDialog(self(), model);
                    dialog.show();
                }
            }
        });
    }

    private void onAgreeProduceClick(View v) {
        // This only shows a fixed alert; no request is sent.
        DialogUtils.showAlertMessage(self(), getString(2131821152));
    }

    private void onBookmarkAgreeClick(BookmarkTicketsDetailModel model, View v) {
        // This calls the presenter directly, with no confirmation dialog.
        presenter.agreeBookmarkProduce(orderExtra, model);
    }

    private void onLogisticsClick(BookmarkTicketsDetailModel model, View v) {
        new BookmarkTicketsMailInfoDialog(self(), model.logistics).show();
    }

    private void onSpecialServiceSendEmailClick(SpecialServiceDetailsModel data, View v) {
        // SEND_NUM is parsed again at click time, so the check uses the model values captured when
        // the listener was wired.
        if (IntParseUtils.parseIntOrDefault(data.getSEND_NUM()) > 0) {
            // The message is formatted with SEND_NUM and TOTAL_SEND, and the right button runs
            // confirmSpecialServiceCancel.
            new AlertDialog().setContent(String.format(getString(2131825371), IntParseUtils.parseIntOrDefault(data.getSEND_NUM()), IntParseUtils.parseIntOrDefault(data.getTOTAL_SEND()))).showLeftButton().setRightButton(getString(2131824269), dialog -> confirmSpecialServiceCancel(data, dialog)).show(self().getSupportFragmentManager(), AlertDialog.class.getSimpleName());
        } else {
            // With no sends left, a simple dialog is shown instead.
            DialogUtils.showSimpleDialog(self(), getString(2131821213));
        }
    }

    private void confirmSpecialServiceCancel(SpecialServiceDetailsModel data, AlertDialog dialog) {
        // This calls presenter.loadSpecialServiceDetail with the model.
        presenter.loadSpecialServiceDetail(data);
    }

    private void onSpecialServiceCancelClick(SpecialServiceDetailsModel orderDetails, View v) {
        try {
            // The order's own travel model is preferred, with the ticket image flight bean from
            // the details as the fallback.
            TravelModel model = orderExtra.getTravelModel() != null ? orderExtra.getTravelModel() : orderDetails.getTicketImageFlightDetailBean();
            // The event carries flight number, airports with terminals, date, cabin and service
            // description.
            AnalyticsUtils.trackEventWithParts("ConciergeService_Progress", "ConciergeOrderInfoPage", "ConciergeService_4_CancelOrder", AnalyticsUtils.newEntranceEvent(StringUtils.equalsSequence(orderExtra.getSOURCE_FLAG(), "1") ? "服务订单" : "全部服务页").flightDate(model.getDeparturedate()).setDepAirport(model.getDepartureairportname()).setArrAirport(model.getArrivalairportname()), model.getFlightNo(), model.getDepartureairportname() + "-" + model.getDepartureterminal(), model.getArrivalairportname() + "-" + model.getArrivalterminal(), model.getDeparturedate(), model.getCabin(), orderDetails.getServiceDes());
        } catch (Exception e) {
        }

        // The try above swallows any exception from tracking, so the unsubscribe screen opens
        // either way.
        SpecialServiceUnsubscribeActivity.open(self(), orderExtra, orderDetails);
    }

    private void onWifiUseClick(AirplaneWifiOrderDetailModel details, View v) {
        // Opens useUrl in WebViewActivity.
        WebViewActivity.startWithUrl(self(), details.orderInfo.useUrl);
    }

    private void onWifiUnsubscribeClick(AirplaneWifiOrderDetailModel details, View v) {
        // Opens TravelServiceRefundActivity with the order and the wifi model.
        TravelServiceRefundActivity.launchWithData(self(), orderExtra, details);
    }

    private void onWifiInvoiceClick(AirplaneWifiOrderDetailModel.OrderInfoBean orderInfo, View v) {
        // Passes a fixed order type with REGISTER_NUMBER and TOTALPRICE.
        InvoiceHelper.openInvoiceByOrderType(self(), 60, orderInfo.REGISTER_NUMBER, orderInfo.TOTALPRICE);
    }

    private void onWifiPayClick(AirplaneWifiOrderDetailModel.OrderInfoBean orderInfo, AirplaneWifiOrderDetailModel details, View v) {
        // Pays TOTALPRICE under orderExtra's type and register number, passing the model as the
        // last argument.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), orderInfo.TOTALPRICE, details);
    }

    private void onWifiCancelClick(AirplaneWifiOrderDetailModel details, View v) {
        // Confirm runs confirmWifiCancel. The second callback is empty.
        OrderHelper.showConfirmDialog(self(), dialog -> confirmWifiCancel(details, dialog), TravelServiceDetailsActivity::ignoreWifiDialog);
    }

    /**
     * Empty, so choosing the dialog's other action runs no code here.
     */
    private static void ignoreWifiDialog(AlertDialog dialog) {

    }

    private void confirmWifiCancel(AirplaneWifiOrderDetailModel details, AlertDialog dialog) {
        // Asks the presenter to act on this wifi order.
        presenter.loadWifiOrderDetail(orderExtra, details);
    }

    private void onTwinCityFeeClick(TwinCityCardDetailsModel details, View v) {
        // Opens the fee breakdown for this card.
        TwinCityCardFeeFragment.showTwinCityCardFee(self(), details);
    }

    private void onTwinCityCancelClick(View v) {
        // The confirm callback takes no model; orderExtra is enough for the presenter.
        OrderHelper.showLoginConfirmDialog(self(), this::confirmTwinCityCancel, TravelServiceDetailsActivity::ignoreTwinCityDialog);
    }

    private void confirmTwinCityCancel(AlertDialog dialog) {
        // Calls presenter.showServiceTerms after confirmation.
        presenter.showServiceTerms(orderExtra);
    }

    private static void ignoreTwinCityDialog(AlertDialog dialog) {

    }

    private void onTwinCityUnsubscribeClick(TwinCityCardDetailsModel details, View v) {
        // Confirm runs confirmTwinCityUnsubscribe.
        DialogUtils.showDialogWithoutTitle(self(), getString(2131822665), dialog -> confirmTwinCityUnsubscribe(details, dialog));
    }

    private void confirmTwinCityUnsubscribe(TwinCityCardDetailsModel details, AlertDialog dialog) {
        // Asks the presenter to act on this card order.
        presenter.loadTwinCityCardDetail(orderExtra, details);
    }

    private void onTwinCityInvoiceClick(TwinCityCardDetailsModel details, View v) {
        // The price is turned into a string for the invoice screen.
        InvoiceHelper.openInvoiceByOrderType(self(), 32, details.getREGISTER_NUMBER(), String.valueOf(details.getPRODUCT_PRICE()));
    }

    private void onTwinCityPayClick(TwinCityCardDetailsModel details, View v) {
        // Start and end are joined with "-" after StringUtils2.toSafeString. For example, "A" and
        // "B" give "A-B".
        String tavleStart = StringUtils2.toSafeString(details.getTRAVEL_START()) + "-" + StringUtils2.toSafeString(details.getTRAVEL_END());
        // DoublePayShowModel carries the departure and arrival names, first amount, coupon sum,
        // travel range and amount models.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), String.valueOf(details.getPRODUCT_PRICE()), new DoublePayShowModel(details.getDEPNAME(), details.getARRNAME(), details.getFIRST_AMOUNT(), details.getCOUPON_SUM(), tavleStart, details.getAmountNumModels()));
    }

    private void onEquityFeeClick(WelneDorDetailsModel details, View v) {
        // Opens the fee breakdown for this order.
        WelneDorFeeFragment.show(self(), details);
    }

    private void onEquityUnsubscribeClick(WelneDorDetailsModel details, View v) {
        // Confirm runs confirmEquityUnsubscribe. The other action is empty.
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131826310), dialog -> confirmEquityUnsubscribe(details, dialog), TravelServiceDetailsActivity::ignoreEquityDialog);
    }

    private static void ignoreEquityDialog(AlertDialog dialog) {

    }

    private void confirmEquityUnsubscribe(WelneDorDetailsModel details, AlertDialog dialog) {
        // Asks the presenter to refund this order.
        presenter.refundWelneDor(orderExtra, details);
    }

    private void onEquityInvoiceClick(WelneDorDetailsModel details, View v) {
        // This uses the model's own register type and batch code, not orderExtra.
        InvoiceHelper.applyPrivilegeCardInvoice(self(), details.getREGISTER_TYPE(), details.getREGISTER_NUMBER(), String.valueOf(details.getPAY_AMOUNT()), details.getBATCH_CODE());
    }

    private void onEquityPayClick(WelneDorDetailsModel details, View v) {
        // Pays PAY_AMOUNT under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), details.getPAY_AMOUNT(), details);
    }

    /**
     * Equity-card cancel, wired from showWelneDorDetail.
     */
    private void onCancelOrderClick(View v) {
        // Confirm runs confirmEquityRefund. The other action is empty.
        OrderHelper.showLoginConfirmDialog(self(), this::confirmEquityRefund, TravelServiceDetailsActivity::ignoreCancelOrderDialog);
    }

    private void confirmEquityRefund(AlertDialog dialog) {
        // Calls presenter.showNoticeDialog with orderExtra.
        presenter.showNoticeDialog(orderExtra);
    }

    private static void ignoreCancelOrderDialog(AlertDialog dialog) {

    }

    private void onVoucherPayClick(AirNetWorkVoucherDetailModel detailModel, View v) {
        // Pays EMD_FEE under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), detailModel.EMD_FEE, detailModel);
    }

    private void onVoucherCancelClick(AirNetWorkVoucherDetailModel detailModel, View v) {
        // Confirm runs confirmVoucherCancel.
        OrderHelper.showConfirmDialog(self(), dialog -> confirmVoucherCancel(detailModel, dialog), TravelServiceDetailsActivity::ignoreVoucherDialog);
    }

    private void confirmVoucherCancel(AirNetWorkVoucherDetailModel detailModel, AlertDialog dialog) {
        // Asks the presenter to cancel through loadAirNetworkVoucher.
        presenter.loadAirNetworkVoucher(orderExtra, detailModel);
    }

    private static void ignoreVoucherDialog(AlertDialog dialog) {

    }

    private void onVoucherInvoiceClick(AirNetWorkVoucherDetailModel detailModel, View v) {
        // Passes a fixed order type with the voucher's REGISTER_NUMBER and EMD_FEE.
        InvoiceHelper.openInvoiceByOrderType(self(), 67, detailModel.REGISTER_NUMBER, detailModel.EMD_FEE);
    }

    private void onVoucherUnsubscribeClick(AirNetWorkVoucherDetailModel detailModel, View v) {
        // Opens TravelServiceRefundActivity with the voucher model.
        TravelServiceRefundActivity.launchWithData(self(), orderExtra, detailModel);
    }

    private void onLoungeVoucherPayClick(LoungeVoucherDetailModel.LoungeOrderInfoDTO orderInfoDTO, LoungeVoucherDetailModel details, View v) {
        // Pays payPrice from the lounge order info.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), orderInfoDTO.payPrice, details);
    }

    private void onLoungeVoucherCancelClick(LoungeVoucherDetailModel details, View v) {
        // Confirm runs confirmLoungeVoucherCancel.
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmLoungeVoucherCancel(details, dialog), TravelServiceDetailsActivity::ignoreLoungeVoucherCancelDialog);
    }

    private void confirmLoungeVoucherCancel(LoungeVoucherDetailModel details, AlertDialog dialog) {
        // Asks the presenter to cancel this voucher order.
        presenter.cancelLoungeVoucher(orderExtra, details);
    }

    private static void ignoreLoungeVoucherCancelDialog(AlertDialog dialog) {

    }

    private void onLoungeVoucherInvoiceClick(LoungeVoucherDetailModel details, View v) {
        // The lounge-voucher invoice receives a map with the register number and the paid price
        // under "JE", plus a fixed code. Those keys are what selectDradeRa receives.
        ResponseMap responseMap = ResponseMap.empty();
        // The register number comes from orderExtra, not from loungeOrderInfo.
        responseMap.putString("registerNumber", orderExtra.getREGISTER_NUMBER());
        responseMap.putString("JE", details.loungeOrderInfo.payPrice);
        InvoiceHelper.selectDradeRa(this, self(), responseMap, "3224");
    }

    private void onLoungeVoucherSelectClick(LoungeVoucherDetailModel details, View v) {
        // The selection dialog lists voucherInfoList and hands the chosen items to
        // confirmLoungeVoucherSelect.
        DialogLoungeVoucherSelect.show(self(), details.voucherInfoList, selecteds -> confirmLoungeVoucherSelect(details, selecteds));
    }

    private void confirmLoungeVoucherSelect(LoungeVoucherDetailModel details, List selecteds) {
        // A second confirmation follows the selection. Only its confirm sends the request.
        DialogInfoModel amountModel = new DialogInfoModel(getString(2131822858), getString(2131826001));
        DialogUtils.showConfirm(self(), amountModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The presenter receives the selected vouchers along with the order and the model.
                presenter.loadLoungeVoucherList(orderExtra, selecteds, details);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void onUpgradeFeeClick(DrateVelDetailsModel details, View v) {
        // Opens the fee breakdown for this order.
        DrateVelFeeFragment.showDrateVelFee(self(), details);
    }

    private void onUpgradeUnsubscribeClick(DrateVelDetailsModel details, View v) {
        // Confirm runs confirmUpgradeFee.
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131826036), dialog -> confirmUpgradeFee(details, dialog), TravelServiceDetailsActivity::ignoreUpgradeDialog);
    }

    private void confirmUpgradeFee(DrateVelDetailsModel details, AlertDialog dialog) {
        // Calls presenter.loadDrateVelRule after confirmation.
        presenter.loadDrateVelRule(orderExtra, details);
    }

    private static void ignoreUpgradeDialog(AlertDialog dialog) {

    }

    private void onUpgradeCancelClick(DrateVelDetailsModel details, View v) {
        // Confirm runs confirmUpgradeCancel.
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmUpgradeCancel(details, dialog), TravelServiceDetailsActivity::ignoreUpgradeCancelDialog);
    }

    private void confirmUpgradeCancel(DrateVelDetailsModel details, AlertDialog dialog) {
        // Calls presenter.loadDrateVelDetail after confirmation.
        presenter.loadDrateVelDetail(orderExtra, details);
    }

    private static void ignoreUpgradeCancelDialog(AlertDialog dialog) {

    }

    private void onUpgradePayClick(DrateVelDetailsModel details, View v) {
        // The coupon description is passed as the last argument instead of the model.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), details.getPRODUCT_PRICE(), details.getCOUPON_DES());
    }

    private void onUpgradeInvoiceClick(DrateVelDetailsModel details, View v) {
        // The price is turned into a string for the invoice screen.
        InvoiceHelper.openInvoiceByOrderType(self(), 46, details.getREGISTER_NUMBER(), String.valueOf(details.getPRODUCT_PRICE()));
    }

    private void onEquityFirstUnsubscribeClick(WelneDorFirstDetailsModel details, View v) {
        // Confirm runs confirmEquityFirstCancel.
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131826310), dialog -> confirmEquityFirstCancel(details, dialog), TravelServiceDetailsActivity::ignoreEquityFirstDialog);
    }

    private void confirmEquityFirstCancel(WelneDorFirstDetailsModel details, AlertDialog dialog) {
        // Calls presenter.loadWelneDorDetail after confirmation.
        presenter.loadWelneDorDetail(orderExtra, details);
    }

    private static void ignoreEquityFirstDialog(AlertDialog dialog) {

    }

    private void onEquityFirstCancelClick(View v) {
        // Confirm runs confirmEquityFirstRefund.
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmEquityFirstRefund(dialog), TravelServiceDetailsActivity::ignoreEquityFirstCancelDialog);
    }

    private void confirmEquityFirstRefund(AlertDialog dialog) {
        // Calls presenter.showInvoiceInfo after confirmation.
        presenter.showInvoiceInfo(orderExtra);
    }

    private static void ignoreEquityFirstCancelDialog(AlertDialog dialog) {}

    private void onEquityFirstPayClick(WelneDorFirstDetailsModel details, View v) {
        // Pays EMD_FEE under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), details.EMD_FEE, details);
    }

    private void onEquityFirstInvoiceClick(WelneDorFirstDetailsModel details, View v) {
        // Passes a fixed order type with the model's REGISTER_NUMBER and EMD_FEE.
        InvoiceHelper.openInvoiceByOrderType(self(), 68, details.REGISTER_NUMBER, details.EMD_FEE);
    }

    private void onDravofenUnsubscribeClick(DravofenDetailsModel model, View v) {
        // The dialog starts from resource texts. The trailing true is a DialogInfoModel option.
        DialogInfoModel infoModel = new DialogInfoModel(getString(2131825969), getString(2131825968), getString(2131825966), true);
        // BIND_ADT_FLAG "1" replaces the body with BIND_ADT_MSG, and the tracking below records
        // that body.
        if (TextHelper.contentEquals3(model.getBIND_ADT_FLAG(), "1")) {
            infoModel.content = model.getBIND_ADT_MSG();
        }
        ServiceTrackEvents.trackOrderCancelDetailView(orderExtra, model, infoModel.content);
        DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The refund click is tracked before the request is built.
                ServiceTrackEvents.trackCancelPopupRefundClick(orderExtra, model);
                // The request carries the user id, ticket number, flight number, route, flight
                // date and register number.
                ResponseMap params = ResponseMap.empty();
                params.putString("userId", UserSession.getUserId());
                params.putString("TICKET_NO", model.getPassengerMap().getTICKET_NO());
                params.putString("flightNO", model.getFltInfo().getFlightNo());
                params.putString("org", model.getFltInfo().getOrg());
                params.putString("dst", model.getFltInfo().getDst());
                params.putString("fltDate", model.getFltInfo().getDstDate());
                params.putString("REGISTER_NUMBER", model.getOrderDetail().getRegister_number());
                // Calls presenter.loadDravofenDetail with these params.
                presenter.loadDravofenDetail(orderExtra, model, params);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void onDravofenInvoiceClick(DravofenDetailsModel model, View v) {
        // This passes EMD_NO, not the register number.
        InvoiceHelper.openInvoiceByOrderType(self(), 21, model.getEMD_NO(), model.getEMD_FEE());
    }

    private void onDravofenCancelClick(View v) {
        // Confirm runs confirmDravofenCancel.
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmDravofenCancel(dialog), TravelServiceDetailsActivity::ignoreDravofenDialog);
    }

    private void confirmDravofenCancel(AlertDialog dialog) {
        // Calls presenter.showCancelDialog with orderExtra.
        presenter.showCancelDialog(orderExtra);
    }

    private static void ignoreDravofenDialog(AlertDialog dialog) {

    }

    private void onDravofenPayClick(DravofenDetailsModel model, View v) {
        // Pays EMD_FEE under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), model.getEMD_FEE(), model);
    }

    private void onDravofenTitleClick(DravofenDetailsModel model, View v) {
        // Editing needs a logged-in session and order status "3". A blank or "0"
        // modification count allows it. For example, "0" opens the editor and "1" returns at once.
        if (UserSession.isLogin() && "3".equals(model.getOrderDetail().getOrderStatus())) {
            // only editable while no modification has been made yet
            if (!TextHelper.isBlankOrNull(model.getMODIFY_TRANS_NUM()) && !"0".equals(model.getMODIFY_TRANS_NUM())) {
                return;
            }
            // The editor gets contact email, register number, route, PNR, gender, ticket, flight
            // number, flight date and "type" "1", plus the set-off and pick-up maps.
            Map<String, Object> map = new HashMap<>();
            map.put("CONNECT_EMAIL", model.getConnectMap().getConnect_email());
            map.put("REGISTER_NUMBER", model.getOrderDetail().getRegister_number());
            map.put("org", model.getFltInfo().getOrg());
            map.put("dst", model.getFltInfo().getDst());
            map.put("PNR", model.getPassengerMap().getPNR());
            map.put("GENDER", model.getPassengerMap().getGENDER());
            map.put("TICKET_NO", model.getPassengerMap().getTICKET_NO());
            map.put("flightNO", model.getFltInfo().getFlightNo());
            map.put("fltDate", model.getFltInfo().getDstDate());
            map.put("type", "1");
            UmInfoModifyActivity.start(this, map, model.getSetoffMap(), model.getPickupMap());
        }
    }

    private void onBidPayClick(BidUpgradeDetailsModel details, View v) {
        // Pays the EMD fee under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), details.getEmdFee(), details);
    }

    private void onKvSeatUnsubscribeClick(KVPrimarySeatDetailsModel details, View v) {
        // Tracking reads the current title text before the dialog opens.
        KvSeatTracker.trackOrderPage(titleView.getText().toString(), details);
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131822731), dialog -> confirmKvSeatCancel(details, dialog), TravelServiceDetailsActivity::ignoreKvSeatDialog);
    }

    private void confirmKvSeatCancel(KVPrimarySeatDetailsModel details, AlertDialog dialog) {
        // Calls presenter.loadPrimarySeatDetail after confirmation.
        presenter.loadPrimarySeatDetail(orderExtra, details);
    }

    private static void ignoreKvSeatDialog(AlertDialog dialog) {

    }

    private void onBidCancelClick(View v) {
        // The true flag goes to showLoginConfirmDialogWithTitle. Confirm leads to
        // presenter.showSeatSelection.
        OrderHelper.showLoginConfirmDialogWithTitle(self(), true, dialog -> cancelMealsRefundDialog(dialog), TravelServiceDetailsActivity::ignoreBidDialog);
    }

    private static void ignoreBidDialog(AlertDialog dialog) {

    }

    private void onBidInvoiceClick(BidUpgradeDetailsModel details, View v) {
        // The EMD fee is turned into a string for the invoice screen.
        InvoiceHelper.openInvoiceByOrderType(self(), 36, details.getRegisterNumber(), String.valueOf(details.getEmdFee()));
    }

    private void onMealsUnsubscribeClick(TwoCabinMealsDetailsModel mealsDetails, View v) {
        // The click and the popup view are tracked before the dialog opens.
        ServiceTrackEvents.trackOrderCancelClick(orderExtra, mealsDetails);
        ServiceTrackEvents.trackCancelPopupView(orderExtra, mealsDetails);
        // Confirm runs confirmMealsUnsubscribe. The other action runs cancelMealsRefund, which
        // only tracks.
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131825956), dialog -> confirmMealsUnsubscribe(mealsDetails, dialog), dialog -> cancelMealsRefund(mealsDetails, dialog));
    }

    private void confirmMealsUnsubscribe(TwoCabinMealsDetailsModel mealsDetails, AlertDialog dialog) {
        // The refund click is tracked, then presenter.loadParcelDetail is called.
        ServiceTrackEvents.trackCancelPopupRefundClick(orderExtra, mealsDetails);
        presenter.loadParcelDetail(orderExtra, mealsDetails);
    }

    private void cancelMealsRefund(TwoCabinMealsDetailsModel mealsDetails, AlertDialog dialog) {
        // Records the popup confirm-click event; no request is sent.
        ServiceTrackEvents.trackCancelPopupConfirmClick(orderExtra, mealsDetails);
    }

    private void cancelMealsRefundDialog(AlertDialog dialog) {
        // Shared by the bid-upgrade cancel; calls presenter.showSeatSelection.
        presenter.showSeatSelection(orderExtra);
    }

    private void onBaggageCancelClick(BaggageHomeOrderDetailModel model, View v) {
        // Handles both unpaid cancel and successful-order refund, because showBaggageHomeDetail
        // reuses btnCancelOrder.
        OrderHelper.showConfirmDialog(self(), dialog -> confirmBaggageCancel(model, dialog), TravelServiceDetailsActivity::ignoreBaggageDialog);
    }

    private void confirmBaggageCancel(BaggageHomeOrderDetailModel model, AlertDialog dialog) {
        // Asks the presenter to cancel this baggage order.
        presenter.cancelBaggageHomeOrder(orderExtra, model);
    }

    private static void ignoreBaggageDialog(AlertDialog dialog) {

    }

    private void onBaggageSignInClick(BaggageHomeOrderDetailModel model, View v) {
        // A sign-in click goes straight to the presenter, with no confirmation.
        presenter.loadBaggageHomeDetail(orderExtra, model);
    }

    private void onBaggagePayClick(BaggageHomeOrderDetailModel model, View v) {
        // Pays EMD_FEE under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), model.EMD_FEE, model);
    }

    private void onExcessCancelClick(PelraViaDetailsModel model, View v) {
        // Confirm runs confirmExcessCancel.
        OrderHelper.showConfirmDialog(self(), dialog -> confirmExcessCancel(model, dialog), TravelServiceDetailsActivity::ignoreExcessDialog);
    }

    private void confirmExcessCancel(PelraViaDetailsModel model, AlertDialog dialog) {
        // Calls presenter.loadPelraViaDetail after confirmation.
        presenter.loadPelraViaDetail(orderExtra, model);
    }

    private void onExcessInvoiceClick(PelraViaDetailsModel model, View v) {
        // Passes a fixed order type with emdNo and emdFee.
        InvoiceHelper.openInvoiceByOrderType(self(), 63, model.emdNo, model.emdFee);
    }

    private void onExcessPayClick(PelraViaDetailsModel model, View v) {
        // Pays emdFee under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), model.emdFee, model);
    }

    private static void ignoreExcessDialog(AlertDialog dialog) {

    }

    private void onPelraViaUnsubscribeClick(PelraViaDetailsModel model, View v) {
        // Opens PelraViaUnsubscribeActivity with the order and the model.
        PelraViaUnsubscribeActivity.launch(self(), orderExtra, model);
    }

    private void onCabinCarSendCodeClick(TwoCabinCarDetailsModel carDetails, View v) {
        // Only the register number is sent.
        presenter.showServiceMessage(carDetails.getOrderInfo().getRegisterNumber());
    }

    private void onCabinCarUnsubscribeClick(TwoCabinCarDetailsModel carDetails, View v) {
        // The true flag tracks the first click. confirmCabinCarCancel tracks with false.
        ServiceTrackEvents.trackTwoCabinOrderClick(carDetails, true);
        // Confirm runs confirmCabinCarCancel. The other action only tracks.
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131825953), dialog -> confirmCabinCarCancel(carDetails, dialog), TravelServiceDetailsActivity::trackCancelConfirm);
        // "LCZC28" fires as soon as the dialog is shown, whatever the user then chooses.
        AnalyticsUtils.trackEventAsync("LCZC28");
    }

    private void confirmCabinCarCancel(TwoCabinCarDetailsModel carDetails, AlertDialog dialog) {
        ServiceTrackEvents.trackTwoCabinOrderClick(carDetails, false);
        // Calls presenter.loadParcelDetail with the car model.
        presenter.loadParcelDetail(orderExtra, carDetails);
    }

    private static void trackCancelConfirm(AlertDialog dialog) {
        // Records the cancel choice with the label "取消".
        AnalyticsUtils.trackEventSimple("TwoTankConfirmPage_Click", "确认页", "Head_Click", "取消");
    }

    private void onTransportUnsubscribeClick(AirTransportDetailsModel details, AirTransportModel.TripsModel tripsModel, View v) {
        // The generic cancel-click event fires first, then mode events: bus "KB26" and "KBKEY10",
        // rail or bus-and-rail "KTLY27" and "KTLYKEY10", subway none.
        ServiceTrackEvents.trackOrderCancelClick(orderExtra, details);
        if (tripsModel.isBus()) {
            AnalyticsUtils.trackEventAsync("KB26");
            AnalyticsUtils.trackEventAsync("KBKEY10");
        } else if (tripsModel.isRail() || tripsModel.isBusAndRail()) {
            AnalyticsUtils.trackEventAsync("KTLY27");
            AnalyticsUtils.trackEventAsync("KTLYKEY10");
        } else if (tripsModel.isSubway()) {
        }
        // The transport type is set on orderExtra before the dialog, so the later presenter
        // request carries it.
        orderExtra.setTransportType(tripsModel.getTransportType());
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131820752), dialog -> confirmTransportCancel(details, dialog), TravelServiceDetailsActivity::ignoreTransportDialog);
    }

    private void confirmTransportCancel(AirTransportDetailsModel details, AlertDialog dialog) {
        // "KB27" fires after the request whatever the transport mode.
        presenter.loadParcelDetail(orderExtra, details);
        AnalyticsUtils.trackEventAsync("KB27");
    }

    private static void ignoreTransportDialog(AlertDialog dialog) {

    }

    private void onBoardingCodeClick(AirTransportDetailsModel details, View v) {
        // Calls presenter.loadAirTransportDetail with these details.
        presenter.loadAirTransportDetail(details);
    }

    private void onBambooClick(MealClickMealDetailsModel mealDetailsModel, View v) {
        // Calls presenter.showMealTips with the meal model.
        presenter.showMealTips(mealDetailsModel);
    }

    private void onMealUnsubscribeClick(MealClickMealDetailsModel mealDetailsModel, View v) {
        // This handler uses the secondary-button dialog variant.
        OrderHelper.showDialogWithSecondaryButton(self(), getString(2131821588), dialog -> confirmMealCancel(mealDetailsModel, dialog), TravelServiceDetailsActivity::ignoreMealDialog);
    }

    private void confirmMealCancel(MealClickMealDetailsModel mealDetailsModel, AlertDialog dialog) {
        // Calls presenter.loadMealDetail after confirmation.
        presenter.loadMealDetail(orderExtra, mealDetailsModel);
    }

    private static void ignoreMealDialog(AlertDialog dialog) {

    }

    private void onStandbyCancelClick(StudentStandbyDetailsModel standbyDetailsModel, View v) {
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmStandbyRefund(standbyDetailsModel, dialog), TravelServiceDetailsActivity::ignoreStandbyDialog);
    }

    private void confirmStandbyRefund(StudentStandbyDetailsModel standbyDetailsModel, AlertDialog dialog) {
        // true marks the cancel path; confirmStandbyUnsubscribe passes false.
        presenter.loadStudentStandbyDetail(orderExtra, standbyDetailsModel, true);
    }

    private static void ignoreStandbyDialog(AlertDialog dialog) {

    }

    private void onStandbyUnsubscribeClick(StudentStandbyDetailsModel standbyDetailsModel, View v) {
        // This untitled dialog is the same one the twin-city unsubscribe uses.
        DialogUtils.showDialogWithoutTitle(self(), getString(2131822665), dialog -> confirmStandbyUnsubscribe(standbyDetailsModel, dialog));
    }

    private void confirmStandbyUnsubscribe(StudentStandbyDetailsModel standbyDetailsModel, AlertDialog dialog) {
        presenter.loadStudentStandbyDetail(orderExtra, standbyDetailsModel, false);
    }

    private void onStandbyInvoiceClick(StudentStandbyDetailsModel standbyDetailsModel, View v) {
        // The EMD fee is turned into a string for the invoice screen.
        InvoiceHelper.openInvoiceByOrderType(self(), 33, standbyDetailsModel.getREGISTER_NUMBER(), String.valueOf(standbyDetailsModel.getEMD_FEE()));
    }

    private void onStandbyPayClick(StudentStandbyDetailsModel standbyDetailsModel, View v) {
        // The payment gets an OrderListModel with the register number, service item and type 33,
        // instead of the detail model.
        OrderListModel orderListModel = new OrderListModel();
        orderListModel.setREGISTER_NUMBER(standbyDetailsModel.getREGISTER_NUMBER());
        orderListModel.setREGISTER_TYPE(33);
        orderListModel.setSERVICE_ITEM(standbyDetailsModel.getSERVICE_ITEM());
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), String.valueOf(standbyDetailsModel.getEMD_FEE()), orderListModel);
    }

    private void onChargeGuideCancelClick(ChargeGuideDetailsModel model, View v) {
        // Confirm runs confirmChargeGuideUnsubscribe.
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmChargeGuideUnsubscribe(model, dialog), TravelServiceDetailsActivity::ignoreChargeGuideCancelDialog);
    }

    private void confirmChargeGuideUnsubscribe(ChargeGuideDetailsModel model, AlertDialog dialog) {
        // Calls presenter.loadChargeGuide after confirmation.
        presenter.loadChargeGuide(orderExtra, model);
    }

    private static void ignoreChargeGuideCancelDialog(AlertDialog dialog) {

    }

    private void onChargeGuideUnsubscribeClick(ChargeGuideDetailsModel model, View v) {
        // Confirm runs confirmChargeGuideCancel.
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131826036), dialog -> confirmChargeGuideCancel(model, dialog), TravelServiceDetailsActivity::ignoreChargeGuideDialog);
    }

    private void confirmChargeGuideCancel(ChargeGuideDetailsModel model, AlertDialog dialog) {
        // Calls presenter.loadChargeGuideRule after confirmation.
        presenter.loadChargeGuideRule(orderExtra, model);
    }

    private static void ignoreChargeGuideDialog(AlertDialog dialog) {

    }

    private void onChargeGuidePayClick(ChargeGuideDetailsModel model, View v) {
        // Pays ORDER_AMOUNT under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), model.getORDER_AMOUNT(), model);
    }

    private void onHotelUnsubscribeClick(QuaviZoDetailsModel model, View v) {
        // "ZZZS41" fires when the dialog opens, and "ZZZS42" fires after confirmation.
        AnalyticsUtils.trackEventAsync("ZZZS41");
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131825877), dialog -> confirmHotelCancel(model, dialog), TravelServiceDetailsActivity::ignoreHotelDialog);
    }

    private void confirmHotelCancel(QuaviZoDetailsModel model, AlertDialog dialog) {
        // Calls presenter.loadParcelDetail with the hotel model.
        presenter.loadParcelDetail(orderExtra, model);
        AnalyticsUtils.trackEventAsync("ZZZS42");
    }

    private static void ignoreHotelDialog(AlertDialog dialog) {

    }

    private void onLoungeUnsubscribeClick(TransitLoungeDetailsModel model, View v) {
        // Two events fire before the dialog.
        AnalyticsUtils.trackEventAsync("XXS26");
        AnalyticsUtils.trackEventAsync("XXSKEY8");
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131825881), dialog -> confirmLoungeCancel(model, dialog), TravelServiceDetailsActivity::ignoreLoungeDialog);
    }

    private void confirmLoungeCancel(TransitLoungeDetailsModel model, AlertDialog dialog) {
        // Calls presenter.loadParcelDetail with the lounge model.
        presenter.loadParcelDetail(orderExtra, model);
    }

    private static void ignoreLoungeDialog(AlertDialog dialog) {

    }

    private void onBookmarkCancelClick(BookmarkTicketsDetailModel model, View v) {
        // Confirm runs confirmBookmarkCancel.
        OrderHelper.showConfirmDialog(self(), dialog -> confirmBookmarkCancel(model, dialog), TravelServiceDetailsActivity::ignoreBookmarkDialog);
    }

    private void confirmBookmarkCancel(BookmarkTicketsDetailModel model, AlertDialog dialog) {
        // Calls presenter.loadBookmarkTicketsDetail after confirmation.
        presenter.loadBookmarkTicketsDetail(orderExtra, model);
    }

    private static void ignoreBookmarkDialog(AlertDialog dialog) {

    }

    private void onBookmarkPayClick(BookmarkTicketsDetailModel model, View v) {
        // Pays EMD_FEE under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), model.data.EMD_FEE, model);
    }

    private void onBookmarkInvoiceClick(BookmarkTicketsDetailModel model, View v) {
        // Passes a fixed order type with REGISTER_NUMBER and EMD_FEE.
        InvoiceHelper.openInvoiceByOrderType(self(), 64, model.data.REGISTER_NUMBER, model.data.EMD_FEE);
    }

    private void onBookmarkUnsubscribeClick(BookmarkTicketsDetailModel model, View v) {
        // Confirm runs confirmBookmarkUnsubscribe.
        OrderHelper.showDialogWithPrimaryButton(self(), getString(2131826003), dialog -> confirmBookmarkUnsubscribe(model, dialog), TravelServiceDetailsActivity::ignoreBookmarkUnsubscribeDialog);
    }

    private void confirmBookmarkUnsubscribe(BookmarkTicketsDetailModel model, AlertDialog dialog) {
        // Calls presenter.loadBookmarkChange after confirmation.
        presenter.loadBookmarkChange(orderExtra, model);
    }

    private static void ignoreBookmarkUnsubscribeDialog(AlertDialog dialog) {

    }

    private void onDradeRaUnsubscribeClick(DradeRaDetailModel model, View v) {
        // Opens DradeRaRefundActivity with the order and the model.
        DradeRaRefundActivity.start(self(), orderExtra, model);
    }

    private void onDradeRaCancelClick(DradeRaDetailModel model, View v) {
        // Confirm runs confirmDradeRaCancel.
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmDradeRaCancel(model, dialog), TravelServiceDetailsActivity::ignoreDradeRaDialog);
    }

    private void confirmDradeRaCancel(DradeRaDetailModel model, AlertDialog dialog) {
        // Calls presenter.loadDradeRaDetail after confirmation.
        presenter.loadDradeRaDetail(orderExtra, model);
    }

    private static void ignoreDradeRaDialog(AlertDialog dialog) {

    }

    private void onDradeRaPayClick(DradeRaDetailModel model, View v) {
        // Pays the order info fee under orderExtra's type and register number.
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), model.getOrderInfo().getFee(), model);
    }

    private void onDradeRaInvoiceClick(DradeRaDetailModel model, View v) {
        // Passes a fixed order type with the order info's register number and payment amount.
        InvoiceHelper.openInvoiceByOrderType(self(), 53, model.getOrderInfo().getRegisterNumber(), model.getOrderInfo().getPaymentAmount());
    }

    private void openBabyWebView(AirBabyDetailsModel model) {
        // The presenter builds the web page model from the baby details, and the page opens for a
        // result.
        WebViewModel webViewModel = presenter.buildBabyWebView(model);
        WebViewActivity.startForResult(self(), webViewModel);
    }

    private void onCarbonOffsetUnsubscribeClick(CarbonOffsetDetailsModel model, View v) {
        // mileageFlag "1" sends the register number to the presenter with the model. Otherwise
        // CarbonOffsetUSActivity opens directly, the same screen that showCarbonOffsetDetail
        // opens.
        if (StringUtils.contentEquals2(model.getMileageFlag(), "1")) {
            Map<String, Object> params = new HashMap<>();
            params.put("registerNumber", orderExtra.getREGISTER_NUMBER());
            presenter.loadCarbonOffsetWithParams(params, model);
        } else {
            CarbonOffsetUSActivity.start(self(), orderExtra, model);
        }
    }

    private void onCarbonOffsetFeeClick(CarbonOffsetDetailsModel model, View v) {
        // Passes a fixed order type with the register number and EMD fee.
        InvoiceHelper.openInvoiceByOrderType(self(), 54, model.getRegisterNumber(), model.getEmdFee());
    }

    private void onCarbonCancelOrderClick(CarbonOffsetDetailsModel model, View v) {
        // Cancel is tracked with no status model before the dialog.
        ServiceTrackEvents.trackCarbonOffsetCancelClick(orderExtra, model, null);
        OrderHelper.showLoginConfirmDialog(self(), dialog -> confirmCarbonCancel(model, dialog), TravelServiceDetailsActivity::ignoreCarbonDialog);
    }

    private void confirmCarbonCancel(CarbonOffsetDetailsModel model, AlertDialog dialog) {
        // Calls presenter.loadCarbonOffsetDetail after confirmation.
        presenter.loadCarbonOffsetDetail(orderExtra, model);
    }

    private static void ignoreCarbonDialog(AlertDialog dialog) {

    }

    private void onCarbonPayClick(CarbonOffsetDetailsModel model, View v) {
        // Pay is tracked with no status model before the payment starts.
        ServiceTrackEvents.trackCarbonOffsetPayClick(orderExtra, model, null);
        OrderHelper.startPaymentDefault(self(), orderExtra.getREGISTER_TYPE(), orderExtra.getREGISTER_NUMBER(), model.getEmdFee(), model);
    }

    private void onInsurancePayClick(AirInsuranceDetailsModel insuranceModel, View v) {
        ServiceTrackEvents.trackPayClick(orderExtra, insuranceModel, null);
        // Opens the model's pay URL in a web view through IntentUtils2.
        IntentUtils2.openInWebView(self(), insuranceModel.getInsurancePayUrl());
    }

    private void onInsuranceCancelClick(View v) {
        // The true flag goes to showLoginConfirmDialogWithTitle. Confirm leads to
        // presenter.showSeatSelection.
        OrderHelper.showLoginConfirmDialogWithTitle(self(), true, dialog -> confirmCancelOrder(dialog), TravelServiceDetailsActivity::ignoreInsuranceDialog);
    }

    private void onInsuranceUnsubscribeClick(AirInsuranceDetailsModel insuranceModel, View v) {
        // The refund click is tracked before RefundSelectPersonActivity opens with true, the
        // register number and "1".
        ServiceTrackEvents.trackRefundClick(orderExtra, insuranceModel, null);
        RefundSelectPersonActivity.startWithModel(this, true, insuranceModel.getRegisterNumber(), "1", orderExtra);
    }

    private void confirmCancelOrder(AlertDialog dialog) {
        // The same presenter call as cancelMealsRefundDialog.
        presenter.showSeatSelection(orderExtra);
    }

    private static void ignoreInsuranceDialog(AlertDialog dialog) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before the default key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart is bracketed by begin and end calls around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported before super.onStart, and the end marker after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
