/*
 * Shows the service buttons for one flight segment on the trip detail screen, and opens the
 * matching booking, order or web page when one is tapped. onViewCreated reads the FlightInfor from
 * the host intent and the current UserInfo. queryTripDetail then fetches the segment detail on a
 * worker thread; its reply fills flightDetailInfor, ticketImageMap and changeDateTicketMap and
 * posts MSG_FLIGHT_DETAIL_LOADED, after which showAvailableButtons enables the buttons the status
 * bean allows. Most taps start a request whose listener runs off the main thread and hands its
 * result to uiHandler as a message; the handler hides the loading dialog, then shows an error or
 * starts the next activity. The isRequesting flag keeps several request paths from overlapping.
 */
package com.neu.airchina.travel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import androidx.appcompat.app.AppCompatActivity;
import location.LocationHelper;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.bookticket.SearchResultActivity;
import com.neu.airchina.certdelay.DelayProofQueryActivty;
import com.neu.airchina.changedate.CDMileageFlightActivity;
import com.neu.airchina.changedate.ChangeDateSelectFlightActivity2;
import com.neu.airchina.changedate.api.ChangeDateApi;
import com.neu.airchina.checkin.CheckinBoardingpassActivity;
import com.neu.airchina.checkin.CheckinPersonListActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ChatEntryGuard;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.elvelix.DetailActivity;
import com.neu.airchina.elvelix.ElveLixListActivity;
import com.neu.airchina.mileagebook.refund.MileageRefundPersonActivity;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.ServiceOrderPublicInfo;
import com.neu.airchina.model.SpecialFoodApplyModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.HotelOrderDetailActivity;
import com.neu.airchina.orderservice.OrderDetailActivity;
import com.neu.airchina.orderservice.QuaviZoActivity;
import com.neu.airchina.orderservice.TwoMealsActivity;
import com.neu.airchina.refund.RefundMainActivity;
import com.neu.airchina.servicemanage.AirTransportActivity;
import com.neu.airchina.servicemanage.AirTransportSelectActivity;
import com.neu.airchina.servicemanage.CarTransportActivity;
import com.neu.airchina.servicemanage.PackageBookingActivity;
import com.neu.airchina.servicemanage.TransitLoungeActivity;
import com.neu.airchina.servicemanage.payseat.SeatOrderChooseActivity;
import com.neu.airchina.servicemanage.payseat.SiteSelectionActivity;
import com.neu.airchina.servicemanage.payseat.SiteSelectionOrderActivity;
import com.neu.airchina.serviceorder.CheckInBigSpaceOrderDetailActivity;
import com.neu.airchina.serviceorder.specialfood.SpecialFoodApplyActivity;
import com.neu.airchina.serviceorder.specialfood.SpecialFoodDetailsActivity;
import com.neu.talrarix.travel.airdata.FlightDetailInfor;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.talrarix.travel.airdata.TicketCoupon;
import com.neu.talrarix.travel.airdata.TicketImage;
import com.neu.talrarix.travel.airdata.TicketImageStatusBean;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.travle_itinerary_application.MailingListDetailsActivity;
import com.neu.airchina.travel.travle_itinerary_application.TravelItineraryApplicationActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.travel.view.DrawableOnTopTextView;
import com.neu.airchina.upgrade.UpgradeOrderDetailActivity;
import com.neu.airchina.upgrade.UpgradeSeatActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class TravelServiceFragment extends Fragment implements View.OnClickListener {

    /**
     * Values of Message.what that uiHandler.handleMessage switches on. The request listeners post
     * them from worker threads, with the parsed reply or an error text in obj.
     */
    private static final int MSG_FLIGHT_DETAIL_LOADED = 0;
    private static final int MSG_SHOW_ERROR = 1;
    /**
     * Posted by startCheckIn with the whole response JSONObject. The handler itself reads resp,
     * reList and the passenger data from it.
     */
    private static final int MSG_CHECKIN_QUERY = 2;
    private static final int MSG_NETWORK_ERROR = 3;
    /**
     * Carries the ArrayList of ServiceOrderPublicInfo that orderDetailListener parsed from the
     * qrySerOrderDetail reply. The handler picks one order from it and opens the upgrade order
     * detail.
     */
    private static final int MSG_ORDER_LIST = 4;
    /**
     * Handed to ChangeDateApi.request together with MSG_SHOW_TEXT_ERROR as the success and failure
     * codes. The handler expects a JSONObject with a passenger array plus token, jfptOrderNo and
     * registerNumber fields.
     */
    private static final int MSG_PASSENGER_INFO = 5;
    private static final int MSG_SHOW_TEXT_ERROR = 6;
    private static final int MSG_SPECIAL_FOOD = 7;
    /**
     * Posted by requestSpecialFood with the meal content JSON string when the reply has no
     * register number. The handler builds a special-meal application model from it.
     */
    private static final int MSG_CHECKIN_CONTENT = 25;
    /**
     * Success code given to ChatEntryGuard.request in openSeatQuery. obj is the JSONObject that
     * openSiteSelection inspects for orderInfo or peOrderRS.
     */
    private static final int MSG_SITE_SELECTION = 14;
    /**
     * Failure code given to ChatEntryGuard.request. An empty text falls back to the server-busy
     * string in the handler.
     */
    private static final int MSG_SHOW_SPECIAL_ERROR = 15;

    // 服务开关结果分发
    public static final int MSG_DISPATCH_ACTION = 1123;
    // 空铁联运
    public static final int MSG_SHOW_AIR_TRANSPORT_DIALOG = 1124;

    /**
     * Read from the host intent extra "itemData" in onViewCreated. checkServiceSwitch,
     * openSeatQuery, queryTripDetail and several builders take the ticket number, airports and
     * certificate fields from here rather than from the loaded detail.
     */
    private FlightInfor flightInfor;
    /**
     * Captured once in onViewCreated. openElvonixCar and buildSurveyUrl read UserManager again
     * instead of using this field.
     */
    private UserInfo userInfo;
    /**
     * Null until queryTripDetail gets a success reply. Most click paths read the first ticket
     * image and its first coupon from it, and those buttons get their click listener only through
     * showAvailableButtons after the load, so taps cannot reach them earlier.
     */
    private FlightDetailInfor flightDetailInfor;

    /**
     * Intermediate states used only inside the MSG_ORDER_LIST case. SERVICE_STATUS 1, 2, 3 and 10
     * map to 10, 11, 12 and 13, and the first three map back to the orderState extra 1, 2 and 3.
     * For example, SERVICE_STATUS 2 becomes ORDER_STATE_11, which becomes extra 2.
     */
    private static int ORDER_STATE_10 = 10;
    private static int ORDER_STATE_11 = 11;
    private static int ORDER_STATE_12 = 12;
    private static int ORDER_STATE_13 = 13;
    /**
     * Set by openUpgradeSeat from the upgrade check reply just before queryServiceOrderDetail
     * runs. MSG_ORDER_LIST then copies it into the chosen order unless it is empty or equals the
     * literal text "registerNumber".
     */
    private String registerNumber;

    /**
     * Set by checkServiceSwitch, startUpgrade and queryServiceOrderDetail before their request
     * starts, and cleared by their listeners on success and on failure. A second tap while it is
     * true returns at once. requestSpecialFood checks the flag but does not set it.
     */
    public boolean isRequesting = false;
    /**
     * Copy of ticketImageMap whose ticketCouponList is replaced by the changeCouponList of the
     * trip detail reply. syncChangeDateCoupons may trim that list in place. The map is sent to the
     * change-date flight selection and to the irregular flight screen.
     */
    public Map<String, Object> changeDateTicketMap;
    /**
     * Index, in changeDateTicketMap's coupon list, of the coupon this screen shows.
     * syncChangeDateCoupons sets it, and resets it to 0 after trimming an international ticket
     * down to a single coupon.
     */
    public int changeDatePosition;
    /**
     * Set through setIrregularStatus by the host. "NO_SEAT" suppresses the seat status entry,
     * while "yellow" and "red" pick the seat status icon; any other non-empty value gets the green
     * icon.
     */
    private String irregularStatus = null;
    /**
     * Becomes "1" when showAvailableButtons finds an irregular flight. setIrregularStatus adds the
     * irregular flight entry only when it holds "1".
     */
    private String irregularFlag = null;
    /**
     * Switched to "Y" when syncChangeDateCoupons drops coupons that come before the current one.
     * buildTicketCouponList sends it as previousIrrStatus.
     */
    private String previousIrrFlag = "N";

    // 改期
    private DrawableOnTopTextView changeDateButton;
    // 退票
    private DrawableOnTopTextView refundButton;
    // 构建行程单
    private DrawableOnTopTextView itineraryButton;
    // 航班动态
    private DrawableOnTopTextView elveLixButton;
    // 延误证明
    private DrawableOnTopTextView delayCertificateButton;
    // 值机
    private DrawableOnTopTextView checkinButton;
    // 升舱
    private DrawableOnTopTextView upgradeButton;
    // 购买行李额
    private DrawableOnTopTextView packagePayButton;
    // 订座
    private DrawableOnTopTextView reservateButton;
    // 订餐
    private DrawableOnTopTextView mealsButton;
    // 服务评价
    private DrawableOnTopTextView serviceReviewButton;
    // 选座
    private DrawableOnTopTextView siteSelectionButton;
    // 中转酒店
    private DrawableOnTopTextView quaviZoButton;
    // 贵宾室
    private DrawableOnTopTextView transitLoungeButton;
    // 机场用车
    private DrawableOnTopTextView carTransportButton;
    // 航空运输
    private DrawableOnTopTextView airTransportButton;
    // 特殊餐食
    private DrawableOnTopTextView specialFoodButton;

    // 座位状态入口容器
    private LinearLayout contentLayout3;
    // 非正常航班入口容器
    private LinearLayout contentLayout4;
    // 首汽约车
    private DrawableOnTopTextView collapseButton;
    /**
     * Callback to the host set via setDetailListener. It gets onDataChanged with 1 when an
     * irregular flight is detected, and with 3 when the irregular flight entry is tapped.
     */
    private TravelDetailActivity.FlightDataListener detailListener;


    // 航班动态查询
    private WLResponseListener elveLixListener = new WLResponseListener() {
        // Receives the qryElveLixByNo reply started by queryElveLix. A failure posts the network
        // error text, and the handler closes the loading dialog before showing it.
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            uiHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Any exception while reading the reply, including a missing resp object, ends in the
            // server-busy toast below.
            try {
                JSONObject respObj = wlResponse.getResponseJSON()
                        .optJSONObject("resp");
                String code = respObj.optString("code");

                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    // The flights array arrives as a JSON string inside resp and is turned into a
                    // mutable list of maps, so it can be cut down in place below.
                    List<Map<String, Object>> flights = JsonUtils.toMapList(respObj.optString("flights"));
                    // 多条时按出发、到达机场筛选
                    if (flights.size() > 1) {
                        // With several flights, keeps only the first one whose flightDep and
                        // flightArr match this trip's departure and arrival codes. Clearing and
                        // re-adding inside the loop is fine because the loop breaks right after.
                        // For example, three flights where the second matches leave one entry, so
                        // DetailActivity opens. With no match all entries stay and the list screen
                        // opens.
                        for (int i = 0; i < flights.size(); i++) {
                            Map<String, Object> map = flights.get(i);
                            if (map.get("flightDep").equals(flightInfor.getDEPARTURECODE())
                                    && map.get("flightArr").equals(flightInfor.getAIRPORTCODE())) {
                                flights.clear();
                                flights.add(map);
                                break;
                            }
                        }
                    }
                    // 跳转
                    if (flights.size() > 1) {
                        // Two or more entries open ElveLixListActivity (code 0). One entry,
                        // or none, opens DetailActivity (code 1).
                        openElveLix(0);
                    } else {
                        openElveLix(1);
                    }
                } else {
                    // 如果请求结果有问题   提示
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to uiHandler because the listener runs off the main thread.
                            // The loading dialog shown by queryElveLix has to close before the
                            // toast appears.
                            hideLoading();
                            ToastUtil.showText(getContext(), getString(R.string.tip_error_server_busy));
                        }
                    });
                }
            } catch (Exception e) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtil.showText(getContext(), getString(R.string.tip_error_server_busy));
                    }
                });
            }
        }
    };

    // 服务管理 订单详情
    private WLResponseListener orderDetailListener = new WLResponseListener() {
        // Reply of qrySerOrderDetail from queryServiceOrderDetail. isRequesting is cleared first,
        // so later taps can start new requests whatever the parsing below does.
        @Override
        public void onSuccess(WLResponse wlResponse) {
            isRequesting = false;
            JSONObject jObject = wlResponse.getResponseJSON();
            // statusCode is compared as text here. The inner resp.code is checked next, and its
            // resp field holds the order list as a JSON string.
            if ("200".equals(jObject.optString("statusCode"))) {
                jObject = jObject.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(jObject.optString("code"))) {
                    // newInstanceList parses that string into the order list that the
                    // MSG_ORDER_LIST case walks to find the upgrade order and its state.
                    ArrayList<ServiceOrderPublicInfo> list = ServiceOrderPublicInfo.newInstanceList(jObject.optString("resp"));
                    uiHandler.obtainMessage(MSG_ORDER_LIST, list).sendToTarget();
                } else {
                    String msg = jObject.optString("msg");
                    uiHandler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
                }
            } else {
                uiHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        // Transport failure: clears the flag and shows the network error through the handler.
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            isRequesting = false;
            uiHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    // 服务评价问卷查询
    private WLResponseListener surveyListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Reply of querySurvey from startServiceSurvey. A success code only means the survey
            // may be shown; the page address itself is built later by buildSurveyUrl on the main
            // thread.
            JSONObject jObject = wlResponse.getResponseJSON();
            jObject = jObject.optJSONObject("resp");
            if (AppConstants.SUCCESS_CODE.equals(jObject.optString("code"))) {
                // 验证订单成功,拼接url
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the handler thread because the listener is called off the main
                        // thread and openServiceEvaluation starts an activity.
                        hideLoading();
                        openServiceEvaluation();
                    }
                });
            } else {
                String msg = jObject.optString("msg");
                uiHandler.obtainMessage(MSG_SHOW_ERROR, msg).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            uiHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    // 行程单
    private WLResponseListener itineraryListener = new WLResponseListener() {
        // Reply of tripItinerary from queryItinerary. Two result codes each open a different
        // itinerary screen with the raw ticketImageMap; any other code shows the server message.
        @Override
        public void onSuccess(WLResponse wlResponse) {
            try {
                JSONObject respObj = wlResponse.getResponseJSON().getJSONObject("resp");
                String code = respObj.getString("code");
                // Result code "00000000" opens TravelItineraryApplicationActivity and "18010000"
                // opens MailingListDetailsActivity; both receive the same ticketImage extra.
                if ("00000000".equals(code)) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            Intent intent = new Intent(getContext(), TravelItineraryApplicationActivity.class);
                            // ticketImageMap is the first ticket image of the trip detail reply
                            // kept as a raw map, so the next screen gets the server field names
                            // unchanged.
                            intent.putExtra("ticketImage", (Serializable) ticketImageMap);
                            startActivity(intent);
                        }
                    });
                } else if ("18010000".equals(code)) {
                    // 打开邮寄单详情
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            Intent intent = new Intent(getContext(), MailingListDetailsActivity.class);
                            intent.putExtra("ticketImage", (Serializable) ticketImageMap);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Any other code shows resp.msg; getString throws if msg is missing, and that
                    // is caught below.
                    uiHandler.obtainMessage(MSG_SHOW_ERROR, respObj.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                uiHandler.sendEmptyMessage(MSG_SHOW_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // MSG_NETWORK_ERROR carries no text; the handler shows the network error string for
            // it.
            uiHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };

    // 改期行程查询接口返回
    private WLResponseListener revalidationListener = new WLResponseListener() {
        // Reply of getTicketRevalidationTime from queryRevalidationTime. It opens
        // ChangeDateSelectFlightActivity2 with the allowed date range, the selected date and the
        // server's ticket image list.
        @Override
        public void onSuccess(WLResponse wlResponse) {

            try {
                JSONObject jsonObject = wlResponse.getResponseJSON().getJSONObject("resp");
                String code = jsonObject.getString("code");
                // Only a success code has a msg object holding the dates; otherwise msg is read as
                // plain text and shown.
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    JSONObject msgObject = jsonObject.getJSONObject("msg");
                    String beginDate = msgObject.optString("beginDate");
                    String endDate = msgObject.optString("endDate");
                    String selectDate = msgObject.optString("selectDate");
                    // The server's own ticket image list is forwarded as maps alongside
                    // changeDateTicketMap and changeDatePosition.
                    List<Map<String, Object>> ticketImageBeanList = JsonUtils.toMapList(msgObject.optString("ticketImageBeanList"));

                    // The intent is built once before the switch so each branch below can start
                    // it, add isOnlyOne to it, or leave it unused.
                    Intent intent = new Intent(getContext(), ChangeDateSelectFlightActivity2.class);
                    intent.putExtra("ticketImage", (Serializable) changeDateTicketMap);
                    intent.putExtra("position", changeDatePosition);
                    intent.putExtra("changeDateFromDetail", true);
                    intent.putExtra("beginDate", beginDate);
                    intent.putExtra("endDate", endDate);
                    intent.putExtra("selectDate", selectDate);
                    intent.putExtra("ticketImageBeanList", (Serializable) ticketImageBeanList);

                    // specialCode decides how the flight selection opens. "00000000" opens it at
                    // once. "33333333" and "22222222" show msg and open it on confirm. "11111111"
                    // only shows msg. "77777777" opens it with isOnlyOne set. Any other value shows
                    // msg.
                    switch (msgObject.getString("specialCode")) {
                        case "00000000":
                            getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideLoading();
                                                                startActivity(intent);
                                                            }
                                                        }
                            );
                            break;
                        case "33333333":
                        case "22222222":
                            // getString throws when msg is missing; the catch below then posts an
                            // empty error, which shows the server-busy text.
                            final String msg = msgObject.getString("msg");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    DialogUtils.showConfirmMessage(getActivity(), msg, new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                            break;
                        case "11111111":
                            uiHandler.obtainMessage(MSG_SHOW_ERROR, msgObject.getString("msg")).sendToTarget();
                            break;
                        case "77777777":
                            // The extra is added before the runnable is posted, so the started
                            // activity sees it.
                            intent.putExtra("isOnlyOne", true);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    startActivity(intent);
                                }
                            });
                            break;
                        default:
                            // optString returns an empty text for a missing msg, and the handler
                            // then falls back to the server-busy string.
                            uiHandler.obtainMessage(MSG_SHOW_ERROR, msgObject.optString("msg")).sendToTarget();
                            break;
                    }

                } else {
                    // Non-success result code: resp.msg is shown as the error text.
                    uiHandler.obtainMessage(MSG_SHOW_ERROR, jsonObject.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                uiHandler.sendEmptyMessage(MSG_SHOW_ERROR);
            }

        }

        // Transport failure of the revalidation request.
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            uiHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * Handler created with the no-argument constructor, so it is bound to the Looper of the thread
     * that constructs this fragment; handleMessage and every posted Runnable run there. All
     * listeners funnel UI work through it.
     */
    @SuppressLint("HandlerLeak")
    private final Handler uiHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the fragment has lost its activity, messages are dropped before anything
            // touches dialogs or resources.
            if (getActivity() == null) {
                return;
            }
            // Runs before the switch, so each message closes the loading dialog that the matching
            // request opened when it started.
            hideLoading();

            switch (msg.what) {
                // 填充数据
                case MSG_FLIGHT_DETAIL_LOADED:
                    // 有客票航段时显示可用服务
                    if (flightDetailInfor != null
                            && flightDetailInfor.getTicketImageList() != null
                            && flightDetailInfor.getTicketImageList().size() > 0
                            && flightDetailInfor.getTicketImageList().get(0) != null
                            && flightDetailInfor.getTicketImageList().get(0).getTicketCouponList() != null
                            && flightDetailInfor.getTicketImageList().get(0).getTicketCouponList().size() > 0) {
                        // Buttons are enabled only when the detail has at least one ticket image
                        // with at least one coupon, and only while the fragment is still added.
                        // Otherwise they stay disabled, and their spinners still stop below.
                        if (isAdded()) {
                            showAvailableButtons(flightDetailInfor.getTicketImageStatusBean());
                        }
                    }
                    // Reached on success and on every failure path of queryTripDetail, so the
                    // button spinners stop even when no detail was loaded.
                    hideAllLoading();
                    break;
                // Check-in query result posted by startCheckIn; obj is the whole response
                // JSONObject.
                case MSG_CHECKIN_QUERY:
                    try {
                        // The check-in service returns code, msg and reList inside resp.
                        JSONObject jObject = ((JSONObject) msg.obj).optJSONObject("resp");
                        String code = jObject.optString("code");
                        String message = jObject.optString("msg");

                        // Only result code "00000000" continues; any other code shows msg in a
                        // dialog whose confirm callback does nothing.
                        if ("00000000".equals(code)) {
                            JSONArray jArr = jObject.optJSONArray("reList");
                            List<Map<String, Object>> reList = JsonUtils.toMapList(jArr.toString());
                            // 先查询订单是否有未支付的
                            for (int i = 0; i < reList.size(); i++) {
                                // An unpaid entry in reList stops the flow: a dialog offers the
                                // unpaid order, and the return skips the single-entry handling
                                // below.
                                Map<String, Object> reMap = reList.get(i);
                                if ("Y".equals(StringUtil.valueOf(reMap.get("unPayFlag")))) {

                                    // The register number of the unpaid order sits under unPayList
                                    // of that entry and is captured for the dialog callback.
                                    final String registerNumber = StringUtil.valueOf(((Map<String, Object>) reMap.get("unPayList")).get("REGISTER_NUMBER"));
                                    // onCancel opens CheckInBigSpaceOrderDetailActivity with the
                                    // captured register number; onConfirm does nothing.
                                    DialogUtils.showTwoButtonDialog(getActivity(),
                                            getString(R.string.proceed_to_check),
                                            getString(R.string.cancel),
                                            getString(R.string.confirm), true,
                                            new DialogUtils.TwoButtonCallback() {

                                                @Override
                                                public void onConfirm() {

                                                }

                                                @Override
                                                public void onCancel() {
                                                    Intent intent = new Intent(getActivity(), CheckInBigSpaceOrderDetailActivity.class);
                                                    intent.putExtra("registerNumber", registerNumber);
                                                    startActivity(intent);
                                                }
                                            });
                                    return;
                                }
                            }
                            // Only a single passenger entry leads anywhere; with zero or several
                            // entries nothing opens.
                            if (reList != null && reList.size() == 1) {
                                // The check-in screens take flight data from the first ticket
                                // image and coupon of the loaded detail, so a missing level
                                // returns without a dialog.
                                List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
                                if (ticketImageList == null || ticketImageList.size() == 0) {
                                    return;
                                }
                                TicketImage ticketImage = ticketImageList.get(0);
                                if (ticketImage == null) {
                                    return;
                                }
                                List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
                                if (ticketCouponList == null || ticketCouponList.size() == 0) {
                                    return;
                                }
                                TicketCoupon ticketCoupon = ticketCouponList.get(0);
                                if (ticketCoupon == null) {
                                    return;
                                }
                                Map<String, Object> reMap = reList.get(0);
                                // Passenger details come from the passagerBean map of the single
                                // entry.
                                Map<String, Object> passengerBean = (Map<String, Object>) reMap.get("passagerBean");
                                // 已值机时查看登机牌
                                if ("CHECKED IN".equals(StringUtil.valueOf(passengerBean.get("pstCkiStatus")))) {
                                    // 登机牌
                                    Map<String, Object> boardingMap = (Map<String, Object>) passengerBean.get("boardingPass");
                                    // tourIndex is passed on so the boarding pass screen can
                                    // address this passenger's segment.
                                    String index = StringUtil.valueOf(passengerBean.get("tourIndex"));
                                    // A passenger whose pstCkiStatus is "CHECKED IN" goes straight
                                    // to the boarding pass, together with the first coupon's
                                    // departure terminal.
                                    openCheckinBoardingPass(boardingMap, index, StringUtil.valueOf(ticketCoupon.getDepartureTerminal()));
                                } else {
                                    // 值机首页
                                    Intent intent = new Intent(getActivity(), CheckinPersonListActivity.class);
                                    // Any other status opens the check-in person list with flight
                                    // data from the coupon, passenger data from passagerBean and
                                    // boarding data from the entry.
                                    intent.putExtra("CertNO", ticketImage.getCertId());
                                    intent.putExtra("tourFromTime", ticketCoupon.getDepartureTime());
                                    intent.putExtra("tourToTime", ticketCoupon.getArrivalTime());
                                    intent.putExtra("fromCity", ticketCoupon.getDepartureAirportCode());
                                    intent.putExtra("ifChd", StringUtil.valueOf(reMap.get("ifChd")));
                                    intent.putExtra("chdList", (Serializable) reMap.get("chdList"));
                                    intent.putExtra("toCity", ticketCoupon.getArrivalAirportCode());
                                    intent.putExtra("tourClass", ticketCoupon.getClassOfService());
                                    // The flight number is carrier code plus carrier flight
                                    // number, for example "XX" and "123" give "XX123".
                                    String flightNumber = ticketCoupon.getCarrierAirlineCode()
                                            + ticketCoupon.getCarrierFlightNumber();
                                    intent.putExtra("flightNumber", flightNumber);
                                    intent.putExtra("companyCode", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()));
                                    intent.putExtra("tourDate", ticketCoupon.getDepartureDate());
                                    // isInter is "Y" when either airport's international flag is
                                    // "1". For example, departure "0" and arrival "1" give "Y".
                                    String inter1 = AirportManager.getInstance(getContext())
                                            .getInternationalFlag(ticketCoupon.getDepartureAirportCode());
                                    String inter2 = AirportManager.getInstance(getContext())
                                            .getInternationalFlag(ticketCoupon.getArrivalAirportCode());
                                    intent.putExtra("isInter", "1".equals(inter1) || "1".equals(inter2) ? "Y" : "N");
                                    intent.putExtra("fromTerminal", StringUtil.valueOf(ticketCoupon.getDepartureTerminal()));
                                    intent.putExtra("toTerminal", StringUtil.valueOf(ticketCoupon.getArrivalTerminal()));
                                    intent.putExtra("modelType", "");
                                    intent.putExtra("tourIndex", StringUtil.valueOf(passengerBean.get("tourIndex")));
                                    intent.putExtra("tKTNumber", StringUtil.valueOf(passengerBean.get("tKTNumber")));
                                    intent.putExtra("flightModel", StringUtil.valueOf(ticketCoupon.flightModel));
                                    intent.putExtra("status", StringUtil.valueOf(passengerBean.get("pstCkiStatus")));
                                    intent.putExtra("psrName", StringUtil.valueOf(passengerBean.get("psrName")));
                                    intent.putExtra("psrEnName", StringUtil.valueOf(passengerBean.get("psrEnName")));
                                    intent.putExtra("pstCkiStatus", StringUtil.valueOf(passengerBean.get("pstCkiStatus")));
                                    intent.putExtra("ffLevel", StringUtil.valueOf(passengerBean.get("ffLevel")));
                                    intent.putExtra("asrSeat", StringUtil.valueOf(passengerBean.get("asrSeat")));
                                    intent.putExtra("cardLevel", StringUtil.valueOf(passengerBean.get("cardLevel")));
                                    intent.putExtra("cardAirline", StringUtil.valueOf(passengerBean.get("cardAirline")));
                                    intent.putExtra("cardID", StringUtil.valueOf(passengerBean.get("cardID")));
                                    intent.putExtra("cabinType", StringUtil.valueOf(passengerBean.get("cabinType")));
                                    intent.putExtra("speicialSvc", StringUtil.valueOf(passengerBean.get("speicialSvc")));
                                    intent.putExtra("hostNum", StringUtil.valueOf(passengerBean.get("hostNum")));
                                    intent.putExtra("cabinType", StringUtil.valueOf(passengerBean.get("cabinType")));
                                    // The phone number comes from the UserInfo captured in
                                    // onViewCreated.
                                    intent.putExtra("mobileNO", userInfo.getPhone());
                                    intent.putExtra("boardingTime", StringUtil.valueOf(reMap.get("boardingTime")));
                                    intent.putExtra("boardingGateNumber", StringUtil.valueOf(reMap.get("boardingGateNumber")));
                                    intent.putExtra("tourClassStr", StringUtil.valueOf(reMap.get("tourClass")));
                                    intent.putExtra("fltTime", StringUtil.valueOf(reMap.get("fltTime")));
                                    intent.putExtra("carrFlightNO", StringUtil.valueOf(reMap.get("carrFlightNO")));
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Non-success check-in code: shows the server message, and the empty
                            // callback only dismisses the dialog.
                            DialogUtils.showMessageWithCallback(getActivity(), message, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception in this case, such as a missing reList or passagerBean,
                        // shows the generic failure tip instead of crashing the handler.
                        DialogUtils.showMessage(getContext(), getString(R.string.common_failed_tip));
                    }
                    break;
                case MSG_NETWORK_ERROR:
                    DialogUtils.showMessage(getContext(), getString(R.string.tip_error_network));
                    break;
                case MSG_SHOW_ERROR:
                    // An empty or missing text, including messages sent with no obj, falls back to
                    // the server-busy string.
                    String msgStr = (String) msg.obj;
                    if (!StringUtils.isEmpty(msgStr)) {
                        DialogUtils.showMessage(getContext(), msgStr);
                    } else {
                        DialogUtils.showMessage(getContext(), getString(R.string.tip_error_server_busy));
                    }
                    break;
                // Upgrade order list from orderDetailListener. It picks the register type 3 order
                // and opens UpgradeOrderDetailActivity with an order state.
                case MSG_ORDER_LIST:
                    // 服务管理查询订单详情接口
                    List<ServiceOrderPublicInfo> publicInfoList = (List<ServiceOrderPublicInfo>) msg.obj;
                    // 遍历得到状态
                    if (publicInfoList != null) {
                        // status starts at 100 and later holds the last REGISTER_TYPE parsed;
                        // orderState stays 100 when no matching service status is found.
                        ServiceOrderPublicInfo infor = null;
                        int orderState = 100;
                        int status = 100;
                        // Entries with an empty REGISTER_TYPE are skipped and non-3 types
                        // continue. A type 3 entry becomes infor; service status 1, 2, 3, 10 or 11
                        // ends the loop, and any other status moves on. Example: [type 5 status 1,
                        // type 3 status 4, type 3 status 2] skips the first, continues past the
                        // second, and stops at the third with ORDER_STATE_11.
                        for (int i = 0, j = publicInfoList.size(); i < j; i++) {
                            // 得到服务类型
                            if (publicInfoList.get(i).getREGISTER_TYPE() == null || "".equals(publicInfoList.get(i).getREGISTER_TYPE())) {
                                continue;
                            }
                            status = Integer.valueOf(publicInfoList.get(i).getREGISTER_TYPE());
                            int serviceStatus = Integer.valueOf(publicInfoList.get(i).getSERVICE_STATUS());
                            if (status == 3) {
                                infor = publicInfoList.get(i);
                                // The register number from the upgrade check replaces the order's
                                // own unless it is empty or the literal key text.
                                if (!StringUtils.isEmpty(registerNumber) && !"registerNumber".equals(registerNumber)) {
                                    infor.setREGISTER_NUMBER(registerNumber);
                                }
                            } else {
                                continue;
                            }
                            // Status 11 falls through to break without setting orderState, so the
                            // loop stops and the state keeps its default.
                            if (serviceStatus == 1) {
                                orderState = ORDER_STATE_10;
                            } else if (serviceStatus == 2) {
                                orderState = ORDER_STATE_11;
                            } else if (serviceStatus == 3) {
                                orderState = ORDER_STATE_12;
                            } else if (serviceStatus == 10) {
                                orderState = ORDER_STATE_13;
                            } else if (serviceStatus != 11) {
                                continue;
                            }
                            // Reached for the statuses handled above, so the first type 3 order
                            // with a known status wins.
                            break;
                        }

                        // The order detail screen takes passenger and flight data from the first
                        // ticket image and coupon; without them nothing opens.
                        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
                        if (ticketImageList == null || ticketImageList.size() == 0) {
                            return;
                        }
                        TicketImage ticketImage = ticketImageList.get(0);
                        if (ticketImage == null) {
                            return;
                        }
                        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
                        if (ticketCouponList == null || ticketCouponList.size() == 0) {
                            return;
                        }
                        TicketCoupon ticketCoupon = ticketCouponList.get(0);
                        if (ticketCoupon == null) {
                            return;
                        }

                        // Maps the intermediate state back to the extra. Example: ORDER_STATE_12
                        // gives 3. ORDER_STATE_13 or the default leave status at the last
                        // REGISTER_TYPE, which is 3 if any type 3 entry was reached, or 100 for an
                        // empty list.
                        if (orderState == ORDER_STATE_10) {
                            status = 1;
                        } else if (orderState == ORDER_STATE_11) {
                            status = 2;
                        } else if (orderState == ORDER_STATE_12) {
                            status = 3;
                        }

                        // The ServiceOrderList is filled from the ticket detail, so the next
                        // screen does not need to query the order summary again.
                        Intent intent = new Intent(getActivity(), UpgradeOrderDetailActivity.class);
                        ServiceOrderList orderInfo = new ServiceOrderList();
                        // Surname and given name are joined with no separator, and null parts are
                        // left out.
                        String passengerName = "";
                        if (ticketImage.getSurname() != null) {
                            passengerName = passengerName + ticketImage.getSurname();
                        }
                        if (ticketImage.getGivenName() != null) {
                            passengerName = passengerName + ticketImage.getGivenName();
                        }
                        orderInfo.setPASSENGER_NAME(StringUtil.valueOf(passengerName));
                        orderInfo.setFLIGHT_NO(StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode())
                                + StringUtil.valueOf(ticketCoupon.getCarrierFlightNumber()));
                        orderInfo.setDEPARTURE_DATE(StringUtil.valueOf(ticketCoupon.getDepartureDate()));
                        orderInfo.setIDENTITY_KIND(StringUtil.valueOf(ticketImage.getCertType()));
                        orderInfo.setIDENTITY_NO(StringUtil.valueOf(ticketImage.getCertId()));
                        orderInfo.setDEPARTURE_AIRPORT(StringUtil.valueOf(ticketCoupon.getDepartureAirportCode()));
                        orderInfo.setARRIVAL_AIRPORT(StringUtil.valueOf(ticketCoupon.getArrivalAirportCode()));
                        orderInfo.setDEPARTURE_TIME(StringUtil.valueOf(ticketCoupon.getDepartureTime()));
                        orderInfo.setARRIVAL_TIME(StringUtil.valueOf(ticketCoupon.getArrivalTime()));
                        orderInfo.setTICKET_NO(StringUtil.valueOf(ticketImage.getTicketNumber()));
                        intent.putExtra("OrderInfo", orderInfo);
                        // infor stays null when the list has no type 3 entry with a register type.
                        intent.putExtra("PulicInfo", infor);
                        intent.putExtra("orderState", status);
                        // The literal value tells the order detail screen it was opened from the
                        // trip detail.
                        intent.putExtra("fromTravelDetail", "fromTravelDetail");
                        startActivity(intent);
                    }
                    break;
                // Failure text from ChangeDateApi; an empty text falls back to the server-busy
                // string.
                case MSG_SHOW_TEXT_ERROR:
                    String textMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(textMsg)) {
                        textMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(getActivity(), textMsg);
                    break;
                // ChangeDateApi success for mileage tickets. obj is a JSONObject whose passenger
                // array gives the first passenger map for CDMileageFlightActivity.
                case MSG_PASSENGER_INFO:
                    JSONObject obj = ((JSONObject) msg.obj);
                    // When passenger parses to null or empty, nothing opens.
                    List<Map<String, Object>> res = JsonUtils.toMapList(obj.optString("passenger"));
                    if (res != null && res.size() >= 1) {
                        Map<String, Object> passengerInfo = res.get(0);
                        // The token and order numbers from the reply are added to the passenger
                        // map so the mileage change flow can carry on with them.
                        passengerInfo.put("changeTicketToken", obj.optString("token"));
                        passengerInfo.put("jfptOrderNo", obj.optString("jfptOrderNo"));
                        passengerInfo.put("registerNumber", obj.optString("registerNumber"));
                        passengerInfo.put("comeFromActivity", "TravelDetailActivity");
                        CDMileageFlightActivity.start(getActivity(), passengerInfo);
                    }
                    break;
                // 查询特殊餐食返回
                case MSG_SPECIAL_FOOD:
                    // obj is the register number of an existing special-meal order, so its details
                    // open instead of a new application.
                    SpecialFoodDetailsActivity.start(getActivity(), (String) msg.obj);
                    break;
                // Builds a one-passenger, one-segment special-meal application from the meal
                // content and the first ticket image and coupon.
                case MSG_CHECKIN_CONTENT:// 特殊餐食申请
                    try {
                        // A missing avMealList makes toString throw; the catch below turns that
                        // into the server-busy error.
                        Map<String, Object> avMealsMap = JsonUtils.toMap((String) msg.obj);
                        List<SpecialFoodApplyModel.AvMealList> avMealList = JsonUtils.toList(avMealsMap.get("avMealList").toString(), SpecialFoodApplyModel.AvMealList.class);
                        //获取旅客类型参数
                        String passengerType = StringUtil.valueOf(avMealsMap.get("passengerType"));
                        // Each early return leaves the screen without a dialog; the loading dialog
                        // was already hidden above.
                        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
                        if (ticketImageList == null || ticketImageList.size() == 0) {
                            return;
                        }
                        TicketImage ticketImage = ticketImageList.get(0);
                        if (ticketImageMap == null) {
                            return;
                        }
                        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
                        if (ticketCouponList == null || ticketCouponList.size() == 0) {
                            return;
                        }
                        TicketCoupon ticketCoupon = ticketCouponList.get(0);
                        if (ticketCoupon == null) {
                            return;
                        }

                        // 拼接名字
                        String pName = "";
                        // The passenger name is surname plus given name, with null parts left out,
                        // matching requestSpecialFood.
                        if (ticketImage.getSurname() != null) {
                            pName += ticketImage.getSurname();
                        }
                        if (ticketImage.getGivenName() != null) {
                            pName += ticketImage.getGivenName();
                        }

                        // 判断国内外 循环判断每一段
                        String isInter = "1";
                        // international_flag starts as "1" and becomes "2" as soon as any coupon
                        // has an airport flagged "1". Example: coupons A to B flagged 0 and 0,
                        // then B to C flagged 0 and 1, give "2".
                        for (int i = 0, size = ticketCouponList.size(); i < size; i++) {
                            TicketCoupon coupon = ticketCouponList.get(i);
                            String inter1 = AirportManager.getInstance(getContext()).getInternationalFlag(coupon.getDepartureAirportCode());
                            String inter2 = AirportManager.getInstance(getContext()).getInternationalFlag(coupon.getArrivalAirportCode());
                            if ("1".equals(inter1) || "1".equals(inter2)) {
                                isInter = "2";
                                break;
                            }
                        }
                        // Apart from the international flag, the model's flight fields come from
                        // the first coupon only.
                        SpecialFoodApplyModel applyModel = new SpecialFoodApplyModel();
                        // 国际标识
                        applyModel.setInternational_flag(isInter);
                        applyModel.setAvMealList(avMealList);
                        //出发机场
                        applyModel.setDeparture_airport(ticketCoupon.getDepartureAirportCode());
                        //到达机场
                        applyModel.setArrival_airport(ticketCoupon.getArrivalAirportCode());
                        //航班舱等
                        applyModel.setSeat_class(ticketCoupon.getClassOfService());
                        //航班号
                        applyModel.setFlight_no(ticketCoupon.getCarrierFlightNumber());
                        //航空公司缩写
                        applyModel.setCarrier_code(ticketCoupon.getCarrierAirlineCode());
                        //航班起飞日期
                        applyModel.setDeparture_date(ticketCoupon.getDepartureDate());
                        //起飞时间
                        applyModel.setDeparture_time(ticketCoupon.getDepartureTime());
                        //到达日期
                        applyModel.setArrival_date(ticketCoupon.getArrivalDate());
                        //到达时间
                        applyModel.setArrival_time(ticketCoupon.getArrivalTime());
                        //出发航站楼
                        applyModel.setOrg_terminal(ticketCoupon.getDepartureTerminal());
                        //到达航站楼
                        applyModel.setDst_terminal(ticketCoupon.getArrivalTerminal());
                        //机票号
                        applyModel.setTicket_no(ticketImage.getTicketNumber());
                        // The application holds a single passenger with the joined name and the
                        // passengerType from the meal content.
                        List<SpecialFoodApplyModel.PassengerBean> passengerBeanList = new ArrayList<>();
                        SpecialFoodApplyModel.PassengerBean passengerBean = new SpecialFoodApplyModel.PassengerBean();
                        //乘机人姓名
                        passengerBean.setPassenger_name(pName);
                        //旅客类型
                        passengerBean.setPassengerType(passengerType);
                        passengerBeanList.add(passengerBean);
                        applyModel.setPassenger(passengerBeanList);

                        // The activity takes a list even though one model is built here.
                        List<SpecialFoodApplyModel> list = new ArrayList<>();
                        list.add(applyModel);
                        Intent intent = new Intent(getActivity(), SpecialFoodApplyActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Any parse failure in this case ends in the server-busy error dialog.
                        DialogUtils.showErrorMessage(getActivity(), getString(R.string.tip_error_server_busy));
                    }
                    break;
                case MSG_SITE_SELECTION://打开选座页面
                    // Seat selection data from ChatEntryGuard; openSiteSelection decides which
                    // screen to open.
                    final JSONObject jsonObject = (JSONObject) msg.obj;
                    openSiteSelection(jsonObject);
                    break;

                case MSG_SHOW_SPECIAL_ERROR:
                    String specialMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(specialMsg)) {
                        specialMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(getActivity(), specialMsg);
                    break;

                // obj is the ctutrain link that checkServiceSwitch found in the service switch
                // reply. Eight text lines explain the offer, and confirm opens the link in
                // WebViewActivity.
                case MSG_SHOW_AIR_TRANSPORT_DIALOG://空铁联运
                    final String url = (String) msg.obj;
                    ArrayList<String> textList = new ArrayList<>();
                    textList.add(getString(R.string.air_transport_1));
                    textList.add(getString(R.string.air_transport_2));
                    textList.add(getString(R.string.air_transport_3));
                    textList.add(getString(R.string.air_transport_4));
                    textList.add(getString(R.string.air_transport_5));
                    textList.add(getString(R.string.air_transport_6));
                    textList.add(getString(R.string.air_transport_7));
                    textList.add(getString(R.string.air_transport_8));
                    // bgList runs parallel to textList, with one "1" per text line, so both lists
                    // hold eight entries.
                    ArrayList<String> bgList = new ArrayList<>();
                    bgList.add("1");
                    bgList.add("1");
                    bgList.add("1");
                    bgList.add("1");
                    bgList.add("1");
                    bgList.add("1");
                    bgList.add("1");
                    bgList.add("1");
                    // Cancel does nothing; confirm opens the link.
                    DialogUtils.showListDialog(getActivity(), getString(R.string.air_transport_title), textList, bgList,
                            getString(R.string.confirm), getString(R.string.cancel), false, new DialogUtils.TwoButtonCallback() {
                                @Override
                                public void onConfirm() {
                                    // 跳转到网页
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    // The link is opened exactly as the server returned it.
                                    intent.putExtra("url", url);
                                    intent.putExtra("title", "示例航空成都空铁联运");
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    break;

                // Service switch result for types 5, 6, 7, 8 and 15. checkServiceSwitch put the
                // requested type into the map under "tag" before posting it.
                case MSG_DISPATCH_ACTION:
                    Map<String, Object> itemData = (Map<String, Object>) msg.obj;
                    String tag = StringUtil.valueOf(itemData.get("tag"));
                    dispatchAction(tag, itemData);
                    break;
            }
        }
    };

    /**
     * First entry of ticketImageList from the trip detail reply, kept as a raw map. It is null
     * until the load succeeds, and the itinerary screens and syncChangeDateCoupons read it.
     */
    private Map<String, Object> ticketImageMap;

    /**
     * 设置座位状态并显示对应入口
     */
    public void setIrregularStatus(String irregularStatus) {
        // The status is stored even when empty. showAvailableButtons calls back in with the stored
        // value after setting irregularFlag, so the entries appear whether the host calls this
        // before or after the detail loads.
        this.irregularStatus = irregularStatus;
        if (StringUtils.isEmpty(irregularStatus)) {
            return;
        }

        // "NO_SEAT" puts no seat status entry, so the irregular flight entry takes the first
        // container. Example: "red" with irregularFlag "1" puts the seat entry in contentLayout3
        // and the irregular entry in contentLayout4.
        if ("NO_SEAT".equals(irregularStatus)) {
            if ("1".equals(irregularFlag)) {
                addUnNormalFlightView(contentLayout3);
            }
        } else {
            // Both add methods return when the container already has a child, so repeated calls do
            // not stack entries.
            addSeatStatusView(contentLayout3);
            if ("1".equals(irregularFlag)) {
                addUnNormalFlightView(contentLayout4);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tracing begin and end calls wrap the layout inflation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.neu.airchina.travel.TravelServiceFragment");
        // The layout is inflated without attaching, as onCreateView requires; the buttons are
        // bound later in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_travel_service, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),container,"com.neu.airchina.travel.TravelServiceFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The statistics flag and page trail globals are reset on every view creation, before any
        // request starts.
        super.onViewCreated(view, savedInstanceState);

        //重置页面统计
        AppConstants.pageStatisticsFlag = "1";
        //重置页面名称
        AppConfig.pageTrail = "";
        // 初始化View
        initViews(view);
        // UserInfo
        userInfo = UserManager.getInstance().getUserInfo();
        // FlightInfor
        flightInfor = (FlightInfor) getActivity().getIntent().getSerializableExtra("itemData");
        // pushFlag is "1" only when the host intent extra is exactly "1"; a missing extra gives
        // "0".
        String pushFlag = "1".equals(getActivity().getIntent().getStringExtra("pushFlag")) ? "1" : "0";

        //机场泊车、网约车入口仅在中文环境下开启
        if (!"zh_CN".equals(LanguageUtil.getLanguage())) {
            // The parking and ride entries are hidden outside the zh_CN language. Otherwise they
            // are enabled at once, because openTripWeb needs only userInfo and not the trip
            // detail.
            view.findViewById(R.id.ll_parkingAtAirportAndOutsideInternet).setVisibility(View.GONE);
        } else {
            DrawableOnTopTextView v_parkingAtAirport = view.findViewById(R.id.v_parkingAtAirport);
            enableButton(v_parkingAtAirport);
            DrawableOnTopTextView v_outsideInternet = view.findViewById(R.id.v_outsideInternet);
            enableButton(v_outsideInternet);
        }

        // Without a FlightInfor or a logged-in user the detail is never requested, so the service
        // buttons stay disabled.
        if (flightInfor == null || userInfo == null) {

            return;
        }
        // 查询行程详情数据
        queryTripDetail(pushFlag);
    }

    // 初始化View
    private void initViews(View view) {
        // 改期
        changeDateButton = view.findViewById(R.id.v_changeDate);
        // 退票
        refundButton = view.findViewById(R.id.v_refund);
        // 构建行程单
        itineraryButton = view.findViewById(R.id.v_itinerary);
        // 航班动态
        elveLixButton = view.findViewById(R.id.v_elveLix);
        // 延误证明
        delayCertificateButton = view.findViewById(R.id.v_delayCertificate);
        // 值机
        checkinButton = view.findViewById(R.id.v_checkin);
        // 升舱
        upgradeButton = view.findViewById(R.id.v_upshell);
        // 购买行李额
        packagePayButton = view.findViewById(R.id.v_packagePay);
        // 订座
        reservateButton = view.findViewById(R.id.v_reservate);
        // 订餐
        mealsButton = view.findViewById(R.id.v_meals);
        // 服务评价
        serviceReviewButton = view.findViewById(R.id.v_serviceReview);
        // 选座
        siteSelectionButton = view.findViewById(R.id.v_site_selection);
        // 中转酒店
        quaviZoButton = view.findViewById(R.id.v_quaviZo);
        // 贵宾室
        transitLoungeButton = view.findViewById(R.id.v_transitLounge);
        // 机场用车
        carTransportButton = view.findViewById(R.id.v_carTransport);
        // 航空运输
        airTransportButton = view.findViewById(R.id.v_airtransport);
        // 特殊餐食
        specialFoodButton = view.findViewById(R.id.v_special_food);

        // 座位状态入口容器
        contentLayout3 = view.findViewById(R.id.fl_content_3);
        // 非正常航班入口容器
        contentLayout4 = view.findViewById(R.id.fl_content_4);
        // 首汽约车
        collapseButton = view.findViewById(R.id.v_elvonix);
    }

    /**
     * Shared listener of the buttons enabled through enableButtonWithTag and the two web entries.
     * Most cases log an event id first. The codes passed to checkServiceSwitch come back as the
     * tag that dispatchAction switches on.
     */
    @Override
    public void onClick(View v) {
        // Tracing enter and exit calls bracket the whole switch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Type 1 opens the parking page and type 0 the ride page in openTripWeb.
            case R.id.v_parkingAtAirport:
                EventTracker.onEvent(getContext(), "02000216");
                // 机场泊车
                openTripWeb(1);
                break;
            case R.id.v_outsideInternet:
                EventTracker.onEvent(getContext(), "02000217");
                // 网约车
                openTripWeb(0);
                break;
            // The car, air-rail, lounge, hotel and meal entries first ask the service switch
            // whether the service can be booked or already has an order.
            case R.id.v_carTransport:
                EventTracker.onEvent(getContext(), "02000214");
                //服务开关
                checkServiceSwitch("6");
                break;
            case R.id.v_airtransport:
                EventTracker.onEvent(getContext(), "02000215");
                checkServiceSwitch("15");
                break;
            case R.id.v_reservate:
                EventTracker.onEvent(getContext(), "02000209");
                showSeatAcceptDialog();
                break;
            case R.id.v_packagePay:
                EventTracker.onEvent(getContext(), "02000208");
                startPackageBooking();
                break;
            case R.id.v_transitLounge:
                EventTracker.onEvent(getContext(), "02000213");
                checkServiceSwitch("8");
                break;
            case R.id.v_quaviZo:
                EventTracker.onEvent(getContext(), "02000212");
                checkServiceSwitch("7");
                break;
            case R.id.v_meals:
                EventTracker.onEvent(getContext(), "02000210");
                checkServiceSwitch("5");
                break;
            case R.id.v_elvonix:
                // 首汽约车
                openElvonixCar();
                break;
            // Special meals and seat selection log no event before starting their requests.
            case R.id.v_special_food:
                requestSpecialFood();
                break;
            case R.id.v_changeDate: // 改期
                // A ticket with subType "7" gets a tip instead of a change; startRefund makes the
                // same check.
                if ("7".equals(StringUtil.valueOf(flightDetailInfor.subType))) {
                    DialogUtils.showMessage(getActivity(), getString(R.string.string_shenzhen_tip));
                    break;
                }
                // Without a first ticket image and coupon the tap does nothing, and no event is
                // logged.
                List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
                if (ticketImageList == null || ticketImageList.size() == 0) {
                    break;
                }
                TicketImage ticketImage = ticketImageList.get(0);
                if (ticketImage == null) {
                    break;
                }
                List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
                if (ticketCouponList == null || ticketCouponList.size() == 0) {
                    break;
                }
                TicketCoupon coupon = ticketCouponList.get(0);
                if (coupon == null) {
                    break;
                }
                String classOfService = coupon.getClassOfService();
                if ("O".equals(classOfService) || "I".equals(classOfService)
                        || "X".equals(classOfService)) {
                    // 里程票改期
                    Map<String, Object> param = new ConcurrentHashMap<>();
                    // The mileage change request is keyed on the ticket number from flightInfor
                    // and the change type "TRIP".
                    param.put("changeType", "TRIP");
                    param.put("ticketNo", StringUtil.valueOf(flightInfor.getTICKETNUMBER()));
                    ChangeDateApi.request((Context) getActivity(), param, uiHandler, MSG_PASSENGER_INFO,
                            MSG_SHOW_TEXT_ERROR);

                } else {
                    // startChangeDate needs changeDateTicketMap from a successful load and
                    // otherwise does nothing.
                    startChangeDate();
                }
                // Logged after either change path has started.
                EventTracker.onEvent(getContext(), "02000201");
                break;
            case R.id.v_refund: // 退票
                EventTracker.onEvent(getContext(), "02000202");
                startRefund();
                break;
            case R.id.v_itinerary: // 构建行程单
                EventTracker.onEvent(getContext(), "02000203");
                queryItinerary();
                break;
            case R.id.v_elveLix: // 航班动态
                EventTracker.onEvent(getContext(), "02000204");
                queryElveLix();
                break;
            case R.id.v_delayCertificate: // 延误证明
                EventTracker.onEvent(getContext(), "02000205");
                openDelayProof();
                break;
            case R.id.v_checkin: // 值机
                EventTracker.onEvent(getContext(), "02000206");
                startCheckIn();
                break;
            case R.id.v_upshell: // 升舱
                EventTracker.onEvent(getContext(), "02000207");
                // talkingData 行程详情升舱服务统计
                TalkingDataAppCpa.onCustEvent9();
                // 请求升舱服务
                startUpgrade();
                break;
            case R.id.v_site_selection: // 选座
                openSeatQuery();
                break;
            case R.id.v_serviceReview: // 服务评价
                EventTracker.onEvent(getContext(), "02000211");
                startServiceSurvey();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 首汽约车网页
    public void openElvonixCar() {
        // Reads the stored "longitude_latitude" preference, expected as "longitude,latitude". When
        // both parts are non-empty they go into the page query, for example "116.4,39.9" gives
        // longitude 116.4 and latitude 39.9.
        String str = PreferenceUtils.getString(getContext(), "longitude_latitude", "");
        String longitude = "";
        String latitude = "";
        String[] strings = str.split(",");
        if (!"".equals(strings[0]) && !"".equals(strings[1])) {
            longitude = strings[0];
            latitude = strings[1];
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no logged-in user nothing opens.
        if (userInfo != null) {
            // The query string carries the coordinates and the user id; the web page supplies its
            // own title and the share button is hidden.
            String url = "https://m.airline.example/ac/assets/html/shouqicar/index.html?longitude=" + longitude + "&latitude=" + latitude
                    + "&userId=" + userInfo.getUserId();
            Intent in = new Intent(getContext(), WebViewActivity.class);
            in.putExtra("url", url);
            in.putExtra("getTitleFromWeb", true);
            in.putExtra("hidesharebtn", true);
            startActivity(in);
        }
    }

    /**
     * Asks ChatEntryGuard for the seat selection data of this ticket and flight. The reply comes
     * back to uiHandler as MSG_SITE_SELECTION with a JSONObject, or as MSG_SHOW_SPECIAL_ERROR with
     * a text.
     */
    private void openSeatQuery() {
        if (!((BaseActivity) getActivity()).loadingShown) {
            return;
        }
        // flightNo joins the airline code and flight number from flightInfor, for example "XX" and
        // "123" give "XX123".
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("ticketNo", StringUtil.valueOf(flightInfor.getTICKETNUMBER()));
        params.put("flightNo", StringUtil.valueOf(flightInfor.getAIRLINECODE())
                + StringUtil.valueOf(flightInfor.getFLIGHTNUMBER()));
        ChatEntryGuard.request(getActivity(), true, params, uiHandler, MSG_SITE_SELECTION, MSG_SHOW_SPECIAL_ERROR);
    }

    /**
     * 查询特殊餐食
     */
    private void requestSpecialFood() {
        // Returns while another guarded request is running, but does not set the flag itself.
        if (isRequesting) {
            return;
        }
        // The meal check needs the first ticket image and coupon; a missing level returns before
        // any loading dialog is shown.
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }
        // The status bean's specialMealStatus is sent as ifOrder, and the same value becomes the
        // button tip in showAvailableButtons.
        TicketImageStatusBean statusBean = flightDetailInfor.getTicketImageStatusBean();
        // 拼接乘客姓名
        String pName = "";
        if (ticketImage.getSurname() != null) {
            pName = pName + ticketImage.getSurname();
        }

        if (ticketImage.getGivenName() != null) {
            pName = pName + ticketImage.getGivenName();
        }
        // emptyIfNull keeps absent fields as empty texts, so the flight number is still the
        // carrier code plus number when one part is missing.
        Map<String, Object> param = new HashMap<>();
        param.put("date", StringUtils.emptyIfNull(ticketCoupon.getDepartureDate()));
        param.put("fltno", StringUtils.emptyIfNull(ticketCoupon.getCarrierAirlineCode()) + StringUtils.emptyIfNull(ticketCoupon.getCarrierFlightNumber()));
        param.put("ticketNo", StringUtils.emptyIfNull(ticketImage.getTicketNumber()));
        param.put("depcode", StringUtils.emptyIfNull(ticketCoupon.getDepartureAirportCode()));
        param.put("arrcode", StringUtils.emptyIfNull(ticketCoupon.getArrivalAirportCode()));
        param.put("psgName", pName);
        param.put("ifOrder", StringUtil.valueOf(statusBean.specialMealStatus));

        // The loading dialog opens here; every reply path below posts a message, and handleMessage
        // hides the dialog.
        showLoading();
        // The request runs on a new thread, and its listener posts results back through uiHandler.
        new Thread(new Runnable() {
            String serviceName = "ACSerOrder";
            String methodName = "checkSpMeal";

            @Override
            public void run() {
                WlRequestHelper.request(serviceName, methodName, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jObject = wlResponse.getResponseJSON();
                        // optInt also accepts a numeric string, so a statusCode of "200" or 200
                        // both pass.
                        if (jObject.optInt("statusCode") == 200) {
                            jObject = jObject.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(jObject.optString("code"))) {
                                // A non-empty register_number means an order exists and its
                                // details open through MSG_SPECIAL_FOOD; otherwise the content
                                // object is posted as MSG_CHECKIN_CONTENT to start a new
                                // application.
                                String registerNumber = jObject.optString("register_number");
                                if (!StringUtils.isEmpty(registerNumber)) {
                                    uiHandler.obtainMessage(MSG_SPECIAL_FOOD, registerNumber).sendToTarget();
                                } else {
                                    uiHandler.obtainMessage(MSG_CHECKIN_CONTENT, jObject.optJSONObject("content").toString()).sendToTarget();
                                }
                            } else {
                                uiHandler.obtainMessage(MSG_SHOW_ERROR, jObject.optString("msg")).sendToTarget();
                            }
                        } else {
                            uiHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        uiHandler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", param);
            }
        }).start();
    }

    /**
     * 服务开关
     */
    private void checkServiceSwitch(final String typeService) {
        // Asks controlThcaSwitchExt whether the service of the given register type is open for
        // this segment. Only one guarded request may run at a time.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        showLoading();
        // The switch query uses flightInfor fields, not the loaded detail, including the coupon
        // number as SEGNO.
        Map<String, Object> param = new ConcurrentHashMap<>();
        param.put("IDENTITY_KIND", StringUtil.valueOf(flightInfor.getCERTTYPE()));
        param.put("IDENTITY_NO", StringUtil.valueOf(flightInfor.getCERTID()));
        // INTF_VERSION "1" is also sent by queryServiceOrderDetail.
        param.put("INTF_VERSION", "1");
        param.put("REGISTER_TYPE", typeService);
        param.put("DEPARTURE_AIRPORT", StringUtil.valueOf(flightInfor.getDEPARTURECODE()));
        param.put("ARRIVAL_AIRPORT", StringUtil.valueOf(flightInfor.getAIRPORTCODE()));
        param.put("FLIGHT_NO", StringUtil.valueOf(flightInfor.getAIRLINECODE()) + StringUtil.valueOf(flightInfor.getFLIGHTNUMBER()));
        param.put("TICKET_NO", StringUtil.valueOf(flightInfor.getTICKETNUMBER()));
        param.put("SEGNO", StringUtil.valueOf(flightInfor.getCOUPONNUMBER()));

        // The request runs on a new thread, and results reach the main thread through uiHandler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String serviceName = "ACSerOrder";
                String methodName = "controlThcaSwitchExt";
                WlRequestHelper.request(serviceName, methodName, new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Failure clears the flag before the network error is posted, so a retry
                        // is possible.
                        isRequesting = false;
                        uiHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                    }

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        isRequesting = false;
                        JSONObject jObject = wlResponse.getResponseJSON();
                        // A non-"200" status posts MSG_SHOW_ERROR without text, which shows the
                        // server-busy string.
                        if ("200".equals(jObject.optString("statusCode"))) {
                            jObject = jObject.optJSONObject("resp");
                            String code = jObject.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                // serviceInfo is an array; only its first entry decides what
                                // opens.
                                JSONArray jArr = jObject.optJSONArray("serviceInfo");
                                List<Map<String, Object>> list = JsonUtils.toMapList(jArr.toString());
                                // An empty or unparsable list also ends in the server-busy text.
                                if (list != null && list.size() > 0) {
                                    Map<String, Object> itemData = list.get(0);
                                    // 空铁联运链接
                                    String isCtuTrain = StringUtil.valueOf(itemData.get("ctutrain"));
                                    // A non-empty ctutrain value means an air-rail offer: the link
                                    // goes to the dialog instead of the normal dispatch.
                                    if (!StringUtils.isEmpty(isCtuTrain)) {
                                        uiHandler.obtainMessage(MSG_SHOW_AIR_TRANSPORT_DIALOG, isCtuTrain).sendToTarget();
                                    } else {
                                        // The requested type is written into the map so
                                        // dispatchAction knows which page to open.
                                        itemData.put("tag", typeService);
                                        uiHandler.obtainMessage(MSG_DISPATCH_ACTION, itemData).sendToTarget();
                                    }
                                } else {
                                    // MSG_SHOW_ERROR with no obj falls back to the server-busy
                                    // string.
                                    uiHandler.obtainMessage(MSG_SHOW_ERROR).sendToTarget();
                                }
                            } else {
                                uiHandler.obtainMessage(MSG_SHOW_ERROR, jObject.optString("msg")).sendToTarget();
                            }
                        } else {
                            uiHandler.obtainMessage(MSG_SHOW_ERROR).sendToTarget();
                        }
                    }
                }, "zh_CN", param);
            }
        }).start();
    }

    /* 服务开关逻辑 */
    private void dispatchAction(String tag, Map<String, Object> itemData) {
        // Maps the echoed register type to its page: 5 meals, 6 car, 7 hotel, 8 lounge, 15 air
        // transport. Any other tag is ignored.
        if ("5".equals(tag)) {
            openTwoMeals(itemData);
        } else if ("6".equals(tag)) {
            openCarTransport(itemData);
        } else if ("7".equals(tag)) {
            openHotel(itemData);
        } else if ("8".equals(tag)) {
            openLounge(itemData);
        } else if ("15".equals(tag)) {
            openAirTransport(itemData);
        }
    }

    // 查询行程详情
    private void queryTripDetail(String pushFlag) {
        // Builds the trip detail query from the FlightInfor passed by the host and from the user's
        // id, tier and label.
        Map<String, Object> param = new ConcurrentHashMap<>();
        param.put("userId", userInfo.getUserId());
        param.put("ticketNumber", StringUtil.valueOf(flightInfor.getTICKETNUMBER()));
        // The server expects the key spelled copunStatus; it holds the FlightInfor coupon status.
        param.put("copunStatus", StringUtil.valueOf(flightInfor.getCOUPONSTATUS()));
        param.put("departName", StringUtil.valueOf(flightInfor.getDEPARTURECODE()));
        param.put("arrivalName", StringUtil.valueOf(flightInfor.getAIRPORTCODE()));
        param.put("departDate", StringUtil.valueOf(flightInfor.getDEPARTUREDATE()));
        param.put("airlineCode", StringUtil.valueOf(flightInfor.getAIRLINECODE()));
        param.put("flightNumber", StringUtil.valueOf(flightInfor.getFLIGHTNUMBER()));
        param.put("certType", StringUtil.valueOf(flightInfor.getCERTTYPE()));
        param.put("certId", StringUtil.valueOf(flightInfor.getCERTID()));
        param.put("seatNo", StringUtil.valueOf(flightInfor.SEATNO));
        param.put("gate", StringUtil.valueOf(flightInfor.GATE));
        // version "6" is sent with every trip detail query made here.
        param.put("version", "6");
        param.put("couponNumber", StringUtil.valueOf(flightInfor.getCOUPONNUMBER()));
        param.put("userLevel", userInfo.getPrimaryTierName());
        param.put("pushFlag", pushFlag);
        param.put("userLabel", StringUtil.valueOf(userInfo.getUserLabel()));

        // The query runs on a new thread; each outcome sends MSG_FLIGHT_DETAIL_LOADED so the
        // button spinners stop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String serviceName = "ACTrip";
                String methodName = "qryTripDetail";
                WlRequestHelper.request(serviceName, methodName, new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // On failure flightDetailInfor stays null, so the handler enables no
                        // buttons.
                        uiHandler.sendEmptyMessage(MSG_FLIGHT_DETAIL_LOADED);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        // statusCode is compared as text, then resp.code must equal the success
                        // code.
                        JSONObject jObject = wlResponse.getResponseJSON();
                        if ("200".equals(jObject.optString("statusCode"))) {
                            jObject = jObject.optJSONObject("resp");
                            String code = jObject.optString("code");

                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                // msg is read twice: once into the FlightDetailInfor bean and once
                                // as raw maps for the change-date and itinerary flows.
                                flightDetailInfor = JsonUtils.toBean(jObject.optString("msg"),FlightDetailInfor.class);
                                // ticketImageMap keeps the first element of ticketImageList with
                                // the server's field names, which buildTicketCouponList reads
                                // later.
                                ticketImageMap = JsonUtils.toMap(jObject.optJSONObject("msg").optJSONArray("ticketImageList").optString(0));
                                // The HashMap copy constructor copies only the top-level entries,
                                // so replacing ticketCouponList next leaves ticketImageMap's own
                                // list in place.
                                changeDateTicketMap = new HashMap<>(ticketImageMap);
                                changeDateTicketMap.put("ticketCouponList", JsonUtils.toMapList(jObject.optJSONObject("msg").optString("changeCouponList")));
                                // The fields are assigned before the message is sent, so the
                                // handler sees the loaded detail.
                                uiHandler.sendEmptyMessage(MSG_FLIGHT_DETAIL_LOADED);
                            } else {
                                uiHandler.sendEmptyMessage(MSG_FLIGHT_DETAIL_LOADED);
                            }
                        } else {
                            uiHandler.sendEmptyMessage(MSG_FLIGHT_DETAIL_LOADED);
                        }
                    }
                }, "zh_CN", param);
            }
        }).start();
    }

    // 根据服务开关结果显示可用的按钮
    private void showAvailableButtons(TicketImageStatusBean ticketImageStatusBean) {
        // Without a view the buttons found in initViews cannot be updated, so nothing is enabled.
        if (getView() == null) {
            return;
        }
        // 延误证明
        try {
            FlightDetailInfor flightDetailInfor = this.flightDetailInfor;
            List<TicketImage> ticketImages = flightDetailInfor.getTicketImageList();
            TicketImage ticketImage = ticketImages.get(0);
            List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
            TicketCoupon ticketCoupon = ticketCouponList.get(0);
            String flightStatusFlag = ticketCoupon.getFlightStatusFlag();

            if ("1".equals(flightStatusFlag) || "3".equals(flightStatusFlag)) {
                enableButton(delayCertificateButton);
            }
        } catch (Exception e) {
        }

        // 改期
        if (ticketImageStatusBean.getTickChangeType() || ticketImageStatusBean.getDelayType()) {
            // Change date is enabled when either the ticket change type or the delay type is set.
            enableButton(changeDateButton);
        }

        // 退票
        if (ticketImageStatusBean.getRefundType()) {
            // couponStatus defaults to an empty text, so refund stays enabled when no first coupon
            // exists.
            String couponStatus = "";
            List<TicketImage> ticketImageList = this.flightDetailInfor.getTicketImageList();
            if (ticketImageList != null && ticketImageList.size() > 0) {
                TicketImage ticketImage = ticketImageList.get(0);
                if (ticketImage != null) {
                    List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
                    if (ticketCouponList != null && ticketCouponList.size() > 0) {
                        TicketCoupon ticketCoupon = ticketCouponList.get(0);
                        if (ticketCoupon != null) {
                            couponStatus = ticketCoupon.getCouponStatus();
                        }
                    }
                }
            }
            // A first coupon with status "V" keeps the refund button disabled even though the bean
            // allows refunds.
            if (!couponStatus.equals("V")) { // 如果是V 的话：不显示退票按钮
                enableButton(refundButton);
            }
        }

        // 非正常航班
        if (this.flightDetailInfor != null && this.flightDetailInfor.isIrregularFlight()) {
            // Tells the host first, then adds the irregular entry.
            if (detailListener != null) {
                detailListener.onDataChanged(1, null, null, null, null);
            }
            // The flag must be set before setIrregularStatus runs, because that method adds the
            // irregular entry only when the flag is "1".
            irregularFlag = "1";
            // Re-applies whatever status the host stored earlier; an empty status returns there
            // without adding anything.
            setIrregularStatus(irregularStatus);
        }

        // 首汽约车
        if (ticketImageStatusBean.isAirportTransfer()) {
            // The car entry shares the click handler and opens the web page in openElvonixCar.
            enableButton(collapseButton);
        }
        // 特殊餐食服务
        if (ticketImageStatusBean.isSpecialMealType()) {
            // The special meal button shows specialMealStatus as its tip text.
            enableButtonWithTip(specialFoodButton, ticketImageStatusBean.specialMealStatus, null);
        }

        // 升舱
        if (ticketImageStatusBean.getUpgradesType()) {
            enableButton(upgradeButton);
        }

        // 购买行李额
        if (ticketImageStatusBean.isPayBaggage()) {
            enableButton(packagePayButton);
        }

        // 值机
        if (ticketImageStatusBean.getCheckInType()) {
            enableButton(checkinButton);
        }

        // 订座
        if (ticketImageStatusBean.getSeatType()) {
            enableButton(reservateButton);
            // A host intent with paySeatPush "1" logs an event and opens the seat purchase dialog
            // right away, without a tap.
            if ("1".equals(StringUtil.valueOf(getActivity().getIntent().getStringExtra("paySeatPush")))) {
                EventTracker.onEvent(getActivity(), "01202");
                showSeatAcceptDialog();
            }
        }

        // 服务评价
        if (ticketImageStatusBean.getServiceReviewType()) {
            enableButton(serviceReviewButton);
        }
        // 可选座
        if (ticketImageStatusBean.scanSeat) {
            // scanSeat is a plain field of the bean, unlike the getters used for the other flags.
            enableButton(siteSelectionButton);
        }
        // 行程单
        if (ticketImageStatusBean.isItineraryType()) {
            // The itinerary button opens the tripItinerary query from queryItinerary.
            enableButton(itineraryButton);
        }

        // 航班动态
        if (ticketImageStatusBean.getElveLixType()) {
            // A new TravelTimeUtils event is posted on the default EventBus before the flight
            // status button is enabled.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TravelTimeUtils());
            enableButton(elveLixButton);
        }

        // 服务开关
        List<Map<String, Object>> list = JsonUtils.toMapList(ticketImageStatusBean.getServiceInfo());
        // With no service switch entries the method ends here, after every flag-based button has
        // been handled.
        if (list == null || list.size() == 0) {
            return;
        }
        for (Map<String, Object> itemData : list) {
            // Entries whose service_STATUS is "11" are skipped. Each other entry enables the
            // button of its register type and stores the entry map as that button's tag.
            String tag = StringUtil.valueOf(itemData.get("register_TYPE"));
            // The status is compared to the text "11", so entries are kept unless the value is
            // exactly that string.
            if (!"11".equals(itemData.get("service_STATUS"))) {
                switch (tag) {
                    case "5":
                        // The meal entry also logs an event when the host intent has paySeatPush
                        // "1".
                        if ("1".equals(StringUtil.valueOf(getActivity().getIntent().getStringExtra("paySeatPush")))) {
                            EventTracker.onEvent(getActivity(), "01302");
                        }
                        enableButtonWithTag(mealsButton, itemData); // 订餐
                        break;
                    case "6":
                        enableButtonWithTag(carTransportButton, itemData);// 机场用车
                        break;
                    case "7":
                        enableButtonWithTag(quaviZoButton, itemData);// 中转酒店
                        break;
                    case "8":
                        enableButtonWithTag(transitLoungeButton, itemData);// 贵宾室
                        break;
                    case "15":
                        enableButtonWithTag(airTransportButton, itemData);
                        break;
                }
            }
        }
    }

    /**
     * Enables without a tag, leaving any tag set earlier in place.
     */
    private void enableButton(DrawableOnTopTextView button) {
        enableButtonWithTag(button, null);
    }

    /**
     * Enables the button and routes its clicks to onClick. The tag is replaced only when itemData
     * is non-null.
     */
    private void enableButtonWithTag(DrawableOnTopTextView button, Map<String, Object> itemData) {
        button.setEnabled(true);
        button.setOnClickListener(this);
        if (itemData != null) {
            button.setTag(itemData);
        }
    }

    /**
     * Same as enableButtonWithTag, plus a tip text drawn by the button.
     */
    private void enableButtonWithTip(DrawableOnTopTextView button, String tip, Map<String, Object> itemData) {
        button.setEnabled(true);
        button.setOnClickListener(this);
        // The tip text may be null, as it is passed straight from the status bean.
        button.setTipText(getActivity(), tip);
        if (itemData != null) {
            button.setTag(itemData);
        }
    }

    /**
     * Stops the spinner on every button field bound in initViews. The parking and ride entries are
     * not in this list.
     */
    private void hideAllLoading() {
        changeDateButton.setLoading(false);
        refundButton.setLoading(false);
        itineraryButton.setLoading(false);
        elveLixButton.setLoading(false);
        delayCertificateButton.setLoading(false);
        checkinButton.setLoading(false);
        upgradeButton.setLoading(false);
        packagePayButton.setLoading(false);
        reservateButton.setLoading(false);
        serviceReviewButton.setLoading(false);
        siteSelectionButton.setLoading(false);
        mealsButton.setLoading(false);
        quaviZoButton.setLoading(false);
        transitLoungeButton.setLoading(false);
        carTransportButton.setLoading(false);
        airTransportButton.setLoading(false);
        specialFoodButton.setLoading(false);
        collapseButton.setLoading(false);
    }

    /**
     * The dialog exists only on BaseActivity hosts; other hosts show nothing.
     */
    private void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    /**
     * Hides the host's dialog; on hosts that are not a BaseActivity this does nothing.
     */
    private void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    // 改期
    private void startChangeDate() {
        // changeDateTicketMap is null until a successful detail load, so the tap does nothing
        // before that.
        if (changeDateTicketMap != null) {
            // 同步数据
            syncChangeDateCoupons();
            // 查询改期数据
            queryRevalidationTime(changeDatePosition, changeDateTicketMap);
        }
    }

    //排除位置索引前面的所有航段
    public boolean syncChangeDateCoupons() {
        // Finds where the coupon shown here sits in the change list by coupon number. Example:
        // change list numbers [1, 2, 3] and a current coupon numbered 2 give position 1. Without a
        // match the previous position stays.
        if (changeDateTicketMap != null) {
            List<Map<String, Object>> changeCouponList = (List<Map<String, Object>>) changeDateTicketMap.get("ticketCouponList");
            // The current coupon is the first one in ticketImageMap's own ticketCouponList, which
            // the earlier copy kept separate.
            Map<String, Object> coupon = ((List<Map<String, Object>>) ticketImageMap.get("ticketCouponList")).get(0);
            // The loop stops at the first equal couponNumber.
            for (int i = 0; i < changeCouponList.size(); i++) {
                if (changeCouponList.get(i).get("couponNumber").equals(coupon.get("couponNumber"))) {
                    changeDatePosition = i;
                    break;
                }
            }
            // 国际票只保留当前航段
            if ("Y".equals(ticketImageMap.get("isInter"))) {
                // For an international ticket the list is trimmed in place to the coupon at
                // changeDatePosition. Earlier coupons are removed and set previousIrrFlag to "Y",
                // later ones fail the index check. Example: [1, 2, 3] at position 1 becomes [2]
                // with position 0.
                changeCouponList = (List<Map<String, Object>>) changeDateTicketMap.get("ticketCouponList");
                Map<String, Object> tempMap = changeCouponList.get(changeDatePosition);
                int couponNum = Integer.parseInt(StringUtil.valueOf(tempMap.get("couponNumber")));
                int i = 0;
                List<Map<String, Object>> temp = new ArrayList(changeCouponList);
                boolean c = true;
                // Iterating over a copy lets the loop remove maps from the live list without a
                // ConcurrentModificationException.
                for (Map<String, Object> map1 : temp) {
                    if (i < changeDatePosition) {
                        changeCouponList.remove(map1);
                        previousIrrFlag = "Y";
                    } else if (c == false) {
                        changeCouponList.remove(map1);
                    } else if (i != changeDatePosition) {
                        changeCouponList.remove(map1);
                    } else if (Integer.parseInt(StringUtil.valueOf(map1.get("couponNumber"))) == couponNum) {
                        couponNum++;
                    } else {
                        changeCouponList.remove(map1);
                        c = false;
                    }

                    i++;
                }
                // 改成第一个
                changeDatePosition = 0;
            }
            // true means the change map existed and was synced; false means no detail has loaded.
            return true;
        }
        return false;
    }

    // 退票
    private void startRefund() {
        // A ticket with subType "7" shows a tip instead of refunding, like the change-date tap.
        if ("7".equals(StringUtil.valueOf(flightDetailInfor.subType))) {
            DialogUtils.showMessage(getActivity(), getString(R.string.string_shenzhen_tip));
            return;
        }
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }
        // The status bean may be null here; orderMileageType is then sent as empty.
        TicketImageStatusBean statusBean = flightDetailInfor.getTicketImageStatusBean();
        String classOfService = ticketCoupon.getClassOfService();

        String ticketNumber = ticketImage.getTicketNumber();
        String unionTicketNo = ticketImage.unionTicketNumber;

        if ("O".equals(classOfService) || "X".equals(classOfService) || "I".equals(classOfService)) {
            Intent intent = new Intent(getActivity(), MileageRefundPersonActivity.class);
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userInfo.getUserId());
            map.put("vipCard", userInfo.getZiYinNo());
            map.put("innetMethod", "2");
            // A non-empty union ticket number takes the place of the ticket number for both refund
            // paths.
            map.put("ticketNo", StringUtils.isEmpty(unionTicketNo) ? ticketNumber : unionTicketNo);
            intent.putExtra("map", (Serializable) map);
            intent.putExtra("access", "2");
            startActivity(intent);
        } else {
            // The intent is built up front but is started only on the direct path at the end.
            final String ticketNo = ticketNumber;
            final Intent pekintent = new Intent(getContext(), RefundMainActivity.class);
            pekintent.putExtra("access", "2");
            pekintent.putExtra("ticketNumber", StringUtils.isEmpty(unionTicketNo) ? ticketNo : unionTicketNo);
            // orderMileageType comes from the status bean, or is empty when no bean exists.
            pekintent.putExtra("orderMileageType", StringUtil.valueOf(statusBean == null ? "" : statusBean.getOrderType()));

            // A matching agy value shows a toast and opens nothing. An agencyDataIATA other than
            // the fixed value shows a notice and opens the refund after confirm. A matching agency
            // opens the refund at once.
            if ("08684035".equals(ticketImage.getAgy())) {
                ToastUtil.showTextRes(getContext(), R.string.txt_travel_error_refund_agy);
            } else if (!"PEK184".equals(StringUtil.valueOf(ticketImage.getAgencyDataIATA()))) {

                DialogUtils.showMessageWithCallback(getContext(), getString(R.string.string_not_pek184),
                        new DialogUtils.DialogCallback() {

                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(getContext(), RefundMainActivity.class);
                                intent.putExtra("access", "2");
                                intent.putExtra("ticketNumber", StringUtils.isEmpty(unionTicketNo) ? ticketNo : unionTicketNo);
                                intent.putExtra("orderMileageType", StringUtil.valueOf(statusBean == null ? "" : statusBean.getOrderType()));
                                startActivity(intent);
                            }
                        });
            } else {
                // Direct path for the matching agency data.
                startActivity(pekintent);
            }
        }
    }

    /**
     * 查询航班动态
     */
    private void queryElveLix() {
        // Builds the flight status query from the first coupon's date, carrier code and flight
        // number plus the user id; elveLixListener picks the screen.
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        // The loading dialog is closed again by elveLixListener on each of its paths.
        showLoading();
        Map<String, Object> map = new ConcurrentHashMap<>();
        map.put("date", StringUtil.valueOf(ticketCoupon.getDepartureDate()));
        map.put("user_id", userInfo.getUserId());
        map.put("companyCode", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()));
        map.put("flightNO", StringUtil.valueOf(ticketCoupon.getCarrierFlightNumber()));
        // Called on the main thread, and the reply comes back in elveLixListener. The
        // request language follows the app locale, while most other calls here send "zh_CN".
        WlRequestHelper.request("ACElveLix", "qryElveLixByNo", elveLixListener,
                LanguageUtil.getLanguage(), map);
    }

    /**
     * Called from elveLixListener, so the dialog is closed through a posted runnable. Code 0 opens
     * the flight list by number, any other code opens the single flight detail.
     */
    private void openElveLix(int code) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }
        // The list screen searches by airline code and number; the detail screen gets the joined
        // flight number and both airports.
        if (code == 0) {
            Intent intent = new Intent(getContext(), ElveLixListActivity.class);
            intent.putExtra("org", "Number");
            intent.putExtra("companyCode", ticketCoupon.getCarrierAirlineCode());
            intent.putExtra("number", ticketCoupon.getCarrierFlightNumber());
            intent.putExtra("dateTime", ticketCoupon.getDepartureDate());
            startActivity(intent);
        } else {
            // The detail screen gets the full flight number, for example "XX" and "123" give
            // "XX123".
            Intent intent = new Intent(getContext(), DetailActivity.class);
            intent.putExtra("number", ticketCoupon.getCarrierAirlineCode() + ticketCoupon.getCarrierFlightNumber());
            intent.putExtra("dateTime", ticketCoupon.getDepartureDate());
            intent.putExtra("org", ticketCoupon.getDepartureAirportCode());
            intent.putExtra("dst", ticketCoupon.getArrivalAirportCode());
            intent.putExtra("isFocused", "0");
            intent.putExtra("page", "query");
            startActivity(intent);
        }
    }

    /**
     * Sends one passenger segment to connectTravelDetailCheckIn. The reply is posted as raw JSON
     * in MSG_CHECKIN_QUERY, and the handler picks the boarding pass or the check-in list.
     */
    public void startCheckIn() {
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }
        // The passenger name is surname plus given name, with null parts left out.
        String passengerName = "";
        if (ticketImage.getSurname() != null) {
            passengerName = passengerName + ticketImage.getSurname();
        }
        if (ticketImage.getGivenName() != null) {
            passengerName = passengerName + ticketImage.getGivenName();
        }

        // 判断是否国际航段
        String inter1 = AirportManager.getInstance(getContext()).getInternationalFlag(ticketCoupon.getDepartureAirportCode());
        String inter2 = AirportManager.getInstance(getContext()).getInternationalFlag(ticketCoupon.getArrivalAirportCode());
        // isInter is "Y" when either airport's international flag is "1", and "N" otherwise.
        String isInter = "1".equals(inter1) || "1".equals(inter2) ? "Y" : "N";

        // 构建出请求的参数
        List<Map<String, Object>> travelList = new ArrayList<>();
        // The travel map holds the single segment taken from the first ticket image and coupon.
        Map<String, Object> travel = new HashMap<>();
        travel.put("CertNO", StringUtil.valueOf(ticketImage.getCertId()));
        travel.put("isInter", isInter);
        travel.put("version", "2");
        travel.put("passengerName", passengerName);
        travel.put("flightNO", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode() + ticketCoupon.getCarrierFlightNumber()));
        travel.put("tKTNumber", StringUtil.valueOf(ticketImage.getTicketNumber()));
        travel.put("flightDate", StringUtil.valueOf(ticketCoupon.getDepartureDate()));
        travel.put("org", StringUtil.valueOf(ticketCoupon.getDepartureAirportCode()));
        travel.put("dst", StringUtil.valueOf(ticketCoupon.getArrivalAirportCode()));
        travel.put("tourClass", StringUtil.valueOf(ticketCoupon.getClassOfService()));
        travel.put("companyCode", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()));
        // The connection and model fields are sent as empty texts because only one segment is
        // queried.
        travel.put("connectFlag", "");
        travel.put("connectInput", "");
        travel.put("connectOutput", "");
        travel.put("modelType", "");
        travel.put("flightModel", "");
        travel.put("ediFlag", "");
        travel.put("ediCarrFligheNo", "");
        travelList.add(travel);

        // The service takes a list of segments under travelList plus an empty connectStr.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("travelList", travelList);
        params.put("connectStr", "");

        // The loading dialog closes when the handler processes either outcome message.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String serviceName = "ACCheckIn";
                String methodName = "connectTravelDetailCheckIn";
                WlRequestHelper.request(serviceName, methodName, new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Network failure posts MSG_NETWORK_ERROR, which shows the network error
                        // dialog.
                        uiHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                    }

                    @Override
                    public void onSuccess(final WLResponse wlResponse) {
                        // The whole response is passed on, and parsing happens on the main thread
                        // in the handler.
                        uiHandler.obtainMessage(MSG_CHECKIN_QUERY, wlResponse.getResponseJSON()).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    // 升舱
    private void startUpgrade() {
        // Checks upgrade eligibility of the first coupon, then opens the upgrade offer or the
        // existing upgrade order. isRequesting blocks a second tap until the reply arrives.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The parameters are built on the worker thread from the loaded detail, except the
                // airports, which come from flightInfor.
                HashMap<String, Object> param = new HashMap<>();
                TicketImage ticketImage = flightDetailInfor.getTicketImageList().get(0);
                TicketCoupon ticketCoupon = ticketImage.getTicketCouponList().get(0);
                param.put("ticketNumber", StringUtil.valueOf(ticketImage.getTicketNumber()));
                param.put("flightNumber", ticketCoupon.getCarrierFlightNumber());
                param.put("departureAirport", flightInfor.getDEPARTURECODE());
                param.put("arrivalAirport", flightInfor.getAIRPORTCODE());
                // Dashes are stripped from the departure date, so a yyyy-MM-dd date becomes
                // yyyyMMdd.
                param.put("flightDate", ticketCoupon.getDepartureDate().replace("-", ""));

                // The request language follows the app locale rather than the fixed "zh_CN" used
                // by the service order calls.
                WlRequestHelper.request("ACUpgFlt", "checkTicketCouponStatus", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        isRequesting = false;
                        try {
                            JSONObject resp = response.getResponseJSON().getJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                                final JSONObject msgObj = resp.optJSONObject("msg");
                                // The order number is stored on the status bean as isUpgrade.
                                // openUpgradeSeat then treats "0" as no order yet and any other
                                // value as an existing order.
                                flightDetailInfor.getTicketImageStatusBean().setIsUpgrade(msgObj.optString("orderNumber"));
                                // The reply arrives off the main thread, so the dialog is hidden
                                // and the next step started on the handler thread.
                                uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        openUpgradeSeat(JsonUtils.toMap(msgObj.toString()));
                                    }
                                });
                            } else {
                                // A non-success code shows resp.msg; getString throws if it is
                                // missing, and the catch below shows the server-busy text instead.
                                final String msgText = resp.getString("msg");
                                uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        DialogUtils.showMessage(getContext(), msgText);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception in reading the reply shows the server-busy text after
                            // hiding the dialog.
                            e.printStackTrace();
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    DialogUtils.showMessage(getContext(), getString(R.string.tip_error_server_busy));
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Failure clears the flag and shows the network error on the handler
                        // thread.
                        isRequesting = false;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                DialogUtils.showMessage(getContext(), getString(R.string.tip_error_network));
                            }
                        });
                    }
                }, LanguageUtil.getLanguage(), param);
            }
        }).start();
    }

    // 登机牌
    private void openCheckinBoardingPass(Map<String, Object> boardingMap, String tourIndex, String fromTerminal) {
        // Copies the boarding pass fields from the check-in reply's boardingPass map into extras,
        // adding the tour index and departure terminal from the caller.
        Intent intent = new Intent(getActivity(), CheckinBoardingpassActivity.class);
        intent.putExtra("flightDate", StringUtil.valueOf(boardingMap.get("flightDate")));
        intent.putExtra("flightNO", StringUtil.valueOf(boardingMap.get("flightNO")));
        intent.putExtra("fltNO", StringUtil.valueOf(boardingMap.get("fltNO")));
        intent.putExtra("org", StringUtil.valueOf(boardingMap.get("org")));
        intent.putExtra("dst", StringUtil.valueOf(boardingMap.get("dst")));
        intent.putExtra("tKTNumber", StringUtil.valueOf(boardingMap.get("tkTNumber")));
        intent.putExtra("cabinType", StringUtil.valueOf(boardingMap.get("cabinType")));
        intent.putExtra("boardingGateNumber", StringUtil.valueOf(boardingMap.get("boardingGateNumber")));
        intent.putExtra("boardingTime", StringUtil.valueOf(boardingMap.get("boardingTime")));
        intent.putExtra("flightTime", StringUtil.valueOf(boardingMap.get("flightTime")));
        intent.putExtra("boardingNumber", StringUtil.valueOf(boardingMap.get("boardingNumber")));
        intent.putExtra("psrName", StringUtil.valueOf(boardingMap.get("psrName")));
        intent.putExtra("seatNO", StringUtil.valueOf(boardingMap.get("seatNO")));
        intent.putExtra("tourClass", StringUtil.valueOf(boardingMap.get("tourClass")));
        intent.putExtra("tourIndex", tourIndex);
        intent.putExtra("if_verificationseal", StringUtil.valueOf(boardingMap.get("if_verificationseal")));
        intent.putExtra("cardNo", StringUtil.valueOf(boardingMap.get("cardNo")));
        intent.putExtra("level", StringUtil.valueOf(boardingMap.get("level")));
        intent.putExtra("totalFare", StringUtil.valueOf(boardingMap.get("totalFare")));
        // mobileNO becomes an empty text when the logged-in user has no phone.
        intent.putExtra("mobileNO", StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone()) ? "" : UserManager.getInstance().getUserInfo().getPhone());
        intent.putExtra("newEbpImgByteStr", StringUtil.valueOf(boardingMap.get("newEbpImgByteStr")));
        intent.putExtra("boardStream", boardingMap.get("boardStream").toString());
        intent.putExtra("prompt", StringUtil.valueOf(boardingMap.get("prompt")));
        intent.putExtra("adcCode", StringUtil.valueOf(boardingMap.get("adcCode")));
        intent.putExtra("cardlevel", StringUtil.valueOf(boardingMap.get("cardlevel")));
        intent.putExtra("carrFlightNO", StringUtil.valueOf(boardingMap.get("carrFlightNO")));
        intent.putExtra("notSupportMsg", StringUtil.valueOf(boardingMap.get("notSupportMsg")));
        intent.putExtra("cardAirline", StringUtil.valueOf(boardingMap.get("cardAirline")));
        intent.putExtra("popup", StringUtil.valueOf(boardingMap.get("popup")));
        // position is fixed at 0 because only a single passenger entry reaches this path.
        intent.putExtra("position", 0);
        intent.putExtra("if_addwallet", StringUtil.valueOf(boardingMap.get("if_addwallet")));
        intent.putExtra("fromTerminal", fromTerminal);
        startActivity(intent);
    }

    // 打开升舱选座页面
    private void openUpgradeSeat(final Map<String, Object> couponInfo) {
        // Needs the first ticket image, its first coupon and the status bean; a missing one
        // returns silently.
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        final TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        final TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }

        final TicketImageStatusBean statusBean = flightDetailInfor.getTicketImageStatusBean();
        if (statusBean == null) {
            return;
        }
        // A non-"0" upgrade state needs the reply map for its register number; without it nothing
        // happens.
        if (!"0".equals(statusBean.getIsUpgrade()) && couponInfo == null) {
            return;
        }
        // registerNumber
        if (!"0".equals(statusBean.getIsUpgrade())) {
            // The register number is stored in the field that the MSG_ORDER_LIST case later copies
            // into the order.
            registerNumber = StringUtil.valueOf(couponInfo.get("registerNumber"));
            // Runs on the handler thread; its reply comes back through orderDetailListener as
            // MSG_ORDER_LIST.
            queryServiceOrderDetail();
        } else {
            // State "0" means no upgrade order yet: a web dialog shows the rules page before the
            // upgrade seat screen opens.
            EventTracker.onEvent(getContext(), "210002");
            // The page path ends with the language code lowercased and without the underscore, for
            // example "zh_CN" gives "zhcn".
            DialogUtils.showWebDialog(this.getContext(),
                    getActivity(),
                    "https://m.airline.example/ac/c/invoke/scjs@pg" + LanguageUtil.getLanguage().replace("_", "").toLowerCase()
                    , getResources().getString(R.string.confirm)
                    , getResources().getString(R.string.cancel)
                    , new DialogUtils.TwoButtonCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // A static field records the source page for the upgrade screens.
                            AppConstants.upgradeSourcePage = "行程详情";
                            EventTracker.onEvent(getContext(), "210003");
                            // The passenger name is surname plus given name, with null parts left
                            // out.
                            String psgName = "";
                            if (ticketImage.getSurname() != null) {
                                psgName += ticketImage.getSurname();
                            }
                            if (ticketImage.getGivenName() != null) {
                                psgName += ticketImage.getGivenName();
                            }
                            // The upgrade seat screen gets the first coupon's flight data and the
                            // first ticket image's certificate and number.
                            final Intent intent = new Intent(getContext(), UpgradeSeatActivity.class);
                            intent.putExtra("airlinecode", ticketCoupon.getCarrierAirlineCode());
                            intent.putExtra("flightnumber", ticketCoupon.getCarrierFlightNumber());
                            intent.putExtra("certid", ticketImage.getCertId());
                            intent.putExtra("certtype", ticketImage.getCertType());
                            intent.putExtra("org", ticketCoupon.getDepartureAirportCode());
                            intent.putExtra("dst", ticketCoupon.getArrivalAirportCode());
                            intent.putExtra("departuredate", ticketCoupon.getDepartureDate());
                            intent.putExtra("arrivaldate", ticketCoupon.getArrivalDate());
                            intent.putExtra("departuretime", ticketCoupon.getDepartureTime());
                            intent.putExtra("arrivaltime", ticketCoupon.getArrivalTime());
                            intent.putExtra("passageName", psgName);
                            intent.putExtra("ticketNo", ticketImage.getTicketNumber());
                            // cabinType is written into the reply map itself before it is sent as
                            // couponInfo.
                            couponInfo.put("cabinType", ticketCoupon.getClassOfService());
                            intent.putExtra("couponInfo", (Serializable) couponInfo);
                            startActivity(intent);
                        }
                    }, true);
        }
    }

    // 查询服务订单详情
    public void queryServiceOrderDetail() {
        // Queries the service orders of the first ticket and coupon on the calling thread;
        // orderDetailListener handles the reply.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }
        // The dialog opens only after the guards pass, and the listener's handler message closes
        // it.
        showLoading();

        // The query identifies the order by ticket, flight, certificate and airports, with
        // interface version "1".
        Map<String, Object> param = new ConcurrentHashMap<>();
        param.put("TICKET_NO", StringUtil.valueOf(ticketImage.getTicketNumber()));
        param.put("FLIGHT_NO", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()
                + ticketCoupon.getCarrierFlightNumber()));
        param.put("IDENTITY_NO", StringUtil.valueOf(ticketImage.getCertId()));
        param.put("IDENTITY_KIND", StringUtil.valueOf(ticketImage.getCertType()));
        param.put("DEPARTURE_AIRPORT", StringUtil.valueOf(ticketCoupon.getDepartureAirportCode()));
        param.put("ARRIVAL_AIRPORT", StringUtil.valueOf(ticketCoupon.getArrivalAirportCode()));
        param.put("INTF_VERSION", "1");

        String serviceName = "ACSerOrder";
        String methodName = "qrySerOrderDetail";
        // Uses the language "zh_CN" regardless of the app locale.
        WlRequestHelper.request(serviceName, methodName, orderDetailListener, "zh_CN", param);
    }

    // 购买行李额
    private void startPackageBooking() {
        // Opens baggage purchase with the shared passenger bundle plus the first coupon's fields,
        // nested under the packageBookInfo extra.
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }

        Intent intent = new Intent(getContext(), PackageBookingActivity.class);
        // travelFlag is forwarded from the host intent, with 0 when it is absent.
        intent.putExtra("travelFlag", getActivity().getIntent().getIntExtra("travelFlag", 0));
        // The shared bundle sets airlineCode to an empty text; the putString below replaces it
        // with the carrier code.
        Bundle bundle = buildPassengerBundle();
        bundle.putString("depAirCode", StringUtil.valueOf(ticketCoupon.getDepartureAirportCode()));
        bundle.putString("depStartDate", StringUtil.valueOf(ticketCoupon.getDepartureDate()));
        bundle.putString("depStartTime", StringUtil.valueOf(ticketCoupon.getDepartureTime()));
        bundle.putString("departureterminal", StringUtil.valueOf(ticketCoupon.getDepartureTerminal()));
        bundle.putString("arrAirCode", StringUtil.valueOf(ticketCoupon.getArrivalAirportCode()));
        bundle.putString("arrivalDate", StringUtil.valueOf(ticketCoupon.getArrivalDate()));
        bundle.putString("arrivalTime", StringUtil.valueOf(ticketCoupon.getArrivalTime()));
        bundle.putString("arrivalTerminal", StringUtil.valueOf(ticketCoupon.getArrivalTerminal()));
        bundle.putString("flightNumber", StringUtil.valueOf(ticketCoupon.getCarrierFlightNumber()));
        bundle.putString("ticketNumber", StringUtil.valueOf(ticketImage.getTicketNumber()));
        bundle.putString("airlineCode", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()));
        bundle.putString("certType", StringUtil.valueOf(ticketImage.getCertType()));
        bundle.putString("certId", StringUtil.valueOf(ticketImage.getCertId()));
        bundle.putString("giveName", StringUtil.valueOf(ticketImage.getGivenName()));
        bundle.putString("surName", StringUtil.valueOf(ticketImage.getSurname()));
        bundle.putString("classOfService", StringUtil.valueOf(ticketCoupon.getClassOfService()));
        bundle.putString("travelerType", StringUtil.valueOf(ticketImage.getTravelerType()));
        bundle.putString("packageActivityName", "TravelDetailActivity");
        bundle.putString("couponStatus", StringUtil.valueOf(ticketCoupon.getCouponStatus()));
        // This screen reads its data from one nested bundle, unlike seat ordering, whose keys are
        // copied flat into the intent.
        intent.putExtra("packageBookInfo", bundle);
        startActivity(intent);
    }

    /**
     * Shows the paid seat rules page in a web dialog. The rules link opens the full instruction
     * page, and accept logs two events and opens seat ordering.
     */
    private void showSeatAcceptDialog() {
        // Both page paths end with the lowercased language code without the underscore.
        DialogUtils.showWebDialog(getContext(),
                "https://m.airline.example/ac/c/invoke/ffxz@pg" + LanguageUtil.getLanguage().replace("_", "").toLowerCase(),
                getString(R.string.string_accept_seat),
                getString(R.string.cancel),
                getString(R.string.detail_see_rules),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The rules link opens in WebViewActivity, which takes the title from the
                        // page.
                        Intent in = new Intent(getContext(), WebViewActivity.class);
                        in.putExtra("url", "https://m.airline.example/ac/c/invoke/jszwyxinstruction@pg" + LanguageUtil.getLanguage().replace("_", "").toLowerCase());
                        in.putExtra("getTitleFromWeb", true);
                        getContext().startActivity(in);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                },
                new DialogUtils.TwoButtonCallback() {
                    @Override
                    public void onConfirm() {
                        // Both events are logged before the seat order screen opens.
                        EventTracker.onEvent(getContext(), "209004i");
                        EventTracker.onEvent(getContext(), "208003I");
                        startSeatOrderChoose();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, true);
    }

    /**
     * 订座
     */
    private void startSeatOrderChoose() {
        // Opens SeatOrderChooseActivity with the shared passenger bundle plus the first coupon's
        // fields; missing data returns silently.
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return;
        }
        Intent intent = new Intent(getContext(), SeatOrderChooseActivity.class);
        // The same keys are built by openSiteSelection, so both seat screens get matching extras.
        Bundle bundle = buildPassengerBundle();
        bundle.putString("depAirPortCode", StringUtil.valueOf(ticketCoupon.getDepartureAirportCode()));
        bundle.putString("depDate", StringUtil.valueOf(ticketCoupon.getDepartureDate()));
        bundle.putString("depTime", StringUtil.valueOf(ticketCoupon.getDepartureTime()));
        bundle.putString("depMinal", StringUtil.valueOf(ticketCoupon.getDepartureTerminal()));
        bundle.putString("arrAirPortCode", StringUtil.valueOf(ticketCoupon.getArrivalAirportCode()));
        bundle.putString("arrDate", StringUtil.valueOf(ticketCoupon.getArrivalDate()));
        bundle.putString("arrTime", StringUtil.valueOf(ticketCoupon.getArrivalTime()));
        bundle.putString("arrMinal", StringUtil.valueOf(ticketCoupon.getArrivalTerminal()));
        bundle.putString("flightNumber", StringUtil.valueOf(ticketCoupon.getCarrierFlightNumber()));
        bundle.putString("ticketNumber", StringUtil.valueOf(ticketImage.getTicketNumber()));
        bundle.putString("airlineCode", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()));
        bundle.putString("certType", StringUtil.valueOf(ticketImage.getCertType()));
        bundle.putString("certId", StringUtil.valueOf(ticketImage.getCertId()));
        bundle.putString("giveName", StringUtil.valueOf(ticketImage.getGivenName()));
        bundle.putString("surName", StringUtil.valueOf(ticketImage.getSurname()));
        bundle.putString("classOfService", StringUtil.valueOf(ticketCoupon.getClassOfService()));
        bundle.putString("travelerType", StringUtil.valueOf(ticketImage.getTravelerType()));
        bundle.putString("travelFlag", "1");
        bundle.putString("ffpType", "");
        bundle.putString("isInter", StringUtil.valueOf(ticketImage.getIsInter()));
        bundle.putString("couponStatus", StringUtil.valueOf(ticketCoupon.getCouponStatus()));
        // putExtras copies the bundle's keys flat into the intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /*
   选座功能
    */
    private void openSiteSelection(JSONObject jsonObject) {
        // Opens the seat selection order screen when the reply has orderInfo, and the seat
        // selection screen with the peOrderRS map otherwise.
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        // A null first coupon ends the method without opening anything.
        TicketCoupon ticketCoupon = ticketCouponList.get(0);

        if (ticketCoupon != null) {
            Intent intent;
            Bundle bundle = buildPassengerBundle();

            // An existing order is identified by REGISTER_NUMBER from the orderInfo JSON string.
            if (jsonObject.has("orderInfo")) {
                intent = new Intent(getContext(), SiteSelectionOrderActivity.class);
                String jsonFartStr = jsonObject.optString("orderInfo");
                Map<String, Object> map = JsonUtils.toMap(jsonFartStr);
                String registerNumber = StringUtil.valueOf(map.get("REGISTER_NUMBER"));
                intent.putExtra("register_number", registerNumber);
            } else {
                // A new selection passes peOrderRS as a map inside the bundle.
                intent = new Intent(getContext(), SiteSelectionActivity.class);
                bundle.putSerializable("peOrderRSMapInfo", (Serializable) JsonUtils.toMap(jsonObject.optString("peOrderRS")));
            }
            bundle.putString("depAirPortCode", StringUtil.valueOf(ticketCoupon.getDepartureAirportCode()));
            bundle.putString("depDate", StringUtil.valueOf(ticketCoupon.getDepartureDate()));
            bundle.putString("depTime", StringUtil.valueOf(ticketCoupon.getDepartureTime()));
            bundle.putString("depMinal", StringUtil.valueOf(ticketCoupon.getDepartureTerminal()));
            bundle.putString("arrAirPortCode", StringUtil.valueOf(ticketCoupon.getArrivalAirportCode()));
            bundle.putString("arrDate", StringUtil.valueOf(ticketCoupon.getArrivalDate()));
            bundle.putString("arrTime", StringUtil.valueOf(ticketCoupon.getArrivalTime()));
            bundle.putString("arrMinal", StringUtil.valueOf(ticketCoupon.getArrivalTerminal()));
            bundle.putString("flightNumber", StringUtil.valueOf(ticketCoupon.getCarrierFlightNumber()));
            bundle.putString("ticketNumber", StringUtil.valueOf(ticketImage.getTicketNumber()));
            bundle.putString("airlineCode", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()));
            bundle.putString("certType", StringUtil.valueOf(ticketImage.getCertType()));
            bundle.putString("certId", StringUtil.valueOf(ticketImage.getCertId()));
            bundle.putString("giveName", StringUtil.valueOf(ticketImage.getGivenName()));
            bundle.putString("surName", StringUtil.valueOf(ticketImage.getSurname()));
            bundle.putString("classOfService", StringUtil.valueOf(ticketCoupon.getClassOfService()));
            bundle.putString("travelerType", StringUtil.valueOf(ticketImage.getTravelerType()));
            bundle.putString("travelFlag", "1");
            bundle.putString("ffpType", "");
            bundle.putString("isInter", StringUtil.valueOf(ticketImage.getIsInter()));
            bundle.putString("couponStatus", StringUtil.valueOf(ticketCoupon.getCouponStatus()));
            // Both screens get the same flat bundle keys.
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // 打开服务评价页面
    private void openServiceEvaluation() {
        // The address is built at tap time, so it reflects the user and detail data held at that
        // moment.
        String url = buildSurveyUrl();
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("pageName", "服务评价");
        intent.putExtra("url", url);
        intent.putExtra("title", getString(R.string.service_evaluation));
        startActivity(intent);

    }

    /**
     * 调查问卷
     */
    private void startServiceSurvey() {
        // Checks with querySurvey whether a survey exists for the first coupon; surveyListener
        // opens the page on success.
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return;
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return;
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return;
        }
        final TicketCoupon coupon = ticketCouponList.get(0);
        if (coupon == null) {
            return;
        }

        // The loading dialog is closed by surveyListener on success or through the error message.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                param.put("userId", userInfo.getUserId());
                param.put("departureAirportCode", StringUtil.valueOf(coupon.getDepartureAirportCode()));
                param.put("arrivalAirportCode", StringUtil.valueOf(coupon.getArrivalAirportCode()));
                // flightDate joins the departure date and time with one space.
                param.put("flightDate", StringUtil.valueOf(coupon.getDepartureDate() + " " + coupon.getDepartureTime()));
                param.put("flightNumber", StringUtil.valueOf(coupon.getCarrierAirlineCode() + coupon.getCarrierFlightNumber()));
                param.put("classOfService", StringUtil.valueOf(coupon.getClassOfService()));
                param.put("ticketNumber", StringUtil.valueOf(ticketImage.getTicketNumber()));
                param.put("couponNumber", StringUtil.valueOf(coupon.getCouponNumber()));
                param.put("certId", StringUtil.valueOf(ticketImage.getCertId()));

                // The request language follows the app locale.
                WlRequestHelper.request("ACActivity", "querySurvey", surveyListener, LanguageUtil.getLanguage(), param);
            }
        }).start();
    }

    //拼接Url
    private String buildSurveyUrl() {
        // Reads the first coupon directly; this runs only after surveyListener succeeded, which
        // starts from a loaded detail.
        TicketCoupon ticketCoupon = flightDetailInfor.getTicketImageList().get(0).getTicketCouponList().get(0);
        HashMap<String, Object> param = new HashMap<>();
        // The user is read again from UserManager instead of the field captured at start.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        param.put("userID", userInfo.getUserId());
        param.put("FLIGHT_NUMBER", ticketCoupon.getCarrierAirlineCode() + ticketCoupon.getCarrierFlightNumber());
        param.put("DEP_APT", ticketCoupon.getDepartureAirportCode());
        param.put("ARR_APT", ticketCoupon.getArrivalAirportCode());
        param.put("PLAN_DEP_TIME", ticketCoupon.getDepartureDate() + " " + ticketCoupon.getDepartureTime());
        param.put("DEP_TIME", StringUtils.isEmpty(ticketCoupon.realDepTime) ? "无" : ticketCoupon.realDepTime);
        param.put("CABIN_CREW_DEPT", "无");
        param.put("GATE", ticketCoupon.gate);
        param.put("CLASS", ticketCoupon.getClassOfService());
        param.put("SEAT_NUMBER", ticketCoupon.seatNo);
        String name = "";
        // NAME uses the Chinese names when both are present, else the Latin names when both are
        // present, and otherwise stays empty.
        if (!TextUtils.isEmpty(userInfo.getCNLastName()) && !TextUtils.isEmpty(userInfo.getCNFirstName())) {
            name = userInfo.getCNLastName() + userInfo.getCNFirstName();
        } else if (!TextUtils.isEmpty(userInfo.getLastName()) && !TextUtils.isEmpty(userInfo.getFirstName())) {
            name = userInfo.getLastName() + userInfo.getFirstName();
        }
        param.put("NAME", name);
        param.put("SEX", userInfo.getGender());
        param.put("PHOENIX_CARD_NUMBER", userInfo.getZiYinNo());

        // The certificate number decides which identity key is filled.
        String certId = flightDetailInfor.getTicketImageList().get(0).getCertId();
        // An 18-character certificate number goes under ID_CARD and anything else under PASPORT.
        // The other key then gets the same placeholder literal used for other missing fields here;
        // for example a 9-character number fills PASPORT and leaves ID_CARD as the placeholder.
        param.put(certId.length() == 18 ? "ID_CARD" : "PASPORT", certId);
        if (param.containsKey("ID_CARD")) {
            param.put("PASPORT", "无");
        } else {
            param.put("ID_CARD", "无");
        }

        param.put("NATIONALITY", userInfo.getNationality());
        // The survey list comes from the status bean loaded with the trip detail.
        param.put("surveyList", flightDetailInfor.getTicketImageStatusBean().getSurveyList());
        param.put("infoID", userInfo.getInfoId());
        param.put("couponstatus", ticketCoupon.getCouponStatus());

        param.put("PLAN_ARR_TIME", ticketCoupon.getArrivalDate() + " " + ticketCoupon.getArrivalTime());
        param.put("userLevel", userInfo.getPrimaryTierName());
        TicketImage ticketImage = flightDetailInfor.getTicketImageList().get(0);
        param.put("ticketNumber", StringUtil.valueOf(ticketImage.getTicketNumber()));
        param.put("couponNumber", StringUtil.valueOf(ticketCoupon.getCouponNumber()));
        param.put("certId", StringUtil.valueOf(ticketImage.getCertId()));
        param.put("irrStatus", ticketCoupon.irrstatus);//非正常航班状态
        param.put("mealType", ticketCoupon.isMeal);
        param.put("flightModel", ticketCoupon.flightModel);

        // The lang parameter comes first; every other parameter is appended after it with "&".
        String url = "https://m.airline.example/ac/assets/html/diaochawenjuan/diaochawenjuan.html?lang=" + LanguageUtil.getLanguage();
        final StringBuilder sb = new StringBuilder(url);
        // Values are appended as their string form; HashMap gives no fixed key order, so the
        // parameter order can vary.
        for (String key : param.keySet()) {
            sb.append("&" + key + "=" + param.get(key));
        }

        return sb.toString();
    }

    // 订餐
    private void openTwoMeals(Map<String, Object> itemData) {
        // service_STATUS "10" starts a new meal booking and "13" opens the existing order by
        // register number; any other status opens nothing.
        Bundle bundle = buildPassengerBundle();
        Intent intent = new Intent();
        bundle.putString("comeFromActivity", "TravelDetailActivity");
        // The status is compared as text, as the service switch reply delivers it.
        if ("10".equals(itemData.get("service_STATUS"))) {
            intent.setClass(getContext(), TwoMealsActivity.class);
            // orgCity repeats the departure airport that buildPassengerBundle stored.
            bundle.putString("orgCity", StringUtil.valueOf(bundle.get("departure_airport")));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("13".equals(itemData.get("service_STATUS"))) {
            // The order detail screen is told which order type to query through orderStyle.
            intent.setClass(getContext(), OrderDetailActivity.class);
            bundle.putString("orderNo", StringUtil.valueOf(itemData.get("register_NUMBER")));
            intent.putExtras(bundle);
            intent.putExtra("orderStyle", "twoMealsQry");
            startActivity(intent);
        }
    }

    // 中转酒店
    private void openHotel(Map<String, Object> itemData) {
        // Same status rule as meals: "10" books a transit hotel and "13" opens the hotel order
        // detail.
        Bundle bundle = buildPassengerBundle();
        bundle.putString("comeFromActivity", "TravelDetailActivity");
        if ("10".equals(itemData.get("service_STATUS"))) {
            Intent intent = new Intent(getContext(), QuaviZoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("13".equals(itemData.get("service_STATUS"))) {
            Intent intent = new Intent(getContext(), HotelOrderDetailActivity.class);
            bundle.putString("orderNo", StringUtil.valueOf(itemData.get("register_NUMBER")));
            intent.putExtras(bundle);
            intent.putExtra("orderStyle", "hotelQry");
            startActivity(intent);
        }
    }

    // 贵宾室
    private void openLounge(Map<String, Object> itemData) {
        // Same status rule: "10" books a lounge and "13" opens the lounge order through
        // OrderDetailActivity.
        Bundle bundle = buildPassengerBundle();
        Intent intent = new Intent();
        bundle.putString("comeFromActivity", "TravelDetailActivity");
        if ("10".equals(itemData.get("service_STATUS"))) {
            intent.putExtras(bundle);
            intent.setClass(getContext(), TransitLoungeActivity.class);
            startActivity(intent);
        } else if ("13".equals(itemData.get("service_STATUS"))) {
            intent.setClass(getContext(), OrderDetailActivity.class);
            bundle.putString("orderNo", StringUtil.valueOf(itemData.get("register_NUMBER")));
            intent.putExtras(bundle);
            intent.putExtra("orderStyle", "loungeQry");
            startActivity(intent);
        }
    }

    // 机场用车
    private void openCarTransport(Map<String, Object> itemData) {
        // Same status rule: "10" books airport transport and "13" opens the car order through
        // OrderDetailActivity.
        Bundle bundle = buildPassengerBundle();
        Intent intent = new Intent();
        bundle.putString("comeFromActivity", "TravelDetailActivity");
        if ("10".equals(itemData.get("service_STATUS"))) {
            intent.setClass(getContext(), CarTransportActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("13".equals(itemData.get("service_STATUS"))) {
            intent.setClass(getContext(), OrderDetailActivity.class);
            bundle.putString("orderNo", StringUtil.valueOf(itemData.get("register_NUMBER")));
            intent.putExtras(bundle);
            intent.putExtra("orderStyle", "carQry");
            startActivity(intent);
        }
    }

    // 航空运输
    private void openAirTransport(Map<String, Object> itemData) {
        // Status "10" opens the air-rail selection with a flight map. Status "13" with a service
        // code and register number opens the existing order. Any other combination opens nothing.
        TicketImage ticketImage = flightDetailInfor.getTicketImageList().get(0);
        TicketCoupon ticketCoupon = ticketImage.getTicketCouponList().get(0);
        Intent intent = new Intent();
        // Only the booking path builds the flight map; the order path builds a smaller map with
        // the order number.
        if ("10".equals(itemData.get("service_STATUS"))) {
            HashMap<String, Object> flightMap = new HashMap<>();
            flightMap.put("ticketNo", ticketImage.getTicketNumber());
            flightMap.put("passagerName", ticketImage.getSurname() + ticketImage.getGivenName());
            flightMap.put("IdentifyNo", ticketImage.getCertId());
            flightMap.put("IdentifyKind", ticketImage.getCertType());
            flightMap.put("ffpType", userInfo.getPrimaryTierName());
            flightMap.put("ffpCard", "" + userInfo.getViceCardNo());
            flightMap.put("takeOffTime", ticketCoupon.getDepartureDate());
            // The airlineCode key holds the departure and arrival codes joined, for example "AAA"
            // and "BBB" give "AAABBB".
            flightMap.put("airlineCode", ticketCoupon.getDepartureAirportCode() + ticketCoupon.getArrivalAirportCode());
            flightMap.put("flightNo", ticketCoupon.getCarrierAirlineCode() + ticketCoupon.getCarrierFlightNumber());
            flightMap.put("depAirCode", ticketCoupon.getDepartureAirportCode());
            flightMap.put("arrAirCode", ticketCoupon.getArrivalAirportCode());
            flightMap.put("depDate", ticketCoupon.getDepartureDate() + " " + ticketCoupon.getDepartureTime());
            flightMap.put("arriveDate", ticketCoupon.getArrivalDate() + " " + ticketCoupon.getArrivalTime());
            flightMap.put("clazz", ticketCoupon.getClassOfService());
            flightMap.put("depStartTime", ticketCoupon.getDepartureTime());
            flightMap.put("arrivalTime", ticketCoupon.getArrivalTime());
            flightMap.put("start_airport", AirportManager.getInstance(getContext()).getAirportName(ticketCoupon.getDepartureAirportCode()));
            flightMap.put("arrive_airport", AirportManager.getInstance(getContext()).getAirportName(ticketCoupon.getArrivalAirportCode()));
            flightMap.put("mobile_type", "Android");
            // The device API level is sent as text.
            flightMap.put("mobile_sys_ver", "" + Build.VERSION.SDK_INT);
            flightMap.put("accept_way", "1");
            flightMap.put("requestFrom", "CAAPP");
            flightMap.put("serviceType", "15");
            flightMap.put("user_id", "" + UserManager.getInstance().getUserInfo().getUserId());
            // The shared passenger bundle is added alongside the flight map.
            intent.setClass(getContext(), AirTransportSelectActivity.class);
            intent.putExtras(buildPassengerBundle());
            intent.putExtra("comeFromActivity", "TravelDetailActivity");
            intent.putExtra("flight_map", flightMap);
            // Started for a result with request code 1000.
            startActivityForResult(intent, 1000);
        } else if ("13".equals(itemData.get("service_STATUS")) && !StringUtils.isEmpty(StringUtil.valueOf(itemData.get("serviceCode")))
                && !StringUtils.isEmpty(StringUtil.valueOf(itemData.get("register_NUMBER")))) {
            // The existing order is identified by its service code and register number.
            intent.setClass(getContext(), AirTransportActivity.class);
            HashMap<String, Object> orderMap = new HashMap<>();
            orderMap.put("transportType", StringUtil.valueOf(itemData.get("serviceCode")));
            orderMap.put("orderNo", StringUtil.valueOf(itemData.get("register_NUMBER")));
            orderMap.put("ticketNo", ticketImage.getTicketNumber());
            orderMap.put("serviceType", "15");
            intent.putExtras(buildPassengerBundle());
            intent.putExtra("intent1map", orderMap);
            intent.putExtra("comeFromActivity", "TravelDetailActivity");
            // Started for a result with request code 1001.
            startActivityForResult(intent, 1001);
        }
    }

    // 乘客及航段信息
    private Bundle buildPassengerBundle() {
        // Shared base bundle for the service pages, built from the first ticket image and coupon.
        // Callers add their own keys and may replace some, such as airlineCode.
        Bundle bundle = new Bundle();
        TicketImage ticketImage = flightDetailInfor.getTicketImageList().get(0);
        TicketCoupon ticketCoupon = ticketImage.getTicketCouponList().get(0);

        bundle.putString("departure_airport", ticketCoupon.getDepartureAirportCode());
        bundle.putString("org_terminal", ticketCoupon.getDepartureTerminal());
        bundle.putString("arrival_airport", ticketCoupon.getArrivalAirportCode());
        bundle.putString("dst_terminal", ticketCoupon.getArrivalTerminal());
        bundle.putString("depDate_ss", ticketCoupon.getDepartureDate() + " " + ticketCoupon.getDepartureTime());
        bundle.putString("passengerID", ticketImage.getCertId());
        bundle.putString("identifyKind", ticketImage.getCertType());
        bundle.putString("ticketNo", ticketImage.getTicketNumber());
        // flight_name joins surname and given name directly.
        bundle.putString("flight_name", ticketImage.getSurname() + ticketImage.getGivenName());

        bundle.putString("flight_num", ticketCoupon.getCarrierAirlineCode() + ticketCoupon.getCarrierFlightNumber());
        bundle.putString("flight_date", ticketCoupon.getDepartureDate());
        // The weekday of the departure date is wrapped in full-width parentheses for display.
        bundle.putString("flight_week", "（" + DateUtils.getWeekDay(ticketCoupon.getDepartureDate(), getResources()) + "）");
        bundle.putString("start_time", ticketCoupon.getDepartureTime());
        bundle.putString("arrive_time", ticketCoupon.getArrivalTime());
        bundle.putString("arrive_date", StringUtil.valueOf(ticketCoupon.getArrivalDate()));
        bundle.putString("is_inter", StringUtil.valueOf(ticketImage.getIsInter()));

        // airlineCode starts empty; startPackageBooking replaces it, the other callers leave it
        // empty.
        bundle.putString("airlineCode", "");
        return bundle;
    }

    // 网约车、机场泊车网页
    private void openTripWeb(int type) {
        // Both pages are built from the user profile; without a user nothing opens.
        if (userInfo == null) {
            return;
        }
        Intent in = new Intent(getContext(), WebViewActivity.class);
        // Type 1 opens the parking page and type 0 the ride page; any other type would open
        // WebViewActivity without a url extra.
        switch (type) {
            case 1:
                // 机场泊车
                in.putExtra("url", "https://m.airline.example/ac/assets/html/fbt/bcjs.html?userId=" + userInfo.getUserId() + "&primaryTierName=" + userInfo.getPrimaryTierName() +
                        "&phone=" + userInfo.getPhone() + "&Gender=" + userInfo.getGender() + "&FirstName=" + userInfo.getFirstName() +
                        "&LastName=" + userInfo.getLastName() + "&CNLastName=" + userInfo.getCNLastName() + "&CNFirstName=" + userInfo.getCNFirstName());
                in.putExtra("tdPageName", "0106010302");
                break;
            // The contact name is the Chinese surname and given name joined when both are
            // non-empty, otherwise the Latin given name, a space and the family name.
            case 0:
                //  网约车
                String name = !StringUtils.isEmpty(userInfo.getCNLastName()) & !StringUtils.isEmpty(userInfo.getCNFirstName())
                        ? userInfo.getCNLastName() + userInfo.getCNFirstName() : userInfo.getFirstName() + " " + userInfo.getLastName();
                // The ride page gets the user id, the contact name, the phone and the member tier.
                in.putExtra("url", "https://m.airline.example/ac/assets/html/lyyj/xcdd.html?userId=" + userInfo.getUserId()
                        + "&connectPerson=" + name + "&connectPhone=" + userInfo.getPhone() + "&memLevel=" + userInfo.getPrimaryTierName());
                in.putExtra("tdPageName", "0106010301");
                break;
        }

        // Both pages take their title from the web content and hide the share button.
        in.putExtra("getTitleFromWeb", true);
        in.putExtra("hidesharebtn", true);
        startActivity(in);
    }

    // 延误证明
    private void openDelayProof() {
        // Opens the delay proof query with the first coupon's date and flight number.
        Intent intent = new Intent(getContext(), DelayProofQueryActivty.class);
        intent.putExtra("isFromDetailActivity", true);
        TicketImage ticketImage = flightDetailInfor.getTicketImageList().get(0);
        TicketCoupon ticketCoupon = ticketImage.getTicketCouponList().get(0);
        intent.putExtra("date", ticketCoupon.getDepartureDate());
        // A fixed carrier prefix is removed from the carrier flight number before it is passed on.
        String flightNo = ticketCoupon.getCarrierFlightNumber().replace("CA", "");
        intent.putExtra("flightNo", flightNo);
        startActivity(intent);
    }

    /**
     * Opened from the seat status entry. It searches one-way economy flights on the same route and
     * date for one adult.
     */
    private void openSearchResult() {
        String depCode = StringUtil.valueOf(flightInfor.getDEPARTURECODE());  // 出发地
        String arrCode = StringUtil.valueOf(flightInfor.getAIRPORTCODE()); // 目的地
        String startDate = StringUtil.valueOf(flightInfor.getDEPARTUREDATE()); // 出发时间

        // The route label is the two city names joined by a hyphen, resolved from the airport
        // codes.
        String routetEnd = CityNameResolver.getInstance().getCityName(depCode, getContext()) + "-"
                + CityNameResolver.getInstance().getCityName(arrCode, getContext());

        // The search uses flightInfor fields, so it works even for entries added before the detail
        // bean is read.
        Intent intent = new Intent(getContext(), SearchResultActivity.class);

        Bundle data = new Bundle();
        data.putString("way", routetEnd);// 航线
        data.putString("org", depCode);// 起飞
        data.putString("dst", arrCode);// 抵达
        data.putString("adt", "1");//成人
        data.putString("cnn", "0");//儿童
        data.putString("inf", "0");//婴儿
        data.putString("cabin", "Economy");
        data.putString("flag", "0");
        data.putString("start_off_date", startDate);//去程日期
        data.putString("comeFromActivity", "TravelServiceFragment");
        data.putString("back_date", "");//返程日期
        data.putBoolean("is_single", true);//是否是单程

        intent.putExtras(data);
        startActivity(intent);
    }

    // 行程单
    private void queryItinerary() {
        // Queries the itinerary state of the first ticket and coupon on a worker thread;
        // itineraryListener opens the matching screen.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                // Reads the loaded detail on the worker thread; the button gets its listener only
                // after a successful load.
                TicketImage ticketImage = flightDetailInfor.getTicketImageList().get(0);
                TicketCoupon ticketCoupon = ticketImage.getTicketCouponList().get(0);
                param.put("userId", userInfo.getUserId());
                param.put("ticketNumber", ticketImage.getTicketNumber());
                param.put("flightDate", ticketCoupon.getDepartureDate());
                param.put("flightNumber", ticketCoupon.getCarrierAirlineCode() + ticketCoupon.getCarrierFlightNumber());
                param.put("org", ticketCoupon.getDepartureAirportCode());
                param.put("dst", ticketCoupon.getArrivalAirportCode());
                param.put("unionTicketNumber", ticketImage.unionTicketNumber);
                WlRequestHelper.request("ACTrip", "tripItinerary", itineraryListener, LanguageUtil.getLanguage(), param);
            }
        }).start();
    }

    /**
     * Builds the change request from the synced change map on a worker thread;
     * revalidationListener handles the reply.
     */
    private void queryRevalidationTime(final int position, final Map<String, Object> ticketImage) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                // The selected dates are sent empty, so the server proposes the allowed range.
                List<Map<String, Object>> ticketImageBean = buildTicketCouponList(position, ticketImage);
                param.put("solutionType", "");
                param.put("selectDepartureDate", "");
                param.put("selectDepartureTime", "");
                param.put("selectArrivalDate", "");
                param.put("selectArrivalTime", "");
                param.put("ticketImageBean", ticketImageBean);

                WlRequestHelper.request("ACNonVol", "getTicketRevalidationTime", revalidationListener, LanguageUtil.getLanguage(), param);
            }
        }).start();
    }

    /**
     * Turns a raw ticket image map into the one-element list the change and irregular flows send.
     * Each coupon is copied with string values, and couponChangeStatus marks the coupon at
     * position. Example: three coupons and position 1 give N, Y, N.
     */
    public List<Map<String, Object>> buildTicketCouponList(final int position, Map<String, Object> ticketImage) {

        List<Map<String, Object>> ticketCouponList = (List<Map<String, Object>>) ticketImage.get("ticketCouponList");
        List<Map<String, Object>> params = new ArrayList<>();
        Map<String, Object> tocketCoupontImage = new HashMap<>();
        List<Map<String, Object>> ticketCouponBeans = new ArrayList<>();

        // The loop copies every coupon in the list it is given; syncChangeDateCoupons decides
        // beforehand which coupons remain.
        for (int i = 0; i < ticketCouponList.size(); i++) {
            Map<String, Object> couponSource = ticketCouponList.get(i);
            Map<String, Object> coupon = new HashMap<>();
            coupon.put("carrierAirlineCode", StringUtil.valueOf(couponSource.get("carrierAirlineCode")));
            coupon.put("carrierFlightNumber", StringUtil.valueOf(couponSource.get("carrierFlightNumber")));
            coupon.put("departureAirportCode", StringUtil.valueOf(couponSource.get("departureAirportCode")));
            coupon.put("couponStatus", StringUtil.valueOf(couponSource.get("couponStatus")));
            coupon.put("arrivalDate", StringUtil.valueOf(couponSource.get("arrivalDate")));
            coupon.put("isOpen", StringUtil.valueOf(couponSource.get("isOpen")));
            coupon.put("classOfService", StringUtil.valueOf(couponSource.get("classOfService")));
            // classFee for every coupon is the baseFareAmount of the first fare group.
            coupon.put("classFee", StringUtil.valueOf(((List<Map<String, Object>>) ticketImage.get("fareGroupList")).get(0).get("baseFareAmount")));
            coupon.put("stopOverIndicator", StringUtil.valueOf(couponSource.get("stopOverIndicator")));
            coupon.put("cabinClassType", StringUtil.valueOf(couponSource.get("cabinClassType")));
            coupon.put("departureDate", StringUtil.valueOf(couponSource.get("departureDate")));
            coupon.put("arrivalAirportCode", StringUtil.valueOf(couponSource.get("arrivalAirportCode")));
            coupon.put("couponNumber", StringUtil.valueOf(couponSource.get("couponNumber")));
            // The source key irrstatus is sent as irrStatus.
            coupon.put("irrStatus", StringUtil.valueOf(couponSource.get("irrstatus")));
            coupon.put("departureTime", StringUtil.valueOf(couponSource.get("departureTime")));
            coupon.put("arrivalTime", StringUtil.valueOf(couponSource.get("arrivalTime")));

            // Only the coupon at position is marked for change.
            if (i == position) {
                coupon.put("couponChangeStatus", "Y");
            } else {
                coupon.put("couponChangeStatus", "N");
            }
            ticketCouponBeans.add(coupon);
        }
        // The ticket-level fields are copied from the raw map as strings next to the rebuilt
        // coupon list.
        tocketCoupontImage.put("ticketCouponList", ticketCouponBeans);
        tocketCoupontImage.put("tktIssueDate", StringUtil.valueOf(ticketImage.get("tktIssueDate")));
        tocketCoupontImage.put("certId", StringUtil.valueOf(ticketImage.get("certId")));
        tocketCoupontImage.put("agencyDataIATA", StringUtil.valueOf(ticketImage.get("agencyDataIATA")));
        tocketCoupontImage.put("ec", StringUtil.valueOf(ticketImage.get("ec")));
        tocketCoupontImage.put("exchangeForTicketNumber", StringUtil.valueOf(ticketImage.get("exchangeForTicketNumber")));
        tocketCoupontImage.put("prior", StringUtil.valueOf(ticketImage.get("prior")));
        tocketCoupontImage.put("origin", StringUtil.valueOf(ticketImage.get("origin")));
        tocketCoupontImage.put("numberInParty", StringUtil.valueOf(ticketImage.get("numberInParty")));
        tocketCoupontImage.put("isInter", StringUtil.valueOf(ticketImage.get("isInter")));
        tocketCoupontImage.put("docType", StringUtil.valueOf(ticketImage.get("docType")));
        tocketCoupontImage.put("next", StringUtil.valueOf(ticketImage.get("next")));
        tocketCoupontImage.put("certType", StringUtil.valueOf(ticketImage.get("certType")));//证件类型
        tocketCoupontImage.put("givenName", StringUtil.valueOf(ticketImage.get("givenName")));//乘机人名
        tocketCoupontImage.put("isInsurance", StringUtil.valueOf(ticketImage.get("isInsurance")));
        tocketCoupontImage.put("surname", StringUtil.valueOf(ticketImage.get("surname")));//乘机人姓
        tocketCoupontImage.put("docName", StringUtil.valueOf(ticketImage.get("docName")));
        tocketCoupontImage.put("destination", StringUtil.valueOf(ticketImage.get("destination")));
        tocketCoupontImage.put("ticketNumber", StringUtil.valueOf(ticketImage.get("ticketNumber")));//票号
        tocketCoupontImage.put("travelerType", StringUtil.valueOf(ticketImage.get("travelerType")));//乘机人类型
        // Tells the server whether earlier coupons were dropped by syncChangeDateCoupons.
        tocketCoupontImage.put("previousIrrStatus", previousIrrFlag);//之前的航段是否被排除
        params.add(tocketCoupontImage);
        return params;
    }

    /**
     * Adds the seat status entry at most once per container. The view is created inside a posted
     * runnable; the icon follows irregularStatus and a tap opens the route search.
     */
    public void addSeatStatusView(final LinearLayout linearLayout) {
        //检查该linearLayout有没有孩子，有的话说明已经加过了
        if (linearLayout.getChildCount() != 0) {
            return;
        }
        // Posted to the handler, since setIrregularStatus can be reached from the host at any
        // time.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final DrawableOnTopTextView view = new DrawableOnTopTextView(getActivity());
                view.setText(R.string.string_seat_status);
                view.setImageSrc(R.drawable.icon_student_status_red);
                view.setLoading(false);
                view.setEnabled(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        openSearchResult();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // "yellow" and "red" pick their icons and any other status gets green, replacing
                // the red icon set above.
                if ("yellow".equals(irregularStatus)) {
                    view.setImageSrc(R.drawable.icon_student_status_yellow);
                } else if ("red".equals(irregularStatus)) {
                    view.setImageSrc(R.drawable.icon_student_status_red);
                } else {
                    view.setImageSrc(R.drawable.icon_student_status_green);
                }
                linearLayout.addView(view);
            }
        });
    }

    /**
     * Adds the irregular flight entry at most once per container; a tap reports code 3 to the host
     * listener.
     */
    public void addUnNormalFlightView(final LinearLayout linearLayout) {

        if (linearLayout.getChildCount() != 0) {
            return;
        }
        // Built in a posted runnable like the seat status entry.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                final DrawableOnTopTextView view = new DrawableOnTopTextView(getActivity());
                view.setText(R.string.un_normal_flight);
                view.setImageSrc(R.drawable.un_normal_flight_yellow);
                view.setLoading(false);
                view.setEnabled(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The host decides what the irregular entry opens; without a listener the
                        // tap does nothing.
                        if (detailListener != null) {
                            detailListener.onDataChanged(3, null, null, null, null);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                linearLayout.addView(view);
            }
        });
    }

    // 打开非正常航班页面
    public void showUnNormalFlight(FlightInfor flightInfor) {
        // Opens UnNormalFlightActivity with the change, refund and flight status data, plus the
        // enabled state of three buttons; nothing happens before the detail has loaded.
        if (changeDateTicketMap != null) {
            // 同步数据
            syncChangeDateCoupons();
            // The coupons are synced first, so the change list and position sent match the trimmed
            // list.
            List<Map<String, Object>> listForChangeDate = buildTicketCouponList(changeDatePosition, changeDateTicketMap);
            if (listForChangeDate == null || listForChangeDate.size() == 0) {
                return;
            }
            // An empty refund or flight map means no first ticket image or coupon, so nothing
            // opens.
            Map<String, Object> refund = buildRefundParams();
            if (refund == null || refund.isEmpty()) {
                return;
            }
            Map<String, Object> flgDyn = buildFlightInfoMap();
            if (flgDyn == null || flgDyn.isEmpty()) {
                return;
            }
            // The screen is started from the host activity rather than from the fragment.
            Intent intent = new Intent(new Intent(getActivity(), UnNormalFlightActivity.class));
            intent.putExtra("changeDatePosition", changeDatePosition);
            intent.putExtra("ticketImageForChangedate", (Serializable) changeDateTicketMap);
            intent.putExtra("changeDate", (Serializable) listForChangeDate);
            intent.putExtra("refund", (Serializable) refund);
            // The enabled states let the next screen offer only the services this screen allowed.
            intent.putExtra("isRefund", refundButton.isEnabled());
            intent.putExtra("isChangeDate", changeDateButton.isEnabled());
            intent.putExtra("FlgDyn", (Serializable) flgDyn);
            intent.putExtra("isDelay", delayCertificateButton.isEnabled());
            // The ticket number comes from the field, while the optional flightInfor extra comes
            // from the argument.
            intent.putExtra("ticketNo", StringUtil.valueOf(this.flightInfor.getTICKETNUMBER()));

            // The flightInfor extra is added only when the caller passed one.
            if (flightInfor != null) {
                intent.putExtra("flightInfor", flightInfor);
            }
            getActivity().startActivity(intent);
        }
    }

    /**
     * Returns an empty map when the first ticket image or coupon is missing, which
     * showUnNormalFlight treats as a reason to stop.
     */
    public Map<String, Object> buildFlightInfoMap() {
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return new HashMap<>();
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return new HashMap<>();
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return new HashMap<>();
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return new HashMap<>();
        }
        String ticketNO = ticketImage.getTicketNumber();
        String unionTicketNo = ticketImage.unionTicketNumber;
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", userInfo.getUserId());
        // A non-empty union ticket number replaces the ticket number.
        param.put("ticketNO", StringUtils.isEmpty(unionTicketNo) ? ticketNO : unionTicketNo);
        param.put("date", ticketCoupon.getDepartureDate());
        param.put("org", ticketCoupon.getDepartureAirportCode());
        param.put("dst", ticketCoupon.getArrivalAirportCode());
        param.put("flightNO", ticketCoupon.getCarrierAirlineCode() + ticketCoupon.getCarrierFlightNumber());
        // identityNo comes from the host's FlightInfor, the rest from the loaded detail.
        param.put("identityNo", flightInfor.getCERTID());
        param.put("class", ticketCoupon.cabinClassType);
        return param;
    }

    /**
     * Returns an empty map when data is missing. Otherwise ticketNo and ticketNumber both carry
     * the union number when it is non-empty, and the plain ticket number when it is not.
     */
    public Map<String, Object> buildRefundParams() {
        List<TicketImage> ticketImageList = flightDetailInfor.getTicketImageList();
        if (ticketImageList == null || ticketImageList.size() == 0) {
            return new HashMap<>();
        }
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null) {
            return new HashMap<>();
        }
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0) {
            return new HashMap<>();
        }
        TicketCoupon ticketCoupon = ticketCouponList.get(0);
        if (ticketCoupon == null) {
            return new HashMap<>();
        }
        TicketImageStatusBean statusBean = flightDetailInfor.getTicketImageStatusBean();
        String classOfService = ticketCoupon.getClassOfService();

        String ticketNumber = ticketImage.getTicketNumber();
        String unionTicketNo = ticketImage.unionTicketNumber;
        Map<String, Object> map = new HashMap<>();
        // Both keys receive the same value by opposite tests: for a union number "U" and ticket
        // "T", both are "U"; with no union number both are "T".
        map.put("ticketNo", StringUtils.isEmpty(unionTicketNo) ? ticketNumber : unionTicketNo);
        // Same value as ticketNo, stored under a second key.
        map.put("ticketNumber", !StringUtils.isEmpty(unionTicketNo) ? unionTicketNo : ticketNumber);
        map.put("userId", userInfo.getUserId());
        map.put("vipCard", userInfo.getZiYinNo());
        map.put("innetMethod", "2");
        map.put("orderMileageType", StringUtil.valueOf(statusBean == null ? "" : statusBean.getOrderType()));
        map.put("classOfService", classOfService);
        map.put("agy", ticketImage.getAgy());
        map.put("AgencyDataIATA", ticketImage.getAgencyDataIATA());
        return map;
    }

    /**
     * Request code 2 with granted results and a passing permission check starts a location request
     * with an empty callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All three conditions must hold before the location helper is called.
        if (PermissionUtil.isGranted(grantResults) && requestCode == 2 && PermissionChecker.checkPermission(getActivity())) {
            LocationHelper.requestLocation((AppCompatActivity) getActivity(), new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Called by the host; the listener is used by showAvailableButtons and the irregular flight
     * entry.
     */
    public void setDetailListener(TravelDetailActivity.FlightDataListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public NBSTraceUnit _nbs_trace;
    /**
     * Tracing calls wrap the normal onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    /**
     * The tracing pause call runs before the normal pause.
     */
    @Override
    public void onPause(){
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),this.isVisible());
        super.onPause();
    }
    /**
     * Tracing resume calls bracket the normal resume.
     */
    @Override
    public void onResume(){
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.neu.airchina.travel.TravelServiceFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.neu.airchina.travel.TravelServiceFragment");
    }
    /**
     * Tracing start calls bracket the normal start.
     */
    @Override
    public void onStart(){
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.neu.airchina.travel.TravelServiceFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.neu.airchina.travel.TravelServiceFragment");
    }
}
