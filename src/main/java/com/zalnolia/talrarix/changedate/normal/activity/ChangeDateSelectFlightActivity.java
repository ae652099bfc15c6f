/*
 * Screen for one leg (coupon) of a ticket date change: the user picks a new date, browses the
 * flights the presenter returns for that date, and chooses one. handleIntent reads the travel and
 * revalidation models, builds both lists and starts the first query. The presenter calls back into
 * onFlightInfoLoaded, showTravelTips and onRevalidationResult. Choosing a flight writes it into
 * the coupon, then either opens cabin selection, revalidates so the next coupon can be changed in
 * a new instance of this screen, or goes to the order. Sorting and filtering work on the flights
 * held in flightModel, and a new query clears that model first.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.TipsView;
import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateSelectFlightAdapter;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateTicketDateAdapter;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFilterFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTravelTip;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.talrarix.base.model.calendar.CalendarBaseModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateSelectDateModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.TaxesFeesListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.ui.popup.BasePopupWindow;

import contract.ChangeDateFlightView;

import app.service.Action;

import app.ticket.changedate.ChangeDateFlightPresenter;

import app.changedate2.ChangeDateFlow;
import flight.DistanceSorter;
import flight.PriceSorter;
import flight.TimeSorter;

import app.network.rx.RxTaskHelper;

import app.analytics.changedate.ChangeDateTracker;

/**
 * Acts as the presenter's view and as the filter dialog's listener. The presenter is created and
 * attached in handleIntent, so all queries happen after that point.
 */
@NBSInstrumented
public class ChangeDateSelectFlightActivity extends MvpBaseActivity<ChangeDateFlightPresenter> implements ChangeDateFlightView, DialogFilterFragment.FilterConfirmListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.cl_change_date_calender)
    ConstraintLayout cl_change_date_calender;
    @BindView(R.id.tv_change_date_calender)
    TextView tv_change_date_calender;
    @BindView(R.id.tv_trip)
    TextView tv_trip;

    @BindView(R.id.tv_calender_selected_date)
    TextView tv_calender_selected_date;
    @BindView(R.id.bottom_tips_view)
    TipsView bottom_tips_view;

    @BindView(R.id.recycler_view_change_date_day)
    RecyclerView recycler_view_change_date_day;

    @BindView(R.id.fl_change_date_flight)
    View fl_change_date_flight;
    @BindView(R.id.recycler_view_change_date_flight)
    RecyclerView recycler_view_change_date_flight;
    @BindView(R.id.radio_bottom)
    RadioGroup radio_bottom;
    @BindView(R.id.rb_result_time)
    RadioButton rb_result_time;
    @BindView(R.id.rb_result_price)
    RadioButton rb_result_price;
    @BindView(R.id.rb_result_distance)
    RadioButton rb_result_distance;

    /**
     * Wraps the flight list container. It is opened at start and then driven only through
     * expandBottomSheet and collapseBottomSheet.
     */
    private MyBottomSheetBehavior<View> bottomSheetBehavior;
    private BasePopupWindow sharePopup;
    // 航班列表排序
    private final DistanceSorter distanceSorter = new DistanceSorter();
    private final PriceSorter priceSorter = new PriceSorter();
    private final TimeSorter timeSorter = new TimeSorter();
    /**
     * Taxes from the latest query; copied into the coupon when a flight is chosen.
     */
    private List<TaxesFeesListBean> taxesFeesList;
    /**
     * Last sheet state requested here: -1 is unset, 0 is expanded, 1 is collapsed. Because it
     * starts at -1, the first expand or collapse call always reaches the behavior.
     */
    public int bottomSheetState = -1;
    // 航班列表
    private ChangeDateFlightModel flightModel;
    private ChangeDateSelectFlightAdapter flightAdapter;
    // 日期列表
    private ChangeDateTicketDateAdapter dateAdapter;
    private ChangeDateTravelModel travelModel;
    private ChangeDateRevalidationModel revalidationModel;
    /**
     * Last confirmed filter selection, passed back to the filter dialog so it reopens with the
     * same choices.
     */
    private List<TicketFilterModel> filters;
    /**
     * Lets the travel tip dialog pop up on its own only once per screen instance.
     */
    private boolean travelTipPending = true;
    /**
     * Position in the travel model's coupon list of the leg being changed here; read from the
     * "index" extra.
     */
    private int couponIndex;
    /**
     * Set when this screen is reached after another leg was already handled; it makes the
     * tier-date confirmation run before the first query.
     */
    private boolean noFirstChangeDate;

    /**
     * Same as launchWithFlag with noFirstChangeDate false.
     */
    public static void launch(Context context, int couponIndex, ChangeDateTravelModel travelModel, ChangeDateRevalidationModel reva) {
        launchWithFlag(context, couponIndex, travelModel, reva, false);
    }

    /**
     * Extras are read back under these same keys in handleIntent. The two models go in as
     * Serializable extras, so the new screen works on its own deserialized copies.
     */
    public static void launchWithFlag(Context context, int couponIndex, ChangeDateTravelModel travelModel, ChangeDateRevalidationModel reva, boolean noFirstChangeDate) {
        Intent intent = new Intent(context, ChangeDateSelectFlightActivity.class);
        intent.putExtra("index", couponIndex);
        intent.putExtra("model", travelModel);
        intent.putExtra("reva", reva);
        intent.putExtra("noFirstChangeDate", noFirstChangeDate);
        context.startActivity(intent);
    }

    /**
     * Does nothing until flights are loaded. Each press flips the direction, relabels the button
     * and re-sorts; the time and price handlers below follow the same steps.
     */
    private void selectDistanceSort() {
        if (flightModel == null || !ListUtils.isNotEmpty(flightModel.getFlightInfomationList()))
            return;
        distanceSorter.toggle();
        if (distanceSorter.isToggled()) {
            rb_result_distance.setText(getString(R.string.ticket_list_result_distance2));
        } else {
            rb_result_distance.setText(getString(R.string.ticket_list_result_distance));
        }
        applyDistanceSort();
    }

    private void selectPriceSort() {
        if (flightModel == null || !ListUtils.isNotEmpty(flightModel.getFlightInfomationList()))
            return;
        priceSorter.toggle();
        if (priceSorter.isToggled()) {
            rb_result_price.setText(getString(R.string.ticket_list_result_price2));
        } else {
            rb_result_price.setText(getString(R.string.ticket_list_result_price));
        }
        applyPriceSort();
    }

    private void selectTimeSort() {
        if (flightModel == null || !ListUtils.isNotEmpty(flightModel.getFlightInfomationList()))
            return;
        timeSorter.toggle();
        if (timeSorter.isToggled()) {
            rb_result_time.setText(getString(R.string.ticket_list_result_time2));
        } else {
            rb_result_time.setText(getString(R.string.ticket_list_result_time));
        }
        applyTimeSort();
    }

    /**
     * Picks the next coupon to change. For a travel model whose isInter is "N", it switches
     * between 0 and 1 (0 gives 1, 1 gives 0); otherwise it moves forward by one (1 gives 2). The
     * caller must check the result against the coupon list size.
     */
    private int getCouponIndex() {
        boolean isNO = "N".equals(travelModel.getIsInter());
        int couponIndex = isNO ? (this.couponIndex == 0 ? 1 : 0) : this.couponIndex + 1;
        return couponIndex;
    }

    private void closePage() {
        finish();
    }

    /**
     * Always returns true, so touches on the sheet container are consumed and the sheet is not
     * dragged by hand.
     */
    private static boolean onBottomSheetTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * A null fold drawable marks the full-text state. Tapping then switches to single-line text
     * with the up arrow, and tapping again returns to full text.
     */
    private void onTipsFoldClick(View v) {
        // 提示框展开 折叠
        if (bottom_tips_view.getTipsFold() == null) {
            bottom_tips_view.setTipsTextSingle(true);
            bottom_tips_view.setTipsFold(ContextCompat.getDrawable(self(), R.drawable.ico_up_arrow));
        } else {
            bottom_tips_view.setTipsTextSingle(false);
            bottom_tips_view.setTipsFold(null);
        }
    }

    /**
     * Sort buttons are cleared and the old flights removed so that nothing from the previous date
     * stays visible while the new query runs.
     */
    private void applyChangeDate(String date) {
        radio_bottom.clearCheck();
        flightAdapter.setNewData(null);
        dateAdapter.setSelectedDate(date);
        // The new date is stored in the coupon itself, so the presenter query and any later
        // screens see it.
        travelModel.getTicketCouponList().get(couponIndex).setChangeDate(date);
        // Nulling the model makes sort and filter presses no-ops until onFlightInfoLoaded delivers
        // fresh results.
        flightModel = null;
        presenter.queryChangeFlights(travelModel, revalidationModel, couponIndex);
        dateAdapter.notifyDataSetChanged();
        tv_trip.setVisibility(View.GONE);
    }

    /**
     * Runs the action only when the dialog result is true; a cancel leaves the current date as it
     * is.
     */
    private static void runIfConfirmed(Action action, boolean ok) {
        if (ok) action.run();
    }

    /**
     * Ignored while getImmersionEnabled is true. The date is checked first, and checkChangeDate
     * may schedule the exit prompt.
     */
    private void onDateItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getImmersionEnabled()) return;
        AnalyticsUtils.trackEventAsync("GQ10");
        final String date = dateAdapter.getItem(position).getDate();
        if (!checkChangeDate(date)) return;
        Action action = () -> applyChangeDate(date);
        // For a tier flag of "Y", when compareDates of the picked date against the lifetime tier
        // end date returns 1, the user must confirm before the date is applied. Any other result
        // applies it at once.
        if (StringUtils.contentEquals2(revalidationModel.getIfTLevel(), "Y")
                && app.util.DateUtils.compareDates(date, revalidationModel.getLifetimeTierEndDT()) == 1) {
            ChangeDateFlow.showCancelConfirm(self(), confirmed -> runIfConfirmed(action, confirmed));
        } else {
            action.run();
        }
    }

    /**
     * Opens cabin selection only on a positive dialog result; the chosen flight is already stored
     * in the coupon by then.
     */
    private void openCabinSelect(boolean ok) {
        if (ok) {
            ChangeDateSelectCabinActivity.startWithFlag(self(), couponIndex, travelModel, noFirstChangeDate);
        }
    }

    /**
     * Records the tapped flight in the current coupon first, then follows one of three paths:
     * confirm and continue for an RCT_ENDORSEMENT flight, continue directly for other RCT flights,
     * or go to cabin selection for all the rest.
     */
    private void onFlightItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlightInfomationListBean item = flightAdapter.getItem(position);
        try {
            // Analytics only; a failure building the city label must not stop the selection, so it
            // is caught and printed.
            AnalyticsUtils.trackEventWithValue("GAKEY12", travelModel.getTicketCouponList().get(couponIndex).getFrom_city_desc() + "-" + travelModel.getTicketCouponList().get(couponIndex).getTo_city_desc());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (travelModel.isUpgrade()) {
            ChangeDateTracker.trackUpgradeFlightSelect(tv_toolbar_title.getText().toString(), travelModel, item);
        } else {
            ChangeDateTracker.trackFlightSelect(tv_toolbar_title.getText().toString(), travelModel, item);
        }

        // Marking selectCabin here is what continueChange later scans to decide whether every
        // coupon has a flight.
        travelModel.getTicketCouponList().get(couponIndex).setSelectCabin(true);
        travelModel.getTicketCouponList().get(couponIndex).setFlightInfomationListBean(item);
        travelModel.getTicketCouponList().get(couponIndex).setTaxesFeesListBean(taxesFeesList);
        // The search id comes from the first segment only; a blank value is stored as empty text.
        travelModel.getTicketCouponList().get(couponIndex).setSearchId(TextHelper.emptyIfBlank(item.getFlightSegmentList().get(0).getSearchId()));
        if (item.isHaveRCT()) {
            // Only this solution type needs the user's consent in a dialog; cancel leaves the
            // selection stored but does nothing more.
            if ("RCT_ENDORSEMENT".equals(item.getFlightSegmentList().get(0).getSolutionType())) {
                DialogUtils.showConfirm(this,
                        new DialogInfoModel(getString(R.string.change_date_340), getString(R.string.change_date_E020)),
                        new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                continueChange();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            } else {
                continueChange();
            }
        } else {
            // Extra tracking for the quick-flag flow; any exception is ignored so that it never
            // blocks cabin selection.
            try {
                if (travelModel.isQuickFlag()) {
                    FlightInfomationListBean.FlightSegmentListBean flightSegmentListBean = item.getFlightSegmentList().get(0);
                    String t = "DepartureAreaTicketChange_Click";
                    String f1 = "DepartureAreaTicketChange";
                    String eventId = "DepartureAreaTicketChangeTo_Click";
                    String key1 = "隔离区改期-$ChangeTo::";
                    String value1 = "A::" + flightSegmentListBean.getOperatingAirline() + flightSegmentListBean.getFlightNo();
                    value1 += "_B::" + flightSegmentListBean.getFlightDepdatePlan() + "_C::" + TextHelper.emptyIfBlank(flightSegmentListBean.getFlightDep()) + "-" + TextHelper.emptyIfBlank(flightSegmentListBean.getFlightArr());
                    AnalyticsUtils.trackEventSimple(t, f1, eventId, key1 + value1);
                }
            } catch (Exception ignore) {
            }
            FlightInfomationListBean.FlightSegmentListBean segmentListBean = item.getFlightSegmentList().get(0);
            DialogConfirm.ResultListener listener = ok -> openCabinSelect(ok);
            // When the first segment carries a one-city-two-airports message, the user must see it
            // before cabin selection. The same listener is called with true when there is no
            // message.
            if (StringUtils.isNotEmpty(segmentListBean.getOneCityTwoAirportMsg())) {
                DialogModel model = new DialogModel();
                model.setContent(segmentListBean.getOneCityTwoAirportMsg());
                DialogConfirm.showDialog(self(), model, listener);
            } else {
                listener.onResult(true);
            }
        }
    }

    /**
     * Scans all coupons for one without a chosen flight. If every coupon has one, or there is only
     * one coupon, it goes straight to the order. Otherwise it revalidates the next coupon.
     * Example: two domestic coupons with the first just chosen, so coupon 1 is unset and
     * revalidation runs for index 1.
     */
    private void continueChange() {
        boolean hasNoChangeDate = false;
        for (int i = 0; i < travelModel.getTicketCouponList().size(); i++) {
            if (!travelModel.getTicketCouponList().get(i).isSelectCabin()) {
                hasNoChangeDate = true;
                break;
            }
        }
        if (!hasNoChangeDate || travelModel.getTicketCouponList().size() == 1) {
            presenter.goRctOrder(this, travelModel, couponIndex);
        } else {
            // This local shadows the field, so only the revalidation request uses the next index;
            // couponIndex itself stays on this leg.
            int couponIndex = getCouponIndex();
            presenter.revalidateChangeDate(travelModel, couponIndex);
        }
    }

    /**
     * Answer to the start-up tier confirmation: confirming runs the query that was held back, and
     * cancelling leaves the screen.
     */
    private void onReloadConfirmed(boolean ok) {
        if (ok) {
            presenter.queryChangeFlights(travelModel, revalidationModel, couponIndex);
        } else {
            finish();
        }
    }

    /**
     * Runs after the delayed task set up in onActivityResult. flightModel is cleared so stale
     * results cannot be sorted or filtered during the query.
     */
    private void onReturnDateSelected(Long aLong) throws Exception {
        flightModel = null;
        presenter.queryChangeFlights(travelModel, revalidationModel, couponIndex);
    }

    /**
     * Shares a capture built from the toolbar and flight list, then closes the popup.
     */
    private void onShareWeChatClick(View v) {
        AirRouter.shareSimple(this, ShareModel.create(toolbar, recycler_view_change_date_flight).hasWXWBEmail());
        sharePopup.dismiss();
    }

    private void onShareOtherClick(View v) {
        DialogLauncher.showOnlineServiceDialog(this);
        sharePopup.dismiss();
    }

    private void closePageConfirmed() {
        finish();
    }

    /**
     * Scheduled by checkChangeDate when the first leg's date is later than the second's. It shows
     * the alert, and the alert's callback closes the screen.
     */
    private void confirmExit(Long aLong) throws Exception {
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.change_date_E002), () -> closePageConfirmed());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_change_date_select_flight;
    }

    /**
     * Does all setup, because the view bindings are already in place when this runs. The order
     * matters: the models and presenter come first, then the lists and adapters, and the first
     * query comes last because its results go into flightAdapter.
     */
    @Override
    protected void handleIntent(Intent intent) {
        couponIndex = intent.getIntExtra("index", 0);

        pageName = "GQ3";
        ChangeDateTracker.trackPageView(tv_toolbar_title.getText().toString());
        AnalyticsUtils.trackEventAsync("GAKEY11");
        tv_toolbar_title.setTag("TicketChangeFlightToPage_Click");
        tv_change_date_calender.setText(TextBuilderUtils.fromSequence("calender").setDrawableRes(R.drawable.icon_calendar).setText("\n").setText(getString(R.string.change_date_034)).build());
        // Both models are required below; the coupon list is read right away with couponIndex.
        this.travelModel = (ChangeDateTravelModel) intent.getSerializableExtra("model");
        this.revalidationModel = (ChangeDateRevalidationModel) intent.getSerializableExtra("reva");
        this.noFirstChangeDate = intent.getBooleanExtra("noFirstChangeDate", false);
        presenter = new ChangeDateFlightPresenter();
        presenter.attachView(this);

        // 默认展开
        bottomSheetBehavior = MyBottomSheetBehavior.from(fl_change_date_flight);
        // Passes the same state value that expandBottomSheet uses, so the list starts open.
        bottomSheetBehavior.setState(3);
        fl_change_date_flight.setOnTouchListener((view, motionEvent) -> onBottomSheetTouch(view, motionEvent));

        // Collapses the sheet while the list scrolls and reopens it once scrolling stops;
        // bottomSheetState keeps repeated scroll events from resetting the behavior.
        recycler_view_change_date_flight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    collapseBottomSheet();
                } else {
                    expandBottomSheet();
                }
            }
        });
        // Starts with no data; rows arrive through setNewData in onFlightInfoLoaded.
        flightAdapter = new ChangeDateSelectFlightAdapter(R.layout.adapter_change_date_flight_item, null, travelModel, couponIndex);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.sp_main_yellow_divider_horizontal));
        recycler_view_change_date_flight.addItemDecoration(divider);
        flightAdapter.addFooterView(getLayoutInflater().inflate(R.layout.footer_ticket_search, null));
        recycler_view_change_date_flight.setAdapter(flightAdapter);

        // In the quick-flag flow the date is fixed: the calendar button is hidden and the
        // revalidation's selected date is shown as text, along with the foldable tips starting in
        // full-text state.
        if (travelModel.isQuickFlag()) {
            // 隔离区改期
            cl_change_date_calender.setVisibility(View.GONE);
            tv_calender_selected_date.setVisibility(View.VISIBLE);
            tv_calender_selected_date.setText(app.util.DateUtils.formatDateWithWeekday(revalidationModel.getSelectDate()));

            bottom_tips_view.setVisibility(View.VISIBLE);
            View.OnClickListener onClickListener = this::onTipsFoldClick;
            bottom_tips_view.setTipsClickListener(onClickListener);
            bottom_tips_view.setOnClickListener(onClickListener);
            bottom_tips_view.setTipsTextSingle(false);
            bottom_tips_view.setTipsFold(null);
        } else {
            cl_change_date_calender.setVisibility(View.VISIBLE);
            tv_calender_selected_date.setVisibility(View.GONE);
            bottom_tips_view.setVisibility(View.GONE);
        }

        // The city name comes from the airport looked up in the app config by code; when that name
        // is blank, the coupon's own city description is used.
        String departureCityName = AppConfigHolder.getAppConfig().getAirport(TextHelper.emptyIfBlank(travelModel.getTicketCouponList().get(couponIndex).getDepartureAirportCode())).cityName;
        String departureCityDesc = TextHelper.isBlankOrNull(departureCityName) ? travelModel.getTicketCouponList().get(couponIndex).getFrom_city_desc() : departureCityName;
        String arrivalCityName = AppConfigHolder.getAppConfig().getAirport(TextHelper.emptyIfBlank(travelModel.getTicketCouponList().get(couponIndex).getArrivalAirportCode())).cityName;
        String arrivalCityDesc = TextHelper.isBlankOrNull(arrivalCityName) ? travelModel.getTicketCouponList().get(couponIndex).getTo_city_desc() : arrivalCityName;
        String toolbarTitle = departureCityDesc + "-" + arrivalCityDesc;

        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.nav_share, tv_toolbar_title, toolbarTitle);

        dateAdapter = new ChangeDateTicketDateAdapter(null, this, "");
        recycler_view_change_date_day.setAdapter(dateAdapter);
        // Builds the date strip around the coupon's current change date and scrolls to it.
        updateDateList(travelModel.getTicketCouponList().get(couponIndex).getChangeDate());
        dateAdapter.setOnItemClickListener((adapter, view, position) -> onDateItemClick(adapter, view, position));
        flightAdapter.setOnItemClickListener((adapter, view, position) -> onFlightItemClick(adapter, view, position));

        // When arriving from an earlier leg with the tier flag "Y" and a selected date for which
        // compareDates returns 1 against the tier end date, the first query waits for the user's
        // answer.
        if (noFirstChangeDate
                && StringUtils.contentEquals2(revalidationModel.getIfTLevel(), "Y")
                && app.util.DateUtils.compareDates(revalidationModel.getSelectDate(), revalidationModel.getLifetimeTierEndDT()) == 1) {
            ChangeDateFlow.showCancelConfirm(self(), confirmed -> onReloadConfirmed(confirmed));
        } else {
            presenter.queryChangeFlights(travelModel, revalidationModel, couponIndex);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    /**
     * Opens a new instance of this screen for coupon i, using the revalidation response as its
     * date range.
     */
    public void openNextCouponChange(int i, ChangeDateRevalidationModel response) {
        // A coupon without its own change date takes the date the response selected, so the next
        // screen has a date to highlight.
        if (TextHelper.isBlankOrNull(travelModel.getTicketCouponList().get(i).getChangeDate())) {
            travelModel.getTicketCouponList().get(i).setChangeDate(response.getSelectDate());
        }
        // A JSON round trip makes a separate copy, so edits on the next screen do not change this
        // screen's model. The date set just above is written before the copy, so it is in both.
        ChangeDateTravelModel newTravelModel = JsonUtils.parseObject(JsonUtils.toJsonString(travelModel), ChangeDateTravelModel.class);
        newTravelModel.getTicketCouponList().get(i).setIsSelectChangeDate("Y");
        ChangeDateSelectFlightActivity.launch(this, i, newTravelModel, response);
    }

    @Override
    public void showLoading() {
        setLoading(true);
        // A placeholder adapter is shown while loading. hideLoading puts flightAdapter back,
        // so the list itself is never replaced.
        recycler_view_change_date_flight.setAdapter(FlightShadowAdapter.createDefault());
    }

    @Override
    public void hideLoading() {
        setLoading(false);
        recycler_view_change_date_flight.setAdapter(flightAdapter);
    }

    /**
     * Only a successful result with request code 123 carrying a non-blank "date" is handled; other
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 123) {
            // 改签日期返回
            String date = data.getStringExtra("date");
            if (!TextHelper.isBlankOrNull(date)) {
                // A date rejected by checkChangeDate leaves the old date and list unchanged; the
                // exit prompt is already scheduled.
                if (!checkChangeDate(date)) return;
                flightAdapter.setNewData(null);
                travelModel.getTicketCouponList().get(couponIndex).setChangeDate(date);
                updateDateList(travelModel.getTicketCouponList().get(couponIndex).getChangeDate());
                tv_trip.setVisibility(View.GONE);
                // The query is not sent here; onReturnDateSelected sends it through
                // RxTaskHelper.subscribeAfterSeconds with 1.
                RxTaskHelper.subscribeAfterSeconds(this, 1, aLong -> onReturnDateSelected(aLong));
            }
        }
    }

    /**
     * Most actions are ignored while getImmersionEnabled is true; sharing is not.
     */
    @OnClick({R.id.tv_change_date_calender, R.id.iv_toolbar_right, R.id.rb_result_time, R.id.rb_result_price, R.id.rb_result_distance, R.id.tv_filter})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_date_calender:
                if (getImmersionEnabled()) return;
                ChangeDateSelectCalenderActivity.startForResult(this, travelModel, 1, couponIndex, false);
                break;
            case R.id.iv_toolbar_right:
                // 分享
                if (sharePopup == null) {
                    View contentView = View.inflate(this, R.layout.dialog_share, null);
                    sharePopup = new BasePopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    sharePopup.setFadeAnimation();
                    sharePopup.setRoundedBackground(2131367926);
                    sharePopup.setDimBackground(true);
                }
                sharePopup.getContentView().findViewById(R.id.wx_wb_email_share).setOnClickListener(v1 -> onShareWeChatClick(v1));
                sharePopup.getContentView().findViewById(R.id.share_else).setOnClickListener(v12 -> onShareOtherClick(v12));
                sharePopup.showAsDropDown(iv_toolbar_right, 0, 0);
                break;
            case R.id.rb_result_time:
                if (getImmersionEnabled()) return;
                AnalyticsUtils.trackEventAsync("GQ12");
                selectTimeSort();
                break;
            case R.id.rb_result_price:
                if (getImmersionEnabled()) return;
                AnalyticsUtils.trackEventAsync("GQ13");
                selectPriceSort();
                break;
            case R.id.rb_result_distance:
                if (getImmersionEnabled()) return;
                AnalyticsUtils.trackEventAsync("GQ14");
                selectDistanceSort();
                break;
            case R.id.tv_filter:
                // 筛选条件
                if (getImmersionEnabled()) return;
                AnalyticsUtils.trackEventAsync("GQ15");
                DialogFilterFragment.show78(this, filters, false, this);
                break;
            default:
                break;
        }
    }

    /**
     * Sorts the visible list and the model's list with the same comparator, so filtering from
     * flightModel afterwards keeps the chosen order. An empty visible list is left alone.
     */
    private void applyTimeSort() {
        List<FlightInfomationListBean> flightList = flightAdapter.getData();
        if (flightList.size() > 0) {
            Collections.sort(flightList, timeSorter);
            Collections.sort(flightModel.getFlightInfomationList(), timeSorter);
            flightAdapter.setNewData(flightList);
        }
    }

    private void applyDistanceSort() {
        List<FlightInfomationListBean> flightList = flightAdapter.getData();
        if (flightList.size() > 0) {
            Collections.sort(flightList, distanceSorter);
            Collections.sort(flightModel.getFlightInfomationList(), distanceSorter);
            flightAdapter.setNewData(flightList);
        }
    }

    private void applyPriceSort() {
        List<FlightInfomationListBean> flightList = flightAdapter.getData();
        if (flightList.size() > 0) {
            Collections.sort(flightList, priceSorter);
            Collections.sort(flightModel.getFlightInfomationList(), priceSorter);
            flightAdapter.setNewData(flightList);
        }
    }

    /**
     * Routes on the response's special code. Codes that are not matched here cause no action.
     */
    @Override
    public void onRevalidationResult(ChangeDateRevalidationModel response) {
        // With the next coupon changeable ("Y"), its screen opens at once. Otherwise the server
        // message is shown, and confirming still opens the next coupon if that index exists.
        if ("22222222".equals(response.getSpecialCode()) || "33333333".equals(response.getSpecialCode())) {
            int nextIndex = getCouponIndex();
            if (travelModel.getTicketCouponList().size() > nextIndex && "Y".equals(travelModel.getTicketCouponList().get(nextIndex).getCouponChangeStatus())) {
                openNextCouponChange(nextIndex, response);
            } else {
                DialogUtils.showConfirm(this,
                        new DialogInfoModel(response.getMsg(), getString(R.string.base_cancel), getString(R.string.base_confirm)),
                        new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (travelModel.getTicketCouponList().size() > nextIndex) {
                                    openNextCouponChange(nextIndex, response);
                                }
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            }
        } else if ("77777777".equals(response.getSpecialCode())) {
            // This code goes directly to the order for the current coupon.
            presenter.goRctOrder(this, travelModel, couponIndex);
        } else if ("00000000".equals(response.getSpecialCode()) || "88888888".equals(response.getSpecialCode())) {
            // The next coupon is opened only when it is changeable and has no chosen flight yet;
            // in every other case the order is placed.
            int nextIndex = getCouponIndex();
            if (travelModel.getTicketCouponList().size() > nextIndex && "Y".equals(travelModel.getTicketCouponList().get(nextIndex).getCouponChangeStatus()) && !travelModel.getTicketCouponList().get(nextIndex).isSelectCabin()) {
                // 下一航段可改期且未选舱位时，继续选择日期
                openNextCouponChange(nextIndex, response);
            } else {
                presenter.goRctOrder(this, travelModel, couponIndex);
            }
        } else if ("11111111".equals(response.getSpecialCode())) {
            // The message is shown and the screen closes once it is dismissed.
            DialogUtils.showAlertMessageWithCallback(this, response.getMsg(), () -> closePage());
        }
    }

    /**
     * Rebuilds the visible list from flightModel's full list on every confirm, so earlier filters
     * do not narrow later ones. Any exception is swallowed, leaving the current list as it was.
     */
    @Override
    public void onFilterConfirm(List<TicketFilterModel> list) {
        try {
            if (flightModel == null || flightModel.getFlightInfomationList().size() == 0) return;
            filters = list;
            List<FlightInfomationListBean> itemList = flightModel.getFlightInfomationList();
            List<FlightInfomationListBean> newList = new ArrayList<>();
            boolean isDirect = false;
            boolean isTalraRix = false;
            // Defaults used when the list is empty or null: the whole day and the plane label from
            // ticket_list_155, which matches neither plane-size branch below.
            String mTime = "00:00-24:00";
            String mPlaneType = getString(R.string.ticket_list_155);
            // Each selected time entry adds "start-end;", with the "all" label turned into the
            // whole day. Example: two entries give "06:00-12:00;18:00-24:00;". A plane entry
            // replaces the plane label, so the last selected one wins.
            if (ListUtils.isNotEmpty(list)) {
                mTime = "";
                for (TicketFilterModel model : list) {
                    if (!model.isSelected) continue;
                    if (TextHelper.contentEquals3(model.flightType, "direct")) {
                        isDirect = true;
                    } else if (TextHelper.contentEquals3(model.flightType, "talrarix")) {
                        isTalraRix = true;
                    } else if (TextHelper.contentEquals3(model.filterType, "time")) {
                        if (!TextHelper.isBlankOrNull(model.t)) {
                            String filterTime = model.t;
                            if (getString(R.string.talrarix_flightfiltermodel_time_all).equals(filterTime)) {
                                filterTime = "00:00-24:00";
                            }
                            mTime += filterTime + ";";
                        }
                    } else if (TextHelper.contentEquals3(model.filterType, "plane")) {
                        mPlaneType = model.t;
                    }
                }
            }
            for (FlightInfomationListBean item : itemList) {
                // 是否直飞
                if (isDirect && item.getFlightSegmentList().size() != 1) continue;
                // 排除共享航班
                if (isTalraRix) {
                    // With the shared-flight option on, an itinerary is dropped if any of its
                    // segments has isShared "1".
                    boolean isMuDan = false;
                    for (FlightInfomationListBean.FlightSegmentListBean bean : item.getFlightSegmentList()) {
                        if (TextHelper.contentEquals3(bean.getIsShared(), "1")) isMuDan = true;
                    }
                    if (isMuDan) {
                        continue;
                    }
                }
                //时间段筛选
                boolean isSelect = false;
                // A flight passes when its first segment's planned departure time falls inside any
                // listed range, with both ends included. For example, 07:30 passes "06:00-12:00".
                String[] timeArrays = mTime.split(";");
                if (timeArrays.length >= 1) {
                    String itemDepartureTime = item.getFlightSegmentList().get(0).getFlightDeptimePlan();
                    // Only the first five characters (hours and minutes) are kept, then
                    // reformatted to hour-minute before comparing.
                    itemDepartureTime = itemDepartureTime.substring(0, 5);
                    itemDepartureTime = DateUtils.parseString(itemDepartureTime, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                    for (String selectTime : timeArrays) {
                        if (TextHelper.isBlankOrNull(selectTime)) continue;
                        String[] selectTimeArrys = selectTime.split("-");
                        if (selectTimeArrys.length > 0 && !TextHelper.isBlankOrNull(selectTime) && DateUtils.compareDates(itemDepartureTime, selectTimeArrys[0], DateUtils.createHourMinuteFormat()) >= 0 && DateUtils.compareDates(itemDepartureTime, selectTimeArrys[1], DateUtils.createHourMinuteFormat()) <= 0) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                if (!isSelect) continue;

                //机型筛选
                if (TextHelper.contentEquals3(mPlaneType, getString(R.string.wide_body))) {
                    // The plane filter checks only the first segment's plane size: "1" for the
                    // wide-body label and "0" for the small label. Any other label keeps the
                    // flight.
                    List<FlightInfomationListBean.FlightSegmentListBean> segmentList = item.getFlightSegmentList();
                    if (ListUtils.isNotEmpty(segmentList) && TextHelper.contentEquals3(segmentList.get(0).getPlaneSize(), "1")) {
                        newList.add(item);
                    }
                } else if (TextHelper.contentEquals3(mPlaneType, getString(R.string.lbl_ticket_flight_info_small))) {
                    List<FlightInfomationListBean.FlightSegmentListBean> segmentList = item.getFlightSegmentList();
                    if (ListUtils.isNotEmpty(segmentList) && TextHelper.contentEquals3(segmentList.get(0).getPlaneSize(), "0")) {
                        newList.add(item);
                    }
                } else {
                    newList.add(item);
                }
            }
            // Only the adapter gets the filtered list; flightModel keeps the full list for the
            // next filter.
            flightAdapter.setNewData(newList);
        } catch (Exception ignored) {

        }
    }

    /**
     * Presenter callback with the flights for the current date. It replaces the model, stores the
     * ticket type and taxes used later, and shows the list with the sheet open.
     */
    @Override
    public void onFlightInfoLoaded(ChangeDateFlightModel changeDateFlightModel) {
        // Reports the page load time, in the seconds from getElapsedSeconds, each time results
        // arrive.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "客票变更","PageLoad_Timing","4_航班选择页",getElapsedSeconds());

        flightModel = changeDateFlightModel;
        travelModel.setTicketType(changeDateFlightModel.getTicketType());
        taxesFeesList = changeDateFlightModel.getTaxesFeesList();
        //每次重新加载数据都展开
        expandBottomSheet();
        flightAdapter.setNewData(flightModel.getFlightInfomationList());
    }

    /**
     * Checks a date for the first leg of a range trip against the second leg's change date. A
     * later first leg schedules the exit prompt and returns false. Other coupons, or a blank
     * second date, always pass.
     */
    public boolean checkChangeDate(String date) {
        // 往返第一程日期不能晚于第二程
        if (couponIndex == 0 && travelModel.rangeCalender(couponIndex) && !TextHelper.isBlankOrNull(travelModel.getTicketCouponList().get(1).getChangeDate())) {
            CalendarBaseModel selectDate = CalendarModel.getInstance(date);
            CalendarBaseModel departureDate = CalendarModel.getInstance(travelModel.getTicketCouponList().get(1).getChangeDate());
            // Dates are compared by their CalendarModel int value; an equal date is allowed.
            if (selectDate.toInt() > departureDate.toInt()) {
                RxTaskHelper.subscribeAfterSeconds(this, 1, aLong -> confirmExit(aLong));
                return false;
            }
        }
        return true;
    }

    /**
     * Called for each query result. A null or empty tip hides the label. Otherwise the label shows
     * the tip count and opens the dialog on tap.
     */
    @Override
    public void showTravelTips(final TicketTravelTipModel tips) {
        if (tips == null || !tips.isHaveTips()) {
            tv_trip.setVisibility(View.GONE);
            return;
        }
        tv_trip.setText(getString(R.string.change_date_825, tips.tipSize()));
        tv_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                DialogTravelTip.show(self(), tips, null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_trip.setVisibility(View.VISIBLE);
        // Only the first set of tips opens the dialog on its own; later queries just update the
        // label.
        if (travelTipPending) {
            travelTipPending = false;
            DialogTravelTip.show(this, tips, null);
        }
    }

    /**
     * The strip's options are built from the coupon's stored change date and the revalidation
     * begin and end dates. The date argument picks the highlighted item and the scroll target.
     */
    public void updateDateList(String date) {
        dateAdapter.setSelectedDate(date);
        dateAdapter.setNewData(presenter.buildDateOptions(this, travelModel.getTicketCouponList().get(couponIndex).getChangeDate(), revalidationModel.getBeginDate(), revalidationModel.getEndDate()));
        for (int i = 0; i < dateAdapter.getData().size(); i++) {
            if (date.equals(dateAdapter.getData().get(i).getDate())) {
                // Scrolls so the chosen item has about two items before it. With 10 items: index 1
                // gives 0, index 5 gives 3, and index 9 gives 9 (because 9 + 2 > 10). A date
                // missing from the list causes no scroll.
                if (i - 2 < 0) {
                    recycler_view_change_date_day.scrollToPosition(0);
                } else if (i + 2 > dateAdapter.getData().size()) {
                    recycler_view_change_date_day.scrollToPosition(i);
                } else {
                    recycler_view_change_date_day.scrollToPosition(i - 2);
                }
                break;
            }
        }
    }

    /**
     * Sets the behavior only when the recorded state is not already expanded, so calls that repeat
     * on every scroll-idle event are cheap.
     */
    public void expandBottomSheet() {
        if (bottomSheetState != 0) {
            bottomSheetState = 0;
            bottomSheetBehavior.setState(3);
        }
    }

    /**
     * Collapse counterpart of expandBottomSheet, guarded the same way by bottomSheetState.
     */
    public void collapseBottomSheet() {
        if (bottomSheetState != 1) {
            bottomSheetState = 1;
            bottomSheetBehavior.setState(4);
        }
    }

    /**
     * The lifecycle overrides from here on wrap the normal super calls with NBS tracing begin and
     * end markers; they change no screen behavior.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
