/*
 * Shows a dialog for picking one departure date in either of two views, switched by a radio group:
 * a month-by-month calendar grid, or a scrollable bar chart with one bar per day for a year from
 * today. The caller passes the route and the calendar model in arguments built by createArguments.
 * bindContent builds both views from that model, and onViewReady then asks the presenter for fares
 * when both city codes are set. The presenter answers through showTicketInfo, which feeds the same
 * fare map to the grid and to the chart. Picking a day in either view reports the date to the
 * DateSelectListener and closes the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CalendarDateUtils;

import com.github.mikephil.charting.listener.OnVisibleListener;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.talrarix.elder.dialog.calendar.view.WeekView;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.obterix.adapter.CalendarAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.TicketInfoView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;

import app.ticket.presenter.CalendarPresenter2;

import com.github.mikephil.charting.formatter.ValueFormatter;

import calendar.ToggleCalendarView;

import app.network.rx.RxTaskHelper;

@NBSInstrumented
public class OneLowerCalendarFragment extends MvpDialogFragment<CalendarPresenter2> implements TicketInfoView, RadioGroup.OnCheckedChangeListener, OnVisibleListener {
    @BindView(R.id.tv_week_view)
    WeekView tv_week_view;
    @BindView(R.id.tv_date_current)
    TextView tv_date_current;
    @BindView(R.id.rg_lower_calendar)
    RadioGroup rg_lower_calendar;
    @BindView(R.id.rb_lower_calendar)
    RadioButton rb_lower_calendar;
    @BindView(R.id.rb_price_trend)
    RadioButton rb_price_trend;
    @BindView(R.id.view_bar_chart)
    BarChart view_bar_chart;
    @BindView(R.id.recyler_view_calendar)
    RecyclerView recyler_view_calendar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the grid's selected date and fare extras. It is created in initCalendar, so
     * showTicketInfo and onCalendarSelected need that method to have run first.
     */
    private ToggleCalendarView calendarHelper;
    private CalendarAdapter calendarAdapter;
    /**
     * Holds every day shown in the chart, in order. initBarChart fills it once and also hands it
     * to the chart view.
     */
    private List<String> calendarDates = new ArrayList<>();
    /**
     * Optional. Every use checks it for null, so a dialog without a listener still closes on
     * selection but reports nothing.
     */
    private DateSelectListener dateListener;

    /**
     * The listener is set on the instance rather than through arguments, so it is not part of the
     * Bundle. A null listener is skipped.
     */
    public static void showCalendar(final AppCompatActivity activity, CalendarBaseMonthModel calendarModel, final String departCityCode, final String arriveCityCode,
                          final String airDepTransport, final String airArrTransport, DateSelectListener dateListener) {
        OneLowerCalendarFragment calendarFragment = new OneLowerCalendarFragment();

        if (dateListener != null) {
            calendarFragment.setDateSelectListener(dateListener);
        }
        calendarFragment.setArguments(createArguments(calendarModel, departCityCode, arriveCityCode, airDepTransport, airArrTransport));
        calendarFragment.showDialog(activity, OneLowerCalendarFragment.class.getSimpleName());
    }

    /**
     * Rebuilds the bars from the fare map. The key "lowPrice" holds the route's lowest fare, and
     * each date key maps to a map whose "price" is that day's fare. A day with no entry, or with a
     * zero fare, gets a placeholder bar at three quarters of the lowest fare plus 0.1, which keeps
     * it below the limit line. For a lowest fare of 800 the placeholder is 600.1. A null map or a
     * zero lowest fare returns early and leaves the initial bars as they are.
     */
    private void updatePriceTrend(Map<String, Object> ticketInfoMap) {
        if (ticketInfoMap == null) {
            return;
        }
        float lowPrice = Float.parseFloat(ObjectUtils.toDisplayNumber(ticketInfoMap.get("lowPrice")));
        if (lowPrice == 0) {
            return;
        }
        BarData barData = view_bar_chart.getData();
        view_bar_chart.setLowerPriceValue(getString(R.string.common_text_money) + (int) lowPrice);
        // Reuses the single data set made in initBarChart, so this method depends on that one
        // having run.
        BarDataSet set = (BarDataSet) barData.getDataSetByIndex(0);
        ArrayList<BarEntry> yVals = new ArrayList<>();


        // The bar's x value is its index in calendarDates. The selection listener and onVisibleXChanged turn x
        // straight back into a date, so the order must match.
        for (int i = 0; i < calendarDates.size(); i++) {
            String date = calendarDates.get(i);
            if (ticketInfoMap.containsKey(date)) {
                Map<String, Object> dateInfo = (Map<String, Object>) ticketInfoMap.get(date);
                float dateLowPrice = Float.parseFloat(ObjectUtils.toDisplayNumber(dateInfo.get("price")));
                if (dateLowPrice == 0) {
                    //控制日期没有价格没有低折对比
                    yVals.add(new BarEntry(i, (int) (lowPrice * 3 / 4) + .1f));
                } else {
                    // Real fares are cut to whole numbers, so their text ends in ".0". For
                    // example, 1234 prints as "1234.0" and is shown as a price rather than as a
                    // dash.
                    yVals.add(new BarEntry(i, (int) dateLowPrice));
                }
            } else {
                yVals.add(new BarEntry(i, (int) (lowPrice * 3 / 4) + .1f));
            }
        }

        set.setValueTextSize(10);
        set.setValues(yVals);
        barData.notifyDataChanged();

        // set custom label formatter
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                //没有价格日期
                if (String.valueOf(value).contains(".1")) {
                    return getString(R.string.common_text_money) + "--";
                }
                int dateLowPrice = (int) value;
                return getString(R.string.common_text_money) + dateLowPrice;
            }
        });

        // Draws a dashed red line at the lowest fare, labelled at its lower left, so each bar can
        // be compared with the cheapest day.
        LimitLine ll1 = new LimitLine(lowPrice, getString(R.string.flight_lower_price));
        ll1.setLineColor(Color.RED);
        ll1.setLineWidth(1f);
        ll1.setTextColor(Color.parseColor("#E73144"));
        ll1.setTextSize(12f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        ll1.enableDashedLine(6f, 6f, 0f);

        view_bar_chart.getAxisLeft().addLimitLine(ll1);

        view_bar_chart.notifyDataSetChanged();
        view_bar_chart.invalidate();
    }

    /**
     * Calendar mode shows the weekday header and the grid; trend mode shows the month label and
     * the chart. The active tab's text is bold and drawn at 18 instead of 15.
     */
    private void switchCalendarMode(boolean isCalendarMode) {
        tv_week_view.setVisibility(isCalendarMode ? View.VISIBLE : View.GONE);
        recyler_view_calendar.setVisibility(isCalendarMode ? View.VISIBLE : View.GONE);
        tv_date_current.setVisibility(isCalendarMode ? View.GONE : View.VISIBLE);
        view_bar_chart.setVisibility(isCalendarMode ? View.GONE : View.VISIBLE);
        rb_lower_calendar.setTextSize(isCalendarMode ? 18 : 15);
        rb_price_trend.setTextSize(isCalendarMode ? 15 : 18);
        rb_lower_calendar.setTypeface(isCalendarMode ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        rb_price_trend.setTypeface(isCalendarMode ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
    }

    /**
     * The keys written here are the ones bindContent and onViewReady read back, so any rename must
     * be made on both sides.
     */
    public static Bundle createArguments(CalendarBaseMonthModel calendarModel,
                            final String departCityCode,
                            final String arriveCityCode,
                            final String airDepTransport,
                            final String airArrTransport) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendarModel", calendarModel);
        bundle.putString("departCityCode", departCityCode);
        bundle.putString("arriveCityCode", arriveCityCode);
        bundle.putString("airDepTransport", airDepTransport);
        bundle.putString("airArrTransport", airArrTransport);
        return bundle;
    }

    /**
     * Hides the axes, labels and legend, disables vertical scaling, and fills calendarDates from
     * today to one day before the same date next year. Each day starts with a placeholder bar of
     * 500.1, shown as "--" until fares arrive. The day matching the model's selectDate is
     * highlighted and scrolled into view, and tapping a bar reports its date.
     */
    private void initBarChart(CalendarBaseMonthModel calendarModel) {
        view_bar_chart.getDescription().setEnabled(false);
        view_bar_chart.setDrawBarShadow(true);
        view_bar_chart.setScaleYEnabled(false);
        view_bar_chart.setOnVisibleListener(this);
        view_bar_chart.setBarTicketTop(DensityUtils2.dpToPx(60));
        view_bar_chart.setCalendarDates(calendarDates);
        view_bar_chart.setHolidays(AppConfigHolder.getAppConfig().getHolidays());

        XAxis xAxis = view_bar_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = view_bar_chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setMinWidth(DensityUtils2.dpToPx(30));

        YAxis rightAxis = view_bar_chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);

        view_bar_chart.animateY(3000);
        view_bar_chart.getLegend().setEnabled(false);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        String currentDate = DateUtils.getCurrentDate();
        String lastDate = DateUtils.addYears(currentDate, 1);
        lastDate = DateUtils.addDays(lastDate, -1);
        calendarDates.addAll(DateUtils.getDateRange(currentDate, lastDate));
        // Stays 0 when selectDate matches no day in the range, in which case the first bar is
        // highlighted.
        int selectedIndex = 0;
        for (int i = 0; i < calendarDates.size(); i++) {
            String date = calendarDates.get(i);
            if (StringUtils2.contentEquals3(calendarModel.selectDate, date)) {
                selectedIndex = i;
            }
            yVals1.add(new BarEntry(i, 500 + .1f));
        }

        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setColor(Color.parseColor("#FDDADE"));
        set1.setHighLightColor(Color.parseColor("#E73144"));
        set1.setHighLightAlpha(255);
        set1.setDrawValues(true);
        set1.setBarShadowColor(Color.parseColor("#F4F5F7"));

        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                //没有价格日期
                if (String.valueOf(value).contains(".1")) {
                    return getString(R.string.common_text_money) + "--";
                }
                int dateLowPrice = (int) value;
                return getString(R.string.common_text_money) + dateLowPrice;
            }
        });


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        view_bar_chart.setData(data);
        // Setting both limits to 7 keeps exactly seven bars visible, whatever the zoom.
        view_bar_chart.setVisibleXRangeMaximum(7);
        view_bar_chart.setVisibleXRangeMinimum(7);
        view_bar_chart.setMinOffset(0);
        // Passing false means no selection callback fires here; if one did, it would report a date
        // and close the dialog straight away.
        view_bar_chart.highlightValue(selectedIndex, 0, false);
        view_bar_chart.invalidate();

        view_bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                if (ListUtils.isNotEmpty(calendarDates)) {
                    int index = (int) highlight.getX();
                    String selectedDate = calendarDates.get(index);
                    if (dateListener != null) {
                        dateListener.onDateSelected(selectedDate);
                    }
                    // The dialog closes 200 ms later, on a timer tied to the host activity, after
                    // the listener has already received the date.
                    RxTaskHelper.subscribeAfterMillis(hostActivity, 200, aLong -> {
                        dismiss();
                    });
                }

            }

            @Override
            public void onNothingSelected() {

            }

        });

        //选中居中展示
        if (selectedIndex >= 1) {
            // If the selected index is below 5, the left edge moves onto the selected bar itself.
            // Otherwise the left edge moves three bars earlier, which puts the selected bar fourth
            // of seven. For index 10 the view starts at 7 and shows bars 7 to 13. Index 0 already
            // sits at the start and is not moved.
            int moveIndex = selectedIndex < 5 ? selectedIndex : selectedIndex - 3;
            view_bar_chart.moveViewToX(moveIndex);
        }
    }

    /**
     * Uses the toolbar as the action bar with no title and bounds the calendar by the model's max
     * and min. The calendar starts on selectDate, and the list scrolls to the first month entry
     * whose index 0 equals that date's year and index 1 its month. If no entry matches, the list
     * stays at the top.
     */
    private void initCalendar(CalendarBaseMonthModel calendarModel) {
        hostActivity.setSupportActionBar(toolbar);
        hostActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.transparent));

        calendarHelper = new ToggleCalendarView(getActivity(), calendarModel.max, calendarModel.min);
        calendarHelper.setSelectedDateNotify(CalendarDateUtils.parseCalendarModel(calendarModel.selectDate));
        calendarAdapter = new CalendarAdapter(calendarModel.month, calendarHelper);
        calendarHelper.setSelectDateChangedListener(baseModel -> {
            onCalendarSelected(baseModel);
        });
        recyler_view_calendar.addItemDecoration(new MonthDecoration(hostActivity, calendarModel.month));
        recyler_view_calendar.setAdapter(calendarAdapter);
        for (int i = 0; i < calendarModel.month.size(); i++) {
            if (calendarModel.month.get(i)[0] == calendarHelper.getSelectedDate().getYear() && calendarModel.month.get(i)[1] == calendarHelper.getSelectedDate().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }

    }

    /**
     * Redraws the grid, reports the pick as the string from toPrice when a listener is set, and
     * then closes the dialog in every case.
     */
    private void onCalendarSelected(CalendarBaseModel baseModel) {
        calendarAdapter.notifyDataSetChanged();
        if (dateListener != null && calendarHelper.getSelectedDate() != null) {
            CalendarBaseModel model = calendarHelper.getSelectedDate();
            dateListener.onDateSelected(model.toPrice());
        }
        dismiss();
    }


    /**
     * Turns the chart's reported x position into an index in calendarDates and shows that day's
     * year and month in tv_date_current, so the label follows scrolling.
     */
    @Override
    public void onVisibleXChanged(float position) {
        String selectedDate = calendarDates.get((int) position);
        String displayDate = DateUtils.parseString(selectedDate, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("yyyy-MM"));
        tv_date_current.setText(displayDate);
    }

    /**
     * The same fare map drives the grid's per-day extras and the chart bars, so both views show
     * the same fares.
     */
    @Override
    public void showTicketInfo(Map<String, Object> info) {
        calendarHelper.setExtras(info);
        calendarAdapter.notifyDataSetChanged();
        updatePriceTrend(info);
    }

    /**
     * Order matters here. The chart must fill calendarDates and the calendar must create
     * calendarHelper before anything reads them, and the presenter assigned here has to exist
     * before onViewReady calls it.
     */
    @Override
    protected void bindContent() {
        windowAnimation = R.style.AnimFromBottomFade;
        CalendarBaseMonthModel calendarModel = (CalendarBaseMonthModel) getArguments().getSerializable("calendarModel");
        initBarChart(calendarModel);
        initCalendar(calendarModel);
        rg_lower_calendar.setOnCheckedChangeListener(this);
        presenter = new CalendarPresenter2();
    }

    public void setDateSelectListener(DateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Switching to the price trend also sends an analytics event.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_lower_calendar:
                switchCalendarMode(true);
                break;
            case R.id.rb_price_trend:
                AnalyticsUtils.trackEventAsync("JPYD15");
                switchCalendarMode(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one_lower_price;
    }

    /**
     * Fares are requested only when both city codes are non-blank; otherwise the grid and the
     * chart keep their placeholders. The transport flags are passed through as given and default
     * to empty.
     */
    @Override
    protected void onViewReady() {
        Bundle arguments = getArguments();
        String departCityCode = arguments.getString("departCityCode", "");
        String arriveCityCode = arguments.getString("arriveCityCode", "");

        if (!StringUtils2.isBlankOrNull(departCityCode) && !StringUtils2.isBlankOrNull(arriveCityCode)) {

            String airDepTransport = arguments.getString("airDepTransport", "");
            String airArrTransport = arguments.getString("airArrTransport", "");
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("org", departCityCode);
            hashMap.put("dst", arriveCityCode);
            hashMap.put("isTransOrg", airDepTransport);
            hashMap.put("isTransDst", airArrTransport);
            presenter.queryFlightCalendar(hashMap);
        }
    }

    /**
     * The cancel text and the title both close the dialog without reporting a date.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_title})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_title:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //日期选中回调
    public interface DateSelectListener {
        void onDateSelected(String date);
    }
}
