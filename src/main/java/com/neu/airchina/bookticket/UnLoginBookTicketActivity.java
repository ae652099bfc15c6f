/*
 * Collects passengers, contact, insurance, promo code, upsell and itinerary-address choices for a
 * flight booking made without a logged-in account, prices the trip, submits the order and hands
 * off to payment. initListener reads the search results from the intent extras, draws the segment
 * views and starts queryPriceTotal. priceListener stores the per-type fare maps, fareMap and
 * goTripSegmentList, and messageHandler then updates the screen. Other screens report back through
 * onActivityResult, which rebuilds derived state and redraws the total. submitBuyTicket builds one
 * request from the build* helpers, calling buildTravelers first because it fills travelerId, which
 * the others read; every request runs on a new thread and posts its outcome to messageHandler.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.content.res.AppCompatResources;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.address.AddAddressActivity;
import com.neu.airchina.address.EditADAmericaActivity;
import com.neu.airchina.common.AddressFormatter;
import app.config.AppState;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.memberservice.contact.AddCommonContactActivity;
import com.neu.airchina.memberservice.contact.EditCommonContactActivity;
import com.neu.airchina.memberservice.opportunity.AddDomesticOppActivity;
import com.neu.airchina.memberservice.opportunity.AddOverSeasOppActivity;
import com.neu.airchina.memberservice.EditDemesticOppActivity;
import com.neu.airchina.memberservice.opportunity.EditOverSeasOppActivity;
import com.neu.talrarix.model.UpsellImage;
import com.zalnolia.talrarix.ticketbook.activity.TicketItineraryActivity;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未登录状态填写乘机人信息界面
 */
@NBSInstrumented
public class UnLoginBookTicketActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener, SwitchButton.SwitchListener {
    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them to learn
     * which screen returned. REQUEST_OPPORTUNITY is used by both the add-passenger and the
     * edit-passenger screens, and whatever list comes back under the unlogin_opp extra replaces
     * listData entirely, so both screens must return the full passenger list, not just the changed
     * entry.
     */
    private static final int REQUEST_OPPORTUNITY = 1; // 添加乘机人
    private static final int REQUEST_CONTACT = 2; // 添加常用联系人
    private static final int REQUEST_USA_ADDRESS = 10; // 美国地址
    /**
     * Shared by AddAddressActivity (editing an existing delivery address) and
     * BookTravelItineraryActivity (choosing the itinerary type); onActivityResult handles both
     * results the same way through the data extra.
     */
    private static final int REQUEST_ITINERARY_ADDRESS = 102; // 输入快递地址
    private static final int REQUEST_INSURANCE = 6003; // 去保险
    private static final int REQUEST_ORDER_DETAIL = 7001; // 去订单详情
    /**
     * What-codes for messageHandler. Network listeners send these rather than touching views, so
     * every view change happens in handleMessage on the main thread. handleMessage hides the
     * loading indicator for every one of them before acting on it.
     */
    private static final int MSG_CONFIRM_RESEARCH = 97;
    private static final int MSG_UPGRADE_REFRESH = 99;
    private static final int MSG_PRICE_LOADED = 8003;
    private static final int MSG_QUERY_FAIL = 8004;
    private static final int MSG_REFRESH_PRICE = 8005;
    private static final int MSG_BOOK_FAIL = 8006;
    private static final int MSG_PRICE_CHANGED = 8007;
    private static final int MSG_UPSELL_OK = 8008;
    private static final int MSG_UPSELL_FAIL = 8009;
    private static final int MSG_ORDER_ERROR = 9002;
    private static final int MSG_SERVER_BUSY = 9003;
    private static final int MSG_PC_OK = 9005;
    private static final int MSG_PC_FAIL = 9006;
    /**
     * A request code despite sitting among message codes; onActivityResult reads the mapUMInfo
     * extra into umInfo when a result arrives under it.
     */
    private static final int REQUEST_MILEAGE = 9007;
    private static final int MSG_NOT_SUPPORTED = 34224;
    private static final int MSG_ONLINE_SERVICE = 34225;

    public NBSTraceUnit nbsTraceUnit;
    /**
     * Code of the first outbound segment's flightDep; arrivalCity takes the last outbound
     * segment's flightArr. Both are set in initListener and sent with the rules page, promo-code
     * check and booking request, and label the airports on the one-segment card.
     */
    private String departureCity = ""; // 出发城市
    private String arrivalCity = ""; // 目的城市
    /**
     * Intent extras from the search screen. They are read throughout the activity's life
     * (classDesc, flag, comeFromActivity, back_date and others), not only during setup, so this
     * must stay non-null once initListener has assigned it.
     */
    private Bundle extras;
    private Button btnUseCoupon;
    private EditText etCouponCode;
    /**
     * Ticked whenever the promo-code row, the code field or the checkbox itself is touched, and
     * when a code is accepted.
     */
    private CheckBox cbYouhuima;
    // 存放乘机人信息
    private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
    private TextView tvContactPerson;
    private TextView tvOrderAmount;
    /**
     * Adult passenger maps in listData order, rebuilt by refreshPassengerData and trimmed when an
     * adult is deleted. buildAccompanyRadios offers one radio per entry, and each radio's tag is
     * an index into this list.
     */
    private List<Map<String, Object>> adultList = new ArrayList<Map<String, Object>>();
    /**
     * Passenger counts asked for by the search (extras adt, cnn, inf). They are targets, not live
     * counts: submitOrder compares them with listData.size() and they are passed on to the
     * passenger forms.
     */
    private int adultNum = 0; // 成人人数
    private int childNum = 0; // 儿童人数
    private int infantNum = 0; // 婴儿人数
    /**
     * US stay address from EditADAmericaActivity, with upper-case keys ADDRESS, CITY_NAME,
     * STATE_CODE and POST_CODE. Empty until filled; submitOrder refuses to book a US route while
     * it is empty, and buildUsaAddress reads all four keys.
     */
    private Map<String, Object> usaAddressMap = new HashMap<String, Object>();
    // 可投保的航段
    private List<Map<String, Object>> insuranceSegments = new ArrayList<Map<String, Object>>();
    private TextView insuranceNumTextView;
    /**
     * Master insurance switch. Turning it on selects every passenger on every insurable segment;
     * turning it off clears all choices. MSG_PRICE_LOADED sets it from the server's isInsure
     * value.
     */
    private SwitchButton switchButton;
    /**
     * Route flag from the flag extra: "0" is handled as domestic and "1" as international. It
     * picks the domestic or overseas passenger forms, decides whether APIS records get nationality
     * and document details, and maps to International_Flag as "0" to "1" and anything else to "2".
     */
    private String mInterFlag = "0";
    /**
     * Live counts of listData by passengerType 1, 2 and 3, reset and recounted in
     * refreshPassengerData and decremented on delete. childCount plus infantCount above zero shows
     * the accompanying-adult row; adultCount guards deleting the last adult.
     */
    private int adultCount = 0;
    private int childCount = 0;
    private int infantCount = 0;
    /**
     * Passengers whose frequentlyerNO is non-blank, rebuilt by refreshPassengerData.
     * buildFrequentTravelers turns each one that already has a travelerId entry into a
     * frequent-traveller group record.
     */
    private List<Map<String, Object>> frequentTravelerList = new ArrayList<Map<String, Object>>();
    /**
     * Copy of the adult picked in the accompany radio group. When infantMap is also non-empty,
     * buildTravelers puts the infant's name, birth date and card fields on this adult's record.
     */
    private Map<String, Object> selectedAccompany = new HashMap<String, Object>();
    /**
     * The infant passenger map or empty. refreshPassengerData keeps the last type-3 passenger it
     * meets, so one infant is carried on the adult record and in the InfantDocType and
     * InfantDocNumber fields.
     */
    private Map<String, Object> infantMap = new HashMap<String, Object>();
    private StaffAdapter staffAdapter;
    /**
     * Upsell banner. It is hidden when no next cabin exists, for round trips, for activity
     * bookings, for the rgistertype='3' marker and when the price response carries no upsellBean.
     */
    private RelativeLayout layoutUpsell;
    private Button btnUpsell;
    /**
     * Taken from TotalPriceAmount_zjprice when a booking is refused with a changed price, and sent
     * as vipFee on the next submit; empty until then.
     */
    private String VIPFee = "";
    private TextView tvPrsType;
    // 存储乘机人个数
    private List<String> listPassenger = new ArrayList<String>();
    // 去程航段信息
    private List<Map<String, Object>> listFlightSegments = new ArrayList<Map<String, Object>>();
    // 回程航段信息
    private List<Map<String, Object>> backFlightSegments = new ArrayList<Map<String, Object>>();
    // 全部航段信息
    private List<Map<String, Object>> AllSegs = new ArrayList<Map<String, Object>>();
    /**
     * Outbound cabin picked on the search screen. cabinName and ffcabinId are copied onto every
     * outbound segment, and ffcabin, ffcabinId, price, index, tcCode, cabinName, newFFCabinId,
     * freeBaggageAllow and twotankfood feed the price query, rules page, card view and booking.
     * backCabin plays the same part for return segments.
     */
    private Map<String, Object> goCabin = new HashMap<String, Object>();
    private Map<String, Object> backCabin = new HashMap<String, Object>();
    /**
     * Cabin offered as an upsell, from the nextCanbin extra; null when none, which hides the
     * banner and makes queryPriceTotal send upsellFlag 1. Code paths taken while isUpsell is true
     * read it without a null check.
     */
    private Map<String, Object> nextCabin;
    /**
     * Credential types from AirportManager, used by the passenger list to turn a credentialType
     * code into a readable name.
     */
    List<Map<String, Object>> listCredentialtype = new ArrayList<Map<String, Object>>();
    /**
     * Snapshot of the pricing state taken just before an upsell query (fare maps, fareMap, tripId,
     * preTotalPrice, segment list, classDesc); cancelling the upsell copies these values back.
     */
    private Map<String, Object> upsellMap = new HashMap<String, Object>();
    /**
     * True only after a successful upsell query. While set, cabin names, the rules page cabinId,
     * the meal flag, the payment cabin name and the upsale fee all follow nextCabin instead of
     * goCabin.
     */
    private boolean isUpsell = false;
    /**
     * Verified promo-code state: pc_unit_discount, listPcPassenger (credential numbers the code
     * covers), pc_total_discount, checkCodeKey and couponcode. An empty map means no code is
     * applied; the coupon button either checks a typed code or clears this map.
     */
    private Map<String, Object> pcCouponInfo = new HashMap<String, Object>();
    /**
     * Contact from the contact screen. A contactId key switches the contact row to edit mode;
     * contactLastName, contactFirstName and contactPhone are read with toString when booking, so
     * the contact screen must return all three.
     */
    private Map<String, Object> mMapContact = new HashMap<String, Object>();
    /**
     * Insurance choices: one map per entry of insuranceSegments, in the same order, each mapping
     * passengerId to whether that passenger is insured on that segment. Empty while the switch is
     * off. Counts, fees and insurance records are all derived from the true values here.
     */
    private List<Map<String, Boolean>> chooseInsurance = new ArrayList<Map<String, Boolean>>();
    private TextView tvEmail;
    private CheckBox cbNeedSend;
    /**
     * True for a round trip (isBack extra). It adds the return searchId and cabin to queries,
     * sends ticketType 2 and segmentflag 1, and keeps the upsell banner hidden.
     */
    private boolean isBack = false;
    /**
     * Itinerary delivery choice. An addressId key means a real address was chosen; otherwise it
     * holds only address_type, and buildJourneySheet then sends type 0.
     */
    private Map<String, Object> addressMap = new HashMap<String, Object>();
    private String goSearchId = "";
    private String backSearchId = "";
    /**
     * Fare for one adult from the latest price data: totalFareAmount, baseFareAmount and
     * taxesFeesList with taxFeePrice and taxFeeType entries. cnnMap and infMap hold the same for a
     * child and an infant. Every total multiplies these by the passengers of that type.
     */
    private Map<String, Object> adtMap = new HashMap<String, Object>();
    private Map<String, Object> cnnMap = new HashMap<String, Object>();
    private Map<String, Object> infMap = new HashMap<String, Object>();
    /**
     * Priced segments from the server in the same order as AllSegs (outbound, then return).
     * bookingClass, childBookingClass, freeBaggageAllow and equipmentCode are read by index, so
     * entry i must describe the same flight as AllSegs entry i.
     */
    private List<Map<String, Object>> goTripSegmentList = new ArrayList<Map<String, Object>>();
    /**
     * Per-segment fares keyed departure-arrival-guestCode, e.g. AAA-BBB-ADT. buildFareComponents
     * looks up each segment's fareBasisCode and baseFareAmount by this key for the passenger type
     * it is building.
     */
    private Map<String, Map<String, Object>> fareMap = new HashMap<String, Map<String, Object>>();
    /**
     * upsellBean from the price response: remark, differencePrice and isShowCard. Null or empty
     * hides the banner; isShowCard also decides the ifLongteng flag sent with the order.
     */
    private Map<String, Object> upsellInfo = new HashMap<String, Object>();
    /**
     * Insured passenger-segments times 30, recomputed by sumInsuranceFee each time
     * refreshPriceDisplay runs, and passed to payment as total_insurance.
     */
    private int insuranceFee = 0;
    /**
     * Sum of each passenger's totalFareAmount as last computed by refreshPriceDisplay; reported to
     * analytics on order success, shown in the detail screen and passed to payment.
     */
    private int totalFlightPrice = 0;
    /**
     * Server id of the priced trip. Every price, upsell and price-change response replaces it, and
     * the booking and its checkPriceMap send it back.
     */
    private String tripId = "";
    /**
     * US states parsed from AppConstants.americanStates and sorted by the pinyin initials of
     * name_zh; used to show a state name for the chosen STATE_CODE.
     */
    private List<Map<String, Object>> stateList = new ArrayList<Map<String, Object>>();
    private boolean isUSAArea = false;
    /**
     * Artwork entry matched to nextCabin's ffcabinId by findUpsellImage; its mNextCabinIcon name
     * picks the banner background.
     */
    private UpsellImage upsellImage = null;
    /**
     * Server total before any upsell, sent as preTotalPrice with the booking. The upsell response
     * replaces it, cancelling restores it from upsellMap, and confirming a price change replaces
     * it with discountedTotal.
     */
    private int preTotalPrice = 0;  // 升舱前总价
    /**
     * Truncated TotalPriceAmount from a refused booking's CheckPrice; copied into preTotalPrice
     * only when the user confirms the change dialog.
     */
    private int discountedTotal = 0;
    /**
     * Read from a static field on AirLineActivity when the activity object is built.
     * MSG_BOOK_FAIL's dialog calls onPayFinish on it, when set, before finishing.
     */
    private PayCallback mCallback = AirLineActivity.payCallback;
    /**
     * zj_number from the price response, sent back inside checkPriceMap.tripInfo.
     */
    private String zj_number = "";
    /**
     * classDesc from the latest price or upsell response, restored from upsellMap on cancel. It is
     * distinct from the classDesc extra that initListener and several click handlers read; booking
     * and payment test this field for the rgistertype='3' marker.
     */
    private String classDesc;
    /**
     * Maps each passengerId to its traveller reference (T1, T2, ...). buildTravelers fills it; the
     * telephone, insurance, frequent-traveller, APIS and fare builders look references up here,
     * and deleting a passenger removes its entry.
     */
    private Map<String, Object> travelerId = new HashMap<String, Object>();
    /**
     * Extra data returned under REQUEST_MILEAGE as mapUMInfo. When non-empty it is sent as umInfo
     * and ifPNRSeparate is not sent; opening any passenger for editing clears it.
     */
    private Map<String, Object> umInfo = new HashMap<String, Object>();

    /**
     * Handles the promo-code check. A 200 status, the success code and couponStatue true store the
     * discount in pcCouponInfo and post MSG_PC_OK; every other outcome, including parse errors and
     * network failure, posts MSG_PC_FAIL with the server message when there is one.
     */
    private WLResponseListener checkPcCouponListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {

            JSONObject json = response.getResponseJSON();

            try {
                if (json.getInt("statusCode") == 200) {
                    JSONObject result = json.getJSONObject("resp");
                    String resultCode = result.getString("code");

                    if (AppConstants.successCode.equals(resultCode)) {
                        JSONObject resbean = result.getJSONObject("resbean");
                        boolean isCouponVali = resbean.getBoolean("couponStatue");

                        if (isCouponVali) {
                            // Credential numbers of the passengers the code covers; buildFares
                            // matches each passenger's credentialId against this list.
                            List<String> list = JsonUtils.parseStringList(resbean.optString("passengerlist"));
                            // couponAmount is parsed as a double and truncated, so "50.8" gives a
                            // unit discount of 50.
                            int unitCouponAmount = (int) Double.parseDouble(resbean.optString("couponAmount"));
                            String checkCodeKey = resbean.optString("checkCodeKey");
                            String couponcode = resbean.optString("couponcode");

                            pcCouponInfo.put("pc_unit_discount", unitCouponAmount);
                            pcCouponInfo.put("listPcPassenger", list);

                            if (list != null) {
                                // Total discount is unit times covered passengers: 50 off with
                                // three listed passengers stores 150, which refreshPriceDisplay
                                // subtracts from the total.
                                pcCouponInfo.put("pc_total_discount", unitCouponAmount * list.size());
                            }

                            pcCouponInfo.put("checkCodeKey", checkCodeKey);
                            pcCouponInfo.put("couponcode", couponcode);
                            messageHandler.sendEmptyMessage(MSG_PC_OK);
                        } else {
                            // The server accepted the request but reports the code unusable, so
                            // the fixed invalid-code tip is shown instead of a server message.
                            messageHandler.obtainMessage(MSG_PC_FAIL,
                                    getString(R.string.tip_pc_valid)).sendToTarget();
                        }
                    } else {
                        messageHandler.obtainMessage(MSG_PC_FAIL,
                                result.optString("msg")).sendToTarget();
                    }
                } else {
                    // No message object is attached, so the handler falls back to the server-busy
                    // tip.
                    messageHandler.sendEmptyMessage(MSG_PC_FAIL);
                }
            } catch (JSONException e) {
                messageHandler.sendEmptyMessage(MSG_PC_FAIL);
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            messageHandler.sendEmptyMessage(MSG_PC_FAIL);
        }
    };
    // 查询美国州信息
    private WLResponseListener getOppListener = new WLResponseListener() {
        // Caches the state list JSON in AppConstants.americanStates, so initListener skips the
        // request next time, then sorts it into stateList. A non-success code, a parse error or a
        // network failure leaves stateList as it was.
        @Override
        public void onSuccess(WLResponse response) {

            JSONObject json = response.getResponseJSON();
            try {
                JSONObject result = json.getJSONObject("resp");
                String resultcode = result.getString("code");
                if (AppConstants.successCode.equals(resultcode)) {
                    AppConstants.americanStates = result.getString("stateList");
                    sortStaffList();
                }

            } catch (JSONException e) {
            }

        }

        @Override
        public void onFailure(WLFailResponse response) {

        }
    };
    // 查询价格
    private WLResponseListener priceListener = new WLResponseListener() {

        // Parses the CountPrice block of the total-price query into the fields the screen reads:
        // per-type fare maps, fareMap, goTripSegmentList, upsellInfo, tripId, preTotalPrice,
        // classDesc, zj_number and the display currency rate. It then posts MSG_PRICE_LOADED with
        // isInsure so the handler can set the insurance switch; a non-200 status or a failed call
        // posts MSG_QUERY_FAIL.
        @Override
        public void onSuccess(WLResponse response) {

            JSONObject json = response.getResponseJSON();

            // optInt gives 0 when statusCode is absent, which takes the failure branch.
            if (json.optInt("statusCode") == 200) {
                JSONObject resp = json.optJSONObject("resp");

                // 解析价格
                JSONObject CountPrice = resp.optJSONObject("CountPrice");
                // tripList holds one fare object per passenger type; a type missing from the
                // response clears the matching map, so the sums skip that type.
                JSONObject TripList = CountPrice.optJSONObject("tripList");
                String isInsure = CountPrice.optString("isInsure");
                classDesc = StringUtil.emptyIfNull(CountPrice.optString("classDesc"));
                zj_number = CountPrice.optString("zj_number");

                List<Map<String, Object>> tripSegmentList = JsonUtils.parseMapList(CountPrice
                        .optString("tripSegmentList"));

                if (CountPrice.has("upsellBean")) {
                    // upsellInfo is replaced only when upsellBean is present; otherwise the
                    // earlier value stays.
                    upsellInfo = JsonUtils.parseMap(CountPrice.optString("upsellBean"));
                }
                if (CountPrice.has("totalPriceAmount")) {
                    String totalPrice = CountPrice.optString("totalPriceAmount");
                    if (!TextUtils.isEmpty(totalPrice)) {
                        // Truncated to whole units, e.g. "2580.6" becomes 2580.
                        preTotalPrice = (int) Double.parseDouble(totalPrice);
                    }
                }
                tripId = CountPrice.optString("tripId");

                if (TripList != null) {
                    if (TripList.has("ADT")) {
                        String adt = TripList.optString("ADT");
                        adtMap = JsonUtils.parseMap(adt);
                    } else {
                        adtMap.clear();
                    }
                    if (TripList.has("CNN")) {
                        String cnn = TripList.optString("CNN");
                        cnnMap = JsonUtils.parseMap(cnn);
                    } else {
                        cnnMap.clear();
                    }
                    if (TripList.has("INF")) {
                        String inf = TripList.optString("INF");
                        infMap = JsonUtils.parseMap(inf);
                    } else {
                        infMap.clear();
                    }
                }

                // 获取返回的航程航段列表
                List<Map<String, Object>> flightFareList = JsonUtils.parseMapList(CountPrice
                        .optString("flightFareList"));
                // fareMap is rebuilt from scratch here, whereas the price-change path in
                // bookListener adds entries into the existing map.
                fareMap = buildFareMap(flightFareList);

                if (tripSegmentList != null) {
                    // A missing tripSegmentList keeps the earlier segment list.
                    goTripSegmentList = tripSegmentList;
                }

                // 获取到货币代码
                String money = AppConstants.currencyName.substring(AppConstants.currencyName.indexOf("(") + 1,
                        AppConstants.currencyName.indexOf(")"));
                // Rate equals the chosen currency's field divided by usd_NUC, with 1.0 as
                // numerator for USD. With usd_NUC 0.5 and eur_NUC 0.45 the EUR rate is 0.9. A code
                // not listed here keeps the numerator 0 and stores "0.0"; any parse failure stores
                // "1.0".
                double rmbkrw = 0;
                try {
                    double rmb = Double.parseDouble(CountPrice.optString("usd_NUC"));
                    if ("USD".equals(money)) {
                        rmbkrw = 1.0;
                    } else if ("KRW".equals(money)) {
                        rmbkrw = Double.parseDouble(CountPrice.optString("krw_NUC"));
                    } else if ("EUR".equals(money)) {
                        rmbkrw = Double.parseDouble(CountPrice.optString("eur_NUC"));
                    } else if ("JPY".equals(money)) {
                        rmbkrw = Double.parseDouble(CountPrice.optString("jpy_NUC"));
                    } else if ("GBP".equals(money)) {
                        rmbkrw = Double.parseDouble(CountPrice.optString("gbp_NUC"));
                    } else if ("SEK".equals(money)) {
                        rmbkrw = Double.parseDouble(CountPrice.optString("sek_NUC"));
                    }
                    AppConstants.currencyRate = String.valueOf(rmbkrw / rmb);
                } catch (Exception e) {
                    AppConstants.currencyRate = "1.0";
                }
                // isInsure travels as the message object; "1" turns the insurance switch on,
                // anything else turns it off.
                messageHandler.obtainMessage(MSG_PRICE_LOADED, isInsure).sendToTarget();
            } else {
                messageHandler.sendEmptyMessage(MSG_QUERY_FAIL);
            }

        }

        @Override
        public void onFailure(WLFailResponse response) {
            messageHandler.sendEmptyMessage(MSG_QUERY_FAIL);
        }
    };

    // 订票
    private WLResponseListener bookListener = new WLResponseListener() {

        // Reads the order submission result. success true records the order and opens payment
        // after 500 ms; code 01010068 offers a new search; code 01020004 rebuilds fares from
        // CheckPrice and posts MSG_PRICE_CHANGED; otherwise a reason or a generic failure tip is
        // shown. A response without resp shows the server-busy tip.
        @Override
        public void onSuccess(WLResponse response) {

            JSONObject json = response.getResponseJSON();

            if (json.has("resp")) {
                try {
                    JSONObject result = json.getJSONObject("resp");
                    boolean flag = result.getBoolean("success");
                    if (flag) {
                        final String orderId = result.getString("orderId");

                        // 统计下单
                        TalkingDataAppCpa.onPlaceOrder("null", Order.createOrder(orderId,
                                (totalFlightPrice) * 100, "CNY"));

                        // The extra analytics event fires only when a promo code with a non-zero
                        // unit discount was applied.
                        if (StringUtil.toInt(pcCouponInfo.get("pc_unit_discount")) != 0) {
                            TalkingDataAppCpa.onCustEvent7();
                        }

                        // Payment opens 500 ms later on the main thread through the handler;
                        // openPayment finishes this activity, so nothing else should run after it.
                        messageHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                openPayment(orderId);
                            }
                        }, 500);
                    } else if ("01010068".equals(result.optString("code"))) {
                        // The server text travels with the message; when it is empty the handler
                        // shows the server-busy tip in its place.
                        String msg = result.optString("msg");
                        messageHandler.obtainMessage(MSG_CONFIRM_RESEARCH, msg)
                                .sendToTarget();
                    } else if ("01020004".equals(result.optString("code"))) {
                        // 订票失败,原因为执行价格校验后价格变化
                        JSONObject CheckPrice = result.optJSONObject("CheckPrice");

                        // All four parts must be present and non-null; otherwise MSG_BOOK_FAIL is
                        // sent, whose dialog closes the screen when confirmed.
                        if (!CheckPrice.isNull("TripList") && !CheckPrice.isNull("flightFareList")
                                && !CheckPrice.isNull("tripSegmentList")
                                && !CheckPrice.isNull("TotalPriceAmount")) {
                            JSONObject TripList = CheckPrice.optJSONObject("TripList");
                            JSONArray tripSegmentListJson = CheckPrice
                                    .optJSONArray("tripSegmentList");
                            String TotalPriceAmount = CheckPrice.optString("TotalPriceAmount");
                            // Kept for the next submit, where it is sent as vipFee.
                            VIPFee = CheckPrice.optString("TotalPriceAmount_zjprice");

                            if (!TextUtils.isEmpty(TotalPriceAmount)) {
                                // Held until the user confirms the change dialog; the displayed
                                // total is recomputed from the per-type maps meanwhile.
                                discountedTotal = (int) Double.parseDouble(TotalPriceAmount);
                            }

                            if (TripList != null) {
                                if (TripList.has("ADT")) {
                                    Map<String, Object> adt = JsonUtils.parseMap(TripList.optString("ADT"));
                                    // buildFareInfo renames this response's capitalised keys
                                    // (TotalFareAmount, TaxFeePrice and the rest) to the
                                    // lower-camel keys the sums and builders read, so adtMap keeps
                                    // one shape whichever response filled it.
                                    adtMap = buildFareInfo(adt);
                                } else {
                                    adtMap.clear();
                                }
                                if (TripList.has("CNN")) {
                                    Map<String, Object> cnn = JsonUtils.parseMap(TripList.optString("CNN"));
                                    cnnMap = buildFareInfo(cnn);
                                } else {
                                    cnnMap.clear();
                                }
                                if (TripList.has("INF")) {
                                    Map<String, Object> inf = JsonUtils.parseMap(TripList.optString("INF"));
                                    infMap = buildFareInfo(inf);
                                } else {
                                    infMap.clear();
                                }
                            }
                            // 获取返回的航程航段列表
                            List<Map<String, Object>> flightFareList = JsonUtils
                                    .parseMapList(CheckPrice.optString("flightFareList"));

                            if (flightFareList != null && flightFareList.size() > 0) {

                                // Entries are written into the existing fareMap rather than a new
                                // one, so keys absent from this response keep their earlier
                                // values.
                                for (Map<String, Object> resObj : flightFareList) {
                                    Map<String, Object> fareItem = new HashMap<String, Object>();
                                    // DepartureAirport, ArrivalAirport and GuestCode are read with
                                    // toString and form the fareMap key, so each entry must carry
                                    // all three.
                                    String departureAirport = resObj.get("DepartureAirport")
                                            .toString();
                                    String arrivalAirport = resObj.get("ArrivalAirport")
                                            .toString();
                                    String guestCode = resObj.get("GuestCode").toString();

                                    fareItem.put("departureAirport", departureAirport);
                                    fareItem.put("arrivalAirport", arrivalAirport);
                                    fareItem.put("guestCode", guestCode);
                                    fareItem.put("fareBasisCode",
                                            StringUtil.emptyIfNull(resObj.get("FareBasisCode")));
                                    fareItem.put("baseFareAmount",
                                            StringUtil.emptyIfNull(resObj.get("BaseFareAmount")));
                                    fareItem.put("filingAirline",
                                            StringUtil.emptyIfNull(resObj.get("FilingAirline")));
                                    fareItem.put("baseFareCurrency",
                                            StringUtil.emptyIfNull(resObj.get("BaseFareCurrency")));
                                    fareItem.put("flightSegmentRef",
                                            StringUtil.emptyIfNull(resObj.get("FlightSegmentRef")));
                                    fareItem.put("fareFamilyRef",
                                            StringUtil.emptyIfNull(resObj.get("FareFamilyRef")));

                                    // Same key form as buildFareMap, e.g. AAA-BBB-ADT, so
                                    // buildFareComponents finds these entries for adults.
                                    fareMap.put(departureAirport
                                            + "-" + arrivalAirport + "-" + guestCode, fareItem);
                                }
                            }
                            if (tripSegmentListJson != null) {
                                List<Map<String, Object>> list = JsonUtils
                                        .parseMapList(!(tripSegmentListJson instanceof JSONArray) ? tripSegmentListJson
                                                .toString() : NBSJSONArrayInstrumentation
                                                .toString((JSONArray) tripSegmentListJson));

                                // Segments are rebuilt under lower-camel keys so later code reads
                                // bookingClass, freeBaggageAllow and equipmentCode the same way as
                                // after a price query.
                                List<Map<String, Object>> segList = new ArrayList<Map<String, Object>>();

                                if (list != null && list.size() > 0) {
                                    for (Map<String, Object> resObj : list) {

                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("cabinClass",
                                                StringUtil.emptyIfNull(resObj.get("CabinClass")));
                                        map.put("totalFlightDuration",
                                                StringUtil.emptyIfNull(resObj.get("TotalFlightDuration")));
                                        map.put("zj_flag", StringUtil.emptyIfNull(resObj.get("zj_flag")));
                                        map.put("departureDate",
                                                StringUtil.emptyIfNull(resObj.get("DepartureDate")));
                                        map.put("freeBaggageAllow",
                                                StringUtil.emptyIfNull(resObj.get("freeBaggageAllow")));
                                        map.put("originCode",
                                                StringUtil.emptyIfNull(resObj.get("OriginCode")));
                                        map.put("numberOfStops",
                                                StringUtil.emptyIfNull(resObj.get("NumberOfStops")));
                                        map.put("flightNumber",
                                                StringUtil.emptyIfNull(resObj.get("FlightNumber")));
                                        map.put("bookingClass",
                                                StringUtil.emptyIfNull(resObj.get("BookingClass")));
                                        map.put("id", StringUtil.emptyIfNull(resObj.get("ID")));
                                        map.put("destinationCode",
                                                StringUtil.emptyIfNull(resObj.get("DestinationCode")));
                                        map.put("bookingClassName",
                                                StringUtil.emptyIfNull(resObj.get("BookingClassName")));
                                        map.put("sequence",
                                                StringUtil.emptyIfNull(resObj.get("Sequence")));
                                        map.put("equipmentCode",
                                                StringUtil.emptyIfNull(resObj.get("EquipmentCode")));
                                        map.put("arrivalDate",
                                                StringUtil.emptyIfNull(resObj.get("ArrivalDate")));
                                        map.put("marketingAirline",
                                                StringUtil.emptyIfNull(resObj.get("MarketingAirline")));
                                        segList.add(map);
                                    }
                                }
                                // Replaced even when the response list is empty, which leaves
                                // goTripSegmentList empty.
                                goTripSegmentList = segList;
                            }
                            // The dialog shows the new price; the user must confirm and press book
                            // again.
                            messageHandler.sendEmptyMessage(MSG_PRICE_CHANGED);
                        } else {
                            messageHandler.sendEmptyMessage(MSG_BOOK_FAIL);
                        }
                    } else if (result.has("reason")) {
                        // The server's reason becomes the tip text after the progress dialog
                        // closes.
                        final String reason = result.getString("reason");
                        messageHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                DialogUtils.dismiss();
                                DialogUtils.showTip(context, reason);
                            }
                        });
                    } else {
                        messageHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                DialogUtils.dismiss();
                                DialogUtils.showTip(context, getString(R.string.tip_booking_fail));
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Any malformed field inside resp ends in the generic booking-failure tip.
                    messageHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            DialogUtils.dismiss();
                            DialogUtils.showTip(context, getString(R.string.tip_booking_fail));
                        }
                    });
                }
            } else {
                // No resp at all is treated as the server being busy.
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismiss();
                        DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    }
                });
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // A network failure closes the progress dialog and shows the tip after 300 ms on the
            // main thread.
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.dismiss();
                    DialogUtils.showTip(context,
                            getString(R.string.txt_common_network_error_to_10001));
                }
            }, 300);
        }
    };
    // 升舱数据请求
    private WLResponseListener upgradeListener = new WLResponseListener() {

        // Applies the upsell price query. It reads with getJSONObject and getJSONArray, so a
        // missing tripList, tripSegmentList or tripId throws and ends in MSG_UPSELL_FAIL through
        // the catch. On success the fare maps, fareMap, goTripSegmentList, tripId, classDesc and
        // preTotalPrice describe the upgraded cabin, and MSG_UPSELL_OK marks the upsell active.
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            try {
                if (json.getInt("statusCode") == 200) {
                    JSONObject css = json.getJSONObject("resp").getJSONObject("CountPrice");
                    JSONObject TripList = css.getJSONObject("tripList");
                    JSONArray tripSegmentListJson = css.getJSONArray("tripSegmentList");
                    classDesc = StringUtil.emptyIfNull(css.optString("classDesc"));
                    if (css.has("totalPriceAmount")) {
                        String TotalPriceAmount = css.getString("totalPriceAmount");
                        if (!TextUtils.isEmpty(TotalPriceAmount)) {
                            preTotalPrice = (int) Double.parseDouble(TotalPriceAmount);
                        }
                    }
                    tripId = css.getString("tripId");
                    if (TripList != null) {
                        if (TripList.has("ADT")) {
                            String adt = TripList.getString("ADT");
                            adtMap = JsonUtils.parseMap(adt);
                        } else {
                            adtMap.clear();
                        }
                        if (TripList.has("CNN")) {
                            String cnn = TripList.getString("CNN");
                            cnnMap = JsonUtils.parseMap(cnn);
                        } else {
                            cnnMap.clear();
                        }
                        if (TripList.has("INF")) {
                            String inf = TripList.getString("INF");
                            infMap = JsonUtils.parseMap(inf);
                        } else {
                            infMap.clear();
                        }
                    }
                    // 获取返回的航程航段列表
                    List<Map<String, Object>> flightFareList = JsonUtils.parseMapList(css
                            .optString("flightFareList"));
                    // Rebuilt from scratch, so fares of the earlier cabin stay only in the
                    // upsellMap snapshot.
                    fareMap = buildFareMap(flightFareList);

                    if (tripSegmentListJson != null) {
                        goTripSegmentList = JsonUtils
                                .parseMapList(!(tripSegmentListJson instanceof JSONArray) ? tripSegmentListJson
                                        .toString() : NBSJSONArrayInstrumentation
                                        .toString((JSONArray) tripSegmentListJson));
                    }
                    messageHandler.sendEmptyMessage(MSG_UPSELL_OK);
                } else {
                    messageHandler.sendEmptyMessage(MSG_UPSELL_FAIL);
                }
            } catch (Exception e) {
                messageHandler.sendEmptyMessage(MSG_UPSELL_FAIL);
            }

        }

        @Override
        public void onFailure(WLFailResponse response) {
            messageHandler.sendEmptyMessage(MSG_UPSELL_FAIL);
        }
    };

    /**
     * The Handler is created with the activity object on the main thread, so handleMessage and
     * posted Runnables run there; listeners use it to get back from their callbacks before
     * touching views or dialogs.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, including ones that never showed a spinner, so any indicator
            // from showLoading is cleared before the case runs.
            hideLoading();

            // Stops dialogs and view updates once finish() has been called.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {

                // 查询价格
                case MSG_PRICE_LOADED:

                    // Content and bottom bar become visible only after a successful price query.
                    findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);

                    // 开启保险部分
                    if ("1".equals((String) msg.obj)) {
                        switchButton.setChecked(true);
                    } else {
                        switchButton.setChecked(false);
                    }
                    // 去掉升舱
                    if (upsellInfo == null || upsellInfo.size() == 0) {
                        // An empty upsellInfo hides the banner even when nextCabin exists.
                        layoutUpsell.setVisibility(View.GONE);
                    }
                    // 按查询结果更新各航段舱位
                    if (extras.containsKey("backFinished") || listFlightSegments.size() != 1) {
                        // Reached for round trips and multi-segment one-ways; a single-segment
                        // one-way keeps goCabin's ffcabinId. Server bookingClass is copied only
                        // when the segment counts match. Example: 2 outbound, 1 return and 3
                        // priced segments; indexes 0 and 1 go to listFlightSegments, index 2 to
                        // backFlightSegments[0].
                        if (extras.containsKey("backFinished")) {
                            if (goTripSegmentList != null
                                    && (listFlightSegments.size() + backFlightSegments.size()) == goTripSegmentList
                                    .size()) {
                                for (int i = 0; i < goTripSegmentList.size(); i++) {
                                    if (i < listFlightSegments.size()) {
                                        listFlightSegments.get(i).put(
                                                "ffcabinId",
                                                StringUtil.emptyIfNull(goTripSegmentList.get(i).get(
                                                        "bookingClass")));
                                    } else {
                                        backFlightSegments.get(i - listFlightSegments.size()).put(
                                                "ffcabinId",
                                                StringUtil.emptyIfNull(goTripSegmentList.get(i).get(
                                                        "bookingClass")));
                                    }
                                }
                            }
                        } else if (goTripSegmentList != null
                                && listFlightSegments.size() == goTripSegmentList.size()) {
                            // One-way with several segments: priced segment i updates outbound
                            // segment i when both lists are the same size.
                            for (int i = 0; i < goTripSegmentList.size(); i++) {
                                listFlightSegments.get(i).put(
                                        "ffcabinId",
                                        StringUtil.emptyIfNull(goTripSegmentList.get(i).get("bookingClass")));
                            }
                        }
                    }

                    // Baggage and cabin labels in the already drawn flight views follow the new
                    // segment list.
                    refreshFlightInfoViews();
                    // 是否显示升舱
                    if (!isBack && nextCabin != null) {
                        // Only one-way bookings with a next cabin fill the upsell banner.
                        refreshUpSellView();
                    }

                    break;
                // 询问重新搜索
                case MSG_CONFIRM_RESEARCH: {
                    DialogUtils.dismiss();
                    String msgs = (String) msg.obj;

                    if (TextUtils.isEmpty(msgs)) {
                        msgs = getString(R.string.tip_error_server_busy);
                    }

                    DialogUtils.showConfirmDialog(context, msgs, getString(R.string.string_research), false,
                            new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    // SINGLE_TOP with CLEAR_TOP returns to an existing
                                    // FlightReservationActivity and drops the screens above it;
                                    // this screen then finishes.
                                    Intent intent = new Intent(context,
                                            FlightReservationActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();

                                }
                            });
                    break;
                }
                // 刷新升舱查询的价格
                case MSG_UPGRADE_REFRESH:

                    // Sent after cancelling an upsell: the total and flight views are redrawn from
                    // the restored snapshot, and the banner goes back to the plain artwork for the
                    // next cabin.
                    refreshPriceDisplay();

                    if (upsellImage != null) {
                        String nextCabinIcon = upsellImage.mNextCabinIcon;

                        // Icon names map one to one onto drawables; an unknown name keeps the
                        // current background.
                        if ("ic_economy_class".equals(nextCabinIcon)) {
                            layoutUpsell.setBackgroundResource(R.drawable.ic_economy_class);
                        } else if ("ic_first_class".equals(nextCabinIcon)) {
                            layoutUpsell.setBackgroundResource(R.drawable.ic_first_class);
                        } else if ("ic_business_class_discount".equals(nextCabinIcon)) {
                            layoutUpsell
                                    .setBackgroundResource(R.drawable.ic_business_class_discount);
                        } else if ("ic_first_class_luxurious".equals(nextCabinIcon)) {
                            layoutUpsell
                                    .setBackgroundResource(R.drawable.ic_first_class_luxurious);
                        } else if ("ic_business_class_full".equals(nextCabinIcon)) {
                            layoutUpsell.setBackgroundResource(R.drawable.ic_business_class_full);
                        }
                    }

                    refreshFlightInfoViews();

                    break;
                // 查询价格失败
                case MSG_QUERY_FAIL: {
                    // Falls back to the server-busy tip when no text is attached.
                    String errMsg = (String) msg.obj;
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, errMsg);
                    break;
                }

                // Redraws the total and then submits the booking at once.
                case MSG_REFRESH_PRICE:
                    refreshPriceDisplay();
                    submitBuyTicket();
                    break;
                // 订票失败
                case MSG_BOOK_FAIL:

                    DialogUtils.dismiss();

                    // Either dialog's confirm calls mCallback.onPayFinish when set and closes this
                    // screen, so the user starts again from the previous one.
                    if (msg.obj != null) {
                        DialogUtils.showTipWithCallback(context, msg.obj.toString(),
                                new DialogUtils.DialogCallback() {

                                    @Override
                                    public void onConfirm() {
                                        if (mCallback != null) {
                                            mCallback.onPayFinish();
                                        }
                                        finish();
                                    }
                                });
                    } else {
                        DialogUtils.showTipWithCallback(context, getString(R.string.tip_ticket_price_change),
                                new DialogUtils.DialogCallback() {

                                    @Override
                                    public void onConfirm() {
                                        if (mCallback != null) {
                                            mCallback.onPayFinish();
                                        }
                                        finish();
                                    }
                                });

                    }

                    break;

                // 价格变化后提示并刷新
                case MSG_PRICE_CHANGED:
                    // Confirming adopts discountedTotal as preTotalPrice and redraws; the order is
                    // not resubmitted by this handler.
                    DialogUtils.dismiss();
                    DialogUtils.showTipWithButton(context, getString(R.string.tip_ticket_check_price_change),
                            getString(R.string.string_confirm_), new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    preTotalPrice = discountedTotal;
                                    refreshPriceDisplay();
                                }
                            });
                    break;

                case MSG_UPSELL_OK:

                    refreshFlightInfoViews();
                    // From here on cabin-dependent code (rules page, payment cabin name, meal
                    // flag, upsale fee) reads nextCabin, and the same button now cancels the
                    // upsell.
                    isUpsell = true;

                    // 设置升舱按钮已成功升舱
                    btnUpsell.setText(getString(R.string.tip_cancel_upsell));
                    refreshPriceDisplay();
                    break;

                case MSG_UPSELL_FAIL:

                    // The button keeps offering the upgrade; the snapshot in upsellMap is used
                    // only when cancelling.
                    isUpsell = false;
                    DialogUtils.showTip(context, getString(R.string.tip_fail_upsell));
                    break;
                case MSG_ORDER_ERROR:
                    // Shows the attached text, or the server-busy tip when none is attached.
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                        String param = "l.event=填写信息页;" + msg.obj.toString()
                                + "&event.value=0";
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    }

                    break;
                case MSG_SERVER_BUSY:
                    DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));

                    break;
                case MSG_PC_OK:
                    // 确认按钮处于选中状态
                    cbYouhuima.setChecked(true);
                    // The total drops by pc_total_discount, the button turns into a cancel button
                    // and the field stays locked until resetCoupon runs.
                    refreshPriceDisplay();
                    btnUseCoupon.setText(getString(R.string.cancel));
                    etCouponCode.setEnabled(false);
                    break;
                case MSG_PC_FAIL:
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                        String param = "l.event=填写信息页;" + msg.obj.toString()
                                + "&event.value=0";
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    }
                    break;

                case MSG_NOT_SUPPORTED:

                    DialogUtils.showTip(context, getString(R.string.unlogin_not_support));
                    break;
                case MSG_ONLINE_SERVICE: { // 线上服务
                    EventTracker.trackEvent(context, "051607");
                    // Sets the shared AppConstants.onlineServiceSource before opening the service
                    // screen.
                    AppConstants.onlineServiceSource = "我-在线客服";
                    EventTracker.trackEventLabel(context, "010203", "购票信息");

                    Intent intent = new Intent(context, OnlineServiceActivity.class);
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Sets the action bar title and shows the left button, which routes to onBackPressed, so
     * leaving through it asks for confirmation.
     */
    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        TextView _TitleTextView = (TextView) actionBarView
                .findViewById(R.id.tv_actionbar_title);

        _TitleTextView.setText(getString(R.string.add_oppotunity_info));
        // 显示左边按钮
        LinearLayout layout_actionbar_left = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);
        layout_actionbar_left.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Does the main setup: inflates the layout, binds views and listeners, reads the search
     * extras, builds the segment views, decides which sections show, then starts the price and
     * US-state queries. extras must carry adt, cnn, inf, goData and goCanbin, plus backData and
     * backCanbin for round trips.
     */
    @Override
    protected void initListener() {

        EventTracker.trackEventLabel(context, "204018", "进入订单页面");
        tcPageName = "010101N";
        EventTracker.trackEventLabel(context, "204018N", "订单页面");

        // The content view is set here, so every findViewById below, and in initData, depends on
        // this running first.
        setContentView(R.layout.layout_activity_book_ticket);
        // 航程类型
        tvPrsType = (TextView) findViewById(R.id.tv_itinerary_type);
        findViewById(R.id.tv_opportunity).setOnClickListener(this);
        findViewById(R.id.iv_add_contact).setOnClickListener(this);

        findViewById(R.id.rl_youhuima).setOnClickListener(this);
        findViewById(R.id.rl_coupon).setVisibility(View.GONE);
        etCouponCode = (EditText) findViewById(R.id.et_coupon_code);
        // 获取焦点前要默认选中
        etCouponCode.setOnTouchListener(this);

        TextView tvFlightNo = (TextView) findViewById(R.id.tv_flight_no);

        layoutUpsell = (RelativeLayout) findViewById(R.id.layout_upsell_container);
        btnUpsell = (Button) findViewById(R.id.btn_upsell);
        LinearLayout layoutCoupon = (LinearLayout) findViewById(R.id.layout_coupon);
        cbYouhuima = (CheckBox) findViewById(R.id.cb_youhuima);
        cbYouhuima.setOnTouchListener(this);

        findViewById(R.id.layout_contact).setOnClickListener(this);
        // 保险信息
        insuranceNumTextView = (TextView) findViewById(R.id.tv_insurance_num);
        TravelUtils.LanguageUtil.getLanguage();
        // The insurance count label starts at zero; updateInsuranceText rewrites it later.
        String insuranceText = String.format(getString(R.string.insurance_num), String.valueOf(0));
        insuranceNumTextView.setText(insuranceText);
        RelativeLayout layoutFlightInsurance = (RelativeLayout) findViewById(R.id.layout_flight_insurance);
        // 优惠券
        btnUseCoupon = (Button) findViewById(R.id.btn_use_coupon);

        tvContactPerson = (TextView) findViewById(R.id.tv_contact_person_info);
        tvContactPerson.setOnClickListener(this);
        // 行程单信息
        findViewById(R.id.layout_travel_itinerary_unexpand).setOnClickListener(this);
        // 明细
        findViewById(R.id.tv_order_detail).setOnClickListener(this);

        tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);

        TextView tvUSAAirline = (TextView) findViewById(R.id.tv_usa_airline);
        tvUSAAirline.setOnClickListener(this);

        findViewById(R.id.btn_book).setOnClickListener(this);

        NoScrollListView nslvStaffs = (NoScrollListView) findViewById(R.id.lv_staff);
        tvEmail = (TextView) findViewById(R.id.tv_email);

        cbNeedSend = (CheckBox) findViewById(R.id.cb_need_send);
        switchButton = (SwitchButton) findViewById(R.id.switchButton_insurance);
        switchButton.setOnCheckedChangeListener(this);
        // Starts unchecked; MSG_PRICE_LOADED later sets it from the server's isInsure value.
        switchButton.setChecked(false);
        staffAdapter = new StaffAdapter();

        nslvStaffs.setAdapter(staffAdapter);
        nslvStaffs.setOnItemClickListener(this);
        // Counts are still zero at this point, so the accompany row starts hidden.
        refreshAccompanyVisibility();
        extras = getIntent().getExtras();
        String adultNumber = extras.getString("adt");
        String childNumber = extras.getString("cnn");
        String infantNumber = extras.getString("inf");
        // Counts arrive as strings and go through Double, so "1" and "1.0" both give 1; a missing
        // extra throws here.
        adultNum = (int) Double.parseDouble(adultNumber);
        childNum = (int) Double.parseDouble(childNumber);
        infantNum = (int) Double.parseDouble(infantNumber);
        if (extras.containsKey("isUsaLine")) {
            isUSAArea = extras.getBoolean("isUsaLine");
        }

        if (isUSAArea) {
            tvUSAAirline.setVisibility(View.VISIBLE);
        } else {
            tvUSAAirline.setVisibility(View.GONE);
        }

        // Round trips take the else branch below, which also reads backData, backCanbin and
        // backSearchId.
        isBack = extras.getBoolean("isBack", false);
        SerializableMap datago;
        Map<String, Object> map;
        if (!isBack) {
            datago = (SerializableMap) extras.getSerializable("goData");
            goCabin = (Map<String, Object>) extras.getSerializable("goCanbin");

            if (extras.getSerializable("nextCanbin") != null) {
                nextCabin = (Map<String, Object>) extras
                        .getSerializable("nextCanbin");
            }
            goSearchId = extras.getString("goSearchId");
            if (nextCabin == null) {
                layoutUpsell.setVisibility(View.GONE);
            }
            // map stays null for one-way trips, so no return segments are added further down.
            map = null;
        } else {
            // 往返票里不存在升舱
            layoutUpsell.setVisibility(View.GONE);
            datago = (SerializableMap) extras.getSerializable("goData");
            goCabin = (Map<String, Object>) extras.getSerializable("goCanbin");
            backCabin = (Map<String, Object>) extras.getSerializable("backCanbin");
            // A round trip needs backData; its segments are added after the outbound ones.
            map = ((SerializableMap) extras.getSerializable("backData")).getData();

            goSearchId = extras.getString("goSearchId");
            backSearchId = extras.getString("backSearchId");
        }
        Map<String, Object> dataGo = datago.getData();
        if (dataGo != null) {
            // The segment maps from goData are changed in place: cabinName and ffcabinId are
            // overwritten with goCabin's values.
            listFlightSegments = (List<Map<String, Object>>) dataGo
                    .get("flightSegmentList");
            for (Map<String, Object> map2 : listFlightSegments) {
                map2.put("cabinName", goCabin.get("cabinName").toString());
                map2.put("ffcabinId", goCabin.get("ffcabinId").toString());
            }
            // Without backFinished the trip is one-way: one segment gets the detailed
            // single-flight card, several get compact rows.
            if (!extras.containsKey("backFinished")) {
                if (listFlightSegments.size() == 1) { // 单个航段
                    Map<String, Object> segMap = listFlightSegments.get(0);
                    departureCity = StringUtil.emptyIfNull(segMap.get("flightDep"));
                    arrivalCity = StringUtil.emptyIfNull(segMap.get("flightArr"));

                    addFlightInfoView(segMap);
                } else {
                    Map<String, Object> begin = listFlightSegments.get(0);
                    Map<String, Object> end = listFlightSegments
                            .get(listFlightSegments.size() - 1);
                    departureCity = StringUtil.emptyIfNull(begin.get("flightDep"));
                    arrivalCity = StringUtil.emptyIfNull(end.get("flightArr"));

                    for (Map<String, Object> item : listFlightSegments) {
                        // isGoTravel "1" marks outbound rows so addFlightViews labels them as
                        // departure or first trip.
                        item.put("isGoTravel", "1");
                    }

                    addFlightViews(listFlightSegments, null, listFlightSegments.size(),
                            "");
                }
            } else {
                // Round trip: outbound and return segments are joined in that order, and
                // addFlightViews uses the outbound count to tell them apart.
                List<Map<String, Object>> segmentList = new ArrayList<Map<String, Object>>();
                Map<String, Object> begin = listFlightSegments.get(0);
                Map<String, Object> end = listFlightSegments
                        .get(listFlightSegments.size() - 1);
                departureCity = StringUtil.emptyIfNull(begin.get("flightDep"));
                arrivalCity = StringUtil.emptyIfNull(end.get("flightArr"));
                for (Map<String, Object> item : listFlightSegments) {
                    item.put("isGoTravel", "1");
                }

                segmentList.addAll(listFlightSegments);
                if (map != null) {
                    backFlightSegments = (List<Map<String, Object>>) map
                            .get("flightSegmentList");
                    for (Map<String, Object> map2 : backFlightSegments) {
                        // isGoTravel "0" marks return rows; each also takes backCabin's cabinName
                        // and ffcabinId.
                        map2.put("isGoTravel", "0");

                        map2.put("cabinName", backCabin.get("cabinName").toString());
                        map2.put("ffcabinId", backCabin.get("ffcabinId").toString());
                    }
                    segmentList.addAll(backFlightSegments);
                }

                // Coming from AirLineActivity marks the trip as multi-trip, so rows read as first
                // and second trip instead of depart and return.
                String goOrBackTag = "AirLineActivity".equals(extras.getString("comeFromActivity", ""))
                        ? "moreTrip" : "";
                addFlightViews(segmentList, null, listFlightSegments.size(),
                        goOrBackTag);
            }
            // Without a flag extra, insuranceSegments stays empty and neither the insurance nor
            // the coupon section is made visible here.
            if (extras.containsKey("flag")) {
                // 国内，区分是否需要保险
                mInterFlag = extras.getString("flag", "0");
                // Domestic: every segment, outbound and return, is insurable.
                if ("0".equals(mInterFlag)) {
                    insuranceSegments.addAll(listFlightSegments);
                    insuranceSegments.addAll(backFlightSegments);
                    layoutFlightInsurance.setVisibility(View.VISIBLE);
                    layoutCoupon.setVisibility(View.VISIBLE);
                } else if ("1".equals(mInterFlag)) {
                    // 国际票

                    boolean isShow = false;

                    // International: only segments accepted by AirportManager.needInsurance are
                    // insurable, in outbound-then-return order.
                    for (Map<String, Object> map2 : listFlightSegments) {
                        String org = StringUtil.emptyIfNull(map2
                                .get("flightDep"));// 起飞城市
                        String dst = StringUtil.emptyIfNull(map2.get("flightArr"));// 降落城市
                        boolean flag = AirportManager.getInstance(context).needInsurance(org,
                                dst);

                        if (flag) {
                            insuranceSegments.add(map2);
                            isShow = flag;
                        }
                    }
                    // 回程
                    if (backFlightSegments.size() > 0) {
                        for (Map<String, Object> map2 : backFlightSegments) {
                            String org = StringUtil.emptyIfNull(map2
                                    .get("flightDep"));// 起飞城市
                            String dst = StringUtil.emptyIfNull(map2.get("flightArr"));// 降落城市
                            boolean flag = AirportManager.getInstance(context).needInsurance(org,
                                    dst);

                            if (flag) {
                                insuranceSegments.add(map2);
                                isShow = flag;
                            }
                        }
                    }
                    // The insurance row shows when at least one segment qualified.
                    if (isShow) {
                        layoutFlightInsurance.setVisibility(View.VISIBLE);
                    } else {
                        layoutFlightInsurance.setVisibility(View.GONE);
                    }
                    layoutCoupon.setVisibility(View.VISIBLE);
                }

            }
            // AllSegs keeps outbound then return segments, the same order the server uses for
            // goTripSegmentList and the order F1, F2, ... are assigned in.
            AllSegs.addAll(listFlightSegments);
            if (backFlightSegments.size() > 0) {
                AllSegs.addAll(backFlightSegments);
            }

            // An activityId hides upsell and coupon. Otherwise the rgistertype='3' marker in the
            // classDesc extra hides upsell, coupon and insurance and shows a linked notice in
            // their place.
            String acitivityId = extras.getString("activityId");
            String classDesc = StringUtil.emptyIfNull(extras.getString("classDesc"));
            if (!TextUtils.isEmpty(acitivityId)) {

                layoutUpsell.setVisibility(View.GONE);

                layoutCoupon.setVisibility(View.GONE);
            } else if (classDesc.contains("rgistertype='3'")) {

                layoutUpsell.setVisibility(View.GONE);
                layoutCoupon.setVisibility(View.GONE);
                layoutFlightInsurance.setVisibility(View.GONE);

                TextView tipText = (TextView) findViewById(R.id.tv_shenzhen_tip);
                // 20 dp left and right and 10 dp top and bottom around the notice.
                tipText.setPadding(TravelUtils.LanguageUtil.dp2px(context, 20.0F),
                        TravelUtils.LanguageUtil.dp2px(context, 10.0F),
                        TravelUtils.LanguageUtil.dp2px(context, 20.0F),
                        TravelUtils.LanguageUtil.dp2px(context, 10.0F));

                AlertDialogManager.getInstance().setLinkText(UnLoginBookTicketActivity.this, tipText,
                        getString(R.string.string_shenzhen_alert), true);
            }

            // 改变总价
            refreshPriceDisplay();
            // 查询航班价格
            queryPriceTotal();

            // Loaded before the passenger list is ever drawn with credential names.
            listCredentialtype = AirportManager.getInstance(context).getCredentialTypes();
            // The state list is fetched once per process; when AppConstants already holds it only
            // the sort runs.
            if (TextUtils.isEmpty(AppConstants.americanStates)) {

                queryAmericanStates();

            } else {
                sortStaffList();
            }
        }
    }

    /**
     * Attaches the coupon, insurance-count and upsell handlers; it relies on initListener having
     * bound btnUseCoupon, insuranceNumTextView and btnUpsell first.
     */
    @Override
    protected void initData() {
        // 优惠码
        btnUseCoupon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each of these handlers needs at least one passenger, since coupon coverage,
                // insurance choices and upsell fees are per passenger.
                if (listData.size() == 0) {
                    DialogUtils.showTip(context, getString(R.string.choose_opptunity));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // An empty pcCouponInfo means no code is applied, so the button verifies the typed
                // code; otherwise it removes the applied one.
                if (pcCouponInfo.isEmpty()) {

                    String code = etCouponCode.getText().toString().trim();

                    if (!TextUtils.isEmpty(code)) {
                        checkPcCode(code);
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_input_pc_coupon));
                    }
                } else {
                    resetCoupon();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        insuranceNumTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The chooser opens only when segments exist and passengers were added. It
                // receives the insurable segments, passengers and current choices, and returns new
                // choices under REQUEST_INSURANCE.
                if (AllSegs.size() > 0) {
                    if (listData.size() == 0) {
                        DialogUtils.showTip(context, getString(R.string.choose_opptunity));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    Intent intent = new Intent(context, ChooseInsuranceActivity.class);
                    intent.putExtra("segs", (Serializable) insuranceSegments);
                    intent.putExtra("staffs", (Serializable) listData);
                    intent.putExtra("listchecked", (Serializable) chooseInsurance);
                    startActivityForResult(intent, REQUEST_INSURANCE);

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btnUpsell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (listData.size() > 0) {
                    // First press backs up every field the upsell response overwrites, then
                    // queries; a press while upgraded restores them and redraws.
                    if (!isUpsell) {
                        // 升舱之前备份
                        Map<String, Object> tmp = upsellMap;
                        tmp.put("goFareMap", fareMap);
                        tmp.put("goTripId", tripId);
                        tmp.put("preTotalPrice", preTotalPrice);
                        tmp.put("tripAdtMap", adtMap);
                        tmp.put("tripCnnMap", cnnMap);
                        tmp.put("tripInfMap", infMap);
                        tmp.put("goTripSegLists", goTripSegmentList);
                        tmp.put("classDesc", classDesc);

                        // 请求升舱
                        queryUpsellCount();
                    } else {
                        isUpsell = false;
                        tripId = StringUtil.emptyIfNull(upsellMap.get("goTripId"));
                        // preTotalPrice went into the map autoboxed as Integer, so the cast reads
                        // it back.
                        preTotalPrice = (Integer) upsellMap.get("preTotalPrice");
                        btnUpsell.setText(getString(R.string.tip_now_upgrade));
                        adtMap = (Map<String, Object>) upsellMap.get("tripAdtMap");
                        cnnMap = (Map<String, Object>) upsellMap.get("tripCnnMap");
                        infMap = (Map<String, Object>) upsellMap.get("tripInfMap");
                        fareMap = (Map<String, Map<String, Object>>) upsellMap.get("goFareMap");
                        goTripSegmentList = (List<Map<String, Object>>) upsellMap.get("goTripSegLists");
                        classDesc = StringUtil.emptyIfNull(upsellMap.get("classDesc"));

                        // The handler redraws the total, banner artwork and flight views from the
                        // restored fields.
                        messageHandler.sendEmptyMessage(MSG_UPGRADE_REFRESH);
                    }
                } else {
                    DialogUtils.showTip(context, getString(R.string.choose_opptunity));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Closes any dialog still held by DialogUtils before the window goes away.
     */
    @Override
    protected void onDestroy() {
        DialogUtils.dismiss();

        super.onDestroy();
    }

    /**
     * Click dispatch for every view registered with this activity; each case either opens another
     * screen, most with a request code handled in onActivityResult, or runs a local action. The
     * instrumentation enter call is paired with an exit on every path, including the early
     * returns.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.btn_book:
                submitOrder();
                break;

            // Editing the chosen US address: the current map goes out with isEdit true.
            // tv_usa_airline opens the same screen empty.
            case R.id.include_america_address: {
                Intent intent = new Intent(context, EditADAmericaActivity.class);
                intent.putExtra("data", (Serializable) usaAddressMap);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, REQUEST_USA_ADDRESS);
                break;
            }

            case R.id.include_travel_itinerary_address: {
                // Bookings with the rgistertype='3' marker use a separate itinerary screen that
                // returns nothing.
                if (StringUtil.emptyIfNull(extras.getString("classDesc")).contains("rgistertype='3'")) {
                    TicketItineraryActivity.start(this);
                    break;
                }

                Intent intentFly = new Intent(context, AddAddressActivity.class);
                intentFly.putExtra("data", (Serializable) addressMap);
                intentFly.putExtra("isEdit", true);
                startActivityForResult(intentFly, REQUEST_ITINERARY_ADDRESS);
                break;
            }

            case R.id.iv_add_contact:
            case R.id.layout_contact:
            case R.id.tv_contact_person_info: {// 新增常用联系人
                // A contactId means a contact was already entered, so it is edited instead of
                // added; both return under REQUEST_CONTACT.
                if (mMapContact != null && mMapContact.containsKey("contactId")) {
                    // 编辑联系人
                    SerializableMap netUtils = new SerializableMap();
                    netUtils.setData(mMapContact);

                    Bundle bundle = new Bundle();

                    bundle.putSerializable("data", netUtils);

                    Intent intent = new Intent(context, EditCommonContactActivity.class);
                    intent.putExtra("unlogin", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CONTACT);
                    break;
                }
                Intent intent = new Intent(context,
                        AddCommonContactActivity.class);
                intent.putExtra("unlogin", true);
                EventTracker.trackEvent(context, "204021N");
                startActivityForResult(intent, REQUEST_CONTACT);
                break;
            }

            case R.id.layout_travel_itinerary_unexpand: {
                if (listData.size() == 0) {
                    DialogUtils.showTip(context, getString(R.string.choose_opptunity));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (StringUtil.emptyIfNull(extras.getString("classDesc")).contains("rgistertype='3'")) {
                    TicketItineraryActivity.start(this);
                    break;
                }

                // Passes the passengers and the current address label; the result comes back under
                // REQUEST_ITINERARY_ADDRESS.
                Intent intentFly1 = new Intent(context, BookTravelItineraryActivity.class);
                intentFly1.putExtra("listStaffs", (Serializable) listData);
                intentFly1.putExtra("addressType", tvPrsType.getText().toString());
                startActivityForResult(intentFly1, REQUEST_ITINERARY_ADDRESS);
                break;
            }

            case R.id.ll_flight_info:
                // ll_flight_info is registered as clickable only in addFlightViews, so the detail
                // screen opens from multi-segment or round-trip layouts.
                showFlightDetail();
                break;

            case R.id.rl_youhuima: {
                // 控制输入框是否出现
                findViewById(R.id.rl_pc_info).setVisibility(View.VISIBLE);
                EventTracker.trackEventLabel(context, "204033", "输入优惠码");
                // Reveals the code entry, ticks the checkbox, focuses the field and forces the
                // soft keyboard open.
                cbYouhuima.setChecked(true);
                etCouponCode.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) etCouponCode.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            }

            // Opens the aircraft page built from modelImageUrl plus modelImageName of the first
            // outbound segment; both keys must be present in the segment map, and empty values
            // show a tip instead.
            case R.id.tv_aircraft:
                if (listFlightSegments != null && listFlightSegments.size() > 0) {
                    Map<String, Object> segment = listFlightSegments.get(0);
                    if (!TextUtils.isEmpty(segment.get("modelImageUrl").toString())
                            && !TextUtils.isEmpty(segment.get("modelImageName").toString())) {
                        WebViewActivity.launch(context, segment.get("modelImageUrl").toString()
                                        + segment.get("modelImageName"),
                                getString(R.string.craft_type), "");
                        break;
                    }
                    DialogUtils.showTip(context, getResources().getString(R.string.tip_no_flight_model));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                break;

            case R.id.tv_book_longteng: {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("pageName", "龙腾卡页面");
                intent.putExtra("title", getString(R.string.string_card_longteng));
                // The locale is lower-cased without its underscore and appended, so zh_CN adds
                // zhcn.
                String activityURL = "https://m.airline.example/ac/c/invoke/ltengcard@pg"
                        + TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase();
                intent.putExtra("url", activityURL);
                startActivity(intent);
                break;
            }

            case R.id.tv_opportunity:
                addPassenger();
                break;

            // 查看明细
            case R.id.tv_order_detail:
                // The detail screen needs passengers; it receives the fare maps and totals and, on
                // RESULT_OK, leads to submitOrder.
                if (listData != null && listData.size() > 0) {

                    // Taxes summed over all passengers but leaving out entries of type Q.
                    int taxesFee = sumTaxesExcludingQ();
                    TextView tvCoinAmount = (TextView) findViewById(R.id.tv_coin_amount);
                    Intent orderDetailIntent = new Intent(context, BookOrderDetailActivity.class);
                    orderDetailIntent.putExtra("insurances", (Serializable) chooseInsurance);
                    orderDetailIntent.putExtra("listdata", (Serializable) listData);
                    orderDetailIntent.putExtra("tripAdtMap", (Serializable) adtMap);
                    orderDetailIntent.putExtra("tripCnnMap", (Serializable) cnnMap);
                    orderDetailIntent.putExtra("tripInfMap", (Serializable) infMap);
                    orderDetailIntent.putExtra("isInternational", "1".equals(mInterFlag));
                    orderDetailIntent.putExtra("segNums", AllSegs.size());
                    orderDetailIntent.putExtra("totalFlightPrice", totalFlightPrice);
                    // 不含Q的机建费
                    orderDetailIntent.putExtra("taxesTotal", taxesFee);
                    orderDetailIntent.putExtra("coinAmountTextShow", tvCoinAmount.getText().toString());
                    orderDetailIntent.putExtra("orderAmountTextShow", tvOrderAmount.getText().toString());
                    orderDetailIntent.putExtra("staffNums", listData.size());
                    // coupon_discount is fixed at 0; only the promo-code total goes as
                    // cash_coupon_discount.
                    orderDetailIntent.putExtra("coupon_discount", 0);
                    orderDetailIntent.putExtra("cash_coupon_discount",
                            StringUtil.toInt(pcCouponInfo.get("pc_total_discount")));
                    orderDetailIntent.putExtra("pcName", extras.getString("pcName"));
                    orderDetailIntent.putExtra("isFromMileage", false);
                    if (upsellInfo != null)
                        orderDetailIntent.putExtra("ifHaveLongTeng", "1".equals(StringUtil.emptyIfNull(upsellInfo.get("isShowCard"))));
                    startActivityForResult(orderDetailIntent, REQUEST_ORDER_DETAIL);
                }
                break;

            case R.id.tv_single_back_endorse: {
                // 退改规则
                String lang = TravelUtils.LanguageUtil.getLocale();
                String language = TravelUtils.LanguageUtil.getLanguage();
                if (!"zh".equals(language)) {
                    lang = "en_US";
                }
                String time = "";
                if (listFlightSegments != null && listFlightSegments.size() >= 1) {
                    time = DateUtils.formatTime(StringUtil.emptyIfNull(listFlightSegments.get(0).get("flightDeptimePlan")));
                }
                Map<String, Object> params = new HashMap<String, Object>();

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.instruction_use_condition));
                intent.putExtra("pageName", pageName);
                params.put("ffcabin", goCabin.get("ffcabin"));
                params.put("tcCode", StringUtil.emptyIfNull(goCabin.get("tcCode")));
                params.put("searchId", goSearchId);
                intent.putExtra("ff", true);
                Bundle bundle = new Bundle();

                params.put("date",
                        StringUtil.emptyIfNull(listFlightSegments.get(0).get("flightDepdatePlan")));

                params.put("org", departureCity);
                params.put("dst", arrivalCity);
                params.put("out", extras.getString("flag"));
                if (goCabin.get("isTransferRmind") != null) {
                    params.put("isTransferRmind", StringUtil.emptyIfNull(goCabin.get("isTransferRmind")));
                }
                if (!"0".equals(extras.getString("flag"))) {
                    params.put("ff_type", "1");
                }
                params.put("lang", lang);
                // The rules page follows the upgraded cabin once an upsell has succeeded.
                if (!isUpsell) {
                    params.put("cabinId", goCabin.get("ffcabinId").toString());
                } else {
                    params.put("cabinId", nextCabin.get("ffcabinId").toString());
                }
                params.put("depTime", time);
                bundle.putSerializable("param", (Serializable) params);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            }
            case R.id.tv_usa_airline: {
                Intent intent = new Intent(context, EditADAmericaActivity.class);
                intent.putExtra("isEdit", false);
                startActivityForResult(intent, REQUEST_USA_ADDRESS);
                break;
            }

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 查看航段详情
     */
    private void showFlightDetail() {
        // Does nothing unless the inherited loadingShown flag is set.
        if (!loadingShown) {
            return;
        }
        List<Map<String, Object>> allSegment = new ArrayList<Map<String, Object>>();
        allSegment.addAll(listFlightSegments);
        allSegment.addAll(backFlightSegments);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) allSegment);
        // split tells MultiPassActivity where outbound segments end inside the combined list.
        bundle.putInt("split", listFlightSegments.size());
        bundle.putString("flag", extras.getString("flag"));
        bundle.putBoolean("hasChooseCanbin", true);
        bundle.putSerializable("goCabin", (Serializable) goCabin);
        if (isBack) {
            bundle.putSerializable("backCabin", (Serializable) backCabin);
        }
        if (isUpsell) {
            bundle.putString("cabinId", nextCabin.get("ffcabinId").toString());
        }
        // 是否是更多行程
        if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
            bundle.putString("travelType", "moreTrip");
        }
        Intent intent = new Intent(context, MultiPassActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 新增乘机人
     */
    private void addPassenger() {
        // Passengers can't be added before the price query has filled the fare map for a searched
        // type: adults searched while adtMap is still empty, or a childAge extra while cnnMap is
        // empty, returns without a message.
        if (adtMap.isEmpty() && adultNum != 0) {
            return;
        }
        if (cnnMap.isEmpty() && !TextUtils.isEmpty(extras.getString("childAge"))) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        StringBuilder endDate = new StringBuilder();
        // Builds analytics text: sb lists routes as DEP-ARR joined by spaces, e.g. two segments
        // give "DEP-ARR DEP-ARR", and endDate pairs each departure date with the days left until
        // it.
        for (int i = 0; i < listFlightSegments.size(); i++) {

            Map<String, Object> segment = listFlightSegments.get(i);
            sb.append(StringUtil.emptyIfNull(segment.get("flightDep")));
            sb.append("-");
            sb.append(StringUtil.emptyIfNull(segment.get("flightArr")));
            endDate.append(StringUtil.emptyIfNull(segment.get("flightDepdatePlan")));
            endDate.append(" ");
            endDate.append(DateUtils.daysBetween(DateUtils.currentDate("yyyy-MM-dd"),
                    StringUtil.emptyIfNull(segment.get("flightDepdatePlan"))));

            if (i < listFlightSegments.size() - 1) {
                sb.append(" ");
                endDate.append(" ");
            }
        }

        if (extras.containsKey("backFinished")) { // 往返
            for (int i = 0; i < backFlightSegments.size(); i++) {
                sb.append(" ");
                endDate.append(" ");

                Map<String, Object> segment = backFlightSegments.get(i);
                sb.append(StringUtil.emptyIfNull(segment.get("flightDep")));
                sb.append("-");
                sb.append(StringUtil.emptyIfNull(segment.get("flightArr")));
                endDate.append(StringUtil.emptyIfNull(segment.get("flightDepdatePlan")));
                endDate.append(" ");
                endDate.append(DateUtils.daysBetween(DateUtils.currentDate("yyyy-MM-dd"),
                        StringUtil.emptyIfNull(segment.get("flightDepdatePlan"))));
            }
        }

        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("提前预定时间", endDate.toString());
        EventTracker.trackEventAttrs(context, "204019", sb.toString(), attributes);
        Intent intent1 = new Intent();
        // Flag "0" opens the domestic passenger form; any other value opens the overseas one.
        if ("0".equals(mInterFlag)) {
            intent1.setClass(context, AddDomesticOppActivity.class);
        } else {
            intent1.setClass(context, AddOverSeasOppActivity.class);
        }
        EventTracker.trackEvent(context, "204019N");
        intent1.putExtra("listsel", (Serializable) listData);
        // The passenger cap defaults to 6 when the search sent none.
        intent1.putExtra("maxTralvePassengerNumber", extras.getInt("maxTralvePassengerNumber", 6));
        intent1.putExtra("unlogin", true);
        intent1.putExtra("adt", adultNum);
        intent1.putExtra("cnn", childNum);
        intent1.putExtra("inf", infantNum);
        // With a return date the form gets both dates; the outbound one is taken from the first
        // segment when there is one.
        if (extras.containsKey("back_date")) { // 判断是否添加回程日期
            intent1.putExtra("start_off_date", getStartOffDate());
            intent1.putExtra("back_date", extras.getString("back_date"));
        }
        startActivityForResult(intent1, REQUEST_OPPORTUNITY);
    }

    /**
     * Touching the code field or its checkbox ticks the checkbox; returning false lets the view
     * handle the touch as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        cbYouhuima.setChecked(true);
        return false;
    }

    /**
     * First outbound departure date, or the start_off_date extra when there are no segments.
     */
    private String getStartOffDate() {
        // 起飞日期
        if (listFlightSegments != null && listFlightSegments.size() >= 1) {
            return StringUtil.emptyIfNull(listFlightSegments.get(0).get("flightDepdatePlan"));
        } else {
            return extras.getString("start_off_date");
        }
    }

    /**
     * Every switch change logs analytics and rebuilds the choices through refreshData with isFirst
     * true.
     */
    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("是否选择", isChecked ? "是" : "否");
        EventTracker.trackEventAttrs(context, "204034", "选择航空险", attributes);
        refreshData(true, isChecked);
    }

    /**
     * With isFirst true the choices are rebuilt from the switch: on insures every passenger on
     * every insurable segment, off clears all. With isFirst false the current choices stay. Both
     * paths then refresh the count label, the accompany row and the total. Example: 2 insurable
     * segments and 3 passengers switched on give 6 insured entries and 180 in fees.
     */
    private void refreshData(boolean isFirst, boolean isChecked) {

        if (isFirst) {
            // 开启或关闭保险，保险部分布局显隐控制
            if (isChecked) {

                // One map per insurable segment, keyed by passengerId, matching the index order
                // buildInsurances and countChosenInsurances rely on.
                List<Map<String, Boolean>> list = new ArrayList<Map<String, Boolean>>();
                for (int i = 0; i < insuranceSegments.size(); i++) {
                    Map<String, Boolean> map = new HashMap<String, Boolean>();
                    for (int j = 0; j < listData.size(); j++) {
                        map.put(listData.get(j).get("passengerId").toString(), true);
                    }
                    list.add(map);
                }
                chooseInsurance.clear();
                chooseInsurance.addAll(list);

                insuranceNumTextView.setVisibility(View.VISIBLE);
            } else {
                // 清空数据
                chooseInsurance.clear();
                insuranceNumTextView.setVisibility(View.GONE);
            }
        }
        updateInsuranceText();
        refreshAccompanyVisibility();
        refreshPriceDisplay();
    }

    /**
     * Opens the tapped passenger for editing with the whole list and its position; the edited list
     * returns under REQUEST_OPPORTUNITY.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        SerializableMap userInfo = new SerializableMap();
        Bundle bundle = new Bundle();
        userInfo.setData((Map<String, Object>) parent
                .getItemAtPosition(position));
        bundle.putSerializable("data", userInfo);
        // Opening an edit drops any data returned under REQUEST_MILEAGE.
        if (umInfo != null) {
            umInfo.clear();
        }
        Intent intent = new Intent();
        if ("0".equals(mInterFlag)) {
            intent.setClass(context, EditDemesticOppActivity.class);
        } else {
            intent.setClass(context, EditOverSeasOppActivity.class);
        }
        intent.putExtras(bundle);
        intent.putExtra("unlogin", true);
        intent.putExtra("listsel", (Serializable) listData);
        intent.putExtra("adt", adultNum);
        intent.putExtra("cnn", childNum);
        intent.putExtra("inf", infantNum);
        intent.putExtra("pos", position);
        if (extras != null && extras.containsKey("back_date")) { // 判断是否添加回程日期
            intent.putExtra("start_off_date", getStartOffDate());
            intent.putExtra("back_date", extras.getString("back_date"));
        }
        startActivityForResult(intent, REQUEST_OPPORTUNITY);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Shows listData rows and reads the activity's list directly, so every change or replacement
     * of listData must be followed by notifyDataSetChanged.
     */
    class StaffAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return listData == null ? 0 : listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData == null ? null : listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused through the tag holder, so every field set in one branch below
            // is also reset in the other.
            StaffViewHolder holder;
            if (convertView == null) {
                holder = new StaffViewHolder();
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.item_staff, null);
                holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_del);
                holder.tvNamen = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvCardNo = (TextView) convertView.findViewById(R.id.tv_card_no);
                holder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                holder.tvMemberNumb = (TextView) convertView.findViewById(R.id.tv_member_number);
                holder.tvChallengeName = (TextView) convertView.findViewById(R.id.tv_member_activity_name);
                convertView.setTag(holder);
            } else {
                holder = (StaffViewHolder) convertView.getTag();
            }
            // An empty list can't be indexed, so the recycled view is returned as is.
            if (listData == null || listData.size() <= 0) {
                return convertView;
            }
            Map<String, Object> map = listData.get(position);

            // 乘机人类型
            String type = map.get("passengerType").toString();
            String lastName = map.get("lastName").toString();
            String firstName = map.get("firstName").toString();
            // passengerType 1, 2 and 3 pick the adult, child and infant label. A lastName already
            // containing "/" or an empty firstName is joined as is; two English parts get a slash,
            // so DOE and JANE give "DOE/JANE(label)"; other names are joined without a separator.
            switch (Integer.valueOf(type)) {
                case 1:
                    type = getString(R.string.adt);
                    if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                        holder.tvNamen.setText(lastName + firstName + "(" + type + ")");
                    } else if (ValidateUtil.isEnglish(lastName) && ValidateUtil.isEnglish(firstName)) {
                        holder.tvNamen.setText(lastName + "/" + firstName + "(" + type + ")");
                    } else {
                        holder.tvNamen.setText(lastName + firstName + "(" + type + ")");
                    }
                    break;
                case 2:
                    type = getString(R.string.cnn);
                    if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                        holder.tvNamen.setText(lastName + firstName + "(" + type + ")");
                    } else if (ValidateUtil.isEnglish(lastName) && ValidateUtil.isEnglish(firstName)) {
                        holder.tvNamen.setText(lastName + "/" + firstName + "(" + type + ")");
                    } else {
                        holder.tvNamen.setText(lastName + firstName + "(" + type + ")");
                    }
                    break;
                case 3:
                    type = getString(R.string.inf);
                    if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                        holder.tvNamen.setText(lastName + firstName + "(" + type + ")");
                    } else if (ValidateUtil.isEnglish(lastName) && ValidateUtil.isEnglish(firstName)) {
                        holder.tvNamen.setText(lastName + "/" + firstName + "(" + type + ")");
                    } else {
                        holder.tvNamen.setText(lastName + firstName
                                + "(" + type + ")");
                    }
                    break;
                default:
                    break;
            }
            String cardNum = StringUtil.emptyIfNull(map.get("frequentlyerNO"));

            // applySilverChallenge "1" shows the challenge line. Non-English languages map Normal,
            // Silver, Gold, Platinum and Lifetime Platinum to entries 0 to 4 of
            // activity_card_level, and any other level shows "--"; English shows "<level> Card"
            // when a level is given.
            if ("1".equals(StringUtil.emptyIfNull(map.get("applySilverChallenge")))) {
                String cardLevel = StringUtil.emptyIfNull(map.get("activityCardLevel"));
                String name = "--";
                if (!"en".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    String[] cardLevels = getResources().getStringArray(R.array.activity_card_level);
                    if ("Normal".equals(cardLevel)) {
                        name = cardLevels[0];
                    } else if ("Silver".equals(cardLevel)) {
                        name = cardLevels[1];
                    } else if ("Gold".equals(cardLevel)) {
                        name = cardLevels[2];
                    } else if ("Platinum".equals(cardLevel)) {
                        name = cardLevels[3];
                    } else if ("Lifetime Platinum".equals(cardLevel)) {
                        name = cardLevels[4];
                    }
                } else {
                    if (!TextUtils.isEmpty(cardLevel)) {
                        name = cardLevel + " Card";
                    }
                }
                holder.tvChallengeName.setText(String.format(getString(R.string.challenge_task_name), name));
                holder.tvChallengeName.setVisibility(View.VISIBLE);
            } else {
                holder.tvChallengeName.setVisibility(View.GONE);
            }

            // The member number shows only for frequentFlyerType "CA" with a non-blank number;
            // otherwise the text is cleared and hidden.
            if ("CA".equals(StringUtil.emptyIfNull(map.get("frequentFlyerType")))
                    && !StringUtils.isBlank(cardNum)) {
                holder.tvMemberNumb.setText(
                        getResources().getString(R.string.string_card_num) + ":" + cardNum);
                holder.tvMemberNumb.setVisibility(View.VISIBLE);
            } else {
                holder.tvMemberNumb.setText("");
                holder.tvMemberNumb.setVisibility(View.GONE);
            }
            String string = map.get("credentialType").toString();

            // Credential type code is shown by name, looked up in listCredentialtype.
            holder.tvCardNo.setText(ListUtils.getCredentialName(listCredentialtype, string) + ":"
                    + map.get("credentialId").toString());
            // Removes this row's passenger and everything tied to it: counters, adult list,
            // frequent-traveller entry, travelerId reference and insurance choices; then resets
            // the itinerary address and the promo code and redraws. position is the index captured
            // when the row was bound.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Map<String, Object> map = listData.get(position);

                    int passengerType = (int) Double.parseDouble(map
                            .get("passengerType").toString());
                    String passengerId = map.get("passengerId").toString();
                    switch (passengerType) {
                        case 1:// 成人
                            // The only adult cannot be removed while a child or infant remains; a
                            // tip is shown and nothing changes.
                            if ((childCount > 0 || infantCount > 0) && adultCount == 1) {
                                DialogUtils.showTip(context, getString(R.string.string_one_adt));
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            } else {
                                adultCount--;
                                adultList.remove(listData.get(position));
                            }
                            break;
                        case 2:// 儿童
                            childCount--;

                            break;
                        case 3:// 婴儿
                            infantCount--;
                            // Clears infantMap, so no infant details are attached to the
                            // accompanying adult afterwards.
                            infantMap.clear();
                            break;
                        default:
                            break;
                    }
                    listData.remove(position);
                    frequentTravelerList.remove(map);
                    travelerId.remove(passengerId);

                    staffAdapter.notifyDataSetChanged();

                    // 删除该乘机人的保险
                    removeInsurance(passengerId);
                    // The itinerary address and promo code are reset because both were chosen or
                    // checked against the earlier passenger list.
                    resetItineraryAddress();
                    refreshAccompanyVisibility();
                    updateInsuranceText();
                    refreshPriceDisplay();
                    buildAccompanyRadios();
                    resetSelection();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            return convertView;
        }

        /**
         * Holds the row's child views so getView finds them without repeated lookups.
         */
        class StaffViewHolder {
            ImageView ivDelete;
            TextView tvNamen;
            TextView tvCardNo;
            ImageView ivArrow;
            TextView tvMemberNumb;
            // 乘机人隶属的活动类型
            TextView tvChallengeName;
        }
    }

    /**
     * 成人陪同显示
     */
    private void refreshAccompanyVisibility() {
        // The accompany row shows only while a child or infant is listed, and its radios are
        // rebuilt each time it shows.
        View v = findViewById(R.id.layout_accompany);
        if (childCount + infantCount > 0) {
            v.setVisibility(View.VISIBLE);
            buildAccompanyRadios();
        } else {
            v.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InflateParams")
    private void buildAccompanyRadios() {
        RadioGroup rgAccompany = (RadioGroup) findViewById(R.id.rg_accompany);
        rgAccompany.removeAllViews();

        RadioButton rb;

        for (int i = 0; i < adultList.size(); i++) {
            Map<String, Object> adult = adultList.get(i);
            rb = (RadioButton) LayoutInflater.from(context)
                    .inflate(R.layout.layout_radio_button,
                            null);
            String str;
            String lastName = adult.get("lastName").toString();
            String firstName = adult.get("firstName").toString();
            if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                str = lastName + firstName;
            } else if (ValidateUtil.isEnglish(lastName) && ValidateUtil.isEnglish(firstName)) {
                str = lastName + "/" + firstName;
            } else {
                str = lastName + firstName;
            }
            rb.setText(str);
            rb.setTag(i);
            rgAccompany.addView(rb);
            rgAccompany
                    .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The tag, not the view id, maps the checked radio back to adultList.
                            RadioButton rdoChoose = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                            // 选中的成人索引
                            int chooseIndex = (Integer) rdoChoose.getTag();

                            selectedAccompany.clear();
                            selectedAccompany.putAll(adultList.get(chooseIndex));
                        }
                    });
            if (i == 0) {
                rgAccompany.check(rb.getId());
            }
        }
    }

    @Override
    protected void initOther() {
        pageName = "未登录添加乘机信息页面";
        tcPageName = "0101010101";
    }

    /**
     * 添加单航段航班信息布局
     */
    private void addFlightInfoView(Map<String, Object> segment) {

        // Builds the detailed card for a one-segment one-way trip: date, times, a day-offset
        // marker when arrival falls on another date, duration, airports with terminals, baggage
        // and cabin from goCabin, and a direct or stopover marker under the duration.
        View view = View.inflate(context, R.layout.layout_book_flight_info, null);

        TextView tvFlightNo = (TextView) view.findViewById(R.id.tv_flight_no);
        TextView tv_start_off_time = (TextView) view.findViewById(R.id.tv_start_off_time);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_begin_time);
        TextView tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        TextView tv_end_time_space = (TextView) view.findViewById(R.id.tv_end_time_space); // 多天
        TextView tv_distance_time = (TextView) view.findViewById(R.id.tv_flight_distance_time);
        TextView tv_limit_weight = (TextView) view.findViewById(R.id.tv_limit_weight);
        MarqueeTextView mltv_begin_airport = (MarqueeTextView) view.findViewById(R.id.mltv_begin_airport);
        MarqueeTextView mltv_end_airport = (MarqueeTextView) view.findViewById(R.id.mltv_end_airport);
        TextView tv_ticket_type = (TextView) view.findViewById(R.id.tv_ticket_type);
        TextView tv_aircraft = (TextView) view.findViewById(R.id.tv_aircraft);
        view.findViewById(R.id.tv_single_back_endorse).setOnClickListener(this);

        // 乘机日期
        String goDate = TravelUtils.LanguageUtil.formatDateWithWeek(context, segment.get("flightDepdatePlan").toString());
        String goBackDate = segment.get("flightArrdatePlan").toString();
        tv_start_off_time.setText(goDate);
        tvTime.setText(DateUtils.formatTime(segment.get("flightDeptimePlan").toString()));
        tv_end_time.setText(DateUtils.formatTime(segment.get("flightArrtimePlan").toString()));
        String flightDepdatePlan = StringUtil.emptyIfNull(segment.get("flightDepdatePlan"));
        if (!TextUtils.isEmpty(flightDepdatePlan) && !TextUtils.isEmpty(goBackDate)) {
            // "--" stands for no date, so no offset is shown for it.
            if (!flightDepdatePlan.equals(goBackDate) && !"--".equals(flightDepdatePlan) && !"--".equals(goBackDate)) {
                tv_end_time_space.setText(DateUtils.dayOffsetText(flightDepdatePlan, goBackDate));
            }
        }
        tv_distance_time.setText(TimeFormatUtils.formatHourMinute(StringUtil.emptyIfNull(segment.get("totalTime"))));

        // Airport lines use departureCity and arrivalCity, which initListener set from this same
        // segment.
        mltv_begin_airport.setText(new StringBuilder().append(AirportManager.getInstance(context).getCityName(departureCity)).append(" ").append(AirportManager.getInstance(context).getAirportName(departureCity,
                TravelUtils.LanguageUtil.getLocale())).append(segment.get("flightTerminal") == null ? "" : segment.get("flightTerminal").toString()).toString());
        mltv_end_airport.setText(new StringBuilder().append(AirportManager.getInstance(context).getCityName(arrivalCity)).append(" ").append(AirportManager.getInstance(context).getAirportName(arrivalCity,
                TravelUtils.LanguageUtil.getLocale())).append(segment.get("flightHTerminal") == null ? "" : segment.get("flightHTerminal").toString()).toString());
        tvFlightNo.setText(StringUtil.emptyIfNull(segment.get("flightNo")));

        String weight = StringUtil.emptyIfNull(goCabin.get("freeBaggageAllow"));
        if (!TextUtils.isEmpty(weight)) {
            tv_limit_weight.setText(String.format(getString(R.string.limit_weight), weight));
            tv_limit_weight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.limit_weight, 0, 0, 0);
        }

        // 直飞和经停
        if ("0".equals(segment.get("isDirect").toString())) {
            tv_distance_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_mileage_detail_line);
        } else {
            if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                tv_distance_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.stopover_zh);
            } else {
                tv_distance_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.stopover_us);
            }
        }
        tv_ticket_type.setText(getString(R.string.string_ticket_type) + StringUtil.emptyIfNull(goCabin.get("cabinName"))
                + "(" + StringUtil.emptyIfNull(goCabin.get("newFFCabinId")) + ")");
        tv_ticket_type.setVisibility(View.VISIBLE);
        String format = String.format(getString(R.string.aircraft), StringUtil.emptyIfNull(segment.get("flightModel")));
        // The rgistertype='3' marker hides the aircraft link; otherwise it opens the model page
        // through onClick.
        if (StringUtil.emptyIfNull(extras.getString("classDesc")).contains("rgistertype='3'")) {
            tv_aircraft.setVisibility(View.INVISIBLE);
        } else {
            tv_aircraft.setText(format);
            tv_aircraft.setOnClickListener(this);
        }

        // 10 dp padding on all sides around the single card.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_flight_info);
        int padding = TravelUtils.LanguageUtil.dp2px(context, 10.0F);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(view);
    }

    /**
     * 添加多程或者往返程航段基本信息
     */
    private void addFlightViews(List<Map<String, Object>> segments, List<Map<String, Object>> seq, int ptValue, String typeTag) {

        // One compact row per segment. ptValue is the number of outbound segments at the front of
        // segments; rows after it are return or second-trip segments. seq supplies baggage by
        // index and both callers pass null, so baggage stays hidden until refreshFlightInfoViews
        // runs.
        List<View> segList = new ArrayList<View>();

        for (int i = 0; i < segments.size(); i++) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_book_more_trip, null);
            TextView tvTripType = (TextView) view.findViewById(R.id.tv_multipass_tip);
            MarqueeTextView mltv_start_end_city = (MarqueeTextView) view
                    .findViewById(R.id.mltv_start_end_city);
            TextView tv_start_end_time = (TextView) view.findViewById(R.id.tv_start_end_time);
            MarqueeTextView tv_start_time = (MarqueeTextView) view.findViewById(R.id.mltv_start_time);
            TextView tvFlightNo = (TextView) view.findViewById(R.id.tv_flight_no);
            TextView tv_limit_weight = (TextView) view.findViewById(R.id.tv_limit_weight);
            MarqueeTextView tv_end_time = (MarqueeTextView) view.findViewById(R.id.mltv_end_time);
            TextView tv_end_time_space = (TextView) view.findViewById(R.id.tv_end_time_space); // 多天

            if (segments != null && segments.size() > 0) {
                Map<String, Object> itemMap = segments.get(i);

                // 行李额
                String weight = "";
                if (seq != null && i < seq.size()) {
                    weight = StringUtil.emptyIfNull(seq.get(i).get("freeBaggageAllow"));
                }

                // DateUtils.datePattern must match flightDepdatePlan so the weekday can be derived
                // from the parsed date.
                SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.datePattern);

                try {
                    // 起飞日期
                    String date = itemMap.get("flightDepdatePlan").toString();
                    String beginDate = itemMap.get("flightArrdatePlan").toString();
                    String startTime = DateUtils.formatTime(itemMap.get("flightDeptimePlan").toString());
                    String endTime = DateUtils.formatTime(itemMap
                            .get("flightArrtimePlan").toString());

                    tv_start_end_time.setText(date + " " + DateUtils.weekDayName(sdf.parse(date), context.getResources()));
                    tv_start_time.setText(startTime);
                    tv_end_time.setText(endTime);

                    tvFlightNo.setText(StringUtil.emptyIfNull(itemMap.get("flightNo")));

                    // The offset shows as +n only when arrival is later, e.g. landing the next day
                    // gives +1.
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(beginDate)) {
                        if (!date.equals(beginDate) && !"--".equals(date) && !"--".equals(beginDate)) {
                            int count = DateUtils.daysBetween(date, beginDate);
                            if (count > 0) {
                                tv_end_time_space.setText("+" + count);
                            }
                        }
                    }

                    String operate;
                    String serialNum = "";
                    boolean tag = "1".equals(StringUtil.toStringValue(itemMap
                            .get("isGoTravel")));
                    // Outbound rows are numbered when ptValue is 2 or more or when all rows are
                    // outbound, and every outbound row but the last gets the stop marker. Example,
                    // not multi-trip, 2 outbound and 1 return: depart1 (stop), depart2, return.
                    if (tag) {// 去程
                        if ("moreTrip".equals(typeTag)) {// 多程第一程
                            operate = getResources().getString(R.string.string_one_trip);

                            // A single outbound segment in a two-part multi-trip gets no number;
                            // non-Chinese languages insert a hyphen, so the first trip's second
                            // row reads "<trip>-2".
                            if (ptValue < 2 && segments.size() != ptValue) {
                                serialNum = "";
                            } else {
                                if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                                    operate = operate + "-" + (i + 1);
                                } else {
                                    operate = operate + (i + 1);
                                }

                                if (i < ptValue - 1) {
                                    serialNum = "(" + getString(R.string.tip_stop) + ")";
                                }
                            }
                        } else {// 单去程
                            operate = getString(R.string.tip_depart);
                            if (ptValue >= 2 || segments.size() == ptValue) {
                                operate = operate + (i + 1);

                                if (i < ptValue - 1) {
                                    serialNum = "(" + getString(R.string.tip_stop) + ")";
                                }
                            }
                        }
                    } else if ("moreTrip".equals(typeTag)) { // 多程第二程
                        operate = getString(R.string.string_two_trip);
                        // Numbering restarts after ptValue: row index 3 with ptValue 2 gives 2.
                        // Numbers and stop markers appear only with two or more later rows, or
                        // when every row is outbound.
                        if (segments.size() - ptValue >= 2 || segments.size() == ptValue) {

                            if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                                operate = operate + "-";
                            }

                            if (segments.size() == ptValue) {
                                operate = operate + (i + 1);
                            } else {
                                operate = operate + (i + 1 - ptValue);
                            }
                            if (segments.size() - ptValue >= 2 && i < segments.size() - 1) {
                                serialNum = "(" + getString(R.string.tip_stop) + ")";
                            }
                        }
                    } else {// 单回程
                        operate = getString(R.string.tip_return);
                        if (segments.size() - ptValue >= 2 || segments.size() == ptValue) {

                            if (segments.size() == ptValue) {
                                operate = operate + (i + 1);
                            } else {
                                operate = operate + (i + 1 - ptValue);
                            }
                            if (segments.size() - ptValue >= 2 && i < segments.size() - 1) {
                                serialNum = "(" + getString(R.string.tip_stop) + ")";
                            }
                        }
                    }
                    tvTripType.setText(operate);
                    // 出发机场 到达机场
                    if (itemMap.get("flightDep") != null && itemMap.get("flightArr") != null) {
                        String org = itemMap.get("flightDep").toString();
                        String dst = itemMap.get("flightArr").toString();
                        String extra = AirportManager.getInstance(context).getCityName(org)
                                + " - " + AirportManager.getInstance(context).getCityName(dst);
                        // The stop marker is appended to the city line and never to the last row.
                        if (i < segments.size() - 1) {
                            extra = extra + serialNum;
                        }
                        if (!TextUtils.isEmpty(weight)) {
                            tv_limit_weight.setText(String.format(getString(R.string.limit_weight), weight));
                            tv_limit_weight.setVisibility(View.VISIBLE);
                        } else {
                            tv_limit_weight.setVisibility(View.INVISIBLE);
                        }
                        mltv_start_end_city.setText(extra);
                    }
                } catch (Exception e) {
                }
            }

            segList.add(view);

        }

        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_flight_info);
        ImageView arrowView = (ImageView) findViewById(R.id.iv_blue_arrow);
        // Arrow icon and click handler make the section open showFlightDetail.
        arrowView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_blue_arrow_l));
        layout.setOnClickListener(this);
        for (int i = 0; i < segList.size(); i++) {
            layout.addView(segList.get(i));
        }
    }

    /**
     * 刷新航班信息
     */
    private void refreshFlightInfoViews() {

        // Updates baggage and cabin labels in the drawn flight views from goTripSegmentList, and
        // does nothing unless there is exactly one child view per priced segment.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_flight_info);
        int count = layout.getChildCount();
        if (count == goTripSegmentList.size()) {
            for (int i = 0; i < count; i++) {
                View view = layout.getChildAt(i);
                TextView tv_limit_weight = (TextView) view.findViewById(R.id.tv_limit_weight);
                TextView tv_ticket_type = (TextView) view.findViewById(R.id.tv_ticket_type);

                String weight = StringUtil.emptyIfNull(goTripSegmentList.get(i).get(
                        "freeBaggageAllow"));
                if (TextUtils.isEmpty(weight)) {
                    tv_limit_weight.setVisibility(View.INVISIBLE);

                } else {
                    tv_limit_weight.setText(String.format(getString(R.string.limit_weight), weight));
                    tv_limit_weight.setVisibility(View.VISIBLE);
                }

                // A row layout may lack a ticket-type view, hence the check; when present it shows
                // nextCabin while isUpsell is true, otherwise goCabin.
                if (tv_ticket_type != null) {
                    if (isUpsell) {
                        tv_ticket_type.setText(getString(R.string.string_ticket_type) + StringUtil.emptyIfNull(nextCabin.get("cabinName"))
                                + "(" + StringUtil.emptyIfNull(nextCabin.get("newFFCabinId")) + ")");
                    } else {
                        tv_ticket_type.setText(getString(R.string.string_ticket_type) + StringUtil.emptyIfNull(goCabin.get("cabinName"))
                                + "(" + StringUtil.emptyIfNull(goCabin.get("newFFCabinId")) + ")");
                    }
                }
            }
        }
    }

    /**
     * Back asks for confirmation; confirming finishes without notifying mCallback.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showExitDialog(context, getString(R.string.string_not_submit_alert),
                new DialogUtils.DialogCallback() {

                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }

    /**
     * Builds the fare-rules web screen as an Intent URI string, which openPayment passes to
     * PaymentActivity. registerType "2" points at a fixed rules page with the lower-cased locale
     * appended; every other case sends the rule query as JSON under ffMap.
     */
    private String buildFfRulesUri() {

        String ffcabinRegister = StringUtil.emptyIfNull(goCabin.get("registerType"));
        Intent intent = new Intent(context, WebViewActivity.class);
        String lang = TravelUtils.LanguageUtil.getLocale();
        if ("2".equals(ffcabinRegister)) {
            intent.putExtra("title", getString(R.string.instruction_use_condition));
            intent.putExtra("url", "https://m.airline.example/ac/c/invoke/ffrules_stuticket@pg" + lang.replace("_", "").toLowerCase());
        } else {

            // Only zh_CN is kept here; other locales become en_US, whereas the on-screen rules
            // link keeps the locale for any Chinese language.
            if (!"zh_CN".equals(lang)) {
                lang = "en_US";
            }
            String time = "";
            if (listFlightSegments != null && listFlightSegments.size() >= 1) {
                time = DateUtils.formatTime(StringUtil.emptyIfNull(listFlightSegments.get(0).get("flightDeptimePlan")));
            }
            Map<String, Object> params = new HashMap<String, Object>();

            String isOut = extras.getString("flag");
            // The marker in goCabin's classDesc forces out to "1", which also makes ff_type "1"
            // below.
            if (StringUtil.emptyIfNull(goCabin.get("classDesc")).contains("rgistertype='3'")) {
                isOut = "1";
                params.put("rgistertype", "3");
            }

            intent.putExtra("title", getString(R.string.instruction_use_condition));
            intent.putExtra("pageName", pageName);
            if (extras.getBoolean("isDataMileage")) {
                intent.putExtra("isDataMileage", true);
            }

            String classDesc = StringUtil.emptyIfNull(goCabin.get("classDesc"));
            params.put("tcCode", StringUtil.emptyIfNull(goCabin.get("tcCode")));
            // classDesc containing rgistertype=four adds aceType and ff_type "1".
            if (classDesc.contains("rgistertype=four")) {
                params.put("aceType", "1");
                params.put("ff_type", "1");
            }
            params.put("ffcabin", goCabin.get("ffcabin"));
            params.put("searchId", goSearchId);
            intent.putExtra("ff", true);

            params.put("date", StringUtil.emptyIfNull(listFlightSegments.get(0).get("flightDepdatePlan")));
            params.put("org", departureCity);
            params.put("dst", arrivalCity);
            params.put("out", isOut);
            if (goCabin.get("isTransferRmind") != null) {
                params.put("isTransferRmind", StringUtil.emptyIfNull(goCabin.get("isTransferRmind")));
            }
            if (!"0".equals(isOut)) {
                params.put("ff_type", "1");
            }
            params.put("lang", lang);
            if (!isUpsell) {
                params.put("cabinId", goCabin.get("ffcabinId").toString());
            } else {
                params.put("cabinId", nextCabin.get("ffcabinId").toString());
            }
            params.put("depTime", time);
            intent.putExtra("ffMap", JsonUtils.toJson(params));

        }
        // toURI packs the component and extras into one string that can be stored in a Bundle and
        // turned back into an Intent.
        return intent.toURI();
    }

    /**
     * 构建飞行信息
     */
    private List<Map<String, Object>> buildFlights() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        // Outbound and return segments both come from buildFlightItems, which walks AllSegs.
        list.addAll(buildFlightItems());

        if (!isBack) {
            return list;
        }
        return list;
    }

    /**
     * 构建单航段信息
     */
    private List<Map<String, Object>> buildFlightItems() {
        // Pairs each AllSegs entry with the priced segment at the same index. When the server
        // returned fewer priced segments than AllSegs holds, the list is left empty. Items get
        // AssociationID F1, F2, ... which fare segments refer to.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        if (AllSegs.size() > goTripSegmentList.size()) {
            return list;
        }

        for (int i = 0; i < AllSegs.size(); i++) {

            Map<String, Object> tripSeg = goTripSegmentList.get(i);
            Map<String, Object> flightSeg = AllSegs.get(i);
            Map<String, Object> tripSegmentMap = goTripSegmentList.get(i);
            Map<String, Object> flightItem = new HashMap<String, Object>();
            flightItem.put("AssociationID", "F" + (i + 1));
            flightItem.put("Departure_AirportCode", flightSeg.get("flightDep"));
            flightItem.put("Departure_Date", flightSeg.get("flightDepdatePlan"));
            flightItem.put("Departure_Time", DateUtils.formatFullTime(flightSeg.get("flightDeptimePlan").toString()));
            flightItem.put("Arrival_AirportCode", flightSeg.get("flightArr"));
            flightItem.put("Arrival_Date", flightSeg.get("flightArrdatePlan"));
            flightItem.put("Arrival_Time", DateUtils.formatFullTime(flightSeg.get("flightArrtimePlan").toString()));
            flightItem.put("ClassOfService", tripSegmentMap.get("bookingClass").toString());
            flightItem.put("ChildClassOfService", StringUtil.emptyIfNull(tripSeg.get("childBookingClass")));
            flightItem.put("flightType", StringUtil.emptyIfNull(tripSegmentMap.get("equipmentCode")));
            String flightNoString = flightSeg.get("flightNo").toString();
            String marketingString = flightSeg.get("operatingAirline").toString();
            // flightNo splits into a two-character carrier and the rest, e.g. XY123 gives XY and
            // 123; operatingAirline goes to Real_AirlineCode.
            flightItem.put("Carrier_AirlineCode", flightNoString.substring(0, 2));
            flightItem.put("Carrier_FlightNumber", flightNoString.substring(2, flightNoString.length()));

            flightItem.put("Real_AirlineCode", marketingString);
            flightItem.put("Real_FlightNumer", flightNoString.substring(2, flightNoString.length()));
            // Both terminal keys are read with toString, so each segment map must carry them.
            flightItem.put("Departure_Terminal", flightSeg.get("flightTerminal").toString());
            flightItem.put("Arrival_Terminal", flightSeg.get("flightHTerminal").toString());
            // Party size is the number of listed passengers, repeated on every flight item.
            flightItem.put("NumberInParty", String.valueOf(listData.size()));
            list.add(flightItem);
        }

        return list;
    }

    /**
     * 构建乘机人信息
     */
    private List<Map<String, Object>> buildTravelers() {
        // Must run before the other passenger builders, since it assigns each passenger its
        // T-reference in travelerId. Types map to ADT and CHD; an infant's record keeps only its
        // ids and card fields, and its name and birth date travel on the accompanying adult's
        // record.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < listData.size(); i++) {

            Map<String, Object> map = listData.get(i);
            Map<String, Object> travlermap = new HashMap<String, Object>();
            travlermap.put("AssociationID", "T" + String.valueOf(i + 1));
            int type = (int) Double.parseDouble(map.get("passengerType").toString());
            String uuid = map.get("passengerId").toString();
            // Each passenger's reference comes from its position in listData: the third passenger
            // becomes "T3". The map is never cleared in this class. An id from an earlier submit
            // stays until the same passengerId is written again or that passenger is deleted.
            travelerId.put(uuid, "T" + String.valueOf(i + 1));

            travlermap
                    .put("vipCard", map.get("frequentFlyerType") == null
                            || map.get("frequentFlyerType").toString()
                            + map.get("frequentlyerNO") == null ? ""
                            : map.get("frequentlyerNO").toString());
            travlermap.put(
                    "vipCardGrade",
                    map.get("primaryTierName") == null ? "" : map
                            .get("primaryTierName").toString());

            travlermap.put("passengerId", uuid);
            // 有陪同成人且有婴儿
            if (selectedAccompany.size() > 0 && infantMap.size() > 0) {

                // Only the adult whose passengerId equals selectedAccompany's gets the Infant_*
                // fields from infantMap; other adults and children get their plain fields.
                switch (type) {
                    case 1:// 成人
                        Object id = selectedAccompany.get("passengerId");
                        if (uuid.equals(id)) {
                            travlermap.put("Type", "ADT");
                            travlermap.put("Surname", map.get("lastName")
                                    .toString());
                            travlermap.put("GivenName", map.get("firstName")
                                    .toString());
                            travlermap.put("DateOfBirth", map.get("birthDate")
                                    .toString());

                            travlermap.put("Infant_Surname", infantMap.get("lastName")
                                    .toString());
                            travlermap.put("Infant_GivenName", infantMap.get("firstName")
                                    .toString());
                            travlermap.put("Infant_DateOfBirth",
                                    infantMap.get("birthDate").toString());

                            travlermap
                                    .put("infantVipCard",
                                            infantMap.get("frequentlyerNO") == null ? "" : infantMap
                                                    .get("frequentlyerNO").toString());

                            travlermap.put(
                                    "infantVipCardGrade",
                                    infantMap.get("primaryTierName") == null ? "" : infantMap
                                            .get("primaryTierName").toString());
                        } else {
                            travlermap.put("Type", "ADT");
                            travlermap.put("Surname", map.get("lastName")
                                    .toString());
                            travlermap.put("GivenName", map.get("firstName")
                                    .toString());
                            travlermap.put("DateOfBirth", map.get("birthDate")
                                    .toString());
                        }
                        break;
                    case 2:// 儿童
                        travlermap.put("Type", "CHD");
                        travlermap.put("Surname", map.get("lastName").toString());
                        travlermap
                                .put("GivenName", map.get("firstName").toString());
                        travlermap.put("DateOfBirth", map.get("birthDate")
                                .toString());
                        break;
                    default:
                        break;
                }

            } else {

                switch (type) {
                    case 1:// 成人
                        travlermap.put("Type", "ADT");
                        travlermap.put("Surname", map.get("lastName")
                                .toString());
                        travlermap.put("GivenName", map.get("firstName")
                                .toString());
                        travlermap.put("DateOfBirth", map.get("birthDate").toString());

                        break;
                    case 2:// 儿童
                        travlermap.put("Type", "CHD");
                        travlermap
                                .put("Surname", map.get("lastName").toString());
                        travlermap.put("GivenName", map.get("firstName")
                                .toString());
                        travlermap.put("DateOfBirth", map.get("birthDate").toString());
                        break;
                    default:
                        break;
                }

            }

            list.add(travlermap);
        }
        return list;
    }

    /**
     * 构建联系电话信息
     */
    private List<Map<String, Object>> buildTelephones() {
        // One mobile entry per passenger, linked by its travelerId reference; an empty phone is
        // sent as a null TelephoneNumber.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < listData.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("Type", "M");
            // 乘机人id
            Map<String, Object> passenger = listData.get(i);
            String uuid = passenger.get("passengerId").toString();
            map.put("TravelerIDRef", travelerId.get(uuid));

            // phone is read with toString, so every passenger map must carry the key even when
            // empty.
            String netString = passenger.get("phone").toString();
            if (!TextUtils.isEmpty(netString)) {
                map.put("TelephoneNumber", netString);
            } else {
                map.put("TelephoneNumber", null);
            }

            list.add(map);
        }
        return list;
    }

    // 构建保险信息
    private List<Map<String, Object>> buildInsurances() {
        // Emits one record per insured passenger per insurable segment, with AssociationID
        // counting positions in insuranceSegments and the other fields fixed. Each insured
        // passengerId must already be in travelerId from buildTravelers.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        if (chooseInsurance.size() > 0) {
            for (int i = 0; i < insuranceSegments.size(); i++) {

                // chooseInsurance must have an entry for every index of insuranceSegments when it
                // is non-empty.
                Iterator it = chooseInsurance.get(i).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    if ((Boolean) value == true) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("AssociationID", "F" + (i + 1));
                        map.put("Type", "B");
                        map.put("VendorCode", "ACSS");
                        map.put("PassengerIDRef", travelerId.get(key).toString());
                        map.put("Coverage", "100000");
                        map.put("BeneficiaryType", "4");
                        map.put("Premium_Amount", "30");
                        map.put("Repay_Amount", "1200000");
                        list.add(map);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Frequent flyers are linked through travelerId; one without an entry there is skipped.
     * FFNumber prefixes the stored number with CA.
     */
    private List<Map<String, Object>> buildFrequentTravelers() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < frequentTravelerList.size(); i++) {
            Map<String, Object> map = frequentTravelerList.get(i);

            String uuid = map.get("passengerId").toString();
            Map<String, Object> freMap = new HashMap<String, Object>();
            // 相关的旅客ID
            if (travelerId.containsKey(uuid)) {
                freMap.put("TravelerIDRef", travelerId.get(uuid).toString());
                freMap.put("FFNumber",
                        "CA" + map.get("frequentlyerNO").toString());
                freMap.put("FFCompanyCode", "CA");

                list.add(freMap);
            }
        }

        return list;
    }

    /**
     * 重置行程单地址类型
     */
    private void resetItineraryAddress() {

        // Falls back to the auto-print option: the label is reset, the address view hidden and
        // addressMap keeps only address_type, so buildJourneySheet sends type 0.
        String autoPrintStr = getString(R.string.auto_print);
        tvPrsType.setText(autoPrintStr);

        findViewById(R.id.include_travel_itinerary_address).setVisibility(View.GONE);

        addressMap.clear();
        addressMap.put("address_type", autoPrintStr);
    }

    // 构建邮寄地址
    private Map<String, Object> buildJourneySheet() {

        // Type 0 means no address chosen. With an addressId, freePostFlag "1" gives type 1 and
        // anything else type 2, and recipient name, phone and formatted address are added.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "0");

        if (addressMap.get("addressId") != null) {
            String aType = "1".equals(StringUtil.emptyIfNull(addressMap.get("freePostFlag"))) ? "1" : "2";

            map.put("type", aType);
            String surName = addressMap.get("contactLastName").toString();
            String giveName = addressMap.get("contactFirstName").toString();
            map.put("rec", surName + giveName);
            map.put("phone", addressMap.get("contactPhone").toString());
            map.put("addr", AddressFormatter.format(addressMap));
        }

        return map;
    }

    // 构建证件信息
    private List<Map<String, Object>> buildApisList() {
        // One document record per passenger, linked through travelerId; international trips add
        // issuing country, nationality, gender and expiry.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < listData.size(); i++) {
            Map<String, Object> listData2 = listData.get(i);
            String uuid = listData2.get("passengerId").toString();
            String credentialType = listData2.get("credentialType").toString();

            Map<String, Object> apis = new HashMap<String, Object>();
            apis.put("TravelerIDRef", travelerId.get(uuid));
            apis.put("DocNumber", listData2.get("credentialId"));
            apis.put("Surname", listData2.get("lastName"));
            apis.put("GivenName", listData2.get("firstName"));
            apis.put("DocType", credentialType);
            apis.put("DateOfBirth", listData2.get("birthDate"));

            // 国际票的处理
            if ("1".equals(mInterFlag)) {
                // These keys are optional in the passenger map; missing ones are sent as nulls
                // inside the record.
                apis.put("IssueCountry", listData2.get("credentialNationality"));
                apis.put("NationalityCountry", listData2.get("nationality"));
                apis.put("Gender", listData2.get("gender"));

                apis.put("DocExpirationDate", listData2.get("valid"));

                // US routes attach the same stay address to every passenger.
                if (isUSAArea) {
                    apis.put("stayingAt", buildUsaAddress());
                }
            }

            list.add(apis);

        }
        return list;
    }

    private Map<String, Object> buildUsaAddress() {
        // All four upper-case keys are read with toString; submitOrder only checks that the map is
        // non-empty.
        Map<String, Object> address = new HashMap<String, Object>();
        address.put("AddressType", "D");
        address.put("Address", usaAddressMap.get("ADDRESS").toString());
        address.put("City", usaAddressMap.get("CITY_NAME").toString());
        address.put("StateCode", usaAddressMap.get("STATE_CODE").toString());
        address.put("CountryCode", "US");
        address.put("PostalCode", usaAddressMap.get("POST_CODE").toString());

        return address;
    }

    // 票价信息
    private List<Map<String, Object>> buildFares() {
        // Builds one fare record per passenger from its type's fare map. BaseFare_Amount is total
        // minus that type's taxes minus the promo unit discount when the passenger is covered.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < listData.size(); i++) {
            Map<String, Object> map = listData.get(i);
            int type = Integer.valueOf(map.get("passengerType").toString());
            String uuid = map.get("passengerId").toString();
            String cretifacateID = map.get("credentialId").toString();

            int adtMapPrice = 0;
            List<Map<String, Object>> taxesFeeList = null;
            int totalPrice = 0;
            boolean isPcPassager = false;

            Map<String, Object> fareItem = new HashMap<String, Object>();
            // 使用优惠码的乘机人
            List<String> passengerlist = pcCouponInfo.get("listPcPassenger") != null ?
                    (List<String>) pcCouponInfo.get("listPcPassenger") : null;

            // IfPcPay is set only when a promo code lists passengers; coverage is matched on
            // credentialId, not passengerId.
            if (passengerlist != null && passengerlist.size() > 0) {

                isPcPassager = passengerlist.contains(cretifacateID);

                if (isPcPassager) {
                    fareItem.put("IfPcPay", "1");
                } else {
                    fareItem.put("IfPcPay", "0");
                }
            }

            switch (type) {
                case 1:// 成人
                    fareItem.put("Type", "ADT");
                    fareItem.put("TravelerIDRef", travelerId.get(uuid));

                    // 机建费和总价
                    taxesFeeList = (List<Map<String, Object>>) adtMap.get("taxesFeesList");
                    totalPrice = (int) Double.parseDouble(adtMap.get("totalFareAmount").toString());
                    break;
                case 2:// 儿童
                    fareItem.put("Type", "CHD");
                    fareItem.put("TravelerIDRef", travelerId.get(uuid));

                    taxesFeeList = (List<Map<String, Object>>) cnnMap.get("taxesFeesList");
                    totalPrice = (int) Double.parseDouble(cnnMap.get("totalFareAmount").toString());
                    break;
                case 3:// 婴儿
                    fareItem.put("Type", "INF");
                    // The infant's fare always refers to I1.
                    fareItem.put("TravelerIDRef", "I1");

                    taxesFeeList = (List<Map<String, Object>>) infMap.get("taxesFeesList");
                    totalPrice = (int) Double.parseDouble(infMap.get("totalFareAmount").toString());
                    break;
                default:
                    break;
            }
            // taxesFeeList is read for every passenger, so each listed type needs a taxesFeesList
            // in its fare map.
            for (int j = 0; j < taxesFeeList.size(); j++) {
                Map<String, Object> tmp = taxesFeeList.get(j);
                adtMapPrice += (int) Double.parseDouble(tmp.get("taxFeePrice").toString());
            }

            int cpnPrice = 0;
            if (isPcPassager) {
                cpnPrice = StringUtil.toInt(pcCouponInfo.get("pc_unit_discount"));
            }

            fareItem.put("Taxes_Amount", adtMapPrice);
            // taxs lists the taxes grouped by taxFeeType through buildTaxesMap.
            fareItem.put("taxs", buildTaxesList(buildTaxesMap(taxesFeeList)));
            fareItem.put("fareInfos", buildFareComponents(type));

            // Only the first passenger gets IfEcPay "0". Example: total 1500, taxes 100 and 50,
            // unit discount 100 give BaseFare_Amount 1250.
            if (i == 0) {
                fareItem.put("IfEcPay", "0");
                fareItem.put("BaseFare_Amount", String.valueOf(totalPrice - adtMapPrice - cpnPrice));

            } else {
                fareItem.put("BaseFare_Amount", String.valueOf(totalPrice - adtMapPrice - cpnPrice));
            }
            list.add(fareItem);
        }
        return list;
    }

    /**
     * Keyed by taxFeeType, so of two entries with the same type only the later one reaches the
     * taxs list, while Taxes_Amount in buildFares adds both.
     */
    private Map<String, Map<String, Object>> buildTaxesMap(List<Map<String, Object>> list) {
        Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
        for (Map<String, Object> objectMap : list) {
            map.put(objectMap.get("taxFeeType").toString(), objectMap);
        }
        return map;
    }

    /**
     * Walks a HashMap, so the order of the tax entries is not defined.
     */
    private List<Map<String, Object>> buildTaxesList(Map<String, Map<String, Object>> map) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        Iterator<Map.Entry<String, Map<String, Object>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map<String, Object> taxFeeList = new HashMap<String, Object>();
            Map.Entry<String, Map<String, Object>> entry = iterator.next();
            taxFeeList.put("Amount", entry.getValue().get("taxFeePrice"));
            taxFeeList.put("Designator", entry.getValue().get("taxFeeType"));
            list.add(taxFeeList);
        }
        return list;
    }

    /**
     * Key example: departureAirport AAA, arrivalAirport BBB and guestCode ADT give AAA-BBB-ADT.
     * Later entries with the same key replace earlier ones; a null or empty list gives an empty
     * map.
     */
    private Map<String, Map<String, Object>> buildFareMap(List<Map<String, Object>> list) {
        Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> infoMap = list.get(i);
                map.put(infoMap.get("departureAirport").toString() + "-"
                        + infoMap.get("arrivalAirport").toString() + "-"
                        + infoMap.get("guestCode").toString(), infoMap);
            }
        }

        return map;
    }

    /**
     * Per-segment fare breakdown for one passenger type (1 adult, 2 child, 3 infant), looked up
     * with guest code ADT, CNN or INF. The first segment carries the trip's taxes: totalFareAmount
     * 1500, baseFareAmount 1350 and a segment base of 800 give tax 150 and Total 950; later
     * segments report only their base.
     */
    private List<Map<String, Object>> buildFareComponents(int type) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        switch (type) {
            case 1:
                for (int i = 0; i < AllSegs.size(); i++) {
                    Map<String, Object> segMap = AllSegs.get(i);

                    Map<String, Object> fareSeg = new HashMap<String, Object>();

                    Map<String, Object> tripSegment = goTripSegmentList.get(i);

                    String dep = segMap.get("flightDep").toString();
                    String arr = segMap.get("flightArr").toString();

                    fareSeg.put("DepartureDate", segMap.get("flightDepdatePlan"));
                    fareSeg.put("DepartureCode", dep);
                    fareSeg.put("ArrivalCode", arr);

                    fareSeg.put("RelatedSegments", buildRelatedSegment(i + 1, segMap, tripSegment));

                    // Adult and child segments are added only when fareMap has entries; a segment
                    // whose key is absent is added without FareBasisCode or fareComponent.
                    if (fareMap != null && fareMap.size() > 0) {

                        String key = dep + "-" + arr + "-" + "ADT";
                        if (fareMap.containsKey(key)) {
                            Map<String, Object> temp = fareMap.get(key);
                            fareSeg.put("FareBasisCode", temp.get("fareBasisCode"));
                            Map<String, Object> fareComponent = new HashMap<String, Object>();
                            if (i == 0) {
                                int total = (int) Double.parseDouble(adtMap.get("totalFareAmount").toString());
                                int base = (int) Double.parseDouble(adtMap.get("baseFareAmount").toString());
                                int price = (int) Double.parseDouble(temp.get("baseFareAmount").toString());
                                int tax = total - base;

                                fareComponent.put("Total", String.valueOf(tax + price));
                                fareComponent.put("Amount", String.valueOf(price));
                                fareComponent.put("Taxes_Amount", String.valueOf(tax));
                                fareComponent.put("taxs", buildTaxesList(buildTaxesMap((List<Map<String, Object>>) adtMap.get("taxesFeesList"))));
                            } else {
                                fareComponent.put("Total", temp.get("baseFareAmount"));
                                fareComponent.put("Amount", temp.get("baseFareAmount"));
                            }
                            fareSeg.put("fareComponent", fareComponent);
                        }
                        list.add(fareSeg);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < AllSegs.size(); i++) {
                    Map<String, Object> segMap = AllSegs.get(i);

                    Map<String, Object> fareSeg = new HashMap<String, Object>();
                    Map<String, Object> tripSegment = goTripSegmentList.get(i);

                    String dep = segMap.get("flightDep").toString();
                    String arr = segMap.get("flightArr").toString();

                    fareSeg.put("DepartureDate", segMap.get("flightDepdatePlan"));
                    fareSeg.put("DepartureCode", dep);
                    fareSeg.put("ArrivalCode", arr);

                    fareSeg.put("RelatedSegments", buildRelatedSegment(i + 1, segMap, tripSegment));

                    if (fareMap != null && fareMap.size() > 0) {

                        String key = dep + "-" + arr + "-" + "CNN";
                        if (fareMap.containsKey(key)) {
                            Map<String, Object> temp = fareMap.get(key);
                            fareSeg.put("FareBasisCode", temp.get("fareBasisCode"));
                            Map<String, Object> fareComponent = new HashMap<String, Object>();
                            if (i == 0) {
                                int total = (int) Double.parseDouble(cnnMap.get("totalFareAmount").toString());
                                int base = (int) Double.parseDouble(cnnMap.get("baseFareAmount").toString());
                                int price = (int) Double.parseDouble(temp.get("baseFareAmount").toString());
                                int tax = total - base;

                                fareComponent.put("Total", String.valueOf(tax + price));
                                fareComponent.put("Amount", String.valueOf(price));
                                fareComponent.put("Taxes_Amount", String.valueOf(tax));
                                fareComponent.put("taxs", buildTaxesList(buildTaxesMap((List<Map<String, Object>>) cnnMap.get("taxesFeesList"))));
                            } else {
                                fareComponent.put("Total", temp.get("baseFareAmount"));
                                fareComponent.put("Amount", temp.get("baseFareAmount"));
                            }
                            fareSeg.put("fareComponent", fareComponent);
                        }
                        list.add(fareSeg);
                    }
                }
                break;
            // Infant segments are always added; their Taxes_Amount carries the tax list rather
            // than a number.
            case 3:
                for (int i = 0; i < AllSegs.size(); i++) {
                    Map<String, Object> segMap = AllSegs.get(i);

                    Map<String, Object> fareSeg = new HashMap<String, Object>();
                    String dep = segMap.get("flightDep").toString();
                    String arr = segMap.get("flightArr").toString();

                    fareSeg.put("DepartureDate", segMap.get("flightDepdatePlan"));
                    fareSeg.put("DepartureCode", dep);
                    fareSeg.put("ArrivalCode", arr);

                    String key = dep + "-" + arr + "-" + "INF";
                    if (fareMap != null && fareMap.size() > 0 && fareMap.containsKey(key)) {
                        Map<String, Object> temp = fareMap.get(key);
                        fareSeg.put("FareBasisCode", temp.get("fareBasisCode"));
                        Map<String, Object> fareComponent = new HashMap<String, Object>();
                        fareComponent.put("Total", temp.get("baseFareAmount"));
                        fareComponent.put("Amount", temp.get("baseFareAmount"));
                        fareComponent.put("Taxes_Amount",
                                buildTaxesList(buildTaxesMap((List<Map<String, Object>>) infMap.get("taxesFeesList"))));
                        fareSeg.put("fareComponent", fareComponent);
                    }
                    list.add(fareSeg);
                }
                break;

            default:
                break;
        }

        return list;
    }

    /**
     * Links a fare segment to flight F<n>; baggage comes from the priced segment and the airline
     * from the first two characters of flightNo.
     */
    private Map<String, Object> buildRelatedSegment(int associationID, Map<String, Object> fs, Map<String, Object> flightSegment) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("SegmentIDRef", "F" + associationID);
        infoMap.put("BaggageAllowance", flightSegment.get("freeBaggageAllow"));
        infoMap.put("AirlineCode", fs.get("flightNo").toString().substring(0, 2));
        infoMap.put("DepartureDate", fs.get("flightDepdatePlan"));
        infoMap.put("DepartureCode", fs.get("flightDep"));
        infoMap.put("ArrivalCode", fs.get("flightArr"));
        return infoMap;
    }

    /**
     * 构建航程信息
     */
    private List<Map<String, Object>> buildFlightInfoList() {
        // Priced segments summarised for the promo-code check: flightNo joins marketingAirline and
        // flightNumber, flightLine is origin-destination, and departureDate is split at T into
        // date and time, the time passing through formatFullTime. A departureDate without T
        // throws.
        List<Map<String, Object>> tripInfoList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < goTripSegmentList.size(); i++) {
            Map<String, Object> tripSegment = goTripSegmentList.get(i);
            Map<String, Object> tripInfo = new HashMap<String, Object>();

            String flightNo = tripSegment.get("marketingAirline").toString() + tripSegment.get("flightNumber");
            String flightLine = tripSegment.get("originCode") + "-" + tripSegment.get("destinationCode");
            String[] date = tripSegment.get("departureDate").toString().split("T");
            String startDate = date[0] + " " + DateUtils.formatFullTime(date[1]);

            tripInfo.put("flightNo", flightNo);
            tripInfo.put("flightLine", flightLine);
            tripInfo.put("cabbinId", tripSegment.get("bookingClass"));
            tripInfo.put("startDate", startDate);

            tripInfoList.add(tripInfo);
        }
        return tripInfoList;
    }

    /**
     * 判断是否有共享航班
     */
    private boolean hasSharedFlight() {
        // True when any segment's isShared is the string "1"; sent to the promo-code check as
        // shareFlag.
        boolean isFlightShared = false;
        for (int i = 0; i < AllSegs.size(); i++) {
            if ("1".equals(AllSegs.get(i).get("isShared"))) {
                isFlightShared = true;
                break;
            }

        }
        return isFlightShared;
    }

    /**
     * 构建乘机人基本信息
     */
    private List<Map<String, Object>> buildPassengerList() {
        // Type, credential type and credential number per passenger, sent with the promo-code
        // check.
        List<Map<String, Object>> passengerInfoList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < listData.size(); i++) {
            Map<String, Object> passengerInfo = new HashMap<String, Object>();
            Map<String, Object> passenger = listData.get(i);

            passengerInfo.put("passType", passenger.get("passengerType").toString());
            passengerInfo.put("passCrId", passenger.get("credentialType"));
            passengerInfo.put("passCrNo", passenger.get("credentialId"));

            passengerInfoList.add(passengerInfo);

        }
        return passengerInfoList;
    }

    /**
     * 查询总价
     */
    private void queryPriceTotal() {

        // Asks the server for the trip total and the data the booking needs. A gap or multi-trip
        // request (isMoreTripNumber 1 or 2) and a round trip use the return searchId and indexes;
        // a one-way with a next cabin also sends both cabins for upsell pricing. The request runs
        // on a new thread and priceListener reports back.
        showLoading();

        // ConcurrentHashMap rejects null values, so a missing value put here throws; emptyIfNull
        // guards the optional indexes and classDesc.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("searchId", goSearchId);
        params.put("index", StringUtil.emptyIfNull(extras.getString("goIndex")));
        params.put("iszj", "0");
        params.put("back_zj", "0");
        params.put("flag", mInterFlag);

        // Gap requests also send isgap "1"; a plain round trip sends "0".
        if ("1".equals(extras.getString("isMoreTripNumber")) || "2".equals(extras.getString("isMoreTripNumber"))) {
            params.put("goBackFlag", "1");
            params.put("searchId", backSearchId);
            params.put("backindex", StringUtil.emptyIfNull(backCabin.get("index")));
            params.put("index", StringUtil.emptyIfNull(extras.getString("backIndex")));
            params.put("upsellFlag", "1");
            // 错段
            params.put("isgap", "1");
        } else {

            if (isBack) {
                // 回程票
                params.put("goBackFlag", "1");
                params.put("searchId", backSearchId);
                params.put("index", StringUtil.emptyIfNull(extras.getString("backIndex")));
                params.put("backindex", StringUtil.emptyIfNull(backCabin.get("index")));
                params.put("upsellFlag", "1");
                params.put("isgap", "0");
            } else {
                // 去程票
                params.put("goBackFlag", "0");
                // No next cabin means no upsell pricing is requested.
                if (nextCabin == null) {
                    params.put("upsellFlag", "1");
                } else {
                    // 查看是否升舱
                    params.put("upsellFlag", "0");
                    params.put("selectedCabin", goCabin.get("ffcabinId"));
                    params.put("selectedPrice", goCabin.get("price"));
                    params.put("nextCabin", nextCabin.get("ffcabinId"));
                    params.put("nextPrice", nextCabin.get("price"));
                    params.put("upsellIndex", nextCabin.get("index"));
                }
            }
        }
        params.put("classDesc", StringUtil.emptyIfNull(extras.getString("classDesc")));
        // A fresh timestamp is sent with each query.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        params.put("timestamp", timeStamp);

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACFlight", "qryPriceTotal",
                        priceListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 校验优惠码
     */
    private void checkPcCode(final String code) {
        // Verifies a promo code against the current passengers and flights on a new thread.
        // totalPrice is fares minus taxes: 3000 in fares with 300 in taxes sends 2700. Open-jaw
        // trips from AirLineActivity send openJawFlag "1".
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("userId", PreferenceUtils.getString(context, "push_token", AppState.defaultCode));
                params.put("totalPrice", String.valueOf(sumFareAmount() - sumTaxesFee()));
                params.put("interFlag", mInterFlag);
                if (hasSharedFlight()) {
                    params.put("shareFlag", "1");
                } else {
                    params.put("shareFlag", "0");
                }
                if (isBack) {
                    params.put("isBack", "1");
                } else {
                    params.put("isBack", "0");
                }
                params.put("productType", "1");
                params.put("departureCityCode", departureCity);
                params.put("arrivalCityCode", arrivalCity);
                params.put("flightList", buildFlightInfoList());
                params.put("passengerList", buildPassengerList());
                params.put("pccode", code);
                List<Map<String, Object>> odList = new ArrayList<Map<String, Object>>();
                if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
                    params.put("openJawFlag", "1");
                    Map<String, Object> firstOd = new HashMap<String, Object>();
                    Map<String, Object> secondOd = new HashMap<String, Object>();
                    firstOd.put("od", extras.getString("org", "") + "-" + extras.getString("dst", ""));
                    odList.add(firstOd);
                    secondOd.put("od", extras.getString("twoOrg", "") + "-" + extras.getString("twoDst", ""));
                    odList.add(secondOd);
                } else {
                    params.put("openJawFlag", "0");
                }
                WlRequestHelper.request("ACCoupon", "checkPCode", checkPcCouponListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 预定航班
     */
    private void submitBuyTicket() {

        // Assembles and sends the booking. Order matters: buildTravelers fills travelerId before
        // the insurance, frequent-traveller, telephone, APIS and fare builders read it. Values go
        // into a ConcurrentHashMap, so a null value from any map read throws before sending.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();

        // Non-domestic trips send searchId and fare family ids here; domestic ones send none of
        // these unless the gap branch below adds them.
        if (!"0".equals(mInterFlag)) {
            if (isBack) {
                params.put("searchId", backSearchId);
                params.put("goFareFamilyId",
                        goCabin.get("ffcabin").toString());
                params.put("backFareFamilyId",
                        backCabin.get("ffcabin").toString());
            } else {
                params.put("searchId", goSearchId);
                params.put("goFareFamilyId",
                        goCabin.get("ffcabin").toString());
            }
        }

        // The extra fee from a refused booking's price check, or empty.
        params.put("ifVipPrice", "0");
        params.put("vipFee", VIPFee);
        // 添加航段
        params.put("flights", buildFlights());
        // 添加旅客信息
        params.put("travelers", buildTravelers());
        // 添加保险信息
        params.put("insurances", buildInsurances());
        // Frequent-traveller groups are sent only when at least one passenger is linked.
        if (buildFrequentTravelers().size() > 0) {
            params.put("frequentTravelerGroups", buildFrequentTravelers());
        }

        params.put("journeySheet", buildJourneySheet());
        params.put("telephones", buildTelephones());
        params.put("APISs", buildApisList());

        params.put("fares", buildFares());

        // 是否升舱和升舱费用
        int price = 0;
        String isUpgrade = "0";
        if (isUpsell) {
            int size = listData.size();
            isUpgrade = "1";
            // upsale_fee is passengers times differencePrice, truncated: 3 passengers at 200 give
            // 600.
            if (upsellInfo != null && upsellInfo.containsKey("differencePrice")) {
                price = size * (int) Double.parseDouble(upsellInfo.get("differencePrice").toString());
            }
        } else {
            isUpgrade = "0";
        }
        params.put("upsale", isUpgrade);
        params.put("upsale_fee", price);
        // Flag "0" sends "1"; any other flag sends "2".
        params.put("International_Flag", "0".equals(mInterFlag) ? "1" : "2");
        params.put("userId",
                PreferenceUtils.getString(context, "push_token",
                        "111111111111111111111"));
        params.put("mId", "");
        params.put("vipCard", "");

        params.put("mobileType", "Android");
        params.put("mobileIp", DeviceUtil.getIpAddress(context));
        params.put("mobileSysVer", DeviceUtil.getSystemVersion());

        // "1" for one-way, "2" for round trips.
        String ticketFlag = "1";
        if (isBack) {
            ticketFlag = "2";
        }
        params.put("ticketType", ticketFlag);

        // The contact must carry last name, first name and phone; submitOrder only checks that the
        // contact map is non-empty.
        String name = mMapContact.get("contactLastName").toString() + mMapContact.get("contactFirstName").toString();
        String phone = mMapContact.get("contactPhone").toString();
        params.put("contactUser", name);
        params.put("contactPhone", phone);
        params.put("stopflag", getStopFlag());
        params.put("transitflag", getTransitFlag());
        // 优惠码
        String couponCode = StringUtil.emptyIfNull(pcCouponInfo.get("couponcode"));
        // An applied code adds its code and check key so the server can match the earlier
        // verification.
        if (!TextUtils.isEmpty(couponCode)) {
            params.put("pcId", couponCode);
            String checkCodeKey = StringUtil.emptyIfNull(pcCouponInfo.get("checkCodeKey"));
            params.put("pcCheckCode", checkCodeKey);
        }

        params.put("tripId", tripId);

        // segmentflag "0" one-way, "1" round trip; the gap branch below overwrites it with "2".
        if (isBack) {
            // 往返程
            params.put("segmentflag", "1");
        } else {
            // 单程
            params.put("segmentflag", "0");
        }
        params.put("departAirport", departureCity);
        params.put("arrivalAirport", arrivalCity);

        // 添加婴儿证件信息
        if (infantMap != null && infantMap.size() > 0) {
            // Infant document details are sent at top level as well as in the APIS list.
            params.put("InfantDocType", StringUtil.emptyIfNull(infantMap.get("credentialType")));
            if (infantMap.containsKey("credentialId")) {
                params.put("InfantDocNumber", infantMap.get("credentialId"));
            }
        }

        // The contact email is sent only when the send-email checkbox is both shown and ticked.
        if (cbNeedSend.getVisibility() == View.VISIBLE && cbNeedSend.isChecked()) {
            params.put("ifMailConnPerson", "1");
            String email = tvEmail.getText().toString();
            params.put("email", email);
        } else {
            params.put("ifMailConnPerson", "0");
            params.put("email", "");
        }

        Map<String, Object> checkPriceMap = new ConcurrentHashMap<String, Object>();
        checkPriceMap.put("tripId", tripId);
        checkPriceMap.put("classDesc", classDesc);

        // 错段
        if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
            checkPriceMap.put("isgap", "1");
            params.put("searchIdGapGo", goSearchId);
            params.put("searchIdGapBack", backSearchId);
            params.put("goFareFamilyId",
                    goCabin.get("ffcabin").toString());
            params.put("backFareFamilyId",
                    backCabin.get("ffcabin").toString());
            params.put("segmentflag", "2");
        } else {
            checkPriceMap.put("isgap", "0");
        }

        Map<String, Object> tripInfo = new HashMap<String, Object>();
        tripInfo.put("idflag", mInterFlag);
        tripInfo.put("zj_number", zj_number);
        // 去程
        StringBuffer stringBuffer = new StringBuffer();
        // Outbound part of the price check: two segments A-B and B-C in cabin Y give "A_B,B_C;Y;".
        for (int i = 0; i < listFlightSegments.size(); i++) {
            Map<String, Object> segment = listFlightSegments.get(i);

            if (i == listFlightSegments.size() - 1) {
                stringBuffer.append(segment.get("flightDep").toString() + "_" + segment.get("flightArr").toString() + ";"
                        + goCabin.get("ffcabinId").toString() + ";");
            } else {
                stringBuffer.append(segment.get("flightDep").toString() + "_" + segment.get("flightArr").toString() + ",");
            }
        }
        tripInfo.put("go", stringBuffer.toString());
        tripInfo.put("back", "");
        // 回程
        if (isBack) {

            // Round trips add the return string in the same form and tripType RT; one-way sends OW
            // with back empty.
            tripInfo.put("tripType", "RT");
            stringBuffer = new StringBuffer();
            for (int i = 0; i < backFlightSegments.size(); i++) {
                Map<String, Object> segment = backFlightSegments.get(i);

                if (i == backFlightSegments.size() - 1) {
                    stringBuffer.append(segment.get("flightDep").toString() + "_" + segment.get("flightArr").toString() + ";"
                            + backCabin.get("ffcabinId").toString() + ";");
                } else {
                    stringBuffer.append(segment.get("flightDep").toString() + "_" + segment.get("flightArr").toString() + ",");
                }
            }
            tripInfo.put("back", stringBuffer.toString());
        } else {
            tripInfo.put("tripType", "OW");
        }

        checkPriceMap.put("tripInfo", tripInfo);

        params.put("checkPriceMap", checkPriceMap);
        params.put("preTotalPrice", preTotalPrice);
        if (upsellInfo != null) {
            params.put("ifLongteng", "1".equals(StringUtil.emptyIfNull(upsellInfo.get("isShowCard"))) ? "1" : "0");
        }

        String acitivityId = extras.getString("activityId");

        // An activityId sends subType 4 with the id; otherwise the rgistertype='3' marker in the
        // latest classDesc sends subType 7.
        if (!TextUtils.isEmpty(acitivityId)) {
            params.put("subType", "4");
            params.put("acivityId", acitivityId);
        } else if (classDesc.contains("rgistertype='3'")) {
            params.put("subType", "7");
        }

        // ifPNRSeparate "1" is sent only for domestic trips with children and no umInfo.
        if (umInfo != null && !umInfo.isEmpty()) {
            params.put("umInfo", umInfo);
        } else if (childCount != 0 && "0".equals(mInterFlag)) { // 拆分乘客
            params.put("ifPNRSeparate", "1");
        }

        // Meal delivery option from getAcceptWay.
        params.put("acceptWay", getAcceptWay());

        // Not cancellable; bookListener's outcomes and MSG_PRICE_CHANGED close it.
        DialogUtils.showProgress(context, getString(R.string.order_summit),
                false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("0.0.0.0".equals(params.get("mobileIp").toString())) {
                    params.put("mobileIp", DeviceUtil.getLocalIpAddress());
                }
                WlRequestHelper.request("ACBuyTicket",
                        "subTicketOrder", bookListener, "zh_CN", params);
            }
        }).start();

    }

    /**
     * 送餐类型：1不送，2送
     */
    private String getAcceptWay() {
        // An upsell checks only nextCabin; otherwise goCabin and then backCabin are checked, and a
        // non-empty twotankfood on any checked cabin gives "2".
        String result = "1";
        if (isUpsell) {
            if (nextCabin != null && !TextUtils.isEmpty(StringUtil.emptyIfNull(nextCabin.get("twotankfood")))) {
                result = "2";
            }
        } else {
            if (goCabin != null && !TextUtils.isEmpty(StringUtil.emptyIfNull(goCabin.get("twotankfood")))) {
                result = "2";
            }

            if (backCabin != null) {
                if ("1".equals(result) && !TextUtils.isEmpty(StringUtil.emptyIfNull(backCabin.get("twotankfood")))) {
                    result = "2";
                }
            }
        }
        return result;
    }

    /**
     * Converts a CheckPrice fare block to the keys adtMap uses everywhere else, turning null
     * values into empty strings.
     */
    private Map<String, Object> buildFareInfo(Map<String, Object> tmp) {
        Map<String, Object> fareInfo = new HashMap<String, Object>();

        fareInfo.put("baseFareAmount", StringUtil.emptyIfNull(tmp.get("BaseFareAmount")));
        fareInfo.put("baseFareAmount_zjprice", StringUtil.emptyIfNull(tmp.get("BaseFareAmount_zjprice")));
        fareInfo.put("totalFareCurrency", StringUtil.emptyIfNull(tmp.get("TotalFareCurrency")));
        fareInfo.put("quantity", StringUtil.emptyIfNull(tmp.get("Quantity")));
        fareInfo.put("code", StringUtil.emptyIfNull(tmp.get("Code")));
        fareInfo.put("totalFareAmount_zjprice", StringUtil.emptyIfNull(tmp.get("TotalFareAmount_zjprice")));
        fareInfo.put("totalFareCurrency", StringUtil.emptyIfNull(tmp.get("TotalFareCurrency")));
        fareInfo.put("totalFareAmount", StringUtil.emptyIfNull(tmp.get("TotalFareAmount")));

        // taxesFeesList is copied only when non-empty; otherwise the key is absent from the
        // result.
        List<Map<String, Object>> taxesList = (List<Map<String, Object>>) tmp.get("taxesFeesList");
        if (taxesList != null && taxesList.size() > 0) {

            List<Map<String, Object>> feesList = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> taxes : taxesList) {
                Map<String, Object> fees = new HashMap<String, Object>();
                fees.put("taxFeeName", StringUtil.emptyIfNull(taxes.get("TaxFeeName")));
                fees.put("taxFeePrice", StringUtil.emptyIfNull(taxes.get("TaxFeePrice")));
                fees.put("taxFeeType", StringUtil.emptyIfNull(taxes.get("TaxFeeType")));
                fees.put("taxFeePriceType", StringUtil.emptyIfNull(taxes.get("TaxFeePriceType")));
                feesList.add(fees);
            }
            fareInfo.put("taxesFeesList", feesList);
        }
        return fareInfo;
    }

    /**
     * 开启支付模块
     */
    private void openPayment(final String orderId) {
        // Hands the new order to PaymentActivity with the cabins, segments, fares, passengers,
        // insurance and totals needed to show and pay it, then finishes this screen.
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInternational", "1".equals(mInterFlag));
        bundle.putBoolean("unlogin", true);
        bundle.putBoolean("isBack", isBack); // 是否是回程
        if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
            bundle.putBoolean("isMoreTrip", true);
        }

        bundle.putString("orderId", orderId);
        // 舱等
        if (isUpsell) {
            bundle.putString("cabinName", StringUtil.emptyIfNull(nextCabin.get("cabinName")));
        } else {
            bundle.putString("cabinName", StringUtil.emptyIfNull(goCabin.get("cabinName")));
        }

        // Serialized rules intent, so the payment screen can reopen the fare rules.
        bundle.putString("useIntroUri", buildFfRulesUri());
        bundle.putInt("goSegmentSize", listFlightSegments.size());
        bundle.putString("goSearchId", goSearchId);
        bundle.putSerializable("goCanbin", (Serializable) goCabin);
        bundle.putSerializable("backCabin", (Serializable) backCabin);

        // Uses the classDesc field from the latest price data, not the extra.
        if (classDesc.contains("rgistertype='3'")) {
            bundle.putString("subType", "7");
        }

        // The first outbound segment is passed alone as goMap, so listFlightSegments must be
        // non-empty here.
        bundle.putSerializable("goMap", (Serializable) listFlightSegments.get(0));
        bundle.putSerializable("goSegs", (Serializable) listFlightSegments);

        if (backFlightSegments != null && backFlightSegments.size() > 0) {
            bundle.putSerializable("backSegs", (Serializable) backFlightSegments);
        }

        bundle.putInt("segNum", AllSegs.size());
        bundle.putInt("total_insurance", insuranceFee);
        // Full taxes including Q, unlike the detail screen's figure.
        bundle.putInt("total_taxes", sumTaxesFee());
        bundle.putInt("coupon_discount", 0);
        bundle.putInt("cash_coupon_discount", StringUtil.toInt(pcCouponInfo.get("pc_total_discount")));
        bundle.putInt("totalflightAmount", totalFlightPrice);
        bundle.putSerializable("opportunity", (Serializable) listData);
        bundle.putSerializable("tripAdt", (Serializable) adtMap);
        bundle.putSerializable("tripCnn", (Serializable) cnnMap);
        bundle.putSerializable("tripInf", (Serializable) infMap);
        bundle.putSerializable("checkedInsurances", (Serializable) chooseInsurance);
        bundle.putSerializable("isComeFromBookTicket", true);

        intent.putExtras(bundle);

        startActivity(intent);
        finish();
    }

    /**
     * 刷新价格显示
     */
    private void refreshPriceDisplay() {

        // Recomputes fares and insurance from the current passengers and maps, subtracts the promo
        // discount and shows the total, plus an approximate amount in the selected display
        // currency. Example: fares 3000, insurance 60 and a 100 discount show 2960; at rate 0.9 in
        // EUR that is about 2664.
        this.totalFlightPrice = sumFareAmount();
        this.insuranceFee = sumInsuranceFee();

        // pc_total_discount is absent until a code is applied.
        int pcDiscount = StringUtil.toInt(pcCouponInfo.get("pc_total_discount"));
        // 航班费用+保险费用-优惠码
        int allPrice = totalFlightPrice + insuranceFee - pcDiscount;

        tvOrderAmount.setText(getString(R.string.string_rmb) +
                String.valueOf(allPrice));
        String otherCoin = "";
        // 当前设置的货币代码
        String numString = AppConstants.currencyName.substring(AppConstants.currencyName.indexOf("(") + 1,
                AppConstants.currencyName.indexOf(")"));

        double total;
        try {
            // A rate that doesn't parse shows the amount unconverted.
            total = Double.parseDouble(AppConstants.currencyRate) * allPrice;
        } catch (Exception e) {
            total = allPrice;
        }

        String dou = String.valueOf(total);
        try {
            // Truncates rather than rounds to two decimals: "123.4567" becomes "123.45".
            int dotIndex = dou.indexOf(".");
            if (dotIndex != -1 && dotIndex < dou.length() - 3) {
                dou = dou.substring(0, dou.indexOf(".") + 3);
            }
        } catch (Exception e) {

        }
        // CNY shows nothing extra; KRW and JPY round up to a whole number but print it as a
        // double, e.g. 2664.0; the other listed codes use the truncated text; an unlisted code
        // shows nothing.
        if ("CNY".equals(numString)) {
            otherCoin = "";
        } else if ("KRW".equals(numString)) {
            otherCoin = " (₩" + Math.ceil(total) + getResources().getString(R.string.only_see) + ")";
        } else if ("USD".equals(numString)) {
            otherCoin = " ($" + dou + getResources().getString(R.string.only_see) + ")";
        } else if ("EUR".equals(numString)) {
            otherCoin = " (€" + dou + getResources().getString(R.string.only_see) + ")";
        } else if ("JPY".equals(numString)) {
            otherCoin = " (JPY" + Math.ceil(total) + getResources().getString(R.string.only_see) + ")";
        } else if ("GBP".equals(numString)) {
            otherCoin = " (£" + dou + getResources().getString(R.string.only_see) + ")";
        } else if ("SEK".equals(numString)) {
            otherCoin = " (SKR" + dou + getResources().getString(R.string.only_see) + ")";
        }

        ((TextView) findViewById(R.id.tv_coin_amount)).setText(otherCoin);
    }

    /**
     * 刷新升舱信息
     */
    private void refreshUpSellView() {
        // Fills the upsell banner from upsellInfo: remark, price difference and the from-to cabin
        // title, with artwork chosen by nextCabin. It requires nextCabin non-null and remark and
        // differencePrice present in upsellInfo.
        if (upsellInfo != null && upsellInfo.size() > 0) {
            TextView tvUpgradeInfor = (TextView) findViewById(R.id.tv_upsell_remark);
            TextView tvRrice = (TextView) findViewById(R.id.tv_diff_price);
            TextView tvUpsellTitle = (TextView) findViewById(R.id.tv_upsell_title);

            tvUpgradeInfor.setText(upsellInfo.get("remark").toString());
            tvRrice.setText(String.format(
                    getString(R.string.diff_price),
                    upsellInfo.get("differencePrice").toString()));

            // Looks up the artwork for the next cabin; null leaves the background unchanged.
            upsellImage = findUpsellImage(nextCabin.get("ffcabinId").toString());

            if (goCabin != null && nextCabin != null) {
                tvUpsellTitle.setText(goCabin.get("cabinName").toString() + "\u2014"
                        + nextCabin.get("cabinName").toString());
            }

            // isShowCard "1" uses the card variant backgrounds and shows the card link, which
            // opens through onClick.
            if ("1".equals(StringUtil.emptyIfNull(upsellInfo.get("isShowCard")))) {
                if (upsellImage != null) {
                    String nextCabinIcon = upsellImage.mNextCabinIcon;

                    if ("ic_economy_class".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_economy_class_lt);
                    } else if ("ic_first_class".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_first_class_lt);
                    } else if ("ic_business_class_discount".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_business_class_discount_lt);
                    } else if ("ic_first_class_luxurious".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_first_class_luxurious_lt);
                    } else if ("ic_business_class_full".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_business_class_full_lt);
                    }

                    TextView tv_book_longteng = (TextView) findViewById(R.id.tv_book_longteng);
                    tv_book_longteng.setText(Html.fromHtml(getResources().getString(R.string.string_longteng_card_info)));
                    // Alpha 222 of 255 leaves the link background slightly see-through.
                    tv_book_longteng.getBackground().setAlpha(222);
                    tv_book_longteng.setOnClickListener(this);

                    tv_book_longteng.setVisibility(View.VISIBLE);
                }
            } else {
                if (upsellImage != null) {
                    String nextCabinIcon = upsellImage.mNextCabinIcon;

                    if ("ic_economy_class".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_economy_class);
                    } else if ("ic_first_class".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_first_class);
                    } else if ("ic_business_class_discount".equals(nextCabinIcon)) {
                        layoutUpsell
                                .setBackgroundResource(R.drawable.ic_business_class_discount);
                    } else if ("ic_first_class_luxurious".equals(nextCabinIcon)) {
                        layoutUpsell
                                .setBackgroundResource(R.drawable.ic_first_class_luxurious);
                    } else if ("ic_business_class_full".equals(nextCabinIcon)) {
                        layoutUpsell.setBackgroundResource(R.drawable.ic_business_class_full);
                    }
                }
            }
        }


    }

    /**
     * 统计票价
     */
    private int sumFareAmount() {
        // Adds each passenger's type fare: 2 adults at 1500 and 1 child at 800 give 3800. A type
        // whose map lacks totalFareAmount adds nothing for adults and children.
        int price = 0;

        int count = listData.size();
        for (int i = 0; i < count; i++) {
            Map<String, Object> map = listData.get(i);

            int type = (int) Double.parseDouble(map.get("passengerType").toString());

            switch (type) {
                case 1:// 成人
                    if (adtMap != null) {
                        if (adtMap.containsKey("totalFareAmount")) {
                            price += (int) Double.parseDouble(adtMap.get("totalFareAmount")
                                    .toString());
                        }
                    }
                    break;
                case 2:// 儿童
                    if (cnnMap != null) {
                        if (cnnMap.containsKey("totalFareAmount")) {
                            price += (int) Double.parseDouble(cnnMap.get("totalFareAmount")
                                    .toString());
                        }
                    }
                    break;
                case 3:// 婴儿
                    if (infMap != null) {
                        price += (int) Double.parseDouble(infMap.get("totalFareAmount")
                                .toString());
                    }
                    break;
                default:
                    break;
            }
        }
        return price;
    }

    /**
     * 统计保险费用
     */
    private int sumInsuranceFee() {
        // Each insured passenger-segment costs 30: 2 segments times 3 passengers gives 180.
        insuranceFee = countChosenInsurances() * 30;
        return insuranceFee;
    }

    /**
     * 统计机建费+燃油费
     */
    private int sumTaxesFee() {
        // Adds each passenger's type taxes through sumTaxes, Q included.
        int allTaxesPrice = 0;
        int count = listData.size();
        for (int i = 0; i < count; i++) {

            Map<String, Object> map = listData.get(i);
            int type = (int) Double.parseDouble(map.get("passengerType").toString());

            if (type == 1) {
                allTaxesPrice += sumTaxes((List<Map<String, Object>>) adtMap
                        .get("taxesFeesList"));
            } else if (type == 2) {
                allTaxesPrice += sumTaxes((List<Map<String, Object>>) cnnMap
                        .get("taxesFeesList"));
            } else if (type == 3) {
                allTaxesPrice += sumTaxes((List<Map<String, Object>>) infMap
                        .get("taxesFeesList"));
            }
        }

        return allTaxesPrice;
    }

    /**
     * Each taxFeePrice is truncated before adding, so 10.5 and 20.7 sum to 30.
     */
    private int sumTaxes(List<Map<String, Object>> list) {
        int taxesPrice = 0;

        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = list.get(i);

            taxesPrice += (int) Double.parseDouble(map.get("taxFeePrice")
                    .toString());
        }

        return taxesPrice;
    }

    /**
     * Same as sumTaxesFee but each list goes through sumNonQTaxes.
     */
    private int sumTaxesExcludingQ() {
        int allTaxesPrice = 0;
        int count = listData.size();
        for (int i = 0; i < count; i++) {

            Map<String, Object> map = listData.get(i);
            int type = (int) Double.parseDouble(map.get("passengerType").toString());

            if (type == 1) {
                allTaxesPrice += sumNonQTaxes((List<Map<String, Object>>) adtMap
                        .get("taxesFeesList"));
            } else if (type == 2) {
                allTaxesPrice += sumNonQTaxes((List<Map<String, Object>>) cnnMap
                        .get("taxesFeesList"));
            } else if (type == 3) {
                allTaxesPrice += sumNonQTaxes((List<Map<String, Object>>) infMap
                        .get("taxesFeesList"));
            }
        }
        return allTaxesPrice;
    }

    // 剔除Q的机建费
    private int sumNonQTaxes(List<Map<String, Object>> list) {
        // Skips entries whose taxFeeType is exactly Q; the rest are truncated and added.
        int taxesPrice = 0;

        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = list.get(i);
            String taxFeeType = map.get("taxFeeType").toString();
            if (!"Q".equals(taxFeeType)) {
                taxesPrice += (int) Double.parseDouble(map.get("taxFeePrice")
                        .toString());
            }
        }

        return taxesPrice;
    }

    // 统计已选择的保险份数
    private int countChosenInsurances() {
        // Counts true values over all segment maps; 2 segments with 3 passengers each, one of them
        // false, gives 5.
        int count = chooseInsurance.size();
        int insuranceNumber = 0;
        if (count > 0) {
            for (int i = 0; i < chooseInsurance.size(); i++) {
                // 键值对应每个乘机人的id
                Iterator it = chooseInsurance.get(i).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object value = entry.getValue();
                    if ((Boolean) value == true) {
                        insuranceNumber++;
                    }
                }
            }
        }
        return insuranceNumber;
    }

    /**
     * 查询升舱后的数据
     */
    private void queryUpsellCount() {
        // Prices the trip in nextCabin using the outbound searchId and nextCabin's index;
        // upgradeListener applies the result.
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        // 去程的搜索ID
        params.put("searchId", goSearchId);
        params.put("index", nextCabin.get("index"));
        params.put("flag", "0".equals(mInterFlag) ? "1" : "2");
        params.put("timestamp", System.currentTimeMillis());

        params.put("classDesc", StringUtil.emptyIfNull(nextCabin.get("classDesc")));
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACFlight", "getUpsellCount",
                        upgradeListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * "1" when any segment's isDirect is the string "1", otherwise "0".
     */
    private String getStopFlag() {
        if (AllSegs != null) {
            int size = AllSegs.size();
            for (int i = 0; i < size; i++) {
                if ("1".equals(AllSegs.get(i).get("isDirect"))) {
                    return "1";
                }
            }
        }
        return "0";
    }

    private String getTransitFlag() { // 多航段为1，否则为0
        // Round trips count a leg with more than one segment in either direction.
        String transitFlag = "0";
        if (isBack) {
            if (listFlightSegments.size() > 1 || backFlightSegments.size() > 1) {
                transitFlag = "1";
            }
        } else {
            if (listFlightSegments.size() > 1) {
                transitFlag = "1";
            }
        }
        return transitFlag;
    }

    /**
     * Rewrites the label with the current count of insured passenger-segments.
     */
    private void updateInsuranceText() {
        int count = countChosenInsurances();
        String text = String.format(getString(R.string.insurance_num), String.valueOf(count));
        insuranceNumTextView.setText(text);
    }

    /**
     * Finds an image whose mCabinId lists the cabin among ##-separated ids, e.g. "A##B" matches B.
     * The break leaves only the inner loop, so a later image listing the same cabin replaces an
     * earlier match; no match gives null.
     */
    private UpsellImage findUpsellImage(String cabinId) {
        List<UpsellImage> list = AirportManager.getInstance(context).getUpsellImages();
        UpsellImage image = null;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                UpsellImage tmp = list.get(i);
                String[] array = tmp.mCabinId.split("##");
                for (String cabin : array) {
                    if (cabinId.equals(cabin)) {
                        image = tmp;
                        break;
                    }
                }
            }
        }
        return image;
    }

    /**
     * 重置优惠码选择
     */
    private void resetSelection() {
        // Passenger changes clear any applied promo code through resetCoupon.
        resetCoupon();
    }

    /**
     * 删除保险
     */
    private void removeInsurance(String uuid) {
        // Removes the passenger's key from every segment map, dropping that passenger's insurance
        // count and fee; segment maps stay in place even when they become empty, so indexes still
        // line up.
        for (int i = 0; i < chooseInsurance.size(); i++) {

            // 每个段的保险的全部乘机人情况
            Map<String, Boolean> map = chooseInsurance.get(i);
            if (map.containsKey(uuid)) {
                map.remove(uuid);
            }
        }
    }

    // 查询美国州信息
    private void queryAmericanStates() {

        // Fetches the states in the app's locale on a new thread; getOppListener caches and sorts
        // them.
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo", getOppListener,
                        TravelUtils.LanguageUtil.getLocale(), new HashMap<String, Object>());
            }
        }).start();

    }

    /**
     * 对美国州信息进行排序
     */
    private void sortStaffList() {

        // Parses the cached state JSON into stateList and sorts it by a key made of the first
        // pinyin letter of each character of name_zh.
        stateList = JsonUtils.parseMapList(AppConstants.americanStates);
        List<Map<String, Object>> tmp = new ArrayList<Map<String, Object>>(stateList);

        Collections.sort(stateList, new Comparator<Object>() {

            @Override
            public int compare(Object lhs, Object rhs) {

                return compareByPinyin((Map<String, Object>) lhs,
                        (Map<String, Object>) rhs);
            }

            // 按中文名拼音首字母升序排列
            public int compareByPinyin(Map<String, Object> lfs,
                                       Map<String, Object> rhs) {

                String tmp1 = lfs.get("name_zh").toString();
                StringBuffer tmpBuffer = new StringBuffer();
                for (int i = 0; i < tmp1.length(); i++) {

                    String s = PinyinUtils.toPinyin(tmp1.substring(i,
                            i + 1));
                    // A three-character name gives a three-letter key. Collections.sort is stable,
                    // so states with equal keys keep their parsed order.
                    tmpBuffer.append(s.substring(0, 1));
                }
                String s1 = tmpBuffer.toString();

                String tmp2 = rhs.get("name_zh").toString();
                tmpBuffer = new StringBuffer();
                for (int i = 0; i < tmp2.length(); i++) {

                    String s = PinyinUtils.toPinyin(tmp2.substring(i,
                            i + 1));
                    tmpBuffer.append(s.substring(0, 1));
                }
                String s2 = tmpBuffer.toString();

                return (s1.compareTo(s2));
            }
        });

        // The copy is sorted by name_en with plain String order, which puts upper-case letters
        // before lower-case ones.
        Collections.sort(tmp, new Comparator<Object>() {

            @Override
            public int compare(Object lhs, Object rhs) {

                return compareByEnglish((Map<String, Object>) lhs,
                        (Map<String, Object>) rhs);
            }

            // 按英文名升序排列
            public int compareByEnglish(Map<String, Object> lfs,
                                        Map<String, Object> rhs) {

                String s1 = lfs.get("name_en").toString();

                String s2 = rhs.get("name_en").toString();

                return (s1.compareTo(s2));
            }
        });
    }

    /**
     * Reset coupon.
     */
    private void resetCoupon() {
        // Clears the applied code, restores the button text and re-enables the field, then redraws
        // the total without the discount.
        pcCouponInfo.clear();
        btnUseCoupon.setText(getString(R.string.btn_use_coupon));
        etCouponCode.setText("");
        etCouponCode.setEnabled(true);

        refreshPriceDisplay();
    }

    /**
     * Submit the order.
     */
    private void submitOrder() {

        // Records the routes for analytics, then validates before booking: passengers present, for
        // US routes a stay address whose city and street hold only letters, digits and spaces, and
        // a contact. Fewer passengers than searched triggers a choice dialog; otherwise the
        // booking goes out at once.
        String goDepArr = "";
        for (int i = 0; i < listFlightSegments.size(); i++) {
            Map<String, Object> segment = listFlightSegments.get(i);
            goDepArr += StringUtil.emptyIfNull(segment.get("flightDep")) + "-" + StringUtil.emptyIfNull(segment.get("flightArr"));
            if (i < listFlightSegments.size() - 1) {
                goDepArr = goDepArr + " ";
            }
        }

        if (extras.containsKey("backFinished")) {
            for (int i = 0; i < backFlightSegments.size(); i++) {
                goDepArr = goDepArr + " ";
                Map<String, Object> segment = backFlightSegments.get(i);
                goDepArr = goDepArr + StringUtil.emptyIfNull(segment.get("flightDep")) + "-" + StringUtil.emptyIfNull(segment.get("flightArr"));
            }
        }
        EventTracker.trackEventLabel(context, "204036N", goDepArr);

        // 检查乘机人信息
        if (listData == null || listData.size() == 0) {
            DialogUtils.showTip(context,
                    getString(R.string.choose_opptunity));
            return;
        }

        // 去美国需要填写地址
        if (isUSAArea) {
            // US routes need the stay address before anything else is checked.
            if (usaAddressMap.isEmpty()) {
                DialogUtils.showTip(context,
                        getResources().getString(R.string.p_input_america_address));
                return;
            } else {
                // Spaces are removed before matching, so "12 Main St" passes while an accented
                // letter fails.
                String city = StringUtil.emptyIfNull(usaAddressMap.get("CITY_NAME"));
                String address = StringUtil.emptyIfNull(usaAddressMap.get("ADDRESS"));
                // 城市和街道地址只能是字母和数字
                if (!TextUtils.isEmpty(city) && !city.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showTip(context, getResources().getString(R.string.mi_address_noteshuzifu));
                    return;
                }
                if (!TextUtils.isEmpty(address) && !address.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showTip(context, getResources().getString(R.string.mi_address_noteshuzifu));
                    return;
                }
            }
        }

        // 检查联系人
        if (mMapContact == null || mMapContact.size() == 0) {
            DialogUtils.showTip(context,
                    getString(R.string.tip_input_contact_person));
            return;
        }
        // Example: 2 adults and 1 child searched with 2 passengers added; the dialog says 1 more
        // is missing and continuing books anyway.
        final int requiredCount = adultNum + childNum + infantNum;
        // 乘机人少于查询人数时提示
        if (listData.size() < requiredCount) {
            // Posted through the handler so the dialog is shown from the main thread's queue.
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showChoiceDialog(context, String.format(
                            getString(R.string.passenger_alert_add),
                            "" + (requiredCount - listData.size())), getString(
                            R.string.continue_pay), getString(R.string.btn_return), false,
                            new DialogUtils.DialogCallback2() {

                                @Override
                                public void onConfirm() {
                                    // Continuing books with the passengers already listed;
                                    // cancelling keeps the form open.
                                    submitBuyTicket();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
        } else {
            // Enough passengers: book straight away.
            submitBuyTicket();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies what the other screens return; several cases act on any returned data without
        // checking resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 乘机人返回
            case REQUEST_OPPORTUNITY:

                // The whole list is replaced, so everything derived from it is rebuilt.
                if (resultCode == RESULT_OK) {
                    if (data != null && data.hasExtra("unlogin_opp")) {
                        listData = (List<Map<String, Object>>) data
                                .getSerializableExtra("unlogin_opp");
                        refreshPassengerData();
                    }
                }

                break;
            // 添加联系人返回
            case REQUEST_CONTACT:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.hasExtra("contact")) {

                        // The contact map must carry contactLastName, contactFirstName,
                        // contactPhone and email.
                        mMapContact = (Map<String, Object>) data.getSerializableExtra("contact");

                        String surname = mMapContact.get("contactLastName").toString();
                        String givenName = mMapContact.get("contactFirstName").toString();
                        String phone = mMapContact.get("contactPhone").toString();
                        String email = mMapContact.get("email").toString();
                        tvContactPerson.setText(surname + givenName + "   " + phone);
                        tvContactPerson.setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_add_contact).setVisibility(View.INVISIBLE);
                        View sendEmailLayout = findViewById(R.id.ll_send_email_row);
                        // The send-email row is shown only when the contact has an email.
                        if (TextUtils.isEmpty(email)) {
                            sendEmailLayout.setVisibility(View.GONE);
                        } else {
                            sendEmailLayout.setVisibility(View.VISIBLE);
                            tvEmail.setText(email);
                        }

                    }
                }
                break;
            case REQUEST_MILEAGE:
                if (data != null) {
                    // Kept even when the screen was cancelled, as long as data was returned.
                    umInfo = (Map<String, Object>) data.getSerializableExtra("mapUMInfo");
                }
                break;
            // 保险选择返回
            case REQUEST_INSURANCE:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.hasExtra("chooseInsurances")) {
                        List<Map<String, Boolean>> chooseInsurances = (List<Map<String, Boolean>>) data
                                .getSerializableExtra("chooseInsurances");
                        // The returned choices replace the old ones.
                        chooseInsurance.clear();
                        chooseInsurance.addAll(chooseInsurances);
                        boolean isChecked = switchButton.isChecked();
                        // When the switch state disagrees with the new count, only setChecked is
                        // called here; otherwise refreshData with isFirst false redraws count,
                        // accompany row and total while keeping the returned choices.
                        if (countChosenInsurances() == 0) {
                            if (isChecked) {
                                switchButton.setChecked(false);
                            } else {
                                refreshData(false, isChecked);
                            }
                        } else {
                            if (!isChecked) {
                                switchButton.setChecked(true);
                            } else {
                                refreshData(false, isChecked);
                            }
                        }

                    }
                }

                break;
            case REQUEST_ITINERARY_ADDRESS:
                if (data != null) {

                    // address_type is read with toString, so the returned map must carry it.
                    addressMap = (Map<String, Object>) data.getSerializableExtra("data");
                    tvPrsType.setText(addressMap.get("address_type").toString());
                    View address_view = findViewById(R.id.include_travel_itinerary_address);
                    address_view.setOnClickListener(this);
                    if (addressMap.get("addressId") != null) {
                        Map<String, Object> vipCardMap = (Map<String, Object>) data
                                .getSerializableExtra("vipCardMap");
                        if (vipCardMap != null) {
                            // Passengers' primaryTierName is updated from vipCardMap, keyed by
                            // frequent-flyer number, for those with a number and a known grade.
                            for (Map<String, Object> tmp : listData) {
                                String vipNumber = StringUtil.emptyIfNull(tmp.get("frequentlyerNO")); // 乘机人的常旅客号码
                                if (!TextUtils.isEmpty(vipNumber)) {
                                    String gradeName = StringUtil.emptyIfNull(vipCardMap.get(vipNumber));
                                    if (!TextUtils.isEmpty(gradeName)) {
                                        tmp.put("primaryTierName", gradeName);
                                    }
                                }
                            }
                        }

                        address_view.setVisibility(View.VISIBLE);

                        ImageView iv_address_choose = (ImageView) address_view
                                .findViewById(R.id.iv_address_choose);
                        ImageView iv_address_edit = (ImageView) address_view
                                .findViewById(R.id.iv_address_edit);
                        TextView tv_address_name_phone = (TextView) address_view
                                .findViewById(R.id.tv_address_name_phone);
                        TextView tv_address_info = (TextView) address_view
                                .findViewById(R.id.tv_address_info);

                        iv_address_choose.setVisibility(View.VISIBLE);
                        iv_address_choose.setImageResource(R.drawable.icon_choose_address);
                        String surname = addressMap.get("contactLastName").toString();
                        tv_address_name_phone.setText(surname + addressMap.get("contactFirstName") + "  "
                                + addressMap.get("contactPhone").toString());
                        tv_address_info.setText(AddressFormatter.format(addressMap));
                        iv_address_edit
                                .setImageResource(R.drawable.ic_blue_arrow_l);
                    } else {
                        address_view.setVisibility(View.GONE);
                    }

                    Map<String, String> attrs = new HashMap<String, String>();
                    attrs.put("是否选择", addressMap.get("addressId") != null ? "是" : "否");

                    EventTracker.trackEventAttrs(context, "204035", "选择快递行程单", attrs);

                }
                // Scrolling is posted so it runs after the layout changes above have been applied;
                // it happens even when no data came back.
                final ScrollView scroll = (ScrollView) this.findViewById(R.id.scroll_view);
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;

            case REQUEST_ORDER_DETAIL:
                if (resultCode == RESULT_OK) {
                    // Confirming in the detail screen starts the same checks as the book button.
                    submitOrder();
                }

                break;

            case REQUEST_USA_ADDRESS:
                if (data != null) {

                    // The returned map replaces the stored address; no resultCode check is made.
                    usaAddressMap = (Map<String, Object>) data.getSerializableExtra("data");

                    View address_view = findViewById(R.id.include_america_address);
                    address_view.setOnClickListener(this);
                    address_view.setVisibility(View.VISIBLE);

                    ImageView iv_address_choose = (ImageView) address_view
                            .findViewById(R.id.iv_address_choose);
                    ImageView iv_address_edit = (ImageView) address_view
                            .findViewById(R.id.iv_address_edit);
                    TextView tv_address_name_phone = (TextView) address_view
                            .findViewById(R.id.tv_address_name_phone);
                    TextView tv_address_info = (TextView) address_view
                            .findViewById(R.id.tv_address_info);

                    iv_address_choose.setVisibility(View.VISIBLE);
                    iv_address_choose.setImageResource(R.drawable.icon_choose_address);
                    // The state name comes from stateList in Chinese or English by language; an
                    // unknown code leaves it empty.
                    String stateCode = usaAddressMap.get("STATE_CODE") == null ? "" : usaAddressMap.get("STATE_CODE").toString();
                    String stateName = "";
                    if (!StringUtils.isBlank(stateCode)) {
                        for (int i = 0; i < stateList.size(); i++) {
                            Map<String, Object> item = stateList.get(i);
                            if (stateCode.equals(item.get("code").toString())) {
                                stateName = "zh".equals(TravelUtils.LanguageUtil.getLanguage()) ? item.get("name_zh").toString() : item.get("name_en").toString();
                                break;
                            }
                        }
                    }
                    // CITY_NAME, ADDRESS and POST_CODE are read with toString, so the returned map
                    // must carry them.
                    tv_address_name_phone.setText(stateName + " " + usaAddressMap.get("CITY_NAME").toString() + " "
                            + usaAddressMap.get("ADDRESS").toString());
                    tv_address_info.setText(getResources().getString(R.string.tv_postno) + " " + usaAddressMap.get("POST_CODE").toString());
                    iv_address_edit
                            .setImageResource(R.drawable.ic_blue_arrow_l);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新乘机人数据
     */
    private void refreshPassengerData() {

        // 清空所有依赖数据
        listPassenger.clear();

        // Recomputes everything derived from listData after the passenger screens return a new
        // list: counts, adult list, infant, frequent travellers, accompanying adult and insurance
        // choices. The itinerary address and promo code are then reset and the total redrawn.
        infantCount = 0;
        childCount = 0;
        adultCount = 0;
        adultList.clear();
        infantMap.clear();
        selectedAccompany.clear();
        frequentTravelerList.clear();
        staffAdapter.notifyDataSetChanged();

        int size = listData.size();
        for (int i = 0; i < size; i++) {
            Map<String, Object> map = listData.get(i);
            listPassenger.add(map.get("passengerId").toString());

            int type = (int) Double.parseDouble(map.get("passengerType").toString());
            // 此乘机人为常旅客
            if (!TextUtils.isEmpty(map.get("frequentlyerNO").toString().trim())) {
                frequentTravelerList.add(map);
            }
            switch (type) {
                case 1:// 成人
                    adultCount++;
                    adultList.add(map);
                    break;
                case 2:// 儿童
                    childCount++;
                    break;
                case 3:// 婴儿
                    infantCount++;
                    // Each infant found replaces the previous one, so the last infant in the list
                    // is kept.
                    infantMap = map;
                    break;
                default:
                    break;
            }
        }
        // 按新的乘机人调整已选保险
        if (switchButton.isChecked()) {
            // While insurance is on, a passenger keeps an earlier false on a segment and everyone
            // else, including new passengers, is insured. Example: A was off on segment 1 and B
            // was added, so segment 1 gives A false and B true.
            List<Map<String, Boolean>> list = new ArrayList<Map<String, Boolean>>();
            // 每个航段
            for (int i = 0; i < insuranceSegments.size(); i++) {
                Map<String, Boolean> map = new HashMap<String, Boolean>();
                for (int j = 0; j < listData.size(); j++) {
                    Map<String, Object> passenger = listData.get(j);
                    // 原来未选中的保持未选中，其余默认选中
                    boolean isChecked = true;
                    // chooseInsurance must hold an entry for each insurable segment whenever it is
                    // non-empty.
                    if (chooseInsurance != null && chooseInsurance.size() > 0) {
                        Iterator it = chooseInsurance.get(i).entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            Object key = entry.getKey();
                            if (key.equals(passenger.get("passengerId").toString())) {
                                Object value = entry.getValue();
                                if (!(Boolean) value) {
                                    isChecked = false;
                                }
                                break;
                            }
                        }
                    }
                    // Passengers no longer listed simply aren't copied, so their earlier choices
                    // are dropped.
                    map.put(passenger.get("passengerId").toString(), isChecked);
                }
                list.add(map);
            }
            chooseInsurance.clear();
            chooseInsurance.addAll(list);
        }
        // Passenger changes invalidate the itinerary address and promo code, so both are reset
        // before redrawing.
        resetItineraryAddress();
        updateInsuranceText();
        refreshAccompanyVisibility();
        refreshPriceDisplay();
        resetSelection();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The lifecycle overrides below wrap the framework calls with the performance agent's
        // start and end hooks and add no screen logic of their own.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart is timed between the begin and end hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume is timed between the begin and end hooks.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The agent learns the activity is visible before the framework start runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The agent learns the activity has stopped before the framework stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
