/*
 * Lets a signed-in user pay an order with an overseas card that is already bound, by typing the
 * rest of the card number, the expiry date and the security code. initListener reads the launching
 * extras into flags and fields, fills the card and billing views, picks one summary layout
 * (flight, product, parking, hotel or ride), and starts loadBankNames, whose UI-thread callback
 * shows the bank icon and name. The pay button set up in initData checks the inputs, builds a
 * request map and passes it to AddCardPresenter. The presenter's callbacks post messages to a
 * main-looper Handler, which shows an error or, on success, opens a success screen chosen from the
 * same flags. The change-payment link opens SelectBankActivity for a result that swaps in another
 * bound card.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.ChangeDateSuccessActivity;
import com.neu.airchina.checkin.CheckinBigSpacePaySuccessActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.payseat.PaySeatSuccessActivity;
import com.neu.airchina.serviceorder.jalnerex.JalneRexSuccessActivity;
import com.neu.airchina.serviceorder.parking.ParkingPaySuccessActivity;
import com.neu.airchina.serviceorder.elvonix.ElvoNixPaySuccessActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderPaySuccessActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.upgrade.UpgradePaySuccessActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 从已绑定银行卡选择中获取
 *
 */

@SuppressLint("DefaultLocale")
public class OverSeasCardPayActivity extends BaseActivity implements View.OnClickListener, AddCardPresenter.PayResultCallback, AddCardPresenter.AddCardView {

    // 选择银行卡
    private static final int REQUEST_SELECT_BANK_CARD = 9002;
    /**
     * The Handler's "what" value for a successful payment. The error cases use the literals 0
     * (network) and 1 (failure text).
     */
    private static final int MSG_PAY_SUCCESS = 2;
    private TextView tvCardNoFirst;
    private TextView tvBank;
    private TextView tvCardNo;
    private EditText etCardValid;
    private TextView tvName;
    private TextView tvCity;
    private TextView tvNation;
    private TextView tvState;
    private TextView tvPostcode;
    private TextView tvAddr;
    private Button btnPay;
    private EditText etCardSign;
    private AddCardPresenter payPresenter;
    /**
     * The bound card being paid with. It is replaced by the "cardInfo" extra or by a card picked
     * in SelectBankActivity. fillCardInfo and the pay click call toString on firstName, lastName,
     * address, cardNo, bankcode and banktype, so a card map must carry these keys.
     */
    Map<String, Object> cardInfo = new HashMap<>();
    /**
     * Read again from UserManager on each pay click, so a login finished after this screen opened
     * is picked up.
     */
    UserInfo userInfo;
    // 银行名称
    Map<String, Object> bankNames = new HashMap<>();
    private ImageView ivBankIcon;
    /**
     * resources and packageName are cached in initView. showBankInfo uses both to look up a
     * drawable by name, and initListener uses resources for strings and weekday names.
     */
    private Resources resources;
    private String packageName = "";
    /**
     * These flags come from the launching extras. They choose both the summary layout in
     * initListener and the success screen opened by the Handler.
     */
    private boolean isFromMileage;
    private boolean isElvonix;
    private boolean isBack;
    private boolean isFromOrder;
    private boolean isFromQuery;
    private boolean isFromDetail;
    private boolean isFromChangeDate;
    private boolean isFromWowoyou;
    /**
     * orderId and totalAmount go into the payment request and are forwarded to every success
     * screen. totalAmount is also shown with a "¥" prefix.
     */
    private String orderId = "";
    private String totalAmount = "";
    /**
     * Left false unless the "isStop" extra is present. It controls whether tvStop is shown.
     */
    private boolean isStop;
    /**
     * Taken from the "sessionId" extra. While it is empty, the pay click shows the server-busy
     * message and sends nothing.
     */
    private String deviceFingerprintId = "";
    /**
     * This stays null until onIpAddress is called.
     */
    private String ipAddress = null;
    /**
     * packageActivityName and travelFlag are read as alternatives. packageActivityName is read
     * only when no "travelFlag" extra exists, so at most one of them is non-empty.
     */
    private String packageActivityName = "";
    private String travelFlag = "";
    private boolean isFromProductDetails;
    private boolean isGoToHome;
    private boolean isShowProduct;
    private boolean isShowParkingDetails;
    /**
     * Holds the "goMap" flight data from the extras. When it is non-null, initListener uses the
     * flight layout ahead of every other layout.
     */
    Map<String, Object> flightInfo = new HashMap<>();

    @Override
    protected void onDestroy() {
        // Closes the shared dialog, such as the progress dialog opened by submitPayment, so it
        // does not outlive the activity.
        DialogUtils.dismiss();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // resources and packageName are cached here and read later by initListener and
        // showBankInfo, so they must be set before those methods run.
        resources = getResources();
        packageName = this.getPackageName();
        // Uses the action bar's custom view provided by BaseActivity. Its left area acts as a back
        // button that finishes without setting a result.
        View view = actionBar.getCustomView();
        // 设置标题
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(resources.getString(R.string.title_select_bank_card));
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回 退出
                finish();

            }

        });

    }

    @Override
    protected void initListener() {
        // The content view is set here rather than in initView, so every findViewById in this
        // class must run after this call.
        setContentView(R.layout.layout_activity_overseas_card);
        findViewById(R.id.tv_card_valid_tip).setOnClickListener(this);
        findViewById(R.id.tv_card_sign_tip).setOnClickListener(this);
        // The view and the pay-result callback are attached before start(). Any result the
        // presenter reports then reaches onPayResult, onPayError or onIpAddress.
        payPresenter = new AddCardPresenter();
        payPresenter.attachView((AddCardPresenter.AddCardView) this);
        payPresenter.setPayResultCallback((AddCardPresenter.PayResultCallback) this);
        payPresenter.start();
        // Any touch on the scroll root hides the soft keyboard. Returning false leaves the event
        // unconsumed, so scrolling and child clicks still work.
        findViewById(R.id.sc_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(OverSeasCardPayActivity.this);
                return false;
            }
        });
        findViewById(R.id.tv_card_valid_tip).setOnClickListener(this);
        findViewById(R.id.tv_card_sign_tip).setOnClickListener(this);
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        TextView tvTakeOffDate = (TextView) findViewById(R.id.tv_take_off_date);
        TextView tvCanbin = (TextView) findViewById(R.id.tv_canbin);
        TextView tvTakeOffTime = (TextView) findViewById(R.id.tv_take_off_time);
        TextView tvTakeOffAirport = (TextView) findViewById(R.id.tv_take_off_airport);
        TextView tvArrivalTime = (TextView) findViewById(R.id.tv_arrival_time);
        TextView tvArrivalAirport = (TextView) findViewById(R.id.tv_arrival_airport);
        tvCardNoFirst = (TextView) findViewById(R.id.tv_card_no_first);
        ivBankIcon = (ImageView) findViewById(R.id.iv_bank_icon);
        TextView tvStop = (TextView) findViewById(R.id.tv_stop);
        TextView tvPrice = (TextView) findViewById(R.id.tv_price);
        tvBank = (TextView) findViewById(R.id.tv_bank);


        ((TextView) findViewById(R.id.tv_change_pay)).setOnClickListener(this);
        tvCardNo = (TextView) findViewById(R.id.et_card_no);
        etCardValid = (EditText) findViewById(R.id.et_card_valid);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvNation = (TextView) findViewById(R.id.tv_nation);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvPostcode = (TextView) findViewById(R.id.tv_postcode);
        tvAddr = (TextView) findViewById(R.id.tv_addr);
        btnPay = (Button) findViewById(R.id.btn_pay);
        etCardSign = (EditText) findViewById(R.id.et_card_sign);
        ivBankIcon = (ImageView) findViewById(R.id.iv_bank_icon);

        // The extras bundle may be null. In that case none of the fields below are set, and the
        // else branch shows an error and closes the screen.
        Intent intent = getIntent();
        Bundle arguments = intent.getExtras();
        // When both extras are present, travelFlag wins and packageActivityName stays "".
        if (intent.hasExtra("travelFlag")) {
            travelFlag = intent.getStringExtra("travelFlag");
        } else if (intent.hasExtra("packageActivityName")) {
            packageActivityName = intent.getStringExtra("packageActivityName");
        }
        // The session id becomes the device fingerprint sent with the payment. Without it the pay
        // click never submits.
        if (intent.hasExtra("sessionId")) {
            deviceFingerprintId = intent.getStringExtra("sessionId");
        }
        // Every flag keeps its default of false when its key is missing, so a caller only sets the
        // flags that apply to it.
        if (arguments != null) {
            tvPrice.setText("¥" + arguments.getString("totalAmount"));
            isBack = arguments.getBoolean("isBack");
            orderId = arguments.getString("orderId");
            totalAmount = arguments.getString("totalAmount");
            isFromMileage = arguments.getBoolean("isFromMileage", false);
            isFromChangeDate = arguments.getBoolean("isFromChangeDate", false);
            isFromQuery = arguments.getBoolean("isFromQuery", false);
            isFromDetail = arguments.getBoolean("isFromDetail", false);
            isFromOrder = arguments.getBoolean("isFromOrder", false);
            isFromProductDetails = arguments.getBoolean("isFromProductDetails", false);
            isGoToHome = arguments.getBoolean("isGoToHome", false);
            isElvonix = arguments.getBoolean("elvonix", false);
            isShowProduct = arguments.getBoolean("isShowProduct", false);
            isShowParkingDetails = arguments.getBoolean("isShowParkingDetails", false);
            isFromWowoyou = arguments.getBoolean("isFromWowoyou", false);

            // containsKey keeps the field's earlier value when the caller did not send the key.
            if (arguments.containsKey("isStop")) {
                isStop = arguments.getBoolean("isStop");
            }

            // flightInfo is null when the caller sent no "goMap". The display branches below are
            // exclusive, and the first match wins. Flight details take precedence over the
            // product, parking, wowoyou and elvonix layouts, even when those flags are also set.
            flightInfo = (Map<String, Object>) arguments.getSerializable("goMap");
            // The card is filled in at once, but the bank icon and name wait for loadBankNames,
            // because they need the bank-name map.
            if (arguments.containsKey("cardInfo")) {
                cardInfo = (Map<String, Object>) arguments.getSerializable("cardInfo");
                fillCardInfo(cardInfo);
            }
            // 舱位
            tvCanbin.setText(arguments.getString("cabinName"));
            // tvBack is shown for a return trip or a multi-trip order. For a multi-trip order it
            // is relabelled with the multi-trip string.
            boolean isMoreTrip = arguments.getBoolean("isMoreTrip", false);
            if (isBack || isMoreTrip) {
                if (isMoreTrip) {
                    tvBack.setText(getResources().getString(R.string.string_more_trip));
                }
                tvBack.setVisibility(View.VISIBLE);
            }
            if (flightInfo != null) {
                // 起降机场
                // 起飞城市
                tvTakeOffAirport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(flightInfo.get("flightDep")),
                        TravelUtils.LanguageUtil.getLanguage()));

                // 到达城
                tvArrivalAirport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(flightInfo.get("flightArr")),
                        TravelUtils.LanguageUtil.getLanguage()));
                // 起飞时间
                tvTakeOffTime.setText(DateUtils.formatTime(StringUtil.valueOf(flightInfo.get("flightDeptimePlan"))));
                // 到达时间
                tvArrivalTime.setText(DateUtils.formatTime(StringUtil.valueOf(flightInfo.get("flightArrtimePlan"))));
                // 起飞日期--- 起飞日期====
                String takeOffDate = StringUtil.valueOf(flightInfo.get("flightDepdatePlan"));
                // Shows the planned departure date followed by the weekday that DateUtils works
                // out from that date and the resources.
                tvTakeOffDate.setText(takeOffDate + " " + DateUtils.getDayOfWeek(takeOffDate, resources));

            } else if (isShowProduct) {
                // The flight block is hidden. The product card is shown only when a "product" map
                // was sent, so without one both areas stay hidden.
                findViewById(R.id.rl_overseas_layout).setVisibility(View.GONE);
                Map<String, Object> product = (Map<String, Object>) arguments.getSerializable("product");
                if (product != null) {
                    findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(StringUtil.valueOf(product.get("url")),
                            (ImageView) findViewById(R.id.iv_product_title), 0);
                    ((TextView) findViewById(R.id.tv_product_title)).setText(StringUtil.valueOf(product.get("title")));
                    ((TextView) findViewById(R.id.tv_product_desc)).setText(StringUtil.valueOf(product.get("desc")));
                    ((TextView) findViewById(R.id.tv_product_time)).setText(StringUtil.valueOf(product.get("time")));
                    ((TextView) findViewById(R.id.tv_product_ccid))
                            .setText(StringUtil.valueOf("ICCID编号:" + product.get("iccid")));
                }
            } else if (isShowParkingDetails) {
                // Parking orders reuse the product card without the image and the ICCID row. The
                // title, description and time come from the "product" map.
                findViewById(R.id.rl_overseas_layout).setVisibility(View.GONE);
                Map<String, Object> product = (Map<String, Object>) arguments.getSerializable("product");
                if (product != null) {
                    findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                    findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_product_title)).setText(StringUtil.valueOf(product.get("title")));
                    ((TextView) findViewById(R.id.tv_product_desc)).setText(StringUtil.valueOf(product.get("desc")));
                    ((TextView) findViewById(R.id.tv_product_time)).setText(StringUtil.valueOf(product.get("time")));
                }
            } else if (isFromWowoyou) {
                // Hotel orders reuse the product card. The hotel name goes in the header line, the
                // room name in the title and the room description in the scrolling text, and the
                // time, image and ICCID rows are hidden.
                findViewById(R.id.rl_overseas_layout).setVisibility(View.GONE);
                Map<String, Object> product = (Map<String, Object>) arguments.getSerializable("product");
                if (product != null) {
                    ((TextView) findViewById(R.id.tv_include_product_info)).setTextColor(Color.BLACK);
                    findViewById(R.id.view_payment_header_tag).setVisibility(View.GONE);
                    findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                    ((MarqueeTextView) findViewById(R.id.tv_product_desc)).setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                    findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_product_time).setVisibility(View.GONE);
                    findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                    findViewById(R.id.iv_product_title).setVisibility(View.GONE);
                    findViewById(R.id.tv_product_ccid).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tv_include_product_info)).setText(StringUtil.valueOf(product.get("hotel_name")));
                    ((TextView) findViewById(R.id.tv_product_title)).setText(StringUtil.valueOf(product.get("room_name")));
                    ((MarqueeTextView) findViewById(R.id.tv_product_desc)).setText(StringUtil.valueOf(product.get("room_desc")));
                }
            } else if (isElvonix) {
                // Elvonix orders reuse the flight views. The cabin label shows the car type, and
                // both time fields are emptied and hidden.
                tvCanbin.setText(arguments.getString("car_type"));
                // The ride's start and end places are shown in the departure and arrival airport
                // views.
                tvTakeOffAirport.setText(arguments.getString("from"));
                tvArrivalAirport.setText(arguments.getString("to"));
                tvTakeOffTime.setText("");
                tvArrivalTime.setText("");
                tvTakeOffTime.setVisibility(View.GONE);
                tvArrivalTime.setVisibility(View.GONE);
                // The ride date and its weekday take the place of the flight date.
                tvTakeOffDate.setText(arguments.getString("date") + " " + DateUtils.getDayOfWeek(arguments.getString("date"), resources));

            }
            // Stop-over state is applied after whichever layout branch ran, so it holds for every
            // layout.
            if (isStop) {
                tvStop.setVisibility(View.VISIBLE);
            } else {
                tvStop.setVisibility(View.GONE);
            }
            // Bank names are loaded only when extras exist. Apart from this path, showBankInfo
            // runs only after a card is picked in onActivityResult.
            loadBankNames();
        } else {

            // With no extras there is nothing to pay. After the server-busy message is confirmed,
            // the screen closes.
            DialogUtils.showMessageWithCallback(context, resources.getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {

                @Override
                public void onConfirm() {
                    finish();
                }

            });

        }
    }

    @SuppressLint("DefaultLocale")
    private void loadBankNames() {

        // The loading state is shown before the worker thread starts and is hidden in that
        // thread's UI-thread callback.
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The bank list is read off the UI thread. Any exception, such as a null
                    // bankid making toString throw, stops the loop, leaves the map partly filled
                    // and is swallowed.
                    List<Map<String, Object>> list = AirportManager.getInstance(context).getBankList();
                    for (int i = 0; i < list.size(); i++) {
                        Map<String, Object> bank = list.get(i);
                        // A repeated bankid overwrites the earlier name, so the last entry for an
                        // id wins.
                        bankNames.put(bank.get("bankid").toString(), bank.get("bankname"));
                    }
                } catch (Exception e) {
                }

                // Runs whether the loop finished or failed, so the loading state is always cleared
                // and the card's bank and country are shown.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideLoading();
                        showBankInfo(cardInfo);
                    }
                });

            }
        }).start();

    }

    /**
     * Fills the card holder, billing address and card-number prefix. The first and last names are
     * joined with no separator, so "AB" and "CD" show as "ABCD". The state, city and postcode are
     * set only when present, so when switching to a card without them, the previous card's text
     * stays.
     */
    private void fillCardInfo(Map<String, Object> cardInfo) {
        if (cardInfo != null) {
            // 姓名
            tvName.setText(cardInfo.get("firstName").toString() + cardInfo.get("lastName").toString());
            // 账单地址
            tvAddr.setText(cardInfo.get("address").toString());
            // 卡号
            tvCardNoFirst.setText(AddressFormatter.formatCardNo(cardInfo.get("cardNo").toString()));
            // 州
            if (cardInfo.get("state") != null) {
                tvState.setText(cardInfo.get("state").toString());
            }
            // 城市
            if (cardInfo.get("city") != null) {
                tvCity.setText(cardInfo.get("city").toString());
            }
            // 邮编
            if (cardInfo.get("postCode") != null) {
                tvPostcode.setText(cardInfo.get("postCode").toString());
            }
        }
    }

    /**
     * Shows the bank icon and name only when the card has a bankcode. The icon is found by
     * drawable name: code "Xy" becomes "icon_xy". When no such drawable exists, getIdentifier
     * returns 0, and setBackgroundResource(0) clears the background.
     */
    private void showBankInfo(Map<String, Object> cardInfo) {

        if (cardInfo != null && cardInfo.containsKey("bankcode")) {
            // 银行卡
            String bankCode = StringUtil.valueOf(cardInfo.get("bankcode"));
            int id = resources.getIdentifier("icon_" + bankCode.toLowerCase(), "drawable", packageName);
            ivBankIcon.setBackgroundResource(id);
            // StringUtil.valueOf turns the lookup result into text. A code missing from bankNames,
            // for example because the load failed, gets whatever it returns for null.
            tvBank.setText(StringUtil.valueOf(bankNames.get(bankCode)));
        }
        // 国家
        tvNation.setText(StringUtil.valueOf(cardInfo.get("country")));

    }

    @Override
    protected void initData() {
        // On each tap: log in if needed, then check the inputs in order, then require the device
        // fingerprint, then submit. Each failing step shows a message and sends nothing.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 支付信用卡
                userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo == null) {
                    AppConstants.loginFromPage = "已绑定境内银行卡信息填写";
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    // The number typed here is only the part of the card number missing from the
                    // stored prefix. It is joined to the prefix when the request is built.
                    String cardNo = tvCardNo.getText().toString().trim();
                    String cardValid = etCardValid.getText().toString().trim();
                    String cardSign = etCardSign.getText().toString().trim();

                    // Checks run in order and the first failure wins. For example, a number of
                    // "123" shows the card-number hint, and a valid number with an expiry of "12"
                    // shows the expiry error. The security code needs at least 3 characters.
                    if (StringUtils.isEmpty(cardNo)) {
                        DialogUtils.showMessage(context, resources.getString(R.string.tip_card_no_not_null));
                        return;
                    } else if (cardNo.length() < 4) {
                        DialogUtils.showMessage(context, resources.getString(R.string.card_no_hint));
                        return;

                    } else if (cardValid.length() < 4) {
                        DialogUtils.showMessage(context, resources.getString(R.string.tip_card_valid_error));
                        return;

                    } else if (cardSign.length() < 3) {
                        DialogUtils.showMessage(context, resources.getString(R.string.tip_input_card_sign));
                        return;

                    } else {
                        if (!StringUtils.isEmpty(deviceFingerprintId)) {
                            // ConcurrentHashMap throws NullPointerException on a null value.
                            // ipAddress, which stays null until the presenter calls onIpAddress,
                            // and the optional billing fields read from cardInfo (mail, city,
                            // state, postCode and contactphone) go out as "" when absent.
                            Map<String, Object> paramBody = new ConcurrentHashMap<>();
                            paramBody.put("orderId", orderId);
                            paramBody.put("orderAmount", totalAmount);
                            // The full card number is the stored prefix followed by the typed
                            // digits. For example, "1111" and "2222" give "11112222".
                            paramBody.put("cardHolderCardNo", cardInfo.get("cardNo").toString() + cardNo);
                            paramBody.put("bankcode", cardInfo.get("bankcode").toString());
                            paramBody.put("banktype", cardInfo.get("banktype").toString());
                            // The raw expiry input is rewritten by DateUtils.formatValidDate
                            // before it is sent.
                            paramBody.put("validdate", DateUtils.formatValidDate(cardValid));
                            paramBody.put("paytype", "0");
                            paramBody.put("billtoemail", orEmpty(cardInfo.get("mail")));
                            // Address and country are put without orEmpty, so the card map must
                            // hold non-null values for both, or the ConcurrentHashMap put throws.
                            paramBody.put("billtostreet1", cardInfo.get("address"));
                            paramBody.put("billtocity", orEmpty(cardInfo.get("city")));
                            paramBody.put("billtostate", orEmpty(cardInfo.get("state")));
                            paramBody.put("billtocountry", cardInfo.get("country"));
                            paramBody.put("billtopostalCode", orEmpty(cardInfo.get("postCode")));
                            paramBody.put("billtofirstname", cardInfo.get("firstName").toString());
                            paramBody.put("billtolastname", cardInfo.get("lastName").toString());
                            paramBody.put("billtophone", orEmpty(cardInfo.get("contactphone")));
                            // If the presenter has not yet called onIpAddress when pay is tapped,
                            // the request goes out with an empty IP address.
                            paramBody.put("billtoipaddress", orEmpty(ipAddress));
                            paramBody.put("deviceFingerprintID", deviceFingerprintId);
                            paramBody.put("userid", userInfo.getUserId());
                            paramBody.put("internationflag", "2");// 境内支付:1,境外支付:2
                            paramBody.put("cvv", cardSign);
                            paramBody.put("version", "1");// 版本号
                            paramBody.put("appversion", DeviceUtil.getVersionName(context));// 软件版本
                            // The progress dialog opened in submitPayment stays up until the
                            // Handler finishes handling the presenter's result.
                            submitPayment(paramBody);

                        } else {
                            DialogUtils.showMessage(context, resources.getString(R.string.tip_error_server_busy));
                            return;
                        }
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the bank-card selection request with RESULT_OK is acted on. Cancelled selections
        // leave the current card in place.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SELECT_BANK_CARD && resultCode == RESULT_OK) {
            // Because hasExtra is checked first, the default of true only matters when the key
            // exists. A true "isEmpty" closes this screen.
            if (data.hasExtra("isEmpty") && data.getBooleanExtra("isEmpty", true)) {
                finish();
            } else if (data != null && data.hasExtra("bankCard")) {
                // The picked card replaces cardInfo, so both the views and the next payment use
                // it. The typed number tail and expiry are cleared because they belonged to the
                // previous card.
                cardInfo = (Map<String, Object>) data.getSerializableExtra("bankCard");
                fillCardInfo(cardInfo);
                showBankInfo(cardInfo);
                clearCardInputs();
            }
        }
    }

    /**
     * Clears only the card-number tail and the expiry field.
     */
    private void clearCardInputs() {
        tvCardNo.setText("");
        etCardValid.setText("");
    }

    /**
     * Replaces null with "" so the value can go into the ConcurrentHashMap payment body, which
     * rejects null values.
     */
    private static Object orEmpty(Object value) {
        return value != null ? value : "";
    }

    /**
     * Shows the paying progress dialog and hands the body to the presenter. When the presenter is
     * null, nothing is shown or sent.
     */
    private void submitPayment(Map<String, Object> body) {

        if (payPresenter != null) {
            DialogUtils.showProgress(context, getResources().getString(R.string.tip_is_paying), false);
            payPresenter.pay(body);
        }
    }

    /**
     * Tied to the main looper, so presenter callbacks on any thread can post results and the views
     * are touched only on the UI thread. Every message hides the loading state first and ends with
     * DialogUtils.dismiss.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                // The network-error message. onPayError does not use this case: it maps network
                // errors to the same text and sends it as case 1.
                case 0:
                    // 网络异常
                    DialogUtils.showMessage(context, resources.getString(R.string.tip_error_network));
                    break;
                case 1:
                    // Failure text from onPayError or from the result's "msg". An empty or missing
                    // text, as with sendEmptyMessage(1), falls back to the server-busy message.
                    String content = (String) msg.obj;
                    if (TextUtils.isEmpty(content)) {
                        content = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, content);
                    HashMap<String, String> eventInfo1 = new HashMap<>();

                    // Mileage payments record their failure through EventTracker. All other
                    // payments send the failure reason to TCAgent.
                    if (isFromMileage) {
                        // 支付失败
                        Map<String, String> map = new HashMap<>();
                        map.put("支付方式", "境外银行卡");
                        EventTracker.trackEvent(context, "040403010602", "未成功", map);
                    } else {
                        eventInfo1.put("支付方式", "CYBS");
                        eventInfo1.put("支付失败原因", msg.obj != null ? StringUtil.valueOf(msg.obj) : "");
                        TCAgent.onEvent(context, "204042", msg.obj != null ? StringUtil.valueOf(msg.obj) : "");
                    }
                    break;

                // Records the success events, then shows the success dialog. The next screen opens
                // only when the user confirms that dialog.
                case MSG_PAY_SUCCESS:
                    TCAgent.onEvent(context, "204039", "CYBS");
                    final HashMap<String, String> eventInfo = new HashMap<>();
                    eventInfo.put("支付方式", "CYBS");
                    TCAgent.onEvent(context, "204040", "支付成功", eventInfo);
                    // The success page is picked by the first flag that matches, in this order:
                    // change date, packageActivityName, travelFlag, check-in big space, encrypt,
                    // elvonix, isComeFromBookTicket, parking, wowoyou, flightTicket, and then the
                    // default PaySuccessActivity. Reordering these branches changes which page a
                    // caller lands on when several extras are set together.
                    DialogUtils.showMessageWithCallback(context, resources.getString(R.string.tip_pay_success), new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            TCAgent.onEvent(context, "204041", "进入支付成功页面", eventInfo);
                            if (isFromChangeDate) {// 改期
                                Intent gotoChangeDateSuccessIntent =
                                        new Intent(context, ChangeDateSuccessActivity.class);
                                gotoChangeDateSuccessIntent.putExtra("orderId", orderId);
                                gotoChangeDateSuccessIntent.putExtra("isFromQuery", isFromQuery);
                                gotoChangeDateSuccessIntent.putExtra("isFromDetail", isFromDetail);
                                gotoChangeDateSuccessIntent.putExtra("isFromOrder", isFromOrder);
                                gotoChangeDateSuccessIntent.putExtra("isPayCard", "1");
                                gotoChangeDateSuccessIntent.putExtra("totalAmount", totalAmount);
                                // Copies orderType from the original launch extras, when present,
                                // to the change-date success page.
                                Bundle bundle = getIntent().getExtras();
                                if (bundle != null) {
                                    gotoChangeDateSuccessIntent.putExtra("orderType", bundle.getString("orderType"));
                                }
                                startActivity(gotoChangeDateSuccessIntent);
                            } else if (!StringUtils.isEmpty(packageActivityName)) {
                                Intent gotoPackageSuccessIntent = new Intent(context, PayPackageSuccessActivity.class);
                                gotoPackageSuccessIntent.putExtra("orderId", orderId);
                                gotoPackageSuccessIntent.putExtra("isPayCard", "1");
                                gotoPackageSuccessIntent.putExtra("totalAmount", totalAmount);
                                // putExtras runs after the explicit puts, so a same-named key in
                                // the launching extras replaces orderId, isPayCard or totalAmount
                                // set just above.
                                gotoPackageSuccessIntent.putExtras(getIntent().getExtras());
                                startActivity(gotoPackageSuccessIntent);

                            } else if (!StringUtils.isEmpty(travelFlag)) {
                                Intent gotoPayPackageSuccessIntent = new Intent(context, PaySeatSuccessActivity.class);
                                gotoPayPackageSuccessIntent.putExtra("orderId", orderId);
                                gotoPayPackageSuccessIntent.putExtra("travelFlag", travelFlag);
                                gotoPayPackageSuccessIntent.putExtra("isPayCard", "1");
                                gotoPayPackageSuccessIntent.putExtra("totalAmount", totalAmount);
                                gotoPayPackageSuccessIntent.putExtras(getIntent().getExtras());
                                startActivity(gotoPayPackageSuccessIntent);
                            }


                            else {
                                // Check-in big-space payments pass the order id under the key
                                // "registerNumber".
                                if (getIntent().getBooleanExtra("checkIn_big_space", false)) {
                                    Intent intent = new Intent(context, CheckinBigSpacePaySuccessActivity.class);
                                    intent.putExtra("registerNumber", orderId);
                                    startActivity(intent);
                                } else if (getIntent().getBooleanExtra("encrypt", false)) {
                                    // Payments flagged "encrypt" open the JalneRex success page
                                    // and pass the amount as "emd_fee".
                                    Intent intent = new Intent(context, JalneRexSuccessActivity.class);
                                    intent.putExtra("registerNumber", orderId);
                                    intent.putExtra("isPayCard", "1");
                                    intent.putExtra("emd_fee", String.valueOf(totalAmount));
                                    startActivity(intent);
                                } else {
                                    if (isElvonix) {
                                        Intent intent = new Intent(context, ElvoNixPaySuccessActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        startActivity(intent);
                                    } else {
                                        Intent payIntent = getIntent();
                                        Bundle bundle = payIntent.getExtras();
                                        // For this group of outcomes, the branches only build the
                                        // intent, and a single startActivity after them launches
                                        // whichever one was chosen.
                                        boolean isComeFromBookTicket = payIntent.getBooleanExtra("isComeFromBookTicket", false);
                                        String flightTicket = payIntent.getStringExtra("flightTicket");
                                        Intent it;
                                        if (isComeFromBookTicket) {
                                            it = new Intent(context, BTPaySuccessActivity.class);
                                            it.putExtra("orderId", orderId);
                                            // Booking-flow payments forward the activity info,
                                            // order type, trip shape, ticket-print flag (default
                                            // "1"), international flag and arrival airport code.
                                            it.putExtra("activityInfo", bundle.getString("activityInfo"));
                                            it.putExtra("orderType", bundle.getString("orderType"));
                                            if (bundle != null) {
                                                it.putExtra("isMoreTrip", bundle.getBoolean("isMoreTrip", false));
                                            }
                                            it.putExtra("printTicketFlag", getIntent().getExtras().getString("printTicketFlag", "1"));
                                            it.putExtra("isPayCard", "1");
                                            it.putExtra("totalAmount", totalAmount);
                                            it.putExtra("isInternational", payIntent.getBooleanExtra("isInternational", false));
                                            it.putExtra("isBack", isBack);
                                            it.putExtra("arriveAirportCode", StringUtil.valueOf(payIntent.getStringExtra("arriveAirportCode")));

                                        } else {
                                            if (isShowParkingDetails) {
                                                it = new Intent(context, ParkingPaySuccessActivity.class);
                                                it.putExtra("isPayCard", "1");
                                                it.putExtra("totalAmount", totalAmount);
                                                it.putExtra("orderId", orderId);
                                            } else {
                                                if (isFromWowoyou) {
                                                    it = new Intent(context, WowoyouOrderPaySuccessActivity.class);
                                                    // The hotel "product" map is sent to the success
                                                    // page as a JSON string, not as a Serializable.
                                                    it.putExtra("product", JsonUtils.toJson((Object) (Map<String, Object>) bundle.getSerializable("product")));
                                                } else {
                                                    if (!StringUtils.isEmpty(flightTicket)) {
                                                        // 是升舱-机票详情
                                                        it = new Intent(context, UpgradePaySuccessActivity.class);
                                                        // Upgrade payments are detected by a non-empty
                                                        // "flightTicket" extra and pass on the ticket and
                                                        // the order id taken from the intent.
                                                        it.putExtra("flightTicket", flightTicket);
                                                        it.putExtra("orderId", payIntent.getStringExtra("orderId"));
                                                    } else {
                                                        // The default success page. Mileage payments also
                                                        // record a success event here.
                                                        it = new Intent(context, PaySuccessActivity.class);
                                                        it.putExtra("isFromMileage", isFromMileage);
                                                        it.putExtra("printTicketFlag", getIntent().getExtras().getString("printTicketFlag", "1"));
                                                        if (isFromMileage) {
                                                            // 支付成功
                                                            Map<String, String> map = new HashMap<>();
                                                            map.put("支付方式", "银行卡");
                                                            EventTracker.trackEvent(context, "040403010602", "成功", map);
                                                        }
                                                        it.putExtra("isFromProductDetails", isFromProductDetails);
                                                        it.putExtra("isGoToHome", isGoToHome);
                                                        it.putExtra("isBack", isBack);
                                                        if (bundle != null) {
                                                            it.putExtra("isMoreTrip", bundle.getBoolean("isMoreTrip", false));
                                                        }
                                                        it.putExtra("orderId", orderId);
                                                        it.putExtra("isPayCard", "1");
                                                        it.putExtra("totalAmount", totalAmount);
                                                    }
                                                }
                                            }
                                        }
                                        startActivity(it);
                                    }
                                }
                            }
                            // After whichever success page was started, the caller gets RESULT_OK
                            // and this screen closes, so going back does not return to the filled
                            // payment form.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    break;

                default:
                    break;
            }
            // Also runs after the success dialog is shown and for message codes that no case
            // handles.
            DialogUtils.dismiss();
        }
    };

    @Override
    protected void initOther() {
        // Names this page with the same text that the pay click records as the login source.
        pageName = "已绑定境内银行卡信息填写";
    }

    @Override
    public void onListLoaded(List<Map<String, Object>> banks) {


    }

    @Override
    public void onPayError(String err, String msg) {

        // Error code "10000" is shown as the network message and "20000" as server busy. Other
        // codes keep the presenter's text. Every error is posted as case 1.
        if ("10000".equals(err)) {
            msg = getString(R.string.tip_error_network);
        } else if ("20000".equals(err)) {
            msg = getString(R.string.tip_error_server_busy);
        }
        handler.obtainMessage(1, msg).sendToTarget();

    }

    @Override
    public void onPayResult(int mark, final Map<String, Object> out) {

        // Only mark 1 carries a result. A "code" of "00000000" counts as success. Any other code
        // shows its "msg", or server busy when there is none.
        if (mark == 1) {
            if (out != null && out.containsKey("code")) {
                if ("00000000".equals(out.get("code"))) {
                    handler.sendEmptyMessage(MSG_PAY_SUCCESS);
                } else {
                    if (out.containsKey("msg")) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = out.get("msg");
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                handler.sendEmptyMessage(1);
            }
        } else {
            // Message 3 matches no case, so for this result the Handler only hides the loading
            // state and dismisses the dialog.
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onIpAddress(String ip) {
        // The stored address is read when pay is tapped, not when the request is sent.
        this.ipAddress = ip;
    }

    @Override
    public void onClick(View v) {
        // The two tip links show help dialogs. The change-payment link opens SelectBankActivity
        // with the card pay type and the amount, and onActivityResult handles its result.
        switch (v.getId()) {
            case R.id.tv_card_valid_tip:
                // 卡背面小字提示
                AlertDialogHelper.showCardValidTip(context, this);
                break;
            case R.id.tv_card_sign_tip:
                // 信用卡安全码的帮助信息
                AlertDialogHelper.showCardSignTip(context, this);
                break;

            case R.id.tv_change_pay:
                // 切换支付方式
                Intent intent = new Intent(context, SelectBankActivity.class);
                intent.putExtra("payType", "CYBS");
                intent.putExtra("totalAmount", totalAmount);
                startActivityForResult(intent, REQUEST_SELECT_BANK_CARD);
                break;
            default:
                break;
        }
    }
}
