/*
 * Collects payment for a service order whose kind is chosen by launch extras: costMoney, a package
 * caller, checkIn_big_space, encrypt or elvonix. Setup fills the header rows and the amount from
 * those extras, then requestOrderInfo asks the server for pay options and a countdown. The option
 * selected in PaymentAdapter drives submitOrder, which either queries bound cards through
 * AddCardPresenter, starts Alipay or WeChat, or sends a QPAY request through PayApi. Async replies
 * posted with messageHandler codes are handled there on the main thread, as are the countdown
 * ticks. Pay is allowed only while the terms box is ticked, the adapter has reported a clickable
 * state and countDownSeconds is above zero.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.neu.airchina.checkin.CheckinBigSpacePaySuccessActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.brvah.BindCardListBean;
import com.neu.airchina.pay.DomesticCardPayActivity;
import com.neu.airchina.pay.NoDomesticCardPayActivity;
import com.neu.airchina.pay.NoOverSeasCardPayActivity;
import com.neu.airchina.pay.OverSeasCardPayActivity;
import com.neu.airchina.pay.PayGroupActivity;
import com.neu.airchina.pay.PayPackageSuccessActivity;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.api.PayApi;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.payseat.PaySeatSuccessActivity;
import com.neu.airchina.serviceorder.jalnerex.JalneRexSuccessActivity;
import com.neu.airchina.serviceorder.elvonix.ElvoNixPaySuccessActivity;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.airwallet.PayCreditOpenActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.wxapi.WXPayEntryActivity;
import kotlin.Unit;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务订单支付页面
 */
@NBSInstrumented
public class ElvonixServiceOrderPayActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        AlipayHelper.AlipayCallback,
        PaymentAdapter.PaymentSelectListener,
        AddCardPresenter.AddCardView, PayCallback {
    public NBSTraceUnit traceUnit;
    /**
     * Static, so it outlives the instance. initListener stores this activity here, and onDestroy
     * clears it only while it still points at this instance, which leaves a newer page's callback
     * in place.
     */
    public static PayCallback currentPayCallback;

    public void setPayCallback(PayCallback payCallback) {
        currentPayCallback = payCallback;
    }

    /**
     * Request codes compared in onActivityResult. REQUEST_BIND_CARD returns a chosen bound card,
     * REQUEST_REFRESH comes back from PayGroupActivity and reloads order info, and
     * REQUEST_CODE_PAY comes back from the card pay pages and closes this page.
     */
    private static final int REQUEST_BIND_CARD = 1;

    private static final int REQUEST_REFRESH = 2;

    /**
     * The MSG_ constants are message codes for messageHandler; each API call below is given one
     * success code plus MSG_ERROR, and handleMessage switches on them.
     */
    private static final int MSG_CREDIT_CHECK = 5;

    private static final int MSG_OPEN_WEB = 7;

    private static final int MSG_OPEN_WEB_TIP = 8;

    private static final int MSG_OPEN_WEB_PAY = 10;

    private static final int MSG_COUNTDOWN_TICK = 11;

    /**
     * Posted by onAlipayError. The handler has no case for it, so it only falls through to
     * dismissing the loading dialogs.
     */
    private static final int MSG_PAY_CANCEL = 101;

    private static final int REQUEST_CODE_PAY = 8999;

    /**
     * onAlipayResult posts this only for Alipay status 9000; the handler then opens the success
     * page and closes this one.
     */
    private static final int MSG_PAY_SUCCESS = 9000;
    private static final int MSG_ORDER_INFO = 9901;
    private static final int MSG_ERROR = 9902;

    private CheckBox termsCheckBox;
    private Button bookButton;

    /**
     * Runs the Alipay step with the orderInfo string from onPayResult case 2; its outcome comes
     * back through onAlipayResult or onAlipayError.
     */
    private AlipayHelper payInfoHelper;

    /**
     * Attached in initListener with this activity as its view; it carries the bound-card, Alipay
     * and WeChat requests.
     */
    private AddCardPresenter payPresenter;

    // 支付有效时间(秒)
    private TextView payTimeDescView;
    /**
     * Seconds left to pay; payment is blocked at 0 or below. It is set from arg1 of the order-info
     * reply, or fixed on the elvonix path.
     */
    private int countDownSeconds;

    /**
     * Holds the pay options from the order-info reply. getSelectedPayInfo returns the chosen
     * option as a map whose PAY_ID, paymentCode and accountId keys drive submitOrder and its
     * helpers.
     */
    private PaymentAdapter paymentAdapter;

    /**
     * Order total. The seat, package and big-space paths store it truncated to whole units by an
     * int cast, while the elvonix path keeps the fraction. Some requests send it as text and
     * others as a Double.
     */
    private double payAmount = 0.0;

    // 微信支付有关
    private IWXAPI wxApi;

    /**
     * Order number read from the launch extras. It is sent as regNo in requestOrderInfo and as
     * orderId in each pay request and success page.
     */
    private String orderId = "";
    /**
     * Flight details sent to the card pages as goMap. The elvonix branch of openCardPayPage
     * empties it, and an empty map is not forwarded.
     */
    private Map<String, Object> flightInfoParams = new HashMap<>();
    /**
     * Launch extras kept for the paid-seat success page and the card pages. Set on the costMoney,
     * big-space or encrypt, and elvonix paths.
     */
    private Bundle extrasBundle;

    private String seatNum = "";

    /**
     * Page name passed to the base class in initOther.
     */
    private String payTitle = "";

    /**
     * Device profiler used only before overseas card (CYBS) binding; each attempt gets a fresh
     * session id.
     */
    final TrustDefenderMobile trustDefender = new TrustDefenderMobile();
    /**
     * Set from the adapter's state string in onPayStateChanged; it stays false until a state
     * containing isClick arrives.
     */
    private boolean payEnabled = false;
    /**
     * Profiling session id made in submitOrder for CYBS and passed to both overseas card pages.
     */
    private String sessionId = "";
    /**
     * Read only on the costMoney path. When it is not empty, the card pages take the full launch
     * extras and also receive travelFlag.
     */
    private String travelFlag;
    /**
     * Intent captured in initListener. Every later flag check reads it, including after
     * onNewIntent, which does not replace it.
     */
    private Intent launchIntent = null;
    /**
     * Elvonix price details sheet, built on the first tap of tv_details and reused on later taps.
     */
    private PopupWindow detailsPopup;

    @Override
    protected void initView() {
        // Sets the title and shows both side buttons: the left one leads to the back confirmation
        // and the right one opens online service, both through onClick.
        View actionBarView = actionBar.getCustomView();
        ((TextView) actionBarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.title_pay));
        LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        LinearLayout rightLayout = (LinearLayout) actionBarView.findViewById(
                R.id.layout_actionbar_right);
        ImageView rightIcon = (ImageView) actionBarView.findViewById(R.id.iv_actionbar_right);
        rightLayout.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.icon_white_kf);
        rightLayout.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-queries pay info for the current order. The new intent's extras are not read, so
        // orderId and the flags stay as first launched.
        requestOrderInfo();
    }

    @Override
    protected void initListener() {
        // The layout is set inside initListener, so every view lookup in this method must come
        // after this line.
        setContentView(R.layout.activity_service_pay);
        // 微信支付结果: the entry activity reports paid or failed with WeChat's text
        WXPayEntryActivity.Launcher.setPayCallback((isSuccess, errStr) -> {
            // A WeChat success goes straight to onNextStep(1), which opens the success page and
            // closes this one. A failure shows the fixed busy message, not errStr. Unit.INSTANCE
            // is returned because the callback is a Kotlin function type.
            if (isSuccess) {
                onNextStep(1);
            } else {
                onPayFailed(errStr);
            }
            return Unit.INSTANCE;
        });
        // The app is registered here and again before each send in sendWeChatRequest.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        payPresenter = new AddCardPresenter();
        payPresenter.attachView(this);

        // Publishes this page as the static pay callback; onDestroy clears it again.
        setPayCallback(this);
        payInfoHelper = new AlipayHelper();
        payInfoHelper.setCallback(this);

        paymentAdapter = new PaymentAdapter(this, new ArrayList<MultiItemEntity>(), this);
        // Two columns. Items of view type 1 take one column each, so two of them sit side by side,
        // while the header and any other type fill the whole row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((paymentAdapter.getItemViewType(position) != 1)) ? layoutManager.getSpanCount() : 1;
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview_pay_info);
        recyclerView.setAdapter(paymentAdapter);
        recyclerView.setLayoutManager(layoutManager);
        View headerView = View.inflate(context, R.layout.header_service_pay, null);
        // The terms box, pay tip, countdown text and flight rows live in this header, so they are
        // looked up on headerView. The amount and the book button are in the activity layout.
        paymentAdapter.addHeaderView(headerView);
        termsCheckBox = (CheckBox) headerView.findViewById(R.id.cb_terms);
        termsCheckBox.setOnCheckedChangeListener(this);

        TextView orderAmountView = (TextView) findViewById(R.id.tv_order_amount);
        bookButton = (Button) findViewById(R.id.btn_book);
        bookButton.setOnClickListener(this);
        payTimeDescView = (TextView) headerView.findViewById(R.id.tv_pay_time_desc);
        // 服务条款及声明
        TextView termsView = (TextView) headerView.findViewById(R.id.tv_terms);
        AlertDialogManager.getInstance().bindTerms(this, termsView, AlertDialogManager.buildTerms(context), true);
        // 支付说明
        TextView payTipView = (TextView) headerView.findViewById(R.id.tv_pay_tip);
        launchIntent = getIntent();
        // The pay tip depends on the flags in this order: big space, encrypt, elvonix, else the
        // standard notice. For big space, every "15" in the notice text is replaced with "4".
        if (launchIntent.getBooleanExtra("checkIn_big_space", false)) {
            String string = getString(R.string.pay_notice_text);
            string = string.replace("15", "4");
            payTipView.setText(Html.fromHtml(string));
        } else if (launchIntent.getBooleanExtra("encrypt", false)) {
            payTipView.setText(Html.fromHtml(getString(R.string.string_down_time)));
        } else if (launchIntent.getBooleanExtra("elvonix", false)) {
            payTipView.setText(Html.fromHtml(getString(R.string.string_down_time_elvonix)));
        } else {
            payTipView.setText(Html.fromHtml(getString(R.string.pay_notice_text)));
        }
        //航班信息
        TextView flightDateView = (TextView) headerView.findViewById(R.id.tv_flight_date);
        TextView flightWeekView = (TextView) headerView.findViewById(R.id.tv_flight_week);
        TextView startTimeView = (TextView) headerView.findViewById(R.id.tv_flight_start_time);
        TextView startAddressView = (TextView) headerView.findViewById(R.id.tv_flight_start_address);
        TextView arriveTimeView = (TextView) headerView.findViewById(R.id.tv_flight_arrive_time);
        TextView arriveAddressView = (TextView) headerView.findViewById(R.id.tv_flight_arrive_address);
        //付费选座:选中座位  付费行李:托运行李
        TextView seatNumView = (TextView) headerView.findViewById(R.id.tv_seat_num);
        TextView payPackageView = (TextView) headerView.findViewById(R.id.tv_order_pay_package);
        LinearLayout seatLayout = (LinearLayout) headerView.findViewById(R.id.ll_order_pay_seat);
        TextView flightTypeNameView = (TextView) headerView.findViewById(R.id.tv_flight_type_name);

        // One branch per launch kind sets payAmount, orderId, the header rows and
        // flightInfoParams. costMoney wins over the package caller, which wins over the flags. The
        // third branch runs only when neither big space nor encrypt is set, and it does nothing
        // unless elvonix is set.
        if (launchIntent != null) {
            if (launchIntent.hasExtra("costMoney")) {
                payTitle = "付费选座支付页面";
                extrasBundle = launchIntent.getExtras();
                String costMoney = extrasBundle.getString("costMoney", "");
                seatNum = extrasBundle.getString("seatNum");
                orderId = extrasBundle.getString("orderId");
                // The int cast drops the fraction before the value is stored: a costMoney of
                // "99.5" becomes 99.0, and every request and label then uses 99.0. costMoney must
                // parse as a number, because its default "" would make parseDouble throw.
                this.payAmount = (int) Double.parseDouble(costMoney);

                seatLayout.setVisibility(View.VISIBLE);
                payPackageView.setVisibility(View.GONE);

                // 航班信息
                String depAirportCode = extrasBundle.getString("depAirPortCode", "");
                String arrAirportCode = extrasBundle.getString("arrAirPortCode", "");
                String depTime = extrasBundle.getString("depTime", "");
                String arrTime = extrasBundle.getString("arrTime", "");
                String depDate = extrasBundle.getString("depDate", "");
                travelFlag = extrasBundle.getString("travelFlag", "");

                flightInfoParams.put("flightDep", depAirportCode);
                flightInfoParams.put("flightArr", arrAirportCode);
                // Plan times get seconds appended, so a depTime of "08:30" is sent as "08:30:00".
                flightInfoParams.put("flightDeptimePlan", depTime + ":00");
                flightInfoParams.put("flightArrtimePlan", arrTime + ":00");
                flightInfoParams.put("flightDepdatePlan", depDate);

                if (!StringUtils.isEmpty(seatNum)) {
                    seatNumView.setText(seatNum);
                }
                // Codes become airport names only for display; flightInfoParams above keeps the
                // raw codes.
                if (!StringUtils.isEmpty(depAirportCode)) {
                    depAirportCode = AirportManager.getInstance(context).getAirportName(depAirportCode);
                }
                if (!StringUtils.isEmpty(arrAirportCode)) {
                    arrAirportCode = AirportManager.getInstance(context).getAirportName(arrAirportCode);
                }
                flightDateView.setText(LanguageUtil.formatDate(context, depDate));
                flightWeekView.setText("");
                startTimeView.setText(depTime);
                startAddressView.setText(depAirportCode);
                // If anything in the day-difference or formatting step throws, the arrival time
                // stays blank and setup goes on.
                try {
                    String arrDate = extrasBundle.getString("arrDate", "");
                    String days = DateUtils.getDayDiff(depDate, arrDate);
                    arriveTimeView.setText(Html.fromHtml(String.format(getString(R.string.string_bbig_small), arrTime, days)));
                } catch (Exception ignored) {
                }
                arriveAddressView.setText(arrAirportCode);
            } else if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
                // 付费行李支付
                payTitle = "付费行李支付";
                seatLayout.setVisibility(View.GONE);
                payPackageView.setVisibility(View.VISIBLE);

                // The package caller sends its data in a nested packageBookInfo bundle, not as
                // top-level extras. An empty totalFee is read as "0.0", and the amount is
                // truncated like the seat path, so "45.8" becomes 45.0.
                Bundle bundle = launchIntent.getBundleExtra("packageBookInfo");
                String totalFee = bundle.getString("totalFee");
                totalFee = StringUtils.isEmpty(totalFee) ? "0.0" : totalFee;
                this.payAmount = (int) Double.parseDouble(totalFee);

                orderId = bundle.getString("orderId");

                flightDateView.setText(LanguageUtil.formatDate(context, bundle.getString("depStartDate")));
                flightWeekView.setText("");
                startTimeView.setText(bundle.getString("depStartTime"));
                startAddressView.setText(CityNameResolver.getInstance().getCityName(bundle.getString("depAirCode"), context));
                arriveTimeView.setText(bundle.getString("arrivalTime"));
                arriveAddressView.setText(CityNameResolver.getInstance().getCityName(bundle.getString("arrAirCode"), context));

                flightInfoParams.put("flightDep", bundle.getString("depAirCode"));
                flightInfoParams.put("flightArr", bundle.getString("arrAirCode"));
                flightInfoParams.put("flightDeptimePlan", bundle.getString("depStartTime") + ":00");
                flightInfoParams.put("flightArrtimePlan", bundle.getString("arrivalTime") + ":00");
                flightInfoParams.put("flightDepdatePlan", bundle.getString("depStartDate"));
            } else if (!launchIntent.getBooleanExtra("checkIn_big_space", false) && !launchIntent.getBooleanExtra("encrypt", false)) {
                // Elvonix reuses the seat row to show the price in red, and hides the times, the
                // notice block and the countdown row.
                if (launchIntent.getBooleanExtra("elvonix", false)) {
                    findViewById(R.id.tv_details).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_details).setOnClickListener(this);
                    extrasBundle = launchIntent.getExtras();
                    View notice = headerView.findViewById(R.id.notice1_linear);
                    notice.setVisibility(View.GONE);
                    orderId = extrasBundle.getString("orderId");

                    flightDateView.setText(extrasBundle.getString("date"));
                    flightWeekView.setText(DateUtils.getWeek(extrasBundle.getString("date"), getResources()));
                    startTimeView.setVisibility(View.GONE);
                    arriveTimeView.setVisibility(View.GONE);
                    seatLayout.setVisibility(View.VISIBLE);

                    startAddressView.setText(extrasBundle.getString("from"));
                    arriveAddressView.setText(extrasBundle.getString("to"));

                    flightTypeNameView.setVisibility(View.VISIBLE);
                    flightTypeNameView.setText(extrasBundle.getString("car_type"));
                    flightTypeNameView.setTextColor(Color.BLACK);

                    TextView tvSeatType = headerView.findViewById(R.id.tv_seat_num_text);
                    tvSeatType.setText("");

                    TextView tvSeatType1 = headerView.findViewById(R.id.pay_to_choose_seat);
                    tvSeatType1.setText("");

                    headerView.findViewById(R.id.ll_pay_time_down).setVisibility(View.GONE);

                    seatNumView.setText("");
                    // No int cast here: a price of "88.5" stays 88.5 and shows as ¥88.5. The price
                    // extra must parse as a number.
                    this.payAmount = Double.parseDouble(extrasBundle.getString("price", ""));
                    seatNumView.setText("¥" + payAmount);
                    seatNumView.setTextColor(ContextCompat.getColor(this, R.color.red_B100E));
                    // No countdown tick runs for elvonix, so this large value only keeps every
                    // countDownSeconds > 0 check true. The header time row is hidden on this path.
                    countDownSeconds = 10000;
                }
            } else {
                // Shared by big space and encrypt. Encrypt relabels the seat row with
                // flight_upgrade and shows seatClass; big space hides that label.
                payTitle = "值机大空间座位支付页面";
                extrasBundle = launchIntent.getExtras();
                String price = extrasBundle.getString("price", "");
                seatNum = extrasBundle.getString("seatNum");
                orderId = extrasBundle.getString("orderId");
                this.payAmount = (int) Double.parseDouble(price);

                seatLayout.setVisibility(View.VISIBLE);
                payPackageView.setVisibility(View.GONE);
                if (launchIntent.getBooleanExtra("encrypt", false)) {
                    TextView textView = headerView.findViewById(R.id.pay_to_choose_seat);
                    textView.setText(getString(R.string.flight_upgrade));
                    TextView tvFlightTypeName = headerView.findViewById(R.id.tv_flight_type_name);
                    tvFlightTypeName.setTextColor(Color.BLACK);
                    headerView.findViewById(R.id.tv_flight_type_name).setVisibility(View.VISIBLE);
                    tvFlightTypeName.setText(extrasBundle.getString("seatClass", ""));
                } else {
                    headerView.findViewById(R.id.pay_to_choose_seat).setVisibility(View.INVISIBLE);
                }

                // 航班信息
                String depAirportCode = extrasBundle.getString("depAirPortCode", "");
                String arrAirportCode = extrasBundle.getString("arrAirPortCode", "");
                String depTime = extrasBundle.getString("depTime", "");
                String arrTime = extrasBundle.getString("arrTime", "");
                String depDate = extrasBundle.getString("depDate", "");

                flightInfoParams.put("flightDep", depAirportCode);
                flightInfoParams.put("flightArr", arrAirportCode);
                flightInfoParams.put("flightDeptimePlan", depTime + ":00");
                flightInfoParams.put("flightArrtimePlan", arrTime + ":00");
                flightInfoParams.put("flightDepdatePlan", depDate);

                if (!StringUtils.isEmpty(seatNum)) {
                    seatNumView.setText(seatNum);
                }
                if (!StringUtils.isEmpty(depAirportCode)) {
                    depAirportCode = AirportManager.getInstance(context).getAirportName(depAirportCode);
                }
                if (!StringUtils.isEmpty(arrAirportCode)) {
                    arrAirportCode = AirportManager.getInstance(context).getAirportName(arrAirportCode);
                }
                flightDateView.setText(LanguageUtil.formatDate(context, depDate));
                flightWeekView.setText("");
                startTimeView.setText(depTime);
                startAddressView.setText(depAirportCode);
                String arrDate = extrasBundle.getString("arrDate", "");

                // Any arrival date after the departure date shows arrTime with "+1", whatever the
                // gap. A same-day arrival shows the plain time, and a date that fails to parse
                // leaves the arrival time unset.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 = format.parse(depDate);
                    Date date2 = format.parse(arrDate);
                    if (date1.before(date2)) {
                        arriveTimeView.setText(arrTime + "+1");
                    } else {
                        arriveTimeView.setText(arrTime);
                    }
                } catch (Exception ignored) {
                }
                arriveAddressView.setText(arrAirportCode);
            }
            // Concatenating the double always prints a decimal, so a stored 99 shows as ¥99.0.
            orderAmountView.setText("¥" + payAmount);
        }
        // Runs after the branches because the request sends the orderId and payAmount set above.
        requestOrderInfo();
    }

    @Override
    public void onBackPressed() {
        // Each back press, including the action bar's left button, asks for confirmation first. On
        // confirm the encrypt flow just closes. Other flows return to HomeActivity with CLEAR_TOP
        // and SINGLE_TOP, which reuses an existing home instance and drops the activities above
        // it.
        DialogUtils.showConfirmDialog(context, getString(R.string.string_notpay_alert), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                if (launchIntent.getBooleanExtra("encrypt", false)) {
                    finish();
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every case runs between the NBS enter and exit calls, so a new case must not return
        // early or the exit call is skipped.
        switch (v.getId()) {
            case R.id.btn_book:
                // With the box ticked, a tap does nothing while payEnabled is false or the
                // countdown has reached zero. Without it, the user is asked to read the terms.
                if (termsCheckBox.isChecked()) {
                    if (payEnabled && countDownSeconds > 0) {
                        submitOrder();
                    }
                } else {
                    DialogUtils.showMessage(context, getString(R.string.string_read_check));
                }
                break;

            case R.id.layout_actionbar_left:
                onBackPressed();
                break;

            case R.id.layout_actionbar_right:
                startActivity(new Intent(context, OnlineServiceActivity.class));
                break;

            case R.id.tv_details:
                // The sheet is built once, and its three amount labels take payAmount at that
                // moment.
                if (detailsPopup == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.elvonix_pay_details, null);
                    detailsPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                    detailsPopup.setFocusable(true);
                    detailsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Tapping anywhere on the sheet's root view closes it.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            detailsPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    TextView tvmoney = view.findViewById(R.id.tv_order_amount);
                    tvmoney.setText("¥" + String.valueOf(payAmount));
                    TextView tvmoney1 = view.findViewById(R.id.tv_service_pay_real_amount);
                    tvmoney1.setText("¥" + String.valueOf(payAmount));
                    TextView tvprice = view.findViewById(R.id.tv_service_pay_amount);
                    tvprice.setText("¥" + String.valueOf(payAmount));
                    Button button = view.findViewById(R.id.btn_book);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            detailsPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    detailsPopup.setContentView(view);
                    button = view.findViewById(R.id.btn_book);
                    // The sheet's pay button submits under the same payEnabled and countdown rule
                    // as btn_book, then closes the sheet.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (payEnabled && countDownSeconds > 0) {
                                submitOrder();
                            }
                            detailsPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                // Each show copies the main button's background, so the sheet's button looks
                // enabled or greyed in the same way.
                Button button = detailsPopup.getContentView().findViewById(R.id.btn_book);
                button.setBackground(bookButton.getBackground());
                detailsPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void payWithAlipay() {
        // Asks the presenter for Alipay order data, sending the amount as text (99.0 becomes
        // "99.0"). onPayResult case 2 then passes orderInfo to the Alipay helper.
        if (payPresenter != null) {
            DialogUtils.showLoading(context, getString(R.string.tip_is_paying), true);
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("orderAmount", String.valueOf(payAmount));
            params.put("bankcode", "app");
            params.put("banktype", "APAY");
            params.put("subject", "机票款");
            params.put("body", "body");
            payPresenter.requestAlipay(params);
        }
    }

    private void startCardBinding(Map<String, Object> params) {
        // Queries the user's bound cards for the given bankType. onPayResult case 0 then opens a
        // no-card page, and case 1 opens a card page with the returned params.
        if (payPresenter != null) {
            DialogUtils.showProgress(context, getString(com.chad.library.R.string.loading));
            payPresenter.queryBindCard(params);
        }
    }

    @Override
    public void onPayError(String code, String message) {
        // Codes "10000" and "20000" get local network and busy texts; any other code shows the
        // server text. Posting to the handler shows the dialog on the main thread and also
        // dismisses loading.
        String errorString = message;
        if ("10000".equals(code)) {
            errorString = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            errorString = getString(R.string.tip_error_server_busy);
        }
        messageHandler.obtainMessage(MSG_ERROR, errorString).sendToTarget();
    }

    @Override
    public void onPayResult(int resultCode, Map<String, Object> params) {
        // Routes a presenter result: 0 and 1 open card pages, 2 starts Alipay and 3 starts WeChat.
        // Any other code is ignored.
        switch (resultCode) {
            case 0:
                dispatchCardPay();
                break;

            case 1:
                openCardPayPage(params);
                break;

            case 2:
                // No handler case matches what 4, so this message only triggers the loading
                // dismissal at the end of handleMessage.
                messageHandler.sendEmptyMessage(4);
                // Without an orderInfo entry nothing is started and the page stays as it is.
                if (params != null && params.containsKey("orderInfo")) {
                    String data = params.get("orderInfo").toString();
                    payInfoHelper.pay(this, data);
                }
                break;

            case 3:
                messageHandler.sendEmptyMessage(4);
                sendWeChatRequest(params);
                break;

            default:
                break;
        }
    }

    private void openCardPayPage(Map<String, Object> params) {
        // Opens the card-entry page for MPAY or CYBS with a bundle chosen by launch kind, plus
        // orderId, totalAmount, cardInfo and, when not empty, goMap. Any other PAY_ID opens
        // nothing. Loading is dismissed either way, and the page answers as REQUEST_CODE_PAY.
        String paymentId = StringUtil.asString(paymentAdapter.getSelectedPayInfo().get("PAY_ID"));
        if (paymentId.equals("MPAY")) {
            //大陆卡
            Intent intent = new Intent(context, DomesticCardPayActivity.class);
            Bundle bundle = null;
            // Branch order: a non-empty travelFlag first, then the package caller, then big space,
            // encrypt and elvonix. The package caller gets packageBookInfo instead of the full
            // extras.
            if (!StringUtils.isEmpty(travelFlag)) {
                bundle = launchIntent.getExtras();
                intent.putExtra("travelFlag", travelFlag);
            } else if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
                bundle = launchIntent.getBundleExtra("packageBookInfo");
                intent.putExtra("packageActivityName", "PackageOrderDetailActivity");
            } else if (launchIntent.getBooleanExtra("checkIn_big_space", false)) {
                bundle = launchIntent.getExtras();
            } else if (launchIntent.getBooleanExtra("encrypt", false)) {
                bundle = launchIntent.getExtras();
            } else if (launchIntent.getBooleanExtra("elvonix", false)) {
                // The elvonix flow clears flightInfoParams here so no goMap is forwarded. The clear
                // persists for the rest of this activity instance.
                bundle = launchIntent.getExtras();
                flightInfoParams.clear();
            }
            bundle.putString("orderId", orderId);
            if (!flightInfoParams.isEmpty()) {
                bundle.putSerializable("goMap", (Serializable) flightInfoParams);
            }
            bundle.putString("totalAmount", String.valueOf(payAmount));
            bundle.putSerializable("cardInfo", (Serializable) params);
            intent.putExtras(bundle);
            // Both flags are added as separate extras, so the card page sees them even on the
            // package path, whose bundle comes from packageBookInfo.
            intent.putExtra("encrypt", launchIntent.getBooleanExtra("encrypt", false));
            intent.putExtra("checkIn_big_space", launchIntent.getBooleanExtra("checkIn_big_space", false));
            startActivityForResult(intent, REQUEST_CODE_PAY);
        } else if (paymentId.equals("CYBS")) {
            //境外卡
            Intent intent = new Intent(context, OverSeasCardPayActivity.class);
            // Only the CYBS page gets the profiling sessionId created in submitOrder.
            intent.putExtra("sessionId", sessionId);
            Bundle bundle = null;
            if (!StringUtils.isEmpty(travelFlag)) {
                bundle = launchIntent.getExtras();
                intent.putExtra("travelFlag", travelFlag);
            } else if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
                bundle = launchIntent.getBundleExtra("packageBookInfo");
                intent.putExtra("packageActivityName", "PackageOrderDetailActivity");
            } else if (launchIntent.getBooleanExtra("checkIn_big_space", false)) {
                bundle = launchIntent.getExtras();
            } else if (launchIntent.getBooleanExtra("encrypt", false)) {
                bundle = launchIntent.getExtras();
            } else if (launchIntent.getBooleanExtra("elvonix", false)) {
                bundle = launchIntent.getExtras();
                flightInfoParams.clear();
            }
            bundle.putString("orderId", orderId);
            if (!flightInfoParams.isEmpty()) {
                bundle.putSerializable("goMap", (Serializable) flightInfoParams);
            }
            bundle.putString("totalAmount", String.valueOf(payAmount));
            bundle.putSerializable("cardInfo", (Serializable) params);
            intent.putExtras(bundle);
            intent.putExtra("encrypt", launchIntent.getBooleanExtra("encrypt", false));
            intent.putExtra("checkIn_big_space", launchIntent.getBooleanExtra("checkIn_big_space", false));
            startActivityForResult(intent, REQUEST_CODE_PAY);
        }
        DialogUtils.dismissLoading();
    }

    private void dispatchCardPay() {
        // Opens a no-card page: MPAY goes to the domestic one, and every other PAY_ID, including
        // an empty one, goes to the overseas one.
        Map<String, Object> stringObjectMap = paymentAdapter.getSelectedPayInfo();
        String s = StringUtil.asString(stringObjectMap.get("PAY_ID"));
        if (s.equals("MPAY")) {
            openDomesticCardPage();
        } else {
            openOverseasCardPage();
        }
        DialogUtils.dismissLoading();
    }

    private void openDomesticCardPage() {
        // Builds the same extras as openCardPayPage but without goMap or cardInfo; encrypt and
        // elvonix share one branch.
        Intent intent = new Intent(context, NoDomesticCardPayActivity.class);
        Bundle bundle = null;
        if (!StringUtils.isEmpty(travelFlag)) {
            bundle = launchIntent.getExtras();
            intent.putExtra("travelFlag", travelFlag);
        } else if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
            bundle = launchIntent.getBundleExtra("packageBookInfo");
            intent.putExtra("packageActivityName", "PackageOrderDetailActivity");
        } else if (launchIntent.getBooleanExtra("checkIn_big_space", false)) {
            bundle = launchIntent.getExtras();
        } else if (launchIntent.getBooleanExtra("encrypt", false) || launchIntent.getBooleanExtra("elvonix", false)) {
            bundle = launchIntent.getExtras();
        }
        bundle.putString("orderId", orderId);

        bundle.putString("totalAmount", String.valueOf(payAmount));
        intent.putExtras(bundle);
        intent.putExtra("encrypt", launchIntent.getBooleanExtra("encrypt", false));
        intent.putExtra("checkIn_big_space", launchIntent.getBooleanExtra("checkIn_big_space", false));
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    private void openOverseasCardPage() {
        // Overseas version of openDomesticCardPage; it also passes the CYBS sessionId.
        Intent intent = new Intent(context, NoOverSeasCardPayActivity.class);
        intent.putExtra("sessionId", sessionId);
        Bundle bundle = null;
        if (!StringUtils.isEmpty(travelFlag)) {
            bundle = launchIntent.getExtras();
            intent.putExtra("travelFlag", travelFlag);
        } else if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
            bundle = launchIntent.getBundleExtra("packageBookInfo");
            intent.putExtra("packageActivityName", "PackageOrderDetailActivity");
        } else if (launchIntent.getBooleanExtra("checkIn_big_space", false)) {
            bundle = launchIntent.getExtras();
        } else if (launchIntent.getBooleanExtra("encrypt", false) || launchIntent.getBooleanExtra("elvonix", false)) {
            bundle = launchIntent.getExtras();
        }
        bundle.putString("orderId", orderId);

        bundle.putString("totalAmount", String.valueOf(payAmount));
        intent.putExtras(bundle);
        intent.putExtra("encrypt", launchIntent.getBooleanExtra("encrypt", false));
        intent.putExtra("checkIn_big_space", launchIntent.getBooleanExtra("checkIn_big_space", false));
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    private void submitOrder() {
        // Without a logged-in user this opens login and stops, except on the encrypt flow, where a
        // null user only leaves userId out of the card query. An empty PAY_ID, or one outside the
        // five handled below, does nothing.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null && !launchIntent.getBooleanExtra("encrypt", false)) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        final UserInfo finalUserInfo = userInfo;
        Map<String, Object> paymentInfo = paymentAdapter.getSelectedPayInfo();
        String paymentId = StringUtil.asString(paymentInfo.get("PAY_ID"));
        if (!StringUtils.isEmpty(paymentId)) {
            // 该统计参数未被使用
            Map<String, String> eventAttrs = new HashMap<>();
            eventAttrs.put("支付方式", paymentId);

            if (paymentId.equals("CYBS")) {
                // A new session id for each attempt. The profiling status is taken now and checked
                // only when the user confirms the notice dialog.
                sessionId = UUID.randomUUID().toString();
                trustDefender.setSessionID("merchant_example" + sessionId);
                final TrustDefenderMobile.THMStatusCode status = trustDefender.doProfileRequest(getApplicationContext(), "YOUR_THM_ORG_ID", "h.online-metrix.net");
                DialogUtils.showNoticeDialog(context, getResources().getString(R.string.card_jingwai_alert_msg), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Card binding starts only when profiling returned THM_OK; any other
                        // status shows the busy message instead.
                        if (status == TrustDefenderMobile.THMStatusCode.THM_OK) {
                            //绑卡
                            Map<String, Object> params = new ConcurrentHashMap<>();
                            params.put("bankType", "CYBS");
                            params.put("ifDefault", "1");
                            if (finalUserInfo != null) {
                                params.put("userId", finalUserInfo.getUserId());
                            }
                            startCardBinding(params);
                            EventTracker.onEvent(context, "210015", "境外卡");
                        } else {
                            DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                        }
                    }
                });
            } else if (paymentId.equals("MPAY")) {
                Map<String, Object> params = new ConcurrentHashMap<>();
                params.put("bankType", "MPAY");
                params.put("ifDefault", "1");
                if (finalUserInfo != null) {
                    params.put("userId", finalUserInfo.getUserId());
                }
                startCardBinding(params);
                EventTracker.onEvent(context, "210015", "境内卡");
            } else if (paymentId.equals("APAY")) {
                // When the check returns false, nothing more happens here;
                // onRequestPermissionsResult retries Alipay for request code 9.
                if (PermissionChecker.checkPermission(this)) {
                    payWithAlipay();
                    EventTracker.onEvent(context, "210015", "支付宝"); //支付宝支付
                }
            } else if (paymentId.equals("XPAY")) {
                // 微信支付
                if (wxApi != null) {
                    // WeChat needs its app installed; otherwise a toast tells the user. A null
                    // wxApi does nothing.
                    if (wxApi.isWXAppInstalled()) {
                        payWithWallet();
                        EventTracker.onEvent(context, "210015", "微信"); //微信支付
                    } else {
                        ToastUtil.show(context, getResources().getString(R.string.weixin_not_installed));
                    }
                }
            } else if (paymentId.equals("QPAY")) {
                routePayment(paymentInfo);
            }
        }
    }

    private void routePayment(Map<String, Object> paymentInfo) {
        // Group pay applies only when paymentCode is BALANCE and isContentGroupPay is "1". For
        // example, paymentCode CREDIT gives an empty flag and goes to checkCreditThenPay. The
        // group page gets the success intent as a URI string and comes back through
        // REQUEST_REFRESH.
        String paymentCode = StringUtil.asString(paymentInfo.get("paymentCode"));
        String contentGroupFlagStr = "BALANCE".equals(paymentCode) ? StringUtil.asString(paymentInfo.get("isContentGroupPay")) : "";
        boolean isGroup = "1".equals(contentGroupFlagStr);
        if (isGroup) {
            Bundle bundle = null;
            // Only the package caller hands over a bundle; other launches pass null.
            if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
                bundle = launchIntent.getBundleExtra("packageBookInfo");
            }
            Map<String, Object> params = buildGroupPayParams(paymentInfo);
            PayGroupActivity.start(this,
                    params,
                    buildSuccessIntent().toURI(), REQUEST_REFRESH, bundle);
        } else {
            checkCreditThenPay(paymentInfo);
        }
    }

    private void checkCreditThenPay(final Map<String, Object> paymentInfo) {
        // CREDIT payments show a tip first and submit only on confirm; other codes submit at once.
        String paymentCode = StringUtil.asString(paymentInfo.get("paymentCode"));
        boolean isCredit = "CREDIT".equals(paymentCode);
        if (isCredit) {
            String content = getString(R.string.string_creditpay_tip);
            DialogUtils.showTipDialog(context, content, new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    submitPaymentRequest(paymentInfo);
                }
            });
        } else {
            submitPaymentRequest(paymentInfo);
        }
    }

    private void submitPaymentRequest(Map<String, Object> paymentInfo) {
        // Sends a QPAY request whose orderAmount is the Double itself. BINDCARD adds the card id
        // and its bank code as subBankCode, and CREDIT adds periods. The reply URL arrives as
        // MSG_OPEN_WEB_PAY and opens in a web view.
        String paymentCode = StringUtil.asString(paymentInfo.get("paymentCode"));
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("orderId", orderId);
        params.put("accountId", paymentInfo.get("accountId"));
        params.put("orderAmount", this.payAmount);
        params.put("bankcode", paymentCode);
        params.put("banktype", "QPAY");
        params.put("appReturnUrl", "");
        if ("BINDCARD".equals(paymentCode)) {
            params.put("bindCardId", StringUtil.asString(paymentInfo.get("bindCardId")));
            params.put("subBankCode", StringUtil.asString(paymentInfo.get("bankCode")));
        } else if ("CREDIT".equals(paymentCode)) {
            params.put("periods", StringUtil.asString(paymentInfo.get("periods")));
        }
        PayApi.requestQuickPay(this, messageHandler, params, MSG_OPEN_WEB_PAY, MSG_ERROR);
    }

    private Map<String, Object> buildGroupPayParams(Map<String, Object> paymentInfo) {
        // Only account, order and amount go to PayGroupActivity; the launch bundle is passed
        // separately.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", paymentInfo.get("accountId"));
        params.put("orderId", orderId);
        params.put("orderAmount", this.payAmount);
        return params;
    }

    private void payWithWallet() {
        // Requests WeChat pay data from the presenter under banktype XPAY, with the device IP
        // attached. onPayResult case 3 then calls sendWeChatRequest.
        if (payPresenter != null) {
            DialogUtils.showLoading(context, getResources().getString(R.string.tip_is_paying), true);
            Map<String, Object> params = new ConcurrentHashMap<>();
            params.put("orderId", orderId);
            params.put("orderAmount", payAmount);
            params.put("bankcode", "yue");
            params.put("banktype", "XPAY");
            params.put("appReturnUrl", "");
            params.put("deviceIP", DeviceUtil.getIpAddress(context));
            payPresenter.requestWechatPay(params);
        }
    }

    /**
     * 发送微信请求
     */
    public void sendWeChatRequest(Map<String, Object> params) {
        // Registers again before each send, then hands the request to WeChat. The result returns
        // through the callback set in initListener.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //发送调起微信的请求
        PayReq request = buildWeChatPayReq(params);
        wxApi.sendReq(request);
    }

    public PayReq buildWeChatPayReq(Map<String, Object> params) {
        // Copies the server's fields into a PayReq. partnerid, prepayId, package, noncestr,
        // timestamp and sign must all be present, because a missing key makes toString throw. The
        // keys are case-sensitive and must match the map exactly.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = params.get("partnerid").toString();
        request.prepayId = params.get("prepayId").toString();
        request.packageValue = params.get("package").toString();
        request.nonceStr = params.get("noncestr").toString();
        request.timeStamp = params.get("timestamp").toString();
        request.sign = params.get("sign").toString();
        return request;
    }

    @Override
    public void onPayFinish() {
        finish();
    }

    @Override
    public void onAlipayResult(int payStatus) {

        // Status 9000 opens the success page through MSG_PAY_SUCCESS. Any other status posts what
        // 7000, which no case matches, so only the loading dialogs close.
        if (payStatus == 9000) {
            messageHandler.sendEmptyMessage(MSG_PAY_SUCCESS);
        } else {
            messageHandler.sendEmptyMessage(7000);
        }
    }

    @Override
    public void onAlipayError(String error) {
        messageHandler.sendEmptyMessage(MSG_PAY_CANCEL);
    }

    @Override
    public void onPaymentActionRequested(Map<String, Object> params) {
        // Handles option actions by openType. openCreditPay checks the account's credit cards and
        // answers with MSG_CREDIT_CHECK. openWallet asks for confirmation, then opens the wallet
        // page through MSG_OPEN_WEB_TIP. Other types are ignored.
        String action = StringUtil.asString(params.get("openType"));
        if ("openCreditPay".equals(action)) {
            String accountId = StringUtil.asString(params.get("accountId"));
            String remainAmount = StringUtil.asString(params.get("ifOpenCreditPay"));
            Map<String, Object> data = new ConcurrentHashMap<>();
            data.put("accountId", accountId);
            WalletApi.queryCreditPay(this, messageHandler, data, remainAmount, MSG_CREDIT_CHECK, MSG_ERROR);
        } else if ("openWallet".equals(action)) {
            String content = getString(R.string.string_open_wallet_msg);
            DialogUtils.showTitledMessage(this, content, getString(R.string.string_tip_title_info),
                    getString(R.string.string_contiue_open), true, true, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            WalletApi.openWallet(ElvonixServiceOrderPayActivity.this, messageHandler, MSG_OPEN_WEB_TIP, MSG_ERROR);
                        }
                    });
        }
    }

    @Override
    public void onPayStateChanged(String state) {
        // The state string is searched for substrings: isPayGroup switches the button label, and
        // isClick enables pay. The button looks active only when the terms box, payEnabled and the
        // countdown all allow it; for example, "isClick" with the box unticked still shows the
        // greyed button.
        if (state.contains("isPayGroup")) {
            bookButton.setText(getString(R.string.string_pay_group));
        } else {
            bookButton.setText(getString(R.string.book_ticket_pay));
        }
        if (state.contains("isClick")) {
            payEnabled = true;
        } else {
            payEnabled = false;
        }
        if (termsCheckBox.isChecked() && payEnabled && countDownSeconds > 0) {
            bookButton.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            bookButton.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Recomputes only the button's look. Unlike onPayStateChanged, it also needs a non-empty
        // PAY_ID in the selected option; ticking the box never submits by itself.
        boolean payBtnEnabeled = false;
        if (isChecked && payEnabled) {
            if (paymentAdapter != null && countDownSeconds > 0) {
                Map<String, Object> paymentAgency = paymentAdapter.getSelectedPayInfo();
                if (paymentAgency != null && !StringUtils.isEmpty(StringUtil.asString(paymentAgency.get("PAY_ID")))) {
                    payBtnEnabeled = true;
                }
            }
        }
        if (payBtnEnabeled) {
            bookButton.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            bookButton.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    public void onNextStep(int targetStep) {
        // Only step 1 does anything: it opens the success page for the launch kind and closes this
        // one.
        if (targetStep == 1) {
            startActivity(buildSuccessIntent());
            finish();
        }
    }

    public void onPayFailed(String status) {
        // The status text is not shown; the user always sees the busy message.
        DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_server_busy));
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> list) {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected void initData() {
    }

    /**
     * Handler for async results, built during activity construction. A message that arrives once
     * the page is finishing is dropped. Every case except the countdown tick ends by hiding both
     * loading indicators, so a tick never clears a dialog opened for a pay request.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            boolean finished = true;
            switch (msg.what) {
                case MSG_ORDER_INFO:
                    // Each reply reloads the options with the current amount. For non-elvonix
                    // launches it also resets the countdown to arg1 and restarts the tick.
                    // Removing pending ticks first keeps a second reply, such as after onNewIntent
                    // or REQUEST_REFRESH, from running two countdowns at once.
                    List<MultiItemEntity> paymentInfoList = (List<MultiItemEntity>) msg.obj;
                    paymentAdapter.updateOrderAmount("" + payAmount, paymentInfoList);
                    // 仅在未设置 elvonix 标记时启动倒计时
                    if (!launchIntent.getBooleanExtra("elvonix", false)) {
                        countDownSeconds = msg.arg1;
                        messageHandler.removeMessages(MSG_COUNTDOWN_TICK);
                        messageHandler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
                    }
                    break;

                case MSG_PAY_SUCCESS:
                    startActivity(buildSuccessIntent());
                    finish();
                    break;

                case MSG_CREDIT_CHECK:
                    Map<String, Object> data = (Map<String, Object>) msg.obj;
                    List<Map<String, Object>> cardList = null;
                    if (data != null) {
                        cardList = (List<Map<String, Object>>) data.get("cardList");
                    }
                    // At least one entry in cardList opens the credit page, with ifopenCredit and
                    // the caller name added. No data, or an empty list, offers to bind a card, and
                    // the bind page then opens through MSG_OPEN_WEB.
                    boolean isCreditOpened = cardList != null && cardList.size() >= 1;
                    if (isCreditOpened) {
                        data.put("ifopenCredit", StringUtil.asString(data.get("ifOpenCreditPay")));
                        data.put("comeFromActivity", "ServiceOrderPayActivity");
                        PayCreditOpenActivity.start(ElvonixServiceOrderPayActivity.this, data);
                    } else {
                        String errorMsg = getString(R.string.string_not_creditpay);
                        String dialogTitle = getString(R.string.string_sorry_title);
                        DialogUtils.showTwoButtonDialog(context, dialogTitle, errorMsg, getString(R.string.cancel),
                                getString(R.string.string_go_bind), false, new DialogUtils.TwoButtonCallback() {
                                    @Override
                                    public void onConfirm() {
                                        Map<String, Object> params = new ConcurrentHashMap<>();
                                        params.put("accountId", StringUtil.asString(data.get("accountId")));
                                        WalletApi.bindCard(ElvonixServiceOrderPayActivity.this, messageHandler, params, MSG_OPEN_WEB, MSG_ERROR);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                    break;

                case MSG_OPEN_WEB:
                    String url = (String) msg.obj;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("getTitleFromWeb", true);
                    intent.putExtra("comeFromActivity", "ServiceOrderPayActivity");
                    startActivity(intent);
                    break;

                case MSG_OPEN_WEB_TIP:
                    url = (String) msg.obj;
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("getTitleFromWeb", true);
                    intent.putExtra("comeFromActivity", "ServiceOrderPayActivity");
                    startActivity(intent);
                    break;

                // The pay web view gets the success page as a URI string, plus the package bundle
                // when the package caller launched this page.
                case MSG_OPEN_WEB_PAY:
                    url = (String) msg.obj;
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("getTitleFromWeb", true);
                    intent.putExtra("successIntentString", buildSuccessIntent().toURI());
                    if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
                        Bundle bundle = launchIntent.getBundleExtra("packageBookInfo");
                        intent.putExtras(bundle);
                    }
                    startActivity(intent);
                    break;

                case MSG_COUNTDOWN_TICK:
                    // finished is cleared so the tick leaves loading dialogs alone. Trace with
                    // arg1 900: the first tick runs at once and shows 899, then one tick follows
                    // each second, and the tick that reaches 0 greys the button and schedules no
                    // more.
                    finished = false;
                    countDownSeconds -= 1;
                    payTimeDescView.setText(TimeFormatUtils.formatElapsed(countDownSeconds));
                    if (countDownSeconds >= 1) {
                        messageHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000L);
                    } else {
                        // 倒计时结束时支付按钮置灰
                        bookButton.setBackgroundResource(R.drawable.btn_white_disable);
                    }
                    break;

                case MSG_ERROR:
                    String error = (String) msg.obj;
                    // An empty error falls back to the busy text, for example when onPayError
                    // passes an empty server message.
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, error);
                    break;

                default:
                    break;
            }
            if (finished) {
                hideLoading();
                DialogUtils.dismissLoading();
            }
        }
    };

    private void requestOrderInfo() {
        // Asks for pay options with orderId as regNo, the countdown length and the amount as text
        // (99.0 is sent as "99.0"). The reply arrives as MSG_ORDER_INFO, where arg1 becomes
        // countDownSeconds.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("regNo", orderId);
        boolean checkpin = launchIntent.getBooleanExtra("checkIn_big_space", false);
        boolean encrypt = launchIntent.getBooleanExtra("encrypt", false);
        boolean elvonix = launchIntent.getBooleanExtra("elvonix", false);
        // The countDown requested depends on the launch flags: 240 s for checkIn_big_space or
        // encrypt, 600 s for elvonix, 900 s otherwise. The checks run in this order, so big space
        // or encrypt wins over elvonix.
        if (checkpin || encrypt) {
            params.put("countDown", "240");
        } else {
            // 倒计时秒数
            if (elvonix) {
                params.put("countDown", "600");
            } else {
                params.put("countDown", "900");
            }
        }
        params.put("payNum", payAmount + "");
        PayApi.queryPayInfo(this, messageHandler, params, MSG_ORDER_INFO, MSG_ERROR);
    }

    // 不同的支付类型有不同的成功页面
    private Intent buildSuccessIntent() {
        Intent intent;
        // The check order decides the success page when several flags are set: checkIn_big_space,
        // then encrypt, then the package caller, then elvonix. Paid seat is the fallback.
        if (launchIntent.getBooleanExtra("checkIn_big_space", false)) {
            intent = new Intent(context, CheckinBigSpacePaySuccessActivity.class);
            intent.putExtra("registerNumber", orderId);
        } else if (launchIntent.getBooleanExtra("encrypt", false)) {
            intent = new Intent(context, JalneRexSuccessActivity.class);
            intent.putExtra("registerNumber", orderId);
            intent.putExtra("emd_fee", String.valueOf(payAmount));
        } else if ("PackageOrderDetailActivity".equals(StringUtil.asString(launchIntent.getStringExtra("activityName")))) {
            // The package page gets packageBookInfo plus orderId and totalAmount as text.
            intent = new Intent(context, PayPackageSuccessActivity.class);
            intent.putExtras(launchIntent.getBundleExtra("packageBookInfo"));
            intent.putExtra("orderId", orderId);
            intent.putExtra("totalAmount", payAmount + "");
        } else if (launchIntent.getBooleanExtra("elvonix", false)) {
            intent = new Intent(context, ElvoNixPaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
        } else {
            // The paid-seat fallback gets all launch extras, plus travelFlag and the amount as
            // text.
            intent = new Intent(context, PaySeatSuccessActivity.class);
            intent.putExtras(extrasBundle);
            intent.putExtra("orderId", orderId);
            intent.putExtra("travelFlag", travelFlag);
            intent.putExtra("totalAmount", payAmount + "");
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled card page leaves this page
        // and its countdown running.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PAY:
                finish();
                break;

            case REQUEST_REFRESH:
                requestOrderInfo();
                break;

            case REQUEST_BIND_CARD:
                // A null data intent leaves the selection unchanged. selectPosition falls back to
                // -1 when it is absent.
                if (data != null) {
                    BindCardListBean bindCard = (BindCardListBean) data.getSerializableExtra("payCardInfo");
                    int bindCardPosition = data.getIntExtra("selectPosition", -1);
                    paymentAdapter.setSelectedBindCard(bindCard, bindCardPosition);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once permission is granted, Alipay is retried only for request code 9. A denial for any
        // code shows the permission dialog.
        if (PermissionUtil.isGranted(grantResults)) {
            if (requestCode == 9) {
                payWithAlipay();
                EventTracker.onEvent(context, "210015", "支付宝"); //支付宝支付
            }
        } else {
            PermissionUtil.showPermissionDialog(ElvonixServiceOrderPayActivity.this, permissions, false, false);
        }
    }

    @Override
    protected void initOther() {
        // payTitle is still empty on the elvonix path and for launches that match none of the
        // titled branches.
        pageName = payTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing starts before the base onCreate and is marked done after it. The lifecycle
        // overrides below follow the same pattern and add no page logic.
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

    @Override
    protected void onDestroy() {
        // The static callback is cleared before base teardown, and only if this instance still
        // owns it.
        if (currentPayCallback == this) {
            currentPayCallback = null;
        }
        super.onDestroy();
    }
}
