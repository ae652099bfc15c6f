/*
 * Shows the details of one ticket order, which may include flights and trains, identified by the
 * OrderExtraModel carried in the launching Intent. handleIntent reads that extra, creates the
 * presenter and wires five RecyclerView adapters. refreshData hides the screen and asks the
 * presenter to load, and results come back through the OrderExtraView callbacks this class
 * implements. The main callback, showTicketFees, stores the TicketDetailsModel, decides which
 * section and bottom button is visible or enabled, and may start a one-second group countdown.
 * Click handlers read the stored details, so onClick returns early until the first load has
 * arrived. A completed payment is noticed in onResume through a static flag, and onNewIntent
 * reloads with the new extra.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import io.reactivex.observers.DisposableObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.order.TicketDetailsPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.RegisterTypeChecker;
import app.util.TicketRuleUtil;
import app.util.HtmlTextHelper;
import app.util.TextFormatUtils;

import app.net.ResponseMap;

import cn.PayResultHelper;

import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.order.OrderListTravelServiceModel;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.order.TicketFeeModel;
import com.talrarix.base.model.order.TrainFeeModel;
import com.talrarix.base.share.ShareDialog;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectPersonActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebViewFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaRuleActivity;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceFlightPersonSelectFragment;
import com.zalnolia.talrarix.personcenter.itinerary.activity.ItineraryApplyActivity;
import com.zalnolia.talrarix.personcenter.order.adapter.TODHandleServiceAdapter;
import com.zalnolia.talrarix.personcenter.order.adapter.TODPassengerAdapter;
import com.zalnolia.talrarix.personcenter.order.adapter.TODServiceAdapter;
import com.zalnolia.talrarix.personcenter.order.adapter.TODTicketAdapter;
import com.zalnolia.talrarix.personcenter.order.adapter.TODTravelServiceAdapter;
import com.zalnolia.talrarix.personcenter.order.fragment.PremiumGoodFragment;
import com.zalnolia.talrarix.personcenter.order.fragment.PremiumListFragment;
import com.zalnolia.talrarix.personcenter.order.fragment.SendEmailsFragment;
import com.zalnolia.talrarix.personcenter.order.fragment.TODFeeFragment;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryListActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.network.rx.RxTransformers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.user.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import travelservice.ServiceMenuRouter;

import app.text.OrderHelper;
import app.text.TicketDetailsConverter;

import app.order3.OrderExtraPresenter;
import app.order3.OrderExtraView;

import app.constants.AppConstants;
import app.reference.ReferenceDataFacade;
import app.refund6.RefundPersonRouter;
import order.status.OrderStatusHelper;
import app.invoice.InvoiceHelper;

/**
 * The generic presenter type is OrderExtraPresenter, but handleIntent assigns a
 * TicketDetailsPresenter, so every presenter.load... call below goes to that implementation.
 */
@NBSInstrumented
public class TicketOrderDetailsActivity extends ActionBarActivity<OrderExtraPresenter> implements OrderExtraView {

    /**
     * Identifies the order being shown. It is set from the "data" extra in handleIntent, replaced
     * in onNewIntent when a new extra arrives, and passed to most presenter load calls and to the
     * time layout in showTicketFees.
     */
    private OrderExtraModel orderExtra;
    /**
     * Null until showTicketFees first runs. onClick checks it for null; onHeadServiceClick and
     * onBackPressed only dereference it after seeing a non-null orderStatusModel, which is
     * assigned in the same call.
     */
    private TicketDetailsModel ticketDetails;
    /**
     * Built from the ticket details in showTicketFees. It decides the bottom buttons, the service
     * adapter's state and which analytics event the header and back handlers send.
     */
    private OrderStatusModel orderStatusModel;

    /**
     * Adapters are created only in handleIntent, after the order extra is confirmed non-null;
     * showTicketFees assumes they exist.
     */
    private TODTicketAdapter ticketAdapter;
    private TODPassengerAdapter passengerAdapter;
    private TODHandleServiceAdapter handledServiceAdapter;
    private TODTravelServiceAdapter travelServiceAdapter;
    private TODServiceAdapter serviceBookAdapter;
    /**
     * The running group countdown. startGroupCountdown disposes it before starting another, so
     * repeated loads do not leave several timers updating the same text views.
     */
    private Disposable countdownDisposable;
    @BindView(R.id.order_status_layout)
    OrderStatusLayout orderStatusLayout;
    @BindView(R.id.cl_order_prompt)
    TitleContentLayout clOrderPrompt;
    @BindView(R.id.cl_change_order)
    TitleContentLayout clChangeOrder;
    @BindView(R.id.cl_refund_details)
    TitleContentLayout clRefundDetails;
    /**
     * Bound to the ticket_rules row; showTicketFees hides it for orders with trains or with an
     * irregular change flag, and its click opens one of two rule pages.
     */
    @BindView(R.id.ticket_rules)
    TitleContentLayout llServiceConditions;
    @BindView(R.id.ll_send_email)
    LinearLayout llSendEmail;
    @BindView(R.id.cl_as_prompt)
    TitleContentLayout clBaggagePrompt;
    @BindView(R.id.ticket_view)
    RecyclerView ticketView;
    @BindView(R.id.passenger_view)
    RecyclerView passengerView;
    @BindView(R.id.order_time_layout)
    OrderTimeLayout timeLayout;
    @BindView(R.id.handled_view)
    RecyclerView handledServiceView;
    @BindView(R.id.ll_handled)
    LinearLayout llHandledService;
    @BindView(R.id.contact_layout)
    ContactShowLayout contactLayout;
    @BindView(R.id.rc_travel_service)
    RecyclerView rcTravelService;
    @BindView(R.id.ll_travel_service)
    LinearLayout llTravelService;
    @BindView(R.id.tv_handled_additional_service)
    TextView tvHandledAdditionalService;
    @BindView(R.id.service_book_view)
    RecyclerView serviceBookView;
    @BindView(R.id.ll_service_book)
    LinearLayout llServiceBook;
    /**
     * Premium add-on block; it is visible only when the premium flag is "1" and the order type is
     * not 2, and its button starts the premium list, goods and detail chain.
     */
    @BindView(R.id.cl_premiumadd)
    ConstraintLayout clPremiumAdd;
    @BindView(R.id.btn_premiumadd_look)
    AirButton btnPremiumAddLook;
    @BindView(R.id.tv_give)
    TextView tvGive;
    @BindView(R.id.tv_premiumadd_desc)
    TextView tvPremiumAddDesc;
    /**
     * Prepaid package block; it is hidden unless both the e-register number and the fly-binding
     * shopping id are non-empty.
     */
    @BindView(R.id.cl_prepaidpackage)
    ConstraintLayout clPrepaid;
    @BindView(R.id.tv_prepaid_title)
    TextView tvPrepaidTitle;
    @BindView(R.id.tv_prepaid_desc)
    TextView tvPrepaidDesc;
    @BindView(R.id.tv_prepaid_rules)
    TextView tvPrepaidRules;
    /**
     * Bottom buttons. Each load resets all of them except the prepaid one to GONE, then reveals a
     * subset according to the order status.
     */
    @BindView(R.id.btn_toPay)
    AirButton btnToPay;
    @BindView(R.id.btn_prepaid_order)
    AirButton btnPrepaidOrder;
    @BindView(R.id.btn_cancel_order)
    AirButton btnCancelOrder;
    @BindView(R.id.btn_cancel_alternate_order)
    AirButton btnCancelAlternateOrder;
    @BindView(R.id.btn_go_checkin)
    AirButton btnGoCheckIn;
    @BindView(R.id.btn_mailing_itinerary)
    AirButton btnMailingItinerary;
    @BindView(R.id.btn_refund_ticket)
    AirButton btnRefundTicket;
    @BindView(R.id.btn_change)
    AirButton btnChange;

    /****** group start *****/
    @BindView(R.id.btn_group_give_up)
    AirButton btnGiveUpGroup;
    @BindView(R.id.btn_group_invite)
    AirButton btnInvitationGroup;
    /**
     * Group section views, filled only when showTicketFees finds a group order with non-blank
     * product text; the status and time views are driven by the countdown.
     */
    @BindView(R.id.cl_group)
    ConstraintLayout cl_group;
    @BindView(R.id.tv_group_title)
    TextView tv_group_title;
    @BindView(R.id.tv_grouptitle_small)
    TextView tv_grouptitle_small;
    @BindView(R.id.tv_group_tipinfo)
    TextView tv_group_tipinfo;
    @BindView(R.id.tv_group_status)
    TextView tv_group_status;
    @BindView(R.id.tv_group_timedesc)
    TextView tv_group_timedesc;
    @BindView(R.id.tv_group_rules)
    TextView tv_group_rules;
    /****** group end *****/

    public static Intent createIntent(Context context, OrderExtraModel orderExtra, boolean clearTop) {
        // The extra key "data" must match the key read in handleIntent and onNewIntent.
        Intent intent = new Intent(context, TicketOrderDetailsActivity.class);
        intent.putExtra("data", orderExtra);
        // CLEAR_TOP together with SINGLE_TOP makes an existing instance of this screen receive
        // onNewIntent instead of being recreated, which is why onNewIntent reloads the data.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    /**
     * The short form reuses an existing instance; the change-order row passes false so the older
     * order opens as a separate screen on top of this one.
     */
    public static void start(Context context, OrderExtraModel order) {
        start(context, order, true);
    }

    public static void start(Context context, OrderExtraModel order, boolean isClearTop) {
        context.startActivity(createIntent(context, order, isClearTop));
    }

    /**
     * Main render step, called with freshly loaded details and fee models. It stores the details,
     * rebuilds every section and ends with showContent, which reveals what refreshData hid.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showTicketFees(TicketDetailsModel ticketDetails, TicketFeeModel feeModel, TrainFeeModel trainFeeModel) {
        this.ticketDetails = ticketDetails;

        final int orderStatus = ticketDetails.getOrderStatus();
        // The pay-by time arrives as a full "yyyy-MM-dd HH:mm:ss" timestamp and is cut down to
        // hours and minutes before the status builder puts it into the status text; an empty value
        // is passed through unchanged.
        String pleasePayTime = ticketDetails.getPleasePayTime();
        if (StringUtils.isNotEmpty(pleasePayTime)) {
            pleasePayTime = DateUtils.formatWith(DateUtils.parseDateWithPattern(pleasePayTime, "yyyy-MM-dd HH:mm:ss"), DateUtils.createHourMinuteFormat());
        }
        // Only an order in status 2 with subtype "46" and group info gets the group status passed
        // to the status builder; every other order uses the shorter overload.
        if (orderStatus == 2 && StringUtils.contentEquals2(ticketDetails.getSubType(), "46") && ticketDetails.getGroupInfo() != null) {
            orderStatusModel = OrderHelper.buildOrderStatus(1, self(), ticketDetails.getOrderStatus() + "", ticketDetails.getSubType(), pleasePayTime, ticketDetails.getGroupInfo().getGroupStatus());
        } else
            orderStatusModel = OrderHelper.buildOrderStatus(1, self(), ticketDetails.getOrderStatus() + "", ticketDetails.getSubType(), pleasePayTime);

        // The header shows the order price and the total mileage as strings; tapping its detail
        // area calls showFeeDetail with the same three models.
        double fee = ticketDetails.getOrderPrices();
        int mile = feeModel.getTotalMileages();
        orderStatusLayout.setStatusWithDetail(orderStatusModel, String.valueOf(fee), String.valueOf(mile), view -> showFeeDetail(ticketDetails, feeModel, trainFeeModel, view));

        //order prompt, refund/change details
        clOrderPrompt.setVisibility(ticketDetails.getRoundTrip() == 4 ? View.VISIBLE : View.GONE);
        // The change-order row exists for order types 2 and 26; its content and arrow are then
        // governed by the change flag below.
        if (ticketDetails.getOrderType() == 2 || ticketDetails.getOrderType() == 26) {
            clChangeOrder.setVisibility(View.VISIBLE);
        } else {
            clChangeOrder.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the row's layout space when the change flag is not "1";
        // the click handler checks the same flag, so a hidden row cannot open an old order.
        clChangeOrder.getContentView().setVisibility(StringUtils.contentEquals2(ticketDetails.getChangeFlag(), "1") ? View.VISIBLE : View.INVISIBLE);
        clChangeOrder.getRightView().setVisibility(StringUtils.contentEquals2(ticketDetails.getChangeFlag(), "1") ? View.VISIBLE : View.INVISIBLE);
        clRefundDetails.setVisibility(StringUtils.contentEquals2(ticketDetails.getRefundFlag(), "1") ? View.VISIBLE : View.GONE);

        ticketAdapter.setTicketDetails(ticketDetails);
        List<Object> ticketList = new ArrayList<>();
        // Flights and trains are merged into one list, ordered by showFirst. For example, two
        // flights and one train with showFirst "1" give [train, flight, flight]; with "0" they
        // give [flight, flight, train]. Without trains the flight list is used alone.
        if (ticketDetails.getTrainList() != null && !ticketDetails.getTrainList().isEmpty()) {
            if (StringUtils.contentEquals2(ticketDetails.getShowFirst(), "0")) {
                if (ticketDetails.getTicketList() != null) {
                    ticketList.addAll(ticketDetails.getTicketList());
                }
                ticketList.addAll(ticketDetails.getTrainList());
            } else if (StringUtils.contentEquals2(ticketDetails.getShowFirst(), "1")) {
                ticketList.addAll(ticketDetails.getTrainList());
                if (ticketDetails.getTicketList() != null) {
                    ticketList.addAll(ticketDetails.getTicketList());
                }
            }
        } else if (ticketDetails.getTicketList() != null) {
            ticketList.addAll(ticketDetails.getTicketList());
        }
        ticketAdapter.setData2(ticketList);

        // The presenter derives the passenger rows from the details, so the adapter receives its
        // data rather than building it.
        passengerAdapter.setData2(presenter.getPassengers(ticketDetails));

        // The rules row is for flight-only orders: any train or the irregular-change flag hides
        // it.
        llServiceConditions.setVisibility(ListUtils.isNotEmpty(ticketDetails.getTrainList()) || ticketDetails.getIfIrrChange() ? View.GONE : View.VISIBLE);
        clBaggagePrompt.setTitleText(ticketDetails.getBaggageDesc());
        clBaggagePrompt.setVisibility(StringUtils.isNotEmpty(ticketDetails.getBaggageDesc()) ? View.VISIBLE : View.GONE);
        //flybinding
        boolean showFlyBinding = StringUtils.contentEquals2(ticketDetails.getPremium_order_flag(), "1") && ticketDetails.getOrderType() != 2;
        clPremiumAdd.setVisibility(showFlyBinding ? View.VISIBLE : View.GONE);
        tvGive.setText(ticketDetails.getAcivityTitle());
        tvGive.setVisibility(StringUtils.isEmptyOrNull(ticketDetails.getAcivityTitle()) ? View.GONE : View.VISIBLE);
        tvPremiumAddDesc.setText(ticketDetails.getGiveName());
        //prepaidpackage
        clPrepaid.setVisibility(StringUtils.hasEmpty(ticketDetails.getERegisterNumber(), ticketDetails.getFlyBindingShopingId()) ? View.GONE : View.VISIBLE);
        tvPrepaidTitle.setText(ticketDetails.getAcivityName());
        tvPrepaidDesc.setText(HtmlTextHelper.buildLinkified(ticketDetails.getAcivityDesc()));

        contactLayout.setContactInfoSimple(ticketDetails.getConnectPerson(), ticketDetails.getAreaCode(), TextFormatUtils.formatMobileNumber(ticketDetails.getConnectPhone()), null, null);
        // Uses orderExtra's register type, so the extra must still be set when the details arrive.
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), ticketDetails.getOrderNumber(), ticketDetails.getAcceptDate(), ticketDetails.getPaymentTime(), ticketDetails.getCancelDate(), "", orderStatusModel.isReturned(), false);
        //send email
        boolean canDownload = StringUtils.containsText(String.valueOf(ticketDetails.getOrderStatus()), "3") && StringUtils.contentEquals2(ticketDetails.getIf_email(), "1");
        llSendEmail.setVisibility(canDownload ? View.VISIBLE : View.GONE);
        //travel service
        List<Object> travelServiceList = new ArrayList<>();
        boolean haveWIFI = false;
        if (ticketDetails.getTicketList() != null && ticketDetails.getTicketList().size() > 0) {
            for (TicketDetailsModel.TicketModel ticket : ticketDetails.getTicketList()) {
                if (ticket.getServiceOrderList() != null && ticket.getServiceOrderList().size() > 0) {
                    // The cast requires the first service entry to be an
                    // OrderListTravelServiceModel; a different type there would throw here.
                    OrderListTravelServiceModel model = (OrderListTravelServiceModel) ticket.getServiceOrderList().get(0);
                    // Register type 56 builds the header from airport names and switches the
                    // section title to the additional-service text; other types use city names.
                    if (model.getREGISTER_TYPE() == 56) {
                        ReferenceDataFacade facade = ReferenceDataFacade.instance;
                        travelServiceList.add(facade.getAirportName(model.getDEPARTURE_AIRPORT(), true) + "-" + facade.getAirportName(model.getARRIVAL_AIRPORT(), true));
                        haveWIFI = true;
                    } else {
                        travelServiceList.add(AppConfigHolder.getInstance().getCityName(model.getDEPARTURE_AIRPORT()) + "-" + AppConfigHolder.getInstance().getCityName(model.getARRIVAL_AIRPORT()));
                    }
                    travelServiceList.addAll(ticket.getServiceOrderList());
                }
            }
        }
        tvHandledAdditionalService.setText(haveWIFI ? R.string.txt_flight_label_has_additional_service : R.string.tod_handled_service_title);
        // Travel services take priority: when any exist, the handled-services section is hidden
        // even if the details also carry a service list.
        if (travelServiceList.size() > 0) {
            travelServiceAdapter.setOrderStatus(orderStatusModel);
            travelServiceAdapter.setData2(travelServiceList);
            llTravelService.setVisibility(View.VISIBLE);
            llHandledService.setVisibility(View.GONE);
        } else {
            llTravelService.setVisibility(View.GONE);
            if (ticketDetails.getServiceList() == null || ticketDetails.getServiceList().size() <= 0) {
                llHandledService.setVisibility(View.GONE);
            } else {
                llHandledService.setVisibility(View.VISIBLE);
                handledServiceAdapter.setData2(ticketDetails.getServiceList());
            }
        }

        // Service shortcuts appear only for successful orders. The lamp string is split on ";", so
        // "1;5;9" becomes three grid items, and each item is later parsed as an int in
        // onServiceBookClick.
        if (orderStatusModel.isSuccess() && StringUtils.isNotEmpty(ticketDetails.getServiceLamp())) {
            serviceBookView.setVisibility(View.VISIBLE);
            llServiceBook.setVisibility(View.VISIBLE);
            serviceBookAdapter.setData2(new ArrayList<>(Arrays.asList(ticketDetails.getServiceLamp().split(";"))));
        } else {
            serviceBookView.setVisibility(View.GONE);
            llServiceBook.setVisibility(View.GONE);
        }

        //group
        boolean isGroup = StringUtils.contentEquals2(ticketDetails.getSubType(), "46") && ticketDetails.getGroupInfo() != null && !TextHelper.isBlank(ticketDetails.getGroupInfo().getProductPop());
        cl_group.setVisibility(isGroup ? View.VISIBLE : View.GONE);
        if (isGroup) {
            TicketDetailsModel.GroupInfoModel groupInfoModel = ticketDetails.getGroupInfo();
            // The group end time is parsed as a count of seconds and fed to the countdown;
            // Long.parseLong throws if the text is not a whole number.
            long rsi = Long.parseLong(StringUtils2.nullToZero(groupInfoModel.getGroupEndTime()));
            tv_group_title.setText(StringUtils2.nullToEmpty(groupInfoModel.getGroupName()));
            tv_grouptitle_small.setText(StringUtils2.nullToEmpty(groupInfoModel.getGroupSingleNum()));
            tv_group_tipinfo.setText(StringUtils2.nullToEmpty(groupInfoModel.getGroupResidueNum()));
            startGroupCountdown(rsi);
        }

        //bottom view
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnCancelAlternateOrder, btnGiveUpGroup, btnInvitationGroup,
                btnChange, btnRefundTicket, btnMailingItinerary, btnGoCheckIn);
        if (orderStatusModel.isToPay()) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, bottomView, btnToPay);
            // A payable order of type 26 shows only the pay button and cannot be cancelled from
            // here.
            ViewUtils3.setViewsVisibility(ticketDetails.getOrderType() == 26 ? View.GONE : View.VISIBLE, btnCancelOrder);
        } else if (StringUtils.contentEquals2(orderStatusModel.getRegisterStatus(), "13") && StringUtils.contentEquals2(ticketDetails.getSubType(), "21")) {
            // Register status "13" with subtype "21" offers only the alternate-order cancellation.
            ViewUtils3.setViewsVisibility(View.VISIBLE, bottomView, btnCancelAlternateOrder);
        } else if (StringUtils.contentEquals2(orderStatusModel.getRegisterStatus(), "2") && isGroup) {
            // Both group buttons are made visible with the bottom view and then narrowed one by
            // one: give-up needs its flag set to "1", and invite needs a non-empty share URL.
            ViewUtils3.setViewsVisibility(View.VISIBLE, bottomView, btnGiveUpGroup, btnInvitationGroup);
            btnGiveUpGroup.setVisibility(StringUtils.contentEquals2(ticketDetails.getGroupInfo().getGiveUpGroup(), "1") ? View.VISIBLE : View.GONE);
            btnInvitationGroup.setVisibility(!StringUtils.isNotEmpty(ticketDetails.getGroupInfo().getUrl()) ? View.GONE : View.VISIBLE);
        } else if (orderStatusModel.isWaitingTicket() || orderStatusModel.isSuccess()) {
            // The invite button is shown here but disabled, so it reports the group state without
            // allowing a share.
            if (orderStatusModel.isSuccess() && StringUtils.contentEquals2(ticketDetails.getSubType(), "46")) {//提交成功还要显示群状态
                ViewUtils3.setViewsVisibility(View.VISIBLE, bottomView, btnInvitationGroup);
                btnInvitationGroup.setEnabled(false);
            }
            // Paid or waiting orders always show these four buttons, and per-order flags enable
            // them; mailing the itinerary also requires a logged-in session.
            ViewUtils3.setViewsVisibility(View.VISIBLE, bottomView, btnChange, btnRefundTicket, btnMailingItinerary, btnGoCheckIn);
            btnChange.setEnabled(ticketDetails.getOpenforchange());
            btnRefundTicket.setEnabled(ticketDetails.getOpenforrefund());
            btnMailingItinerary.setEnabled(StringUtils.contentEquals2(ticketDetails.getIf_display(), "1") && UserSession.isLogin());
            btnGoCheckIn.setEnabled(ticketDetails.getOpenforcheckin());
        } else {
            // No matching state hides the whole bottom bar, including the prepaid button that was
            // not reset above.
            ViewUtils3.setViewsVisibility(View.GONE, bottomView);
        }

        // The listeners capture this call's details; they are set again on every load, so a reload
        // replaces the captured object.
        btnGiveUpGroup.setOnClickListener(v -> onGiveUpGroupClick(ticketDetails, v));
        btnInvitationGroup.setOnClickListener(v -> onInvitationGroupClick(ticketDetails, v));
        showContent();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.txt_sk_travel_itinerary);
        pageName = "TP 1";

        presenter = new TicketDetailsPresenter();

        orderExtra = intent.getParcelableExtra("data");
        if (orderExtra == null) {
            return;
        }

        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onHeadServiceClick);

        ticketAdapter = new TODTicketAdapter(this);

        ticketView.setLayoutManager(new LinearLayoutManager(self()));
        ticketView.setAdapter(ticketAdapter);

        passengerAdapter = new TODPassengerAdapter();
        passengerView.setLayoutManager(new LinearLayoutManager(self()));
        passengerView.setAdapter(passengerAdapter);

        handledServiceView.setLayoutManager(new LinearLayoutManager(self()));
        handledServiceAdapter = new TODHandleServiceAdapter();
        handledServiceAdapter.setItemClickListener((holder, item, position) -> onHandledServiceClick(holder, item, position));
        handledServiceView.setAdapter(handledServiceAdapter);

        rcTravelService.setLayoutManager(new LinearLayoutManager(self()));
        travelServiceAdapter = new TODTravelServiceAdapter();
        travelServiceAdapter.setChildClickListener((holder, view, data, position) -> onTravelServiceClick(holder, view, data, position));
        rcTravelService.setAdapter(travelServiceAdapter);

        serviceBookAdapter = new TODServiceAdapter();
        serviceBookAdapter.setItemClickListener(((holder, item, position) -> onServiceBookClick(holder, item, position)));
        // The service shortcut grid uses four columns; the other lists are vertical linear lists.
        serviceBookView.setLayoutManager(new GridLayoutManager(self(), 4));
        serviceBookView.setAdapter(serviceBookAdapter);
    }

    /**
     * Sends a paid or unpaid analytics event only once the status is known; the online service
     * dialog opens in either case.
     */
    private void onHeadServiceClick(View view) {
        if (orderStatusModel != null) {
            if (orderStatusModel.isToPay()) {
                AnalyticsUtils.trackEventSimple("FlightNotPayOrderPage_Click", "未支付订单详情页", "Head_Click", TicketUtils.formatOrderNumber(ticketDetails.getOrderNumber()) + "-客服");
            } else {
                AnalyticsUtils.trackEventSimple("FlightPayOrderPage_Click", "已支付订单详情页", "Head_Click", "客服");
            }
        }
        DialogLauncher.showOnlineServiceDialog(TicketOrderDetailsActivity.this);
    }

    private void onHandledServiceClick(RecyclerHolder holder, TicketDetailsModel.ServiceModel item, int position) {
        // Service order type 4 opens the service order list with type "4"; any other type opens
        // that order's own detail screen through OrderHelper.
        if (item.getOrderType() == 4) {
            ServiceOrderActivity.start(self(), String.valueOf(4));
        } else {
            OrderExtraModel orderExtra = new OrderExtraModel(item.getOrderType(), item.getRegister_number());
            OrderHelper.startOrderDetail(holder.getContext(), orderExtra);
        }
    }

    /**
     * Only the btn_see child reacts. Route headers in this adapter are plain strings, so the
     * instanceof check drops anything that is not a service model before the cast.
     */
    private void onTravelServiceClick(RecyclerHolder holder, View view, Object data, int position) {
        switch (view.getId()) {
            case R.id.btn_see:
                if (!(data instanceof OrderListTravelServiceModel)) return;

                OrderListTravelServiceModel model = (OrderListTravelServiceModel) data;

                trackEventWithData("FlightPayOrderPage_Click", "机票订单详情页", "FlightPayOrder_Click", holder.getTextView(R.id.tv_name).getText().toString(), 3, model);
                OrderExtraModel order = new OrderExtraModel(model.getREGISTER_TYPE(), model.getREGISTER_NUMBER());
                // The detail screen opened from here gets source flag "1" on its order extra.
                order.setSOURCE_FLAG("1");
                OrderHelper.startOrderDetail(holder.getContext(), order);
                break;
        }
    }

    private void onServiceBookClick(RecyclerHolder holder, String item, int position) {
        // The item is one piece of the split lamp string. The same int picks the analytics label
        // text and the service that ServiceMenuRouter opens.
        int type = TextHelper.toInt(item);
        trackEvent("FlightPayOrderPage_Click", "机票订单详情页", "FlightPayOrder_Click",
                OrderStatusHelper.getServiceText(holder.getContext(), type), 4);
        ServiceMenuRouter.openServiceByType(self(), type);
    }

    /**
     * Last step of the premium chain: PremiumListFragment calls showPremiumGoods,
     * PremiumGoodFragment calls back here, and the presenter loads the chosen premium for this
     * order.
     */
    private void showPremiumDetail(TicketDetailsModel.PremiumModel premiumModel) {
        presenter.loadTicketPremium(orderExtra, ticketDetails, premiumModel);
    }

    private void showPremiumGoods(TicketDetailsModel.PremiumModel premiumModel) {
        PremiumGoodFragment.show(self(), ticketDetails, premiumModel, this::showPremiumDetail);
    }

    /**
     * Both cancellation confirmations start with loadTicketFee on the current order; only the
     * normal cancel is tracked.
     */
    private void onCancelOrderConfirmed(AlertDialog dialog) {
        trackEvent("FlightOrderDetailPage_Click", "机票订单详情页", "FlightOrder_Click", "取消订单", 1);
        presenter.loadTicketFee(orderExtra, ticketDetails);
    }

    private void onCancelAlternateConfirmed(AlertDialog dialog) {
        presenter.loadTicketFee(orderExtra, ticketDetails);
    }

    /**
     * Prefix for analytics labels: "RewardTicket" for order type 26 with print flag "4",
     * "SalesTicket" for any other loaded order, "" before the details load. A paid sales order
     * thus produces "SalesTicket-FlightPayOrder_Click".
     */
    private String getTicketType() {
        if (ticketDetails == null) {
            return "";
        } else {
            return (ticketDetails.getOrderType() == 26 && StringUtils.contentEquals2(ticketDetails.getPrintTicketFlag(), "4"))
                    ? "RewardTicket" : "SalesTicket";
        }
    }

    private void onChangeConfirmed(AlertDialog dialog) {
        AnalyticsUtils.trackEventAsync("GQ8");
        // Print flag "4" first asks the presenter for the ticket status, and
        // showChangeDateAvailability then opens the same person selection that the else branch
        // opens directly.
        if ("4".equals(ticketDetails.getPrintTicketFlag())) {
            presenter.loadTicketStatus(ticketDetails.getOrderNumber(), ticketDetails.getAmrOrderNo());
        } else {
            ChangeDateSelectPersonActivity.start(self(), ticketDetails.getChangeDateFlightNumbers(), ticketDetails.getOrderNumber(), ticketDetails.getAmrOrderNo(),ticketDetails.getSubType());
        }
    }

    /**
     * Used when a signed-out user confirms the change dialog; it dials the fixed service number.
     */
    private void onCallServiceClick(AlertDialog dialog) {
        PhoneUtils.callPhone(self(), "12345");
    }

    /**
     * A cancelled dialog does nothing; a confirmed one requests the refund for the captured
     * details.
     */
    private void onGiveUpGroupConfirmed(TicketDetailsModel ticketDetails, boolean confirmed) {
        if (confirmed) {
            presenter.loadRefund(orderExtra, ticketDetails);
        }
    }

    private void onGiveUpGroupClick(TicketDetailsModel ticketDetails, View view) {
        DialogModel dialogModel = new DialogModel();
        dialogModel.setContent(getString(2131820793));
        // The callback has to return a value, so it returns null after handling the choice.
        DialogConfirm.show(self(), dialogModel, confirmed -> {
            onGiveUpGroupConfirmed(ticketDetails, confirmed);
            return null;
        });
    }

    private void onInvitationGroupClick(TicketDetailsModel ticketDetails, View view) {
        // Sharing needs group info with a non-empty URL; the title, content, image and URL all
        // come from the group info.
        if (ticketDetails.getGroupInfo() != null && StringUtils.isNotEmpty(ticketDetails.getGroupInfo().getUrl())) {
            ShareModel shareModel = ShareModel.create().title(ticketDetails.getGroupInfo().getShareTitle())
                    .content(ticketDetails.getGroupInfo().getShareContent()).image(ticketDetails.getGroupInfo().getShareImageURL())
                    .url(ticketDetails.getGroupInfo().getUrl()).hasWXWBEmail();
            ShareDialog.show(self(), shareModel);
        }
    }

    /**
     * Convenience form for events that carry no extra item; flag 3 is the only case that passes
     * data.
     */
    private void trackEvent(String ename, String title, String label, String value, int flag) {
        trackEventWithData(ename, title, label, value, flag, null);
    }

    /**
     * Builds per-ticket analytics fields joined by "/". For example, two tickets with carrier XX
     * and flight numbers 1 and 2 give "XX1/XX2". The flag chooses which fields are sent: 1 adds
     * the order price, 2 and 3 send flight, route and date, and 4 adds the airline code.
     */
    private void trackEventWithData(String ename, String title, String label, String value, int flag, Object data) {
        // This line runs outside the try block, so ticketDetails must already be loaded; every
        // caller runs after showTicketFees.
        AnalyticsUtils.EventBuilder event = AnalyticsUtils.newOrderIdEvent(TicketUtils.formatOrderNumber(ticketDetails.getOrderNumber()));
        try {
            StringBuilder flightNo = new StringBuilder();
            StringBuilder airlineCode = new StringBuilder();
            StringBuilder planeCompanyName = new StringBuilder();
            StringBuilder departureAirport = new StringBuilder();
            StringBuilder departureDate = new StringBuilder();
            StringBuilder seatLevel = new StringBuilder();
            StringBuilder nationalityID = new StringBuilder();
            StringBuilder cityID = new StringBuilder();
            if (ticketDetails.getTicketList() != null && ticketDetails.getTicketList().size() > 0) {
                for (TicketDetailsModel.TicketModel ticket : ticketDetails.getTicketList()) {
                    // The carrier code is the first non-empty of the real and the listed flight
                    // company.
                    flightNo.append(StringUtils.firstNonEmpty(ticket.getRealflightcom(), ticket.getFlightCom())).append(ticket.getFlightNumber()).append("/");
                    airlineCode.append(StringUtils.firstNonEmpty(ticket.getRealflightcom(), ticket.getFlightCom())).append("/");
                    planeCompanyName.append(ticket.getPlaneCompanyName()).append(ticket.getPlaneSizeName()).append("/");
                    departureAirport.append(ticket.getDepartureAirport()).append("-").append(ticket.getArrivalAirport()).append("/");
                    departureDate.append(ticket.getDepartureDate()).append("/");
                    seatLevel.append(ticket.getSeatlevel()).append("/");
                    nationalityID.append(AppConfigHolder.getInstance().getAirport(ticket.getDepartureAirport()).nationalityId).append("-").append(AppConfigHolder.getInstance().getAirport(ticket.getDepartureAirport()).nationalityId).append("/");
                    cityID.append(AppConfigHolder.getInstance().getAirport(ticket.getDepartureAirport()).getCityEvent()).append("-").append(AppConfigHolder.getInstance().getAirport(ticket.getDepartureAirport()).getCityEvent()).append("/");
                }
                // Drops the trailing "/". This runs only inside the non-empty ticket check,
                // because substring on an empty builder would throw.
                flightNo = new StringBuilder(flightNo.substring(0, flightNo.length() - 1));
                airlineCode = new StringBuilder(airlineCode.substring(0, airlineCode.length() - 1));
                planeCompanyName = new StringBuilder(planeCompanyName.substring(0, planeCompanyName.length() - 1));
                departureAirport = new StringBuilder(departureAirport.substring(0, departureAirport.length() - 1));
                departureDate = new StringBuilder(departureDate.substring(0, departureDate.length() - 1));
                seatLevel = new StringBuilder(seatLevel.substring(0, seatLevel.length() - 1));
                nationalityID = new StringBuilder(nationalityID.substring(0, nationalityID.length() - 1));
                cityID = new StringBuilder(cityID.substring(0, cityID.length() - 1));
            }
            if (flag == 1) {
                AnalyticsUtils.trackEventWithBuilderParts(ename, title, label, event, value, flightNo.toString(), airlineCode.toString(), planeCompanyName.toString(), departureAirport.toString(), departureDate.toString(), String.valueOf(ticketDetails.getOrderPrices()));
            } else if (flag == 2) {
                AnalyticsUtils.trackEventWithBuilderParts(ename, title, label, event, value, flightNo.toString(), departureAirport.toString(), departureDate.toString(), "");
            } else if (flag == 3) {
                OrderListTravelServiceModel travelServiceModel = (OrderListTravelServiceModel) data;
                AnalyticsUtils.trackEventWithBuilderParts(ename, title, label, event, value, flightNo.toString(), departureAirport.toString(), departureDate.toString(), "");
            } else if (flag == 4) {
                AnalyticsUtils.trackEventWithBuilderParts(ename, title, label, event, value, flightNo.toString(), airlineCode.toString(), departureAirport.toString(), departureDate.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmpty9() {
        // Shows a titled information dialog rather than an empty-state layout.
        DialogUtils.showTitledDialog(self(), getString(R.string.txt_order_list_tip2), getString(R.string.dialog_info_return));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_order_details;
    }

    @Override
    protected void refreshData() {
        // The static pay flag is cleared before loading so that onResume does not trigger a second
        // reload for the same payment.
        PayResultHelper.payFinished = false;
        // The content and bottom bar stay hidden until showTicketFees reveals them again.
        hideContent();
        bottomView.setVisibility(View.GONE);
        presenter.loadInvoice(orderExtra);
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Inflated without attaching, so the parent supplies layout params when the base class
        // adds the view.
        return getLayoutInflater().inflate(R.layout.view_ticket_order_details_bottom2, parent, false);
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("FlightOrderDetailPage_Click", "机票订单详情页", "Head_Click", "返回");
        if (orderStatusModel != null) {
            if (orderStatusModel.isToPay()) {
                AnalyticsUtils.trackEventSimple("FlightNotPayOrderPage_Click", "未支付订单详情页", "Head_Click", TicketUtils.formatOrderNumber(ticketDetails.getOrderNumber()) + "-返回");
            } else {
                AnalyticsUtils.trackEventSimple("FlightPayOrderPage_Click", "已支付订单详情页", "Head_Click", "返回");
            }
        }
        super.onBackPressed();
    }

    @SuppressWarnings("all")
    @OnClick({R.id.cl_change_order, R.id.cl_refund_details, R.id.ticket_rules, R.id.ll_send_email, 2131366951,
            R.id.btn_premiumadd_look, R.id.btn_cancel_order, R.id.btn_toPay, R.id.btn_cancel_alternate_order,
            R.id.btn_change, R.id.btn_refund_ticket, R.id.btn_mailing_itinerary, R.id.btn_go_checkin,
            R.id.btn_prepaid_order, R.id.tv_prepaid_rules,R.id.tv_group_rules})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every case below needs the loaded details, so taps before the first load are ignored.
        if (ticketDetails == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        switch (view.getId()) {
            case R.id.btn_cancel_alternate_order:
                // Only the right button has a handler; it leads to onCancelAlternateConfirmed.
                new AlertDialog()
                        .setContent(getString(R.string.txt_flight_sure_cancel_plane_ticket))
                        .setLeftButtonWithColor(getText(R.string.txt_think_long), ResourceUtils.getColor2(R.color.colorPrimary), null)
                        .setRightButtonWithColor(getText(R.string.txt_let_us_see), ResourceUtils.getColor2(R.color.black), this::onCancelAlternateConfirmed)
                        .show(getSupportFragmentManager(), AlertDialog.class.getSimpleName());
                break;
            case R.id.btn_cancel_order:
                new AlertDialog()
                        .setContent(getString(R.string.txt_airline_sure_cancel_plane_ticket))
                        .setLeftButtonWithColor(getText(R.string.txt_think_long), ResourceUtils.getColor2(R.color.colorPrimary), null)
                        .setRightButtonWithColor(getText(R.string.txt_let_us_see), ResourceUtils.getColor2(R.color.black), this::onCancelOrderConfirmed)
                        .show(getSupportFragmentManager(), AlertDialog.class.getSimpleName());

                break;
            case R.id.btn_mailing_itinerary:
                trackEvent("FlightPayOrderPage_Click", "已支付订单详情页", getTicketType() + "-FlightPayOrder_Click", "发送行程单", 2);
                // The itinerary mailing starts with a presenter request on the current order.
                presenter.loadRefundFee(orderExtra, ticketDetails);
                break;
            case R.id.btn_change:
                trackEvent("FlightPayOrderPage_Click", "已支付订单详情页", getTicketType() + "-FlightPayOrder_Click", "变更", 2);
                // When not logged in, change is not offered and the dialog leads to a phone
                // call instead.
                if (UserSession.isLogin()) {
                    // Only travelers on the first ticket are checked; any "CHD" traveler switches
                    // the confirmation text. For example, one adult and one "CHD" traveler select
                    // dialog_change_txt2.
                    List<TicketDetailsModel.PassengerModel> passengerModels = ListUtils.isNotEmpty(ticketDetails.getTicketList())
                            ? ticketDetails.getTicketList().get(0).getTravelerlist() : new ArrayList<>();
                    int res = R.string.dialog_change_txt1;
                    for (int i = 0; i < passengerModels.size(); i++) {
                        if ("CHD".equals(passengerModels.get(i).getTravelType())) {
                            res = R.string.dialog_change_txt2;
                        }
                    }
                    DialogUtils.showDialogWithoutTitle(this, getString(res), this::onChangeConfirmed);
                } else {
                    DialogUtils.showColoredDialog(
                            self(),
                            "", -1,
                            getString(R.string.rnr_tips), -1,
                            getString(R.string.txt_current_cancel), -1, TicketOrderDetailsActivity::onDoNothing,
                            getString(R.string.go_862), -1, this::onCallServiceClick
                    );
                }
                break;
            case R.id.btn_refund_ticket:
                AnalyticsUtils.trackEventWithValue("TPKEY1", "订单详情页面进入");
                AnalyticsUtils.trackEventWithValue("TP1", "订单详情");
                trackEvent("FlightPayOrderPage_Click", "已支付订单详情页", getTicketType() + "-FlightPayOrder_Click", "退票", 2);

                // Subtype "44" with a refund URL opens the refund in a web view; every other order
                // goes through the refund router, which gets "O" for print flag "4" and "Y"
                // otherwise.
                if (Objects.equals(ticketDetails.getSubType(), "44") && StringUtils.isNotEmpty(ticketDetails.getG5RefundTicketUrl())) {
                    IntentUtils2.openInWebView(self(), ticketDetails.getG5RefundTicketUrl());
                } else {
                    RefundPersonRouter.routeRefund(this, ticketDetails.getSubType(), "",
                            "4".equals(ticketDetails.getPrintTicketFlag()) ? "O" : "Y", "",
                            ticketDetails.getOrderNumber(), ticketDetails.getAmrOrderNo(), "1", false, ticketDetails.getTicketList());
                }
                break;
            case R.id.btn_go_checkin:
                trackEvent("FlightPayOrderPage_Click", "已支付订单详情页", getTicketType() + "-FlightPayOrder_Click", "选座值机", 2);
                // A shared static state is set before opening the list screen, which may read it
                // there.
                AppConstants.scanState = 2;
                TicketOrderListActivity.launch(self(), ticketDetails);
                break;
            case R.id.cl_change_order:
                // The row stays tappable while its content is INVISIBLE, so the flag is checked
                // again before the old order opens.
                if (StringUtils.contentEquals2(ticketDetails.getChangeFlag(), "1")) {
                    start(self(), OrderExtraModel.createTicket(ticketDetails.getOldRegisterNumber()), false);
                }
                break;
            case R.id.cl_refund_details:
                AnalyticsUtils.trackEventWithValue("TPKEY26", "订单详情");
                RefundHistoryListActivity.launch(self(), ticketDetails.getOrderNumber());
                break;
            case R.id.ll_send_email:
                trackEvent("FlightPayOrderPage_Click", "已支付订单详情页", getTicketType() + "-FlightPayOrder_Click", "发送订单信息", 2);
                SendEmailsFragment.show(self(), this::onSendEmailConfirmed);
                break;
            case R.id.ticket_rules:
                // The rules need a ticket list. Print flags accepted by RegisterTypeChecker open
                // the mileage rule screen with rules from the presenter; other flags open the web
                // rule page.
                if (ticketDetails.getTicketList() != null) {
                    if (RegisterTypeChecker.isRegisterTypeTwoOrFour(ticketDetails.getPrintTicketFlag())) {
                        BriroZaRuleActivity.start(this, presenter.getMileageRules(ticketDetails));
                    } else {
                        WebViewActivity.startWithTitle(self(), TicketRuleUtil.buildRuleUrl(ticketDetails), getString(R.string.ticket_rule));
                    }
                }
                break;
            case R.id.btn_premiumadd_look:
                PremiumListFragment.show(self(), ticketDetails, this::showPremiumGoods);
                break;
            case R.id.btn_toPay:
                trackEvent("FlightOrderDetailPage_Click", "机票订单详情页", "FlightOrder_Click", "立即支付", 1);
                OrderHelper.startPaymentDefault(self(), ticketDetails.getOrderType(), ticketDetails.getOrderNumber(), String.valueOf(ticketDetails.getOrderPrices()), ticketDetails);
                break;
            case R.id.btn_prepaid_order:
                if (ticketDetails != null) {
                    // Opens the linked prepaid order as order type 44, using the e-register number
                    // that also gates the prepaid block.
                    OrderExtraModel orderExtra = new OrderExtraModel(44, ticketDetails.getERegisterNumber());
                    OrderHelper.startOrderDetail(self(), orderExtra);
                }
                break;
            case R.id.tv_prepaid_rules:
                if (ticketDetails != null) {
                    // The format string fills the language as its first argument and the
                    // fly-binding shopping id as its second.
                    WebViewModel model = new WebViewModel(String.format("https://m.airline.example/ac/c/invoke/flyBindingRules@pg?lang=%1$s&id=%2$s&type=1", LocaleUtils.getLanguage(), ticketDetails.getFlyBindingShopingId()), getString(R.string.prepaid_activity_rules));
                    DialogWebViewFragment.show(self(), model);
                }
                break;
            case 2131366951: {
                // This raw view id uses the same rules template as the prepaid link, but with the
                // premium product id.
                String path1 = String.format("https://m.airline.example/ac/c/invoke/flyBindingRules@pg?lang=%1$s&id=%2$s&type=1", LocaleUtils.getLanguage(), ticketDetails.getPremiumProductId());
                WebViewModel model = new WebViewModel(path1, getString(2131824932));
                DialogWebViewFragment.show(self(), model);
                break;
            }
            case R.id.tv_group_rules:
                if (ticketDetails != null) {
                    TicketDetailsModel.GroupInfoModel groupInfoModel = ticketDetails.getGroupInfo();
                    if (groupInfoModel != null) {
                        // The group product text is shown as HTML in a tip dialog; null becomes an
                        // empty string.
                        String pop = StringUtils2.nullToEmpty(groupInfoModel.getProductPop());
                        DialogTipFragment.showTip(this, new DialogInfoModel(pop).setTitle(getString(R.string.app_groupbooking_txt37)).setShowHtml(true));
                    }
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handler for the dismiss button of the sign-in dialog; it does nothing.
     */
    private static void onDoNothing(AlertDialog dialog) {
    }

    private void onSendEmailConfirmed(String email) {
        // The address entered in the email fragment is passed along with the current details.
        presenter.loadRefundDetail(ticketDetails, email);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without an extra keeps the previous order, but the screen still reloads.
        if (intent.getParcelableExtra("data") != null) {
            orderExtra = intent.getParcelableExtra("data");
        }
        refreshData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The flag is set elsewhere when a payment finishes; refreshData clears it, so each
        // payment causes one reload.
        if (PayResultHelper.payFinished) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Declared to throw so it fits RxJava's map function. For example, from 60 with tick 0 it
     * returns 60, and with tick 60 it returns 0.
     */
    private static Long subtractSeconds(long from, Long second) throws Exception {
        return from - second;
    }

    private void updateGroupCountdown(long rsi) {
        // One second or more shows the status text and the formatted remaining time; zero or less
        // hides both views.
        if (rsi >= 1) {
            tv_group_status.setText(getString(R.string.app_group_txt8));
            tv_group_timedesc.setText(TimeFormatUtils.formatElapsed(rsi));
            tv_group_status.setVisibility(View.VISIBLE);
            tv_group_timedesc.setVisibility(View.VISIBLE);
        } else {
            tv_group_status.setVisibility(View.GONE);
            tv_group_timedesc.setVisibility(View.GONE);
        }
    }

    private void startGroupCountdown(long rsi) {
        // Paints the starting value at once, before the first timer tick.
        updateGroupCountdown(rsi);

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (rsi >= 1) {
            // counts the remaining seconds down to zero, one tick per second
            countdownDisposable = ObservableUtils.addDisposable(this, Observable.intervalRange(0L, rsi + 1, 0L, 1L, TimeUnit.SECONDS)
                    .map(o -> subtractSeconds(rsi, o))
                    .compose(RxTransformers.defaultObservableTransformer())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            updateGroupCountdown(aLong);
                        }

                        @Override
                        public void onComplete() {
                            // Completion repeats the zero state, so the views end hidden whatever
                            // the last tick was.
                            updateGroupCountdown(0);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    }));
        }
    }

    @Override
    public void showChangeDateAvailability(MileageChangeDateAvailabilityModel changeDateAvailabilityModel) {
        // Reached after the status request from onChangeConfirmed; the availability model is not
        // read, and the person selection opens unconditionally.
        ChangeDateSelectPersonActivity.start(self(), ticketDetails.getChangeDateFlightNumbers(), ticketDetails.getOrderNumber(), ticketDetails.getAmrOrderNo(),ticketDetails.getSubType());
    }

    private void showFeeDetail(TicketDetailsModel ticketDetails, TicketFeeModel feeModel,
                               TrainFeeModel trainFeeModel, View view) {
        // Opened from the header detail area; the view argument is not used.
        TODFeeFragment.show(self(), ticketDetails, feeModel, trainFeeModel);
    }


    @Override
    public void showInvoiceItineraries(ArrayList<InvoiceItineraryTicketModel> itineraryList, OrderExtraModel order, TicketDetailsModel ticketDetailsModel) {
        // An empty itinerary list opens nothing. Otherwise the selector offers two outcomes:
        // mailing paper itineraries or requesting electronic invoices.
        if (ListUtils.isNotEmpty(itineraryList)) {
            InvoiceFlightPersonSelectFragment.showPersonSelector(this, itineraryList, new InvoiceFlightPersonSelectFragment.PersonSelectListener() {
                @Override
                public void onMailItinerary(List<InvoiceItineraryTicketModel> list) {
                    // Ticket numbers and fees are comma-joined in the same order. For example, T1
                    // with fee 100 and T2 with fee 50 give "T1,T2" and "100,50". The mailing type
                    // comes from the last ticket that was included.
                    StringBuilder mList = new StringBuilder();
                    StringBuilder mEMOPloy = new StringBuilder();
                    String itineraryPost = "";
                    for (int i = 0; i < list.size(); i++) {
                        InvoiceItineraryTicketModel invoice = list.get(i);
                        // Tickets with no information entries are left out, as in the invoice path.
                        if (ListUtils.isEmpty(invoice.information)) continue;
                        mList.append(invoice.TICKET_NO).append(",");
                        mEMOPloy.append(invoice.information.get(0).FEE).append(",");
                        itineraryPost = invoice.getItineraryInformations().itineraryPost;
                    }
                    // If every selected ticket was skipped there is nothing to mail, and the
                    // screen is not opened.
                    if (mList.length() == 0) {
                        return;
                    }
                    mList = new StringBuilder(mList.substring(0, mList.length() - 1));
                    mEMOPloy = new StringBuilder(mEMOPloy.substring(0, mEMOPloy.length() - 1));
                    ItineraryModel itineraryModel = new ItineraryModel("3", TicketDetailsConverter.toItineraryList(ticketDetailsModel));
                    // Only the first itinerary list gets the ticket numbers and mailing type, but
                    // every ticket model in it receives the full fee string.
                    if (ListUtils.isNotEmpty(itineraryModel.getListModels())) {
                        ItineraryListModel listModel = itineraryModel.getListModels().get(0);
                        listModel.setTicketNumberList(mList.toString());
                        listModel.setExpress_TYPE(itineraryPost);
                        for (ItineraryTicketModel ticketModel : listModel.getOrderList()) {
                            ticketModel.setEmoloyees(mEMOPloy.toString());
                        }
                    }
                    ItineraryApplyActivity.start(self(), itineraryModel);
                }

                @Override
                public void onElectronicInvoice(List<InvoiceItineraryTicketModel> list) {
                    // Each selected ticket that has information becomes one map with traveler
                    // name, ticket number and amount.
                    List<Map<String, Object>> pass = new ArrayList<>();
                    for (InvoiceItineraryTicketModel mList : list) {
                        if (ListUtils.isNotEmpty(mList.information)) {
                            ResponseMap map = ResponseMap.empty();
                            map.putString("TRAVELNAME", mList.information.get(0).TRAVELNAME);
                            map.putString("TICKET_NO", mList.TICKET_NO);
                            map.putString("JE", mList.information.get(0).FEE);
                            pass.add(map);
                        }
                    }
                    if (ListUtils.isNotEmpty(list)) {
                        // The invoice type comes from the first selected entry, whether or not
                        // that entry produced a map.
                        InvoiceHelper.submitMultipleInvoices(self(), new InvoiceTypeModel(list.get(0).SERTYPE, list.get(0).REGISTER_TYPE), pass);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // base class setup, including handleIntent if the base class calls it there.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported to the instrumentation before normal handling; the result is the
        // base class result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket super.onRestart so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told before super.onStart and the end marker after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The monitor records the stop before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
