/*
 * Shows one passenger's flight segment with the state of each add-on service booked against it,
 * and sends taps on those services to their booking or order-detail screens. Flight data comes
 * from the launching intent in one of three forms: a serialized ServiceOrderList under
 * "OrderInfo", a serialized SpecialServiceList under "OrderInfo1", or separate extras that are
 * assembled into a SpecialServiceList. loadOrderInfo fills the header from whichever form is
 * present and copies the key fields into flightNo, ticketNo and the identity fields, then
 * queryOrderDetail sends them to the qrySerOrderDetail procedure. Its listener stores the parsed
 * entries in publicInfoList and posts MSG_REFRESH or MSG_ERROR to the handler, which maps each
 * entry's REGISTER_TYPE and SERVICE_STATUS onto a status label and records the entries, status
 * codes and tags that onClick reads later. onNewIntent either patches the type-15 entries in place
 * or runs the query again.
 */
package com.neu.airchina.servicemanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SpanUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.ServiceOrderPublicInfo;
import com.neu.talrarix.model.SpecialServiceList;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.OrderDetailActivity;
import com.neu.airchina.orderservice.QuaviZoActivity;
import com.neu.airchina.orderservice.TwoMealsActivity;
import com.neu.airchina.servicemanage.payseat.SeatOrderChooseActivity;
import com.neu.talrarix.servicemanage.ServiceDescriptionActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.upgrade.UpgradeOrderDetailActivity;
import com.neu.airchina.upgrade.UpgradeSeatActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

/*
 * 服务处理
 */
@NBSInstrumented
public class ScheduledServiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled only when a logged-in user has a head URL; otherwise the layout's own image stays.
     */
    private ImageView avatarImage;  //头像
    private TextView passengerNameText; //乘机人名
    private TextView cardNumText;   //卡号
    private TextView cardLevelText; //卡级别
    private TextView flightDateText; //航班日期
    private TextView weekText; //星期
    private TextView flightNumText; //航班号

    private TextView startTimeText; //出发时间
    private TextView arriveTimeText; //到达时间
    private TextView startAirportText;  //出发城市
    private TextView arriveAirportText;  //到达城市
    private TextView flightSegmentText; //航段文字

    /**
     * Each status label from here down is driven by one REGISTER_TYPE in the handler: seat 4,
     * upgrade 3, package booking 14, self-drive 12, airport car 15, two-class meals 5, shuttle bus
     * 6, special meals 9, QuaviZo 7, transit lounge 8.
     */
    private TextView chooseSeatStateText;  //付费选座状态
    private TextView upgradeStateText;   //升舱状态
    private TextView packageBookStateText;   //院线独立包机
    private TextView selfDriveStateText;   //候机厅接送--自己驾车
    private TextView airTransportStateText;   //候机厅接送--机场专车
    private TextView twoClassMealsStateText;  //二等舱餐食状态
    private TextView shuttleBusStateText;   //机场摆渡车状态
    private TextView specialMealsStateText;  //特殊餐食状态
    private TextView quaviZoStateText;  //中转酒店状态
    private TextView transitLoungeStateText; //中转贵宾厅状态

    /**
     * Held as fields because the handler removes their click listeners for certain statuses, and
     * airTransportParent's tag carries the type-15 status that onClick turns into text and acts
     * on.
     */
    private LinearLayout  packageBookParent,airTransportParent;   //包机高端私人定制 院线独立包机

    /**
     * flightNo through arrivalAirport are the request keys for queryOrderDetail. loadOrderInfo
     * sets them from orderList first and then from specialService, so when both sources exist the
     * specialService values win; from specialService, flightNo is airline code plus number, e.g.
     * "XX" + "123" gives "XX123".
     */
    private String flightNo;
    private String ticketNo;
    /**
     * Besides being a request key, identityNo is shown in the card-number field whenever the
     * screen was not opened with the separate flight extras.
     */
    private String identityNo;
    private String identityKind;
    private String departureAirport;
    private String arrivalAirport;
    /**
     * Taken from the type-4 entry during a refresh and handed to the service description screen;
     * stays null until such an entry arrives.
     */
    private String registerNumber;  //服务订单号
    /**
     * The launching intent, captured in initListener before loadOrderInfo reads it. onNewIntent
     * receives its intent as a parameter that shadows this field, so this field is never replaced.
     */
    private Intent intent;
    private Resources resources;
    private TextView titleText;//title

    public NBSTraceUnit traceUnit;

    /**
     * MSG_ERROR carries the text to show as msg.obj; MSG_REFRESH carries the response object, but
     * the handler reads publicInfoList instead of that object.
     */
    private static final int MSG_ERROR = 0;
    private static int MSG_REFRESH = 1;
    /**
     * Codes written into upgradeStatus and chooseSeatStatus by the handler. The value 100, used as
     * the start value and for status 11, means no action, and the upgrade tap returns early on it.
     */
    private static int STATUS_TO_BE_PAID = 10;
    private static int STATUS_HAVE_TO_PAY = 11;
    private static int STATUS_COMPLETED = 12;
    private static int STATUS_HIDDEN = 13;

    /**
     * Set only when the "OrderInfo" extra is present. onClick and the screens it opens prefer it
     * over specialService whenever both exist.
     */
    private ServiceOrderList orderList = null;  //订单信息
    /**
     * Starts as an empty list so that the loops in onClick and onNewIntent can run before any
     * reply; the success listener replaces it with the parsed entries.
     */
    private ArrayList<ServiceOrderPublicInfo> publicInfoList = new ArrayList<ServiceOrderPublicInfo>();
    /**
     * Built from separate extras or read from "OrderInfo1"; loadOrderInfo also writes the trimmed
     * departure date and the weekday label back into it, and buildParamBundle later reads them.
     */
    private SpecialServiceList specialService = null;
    private LinearLayout chooseSeatParent;  //选座父布局
    /**
     * chooseSeatInfo, upgradeInfo and packageBookInfo hold the entry of type 4, 3 and 14
     * respectively from the latest refresh. Each matching entry overwrites the field, so the last
     * one in the list wins; all three stay null until a reply contains that type.
     */
    private ServiceOrderPublicInfo chooseSeatInfo = null;
    private ServiceOrderPublicInfo upgradeInfo = null;
    private ServiceOrderPublicInfo packageBookInfo = null;
    private int chooseSeatStatus = 100;
    /**
     * upgradeStatus differs from 100 only after the type-3 branch of the handler has also assigned
     * upgradeInfo, which the upgrade flow relies on when it reads upgradeInfo without a null
     * check.
     */
    private int upgradeStatus = 100;

    /**
     * Set in onDestroy. The reply can arrive after the activity has gone, so the handler checks
     * this flag before opening any dialog on the stale context.
     */
    private boolean destroyed = false;

    @Override
    protected void initView() {
        // Configures the custom action bar: title text, a visible back layout, and a home icon on
        // the right with its text hidden. The back layout, the icon and the right layout all route
        // to onClick, whose switch has cases for the back layout and the icon ids only.
        resources = getResources();

        //Actionbar设置
        View titleView = getBaseActionBar().getCustomView();
        titleText = (TextView) titleView.findViewById(R.id.tv_actionbar_title);
        titleText.setText(resources.getString(R.string.order_scheduled_service));
        LinearLayout leftLayout = (LinearLayout) titleView.findViewById(R.id.layout_actionbar_left); // 返回键
        leftLayout.setVisibility(View.VISIBLE);
        LinearLayout rightLayout = (LinearLayout) titleView.findViewById(R.id.layout_actionbar_right);// 跳转到首页传送
        rightLayout.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) titleView.findViewById(R.id.iv_actionbar_right);
        imageView.setImageResource(R.drawable.actionbar_home);
        imageView.setVisibility(View.VISIBLE);
        TextView rightTextView = (TextView)titleView.findViewById(R.id.tv_right);
        rightTextView.setVisibility(View.GONE);
        leftLayout.setOnClickListener(this);
        imageView.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout and binds every view here, so findViewById results are valid only
        // after this point; the method ends by loading the order info, which also starts the
        // network query.
        setContentView(R.layout.scheduled_service_layout);
        // Records this screen's name in a shared static field of AppConfig that other code can
        // read.
        AppConfig.fromActivity = "ScheduledServiceActivity";
        // Page code kept by the base class for tracking; the value is used as it stands.
        tcPageName = "0106010801";
        /** 控件初始化 */
        avatarImage = (ImageView) findViewById(R.id.avatar);
        passengerNameText = (TextView) findViewById(R.id.tv_passenger_name);
        cardNumText = (TextView) findViewById(R.id.card_num_info);
        cardLevelText = (TextView) findViewById(R.id.card_level_info);
        flightDateText = (TextView) findViewById(R.id.tv_flight_date);
        weekText = (TextView) findViewById(R.id.tv_week);
        flightNumText = (TextView) findViewById(R.id.flight_num);

        startTimeText = (TextView) findViewById(R.id.start_time);
        arriveTimeText = (TextView) findViewById(R.id.arrive_time);
        startAirportText = (TextView) findViewById(R.id.start_airport);
        arriveAirportText = (TextView) findViewById(R.id.arrive_airport);
        flightSegmentText = (TextView) findViewById(R.id.hangduan);

        //状态
        chooseSeatStateText = (TextView) findViewById(R.id.choose_seat_state);
        upgradeStateText = (TextView) findViewById(R.id.upgrade_state);

        //包机
        packageBookStateText = (TextView) findViewById(R.id.tv_package_book);
        selfDriveStateText = (TextView) findViewById(R.id.self_drive_state);
        airTransportStateText = (TextView) findViewById(R.id.air_transport_state);
        twoClassMealsStateText = (TextView) findViewById(R.id.two_class_meals_state);
        shuttleBusStateText = (TextView) findViewById(R.id.shuttle_bus_frame_state);
        specialMealsStateText = (TextView) findViewById(R.id.special_meals_frame_state);
        quaviZoStateText = (TextView) findViewById(R.id.transit_hotel_frame_state);
        transitLoungeStateText = (TextView) findViewById(R.id.transit_lounge_frame_state);

        // These parent rows are locals because only their click listeners are needed;
        // packageBookParent, airTransportParent and chooseSeatParent stay as fields since the
        // handler changes them later.
        LinearLayout upgradeParent = (LinearLayout) findViewById(
                R.id.ll_upgrade_parent);    //升舱父布局
        chooseSeatParent = (LinearLayout) findViewById(R.id.ll_choose_seat_parent);    //选座父布局
        packageBookParent = (LinearLayout) findViewById(R.id.ll_package_book_parent);    //包机父布局
        LinearLayout twoMealsParent = (LinearLayout) findViewById(R.id.ll_two_class_meals);//二等舱餐食
        LinearLayout shuttleBusParent = (LinearLayout) findViewById(R.id.ll_shuttle_bus); //机场摆渡车
        LinearLayout quaviZoParent = (LinearLayout) findViewById(R.id.ll_transit_hotel);   //中转酒店
        LinearLayout transitParent = (LinearLayout) findViewById(R.id.ll_transit_lounge);   //中转贵宾厅
        LinearLayout specialFoodParent = (LinearLayout) findViewById(R.id.ll_special_meals); //特殊餐食
        LinearLayout selfDriveParent = (LinearLayout) findViewById(R.id.ll_self_drive_parent); //候机厅接送--自己驾车
        airTransportParent = (LinearLayout) findViewById(R.id.ll_air_transport); //候机厅接送--机场专车

        TextView serviceDescriptionText = (TextView) findViewById(R.id.service_description); //服务说明

        /** 添加点击事件 */
        serviceDescriptionText.setOnClickListener(this);
        chooseSeatParent.setOnClickListener(this);
        upgradeParent.setOnClickListener(this);
        packageBookParent.setOnClickListener(this); //包机
        twoMealsParent.setOnClickListener(this);    //二等舱餐食
        shuttleBusParent.setOnClickListener(this);  //机场摆渡车
        quaviZoParent.setOnClickListener(this);    //中转酒店
        transitParent.setOnClickListener(this); //中转贵宾厅
        specialFoodParent.setOnClickListener(this); //特殊餐食
        selfDriveParent.setOnClickListener(this); //候机厅接送 --自己驾车
        airTransportParent.setOnClickListener(this); //候机厅接送 --机场专车

        // Must be assigned before loadOrderInfo, which reads every extra through this field.
        intent = getIntent();
        loadOrderInfo();
    }

    //更新界面
    @SuppressLint("SimpleDateFormat")
    private void loadOrderInfo() {
        //加载头像
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The avatar is loaded only when a user is logged in and has a non-empty head path; the
        // path is appended to a fixed host and the personphone drawable serves as the placeholder.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadUrl())) {
            String url = "https://m.carrier.example:9062" + userInfo.getHeadUrl();
            ImageLoader2.loadImage(url, avatarImage, R.drawable.personphone);
        }
        /** 显示航班信息 */
        if (intent.hasExtra("departureairportname")) {
            // Separate extras are assembled into a SpecialServiceList. The presence of
            // "departureairportname" also decides, further down, that the card fields show the
            // member number and tier instead of the identity and ticket numbers.
            specialService = new SpecialServiceList();
            specialService.setSurname(intent.getStringExtra("surName"));
            specialService.setGivenname(intent.getStringExtra("giveName"));
            specialService.setCerttype(intent.getStringExtra("certtype"));
            specialService.setCertid(intent.getStringExtra("certid"));
            specialService.setDepartureairportname(intent.getStringExtra("departureairportname"));
            specialService.setDeparturedate(intent.getStringExtra("departuredate"));
            specialService.setDeparturetime(intent.getStringExtra("departuretime"));
            specialService.setDepartureterminal(intent.getStringExtra("departureterminal"));
            specialService.setArrivalairportname(intent.getStringExtra("arrivalairportname"));
            specialService.setArrivaldate(intent.getStringExtra("arrivaldate"));
            specialService.setArrivaltime(intent.getStringExtra("arrivaltime"));
            specialService.setArrivalterminal(intent.getStringExtra("arrivalterminal"));
            specialService.setFlightnumber(intent.getStringExtra("flightnumber"));
            specialService.setTicketNumber(intent.getStringExtra("ticketNumber"));
            specialService.setAirlinecode(intent.getStringExtra("airlinecode"));
        }
        // The ServiceOrderList path fills the header from the order's own fields; the
        // specialService block that follows can overwrite everything set here.
        if (intent.hasExtra("OrderInfo")) {
            orderList = (ServiceOrderList) intent.getSerializableExtra("OrderInfo");
            passengerNameText.setText(orderList.getPASSENGER_NAME());
            flightNo = orderList.getFLIGHT_NO();
            ticketNo = orderList.getTICKET_NO();
            identityNo = orderList.getIDENTITY_NO();
            identityKind = orderList.getIDENTITY_KIND();
            departureAirport = orderList.getDEPARTURE_AIRPORT();
            arrivalAirport = orderList.getARRIVAL_AIRPORT();

            flightNumText.setText(orderList.getFLIGHT_NO());
            flightDateText.setText(orderList.getDEPARTURE_DATE());
            // One try block covers the airport lookups and the date parsing. An exception skips
            // the rest of the block, so for example an unparseable DEPARTURE_DATE leaves the
            // arrival time as set plainly just before the parse, without any next-day marker.
            try {
                String depart = AirportManager.getInstance(context).getCityName(orderList.getDEPARTURE_AIRPORT());
                String arrival = AirportManager.getInstance(context).getCityName(orderList.getARRIVAL_AIRPORT());
                // resultAr holds the departure airport name and terminal joined by one space, and
                // resultDe the arrival pair; they go to the start and arrive labels respectively.
                String resultAr = AirportManager.getInstance(context).getAirportName(orderList.getDEPARTURE_AIRPORT()) + " " + orderList.getORG_TERMINAL();
                String resultDe = AirportManager.getInstance(context).getAirportName(orderList.getARRIVAL_AIRPORT()) + " " + orderList.getDST_TERMINAL();
                startAirportText.setText(resultAr);
                arriveAirportText.setText(resultDe);
                flightSegmentText.setText(depart + "-" + arrival);

                String depTime = "";
                String arrTime = "";
                // Times of six or more characters are cut to their first five, e.g. "14:30:00"
                // becomes "14:30"; shorter values are shown as they are, and an empty or null
                // value leaves an empty string.
                if (!"".equals(orderList.getDEPARTURE_TIME()) && orderList.getDEPARTURE_TIME() != null) {
                    if (orderList.getDEPARTURE_TIME().length() >= 6) {
                        depTime = orderList.getDEPARTURE_TIME().substring(0, 5);
                    } else {
                        depTime = orderList.getDEPARTURE_TIME();
                    }
                }
                if (!"".equals(orderList.getARRIVAL_TIME()) && orderList.getARRIVAL_TIME() != null) {
                    if (orderList.getARRIVAL_TIME().length() >= 6) {
                        arrTime = orderList.getARRIVAL_TIME().substring(0, 5);
                    } else {
                        arrTime = orderList.getARRIVAL_TIME();
                    }
                }
                startTimeText.setText(depTime);
                arriveTimeText.setText(arrTime);
                // Dates are compared at day granularity. Any later arrival date, even two days
                // later, appends "   +1"; for "06:10   +1" the length is 10, so the size span
                // covers only index 9, the final "1".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date start = format.parse(orderList.getDEPARTURE_DATE());
                Date arr = format.parse(orderList.getARRIVAL_DATE());
                boolean isNextDay = start.before(arr);
                if (isNextDay) {
                    String arrTimeNext = arrTime + "   +1";
                    SpannableString spannableString = SpanUtils.getSizeSpan(this, arrTimeNext, arrTimeNext.length() - 1,
                            arrTimeNext.length(), 14);
                    arriveTimeText.setText(spannableString);
                } else {
                    arriveTimeText.setText(arrTime);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ordered Sunday first because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
            // Saturday; subtracting 1 gives indexes 0 to 6, so a Monday departure gives 2 - 1 = 1.
            String[] weekDays = {
                    resources.getString(R.string.w_sunday),
                    resources.getString(R.string.w_monday),
                    resources.getString(R.string.w_tuesday),
                    resources.getString(R.string.w_wednesday),
                    resources.getString(R.string.w_thursday),
                    resources.getString(R.string.w_friday),
                    resources.getString(R.string.w_saturday)
            };
            // 获得当前日期是一个星期的第几天
            SimpleDateFormat formatX = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            int week;
            // A parse failure falls back to index 0, so the Sunday label is shown rather than the
            // array being read out of range.
            try {
                calendar.setTime(formatX.parse(orderList.getDEPARTURE_DATE()));
                week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (week < 0) {
                    week = 0;
                }
            } catch (Exception e) {
                week = 0;
                e.printStackTrace();
            }
            weekText.setText("(" + weekDays[week] + ")");
            // The label is stored on the order so that screens receiving orderList get the same
            // weekday text.
            orderList.setWEEKDAY(weekDays[week]);


        } else if (intent.hasExtra("OrderInfo1")) {
            // Read only when "OrderInfo" is absent; if both this and the separate extras are
            // present, this object replaces the one just built from the extras.
            specialService = (SpecialServiceList) intent.getSerializableExtra("OrderInfo1");
        }
        // Runs after the orderList branch, so when both sources exist its request keys and header
        // texts replace the earlier ones.
        if (specialService != null) {
            flightNo = specialService.getAirlinecode() + specialService.getFlightnumber();
            ticketNo = specialService.getTicketNumber();
            identityNo = specialService.getCertid();
            identityKind = specialService.getCerttype();
            departureAirport = specialService.getDepartureairportname();
            arrivalAirport = specialService.getArrivalairportname();
            //设置姓名
            if (isAlphabetic(specialService.getSurname()) && isAlphabetic(specialService.getGivenname())) {
                passengerNameText.setText(specialService.getSurname() + "/" + specialService.getGivenname());
            } else {
                passengerNameText.setText(specialService.getSurname() + specialService.getGivenname());
            }

            flightNumText.setText(flightNo);
            //设置时间
            String date = null;
            // A departure value longer than ten characters keeps only its yyyy-MM-dd part; the
            // trimmed value is written back so the parse below, buildParamBundle and the screens
            // opened later all see the short form.
            if (specialService.getDeparturedate().length() > 10) {
                date = specialService.getDeparturedate().substring(0, 10);
            } else {
                date = specialService.getDeparturedate();
            }
            flightDateText.setText(date);
            specialService.setDeparturedate(date);
            //设置出发到达机场
            String depart = AirportManager.getInstance(context).getCityName(specialService.getDepartureairportname());
            String arrival = AirportManager.getInstance(context).getCityName(specialService.getArrivalairportname());
            String resultAr = AirportManager.getInstance(context).getAirportName(specialService.getDepartureairportname()) + " " + specialService.getDepartureterminal();
            String resultDe = AirportManager.getInstance(context).getAirportName(specialService.getArrivalairportname()) + " " + specialService.getArrivalterminal();
            startAirportText.setText(resultAr);
            arriveAirportText.setText(resultDe);
            flightSegmentText.setText(depart + "-" + arrival);
            // The same five-character trim as above, except that a null time passes through
            // unchanged instead of becoming an empty string.
            String depTime = null;
            if (specialService.getDeparturetime() != null && specialService.getDeparturetime().length() >= 6) {
                depTime = specialService.getDeparturetime().substring(0, 5);
            } else {
                depTime = specialService.getDeparturetime();
            }
            String arrTime = null;
            if (specialService.getArrivaltime() != null && specialService.getArrivaltime().length() >= 6) {
                arrTime = specialService.getArrivaltime().substring(0, 5);
            } else {
                arrTime = specialService.getArrivaltime();
            }
            // On this path the arrival text is set only inside the try below, so if either date
            // fails to parse the arrival label keeps whatever text it had before.
            startTimeText.setText(depTime);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (format.parse(specialService.getDeparturedate())
                        .before(format.parse(specialService.getArrivaldate()))) {
                    String arrTimeNext = arrTime + "   +1";
                    SpannableString spannableString = SpanUtils.getSizeSpan(this, arrTimeNext, arrTimeNext.length() - 1,
                            arrTimeNext.length(), 14);
                    arriveTimeText.setText(spannableString);
                } else {
                    arriveTimeText.setText(arrTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String[] weekDays = {
                    resources.getString(R.string.w_sunday),
                    resources.getString(R.string.w_monday),
                    resources.getString(R.string.w_tuesday),
                    resources.getString(R.string.w_wednesday),
                    resources.getString(R.string.w_thursday),
                    resources.getString(R.string.w_friday),
                    resources.getString(R.string.w_saturday)
            };
            // 获得当前日期是一个星期的第几天
            SimpleDateFormat formatX = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            int week;
            try {
                // Uses the trimmed departure date; the weekday label is written back into
                // specialService, from which buildParamBundle builds its flight_week value.
                calendar.setTime(formatX.parse(specialService.getDeparturedate()));
                week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (week < 0) {
                    week = 0;
                }
            } catch (Exception e) {
                week = 0;
                e.printStackTrace();
            }
            weekText.setText("(" + weekDays[week] + ")");
            specialService.setWeekday(weekDays[week]);
        }

        // Runs after both sources have been applied; queryOrderDetail returns without a request
        // when neither source supplied a ticket number.
        queryOrderDetail();  //调用协议查询订单服务信息

        //添加乘机人信息
        if (intent.hasExtra("departureairportname") && userInfo != null) {
            String ZiYinNo = userInfo.getZiYinNo();
            if (ZiYinNo != null && ZiYinNo.length() >= 12) {
                String FirstNo = ZiYinNo.substring(0, 4);
                String LastNo = ZiYinNo.substring(ZiYinNo.length() - 4, ZiYinNo.length());
                cardNumText.setText(FirstNo + "****" + LastNo);
            } else if (ZiYinNo != null && ZiYinNo.length() == 9) {
                String FirstNo = ZiYinNo.substring(0, 3);
                String LastNo = ZiYinNo.substring(ZiYinNo.length() - 3, ZiYinNo.length());
                cardNumText.setText(FirstNo + "***" + LastNo);
            }

            // The language codes "en", "en_US" and "jn" get the tier name; every other language
            // gets the tier description.
            if ("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "en_US".equals(TravelUtils.LanguageUtil.getLanguage()) || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                cardLevelText.setText(userInfo.getPrimaryTierName());
            } else {
                cardLevelText.setText(userInfo.getPrimaryTierDesc());
            }

        } else {
            // Without the separate flight extras, the card-number field shows the identity number
            // and the card-level field shows the ticket number.
            cardNumText.setText(identityNo);
            cardLevelText.setText(ticketNo);
        }
    }

    //判断字符串是否都是字母
    public static boolean isAlphabetic(String s) {
        // Matches only a non-empty run of ASCII letters, so an empty string and any name
        // containing spaces, digits or non-Latin characters return false; the pattern is compiled
        // anew on each call.
        String reg = "[a-zA-Z]+";
        Pattern pattern = Pattern.compile(reg);
        return pattern.matcher(s).matches();
    }
    /**
     * 查询订单服务信息
     */
    public void queryOrderDetail() {
        // No ticket number means neither intent source was usable, so no request is sent and no
        // loading indicator is shown.
        if (ticketNo == null) {
            return;
        }
        // The loading indicator started here is hidden at the end of the handler's message
        // processing.
        showLoading();
        // 对请求参数进行封装
        Map<String, Object> input = new HashMap<>();
        // Every value comes from the fields filled by loadOrderInfo; when both sources were
        // present these are the specialService values.
        input.put("TICKET_NO", ticketNo);
        input.put("FLIGHT_NO", flightNo);
        input.put("IDENTITY_NO", identityNo);
        input.put("IDENTITY_KIND", identityKind);
        input.put("DEPARTURE_AIRPORT", departureAirport);
        input.put("ARRIVAL_AIRPORT", arrivalAirport);
        input.put("INTF_VERSION", "1");

        // The request language is fixed as "zh-CN" for this query, unlike the upgrade check, which
        // uses the device locale code.
        WlRequestHelper.request("ACSerOrder", "qrySerOrderDetail", orderDetailListener, "zh-CN", input);
    }

    /**
     * 服务处理查询
     */
    private WLResponseListener orderDetailListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {
            // Success needs the outer statusCode "200" and then the inner code equal to
            // AppConstants.SUCCESS_CODE; the inner "resp" value is a string that
            // ServiceOrderPublicInfo parses into the entry list.
            JSONObject resp = response.getResponseJSON();
            if ("200".equals(resp.optString("statusCode"))) {
                JSONObject resp1 = resp.optJSONObject("resp");
                String code = resp1.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    String resp11 = resp1.optString("resp");
                    // The list is replaced here before the message is posted, so the handler and
                    // every later tap see the new entries.
                    publicInfoList = ServiceOrderPublicInfo.newInstanceList(resp11);
                    handler.obtainMessage(MSG_REFRESH, resp1).sendToTarget();
                } else {
                    // The server's own message is forwarded; when it is empty the handler
                    // substitutes the server-busy text.
                    String errMsg = resp1.optString("msg");
                    handler.obtainMessage(MSG_ERROR, errMsg).sendToTarget();
                }
            } else {
                // A non-200 status produces the server-busy text, while a transport failure below
                // produces the network-error text.
                String hintMsg = resources.getString(R.string.tip_error_server_busy);
                handler.obtainMessage(MSG_ERROR, hintMsg).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            String hintMsg = resources.getString(R.string.tip_error_network);
            handler.obtainMessage(MSG_ERROR, hintMsg).sendToTarget();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            // A refresh runs two passes over the same list: the first decides whether any entry
            // can still be acted on, the second paints the labels and records the entries that
            // onClick needs.
            if (msg.what == MSG_REFRESH) {
                if (publicInfoList != null) {
                    int size = publicInfoList.size();
                    // Only the seat and upgrade labels are hidden before painting; the other
                    // labels are not reset here, so they keep whatever a previous refresh showed
                    // unless a matching entry changes them.
                    chooseSeatStateText.setVisibility(View.GONE);
                    upgradeStateText.setVisibility(View.GONE);
                    boolean available = false;
                    int register_type = 100;
                    int service_status = 100;
                    for (int i = 0; i < size; i++) {
                        // An entry with a null or empty REGISTER_TYPE reuses the type and status
                        // of the previous entry, since the two variables are declared outside the
                        // loop. Both fields must be numeric text, because Integer.valueOf throws
                        // on anything else.
                        if (publicInfoList.get(i).getREGISTER_TYPE() != null
                                && !"".equals(publicInfoList.get(i)
                                .getREGISTER_TYPE())) {
                            register_type = Integer
                                    .valueOf(publicInfoList.get(i)
                                            .getREGISTER_TYPE());
                            service_status = Integer
                                    .valueOf(publicInfoList.get(i)
                                            .getSERVICE_STATUS());
                        }
                        // Actionable statuses per type: type 3 accepts 1, 2, 3 and 10; type 4 adds
                        // 4; types 5 to 9 and 12 accept 1, 2, 3, 10, 12 and 13; types 14 and 15
                        // accept only 10. For entries [type 3 status 11, type 6 status 13] the
                        // first fails and the second sets the flag.
                        if (register_type == 3) {
                            if (service_status == 1 || service_status == 2 || service_status == 3 || service_status == 10) {
                                available = true;
                                break;
                            }
                        } else if (register_type == 4) {
                            if (service_status == 1 || service_status == 2 || service_status == 3 || service_status == 10 || service_status == 4) {
                                available = true;
                                break;
                            }
                        } else if (register_type == 5 || register_type == 6 || register_type == 7 || register_type == 8 || register_type == 9 || register_type == 12) {
                            if (service_status == 1 || service_status == 2 || service_status == 3 || service_status == 10 || service_status == 12 || service_status == 13) {
                                available = true;
                                break;
                            }
                        } else if (register_type == 14) {
                            // Types 14 and 15 set the flag without breaking, so the loop
                            // continues, but the outcome is the same because the flag is never
                            // cleared.
                            if (service_status == 10) {
                                available = true;//只要有一个订单可继续办理，那么就可以继续办理
                            }
                        } else if (register_type == 15) { //候机厅接送 --机场专车
                            if (service_status == 10) { //只要有一个订单可继续办理，那么就可以继续办理
                                available = true;
                            }
                        }
                    }
                    // With no actionable entry, including the case of an empty list, an alert is
                    // shown whose confirm finishes the activity, and the method returns before the
                    // painting pass.
                    if (!available && !destroyed) { //没有可继续办理的订单
                        DialogUtils.showAlert(context,
                                getString(R.string.tip_cannot_continue), new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {         //确定按钮回掉
                                        finish();
                                    }
                                });
                        return;
                    }
                    // Same carry-over rule as the first pass: an entry without a type is painted
                    // with the previous entry's type and status.
                    int register_type1 = 100;
                    int service_status1 = 100;
                    for (int i = 0; i < size; i++) {
                        if (publicInfoList.get(i).getREGISTER_TYPE() != null
                                && !"".equals(publicInfoList.get(i)
                                .getREGISTER_TYPE())) {
                            register_type1 = Integer
                                    .valueOf(publicInfoList.get(i)
                                            .getREGISTER_TYPE());
                            service_status1 = Integer
                                    .valueOf(publicInfoList.get(i)
                                            .getSERVICE_STATUS());
                        }
                        // Types not listed here, such as 10, 11 or 13, are ignored and leave no
                        // label.
                        switch (register_type1) {
                            // Upgrade: statuses 1, 2 and 3 show to_be_paid, have_to_pay and
                            // have_completed with the matching STATUS_ code; 10 hides the label;
                            // 11 blanks it and sets 100, so the upgrade tap does nothing. Any
                            // other status keeps the label visible with its old text and leaves
                            // upgradeStatus unchanged.
                            case 3:    //升舱
                                upgradeStateText.setVisibility(View.VISIBLE);
                                upgradeInfo = publicInfoList.get(i);
                                // An alpha of 220 out of 255 leaves the label background about 86
                                // percent opaque; every visible branch below applies the same
                                // value.
                                upgradeStateText.getBackground().setAlpha(220);
                                if (service_status1 == 1) {    //可办理
                                    upgradeStateText.setText(resources
                                            .getString(R.string.to_be_paid));
                                    upgradeStatus = STATUS_TO_BE_PAID;
                                    upgradeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 2) {
                                    upgradeStateText.setText(resources
                                            .getString(R.string.have_to_pay));
                                    upgradeStatus = STATUS_HAVE_TO_PAY;
                                    upgradeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 3) {
                                    upgradeStateText.setText(resources
                                            .getString(R.string.have_completed));
                                    upgradeStatus = STATUS_COMPLETED;
                                    upgradeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 10) {
                                    upgradeStateText.setVisibility(View.GONE);
                                    upgradeStatus = STATUS_HIDDEN;
                                } else if (service_status1 == 11) {
                                    upgradeStateText.setText("   ");
                                    upgradeStatus = 100;
                                    upgradeStateText.getBackground().setAlpha(220);
                                }
                                break;
                            // Seat choice: besides the label, this records chooseSeatInfo, which
                            // goToSeatChoose needs, and the register number passed to the service
                            // description. Statuses 11 and 4 blank the label and set code 100.
                            case 4:    //选座
                                chooseSeatStateText.setVisibility(View.VISIBLE);
                                chooseSeatStateText.getBackground().setAlpha(220);
                                chooseSeatInfo = publicInfoList.get(i);
                                registerNumber = publicInfoList.get(i).getREGISTER_NUMBER();
                                if (service_status1 == 1) {  //可办理
                                    chooseSeatStateText.setText(resources.getString(R.string.to_be_paid));
                                    chooseSeatStatus = STATUS_TO_BE_PAID;
                                    chooseSeatStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 2) {
                                    chooseSeatStateText.setText(resources
                                            .getString(R.string.have_to_pay));
                                    chooseSeatStatus = STATUS_HAVE_TO_PAY;
                                    chooseSeatStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 3) {
                                    chooseSeatStateText.setText(resources
                                            .getString(R.string.have_completed));
                                    chooseSeatStatus = STATUS_COMPLETED;
                                    chooseSeatStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 10) {
                                    chooseSeatStateText.setVisibility(View.GONE);
                                    chooseSeatStatus = STATUS_HIDDEN;
                                } else if (service_status1 == 11) {
                                    chooseSeatStateText.setText("   ");
                                    chooseSeatStateText.getBackground().setAlpha(220);
                                    chooseSeatStatus = 100;
                                    chooseSeatStateText.setOnClickListener(null);
                                } else if (service_status1 == 4) {
                                    chooseSeatStateText.setText("   ");
                                    chooseSeatStateText.getBackground().setAlpha(220);
                                    chooseSeatStatus = 100;
                                    chooseSeatStateText.setOnClickListener(null);
                                }
                                break;
                            // Two-class meals. Types 5, 6, 9, 7, 8 and 12 share one mapping: 1, 2
                            // and 3 as for the upgrade, 13 have_ordered, 12 dealing, 11 blank, and
                            // 10 hides the label. In onClick, tapping this row opens booking on
                            // status 10 and order detail on 13.
                            case 5:
                                twoClassMealsStateText.setVisibility(View.VISIBLE);
                                twoClassMealsStateText.getBackground().setAlpha(220);
                                if (service_status1 == 1) {
                                    twoClassMealsStateText.setText(resources
                                            .getString(R.string.to_be_paid));
                                    twoClassMealsStateText.getBackground()
                                            .setAlpha(220);
                                } else if (service_status1 == 2) {
                                    twoClassMealsStateText.setText(resources
                                            .getString(R.string.have_to_pay));
                                    twoClassMealsStateText.getBackground()
                                            .setAlpha(220);
                                } else if (service_status1 == 3) {
                                    twoClassMealsStateText.setText(resources
                                            .getString(R.string.have_completed));
                                    twoClassMealsStateText.getBackground()
                                            .setAlpha(220);
                                } else if (service_status1 == 10) {
                                    twoClassMealsStateText.setVisibility(View.GONE);
                                } else if (service_status1 == 11) {
                                    twoClassMealsStateText.setText("   ");
                                    twoClassMealsStateText.getBackground()
                                            .setAlpha(220);
                                } else if (service_status1 == 13) {
                                    twoClassMealsStateText.setText(resources
                                            .getString(R.string.have_ordered));
                                    twoClassMealsStateText.getBackground()
                                            .setAlpha(220);
                                } else if (service_status1 == 12) {
                                    twoClassMealsStateText.setText(resources.getString(R.string.dealing));
                                    twoClassMealsStateText.getBackground().setAlpha(220);
                                }
                                break;
                            // Shuttle bus, with the shared mapping; its row opens the car
                            // transport screen on status 10 and order detail on 13.
                            case 6:
                                shuttleBusStateText.setVisibility(View.VISIBLE);
                                shuttleBusStateText.getBackground().setAlpha(220);
                                if (service_status1 == 1) {
                                    shuttleBusStateText.setText(resources.getString(R.string.to_be_paid));
                                    shuttleBusStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 2) {
                                    shuttleBusStateText.setText(resources.getString(R.string.have_to_pay));
                                    shuttleBusStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 3) {
                                    shuttleBusStateText.setText(resources.getString(R.string.have_completed));
                                    shuttleBusStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 10) {
                                    shuttleBusStateText.setVisibility(View.GONE);
                                } else if (service_status1 == 11) {
                                    shuttleBusStateText.setText("   ");
                                    shuttleBusStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 13) {
                                    shuttleBusStateText.setText(resources.getString(R.string.have_ordered));
                                    shuttleBusStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 12) {
                                    shuttleBusStateText.setText(resources.getString(R.string.dealing));
                                    shuttleBusStateText.getBackground().setAlpha(220);
                                }
                                break;
                            // Special meals, with the shared mapping; onClick has no case for this
                            // row's id, so the label is informational only.
                            case 9:        //其他如特殊餐食等
                                specialMealsStateText.setVisibility(View.VISIBLE);
                                specialMealsStateText.getBackground().setAlpha(220);
                                if (service_status1 == 1) {
                                    specialMealsStateText.setText(resources.getString(R.string.to_be_paid));
                                    specialMealsStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 2) {
                                    specialMealsStateText.setText(resources.getString(R.string.have_to_pay));
                                    specialMealsStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 3) {
                                    specialMealsStateText.setText(resources.getString(R.string.have_completed));
                                    specialMealsStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 10) {
                                    specialMealsStateText.setVisibility(View.GONE);
                                } else if (service_status1 == 11) {
                                    specialMealsStateText.setText("   ");
                                    specialMealsStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 13) {
                                    specialMealsStateText.setText(resources.getString(R.string.have_ordered));
                                    specialMealsStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 12) {
                                    specialMealsStateText.setText(resources.getString(R.string.dealing));
                                    specialMealsStateText.getBackground().setAlpha(220);
                                }
                                break;
                            // QuaviZo, with the shared mapping; its row opens QuaviZoActivity on
                            // status 10 and order detail on 13.
                            case 7:        //中转酒店
                                quaviZoStateText.setVisibility(View.VISIBLE);
                                quaviZoStateText.getBackground().setAlpha(220);
                                if (service_status1 == 1) {
                                    quaviZoStateText.setText(resources.getString(R.string.to_be_paid));
                                    quaviZoStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 2) {
                                    quaviZoStateText.setText(resources.getString(R.string.have_to_pay));
                                    quaviZoStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 3) {
                                    quaviZoStateText.setText(resources.getString(R.string.have_completed));
                                    quaviZoStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 10) {
                                    quaviZoStateText.setVisibility(View.GONE);
                                } else if (service_status1 == 11) {
                                    quaviZoStateText.setText("   ");
                                    quaviZoStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 13) {
                                    quaviZoStateText.setText(resources.getString(R.string.have_ordered));
                                    quaviZoStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 12) {
                                    quaviZoStateText.setText(resources.getString(R.string.dealing));
                                    quaviZoStateText.getBackground().setAlpha(220);
                                }
                                break;
                            // Transit lounge, with the shared mapping; its row opens the lounge
                            // screen on status 10 and order detail on 13.
                            case 8:        //中转贵宾厅
                                transitLoungeStateText.setVisibility(View.VISIBLE);
                                transitLoungeStateText.getBackground().setAlpha(220);
                                if (service_status1 == 1) {
                                    transitLoungeStateText.setText(resources.getString(R.string.to_be_paid));
                                    transitLoungeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 2) {
                                    transitLoungeStateText.setText(resources.getString(R.string.have_to_pay));
                                    transitLoungeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 3) {
                                    transitLoungeStateText.setText(resources.getString(R.string.have_completed));
                                    transitLoungeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 10) {
                                    transitLoungeStateText.setVisibility(View.GONE);
                                } else if (service_status1 == 11) {
                                    transitLoungeStateText.setText("   ");
                                    transitLoungeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 13) {
                                    transitLoungeStateText.setText(resources.getString(R.string.have_ordered));
                                    transitLoungeStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 12) {
                                    transitLoungeStateText.setText(resources.getString(R.string.dealing));
                                    transitLoungeStateText.getBackground().setAlpha(220);
                                }
                                break;
                            // Self-drive, with the shared mapping; as with special meals, onClick
                            // has no case for this row's id.
                            case 12:    //候机厅接送--自己驾车
                                selfDriveStateText.setVisibility(View.VISIBLE);
                                selfDriveStateText.getBackground().setAlpha(220);
                                if (service_status1 == 1) {
                                    selfDriveStateText.setText(resources.getString(R.string.to_be_paid));
                                    selfDriveStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 2) {
                                    selfDriveStateText.setText(resources.getString(R.string.have_to_pay));
                                    selfDriveStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 3) {
                                    selfDriveStateText.setText(resources.getString(R.string.have_completed));
                                    selfDriveStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 10) {
                                    selfDriveStateText.setVisibility(View.GONE);
                                } else if (service_status1 == 11) {
                                    selfDriveStateText.setText("   ");
                                    selfDriveStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 13) {
                                    selfDriveStateText.setText(resources.getString(R.string.have_ordered));
                                    selfDriveStateText.getBackground().setAlpha(220);
                                } else if (service_status1 == 12) {
                                    selfDriveStateText.setText(resources.getString(R.string.dealing));
                                    selfDriveStateText.getBackground().setAlpha(220);
                                }
                                break;
                            // The type-14 entry is stored whatever its status, since both the
                            // package booking tap and goToAirTransportSelect read it. Any status
                            // other than 10 shows the label and removes the row's click listener;
                            // a later refresh does not set the listener again.
                            case 14:
                                packageBookInfo = publicInfoList.get(i);
                                if (service_status1 != 10) {   //各个状态
                                    packageBookStateText.setVisibility(View.VISIBLE);
                                    packageBookStateText.getBackground().setAlpha(220);
                                    packageBookParent.setOnClickListener(null);
                                }
                                break;
                            // Airport car: 11 shows the label with its layout text and removes the
                            // row's listener; 13 and 12 show have_ordered and dealing. The status
                            // is stored as the row's Integer tag, which onClick turns into text
                            // and acts on only for "10" and "13".
                            case 15:
                                if (service_status1 == 11) {
                                    airTransportStateText.setVisibility(View.VISIBLE);
                                    airTransportStateText.getBackground().setAlpha(220);
                                    airTransportParent.setOnClickListener(null);
                                } else if (13 == service_status1) {    //13:已下单状态
                                    airTransportStateText.setVisibility(View.VISIBLE);
                                    airTransportStateText.getBackground().setAlpha(220);
                                    // The colour value -1 is 0xFFFFFFFF as an int, which is opaque
                                    // white.
                                    airTransportStateText.setTextColor(-1);
                                    airTransportStateText.setText(resources.getString(R.string.have_ordered));  //已下单
                                } else if (12 == service_status1) { //12 处理中
                                    airTransportStateText.setVisibility(View.VISIBLE);
                                    airTransportStateText.setTextColor(-1);
                                    airTransportStateText.setText(resources.getString(R.string.dealing));  //处理中
                                    airTransportStateText.getBackground().setAlpha(220);
                                }
                                airTransportParent.setTag(service_status1);
                                break;
                        }
                    }
                }
            } else if (msg.what == MSG_ERROR && !destroyed) {
                // Errors are ignored once the activity is destroyed; an empty message is replaced
                // by the server-busy text and both dialogs simply close on confirm.
                String errMsg = (String) msg.obj;
                if (!("").equals(errMsg)) {
                    DialogUtils.showAlert(context, errMsg,
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {//确定按钮回掉
                                }
                            });
                } else {
                    DialogUtils.showAlert(context, resources.getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {//确定按钮回掉
                        }
                    });
                }
                // After any error the seat row stops responding to taps; a later successful
                // refresh does not set its listener again.
                chooseSeatParent.setOnClickListener(null);
            }
            // Reached after painting and after error handling, and also when publicInfoList is
            // null or the error arrives after destruction.
            hideLoading();
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Sent back by the airport car flow. true marks the service bookable again: label hidden,
        // tag 10 and every type-15 entry set to "10". false marks it in progress: grey label
        // showing dealing, tag 12 and entries set to "12". Either way the tag and list agree with
        // what the handler would have produced.
        if (intent.hasExtra("serviceFlag")) {
            if (intent.getBooleanExtra("serviceFlag", false)) {
                airTransportStateText.setVisibility(View.GONE);
                airTransportParent.setTag(10);
                for (int i = 0; i < publicInfoList.size(); i++) {
                    if ("15".equals(publicInfoList.get(i).getREGISTER_TYPE())) {
                        publicInfoList.get(i).setSERVICE_STATUS("10");
                    }
                }
            } else {
                airTransportStateText.setVisibility(View.VISIBLE);
                // setBackgroundColor replaces the label's background with a plain colour drawable,
                // and the alpha set a few lines below applies to that new drawable.
                airTransportStateText.setBackgroundColor(getResources().getColor(R.color.Color_gray2));
                airTransportStateText.setText(resources.getString(R.string.dealing));  //处理中
                airTransportStateText.setTextColor(-1);
                airTransportParent.setTag(12);
                airTransportStateText.getBackground().setAlpha(220);
                for (int i = 0; i < publicInfoList.size(); i++) {
                    if ("15".equals(publicInfoList.get(i).getREGISTER_TYPE())) {
                        publicInfoList.get(i).setSERVICE_STATUS("12"); //处理中
                    }
                }
            }
        }
        // A "FromFlag" of "Success" re-queries the server instead of patching locally; the header
        // is not reloaded because loadOrderInfo is not called again.
        if (intent.hasExtra("FromFlag") && "Success".equals(intent.getStringExtra("FromFlag"))) {
            queryOrderDetail();
        }
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every tap first builds a shared bundle: buildParamBundle's values from specialService,
        // then airport, terminal and departure keys overwritten from orderList when present. With
        // neither source the method returns here, before the switch, so even the back and home
        // controls do nothing.
        Bundle bundle = buildParamBundle(specialService);
        if (orderList != null) {
            bundle.putString("departure_airport", orderList.getDEPARTURE_AIRPORT());
            bundle.putString("org_terminal", orderList.getORG_TERMINAL());
            bundle.putString("arrival_airport", orderList.getARRIVAL_AIRPORT());
            bundle.putString("dst_terminal", orderList.getDST_TERMINAL());
            // depDate_ss joins date and time with one space, e.g. "yyyy-MM-dd" plus " " plus
            // "14:30:00".
            bundle.putString("depDate_ss", orderList.getDEPARTURE_DATE() + " " + orderList.getDEPARTURE_TIME());
        } else {
            if (specialService != null) {
                bundle.putString("departure_airport", specialService.getDepartureairportname());
                bundle.putString("org_terminal", specialService.getDepartureterminal());
                bundle.putString("arrival_airport", specialService.getArrivalairportname());
                bundle.putString("dst_terminal", specialService.getArrivalterminal());
                bundle.putString("depDate_ss", specialService.getDeparturedate() + " " + specialService.getDeparturetime());
            } else {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        // These three values come from the request fields, so when both sources exist they are the
        // specialService values even though the airport keys above came from orderList.
        bundle.putString("passengerID", identityNo);
        bundle.putString("identifyKind", identityKind);
        bundle.putString("ticketNo", ticketNo);

        //航班信息
        bundle.putString("flight_name", passengerNameText.getText().toString());
        bundle.putString("flight_num", flightNumText.getText().toString());
        bundle.putString("flight_date", flightDateText.getText().toString());
        bundle.putString("flight_week", weekText.getText().toString());
        bundle.putString("start_time", startTimeText.getText().toString());
        bundle.putString("arrive_time", arriveTimeText.getText().toString());

        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            // The seat rules dialog opens regardless of the seat status; the actual navigation in
            // goToSeatChoose needs a type-4 entry.
            case R.id.ll_choose_seat_parent:    //付费选座
                EventTracker.onEvent(context,"0110030102");
                showSeatChooseDialog();
                break;
            case R.id.ll_upgrade_parent:    //升舱
            {
                // The upgrade flow proceeds only while the base class's loadingShown flag is true
                // and an upgrade status other than 100 has been recorded.
                if (!loadingShown) {
                    break;
                }
                if (upgradeStatus == 100) {
                    break;
                }
                EventTracker.onEvent(context,"0110030103");
                String ticket = "";
                String flight = "";
                String dep = "";
                String arr = "";
                String date = "";
                // The date is reduced to digits by removing slashes and dashes, so "yyyy-MM-dd"
                // becomes "yyyyMMdd". The flight number is the order's own value here, or the
                // number without its airline code on the specialService path.
                if (orderList != null) {
                    ticket = orderList.getTICKET_NO();
                    flight = orderList.getFLIGHT_NO();
                    dep = orderList.getDEPARTURE_AIRPORT();
                    arr = orderList.getARRIVAL_AIRPORT();
                    date = orderList.getDEPARTURE_DATE().replaceAll("\\/", "")
                            .replaceAll("-", "");
                } else if (specialService != null) {
                    ticket = specialService.getTicketNumber();
                    flight = specialService.getFlightnumber();
                    dep = specialService.getDepartureairportname();
                    arr = specialService.getArrivalairportname();
                    date = specialService.getDeparturedate().replaceAll("\\/", "")
                            .replaceAll("-", "");
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                final String ticketNumber = ticket;
                final String flightNumber = flight;
                final String departureCode = dep;
                final String arrivalCode = arr;
                final String flightDate = date;

                // The request runs on a new thread; every response path posts its UI work through
                // the handler and hides the loading indicator started here.
                showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> input = new HashMap<>();
                        input.put("ticketNumber", ticketNumber);
                        // String.replace removes that two-letter literal from every position in
                        // the flight number, not only from the front.
                        input.put("flightNumber", flightNumber.replace("CA", ""));
                        input.put("departureAirport", departureCode);
                        input.put("arrivalAirport", arrivalCode);
                        input.put("flightDate", flightDate);
                        String language = TravelUtils.LanguageUtil.getLocaleCode();
                        WlRequestHelper.request("ACUpgFlt", "checkTicketCouponStatus", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse response) {
                                try {
                                    final Map targetData;
                                    JSONObject responseUpgFlt = response.getResponseJSON();
                                    // getJSONObject and getString throw when a key is missing,
                                    // which lands in the catch below and shows the server-busy
                                    // text.
                                    JSONObject resp = responseUpgFlt.getJSONObject("resp");
                                    String code = resp.getString("code");
                                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                                        // The "msg" object is turned into a map for the next
                                        // screen; its orderNumber decides the route: "0" goes
                                        // through the rules dialog to seat upgrade selection, and
                                        // any other value goes straight to the upgrade order
                                        // detail.
                                        JSONObject messageCouponStatus = resp.optJSONObject("msg");
                                        final String orderNumber = messageCouponStatus
                                                .optString("orderNumber");
                                        String msg = !(messageCouponStatus instanceof JSONObject) ? messageCouponStatus.toString()
                                                : NBSJSONObjectInstrumentation.toString((JSONObject)messageCouponStatus);
                                        targetData = JsonUtils.jsonToMap(msg);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                if ("0".equals(orderNumber)) {
                                                    DialogUtils.showWebDialog(context, ScheduledServiceActivity.this,
                                                            "https://m.carrier.example/ac/c/invoke/scjs@pg"+
                                                                    TravelUtils.LanguageUtil.getLocaleCode().replace("-", "").replace("_", "")
                                                                            .toLowerCase(), getResources()
                                                                    .getString(R.string.confirm), getResources()
                                                                    .getString(R.string.cancel), new DialogUtils.DialogCallback2() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    // 确定后跳转升舱选择页面
                                                                    AppConstants.upgradeEntryPage = "服务订单-服务办理页面";
                                                                    Intent intent = new Intent(
                                                                            ScheduledServiceActivity.this,
                                                                            UpgradeSeatActivity.class);
                                                                    if (orderList != null) {
                                                                        intent.putExtra("OrderInfo", orderList);
                                                                    }
                                                                    if (specialService != null) {
                                                                        intent.putExtra("OrderInfo1",specialService);
                                                                    }
                                                                    if (upgradeInfo != null) {
                                                                        intent.putExtra("PulicInfo", upgradeInfo);
                                                                        targetData.put("cabinType", upgradeInfo.getSEAT_CLASS());
                                                                    }
                                                                    intent.putExtra("couponInfo", (java.io.Serializable) targetData);
                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void onCancel() {

                                                                }
                                                            }, true);
                                                } else {
                                                    // upgradeInfo is read without a null check; this
                                                    // holds because the upgrade tap returns early while
                                                    // upgradeStatus is 100, and only the type-3 branch
                                                    // that assigns upgradeInfo changes that value.
                                                    Intent intent = new Intent(context,
                                                            UpgradeOrderDetailActivity.class);
                                                    upgradeInfo.setREGISTER_NUMBER(StringUtil.valueOf(targetData.get(" registerNumber")));
                                                    if (orderList != null) {
                                                        intent.putExtra("OrderInfo", orderList);
                                                    }
                                                    if (specialService != null) {
                                                        intent.putExtra("OrderInfo1",specialService);
                                                    }
                                                    // Writes the register number from the reply onto the
                                                    // shared upgradeInfo object itself before passing it
                                                    // on, so the value also remains on this screen's
                                                    // copy.
                                                    upgradeInfo.setREGISTER_NUMBER(StringUtil.valueOf(targetData.get("registerNumber")));
                                                    intent.putExtra("PulicInfo", upgradeInfo);
                                                    intent.putExtra("orderState", 55);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    } else {
                                        // Non-success replies show the server's msg text as a
                                        // plain message.
                                        final String msg = resp.getString("msg");
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                DialogUtils.showMessage(context, msg);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Any parsing or key error shows the server-busy text, and the
                                    // loading indicator is hidden on the UI thread.
                                    e.printStackTrace();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // Transport failures show the network-error text instead.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        DialogUtils.showMessage(context, getString(R.string.tip_error_network));
                                    }
                                });
                            }
                        }, language, input);
                    }
                }).start();
                break;
            }
            case R.id.ll_package_book_parent: //院线独立包机 包机高端定制
                // Package booking needs the type-14 entry; before a refresh, or when none arrived,
                // the tap is ignored.
                if (packageBookInfo == null) {
                    break;
                }
                EventTracker.onEvent(context,"0110030104");
                Intent intent = new Intent(context, PackageBookingActivity.class);
                // A fresh bundle separate from the shared one. On the orderList path travelFlag is
                // stored as an int and airlineCode left empty; in both paths giveName is empty and
                // surName carries the entry's full passenger name.
                Bundle bundle1 = buildParamBundle(specialService);
                if (orderList != null) {
                    bundle1.putInt("travelFlag", 0);
                    bundle1.putString("depAirCode", orderList.getDEPARTURE_AIRPORT());
                    bundle1.putString("depStartDate", orderList.getDEPARTURE_DATE());
                    bundle1.putString("depStartTime", orderList.getDEPARTURE_TIME());
                    bundle1.putString("departureterminal", orderList.getORG_TERMINAL());
                    bundle1.putString("arrAirCode", orderList.getARRIVAL_AIRPORT());
                    bundle1.putString("arrivalDate", orderList.getARRIVAL_DATE());
                    bundle1.putString("arrivalTime", orderList.getARRIVAL_TIME());
                    bundle1.putString("arrivalTerminal", orderList.getDST_TERMINAL());
                    bundle1.putString("flightNumber", orderList.getFLIGHT_NO());
                    bundle1.putString("ticketNumber", orderList.getTICKET_NO());
                    bundle1.putString("airlineCode", "");
                    bundle1.putString("certType", orderList.getIDENTITY_KIND());
                    bundle1.putString("certId", orderList.getIDENTITY_NO());
                    bundle1.putString("giveName", "");
                    bundle1.putString("surName", packageBookInfo.getPASSENGER_NAME());
                    bundle1.putString("vip_card", packageBookInfo.getVIP_LEVEL());
                    bundle1.putString("classOfService", packageBookInfo.getSEAT_CLASS());
                    bundle1.putString("travelerType", packageBookInfo.getTRVLTYPE());
                } else if (specialService != null) {
                    bundle1.putString("depAirCode", specialService.getDepartureairportname());
                    bundle1.putString("depStartDate", specialService.getDeparturedate());
                    bundle1.putString("depStartTime", specialService.getDeparturetime());
                    bundle1.putString("departureterminal", specialService.getDepartureterminal());
                    bundle1.putString("arrAirCode", specialService.getArrivalairportname());
                    bundle1.putString("arrivalDate", specialService.getArrivaldate());
                    bundle1.putString("arrivalTime", specialService.getArrivaltime());
                    bundle1.putString("arrivalTerminal", specialService.getArrivalterminal());
                    bundle1.putString("flightNumber", specialService.getFlightnumber());
                    bundle1.putString("ticketNumber", specialService.getTicketNumber());
                    bundle1.putString("airlineCode", specialService.getAirlinecode());
                    bundle1.putString("certType", specialService.getCerttype());
                    bundle1.putString("certId", specialService.getCertid());
                    bundle1.putString("giveName", "");
                    bundle1.putString("surName", packageBookInfo.getPASSENGER_NAME());
                    bundle1.putString("classOfService", packageBookInfo.getSEAT_CLASS());
                    bundle1.putString("travelerType", packageBookInfo.getTRVLTYPE());
                    bundle1.putString("vip_card", packageBookInfo.getVIP_LEVEL());
                }
                bundle1.putString("packageActivityName", "ScheduledServiceActivity");
                // couponStatus is read from the original launching intent, since getIntent is not
                // changed by onNewIntent.
                bundle1.putString("couponStatus", getIntent().getStringExtra("couponStatus"));
                intent.putExtra("packageBookInfo", bundle1);
                startActivity(intent);
                break;

            case R.id.ll_shuttle_bus:    //机场摆渡车
                EventTracker.onEvent(context,"0110030106");
                // Uses the first type-6 entry and stops there: status 10 opens the booking screen
                // with the shared bundle, 13 opens order detail with the entry's register number
                // and a style tag, and any other status does nothing.
                for (int i = 0; i < publicInfoList.size(); i++) {
                    if (!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE())
                            && publicInfoList.get(i).getREGISTER_TYPE().equals("6")) {
                        if (publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
                            Intent intentS = new Intent(this, CarTransportActivity.class);
                            intentS.putExtras(bundle);
                            startActivity(intentS);
                        } else if (publicInfoList.get(i).getSERVICE_STATUS().equals("13")) { //查询订单详情
                            Intent intentY = new Intent(this, OrderDetailActivity.class);
                            bundle.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
                            bundle.putString("orderStyle", "carQry");

                            intentY.putExtras(bundle);
                            startActivity(intentY);
                        }
                        break;
                    }
                }
                break;
            case R.id.ll_transit_hotel:    //中转酒店
                EventTracker.onEvent(context,"0110030107");
                // Same rule for the first type-7 entry, with QuaviZoActivity for booking and
                // "hotelQry" as the detail style.
                for (int i = 0; i < publicInfoList.size(); i++) {
                    if (!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE())
                            && publicInfoList.get(i).getREGISTER_TYPE().equals("7")) {
                        if (publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
                            Intent intentZ = new Intent(this, QuaviZoActivity.class);
                            intentZ.putExtras(bundle);
                            startActivity(intentZ);
                        } else if (publicInfoList.get(i).getSERVICE_STATUS().equals("13")) { //查询订单详情
                            Intent intentY = new Intent(this, OrderDetailActivity.class);
                            bundle.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
                            bundle.putString("orderStyle", "hotelQry");

                            intentY.putExtras(bundle);
                            startActivity(intentY);
                        }
                        break;
                    }
                }
                break;
            case R.id.ll_transit_lounge:    //中转贵宾厅
                EventTracker.onEvent(context,"0110030108");
                // Same rule for the first type-8 entry, with the lounge screen for booking and
                // "loungeQry" as the detail style.
                for (int i = 0; i < publicInfoList.size(); i++) {
                    if (!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE())
                            && publicInfoList.get(i).getREGISTER_TYPE().equals("8")) {
                        if (publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
                            Intent intentZ = new Intent(this, TransitLoungeActivity.class);
                            intentZ.putExtras(bundle);
                            startActivity(intentZ);
                        } else if (publicInfoList.get(i).getSERVICE_STATUS().equals("13")) { //查询订单详情
                            Intent intentY = new Intent(this, OrderDetailActivity.class);
                            bundle.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
                            bundle.putString("orderStyle", "loungeQry");

                            intentY.putExtras(bundle);
                            startActivity(intentY);
                        }
                        break;
                    }
                }
                break;
            case R.id.ll_two_class_meals:    //二等舱餐食
                EventTracker.onEvent(context,"0110030105");
                // Same rule for the first type-5 entry; the booking screen also gets orgCity, the
                // departure airport code taken from orderList first and then specialService.
                for (int i = 0; i < publicInfoList.size(); i++) {
                    if (!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE())
                            && publicInfoList.get(i).getREGISTER_TYPE().equals("5")) {
                        if (publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
                            Intent intentE = new Intent(this, TwoMealsActivity.class);
                            String orgCity = "";
                            if (orderList != null) {
                                orgCity = orderList.getDEPARTURE_AIRPORT();
                            } else if (specialService != null) {
                                orgCity = specialService.getDepartureairportname();
                            }
                            bundle.putString("orgCity", orgCity);
                            intentE.putExtras(bundle);
                            startActivity(intentE);
                        } else if (publicInfoList.get(i).getSERVICE_STATUS().equals("13")) { //查询订单详情
                            Intent intentY = new Intent(this, OrderDetailActivity.class);
                            bundle.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
                            bundle.putString("orderStyle", "twoMealsQry");

                            intentY.putExtras(bundle);
                            startActivity(intentY);
                        }
                        break;
                    }
                }
                break;
            case R.id.service_description:    //服务说明
                // The event is logged whenever a source exists, but the screen opens only if the
                // list holds at least one entry; the whole list is sent under the key "PulicInfo"
                // as spelled.
                if (orderList != null || specialService != null) {
                    EventTracker.onEvent(context,"0110030101");
                    Intent intent2 = new Intent(this, ServiceDescriptionActivity.class);
                    if (orderList != null) {
                        intent2.putExtra("OrderInfo", orderList);
                    } else if (specialService != null) {
                        intent2.putExtra("OrderInfo1",specialService);
                    }
                    intent2.putExtra("PulicInfo", publicInfoList);
                    bundle.putString("registerNumber", registerNumber);
                    bundle.putString("couponStatus", getIntent().getStringExtra("couponStatus"));
                    intent2.putExtras(bundle);
                    if (publicInfoList != null && publicInfoList.size() > 0) {
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.iv_actionbar_right: //Home
                EventTracker.onEventWithLabel(context, "0002", titleText.getText().toString());
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity to the front and closes
                // the screens above it; this activity also finishes itself.
                Intent homrIntent = new Intent(this, HomeActivity.class);
                homrIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homrIntent);
                finish();
                break;
            case R.id.ll_air_transport: //候机厅接送 --机场专车
                // The tag is null before the first refresh, which String.valueOf turns into
                // "null", so nothing happens; statuses 11 and 12 likewise do nothing.
                String tag = String.valueOf(airTransportParent.getTag());
                if ("10".equals(tag)) {
                    EventTracker.onEvent(context, "0110030109");
                    goToAirTransportSelect(); //跳转至机场专车选择页面
                }
                if ("13".equals(tag)) {
                    EventTracker.onEvent(context, "0110030109");  //机场专车 服务详情
                    goToOrderDetail();      //跳转至订单详情页面
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 机场专车 去订单详情
     */
    private void goToOrderDetail() {
        // Scans every entry without stopping, so the last type-15 entry supplies the service code
        // and order number; if either is empty nothing opens.
        String transportType = "";
        String orderNo = "";
        for (int i = 0; i < publicInfoList.size(); i++) {
            if (!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE())
                    && publicInfoList.get(i).getREGISTER_TYPE().equals("15")) {//15 候机厅接送 --机场专车
                transportType = publicInfoList.get(i).getServiceCode(); //服务编码
                orderNo = publicInfoList.get(i).getREGISTER_NUMBER();   //订单号
            }
        }
        if (StringUtils.isEmpty(transportType) || StringUtils.isEmpty(orderNo)) {
            return;
        }
        Intent intent = new Intent(this, AirTransportActivity.class);
        Map<String, String> intent1map = new HashMap<>();
        intent1map.put("transportType", transportType);
        intent1map.put("orderNo", orderNo);
        // The ticket number comes from orderList first and from specialService otherwise; the
        // shared bundle built from specialService is added as extras too.
        if(orderList!=null){
            intent1map.put("ticketNo", orderList.getTICKET_NO());
        }else if (specialService != null) {
            intent1map.put("ticketNo", specialService.getTicketNumber());
        }
        intent1map.put("serviceType", "15");
        intent.putExtra("intent1map", (Serializable) intent1map);
        intent.putExtras(buildParamBundle(specialService));
        // The result arrives with request code 1001, distinct from the 1000 used by the selection
        // screen.
        startActivityForResult(intent, 1001);
    }

    /**
     * 机场专车 去选择页面
     */
    private void goToAirTransportSelect() {
        // Needs packageBookInfo, which only a type-14 entry sets; a guest sends an empty
        // user_id. getVIP_CARD() + "" turns a null card into the text "null".
        if (packageBookInfo == null) {
            return;
        }
        // Filled from orderList first and from specialService otherwise; onClick has already
        // returned when neither exists, so one branch always runs here.
        Map<String, String> flightMap = new HashMap<>();
        if (orderList != null) {
            flightMap.put("ticketNo", orderList.getTICKET_NO());//票号
            flightMap.put("passagerName", packageBookInfo.getPASSENGER_NAME());//乘机人姓名
            flightMap.put("IdentifyNo", orderList.getIDENTITY_NO());//证件号
            flightMap.put("IdentifyKind", orderList.getIDENTITY_KIND());//证件类型
            flightMap.put("ffpType", packageBookInfo.getVIP_LEVEL());//卡级别
            flightMap.put("ffpCard", packageBookInfo.getVIP_CARD() + "");//卡号
            flightMap.put("takeOffTime", orderList.getDEPARTURE_DATE());//航班日期
            // Both airport codes concatenated with no separator, e.g. "AAA" and "BBB" give
            // "AAABBB".
            flightMap.put("airlineCode", orderList.getDEPARTURE_AIRPORT() + orderList.getARRIVAL_AIRPORT());//出发到达航站三字码
            flightMap.put("flightNo", orderList.getFLIGHT_NO());//航班号
            flightMap.put("depAirCode", orderList.getDEPARTURE_AIRPORT());//出发航站三字码
            flightMap.put("arrAirCode", orderList.getARRIVAL_AIRPORT());//到达航站三字码
            // Date and time joined by one space; the arrival pair below uses the same form.
            flightMap.put("depDate", orderList.getDEPARTURE_DATE() + " " + orderList.getDEPARTURE_TIME());//出发日期及时间
            flightMap.put("arriveDate", orderList.getARRIVAL_DATE() + " " + orderList.getARRIVAL_TIME());//到达日期及时间
            flightMap.put("clazz", packageBookInfo.getSEAT_CLASS());//舱位等级
            flightMap.put("depStartTime", orderList.getDEPARTURE_TIME());//起飞时间
            flightMap.put("arrivalTime", orderList.getARRIVAL_TIME());//到达时间
        } else if (specialService != null) {
            flightMap.put("ticketNo", specialService.getTicketNumber());//票号
            flightMap.put("passagerName", packageBookInfo.getPASSENGER_NAME());//乘机人姓名
            flightMap.put("IdentifyNo", specialService.getCertid());//证件号
            flightMap.put("IdentifyKind", specialService.getCerttype());//证件类型
            flightMap.put("ffpType", packageBookInfo.getVIP_LEVEL());//卡级别
            flightMap.put("ffpCard", packageBookInfo.getVIP_CARD() + "");//卡号
            flightMap.put("takeOffTime", specialService.getDeparturedate());//航班日期
            flightMap.put("airlineCode", specialService.getDepartureairportname() + specialService.getArrivalairportname());//出发到达航站三字码
            // On this path the flight number includes the airline code, unlike the seat and
            // package flows, which send the two parts separately.
            flightMap.put("flightNo", specialService.getAirlinecode() + specialService.getFlightnumber());//航班号
            flightMap.put("depAirCode", specialService.getDepartureairportname());//出发航站三字码
            flightMap.put("arrAirCode", specialService.getArrivalairportname());//到达航站三字码
            flightMap.put("depDate", specialService.getDeparturedate() + " " + specialService.getDeparturetime());//出发日期及时间
            flightMap.put("arriveDate", specialService.getArrivaldate() + " " + specialService.getArrivaltime());//到达日期及时间
            flightMap.put("clazz", packageBookInfo.getSEAT_CLASS());//舱位等级
            flightMap.put("depStartTime", specialService.getDeparturetime());//起飞时间
            flightMap.put("arrivalTime", specialService.getArrivaltime());//到达时间
        }
        // The displayed airport name and terminal texts from the header are sent as well.
        flightMap.put("start_airport", startAirportText.getText().toString());
        flightMap.put("arrive_airport", arriveAirportText.getText().toString());
        //固定参数的传输
        flightMap.put("mobile_type", "Android");//客户端名称
        // The SDK level as text, e.g. 33 becomes "33".
        flightMap.put("mobile_sys_ver", Build.VERSION.SDK_INT + "");//系统版本号
        flightMap.put("accept_way", "1");  //接口类型
        flightMap.put("requestFrom", "CAAPP");  //请求类型
        flightMap.put("serviceType", "15");

        // 构造用户登录号
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        flightMap.put("user_id", userInfo == null ? "" : userInfo.getUserId() + "");
        Intent intent = new Intent(this, AirTransportSelectActivity.class);
        intent.putExtra("flight_map", (Serializable) flightMap);
        intent.putExtras(buildParamBundle(specialService));
        // Request code 1000 identifies the selection screen's result, separate from the detail
        // screen's 1001.
        startActivityForResult(intent, 1000);//请求码
    }

    private void showSeatChooseDialog() {
        // Shows the seat rules page in a dialog with accept, cancel and a detail link. The locale
        // code has underscores removed and is lowercased, so "en_US" becomes "enus" while "zh-CN"
        // keeps its hyphen as "zh-cn"; the upgrade dialog also strips hyphens.
        DialogUtils.showWebDialog(context,
                "https://m.carrier.example/ac/c/invoke/ffxz@pg"+
                        TravelUtils.LanguageUtil.getLocaleCode().replace("_", "").toLowerCase() ,
                getString(R.string.string_accept_seat),
                getString(R.string.cancel),
                getString(R.string.detail_see_rules),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The instrumentation receives the inner listener as its object, not the
                        // activity.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/jszwyxinstruction@pg"+
                                TravelUtils.LanguageUtil.getLocaleCode().replace("_", "").toLowerCase());
                        intent.putExtra("getTitleFromWeb", true);
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                },
                new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {         //确定按钮回掉
                        // 进入选座页面
                        goToSeatChoose();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, true);
    }

    /**
     * 进入选座页面
     */
    private void goToSeatChoose() {
        // Nothing opens unless a type-4 entry was seen, so after an error or before the first
        // reply the dialog's accept leads nowhere. Unlike package booking, travelFlag is a String
        // here and the full passenger name goes into giveName with an empty surName.
        Bundle bundle1 = buildParamBundle(specialService);
        bundle1.putString("travelFlag", "0");
        if (chooseSeatInfo != null) {
            bundle1.putString("classOfService",
                    chooseSeatInfo.getSEAT_CLASS());
            bundle1.putString("travelerType", chooseSeatInfo.getTRVLTYPE());
            bundle1.putString("giveName", chooseSeatInfo.getPASSENGER_NAME());
            bundle1.putString("surName", "");
            bundle1.putString("cardZhiYinNo", chooseSeatInfo.getVIP_CARD());
            bundle1.putString("ffpType", chooseSeatInfo.getVIP_LEVEL());
            bundle1.putString("seatClass", chooseSeatInfo.getSEAT_NAME());
            if (orderList != null) {
                // Times are cut to five characters when at least five long, e.g. "14:30:00"
                // becomes "14:30", while "9:30" stays as it is.
                String depTime = orderList.getDEPARTURE_TIME();
                String arrtime = orderList.getARRIVAL_TIME();
                if (depTime.length() >= 5) {
                    depTime = depTime.substring(0, 5);
                }
                if (arrtime.length() >= 5) {
                    arrtime = arrtime.substring(0, 5);
                }
                bundle1.putString("depAirPortCode",
                        orderList.getDEPARTURE_AIRPORT());
                bundle1.putString("depDate", orderList.getDEPARTURE_DATE());
                bundle1.putString("depTime", depTime);
                bundle1.putString("depMinal", orderList.getORG_TERMINAL());
                bundle1.putString("arrAirPortCode",
                        orderList.getARRIVAL_AIRPORT());
                bundle1.putString("arrDate", orderList.getARRIVAL_DATE());
                bundle1.putString("arrTime", arrtime);
                bundle1.putString("arrMinal", orderList.getDST_TERMINAL());
                bundle1.putString("flightNumber", orderList.getFLIGHT_NO());
                bundle1.putString("ticketNumber", orderList.getTICKET_NO());
                bundle1.putString("airlineCode", "");
                bundle1.putString("certType", orderList.getIDENTITY_KIND());
                bundle1.putString("certId", orderList.getIDENTITY_NO());
                bundle1.putString("couponStatus", getIntent().getStringExtra("couponStatus"));
                Intent intent = new Intent(context, SeatOrderChooseActivity.class);
                intent.putExtras(bundle1);
                startActivity(intent);
            } else if (specialService != null) {
                // On this path null times become empty strings before trimming.
                String depTime = specialService.getDeparturetime() == null ? "" : specialService.getDeparturetime();
                String arrtime = specialService.getArrivaltime() == null ? "" : specialService.getArrivaltime();

                if (depTime.length() >= 5) {
                    depTime = depTime.substring(0, 5);
                }
                if (arrtime.length() >= 5) {
                    arrtime = arrtime.substring(0, 5);
                }
                bundle1.putString("depAirPortCode", specialService.getDepartureairportname());
                bundle1.putString("depDate", specialService.getDeparturedate());
                bundle1.putString("depTime", depTime);
                bundle1.putString("depMinal", specialService.getDepartureterminal());
                bundle1.putString("arrAirPortCode",
                        specialService.getArrivalairportname());
                bundle1.putString("arrDate", specialService.getArrivaldate());
                bundle1.putString("arrTime", arrtime);
                bundle1.putString("arrMinal", specialService.getArrivalterminal());
                // The flight number and the airline code are sent as separate keys here.
                bundle1.putString("flightNumber", specialService.getFlightnumber());
                bundle1.putString("ticketNumber", specialService.getTicketNumber());
                bundle1.putString("airlineCode", specialService.getAirlinecode());
                bundle1.putString("certType", specialService.getCerttype());
                bundle1.putString("certId", specialService.getCertid());
                bundle1.putString("couponStatus", getIntent().getStringExtra("couponStatus"));
                Intent intent = new Intent(context, SeatOrderChooseActivity.class);
                intent.putExtras(bundle1);
                startActivity(intent);
            }
        }
    }

    private Bundle buildParamBundle(SpecialServiceList info) {
        // A null argument yields an empty bundle. The name is surname plus given name with no
        // separator, and flight_week wraps the stored weekday as " (" + weekday + ")"; onClick
        // overwrites several of these keys with the displayed texts.
        Bundle bundle = new Bundle();
        if (info != null) {
            bundle.putString("passengerID", info.getCertid());
            bundle.putString("identifyKind", info.getCerttype());
            bundle.putString("ticketNo", info.getTicketNumber());
            bundle.putString("flight_name", info.getSurname() + info.getGivenname());
            bundle.putString("flight_num", info.getAirlinecode() + info.getFlightnumber());
            bundle.putString("flight_date", info.getDeparturedate());
            bundle.putString("flight_week", " (" + info.getWeekday() + ")");
            bundle.putString("start_time", info.getDeparturetime());
            bundle.putString("arrive_time", info.getArrivaltime());
            bundle.putString("departure_airport", info.getDepartureairportname());
            bundle.putString("arrival_airport", info.getArrivalairportname());
            bundle.putString("org_terminal", info.getDepartureterminal());
            bundle.putString("dst_terminal", info.getArrivalterminal());
            bundle.putString("arrive_date", info.getArrivaldate());
            bundle.putString("airlineCode", info.getAirlinecode());
            bundle.putString("is_inter", info.getIs_inter());
        }
        return bundle;
    }

    @Override
    protected void onDestroy() {
        // Set before the super call so that any handler message processed afterwards sees the
        // activity as gone.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        // Screen name kept by the base class; the upgrade flow writes the same text into its
        // shared entry-page field.
        pageName = "服务订单-服务办理页面";
    }


    // ------------------------------NBS 插桩-----------------------------------
    @Override
    protected void onCreate (Bundle savedInstanceState ) {
        // The tracing start and end markers wrap super.onCreate, so the agent's measurement covers
        // the base class's creation work.
        NBSTraceEngine.startTracing (this.getClass().getName());
        super.onCreate (savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports each key press to the agent and then applies the normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode , this.getClass().getName() );
        return super.onKeyDown(keyCode, event );
    }

    @Override
    protected void onRestart(){
        // Restart, resume and start are each wrapped the same way, with begin and end hooks around
        // the super call.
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
    protected void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName() );
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the agent's state monitor before the normal stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
