/*
 * Shows a half-screen calendar dialog for picking one departure date and reports the picked date
 * as a string. show9 and showWithUnselectDate put a CalendarBaseMonthModel into the arguments, and
 * the second also adds an unSelectDate string. bindContent builds a ToggleCalendarView from the
 * model's bounds and selected date, hands it to a CalendarAdapter, and scrolls to the selected
 * month. When the controller reports a date change, onDateSelected refreshes the list, passes the
 * selected date's toPrice() text to the DateSelectListener and dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CalendarDateUtils;

import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.obterix.adapter.CalendarAdapter;

import calendar.ToggleCalendarView;

public class DefaultCalendarFragment extends BaseDialogFragment {

    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Optional; when it is null a date change still refreshes the list and dismisses, but reports
     * nothing.
     */
    private DateSelectListener dateSelectListener;
    /**
     * Holds the selection state that both the adapter and onDateSelected read; it is created in
     * bindContent.
     */
    private ToggleCalendarView calendarController;

    /**
     * Same as createArgs, plus the unSelectDate string that bindContent passes to the controller's
     * price filter.
     */
    public static Bundle createArgsWithUnselectDate(CalendarBaseMonthModel model, String unSelectDate) {
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        args.putString("unSelectDate", unSelectDate);
        return args;
    }

    private void onDateSelected(CalendarAdapter adapter, CalendarBaseModel m) {
        adapter.notifyDataSetChanged();
        // A change that leaves no selected date is not reported, but the dialog still closes
        // below.
        if (dateSelectListener != null && calendarController.getSelectedDate() != null) {
            CalendarBaseModel calendarModel = calendarController.getSelectedDate();
            dateSelectListener.onSelected(calendarModel.toPrice());
        }
        dismiss();
    }

    public static void show9(AppCompatActivity activity,
                             CalendarBaseMonthModel model, DateSelectListener dateSelectListener) {
        DefaultCalendarFragment instance = new DefaultCalendarFragment();
        // A null listener is not set, so the field keeps its null value.
        if (dateSelectListener != null) {
            instance.setDateSelectListener(dateSelectListener);
        }
        instance.setArguments(createArgs(model));
        instance.showInActivity(activity, DefaultCalendarFragment.class.getSimpleName());
    }

    public static void showWithUnselectDate(AppCompatActivity activity,
                                            CalendarBaseMonthModel model, String unSelectDate, DateSelectListener dateSelectListener) {
        DefaultCalendarFragment instance = new DefaultCalendarFragment();
        if (dateSelectListener != null) {
            instance.setDateSelectListener(dateSelectListener);
        }
        instance.setArguments(createArgsWithUnselectDate(model, unSelectDate));
        instance.showInActivity(activity, DefaultCalendarFragment.class.getSimpleName());
    }

    public static Bundle createArgs(CalendarBaseMonthModel model) {
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        return args;
    }

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }


    @Override
    protected void bindContent() {
        windowAnimation = R.style.myDialogFragmentHalfScreen;
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.departure_date));
        String htmlValueForm = String.format(getString(R.string.FLIGHT_00264),
                getString(R.string.departure_date), getString(R.string.free_calendar_title));
        // Replaces the toolbar title text with HTML built from FLIGHT_00264, filled with the
        // departure-date and free-calendar strings.
        tv_toolbar_title.setText(Html.fromHtml(htmlValueForm));
        Bundle args = getArguments();
        // bindContent needs the arguments and the model key; both show methods always set them.
        CalendarBaseMonthModel model = (CalendarBaseMonthModel) args.getSerializable("model");
        // This key is absent on the show9 path, so there the filter receives an empty string.
        String unSelectDate = args.getString("unSelectDate", "");
        calendarController = new ToggleCalendarView(getActivity(), model.max, model.min);
        calendarController.setSelectedDate(CalendarDateUtils.toCalendarModel(model.selectDate));
        calendarController.setPriceFilter(unSelectDate);
        CalendarAdapter adapter = new CalendarAdapter(model.month, calendarController);
        // Registered after the adapter exists, because the lambda captures the adapter to refresh
        // the list.
        calendarController.setSelectDateChangedListener(cbm -> onDateSelected(adapter, cbm));
        recyler_view_calendar.addItemDecoration(new MonthDecoration(hostActivity, model.month));
        recyler_view_calendar.setAdapter(adapter);
        // Each month entry is an array whose first two values are year and month. The first entry
        // that matches the selected date is scrolled to: a match at index 3 scrolls to position 3.
        // With no match, or no selection, the list stays at its start.
        if (calendarController.getSelectedDate() != null) {
            for (int i = 0; i < model.month.size(); i++) {
                if (model.month.get(i)[0] == calendarController.getSelectedDate().getYear()
                        && model.month.get(i)[1] == calendarController.getSelectedDate().getMonth()) {
                    recyler_view_calendar.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_default_calendar;
    }

    public interface DateSelectListener {

        /**
         * Receives the text that CalendarBaseModel.toPrice() produces for the chosen date.
         */
        void onSelected(String date);
    }
}
