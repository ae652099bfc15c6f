/*
 * Shows a full-size seat map for changing a check-in seat and keeps a 1/6-scale thumbnail of it in
 * rl_shawn. showSeatSelection builds one or two CheckInOldSeatView layouts, one per seat model,
 * puts them in ll_parent and builds a thumbnail copy in bookedSeatView. When both layouts exist,
 * onCheckChanged empties the thumbnail and rebuilds it for the layout the toggle selects.
 * submitSeats pushes one booked-seat list to both the active layout and the thumbnail so they
 * match. Configuration changes refresh the layouts and rebuild the thumbnail, and the lifecycle
 * overrides wrap each super call in NBS instrumentation calls.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.common.seat.CheckInOldSeatView;
import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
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
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import app.checkin.CheckInPresenter2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The checked and unchecked layouts are separate views built from separate SeatWrapModel objects,
 * while bookedSeatView refers to the most recently built thumbnail copy.
 */
@NBSInstrumented
public class CheckInChangeSeatOldAcitivity extends BaseChangeSeatActivity<CheckInPresenter2> {


    /**
     * Panel that holds the thumbnail seat view, sized from the screen width and the full-size
     * layout height.
     */
    @BindView(R.id.rl_shawn)
    public SeatOverViewWithOutSeat rl_shawn;
    /**
     * Stays null when showSeatSelection gets no checked model, and getActiveSeatView uses that
     * null to fall back to the unchecked layout.
     */
    private CheckInOldSeatView checkedSeatView;
    /**
     * The only layout when there is no checked model; otherwise it is added hidden behind the
     * checked one.
     */
    private CheckInOldSeatView uncheckedSeatView;
    private CheckInOldSeatView bookedSeatView;
    /**
     * Kept so the overlay methods can build a new thumbnail with the same rows and columns as the
     * layout they show.
     */
    private SeatWrapModel checkedSeatModel;
    private SeatWrapModel uncheckedSeatModel;

    /**
     * Adds the unchecked layout as a second, hidden child of ll_parent and shows the toggle. Must
     * run after setupSeatOverlay, because that method empties ll_parent and would remove this view
     * too.
     */
    private void addUncheckedSeatView(SeatWrapModel seatWrapModel, List<Map<String, Object>> seatMapList, List<String> allocatedSeatNo) {
        uncheckedSeatView = new CheckInOldSeatView(this, seatWrapModel.getRows(), seatMapList, allocatedSeatNo, seatWrapModel.getCols(), 1);
        uncheckedSeatView.setOnlyView(onlyView);
        // Outside view-only mode the layout still becomes view-only when two or more seat numbers
        // are allocated, such as a passenger seat plus an extra seat.
        if (!onlyView) {
            uncheckedSeatView.setOnlyView(allocatedSeatNo.size() >= 2);
        }
        uncheckedSeatView.setHideSeatPosition(allocatedSeatNo.size() >= 2);//选了两个及以上人隐藏选中座位位置
        uncheckedSeatView.setSeatChangeListener(this);
        uncheckedSeatView.setVisibility(View.GONE);
        ll_parent.addView(uncheckedSeatView);
        // onConfigurationChanged checks this toggle's visibility to choose between replaying
        // onCheckChanged and rebuilding the unchecked thumbnail directly.
        toggle_checkin_seat.setReady(true);
        toggle_checkin_seat.setShowStatus(false);
        toggle_checkin_seat.setVisibility(View.VISIBLE);
    }

    /**
     * Example: screen width 1080, seat view height 3000 and scroll view height 1800 give 180, 500
     * and 300; integer division drops remainders, so a height of 3005 also gives 500.
     */
    private void resizeSeatOverView(CheckInOldSeatView seatView) {
        // 缩略图按 1/6 比例绘制
        ViewGroup.LayoutParams lp = rl_shawn.getLayoutParams();
        rl_shawn.initialize(this, DeviceUtils.getScreenWidth() / 6, seatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
        // Runs on every global layout pass; returning once the size matches avoids
        // setLayoutParams, which would request another layout and fire this listener again.
        if (lp.height == seatView.getHeight() / 6 && lp.width == DeviceUtils.getScreenWidth() / 6) return;
        lp.height = seatView.getHeight() / 6;
        lp.width = DeviceUtils.getScreenWidth() / 6;
        rl_shawn.setLayoutParams(lp);
    }

    /**
     * Also forwards the caller's own entranceFrom extra, null if it has none. The Serializable
     * casts need serializable list implementations such as ArrayList, or they throw
     * ClassCastException.
     */
    public static void launch(AppCompatActivity con, List<CheckInFlightModel> flightModelList, List<List<CheckInPersonModel>> checkInPersonModelList, int sengmentIndex, boolean onlyView) {
        Intent intent = new Intent(con, CheckInChangeSeatOldAcitivity.class);
        intent.putExtra("flightList", (Serializable) flightModelList);
        intent.putExtra("passangerList", (Serializable) checkInPersonModelList);
        intent.putExtra("sengmentIndex", sengmentIndex);
        intent.putExtra("onlyView", onlyView);
        intent.putExtra("entranceFrom", con.getIntent().getStringExtra("entranceFrom"));
        con.startActivity(intent);
    }

    /**
     * Callers reset the overview first, so the new bookedSeatView becomes the only child of
     * rl_shawn.
     */
    private void showUncheckedSeatOverlay(List<String> allocatedSeatNo) {
        if (checkedSeatView != null) {
            checkedSeatView.setVisibility(View.GONE);
        }
        // Without an unchecked layout there is nothing to copy, so the emptied overview is only
        // made visible.
        if (uncheckedSeatView == null) {
            rl_shawn.setVisibility(View.VISIBLE);
            return;
        }
        uncheckedSeatView.setVisibility(View.VISIBLE);
        // Passes 6 where full-size layouts pass 1, in step with the 1/6 scale of the overview.
        bookedSeatView = new CheckInOldSeatView(this, uncheckedSeatModel.getRows(), seatMapList, allocatedSeatNo, uncheckedSeatModel.getCols(), 6);
        rl_shawn.addView(bookedSeatView);
        ViewGroup.LayoutParams lp = rl_shawn.getLayoutParams();
        rl_shawn.initialize(this, DeviceUtils.getScreenWidthRefreshed(this, true) / 6, uncheckedSeatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
        lp.height = uncheckedSeatView.getHeight() / 6;
        lp.width = DeviceUtils.getScreenWidth() / 6;
        rl_shawn.setLayoutParams(lp);
    }

    /**
     * Uses both layouts without null checks, so showSeatSelection must have built both before the
     * checked state is shown.
     */
    private void showCheckedSeatOverlay(List<String> allocatedSeatNo) {
        uncheckedSeatView.setVisibility(View.GONE);
        checkedSeatView.setVisibility(View.VISIBLE);
        bookedSeatView = new CheckInOldSeatView(this, checkedSeatModel.getRows(), seatMapList, allocatedSeatNo, checkedSeatModel.getCols(), 6);
        rl_shawn.addView(bookedSeatView);
        ViewGroup.LayoutParams lp = rl_shawn.getLayoutParams();
        rl_shawn.initialize(this, DeviceUtils.getScreenWidthRefreshed(this, true) / 6, checkedSeatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
        lp.height = checkedSeatView.getHeight() / 6;
        lp.width = DeviceUtils.getScreenWidth() / 6;
        rl_shawn.setLayoutParams(lp);
    }

    /**
     * Removing every child drops the previous thumbnail, so the next show method starts from an
     * empty panel.
     */
    private void resetSeatOverView() {
        rl_shawn.hide();
        rl_shawn.setInit(false);
        rl_shawn.setVisibility(View.GONE);
        rl_shawn.removeAllViews();
    }

    @Override
    public SeatSelectionView getSeatController() {
        return getActiveSeatView();
    }

    /**
     * Creates the presenter once and returns the same instance on later calls.
     */
    @Override
    protected CheckInPresenter2 createPresenter() {
        if (presenter == null) {
            presenter = new CheckInPresenter2();
        }
        return presenter;
    }

    /**
     * Only hides the overview; the seat layouts are built in showSeatSelection.
     */
    @Override
    protected void loadSeatLayout() {
        rl_shawn.hide();
    }

    /**
     * The label list has one or two entries: the seat number, made null-safe by toSafeString, plus
     * the extra seat if not blank. Example: seat 32A with extra seat 32B gives two entries. Needs
     * at least one passenger in the first group.
     */
    @Override
    public void showSeatSelection(SeatWrapModel uncheckedSeatModel, SeatWrapModel checkedSeatModel, String sessionKey, List<Map<String, Object>> seatMapList) {
        List<String> allocatedSeatNo = new ArrayList<>();
        allocatedSeatNo.add(StringUtils2.toSafeString(passengerGroups.get(0).get(0).seatNO));// 只显示第一个乘机人的lable
        if (!TextHelper.isBlankOrNull(passengerGroups.get(0).get(0).extraSeat)) {
            allocatedSeatNo.add(passengerGroups.get(0).get(0).extraSeat);
        }
        this.checkedSeatModel = checkedSeatModel;
        this.uncheckedSeatModel = uncheckedSeatModel;
        this.seatMapList = seatMapList;
        showSeatLegend(seatMapList);

        this.sessionKey = sessionKey;
        // With a checked model, the checked layout is shown and the unchecked one added hidden
        // after it; without one, only the unchecked layout is built and no toggle is shown here.
        if (checkedSeatModel != null) {
            checkedSeatView = new CheckInOldSeatView(this, checkedSeatModel.getRows(), seatMapList, allocatedSeatNo, checkedSeatModel.getCols(), 1);
            checkedSeatView.setOnlyView(onlyView);
            setupSeatOverlay(checkedSeatView, seatMapList, allocatedSeatNo, checkedSeatModel);
            addUncheckedSeatView(uncheckedSeatModel, seatMapList, allocatedSeatNo);
        } else {
            uncheckedSeatView = new CheckInOldSeatView(this, uncheckedSeatModel.getRows(), seatMapList, allocatedSeatNo, uncheckedSeatModel.getCols(), 1);
            uncheckedSeatView.setOnlyView(onlyView);
            setupSeatOverlay(uncheckedSeatView, seatMapList, allocatedSeatNo, uncheckedSeatModel);
        }
        // In view-only mode also asks the presenter for the boarding pass of the first flight and
        // its first passenger.
        if (onlyView)
            presenter.queryBoardingPassEdi(flightList.get(0), passengerGroups.get(0).get(0));

    }

    /**
     * bookedSeatView must already exist, which setupSeatOverlay ensures once showSeatSelection has
     * run.
     */
    @Override
    protected void submitSeats(List<String> seatMap) {
        getActiveSeatView().setBookSeatNoList(seatMap);
        bookedSeatView.setBookSeatNoList(seatMap);
    }

    /**
     * With no checked layout the toggle is ignored. Returns null before showSeatSelection has
     * built any layout.
     */
    public CheckInOldSeatView getActiveSeatView() {
        if (checkedSeatView == null) return uncheckedSeatView;
        return toggle_checkin_seat.isChecked() ? checkedSeatView : uncheckedSeatView;
    }

    /**
     * Makes seatView the only child of ll_parent and a thumbnail of it the only child of rl_shawn,
     * then resizes the thumbnail on each later layout pass.
     */
    public void setupSeatOverlay(CheckInOldSeatView seatView, List<Map<String, Object>> seatMapList, List<String> allocatedSeatNo, SeatWrapModel seatWrapModel) {
        seatView.setSeatChangeListener(this);
        seatView.setHideSeatPosition(allocatedSeatNo.size() >= 2); // 选了两个及以上人隐藏选中座位位置
        bookedSeatView = new CheckInOldSeatView(this, seatWrapModel.getRows(), seatMapList, allocatedSeatNo, seatWrapModel.getCols(), 6);
        rl_shawn.removeAllViews();
        rl_shawn.addView(bookedSeatView);
        // Emptying ll_parent here is why addUncheckedSeatView has to run afterwards.
        ll_parent.removeAllViews();
        presenter.triggerReload();
        rl_shawn.show();
        ll_parent.addView(seatView);
        rl_shawn.setDrawRedRect(true);
        // Sizes are read in the layout listener because seatView has no height until it has been
        // laid out.
        rl_shawn.getViewTreeObserver().addOnGlobalLayoutListener(() -> resizeSeatOverView(seatView));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (uncheckedSeatView != null) {
            uncheckedSeatView.refresh();
        }
        if (checkedSeatView != null) {
            checkedSeatView.refresh();
        }
        // With the toggle visible, the current toggle state is replayed through onCheckChanged to
        // rebuild the thumbnail.
        if (toggle_checkin_seat.getVisibility() == View.VISIBLE) {
            onCheckChanged(toggle_checkin_seat.isChecked());
        } else {
            resetSeatOverView();
            showSeatCount(0);
            // Otherwise the thumbnail gets each group's first asrSeat plus the first passenger's
            // extra seat, and the booked list their seatNO values plus that extra seat. Example:
            // seats 12A and 12B with extra seat 12C give 12A, 12B, 12C.
            List<String> asrList = new ArrayList<>();
            List<String> allocatedSeatNo = new ArrayList<>();
            for (int i = 0; i < passengerGroups.size(); i++) {
                asrList.add(passengerGroups.get(i).get(0).asrSeat);
                allocatedSeatNo.add(passengerGroups.get(i).get(0).seatNO);
            }
            if (!TextHelper.isBlankOrNull(passengerGroups.get(0).get(0).extraSeat)) {
                asrList.add(passengerGroups.get(0).get(0).extraSeat);
                allocatedSeatNo.add(passengerGroups.get(0).get(0).extraSeat);
            }
            showUncheckedSeatOverlay(asrList);
            // Guards the case where no thumbnail has been built yet.
            if (bookedSeatView != null) {
                bookedSeatView.setBookSeatNoList(allocatedSeatNo);
            }
        }

    }

    /**
     * Empties the overview, resets its offset through showSeatCount(0) and rebuilds the thumbnail
     * for the layout isChecked selects.
     */
    @Override
    public void onCheckChanged(boolean isChecked) {
        resetSeatOverView();
        showSeatCount(0);
        // Holds one entry per passenger group, each made null-safe by toSafeString.
        List<String> allocatedSeatNo = new ArrayList<>();
        for (int i = 0; i < passengerGroups.size(); i++) {
            allocatedSeatNo.add(StringUtils2.toSafeString(passengerGroups.get(0).get(0).seatNO));
        }
        if (isChecked) {
            showCheckedSeatOverlay(allocatedSeatNo);
        } else {
            showUncheckedSeatOverlay(allocatedSeatNo);
        }
    }

    /**
     * Moves the overview by 1/6 of heightCount: 900 gives 150, and integer division makes 905 give
     * 150 too. Then shows it, hides the toggle status and asks the presenter to reload.
     */
    @Override
    public void showSeatCount(int heightCount) {
        int height = heightCount / 6;
        rl_shawn.setTranslatetY(height);
        rl_shawn.show();
        toggle_checkin_seat.setShowStatus(false);
        // Moves sheetBehavior from state 3 to state 4; other states and a null behavior are left
        // alone.
        if (sheetBehavior != null && sheetBehavior.getState() == 3) {
            sheetBehavior.setState(4);
        }
        presenter.triggerReload();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_checkin_ascrpt_seat_screen;
    }

    /**
     * Tracing starts before super.onCreate so the base setup falls inside the traced create.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key press before normal key handling and returns super's result unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Begin and end calls bracket super so the restart is timed.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Begin and end calls bracket super so the resume is timed.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the start to the state monitor before super and marks its end afterwards.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop to the state monitor before super.onStop.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
