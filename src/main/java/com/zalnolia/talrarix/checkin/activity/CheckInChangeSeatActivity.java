/*
 * Shows a check-in passenger's seat map and lets them change seat, with a second seat list behind
 * a toggle when one is supplied. showSeatOptions builds one FlightSeatView, and optionally a
 * hidden second one, inside ll_parent. Each view's global layout listener scrolls nest_scroll_view
 * to its first selected seat once per data load, gated by topScrollPending and
 * bottomScrollPending. The toggle decides which view is visible and which one getSelectedSeatView,
 * submitSeats and the base class act on. updateSeatOverlay sizes and fills the rl_shawn overlay
 * from a view and the passengers' seats, and delayed callbacks on the shared handler redraw it
 * after toggles and rotations until onDestroy clears them.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.common.seat.FlightSeatView;
import com.talrarix.base.common.seat.SeatOverView;
import com.talrarix.base.common.seat.SeatConstants;
import com.talrarix.base.common.seat.SeatSelectionView;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.base.BaseChangeSeatActivity;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import app.checkin.CheckInPresenter2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class CheckInChangeSeatActivity extends BaseChangeSeatActivity<CheckInPresenter2> {

    /**
     * Overlay drawn over the seat map with the passengers' seats; set by the generated view
     * binding, so it is non-null only between bind and unbind.
     */
    @BindView(R.id.rl_shawn)
    public SeatOverView rl_shawn;

    /**
     * Seat view for the primary list; it is the one returned while the toggle is checked.
     */
    private FlightSeatView topSeatView;
    /**
     * Seat view for the optional second list; stays null unless showSeatOptions gets a non-empty
     * otherList, and starts out GONE.
     */
    private FlightSeatView bottomSeatView;

    /**
     * True while the top view still owes its automatic scroll; set again on every data load,
     * cleared 100 ms after the scroll animation ends, or at once when there is no selected seat to
     * scroll to.
     */
    private boolean topScrollPending = true;
    /**
     * Same role for the bottom view, but it is cleared only after a finished animation, so a zero
     * seat position leaves it set.
     */
    private boolean bottomScrollPending = true;

    /**
     * Kept as fields so the same listener instances can later be removed from the old views'
     * observers; a new method reference would not match the registered one.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener topSeatLayoutListener = this::onTopSeatLaidOut;
    private final ViewTreeObserver.OnGlobalLayoutListener bottomSeatLayoutListener = this::onBottomSeatLaidOut;

    /**
     * Counts overlay draws and rotations; toggleSeatView redraws the overlay after a switch only
     * when this is non-zero.
     */
    private int seatChangeCount = 0;

    /**
     * Lists are cast to Serializable, so they must be serializable at runtime; entranceFrom is
     * copied from the caller's own intent and is null if absent. The extra keys must be read back
     * with exactly these spellings.
     */
    public static void launch(AppCompatActivity activity, List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> passengers, int segmentIndex, boolean onlyView) {
        Intent intent = new Intent(activity, CheckInChangeSeatActivity.class);
        intent.putExtra("flightList", (Serializable) flights);
        intent.putExtra("passangerList", (Serializable) passengers);
        intent.putExtra("sengmentIndex", segmentIndex);
        intent.putExtra("onlyView", onlyView);
        intent.putExtra("entranceFrom", activity.getIntent().getStringExtra("entranceFrom"));
        activity.startActivity(intent);
    }

    @Override
    protected CheckInPresenter2 createPresenter() {
        // Returns the existing presenter on repeat calls instead of replacing it.
        if (presenter == null) {
            presenter = new CheckInPresenter2();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_change_seat;
    }

    @Override
    protected void loadSeatLayout() {
        rl_shawn.invalidate();
    }

    @Override
    protected void submitSeats(List<String> listSeats) {
        // Seats go to whichever view the toggle currently selects, and the overlay gets the same
        // list so both show the same booking.
        getSelectedSeatView().setBookSeatNoList(listSeats);
        rl_shawn.setBookSeatNoList(listSeats);
    }

    @Override
    public void showSeatOptions(List<SeatWrapModel> seatDataList, List<SeatWrapModel> otherList, List<Map<String, Object>> seatMapList, String sessionKey) {
        // Every new data load grants each view one fresh automatic scroll.
        topScrollPending = true;
        bottomScrollPending = true;
        this.seatMapList = seatMapList;
        showSeatLegend(seatMapList);
        this.sessionKey = sessionKey;
        // 座位选择
        List<String> bookSeats = new ArrayList<>();
        // The booked list is the first passenger's seat plus the extra seat when set, so a size of
        // two or more means an extra seat is held.
        bookSeats.add(StringUtils2.toSafeString(passengerGroups.get(0).get(0).seatNO));
        if (!TextHelper.isBlankOrNull(passengerGroups.get(0).get(0).extraSeat)) {
            bookSeats.add(passengerGroups.get(0).get(0).extraSeat);
        }
        seatChangeCount = 0;
        // The old views' listeners are detached before the views are dropped, so a late layout
        // pass cannot scroll for stale data.
        if (topSeatView != null) topSeatView.getViewTreeObserver().removeOnGlobalLayoutListener(topSeatLayoutListener);
        if (bottomSeatView != null) bottomSeatView.getViewTreeObserver().removeOnGlobalLayoutListener(bottomSeatLayoutListener);
        topSeatView = new FlightSeatView(this, seatDataList, bookSeats, false);
        topSeatView.setOnlyView(onlyView);
        topSeatView.setHideSeatPosition(bookSeats.size() >= 2);
        // Clearing ll_parent first leaves only the views built for this load.
        ll_parent.removeAllViews();
        ll_parent.addView(topSeatView);
        topSeatView.setSeatChangeListener(this);
        // This listener is removed when new seat data replaces the view. The pending flag is what
        // limits it to a single scroll.
        topSeatView.getViewTreeObserver().addOnGlobalLayoutListener(topSeatLayoutListener);
        // With a second list the toggle is shown and checked, so the top view is selected and the
        // bottom view waits hidden until the user switches.
        if (otherList != null && otherList.size() > 0) {
            toggle_checkin_seat.setChecked(true);// 切换按钮
            toggle_checkin_seat.setShowStatus(false);
            toggle_checkin_seat.setVisibility(View.VISIBLE);
            bottomSeatView = new FlightSeatView(this, otherList, bookSeats, false);
            bottomSeatView.setOnlyView(onlyView);
            // The bottom view ends up view-only when onlyView is true or an extra seat is held.
            if (!onlyView) bottomSeatView.setOnlyView(bookSeats.size() >= 2);
            bottomSeatView.setHideSeatPosition(bookSeats.size() >= 2);
            ll_parent.addView(bottomSeatView);
            bottomSeatView.setVisibility(View.GONE);
            bottomSeatView.setSeatChangeListener(this);
            bottomSeatView.getViewTreeObserver().addOnGlobalLayoutListener(bottomSeatLayoutListener);
        }
        presenter.triggerReload();
        if (onlyView) {
            // In view-only mode the presenter also queries the boarding pass EDI for the first
            // flight and its first passenger.
            presenter.queryBoardingPassEdi(flightList.get(0), passengerGroups.get(0).get(0));
        }
    }

    /**
     * 滚动到用户选中的座位
     */
    private void onTopSeatLaidOut() {
        // Runs on every layout pass of the top view; the pending flag checked further on stops
        // repeat scrolls.
        scrollTopSeatToSelection();
    }

    /**
     * 滚动到用户选中的座位。
     */
    private void onBottomSeatLaidOut() {
        scrollBottomSeatToSelection();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both views recompute their layout; with two lists the visible one is re-toggled as a
        // rotation, otherwise only the top overlay is redrawn 500 ms later.
        if (bottomSeatView != null) bottomSeatView.resetLayout();
        if (topSeatView != null) topSeatView.resetLayout();

        if (toggle_checkin_seat.getVisibility() == View.VISIBLE) {
            seatChangeCount++;
            toggleSeatView(toggle_checkin_seat.isChecked(), true);
        } else {
            handler.postDelayed(() -> this.resetTopSeatOverlayOnRotate(), 500);
        }
    }

    /**
     * 滚动到用户选中的座位
     */
    private void scrollBottomSeatToSelection() {
        // Nothing happens while the bottom view is hidden; a position of 0 gets one retry after
        // 300 ms.
        if (bottomSeatView.getVisibility() == View.VISIBLE) {
            if (bottomSeatView.getFirstSelectSeatPosition() == 0) {
                if (handler != null) {
                    handler.postDelayed(this::animateBottomSeatScrollDelayed, 300);
                }
            } else {
                animateBottomSeatScroll();
            }
        }
    }

    private void animateBottomSeatScroll() {
        float final_y = bottomSeatView.getFirstSelectSeatPosition();
        // A zero position returns without clearing the pending flag, so a later layout pass can
        // try again.
        if (0 == final_y || !bottomScrollPending) return;
        updateSeatOverlay(bottomSeatView, true);
        // Animates the scroll offset toward final_y over 1000 ms with deceleration; each frame
        // scrolls through onBottomScrollUpdate.
        ValueAnimator animator = ValueAnimator.ofFloat(final_y);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(this::onBottomScrollUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (handler != null) {
                    // Posted through the handler, so the flag is not cleared once onDestroy has
                    // removed callbacks and nulled it.
                    handler.postDelayed(this::markBottomScrollDone, 100);
                }
            }

            private void markBottomScrollDone() {
                bottomScrollPending = false;
            }
        });
        animator.start();
    }

    /**
     * 滚动到用户选中的座位
     */
    private void scrollTopSeatToSelection() {
        if (topSeatView.getVisibility() == View.VISIBLE) {
            // A 0 position gets one retry after 300 ms; if it is still 0 then,
            // animateTopSeatScroll ends the pending state for this load.
            if (topSeatView.getFirstSelectSeatPosition() == 0) {
                if (handler != null) {
                    handler.postDelayed(this::animateTopSeatScrollDelayed, 300);
                }
            } else {
                animateTopSeatScroll();
            }
        }
    }

    private void animateTopSeatScroll() {
        // Without the scroll view there is nothing to scroll, and the pending flag is left
        // unchanged.
        if (null == nest_scroll_view) return;
        float final_y = topSeatView.getFirstSelectSeatPosition();
        if (0 == final_y) {
            topScrollPending = false;
            return;
        }
        if (!topScrollPending) return;
        // The overlay is shown with its animation before the scroll starts.
        updateSeatOverlay(topSeatView, true);
        ValueAnimator animator = ValueAnimator.ofFloat(final_y);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(this::onTopScrollUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (handler != null) {
                    handler.postDelayed(this::markTopScrollDone, 100);
                }
            }

            private void markTopScrollDone() {
                topScrollPending = false;
            }
        });
        animator.start();
    }

    /**
     * This and the next four helpers redraw one view's overlay without the show animation; they
     * differ only in which delayed path posts them.
     */
    private void resetTopSeatOverlay() {
        updateSeatOverlay(topSeatView, false);
    }

    private void resetBottomSeatOverlay() {
        updateSeatOverlay(bottomSeatView, false);
    }

    private void resetBottomSeatOverlayOnToggle() {
        updateSeatOverlay(bottomSeatView, false);
    }

    private void resetTopSeatOverlayOnToggle() {
        updateSeatOverlay(topSeatView, false);
    }

    private void resetTopSeatOverlayOnRotate() {
        updateSeatOverlay(topSeatView, false);
    }

    private void animateBottomSeatScrollDelayed() {
        animateBottomSeatScroll();
    }

    private void onBottomScrollUpdate(ValueAnimator it) {
        // The animated value is a Float; the int cast truncates, so 123.7 scrolls to 123.
        float value = Float.parseFloat(it.getAnimatedValue().toString());
        nest_scroll_view.scrollTo(0, (int) value);
    }

    private void animateTopSeatScrollDelayed() {
        animateTopSeatScroll();
    }

    private void onTopScrollUpdate(ValueAnimator it) {
        float value = Float.parseFloat(it.getAnimatedValue().toString());
        if (null != nest_scroll_view) nest_scroll_view.scrollTo(0, (int) value);
    }

    @Override
    public SeatSelectionView getSeatController() {
        // The base class gets the currently selected view, so its target changes with the toggle.
        return getSelectedSeatView();
    }

    public void toggleSeatView(boolean isChecked, boolean isRotating) {
        rl_shawn.setInit(false);
        // Which deck is shown follows isChecked, as in getSelectedSeatView. The
        // overlay resets 1000 ms later, and only after a rotation or an earlier overlay draw.
        if (!isChecked) {
            topSeatView.setVisibility(View.GONE);
            bottomSeatView.setVisibility(View.VISIBLE);
            // Both delayed calls redraw the newly shown view's overlay without animation.
            if (isRotating) {
                handler.postDelayed(() -> resetBottomSeatOverlay(), 1000);
            } else if (seatChangeCount != 0) {
                handler.postDelayed(() -> resetBottomSeatOverlayOnToggle(), 1000);
            }
        } else {
            bottomSeatView.setVisibility(View.GONE);
            topSeatView.setVisibility(View.VISIBLE);
            if (isRotating) {
                handler.postDelayed(() -> resetTopSeatOverlayOnToggle(), 1000);
            } else if (seatChangeCount != 0) {
                handler.postDelayed(() -> resetTopSeatOverlay(), 1000);
            }
        }
    }

    public FlightSeatView getSelectedSeatView() {
        // The result follows the toggle state, not which view is currently visible.
        if (toggle_checkin_seat.isChecked()) {
            return topSeatView;
        } else {
            return bottomSeatView;
        }
    }

    // 座位显示顶部的飞机
    public void updateSeatOverlay(FlightSeatView seatView, boolean animation) {
        // Counted before the null check, so a call without a view still allows later toggles to
        // redraw.
        seatChangeCount++;
        if (null == seatView) {
            // With no view the overlay is only made visible; its size and data stay as they were.
            rl_shawn.setVisibility(View.VISIBLE);
            return;
        }
        if (rl_shawn.getVisibility() != View.VISIBLE) {
            rl_shawn.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams shawnView = rl_shawn.getLayoutParams();
        // Width and height are the refreshed screen width and the view height, each divided by
        // maxSeats with integer division, so remainder pixels are dropped.
        shawnView.width = DeviceUtils.getScreenWidthRefreshed(CheckInChangeSeatActivity.this, true) / SeatConstants.maxSeats;
        shawnView.height = (seatView.getHeight()) / SeatConstants.maxSeats;
        rl_shawn.setLayoutParams(shawnView);
        List<String> needShawnSeatList = new ArrayList<>();
        // One entry per passenger group, the asrSeat of that group's first passenger, then the
        // first passenger's extra seat if set; two groups with an extra seat give three entries.
        for (int i = 0; i < passengerGroups.size(); i++) {
            needShawnSeatList.add(StringUtils2.toSafeString(passengerGroups.get(i).get(0).asrSeat));
        }
        if (!TextHelper.isBlankOrNull(passengerGroups.get(0).get(0).extraSeat)) {
            needShawnSeatList.add(TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).extraSeat));
        }
        // The scroll view height is scaled by maxSeats the same way as the cell size.
        rl_shawn.setSeatData(CheckInChangeSeatActivity.this, shawnView.width, shawnView.height, nest_scroll_view.getHeight() / SeatConstants.maxSeats, seatView.getSeatList(), needShawnSeatList, true);
        // True plays showPanel, as after an automatic scroll; false only redraws.
        if (animation) {
            rl_shawn.showPanel();
        } else {
            rl_shawn.invalidate();
        }
    }

    /**
     * 切换顶部飞机按钮
     */
    @Override
    public void onCheckChanged(boolean isChecked) {
        // A user toggle is never treated as a rotation.
        toggleSeatView(isChecked, false);
    }

    @Override
    public void showSeatCount(int seatCount) {
        // Integer division: a seatCount below maxSeats gives a translation of 0.
        rl_shawn.setTranslatetY(seatCount / SeatConstants.maxSeats);
        rl_shawn.showPanel();

        toggle_checkin_seat.setShowStatus(false);

        // expanded (3) -> collapsed (4)
        if (sheetBehavior != null && sheetBehavior.getState() == 3) {
            sheetBehavior.setState(4);
        }
        presenter.triggerReload();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops every pending scroll, flag and overlay callback; the handler null checks in
            // delayed paths depend on it being nulled here.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported first; the result is the superclass's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle hook brackets its super call with the agent's begin and end markers.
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
        // Start and stop are reported to the agent's state monitor before the super call.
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
