/*
 * A flight column that shows a strip of departure dates above a list of flights and opens
 * calendar, filter and sort dialogs. setupView must run before the data methods, because it
 * creates flightAdapter and stores the FlightActionListener that refreshFlightList, date picks and
 * dialog results report to. The host pushes dates and flights in through setDates, setSelectDate
 * and refreshFlightList, and user choices flow back out through the listener. onScrollProgress
 * fades the controls in and out, and tv_filter's tag holds the last applied alpha, which onclick
 * reads to ignore taps on faded controls. Sorting reorders flightModels in place, the list also
 * passed to the adapter's constructor and rebound with replaceData.
 */
package com.zalnolia.talrarix.travelservice.air_train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFilterFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.shadowadapter.VeldeLixShadowAdapter;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;
import com.zalnolia.talrarix.travelservice.air_train.adapter.VeldeLixDateAdapter;
import com.zalnolia.talrarix.travelservice.air_train.adapter.VeldeLixFlightAdapter;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogVeldelixFilter;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogVeldelixSort;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ticket.TicketVeldeLixParams;
import ticket.TicketPriceComparator;
import app.ticket3.DepartureTimeComparator;
import app.ticket3.TotalTimeComparator;

public class VeldeLixFlightView extends LinearLayout implements VeldeLixDateAdapter.DateSelectListener {
    /**
     * Fraction of the screen width that onMeasure forces this view to; for example 0.7 of a 1080
     * px screen gives 756 px.
     */
    private final float widthRatio = 0.7f;
    @BindView(R.id.recycle_view_top)
    RecyclerView recycle_view_top;
    @BindView(R.id.recycle_view_flight)
    RecyclerView recycle_view_flight;
    @BindView(R.id.tv_title_info)
    TextView tv_title_info;
    @BindView(R.id.rl_flight_title)
    RelativeLayout rl_flight_title;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_left_flightdate)
    TextView tv_left_flightdate;
    @BindView(R.id.tv_right_flightdate)
    TextView tv_right_flightdate;
    @BindView(R.id.tv_calendar)
    TextView tv_calendar;

    /**
     * Backing list for the flight list: cleared and refilled by refreshFlightList, sorted in place
     * by sortFlights, and returned as the same object by getFlightModels.
     */
    private final List<TicketFlightInfoModel> flightModels = new ArrayList<>();
    /**
     * Date strip contents, replaced by setDates and rebound with replaceData when setSelectDate
     * changes the selection.
     */
    private final List<TicketLowerCalendarModel> dateModels = new ArrayList<>();

    private VeldeLixFlightAdapter flightAdapter;
    private VeldeLixDateAdapter dateAdapter;
    /**
     * Set in setupView; it chooses the filter dialog and is passed along with each filter and sort
     * change.
     */
    private boolean isOneWay = true;
    /**
     * Set by the host; together with isInbound it decides which empty view refreshFlightList
     * shows.
     */
    private boolean isCurrentRight = false;
    /**
     * Copied from isLocationLeft in setupView; the 12-month calendar branch in showCalendar needs
     * it false and isOneWay true.
     */
    private boolean isInbound = false;
    private List<TicketFilterModel> filterModelList;
    private List<TicketFilterModel> sortModelList;

    /**
     * When non-blank it limits selectable dates: showCalendar blocks the days before it, and
     * onDateSelected rejects a date when compareDayStrings(rightMinDate, date) returns 1.
     */
    private String rightMinDate;
    private FlightActionListener listener;
    private MvpBaseActivity activity;

    /**
     * 排序比较器
     */
    private final TicketPriceComparator sortTimeComparator = new TicketPriceComparator();
    /**
     * Each of the three comparators has its direction set right before every use in sortFlights,
     * so an earlier sort choice never carries into the next one.
     */
    private final DepartureTimeComparator sortPriceComparator = new DepartureTimeComparator();
    private final TotalTimeComparator sortDifferenceComparator = new TotalTimeComparator();

    /**
     * Inflates and binds the layout through initView; the flight adapter is created later, in
     * setupView.
     */
    public VeldeLixFlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VeldeLixFlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the view's fixed parts: inflates view_veldelix_flight into this view, attaches the
     * date adapter over dateModels and builds the default sort options, which need the Context for
     * their labels.
     */
    public void initView(Context context) {
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.bg);
        // Binding must come first, because recycle_view_top and the other fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_veldelix_flight, this));
        dateAdapter = new VeldeLixDateAdapter(dateModels, this);
        recycle_view_top.setAdapter(dateAdapter);
        sortModelList = buildSortList(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is ignored; the width is always screen width times widthRatio,
        // and only the height spec is passed through.
        int w = (int) (DeviceUtils.getScreenWidth() * widthRatio);
        int ww = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        super.onMeasure(ww, heightMeasureSpec);
    }

    @OnClick({R.id.tv_filter, R.id.tv_sort, R.id.tv_calendar})
    public void onclick(View v) {
        // With no tag yet the alpha counts as 0, so taps on filter, sort or calendar do nothing
        // until applyScrollAlpha has faded the controls in past 0.5.
        float filterAlpha = tv_filter.getTag() != null ? (float) tv_filter.getTag() : 0;
        if (!isMostlyVisible(filterAlpha)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_filter:
                showFilter();
                break;
            case R.id.tv_sort:
                showSort();
                break;
            case R.id.tv_calendar:{
                showCalendar();
                break;
            }
        }

    }
    /**
     * alpha 大于 0.5 时视为 mostly visible
     *
     * @param alpha 控件的alpha属性值
     * @return 是否mostly visible
     */
    public static boolean isMostlyVisible(float alpha) {
        // BigDecimal.valueOf works from the value's decimal string and 0.5d is exact in binary, so
        // the boundary is sharp: 0.5 gives false and 0.51f gives true.
        BigDecimal bgAlpha = BigDecimal.valueOf(alpha);

        return bgAlpha.compareTo(new BigDecimal(0.5d)) > 0;
    }

    private void showCalendar() {
        if (!isInbound && isOneWay) {
            // Built from the selected date and today with a last argument of 12, against 3 in the
            // other branch; no dates are blocked here.
            CalendarBaseMonthModel calendarModel = CalendarBaseMonthModel.Companion.simpleMonth(dateAdapter.getSelectedDate(), DateUtils.getCurrentDate(), 0, 12);
            CalendarOneWayModel calendarOneWayModel = new CalendarOneWayModel("", "");
            // Both calendar callbacks end in onDateSelected(date, true), so a calendar pick passes
            // the same rightMinDate check as a tap on the date strip.
            OneCalendarFragment.show104((AppCompatActivity) getContext(), calendarModel, calendarOneWayModel, date -> onSingleDatePicked(date));
        } else {
            CalendarBaseMonthModel calendarModel = CalendarBaseMonthModel.Companion.simpleMonth(dateAdapter.getSelectedDate(), DateUtils.getCurrentDate(), 0, 3);
            if (!TextHelper.isBlankOrNull(rightMinDate)) {// 如果右航班存在
                // Blocks each day that DateUtils.getDateStrings returns from today up to the day
                // before rightMinDate.
                List<String> unSelectDates = DateUtils.getDateStrings(DateUtils.getCurrentDate(), DateUtils.addDays(rightMinDate, -1));
                StringBuilder sb = new StringBuilder();
                if (ListUtils.isNotEmpty(unSelectDates)) {
                    for (String date : unSelectDates) {
                        // Joined into one comma-separated string with a trailing comma, the form
                        // handed to setUnSelectedDates.
                        sb.append(date + ",");
                    }
                }
                calendarModel.setUnSelectedDates(sb.toString());
            }
            CalendarOneWayModel calendarOneWayModel = new CalendarOneWayModel("", "", "veldeLix", "");
            OneCalendarFragment.show104((AppCompatActivity) getContext(), calendarModel, calendarOneWayModel, date -> onReturnDatePicked(date));
        }
    }

    private void showFilter() {
        if (isOneWay) {
            // One-way columns use DialogFilterFragment and the others DialogVeldelixFilter; both
            // results are stored in filterModelList and forwarded with isOneWay.
            DialogFilterFragment.show78((AppCompatActivity) getContext(), filterModelList, true, list -> onFilterSelected(list));
        } else {
            DialogVeldelixFilter.show((AppCompatActivity) getContext(), filterModelList, list -> onVeldeLixFilterSelected(list));
        }
    }

    private void showSort() {
        DialogVeldelixSort.show((AppCompatActivity) getContext(), sortModelList, list -> onSortSelected(list));
    }

    private List<TicketFilterModel> buildSortList(Context context) {
        List<TicketFilterModel> sortList = new ArrayList<>();
        // Three groups, each a header entry followed by two options; the options carry the
        // filterType keys "time", "price" and "difference" that sortFlights matches on.
        sortList.add(new TicketFilterModel(true, context.getString(R.string.text_flightFebruary)));
        // 起飞
        sortList.add(new TicketFilterModel(context.getString(R.string.text_late), "time", true));
        sortList.add(new TicketFilterModel(context.getString(R.string.text_early), "1", "time"));
        // 总时长
        sortList.add(new TicketFilterModel(true, context.getString(R.string.text_totalTime)));
        sortList.add(new TicketFilterModel(context.getString(R.string.text_long), "price", false));
        sortList.add(new TicketFilterModel(context.getString(R.string.text_short), "1", "price"));
        // 时间差
        sortList.add(new TicketFilterModel(true, context.getString(R.string.text_timedifference)));
        sortList.add(new TicketFilterModel(context.getString(R.string.text_big), "difference", false));
        sortList.add(new TicketFilterModel(context.getString(R.string.text_small), "1", "difference"));
        return sortList;
    }

    /**
     * Calendar picks always reach onDateSelected with click set to true.
     */
    private void onSingleDatePicked(String date) {
        onDateSelected(date, true);
    }

    private void onReturnDatePicked(String date) {
        onDateSelected(date, true);
    }

    /**
     * Keeps the returned list so the next dialog opens with it, then hands it to the listener.
     */
    private void onFilterSelected(List list) {
        filterModelList = list;
        listener.onFilterChanged(list, isOneWay);
    }

    private void onVeldeLixFilterSelected(List list) {
        filterModelList = list;
        listener.onFilterChanged(list, isOneWay);
    }

    private void onSortSelected(List list) {
        sortModelList = list;
        listener.onSortChanged(list, isOneWay);
    }

    /**
     * Fades filter, sort, the date strip and the calendar button with alpha, while the two date
     * labels fade the opposite way (1 - alpha). The alpha is saved in tv_filter's tag for onclick
     * and onScrollProgress. Only at exactly 0 or 1 does the flight adapter get the new offset and
     * a full rebind, so intermediate values change alpha only.
     */
    private void applyScrollAlpha(float alpha) {
        tv_filter.setTag(alpha);
        tv_filter.setAlpha(alpha);
        tv_sort.setAlpha(alpha);
        if (alpha == 0 || alpha == 1) {
            flightAdapter.setOffset(alpha);
            flightAdapter.replaceData(flightModels);
        }
        tv_left_flightdate.setAlpha(1 - alpha);
        tv_right_flightdate.setAlpha(1 - alpha);
        recycle_view_top.setAlpha(alpha);
        // Taps on the date strip are accepted only while it is more than half visible.
        dateAdapter.setClickEnabled(isMostlyVisible(alpha));
        tv_calendar.setAlpha(alpha);
    }

    /**
     * Selects the adapter's first item; an empty list leaves the selection untouched.
     */
    private void selectFirstFlight() {
        List<TicketFlightInfoModel> data = flightAdapter.getData();
        if (ListUtils.isNotEmpty(data)) {
            flightAdapter.selectFlight(data.get(0));
        }
    }

    /**
     * Restores the real adapters after showShadowViews swapped in placeholders.
     */
    public void bindAdapters() {
        recycle_view_top.setAdapter(dateAdapter);
        recycle_view_flight.setAdapter(flightAdapter);
    }

    @Override
    public void onDateSelected(String date, boolean click) {
        // With no rightMinDate, any date is accepted.
        boolean result = true;
        if (!TextHelper.isBlankOrNull(rightMinDate)) {

            result = DateUtils.compareDayStrings(rightMinDate, date) != 1;
        }
        // A rejected date shows an alert and leaves both the selection and the listener untouched.
        if (!result) {
            DialogUtils.showAlertMessage((AppCompatActivity) getContext(), getContext().getString(R.string.text_air_error_tip));
            return;
        }
        dateAdapter.setSelectedDate(date);
        listener.onDateSelected(date, click);
        // A full refresh redraws both the old and the new selected cell.
        dateAdapter.notifyDataSetChanged();
    }

    public List<TicketFilterModel> getFilterModelList() {
        return filterModelList;
    }

    public List<TicketFlightInfoModel> getFlightModels() {
        return flightModels;
    }

    /**
     * Linear search for the item whose flightID matches the adapter's selected id; returns null
     * when nothing matches or the list is empty.
     */
    public TicketFlightInfoModel getSelectedModel() {
        List<TicketFlightInfoModel> data = flightAdapter.getData();
        if (ListUtils.isNotEmpty(data)) {
            for (TicketFlightInfoModel datum : data) {
                if (TextHelper.contentEquals(datum.flightID, flightAdapter.getSelectedFlightId())) {
                    return datum;
                }
            }
        }
        return null;
    }

    public List<TicketFilterModel> getSortModelList() {
        return sortModelList;
    }

    /**
     * Filters the stream of scroll fractions: a value is applied when it is exactly 0 or 1 and
     * differs from the last applied one, or when it jumps at least 0.5 from it. Without a tag the
     * last value counts as -1, so a first value in 0..1 is always applied. With a last value of
     * 0.2, 0.3 is dropped, 1.0 is applied, and 0.8 is applied because it jumps 0.6.
     */
    public void onScrollProgress(float percent) {
        // 判断滚动的上一次状态
        float oldPercent = tv_filter.getTag() != null ? (float) tv_filter.getTag() : -1;
        BigDecimal bigPer = BigDecimal.valueOf(percent);
        BigDecimal bigOldPer = BigDecimal.valueOf(oldPercent);
        // 中间值或与上次相同，且变化幅度小于0.5时不刷新
        boolean ignorable = (bigPer.compareTo(BigDecimal.ZERO) != 0 && bigPer.compareTo(BigDecimal.ONE) != 0)
                || (bigPer.compareTo(bigOldPer) == 0);
        boolean result = bigPer.subtract(bigOldPer).abs().compareTo(new BigDecimal(0.5d)) >= 0;
        if (ignorable && !result) {
            return;
        }
        applyScrollAlpha(percent);
    }

    public void setCurrentRight(boolean currentRight) {
        isCurrentRight = currentRight;
    }

    /**
     * Copies dates into dateModels, so null or empty input leaves the strip empty; the view is
     * made visible either way.
     */
    public void setDates(List<TicketLowerCalendarModel> dates) {
        dateModels.clear();
        if (!ListUtils.isNotEmpty(dates)) {
            dates = new ArrayList<>();
        }
        dateModels.addAll(dates);
        dateAdapter.replaceData(dateModels);
        setVisibility(VISIBLE);
    }

    public void setFilterModelList(List<TicketFilterModel> filterModelList) {
        this.filterModelList = filterModelList;
    }

    public void setRightMinDate(String rightMinDate) {
        this.rightMinDate = rightMinDate;
    }

    /**
     * 设置日期
     */
    public void setSelectDate(String date) {
        // Marks the date in the strip, clears the flight list and sets its empty view through
        // refreshFlightList(null, true), then writes the formatted date into both date labels.
        dateAdapter.setSelectedDate(date);
        dateAdapter.replaceData(dateModels);
        refreshFlightList(null, true);
        // 设置日期
        date = DateUtils.formatShortDate(getContext(), date, " ");
        tv_left_flightdate.setText(date);
        tv_right_flightdate.setText(date);
    }

    public void setSortModelList(List<TicketFilterModel> sortModelList) {
        this.sortModelList = sortModelList;
    }

    /**
     * Scrolls the date strip so the selected date sits at its left edge; the cast needs
     * recycle_view_top to use a LinearLayoutManager. When autoSelect is true, it then selects the
     * first flight.
     */
    public void scrollToSelected(boolean autoSelect) {
        // 滑到选中日期
        int scroll = TicketVeldeLixParams.findDepartureIndex(dateAdapter.getSelectedDate(), dateAdapter.getData());
        ((LinearLayoutManager) recycle_view_top.getLayoutManager()).scrollToPositionWithOffset(scroll, 0);
        // 默认选中第一个航班
        if (autoSelect) {
            selectFirstFlight();
        }
    }

    /**
     * Replaces the flights and clears the selection. With flights, the strip's selected date
     * becomes the planned departure date of the first model's first segment, so that model needs
     * at least one segment. With none, an empty view is set instead. refresh set to false skips
     * the rebind, and listener.onDataChanged is called in every case.
     */
    public void refreshFlightList(List<TicketFlightInfoModel> models, boolean refresh) {
        flightModels.clear();
        flightAdapter.clearSelectedFlight();
        if (ListUtils.isNotEmpty(models)) {
            String date = models.get(0).flightSegmentList.get(0).flightDepdatePlan;
            dateAdapter.setSelectedDate(date);
            flightModels.addAll(models);
        } else {
            // 是否显示暂无航班
            if (VeldeLixFlightView.this.isCurrentRight || isInbound) {
                int emptyText = R.string.text_no_veldeLix;
                if (ListUtils.isNotEmpty(filterModelList)) {
                    for (TicketFilterModel model : filterModelList) {
                        if (model.isSelected) {
                            emptyText = R.string.text_hostorySearchNone;
                            break;
                        }
                    }
                }
                flightAdapter.setEmptyView(EmptyView.createWithTextRes(getContext(), emptyText));
            } else {
                flightAdapter.setEmptyView(R.layout.view_veldelix_nodate, (ViewGroup) recycle_view_flight.getParent());
            }
        }
        if (refresh) {
            flightAdapter.replaceData(flightModels);
        }
        listener.onDataChanged();
    }

    /**
     * @param activity       Activity容器
     * @param isLocationLeft 当前航班是否在左边
     * @param isOneWay       是否为联程
     * @param actionListener 操作监听
     */
    public void setupView(MvpBaseActivity activity, boolean isLocationLeft,
                          boolean isOneWay, FlightActionListener actionListener) {
        this.activity = activity;
        this.listener = actionListener;
        // True exactly when isLocationLeft equals isOneWay: left with true and right with false
        // give true, while left with false and right with true give false. The backgrounds below
        // still use the isOneWay parameter, not this field.
        this.isOneWay = (isLocationLeft && isOneWay) || (!isLocationLeft && !isOneWay);
        isInbound = isLocationLeft;
        tv_title_info.setVisibility(isLocationLeft ? INVISIBLE : VISIBLE);
        tv_title_info.setText(this.isOneWay
                ? getContext().getString(R.string.text_oneWay)
                : getContext().getString(R.string.text_roundTrip));
        // The title text and arrow both follow the computed field.
        tv_title_info.setCompoundDrawablesWithIntrinsicBounds(this.isOneWay ? R.drawable.ic_ap_downarray : R.drawable.ic_ap_uparray, 0, 0, 0);
        // Date labels start fully transparent and applyScrollAlpha fades them in as the controls
        // fade out; each column also removes its own side's label entirely.
        tv_left_flightdate.setAlpha(0f);
        tv_right_flightdate.setAlpha(0f);
        int res;
        if (isLocationLeft) {
            res = isOneWay ? R.drawable.bg_round_left : R.drawable.bg_round_left2;
            tv_left_flightdate.setVisibility(GONE);
        } else {
            res = isOneWay ? R.drawable.bg_round_right : R.drawable.bg_round_right2;
            tv_right_flightdate.setVisibility(GONE);
        }
        rl_flight_title.setBackgroundResource(res);
        // Created here rather than in initView because it needs the computed flags and the
        // listener, so every method that touches flightAdapter needs setupView first.
        flightAdapter = new VeldeLixFlightAdapter(flightModels, this.isOneWay, isInbound, listener);
        recycle_view_flight.setAdapter(flightAdapter);
    }

    public void refreshFlightData() {
        listener.onDataChanged();
    }

    /**
     * Applies the first selected non-header sort option and then rebinds; with no selection the
     * list is rebound in its current order. Collections.sort is stable, so in the two-pass
     * branches the second sort sets the order and the first only breaks its ties.
     * isHavaLeftPadding on the chosen option flips the direction of that second pass, and the
     * option's label t becomes the sort button text.
     */
    public void sortFlights() {
        List<TicketFilterModel> list = getSortModelList();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                TicketFilterModel model = list.get(i);
                if (model.isHeader)
                    continue;
                if (model.isSelected) {
                    if (TextHelper.contentEquals(model.filterType, "time")) {
                        VeldeLixFlightView.this.sortTimeComparator.setAscending(true);
                        Collections.sort(flightModels, VeldeLixFlightView.this.sortTimeComparator);
                        VeldeLixFlightView.this.sortPriceComparator.setAsc(!model.isHavaLeftPadding());
                        Collections.sort(flightModels, VeldeLixFlightView.this.sortPriceComparator);
                    } else if (TextHelper.contentEquals(model.filterType, "price")) {
                        VeldeLixFlightView.this.sortPriceComparator.setAsc(true);
                        Collections.sort(flightModels, VeldeLixFlightView.this.sortPriceComparator);
                        VeldeLixFlightView.this.sortTimeComparator.setAscending(!model.isHavaLeftPadding());
                        Collections.sort(flightModels, VeldeLixFlightView.this.sortTimeComparator);
                    } else if (TextHelper.contentEquals(model.filterType, "difference")) {
                        VeldeLixFlightView.this.sortDifferenceComparator.setAsc(!model.isHavaLeftPadding());
                        Collections.sort(flightModels, VeldeLixFlightView.this.sortDifferenceComparator);
                    }
                    tv_sort.setText(model.t);
                    break;
                }
            }
        }
        flightAdapter.replaceData(flightModels);
    }

    /**
     * Swaps in placeholder adapters for both lists until bindAdapters puts the real ones back.
     */
    public void showShadowViews() {
        recycle_view_top.setAdapter(VeldeLixShadowAdapter.createDefault());
        recycle_view_flight.setAdapter(FlightShadowAdapter.createDefault());
    }

    /**
     * Host callbacks. This view calls onFilterChanged, onSortChanged, onDataChanged and
     * onDateSelected itself, and setupView passes the same listener to VeldeLixFlightAdapter.
     */
    public interface FlightActionListener {
        /**
         * 筛选条件变化
         *
         * @param list
         * @param isOneWay
         */
        void onFilterChanged(List<TicketFilterModel> list, boolean isOneWay);

        /**
         * 排序条件
         *
         * @param list
         * @param isOneWay
         */
        void onSortChanged(List<TicketFilterModel> list, boolean isOneWay);

        /**
         * 数据源改变
         */
        void onDataChanged();

        void onFlightSelected(TicketFlightInfoModel model, boolean isLocationLeft, boolean isOneWay);

        void onFlightClicked(TicketFlightInfoModel model);

        void onRetry();

        void onDateSelected(String date, boolean click);
    }
}
