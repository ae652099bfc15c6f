/*
 * Runs the check-in seat map screen. Launch falls back to CheckInSeatOldActivity on low memory;
 * otherwise showSeatChange rebuilds a main-deck FlightSeatView and, when lower-deck data exists, a
 * hidden lower-deck view. It also resets the first-scroll flags and the update counter. The toggle
 * decides which deck is current, and switchSeatView swaps their visibility, then posts delayed
 * refreshes of the rl_shawn overview box through the shared handler. When exactly one seat is
 * chosen, its price or mileage is written into the first passenger group's entry for the segment,
 * and the submit button's text and tag follow it.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import app.checkin.analytics.CheckInTracker;

import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.common.seat.SeatOverView;
import com.talrarix.base.common.seat.SeatConstants;
import com.talrarix.base.common.seat.SeatSelectionView;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.base.BaseCheckInSeatActivity;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.MemoryUtils;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import app.checkin.SeatSelectPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * mvp 选座页面
 */

@NBSInstrumented
public class CheckInSeatActivity extends BaseCheckInSeatActivity<SeatSelectPresenter> {

    /**
     * Overview box drawn over the map; updateSeatOverView sizes it as a scaled-down copy of the
     * current deck and fills it with booked seats.
     */
    @BindView(R.id.rl_shawn)
    public SeatOverView rl_shawn;
    //SeatOverView 的更新次数
    private int count = 0;
    /*
     * 首次进入时，执行滑动到第一个已选座位的动画，主舱与低舱各自只执行一次
     * */
    private boolean isFirstScroolMainSeat = true;
    /**
     * Cleared only 100 ms after the lower-deck scroll animation ends; unlike the main flag, a zero
     * first-seat position leaves it set.
     */
    private boolean isFirstScrollLowSeat = true;

    /**
     * Rebuilt by each showSeatChange; lowSeatView stays null when there is no lower-deck list, so
     * lookups test it before use.
     */
    private FlightSeatView mainSeatView;
    private FlightSeatView lowSeatView;

    /**
     * Created in handleIntent, and emptied and nulled in onDestroy; every delayed refresh and
     * scroll in this class is posted through it.
     */
    private Handler handler;

    /**
     * The animated float is read through its string form and truncated to int before the vertical
     * scroll, for example 812.6 becomes 812.
     */
    private void initOpeation(ValueAnimator animation) {
        float scrooly = Float.parseFloat(animation.getAnimatedValue().toString());
        nest_scroll_view.scrollTo(0, (int) scrooly);
    }

    private void scroolmainViewAfterLayout() {
        scroolPageIndexH(mainSeatView);
    }

    private void scroollowViewAfterLayout() {
        scroolPageIndex(lowSeatView);
    }

    private void initUpdateListener(ValueAnimator animation) {
        float scrooly = Float.parseFloat(animation.getAnimatedValue().toString());
        if (nest_scroll_view != null) {
            nest_scroll_view.scrollTo(0, (int) scrooly);
        }
    }

    /**
     * These four wrappers all refresh the overview box with its panel hidden; they exist so
     * delayed posts can name a target.
     */
    private void updtaetMainVIew() {
        updateSeatOverView(mainSeatView, false);
    }

    private void updateLowView() {
        updateSeatOverView(lowSeatView, false);
    }

    private void updateLowViewAfetrLayout() {
        updateSeatOverView(lowSeatView, false);
    }

    private void updateMainViewAfterLayout() {
        updateSeatOverView(mainSeatView, false);
    }

    /**
     * Below 1200 MB of available memory, for example 900, the old screen is opened with the same
     * arguments and this one never starts. The lists must really be Serializable, because they are
     * cast, and entranceFrom is copied from the caller's own intent.
     */
    public static void launch(Activity activity, List<CheckInFlightModel> flightList, List<List<CheckInPersonModel>> passengerGroups, int sengmentIndex, boolean addFellowTip) {
        double availableMemory = MemoryUtils.getAvailableMemoryMb();
        if (availableMemory < 1200) {
            CheckInSeatOldActivity.launch(activity, flightList, passengerGroups, sengmentIndex, addFellowTip);
        } else {
            Intent intent = new Intent(activity, CheckInSeatActivity.class);
            intent.putExtra("flightList", (Serializable) flightList);
            intent.putExtra("passangerList", (Serializable) passengerGroups);
            intent.putExtra("sengmentIndex", sengmentIndex);
            intent.putExtra("addFellowTip", addFellowTip);
            intent.putExtra("entranceFrom", activity.getIntent().getStringExtra("entranceFrom"));
            activity.startActivity(intent);
        }
    }

    @Override
    public SeatSelectionView getSeatControllerForBooking() {
        // Follows the toggle, so this can be null when the toggle is unchecked and no lower deck
        // exists.
        return getCurrentSeatView();
    }

    @Override
    public void showSeatConfirmation() {
        rl_shawn.hidePanel();
    }

    @Override
    public SeatSelectionView getSeatSelector() {
        return rl_shawn;
    }

    @Override
    public void showSeatLoading() {
        //选择座位后，设置价格的显示
        if (!(seatPriceList == null || seatNoList == null || seatNoList.size() != 1)) {
            SeatModel seatModel = getCurrentSeatView().getSeatModel(seatNoList.get(0));
            if (seatModel != null) {
                String getPrice = StringUtils2.toSafeString(seatModel.getPrice());
                String mile = StringUtils2.toSafeString(seatModel.getMileage());
                if (payMode.equals("1") && !(mile.isEmpty())) {//里程支付
                    passengerGroups.get(0).get(segmentIndex).b_price = "";
                    passengerGroups.get(0).get(segmentIndex).mileage = mile;
                    btn_checkin_submit.setText(R.string.checkin_go_to_pay);
                    btn_checkin_submit.setTag(seatModel);
                    return;
                }
                if (payMode.equals("3") && !(getPrice.isEmpty())) {//价格支付
                    passengerGroups.get(0).get(segmentIndex).b_price = getPrice;
                    passengerGroups.get(0).get(segmentIndex).mileage = "";
                    btn_checkin_submit.setText(R.string.checkin_go_to_pay);
                    btn_checkin_submit.setTag(seatModel);
                    return;
                }
                if (!(getPrice.isEmpty()) || !(mile.isEmpty())) {//价格与里程
                    passengerGroups.get(0).get(segmentIndex).b_price = getPrice;
                    passengerGroups.get(0).get(segmentIndex).mileage = (mile);
                    btn_checkin_submit.setText(R.string.checkin_go_to_pay);
                    btn_checkin_submit.setTag(seatModel);
                    return;
                }
            }
        }
        // Reached with no single selection or a seat with neither amount; both amounts and the
        // button tag are cleared, so submit carries no seat to pay for.
        btn_checkin_submit.setText(R.string.submit);
        passengerGroups.get(0).get(segmentIndex).b_price = "";
        passengerGroups.get(0).get(segmentIndex).mileage = "";
        btn_checkin_submit.setTag(null);
    }

    @Override
    public void showSeatChange(List<SeatWrapModel> mainList, List<SeatWrapModel> lowList, List<Map<String, Object>> colorHaderList, String seatPriceList, String passengerType, String ratio, String payMode) {
        //选座位页面
        AnalyticsUtils.trackEventWithBuilder("CheckIn_View", "ChoseSeatPage", "CheckIn_1_ChoseSeatPage", CheckInTracker.getEntranceTracker(getIntent()), "1_选择座位页");
        // 办理值机计时
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机", "PageLoad_Timing", "1_选择座位页", getElapsedSeconds());
        // Kept for later showSeatLoading calls, which branch on payMode.
        this.mileageRatio = ratio;
        this.payMode = payMode;
        // Passenger type goes on the first group's first segment entry, not on segmentIndex.
        passengerGroups.get(0).get(0).passengerType = passengerType;
        // Reset so each new seat map gets its own first scroll to the selected seat.
        isFirstScroolMainSeat = true;
        isFirstScrollLowSeat = true;

        seatPriceInfos = colorHaderList;
        //生成颜色box
        showSeatLegend(colorHaderList);
        // While count is 0, a deck switch without needDelay posts no overview refresh;
        // updateSeatOverView raises it.
        count = 0;

        this.seatPriceList = seatPriceList;
        //配置默认选中的及额外的座位
        String extraSeat = passengerGroups.get(0).get(segmentIndex).selectextraSeat;
        if (!TextHelper.isBlankOrNull(extraSeat)) {
            seatNoList.add(extraSeat);
        }

        // Back to the main deck while the old decks are still in place: a change fires
        // onCheckChanged, which switches the decks it finds shown.
        toggle_checkin_seat.setChecked(true);
        mainSeatView = new FlightSeatView(this, mainList, seatNoList, false);
        mainSeatView.setHideSeatPosition(!TextHelper.isBlankOrNull(extraSeat));
        // Old decks are dropped before the new main deck is added, so the container holds only the
        // current data's views.
        ll_parent.removeAllViews();
        ll_parent.addView(mainSeatView);
        mainSeatView.setSeatChangeListener(this);
        // This listener removes itself first, so it runs on one layout only, and acts only if the
        // main deck is visible. A zero first-seat position gets one retry 300 ms later. If that
        // retry still sees 0, scroolPageIndexH clears the main flag.
        mainSeatView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mainSeatView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mainSeatView.getVisibility() == View.VISIBLE) {
                    if (mainSeatView.getFirstSelectSeatPosition() == 0) {
                        if (handler != null) {
                            handler.postDelayed(() -> {
                                scroolmainViewAfterLayout();
                            }, 300);

                        }
                    } else {
                        scroolPageIndexH(mainSeatView);
                    }
                }
            }
        });
        // The lower deck starts GONE with the toggle checked, so the main deck is shown first. Its
        // layout listener acts only if the deck is already visible at that layout.
        if (lowList != null && lowList.size() > 0) {
            toggle_checkin_seat.setChecked(true);
            toggle_checkin_seat.setShowStatus(false);
            toggle_checkin_seat.setVisibility(View.VISIBLE);
            lowSeatView = new FlightSeatView(this, lowList, seatNoList, false);
            ll_parent.addView(lowSeatView);
            lowSeatView.setHideSeatPosition(!TextHelper.isBlankOrNull(extraSeat));
            lowSeatView.setVisibility(View.GONE);
            lowSeatView.setSeatChangeListener(this);
            lowSeatView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    lowSeatView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (lowSeatView.getVisibility() == View.VISIBLE) {
                        if (lowSeatView.getFirstSelectSeatPosition() == 0) {
                            if (handler != null) {
                                handler.postDelayed(() -> {
                                    scroollowViewAfterLayout();
                                }, 300);
                            }
                        } else {
                            scroollowViewAfterLayout();
                        }

                    }
                }
            });
        } else {
            // Without a lower deck, the main deck is the only one and the toggle is hidden.
            toggle_checkin_seat.setVisibility(View.GONE);
            lowSeatView = null;
        }
        // Asks the presenter to refresh once both decks are in place.
        presenter.triggerRefresh();

        // A single preselected seat is replayed as a state change, so its price shows without a
        // tap.
        if (!(seatPriceList == null || seatNoList == null || seatNoList.size() != 1)) {
            onSeatStateChanged(seatNoList.get(0), "", 0, 0, false, "");
        }

        if (addFellowTip) {
            onAddFellowClick(true);
        }

        onSeatMapReady();
    }

    @Override
    protected SeatSelectPresenter createPresenter() {
        // Created lazily and reused, so repeated calls return one presenter.
        if (presenter == null) {
            presenter = new SeatSelectPresenter();
        }
        return presenter;
    }

    @Override
    public void showSeatSwap(SeatWrapModel mainList, SeatWrapModel lowList, String sengmentId, List<Map<String, Object>> colorHaderList, String seatPriceList, String passengerType, String ratio) {
        // All arguments are ignored; the old screen opens with this activity's stored lists, and
        // this one is not finished.
        CheckInSeatOldActivity.launch(this, flightList, passengerGroups, segmentIndex, addFellowTip);
    }

    @Override
    public String formatSeatLabel(String seatCell, String seatRow) {
        // With two decks, "Y" from either deck wins; for example, lower "N" and main "Y" gives
        // "Y". With only a main deck, its own answer is returned unchanged.
        if (lowSeatView != null) {
            String seat1 = lowSeatView.getSelectSeatInfo(seatCell, seatRow);
            String seat2 = mainSeatView.getSelectSeatInfo(seatCell, seatRow);
            return "Y".equals(seat1) || "Y".equals(seat2) ? "Y" : "N";
        }
        if (mainSeatView == null) {
            return "N";
        } else {
            return mainSeatView.getSelectSeatInfo(seatCell, seatRow);
        }
    }

    @Override
    public String findSeatPrice(String seatNo) {
        // The lower deck is tried first and a blank price falls through to the main deck, whose
        // answer is returned as is. With no main deck the result is "".
        String price = null;
        if (lowSeatView != null) {
            price = lowSeatView.getSeatPrice(seatNo);
            if (!TextHelper.isBlankOrNull(price)) {
                return price;
            }
        }

        if (mainSeatView == null) {
            return "";
        } else {
            price = mainSeatView.getSeatPrice(seatNo);
        }

        return price;
    }

    /**
     * Checked toggle means main deck; otherwise lowSeatView, which may be null.
     */
    public FlightSeatView getCurrentSeatView() {
        if (toggle_checkin_seat.isChecked()) {
            return mainSeatView;
        }
        return lowSeatView;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Page name and tracking are set before base handling, and the handler that all later
        // delayed posts use is created afterwards.
        String intentEntrance = intent.getStringExtra("entranceFrom");
        LogUtils2.i(intentEntrance);
        pageName = "ZJD1";
        AnalyticsUtils.trackEventAsync("ZJKEY3");
        super.handleIntent(intent);
        handler = new Handler();
    }

    /**
     * 给SeatOverView设置mainView中座位的大小信息，作用为让绘制的SeatOverView的box与座位重叠
     */
    public void updateSeatOverView(FlightSeatView currentSeatView, boolean isScroolMainView) {
        // The count rises even for a null deck, which only makes the box visible. The box is
        // screen width and deck height each divided by SeatConstants.maxSeats; for a divisor of
        // 10, a 1080 px screen and 2000 px deck give 108 by 200. Booked seats are each group's
        // seat for this segment plus any extra seat.
        count++;
        if (currentSeatView == null) {
            rl_shawn.setVisibility(View.VISIBLE);
            return;
        }
        if (rl_shawn.getVisibility() != View.VISIBLE) {
            rl_shawn.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = rl_shawn.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidthRefreshed(this, true) / SeatConstants.maxSeats;
        layoutParams.height = currentSeatView.getHeight() / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(layoutParams);

        List<String> bookSeats = new ArrayList<>();
        for (int i = 0; i < passengerGroups.size(); i++) {
            bookSeats.add(StringUtils2.toSafeString(passengerGroups.get(i).get(segmentIndex).seatNO));
        }
        if (hasExtraSeat()) {
            bookSeats.add(passengerGroups.get(0).get(segmentIndex).selectextraSeat);
        }
        rl_shawn.setSeatData(this, layoutParams.width, layoutParams.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats, currentSeatView.getSeatList(), bookSeats, true);

        if (isScroolMainView) {
            rl_shawn.showPanel();

        } else {
            rl_shawn.hidePanel();
        }
    }

    @Override
    public boolean isSeatAvailable(String seatNo) {
        // A seat counts if either deck has it; the lower deck is asked first.
        if (lowSeatView != null && lowSeatView.hasSeat(seatNo)) {
            return true;
        }

        if (mainSeatView == null) {
            return false;
        }

        return mainSeatView.hasSeat(seatNo);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both decks re-lay out. With two decks, count is raised so the delayed refresh is not
        // skipped, and rotation=true keeps the same deck shown. With one deck, the main overview
        // is refreshed after 500 ms.
        super.onConfigurationChanged(newConfig);
        if (lowSeatView != null) {
            lowSeatView.resetLayout();
        }
        if (mainSeatView != null) {
            mainSeatView.resetLayout();
        }
        if (toggle_checkin_seat.getVisibility() == View.VISIBLE) {
            count++;
            switchSeatView(true, true);
        } else {
            rl_shawn.hidePanel();
            handler.postDelayed(() -> updateMainViewAfterLayout(), 500);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending refreshes and scrolls are dropped before teardown, so none run against a
        // destroyed screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // rotation=false always makes switchSeatView show the other deck.
        switchSeatView(false, false);
    }

    @Override
    public void finishSeatFlow() {
        // Unlike showSeatSwap, this also finishes the current screen.
        CheckInSeatOldActivity.launch(this, flightList, passengerGroups, segmentIndex, addFellowTip);
        this.finish();
    }

    /**
     * rotation=true re-shows the visible deck; false swaps to the other one. Both branches touch
     * both decks, so lowSeatView must exist.
     */
    public void switchSeatView(boolean rotation, boolean needDelay) {
        rl_shawn.setInit(false);
        List<String> bookSeats = new ArrayList<>();
        for (int i = 0; i < passengerGroups.size(); i++) {
            // emptyIfBlank keeps every passenger's slot in the list, even without a seat.
            bookSeats.add(TextHelper.emptyIfBlank(passengerGroups.get(i).get(segmentIndex).seatNO));
        }

        if (mainSeatView.getVisibility() == View.VISIBLE) {
            if (rotation) {
                showPrimarySeatView(needDelay, bookSeats);
            } else {
                showSecondarySeatView(needDelay, bookSeats);
            }

        } else {
            if (rotation) {
                showSecondarySeatView(needDelay, bookSeats);
            } else {
                showPrimarySeatView(needDelay, bookSeats);
            }
        }
    }

    @Override
    public void setSeatPageIndex(int h) {
        // Stores the offset and moves the box by h / maxSeats using integer division. It also
        // collapses an expanded bottom sheet so the map stays visible.
        scrollOffset = h;
        rl_shawn.setTranslatetY(h / SeatConstants.maxSeats);
        rl_shawn.showPanel();

        toggle_checkin_seat.setShowStatus(false);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        presenter.triggerRefresh();
    }

    @Override
    public void showSeatRules() {
        // The box is fully removed; the next updateSeatOverView makes it visible again.
        rl_shawn.hidePanel();
        rl_shawn.setInit(false);
        rl_shawn.setVisibility(View.GONE);
    }

    /**
     * needDelay always refreshes after 1000 ms; otherwise the refresh is posted only once count is
     * non-zero.
     */
    public void showSecondarySeatView(boolean needDelay, List<String> bookSeats) {
        mainSeatView.setVisibility(View.GONE);
        lowSeatView.setVisibility(View.VISIBLE);
        lowSeatView.setBookSeatNoList(bookSeats);
        if (needDelay) {
            // main-->low
            handler.postDelayed(() -> {
                updateLowView();
            }, 1000);
        } else {
            if (count != 0) {
                handler.postDelayed(() -> {
                    updateLowViewAfetrLayout();
                }, 1000);
            }
        }
    }

    /**
     * Mirror of showSecondarySeatView for the main deck.
     */
    public void showPrimarySeatView(boolean needDelay, List<String> bookSeats) {
        lowSeatView.setVisibility(View.GONE);
        mainSeatView.setVisibility(View.VISIBLE);
        mainSeatView.setBookSeatNoList(bookSeats);
        if (needDelay) {
            // low-->main
            handler.postDelayed(() -> {
                updtaetMainVIew();
            }, 1000);
        } else {
            if (count != 0) {
                handler.postDelayed(() -> {
                    updateMainViewAfterLayout();
                }, 1000);
            }
        }
    }

    /**
     * A zero position returns early without clearing isFirstScrollLowSeat. Otherwise the panel is
     * shown and the view scrolls from 0 to the seat over 1 s, decelerating.
     */
    private void scroolPageIndex(FlightSeatView view) {
        float firstV = view.getFirstSelectSeatPosition();
        if (0 == firstV) {
            return;
        }
        if (isFirstScrollLowSeat) {
            updateSeatOverView(view, true);
            ValueAnimator animator = ValueAnimator.ofFloat(firstV);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
            animator.addUpdateListener(animation -> initOpeation(animation));

            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (handler != null) {
                        handler.postDelayed(() -> {
                            isFirstScrollLowSeat = false;
                        }, 100);
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * With a zero position the main flag is cleared at once, so a later layout never animates; a
     * non-zero position animates the same way as the lower deck.
     */
    private void scroolPageIndexH(FlightSeatView view) {
        if (nest_scroll_view == null) {
            return;
        }
        float firstV = view.getFirstSelectSeatPosition();
        if (0 != firstV && isFirstScroolMainSeat) {
            updateSeatOverView(view, true);
            ValueAnimator animator = ValueAnimator.ofFloat(firstV);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
            animator.addUpdateListener(animation -> CheckInSeatActivity.this.initUpdateListener(animation));
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (handler != null) {
                        handler.postDelayed(() -> {
                            isFirstScroolMainSeat = false;
                        }, 100);
                    }
                }
            });
            animator.start();

        } else if (0 == firstV) {
            //没有可滚动到的已选座位时，不再执行首次滚动
            isFirstScroolMainSeat = false;
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131560683;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super, so base setup falls inside the traced span.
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
        // Each lifecycle hook reports its begin before super and its end after it.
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
        // Start and stop notices go to the state monitor before super runs.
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
