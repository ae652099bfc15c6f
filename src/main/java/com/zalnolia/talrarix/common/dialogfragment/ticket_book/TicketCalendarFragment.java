/*
 * Shows a full-screen dialog where the user picks a date range on a month grid, titled with the
 * outbound and return labels. bindContent builds the grid from the "model" argument and scrolls to
 * the month holding its selectDate. onViewReady then asks the presenter for fares on the route,
 * and showTicketInfo attaches them to the range calendar as per-day extras and redraws.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CalendarDateUtils;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.RangeCalendarAdapter;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;

import java.util.HashMap;
import java.util.Map;

import calendar.DefaultRangeCalendarView;

import app.input.TicketInfoView;

import app.ticket.presenter.CalendarPresenter2;

public class TicketCalendarFragment extends MvpDialogFragment<CalendarPresenter2> implements TicketInfoView {
    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private RangeCalendarAdapter rangeAdapter;
    /**
     * Holds the range selection and the fare extras that the adapter reads, so every change to it
     * is followed by notifyDataSetChanged.
     */
    private DefaultRangeCalendarView rangeCalendar;

    @Override
    protected void bindContent() {
        windowAnimation = R.style.AnimFromRight;
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.common_surcharges_out));
        // Replaces the title set just above with a formatted string that joins the outbound and
        // return labels, parsed as HTML so markup in the format resource takes effect.
        String title = String.format(getString(R.string.common_text_round), getString(R.string.common_surcharges_out), getString(R.string.common_surcharges_return));
        tv_toolbar_title.setText(Html.fromHtml(title));
        Bundle arguments = getArguments();
        // The model is read under the key "model", not "calendarModel" as in the one-way dialog,
        // so createArguments does not fit this dialog.
        CalendarBaseMonthModel calendarModel = (CalendarBaseMonthModel) arguments.getSerializable("model");
        rangeCalendar = new DefaultRangeCalendarView(getActivity(), calendarModel.max, calendarModel.min);
        rangeAdapter = new RangeCalendarAdapter(calendarModel.month, rangeCalendar);
        rangeCalendar.setOnSelectDateListener((startDate, endDate) -> onRangeChanged(startDate, endDate));
        CalendarBaseModel selectedDate = CalendarDateUtils.parseCalendarModel(calendarModel.selectDate);
        recyler_view_calendar.addItemDecoration(new MonthDecoration(hostActivity, calendarModel.month));
        recyler_view_calendar.setAdapter(rangeAdapter);
        // Scrolls to the first month whose year (index 0) and month (index 1) match the selected
        // date; if none matches, the list stays at the top.
        for (int i = 0; i < calendarModel.month.size(); i++) {
            if (calendarModel.month.get(i)[0] == selectedDate.getYear() && calendarModel.month.get(i)[1] == selectedDate.getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        // The presenter is assigned here because onViewReady calls it.
        presenter = new CalendarPresenter2();
    }

    /**
     * Redraws the grid so the new range is shown.
     */
    private void onRangeChanged(CalendarBaseModel startDate, CalendarBaseModel endDate) {
        rangeAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar_range;
    }

    @Override
    protected void onViewReady() {
        Bundle arguments = getArguments();
        String departCityCode = arguments.getString("departCityCode", "");
        String arriveCityCode = arguments.getString("arriveCityCode", "");

        // The query is sent even when a city code is empty, and no transport flags are included.
        final Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("org", departCityCode);
        hashMap.put("dst", arriveCityCode);
        presenter.queryFlightCalendar(hashMap);
    }

    @Override
    public void showTicketInfo(Map<String, Object> info) {
        rangeCalendar.setExtras(info);
        rangeAdapter.notifyDataSetChanged();
    }
}
