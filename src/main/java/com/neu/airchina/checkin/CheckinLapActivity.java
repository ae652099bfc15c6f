/*
 * Shows the tickets passed in through the intent as a list of flights, each with its own nested
 * list of travelers, and starts a check-in lookup when a traveler row with status 3 is tapped.
 * Tapping stores the chosen ticket and traveler in fields. queryTravelDetail then builds a
 * one-traveler request on a worker thread and sends it through WlRequestHelper. responseListener
 * passes the outcome to the handler, which hides the loading view and decides between a
 * pending-payment dialog, the boarding pass screen and the check-in passenger list. The action bar
 * offers back (finish) and home (return to HomeActivity).
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.OrderDetail;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.CheckInBigSpaceOrderDetailActivity;
import com.neu.airchina.refund.view.CustomListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * checkin时的lap页面
 *
 */
@NBSInstrumented
public class CheckinLapActivity extends BaseActivity {
    /**
     * Comes from the "ticketList" intent extra and is replaced by an empty list when that extra is
     * absent, so TicketAdapter always gets a non-null list.
     */
    private ArrayList<OrderDetail.Ticket> tickets;
    private ListView ticketListView;
    private TextView titleView;
    private LinearLayout leftButton;
    private LinearLayout rightButton;
    private ImageView homeIcon;
    private TicketAdapter ticketAdapter;
    private Resources resources;
    /**
     * Set together with selectedTraveler in the traveler row click handler just before
     * queryTravelDetail runs. The worker thread reads both fields, and the response handler reads
     * them again later, so they must keep the tapped row's values until the response arrives.
     */
    private OrderDetail.Ticket selectedTicket;
    private OrderDetail.Ticket.Traveler selectedTraveler;
    /**
     * Indexed directly by traveler.travelStatus, so entry 0 is the empty string and status 3 maps
     * to the fourth entry, R.string.ticket_status.
     */
    private static final int[] travelStatusNames = {R.string.empty, R.string.to_be_a,
            R.string.drawering, R.string.ticket_status, R.string.failure_of_the_ticket,
            R.string.rescheduled, R.string.refund, R.string.obsolete};
    private UserInfo userInfo;
    /**
     * The two message codes the handler switches on. The response listener sends MSG_SUCCESS with
     * the response JSON as msg.obj and sends MSG_FAILURE with no payload.
     */
    private final int MSG_SUCCESS = 1;
    private final int MSG_FAILURE = 2;
    private String phone;
    /**
     * Recomputed in queryTravelDetail for each lookup and then read again by the handler, which
     * forwards it as the "isInter" extra so the next screen gets the same value that was sent to
     * the server.
     */
    private String internationalFlag = "N";

    /**
     * NBS app agent instrumentation
     */
    public NBSTraceUnit traceUnit;

    /**
     * The content view is set before super.onCreate, so the layout is already in place while the
     * base class runs its own creation steps. The tracing calls bracket the whole method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.layout_activity_checkin_lap);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Sets up the action bar's custom view with a title, a visible back area on the left and a
     * home icon on the right. It also caches Resources for the adapters and the handler.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        resources = getResources();

        // A one-time snapshot of the logged-in user. When it is null, the handler falls back to
        // the "phone" intent extra for the mobile number it passes on.
        userInfo = UserManager.getInstance().getUserInfo();

        titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.title_checkin);
        titleView.setVisibility(View.VISIBLE);

        leftButton = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        leftButton.setVisibility(View.VISIBLE);
        rightButton = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        homeIcon = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        homeIcon.setImageResource(R.drawable.actionbar_home);
        rightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the intent extras and binds the ticket list to its adapter. It also sets the global
     * AppConstants.entryType before any lookup can start.
     */
    @Override
    protected void initListener() {
        AppConstants.entryType = "2";
        context = this;
        ticketListView = (ListView) findViewById(R.id.lv_order_detail);
        tickets = (ArrayList<OrderDetail.Ticket>) getIntent().getSerializableExtra("ticketList");
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        phone = getIntent().getStringExtra("phone");
        ticketAdapter = new TicketAdapter(tickets);
        ticketListView.setAdapter(ticketAdapter);

        // tcPageName changes only when the caller supplied "tdPageName". Otherwise whatever value
        // the base class holds stays in place.
        if (getIntent().hasExtra("tdPageName")) {
            tcPageName = getIntent().getStringExtra("tdPageName");
        }
    }

    /**
     * Wires the two action bar buttons created in initView, so this must run after initView or
     * leftButton and rightButton would still be null.
     */
    @Override
    protected void initData() {
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                CheckinLapActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The home button records a tracking event labelled with the current title text.
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity by clearing the activities
        // above it, and finish() removes this screen as well.
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "0002", titleView.getText().toString());
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * lv帮助类
     *
     */
    class TicketAdapter extends BaseAdapter {

        /**
         * The same list instance that the activity holds. The adapter keeps only a reference to
         * it.
         */
        private List<OrderDetail.Ticket> tickets;

        TicketAdapter(List<OrderDetail.Ticket> tickets) {
            this.tickets = tickets;
        }

        @Override
        public int getCount() {
            return tickets.size();
        }

        @Override
        public Object getItem(int position) {
            return tickets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh row on every call and ignores convertView, so each row starts from the
         * layout's defaults and no earlier visibility changes carry over.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, R.layout.item_order_details_paid, null);
            // The order number and travel number views from the shared order-detail layout are
            // hidden because this screen has no order header.
            view.findViewById(R.id.tv_travelOrder).setVisibility(View.GONE);
            view.findViewById(R.id.tv_travel_Num).setVisibility(View.GONE);
            CustomListView passengerListView = (CustomListView) view.findViewById(R.id.lv_passenger);
            final OrderDetail.Ticket ticket = tickets.get(position);
            TextView textView = (TextView) view.findViewById(R.id.tv_flightCom_Number);
            textView.setText(ticket.flightCom + ticket.flightNumber);

            // departureDate needs at least 10 characters. The first 10 characters, for example
            // "YYYY-MM-DD" taken from a longer timestamp, become the date label, and the full
            // string is passed to DateUtils for the weekday shown in brackets.
            if (!StringUtils.isEmpty(ticket.departureDate)) {
                textView = (TextView) view.findViewById(R.id.tv_departure_Date);
                textView.setText(ticket.departureDate.substring(0, 10));
            }

            if (!StringUtils.isEmpty(ticket.departureDate)) {
                textView = (TextView) view.findViewById(R.id.tv_week);
                textView.setText("(" + DateUtils.getWeekDay(ticket.departureDate, resources) + ")");
            }

            // Times are cut to their first five characters, so "08:30:00" shows as "08:30". Values
            // that are empty or shorter than five characters are shown as given.
            if (!StringUtils.isEmpty(ticket.departureTime) && ticket.departureTime.length() >= 5) {
                textView = (TextView) view.findViewById(R.id.tv_departure_Time);
                textView.setText(ticket.departureTime.substring(0, 5));
            } else {
                textView = (TextView) view.findViewById(R.id.tv_departure_Time);
                textView.setText(ticket.departureTime);
            }
            if (!StringUtils.isEmpty(ticket.arrivalTime) && ticket.arrivalTime.length() >= 5) {
                textView = (TextView) view.findViewById(R.id.tv_arrival_Time);
                textView.setText(ticket.arrivalTime.substring(0, 5));
            } else {
                textView = (TextView) view.findViewById(R.id.tv_arrival_Time);
                textView.setText(ticket.arrivalTime);
            }

            // Airport codes are turned into city names through AirportManager. When a code is
            // empty, the label keeps its layout default.
            if (!StringUtils.isEmpty(ticket.departureAirport)) {
                String cityName = AirportManager.getInstance(context).getCityName(ticket.departureAirport);
                textView = (TextView) view.findViewById(R.id.tv_departure_City);
                textView.setText(cityName);
            }
            if (!StringUtils.isEmpty(ticket.arrivalAirport)) {
                String cityName = AirportManager.getInstance(context).getCityName(ticket.arrivalAirport);
                textView = (TextView) view.findViewById(R.id.tv_arrival_City);
                textView.setText(cityName);
            }

            // Each flight row holds its own passenger list, backed by a separate TravelerAdapter
            // built over ticket.travelerlist.
            passengerListView.setAdapter(new TravelerAdapter(ticket.travelerlist));
            passengerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    NBSActionInstrumentation.onItemClickEnter(arg1, position, this);
                    if (ticket.travelerlist.get(position).travelStatus == 3) {
                        selectedTicket = ticket;
                        selectedTraveler = ticket.travelerlist.get(position);
                        queryTravelDetail();
                    }
                    NBSActionInstrumentation.onItemClickExit();
                }
            });
            return view;
        }

    }

    /**
     * 旅行人Adapter
     *
     */
    class TravelerAdapter extends BaseAdapter {

        /**
         * The traveler list of a single ticket, as passed in by TicketAdapter.
         */
        List<OrderDetail.Ticket.Traveler> travelers;

        TravelerAdapter(List<OrderDetail.Ticket.Traveler> travelers) {
            this.travelers = travelers;
        }

        @Override
        public int getCount() {
            return travelers.size();
        }

        @Override
        public Object getItem(int position) {
            return travelers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every position, so the arrow hidden below never has to be
            // shown again for other rows.
            View view = View.inflate(context, R.layout.item_checkin_passenger, null);
            OrderDetail.Ticket.Traveler traveler = travelers.get(position);
            //姓全为英文字母时，先展示姓后展示名，中间用/分割，否则直接拼接展示
            TextView nameText = (TextView) view.findViewById(R.id.tv_last_first_Name);
            // "--" is treated as a blank name part. Example: lastName "ZHANG" with firstName "SAN"
            // gives "ZHANG/SAN", while lastName "张" with firstName "三" gives "张三". The regex also
            // accepts an empty last name, so "" with "ANNA" gives "/ANNA". The literal "--" fails
            // the regex, so lastName "--" with firstName "ANNA" gives "ANNA" with no slash.
            if (traveler.lastName.matches("[a-zA-Z]*")) {
                nameText.setText(("--".equals(traveler.lastName) ? "" : traveler.lastName) + "/" + ("--".equals(traveler.firstName) ? "" : traveler.firstName));
            } else {
                nameText.setText(("--".equals(traveler.lastName) ? "" : traveler.lastName) + ("--".equals(traveler.firstName) ? "" : traveler.firstName));
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_travel_Status);
            // setText(int) looks the status up as a string resource through travelStatusNames.
            textView.setText(travelStatusNames[traveler.travelStatus]);

            // When the traveler has no ticket number, both the number and its label are hidden.
            // When there is one, both are shown and the number is filled in.
            if (StringUtils.isEmpty(traveler.ticketNumber)) {
                view.findViewById(R.id.tv_ticket_Number).setVisibility(View.GONE);
                view.findViewById(R.id.tv_ph).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.tv_ticket_Number).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_ph).setVisibility(View.VISIBLE);
                textView = (TextView) view.findViewById(R.id.tv_ticket_Number);
                textView.setText(traveler.ticketNumber);
            }
            // Only status 3 rows respond to clicks in TicketAdapter, so the arrow is hidden on
            // every other row.
            if (traveler.travelStatus != 3) {
                view.findViewById(R.id.youjiantou).setVisibility(View.INVISIBLE);
            }

            return view;
        }

    }

    /**
     * 查询值机旅客信息
     *
     */
    public void queryTravelDetail() {
        // The loading view is shown here on the calling thread. The request itself is built and
        // sent on a new thread, and the loading view is hidden again in the handler for both the
        // success and the failure outcome.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Map<String, String>> travelList = new ArrayList<Map<String, String>>();
                Map<String, String> travelMap = new HashMap<String, String>();

                // The certificate field prefers the ticket number. It falls back to identifyNo
                // only when the ticket number is null or empty.
                if (selectedTraveler.ticketNumber != null && !"".equals(selectedTraveler.ticketNumber)) {
                    travelMap.put("CertNO", selectedTraveler.ticketNumber);
                } else {
                    travelMap.put("CertNO", selectedTraveler.identifyNo);
                }

                // The flight counts as international when either the departure or the arrival
                // airport is international. The result is written to the shared field so the
                // handler can reuse it.
                if (AirportManager.getInstance(context).isInternational(selectedTicket.departureAirport)) {
                    internationalFlag = "Y";
                } else if (AirportManager.getInstance(context).isInternational(selectedTicket.arrivalAirport)) {
                    internationalFlag = "Y";
                } else {
                    internationalFlag = "N";
                }
                travelMap.put("isInter", internationalFlag);
                travelMap.put("version", "2");

                // Name parts are joined with no separator, and a part is left out when it is null
                // or "--". For example, "LI" with "--" gives "LI".
                String passengerName = "";
                if (selectedTraveler.lastName != null && !"--".equals(selectedTraveler.lastName)) {
                    passengerName = passengerName + selectedTraveler.lastName;
                }

                if (selectedTraveler.firstName != null && !"--".equals(selectedTraveler.firstName)) {
                    passengerName = passengerName + selectedTraveler.firstName;
                }

                travelMap.put("passengerName", passengerName);
                travelMap.put("flightNO", selectedTicket.flightCom + selectedTicket.flightNumber);
                travelMap.put("tKTNumber", selectedTraveler.ticketNumber);
                // As in the list row, the departure date needs at least 10 characters, and only
                // that date prefix is sent.
                travelMap.put("flightDate", selectedTicket.departureDate.substring(0, 10));
                travelMap.put("org", selectedTicket.departureAirport);
                travelMap.put("connectFlag", "");
                travelMap.put("dst", selectedTicket.arrivalAirport);
                travelMap.put("connectInput", "");
                travelMap.put("connectOutput", "");
                travelMap.put("modelType", "");
                travelMap.put("flightModel", "");
                travelMap.put("tourClass", selectedTicket.seatlevel);
                travelMap.put("companyCode", selectedTicket.flightCom);
                travelMap.put("ediFlag", "");
                travelMap.put("ediCarrFligheNo", "");
                travelList.add(travelMap);
                // The request body is a single-entry travelList plus an empty connectStr. It goes
                // to the "ACCheckIn" adapter's "connectTravelDetailCheckIn" procedure with the
                // "zh-CN" locale, and responseListener receives the result.
                Map<String, Object> pamars = new ConcurrentHashMap<String, Object>();
                pamars.put("travelList", travelList);
                pamars.put("connectStr", "");
                WlRequestHelper.request("ACCheckIn", "connectTravelDetailCheckIn", responseListener, "zh-CN", pamars);
            }
        }).start();
    }

    /**
     * Copies the server's boardingPass map into extras for CheckinBoardingpassActivity. Most
     * values go through StringUtil.toStr. tourIndex and fromTerminal are passed in by the caller,
     * and position is always 0.
     */
    private void openBoardingPass(Map<String, Object> boardingPaseInfor, String tourIndex, String fromTerminal) {
        Intent boardingIntent = new Intent(CheckinLapActivity.this, CheckinBoardingpassActivity.class);

        boardingIntent.putExtra("flightDate", StringUtil.toStr(boardingPaseInfor.get("flightDate")));
        boardingIntent.putExtra("flightNO", StringUtil.toStr(boardingPaseInfor.get("flightNO")));
        boardingIntent.putExtra("fltNO", StringUtil.toStr(boardingPaseInfor.get("fltNO")));
        boardingIntent.putExtra("org", StringUtil.toStr(boardingPaseInfor.get("org")));
        boardingIntent.putExtra("dst", StringUtil.toStr(boardingPaseInfor.get("dst")));
        // The value is read from the map key spelled "tkTNumber" and stored under the extra
        // "tKTNumber".
        boardingIntent.putExtra("tKTNumber", StringUtil.toStr(boardingPaseInfor.get("tkTNumber")));
        boardingIntent.putExtra("cabinType", StringUtil.toStr(boardingPaseInfor.get("cabinType")));
        boardingIntent.putExtra("boardingGateNumber", StringUtil.toStr(boardingPaseInfor.get("boardingGateNumber")));
        boardingIntent.putExtra("boardingTime", StringUtil.toStr(boardingPaseInfor.get("boardingTime")));
        boardingIntent.putExtra("flightTime", StringUtil.toStr(boardingPaseInfor.get("flightTime")));
        boardingIntent.putExtra("boardingNumber", StringUtil.toStr(boardingPaseInfor.get("boardingNumber")));
        boardingIntent.putExtra("psrName", StringUtil.toStr(boardingPaseInfor.get("psrName")));
        boardingIntent.putExtra("seatNO", StringUtil.toStr(boardingPaseInfor.get("seatNO")));
        boardingIntent.putExtra("tourClass", StringUtil.toStr(boardingPaseInfor.get("tourClass")));
        boardingIntent.putExtra("tourIndex", tourIndex);
        boardingIntent.putExtra("if_verificationseal", StringUtil.toStr(boardingPaseInfor.get("if_verificationseal")));
        boardingIntent.putExtra("cardNo", StringUtil.toStr(boardingPaseInfor.get("cardNo")));
        boardingIntent.putExtra("level", StringUtil.toStr(boardingPaseInfor.get("level")));
        boardingIntent.putExtra("totalFare", StringUtil.toStr(boardingPaseInfor.get("totalFare")));
        // Uses the current user's phone, or an empty string when there is no user or that phone is empty.
        boardingIntent.putExtra("mobileNO", UserManager.getInstance().getUserInfo() == null || StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone()) ? "" : UserManager.getInstance().getUserInfo().getPhone());
        boardingIntent.putExtra("newEbpImgByteStr", StringUtil.toStr(boardingPaseInfor.get("newEbpImgByteStr")));
        // boardStream is converted with toString() directly rather than StringUtil.toStr, so the
        // map must contain a non-null "boardStream" entry.
        boardingIntent.putExtra("boardStream", boardingPaseInfor.get("boardStream").toString());
        boardingIntent.putExtra("prompt", StringUtil.toStr(boardingPaseInfor.get("prompt")));
        boardingIntent.putExtra("adcCode", StringUtil.toStr(boardingPaseInfor.get("adcCode")));
        boardingIntent.putExtra("cardlevel", StringUtil.toStr(boardingPaseInfor.get("cardlevel")));
        boardingIntent.putExtra("carrFlightNO", StringUtil.toStr(boardingPaseInfor.get("carrFlightNO")));
        boardingIntent.putExtra("notSupportMsg", StringUtil.toStr(boardingPaseInfor.get("notSupportMsg")));
        boardingIntent.putExtra("cardAirline", StringUtil.toStr(boardingPaseInfor.get("cardAirline")));
        boardingIntent.putExtra("popup", StringUtil.toStr(boardingPaseInfor.get("popup")));
        boardingIntent.putExtra("position", 0);
        boardingIntent.putExtra("fromTerminal", fromTerminal);
        boardingIntent.putExtra("if_addwallet", StringUtil.toStr(boardingPaseInfor.get("if_addwallet")));
        startActivity(boardingIntent);
    }

    /**
     * 回调
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            handler.obtainMessage(MSG_SUCCESS, response.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_FAILURE);
        }
    };

    /**
     * 消息处理
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Declared as a field initializer, so the handler is bound to the looper of the thread
        // that constructed the activity.
        @SuppressWarnings("rawtypes")
        @Override
        public void handleMessage(Message msg) {
            // Called first so the loading view disappears whatever the outcome, including the JSON
            // error path.
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS: {
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        // The payload sits under "resp". A missing "code" or "msg" throws
                        // JSONException, which is handled by the generic failure alert in the
                        // catch block.
                        jsonObject = jsonObject.optJSONObject("resp");
                        String code = jsonObject.getString("code");
                        final String message = jsonObject.getString("msg");

                        // Only this exact code leads to the data branch. Any other code shows the
                        // server's msg text in an alert.
                        if ("00000000".equals(code)) {
                            JSONArray reList = jsonObject.optJSONArray("reList");
                            // reList is serialised back to a string so that JsonUtils can turn it
                            // into a list of maps.
                            List<Map<String, Object>> dataList = JsonUtils.jsonToList(reList instanceof JSONArray ? NBSJSONArrayInstrumentation.toString((JSONArray) reList) : reList.toString());
                            // A null or empty result shows the common failure tip and does not
                            // navigate anywhere.
                            if (dataList == null || dataList.size() == 0) {
                                DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                            } else {
                                // If any entry has unPayFlag "Y", that takes priority over
                                // check-in. The first such entry's REGISTER_NUMBER is offered in a
                                // confirm dialog that opens CheckInBigSpaceOrderDetailActivity,
                                // and the method returns without opening either check-in screen.
                                for (int i = 0; i < dataList.size(); i++) {
                                    Map<String, Object> dataMap = dataList.get(i);
                                    if ("Y".equals(StringUtil.toStr(dataMap.get("unPayFlag")))) {
                                        final String registerNumber = StringUtil.toStr(((Map<String, Object>) dataMap.get("unPayList")).get("REGISTER_NUMBER"));
                                        DialogUtils.showConfirm(context, getString(R.string.proceed_to_check), getString(R.string.cancel), getString(R.string.confirm), true, new DialogUtils.DialogCallback2() {

                                            @Override
                                            public void onConfirm() {
                                                Intent intent = new Intent(context, CheckInBigSpaceOrderDetailActivity.class);
                                                intent.putExtra("registerNumber", registerNumber);
                                                startActivity(intent);

                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                                        return;
                                    }
                                }
                                // Only the first entry drives the next step. Its passagerBean
                                // decides between the boarding pass and the passenger list.
                                Map<String, Object> checkinInfor = dataList.get(0);
                                Map<String, Object> passagerBean = (Map<String, Object>) checkinInfor.get("passagerBean");
                                // A traveler whose pstCkiStatus is exactly "CHECKED IN" goes
                                // straight to the boarding pass, using the terminal from the
                                // selected ticket. Any other status opens
                                // CheckinPersonListActivity.
                                if ("CHECKED IN".equals(StringUtil.toStr(passagerBean.get("pstCkiStatus")))) {
                                    Map<String, Object> boardingPaseInfor = (Map<String, Object>) passagerBean.get("boardingPass");
                                    openBoardingPass(boardingPaseInfor, StringUtil.toStr(passagerBean.get("tourIndex")), StringUtils.nullToEmpty(selectedTicket.orgTerminal));
                                } else {
                                    Intent intent = new Intent(context, CheckinPersonListActivity.class);
                                    // identifyNo is always sent as CertNO here, even when the
                                    // lookup request sent the ticket number under that key.
                                    intent.putExtra("CertNO", StringUtils.nullToEmpty(selectedTraveler.identifyNo));
                                    intent.putExtra("tourFromTime", StringUtils.nullToEmpty(selectedTicket.departureTime));
                                    intent.putExtra("tourToTime", StringUtils.nullToEmpty(selectedTicket.arrivalTime));
                                    intent.putExtra("fromCity", StringUtils.nullToEmpty(selectedTicket.departureAirport));
                                    intent.putExtra("toCity", StringUtils.nullToEmpty(selectedTicket.arrivalAirport));
                                    intent.putExtra("tourClass", StringUtils.nullToEmpty(selectedTicket.seatlevel));
                                    intent.putExtra("flightNumber", StringUtils.nullToEmpty(selectedTicket.flightCom) + StringUtils.nullToEmpty(selectedTicket.flightNumber));
                                    intent.putExtra("companyCode", StringUtils.nullToEmpty(selectedTicket.realflightcom));
                                    intent.putExtra("tourDate", selectedTicket.departureDate.substring(0, 10));
                                    intent.putExtra("isInter", internationalFlag);
                                    intent.putExtra("fromTerminal", StringUtils.nullToEmpty(selectedTicket.orgTerminal));
                                    intent.putExtra("toTerminal", StringUtils.nullToEmpty(selectedTicket.dstTerminal));
                                    intent.putExtra("modelType", "");
                                    intent.putExtra("flightModel", "");
                                    intent.putExtra("tourIndex", StringUtil.toStr(passagerBean.get("tourIndex")));
                                    // This second "tourClass" extra replaces the seatlevel value
                                    // put a few lines earlier, so the server's tourClass is the
                                    // one the next screen receives.
                                    intent.putExtra("tourClass", StringUtil.toStr(passagerBean.get("tourClass")));
                                    intent.putExtra("psrName", StringUtil.toStr(passagerBean.get("psrName")));
                                    intent.putExtra("psrEnName", StringUtil.toStr(passagerBean.get("psrEnName")));
                                    intent.putExtra("pstCkiStatus", StringUtil.toStr(passagerBean.get("pstCkiStatus")));
                                    intent.putExtra("ffLevel", StringUtil.toStr(passagerBean.get("ffLevel")));
                                    intent.putExtra("asrSeat", StringUtil.toStr(passagerBean.get("asrSeat")));
                                    intent.putExtra("cardLevel", StringUtil.toStr(passagerBean.get("cardLevel")));
                                    intent.putExtra("status", StringUtil.toStr(passagerBean.get("pstCkiStatus")));
                                    intent.putExtra("cardAirline", StringUtil.toStr(passagerBean.get("cardAirline")));
                                    intent.putExtra("cardID", StringUtil.toStr(passagerBean.get("cardID")));
                                    intent.putExtra("cabinType", StringUtil.toStr(passagerBean.get("cabinType")));
                                    intent.putExtra("tKTNumber", StringUtil.toStr(passagerBean.get("tKTNumber")));
                                    intent.putExtra("hostNum", StringUtil.toStr(passagerBean.get("hostNum")));
                                    intent.putExtra("speicialSvc", StringUtil.toStr(passagerBean.get("speicialSvc")));
                                    // Uses the snapshot taken in initView. Without a logged-in
                                    // user, it uses the "phone" extra from the launching intent.
                                    intent.putExtra("mobileNO", userInfo != null ? userInfo.getPhone() : phone);
                                    intent.putExtra("carrFlightNO", StringUtil.toStr(checkinInfor.get("carrFlightNO")));
                                    intent.putExtra("boardingTime", StringUtil.toStr(checkinInfor.get("boardingTime")));
                                    intent.putExtra("boardingGateNumber", StringUtil.toStr(checkinInfor.get("boardingGateNumber")));
                                    intent.putExtra("fltTime", StringUtil.toStr(checkinInfor.get("fltTime")));
                                    intent.putExtra("tourClassStr", StringUtils.nullToEmpty(selectedTicket.seatleveldescription));
                                    startActivity(intent);
                                }
                            }
                        } else {
                            DialogUtils.showAlert(context, message, new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {

                                }
                            });
                        }
                    } catch (JSONException e) {
                        DialogUtils.showAlert(context, resources.getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {

                            @Override
                            public void onConfirm() {

                            }
                        });
                    }
                    break;
                }
                // A transport failure shows the same generic alert as a JSON error, without any
                // server message.
                case MSG_FAILURE:
                    DialogUtils.showAlert(context, resources.getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initOther() {
        // Names this page for the base class's page tracking.
        pageName = "值机-订单入口页面";
    }

    /**
     * Like the lifecycle overrides below, this records the event with the tracing agent and then
     * defers to the superclass for the actual behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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
        // Reports the start to the application state monitor before the superclass handles it, and
        // marks the end of the start afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the same monitor before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
