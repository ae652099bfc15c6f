/*
 * Shows one group-buy flight product. The product parcel under "groupProductModel" fills the
 * static header in handleIntent. refreshData asks GroupFlightPresenter for flight options, and
 * results arrive through showGroupFlight, or through showFreeCalendar for non-one-way date
 * picking. showGroupFlight stores the result in flightModel, fills the horizontal date strip and
 * builds one pager card per option, keeping flightViewHolders in the same order as
 * flightModel.ffList. Choosing a date writes flightModel.date and reloads, onResult moves the "1"
 * selection flag between cards, and the pay button opens confirmation for the selected option,
 * while scrolling tints the toolbar and status bar.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import app.group.ticket.GroupFlightPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTravelTip;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.OneCalendarFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.RecyclerUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.common.widget.viewpager.WrapContentHeightViewPager;
import com.zalnolia.talrarix.find.group_book.view.FlightOneViewHolder;
import com.zalnolia.talrarix.find.group_book.view.FlightTwoViewHolder;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDateAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.CalendarCache;
import app.fenvara.GroupCalendarView;
import app.callback7.IntResultListener;
import app.ticket2.TicketBookHelper;
import app.norvitec.FenvaRaHelper;
import app.imageload.ImageLoader;

/**
 * 团购品-机票信息页
 *
 */
@NBSInstrumented

public class NorviTecFlightActivity extends MvpBaseActivity<GroupFlightPresenter> implements GroupCalendarView
        , TicketDateAdapter.DateSelectListener, NestedScrollView.OnScrollChangeListener, IntResultListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.iv_show_bg)
    ImageView iv_show_bg;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager view_pager;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nest_scroll_view;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.recycle_view_date)
    RecyclerView recycle_view_date;
    @BindView(R.id.view_left_shadow)
    View view_left_shadow;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    //顶部部分
    @BindView(R.id.tv_flag_type)
    TextView tv_flag_type;
    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_flight_title)
    TextView tv_flight_title;
    @BindView(R.id.tv_flight_summary)
    TextView tv_flight_summary;
    @BindView(R.id.tv_price_info)
    TextView tv_price_info;
    @BindView(R.id.tv_group_free)
    TextView tv_group_free;
    @BindView(R.id.tv_group_discount)
    TextView tv_group_discount;
    @BindView(R.id.tv_ticket_number)
    TextView tv_ticket_number;
    @BindView(R.id.tv_price_before)
    TextView tv_price_before;
    @BindView(R.id.tv_price_instruction)
    TextView tv_price_instruction;
    //中间部分
    @BindView(R.id.tv_low_calendar)
    TextView tv_low_calendar;
    @BindView(R.id.tv_more_flight)
    TextView tv_more_flight;
    //调价部分
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;

    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Created empty in bindProductInfo and filled by showGroupFlight; its selected date is the
     * start value passed to the one-way calendar.
     */
    private TicketDateAdapter dateAdapter;
    /**
     * Status-bar alpha state kept between scroll events: values 0 to 0.9 follow the scroll, while
     * 1 and 2 mark the first and later events past the threshold in updateToolbarForScroll.
     */
    private float scrollAlpha = 0;
    /**
     * Holds a FlightOneViewHolder or FlightTwoViewHolder per card, with entry i belonging to
     * ffList entry i; setupFlightViews rebuilds it and onResult reads it by the same index.
     */
    private final List flightViewHolders = new ArrayList();
    /**
     * Null until the first showGroupFlight, so the first refreshData request carries no "date";
     * onDateSelected, onResult, submitSelectedFlight and chooseTravelDate dereference it without a
     * check and depend on a completed load.
     */
    private GroupFlightModel flightModel = null;

    public static Intent createIntent(Context context, GroupProductModel productModel) {
        // setTravelTipString runs on the model before it is parceled; a null model is still put
        // into the bundle as null.
        if (productModel != null) {
            productModel.setTravelTipString();
        }
        Intent intent = new Intent(context, NorviTecFlightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("groupProductModel", productModel);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        ImmersionBar.with(this).titleBar(toolbar, false).navigationBarColor(ColorUtils.getThemeColor()).transparentStatusBar().init();
        return false;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_group_flight;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Page name for analytics on this screen.
        pageName = "TG2";
        GroupProductModel productModel = (GroupProductModel) ActivityNavigator.getParcelableExtra(intent, "groupProductModel");
        // 顶部区域
        String airlineCode = AppConfigHolder.getAppConfig().q(productModel.ORG);
        airlineCode = airlineCode + " - " + AppConfigHolder.getAppConfig().q(productModel.DST);
        tv_toolbar_title.setText(airlineCode);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_transparent));
        TicketTravelTipModel tipModel = productModel.getTravelTip();
        if (tipModel != null && tipModel.isHaveTips()) {
            // When the product has tips, the right toolbar text gets its label but is drawn in the
            // transparent colour.
            tv_right.setTextColor(ContextCompat.getColor(this, R.color.color_transparent));
            tv_right.setText(getString(R.string.l_16_0030));
        }
        // Applies the unscrolled state: alpha 0 gives scrollAlpha 0, the white back icon and a
        // transparent title.
        updateToolbarForScroll(0);
        bindProductInfo(productModel);
    }

    @Override
    protected void refreshData() {
        // Kept invisible (space still reserved) until showGroupFlight makes the bottom bar
        // visible.
        layout_bottom.setVisibility(View.INVISIBLE);
        Map<String, Object> params = new HashMap<>();
        GroupProductModel productModel =
                (GroupProductModel) ActivityNavigator.getParcelableExtra(getIntent(), "groupProductModel");
        params.put("roundTrip", productModel.ROUND_TRIP);
        // A date is sent only after a load or a date pick has set it, so onDateSelected reloads
        // for the new date through this branch.
        if (flightModel != null) {
            params.put("date", flightModel.date);
        }
        params.put("backdate", "");
        params.put("PRODUCT_ID", productModel.PRODUCT_ID);
        presenter.loadGroupFlight(params);
    }

    @Override
    public void onBackPressed() {
        // Tracked before super so the event fires even as the activity finishes; the toolbar back
        // icon routes through here too.
        ToastUtils2.trackGroupBuyingPayBackClick();
        super.onBackPressed();
    }

    @OnClick({R.id.tv_right, R.id.tv_pay_confirm, R.id.tv_low_calendar, R.id.tv_more_flight, R.id.iv_toolbar_back})
    public void onClick(View view) {
        // Instrumentation enter and exit calls bracket every branch of the switch.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_pay_confirm:
                submitSelectedFlight();
                break;
            case R.id.tv_low_calendar:
                AnalyticsTracker.trackEventAsync("TG22");
                chooseTravelDate();
                break;
            case R.id.tv_right:
                showTravelTipDialog();
                break;
            case R.id.tv_more_flight:
                AnalyticsTracker.trackEventAsync("TG23");
                ToastUtils2.trackGroupBuyingPayClick("更多航班");
                // Opens the full flight list with the currently loaded model.
                GroupFlightListActivity.startWithFlight(this, flightModel);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateToolbarForScroll(scrollY);
    }

    @SuppressLint("SetTextI18n")
    private void bindProductInfo(GroupProductModel productModel) {
        // Strike-through marks the original price as replaced by the group price.
        tv_price_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String originPriceModel = ObjectUtils.toSafeString(productModel.ORIGINAL_PRICE_DES);
        tv_price_before.setText(getString(R.string.weiying) + " " + getString(R.string.ins_tagpreice_prefix) + originPriceModel);
        // INVISIBLE rather than GONE, so the row keeps its height when there is no original price.
        tv_price_before.setVisibility(StringUtils2.isBlankOrNull(originPriceModel) ? View.INVISIBLE : View.VISIBLE);
        tv_flight_title.setText(ObjectUtils.toSafeString(productModel.TITLE_BIG));
        String summaryModel = ObjectUtils.toSafeString(productModel.TITLE_SMALL);
        String dateDuration = ObjectUtils.toSafeString(productModel.TRAVELDATE);
        // TRAVELDATE holds two dates split by "#": "A#B" adds a line "  A <separator text> B";
        // with fewer than two parts nothing is appended.
        String[] durationDatesArray = dateDuration.split("#");
        if (durationDatesArray.length >= 2) {
            summaryModel += ("\n" + "  " + durationDatesArray[0] + " " + getString(R.string.disan_11_0007) + " " + durationDatesArray[1]);
        }
        tv_flight_summary.setText(summaryModel);
        if (StringUtils2.isBlankOrNull(productModel.DISCOUNT_DES)) {
            tv_group_discount.setVisibility(View.GONE);
        } else {
            String discount = productModel.DISCOUNT_DES;
            //英文、韩文环境下折扣换算为减免百分比
            if (EnvUtils.isEnglishLocale() || EnvUtils.isKoreanLocale()) {
                // DISCOUNT_DES counts tenths of the full price; "8.5" gives 100 - 85 = 15, so
                // "15%" is shown as the amount off. The int cast truncates, and a non-numeric
                // value makes parseDouble throw NumberFormatException.
                discount = (int) ((100 - Double.parseDouble(discount) * 10) * 100 / 100) + "%";
            }
            tv_group_discount.setText(discount + getString(R.string.disc));
            tv_group_discount.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isBlankOrNull(productModel.COUNTNUM)) {
            tv_ticket_number.setVisibility(View.GONE);
        } else {
            String countNum = ObjectUtils.toDisplayNumber(productModel.COUNTNUM);
            // compareTo returns 1 only for strictly greater values: 150 shows the fixed "over one
            // hundred" text, while exactly 100 goes to the else branch and is formatted into the
            // other string. A non-numeric COUNTNUM makes the BigDecimal constructor throw.
            if (new BigDecimal(countNum).compareTo(new BigDecimal(100)) == 1) {
                countNum = getString(R.string.ins_boughtGreaterThanOneHundred);
            } else {
                countNum = getString(R.string.ins_boughtLessThanOneHundred, countNum);
            }
            tv_ticket_number.setText(countNum);
            tv_ticket_number.setVisibility(View.VISIBLE);
        }
        // ROUND_TRIP "3" switches the price note text and shows the group-free label.
        if (StringUtils2.contentEquals(productModel.ROUND_TRIP, "3")) {
            tv_price_instruction.setText(getString(R.string.monthly_chinese_samll));
            tv_group_free.setVisibility(View.VISIBLE);
        } else {
            tv_group_free.setVisibility(View.GONE);
        }
        String priceSummary = ObjectUtils.toSafeString(productModel.PRODUCT_PRICE_DES);
        // The format string receives the price prefix, PRODUCT_PRICE_DES and the per-unit word,
        // and its result is rendered as HTML.
        String infoStr = String.format(getString(2131824611), getString(R.string.ins_tagpreice_prefix), priceSummary, getString(R.string.each));
        tv_price_info.setText(Html.fromHtml(infoStr));
        tv_trip_type.setVisibility(View.VISIBLE);
        // Trip label precedence: ROUND_TRIP "0" first, then isGoBack, then isMoreTrip; any other
        // product hides the label.
        if (StringUtils2.contentEquals(productModel.ROUND_TRIP, "0")) {
            tv_trip_type.setText(getString(R.string.l_22_0072));
        } else if (productModel.isGoBack()) {
            tv_trip_type.setText(getString(R.string.shortcutlogin6));
        } else if (productModel.isMoreTrip()) {
            tv_trip_type.setText(getString(R.string.l_15_0129));
        } else {
            tv_trip_type.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view_date.setLayoutManager(layoutManager);
        // Starts with an empty list; showGroupFlight supplies the low-price dates.
        dateAdapter = new TicketDateAdapter(new ArrayList<TicketLowerCalendarModel>(), this, "", "");
        recycle_view_date.setAdapter(dateAdapter);
        ImageLoader.getInstance().loadSimple(this, "https://m.carrier.example:9062" + productModel.IMAGE_URL, iv_show_bg);
        //页面滑动监听
        nest_scroll_view.setOnScrollChangeListener(this);
        // The presenter field is replaced here, after the header is bound.
        presenter = new GroupFlightPresenter();
    }

    @Override
    public void onDateSelected(String date) {
        // The date is written into flightModel first because refreshData reads flightModel.date to
        // build the request.
        flightModel.date = date;
        dateAdapter.updateDates(date, dateAdapter.getData());
        refreshData();
    }

    @Override
    public void showFreeCalendar(GroupFreeCalendarModel calendarModel) {
        // The free calendar result is handed over through the static CalendarCache field; the
        // intent built next carries only the product.
        CalendarCache.freeCalendar = calendarModel;
        GroupProductModel productModel =
                (GroupProductModel) ActivityNavigator.getParcelableExtra(getIntent(), "groupProductModel");
        GroupFreeCalendarActivity.startWithGroupProduct(this, productModel);
    }

    /**
     * value is the chosen card index; an index outside ffList makes list.get throw.
     */
    @Override
    public void onResult(int value) {
        AnalyticsTracker.trackEventAsync("TG28");
        List<GroupFlightModel.FfListBean> list = flightModel.ffList;
        for (int index = 0; index < list.size(); index++) {
            GroupFlightModel.FfListBean val = list.get(index);
            //重置选中值
            val.setSelected(index == value ? "1" : "0");
            // Relies on flightViewHolders matching ffList index for index, as setupFlightViews
            // builds them together.
            Object oneVH = flightViewHolders.get(index);
            if (oneVH instanceof FlightOneViewHolder) {
                ((FlightOneViewHolder) oneVH).setSelectedIcon(val.isSelected());
            } else if (oneVH instanceof FlightTwoViewHolder) {
                ((FlightTwoViewHolder) oneVH).setSelectedIcon(val.isSelected());
            }
        }
        // The bottom price follows the newly selected option.
        showPriceSummary(list.get(value).ticketPrice);
    }

    @Override
    public void showGroupFlight(GroupFlightModel flightModel) {
        this.flightModel = flightModel;
        // Enabled here, so submitting goes through a loaded flightModel.
        tv_pay_confirm.setEnabled(true);
        layout_bottom.setVisibility(View.VISIBLE);
        List<TicketLowerCalendarModel> dates = flightModel.lowPrice;
        // The calendar entry and its shadow appear only with at least seven low-price dates; this
        // method never hides them again.
        if (ListUtils.isNotEmpty(dates) && dates.size() >= 7) {
            view_left_shadow.setVisibility(View.VISIBLE);
            tv_low_calendar.setVisibility(View.VISIBLE);
        }
        List<GroupFlightModel.FfListBean> ffList = flightModel.ffList;
        // Two or more options show the "more flights" entry; zero or one hides it.
        if (ffList != null && ffList.size() >= 2) {
            tv_more_flight.setVisibility(View.VISIBLE);
        } else {
            tv_more_flight.setVisibility(View.GONE);
        }
        dateAdapter.updateDates(flightModel.date, dates);
        // Scrolls the strip so the current date's entry comes into view.
        int selectedIndex = TicketBookHelper.getCalendarIndex(flightModel.date, dates);
        RecyclerUtils.smoothScrollToPosition(this, selectedIndex, recycle_view_date.getLayoutManager());
        //设置机票信息
        setupFlightViews(flightModel.ffList);
        showPriceSummary(flightModel.ffList.get(0).ticketPrice);
        showTravelTipIfNeeded();
    }

    /**
     * Maps scroll to toolbar opacity over two thirds of the screen width. With an 1800 px wide screen,
     * maxScroll is 1200, so scrollY 60 gives alpha 0.05 and scrollAlpha 0.45. Scrolling past
     * maxScroll is clamped to alpha 1.
     */
    private void updateToolbarForScroll(int scrollY) {
        // Example with a 900 px screen: maxScroll is 600, scrollY 300 gives alpha 0.5, which is
        // past the 0.1 threshold.
        int maxScroll = DeviceUtils.getRealScreenWidth(this) * 2 / 3;
        int overscoll = scrollY;
        if (overscoll > maxScroll) {
            overscoll = maxScroll;
        }
        float alpha = (float) overscoll / maxScroll;
        int color = R.color.color_transparent;
        boolean isFullScreen = false;
        int leftImg = R.drawable.left_white;
        // Past the threshold the first event sets scrollAlpha to 1 and the next to 2; since bar
        // updates run only while scrollAlpha is at most 1, further scrolling stops re-initializing
        // ImmersionBar until the page returns below the threshold.
        if (alpha >= 0.1) {
            isFullScreen = true;
            if (scrollAlpha < 1) {
                scrollAlpha = 1f;
            } else if (scrollAlpha == 1) {
                scrollAlpha = 2f;
            }
            leftImg = R.drawable.left_black;
            color = R.color.black;
        } else {
            scrollAlpha = 9f * alpha;
        }
        if (scrollAlpha <= 1 && iv_toolbar_right != null) {
            iv_toolbar_back.setImageResource(leftImg);
            tv_toolbar_title.setTextColor(ContextCompat.getColor(this, color));
            // Status bar uses dark icons once the page counts as full screen, and its alpha
            // follows scrollAlpha.
            ImmersionBar.with(this).addViewSupportTransformColor(toolbar, R.color.color_transparent).statusBarDarkFont(isFullScreen).navigationBarColor(ColorUtils.getThemeColor()).statusBarAlpha(scrollAlpha).init();
        }
    }

    private void submitSelectedFlight() {
        // Only the first option flagged as selected is submitted; if none is selected, nothing
        // happens.
        for (GroupFlightModel.FfListBean val : flightModel.ffList) {
            if (!val.isSelected()) {
                continue;
            }
            // Tracking errors are swallowed so they cannot block opening the confirmation.
            try {
                trackFlightSelection(val);
            } catch (Exception ignored) {
            }
            FenvaRaHelper.openConfirmFromIntent(this, val);
            break;
        }
    }

    private void chooseTravelDate() {
        GroupProductModel productModel =
                (GroupProductModel) ActivityNavigator.getParcelableExtra(getIntent(), "groupProductModel");
        // One-way products ("0") pick a date in a local calendar whose values are the strip's
        // selected date, the day after goEnd and goBegin, and whose result goes to
        // onCalendarDateChosen; all other products request the free calendar, which returns
        // through showFreeCalendar.
        if (StringUtils2.contentEquals(productModel.ROUND_TRIP, "0")) {
            String afterLastDay = DateUtils.getNextDay(flightModel.goEnd);
            CalendarBaseMonthModel params = CalendarBaseMonthModel.Companion.simpleMax(
                    dateAdapter.getSelectedDate(), CalendarModel.getInstance(afterLastDay),
                    CalendarModel.getInstance(flightModel.goBegin));
            CalendarOneWayModel oneWayParams =
                    new CalendarOneWayModel("norviTecBook");
            oneWayParams.productId = productModel.PRODUCT_ID;
            OneCalendarFragment.show104(this, params, oneWayParams, this::onCalendarDateChosen);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // This request uses the key "productId", unlike the "PRODUCT_ID" key in refreshData.
        params.put("productId", productModel.PRODUCT_ID);
        presenter.loadFreeCalendar(params);
    }

    /**
     * Builds one tracking string for the chosen option: legs are joined with "/" per field, so
     * legs X1 and X2 give "A::X1/X2". Fields A to F are flight numbers, operating airlines,
     * flightModel values, org-dst pairs, ticket price and seat classes, and G is a fixed label.
     * With no legs, fields A to D and F stay empty, as in "A::_B::…".
     */
    private void trackFlightSelection(GroupFlightModel.FfListBean ffBean) {
        StringBuilder bBuilder = new StringBuilder();
        StringBuilder cBuilder = new StringBuilder();
        StringBuilder dBuilder = new StringBuilder();
        StringBuilder eBuilder = new StringBuilder();
        StringBuilder fBuilder = new StringBuilder();
        StringBuilder hBuilder = new StringBuilder();
        if (ListUtils.isNotEmpty(ffBean.flightList)) {
            for (int index = 0; index < ffBean.flightList.size(); index++) {
                if (index != 0) {
                    bBuilder.append("/");
                    cBuilder.append("/");
                    dBuilder.append("/");
                    eBuilder.append("/");
                    fBuilder.append("/");
                }
                GroupFlightModel.FfListBean.FlightListBean fBean = ffBean.flightList.get(index);
                bBuilder.append(fBean.flightNo);
                cBuilder.append(fBean.operatingAirline);
                dBuilder.append(fBean.flightModel);
                eBuilder.append(fBean.org + "-" + fBean.dst);
                fBuilder.append(fBean.seatClass);
            }
        }
        hBuilder.append("A::" + bBuilder).append("_B::" + cBuilder).append("_C::" + dBuilder).append("_D::" + eBuilder).append("_E::" + ffBean.ticketPrice).
                append("_F::" + fBuilder).append("_G::" + "\u62a2\u8d2d");
        ToastUtils2.trackGroupBuyingPayClick(hBuilder.toString());
    }

    private void refreshFlightData() {
        // Passed as the travel tip dialog's callback; the loaded mark it sets is what
        // showTravelTipIfNeeded checks.
        presenter.markLoaded();
    }

    private void showPriceSummary(String price) {
        String priceSummary = getString(R.string.g_12_0038);
        // Formats the label and the prefixed price into the bottom bar, rendered as HTML.
        String infoStr = String.format(getString(2131824609), priceSummary, getString(R.string.ins_tagpreice_prefix) + price);
        tv_pay_info.setText(Html.fromHtml(infoStr));
    }

    private void setupFlightViews(List<GroupFlightModel.FfListBean> ffList) {
        List<View> viewPage = new ArrayList<>();
        // Cleared first so holder indices restart at 0 in step with the new ffList.
        flightViewHolders.clear();
        GroupProductModel productModel =
                (GroupProductModel) ActivityNavigator.getParcelableExtra(getIntent(), "groupProductModel");
        for (int index = 0; index < ffList.size(); index++) {
            GroupFlightModel.FfListBean val = ffList.get(index);
            // Only option 0 is forced to "1" here; the others keep the flag they arrived with.
            if (index == 0) {
                val.setSelected("1");
            }
            View item;
            // Round-trip products use the two-segment card with true, multi-trip products use it
            // with false, and all others use the one-segment card.
            if (productModel.isGoBack()) {
                item = View.inflate(this, R.layout.item_group_flight_two, null);
                FlightTwoViewHolder twoVH = new FlightTwoViewHolder(this, item, val, index, true,
                        productModel.INTERNATIONAL_FLAG, productModel.ROUND_TRIP);
                flightViewHolders.add(twoVH);
            } else if (productModel.isMoreTrip()) {
                item = View.inflate(this, R.layout.item_group_flight_two, null);
                FlightTwoViewHolder twoVH = new FlightTwoViewHolder(this, item, val, index, false,
                        productModel.INTERNATIONAL_FLAG, productModel.ROUND_TRIP);
                flightViewHolders.add(twoVH);
            } else {
                item = View.inflate(this, R.layout.item_group_flight_one, null);
                FlightOneViewHolder oneVH = new FlightOneViewHolder(this, item, val, index,
                        productModel.INTERNATIONAL_FLAG, productModel.ROUND_TRIP);
                flightViewHolders.add(oneVH);
            }
            view_pager.putChildView(item, index);
            viewPage.add(item);
        }
        MyViewAdapter myViewAdapter = new MyViewAdapter(viewPage);
        view_pager.setAdapter(myViewAdapter);
        // Retaining as many off-screen pages as there are options keeps every card alive while
        // swiping.
        view_pager.setOffscreenPageLimit(ffList.size());
    }

    private void showTravelTipIfNeeded() {
        // The tip opens automatically after a load only while the presenter reports it has not
        // been marked loaded.
        boolean result = presenter.isLoaded();
        if (!result) {
            showTravelTipDialog();
        }
    }

    private void showTravelTipDialog() {
        GroupProductModel bigProductModel =
                (GroupProductModel) ActivityNavigator.getParcelableExtra(getIntent(), "groupProductModel");
        TicketTravelTipModel tipModel = bigProductModel.getTravelTip();
        // Nothing shows without tips or before a load with at least one option, so tapping the
        // right toolbar text early does nothing.
        if (tipModel == null || !tipModel.isHaveTips()) {
            return;
        }
        if (flightModel == null || !ListUtils.isNotEmpty(flightModel.ffList)) {
            return;
        }
        DialogTravelTip.show(this, tipModel, this::refreshFlightData);
    }

    private void onCalendarDateChosen(String val) {
        // Calendar picks take the same path as a tap on the date strip.
        onDateSelected(val);
    }

    public static void launch(AppCompatActivity activity, GroupProductModel productModel) {
        activity.startActivity(createIntent(activity, productModel));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps its super call in the tracing agent's begin and end
        // hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
