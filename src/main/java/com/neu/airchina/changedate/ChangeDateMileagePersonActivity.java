/*
 * Loads the change-date details of an order from the ticket numbers and order numbers passed in
 * the launching intent. The user picks one passenger with radio buttons and one of that
 * passenger's segments in a list, then moves on to the flight step. initListener sends the request
 * through ChangeDateApi, and the handler receives the result. On success the handler stores the
 * response in flightData and passengerList, and showPassengers builds the radio buttons. Checking
 * a button swaps the segment list and resets the selection. The change-date button sends the
 * chosen passenger map, with the order's token and numbers added, to CDMileageFlightActivity.
 */
package com.neu.airchina.changedate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.changedate.api.ChangeDateApi;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

//自愿改期订单详情页
@NBSInstrumented
public class ChangeDateMileagePersonActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Draws one row per segment map of the selected passenger. The checkbox state comes only from
     * the outer selectedFlightIndex, which onItemClick and the passenger radio buttons change.
     */
    private class SegmentAdapter extends BaseListAdapter<Map<String, Object>> {

        public SegmentAdapter(Context context, List<Map<String, Object>> mData, int mResource) {
            super(context, mData, mResource);
        }

        @Override
        public void bindView(ViewHolder holder, List<Map<String, Object>> dataList, int position) {
            final Map<String, Object> data = dataList.get(position);
            CheckBox cb_flight = (CheckBox) holder.getView(R.id.cb_flight_info);
            TextView tv_flight_number = (TextView) holder.getView(R.id.tv_flight_number);
            TextView tv_flight_deptime = (TextView) holder.getView(R.id.tv_flight_deptime);
            TextView mltv_begin_airport = (TextView) holder.getView(R.id.mltv_begin_airport);
            TextView tv_flight_date = (TextView) holder.getView(R.id.tv_flight_date);
            TextView tv_flight_arrtime = (TextView) holder.getView(R.id.tv_flight_arrtime);
            TextView mltv_end_airport = (TextView) holder.getView(R.id.mltv_end_airport);
            TextView tv_end_time_space = (TextView) holder.getView(R.id.tv_end_time_space);
            // Each segment map must carry depInfo and arriInfo maps, because get is called on them
            // directly.
            Map<String, Object> depInfo = (Map<String, Object>) data.get("depInfo");
            Map<String, Object> arriInfo = (Map<String, Object>) data.get("arriInfo");
            String deptDate = StringUtil.valueOf(depInfo.get("date"));
            String arriDate = StringUtil.valueOf(arriInfo.get("date"));
            tv_flight_number.setText(StringUtil.valueOf(data.get("carrier")) + StringUtil.valueOf(data.get("flightNo")));
            tv_flight_deptime.setText(StringUtil.valueOf(depInfo.get("time")));
            // The terminal code is appended straight after the airport name looked up from the
            // airport code, with no separator.
            mltv_begin_airport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(depInfo.get("airport"))) + StringUtil.valueOf(depInfo.get("term")));
            tv_flight_date.setText(TravelUtils.LanguageUtil.formatDate(context, deptDate));
            tv_flight_arrtime.setText(StringUtil.valueOf(arriInfo.get("time")));
            mltv_end_airport.setText(AirportManager.getInstance(context).getAirportName(StringUtil.valueOf(arriInfo.get("airport"))) + StringUtil.valueOf(arriInfo.get("term")));
            // Shows the day span between the departure and arrival dates, so the user can see an
            // arrival on a later day.
            tv_end_time_space.setText(DateUtils.getDaySpan(deptDate, arriDate));
            // Sets the checkbox both ways, so a row view bound earlier never keeps an old tick; at
            // most one row, the selected one, appears checked.
            if (selectedFlightIndex == position) {
                cb_flight.setChecked(true);
            } else {
                cb_flight.setChecked(false);
            }
        }
    }

    /**
     * 订单详细信息
     */
    private JSONObject flightData;

    /**
     * Shows the action bar back view, which onClick handles by finishing, and sets the change-date
     * title.
     */
    @Override
    protected void initView() {
        View viewActionBar = actionBar.getCustomView();
        View backView = findViewById(R.id.layout_actionbar_left);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);

        TextView title = (TextView) viewActionBar.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.travel_gaiqi);
    }

    private SegmentAdapter segmentAdapter;

    /**
     * Sets the layout, starts the order request and attaches an empty segment adapter, which is
     * filled only when a passenger is checked.
     */
    @Override
    protected void initListener() {
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_changedate_mileage_person);

        Intent intent = getIntent();
        String ticketNumbers = StringUtil.valueOf(intent.getStringExtra("ticketNumbers"));
        String jfptOrderNo = StringUtil.valueOf(intent.getStringExtra("jfptOrderNo"));
        String registerNumber = StringUtil.valueOf(intent.getStringExtra("registerNumber"));

        // A ConcurrentHashMap throws NullPointerException on a null value, so every value put here
        // must be non-null.
        Map<String, Object> params = new ConcurrentHashMap();
        params.put("changeType", "ORDER");
        params.put("ticketNo", ticketNumbers);
        params.put("jfptOrderNo", jfptOrderNo);
        params.put("registerNumber", registerNumber);
        // The handler casts the result: MSG_SUCCESS carries a JSONObject in obj, and MSG_FAILURE
        // carries a String message.
        ChangeDateApi.request(ChangeDateMileagePersonActivity.this, params, handler, MSG_SUCCESS, MSG_FAILURE);
        ListView lv_flight_list = (ListView) findViewById(R.id.lv_flight_list);
        segmentAdapter = new SegmentAdapter(context, new ArrayList(), R.layout.item_cd_mileage_segment);
        lv_flight_list.setAdapter(segmentAdapter);
        lv_flight_list.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Wires only the change-date button; its clicks are ignored until a passenger and a
        // segment are selected.
        findViewById(R.id.btn_change_date).setOnClickListener(this);
    }

    /**
     * Replaced by each successful response; each entry is a passenger map with at least a name and
     * a segment list.
     */
    private List<Map<String, Object>> passengerList = new ArrayList();

    /**
     * -1 means no passenger is chosen yet; onClick ignores the button until both indices are 0 or
     * more.
     */
    private int selectedPassengerIndex = -1;

    private int selectedFlightIndex = -1;

    /**
     * Adds one RadioButton per passenger, with the passenger's list index as the view id, so the
     * RadioGroup keeps only one passenger checked.
     */
    private void showPassengers() {
        RadioGroup rg_passenger = (RadioGroup) findViewById(R.id.rg_passenger);
        int px10 = TravelUtils.LanguageUtil.dip2px(context, 10.0F);
        for (int i = 0; i < passengerList.size(); i++) {
            final int index = i;
            final Map<String, Object> psger = passengerList.get(i);
            final List<Map<String, Object>> segments = (List<Map<String, Object>>) psger.get("segment");
            RadioButton rb_passenger = new RadioButton(ChangeDateMileagePersonActivity.this);
            rb_passenger.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.cb_checked_bg));
            rb_passenger.setPadding(px10, px10, px10, px10);
            rb_passenger.setId(index);
            rb_passenger.setText(StringUtil.valueOf(psger.get("name")));
            rg_passenger.addView(rb_passenger);
            rb_passenger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Choosing a passenger preselects that passenger's first segment (index 0) and
                    // shows that passenger's segment list.
                    if (isChecked) {
                        selectedPassengerIndex = index;
                        selectedFlightIndex = 0;
                        segmentAdapter.setData(segments);
                    }
                }
            });
            // The listener is attached before this call, so checking the first button at once
            // selects passenger 0 and segment 0 and fills the list.
            if (i == 0) {
                rb_passenger.setChecked(true);
            }
        }
        // The bottom bar with the change-date button is shown only once passengers have been
        // added.
        findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
    }


    @Override
    protected void initOther() {
        pageName = "自愿改期订单详情页";
    }

    /**
     * Instrumentation enter and exit calls wrap the whole switch, so every click path, including
     * the early breaks, reaches the exit call.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.btn_change_date:
                if (selectedFlightIndex < 0 || selectedPassengerIndex < 0) {
                    break;
                }
                // Guards against a null passenger list, or a list shorter than the stored index
                // after a response has replaced it.
                if (passengerList == null || passengerList.size() <= selectedPassengerIndex) {
                    break;
                }
                // The keys are put into the passenger map held in passengerList, so repeated
                // clicks overwrite the same four keys on that map before it is passed on.
                Map<String, Object> params = passengerList.get(selectedPassengerIndex);
                params.put("changeTicketToken", flightData.optString("token"));
                params.put("jfptOrderNo", flightData.optString("jfptOrderNo"));
                params.put("registerNumber", flightData.optString("registerNumber"));
                params.put("comeFromActivity", "OrderDetailsPaidActivity");
                CDMileageFlightActivity.start(context, params);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Redraws the list only when a different row is tapped; tapping the row that is already
     * selected changes nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (selectedFlightIndex != position) {
            selectedFlightIndex = position;
            segmentAdapter.notifyDataSetChanged();
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * The two codes are handed to ChangeDateApi.request so the handler can tell the outcomes
     * apart: 5 for success, 6 for failure.
     */
    private final int MSG_SUCCESS = 0x05;
    private final int MSG_FAILURE = 0x06;


    /**
     * Runs on the thread that created the activity. Once the activity is finishing, results are
     * dropped, so no list or dialog is shown on a closing screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            // The loading indicator is hidden before the switch, so it goes away for success,
            // failure and unknown codes alike.
            hideLoading();
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SUCCESS:
                    flightData = (JSONObject) msg.obj;
                    // The passenger array arrives as a JSON string. If it is empty or fails to
                    // parse, no buttons are built, the bottom bar stays hidden and both indices
                    // stay -1.
                    passengerList = JsonUtils.jsonToList(flightData.optString("passenger"));
                    if (passengerList == null || passengerList.size() < 1) {
                        break;
                    }
                    selectedPassengerIndex = 0;
                    showPassengers();
                    break;
                case MSG_FAILURE:
                    Object fo = msg.obj;
                    String error = (String) fo;
                    // A missing or empty server message falls back to the generic server-busy
                    // text.
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, error);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tracing starts before super.onCreate, so the base class's creation work falls inside the
     * traced span.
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

    public NBSTraceUnit traceUnit;//声明NBSTraceUnit对象traceUnit

    /**
     * Each lifecycle override brackets the super call with begin and end instrumentation calls, so
     * each measured interval covers only the framework's own work.
     */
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

    /**
     * Only a stop notice is sent here; no end call follows super.onStop, unlike onStart.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
