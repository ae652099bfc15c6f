package com.zalnolia.talrarix.travelservice.air_train.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.reference.ReferenceDataFacade;
import app.util.DateUtils;
import app.util.ListUtils;
import app.util.LocaleHelper;
import app.util.PriceFormatter;
import app.util.SpannedTextFactory;
import app.veldelix.TrainOrderRefundPresenter;
import app.train.TrainOrderDetailsView;
import app.train.TrainOrderExtraPresenter;

import cn.PayResultHelper;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.ui.dialog.DialogAlert;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainOrderPassengerAdapter;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogTrainOrderDetailsFeeFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.text.OrderHelper;

/**
 * Train order details screen. The order to show arrives as the "data" extra. refreshData asks the
 * presenter for it, and showOrderDetails renders the result, rebuilding every section and the
 * bottom buttons on each call.
 */
@NBSInstrumented
public class TrainOrderDetailsActivity extends ActionBarActivity<TrainOrderExtraPresenter>
        implements TrainOrderDetailsView {
    /**
     * Set from the "data" extra in handleIntent. onNewIntent replaces it only when the new intent
     * carries one, so a relaunch without data keeps the previous order.
     */
    private OrderExtraModel orderExtra;

    @BindView(R.id.order_status_layout)
    OrderStatusLayout orderStatusLayout;

    @BindView(R.id.train_segment_layout)
    TrainSegmentLayout trainSegmentLayout;

    @BindView(R.id.tcl_service_conditions)
    TitleContentLayout llServiceConditions;

    @BindView(R.id.rv_passenger)
    RecyclerView passengerView;

    @BindView(R.id.contact_layout)
    ContactShowLayout contactLayout;

    @BindView(R.id.time_layout)
    OrderTimeLayout timeLayout;

    @BindView(R.id.btn_cancel_order)
    AirButton btnCancelOrder;

    @BindView(R.id.btn_to_pay)
    AirButton btnToPay;

    @BindView(R.id.btn_change)
    AirButton btnChange;

    @BindView(R.id.btn_refund)
    AirButton btnRefund;

    @BindView(R.id.ll_bottom_view)
    LinearLayout bottomView;

    @BindView(R.id.app_bar_layout)
    AppBarLayout bottomLayout;

    @BindView(R.id.tcl_change_order)
    TitleContentLayout clChangeOrder;

    @BindView(R.id.tcl_refund_details)
    TitleContentLayout clRefundDetails;

    @BindView(R.id.promptView)
    PromptView promptView;

    @BindView(R.id.tv_flight_date)
    TextView tvFlightDate;

    @BindView(R.id.tv_flight_info)
    TextView tvFlightInfo;

    @BindView(R.id.cl_flight)
    ConstraintLayout clBookFlight;

    private TrainOrderPassengerAdapter passengerAdapter;

    /**
     * With clearTop, SINGLE_TOP and CLEAR_TOP bring an existing instance forward, and it receives
     * onNewIntent instead of a second copy being created.
     */
    public static Intent newIntent(Context context, OrderExtraModel orderExtra, boolean clearTop) {
        Intent intent = new Intent(context, TrainOrderDetailsActivity.class);
        intent.putExtra("data", orderExtra);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    private void openServiceConditions(View view) {
        WebViewActivity.startWithUrl(self(), "https://m.travel-app.example/ac/18");
    }

    private void showFeeDetail(TrainOrderDetailsModel model, View view) {
        DialogTrainOrderDetailsFeeFragment.show(self(), model);
    }

    private void openRefundList(View view) {
        TrainRefundListActivity.start(self(), orderExtra.getREGISTER_NUMBER());
    }

    /**
     * Shows the order in OLD_REGISTER_NUMBER on this same screen. start() sets clearTop, so the
     * running instance reloads through onNewIntent with the new order rather than stacking another
     * screen.
     */
    private void openChangeOrder(TrainOrderDetailsModel model, View view) {
        OrderExtraModel changeOrderExtra = new OrderExtraModel(56,
                model.getOLD_REGISTER_NUMBER());
        start(self(), changeOrderExtra);
    }

    private void openFlightDetail(TrainOrderDetailsModel.TicketModel model, View view) {
        OrderExtraModel changeOrderExtra = new OrderExtraModel(1,
                model.getREGISTER_NUMBER());
        OrderHelper.startOrderDetail(self(), changeOrderExtra);
    }

    private void cancelOrder(View view) {
        presenter.loadOrderExtra(orderExtra);
    }

    private void payOrder(TrainOrderDetailsModel model, View view) {
        OrderHelper.startPaymentDefault(self(), 57, model.getREGISTER_NUMBER(),
                model.getTOTALPRICE(), model);
    }

    private void onChangeClick(TrainOrderDetailsModel model, View view) {
        startChange(model);
    }


    private void onRefundClick(TrainOrderDetailsModel model, View view) {
        startRefund(model);
    }

    /**
     * Always launches with clearTop set.
     */
    public static void start(Context context, OrderExtraModel orderExtra) {
        TrainOrderDetailsActivity.launch(context, orderExtra, true);
    }

    public static void launch(Context context, OrderExtraModel orderExtra, boolean clearTop) {
        context.startActivity(TrainOrderDetailsActivity.newIntent(context, orderExtra, clearTop));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showOrderDetails(TrainOrderDetailsModel model) {
        // statusModel also decides which bottom buttons appear further down.
        OrderStatusModel statusModel = OrderHelper.buildOrderStatus(model.getREGISTER_TYPE(), self(),
                model.getREGISTER_STATUS(), "", model.getPLEASEPAYTIME(), "");
        // Type 57 orders whose total parses to zero get no fee-detail link. Every other order
        // links to the fee dialog.
        if (model.getREGISTER_TYPE() == 57
                && PriceFormatter.parseDoubleSafe(model.getTOTALPRICE()) == 0) {
            orderStatusLayout.setStatusWithLink(statusModel, model.getTOTALPRICE(), null);
        } else {
            orderStatusLayout.setStatusWithLink(statusModel, model.getTOTALPRICE(),
                    (v) -> showFeeDetail(model, v));
        }
        clRefundDetails.setVisibility(presenter.isOrderRefundable(model) ? View.VISIBLE : View.GONE);
        clRefundDetails.setOnClickListener(this::openRefundList);
        clChangeOrder.setVisibility(model.getREGISTER_TYPE() == 57
                ? View.VISIBLE : View.GONE);
        clChangeOrder.setOnClickListener((v) -> openChangeOrder(model, v));
        trainSegmentLayout.setData(model);
        passengerAdapter.setData2(model.getCusInfo());
        // Only the first entry of TICKETLIST is shown. An empty or null list hides the flight
        // block.
        TrainOrderDetailsModel.TicketModel ticketModel = null;
        if (ListUtils.isNotEmpty(model.getTICKETLIST())) {
            ticketModel = model.getTICKETLIST().get(0);
        }
        clBookFlight.setVisibility(ticketModel != null ? View.VISIBLE : View.GONE);
        if (ticketModel != null) {
            tvFlightDate.setText(DateUtils.formatDate(ticketModel.getDEPARTURE_DATE()) + " " +
                    DateUtils.toHourMinute(ticketModel.getDEPARTURE_TIME()) + " - "
                    + DateUtils.toHourMinute(ticketModel.getARRIVAL_TIME()));
            ReferenceDataFacade dataFacade = ReferenceDataFacade.instance;
            SpannedTextFactory.SpanBuilder2 spanBuilder2 = SpannedTextFactory
                    .create(dataFacade.getCityNameByPar(ticketModel.getDEPARTURE_AIRPORT()))
                    .setText(" - ")
                    .setText(dataFacade.getCityNameByPar(ticketModel.getARRIVAL_AIRPORT()));
            // Text is built as "departure city - arrival city", then " | baggage" and " |
            // cabin(seat class)", each only when non-empty. Example: "A - B | 20KG | Economy(Y)".
            // Seat class appears only when a cabin name is present.
            if (StringUtils.isNotEmpty(ticketModel.getBAGGAGE())) {
                spanBuilder2.setText(" | ");
                spanBuilder2.setText(ticketModel.getBAGGAGE());
            }
            if (StringUtils.isNotEmpty(ticketModel.getCABINNAME())) {
                spanBuilder2.setText(" | ");
                spanBuilder2.setText(ticketModel.getCABINNAME());
                if (StringUtils.isNotEmpty(ticketModel.getSEAT_CLASS())) {
                    spanBuilder2.setText("(");
                    spanBuilder2.setText(ticketModel.getSEAT_CLASS());
                    spanBuilder2.setText(")");
                }
            }
            tvFlightInfo.setText(spanBuilder2.build());
            // The lambda needs an effectively final variable, and ticketModel is reassigned above,
            // so it is copied first.
            TrainOrderDetailsModel.TicketModel finalTicketModel = ticketModel;
            clBookFlight.setOnClickListener(v -> openFlightDetail(finalTicketModel, v));
        }
        contactLayout.setContactInfo(model.getCONNECT_PERSON(), model.getCOUNTRY_CODE(),
                model.getCONNECT_PHONE(), "", "");
        timeLayout.bindPaymentInfo(56, model.getREGISTER_NUMBER(),
                model.getACCEPT_DATE(), model.getPAYMENT_TIME(),
                model.getCANCEL_DATE(), "", false,
                false);
        promptView.setPromptContent(model.getPROMPTINFO());
        btnCancelOrder.setVisibility(View.VISIBLE);
        // Every bottom button starts hidden, and each branch below shows only what its status
        // allows. This keeps buttons from an earlier render from lingering.
        ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnToPay, btnChange, btnRefund);
        if (statusModel.isToPay()) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, bottomView, btnCancelOrder, btnToPay);
            btnCancelOrder.setOnClickListener(this::cancelOrder);
            btnToPay.setOnClickListener((v) -> payOrder(model, v));
        } else if (statusModel.isWaitingTicket() || statusModel.isSuccess()) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, bottomView, btnChange, btnRefund);
            // In waiting-ticket and success states both buttons are shown. Each is enabled only
            // when its flag equals "1"; any other value leaves it visible but disabled.
            btnChange.setEnabled(StringUtils.isEqual(model.getCHANGEFLAG(), "1"));
            btnRefund.setEnabled(StringUtils.isEqual(model.getREFUNDFLAG(), "1"));
            btnChange.setOnClickListener((v) -> onChangeClick(model, v));
            btnRefund.setOnClickListener((v) -> onRefundClick(model, v));
        } else {
            // No actions for other statuses, so the whole bottom bar is hidden.
            ViewUtils3.setViewsVisibility(View.GONE, bottomView);
        }
        // Content stays hidden from refreshData until this point.
        showContent();
    }

    /**
     * Outside a Chinese locale only a dialog is shown. Otherwise an analytics event keyed by the
     * formatted order number is recorded. Passenger selection then opens with the original order
     * and its departure date.
     */
    public void startChange(TrainOrderDetailsModel order) {
        if (!LocaleHelper.isChineseLocale()) {
            DialogAlert.showMessage(self(), getString(R.string.train_not_support_tip));
            return;
        }
        AnalyticsTracker.trackEventSimple("RailPayOrderPage_Click", "空铁联运-火车票订单页",
                "空铁联运-RailPayOrder_Click",
                TicketUtils.formatNumber(order.getREGISTER_NUMBER()) + "_变更");
        TrainChangeModel changeModel = new TrainChangeModel("", order.getREGISTER_NUMBER());
        changeModel.setTrainDate(order.getDEPARTURE_DATE());
        changeModel.setOriginalTrainModel(order);
        TrainChangePassengerActivity.start(self(), changeModel);
    }

    /**
     * Same locale gate and analytics event as startChange. The refund flow receives only the order
     * number.
     */
    public void startRefund(TrainOrderDetailsModel order) {
        if (!LocaleHelper.isChineseLocale()) {
            DialogAlert.showMessage(self(), getString(R.string.train_not_support_tip));
            return;
        }
        AnalyticsTracker.trackEventSimple("RailPayOrderPage_Click", "空铁联运-火车票订单页",
                "空铁联运-RailPayOrder_Click",
                TicketUtils.formatNumber(order.getREGISTER_NUMBER()) + "_退票");
        TrainRefundModel refundModel = new TrainRefundModel(order.getREGISTER_NUMBER());
        TrainRefundPassengerActivity.start(self(), refundModel);
    }

    /**
     * The adapter must be attached here, because showOrderDetails calls setNewData on it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.travel_service_train_order_tile);
        presenter = new TrainOrderRefundPresenter();
        orderExtra = intent.getParcelableExtra("data");
        passengerAdapter = new TrainOrderPassengerAdapter();
        passengerView.setLayoutManager(new LinearLayoutManager(self()));
        passengerView.setAdapter(passengerAdapter);
        llServiceConditions.setOnClickListener(this::openServiceConditions);
    }

    @Override
    protected void refreshData() {
        // Clearing the flag first stops onResume from reloading again until something sets it
        // anew.
        PayResultHelper.payFinished = false;
        hideContent();
        // Buttons from the previous order stay hidden while the new one loads.
        bottomView.setVisibility(View.GONE);
        presenter.saveOrderExtra(orderExtra);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The refresh below runs even when the intent brings no new data.
        if (intent.getParcelableExtra("data") != null) {
            orderExtra = intent.getParcelableExtra("data");
        }
        refreshData();
    }

    @Override
    protected void onResume() {
        // The instrumentation calls bracket super.onResume so that its timing covers the lifecycle
        // step.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloads on return only when the shared flag is set; refreshData clears it.
        if (PayResultHelper.payFinished) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.layout_bottom_2button, parent, false);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_train_order_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
