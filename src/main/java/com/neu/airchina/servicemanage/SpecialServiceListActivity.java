/*
 * Shows the passenger's special-service orders, passed in the launching intent under "list", as
 * rows of flights, and opens ScheduledServiceActivity for the row tapped. initListener inflates
 * the layout, reads the list and attaches SpecialServiceAdapter. initData then adds the click
 * listener, so it relies on listView already being set. The adapter and the click handler read the
 * same serviceList, so a row position is directly an index into it. Each row shows flight number,
 * airline, times, airports with terminals and the departure date with a localized weekday; the
 * lifecycle overrides only wrap the superclass calls with the instrumentation agent's begin and
 * end hooks.
 */
package com.neu.airchina.servicemanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.EventTracker;
import com.neu.talrarix.model.SpecialServiceList;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 附加服务结果列表
 */
@NBSInstrumented
public class SpecialServiceListActivity extends BaseActivity {

    /**
     * Assigned in initListener; initData dereferences it, so initListener must have run before
     * initData.
     */
    private ListView listView;

    /**
     * Cached before the adapter is attached, so getView can always read it when building weekday
     * labels.
     */
    private Resources resources;
    /**
     * One list backs both the adapter and the click handler. It is null if the extra is absent;
     * the adapter then reports zero rows, so no click can reach it.
     */
    private ArrayList<SpecialServiceList> serviceList;
    public NBSTraceUnit traceUnit;


    @Override
    protected void initView() {
        // The custom action bar view comes from BaseActivity; only the back area and the title are
        // made visible here.
        View baseView = actionBar.getCustomView();
        View leftBack = baseView.findViewById(R.id.layout_actionbar_left);
        TextView textView = (TextView) baseView.findViewById(R.id.tv_actionbar_title);
        textView.setText(getResources().getString(R.string.trip_selection));
        textView.setVisibility(View.VISIBLE);
        leftBack.setVisibility(View.VISIBLE);
        leftBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Back only closes this screen, returning to whatever started it.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_special_list);
        resources = getResources();
        // The extra must hold an ArrayList of SpecialServiceList, or the cast fails with
        // ClassCastException; a missing extra gives null.
        serviceList = (ArrayList<SpecialServiceList>) getIntent().getSerializableExtra("list");
        listView = (ListView) findViewById(R.id.lv_special_list);
        listView.setAdapter(new SpecialServiceAdapter(SpecialServiceListActivity.this, serviceList));
        tcPageName = "01060108";
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                EventTracker.trackEvent(context, "01100301");
                // The tapped row's passenger names and certificate are sent as separate extras
                // alongside the whole order object.
                Intent intent = new Intent(SpecialServiceListActivity.this, ScheduledServiceActivity.class);
                intent.putExtra("surname", serviceList.get(position).getSurname());
                intent.putExtra("givenname", serviceList.get(position).getGivenname());
                intent.putExtra("certid", serviceList.get(position).getCertid());
                intent.putExtra("certtype", serviceList.get(position).getCerttype());
                // fromFlag is set on the list element itself before it is put in the intent, so
                // the mark stays on that element if the user comes back and taps the row again.
                serviceList.get(position).setFromFlag("1");
                intent.putExtra("OrderInfo1", (Serializable) serviceList.get(position));
                intent.putExtra("couponStatus", serviceList.get(position).getCouponstatus());
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "附加服务结果列表页";
    }

    /**
     * Holds the list reference passed in, not a copy, so changes to serviceList show on the next
     * redraw. The empty list from the field initializer is always replaced by the constructor
     * argument, which may be null.
     */
    class SpecialServiceAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<SpecialServiceList> services = new ArrayList<>();

        public SpecialServiceAdapter(Context context, ArrayList<SpecialServiceList> services) {
            this.context = context;
            this.services = services;
        }

        @Override
        public int getCount() {
            // Null and empty both count as zero rows, and getView is only asked for positions
            // below this count.
            if (services != null && services.size() > 0) {
                return services.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (services != null) {
                // A position outside the list throws IndexOutOfBoundsException, as ArrayList does.
                return services.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates the layout and stores its child views in a ViewHolder kept as the
            // view's tag; a recycled row reuses that tag, so the findViewById lookups run once per
            // row view.
            ViewHolder holder = null;
            SpecialServiceList service = services.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_special_service_list_layout, null);
                holder.lineView = convertView.findViewById(R.id.item_checkin_lap_line);
                holder.type = (TextView) convertView.findViewById(R.id.item_query_result_type);
                holder.number = (TextView) convertView.findViewById(R.id.item_checkin_lap_number);
                holder.name = (TextView) convertView.findViewById(R.id.item_checkin_lap_name);
                holder.date = (TextView) convertView.findViewById(R.id.item_checkin_lap_date);
                holder.time1 = (TextView) convertView.findViewById(R.id.item_checkin_lap_time1);
                holder.port1 = (TextView) convertView.findViewById(R.id.item_checkin_lap_port1);
                holder.time2 = (TextView) convertView.findViewById(R.id.item_checkin_lap_time2);
                holder.port2 = (TextView) convertView.findViewById(R.id.item_checkin_lap_port2);
                holder.status = (TextView) convertView.findViewById(R.id.item_checkin_lap_status);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (service != null) {
                // Airline code and flight number are joined with no space between them.
                holder.number.setText(service.getAirlinecode() + service.getFlightnumber());
                // 航空公司名称
                String airNameString = AirportManager.getInstance(context).getAirlineName(service.getAirlinecode());
                // For the "en", "en_US" and "jn" language settings the bare airline code replaces
                // the looked-up airline name.
                if ("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "en_US".equals(TravelUtils.LanguageUtil.getLanguage())
                        || "jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    airNameString = service.getAirlinecode();
                }
                holder.name.setText(airNameString);
                // 起飞时间
                String time1 = "";
                // Times are cut to their first five characters, so "08:30:00" becomes "08:30"; the
                // value must therefore be at least five characters long, and a null, empty or
                // shorter value shows nothing.
                if (service.getDeparturetime() != null && service.getDeparturetime().length() >= 5) {
                    time1 = service.getDeparturetime().substring(0, 5);
                }
                // 到达时间
                String time2 = "";
                if (service.getArrivaltime() != null && service.getArrivaltime().length() >= 5) {
                    time2 = service.getArrivaltime().substring(0, 5);
                }
                holder.time1.setText(time1);
                holder.time2.setText(time2);
                // Airport names are looked up from the names stored on the order, and each
                // terminal follows after one space.
                String port1 = AirportManager.getInstance(context).getAirportName(service.getDepartureairportname());

                String port2 = AirportManager.getInstance(context).getAirportName(service.getArrivalairportname());
                holder.port1.setText(port1 + " " + service.getDepartureterminal());
                holder.port2.setText(port2 + " " + service.getArrivalterminal());

                // Ordered Sunday first to match Calendar.DAY_OF_WEEK, which runs from SUNDAY = 1
                // to SATURDAY = 7.
                String[] weekStrings = {resources.getString(R.string.w_sunday), resources.getString(R.string.w_monday),
                        resources.getString(R.string.w_tuesday), resources.getString(R.string.w_wednesday),
                        resources.getString(R.string.w_thursday), resources.getString(R.string.w_friday),
                        resources.getString(R.string.w_saturday)};
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                int index = 0;
                try {
                    // The departure date must be in yyyy-MM-dd form. A Wednesday gives DAY_OF_WEEK
                    // 4, so index 3 picks w_wednesday. A null or unparsable date throws, the trace
                    // is printed and index keeps 0, the first label.
                    calendar.setTime(sdf.parse((service.getDeparturedate())));
                    index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    if (index < 0) {
                        index = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The date string is shown exactly as received, followed by the weekday label.
                String day = service.getDeparturedate() + " " + weekStrings[index];
                holder.date.setText(day);
            }

            return convertView;
        }

        /**
         * Cached child views of one row, kept as the row view's tag so recycled rows skip the
         * lookups.
         */
        class ViewHolder {
            // 线段
            View lineView;
            TextView type;
            TextView number;
            TextView name;
            TextView date;
            TextView time1;
            TextView port1;
            TextView time2;
            TextView port2;
            TextView status;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //埋点代码
        NBSTraceEngine.startTracing(getClass().getName());
        // Tracing starts before super.onCreate so the superclass setup falls inside the traced
        // span, which ends after it.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // The key press is reported to the agent, then handled normally by the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, ev);
    }

    @Override
    protected void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart(){

        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop(){

        // The agent is told the screen stopped before the superclass stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
