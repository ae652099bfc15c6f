/*
 * Shows a scrolling list of month calendars for a one-way flight search and, when the user taps a
 * bookable day, opens the search results for that date and closes itself. initListener reads the
 * query map from the launching intent's "flightQryMapInfo" extra, moves the start date past today
 * and past excluded dates, and fills dayOffsets with one entry per month up to the end date.
 * CalendarAdapter turns each entry into a month title and a day grid. The tap handlers of all
 * months share the last-selected grid, position and date fields, so applyDayStyle can restore the
 * cell chosen before. openSearchResult builds a one-adult economy search from the same query map.
 */
package com.neu.airchina.calendar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.neu.airchina.bookticket.SearchResultActivity;
import com.neu.airchina.calendar.DayGridAdapter;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DateUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SpecialKillCanlendarActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * 控制日历显示列表
     */
    private ListView calendarList;
    /**
     * 日历列表适配器
     */
    private CalendarAdapter adapter;
    /**
     * 日历开始时间(这个就是起飞时间)
     */
    private String startDate;

    /**
     * One value per listed month, 0 to n, where n is the month count between the adjusted start
     * date and the end date. Its size is the adapter count, and each value is the month index
     * given to the title and the day grid. A start and end two months apart gives [0, 1, 2].
     */
    private List<Integer> dayOffsets = new ArrayList<>();

    /**
     * 每个月日历下面的天数列表
     */
    private NoScrollGridView selectedGrid;
    /**
     * 选择的天
     */
    private DayGridAdapter selectedDayAdapter;
    /**
     * 选择的第几个位置
     */
    private int selectedPosition = 0;
    /**
     * 选择的时间
     */
    private String selectedDateInfo;

    /**
     * 缓存天信息
     */
    private Map<String, Object> cachedDayInfo = new HashMap<String, Object>();

    /**
     * Sets the action bar title and makes the left area a back control that only finishes the
     * activity, returning no result.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView centerView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftView = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        leftView.setVisibility(View.VISIBLE);
        centerView.setText(getResources().getString(R.string.title_select_calendar));
        leftView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Layout and data setup happen here. setContentView must run before the findViewById calls.
     * The "flightQryMapInfo" extra is cast and used without a null check, so the launching intent
     * must supply it.
     */
    @Override
    protected void initListener() {
        // 显示日历界面
        setContentView(R.layout.layout_activity_select_calendar);
        calendarList = (ListView) findViewById(R.id.lv_calendar);
        // 获取查询机票所需要的信息
        Intent data = getIntent();
        Map<String, Object> flightQry = (Map<String, Object>) data.getSerializableExtra
                ("flightQryMapInfo");
        // 不可预订日期;
        // 获取航班日期的范围
        String ltDateStr = StringUtil.asString(flightQry.get("GO_EXCEPT_TRAVEL_DATE"));
        String endDateStr = StringUtil.asString(flightQry.get("GO_TRAVEL_END_DATE"));

        startDate = StringUtil.asString(flightQry.get("GO_TRAVEL_BEGIN_DATE"));

        //检查日期与不可用日期比较，不可用一天后移一天
        String nowDateStr = DateUtil.getCurrentDate(DateUtil.DATE_PATTERN);
        // Dates are compared as strings, which orders them correctly only when both use the same
        // zero-padded, year-first pattern. A begin date earlier than today is replaced by today.
        if (nowDateStr.compareTo(startDate) > 0) {
            startDate = nowDateStr;
        }
        boolean nextDayFlag = true;
        // Steps forward one day at a time while the candidate appears in the excluded string, so a
        // run of excluded days is skipped whole. If the first two days are excluded, the calendar
        // starts on the third. The loop stops only at a date that is not excluded.
        while (nextDayFlag) {
            if (ltDateStr.contains(startDate)) {
                startDate = DateUtils.nextDay(startDate);
            } else {
                nextDayFlag = false;
            }
        }

        // The layout's radio group is hidden on this screen.
        findViewById(R.id.radioGroup).setVisibility(View.GONE);
        int a = DateUtils.monthsBetween(startDate, endDateStr);
        // Inclusive bound, so a value of a gives a + 1 months. With a of 0, only the start month
        // is listed.
        for (int i = 0; i <= a; i++) {
            dayOffsets.add(i);
        }
        adapter = new CalendarAdapter();
        calendarList.setAdapter(adapter);
        // Scrolls to the month index passed by the caller, or to the first month if none is given.
        calendarList.setSelection(data.getIntExtra("selectionNumber", 0));


    }

    @Override
    protected void initOther() {
        pageName = "选择日期";
    }

    /**
     * 日历适配器
     */
    class CalendarAdapter extends BaseAdapter {
        /**
         * 当前日期
         */
        private int startYear = 0;
        /**
         * 当前月份
         */
        private int startMonth = 0;
        /**
         * 相对起始月的月数
         */
        private int monthOffset = 0;

        /**
         * Year and month are parsed from the adjusted startDate, so initListener must set it
         * first, in a "-"-separated year-month form. These two values anchor every month title.
         */
        public CalendarAdapter() {
            startYear = Integer.parseInt(startDate.split("-")[0]);
            startMonth = Integer.parseInt(startDate.split("-")[1]);
        }

        @Override
        public int getCount() {
            return dayOffsets.size();
        }

        @Override
        public Object getItem(int position) {
            return dayOffsets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the row view through its holder but builds a new DayGridAdapter and new listeners
         * on each bind, so the closures always refer to the month this row now shows.
         */
        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 加载日历
            final MonthViewHolder holder;
            if (convertView == null) {
                holder = new MonthViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.calendar, null);
                // 标题
                holder.title = (TextView) convertView.findViewById(R.id.currentMonth);
                // 每页日期
                holder.grid = (NoScrollGridView) convertView.findViewById(R.id.gv_calendar);
                convertView.setTag(holder);
            } else {
                holder = (MonthViewHolder) convertView.getTag();
            }
            // 使月份从起始月开始
            String titleStr = formatMonthTitle(dayOffsets.get(position), monthOffset);
            holder.title.setText(titleStr);

            //获取查询机票所需要的信息
            Intent data = getIntent();

            // The query map is read again for each row. beginDate here is the raw
            // GO_TRAVEL_BEGIN_DATE, not the adjusted startDate, so taps are checked against the
            // query's own bounds.
            Map<String, Object> flightQry = (Map<String, Object>) data.getSerializableExtra
                    ("flightQryMapInfo");
            final String beginDate = StringUtil.asString(flightQry.get("GO_TRAVEL_BEGIN_DATE"));//开始日期
            final String endDate = StringUtil.asString(flightQry.get("GO_TRAVEL_END_DATE"));//结束日期
            final String exceptDate = StringUtil.asString(flightQry.get("GO_EXCEPT_TRAVEL_DATE"));
            //每月内容
            final DayGridAdapter dayAdapter1 = new DayGridAdapter(context, getResources(),
                    dayOffsets.get(position),
                    monthOffset, startYear, startMonth, startDate, flightQry);
            holder.grid.setAdapter(dayAdapter1);
            final MonthViewHolder viewHolder = holder;
            // When the day grid reports a selected day, it becomes the shared selection, so a
            // later tap in any month can reset it.
            dayAdapter1.setOnDaySelectedListener(new DayGridAdapter.OnDaySelectedListener() {

                @Override
                public void onDaySelected(int po) {
                    selectedDayAdapter = dayAdapter1;
                    selectedPosition = po;
                    selectedGrid = viewHolder.grid;
                    String year = dayAdapter1.getYear();
                    String month = dayAdapter1.getMonth();
                    // 拼接当前时间的选择日期
                    selectedDateInfo = dayAdapter1.buildDayKey(Integer.valueOf(year), Integer
                            .valueOf(month), po);
                    // Keeps only the date part before the "##" separator of the day key, which
                    // applyDayStyle later converts to look up day info.
                    selectedDateInfo = selectedDateInfo.split("##")[0];
                }
            });
            //设置监听事件
            holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int
                        position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view, position, this);
                    //当前日期在开始日期之前，点击无效
                    int firstDayIndex = dayAdapter1.getFirstDayIndex();
                    int lastDayIndex = dayAdapter1.getLastDayIndex();
                    // A selected index of -1 means this month has no selected day, so any tap in
                    // the window counts. Otherwise the tap must also be at or after the selected
                    // index.
                    if (dayAdapter1.getSelectedIndex() == -1) {
                        if (firstDayIndex <= position + 7 && position <= lastDayIndex - 7) {
                            // 跳转到搜索页面
                            final String year = dayAdapter1.getYear();
                            final String month = dayAdapter1.getMonth();
                            String dateInfo = dayAdapter1.buildDayKey(Integer.valueOf(year),
                                    Integer.valueOf(month), position);
                            //check超过范围
                            if (beginDate.compareTo(dateInfo.split("#")[0]) > 0 || endDate
                                    .compareTo(dateInfo.split("#")[0]) < 0 || exceptDate
                                    .contains(dateInfo.split("#")[0])) {
                                NBSActionInstrumentation.onItemClickExit();
                                return;
                            }
                            //点击单个去程日期
                            View selectedView = selectedGrid.getChildAt(selectedPosition);
                            //样式设置
                            applyDayStyle(view, true, selectedView, selectedDayAdapter,
                                    selectedPosition, selectedDateInfo);
                            //打开搜索结果页面
                            openSearchResult(dateInfo);
                        }
                    } else if (position >= dayAdapter1.getSelectedIndex() && firstDayIndex <=
                            position + 7 && position <= lastDayIndex - 7) {

                        final String year = dayAdapter1.getYear();
                        final String month = dayAdapter1.getMonth();

                        //点击日期
                        String dateInfo = dayAdapter1.buildDayKey(Integer.valueOf(year), Integer
                                .valueOf(month), position);
                        //check超过范围
                        if (beginDate.compareTo(dateInfo.split("#")[0]) > 0 || endDate.compareTo
                                (dateInfo.split("#")[0]) < 0 || exceptDate.contains(dateInfo
                                .split("#")[0])) {
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }
                        //设置选中样式
                        View selectedView = null;
                        // Before any earlier selection, no grid is recorded, so no previous cell
                        // is reset.
                        if (selectedGrid != null) {
                            selectedView = selectedGrid.getChildAt(selectedPosition);
                        }
                        //样式设置
                        applyDayStyle(view, true, selectedView, selectedDayAdapter,
                                selectedPosition, selectedDateInfo);
                        openSearchResult(dateInfo);
                    }
                    //样式
                    selectedDayAdapter = dayAdapter1;
                    selectedPosition = position;
                    selectedGrid = viewHolder.grid;
                    // Pairs with the enter call above. The early returns make their own exit call
                    // first.
                    NBSActionInstrumentation.onItemClickExit();
                }
            });

            return convertView;
        }


        /**
         * 处理返回订票界面信息
         *
         * @param dateST 选择的日期信息
         */
        private void openSearchResult(final String dateST) {
            // Builds the extras for the results screen from the same query map and the tapped day
            // key. Only the date part before the first "#" is used.
            Intent dataIntent = getIntent();

            Map<String, Object> flightQry = (Map<String, Object>) dataIntent.getSerializableExtra
                    ("flightQryMapInfo");
            Intent data = new Intent(context, SearchResultActivity.class);

            Bundle bundle = new Bundle();

            final String org = StringUtil.asString(flightQry.get("org"));
            final String dst = StringUtil.asString(flightQry.get("dst"));

            final String orgCity = CityNameResolver.getInstance().getCityName(org, context);
            final String dstCity = CityNameResolver.getInstance().getCityName(dst, context);
            // "way" reads origin-destination using display city names, and "multi_way" is the
            // reverse direction.
            bundle.putString("way", orgCity + "-" + dstCity);
            bundle.putString("multi_way", dstCity + "-" + orgCity);
            bundle.putString("org", org);  // org代码
            bundle.putString("dst", dst);  // dst代码
            // Fixed search of one adult, no children or infants, in economy.
            bundle.putString("adt", "1");  // 成人
            bundle.putString("cnn", "0");  // 儿童
            bundle.putString("inf", "0");  // 婴儿
            bundle.putString("cabin", "Economy");
            bundle.putString("start_off_date", dateST.split("#")[0]);  // 起飞日期
            List<Map<String, Object>> depList = AirportManager.getInstance(context).queryCityByName(orgCity);
            List<Map<String, Object>> arrList = AirportManager.getInstance(context).queryCityByName(dstCity);
            Map<String, Object> depMap = new HashMap<String, Object>();
            Map<String, Object> arrMap = new HashMap<String, Object>();
            // Uses the first airport row found for each city name. With no match, an empty map is
            // kept, which later turns off both the US check and the city-type flag.
            if (depList != null && depList.size() > 0 && depList.size() > 0) {
                depMap = depList.get(0);
            }
            if (arrList != null && arrList.size() > 0 && arrList.size() > 0) {
                arrMap = arrList.get(0);
            }
            boolean isUsaLine = false;
            if (depMap != null && arrMap != null && depMap.containsKey("nationalityId") && arrMap
                    .containsKey("nationalityId")) {
                // The route is marked as a US line if either end's nationalityId is "US", but only
                // when both rows have that key.
                isUsaLine = "US".equals(depMap.get("nationalityId")) || "US".equals(arrMap.get
                        ("nationalityId"));
            }
            bundle.putBoolean("isUsaLine", isUsaLine);
            bundle.putString("ACCOUNT_CODE", StringUtil.asString(flightQry.get("TC_CODE")));
            bundle.putString("activityId", StringUtil.asString(flightQry.get("activityId")));
            bundle.putString("ID", StringUtil.asString(flightQry.get("ID")));
            bundle.putString("flightid", StringUtil.asString(flightQry.get("flightid")));

            //根据城市类型设置标记
            int dep = 0;
            int arr = 0;
            if (depMap != null && arrMap != null && depMap.containsKey("cityType") && arrMap
                    .containsKey("cityType")) {

                // cityType is parsed as an integer, so a value that is not numeric throws. A
                // departure type of 0 and an arrival type of 1 give a sum of 1 and flag "1". Both
                // at 0 give "0".
                dep = Integer.valueOf(depMap.get("cityType").toString());
                arr = Integer.valueOf(arrMap.get("cityType").toString());
            }
            if (dep + arr > 0) {
                bundle.putString("flag", "1");
            } else {
                bundle.putString("flag", "0");
            }
            // An empty return date and is_single mark the search as one-way.
            bundle.putString("back_date", "");  // 回程日期
            bundle.putBoolean("is_single", true);

            data.putExtras(bundle);

            startActivity(data);
            // Finishing after the start removes the calendar from the back stack, so going back
            // from the results skips it.
            finish();

        }

        /**
         * Caches the title and grid views of a recycled month row.
         */
        class MonthViewHolder {
            /**
             * 标题
             */
            TextView title;
            /**
             * 每月信息
             */
            NoScrollGridView grid;
        }

        /**
         * 设置标题
         */
        private String formatMonthTitle(int index, int startIndex) {
            // Counts months from startMonth. With startMonth 11, index 1 gives 12: the remainder
            // is 0, so month 12 of startYear. Index 2 gives 13: the remainder is 1, so month 1 of
            // startYear + 1. A zero or negative total moves back into earlier years.
            int currentIndex = startMonth + index;
            int mont;
            int year;
            if (currentIndex > 0) {
                // 取余
                int mod = (currentIndex % 12);
                if (mod == 0) {
                    mont = 12;
                    year = startYear + (currentIndex / 12) - 1;
                } else {
                    mont = mod;
                    year = startYear + (currentIndex / 12);
                }
            } else {
                // 取余
                int mod = (currentIndex % 12);
                if (mod == 0) {
                    mont = 12;
                    year = startYear + (currentIndex / 12) - 1;
                } else {
                    mont = 12 + mod;
                    year = startYear + (currentIndex / 12) - 1;
                }
            }
            String titleStr;
            // 根据系统信息切换中英文
            if ("zh".equals(LanguageUtil.getLanguage())) {
                titleStr = year + getResources().getString(R.string.year) + mont + getResources()
                        .getString(R.string.month);
            } else {
                String[] moutsList = getResources().getStringArray(R.array.mouth_types);
                titleStr = year + " " + moutsList[mont - 1];
            }
            return titleStr;

        }

    }

    //选择单个日期的样式
    private void applyDayStyle(final View view, boolean isClickable, View selectedView,
                               DayGridAdapter dayAdapter, int selectedPosition, String
                                       selectedDateInfo) {

        // Highlights the tapped cell, then resets the cell selected before to its normal look. Any
        // exception is swallowed, so a styling failure never stops the tap from opening the
        // results.
        try {
            // 获取布局布局成员, 日期(大字), 价格
            TextView dayTextView = (TextView) view.findViewById(R.id.tv_day);
            TextView priceTextView = (TextView) view.findViewById(R.id.tv_price);
            RelativeLayout dayLayout = (RelativeLayout) view.findViewById(R.id.layout_container);
            //样式设置
            if (isClickable) {
                dayLayout.setBackgroundResource(R.drawable.shape_calendar_radius);
                dayTextView.setTextColor(Color.WHITE);
                priceTextView.setTextColor(Color.WHITE);
            } else {
                dayLayout.setBackgroundResource(R.drawable.radius_blue_1_bg);
                dayTextView.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                priceTextView.setTextColor(getResources().getColor(R.color.color_blue_calendar));
            }
            //上一次选择
            if (selectedView != null) {
                //先重置上一个选择
                TextView day_old = (TextView) selectedView.findViewById(R.id.tv_day);
                TextView low_old = (TextView) selectedView.findViewById(R.id.tv_price);
                TextView holiday_old = (TextView) selectedView.findViewById(R.id.tv_holiday);
                RelativeLayout view_old = (RelativeLayout) selectedView.findViewById(R.id
                        .layout_container);
                // The previous cell's background goes back to white before its text colours are
                // chosen.
                view_old.setBackgroundResource(R.color.white);
                // 价格显示, 如果是低价, 显示为红色, 否则显示为灰色
                if ("1".equals(StringUtil.asString(dayAdapter.getDayData(selectedPosition).get("low")))) {
                    low_old.setTextColor(getResources().getColor(R.color.red_B100E));
                } else {
                    low_old.setTextColor(Color.GRAY);
                }
                // Grid positions 0 and 6 modulo 7 are the first and last columns, which get a red
                // day number. Position 13 gives 6 and turns red, and position 9 gives 2 and stays
                // black.
                if ((selectedPosition % 7) == 0 || (selectedPosition % 7) ==
                        6) {
                    day_old.setTextColor(getResources().getColor(R.color.red_B100E));
                } else {
                    day_old.setTextColor(Color.BLACK);
                }
                //如果该日期有天信息, 设置为蓝色
                if (getDayInfo(DateUtil.convertFormat(DateUtil.DATE_PATTERN, DateUtil.DAY_KEY_PATTERN, selectedDateInfo)) != null) {
                    day_old.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                    low_old.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                    holiday_old.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                }
            }
        } catch (Exception e) {
            //忽略样式设置中的异常
        }
    }

    /**
     * 取得某一天的信息
     *
     * @param dayStr 日期信息
     * @return 该天的信息, 没有时为null
     */
    private Map<String, Object> getDayInfo(String dayStr) {
        // 第一次执行时获取数据，然后存储起来
        if (cachedDayInfo.isEmpty()) {
            cachedDayInfo = AirportManager.getInstance(context).getDayInfoMap();
        }
        // 判断日期是否为空
        if (!TextUtils.isEmpty(dayStr)) {
            // Returns null both for an empty date string and for a date with no entry.
            if (cachedDayInfo.containsKey(dayStr)) {
                return (Map<String, Object>) cachedDayInfo.get(dayStr);
            }
        }
        return null;
    }

    /**
     * Each lifecycle override wraps the superclass call in tracing hooks, with begin hooks before
     * super and end hooks after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then uses the default key handling unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }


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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
