/*
 * Shows a scrolling list of month calendars and returns the day the user taps to the calling
 * screen as the "start_off_date" extra. initListener reads the intent extras (date bounds, current
 * dates, mode flags), decides which months to list in dayOffsets, then builds CalendarAdapter,
 * whose constructor fixes a base year and month from startDate or today. Each list row rebuilds a
 * CalendarGridAdapter2 for its month, and the grid's click listener applies the active mode's
 * rules. In round-trip mode the first tap stores the start date, animates a floating label onto
 * the start radio button and checks the return button. A second tap returns "start##back". The
 * adapter, the radio listener and the handler share selectingStart, startDate, backDate and the
 * selected-cell fields.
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.calendar.CalendarGridAdapter2;
import com.neu.airchina.common.DateProvider;
import com.neu.airchina.common.DateUtil;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.zalnolia.talrarix.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 选择出发/计划到达日期界面的弹出界面（日历）
 */
@NBSInstrumented
public class SelectCanlendarActivity extends BaseActivity implements View.OnClickListener,
        android.widget.CompoundButton.OnCheckedChangeListener {

    public NBSTraceUnit _nbs_trace;


    /**
     * Set in initView and rewritten in initListener and onCheckedChanged to show which leg is
     * being picked, so initView must run before initListener.
     */
    private TextView titleView;
    /**
     * One row per entry of dayOffsets, each row holding a non-scrolling day grid for one month.
     */
    private ListView calendarList;
    /**
     * Created at the end of initListener, so it is null until then; the handler and the radio
     * listener both refresh it.
     */
    private CalendarAdapter calendarAdapter;
    // 当前点击的日期信息
    private String selectedDateInfo;
    // 当前点击的月日历对象
    private CalendarGridAdapter2 selectedCalendar;
    // 当前点击的gridview
    private NoScrollGridView selectedGrid;
    // 当前点击日期的位置
    private int selectedPosition = 0;
    /**
     * 刷新日历
     */
    private static final int MSG_REFRESH_CALENDAR = 101;

    /**
     * Built on the thread that constructs the activity, so its messages and the delayed runnables
     * posted by onCheckedChanged and selectBackDate run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The null check covers a refresh that arrives before initListener has created the
            // adapter.
            switch (msg.what) {
                case MSG_REFRESH_CALENDAR:
                    // 刷新日历
                    if (calendarAdapter != null) {
                        calendarAdapter.notifyDataSetChanged();
                    }

                    break;
            }

        }

    };

    /**
     * Request code that onActivityResult matches before it forwards a low-price result.
     */
    private static final int REQUEST_LOW_PRICE = 0; // 低价日历

    /**
     * Shows the action bar's left area and routes its clicks to onClick, which closes the screen.
     */
    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();

        titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        LinearLayout layout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        layout.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.title_select_calendar));
        layout.setOnClickListener(this);
    }

    /**
     * 是否从补偿列表页面进入
     */
    private boolean fromCompensationList;
    /**
     * 是否有日期限制
     */
    private boolean haveDateLimit;
    /**
     * 控制打开的是出发页面还是计划到达页面
     */
    private boolean selectingStart = true;
    private RadioButton startRadio;
    private RadioButton backRadio;
    private RadioGroup radioGroup;
    private TextView dateLabel;
    // 最早日期
    private String minDate;
    // 最晚日期
    private String maxDate;
    // 当前出发日期
    private String startDate;
    // 当前计划到达日期
    private String backDate;
    private String endDate;

    /**
     * Each entry becomes one list row, and its value is that month's offset from the adapter's
     * base month. The default gives 13 months starting at the base month; initListener may replace
     * the array before the adapter is built.
     */
    private int[] dayOffsets = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };

    @Override
    protected void initOther() {
        pageName = "选择日期";
    }

    @Override
    protected void initData() {

    }

    /**
     * Adapter for the month list: getCount and getItem come from dayOffsets, and getView builds a
     * fresh day grid for each row, so notifyDataSetChanged redraws every month with the current
     * selectingStart and startDate.
     */
    class CalendarAdapter extends BaseAdapter {

        // 当前日期
        private String todayText = "";

        private int baseYear = 0; // 基本年
        private int baseMonth = 0; // 基本月
        private int baseDay = 0; // 当前日
        private int monthOffset = 0; // 月份偏移

        /**
         * With a date limit, startDate must be hyphen-separated year, month and day. If its day is
         * 1 or 2, the base month steps back one, and month 1 wraps to 12 of the previous year, so
         * the month before the start date heads the list. Without a limit, the base is today's
         * year, month and day.
         */
        public CalendarAdapter() {
            Date curDate = new Date();
            if (haveDateLimit) {
                baseYear = Integer.parseInt(startDate.split("-")[0]);
                baseDay = Integer.parseInt(startDate.split("-")[2]);
                if (baseDay <= 2) {
                    baseMonth = Integer.parseInt(startDate.split("-")[1]);
                    if (baseMonth <= 1) {
                        baseMonth = 12;
                        baseYear--;
                    } else {
                        baseMonth--;
                    }
                } else {
                    baseMonth = Integer.parseInt(startDate.split("-")[1]);
                }
            } else {
                todayText = DateUtil.getCurrentDate(DateUtil.PATTERN_TODAY);

                baseYear = Integer.parseInt(todayText.split("-")[0]);
                baseMonth = Integer.parseInt(todayText.split("-")[1]);
                baseDay = Integer.parseInt(todayText.split("-")[2]);
            }

        }

        @Override
        public int getCount() {
            // Row count equals the number of month offsets, for example 3 under a date limit or 37
            // from the compensation list.
            return dayOffsets.length;
        }

        @Override
        public Object getItem(int position) {
            return dayOffsets[position];
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.calendar, null);
                // 当前日期
                holder.monthTitle = (TextView) convertView.findViewById(R.id.currentMonth);
                // gridview
                holder.dayGrid = (NoScrollGridView) convertView.findViewById(R.id.gv_calendar);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 获取年月
            String title = formatMonthTitle(dayOffsets[position], monthOffset);
            holder.monthTitle.setText(title);
            // Read again for every row; a missing key yields false, which selects the one-way
            // branches.
            boolean isBack = getIntent().getExtras().getBoolean("isBack");
            CalendarGridAdapter2 calendarGridAdapter;
            if (isBack) {
                // When picking the start, startDate goes in the first date slot. When picking the
                // return, it moves to the second slot, so the grid receives the start date in a
                // different position.
                if (selectingStart) {

                    calendarGridAdapter = new CalendarGridAdapter2(context,

                    getResources(), dayOffsets[position], monthOffset, baseYear, baseMonth,
                            baseDay, startDate, "0000-00-00");

                } else {
                    calendarGridAdapter = new CalendarGridAdapter2(context, getResources(), dayOffsets[position], monthOffset, baseYear, baseMonth,
                            baseDay, "0000-00-00", startDate);
                }
            } else {
                if (fromCompensationList || haveDateLimit) {
                    calendarGridAdapter = new CalendarGridAdapter2(context,
                            getResources(), dayOffsets[position], monthOffset, baseYear, baseMonth,
                            baseDay, startDate, "0000-00-00", fromCompensationList, haveDateLimit,
                            getIntent().getStringExtra("comeFromActivity"));
                } else {
                    if (!StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
                        calendarGridAdapter = new CalendarGridAdapter2(context,
                                getResources(), dayOffsets[position], monthOffset, baseYear,
                                baseMonth, baseDay, startDate, "0000-00-00", minDate, maxDate);
                    } else {
                        calendarGridAdapter = new CalendarGridAdapter2(context, getResources(), dayOffsets[position], monthOffset, baseYear, baseMonth,
                                baseDay, startDate, "0000-00-00");
                    }
                }

            }
            // A new grid adapter is attached on every bind, so the day styling always reflects the
            // fields at the moment the row is drawn.
            holder.dayGrid.setAdapter(calendarGridAdapter);

            final CalendarGridAdapter2 grid = calendarGridAdapter;
            final ViewHolder finalHolder = holder;
            // Records the tapped cell (grid, position, grid view) and the date text before any
            // "##" suffix. updateDayStyle later uses these to restore the cell's unselected look.
            grid.setOnDayClickListener(new CalendarGridAdapter2.OnDayClickListener() {

                @Override
                public void onDayClick(int position) {

                    selectedCalendar = grid;
                    selectedPosition = position;
                    selectedGrid = finalHolder.dayGrid;

                    // 年
                    String year = grid.getYear();
                    // 月
                    String month = grid.getMonth();

                    // 选中日期信息
                    selectedDateInfo = grid.formatDate(Integer.valueOf(year).intValue(),
                            Integer.valueOf(month).intValue(), position);

                    selectedDateInfo = selectedDateInfo.split("##")[0];
                }
            });

            // Applies the selection rules. A tap outside min/max returns at once. The compensation
            // list accepts any day. A date limit uses windows around startDate. Otherwise the tap
            // must land in the grid's index range and not before today, then it either returns the
            // date or advances the round-trip flow.
            finalHolder.dayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view, position, this);

                    int startIndex = grid.getStartIndex();
                    int endIndex = grid.getEndIndex();
                    int firstWeekday = grid.getFirstWeekday();

                    String year = grid.getYear();
                    String month = grid.getMonth();

                    // 限定了最早和最晚日期时，超出范围的日期不可选
                    if (!StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
                        String date = grid.formatDate(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue(), position);
                        if (DateUtils.compareDate(date, minDate) == -1
                                || DateUtils.compareDate(date, maxDate) == 1) {
                            NBSActionInstrumentation.onItemClickExit();
                            return;
                        }
                    }

                    // The compensation list accepts any date in the grid without index or
                    // past-date checks, and returns it immediately.
                    if (fromCompensationList) {
                        updateDayStyle(view, true, null, 0, "");
                        String date = grid.formatDate(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue(), position);

                        Intent data = new Intent();
                        data.putExtra("start_off_date", date);

                        setResult(RESULT_OK, data);

                        finish();

                    } else {
                        // Taps outside every window below do nothing visible, but still fall
                        // through to the end and become the remembered selected cell.
                        if (haveDateLimit) {
                            String date = grid.formatDate(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue(), position);
                            long time = DateUtils.parseDate(startDate).getTime();
                            long dayTime = DateUtils.parseDate(date).getTime();
                            // With endDate, the window runs from startDate to endDate inclusive.
                            // Without it, the window runs from 2 days before startDate to 6 days
                            // after; 2 days is 172,800,000 ms.
                            if ("ChangeDateSelectFlightActivity".equals(getIntent().getStringExtra("comeFromActivity"))) {
                                if (!StringUtils.isEmpty(endDate)) {
                                    long endTime = DateUtils.parseDate(endDate).getTime();
                                    if (dayTime >= time && dayTime <= endTime) {
                                        updateDayStyle(view, true, null, 0, "");
                                        Intent data = new Intent();
                                        data.putExtra("start_off_date", date);
                                        setResult(RESULT_OK, data);
                                        finish();
                                    }
                                } else {
                                    if (dayTime >= time - 2 * 24 * 3600 * 1000L && dayTime <= time + 6 * 24 * 3600 * 1000L) {
                                        updateDayStyle(view, true, null, 0, "");
                                        Intent data = new Intent();
                                        data.putExtra("start_off_date", date);
                                        setResult(RESULT_OK, data);
                                        finish();
                                    }
                                }
                            } else if ("ElveLixActivity".equals(getIntent().getStringExtra("comeFromActivity"))) { // 航班动态
                                                                                                                       // 设置时间区间
                                if (dayTime >= time - 30 * 24 * 3600 * 1000L && dayTime <= time + 2 * 24 * 3600 * 1000L) {
                                    View selectedChildView = (selectedGrid != null) ? selectedGrid
                                            .getChildAt(selectedPosition) : null;
                                    updateDayStyle(view, true, selectedChildView, selectedPosition,
                                            selectedDateInfo);
                                    Intent data = new Intent();
                                    data.putExtra("start_off_date", date);
                                    setResult(RESULT_OK, data);
                                    finish();
                                }
                            }

                        } else if (firstWeekday == -1) {
                            // Only positions from startIndex - 7 through endIndex - 7 are handled.
                            // For example, startIndex 10 and endIndex 45 accept positions 3
                            // through 38; other cells are ignored.
                            if (startIndex <= position + 7 && position <= endIndex - 7) {
                                String date = grid.formatDate(Integer.valueOf(year).intValue(),
                                        Integer.valueOf(month).intValue(), position);
                                String nowDate = DateProvider.getNowDate();

                                // With no maxDate, a date before DateProvider.getNowDate() in
                                // string order is ignored; today and later days can be picked.
                                if (StringUtils.isEmpty(maxDate) && date.compareTo(nowDate) < 0) {
                                    NBSActionInstrumentation.onItemClickExit();
                                    return;
                                }
                                // In round-trip mode, picking the start keeps the screen open for
                                // a second tap, while picking the return finishes inside
                                // selectBackDate.
                                if (isBack) {
                                    if (selectingStart) {
                                        // 选择出发日期
                                        selectStartDate(date, view);
                                        View selectedChildView = (selectedGrid != null) ?
                                                selectedGrid.getChildAt(selectedPosition)
                                                : null;
                                        // The start cell gets the outlined style (false) rather
                                        // than the filled one, because the return date is still
                                        // pending. The previously tapped cell is reset.
                                        updateDayStyle(view, false, selectedChildView,
                                                selectedPosition, selectedDateInfo);
                                        // Overwrites the value the day-click listener stored,
                                        // keeping only the part before "##".
                                        selectedDateInfo = date.split("##")[0];
                                    } else {
                                        // 选择计划到达日期
                                        selectBackDate(date, view);
                                    }
                                } else {
                                    // One-way: fill the tapped cell, reset the previous cell,
                                    // return the date and close.
                                    View selectedChildView = (selectedGrid != null) ?
                                            selectedGrid.getChildAt(selectedPosition) : null;
                                    updateDayStyle(view, true, selectedChildView,
                                            selectedPosition, selectedDateInfo);
                                    Intent data = new Intent();
                                    data.putExtra("start_off_date", date);
                                    setResult(RESULT_OK, data);
                                    finish();
                                }
                            }

                        } else if (position >= firstWeekday && startIndex <= position + 7
                                && position <= endIndex - 7) {
                            String date = grid.formatDate(Integer.valueOf(year).intValue(),
                                    Integer.valueOf(month).intValue(), position);
                            String nowDate = DateProvider.getNowDate();

                            if (StringUtils.isEmpty(maxDate) && date.compareTo(nowDate) < 0) {
                                NBSActionInstrumentation.onItemClickExit();
                                return;
                            }
                            if (isBack) {
                                if (selectingStart) {
                                    // 选择出发日期
                                    selectStartDate(date, view);
                                    View selectedChildView = (selectedGrid != null) ?
                                            selectedGrid.getChildAt(selectedPosition) : null;
                                    updateDayStyle(view, false, selectedChildView,
                                            selectedPosition, selectedDateInfo);
                                    selectedDateInfo = date.split("##")[0];
                                } else {
                                    // 选择计划到达日期
                                    selectBackDate(date, view);
                                }
                            } else {
                                View selectedChildView = (selectedGrid != null) ?
                                        selectedGrid.getChildAt(selectedPosition) : null;
                                updateDayStyle(view, true, selectedChildView, selectedPosition,
                                        selectedDateInfo);
                                Intent data = new Intent();
                                data.putExtra("start_off_date", date);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        }
                    }
                    // Remembers this cell so the next tap can reset its style. Both early returns
                    // skip this step.
                    selectedCalendar = grid;
                    selectedPosition = position;
                    selectedGrid = finalHolder.dayGrid;
                    NBSActionInstrumentation.onItemClickExit();
                }

            });

            return convertView;
        }

        /**
         * 选定出发日期
         */
        private void selectStartDate(String date, final View selectedDay) {
            startDate = date.split("##")[0];
            backDate = "0000-00-00";
            dateLabel.setText(startDate);

            int[] location = new int[2];
            selectedDay.getLocationOnScreen(location);

            flyToTarget(selectedDay, startRadio,
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {

                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            // Clearing the animation drops the fill-after position, and hiding the
                            // label keeps it from reappearing at its start point.
                            dateLabel.clearAnimation();
                            dateLabel.setVisibility(View.INVISIBLE);
                            startRadio.setText(getString(R.string.start_off_date) + '\n'
                                    + startDate);
                            backRadio.setText(getString(R.string.back_date) + "\n");
                            // Scroll distance is the tapped cell's screen y minus 113 dp minus the
                            // radio group height. For example, a cell at y 900 with 339 px from
                            // dp2px and a 150 px group scrolls the list 411 px over 300 ms.
                            int py = location[1]
                                    - LanguageUtil.dp2px(SelectCanlendarActivity.this, 113.0F)
                                    - radioGroup.getHeight();
                            // Checking the return button programmatically fires onCheckedChanged
                            // with isPressed false. That switches selectingStart to false and
                            // schedules a list refresh after 400 ms.
                            backRadio.setChecked(true);
                            calendarList.smoothScrollBy(py, 300);
                        }
                    });
        }

        /**
         * Places dateLabel over the source cell, shifted up by 73 dp, then translates it over 400
         * ms so its centre meets the target's centre. With source x 100, target x 40, target width
         * 300 and label width 120, dx is 40 - 100 + 150 - 60 = 30. The offsets come from window
         * positions only, so the 73 dp shift carries to the end point.
         */
        private void flyToTarget(View srcView, View targetView, Animation.AnimationListener listener) {
            int srcPos[] = new int[2];
            int targetPos[] = new int[2];
            srcView.getLocationInWindow(srcPos);
            targetView.getLocationInWindow(targetPos);
            dateLabel.setX(srcPos[0]);
            dateLabel.setY(srcPos[1] - LanguageUtil.dp2px(SelectCanlendarActivity.this, 73.0F));
            dateLabel.setVisibility(View.VISIBLE);
            TranslateAnimation anim = new TranslateAnimation(0
                    , targetPos[0] - srcPos[0] + targetView.getWidth() * 0.5f - dateLabel.getWidth() * 0.5f
                    , 0, targetPos[1] - srcPos[1] + targetView.getHeight() * 0.5f - dateLabel.getHeight() * 0.5f);
            anim.setDuration(400);
            // Fill-after holds the label at the target until the listener clears the animation.
            anim.setFillAfter(true);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setAnimationListener(listener);
            dateLabel.startAnimation(anim);
        }


        /**
         * 选定计划到达日期
         */
        private void selectBackDate(String date, final View selectedDay) {
            updateDayStyle(selectedDay, true, null, 0, "");
            backDate = date.split("##")[0];
            dateLabel.setText(backDate);
            flyToTarget(selectedDay, backRadio, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    dateLabel.clearAnimation();
                    dateLabel.setVisibility(View.INVISIBLE);
                    backRadio.setText(getString(R.string.back_date) + '\n' + backDate);
                    uiHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Intent data = new Intent();
                            data.putExtra("start_off_date", startDate + "##" + backDate);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }, 200);
                }
            });

        }

        /**
         * 根据相对基本月份的偏移量取得年月标题
         * 
         * @param monthAddNumber
         *            相对基本月份的差值
         * @param monthChange
         */
        private String formatMonthTitle(int monthAddNumber, int monthChange) {
            String currentMonth = "";
            int currentYear = baseYear;
            int totalMonth = baseMonth + monthAddNumber;
            int monthTmp = 12;
            int yearTmp;
            if (totalMonth > 0) {
                int remainder = totalMonth % 12;
                if (remainder == 0) {
                    yearTmp = baseYear + totalMonth / 12 - 1;
                } else {
                    yearTmp = baseYear + totalMonth / 12;
                    monthTmp = remainder;
                }
            } else {
                int remainder = totalMonth % 12;
                if (remainder == 0) {
                    yearTmp = baseYear + totalMonth / 12 - 1;
                } else {
                    yearTmp = baseYear + totalMonth / 12 - 1;
                    monthTmp = 12 + remainder;
                }
            }
            if ("zh".equals(LanguageUtil.getLanguage())) {
                currentMonth = yearTmp + getResources().getString(R.string.year) + monthTmp
                        + getResources().getString(R.string.month);
            } else {
                // The array must hold at least 12 names, indexed from 0 for month 1.
                String[] months = getResources().getStringArray(R.array.mouth_types);
                currentMonth = yearTmp + " " + months[monthTmp - 1];
            }
            return currentMonth;
        }

        /**
         * @param dayView
         *            当前日期
         * @param isSelected
         *            是否使用选中样式
         * @param selectedChildView
         *            需要取消选择状态的child背景的值
         */
        private void updateDayStyle(View dayView, boolean isSelected,
                View selectedChildView, int selectedPosition, String selectedDateInfo) {
            try {
                TextView dayNumber = (TextView) dayView.findViewById(R.id.tv_day);
                TextView priceText = (TextView) dayView.findViewById(R.id.tv_price);
                RelativeLayout layoutContainer = (RelativeLayout) dayView
                        .findViewById(R.id.layout_container);
                // True gives the filled background with white text, as for a final choice. False
                // gives the outlined background with blue text, as for a start date awaiting its
                // return date.
                if (isSelected) {
                    layoutContainer.setBackgroundResource(R.drawable.shape_calendar_radius);
                    dayNumber.setTextColor(Color.WHITE);
                    priceText.setTextColor(Color.WHITE);
                } else {
                    layoutContainer.setBackgroundResource(R.drawable.radius_blue_1_bg);
                    dayNumber.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                    priceText.setTextColor(getResources().getColor(R.color.color_blue_calendar));
                }

                // Resets the previously tapped cell to a white background. Its day text turns red
                // when its position modulo 7 is 0 or 6 and black otherwise, then blue if the cache
                // holds an entry for that date.
                if (selectedChildView != null) {
                    TextView selectedDay = (TextView) selectedChildView.findViewById(R.id.tv_day);
                    TextView holiday = (TextView) selectedChildView.findViewById(R.id.tv_holiday);

                    RelativeLayout selectedLayoutContainer = (RelativeLayout) selectedChildView
                            .findViewById(R.id.layout_container);
                    selectedLayoutContainer.setBackgroundResource(R.color.white);

                    if (selectedPosition % 7 == 0 || selectedPosition % 7 == 6) {
                        selectedDay.setTextColor(getResources().getColor(R.color.red_B100E));
                    } else {
                        selectedDay.setTextColor(Color.BLACK);
                    }

                    // The stored date text is converted from the display pattern to the key
                    // pattern used by the cached calendar map.
                    String selectedDate = DateUtil.convert(DateUtil.PATTERN_DATE, DateUtil.PATTERN_KEY, selectedDateInfo);
                    if (getCachedInfo(selectedDate) != null) {
                        selectedDay.setTextColor(getResources().getColor(
                                R.color.color_blue_calendar));
                        holiday.setTextColor(getResources()
                                .getColor(R.color.color_blue_calendar));
                    }

                }
            } catch (Exception e) {
            }

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches the title and grid views of a recycled row so getView skips findViewById on
         * reuse.
         */
        class ViewHolder {
            TextView monthTitle; // 年月显示标题
            NoScrollGridView dayGrid; // 日历gridview
        }
    }

    /**
     * Inflates the layout, reads the intent extras, sets up the radio buttons and month offsets,
     * and builds the adapter last. The adapter's constructor reads haveDateLimit and startDate, so
     * it must come after they are set.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_select_calendar);
        this.calendarList = (ListView) findViewById(R.id.lv_calendar);
        this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.dateLabel = (TextView) findViewById(R.id.tv_date);
        Intent intent = getIntent();

        // 最早日期
        minDate = intent.getStringExtra("minDate");
        // 最晚日期
        maxDate = intent.getStringExtra("maxDate");

        // 当前出发日期
        startDate = intent.getStringExtra("startDate");

        endDate = intent.getStringExtra("endDate");

        // 当前计划到达日期
        backDate = intent.getStringExtra("backDate");

        Map<String, Object> paraMap = new ConcurrentHashMap<String, Object>();

        // The radio group appears only when the "isBack" extra is present and true. Without the
        // extra, the group is hidden and startRadio and backRadio stay null.
        if (intent.hasExtra("isBack")) {
            boolean isBack = intent.getBooleanExtra("isBack", false);

            selectingStart = intent.getBooleanExtra("selStartDate", true);

            // When "isBack" is present, both airport maps must be supplied, because containsKey is
            // called on them without a null check.
            Map<String, Object> startAirportInfo = (Map<String, Object>) intent
                    .getSerializableExtra("startAirport");
            Map<String, Object> endAirportInfo = (Map<String, Object>) intent
                    .getSerializableExtra("endAirport");
            if (!isBack) {
                if (startAirportInfo.containsKey("par") && endAirportInfo.containsKey("par")) {
                    paraMap.put("org", StringUtil.valueOf(startAirportInfo.get("par")));
                    paraMap.put("dst", StringUtil.valueOf(endAirportInfo.get("par")));
                    titleView.setText(getResources().getString(R.string.start_off_date));
                }
            } else {
                Map<String, Object> paraMap1 = new ConcurrentHashMap<String, Object>();
                // 选择出发日期时，记录出发和到达机场
                if (selectingStart) {
                    if (startAirportInfo.containsKey("par") && endAirportInfo.containsKey("par")) {
                        titleView.setText(getResources().getString(R.string.start_off_date));
                        // The tracking page code is set only when picking the start leg of a round
                        // trip and both airports carry "par".
                        tcPageName = "010101C";
                        paraMap.put("org", StringUtil.valueOf(startAirportInfo.get("par")));
                        paraMap.put("dst", StringUtil.valueOf(endAirportInfo.get("par")));
                    }
                } else {
                    // 选择计划到达日期时，出发和到达机场互换
                    if (startAirportInfo.containsKey("par") && endAirportInfo.containsKey("par")) {
                        titleView.setText(getResources().getString(R.string.back_date));
                        paraMap1.put("org", StringUtil.valueOf(endAirportInfo.get("par")));
                        paraMap1.put("dst", StringUtil.valueOf(startAirportInfo.get("par")));
                    }
                }
            }

            // The checks run in order and each overwrites the title, so "title_name" beats
            // "title", which beats the per-leg title.
            if (intent.hasExtra("title")) {
                titleView.setText(getResources().getString(R.string.tip_low_price_calendar));
            }

            if (intent.hasExtra("title_name")) {
                titleView.setText(intent.getStringExtra("title_name"));
            }

            if (!isBack) {
                radioGroup.setVisibility(View.GONE);
            } else {
                startRadio = (RadioButton) findViewById(R.id.rb_startDate);
                backRadio = (RadioButton) findViewById(R.id.rb_backDate);
                startRadio
                        .setText(getString(R.string.string_one_trip) + '\n' + startDate);
                // When the screen opens on the return leg, the return button is checked before the
                // listeners are attached, so this does not trigger onCheckedChanged.
                if (intent.getBooleanExtra("selStartDate", true)) {
                    backRadio.setText(getString(R.string.string_two_trip) + "\n");
                } else {
                    backRadio.setText(getString(R.string.string_two_trip) + "\n" + backDate);
                    backRadio.setChecked(true);
                }
                startRadio.setOnCheckedChangeListener(this);
                backRadio.setOnCheckedChangeListener(this);
            }
        } else {
            radioGroup.setVisibility(View.GONE);
        }

        // 是否有日期限制
        haveDateLimit = intent.getBooleanExtra("have_date_limit", false);

        // 是否从补偿列表页面进入
        fromCompensationList = intent.getBooleanExtra("isFromCompensationListActivity", false);
        // Compensation-list mode wins over the date limit: it lists 37 months, from 24 before the
        // base month to 12 after. The date limit alone lists the previous, base and next months.
        if (fromCompensationList) {
            dayOffsets = new int[] { -24, -23, -22, -21, -20, -19, -18, -17, -16, -15, -14, -13,
                    -12, -11, -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8,
                    9, 10, 11, 12 };
        } else if (haveDateLimit) {
            dayOffsets = new int[] { -1, 0, 1 };
        }

        // 控制起始终点时选择最早日期和最晚日期行为
        if (!StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
            // 获取当前年月
            try {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);

                Calendar maxDates = Calendar.getInstance();
                maxDates.setTime(DateUtil.parse(DateUtil.PATTERN_DATE, maxDate));
                int yearMax = maxDates.get(Calendar.YEAR);
                int monthMax = maxDates.get(Calendar.MONTH);

                int minuANDmin = (yearMax - year) * 12;
                int nowAndlast = monthMax - month;

                int monthNumber = minuANDmin + nowAndlast + 1;

                dayOffsets = new int[monthNumber];
                for (int i = 0; i < monthNumber; i++) {
                    dayOffsets[i] = i;
                }
            } catch (Exception e) {
            }
        }

        // Created only after every field its constructor and getView read has been assigned.
        calendarAdapter = new CalendarAdapter();
        this.calendarList.setAdapter(calendarAdapter);
        // 设置列表初始位置
        if (haveDateLimit) {
            calendarList.setSelection(intent.getIntExtra("selectionNumber", 1));
        } else {
            calendarList.setSelection(intent.getIntExtra("selectionNumber", 0));
        }

    }

    /**
     * Closing through the back area sets no result, so the caller receives Android's default
     * cancelled result.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.layout_actionbar_left) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 按日期缓存的日历信息
     */
    private Map<String, Object> cachedInfo = new HashMap<String, Object>();

    /**
     * 查询指定日期的缓存信息
     * 
     * @param date
     *            指定日期
     * @return 该日期的信息，没有时为null
     */
    private Map<String, Object> getCachedInfo(String date) {
        if (cachedInfo.isEmpty()) {
            cachedInfo = AirportManager.getInstance(context).getCalendarInfo();
        }
        Map<String, Object> result = null;
        if (!StringUtils.isEmpty(date)) {
            if (cachedInfo.containsKey(date)) {
                result = (Map<String, Object>) cachedInfo.get(date);
            }
        }

        return result;
    }

    /**
     * Only the newly checked button acts; the unchecked partner's event is ignored. A user tap
     * (isPressed) refreshes after 10 ms. A programmatic check, such as the one at the end of
     * selectStartDate, refreshes after 400 ms. The refresh rebuilds the grids with the new
     * selectingStart.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final long time = !buttonView.isPressed() ? 400 : 10;
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_startDate:
                    selectingStart = true;
                    titleView.setText(getResources().getString(R.string.start_off_date));
                    break;
                case R.id.rb_backDate:
                    selectingStart = false;
                    titleView.setText(getResources().getString(R.string.back_date));
                    break;
            }
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    calendarAdapter.notifyDataSetChanged();
                }
            }, time);
        }
    }

    /**
     * Non-OK results are ignored. For the low-price request, the "go" and "back" values are joined
     * with "##" in the same form selectBackDate returns, and the screen closes with a quick fade.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {

            return;
        }

        if (requestCode == REQUEST_LOW_PRICE) {
            @SuppressWarnings("unchecked")
            Map<String, String> lowCalendarInfo = (Map<String, String>) data
                    .getSerializableExtra("lowCalendarInfo");

            Intent resultIntent = new Intent();
            resultIntent.putExtra("start_off_date",
                    StringUtil.valueOf(lowCalendarInfo.get("go")) + "##"
                            + StringUtil.valueOf(lowCalendarInfo.get("back")));

            setResult(RESULT_OK, resultIntent);

            finish();
            overridePendingTransition(0, R.anim.anim_fade_out_quick);
        }
    }

    /**
     * Tracing starts before super.onCreate, so the instrumentation also covers the base class's
     * creation work.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the instrumentation before normal handling, and the default
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart is bracketed with begin and end marks around the super call so the
        // instrumentation can time it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // The resume is bracketed the same way, with marks before and after super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told of the start before the super call, and the end mark comes
        // after.
        NBSApplicationStateMonitor.getInstance().activityStarted(
                getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor records the stop before the base class runs its own stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(
                getClass().getName());
        super.onStop();
    }


}
