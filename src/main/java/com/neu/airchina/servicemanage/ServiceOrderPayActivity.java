/*
 * Runs the payment page for service orders: paid seat selection (costMoney extra), baggage
 * packages (activityName plus packageBookInfo), check-in big-space seats, upgrades flagged by the
 * encrypt extra, and orders flagged by the elvonix extra. initListener reads the launching intent
 * to fill a flight header in the payment list and to fix payAmount and orderId. It then calls
 * requestPayInfo, whose reply reaches payHandler, fills the PaymentAdapter and starts a countdown.
 * The pay button acts only while the terms box is checked, the adapter has reported a clickable
 * option and countdownSeconds is above zero. submitPayment then branches on the chosen PAY_ID into
 * card lookup, Alipay, WeChat or quick-pay flows. Their results come back through listener
 * callbacks, payHandler messages and onActivityResult, and success opens the page chosen by
 * buildSuccessIntent.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.api.PayApi;
import com.neu.airchina.pay.callback.PayCallback;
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
 * 服务订单付款页面
 * 服务包括 付费选座 和 行李价格支付
 */
@NBSInstrumented
public class ServiceOrderPayActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AlipayHelper.AlipayCallback, PaymentAdapter.PaymentSelectListener, AddCardPresenter.AddCardView, PayCallback {
    /**
     * Static so the current page can be reached without an instance reference. initListener stores
     * this page here through setPayCallback, and onDestroy clears it only while it still points at
     * the page being destroyed.
     */
    public static PayCallback sPayCallback;
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;

    public NBSTraceUnit traceUnit;

    /**
     * Terms checkbox inside the list header. Its checked state is a gate for every payment
     * submission and for the enabled look of the pay button.
     */
    private CheckBox cbTerms;

    /**
     * Stays 0 until pay info arrives in MSG_PAY_INFO_LOADED, so payment cannot be submitted before
     * then. The elvonix path is the exception, because it sets the value directly.
     */
    private int countdownSeconds;
    /**
     * Order amount in whole units. Each branch of initListener parses the price text as a double
     * and casts it to int, which drops the fraction, so "88.50" becomes 88. The same figure is
     * sent as orderAmount and payNum and is shown with a ¥ prefix.
     */
    private int payAmount = 0;

    private String seatNum = "";
    /**
     * Page name used by initOther. Only the seat, package and big-space/upgrade branches of
     * initListener assign it.
     */
    private String payTitle = "";

    /**
     * Extras of the launching intent, kept by the seat, big-space/upgrade and elvonix branches.
     * The package branch reads packageBookInfo instead and leaves this field null.
     */
    private Bundle extrasBundle;

    /**
     * Device profiler used only for the CYBS choice. submitPayment gives it a fresh session id and
     * starts a profile request before the user confirms the overseas-card dialog.
     */
    final TrustDefenderMobile trustDefender = new TrustDefenderMobile();

    /**
     * Header text that shows the remaining time. It is rewritten on every MSG_COUNTDOWN tick.
     */
    private TextView tvPayCountdown;

    /**
     * Presenter with this page attached as its view. The bound-card lookup, the Alipay order
     * request and the WeChat order request all go through it.
     */
    private AddCardPresenter payPresenter;
    private IWXAPI wxApi;
    private AlipayHelper aliPayHelper;
    /**
     * The intent that created the page. Later steps (card pages, success page, pay info request)
     * read its flags again each time rather than caching them, so they all see the same order
     * type.
     */
    private Intent payIntent = null;
    private Button btnBook;
    private PaymentAdapter paymentAdapter;
    private PopupWindow detailsPopup;
    /**
     * True only while the last text passed to onPayStateChanged contained "isClick". The main pay
     * button, the details popup button and onCheckedChanged all require it.
     */
    private boolean clickEnabled = false;
    /**
     * Flight fields (departure and arrival codes, planned times with seconds appended, departure
     * date). startCardPayActivity forwards them as goMap, and the elvonix path clears them first.
     */
    private Map<String, Object> goParams = new HashMap<>();
    /**
     * Assigned only in the costMoney branch. When it is non-empty, it takes first place when the
     * card pages choose which bundle to forward.
     */
    private String travelFlag;

    /**
     * what values handled by payHandler. MSG_PAY_CANCELLED, and the raw values 4 and 7000 sent
     * elsewhere, have no case there, so they only run the handler's closing step that dismisses
     * loading dialogs.
     */
    private static final int MSG_OPEN_CREDIT = 5;
    private static final int MSG_OPEN_WEB = 7;
    private static final int MSG_OPEN_WEB_ALT = 8;
    private static final int MSG_PAY_WEB = 10;
    private static final int MSG_COUNTDOWN = 11;
    private static final int MSG_PAY_CANCELLED = 101;

    /**
     * Request code for every card pay page this activity starts. A RESULT_OK reply with this code
     * closes the page.
     */
    private static final int REQUEST_CODE_PAY = 8999;
    /**
     * Same number as the Alipay success code tested in onAlipayResult. As a handler message, it
     * opens the success page and closes this one.
     */
    private static final int PAY_SUCCESS_CODE = 9000;

    /**
     * Reply codes handed to PayApi.queryPayInfo. The loaded case expects a list of MultiItemEntity
     * in obj and the countdown seconds in arg1. The error case expects a message string in obj.
     */
    private static final int MSG_PAY_INFO_LOADED = 9901;
    private static final int MSG_ERROR = 9902;
    /**
     * Order number from the launching data. Pay requests send it as orderId, and requestPayInfo
     * sends it as regNo.
     */
    private String orderId = "";
    /**
     * A new UUID is created each time CYBS is chosen in submitPayment. It is forwarded to the
     * overseas card pages and stays empty until that branch runs.
     */
    private String sessionId = "";

    /**
     * Set callback for payment changes
     */
    public void setPayCallback(PayCallback callback) {
        // Overwrites the static slot, so the page that ran initListener most recently is the one
        // registered.
        sPayCallback = callback;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // payIntent is not replaced here, so the reload queries the same order and amount as
        // before. For non-elvonix orders, the reply restarts the countdown from the server's
        // value.
        requestPayInfo();
    }

    @Override
    protected void initView() {
        // Fills the custom action bar. The left area and the right area both route to this class's
        // onClick: the left one goes back through onBackPressed, and the right one opens online
        // service.
        View view = actionBar.getCustomView();
        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.title_pay));
        LinearLayout left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(this);
        LinearLayout right = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        right.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.icon_white_kf);
        right.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view is set here, before any findViewById below, because every later lookup
        // depends on this layout.
        setContentView(R.layout.activity_service_pay);
        // The listener is held statically by WXPayEntryActivity, so the most recently created pay
        // page receives WeChat results.
        // 微信支付结果: the entry activity reports paid or failed with WeChat's text
        WXPayEntryActivity.Launcher.setPayCallback((isSuccess, errStr) -> {
            if (isSuccess) {
                // State 1 is the only value onPayDone acts on. It opens the success page and then
                // finishes this one.
                onPayDone(1);
            } else {
                // The WeChat error text is passed in, but showBusyError ignores it and shows the
                // fixed server-busy message.
                showBusyError(errStr);
            }
            // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Creates the WeChat API client and registers the app id. sendWeChatRequest registers the
        // id again before each request.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        payPresenter = new AddCardPresenter();
        payPresenter.attachView(this);
        // Puts this page in the static slot that onDestroy later compares against before it resets
        // the WeChat callback.
        setPayCallback(this);
        aliPayHelper = new AlipayHelper();
        aliPayHelper.setCallback(this);
        // The adapter starts with an empty list. The options appear when MSG_PAY_INFO_LOADED
        // passes the loaded entities to updateOrderAmount.
        paymentAdapter = new PaymentAdapter(this, new ArrayList<MultiItemEntity>(), this);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 take one of the two columns, so they sit two to a row.
                // Every other type, including the header, takes the full span of 2.
                return paymentAdapter.getItemViewType(position) == 1 ? 1 : layoutManager.getSpanCount();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview_pay_info);
        recyclerView.setAdapter(paymentAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // The flight details, terms and countdown live in this header, so their views are found
        // through header. The total and the pay button sit in the activity layout and are found on
        // the activity.
        View header = View.inflate(context, R.layout.header_service_pay, null);
        paymentAdapter.addHeaderView(header);

        // Init views
        cbTerms = (CheckBox) header.findViewById(R.id.cb_terms);
        cbTerms.setOnCheckedChangeListener(this);
        TextView tvTotal = (TextView) findViewById(R.id.tv_order_amount);
        btnBook = (Button) findViewById(R.id.btn_book);
        btnBook.setOnClickListener(this);
        tvPayCountdown = (TextView) header.findViewById(R.id.tv_pay_time_desc);
        TextView tvTerms = (TextView) header.findViewById(R.id.tv_terms);
        AlertDialogManager
                .getInstance()
                .setTermsText(this, tvTerms, AlertDialogManager.getTermsText(context), true);

        TextView tvTips = (TextView) header.findViewById(R.id.tv_pay_tip);
        // The order type comes from the launching intent's extras and is checked below in a fixed
        // order: costMoney, then the package activity name, then checkIn_big_space/encrypt, then
        // elvonix. An intent carrying costMoney uses the seat layout even if other flags are set.
        payIntent = getIntent();
        Bundle bundle = payIntent.getExtras();
        // The tip text checks flags in a different order from the layout branches below:
        // checkIn_big_space, encrypt, elvonix, then isSiteSelection. The last branch reads the
        // bundle, so intents that reach it must carry extras.
        if (payIntent.getBooleanExtra("checkIn_big_space", false)) {
            // Every "15" in the notice string is replaced with "4" before the HTML is rendered.
            String tipString = getString(R.string.pay_notice_text).replace("15", "4");
            tvTips.setText(Html.fromHtml(tipString));
        } else if (payIntent.getBooleanExtra("encrypt", false)) {
            tvTips.setText(Html.fromHtml(getString(R.string.string_down_time)));
        } else if (payIntent.getBooleanExtra("elvonix", false)) {
            tvTips.setText(Html.fromHtml(getString(R.string.string_down_time_elvonix)));
        } else {
            if (bundle.getBoolean("isSiteSelection", false)) {
                // For on-site selection, only the tip text and the seat label change here. The
                // layout branch below is still chosen by costMoney and the other flags.
                tvTips.setText(Html.fromHtml(getString(R.string.string_pay_notice_text)));
                ((TextView) header.findViewById(R.id.pay_to_choose_seat)).setText("现场选座");
            } else {
                tvTips.setText(Html.fromHtml(getString(R.string.pay_notice_text)));
            }

        }
        TextView tvDate = (TextView) header.findViewById(R.id.tv_flight_date);//日期
        TextView tvDay = (TextView) header.findViewById(R.id.tv_flight_week);
        TextView tvStartTime = (TextView) header.findViewById(R.id.tv_flight_start_time);//出发时间
        TextView tvStartAddress = (TextView) header.findViewById(R.id.tv_flight_start_address);
        TextView tvArriveTime = (TextView) header.findViewById(R.id.tv_flight_arrive_time);
        TextView tvArriveAddress = (TextView) header.findViewById(R.id.tv_flight_arrive_address);
        TextView tvSeatNum = (TextView) header.findViewById(R.id.tv_seat_num);
        TextView tvPackage = (TextView) header.findViewById(R.id.tv_order_pay_package);
        LinearLayout llSeat = (LinearLayout) header.findViewById(R.id.ll_order_pay_seat);
        TextView tvFlightType = (TextView) header.findViewById(R.id.tv_flight_type_name);
        if (payIntent != null) {
            // costMoney marks a paid seat order. Because it is tested first, its layout wins over
            // any other flag the same intent carries.
            if (payIntent.hasExtra("costMoney")) {
                payTitle = "付费选座支付页面";
                extrasBundle = payIntent.getExtras();
                String amount = extrasBundle.getString("costMoney", "");
                seatNum = extrasBundle.getString("seatNum");
                orderId = extrasBundle.getString("orderId");
                // costMoney must parse as a number. The int cast truncates, so "35.9" gives 35.
                payAmount = (int) Double.parseDouble(amount);
                llSeat.setVisibility(View.VISIBLE);
                tvPackage.setVisibility(View.GONE);
                String startAirPortCode = extrasBundle.getString("depAirPortCode", "");
                String endAirPortCode = extrasBundle.getString("arrAirPortCode", "");
                String startTime = extrasBundle.getString("depTime", "");
                String endTime = extrasBundle.getString("arrTime", "");
                String deptDate = extrasBundle.getString("depDate", "");
                travelFlag = extrasBundle.getString("travelFlag", "");
                goParams.put("flightDep", startAirPortCode);
                goParams.put("flightArr", endAirPortCode);
                // A seconds field is appended to each planned time. If depTime is "08:30", this
                // stores "08:30:00".
                goParams.put("flightDeptimePlan", startTime + ":00");
                goParams.put("flightArrtimePlan", endTime + ":00");
                goParams.put("flightDepdatePlan", deptDate);
                if (!StringUtils.isEmpty(seatNum)) {
                    tvSeatNum.setText(seatNum);
                }
                // Airport codes are turned into airport names only when present. An empty code
                // stays empty in the header.
                if (!StringUtils.isEmpty(startAirPortCode)) {
                    startAirPortCode = AirportManager.getInstance(context).getAirportName(startAirPortCode);
                }
                if (!StringUtils.isEmpty(endAirPortCode)) {
                    endAirPortCode = AirportManager.getInstance(context).getAirportName(endAirPortCode);
                }
                tvDate.setText(LanguageUtil.formatDate(context, deptDate));
                tvDay.setText("");
                tvStartTime.setText(startTime);
                tvStartAddress.setText(startAirPortCode);
                try {
                    String arrDate = extrasBundle.getString("arrDate", "");
                    // The day gap between departure and arrival fills string_bbig_small together
                    // with the arrival time. Any exception during this step leaves the arrival
                    // time as the layout had it.
                    String days = DateUtils.getDaysBetween(deptDate, arrDate);
                    tvArriveTime.setText(Html.fromHtml(String.format(getString(R.string.string_bbig_small), endTime, days)));
                } catch (Exception e) {
                }
                tvArriveAddress.setText(endAirPortCode);
            } else if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
                payTitle = "付费行李支付";
                llSeat.setVisibility(View.GONE);
                tvPackage.setVisibility(View.VISIBLE);
                Bundle packageBundle = payIntent.getBundleExtra("packageBookInfo");
                // An empty totalFee counts as "0.0", so payAmount becomes 0 instead of failing to
                // parse.
                String amount = StringUtils.isEmpty(packageBundle.getString("totalFee")) ? "0.0" : packageBundle.getString("totalFee");
                payAmount = (int) Double.parseDouble(amount);
                orderId = packageBundle.getString("orderId");
                tvDate.setText(LanguageUtil.formatDate(context, packageBundle.getString("depStartDate")));
                tvDay.setText("");
                tvStartTime.setText(packageBundle.getString("depStartTime"));
                // Package orders show city names resolved from the airport codes, while the seat
                // and big-space branches show airport names.
                tvStartAddress.setText(CityNameResolver.getInstance().getCityName(packageBundle.getString("depAirCode"), context));
                tvArriveTime.setText(packageBundle.getString("arrivalTime"));
                tvArriveAddress.setText(CityNameResolver.getInstance().getCityName(packageBundle.getString("arrAirCode"), context));
                goParams.put("flightDep", packageBundle.getString("depAirCode"));
                goParams.put("flightArr", packageBundle.getString("arrAirCode"));
                goParams.put("flightDeptimePlan", packageBundle.getString("depStartTime") + ":00");
                goParams.put("flightArrtimePlan", packageBundle.getString("arrivalTime") + ":00");
                goParams.put("flightDepdatePlan", packageBundle.getString("depStartDate"));
            } else if (payIntent.getBooleanExtra("checkIn_big_space", false) || payIntent.getBooleanExtra("encrypt", false)) { // 值机大空间座位或升舱支付

                // Big-space and upgrade orders read the amount from price instead of costMoney.
                // Otherwise they collect the same flight fields as the seat branch.
                payTitle = "值机大空间座位支付页面";
                extrasBundle = payIntent.getExtras();
                String amount = extrasBundle.getString("price", "");
                seatNum = extrasBundle.getString("seatNum");
                orderId = extrasBundle.getString("orderId");
                payAmount = (int) Double.parseDouble(amount);
                llSeat.setVisibility(View.VISIBLE);
                tvPackage.setVisibility(View.GONE);
                String startAirPortCode = extrasBundle.getString("depAirPortCode", "");
                String endAirPortCode = extrasBundle.getString("arrAirPortCode", "");
                String startTime = extrasBundle.getString("depTime", "");
                String endTime = extrasBundle.getString("arrTime", "");
                String deptDate = extrasBundle.getString("depDate", "");
                goParams.put("flightDep", startAirPortCode);
                goParams.put("flightArr", endAirPortCode);
                goParams.put("flightDeptimePlan", startTime + ":00");
                goParams.put("flightArrtimePlan", endTime + ":00");
                goParams.put("flightDepdatePlan", deptDate);

                // Upgrade orders replace the seat-selection label with the upgrade label and show
                // seatClass in black. Big-space orders make that label INVISIBLE, which hides it
                // but keeps its space in the layout.
                if (payIntent.getBooleanExtra("encrypt", false)) {
                    ((TextView) header.findViewById(R.id.pay_to_choose_seat)).setText(getString(R.string.flight_upgrade));
                    ((TextView) header.findViewById(R.id.tv_flight_type_name)).setTextColor(Color.BLACK);
                    ((TextView) header.findViewById(R.id.tv_flight_type_name)).setVisibility(View.VISIBLE);
                    ((TextView) header.findViewById(R.id.tv_flight_type_name)).setText(extrasBundle.getString("seatClass", ""));
                } else {
                    header.findViewById(R.id.pay_to_choose_seat).setVisibility(View.INVISIBLE);
                }

                if (!StringUtils.isEmpty(seatNum)) {
                    tvSeatNum.setText(seatNum);
                }
                if (!StringUtils.isEmpty(startAirPortCode)) {
                    startAirPortCode = AirportManager.getInstance(context).getAirportName(startAirPortCode);
                }
                if (!StringUtils.isEmpty(endAirPortCode)) {
                    endAirPortCode = AirportManager.getInstance(context).getAirportName(endAirPortCode);
                }
                tvDate.setText(LanguageUtil.formatDate(context, deptDate));
                tvDay.setText("");
                tvStartTime.setText(startTime);
                tvStartAddress.setText(startAirPortCode);
                String arrDate = extrasBundle.getString("arrDate", "");
                // Both dates are parsed as yyyy-MM-dd. A later arrival day adds "+1" to the
                // arrival time, the same day shows it unchanged, and a parse failure leaves the
                // field as the layout had it.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date deptDate_ = sdf.parse(deptDate);
                    Date arrDate_ = sdf.parse(arrDate);
                    if (deptDate_.before(arrDate_)) {
                        tvArriveTime.setText(endTime + "+1");
                    } else {
                        tvArriveTime.setText(endTime);
                    }
                } catch (Exception pe) {
                }
                tvArriveAddress.setText(endAirPortCode);
            } else if (payIntent.getBooleanExtra("elvonix", false)) {
                // The details link is shown only for this order type. Tapping it reaches the
                // tv_details case in onClick, which opens the price popup.
                findViewById(R.id.tv_details).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_details).setOnClickListener(this);
                extrasBundle = payIntent.getExtras();
                header.findViewById(R.id.notice1_linear).setVisibility(View.GONE);
                orderId = extrasBundle.getString("orderId");
                tvDate.setText(extrasBundle.getString("date"));
                tvDay.setText(DateUtils.getWeekDay(extrasBundle.getString("date"), getResources()));
                tvStartTime.setVisibility(View.GONE);
                tvArriveTime.setVisibility(View.GONE);
                llSeat.setVisibility(View.VISIBLE);
                tvStartAddress.setText(extrasBundle.getString("from"));
                tvArriveAddress.setText(extrasBundle.getString("to"));
                tvFlightType.setVisibility(View.VISIBLE);
                tvFlightType.setText(extrasBundle.getString("car_type"));
                tvFlightType.setTextColor(Color.BLACK);
                ((TextView) header.findViewById(R.id.tv_seat_num_text)).setText("");
                ((TextView) header.findViewById(R.id.pay_to_choose_seat)).setText("");
                header.findViewById(R.id.ll_pay_time_down).setVisibility(View.GONE);
                tvSeatNum.setText("");
                // price must parse as a number. The fraction is dropped before the header shows
                // "¥" + payAmount.
                payAmount = (int) Double.parseDouble(extrasBundle.getString("price", ""));
                tvSeatNum.setText("¥" + payAmount);
                tvSeatNum.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.red_B100E));

                // The elvonix layout hides the countdown row and never receives a tick. This large
                // value only keeps the countdownSeconds > 0 gates open in onClick,
                // onPayStateChanged and onCheckedChanged.
                countdownSeconds = 10000;
            }
            // The bottom total is set for every branch from the same truncated payAmount that the
            // requests send.
            tvTotal.setText("¥" + payAmount);
        }
        // Runs after the branches so that orderId and payAmount are already filled when the
        // request is built.
        requestPayInfo();
    }


    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation first. Upgrade (encrypt) orders just finish. Every other
        // order returns to HomeActivity with CLEAR_TOP and SINGLE_TOP, which removes the
        // activities above an existing home page and reuses that instance.
        DialogUtils.showConfirmDialog(context, getString(R.string.string_notpay_alert), new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                if (payIntent.getBooleanExtra("encrypt", false)) {
                    ServiceOrderPayActivity.this.finish();
                    return;
                }
                Intent intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_book:
                // The terms check runs first and is the only gate that explains itself. When the
                // other two gates fail, the tap does nothing until a clickable option and a
                // running countdown are in place.
                if (!cbTerms.isChecked()) {
                    DialogUtils.showMessage(context, getString(R.string.string_read_check));
                    break;
                }
                if (clickEnabled && countdownSeconds > 0) {
                    submitPayment();
                }
                break;
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            case R.id.layout_actionbar_right:
                // Opens online customer service from the action bar's right area.
                Intent customServiceIntent = new Intent(context, OnlineServiceActivity.class);
                startActivity(customServiceIntent);
                break;
            case R.id.tv_details:
                // The popup is built once and then reused. Its amounts are filled only at
                // creation, which holds because payAmount is assigned only in initListener.
                if (null == detailsPopup) {
                    View detailsView = LayoutInflater.from(context).inflate(R.layout.elvonix_pay_details, null);
                    detailsPopup = new PopupWindow(detailsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                    detailsPopup.setFocusable(true);
                    // ColorDrawable(0) is fully transparent, so only the popup's own layout is
                    // visible over the page.
                    detailsPopup.setBackgroundDrawable(new ColorDrawable(0));
                    // A tap anywhere on the popup's root view dismisses it.
                    detailsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            detailsPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    ((TextView) detailsView.findViewById(R.id.tv_order_amount)).setText("¥" + String.valueOf(payAmount));
                    ((TextView) detailsView.findViewById(R.id.tv_service_pay_real_amount)).setText("¥" + String.valueOf(payAmount));
                    ((TextView) detailsView.findViewById(R.id.tv_service_pay_amount)).setText("¥" + String.valueOf(payAmount));
                    detailsView.findViewById(R.id.btn_book).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            detailsPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    detailsPopup.setContentView(detailsView);
                    Button button = (Button) detailsView.findViewById(R.id.btn_book);
                    // This listener replaces any earlier one on the same button. It applies the
                    // same gates as the main pay button, then dismisses the popup whether or not
                    // payment was submitted.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (clickEnabled && countdownSeconds > 0) {
                                submitPayment();
                            }
                            detailsPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                Button detailsButton = (Button) detailsPopup.getContentView().findViewById(R.id.btn_book);
                // Copies the main button's current background each time the popup is shown, so the
                // popup button looks enabled or disabled the same way.
                detailsButton.setBackground(btnBook.getBackground());
                detailsPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //支付宝支付
    private void payWithAlipay() {
        // Shows a progress dialog and sends the APAY order request. Here orderAmount is a string
        // built from payAmount, while payWithWeChat and submitQuickPay put the int itself.
        if (payPresenter != null) {
            DialogUtils.showProgress(context, getString(R.string.tip_is_paying), true);
            Map<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("orderAmount", "" + payAmount);
            map.put("bankcode", "app");
            map.put("banktype", "APAY");
            map.put("subject", "机票款");
            map.put("body", "body");
            payPresenter.requestAlipay(map);
        }
    }

    /**
     * 发送支付请求
     */
    private void sendPayRequest(Map<String, Object> reqData) {
        // Shows a loading dialog and asks the presenter for the bound cards of the chosen bank
        // type. startCardPayActivity and launchCardPay both dismiss this dialog when they finish.
        if (payPresenter != null) {
            DialogUtils.showLoading(context, getString(com.chad.library.R.string.loading));
            payPresenter.queryBindCard(reqData);
        }
    }

    @Override
    public void onPayError(String code, String msg) {
        // Code 10000 gets the local network-error text and code 20000 the server-busy text. Any
        // other code keeps msg as given, and MSG_ERROR falls back to server-busy when that text is
        // empty.
        String message = msg;
        if ("10000".equals(code)) {
            message = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            message = getString(R.string.tip_error_server_busy);
        }
        payHandler.obtainMessage(MSG_ERROR, message).sendToTarget();
    }

    @Override
    public void onPayResult(int action, Map<String, Object> params) {
        // Action 0 opens a card page without card data, 1 opens one with params as cardInfo, 2
        // hands orderInfo to AlipayHelper, and 3 sends the WeChat request. Other values are
        // ignored.
        switch (action) {
            case 0:
                launchCardPay();
                break;
            case 1:
                startCardPayActivity(params);
                break;
            case 2:
                // Message 4 has no case in payHandler, so it only runs the handler's
                // dialog-closing step before the payment app takes over.
                payHandler.sendEmptyMessage(4);
                if (params != null && params.containsKey("orderInfo")) {
                    aliPayHelper.pay(this, params.get("orderInfo").toString());
                }
                break;
            case 3:
                payHandler.sendEmptyMessage(4);
                sendWeChatRequest(params);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转银行卡支付页面
     */
    private void startCardPayActivity(Map<String, Object> params) {
        Bundle mBundle = null;
        // PAY_ID picks the page: MPAY opens the domestic card page and CYBS the overseas one. Any
        // other value opens nothing but still closes the loading dialog at the end.
        String card = StringUtil.valueOf(paymentAdapter.getPaymentParams().get("PAY_ID"));
        if (card.equals("MPAY")) {//境内卡
            Intent mIntent = new Intent(context, DomesticCardPayActivity.class);
            // The bundle to forward is chosen in this order: travelFlag, package,
            // checkIn_big_space, encrypt, elvonix. A seat order that has a travelFlag therefore
            // forwards all of its launching extras.
            if (!StringUtils.isEmpty(travelFlag)) {
                mBundle = payIntent.getExtras();
                mIntent.putExtra("travelFlag", travelFlag);
            } else if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
                mBundle = payIntent.getBundleExtra("packageBookInfo");
                mIntent.putExtra("packageActivityName", "PackageOrderDetailActivity");
            } else if (payIntent.getBooleanExtra("checkIn_big_space", false)) {
                mBundle = payIntent.getExtras();
            } else if (payIntent.getBooleanExtra("encrypt", false)) {
                mBundle = payIntent.getExtras();
            } else if (payIntent.getBooleanExtra("elvonix", false)) {
                mBundle = payIntent.getExtras();
                // The elvonix flow sends no goMap, because the flight fields are cleared here.
                goParams.clear();
            }
            // From here on, mBundle must be one of the bundles picked above. orderId, totalAmount
            // and cardInfo are written into it before it is attached.
            mBundle.putString("orderId", orderId);
            if (!goParams.isEmpty()) {
                mBundle.putSerializable("goMap", (Serializable) goParams);
            }
            mBundle.putString("totalAmount", String.valueOf(payAmount));
            mBundle.putSerializable("cardInfo", (Serializable) params);
            mIntent.putExtras(mBundle);
            // Both flags are written after putExtras, so the card page receives the launching
            // intent's values even when the forwarded bundle is packageBookInfo.
            mIntent.putExtra("encrypt", payIntent.getBooleanExtra("encrypt", false));
            mIntent.putExtra("checkIn_big_space", payIntent.getBooleanExtra("checkIn_big_space", false));
            startActivityForResult(mIntent, REQUEST_CODE_PAY);
        } else if (card.equals("CYBS")) {//境外卡
            Intent mIntent = new Intent(context, OverSeasCardPayActivity.class);
            //记录sessionId，状态trust对象用户唯一身份
            mIntent.putExtra("sessionId", sessionId);
            if (!StringUtils.isEmpty(travelFlag)) {
                mBundle = payIntent.getExtras();
                mIntent.putExtra("travelFlag", travelFlag);
            } else if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
                mBundle = payIntent.getBundleExtra("packageBookInfo");
                mIntent.putExtra("packageActivityName", "PackageOrderDetailActivity");
            } else if (payIntent.getBooleanExtra("checkIn_big_space", false)) {
                mBundle = payIntent.getExtras();
            } else if (payIntent.getBooleanExtra("encrypt", false)) {
                mBundle = payIntent.getExtras();
            } else if (payIntent.getBooleanExtra("elvonix", false)) {
                mBundle = payIntent.getExtras();
                goParams.clear();
            }
            mBundle.putString("orderId", orderId);
            if (!goParams.isEmpty()) {
                mBundle.putSerializable("goMap", (Serializable) goParams);
            }
            mBundle.putString("totalAmount", String.valueOf(payAmount));
            mBundle.putSerializable("cardInfo", (Serializable) params);
            mIntent.putExtras(mBundle);
            mIntent.putExtra("encrypt", payIntent.getBooleanExtra("encrypt", false));
            mIntent.putExtra("checkIn_big_space", payIntent.getBooleanExtra("checkIn_big_space", false));
            startActivityForResult(mIntent, REQUEST_CODE_PAY);
        }
        // Closes the loading dialog that sendPayRequest opened, whichever branch ran above.
        DialogUtils.dismissLoading();
    }

    /**
     * Launch card pay
     */
    private void launchCardPay() {
        // Only MPAY goes to the domestic page. Every other PAY_ID, CYBS included, goes to the
        // overseas page.
        String card = StringUtil.valueOf(paymentAdapter.getPaymentParams().get("PAY_ID"));
        if (card.equals("MPAY")) {
            // 境内卡
            startNoDomesticCardPay();
        } else {
            // 境外卡
            startNoOverseasCardPay();
        }
        DialogUtils.dismissLoading();
    }

    /**
     * Start pay using domestic card
     */
    private void startNoDomesticCardPay() {
        // Forwards the bundle chosen in the same order as startCardPayActivity, with orderId and
        // totalAmount, but without goMap or cardInfo.
        Intent mIntent = new Intent(context, NoDomesticCardPayActivity.class);
        Bundle mBundle = null;
        if (!StringUtils.isEmpty(travelFlag)) {
            mBundle = payIntent.getExtras();
            mIntent.putExtra("travelFlag", travelFlag);
        } else if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
            mBundle = payIntent.getBundleExtra("packageBookInfo");
            mIntent.putExtra("packageActivityName", "PackageOrderDetailActivity");
        } else if (payIntent.getBooleanExtra("checkIn_big_space", false)) {
            mBundle = payIntent.getExtras();
        } else if (payIntent.getBooleanExtra("encrypt", false)) {
            mBundle = payIntent.getExtras();
        } else if (payIntent.getBooleanExtra("elvonix", false)) {
            mBundle = payIntent.getExtras();
        }
        mBundle.putString("orderId", orderId);
        mBundle.putString("totalAmount", String.valueOf(payAmount));
        mIntent.putExtras(mBundle);
        mIntent.putExtra("encrypt", payIntent.getBooleanExtra("encrypt", false));
        mIntent.putExtra("checkIn_big_space", payIntent.getBooleanExtra("checkIn_big_space", false));
        startActivityForResult(mIntent, REQUEST_CODE_PAY);
    }

    /**
     * Start pay using overseas card
     */
    private void startNoOverseasCardPay() {
        // Like startNoDomesticCardPay, but it also passes sessionId, the id set on the profiler
        // when CYBS was last chosen in submitPayment.
        Intent mIntent = new Intent(context, NoOverSeasCardPayActivity.class);
        //记录sessionId，状态trust对象用户唯一身份
        mIntent.putExtra("sessionId", sessionId);
        Bundle mBundle = null;
        if (!StringUtils.isEmpty(travelFlag)) {
            mBundle = payIntent.getExtras();
            mIntent.putExtra("travelFlag", travelFlag);
        } else if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
            mBundle = payIntent.getBundleExtra("packageBookInfo");
            mIntent.putExtra("packageActivityName", "PackageOrderDetailActivity");
        } else if (payIntent.getBooleanExtra("checkIn_big_space", false)) {
            mBundle = payIntent.getExtras();
        } else if (payIntent.getBooleanExtra("encrypt", false)) {
            mBundle = payIntent.getExtras();
        } else if (payIntent.getBooleanExtra("elvonix", false)) {
            mBundle = payIntent.getExtras();
        }
        mBundle.putString("orderId", orderId);
        mBundle.putString("totalAmount", String.valueOf(payAmount));
        mIntent.putExtras(mBundle);
        mIntent.putExtra("encrypt", payIntent.getBooleanExtra("encrypt", false));
        mIntent.putExtra("checkIn_big_space", payIntent.getBooleanExtra("checkIn_big_space", false));
        startActivityForResult(mIntent, REQUEST_CODE_PAY);
    }

    /**
     * 提交支付
     */
    private void submitPayment() {
        //用户信息
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // A logged-out user is sent to login, except for upgrade (encrypt) orders. Those continue
        // and simply send no userId in the card requests.
        if (userInfo == null
                && !payIntent.getBooleanExtra("encrypt", false)) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Map<String, Object> map = paymentAdapter.getPaymentParams();
        String code = StringUtil.valueOf(map.get("PAY_ID"));
        // No option has been picked in the adapter yet, so the tap does nothing.
        if (StringUtils.isEmpty(code)) {
            return;
        }
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("支付方式", code);
        switch (code) {
            case "CYBS": {// 境外卡
                // A new UUID is created for each CYBS attempt. The profiler gets it behind a fixed
                // prefix, and the overseas card pages later receive it as sessionId.
                sessionId = UUID.randomUUID().toString();
                //设置唯一标示
                trustDefender.setSessionID("YOUR_MERCHANT_ID" + sessionId);
                // The profile request starts before the dialog, and its status is captured at this
                // moment. The confirm callback only reads the stored status.
                final TrustDefenderMobile.THMStatusCode status = trustDefender.doProfileRequest(getApplicationContext(), "YOUR_THM_ORG_ID", "h.online-metrix.net");
                DialogUtils.showAlertDialog(context, getResources().getString(R.string.card_jingwai_alert_msg), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Only THM_OK lets the overseas card lookup go ahead. Any other status
                        // shows the server-busy message and sends nothing.
                        if (status == TrustDefenderMobile.THMStatusCode.THM_OK) {
                            Map<String, Object> reqData = new ConcurrentHashMap<>();
                            reqData.put("bankType", "CYBS");
                            reqData.put("ifDefault", "1");
                            if (userInfo != null) {
                                reqData.put("userId", userInfo.getUserId());
                            }
                            sendPayRequest(reqData);
                            EventTracker.trackEvent(context, "210015", "境外卡");
                        } else {
                            DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                        }
                    }
                });
                return;
            }
            case "MPAY":// 境内卡
                reqData = new ConcurrentHashMap<>();
                reqData.put("bankType", "MPAY");
                reqData.put("ifDefault", "1");
                if (userInfo != null) {
                    reqData.put("userId", userInfo.getUserId());
                }
                sendPayRequest(reqData);
                EventTracker.trackEvent(context, "210015", "境内卡");
                return;
            case "APAY"://支付宝支付
                // When the permission check fails, nothing is paid here.
                // onRequestPermissionsResult calls payWithAlipay for request code 9 once every
                // result is granted.
                if (PermissionChecker.checkPermission(this)) {
                    payWithAlipay();
                    EventTracker.trackEvent(context, "210015", "支付宝");
                }
                return;
            case "XPAY"://微信支付
                // WeChat pay needs the WeChat app installed. Otherwise a toast says so and no
                // request is made.
                if (wxApi != null) {
                    if (wxApi.isWXAppInstalled()) {
                        payWithWeChat();
                        EventTracker.trackEvent(context, "210015", "微信");
                    } else {
                        //  判断用户是否安装微信
                        ToastUtil.show(context, getResources().getString(R.string.weixin_not_installed));
                    }
                }
                return;
            case "QPAY":
                // Quick pay carries its own paymentCode inside the map, and startPayFlow splits it
                // further.
                startPayFlow(map);
                return;
        }
    }

    /**
     * 开始支付
     */
    private void startPayFlow(Map<String, Object> map) {
        // The ternary yields isContentGroupPay only when paymentCode is BALANCE, and "" otherwise.
        // So BALANCE with "1" goes to group pay, while CREDIT, or BALANCE with any other flag,
        // goes to confirmCreditPay.
        if ("1".equals("BALANCE".equals(StringUtil.valueOf(map.get("paymentCode")))
                ? StringUtil.valueOf(map.get("isContentGroupPay")) : "")) {
            Bundle extraBundle = null;
            if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
                extraBundle = payIntent.getBundleExtra("packageBookInfo");
            }
            Map<String, Object> params = buildGroupPayParams(map);
            // The success intent is passed as a string from toURI. Package orders also pass their
            // packageBookInfo bundle.
            PayGroupActivity.start(this, params, buildSuccessIntent().toURI(), 2, extraBundle);
        } else {
            confirmCreditPay(map);
        }
    }

    /**
     * 弹框确认是否选用分期付款
     */
    private void confirmCreditPay(final Map<String, Object> map) {
        // CREDIT payments reach submitQuickPay only through the tip dialog's confirm callback.
        // Every other paymentCode submits immediately.
        if ("CREDIT".equals(StringUtil.valueOf(map.get("paymentCode")))) {
            DialogUtils.showTipDialog(context, getString(R.string.string_creditpay_tip), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    submitQuickPay(map);
                }
            });
        } else {
            submitQuickPay(map);
        }
    }

    /**
     * 提交快捷支付
     */
    private void submitQuickPay(Map<String, Object> map) {
        // accountId, orderId, orderAmount, bankcode, banktype, appReturnUrl
        // 选择绑定卡多两个参数: subBankCode,bindCardId
        String bankCode = StringUtil.valueOf(map.get("paymentCode"));
        // The request is a ConcurrentHashMap, which rejects null keys and values, so orderId and
        // the map's accountId must be non-null when they are put.
        Map<String, Object> reqData = new ConcurrentHashMap<>();
        reqData.put("orderId", orderId);
        reqData.put("accountId", map.get("accountId"));
        reqData.put("orderAmount", payAmount);
        reqData.put("bankcode", bankCode);
        reqData.put("banktype", "QPAY");
        reqData.put("appReturnUrl", "");
        // Bound cards add bindCardId and subBankCode, the latter taken from the map's bankCode key
        // rather than paymentCode. CREDIT adds the number of periods.
        if ("BINDCARD".equals(bankCode)) {
            reqData.put("bindCardId", StringUtil.valueOf(map.get("bindCardId")));
            reqData.put("subBankCode", StringUtil.valueOf(map.get("bankCode")));
        } else if ("CREDIT".equals(bankCode)) {
            reqData.put("periods", StringUtil.valueOf(map.get("periods")));
        }
        // A successful reply arrives as MSG_PAY_WEB with the payment page URL, and a failure
        // arrives as MSG_ERROR.
        PayApi.requestQuickPay(this, payHandler, reqData, MSG_PAY_WEB, MSG_ERROR);
    }

    @NonNull
    private Map<String, Object> buildGroupPayParams(Map<String, Object> map) {
        // Only accountId, orderId and the int amount go to the group pay page.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", map.get("accountId"));
        params.put("orderId", orderId);
        params.put("orderAmount", payAmount);
        return params;
    }

    //调用微信APP支付
    private void payWithWeChat() {
        // Sends bankcode "yue", banktype XPAY and the device IP with the int amount. The progress
        // dialog stays up until a handler message closes it.
        if (payPresenter != null) {
            DialogUtils.showProgress(context, getResources().getString(R.string.tip_is_paying), true);
            Map<String, Object> map = new ConcurrentHashMap<>();
            map.put("orderId", orderId);
            map.put("orderAmount", payAmount);
            map.put("bankcode", "yue");
            map.put("banktype", "XPAY");
            map.put("appReturnUrl", "");
            map.put("deviceIP", DeviceUtil.getIpAddress(context));
            payPresenter.requestWechatPay(map);
        }
    }

    /**
     * 发送微信支付请求
     */
    public void sendWeChatRequest(Map<String, Object> wexinPayParams) {
        // Registers the app id again, then hands the signed request to the WeChat app. The outcome
        // returns through the WXPayEntryActivity callback set in initListener.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(buildWeChatPayReq(wexinPayParams));
    }

    public PayReq buildWeChatPayReq(Map<String, Object> wexinPayParams) {
        // Copies the server's signed fields unchanged. The keys partnerid, prepayId, package,
        // noncestr, timestamp and sign must all be present, with prepayId in that exact casing,
        // because toString is called on each value.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = wexinPayParams.get("partnerid").toString();
        req.prepayId = wexinPayParams.get("prepayId").toString();
        req.packageValue = wexinPayParams.get("package").toString();
        req.nonceStr = wexinPayParams.get("noncestr").toString();
        req.timeStamp = (wexinPayParams.get("timestamp")).toString();
        req.sign = wexinPayParams.get("sign").toString();
        return req;
    }

    @Override
    public void onPayFinish() {
        // Closes the page when the payment callback reports the flow finished.
        finish();
    }

    @Override
    public void onAlipayResult(int resultCode) {
        // Result 9000 becomes PAY_SUCCESS_CODE and opens the success page. Any other code is sent
        // as 7000, which has no handler case and only closes dialogs.
        if (resultCode == 9000) {
            payHandler.sendEmptyMessage(9000);
        } else {
            payHandler.sendEmptyMessage(7000);
        }
    }

    @Override
    public void onAlipayError(String data) {
        // An Alipay error also only closes dialogs, because MSG_PAY_CANCELLED has no case. The
        // error text is not shown.
        payHandler.sendEmptyMessage(MSG_PAY_CANCELLED);
    }

    @Override
    public void onPaymentActionRequested(Map<String, Object> option) {
        // openCreditPay queries the account's credit pay state and answers with MSG_OPEN_CREDIT.
        // openWallet asks for confirmation, then fetches a wallet URL that MSG_OPEN_WEB_ALT opens.
        // Other openType values are ignored.
        String action = StringUtil.valueOf(option.get("openType"));
        if ("openCreditPay".equals(action)) {
            String accountId = StringUtil.valueOf(option.get("accountId"));
            String accountState = StringUtil.valueOf(option.get("ifOpenCreditPay"));
            Map<String, Object> reqParams = new ConcurrentHashMap<>();
            reqParams.put("accountId", accountId);
            WalletApi.queryCreditPay(this, payHandler, reqParams, accountState, MSG_OPEN_CREDIT, MSG_ERROR);
        } else if ("openWallet".equals(action)) {
            DialogUtils.showTitledMessage(this, getString(R.string.string_open_wallet_msg),
                    getString(R.string.string_tip_title_info),
                    getString(R.string.string_contiue_open), true, true, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            WalletApi.openWallet(ServiceOrderPayActivity.this, payHandler, MSG_OPEN_WEB_ALT, MSG_ERROR);
                        }
                    });
        }
    }

    @Override
    public void onPayStateChanged(String data) {
        // data is matched by substring. Containing "isPayGroup" switches the label to group pay,
        // and containing "isClick" allows submission.
        if (data.contains("isPayGroup")) {
            btnBook.setText(getString(R.string.string_pay_group));
        } else {
            btnBook.setText(getString(R.string.book_ticket_pay));
        }
        if (data.contains("isClick")) {
            clickEnabled = true;
        } else {
            clickEnabled = false;
        }
        // Only the button's look changes here. onClick checks the same gates again before it
        // submits anything.
        if (cbTerms.isChecked() && clickEnabled && countdownSeconds > 0) {
            btnBook.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            btnBook.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike onPayStateChanged, this also requires a non-empty PAY_ID. For example, checking
        // the box before any option is picked leaves the button looking disabled.
        boolean isEnabled = false;
        if (isChecked
                && clickEnabled
                && paymentAdapter != null
                && countdownSeconds > 0) {
            Map<String, Object> map = paymentAdapter.getPaymentParams();
            if (map != null) {
                String payment = StringUtil.valueOf(map.get("PAY_ID"));
                if (!StringUtils.isEmpty(payment)) {
                    isEnabled = true;
                }
            }
        }
        if (isEnabled) {
            btnBook.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            btnBook.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    /**
     * Any state other than 1 is ignored. State 1 opens the page built by buildSuccessIntent and
     * closes this one.
     */
    public void onPayDone(int state) {
        if (state == 1) { // 调起自身支付成功
            Intent intent = buildSuccessIntent();//显示付款成功界面
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> cardList) {
    }

    /**
     * The passed text is not shown. The dialog always uses the fixed server-busy string.
     */
    public void showBusyError(String data) {
        DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_server_busy));
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return super.isSwipeBackEnabled();
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs with whatever payTitle initListener left, which is empty for orders that reach no
     * titled branch.
     */
    @Override
    protected void initOther() {
        // Takes whatever payTitle holds when this runs. The elvonix path never sets payTitle.
        pageName = payTitle;
    }

    private void requestPayInfo() {
        Bundle bundle = payIntent.getExtras();
        Map<String, Object> reqData = new ConcurrentHashMap<>();
        // regNo carries orderId, so initListener must fill orderId before the first call.
        reqData.put("regNo", orderId);
        boolean largePay = payIntent.getBooleanExtra("checkIn_big_space", false); // 大空间支付
        boolean encrypt = payIntent.getBooleanExtra("encrypt", false);
        boolean elvonix = payIntent.getBooleanExtra("elvonix", false);
        // countDown depends on the order type: 240 for big space and upgrade, 600 for elvonix, 480
        // for on-site seat selection, 900 otherwise. The loaded result's arg1 becomes
        // countdownSeconds.
        if (largePay || encrypt) { // 大空间值机支付
            reqData.put("countDown", "240");
        } else if (elvonix) {
            reqData.put("countDown", "600");
        } else if (bundle.getBoolean("isSiteSelection", false)) { // 现场选座付费
            reqData.put("countDown", "480");
        } else {
            reqData.put("countDown", "900");
        }
        // payNum is the truncated int amount as a string, the same figure shown in the bottom
        // total.
        reqData.put("payNum", "" + payAmount);
        // The reply arrives as MSG_PAY_INFO_LOADED, with the options in obj and the countdown
        // seconds in arg1, or as MSG_ERROR.
        PayApi.queryPayInfo(this, payHandler, reqData, MSG_PAY_INFO_LOADED, MSG_ERROR);
    }

    private Intent buildSuccessIntent() {
        Intent intent;
        // The precedence here is checkIn_big_space, encrypt, package, elvonix, then seat, which
        // differs from the order used in initListener.
        if (payIntent.getBooleanExtra("checkIn_big_space", false)) {
            intent = new Intent(context, CheckinBigSpacePaySuccessActivity.class);
            intent.putExtra("registerNumber", orderId);
        } else if (payIntent.getBooleanExtra("encrypt", false)) {
            intent = new Intent(context, JalneRexSuccessActivity.class);
            intent.putExtra("registerNumber", orderId);
            intent.putExtra("emd_fee", "" + payAmount);
        } else if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
            intent = new Intent(context, PayPackageSuccessActivity.class);
            // Package success pages receive the whole packageBookInfo bundle plus orderId and
            // totalAmount.
            intent.putExtras(payIntent.getBundleExtra("packageBookInfo"));
            intent.putExtra("orderId", orderId);
            intent.putExtra("totalAmount", "" + payAmount);
        } else if (payIntent.getBooleanExtra("elvonix", false)) {
            intent = new Intent(context, ElvoNixPaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
        } else {
            intent = new Intent(context, PaySeatSuccessActivity.class);
            // Seat orders copy every launching extra, then add orderId, travelFlag when it is set,
            // and totalAmount.
            intent.putExtras(payIntent.getExtras());
            intent.putExtra("orderId", orderId);
            if (!StringUtils.isEmpty(travelFlag)) {
                intent.putExtra("travelFlag", travelFlag);
            }
            intent.putExtra("totalAmount","" + payAmount);
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent requestIntent) {
        super.onActivityResult(requestCode, resultCode, requestIntent);
        // Any result other than RESULT_OK, including a cancel, is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PAY:
                // 支付页面返回成功，关闭本页面
                finish();
                break;
            case 1:
                if (requestIntent != null) {
                    // Request code 1 returns a chosen bound card and its list position. The
                    // position falls back to -1 when selectPosition is missing.
                    BindCardListBean obj = (BindCardListBean) requestIntent.getSerializableExtra("payCardInfo");
                    int position = requestIntent.getIntExtra("selectPosition", -1);
                    paymentAdapter.setSelectedBindCard(obj, position);
                }
                break;
            case 2:
                // Code 2 reloads the payment options. For non-elvonix orders, the reply resets the
                // countdown.
                requestPayInfo(); // Update ui
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 9 has an action once everything is granted. If any permission is
        // denied, the denial tip lists the permissions that were asked.
        if (PermissionUtil.isAllGranted(grantResults)) {
            // 获取到权限，作相应处理
            switch (requestCode) {
                case 9:
                    payWithAlipay();
                    EventTracker.trackEvent(context, "210015", "支付宝");
                    break;
            }
        } else {
            // 没有获取到权限，做特殊处理
            PermissionUtil.showDeniedTip(this, permissions, false, false);
        }
    }

    /**
     * Process activity messages
     */

    private Handler payHandler = new Handler() {
        // The handler is created with the activity on the main thread, so every case runs there
        // and may touch views directly.
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after finish are dropped, so no dialog or page opens from a
            // closing activity.
            if (isFinishing()) return; // Prevent null activity

            // Every message except a countdown tick ends by closing the loading dialogs. A reply
            // of any kind, even one with no case, clears the spinner.
            boolean removedLoading = true;

            switch (msg.what) {
                case MSG_OPEN_CREDIT: {//开通或启用正融金融小B信用支付
                    Map<String, Object> data = (Map<String, Object>) msg.obj;
                    List<Map<String, Object>> infoList = null;
                    boolean creditEnabled = false;
                    if (data != null) {
                        infoList = (List<Map<String, Object>>) data.get("cardList");
                        // Credit pay counts as open when cardList holds at least one entry. A null
                        // data or cardList leads to the bind prompt instead.
                        creditEnabled = infoList != null && infoList.size() >= 1;
                    }
                    if (creditEnabled) { // 已开通，打开正融界面
                        // Before the open page starts, the same data map gets ifopenCredit, copied
                        // from ifOpenCreditPay, and the name of this page.
                        data.put("ifopenCredit", StringUtil.valueOf(data.get("ifOpenCreditPay")));
                        data.put("comeFromActivity", "ServiceOrderPayActivity");
                        PayCreditOpenActivity.start(ServiceOrderPayActivity.this, data);
                    } else { // 未开通或不可用，提示开通正融
                        DialogUtils.showTwoButtonDialog(context,
                                getString(R.string.string_sorry_title),
                                getString(R.string.string_not_creditpay),
                                getString(R.string.cancel),
                                getString(R.string.string_go_bind),
                                false,
                                new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onCancel() {
                                        // This path asks for a bind-card URL for the account, and
                                        // MSG_OPEN_WEB then opens it in the web view. onConfirm
                                        // does nothing.
                                        Map<String, Object> reqData = new ConcurrentHashMap<>();
                                        reqData.put("accountId", StringUtil.valueOf(data.get("accountId")));
                                        WalletApi.bindCard(ServiceOrderPayActivity.this, payHandler, reqData, MSG_OPEN_WEB, MSG_ERROR);
                                    }

                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                    }
                    break;
                }
                case MSG_OPEN_WEB:
                case MSG_OPEN_WEB_ALT: {
                    // obj is the URL from WalletApi. The web view takes its title from the loaded
                    // page and is told which page opened it.
                    String url = (String) msg.obj;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("getTitleFromWeb", true);
                    intent.putExtra("comeFromActivity", "ServiceOrderPayActivity");
                    startActivity(intent);
                    break;
                }
                case MSG_PAY_WEB: {
                    String url = (String) msg.obj;
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("getTitleFromWeb", true);
                    // The payment web page receives the success intent as a string from toURI.
                    // Package orders also pass their packageBookInfo extras.
                    intent.putExtra("successIntentString", buildSuccessIntent().toURI());
                    if ("PackageOrderDetailActivity".equals(StringUtil.valueOf(payIntent.getStringExtra("activityName")))) {
                        intent.putExtras(payIntent.getBundleExtra("packageBookInfo"));
                    }
                    startActivity(intent);
                    break;
                }
                case MSG_COUNTDOWN:
                    // Each tick lowers the count first and then shows it. With arg1 900, the first
                    // tick, sent at once, shows 899. When the count falls below 1, the button
                    // turns disabled and no further tick is scheduled, so the display stops at 0.
                    countdownSeconds--;
                    tvPayCountdown.setText(TimeFormatUtils.formatElapsed(countdownSeconds));
                    if (countdownSeconds < 1) {
                        btnBook.setBackgroundResource(R.drawable.btn_white_disable);
                    } else {
                        payHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    }
                    // A tick must not close dialogs that belong to a payment in progress.
                    removedLoading = false;
                    break;
                case PAY_SUCCESS_CODE:
                    Intent intent = buildSuccessIntent();
                    startActivity(intent);
                    finish();
                    break;
                case MSG_PAY_INFO_LOADED: {
                    List<MultiItemEntity> data = (List<MultiItemEntity>) msg.obj;
                    // The adapter receives the display amount and the loaded options together.
                    paymentAdapter.updateOrderAmount("" + payAmount, data);
                    // elvonix
                    boolean elvonix = payIntent.getBooleanExtra("elvonix", false);
                    // The elvonix order runs no countdown. Its countdownSeconds stays at the 10000
                    // set in initListener, so the countdownSeconds > 0 checks still pass.
                    if (!elvonix) {
                        countdownSeconds = msg.arg1;
                        // Pending ticks are removed first so only one chain runs. Without this, a
                        // reload would start a second chain and the time would drop two seconds
                        // per second.
                        payHandler.removeMessages(MSG_COUNTDOWN);
                        payHandler.sendEmptyMessage(MSG_COUNTDOWN);
                    }
                    break;
                }
                case MSG_ERROR: {
                    String errorMsg = (String) msg.obj;
                    // An empty or null error text is replaced by the server-busy message.
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errorMsg);
                    break;
                }
            }
            if (removedLoading) {
                hideLoading();
                DialogUtils.dismissLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing wraps the normal creation, so its start and end marks surround the base
        // class setup.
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
        // Only the page still registered clears the static callback and installs a no-op WeChat
        // callback. Destroying an older page therefore leaves a newer page's registration intact.
        if (sPayCallback == this) {
            sPayCallback = null;
            WXPayEntryActivity.Launcher.setPayCallback((isSuccess, errStr) -> Unit.INSTANCE);
        }
        super.onDestroy();
    }

}
