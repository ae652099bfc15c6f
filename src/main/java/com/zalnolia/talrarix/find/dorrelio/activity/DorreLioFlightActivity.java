/*
 * Shows the flights of one free-travel product passed in the launching intent, with a horizontal
 * date strip, a flight list and a bottom pay bar. handleIntent reads the product, sets the toolbar
 * title from the origin and destination city names and calls fillProductInfo, which fills the text
 * views and creates the date adapter, the flight adapter and the presenter. refreshData hides the
 * content and asks the presenter for flights for the product and the current date; the view
 * callback showEmptyCalendar then fills the date strip and list from the presenter's flight model
 * and shows the content again. Picking a date, from the strip or the one-way calendar, writes it
 * into that flight model and reloads, so the model's date is the state shared by loading and
 * selection. Tapping a flight updates the pay price, and the confirm button opens the confirm
 * screen for the selected flight.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.dorrelio.adapter.DorreLioFlightAdapter;
import com.zalnolia.talrarix.find.group_book.activity.GroupFreeCalendarActivity;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;
import com.zalnolia.talrarix.model.ticket_book.CalendarOneWayModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.CalendarCache;
import app.dorrelio.GroupFreeCalendarView;

import app.ticket2.TicketBookHelper;

import dorrelio.DorreLioFlightPresenter;

import dorrelio.util.DorreLioHelper;

/**
 * 自由行航班界面
 */
@NBSInstrumented
public class DorreLioFlightActivity extends MvpBaseActivity<DorreLioFlightPresenter> implements
        GroupFreeCalendarView, BaseQuickAdapter.OnItemClickListener, TicketDateAdapter.DateSelectListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycle_view_date)
    RecyclerView recycle_view_date;
    @BindView(R.id.tv_flight_title)
    TextView tv_flight_title;
    @BindView(R.id.tv_flight_summary)
    TextView tv_flight_summary;
    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_low_calendar)
    TextView tv_low_calendar;
    @BindView(R.id.view_left_shadow)
    View view_left_shadow;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nest_scroll_view;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_price_instruction)
    TextView tv_price_instruction;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.tv_price_info)
    TextView tv_price_info;

    /**
     * Lazily filled cache of the intent's product; read it through getProductModel, because it
     * stays null until the first call.
     */
    private DorreLioModel.ProductModel productModel;
    /**
     * Created in fillProductInfo; it keeps the selected position that goToPayment reads.
     */
    private DorreLioFlightAdapter flightAdapter;
    /**
     * Created in fillProductInfo; it holds the strip's dates and the selected date that
     * showLowPriceCalendar preselects.
     */
    private TicketDateAdapter dateAdapter;

    /**
     * Reads the product from the launching intent under the "dorreLioModel" key on first use and
     * caches it. Later calls reuse the cached object instead of reading the intent again.
     */
    private DorreLioModel.ProductModel getProductModel() {
        // If the extra is absent, the field stays null and the next call reads the intent again.
        if (productModel == null) {
            productModel = (DorreLioModel.ProductModel) IntentUtils2.getSerializableExtra(getIntent(), "dorreLioModel");
        }
        return productModel;
    }

    /**
     * The "dorreLioModel" key must match the one getProductModel reads.
     */
    public static Intent createIntent(Context context, DorreLioModel.ProductModel model) {
        Intent intent = new Intent(context, DorreLioFlightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dorreLioModel", model);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Besides filling the texts, this creates the two adapters and the presenter that the
     * callbacks and click handlers use.
     */
    private void fillProductInfo(DorreLioModel.ProductModel tourModel) {
        // 1. 自由行行程
        tv_flight_title.setText(StringUtils2.toSafeString(tourModel.titleBig));
        String summary = StringUtils2.toSafeString(tourModel.titleSmall);
        String start = StringUtils2.toSafeString(tourModel.travelStarDate);
        String end = StringUtils2.toSafeString(tourModel.travelEndDate);
        // The date range is added only when both dates are non-blank; for example, a summary "S"
        // with dates "a" and "b" becomes "S", a newline, then "a", a separator string and "b",
        // while a blank summary gets no leading newline.
        if (!TextHelper.isBlankOrNull(start) && !TextHelper.isBlankOrNull(end)) {
            if (!TextHelper.isBlankOrNull(summary)) {
                summary += "\n";
            }
            summary += start + " " + getString(2131825754) + " " + end;
        }
        tv_flight_summary.setText(summary);

        // 2. 价格信息
        String price = StringUtils2.toSafeString(tourModel.price);
        if (TextHelper.isBlankOrNull(price)) {
            tv_price_info.setVisibility(View.GONE);
        } else {
            // A format resource is filled with two other string resources around the price, and
            // the result is parsed as HTML.
            String priceInfo = String.format(getString(2131824611), getString(2131825332),
                    price, getString(2131821077));
            tv_price_info.setText(Html.fromHtml(priceInfo));
            tv_price_info.setVisibility(View.VISIBLE);
        }

        // 3. 请注意
        String priceDesc = StringUtils2.toSafeString(tourModel.priceDesc);
        String productDesc = StringUtils2.toSafeString(tourModel.productDesc);
        if (TextHelper.isBlankOrNull(priceDesc) && TextHelper.isBlankOrNull(productDesc)) {
            tv_price_instruction.setVisibility(View.GONE);
        } else {
            StringBuilder desc = new StringBuilder();
            desc.append(priceDesc);
            // The newline follows priceDesc only when it is non-blank; the product-description
            // label is appended even when productDesc is blank, as long as priceDesc is not.
            if (!TextHelper.isBlankOrNull(desc.toString())) {
                desc.append("\n");
            }
            desc.append(getString(2131825275) + " " + productDesc);
            tv_price_instruction.setText(getString(2131825269) + " " + desc);
            tv_price_instruction.setVisibility(View.VISIBLE);
        }

        // 4. 行程类型
        tv_trip_type.setVisibility(View.VISIBLE);
        // isSingle is checked first; when neither isSingle nor isGoBack holds, the trip-type label
        // is hidden.
        if (tourModel.isSingle()) {
            tv_trip_type.setText(getString(2131823292));
        } else if (tourModel.isGoBack()) {
            tv_trip_type.setText(getString(2131824113));
        } else {
            tv_trip_type.setVisibility(View.GONE);
        }

        // 初始化日期和航班列表
        dateAdapter = new TicketDateAdapter(new ArrayList<>(), this, "", "");
        recycle_view_date.setAdapter(dateAdapter);

        // The product's flag and roundTrip values go to the flight adapter.
        flightAdapter = new DorreLioFlightAdapter(new ArrayList<>(), tourModel.flag, tourModel.roundTrip);
        recycler_view.setAdapter(flightAdapter);
        flightAdapter.setOnItemClickListener(this);

        presenter = new DorreLioFlightPresenter();
    }

    /**
     * The one-way calendar's pick takes the same path as a tap on the date strip, so it also
     * triggers a reload.
     */
    private void onCalendarDatePicked(String date) {
        onDateSelected(date);
    }

    /**
     * Once marked, tryShowTravelTip no longer opens the tip dialog by itself.
     */
    private void onTravelTipConfirmed() {
        presenter.markCalendarShown();
    }

    /**
     * The price gets another string resource in front of it before it is placed into the format
     * resource and rendered as HTML.
     */
    private void showPayPrice(String price) {
        String payInfo = String.format(getString(2131824609), getString(2131824973),
                getString(2131825332) + price);
        tv_pay_info.setText(Html.fromHtml(payInfo));
    }

    private void goToPayment() {
        DorreLioFlightListModel model = flightAdapter.getSelectedItem();
        // With no flight selected, the confirm tap does nothing.
        if (model == null) {
            return;
        }
        DorreLioHelper.openConfirm(this, model);
    }

    private void showLowPriceCalendar() {
        DorreLioModel.ProductModel productModel = getProductModel();
        // A single trip opens the one-way calendar locally, with the strip's selected date
        // preselected, goBegin as the lower bound and the day after goEnd (from
        // DateUtils.getNextDay) as the upper bound. Other trips ask the presenter for a calendar
        // by productId and roundTrip.
        if (productModel.isSingle()) {
            DorreLioFlightModel flightModel = presenter.getFlightModel();
            String max = flightModel.goEnd;
            max = DateUtils.getNextDay(max);
            CalendarBaseMonthModel monthModel = CalendarBaseMonthModel.Companion.simpleMax(dateAdapter.getSelectedDate(),
                    CalendarModel.getInstance(max), CalendarModel.getInstance(flightModel.goBegin));
            CalendarOneWayModel model = new CalendarOneWayModel("dorreLioBook");
            model.roundTrip = productModel.roundTrip;
            model.productId = productModel.productId;
            OneCalendarFragment.show104(this, monthModel, model, this::onCalendarDatePicked);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("productId", productModel.productId);
            map.put("roundTrip", productModel.roundTrip);
            presenter.loadFreeCalendar(map);
        }
    }

    /**
     * This check guards only the automatic display; the tv_right click calls showTravelTipDialog
     * directly and shows the tip again.
     */
    private void tryShowTravelTip() {
        if (presenter.isCalendarShown()) {
            return;
        }
        showTravelTipDialog();
    }

    private void showTravelTipDialog() {
        DorreLioFlightModel model = presenter.getFlightModel();
        TicketTravelTipModel tip = model.getTravelTip();
        // The dialog needs tips to be present and at least one flight; otherwise nothing is shown.
        if (tip != null && tip.isHaveTips() && ListUtils.isNotEmpty(model.flightList)) {
            DialogTravelTip.show(DorreLioFlightActivity.this, tip,
                    DorreLioFlightActivity.this::onTravelTipConfirmed);
        }
    }

    public static void start(AppCompatActivity activity, DorreLioModel.ProductModel model) {
        activity.startActivity(createIntent(activity, model));
    }

    @Override
    public void showCalendar(GroupFreeCalendarModel model) {
        // The calendar model is handed over through a static field in CalendarCache rather than
        // the intent; only the product travels in the intent.
        CalendarCache.freeCalendar = model;
        GroupFreeCalendarActivity.startWithDorreLio(this, getProductModel());
    }

    /**
     * Reverses the hiding done in refreshData, then fills the strip and list from the presenter's
     * flight model.
     */
    @Override
    public void showEmptyCalendar() {
        // 1. 基本信息初始化
        tv_pay_confirm.setEnabled(true);
        layout_bottom.setVisibility(View.VISIBLE);
        nest_scroll_view.setVisibility(View.VISIBLE);

        // 2. 航班信息
        DorreLioFlightModel model = presenter.getFlightModel();
        TicketTravelTipModel travelTip = model.getTravelTip();
        if (travelTip != null && travelTip.isHaveTips()) {
            // Colour and label change only when tips exist; nothing here resets them when a later
            // load has no tips.
            tv_right.setTextColor(ContextCompat.getColor(this, 2131099920));
            tv_right.setText(getString(2131825482));
        }

        List<TicketLowerCalendarModel> lowPrice = model.lowPrice;
        // The low-price calendar entry appears only with at least 7 low-price entries, and it is
        // not hidden again here if a later load returns fewer.
        if (ListUtils.isNotEmpty(lowPrice) && lowPrice.size() >= 7) {
            view_left_shadow.setVisibility(View.VISIBLE);
            tv_low_calendar.setVisibility(View.VISIBLE);
        }

        dateAdapter.updateDates(model.date, lowPrice);
        flightAdapter.replaceData(model.flightList);

        // Scrolls the strip to the index that TicketBookHelper computes for the model's date
        // within the low-price list.
        RecyclerUtils.smoothScrollToPosition(this, TicketBookHelper.getCalendarIndex(model.date,
                lowPrice), recycle_view_date.getLayoutManager());

        // Before any tap, the bar shows the first flight's price.
        if (ListUtils.isNotEmpty(model.flightList)) {
            showPayPrice(model.flightList.get(0).price);
        }

        // 执行弹窗逻辑
        tryShowTravelTip();
    }

    @Override
    protected void handleIntent(Intent intent) {
        DorreLioModel.ProductModel productModel = getProductModel();
        // The title is the two city names joined by " - ".
        String title = AppConfigHolder.getAppConfig().getCityName(productModel.org) + " - " + AppConfigHolder.getAppConfig().getCityName(productModel.dst);
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
        fillProductInfo(productModel);
    }

    @Override
    public void onDateSelected(String date) {
        // The date is stored in the presenter's flight model so that the refreshData request sends
        // it; the strip keeps its current data and only moves its selection.
        presenter.getFlightModel().date = date;
        dateAdapter.updateDates(date, dateAdapter.getData());
        refreshData();
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource inflated for this screen.
        return 2131558659;
    }

    @Override
    protected void refreshData() {
        // INVISIBLE keeps the layout space while loading; showEmptyCalendar makes both visible
        // again.
        layout_bottom.setVisibility(View.INVISIBLE);
        nest_scroll_view.setVisibility(View.INVISIBLE);
        DorreLioModel.ProductModel productModel = getProductModel();
        Map<String, Object> map = new HashMap<>();
        map.put("roundTrip", productModel.roundTrip);
        map.put("org", productModel.org);
        map.put("dst", productModel.dst);
        map.put("productId", productModel.productId);
        // Before the presenter has a flight model, the request carries no date.
        if (presenter.getFlightModel() != null) {
            map.put("date", presenter.getFlightModel().date);
        }
        presenter.loadFlightModel(map);
    }

    @OnClick({R.id.tv_right, R.id.tv_pay_confirm, R.id.tv_low_calendar})
    public void onClick(View view) {
        // The generated binding already wraps this call in the same enter and exit calls, so each
        // click is bracketed twice.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_right:
                showTravelTipDialog();
                break;
            case R.id.tv_pay_confirm:
                goToPayment();
                break;
            case R.id.tv_low_calendar:
                showLowPriceCalendar();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken from the adapter that was clicked, and its position is stored in
        // flightAdapter for goToPayment.
        DorreLioFlightListModel item = (DorreLioFlightListModel) adapter.getItem(position);
        flightAdapter.setSelectedPosition(position);
        showPayPrice(item.price);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only put instrumentation calls around the super calls and add
        // no behaviour of their own.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
