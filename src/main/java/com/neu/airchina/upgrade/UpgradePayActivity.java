/*
 * Shows the fee and flight for a seat upgrade order, loads the payment methods the server offers,
 * runs a payment deadline countdown, and starts whichever payment the user picks: bound or new
 * domestic and overseas cards, Alipay, WeChat, or quick pay (balance, credit or group pay).
 * Network and SDK results are turned into Message codes on one main-thread Handler, which opens
 * web pages, shows errors, starts the success screen and drives the countdown. orderId and
 * payAmount come from launch extras, canPay comes from the adapter's state text, and
 * remainingSeconds comes from the server. The pay button acts only when the terms box is checked,
 * canPay is true and seconds remain.
 */
package com.neu.airchina.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.model.FlightTicket;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.brvah.BindCardListBean;
import com.neu.airchina.alipay.AlipayHelper;
import com.neu.airchina.pay.DomesticCardPayActivity;
import com.neu.airchina.pay.NoDomesticCardPayActivity;
import com.neu.airchina.pay.NoOverSeasCardPayActivity;
import com.neu.airchina.pay.OverSeasCardPayActivity;
import com.neu.airchina.pay.PayGroupActivity;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.api.PayApi;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelDetailActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers itself as the adapter's selection listener, the Alipay helper's callback, the card
 * presenter's view and the static payCallback. Most results come back through these interfaces and
 * are routed into the handler below.
 */
@NBSInstrumented
public class UpgradePayActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AlipayHelper.AlipayCallback
        , PaymentAdapter.PaymentSelectListener, AddCardPresenter.AddCardView, PayCallback {
    /**
     * Request code handled in onActivityResult, where the returned card and its list position are
     * passed to the adapter.
     */
    private static final int REQUEST_BIND_CARD = 1;
    /**
     * Used as a handler message code, not an activity request code: WalletApi.queryCreditPay posts
     * the credit account map under it.
     */
    private final static int REQUEST_CREDIT_OPEN = 5;
    /**
     * Posted by WalletApi.bindCard. It shares its handler case with MSG_OPEN_WEB_PAGE, so both
     * open the URL in obj the same way.
     */
    private final static int MSG_OPEN_WEB = 7;
    private final static int MSG_OPEN_WEB_PAGE = 8;
    /**
     * Posted by PayApi.submitQuickPay. The web page also receives the serialised success intent.
     */
    private final static int MSG_OPEN_WEB_WITH_SUCCESS = 10;
    /**
     * Each message counts down one second and reposts itself while seconds remain.
     */
    private final static int MSG_COUNTDOWN_TICK = 11;
    //刷新页面
    private final static int REQUEST_REFRESH_PAY = 11;
    /**
     * Sent by onAlipayError. No handler case matches it, so it falls to the default branch, which
     * only dismisses the progress indicators.
     */
    private static final int MSG_PAY_FAILED = 101;
    /**
     * 支付
     **/
    private static final int REQUEST_PAY = 8999;
    /**
     * onAlipayResult maps Alipay status 9000 to this code.
     */
    private static final int MSG_PAY_SUCCESS = 9000;
    /**
     * 页面初始化加载支付信息
     **/
    private static final int MSG_PAY_INFO_LOADED = 9901;
    /**
     * 加载失败
     **/
    private static final int MSG_REQUEST_ERROR = 9902;
    public NBSTraceUnit traceUnit;
    private TextView tvPayTime;
    private Button btnBook;
    private CheckBox ckbAgree;
    /**
     * Stays "0" unless a costMoney extra is present, in which case it holds the whole-number part
     * of that fee.
     */
    private String payAmount = "0";
    /**
     * Set only in the costMoney branch of initListener. It is sent as regNo and orderId in every
     * pay request.
     */
    private String orderId = "";
    private AlipayHelper orderPayHelper;
    /**
     * Filled only when a flightTicket extra exists. It is passed as "goMap" to the bound-card
     * screens.
     */
    private Map<String, Object> flightParams = new HashMap<>();
    private PaymentAdapter paymentAdapter;
    /**
     * The launch intent, kept so the card screens can read its seatClass extra later.
     */
    private Intent intent;
    private FlightTicket flightTicket;

    private AddCardPresenter payPresenter;
    /**
     * Static, so it outlives this instance. It is set in initListener and cleared in onDestroy
     * only while it still points at this activity.
     */
    public static PayCallback payCallback;
    /**
     * Device profiling for overseas (CYBS) card payments. It is keyed by the sessionId that
     * submitPayment generates.
     */
    final TrustDefenderMobile trustDefender = new TrustDefenderMobile();
    /**
     * Empty until a CYBS payment is submitted. Each submission then replaces it with a fresh UUID,
     * which is forwarded to the overseas card screens.
     */
    private String sessionId = "";
    /**
     * 订单支付状态，true可以支付，false不可以支付
     **/
    private boolean canPay = false;
    private IWXAPI wxApi;
    private TextView countDownText;
    // 剩余支付秒数
    private int remainingSeconds;

    /**
     * Bound to the main looper, so API and SDK results posted from other threads update views
     * safely. Each case reads msg.obj as the type its sender posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Once the activity is finishing, messages are ignored. This also ends the countdown
            // chain, because the tick is never reposted.
            if (isFinishing()) {
                return;
            }
            // Only the countdown tick sets this false. A tick every second would otherwise close a
            // progress dialog that a pending payment request is still showing.
            boolean hideProgress = true;
            switch (msg.what) {
                case REQUEST_CREDIT_OPEN: {
                    // creditInfo may be null. In that case hasCard stays false and the bind-card
                    // prompt is shown instead.
                    final Map creditInfo = (Map) msg.obj;
                    boolean hasCard = false;
                    if (creditInfo != null) {
                        List cardList = (List) creditInfo.get("cardList");
                        if (cardList != null && cardList.size() >= 1) {
                            hasCard = true;
                        }
                    }
                    if (hasCard) {
                        // Copies ifOpenCreditPay under the key ifopenCredit and tags the source
                        // screen before passing the whole map on.
                        creditInfo.put("ifopenCredit", StringUtil.toStr(creditInfo.get("ifOpenCreditPay")));
                        creditInfo.put("comeFromActivity", "UpgradePayActivity");
                        PayCreditOpenActivity.start(UpgradePayActivity.this, creditInfo);
                        break;
                    }
                    // 没有可用卡，提示去绑卡
                    DialogUtils.showChoiceDialog(context, getString(R.string.string_sorry_title),
                            getString(R.string.string_not_creditpay), getString(R.string.cancel),
                            getString(R.string.string_go_bind), false, new DialogUtils.ChoiceCallback() {
                                @Override
                                public void onConfirm() {
                                    // Falls back to an empty accountId when creditInfo is null,
                                    // because ConcurrentHashMap rejects null values. The bind page
                                    // URL comes back as MSG_OPEN_WEB.
                                    Map<String, Object> params = new ConcurrentHashMap<>();
                                    params.put("accountId", creditInfo == null ? ""
                                            : StringUtil.toStr(creditInfo.get("accountId")));
                                    WalletApi.bindCard(UpgradePayActivity.this, handler, params,
                                            MSG_OPEN_WEB, MSG_REQUEST_ERROR);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    break;
                }
                case MSG_OPEN_WEB:
                case MSG_OPEN_WEB_PAGE: {
                    // obj must be a String URL. The web view takes its title from the loaded page.
                    String url = (String) msg.obj;
                    Intent webIntent = new Intent(context, WebViewActivity.class);
                    webIntent.putExtra("url", url);
                    webIntent.putExtra("getTitleFromWeb", true);
                    webIntent.putExtra("comeFromActivity", "UpgradePayActivity");
                    startActivity(webIntent);
                    break;
                }
                case MSG_OPEN_WEB_WITH_SUCCESS: {
                    String url = (String) msg.obj;
                    Intent webIntent = new Intent(context, WebViewActivity.class);
                    webIntent.putExtra("url", url);
                    webIntent.putExtra("getTitleFromWeb", true);
                    // The success intent is flattened with toURI so it fits in a string extra.
                    webIntent.putExtra("successIntentString", buildSuccessIntent().toURI());
                    startActivity(webIntent);
                    break;
                }
                // Decrements before displaying. With arg1 = 2, the first tick shows 1 and reposts;
                // the next shows 0 and stops. With arg1 = 0, the first tick leaves -1 and nothing
                // is reposted.
                case MSG_COUNTDOWN_TICK:
                    // 支付倒计时
                    hideProgress = false;
                    remainingSeconds--;
                    countDownText.setText(TimeFormatUtils.formatElapsed((long) remainingSeconds));
                    if (remainingSeconds >= 1) {
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000L);
                        break;
                    }
                    // Only changes the button's look. onClick separately refuses to submit once
                    // remainingSeconds is no longer positive.
                    btnBook.setBackgroundResource(R.drawable.btn_white_disable);
                    break;
                // Opens the success screen and closes this one, so back does not return to a paid
                // order.
                case MSG_PAY_SUCCESS:
                    startActivity(buildSuccessIntent());
                    finish();
                    break;
                case MSG_PAY_INFO_LOADED: {
                    List payList = (List) msg.obj;
                    // arg1 holds the remaining seconds reported by the server.
                    remainingSeconds = msg.arg1;
                    paymentAdapter.updateOrderAmount("" + payAmount, payList);
                    // Cancels any pending tick before starting a new chain. Otherwise each reload
                    // (from onNewIntent or REQUEST_REFRESH_PAY) would add a chain, making the
                    // count drop two or more seconds per second.
                    handler.removeMessages(MSG_COUNTDOWN_TICK);
                    handler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
                    break;
                }
                case MSG_REQUEST_ERROR: {
                    String errorMsg = (String) msg.obj;
                    // Empty or null server text is replaced with the generic server-busy string.
                    String text = StringUtils.isEmpty(errorMsg)
                            ? getString(R.string.tip_error_server_busy)
                            : errorMsg;
                    DialogUtils.showError(context, text);
                    break;
                }
                default:
                    break;
            }
            // Runs for every message except countdown ticks, including unmatched codes, so any
            // result clears the loading and progress indicators.
            if (hideProgress) {
                hideLoading();
                DialogUtils.dismissProgress();
            }
        }
    };


    /**
     * Writes the static field, so the callback is shared by every instance of this class.
     */
    public void setPayCallback(PayCallback payCallback1) {
        payCallback = payCallback1;
    }

    /**
     * Sets the action bar title and shows the back and customer-service icons. Both icons are
     * routed through onClick.
     */
    @Override
    protected void initView() {
        View viewActionBar = actionBar.getCustomView();
        TextView tvActionBarTitle = (TextView) viewActionBar.findViewById(R.id.tv_actionbar_title);
        tvActionBarTitle.setText(getString(R.string.title_pay));
        LinearLayout layoutLeftIcon = (LinearLayout) viewActionBar.findViewById(R.id.layout_actionbar_left);
        layoutLeftIcon.setVisibility(View.VISIBLE);
        layoutLeftIcon.setOnClickListener(this);

        LinearLayout layoutRightIcon = (LinearLayout) viewActionBar.findViewById(R.id.layout_actionbar_right);
        ImageView ivRightIcon = (ImageView) viewActionBar.findViewById(R.id.iv_actionbar_right);
        layoutRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.icon_white_kf);
        layoutRightIcon.setOnClickListener(this);
    }

    /**
     * Reloads the payment list and countdown for the order already on screen. orderId and
     * payAmount are not re-read from the new intent, because only initListener reads extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestPayInfo();
    }

    @Override
    protected void initData() {

    }

    /**
     * This override also calls setContentView, which must come before every findViewById below. It
     * builds the whole screen, reads the extras and ends by requesting payment info.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_upgrade_pay);
        // 微信支付结果: the entry activity reports paid or failed with WeChat's text
        WXPayEntryActivity.Launcher.setPayCallback((isSuccess, errStr) -> {
            if (isSuccess) {
                onPaymentFinished(1);
            } else {
                onRequestFailed(errStr);
            }
            return Unit.INSTANCE;
        });
        // The API object is created without an app id, which is then supplied by registerApp.
        // sendWeChatRequest registers again before each request.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        EventTracker.track(context, "210011");
        // The presenter reports back through onPayResult and onPayError on this activity.
        payPresenter = new AddCardPresenter();
        payPresenter.attachView(this);
        setPayCallback(this);
        orderPayHelper = new AlipayHelper();
        orderPayHelper.setCallback(this);
        paymentAdapter = new PaymentAdapter(this, new ArrayList<>(), this);
        // Two-column grid. Items of view type 1 take one column, so two sit side by side. The
        // header and every other type span both columns.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return paymentAdapter.getItemViewType(position) == 1 ?
                        1 : layoutManager.getSpanCount();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview_pay_info);
        recyclerView.setAdapter(paymentAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // The header scrolls with the payment list and holds the terms box, countdown text and
        // flight details found below.
        View headerView = View.inflate(context, R.layout.header_upgrade_pay, null);
        paymentAdapter.addHeaderView(headerView);

        TextView tvPayTip = (TextView) headerView.findViewById(R.id.tv_pay_tip);
        // 付款温馨提示
        tvPayTip.setText(Html.fromHtml(getString(R.string.upgrade_pay_notice_text)));
        ckbAgree = (CheckBox) headerView.findViewById(R.id.cb_terms);
        ckbAgree.setOnCheckedChangeListener(this);
        TextView tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
        btnBook = (Button) findViewById(R.id.btn_book);
        btnBook.setOnClickListener(this);
        TextView textTerms = (TextView) headerView.findViewById(R.id.tv_terms);
        // 支付条款
        AlertDialogManager.getInstance().bindTerms(this, textTerms, AlertDialogManager.buildTerms(context), true);

        countDownText = (TextView) headerView.findViewById(R.id.tv_pay_time_desc);

        TextView textFlightDate = (TextView) headerView.findViewById(R.id.tv_flight_date);
        TextView textFlightWeek = (TextView) headerView.findViewById(R.id.tv_flight_week);
        TextView textStartTime = (TextView) headerView
                .findViewById(R.id.tv_flight_start_time);
        TextView textStartAddress = (TextView) headerView
                .findViewById(R.id.tv_flight_start_address);
        TextView textArriveTime = (TextView) headerView
                .findViewById(R.id.tv_flight_arrive_time);
        TextView textArriveAddress = (TextView) headerView
                .findViewById(R.id.tv_flight_arrive_address);
        intent = getIntent();
        // 航段信息
        if (intent.hasExtra("costMoney")) {
            TextView tvSeatNum = (TextView) headerView
                    .findViewById(R.id.tv_seat_num);
            // costMoney:升舱费用; seatNum: 提升为舱等; orederId: 订单ID
            String costMoney = intent.getStringExtra("costMoney");
            String seatNum = intent.getStringExtra("seatNum");
            // getStringExtra returns null when the extra is absent. A null orderId would make the
            // ConcurrentHashMap puts in the pay requests throw.
            orderId = intent.getStringExtra("orderId");
            payAmount = "" + (int) Double.valueOf(costMoney).doubleValue();
            tvSeatNum.setText(seatNum);
        }
        if (intent.hasExtra("flightTicket")) {
            // Airport codes are turned into city names for display. The arrival time is shown with
            // its day offset from the departure date.
            flightTicket = (FlightTicket) intent.getSerializableExtra("flightTicket");
            String startCity = AirportManager.getInstance(context).getCityName(StringUtil.toStr(flightTicket.getOrg()));
            String endCity = AirportManager.getInstance(context).getCityName(StringUtil.toStr(flightTicket.getDst()));
            String startTime = StringUtil.toStr(flightTicket.getFlightStartTime());
            String endTime = StringUtil.toStr(flightTicket.getFlightEndTime());
            textFlightDate.setText(StringUtil.toStr(flightTicket.getFlightDate()));
            textFlightWeek.setText(StringUtil.toStr(flightTicket.getWeek()));
            textStartTime.setText(startTime);
            textStartAddress.setText(startCity);
            String startDate = StringUtil.toStr(flightTicket.getFlightDate());
            String arriveDate = StringUtil.toStr(flightTicket.getArrivalDate());
            String arriveDateDiff = DateUtils.getDateDiff(startDate, arriveDate);
            textArriveTime.setText(Html.fromHtml(String.format(getString(R.string.string_bbig_small),
                    endTime, arriveDateDiff)));
            textArriveAddress.setText(endCity);

            flightParams.put("flightDep", flightTicket.getOrg());
            flightParams.put("flightArr", flightTicket.getDst());
            // Appends seconds to the plan times, so "08:30" is sent as "08:30:00".
            flightParams.put("flightDeptimePlan", flightTicket.getFlightStartTime() + ":00");
            flightParams.put("flightArrtimePlan", flightTicket.getFlightEndTime() + ":00");
            flightParams.put("flightDepdatePlan", startDate);
        }
        tvOrderAmount.setText("¥" + payAmount);
        // Must run last, after orderId and payAmount are set, because it sends both to the server.
        requestPayInfo();
    }

    /**
     * The result arrives as MSG_PAY_INFO_LOADED, or as MSG_REQUEST_ERROR on failure. Every value
     * must be non-null, since ConcurrentHashMap throws on null.
     */
    private void requestPayInfo() {
        Map<String, Object> params = new ConcurrentHashMap<>();
        //订单号
        params.put("regNo", orderId);
        params.put("countDown", "240");
        //支付金额
        params.put("payNum", payAmount);
        PayApi.queryPayInfo(this, handler, params, MSG_PAY_INFO_LOADED, MSG_REQUEST_ERROR);
    }

    /**
     * Leaving needs confirmation. Flag "1" returns to the home screen and flag "2" to the trip
     * detail screen, each clearing the activities above it. With no ticket or any other flag, the
     * screen just closes.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showLeaveConfirm(context, getString(R.string.string_notpay_alert), new
                DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Intent mIntent = new Intent();
                        if (flightTicket != null) {
                            if ("1".equals(flightTicket.getFlag())) {
                                mIntent = new Intent(context, HomeActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                            } else if ("2".equals(flightTicket.getFlag())) {
                                mIntent.setClass(UpgradePayActivity.this,
                                        TravelDetailActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                            }
                        }
                        finish();
                    }
                });
    }

    /**
     * Does nothing when the presenter is absent. The progress dialog stays open until onPayResult
     * hides the loading or an error message reaches the handler.
     */
    private void payByAlipay() {
        if (payPresenter != null) {
            DialogUtils.showProgress(context, getString(R.string.tip_is_paying), true);
            Map<String, Object> params = new ConcurrentHashMap<>();
            params.put("orderId", orderId);
            params.put("orderAmount", payAmount);
            params.put("bankcode", "app");
            params.put("banktype", "APAY");
            params.put("subject", "机票款");
            params.put("body", "body");
            payPresenter.requestAlipay(params);
        }
    }

    /**
     * The loading indicator is cleared by onPayResult or by the handler's error path.
     */
    private void requestBindCard(Map<String, Object> params) {
        if (payPresenter != null) {
            DialogUtils.showLoading(context, getString(com.chad.library.R.string.loading));
            payPresenter.queryBindCard(params);
        }
    }

    /**
     * Codes "10000" and "20000" are replaced with the network and server-busy texts. Other codes
     * keep the server's message, and an empty one becomes server-busy in the handler.
     */
    @Override
    public void onPayError(String errorCode, String errorMsg) {
        if ("10000".equals(errorCode)) {
            errorMsg = getString(R.string.tip_error_network);
        } else if ("20000".equals(errorCode)) {
            errorMsg = getString(R.string.tip_error_server_busy);
        }
        // Shown through the MSG_REQUEST_ERROR case, which also dismisses the progress
        // indicators.
        handler.obtainMessage(MSG_REQUEST_ERROR, errorMsg).sendToTarget();
    }

    /**
     * payType 0 opens the card entry screens, 1 opens the bound-card screens with data as
     * cardInfo, 2 hands orderInfo to the Alipay helper and 3 starts WeChat. Any other value only
     * hides the loading indicator.
     */
    @Override
    public void onPayResult(int payType, Map<String, Object> data) {
        hideLoading();
        switch (payType) {
            case 0:
                payByCard();
                break;
            case 1:
                navigateToCardPay(data);
                break;
            case 2:
                if (data != null && data.containsKey("orderInfo")) {
                    orderPayHelper.pay(this, data.get("orderInfo").toString());
                }
                break;
            case 3:// 微信支付
                sendWeChatRequest(data);
                break;
        }
    }

    /**
     * Chooses the screen by the adapter's current PAY_ID: MPAY for domestic, CYBS for overseas
     * (which also gets sessionId). Any other id opens nothing, but the progress dialog is still
     * dismissed.
     */
    private void navigateToCardPay(Map<String, Object> cardInfo) {
        intent.getStringExtra("seatClass");
        Map<String, Object> selectedPayMap = paymentAdapter.getPaymentParams();
        String paymentId = StringUtil.toStr(selectedPayMap.get("PAY_ID"));
        if (paymentId.equals("MPAY")) {
            // 我要验证绑定的卡
            Intent it = new Intent(context, DomesticCardPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putSerializable("goMap", (Serializable) flightParams);
            bundle.putString("totalAmount", String.valueOf(payAmount));
            bundle.putString("cabinName", intent.getStringExtra("seatClass"));
            // The cast requires cardInfo to be a Serializable map such as HashMap. A null value
            // passes the cast unchanged.
            bundle.putSerializable("cardInfo", (Serializable) cardInfo);
            if (flightTicket != null) {
                it.putExtra("flightTicket", flightTicket);
            }
            it.putExtras(bundle);
            startActivityForResult(it, REQUEST_PAY);
        } else if (paymentId.equals("CYBS")) {
            Intent it = new Intent(context, OverSeasCardPayActivity.class);
            it.putExtra("sessionId", sessionId);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putSerializable("goMap", (Serializable) flightParams);
            bundle.putString("totalAmount", String.valueOf(payAmount));
            bundle.putString("cabinName", intent.getStringExtra("seatClass"));
            bundle.putSerializable("cardInfo", (Serializable) cardInfo);
            if (flightTicket != null) {
                it.putExtra("flightTicket", flightTicket);
            }
            it.putExtras(bundle);
            startActivityForResult(it, REQUEST_PAY);
        }
        DialogUtils.dismissProgress();
    }

    /**
     * Unlike navigateToCardPay, every PAY_ID other than MPAY goes to the overseas entry screen.
     */
    private void payByCard() {
        Map<String, Object> selectedPayMap = paymentAdapter.getPaymentParams();
        String paymentId = StringUtil.toStr(selectedPayMap.get("PAY_ID"));
        if (paymentId.equals("MPAY")) {
            payByDomesticCard();
        } else {
            payByOverseasCard();
        }
        DialogUtils.dismissProgress();
    }

    /**
     * Passes only the order, amount, cabin and ticket, with no card data, since this path starts
     * without a bound card.
     */
    private void payByDomesticCard() {
        Intent it = new Intent(context, NoDomesticCardPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        if (flightTicket != null) {
            it.putExtra("flightTicket", flightTicket);
        }
        bundle.putString("totalAmount", String.valueOf(payAmount));
        bundle.putString("cabinName", intent.getStringExtra("seatClass"));
        it.putExtras(bundle);
        startActivityForResult(it, REQUEST_PAY);
    }

    /**
     * Same extras as the domestic variant plus sessionId, which ties the payment to the device
     * profile taken in submitPayment.
     */
    private void payByOverseasCard() {
        Intent it = new Intent(context, NoOverSeasCardPayActivity.class);
        it.putExtra("sessionId", sessionId);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        if (flightTicket != null) {
            it.putExtra("flightTicket", flightTicket);
        }
        bundle.putString("totalAmount", String.valueOf(payAmount));
        bundle.putString("cabinName", intent.getStringExtra("seatClass"));
        it.putExtras(bundle);
        startActivityForResult(it, REQUEST_PAY);
    }

    /**
     * A logged-out user is sent to login, with currentPage recording where they came from. An
     * empty PAY_ID does nothing. Otherwise each payment type starts its own flow below.
     */
    private void submitPayment() {
        final UserInfo b = UserManager.getInstance().getUserInfo();
        if (b == null) {
            AppConstants.currentPage = "升舱支付页面";
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, Object> params = paymentAdapter.getPaymentParams();
            final String type = StringUtil.toStr(params.get("PAY_ID"));
            if (!StringUtils.isEmpty(type)) {
                Map<String, String> m = new HashMap<>();
                m.put("支付方式", type);
                if (type.equals("CYBS")) {
                    // A fresh session id is created for each overseas submission. The profile
                    // status is captured before the confirm dialog, and binding proceeds only when
                    // it was THM_OK.
                    sessionId = UUID.randomUUID().toString();
                    trustDefender.setSessionID("YOUR_MERCHANT_ID" + sessionId);
                    final TrustDefenderMobile.THMStatusCode statusCode = trustDefender
                            .doProfileRequest(
                                    getApplicationContext(),
                                    "YOUR_THM_ORG_ID",
                                    "h.online-metrix.net");
                    DialogUtils.showConfirm(
                            context,
                            getResources().getString(
                                    R.string.card_jingwai_alert_msg),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    if (statusCode == TrustDefenderMobile.THMStatusCode.THM_OK) {
                                        // 申请绑卡
                                        Map paramsBindCard = new ConcurrentHashMap();
                                        paramsBindCard.put("bankType", "CYBS");
                                        paramsBindCard.put("ifDefault", "1");
                                        paramsBindCard.put("userId", b.getUserId());
                                        requestBindCard(paramsBindCard);
                                        EventTracker.trackWithLabel(context, "210015",
                                                "境外卡");
                                    } else {
                                        DialogUtils.showError(context,
                                                getString(R.string.tip_error_server_busy));
                                    }
                                }
                            });
                } else if (type.equals("MPAY")) {
                    // 申请绑卡
                    Map paramsBindCardMpay = new ConcurrentHashMap();
                    paramsBindCardMpay.put("bankType", "MPAY");
                    paramsBindCardMpay.put("ifDefault", "1");
                    paramsBindCardMpay.put("userId", b.getUserId());
                    requestBindCard(paramsBindCardMpay);
                    EventTracker.trackWithLabel(context, "210015", "境内卡");
                } else if (type.equals("APAY")) {
                    // If the check returns false nothing happens here. onRequestPermissionsResult
                    // starts Alipay once a grant arrives for request code 9.
                    if (PermissionChecker.checkPermission(this)) {
                        payByAlipay();
                        EventTracker.trackWithLabel(context, "210015", "支付宝");
                    }
                } else if (type.equals("XPAY")) {
                    // Without the WeChat app only a toast is shown, and no pay request or tracking
                    // event is sent.
                    if (wxApi != null) {
                        if (wxApi.isWXAppInstalled()) {
                            payByWeChat();
                            EventTracker.trackWithLabel(context, "210015", "微信");
                        } else {
                            ToastUtil.show(context, getResources().getString(R.string.weixin_not_installed));
                        }
                    }
                } else if (type.equals("QPAY")) {
                    // 快捷支付
                    payByQuickPay(params);
                }
            }
        }
    }

    /**
     * Group pay is used only when paymentCode is BALANCE and isContentGroupPay is "1". Any other
     * quick-pay choice goes through the credit check. The group screen returns with
     * REQUEST_REFRESH_PAY so that a RESULT_OK reloads payment info.
     */
    private void payByQuickPay(Map<String, Object> params) {
        boolean isGroupPay = false;
        if ("BALANCE".equals(StringUtil.toStr(params.get("paymentCode")))) {
            String ifEnableGroupPay = StringUtil.toStr(params.get("isContentGroupPay"));
            isGroupPay = "1".equals(ifEnableGroupPay);
        }
        if (isGroupPay) {
            // 合和支付
            PayGroupActivity.start(this, buildGroupPayParams(params),
                    buildSuccessIntent().toURI(), REQUEST_REFRESH_PAY, null);
        } else {
            checkCreditPay(params);
        }
    }

    /**
     * CREDIT payments wait for the user to confirm the credit tip. All other codes submit
     * immediately.
     */
    private void checkCreditPay(final Map<String, Object> params) {
        if ("CREDIT".equals(StringUtil.toStr(params.get("paymentCode")))) {
            // 信用还款金额提示
            DialogUtils.showAlert(context,
                    getString(R.string.string_creditpay_tip),
                    new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            requestQuickPay(params);
                        }
                    });
        } else {
            requestQuickPay(params);
        }
    }

    /**
     * 构建拼团支付参数
     */
    private Map<String, Object> buildGroupPayParams(Map<String, Object> params) {
        Map<String, Object> payParams = new HashMap<>();
        payParams.put("accountId", params.get("accountId"));
        payParams.put("orderId", orderId);
        payParams.put("orderAmount", payAmount);
        return payParams;
    }

    /**
     * Sends paymentCode as bankcode. BINDCARD adds the card id and its bank code (read from the
     * bankCode key), and CREDIT adds the instalment periods. accountId must be non-null here
     * because ConcurrentHashMap rejects nulls.
     */
    private void requestQuickPay(Map<String, Object> params) {
        String bankCode = StringUtil.toStr(params.get("paymentCode"));
        //支付请求参数
        Map payParams = new ConcurrentHashMap();
        payParams.put("orderId", orderId);
        payParams.put("accountId", params.get("accountId"));
        payParams.put("orderAmount", payAmount);
        payParams.put("bankcode", bankCode);
        payParams.put("banktype", "QPAY");
        payParams.put("appReturnUrl", "");

        if ("BINDCARD".equals(bankCode)) {
            // 卡ID
            payParams.put("bindCardId", StringUtil.toStr(params.get("bindCardId")));
            payParams.put("subBankCode", StringUtil.toStr(params.get("bankCode")));
        } else if ("CREDIT".equals(bankCode)) {
            // 分期
            payParams.put("periods", StringUtil.toStr(params.get("periods")));
        }
        // On success the returned URL opens in the web view, together with the success intent.
        PayApi.submitQuickPay(this, handler, payParams, MSG_OPEN_WEB_WITH_SUCCESS, MSG_REQUEST_ERROR);
    }

    /**
     * Uses the fixed bankcode "yue" with banktype XPAY and includes the device IP. The signed
     * order comes back through onPayResult type 3.
     */
    private void payByWeChat() {
        if (payPresenter != null) {
            DialogUtils.showProgress(context, getResources().getString(R.string.tip_is_paying), true);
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

    public void sendWeChatRequest(Map<String, Object> params) {
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(buildWeChatPayReq(params));
    }

    /**
     * Every key must be present with exactly this spelling, including the camel-case "prepayId",
     * because a missing key makes toString throw NullPointerException.
     */
    public PayReq buildWeChatPayReq(Map<String, Object> params) {
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = params.get("partnerid").toString();
        payReq.prepayId = params.get("prepayId").toString();
        payReq.packageValue = params.get("package").toString();
        payReq.nonceStr = params.get("noncestr").toString();
        payReq.timeStamp = params.get("timestamp").toString();
        payReq.sign = params.get("sign").toString();
        return payReq;
    }

    @Override
    public void onPayFinish() {
        finish();
    }

    /**
     * Status 9000 counts as paid. Any other status posts code 7000, which no case handles, so only
     * the progress indicators are dismissed.
     */
    @Override
    public void onAlipayResult(int status) {
        if (status == 9000) {
            handler.sendEmptyMessage(MSG_PAY_SUCCESS);
        } else {
            handler.sendEmptyMessage(7000);
        }
    }

    @Override
    public void onAlipayError(String message) {
        handler.sendEmptyMessage(MSG_PAY_FAILED);
    }

    /**
     * The agent's enter and exit calls bracket every click. When the terms box is checked but
     * canPay is false or time has run out, the tap is ignored without a message.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            case R.id.layout_actionbar_right:
                Intent guintent = new Intent(context, OnlineServiceActivity.class);
                startActivity(guintent);
                break;
            case R.id.btn_book:
                if (!ckbAgree.isChecked()) {
                    DialogUtils.showError(context, getString(R.string.string_read_check));
                } else {
                    if (canPay && remainingSeconds > 0) {
                        submitPayment();
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * openCreditPay queries the credit account, and the handler's REQUEST_CREDIT_OPEN case decides
     * between opening credit pay and binding a card. openWallet asks for confirmation, then opens
     * the wallet page through MSG_OPEN_WEB_PAGE.
     */
    @Override
    public void onPaymentActionRequested(Map<String, Object> result) {
        String openType = StringUtil.toStr(result.get("openType"));
        if ("openCreditPay".equals(openType)) {
            String accountId = StringUtil.toStr(result.get("accountId"));
            String payment = StringUtil.toStr(result.get("ifOpenCreditPay"));
            Map<String, Object> params = new ConcurrentHashMap<>();
            params.put("accountId", accountId);
            WalletApi.queryCreditPay(this, handler, params, payment, REQUEST_CREDIT_OPEN,
                    MSG_REQUEST_ERROR);
        } else if ("openWallet".equals(openType)) {
            DialogUtils.showTitledMessage(this, getString(R.string.string_open_wallet_msg),
                    getString(R.string.string_tip_title_info), getString(R.string.string_contiue_open),
                    true, true, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            WalletApi.openWallet(UpgradePayActivity.this, handler,
                                    MSG_OPEN_WEB_PAGE, MSG_REQUEST_ERROR);
                        }
                    });

        }
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> results) {

    }

    /**
     * Reads flags as substrings of the adapter's text, so any text containing both "isPayGroup"
     * and "isClick" gives the group-pay label and an enabled look. This check does not look at
     * PAY_ID, unlike onCheckedChanged.
     */
    @Override
    public void onPayStateChanged(String text) {
        if (text.contains("isPayGroup")) {
            btnBook.setText(getString(R.string.string_pay_group));
        } else {
            btnBook.setText(getString(R.string.book_ticket_pay));
        }
        if (text.contains("isClick")) {
            canPay = true;
        } else {
            canPay = false;
        }
        if (ckbAgree.isChecked() && canPay && remainingSeconds > 0) {
            btnBook.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            btnBook.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    /**
     * Only type 1 acts. The WeChat callback passes 1 on success, which opens the success screen
     * and closes this one.
     */
    public void onPaymentFinished(int type) {
        if (type == 1) {
            Intent intent = buildSuccessIntent();
            startActivity(intent);
            finish();
        }
    }

    /**
     * The message argument is not shown. The dialog always uses the server-busy text.
     */
    public void onRequestFailed(String message) {
        DialogUtils.showError(context, getString(R.string.tip_error_server_busy));
    }

    /**
     * The ticket is passed as a JSON string rather than as a Serializable extra.
     */
    private Intent buildSuccessIntent() {
        Intent intent = new Intent(context, UpgradePaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        if (flightTicket != null) {
            intent.putExtra("flightTicket", JsonUtils.toJson(flightTicket));
        }
        return intent;
    }

    @Override
    protected void initOther() {
        pageName = "升舱支付页面";
    }

    /**
     * The button looks enabled only when the box is checked, canPay is true, seconds remain and
     * the adapter has a non-empty PAY_ID. This is visual only; onClick repeats its own checks.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        boolean canSubmit = false;
        if (isChecked && canPay && paymentAdapter != null && remainingSeconds > 0) {
            Map<String, Object> selectedPayMap = paymentAdapter.getPaymentParams();
            if (selectedPayMap != null && !StringUtils.isEmpty(StringUtil.toStr(selectedPayMap.get("PAY_ID")))) {
                canSubmit = true;
            }
        }
        if (canSubmit) {
            btnBook.setBackgroundResource(R.drawable.btn_white_nor);
        } else {
            btnBook.setBackgroundResource(R.drawable.btn_white_disable);
        }
    }

    /**
     * Request code 9 is the only code acted on, and it resumes the Alipay path blocked in
     * submitPayment. Any denial is handed to PermissionUtil.handleDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.isGranted(grantResults)) {
            if (requestCode == 9) {
                payByAlipay();
                EventTracker.trackWithLabel(context, "210015", "支付宝");
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }

    /**
     * Cancelled or failed results are ignored. A card payment that returns RESULT_OK closes this
     * screen, and group pay reloads the payment info.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_PAY:
                finish();
                break;
            case REQUEST_REFRESH_PAY:
                requestPayInfo();
                break;
            case REQUEST_BIND_CARD:
                if (data != null) {
                    BindCardListBean bindCardInfo = (BindCardListBean) data.getSerializableExtra("payCardInfo");
                    // A missing position comes back as -1 and is passed to the adapter as is.
                    int position = data.getIntExtra("selectPosition", -1);
                    paymentAdapter.setSelectedBindCard(bindCardInfo, position);
                }
                break;
        }
    }

    /**
     * The lifecycle overrides from here on only wrap their super call with the agent's begin and
     * end (or start and stop) calls and add no screen behaviour.
     */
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
        // Clears the static callback and replaces the WeChat callback with a no-op only when this
        // instance is still the registered one, so destroying an older instance does not remove a
        // newer one's registration.
        if (payCallback == this) {
            payCallback = null;
            WXPayEntryActivity.Launcher.setPayCallback((isSuccess, errStr) -> Unit.INSTANCE);
        }
        super.onDestroy();
    }

}
