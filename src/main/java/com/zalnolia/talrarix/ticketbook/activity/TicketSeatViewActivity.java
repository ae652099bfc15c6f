/*
 * Shows a flight's seat map for one passenger, lets them pick a seat, and hands the choice back as
 * the activity result. refreshData asks the presenter for the seat map using the request map from
 * the intent's view model. The presenter then calls back either showSeatMap, where FlightSeatView
 * draws a plain map, or showOptionalService, where PremiumSeatSelectionSeatView draws a premium
 * layout. Each path puts a full-size map in ll_parent and a scaled-down copy in rl_shawn, sized as
 * the full map divided by seatScale. Scrolling the map moves the small copy in step. Confirming
 * may first show an auto seat dialog and a prompt, then returns the seat number and the check-in
 * switch state.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.common.seat.SeatOverView;
import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
import com.talrarix.base.common.seat.SeatConstants;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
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
import com.zalnolia.talrarix.common.bottomsheet.AutoSeatChoseDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.zalnolia.talrarix.common.widget.flightseat.PremiumSeatSelectionSeatView;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatViewModel;
import com.zalnolia.talrarix.shadowadapter.SeatShadowAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketSeatColorAdapter;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.JsonUtils;
import app.input.SeatChoseView;

import app.ticket.presenter.SeatChoosePresenter;

/**
 * Acts as the presenter's view. showSeatMap and showOptionalService each remove whatever ll_parent
 * and rl_shawn held before, so a second call replaces the maps instead of stacking them.
 */
@NBSInstrumented
public class TicketSeatViewActivity extends MvpBaseActivity<SeatChoosePresenter> implements SeatChoseView {


    @BindView(R.id.nest_scroll_view)
    NestedScrollChangeView nest_scroll_view;
    /**
     * Small overview panel holding either seatOverView or the scaled premium view. It is hidden
     * while loading and after a configuration change, until the next scroll shows it again.
     */
    @BindView(R.id.rl_shawn)
    SeatOverViewWithOutSeat rl_shawn;
    @BindView(R.id.cl_bottom_sheet)
    View cl_bottom_sheet;
    /**
     * Holds the full-size seat map as its only child; onConfigurationChanged inspects child 0 to
     * pick the resize path.
     */
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Shows the chosen seat number; whatever it shows when confirm is tapped is returned as the
     * selected seat.
     */
    @BindView(R.id.tv_seat_num)
    TextView tv_seat_num;
    @BindView(R.id.cl_auto_checkin)
    ConstraintLayout cl_auto_checkin;
    /**
     * Pre-checked in handleIntent when preCheckin is "2"; its state decides whether confirm first
     * opens the auto seat dialog, and it is returned as isAutoCheckIn.
     */
    @BindView(R.id.switch_button_checkin)
    SwitchButton switch_button_checkin;
    @BindView(R.id.btn_seat_confirm)
    Button btn_seat_confirm;
    @BindView(R.id.recycler_view_checkin_header)
    RecyclerView recycler_view_checkin_header;
    @BindView(R.id.tv_flight_no)
    AirTextView tv_flight_no;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.seat_loading_view)
    SeatLoadingView seat_loading_view;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_flight_no1)
    AirTextView tv_flight_no1;
    /**
     * Divisor from full map size to overview size, starting at 6. showSeatMap sets it to 9 before
     * any sizing, so on a 1080-pixel-wide screen the flight overview is 1080 / 9 = 120 pixels
     * wide. showOptionalService uses the current value, which is 6 unless showSeatMap ran first.
     * Integer division drops remainders.
     */
    public int seatScale = 6;
    private TicketSeatViewModel viewModel;
    /**
     * Scaled premium map shown in the overview; set only by showOptionalService, and its null
     * check gates the delayed premium resize after a configuration change.
     */
    private PremiumSeatSelectionSeatView seatView;
    /**
     * Overview for the plain seat map, set only by showSeatMap; while it is null,
     * translateSeatView moves rl_shawn itself instead.
     */
    private SeatOverView seatOverView;
    /**
     * Created from cl_bottom_sheet in handleIntent; showSeatLoading puts it in state 3 and
     * scrolling moves it from 3 back to 4.
     */
    private MyBottomSheetBehavior<View> bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace is started before super so the base class's creation work falls inside it, and
        // it is marked as ended afterwards.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Layout inflated by the base class; it must contain every id bound in the binding class,
     * because each of those lookups is required.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.act_ticket_seat_view;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads the model stored by start under the same key; the next line dereferences it, so
        // launching without the extra fails here.
        viewModel = (TicketSeatViewModel) IntentUtils2.getParcelableExtra(intent, "ticketSeatViewModel");
        // The title is the two city names looked up from the departure and arrival codes, joined
        // by a hyphen.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                AppConfigHolder.getInstance().getCityName(viewModel.departureCode) + "-" + AppConfigHolder.getInstance().getCityName(viewModel.arriveCode));
        // Every scroll of the map goes to onScrollChanged, which keeps the overview in step.
        nest_scroll_view.setScrollLis(this::onScrollChanged);
        bottomSheetBehavior = MyBottomSheetBehavior.from(cl_bottom_sheet);
        // Starts the sheet in state 4; showSeatLoading later changes it to 3.
        bottomSheetBehavior.setState(4);
        // the bottom sheet swallows touches so they do not reach the seat map below
        cl_bottom_sheet.setOnTouchListener((v, event) -> {
            return true;
        });
        // Only a preCheckin value of "2" pre-checks the switch; any other value, or no seat model,
        // leaves the switch as the layout sets it.
        if (viewModel.seatNoModel != null && TextHelper.contentEquals3(viewModel.seatNoModel.preCheckin, "2")) {
            switch_button_checkin.setChecked(true);
        }
        // The presenter is created here, so refreshData, which calls it, depends on handleIntent
        // having run first.
        presenter = new SeatChoosePresenter();
    }

    @Override
    protected void refreshData() {
        // The reply arrives later through the view callbacks below, not as a return value.
        presenter.loadSeatMap(viewModel.getRequestMap());
    }

    @OnClick({R.id.btn_seat_confirm, R.id.tv_info})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both ids are routed here by the binding class; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.btn_seat_confirm:
                onConfirmClick();
                break;


            case R.id.tv_info:
                DialogUtils.showAlertMessage(this, getString(R.string.CIP_P_00814));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Builds the plain seat map: the full FlightSeatView goes in ll_parent, a SeatOverView in
     * rl_shawn, and the reply's legend in the header list. If the model already has a seat, that
     * seat is passed in as selected and confirm is enabled at once. The overview is sized two
     * seconds later in layoutFlightSeatView, because a view's height reads 0 until it has been
     * laid out. extracted only decides whether the auto check-in row is shown.
     */
    @Override
    public void showSeatMap(List<SeatWrapModel> seatWrapModels, List<SeatLegendModel> seatLegendModelList, boolean extracted) {
        // Set before the delayed sizing reads it, so this map's overview uses 9.
        this.seatScale = 9;
        tv_name.setText(viewModel.passengerName);
        // Stays empty when there is no seat model, so nothing is pre-selected and confirm stays as
        // it was.
        List<String> seatNoList = new ArrayList<>();
        if (viewModel.seatNoModel != null) {
            seatNoList.add(viewModel.seatNoModel.seatNo);
            btn_seat_confirm.setEnabled(true);
        }
        FlightSeatView flightSeatView = new FlightSeatView(this, seatWrapModels, seatNoList, false);
        flightSeatView.setSelectIndex(0);
        flightSeatView.setOnlyView(false);
        seatOverView = new SeatOverView(this);
        flightSeatView.setSeatInfoListeners(this::onSeatSelected);
        TicketSeatColorAdapter adapter = new TicketSeatColorAdapter(seatLegendModelList);
        recycler_view_checkin_header.setAdapter(adapter);
        ll_parent.removeAllViews();
        ll_parent.addView(flightSeatView);
        rl_shawn.removeAllViews();
        rl_shawn.addView(seatOverView);
        RxTaskHelper.subscribeAfterSeconds(
                this,
                2,
                aLong -> layoutFlightSeatView(flightSeatView, seatWrapModels, seatNoList, aLong));
        if (extracted) {
            cl_auto_checkin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes rl_shawn to the full map scaled by seatScale. For a map 2700 pixels tall and seatScale
     * 9, the panel is 2700 / 9 = 300 pixels tall, and the visible window passed along is the
     * scroll view's height divided the same way. It then gives the overview the same seats and
     * selection, and finally scrolls to the first selected seat.
     */
    private void layoutFlightSeatView(FlightSeatView flightSeatView, List<SeatWrapModel> seatWrapModels, List<String> seatNoList, Long aLong) throws Exception {
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        rl_shawn.initialize(this, DeviceUtils.getRealScreenWidth(this) / seatScale, flightSeatView.getHeight() / seatScale, nest_scroll_view.getHeight() / seatScale);
        layoutParams.height = flightSeatView.getHeight() / seatScale;
        layoutParams.width = DeviceUtils.getRealScreenWidth(this) / seatScale;
        rl_shawn.setLayoutParams(layoutParams);
        // The overview reads the seat map as the reply's maps, so the models are turned back into them.
        List<Map<String, Object>> seatMaps = (List) JsonUtils.parseMapList(JsonUtils.toJson(seatWrapModels));
        seatOverView.setSeatData(this, layoutParams.width, layoutParams.height, nest_scroll_view.getHeight() / seatScale, seatMaps, seatNoList, false);

        animateScrollToSelected(flightSeatView);
    }

    /**
     * Animates from 0 to the first selected seat's position over 1000 ms, slowing toward the end;
     * ofFloat takes a single value as the end, with 0 as the start. Each frame scrolls the map
     * through onScrollAnimationUpdate.
     */
    private void animateScrollToSelected(FlightSeatView flightSeatView) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(flightSeatView.getFirstSelectSeatPosition());
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(this::onScrollAnimationUpdate);
        valueAnimator.start();
    }

    /**
     * After a configuration change, tells the full-size map to redo its layout, then resizes the
     * overview one second later from the map's new size. The delayed resize runs only when the
     * matching overview exists, and nothing happens at all if ll_parent is empty.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ll_parent.getChildCount() > 0) {
            View childView = ll_parent.getChildAt(0);
            if (childView instanceof PremiumSeatSelectionSeatView) {
                PremiumSeatSelectionSeatView premiumSeatSelectionSeatView = (PremiumSeatSelectionSeatView) childView;
                premiumSeatSelectionSeatView.refreshLayout();
                if (seatView != null) {
                    RxTaskHelper.subscribeAfterSeconds(this, 1, aLong -> resizePremiumSeatView(childView, aLong));
                }
            } else if (childView instanceof FlightSeatView) {
                FlightSeatView flightSeatView = (FlightSeatView) childView;
                flightSeatView.resetLayout();
                if (seatOverView != null) {
                    RxTaskHelper.subscribeAfterSeconds(this, 1, aLong -> resizeFlightSeatView(childView, aLong));
                }
            }
            // Hidden for either map type; translateSeatView shows it again on the next scroll.
            rl_shawn.hide();
        }
    }

    /**
     * Divides by SeatConstants.maxSeats, not seatScale, so after a configuration change the
     * overview's size follows that constant. Width also comes from the map view here, while the
     * first sizing used the screen width.
     */
    private void resizeFlightSeatView(View childView, Long aLong) throws Exception {
        seatOverView.resize(childView.getWidth() / SeatConstants.maxSeats, childView.getHeight() / SeatConstants.maxSeats, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        layoutParams.height = childView.getHeight() / SeatConstants.maxSeats;
        layoutParams.width = childView.getWidth() / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(layoutParams);
        rl_shawn.updateSizes(layoutParams.width, layoutParams.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
    }

    /**
     * Same sizing as resizeFlightSeatView for the premium map, after refreshing the scaled copy;
     * childView is the full-size map.
     */
    private void resizePremiumSeatView(View childView, Long aLong) throws Exception {
        seatView.refreshLayout();
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        layoutParams.height = childView.getHeight() / SeatConstants.maxSeats;
        layoutParams.width = childView.getWidth() / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(layoutParams);
        rl_shawn.updateSizes(layoutParams.width, layoutParams.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats);
    }

    /**
     * Builds the premium layout. The full-size view at scale 1 goes in ll_parent and takes taps,
     * and a second view built from the same data at seatScale goes in rl_shawn with the red
     * rectangle enabled. A stored seat number is pre-selected on the full view, but unlike
     * showSeatMap, confirm is not enabled for it here. The legend is initLegend's fixed list, and
     * showSeatLoading hides the overview and changes the sheet state.
     */
    @Override
    public void showOptionalService(OptionalServiceBean optionalServiceBean, boolean extracted) {
        tv_name.setText(viewModel.passengerName);
        PremiumSeatSelectionSeatView seatViewWithoutSeat = new PremiumSeatSelectionSeatView(this, optionalServiceBean.classX, null, optionalServiceBean.title, 1);
        seatView = new PremiumSeatSelectionSeatView(this, optionalServiceBean.classX, null, optionalServiceBean.title, seatScale);
        ll_parent.removeAllViews();
        ll_parent.addView(seatViewWithoutSeat);
        seatViewWithoutSeat.setCallBack(this::onPremiumSeatSelected);
        if (viewModel.seatNoModel != null) seatViewWithoutSeat.setSelectSeatNum(viewModel.seatNoModel.seatNo);
        initLegend();
        showSeatLoading();
        rl_shawn.removeAllViews();
        rl_shawn.addView(seatView);
        rl_shawn.setDrawRedRect(true);
        ViewTreeObserver vto = rl_shawn.getViewTreeObserver();
        // The listener is never removed, so the overview is re-sized on each layout pass of the
        // tree, using the full map's height at that moment.
        vto.addOnGlobalLayoutListener(() -> layoutPremiumSeatView(seatViewWithoutSeat));
        if (extracted) cl_auto_checkin.setVisibility(View.VISIBLE);
    }


    /**
     * Same scaling as layoutFlightSeatView, using the full premium view's height and the screen
     * width; it sets no seat data and does no scrolling.
     */
    private void layoutPremiumSeatView(PremiumSeatSelectionSeatView seatViewWithoutSeat) {
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        this.rl_shawn.initialize(this, DeviceUtils.getRealScreenWidth(this) / seatScale, seatViewWithoutSeat.getHeight() / seatScale, nest_scroll_view.getHeight() / seatScale);
        layoutParams.height = seatViewWithoutSeat.getHeight() / seatScale;
        layoutParams.width = DeviceUtils.getRealScreenWidth(TicketSeatViewActivity.this) / seatScale;
        rl_shawn.setLayoutParams(layoutParams);
    }

    private void onScrollAnimationUpdate(ValueAnimator animation) {
        float fl = Float.parseFloat(animation.getAnimatedValue().toString());
        // The null check covers frames that arrive after unbind has cleared the bound views.
        if (nest_scroll_view != null) {
            nest_scroll_view.scrollTo(0, (int) fl);
        }
    }

    /**
     * Premium tap callback: shows the seat label, enables confirm and marks the same row and
     * column on the scaled copy, so the overview matches the full map. The price and the other
     * details passed in are not used.
     */
    private void onPremiumSeatSelected(OptionalServiceBean.ClassBean.SeatsBean seatsBean, String seat, String price, String priceKey, String translateSeat, String msg, int row, int column) {
        tv_seat_num.setText(seat);
        tv_seat_num.setSelected(true);
        btn_seat_confirm.setEnabled(true);
        seatView.markSelected(row, column);
    }

    /**
     * Plain map tap callback; the overview gets a one-item list, so only the newly tapped seat is
     * marked there.
     */
    private void onSeatSelected(String seatNo, SeatModel seatModel) {
        tv_seat_num.setText(seatNo);
        tv_seat_num.setSelected(true);
        btn_seat_confirm.setEnabled(true);
        List<String> list = new ArrayList<>();
        list.add(seatNo);
        seatOverView.setBookSeatNoList(list);
    }

    /**
     * Fixed legend for the premium layout: five entries, each pairing a label with a status key,
     * the last also carrying its own colour string. It replaces any adapter the header list had.
     */
    public void initLegend() {
        List<SeatLegendModel> list = new ArrayList<>();
        list.add(new SeatLegendModel(getString(R.string.AC868), "CURRENT_SELECT"));
        list.add(new SeatLegendModel(getString(R.string.P_FARE_00082), "UN_FREE_SELECT"));
        list.add(new SeatLegendModel(getString(R.string.P_FARE_00394), "HAS_BEEN_SELECT"));
        list.add(new SeatLegendModel(getString(R.string.ARR_P_00022), "NOT_SELECT"));
        list.add(new SeatLegendModel(getString(R.string.P_FARE_00022), "UN_PAY_SELECT", "#FF4D4F"));
        TicketSeatColorAdapter adapter = new TicketSeatColorAdapter(list);
        recycler_view_checkin_header.setAdapter(adapter);
    }

    /**
     * Packs the model under the key handleIntent reads. FLAG_ACTIVITY_FORWARD_RESULT hands the
     * calling activity's result target to this one, so the result set in returnSelectedSeat goes
     * to whoever started the caller for a result; that is why a plain startActivity is used here.
     */
    public static void start(Activity activity, TicketSeatViewModel ticketSeatViewModel) {
        Intent intent = new Intent(activity, TicketSeatViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ticketSeatViewModel", ticketSeatViewModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    private void onConfirmClick() {
        // With auto check-in on, the dialog comes first and its listener resumes at
        // checkPromptAndReturn; the early return keeps the normal path from also running.
        if (switch_button_checkin.isChecked()) {
            new AutoSeatChoseDialog(this)
                    .setListener(this::onAutoSeatChosen)
                    .expand()
                    .show();
            return;
        }
        checkPromptAndReturn();
    }

    private void checkPromptAndReturn() {
        // A non-blank prompt must be acknowledged before the result is sent; a blank or null
        // prompt skips straight to returning.
        if (!TextHelper.isBlankOrNull(viewModel.seatPrompt)) {
            DialogUtils.showAlertMessageWithCallback(this, viewModel.seatPrompt, this::onSeatPromptConfirmed);
        } else {
            returnSelectedSeat();
        }
    }

    /**
     * Returns tv_seat_num's text as selectSeatNo and the switch state as isAutoCheckIn, then
     * closes the screen.
     */
    private void returnSelectedSeat() {
        Intent intent = new Intent();
        intent.putExtra("selectSeatNo", tv_seat_num.getText().toString());
        intent.putExtra("isAutoCheckIn", switch_button_checkin.isChecked());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onSeatPromptConfirmed() {
        returnSelectedSeat();
    }

    private void onAutoSeatChosen() {
        checkPromptAndReturn();
    }


    /**
     * Hides the overview and puts the sheet in state 3; the next scroll moves it back to 4.
     */
    @Override
    public void showSeatLoading() {
        rl_shawn.hide();
        bottomSheetBehavior.setState(3);
    }

    /**
     * Starts the animation on tv_flight_no1, swaps the legend list for SeatShadowAdapter's
     * placeholder adapter and starts seat_loading_view's loading display.
     */
    @Override
    public void hideSeatLoading() {
        tv_flight_no1.setEndColor(233);
        tv_flight_no1.setRgb(14,23,42);
        tv_flight_no1.setState(10);
        tv_flight_no1.setRange(1,0);
        tv_flight_no1.startAnimation();
        recycler_view_checkin_header.setAdapter(SeatShadowAdapter.create());
        seat_loading_view.showLoading();
    }

    /**
     * Stops the loading display and the animation, hides tv_flight_no1 and fills tv_flight_no with
     * a flight summary. The summary reads flightNo | departureDate departureTime | cabinName |
     * planeStyle, followed by planeSizeName in brackets; when planeSizeName is blank, the brackets
     * are left out entirely. It is appended after an airline code prefix that carries the
     * airline's icon.
     */
    @Override
    public void showSeatError() {
        seat_loading_view.hideLoading();
        tv_flight_no1.stopAnimation();
        tv_flight_no1.setVisibility(View.GONE);
        String plane = TextHelper.isBlankOrNull(viewModel.planeSizeName) ? "" : "(" + viewModel.planeSizeName + ")";
        String text = new StringBuffer()
                .append(viewModel.flightNo)
                .append(" | ")
                .append(viewModel.departureDate)
                .append(" ")
                .append(viewModel.departureTime)
                .append(" | ")
                .append(viewModel.cabinName)
                .append(" | ")
                .append(TextHelper.emptyIfBlank(viewModel.planeStyle) + plane)
                .toString();
        tv_flight_no.setText(TextBuilderUtils.fromSequence(viewModel.airLineCode)
                .setDrawableRes(FlightTextUtils.getNetIconRes(this, viewModel.airLineCode))
                .build()
                .append(text));
    }

    /**
     * Called with each vertical scroll offset. A sheet in state 3 is first moved to 4, then the
     * overview shifts by the offset divided by SeatConstants.maxSeats using integer division.
     * rl_shawn is shown and the presenter is asked to refresh on every call.
     */
    public void translateSeatView(int scrollY) {
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(4);
        }
        if (seatOverView != null) {
            seatOverView.setTranslatetY(scrollY / SeatConstants.maxSeats);
        } else {
            rl_shawn.setTranslatetY(scrollY / SeatConstants.maxSeats);
        }
        rl_shawn.show();
        presenter.refreshSeatMap();
    }

    /**
     * Only the new vertical offset t is used; the horizontal and old offsets are ignored.
     */
    private void onScrollChanged(int l, int t, int oldl, int oldt) {
        translateSeatView(t);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the instrumentation, then keeps the default handling and its return
        // value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart is marked before and after super, in the same way as onCreate and onResume.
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
        // Reports the start before super and marks its end afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before super; no end mark is recorded for this step.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
