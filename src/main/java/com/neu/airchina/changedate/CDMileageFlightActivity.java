/*
 * Shows the flights a passenger can move a booked segment to, one departure day at a time, and
 * hands the tapped flight to ChangeDateMileageConfirmActivity. The passenger map arrives in the
 * launching intent, and the first entry of its segment list supplies the starting day and the
 * allowed change window. Every change of day, whether from the previous and next switches or from
 * the calendar result, goes through refreshDateViews, which relabels the day strip, enables or
 * greys out the switches, empties the list and calls requestFlights. The query result comes back
 * to the handler as a message, which replaces the flight list, updates the count tip and redraws
 * the adapter.
 */
package com.neu.airchina.changedate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.calendar.activity.SelectCanlendarActivity;
import com.neu.airchina.changedate.api.ChangeDateApi;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 选择改签航班
 *
 */
@NBSInstrumented
public class CDMileageFlightActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    public NBSTraceUnit traceUnit;

    private List<Map<String, Object>> flights = new ArrayList<Map<String, Object>>();// 列表航班信息

    private FlightAdapter flightAdapter;// 列表适配

    private Map<String, Object> passengerInfo;// 乘客信息

    private TextView flightTipView;

    /**
     * Text of the day being queried; updateTotalTip splits it on "-" into three parts, and
     * initListener fills it from the first segment's changeStartDate before the first load.
     */
    private String currentDate = "";// 当前日期

    /**
     * What codes handed to ChangeDateApi.queryFlights, so the handler can tell a loaded list from
     * an error text.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0001, MSG_LOAD_ERROR = 0x0002;

    /**
     * Request code that lets onActivityResult pick out the calendar screen's answer.
     */
    private static final int REQUEST_CALENDAR = 0x0003;

    /**
     * Receives the query outcome: a success message carries the flight list in obj, an error
     * message carries an optional error text in obj.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Once the activity is finishing, the result is dropped so no views or dialogs are
            // touched on a closing screen.
            if (isFinishing()) {
                return;
            }

            // The loading indicator is hidden for both outcomes, before the switch decides what to
            // show.
            hideLoading();
            switch (msg.what) {

                case MSG_LOAD_SUCCESS:

                    // From here the field refers to the received list itself, so the next
                    // refreshDateViews clears this list in place.
                    flights = (List<Map<String, Object>>) msg.obj;

                    // A null list becomes an empty one so the size tip and a later clear() still
                    // work; the tip then reports zero flights.
                    if (flights == null) {
                        flights = new ArrayList<Map<String, Object>>();
                    }

                    updateTotalTip(flights.size());

                    flightAdapter.setData(flights);

                    break;

                case MSG_LOAD_ERROR:

                    String errorMsg = (String) msg.obj;
                    // An empty or missing error text falls back to the generic server-busy
                    // message.
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errorMsg);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout layoutActBarLeft = (LinearLayout) view
                .findViewById(R.id.layout_actionbar_left);
        TextView txtActBarTitle = (TextView) view
                .findViewById(R.id.tv_actionbar_title);

        txtActBarTitle.setText(R.string.title_select_changedate);

        layoutActBarLeft.setVisibility(View.VISIBLE);
        layoutActBarLeft.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        // The layout must be set before any findViewById, and the adapter and passengerInfo must
        // exist before refreshDateViews, which clears the adapter and reads the segment list.
        setContentView(R.layout.activity_cd_mileage_flight);

        ListView flightList = (ListView) findViewById(R.id.lv_result);
        flightAdapter = new FlightAdapter(context, flights,
                R.layout.item_cd_mileage_flight);

        flightList.setAdapter(flightAdapter);
        flightList.setOnItemClickListener(this);

        flightTipView = (TextView) findViewById(R.id.tv_flight_tip);

        // Read under the key that start() uses; without this extra passengerInfo is null and the
        // next get() throws NullPointerException.
        passengerInfo = (Map<String, Object>) getIntent().getSerializableExtra(
                "passengerMapInfo");

        List<Map<String, Object>> segmentList = (List<Map<String, Object>>) passengerInfo
                .get("segment");

        // Only the first segment is used; with no segment currentDate keeps its initial value.
        if (segmentList != null && (segmentList.size() >= 1)) {

            Map<String, Object> segmentMap = segmentList.get(0);

            if (segmentMap != null && (segmentMap.size() >= 1)) {

                currentDate = StringUtil.valueOf(segmentMap.get("changeStartDate"));
            }

        }

        // Draws the day strip for the starting day and triggers the first flight query.
        refreshDateViews();

    }

    @Override
    protected void initData() {
        // Wires the calendar, previous-day and next-day areas to onClick.
        findViewById(R.id.layout_low_calendar).setOnClickListener(this);
        findViewById(R.id.layout_pre).setOnClickListener(this);
        findViewById(R.id.layout_next).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "选择改期航班";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        switch (id) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_low_calendar:

                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                Intent intent = new Intent(context, SelectCanlendarActivity.class);
                List<Map<String, Object>> segmentList = (List<Map<String, Object>>) passengerInfo
                        .get("segment");

                if (segmentList != null && (segmentList.size() >= 1)) {

                    Map<String, Object> segmentMap = segmentList.get(0);

                    if (segmentMap != null && (segmentMap.size() >= 1)) {
                        // The calendar is bounded by the first segment's change window and opens
                        // on the day currently shown.
                        intent.putExtra("minDate",
                                StringUtil.valueOf(segmentMap.get("changeStartDate")));
                        intent.putExtra("startDate", currentDate);
                        intent.putExtra("maxDate",
                                StringUtil.valueOf(segmentMap.get("changeEndDate")));

                        // The picked day comes back through onActivityResult under
                        // REQUEST_CALENDAR; with no usable segment nothing is launched.
                        startActivityForResult(intent, REQUEST_CALENDAR);
                    }
                }
                break;
            case R.id.layout_next:

                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Moves one day forward; refreshDateViews then re-evaluates the switches and
                // reloads the list for the new day.
                currentDate = DateUtils.addDays(currentDate, 1);

                refreshDateViews();

                break;
            case R.id.layout_pre:

                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                currentDate = DateUtils.addDays(currentDate, -1);

                refreshDateViews();
                break;
            default:
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Entry point for other screens; the passenger map travels as a Serializable extra, so a map
     * type that is not Serializable fails the cast with ClassCastException.
     */
    public static void start(Context context, Map<String, Object> passengerInfo) {
        Intent intent = new Intent(context, CDMileageFlightActivity.class);
        intent.putExtra("passengerMapInfo", (Serializable) passengerInfo);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The row's flight map, as bound by FlightAdapter, is passed on together with the full
        // passenger map.
        Map<String, Object> itemMap = (Map<String, Object>) adapterView
                .getItemAtPosition(position);

        ChangeDateMileageConfirmActivity.start(context, passengerInfo, itemMap);

        NBSActionInstrumentation.onItemClickExit();
    }

    private class FlightAdapter extends BaseListAdapter<Map<String, Object>> {

        public FlightAdapter(Context context, List<Map<String, Object>> data,
                             int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void bindView(ViewHolder holder, Map<String, Object> itemMap) {

            TextView tvStartTime = (TextView) holder
                    .getView(R.id.tv_start_time);
            TextView tvStart = (TextView) holder.getView(R.id.tv_depart);

            TextView tvEndTime = (TextView) holder.getView(R.id.tv_end_time);
            TextView tvEnd = (TextView) holder.getView(R.id.tv_destination);
            TextView tvSurplus = (TextView) holder.getView(R.id.tv_surplus);
            TextView tvFlightNum = (TextView) holder.getView(R.id.tv_flight_number_no_ontime);
            TextView tvEndTimeSpace = (TextView) holder.getView(R.id.tv_end_time_space);

            // Seat availability lives in a nested cabin map; without it the surplus text is
            // blanked rather than left from a recycled row.
            Map<String, Object> cabin = (Map<String, Object>) itemMap.get("cabin");

            if (cabin != null) {
                String seat = StringUtil.valueOf(cabin.get("seatNum"));

                // An empty seat count or the value "A" shows the plenty-of-tickets text; any other
                // value, such as "5", is inserted into the remaining-tickets string.
                if (StringUtils.isEmpty(seat) || "A".equals(seat)) {
                    tvSurplus.setText(R.string.msg_ticket_is_enough);
                } else {
                    tvSurplus.setText(getString(R.string.string_ticket_more, seat));
                }

            } else {
                tvSurplus.setText("");
            }

            String depTime = StringUtil.valueOf(itemMap.get("deptDate"));

            String arrTime = StringUtil.valueOf(itemMap.get("arriDate"));

            String carrier = StringUtil.valueOf(itemMap.get("carrier"));

            String type = StringUtil.valueOf(itemMap.get("aircraftNo"));

            // The ratio is a fraction shown as a percentage with one decimal, so "0.853" becomes
            // "85.3%" and "1" becomes "100.0%"; an empty ratio shows "--".
            DecimalFormat decimalFormat = new DecimalFormat("#.0%");

            String ontimeRate;

            String ontime = StringUtil.valueOf(itemMap.get("ratio"));

            if (StringUtils.isEmpty(ontime)) {
                ontimeRate = "--";
            } else {
                // A ratio that is not a number makes Double.valueOf throw NumberFormatException
                // here.
                ontimeRate = decimalFormat.format(Double.valueOf(ontime));
            }

            // Airport codes are turned into display names and the terminal text is appended
            // directly after the name.
            String depAirport = AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(itemMap.get("deptAirport")));

            String arrAirport = AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(itemMap.get("arriAirport")));

            tvStart.setText(depAirport + StringUtil.valueOf(itemMap.get("deptTerm")));
            tvEnd.setText(arrAirport + StringUtil.valueOf(itemMap.get("arriTerm")));

            tvStartTime.setText(StringUtil.valueOf(itemMap.get("deptTime")));
            tvEndTime.setText(StringUtil.valueOf(itemMap.get("arriTime")));

            // Builds carrier plus flight number, then the aircraft type only when present, then
            // the on-time label; with carrier "XY", number "100" and no type it reads "XY100 | "
            // followed by the on-time text.
            tvFlightNum.setText(carrier + StringUtil.valueOf(itemMap.get("flightNo"))
                    + (StringUtils.isEmpty(type) ? "" : (" | " + type)) + " | "
                    + getString(R.string.label_ontime, ontimeRate));

            // The carrier's icon is looked up by name as a drawable; getIdentifier returns 0 when
            // no such drawable exists, and 0 leaves the text without a left icon.
            tvFlightNum.setCompoundDrawablesWithIntrinsicBounds(
                    getResources()
                            .getIdentifier(
                                    "icon_air_company_"
                                            + carrier.toLowerCase(),
                                    "drawable", getPackageName()),
                    0, 0, 0);

            // Shows how many days the arrival falls after the departure, computed from the two
            // full date values.
            tvEndTimeSpace.setText(DateUtils.getDaySpan(depTime, arrTime));
        }
    }

    private void updateTotalTip(int totalNum) {

        // Expects year, month and day separated by "-"; fewer than three parts leaves the tip text
        // unchanged.
        String[] dateArray = currentDate.split("-");

        if (dateArray.length >= 3) {
            // The total and the three date parts fill two format strings joined by a line break.
            String tip = getString(R.string.label_total_flight, "" + totalNum)
                    + "\n"
                    + getString(R.string.change_date_we_introduce, dateArray[0],
                    dateArray[1], dateArray[2]);

            flightTipView.setText(tip);
        }

    }

    private void refreshDateViews() {

        TextView tvCurrentToday = (TextView) findViewById(R.id.tv_current_day);
        TextView tvCurrentTicket = (TextView) findViewById(R.id.tv_current_ticket);
        TextView tvPreDay = (TextView) findViewById(R.id.tv_pre_day);
        TextView tvPreTicket = (TextView) findViewById(R.id.tv_pre_ticket);
        TextView tvNextDay = (TextView) findViewById(R.id.tv_next_day);
        TextView tvNextTicket = (TextView) findViewById(R.id.tv_next_ticket);

        // The neighbouring days are derived from currentDate each time, so the strip always
        // centres on the day being queried.
        String pre = DateUtils.addDays(currentDate, -1);
        String next = DateUtils.addDays(currentDate, 1);
        tvCurrentToday.setText(DateUtils.formatDate(currentDate, "MM-dd"));
        tvCurrentTicket.setText(DateUtils.getDayLabel(currentDate, getResources()));

        tvPreTicket.setText(DateUtils.getDayLabel(pre, getResources()));
        tvNextTicket.setText(DateUtils.getDayLabel(next, getResources()));

        List<Map<String, Object>> segmentList = (List<Map<String, Object>>) passengerInfo
                .get("segment");

        if (segmentList != null && (segmentList.size() >= 1)) {

            Map<String, Object> segmentMap = segmentList.get(0);

            if (segmentMap != null && (segmentMap.size() >= 1)) {
                String minDate = StringUtil.valueOf(segmentMap.get("changeStartDate"));

                String maxDate = StringUtil.valueOf(segmentMap.get("changeEndDate"));

                // disable the day switches outside the allowed change range
                if (DateUtils.compareDate(pre, minDate) < 0) {
                    tvPreDay.setTextColor(ContextCompat.getColor(context,
                            R.color.tv_pre_next));
                    tvPreTicket.setTextColor(ContextCompat.getColor(context,
                            R.color.tv_pre_next));
                    // With currentDate equal to changeStartDate, pre falls one day before the
                    // window, so the previous switch is greyed and disabled; inside the window it
                    // turns black and enabled again.
                    findViewById(R.id.layout_pre).setEnabled(false);
                } else {
                    tvPreDay.setTextColor(ContextCompat.getColor(context,
                            R.color.black));
                    tvPreTicket.setTextColor(ContextCompat.getColor(context,
                            R.color.black));
                    findViewById(R.id.layout_pre).setEnabled(true);
                }

                // Same rule at the other end: a next day beyond changeEndDate disables the next
                // switch.
                if (DateUtils.compareDate(next, maxDate) > 0) {
                    tvNextDay.setTextColor(ContextCompat.getColor(context,
                            R.color.tv_pre_next));
                    tvNextTicket.setTextColor(ContextCompat.getColor(context,
                            R.color.tv_pre_next));
                    findViewById(R.id.layout_next).setEnabled(false);
                } else {
                    tvNextDay.setTextColor(ContextCompat.getColor(context,
                            R.color.black));
                    tvNextTicket.setTextColor(ContextCompat.getColor(context,
                            R.color.black));
                    findViewById(R.id.layout_next).setEnabled(true);
                }
            }

        }

        // The old day's flights are removed and the tip reset to zero before the new query, so
        // stale results never show under the new date.
        flights.clear();
        flightAdapter.setData(flights);

        updateTotalTip(0);

        requestFlights();
    }

    private void requestFlights() {

        // ConcurrentHashMap rejects null keys and values with NullPointerException, so every value
        // put here, currentDate included, must be non-null.
        Map<String, Object> params = new ConcurrentHashMap<>();

        List<Map<String, String>> passengerSegments = null;
        Map<String, String> map = null;
        List<Map<String, Object>> segmentList = (List<Map<String, Object>>) passengerInfo
                .get("segment");
        // Segment data, the passenger/segment id pair and the order fields are sent only when a
        // segment exists; otherwise only depDate goes out.
        if (segmentList != null && (segmentList.size() >= 1)) {
            Map<String, Object> segmentMap = segmentList.get(0);
            passengerSegments = new ArrayList<>();
            map = new HashMap<String, String>();
            map.put("passengerId", StringUtil.valueOf(passengerInfo.get("id")));
            map.put("segmentId", StringUtil.valueOf(segmentMap.get("id")));
            passengerSegments.add(map);
            params.put("changeCabin", StringUtil.valueOf(segmentMap.get("classCode")));
            params.put("changeStartDate", StringUtil.valueOf(segmentMap.get("changeStartDate")));
            params.put("changeEndDate", StringUtil.valueOf(segmentMap.get("changeEndDate")));
            params.put("changeTicketToken", StringUtil.valueOf(passengerInfo.get("changeTicketToken")));
            params.put("jfptOrderNo", StringUtil.valueOf(passengerInfo.get("jfptOrderNo")));
            params.put("registerNumber", StringUtil.valueOf(passengerInfo.get("registerNumber")));
            params.put("passengerSegments", passengerSegments);
        }

        // The departure day is always sent, taken from whatever day the strip currently shows.
        params.put("depDate", currentDate);

        // The result is posted back to handler with MSG_LOAD_SUCCESS or MSG_LOAD_ERROR.
        ChangeDateApi.queryFlights(this, params, handler, MSG_LOAD_SUCCESS, MSG_LOAD_ERROR);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed calendar leaves the current day and list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CALENDAR:

                // The calendar returns its choice as text separated by "##"; only the first part
                // is kept, so "A##B" yields "A" and text without "##" is used whole.
                String selectDate = data.getStringExtra("start_off_date");

                String dates[] = selectDate.split("##");
                currentDate = dates[0];

                // Reloads flights for the picked day and re-evaluates both switches against the
                // change window.
                refreshDateViews();

                break;
            default:
                break;
        }

    }

    /**
     * Each lifecycle override from here on wraps the superclass call with the instrumentation
     * library's tracing hooks, around or before it.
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
}
