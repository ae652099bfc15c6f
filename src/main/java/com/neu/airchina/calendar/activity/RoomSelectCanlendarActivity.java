/*
 * Shows a scrollable list of month calendars and returns the tapped day to the caller as the
 * "start_off_date" result extra. initListener reads the minDate, maxDate and startDate extras,
 * turns the allowed range into month offsets from the current month in monthOff, and installs
 * MonthListAdapter, which builds one CalendarMonthAdapter grid per offset. Each grid's item click
 * checks the day against the range and against the adapter's begin, end and first ids, restyles
 * the tapped and previously tapped cells, sets the result and finishes. The last tapped cell is
 * kept in selectedAdapter, selectedID and selectedGv so the next tap can reset its look. A result
 * that comes back for request code 0 is forwarded as a go##back pair.
 */
package com.neu.airchina.calendar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DateProvider;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DateUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.neu.airchina.calendar.CalendarMonthAdapter;
import com.zalnolia.talrarix.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class RoomSelectCanlendarActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Message code whose only handling here is re-rendering the month list through adapter.
     */
    private static final int MSG_REFRESH = 101;
    // 请求
    private static final int REQUEST_CODE = 0;

    /**
     * The default covers the current month and the next twelve; initListener replaces it when both
     * range bounds are given.
     */
    private int[] monthOff = new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12};//0表示今天   1表示下个月    -1表示上个月
    private TextView headTv;
    private ListView listView;
    private MonthListAdapter adapter;
    private CalendarMonthAdapter selectedAdapter;
    private NoScrollGridView selectedGv;
    /**
     * Grid position of the last tapped day; together with selectedAdapter and selectedGv it lets
     * the next tap restore that cell's colours.
     */
    private int selectedID = 0;
    /**
     * All of these are parsed with DateUtil.FORMAT_DATE; selectedDate keeps only the part of the
     * adapter's date string before "##".
     */
    private String minDate, maxDate, startDate, selectedDate;
    /**
     * Cache of day info keyed by FORMAT_DAY_KEY dates, filled lazily by getDayInfo.
     */
    private Map<String, Object> priceInfo = new HashMap<>();
    public NBSTraceUnit traceUnit;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_REFRESH:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        };
    };

    @Override
    protected void initOther() {
        pageName = "选择日期";
    }

    @Override
    protected void initView() {
        // The title and back button live in the action bar's custom view, which has to exist
        // before this runs or the lookups throw.
        View view = actionBar.getCustomView();
        headTv = (TextView) view.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        headTv.setText(getResources().getString(R.string.title_select_calendar));

        // Tapping the left layout reaches onClick, which finishes without setting a result.
        leftLayout.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        // The layout has to be set before the findViewById calls below can find anything.
        setContentView(R.layout.layout_activity_select_calendar);
        listView = (ListView) findViewById(R.id.lv_calendar);

        findViewById(R.id.radioGroup).setVisibility(View.GONE);

        Intent intent = getIntent();
        minDate = intent.getStringExtra("minDate");
        maxDate = intent.getStringExtra("maxDate");
        startDate = intent.getStringExtra("startDate");

        // The range is applied only when both bounds are present; otherwise monthOff keeps its
        // 13-month default.
        if (!StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
            try {
                Calendar minCal = Calendar.getInstance();//设置日历
                minCal.setTime(DateUtil.parse(DateUtil.FORMAT_DATE, minDate));//获取最小月份
                Calendar maxCal = Calendar.getInstance();
                maxCal.setTime(DateUtil.parse(DateUtil.FORMAT_DATE, maxDate));//获取最大月份
                Calendar todayCal = Calendar.getInstance();
                Calendar selectCal = Calendar.getInstance();
                try {
                    // If startDate is missing or unparsable, this inner catch skips the
                    // selectionNumber extra but the range is still applied.
                    selectCal.setTime(DateUtil.parse(DateUtil.FORMAT_DATE,startDate));//获取被选定月份
                    //该月份距离最小月份有几个月
                    int set = (selectCal.get(Calendar.MONTH) - minCal.get(Calendar.MONTH))+((selectCal.get(Calendar.YEAR)-minCal.get(Calendar.YEAR))*12);
                    // Counts whole months from minDate's month to startDate's month, e.g. minDate
                    // in month 2 and startDate in month 5 of the same year give 3; the value is
                    // stored on this activity's own intent.
                    getIntent().putExtra("selectionNumber",set);
                } catch (Exception e) {

                }
                // minOffset counts months from minDate's month up to the current month; maxOffset
                // counts months from the current month to maxDate's month, plus one so that month
                // is included.
                int minOffset = (todayCal.get(Calendar.MONTH) - minCal.get(Calendar.MONTH))+((todayCal.get(Calendar.YEAR)-minCal.get(Calendar.YEAR))*12);
                int maxOffset = (maxCal.get(Calendar.MONTH) - todayCal.get(Calendar.MONTH))+((maxCal.get(Calendar.YEAR)-todayCal.get(Calendar.YEAR))*12)+1;
                // Example: today in month 3, minDate in month 1 and maxDate in month 6 of one year
                // give minOffset 2 and maxOffset 4, so monthOff becomes -2..3 for months 1 to 6. A
                // maxDate two or more months before minDate makes the size negative, which throws,
                // and the outer catch keeps the default offsets.
                monthOff = new int[minOffset + maxOffset];
                for (int i = 0; i < monthOff.length; i++) {
                    monthOff[i] = i - minOffset;
                }
            } catch (Exception e) {

            }
        }

        // getCount reads monthOff directly, so the adapter is set up after the offsets are final.
        adapter = new MonthListAdapter();
        listView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
    }

    @Override
	public void onClick(View v) {
		// Enter and exit calls bracket the click handling for the monitoring agent.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.layout_actionbar_left:
				// Without setResult the caller receives RESULT_CANCELED.
				finish();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

    /**
     * One list row per monthOff entry, each row holding a month title and a grid of days.
     */
    class MonthListAdapter extends BaseAdapter{
        private String today = "";
        private int year = 0;
        private int month = 0;
        private int day = 0;
        /**
         * Assigned nowhere else, so 0 is what the title and grid adapters receive.
         */
        private int defaultID = 0;
        public MonthListAdapter(){
            super();
            // FORMAT_TODAY must produce dash-separated integer year, month and day fields, or
            // parsing throws in the constructor.
            today = DateUtil.formatNow(DateUtil.FORMAT_TODAY);
            year = Integer.parseInt(today.split("-")[0]);
            month = Integer.parseInt(today.split("-")[1]);
            day = Integer.parseInt(today.split("-")[2]);
        }

        @Override
        public int getCount() {
            return monthOff.length;
        }

        @Override
        public Object getItem(int position) {
            return monthOff[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MonthViewHolder viewHolder;
            // Recycled rows reuse the holder's views, but every call attaches a fresh
            // CalendarMonthAdapter and fresh listeners, so a recycled grid never keeps the
            // previous month's days.
            if (convertView == null) {
                viewHolder = new MonthViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.calendar, null);
                viewHolder.tv = (TextView) convertView.findViewById(R.id.currentMonth);
                viewHolder.gv = (NoScrollGridView) convertView.findViewById(R.id.gv_calendar);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MonthViewHolder) convertView.getTag();
            }

            String title = getMonthTitle(monthOff[position],defaultID);
            viewHolder.tv.setText(title);

            final CalendarMonthAdapter adapter;
            // Without both bounds the grid adapter gets no range; with them it also receives
            // minDate and maxDate.
            if (StringUtils.isEmpty(minDate) || StringUtils.isEmpty(maxDate)) {

                adapter = new CalendarMonthAdapter(context, getResources(), monthOff[position],defaultID,year, month, day,startDate,"0000-00-00");

            } else {
                adapter = new CalendarMonthAdapter(context, getResources(), monthOff[position],defaultID,year, month, day,startDate,
                        "0000-00-00", minDate, maxDate);
            }
            viewHolder.gv.setAdapter(adapter);
            // Final copies let the listeners below stay bound to this row's grid and grid adapter.
            final MonthViewHolder holder = viewHolder;
            final CalendarMonthAdapter ca = adapter;

            // This callback only records the selection; it neither returns a result nor finishes.
            adapter.setDayClickListener(new CalendarMonthAdapter.DayClickListener() {

                @Override
                public void onDayClick(int position) {

                    selectedAdapter = ca;
                    selectedID = position;
                    selectedGv = holder.gv;
                    String year = ca.getYear();
                    String month = ca.getMonth();
                    selectedDate = ca.getDate(Integer.valueOf(year), Integer.valueOf(month), position);
                    // Keeps the text before "##", the same separator onActivityResult uses to join
                    // go and back.
                    selectedDate = selectedDate.split("##")[0];
                }
            });

            viewHolder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(v, position, this);
                    int endID = ca.getEndId();
                    int beginID = ca.getBeginId();
                    int firstID = ca.getFirstId();
                    final String year = ca.getYear();
                    final String month = ca.getMonth();

                    // With both bounds set, compareDates returning -1 or 1 means the day is before
                    // minDate or after maxDate, and such taps are ignored.
                    if (!StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
                        String date = ca.getDate(Integer.valueOf(year), Integer.valueOf(month), position);
                        date = date.split("##")[0];
                        if (DateUtils.compareDates(date, minDate) == -1 ||
                                DateUtils.compareDates(date, maxDate) == 1) {
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }

                        // With autoBack the stripped date is returned at once; finish() does not
                        // end this method, so the checks below still run.
                        boolean autoBack = getIntent().getBooleanExtra("autoBack", false);
                        if (autoBack) {
                            Intent intent = new Intent();
                            intent.putExtra("start_off_date", date);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    // When firstID is -1 only the endID/beginID window applies: positions from
                    // endID-7 to beginID-7 pass, e.g. endID 10 and beginID 40 accept positions 3
                    // through 33.
                    if (firstID == -1) {

                        if (endID <= (position + 7) && position <= beginID - 7) {
                            String selectDate = ca.getDate(Integer.valueOf(year), Integer.valueOf(month), position);
                            // Plain string comparison against DateProvider.getDate(); only dates
                            // ordering strictly before it go on, which depends on both strings
                            // sharing a zero-padded format.
                            if (selectDate.compareTo(DateProvider.getDate()) >= 0) {
                                NBSActionInstrumentation.onItemClickExit();
                                return;
                            }
                            View selectedView = null;
                            if (selectedGv != null) {
                                selectedView = selectedGv.getChildAt(selectedID);
                            }
                            // Highlights the tapped cell and restores the previously tapped one
                            // before the full getDate string is returned.
                            styleDayCell(v, true, selectedView, selectedAdapter, selectedID, selectedDate);
                            Intent intent = new Intent();
                            intent.putExtra("start_off_date", selectDate);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    } else {

                        // Same window as the branch above, with firstID added as a lower bound on
                        // the position.
                        if (position >= firstID && endID <= (position + 7) && position <= beginID - 7) {
                            String selectDate = ca.getDate(Integer.valueOf(year), Integer.valueOf(month), position);

                            if (selectDate.compareTo(DateProvider.getDate()) >= 0) {
                                NBSActionInstrumentation.onItemClickExit();
                                return;
                            }
                            View selectedView = null;
                            if (selectedGv != null) {
                                selectedView = selectedGv.getChildAt(selectedID);
                            }
                            styleDayCell(v, true, selectedView, selectedAdapter, selectedID, selectedDate);
                            Intent intent = new Intent();
                            intent.putExtra("start_off_date", selectDate);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }

                    // Recorded even for rejected taps, so the next accepted tap resets this cell's
                    // colours.
                    selectedAdapter = ca;
                    selectedID = position;
                    selectedGv = holder.gv;
                    NBSActionInstrumentation.onItemClickExit();
                }

            });
            return convertView;
        }

        //得到月标题，如2016年1月
        private String getMonthTitle(int off,int di) {
            String result = "";
            int yearFlag = year;
            // month+off can fall outside 1..12; the branches below fold it into a year and a month
            // from 1 to 12.
            int monthFlag = month+off;

            // e.g. month 11 and off 3 give 14, 14%12 is 2, so month 2 of year+1; 24 takes the
            // %12==0 path and becomes month 12 of year+1.
            if (monthFlag > 0) {
                if (monthFlag % 12 == 0) {
                    yearFlag = year + (monthFlag / 12) - 1;
                    monthFlag = 12;
                } else {
                    yearFlag = year + (monthFlag / 12);
                    monthFlag = monthFlag % 12;
                }
            } else {
                // Java's % keeps the sign: month 3 and off -4 give -1, -1/12 is 0 and -1%12 is -1,
                // so month 11 of year-1; month 3 and off -15 give -12, so month 12 of year-2.
                if (monthFlag % 12 == 0) {
                    yearFlag = year + (monthFlag / 12) - 1;
                    monthFlag = 12;
                } else {
                    yearFlag = year + (monthFlag / 12) - 1;
                    monthFlag = 12 + monthFlag % 12;
                }
            }

            // Chinese joins the numbers with the year and month strings; other languages index
            // mouth_types by monthFlag-1, so that array needs twelve entries.
            if ("zh".equals(LanguageUtil.getLanguage())) {
                result = yearFlag + getResources().getString(R.string.year) + monthFlag + getResources().getString(R.string.month);
            } else {
                String[] items = getResources().getStringArray(R.array.mouth_types);
                result = yearFlag+" "+items[monthFlag-1];
            }
            return result;
        }

        class MonthViewHolder{
            TextView tv;
            NoScrollGridView gv;
        }

        /**
         * Colours the tapped cell, then resets the previously tapped cell to the look it has when
         * not selected.
         */
        private void styleDayCell(View view, boolean isSelected, View selectedView,
                                          CalendarMonthAdapter adapter, int selectID, String date) {

            try {
                // A missing view or a failing lookup throws into the empty catch, which can leave
                // the cells only partly restyled.
                TextView defaultTxt = (TextView) view.findViewById(R.id.tv_day);
                TextView priceTxt = (TextView) view.findViewById(R.id.tv_price);
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_container);

                if (isSelected) {
                    layout.setBackgroundResource(R.drawable.shape_calendar_radius);
                    defaultTxt.setTextColor(Color.WHITE);
                    priceTxt.setTextColor(Color.WHITE);
                } else {
                    layout.setBackgroundResource(R.drawable.radius_blue_1_bg);
                    defaultTxt.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                    priceTxt.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                }

                // The previous cell gets a white background, and its price turns red when that
                // day's "low" value is "1", gray otherwise.
                if (selectedView != null) {
                    TextView selectedDefaultTxt = (TextView) selectedView.findViewById(R.id.tv_day);
                    TextView selectedPriceTxt = (TextView) selectedView.findViewById(R.id.tv_price);
                    TextView selectedHolidayTxt = (TextView) selectedView.findViewById(R.id.tv_holiday);

                    RelativeLayout layout1 = (RelativeLayout) selectedView.findViewById(R.id.layout_container);
                    layout1.setBackgroundResource(R.color.white);

                    if ("1".equals(StringUtil.asString(adapter.getDayData(selectID).get("low")))) {
                        selectedPriceTxt.setTextColor(getResources().getColor(R.color.red_B100E));
                    } else {
                        selectedPriceTxt.setTextColor(Color.GRAY);
                    }

                    // The day number is red for grid positions whose index mod 7 is 0 or 6, black
                    // otherwise.
                    if (selectID % 7 == 0 || selectID % 7 == 6) {
                        selectedDefaultTxt.setTextColor(getResources().getColor(R.color.red_B100E));
                    } else {
                        selectedDefaultTxt.setTextColor(Color.BLACK);
                    }

                    // If getDayInfo has an entry for this date in FORMAT_DAY_KEY form, blue
                    // overrides the colours just set on the day, price and holiday texts.
                    String travelDate = DateUtil.convert(DateUtil.FORMAT_DATE, DateUtil.FORMAT_DAY_KEY, date);
                    Map<String, Object> orderDayInfo = getDayInfo(travelDate);
                    if (orderDayInfo != null) {
                        selectedDefaultTxt.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                        selectedPriceTxt.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                        selectedHolidayTxt.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads the map from AirportManager on first use; while it stays empty every call loads it
     * again. Returns the nested map for the key, or null for an empty key or no entry.
     */
    private Map<String, Object> getDayInfo(String travelDate) {
        if (priceInfo.isEmpty()) {
            priceInfo = AirportManager.getInstance(context).loadDayInfo();
        }

        if (!StringUtils.isEmpty(travelDate) && priceInfo.containsKey(travelDate)) {
            return (Map<String, Object>) priceInfo.get(travelDate);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 如果没有返回结果，则直接return
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only request code 0 is handled; the "go" and "back" values of the returned map are
        // joined with "##" into start_off_date for this activity's caller.
        if (requestCode == REQUEST_CODE) {
            // 低价日历查询
            Map<String, Object> calendarInfo = (Map<String, Object>) intent.getSerializableExtra("lowCalendarInfo");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("start_off_date", StringUtil.asString(calendarInfo.get("go"))+"##"+StringUtil.asString(calendarInfo.get("back")));
            setResult(RESULT_OK, returnIntent);
            finish();
            // Runs after finish() so closing uses the quick fade-out instead of the default
            // transition.
            overridePendingTransition(0, R.anim.anim_fade_out_quick);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base activity's setup is timed too.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the super call with the monitoring
        // agent's begin and end hooks.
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
        // The agent is told of start and stop so it can tell whether the app is in the foreground.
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
