/*
 * Shows the check-in seat map for one flight segment, with a small overview copy of it, at one
 * sixth scale, in rl_shawn. When showSeatSwap gets a second seat model there are two maps, and a
 * toggle picks which one is visible. showSeatSwap stores the pricing data and builds the
 * booked-seat list from each passenger group's seat on segmentIndex, plus any extra seat. It then
 * creates the map views and the overview. Lookups for labels, prices and availability ask both
 * maps when the alternative exists, and showSeatLoading turns the single chosen seat's price or
 * mileage into passenger fields and the submit button. The lifecycle overrides wrap their super
 * calls in tracing instrumentation.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.checkin.analytics.CheckInTracker;

import com.talrarix.base.common.seat.CheckInOldSeatView;
import com.talrarix.base.common.seat.SeatSelectionView;
import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;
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
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import app.checkin.SeatSelectPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class CheckInSeatOldActivity extends BaseCheckInSeatActivity<SeatSelectPresenter> {
    /**
     * Filled in by CheckInSeatOldActivity_ViewBinding. It holds the overview copy of the map, and
     * its children are replaced each time the visible layout changes.
     */
    @BindView(R.id.rl_shawn)
    public SeatOverViewWithOutSeat rl_shawn;
    /**
     * Map built from seatModel. It is the only map when showSeatSwap received no alternative
     * model.
     */
    private CheckInOldSeatView seatView;
    /**
     * Non-null only after showSeatSwap got a non-null altSeatModel. Its presence decides whether
     * lookups combine both maps and whether the toggle is shown.
     */
    private CheckInOldSeatView altSeatView;
    /**
     * Mode 6 copy of the current map that lives inside rl_shawn. It is rebuilt by showSeatMap,
     * showNormalSeatLayout and showAltSeatLayout, and getSeatSelector returns it.
     */
    private CheckInOldSeatView overlaySeatView;
    private SeatWrapModel seatModel;
    private SeatWrapModel altSeatModel;

    /**
     * Both lists are cast to Serializable, so their runtime types and elements must be
     * serializable. The extra keys are read back by name, so their spelling must be kept.
     * entranceFrom is copied from the caller's own intent and is null when the caller has none.
     */
    public static void launch(Activity activity, List<CheckInFlightModel> flightModels, List<List<CheckInPersonModel>> passengerGroups, int segmentIndex, boolean addFellowTip) {
        Intent intent = new Intent(activity, CheckInSeatOldActivity.class);
        intent.putExtra("flightList", (Serializable) flightModels);
        intent.putExtra("passangerList", (Serializable) passengerGroups);
        intent.putExtra("sengmentIndex", segmentIndex);
        intent.putExtra("addFellowTip", addFellowTip);
        intent.putExtra("entranceFrom", activity.getIntent().getStringExtra("entranceFrom"));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560682;
    }

    @Override
    protected SeatSelectPresenter createPresenter() {
        // Creates the presenter only once, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new SeatSelectPresenter();
        }
        return presenter;
    }

    @Override
    public void showSeatSwap(SeatWrapModel seatModel, SeatWrapModel altSeatModel, String
            seatPriceList, List<Map<String, Object>> seatPriceInfos, String passengerType, String mileageRatio, String payMode) {
        // Sends the page-view event and the load-timing event each time the presenter delivers
        // seat data.
        AnalyticsUtils.trackEventWithBuilder("CheckIn_View", "ChoseSeatPage","CheckIn_1_ChoseSeatPage",
                CheckInTracker.getEntranceTracker(getIntent()),"1_选择座位页");
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机", "PageLoad_Timing",
                "1_选择座位页", getElapsedSeconds());
        this.mileageRatio = mileageRatio;
        this.payMode = payMode;
        // The passenger type goes onto the first group's first entry (index 0), not onto the
        // segmentIndex entry.
        passengerGroups.get(0).get(0).passengerType = passengerType;
        this.altSeatModel = altSeatModel;
        this.seatModel = seatModel;
        // The booked-seat list is rebuilt with one entry per passenger group, so every group list
        // must reach segmentIndex. For example, seats "12A" and "12B" plus extra seat "12C" give
        // ["12A","12B","12C"].
        seatNoList.clear();
        for (int i = 0; i < passengerGroups.size(); i++) {
            seatNoList.add(passengerGroups.get(i).get(segmentIndex).seatNO);
        }
        // The extra seat is read from the first passenger only. A non-blank value is appended to
        // the list and also hides seat positions on the maps.
        String extraSeat = passengerGroups.get(0).get(segmentIndex).selectextraSeat;
        if (!TextHelper.isBlankOrNull(extraSeat)) {
            seatNoList.add(extraSeat);
        }
        this.seatPriceInfos = seatPriceInfos;
        showSeatLegend(seatPriceInfos);
        this.seatPriceList = seatPriceList;

        // With an alternative model, showSeatMap first makes the alternative map the only child of
        // ll_parent. addNormalSeatView then appends the normal map hidden, so this order must be
        // kept.
        if (altSeatModel != null) {
            altSeatView = new CheckInOldSeatView(this, altSeatModel.getRows(), seatPriceInfos,
                    seatNoList, altSeatModel.getCols(), 1);
            altSeatView.setHideSeatPosition(!TextHelper.isBlankOrNull(extraSeat));
            showSeatMap(altSeatView, seatPriceInfos, seatNoList, altSeatModel);
            addNormalSeatView(seatModel, seatPriceInfos, seatNoList, extraSeat);
        } else {
            seatView = new CheckInOldSeatView(this, seatModel.getRows(), seatPriceInfos, seatNoList,
                    seatModel.getCols(), 1);
            seatView.setHideSeatPosition(!TextHelper.isBlankOrNull(extraSeat));
            showSeatMap(seatView, seatPriceInfos, seatNoList, seatModel);
        }

        // With exactly one booked seat and a known price list, a state change for that seat is
        // replayed with empty and zero arguments.
        if (seatPriceList != null && seatNoList != null && seatNoList.size() == 1) {
            onSeatStateChanged(seatNoList.get(0), "", 0, 0, false, "");
        }

        if (addFellowTip) {
            onAddFellowClick(true);
        }
        updateSubmitState();
    }

    /**
     * Adds the normal map as a hidden second child of ll_parent and shows the toggle. The toggle's
     * visibility is what onConfigurationChanged later checks to choose two-map or single-map
     * handling.
     */
    private void addNormalSeatView(SeatWrapModel seatModel,
                                   List<Map<String, Object>> seatPriceInfos, List<String> seatNoList, String extraSeatNo) {
        seatView = new CheckInOldSeatView(this, seatModel.getRows(), seatPriceInfos, seatNoList, seatModel.getCols(), 1);
        seatView.setHideSeatPosition(!TextHelper.isBlankOrNull(extraSeatNo));
        seatView.setSeatChangeListener(this);
        seatView.setVisibility(View.GONE);
        ll_parent.addView(seatView);
        toggle_checkin_seat.setReady(true);
        toggle_checkin_seat.setShowStatus(false);
        toggle_checkin_seat.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the alternative map only when it exists and the toggle is checked. In every other
     * case it returns seatView.
     */
    public CheckInOldSeatView getActiveSeatView() {
        if (altSeatView == null) {
            return seatView;
        } else {
            return toggle_checkin_seat.isChecked() ? altSeatView : seatView;
        }
    }

    /**
     * Wires the given map to this activity and replaces rl_shawn's children with a fresh overview
     * built from defaultSeatModel. It then makes the given map the only child of ll_parent.
     */
    public void showSeatMap(CheckInOldSeatView seatView, List<Map<String, Object>> seatPriceInfos,
                            List<String> seatNoList, SeatWrapModel defaultSeatModel) {
        seatView.setSeatChangeListener(this);
        overlaySeatView = new CheckInOldSeatView(this, defaultSeatModel.getRows(), seatPriceInfos, seatNoList
                , defaultSeatModel.getCols(), 6);
        rl_shawn.removeAllViews();
        rl_shawn.addView(overlaySeatView);
        ll_parent.removeAllViews();
        presenter.triggerRefresh();
        rl_shawn.show();
        ll_parent.addView(seatView);
        rl_shawn.setDrawRedRect(true);
        // This fires on every global layout pass from now on, keeping the overview at one sixth of
        // the current map height; new params only when that size changed, as each asks for a layout.
        rl_shawn.getViewTreeObserver().addOnGlobalLayoutListener(() -> resizeSeatOverView(seatView));
    }

    /**
     * Sizes the overview from one sixth of the refreshed screen width and the map height. For
     * example, width 1080 and height 1805 give 180 by 300, because integer division truncates.
     * initialize runs on every call, and only the layout-params update is skipped when the size is
     * unchanged.
     */
    private void resizeSeatOverView(CheckInOldSeatView seatView) {
        ViewGroup.LayoutParams lp = rl_shawn.getLayoutParams();
        rl_shawn.initialize(this, DeviceUtils.getScreenWidthRefreshed(this, true) / 6, seatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
        if (lp.height == seatView.getHeight() / 6 && lp.width == DeviceUtils.getScreenWidthRefreshed(this, true) / 6) return;
        lp.height = seatView.getHeight() / 6;
        lp.width = DeviceUtils.getScreenWidthRefreshed(this, true) / 6;
        rl_shawn.setLayoutParams(lp);
    }


    @Override
    public void showSeatLoading() {
        // Only the case of exactly one booked seat that the active map knows is priced. Every
        // other case falls through to the free defaults at the end.
        if (seatPriceList != null && seatNoList != null && seatNoList.size() == 1) {
            SeatModel seatModel = getActiveSeatView().getSeatModel(seatNoList.get(0));
            if (seatModel != null) {
                String seatPrice = StringUtils2.toSafeString(seatModel.getPrice());
                String mileage = StringUtils2.toSafeString(seatModel.getMileage());

                // payMode is set in showSeatSwap and must not be null here, since equals is called
                // on it. For example, payMode "1" with price "50" and an empty mileage fails the
                // first three tests. It reaches the last branch, which sets b_price "50" and
                // mileage "".
                if (payMode.equals("1") && !mileage.isEmpty()) {
                    // 里程兑
                    passengerGroups.get(0).get(segmentIndex).b_price = "";
                    passengerGroups.get(0).get(segmentIndex).mileage = mileage;
                    btn_checkin_submit.setText(2131823178);
                    // The tag carries the chosen SeatModel in the paid cases and is null in the
                    // free ones.
                    btn_checkin_submit.setTag(seatModel);
                } else if (payMode.equals("3") && !seatPrice.isEmpty()) {
                    // 金额兑
                    passengerGroups.get(0).get(segmentIndex).b_price = seatPrice;
                    passengerGroups.get(0).get(segmentIndex).mileage = "";
                    btn_checkin_submit.setText(2131823178);
                    btn_checkin_submit.setTag(seatModel);
                } else if (seatPrice.isEmpty() && mileage.isEmpty()) {
                    // 免费
                    btn_checkin_submit.setText(2131825563);
                    passengerGroups.get(0).get(segmentIndex).b_price = "";
                    passengerGroups.get(0).get(segmentIndex).mileage = "";
                    btn_checkin_submit.setTag(null);
                } else {
                    // 里程或金额
                    passengerGroups.get(0).get(segmentIndex).b_price = seatPrice;
                    passengerGroups.get(0).get(segmentIndex).mileage = mileage;
                    btn_checkin_submit.setText(2131823178);
                    btn_checkin_submit.setTag(seatModel);
                }
                return;
            }
        }

        // Fallback: the free label, cleared price and mileage on the first passenger's segment,
        // and no tag.
        btn_checkin_submit.setText(2131825563);
        passengerGroups.get(0).get(segmentIndex).b_price = "";
        passengerGroups.get(0).get(segmentIndex).mileage = "";
        btn_checkin_submit.setTag(null);
    }

    @Override
    public String formatSeatLabel(String seatNo, String seatLabel) {
        if (altSeatView != null) {
            String text = altSeatView.checkSeatChange(seatNo, seatLabel);
            String text2 = seatView.checkSeatChange(seatNo, seatLabel);
            if ("Y".equals(text) || "Y".equals(text2)) {
                return "Y";
            } else {
                return "N";
            }
        } else {
            return seatView == null ? "N" : seatView.checkSeatChange(seatNo, seatLabel);
        }
    }

    @Override
    public String findSeatPrice(String seatNo) {
        if (seatView != null) {
            String price = seatView.getEcShow(seatNo);
            if (!TextHelper.isBlankOrNull(price)) {
                return price;
            }
        }

        if (altSeatView != null) {
            return altSeatView.getEcShow(seatNo);
        } else {
            return "";
        }
    }

    @Override
    public boolean isSeatAvailable(String seatNo) {
        if (seatView != null) {
            if (seatView.hasExit(seatNo)) {
                return true;
            }
        }
        if (altSeatView == null) {
            return false;
        } else {
            return altSeatView.hasExit(seatNo);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (seatView != null) {
            seatView.refresh();
        }
        if (altSeatView != null) {
            altSeatView.refresh();
        }
        if (toggle_checkin_seat.getVisibility() == View.VISIBLE) {
            onCheckChanged(toggle_checkin_seat.isChecked());
        } else {
            if (seatView == null) {
                return;
            }
            showSeatRules();
            setSeatPageIndex(0);
            List<String> asrSeats = new ArrayList<>();
            List<String> seatNos = new ArrayList<>();
            for (int i = 0; i < passengerGroups.size(); i++) {
                asrSeats.add(passengerGroups.get(i).get(segmentIndex).asrSeat);
                seatNos.add(passengerGroups.get(i).get(segmentIndex).seatNO);
            }

            if (hasExtraSeat()) {
                asrSeats.add(passengerGroups.get(0).get(segmentIndex).selectextraSeat);
                seatNos.add(passengerGroups.get(0).get(segmentIndex).selectextraSeat);
            }

            showNormalSeatLayout(asrSeats, seatNos);
            if (overlaySeatView != null) {
                overlaySeatView.setBookSeatNoList(seatNos);
            }
        }
    }

    @Override
    public void onCheckChanged(boolean isAltLayout) {
        showSeatRules();
        setSeatPageIndex(0);
        List<String> asrSeats = new ArrayList<>();
        List<String> seatNos = new ArrayList<>();
        for (int i = 0; i < passengerGroups.size(); i++) {
            asrSeats.add(passengerGroups.get(i).get(segmentIndex).asrSeat);
            seatNos.add(passengerGroups.get(i).get(segmentIndex).seatNO);
        }

        if (hasExtraSeat()) {
            asrSeats.add(TextHelper.emptyIfBlank(passengerGroups.get(0).get(segmentIndex).selectextraSeat));
            seatNos.add(TextHelper.emptyIfBlank(passengerGroups.get(0).get(segmentIndex).selectextraSeat));
        }

        if (isAltLayout) {
            showAltSeatLayout(asrSeats, seatNos);
            // When isAltLayout is true, altSeatView must be non-null, because it is used without a
            // check.
            altSeatView.setBookSeatNoList(seatNos);
        } else {
            showNormalSeatLayout(asrSeats, seatNos);
            seatView.setBookSeatNoList(seatNos);
        }

        // The overview here is the one just created by the layout method above, so it gets the
        // same booked list again.
        if (overlaySeatView != null) {
            overlaySeatView.setBookSeatNoList(seatNos);
        }
    }

    /**
     * The overview is built with asrSeats as its seat list and seatNos as its booked list. Its
     * size follows the current map height, which is 0 before the map has been laid out. The second
     * initialize call switches the overview to the real screen width, matching the layout params
     * set just before it.
     */
    private void showNormalSeatLayout(List<String> asrSeats, List<String> seatNos) {
        if (altSeatView != null) {
            altSeatView.setVisibility(View.GONE);
        }
        seatView.setVisibility(View.VISIBLE);
        seatView.setAsrSeatList(asrSeats);

        overlaySeatView = new CheckInOldSeatView(this, seatModel.getRows(), seatPriceInfos, asrSeats, seatModel.getCols(), 6);
        overlaySeatView.setBookSeatNoList(seatNos);
        rl_shawn.addView(overlaySeatView);
        ViewGroup.LayoutParams lp = rl_shawn.getLayoutParams();
        rl_shawn.initialize(this, DeviceUtils.getScreenWidthRefreshed(this, true) / 6, seatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
        lp.height = seatView.getHeight() / 6;
        lp.width = DeviceUtils.getRealScreenWidth(this) / 6;
        rl_shawn.setLayoutParams(lp);
        rl_shawn.initialize(this, DeviceUtils.getRealScreenWidth(this) / 6, seatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
    }

    /**
     * Mirrors showNormalSeatLayout but sizes the overview from the alternative map, so
     * altSeatModel and altSeatView must both be set.
     */
    private void showAltSeatLayout(List<String> asrSeats, List<String> seatNos) {
        seatView.setVisibility(View.GONE);
        altSeatView.setVisibility(View.VISIBLE);
        altSeatView.setAsrSeatList(asrSeats);

        overlaySeatView = new CheckInOldSeatView(this, altSeatModel.getRows(), seatPriceInfos, asrSeats,
                altSeatModel.getCols(), 6);
        overlaySeatView.setBookSeatNoList(seatNos);
        rl_shawn.addView(overlaySeatView);
        ViewGroup.LayoutParams lp = rl_shawn.getLayoutParams();
        rl_shawn.initialize(this, DeviceUtils.getScreenWidthRefreshed(this, true) / 6, altSeatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
        lp.height = altSeatView.getHeight() / 6;
        lp.width = DeviceUtils.getRealScreenWidth(this) / 6;
        rl_shawn.setLayoutParams(lp);
        rl_shawn.initialize(this, DeviceUtils.getRealScreenWidth(this) / 6, altSeatView.getHeight() / 6, nest_scroll_view.getHeight() / 6);
    }

    @Override
    public SeatSelectionView getSeatControllerForBooking() {
        // Booking uses whichever map the toggle currently selects.
        return getActiveSeatView();
    }

    @Override
    public void showSeatConfirmation() {
        rl_shawn.hide();
    }

    @Override
    public SeatSelectionView getSeatSelector() {
        // Returns null until showSeatMap has built the first overview.
        return overlaySeatView;
    }

    @Override
    public void setSeatPageIndex(int position) {
        scrollOffset = position;
        rl_shawn.setTranslatetY(position / 6);
        rl_shawn.show();
        toggle_checkin_seat.setShowStatus(false);
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(4);
        }
        presenter.triggerRefresh();
    }

    @Override
    public void showSeatRules() {
        // Removes the overview's children, so the next layout switch must add a new overview view.
        rl_shawn.hide();
        rl_shawn.setInit(false);
        rl_shawn.setVisibility(View.GONE);
        rl_shawn.removeAllViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // base class setup. onRestart, onResume and onStart below bracket their super calls in the
        // same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
