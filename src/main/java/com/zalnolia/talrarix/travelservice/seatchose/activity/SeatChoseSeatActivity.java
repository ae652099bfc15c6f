/*
 * Shows a cabin seat map for one passenger's flight, lets the passenger tap a seat, and passes the
 * chosen seat on to a booking screen. handleIntent attaches a SeatChoosePresenter and asks it to
 * load seat options. The SeatChoseSeatView methods (showLoadingState, showFlightInfo,
 * showPremiumSeats, showFlightSeats) build a full-size seat view in ll_parent and a scaled-down
 * copy inside the rl_shawn overview, dividing every size by SeatConstants.maxSeats. Seat taps fill
 * bookModel, which is also stored as specialServiceModel.special_model and travels with it on
 * submit. The needPay flag is set when an asynchronous coupon query returns; it decides whether
 * the coupon button shows and whether submitting a paid seat first checks coupons.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ListUtils;
import app.util.SpannedTextFactory;
import app.seat.SeatChoosePresenter;
import app.service.Action;
import app.network.rx.RxTaskHelper;
import app.belronex.BelroNexQuery;
import coupon2.CouponUtils;

import com.talrarix.base.common.seat.BaseSeatView;
import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.common.seat.SeatConstants;
import com.talrarix.base.common.seat.SeatOverView;
import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.seat.SeatLegendModel;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.zalnolia.talrarix.common.widget.flightseat.PremiumSeatSelectionSeatView;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.TicketInfoBean;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;
import com.zalnolia.talrarix.shadowadapter.SeatShadowAdapter;
import com.zalnolia.talrarix.travelservice.seatchose.adapter.SeatChoseSeatColorAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import contract.SeatChoseSeatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lets the passenger pick a seat from the cabin seat map.
 */
@NBSInstrumented
public class SeatChoseSeatActivity extends MvpBaseActivity<SeatChoosePresenter> implements SeatChoseSeatView {

    @BindView(R.id.tv_flight_no1)
    public AirTextView tv_flight_no1;
    /**
     * Overview box holding the scaled-down seat view. Its size comes from the full map's size
     * divided by SeatConstants.maxSeats. Scrolling shows it, and expandSheet or a configuration
     * change hides it.
     */
    @BindView(R.id.rl_shawn)
    public SeatOverViewWithOutSeat rl_shawn;
    @BindView(R.id.tv_tag)
    public TextView tv_tag;
    @BindView(R.id.tv_tip_content)
    public TextView tv_tip_content;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollChangeView nest_scroll_view;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.seat_loading_view)
    public SeatLoadingView seat_loading_view;
    @BindView(R.id.cl_bottom_sheet)
    public View cl_bottom_sheet;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_seat_num)
    TextView tv_seat_num;
    @BindView(R.id.recycler_view_checkin_header)
    RecyclerView recycler_view_checkin_header;
    @BindView(R.id.tv_seat_chose_free)
    TextView tv_seat_chose_free;
    @BindView(R.id.tv_flight_no)
    TextView tv_flight_no;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    /**
     * Whichever full-size seat view the latest show call built. It is used here only to start that
     * view's animation.
     */
    private BaseSeatView seatView;
    /**
     * Assigned only in showFlightSeats. While it is non-null, translateSeatView moves this view
     * instead of moving rl_shawn.
     */
    private SeatOverView seatOverView;
    /**
     * Holds the overview-scale copy built with SeatConstants.maxSeats and placed in rl_shawn, not
     * the full-size view in ll_parent. Seat taps mark it so the overview mirrors the selection.
     */
    private PremiumSeatSelectionSeatView premiumSeatView;
    private MyBottomSheetBehavior<View> bottomSheetBehavior;
    private SpecialServiceInfoModel<SeatChoseBookModel> specialServiceModel;
    /**
     * Replaced by each showPremiumSeats or showFlightSeats call. Seat taps and the submit button
     * read it, so it must exist before they fire.
     */
    public SeatChoseBookModel bookModel;
    /**
     * Stays false until a coupon query reports an available coupon. Until then the coupon button
     * stays hidden and paid-seat submits skip the coupon check.
     */
    private boolean needPay = false;
    @BindView(R.id.tv_seat_chose_pay)
    public TextView tv_seat_chose_pay;

    /**
     * Runs one second after a configuration change so that childView has its new size. The
     * overview box becomes childView's size divided by SeatConstants.maxSeats. For example, were
     * that divisor 4, a 1200×2000 px map would give a 300×500 px box.
     */
    private void resizeForPremiumSeatView(View childView, Long aLong) throws Exception {
        premiumSeatView.refreshLayout();
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        layoutParams.height = childView.getHeight() / SeatConstants.maxSeats;
        layoutParams.width = childView.getWidth() / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(layoutParams);
        rl_shawn.updateSizes(layoutParams.width, layoutParams.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
    }

    /**
     * Same sizing as the premium case, but the SeatOverView inside rl_shawn is also resized to the
     * scaled width, the scaled height and the scaled scroll-view height.
     */
    private void resizeForFlightSeatView(View childView, Long aLong) throws Exception {
        seatOverView.resize(childView.getWidth() / SeatConstants.maxSeats, childView.getHeight() / SeatConstants.maxSeats, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        layoutParams.height = childView.getHeight() / SeatConstants.maxSeats;
        layoutParams.width = childView.getWidth() / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(layoutParams);
        rl_shawn.updateSizes(layoutParams.width, layoutParams.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
    }

    /**
     * Tracks the submit and opens SeatChoseBookActivity with specialServiceModel. Its
     * special_model is the current bookModel, so the chosen seat, price and auto check-in flag go
     * along with it.
     */
    private void submitSeatChoice() {
        AnalyticsUtils.trackEventAsync("YXZWKEY12");
        AnalyticsEvents.trackPickYourSeatSubmitClick(specialServiceModel, bookModel.price, tv_seat_num.getText().toString());
        SeatChoseBookActivity.start(this, specialServiceModel);
    }

    /**
     * Callback from the full-size premium view. It shows the seat number, enables submit, mirrors
     * the pick onto the overview copy by row and column, and copies price, level, mileage and type
     * into bookModel.
     */
    private void onPremiumSeatSelected(boolean isAutoCheckIn, String payMentMode, OptionalServiceBean.ClassBean.SeatsBean seatsBean, String seatNum, String seatType, String price, String mileage, String priceLevel, int row, int column) {
        tv_seat_num.setText(seatNum);
        tv_seat_num.setSelected(true);
        tv_seat_chose_book_submit.setEnabled(true);
        premiumSeatView.markSelected(row, column);
        bookModel.price = price;
        bookModel.seatvaluelevel = priceLevel;
        bookModel.mileage = mileage;
        bookModel.seatType = TextHelper.emptyIfBlank(seatType);

        // Seats of type "P" hide both the free label and the coupon button. Any other type shows
        // the free label, and shows the coupon button only when an earlier coupon query set
        // needPay.
        if ("P".equals(seatType)) {
            tv_seat_chose_free.setVisibility(View.GONE);
            tv_seat_chose_pay.setVisibility(View.GONE);
        } else {
            tv_seat_chose_free.setVisibility(View.VISIBLE);
            if (needPay) {
                tv_seat_chose_pay.setVisibility(View.VISIBLE);
                tv_seat_chose_pay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3A4056")));
                tv_seat_chose_pay.setText(R.string.seat_choose_coupon);
            } else {
                tv_seat_chose_pay.setVisibility(View.GONE);
            }
        }


        // A seat with a non-blank exit value always clears auto check-in. Other seats keep the
        // flag the presenter passed in.
        if (!TextHelper.isBlankOrNull(seatsBean.exit)) {
            bookModel.autoCheckin = false;
        } else {
            bookModel.autoCheckin = isAutoCheckIn;
        }
        bookModel.seatNum = seatNum;
        // Payment mode "1" prices in mileage with the mi label. Any other mode prefixes the
        // currency symbol to the price.
        if ("1".equals(payMentMode)) {
            tv_price.setText(bookModel.mileage + getString(R.string.mi));
        } else {
            tv_price.setText(getString(R.string.check_in_ac_currency_symbol) + bookModel.price);
        }
    }

    /**
     * Callback from FlightSeatView. A non-null model means a priced seat, stored as type "P". A
     * null model means a free seat, stored as type "F" with price and mileage "0" and an empty
     * level. Both paths then set the seat number and enable submit.
     */
    private void onFlightSeatSelected(boolean isAutoCheckIn, String payMentMode, String seatNum, SeatModel model) {
        AnalyticsUtils.trackEventAsync("YXZW18");
        if (model != null) {
            bookModel.price = StringUtils2.toSafeString(model.getPrice());
            bookModel.seatvaluelevel = StringUtils2.toSafeString(model.getPriceLevel());
            bookModel.mileage = StringUtils2.toSafeString(model.getMileage());
            bookModel.seatType = "P";
            // The seat's number string is compared with "E"; on a match auto check-in is cleared,
            // otherwise the passed-in flag is kept.
            if ("E".equals(StringUtils2.toSafeString(model.getSeatNO()))) {
                bookModel.autoCheckin = false;
            } else {
                bookModel.autoCheckin = isAutoCheckIn;
            }
            if ("1".equals(payMentMode)) {
                tv_price.setText(bookModel.mileage + getString(R.string.mi));
            } else {
                tv_price.setText(getString(R.string.check_in_ac_currency_symbol) + bookModel.price);
            }
            tv_seat_chose_free.setVisibility(View.GONE);
            tv_seat_chose_pay.setVisibility(View.GONE);
        } else {
            // The free path shows a zero amount in the same unit the payment mode selects, either
            // "0" plus the mi label or the currency symbol plus "0".
            if ("1".equals(payMentMode)) {
                tv_price.setText("0" + getString(R.string.mi));
            } else {
                tv_price.setText(getString(R.string.check_in_ac_currency_symbol) + "0");
            }
            bookModel.autoCheckin = isAutoCheckIn;
            tv_seat_chose_free.setVisibility(View.VISIBLE);
            if (needPay) {
                tv_seat_chose_pay.setVisibility(View.VISIBLE);
                tv_seat_chose_pay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3A4056")));
                tv_seat_chose_pay.setText(R.string.seat_choose_coupon);
            } else {
                tv_seat_chose_pay.setVisibility(View.GONE);
            }

            bookModel.price = "0";
            bookModel.seatvaluelevel = "";
            bookModel.mileage = "0";
            bookModel.seatType = "F";
        }
        tv_seat_num.setText(seatNum);
        tv_seat_num.setSelected(true);
        tv_seat_chose_book_submit.setEnabled(true);

        bookModel.seatNum = seatNum;
        // A fresh one-element list tells the overview to highlight only the seat just picked.
        // Without it, earlier picks could stay marked.
        List<String> bookList = new ArrayList<>();

        bookList.add(seatNum);
        seatOverView.setBookSeatNoList(bookList);
    }

    /**
     * Runs two seconds after showFlightSeats, once ll_parent and the scroll view have been
     * measured. It sizes rl_shawn to the screen width and ll_parent height divided by
     * SeatConstants.maxSeats, feeds the overview the same seat groups, then animates the scroll to
     * the first selected seat.
     */
    private void layoutFlightSeatOverView(List<SeatWrapModel> seatWrapList, List<String> selectedSeatList, FlightSeatView flightSeatView, Long aLong) throws Exception {
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();

        rl_shawn.initialize(this, DeviceUtils.getScreenHeight(this) / SeatConstants.maxSeats, ll_parent.getHeight() / SeatConstants.maxSeats, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
        layoutParams.height = ll_parent.getHeight() / SeatConstants.maxSeats;
        layoutParams.width = DeviceUtils.getScreenWidthRefreshed(this, true) / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(layoutParams);

        // The overview reads the seat groups in their reply form (maps), so the models go back to it.
        seatOverView.setSeatData(this, layoutParams.width, layoutParams.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats, JsonUtils.parseMapList(JsonUtils.toJsonString(seatWrapList)), selectedSeatList, false);
        animateScrollToFirstSelected(flightSeatView);
    }

    /**
     * Adapter for the dialog's result: the action runs only when the user confirmed.
     */
    private static void runIfConfirmed(Action action, boolean result) {
        if (result) action.run();
    }

    /**
     * When CouponUtils finds a usable coupon or benefit card in the query result, the action runs
     * at once. Otherwise a dialog asks first, and the action runs only if the user confirms.
     */
    private void confirmSeatChangeThen(Action action, List<CouponServiceUseableModel> seatWrapModelList, List<BenefitCardServiceModel> l) {
        if (CouponUtils.hasAvailableCoupon(seatWrapModelList, l)) {
            action.run();
        } else {
            DialogModel dialogModel = new DialogModel();
            dialogModel.setContent(getString(R.string.seat_left));
            dialogModel.setConfirmString(getString(R.string.c3_b7_change));
            dialogModel.setCancelString(getString(R.string.s614_common_no));
            DialogConfirm.showDialog(self(), dialogModel, ok -> runIfConfirmed(action, ok));
        }
    }

    /**
     * Stores the coupon result in needPay. The coupon button then stays hidden while the booked
     * seat type is "P". Otherwise it shows with the fixed tint and coupon text when needPay is
     * set, and is hidden when it is not.
     */
    private void updatePayVisibility(List<CouponServiceUseableModel> seatWrapModels, List<BenefitCardServiceModel> l) {
        needPay = CouponUtils.hasAvailableCoupon(seatWrapModels, l);
        if (specialServiceModel.special_model != null && "P".equals(specialServiceModel.special_model.seatType)) {
            tv_seat_chose_pay.setVisibility(View.GONE);
        } else if (needPay) {
            tv_seat_chose_pay.setVisibility(View.VISIBLE);
            tv_seat_chose_pay.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3A4056")));
            tv_seat_chose_pay.setText(R.string.seat_choose_coupon);
        } else {
            tv_seat_chose_pay.setVisibility(View.GONE);
        }

    }

    /**
     * Paid-seat submit gate. Without needPay the action runs directly. With it, coupons are
     * queried again with flag true, and the reply goes through confirmSeatChangeThen.
     */
    private void checkPayThen(Action action) {
        if (!needPay) {
            action.run();
        } else {
            BelroNexQuery.queryCoupons(self(), specialServiceModel, true, (list, l) -> confirmSeatChangeThen(action, list, l));
        }
    }

    /**
     * Animator callback. The animated value is read through its string form as a float and
     * scrolled to vertically; the scroll is skipped when nest_scroll_view is null.
     */
    private void scrollNestViewTo(ValueAnimator animation) {
        float value = Float.parseFloat(animation.getAnimatedValue().toString());
        if (nest_scroll_view != null)
            nest_scroll_view.scrollTo(0, (int) value);
    }

    /**
     * When there are no options, the coupon button is hidden and needPay keeps its value.
     * Otherwise the coupon query with flag false runs, and its reply sets needPay through
     * updatePayVisibility.
     */
    private void updatePayButtonState(boolean noPay) {
        if (noPay) {
            tv_seat_chose_pay.setVisibility(View.GONE);
        } else {
            BelroNexQuery.queryCoupons(self(), specialServiceModel, false, (list, l) -> updatePayVisibility(list, l));
        }
    }

    /**
     * Over 1000 ms with deceleration, animates the scroll view toward the first selected seat's
     * position reported by FlightSeatView.
     */
    private void animateScrollToFirstSelected(FlightSeatView flightSeatView) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(flightSeatView.getFirstSelectSeatPosition());
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> scrollNestViewTo(animation));
        valueAnimator.start();
    }

    /**
     * Only the new vertical offset t is used; it drives the overview through translateSeatView.
     */
    private void onScrollChanged(int l, int t, int oldL, int oldT) {
        translateSeatView(t);
    }

    /**
     * Launch.
     *
     * @param context the context
     * @param model   the model
     */
    public static void launch(Context context, SpecialServiceInfoModel<SeatChoseBookModel> model) {
        // The extra key "model" must match the key handleIntent reads back. The model must be
        // Serializable for putExtra to accept it.
        context.startActivity(new Intent(context, SeatChoseSeatActivity.class)
                .putExtra("model", model));
    }

    @OnClick(R.id.tv_seat_chose_book_submit)
    public void onViewClick(View v) {
        // Does nothing until a seat has set bookModel.seatNum. Only seats of type "P" pass through
        // the coupon check before the booking screen opens; other types go straight to it.
        switch (v.getId()) {
            case R.id.tv_seat_chose_book_submit:
                if (TextHelper.isBlankOrNull(bookModel.seatNum)) {
                    return;
                }
                Action action = () -> submitSeatChoice();
                if (Objects.equals(bookModel.seatType, "P"))
                    checkPayThen(action);
                else action.run();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_seat_chose_seat;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the page name used by this screen and tracks the page key event as soon as the
        // intent is handled.
        pageName = "YXZW4";
        AnalyticsUtils.trackEventAsync("YXZWKEY11");

        // The presenter is attached before loadSeatOptions so its results can reach this view.
        presenter = new SeatChoosePresenter();
        presenter.attachView(this);
        tv_tag.setText(getString(R.string.seat_chose_with_differ));
        // The model is read before the toolbar title, which needs its departure and arrival codes
        // to look up city names. An intent without this extra leaves it null, and the lines below
        // would then fail.
        specialServiceModel = (SpecialServiceInfoModel) intent.getSerializableExtra("model");
        ToolbarUtils.setupToolbarWithTitle(this, this.toolbar, iv_toolbar_back, tv_toolbar_title, AppConfigHolder.getAppConfig().getCityName(specialServiceModel.departure_code) + "-" + AppConfigHolder.getAppConfig().getCityName(specialServiceModel.arrive_code));

        nest_scroll_view.setScrollLis((l, t, oldL, oldT) -> onScrollChanged(l, t, oldL, oldT));
        bottomSheetBehavior = MyBottomSheetBehavior.from(cl_bottom_sheet);
        // The sheet starts in state 3 or 4 as set here. expandSheet moves it to state 3, and
        // scrolling moves it back to state 4.
        bottomSheetBehavior.setState(4);
        // consume touches so they do not reach the views below the sheet
        cl_bottom_sheet.setOnTouchListener((v, event) -> true);
        presenter.loadSeatOptions(specialServiceModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tracks the back click with a fixed label after the default back handling runs.
        AnalyticsEvents.trackPickYourSeatBackClick("\u8fd4\u56de");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Child 0 is the full-size seat view added by a show call. When none has been added yet,
        // nothing is resized or hidden.
        if (ll_parent.getChildCount() > 0) {
            View childView = ll_parent.getChildAt(0);
            if (childView instanceof PremiumSeatSelectionSeatView) {

                ((PremiumSeatSelectionSeatView) childView).refreshLayout();
                if (premiumSeatView != null) {
                    // The one-second delay lets the rotated layout settle before childView's size
                    // is read. The resize runs only once the matching overview has been created.
                    RxTaskHelper.subscribeAfterSeconds(this, 1, aLong -> resizeForPremiumSeatView(childView, aLong));
                }
            } else if (childView instanceof FlightSeatView) {
                ((FlightSeatView) childView).refreshLayout();
                if (seatOverView != null) {
                    RxTaskHelper.subscribeAfterSeconds(this, 1, aLong -> resizeForFlightSeatView(childView, aLong));
                }

            }
            // The overview is hidden after any layout change; the next scroll shows it again at
            // the new size.
            rl_shawn.hide();
        }

    }

    /**
     * Builds the legend: four fixed status entries, then one priced entry per service item of the
     * first option group. Each priced entry carries the item's price, mileage and colour.
     * showPremiumSeats scales prices before calling this, so the legend shows whole units.
     */
    public void setupLegend(OptionalServiceBean optionalServiceBean, String payMentMode) {
        List<SeatLegendModel> chooseLegData = new ArrayList<>();
        chooseLegData.add(new SeatLegendModel(getString(R.string.ac_currently_seat), "CURRENT_SELECT"));
        chooseLegData.add(new SeatLegendModel(getString(R.string.vacancy), "UN_FREE_SELECT"));
        chooseLegData.add(new SeatLegendModel(getString(R.string.seat_choose_has_selected), "HAS_BEEN_SELECT"));
        chooseLegData.add(new SeatLegendModel(getString(R.string.seat_choose_can_not_book), "NOT_SELECT"));
        List<OptionalServiceBean.OptionalServicelistBean> optionalServicelist = optionalServiceBean.optionalServicelist;
        // A null or empty option list, or a null service list, leaves only the four status
        // entries.
        if (optionalServicelist != null && optionalServicelist.size() > 0) {
            List<OptionalServiceBean.OptionalServicelistBean.ServicelistBean> serviceItems = optionalServicelist.get(0).servicelist;
            if (serviceItems != null) for (OptionalServiceBean.OptionalServicelistBean.ServicelistBean serviceBean : serviceItems) {
                chooseLegData.add(new SeatLegendModel(serviceBean.afterDiscountPriceTotal, serviceBean.serviceMileageTotal, "UN_PAY_SELECT", serviceBean.hexSeatColor));
            }
        }

        // The adapter gets true when payment mode is "1", matching how tv_price shows mileage
        // instead of currency.
        SeatChoseSeatColorAdapter seatChoseSeatColorAdapter = new SeatChoseSeatColorAdapter(R.layout.item_seat_chose_seat_color, chooseLegData, "1".equals(payMentMode));
        recycler_view_checkin_header.setAdapter(seatChoseSeatColorAdapter);
    }

    @Override
    public void expandSheet() {
        rl_shawn.hide();
        // Hides the overview so it does not cover the opened sheet.
        bottomSheetBehavior.setState(3);
    }

    @Override
    public void showOrderDetails(String uuid) {
        SeatChoseOrderDetailsActivity.start(this, uuid, "");
        // The order details screen replaces this one, so going back does not return to the seat
        // map.
        finish();
    }

    @Override
    public void showLoadingState() {
        // Starts tv_flight_no1's placeholder animation with the given colour, state and range
        // values. showFlightInfo stops and hides it.
        tv_flight_no1.setEndColor(233);
        tv_flight_no1.setRgb(14, 23, 42);
        tv_flight_no1.setState(10);
        tv_flight_no1.setRange(1, 0);
        tv_flight_no1.startAnimation();
        // Placeholder legend rows until setupLegend or showFlightSeats sets the real adapter.
        recycler_view_checkin_header.setAdapter(SeatShadowAdapter.create());
        seat_loading_view.showLoading();
    }

    @Override
    public void showFlightInfo() {
        tv_flight_no1.stopAnimation();
        tv_flight_no1.setVisibility(View.GONE);
        seat_loading_view.hideLoading();
        if (!TextHelper.isBlankOrNull(specialServiceModel.getPlaneSizeName())) {
            specialServiceModel.getPlaneSizeName();
        }
        // While the presenter is not enabled, the price shows "--". A preselected seat in the show
        // calls sets it to enabled.
        if (!presenter.isEnabled()) {
            tv_price.setText("--");
        }
        // Builds one line: the airline icon, flight number, date and time, and cabin class,
        // separated by " | ". The plane style is appended only when it is present and not "--",
        // with the size name in parentheses when that exists too.
        SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromAirlineIcon(specialServiceModel.airlinecode)
                .setText(" ");
        spanBuilder.setText(specialServiceModel.getFlightNum());
        spanBuilder.setText(" | ");
        spanBuilder.setText(specialServiceModel.departure_date + " " + specialServiceModel.departure_time);
        spanBuilder.setText(" | ");
        spanBuilder.setText(specialServiceModel.tour_class_string);

        if (!TextHelper.isBlankOrNull(specialServiceModel.getPlaneStyle()) && !"--".equals(specialServiceModel.getPlaneStyle())) {
            spanBuilder.setText(" ");
            if (!TextHelper.isBlankOrNull(specialServiceModel.getPlaneSizeName())) {
                spanBuilder
                        .setText(specialServiceModel.getPlaneStyle() + "(" + specialServiceModel.getPlaneSizeName() + ")")
                        .setBackgroundColor(Color.WHITE)
                        .setUnderline();
            } else {

                spanBuilder
                        .setText(specialServiceModel.getPlaneStyle())
                        .setBackgroundColor(Color.WHITE)
                        .setUnderline();
            }

            // The plane style becomes clickable only when a model URL exists. A click opens it in
            // WebViewActivity, with the instrumentation enter and exit calls around it.
            if (!TextHelper.isBlankOrNull(specialServiceModel.flightModelURL)) {
                spanBuilder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        WebViewActivity.startWithTitle(self(), specialServiceModel.flightModelURL, getString(R.string.flight_model));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
        tv_flight_no.setText(spanBuilder.build());
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tv_flight_no.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showPremiumSeats(OptionalServiceBean optionalServiceBean, boolean isAutoCheckIn, String payMentMode, String tip, String isShared) {
        List<OptionalServiceBean.OptionalServicelistBean> optionalServicelist = optionalServiceBean.optionalServicelist;
        OptionalServiceBean.OptionalServicelistBean servicelistBean = optionalServicelist == null || optionalServicelist.isEmpty() ? null : optionalServicelist.get(0);
        if (servicelistBean != null && servicelistBean.servicelist != null && servicelistBean.servicelist.size() > 0) {
            // prices arrive scaled by 10^numberOfDecimal
            for (int i = 0; i < servicelistBean.servicelist.size(); i++) {
                OptionalServiceBean.OptionalServicelistBean.ServicelistBean serviceitem = servicelistBean.servicelist.get(i);
                serviceitem.afterDiscountPriceTotal = String.valueOf((int) (TextHelper.parseIntOrZero(serviceitem.afterDiscountPriceTotal) / Math.pow(10, servicelistBean.numberOfDecimal)));
            }
        }

        // bookModel starts from the ticket info and is linked into specialServiceModel.
        // updatePayVisibility later reads its seatType, and the booking screen reads it on submit.
        bookModel = new SeatChoseBookModel(optionalServiceBean.ticketInfo);
        specialServiceModel.special_model = bookModel;
        bookModel.isShared = isShared;
        bookModel.payMentMode = payMentMode;
        bookModel.autoCheckin = isAutoCheckIn;
        specialServiceModel.passengerModel.setName(TextHelper.emptyIfBlank(bookModel.trvlName));
        specialServiceModel.passengerModel.setPassenger_type(TextHelper.emptyIfBlank(bookModel.trvlType));
        bookModel.uuid = optionalServiceBean.uuid;
        tv_name.setText(bookModel.trvlName);
        // Two views are built from the same data. The local one, scale 1, goes into ll_parent and
        // receives taps. The field one, scale SeatConstants.maxSeats, goes into rl_shawn as the
        // overview.
        PremiumSeatSelectionSeatView premiumSeatView = new PremiumSeatSelectionSeatView(this, optionalServiceBean.classX, servicelistBean, optionalServiceBean.title, 1);
        seatView = premiumSeatView;
        this.premiumSeatView = new PremiumSeatSelectionSeatView(this, optionalServiceBean.classX, servicelistBean, optionalServiceBean.title, SeatConstants.maxSeats);
        ll_parent.removeAllViews();
        ll_parent.addView(premiumSeatView);
        // Wraps the tap callback with this call's auto check-in flag and payment mode, so later
        // taps use the values from this load.
        premiumSeatView.setCallBack((seatsBean, seatNum, seatType, price, mileage, priceLevel, row, column) -> onPremiumSeatSelected(isAutoCheckIn, payMentMode, seatsBean, seatNum, seatType, price, mileage, priceLevel, row, column));
        setupLegend(optionalServiceBean, payMentMode);
        expandSheet();
        rl_shawn.removeAllViews();
        rl_shawn.addView(this.premiumSeatView);
        rl_shawn.setDrawRedRect(true);

        // Removes itself on the first layout pass so the overview is sized once, after the
        // full-size view has a measured height.
        rl_shawn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_shawn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();

                rl_shawn.initialize(SeatChoseSeatActivity.this, DeviceUtils.getScreenHeight(SeatChoseSeatActivity.this) / SeatConstants.maxSeats, premiumSeatView.getHeight() / SeatConstants.maxSeats, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
                layoutParams.height = premiumSeatView.getHeight() / SeatConstants.maxSeats;
                layoutParams.width = DeviceUtils.getScreenHeight(SeatChoseSeatActivity.this) / SeatConstants.maxSeats;
                rl_shawn.setLayoutParams(layoutParams);

            }
        });


        // For a ticket that already has a seat, its number is preselected on the full-size view
        // and the presenter is enabled. Without a preselected seat, only the blocked seats are
        // applied and the view is redrawn.
        if (specialServiceModel.isTicketSpecial()) {
            TicketSeatModel ticketSeatModel = specialServiceModel.getTicketSeatModel();
            String preseatNo = ticketSeatModel.getSelectSeatNo();
            premiumSeatView.setDefaultUnSelectSeats(ticketSeatModel.getDefaultUnSelectSeats());
            if (!TextHelper.isBlankOrNull(preseatNo)) {
                premiumSeatView.setSelectSeatNum(preseatNo);
                presenter.setEnabled(true);
            } else {
                premiumSeatView.postInvalidate();
            }
        }

        // A non-empty tip is appended to the fixed tip prefix; otherwise only the prefix shows.
        if (StringUtils.isNotEmpty(tip)) {
            tv_tip_content.setText(getString(R.string.seat_choose_tip) + tip);
        } else {
            tv_tip_content.setText(getString(R.string.seat_choose_tip));
        }
        if (seatView != null) {
            seatView.startAnimation();
        }
        // No option groups counts as nothing to pay, so the coupon query is skipped and the button
        // is hidden.
        boolean hasNoChoice = !ListUtils.hasItems(optionalServiceBean.optionalServicelist);
        updatePayButtonState(hasNoChoice);
    }

    @Override
    public void showFlightSeats(List<SeatWrapModel> seatWrapModels, List<SeatLegendModel> list, TicketInfoBean ticketInfo, String uuid, boolean isAutoCheckIn, String payMentMode, String tip, String isShared) {
        // Same bookModel setup as the premium path, except auto check-in is not stored here; it is
        // set only when a seat is tapped.
        bookModel = new SeatChoseBookModel(ticketInfo);
        specialServiceModel.special_model = bookModel;
        bookModel.isShared = isShared;
        tv_name.setText(bookModel.trvlName);
        specialServiceModel.passengerModel.setPassenger_type(TextHelper.emptyIfBlank(ticketInfo.trvlType));
        bookModel.uuid = uuid;
        bookModel.payMentMode = payMentMode;
        // The same list instance goes to FlightSeatView and, later, to the overview, so both start
        // from the same selected seats.
        List<String> selectedSeatList = new ArrayList<>();
        FlightSeatView flightSeatView = new FlightSeatView(this, seatWrapModels, selectedSeatList, false);
        seatView = flightSeatView;
        flightSeatView.setSelectIndex(0);
        flightSeatView.setOnlyView(false);
        // Creating seatOverView here makes translateSeatView move this view from now on instead of
        // rl_shawn.
        seatOverView = new SeatOverView(this);
        flightSeatView.setSeatInfoListeners((seatNum, model) -> onFlightSeatSelected(isAutoCheckIn, payMentMode, seatNum, model));
        SeatChoseSeatColorAdapter seatChoseSeatColorAdapter = new SeatChoseSeatColorAdapter(R.layout.item_seat_chose_seat_color, list, "1".equals(payMentMode));
        recycler_view_checkin_header.setAdapter(seatChoseSeatColorAdapter);
        ll_parent.removeAllViews();
        ll_parent.addView(flightSeatView);
        rl_shawn.removeAllViews();
        rl_shawn.addView(seatOverView);
        // The overview is laid out two seconds later, once ll_parent and the scroll view have
        // sizes to divide.
        RxTaskHelper.subscribeAfterSeconds(this, 2, aLong -> layoutFlightSeatOverView(seatWrapModels, selectedSeatList, flightSeatView, aLong));

        if (specialServiceModel.isTicketSpecial()) {
            TicketSeatModel ticketSeatModel = specialServiceModel.getTicketSeatModel();
            String preseatNo = ticketSeatModel.getSelectSeatNo();
            flightSeatView.setDefaultUnSelectSeats(ticketSeatModel.getDefaultUnSelectSeats());
            if (!TextHelper.isBlankOrNull(preseatNo)) {
                flightSeatView.setSeatStatus(0, preseatNo);
                presenter.setEnabled(true);
            } else {
                flightSeatView.postInvalidate();
            }
        }
        if (StringUtils.isNotEmpty(tip)) {
            tv_tip_content.setText(getString(R.string.seat_choose_tip) + tip);
        } else {
            tv_tip_content.setText(getString(R.string.seat_choose_tip));
        }

        if (seatView != null) {
            seatView.startAnimation();
        }
        // Here the check uses the legend list passed in, rather than option groups, to decide
        // whether to skip the coupon query.
        boolean hasNoChoice = !ListUtils.hasItems(list);
        updatePayButtonState(hasNoChoice);
    }

    /**
     * Translate seat view.
     *
     * @param dy the dy
     */
    public void translateSeatView(int dy) {
        // Any scroll while the sheet is in state 3 moves it to state 4.
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(4);
        }

        // The scroll offset is divided by SeatConstants.maxSeats so the overview viewport moves in
        // proportion. For example, were the divisor 4, a 400 px scroll would move it 100 px.
        if (seatOverView != null) {
            seatOverView.setTranslatetY(dy / SeatConstants.maxSeats);
        } else {
            rl_shawn.setTranslatetY(dy / SeatConstants.maxSeats);
        }
        rl_shawn.show();
        // Every scroll shows the overview and asks the presenter to refresh.
        presenter.triggerRefresh();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The NetworkBench hooks bracket the super calls: begin before, end after. This keeps the
        // measured time covering the framework's own work.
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
        // The activity is reported as started before the super call. onStop reports it stopped in
        // the same way.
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
