/*
 * Screen where a passenger picks a seat in the cabin being upgraded to, then confirms the upgrade
 * and goes on to payment. handleIntent reads the order model, attaches the presenter and asks for
 * upgrade info. onUpgradeInfoLoaded stores that info and asks for seats. Presenter results come
 * back through the UpgradeSeatView methods: showSeatMaps or showSeatList draw the seats, and
 * showUpgradeConfirm, openPayment and openRefulshOrder carry the order onward. serviceInfo is
 * shared state that most methods change in place, and every price label reads the first available
 * cabin, so upgradeInfoModel must be loaded with at least one cabin before any of them runs.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.common.seat.SeatConstants;
import com.talrarix.base.common.seat.SeatOverView;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.zalnolia.talrarix.common.widget.flightseat.PremiumSeatSelectionSeatView;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.CheckInToggleButton;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.shadowadapter.SeatShadowAdapter;
import com.zalnolia.talrarix.travelservice.seatchose.adapter.SeatChoseSeatColorAdapter;
import com.zalnolia.talrarix.travelservice.upgrade.dialog.UpgradeConfirmDialog;

import app.analytics.UpgradeAnalytics;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

import contract.UpgradeSeatView;

import app.analytics.gatelift.GateLiftTracker;

import app.upgrade3.UpgradeBookPresenter;

import org.json.JSONObject;

/**
 * Each lifecycle override at the end wraps its super call in calls to the NBS tracing agent.
 */
@NBSInstrumented
public class UpgradeSeatActivity extends MvpBaseActivity<UpgradeBookPresenter> implements UpgradeSeatView {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_seat_num)
    TextView tv_seat_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_seat_chose_free)
    TextView tv_seat_chose_free;
    @BindView(R.id.tv_flight_no)
    TextView tv_flight_no;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.ll_parent)
    public LinearLayout ll_parent;
    @BindView(R.id.rl_shawn)
    public SeatOverView rl_shawn;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollChangeView nest_scroll_view;
    @BindView(R.id.cl_bottom_sheet)
    public View cl_bottom_sheet;
    @BindView(R.id.seat_loading_view)
    public SeatLoadingView seat_loading_view;
    @BindView(R.id.tv_flight_no1)
    public AirTextView tv_flight_no1;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.recycler_view_checkin_header)
    RecyclerView recycler_view_checkin_header;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toggle_checkin_seat)
    CheckInToggleButton toggle_checkin_seat;

    /**
     * Order model from the intent. Seat number, seat flag, mileage text, upgrade info and
     * passenger are written into it before it goes to the presenter, the dialogs and payment.
     */
    private SpecialServiceInfoModel<UpgradeBookModel> serviceInfo;

    /**
     * Set to true by showSeatMaps and to false by showSeatList.
     */
    public boolean hasSeatMap = false;
    /**
     * Cabin name shown in the legends and the seat tag. handleIntent starts it as "", and every
     * read passes through emptyIfBlank.
     */
    private String cabinClass;
    /**
     * Last y passed to scrollSeatMapTo.
     */
    private int scrollOffset;

    /**
     * Both are created only by showSeatMaps. The secondary view stays null when only one map
     * arrives, so code that touches it checks for null or runs only when it exists.
     */
    private PremiumSeatSelectionSeatView primarySeatView, secondarySeatView;
    /**
     * Created in handleIntent, so scrollSeatMapTo and expandBottomSheet must not run before it.
     */
    private MyBottomSheetBehavior<View> bottomSheetBehavior;

    @OnClick(R.id.tv_seat_chose_book_submit)
    public void onViewClick(View view) {
        // Asks for the price with the current serviceInfo, including the seatNum that
        // showSelectedSeat last wrote.
        if (view.getId() == R.id.tv_seat_chose_book_submit) {
            AnalyticsUtils.trackEventAsync("DJKSC15");
            GateLiftTracker.trackOrderConfirmClick(serviceInfo, "", "");
            presenter.queryUpgradePrice(serviceInfo);
        }
    }

    @Override
    public void showSeatMaps(JSONObject primarySeatMap, JSONObject secondarySeatMap, String maincabin) {
        // Unlike showSeatList, this path appends views to ll_parent without clearing it first.
        hasSeatMap = true;
        this.cabinClass = maincabin;
        findViewById(R.id.rl_seat_color_legend).setVisibility(View.VISIBLE);
        List<SeatLegendModel> dataList = new ArrayList<>();
        dataList.add(new SeatLegendModel(TextHelper.emptyIfBlank(cabinClass) + getString(R.string.current_cabin), "CURRENT_SELECT"));
        // The legend price is the up price of the first available cabin.
        dataList.add(new SeatLegendModel(TextHelper.emptyIfBlank(cabinClass) + getString(R.string.select_price) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice(), "UN_FREE_SELECT"));
        dataList.add(new SeatLegendModel(getString(R.string.s_unavilable), "NOT_SELECT"));
        // The last argument is true when isInter is "0".
        SeatChoseSeatColorAdapter colorAdapter = new SeatChoseSeatColorAdapter(R.layout.item_seat_color_legend, dataList, "0".equals(serviceInfo.isInter));
        recycler_view_checkin_header.setAdapter(colorAdapter);

        String cols = primarySeatMap.optString("cols");
        // The map must carry a "rows" array; optJSONArray returns null without one, and toString
        // would then fail.
        String primarySeats = primarySeatMap.optJSONArray("rows").toString();
        ArrayList<OptionalServiceBean.ClassBean> primaryRowList = JsonUtils.parseArrayList(primarySeats, OptionalServiceBean.ClassBean.class);
        primarySeatView = new PremiumSeatSelectionSeatView(this, primaryRowList, null, cols, 1, 1.2);
        primarySeatView.setIsUpgrade(true);
        ll_parent.addView(primarySeatView);
        // Only the seat string is used; the other callback arguments are passed through and
        // ignored.
        primarySeatView.setCallBack((seatsBean, seat, currentPoint, maxX, maxY, seatMap, selectedY, maxSeats) ->
                onPrimarySeatSelected(seatsBean, seat, currentPoint, maxX, maxY, seatMap, selectedY, maxSeats));

        presenter.refresh();

        // The second map is optional. When it is present, its view is added hidden and the toggle
        // is shown unchecked, so the primary cabin shows first.
        if (secondarySeatMap != null) {
            cols = secondarySeatMap.optString("cols");
            String secondarySeats = secondarySeatMap.optJSONArray("rows").toString();
            ArrayList<OptionalServiceBean.ClassBean> secondaryRowList = JsonUtils.parseArrayList(secondarySeats, OptionalServiceBean.ClassBean.class);
            secondarySeatView = new PremiumSeatSelectionSeatView(this, secondaryRowList, null, cols, 1, 1.2);
            secondarySeatView.setIsUpgrade(true);
            ll_parent.addView(secondarySeatView);
            secondarySeatView.setCallBack((seatsBean, seat, currentPoint, maxX, maxY, seatMap, selectedY, maxSeats) ->
                    onSecondarySeatSelected(seatsBean, seat, currentPoint, maxX, maxY, seatMap, selectedY, maxSeats));

            secondarySeatView.setVisibility(View.GONE);

            toggle_checkin_seat.setChecked(false);
            toggle_checkin_seat.setReady(true);
            toggle_checkin_seat.setShowStatus(true);
            toggle_checkin_seat.setVisibility(View.VISIBLE);
            toggle_checkin_seat.setOnCheckChageListener(checked -> toggleSeatView(checked));
        }
    }

    //主舱座椅选择回调
    private void onPrimarySeatSelected(OptionalServiceBean.ClassBean.SeatsBean seatsBean, String seat,
                                       String currentPoint, String maxX, String maxY, String seatMap,
                                       int selectedY, int maxSeats) {
        // Clearing the other cabin's selection keeps a single chosen seat across both views. The
        // secondary view may be null when there is only one map.
        if (secondarySeatView != null) {
            secondarySeatView.clearSelectedSeats();
        }

        showSelectedSeat(seat);
    }

    //次舱座椅选择回调
    private void onSecondarySeatSelected(OptionalServiceBean.ClassBean.SeatsBean seatsBean, String seat,
                                         String currentPoint, String maxX, String maxY, String seatMap,
                                         int selectedY, int maxSeats) {
        // The primary view always exists here, because showSeatMaps creates it before the
        // secondary view.
        primarySeatView.clearSelectedSeats();
        showSelectedSeat(seat);
    }

    private void toggleSeatView(boolean checked) {
        // Swaps views by current visibility and ignores checked. Each toggle change flips them
        // once, so they stay in step with the toggle's starting unchecked state.
        if (secondarySeatView.getVisibility() == View.VISIBLE) {
            secondarySeatView.setVisibility(View.GONE);
            primarySeatView.setVisibility(View.VISIBLE);
        } else {
            primarySeatView.setVisibility(View.GONE);
            secondarySeatView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The tap is logged before super closes the page.
        AnalyticsUtils.trackEventSimple("GateLiftSeatChosePage_Click", "登机口升舱选座页", "Head_Click", "返回");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Called with the nested scroll view's y. It collapses the sheet if expanded, then moves the
     * overview frame by y scaled down by maxSeats, the same factor drawSeatMap uses to shrink the
     * overview.
     */
    public void scrollSeatMapTo(int y) {
        scrollOffset = y;
        // 3 = expanded, 4 = collapsed
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(4);
        }
        // Integer division: with a factor of 5, scrolling to 1003 moves the frame 200 pixels.
        rl_shawn.setTranslatetY(y / SeatConstants.maxSeats);
        rl_shawn.invalidate();
        presenter.refresh();
    }

    @Override
    public void showSeatList(List<SeatWrapModel> wrapModelList, String maincabin) {
        cabinClass = maincabin;
        hasSeatMap = false;
        ArrayList<String> oldSeatList = new ArrayList<>();
        // No seats are pre-marked (empty old list), and index 0 is selected first.
        FlightSeatView flightSeatView = new FlightSeatView(this, wrapModelList, oldSeatList, false);
        flightSeatView.setSelectIndex(0);
        flightSeatView.setUpgradeMode(true);
        flightSeatView.setSeatInfoListeners(this::onSeatChosen);
        // Must follow the cabinClass assignment above, because the legend labels read it.
        initSeatLegend();

        // Replaces whatever is in ll_parent with this single seat view.
        ll_parent.removeAllViews();
        ll_parent.addView(flightSeatView);
        // The overview is drawn 2 seconds later, giving ll_parent and nest_scroll_view time to lay
        // out; drawSeatMap divides their heights.
        RxTaskHelper.subscribeAfterSeconds(this, 2, aLong -> showSeatMapAndScroll(wrapModelList, flightSeatView, aLong));
        presenter.refresh();
    }

    private void onSeatChosen(String seat, SeatModel seatModel) {
        // The overview marks only this seat, replacing any earlier mark.
        ArrayList<String> bookSeatList = new ArrayList<>();
        bookSeatList.add(seat);
        rl_shawn.setBookSeatNoList(bookSeatList);
        showSelectedSeat(seat);
    }

    /**
     * Builds four legend rows, including the old seat. It needs upgradeInfoModel to be loaded with
     * at least one available cabin.
     */
    private void initSeatLegend() {
        List<SeatLegendModel> dataList = new ArrayList<>();
        dataList.add(new SeatLegendModel(getString(R.string.old_selected_seat), "UPGRADE_OLD_SEAT"));
        dataList.add(new SeatLegendModel(TextHelper.emptyIfBlank(cabinClass) + getString(R.string.current_cabin), "BUSINESS_SELECT"));
        dataList.add(new SeatLegendModel(TextHelper.emptyIfBlank(cabinClass) + getString(R.string.select_price) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice(), "BUSINESS_UN_SELECT"));
        dataList.add(new SeatLegendModel(getString(R.string.s_unavilable), "NOT_SELECT"));
        SeatChoseSeatColorAdapter colorAdapter = new SeatChoseSeatColorAdapter(R.layout.item_seat_color_legend, dataList, "0".equals(serviceInfo.isInter));
        recycler_view_checkin_header.setAdapter(colorAdapter);
    }

    private void showSeatMapAndScroll(List<SeatWrapModel> wrapModelList, FlightSeatView flightSeatView, Long aLong) throws Exception {
        // The overview is drawn before the scroll starts, so the scroll listener moves a frame
        // that already exists.
        drawSeatMap(wrapModelList);
        scrollToFirstSelectedSeat(flightSeatView);
    }

    private void scrollToFirstSelectedSeat(FlightSeatView flightSeatView) {
        // A single value makes the animator run from 0 to the first selected seat's position, here
        // over 1000 ms and slowing down near the end.
        ValueAnimator scrollAnimator = ValueAnimator.ofFloat(flightSeatView.getFirstSelectSeatPosition());
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.setDuration(1000);
        scrollAnimator.addUpdateListener(this::onScrollAnimationUpdate);
        scrollAnimator.start();
    }

    private void onScrollAnimationUpdate(ValueAnimator animation) {
        float offset = Float.parseFloat(animation.getAnimatedValue().toString());
        // Guards against the bound view being null by the time a frame runs.
        if (nest_scroll_view != null) {
            nest_scroll_view.scrollTo(0, (int) offset);
        }
    }

    public static void launch(Context context, SpecialServiceInfoModel<UpgradeBookModel> serviceInfo) {
        Intent intent = new Intent(context, UpgradeSeatActivity.class);
        // The key "model" must match the one handleIntent reads.
        intent.putExtra("model", serviceInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_seat;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Steps run in order: the presenter is attached before any query, the toolbar and sheet
        // are set up, and upgrade info is requested last.
        pageName = "DJKSC1";

        serviceInfo = (SpecialServiceInfoModel<UpgradeBookModel>) intent.getSerializableExtra("model");

        presenter = new UpgradeBookPresenter();
        presenter.attachView(this);

        cabinClass = "";
        serviceInfo = (SpecialServiceInfoModel<UpgradeBookModel>) intent.getSerializableExtra("model");
        // The title is the departure city and the arrival city joined by "-".
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                AppConfigHolder.getAppConfig().getCityName(serviceInfo.departure_code)
                        + "-" + AppConfigHolder.getAppConfig().getCityName(serviceInfo.arrive_code));
        nest_scroll_view.setScrollLis(this::onNestedScroll);
        bottomSheetBehavior = MyBottomSheetBehavior.from(cl_bottom_sheet);
        // 4 = collapsed
        bottomSheetBehavior.setState(4);
        // Returning true consumes every touch on the sheet, so touches never reach views beneath
        // it.
        cl_bottom_sheet.setOnTouchListener((v, event) -> true);

        tv_tag.setText(R.string.your_seat);

        presenter.queryUpgradeInfo(serviceInfo);
    }

    @Override
    public void showLoading() {
        // Starts the placeholder animation on the flight-number text and swaps in a placeholder
        // legend. showFlightInfo stops the animation and hides the view.
        tv_flight_no1.setEndColor(233);
        tv_flight_no1.setRgb(14, 23, 42);
        tv_flight_no1.setState(10);
        tv_flight_no1.setRange(1, 0);
        tv_flight_no1.startAnimation();
        recycler_view_checkin_header.setAdapter(SeatShadowAdapter.create());
        seat_loading_view.showLoading();
    }

    /**
     * Every seat pick ends here. It writes seatNum and sets ifHaveSeat to "1" in the model, and
     * enables submit.
     */
    public void showSelectedSeat(String seat) {
        AnalyticsUtils.trackEventAsync("DJKSC14");
        tv_seat_num.setText(seat);
        tv_seat_num.setSelected(true);
        tv_seat_chose_book_submit.setEnabled(true);
        serviceInfo.special_model.seatNum = seat;
        serviceInfo.special_model.ifHaveSeat = "1";
        tv_seat_chose_free.setVisibility(View.VISIBLE);
        tv_seat_chose_free.setText(TextHelper.emptyIfBlank(cabinClass));
        // The tag background must be a GradientDrawable, or this cast throws.
        GradientDrawable drawable = (GradientDrawable) tv_seat_chose_free.getBackground();
        drawable.setColor(ContextCompat.getColor(this, R.color.business_cabin));
        tv_seat_chose_free.setBackgroundDrawable(drawable);
        tv_price.setText(getString(R.string.select_price) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
    }

    private void onNestedScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the vertical offset is used.
        scrollSeatMapTo(scrollY);
    }

    private void drawSeatMap(List<SeatWrapModel> wrapModelList) {
        if (rl_shawn.getVisibility() != View.VISIBLE) {
            rl_shawn.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        // The overview is sized as the screen width and content height divided by maxSeats; with a
        // factor of 5, a 1080-wide screen gives a width of 216.
        layoutParams.width = DeviceUtils.getScreenWidth() / SeatConstants.maxSeats;
        layoutParams.height = ll_parent.getHeight() / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(layoutParams);

        ArrayList<String> seatList = new ArrayList<>();
        // The overview reads the seat groups in their reply form (maps), so the models go back to it.
        rl_shawn.setSeatData(this, layoutParams.width,
                layoutParams.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats, JsonUtils.parseMapList(JsonUtils.toJsonString(wrapModelList)), seatList, true);
    }

    @Override
    public void showError(String msg) {
        // A blank or null message falls back to a generic string. The page finishes once the alert
        // is dismissed.
        msg = TextHelper.isBlankOrNull(msg) ? getString(R.string.s443) : msg;
        DialogUtils.showAlertMessageWithCallback(this, msg, this::finishAfterError);
    }

    private void finishAfterError() {
        finish();
    }

    @Override
    public void openPayment(SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfoModel) {
        // Logged before payment starts.
        UpgradeAnalytics.addUpgradeToCartAsync(specialServiceInfoModel);

        UpgradeBookModel upgradeBookModel = specialServiceInfoModel.special_model;
        String registerNumber = upgradeBookModel.registerNumber;
        // The fee is the first available cabin's up price, the same value the labels show.
        String fee = upgradeBookModel.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice();
        PaymentActivity.startPayment(this, new PayRequestModel(registerNumber, fee, "3", specialServiceInfoModel));
    }

    @Override
    public void showUpgradeConfirm(String featureStr) {
        AnalyticsUtils.trackEventAsync("DJKSC16");
        // The feature text is stored in the model before the dialog reads it.
        serviceInfo.special_model.milage = featureStr;
        GateLiftTracker.trackOrderConfirmPopupView();
        UpgradeConfirmDialog.showDialog(self(), serviceInfo, TextHelper.emptyIfBlank(cabinClass), new UpgradeConfirmDialog.UpgradeResultListener() {
            @Override
            public void onSuccess(SpecialServiceInfoModel<UpgradeBookModel> serviceInfo) {
                GateLiftTracker.trackSeatChoseClick("登机口升舱", serviceInfo);
                presenter.queryUpgradeOrderStatus(serviceInfo);
            }

            @Override
            public void onFailure(String errMsg) {
                // On failure the page stays open; only an alert is shown, with the same
                // blank-message fallback as showError.
                errMsg = TextHelper.isBlankOrNull(errMsg) ? getString(R.string.s443) : errMsg;
                GateLiftTracker.trackOrderConfirmPopupCancelClick();
                DialogUtils.showAlertMessage(UpgradeSeatActivity.this, errMsg);
            }
        });
    }

    @Override
    public void showFlightInfo() {
        // Ends the loading state that showLoading started.
        seat_loading_view.hideLoading();
        tv_flight_no1.stopAnimation();
        tv_flight_no1.setVisibility(View.GONE);

        String airetype = serviceInfo.getPlaneSizeName();
        // A size name "X" becomes "(X)"; a blank one adds nothing.
        airetype = TextHelper.isBlankOrNull(airetype) ? "" : "(" + airetype + ")";

        // The price shows "--" unless ifHaveSeat is "0". showSeatChoseConfirm rewrites the price
        // afterwards.
        if (!"0".equals(serviceInfo.special_model.ifHaveSeat)) {
            tv_price.setText("--");
        }

        // Builds "flight | date time | class" followed by plane style and size, for example "AB123
        // | date 08:00 | Economy" plus "(X)".
        StringBuffer flightInfo = new StringBuffer();
        flightInfo.append(serviceInfo.getFlightNum());
        flightInfo.append(" | ");
        flightInfo.append(serviceInfo.departure_date + " " + serviceInfo.departure_time);
        flightInfo.append(" | ");
        flightInfo.append(serviceInfo.tour_class_string);
        flightInfo.append(TextHelper.emptyIfBlank(serviceInfo.planeStyle));
        flightInfo.append(airetype);


        // The airline code comes first, with its icon drawable, and then the built text.
        tv_flight_no.setText(TextBuilderUtils.fromSequence(serviceInfo.airlinecode).setDrawableRes(FlightTextUtils.getNetIconRes(this, serviceInfo.airlinecode))
                .build()
                .append(flightInfo.toString()));
    }

    @Override
    public void onUpgradeInfoLoaded(UpgradeBookModel.UpgradeInfoModel upgradeInfoModel) {
        // Must be stored before any legend, price or payment code runs, since they all read the
        // available cabins.
        serviceInfo.special_model.upgradeInfoModel = upgradeInfoModel;
        tv_name.setText(upgradeInfoModel.getPsrName());
        // The passenger is built from the loaded name and the certificate fields already in
        // serviceInfo.
        SpecialServicePassengerModel passowngerModel = new SpecialServicePassengerModel();
        passowngerModel.setName(upgradeInfoModel.getPsrName());
        passowngerModel.setCert_type(serviceInfo.cert_type);
        passowngerModel.setCert_num(serviceInfo.cert_num);
        serviceInfo.passengerModel = passowngerModel;
        tv_seat_num.setText(getString(R.string.original_seat_apply) + upgradeInfoModel.getOldSeat());

        // Seats are requested only once the upgrade info is in place.
        presenter.queryUpgradeSeats(serviceInfo);
    }

    @Override
    public void showAlertAndFinish(String msg) {
        // Unlike showError, this shows the message as given and then finishes.
        DialogUtils.showAlertMessageWithCallback(this, msg, this::finishAfterAlert);
    }

    private void finishAfterAlert() {
        finish();
    }

    @Override
    public void showSeatChoseConfirm(String message, String cabinClass) {
        // Expands the sheet and shows the flight info first, then resets the selection state
        // below.
        expandBottomSheet();
        showFlightInfo();
        // chose seat confirm
        recycler_view_checkin_header.setAdapter(new SeatChoseSeatColorAdapter(R.layout.item_seat_color_legend, new ArrayList<>(), "0".equals(serviceInfo.isInter)));

        //清空之前选好的座位
        this.cabinClass = cabinClass;
        // Resetting to "0" clears the earlier pick: seatNum is emptied and the tag returns to the
        // original seat, though submit stays enabled.
        serviceInfo.special_model.ifHaveSeat = "0";
        tv_seat_num.setSelected(false);
        tv_seat_chose_book_submit.setEnabled(true);
        serviceInfo.special_model.seatNum = "";
        tv_seat_chose_free.setVisibility(View.VISIBLE);
        tv_seat_chose_free.setText(TextHelper.emptyIfBlank(cabinClass));
        GradientDrawable drawable = (GradientDrawable) tv_seat_chose_free.getBackground();
        drawable.setColor(ContextCompat.getColor(this, R.color.business_cabin));
        tv_seat_chose_free.setBackgroundDrawable(drawable);
        tv_price.setText(getString(R.string.select_price) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
        tv_seat_num.setText(getString(R.string.original_seat_apply) + serviceInfo.special_model.upgradeInfoModel.getOldSeat());

        DialogInfoModel confirmInfo = new DialogInfoModel(message, getString(R.string.Confirm));
        //  升舱确认页
        GateLiftTracker.trackSeatChosePopupView();
        DialogUtils.showConfirm(this, confirmInfo,
                new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming asks for the price using the reset model; cancelling finishes
                        // the page.
                        presenter.queryUpgradePrice(serviceInfo);
                        GateLiftTracker.trackSeatChoseCancel(serviceInfo);
                    }

                    @Override
                    public void cancel() {
                        GateLiftTracker.trackSeatChosePopupContinue(serviceInfo);
                        finish();
                    }
                });
    }

    @Override
    public void expandBottomSheet() {
        // Hides the overview panel before expanding the sheet.
        rl_shawn.setInit(false);
        rl_shawn.hidePanel();
        // 3 = expanded
        bottomSheetBehavior.setState(3);
    }

    @Override
    public void openRefulshOrder(SpecialServiceInfoModel<UpgradeBookModel> serviceInfoModel) {
        // Hands the model to the order page.
        UpgradeRefulshOrderActivity.start(this, serviceInfoModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the measurement
        // covers the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int p0, KeyEvent p1) {
        NBSActionInstrumentation.onKeyDownAction(p0, this.getClass().getName());
        return super.onKeyDown(p0, p1);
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
