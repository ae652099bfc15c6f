/*
 * Lets the user pick, for each flight segment, which passengers get accident insurance, then hands
 * the choice back to the booking screen. Segments, passengers and an optional earlier selection
 * arrive as serializable intent extras. The outer adapter draws one row per segment and nests a
 * passenger checkbox list built by an inner adapter. Each inner adapter registers its
 * passengerId-to-Boolean map in the shared checkedMap under the segment index, and checkbox
 * changes write straight into that map. The confirm button copies checkedMap's values into a list
 * and returns it as the activity result.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：选择购买保险页面（按分段展示）
 */
@NBSInstrumented
public class ChooseInsuranceActivity extends BaseActivity {

    ChooseInsuranceActivity.FlightAdapter adapter;
    private List<Map<String, Object>> segments;
    private List<Map<String, Object>> staffs;
    private Resources resources;
    /**
     * Result list rebuilt from checkedMap on confirm, with one map per segment; each map says
     * whether a passengerId is insured on that segment.
     */
    private List<Map<String, Boolean>> checkedInsurances = new ArrayList<>();//表示选中的多个乘机人
    /**
     * Selection passed in through the "listchecked" extra, one map per segment in segment order.
     * initListener replaces this whole list, so the empty list here is only a starting value.
     */
    private List<Map<String, Boolean>> initialChecked = new ArrayList<>();
    /**
     * Keyed by the segment index as a string. A LinkedHashMap keeps the first-insertion order of
     * those keys, and the confirm handler copies the maps out in that order. Putting an existing
     * key again swaps its map without moving it.
     */
    private Map<String, Map<String, Boolean>> checkedMap = new LinkedHashMap<>();//记录每一段选中的乘机人

    @Override
    protected void initView() {
        // Cached here because initListener reads strings through it, so this method needs to run
        // before initListener.
        resources = getResources();
        View view = actionBar.getCustomView();
        TextView tv = (TextView) view.findViewById(R.id.tv_actionbar_title);
        backLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        backLayout.setVisibility(View.VISIBLE);
        tv.setText(getString(R.string.title_insurance));
    }

    NoScrollListView insuranceList;
    TextView descText;
    @Override
    protected void initListener() {
        // The layout is set before any findViewById below; this method also needs the resources
        // field filled by initView.
        setContentView(R.layout.layout_activity_choose_insurance);
        Intent intent = getIntent();
        // The three extras are unchecked casts of serialized lists of maps; the size check below
        // assumes the "listchecked" extra is present.
        segments = (List<Map<String, Object>>) intent.getSerializableExtra("segs");
        staffs = (List<Map<String, Object>>) intent.getSerializableExtra("staffs");
        initialChecked = (List<Map<String, Boolean>>) intent.getSerializableExtra("listchecked");
        insuranceList = (NoScrollListView) findViewById(R.id.lv_insurance);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        descText = (TextView) findViewById(R.id.tv_insurance_desc1);
        String desc1 = resources.getString(R.string.insurance_desc1);
        descText.setText(Html.fromHtml(desc1));
        adapter = new ChooseInsuranceActivity.FlightAdapter();
        insuranceList.setAdapter(adapter);
        adapter.setSegments(segments);
        // An empty earlier selection leaves the adapter's checkedMaps null, so every segment
        // starts with all passengers unchecked.
        if (initialChecked.size() > 0) {
            adapter.setCheckedMaps(initialChecked);
        }

    }

    LinearLayout backLayout;
    private Button confirmButton;
    @Override
    protected void initData() {
        // Registers handlers on views looked up in initListener, so that method needs to have run
        // first.
        descText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", resources.getString(R.string.title_insurance_detail));
                // The help page address ends with the current language code, underscores removed
                // and lowercased; for example a code "zh_CN" becomes "zhcn".
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/appInsurance@pg" + LanguageUtil.getLanguage().replace("_", "").toLowerCase());
                intent.putExtra("pageName", pageName);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (adapter != null) {
                    Logger.log("checked:" + checkedInsurances.toString());
                    // Cleared first so repeated taps do not add duplicate maps. The list then
                    // holds one map per key in checkedMap; for example two segments with
                    // passengers p1 and p2 give [{p1=true, p2=false}, {p1=false, p2=false}].
                    checkedInsurances.clear();
                    for (Map.Entry<String, Map<String, Boolean>> entry : checkedMap.entrySet()) {
                        checkedInsurances.add(entry.getValue());
                    }
                    Logger.log("checked:" + checkedInsurances.toString());
                    Intent intent = new Intent(context, BookTicketActivity.class);
                    intent.putExtra("chooseInsurances", (Serializable) checkedInsurances);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
		// pageName is also sent along with the help page intent.
		pageName = "购买航空意外险页面";
    }

    class FlightAdapter extends BaseAdapter {
        private List<Map<String, Object>> segmentList;
        List<Map<String, Boolean>> checkedMaps;

        public void setSegments(List<Map<String, Object>> segmentList) {
            this.segmentList = segmentList;
        }

        /**
         * Expects one map per segment, indexed like segmentList; getView ignores the list when the
         * sizes differ.
         */
        public void setCheckedMaps(List<Map<String, Boolean>> checkedMaps) {
			this.checkedMaps = checkedMaps;
        }

        @Override
        public int getCount() {
            return segmentList == null ? 0 : segmentList.size();
        }

        @Override
        public Object getItem(int position) {
            return segmentList == null ? null : segmentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the holder tag. All text and the nested adapter are bound
            // again on every call, so a reused row shows the current position.
            FlightHolder holder = null;
            View view = convertView;
            if (view == null) {
                holder = new FlightHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_choose_insurance, null);
                holder.startOffTime = (TextView) view.findViewById(R.id.tv_start_off_time);
                holder.airline = (TextView) view.findViewById(R.id.tv_airline);
                holder.endOffTime = (TextView) view.findViewById(R.id.tv_end_off_time);
                holder.beginTime = (TextView) view.findViewById(R.id.tv_begin_time);
                holder.beginAirport = (TextView) view.findViewById(R.id.tv_begin_airport);
                holder.endTime = (TextView) view.findViewById(R.id.tv_end_time);
                holder.endAirport = (TextView) view.findViewById(R.id.tv_end_airport);
                holder.flightNumber = (TextView) view.findViewById(R.id.tv_flight_number);
                holder.insuranceList = (NoScrollListView) view.findViewById(R.id.lv_opportunity_insurance);
                holder.insuranceList.setTag(position);
                view.setTag(holder);
            } else {
                holder = (FlightHolder) view.getTag();
            }
            if (segmentList.size() > 0) {
                Map<String, Object> singleSegment = segmentList.get(position);
                // Each segment map must hold flightArrdatePlan, flightDepdatePlan,
                // flightDeptimePlan, flightArrtimePlan, flightDep and flightArr; if one is
                // missing, toString throws a NullPointerException.
                String flightArrdatePlan = DateUtils.formatDate(singleSegment.get("flightArrdatePlan").toString());
                String weekArrive = DateUtils.getWeekDay(StringUtil.valueOf(singleSegment.get("flightArrdatePlan")), resources);
                holder.endOffTime.setText(flightArrdatePlan + " " + weekArrive);
                String flightDepdatePlan = DateUtils.formatDate(singleSegment.get("flightDepdatePlan").toString());
                String weekOff = DateUtils.getWeekDay(StringUtil.valueOf(singleSegment.get("flightDepdatePlan")), resources);
                holder.startOffTime.setText(flightDepdatePlan + " " + weekOff);
                holder.beginTime.setText(DateUtils.formatTime(singleSegment.get("flightDeptimePlan").toString()));
                holder.endTime.setText(DateUtils.formatTime(singleSegment.get("flightArrtimePlan").toString()));
                String fightDep = singleSegment.get("flightDep").toString();
                String fightArr = singleSegment.get("flightArr").toString();
                // The route line shows the city names looked up from the departure and arrival
                // codes, joined by a hyphen.
                String airLine = AirportManager.getInstance(context).getCityName(fightDep) + "-" + AirportManager.getInstance(context).getCityName(fightArr);
                holder.airline.setText(airLine);
                holder.flightNumber.setText(StringUtil.valueOf(singleSegment.get("flightNo")));
                holder.beginAirport.setText(AirportManager.getInstance(context).getAirportName(fightDep, LanguageUtil.getLanguage()));
                holder.endAirport.setText(AirportManager.getInstance(context).getAirportName(fightArr, LanguageUtil.getLanguage()));
                // A new passenger adapter is built on every call. Its constructor puts an
                // all-false map for this segment into checkedMap. When a row is drawn again, that
                // replaces the segment's stored map unless the earlier selection below takes its
                // place.
                PassengerCheckAdapter passengerAdapter = new PassengerCheckAdapter(position, staffs);
                if (checkedMaps != null) {
                    int size = checkedMaps.size();
                    // The earlier selection is used only when it has exactly one map per segment.
                    // For example, 2 maps for 2 segments are applied, while with 1 map for 2
                    // segments every segment keeps its all-false map.
                    if (size > 0 && size == segmentList.size()) {
                        passengerAdapter.setCheckedStates(checkedMaps.get(position));
                    }
                }

                holder.insuranceList.setAdapter(passengerAdapter);
            }
            return view;
        }

        class FlightHolder {
            TextView beginTime;    //出发时间
            TextView endTime;//到达时间
            TextView beginAirport;  //出发机场
            TextView endAirport;  //到达机场
            TextView flightNumber;
            TextView airline;
            TextView startOffTime; //起飞日期
            TextView endOffTime; //落地日期
            NoScrollListView insuranceList;  //乘机人列表
        }
    }

    /**
     * Checkbox list of all passengers for one segment. Its state map is shared by reference with
     * checkedMap, so toggles reach the confirm handler without a copy.
     */
    class PassengerCheckAdapter extends BaseAdapter {

        private List<Map<String, Object>> passengers;
        private Map<String, Boolean> checkedStates = new HashMap<>();
        private int segmentIndex;

        /**
         * Seeds every passengerId as unchecked and registers the map for this segment. With a null
         * passenger list nothing is registered, so that segment is left out of the result.
         */
        PassengerCheckAdapter(int position, List<Map<String, Object>> staffs) {
            this.passengers = staffs;
            this.segmentIndex = position;
            if (passengers != null) {
                for (int i = 0; i < passengers.size(); i++) {
                    Map<String, Object> passenger = passengers.get(i);
                    checkedStates.put(passenger.get("passengerId").toString(), false);
                }
                checkedMap.put(String.valueOf(segmentIndex), checkedStates);
            }
        }

        /**
         * Adopts the given map by reference and registers it under this segment index, replacing
         * the seeded all-false map.
         */
        public void setCheckedStates(Map<String, Boolean> checkedStates) {
            this.checkedStates = checkedStates;
            checkedMap.put(String.valueOf(segmentIndex), this.checkedStates);
        }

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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their checkbox. Its tag is reset to the current position on every
            // bind so the listener reads the right passenger.
            CheckBoxHolder checkBoxHolder = null;
            View view = convertView;
            if (view == null) {
                checkBoxHolder = new CheckBoxHolder();
                view = LayoutInflater.from(context).inflate(R.layout.layout_insurance_checkbox,
                        null);
                checkBoxHolder.checkBox = (CheckBox) view.findViewById(R.id.item_cb);
                view.setTag(checkBoxHolder);
            } else {
                checkBoxHolder = (CheckBoxHolder) view.getTag();
            }
            checkBoxHolder.checkBox.setTag(position);
            if (passengers != null && passengers.size() > 0) {
                Map<String, Object> singlePassenger = passengers.get(position);
                String lastName = singlePassenger.get("lastName").toString();
                String firstName = singlePassenger.get("firstName").toString();
                // A name whose last part holds a slash, or which has no first name, is shown
                // joined as is. Two all-letter parts get a slash, so "ABC" and "DEF" become
                // "ABC/DEF". Any other name is joined with no separator.
                if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                    checkBoxHolder.checkBox.setText(lastName + firstName);
                } else {
                    if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName)) {
                        checkBoxHolder.checkBox.setText(lastName + "/" + firstName);
                    } else {
                        checkBoxHolder.checkBox.setText(lastName + firstName);
                    }
                }
                // Detaching the listener first means the setChecked calls below only show the
                // stored state and do not fire a write into checkedStates.
                checkBoxHolder.checkBox.setOnCheckedChangeListener(null);
                if (checkedStates.containsKey(singlePassenger.get("passengerId").toString())) {
                    if (checkedStates.get(singlePassenger.get("passengerId").toString())) {
                        checkBoxHolder.checkBox.setChecked(true);
                    } else {
                        checkBoxHolder.checkBox.setChecked(false);
                    }
                } else {
                    // A passenger missing from an adopted map is added as unchecked, so every
                    // shown passenger ends up with an entry.
                    checkedStates.put(singlePassenger.get("passengerId").toString(), false);
                    checkBoxHolder.checkBox.setChecked(false);
                }
                final CheckBox checkBox = checkBoxHolder.checkBox;
                checkBoxHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The position comes from the tag rather than the bind-time argument,
                        // since the box may since have been bound to another row.
                        int position = (int) checkBox.getTag();
                        if (checkBox == buttonView) {
                            Map<String, Object> singlePassenger = passengers.get(position);
                            checkedStates.put(singlePassenger.get("passengerId").toString(), isChecked);
                        }
                        //将最终的选择状态保存
                        checkedMap.put(String.valueOf(segmentIndex), checkedStates);
                    }
                });
            }
            return view;
        }

        class CheckBoxHolder {
            CheckBox checkBox;
        }

    }

    /**
     * 重写返回键的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key and lifecycle override wraps the superclass call in the monitoring library's
        // begin and end hooks and leaves the superclass behaviour unchanged.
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

    /**
     * Trace handle used by the monitoring instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle arg0) {
        // Tracing starts before super.onCreate so that the measured creation time covers it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }
}
