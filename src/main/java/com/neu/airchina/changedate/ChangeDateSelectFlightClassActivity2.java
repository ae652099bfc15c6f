/*
 * Screen in the voluntary date-change flow that shows the chosen replacement flight, asks the
 * server which cabins can be taken on it, and lists each cabin with its fare difference, seats,
 * baggage, mileage and refund fee. The ticket image and the flight list arrive as intent extras.
 * selectedFlight is always the last entry of flightList, and a cabin's book button stores that
 * cabin on it as classInfo, so the same map later feeds the revalidation-time request, the price
 * check and the screens opened next. The three server calls made here each run on a new Thread
 * through WlRequestHelper. Their listeners hand results back through handler or runOnUiThread,
 * where loading is hidden and either an error tip or the next screen
 * (ChangeDateSelectFlightActivity2 or ChangeDateConfirmActivity2) is shown. Booking goes straight
 * to the price check when no coupon is left to change; otherwise it first asks for the change
 * window of the next coupon.
 */
package com.neu.airchina.changedate;

import com.neu.airchina.adapter.MultiPassAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileage.FenmeTroActivity;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroResultActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自愿改签 - 选择具体改乘舱位。
 */
@NBSInstrumented
public class ChangeDateSelectFlightClassActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Action bar title. It is assigned in initView and written in initListener with flightCompany
     * followed by flightNo, so initView has to run before initListener or that setText has no view
     * to write to.
     */
    private TextView titleView;

    // 选中的航班信息。
    private Map<String, Object> selectedFlight;
    // 航班信息列表。
    private List<Map<String, Object>> flightList;

    // 可选的改乘舱位列表。
    private List<Map<String, Object>> cabinClassList;
    // 该成员对应的机票图信息对象。
    private Map<String, Object> ticketImage;
    // 机票图中的优惠券列表。
    private List<Map<String, Object>> couponList;

    // 选中的乘机人在机票图列表中的位置（用来存取数据）。
    private int position;

    // 出发机场代码。
    private String departCode;
    // 到达机场代码。
    private String arriveCode;

    /**
     * List that shows the cabins returned by queryFlightCabins. It is looked up in initListener
     * and gets an adapter only when MSG_SHOW_CABINS arrives with a non-empty cabinClassList, so
     * until then, or after an empty answer, it shows no rows.
     */
    private NoScrollListView specialOfferList;

    /**
     * What handler should do. MSG_SHOW_CABINS is sent only after cabinClassList has been filled by
     * cabinsListener, and MSG_SHOW_ERROR carries the text to show in the message's obj.
     */
    private static final int MSG_SHOW_CABINS = 1;
    /**
     * The obj of MSG_SHOW_ERROR may be empty, in which case handleMessage shows the generic
     * server-busy text, so a server answer without msg still produces a tip.
     */
    private static final int MSG_SHOW_ERROR = 2;
    //推荐舱位列表刷新
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // The Handler is created while the activity is being constructed, so handleMessage runs on
        // the main thread. This lets the request listeners send messages from other threads and
        // still have views and dialogs updated safely here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SHOW_CABINS:
                    // An empty or missing cabin list leaves the list without an adapter and shows
                    // no tip; the loading indicator is still hidden further down.
                    if (cabinClassList != null && cabinClassList.size() > 0) {
                        specialOfferList.setAdapter(new FlightClassAdapter(cabinClassList));

                    }
                    break;
                case MSG_SHOW_ERROR:
                    // The message object is turned into text first; only when that text comes out
                    // empty is it replaced with the server-busy string.
                    String errorMsg = StringUtil.valueOf(msg.obj);
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(ChangeDateSelectFlightClassActivity2.this, errorMsg);
                    break;
            }

            // Reached for both message codes, so every send to handler, success or error, also
            // ends the loading indicator that the request path started.
            hideLoading();
        }
    };


    @Override
    protected void initView() {
        // context and actionBar are inherited fields. context must be set here because the
        // adapter, dialogs, intents and AirportManager lookups built later all use it.
        this.context = this;
        this.actionBar = getBaseActionBar();
        View view = actionBar.getCustomView();
        View left = view.findViewById(R.id.layout_actionbar_left);
        // Only the left action-bar area is shown and routed to onClick, where it finishes the
        // activity; the right area is hidden.
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(this);
        view.findViewById(R.id.layout_actionbar_right).setVisibility(View.GONE);
        titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
    }

    @Override
    protected void initListener() {
        // Tracking event sent each time this screen is set up.
        EventTracker.onEvent(this, "206010");
        // The content view is set here, not in initView, so every findViewById below and the ones
        // in initData depend on initListener having run first.
        setContentView(R.layout.layout_activity_changedate_select_class);

        TextView cityView = (TextView) findViewById(R.id.tv_city);
        TextView dateView = (TextView) findViewById(R.id.tv_date);
        TextView beginTime = (TextView) findViewById(R.id.tv_begin_time);
        TextView beginAirport = (TextView) findViewById(R.id.tv_begin_airport);
        TextView endTime = (TextView) findViewById(R.id.tv_end_time);
        TextView endAirport = (TextView) findViewById(R.id.tv_end_airport);
        TextView stopAirport = (TextView) findViewById(R.id.tv_stop_airport);
        TextView stopTime = (TextView) findViewById(R.id.tv_stop_time);
        TextView stopTag = (TextView) findViewById(R.id.tv_stop);
        TextView diffStr = (TextView) findViewById(R.id.tv_time_diff);
        TextView aircraft = (TextView) findViewById(R.id.tv_aircraft);
        TextView onTimeRatio = (TextView) findViewById(R.id.tv_on_time);
        LinearLayout singleTopLayout = (LinearLayout) findViewById(R.id.layout_single_top);
        RelativeLayout multiPassTopLayout = (RelativeLayout) findViewById(R.id.layout_multipass_top);
        NoScrollListView multiPassListView = (NoScrollListView) findViewById(R.id.lv_multipass);
        specialOfferList = (NoScrollListView) findViewById(R.id.lv_special_offer_tickets);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
        scrollView.smoothScrollTo(0, 0);
        Intent intent = getIntent();
        // ticketImage is a required extra holding ticketCouponList, fareGroupList, isInter and the
        // ticket-level fields copied later. couponList is the list that the book button scans and
        // that buildChangeTicketData turns into beans, one per entry and in the same order.
        ticketImage = (Map<String, Object>) intent.getSerializableExtra("ticketImage");
        couponList = (List<Map<String, Object>>) ticketImage.get("ticketCouponList");
        flightList = (List<Map<String, Object>>) intent.getSerializableExtra("flightInfomations");

        // flightList must be non-empty. Its last entry is the flight this screen is about, and the
        // same map object is written to later when a cabin is booked.
        selectedFlight = flightList.get(flightList.size() - 1);
        List<Map<String, Object>> flightSegmentList = (List<Map<String, Object>>) selectedFlight
                .get("flightSegmentList");
        // Only the first segment of the selected flight feeds the title, the single-leg header and
        // every request built on this screen.
        Map<String, Object> flight = flightSegmentList.get(0);
        // 航空公司名称+航班号。
        titleView.setText(
                StringUtil.valueOf(flight.get("flightCompany"))
                        + StringUtil.valueOf(flight.get("flightNo")));

        String date = StringUtil.valueOf(flight.get("flightDepdatePlan"));
        String time = StringUtil.valueOf(flight.get("flightDeptimePlan"));
        // Plan times may come as HH:mm or HH:mm:ss. A five-character value such as 08:30 becomes
        // 08:30:00, so the date and time handed to DateUtils.getTimeDiff always carries a seconds
        // part.
        time = time.length() == 5 ? time + ":00" : time;
        String dateAndTime = date + " " + time;
        diffStr.setText(String.format(getString(R.string.label_time_diff),
                DateUtils.getTimeDiff(dateAndTime, this.getResources())));
        // A single segment fills the detailed one-leg header. More than one segment hides it and
        // lists the segments through MultiPassAdapter instead. departCode and arriveCode are only
        // assigned inside this branch.
        if (flightSegmentList.size() == 1) {
            singleTopLayout.setVisibility(View.VISIBLE);
            multiPassTopLayout.setVisibility(View.GONE);

            departCode = StringUtil.valueOf(flight.get("flightDep"));
            arriveCode = StringUtil.valueOf(flight.get("flightArr"));

            // City names are looked up from the departure and arrival codes through AirportManager
            // and joined with a hyphen.
            cityView.setText(AirportManager.getInstance(context).getCityName(departCode) + "-"
                    + AirportManager.getInstance(context).getCityName(arriveCode));
            // 日期和星期。
            dateView.setText(date + " " + DateUtils.getWeekDay(date, this.getResources()));
            // 起飞时间。
            beginTime.setText(time.length() == 8 ? time.substring(0, 5) : time);
            //起始 机场名称
            String begin = AirportManager.getInstance(context).getAirportName(departCode);
            // An airport that AirportManager cannot name still shows its code, followed directly
            // by the terminal text with no separator.
            if (begin == null) {
                begin = departCode;
            }
            // flightTerminal is appended as is; an empty terminal leaves only the airport name.
            beginAirport.setText(begin + StringUtil.valueOf(flight.get("flightTerminal")));
            // 降落时间。
            String arrTime = StringUtil.valueOf(flight.get("flightArrtimePlan"));
            endTime.setText(arrTime.length() == 8 ? arrTime.substring(0, 5) : arrTime);
            //终点 机场名称
            String end = AirportManager.getInstance(context).getAirportName(arriveCode);
            if (end == null) {
                end = arriveCode;
            }
            //终点航站楼
            endAirport.setText(end + StringUtil.valueOf(flight.get("flightHTerminal")));

            // isDirect equal to 0 is drawn as a direct flight with the stop views hidden. Any
            // other value, including an empty one, shows the stop tag, the stop airport and the
            // stop time.
            if ("0".equals(StringUtil.valueOf(flight.get("isDirect")))) {
                // 直接隐藏经停机场和经停时间相关的控件，同时将经停背景切换成直飞背景。
                stopTime.setVisibility(View.GONE);
                stopAirport.setVisibility(View.GONE);
                stopTag.setText("");
                stopTag.setBackgroundResource(R.drawable.flight_big);
            } else {
                // 显示经停标识和经停机场。
                stopTag.setVisibility(View.VISIBLE);
                stopAirport.setVisibility(View.VISIBLE);
                // 经停文字。
                stopTag.setText(R.string.stop);
                // 经停背景。
                stopTag.setBackgroundResource(R.drawable.tv_stop_bg);

                // 经停机场。
                String stopAirportCode = StringUtil.valueOf(flight.get("stopStation"));
                // Same fallback as the departure airport: an unknown stop code is shown as the raw
                // code.
                String stopAirportName = AirportManager.getInstance(context).getAirportName(stopAirportCode);
                stopAirport.setText(stopAirportName == null ? stopAirportCode : stopAirportName);

                // 经停时间。
                String stopTimeValue = StringUtil.valueOf(flight.get("stopTime"));
                stopTime.setText(stopTimeValue);
            }

            // 飞机机型。
            String model = StringUtil.valueOf(flight.get("flightModel"));
            // The aircraft label doubles as the click target in onClick that opens the model
            // picture.
            aircraft.setText(String.format(getString(R.string.aircraft), model));

            // 准点率。
            String ratioStr = "--";
            // Starts as -- so a missing or unparsable ratio still shows a placeholder.
            String ratio = StringUtil.valueOf(flight.get("ratio"));
            try {
                // The pattern #.0% multiplies by 100 and keeps one decimal. So 0.853 shows 85.3%,
                // and because # allows no integer digit, 0.005 shows .5%. An empty or non-numeric
                // ratio throws inside the try and keeps the -- text.
                DecimalFormat df = new DecimalFormat("#.0%");
                double num = Double.valueOf(ratio);
                ratioStr = df.format(num);
            } catch (Exception e) {
            }

            onTimeRatio.setText(getString(R.string.label_ontime, ratioStr));
        } else {
            // With several segments, the top area is the segment list built by MultiPassAdapter
            // from the same flightSegmentList.
            if (flightSegmentList.size() > 1) {
                singleTopLayout.setVisibility(View.GONE);
                multiPassTopLayout.setVisibility(View.VISIBLE);
                multiPassListView.setAdapter(new MultiPassAdapter(flightSegmentList, context));
            }
        }

        // The cabin request is the last setup step. Its result reaches the list only through
        // handler, as MSG_SHOW_CABINS or MSG_SHOW_ERROR.
        queryCabins();
    }

    @Override
    protected void initData() {
        // Both click targets are views from the layout set in initListener, so this registration
        // must come after it.
        findViewById(R.id.tv_aircraft).setOnClickListener(this);
        findViewById(R.id.tv_mileage_query).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is wrapped in the NBS enter and exit calls. The cases end in break, not
        // return, so the exit call at the bottom is always reached.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                // 返回上一页。
                finish();
                break;

            case R.id.tv_aircraft:
                // 打开飞机型号信息页面。
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> flightSegmentList = (List<Map<String, Object>>) selectedFlight
                        .get("flightSegmentList");
                Map<String, Object> flightInfo = flightSegmentList.get(0);
                String imageUrl = StringUtil.valueOf(flightInfo.get("modelImageUrl"));
                String modelImage = StringUtil.valueOf(flightInfo.get("modelImageName"));
                // A picture is opened only when modelImageUrl is non-empty and is not just the
                // .png suffix. The page address is modelImageUrl followed directly by
                // modelImageName; otherwise a no-model tip is shown.
                if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equals(".png")) {
                    modelImage = imageUrl + modelImage;
                    WebViewActivity.launch(context, modelImage, getString(R.string.craft_type), "");
                } else {
                    DialogUtils.showTip(context, getString(R.string.tip_no_flight_model));
                }
                break;
            case R.id.tv_mileage_query:
                // 打开里程查询。
                openMileageQuery();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds the queryFlightCabins request for one adult from the selected flight's first segment
     * and from the first coupon and first fare group of ticketImage. It then sends the request on
     * a new thread, and cabinsListener handles the answer.
     */
    private void queryCabins() {
        final Map<String, Object> params = new HashMap<String, Object>();
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> flightSegmentList = (List<Map<String, Object>>) selectedFlight
                .get("flightSegmentList");
        Map<String, Object> flightSegment = flightSegmentList.get(0);
        // Only HH:mm is sent, so 08:30:00 becomes 08:30. The plan departure time must therefore
        // have at least five characters.
        params.put("takeOffTime",
                StringUtil.valueOf(flightSegment.get("flightDeptimePlan")).substring(0, 5));
        params.put("takeOffDate", StringUtil.valueOf(flightSegment.get("flightDepdatePlan")));
        // Child counts and child ticket lists are always sent as zero or empty, and adultNum is
        // fixed to 1 below, so the query covers exactly one adult ticket.
        params.put("childNum", "0");
        params.put("dst", StringUtil.valueOf(flightSegment.get("flightArr")));
        params.put("org", StringUtil.valueOf(flightSegment.get("flightDep")));
        params.put("childTickets", new ArrayList<Map<String, Object>>());
        params.put("flightId", StringUtil.valueOf(selectedFlight.get("flightId")));
        params.put("flightNo",
                StringUtil.valueOf(flightSegment.get("flightCompany")) + StringUtil.valueOf(flightSegment.get("flightNo")));
        params.put("searchId", StringUtil.valueOf(flightSegment.get("searchId")));
        params.put("minChildTickets", new ArrayList<Map<String, Object>>());
        params.put("minChildNum", "0");
        params.put("airline", StringUtil.valueOf(flightSegment.get("flightCompany")));
        params.put("catchId", StringUtil.valueOf(selectedFlight.get("catchId")));
        // 到达日期。
        params.put("arrivedate", StringUtil.valueOf(flightSegment.get("flightArrdatePlan")));
        // 共享标识。
        params.put("isShared", StringUtil.valueOf(flightSegment.get("isShared")));
        // ticketImage is read again from the intent extras here instead of from the field; both
        // come from the same ticketImage extra.
        Map<String, Object> ticketImageMap = (Map<String, Object>) getIntent().getExtras()
                .getSerializable("ticketImage");
        // 选中成员的第一条原票息信息。
        Map<String, Object> coupon = ((List<Map<String, Object>>) ticketImageMap
                .get("ticketCouponList")).get(0);
        // 成人人数。
        params.put("adultNum", "1");
        // 舱位信息。
        params.put("classService", StringUtil.valueOf(coupon.get("classOfService")));
        // 国际标识。
        params.put("flag", StringUtil.valueOf(ticketImageMap.get("isInter"))
                .equals("Y") ? "1" : "0");
        // 旧日期。
        params.put("oldTakeOffDate", StringUtil.valueOf(coupon.get("departureDate")));
        // 归属部门号。
        params.put("agy", StringUtil.valueOf(ticketImageMap.get("agencyDataIATA")));
        // 票面开票日期。
        params.put("ticketIssueDate", StringUtil.valueOf(ticketImageMap.get("tktIssueDate")));
        // 成人客票信息。
        Map<String, Object> fareGroup = ((List<Map<String, Object>>) ticketImageMap
                .get("fareGroupList")).get(0);
        List<Map<String, Object>> adultTickets = new ArrayList<Map<String, Object>>();
        Map<String, Object> adultTicket = new HashMap<String, Object>();
        // The price is the first fare group's baseFareAmount. It is sent together with the ticket
        // number, the revalidation number and the first coupon's specialState.
        adultTicket.put("price", StringUtil.valueOf(fareGroup.get("baseFareAmount")));// 价格。
        adultTicket.put("ticketNo", StringUtil.valueOf(ticketImageMap.get("ticketNumber")));// 票号。
        adultTicket.put("revalidationNumber",
                StringUtil.valueOf(ticketImageMap.get("revalidationNumber")));// 验证号。
        adultTicket.put("specialState", StringUtil.valueOf(coupon.get("specialState")));
        adultTickets.add(adultTicket);
        params.put("adultTickets", adultTickets);

        // Loading is shown on the calling thread before the worker starts. handleMessage hides it
        // once cabinsListener reports back.
        this.showLoading();

        // params is a local map completed before the thread starts, so the worker only reads it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACNonVol",
                        "queryFlightCabins", cabinsListener, TravelUtils.LanguageUtil.getLocale(), params);
            }
        }).start();
    }

    //推荐舱位-返回
    private WLResponseListener cabinsListener = new WLResponseListener() {
        // Expects a resp object. When its code equals AppConstants.SUCCESS_CODE, the msg string is
        // turned into the cabin list by JsonUtils.toMapList; cabinClassList is written here and
        // read by handleMessage after the message arrives.
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();

            try {
                // 响应头部信息。
                json = json.getJSONObject("resp");

                if (AppConstants.SUCCESS_CODE.equals(json.get("code"))) {
                    String msg = json.getString("msg");
                    cabinClassList = JsonUtils.toMapList(msg);
                    handler.sendEmptyMessage(MSG_SHOW_CABINS);
                } else {
                    // A non-success code shows the server's msg text. A missing resp, code or msg
                    // throws a JSONException and shows the server-busy tip instead.
                    handler.obtainMessage(MSG_SHOW_ERROR, json.getString("msg"))
                            .sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_SHOW_ERROR,
                        getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure shows the network-error tip; handleMessage also hides loading on
            // this path.
            handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network))
                    .sendToTarget();
        }
    };

    //里程查询-返回
    private WLResponseListener mileageListener = new WLResponseListener() {
        // On failure of a mileage request, hideLoading and the network tip are posted to handler
        // so they run on the main thread.
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    DialogUtils.showTip(context, getString(R.string.tip_error_network));
                }
            });
        }

        // Opens FenmeTroResultActivity only when statusCode is 200, the resp code is a success and
        // the list is non-empty. It passes the start and end city names from departCode and
        // arriveCode and the raw list text. Every other parsed answer shows the no-mileage tip.
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();
            try {
                // statusCode is read with getString, so a numeric 200 is also turned into text and
                // matches.
                if ("200".equals(json.getString("statusCode"))) {
                    final JSONObject resp = wlResponse.getResponseJSON().getJSONObject("resp");
                    String code = resp.getString("code");
                    // optString gives an empty string for a missing list, so a success answer
                    // without a list counts as no data.
                    if (AppConstants.SUCCESS_CODE.equals(code) && !TextUtils.isEmpty(resp.optString("list"))) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                startActivity(new Intent(ChangeDateSelectFlightClassActivity2.this,
                                        FenmeTroResultActivity.class)
                                        .putExtra("end",
                                                AirportManager.getInstance(ChangeDateSelectFlightClassActivity2.this)
                                                        .getCityName(arriveCode))
                                        .putExtra("start",
                                                AirportManager.getInstance(ChangeDateSelectFlightClassActivity2.this)
                                                        .getCityName(departCode))
                                        .putExtra("result", resp.optString("list")));
                            }
                        });
                        // Returning here skips the no-data tip posted below.
                        return;
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        DialogUtils.showTip(context, getString(R.string.no_mileage_data));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Adapter over the cabin maps from queryFlightCabins. Each row shows one cabin and binds two
     * click handlers to that row's map: one opens the use-condition page and one books the cabin.
     */
    class FlightClassAdapter extends BaseAdapter {

        private List<Map<String, Object>> cabins;

        /**
         * The list is kept by reference, not copied.
         */
        FlightClassAdapter(List<Map<String, Object>> cabins) {
            super();
            this.cabins = cabins;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list shows no rows.
            return cabins == null ? 0 : cabins.size();
        }

        @Override
        public Object getItem(int position) {
            return cabins == null ? null : cabins.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ID of their own; the position is used as the ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Local holder class that caches a row's views in the view tag, so a recycled row does
            // not look them up again.
            class ViewHolder {
                TextView titleView;
                TextView mileageView;
                TextView bookButton;
                TextView priceView;
                TextView surplusView;
                TextView weightView;
                TextView refundView;
                TextView conditionView;
            }

            View view;
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the root layout_ attributes of the row layout
                // are not applied from the list.
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_changedate_classinfo, null);
                viewHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
                viewHolder.mileageView = (TextView) view
                        .findViewById(R.id.tv_accumulate_mileage);
                viewHolder.bookButton = (TextView) view.findViewById(R.id.btn_book);
                viewHolder.priceView = (TextView) view.findViewById(R.id.tv_ticket_price);
                viewHolder.surplusView = (TextView) view
                        .findViewById(R.id.tv_surplus_tickets);
                viewHolder.weightView = (TextView) view.findViewById(R.id.tv_limit_weight);
                viewHolder.refundView = (TextView) view.findViewById(R.id.tv_refund_price);
                viewHolder.conditionView = (TextView) view.findViewById(R.id.tv_condition_desc);
                view.setTag(viewHolder);
            } else {
                // A recycled row reuses its holder. Every text and both click listeners are set
                // again below, so nothing from the previous cabin stays visible or clickable.
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            // The row's map is final so both click handlers below act on this cabin even after the
            // row view is reused.
            final Map<String, Object> item = cabins.get(position);
            if (cabins != null && cabins.size() > 0) {
                viewHolder.titleView.setText(StringUtil.valueOf(item.get("cabinName")));
                // An empty cabinDifFee counts as 0.0. The value is cast to int for display, so
                // 350.7 shows ¥350 and -20.5 shows ¥-20.
                double money = Double
                        .parseDouble(TextUtils.isEmpty(StringUtil.valueOf(item.get("cabinDifFee")))
                                ? "0.0"
                                : StringUtil.valueOf(item.get("cabinDifFee")));
                viewHolder.priceView.setText("¥" + ((int) money));

                String surpliusStringRaw = StringUtil.valueOf(item.get("surplusTicket"));
                // A surplusTicket that is empty or equal to A shows the plenty-of-tickets text;
                // any other value, such as 5, is put into the msg_ticket format.
                if (TextUtils.isEmpty(surpliusStringRaw)
                        || "A".equals(surpliusStringRaw)) {
                    viewHolder.surplusView
                            .setText(R.string.msg_ticket_is_enough);
                } else {
                    viewHolder.surplusView.setText(getString(
                            R.string.msg_ticket, surpliusStringRaw));
                }

                String limitWeight = StringUtil.valueOf(item.get("freeBaggageAllow"));
                // With no baggage allowance the weight text is cleared instead of showing an empty
                // formatted label.
                if (TextUtils.isEmpty(limitWeight)) {
                    limitWeight = "";
                } else {
                    limitWeight = getString(R.string.limit_weight, limitWeight);
                }
                viewHolder.weightView.setText(limitWeight);

                // Mileage and refund price are put into their format strings unchanged, even when
                // empty.
                String accumulateMileage = String.format(
                        getString(R.string.accumulate_mileage),
                        StringUtil.valueOf(item.get("mileage")));
                viewHolder.mileageView.setText(accumulateMileage);

                // 退票费。
                String refundPrice = String.format(getString(R.string.label_refund_price),
                        StringUtil.valueOf(item.get("refundPrice")));
                viewHolder.refundView.setText(refundPrice);

                // 使用条件。
                viewHolder.conditionView.setOnClickListener(new View.OnClickListener() {
                    // Opens the use-condition page in WebViewActivity. The param map carries the
                    // segment's date and airports, the HH:mm departure time, the row's ffCabinId
                    // as the new cabin, the first coupon's classOfService as the old cabin, the
                    // issue date and the language.
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        @SuppressWarnings("unchecked")
                        List<Map<String, Object>> flightSegmentList = (List<Map<String, Object>>) selectedFlight
                                .get("flightSegmentList");
                        Map<String, Object> flightSegment = flightSegmentList.get(0);
                        // Language zh maps to zh_CN; every other language maps to en_US.
                        String lang = "zh".equals(TravelUtils.LanguageUtil.getLanguage()) ? "zh_CN"
                                : "en_US";
                        Map<String, Object> param = null;

                        // The old cabin stays empty when the ticketImage extra is absent.
                        Map<String, Object> ticketImageMap = (Map<String, Object>) getIntent().getExtras()
                                .getSerializable("ticketImage");
                        // 选中成员的第一条原票息信息。
                        String oldCabinId = "";
                        if (ticketImageMap != null) {
                            oldCabinId = StringUtil.valueOf(((List<Map<String, Object>>) ticketImageMap
                                    .get("ticketCouponList")).get(0).get(
                                    "classOfService"));
                        }

                        param = new HashMap<String, Object>();
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("title",
                                getString(R.string.instruction_use_condition));
                        // pageName is the value set in initOther.
                        intent.putExtra("pageName", pageName);
                        intent.putExtra("ff", true);

                        Bundle bundle = new Bundle();
                        param.put("date", StringUtil.valueOf(flightSegment.get("flightDepdatePlan")));
                        param.put("org", StringUtil.valueOf(flightSegment.get("flightDep")));
                        param.put("dst", StringUtil.valueOf(flightSegment.get("flightArr")));
                        param.put("depTime",
                                StringUtil.valueOf(flightSegment.get("flightDeptimePlan")).substring(0, 5));
                        // The same ffCabinId is sent under both cabinId and classService.
                        param.put("cabinId", StringUtil.valueOf(item.get("ffCabinId")));// 新舱位。
                        param.put("classService", StringUtil.valueOf(item.get("ffCabinId")));
                        param.put("oldCabinId", oldCabinId);// 旧舱位。
                        param.put("ticketIssueDate", StringUtil.valueOf(ticketImageMap.get("tktIssueDate")));// 开票日期。
                        // out is always sent as 0 from this screen.
                        param.put("out", "0");
                        param.put("lang", lang);

                        bundle.putSerializable("param", (Serializable) param);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // Books this row's cabin. It either goes straight to the price check or first asks
                // for the change window of the next coupon.
                viewHolder.bookButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The tracking event for booking is sent before any decision, so it is
                        // recorded for both outcomes.
                        NBSActionInstrumentation.onClickEventEnter(arg0, this);
                        // 埋点 自愿选择具体改乘舱位-改签
                        EventTracker.onEvent(context, "206009");
                        // 判断该乘机人是否已经变更完成。
                        boolean hasChangeDown = true;
                        // Stops at the first coupon whose couponChangeStatus is not Y.
                        // hasChangeDown stays true only when every coupon is Y, which is also the
                        // case for an empty couponList.
                        for (Map<String, Object> item : couponList) {
                            if (!"Y".equals(item.get("couponChangeStatus"))) {
                                hasChangeDown = false;
                                break;
                            }
                        }

                        // 记录舱位。
                        selectedFlight.put("classInfo", item);

                        // By this point the row's cabin map has been stored as classInfo on
                        // selectedFlight, which is the same object held in flightList, so
                        // everything that runs next sees it. The price check runs when every
                        // coupon is already changed, when there is only one coupon, or when
                        // isOnlyOne is set.
                        if (hasChangeDown || couponList.size() == 1 || getIntent().getBooleanExtra("isOnlyOne", false)) {
                            checkPrice();
                        } else {
                            // The next coupon index starts from the incoming position extra, or 0
                            // if that extra is missing.
                            ChangeDateSelectFlightClassActivity2.this.position = getIntent().getIntExtra("position", 0);
                            if ("N".equals(ticketImage.get("isInter"))) {
                                // When isInter is N the index toggles: 0 becomes 1, and any other
                                // value becomes 0.
                                ChangeDateSelectFlightClassActivity2.this.position = ChangeDateSelectFlightClassActivity2.this.position == 0 ? 1 : 0;
                            } else {
                                // In every other case, including a missing isInter, the index
                                // simply advances: 1 becomes 2.
                                ChangeDateSelectFlightClassActivity2.this.position = ChangeDateSelectFlightClassActivity2.this.position + 1;
                            }
                            // The result is kept in the field because revalidationListener
                            // forwards the field, not this argument, as position to the next
                            // screen.
                            requestRevalidationTime(ChangeDateSelectFlightClassActivity2.this.position);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            return view;
        }
    }

    //里程查询
    private void openMileageQuery() {
        // Opens FenmeTroActivity in search mode for the selected flight's first segment. It passes
        // flightCompany plus flightNo, the departure date and the airport codes stored by
        // initListener.
        List<Map<String, Object>> flightSegmentList = (List<Map<String, Object>>) selectedFlight
                .get("flightSegmentList");
        Map<String, Object> flight = flightSegmentList.get(0);
        String departTime = StringUtil.valueOf(flight.get("flightDeptimePlan"));
        departTime = departTime.substring(0, 5);

        // The airport codes come from the fields, which are only filled for single-segment
        // flights.
        Intent intent = new Intent(context, FenmeTroActivity.class);
        intent.putExtra("flightNo",
                StringUtil.valueOf(flight.get("flightCompany")) + StringUtil.valueOf(flight.get("flightNo")));
        intent.putExtra("date", StringUtil.valueOf(flight.get("flightDepdatePlan")));
        intent.putExtra("flightDep", departCode);
        intent.putExtra("flightArr", arriveCode);
        intent.putExtra("search", true);
        startActivity(intent);
    }

    //机票图--查询票证改签时间
    /**
     * 票证改签时间查询。
     *
     * @param position 选中乘机人所在的列表位置
     */
    private void requestRevalidationTime(final int position) {
        // Shows loading, then on a new thread builds the coupon list with the target index marked
        // and asks getTicketRevalidationTime for the allowed change window; revalidationListener
        // handles the answer.
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                // The beans are built on the worker thread from the ticketImage and couponList
                // fields read in initListener.
                List<Map<String, Object>> ticketImageBeanList = buildTicketCouponList(position);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> flightSegmentList = (List<Map<String, Object>>) selectedFlight
                        .get("flightSegmentList");
                Map<String, Object> flightSegment = flightSegmentList.get(0);
                //票证改签类型。
                Object solutionType = ((List<Map<String, Object>>) ((Map<String,
                        Object>) selectedFlight
                        .get("classInfo")).get("cabinFeeInfo")).get(0).get("solutionType");

                // solutionType is taken from the first cabinFeeInfo entry of the classInfo stored
                // by the book button, so this request must only run after that put.
                params.put("solutionType", solutionType);
                //选中航班 出发日期
                params.put("selectDepartureDate",
                        flightSegment != null ? StringUtil.valueOf(flightSegment.get("flightDepdatePlan")) : "");
                //选中航班 出发时间
                params.put("selectDepartureTime",
                        flightSegment != null ? StringUtil.valueOf(flightSegment.get("flightDeptimePlan")) : "");
                //选中航班 到达日期
                params.put("selectArrivalDate",
                        flightSegment != null ? StringUtil.valueOf(flightSegment.get("flightArrdatePlan")) : "");
                //选中航班 到达时间
                params.put("selectArrivalTime",
                        flightSegment != null ? StringUtil.valueOf(flightSegment.get("flightArrtimePlan")) : "");
                // The schedule values above fall back to empty strings only when the first segment
                // is null.
                params.put("ticketImageBean", ticketImageBeanList);
                WlRequestHelper.request("ACNonVol",
                        "getTicketRevalidationTime", revalidationListener, TravelUtils.LanguageUtil.getLocale(), params);
            }
        }).start();
    }

    /**
     * 构建成员的原机票图中的改签优惠券列表。
     *
     * @param position 选中乘机人所在的列表位置
     * @return 改签优惠券列表
     */
    private List<Map<String, Object>> buildTicketCouponList(int position) {
        // 构建自愿改签时的机票图信息。
        return buildChangeTicketData(position);
    }

    /**
     * 构建简化的自愿改签的机票图信息列表。
     *
     * @param position 优惠券的位置
     * @return 简化的机票图信息
     */
    private List<Map<String, Object>> buildChangeTicketData(int position) {
        // Returns a one-element list holding a reduced copy of the ticket. It has one bean per
        // coupon, in couponList order, and every value is turned into a string.
        Map<String, Object> ticketImage = this.ticketImage;
        List<Map<String, Object>> coupons = couponList;
        List<Map<String, Object>> ticketImageBeans = new ArrayList<Map<String, Object>>();
        Map<String, Object> ticketImageBean = new HashMap<String, Object>();

        List<Map<String, Object>> couponBeans = new ArrayList<Map<String, Object>>();
        // The loop index is the coupon's place in couponList, and position is compared against it
        // to pick the coupon being changed.
        for (int index = 0; index < coupons.size(); index++) {
            // 取得原机票信息。
            Map<String, Object> coupon = coupons.get(index);

            // 构建简化的原票息信息。
            Map<String, Object> beanMap = new HashMap<String, Object>();
            beanMap.put("carrierAirlineCode", StringUtil.valueOf(coupon.get("carrierAirlineCode")));
            beanMap.put("carrierFlightNumber",
                    StringUtil.valueOf(coupon.get("carrierFlightNumber")));
            beanMap.put("departureAirportCode",
                    StringUtil.valueOf(coupon.get("departureAirportCode")));
            beanMap.put("couponStatus", StringUtil.valueOf(coupon.get("couponStatus")));
            beanMap.put("arrivalDate", StringUtil.valueOf(coupon.get("arrivalDate")));
            beanMap.put("isOpen", StringUtil.valueOf(coupon.get("isOpen")));
            beanMap.put("classOfService", StringUtil.valueOf(coupon.get("classOfService")));
            // 票价。
            Map<String, Object> fareGroup = ((List<Map<String, Object>>) ticketImage
                    .get("fareGroupList")).get(0);
            // Every coupon bean gets the same classFee, the first fare group's baseFareAmount,
            // rather than a fare of its own.
            beanMap.put("classFee", StringUtil.valueOf(fareGroup.get("baseFareAmount")));
            beanMap.put("stopOverIndicator", StringUtil.valueOf(coupon.get("stopOverIndicator")));
            beanMap.put("cabinClassType", StringUtil.valueOf(coupon.get("cabinClassType")));
            beanMap.put("departureDate", StringUtil.valueOf(coupon.get("departureDate")));
            beanMap.put("arrivalAirportCode", StringUtil.valueOf(coupon.get("arrivalAirportCode")));
            beanMap.put("couponNumber", StringUtil.valueOf(coupon.get("couponNumber")));
            beanMap.put("departureTime", StringUtil.valueOf(coupon.get("departureTime")));
            beanMap.put("arrivalTime", StringUtil.valueOf(coupon.get("arrivalTime")));

            // The irregular status is read from key irrstatus when the screen was opened with
            // changeDateFromDetail, and from irrStatus otherwise. It is always sent as irrStatus.
            String irrFlag = "irrStatus";
            if (getIntent().getBooleanExtra("changeDateFromDetail", false)) {
                irrFlag = "irrstatus";
            }
            beanMap.put("irrStatus", StringUtil.valueOf(coupon.get(irrFlag)));

            //判断是否是 要改签的票证
            if (index == position) {
                beanMap.put("couponChangeStatus", "Y");
            } else {
                beanMap.put("couponChangeStatus", "N");
            }
            couponBeans.add(beanMap);
        }

        // 构建简化的原机票信息数据。
        ticketImageBean.put("ticketCouponList", couponBeans);
        // Ticket-level fields are copied from the ticketImage field as strings next to the coupon
        // list.
        ticketImageBean.put("tktIssueDate", StringUtil.valueOf(ticketImage.get("tktIssueDate")));
        ticketImageBean.put("certId", StringUtil.valueOf(ticketImage.get("certId")));
        ticketImageBean.put("agencyDataIATA", StringUtil.valueOf(ticketImage.get("agencyDataIATA")));
        ticketImageBean.put("ec", StringUtil.valueOf(ticketImage.get("ec")));
        ticketImageBean.put("exchangeForTicketNumber",
                StringUtil.valueOf(ticketImage.get("exchangeForTicketNumber")));
        ticketImageBean.put("prior", StringUtil.valueOf(ticketImage.get("prior")));
        ticketImageBean.put("origin", StringUtil.valueOf(ticketImage.get("origin")));
        ticketImageBean.put("numberInParty", StringUtil.valueOf(ticketImage.get("numberInParty")));
        ticketImageBean.put("isInter", StringUtil.valueOf(ticketImage.get("isInter")));
        ticketImageBean.put("docType", StringUtil.valueOf(ticketImage.get("docType")));
        ticketImageBean.put("next", StringUtil.valueOf(ticketImage.get("next")));
        ticketImageBean.put("certType", StringUtil.valueOf(ticketImage.get("certType")));
        ticketImageBean.put("givenName", StringUtil.valueOf(ticketImage.get("givenName")));
        ticketImageBean.put("isInsurance", StringUtil.valueOf(ticketImage.get("isInsurance")));
        ticketImageBean.put("surname", StringUtil.valueOf(ticketImage.get("surname")));
        ticketImageBean.put("docName", StringUtil.valueOf(ticketImage.get("docName")));
        ticketImageBean.put("destination", StringUtil.valueOf(ticketImage.get("destination")));
        ticketImageBean.put("ticketNumber", StringUtil.valueOf(ticketImage.get("ticketNumber")));
        ticketImageBean.put("travelerType", StringUtil.valueOf(ticketImage.get("travelerType")));

        // The server expects a list, so the single ticket bean is wrapped in one.
        ticketImageBeans.add(ticketImageBean);
        return ticketImageBeans;
    }

    /**
     * On a success code, reads beginDate, endDate and selectDate from msg. It then prepares an
     * intent for ChangeDateSelectFlightActivity2 carrying this screen's extras plus the current
     * ticketImage, flightList, position and the new dates, and branches on specialCode.
     */
    private WLResponseListener revalidationListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            try {
                JSONObject json = wlResponse.getResponseJSON();
                // 响应头部信息。
                json = json.getJSONObject("resp");

                // code is read with getString, so a numeric code is compared as text.
                if (AppConstants.SUCCESS_CODE.equals(json.getString("code"))) {
                    JSONObject msgObject = json.getJSONObject("msg");
                    String newBeginDate = msgObject.optString("beginDate");
                    String newEndDate = msgObject.optString("endDate");
                    String newSelectDate = msgObject.optString("selectDate");
                    final Intent intent = new Intent(context, ChangeDateSelectFlightActivity2.class);
                    // Starts from this activity's own extras, so every extra this screen received
                    // is passed on unless it is overwritten below.
                    Bundle bundle = getIntent().getExtras();

                    bundle.putSerializable("ticketImage", (Serializable) ticketImage);
                    // flightList now includes the classInfo stored on selectedFlight, so the next
                    // screen receives the chosen cabin with it.
                    bundle.putSerializable("flightInfomations", (Serializable) flightList);
                    // position is the field set by the book button, which is the index just
                    // queried in requestRevalidationTime.
                    bundle.putInt("position", position);
                    bundle.putString("beginDate", newBeginDate);
                    bundle.putString("endDate", newEndDate);
                    bundle.putString("selectDate", newSelectDate);

                    intent.putExtras(bundle);
                    // getString throws when specialCode is missing; the catch below then shows the
                    // server-busy tip.
                    String specialCode = msgObject.getString("specialCode");

                    // specialCode decides the next step. "00000000" opens flight selection for the
                    // next coupon at once. "77777777" and "88888888" skip reselection and go to
                    // the price check. "11111111" shows the server text as an error. "22222222"
                    // and "33333333" ask for confirmation before opening flight selection. Any
                    // other code shows the server text as an error.
                    switch (specialCode) {
                        case "00000000":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    startActivity(intent);
                                }
                            });
                            break;
                        case "77777777":
                        case "88888888":
                            // checkPrice starts its own request thread, and loading is hidden
                            // later when checkPriceListener reports back.
                            checkPrice();
                            break;
                        case "11111111":
                            handler.obtainMessage(MSG_SHOW_ERROR, msgObject.getString("msg")).sendToTarget();
                            break;
                        case "22222222":
                        case "33333333":
                        {
                            // msg is read before leaving this thread, so a missing msg fails here
                            // and reaches the catch instead of failing inside the UI runnable.
                            final String msg = msgObject.getString("msg");
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    hideLoading();
                                    // Flight selection opens only through onConfirm; hideLoading
                                    // has already run before the dialog appears.
                                    DialogUtils.showConfirm(context, msg,
                                            new DialogUtils.DialogCallback() {

                                                @Override
                                                public void onConfirm() {
                                                    startActivity(intent);
                                                }
                                            });
                                }
                            });
                        }

                        break;
                        default:
                            // optString is used here, so a missing msg sends empty text, which
                            // handleMessage replaces with the server-busy tip.
                            handler.obtainMessage(MSG_SHOW_ERROR, msgObject.optString("msg")).sendToTarget();
                            break;
                    }
                } else {
                    // A non-success code shows the server's msg, and handleMessage hides loading.
                    handler.obtainMessage(MSG_SHOW_ERROR, json.getString("msg"))
                            .sendToTarget();
                }
            } catch (Exception e) {
                // Any exception while reading the answer, including a missing resp, code or msg,
                // shows the server-busy tip.
                e.printStackTrace();
                handler.obtainMessage(MSG_SHOW_ERROR,
                        getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure shows the network tip through handler.
            handler.obtainMessage(MSG_SHOW_ERROR,
                    getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    // 改签验证
    private void checkPrice() {
        if (loadingShown) {
            showLoading();
        }
        // Sends ticketRevalidationCheckPrice on a new thread. It includes the ticket number and
        // passenger type from the chosen cabin's first cabinFeeInfo entry, the first fare group's
        // total, the agency code as dutyCode and one bean per original coupon.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();

                // 1.获取改签航班的舱价信息。
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> cabinFeeInfo = (List<Map<String, Object>>) ((Map<String,
                        Object>) selectedFlight
                        .get("classInfo")).get("cabinFeeInfo");
                // Requires classInfo to have been stored on selectedFlight by the book button
                // beforehand.
                Map<String, Object> mapCabinFeeInfo = cabinFeeInfo.get(0);
                // 2. 票号。
                params.put("ticketNumber", mapCabinFeeInfo.get("ticketNo"));
                // 3. 乘机人类型。
                params.put("passengerType", mapCabinFeeInfo.get("passengerType"));

                // 4. 总金额。
                Map<String, Object> fareGroup = ((List<Map<String, Object>>) ticketImage
                        .get("fareGroupList")).get(0);
                // The total comes from ticketImage and is sent as the raw value, not turned into a
                // string.
                params.put("totalPrice", fareGroup.get("total"));


                // 5.归属信息。
                params.put("dutyCode", ticketImage.get("agencyDataIATA"));

                // 6. 改签优惠券。
                params.put("checkPricingCouponBeans", buildCheckCouponBeans());

                // checkPriceListener receives the answer and opens the confirmation screen or
                // shows an error.
                WlRequestHelper.request("ACNonVol",
                        "ticketRevalidationCheckPrice", checkPriceListener, TravelUtils.LanguageUtil.getLocale(), params);

            }
        }).start();
    }

    /*
    * 构建改签验证用的优惠券列表，已选新航班的优惠券 changeState 为 Y
    * */
    private List<Map<String, Object>> buildCheckCouponBeans() {
        // Produces one bean per coupon of the first ticket in ticketImageBeanList, in that order.
        // changeState is Y when the bean describes a newly chosen flight and N when it repeats the
        // original coupon.
        List<Map<String, Object>> checkCouponBeans = new ArrayList<>();

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> ticketImageList = (List<Map<String, Object>>) getIntent().getSerializableExtra("ticketImageBeanList");
        // ticketImageBeanList is a separate extra from ticketImage and must be present with at
        // least one element; only its first element is used.
        Map<String, Object> map = ticketImageList.get(0);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> couponList = (List<Map<String, Object>>) map.get("ticketCouponList");
        // Each original coupon first fills the bean from its own schedule, cabin and flight data.
        for (Map<String, Object> oldCoupon : couponList) {
            Map<String, Object> checkPricingCouponBean = new HashMap<>();
            checkPricingCouponBean.put("couponNumber", oldCoupon.get("couponNumber"));
            checkPricingCouponBean.put("departureAirport", oldCoupon.get("departureAirportCode"));
            checkPricingCouponBean.put("departureDate", oldCoupon.get("departureDate"));
            checkPricingCouponBean.put("departureTime", oldCoupon.get("departureTime"));
            checkPricingCouponBean.put("arrivalAirport", oldCoupon.get("arrivalAirportCode"));
            checkPricingCouponBean.put("arrivalDate", oldCoupon.get("arrivalDate"));
            checkPricingCouponBean.put("arrivalTime", oldCoupon.get("arrivalTime"));
            checkPricingCouponBean.put("cabin", oldCoupon.get("classOfService"));
            checkPricingCouponBean.put("flightNumber", oldCoupon.get("carrierFlightNumber"));
            checkPricingCouponBean.put("airlineCode", oldCoupon.get("carrierAirlineCode"));
            // The defaults describe an unchanged coupon: zero fees and fare difference, no stops,
            // and empty equipment and solutionType.
            checkPricingCouponBean.put("reissueFee", "0");
            checkPricingCouponBean.put("differFare", "0");
            checkPricingCouponBean.put("changeState", "N");
            checkPricingCouponBean.put("equipment", "");
            checkPricingCouponBean.put("numberOfStops", "0");
            checkPricingCouponBean.put("cnFee", "0");
            checkPricingCouponBean.put("yqFee", "0");
            checkPricingCouponBean.put("solutionType", "");

            // A coupon is replaced by the first flightList entry whose couponNumber matches. A
            // coupon with no match keeps its defaults. For example, coupons 1 and 2 with one new
            // flight for coupon 2 give beans N then Y.
            for (Map<String, Object> newFlightInfo : flightList) {
                if (oldCoupon.get("couponNumber").equals(newFlightInfo.get("couponNumber"))) {
                    List<Map<String, Object>> newFlightSegmentList = (List<Map<String, Object>>) newFlightInfo.get("flightSegmentList");
                    Map<String, Object> newFlightSegment = newFlightSegmentList.get(0);
                    // A matched entry must carry flightSegmentList, classInfo with cabinFeeInfo,
                    // and taxesFeesList. For selectedFlight, classInfo is the cabin stored by the
                    // book button.
                    Map<String, Object> classInfo = (Map<String, Object>) newFlightInfo.get("classInfo");
                    List<Map<String, Object>> cabinFeeInfo = (List<Map<String, Object>>) classInfo.get("cabinFeeInfo");
                    Map<String, Object> newCabinInfo = cabinFeeInfo.get(0);
                    List<Map<String, Object>> taxesFeesList = (List<Map<String, Object>>) newFlightInfo.get("taxesFeesList");

                    checkPricingCouponBean.put("couponNumber", oldCoupon.get("couponNumber"));
                    checkPricingCouponBean.put("departureAirport", newFlightSegment.get("flightDep"));
                    checkPricingCouponBean.put("departureDate", newFlightSegment.get("flightDepdatePlan"));
                    checkPricingCouponBean.put("departureTime", newFlightSegment.get("flightDeptimePlan"));
                    checkPricingCouponBean.put("arrivalAirport", newFlightSegment.get("flightArr"));
                    checkPricingCouponBean.put("arrivalDate", newFlightSegment.get("flightArrdatePlan"));
                    checkPricingCouponBean.put("arrivalTime", newFlightSegment.get("flightArrtimePlan"));
                    // cabin comes from classInfo's cabinClass, and reissueFee and differFare come
                    // from cabinCounterFee and cabinDifFee of the first fee entry.
                    checkPricingCouponBean.put("cabin", classInfo.get("cabinClass"));
                    checkPricingCouponBean.put("flightNumber", newFlightSegment.get("flightNo"));
                    checkPricingCouponBean.put("airlineCode", newFlightSegment.get("flightCompany"));
                    checkPricingCouponBean.put("reissueFee", newCabinInfo.get("cabinCounterFee"));
                    checkPricingCouponBean.put("differFare", newCabinInfo.get("cabinDifFee"));
                    checkPricingCouponBean.put("changeState", "Y");
                    checkPricingCouponBean.put("equipment", newFlightSegment.get("flightModel"));
                    // numberOfStops is sent as 0 for both changed and unchanged coupons.
                    checkPricingCouponBean.put("numberOfStops", "0");
                    checkPricingCouponBean.put("solutionType", newCabinInfo.get("solutionType"));

                    // The CN and YQ fees keep their 0 defaults unless a tax entry of that type
                    // exists; if a type appears twice, the last entry wins.
                    for (Map<String, Object> newFlightTaxFeeInfo : taxesFeesList) {
                        if ("CN".equals(newFlightTaxFeeInfo.get("taxFeeType"))) {
                            checkPricingCouponBean.put("cnFee", newFlightTaxFeeInfo.get("taxFeePrice"));
                        }

                        if ("YQ".equals(newFlightTaxFeeInfo.get("taxFeeType"))) {
                            checkPricingCouponBean.put("yqFee", newFlightTaxFeeInfo.get("taxFeePrice"));
                        }
                    }
                    // Stops at the first matching flight, so a second flight with the same
                    // couponNumber is ignored.
                    break;
                }
            }
            //将该 bean 添加入 集合
            checkCouponBeans.add(checkPricingCouponBean);
        }
        // The list is built on the checkPrice worker thread and handed straight into the request
        // params.
        return checkCouponBeans;
    }

    WLResponseListener checkPriceListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            try {
                JSONObject json = wlResponse.getResponseJSON();

                // 响应头部信息。
                json = json.getJSONObject("resp");
                // On success, msg is turned into priceMap, added to this screen's extras and
                // handed to ChangeDateConfirmActivity2 from the main thread.
                if (AppConstants.SUCCESS_CODE.equals(json.getString("code"))) {
                    final Map<String, Object> priceMap = JsonUtils.toMap(json.getString("msg"));
                    final Intent intent = new Intent(context, ChangeDateConfirmActivity2.class);
                    // Reuses this activity's extras, so the confirmation screen receives
                    // everything this one got plus priceMap.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putSerializable("priceMap", (Serializable) priceMap);
                    intent.putExtras(bundle);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            startActivity(intent);
                        }
                    });
                } else if ("01020004".equals(json.getString("code"))) {
                    // 先弹框提示，确认后跳转价格页面
                    final Map<String, Object> priceMap2 = JsonUtils.toMap(json.getString("msg"));
                    // For code 01020004, the price map is built the same way, but the confirmation
                    // screen opens only after the user confirms an alert showing resp's message
                    // field, which is a different key from msg.
                    final String message = json.getString("message");
                    final Intent intent = new Intent(context, ChangeDateConfirmActivity2.class);
                    Bundle bundle = getIntent().getExtras();
                    bundle.putSerializable("priceMap", (Serializable) priceMap2);
                    intent.putExtras(bundle);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            DialogUtils.showAlert(context, message, new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                } else {
                    // Any other code shows the server's msg through handler, which also hides
                    // loading.
                    handler.obtainMessage(MSG_SHOW_ERROR, json.getString("msg"))
                            .sendToTarget();
                }
            } catch (Exception e) {
                // Any exception while reading the answer, including a malformed msg for
                // JsonUtils.toMap, shows the server-busy tip.
                e.printStackTrace();
                handler.obtainMessage(MSG_SHOW_ERROR,
                        getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure shows the network tip.
            handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network))
                    .sendToTarget();
        }
    };

    @Override
    protected void initOther() {
        // pageName is set here and read when the use-condition page is opened, where it is passed
        // as the pageName extra.
        pageName = "\u81ea\u613f\u9009\u62e9\u5177\u4f53\u6539\u4e58\u822a\u73ed";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs between the NBS start and end calls, so the traced span covers
        // it; this is also where BaseActivity's setup runs.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Public trace-unit field of type NBSTraceUnit, kept beside the NBS lifecycle calls below.
     */
    public NBSTraceUnit _nbsTraceUnit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the base result unchanged, so back-key handling
        // stays with BaseActivity.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return (super.onKeyDown(keyCode, event));
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start each wrap the base call between NBS begin and end calls.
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
        // Reports the start to NBSApplicationStateMonitor before the base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before the base call; unlike the other lifecycle methods, there is no
        // end call after it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
