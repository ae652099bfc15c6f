/*
 * Shows a half-screen range calendar for picking a departure and a return date, with a two-page
 * indicator whose titles show the chosen dates. bindContent builds the RangeCalendarView and
 * adapter from the serialized model, seeds startDate and backDate, sets up the indicator and
 * creates the RtPresenter. onViewReady then queries the presenter using the arguments' city codes
 * and fromType, and results return through showTicketData as the controller's extras. Picking a
 * start date re-queries, and picking the end date reports both dates and closes after a short
 * delay.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.CalendarDateUtils;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.common.widget.recycleview.MonthDecoration;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.ticketbook.view.CalendarHtmlTitleView;

import app.network.rx.RxTaskHelper;

import calendar.RangeCalendarView;

import app.input.TicketDataView;

import app.ticket.presenter.RtPresenter;

import app.booking3.TripTypeChecker;

import com.zalnolia.talrarix.common.utils.DensityUtils;

import navigator.CommonNavigator;

import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;

import indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultRangeCalendarFragment extends MvpDialogFragment<RtPresenter> implements TicketDataView {

    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in bindContent and redrawn whenever the controller's selection or extras change.
     */
    private RangeCalendarAdapter adapter;
    private RangeCalendarView rangeController;
    private RangeSelectListener rangeListener;
    /**
     * Title views for the indicator pages, added as the navigator asks for them.
     * onDateRangeSelected reaches pages 0 and 1 by index, so both must exist before a date is
     * picked.
     */
    private List<CalendarHtmlTitleView> titleViews = new ArrayList<>();
    /**
     * Start and return dates as strings. New title views are built from them, and startDate is the
     * date that each query sends.
     */
    private String startDate;
    private String backDate;


    private void setupIndicator(String tripType) {
        // The two empty titles only fix the page count at two; the visible text comes from
        // CalendarHtmlTitleView.
        List<String> titles = Arrays.asList("", "");
        List<View> views = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Blank pages; the pager carries no content and only supplies the indicator's page
            // position.
            views.add(new View(hostActivity));
        }
        view_pager.setAdapter(new MyViewAdapter(views));
        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.select_title_checked));
                indicator.setRoundRadius(DensityUtils.dpToPx(context, 3.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CalendarHtmlTitleView titleView = new CalendarHtmlTitleView(context, startDate, backDate, tripType);
                // The size check caps the list at three views, so title views created after that
                // are returned but not tracked.
                if (titleViews.size() <= 2) {
                    titleViews.add(titleView);
                }
                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.a(magic_indicator, view_pager);
        Bundle bundle = getArguments();
        // Without arguments, or without isGo, the return page is shown first.
        boolean isGo = false;
        if (bundle != null) {
            isGo = bundle.getBoolean("isGo", false);
        }

        view_pager.setCurrentItem(isGo ? 0 : 1);
    }

    private void onRangeChanged(CalendarBaseModel startModel, CalendarBaseModel endModel) {
        adapter.notifyDataSetChanged();
    }


    /**
     * The ticket variant of the arguments carries the two transport flags that onViewReady turns
     * into isTransOrg and isTransDst. The mileage variant carries companyCode instead.
     */
    public static Bundle createTicketArgs(CalendarBaseMonthModel model,
                                          String code, String backDestCode,
                                          String airDepTransport, String airArrTransport,
                                          boolean showLowerPrice, String fromType, boolean isGo) {
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        args.putBoolean("ticketLowerPrice", showLowerPrice);
        args.putString("departCityCode", code);
        args.putString("arriveCityCode", backDestCode);
        args.putString("airDepTransport", airDepTransport);
        args.putString("airArrTransport", airArrTransport);
        args.putString("fromType", fromType);
        args.putBoolean("isGo", isGo);
        return args;
    }

    public static Bundle createMileageArgs(CalendarBaseMonthModel model,
                                           String code, String backDestCode,
                                           boolean showLowerPrice, String fromType, String companyCode, boolean isGo) {
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        args.putBoolean("ticketLowerPrice", showLowerPrice);
        args.putString("departCityCode", code);
        args.putString("arriveCityCode", backDestCode);
        args.putString("fromType", fromType);
        args.putString("companyCode", companyCode);
        args.putBoolean("isGo", isGo);
        return args;
    }

    /**
     * Timer callback; the emitted value is ignored, and only the moment it fires matters.
     */
    private void dismissDelayed(Long aLong) throws Exception {
        dismiss();
    }

    private void onDateRangeSelected(CalendarBaseModel startModel, CalendarBaseModel endModel) {
        // A non-null end means the range is complete; otherwise only a new start date was chosen.
        if (endModel != null) {
            backDate = endModel.toPrice();
            if (rangeListener != null) {
                // Both dates are reported as their toPrice() text before the dismissal is
                // scheduled.
                rangeListener.onRangeSelected(startModel.toPrice(), endModel.toPrice());
            }
            // Dismissal waits 200 ms, so the title and page updates below are applied before the
            // dialog closes.
            RxTaskHelper.subscribeAfterMillis(hostActivity, 200, aLong -> dismissDelayed(aLong));
            titleViews.get(1).setBackDate(backDate);
            view_pager.setCurrentItem(1);
        } else {
            startDate = startModel.toPrice();
            titleViews.get(0).setStartDate(startDate);
            titleViews.get(1).setBackDate("");
            // Re-runs the query, because onViewReady reads startDate, which now holds the new
            // start.
            onViewReady();
            view_pager.setCurrentItem(0);
            // Empties the extras so that cells do not keep data fetched for the previous start
            // date until showTicketData supplies new data.
            rangeController.setExtras(new HashMap<>());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ticket entry point. It always passes true for ticketLowerPrice and uses the ticket argument
     * set, so fromType decides in onViewReady which query runs.
     */
    public static void show10(AppCompatActivity activity, CalendarBaseMonthModel model,
                             String code, String backDestCode, String airDepTransport,
                             String airArrTransport, String fromType
            , boolean isGo,
                             RangeSelectListener rangeListener) {
        DefaultRangeCalendarFragment instance = new DefaultRangeCalendarFragment();
        if (rangeListener != null) {
            instance.setRangeListener(rangeListener);
        }
        instance.setArguments(createTicketArgs(model,
                code, backDestCode, airDepTransport, airArrTransport, true, fromType, isGo));
        instance.showInActivity(activity, DefaultRangeCalendarFragment.class.getSimpleName());
    }

    /**
     * Mileage entry point. It passes companyCode, which onViewReady sends as airCarrier when
     * fromType is ticketMileageBook.
     */
    public static void showMileage(AppCompatActivity activity, CalendarBaseMonthModel model,
                                  String code, String backDestCode, String fromType,
                                  String companyCode, boolean isGo,
                                  RangeSelectListener rangeListener) {
        DefaultRangeCalendarFragment instance = new DefaultRangeCalendarFragment();
        if (rangeListener != null) {
            instance.setRangeListener(rangeListener);
        }
        instance.setArguments(createMileageArgs(model, code, backDestCode, true, fromType, companyCode, isGo));
        instance.showInActivity(activity, DefaultRangeCalendarFragment.class.getSimpleName());
    }

    public void setRangeListener(RangeSelectListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    @Override
    public void showTicketData(Map<String, Object> result) {
        rangeController.setExtras(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_default_range_calendar;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.myDialogFragmentHalfScreen;
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.departure_date));
        String htmlValueForm = String.format(getString(R.string.FLIGHT_00264),
                getString(R.string.departure_date), getString(R.string.free_calendar_title));
        tv_toolbar_title.setText(Html.fromHtml(htmlValueForm));
        Bundle bundle = getArguments();
        CalendarBaseMonthModel model = (CalendarBaseMonthModel) bundle.getSerializable("model");
        // tripType defaults to empty when the key is absent. It picks the extra ticket texts below
        // and is passed to every title view.
        String tripType = bundle.getString("tripType", "");
        rangeController = new RangeCalendarView(getActivity(), model.max, model.min, true);
        adapter = new RangeCalendarAdapter(model.month, rangeController);
        // Start and end come from the model's selectDate and selectBackDate strings.
        rangeController.setStartDate(CalendarModel.getInstance(model.selectDate));//开始时间
        rangeController.setEndDate(CalendarModel.getInstance(model.selectBackDate));// 结束时间
        rangeController.setOnSelectDateListener((startDate, endDate) -> onRangeChanged(startDate, endDate));
        // For multi-trip types, the controller's three ticket texts become FLIGHT_00145,
        // FLIGHT_00258 and FLIGHT_00146.
        if (TripTypeChecker.isMoreTrip(tripType)){
            rangeController.setTicketTexts(getString(R.string.FLIGHT_00145),
                    getString(R.string.FLIGHT_00258), getString(R.string.FLIGHT_00146));
        }
        CalendarBaseModel calendarModel = CalendarDateUtils.toCalendarModel(model.selectDate);
        rangeController.setOnSelectDateListener((startDate, endDate) -> onDateRangeSelected(startDate, endDate));
        recyler_view_calendar.addItemDecoration(new MonthDecoration(hostActivity, model.month));
        recyler_view_calendar.setAdapter(adapter);
        // Scrolls to the first month entry whose year and month, in array slots 0 and 1, match
        // selectDate: a match at index 2 scrolls to position 2. With no match the list stays at
        // the top.
        for (int i = 0; i < model.month.size(); i++) {
            if (model.month.get(i)[0] == calendarModel.getYear()
                    && model.month.get(i)[1] == calendarModel.getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        // Must be set before setupIndicator, because its title views are built from these two
        // values.
        startDate = model.selectDate;
        backDate = model.selectBackDate;
        setupIndicator(tripType);
        // Created last, so onViewReady, which calls the presenter, must run after bindContent.
        presenter = new RtPresenter();

    }

    @Override
    protected void onViewReady() {
        Bundle arguments = getArguments();
        // Keys that are missing from the arguments become empty strings.
        String departCityCode = arguments.getString("departCityCode", "");
        String arriveCityCode = arguments.getString("arriveCityCode", "");
        String airDepTransport = arguments.getString("airDepTransport", "");
        String airArrTransport = arguments.getString("airArrTransport", "");
        String fromType = arguments.getString("fromType", "");
        // Without both city codes no query is made, and the extras keep their current value.
        if (StringUtils2.isBlankOrNull(departCityCode)
                || StringUtils2.isBlankOrNull(arriveCityCode))
            return;
        Map<String, Object> conditionMap = new HashMap<>();
        conditionMap.put("org", departCityCode);
        conditionMap.put("dst", arriveCityCode);
        // Each transport flag is sent as 1 only when contentEquals3 matches the argument against
        // "1", and as 0 otherwise, so the mileage path, which has no transport flags, sends 0 for
        // both.
        conditionMap.put("isTransOrg", StringUtils2.contentEquals3(airDepTransport, "1") ? "1" : "0");
        conditionMap.put("isTransDst", StringUtils2.contentEquals3(airArrTransport, "1") ? "1" : "0");
        // startDate is the field, so after a new start pick the query asks about that date rather
        // than the model's date.
        conditionMap.put("date", startDate);
        conditionMap.put("rtType", "1");
        // Only these two fromType values trigger a query; any other value leaves the calendar
        // without extras.
        if (StringUtils2.contentEquals3(fromType, "ticketBook")) {
            presenter.queryRtInfo(conditionMap);
        } else if (StringUtils2.contentEquals3(fromType, "ticketMileageBook")) {
            // Mileage queries also carry the carrier code and go to queryRtDetail instead of
            // queryRtInfo.
            conditionMap.put("airCarrier", arguments.getString("companyCode", ""));
            presenter.queryRtDetail(conditionMap);
        }
    }

    public interface RangeSelectListener {

        /**
         * Both dates arrive as the toPrice() text of the chosen start and end models.
         */
        void onRangeSelected(String startDate, String backDate);
    }
}
