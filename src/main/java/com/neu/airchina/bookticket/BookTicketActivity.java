/*
 * Runs the booking form that sits between flight selection and payment. It reads the chosen
 * segments, cabins and head counts from the launching Intent and prices them on the server. The
 * user then adds passengers, a contact, discounts, insurance, meals and an upgrade before placing
 * the order. Server calls run on worker threads; their listeners only store parsed fields and post
 * numbered messages to messageHandler, which updates views on the main thread. The fare maps,
 * flightSegments, fareBasisMap and tripId written by pricing are read by updatePriceDisplay and by
 * the submitOrder builders. Child screens report back through onActivityResult request codes.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.talrarix.model.UpsellImage;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import com.neu.airchina.bookticket.comparator.PriceComparator;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.talrarix.base.common.widget.seekbar.CustomerSeekBar;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import java.util.Collections;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import java.text.SimpleDateFormat;
import com.neu.airchina.address.QryADAmericaActivity;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.memberservice.contact.CommonContactActivity;
import com.neu.airchina.memberservice.EditDemesticOppActivity;
import com.neu.airchina.memberservice.opportunity.EditOverSeasOppActivity;
import com.neu.airchina.webview.WebViewActivity;
import java.io.Serializable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.mileagebook.MileageVerificationActivity;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;
import android.app.Dialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.pay.PaymentActivity;
import android.text.Html;
import java.math.BigDecimal;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import java.util.Arrays;
import android.support.v4.content.ContextCompat;
import com.neu.airchina.serviceorder.specialfood.BookSFoodChooseActivity;
import com.neu.airchina.serviceorder.specialfood.SpecialFoodActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketItineraryActivity;
import android.widget.BaseAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.common.ListUtils;

/**
 * One activity instance is registered as the click, list item, checkbox, seek bar and SwitchButton
 * listener for the whole page. Every callback below therefore dispatches on the id of the view
 * that fired it. The setup work happens in initListener rather than initData.
 */
@NBSInstrumented
/**
 * 填写订票信息
 */
public class BookTicketActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {

    /**
     * Filled from the qryUsableCoupons answer in requestUsableCoupons. Each map carries
     * couponCheck, which the coupon dialog sets to "1" on the single row the user picked. The list
     * object is replaced on every answer, and CouponAdapter reads this field directly.
     */
    private List<Map<String, Object>> coupons = new ArrayList<>(); // 优惠券列表

    /**
     * Bound to cb_youhuima, the promotion-code row. It is checked when the row is opened and when
     * a code is accepted, and resetPcCoupon unchecks it.
     */
    private CheckBox cbNotUsed;
    private PassengerAdapter passengerAdapter;
    private TextView couponText;

    /**
     * Its text flips between tip_cancel_upsell after a successful upgrade price and
     * tip_now_upgrade after the upgrade is undone.
     */
    private Button btnUpsell;
    /**
     * Bound to layout_upsell_container, the upgrade card. Its background is picked from
     * upsellImage.mNextCabinIcon, and it is hidden when there is no altTicketInfo, on round trips,
     * and for several special fares.
     */
    private RelativeLayout insuranceLayout;
    /**
     * The cabin offered as an upgrade, read from the "nextCanbin" extra on one-way trips only.
     * While isSingleTrip is true, its ffcabinId and cabinName replace goCabin's in the flight
     * list, payment bundle and rules page.
     */
    private Map<String, Object> altTicketInfo;
    /**
     * The US delivery address returned by QryADAmericaActivity under request code 10.
     * submitBooking requires it when isLoaded is true, and buildAddress copies it into every
     * passenger's stayingAt block.
     */
    private Map<String, Object> americaAddress = new HashMap<>();
    /**
     * A snapshot of the normal pricing, taken in toggleUpgradeState just before the upgrade is
     * priced, so that undoing the upgrade can put every fare field back. It also keeps the coupon
     * list under "upsellBeforeCouponInfo", but only for answers that arrived while no upgrade was
     * applied.
     */
    private Map<String, Object> savedBookingState = new HashMap<>();
    /**
     * True only while the upgraded price from getUpsellCount is in force. MSG_GET_PRICE_SUCCESS
     * sets it, and toggleUpgradeState and MSG_GET_PRICE_FAIL clear it. Several builders switch
     * from goCabin to altTicketInfo on it.
     */
    private boolean isSingleTrip = false;

    /**
     * Fare maps per passenger type (ADT, CNN, INF), holding totalFareAmount, baseFareAmount and
     * taxesFeesList. Each pricing answer replaces all three, and a type missing from the answer
     * leaves an empty map.
     */
    private Map<String, Object> adultFareInfo = new HashMap<>();
    private Map<String, Object> childFareInfo = new HashMap<>();
    private Map<String, Object> infantFareInfo = new HashMap<>();
    /**
     * The priced segments with bookingClass, freeBaggageAllow, originCode, departureDate and
     * speclialMeal. Their order is expected to match the flight rows on screen, and index i here
     * is paired with index i of segments in the order builders.
     */
    private List<Map<String, Object>> flightSegments = new ArrayList<>();
    /**
     * Fare basis entries keyed "departure-arrival-guestCode", for example "AAA-BBB-ADT".
     * indexFaresByRoute builds it, and buildFlightSegments(int, int) looks up its fare components
     * in it.
     */
    private Map<String, Map<String, Object>> fareBasisMap = new HashMap<>();
    private String tripId = "";
    /**
     * Price tiers for the "more minus" option, parsed from the chosen cabin's moreZjDesc. Each
     * tier carries a "num" passenger range such as "2-5", a price and a minPrice, and the list is
     * sorted with PriceComparator in initListener.
     */
    private List<Map<String, Object>> cabinList = new ArrayList<>();
    /**
     * The same kind of tier list, taken from altTicketInfo. Its contents are swapped with
     * cabinList whenever the upgrade is applied or undone, so cabinList always matches the cabin
     * currently priced.
     */
    private List<Map<String, Object>> extraServices = new ArrayList<>();
    private UpsellImage upsellImage = null;

    //升舱后总价
    private int preTotalPrice = 0;

    //校验价格变更后总价
    private int checkedTotalPrice = 0;

    //回调
    private PayCallback payCallback = AirLineActivity.payCallback;

    /**
     * Holds the same value as MSG_APPLY_COUPON, so both names reach the same handler case.
     */
    private static final int MSG_COUPON_APPLIED = 9005;

    /**
     * Posted by countPriceListener after an upgrade price was parsed; the failure value below is
     * posted for any other outcome.
     */
    private static final int MSG_GET_PRICE_SUCCESS = 8008;
    private static final int MSG_GET_PRICE_FAIL = 8009;

    /**
     * Raw fare basis entries from pricing. They feed fareBasisMap, and getMinBasePrice reads their
     * zjBasePrice.
     */
    private List<Map<String, Object>> flightFareList = new ArrayList<>();

    private Button btnCouponUse;
    private EditText etCouponCode;

    /**
     * Despite its name, this map holds order-level price extras from pricing rather than a
     * passenger: totalPriceAmount_zjprice, zj_number, totalMeligezj, pcName and classDesc.
     */
    private Map<String, Object> passengerInfo = new HashMap<>();
    /**
     * Holds pricing flags rather than an infant: classDesc, which submitOrder sends in
     * checkPriceMap; isSupporUm, read by applyQueryResult; and airBaby, passed to the UM screen.
     */
    private Map<String, Object> babyInfo = new HashMap<>();
    final StringBuffer logBuffer = new StringBuffer();

    /**
     * Answers the getUpsellCount request from requestUpsellCount. Every field it touches is
     * overwritten in the order below, and only then is the success message posted, so the handler
     * sees one consistent upgraded price. Any missing key that getJSONObject, getJSONArray or
     * getString insists on throws, and the catch turns it into MSG_GET_PRICE_FAIL.
     */
    private WLResponseListener countPriceListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wLResponse) {
            JSONObject jsonObj = wLResponse.getResponseJSON();
            try {
                if (jsonObj.getInt("statusCode") == 200) {
                    jsonObj = jsonObj.getJSONObject("resp");
                    jsonObj = jsonObj.getJSONObject("CountPrice");

                    JSONObject tripListJson = jsonObj.getJSONObject("tripList");
                    JSONArray segmentList = jsonObj.getJSONArray("tripSegmentList");

                    // pcName is taken from altTicketInfo here, not from the answer, unlike
                    // priceListener.
                    passengerInfo.put("totalPriceAmount_zjprice", jsonObj.optString("totalPriceAmount_zjprice"));
                    passengerInfo.put("pcName", StringUtil.toStr(altTicketInfo.get("pcName")));
                    babyInfo.put("classDesc", StringUtil.toStr(jsonObj.optString("classDesc")));
                    // The price is truncated, not rounded: "1234.56" becomes 1234. When the key is
                    // absent or empty, the previous preTotalPrice stays.
                    if (jsonObj.has("totalPriceAmount")) {
                        String priceStr = jsonObj.getString("totalPriceAmount");
                        if (!TextUtils.isEmpty(priceStr)) {
                            preTotalPrice = (int) Double.parseDouble(priceStr);
                        }
                    }
                    // optString yields an empty string when tripId is missing, and that empty id
                    // is then sent with the order.
                    tripId = jsonObj.optString("tripId");
                    if (tripListJson != null) {
                        // Each passenger type present in tripList replaces its map with a newly
                        // parsed one. A missing type gets a new empty map, so fares from an
                        // earlier pricing never survive a new response.
                        if (tripListJson.has("ADT")) {
                            String priceStr = tripListJson.getString("ADT");
                            adultFareInfo = JsonUtils.toMap(priceStr);
                        } else {
                            adultFareInfo = new HashMap<String, Object>();
                        }
                        if (tripListJson.has("CNN")) {
                            String priceStr = tripListJson.getString("CNN");
                            childFareInfo = JsonUtils.toMap(priceStr);
                        } else {
                            childFareInfo = new HashMap<String, Object>();
                        }
                        if (tripListJson.has("INF")) {
                            String priceStr = tripListJson.getString("INF");
                            infantFareInfo = JsonUtils.toMap(priceStr);
                        } else {
                            infantFareInfo = new HashMap<String, Object>();
                        }
                    }
                    // The fare list is parsed first, because indexFaresByRoute on the next line
                    // needs it to rebuild fareBasisMap for the upgraded cabin.
                    flightFareList = JsonUtils.toList(jsonObj.optString("flightFareList"));
                    fareBasisMap = indexFaresByRoute(flightFareList);

                    if (segmentList != null) {
                        // The array is turned back into JSON text so JsonUtils.toList can produce
                        // the same List of Map shape used everywhere else.
                        flightSegments = JsonUtils.toList(!(segmentList instanceof JSONArray) ? segmentList.toString()
                                : NBSJSONArrayInstrumentation.toString((JSONArray) segmentList));
                    }
                    // Only an empty message is sent; the handler reads the fields assigned above.
                    messageHandler.sendEmptyMessage(MSG_GET_PRICE_SUCCESS);
                } else {
                    messageHandler.sendEmptyMessage(MSG_GET_PRICE_FAIL);
                }
            } catch (Exception e) {
                messageHandler.sendEmptyMessage(MSG_GET_PRICE_FAIL);
            }
        }

        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            messageHandler.sendEmptyMessage(MSG_GET_PRICE_FAIL);
        }
    };

    /**
     * Parses the qryPriceTotal response into the fare, segment, upsell card, compensation balance
     * and cash-mileage fields, then posts 8003 with isInsure, or 8004 with the server message.
     */
    private WLResponseListener priceListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wLResponse) {
            JSONObject jsonObj = wLResponse.getResponseJSON();
            try {
                if (jsonObj.getInt("statusCode") == 200) {
                    JSONObject resp = jsonObj.getJSONObject("resp");
                    JSONObject countPrice = resp.optJSONObject("CountPrice");
                    // Without a CountPrice block the server's msg is shown through 8004, and none
                    // of the price fields are changed.
                    if (countPrice == null) {
                        messageHandler.obtainMessage(8004, resp.optString("msg")).sendToTarget();
                        return;
                    }
                    // These puts run before tripList is parsed, so an exception later in the block
                    // leaves them already updated while the handler shows 8004.
                    passengerInfo.put("totalPriceAmount_zjprice", countPrice.optString("totalPriceAmount_zjprice"));
                    passengerInfo.put("zj_number", countPrice.optString("zj_number"));
                    passengerInfo.put("totalMeligezj", countPrice.optString("totalMeligezj"));
                    passengerInfo.put("pcName", countPrice.optString("pcName"));
                    passengerInfo.put("classDesc", countPrice.optString("classDesc"));
                    babyInfo.put("classDesc", countPrice.optString("classDesc"));
                    babyInfo.put("isSupporUm", countPrice.optString("isSupporUm"));
                    babyInfo.put("airBaby", countPrice.optString("airBaby"));
                    // An empty totalPriceAmount leaves preTotalPrice unchanged; "980.5" is stored
                    // as 980.
                    String priceStr = countPrice.optString("totalPriceAmount");
                    if (!TextUtils.isEmpty(priceStr)) {
                        preTotalPrice = (int) Double.parseDouble(priceStr);
                    }
                    tripId = countPrice.optString("tripId");
                    // optJSONObject returns null for a missing tripList, and then the three fare
                    // maps keep their previous contents.
                    JSONObject tripListJson = countPrice.optJSONObject("tripList");
                    if (tripListJson != null) {
                        adultFareInfo = tripListJson.has("ADT") ? JsonUtils.toMap(tripListJson.getString("ADT")) : new HashMap<String, Object>();
                        childFareInfo = tripListJson.has("CNN") ? JsonUtils.toMap(tripListJson.getString("CNN")) : new HashMap<String, Object>();
                        infantFareInfo = tripListJson.has("INF") ? JsonUtils.toMap(tripListJson.getString("INF")) : new HashMap<String, Object>();
                    }
                    // fareBasisMap is rebuilt from the new list so the order's fare components
                    // match this price.
                    flightFareList = JsonUtils.toList(countPrice.optString("flightFareList"));
                    fareBasisMap = indexFaresByRoute(flightFareList);
                    JSONArray segmentList = countPrice.optJSONArray("tripSegmentList");
                    if (segmentList != null) {
                        flightSegments = JsonUtils.toList(NBSJSONArrayInstrumentation.toString(segmentList));
                    }
                    // The upsell card (remark, differencePrice, isShowCard) comes with the price.
                    if (countPrice.has("upsellBean")) {
                        cardInfo = JsonUtils.toMap(countPrice.optString("upsellBean"));
                    }
                    // The electronic compensation balance (evPrice) the order may use.
                    String evPrice = countPrice.optString("evPrice");
                    if (!TextUtils.isEmpty(evPrice)) {
                        balance = (int) Double.parseDouble(evPrice);
                    }
                    // Only strings are stored. updateMileageUsage and calcMileageMoney parse
                    // cashPercent and ratioMileage with BigDecimal later, and a missing value
                    // there ends in their catch blocks.
                    cashMileageMap.put("isCashMileage", countPrice.optString("isCashMileage"));
                    cashMileageMap.put("cashPercent", countPrice.optString("cashPercent"));
                    cashMileageMap.put("ratioMileage", countPrice.optString("ratioMileage"));
                    cashMileageMap.put("preferentialSign", countPrice.optString("preferentialSign"));
                    // isInsure travels as the message object; applyQueryResult turns the insurance
                    // switch on only for "1".
                    messageHandler.obtainMessage(8003, countPrice.optString("isInsure")).sendToTarget();
                } else {
                    // A status other than 200 sends no text, and the 8004 case then falls back to
                    // tip_error_server_busy.
                    messageHandler.sendEmptyMessage(8004);
                }
            } catch (Exception e) {
                messageHandler.sendEmptyMessage(8004);
            }
        }

        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            messageHandler.obtainMessage(8004, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * Checks a promotion code: a valid one fills couponInfo (unit and total discount, the
     * passengers it covers, its check key) and posts MSG_COUPON_APPLIED; otherwise 9006 with the
     * reason.
     */
    private WLResponseListener couponListener = new WLResponseListener() {
        // Runs on the thread WlRequestHelper calls back on, so it only fills couponInfo and posts
        // messages.
        @Override
        public void onSuccess(WLResponse wLResponse) {
            JSONObject jsonObj = wLResponse.getResponseJSON();
            try {
                if (jsonObj.getInt("statusCode") == 200) {
                    JSONObject resp = jsonObj.getJSONObject("resp");
                    // The code is compared against AppConstants.successCode. Any other code shows
                    // the server's msg through 9006.
                    if (AppConstants.successCode.equals(resp.optString("code"))) {
                        JSONObject resbean = resp.getJSONObject("resbean");
                        // couponStatue false means the code was looked up but not accepted, and
                        // tip_pc_valid is shown instead.
                        if (resbean.optBoolean("couponStatue")) {
                            List<String> list = JsonUtils.toStringList(resbean.optString("passengerlist"));
                            // couponAmount must be numeric; a missing value parses as empty text,
                            // throws, and ends in the catch with a generic 9006.
                            int unitCouponAmount = (int) Double.parseDouble(resbean.optString("couponAmount"));
                            couponInfo.put("pc_unit_discount", unitCouponAmount);
                            couponInfo.put("listPcPassenger", list);
                            if (list != null) {
                                // The total discount is the unit amount times the covered
                                // passengers; for 50 per head and 3 listed credentials it is 150.
                                // When the list is null, pc_total_discount is simply not set.
                                couponInfo.put("pc_total_discount", unitCouponAmount * list.size());
                            }
                            // checkCodeKey and couponcode are later sent as pcCheckCode and pcId
                            // by submitOrder.
                            couponInfo.put("checkCodeKey", resbean.optString("checkCodeKey"));
                            couponInfo.put("couponcode", resbean.optString("couponcode"));
                            messageHandler.sendEmptyMessage(MSG_COUPON_APPLIED);
                        } else {
                            messageHandler.obtainMessage(9006, getString(R.string.tip_pc_valid)).sendToTarget();
                        }
                    } else {
                        messageHandler.obtainMessage(9006, resp.optString("msg")).sendToTarget();
                    }
                } else {
                    messageHandler.sendEmptyMessage(9006);
                }
            } catch (Exception e) {
                messageHandler.sendEmptyMessage(9006);
            }
        }

        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            messageHandler.obtainMessage(9006, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * The subTicketOrder answer: a placed order goes on to payment; "01010068" offers a new search
     * (97); "01020004" is a re-priced order whose CheckPrice replaces the fares and posts 8007;
     * anything else shows its reason (8004).
     */
    private WLResponseListener orderListener = new WLResponseListener() {
        // Handles the subTicketOrder answer and always ends by posting to messageHandler. The
        // progress dialog opened in submitOrder is closed either by the posted runnable or by the
        // handler's final dismissProgress.
        @Override
        public void onSuccess(WLResponse wLResponse) {
            JSONObject jsonObj = wLResponse.getResponseJSON();
            // A missing resp block is treated like any other refusal and shown as 8004 with the
            // generic text.
            JSONObject result = jsonObj.optJSONObject("resp");
            if (result == null) {
                messageHandler.sendEmptyMessage(8004);
                return;
            }
            try {
                String code = result.optString("code");
                if (result.optBoolean("success")) {
                    // getString throws when orderId is absent, which turns a "success" without an
                    // id into 8004.
                    final String orderId = result.getString("orderId");
                    final String activityName = result.optString("activityName");
                    final String activityInfo = result.optString("activityInfo");
                    // The payment screen is started on the main thread because goToPayment builds
                    // a Bundle from view state and finishes this activity.
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.dismissProgress();
                            goToPayment(orderId, activityName, activityInfo);
                        }
                    });
                } else if ("01010068".equals(code)) {
                    // Message 97 shows a dialog whose confirm button reopens the flight search and
                    // closes this page.
                    messageHandler.obtainMessage(97, result.optString("msg")).sendToTarget();
                } else if ("01020004".equals(code) && result.optJSONObject("CheckPrice") != null) {
                    // The re-check block uses capitalised keys. buildFareInfo and the loop below
                    // translate them into the lower-camel keys that the rest of the class reads.
                    JSONObject checkPrice = result.getJSONObject("CheckPrice");
                    String totalPrice = checkPrice.optString("TotalPriceAmount");
                    // Only the checked total is held aside here; preTotalPrice changes when the
                    // user accepts the 8007 dialog.
                    if (!TextUtils.isEmpty(totalPrice)) {
                        checkedTotalPrice = (int) Double.parseDouble(totalPrice);
                    }
                    passengerInfo.put("totalPriceAmount_zjprice", checkPrice.optString("TotalPriceAmount_zjprice"));
                    JSONObject tripList = checkPrice.optJSONObject("TripList");
                    if (tripList != null) {
                        // A passenger type missing from TripList gets an empty map, which makes
                        // getPriceSummary and sumFareAmount skip that type.
                        adultFareInfo = tripList.has("ADT") ? buildFareInfo(JsonUtils.toMap(tripList.getString("ADT"))) : new HashMap<String, Object>();
                        childFareInfo = tripList.has("CNN") ? buildFareInfo(JsonUtils.toMap(tripList.getString("CNN"))) : new HashMap<String, Object>();
                        infantFareInfo = tripList.has("INF") ? buildFareInfo(JsonUtils.toMap(tripList.getString("INF"))) : new HashMap<String, Object>();
                    }
                    JSONArray segmentList = checkPrice.optJSONArray("tripSegmentList");
                    if (segmentList != null) {
                        // Each re-checked segment is rebuilt with the same keys pricing uses, for
                        // example "CabinClass" to "cabinClass" and "ID" to "id". nullToEmpty turns
                        // absent values into empty text.
                        List<Map<String, Object>> segments = new ArrayList<>();
                        for (Map<String, Object> item : JsonUtils.parseList(NBSJSONArrayInstrumentation.toString(segmentList))) {
                            Map<String, Object> segment = new HashMap<>();
                            segment.put("cabinClass", StringUtil.nullToEmpty(item.get("CabinClass")));
                            segment.put("departureDate", StringUtil.nullToEmpty(item.get("DepartureDate")));
                            segment.put("arrivalDate", StringUtil.nullToEmpty(item.get("ArrivalDate")));
                            segment.put("originCode", StringUtil.nullToEmpty(item.get("OriginCode")));
                            segment.put("destinationCode", StringUtil.nullToEmpty(item.get("DestinationCode")));
                            segment.put("flightNumber", StringUtil.nullToEmpty(item.get("FlightNumber")));
                            segment.put("bookingClass", StringUtil.nullToEmpty(item.get("BookingClass")));
                            segment.put("bookingClassName", StringUtil.nullToEmpty(item.get("BookingClassName")));
                            segment.put("freeBaggageAllow", StringUtil.nullToEmpty(item.get("freeBaggageAllow")));
                            segment.put("marketingAirline", StringUtil.nullToEmpty(item.get("MarketingAirline")));
                            segment.put("id", StringUtil.nullToEmpty(item.get("ID")));
                            segments.add(segment);
                        }
                        // The whole list is replaced at once, so the builders never see a mix of
                        // old and re-checked segments.
                        flightSegments = segments;
                    }
                    messageHandler.sendEmptyMessage(8007);
                } else {
                    // The refusal text prefers "reason" and falls back to "msg"; when both are
                    // absent, the handler shows tip_error_server_busy.
                    String reason = result.optString("reason", result.optString("msg"));
                    messageHandler.obtainMessage(8004, reason).sendToTarget();
                }
            } catch (Exception e) {
                messageHandler.sendEmptyMessage(8004);
            }
        }

        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            messageHandler.obtainMessage(8004, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * Created during activity construction on the main thread, so every message and posted
     * runnable runs on the main looper. That lets listeners on worker threads hand results over
     * safely. After every case, including unknown codes, dismissProgress closes any open progress
     * dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while the activity is finishing are dropped without showing any
            // dialog. In that case DialogUtils.dismissProgress below is not called either.
            if (isFinishing()) return;
            switch (msg.what) {
                // Case 3 shows the text and, on confirm, logs the user out and opens LoginActivity
                // with the hideOnBack extra.
                case 3: {
                    String msg401 = (String) msg.obj;
                    DialogUtils.showTipWithCallback(context, msg401, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            UserManager.logout(context);
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("hideOnBack", "hideOnBack");
                            startActivity(intent);
                        }
                    });
                    break;
                }
                // A refused order offering a new search. Confirm brings back the existing
                // FlightReservationActivity and finishes this page; the false argument is passed
                // to showRetryDialog as given.
                case 97: {
                    hideLoading();
                    String tipMsg = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg)) {
                        tipMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showRetryDialog(context, tipMsg,
                            getString(R.string.string_research),
                            false, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent2 = new Intent(context, FlightReservationActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses the FlightReservationActivity
                            // already on the back stack and removes the screens above it, instead
                            // of stacking a new copy.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent2);
                            BookTicketActivity.this.finish();
                        }
                    });
                    break;
                }
                // Case 99 finishes undoing an upgrade. toggleUpgradeState has already restored the
                // fare fields, and this case swaps the tier lists back, rebuilds meal groups,
                // resets every discount, repaints the card, and restores the coupon list saved
                // before the upgrade.
                case 99: {
                    if (extraServices == null) {
                        extraServices = new ArrayList<>();
                    }
                    if (cabinList == null) {
                        cabinList = new ArrayList<>();
                    }

                    // After the null guards above, both lists exist, so the swap always runs. For
                    // example cabinList [A] and extraServices [B] become cabinList [B] and
                    // extraServices [A]. The same list objects are refilled, not replaced.
                    if (extraServices != null) {
                        // 交换两组列表
                        List<Map<String, Object>> temp = new ArrayList<>(cabinList);
                        if (cabinList != null) {
                            cabinList.clear();
                            cabinList.addAll(extraServices);
                        }
                        if (extraServices != null) {
                            extraServices.clear();
                            extraServices.addAll(temp);
                        }
                    }
                    // Meal groups are rebuilt from the restored flightSegments, and the meal
                    // switch is turned off so no selection tied to the upgraded segments remains.
                    updateSpecialFood();
                    SwitchButton btnSpecial = (SwitchButton) findViewById(R.id.switchButton_special_food);
                    btnSpecial.setChecked(false);
                    // Every discount panel is reset because the total they were checked against
                    // has changed.
                    refreshPanels(true, true, true, true, true, true);
                    // The card background is chosen by the icon name stored in upsellImage. Names
                    // not listed leave the background as it was.
                    if (null != upsellImage) {
                        String icon = upsellImage.mNextCabinIcon;
                        if ("ic_economy_class".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_economy_class);
                        } else if ("ic_first_class".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_first_class);
                        } else if ("ic_business_class_discount".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_discount);
                        } else if ("ic_first_class_luxurious".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_luxurious);
                        } else if ("ic_business_class_full".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_full);
                        }
                    }
                    // With isSingleTrip already false, this repaints baggage and ticket type from
                    // goCabin and the restored segments.
                    refreshBaggageAndCabin();
                    // The saved list exists only if a coupon answer arrived while no upgrade was
                    // applied. Otherwise coupons becomes null, and case 9001 then shows
                    // tip_no_use_coupon.
                    coupons = (List<Map<String, Object>>) savedBookingState.get("upsellBeforeCouponInfo");
                    messageHandler.sendEmptyMessage(9001);
                    break;
                }
                // Case 100 is sent with a 200 ms delay after the password dialog is shown, so the
                // EditText is attached to a visible window before focus and the soft keyboard are
                // requested.
                case 100: {
                    EditText editText = (EditText) msg.obj;
                    if (editText != null) {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        ((InputMethodManager) editText.getContext().getSystemService("input_method"))
                                .showSoftInput(editText, 0);
                    }
                    break;
                }
                // Shows the server text as a toast, then reopens the mileage verification path of
                // showPayPasswordDialog.
                case 101:
                    hideLoading();
                    if (msg.obj != null) {
                        ToastUtil.showToast(context, msg.obj.toString());
                    }
                    showPayPasswordDialog(true, false);
                    break;
                // Like case 97 but through showErrorDialog: confirm returns to the flight search
                // and finishes this page.
                case 1121: {
                    String tipMsg0 = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg0)) {
                        tipMsg0 = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showErrorDialog(context, tipMsg0, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent2 = new Intent(context, FlightReservationActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent2);
                            BookTicketActivity.this.finish();
                        }
                    });
                    break;
                }
                // Case 8003 carries the isInsure flag from priceListener; applyQueryResult reveals
                // the form and applies every pricing-dependent view.
                case 8003:
                    applyQueryResult((String) msg.obj);
                    break;
                // A missing or empty text falls back to tip_error_server_busy.
                case 8004: {
                    hideLoading();
                    String tipMsg4 = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg4)) {
                        tipMsg4 = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, tipMsg4);
                    break;
                }
                // With a text, only a tip is shown. Without one, the price-change dialog notifies
                // payCallback and closes the page on confirm.
                case 8006:
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                    } else {
                        DialogUtils.showTipWithCallback(context, getString(R.string.tip_ticket_price_change), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                if (payCallback != null) {
                                    payCallback.onPayFinish();
                                }
                                BookTicketActivity.this.finish();
                            }
                        });
                    }
                    break;
                // The re-checked price only takes effect on confirm. preTotalPrice takes the
                // checked total, and refreshPanels resets mileage, cash mileage and insurance
                // tiers, then recalculates.
                case 8007:
                    DialogUtils.showTipWithButton(context,
                            getString(R.string.tip_ticket_check_price_change),
                            getString(R.string.string_confirm_), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    preTotalPrice = checkedTotalPrice;
                                    refreshPanels(false, false, false, true, true, true);
                                }
                            });
                    break;
                // The upgrade price was stored by countPriceListener. isSingleTrip is set before
                // refreshBaggageAndCabin so the ticket type shows altTicketInfo's cabin.
                case MSG_GET_PRICE_SUCCESS: {
                    hideLoading();
                    isSingleTrip = true;
                    refreshBaggageAndCabin();
                    btnUpsell.setText(getString(R.string.tip_cancel_upsell));
                    if (extraServices == null) {
                        extraServices = new ArrayList<>();
                    }
                    if (cabinList == null) {
                        cabinList = new ArrayList<>();
                    }
                    // The tier lists are swapped so cabinList now holds the upgrade cabin's tiers,
                    // as in case 99.
                    if (extraServices != null) {
                        // 交换两组列表
                        List<Map<String, Object>> temp = new ArrayList<>(cabinList);
                        if (cabinList != null) {
                            cabinList.clear();
                            cabinList.addAll(extraServices);
                        }
                        if (extraServices != null) {
                            extraServices.clear();
                            extraServices.addAll(temp);
                        }
                    }
                    updateSpecialFood();
                    SwitchButton btnSpecial1 = (SwitchButton) findViewById(R.id.switchButton_special_food);
                    btnSpecial1.setChecked(false);
                    refreshPanels(true, true, true, true, true, true);
                    // Coupons are re-queried for the new price. Because isSingleTrip is now true,
                    // their answer is not written into savedBookingState.
                    requestUsableCoupons();
                    break;
                }
                // Only isSingleTrip and the dialog are handled here. The button text stays
                // tip_now_upgrade, since it is changed only on success.
                case MSG_GET_PRICE_FAIL:
                    hideLoading();
                    isSingleTrip = false;
                    DialogUtils.showTip(context, getString(R.string.tip_fail_upsell));
                    break;
                // Shows how many coupons are usable, or tip_no_use_coupon for a null or empty
                // list.
                case 9001:
                    hideLoading();
                    if (coupons != null && coupons.size() > 0) {
                        couponText.setText(String.format(getString(R.string.string_use_number),
                                Integer.valueOf(coupons.size())));
                    } else {
                        couponText.setText(getString(R.string.tip_no_use_coupon));
                    }
                    break;
                case 9002:
                    hideLoading();
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                        String s = "l.event=填写信息页;"+msg.obj.toString()+"。&event.value=0";
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                // A failed coupon query empties the list so the dialog cannot offer coupons from
                // an earlier query.
                case 9003: {
                    hideLoading();
                    if (coupons != null) coupons.clear(); //失败移除已使用
                    couponText.setText(getString(R.string.tip_no_use_coupon));
                    String tipMsg9 = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg9)) {
                        tipMsg9 = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, tipMsg9);
                    break;
                }
                // The code was accepted. The row stays checked, the price drops by
                // pc_total_discount, and the button now reads string_not_used. The next press of
                // btn_use_coupon, seeing a non-empty couponInfo, resets the code instead of
                // querying again.
                case MSG_COUPON_APPLIED:
                    hideLoading();
                    cbNotUsed.setChecked(true);
                    updatePriceDisplay();
                    btnCouponUse.setText(getString(R.string.string_not_used));
                    etCouponCode.setEnabled(false);
                    break;
                case 9006:
                    hideLoading();
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                default:
                    break;
            }
            // Runs after every case, so each listener-driven message also closes the order
            // progress dialog.
            DialogUtils.dismissProgress();
        }
    };

    /**
     * Sets up the custom action bar. The left area calls onBackPressed, which asks for
     * confirmation before leaving, and the right icon opens online service after a tracking event.
     */
    @Override
    protected void initView() {
        final View myActionbar = actionBar.getCustomView();
        TextView title = (TextView) myActionbar.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.add_oppotunity_info));
        LinearLayout left = (LinearLayout) myActionbar.findViewById(R.id.layout_actionbar_left);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        LinearLayout layoutRight = (LinearLayout) myActionbar.findViewById(R.id.layout_actionbar_right);
        ImageView ivRight = (ImageView) myActionbar.findViewById(R.id.iv_actionbar_right);
        layoutRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_white_kf);
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEvent(context, "010203", "购票信息");
                startActivity(new Intent(context, OnlineServiceActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Answers loadAmericanStatesInfo. On the success code, the raw state list is cached in
     * AppConstants.STATE_LIST so later visits can skip the request, and countryList is rebuilt.
     * Failures are ignored, leaving countryList empty, so request code 10 shows no state name.
     */
    private WLResponseListener stateListListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();
            JSONObject response = json.optJSONObject("resp");
            String code = response.optString("code");
            if (AppConstants.STATE_CODE_SUCCESS.equals(code)) {
                String stateList = response.optString("stateList");
                AppConstants.STATE_LIST = stateList;
                sortCountryList();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {

        }
    };

	/**
	 * Declared for callers; none of the requests in this class use it.
	 */
	public static final int REQUEST_CODE = 100;
	private static final int MSG_APPLY_COUPON = 9005;
	/**
	 * Shows the itinerary delivery type. updateAddressDisplay sets it to auto_print or
	 * string_company_post, and request code 102 sets it to the chosen address's type.
	 */
	private TextView addressTypeView;
	/**
	 * Despite its name, this is bound to et_buchang_number, where the user enters the compensation
	 * amount per passenger. checkMoneyInput rewrites it with a corrected amount.
	 */
	private EditText contactPhoneEdit;
	/**
	 * Bound to tv_order_amount, the payable total; tvTotalPrice refers to the same view.
	 */
	private TextView priceText; // 乘机人列表的 Adapter
	/**
	 * Bound to tv_dianzi_yue_money; electronicVoucherText refers to the same view and shows the
	 * compensation balance.
	 */
	private TextView balanceMoneyText;
	private TextView contactNameView;
	private TextView insuranceNum;
	/**
	 * Applies or removes the compensation amount. Its text flips between string_not_used and
	 * btn_use_coupon.
	 */
	private Button btnBuchangNumber;
	private TextView emailView;
	/**
	 * Bound to cb_need_send. submitOrder sends the contact e-mail only when this box is both
	 * visible and checked.
	 */
	private CheckBox accompanyCheckBox;
	private Bundle extras;
	private TextView passengerCountView;
	private CheckBox couponCheckBox;
	/**
	 * Despite its name, this is bound to cb_dianzi_buchang, the compensation row's checkbox.
	 */
	private CheckBox babyCheckBox;
	private CheckBox memberMileageCheck;
	private CheckBox cbMoreMinus;
	/**
	 * Bound to tv_etcv_max_money, which shows calcMaxUsableMoney as the largest compensation per
	 * passenger.
	 */
	private TextView amountTextView;
	private TextView maxMileageText;
	private TextView exchangeMoneyText;
	/**
	 * Each progress step stands for 100 mileage per passenger per trip direction; memberMileage
	 * mirrors the progress value.
	 */
	private CustomerSeekBar mileageSeekBar;
	private SwitchButton insuranceSwitch;
	/**
	 * The business-travel switch. When it is on and the address type is company post, delivery is
	 * sent as type "3" with the company data.
	 */
	private SwitchButton smeSwitch;
	private List<Map<String, Object>> flightList = new ArrayList<>(); // 航班列表
	/**
	 * Return segments from backData, filled only on the backFinished path and otherwise empty.
	 * Order building, insurance eligibility and the return part of the flight rows all read this
	 * list.
	 */
	List<Map<String, Object>> segments = new ArrayList<>();
	/**
	 * A copy of segments made in initListener. submitBooking, queryPriceTotal and
	 * requestUpsellCount use it to describe the return leg.
	 */
	List<Map<String, Object>> adultList = new ArrayList<>();
	private Map<String, Object> goCabin = new HashMap<>(); // 去程舱位详情信息
	private Map<String, Object> backCabin = new HashMap<>();
	private Map<String, Object> addressInfo = new HashMap<>();
	/**
	 * Head counts requested in the search, parsed from the adt, cnn and inf extras. submitBooking
	 * compares their sum with the passengers actually chosen; adultCount and its siblings count
	 * the chosen ones.
	 */
	private int adultCount2 = 0; // 成人数目
	private int childCount2 = 0; // 儿童数目
	private int infantCount2 = 0; // 婴儿数目
	/**
	 * The flag extra, "0" or "1". "0" opens the domestic passenger editor and makes every segment
	 * insurance-eligible; "1" adds passport fields to the APIS data.
	 */
	private String interFlag = "0";
	private Map<String, Object> contactInfo2 = new HashMap<>(); // 联系人信息
	/**
	 * Read from the isBack extra. Every mileage amount is doubled when it is true, because mileage
	 * is counted per trip direction.
	 */
	private boolean isRoundTrip = false;
	private String searchId = "";//去程SearchID
	private String backSearchId = "";
	/**
	 * Segments where the accident insurance is offered. checkedInsurances holds one map per entry,
	 * in the same order, and buildInsuranceList uses that index for its F-number.
	 */
	private List<Map<String, Object>> eligibleSegments = new ArrayList<>();// 符合条件的航段
	/**
	 * Read from the isUsaLine extra. When true, the US route notice shows, a US address is
	 * required, and each passenger's APIS data gets a stayingAt block.
	 */
	private boolean isLoaded = false;
	private String departureCityCode = ""; // 出发城市三字码
	private String arrivalCityCode = ""; // 到达城市三字码
	final StringBuffer textBuffer = new StringBuffer();
	/**
	 * Mileage per adult for a data-mileage booking, read from the dataMileageNum extra; it is
	 * multiplied by adultCount wherever it is used.
	 */
	private int dataMileageNum = 0;
	private Map<String, Object> extraParams = new HashMap<>();

	/**
	 * All page setup happens here. It inflates the layout, binds views and listeners, reads the
	 * booking extras, lays out the flight rows, pre-fills the contact, and hides sections by fare
	 * type. It then starts pricing and, if needed, loads the US state list. Without a logged-in
	 * user, the page closes before any of that.
	 */
	@Override
	protected void initListener() {
		if (UserManager.getInstance().getUserInfo() == null) {
			finish();
			return;
		}
		EventTracker.onEvent(context, "204018", "\u8fdb\u5165\u8ba2\u5355\u9875\u9762");
		// Every findViewById below depends on this layout being set first.
		setContentView(com.zalnolia.talrarix.R.layout.layout_activity_book_ticket);
		addressTypeView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_itinerary_type);
		extras = getIntent().getExtras();
		//优惠券
		LinearLayout layoutCoupon = (LinearLayout) findViewById(com.zalnolia.talrarix.R.id.layout_coupon);
		Button btnBook = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_book);
		btnBook.setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.tv_opportunity).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.iv_add_contact).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_coupon).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_more_minus).setOnClickListener(this);
		couponText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_youhuiquan_info);
		findViewById(com.zalnolia.talrarix.R.id.ll_passenger_food).setOnClickListener(this);
		insuranceLayout = (RelativeLayout) findViewById(com.zalnolia.talrarix.R.id.layout_upsell_container);
		btnUpsell = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_upsell);
		btnUpsell.setOnClickListener(this);
		balanceMoneyText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_dianzi_yue_money);
		// Both fields point at the same balance view.
		electronicVoucherText = balanceMoneyText;
		findViewById(com.zalnolia.talrarix.R.id.ll_um_apply_instruction).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.layout_contact).setOnClickListener(this);
		insuranceNum = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_insurance_num);
		insuranceNum.setOnClickListener(this);
		// The insurance count starts at zero; refreshInsuranceCount updates it later.
		String num = String.format(getString(com.zalnolia.talrarix.R.string.insurance_num), String.valueOf(0));
		insuranceNum.setText(num);
		// Same view as insuranceNum; updateInsuranceSelection shows or hides it with the insurance
		// switch.
		selectionHintView = insuranceNum;
		RelativeLayout accidentInsurance = (RelativeLayout) findViewById(com.zalnolia.talrarix.R.id.layout_flight_insurance);
		contactNameView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_contact_person_info);
		contactNameView.setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_youhuima).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.layout_travel_itinerary_unexpand).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.rl_dianzi_buchang).setOnClickListener(this);
		etCouponCode = (EditText) findViewById(com.zalnolia.talrarix.R.id.et_coupon_code);
		contactPhoneEdit = (EditText) findViewById(com.zalnolia.talrarix.R.id.et_buchang_number);
		amountTextView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_etcv_max_money);
		// For English, the compensation hint is shrunk with a 12 dip AbsoluteSizeSpan, the true
		// argument meaning dip. Wrapping it in SpannedString keeps the span when the text is used
		// as a hint.
		if ("en".equals(LanguageUtil.getLanguage())) {
			SpannableString spannableString = new SpannableString(getResources().getString(com.zalnolia.talrarix.R.string.string_money_300));
			AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
			spannableString.setSpan(ass, 0, spannableString.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			contactPhoneEdit.setHint(new SpannedString(spannableString));
		}
		couponCheckBox = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.checkbox_coupon);
		couponCheckBox.setOnClickListener(this);
		couponCheckBox.setOnCheckedChangeListener(this);
		cbNotUsed = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_youhuima);
		cbNotUsed.setOnCheckedChangeListener(this);
		babyCheckBox = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_dianzi_buchang);
		babyCheckBox.setOnCheckedChangeListener(this);
		cbMoreMinus = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_more_minus);
		cbMoreMinus.setOnCheckedChangeListener(this);
		passengerCountView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_passenger_number);
		memberMileageCheck = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_member_mileage);
		memberMileageCheck.setOnCheckedChangeListener(this); // 使用会员里程
		maxMileageText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_max_usable_mileage);
		exchangeMoneyText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_mileage_exchange_money);
		tvExchangeMoney = exchangeMoneyText;
		findViewById(com.zalnolia.talrarix.R.id.iv_mileage_minus).setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.iv_mileage_add).setOnClickListener(this);
		//  seekbar
		mileageSeekBar = (CustomerSeekBar) findViewById(com.zalnolia.talrarix.R.id.seekbar_mileage);
		mileageSeekBar.setOnSeekBarChangeListener(this);
		// The bar stays disabled until the member-mileage box is checked, which enables it in
		// onCheckedChanged.
		mileageSeekBar.setEnabled(false);
		findViewById(com.zalnolia.talrarix.R.id.rl_member_mileage_title).setOnClickListener(this);
		btnCouponUse = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_use_coupon);
		btnCouponUse.setOnClickListener(this);
		btnBuchangNumber = (Button) findViewById(com.zalnolia.talrarix.R.id.btn_buchang_number);
		btnBuchangNumber.setOnClickListener(this);
		findViewById(com.zalnolia.talrarix.R.id.tv_order_detail).setOnClickListener(this);
		priceText = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_order_amount);
		// Same view as priceText; onProgressChanged writes the running total through this name.
		tvTotalPrice = priceText;
		TextView tvUsaNocity = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_usa_airline);
		tvUsaNocity.setOnClickListener(this);
		NoScrollListView staffListView = (NoScrollListView) findViewById(com.zalnolia.talrarix.R.id.lv_staff); // 乘机人列表
		staffListView.setOnItemClickListener(this);
		View emailLayout = findViewById(com.zalnolia.talrarix.R.id.ll_send_email_row);
		emailView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_email); // 邮箱
		accompanyCheckBox = (CheckBox) findViewById(com.zalnolia.talrarix.R.id.cb_need_send);
		insuranceSwitch = (SwitchButton) findViewById(com.zalnolia.talrarix.R.id.switchButton_insurance);
		// The cast selects the SwitchButton.SwitchListener role of this activity for the switch's
		// listener.
		insuranceSwitch.setOnCheckedChangeListener((SwitchButton.SwitchListener) this);
		// Insurance starts off; applyQueryResult switches it on when pricing returns isInsure "1".
		insuranceSwitch.setChecked(false);
		smeSwitch = (SwitchButton) findViewById(com.zalnolia.talrarix.R.id.switchButton_business_go);
		smeSwitch.setOnCheckedChangeListener((SwitchButton.SwitchListener) this);
		SwitchButton switchSpecialFood = (SwitchButton) findViewById(com.zalnolia.talrarix.R.id.switchButton_special_food);
		switchSpecialFood.setOnCheckedChangeListener((SwitchButton.SwitchListener) this);
		findViewById(com.zalnolia.talrarix.R.id.rl_special_food).setOnClickListener(this);
		// 初始化 乘客列表 Adapter
		passengerAdapter = new PassengerAdapter();
		staffListView.setAdapter(passengerAdapter);
		// initData is empty, so nothing further is loaded here.
		initData();

		//初始化人数
		String adultSTr = extras.getString("adt");
		String childStr = extras.getString("cnn");
		String infantStr = extras.getString("inf");
		// The three count extras must be present. They are parsed through Double, so "2" and "2.0"
		// both give 2.
		adultCount2 = (int) Double.parseDouble(adultSTr);
		childCount2 = (int) Double.parseDouble(childStr);
		infantCount2 = (int) Double.parseDouble(infantStr);
		if (extras.containsKey("isUsaLine")) {
			isLoaded = extras.getBoolean("isUsaLine");
		}
		if (isLoaded) {
			tvUsaNocity.setVisibility(View.VISIBLE);
		} else {
			tvUsaNocity.setVisibility(View.GONE);
		}
		// Decides which cabin and data extras are read below.
		isRoundTrip = extras.getBoolean("isBack", false);// 是否是返程
		String pcName = "";
		SerializableMap goData;
		Map<String, Object> backData;
		// One-way trips may carry an upgrade cabin. Its tiers land in extraServices while the
		// chosen cabin's tiers land in cabinList.
		if (!isRoundTrip) {
			goData = (SerializableMap) extras.getSerializable("goData");
			goCabin = (Map<String, Object>) extras.getSerializable("goCanbin");
			if (extras.getSerializable("nextCanbin") != null) {
				altTicketInfo = (Map<String, Object>) extras.getSerializable("nextCanbin");
			}
			searchId = extras.getString("goSearchId");
			if (altTicketInfo == null) {
				insuranceLayout.setVisibility(View.GONE);
			} else {
				extraServices = JsonUtils.parseList(StringUtil.toStr(altTicketInfo.get("moreZjDesc")));
				if (extraServices != null && extraServices.size() >= 1) {
					//根据金额排序
					Collections.sort(extraServices, new PriceComparator());
				}
			}
			if (goCabin != null) {
				String moreDesc = StringUtil.toStr(goCabin.get("moreZjDesc"));
				pcName = StringUtil.toStr(goCabin.get("morePcName"));
				cabinList = JsonUtils.parseList(moreDesc);
			}
			backData = null;
		} else {
			insuranceLayout.setVisibility(View.GONE);
			goData = (SerializableMap) extras.getSerializable("goData");
			goCabin = (Map<String, Object>) extras.getSerializable("goCanbin");
			backCabin = (Map<String, Object>) extras.getSerializable("backCanbin");
			backData = ((SerializableMap) extras.getSerializable("backData")).getMap();
			searchId = extras.getString("goSearchId");
			backSearchId = extras.getString("backSearchId");
			if (backCabin != null) {
				String moreDesc = StringUtil.toStr(backCabin.get("moreZjDesc"));
				pcName = StringUtil.toStr(goCabin.get("morePcName"));
				cabinList = JsonUtils.parseList(moreDesc);
			}
		}
		// The more-minus row is shown with pcName and the price of the first tier after sorting.
		if (cabinList != null && cabinList.size() > 0) {
			if (cabinList != null && cabinList.size() > 0) {
				Collections.sort(cabinList, new PriceComparator());
				findViewById(com.zalnolia.talrarix.R.id.rl_more_minus).setVisibility(View.VISIBLE);
				TextView tvMoreMinus = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_more_minus);
				TextView tvMinusMoney = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_minus_money);
				tvMoreMinus.setText(pcName);
				String amount = StringUtil.valueOf(cabinList.get(0).get("price"));
				tvMinusMoney.setText(String.format(getString(com.zalnolia.talrarix.R.string.string_minus_person), amount));
			} else {
				findViewById(com.zalnolia.talrarix.R.id.rl_more_minus).setVisibility(View.GONE);
			}
		}
		// When upgrade tiers exist, the row's texts are overwritten with the upgrade cabin's name
		// and its first tier price. The row's visibility is left as it was.
		if (extraServices != null && extraServices.size() > 0) {
			Collections.sort(extraServices, new PriceComparator());
			TextView tvMoreMinus = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_more_minus);
			TextView tvMinusMoney = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_minus_money);
			tvMoreMinus.setText(StringUtil.toStr(altTicketInfo.get("morePcName")));
			String amount = StringUtil.valueOf(extraServices.get(0).get("price"));
			tvMinusMoney.setText(String.format(getString(com.zalnolia.talrarix.R.string.string_minus_person), amount));
		}
		// goData must be present; its map supplies the go segments.
		Map<String, Object> goDataRoot = goData.getMap();
		extraParams.put("pcName", StringUtil.toStr(extras.get("pcName")));
		if (goDataRoot != null) {
			flightList = (List<Map<String, Object>>) goDataRoot.get("flightSegmentList");

			String classDesc = StringUtil.toStr(extras.getString("classDesc"));
			//将舱位信息加到航段中
			for (Map<String, Object> item : flightList) {
				item.put("cabinName", goCabin.get("cabinName").toString());
				item.put("ffcabinId", goCabin.get("ffcabinId").toString());
			}
			// Without backFinished, a single segment gets the detailed card and several get
			// compact rows tagged as go legs. With backFinished, the go and return segments share
			// one list of rows.
			if (!extras.containsKey("backFinished")) {
				if (flightList.size() == 1) {
					Map<String, Object> focusSegment = flightList.get(0);
					departureCityCode = focusSegment.get("flightDep").toString();
					arrivalCityCode = focusSegment.get("flightArr").toString();
					//添加航段view
					addFlightInfoView(focusSegment);
				} else {
					Map<String, Object> firstSegment = flightList.get(0);
					Map<String, Object> lastSegment = flightList.get(flightList.size() - 1);
					departureCityCode = firstSegment.get("flightDep").toString();
					arrivalCityCode = lastSegment.get("flightArr").toString();
					for (Map<String, Object> item : flightList) {
						item.put("isGoTravel", "1"); //是否是去程
					}
					// No baggage list is passed, so every row's baggage label is hidden here.
					addMoreTripViews(flightList, null, flightList.size(), "");
				}
			} else {
				List<Map<String, Object>> allSegments = new ArrayList<>();
				Map<String, Object> firstSegment = flightList.get(0);
				Map<String, Object> lastSegment = flightList.get(flightList.size() - 1);
				departureCityCode = firstSegment.get("flightDep").toString();
				arrivalCityCode = lastSegment.get("flightArr").toString();
				for (Map<String, Object> item : flightList) {
					item.put("isGoTravel", "1"); //是否是去程
				}
				allSegments.addAll(flightList);
				if (backData != null) {
					// Return segments are tagged isGoTravel "0" and take the return cabin's name
					// and id, which addMoreTripViews uses to label them.
					segments = (List<Map<String, Object>>) backData.get("flightSegmentList");
					for (Map<String, Object> item : segments) {
						item.put("isGoTravel", "0");
						item.put("cabinName", backCabin.get("cabinName").toString());
						item.put("ffcabinId", backCabin.get("ffcabinId").toString());
					}
					allSegments.addAll(segments);
				}
				// Open-jaw trips started from AirLineActivity are labelled as multi-trip legs
				// instead of outbound and return.
				String tripType = "AirLineActivity".equals(extras.getString("comeFromActivity", "")) ? "moreTrip" : "";
				addMoreTripViews(allSegments, null, flightList.size(), tripType);
			}
			//获取用户信息
			UserInfo userInfo = UserManager.getInstance().getUserInfo();
			if (userInfo != null) {
				contactInfo2 = new HashMap<>();
				if (!TextUtils.isEmpty(userInfo.getCNLastName()) && ValidateUtil.isPhoneNumber(userInfo.getPhone())) {
					contactInfo2.put("contactLastName", userInfo.getCNLastName());
					contactInfo2.put("contactFirstName", userInfo.getCNFirstName());
					contactInfo2.put("contactPhone", userInfo.getPhone());
				} else if (!TextUtils.isEmpty(userInfo.getLastName()) && ValidateUtil.isPhoneNumber(userInfo.getPhone())) {
					contactInfo2.put("contactLastName", userInfo.getLastName());
					contactInfo2.put("contactFirstName", userInfo.getFirstName());
					contactInfo2.put("contactPhone", userInfo.getPhone());
				}
				if (contactInfo2.containsKey("contactLastName") && contactInfo2.containsKey("contactFirstName")) {
					String name = contactInfo2.get("contactLastName").toString() + contactInfo2.get("contactFirstName").toString();
					String phone = contactInfo2.get("contactPhone").toString();
					contactNameView.setText(name + "   " + StringUtils.formatPhone(phone));
					contactNameView.setVisibility(View.VISIBLE);
					findViewById(com.zalnolia.talrarix.R.id.iv_add_contact).setVisibility(View.INVISIBLE);
					// The e-mail row is shown only when the account has an address.
					if (TextUtils.isEmpty(userInfo.getEmail())) {
						emailLayout.setVisibility(View.GONE);
					} else {
						emailLayout.setVisibility(View.VISIBLE);
						emailView.setText(userInfo.getEmail());
					}
				}
			}

			// With flag "0", every go and return segment is insurance-eligible. With "1", only
			// segments that AirportManager.isEligibleRoute accepts are, and the insurance row is
			// hidden when none qualify.
			if (extras.containsKey("flag")) {
				interFlag = extras.getString("flag", "0");
				if ("0".equals(interFlag)) {
					eligibleSegments.addAll(flightList);
					eligibleSegments.addAll(segments);
					accidentInsurance.setVisibility(View.VISIBLE);
					layoutCoupon.setVisibility(View.VISIBLE);
				} else if ("1".equals(interFlag)) {
					boolean isshow = false;
					for (Map<String, Object> info :
							flightList) {
						String depart = StringUtil.toStr(info.get("flightDep"));
						String arrive = StringUtil.toStr(info.get("flightArr"));
						boolean interAirport = AirportManager.getInstance(context).isEligibleRoute(depart, arrive);
						if (interAirport) {
							eligibleSegments.add(info);
							isshow = interAirport;
						}
					}

					if (segments.size() > 0) {
						for (Map<String, Object> tragesInfo :
								segments) {
							String depart = StringUtil.toStr(tragesInfo.get("flightDep"));
							String arrive = StringUtil.toStr(tragesInfo.get("flightArr"));
							boolean tragesInterAirport = AirportManager.getInstance(context).isEligibleRoute(depart, arrive);
							if (tragesInterAirport) {
								eligibleSegments.add(tragesInfo);
								isshow = tragesInterAirport;
							}
						}
					}
					if (isshow) {
						accidentInsurance.setVisibility(View.VISIBLE);
					} else {
						accidentInsurance.setVisibility(View.GONE);
					}
					layoutCoupon.setVisibility(View.VISIBLE);
				}
			}
			// adultList holds the return segments.
			if (segments.size() > 0) {
				adultList.addAll(segments);
			}

			String activityId = extras.getString("activityId");

			String registerType = StringUtil.toStr(goCabin.get("registerType"));
			boolean isPwdMwdQuery = extras.getBoolean("isPwdMwdQuery", false);
			// The business-travel row stays hidden for registerType "2", password queries,
			// accounts without an SME number and activity fares. In those cases the switch is only
			// forced off.
			if ("2".equals(registerType) || isPwdMwdQuery
					|| userInfo == null || TextUtils.isEmpty(userInfo.getSmeNo())
					|| !TextUtils.isEmpty(activityId)) {
				smeSwitch.setChecked(false);
			} else {
				findViewById(com.zalnolia.talrarix.R.id.rl_business_go).setVisibility(View.VISIBLE);
				addressInfo.put("address_type", getString(com.zalnolia.talrarix.R.string.string_company_post));
				addressTypeView.setText(getString(com.zalnolia.talrarix.R.string.string_company_post));
				if (!TextUtils.isEmpty(userInfo.getRegisterChannel()) && "2".equals(userInfo.getRegisterChannel())) {
					((TextView) findViewById(com.zalnolia.talrarix.R.id.tv_business_alert)).setText(getString(com.zalnolia.talrarix.R.string.sme_xianxia));
				}
			}

			// registerType "2" hides coupons and the customer-service icon. Otherwise the first
			// matching case wins: a child booking, an activity fare, a classDesc containing
			// rgistertype='3', or a data-mileage booking. Each hides the sections that do not
			// apply to it.
			if ("2".equals(registerType)) {
				layoutCoupon.setVisibility(View.GONE);
				actionBar.getCustomView().findViewById(com.zalnolia.talrarix.R.id.layout_actionbar_right).setVisibility(View.GONE);
			} else {
				if (!TextUtils.isEmpty(extras.getString("childAge"))) {
					insuranceLayout.setVisibility(View.GONE);
				} else if (!TextUtils.isEmpty(activityId)) {
					insuranceLayout.setVisibility(View.GONE);
					layoutCoupon.setVisibility(View.GONE);
				} else if (classDesc.contains("rgistertype='3'")) {
					insuranceLayout.setVisibility(View.GONE);
					layoutCoupon.setVisibility(View.GONE);
					accidentInsurance.setVisibility(View.GONE);
					TextView shenzhenTextView = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_shenzhen_tip);
					shenzhenTextView.setPadding(LanguageUtil.dip2px(context, 20.0F), LanguageUtil.dip2px(context, 10.0F), LanguageUtil.dip2px(context, 20.0F), LanguageUtil.dip2px(context, 10.0F));
					AlertDialogManager.getInstance().setLinkText(this, shenzhenTextView, getString(com.zalnolia.talrarix.R.string.string_shenzhen_alert), true, false);
				} else if (extras.getBoolean("isDataMileage", false)) {
					insuranceLayout.setVisibility(View.GONE);
					layoutCoupon.setVisibility(View.GONE);
					// Data-mileage bookings relabel the book button and take the per-adult mileage
					// from the extras.
					btnBook.setText(getString(com.zalnolia.talrarix.R.string.mileage_pay));
					dataMileageNum = extras.getInt("dataMileageNum");
				}
			}
			TextView tvMileageInstruction = (TextView) findViewById(com.zalnolia.talrarix.R.id.tv_mileage_instruction);
			tvMileageInstruction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			tvMileageInstruction.getPaint().setAntiAlias(true);//抗锯齿
			tvMileageInstruction.setOnClickListener(this);
			// No passengers are chosen yet, so this paints zero totals until pricing and passenger
			// selection arrive.
			updatePriceDisplay();
			// Pricing runs after all the fields it reads (searchId, goCabin, backCabin,
			// altTicketInfo, the city codes and adultList) have been set above.
			queryPriceTotal();
			// The state list is fetched once and cached in AppConstants; later visits only sort
			// the cached copy.
			if (TextUtils.isEmpty(AppConstants.STATE_LIST)) {
				loadAmericanStatesInfo();
			} else {
				sortCountryList();
			}
		}
	}


	//航班信息，飞机信息
	private void addFlightInfoView(Map<String, Object> segment) {
		View flightInfoView = View.inflate(context, R.layout.layout_book_flight_info, null);
		TextView flightnoTextView = (TextView) flightInfoView.findViewById(R.id.tv_flight_no);
		TextView dateTextView = (TextView) flightInfoView.findViewById(R.id.tv_start_off_time);
		TextView departTimeTextView = (TextView) flightInfoView.findViewById(R.id.tv_begin_time);
		TextView arrivalTimeTextView = (TextView) flightInfoView.findViewById(R.id.tv_end_time);
		TextView arrivalOverDayTextView = (TextView) flightInfoView.findViewById(R.id.tv_end_time_space);
		TextView flightTimeTextView = (TextView) flightInfoView.findViewById(R.id.tv_flight_distance_time);
		TextView limitWeightTextView = (TextView) flightInfoView.findViewById(R.id.tv_limit_weight);
		MarqueeTextView departureTextView = (MarqueeTextView) flightInfoView.findViewById(R.id.mltv_begin_airport);
		MarqueeTextView arrivalTextView = (MarqueeTextView) flightInfoView.findViewById(R.id.mltv_end_airport);
		TextView ticketTypeTextView = (TextView) flightInfoView.findViewById(R.id.tv_ticket_type);
		TextView aircraftTextView = (TextView) flightInfoView.findViewById(R.id.tv_aircraft);
		// 单程变更、退票 
		flightInfoView.findViewById(R.id.tv_single_back_endorse).setOnClickListener(this);
		String flightDepdatePlan=TravelUtils.LanguageUtil.formatDate(context, segment.get("flightDepdatePlan").toString());
		String flightArrdatePlan=segment.get("flightArrdatePlan").toString();
		dateTextView.setText(flightDepdatePlan);
		departTimeTextView.setText(DateUtils.formatTime(segment.get("flightDeptimePlan").toString()));
		arrivalTimeTextView.setText(DateUtils.formatTime(segment.get("flightArrtimePlan").toString()));
		// Despite its name, flightArrdatePlan_b holds the departure date. A day-offset label
		// appears only when departure and arrival dates differ and neither is "--".
		String flightArrdatePlan_b=StringUtil.objectToString(segment.get("flightDepdatePlan"));
		if (!TextUtils.isEmpty(flightArrdatePlan_b) 	&& !TextUtils.isEmpty(flightArrdatePlan) 
				&& !flightArrdatePlan_b.equals(flightArrdatePlan)&&!"--".equals(flightArrdatePlan_b)&& !"--".equals(flightArrdatePlan) ) {
			String dayToDay = DateUtils.getDayOffsetText(flightArrdatePlan_b, flightArrdatePlan);
			arrivalOverDayTextView.setText(dayToDay);
		}
		flightTimeTextView.setText(TimeFormatUtils.formatHourMinute(StringUtil.objectToString(segment.get("totalTime"))));
		// City and airport names come from the activity's city codes, which equal this segment's
		// ends because the card is used for a single segment only.
		String depName = AirportManager.getInstance(context).getCityName(departureCityCode);
		departureTextView
				.setText(depName + " " + AirportManager.getInstance(context).getAirportName(departureCityCode, TravelUtils.LanguageUtil.getLanguageTag())
						+ (segment.get("flightTerminal") == null ? "" : segment.get("flightTerminal").toString()));
		String arrName = AirportManager.getInstance(context).getCityName(arrivalCityCode);
		arrivalTextView
				.setText(arrName + " " + AirportManager.getInstance(context).getAirportName(arrivalCityCode, TravelUtils.LanguageUtil.getLanguageTag())
						+ (segment.get("flightHTerminal") == null ? "" : segment.get("flightHTerminal").toString()));
		flightnoTextView.setText(StringUtil.objectToString(segment.get("flightNo")));
		String strFreeBaggageAllow=StringUtil
				.objectToString(goCabin.get("freeBaggageAllow"));
		if(!TextUtils.isEmpty(strFreeBaggageAllow)){
			limitWeightTextView.setText(String.format(getString(R.string.limit_weight), strFreeBaggageAllow));//设置可以携带的行李重量
			limitWeightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.limit_weight, 0, 0, 0);   
		}
		// An isDirect value of "0" gets the plain line drawable; any other value gets the stopover
		// drawable for the current language. The key must be present, since toString is called on
		// it.
		if ("0".equals(segment.get("isDirect").toString())) {
			flightTimeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
					R.drawable.bg_mileage_detail_line);
		} else {
			if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
				flightTimeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						R.drawable.stopover_zh);
			} else {
				flightTimeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						R.drawable.stopover_us);
			}
		}
		ticketTypeTextView.setText(getString(R.string.string_ticket_type)
				+ StringUtil.objectToString(goCabin.get("cabinName"))
				+ "(" + StringUtil.objectToString(goCabin.get("newFFCabinId")) + ")");
		ticketTypeTextView.setVisibility(View.VISIBLE);
		String craftModel=getString(R.string.aircraft);
		String aircraft = String.format(craftModel, StringUtil.objectToString(segment.get("flightModel")));
		String classFrom=StringUtil.objectToString(extras.getString("classDesc"));
		// The aircraft link is hidden for fares whose classDesc contains rgistertype='3' and
		// clickable otherwise.
		if(classFrom.contains("rgistertype='3'")){
			aircraftTextView.setVisibility(View.INVISIBLE);
		}else{
			aircraftTextView.setText(aircraft);
			aircraftTextView.setOnClickListener(this);
		}
		LinearLayout llFlightContent = (LinearLayout) findViewById(R.id.ll_flight_info);
		int padding10 = TravelUtils.LanguageUtil.dpToPx(context, 10F);
		llFlightContent.setPadding(padding10, padding10, padding10, padding10);
		llFlightContent.addView(flightInfoView);
	}

	/**
	 * Builds one compact row per segment and appends them all to ll_flight_info. sizeFlight is the
	 * number of go segments, so rows from that index on belong to the return or second leg.
	 * moreTrip picks between multi-trip and outbound/return labels. A row whose data throws is
	 * still added, just left unfilled.
	 */
	private void addMoreTripViews(List<Map<String, Object>> 	allFlightSegment, List<Map<String, Object>> baggageList,
			int sizeFlight, String moreTrip) {
		List<View> listTripViews = new ArrayList<>();
		for (int i = 0;i < allFlightSegment.size();i++) {
			View timeStationView = LayoutInflater.from(context).inflate(R.layout.layout_book_more_trip, null);
			TextView tvStart = (TextView) timeStationView.findViewById(R.id.tv_multipass_tip);
			MarqueeTextView mltvStartStation = (MarqueeTextView) timeStationView.findViewById(R.id.mltv_start_end_city);
			TextView tvStartEndTime = (TextView) timeStationView.findViewById(R.id.tv_start_end_time);
			MarqueeTextView mltvStartTime = (MarqueeTextView) timeStationView.findViewById(R.id.mltv_start_time);
			TextView tvFlightNo = (TextView) timeStationView.findViewById(R.id.tv_flight_no);
			TextView limit_weight = (TextView) timeStationView.findViewById(R.id.tv_limit_weight);
			MarqueeTextView mltvEndTime = (MarqueeTextView) timeStationView.findViewById(R.id.mltv_end_time);
			TextView tvEndTimeSpace = (TextView) timeStationView.findViewById(R.id.tv_end_time_space);
			if (allFlightSegment != null && allFlightSegment.size() > 0) {
				Map<String, Object> allFlightSegment_map = allFlightSegment.get(i);
				String limitWeight="";
				// baggageList is optional; a missing entry leaves limitWeight empty and hides the
				// label.
				if (baggageList!=null&&i<baggageList.size()) {
					limitWeight=StringUtil.objectToString(baggageList.get(i).get("freeBaggageAllow"));
				}
				// The departure date is parsed with DateUtils.DATE_PATTERN only to find its
				// weekday.
				SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.DATE_PATTERN);
				try {
					String flightDepdatePlan = allFlightSegment_map.get("flightDepdatePlan").toString();
					String flightArrdatePlan=allFlightSegment_map.get("flightArrdatePlan").toString();
					String flightDeptimePlan = DateUtils.formatTime(
							allFlightSegment_map.get("flightDeptimePlan").toString());
					String flightArrtimePlan = DateUtils.formatTime(
							allFlightSegment_map.get("flightArrtimePlan").toString());
					tvStartEndTime.setText(flightDepdatePlan + " "
							+ DateUtils.getWeekday(sdf.parse(flightDepdatePlan), context.getResources()));
					mltvStartTime.setText(flightDeptimePlan);
					
					mltvEndTime.setText(flightArrtimePlan);
					tvFlightNo.setText(StringUtil
							.objectToString(allFlightSegment_map.get("flightNo")));
					if (!TextUtils.isEmpty(flightDepdatePlan)&&
						!TextUtils.isEmpty(flightArrdatePlan)&&
						!flightDepdatePlan.equals(flightArrdatePlan)&&
						!"--".equals(flightDepdatePlan)&& !"--".equals(flightArrdatePlan)) {
						// A "+N" label is shown only when the arrival date falls after the
						// departure date.
						int dayToDay = DateUtils.getDayOffset(flightDepdatePlan,flightArrdatePlan);
						if (dayToDay>0) {
							tvEndTimeSpace.setText("+"+dayToDay);
						}
					}
					String stopStr = "";
					String isGoTravelStr = StringUtil.toNonNullString(allFlightSegment_map.get("isGoTravel"));
					boolean isGo = "1".equals(isGoTravelStr);// 是否是去程
					// Legs are numbered only on multi-segment directions. For 2 go and 1 return
					// segments on a plain round trip, the rows read depart1 (with a stop mark),
					// depart2 and an unnumbered return.
					if (isGo) {
						if ("moreTrip".equals(moreTrip)) {// 多程
							String leg = context.getResources().getString(R.string.string_one_trip);
							if (sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
									leg += "-" + (i + 1);
								} else {
									leg += (i + 1);
								}
								if (i < sizeFlight - 1) {
									stopStr = "(" + getString(R.string.tip_stop) + ")";
								}
							}
							tvStart.setText(leg);
						} else {// 去程
							String leg = getString(R.string.tip_depart);
							if (sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								leg += (i + 1);
								if (i < sizeFlight - 1) {
									stopStr = "(" + getString(R.string.tip_stop) + ")";
								}
							}
							tvStart.setText(leg);
						}
					} else {// 回程
						if ("moreTrip".equals(moreTrip)) {// 多程
							String leg = getString(R.string.string_two_trip);
							// Return rows are numbered from 1 within their own direction by
							// subtracting sizeFlight. When the list holds only go segments, so its
							// size equals sizeFlight, i+1 is used instead.
							if (allFlightSegment.size() - sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
									leg += "-";
								}
								if (allFlightSegment.size() == sizeFlight) {
									leg += (i + 1);
								} else {
									leg += ((i + 1) - sizeFlight);
								}
								if (allFlightSegment.size() - sizeFlight >= 2) {
									if (i < allFlightSegment.size() - 1) {
										stopStr = "(" + getString(R.string.tip_stop) + ")";
									}
								}
							}
							tvStart.setText(leg);
						} else {// 往返
							String leg = getString(R.string.tip_return);
							if (allFlightSegment.size() - sizeFlight >= 2 ||
									allFlightSegment.size() == sizeFlight) {
								if (allFlightSegment.size() == sizeFlight) {
									leg += (i + 1);
								} else {
									leg += ((i + 1) - sizeFlight);
								}
								if (allFlightSegment.size() - sizeFlight >= 2) {
									if (i < allFlightSegment.size() - 1) {
										stopStr = "(" + getString(R.string.tip_stop) + ")";
									}
								}
							}
							tvStart.setText(leg);
						}
					}
					if (allFlightSegment_map.get("flightDep") != null
							&& allFlightSegment_map.get("flightArr") != null) {
						String deptStr = allFlightSegment_map.get("flightDep").toString();
						String arrStr = allFlightSegment_map.get("flightArr").toString();
						
						String station = AirportManager.getInstance(context).
								getCityName(deptStr) + " " + "-"
								+ " " + AirportManager.getInstance(context).
								getCityName(arrStr);
						// The stop mark is appended to every row except the last one in the whole
						// list.
						if (i < allFlightSegment.size() - 1) {
							station += stopStr;
						}
						if(!TextUtils.isEmpty(limitWeight)){
							limit_weight.setText(String.format(getString(R.string.limit_weight), limitWeight));
							limit_weight.setVisibility(View.VISIBLE);
						}else{
							limit_weight.setVisibility(View.INVISIBLE);
						}
						mltvStartStation.setText(station);
					}
				} catch (Exception e) {
					// 数据异常时跳过该航段的填充
				}
			}
			listTripViews.add(timeStationView);

		}
		LinearLayout llFlightContent = (LinearLayout) findViewById(R.id.ll_flight_info);
		//箭头
		ImageView downArrow = (ImageView)findViewById(R.id.iv_blue_arrow);
		Drawable downDrawable = AppCompatResources.getDrawable(context,R.drawable.ic_blue_arrow_l);
		downArrow.setImageDrawable(downDrawable);
		llFlightContent.setOnClickListener(this);
		for (int i = 0; i < listTripViews.size(); i++) {
			llFlightContent.addView(listTripViews.get(i));
		}
	}
	//刷新行李额和舱位信息
	private void refreshBaggageAndCabin() {
		LinearLayout llFlightContent = (LinearLayout) findViewById(R.id.ll_flight_info);
		int startLength = llFlightContent.getChildCount();
		if (startLength == flightSegments.size()) {
			for (int i = 0; i < startLength; i++) {
				View flightInfoView  = llFlightContent.getChildAt(i);
				TextView limitWeightTextView = (TextView) flightInfoView.findViewById(R.id.tv_limit_weight);
				TextView ticketTypeTextView = (TextView) flightInfoView.findViewById(R.id.tv_ticket_type);
				String freeBaggageAllow = StringUtil.objectToString(flightSegments.get(i).get("freeBaggageAllow"));
				if (TextUtils.isEmpty(freeBaggageAllow)) {
					limitWeightTextView.setVisibility(View.INVISIBLE);
				} else {
					limitWeightTextView.setText(String.format(getString(R.string.limit_weight), freeBaggageAllow));//设置可以携带的行李重量
					limitWeightTextView.setVisibility(View.VISIBLE);
				}
				if (ticketTypeTextView != null) {
					if (isSingleTrip) {
						ticketTypeTextView.setText( getString(R.string.string_ticket_type)
								+ StringUtil.objectToString(altTicketInfo.get("cabinName"))
								+ "(" + StringUtil.objectToString(altTicketInfo.get("newFFCabinId"))	+ ")");
					} else {
						ticketTypeTextView.setText(getString(R.string.string_ticket_type)
								+ StringUtil.objectToString(goCabin.get("cabinName"))
								+ "(" + StringUtil.objectToString(goCabin.get("newFFCabinId")) + ")");
					}
				}
			}
		}
	}
	/**
	 * Closes any dialog DialogUtils still holds before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		DialogUtils.dismiss();
		super.onDestroy();
	}


	private static final int RQ_OPPOR = 2;
	private static final int RQ_TRAVEL_ITINERARY = 102;
	private static final int RQ_QRY_ADDRESS = 10;
	private static final int RQ_CHOOSE_INSURANCE = 6003;
	private TextView electronicVoucherText;
	private List<Map<String, Object>> passengers = new ArrayList<>();
	/**
	 * The total compensation applied, equal to the per-passenger amount times the passengers
	 * chosen, or 0 when none is used. updatePriceDisplay subtracts it, and buildPassengerFares
	 * splits it back per passenger.
	 */
	private int deductAmount = 0;//0 为国内
	/**
	 * The accepted promotion code: pc_unit_discount, pc_total_discount, listPcPassenger (the
	 * credential ids covered), checkCodeKey and couponcode. It is empty when no code is applied.
	 */
	private Map<String, Object> couponInfo = new HashMap<>();

	//保险信息操作
	private List<Map<String, Boolean>> checkedInsurances = new ArrayList<>();
	/**
	 * One entry per segment that offers special meals. Each is a copy of the priced segment plus
	 * AssociationID "F<n>" and a passengerInfoList whose maps carry selectSpeclialFood.
	 */
	private List<Map<String, Object>> flightPassengerGroups = new ArrayList<>();
	/**
	 * The upsellBean from pricing: remark, differencePrice and isShowCard. differencePrice times
	 * the passenger count becomes upsale_fee.
	 */
	private Map<String, Object> cardInfo = new HashMap<>();
	/**
	 * The voucher chosen in the coupon dialog, copied from its list entry. It holds couponAmount,
	 * couponCode, couponCheckcode, couponType, couponUserlimit and couponUserCrNo.
	 */
	private Map<String, Object> couponInfo2 = new HashMap<>();
	/**
	 * The seek bar's progress in steps; one step equals 100 mileage per passenger per direction.
	 */
	private int memberMileage = 0;
	/**
	 * The unaccompanied-minor record from BookUMApplyActivity (request 9007). It is cleared
	 * whenever the passengers change, and a non-empty record makes the order subType "9".
	 */
	private Map<String, Object> umInfo = new HashMap<>();

	/**
	 * Every branch that returns early calls onClickEventExit itself, so each onClickEventEnter is
	 * matched exactly once. The discount rows reset each other through refreshPanels, which keeps
	 * at most one of voucher, compensation, promotion code, mileage and more-minus active.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.btn_book://预定
				submitBooking();
				break;
			// The compensation button toggles. With nothing applied, it takes the typed
			// per-passenger amount times the passengers, so 30 for 2 passengers gives 60, and
			// keeps it only if checkMoneyInput accepts it. With an amount applied, it clears it.
			case R.id.btn_buchang_number: {//使用电子补偿券
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEventWithLabel(context, "010504000005", "电子补偿券");
				String amountText = contactPhoneEdit.getText().toString();
				int amount = Integer.MAX_VALUE;
				try {
					amount = Integer.parseInt(amountText);
				} catch (Exception e) {
					// 无法解析时保留默认值
				}
				if (!TextUtils.isEmpty(amountText) && amount > 0) {
					if (deductAmount == 0) {
						try {
							// 每位乘客的补偿金额乘以乘客人数
							deductAmount = amount * passengers.size();
						} catch (Exception e) {
						}
						// checkMoneyInput has already written a corrected amount into the field,
						// so the user can press again with that value.
						if (!checkMoneyInput()) {
							deductAmount = 0;
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						contactPhoneEdit.setEnabled(false);
						btnBuchangNumber.setText(getResources().getString(R.string.string_not_used));
					} else {
						deductAmount = 0;
						contactPhoneEdit.setEnabled(true);
						btnBuchangNumber.setText(getString(R.string.btn_use_coupon));
					}
					updatePriceDisplay();
					break;
				}
				// An empty or non-positive amount ends the tap without changing anything.
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			case R.id.btn_upsell://换取升舱码事件
				toggleUpgradeState();
				break;
			// With no code accepted, the typed code is checked on the server. With one accepted,
			// the button instead resets the promotion code and repaints the price.
			case R.id.btn_use_coupon://使用优惠码
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (couponInfo.isEmpty()) {
					String code = etCouponCode.getText().toString().trim();
					if (!TextUtils.isEmpty(code)) {
						EventTracker.onEventWithLabel(context, "010504000010", code);
						queryCouponByPcode(code);
						break;
					}
					DialogUtils.showTip(context, getString(R.string.tip_input_pc_coupon));
					break;
				}
				refreshPanels(false, false, true, false, false, true);
				break;
			// This click runs after the box has toggled. A box that just became checked is
			// unchecked again and the dialog opens; the dialog's confirm checks it once a voucher
			// is chosen. Unchecking clears every discount.
			case R.id.checkbox_coupon:
				if (couponCheckBox.isChecked()) {
					if (passengers.size() == 0) {
						DialogUtils.showTip(context, getString(R.string.choose_opptunity));
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					couponCheckBox.setChecked(false);
					showCouponDialog();
					break;
				}
				refreshPanels(true, true, true, true, true, true);
				break;
			case R.id.rl_special_food://点击特殊餐食
			case R.id.ll_passenger_food://点击每个乘客餐食
				chooseSpecialFood();
				break;
			case R.id.rl_coupon://选择代金券
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// The voucher dialog opens only when loadingShown is true; otherwise the tap is
				// ignored.
				if (!this.loadingShown) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				KeyboardUtils.hideKeyboard(this);
				EventTracker.onEventWithLabel(context, "204032", "选择代金券");
				showCouponDialog();
				break;
			case R.id.rl_youhuima://输入优惠码
				if(passengers.size() == 0){
					DialogUtils.showTip(context,getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEventWithLabel(context, "204033", "输入优惠码");
				// The row toggles; opening it shows the code input and focuses it.
				if(cbNotUsed.isChecked()) {
					cbNotUsed.setChecked(false);
				} else {
					findViewById(R.id.rl_pc_info).setVisibility(View.VISIBLE);
					cbNotUsed.setChecked(true);
					etCouponCode.requestFocus();
				}
				if(!babyCheckBox.isChecked()) {
					((InputMethodManager) (context.getSystemService(INPUT_METHOD_SERVICE))).toggleSoftInput(
							0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// Opening the promotion-code row resets voucher, compensation, mileage and
				// more-minus. The code itself is reset only when the row was just closed.
				refreshPanels(true, true, !cbNotUsed.isChecked(),true, false, true);
				break;
			case R.id.rl_dianzi_buchang://输入电子补偿券
				if(passengers.size() == 0){
					DialogUtils.showTip(context,getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEvent(context,"010504000011");
				// Opening the compensation row resets voucher, promotion code, mileage and
				// more-minus but keeps any compensation already applied.
				findViewById(R.id.rl_input_dianzi_money).setVisibility(View.VISIBLE);
				babyCheckBox.setChecked(true);
				contactPhoneEdit.requestFocus();
				//输入法显示隐藏事件
				if(!cbNotUsed.isChecked()){
					((InputMethodManager) (context.getSystemService(INPUT_METHOD_SERVICE))).toggleSoftInput(
							0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
				refreshPanels(true, false, true, true,false, true);
				break;
			case R.id.rl_more_minus:
				KeyboardUtils.hideKeyboard(this);
				// The more-minus option is refused with a tip when the passenger count is outside
				// the first tier's range or the fare is below its minPrice.
				String warning = getMorePeopleWarning();
				if (!TextUtils.isEmpty(warning)) {
					DialogUtils.showTip(context, warning);
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				boolean ableToOpen = cbMoreMinus.isChecked();
				cbMoreMinus.setChecked(!ableToOpen);
				// Toggling more-minus resets the other discounts and reapplies cash mileage; the
				// last flag is false so insuranceMap and the box survive.
				refreshPanels(true, true,true, true,true, false);
				break;
			case R.id.tv_order_detail://订单详情
				openOrderDetail();
				break;
			case R.id.rl_member_mileage_title://会员积分
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// updateMileageUsage(false) returns true when the account has less than one step
				// of mileage or the mileage data cannot be parsed, and then mileage cannot be
				// used.
				if(updateMileageUsage(false)){
					DialogUtils.showTip(context, getString(R.string.string_no_mileage));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				KeyboardUtils.hideKeyboard(this);
				// A checked box is reset, which unchecks it. An unchecked one is checked, and
				// every other discount is reset.
				if(memberMileageCheck.isChecked()) {
					refreshPanels(true, true, true, true, false, true);
					break;
				}
				memberMileageCheck.setChecked(true);
				refreshPanels(true, true, true, false,false, true);
				break;
			case R.id.iv_mileage_add:
				// The step is changed first, then the bar is moved to match, staying between 0 and
				// the bar's max and only while mileage is on.
				if (memberMileage < mileageSeekBar.getMax() && memberMileageCheck.isChecked()) {
					mileageSeekBar.setProgress(++memberMileage);
				}
				break;
			case R.id.iv_mileage_minus:
				if (memberMileage > 0 && memberMileageCheck.isChecked()) {
					mileageSeekBar.setProgress(--memberMileage);
				}
				break;
			// All three contact views open the contact picker, whose answer arrives under
			// RQ_OPPOR; without a login, the login page opens instead.
			case R.id.iv_add_contact://选择联系人
			case R.id.layout_contact:
			case R.id.tv_contact_person_info:
				EventTracker.onEvent(context,"010504000004");
				if (isLoggedIn()) {
					Intent intent = new Intent(context, CommonContactActivity.class);
					startActivityForResult(intent, RQ_OPPOR);
				} else {
					goToLogin();
				}
				break;
			case R.id.tv_usa_airline://美国配送地址
			case R.id.include_america_address: {
				Intent intent = new Intent(context, QryADAmericaActivity.class);
				// The current address id is passed so the picker can mark it; the answer arrives
				// under request code 10.
				intent.putExtra("chooseAddressId", StringUtil.safeString(americaAddress.get("ID")));
				startActivityForResult(intent, RQ_QRY_ADDRESS);
				break;
			}
			case R.id.layout_travel_itinerary_unexpand://行程单配送方式
			case R.id.include_travel_itinerary_address: {
				EventTracker.onEvent(context,"010504000008");
				if (passengers.size() == 0) {
					DialogUtils.showTip(context, getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// Fares whose classDesc contains rgistertype='3' use TicketItineraryActivity
				// instead of the address screen.
				if (StringUtil.safeString(extras.getString("classDesc")).contains("rgistertype='3'")) {
					TicketItineraryActivity.start(this);
					break;
				}
				// The chosen passengers, the business-travel state, the current type and address
				// id are passed; the answer arrives under request code 102.
				Intent intent = new Intent(context, BookTravelItineraryActivity.class);
				intent.putExtra("listStaffs", (Serializable) passengers);
				intent.putExtra("isSmeOpen", smeSwitch.isChecked());
				intent.putExtra("addressType", addressTypeView.getText().toString());
				intent.putExtra("chooseAddressId", StringUtil.safeString(addressInfo.get("addressId")));
				startActivityForResult(intent, RQ_TRAVEL_ITINERARY);
				break;
			}
			case R.id.tv_mileage_instruction://会员积分使用说明
				Intent intent2 = new Intent(context, WebViewActivity.class);
				String string = getString(R.string.string_mileage_instruction);
				intent2.putExtra("pageName", string);
				intent2.putExtra("title", string);
				// The page address is a fixed prefix plus the language code with underscores
				// removed and lower-cased, so zh_CN becomes zhcn.
				String url = "https://m.carrier.example/app/c/invoke/xjlc@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
				intent2.putExtra("url", url);
				startActivity(intent2);
				break;
			case R.id.tv_book_longteng://龙腾卡
				Intent longtengintent = new Intent(context, WebViewActivity.class);
				String lt = getString(R.string.string_card_longteng);
				longtengintent.putExtra("pageName", "龙腾卡页面");
				longtengintent.putExtra("title", lt);
				String ltUrl = "https://m.carrier.example/app/c/invoke/ltengcard@pg" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
				longtengintent.putExtra("url", ltUrl);
				startActivity(longtengintent);
				break;
			case R.id.tv_insurance_num://航空保险数量
				// The insurance chooser opens only when return segments exist; it gets the
				// eligible segments, the passengers and the current choices, and answers under
				// 6003.
				if(segments.size() > 0){
					if (passengers.size() == 0) {
						DialogUtils.showTip(context, getString(R.string.choose_opptunity));
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					Intent intent = new Intent(context,ChooseInsuranceActivity.class);
					intent.putExtra("segs", (Serializable) eligibleSegments);
					intent.putExtra("staffs", (Serializable) passengers);
					intent.putExtra("listchecked", (Serializable) checkedInsurances);
					startActivityForResult(intent,RQ_CHOOSE_INSURANCE);
				}
				break;
			case R.id.tv_opportunity:
				// tv_opportunity opens passenger selection through submitBooking2.
				submitBooking2();
				break;
			case R.id.tv_single_back_endorse:
				openFfRules();
				break;
			case R.id.tv_aircraft://机型说明
				EventTracker.onEvent(context,"010504000001");
				if (flightList != null && flightList.size() > 0) {
					Map<String, Object> temp = flightList.get(0);
					// The first go segment must carry modelImageUrl and modelImageName; the
					// aircraft page address is the two joined.
					if (TextUtils.isEmpty(temp.get("modelImageUrl").toString()) || TextUtils.isEmpty(temp.get("modelImageName").toString())) {
						DialogUtils.showTip(context, getResources().getString(R.string.tip_no_flight_model));
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					WebViewActivity.launch(context, temp.get("modelImageUrl").toString()
							+ temp.get("modelImageName"), getString(R.string.craft_type), "");
				}
				break;
			case R.id.ll_um_apply_instruction:
				if(passengers.size() == 0){
					DialogUtils.showTip(context,getString(R.string.choose_opptunity));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				EventTracker.onEvent(context,"010504000010A");
				String allDepartDate = StringUtil.safeString(babyInfo.get("airBaby"));
				// The first passenger, the current UM record and the departure date are passed;
				// the answer arrives under 9007.
				BookUMApplyActivity.start(this, 9007, passengers.get(0), umInfo,getDepartureDate(),allDepartDate);
				break;
			case R.id.ll_flight_info:
				openMultiPassage();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * The first go segment's departure date when one exists, otherwise the start_off_date extra.
	 */
	private String getDepartureDate() {
		String date = "";
		if(flightList != null && flightList.size() >= 1) {
			date = StringUtil.safeString(flightList.get(0).get("flightDepdatePlan"));
		} else {
			date = extras.getString("start_off_date");
		}
		return date;
	}

	/**
	 * Only repaints labels for the checkbox rows, except member mileage. Checking mileage moves
	 * the bar to one step and enables it, and unchecking disables it and hides the step controls.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.cb_more_minus:
				TextView tvMoreMinus = (TextView) findViewById(R.id.tv_more_minus);
				TextView tvMinusMoney = (TextView) findViewById(R.id.tv_minus_money);
				if (isChecked) {
					tvMoreMinus.setTextColor(getResources().getColor(R.color.black));
					tvMinusMoney.setTextColor(getResources().getColor(R.color.red_B100E));
				} else {
					tvMoreMinus.setTextColor(getResources().getColor(R.color.common_hint_gray));
					tvMinusMoney.setTextColor(getResources().getColor(R.color.common_hint_gray));
				}
				break;
			case R.id.cb_youhuima:
				TextView tvYouhuima = (TextView) findViewById(R.id.tv_youhuima);
				if (isChecked) {
					tvYouhuima.setTextColor(getResources().getColor(R.color.black));
				} else {
					tvYouhuima.setTextColor(getResources().getColor(R.color.common_hint_gray));
				}
				break;
			case R.id.cb_dianzi_buchang:
				TextView tvDianzi = (TextView) findViewById(R.id.tv_dainzi);
				if (isChecked) {
					tvDianzi.setTextColor(getResources().getColor(R.color.black));
					electronicVoucherText.setTextColor(getResources().getColor(R.color.black));
				} else {
					tvDianzi.setTextColor(getResources().getColor(R.color.common_hint_gray));
					electronicVoucherText.setTextColor(getResources().getColor(R.color.common_hint_gray));
				}

				break;
			case R.id.checkbox_coupon:
				if (isChecked) {
					String p2pCouponName = StringUtil.safeString(couponInfo2.get("couponType"));
					if(!TextUtils.isEmpty(p2pCouponName)) {
						couponText.setText(p2pCouponName);
						couponText.setTextColor(getResources().getColor(R.color.red_B100E));
					}

				} else {
					couponText.setTextColor(getResources().getColor(R.color.common_hint_gray));

				}
				break;
			case R.id.cb_member_mileage:
				TextView tvMember = (TextView) findViewById(R.id.tv_member_mileage);
				if (isChecked) {
					// The bar starts at one step, so a freshly checked box already uses 100
					// mileage per passenger per direction.
					mileageSeekBar.setProgress(1);//默认设置积分至少为1分
					tvMember.setTextColor(getResources().getColor(R.color.black));
					exchangeMoneyText.setTextColor(getResources().getColor(R.color.black));
					mileageSeekBar.setEnabled(true);
					findViewById(R.id.rl_mileage_operate).setVisibility(View.VISIBLE);
				} else {
					mileageSeekBar.setEnabled(false);
					tvMember.setTextColor(getResources().getColor(R.color.common_hint_gray));
					exchangeMoneyText.setTextColor(getResources().getColor(R.color.common_hint_gray));
					findViewById(R.id.rl_mileage_operate).setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the passenger editor for the tapped row, domestic or overseas by interFlag. Both pass
	 * the row's map and position, and the answer comes back under 98 with the same selectPosition.
	 * registerType "2" fares cannot be edited.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		if (goCabin != null) {
			String registerType = StringUtil.safeString(goCabin.get("registerType"));
			if ("2".equals(registerType)) {
				NBSActionInstrumentation.onItemClickExit();
				return;
			}
		}
		Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
		// The item map is wrapped in SerializableMap so it can travel in the Bundle as a Serializable.
		SerializableMap tpm = new SerializableMap();
		tpm.setMap(map);
		Bundle data = new Bundle();
		data.putSerializable("data", tpm);
		if ("0".equals(interFlag)) {
			Intent intent = new Intent(context, EditDemesticOppActivity.class);
			data.putInt("selectPosition", position);
			data.putString("activityId", extras.getString("activityId"));
			data.putString("pwdMwd", extras.getString("pwdMwd"));
			data.putString("pwdMwdIsSelected", "1");
			intent.putExtras(data);
			startActivityForResult(intent, 98);
		} else {
			Intent intent = new Intent(context, EditOverSeasOppActivity.class);
			data.putInt("selectPosition", position);
			data.putString("activityId", extras.getString("activityId"));
			data.putString("pwdMwd", extras.getString("pwdMwd"));
			data.putString("pwdMwdIsSelected", "1");
			intent.putExtras(data);
			startActivityForResult(intent, 98);
		}
		NBSActionInstrumentation.onItemClickExit();
	}

	/**
	 * SwitchButton 开关状态变化
	 */
	@Override
	public void onCheckedChanged(final SwitchButton buttonView, boolean isOpen) {
		switch (buttonView.getId()) {
			case R.id.switchButton_insurance://选择航空意外险
				EventTracker.onEvent(context,"010504000006");
				Map<String , String> map = new HashMap<>();
				map.put("是否选择",isOpen ?"是": "否");
				EventTracker.onEventWithParams(context, "204034", "选择航空险", map);
				updateInsuranceSelection(true,isOpen);
				break;
			case R.id.switchButton_business_go://勾选/取消商务出行
				if (buttonView.isTouched()) {
					updateAddressDisplay(true);
				}
				break;
			case R.id.switchButton_special_food:
				if (isOpen) {
					if (passengers.size() == 0) {
						// With no passengers, the switch is turned back off from the dialog's
						// confirm, and the meal section stays hidden.
						DialogUtils.showTipWithCallback(context, getString(R.string.choose_opptunity), new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								buttonView.setChecked(false);
							}
						});
						return;
					}
					findViewById(R.id.rl_special_food).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.rl_special_food).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.ll_passenger_food)).removeAllViews();
					((TextView) findViewById(R.id.tv_special_food_tip)).setText("");
					((TextView) findViewById(R.id.tv_special_food_info)).setText("");
					clearSpecialFood();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Removes every meal choice from the passenger maps and drops each group's passenger list;
	 * chooseSpecialFood fills the lists again from passengers.
	 */
	private void clearSpecialFood() {
		if (passengers != null && passengers.size() >= 1) {
			for (int i = 0; i < passengers.size(); i++) {
				Map<String, Object> stringObjectMap = passengers.get(i);
				if (stringObjectMap.get("selectSpeclialFood") != null) {
					stringObjectMap.put("selectSpeclialFood", null);
				}
			}
		}
		if (flightPassengerGroups != null && flightPassengerGroups.size() >= 1) {
			for (int j = 0; j < flightPassengerGroups.size(); j++) {
				Map<String, Object> groupsObjectMap = flightPassengerGroups.get(j);
				groupsObjectMap.put("passengerInfoList", null);
			}
		}
	}


    public NBSTraceUnit traceUnit;
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Alias of priceText, assigned in initListener.
     */
    private TextView tvTotalPrice;
    private PassengerAdapter priceAdapter;
    private TextView selectionHintView;
    private CheckBox agreeCheckBox;
    private Map<String, Object> bookingData;
    private TextView tvExchangeMoney;
    /**
     * The adult ticket number returned under request 6 for a child booking. When set, the UM row
     * hides, the order subType becomes "10", and the passenger picker allows ages "2,12".
     */
    private String adtTicketNo;
    private List<Map<String, Object>> accompanyCandidates = new ArrayList<>();
    /**
     * The companion picked in the radio group built by buildAccompanyRadioGroup.
     */
    private Map<String, Object> selectedAccompany = new HashMap<>();
    private Map<String, Object> orderInfo = new HashMap<>();
    /**
     * Counts of the passengers actually chosen, by type; they are rebuilt whenever the passenger
     * list changes.
     */
    private int adultCount = 0;
    private int childCount = 0;
    private int infantCount = 0;
    private List<Map<String, Boolean>> insuranceSelections = new ArrayList<>();
    private List<Map<String, Object>> countryList = new ArrayList<>();
    private List<Map<String, Object>> insuranceProducts = new ArrayList<>();
    final StringBuffer stringBuffer = new StringBuffer();
    private int payTotalPrice = 0;

    /**
     * With changed false, only the views and price are refreshed. Selecting all builds one map per
     * eligible segment with every passenger set to true, so 2 segments and passengers P1 and P2
     * give [{P1:true,P2:true},{P1:true,P2:true}]. That counts 4 and adds 4×30 through
     * computeMileageCost.
     */
    private void updateInsuranceSelection(boolean changed, boolean selectAll) {
        if (changed) {
            if (selectAll) {
                // every passenger selected for every product
                List<Map<String, Boolean>> list = new ArrayList<>();
                // One map per eligible segment, so index i of checkedInsurances matches index i
                // of eligibleSegments.
                for (int i = 0; i < eligibleSegments.size(); i++) {
                    Map<String, Boolean> map = new HashMap<>();
                    for (int j = 0; j < passengers.size(); j++) {
                        map.put(passengers.get(j).get("passengerId").toString(), true);
                    }
                    list.add(map);
                }
                // Filled only when empty, so choices returned by the insurance screen are kept.
                if (checkedInsurances.isEmpty()) {
                    checkedInsurances.addAll(list);
                }
                selectionHintView.setVisibility(View.VISIBLE);
            } else {
                checkedInsurances.clear();
                selectionHintView.setVisibility(View.GONE);
            }
        }
        passengerAdapter.notifyDataSetChanged();
        refreshAccompanyLayout();
        updatePriceDisplay();
    }

    /**
     * Called when the seek bar moves, including moves made from code. deduction is the mileage
     * money for all passengers and directions. The text shows the money total minus that plus the
     * mileage: progress 2 with 3 passengers one way reads the total minus deduction plus 600
     * mileage.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.memberMileage = progress;
        final int deduction = calcExchangeMoney();
        TravelUtils.getLanguage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int tripFactor = isRoundTrip ? 2 : 1;
                String exchangeText = getString(R.string.string_exchange_money);
                tvExchangeMoney.setText(String.format(exchangeText, "" + deduction));
                if (memberMileage > 0) {
                    String priceText = getString(R.string.string_rmb)
                            + (payTotalPrice - deduction) + "+"
                            + String.valueOf(memberMileage * 100 * tripFactor * passengers.size())
                            + getResources().getString(R.string.result_mileage);
                    tvTotalPrice.setText(priceText);
                } else {
                    tvTotalPrice.setText(getString(R.string.string_rmb) + payTotalPrice);
                }
            }
        });
    }

    /**
     * countryList is sorted by the initials of each Chinese character's pinyin, so a name's key is
     * the first letter of each syllable. PinyinUtils.toPinyin must return non-empty text for every
     * character, because substring(0, 1) is taken.
     */
    private void sortCountryList() {
        countryList = JsonUtils.parseList(AppConstants.STATE_LIST);
        List<Map<String, Object>> list = new ArrayList<>(countryList);
        // sort by the pinyin initials of the Chinese name
        Collections.sort(countryList, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> map, Map<String, Object> map1) {
                String name = map.get("name_zh").toString();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < name.length(); i++) {
                    buffer.append(PinyinUtils.toPinyin(name.substring(i, i + 1)).substring(0, 1));
                }
                String name1 = map1.get("name_zh").toString();
                StringBuffer buffer1 = new StringBuffer();
                for (int i = 0; i < name1.length(); i++) {
                    buffer1.append(PinyinUtils.toPinyin(name1.substring(i, i + 1)).substring(0, 1));
                }
                return buffer.toString().compareTo(buffer1.toString());
            }
        });
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> map, Map<String, Object> map1) {
                return map.get("name_en").toString().compareTo(map1.get("name_en").toString());
            }
        });
    }

    /**
     * A child booking hides the companion row and shows the UM row until an adult ticket number
     * exists. A booking with children or infants shows the companion row and rebuilds its buttons.
     * Otherwise both rows are hidden.
     */
    private void refreshAccompanyLayout() {
        View accompanyLayout = findViewById(R.id.layout_accompany);
        View umInstructionLayout = findViewById(R.id.ll_um_apply_instruction);
        if (!TextUtils.isEmpty(extras.getString("childAge"))) {
            accompanyLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(adtTicketNo)) {
                umInstructionLayout.setVisibility(View.VISIBLE);
            } else {
                umInstructionLayout.setVisibility(View.GONE);
            }
        } else if (childCount + infantCount > 0) {
            accompanyLayout.setVisibility(View.VISIBLE);
            umInstructionLayout.setVisibility(View.GONE);
            buildAccompanyRadioGroup();
        } else {
            accompanyLayout.setVisibility(View.GONE);
            umInstructionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One radio button per candidate, tagged with its index, so the change listener can copy that
     * candidate into selectedAccompany. The listener is in place before the first button is
     * checked, so the first candidate is selected at once.
     */
    @SuppressLint("InflateParams")
    private void buildAccompanyRadioGroup() {
        RadioGroup group = (RadioGroup) findViewById(R.id.rg_accompany);
        group.removeAllViews();
        for (int i = 0; i < accompanyCandidates.size(); i++) {
            Map<String, Object> map = accompanyCandidates.get(i);
            RadioButton button = (RadioButton) LayoutInflater.from(context)
                    .inflate(R.layout.layout_radio_button, null);
            String lastName = map.get("lastName").toString();
            String firstName = map.get("firstName").toString();
            // Latin names are joined with "/" and other names are joined directly, as in the
            // passenger list.
            if (!lastName.contains("/") && !TextUtils.isEmpty(firstName)) {
                if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName)) {
                    button.setText(lastName + "/" + firstName);
                } else {
                    button.setText(lastName + firstName);
                }
            } else {
                button.setText(lastName + firstName);
            }
            button.setTag(Integer.valueOf(i));
            group.addView(button);
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    int index = (Integer) ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getTag();
                    selectedAccompany.clear();
                    selectedAccompany.putAll(accompanyCandidates.get(index));
                }
            });
            if (i == 0) {
                group.check(button.getId());
            }
        }
    }

    /**
     * The first press saves the normal pricing into savedBookingState and asks for the upgrade
     * price. The second press puts every saved value back, restores the cabin description and
     * pcName, and lets case 99 redo the views. Passengers must be chosen first.
     */
    private void toggleUpgradeState() {
        if (passengers.size() > 0) {
            //改升舱位
            EventTracker.trackEvent(context, "010504000007");
            if (!isSingleTrip) {
                savedBookingState.put("goFareMap", fareBasisMap);
                savedBookingState.put("goTripId", tripId);
                savedBookingState.put("preTotalPrice", preTotalPrice);
                savedBookingState.put("mFlightFareList", flightFareList);
                savedBookingState.put("tripAdtMap", adultFareInfo);
                savedBookingState.put("tripCnnMap", childFareInfo);
                savedBookingState.put("tripInfMap", infantFareInfo);
                savedBookingState.put("goTripSegLists", flightSegments);
                savedBookingState.put("classDesc", StringUtil.safeString(passengerInfo.get("classDesc")));
                requestUpsellCount();
            } else {
                isSingleTrip = false;
                tripId = StringUtil.safeString(savedBookingState.get("goTripId"));
                // The saved value was autoboxed to Integer when stored, so the cast unboxes it.
                preTotalPrice = (int) savedBookingState.get("preTotalPrice");
                btnUpsell.setText(getString(R.string.tip_now_upgrade));
                flightFareList = (List<Map<String, Object>>) savedBookingState.get("mFlightFareList");
                adultFareInfo = (Map<String, Object>) savedBookingState.get("tripAdtMap");
                childFareInfo = (Map<String, Object>) savedBookingState.get("tripCnnMap");
                infantFareInfo = (Map<String, Object>) savedBookingState.get("tripInfMap");
                fareBasisMap = (Map<String, Map<String, Object>>) savedBookingState.get("goFareMap");
                flightSegments = (List<Map<String, Object>>) savedBookingState.get("goTripSegLists");
                passengerInfo.put("classDesc", StringUtil.safeString(savedBookingState.get("classDesc")));
                babyInfo.put("pcName", StringUtil.safeString(extras.get("pcName")));
                messageHandler.sendEmptyMessage(99);
            }
        } else {
            DialogUtils.showAlert(context, getString(R.string.choose_opptunity));
        }
    }


    /**
     * Checks a promotion code on a worker thread against the current trip and passengers;
     * couponListener reports back through messageHandler. totalPrice is fares minus taxes, so 2
     * adults at 1200 with 100 tax each send 2200. Without a login, the login page opens instead.
     */
    private void queryCouponByPcode(final String pcode) {
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ConcurrentHashMap<String, Object> para = new ConcurrentHashMap<>();
                    para.put("userId", StringUtil.safeString(userInfo.getUserId()));
                    para.put("memLevel", StringUtil.safeString(userInfo.getPrimaryTierName()));
                    para.put("memCrId", StringUtil.safeString(userInfo.getCredentialType()));
                    para.put("memCrNo", StringUtil.safeString(userInfo.getCredentialNum()));
                    para.put("totalPrice", String.valueOf(sumFareAmount() - sumTaxesFees()));
                    para.put("interFlag", interFlag);
                    if (hasSharedFlight()) {
                        para.put("shareFlag", "1");
                    } else {
                        para.put("shareFlag", "0");
                    }
                    if (isRoundTrip)
                        para.put("isBack", "1");
                    else
                        para.put("isBack", "0");
                    para.put("productType", "1");
                    para.put("departureCityCode", departureCityCode);
                    para.put("arrivalCityCode", arrivalCityCode);
                    para.put("flightList", buildFlightList());
                    para.put("passengerList", buildPassengerList());
                    para.put("pccode", pcode);

                    List<Map<String, String>> open = new ArrayList<>();
                    // Open-jaw trips from AirLineActivity send both origin-destination pairs from
                    // the extras; others send an empty list.
                    if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
                        para.put("openJawFlag", "1");
                        Map<String, String> firstF = new HashMap<>();
                        firstF.put("od", extras.getString("org", "") + "-" + extras.getString("dst", ""));
                        open.add(firstF);
                        Map<String, String> TwoF = new HashMap<>();
                        TwoF.put("od", extras.getString("twoOrg", "") + "-" + extras.getString("twoDst", ""));
                        open.add(TwoF);
                    } else {
                        para.put("openJawFlag", "0");
                    }
                    para.put("openJawList", open);
                    WlRequestHelper.request("ACCoupon", "checkPCode", couponListener, "zh_CN", para);
                }
            }).start();
        } else {
            AppConstants.loginSourcePage = "添加乘机信息页";
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Clears the accepted code and re-enables input, so the code row starts over.
     */
    private void resetPcCoupon() {
        couponInfo.clear();
        etCouponCode.setText("");
        etCouponCode.setEnabled(true);
        cbNotUsed.setChecked(false);
        btnCouponUse.setText(getString(R.string.btn_use_coupon));
        findViewById(R.id.rl_pc_info).setVisibility(View.GONE);
    }

    /**
     * Drops the applied compensation and empties the amount field. The price is recomputed by the
     * caller, refreshPanels.
     */
    private void resetDianziCoupon() {
        deductAmount = 0;
        contactPhoneEdit.setText("");
        contactPhoneEdit.setEnabled(true);
        babyCheckBox.setChecked(false);
        btnBuchangNumber.setText(getString(R.string.btn_use_coupon));
        findViewById(R.id.rl_input_dianzi_money).setVisibility(View.GONE);
    }

    /**
     * 提交订单
     */
    private void submitBooking() {
        // The tracking label lists each leg as "origin-destination" separated by spaces, such as
        // "AAA-BBB BBB-CCC", with return legs appended on the backFinished path.
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, Object> map;
        for (int i = 0; i < flightList.size(); i++) {
            map = flightList.get(i);
            stringBuilder.append(StringUtil.safeString(map.get("flightDep")));
            stringBuilder.append("-");
            stringBuilder.append(StringUtil.safeString(map.get("flightArr")));
            if (i < flightList.size() - 1) {
                stringBuilder.append(" ");
            }
        }
        if (extras.containsKey("backFinished")) {
            for (int i = 0; i < adultList.size(); i++) {
                stringBuilder.append(" ");
                map = adultList.get(i);
                stringBuilder.append(StringUtil.safeString(map.get("flightDep")));
                stringBuilder.append("-");
                stringBuilder.append(StringUtil.safeString(map.get("flightArr")));
            }
        }
        EventTracker.trackEventWithLabel(context, "204036", stringBuilder.toString());

        // The checks run in this order: login, passengers, child booking, loading shown, US
        // address, contact, then payment.
        if (!isLoggedIn()) {
            goToLogin();
            return;
        }
        if (passengers == null || passengers.size() == 0) {
            DialogUtils.showAlert(context, getString(R.string.choose_opptunity));
        } else {
            // A child booking needs either an unaccompanied-minor record or an adult ticket number
            // before it can continue.
            if (!TextUtils.isEmpty(extras.getString("childAge")) && (umInfo == null || umInfo.isEmpty()) && TextUtils.isEmpty(adtTicketNo)) {
                DialogUtils.showAlert(context, String.format(getString(R.string.string_input_x), getString(R.string.string_child_book)));
                return;
            }
            // Stops here while loading is shown (loadingShown false); the earlier checks still show their alerts.
            if (!loadingShown) {
                return;
            }
            // US-route bookings need an address whose city and street hold only letters and digits
            // once spaces are removed: "New York" passes, while a street containing "." fails.
            if (isLoaded) {
                if (americaAddress.isEmpty()) {
                    DialogUtils.showAlert(context, getResources().getString(R.string.p_input_america_address));
                    return;
                }
                String cityName = StringUtil.safeString(americaAddress.get("CITY_NAME"));
                String address = StringUtil.safeString(americaAddress.get("ADDRESS"));
                if (!TextUtils.isEmpty(cityName))
                    if (!cityName.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                        DialogUtils.showAlert(context, getResources().getString(R.string.mi_address_noteshuzifu));
                        return;
                    }
                if (!TextUtils.isEmpty(address))
                    if (!address.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                        DialogUtils.showAlert(context, getResources().getString(R.string.mi_address_noteshuzifu));
                        return;
                    }
            }
            if (contactInfo2 == null || contactInfo2.size() == 0) {
                DialogUtils.showAlert(context, getString(R.string.tip_input_contact_person));
            } else {
                // Fewer passengers than the search asked for is allowed, but only after the user
                // confirms the shortfall in a dialog.
                final int totalCount = adultCount2 + childCount2 + infantCount2;
                if (extras.getBoolean("isDataMileage", false)) {
                    if (passengers.size() < totalCount) {
                        messageHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showConfirm(context, String.format(getString(R.string.passenger_alert_add), (totalCount - passengers.size()) + ""),
                                        getString(R.string.continue_pay), getString(R.string.btn_return),
                                        false, new DialogUtils.DialogCallback2() {
                                            @Override
                                            public void onConfirm() {
                                                showPayPasswordDialog(true, false);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        });
                    } else
                        showPayPasswordDialog(true, false);
                } else {
                    if (passengers.size() < totalCount) {
                        if (deductAmount == 0) {
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showConfirm(context, String.format(getString(R.string.passenger_alert_add), (totalCount - passengers.size()) + ""),
                                            getString(R.string.continue_pay), getString(R.string.btn_return),
                                            false, new DialogUtils.DialogCallback2() {
                                                @Override
                                                public void onConfirm() {
                                                    submitOrder("");
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            });
                        } else {
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showConfirm(context, String.format(getString(R.string.passenger_alert_add), (totalCount - passengers.size()) + ""),
                                            getString(R.string.continue_pay), getString(R.string.btn_return),
                                            false, new DialogUtils.DialogCallback2() {
                                                @Override
                                                public void onConfirm() {
                                                    showPayPasswordDialog(false, false);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            });
                        }
                    } else {
                        // With everything matching, member mileage needs verification; otherwise
                        // the order is sent at once.
                        if (deductAmount == 0) {
                            if (memberMileageCheck.isChecked() && memberMileage > 0)
                                showPayPasswordDialog(false, true);
                            else
                                submitOrder("");
                        } else {
                            showPayPasswordDialog(false, false);
                        }

                    }
                }
            }
        }
    }

    /**
     * Opens mileage verification with the account's mileage and the amount needed; it answers
     * under 2001 with the password and verification code that submitOrder sends.
     */
    private void openMileageVerification(final String mileGo) {
        UserInfo info = UserManager.getInstance().getUserInfo();
        Intent intent = new Intent(context, MileageVerificationActivity.class);
        intent.putExtra("yMile", info.getMileage());
        intent.putExtra("mileGo", mileGo);
        startActivityForResult(intent, 2001);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }


    private EditText editInput;
    private TextView infoTextView;
    private RelativeLayout relativeLayout;

    /**
     * The adult passengers among passengers, rebuilt with the counts.
     */
    private List<Map<String, Object>> adultPassengers = new ArrayList<Map<String, Object>>();
    private Map<String, Object> adultWithInfant = new HashMap<>();
    /**
     * The last infant found among the passengers. submitOrder sends its credential, and
     * buildTravelerList attaches it to an adult.
     */
    private Map<String, Object> infantPassenger = new HashMap<>();
    /**
     * Passengers with a member number, used for the frequent traveler groups.
     */
    private List<Map<String, Object>> frequentFlyerPassengers = new ArrayList<Map<String, Object>>();// 乘机人信息
    // 乘机人ID列表
    private List<String> passengerIds = new ArrayList<String>();

    private int selectedIndex = 0;// 美国地址国家信息

    /**
     * Collects the digits typed in the six-digit dialog, or the password returned by verification.
     * submitOrder sends its text as the password.
     */
    final StringBuffer log = new StringBuffer();

    /**
     * 显示六位密码输入Dialog，任一参数为true时改为里程验证
     *
     * @param isTravelMoneyChecked 为true时按成人数计算里程
     * @param mileageType          为true时按会员里程计算
     */
    @SuppressWarnings("static-access")
    private void showPayPasswordDialog(boolean isTravelMoneyChecked, boolean mileageType) {
        // Starts from an empty password each time the dialog or verification opens.
        log.delete(0, log.length());
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo == null) {
                return;
            }
        }

        // Either flag sends the user to mileage verification instead of the dialog. Member mileage
        // needs memberMileage×100×directions×passengers, so 3 steps for 2 passengers on a round
        // trip need 1200. A data-mileage booking needs dataMileageNum×adultCount.
        if (isTravelMoneyChecked || mileageType) {
            int num = 1;
            if (isRoundTrip) {
                num = 2;
            }
            if (mileageType) {
                openMileageVerification(memberMileage * 100 * num * passengers.size() + "");
            } else {
                openMileageVerification(dataMileageNum * adultCount + "");
            }


        } else {
            // The six boxes are 300 dip wide on screens of at least 360 dip, and otherwise the
            // screen width less 40 dip. Height is a sixth of the width, so each box is square.
            final Dialog dialog = new Dialog(context, R.style.radiusDialog);
            View view = View.inflate(context, R.layout.dialog_password_six, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout llAll = (LinearLayout) view.findViewById(R.id.ll_password_all);
            int phoneWidth = DeviceUtil.getScreenWidth(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llAll.getLayoutParams();
            if (phoneWidth >= TravelUtils.LanguageUtil.dip2px(context, 360.0f)) {
                params.width = TravelUtils.LanguageUtil.dip2px(context, 300.0f);
            } else {
                params.width = phoneWidth - TravelUtils.LanguageUtil.dip2px(context, 40.0f);
            }

            params.height = params.width / 6;
            llAll.setLayoutParams(params);

            TextView firstPassword = (TextView) view.findViewById(R.id.tv_password_one);
            TextView secondPassword = (TextView) view.findViewById(R.id.tv_password_two);
            TextView threePassword = (TextView) view.findViewById(R.id.tv_password_three);
            TextView fourPassword = (TextView) view.findViewById(R.id.tv_password_four);
            TextView fivePassword = (TextView) view.findViewById(R.id.tv_password_five);
            TextView sixPassword = (TextView) view.findViewById(R.id.tv_password_six);

            Button btnCancel = (Button) view.findViewById(R.id.bt_book_cancel);
            final Button btnConfirm = (Button) view.findViewById(R.id.bt_book_confirm);

            final EditText etSix = (EditText) view.findViewById(R.id.et_password_six);
            final TextView tv[] = {firstPassword, secondPassword, threePassword, fourPassword, fivePassword, sixPassword};

            // Confirm stays inert until six digits are collected.
            btnConfirm.setClickable(false);

            TextView mileageAccount = (TextView) view.findViewById(R.id.tv_mileage_account);
            TextView thisTicket = (TextView) view.findViewById(R.id.tv_this_ticket);
            if (isTravelMoneyChecked) {
                mileageAccount.setText(String.format(getResources().getString(R.string.mileage_account), userInfo.getMileage()));
                thisTicket.setText(String.format(getResources().getString(R.string.this_ticket_min), dataMileageNum * adultCount + ""));

                ForegroundColorSpan span = new ForegroundColorSpan(0xFF0000FF);

                SpannableStringBuilder builder = new SpannableStringBuilder(thisTicket.getText().toString());

                SpannableStringBuilder builder1 = new SpannableStringBuilder(mileageAccount.getText().toString());
                if ("en".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    builder.setSpan(span, 5, thisTicket.getText().length() - 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder1.setSpan(span, 9, mileageAccount.getText().length() - 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    builder.setSpan(span, 6, thisTicket.getText().length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder1.setSpan(span, 5, mileageAccount.getText().length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(span, 6, thisTicket.getText().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder1.setSpan(span, 6, mileageAccount.getText().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                thisTicket.setText(builder);
                mileageAccount.setText(builder1);
            } else {
                mileageAccount.setVisibility(View.GONE);
                thisTicket.setVisibility(View.GONE);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Focus and keyboard are requested through message 100 after 200 ms, once the dialog
            // is on screen.
            Message message = new Message();
            message.what = 100;
            message.obj = etSix;
            messageHandler.sendMessageDelayed(message, 200);
            // The hidden EditText is emptied after each change, so every character typed is
            // appended to log and the next dot is shown. Clearing the text fires the watcher again
            // with empty text, which the length check ignores. After "123", log holds "123" and
            // the third dot is visible.
            etSix.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() == 0) {
                        return;
                    }
                    if (log.length() < 6) {
                        log.append(s.toString());
                        int length = log.toString().length();
                        if (length <= 6) {
                            if (length == 6) {
                                btnConfirm.setClickable(true);
                                btnConfirm.setTextColor(getResources().getColor(R.color.blue));
                            } else {
                                btnConfirm.setClickable(false);
                                btnConfirm.setTextColor(getResources().getColor(R.color.common_gray));
                            }
                            if (length == 6) {
                                tv[5].setBackgroundResource(R.drawable.bg_six_pass_oval);
                            }
                            tv[length - 1].setVisibility(View.VISIBLE);
                        }
                    }
                    s.delete(0, s.length());
                }
            });

            // Because the field is always empty, a delete reaches here as a key event. It drops
            // the last collected digit, hides its dot, and disables confirm again.
            etSix.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == event.KEYCODE_DEL && event.getAction() == event.ACTION_UP) {
                        int length = log.toString().length();
                        if (length == 0) {
                            return false;
                        }
                        if (length > 0 && length <= 6) {
                            log.delete(length - 1, length);
                        }
                        if (length <= 6) {
                            if (length == 6) {
                                tv[5].setBackgroundResource(R.color.white);// 当删到第五个光标回去时，原来的第六个变白色
                            }
                            tv[length - 1].setVisibility(View.INVISIBLE);
                            btnConfirm.setClickable(false);
                            btnConfirm.setTextColor(getResources().getColor(R.color.common_gray));
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The keyboard's done, go or unspecified action submits like confirm, but only with
            // six digits; otherwise the event is not consumed.
            etSix.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_GO) {
                        int size = log.toString().length();
                        boolean flag = true;
                        if (size == 6) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etSix.getWindowToken(), 0);
                            dialog.dismiss();
                            submitOrder("");
                        } else {
                            flag = false;
                        }
                        return flag;
                    }
                    return false;
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSix.getWindowToken(), 0);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (log.toString().length() == 6) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSix.getWindowToken(), 0);
                        dialog.dismiss();
                        submitOrder("");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // 点击输入框内部
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Message message = new Message();
                    message.what = 100;
                    message.obj = etSix;
                    messageHandler.sendMessageDelayed(message, 200);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    // 处理结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Passenger selection from submitBooking2.
                    loadOpportunityFromIntent(data);
                    break;
                case 2:// 选择联系人
                    // The chosen contact replaces contactInfo2 and is shown with a formatted
                    // phone; the e-mail row follows whether the contact has one.
                    if (data != null && data.hasExtra("contact")) {
                        contactInfo2 = (Map<String, Object>) data.getSerializableExtra("contact");
                        String lastname = StringUtil.valueOf(contactInfo2.get("contactLastName"));
                        String firstname = StringUtil.valueOf(contactInfo2.get("contactFirstName"));
                        String contactName = lastname + firstname;
                        String contactPhone = StringUtil.valueOf(contactInfo2.get("contactPhone"));
                        String email = StringUtil.valueOf(contactInfo2.get("email"));
                        contactNameView.setText(contactName + "   " + StringUtils.formatPhone(contactPhone));// 显示联系人
                        contactNameView.setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_add_contact).setVisibility(View.INVISIBLE);// 选择联系人后隐藏之前的箭头

                        // 有邮箱时显示邮箱行
                        View llSendEmailRow = findViewById(R.id.ll_send_email_row);
                        if (TextUtils.isEmpty(email)) {
                            llSendEmailRow.setVisibility(View.GONE);
                        } else {
                            llSendEmailRow.setVisibility(View.VISIBLE);
                            emailView.setText(email);
                        }

                    }
                    break;
                case 4: // 特殊餐食列表返回
                    // Counts meal choices across all groups; if none were made, the meal switch is
                    // turned off.
                    if (data != null) {
                        flightPassengerGroups = (List<Map<String, Object>>) data.getSerializableExtra("listSpecialFood");
                        int dataSize = 0;
                        if (flightPassengerGroups != null && flightPassengerGroups.size() >= 1) {
                            for (int i = 0; i < flightPassengerGroups.size(); i++) {
                                List<Map<String, Object>> pa = (List<Map<String, Object>>) flightPassengerGroups.get(i).get("passengerInfoList");
                                for (int j = 0; j < pa.size(); j++) {
                                    Map<String, Object> selectFood = (Map<String, Object>) pa.get(j).get("selectSpeclialFood");
                                    if (selectFood != null)
                                        dataSize++;
                                }
                            }
                        }

                        if (dataSize >= 1) {
                            refreshSpecialFoodView();
                            findViewById(R.id.rl_special_food).setVisibility(View.GONE);
                        } else {
                            final SwitchButton switchBtn = (SwitchButton) findViewById(R.id.switchButton_special_food);
                            switchBtn.setChecked(false);
                        }
                    }
                    break;
                case 5:// 选择特殊餐食
                    // The single-passenger meal picker answers here. flightPassengerGroups must
                    // already hold at least one group with a passenger list, which
                    // chooseSpecialFood guarantees.
                    if (data != null) {
                        Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("selectSpeclialFood");
                        List<Map<String, Object>> pa0 = (List<Map<String, Object>>) flightPassengerGroups.get(0).get("passengerInfoList");
                        Map<String, Object> firstPas = pa0.get(0);
                        firstPas.put("selectSpeclialFood", map);

                        TextView tipOne = (TextView) findViewById(R.id.tv_special_food_tip);
                        TextView infoOne = (TextView) findViewById(R.id.tv_special_food_info);

                        String lastname = StringUtil.valueOf(firstPas.get("lastName"));
                        String firstname = StringUtil.valueOf(firstPas.get("firstName"));
                        if (!lastname.contains("/") && !TextUtils.isEmpty(firstname)) {
                            if (ValidateUtil.isLetters(lastname) && ValidateUtil.isLetters(firstname)) {
                                tipOne.setText(lastname + "/" + firstname);
                            } else {
                                tipOne.setText(lastname + firstname);// 拼接姓名
                            }
                        } else {
                            tipOne.setText(lastname + firstname);// 拼接姓名
                        }
                        infoOne.setText(StringUtil.valueOf(map.get("MEAL_NAME")));
                    }
                    break;
                case 6:// 成人票号返回
                    if (data != null) {
                        adtTicketNo = data.getStringExtra("adtTicketNo");
                    }
                    break;
                // The order detail page answers 7001 when the user books from there, and the same
                // checks as the book button run.
                case 7001:
                    submitBooking();
                    break;
                case 9007:
                    if (data != null) {
                        umInfo = (Map<String, Object>) data.getSerializableExtra("mapUMInfo");
                        updateUmStatus();
                    }
                    break;
                // An edited passenger replaces the entry at selectPosition, and every count and
                // derived list is rebuilt from scratch. refreshPanels only posts its work, so its
                // resets run after this recount has finished. An edit clears the UM record unless
                // the editor reports isOpportunityInfoNotEdit.
                case 98:// 编辑乘机人信息
                    if (data != null && data.hasExtra("editOpportunityInfo")) {
                        if (!data.getBooleanExtra("isOpportunityInfoNotEdit", false)) {
                            umInfo.clear();
                            updateUmStatus();
                        }
                        SwitchButton btn = (SwitchButton) findViewById(R.id.switchButton_special_food);
                        btn.setChecked(false);
                        refreshPanels(true, true, true, true, true, true);
                        requestUsableCoupons();

                        Map<String, Object> editMap = (Map<String, Object>) data.getSerializableExtra("editOpportunityInfo");

                        int positionNum = data.getIntExtra("selectPosition", -1);

                        passengers.set(positionNum, editMap);

                        passengerIds.clear();
                        infantCount = 0;
                        childCount = 0;
                        adultCount = 0;
                        adultPassengers.clear();
                        infantPassenger = new HashMap<>();
                        adultWithInfant.clear();
                        frequentFlyerPassengers.clear();
                        for (int i = 0; i < passengers.size(); i++) {
                            Map<String, Object> map = passengers.get(i);
                            passengerIds.add(StringUtil.valueOf(map.get("passengerId")));
                            String type = StringUtil.valueOf(map.get("passengerType"));
                            // An empty passengerType is counted as adult; "2" and "3" count
                            // children and infants.
                            if (TextUtils.isEmpty(type)) {
                                type = "1";
                            } else {
                                type = StringUtil.valueOf(map.get("passengerType"));
                            }
                            int typeInt = (int) Double.parseDouble(type);
                            if (!TextUtils.isEmpty(StringUtil.valueOf(map.get("frequentlyerNO")))) {
                                frequentFlyerPassengers.add(map);
                            }
                            switch (typeInt) {
                                case 1:
                                    adultCount++;
                                    adultPassengers.add(map);
                                    break;
                                case 2:
                                    childCount++;
                                    break;
                                case 3:
                                    infantCount++;
                                    infantPassenger = map;
                                    break;
                                default:
                                    break;
                            }
                        }

                        passengerAdapter.notifyDataSetChanged();
                        updateAddressDisplay(false);
                    }
                    break;
                case 102:// 地址编辑，选中地址返回
                    if (data != null) {
                        addressInfo = (Map<String, Object>) data.getSerializableExtra("data");
                        addressTypeView.setText(StringUtil.valueOf(addressInfo.get("address_type")));
                        // 地址信息显示
                        View llRow = findViewById(R.id.include_travel_itinerary_address);
                        // The chosen address becomes the delivery address. Member tiers returned
                        // in vipCardMap are copied onto passengers whose card number matches. When
                        // no addressId came back, the address row is hidden.
                        llRow.setOnClickListener(this);
                        if (addressInfo.get("addressId") != null) {
                            Map<String, Object> vipCardMap = (Map<String, Object>) data.getSerializableExtra("vipCardMap");
                            if (vipCardMap != null) {
                                for (Map<String, Object> passenger : passengers) {
                                    String cardNo = StringUtil.valueOf(passenger.get("frequentlyerNO"));
                                    if (!TextUtils.isEmpty(cardNo)) {//有会员卡号，否则跳过该乘机人
                                        String primaryTierName = StringUtil.valueOf(vipCardMap.get(cardNo));
                                        if (!TextUtils.isEmpty(primaryTierName)) {
                                            passenger.put("primaryTierName", primaryTierName);
                                        }
                                    }
                                }
                            }

                            llRow.setVisibility(View.VISIBLE);
                            ImageView ivChoose = (ImageView) llRow.findViewById(R.id.iv_address_choose);
                            ImageView editImage = (ImageView) llRow.findViewById(R.id.iv_address_edit);

                            TextView tvNameAndPhone = (TextView) llRow.findViewById(R.id.tv_address_name_phone);
                            TextView tvInfo = (TextView) llRow.findViewById(R.id.tv_address_info);

                            ivChoose.setVisibility(View.VISIBLE);
                            ivChoose.setImageResource(R.drawable.icon_choose_address);

                            String consigneeName = StringUtil.valueOf(addressInfo.get("contactLastName")) + StringUtil.valueOf(addressInfo.get("contactFirstName"));
                            String consigneePhone = StringUtil.valueOf(addressInfo.get("contactPhone"));
                            tvNameAndPhone.setText(consigneeName + "  " + consigneePhone);
                            String addr = AddressFormatter.format(addressInfo);
                            tvInfo.setText(addr);

                            editImage.setImageResource(R.drawable.ic_blue_arrow_l);
                        } else {
                            llRow.setVisibility(View.GONE);
                        }

                        // 埋点
                        HashMap trackingParam = new HashMap<>();
                        trackingParam.put("\u662f\u5426\u9009\u62e9", addressInfo.get("addressId") != null ? "\u662f" : "\u5426");
                        EventTracker.onEvent(context, "204035", "\u9009\u62e9\u5feb\u9012\u884c\u7a0b\u5355", trackingParam);

                    }
                    // Scrolling is posted so it runs after the address row's new visibility has
                    // been laid out.
                    ScrollView mScrollView = (ScrollView) findViewById(R.id.scroll_view);
                    //主动滚动到底部，选中地址可见
                    messageHandler.post(new Runnable() {
                        public void run() {
                            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    break;
                case 2001:// 获取支付密码
                    if (data == null)
                        return;
                    // The verification answer's password replaces log, and the order is sent with
                    // its verification code.
                    String pwd = data.getStringExtra("pwd");
                    String ver = data.getStringExtra("ver");
                    log.delete(0, log.length());
                    log.append(pwd);
                    submitOrder(ver);
                    break;
                case 6003://选择保险
                    if (data != null && data.hasExtra("chooseInsurances")) {
                        List<Map<String, Boolean>> data1 = (List<Map<String, Boolean>>) data.getSerializableExtra("chooseInsurances");
                        checkedInsurances.clear();
                        checkedInsurances.addAll(data1);
                        // The switch is brought in line with the number of selected insurances. If
                        // it already matches, setChecked would not change anything, so
                        // updateInsuranceSelection is called directly instead.
                        boolean isChecked = insuranceSwitch.isChecked();

                        int countChecked = countSelectedInsurance();

                        if (countChecked == 0) {
                            if (isChecked) {
                                insuranceSwitch.setChecked(false);
                            } else {
                                updateInsuranceSelection(false, isChecked);
                            }
                        } else {
                            if (!isChecked) {
                                insuranceSwitch.setChecked(true);
                            } else {
                                updateInsuranceSelection(false, isChecked);
                            }
                        }
                    }
                    break;
                // The US address is shown with its state name, looked up by STATE_CODE in
                // countryList in the current language; an unknown code shows no state name.
                case 10: // 选择美国地址
                    if (data != null) {
                        americaAddress = (Map<String, Object>) data.getSerializableExtra("data");
                        // 地址信息显示
                        View llRow = findViewById(R.id.include_america_address);
                        llRow.setOnClickListener(this);
                        llRow.setVisibility(View.VISIBLE);
                        ImageView ivChoose = (ImageView) llRow.findViewById(R.id.iv_address_choose);
                        ImageView editImage = (ImageView) llRow.findViewById(R.id.iv_address_edit);

                        TextView tvNameAndPhone = (TextView) llRow.findViewById(R.id.tv_address_name_phone);
                        TextView tvInfo = (TextView) llRow.findViewById(R.id.tv_address_info);

                        ivChoose.setVisibility(View.VISIBLE);
                        ivChoose.setImageResource(R.drawable.icon_choose_address);

                        String countryCode = StringUtil.valueOf(americaAddress.get("STATE_CODE"));
                        String stateStr = "";
                        if (!StringUtils.isEmpty(countryCode)) {
                            for (int i = 0; i < countryList.size(); i++) {
                                Map<String, Object> countryMap = countryList.get(i);
                                if (countryCode.equals(StringUtil.valueOf(countryMap.get("code")))) {
                                    if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                                        stateStr = StringUtil.valueOf(countryMap.get("name_zh"));
                                    } else {
                                        stateStr = StringUtil.valueOf(countryMap.get("name_en"));
                                    }
                                    break;
                                }
                            }
                        }


                        tvNameAndPhone.setText(stateStr + " " + StringUtil.valueOf(americaAddress.get("CITY_NAME"))
                                + " " + StringUtil.valueOf(americaAddress.get("ADDRESS")));
                        tvInfo.setText(getResources().getString(R.string.tv_postno) +
                                " " + StringUtil.valueOf(americaAddress.get("POST_CODE")));

                        editImage.setImageResource(R.drawable.ic_blue_arrow_l);

                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (requestCode) {
                case 6:
                    finish();
                    overridePendingTransition(0, R.anim.anim_fade_out_quick);
                    break;
                default:
                    break;
            }
        }
    }


    private TextView accompanyView;//婴儿
    /**
     * Maps each passengerId to its traveler reference "T1", "T2" and so on. buildTravelerList
     * fills it, so in submitOrder it must run before the meal, insurance, frequent flyer, contact,
     * APIS and fare builders that read it.
     */
    private Map<String, Object> contactInfo = new HashMap<>();//航段信息
    /**
     * The insurance fee total from computeMileageCost; it is added to the payable amount and sent
     * to payment as total_insurance.
     */
    private int cabinMaxCount = 0;
    /**
     * The more-minus tier that matches the passenger count, filled by updateMoreMinus and cleared
     * by resetInsuranceView.
     */
    private Map<String, Object> insuranceMap = new HashMap<>();
    /**
     * Collects each passenger's chosen meals from every group into selectFoodName, joined with "、"
     * (two segments with meals A and B give "A、B"). It then rebuilds the rows for passengers who
     * have any meal. Inside the loop, the local passengerInfo is a group entry, not the field of
     * the same name.
     */
    private void refreshSpecialFoodView() {
        // 刷新特殊餐食信息
        for (int index = 0; index < passengers.size(); index++) {
            String passengerId;
            Map<String, Object> map;
            Map<String, Object> passengerInfo;
            passengerId = StringUtil.valueOf(
                    passengers.get(index).get("passengerId"));
            StringBuffer stringBuffer = new StringBuffer();
            if (flightPassengerGroups == null
                    || flightPassengerGroups.size() < 1) {
                break;
            }

            for (int j = 0; j < flightPassengerGroups.size(); j++) {
                List<Map<String, Object>> passengerInfoList;

                Map<String, Object> segment;
                segment = flightPassengerGroups.get(j);
                passengerInfoList = (List<Map<String, Object>>) segment
                        .get("passengerInfoList");
                for (int k = 0; k < passengerInfoList.size(); k++) {
                    passengerInfo = passengerInfoList.get(k);
                    map = (Map<String, Object>) passengerInfo
                            .get("selectSpeclialFood");
                    if (StringUtil.valueOf(passengerInfo.get("passengerId"))
                            .equals(passengerId) && map != null) {
                        stringBuffer.append(StringUtil.valueOf(
                                map.get("MEAL_NAME")) + "、");
                    }
                }
            }
            if (stringBuffer.length() >= 1) {
                map = passengers.get(index);
                map.put("selectFoodName", stringBuffer.substring(0,
                        stringBuffer.length() - 1));
            } else {
                map = passengers.get(index);
                map.put("selectFoodName", "");
            }
        }
        LinearLayout specialFoodLayout = findViewById(R.id.ll_passenger_food);
        List<View> specialFoodViews = new ArrayList<>();
        specialFoodLayout.removeAllViews();
        for (int index = 0; index < passengers.size(); index++) {
            Map<String, Object> map = passengers.get(index);
            String foodWords = StringUtil.valueOf(map.get("selectFoodName"));
            if (!TextUtils.isEmpty(foodWords)) {
                View view = View.inflate(context,
                        R.layout.layout_special_passenger, null);
                TextView passengerNameView = view
                        .findViewById(R.id.tv_passenger_name);
                TextView passengerFoodInfoView = view
                        .findViewById(R.id.tv_special_food_info);
                String lastName = StringUtil.valueOf(map.get("lastName"));
                String firstName = StringUtil.valueOf(map.get("firstName"));
                if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                    passengerNameView.setText(lastName + firstName);
                } else {
                    boolean lastNameIfNn = ValidateUtil
                            .isEnglish(lastName);
                    boolean firstNameIfNn = ValidateUtil
                            .isEnglish(firstName);
                    if (lastNameIfNn && firstNameIfNn) {
                        passengerNameView.setText(lastName + "/"
                                + firstName);
                    } else {
                        passengerNameView.setText(lastName + firstName);
                    }
                }

                passengerFoodInfoView.setText(foodWords);
                specialFoodViews.add(view);
            }
        }
        for (int index = 0; index < specialFoodViews.size(); index++) {
            specialFoodLayout.addView(specialFoodViews.get(index));
        }
    }

    /**
     * Takes the passenger list from the selection screen, rebuilds the counts and per-type lists,
     * and refreshes every dependent section. The list object itself is replaced, and the adapter
     * follows because it reads the field.
     */
    private void loadOpportunityFromIntent(Intent intent) {
        if (intent != null && intent.hasExtra("opportunity")) {
            if (!intent.getBooleanExtra("isOpportunityInfoNotEdit", false)) {
                umInfo.clear();
                updateUmStatus();
            }

            passengerIds.clear();
            infantCount = 0;
            childCount = 0;
            adultCount = 0;
            passengers = (List<Map<String, Object>>) intent
                    .getSerializableExtra("opportunity");
            adultPassengers.clear();
            infantPassenger.clear();
            adultWithInfant.clear();
            frequentFlyerPassengers.clear();
            // 刷新页面
            passengerAdapter.notifyDataSetChanged();

            // 解析从上一页面传过的乘机人数据
            for (int i = 0; i < passengers.size(); i++) {
                Map<String, Object> passengerInfo = passengers.get(i);
                passengerIds.add(StringUtil.valueOf(passengerInfo
                        .get("passengerId")));
                // 乘机人 1=成人，2=儿童，3=婴儿
                double passengerType = Double.parseDouble(TextUtils.isEmpty(
                        StringUtil.valueOf(passengerInfo.get("passengerType"))) ? "1"
                        : StringUtil.valueOf(passengerInfo.get("passengerType")));
                if (!TextUtils.isEmpty(StringUtil.valueOf(passengerInfo
                        .get("frequentlyerNO")))) {
                    frequentFlyerPassengers.add(passengerInfo);
                }
                switch ((int) passengerType) {
                    case 1:
                        adultCount++;
                        adultPassengers.add(passengerInfo);
                        break;
                    case 2:
                        childCount++;
                        break;
                    case 3:
                        infantCount++;
                        infantPassenger = passengerInfo;
                        break;
                }
            }

            // With insurance on, the choices are remapped to the new passenger list. A passenger
            // stays unselected only if the old map for that segment index marked them false, and
            // anyone new defaults to selected. Old maps must cover every eligible segment index.
            if (insuranceSwitch.isChecked()) {
                List<Map<String, Boolean>> insurances = new ArrayList<>();
                for (int j = 0; j < eligibleSegments.size(); j++) {
                    Map<String, Boolean> map = new HashMap<>();
                    for (int i = 0; i < passengers.size(); i++) {
                        Map<String, Object> passenger = passengers.get(i);
                        boolean isCheck = true;
                        if (checkedInsurances != null && checkedInsurances.size() > 0) {
                            Map<String, Boolean> insurance = checkedInsurances
                                    .get(j);
                            for (Map.Entry<String, Boolean> entry : insurance
                                    .entrySet()) {
                                if (entry.getKey().equals(
                                        StringUtil.valueOf(passenger
                                                .get("passengerId")))) {
                                    if (!entry.getValue().booleanValue()) {
                                        isCheck = false;
                                        break;
                                    }
                                }
                            }
                        }
                        map.put(StringUtil.valueOf(passenger
                                .get("passengerId")), isCheck);
                    }
                    insurances.add(map);
                }
                checkedInsurances.clear();
                checkedInsurances.addAll(insurances);
            }

            // The delivery address resets to auto print unless business travel with company post
            // is kept.
            updateAddressDisplay(false);

            refreshInsuranceCount();

            refreshAccompanyLayout();
            applyCashMileage();
            SwitchButton button = findViewById(R.id.switchButton_special_food);
            button.setChecked(false);

            refreshPanels(true, true, true, true, true, true);
            requestUsableCoupons();
        }
    }

    /**
     * The company-post type survives only when not resetting, the business switch is on and the
     * current type is company post. In every other case, the type becomes auto_print, the address
     * row hides, and addressInfo is cleared to just that type.
     */
    private void updateAddressDisplay(boolean resetAddress) {
        boolean supportSme = !resetAddress && smeSwitch.isChecked();
        boolean isSme = supportSme &&
                getString(R.string.string_company_post).equals(
                        StringUtil.valueOf(addressInfo.get("address_type")));
        if (!isSme) {
            String sme = getString(R.string.auto_print);
            addressTypeView.setText(sme);
            findViewById(R.id.include_travel_itinerary_address).setVisibility(View.GONE);
            addressInfo.clear();
            addressInfo.put("address_type", sme);
        }
    }

    /**
     * Drops a removed passenger from every segment's insurance map so counts and order lines no
     * longer include them.
     */
    private void removeInsuranceSelection(String passengerId) {
        for (Map<String, Boolean> item : checkedInsurances) {
            if (item.containsKey(passengerId)) {
                item.remove(passengerId);
            }
        }
    }

    /**
     * Posts the work to messageHandler, so it runs after the current callback returns and always
     * in this order: voucher, compensation, promotion code, more-minus tier, mileage, cash
     * mileage, then price. The parameter order differs from that run order. Passing false keeps
     * that panel.
     */
    private void refreshPanels(final boolean refreshCouponFlag,
                               final boolean resetDianziFlag, final boolean resetPcFlag, final boolean resetMileageFlag,
                               final boolean applyCashFlag, final boolean resetInsuranceFlag) {
        messageHandler.post(new Runnable() {

            @Override
            public void run() {
                if (refreshCouponFlag) {
                    refreshCouponView();
                }
                if (resetDianziFlag) {
                    resetDianziCoupon();
                }
                if (resetPcFlag) {
                    resetPcCoupon();
                }
                if (resetInsuranceFlag) {
                    resetInsuranceView();
                }
                if (resetMileageFlag) {
                    resetMileageView();
                }
                if (applyCashFlag) {
                    applyCashMileage();
                }
                updatePriceDisplay();
            }
        });
    }

    /**
     * Clears the chosen voucher and shows how many coupons are usable, or a prompt when no
     * passengers are chosen.
     */
    private void refreshCouponView() {
        couponInfo2.clear();
        couponCheckBox.setChecked(false);
        if (passengers.size() == 0) {
            couponText.setText(getString(R.string.tip_choose_coupon));
        } else if (coupons != null && coupons.size() > 0) {
            couponText.setText(String.format(getString(R.string.string_use_number), coupons.size()));
        } else {
            couponText.setText(getString(R.string.tip_no_use_coupon));
        }
        couponText.setTextColor(getResources().getColor(R.color.common_hint_gray));
    }

    /**
     * Unchecking the box disables the bar; progress and memberMileage then return to zero.
     */
    private void resetMileageView() {
        memberMileageCheck.setChecked(false);
        mileageSeekBar.setProgress(0);
        memberMileage = 0;
    }

    /**
     * Despite its name, this clears only the more-minus tier and its checkbox, not the accident
     * insurance choices.
     */
    private void resetInsuranceView() {
        insuranceMap.clear();
        cbMoreMinus.setChecked(false);
    }

    private void refreshInsuranceCount() {
        int insuranceCount = countSelectedInsurance();
        String insuranceText = String.format(getString(R.string.insurance_num), String.valueOf(insuranceCount));
        TravelUtils.LanguageUtil.getLanguage();
        insuranceNum.setText(insuranceText);
    }

    /**
     * Counts the true entries over all segments, so 2 segments with 3 passengers all selected give
     * 6.
     */
    private int countSelectedInsurance() {
        int selectedInsuranceCount = 0;
        if (checkedInsurances.size() > 0) {
            for (int i = 0; i < checkedInsurances.size(); i++) {
                for (Map.Entry<String, Boolean> entry : checkedInsurances.get(i).entrySet()) {
                    if (entry.getValue()) {
                        selectedInsuranceCount++;
                    }
                }
            }
        }
        return selectedInsuranceCount;
    }

    /**
     * Returns the segment requests from buildFlightSegments; one-way and round trips get the same
     * list.
     */
    private List<Map<String, Object>> buildSegmentRequests() {
        List<Map<String, Object>> segmentRequests = new ArrayList<>();

        segmentRequests.addAll(buildFlightSegments());
        if (!isRoundTrip) {
            return segmentRequests;
        }
        return segmentRequests;
    }

    /**
     * Builds one order segment per entry of segments, pairing each with the priced segment at the
     * same index. If there are more display segments than priced ones, an empty list is returned.
     * Flight numbers are split after two characters, so "XY1234" gives airline "XY" and number
     * "1234". When member mileage is used, each segment carries the mileage money and mileage.
     */
    private List<Map<String, Object>> buildFlightSegments() {
        List<Map<String, Object>> flightSegmentList = new ArrayList<>();

        if (segments.size() > flightSegments.size()) {
            return flightSegmentList;
        }
        for (int i = 0; i < segments.size(); i++) {
            Map<String, Object> segment = segments.get(i);

            // Index-aligned with segments; bookingClass must be present because toString is called
            // on it.
            Map<String, Object> cabinSegment = flightSegments.get(i);
            Map<String, Object> flightSegment = new HashMap<>();
            flightSegment.put("AssociationID", "F" + (i + 1));
            flightSegment.put("Departure_AirportCode", segment.get("flightDep"));
            flightSegment.put("Departure_Date", segment.get("flightDepdatePlan"));
            flightSegment.put("Departure_Time", DateUtils.formatTime(segment.get("flightDeptimePlan").toString()));
            flightSegment.put("Arrival_AirportCode", segment.get("flightArr"));
            flightSegment.put("Arrival_Date", segment.get("flightArrdatePlan"));
            flightSegment.put("Arrival_Time", DateUtils.formatTime(segment.get("flightArrtimePlan").toString()));
            flightSegment.put("ClassOfService", cabinSegment.get("bookingClass").toString());
            flightSegment.put("ChildClassOfService", StringUtil.valueOf(cabinSegment.get("childBookingClass")));
            flightSegment.put("flightType", StringUtil.valueOf(cabinSegment.get("equipmentCode")));
            String flightNumber = segment.get("flightNo").toString();
            String operatingAirline = segment.get("operatingAirline").toString();
            flightSegment.put("Carrier_AirlineCode", flightNumber.substring(0, 2));
            flightSegment.put("Carrier_FlightNumber", flightNumber.substring(2, flightNumber.length()));
            flightSegment.put("Real_AirlineCode", operatingAirline);
            flightSegment.put("Real_FlightNumer", flightNumber.substring(2, flightNumber.length()));
            flightSegment.put("Departure_Terminal", segment.get("flightTerminal").toString());
            flightSegment.put("Arrival_Terminal", segment.get("flightHTerminal").toString());
            flightSegment.put("NumberInParty", String.valueOf(passengers.size()));
            if ("2".equals(StringUtil.valueOf(goCabin.get("registerType")))) {
                flightSegment.put("ActionCode", "SA");
            }
            if (memberMileageCheck.isChecked()) {
                if (memberMileage > 0) {
                    // Each segment carries the per-passenger, per-direction mileage money and
                    // memberMileage×100 mileage.
                    int deductMileage = calcMileageMoney();
                    int mileage = memberMileage * 100;
                    // 扣除的里程对应的金额
                    flightSegment.put("BaseFare_Amount_Cost", deductMileage);
                    // 扣除的里程数
                    flightSegment.put("BaseFare_Mileage_Amount", mileage);
                }
            }
            flightSegmentList.add(flightSegment);
        }
        return flightSegmentList;
    }

    /**
     * 特殊餐食
     */
    private void putMealInfo(Map<String, Object> shopCartInfo) {
        if (flightPassengerGroups.size() >= 1) {
            List<Map<String, Object>> meals = new ArrayList<>();
            for (int i = 0; i < flightPassengerGroups.size(); i++) {
                Map<String, Object> segment = flightPassengerGroups.get(i);
                List<Map<String, Object>> passengerInfoList = (List<Map<String, Object>>) segment.get
                        ("passengerInfoList");
                if (passengerInfoList == null || passengerInfoList.size() < 1) {
                    continue;
                }

                for (int m = 0; m < passengerInfoList.size(); m++) {
                    Map<String, Object> passengerInfo = passengerInfoList.get(m);
                    Map<String, Object> map = (Map<String, Object>) passengerInfo.get("selectSpeclialFood");
                    Map<String, Object> meal=null;
                    if (map != null) {
                        if (meal == null) {
                            meal = new HashMap<>();
                        }
                        meal.put("AssociationID", StringUtil.valueOf(segment.get("AssociationID")));
                        // 乘机人代码(ADT:成人，CHD:儿童,INF婴儿)
                        String passengerType = StringUtil.valueOf(passengerInfo.get("passengerType"));
                        if ("1".equals(passengerType)) {
                            passengerType = "ADT";
                            meal.put("ClassOfService", StringUtil.valueOf(segment.get("bookingClass")));
                            String passengerId = StringUtil.valueOf(passengerInfo.get("passengerId"));
                            meal.put("TravelerIDRef", StringUtil.valueOf(contactInfo.get(passengerId)));
                        } else if ("2".equals(passengerType)) {
                            passengerType = "CHD";
                            if (passengers.size() == 1) {
                                meal.put("ClassOfService", StringUtil.valueOf(segment.get("bookingClass")));
                            } else {
                                meal.put("ClassOfService", StringUtil.valueOf(segment.get("childBookingClass")));
                            }
                            String passengerId = StringUtil.valueOf(passengerInfo.get("passengerId"));
                            meal.put("TravelerIDRef", StringUtil.valueOf(contactInfo.get(passengerId)));
                        } else if ("3".equals(passengerType)) {
                            passengerType = "INF";
                            meal.put("TravelerIDRef", "I1");
                        }
                        meal.put("Type", passengerType);
                        meal.put("MealType", StringUtil.valueOf(map.get("MEAL_TYPE")));
                        meal.put("MealName", StringUtil.valueOf(map.get("MEAL_NAME")));
                        meal.put("Departure_AirportCode", StringUtil.valueOf(segment.get("originCode")));
                        meal.put("Departure_Date", DateUtils.formatDate(StringUtil.valueOf(segment.get("departureDate")), DateUtils.DATE_FORMAT));
                        meal.put("Arrival_AirportCode", StringUtil.valueOf(segment.get("destinationCode")));
                        meal.put("Carrier_AirlineCode", StringUtil.valueOf(segment.get("marketingAirline")));
                        // 航班号
                        meal.put("Carrier_FlightNumber", StringUtil.valueOf(segment.get("flightNumber")));
                        // 证件号
                        meal.put("DocNumber", StringUtil.valueOf(passengerInfo.get("credentialId")));
                        // 姓名
                        meal.put("PersonName", StringUtil.valueOf(passengerInfo.get("lastName")) + StringUtil.valueOf(passengerInfo.get("firstName")));
                        meals.add(meal);
                    }
                }
            }
            shopCartInfo.put("meal", meals);
        }
    }


    /**
     * Numbers passengers T1, T2 and so on in list order and records each number in contactInfo for
     * the later builders. When adultWithInfant and infantPassenger both hold data, that adult's
     * entry also carries the infant's name, birth date and card. Type 3 passengers get no Type or
     * name fields in this list.
     */
    private List<Map<String, Object>> buildTravelerList() {
        List<Map<String, Object>> travelerList = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> passengerInfo = passengers.get(i);
            Map<String, Object> traveler = new HashMap<>();
            traveler.put("AssociationID", "T" + String.valueOf(i + 1));
            // 乘机人 1=成人，2=儿童，3=婴儿
            double passengerType = Double.parseDouble(TextUtils.isEmpty(
                    StringUtil.valueOf(passengerInfo.get("passengerType"))) ? "1"
                    : StringUtil.valueOf(passengerInfo.get("passengerType")));
            // 为联系人list构建一个简单的key
            String passengerId = passengerInfo.get("passengerId").toString();
            contactInfo.put(passengerId, "T" + String.valueOf(i + 1));
            // The member card is sent only when both frequentFlyerType and frequentlyerNO are
            // present.
            traveler.put("vipCard", passengerInfo.get("frequentFlyerType") == null
                    || passengerInfo.get("frequentlyerNO")
                    == null ? "" : passengerInfo.get(
                    "frequentlyerNO").toString());
            traveler.put("vipCardGrade", StringUtil.valueOf(passengerInfo.get("primaryTierName")));
            traveler.put("passengerId", passengerId);
            if (adultWithInfant.size() > 0 && infantPassenger.size() > 0) {
                switch ((int) passengerType) {
                    case 1:
                        if (passengerId.equals(adultWithInfant.get("passengerId"))) {
                            traveler.put("Type", "ADT");
                            traveler.put("Surname", passengerInfo.get("lastName").toString());
                            traveler.put("GivenName", passengerInfo.get("firstName").toString());
                            traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                            traveler.put("Infant_Surname", infantPassenger.get("lastName").toString());
                            traveler.put("Infant_GivenName", infantPassenger.get("firstName").toString());
                            traveler.put("Infant_DateOfBirth", infantPassenger.get("birthDate").toString());
                            traveler.put("infantVipCard", infantPassenger.get("frequentlyerNO") == null ? ""
                                    : infantPassenger.get("frequentlyerNO").toString());
                            traveler.put("infantVipCardGrade",
                                    infantPassenger.get("primaryTierName") == null ? "" :
                                            infantPassenger.get("primaryTierName").toString());
                        } else {
                            traveler.put("Type", "ADT");
                            traveler.put("Surname", passengerInfo.get("lastName").toString());
                            traveler.put("GivenName", passengerInfo.get("firstName").toString());
                            traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        }
                        break;
                    case 2:
                        traveler.put("Type", "CHD");
                        traveler.put("Surname", passengerInfo.get("lastName").toString());
                        traveler.put("GivenName", passengerInfo.get("firstName").toString());
                        traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        break;
                }
            } else {
                switch ((int) passengerType) {
                    case 1:
                        traveler.put("Type", "ADT");
                        traveler.put("Surname", passengerInfo.get("lastName").toString());
                        traveler.put("GivenName", passengerInfo.get("firstName").toString());
                        traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        break;
                    case 2:
                        traveler.put("Type", "CHD");
                        traveler.put("Surname", passengerInfo.get("lastName").toString());
                        traveler.put("GivenName", passengerInfo.get("firstName").toString());
                        traveler.put("DateOfBirth", passengerInfo.get("birthDate").toString());
                        break;
                }
            }
            travelerList.add(traveler);
        }
        return travelerList;
    }

    /**
     * One mobile contact per passenger, pointing at their traveler reference. Each passenger map
     * must hold a phone value, and an empty one is sent as null.
     */
    private List<Map<String, Object>> buildContactList() {
        List<Map<String, Object>> contactList = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> contact = new HashMap<>();
            contact.put("Type", "M");
            Map<String, Object> contactPassenger = passengers.get(i);
            String passengerId = contactPassenger
                    .get("passengerId").toString();
            contact.put("TravelerIDRef", contactInfo.get(passengerId));
            String contactNumber = contactPassenger
                    .get("phone").toString();
            if (!TextUtils.isEmpty(contactNumber)) {
                contact.put("TelephoneNumber", contactNumber);
            } else {
                contact.put("TelephoneNumber", null);
            }
            contactList.add(contact);
        }
        return contactList;
    }

    /**
     * One line per selected passenger per eligible segment, with AssociationID taken from the
     * eligible index, so the first eligible segment is F1. Coverage, premium and the other amounts
     * are fixed texts. Each passengerId must already be in contactInfo.
     */
    private List<Map<String, Object>> buildInsuranceList() {
        List<Map<String, Object>> insuranceList = new ArrayList<>();
        if (checkedInsurances.size() > 0) {
            for (int i = 0; i < eligibleSegments.size(); i++) {
                Map<String, Boolean> insurances = checkedInsurances.get(i);
                for (Map.Entry<String, Boolean> entry : insurances.entrySet()) {
                    if (!entry.getValue()) continue;
                    Map<String, Object> insurance = new HashMap<>();
                    String passengerId = entry.getKey();
                    insurance.put("AssociationID", "F" + (i + 1));
                    insurance.put("Type", "B");
                    insurance.put("VendorCode", "ACSS");
                    insurance.put("PassengerIDRef", contactInfo.get(passengerId).toString());
                    insurance.put("Coverage", "100000");
                    insurance.put("BeneficiaryType", "4");
                    insurance.put("Premium_Amount", "30");
                    insurance.put("Repay_Amount", "1200000");
                    insuranceList.add(insurance);
                }
            }
        }
        return insuranceList;
    }

    /**
     * Only passengers with a traveler reference get an entry. Types SC, TV and ZH get the fixed
     * two-letter prefix from the code; any other type prefixes its own text, so type "XY" with
     * number "123" gives "XY123".
     */
    private List<Map<String, Object>> buildFrequentFlyerList() {
        List<Map<String, Object>> frequentFlyerList = new ArrayList<>();
        for (int i = 0; i < frequentFlyerPassengers.size(); i++) {
            Map<String, Object> passengerInfo = frequentFlyerPassengers.get(i);
            String passengerId = passengerInfo.get("passengerId").toString();
            Map<String, Object> frequentFlyerInfo = new HashMap<>();
            if (contactInfo.containsKey(passengerId)) {
                String frequentlyerType = passengerInfo.get("frequentFlyerType").toString();
                frequentFlyerInfo.put("TravelerIDRef", contactInfo.get(passengerId).toString());
                if (frequentlyerType.equals("SC") || frequentlyerType.equals("TV")
                        || frequentlyerType.equals("ZH")) {
                    frequentFlyerInfo.put("FFNumber", "CA"
                            + passengerInfo.get("frequentlyerNO").toString());
                } else {
                    frequentFlyerInfo.put("FFNumber", frequentlyerType
                            + passengerInfo.get("frequentlyerNO").toString());
                }
                frequentFlyerInfo.put("frequentFlyerType", frequentlyerType);
                frequentFlyerList.add(frequentFlyerInfo);
            }
        }
        return frequentFlyerList;
    }

    /**
     * 构建邮寄信息
     */
    private Map<String, Object> buildDeliveryInfo() {
        Map<String, Object> delivery = new HashMap<>();
        String addrType = StringUtil.valueOf(addressInfo.get("address_type"));
        if (addressInfo.get("addressId") != null) {
            String freePost = StringUtil.valueOf(addressInfo.get("freePostFlag"));
            delivery.put("type", "1".equals(freePost) ? "1" : "2");
            delivery.put("rec", StringUtil.valueOf(addressInfo.get("contactLastName"))
                    + StringUtil.valueOf(addressInfo.get("contactFirstName")));
            delivery.put("phone", StringUtil.valueOf(addressInfo.get("contactPhone")));
            delivery.put("addr", StringUtil.valueOf(addressInfo.get("province"))
                    + StringUtil.valueOf(addressInfo.get("city"))
                    + StringUtil.valueOf(addressInfo.get("region"))
                    + StringUtil.valueOf(addressInfo.get("addressDetial")));
            delivery.put("province", StringUtil.valueOf(addressInfo.get("province")));
            delivery.put("postalCode", StringUtil.valueOf(addressInfo.get("region")));
            delivery.put("city", StringUtil.valueOf(addressInfo.get("city")));
        } else if (addrType.equals(getString(R.string.string_company_post))) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            delivery.put("type", "3");
            if (userInfo != null) {
                delivery.put("addr", userInfo.getDeliverAddress());
                delivery.put("rec", userInfo.getSmeCompanyName());
                delivery.put("phone", "5550100");
            }
        } else {
            delivery.put("type", "0");
        }
        delivery.put("version", "1");
        return delivery;
    }



    /**
     * Builds the passenger document data sent as APISs. Passport fields are added when interFlag
     * is "1", and the US stay address when isLoaded is true. A disabled-person credential also
     * puts subType "5" into the order, which stops submitOrder from choosing another subType
     * later.
     */
    private List<Map<String, Object>> buildTravelerInfos(Map<String, Object> req) {
        List<Map<String, Object>> trs = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> tr = new HashMap<String, Object>();
            Map<String, Object> passenger = passengers.get(i);
            String passengerId = passenger.get("passengerId").toString();
            String crtyp = passenger.get("credentialType").toString();

            tr.put("TravelerIDRef", contactInfo.get(passengerId));
            tr.put("DocNumber", passenger.get("credentialId"));
            tr.put("Surname", passenger.get("lastName"));
            tr.put("GivenName", passenger.get("firstName"));
            tr.put("DocType", crtyp);
            tr.put("DateOfBirth", passenger.get("birthDate"));

            //国际机票需要的参数
            if ("1".equals(interFlag)) {
                tr.put("IssueCountry", passenger.get("credentialNationality"));
                tr.put("NationalityCountry", passenger.get("nationality"));
                tr.put("Gender", passenger.get("gender"));
                tr.put("DocExpirationDate", passenger.get("valid"));

                if (isLoaded) {
                    Map<String, Object> address = buildAddress();
                    tr.put("stayingAt", address);
                }
            }
            //残障证件信息
            String endJPCredential = StringUtil.toStr(passenger.get("disabledJPCredentialNo"));
            if (!TextUtils.isEmpty(endJPCredential)) {
                tr.put("disabledJPCredential", StringUtil.toStr(passenger.get("disabledJPCredential")));
                tr.put("disabledJPCredentialNo", endJPCredential);
                req.put("subType", "5");
            }

            trs.add(tr);
        }
        return trs;
    }

    //订票美国地址
    private Map<String, Object> buildAddress() {
        Map<String, Object> address = new HashMap<String, Object>();
        address.put("AddressType", "D");
        address.put("Address", StringUtil.toStr(americaAddress.get("ADDRESS")));
        address.put("City", StringUtil.toStr(americaAddress.get("CITY_NAME")));
        address.put("StateCode", StringUtil.toStr(americaAddress.get("STATE_CODE")));
        address.put("CountryCode", "US");
        address.put("PostalCode", StringUtil.toStr(americaAddress.get("POST_CODE")));
        return address;
    }

    /**
     * Splits the fare for each passenger. BaseFare_Amount is total − taxes − discount − more-minus
     * price − that passenger's share of compensation, floored at 0. An adult at 1000 with 100 tax,
     * 50 code discount, 30 voucher, 20 more-minus and 60 compensation over 2 passengers gets
     * 1000−100−80−20−30 = 770. passengers must not be empty, and each passengerType must be an
     * integer text.
     */
    private List<Map<String, Object>> buildPassengerFares() {
        int ecAmt, ecUnlim, couponAmount, evFeeEach;
        int origAdultBaseWithoutTax;
        Boolean isUsedCoupon, isLim, isPcpay;
        // A couponUserlimit of "true" restricts the voucher to the passenger whose credentialId
        // equals couponUserCrNo; otherwise any passenger qualifies.
        ecUnlim = couponInfo2.get("couponUserlimit") != null && "true".equals(couponInfo2.get("couponUserlimit").toString()) ? 1 : 0;
        couponAmount = couponInfo2.get("couponAmount") != null ? (int) Double.parseDouble(StringUtil.toNumStr(couponInfo2.get("couponAmount"))) : 0;
        isUsedCoupon = true;
        List<Map<String, Object>> fis = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> fareInfo = new HashMap<String, Object>();
            Map<String, Object> passenger = passengers.get(i);
            int pty = Integer.valueOf(passenger.get("passengerType").toString());
            String passengerId = passenger.get("passengerId").toString();
            String crid = passenger.get("credentialId").toString();

            isLim = ecUnlim == 0 || couponInfo2.get("couponUserCrNo") != null && crid.equals(couponInfo2.get("couponUserCrNo").toString());
            isPcpay = false;
            List<String> listPcPassenger = null;
            if (couponInfo.get("listPcPassenger") != null) {
                listPcPassenger = (List<String>) couponInfo.get("listPcPassenger");
            }
            // IfPcPay is sent only when the code covers some credentials; covered passengers get
            // pc_unit_discount.
            if (listPcPassenger != null && listPcPassenger.size() > 0) {
                if (listPcPassenger.contains(crid)) {
                    isPcpay = true;
                    fareInfo.put("IfPcPay", "1");
                } else {
                    fareInfo.put("IfPcPay", "0");
                }
            }

            List<Map<String, Object>> tfs = null;
            int totalAmount = 0;
            if (pty == 1) {
                fareInfo.put("Type", "ADT");
                fareInfo.put("TravelerIDRef", contactInfo.get(passengerId));
                tfs = (List<Map<String, Object>>) adultFareInfo.get("taxesFeesList");
                Map<String, Object> b = adultFareInfo;
                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(b.get("totalFareAmount")));
            } else if (pty == 2) {
                fareInfo.put("Type", "CHD");
                fareInfo.put("TravelerIDRef", contactInfo.get(passengerId));
                tfs = (List<Map<String, Object>>) childFareInfo.get("taxesFeesList");
                Map<String, Object> b = childFareInfo;
                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(b.get("totalFareAmount")));
            } else if (pty == 3) {
                fareInfo.put("Type", "INF");
                fareInfo.put("TravelerIDRef", "I1");
                tfs = (List<Map<String, Object>>) infantFareInfo.get("taxesFeesList");
                Map<String, Object> b = infantFareInfo;
                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(b.get("totalFareAmount")));
            }
            //税金总计
            int totalTaxes = 0;
            if (tfs != null && tfs.size() > 0) {
                for (int j = 0; j < tfs.size(); j++) {
                    Map<String, Object> t = tfs.get(j);
                    totalTaxes += (int) Double.parseDouble(StringUtil.toNumStr(t.get("taxFeePrice")));
                }
                fareInfo.put("Taxes_Amount", totalTaxes);
            } else {
                fareInfo.put("Taxes_Amount", totalTaxes);
            }
            fareInfo.put("taxs", buildTaxList(indexTaxesByType(tfs)));
            //微预存平摊到每个人
            evFeeEach = deductAmount / passengers.size();
            ecAmt = isPcpay ? StringUtil.toInt(couponInfo.get("pc_unit_discount")) : 0;
            // isUsedCoupon turns false after the first qualifying passenger, so the voucher amount
            // is taken from one fare only.
            if (isUsedCoupon && isLim) {
                if (couponAmount > 0) {
                    fareInfo.put("IfEcPay", "1");
                } else {
                    fareInfo.put("IfEcPay", "0");
                }
                ecAmt += couponAmount;
                isUsedCoupon = false;
            }
            int insurancePrice = isMoreMinusSelected() ? Integer.parseInt(StringUtil.toNumStr(insuranceMap.get("price"))) : 0;

            origAdultBaseWithoutTax = totalAmount - totalTaxes - ecAmt - insurancePrice - evFeeEach;
            if (origAdultBaseWithoutTax < 0) {
                origAdultBaseWithoutTax = 0;
            }

            fareInfo.put("BaseFare_Amount", origAdultBaseWithoutTax + "");
            fareInfo.put("fareInfos", buildFlightSegments(pty, ecAmt));
            if (deductAmount == 0) {
                fareInfo.put("IfEvPay", 0);
            } else {
                fareInfo.put("IfEvPay", 1);
            }

            fareInfo.put("evFeeEach", evFeeEach);
            fis.add(fareInfo);
        }
        return fis;
    }

    /**
     * Later entries of the same taxFeeType replace earlier ones; the list must not be null.
     */
    private Map<String, Map<String, Object>> indexTaxesByType(List<Map<String, Object>> tfs) {
        Map<String, Map<String, Object>> btfs = new HashMap<String, Map<String, Object>>();
        for (Map<String, Object> t : tfs) {
            btfs.put(t.get("taxFeeType").toString(), t);
        }
        return btfs;
    }

    /**
     * Turns the indexed taxes into Amount and Designator pairs, in HashMap order.
     */
    private List<Map<String, Object>> buildTaxList(Map<String, Map<String, Object>> tfs) {
        List<Map<String, Object>> tfList = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Map<String, Object>> entry : tfs.entrySet()) {
            Map<String, Object> e = new HashMap<String, Object>();
            e.put("Amount", entry.getValue().get("taxFeePrice"));
            e.put("Designator", entry.getValue().get("taxFeeType"));
            tfList.add(e);
        }
        return tfList;
    }

    /**
     * Keys each fare by departure, arrival and guest code joined with "-". A later fare with the
     * same key replaces an earlier one.
     */
    private Map<String, Map<String, Object>> indexFaresByRoute(List<Map<String, Object>> fareBasis) {
        Map<String, Map<String, Object>> bfareBasis = new HashMap<String, Map<String, Object>>();
        if (fareBasis != null && fareBasis.size() > 0) {
            for (int i = 0; i < fareBasis.size(); i++) {
                Map<String, Object> fare = fareBasis.get(i);
                String dep = fare.get("departureAirport").toString();
                String arr = fare.get("arrivalAirport").toString();
                String guest = fare.get("guestCode").toString();
                bfareBasis.put(dep + "-" + arr + "-" + guest, fare);
            }
        }
        return bfareBasis;
    }

    /**
     * Builds per-segment fare components for one passenger type. The discount ecAmt is used up
     * segment by segment: with 80 off, a segment based at 50 becomes 0 and leaves 30, and the next
     * one at 200 becomes 170. The first adult or child segment also carries all the taxes,
     * totalFareAmount − baseFareAmount. Infant segments are always added, while adult and child
     * ones are added only when fareBasisMap has entries.
     */
    private List<Map<String, Object>> buildFlightSegments(int pty, int ecAmt) {
        List<Map<String, Object>> fss = new ArrayList<Map<String, Object>>();
        switch (pty) {
            case 1:
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> segment = segments.get(i);
                    Map<String, Object> fs = new HashMap<String, Object>();
                    Map<String, Object> flightSegment = flightSegments.get(i);
                    String dep = segment.get("flightDep").toString();
                    String arr = segment.get("flightArr").toString();
                    fs.put("DepartureDate", segment.get("flightDepdatePlan"));
                    fs.put("DepartureCode", dep);
                    fs.put("ArrivalCode", arr);
                    fs.put("RelatedSegments", buildRelatedSegment(i + 1, segment, flightSegment));
                    if (fareBasisMap != null && fareBasisMap.size() > 0) {
                        if (fareBasisMap.containsKey(dep + "-" + arr + "-ADT")) {
                            Map<String, Object> fb = fareBasisMap.get(dep + "-" + arr + "-ADT");
                            fs.put("FareBasisCode", fb.get("fareBasisCode"));

                            Map<String, Object> fc = new HashMap<String, Object>();
                            int totalAmount, adjAmt, taxAmt;
                            if (i == 0) {
                                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(adultFareInfo.get("totalFareAmount")));
                                adjAmt = (int) Double.parseDouble(StringUtil.toNumStr(adultFareInfo.get("baseFareAmount")));
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                                int te = totalAmount - adjAmt;
                                fc.put("Taxes_Amount", String.valueOf(te));//税费
                                fc.put("Total", String.valueOf(te + taxAmt));//金额
                                fc.put("taxs", buildTaxList(indexTaxesByType((List<Map<String, Object>>) adultFareInfo.get("taxesFeesList"))));
                            } else {
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Total", String.valueOf(taxAmt));//金额
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                            }
                            fs.put("fareComponent", fc);
                        }
                        fss.add(fs);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> segment = segments.get(i);
                    Map<String, Object> fs = new HashMap<String, Object>();
                    Map<String, Object> flightSegment = flightSegments.get(i);
                    String dep = segment.get("flightDep").toString();
                    String arr = segment.get("flightArr").toString();
                    fs.put("DepartureDate", segment.get("flightDepdatePlan"));
                    fs.put("DepartureCode", dep);
                    fs.put("ArrivalCode", arr);
                    fs.put("RelatedSegments", buildRelatedSegment(i + 1, segment, flightSegment));
                    if (fareBasisMap != null && fareBasisMap.size() > 0) {
                        if (fareBasisMap.containsKey(dep + "-" + arr + "-CNN")) {
                            Map<String, Object> fb = fareBasisMap.get(dep + "-" + arr + "-CNN");
                            fs.put("FareBasisCode", fb.get("fareBasisCode"));

                            Map<String, Object> fc = new HashMap<String, Object>();
                            int totalAmount, adjAmt, taxAmt;
                            if (i == 0) {
                                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(childFareInfo.get("totalFareAmount")));
                                adjAmt = (int) Double.parseDouble(StringUtil.toNumStr(childFareInfo.get("baseFareAmount")));
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Total", String.valueOf(taxAmt + (totalAmount - adjAmt)));//金额
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                                int te = totalAmount - adjAmt;
                                fc.put("Taxes_Amount", String.valueOf(te));//税费
                                fc.put("taxs", buildTaxList(indexTaxesByType((List<Map<String, Object>>) childFareInfo.get("taxesFeesList"))));
                            } else {
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Total", String.valueOf(taxAmt));//金额
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                            }
                            fs.put("fareComponent", fc);
                        }
                        fss.add(fs);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> segment = segments.get(i);
                    Map<String, Object> fs = new HashMap<String, Object>();
                    String dep = segment.get("flightDep").toString();
                    String arr = segment.get("flightArr").toString();
                    fs.put("DepartureDate", segment.get("flightDepdatePlan"));
                    fs.put("DepartureCode", dep);
                    fs.put("ArrivalCode", arr);

                    if (fareBasisMap != null && fareBasisMap.size() > 0) {
                        if (fareBasisMap.containsKey(dep + "-" + arr + "-INF")) {
                            Map<String, Object> fb = fareBasisMap.get(dep + "-" + arr + "-INF");
                            fs.put("FareBasisCode", fb.get("fareBasisCode"));

                            int taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                            int diff = taxAmt - ecAmt;
                            if (diff <= 0) {
                                taxAmt = 0;
                                ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                            } else {
                                taxAmt = diff;
                                ecAmt = 0;
                            }
                            Map<String, Object> fc = new HashMap<String, Object>();
                            fc.put("Total", String.valueOf(taxAmt));//金额
                            fc.put("Amount", String.valueOf(taxAmt));//除税价
                            // For infants, Taxes_Amount holds the tax list itself rather than a
                            // total.
                            fc.put("Taxes_Amount", buildTaxList(indexTaxesByType((List<Map<String, Object>>) infantFareInfo.get("taxesFeesList"))));
                            fs.put("fareComponent", fc);
                        }
                    }
                    fss.add(fs);
                }
                break;
        }
        return fss;
    }

    /**
     * flightInfo is the display segment that supplies route, date and airline, and segment is the
     * priced one that supplies the baggage allowance.
     */
    private Map<String, Object> buildRelatedSegment(int i, Map<String, Object> flightInfo,
                                                    Map<String, Object> segment) {
        Map<String, Object> rs = new HashMap<String, Object>();
        rs.put("SegmentIDRef", "F" + i);
        rs.put("BaggageAllowance", segment.get("freeBaggageAllow"));
        rs.put("AirlineCode", flightInfo.get("flightNo").toString().substring(0, 2));
        rs.put("DepartureDate", flightInfo.get("flightDepdatePlan"));
        rs.put("DepartureCode", flightInfo.get("flightDep"));
        rs.put("ArrivalCode", flightInfo.get("flightArr"));

        return rs;
    }

    //查询优惠券信息
    private void requestUsableCoupons() {
        if (passengers.size() == 0) {
            return;
        }
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The upgrade state is read once at the start. An answer that arrives after
                    // the user toggles the upgrade is still filed according to the state at
                    // request time.
                    final boolean singleTrip = isSingleTrip;
                    Map<String, Object> req = new ConcurrentHashMap<String, Object>();
                    req.put("userId", StringUtil.toStr(userInfo.getUserId()));
                    req.put("mid", StringUtil.toStr(userInfo.getmId()));
                    req.put("memLevel", StringUtil.toStr(userInfo.getPrimaryTierName()));
                    req.put("memCrId", StringUtil.toStr(userInfo.getCredentialType()));
                    req.put("memCrNo", StringUtil.toStr(userInfo.getCredentialNum()));
                    req.put("totalPrice", String.valueOf(sumFareAmount() - sumTaxesFees()));
                    req.put("interFlag", interFlag);
                    req.put("shareFlag", hasSharedFlight() ? "1" : "0");
                    req.put("isBack", isRoundTrip ? "1" : "0");
                    req.put("productType", "1");
                    req.put("departureCityCode", departureCityCode);
                    req.put("arrivalCityCode", arrivalCityCode);

                    req.put("flightList", buildFlightList());
                    req.put("passengerList", buildPassengerList());
                    req.put("version", "1");

                    List<Map<String, Object>> openJawList = new ArrayList<>();
                    if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
                        req.put("openJawFlag", "1");
                        Map<String, Object> openJaws1 = new HashMap<>();
                        Map<String, Object> openJaws2 = new HashMap<>();
                        openJaws1.put("od", extras.getString("org", "") + "-" + extras.getString("dst", ""));
                        openJawList.add(openJaws1);
                        openJaws2.put("od", extras.getString("twoOrg", "") + "-" + extras.getString("twoDst", ""));
                        openJawList.add(openJaws2);
                    } else {
                        req.put("openJawFlag", "0");
                    }
                    req.put("openJawList", openJawList);


                    WlRequestHelper.request("ACCoupon", "qryUsableCoupons", new WLResponseListener() {
                        @Override
                        public void onFailure(WLFailResponse wlFailResponse) {
                            messageHandler.obtainMessage(9003, getString(com.zalnolia.talrarix.R.string.tip_error_network)).sendToTarget();
                        }

                        @Override
                        public void onSuccess(WLResponse wlResponse) {
                            JSONObject result = wlResponse.getResponseJSON();
                            if ("200".equals(result.optString("statusCode"))) {
                                JSONObject resp = result.optJSONObject("resp");
                                if (AppConstants.successCode.equals(resp.optString("code"))) {
                                    // Only answers taken while no upgrade was applied are saved,
                                    // so case 99 can restore the coupons that belong to the normal
                                    // price.
                                    coupons = JsonUtils.toMapList(resp.optString("resbean"));
                                    if (!singleTrip) {
                                        savedBookingState.put("upsellBeforeCouponInfo", coupons);
                                    }
                                    messageHandler.sendEmptyMessage(9001);
                                } else {
                                    messageHandler.obtainMessage(9003, resp.optString("msg")).sendToTarget();
                                }
                            } else {
                                messageHandler.sendEmptyMessage(9003);
                            }
                        }
                    }, "zh_CN", req);
                }
            }).start();
        } else {
            AppConstants.loginSource = "添加乘机信息页";
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Describes the priced segments for the coupon service. Each departureDate must contain "T"
     * separating date and time, as in "<date>T<time>". While the upgrade is applied, every segment
     * reports altTicketInfo's cabin id.
     */
    private List<Map<String, Object>> buildFlightList() {
        List<Map<String, Object>> flights = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < flightSegments.size(); i++) {
            Map<String, Object> flightSegment = flightSegments.get(i);
            Map<String, Object> fl = new HashMap<String, Object>();
            fl.put("flightNo", flightSegment.get("marketingAirline").toString() + flightSegment.get("flightNumber"));
            fl.put("flightLine", flightSegment.get("originCode") + "-" + flightSegment.get("destinationCode"));
            if (isSingleTrip) {
                fl.put("cabbinId", StringUtil.toStr(altTicketInfo.get("ffcabinId")));
            } else {
                fl.put("cabbinId", flightSegment.get("bookingClass"));
            }
            String[] flightInfo = flightSegment.get("departureDate").toString().split("T");
            fl.put("startDate", flightInfo[0] + " " + DateUtils.formatTime(flightInfo[1]));
            flights.add(fl);
        }
        return flights;
    }

    /**
     * 判断航班中是否有共享航班
     *
     * @return true 有共享 false 没有共享
     */
    private boolean hasSharedFlight() {
        boolean hasShare = false;
        for (int i = 0; i < segments.size(); i++) {
            Map<String, Object> segment = segments.get(i);
            if ("1".equals(segment.get("isShared"))) {
                hasShare = true;
                break;
            }
        }
        return hasShare;
    }

    /**
     * One entry per chosen passenger with type, credential and name; passengerType must be
     * present.
     */
    private List<Map<String, Object>> buildPassengerList() {
        List<Map<String, Object>> passengerList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> passenger = new HashMap<String, Object>();
            Map<String, Object> aPas = passengers.get(i);
            passenger.put("passType", aPas.get("passengerType").toString());
            passenger.put("passCrId", aPas.get("credentialType"));
            passenger.put("passCrNo", aPas.get("credentialId"));
            passenger.put("passFirstName", aPas.get("firstName"));
            passenger.put("passLastName", aPas.get("lastName"));
            passengerList.add(passenger);
        }
        return passengerList;
    }



	/**
	 * Never assigned in the shown code; showCouponDialog creates its own adapter.
	 */
	private BookTicketActivity.CouponAdapter itemAdapter;
	private TextView headerTextView;
	private TextView tipTextView;
	private Button confirmButton;

	private Map<String, Object> dataMap = new HashMap<String, Object>();
	/** 订单总额 */
	private int orderAmount = 0;

	/**
	 * 查询所有的舱位价格
	 */
	private void queryPriceTotal() {
		showLoading();
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		params.put("searchId", searchId);
		params.put("memberNumber",
				userInfo == null ? "" : StringUtil.nullToEmpty(userInfo.getZiYinNo()) );
		params.put("index", StringUtil.nullToEmpty(extras.getString("goIndex")));
		//增加是否是零头票标识
		params.put("iszj", StringUtil.toNumberString(goCabin.get("iszj")));
		params.put("back_zj", StringUtil.toNumberString(backCabin.get("iszj")));
		params.put("flag", interFlag);
		if ("1".equals(extras.getString("isMoreTripNumber"))
				|| "2".equals(extras.getString("isMoreTripNumber"))) {
			params.put("goBackFlag", "1");
			params.put("searchId", backSearchId);
			params.put("backindex", StringUtil.nullToEmpty(backCabin.get("index")));
			params.put("index", StringUtil.nullToEmpty(extras.getString("backIndex")));
			params.put("upsellFlag", "1");
			// 是否是国内多程（0:不是；1：是）
			params.put("isgap", "1");
		} else if (isRoundTrip) {
			params.put("goBackFlag", "1");
			params.put("searchId", backSearchId);
			
			params.put("index", StringUtil.nullToEmpty(extras.getString("backIndex")));
			params.put("backindex", StringUtil.nullToEmpty(backCabin.get("index")));
			params.put("upsellFlag", "1");
			params.put("isgap", "0");
		} else {
			params.put("goBackFlag", "0");
			if (altTicketInfo == null) {
				params.put("upsellFlag", "1");
			} else {
				params.put("upsellFlag", "0");
				params.put("selectedCabin", goCabin.get("ffcabinId"));
				params.put("selectedPrice", goCabin.get("price"));
				params.put("nextCabin", altTicketInfo.get("ffcabinId"));
				params.put("nextPrice", altTicketInfo.get("price"));
				params.put("upsellIndex", altTicketInfo.get("index"));
			}
		}
		params.put("classDesc",StringUtil.nullToEmpty(extras.getString("classDesc")));
		params.put("timestamp",String.valueOf(System.currentTimeMillis()));
		String userTravels = "go:" + departureCityCode + "-" + arrivalCityCode;
		if(adultList != null && adultList.size() >=1){
			Map<String, Object> flight = adultList.get(0);
			Map<String, Object> backLastFlight = adultList.get(adultList.size() -1);
			userTravels += ",back:"+StringUtil.nullToEmpty(flight.get("flightDep"))+"-"+StringUtil.nullToEmpty(backLastFlight.get("flightArr"));
		}
		
		params.put("userTravels",userTravels);
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACFlight", "qryPriceTotal",
						priceListener, "zh_CN", params);
			}
		}).start();
	}
	/**
	 * Each UpsellImage lists cabin ids separated by "##", as in "F##A". The inner break only stops
	 * the current list, so the last image containing the id is returned, or null when none does.
	 */
	private UpsellImage findUpsellImage(String cabinId){
		List<UpsellImage> upsellImages = AirportManager.getInstance(context).getUpsellImages();
		UpsellImage upsellImage = null;
		if(null != upsellImages){
			for(int i=0,size = upsellImages.size();i<size;++i){
				UpsellImage uImage = upsellImages.get(i);
				String[] splits = uImage.mCabinId.split("##");
				for(String cabin:splits){
					if(cabinId.equals(cabin)){
						upsellImage = uImage;
						break;
					}
				}
			}
		}
		return  upsellImage;
	}
	

	private boolean isLoggedIn() {
		return UserManager.getInstance().getUserInfo() != null;
	}

	private void goToLogin() {
		AppConstants.loginSourcePage = "添加乘机信息页";
		Intent intent = new Intent(context, LoginActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Assembles the order request and sends it on a worker thread, with orderListener handling the
	 * answer. The builders run in this sequence because buildTravelerList fills contactInfo for
	 * those after it. subType is decided in layers: disabled credential, then SME, activity and
	 * special fares, and finally UM and adult ticket number, which override the rest.
	 */
	private void submitOrder(String veriCode) {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo == null) {
			return;
		}

		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();

		// Fare family ids are added only when interFlag is not "0"; round trips use the return
		// search id.
		if(!"0".equals(interFlag)){
			if (isRoundTrip ) {
				params.put("searchId", backSearchId);

				params.put("goFareFamilyId", goCabin.get("ffcabin").toString());
				params.put("backFareFamilyId", backCabin.get("ffcabin")
						.toString());
			} else {
				params.put("searchId", searchId);
				params.put("goFareFamilyId", goCabin.get("ffcabin").toString());
			}			
		}	
		// ifVipPrice is "0" only when zj_number is exactly "0", so a missing zj_number also gives
		// "1".
		String idflag = "0".equals(StringUtil.nullToEmpty(passengerInfo.get("zj_number"))) ? "0" : "1";
		params.put("ifVipPrice", idflag);
		params.put("vipFee", StringUtil.nullToEmpty(passengerInfo.get("totalPriceAmount_zjprice")));
		params.put("evTotalPrice", deductAmount);
		params.put("flights", buildSegmentRequests());
		params.put("travelers", buildTravelerList());
		putMealInfo(params);
		params.put("insurances", buildInsuranceList());
		if(buildFrequentFlyerList().size() >0){
			params.put("frequentTravelerGroups", buildFrequentFlyerList());
		}
		params.put("journeySheet", buildDeliveryInfo());
		params.put("telephones", buildContactList());
		params.put("APISs", buildTravelerInfos(params));
		params.put("fares", buildPassengerFares());
		String upsale = "0";
		int upsale_fee = 0;
		// The upgrade fee is passengers times differencePrice, truncated, so 3 passengers at 200
		// give 600.
		if (isSingleTrip ) {
			upsale = "1";
			int paxSize = passengers.size() ;
			if(cardInfo != null && cardInfo.containsKey("differencePrice")){
				upsale_fee = paxSize * (int)Double.parseDouble(StringUtil.toNumberString(cardInfo.get("differencePrice")));
			}
		}
		params.put("upsale", upsale);
		params.put("upsale_fee", upsale_fee);
		//增加国内和国际的国内订单类型标识 1：国内  2：国际
		params.put("International_Flag","0".equals(interFlag) ? "1" : "2");
		params.put("userId", StringUtil.nullToEmpty(userInfo.getUserId()));
		// 订单来源 - Android
		params.put("mobileType", "Android");
		params.put("mobileIp", DeviceUtil.getIpAddress(context));
		params.put("mobileSysVer", DeviceUtil.getSystemVersion());

		// 行程类型
		if (isRoundTrip) {
			// 2:往返行程 1:单程行程
			params.put("ticketType", "2");
			// 0:单程 1：往返 2：缺口行程
			params.put("segmentflag", "1");
		} else {
			// 2:往返行程 1:单程行程
			params.put("ticketType", "1");
			// 0:单程 1：往返 2：缺口行程
			params.put("segmentflag", "0");
		}
		
		/** 联系人电话和email信息 */
		String contactUser = contactInfo2.get("contactLastName").toString()
				+ contactInfo2.get("contactFirstName").toString();
		String contactPhone = contactInfo2.get("contactPhone").toString();
		params.put("contactUser", contactUser);
		params.put("contactPhone", contactPhone);
		params.put("stopflag", hasDirectFlight());
		// 单程穿程航班标识
		params.put("transitflag", getRouteType());

		// 优惠券
		if (couponInfo2.get("couponCode") != null && couponInfo2.get("couponCheckcode") != null) {
			params.put("ecId", couponInfo2.get("couponCode").toString());
			params.put("ecCheckCode",couponInfo2.get("couponCheckcode").toString());
			EventTracker.onEvent(context, "010504000005", "优惠券");
		}
		String pcCode = StringUtil.nullToEmpty(couponInfo.get("couponcode"));
		if (!TextUtils.isEmpty(pcCode)) {// 优惠码
			params.put("pcId", pcCode);
			params.put("pcCheckCode",StringUtil.nullToEmpty(couponInfo.get("checkCodeKey")));
			EventTracker.onEvent(context, "010504000005", "优惠码");
		}

		params.put("tripId", tripId);
		params.put("departAirport", departureCityCode);
		params.put("arrivalAirport", arrivalCityCode);

		// 里程
		final boolean isDataMileage = extras.getBoolean("isDataMileage", false);
		// mileageFlag is "1" for data mileage, "2" for member mileage and "0" for none. The
		// collected password is sent in every case.
		if (isDataMileage) {
			// 数据里程
			params.put("mileageFlag", "1");
			params.put("mileageCount", dataMileageNum * adultCount);
			params.put("password", log.toString());
			params.put("veriCode", veriCode);
		} else {
			if (memberMileageCheck.isChecked() && (memberMileage > 0)) {
				EventTracker.onEvent(context, "010504000005", "里程");
				// 会员里程
				params.put("mileageFlag", "2");
				// 往返时里程乘2
				int n = isRoundTrip ? 2 : 1;
				// 分别乘乘机人数和乘以100（里程乘100再传给后台）
				params.put("mileageCount",(memberMileage * 100 * n * passengers.size()));
			} else {
				params.put("mileageFlag", "0");
			}
			params.put("password", log.toString());
			params.put("veriCode", veriCode);
		}

		// 会员Id
		params.put("mId", StringUtil.nullToEmpty(userInfo.getmId()));
		params.put("vipCard", StringUtil.nullToEmpty(userInfo.getZiYinNo()));
		
		if (infantPassenger != null && infantPassenger.size() > 0) {
			params.put("InfantDocType",
					StringUtil.nullToEmpty(infantPassenger.get("credentialType")));
			if(infantPassenger.containsKey("credentialId"))
			  params.put("InfantDocNumber",infantPassenger.get("credentialId"));
		}
		
		// The contact e-mail is sent only when its checkbox is visible and checked.
		if (accompanyCheckBox.getVisibility() == View.VISIBLE
				&& accompanyCheckBox.isChecked()) {
			params.put("ifMailConnPerson", "1");
			params.put("email", emailView.getText().toString());
		} else {
			params.put("ifMailConnPerson", "0");
			params.put("email", "");
		}
		Map<String, Object> checkPriceMap = new HashMap<String, Object>();
		checkPriceMap.put("tripId", tripId);
		String classDesc = StringUtil.nullToEmpty(babyInfo.get("classDesc"));
		checkPriceMap.put("classDesc", classDesc);
		// Open-jaw trips get both search ids and fare families, and their segmentflag is
		// overwritten with "2".
		if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
			checkPriceMap.put("isgap", "1");
			params.put("searchIdGapGo", searchId);
			params.put("searchIdGapBack", backSearchId);

			params.put("goFareFamilyId", goCabin.get("ffcabin").toString());
			params.put("backFareFamilyId", backCabin.get("ffcabin").toString());
			// 0:单程 1：往返 2：缺口行程
			params.put("segmentflag", "2");
		} else {
			checkPriceMap.put("isgap", "0");
		}

		Map<String, Object> tripInfo = new HashMap<String, Object>();
		tripInfo.put("idflag", interFlag);
		tripInfo.put("zj_number", StringUtil.nullToEmpty(passengerInfo.get("zj_number")));

		// 去程航班信息
		StringBuffer airInfo = new StringBuffer();
		// The go description lists legs as origin_destination separated by commas and ends with
		// the cabin id. AAA→BBB and BBB→CCC in cabin Y give "AAA_BBB,BBB_CCC;Y;".
		for (int i = 0; i < flightList.size(); i++) {
			Map<String, Object> flight = flightList.get(i);
			if (i == flightList.size() - 1) {
				airInfo.append(flight.get("flightDep").toString() + "_"
						+ flight.get("flightArr").toString() + ";"
						+ goCabin.get("ffcabinId").toString() + ";");
			} else {
				airInfo.append(flight.get("flightDep").toString() + "_"
						+ flight.get("flightArr").toString() + ",");
			}
		}
		tripInfo.put("go", airInfo.toString());
		tripInfo.put("back", "");
		if (isRoundTrip) {
			tripInfo.put("tripType", "RT");
			// 回程航班信息
			StringBuffer airInfo_back = new StringBuffer();
			for (int i = 0; i < segments.size(); i++) {
				Map<String, Object> segment = segments.get(i);
				if (i == segments.size() - 1) {
					airInfo_back.append(segment.get("flightDep").toString() + "_"
							+ segment.get("flightArr").toString() + ";"
							+ backCabin.get("ffcabinId").toString() + ";");
				} else {
					airInfo_back.append(segment.get("flightDep").toString() + "_"
							+ segment.get("flightArr").toString() + ",");
				}
			}
			tripInfo.put("back", airInfo_back.toString());
		} else {
			tripInfo.put("tripType", "OW");
		}
		checkPriceMap.put("tripInfo", tripInfo);
		params.put("checkPriceMap", checkPriceMap);
		// 之前的总价
		params.put("preTotalPrice", preTotalPrice);
		if (cardInfo != null) {
			params.put(
					"ifLongteng",
					"1".equals(StringUtil.nullToEmpty(cardInfo.get("isShowCard"))) ? "1"
							: "0");
		}
		String activityId = extras.getString("activityId");
		String registerType = StringUtil.nullToEmpty(goCabin
				.get("registerType"));
		String transportGo = StringUtil.nullToEmpty(extras.getString(
				"transportGo"));
		
		// subType "5" from buildTravelerInfos blocks this whole block. Otherwise an SME account
		// sets "1" or "0" by the switch, and a matching activity, registerType "2",
		// rgistertype='3' or transport value overwrites it with 4, 6, 7 or 8.
		if(!params.containsKey("subType"))
		{
			if(userInfo == null || TextUtils.isEmpty(userInfo.getSmeNo())){
				
			}else{
				
				if(smeSwitch != null && smeSwitch.isChecked()){
					params.put("subType", "1");
					params.put("smeNo", userInfo.getSmeNo());
				}else{
					params.put("subType", "0");
					params.put("smeNo", userInfo.getSmeNo());
				}
				params.put("smeName", StringUtil.nullToEmpty(userInfo.getSmeCompanyName()));
			}
			if (!TextUtils.isEmpty(activityId)) {
				String secondsKillId = StringUtil.nullToEmpty(extras.getString("flightid"));
				params.put("subType", "4");
				params.put("acivityId", activityId);
				params.put("secondsKillId", secondsKillId);
			} else if ("2".equals(registerType)) {
				params.put("subType", "6");
				UserInfo.UserLabelInfo labInfo = userInfo.getUserLabelInfo();
				if(labInfo != null)
				{
					params.put("universityNo", labInfo.getLabelName());
				}else
				{
					params.put("universityNo", "");
				}
				
			} else if (classDesc.contains("rgistertype='3'")) {
				params.put("subType", "7");
			}else if(!TextUtils.isEmpty(transportGo))
			{
				params.put("subType", "8");
				params.put("transportGo", StringUtil.nullToEmpty(extras.getString("transportGo")));
				params.put("transportBack", StringUtil.nullToEmpty(extras.getString("transportBack")));
			}
		}
		//订座使用的UM选座标识
		if(umInfo != null && !umInfo.isEmpty()){
			params.put("umInfo", umInfo);
			params.put("subType", "9");
		//ADT订座标识
		}else if(!TextUtils.isEmpty(adtTicketNo)){
			params.put("adtTicketNo", adtTicketNo);
			params.put("subType", "10");
		//订座使用的两段式标识
		}else if(childCount != 0){
			if("0".equals(interFlag)){
				params.put("ifPNRSeparate", "1");
			}
		}
		if(isMoreMinusSelected()){
			//多退少补险种标识
			params.put("ifNewVipPrice", "1");
			//多退少补的险种信息
			params.put("newVipFee", StringUtil.toNumberString(insuranceMap.get("price")));
			//险种的ID 标识
			params.put("newVipFeeId", StringUtil.toNumberString(insuranceMap.get("id")));
		}
		params.put("acceptWay", getAcceptWay());
		// The progress dialog stays up until the handler's final dismissProgress or the success
		// runnable closes it.
		DialogUtils.showProgressDialog(context,
				getString(R.string.order_summit), false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// If mobileIp equals the literal compared here, DeviceUtil.getLocalIpAddress
				// supplies it instead, on the worker thread.
				if("0.0.0.0".equals(params.get("mobileIp").toString())){
					params.put("mobileIp", DeviceUtil.getLocalIpAddress());
				}
				WlRequestHelper.request("ACBuyTicket", "subTicketOrder",
						orderListener, "zh_CN", params);
			}
		}).start();
	}

	/** 转换机票价格信息 */
	private Map<String, Object> buildFareInfo(Map<String, Object> info) {
		Map<String, Object> fareInfo = new HashMap<String, Object>();
		fareInfo.put("baseFareAmount", StringUtil.nullToEmpty(info
				.get("BaseFareAmount")));
		fareInfo.put("baseFareAmount_zjprice", StringUtil.nullToEmpty(info
				.get("BaseFareAmount_zjprice")));
		fareInfo.put("totalFareCurrency", StringUtil.nullToEmpty(info
				.get("TotalFareCurrency")));
		fareInfo.put("quantity", StringUtil.nullToEmpty(info.get("Quantity")));
		fareInfo.put("code", StringUtil.nullToEmpty(info.get("Code")));
		// 增加单人零头票价格
		fareInfo.put("totalFareAmount_zjprice", StringUtil.nullToEmpty(info
				.get("TotalFareAmount_zjprice")));

		fareInfo.put("totalFareCurrency", StringUtil.nullToEmpty(info
				.get("TotalFareCurrency")));
		fareInfo.put("totalFareAmount", StringUtil.nullToEmpty(info.get("TotalFareAmount")));

		List<Map<String, Object>> taxesFeesList = (List<Map<String, Object>>) info
				.get("taxesFeesList");
		if (taxesFeesList != null && taxesFeesList.size() > 0) { // 税
			List<Map<String, Object>> scrTaxList = new ArrayList<Map<String, Object>>();
			for (int l = 0; l < taxesFeesList.size(); l++) {
				Map<String, Object> taxFeeInfo = taxesFeesList.get(l);
				Map<String, Object> tempTaxMap = new HashMap<String, Object>();
				tempTaxMap.put("taxFeeName", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeeName")));
				tempTaxMap.put("taxFeePrice", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeePrice")));
				tempTaxMap.put("taxFeeType", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeeType")));
				tempTaxMap.put("taxFeePriceType", StringUtil.nullToEmpty(taxFeeInfo
						.get("TaxFeePriceType")));
				scrTaxList.add(tempTaxMap);
			}
			fareInfo.put("taxesFeesList", scrTaxList);
		}
		return fareInfo;
	}

	
	/**
	 * Hands the order to PaymentActivity with everything payment shows or needs, then finishes
	 * this page so back does not return to the form. The second and third parameters carry
	 * activityName and activityInfo despite their names.
	 */
	private void goToPayment(String orderId, String flightid,
			String activityType) {
		int coupon_amount = 0;
		// 获取电子优惠券减价
		if (couponInfo2.get("couponAmount") != null) {
			coupon_amount = (int) Double.parseDouble(StringUtil.toNumberString(couponInfo2
					.get("couponAmount")));
		}

		Intent intent = new Intent(context,
				PaymentActivity.class);
		Bundle bundle = new Bundle();

		bundle.putBoolean("isInternational", "1".equals(interFlag));
		bundle.putBoolean("isBack", isRoundTrip);
		if("AirLineActivity".equals(extras.getString("comeFromActivity", ""))){
		   bundle.putBoolean("isMoreTrip", true);
		}
	

		bundle.putString("orderId", orderId);
		bundle.putString("activityName", flightid);
		bundle.putString("activityInfo", activityType);
		// registerType "2" fares send the fixed cabin name from the code; otherwise the upgraded
		// or chosen cabin name is sent.
		if("2".equals(StringUtil.nullToEmpty(goCabin.get("registerType")))){
			bundle.putString("cabinName", "学生候补");
			bundle.putString("registerType", "2");
		}else{
			if(isSingleTrip){
				bundle.putString("cabinName",StringUtil.nullToEmpty(altTicketInfo.get("cabinName")));
				bundle.putString("cabinId",StringUtil.nullToEmpty(altTicketInfo.get("ffcabinId")));
			}else{
				bundle.putString("cabinName", StringUtil.nullToEmpty(goCabin.get("cabinName")));
			}
		}
		
		// The fare rules page is passed as the Intent URI string from buildInstructionUrl.
		bundle.putString("useIntroUri", buildInstructionUrl());
		bundle.putInt("goSegmentSize", flightList.size());
		bundle.putString("goSearchId", searchId);
		bundle.putSerializable("goCanbin", (Serializable) goCabin);
		bundle.putSerializable("backCabin", (Serializable) backCabin);
		bundle.putBoolean("isDataMileage", extras.getBoolean("isDataMileage"));
		bundle.putSerializable("goMap", (Serializable) flightList.get(0));

		bundle.putSerializable("goSegs", (Serializable) flightList);
		if (adultList != null && adultList.size() > 0) {
			bundle.putSerializable("backSegs", (Serializable) adultList);
		}

		bundle.putInt("segNum", segments.size());
		bundle.putInt("total_insurance", cabinMaxCount);
		bundle.putInt("total_taxes", sumTaxesFees());
		bundle.putInt("coupon_discount", coupon_amount);
		bundle.putInt("cash_coupon_discount",
				StringUtil.toInt(couponInfo.get("pc_total_discount")));
		bundle.putInt("etcv_ticket_money", deductAmount);
		String classDesc = StringUtil.nullToEmpty(babyInfo.get("classDesc"));
		if(classDesc.contains("rgistertype='3'")){
			bundle.putString("subType", "7");
		}
		// 判断是否是数据里程
		final boolean isDataMileage = extras.getBoolean("isDataMileage", false);
		if (!isDataMileage) {
			// firstBaseFare is the first passenger's fare without tax, from getPriceSummary.
			bundle.putInt("firstBaseFare", getPriceSummary()[2]);
			bundle.putString("orderType", "1");
			bundle.putString("printTicketFlag", "1");
			
		} else {
			bundle.putBoolean("isMileageBook", true);
			bundle.putString("orderType", "3");
		}

		bundle.putInt("totalflightAmount", orderAmount);
		bundle.putSerializable("opportunity", (Serializable) passengers);
		bundle.putSerializable("tripAdt", (Serializable) adultFareInfo);
		bundle.putSerializable("tripCnn", (Serializable) childFareInfo);
		bundle.putSerializable("tripInf", (Serializable) infantFareInfo);

		bundle.putSerializable("checkedInsurances",
				(Serializable) checkedInsurances);

		intent.putExtra("isComeFromBookTicket", true); // 是否来自
		// 会员里程
		if (memberMileageCheck.isChecked() && (memberMileage > 0)) {
			int type = isRoundTrip ? 2 : 1;
			bundle.putString("printTicketFlag", "3");
			int temp = calcMileageMoney() * type * passengers.size(); // 使用的总里程费用
			intent.putExtra("memberMileageTotalMoney", temp);
		}else if(isMoreMinusSelected()){
			bundle.putInt("moreMinusMoney", passengers.size() * Integer.parseInt(StringUtil.toNumberString(insuranceMap.get("price"))));
			bundle.putString("moreMinusName", ((TextView)findViewById(R.id.tv_more_minus)).getText().toString());
		}


		bundle.putString("totalPriceAmount_zjprice", StringUtil.nullToEmpty(passengerInfo.get("totalPriceAmount_zjprice")));
		bundle.putString("pcName", StringUtil.nullToEmpty(passengerInfo.get("pcName")));
		intent.putExtras(bundle);
		startActivity(intent);

		finish();
	}

	/**
	 * 是否多退少补
	 * @return
	 */
	private boolean isMoreMinusSelected(){
		return  findViewById(R.id.rl_more_minus).getVisibility() == View.VISIBLE &&  cbMoreMinus.isChecked() &&
				insuranceMap != null && ! insuranceMap.isEmpty();
	}
	/**
	 * 获取送餐方式
	 * @return
	 */
	private String getAcceptWay(){
		String acceptWay = "1";
		if(isSingleTrip){
			if(altTicketInfo != null && !TextUtils.isEmpty(StringUtil.nullToEmpty(altTicketInfo.get("twotankfood")))){
				acceptWay = "2";
			}
		}else{
			if(goCabin != null && !TextUtils.isEmpty(StringUtil.nullToEmpty(goCabin.get("twotankfood")))){
				acceptWay =  "2";
			}
			if(backCabin !=null && "1".equals(acceptWay) && !TextUtils.isEmpty(StringUtil.nullToEmpty(backCabin.get("twotankfood")))){
				acceptWay = "2";
			}
		}
		return acceptWay;
	}


	/**
	 * The payable amount last shown; updateMileageUsage subtracts mileage money from it.
	 */
	private int pageState=0;

	/**
	 * Recomputes and shows the payable amount. Take 2 adults at 1200 with 100 tax each, so the
	 * first passenger's net fare is 1100, plus a 100 code discount, 60 compensation, 20 more-minus
	 * per head and a 30 voucher. The price is 2400−200−100−60−40−30 = 1970. With 2 insurances
	 * adding 60, 2230 is shown.
	 */
	private void updatePriceDisplay()
	{
		TravelUtils.LanguageUtil.getLanguage();
		int[] priceArray = getPriceSummary();//计算票价总和
		orderAmount = priceArray[0];
		int taxPriceCount = priceArray[1];
		int orderCurrency = priceArray[2];
		cabinMaxCount = computeMileageCost();
		//总票价减去税费、折扣和优惠金额
		int price =orderAmount-taxPriceCount
				- StringUtil.toInt(couponInfo.get("pc_total_discount"))-deductAmount;

		// The matching more-minus tier is refreshed before it is tested, so the deduction uses the
		// current passenger count.
		updateMoreMinus();

		if (isMoreMinusSelected())
		{
			price -= Integer.parseInt(StringUtil.valueOf(insuranceMap.get("price"))) * passengers.size();
		}
		int couponNum = 0;

		if (couponInfo2.get("couponAmount") != null) {
			couponNum = (int) Double.parseDouble(StringUtil.valueOf(couponInfo2.get("couponAmount")));
		}
		//优惠券最多抵扣首位乘机人的净票价
		if (orderCurrency >= couponNum) {
			price = price - couponNum;
		} else {
			price = price - orderCurrency;
		}

		if (extras.getBoolean("isDataMileage", false)) {
			orderAmount = taxPriceCount;
			String str = dataMileageNum * adultCount + getResources().getString(R.string.result_mileage)
					+ (taxPriceCount > 0 ? " + "+ getString(R.string.string_rmb) + (taxPriceCount + cabinMaxCount) : "");
			priceText.setText(str);
		} else {
			String coinCurrency = "";
			// A price at or below zero leaves only taxes and insurance to pay.
			if (price <= 0)
				pageState = taxPriceCount+cabinMaxCount;
			else
				pageState = price + taxPriceCount+cabinMaxCount;
			//币种
			String currency = AppConstants.currencyName.substring(AppConstants.currencyName.indexOf("(") + 1, AppConstants.currencyName.indexOf(")"));
			double coinTotalPrice;
			try {
				coinTotalPrice = Double.parseDouble(AppConstants.exchangeRate)
						* pageState;
			} catch (Exception e) {
				coinTotalPrice = pageState;
			}
			String coinPrice = String.valueOf(coinTotalPrice);
			try {
				int index = coinPrice.indexOf(".");    //小数点的位置
				// Values with three or more decimals are rounded up to two, so 12.341 becomes
				// 12.35; shorter ones stay as printed. Won and yen are rounded up to whole units
				// instead.
				if (index != -1 && index < (coinPrice.length() - 3)) {
					if (coinPrice.split("\\.")[1].length() >= 2) {
						coinPrice = String.valueOf(new BigDecimal(coinTotalPrice)
								.setScale(2, BigDecimal.ROUND_UP).doubleValue());     //保留两位小数
					} else {
						coinPrice = coinPrice + "0";
					}
				}
			} catch (Exception e) {
			}

			//display different currency
			if ("CNY".equals(currency)) {
				coinCurrency = "";
			} else if ("KRW".equals(currency)) {
				coinCurrency = " (\u20A9" + (int) Math.ceil(coinTotalPrice)
						+ getResources().getString(R.string.only_see) + ")";
			} else if ("USD".equals(currency)) {
				coinCurrency = " ($" + coinPrice + getResources().getString(R.string.only_see) + ")";
			} else if ("EUR".equals(currency)) {
				coinCurrency = " (\u20AC" + coinPrice + getResources().getString(R.string.only_see) + ")";
			} else if ("JPY".equals(currency)) {
				coinCurrency = " (JPY" + (int) Math.ceil(coinTotalPrice)
						+ getResources().getString(R.string.only_see) + ")";
			} else if ("GBP".equals(currency)) {
				coinCurrency = " (\u00A3" + coinPrice + getResources().getString(R.string.only_see) + ")";
			} else if ("SEK".equals(currency)) {
				coinCurrency = " (SKR" + coinPrice + getResources().getString(R.string.only_see) + ")";
			}

			TextView tv_coin_amount = findViewById(R.id.tv_coin_amount);
			// With member mileage, the total reads money minus mileage money, plus mileage, and
			// the foreign-currency line is cleared.
			if(memberMileageCheck.isChecked()&&memberMileage>0)
			{
				int judge=1;
				if(isRoundTrip)judge++;//往返判断
				String mileageDiff=getString(R.string.string_rmb)+(pageState-calcMileageMoney()*judge*passengers.size())+
						"+"+memberMileage*100*judge*passengers.size()+getResources().getString(R.string.result_mileage);
				priceText.setText(mileageDiff);
				tv_coin_amount.setText("");
			}else
			{
				priceText.setText(getString(R.string.string_rmb) + pageState);    //支付金额
				tv_coin_amount.setText(coinCurrency);
			}
			amountTextView.setText(String.format(getResources().getString(R.string.string_etcv_input_money),""+calcMaxUsableMoney()));
			passengerCountView.setText(passengers == null ? "" : passengers.size() + "");
		}
	}

	/**
	 * Adds totalFareAmount for each chosen passenger by type. Types other than 1 to 3 add nothing,
	 * and an empty list gives 0.
	 */
	private int sumFareAmount()//将乘机人的票价加起来
	{
		int totalFareAmount=0;
		if(passengers==null||passengers.size()==0) return totalFareAmount;
		for(int i=0,j=passengers.size();i<j;i++)
		{
			int passengerType=(int)Double.parseDouble(StringUtil.valueOf(passengers.get(i).get("passengerType")));
			switch (passengerType) 
			{
				case 1:
					if(adultFareInfo!=null && adultFareInfo.containsKey("totalFareAmount"))
					{
						totalFareAmount+=(int)Double.parseDouble(StringUtil.valueOf(adultFareInfo.get("totalFareAmount")));
					}
					break;
				case 2:
					if(childFareInfo!=null && childFareInfo.containsKey("totalFareAmount"))
					{
						totalFareAmount+=(int)Double.parseDouble(StringUtil.valueOf(childFareInfo.get("totalFareAmount")));
					}
					break;
				case 3:
					if(infantFareInfo!=null)
					{
						totalFareAmount+=(int)Double.parseDouble(StringUtil.valueOf(infantFareInfo.get("totalFareAmount")));
					}	
					break;
			}
		}
		return totalFareAmount;
	}
	
	/**
	 * 将乘机人的票价加起来,税费加起来
	 */
	public int[] getPriceSummary()
	{
		int[] priceArray=new int[3];
		if(passengers == null || passengers.size() == 0)
			return priceArray;
		for(int i=0,j=passengers.size();i<j;i++)
		{
			int passengerType=(int)Double.parseDouble(StringUtil.valueOf(passengers.get(i).get("passengerType")));
			switch (passengerType)
			{
			case 1:
				if(adultFareInfo!=null && adultFareInfo.containsKey("totalFareAmount"))
				{
					//票价
					priceArray[0]+=(int)Double.parseDouble(StringUtil.valueOf(adultFareInfo.get("totalFareAmount")));
					List<Map<String, Object>> taxesFeesList = new ArrayList<Map<String, Object>>();
					taxesFeesList.addAll((List<Map<String, Object>>)adultFareInfo.get("taxesFeesList"));
					int taxAmountPrice=(int)Double.parseDouble(StringUtil.valueOf(adultFareInfo.get("totalFareAmount")));
					int taxFeePriceCount=0;
					for(int k=0;k<taxesFeesList.size();k++)
					{
						taxFeePriceCount+=(int)Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(k).get("taxFeePrice")));
					}
					priceArray[1]+=taxFeePriceCount;//税费
					if(i==0)priceArray[2]=taxAmountPrice-taxFeePriceCount;//首位乘机人的净票价
				}
				break;
			case 2:
				if(childFareInfo!=null && childFareInfo.containsKey("totalFareAmount"))
				{
					priceArray[0]+=(int)Double.parseDouble(StringUtil.valueOf(childFareInfo.get("totalFareAmount")));
					List<Map<String, Object>> taxesFeesList = new ArrayList<Map<String, Object>>();
					taxesFeesList.addAll((List<Map<String, Object>>) childFareInfo.get("taxesFeesList"));
					int taxAmountPrice=(int)Double.parseDouble(StringUtil.valueOf(childFareInfo.get("totalFareAmount")));
					int taxFeePriceCount=0;
					for(int k=0;k<taxesFeesList.size();k++)
					{
						taxFeePriceCount+=(int)Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(k).get("taxFeePrice")));
					}
					priceArray[1]+=taxFeePriceCount;
					if(i==0) priceArray[2]=taxAmountPrice-taxFeePriceCount;
				}
				break;
			case 3:
				if(infantFareInfo!=null)
				{
					priceArray[0]+=(int)Double.parseDouble(StringUtil.valueOf(infantFareInfo.get("totalFareAmount")));
					List<Map<String, Object>> taxesFeesList = new ArrayList<Map<String, Object>>();
					taxesFeesList.addAll((List<Map<String, Object>>) infantFareInfo.get("taxesFeesList"));
					int taxAmountPrice=(int)Double.parseDouble(StringUtil.valueOf(infantFareInfo.get("totalFareAmount")));
					int taxFeePriceCount=0;
					for(int k=0;k<taxesFeesList.size();k++)
					{
						taxFeePriceCount+=(int)Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(k).get("taxFeePrice")));
					}
					priceArray[1]+=taxFeePriceCount;
					if(i==0) priceArray[2]=taxAmountPrice-taxFeePriceCount;
				}
				break;
			default:
				break;
			}
		}
		return priceArray;
	}
	
	/**
	 * Fills the upgrade card from cardInfo and altTicketInfo. remark and differencePrice must be
	 * present, or the catch leaves the card partly filled. isShowCard "1" switches to the
	 * card-tagged backgrounds and shows the card link at alpha 222 of 255. Errors, including
	 * running out of memory on a background, are swallowed.
	 */
	private void updateUpsellView() //展示升舱的具体信息
	{
		try {
			if (cardInfo == null) {
				return;
			}
			TextView remarkView = findViewById(R.id.tv_upsell_remark);
			TextView diffPriceView = findViewById(R.id.tv_diff_price);
			TextView titleView = findViewById(R.id.tv_upsell_title);
			remarkView.setText(cardInfo.get("remark").toString());
			diffPriceView.setText(String.format(getString(R.string.diff_price), cardInfo.get("differencePrice").toString()));

			upsellImage = findUpsellImage(altTicketInfo.get("ffcabinId").toString());

			if (goCabin != null && altTicketInfo != null) {
				titleView.setText(goCabin.get("cabinName").toString() + "—" + altTicketInfo.get("cabinName").toString());
			}

			String isShowCard = StringUtil.toText(cardInfo.get("isShowCard"));
			if ("1".equals(isShowCard))//龙腾卡
			{
				if(upsellImage!=null) {
					String nextCabinIcon = upsellImage.mNextCabinIcon;
					if ("ic_economy_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_economy_class_lt);
					} else if ("ic_first_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_lt);
					} else if ("ic_business_class_discount".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_discount_lt);
					} else if ("ic_first_class_luxurious".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_luxurious_lt);
					} else if ("ic_business_class_full".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_full_lt);
					}
					TextView tv_book_longteng_view = findViewById(R.id.tv_book_longteng);
					tv_book_longteng_view.setText(Html.fromHtml(getResources().getString(R.string.string_longteng_card_info)));
					tv_book_longteng_view.getBackground().setAlpha(222);//0~255透明度值
					tv_book_longteng_view.setOnClickListener(BookTicketActivity.this);
					tv_book_longteng_view.setVisibility(View.VISIBLE);
				}
			} else {
				if(upsellImage!=null) {
					String nextCabinIcon = upsellImage.mNextCabinIcon;  //图标名字
					if ("ic_economy_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_economy_class);
					} else if ("ic_first_class".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class);
					} else if ("ic_business_class_discount".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_discount);
					} else if ("ic_first_class_luxurious".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_luxurious);
					} else if ("ic_business_class_full".equals(nextCabinIcon)) {
						insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_full);
					}
				}
			}
		} catch (Exception | OutOfMemoryError e) {
		}
	}

	/**
	 * Despite its name, this returns the accident insurance fee: selected passenger-segments times
	 * 30, so 3 selections give 90. It also stores the fee in cabinMaxCount.
	 */
	private int computeMileageCost()
	{
		int mileage = countSelectedInsurance() * 30;
		cabinMaxCount = mileage;
		return mileage;
	}

	/**
	 * 将乘机人的税费加起来
	 */
	private int sumTaxesFees()  //与getPriceSummary() 函数部分功能重复
	{
		int totalTaxFees = 0;
		if (passengers == null || passengers.size() == 0)
			return totalTaxFees;
		for (int i = 0, j = passengers.size(); i < j; i++) {
			int passengerType = (int) Double.parseDouble(StringUtil.valueOf(passengers.get(i).get("passengerType")));

			if (passengerType == 1) {
				totalTaxFees += sumTaxFees((List<Map<String, Object>>) adultFareInfo.get("taxesFeesList"));
			} else if (passengerType == 2) {

				totalTaxFees += sumTaxFees((List<Map<String, Object>>) childFareInfo.get("taxesFeesList"));
			} else if (passengerType == 3) {
				totalTaxFees += sumTaxFees((List<Map<String, Object>>) infantFareInfo.get("taxesFeesList"));
			}
		}
		return totalTaxFees;
	}

	/**
	 * 计算税费合计
	 */
	private int sumTaxFees(List<Map<String, Object>> taxesFeesList) {
		int taxFeePriceCount = 0;
		if (taxesFeesList != null && taxesFeesList.size() > 0) {
			for (int i = 0, j = taxesFeesList.size(); i < j; i++) {
				taxFeePriceCount += (int) Double.parseDouble(StringUtil.valueOf(taxesFeesList.get(i).get("taxFeePrice")));
			}
		}
		return taxFeePriceCount;
	}


	/**
	 * Asks for the upgraded price of altTicketInfo's cabin; countPriceListener stores it. flag is
	 * "1" for interFlag "0" and "2" otherwise. altTicketInfo must be set, which the hidden upgrade
	 * card ensures when it is absent.
	 */
	private void requestUpsellCount() {
		showLoading();
		final Map<String, Object> params = new ConcurrentHashMap<>();
		params.put("searchId", searchId);
		params.put("flag", "0".equals(interFlag) ? "1" : "2");  //国内国际 判断
		params.put("iszj", StringUtil.valueOf(goCabin.get("iszj")));
		params.put("nextIszj", StringUtil.valueOf(altTicketInfo.get("iszj")));
		params.put("index", altTicketInfo.get("index"));
		params.put("timestamp", System.currentTimeMillis());
		params.put("classDesc", StringUtil.toText(altTicketInfo.get("classDesc")));
		String userTravels = "go" + ":" + departureCityCode + "-" + arrivalCityCode;
		if (adultList != null && adultList.size() >= 1) {
			Map<String, Object> goFlightMap = adultList.get(0);
			Map<String, Object> backFlightMap = adultList.get(adultList.size() - 1);
			String backDeparture = StringUtil.toText(goFlightMap.get("flightDep"));
			String backArrv = StringUtil.toText(backFlightMap.get("flightArr"));
			userTravels += ",back" + ":" + backDeparture + "-" + backArrv;
		}
		params.put("userTravels", userTravels);
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACFlight",
						"getUpsellCount", countPriceListener,
						"zh_CN", params);
			}
		}).start();
	}

	/**
	 * 获取是否有直飞航班
	 */
	private String hasDirectFlight() {
		String directFlag = "0";
		if (segments != null) {
			for (int i = 0, j = segments.size(); i < j; i++) {
				if ("1".equals(segments.get(i).get("isDirect"))) {
					directFlag = "1";
					break;
				}
			}

		}
		return directFlag;
	}

	/**
	 * Returns "1" when a trip direction has more than one segment: the go leg for one-way trips,
	 * either leg for round trips.
	 */
	private String getRouteType() {
		String inputValue = "0";
		if (isRoundTrip) {
			if (flightList.size() > 1 || adultList.size() > 1)
				inputValue = "1";
		} else {
			if (flightList.size() > 1)
				inputValue = "1";
		}
		return inputValue;
	}


    private int selectedPosition = 0;
    /**
     * Cash-mileage terms from pricing: isCashMileage, cashPercent, ratioMileage and
     * preferentialSign, all stored as strings.
     */
    private Map<String, Object> cashMileageMap = new HashMap<>();
    /**
     * Compensation balance from pricing, in whole units; it caps every compensation amount.
     */
    private int balance = 0;

    /**
     * Applies a successful price to the form. It shows the content, asks a child booking how to
     * proceed, sets insurance from isInsure, and handles password-query fares. It then shows the
     * compensation balance, copies priced booking classes onto the flight rows, fills the upgrade
     * card and the mileage row, and rebuilds meal groups.
     */
    private void applyQueryResult(String flightQueryInfo) {
        findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);

        String childAge = extras.getString("childAge");
        if (!TextUtils.isEmpty(childAge)) {
            String umChooseStr = StringUtil.asString(babyInfo.get("isSupporUm"));
            // When UM is supported, the user may book with an adult ticket number or cancel to
            // fill in the UM record. Without UM support, only the adult-number path is offered.
            if ("1".equals(umChooseStr)) {
                DialogUtils.showChoiceDialog(context, getString(R.string.string_isnot_book),
                        getString(R.string.string_umchoose_content), getString(R.string.whether), getString(R.string.not), false, new DialogUtils.DialogCallback2() {

                            @Override
                            public void onConfirm() {
                                findViewById(R.id.ll_um_apply_instruction).setVisibility(View.GONE);
                                Map<String, Object> segment = flightList.get(0);
                                String flightNo = StringUtil.asString(segment.get("flightNo"));
                                String flightDepdatePlan = StringUtil.asString(segment.get("flightDepdatePlan"));

                                Map<String, Object> intentParMap = new HashMap<>();
                                intentParMap.put("chdDepartureAirportCode", departureCityCode);
                                intentParMap.put("chdArrivalAirportCode", arrivalCityCode);
                                intentParMap.put("chdDepartureDate", flightDepdatePlan);
                                intentParMap.put("chdCabin", StringUtil.asString(goCabin.get("ffcabinId")));
                                // Letters are stripped from the flight number, so "XY1234" is sent
                                // as "1234"; the answer comes back under request 6.
                                intentParMap.put("chdFlightNumber", flightNo.replaceAll("[a-zA-Z]", ""));
                                List<Map<String, String>> flightList = new ArrayList<>();
                                if (flightSegments != null && flightSegments.size() >= 1) {
                                    for (int i = 0; i < flightSegments.size(); i++) {
                                        Map<String, String> segmentParMap = new HashMap<>();
                                        Map<String, Object> inSegment = flightSegments.get(i);

                                        String departureDate = StringUtil.asString(inSegment.get("departureDate"));
                                        departureDate = DateUtils.formatDate(departureDate, DateUtils.DEFAULT_PATTERN);
                                        segmentParMap.put("org", StringUtil.asString(inSegment.get("originCode")));
                                        segmentParMap.put("dst", StringUtil.asString(inSegment.get("destinationCode")));
                                        segmentParMap.put("date", departureDate);
                                        segmentParMap.put("cabin", StringUtil.asString(inSegment.get("bookingClass")));
                                        segmentParMap.put("flightNo", StringUtil.asString(inSegment.get("flightNumber")));
                                        flightList.add(segmentParMap);
                                    }
                                }
                                intentParMap.put("flightList", flightList);
                                BookAdtInfoActivity.start2(BookTicketActivity.this, intentParMap, 6);
                            }

                            @Override
                            public void onCancel() {
                                findViewById(R.id.ll_um_apply_instruction).setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                DialogUtils.showConfirmDialog(context, getString(R.string.string_adt_book_alert), getString(R.string.string_tip_title), false, new DialogUtils.DialogCallback() {

                    @Override
                    public void onConfirm() {
                        findViewById(R.id.ll_um_apply_instruction).setVisibility(View.GONE);
                        Map<String, Object> segment = flightList.get(0);
                        String flightNo = StringUtil.asString(segment.get("flightNo"));
                        String flightDepdatePlan = StringUtil.asString(segment.get("flightDepdatePlan"));
                        Map<String, Object> intentParMap = new HashMap<>();
                        intentParMap.put("chdDepartureAirportCode", departureCityCode);
                        intentParMap.put("chdArrivalAirportCode", arrivalCityCode);
                        intentParMap.put("chdDepartureDate", flightDepdatePlan);
                        intentParMap.put("chdCabin", StringUtil.asString(goCabin.get("ffcabinId")));
                        intentParMap.put("chdFlightNumber", flightNo.replaceAll("[a-zA-Z]", ""));
                        List<Map<String, String>> flightList = new ArrayList<>();
                        if (flightSegments != null && flightSegments.size() >= 1) {
                            for (int i = 0; i < flightSegments.size(); i++) {
                                Map<String, String> segmentParMap = new HashMap<>();
                                Map<String, Object> inSegment = flightSegments.get(i);

                                String departureDate = StringUtil.asString(inSegment.get("departureDate"));
                                departureDate = DateUtils.formatDate(departureDate, DateUtils.DEFAULT_PATTERN);
                                segmentParMap.put("org", StringUtil.asString(inSegment.get("originCode")));
                                segmentParMap.put("dst", StringUtil.asString(inSegment.get("destinationCode")));
                                segmentParMap.put("date", departureDate);
                                segmentParMap.put("cabin", StringUtil.asString(inSegment.get("bookingClass")));
                                segmentParMap.put("flightNo", StringUtil.asString(inSegment.get("flightNumber")));
                                flightList.add(segmentParMap);
                            }
                        }
                        intentParMap.put("flightList", flightList);
                        BookAdtInfoActivity.start2(BookTicketActivity.this, intentParMap, 6);
                    }
                });
            }
        }

        if ("1".equals(flightQueryInfo)) {
            insuranceSwitch.setChecked(true);
        } else {
            insuranceSwitch.setChecked(false);
        }

        boolean isPwdMwdQuery = extras.getBoolean("isPwdMwdQuery", false);
        String pwdMwd = extras.getString("pwdMwd");
        // A password query with a password hides coupons. Without one, cancelling the alert closes
        // the page.
        if (isPwdMwdQuery) {
            if (!TextUtils.isEmpty(pwdMwd)) {
                findViewById(R.id.layout_coupon).setVisibility(View.GONE);
            } else {
                DialogUtils.showConfirm(context, getString(R.string.string_not_pwd_alert), getString(R.string.confirm), false, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
        }

        if (cardInfo == null || cardInfo.size() == 0 || !TextUtils.isEmpty(pwdMwd)) {
            insuranceLayout.setVisibility(View.GONE);
        }

        if (balance > 0) {
            findViewById(R.id.rl_dianzi_buchang).setVisibility(View.VISIBLE);
            if ("jn".equals(LanguageUtil.getLanguage())) {
                electronicVoucherText.setText(getResources().getString(R.string.string_balance) + ": CNY" + balance);
            }else {
                electronicVoucherText.setText(getResources().getString(R.string.string_balance) + ": ¥" + balance);
            }
        }

        // Priced booking classes replace each row's ffcabinId, by index across go then return
        // segments, only when the counts match. With 2 go legs, 1 return leg and 3 priced
        // segments, index 2 goes to the return leg.
        if (extras.containsKey("backFinished") || flightList.size() != 1) {
            if (extras.containsKey("backFinished")) {
                if (flightSegments != null && flightList.size() + adultList.size() == flightSegments.size()) {
                    for (int i = 0; i < flightSegments.size(); i++) {
                        if (i < flightList.size()) {
                            flightList.get(i).put("ffcabinId", StringUtil.asString(flightSegments.get(i).get("bookingClass")));
                        } else{
                            int index = i - flightList.size();
                            adultList.get(index).put("ffcabinId", StringUtil.asString(flightSegments.get(i).get("bookingClass")));
                        }
                    }
                }
            } else {
                if(flightSegments != null && flightList.size() == flightSegments.size()){
                    for (int i = 0; i < flightSegments.size(); i++) {
                        flightList.get(i).put("ffcabinId", StringUtil.asString(flightSegments.get(i).get("bookingClass")));
                    }
                }
            }
        }

        refreshBaggageAndCabin();

        if (!isRoundTrip && altTicketInfo != null) {
            updateUpsellView();
        }

        String isCashMileage = StringUtil.asString(cashMileageMap.get("isCashMileage"));
        // Cash mileage starts at zero mileage and money; the promotion tag shows only in Chinese.
        if ("1".equals(isCashMileage)) {
            String string = getResources().getString(R.string.string_max_usable_mileage);
            maxMileageText.setText(String.format(string, "0"));
            String exchangeString = String.format(getString(R.string.string_exchange_money),"0");
            exchangeMoneyText.setText(String.format(exchangeString,"0"));

            String preferentialSign = StringUtil.asString(cashMileageMap.get("preferentialSign"));
            if ("1".equals(preferentialSign)) {//优惠标签
                if("zh".equals(LanguageUtil.getLanguage())) {
                    findViewById(R.id.tv_book_ticket_hui).setVisibility(View.VISIBLE);
                }
            }

            findViewById(R.id.rl_member_mileage_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_member_mileage_title).setVisibility(View.GONE);
        }

        updateSpecialFood();
        hideLoading();
    }

    /**
     * Shows the coupon sheet. Picking a row makes it the only one with couponCheck "1", and the
     * footer means no coupon. Confirm either clears the voucher or copies the picked coupon into
     * couponInfo2 and resets the other discounts. With no coupons, only a message is shown.
     */
    private void showCouponDialog() {

        if (coupons == null || coupons.size() == 0) {
            DialogUtils.showMessage(context, getString(R.string.tip_no_use_coupon));
            return;
        }
        if (!loadingShown) return;

        View inflateView = View.inflate(context, R.layout.layout_dialog_book_coupon, null);
        final PopupWindow window = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x20000000));
        window.setAnimationStyle(R.style.popup_animation);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final TextView confirmText = (TextView) inflateView.findViewById(R.id.tv_coupon_confirm);

        ListView couponListView = (ListView) inflateView.findViewById(R.id.lv_coupon_info);
        final View footerView = View.inflate(context, R.layout.item_footer_coupon, null);
        final CheckBox noCouponCheckBox = (CheckBox) footerView.findViewById(R.id.cb_youhuiquan);

        couponListView.addFooterView(footerView);//像ListView添加尾Item
        final CouponAdapter couponAdapter = new CouponAdapter();
        couponListView.setAdapter(couponAdapter);
        // Three or more coupons get a 270 dp list, two get 200 dp, and one keeps the layout's
        // height.
        if (coupons.size() >= 3) {
            ViewGroup.LayoutParams layoutParams = couponListView.getLayoutParams();
            layoutParams.height = LanguageUtil.dp2px(context, 270);
            couponListView.setLayoutParams(layoutParams);
        } else if (coupons.size() >= 2) {
            ViewGroup.LayoutParams layoutParams = couponListView.getLayoutParams();
            layoutParams.height = LanguageUtil.dp2px(context, 200);
            couponListView.setLayoutParams(layoutParams);
        }
        window.showAtLocation(inflateView, Gravity.BOTTOM, 0, 0);

        // With no voucher applied, stale picks from an earlier opening are cleared and confirm is
        // greyed.
        if (couponInfo2 == null || couponInfo2.isEmpty()) {
            confirmText.setBackgroundResource(R.color.color_grey_ababa5);
            for (Map<String, Object> map : coupons) {
                String couponCheck = StringUtil.asString(map.get("couponCheck"));
                if ("1".equals(couponCheck)) {
                    map.put("couponCheck", "0");
                }
            }
        } else {
            confirmText.setBackgroundResource(R.color.red_B100E);
        }

        footerView.setOnClickListener(new View.OnClickListener() {//不使用优惠
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (noCouponCheckBox.isChecked()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                for (Map<String, Object> map : coupons) {
                    String couponCheck = StringUtil.asString(map.get("couponCheck"));
                    if ("1".equals(couponCheck)) {
                        map.put("couponCheck", "0");
                    }
                }
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
                noCouponCheckBox.setChecked(true);
                confirmText.setBackgroundResource(R.color.red_B100E);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (noCouponCheckBox.isChecked()) {
                    window.dismiss();
                    // Confirming "no coupon" resets every discount except cash mileage.
                    refreshPanels(true, true, true, true, false, true);
                } else {
                    for (int i = 0; i < coupons.size(); i++) {
                        Map<String, Object> map = coupons.get(i);
                        String couponCheck = StringUtil.asString(map.get("couponCheck"));
                        if ("1".equals(couponCheck)) {
                            couponInfo2.putAll(map);
                            break;
                        }
                    }

                    if (couponInfo2 != null && !couponInfo2.isEmpty()) {
                        window.dismiss();
                        couponCheckBox.setChecked(true);
                        String couponType = StringUtil.asString(couponInfo2.get("couponType"));

                        EventTracker.trackEvent(context, "010504000005", couponType);
                        // Applying the voucher resets compensation, promotion code, mileage and
                        // more-minus but keeps the voucher.
                        refreshPanels(false, true, true, true, false, true);
                        updatePriceDisplay();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Tapping the picked row again unpicks it; any other row becomes the only pick and
                // unchecks the footer.
                Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);
                if (item != null) {
                    for (Map<String, Object> map : coupons) {
                        String couponCheck = StringUtil.asString(map.get("couponCheck"));
                        if ("1".equals(couponCheck)) {
                            map.put("couponCheck", "0");
                        }
                    }

                    String couponCheck = StringUtil.asString(item.get("couponCheck"));
                    if (!"1".equals(couponCheck)) {
                        item.put("couponCheck", "1");
                        confirmText.setBackgroundResource(R.color.red_B100E);
                    } else {
                        item.put("couponCheck", "0");
                        confirmText.setBackgroundResource(R.color.color_grey_ababa5);
                    }
                }

                if (noCouponCheckBox.isChecked()) {
                    noCouponCheckBox.setChecked(false);
                }
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Taps on the sheet outside its list and buttons close it.
        inflateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                window.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Checks deductAmount, the per-passenger amount times passengers, and writes a corrected
     * per-passenger amount into the field when it is refused. The cap is
     * calcMaxUsableMoney×passengers and never more than the balance. Amounts must be at least 10
     * and whole tens: 2 passengers typing 25 get 20 back, and typing 5 clears the field.
     */
    private boolean checkMoneyInput() {
        boolean checkResult = true;
        int maxDeductAmount = calcMaxUsableMoney() * passengers.size();
        if (deductAmount > balance) {
            checkResult = false;
            // Over the balance, the field gets the cap if the balance exceeds it. Otherwise it
            // gets the balance per passenger rounded down to ten, so 250 for 2 passengers gives
            // 120.
            if (balance > maxDeductAmount) {
                contactPhoneEdit.setText("" + (maxDeductAmount / passengers.size()));
                ToastUtil.show(context, getResources().getString(R.string.string_money_more));
            } else {
                int amount = balance / passengers.size();
                int lastDigit = amount % 10;
                amount = lastDigit == 0 ? amount : amount - lastDigit;
                contactPhoneEdit.setText("" + amount);
                ToastUtil.show(context, getResources().getString(R.string.string_money_more));
            }
        } else {
            // 使用金额大于规定金额
            if (deductAmount > maxDeductAmount) {
                checkResult = false;
                contactPhoneEdit.setText("" + (maxDeductAmount / passengers.size()));
                ToastUtil.show(context, getResources().getString(R.string.string_money_more));
            } else {
                int amount = deductAmount / passengers.size();
                // 如果小于10，将文本框置空
                if (amount < 10) {
                    deductAmount = 0;
                    contactPhoneEdit.setText("");
                    checkResult = false;
                    ToastUtil.show(context, getResources().getString(R.string.string_money_300));
                } else {
                    // 不能被10整除，向下取整到10的倍数
                    int lastDigit = amount % 10;
                    if (lastDigit != 0) {
                        checkResult = false;
                        contactPhoneEdit.setText("" + (amount - lastDigit));
                        ToastUtil.show(context, getResources().getString(R.string.string_money_300));
                    }
                }
            }
        }
        return checkResult;
    }

    /**
     * The per-passenger compensation limit. It takes the lowest base fare among the types present,
     * times passengers, halved and capped at the balance, then per passenger rounded down to ten.
     * One adult at 900 and one child at 450 with 1000 balance give 450, then 225, then 220. A type
     * without baseFareAmount enters the comparison as −1.
     */
    private int calcMaxUsableMoney() {
        int adultMin = adultFareInfo.get("baseFareAmount") != null ? (int) Double.parseDouble(StringUtil.toNumberString(adultFareInfo.get("baseFareAmount"))) : -1;
        int childMin = childFareInfo.get("baseFareAmount") != null ? (int) Double.parseDouble(StringUtil.toNumberString(childFareInfo.get("baseFareAmount"))) : -1;
        int infantMin = infantFareInfo.get("baseFareAmount") != null ? (int) Double.parseDouble(StringUtil.toNumberString(infantFareInfo.get("baseFareAmount"))) : -1;

        int minFare = 0;
        if (adultCount > 0) {
            if (childCount > 0) {
                if (infantCount > 0) {
                    int[] compareArray = {adultMin, childMin, infantMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                } else {
                    int[] compareArray = {adultMin, childMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                }
            } else {
                if (infantCount > 0) {
                    int[] compareArray = {adultMin, infantMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                } else {
                    minFare = adultMin;
                }
            }
        } else {
            if (childCount > 0) {
                if (infantCount > 0) {
                    int[] compareArray = {childMin, infantMin};
                    Arrays.sort(compareArray);
                    minFare = compareArray[0];
                } else {
                    minFare = childMin;
                }
            } else {
                if (infantCount > 0) {
                    minFare = infantMin;
                } else {
                    minFare = 0;
                }
            }
        }

        int maxUse = minFare * passengers.size() / 2;
        if (maxUse > balance) {
            maxUse = balance;
        }
        if (passengers == null || passengers.size() == 0) {
            return 0;
        } else {
            int tmp = maxUse / passengers.size();
            int tmp2 = tmp % 10;
            return tmp2 == 0 ? tmp : tmp - tmp2;
        }
    }
    /**
     * Rebuilds the meal groups from the priced segments that offer meals. AssociationID follows
     * the segment's own index, so meals on the first and third segments give F1 and F3. The meal
     * section shows only when some group exists.
     */
    private void updateSpecialFood() {
        flightPassengerGroups.clear();
        for (int i = 0; i < flightSegments.size(); i++) {
            Map<String, Object> passenger = new HashMap<>();
            Map<String, Object> segment = flightSegments.get(i);
            List<Map<String, Object>> speclialMeal = (List<Map<String, Object>>) segment.get("speclialMeal");
            if (speclialMeal == null || speclialMeal.size() < 1) continue;
            passenger.putAll(segment);
            passenger.put("AssociationID", "F" + (i + 1));
            flightPassengerGroups.add(passenger);
        }
        if (flightPassengerGroups.size() >= 1) {
            findViewById(R.id.layout_special_food).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_special_food).setVisibility(View.GONE);
        }
    }



	/**
	 * Leaving always asks first; only confirm finishes the page.
	 */
	@Override
	public void onBackPressed() {
		DialogUtils.showConfirm(context, getString(R.string.string_not_submit_alert), new DialogUtils.DialogCallback() {
			@Override
			public void onConfirm() {
				finish();
			}
		});
	}

	/**
	 * Works out how much member mileage can be used and, with withUI, sets the bar and texts to
	 * zero progress. It returns true when the account has less than one step of mileage or any
	 * value fails to parse. The cap is lowest base fare × directions × passengers × cashPercent ÷
	 * ratioMileage, rounded down to whole steps.
	 */
	private boolean updateMileageUsage(boolean withUI) {
		boolean isAtMax = true;
		int roundWay = isRoundTrip ? 2 : 1;
		int priceCount = getMinBasePrice();

		try {
			UserInfo userInfo = UserManager.getInstance().getUserInfo();
			int passesSize = passengers.size();
			long usableMileage = Long.parseLong(userInfo.getMileage());
			String cashPercent = StringUtil.toStr(cashMileageMap.get("cashPercent"));
			String ratioMileage = StringUtil.toStr(cashMileageMap.get("ratioMileage"));
			BigDecimal bigCashPercent = new BigDecimal(cashPercent);
			BigDecimal bigRatioMileage = new BigDecimal(ratioMileage);

			// BigDecimal.divide with the int 6 uses rounding mode HALF_EVEN at the dividend's
			// scale. For base 1000, one way, 2 passengers, cashPercent 0.5 and ratioMileage 0.01,
			// the cap is 100000 mileage.
			long maxTotalMileage = new BigDecimal(priceCount * roundWay * passesSize).multiply(bigCashPercent)
					.divide(bigRatioMileage, 6).longValue();
			// usable mileage, rounded down to whole steps of 100 per passenger and trip
			int multile = 100 * passesSize * roundWay;
			// One step is 100×passengers×directions mileage, 200 for 2 passengers one way. An
			// account with 45050 is then limited to 45000, so the bar's max is 225.
			long usableMoneyMax = (usableMileage < maxTotalMileage ? usableMileage : maxTotalMileage) / multile
					* multile;

			if (usableMileage >= multile) {
				if (withUI) {
					// 乘以100
					mileageSeekBar.setMemberMileage(100 * passesSize * roundWay);
					mileageSeekBar.setMax((int) (usableMoneyMax / multile));

					String result = getResources().getString(R.string.string_max_usable_mileage);
					maxMileageText.setText(String.format(result, usableMoneyMax + ""));

					int calcMoney2 = calcExchangeMoney();
					result = getResources().getString(R.string.string_exchange_money);
					exchangeMoneyText.setText(String.format(result, calcMoney2 + ""));

					mileageSeekBar.setProgress(0);

					memberMileage = 0;

					result = getString(R.string.string_rmb) + (pageState - calcMoney2) + "+"
							+ String.valueOf(memberMileage * 100 * roundWay * passengers.size())
							+ getResources().getString(R.string.result_mileage);
					priceText.setText(result);

				}
				isAtMax = false;
			} else {
				if (withUI) {
					// 清空显示
					memberMileage = 0;
					mileageSeekBar.setProgress(0);
				}
			}
		} catch (Exception e) {
			boolean isForget = withUI;
			if (isForget) {
				maxMileageText.setText(String.format(getString(R.string.string_max_usable_mileage), "0"));
			}
		}
		return isAtMax;
	}

	/**
	 * Money worth one passenger's mileage in one direction. Passengers and directions cancel out,
	 * leaving ratioMileage×memberMileage×100, truncated, so 3 steps at 0.01 give 3. Missing or bad
	 * data gives 0.
	 */
	private int calcMileageMoney() {
		int roundWay = isRoundTrip ? 2 : 1;
		int calcMoney = 0;
		try {
			int passesSize = passengers.size();
			String ratioMileage = StringUtil.toStr(cashMileageMap.get("ratioMileage"));
			BigDecimal bigRatioMileage = new BigDecimal(ratioMileage);
			calcMoney = bigRatioMileage.multiply(new BigDecimal(memberMileage * passesSize * 100 * roundWay))
					.divide(new BigDecimal(passesSize), 6).divide(new BigDecimal(roundWay), 6).intValue();
		} catch (Exception e) {
		}
		return calcMoney;
	}

	/**
	 * Mileage money for all passengers and directions: 3 per head for 2 passengers on a round trip
	 * gives 12.
	 */
	private int calcExchangeMoney() {
		int roundWay = isRoundTrip ? 2 : 1;
		int passesSize = passengers.size();
		return calcMileageMoney() * passesSize * roundWay;
	}

	/**
	 * Lowest zjBasePrice among the fares, ignoring CNN fares without children and INF fares
	 * without infants. A non-integer value ends the search and returns what was found before it.
	 */
	private int getMinBasePrice() {
		int zjPrice = 0;
		try {
			if (null != flightFareList && flightFareList.size() > 0) {
				for (Map<String, Object> fareItem : flightFareList) {
					boolean isContinue = true;
					String guestCode = StringUtil.toStr(fareItem.get("guestCode"));
					if ((childCount == 0 && "CNN".equals(guestCode)) || (infantCount == 0 && "INF".equals(guestCode))) {
						isContinue = false;
					}

					if (isContinue) {
						int baseAmount = Integer.parseInt(StringUtil.toStr(fareItem.get("zjBasePrice")));
						if (zjPrice == 0 || zjPrice > baseAmount) {
							zjPrice = baseAmount;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return zjPrice;
	}

	private void applyCashMileage() {
		if (cashMileageMap != null && "1".equals(StringUtil.toStr(cashMileageMap.get("isCashMileage")))) {
			updateMileageUsage(true);
		}
	}

	/**
	 * Fetches the state list on a worker thread in the current language; stateListListener caches
	 * and sorts it.
	 */
	private void loadAmericanStatesInfo() {
		new Thread(new Runnable() {
			public void run() {
				WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo", stateListListener,
						TravelUtils.LanguageUtil.getLanguage(), new HashMap());
			}
		}).start();
	}

	/**
	 * Picks the first tier whose "num" range contains the passenger count, so with "2-3" and
	 * "4-9", 5 passengers match the second. It fills insuranceMap without clearing it first and
	 * repaints the row's price and name. The row shows whenever any tier exists.
	 */
	private void updateMoreMinus() {
		if (cabinList != null && cabinList.size() > 0) {
			for (int i = 0; i < cabinList.size(); i++) {
				Map<String, Object> cabinMap = cabinList.get(i);
				String range = StringUtil.toStr(cabinMap.get("num"));
				String[] rangeAry = range.split("-");
				if (passengers.size() >= Integer.parseInt(rangeAry[0])
						&& passengers.size() <= Integer.parseInt(rangeAry[1])) {
					insuranceMap.putAll(cabinMap);
					break;
				}
			}
			if (insuranceMap != null && !insuranceMap.isEmpty()) {
				TextView moneyText = (TextView) findViewById(R.id.tv_minus_money);
				String moneyValue = StringUtil.toNumStr(insuranceMap.get("price"));
				moneyText.setText(String.format(getString(R.string.string_minus_person), moneyValue));

				TextView nameText = (TextView) findViewById(R.id.tv_more_minus);
				nameText.setText(StringUtil.toStr(insuranceMap.get("morePcname")));
			}
			findViewById(R.id.rl_more_minus).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rl_more_minus).setVisibility(View.GONE);
		}
	}

	/**
	 * Judges the first tier only. A range written high-low is swapped. The fare total less taxes
	 * and the total zj price must reach minPrice when the count is inside the range, and a count
	 * outside it gets the range warning. Unparsable data warns with an empty range.
	 */
	private String getMorePeopleWarning() {
		String warning = "";
		if (cabinList != null && cabinList.size() > 0) {
			if (cabinList.size() > 0) {
				try {
					Map<String, Object> cabinMap = cabinList.get(0);
					String range = StringUtil.toStr(cabinMap.get("num"));
					String[] rangeAry = range.split("-");
					int minStaff = Integer.parseInt(rangeAry[0]);
					int maxStaff = Integer.parseInt(rangeAry[1]);
					// the range may be written high-low
					if (minStaff > maxStaff) {
						minStaff = Integer.parseInt(rangeAry[1]);
						maxStaff = Integer.parseInt(rangeAry[0]);
					}
					int minPrice = Integer.parseInt(StringUtil.toNumStr(cabinMap.get("minPrice")));

					int price = sumFareAmount() - sumTaxesFees() - getTotalZjPrice();

					if (passengers.size() >= minStaff && passengers.size() <= maxStaff) {
						if (price < minPrice) {
							warning = String.format(getString(R.string.string_order_money_than), minPrice + "");
						}
					} else {
						warning = String.format(getString(R.string.string_more_people), range);
					}
				} catch (Exception e) {
					warning = String.format(getString(R.string.string_more_people), "");
				}
			}
		}
		return warning;
	}

	/**
	 * totalPriceAmount_zjprice times passengers; a non-integer value gives 0.
	 */
	private int getTotalZjPrice() {
		int zjPrice = 0;
		try {
			zjPrice = Integer.parseInt(StringUtil.toStr(passengerInfo.get("totalPriceAmount_zjprice")));
			zjPrice = zjPrice * passengers.size();
		} catch (Exception e) {
		}
		return zjPrice;
	}

	@Override
	protected void initOther() {
		pageName = "添加乘机信息页面";
		tcPageName = "0101010101";
	}

	/**
	 * Opens the fare rules page. registerType "2" fares get a fixed page by language; other fares
	 * get a parameter map for the first go segment and the cabin in force. Languages other than
	 * zh_CN are sent as en_US.
	 */
	private void openFfRules() {
		String registerType = StringUtil.toStr(goCabin.get("registerType"));
		String language = TravelUtils.LanguageUtil.getLanguage();
		if ("2".equals(registerType)) {
			Intent intent2 = new Intent(context, WebViewActivity.class);
			intent2.putExtra("title", getString(R.string.instruction_use_condition));
			String url = "https://m.carrier.example/ac/c/invoke/ffrules_"
					+ "stuticket@pg" + language.replace("_", "").toLowerCase();
			intent2.putExtra("url", url);
			startActivity(intent2);
		} else {
			if (!"zh_CN".equals(language)) {
				language = "en_US";
			}

			String depTime = "";
			if (flightList != null && flightList.size() >= 1) {
				String flightDepDate = StringUtil.toStr(flightList.get(0).get("flightDeptimePlan"));
				depTime = DateUtils.toTimeString(flightDepDate);
			}

			Map<String, Object> requestMap = new HashMap<>();
			String out = extras.getString("flag");
			if (StringUtil.toStr(goCabin.get("classDesc")).contains("rgistertype='3'")) {
				out = "1";
				requestMap.put("rgistertype", "3");
			}

			Intent intent2 = new Intent(context, WebViewActivity.class);
			intent2.putExtra("title", getString(R.string.instruction_use_condition));
			intent2.putExtra("pageName", pageName);
			if (extras.getBoolean("isDataMileage")) {
				intent2.putExtra("isDataMileage", true);
			}
			String classDesc = StringUtil.toStr(goCabin.get("classDesc"));
			requestMap.put("tcCode", StringUtil.toStr(goCabin.get("tcCode")));
			if (classDesc.contains("rgistertype=four")) {
				requestMap.put("aceType", "1");
				requestMap.put("ff_type", "1");
			}

			requestMap.put("ffcabin", goCabin.get("ffcabin"));
			requestMap.put("searchId", searchId);

			intent2.putExtra("ff", true);

			Bundle data = new Bundle();
			requestMap.put("date", StringUtil.toStr(flightList.get(0).get("flightDepdatePlan")));
			requestMap.put("org", departureCityCode);
			requestMap.put("dst", arrivalCityCode);
			requestMap.put("out", out);
			if (goCabin.get("isTransferRmind") != null) {
				requestMap.put("isTransferRmind", StringUtil.toStr(goCabin.get("isTransferRmind")));
			}
			if (!"0".equals(out)) {
				requestMap.put("ff_type", "1");
			}
			requestMap.put("lang", language);
			if (!isSingleTrip) {
				requestMap.put("cabinId", goCabin.get("ffcabinId").toString());
			} else {
				requestMap.put("cabinId", altTicketInfo.get("ffcabinId").toString());
			}
			requestMap.put("depTime", depTime);
			data.putSerializable("param", (Serializable) requestMap);
			intent2.putExtras(data);
			startActivity(intent2);
		}
	}

	/**
	 * Opens passenger selection (request 1) once prices have loaded. It returns silently while
	 * adult fares are missing for adult seats, or child fares for a child booking. Each leg is
	 * tracked with its departure date and days from today. With an adult ticket number, ages
	 * "2,12" are allowed.
	 */
	private void submitBooking2() {
		if (adultFareInfo.isEmpty() && adultCount2 != 0) {
			return;
		}
		if (childFareInfo.isEmpty() && !TextUtils.isEmpty(extras.getString("childAge"))) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		StringBuilder time = new StringBuilder();
		for (int i = 0; i < flightList.size(); i++) {
			Map<String, Object> flightMap = flightList.get(i);
			sb.append(StringUtil.toStr(flightMap.get("flightDep")));
			sb.append("-");
			sb.append(StringUtil.toStr(flightMap.get("flightArr")));
			time.append(StringUtil.toStr(flightMap.get("flightDepdatePlan")));
			time.append(" ");
			time.append(DateUtils.daysBetween(DateUtils.formatNow("yyyy-MM-dd"),
					StringUtil.toStr(flightMap.get("flightDepdatePlan"))));
			if (i < flightList.size() - 1) {
				// 含有两条以上的航段
				sb.append(" ");
				time.append(" ");
			}
		}
		// 往返
		if (extras.containsKey("backFinished")) {
			for (int i = 0; i < adultList.size(); i++) {
				sb.append(" ");
				time.append(" ");

				Map<String, Object> flightMap = adultList.get(i);
				sb.append(StringUtil.toStr(flightMap.get("flightDep")));
				sb.append("-");
				sb.append(StringUtil.toStr(flightMap.get("flightArr")));
				time.append(StringUtil.toStr(flightMap.get("flightDepdatePlan")));
				time.append(" ");
				time.append(DateUtils.daysBetween(DateUtils.formatNow("yyyy-MM-dd"),
						StringUtil.toStr(flightMap.get("flightDepdatePlan"))));
			}
		}
		HashMap para = new HashMap<>();
		para.put("提前预定时间", time.toString());
		EventTracker.onLabeledEvent(context, "204019", sb.toString(), para);

		if (isLoggedIn()) {
			Intent intent = new Intent(context, BookingOpportunityActivity.class);
			intent.putExtra("listsel", (Serializable) passengers);
			intent.putExtra("flag", interFlag);
			intent.putExtra("adt", adultCount2);
			intent.putExtra("cnn", childCount2);
			intent.putExtra("inf", infantCount2);
			intent.putExtra("method", "bookTicket");
			intent.putExtra("pwdMwd", extras.getString("pwdMwd"));
			if (TextUtils.isEmpty(adtTicketNo)) {
				intent.putExtra("childAge", extras.getString("childAge"));
			} else {
				intent.putExtra("childAge", "2,12");
			}
			intent.putExtra("registerType", StringUtil.toStr(goCabin.get("registerType")));
			intent.putExtra("activityId", extras.getString("activityId"));
			if (extras.containsKey("back_date")) {
				intent.putExtra("maxTralvePassengerNumber", extras.getInt("maxTralvePassengerNumber", 6));
				intent.putExtra("start_off_date", getDepartureDate());// 出发时间
				intent.putExtra("back_date", extras.getString("back_date"));
			}
			startActivityForResult(intent, 1);
		} else {
			goToLogin();
		}
	}

	/**
	 * Fills each meal group's passenger list from passengers, stopping at the first group that
	 * already has one. A single passenger on a single segment goes straight to the meal picker
	 * (request 5), with BBML meals left out for an adult. Everyone else uses the group chooser
	 * (request 4).
	 */
	private void chooseSpecialFood() {
		for (int i = 0; i < flightPassengerGroups.size(); i++) {
			Map<String, Object> group = flightPassengerGroups.get(i);
			List list = (List) group.get("passengerInfoList");
			if (list == null || list.size() == 0) {
				group.put("passengerInfoList", passengers);
			} else {
				break;
			}
		}

		if (passengers.size() == 1 && flightSegments.size() == 1) {
			List speclialMeal = (List) flightPassengerGroups.get(0).get("speclialMeal");
			List passengerInfoList = (List) flightPassengerGroups.get(0).get("passengerInfoList");
			Map selectSpeclialFood = (Map) ((Map) passengerInfoList.get(0)).get("selectSpeclialFood");
			String passengerType = StringUtil.toStr(((Map) passengerInfoList.get(0)).get("passengerType"));
			List<Map> realSpeclialMeal = new ArrayList<>();
			// single adult passenger: leave out BBML meals
			if ("1".equals(passengerType) && speclialMeal != null) {
				for (int i = 0; i < speclialMeal.size(); i++) {
					Map flightGroup = new HashMap<>();
					Map item = (Map) speclialMeal.get(i);
					flightGroup.putAll(item);
					List<Map> list = (List) item.get("list");
					if (list != null && list.size() >= 1) {
						List<Map> realFoodList = new ArrayList<>();
						for (int q = 0; q < list.size(); q++) {
							Map food = list.get(q);
							if (!StringUtil.toStr(food.get("MEAL_TYPE")).equals("BBML")) {
								realFoodList.add(food);
							}
						}
						flightGroup.put("list", realFoodList);
					}
					realSpeclialMeal.add(flightGroup);
				}
			}
			List<Map> data = realSpeclialMeal.size() != 0 ? realSpeclialMeal : speclialMeal;
			SpecialFoodActivity.start(BookTicketActivity.this, (List) data, selectSpeclialFood, 5);
		} else {
			BookSFoodChooseActivity.start(BookTicketActivity.this, flightPassengerGroups, 4);
		}
	}

	/**
	 * Opens the segment detail screen with go and return segments and the split index between
	 * them. It returns when loadingShown is false.
	 */
	private void openMultiPassage() {
		if (!loadingShown) {
			return;
		}
		List<Map<String, Object>> datas = new ArrayList<>();
		datas.addAll(flightList);
		datas.addAll(segments);

		Bundle bundle = new Bundle();
		bundle.putSerializable("data", (Serializable) datas);
		bundle.putInt("split", flightList.size());
		bundle.putString("flag", extras.getString("flag"));
		bundle.putBoolean("hasChooseCanbin", true);
		bundle.putSerializable("goCabin", (Serializable) goCabin);
		if (extras.getBoolean("isDataMileage")) {
			bundle.putString("isDataMileage", "isDataMileage");
		}

		boolean isPwdMwdQuery = extras.getBoolean("isPwdMwdQuery", false);
		if (!"0".equals(extras.getString("flag")) || isPwdMwdQuery) {
			bundle.putString("ff_type", "1");
			bundle.putString("goSearchId", searchId);
		}
		if (isRoundTrip) {
			bundle.putSerializable("backCabin", (Serializable) backCabin);
		}

		if (isSingleTrip) {
			bundle.putString("cabinId", altTicketInfo.get("ffcabinId").toString());
		}

		if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
			bundle.putString("travelType", "moreTrip");
		}

		Intent intent = new Intent(context, MultiPassActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Opens the price breakdown with the same figures updatePriceDisplay uses, recomputing first
	 * when the total still reads as zero. The page answers 7001 when the user books from it.
	 */
	private void openOrderDetail() {
		if (null == passengers || passengers.size() <= 0) {
			return;
		}
		EventTracker.onEvent(context, "010504000009");
		String orderAmountTextShow = priceText.getText().toString();
		if (passengers.size() == 0) {
			return;
		}
		String startStr = getString(R.string.string_rmb) + "0";
		if (startStr.equals(orderAmountTextShow)) {
			updatePriceDisplay();
		}
		int couponAmount = null != couponInfo2.get("couponAmount")
				? (int) Double.parseDouble(StringUtil.toNumStr(couponInfo2.get("couponAmount"))) : 0;

		TextView coinAmountText = (TextView) findViewById(R.id.tv_coin_amount);
		Intent intent = new Intent(context, BookOrderDetailActivity.class);
		intent.putExtra("insurances", (Serializable) checkedInsurances);
		intent.putExtra("listdata", (Serializable) passengers);
		intent.putExtra("tripAdtMap", (Serializable) adultFareInfo);
		intent.putExtra("tripCnnMap", (Serializable) childFareInfo);
		intent.putExtra("tripInfMap", (Serializable) infantFareInfo);
		intent.putExtra("segNums", segments.size());
		intent.putExtra("isInternational", "1".equals(interFlag));
		intent.putExtra("totalFlightPrice", orderAmount);
		intent.putExtra("staffNums", passengers.size());
		intent.putExtra("coupon_discount", couponAmount);
		intent.putExtra("coinAmountTextShow", coinAmountText.getText().toString());
		intent.putExtra("orderAmountTextShow", orderAmountTextShow);
		intent.putExtra("cash_coupon_discount", StringUtil.toAmount(couponInfo.get("pc_total_discount")));
		int maxPaysmile = deductAmount;
		intent.putExtra("etcv_ticket_money", maxPaysmile);
		intent.putExtra("isFromMileage", false);

		if (cardInfo != null) {
			intent.putExtra("ifHaveLongTeng", "1".equals(StringUtil.toStr(cardInfo.get("isShowCard"))));
		}

		if (extras.getBoolean("isDataMileage", false)) {
			intent.putExtra("dataMileageNum", dataMileageNum);
			String insurancePerson = StringUtil.toStr(passengerInfo.get("totalMeligezj"));
			intent.putExtra("totalMeligezj", insurancePerson);
		} else {
			// 普通支付
			// 会员里程使用情况
			if (memberMileageCheck.isChecked() && memberMileage > 0) {
				int roundWay = isRoundTrip ? 2 : 1;
				intent.putExtra("oneManMemberMileage", memberMileage * 100 * roundWay);
				intent.putExtra("oneManMemberMoney", calcMileageMoney() * roundWay);
			} else if (isMoreMinusSelected()) {
				intent.putExtra("moreMinusMoney",
						passengers.size() * Integer.parseInt(StringUtil.toNumStr(insuranceMap.get("price"))));
				TextView moreText = (TextView) findViewById(R.id.tv_more_minus);
				intent.putExtra("moreMinusName", moreText.getText().toString());
			}
			intent.putExtra("totalPriceAmount_zjprice", StringUtil.toStr(passengerInfo.get("totalPriceAmount_zjprice")));
		}
		intent.putExtra("pcName", StringUtil.toStr(passengerInfo.get("pcName")));
		startActivityForResult(intent, 7001);
	}

	/**
	 * Shows whether a UM record exists, in red when it is missing.
	 */
	private void updateUmStatus() {
		TextView umStatusText = (TextView) findViewById(R.id.tv_um_book_ticket_status);
		if (umInfo == null || umInfo.isEmpty()) {
			umStatusText.setText(R.string.please_input_um_record);
			umStatusText.setTextColor(ContextCompat.getColor(context, R.color.red_B100E));
		} else {
			umStatusText.setText(R.string.um_apply_recorded);
			umStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
		}
	}


	public NBSTraceUnit nbsTraceUnit;

	/**
	 * Builds a WebViewActivity Intent for the fare rules and returns it as a URI string for the
	 * payment screen. The parameters mirror openFfRules, but the departure time is formatted with
	 * formatTime, the language comes from getLocale, and the map is serialized into ffMap as JSON.
	 */
	private String buildInstructionUrl() {
		String type = StringUtil.valueOf(goCabin.get("registerType"));
		Intent mIntent = new Intent(context, WebViewActivity.class);
		String language = TravelUtils.LanguageUtil.getLocale();
		if ("2".equals(type)) {
			mIntent.putExtra("title",
					getString(R.string.instruction_use_condition));
			mIntent.putExtra("url", "https://m.carrier.example/ac/c/invoke/ffrules_stuticket@pg"
					+ language.replace("_", "").toLowerCase());
		} else {
			if (!"zh_CN".equals(language)) {
				language = "en_US";
			}
			String depaturedate = "";
			if (flightList != null && flightList.size() >= 1) {
				depaturedate = DateUtils.formatTime(StringUtil
						.valueOf(flightList.get(0).get("flightDeptimePlan")));
			}
			Map<String, Object> json = new HashMap<String, Object>();
			String out = extras.getString("flag");
			boolean registerTypeThree = StringUtil
					.valueOf(goCabin.get("classDesc"))
					.contains("rgistertype='3'");
			if (registerTypeThree) {
				out = "1";
				json.put("rgistertype", "3");
			}
			mIntent.putExtra("title",
					getString(R.string.instruction_use_condition));
			mIntent.putExtra("pageName", pageName);

			if (extras.getBoolean("isDataMileage")) {
				mIntent.putExtra("isDataMileage", true);
			}
			String classDesc = StringUtil.valueOf(goCabin.get("classDesc"));

			json.put("tcCode", StringUtil.valueOf(goCabin.get("tcCode")));
			if (classDesc.contains("rgistertype=four")) {
				json.put("aceType", "1");
				json.put("ff_type", "1");
			}
			json.put("ffcabin", goCabin.get("ffcabin"));
			json.put("searchId", searchId);
			mIntent.putExtra("ff", true);
			json.put("date", StringUtil.valueOf(flightList.get(0).get(
					"flightDepdatePlan")));
			json.put("org", departureCityCode);
			json.put("dst", arrivalCityCode);
			json.put("out", out);
			if (goCabin.get("isTransferRmind") != null) {
				json.put("isTransferRmind", StringUtil.valueOf(goCabin.get("isTransferRmind")));
			}
			if (!"0".equals(out)) {
				json.put("ff_type", "1");
			}
			json.put("lang", language);
			if (isSingleTrip == false) {
				json.put("cabinId", goCabin.get("ffcabinId").toString());
			} else {
				json.put("cabinId", altTicketInfo.get("ffcabinId").toString());
			}
			json.put("depTime", depaturedate);
			mIntent.putExtra("ffMap", JsonUtils.toJson(json));
		}
		return mIntent.toURI();

	}

	/**
	 * The lifecycle overrides below wrap the super calls with NBS tracing calls in the order
	 * shown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	/**
	 * Left empty; every view and field is prepared in initListener.
	 */
	@Override
	protected void initData() {

	}

	/**
	 * Shows the coupons field directly, so any change to the list needs notifyDataSetChanged.
	 */
	class CouponAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return coupons == null ? 0 : coupons.size();
		}

		@Override
		public Object getItem(int position) {
			return coupons == null ? null : coupons.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
        @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CouponViewHolder holder;
			// Only a RelativeLayout convertView is reused with its holder; any other view is
			// replaced by a fresh inflation.
			if (convertView == null || !(convertView instanceof RelativeLayout)) {
				holder = new CouponViewHolder();
				convertView = View.inflate(context, R.layout.item_dialog_coupon, null);
				holder.priceView = (TextView) convertView.findViewById(R.id.tv_coupon_price);
				holder.dateView = (TextView) convertView.findViewById(R.id.tv_coupon_date);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_coupon_title);
				holder.limitView = (TextView) convertView.findViewById(R.id.tv_coupon_limit);
				holder.limitPersonView = (TextView) convertView.findViewById(R.id.tv_coupon_limit_person);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_youhuiquan);
				convertView.setTag(holder);
			} else {
				holder = (CouponViewHolder) convertView.getTag();

			}
			if (coupons != null && coupons.size() > 0) {
				Map<String, Object> coupon = coupons.get(position);
				holder.priceView.setText(getString(R.string.string_rmb) + StringUtil.valueOf(coupon.get("couponAmount")));
				holder.dateView.setText(StringUtil.valueOf(coupon.get("validStartDate"))
						+ getResources().getString(R.string.to)
						+ StringUtil.valueOf(coupon.get("validEndDate")));
				holder.titleView.setText(StringUtil.valueOf(coupon.get("couponType")));
				holder.limitView.setText(StringUtil.valueOf(coupon.get("lowPriceLimit")));
				holder.limitPersonView.setText(StringUtil.valueOf(coupon.get("couponUserLimitDesc")));
				// Any couponCheck other than absent or "0" shows as ticked.
				if (coupon.get("couponCheck") != null && !"0".equals(coupon.get("couponCheck").toString())) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			}
			return convertView;
		}

		class CouponViewHolder {
			TextView priceView;
			TextView dateView;
			TextView titleView;
			TextView limitView;
			TextView limitPersonView;
			CheckBox checkBox;
		}
	}

	/**
	 * Shows the chosen passengers from the passengers field, with a delete button on each row.
	 */
	class PassengerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return passengers == null ? 0 : passengers.size();
        }


        @Override
        public Object getItem(int position) {
            return passengers == null ? null : passengers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view;
            final PassengerViewHolder ViewHolder;
            if (convertView == null) {
                // 创建view及Viewholder
                ViewHolder = new PassengerViewHolder();
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_staff, null);
                ViewHolder.deleteButton = (ImageView) (view
                        .findViewById(R.id.iv_del));
                ViewHolder.nameView = (TextView) (view
                        .findViewById(R.id.tv_name));
                ViewHolder.cardNoView = (TextView) (view
                        .findViewById(R.id.tv_card_no));
                ViewHolder.arrowView = (ImageView) (view
                        .findViewById(R.id.iv_arrow));
                ViewHolder.memberNumberView = (TextView) (view
                        .findViewById(R.id.tv_member_number));
                ViewHolder.activityNameView = (TextView) (view
                        .findViewById(R.id.tv_member_activity_name));
                view.setTag(ViewHolder);  // 为view设置标签

            } else {
                // 取出viewholder
                view = convertView;
                ViewHolder = (PassengerViewHolder) view.getTag();

            }

            if (passengers != null && passengers.size() > 0) {//这里做非空判断
                Map<String, Object> map = passengers.get(position);

                // passengerType must be an integer text here; the delete handler below also
                // accepts an empty one as adult.
                int passengerType = Integer.valueOf(map.get("passengerType").toString());
                String lastName = map.get("lastName").toString();
                String firstName = map.get("firstName").toString();
                String card;
                 String str;
                switch (passengerType) {
                    case 1:  //adt
                        str = getString(R.string.adt);
                        // A lastName that already holds "/", or an empty firstName, is joined
                        // without a separator. "/" is added only when both parts pass
                        // ValidateUtil.isLetters. For example, "DOE" and "JOHN" become "DOE/JOHN(" + label
                        // + ")".
                        if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        } else if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName) ) {
                            ViewHolder.nameView.setText(lastName
                                    + "/" + firstName + "("
                                    + str + ")");
                        } else {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        }
                        break;
                    case 2:   //cnn
                        str = getString(R.string.cnn);
                        if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        } else if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + "/" + firstName + "("
                                    + str + ")");
                        } else {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        }
                        break;
                    case 3:   //inf
                        str = getString(R.string.inf);
                        if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        } else if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName)) {
                            ViewHolder.nameView.setText(lastName
                                    + "/" + firstName + "("
                                    + str + ")");
                        } else {
                            ViewHolder.nameView.setText(lastName
                                    + firstName + "("
                                    + str + ")");
                        }
                        break;
                }
                String frequentFlyerNo = StringUtil.valueOf(map.get("frequentlyerNO"));
                String applySilverChallenge = StringUtil.valueOf(map.get("applySilverChallenge"));
                // The challenge label maps Normal, Silver, Gold, Platinum and Lifetime Platinum to
                // the first five entries of activity_card_level. Other levels show "--". English
                // instead appends " Card" to the level.
                if ("1".equals(applySilverChallenge)) {
                    String activityCardLevel = StringUtil.valueOf(map.get("activityCardLevel"));
                    if (!"en".equals(TravelUtils.LanguageUtil.getLanguage())) {
                        String[] activityCardLevelArray = getResources().getStringArray(R.array.activity_card_level);
                        if ("Normal".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[0];
                        } else if ("Silver".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[1];
                        } else if ("Gold".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[2];
                        } else if ("Platinum".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[3];
                        } else if ("Lifetime Platinum".equals(activityCardLevel)) {
                            activityCardLevel = activityCardLevelArray[4];
                        } else {
                            activityCardLevel = "--";
                        }
                    } else {
                        if (TextUtils.isEmpty(activityCardLevel)) {
                            activityCardLevel = "--";
                        } else {
                            activityCardLevel = activityCardLevel.concat(" Card");
                        }
                    }

                    ViewHolder.activityNameView.setText(String.format(getString(R.string.challenge_task_name), activityCardLevel));
                    ViewHolder.activityNameView.setVisibility(View.VISIBLE);
                } else {
                    ViewHolder.activityNameView.setVisibility(View.GONE);
                }
                // The member number is shown only for frequentFlyerType "CA", and only when
                // StringUtils.isEmpty returns false for the number.
                if ("CA".equals(StringUtil.valueOf(map.get("frequentFlyerType")))
                        && !StringUtils.isEmpty(frequentFlyerNo)
                        ) {
                    ViewHolder.memberNumberView.setText(getResources().getString(R.string.string_card_num) + ":" + frequentFlyerNo);
                    ViewHolder.memberNumberView.setVisibility(View.VISIBLE);
                } else {
                    ViewHolder.memberNumberView.setText("");
                    ViewHolder.memberNumberView.setVisibility(View.GONE);
                }
                // credentialType and credentialId must be present. The type is turned into a label
                // through ListUtils.getNameByCode over AirportManager's list.
                String cardType = map.get("credentialType").toString();
                List<Map<String, Object>> cardTypes = AirportManager
                        .getInstance(context).getCardTypes();
                card = ListUtils.getNameByCode(cardTypes,
                        cardType)
                        + ":"
                        + map.get("credentialId").toString();
                ViewHolder.cardNoView.setText(card);
                // The position is captured when the row is bound. Deleting updates the counts,
                // removes the passenger from insurance choices, clears the UM record, resets every
                // discount and re-queries coupons.
                ViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Map<String, Object> map = passengers.get(position);
                        double passengerType = Double.parseDouble(TextUtils.isEmpty(StringUtil.valueOf(map.get("passengerType"))) ? "1" : StringUtil.valueOf(map.get("passengerType")));

                        String passengerId = map.get("passengerId").toString();
                        switch ((int) passengerType) {
                            case 1:
                                // 有儿童或婴儿时至少保留一名成人
                                if ((childCount > 0 || infantCount > 0) && adultCount == 1) {
                                    DialogUtils.showMessage(context, getString(R.string.string_one_adt));
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                adultCount--;
                                adultPassengers.remove(passengers.get(position));
                                break;
                            case 2:
                                childCount--;
                                break;
                            case 3:
                                infantCount--;
                                infantPassenger.clear();
                                break;
                        }
                        umInfo.clear();
                        updateUmStatus();
                        passengers.remove(position);
                        passengerAdapter.notifyDataSetChanged();

                        updateAddressDisplay(false);
                        removeInsuranceSelection(passengerId);
                        refreshAccompanyLayout();
                        refreshInsuranceCount();

                        buildAccompanyRadioGroup();
                        final SwitchButton specialfoodSwitch = (SwitchButton) findViewById(
                                R.id.switchButton_special_food);
                        specialfoodSwitch.setChecked(false);
                        refreshPanels(true, true, true, true, true, true);
                        requestUsableCoupons();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            return view;
        }

        /**
         * Caches the row's views so a recycled row skips findViewById.
         */
        class PassengerViewHolder {
            ImageView deleteButton;
            TextView nameView;
            TextView cardNoView;
            ImageView arrowView;
            TextView memberNumberView;
            TextView activityNameView;
        }
    }
}
