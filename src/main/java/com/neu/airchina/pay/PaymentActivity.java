/*
 * Runs the payment step for an order. It reads the order and trip details from the launch intent,
 * shows the flight or product summary and the amount due, loads the available payment methods into
 * a grid list, and sends the user to the chosen channel: bank card pages, Alipay, WeChat Pay or
 * wallet quick pay. Server calls and SDK callbacks report back as paymentHandler messages on the
 * main thread, which show results or errors and then clear the loading dialog. The pay button acts
 * only after the terms box is checked and the adapter has reported a payable state through
 * onPayStateChanged. A paid order opens a success page chosen by the order's origin flags and
 * closes this page, while backing out asks for confirmation and returns to the screen the flow
 * started from.
 */
package com.neu.airchina.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.PaymentAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.neu.airchina.alipay.AlipayHelper;
import com.neu.airchina.bookticket.AirLineActivity;
import com.neu.airchina.bookticket.BookOrderDetailActivity;
import com.neu.airchina.changedate.ChangeDateActivity;
import com.neu.airchina.changedate.ChangeDateSuccessActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ConfigService;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.mileagebook.MileageExchangeActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.brvah.BindCardListBean;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.api.PayApi;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.serviceorder.parking.ParkingPaySuccessActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderPaySuccessActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.wallet.airwallet.PayCreditOpenActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.wxapi.WXPayEntryActivity;
import kotlin.Unit;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Implements the card presenter's view, the Alipay callback, the adapter's selection listener and
 * PayCallback, so payment results from all of these return to this one instance.
 */
@NBSInstrumented
public class PaymentActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AlipayHelper.AlipayCallback, PaymentAdapter.PaymentSelectListener, AddCardPresenter.AddCardView, PayCallback {
    /**
     * Request code whose OK result carries payCardInfo, a BindCardListBean, and selectPosition;
     * onActivityResult hands both to the adapter to mark the chosen card.
     */
    public static final int REQUEST_SELECT_BIND_CARD = 1;

    /**
     * Handler message codes: MSG_LOGIN_REQUEST opens the login page and MSG_ONLINE_SERVICE_REQUEST
     * opens online service; both come from the action bar's right button path.
     */
    private static final int MSG_LOGIN_REQUEST = 34224;
    private static final int MSG_ONLINE_SERVICE_REQUEST = 34225;
    /**
     * These two are handler message codes, not activity request codes: 9901 is the success code
     * given to PayApi.queryPayTypes and carries the payment method list, and 9902 carries an error
     * text to show in a dialog and is used by several failure paths.
     */
    private static final int REQUEST_PAY_PERMISSION = 9901;
    private static final int REQUEST_PAY_RESULT = 9902;

    /**
     * Handler codes for wallet calls: MSG_CREDIT_OPEN carries the credit account map, MSG_ERROR an
     * error text, MSG_WEB_PAGE and MSG_WEB_PAGE_ALT a URL string to open in WebViewActivity, and
     * MSG_PAY_SUCCESS_WEB a quick-pay page that also receives the success intent.
     */
    private static final int MSG_CREDIT_OPEN = 5;
    private static final int MSG_ERROR = 6;
    private static final int MSG_WEB_PAGE = 7;
    private static final int MSG_WEB_PAGE_ALT = 8;
    private static final int MSG_PAY_SUCCESS_WEB = 10;
    /**
     * Request code for PayGroupActivity; an OK result reloads the payment methods.
     */
    private static final int REQUEST_WALLET = 11;

    // 支付结果
    private static final int MSG_FINISH_PAY = 100;
    /**
     * Sent when an Alipay error has no text; the handler has no case for it, so it only reaches
     * the trailing hide-loading and dismiss.
     */
    private static final int MSG_PAY_FAILED = 101;
    /**
     * Used as activity request codes: RESULT_PAY_OK starts the order detail page, whose OK result
     * starts payment, and RESULT_PAY_CANCEL starts each card payment page, whose OK result closes
     * this page.
     */
    private static final int RESULT_PAY_OK = 9000;
    private static final int RESULT_PAY_CANCEL = 8999;
    /**
     * Set to the current instance by setPayCallback during initListener; being static, it holds
     * the most recently set-up instance.
     */
    public static PayCallback payCallback;
    /**
     * Read once when the instance is built, so it holds whatever AirLineActivity.payCallback was
     * at that moment; onPayFinish and leavePaymentPage forward to it when it is non-null.
     */
    public PayCallback sharedCallback = AirLineActivity.payCallback;
    /** The pay page now open, for the success page to close it (onPayFinish). */
    public static PayCallback sPayCallback;
    public NBSTraceUnit traceUnit;
    private CheckBox termsCheckBox;
    private Button bookButton;
    /**
     * Coupon fee read only for orders opened from order details; shown in the parking detail
     * dialog.
     */
    private int productCouponFee;
    /**
     * 显示详细价格信息
     */
    private PopupWindow changeDatePopup;
    /**
     * Which screen started a change-date flow; these choose the success page extras and the screen
     * leavePaymentPage returns to.
     */
    private boolean isFromChangeDateQuery;
    private boolean isFromChangeDateDetail;
    private boolean isFromChangeDateOrder;
    /**
     * Launch extras kept for the later builders (success intent, card pages, use-instruction
     * link); when the intent has none, initListener only shows a load-failed alert.
     */
    private Bundle extras;
    /**
     * Amount due as text: taken as given for orders from order details, otherwise the integer from
     * calculatePayAmount. Every payment request and success page receives it.
     */
    private String orderAmount;
    private NoScrollListView personDetailList;
    private boolean isFromWowoyou;
    private AddCardPresenter paymentPresenter;
    private AlipayHelper alipayHelper;
    /**
     * True when the trip has connecting segments, as decided in initListener; forwarded to the
     * member card pages.
     */
    private boolean isStop;
    private boolean isFromProductDetails;
    /**
     * Taken from the launch extras and passed on under the same key to the card pages and the
     * general success page.
     */
    private boolean forwardedFlag;
    private boolean isShowProduct;
    private PopupWindow productPopup;
    private boolean isShowParkingDetails;
    private PaymentAdapter paymentAdapter;
    private IWXAPI wxApi;
    /**
     * Selected insurance list, passed on to the order detail page.
     */
    List<Map<String, Boolean>> checkedInsurances;// 保险商品
    private boolean isInternational = false;
    private int totalInsurance = 0;// 保险费用
    private int couponDiscount = 0;// 优惠券抵扣金额
    private int cashCouponDiscount = 0;// 现金券抵扣金额
    private int etcvTicketMoney = 0;// 电子券抵扣金额
    private int moreMinusMoney = 0;// 再次减免金额
    private int totalFlightAmount = 0;// 机票费用
    private int firstBaseFare = 0;// 首次出行基础价格
    private int totalTaxes = 0;// 基建税费
    private String orderType = "";// 订单类型
    private String orderId = "";// 订单号
    /**
     * Set by onPayStateChanged from the adapter; the pay button checks it together with the terms
     * box.
     */
    private boolean payClickable = false;

    /**
     * Passenger list from the opportunity extra; the default order detail page opens only when it
     * is non-empty, and its size goes out as staffNums.
     */
    private List<Map<String, Object>> opportunityList = new ArrayList<>();
    /**
     * Outbound segments from goSegs; initListener numbers them and appends any return segments, so
     * after setup it holds the whole itinerary, outbound first.
     */
    private List<Map<String, Object>> goSegments = new ArrayList<>();

    private Map<String, Object> tripAdtMap = new HashMap<String, Object>();
    private Map<String, Object> tripCnnMap = new HashMap<String, Object>();
    private Map<String, Object> tripInfMap = new HashMap<String, Object>();

    /**
     * Outbound summary: replaced by the goMap extra, then filled from goSegments so it runs from
     * the first departure to the last arrival; its flightArr becomes arriveAirportCode for later
     * pages.
     */
    private Map<String, Object> goMap = new HashMap<String, Object>();

    private boolean isFromChangeDate = false;
    private boolean isShowOrderTimeDesc = true;
    /**
     * Saved in initListener; calculatePayAmount, buildPaySuccessIntent, showPopupDetail and
     * initOther read it, so initListener must have run before any of them.
     */
    private Intent launchIntent = null;

    /**
     * Stores the callback in the static field, which all instances share.
     */
    public void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    /**
     * Sets up the custom action bar: a title, a back button that goes through onBackPressed so the
     * leave confirmation shows, and, when registerType is anything but "2", an online service
     * button.
     */
    @Override
    protected void initView() {
        View actionbarView = actionBar.getCustomView();
        TextView title = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);

        title.setText(getString(R.string.title_pay));

        LinearLayout leftLayout = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                PaymentActivity.this.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        Bundle extras = getIntent().getExtras();

        String mFromType = StringUtil.safeString(extras.getString("registerType"));
        if (!"2".equals(mFromType)) {
            LinearLayout rightLayout = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_right);
            ImageView rightImage = (ImageView) actionbarView.findViewById(R.id.iv_actionbar_right);
            rightLayout.setVisibility(View.VISIBLE);
            rightImage.setImageResource(R.drawable.icon_white_kf);

            rightLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Logged-in users go straight to online service; guests go through
                    // checkOnlineServiceStatus, which chooses between online service and login.
                    if (UserManager.getInstance().getUserInfo() == null) {
                        checkOnlineServiceStatus();
                    } else {
                        paymentHandler.obtainMessage(MSG_ONLINE_SERVICE_REQUEST).sendToTarget();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Asks the config service for key 525. Online service opens only if the HTTP status is 200,
     * the body code equals AppConstants.successCode and value is "0"; any other answer, a parse
     * exception or a failed call sends the user to login. Both outcomes are posted to
     * paymentHandler so the next page starts from the main thread.
     */
    private void checkOnlineServiceStatus() {

        ConfigService.queryConfig("525", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject resp = wlResponse.getResponseJSON();
                try {
                    if (resp.getInt("statusCode") == 200) {
                        JSONObject body = resp.getJSONObject("resp");
                        if (AppConstants.successCode.equals(body.getString("code"))) {
                            if ("0".equals(body.getString("value"))) {
                                paymentHandler.obtainMessage(MSG_ONLINE_SERVICE_REQUEST).sendToTarget();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                paymentHandler.obtainMessage(MSG_LOGIN_REQUEST).sendToTarget();
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                paymentHandler.obtainMessage(MSG_LOGIN_REQUEST).sendToTarget();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the payment methods with the orderId and orderAmount already held; the new
        // intent's extras are not read here.
        loadPaymentInfo();
    }

    @Override
    protected void initListener() {
        // Builds the whole page: content view, callbacks, payment list, header and amount from the
        // launch extras, and then the payment method request.
        setContentView(R.layout.layout_activity_payment);
        TCAgent.onEvent(context, "", "进入支付页面");
        // Registered for other pages; onDestroy clears it only if it still points at this
        // instance.
        sPayCallback = this;
        // 微信支付结果: the entry activity reports paid or failed with WeChat's text
        WXPayEntryActivity.Launcher.setPayCallback((isSuccess, errStr) -> {
            if (isSuccess) {
                onWxPayResult(1);
            } else {
                onWxPayError(errStr);
            }
            // Returns Unit.INSTANCE because the setter takes a Kotlin function type.
            return Unit.INSTANCE;
        });

        // 初始化微信SDK
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("");

        // Attaching this activity as the view lets the presenter report back; the requests made
        // through it are queryBindCard, requestAlipay and requestWechatPay.
        paymentPresenter = new AddCardPresenter();
        paymentPresenter.attachView(this);
        setPayCallback(this);
        alipayHelper = new AlipayHelper();
        alipayHelper.setCallback(this);
        paymentAdapter = new PaymentAdapter(this, new ArrayList<MultiItemEntity>(), this);
        // Two-column grid: items of view type 1 take one column, so two sit side by side, and
        // every other type spans the full row. With spanCount 2, a type-1 item gets 1 and a type-0
        // item gets 2.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return paymentAdapter.getItemViewType(i) != 1 ? layoutManager.getSpanCount() : 1;
            }
        });
        RecyclerView payList = (RecyclerView) findViewById(R.id.recycleview_pay_info);
        payList.setAdapter(paymentAdapter);
        payList.setLayoutManager(layoutManager);
        View headerView = View.inflate(context, R.layout.header_payment, null);
        paymentAdapter.addHeaderView(headerView);

        // Header views for trip, terms and tips live in the list header; the amount texts, detail
        // link and pay button are looked up in the page layout outside the list.
        TextView tvPaySuccessT1 = (TextView) headerView.findViewById(R.id.tv_back);
        TextView tvDate = (TextView) headerView.findViewById(R.id.tv_take_off_date);
        TextView tvCabinName = (TextView) headerView.findViewById(R.id.tv_canbin);
        TextView tvDepartTime = (TextView) headerView.findViewById(R.id.tv_take_off_time);
        TextView tvDepartAirport = (TextView) headerView.findViewById(R.id.tv_take_off_airport);
        TextView tvArriveTime = (TextView) headerView.findViewById(R.id.tv_arrival_time);
        TextView tvArriveAirport = (TextView) headerView.findViewById(R.id.tv_arrival_airport);
        TextView tvPaySuccessT2 = (TextView) headerView.findViewById(R.id.tv_pay_tip);


        // The checked-change listener is attached before the book-ticket reset below, so that
        // setChecked(false) also runs onCheckedChanged whenever it changes the state.
        termsCheckBox = (CheckBox) headerView.findViewById(R.id.cb_terms);
        termsCheckBox.setOnCheckedChangeListener(this);
        TextView tvPaySuccessT3 = (TextView) headerView.findViewById(R.id.tv_stop);
        TextView orderAmountTextShow = (TextView) findViewById(R.id.tv_order_amount);
        TextView coinAmountTextShow = (TextView) findViewById(R.id.tv_coin_amount);
        TextView orderDetail = (TextView) findViewById(R.id.tv_order_detail);
        orderDetail.setOnClickListener(this);
        bookButton = (Button) findViewById(R.id.btn_book);
        bookButton.setOnClickListener(this);

        launchIntent = getIntent();
        extras = launchIntent.getExtras();
        boolean isComeFromBookTicket = launchIntent.getBooleanExtra("isComeFromBookTicket", false);
        if (isComeFromBookTicket) {// 预定使用条款默认未选中
            termsCheckBox.setChecked(false);
        }
        // Without extras everything below is skipped and a load-failed alert closes the page on
        // confirm.
        if (extras != null) {
            isInternational = extras.getBoolean("isInternational", false);
            isFromMileage = extras.getBoolean("isFromMileage", false);
            isFromChangeDate = extras.getBoolean("isFromChangeDate", false);
            isFromChangeDateQuery = extras.getBoolean("changeDateFromQuery", false);
            isFromChangeDateDetail = extras.getBoolean("changeDateFromDetail", false);
            isFromChangeDateOrder = extras.getBoolean("changeDateFromOrder", false);
            forwardedFlag = extras.getBoolean("", false);
            isShowProduct = extras.getBoolean("isShowProduct", false);
            isShowParkingDetails = extras.getBoolean("isShowParkingDetails", false);
            isFromWowoyou = extras.getBoolean("isFromWowoyou", false);
            isFromProductDetails = extras.getBoolean("isFromProductDetails", false);
            isBack = extras.getBoolean("isBack");
            orderId = extras.getString("orderId");
            goMap = (Map<String, Object>) extras.getSerializable("goMap");

            boolean isFromOrderDetails = extras.getBoolean("isFromOrderDetails", false);
            // Defaults to true. False hides the time-limit tip; otherwise product orders get a
            // fixed 20-minute tip and other orders the string resource.
            isShowOrderTimeDesc = extras.getBoolean("isShowOrderTimeDesc", true);// 是否显示支付时限提示
            if (!isShowOrderTimeDesc) {
                tvPaySuccessT2.setVisibility(View.GONE);
            } else {
                if (isShowProduct) {
                    tvPaySuccessT2.setText(Html
                            .fromHtml("预订成功！请您在<font size=\"30\" color=\"red\"><big>20</big></font>分钟内完成支付，逾期订单将自动取消，以免套餐价格发生变化或售完，给您的出行带来不便"));
                } else {
                    tvPaySuccessT2.setText(Html.fromHtml(getString(R.string.string_bt_time_tip)));
                }
            }
            String defaultLang = LanguageUtil.getDefaultLanguage();

            // Orders reopened from order details take orderType and orderAmount as given; new
            // bookings rebuild the amount from the fare parts below.
            if (isFromOrderDetails) {
                orderType = extras.getString("orderType");
                productCouponFee = extras.getInt("product_coupon_fee", 0);
                if (!isShowParkingDetails) {
                    orderDetail.setVisibility(View.INVISIBLE);
                }
                orderAmount = extras.getString("orderAmount");
                if (isComeFromBookTicket && !"".equals(defaultLang)) {
                    orderAmountTextShow.setText("" + orderAmount);
                } else {
                    orderAmountTextShow.setText("" + orderAmount);
                }
                if (extras.containsKey("goSegs")) {
                    goSegments = (List<Map<String, Object>>) extras.getSerializable("goSegs");
                }
            } else {
                if (extras.getString("orderType") != null) {
                    orderType = extras.getString("orderType");
                }
                TextView orderActivityInfo = (TextView) headerView.findViewById(R.id.tv_activity_info);
                String activityInfo = StringUtil.safeString(extras.getString("activityInfo"));
                if (!StringUtils.isEmpty(activityInfo)) {
                    orderActivityInfo.setText(activityInfo);
                } else {
                    orderActivityInfo.setText(StringUtil.safeString(extras.getString("activityName")));
                }
                // Fare parts for calculatePayAmount; getInt returns 0 for any missing key.
                totalInsurance = extras.getInt("total_insurance");
                couponDiscount = extras.getInt("coupon_discount", 0);
                cashCouponDiscount = extras.getInt("cash_coupon_discount", 0);
                etcvTicketMoney = extras.getInt("etcv_ticket_money", 0);
                moreMinusMoney = extras.getInt("moreMinusMoney", 0);
                totalFlightAmount = extras.getInt("totalflightAmount");
                if (extras.containsKey("firstBaseFare")) {
                    firstBaseFare = extras.getInt("firstBaseFare", 0);
                }
                totalTaxes = extras.getInt("total_taxes");
                checkedInsurances = (List<Map<String, Boolean>>) extras.getSerializable("checkedInsurances");
                if (extras.containsKey("goSegs")) {
                    goSegments = (List<Map<String, Object>>) extras.getSerializable("goSegs");
                }
                opportunityList = (List<Map<String, Object>>) extras.getSerializable("opportunity");
                tripAdtMap = (Map<String, Object>) extras.getSerializable("");
                tripCnnMap = (Map<String, Object>) extras.getSerializable("");
                tripInfMap = (Map<String, Object>) extras.getSerializable("");
                int payAmount = calculatePayAmount();
                // The amount is kept as the integer's text, so 1280 becomes "1280".
                orderAmount = payAmount + "";
                int memberMileageTotalMoney = launchIntent.getIntExtra("memberMileageTotalMoney", 0);
                // The converted-currency line is filled only when no mileage money is used.
                if (memberMileageTotalMoney == 0) {
                    // Takes the text between the first '(' and the first ')' of currencyName, so
                    // "Name(XYZ)" gives "XYZ".
                    String currencyCode = AppConstants.currencyName.substring(AppConstants.currencyName.indexOf("(") + 1, AppConstants.currencyName.indexOf(")"));
                    // If exchangeRate fails to parse, dMoney stays the plain payAmount.
                    double dMoney = payAmount;
                    try {
                        dMoney = (double) payAmount * Double.parseDouble(AppConstants.exchangeRate);// 当前币种和人民币的兑换率
                    } catch (Exception e) {
                    }
                    // Cuts rather than rounds to two decimals: "123.4567" has its point at index
                    // 3, and 3 < 8 - 3, so substring(0, 6) gives "123.45"; "12.5" has its point at
                    // 2, not below 4 - 3, so it stays as is.
                    String sMoney = "" + dMoney;
                    try {
                        int location = sMoney.indexOf(".");
                        if (location != -1 && location < sMoney.length() - 3) {
                            sMoney = sMoney.substring(0, sMoney.indexOf(".") + 3);
                        }
                    } catch (Exception e) {
                    }
                    // currencyCode chooses the format: some branches show Math.ceil(dMoney), a
                    // round-up that turns 123.45 into 124.0, others the cut sMoney; unmatched
                    // codes clear the line.
                    if ("".equals(currencyCode)) {
                        coinAmountTextShow.setText("");
                    } else if (""
                            .equals(currencyCode)) {
                        coinAmountTextShow.setText("" + Math.ceil(dMoney)
                                + getResources().getString(R.string.only_see) + ")");
                    } else if ("".equals(currencyCode)) {
                        coinAmountTextShow.setText(" ($" + sMoney
                                + getResources().getString(R.string.only_see) + ")");
                    } else if ("".equals(currencyCode)) {
                        coinAmountTextShow.setText("" + sMoney + getResources().getString(R.string.only_see)
                                + ")");
                    } else if ("".equals(currencyCode)) {
                        coinAmountTextShow.setText("" + Math.ceil(dMoney)
                                + getResources().getString(R.string.only_see) + ")");
                    } else if ("".equals(currencyCode)) {
                        coinAmountTextShow.setText("" + sMoney + getResources().getString(R.string.only_see)
                                + ")");
                    } else if ("".equals(currencyCode)) {
                        coinAmountTextShow.setText("" + sMoney + getResources().getString(R.string.only_see)
                                + ")");
                    } else {
                        coinAmountTextShow.setText("");
                    }
                }
                if (isComeFromBookTicket && !"".equals(defaultLang)) {
                    orderAmountTextShow.setText("" + payAmount);
                } else {
                    orderAmountTextShow.setText("" + payAmount);
                }
                // Mileage bookings, mileage flows and orders paid partly in mileage money hide the
                // order-detail link; only isMileageBook also forces orderType to "13".
                boolean isMileageBook = extras.getBoolean("isMileageBook", false);
                if (isMileageBook || isFromMileage || memberMileageTotalMoney > 0) {
                    if (isMileageBook) {
                        orderType = "13";
                    }
                    orderDetail.setVisibility(View.INVISIBLE);
                }
            }
            tvCabinName.setText(extras.getString("cabinName"));
            // Connecting-flight flag: with a return leg the outbound list needs more than two
            // segments, otherwise more than one; at this point goSegments still holds only
            // outbound segments.
            if (isBack) {
                boolean isMoreTrip = extras.getBoolean("isMoreTrip", false);
                if (isMoreTrip) {
                    tvPaySuccessT1.setText(getResources().getString(R.string.string_more_trip));
                }
                tvPaySuccessT1.setVisibility(View.VISIBLE);

                if (goSegments.size() > 2) {
                    isStop = true;
                    tvPaySuccessT3.setVisibility(View.VISIBLE);
                } else {
                    isStop = false;
                    tvPaySuccessT3.setVisibility(View.GONE);
                }
            } else {
                if (goSegments.size() > 1) {
                    isStop = true;
                    tvPaySuccessT3.setVisibility(View.VISIBLE);
                } else {
                    isStop = false;
                    tvPaySuccessT3.setVisibility(View.GONE);
                }
            }

            // Requested here, before goSegments and goMap change below; the reply arrives later on
            // REQUEST_PAY_PERMISSION.
            loadPaymentInfo();

            Map<String, Object> tmpMap = null;
            // Merges the outbound segments into goMap: one segment is copied as is; with several,
            // the first supplies the departure data and the last overwrites flightArr and
            // flightArrtimePlan. A to B to C gives a goMap from A to C with the second leg's
            // arrival time. tmpMap stays null for one segment.
            int goSegmentSize = goSegments.size();
            if (goSegmentSize > 0) {
                if (goSegmentSize == 1) {
                    goMap.putAll(goSegments.get(0));
                } else {
                    goMap.putAll(goSegments.get(0));
                    tmpMap = goSegments.get(goSegmentSize - 1);
                    goMap.put("flightArr", tmpMap.get("flightArr"));
                    goMap.put("flightArrtimePlan", tmpMap.get("flightArrtimePlan"));
                }
            }

            // When a flightDep is present, a segment list switches the header to per-segment rows
            // from showTripSegments; without segments the single header row is filled from goMap.
            if (goMap != null && goMap.containsKey("flightDep")) {
                if (goSegments != null && goSegments.size() > 0) {
                    headerView.findViewById(R.id.rl_payment_parent).setVisibility(View.GONE);
                    // Outbound rows get flight_index "0" and return rows "1"; seagment_index
                    // counts from 1 again within each direction. Both drive the labels in
                    // showTripSegments.
                    for (int i = 0; i < goSegments.size(); i++) {
                        Map<String, Object> item = goSegments.get(i);
                        item.put("seagment_index", (i + 1) + "");
                        item.put("flight_index", "0");
                    }
                    // Outbound count taken before return segments are appended, so
                    // showTripSegments can tell the two apart: the return count is the final size
                    // minus this.
                    int goFlightNumCompute = goSegments.size();
                    if (extras.containsKey("backSegs")) {
                        List<Map<String, Object>> backSegments = (List<Map<String, Object>>) extras.getSerializable("backSegs");
                        if (backSegments != null && backSegments.size() > 0) {
                            for (int i = 0; i < backSegments.size(); i++) {
                                Map<String, Object> item = backSegments.get(i);
                                item.put("seagment_index", (i + 1) + "");
                                item.put("flight_index", "1");
                                goSegments.add(item);
                            }
                        }
                    }
                    showTripSegments(headerView, goFlightNumCompute);
                } else {
                    // tmpMap null means a single segment, so the arrival time comes from goMap;
                    // otherwise it comes from the last segment, which goMap already holds as well.
                    if (tmpMap == null) {
                        tvDepartAirport.setText(AirportManager.getInstance(context).getAirportName(goMap.get("flightDep")
                                .toString(), LanguageUtil.getLanguage()));
                        tvArriveAirport.setText(AirportManager.getInstance(context).getAirportName(goMap.get("flightArr")
                                .toString(), LanguageUtil.getLanguage()));
                        tvDepartTime.setText(DateUtils.formatTime(goMap.get("flightDeptimePlan").toString()));
                        tvArriveTime.setText(DateUtils.formatTime(goMap.get("flightArrtimePlan").toString()));
                        String dateG = goMap.get("flightDepdatePlan").toString();
                        tvDate.setText(dateG + " " + DateUtils.getWeekDay(dateG, getResources()));
                    } else {
                        tvDepartAirport.setText(AirportManager.getInstance(context).getAirportName(goMap.get("flightDep")
                                .toString(), LanguageUtil.getLanguage()));
                        tvArriveAirport.setText(AirportManager.getInstance(context).getAirportName(goMap.get("flightArr")
                                .toString(), LanguageUtil.getLanguage()));
                        tvDepartTime.setText(DateUtils.formatTime(goMap.get("flightDeptimePlan").toString()));// 起飞时间
                        tvArriveTime.setText(DateUtils.formatTime(tmpMap.get("flightArrtimePlan").toString()));// 到达时间
                        String dateG = goMap.get("flightDepdatePlan").toString();
                        tvDate.setText(dateG + " " + DateUtils.getWeekDay(dateG, getResources()));
                    }
                }
            } else {
                // Non-flight orders: product, parking and Wowoyou each hide the flight rows and
                // fill the product block from the product extra; a missing product leaves the
                // block as laid out.
                if (isShowProduct) {
                    headerView.findViewById(R.id.rl_payment_rule1).setVisibility(View.GONE);
                    headerView.findViewById(R.id.rl_payment_parent).setVisibility(View.GONE);
                    Map<String, Object> productMap = (Map<String, Object>) extras.getSerializable("product");
                    if (productMap != null) {
                        headerView.findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                        ImageLoader2.loadImage(productMap.get("url").toString(),
                                (ImageView) headerView.findViewById(R.id.iv_product_title), 0);
                        ((TextView) headerView.findViewById(R.id.tv_product_title)).setText(productMap.get("title").toString());
                        ((MarqueeTextView) headerView.findViewById(R.id.tv_product_desc)).setText(productMap.get("desc").toString());
                        ((TextView) headerView.findViewById(R.id.tv_product_time)).setText(productMap.get("time").toString());
                        ((TextView) headerView.findViewById(R.id.tv_product_ccid)).setText(productMap.get(
                                "iccid").toString());
                    }
                } else if (isShowParkingDetails) {
                    headerView.findViewById(R.id.rl_payment_rule1).setVisibility(View.GONE);
                    headerView.findViewById(R.id.rl_payment_parent).setVisibility(View.GONE);
                    Map<String, Object> productMap = (Map<String, Object>) extras.getSerializable("product");
                    if (productMap != null) {
                        headerView.findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                        headerView.findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                        headerView.findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                        ((TextView) headerView.findViewById(R.id.tv_product_title)).setText(productMap.get("title").toString());
                        ((TextView) headerView.findViewById(R.id.tv_product_desc)).setText(productMap.get("desc")
                                .toString());
                        ((TextView) headerView.findViewById(R.id.tv_product_time)).setText(productMap.get("time").toString());
                    }
                } else if (isFromWowoyou) {
                    headerView.findViewById(R.id.rl_payment_rule1).setVisibility(View.GONE);
                    headerView.findViewById(R.id.rl_payment_parent).setVisibility(View.GONE);
                    Map<String, Object> productMap = (Map<String, Object>) extras.getSerializable("product");
                    if (productMap != null) {
                        // The time-limit tip uses the product's cancel_time; %1$S prints it
                        // upper-cased.
                        tvPaySuccessT2.setText(Html.fromHtml(String.format("请于<font color=\"red\"> %1$S </font>之前完成支付,超时则订单自动取消", StringUtil.safeString(productMap.get("cancel_time")))));
                        ((TextView) headerView.findViewById(R.id.tv_include_product_info)).setTextColor(Color.BLACK);
                        headerView.findViewById(R.id.view_payment_header_tag).setVisibility(View.GONE);
                        headerView.findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                        ((MarqueeTextView) headerView.findViewById(R.id.tv_product_desc)).setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                        headerView.findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                        headerView.findViewById(R.id.tv_product_time).setVisibility(View.GONE);
                        headerView.findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                        headerView.findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                        headerView.findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);

                        ((TextView) headerView.findViewById(R.id.tv_include_product_info)).setText(productMap.get("hotel_name").toString());
                        ((TextView) headerView.findViewById(R.id.tv_product_title)).setText(productMap.get("room_name").toString());
                        ((MarqueeTextView) headerView.findViewById(R.id.tv_product_desc)).setText(productMap.get("room_desc").toString());
                    }
                }
            }
            final TextView pay = (TextView) headerView.findViewById(R.id.tv_terms);

            String from = StringUtil.safeString(extras.getString("fromPayServiceType"));
            String subType = StringUtil.safeString(extras.getString("subType"));
            // Plain terms list unless this is a book-ticket flow other than specifyTickets; those
            // book-ticket flows also get a use-instruction target.
            if (!isComeFromBookTicket || "specifyTickets".equals(from)) {
                AlertDialogManager.getInstance().setTermsText(this, pay, AlertDialogManager
                        .buildTermsList(context, false, "".equals(subType)), true);
            } else {
                String useInstruciton;
                // With two or more segments, which now include return legs, the target is built
                // locally; otherwise it comes from the useIntroUri extra.
                if (goSegments.size() >= 2) {
                    useInstruciton = buildUseIntroUri();
                } else {
                    useInstruciton = extras.getString("useIntroUri");
                }
                AlertDialogManager.getInstance().setTermsText(this, pay, AlertDialogManager
                        .buildTermsList(context, true, "".equals(subType)), true, useInstruciton);
            }
        } else {
            DialogUtils.showAlert(context, getString(R.string.activity_mileage_exchange_load_data_fail),
                    new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        }
    }

    /**
     * Packs the itinerary and booking keys into an intent for PayUseIntroActivity and returns it
     * as a URI string for the terms text. Order-detail flows send subType, registerNumber and
     * backNum; new bookings send search and cabin data, with each cabin map sent as JSON only when
     * it is non-empty.
     */
    private String buildUseIntroUri() {
        Intent intent = new Intent(context, PayUseIntroActivity.class);
        intent.putExtra("travelListString", JsonUtils.toJson(goSegments));
        intent.putExtra("isMoreTrip", extras.getBoolean("isMoreTrip", false));
        intent.putExtra("isInternational", isInternational);

        if (extras.getBoolean("isFromOrderDetails")) {
            intent.putExtra("isFromOrderDetails", true);
            intent.putExtra("subType", extras.getString("subType"));
            intent.putExtra("registerNumber", extras.getString("registerNumber"));
            intent.putExtra("backNum", extras.getInt("backNum"));
        } else {
            intent.putExtra("goSegmentSize", extras.getInt("goSegmentSize", 1));
            intent.putExtra("isBack", isBack);
            intent.putExtra("registerType", StringUtil.safeString(extras.getString("registerType")));
            intent.putExtra("cabinId", extras.getString("cabinId"));
            intent.putExtra("goSearchId", extras.getString("goSearchId"));
            intent.putExtra("isDataMileage", extras.getString("isDataMileage"));

            Map<String, Object> goMap = (Map<String, Object>) extras.getSerializable("goCanbin");
            Map<String, Object> canBinGoMap = (Map<String, Object>) extras.getSerializable("backCabin");

            if (goMap != null && !goMap.isEmpty()) {
                intent.putExtra("goCabinString", JsonUtils.toJson(goMap));
            }
            if (canBinGoMap != null && !canBinGoMap.isEmpty()) {
                intent.putExtra("backCabinString", JsonUtils.toJson(canBinGoMap));
            }
        }
        return intent.toURI();
    }

    /**
     * 按支付方式拉起相应支付
     */
    private void startPayByChannel() {
        // Dispatches on the selected method's PAY_ID; an empty or unmatched code does nothing.
        Map<String, Object> payInfo = paymentAdapter.getSelectedPayInfo();
        String payCode = StringUtil.safeString(payInfo.get("PAY_ID"));
        if (!StringUtils.isEmpty(payCode)) {
            new HashMap<String, Object>().put("", payCode);
            if (payCode.equals("CYBS")) {// 境外信用卡支付
                // Each overseas card attempt gets a new session id, and the profile request runs
                // before the notice dialog. Its status is captured then and checked only when the
                // user confirms. The same sessionId later goes to the card pages.
                sessionId = UUID.randomUUID().toString();
                trustDefender.setSessionID("payapp_example_" + sessionId);

                final TrustDefenderMobile.THMStatusCode statusCode = trustDefender.doProfileRequest(getApplicationContext(), "", "h.online-metrix.net");
                DialogUtils.showNoticeDialog(context, getResources().getString(R.string.card_jingwai_alert_msg),
                        new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                if (statusCode
                                        == TrustDefenderMobile.THMStatusCode.THM_OK) {// 执行成功
                                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                    if (userInfo == null) {// 非会员跳转到境外卡页面
                                        startNoOverseasCardPay();
                                    } else {
                                        // Members go through payByBindCard, which shows loading
                                        // and asks the presenter for bound cards of this bank type
                                        // with ifDefault "1".
                                        Map<String, Object> params = new ConcurrentHashMap<>();
                                        params.put("bankType", "CYBS");
                                        params.put("userId", userInfo.getUserId());
                                        params.put("ifDefault", "1");
                                        payByBindCard(params);
                                        EventTracker.trackLabelEvent(context, "", "");
                                    }
                                } else {
                                    DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                                }
                            }
                        });
            } else if (payCode.equals("MPAY")
                    ) {// 国内信用卡支付
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo == null) {// 非会员跳转到中文卡页面
                    startNoDomesticCardPay();
                } else {
                    Map<String, Object> params = new ConcurrentHashMap<>();
                    params.put("userId", userInfo.getUserId());
                    params.put("bankType", "MPAY");
                    params.put("ifDefault", "1");
                    payByBindCard(params);
                }
                EventTracker.trackLabelEvent(context, "", "");
            } else if (payCode.equals("APAY")
                    ) {// 支付宝
                // Starts only when the permission check passes at once; otherwise
                // onRequestPermissionsResult makes the same call for request code 9.
                if (PermissionChecker.checkPermission(this)) {
                    startApplePay();
                    EventTracker.trackLabelEvent(context, "", "");
                }
            } else if (payCode.equals("XPAY")
                    ) {// 微信支付
                // Nothing happens if wxApi is null; a missing WeChat app gives a toast instead of
                // a request.
                if (wxApi != null) {
                    if (wxApi.isWXAppInstalled()) {
                        startWeChatPay();
                        EventTracker.trackLabelEvent(context, "", "");
                    } else {
                        ToastUtil.show(context, getResources().getString(R.string.weixin_not_installed));
                    }
                }
            } else if (payCode.equals("QPAY")
                    ) {
                payWithGroupCheck(payInfo);
            }
        }
    }

    /**
     * Group pay applies only to BALANCE: when its isContentGroupPay is "1", PayGroupActivity gets
     * the group params and the success intent as a URI, and its OK result (REQUEST_WALLET) reloads
     * the methods. Every other case goes on to the credit tip check.
     */
    private void payWithGroupCheck(Map<String, Object> payInfo) {
        String isPayGroup = "";
        if ("BALANCE".equals(StringUtil.safeString(payInfo.get("paymentCode")))) {
            isPayGroup = StringUtil.safeString(payInfo.get("isContentGroupPay"));
        }
        if ("1".equals(isPayGroup)) {
            PayGroupActivity.start(this, buildPayGroupParams(payInfo), buildPaySuccessIntent().toURI(), REQUEST_WALLET, null);
        } else {
            checkCreditPayTip(payInfo);
        }
    }

    /**
     * CREDIT needs the user to confirm the credit-pay tip first, and nothing is sent unless it is
     * confirmed; other codes submit at once.
     */
    private void checkCreditPayTip(final Map<String, Object> payInfo) {
        String payCode = StringUtil.safeString(payInfo.get("paymentCode"));
        if ("CREDIT".equals(payCode)) {
            DialogUtils.showAlert(context, getString(R.string.string_creditpay_tip),
                    new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            submitQpay(payInfo);
                        }
                    });
        } else {
            submitQpay(payInfo);
        }
    }

    /**
     * Builds the quick-pay request: bound cards add their card id and bank code, and credit adds
     * the chosen periods. A success reply goes to MSG_PAY_SUCCESS_WEB, which opens the returned
     * page with the success intent attached; a failure goes to MSG_ERROR.
     */
    private void submitQpay(Map<String, Object> payInfo) {
        String paymentCode = StringUtil.safeString(payInfo.get("paymentCode"));
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("orderId", orderId);
        params.put("accountId", payInfo.get("accountId"));
        params.put("orderAmount", orderAmount);
        params.put("bankcode", paymentCode);
        params.put("banktype", "QPAY");
        params.put("appReturnUrl", "");
        if ("BINDCARD".equals(paymentCode)) {
            params.put("bindCardId", StringUtil.safeString(payInfo.get("bindCardId")));
            params.put("subBankCode", StringUtil.safeString(payInfo.get("bankCode")));
        } else if ("CREDIT".equals(paymentCode)) {
            params.put("periods", StringUtil.safeString(payInfo.get("periods")));
        }

        PayApi.submitQuickPay(this, paymentHandler, params, MSG_PAY_SUCCESS_WEB, MSG_ERROR);
    }

    /**
     * Params for PayGroupActivity: account, order and amount only.
     */
    private Map<String, Object> buildPayGroupParams(Map<String, Object> payInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", payInfo.get("accountId"));
        params.put("orderId", orderId);
        params.put("orderAmount", orderAmount);
        return params;
    }

    /**
     * APAY order request through the presenter with bankcode "app"; the loading dialog stays up
     * until a handler message dismisses it. Mileage flows add a tracking event.
     */
    private void startApplePay() {
        if (paymentPresenter != null) {
            DialogUtils.showLoading(context, getResources().getString(com.chad.library.R.string.loading));

            Map<String, Object> params = new ConcurrentHashMap<>();
            params.put("orderId", orderId);
            params.put("orderAmount", orderAmount);
            params.put("bankcode", "app");
            params.put("banktype", "APAY");
            params.put("subject", "");
            params.put("body", "body");

            paymentPresenter.requestAlipay(params);
            if (isFromMileage) {
                EventTracker.trackEvent(context, "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_PAY_OK:
                    startPayByChannel();
                    break;
                case REQUEST_SELECT_BIND_CARD:
                    // position defaults to -1 when absent; both values go straight to the adapter.
                    if (data != null) {
                        BindCardListBean bindCard = (BindCardListBean) data.getSerializableExtra("payCardInfo");
                        int position = data.getIntExtra("selectPosition", -1);
                        paymentAdapter.setSelectedBindCard(bindCard, position);
                    }
                    break;
                case RESULT_PAY_CANCEL:// 国内、海外信用卡支付页面返回
                    finish();
                    break;
                case REQUEST_WALLET:
                    loadPaymentInfo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows loading, then asks the presenter for bound cards using the given bankType, userId and
     * ifDefault.
     */
    private void payByBindCard(Map<String, Object> params) {
        DialogUtils.showLoading(context, getString(com.chad.library.R.string.loading));
        if (paymentPresenter != null) {
            paymentPresenter.queryBindCard(params);
        }
    }

    /**
     * Progress dialog, then the XPAY order request with the device IP; action 3 of onPayResult
     * later sends the signed request to WeChat.
     */
    private void startWeChatPay() {
        if (paymentPresenter != null) {
            DialogUtils.showProgress(context, getResources().getString(R.string.tip_is_paying),
                    true);

            Map<String, Object> params = new ConcurrentHashMap<>();
            params.put("orderId", orderId);
            params.put("orderAmount", orderAmount);
            params.put("bankcode", "");
            params.put("banktype", "XPAY");
            params.put("appReturnUrl", "");
            params.put("deviceIP", DeviceUtil.getIpAddress(context));

            paymentPresenter.requestWechatPay(params);
            if (isFromMileage) {
                EventTracker.trackEvent(context, "");
            }
        }
    }

    /**
     * Maps status codes to local text: "10000" becomes the network error, "20000" server busy, and
     * anything else shows the given message. The handler falls back to the network text if the
     * result is empty.
     */
    @Override
    public void onPayError(String code, String message) {
        String text = message;
        if ("10000".equals(code)) {
            text = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            text = getString(R.string.tip_error_server_busy);
        }
        paymentHandler.obtainMessage(REQUEST_PAY_RESULT, text).sendToTarget();
    }

    @Override
    public void onPayResult(int action, Map<String, Object> params) {
        switch (action) {
            case 0:
                startCardPayByType();
                break;
            case 1:
                startCardPay(params);
                break;
            case 2:
                if (params != null) {
                    if (params.containsKey("orderInfo")) {
                        alipayHelper.pay(PaymentActivity.this, params.get("orderInfo").toString());
                        // 无对应分支，只触发隐藏加载框
                        paymentHandler.sendEmptyMessage(4);
                    }
                }
                break;
            case 3:
                // Message 4 has no case in the handler, so it only runs the trailing hide-loading
                // and dismiss before the WeChat request goes out.
                paymentHandler.sendEmptyMessage(4);
                sendWeChatReq(params);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPayFinish() {
        if (sharedCallback != null) {
            sharedCallback.onPayFinish();
        }
        finish();
    }

    @Override
    public void onAlipayResult(int resultStatus) {
        if (resultStatus == 9000) {// 支付宝支付成功
            paymentHandler.sendEmptyMessage(MSG_FINISH_PAY);
            Map<String, Object> params = new HashMap<>();
            if (isFromMileage) {
                params.put("", "");
                EventTracker.trackMapEvent(context, "", "", params);
            } else {
                params.put("", "APAY");
                TCAgent.onEvent(context, "", "", params);
            }
            TCAgent.onEvent(context, "", "APAY");
        }
    }

    @Override
    public void onAlipayError(String errorText) {
        // 支付宝支付失败
        Map<String, Object> params = new HashMap<>();
        params.put("", "APAY");
        params.put("", errorText);
        if (!StringUtils.isEmpty(errorText)) {
            paymentHandler.obtainMessage(REQUEST_PAY_RESULT, errorText).sendToTarget();
        } else {
            paymentHandler.sendEmptyMessage(MSG_PAY_FAILED);
        }
        if (isFromMileage) {
            params.put("", "");
        } else {
            TCAgent.onEvent(context, "", errorText);
        }
    }

    // 生成支付请求对象
    public PayReq buildPayReq(Map<String, Object> params) {

        PayReq req = new PayReq();
        req.appId = "";
        req.partnerId = params.get("partnerid").toString();
        req.prepayId = params.get("prepayId").toString();
        req.packageValue = params.get("package").toString();
        req.nonceStr = params.get("noncestr").toString();
        req.timeStamp = params.get("timestamp").toString();
        req.sign = params.get("sign").toString();

        return req;
    }

    public void sendWeChatReq(Map<String, Object> params) {
        // Registers the app again before each send, then hands the request to WeChat; the result
        // comes back through the callback set in initListener.
        wxApi.registerApp("");
        PayReq req = buildPayReq(params);
        wxApi.sendReq(req);
    }

    /**
     * 微信支付结果
     *
     * @param resultStatus 1 成功
     */
    public void onWxPayResult(int resultStatus) {
        if (resultStatus == 1) {
            Map<String, Object> params = new HashMap<>();
            if (isFromMileage) {
                params.put("", "");
                EventTracker.trackMapEvent(context, "", "", params);
            } else {
                params.put("", "XPAY");
                TCAgent.onEvent(context, "", "", params);
                TCAgent.onEvent(context, "", "进入支付成功页面", params);
            }
            TCAgent.onEvent(context, "", "XPAY");
            gotoPaySuccess();
        }
    }

    /**
     * An empty error text shows no dialog and leaves the page as it is.
     */
    public void onWxPayError(String errorText) {
        Map<String, Object> params = new HashMap<>();
        params.put("", errorText);
        if (!isFromMileage) {
            params.put("", "XPAY");
            TCAgent.onEvent(context, "", errorText);
        }
        if (!StringUtils.isEmpty(errorText)) {
            paymentHandler.obtainMessage(REQUEST_PAY_RESULT, errorText).sendToTarget();
        }
    }

    @Override
    protected void initOther() {
        // Page names for analytics; tcPageName uses the tdPageName extra when one is given.
        pageName = "支付方式选择";
        String tdPageName = launchIntent.getStringExtra("tdPageName");
        tcPageName = StringUtils.isEmpty(tdPageName) ? "" : tdPageName;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on the main looper, so callbacks from any thread can post here. Messages that arrive
     * after finishing are dropped. Every other message ends with hideLoading and
     * DialogUtils.dismiss, so each request's loading dialog is cleared here, including codes with
     * no case.
     */
    @SuppressLint("HandlerLeak")
    private Handler paymentHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case MSG_FINISH_PAY:
                    gotoPaySuccess();
                    break;
                case REQUEST_PAY_PERMISSION:
                    // Success of queryPayTypes: the adapter gets the method list together with the
                    // current amount.
                    List<MultiItemEntity> paymenMethods = (List<MultiItemEntity>) msg.obj;
                    paymentAdapter.updateOrderAmount(orderAmount, paymenMethods);
                    break;
                case REQUEST_PAY_RESULT:
                    String error = (String) msg.obj;
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_network);
                    }
                    DialogUtils.showMessage(context, error);
                    break;
                case MSG_CREDIT_OPEN:
                    // An account with at least one card in cardList goes to PayCreditOpenActivity,
                    // with ifOpenCreditPay copied as ifopenCredit; otherwise a dialog offers to
                    // bind a card.
                    Map<String, Object> accountInfo = (Map<String, Object>) msg.obj;
                    boolean isAlreadyOpen = false;// 是否已开通信用绑卡
                    if (accountInfo != null) {
                        List<Map<String, String>> cardList = (List<Map<String, String>>) accountInfo.get("cardList");
                        if (cardList != null && cardList.size() >= 1) {
                            isAlreadyOpen = true;
                        }
                    }
                    if (isAlreadyOpen) {
                        accountInfo.put("ifopenCredit", StringUtil.safeString(accountInfo
                                .get("ifOpenCreditPay")));
                        accountInfo.put("comeFromActivity", "PaymentActivity");
                        PayCreditOpenActivity.start(PaymentActivity.this, accountInfo);
                    } else {
                        DialogUtils.showTwoButtonDialog
                                (context,
                                getString(R.string.string_sorry_title),
                                getString(R.string.string_not_creditpay),
                                getString(R.string.cancel),
                                getString
                                        (R.string.string_go_bind),
                                false,
                                new DialogUtils.DialogCallback2() {

                                    // The bind request is made from onCancel, and onConfirm does
                                    // nothing; the returned page arrives on MSG_WEB_PAGE.
                                    @Override
                                    public void onCancel() {
                                        Map<String, Object>
                                                accountMap = new ConcurrentHashMap<>();
                                        accountMap.put("accountId",
                                                StringUtil.safeString(accountInfo.get("accountId")));
                                        WalletApi.bindCard(PaymentActivity.this, paymentHandler, accountMap, MSG_WEB_PAGE, MSG_ERROR);
                                    }

                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                    }
                    break;
                case MSG_ERROR:
                    // Unlike REQUEST_PAY_RESULT, an empty text here falls back to the server-busy
                    // message.
                    String errorText = (String) msg.obj;
                    if (StringUtils.isEmpty(errorText)) {
                        errorText = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errorText);
                    break;
                case MSG_WEB_PAGE:
                    // MSG_WEB_PAGE and MSG_WEB_PAGE_ALT open the URL the same way and differ only
                    // in which call sends them, bindCard or openWallet.
                    String wallet_url = (String) msg.obj;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", wallet_url);
                    intent.putExtra("getTitleFromWeb", true);
                    intent.putExtra("comeFromActivity", "PaymentActivity");
                    startActivity(intent);
                    break;
                case MSG_WEB_PAGE_ALT:
                    String wallet_url_alt = (String) msg.obj;
                    Intent intent_alt = new Intent(context, WebViewActivity.class);
                    intent_alt.putExtra("url", wallet_url_alt);
                    intent_alt.putExtra("getTitleFromWeb", true);
                    intent_alt.putExtra("comeFromActivity", "PaymentActivity");
                    startActivity(intent_alt);
                    break;
                case MSG_PAY_SUCCESS_WEB:
                    // Carries the same success intent gotoPaySuccess would open, as a URI string.
                    String wallet_success = (String) msg.obj;
                    Intent intent_success = new Intent(context, WebViewActivity.class);
                    intent_success.putExtra("url", wallet_success);
                    intent_success.putExtra("getTitleFromWeb", true);
                    intent_success.putExtra("successIntentString", buildPaySuccessIntent().toURI());
                    startActivity(intent_success);
                    break;
                case MSG_ONLINE_SERVICE_REQUEST:
                    // Online service entry: tracking, a reset of the shared source field, then
                    // OnlineServiceActivity.
                    TCAgent.onEvent(context, "");
                    AppConstants.onlineServiceFrom = "";
                    EventTracker.trackLabelEvent(context, "",
                            "");
                    Intent kefuIntent = new Intent(context, OnlineServiceActivity.class);
                    startActivity(kefuIntent);
                    break;
                case MSG_LOGIN_REQUEST:
                    startActivity(new Intent(PaymentActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }
            hideLoading();
            DialogUtils.dismiss();
        }
    };

    /**
     * Requests the payment methods for this order with countDown "0"; the list comes back on
     * REQUEST_PAY_PERMISSION and errors on REQUEST_PAY_RESULT. Called from initListener,
     * onNewIntent and a REQUEST_WALLET result.
     */
    private void loadPaymentInfo() {
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("regNo", orderId);
        params.put("countDown", "0");
        params.put("payNum", orderAmount);
        PayApi.queryPayTypes(this, paymentHandler, params, REQUEST_PAY_PERMISSION, REQUEST_PAY_RESULT);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int vId = v.getId();
        switch (vId) {
            case R.id.btn_book:
                // Unchecked terms show a reminder; a checked box with payClickable false does
                // nothing.
                if (!termsCheckBox.isChecked()) {
                    DialogUtils.showMessage(context, getString(R.string.string_read_check));
                } else {
                    if (payClickable) {
                        startPayByChannel();
                    }
                }
                break;
            case R.id.tv_order_detail:
                showPopupDetail(v);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean isCanPay = false;
        if (isChecked && payClickable && paymentAdapter != null) {
            Map<String, Object> payInfo = paymentAdapter.getSelectedPayInfo();
            if (payInfo != null) {
                String payId = StringUtil.safeString(payInfo.get("PAY_ID"));
                if (!StringUtils.isEmpty(payId)) {
                    isCanPay = true;
                }
            }
        }
        if (isCanPay) {
            bookButton.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            bookButton.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    @Override
    public void onPaymentActionRequested(Map<String, Object> receiver) {
        String openType = StringUtil.safeString(receiver.get("openType"));
        if ("openCreditPay".equals(openType)) {
            String accountId = StringUtil.safeString(receiver.get("accountId"));
            String ifOpenCreditPay = StringUtil.safeString(receiver.get("ifOpenCreditPay"));
            Map<String, Object> accountInfo = new ConcurrentHashMap<>();
            accountInfo.put("accountId", accountId);
            WalletApi.queryCreditPayStatus(this, paymentHandler, accountInfo, ifOpenCreditPay, MSG_CREDIT_OPEN, MSG_ERROR);
        } else if ("openWallet".equals(openType)) {
            DialogUtils.showTitledMessage
                    (PaymentActivity.this, getString(R.string.string_open_wallet_msg),
                            getString(R.string.string_tip_title_info),
                            getString(R.string.string_contiue_open),
                            true,
                            true,
                            new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    WalletApi.openWallet(PaymentActivity.this, paymentHandler, MSG_WEB_PAGE_ALT, REQUEST_PAY_RESULT);
                                }
                            });
        }
    }

    @Override
    public void onPayStateChanged(String state) {
        if (state.contains("isPayGroup")) {
            bookButton.setText(getString(R.string.string_pay_group));
        } else {
            bookButton.setText(getString(R.string.book_ticket_pay));
        }
        if (state.contains("isClick")) {
            payClickable = true;
        } else {
            payClickable = false;
        }
        if (termsCheckBox.isChecked() && payClickable) {
            bookButton.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            bookButton.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> data) {
    }

    /**
     * Amount due in whole units. Taxes are removed first and added back at the end, so discounts
     * only cut the fare part, and the coupon is capped at firstBaseFare when that is non-zero.
     * Example: fare 1500, taxes 100, cash coupon 50, base fare 800, coupon 200, insurance 30 give
     * 1500-100-50 = 1350, 1350-200 = 1150, 1150+100+30 = 1280.
     */
    public int calculatePayAmount() {
        int payAmount = totalFlightAmount - totalTaxes - cashCouponDiscount - etcvTicketMoney - moreMinusMoney;
        if (firstBaseFare != 0) {// 优惠券抵扣不超过首段基础票价
            // With firstBaseFare 300 and couponDiscount 500, only 300 is subtracted.
            if (firstBaseFare >= couponDiscount) {
                payAmount = payAmount - couponDiscount;
            } else {
                payAmount = payAmount - firstBaseFare;
            }
        } else {
            payAmount = payAmount - couponDiscount;
        }
        // Fare 400, taxes 100 and coupons 500 give 400-100-500 = -200, so the amount becomes taxes
        // plus insurance, 100 + 30 = 130.
        if (payAmount <= 0) {
            payAmount = totalTaxes + totalInsurance;
        } else {
            payAmount = payAmount + totalTaxes + totalInsurance;
        }
        int memberMileageTotalMoney = launchIntent.getIntExtra(
                "memberMileageTotalMoney", 0);
        // Mileage money comes off after taxes are added back, so it can reduce them too.
        if (memberMileageTotalMoney > 0) {
            payAmount = payAmount - memberMileageTotalMoney;
        }
        return payAmount;
    }

    /**
     * Chooses the success page in order: change date, book ticket, parking, Wowoyou, then the
     * general page; the first true flag wins.
     */
    private Intent buildPaySuccessIntent() {
        Intent intent = null;
        boolean isComeFromBookTicket = launchIntent.getBooleanExtra(
                "isComeFromBookTicket", false);
        if (isFromChangeDate) {
            intent = new Intent(context, ChangeDateSuccessActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("isFromQuery", isFromChangeDateQuery);
            intent.putExtra("isFromDetail", isFromChangeDateDetail);
            intent.putExtra("isFromOrder", isFromChangeDateOrder);
            intent.putExtra("totalAmount", orderAmount);
            intent.putExtra("orderType", orderType);
        } else if (isComeFromBookTicket) {
            // Reports the paid order in cents, the amount times 100; an orderAmount that is not a
            // whole number makes parseInt throw, and the catch skips only this report.
            try {
                UserInfo user = UserManager.getInstance().getUserInfo();
                String userId = user == null ? "null" : user.getUserId();
                TalkingDataAppCpa.onOrderPaySucc(userId, orderId,
                        Integer.parseInt(orderAmount) * 100, "", "XPAY");
            } catch (Exception e) {
            }
            intent = new Intent(context, BTPaySuccessActivity.class);
            intent.putExtra("activityInfo",
                    extras.getString("activityInfo"));
            intent.putExtra("orderId", orderId);
            intent.putExtra("printTicketFlag", extras.getString("printTicketFlag", "1"));
            intent.putExtra("isInternational", isInternational);
            intent.putExtra("isBack", isBack);
            intent.putExtra("isMoreTrip", extras.getBoolean("isMoreTrip", false));
            intent.putExtra("orderType", orderType);
            intent.putExtra("totalAmount", orderAmount);
            // The book-ticket success page gets the arrival airport from goMap, or an empty code
            // when goMap is null.
            if (goMap == null) {
                intent.putExtra("arriveAirportCode", "");
            } else {
                intent.putExtra("arriveAirportCode",
                        StringUtil.safeString(goMap.get("flightArr")));
            }
        } else if (isShowParkingDetails) {
            intent = new Intent(context, ParkingPaySuccessActivity.class);
            intent.putExtra("totalAmount", orderAmount);
            intent.putExtra("orderId", orderId);
        } else if (isFromWowoyou) {
            // The Wowoyou success page gets only the product, as JSON.
            Map<String, Object> productMap = (Map<String, Object>) extras.getSerializable("product");
            intent = new Intent(this, WowoyouOrderPaySuccessActivity.class).putExtra("product", JsonUtils.toJson(productMap));
        } else {
            intent = new Intent(context, PaySuccessActivity.class);
            intent.putExtra("isFromMileage", isFromMileage);
            intent.putExtra("", forwardedFlag);
            intent.putExtra("isFromProductDetails", isFromProductDetails);
            intent.putExtra("printTicketFlag", extras.getString("printTicketFlag", "1"));
            intent.putExtra("totalAmount", orderAmount);
            intent.putExtra("orderId", orderId);
            intent.putExtra("isBack", isBack);
            intent.putExtra("isMoreTrip", extras.getBoolean("isMoreTrip", false));
            intent.putExtra("orderType", orderType);
        }
        return intent;
    }

    /**
     * Opens the success page and closes this one, so back from there does not return here.
     */
    private void gotoPaySuccess() {
        startActivity(buildPaySuccessIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always asks first; only confirming leaves.
        DialogUtils.showConfirmDialog(context, getString(R.string.string_notpay_alert),
                new DialogUtils.DialogCallback() {

                    @Override
                    public void onConfirm() {
                        leavePaymentPage();
                    }
                });
    }

    /**
     * Notifies the shared callback, then returns to where the flow began: mileage exchange,
     * change-date query, travel detail, paid order detail or home, each with SINGLE_TOP and
     * CLEAR_TOP so an existing instance comes to the front and the screens above it close. When
     * fromActivityType is "orderDetail" and no earlier flag matched, nothing is started and finish
     * alone returns to the caller.
     */
    private void leavePaymentPage() {
        if (sharedCallback != null) {
            sharedCallback.onPayFinish();
        }
        if (isFromMileage) {
            Intent intent = new Intent(this, MileageExchangeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (isFromChangeDateQuery) {
            Intent intent = new Intent(this, ChangeDateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (isFromChangeDateDetail) {
            Intent intent = new Intent(this, TravelDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (!"orderDetail".equals(extras.get("fromActivityType"))) {
            if (isFromChangeDateOrder) {
                Intent intent = new Intent(this, OrderDetailsPaidActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        finish();
    }


    /**
     * One row per segment in the trip layout. Multi-trip rows use first and second trip labels and
     * round trips use depart and return labels, each numbered only when that direction has more
     * than one segment; one-way rows are numbered only when there are several segments, otherwise
     * the label is hidden.
     */
    private void showTripSegments(View headerView, int goFlightNumCompute) {
        boolean isMoreTrip = extras.getBoolean("isMoreTrip", false);
        final LinearLayout tripInfoLayout = (LinearLayout) headerView.findViewById(R.id.ll_travel_trip_info);
        for (int i = 0; i < goSegments.size(); i++) {
            Map<String, Object> item = goSegments.get(i);
            View view = View.inflate(context, R.layout.item_paymeng_segment, null);
            TextView segment = (TextView) view.findViewById(R.id.tv_payment_item_sagment);
            TextView flightNum = (TextView) view.findViewById(R.id.tv_payment_item_flight_num);
            TextView time = (TextView) view.findViewById(R.id.tv_payment_item_time);
            TextView city = (TextView) view.findViewById(R.id.tv_payment_item_city);

            String txt = "";
            if (isMoreTrip) {
                segment.setVisibility(View.VISIBLE);
                if ("0".equals(StringUtil.safeString(item.get("flight_index")))) {
                    txt = context.getString(R.string.string_one_trip);
                    if (goFlightNumCompute > 1) {
                        txt += StringUtil.safeString(item.get("seagment_index"));
                    }
                } else {
                    txt = context.getString(R.string.string_two_trip);
                    // Return segment count is the total minus the outbound count: 4 in total with
                    // 2 outbound gives 2, so return rows get numbers.
                    if ((goSegments.size() - goFlightNumCompute) > 1) {
                        txt += StringUtil.safeString(item.get("seagment_index"));
                    }
                }
            } else if (isBack) {
                segment.setVisibility(View.VISIBLE);
                if ("0".equals(StringUtil.safeString(item.get("flight_index")))) {
                    txt = context.getString(R.string.tip_depart);
                    if (goFlightNumCompute > 1) {
                        txt += StringUtil.safeString(item.get("seagment_index"));
                    }
                } else {
                    txt = context.getString(R.string.tip_return);
                    if ((goSegments.size() - goFlightNumCompute) > 1) {
                        txt += StringUtil.safeString(item.get("seagment_index"));
                    }
                }
            } else {
                if (goFlightNumCompute > 1) {
                    txt = StringUtil.safeString(item.get("seagment_index"))
                            + getString(R.string.pay_segment_flight);
                } else {
                    segment.setVisibility(View.GONE);
                }
            }
            segment.setText(txt);
            flightNum.setText(StringUtil.safeString(item.get("flightNo")));
            String dateTime = StringUtil.safeString(item.get("flightDepdatePlan"));
            // Row time shows date, weekday and departure time; the airports below get their
            // terminal text with any "--" removed.
            time.setText(dateTime + " "
                    + DateUtils.getWeekDay(dateTime, context.getResources()) + " "
                    + DateUtils.formatTime(StringUtil.safeString(item.get("flightDeptimePlan"))));
            city.setText(AirportManager
                    .getInstance(context).getAirportName(
                            StringUtil.safeString(item.get("flightDep")),
                            LanguageUtil.getLanguage())
                    + StringUtil.safeString(item.get("flightTerminal"))
                    .replace("--", "")
                    + " - "
                    + AirportManager
                    .getInstance(context).getAirportName(
                            StringUtil.safeString(item.get("flightArr")),
                            LanguageUtil.getLanguage())
                    + StringUtil.safeString(item.get("flightHTerminal"))
                    .replace("--", ""));
            tripInfoLayout.addView(view);

            // Only the first two rows show at first; with three or more segments an arrow row is
            // appended that toggles the rest.
            if (i >= 2) {
                tripInfoLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (goSegments.size() >= 3) {
            View view = View.inflate(context, R.layout.layout_travel_trip_arrow, null);
            tripInfoLayout.addView(view);
            final TextView flightNumCount = (TextView) view.findViewById(R.id.tv_payment_flight_num_count);
            flightNumCount.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Stops one short of the child count so the arrow row itself is never toggled.
                    // With 4 segments, rows sit at 0 to 3 and the arrow at 4, so rows 2 and 3
                    // flip. Each row flips on its own and the text follows the last one flipped.
                    for (int i = 2; i < tripInfoLayout.getChildCount() - 1; i++) {
                        View view = tripInfoLayout.getChildAt(i);
                        if (view.getVisibility() == View.VISIBLE) {
                            view.setVisibility(View.GONE);
                            flightNumCount.setText(R.string.segment_show);
                            flightNumCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_blue_arrow_d_s, 0);
                        } else {
                            view.setVisibility(View.VISIBLE);
                            flightNumCount.setText(R.string.segment_hide);
                            flightNumCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_blue_arrow_t, 0);
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * The card page is chosen by the selected PAY_ID, not by cardInfo: MPAY opens the domestic
     * page, CYBS the overseas page with the session id. Both start for RESULT_PAY_CANCEL, so an OK
     * result closes this page; other codes only dismiss the dialog.
     */
    private void startCardPay(Map<String, Object> cardInfo) {
        Map<String, Object> payInfo = paymentAdapter.getSelectedPayInfo();
        String payCode = StringUtil.safeString(payInfo.get("PAY_ID"));
        if (payCode.equals("MPAY")
                ) {
            Intent intent = new Intent(context, DomesticCardPayActivity.class);
            intent.putExtra("isInternational", isInternational);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putSerializable("goMap", (Serializable) goMap);
            bundle.putSerializable("cardInfo", (Serializable) cardInfo);
            bundle.putString("totalAmount", orderAmount);
            bundle.putString("cabinName", extras.getString("cabinName"));
            bundle.putBoolean("isBack", isBack);
            bundle.putBoolean("isMoreTrip", extras.getBoolean("isMoreTrip", false));
            bundle.putBoolean("isFromMileage", isFromMileage);
            bundle.putBoolean("isFromChangeDate", isFromChangeDate);
            // The change-date flags are sent under the names isFromQuery, isFromDetail and
            // isFromOrder.
            bundle.putBoolean("isFromQuery", isFromChangeDateQuery);
            bundle.putBoolean("", forwardedFlag);
            bundle.putBoolean("isShowProduct", isShowProduct);
            bundle.putBoolean("isShowParkingDetails", isShowParkingDetails);
            bundle.putBoolean("isFromDetail", isFromChangeDateDetail);
            bundle.putBoolean("isFromOrder", isFromChangeDateOrder);
            bundle.putBoolean("isFromWowoyou", isFromWowoyou);
            bundle.putBoolean("isStop", isStop);
            bundle.putString("printTicketFlag", extras.getString("printTicketFlag", "1"));
            bundle.putSerializable("product", extras.getSerializable("product"));
            bundle.putString("orderType", orderType);
            bundle.putString("activityInfo", extras.getString("activityInfo"));

            boolean isComeFromBookTicket = launchIntent.getBooleanExtra(
                    "isComeFromBookTicket", false);
            intent.putExtra("isComeFromBookTicket", isComeFromBookTicket);
            if (goMap == null) {
                intent.putExtra("arriveAirportCode", "");
            } else {
                intent.putExtra("arriveAirportCode",
                        StringUtil.safeString(goMap.get("flightArr")));
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_PAY_CANCEL);
        } else if (payCode.equals("CYBS")) {
            Intent intent = new Intent(context, OverSeasCardPayActivity.class);
            intent.putExtra("isInternational", isInternational);
            intent.putExtra("sessionId", sessionId);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putSerializable("goMap", (Serializable) goMap);
            bundle.putSerializable("cardInfo", (Serializable) cardInfo);
            bundle.putString("totalAmount", orderAmount);
            bundle.putString("cabinName", extras.getString("cabinName"));
            bundle.putBoolean("isBack", isBack);
            bundle.putBoolean("isMoreTrip", extras.getBoolean("isMoreTrip", false));
            bundle.putBoolean("isFromMileage", isFromMileage);
            bundle.putBoolean("", forwardedFlag);
            bundle.putBoolean("isShowProduct", isShowProduct);
            bundle.putBoolean("isShowParkingDetails", isShowParkingDetails);
            bundle.putBoolean("isFromWowoyou", isFromWowoyou);
            bundle.putString("printTicketFlag", extras.getString("printTicketFlag", "1"));
            bundle.putSerializable("product", extras.getSerializable("product"));
            bundle.putBoolean("isFromChangeDate", isFromChangeDate);
            bundle.putBoolean("isFromQuery", isFromChangeDateQuery);
            bundle.putBoolean("isFromDetail", isFromChangeDateDetail);
            bundle.putBoolean("isFromOrder", isFromChangeDateOrder);
            bundle.putBoolean("isStop", isStop);
            bundle.putString("orderType", orderType);
            bundle.putString("activityInfo", extras.getString("activityInfo"));
            boolean isComeFromBookTicket = launchIntent.getBooleanExtra(
                    "isComeFromBookTicket", false);
            intent.putExtra("isComeFromBookTicket", isComeFromBookTicket);
            if (goMap == null) {
                intent.putExtra("arriveAirportCode", "");
            } else {
                intent.putExtra("arriveAirportCode",
                        StringUtil.safeString(goMap.get("flightArr")));
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_PAY_CANCEL);
        }
        DialogUtils.dismiss();
    }

    /**
     * 国内信用卡未登录支付：境内未登录信用卡
     */
    private void startNoDomesticCardPay() {
        Intent intent = new Intent(context, NoDomesticCardPayActivity.class);
        intent.putExtra("isInternational", isInternational);
        intent.putExtra("sessionId", sessionId);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("totalAmount", orderAmount);
        bundle.putBoolean("unlogin", extras.getBoolean("unlogin", false));
        bundle.putString("cabinName", extras.getString("cabinName"));
        bundle.putBoolean("isBack", isBack);
        bundle.putBoolean("isMoreTrip", extras.getBoolean("isMoreTrip", false));
        bundle.putBoolean("isFromMileage", isFromMileage);
        bundle.putBoolean("isFromProductDetails", isFromProductDetails);
        bundle.putBoolean("", forwardedFlag);
        bundle.putBoolean("isShowProduct", isShowProduct);
        bundle.putString("printTicketFlag", extras.getString("printTicketFlag", "1"));
        bundle.putBoolean("isShowParkingDetails", isShowParkingDetails);
        if (isFromWowoyou) {
            bundle.putBoolean("isFromWowoyou", isFromWowoyou);
            bundle.putSerializable("product", extras.getSerializable("product"));
        }
        bundle.putBoolean("isFromChangeDate", isFromChangeDate);
        bundle.putBoolean("isFromQuery", isFromChangeDateQuery);
        bundle.putBoolean("isFromDetail", isFromChangeDateDetail);
        bundle.putBoolean("isFromOrder", isFromChangeDateOrder);
        bundle.putString("orderType", orderType);
        bundle.putString("activityInfo", extras.getString("activityInfo"));
        boolean isComeFromBookTicket = launchIntent.getBooleanExtra(
                "isComeFromBookTicket", false);
        intent.putExtra("isComeFromBookTicket", isComeFromBookTicket);
        if (goMap == null) {
            intent.putExtra("arriveAirportCode", "");
        } else {
            intent.putExtra("arriveAirportCode",
                    StringUtil.safeString(goMap.get("flightArr")));
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_PAY_CANCEL);
    }

    /**
     * 境外信用卡未登录支付：境外未登录信用卡
     */
    private void startNoOverseasCardPay() {
        // Same extras as the guest domestic page, sent to the guest overseas page, together with
        // the session id from the latest CYBS attempt.
        Intent intent = new Intent(context, NoOverSeasCardPayActivity.class);
        intent.putExtra("isInternational", isInternational);
        intent.putExtra("sessionId", sessionId);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("totalAmount", orderAmount);
        bundle.putBoolean("unlogin", extras.getBoolean("unlogin", false));
        bundle.putString("cabinName", extras.getString("cabinName"));
        bundle.putBoolean("isBack", isBack);
        bundle.putBoolean("isMoreTrip", extras.getBoolean("isMoreTrip", false));
        bundle.putBoolean("isFromMileage", isFromMileage);
        bundle.putBoolean("isFromProductDetails", isFromProductDetails);
        bundle.putBoolean("", forwardedFlag);
        bundle.putBoolean("isShowProduct", isShowProduct);
        bundle.putString("printTicketFlag", extras.getString("printTicketFlag", "1"));
        bundle.putBoolean("isShowParkingDetails", isShowParkingDetails);
        if (isFromWowoyou) {
            bundle.putBoolean("isFromWowoyou", isFromWowoyou);
            bundle.putSerializable("product", extras.getSerializable("product"));
        }
        bundle.putBoolean("isFromChangeDate", isFromChangeDate);
        bundle.putBoolean("isFromQuery", isFromChangeDateQuery);
        bundle.putBoolean("isFromDetail", isFromChangeDateDetail);
        bundle.putBoolean("isFromOrder", isFromChangeDateOrder);
        bundle.putString("orderType", orderType);
        bundle.putString("activityInfo", extras.getString("activityInfo"));
        boolean isComeFromBookTicket = launchIntent.getBooleanExtra(
                "isComeFromBookTicket", false);
        intent.putExtra("isComeFromBookTicket", isComeFromBookTicket);
        if (goMap == null) {
            intent.putExtra("arriveAirportCode", "");
        } else {
            intent.putExtra("arriveAirportCode",
                    StringUtil.safeString(goMap.get("flightArr")));
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_PAY_CANCEL);
    }

    /**
     * Guest card page by PAY_ID: MPAY goes to the domestic page and any other code to the overseas
     * page.
     */
    private void startCardPayByType() {
        Map<String, Object> payInfo = paymentAdapter.getSelectedPayInfo();
        String payCode = StringUtil.safeString(payInfo.get("PAY_ID"));
        if (payCode.equals("MPAY")) {
            startNoDomesticCardPay();
        } else {
            startNoOverseasCardPay();
        }
        DialogUtils.dismiss();
    }

    /**
     * The detail view depends on the order kind, checked in order: change date, product, parking,
     * then the default order detail page.
     */
    private void showPopupDetail(final View view) {
        View rootView = findViewById(R.id.layout_bottom);
        boolean isComeFromBookTicket = launchIntent.getBooleanExtra(
                "isComeFromBookTicket", false);
        String defaultLang = LanguageUtil.getDefaultLanguage();
        if (isFromChangeDate) {// 改期弹出支付详细页面
            // Built once and reused; its list comes from difDetailList in the launch intent. The
            // tapped view is hidden while it shows and restored when the header text or the
            // outside area closes it.
            if (changeDatePopup == null) {
                View container = LayoutInflater.from(context).inflate(R.layout.layout_dialog_changedate_detail_for_payment, null);
                changeDatePopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                changeDatePopup.setFocusable(true);
                container.findViewById(R.id.tv_order_detail_dialog).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        view.setVisibility(View.VISIBLE);
                        changeDatePopup.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                container.findViewById(R.id.view_outside).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        view.setVisibility(View.VISIBLE);
                        changeDatePopup.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                if (isComeFromBookTicket && !"".equals(defaultLang)) {
                    ((TextView) container.findViewById(R.id.tv_order_amount)).setText("" + totalFlightAmount);
                } else {
                    ((TextView) container.findViewById(R.id.tv_order_amount)).setText("" + totalFlightAmount);
                }
                container.findViewById(R.id.btn_changedate_dialog).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        startPayByChannel();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                personDetailList = (NoScrollListView) container.findViewById(R.id.lv_person_detail);
                PersonDetailAdapter personAdapter = new PersonDetailAdapter((List<Map<String, Object>>) launchIntent.getSerializableExtra("difDetailList"));
                personDetailList.setAdapter(personAdapter);
            }
            view.setVisibility(View.INVISIBLE);
            changeDatePopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
        } else if (isShowProduct) {// 产品支付详情
            // Built once; tapping the popup or its button closes it. The product line is the
            // amount due plus the cash coupon minus taxes and insurance: 1280 + 50 - 100 - 30 =
            // 1200.
            if (productPopup == null) {
                View container = LayoutInflater.from(context).inflate(R.layout.product_details_payment, null);
                productPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                productPopup.setFocusable(true);
                productPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        productPopup.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                if (isComeFromBookTicket && !"".equals(defaultLang)) {
                    ((TextView) container.findViewById(R.id.tv_order_amount)).setText("" + calculatePayAmount());
                    ((TextView) container.findViewById(R.id.payment_product_product)).setText("" + (calculatePayAmount() + cashCouponDiscount - totalTaxes - totalInsurance));
                    ((TextView) container.findViewById(R.id.payment_product_card)).setText("" + totalTaxes);
                    ((TextView) container.findViewById(R.id.payment_product_kuaidi)).setText("" + totalInsurance);
                } else {
                    ((TextView) container.findViewById(R.id.tv_order_amount)).setText("" + calculatePayAmount());
                    ((TextView) container.findViewById(R.id.payment_product_product)).setText("" + (calculatePayAmount() + cashCouponDiscount - totalTaxes - totalInsurance));
                    ((TextView) container.findViewById(R.id.payment_product_card)).setText("" + totalTaxes);
                    ((TextView) container.findViewById(R.id.payment_product_kuaidi)).setText("" + totalInsurance);
                }
                // The coupon line shows only when a cash coupon was used.
                if (cashCouponDiscount > 0) {
                    container.findViewById(R.id.ll_product_coupon_parent_info).setVisibility(View.VISIBLE);
                    ((TextView) container.findViewById(R.id.tv_product_info_coupon)).setText(String.format(getString(R.string.product_coupon), cashCouponDiscount));
                }
                container.findViewById(R.id.btn_book).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        productPopup.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                productPopup.setContentView(container);
            }
            productPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else if (isShowParkingDetails) {
            // Parking detail dialog built from the product map; each key read must be present,
            // since toString runs on each value.
            Map<String, Object> productMap = (Map<String, Object>) launchIntent.getSerializableExtra("product");
            if (productMap != null) {
                DialogUtils.showParkingDetailDialog(this, orderAmount, String
                                .valueOf(productCouponFee),
                        productMap.get("hancOverTime")
                                .toString(),
                        productMap.get("pickUpTime")
                                .toString(),
                        productMap.get("timeLong")
                                .toString(),
                        productMap.get("")
                                .toString(),
                        productMap.get("superFee").toString());
            }
        } else {
            // Default detail page, started for RESULT_PAY_OK so that confirming there starts
            // payment here. It gets the fare parts, and isBookButtonNotClickFlag tells it whether
            // paying is allowed yet, that is, whether the terms box is checked and payClickable is
            // true.
            if (opportunityList != null && opportunityList.size() > 0) {
                TCAgent.onEvent(context, "");
                Intent intent = new Intent(context,
                        BookOrderDetailActivity.class);
                intent.putExtra("insurances", (Serializable) checkedInsurances);
                intent.putExtra("listdata", (Serializable) opportunityList);
                intent.putExtra("tripAdtMap", (Serializable) tripAdtMap);
                intent.putExtra("tripCnnMap", (Serializable) tripCnnMap);
                intent.putExtra("tripInfMap", (Serializable) tripInfMap);
                intent.putExtra("", goSegments.size());
                intent.putExtra("totalInsurance", totalInsurance);// 保险费用
                intent.putExtra("totalFlightPrice", totalFlightAmount);// 机票费用
                intent.putExtra("isInternational", isInternational);

                TextView textOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
                TextView coinAmountTextShow = (TextView) findViewById(R.id.tv_coin_amount);
                // Sends the amount texts as they appear on screen, converted line included,
                // instead of recomputing them.
                String coinValue = coinAmountTextShow.getText().toString();
                intent.putExtra("coinAmountTextShow", coinValue);
                String amountValue = textOrderAmount.getText().toString();
                intent.putExtra("orderAmountTextShow", amountValue);
                intent.putExtra("taxesTotal", totalTaxes);
                intent.putExtra("staffNums", opportunityList.size());
                intent.putExtra("coupon_discount", couponDiscount);
                intent.putExtra("cash_coupon_discount", cashCouponDiscount);
                intent.putExtra("moreMinusMoney", moreMinusMoney);
                intent.putExtra("isFromMileage", false);
                intent.putExtra("isBookButtonNotClickFlag", !termsCheckBox.isChecked() || !payClickable);
                intent.putExtra("pay", 1);
                String moreMinusName = extras.getString("moreMinusName", "");
                String totalPriceZj = extras.getString("totalPriceAmount_zjprice", "");
                intent.putExtra("moreMinusName", moreMinusName);
                intent.putExtra("totalPriceAmount_zjprice", totalPriceZj);
                intent.putExtra("pcName", extras.getString("pcName", ""));
                startActivityForResult(intent, RESULT_PAY_OK);
                overridePendingTransition(R.anim.popu_enter, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtil.isAllGranted(grantResults)) {
            if (requestCode == 9) {
                startApplePay();
                EventTracker.trackLabelEvent(context, "", "");
            }
        } else {
            PermissionUtil.showDeniedDialog(PaymentActivity.this, permissions, false, false);
        }
    }

    @Override
    protected void onDestroy() {
        if (sPayCallback == this) {
            sPayCallback = null;
        }
        AppConstants.currencyName = "";
        AppConstants.exchangeRate = "1.0";
        DialogUtils.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides from here on only wrap the super call with monitoring start and end
     * marks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Declared here but set in initListener from the launch extras; read by tracking, the card
     * pages, the success page and the leave navigation.
     */
    private boolean isFromMileage = false;

    private boolean isBack = false;

    /**
     * Set for each CYBS attempt in startPayByChannel and passed to all card pages; empty until the
     * first attempt.
     */
    private String sessionId = "";
    /**
     * Device profiling client; each CYBS attempt sets a new session id on it before the profile
     * request.
     */
    final TrustDefenderMobile trustDefender = new TrustDefenderMobile();

    /**
     * Rows for the change-date popup, one per person: name, a fixed adult label, the price
     * difference and the counter fee.
     */
    private class PersonDetailAdapter extends BaseAdapter {
        public List<Map<String, Object>> items;

        public PersonDetailAdapter(List<Map<String, Object>> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int arg0) {
            return items == null ? null : items.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its ViewHolder; new rows are inflated once and tagged with
            // their holder.
            View result = convertView;
            ViewHolder holder;
            if (result == null) {
                holder = new ViewHolder();

                result = LayoutInflater.from(context).inflate(R.layout.item_changedate_confirm_person_detail, null);
                holder.nameView = (TextView) result.findViewById(R.id.tv_person_name);
                holder.typeView = (TextView) result.findViewById(R.id.tv_person_type);
                holder.diffView = (TextView) result.findViewById(R.id.tv_price_diff);
                holder.changeDateView = (TextView) result.findViewById(R.id.tv_price_changedate);

                result.setTag(holder);
            } else {
                holder = (ViewHolder) result.getTag();
            }
            if (items != null) {
                if (items.size() > 0) {
                    Map<String, Object> item = items.get(position);
                    holder.nameView.setText(StringUtil.safeString(item.get("name")));
                    // Every row shows the adult label, whatever the person's type.
                    holder.typeView.setText("(" + getString(R.string.change_date_adt) + ")");
                    boolean isComeFromBookTicket = launchIntent
                            .getBooleanExtra("isComeFromBookTicket", false);
                    String defaultLang = LanguageUtil.getDefaultLanguage();
                    if (isComeFromBookTicket && !"".equals(defaultLang)) {
                        holder.diffView.setText("" + StringUtil.safeString(item.get("")));
                        holder.changeDateView.setText("" + StringUtil.safeString(item.get("cabinCounterFee")));
                    } else {
                        holder.diffView.setText("" + StringUtil.safeString(item.get("")));
                        holder.changeDateView.setText("" + StringUtil.safeString(item.get("cabinCounterFee")));
                    }
                }
            }
            return result;
        }

        class ViewHolder {
            public TextView nameView;
            public TextView typeView;
            public TextView diffView;
            public TextView changeDateView;
        }
    }
}
