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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.ticketbook.view.CalendarHtmlTitleView;
import com.zalnolia.talrarix.ticketbook.viewholder.MoreTripCalendarHoler;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.MapFlagView;

import app.ticket.presenter.PromotionPresenter;

import com.zalnolia.talrarix.common.utils.DensityUtils2;
import indicators.LinePagerIndicator;
import navigator.CommonNavigator;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import viewpager.SpeedScroller;

/**
 * Lets the user pick a departure date and then a return date on two calendar pages in a ViewPager,
 * with tab titles shown above them. bindContent reads a CalendarBaseMonthModel from the "model"
 * argument, seeds selectedDate, builds both pages and the tab navigator, and creates the
 * presenter. onViewReady needs that presenter: it reads the "flightqryTrips" list and asks for
 * promotions on the outbound and return legs. The results come back through showMapFlag into the
 * holder of the matching page. Picking a departure date updates the first title, preselects that
 * date in the return calendar and swipes to page 1. Picking a return date updates the second
 * title, reports both dates to dateListener and dismisses after 300 ms.
 */
public class MoreTripCalendarFragment
        extends MvpDialogFragment<PromotionPresenter>
        implements MapFlagView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Filled by getTitleView in navigator order: index 0 is the departure title and index 1 the
     * return title. The pick handlers index into it, so both titles must be created before a date
     * is picked.
     */
    private final List<CalendarHtmlTitleView> titleViews = new ArrayList<>();

    private DateSelectListener dateListener;
    /**
     * Starts as monthModel.selectDate and becomes the picked departure date; it is the first value
     * passed to onDateSelected.
     */
    private String selectedDate;
    private MoreTripCalendarHoler outboundHolder;
    private MoreTripCalendarHoler returnHolder;

    public interface DateSelectListener {
        void onDateSelected(String departureDate, String returnDate);
    }

    /**
     * Fires when the return date is picked. dateListener is set only when show32 receives a
     * non-null listener, so it may be null here.
     */
    private void onBackDatePicked(String date) {
        titleViews.get(1).setBackDate(date);
        if (dateListener != null) {
            dateListener.onDateSelected(selectedDate, date);
        }
        // The 300 ms delay keeps the dialog up briefly after the pick; the emitted value is
        // ignored by dismissOnResult.
        RxTaskHelper.subscribeAfterMillis(hostActivity, 300, aLong -> dismissOnResult(aLong));
    }

    /**
     * The Bundle must carry "model" (a CalendarBaseMonthModel) and "flightqryTrips" (a list with
     * at least two entries); nothing here checks this.
     */
    public static void show32(AppCompatActivity activity, Bundle bundle, DateSelectListener listener) {
        MoreTripCalendarFragment calendarFragment = new MoreTripCalendarFragment();
        if (listener != null) {
            calendarFragment.setDateListener(listener);
        }
        calendarFragment.setArguments(bundle);
        calendarFragment.showIn(activity, MoreTripCalendarFragment.class.getSimpleName());
    }

    private void setupPages(CalendarBaseMonthModel monthModel) {
        // Only the size of this list is used, and it fixes the page count at two; title text comes
        // from CalendarHtmlTitleView and selectedDate, not from these strings.
        List<String> pageTitles = Arrays.asList("", "");

        List<View> views = new ArrayList<>();
        for (int i = 0; i < pageTitles.size(); i++) {
            View contentView = View.inflate(hostActivity, R.layout.item_vp_more_trip_calendar,
                    null);
            // Page 0 is built with mode 0 and reports into onStartDatePicked; page 1 with mode 1
            // reports into onBackDatePicked.
            if (i == 0) {
                outboundHolder = new MoreTripCalendarHoler(hostActivity, contentView, monthModel,
                        0, departure -> onStartDatePicked(departure));
            } else {
                // 回程日期引导
                ToastUtils.showTextToast(getString(R.string.please_choose_return_date_1));
                returnHolder = new MoreTripCalendarHoler(hostActivity, contentView, monthModel,
                        1, date -> onBackDatePicked(date));
                // Only the return calendar is explicitly enabled here.
                returnHolder.setCalendarEnabled(true);
            }
            views.add(contentView);
        }

        view_pager.setAdapter(new MyViewAdapter(views));

        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                // The 3 dp corner radius is converted to pixels for the current screen density.
                indicator.setRoundRadius(DensityUtils2.dipToPx(context, 3f));
                // The indicator accelerates out at the start of a page change and decelerates with
                // factor 2 at the end.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CalendarHtmlTitleView simplePagerTitleView = new CalendarHtmlTitleView(context, selectedDate, "", "moreTrip");
                // The view is recorded only while the list holds two or fewer entries, so indexes
                // 0 and 1 always refer to the first two title views created.
                if (titleViews.size() <= 2) {
                    titleViews.add(simplePagerTitleView);
                }
                // Tapping a title smooth-scrolls to its page, and position is captured per title.
                simplePagerTitleView.setOnClickListener(v -> selectPage(position, v));
                return simplePagerTitleView;
            }

            private void selectPage(int position, View v) {
                view_pager.setCurrentItem(position, true);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding the indicator to the pager keeps the tabs in step with swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    private void onStartDatePicked(String startDate) {
        ToastUtils.showTextToast(getString(R.string.please_choose_return_date));
        selectedDate = startDate;
        titleViews.get(0).setStartDate(selectedDate);
        // Preselecting the departure date in the return calendar gives the second pick a starting
        // point; returnHolder exists because setupPages built both pages first.
        returnHolder.selectDate(CalendarModel.getInstance(startDate));
        view_pager.setCurrentItem(1, true);
    }

    /**
     * Takes the delayed value only to fit the callback shape; the value is ignored.
     */
    private void dismissOnResult(Long aLong) throws Exception {
        dismiss();
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.BottomDialogStyle;
        // The title set here is replaced a few lines later by the HTML version that names both the
        // outbound and return dates.
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.outbound_date));
        String insiderString = String.format(getString(R.string.cx_s_s_message),
                getString(R.string.outbound_date), getString(R.string.return_date));
        tv_toolbar_title.setText(Html.fromHtml(insiderString));
        CalendarBaseMonthModel monthModel = (CalendarBaseMonthModel) getArguments().getSerializable("model");
        // The scroller is installed on the pager before setupPages sets its adapter.
        SpeedScroller.setScroller(view_pager);
        // Seeding selectedDate before setupPages lets the title views built there show the initial
        // date.
        selectedDate = monthModel.selectDate;
        setupPages(monthModel);
        // presenter is created last, but onViewReady uses it, so bindContent has to complete
        // before onViewReady is called.
        presenter = new PromotionPresenter();
    }

    public void setDateListener(DateSelectListener listener) {
        this.dateListener = listener;
    }

    @Override
    public void showMapFlag(Map<String, Object> docMap, boolean isOutbound) {
        // The flag matches the second argument given to queryPromotion in onViewReady: true routes
        // to the departure page and false to the return page.
        if (isOutbound) {
            outboundHolder.updateExtras(docMap);
        } else {
            returnHolder.updateExtras(docMap);
        }
    }

    @Override
    protected void onViewReady() {
        // This is an unchecked cast; a null list or one with fewer than two entries fails on the
        // get calls below.
        List<TicketQryFlightModel> list = (List<TicketQryFlightModel>) getArguments().getSerializable("flightqryTrips");
        TicketQryFlightModel outbound = list.get(0);
        TicketQryFlightModel backbound = list.get(1);

        // Each leg's request sends its start and end cities under the keys "org" and "dst".
        Map<String, Object> outParams = new HashMap<>();
        outParams.put("org", outbound.startCity);
        outParams.put("dst", outbound.endCity);
        presenter.queryPromotion(outParams, true);

        Map<String, Object> backParams = new HashMap<>();
        backParams.put("org", backbound.startCity);
        backParams.put("dst", backbound.endCity);
        presenter.queryPromotion(backParams, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more_trip_ticket_calcendar;
    }
}
