/*
 * Collects the last card digits, expiry and security code for a bank card already bound to the
 * user, merges them with the stored card fields and passes the request to AddCardPresenter.pay.
 * initListener reads the intent extras into fields that pick the order summary layout and, later,
 * the success screen. loadBankData fills the bank and credential name maps on a worker thread and
 * then fills the card views on the UI thread. The presenter reports back through onPayResult and
 * onPayError, which only post messages to the main-thread handler. On success the handler opens
 * the success screen, sets RESULT_OK and finishes; choosing another card goes through
 * SelectBankActivity and onActivityResult.
 */
package com.neu.airchina.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.ChangeDateSuccessActivity;
import com.neu.airchina.checkin.CheckinBigSpacePaySuccessActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.pay.presenter.AddCardPresenter.AddCardView;
import com.neu.airchina.servicemanage.payseat.PaySeatSuccessActivity;
import com.neu.airchina.serviceorder.jalnerex.JalneRexSuccessActivity;
import com.neu.airchina.serviceorder.parking.ParkingPaySuccessActivity;
import com.neu.airchina.serviceorder.elvonix.ElvoNixPaySuccessActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderPaySuccessActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.upgrade.UpgradePaySuccessActivity;
import com.zalnolia.talrarix.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Payment screen for a bound domestic card, and also the AddCardView that AddCardPresenter calls
 * back with the result of pay.
 */
@NBSInstrumented
public class DomesticCardPayActivity extends BaseActivity implements OnClickListener, AddCardView {
    private Resources resources;
    /**
     * Request code for the bank picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_SELECT_BANK = 9001;
    private TextView holderNameView;
    /**
     * Shows the stored part of the card number, formatted by AddressFormatter.formatCardNo. The
     * digits typed into cardNoText are appended to the stored number when the request is built.
     */
    private TextView cardNoFirstView;
    private TextView cardNoText;

    private EditText cardValidInput;
    private EditText cardSignInput;
    private ImageView bankIconView;
    private TextView bankNameView;
    private TextView creditTipView;
    private TextView creditNoView;
    /**
     * Set in initView and used by fillBankInfo to look up bank icon drawables by name.
     */
    private String packageName = "";
    /**
     * Fields of the bound card: holder names, cardNo, credential type and id, contactphone,
     * bankcode and banktype. It starts empty and is replaced by the "cardInfo" extra or by the
     * card returned from the bank picker. The pay click reads these keys with toString.
     */
    Map<String, Object> cardInfo = new HashMap<>();
    /**
     * Maps a credential id to its display name. The worker thread in loadBankData fills it, and
     * fillBankInfo reads it after the UI-thread post.
     */
    Map<String, Object> credentialTypeNames = new HashMap<>();
    /**
     * Maps a bankid to its display name, or to the upper-cased bankid when the language is
     * English. fillBankInfo looks it up with the upper-cased bankcode.
     */
    Map<String, Object> bankNames = new HashMap<>();
    private AddCardPresenter presenter;
    private boolean isFromMileage;
    private boolean fromChangeDate;
    private boolean fromWowoyou;
    /**
     * Copied from the extras in initListener. These flags pick which summary block is shown and
     * which success screen the handler opens.
     */
    private boolean fromProductDetails, showProduct, goToHome, fromQuery, fromDetail, fromOrder, showParkingDetails,fromElvonix;

    /**
     * Replaced by the "goMap" extra in initListener, so it can end up null even though it starts
     * as an empty map.
     */
    Map<String, Object> flightInfo = new HashMap<>();

    /**
     * Holds the "isBack" extra. It shows the return-trip label and is forwarded to the booking and
     * default success screens.
     */
    private boolean back = false;
    private String orderId = "";
    private String totalAmount = "";

    /**
     * Shows or hides the tv_stop label. It changes only when the extras contain "isStop", so
     * otherwise it stays false.
     */
    private boolean stop = false;
    public NBSTraceUnit _nbs_trace;
    private static final int MSG_PAY_SUCCESS = 2;
    /**
     * Only one of this and travelFlag is read from the intent, and travelFlag wins when both are
     * present. A non-empty value sends success to PayPackageSuccessActivity.
     */
    private String packageActivityName = "";
    /**
     * A non-empty value sends success to PaySeatSuccessActivity, unless an earlier case in the
     * handler matches first.
     */
    private String travelFlag = "";

    /**
     * All presenter callbacks post here, so every dialog and navigation runs on the main thread. 2
     * is success, 1 is a payment rejected with the server's text, 3 is an error from onPayError,
     * and 0 is a generic busy error. Any other what, such as the 4 from onPayResult, matches no
     * case.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        // Every message first hides the loading indicator. The progress dialog from submitPayment
        // is dismissed after the switch, so a what value that matches no case still closes it.
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case MSG_PAY_SUCCESS:
                    // Tracking events fire as soon as success arrives. Navigation waits until the
                    // user confirms the success dialog.
                    EventTracker.onEvent(context, "204039", "MPAY");
                    HashMap<String, String> payMap = new HashMap<>();
                    payMap.put("支付方式", "MPAY");
                    EventTracker.onEventWithParams(context, "204040", "支付成功", payMap);
                    DialogUtils.showMessageWithCallback(context, resources.getString(R.string.tip_pay_success), new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            EventTracker.onEventWithParams(context, "204041", "进入支付成功页面", payMap);
                            // The checks run in order and the first match wins: change date,
                            // package, seat, check-in big space, encrypt, then the chain below.
                            // For example, with both isFromChangeDate and travelFlag set, only
                            // ChangeDateSuccessActivity opens.
                            if (fromChangeDate) {
                                // 更改成功
                                Intent intent = new Intent(context, ChangeDateSuccessActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("isFromQuery", fromQuery);
                                intent.putExtra("isFromDetail", fromDetail);
                                intent.putExtra("isFromOrder", fromOrder);
                                intent.putExtra("isPayCard", "1");
                                intent.putExtra("totalAmount", totalAmount);
                                // The order type is copied only when the starting intent had
                                // extras.
                                Bundle localBundle = getIntent().getExtras();
                                if (localBundle != null) {
                                    intent.putExtra("orderType", localBundle.getString("orderType"));
                                }
                                startActivity(intent);
                            } else if (!StringUtils.isEmpty(packageActivityName)) {
                                Intent intent = new Intent(context, PayPackageSuccessActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("isPayCard", "1");
                                intent.putExtra("totalAmount", totalAmount);
                                // All of the starting extras are added after the values above. Any
                                // key that is also in those extras, such as orderId or
                                // totalAmount, takes the extra's value.
                                intent.putExtras(getIntent().getExtras());
                                 startActivity(intent);
                            } else if (!TextUtils.isEmpty(travelFlag)) { // 选座
                                Intent intent = new Intent(context, PaySeatSuccessActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("travelFlag", travelFlag);
                                intent.putExtra("isPayCard", "1");
                                intent.putExtra("totalAmount", totalAmount);
                                intent.putExtras(getIntent().getExtras());
                                startActivity(intent);
                            } else if (getIntent().getBooleanExtra("checkIn_big_space",false)) { // 选座
                                Intent intent = new Intent(context, CheckinBigSpacePaySuccessActivity.class);
                                // The check-in and encrypt screens receive the order id under the
                                // key "registerNumber", not "orderId".
                                intent.putExtra("registerNumber", orderId);
                                startActivity(intent);
                            } else if (getIntent().getBooleanExtra("encrypt",false)) { // 登机牌升舱
                                Intent intent = new Intent(context, JalneRexSuccessActivity.class);
                                intent.putExtra("registerNumber", orderId);
                                intent.putExtra("isPayCard", "1");
                                intent.putExtra("emd_fee", String.valueOf(totalAmount));
                                startActivity(intent);
                            } else {
                                Intent data = getIntent();
                                Bundle bundle2 = data.getExtras();
                                // This local hides the field of the same name and holds the
                                // "isComeFromBookTicket" flag, not "isFromDetail".
                                boolean fromDetail = data.getBooleanExtra("isComeFromBookTicket", false);
                                // A non-empty "flightTicket" string sends success to
                                // UpgradePaySuccessActivity when none of the earlier cases in this
                                // chain match.
                                String isComeFromDetail = data.getStringExtra("flightTicket");
                                Intent intent = null;
                                if (fromDetail) {
                                    intent = new Intent(context, BTPaySuccessActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("activityInfo", bundle2.getString("activityInfo"));
                                    intent.putExtra("orderType", bundle2.getString("orderType"));
                                    if (bundle2 != null) {
                                        intent.putExtra("isMoreTrip", bundle2.getBoolean("isMoreTrip", false));
                                    }
                                    intent.putExtra("isPayCard", "1");
                                    intent.putExtra("totalAmount", totalAmount);
                                    intent.putExtra("isInternational", data.getBooleanExtra("isInternational", false));
                                    intent.putExtra("isBack", back);
                                    // The print flag falls back to "1" when the extras do not have
                                    // it.
                                    intent.putExtra("printTicketFlag", getIntent().getExtras().getString("printTicketFlag", "1"));
                                    intent.putExtra("arriveAirportCode", StringUtil.toSafeString(data.getStringExtra("arriveAirportCode")));
                                } else if (showParkingDetails) {
                                    intent = new Intent(context, ParkingPaySuccessActivity.class);
                                    intent.putExtra("isPayCard", "1");
                                    intent.putExtra("totalAmount", totalAmount);
                                    intent.putExtra("orderId", orderId);
                                } else if (fromWowoyou) {
                                    intent = new Intent(context, WowoyouOrderPaySuccessActivity.class);
                                    // The Wowoyou product map from the extras is passed on as a
                                    // JSON string.
                                    intent.putExtra("product", JsonUtils.toJson((Map) bundle2.getSerializable("product")));
                                } else {
                                    if (!TextUtils.isEmpty(isComeFromDetail)) {
                                        intent = new Intent(context, UpgradePaySuccessActivity.class);
                                        intent.putExtra("flightTicket", isComeFromDetail);
                                        // This branch takes the order id straight from the intent
                                        // instead of the orderId field.
                                        intent.putExtra("orderId", data.getStringExtra("orderId"));
                                    } else if (fromElvonix) {
                                        intent = new Intent(context, ElvoNixPaySuccessActivity.class);
                                        intent.putExtra("orderId", orderId);
                                    } else {
                                        intent = new Intent(context, PaySuccessActivity.class);
                                        intent.putExtra("isFromMileage", isFromMileage);
                                        if (isFromMileage) {
                                            // Mileage payments log an extra success event here,
                                            // labelled as a bank card payment.
                                            Map<String, String> payMap = new HashMap<>();
                                            payMap.put("支付方式", "银行卡");
                                            EventTracker.onEventWithParams(context, "040403010602", "成功", payMap);
                                        }
                                        intent.putExtra("isFromProductDetails", fromProductDetails);
                                        intent.putExtra("isGoToHome", goToHome);
                                        intent.putExtra("printTicketFlag", getIntent().getExtras().getString("printTicketFlag", "1"));
                                        intent.putExtra("isBack", back);
                                        if (bundle2 != null) {
                                            intent.putExtra("isMoreTrip", bundle2.getBoolean("isMoreTrip", false));
                                        }
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("isPayCard", "1");
                                        intent.putExtra("totalAmount", totalAmount);
                                    }
                                }
                                // Every branch of the chain above assigns intent, so a success
                                // screen is started for each combination of flags.
                                startActivity(intent);
                            }
                            // RESULT_OK is set only on confirmed success, after the next screen is
                            // started, so the caller can tell success from a back press.
                            DomesticCardPayActivity.this.setResult(RESULT_OK);
                            finish();
                        }
                    });
                    break;
                // The payment was rejected. msg.obj holds the server's "msg" text, or is null, in
                // which case the busy text is shown.
                case 1:
                    if (msg.obj != null) {
                        DialogUtils.showMessage(context, msg.obj.toString());
                    } else {
                        DialogUtils.showMessage(context, resources.getString(R.string.tip_error_server_busy));
                    }
                    HashMap<String, String> failMap = new HashMap<>();
                    failMap.put("支付方式", "MPAY");
                    failMap.put("支付失败原因", msg.obj != null ? StringUtil.toSafeString(msg.obj) : "");
                    // Mileage payments log a failure event with a fixed payment-method label.
                    // Other payments log the failure reason text, or an empty string.
                    if (isFromMileage) {
                        Map<String, String> map = new HashMap<>();
                        map.put("支付方式", "境内银行卡");
                        EventTracker.onEventWithParams(context, "040403010602", "未成功", map);
                    } else {
                        EventTracker.onEvent(context, "204042", msg.obj != null ? StringUtil.toSafeString(msg.obj) : "");
                    }
                    break;
                // Error from onPayError, whose text has already been mapped from the network and
                // busy codes.
                case 3:
                    if (msg.obj != null) {
                        DialogUtils.showMessage(context, msg.obj.toString());
                    } else {
                        DialogUtils.showMessage(context, resources.getString(R.string.tip_error_server_busy));
                    }
                    break;
                case 0:
                    DialogUtils.showMessage(context, resources.getString(R.string.tip_error_server_busy));
                    break;
            }
            // Pairs with DialogUtils.showProgress in submitPayment, so the progress dialog closes
            // after any presenter callback.
            DialogUtils.dismissProgress();
        }
    };

    @Override
    protected void onDestroy() {
        // Closes any progress dialog left open by a payment that is still in flight when the
        // screen is destroyed.
        DialogUtils.dismissProgress();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // resources and packageName are set here, and initListener, the handler and fillBankInfo
        // all read them, so this method has to run before those.
        resources = getResources();
        packageName = getPackageName();
        View actionbarView = actionBar.getCustomView();
        TextView titleText = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        titleText.setText(resources.getString(R.string.title_pay));
        LinearLayout backLayout = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The action-bar back button finishes without setResult, so the caller does not
                // get RESULT_OK.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById in this method runs against it.
        setContentView(R.layout.layout_activity_domestic_card);
        findViewById(R.id.tv_card_valid_tip).setOnClickListener(this);
        findViewById(R.id.tv_card_sign_tip).setOnClickListener(this);
        // The presenter is attached before any click can reach submitPayment, which skips paying
        // when presenter is null.
        presenter = new AddCardPresenter();
        presenter.attachView(this);
        TextView back_tv = (TextView) findViewById(R.id.tv_back);
        TextView take_off_date = (TextView) findViewById(R.id.tv_take_off_date);
        TextView tv_canbin = (TextView) findViewById(R.id.tv_canbin);
        TextView take_off_time = (TextView) findViewById(R.id.tv_take_off_time);
        TextView take_off_airport = (TextView) findViewById(R.id.tv_take_off_airport);
        TextView arrival_time = (TextView) findViewById(R.id.tv_arrival_time);
        TextView arrival_airport = (TextView) findViewById(R.id.tv_arrival_airport);
        this.cardNoFirstView = (TextView) findViewById(R.id.tv_card_no_first);
        TextView stopText = (TextView) findViewById(R.id.tv_stop);
        creditNoView = (TextView) findViewById(R.id.tv_credit_no);
        TextView priceText = (TextView) findViewById(R.id.tv_price);
        bankNameView = (TextView) findViewById(R.id.tv_bank);

        findViewById(R.id.tv_change_pay).setOnClickListener(this);

        // Input for the remaining card digits. The pay click requires at least 4 characters here.
        cardNoText = (TextView) findViewById(R.id.et_card_no);
        cardNoText.clearFocus();
        cardValidInput = (EditText) findViewById(R.id.et_card_valid);
        cardSignInput = (EditText) findViewById(R.id.et_card_sign);
        holderNameView = (TextView) findViewById(R.id.tv_name);
        creditTipView = (TextView) findViewById(R.id.tv_credit_tip);
        bankIconView = (ImageView) findViewById(R.id.iv_bank_icon);
        findViewById(R.id.btn_pay).setOnClickListener(this);

        Intent data = getIntent();
        Bundle bundle = data.getExtras();
        // travelFlag is checked first; packageActivityName is read only when the intent has no
        // travelFlag.
        if (data.hasExtra("travelFlag")) {
            travelFlag = data.getStringExtra("travelFlag");
        } else if (data.hasExtra("packageActivityName")) {
            packageActivityName = data.getStringExtra("packageActivityName");
        }

        if (bundle != null) {
            priceText.setText("¥" + bundle.getString("totalAmount"));
            // Missing boolean extras read as false, so a starting intent without them gives a
            // plain one-way order with no success-screen overrides.
            back = bundle.getBoolean("isBack");
            orderId = bundle.getString("orderId");
            totalAmount = bundle.getString("totalAmount");
            isFromMileage = bundle.getBoolean("isFromMileage", false);
            fromChangeDate = bundle.getBoolean("isFromChangeDate", false);

            fromProductDetails = bundle.getBoolean("isFromProductDetails", false);
            showProduct = bundle.getBoolean("isShowProduct", false);
            goToHome = bundle.getBoolean("isGoToHome", false);
            fromQuery = bundle.getBoolean("isFromQuery", false);
            fromDetail = bundle.getBoolean("isFromDetail", false);
            fromOrder = bundle.getBoolean("isFromOrder", false);

            fromWowoyou = bundle.getBoolean("isFromWowoyou", false);
            fromElvonix = bundle.getBoolean("elvonix", false);
            showParkingDetails = bundle.getBoolean("isShowParkingDetails");
            if (bundle.containsKey("isStop")) {
                stop = bundle.getBoolean("isStop");
            }
            // flightInfo is null when "goMap" is absent. The product, parking, Wowoyou and Elvonix
            // layouts are then tried in that order.
            flightInfo = (Map<String, Object>) bundle.getSerializable("goMap");
            // The card views are filled now. The bank and credential names follow in fillBankInfo
            // once loadBankData has loaded the lists.
            if (bundle.containsKey("cardInfo")) {
                cardInfo = (Map<String, Object>) bundle.getSerializable("cardInfo");
                fillCardInfo(cardInfo);
            }
            tv_canbin.setText(bundle.getString("cabinName"));
            boolean isMoreTrip = bundle.getBoolean("isMoreTrip", false);
            // The return label is shown for a return leg or a multi-trip order, and for a
            // multi-trip order its text is replaced.
            if (back || isMoreTrip) {
                if (isMoreTrip) {
                    back_tv.setText(getResources().getString(R.string.string_more_trip));
                }
                back_tv.setVisibility(View.VISIBLE);
            }
            if (flightInfo != null) {
                take_off_airport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.toSafeString(flightInfo.get("flightDep")), TravelUtils.LanguageUtil.getLanguageType()));
                arrival_airport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.toSafeString(flightInfo.get("flightArr")), TravelUtils.LanguageUtil.getLanguageType()));
                take_off_time.setText(DateUtils.formatTime(StringUtil.toSafeString(flightInfo.get("flightDeptimePlan"))));
                arrival_time.setText(DateUtils.formatTime(StringUtil.toSafeString(flightInfo.get("flightArrtimePlan"))));
                String dateStr = StringUtil.toSafeString(flightInfo.get("flightDepdatePlan"));
                take_off_date.setText(dateStr + " " + DateUtils.getWeekDay(dateStr, resources));
            } else if (showProduct) {
                findViewById(R.id.rl_domestic_layout).setVisibility(View.GONE);
                Map<String, String> stringStringMap = (Map<String, String>) bundle.getSerializable("product");
                if (stringStringMap != null) {
                    findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(stringStringMap.get("url").toString(), (ImageView) findViewById(R.id.iv_product_title), 0);
                    ((TextView) findViewById(R.id.tv_product_title)).setText(stringStringMap.get("title").toString());
                    ((TextView) findViewById(R.id.tv_product_desc)).setText(stringStringMap.get("desc").toString());
                    ((TextView) findViewById(R.id.tv_product_time)).setText(stringStringMap.get("time").toString());
                    ((TextView) findViewById(R.id.tv_product_ccid)).setText("ICCID编号:" + stringStringMap.get("iccid").toString());
                }
            } else if (showParkingDetails) {  // 支付停车费
                // Parking order: this uses the same product card with the image and ICCID rows
                // hidden.
                findViewById(R.id.rl_domestic_layout).setVisibility(View.GONE);
                Map<String, String> stringStringMap = (Map<String, String>) bundle.getSerializable("product");
                if (stringStringMap != null) {
                    findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                    findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_product_title)).setText(stringStringMap.get("title").toString());
                    ((TextView) findViewById(R.id.tv_product_desc)).setText(stringStringMap.get("desc").toString());
                    ((TextView) findViewById(R.id.tv_product_time)).setText(stringStringMap.get("time").toString());
                }
            } else if (fromWowoyou) {
                // Wowoyou order: the product card shows the hotel name as its header, the room
                // name as its title and the room description. Time, ICCID and image are hidden.
                findViewById(R.id.rl_domestic_layout).setVisibility(View.GONE);
                Map<String, String> stringStringMap = (Map<String, String>) bundle.getSerializable("product");
                if (stringStringMap != null) {
                    TextView titleTag = (TextView) findViewById(R.id.tv_include_product_info);
                    titleTag.setTextColor(Color.BLACK);
                    findViewById(R.id.view_payment_header_tag).setVisibility(View.GONE);
                    findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                    ((MarqueeTextView) findViewById(R.id.tv_product_desc)).setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                    findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_product_time).setVisibility(View.GONE);
                    findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                    findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                    findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_include_product_info)).setText(stringStringMap.get("hotel_name").toString());
                    ((TextView) findViewById(R.id.tv_product_title)).setText(stringStringMap.get("room_name").toString());
                    ((MarqueeTextView) findViewById(R.id.tv_product_desc)).setText(stringStringMap.get("room_desc").toString());
                }
            } else if (fromElvonix) {
                // Elvonix order: the flight block is reused for a car trip. The cabin text shows
                // the car type, the airport texts show "from" and "to", the times are hidden, and
                // the date comes with its weekday.
                tv_canbin.setText(bundle.getString("car_type"));
                take_off_airport.setText(bundle.getString("from"));
                arrival_airport.setText(bundle.getString("to"));
                take_off_time.setText("");
                arrival_time.setText("");
                take_off_time.setVisibility(View.GONE);
                arrival_time.setVisibility(View.GONE);
                take_off_date.setText(bundle.getString("date")
                        + " " + DateUtils.getWeekDay(bundle.getString("date"), resources));
            }
            // This runs for every layout branch, so the stop label follows the "isStop" extra in
            // all of them.
            if (stop) {
                stopText.setVisibility(View.VISIBLE);
            } else {
                stopText.setVisibility(View.GONE);
            }
            // Bank data loads only when the intent has extras. Without extras the error dialog
            // below closes the screen.
            loadBankData();
        } else {
            DialogUtils.showMessageWithCallback(context, resources.getString(R.string.system_error), new DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
        // Touching the scroll root hides the keyboard. Returning false lets the view still handle
        // the touch.
        findViewById(R.id.sc_root).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftInput(DomesticCardPayActivity.this);
                return false;
            }
        });

    }

    @SuppressLint("DefaultLocale")
    private void loadBankData() {
        // The indicator shown here is hidden in the UI-thread step after the lists load, even when
        // the load fails.
        showLoading();
        // The list lookups run off the main thread. The maps they fill are read on the UI thread
        // only after runOnUiThread posts, which comes after all the writes.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    List<Map<String, Object>> bankNameData = AirportManager
                            .getInstance(context).getBankList();
                    for (int i = 0; i < bankNameData.size(); i++) {
                        Map<String, Object> item = bankNameData.get(i);
                        // In English the name shown is the upper-cased bankid, so "abc" becomes
                        // "ABC". Otherwise it is the row's bankname.
                        if ("en".equals(TravelUtils.LanguageUtil.getLanguage())) {
                            bankNames.put(item.get("bankid").toString(),
                                    item.get("bankid").toString().toUpperCase());
                        } else {
                            bankNames.put(item.get("bankid").toString(),
                                    item.get("bankname"));
                        }
                    }

                    List<Map<String, Object>> credentialTypeList = AirportManager
                            .getInstance(context).getCredentialTypes("AB");
                    for (int i = 0; i < credentialTypeList.size(); i++) {
                        Map<String, Object> item = credentialTypeList.get(i);
                        credentialTypeNames.put(item.get("credentialId")
                                        .toString(),
                                item.get("credentialType"));
                    }
                } catch (Exception e) {
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideLoading();
                        // This uses cardInfo as it stands when the post runs, so a card picked in
                        // the meantime is the one shown.
                        fillBankInfo(cardInfo);
                    }
                });
            }
        }).start();
    }

    /**
     * Shows the holder name as lastName followed directly by firstName, with no separator, and the
     * formatted stored card number. A null map leaves the views unchanged.
     */
    private void fillCardInfo(Map<String, Object> bank) {
        if (bank != null) {
            holderNameView.setText(bank.get("lastName").toString() + bank.get("firstName").toString());
            cardNoFirstView.setText(AddressFormatter.formatCardNo(bank.get("cardNo").toString()));
        }
    }

    @SuppressLint("DefaultLocale")
    private void fillBankInfo(Map<String, Object> bank) {
        // Without a credentialType key the method changes nothing, so the empty starting cardInfo
        // leaves the credential and bank views blank.
        if (bank != null && bank.containsKey("credentialType")) {
            String creditType = bank.get("credentialType").toString();
            String creditNo = bank.get("credentialId").toString();
            creditNoView.setText(creditNo);
            if (credentialTypeNames != null
                    && credentialTypeNames.containsKey(creditType)) {
                creditTipView.setText(credentialTypeNames.get(creditType)
                        .toString());
            }
            // The bank code is lower-cased to build the drawable name, so "ABC" becomes
            // "icon_abc". getIdentifier returns 0 when no such drawable exists, and
            // setBackgroundResource(0) clears the background.
            String bankCode = StringUtil.toSafeString(bank.get("bankcode")).toLowerCase();
            int iconId = resources.getIdentifier("icon_" + bankCode, "drawable", packageName);

            bankIconView.setBackgroundResource(iconId);
            // bankNames is keyed by bankid and looked up with the upper-cased code, so the name
            // shows only when the bankid is stored in upper case. A missing entry gives the text
            // toSafeString returns for null.
            bankNameView.setText(StringUtil.toSafeString(bankNames.get(bankCode.toUpperCase())));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK and an Intent are handled.
        if (requestCode == REQUEST_SELECT_BANK && resultCode == RESULT_OK && data != null) {
            // An "isEmpty" extra set to true closes this payment screen as well.
            if (data.hasExtra("isEmpty") && data.getBooleanExtra("isEmpty", true)) {
                finish();
            } else if (data.hasExtra("bankCard")) {
                // The picked card replaces cardInfo. Both fill methods redraw it, and the typed
                // digits, expiry and code are cleared because they belonged to the previous card.
                cardInfo = (Map<String, Object>) data.getSerializableExtra("bankCard");
                fillCardInfo(cardInfo);
                fillBankInfo(cardInfo);
                clearCardInputs();
            }
        }
    }

    private void clearCardInputs() {
        cardNoText.setText("");
        cardSignInput.setText("");
        cardValidInput.setText("");
    }

    /**
     * The progress dialog opened here is closed by the handler after a presenter callback, or by
     * onDestroy.
     */
    private void submitPayment(Map<String, Object> map) {
        if (presenter != null) {
            DialogUtils.showProgress(context, getResources().getString(R.string.tip_is_paying), false);
            presenter.pay(map);
        }
    }

    @Override
    public void onPayError(String code, String msg) {
        // "10000" becomes the network error text and "20000" the server-busy text. Any other code
        // keeps the presenter's message. Posting moves the dialog into handleMessage on the main
        // thread.
        if ("10000".equals(code)) {
            msg = getString(R.string.tip_error_network);
        } else if ("20000".equals(code)) {
            msg = getString(R.string.tip_error_server_busy);
        }
        handler.obtainMessage(3, msg).sendToTarget();
    }

    @Override
    public void onPayResult(int code, Map<String, Object> map) {
        // Code 1 means a response map arrived. Only a "code" equal to CODE_SUCCESS counts as paid.
        // Any other code shows its "msg" entry, or the server-busy text without one.
        if (code == 1) {
            if (map != null && map.containsKey("code")) {
                if (AppConstants.CODE_SUCCESS.equals(map.get("code"))) {
                    handler.sendEmptyMessage(MSG_PAY_SUCCESS);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = map.get("msg") != null ? map.get("msg").toString() : null;
                    handler.sendMessage(msg);
                }
            } else {
                handler.sendEmptyMessage(1);
            }
        } else {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    protected void initOther() {
        pageName = "已绑定境内银行卡信息填写";
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_change_pay:
                // Opens the bank picker for an MPAY payment of the same amount. The choice comes
                // back through onActivityResult with REQUEST_SELECT_BANK.
                Intent intent = new Intent(context, SelectBankActivity.class);
                intent.putExtra("payType", "MPAY");
                intent.putExtra("totalAmount", totalAmount);
                startActivityForResult(intent, REQUEST_SELECT_BANK);
                break;
            case R.id.btn_pay:
                // The checks run in order: empty card digits, fewer than 4 digits, expiry shorter
                // than 4 characters, security code shorter than 3. The first failure shows its
                // message and returns.
                String cardNo = cardNoText.getText().toString().trim();
                String valid = cardValidInput.getText().toString().trim();
                String sign = cardSignInput.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    DialogUtils.showMessage(context, resources.getString(R.string.tip_card_no_not_null));
                    // Each early return closes the click trace that onClickEventEnter opened,
                    // matching the exit at the end of the method.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (cardNo.length() < 4) {
                    DialogUtils.showMessage(context, resources.getString(R.string.card_no_hint));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (valid.length() < 4) {
                    DialogUtils.showMessage(context, resources.getString(R.string.tip_card_valid_error));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (sign.length() < 3) {
                    DialogUtils.showMessage(context, resources.getString(R.string.tip_input_card_sign));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // ConcurrentHashMap accepts no null values, so every value put here has to be
                // non-null. The card number is the stored part plus the typed digits, so "1111"
                // and "2222" give "11112222".
                Map<String, Object> map = new ConcurrentHashMap<>();
                map.put("orderId", orderId);
                map.put("orderAmount", totalAmount);
                map.put("cardHolderIdType", cardInfo.get("credentialType").toString());
                map.put("cardHolderIdNo", cardInfo.get("credentialId").toString());
                map.put("cardHolderTel", cardInfo.get("contactphone").toString());
                map.put("cardHolderName", cardInfo.get("lastName").toString() + cardInfo.get("firstName").toString());
                map.put("cardHolderCardNo", cardInfo.get("cardNo").toString() + cardNo);
                map.put("bankcode", cardInfo.get("bankcode").toString());
                map.put("banktype", cardInfo.get("banktype").toString());
                // The raw expiry text is converted by DateUtils.formatValidDate before it is sent.
                map.put("validdate", DateUtils.formatValidDate(valid));
                map.put("cvv", sign);
                map.put("paytype", "0");
                submitPayment(map);
                break;
            case R.id.tv_card_valid_tip:
                // Both tip links open an explanatory dialog and do not change any input.
                AlertDialogHelper.showCardValidTip(context, this);
                break;
            case R.id.tv_card_sign_tip:
                AlertDialogHelper.showCardSignTip(context, this);
                break;
        }
        // Closes the click trace for every path that reaches the end of the switch.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> list) {

    }



    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so it covers BaseActivity's setup, and the end
        // marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // The key press is reported to the tracing agent before default handling, which still
        // decides the return value.
        NBSActionInstrumentation.onKeyDownAction(key, getClass().getName());
        return super.onKeyDown(key, event);
    }

    @Override
    protected void onRestart() {
        // Restart and resume are bracketed by begin and end markers around the super calls.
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
        // Start and stop are reported to the app state monitor, which tracks whether the app is in
        // the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
