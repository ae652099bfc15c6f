/*
 * Shows the details of one booked flight leg inside TravelDetailActivity. The list item from the
 * intent drives a trip-detail request and a rebook-info request, each on a worker thread, and
 * their results come back as messages to a main-thread Handler that fills the views. Once detail
 * arrives, showTicketDetail stores the coupon matching the item's airports in currentCoupon, then
 * updateFlightProgress places the stage marker and starts a one-second countdown. flightDetail and
 * currentCoupon are shared by the handler and the click paths, which return early or are not yet
 * wired until they are set. The destroyed flag makes the handler drop messages after onDestroy.
 */
package com.neu.airchina.travel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.checkin.CheckinBoardingpassActivity;
import com.neu.airchina.checkin.CheckinPersonListActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.elvelix.DetailActivity;
import com.neu.airchina.elvelix.ElveLixListActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.CheckInBigSpaceOrderDetailActivity;
import com.neu.talrarix.travel.airdata.FareGroup;
import com.neu.talrarix.travel.airdata.FlightDetailInfor;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.talrarix.travel.airdata.TicketCoupon;
import com.neu.talrarix.travel.airdata.TicketImage;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情Fragment
 */
@NBSInstrumented
public class TravelDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * The four stage labels of the progress bar, from left to right check-in, boarding, take-off
     * and arrival. updateFlightProgress marks the current stage with setSelected, disables passed
     * stages with setEnabled(false) and reads their right edges to place manIcon.
     */
    private TextView arrivalText,//到达
            checkInText, //值机
            boardingText,//登机
            takeOffText;//起飞
    // 飞行进度相关
    private TextView countDownText;//飞行倒计时
    /**
     * Shown beside countDownText while a countdown may run, and hidden in the in-flight and
     * arrived states.
     */
    private TextView lastDepTimeText;//剩余起飞时间
    /**
     * Made visible only for the in-flight and arrived states; its drawable is changed only in the
     * in-flight state.
     */
    private ImageView flyingStateIcon;//飞行中的图标
    /**
     * Marker on the progress bar; its FrameLayout left margin is recomputed from the stage label
     * positions on every updateFlightProgress call.
     */
    private ImageView manIcon;
    /**
     * rootView is the inflated layout saved in onViewCreated and used for later lookups.
     * unusualFlightView is only looked up in showTicketDetail, so setUnusualFlightState needs that
     * method to have run first.
     */
    private View rootView, unusualFlightView; // 非常规航班
    /**
     * Check-in entry. Its clicks go to requestCheckInConnect, and MSG_DETAIL_LOADED sets its
     * enabled state from the ticket status bean.
     */
    private RelativeLayout checkInLayout;
    /**
     * Set by the host through setCallback and may stay null, so each use checks it first.
     * onDataChanged gets code 2 with the wait-seat status, or code 1 with the next-trip info when
     * the irregular flight entry is tapped.
     */
    private TravelDetailActivity.FlightDataListener callback;
    // 倒计时是否进行中
    private boolean countingDown = false;
    /**
     * Set in onDestroy. From then on the handler drops every message, which also ends the boarding
     * blink and countdown chains that are still queued.
     */
    private boolean destroyed = false;
    /**
     * Taken from UserManager in onViewCreated. When it is null no request starts, so flightDetail
     * stays null and the paths that read the user are not reached.
     */
    private UserInfo userInfo;
    /**
     * Filled by rebookListener with twelve fields copied from the first record of the rebook
     * query.
     */
    private Map<String, Object> rebookUserInfo = new HashMap<>();
    /**
     * The list item passed in the intent as "itemData". Its departure and arrival codes select
     * currentCoupon and filter flight status results.
     */
    private FlightInfor flightInfo;
    /**
     * Parsed on the request callback thread in requestTripDetail and handed to the main thread
     * through MSG_DETAIL_LOADED. It is null until then, so readers either check for null or belong
     * to views that are wired only after load.
     */
    private FlightDetailInfor flightDetail;
    /**
     * The first coupon whose airports match flightInfo, set in showTicketDetail. It stays null
     * when no leg matches or detail never loads, and getNextTripInfo returns null in that case.
     */
    private TicketCoupon currentCoupon = null;
    /**
     * Public trace handle field used by the performance instrumentation.
     */
    public NBSTraceUnit _nbs_trace;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.neu.airchina.travel.TravelDetailFragment");
        // Inflated without attaching to container (false), because the fragment manager attaches
        // the returned view. The instrumentation begin and end calls bracket the inflate.
        View inflate = inflater.inflate(R.layout.layout_travel_detail, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.neu.airchina.travel.TravelDetailFragment");
        return inflate;
    }

    /**
     * EventBus subscriber delivered on the main thread. Any posted TravelTimeUtils event makes the
     * trip info row clickable, and a click on that row runs requestElveLix. Until such an event
     * arrives, this file gives the row no click listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTripInfoViewEnable(TravelTimeUtils travelTimeUtils) {
        rootView.findViewById(R.id.ll_travel_datail_info_parent).setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here pairs with the unregister in onDestroy. It has to happen before a
        // TravelTimeUtils event is posted, or setTripInfoViewEnable misses that event.
        EventBus.getDefault().register(this);
        // Sets the shared trip-detail flag to "1" each time this view is created.
        AppConstants.tripDetailFlag = "1";
        // Saved before any request starts, because showTicketDetail and the handler branches look
        // up views through rootView.
        rootView = view;
        userInfo = UserManager.getInstance().getUserInfo();
        checkInLayout = (RelativeLayout) view.findViewById(R.id.rl_detail_check_in);
        lastDepTimeText = (TextView) view.findViewById(R.id.tv_detail_last_deptime);
        countDownText = (TextView) view.findViewById(R.id.tv_detail_time_desc);
        flyingStateIcon = (ImageView) view.findViewById(R.id.iv_detail_flying_state);
        checkInText = (TextView) view.findViewById(R.id.tv_travel_state_check_in);
        manIcon = (ImageView) view.findViewById(R.id.iv_travel_state_man);
        boardingText = (TextView) view.findViewById(R.id.tv_travel_state_boarding);
        takeOffText = (TextView) view.findViewById(R.id.tv_travel_state_take_off);
        arrivalText = (TextView) view.findViewById(R.id.tv_travel_state_arrivals);
        // For a "history" travelType the check-in status row and plane image are hidden. A missing
        // extra leaves both visible. This visibility is read again later by the ifHide branch of
        // showTicketDetail.
        if ("history".equals(getActivity().getIntent().getStringExtra("travelType"))) {
            // 历史行程隐藏值机状态和飞机背景图
            view.findViewById(R.id.ll_check_in_status).setVisibility(View.GONE);
            view.findViewById(R.id.iv_mi_detail).setVisibility(View.GONE);
        }
        // The loading indicator shows only when the host is a BaseActivity. It is hidden by the
        // request completion paths.
        showProgress();
        // Normalised to a flag: any value other than "1", including a missing extra, is sent as
        // "0".
        String pushFlag = "1".equals(getActivity().getIntent().getStringExtra("pushFlag")) ? "1" : "0";
        // May be null when the intent carries no item; the guard below then skips both requests.
        flightInfo = (FlightInfor) getActivity().getIntent().getSerializableExtra("itemData");
        // Both requests need a logged-in user and the list item. Without them flightDetail stays
        // null, and requestCheckInConnect and requestElveLix then return at once.
        if (null != userInfo && null != flightInfo) {
            requestTripDetail(pushFlag);
            requestRebookInfo();
        }
        // Wired even when no request started. A tap then reaches requestCheckInConnect, which
        // returns at once while flightDetail is null.
        bindCheckInClick();

    }

    // 展示行程详情
    private void showTicketDetail() {
        // Runs on the main thread from MSG_DETAIL_LOADED. The boarding banner is handled before
        // any early return, so it shows and starts blinking even when the ticket data below is
        // missing. The blink chain starts in the highlighted state.
        if (flightDetail.boardingRemind) {
            rootView.findViewById(R.id.tv_go_boarding).setVisibility(View.VISIBLE);
            handler.obtainMessage(MSG_BLINK_BOARDING, true).sendToTarget();
        } else
            rootView.findViewById(R.id.tv_go_boarding).setVisibility(View.GONE);
        List<TicketImage> ticketImageList = flightDetail.getTicketImageList();
        // The rest of the screen is filled only when the status bean exists and there is at least
        // one ticket image. Otherwise the method returns quietly: the layout keeps its defaults,
        // no error dialog appears, and the progress bar is not updated.
        if (flightDetail.getTicketImageStatusBean() == null) {
            return;
        }
        if (null == ticketImageList || ticketImageList.size() <= 0) {
            return;
        }
        // Only the first ticket image is used. Its fare group list must hold at least one entry,
        // because get(0) is called without a check.
        TicketImage ticketImage = ticketImageList.get(0);
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        FareGroup fareGroup = ticketImage.getFareGroupList().get(0);
        // Picks the first coupon whose departure and arrival codes both equal the list item's
        // codes. Example: a ticket with legs A→B and B→C, opened from the B→C item, selects the
        // second coupon and the loop stops there.
        for (int i = 0; i < ticketCouponList.size(); i++) {
            TicketCoupon ticketCoupon = ticketCouponList.get(i);
            if (flightInfo.getDEPARTURECODE().equals(ticketCoupon.getDepartureAirportCode())
                    && flightInfo.getAIRPORTCODE().equals(ticketCoupon.getArrivalAirportCode())) {
                currentCoupon = ticketCoupon;
                break;
            }
        }
        // When no leg matches, the info-failed dialog appears, and its confirm finishes the host
        // activity.
        if (currentCoupon == null) {
            handler.sendEmptyMessage(MSG_GET_INFO_FAILED);
            return;
        }
        // 航班号
        if (isAdded())
            ((TravelDetailActivity) getActivity()).showTitle(currentCoupon.getCarrierAirlineCode() + currentCoupon.getCarrierFlightNumber());
        // These two codes feed the airport and city lookups further down.
        String departureAirportCode = currentCoupon.getDepartureAirportCode();
        String arrivalAirportCode = currentCoupon.getArrivalAirportCode();
        // 餐食
        String foodString = "";
        // Meal codes B, D, R and S pick a localized label. Any other value, including null, leaves
        // the meal field empty.
        if ("B".equals(currentCoupon.isMeal)) {
            foodString = getResources().getString(R.string.detail_breakfast);
        } else if ("D".equals(currentCoupon.isMeal)) {
            foodString = getResources().getString(R.string.detail_dinner);
        } else if ("R".equals(currentCoupon.isMeal)) {
            foodString = getResources().getString(R.string.detail_refreshment);
        } else if ("S".equals(currentCoupon.isMeal)) {
            foodString = getResources().getString(R.string.detail_snack);
        }
        // isOpen为Y时隐藏值机状态和飞机背景图
        if ("Y".equals(currentCoupon.getIsOpen())) {
            rootView.findViewById(R.id.ll_check_in_status).setVisibility(View.GONE);
            rootView.findViewById(R.id.iv_mi_detail).setVisibility(View.GONE);
        }
        TextView detail_date_week = (TextView) rootView.findViewById(R.id.tv_detail_date_week);
        TextView tv_detail_meal = (TextView) rootView.findViewById(R.id.tv_detail_meals);
        TextView tv_detail_seat_num = (TextView) rootView.findViewById(R.id.tv_detail_seat_num);
        TextView tv_detail_gate = (TextView) rootView.findViewById(R.id.tv_detail_gate);
        TextView tv_travel_all_time = (TextView) rootView.findViewById(R.id.tv_travel_all_time);
        TextView tv_travel_all_km = (TextView) rootView.findViewById(R.id.tv_travel_all_km);
        TextView tv_detail_ticket_fee = (TextView) rootView.findViewById(R.id.tv_detail_ticket_fee);
        TextView tv_detail_taxes = (TextView) rootView.findViewById(R.id.tv_detail_taxes);
        TextView tv_detail_cabin = (TextView) rootView.findViewById(R.id.tv_detail_cabin);
        TextView tv_end_time_space = (TextView) rootView.findViewById(R.id.tv_end_time_space);
        TextView tv_deptime_title = (TextView) rootView.findViewById(R.id.tv_deptime_title);
        TextView tv_detail_package_limit = (TextView) rootView.findViewById(R.id.tv_detail_package_limit);
        TextView tv_detail_check_in_status = (TextView) rootView.findViewById(R.id.tv_detail_check_in_status);
        TextView tv_arrtime_title = (TextView) rootView.findViewById(R.id.tv_arrtime_title);
        TextView tv_plan_dept_time = (TextView) rootView.findViewById(R.id.tv_plan_dept_time);
        TextView tv_plan_arr_time = (TextView) rootView.findViewById(R.id.tv_plan_arr_time);
        TextView tv_plan_stop_checkin = (TextView) rootView.findViewById(R.id.tv_plan_stop_checkin);
        TextView tv_stoptime_checkin = (TextView) rootView.findViewById(R.id.tv_stoptime_checkin);

        MarqueeTextView mltv_detail_dep_airport = (MarqueeTextView) rootView.findViewById(R.id.mltv_detail_dep_airport);
        MarqueeTextView mltv_detail_dep_city = (MarqueeTextView) rootView.findViewById(R.id.mltv_detail_dep_city);
        MarqueeTextView mltv_detail_arr_airport = (MarqueeTextView) rootView.findViewById(R.id.mltv_detail_arr_airport);
        MarqueeTextView mltv_detail_arr_city = (MarqueeTextView) rootView.findViewById(R.id.mltv_detail_arr_city);

        MarqueeTextView mltv_detail_dep_time = (MarqueeTextView) rootView.findViewById(R.id.mltv_detail_dep_time);
        MarqueeTextView mltv_detail_arr_time = (MarqueeTextView) rootView.findViewById(R.id.mltv_detail_arr_time);

        LinearLayout ll_plan_time = (LinearLayout) rootView.findViewById(R.id.ll_plan_time);
        // 候补座位相关视图
        RelativeLayout rl_student_bar = (RelativeLayout) rootView.findViewById(R.id.rl_student_bar);
        RelativeLayout rl_student_seat = (RelativeLayout) rootView.findViewById(R.id.rl_student_seat);
        TextView tv_student_status = (TextView) rootView.findViewById(R.id.tv_student_status);
        TextView tv_seat_ratio = (TextView) rootView.findViewById(R.id.tv_seat_ratio);
        TextView tv_student_barinfo = (TextView) rootView.findViewById(R.id.tv_student_barinfo);
        // The wait-seat fields go through StringUtil.valueOf so that the comparisons below run on
        // strings.
        String ifWait = StringUtil.valueOf(currentCoupon.ifWait);
        final String waitStatus = StringUtil.valueOf(currentCoupon.waitStatus);
        String waitRatio = StringUtil.valueOf(currentCoupon.waitRatio);
        final String waitInfo = StringUtil.valueOf(currentCoupon.waitInfo);
        // When ifWait is "1", the wait-seat bar and seat box are shown. Otherwise the host is told
        // "NO_SEAT" and the global AppConfig.showWaitSeat flag is cleared; that flag is never set
        // back to true here.
        if ("1".equals(ifWait)) {
            rl_student_bar.setVisibility(View.VISIBLE);
            rl_student_seat.setVisibility(View.VISIBLE);
            tv_student_barinfo.setText(waitInfo);
            // The tip shown depends only on whether waitInfo is empty; the waitInfo text itself
            // already sits on the bar.
            tv_student_barinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (StringUtils.isEmpty(waitInfo)) {
                        DialogUtils.showTip(getContext(), getString(R.string.string_no_bar_info));
                    } else {
                        DialogUtils.showTip(getContext(), getString(R.string.string_bar_info));
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // 客票状态为O时显示座位状态
            if ("O".equals(currentCoupon.getCouponStatus())) {
                if ("yellow".equals(waitStatus)) {
                    tv_student_status.setTextColor(getResources().getColor(R.color.color_yellow_f5a623));
                    tv_student_status.setText(getString(R.string.string_less_empty));
                    tv_seat_ratio.setBackgroundResource(R.drawable.icon_student_yellow);
                    tv_seat_ratio.setPadding(0, 0, LanguageUtil.dip2px(getContext(), 24.0F), 0);
                } else if ("red".equals(waitStatus)) {
                    tv_student_status.setTextColor(getResources().getColor(R.color.red_B100E));
                    tv_student_status.setText(getString(R.string.string_less_full));
                    tv_seat_ratio.setBackgroundResource(R.drawable.icon_student_red);
                    tv_seat_ratio.setPadding(0, 0, LanguageUtil.dip2px(getContext(), 11.0F), 0);
                } else {
                    tv_student_status.setTextColor(Color.parseColor("#00983E"));
                    tv_student_status.setText(getString(R.string.string_more_empty));
                    tv_seat_ratio.setBackgroundResource(R.drawable.icon_student_green);
                    tv_seat_ratio.setPadding(0, 0, LanguageUtil.dip2px(getContext(), 25.0F), 0);
                }
                // The ratio is shown as the raw value plus a percent sign, so "35" becomes "35%".
                tv_seat_ratio.setText(waitRatio + "%");
                // The host receives code 2 with the raw waitStatus string. For any coupon not in
                // status "O", it receives "NO_SEAT" instead.
                if (callback != null) {
                    callback.onDataChanged(2, waitStatus, null, null, null);
                }
            } else {
                if (callback != null) {
                    callback.onDataChanged(2, "NO_SEAT", null, null, null);
                }
            }
        } else {
            if (callback != null) {
                callback.onDataChanged(2, "NO_SEAT", null, null, null);
            }
            AppConfig.showWaitSeat = false;
        }
        // Both stop-check-in labels open the same expected-time tip in onClick.
        tv_plan_stop_checkin.setOnClickListener(this);
        tv_stoptime_checkin.setOnClickListener(this);
        // 航班日期周
        detail_date_week.setText(LanguageUtil.formatDateWithWeek(getContext(), currentCoupon.getDepartureDate()));
        // 非常规航班
        unusualFlightView = rootView.findViewById(R.id.tv_un_normal_flight);
        // Irregular flights reveal the entry with state 1. That makes it visible but leaves its
        // enabled state as the layout set it.
        if (flightDetail.isIrregularFlight()) {
            setUnusualFlightState(1);
        }
        // 餐食
        tv_detail_meal.setText(foodString);
        // 根据ifHide标识处理座位号和登机口
        if ("1".equals(currentCoupon.ifHide)) {
            tv_detail_seat_num.setText(StringUtils.isEmpty(currentCoupon.seatNo) ? " --" : currentCoupon.seatNo);
            tv_detail_gate.setText(StringUtils.isEmpty(currentCoupon.gate) ? " --" : currentCoupon.gate);
        } else {
            // 值机状态已隐藏时直接隐藏值机入口，否则隐藏座位号和登机口
            if (rootView.findViewById(R.id.ll_check_in_status).getVisibility() == View.GONE)
                checkInLayout.setVisibility(View.GONE);
            else rootView.findViewById(R.id.ll_detail_seatno_gate).setVisibility(View.GONE);
        }
        // 飞行时长
        tv_travel_all_time.setText(StringUtils.isEmpty(currentCoupon.flightTime) ? " -- " : currentCoupon.flightTime + getResources().getString(R.string.travel_detail_minute));
        // Duration and distance labels become visible only here. Their text is the value plus a
        // minute or mileage suffix, so "125" becomes "125" followed by the minute label; an empty
        // value gives " -- ".
        tv_travel_all_time.setVisibility(View.VISIBLE);
        // 飞行里程
        tv_travel_all_km.setText(StringUtils.isEmpty(currentCoupon.flightDistance) ? " -- " : currentCoupon.flightDistance + getResources().getString(R.string.travel_detail_mileage));
        tv_travel_all_km.setVisibility(View.VISIBLE);
        // 值机状态信息
        tv_detail_check_in_status.setText(StringUtils.isEmpty(currentCoupon.checkInStatusMsg) ? " -- " : currentCoupon.checkInStatusMsg);
        // 出发信息
        String tvDepAirport = CityNameResolver.getInstance().getAirportName(departureAirportCode, getContext());
        // The terminal is appended to the airport name with no separator unless it is "--". For
        // example, terminal "T2" gives the airport name followed directly by "T2".
        mltv_detail_dep_airport.setText(tvDepAirport + ("--".equals(currentCoupon.getDepartureTerminal()) ? "" : currentCoupon.getDepartureTerminal()));
        // City and airport names come from CityNameResolver, keyed by airport code.
        mltv_detail_dep_city.setText(CityNameResolver.getInstance().getCityName(departureAirportCode, getContext()));
        // 到达信息
        String tvArrAirport = CityNameResolver.getInstance().getAirportName(arrivalAirportCode, getContext());
        mltv_detail_arr_airport.setText(tvArrAirport + ("--".equals(currentCoupon.getArrivalTerminal()) ? "" : currentCoupon.getArrivalTerminal()));
        mltv_detail_arr_city.setText(CityNameResolver.getInstance().getCityName(arrivalAirportCode, getContext()));
        // 票价
        tv_detail_ticket_fee.setText(fareGroup.currencyCode + " " + fareGroup.getBaseFareAmount());
        // 税费
        tv_detail_taxes.setText(ticketImage.getFareGroupList().get(0).getTaxesAmount());
        // 舱位等级
        tv_detail_cabin.setText(currentCoupon.getCabinName() + " " + "[" + currentCoupon.getClassOfService() + "]");
        // 行李额
        tv_detail_package_limit.setText(currentCoupon.getBaggageAllowance());
        // The baggage row is wired only after currentCoupon is set, and the onClick branch relies
        // on that because it reads the coupon's physicalFlag.
        rootView.findViewById(R.id.ll_detail_package_limit).setOnClickListener(this);
        // Open tickets show no times at all. For other tickets, the dates, actual, expected or
        // planned times, and the stop-check-in notice are worked out below.
        if ("Y".equals(currentCoupon.getIsOpen())) {
            mltv_detail_dep_time.setText("");
            mltv_detail_arr_time.setText("");
        } else {
            String serverDepDate = currentCoupon.getDepartureDate();
            String serverArrDate = currentCoupon.getArrivalDate();
            // The day-span label appears only when both dates are present, neither is "--", and
            // they differ. DateUtils.getDateSpan formats the gap between them.
            if (StringUtils.isEmpty(serverDepDate) || StringUtils.isEmpty(serverArrDate) || serverDepDate.equals(serverArrDate) || "--".equals(serverDepDate) || "--".equals(serverArrDate)) {
                tv_end_time_space.setVisibility(View.GONE);
            } else {
                String time = DateUtils.getDateSpan(currentCoupon.getDepartureDate(), currentCoupon.getArrivalDate());
                tv_end_time_space.setText(time);
                tv_end_time_space.setVisibility(View.VISIBLE);
            }
            // 实际时间优先，其次预计时间，否则计划时间
            String outPlanTime = currentCoupon.realDepTime, inPalnTime = currentCoupon.realArrTime, planDeptTime = StringUtil.valueOf(currentCoupon.getDepartureTime()), planArrTime = StringUtil.valueOf(currentCoupon.getArrivalTime());
            // Departure time priority: the actual time wins when it is present and not "--" or
            // "--:--". Next comes the expected time when depDateReadyFlag is "1", and otherwise
            // the planned time. Each branch also sets the matching title.
            if (!StringUtils.isEmpty(outPlanTime) && !"--".equals(outPlanTime) && !"--:--".equals(outPlanTime)) {
                tv_deptime_title.setText(getString(R.string.string_act_dep));
                mltv_detail_dep_time.setText(DateUtils.formatTime(outPlanTime));
                tv_deptime_title.setVisibility(View.VISIBLE);
            } else if ("1".equals(currentCoupon.depDateReadyFlag)) {
                tv_deptime_title.setText(getResources().getString(R.string.travel_detail_expect_dep));
                mltv_detail_dep_time.setText(currentCoupon.depTimeReady);
                tv_deptime_title.setVisibility(View.VISIBLE);
            } else {
                tv_deptime_title.setText(getResources().getString(R.string.travel_detail_plan_dep));
                mltv_detail_dep_time.setText(planDeptTime);
                tv_deptime_title.setVisibility(View.VISIBLE);
            }
            // Arrival uses the same priority as departure, with the expected time keyed on
            // arrDateReadyFlag.
            if (!StringUtils.isEmpty(inPalnTime) && !"--".equals(inPalnTime) && !"--:--".equals(inPalnTime)) {
                tv_arrtime_title.setText(getString(R.string.string_act_arr));
                mltv_detail_arr_time.setText(DateUtils.formatTime(inPalnTime));
                tv_arrtime_title.setVisibility(View.VISIBLE);
            } else if ("1".equals(currentCoupon.arrDateReadyFlag)) {
                tv_arrtime_title.setText(getResources().getString(R.string.travel_detail_expect_arr));
                mltv_detail_arr_time.setText(currentCoupon.arrTimeReady);
                tv_arrtime_title.setVisibility(View.VISIBLE);
            } else {
                tv_arrtime_title.setText(getResources().getString(R.string.travel_detail_plan_arr));
                mltv_detail_arr_time.setText(planArrTime);
                tv_arrtime_title.setVisibility(View.VISIBLE);
            }
            // 显示计划时间和截止值机时间提示
            if (!StringUtils.isEmpty(planDeptTime) || !StringUtils.isEmpty(planArrTime)) {
                String stopCheckinTime = currentCoupon.checkTime;
                if ("1".equals(currentCoupon.depDateReadyFlag) || "1".equals(currentCoupon.arrDateReadyFlag)) {
                    tv_plan_dept_time.setText(getResources().getString(R.string.plan) + currentCoupon.getDepartureTime());
                    tv_plan_arr_time.setText(getResources().getString(R.string.plan) + currentCoupon.getArrivalTime());
                    // A checkTime of "0" shows the unchanged-time text instead of a clock time.
                    if ("0".equals(stopCheckinTime)) {
                        tv_plan_stop_checkin.setText(getResources().getString(R.string.check_in_time_nochange));
                    } else {
                        try {
                            // Characters 11 to 15 are taken as the clock time: a value made of a
                            // ten-character date, a space and "HH:mm:ss" yields "HH:mm". A shorter
                            // value throws, and the catch shows the whole value instead.
                            String deadCheckinTime = stopCheckinTime.substring(11, 16);
                            tv_plan_stop_checkin.setText(String.format(getResources().getString(R.string.stop_checkin), deadCheckinTime));
                        } catch (Exception e) {
                            // 异常，直接绑定
                            tv_plan_stop_checkin.setText(String.format(getResources().getString(R.string.stop_checkin), stopCheckinTime));
                        }
                    }
                    ll_plan_time.setVisibility(View.VISIBLE);
                } else {
                    if ("CA".equalsIgnoreCase(currentCoupon.operatingAirlineCode)) {
                        if ("0".equals(stopCheckinTime)) {
                            tv_stoptime_checkin.setText(getResources().getString(R.string.check_in_time_nochange));
                        } else {
                            try {
                                // Same extraction as for the secondary row. A value shorter than
                                // 16 characters falls back to the full string.
                                String deadCheckinTime = stopCheckinTime.substring(11, 16);
                                tv_stoptime_checkin.setText(String.format(getResources().getString(R.string.stop_checkin), deadCheckinTime));
                            } catch (Exception e) {
                                // 异常，直接绑定
                                tv_stoptime_checkin.setText(String.format(getResources().getString(R.string.stop_checkin), stopCheckinTime));
                            }
                        }
                        tv_stoptime_checkin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // 联程下一程信息展示
        FlightInfor tripInfo = currentCoupon.tripInfo;
        // The connecting-leg notice and row appear only when the matched coupon carries tripInfo.
        if (tripInfo != null) {
            bindNextTripInfo(rootView, tripInfo);
        }
        // The progress bar and countdown are refreshed last, once currentCoupon and every label
        // above are final.
        updateFlightProgress();
    }

    /***
     * 根据航班状态设置 非常规航班显示情况
     *
     * @param flightStatus  1.显示非常规航班入口 2.显示并设为可点击
     */
    @SuppressLint("NewApi")
    public void setUnusualFlightState(int flightStatus) {
        // The entry is revealed only while it is still GONE, so repeated calls add no duplicate
        // listener or rule. The date label's rule changes from centred to left-aligned; removeRule
        // is available from API level 17.
        if (View.GONE == unusualFlightView.getVisibility()) {
            TextView detail_date_week = (TextView) rootView.findViewById(R.id.tv_detail_date_week);
            unusualFlightView.setVisibility(View.VISIBLE);
            unusualFlightView.setOnClickListener(this);
            // 日期改为靠左对齐
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detail_date_week.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        // Only state 2 enables the entry, and onClick forwards taps only while it is enabled.
        if (2 == flightStatus) {
            unusualFlightView.setEnabled(true);
        }
    }

    /**
     * Derives the countdown text and the progress bar stage from currentCoupon. It is called after
     * load and again by the countdown tick when the count reaches zero, so every branch resets the
     * marker margin and text it depends on.
     */
    private void updateFlightProgress() {

        String countDownStr = currentCoupon.countDown;
        long countDown = 0;
        try {
            // countDown is in seconds. An empty value parses as 0, and a non-numeric value throws
            // and leaves 0; both show " --".
            countDown = Long.parseLong(StringUtils.isEmpty(countDownStr) ? "0" : countDownStr);
        } catch (Exception e) {
        }
        String couponStatus = currentCoupon.getCouponStatus();
        // 倒计时显示
        if ((couponStatus.equals("C") || couponStatus.equals("O") || couponStatus.equals("L")) && currentCoupon.getIsOpen().equals("N")) {
            lastDepTimeText.setVisibility(View.VISIBLE);
            if (countDown > 0) {
                countDownText.setText(TimeFormatUtils.formatDuration(countDown, getContext()));
            } else {
                countDownText.setText(" --");
            }
        } else {
            lastDepTimeText.setVisibility(View.VISIBLE);
            countDownText.setText(" --");
        }
        // 根据状态判断值机、登机等状态
        int leftMargin = 0;
        FrameLayout.LayoutParams params;
        String isTakeOffArrive = currentCoupon.getIsTakeOffArrive();
        // isTakeOffArrive "1" (in flight) or "2" (arrived) decides the bar before the coupon
        // status is consulted.
        if ("1".equals(isTakeOffArrive) || "2".equals(isTakeOffArrive)) {
            checkInText.setEnabled(false);
            boardingText.setSelected(true);
            // 根据上述状态判断是哪个状态。其中1为飞行中，2为到达
            if (isTakeOffArrive.equals("1")) {
                lastDepTimeText.setVisibility(View.GONE);
                // 正在飞行
                countDownText.setText(R.string.trave_flying_doing);
                flyingStateIcon.setBackgroundResource(R.drawable.ic_in_flight);
                flyingStateIcon.setVisibility(View.VISIBLE);
                // Right edges and widths come from the views' last layout pass. Before the first
                // layout they are zero, which puts the marker at the left.
                leftMargin = takeOffText.getRight();
                boardingText.setEnabled(false);
                takeOffText.setSelected(true);
            } else if (isTakeOffArrive.equals("2")) {
                // 到达
                lastDepTimeText.setVisibility(View.GONE);
                countDownText.setText(R.string.trave_flying_finish);
                flyingStateIcon.setVisibility(View.VISIBLE);
                // For arrival the marker ends one full icon width before arrivalText's right edge.
                // Example: a right edge of 600 px and an icon width of 40 px give 600 - 20 = 580
                // here, and 580 - 20 = 560 after the shared step below.
                leftMargin = arrivalText.getRight() - manIcon.getWidth() / 2;
                boardingText.setEnabled(false);
                takeOffText.setEnabled(false);
                arrivalText.setSelected(true);
            }
            // Shared positioning for both flagged states. Example: in flight, a takeOffText right
            // edge of 300 px with a 40 px icon gives a margin of 280 px, which centres the marker
            // on that edge.
            params = (FrameLayout.LayoutParams) manIcon.getLayoutParams();
            params.leftMargin = leftMargin - manIcon.getWidth() / 2;
            manIcon.setLayoutParams(params);
        } else {
            // Without a take-off or arrival flag, the coupon status drives the bar. C marks
            // check-in, L marks boarding, F marks arrival, O puts the marker at the left start,
            // and any other status shows " --" at the left.
            if (couponStatus.equals("C")) {
                // 值机
                leftMargin = checkInText.getRight();
                params = (FrameLayout.LayoutParams) manIcon.getLayoutParams();
                params.leftMargin = leftMargin - manIcon.getWidth() / 2;
                manIcon.setLayoutParams(params);
                checkInText.setSelected(true);
            } else if (couponStatus.equals("L")) {
                // 登机
                leftMargin = boardingText.getRight();
                checkInText.setEnabled(false);
                boardingText.setSelected(true);
                params = (FrameLayout.LayoutParams) manIcon.getLayoutParams();
                params.leftMargin = leftMargin - manIcon.getWidth() / 2;
                manIcon.setLayoutParams(params);
            } else if (couponStatus.equals("F")) {
                // 到达
                lastDepTimeText.setVisibility(View.GONE);
                countDownText.setText(R.string.trave_flying_finish);
                flyingStateIcon.setVisibility(View.VISIBLE);
                // For status F the marker sits one full icon width left of arrivalText's right
                // edge. A right edge of 600 px and a 40 px icon give 560 px, the same place as the
                // arrived flag.
                leftMargin = arrivalText.getRight();
                params = (FrameLayout.LayoutParams) manIcon.getLayoutParams();
                params.leftMargin = leftMargin - manIcon.getWidth();
                manIcon.setLayoutParams(params);
                checkInText.setEnabled(false);
                boardingText.setEnabled(false);
                takeOffText.setEnabled(false);
                arrivalText.setSelected(true);
            } else if (couponStatus.equals("O")) {
                params = (FrameLayout.LayoutParams) manIcon.getLayoutParams();
                params.leftMargin = 0;
                manIcon.setLayoutParams(params);
            } else {
                lastDepTimeText.setVisibility(View.VISIBLE);
                countDownText.setText(" --");
                params = (FrameLayout.LayoutParams) manIcon.getLayoutParams();
                params.leftMargin = 0;
                manIcon.setLayoutParams(params);
            }
        }
        // 满足条件时启动值机倒计时
        if ((couponStatus.equals("C") || couponStatus.equals("O") || couponStatus.equals("L"))
                && currentCoupon.getIsOpen().equals("N") && !countDownText.getText().toString().contains("--")) {
            countingDown = true;
            handler.removeMessages(MSG_COUNTDOWN_TICK);
            handler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
        }
    }

    /**
     * 绑定联程下一程信息
     *
     * @param view           根视图
     * @param nextTripCoupon 下一程信息
     */
    private void bindNextTripInfo(View view, FlightInfor nextTripCoupon) {
        // Shows the notice text and the next leg's row. The row's click opens a new detail screen
        // for that leg.
        view.findViewById(R.id.ll_notice).setVisibility(View.VISIBLE);
        TextView tv_notice = (TextView) view.findViewById(R.id.tv_notice);
        tv_notice.setText(nextTripCoupon.midMsg);
        // 联程具体展示条目
        View ll_nextTripInfo = view.findViewById(R.id.ll_nextTripInfo);
        ll_nextTripInfo.setVisibility(View.VISIBLE);
        ll_nextTripInfo.setOnClickListener(this);
        // 航班日期
        String depDateWeek = nextTripCoupon.getDEPARTUREDATE() + " " + DateUtils.getWeekName(nextTripCoupon.getDEPARTUREDATE(), getResources());
        TextView tv_depDate = (TextView) view.findViewById(R.id.tv_depDate);
        tv_depDate.setText(depDateWeek);
        // 出发和到达城市
        String citys = AirportManager.getInstance(getContext()).getCityName(nextTripCoupon.getDEPARTURECODE()) + " - " + AirportManager.getInstance(getContext()).getCityName(nextTripCoupon.getAIRPORTCODE());
        TextView tv_dep_arr_city = (TextView) view.findViewById(R.id.tv_dep_arr_city);
        tv_dep_arr_city.setText(citys);
        // 航班号
        String flightNo = StringUtil.valueOf(nextTripCoupon.getAIRLINECODE()) + StringUtil.valueOf(nextTripCoupon.getFLIGHTNUMBER());
        TextView tv_flightNo = (TextView) view.findViewById(R.id.tv_flightNo);
        tv_flightNo.setText(flightNo);
        // 出发和到达时间
        TextView tv_depTime = (TextView) view.findViewById(R.id.tv_depTime);
        tv_depTime.setText(nextTripCoupon.getDEPARTURETIME());
        TextView tv_arrTime = (TextView) view.findViewById(R.id.tv_arrTime);
        tv_arrTime.setText(nextTripCoupon.getAIRPORTTIME());
        // getDayOffset compares the departure and arrival times. Zero leaves the offset label
        // hidden, a positive value gets a plus sign ("+1"), and a negative value keeps its minus
        // ("-1").
        int timeSpace = DateUtils.getDayOffset(nextTripCoupon.getDEPARTURETIME(), nextTripCoupon.getAIRPORTTIME());
        if (timeSpace != 0) {
            String timeDiff = "";
            if (timeSpace > 0) {
                timeDiff = "+" + String.valueOf(timeSpace);
            } else {
                timeDiff = String.valueOf(timeSpace);
            }
            TextView tv_arrTime_ = (TextView) view.findViewById(R.id.tv_arrTime_);
            tv_arrTime_.setVisibility(View.VISIBLE);
            tv_arrTime_.setText(timeDiff);
        }
        // 出发和到达机场以及航站楼
        String startAirPort = AirportManager.getInstance(getContext()).getAirportName(nextTripCoupon.getDEPARTURECODE()) + nextTripCoupon.getDEPARTURETERMINAL();
        TextView tv_depAirport = (TextView) view.findViewById(R.id.tv_depAirport);
        tv_depAirport.setText(startAirPort);
        String endAirport = AirportManager.getInstance(getContext()).getAirportName(nextTripCoupon.getAIRPORTCODE()) + nextTripCoupon.getARRIVALTERMINAL();
        TextView tv_arrAirport = (TextView) view.findViewById(R.id.tv_arrAirport);
        tv_arrAirport.setText(endAirport);
    }

    /**
     * Copies the boarding pass map into extras for CheckinBoardingpassActivity. Most fields go
     * through StringUtil.valueOf, but boardStream is converted with toString directly, so the map
     * must contain it. The ticket number is read from key "tkTNumber" and sent as "tKTNumber".
     */
    private void startBoardingPassActivity(Map<String, Object> passengerInfoDto, String tourIndex, String fromTerminal) {
        Intent intent = new Intent(getActivity(), CheckinBoardingpassActivity.class);
        String flightDate = StringUtil.valueOf(passengerInfoDto.get("flightDate"));
        intent.putExtra("flightDate", flightDate);
        String flightNO = StringUtil.valueOf(passengerInfoDto.get("flightNO"));
        intent.putExtra("flightNO", flightNO);
        String fltNO = StringUtil.valueOf(passengerInfoDto.get("fltNO"));
        intent.putExtra("fltNO", fltNO);
        String org = StringUtil.valueOf(passengerInfoDto.get("org"));
        intent.putExtra("org", org);
        String dst = StringUtil.valueOf(passengerInfoDto.get("dst"));
        intent.putExtra("dst", dst);
        String tKTNumber = StringUtil.valueOf(passengerInfoDto.get("tkTNumber"));
        intent.putExtra("tKTNumber", tKTNumber);
        String cabinType = StringUtil.valueOf(passengerInfoDto.get("cabinType"));
        intent.putExtra("cabinType", cabinType);
        String boardingGateNumber = StringUtil.valueOf(passengerInfoDto.get("boardingGateNumber"));
        intent.putExtra("boardingGateNumber", boardingGateNumber);
        String boardingTime = StringUtil.valueOf(passengerInfoDto.get("boardingTime"));
        intent.putExtra("boardingTime", boardingTime);
        String flightTime = StringUtil.valueOf(passengerInfoDto.get("flightTime"));
        intent.putExtra("flightTime", flightTime);
        String boardingNumber = StringUtil.valueOf(passengerInfoDto.get("boardingNumber"));
        intent.putExtra("boardingNumber", boardingNumber);
        String psrName = StringUtil.valueOf(passengerInfoDto.get("psrName"));
        intent.putExtra("psrName", psrName);
        String seatNO = StringUtil.valueOf(passengerInfoDto.get("seatNO"));
        intent.putExtra("seatNO", seatNO);
        String tourClass = StringUtil.valueOf(passengerInfoDto.get("tourClass"));
        intent.putExtra("tourClass", tourClass);
        // tourIndex and fromTerminal come from the caller's arguments rather than from the map.
        intent.putExtra("tourIndex", tourIndex);
        String if_verificationseal = StringUtil.valueOf(passengerInfoDto.get("if_verificationseal"));
        intent.putExtra("if_verificationseal", if_verificationseal);
        String cardNo = StringUtil.valueOf(passengerInfoDto.get("cardNo"));
        intent.putExtra("cardNo", cardNo);
        String level = StringUtil.valueOf(passengerInfoDto.get("level"));
        intent.putExtra("level", level);
        String totalFare = StringUtil.valueOf(passengerInfoDto.get("totalFare"));
        intent.putExtra("totalFare", totalFare);
        // The phone comes from the current user, or "" when it is empty. A logged-in user must
        // exist at this point.
        intent.putExtra("mobileNO", StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone()) ? "" : UserManager.getInstance().getUserInfo().getPhone());
        String NewEbpImgByteStr = StringUtil.valueOf(passengerInfoDto.get("newEbpImgByteStr"));
        intent.putExtra("newEbpImgByteStr", NewEbpImgByteStr);
        String bjson = passengerInfoDto.get("boardStream").toString();
        intent.putExtra("boardStream", bjson);
        String prompt = StringUtil.valueOf(passengerInfoDto.get("prompt"));
        intent.putExtra("prompt", prompt);
        String adcCode = StringUtil.valueOf(passengerInfoDto.get("adcCode"));
        intent.putExtra("adcCode", adcCode);
        String cardlevel = StringUtil.valueOf(passengerInfoDto.get("cardlevel"));
        intent.putExtra("cardlevel", cardlevel);
        String carrFlightNO = StringUtil.valueOf(passengerInfoDto.get("carrFlightNO"));
        intent.putExtra("carrFlightNO", carrFlightNO);
        String notSupportMsg = StringUtil.valueOf(passengerInfoDto.get("notSupportMsg"));
        intent.putExtra("notSupportMsg", notSupportMsg);
        String cardAirline = StringUtil.valueOf(passengerInfoDto.get("cardAirline"));
        intent.putExtra("cardAirline", cardAirline);
        String popup = StringUtil.valueOf(passengerInfoDto.get("popup"));
        intent.putExtra("popup", popup);
        // position is fixed at 0 for this single-passenger flow.
        intent.putExtra("position", 0);
        intent.putExtra("fromTerminal", fromTerminal);
        String if_addwallet = StringUtil.valueOf(passengerInfoDto.get("if_addwallet"));
        intent.putExtra("if_addwallet", if_addwallet);
        startActivity(intent);
    }

    /**
     * 值机按钮绑定点击
     */
    protected void bindCheckInClick() {
        // Each tap records the tracking events, then calls requestCheckInConnect. That call
        // returns without feedback while detail is missing or the ticket has no coupon.
        checkInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                trackEvent("值机");
                // 埋点
                EventTracker.onEvent(getActivity(), "020002");
                requestCheckInConnect();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // ---------------------------------------Handler处理地方-------------------------------------
    private static final int MSG_NETWORK_ERROR = 1;         // 网络异常
    /**
     * Request threads never touch views: they post these codes, and the handler below does the UI
     * work on the main thread.
     */
    private static final int MSG_DETAIL_LOADED = 2;         // 详情信息加载OK
    private static final int MSG_COUNTDOWN_TICK = 3;        // 倒计时
    private static final int MSG_GET_INFO_FAILED = 4;       // 无法从网络加载到信息
    private static final int MSG_CONNECT_CHECKIN_RESULT = 5;// 联程值机获取结果
    private static final int MSG_CHECKIN_FAILED = 6;        // 值机网络请求不成功
    private static final int MSG_BLINK_BOARDING = 7;        // 闪烁登机
    private static final int MSG_SERVER_ERROR = 8;          // 服务器异常
    /**
     * Flight status failures use their own code. It shows a tip without closing the screen.
     */
    private static final int MSG_FLIGHT_NETWORK_ERROR = 9002;          // 航班动态请求失败

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after onDestroy, including delayed ticks and blinks, are
            // ignored here.
            if (destroyed)
                return;
            switch (msg.what) {
                // A network failure of the detail request shows a dialog whose confirm closes the
                // host activity.
                case MSG_NETWORK_ERROR:
                    hideProgress();
                    if (!destroyed) {
                        DialogUtils.showTipWithCallback(getContext(), getResources().getString(R.string.tip_error_network), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                getActivity().finish();
                            }
                        });
                    }
                    break;
                case MSG_DETAIL_LOADED:
                    // The check-in entry is enabled from the bean's check-in type when the bean
                    // exists. showTicketDetail then fills the screen before the loading indicator
                    // is hidden.
                    if (flightDetail.getTicketImageStatusBean() != null)
                        checkInLayout.setEnabled(flightDetail.getTicketImageStatusBean().getCheckInType());
                    showTicketDetail();
                    hideProgress();
                    break;
                // Each tick re-parses currentCoupon.countDown (seconds), shows it, stores it one
                // second lower and reschedules itself one second later while that value is above
                // zero. A value of zero, or one that fails to parse, clears countingDown and
                // redraws the stage bar through updateFlightProgress.
                case MSG_COUNTDOWN_TICK:
                    if (countingDown && !destroyed) {
                        String countDownStr = currentCoupon.countDown;
                        long cd = 0;
                        try {
                            cd = Long.parseLong(StringUtils.isEmpty(countDownStr) ? "0" : countDownStr);
                        } catch (Exception e) {
                        }
                        // Example: countDown "3" shows 3 and stores "2", then shows 2 and 1 on the
                        // next two ticks; when 0 is read, the chain ends and the bar is redrawn.
                        if (cd > 0) {
                            if (lastDepTimeText.getVisibility() != View.VISIBLE) {
                                lastDepTimeText.setVisibility(View.VISIBLE);
                            }
                            countDownText.setText(TimeFormatUtils.formatDuration(cd, getContext()));
                            currentCoupon.countDown = String.valueOf(cd - 1);
                            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
                        } else {
                            countingDown = false; //倒计时结束
                            updateFlightProgress();
                        }
                    }
                    break;
                // Also sent by showTicketDetail when no coupon matches the list item; the confirm
                // finishes the host activity.
                case MSG_GET_INFO_FAILED:
                    hideProgress();
                    if (!destroyed) {
                        DialogUtils.showTipWithCallback(getContext(), getResources().getString(R.string.txt_common_network_error_to_get_info), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                getActivity().finish();
                            }
                        });
                    }
                    break;
                case MSG_CONNECT_CHECKIN_RESULT:
                    // The loading indicator is hidden first, so the early returns below leave no
                    // indicator showing.
                    hideProgress();
                    JSONObject response = (JSONObject) msg.obj;
                    try {
                        JSONObject resp = response.optJSONObject("resp");
                        String code = resp.getString("code");
                        String message = resp.getString("msg");
                        // "00000000" is the success code of the check-in service. Any other code
                        // shows the server's msg in a dialog whose confirm does nothing.
                        if ("00000000".equals(code)) {
                            JSONArray reList = resp.optJSONArray("reList");
                            List<Map<String, Object>> multiModel = JsonUtils.parseList(!(reList instanceof JSONArray) ? reList.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) reList));
                            boolean isPrompt = false;
                            // The first entry with unPayFlag "Y" opens a confirm dialog; its
                            // confirm opens the order detail with REGISTER_NUMBER taken from
                            // unPayList. The loop stops at that entry.
                            for (int i = 0; i < multiModel.size(); i++) {
                                Map<String, Object> currTraveList = multiModel.get(i);
                                if ("Y".equals(StringUtil.valueOf(currTraveList.get("unPayFlag")))) {
                                    isPrompt = true;
                                    Map dto = (Map) currTraveList.get("unPayList");
                                    final String unPayRegisterNumber = StringUtil.valueOf(dto.get("REGISTER_NUMBER"));
                                    DialogUtils.showConfirmDialog(getActivity(), getString(R.string.proceed_to_check), getString(R.string.cancel), getString(R.string.confirm), true, new DialogUtils.ConfirmCallback() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(getActivity(), CheckInBigSpaceOrderDetailActivity.class);
                                            intent.putExtra("registerNumber", unPayRegisterNumber);
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                }
                            }
                            // 有未支付订单时已弹框提示，直接返回
                            if (isPrompt) {
                                return;
                            }
                            // 仅处理单个行程
                            if (null != multiModel && multiModel.size() == 1) {
                                List<TicketImage> ticketImageList = flightDetail.getTicketImageList();
                                if (null == ticketImageList || ticketImageList.size() == 0) {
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
                                // The fields sent come from the ticket's first coupon, not from
                                // currentCoupon.
                                TicketCoupon currCoupon = ticketCouponList.get(0);
                                if (currCoupon == null) {
                                    return;
                                }
                                Map<String, Object> currTraveList = multiModel.get(0);
                                Map traAgrs = (Map) currTraveList.get("passagerBean");
                                Intent intent = new Intent(getActivity(), CheckinPersonListActivity.class);
                                String status = StringUtil.valueOf(traAgrs.get("pstCkiStatus"));
                                // A passenger whose status is "CHECKED IN" goes to the boarding
                                // pass screen, but only when a boardingPass map is present. Any
                                // other status opens the passenger list with the coupon and
                                // passenger fields.
                                if ("CHECKED IN".equals(status)) {
                                    Map boardingPassInfo = (Map) traAgrs.get("boardingPass");
                                    if (boardingPassInfo != null) {
                                        startBoardingPassActivity(boardingPassInfo, StringUtil.valueOf(traAgrs.get("tourIndex")), StringUtil.valueOf(currCoupon.getDepartureTerminal()));
                                    }
                                } else {
                                    intent.putExtra("CertNO", ticketImage.getCertId());
                                    intent.putExtra("tourFromTime", currCoupon.getDepartureTime());
                                    intent.putExtra("tourToTime", currCoupon.getArrivalTime());
                                    intent.putExtra("fromCity", currCoupon.getDepartureAirportCode());
                                    intent.putExtra("toCity", currCoupon.getArrivalAirportCode());
                                    intent.putExtra("tourClass", currCoupon.getClassOfService());
                                    intent.putExtra("flightNumber", currCoupon.getCarrierAirlineCode() + currCoupon.getCarrierFlightNumber());
                                    intent.putExtra("companyCode", StringUtil.valueOf(currCoupon.getCarrierAirlineCode()));
                                    intent.putExtra("tourDate", currCoupon.getDepartureDate());
                                    intent.putExtra("isInter", ticketImage.getIsInter());
                                    intent.putExtra("fromTerminal", StringUtil.valueOf(currCoupon.getDepartureTerminal()));
                                    intent.putExtra("toTerminal", StringUtil.valueOf(currCoupon.getArrivalTerminal()));
                                    intent.putExtra("modelType", "");
                                    intent.putExtra("tourIndex", StringUtil.valueOf(traAgrs.get("tourIndex")));
                                    intent.putExtra("tKTNumber", StringUtil.valueOf(traAgrs.get("tKTNumber")));
                                    intent.putExtra("flightModel", StringUtil.valueOf(currCoupon.flightModel));
                                    intent.putExtra("status", StringUtil.valueOf(traAgrs.get("pstCkiStatus")));
                                    intent.putExtra("psrName", StringUtil.valueOf(traAgrs.get("psrName")));
                                    intent.putExtra("psrEnName", StringUtil.valueOf(traAgrs.get("psrEnName")));
                                    intent.putExtra("pstCkiStatus", StringUtil.valueOf(traAgrs.get("pstCkiStatus")));
                                    intent.putExtra("ffLevel", StringUtil.valueOf(traAgrs.get("ffLevel")));
                                    intent.putExtra("asrSeat", StringUtil.valueOf(traAgrs.get("asrSeat")));
                                    intent.putExtra("cardLevel", StringUtil.valueOf(traAgrs.get("cardLevel")));
                                    intent.putExtra("cardAirline", StringUtil.valueOf(traAgrs.get("cardAirline")));
                                    intent.putExtra("cardID", StringUtil.valueOf(traAgrs.get("cardID")));
                                    intent.putExtra("cabinType", StringUtil.valueOf(traAgrs.get("cabinType")));
                                    intent.putExtra("speicialSvc", StringUtil.valueOf(traAgrs.get("speicialSvc")));
                                    intent.putExtra("hostNum", StringUtil.valueOf(traAgrs.get("hostNum")));
                                    intent.putExtra("cabinType", StringUtil.valueOf(traAgrs.get("cabinType")));
                                    intent.putExtra("mobileNO", userInfo.getPhone());
                                    intent.putExtra("boardingTime", StringUtil.valueOf(currTraveList.get("boardingTime")));
                                    intent.putExtra("boardingGateNumber", StringUtil.valueOf(currTraveList.get("boardingGateNumber"))); // 登机口
                                    intent.putExtra("tourClassStr", StringUtil.valueOf(currTraveList.get("tourClass"))); // 舱位等级
                                    intent.putExtra("fltTime", StringUtil.valueOf(currTraveList.get("fltTime")));
                                    intent.putExtra("carrFlightNO", StringUtil.valueOf(currTraveList.get("carrFlightNO")));
                                    startActivity(intent);
                                }
                            }
                        } else {
                            DialogUtils.showTipWithCallback(getActivity(), message, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // getString throws JSONException when code or msg is missing, and that
                        // case shows the generic failure tip.
                        if (!destroyed) {
                            DialogUtils.showTip(getContext(), getString(R.string.common_failed_tip));

                        }
                    }
                    hideProgress();
                    break;
                // A network failure of check-in shows a tip and keeps the screen open.
                case MSG_CHECKIN_FAILED:
                    hideProgress();
                    if (!destroyed) {
                        DialogUtils.showTip(getContext(), getString(R.string.tip_error_network));
                    }
                    break;
                // The banner alternates between white on red and red on the base line colour. Each
                // state posts the opposite value 500 ms later, so one full cycle takes 1 s; the
                // chain ends only once destroyed makes the handler drop the message.
                case MSG_BLINK_BOARDING:
                    boolean highlight = (boolean) msg.obj;
                    TextView blinkTv = (TextView) rootView.findViewById(R.id.tv_go_boarding);
                    if (highlight) {
                        blinkTv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red_B100E));
                        blinkTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    } else {
                        blinkTv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.base_line));
                        blinkTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_B100E));
                    }
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            handler.obtainMessage(MSG_BLINK_BOARDING, !highlight).sendToTarget();
                        }
                    }, 500);
                    break;
                // An empty server message is replaced by the busy text, and the confirm finishes
                // the host activity.
                case MSG_SERVER_ERROR:
                    String errorMsg = (String) msg.obj;
                    if (!destroyed) {
                        if (StringUtils.isEmpty(errorMsg)) {
                            errorMsg = getString(R.string.tip_error_server_busy);
                        }
                        DialogUtils.showTipWithCallback(getContext(), errorMsg, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                getActivity().finish();
                            }
                        });
                    }
                    break;
                // An empty tip string is replaced by the busy text. Otherwise the message carried
                // in msg.obj is shown.
                case MSG_FLIGHT_NETWORK_ERROR:
                    hideProgress();

                    String tip = (String) msg.obj;
                    if (!destroyed)
                        if ("".equals(tip)) {
                            DialogUtils.showTip(getContext(), getString(R.string.tip_error_server_busy));
                        } else {
                            DialogUtils.showTip(getContext(), tip);
                        }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // EventBus is unregistered and destroyed is set before super, so nothing queued can reach
        // the views afterwards.
        EventBus.getDefault().unregister(this);
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // This listener is attached only by setTripInfoViewEnable, after a TravelTimeUtils
            // event.
            case R.id.ll_travel_datail_info_parent:
                requestElveLix();
                break;
            case R.id.ll_detail_package_limit:
                // The baggage dialog takes its label and allowance from the ticket's first coupon,
                // while physicalFlag comes from currentCoupon.
                List<TicketImage> ticketImageList = flightDetail.getTicketImageList();
                if (null == ticketImageList || ticketImageList.size() == 0)
                    break;
                TicketImage ticketImage = ticketImageList.get(0);
                if (ticketImage == null)
                    break;
                TicketCoupon currCoupon = ticketImage.getTicketCouponList().get(0);
                EventTracker.onEventWithLabel(getContext(), "020001", currCoupon.checkInStatusMsg);
                final Dialog dialog = new Dialog(getContext(), R.style.radiusDialog);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_package_limit, null);
                dialog.addContentView(inflate, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView iv_package_limit = (ImageView) inflate.findViewById(R.id.iv_package_limit);
                ImageView iv_package_limit_two = (ImageView) inflate.findViewById(R.id.iv_package_limit_two);
                TextView tv_package_limit = (TextView) inflate.findViewById(R.id.tv_package_limit);
                TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
                String physicalFlag = currentCoupon.physicalFlag;
                // Domestic tickets ("N") choose the icon by allowance: 20KG, 30KG or 40KG. An
                // unmatched allowance falls back by flag: 1 to icon_home_toudeng, 2 to
                // icon_home_gongwu and 3 to icon_home_jingji. Flags other than 1, 2 or 3 leave the
                // dialog's layout defaults.
                if ("N".equals(ticketImage.getIsInter())) {
                    currCoupon = ticketImage.getTicketCouponList().get(0);
                    if ("1".equals(physicalFlag)) {
                        if ("20KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_jingji);
                        } else if ("30KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_gongwu);
                        } else if ("40KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_toudeng);
                        } else {
                            iv_package_limit.setImageResource(R.drawable.icon_home_toudeng);
                        }
                        iv_package_limit_two.setVisibility(View.GONE);
                        tv_package_limit.setText(getResources().getString(R.string.package_limit_home_toudeng));
                    } else if ("2".equals(physicalFlag)) {
                        if ("20KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_jingji);
                        } else if ("30KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_gongwu);
                        } else if ("40KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_toudeng);
                        } else {
                            iv_package_limit.setImageResource(R.drawable.icon_home_gongwu);
                        }
                        iv_package_limit_two.setVisibility(View.GONE);
                        tv_package_limit.setText(getResources().getString(R.string.package_limit_home_gongwu));
                    } else if ("3".equals(physicalFlag)) {
                        if ("20KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_jingji);
                        } else if ("30KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_gongwu);
                        } else if ("40KG".equals(currCoupon.getBaggageAllowance())) {
                            iv_package_limit.setImageResource(R.drawable.icon_home_toudeng);
                        } else {
                            iv_package_limit.setImageResource(R.drawable.icon_home_jingji);
                        }
                        iv_package_limit_two.setVisibility(View.GONE);
                        tv_package_limit.setText(getResources().getString(R.string.package_limit_home_jingji));
                    }
                } else {
                    // International tickets show two icons, and the second is icon_internal_mianji
                    // for each of flags 1 to 3. Flags 1 and 2 share the first icon and differ only
                    // in text.
                    if ("1".equals(physicalFlag)) {
                        iv_package_limit.setImageResource(R.drawable.icon_internal_gongwu);
                        iv_package_limit_two.setImageResource(R.drawable.icon_internal_mianji);
                        iv_package_limit_two.setVisibility(View.VISIBLE);
                        tv_package_limit.setText(getResources().getString(R.string.package_limit_internal_toudeng));
                    } else if ("2".equals(physicalFlag)) {
                        iv_package_limit.setImageResource(R.drawable.icon_internal_gongwu);
                        iv_package_limit_two.setImageResource(R.drawable.icon_internal_mianji);
                        iv_package_limit_two.setVisibility(View.VISIBLE);
                        tv_package_limit.setText(getResources().getString(R.string.package_limit_internal_gongwu));
                    } else if ("3".equals(physicalFlag)) {
                        iv_package_limit.setImageResource(R.drawable.icon_internal_jingji);
                        iv_package_limit_two.setImageResource(R.drawable.icon_internal_mianji);
                        iv_package_limit_two.setVisibility(View.VISIBLE);
                        tv_package_limit.setText(getResources().getString(R.string.package_limit_internal_jingji));
                    }
                }
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // With outside touches disabled, the dialog closes through tv_confirm or the back
                // key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            // Both stop-check-in labels show the same expected-time tip.
            case R.id.tv_plan_stop_checkin:
                DialogUtils.showTip(getContext(), getResources().getString(R.string.travel_detail_expect_msg));
                break;
            case R.id.tv_stoptime_checkin:
                DialogUtils.showTip(getContext(), getResources().getString(R.string.travel_detail_expect_msg));
                break;
            case R.id.ll_nextTripInfo:
                // The next trip opens a new detail screen for the current coupon's trip info, and
                // travelFlag is passed through with 0 as the default.
                FlightInfor tripInfo = currentCoupon.tripInfo;
                Intent next = new Intent(getContext(), TravelDetailActivity.class);
                next.putExtra("itemData", tripInfo);
                next.putExtra("travelFlag", getActivity().getIntent().getIntExtra("travelFlag", 0));
                getActivity().startActivity(next);
                break;
            // Taps are forwarded only while attached, with a callback set and the entry enabled;
            // the host gets code 1 with the next-trip info.
            case R.id.tv_un_normal_flight:
                if (isAdded() && callback != null && unusualFlightView.isEnabled()) {
                    callback.onDataChanged(1, null, null, null, currentCoupon.tripInfo);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // ---------------------------------------网络请求相关-------------------------------------

    // 乘机人改签信息查询
    private void requestRebookInfo() {
        // The parameters come from the list item. The request runs on a new thread with the locale
        // fixed at "zh_CN", and its results go to rebookListener.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("ticketID", StringUtil.valueOf(flightInfo.getTICKETNUMBER()));
        params.put("FLIGHT_NUMBER", StringUtil.valueOf(flightInfo.getFLIGHTNUMBER()));
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACNonVol", "qryRebookUserInfo", rebookListener, "zh_CN", params);
            }
        }).start();
    }

    private WLResponseListener rebookListener = new WLResponseListener() {

        // Runs on the request's callback thread. Only statusCode "200" with the success code fills
        // rebookUserInfo, and only from the first array element. Any exception, such as an empty
        // array, is swallowed.
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            try {
                if ("200".equals(jsonObject.optString("statusCode"))) {
                    JSONObject optJSONObject = jsonObject.optJSONObject("resp");
                    String code = optJSONObject.optString("code");
                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                        JSONArray optJSONArray = optJSONObject.optJSONArray("resp");
                        // 取第一项
                        JSONObject object = (JSONObject) optJSONArray.get(0);
                        rebookUserInfo.put("BIRTHDAY", object.optString("BIRTHDAY"));
                        rebookUserInfo.put("FLIGHT_NUMBER", object.optString("FLIGHT_NUMBER"));
                        rebookUserInfo.put("CONNECT_PERSON", object.optString("CONNECT_PERSON"));
                        rebookUserInfo.put("CONNECT_PHONE", object.optString("CONNECT_PHONE"));
                        rebookUserInfo.put("ticketID", object.optString("ticketID"));
                        rebookUserInfo.put("GENDER", object.optString("GENDER"));
                        rebookUserInfo.put("userId", object.optString("userId"));
                        rebookUserInfo.put("personId", object.optString("personId"));
                        rebookUserInfo.put("TRAVEL_NUMBER", object.optString("TRAVEL_NUMBER"));
                        rebookUserInfo.put("PASSENGER_TYPE", object.optString("PASSENGER_TYPE"));
                        rebookUserInfo.put("registerNumber", object.optString("registerNumber"));
                        rebookUserInfo.put("NATIONALITY_ID", object.optString("NATIONALITY_ID"));
                    }
                }
            } catch (Exception e) {
            }
            // Both outcomes post hideProgress back to the handler's thread, because views may only
            // change there.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            });
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                }
            });
        }
    };

    // 根据票号获取行程详情
    private void requestTripDetail(final String pushFlag) {
        // Parameters come from the list item and the user; "version" is fixed at "6", and pushFlag
        // is "1" or "0".
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("ticketNumber", StringUtil.valueOf(flightInfo.getTICKETNUMBER()));
        params.put("copunStatus", StringUtil.valueOf(flightInfo.getCOUPONSTATUS()));
        params.put("departName", StringUtil.valueOf(flightInfo.getDEPARTURECODE()));
        params.put("arrivalName", StringUtil.valueOf(flightInfo.getAIRPORTCODE()));
        params.put("departDate", StringUtil.valueOf(flightInfo.getDEPARTUREDATE()));
        params.put("airlineCode", StringUtil.valueOf(flightInfo.getAIRLINECODE()));
        params.put("flightNumber", StringUtil.valueOf(flightInfo.getFLIGHTNUMBER()));
        params.put("certType", StringUtil.valueOf(flightInfo.getCERTTYPE()));
        params.put("certId", StringUtil.valueOf(flightInfo.getCERTID()));
        // 座位号和登机口
        params.put("seatNo", StringUtil.valueOf(flightInfo.SEATNO));
        params.put("gate", StringUtil.valueOf(flightInfo.GATE));
        params.put("version", "6");
        params.put("couponNumber", StringUtil.valueOf(flightInfo.getCOUPONNUMBER()));
        params.put("userLevel", StringUtil.valueOf(userInfo.getPrimaryTierName()));
        params.put("pushFlag", "" + pushFlag);
        params.put("userLabel", StringUtil.valueOf(userInfo.getUserLabel()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTrip", "newQripDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        // A statusCode other than "200" sends an empty message, which the handler
                        // turns into the busy text. A non-success code sends the server's msg.
                        if ("200".equals(response.optString("statusCode"))) {
                            JSONObject optJSONObject = response.optJSONObject("resp");
                            String code = optJSONObject.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                String sss = optJSONObject.optString("msg");
                                // flightDetail is assigned before the message is sent, so the
                                // handler reads the new value when it runs.
                                flightDetail = JsonUtils.parseObject(sss, FlightDetailInfor.class);
                                handler.sendEmptyMessage(MSG_DETAIL_LOADED);
                            } else {
                                String message = optJSONObject.optString("msg");
                                handler.obtainMessage(MSG_SERVER_ERROR, message).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(MSG_SERVER_ERROR, "").sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure shows the network dialog, which finishes the host
                        // activity.
                        handler.sendEmptyMessage(MSG_NETWORK_ERROR);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    // 请求值机
    public void requestCheckInConnect() {
        // Returns silently until detail has loaded and the first ticket image has at least one
        // coupon.
        if (flightDetail == null) {
            return;
        }
        List<TicketImage> ticketImageList = flightDetail.getTicketImageList();
        if (null == ticketImageList || ticketImageList.size() == 0)
            return;
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null)
            return;
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0)
            return;
        TicketCoupon currCoupon = ticketCouponList.get(0);
        if (currCoupon == null)
            return;
        // The name is the surname followed directly by the given name, with no separator. A
        // missing part is skipped.
        String passengerName = "";
        if (null != ticketImage.getSurname()) {
            passengerName = passengerName + ticketImage.getSurname();
        }
        if (null != ticketImage.getGivenName()) {
            passengerName = passengerName + ticketImage.getGivenName();
        }
        // 根据各航段起降机场判断是否国际
        String isInter = "N";
        for (int i = 0; i < ticketCouponList.size(); i++) {
            TicketCoupon currTraveCoupon = ticketCouponList.get(i);
            String b1 = AirportManager.getInstance(getContext()).getInterFlag(currTraveCoupon.getDepartureAirportCode());
            String b2 = AirportManager.getInstance(getContext()).getInterFlag(currTraveCoupon.getArrivalAirportCode());
            if ("1".equals(b1) || "1".equals(b2)) {
                isInter = "Y";
                break;
            }
        }
        // A single-entry travelList built from the first coupon, with every connecting field empty
        // and "version" fixed at "2".
        List<Map<String, Object>> travelList = new ArrayList<>();
        Map<String, Object> connectParams = new HashMap<>();
        connectParams.put("CertNO", StringUtil.valueOf(ticketImage.getCertId())); // 证件号码
        connectParams.put("isInter", isInter); // 是否国际
        connectParams.put("version", "2"); // 版本号
        connectParams.put("passengerName", passengerName);
        connectParams.put("flightNO", StringUtil.valueOf(currCoupon.getCarrierAirlineCode() + currCoupon.getCarrierFlightNumber()));
        connectParams.put("tKTNumber", StringUtil.valueOf(ticketImage.getTicketNumber())); // 票号
        connectParams.put("flightDate", StringUtil.valueOf(currCoupon.getDepartureDate()));
        connectParams.put("org", StringUtil.valueOf(currCoupon.getDepartureAirportCode()));
        connectParams.put("dst", StringUtil.valueOf(currCoupon.getArrivalAirportCode()));
        connectParams.put("tourClass", StringUtil.valueOf(currCoupon.getClassOfService()));
        connectParams.put("companyCode", StringUtil.valueOf(currCoupon.getCarrierAirlineCode()));
        connectParams.put("connectFlag", ""); // 联程标识
        connectParams.put("connectInput", ""); // 联程输入项
        connectParams.put("connectOutput", ""); // 联程输出项
        connectParams.put("modelType", ""); // 机型
        connectParams.put("flightModel", "");
        connectParams.put("ediFlag", "");
        connectParams.put("ediCarrFligheNo", "");
        travelList.add(connectParams);
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("travelList", travelList); // 上送集合
        params.put("connectStr", "");
        // The loading indicator shows before the thread starts. Both outcomes reach the handler,
        // which hides it.
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCheckIn", "connectTravelDetailCheckIn",
                        new WLResponseListener() {
                            @Override
                            public void onFailure(WLFailResponse arg0) {
                                handler.sendEmptyMessage(MSG_CHECKIN_FAILED);
                            }

                            @Override
                            public void onSuccess(WLResponse response) {
                                handler.obtainMessage(MSG_CONNECT_CHECKIN_RESULT,
                                        response.getResponseJSON()).sendToTarget();
                            }

                        }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Uses the first coupon of the first ticket image, whose coupon list must hold at least one
     * entry. The request is issued from the calling thread, with the app's current language.
     */
    private void requestElveLix() {
        if (flightDetail == null) {
            return;
        }
        List<TicketImage> ticketImageList = flightDetail.getTicketImageList();
        if (null == ticketImageList || ticketImageList.size() == 0)
            return;
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null)
            return;
        TicketCoupon ticketCoupon = ticketImage.getTicketCouponList().get(0);
        trackEvent("航班动态");
        showProgress();
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("date", StringUtil.valueOf(ticketCoupon.getDepartureDate()));
        params.put("user_id", userInfo.getUserId());
        params.put("companyCode", StringUtil.valueOf(ticketCoupon.getCarrierAirlineCode()));
        params.put("flightNO", StringUtil.valueOf(ticketCoupon.getCarrierFlightNumber()));
        WlRequestHelper.request("ACElveLix", "qryElveLixByNo",
                elveLixListener, LanguageUtil.getLanguage(), params);
    }

    private WLResponseListener elveLixListener = new WLResponseListener() {

        // Posts only while attached, because getString needs the fragment's context.
        @Override
        public void onFailure(WLFailResponse arg0) {
            if (isAdded())
                handler.obtainMessage(MSG_FLIGHT_NETWORK_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse response) {
            try {
                JSONObject resp = response.getResponseJSON().optJSONObject("resp");
                String code = resp.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    String msg = resp.optString("flights");
                    List<Map<String, Object>> flights = JsonUtils.parseList(msg);
                    // 根据始发地和到达地筛选动态
                    if (flights.size() > 1) {
                        for (int i = 0; i < flights.size(); i++) {
                            Map<String, Object> flightMap = flights.get(i);
                            Object flightDep = flightMap.get("flightDep");
                            Object flightArr = flightMap.get("flightArr");
                            if (flightDep.equals(flightInfo.getDEPARTURECODE()) && flightArr.equals(flightInfo.getAIRPORTCODE())) {
                                flights.clear();
                                flights.add(flightMap);
                                break;
                            }
                        }
                    }
                    // 仍有多条时打开航班动态列表，否则打开航班详情
                    if (flights.size() > 1) {
                        openFlightDetail(0);
                    } else {
                        openFlightDetail(1);
                    }
                } else {
                    // A non-success code hides the loading indicator and shows the busy toast on
                    // the handler's thread, only while attached.
                    if (isAdded()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                ToastUtil.show(getContext(), getString(R.string.tip_error_server_busy));
                            }
                        });
                    }
                }

            } catch (Exception e) {
                if (isAdded()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            ToastUtil.show(getContext(), getString(R.string.tip_error_server_busy));
                        }
                    });
                }
            }
        }
    };

    /***
     * 打开航班动态页面
     *
     * @param type 0-航班动态列表 1-航班详情
     */
    private void openFlightDetail(final int type) {
        // Only hideProgress is posted. The rest runs on the listener's thread, repeats the ticket
        // guards, and reads the first coupon.
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        });
        List<TicketImage> ticketImageList = flightDetail.getTicketImageList();
        if (null == ticketImageList || ticketImageList.size() == 0)
            return;
        TicketImage ticketImage = ticketImageList.get(0);
        if (ticketImage == null)
            return;
        List<TicketCoupon> ticketCouponList = ticketImage.getTicketCouponList();
        if (ticketCouponList == null || ticketCouponList.size() == 0)
            return;
        TicketCoupon currCoupon = ticketCouponList.get(0);
        if (currCoupon == null)
            return;
        // The list screen gets "org" as the literal "Number" together with the carrier code,
        // flight number and date. The detail screen gets the joined flight number, airports and
        // date with fixed "isFocused" and "page" values.
        if (type == 0) {
            // 航班动态列表
            Intent dynamicIntent = new Intent(getContext(), ElveLixListActivity.class);
            dynamicIntent.putExtra("org", "Number");
            dynamicIntent.putExtra("companyCode", currCoupon.getCarrierAirlineCode());
            dynamicIntent.putExtra("number", currCoupon.getCarrierFlightNumber());
            dynamicIntent.putExtra("dateTime", currCoupon.getDepartureDate());
            startActivity(dynamicIntent);
        } else {
            Intent infoIntent = new Intent(getContext(), DetailActivity.class);
            infoIntent.putExtra("number", currCoupon.getCarrierAirlineCode() + currCoupon.getCarrierFlightNumber());
            infoIntent.putExtra("dateTime", currCoupon.getDepartureDate());
            infoIntent.putExtra("org", currCoupon.getDepartureAirportCode());
            infoIntent.putExtra("dst", currCoupon.getArrivalAirportCode());
            infoIntent.putExtra("isFocused", "0");
            infoIntent.putExtra("page", "query");
            startActivity(infoIntent);
        }
    }

    public void trackEvent(String event) {
        StringBuilder sb = new StringBuilder();
        sb.append("l.event=").append(event).append("&event.value=0");
    }

    private void showProgress() {
        // Does nothing when the host is not a BaseActivity, and hideProgress follows the same
        // rule.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    private void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    // 返回联程信息
    public FlightInfor getNextTripInfo() {
        // Returns null until showTicketDetail has matched a coupon; after that it returns that
        // coupon's tripInfo, which may itself be null.
        if (currentCoupon == null) {
            return null;
        } else {
            return currentCoupon.tripInfo;
        }
    }

    /**
     * May be called with null; every use of the callback checks for it.
     */
    public void setCallback(TravelDetailActivity.FlightDataListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instrumentation calls bracket each lifecycle super call here and in the overrides
        // below, and the lifecycle behaviour itself is unchanged.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.neu.airchina.travel.TravelDetailFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.neu.airchina.travel.TravelDetailFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.neu.airchina.travel.TravelDetailFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.neu.airchina.travel.TravelDetailFragment");
    }
}
