/*
 * Shows a month calendar dialog for picking one date and returns the chosen date string to a
 * listener. show104 stores a month model and a query model as arguments. bindContent builds the
 * ToggleCalendarView helper and the adapter from the month model and scrolls to the selected
 * month. onViewReady then picks a presenter query based on fromType, org and dst. The result
 * arrives in showTicketInfo, which updates the helper's filter and extra data, and a tap goes
 * through the helper's listener to onDateSelected.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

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
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.obterix.adapter.CalendarAdapter;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calendar.ToggleCalendarView;

import app.input.TicketInfoView;

import app.ticket.presenter.CalendarPresenter2;

public class OneCalendarFragment extends MvpDialogFragment<CalendarPresenter2> implements TicketInfoView {

    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The adapter draws from calendarHelper, so after any change to the helper the adapter must be
     * refreshed with notifyDataSetChanged.
     */
    private CalendarAdapter adapter;
    private ToggleCalendarView calendarHelper;
    /**
     * Set only when show104 receives a non-null listener. Without one, picking a date just closes
     * the dialog.
     */
    private DateSelectListener callback;

    public static void show104(AppCompatActivity activity, CalendarBaseMonthModel defaultModel, CalendarOneWayModel calendarModel, DateSelectListener listener) {
        OneCalendarFragment fragment = new OneCalendarFragment();
        if (listener != null) {
            fragment.setCallback(listener);
        }
        fragment.setArguments(createArguments(defaultModel, calendarModel));
        fragment.showIn(activity, OneCalendarFragment.class.getSimpleName());
    }

    public static Bundle createArguments(CalendarBaseMonthModel defaultModel, CalendarOneWayModel calendarModel) {
        Bundle extras = new Bundle();
        extras.putSerializable("defaultMonthModel", defaultModel);
        extras.putSerializable("calendarModel", calendarModel);
        return extras;
    }

    /**
     * The argument is not used; the reported date is read back from the helper and converted with
     * toPrice. The dialog dismisses even when no callback or no selection exists.
     */
    private void onDateSelected(CalendarBaseModel calendarBaseModel) {
        adapter.notifyDataSetChanged();
        if (callback != null && calendarHelper.getSelectedDate() != null) {
            CalendarBaseModel dateModel = calendarHelper.getSelectedDate();
            callback.onDatePicked(dateModel.toPrice());
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_calendar;
    }

    public void setCallback(DateSelectListener callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.DialogBottomAnimation;
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.ticket_line));
        // Formats ticket_line_info with the line and adult strings and renders it as HTML. This
        // replaces the plain title that setupDialogWithTitle set.
        String fact = String.format(getString(R.string.ticket_line_info), getString(R.string.ticket_line), getString(R.string.trip_adult));
        tv_toolbar_title.setText(Html.fromHtml(fact));

        Bundle extras = getArguments();

        CalendarBaseMonthModel defaultModel = (CalendarBaseMonthModel) extras.getSerializable("defaultMonthModel");
        // The helper's constructor takes the maximum date before the minimum.
        calendarHelper = new ToggleCalendarView(getActivity(), defaultModel.max, defaultModel.min);

        CalendarOneWayModel calendarModel = (CalendarOneWayModel) extras.getSerializable("calendarModel");
        // For these three fromTypes the filter starts from the joined min and max dates.
        // showTicketInfo replaces it for the same types once results arrive.
        if (TextHelper.contentEquals3(calendarModel.fromType, "norviTecBook") ||
                TextHelper.contentEquals3(calendarModel.fromType, "veldeLix") ||
                TextHelper.contentEquals3(calendarModel.fromType, "dorreLioBook")) {
            String dateStr = DateUtils.joinDates(defaultModel.min.toPrice(), defaultModel.max.toPrice());
            calendarHelper.setPriceFilter(dateStr);
        }

        calendarHelper.setSelectedDate(CalendarDateUtils.formatSelectDate(defaultModel.selectDate));
        adapter = new CalendarAdapter(defaultModel.month, calendarHelper);
        calendarHelper.setSelectDateChangedListener(calendarBaseModel -> onDateSelected(calendarBaseModel));
        recyler_view_calendar.addItemDecoration(new MonthDecoration(hostActivity, defaultModel.month));
        recyler_view_calendar.setAdapter(adapter);
        // Each month entry is an array holding the year at [0] and the month at [1]. The list
        // scrolls to the first entry matching the selected date and stays in place if none
        // matches.
        for (int i = 0; i < defaultModel.month.size(); i++) {
            if (defaultModel.month.get(i)[0] == calendarHelper.getSelectedDate().getYear() &&
                    defaultModel.month.get(i)[1] == calendarHelper.getSelectedDate().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        // The presenter is created last here, and onViewReady depends on it.
        presenter = new CalendarPresenter2();
    }

    /**
     * The query depends on fromType. veldeLix sends no parameters. If org or dst is blank, only
     * dorreLioBook and norviTecBook query, by productId. If both are set, only ticketBook and
     * ticketMileageBook query. Any other combination sends nothing.
     */
    @Override
    protected void onViewReady() {
        CalendarOneWayModel calendarModel = (CalendarOneWayModel) getArguments().getSerializable("calendarModel");
        String org = calendarModel.org;
        String dst = calendarModel.dst;
        String fromType = calendarModel.fromType;
        // The same map serves as the request parameters, and for veldeLix it stays empty.
        Map<String, Object> employee = new HashMap<>();
        if (TextHelper.contentEquals3(fromType, "veldeLix")) {
            // 高铁
            presenter.queryMultiCalendar(employee);
        } else if (TextHelper.isBlankOrNull(org) || TextHelper.isBlankOrNull(dst)) {
            if (TextHelper.contentEquals3(fromType, "dorreLioBook")) {
                employee.put("productId", calendarModel.productId);
                employee.put("roundTrip", calendarModel.roundTrip);
                presenter.queryTrainCalendar(employee);
            } else if (TextHelper.contentEquals3(fromType, "norviTecBook")) {
                employee.put("productId", calendarModel.productId);
                presenter.queryTicketCalendar(employee);
            }
        } else {
            //请求航班日历
            if (TextHelper.contentEquals3(fromType, "ticketBook")) {
                employee.put("org", org);
                employee.put("dst", dst);
                // Each transfer flag is "1" only when its field equals "1", and "0" otherwise.
                employee.put("isTransOrg", TextHelper.contentEquals3(calendarModel.orgTrans, "1") ? "1" : "0");
                employee.put("isTransDst", TextHelper.contentEquals3(calendarModel.dstTrans, "1") ? "1" : "0");
                presenter.queryFlightCalendar(employee);
            } else if (TextHelper.contentEquals3(fromType, "ticketMileageBook")) {
                employee.put("org", org);
                employee.put("dst", dst);
                employee.put("airCarrier", calendarModel.companyCode);
                // A non-blank backDate makes this a round-trip query with rtType "1"; otherwise
                // only the calendar status is requested.
                if (!TextHelper.isBlankOrNull(calendarModel.backDate)) {
                    //rt
                    employee.put("backDate", ObjectUtils.toSafeString(calendarModel.backDate));
                    employee.put("rtType", "1");
                    presenter.queryRtCalendar(employee);
                } else {
                    presenter.queryCalendarStatus(employee);
                }
            }
        }
    }

    @Override
    public void showTicketInfo(Map<String, Object> map) {
        CalendarOneWayModel calendarModel = (CalendarOneWayModel) getArguments().getSerializable("calendarModel");
        // 高铁
        boolean isVeldeLix = TextHelper.contentEquals3(calendarModel.fromType, "veldeLix");
        if (TextHelper.contentEquals3(calendarModel.fromType, "norviTecBook")
                || TextHelper.contentEquals3(calendarModel.fromType, "dorreLioBook")
                || isVeldeLix) {
            CalendarBaseMonthModel calendarMonth = (CalendarBaseMonthModel) getArguments().getSerializable("defaultMonthModel");
            // The filter string starts with the month model's unselected dates, then adds
            // qualifying days from min to max. Each added day is followed by a comma.
            List<String> list = DateUtils.getDateStrings(calendarMonth.min.toPrice(), calendarMonth.max.toPrice());
            StringBuffer sb = new StringBuffer();
            sb.append(calendarMonth.getUnSelectedDates());
            if (ListUtils.isNotEmpty(list)) {
                for (String key : list) {
                    // veldeLix adds days missing from the result. The other two types add days
                    // that are present but have a blank price, and never add missing days. For
                    // example, with days A, B and C, where A has a price and B has an empty one,
                    // veldeLix adds "C," and the others add "B,".
                    if (isVeldeLix) {
                        if (!map.containsKey(key)) {
                            sb.append(key + ",");
                        }
                    } else {
                        if (map.containsKey(key) && TextHelper.isBlankOrNull(ObjectUtils.toSafeString(((Map) map.get(key)).get("price")))) {
                            sb.append(key + ",");
                        }
                    }
                }
            }
            calendarHelper.setPriceFilter(sb.toString());
        }
        // The extras are set for every fromType, including those that skip the filter step.
        calendarHelper.setExtras(map);
        adapter.notifyDataSetChanged();
    }

    public interface DateSelectListener {
        void onDatePicked(String date);
    }

}
