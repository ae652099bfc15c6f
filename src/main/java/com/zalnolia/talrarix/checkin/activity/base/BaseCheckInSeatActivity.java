/*
 * Drives seat selection during check-in for one or more passengers across one or two flight
 * segments, leaving the seat maps themselves and the exit-seat test to subclasses. handleIntent
 * reads the flights, the passenger groups and the current segment index from the intent, then asks
 * the presenter to load the seat map. Seat picks arrive through the seat-view callbacks or the
 * multi-passenger popup. Exit seats first pass a birthday and age check, then applySeatSelection
 * or selectSingleSeat write the seat into passengerGroups and seatNoList and push the list to both
 * seat views. The submit button either opens the next segment or submits through the presenter, or
 * through a paid-seat path for a lone passenger on a single flight.
 */
package com.zalnolia.talrarix.checkin.activity.base;

import android.content.Intent;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.analytics.CheckInTracker;

import butterknife.BindView;
import butterknife.OnClick;

import checkin.CheckInSeatUtils;

import app.checkin.SeatSelectPresenter;

import com.talrarix.base.common.seat.SeatCallback;
import com.talrarix.base.common.seat.SeatSelectionView;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.talrarix.base.model.common.CompanyModel;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInAddPersonListActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInBigSpaceBookActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInBoardingPassActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatOldActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSuccessListActivity;
import com.zalnolia.talrarix.checkin.adapter.CheckInPassangerAdapter;
import com.zalnolia.talrarix.checkin.adapter.CheckInPassangerEditAdapter;
import com.zalnolia.talrarix.checkin.adapter.SeatColorAdapter;
import com.zalnolia.talrarix.common.bottomsheet.CheckInExitSeatDialog;
import com.zalnolia.talrarix.common.bottomsheet.CheckInPassengerEditDialog;
import com.zalnolia.talrarix.common.bottomsheet.CheckInPersonSelectAgeDialog;
import com.zalnolia.talrarix.common.bottomsheet.CheckInSuccessHintDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.MemoryUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.gridview.DragGridView;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.CheckInToggleButton;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.shadowadapter.SeatShadowAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.constants.AppConstants;

import app.checkin6.CouponQuery;

import coupon2.CouponUtils;

import com.zalnolia.talrarix.common.utils.DensityUtils;

import app.seatselect.SeatNumberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.popup.AnchoredPopupWindow;

import app.prompt.PromptType;

import app.checkin.ui.SeatBookingView;

import app.service.Action;

import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import app.util.ListUtils;
import app.util.SpannedTextFactory;

/**
 * Generic over the presenter type so subclasses can supply their own presenter, seat views, seat
 * tests and labels. The class also serves as the seat view, the toggle listener, the drag-grid
 * listener and the seat-map callback.
 */
public abstract class BaseCheckInSeatActivity<T extends SeatSelectPresenter> extends MvpBaseActivity<T> implements SeatBookingView, CheckInToggleButton.OnCheckChangeListener, SeatNumberAdapter.OnSeatsChangedListener, SeatCallback {

    @BindView(2131363599)
    ImageView iv_toolbar_back;
    @BindView(2131365179)
    Toolbar toolbar;
    @BindView(2131367590)
    TextView tv_toolbar_title;
    @BindView(2131364383)
    public RecyclerView recycler_view_checkin_header;
    @BindView(2131365249)
    public TextView tv_add_travel;
    @BindView(2131364136)
    public NestedScrollChangeView nest_scroll_view;
    @BindView(2131362109)
    public AirButton btn_checkin_submit;
    @BindView(2131365178)
    public CheckInToggleButton toggle_checkin_seat;
    @BindView(2131363956)
    public LinearLayout ll_parent;
    @BindView(2131364385)
    public RecyclerView recycler_view_checkin_passanger;
    @BindView(2131362773)
    public DragGridView drag_grid_view;
    @BindView(2131363840)
    public View ll_bottom_sheet;
    @BindView(2131362376)
    public View cl_bottom_sheet;
    @BindView(2131366220)
    AirTextView tv_flight_no;
    @BindView(2131366221)
    AirTextView tv_flight_no1;
    @BindView(2131364682)
    public SeatLoadingView seat_loading_view;
    /**
     * Besides being touched to switch layouts, this view's tag stores the passenger-list mode: 0
     * for the editable list and 1 for the selectable grid, read back by getDragLineTag.
     */
    @BindView(2131368073)
    public LinearLayout view_drag_line;


    /**
     * Created from cl_bottom_sheet in handleIntent; its state is set to 4 there and in
     * switchToSeatMode, and to 3 in onSeatMapReady.
     */
    protected MyBottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Adapter for grid mode (tag 1), created lazily in setupPassengerList and reused afterwards.
     */
    public CheckInPassangerAdapter passengerAdapter;
    /**
     * Adapter for list mode (tag 0). Besides the rows, it carries the edit and confirmed flags
     * that checkSeatAvailability and refreshCouponState read and set.
     */
    public CheckInPassangerEditAdapter passengerEditAdapter;
    /**
     * Drag grid of seat numbers, created once in setupDragGrid with this activity as listener, so
     * reorders come back through onSeatsChanged.
     */
    public SeatNumberAdapter dragAdapter;

    /**
     * Legend shown in the header list, built on the first showSeatLegend call and refilled on
     * later calls.
     */
    public SeatColorAdapter seatColorAdapter;

    /**
     * Rebuilt by showPassengerPopup whenever the passenger count changes, so it always has rows
     * for the current group size; onSeatStateChanged fills and shows it.
     */
    protected AnchoredPopupWindow seatPopup;

    /**
     * When non-empty, adding a fellow before the seat map is shown asks for confirmation,
     * appendPassengers switches to seat mode, and refreshCouponState queries coupons.
     */
    protected List<Map<String, Object>> seatPriceInfos;
    /**
     * Passed unchanged as the seatPriceList entry of the paid-seat request.
     */
    protected String seatPriceList;
    /**
     * Read from the intent; segmentIndex selects the flight currently being seated, and the
     * paid-seat request uses only element 0.
     */
    protected List<CheckInFlightModel> flightList;
    /**
     * Outer index is the passenger, inner index is the segment; entry 0 of each inner list also
     * holds per-person data such as birthday, certificate and card that the checks read.
     */
    protected List<List<CheckInPersonModel>> passengerGroups;
    /**
     * Read from the intent and checked against flightList.size() before any lookup; each
     * per-passenger read uses it to pick that passenger's segment entry.
     */
    protected int segmentIndex;
    protected boolean addFellowTip;
    /**
     * One seat number per passenger for the current segment, with "" meaning none.
     * selectSingleSeat can make it one entry longer than the passenger list by adding the extra
     * seat.
     */
    protected List<String> seatNoList;
    /**
     * Subtracted from the popup's y position and passed to setSeatPageIndex when passengers are
     * appended.
     */
    protected int scrollOffset;
    /**
     * Origin and destination city names for the toolbar title and the seat-change analytics value.
     */
    private String origin;
    private String destination;
    /**
     * Sent as the mileageRadito request entry, blank turned into empty.
     */
    protected String mileageRatio;
    /**
     * A value of "1" makes the legend show the mileage column instead of the price; also sent as
     * payMentMode.
     */
    protected String payMode;
    /**
     * Becomes true the first time passengers are appended. While false and prices exist, adding a
     * fellow asks first and appendPassengers switches to seat mode.
     */
    public boolean seatMapShown = false;

    /**
     * Limits checkExitSeatRules to the first onSeatMapReady call, so reloading the map does not
     * repeat the age prompts.
     */
    private boolean isFirstCome = true;

    /**
     * Called at the start of handleIntent; everything later uses the presenter it returns.
     */
    protected abstract T createPresenter();

    /**
     * Receives the nested scroll view's Y offset on each scroll and scrollOffset when passengers
     * are appended.
     */
    public abstract void setSeatPageIndex(int scrollY);

    /**
     * 当前显示的座位图
     */
    public abstract SeatSelectionView getSeatControllerForBooking();

    /**
     * 座位缩略图
     */
    public abstract SeatSelectionView getSeatSelector();

    /**
     * 是否为紧急出口座位
     */
    public abstract boolean isSeatAvailable(String seatNo);

    /**
     * Its result is stored in each passenger's optionV before submitting or leaving the segment.
     */
    public abstract String formatSeatLabel(String seatNo, String asrSeat);

    /**
     * Its result is stored in the passenger's isExitSeat field in hasExitSeatPassenger and
     * goToNextSegment.
     */
    public abstract String findSeatPrice(String seatNo);

    /**
     * 按所选座位刷新价格与提交按钮
     */
    public abstract void showSeatLoading();

    /**
     * Called from onSeatMapReady each time the map finishes loading.
     */
    public abstract void showSeatConfirmation();

    /**
     * Called from switchToSeatMode after the layout has been cleared.
     */
    public abstract void showSeatRules();

    /**
     * Receives the passengers chosen on the add-person screen. Their pre-assigned seats become
     * their selections, exit-seat holders are flagged, and they are appended right away unless
     * some exit-seat holder lacks a confirmed age.
     */
    private void registAddPassangerCallback (List<List<CheckInPersonModel>> newPassengers, Boolean allotSeat){
        // Reports the result before the empty check, so an empty or null list is still tracked and
        // then ignored.
        CheckInTracker.reportAddPassengerSuccess(newPassengers, allotSeat);
        if (null == newPassengers || newPassengers.size() == 0) {
            return;
        }
        //1.为新增的乘机人赋seat no值
        for (int i = 0; i < newPassengers.size(); i++) {
            // Only entry 0 of each new group is seeded: the assigned seat asrSeat becomes the
            // chosen seatNO.
            newPassengers.get(i).get(0).seatNO = newPassengers.get(i).get(0).asrSeat;
        }

        // Collect new passengers on exit seats whose age is not confirmed to be in range
        List<CheckInPersonModel> likeExitSeatPassengList = new ArrayList<>();
        for (int i = 0; i < newPassengers.size(); i++) {
            List<CheckInPersonModel> checkInPersonModelList = newPassengers.get(i);

            // The pre-assigned seat decides the flag, and resolveBirthday may fill the birthday
            // from the certificate number before the age test.
            if (isSeatAvailable(checkInPersonModelList.get(0).asrSeat)) {
                checkInPersonModelList.get(0).isExitSeat = "Y";
                if (!isAgeInRange(resolveBirthday(checkInPersonModelList.get(0)))) {
                    likeExitSeatPassengList.add(checkInPersonModelList.get(0));
                }
            } else {
                checkInPersonModelList.get(0).isExitSeat = "N";
            }
        }

        // When anyone needs an age, appending is left to the age dialog's callbacks, so the new
        // passengers are added only after it closes.
        if (likeExitSeatPassengList.size() > 0) {
            //增加年龄选择弹层
            showAgeDialog(likeExitSeatPassengList, newPassengers);
        } else {

            appendPassengers(newPassengers);
        }
    }

    /**
     * With an alert message, a hint dialog comes first: confirming opens the boarding pass and
     * dismissing goes to ActivityNavigator.jumpByCode. Without one, the boarding pass opens
     * directly.
     */
    @Override
    public void showBoardingPassForSeat(CheckInBPModel model, String alertMsg) {
        if (!TextHelper.isBlankOrNull(alertMsg)) {
            new CheckInSuccessHintDialog(this, alertMsg)
                    .setOnConfirmListener(() -> openBoardingPass(model))
                    .setDismissCallback(() -> onHintCancel())
                    .keepExpanded()
                    .expand()
                    .show();
            return;
        }
        CheckInTracker.logBoardingPassCheckInSuccess(getIntent(), model);
        CheckInBoardingPassActivity.launchWithOptions(this, model, false, true, true);
    }

    /**
     * The same log-and-launch steps as the direct path in showBoardingPassForSeat, used as the
     * hint dialog's confirm action.
     */
    private void openBoardingPass(CheckInBPModel model) {
        CheckInTracker.logBoardingPassCheckInSuccess(getIntent(), model);
        CheckInBoardingPassActivity.launchWithOptions(this, model, false, true, true);
    }

    private void onHintCancel() {
        ActivityNavigator.jumpByCode(this);
    }

    /**
     * Hands the current flights and groups to the add-person screen; its result returns through
     * registAddPassangerCallback.
     */
    private void openAddPersonList() {
        CheckInAddPersonListActivity.launch(
                self(), flightList, passengerGroups, (list, allotSeat) -> registAddPassangerCallback(list, allotSeat));
    }

    /**
     * A true choice runs the action, which opens the add-person list. Both choices are tracked
     * under different event names.
     */
    private static void onSameItineraryChoice(Action action, boolean choice) {
        if (choice) {
            action.run();
            AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "AddPassenger_Click", "主动添加乘机人");
        } else {
            AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "SameItinerary_Click", "单人办理");
        }
    }

    /**
     * Outside edit mode the action runs at once. In edit mode, coupons are queried for the first
     * flight and first passenger with the given seat id, and showSeatConfirmDialog decides whether
     * to run it.
     */
    private void checkSeatAvailability(Action action, String seatId) {
        if (!passengerEditAdapter.isEditMode()) {
            action.run();
            return;
        }

        CouponQuery.queryCoupons(self(),
                flightList.get(0), passengerGroups.get(0).get(0), seatId, true,
                (unusedCount, coupons) -> showSeatConfirmDialog(action, unusedCount, coupons));
    }

    /**
     * Returns true when a tip dialog was shown, and every caller then abandons the selection. The
     * EMD tip is checked first; the free-seat tip only when the booking map knows the seat.
     */
    private boolean showSeatTipIfNeeded(int passengerIndex, String selectedSeatNo) {
        if (passengerGroups.get(passengerIndex).get(segmentIndex).showSeatEmdTip(selectedSeatNo)) {
            DialogUtils.showAlertMessage(self(), passengerGroups.get(passengerIndex).get(segmentIndex).seatEmdTip);
            return true;
        }
        if (getSeatControllerForBooking().getSeatModel(selectedSeatNo) != null) {
            if (passengerGroups.get(passengerIndex).get(segmentIndex).showSeatFreeTip(selectedSeatNo)) {
                DialogUtils.showAlertMessage(self(), passengerGroups.get(passengerIndex).get(segmentIndex).seatFreeTip);
                return true;
            }
        }
        return false;
    }

    /**
     * Two or more passengers give the flat, end-aligned style; one or none give the raised,
     * centred style.
     */
    private void updateAddTravelButton(List<List<CheckInPersonModel>> passengers) {
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) tv_add_travel.getLayoutParams();
        if (ListUtils.hasItems(passengers) && passengers.size() > 1) {
            tv_add_travel.setText(2131820623);
            tv_add_travel.setElevation(0.0F);
            tv_add_travel.setBackgroundResource(2131231218);
            tv_add_travel.setCompoundDrawablesWithIntrinsicBounds(2131232801, 0, 0, 0);
            tv_add_travel.setTextColor(ResourceUtils.getColor2(2131100270));
            mLayoutParams.gravity = Gravity.END;
        } else {
            tv_add_travel.setText(2131821321);
            tv_add_travel.setElevation(DensityUtils.dp2px(self(), 3.0F));
            tv_add_travel.setCompoundDrawablesWithIntrinsicBounds(2131232799, 0, 0, 0);
            tv_add_travel.setBackgroundResource(2131230805);
            tv_add_travel.setTextColor(ResourceUtils.getColor2(2131100215));
            mLayoutParams.gravity = Gravity.CENTER;
        }

        // The gravity was changed on the params object, and it is assigned back so the view
        // applies the new layout.
        tv_add_travel.setLayoutParams(mLayoutParams);
    }

    /**
     * Walks every passenger, storing the label and isExitSeat value for the current segment, and
     * returns whether any of them sits on an exit seat.
     */
    private boolean hasExitSeatPassenger() {
        boolean result = false;
        for (List<CheckInPersonModel> group : passengerGroups) {
            CheckInPersonModel person = group.get(segmentIndex);
            // These writes run for every passenger, because the result check only skips the exit
            // test and does not stop the loop.
            person.optionV = formatSeatLabel(person.seatNO, person.asrSeat);
            boolean isExit = isSeatAvailable(person.seatNO);
            person.isExitSeat = findSeatPrice(person.seatNO);
            if (!result) {
                // On the second segment, a "Y" flag on the passenger's first-segment entry also
                // counts. For example, a passenger on a normal seat now but flagged "Y" on segment
                // 0 makes the result true.
                if (segmentIndex == 1) {
                    List<CheckInPersonModel> segment1List = group;
                    if ("Y".equals(segment1List.get(0).isExitSeat)) {
                        isExit = true;
                    }
                }
                if (isExit) result = true;
            }
        }
        return result;
    }

    /**
     * Confirming the exit-seat notice goes straight to submitCheckIn.
     */
    private void onEmergencyConfirm() {
        AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "EmergencySeatInstructions", "立即办理");
        submitCheckIn(true);
    }

    private static void onEmergencyReselect() {
        AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "EmergencySeatInstructions", "重新选择");
    }

    private static void onSeatConfirmResult(Action action, boolean confirmed) {
        if (confirmed) {
            action.run();
        }
    }

    /**
     * With no usable coupon, asks for confirmation and runs the action only on confirm. With a
     * usable coupon, runs it directly.
     */
    private void showSeatConfirmDialog(Action action, List unusedCount, List coupons) {
        if (!CouponUtils.hasAvailableCoupon(unusedCount, coupons)) {
            DialogModel dialogModel = new DialogModel();
            dialogModel.setContent(getString(2131824179));
            dialogModel.setConfirmString(getString(2131821633));
            dialogModel.setCancelString(getString(2131821833));
            DialogConfirm.showDialog(self(), dialogModel, result -> onSeatConfirmResult(action, result));
        } else {
            action.run();
        }
    }

    /**
     * Edit mode follows coupon availability, and the seat map is refreshed so it reflects the new
     * mode.
     */
    private void onCouponsLoaded(List couponList, List usedCouponList) {
        passengerEditAdapter.setEditMode(CouponUtils.hasAvailableCoupon(couponList, usedCouponList));
        getSeatControllerForBooking().refresh();
    }

    /**
     * Handles the submit button and the add-travel button, told apart by view id.
     */
    @OnClick({2131365249, 2131362109})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case 2131362109:
                List<CheckInFlightModel> flights = this.flightList;
                if (flights != null && !flights.isEmpty()) {
                    for (int i = 0; i < this.flightList.size(); i++) {
                        // Logs one route event per flight, each valued "origin city-destination
                        // city".
                        AnalyticsUtils.trackEventWithValue("ZJKEY14", AppConfigHolder.getAppConfig().getCityName(this.flightList.get(i).org) + "-" + AppConfigHolder.getAppConfig().getCityName(this.flightList.get(i).dst));
                    }
                }
                // Stops at the first passenger without a seat on this segment, showing one message
                // for a single passenger and another for a group.
                for (int i = 0; i < passengerGroups.size(); i++) {
                    if (TextHelper.isBlankOrNull((StringUtils2.toSafeString(passengerGroups.get(i).get(segmentIndex).seatNO)))) {
                        if (passengerGroups.size() == 1) {
                            showMileageDialog(PromptType.DIALOG, 2131823599);
                        } else {
                            showMileageDialog(PromptType.DIALOG, 2131824677);
                        }
                        return;
                    }
                }

                // Only the last segment submits; earlier segments open seat selection for the next
                // one.
                if (segmentIndex == this.flightList.size() - 1) {
                    if (segmentIndex == 0 && this.flightList.size() >= 2) {
                        AnalyticsUtils.trackEventAsync("ZJKEY13");
                    }
                    CheckInTracker.logTravelListChoice(getIntent(), getElapsedSeconds(), this.flightList);


                    // Any exit-seat passenger triggers a notice: confirming submits, reselecting
                    // only tracks the choice.
                    if (hasExitSeatPassenger()) {
                        AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "EmergencySeatInstructions", "紧急出口座位说明");

                        CheckInExitSeatDialog.show(self(), () -> onEmergencyConfirm(), () -> onEmergencyReselect());
                    } else {
                        submitCheckIn(false);
                    }
                } else {
                    //进入下一个航段选座
                    goToNextSegment();
                }
                break;
            case 2131365249:
                onAddFellowClick(false);
                break;
        }
    }

    /**
     * Opens the add-person list, asking first when isAddPassenger is true, or when the seat map
     * has not been shown yet and seat prices exist. Otherwise the list opens without a dialog.
     */
    public void onAddFellowClick(boolean isAddPassenger) {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "ChoseSeatPage", "ChoseSeatPage_Click", "添加同行人");

        // Cleared on each click, so the tip flag from the intent no longer applies once the user
        // has asked to add someone.
        addFellowTip = false;

        Action callback = () -> openAddPersonList();
        String tipStr;
        if (isAddPassenger) {
            tipStr = getString(2131823256);
        } else {
            tipStr = getString(2131823255);
        }

        AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "SameItinerary_View", tipStr);

        DialogModel dialogModel = new DialogModel();
        dialogModel.setContent(tipStr);
        dialogModel.setConfirmString(getString(2131821321));
        dialogModel.setCancelString(getString(2131824420));

        // The same listener serves both dialog cases: confirm opens the list, cancel only tracks.
        DialogConfirm.ResultListener listener = result -> onSameItineraryChoice(callback, result);

        if (isAddPassenger) {
            DialogConfirm.showDialog(self(), dialogModel, listener);
        } else if(!seatMapShown && seatPriceInfos != null && seatPriceInfos.size() > 0){
            DialogConfirm.showDialog(self(), dialogModel, listener);
        }else {
            callback.run();
        }

    }



    /**
     * Used by the multi-passenger popup rows. A shown tip ends the selection; an exit seat first
     * goes through the birthday prompt or age validation, and other seats are applied at once.
     */
    public void selectSeat(int passengerIndex, String seatNo, boolean isExitSeat) {


        AnalyticsTracker.trackSeatSelect(passengerIndex, seatNo, isExitSeat);

        boolean isShowSeatTip = showSeatTipIfNeeded(passengerIndex, seatNo);
        if (isShowSeatTip) return;


        if (isExitSeat) {
            final String selectSeat = seatNo;
            final int selectPassengerIndex = passengerIndex;
            final boolean exitSeat = isExitSeat;
            // onDoing and onReChoseSeat both apply the seat, so after validateBirthday's
            // out-of-range alert the seat is still assigned; only cancelling the birthday prompt
            // leaves it unchanged.
            CheckInExitSeatDialog.ExitSeatListener listener = new CheckInExitSeatDialog.ExitSeatListener() {
                @Override
                public void onDoing() {
                    applySeatSelection(selectPassengerIndex, selectSeat, exitSeat);
                }

                @Override
                public void onReChoseSeat() {
                    applySeatSelection(selectPassengerIndex, selectSeat, exitSeat);
                }

                @Override
                public void onCancel() {

                }
            };

            // getBirthdayAt may fill the birthday from the certificate; a prompt appears only when
            // none can be found.
            if (TextHelper.isBlankOrNull(this.getBirthdayAt(selectPassengerIndex))) {

                this.promptBirthday(this.passengerGroups.get(selectPassengerIndex).get(0), listener);
            } else {
                //继续走正常逻辑，如果有年龄，就去验证
                this.validateBirthday(this.passengerGroups.get(selectPassengerIndex).get(0), listener);
            }
        } else {
            applySeatSelection(passengerIndex, seatNo, isExitSeat);
        }
    }


    /**
     * Called after the drag grid is reordered. seatNos must have at least one entry per passenger;
     * entry i becomes passenger i's seat on this segment and in seatNoList, and both seat views
     * are then updated.
     */
    @Override
    public void onSeatsChanged(List<String> seatNos) {
        for (int i = 0; i < this.passengerGroups.size(); i++) {
            passengerGroups.get(i).get(segmentIndex).seatNO = StringUtils2.toSafeString(seatNos.get(i));
            seatNoList.set(i, StringUtils2.toSafeString(seatNos.get(i)));
        }

        getSeatControllerForBooking().setBookSeatNoList(seatNos);
        getSeatSelector().setBookSeatNoList(seatNos);
    }


    /**
     * Same flow as showBoardingPassForSeat, but it opens the success list instead of the boarding
     * pass.
     */
    @Override
    public void showSeatResult(List<CheckInResultModel> resultList, String alertMsg) {
        if (!TextHelper.isBlankOrNull(alertMsg)) {
            new CheckInSuccessHintDialog(this, alertMsg)
                    .setOnConfirmListener(() -> openSuccessList(resultList))
                    .setDismissCallback(() -> onSuccessHintCancel())
                    .keepExpanded()
                    .expand()
                    .show();
            return;
        }
        CheckInSuccessListActivity.start(this, resultList);
    }

    private void openSuccessList(List<CheckInResultModel> resultList) {
        CheckInSuccessListActivity.start(this, resultList);
    }

    private void onSuccessHintCancel() {
        ActivityNavigator.jumpByCode(this);
    }

    /**
     * Does nothing here; the presenter's seat-change data is ignored at this level.
     */
    @Override
    public void showSeatChange(List<SeatWrapModel> seatWrapModelList, List<SeatWrapModel> extraSeatWrapModelList, List<Map<String, Object>> seatPriceInfos, String seatPriceList, String payMode, String hostNum, String msg) {

    }

    /**
     * Shows the notice as an agreement dialog: agreeing clears seats and continues, declining
     * closes the activity.
     */
    @Override
    public void showSeatNotice(String s) {
        CheckInSeatUtils.showAgreementDialog(self(), s, () -> clearSeatsAndReload(), this::finish);
    }

    /**
     * Clears both the chosen and the assigned seat of every passenger on this segment. On the
     * first of two segments it opens segment 1; otherwise it submits the check-in through the
     * presenter.
     */
    private void clearSeatsAndReload() {
        for (int i = 0; i < passengerGroups.size(); i++) {
            passengerGroups.get(i).get(segmentIndex).seatNO = "";
            passengerGroups.get(i).get(segmentIndex).asrSeat = "";
        }
        if (segmentIndex == 0 && flightList.size() == 2) {
            CheckInSeatActivity.launch(this, flightList, passengerGroups, 1, false);
        } else {
            ((SeatSelectPresenter) presenter).submitCheckIn(flightList, passengerGroups);

        }
    }

    private void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        setSeatPageIndex(scrollY);
    }

    /**
     * Order matters: the presenter must exist before loadSeatMap, and the segment index is checked
     * before any passenger or flight lookup by that index.
     */
    @Override
    protected void handleIntent(Intent intent) {
        presenter = createPresenter();
        presenter.attachView(this);

        nest_scroll_view.setScrollLis((scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY));
        flightList = (List<CheckInFlightModel>) intent.getSerializableExtra("flightList");
        passengerGroups = (List<List<CheckInPersonModel>>) intent.getSerializableExtra("passangerList");
        segmentIndex = intent.getIntExtra("sengmentIndex", 0);
        addFellowTip = intent.getBooleanExtra("addFellowTip", false);
        seatNoList = new ArrayList<>();

        // An out-of-range index shows a toast and finishes before any list is indexed with it.
        if (segmentIndex >= flightList.size()) {
            ToastUtils.showStringResToast(2131821471);
            finish();
            return;
        }

        // seatNoList starts with one entry per passenger, taken from each seat already stored for
        // this segment, with null turned into empty.
        for (int i = 0; i < this.passengerGroups.size(); i++) {
            this.seatNoList.add(StringUtils2.toSafeString(this.passengerGroups.get(i).get(this.segmentIndex).seatNO));
        }
        // A booked extra seat is pre-selected for the first passenger.
        if (hasExtraSeat()) {
            this.passengerGroups.get(0).get(this.segmentIndex).selectextraSeat = this.passengerGroups.get(0).get(this.segmentIndex).extraSeat;
        }

        this.toggle_checkin_seat.setOnCheckChageListener(this);

        bottomSheetBehavior = MyBottomSheetBehavior.from(cl_bottom_sheet);
        bottomSheetBehavior.setState(4);
        // The listener consumes every touch on the sheet content (onBottomTouch returns true).
        ll_bottom_sheet.setOnTouchListener((v, event) -> onBottomTouch(v, event));

        // Sets list mode and its tag before anything calls getDragLineTag.
        setupPassengerList(0, this.passengerGroups);

        // Sends the passenger count, "Y" when there is more than one flight, and whether this
        // activity is the old variant.
        CheckInFlightModel flight = flightList.get(segmentIndex);
        ((SeatSelectPresenter) presenter).loadSeatMap(flight, passengerGroups.get(0).get(segmentIndex), passengerGroups.size(), flightList.size() > 1 ? "Y" : "N", this instanceof CheckInSeatOldActivity);
        this.origin = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(flight.org));
        this.destination = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(flight.dst));
        iv_toolbar_back.setTag("CheckInTransactionPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, this.toolbar, this.iv_toolbar_back, this.tv_toolbar_title, this.origin + "-" + this.destination);
        // With an extra seat, or on segment 1, no passengers can be added.
        if (!TextHelper.isBlankOrNull(passengerGroups.get(0).get(segmentIndex).extraSeat)) {
            tv_add_travel.setVisibility(View.GONE);
        }

        if (!(1 == segmentIndex)) {
            // Off segment 1, a "Y" ifChd on the first passenger's first entry shows an alert.
            if ("Y".equals(passengerGroups.get(0).get(0).ifChd)) {
                DialogUtils.showAlertMessage(this, getString(2131821315));
            }
        } else {
            tv_add_travel.setVisibility(View.GONE);
        }

        // The seat popup exists only for groups; a lone passenger selects directly in
        // onSeatStateChanged.
        if (passengerGroups.size() > 1) {
            showPassengerPopup(passengerGroups.size());
        }

        view_drag_line.setOnTouchListener((v, event) -> onDragLineTouch(v, event));

        updateSubmitState();
    }

    /**
     * The submit button is enabled only when every passenger has a seat on this segment. The drag
     * line is visible only for two or more passengers.
     */
    public void updateSubmitState() {
        boolean enable = true;
        for (List<CheckInPersonModel> cps : passengerGroups) {
            if (TextHelper.isBlankOrNull(cps.get(segmentIndex).seatNO)) {
                enable = false;
            }
        }
        if (passengerGroups.size() > 1) {
            view_drag_line.setVisibility(View.VISIBLE);
        } else {
            view_drag_line.setVisibility(View.INVISIBLE);
        }
        btn_checkin_submit.setEnabled(enable);
    }


    /**
     * Writes the entered card airline and number into every segment entry of that passenger, then
     * refreshes the edit list.
     */
    private void onFrequentFlyerEntered(int selectPassagerIndex, String scanCardAirline, String scanCardNumber, CompanyModel adapterItem) {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "ChoseSeatPage", "AddFFNbr_Click", adapterItem.getContent());

        List<CheckInPersonModel> selectPassangerGroup = passengerGroups.get(selectPassagerIndex);
        for (int i = 0; i < selectPassangerGroup.size(); i++) {
            CheckInPersonModel selectPassager = selectPassangerGroup.get(i);
            selectPassager.cardAirline = scanCardAirline;
            selectPassager.cardID = scanCardNumber;
        }

        //刷新编辑页面
        passengerEditAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the passengers as an editable list (tag 0) or as a selectable grid (tag 1).
     */
    public void setupPassengerList(int hasDragLineTag, List<List<CheckInPersonModel>> passengers) {
        // The tag is stored first so getDragLineTag reflects the mode set here.
        setDragLineTag(hasDragLineTag);
        if (hasDragLineTag == 0) {
            if (passengerEditAdapter == null) {
                passengerEditAdapter = new CheckInPassangerEditAdapter(2131559508, null, this.segmentIndex);
            }
            passengerEditAdapter.isFirstOnly(false);
            passengerEditAdapter.setNotDoAnimationCount(1);
            passengerEditAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            LinearLayoutManager manager = new LinearLayoutManager(BaseCheckInSeatActivity.this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_view_checkin_passanger.setLayoutManager(manager);
            recycler_view_checkin_passanger.setAdapter(passengerEditAdapter);
            passengerEditAdapter.setNewData(passengers);
            passengerEditAdapter.setOnItemChildClickListener((adapter, view, position) -> onPassengerChildClick(adapter, view, position));

            // List mode passes null to the drag grid, while grid mode below passes seatNoList.
            setupDragGrid(null);
        } else {
            if (passengerAdapter == null) {
                passengerAdapter = new CheckInPassangerAdapter(2131559507, null, this.segmentIndex);
            }
            passengerAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            passengerAdapter.setOnItemClickListener((adapter, view, position) -> onPassengerItemClick(adapter, view, position));
            recycler_view_checkin_passanger.setAdapter(passengerAdapter);
            //网格布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            recycler_view_checkin_passanger.setLayoutManager(gridLayoutManager);

            passengerAdapter.setNewData(passengers);
            setupDragGrid(seatNoList);
        }

    }

    /**
     * Has an effect only for two or more passengers: the tapped position becomes the booking map's
     * active passenger and is highlighted.
     */
    private void onPassengerItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (passengerAdapter.getItemCount() > 1) {
            getSeatControllerForBooking().setSelectIndex(position);
            passengerAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Handles the delete and frequent-flyer buttons inside a list row.
     */
    private void onPassengerChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case 2131363301://删除乘机人
                // Position 0, the first passenger, cannot be deleted.
                if (position > 0) {
                    //被删除乘机人已选座位号
                    String deletedPassengerSeatNo = StringUtils2.toSafeString(passengerGroups.get(position).get(segmentIndex).asrSeat);
                    passengerGroups.remove(position);

                    //删除后刷新选座列表
                    refreshSeatState(deletedPassengerSeatNo);
                    updateSubmitState();

                    // The popup is rebuilt for the smaller group, and on the first segment the add
                    // button becomes visible again.
                    showPassengerPopup(passengerGroups.size());
                    if (segmentIndex == 0) {
                        tv_add_travel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2131363302:
                AnalyticsUtils.trackEventSimple("CheckIn_Click", "ChoseSeatPage", "ChoseSeatPage_Click", "添加常客卡号");

                // The dialog is prefilled with the card data from the passenger's first-segment
                // entry.
                CheckInPersonModel selectPassager = passengerGroups.get(position).get(0);
                String scanCardAirline = StringUtils2.toSafeString(selectPassager.cardAirline);
                String scanCardNumber = StringUtils2.toSafeString(selectPassager.cardID);
                new CheckInPassengerEditDialog(this, position, scanCardAirline, scanCardNumber)
                        .setSubmitListener((selectPassagerIndex, scanCardAirline1, scanCardNumber1, adapterItem1) -> onFrequentFlyerEntered(selectPassagerIndex, scanCardAirline1, scanCardNumber1, adapterItem1))
                        .expand()
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds seatNoList from the passengers' chosen seats, blanking any that equal the given
     * seat. For example, "12A" with seats ["12A","14C"] gives ["","14C"], while each passenger's
     * own seatNO is left as is. A blank argument blanks nothing.
     */
    public void refreshSeatState(String selectedReseatSeatNo) {
        seatNoList.clear();

        for (int i = 0; i < passengerGroups.size(); i++) {
            String passengerSeatNo = StringUtils2.toSafeString(passengerGroups.get(i).get(segmentIndex).seatNO);
            if (!TextHelper.isBlankOrNull(selectedReseatSeatNo) && selectedReseatSeatNo.equals(passengerSeatNo)) {
                seatNoList.add("");
            } else {
                seatNoList.add(passengerSeatNo);
            }
        }

        // Only the adapter of the current mode is refreshed; grid mode also reloads the drag grid.
        if (getDragLineTag() == 0) {
            passengerEditAdapter.notifyDataSetChanged();
        } else {
            passengerAdapter.notifyDataSetChanged();
            setupDragGrid(seatNoList);
        }

        // Both seat views get the assigned seats and the rebuilt list, and the active passenger
        // and highlight are reset to none (-1).
        List<String> asrSeatList = new ArrayList<>();
        for (int i = 0; i < passengerGroups.size(); i++) {
            asrSeatList.add(StringUtils2.toSafeString(passengerGroups.get(i).get(segmentIndex).asrSeat));
        }

        getSeatControllerForBooking().setAsrSeatList(asrSeatList);
        getSeatSelector().setAsrSeatList(asrSeatList);
        getSeatControllerForBooking().setBookSeatNoList(seatNoList);
        getSeatSelector().setBookSeatNoList(seatNoList);
        getSeatControllerForBooking().setSelectIndex(-1);
        if (passengerAdapter != null) {
            passengerAdapter.setSelectedPosition(-1);
        }

        updateAddTravelButton(passengerGroups);
    }

    /**
     * Assigns the seat to the passenger and clears it from any other passenger holding it.
     */
    public void applySeatSelection(int passengerIndex, String selectedSeatNo, boolean isExitSeat) {
        int passengerCount = seatNoList.size();

        // Loops over seatNoList, which can be longer than the group after selectSingleSeat, so the
        // write-back is limited to existing passengers. Example: ["3A","3B"] with passenger 1
        // picking "3A" becomes ["","3A"].
        for (int i = 0; i < passengerCount; i++) {
            if (i == passengerIndex) {
                seatNoList.set(passengerIndex, selectedSeatNo);
            } else if (selectedSeatNo.equals(seatNoList.get(i))) {
                seatNoList.set(i, "");
            }

            if (i < this.passengerGroups.size()) {
                String seatNo = seatNoList.get(i);
                this.passengerGroups.get(i).get(this.segmentIndex).seatNO = seatNo;
            }
        }

        // Redraws the passenger list in its current mode before both seat views receive the new
        // list.
        setupPassengerList(getDragLineTag(), this.passengerGroups);
        getSeatControllerForBooking().setBookSeatNoList(seatNoList);
        getSeatSelector().setBookSeatNoList(seatNoList);

        updateSubmitState();
    }

    @Override
    public void onSeatClicked(int passengerIndex, String seatNo, int x, int y, String extraInfo) {
        boolean isShowSeatTip = showSeatTipIfNeeded(passengerIndex, seatNo);
        if (isShowSeatTip) return;


        final String selectSeat = seatNo;
        CheckInExitSeatDialog.ExitSeatListener listener = new CheckInExitSeatDialog.ExitSeatListener() {
            @Override
            public void onDoing() {
                getSeatControllerForBooking().setSeatStatus(passengerIndex, selectSeat);
            }

            @Override
            public void onReChoseSeat() {
                getSeatControllerForBooking().setSeatStatus(passengerIndex, selectSeat);

            }

            @Override
            public void onCancel() {

            }
        };


        if (TextHelper.isBlankOrNull(this.getBirthdayAt(passengerIndex))) {

            this.promptBirthday(this.passengerGroups.get(passengerIndex).get(0), listener);
        } else {
            //            继续走正常逻辑，如果有年龄，就去验证
            this.validateBirthday(this.passengerGroups.get(passengerIndex).get(0), listener);
        }


    }

    @Override
    public void onSeatStateChanged(String seatNo, String extraSeatNo, int x, int y, boolean isExitSeat, String extraInfo) {
        AnalyticsUtils.trackEventWithValue("ZJKEY12",
                origin + "-" + destination
        );
        if (passengerGroups.size() > 1) {
            // Nothing happens when the popup is missing or already showing.
            if (seatPopup != null && !seatPopup.isShowing()) {

                LinearLayout ll_root = (LinearLayout) seatPopup.getContentView();

                int childCount = ll_root.getChildCount();

                // Child 0 is the heading with the seat number; each later child is a row for
                // passenger childIndex-1.
                TextView tv_exist_num = (TextView) ll_root.getChildAt(0);
                tv_exist_num.setText(String.format(getString(2131821404), seatNo));

                for (int childIndex = 1; childIndex < childCount; childIndex++) {
                    int passagerGroupsIndex = childIndex - 1;
                    // Rows beyond the group size are left untouched.
                    if (passagerGroupsIndex >= passengerGroups.size()) {
                        break;
                    }

                    LinearLayout ll_item = (LinearLayout) ll_root.getChildAt(childIndex);

                    TextView tv_item_index = (TextView) ll_item.getChildAt(0);
                    // The row label counts from 1, while the passenger index counts from 0.
                    tv_item_index.setText(String.valueOf(childIndex));

                    AirTextView tv_item_name = (AirTextView) ll_item.getChildAt(1);
                    tv_item_name.setText(StringUtils2.toSafeString(passengerGroups.get(passagerGroupsIndex).get(segmentIndex).psrName));

                    TextView tv_item_seat = (TextView) ll_item.getChildAt(2);
                    tv_item_seat.setText(seatNoList.get(passagerGroupsIndex));
                    // The icon and colour show whether that passenger already has a seat.
                    if (TextHelper.isBlankOrNull(seatNoList.get(passagerGroupsIndex))) {
                        tv_item_seat.setCompoundDrawablesWithIntrinsicBounds(2131234108, 0, 0, 0);
                        tv_item_seat.setTextColor(ResourceUtils.getColor2(2131100234));
                    } else {
                        tv_item_seat.setCompoundDrawablesWithIntrinsicBounds(2131234109, 0, 0, 0);
                        tv_item_seat.setTextColor(ResourceUtils.getColor2(2131100215));
                    }

                    ll_item.setOnClickListener(new SeatClickListener(passagerGroupsIndex, seatNo, isExitSeat));
                }

                // The y position is corrected by scrollOffset so the popup lines up with the
                // scrolled seat map.
                seatPopup.showAtPosition(x, y - scrollOffset);
            }
        } else {
            boolean isShowSeatTip = showSeatTipIfNeeded(0, seatNo);
            if (isShowSeatTip) return;

            final String selectSeat = seatNo;
            final String selectextraSeat = extraSeatNo;
            if (isExitSeat) {
                CheckInExitSeatDialog.ExitSeatListener listener = new CheckInExitSeatDialog.ExitSeatListener() {
                    @Override
                    public void onDoing() {
                        selectSingleSeat(selectSeat, selectextraSeat);
                    }

                    @Override
                    public void onReChoseSeat() {
                        selectSingleSeat(selectSeat, selectextraSeat);

                    }

                    @Override
                    public void onCancel() {

                    }
                };

                if (TextHelper.isBlankOrNull(this.getBirthdayAt(0))) {

                    this.promptBirthday(this.passengerGroups.get(0).get(0), listener);
                } else {
                    //继续走正常逻辑，如果有年龄，就去验证
                    this.validateBirthday(this.passengerGroups.get(0).get(0), listener);
                }
            } else {
                selectSingleSeat(selectSeat, selectextraSeat);
            }


        }

    }


    /**
     * For the lone-passenger path: sets seat and extra seat on the first passenger, so seatNoList
     * becomes [seat] or [seat, extra seat].
     */
    public void selectSingleSeat(String selectSeat, String selectextraSeat) {
        passengerGroups.get(0).get(segmentIndex).seatNO = selectSeat;
        passengerGroups.get(0).get(segmentIndex).selectextraSeat = selectextraSeat;
        seatNoList.clear();
        seatNoList.add(selectSeat);
        if (!TextHelper.isBlankOrNull(selectextraSeat)) {
            seatNoList.add(selectextraSeat);
        }

        showSeatLoading();
        setupPassengerList(getDragLineTag(), passengerGroups);
        getSeatControllerForBooking().setBookSeatNoList(seatNoList);
        getSeatSelector().setBookSeatNoList(seatNoList);
        updateSubmitState();
    }


    /**
     * Passengers outside the age range lose the exit flag on this segment, and those whose
     * assigned seat is an exit seat are named. Each name is followed by two spaces, and the result
     * is "" when nobody qualifies.
     */
    public String collectExitSeatNames(List<List<CheckInPersonModel>> newPassengers) {

        // Passengers outside the allowed age range lose the exit seat flag; those sitting on an exit seat are listed
        StringBuffer exitSeatPassengerNameBuffer = new StringBuffer();

        for (int i = 0; i < newPassengers.size(); i++) {

            // Reads the stored birthday directly, without deriving it from the certificate, so a
            // blank birthday fails the test.
            if (!isAgeInRange(newPassengers.get(i).get(0).birthday)) {
                newPassengers.get(i).get(segmentIndex).isExitSeat = "N";
                if (isSeatAvailable(newPassengers.get(i).get(segmentIndex).asrSeat)) {
                    exitSeatPassengerNameBuffer.append(newPassengers.get(i).get(0).psrName).append("  ");
                }
            }
        }
        return exitSeatPassengerNameBuffer.toString();
    }



    /**
     * Copies each chosen birthday to every group whose first entry has the same name, so two
     * passengers with the same name both get it.
     */
    public void copyBirthdays(List<CheckInPersonModel> selectedPersons, List<List<CheckInPersonModel>> targets) {
        for (int selectedIndex = 0; selectedIndex < selectedPersons.size(); selectedIndex++) {
            String fullName = selectedPersons.get(selectedIndex).psrName;
            String birthday = selectedPersons.get(selectedIndex).birthday;
            for (int j = 0; j < targets.size(); j++) {
                if (targets.get(j).get(0).psrName.equals(fullName)) {
                    targets.get(j).get(0).birthday = birthday;
                }
            }
        }
    }

    /**
     * Both confirming and cancelling append the passengers; only confirming copies the entered
     * birthdays first, and in both cases the out-of-range exit-seat holders are named in an alert.
     */
    protected void showAgeDialog(List<CheckInPersonModel> likeExitSeatPassengList, List<List<CheckInPersonModel>> newPassengers) {

        new CheckInPersonSelectAgeDialog(BaseCheckInSeatActivity.this, likeExitSeatPassengList, flightList.get(segmentIndex).flightDate)
                .setOnSelectListener(new CheckInPersonSelectAgeDialog.AgeSelectListener() {
            @Override
            public void onAgesSelected(List<CheckInPersonModel> persons) {

                copyBirthdays(persons, newPassengers);

                String exitSeatPassagerNameList = collectExitSeatNames(newPassengers);

                appendPassengers(newPassengers);

                if (!TextHelper.isBlankOrNull(exitSeatPassagerNameList)) {
                    DialogUtils.showAlertMessage(BaseCheckInSeatActivity.this, (getString(2131820698, exitSeatPassagerNameList)));
                }
            }

            @Override
            public void onCancel() {

                String exitSeatPassagerNameList = collectExitSeatNames(newPassengers);

                appendPassengers(newPassengers);

                if (!TextHelper.isBlankOrNull(exitSeatPassagerNameList)) {
                    DialogUtils.showAlertMessage(BaseCheckInSeatActivity.this, (getString(2131820698, exitSeatPassagerNameList)));
                }
            }
        }).keepExpanded().show();
    }

    /**
     * Stored boxed as an Integer so getDragLineTag's cast can unbox it.
     */
    public void setDragLineTag(int dragLineTag) {
        try {
            view_drag_line.setTag(Integer.valueOf(dragLineTag));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the seat list from the seat view into passengers and seatNoList by index. seatNoList
     * needs at least as many entries as seatNos. Then both views, the price area, the list and the
     * submit state are refreshed.
     */
    @Override
    public void onSeatsLoaded(List<String> seatNos) {


        if (passengerAdapter != null) {
            passengerAdapter.setSelectedPosition(-1);
        }

        for (int i = 0; i < seatNos.size(); i++) {

            final String tmpSeatNo = StringUtils2.toSafeString(seatNos.get(i));
            passengerGroups.get(i).get(segmentIndex).seatNO = tmpSeatNo;
            seatNoList.set(i, tmpSeatNo);
        }
        getSeatControllerForBooking().setBookSeatNoList(seatNoList);
        getSeatSelector().setBookSeatNoList(seatNoList);
        showSeatLoading();
        setupPassengerList(getDragLineTag(), passengerGroups);
        updateSubmitState();

    }


    /**
     * Adds the new passengers after optionally switching to seat mode. refreshSeatState rebuilds
     * seatNoList from the enlarged group, so it stays one entry per passenger.
     */
    public void appendPassengers(List<List<CheckInPersonModel>> newPassengers) {

        if (!seatMapShown) {
            if (seatPriceInfos != null && seatPriceInfos.size() > 0) {
                switchToSeatMode();
            }
        }

        this.seatMapShown = true;
        setSeatPageIndex(this.scrollOffset);

        passengerGroups.addAll(newPassengers);
        // A blank argument clears no seat; it only resyncs lists, views and the add button.
        refreshSeatState("");

        updateSubmitState();

        // From four passengers on, no more can be added.
        if (passengerGroups.size() >= 4) {
            tv_add_travel.setVisibility(View.GONE);
        }
        showPassengerPopup(passengerGroups.size());
    }

    /**
     * Builds the legend: four fixed states, then one entry per price map with its amount and
     * colour. It ends by calling onSeatFailed, which hides the loaders and draws the flight
     * header.
     */
    public void showSeatLegend(List<Map<String, Object>> priceInfos) {
        List<CheckInFlightModel> flights = this.flightList;
        // Only the last flight's ediFlag counts, compared as "true" ignoring case.
        if ("true".equalsIgnoreCase(StringUtils2.toSafeString(flights.get(flights.size() - 1).ediFlag))) {
            tv_add_travel.setVisibility(View.GONE);
        } else {
            tv_add_travel.setVisibility(View.VISIBLE);
        }
        List<SeatLegendModel> legends = new ArrayList<>();
        legends.add(new SeatLegendModel(getString(2131824183), "CURRENT_SELECT"));
        legends.add(new SeatLegendModel(getString(2131824177), "UN_FREE_SELECT"));
        legends.add(new SeatLegendModel(getString(2131825366), "HAS_BEEN_SELECT"));
        legends.add(new SeatLegendModel(getString(2131824188), "NOT_SELECT"));
        if (ListUtils.hasItems(priceInfos)) {
            for (Map<String, Object> priceInfo : priceInfos) {
                // payMode "1" reads the "mileage" value, and any other value reads "price".
                String price = StringUtils2.toSafeString(priceInfo.get(payMode.equals("1") ? "mileage" : "price"));
                String color = StringUtils2.toSafeString(priceInfo.get("hexSeatColor"));
                legends.add(new SeatLegendModel(price, "UN_PAY_SELECT", color));
            }
        }
        if (seatColorAdapter == null) {
            seatColorAdapter = new SeatColorAdapter(2131559000, legends);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view_checkin_header.setLayoutManager(manager);
        } else {
            seatColorAdapter.setNewData(legends);
        }
        recycler_view_checkin_header.setAdapter(seatColorAdapter);
        onSeatFailed();
    }


    /**
     * No popup for one passenger, and seatPopup is then left as it was. Otherwise passengerCount-2
     * rows are added to the inflated layout, which is measured without limits to size the popup
     * anchored on the bottom sheet.
     */
    public void showPassengerPopup(int passengerCount) {

        if (passengerCount == 1) {
            return;
        }

        LinearLayout view_popup = (LinearLayout) getLayoutInflater().inflate(2131560778, null);
        //根据乘机人数动态增加view
        for (int i = 0; i < passengerCount - 2; i++) {
            view_popup.addView(getLayoutInflater().inflate(2131559916, null));
        }

        //计算弹窗宽高
        view_popup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view_popup.getMeasuredWidth();
        int height = view_popup.getMeasuredHeight();
        seatPopup = new AnchoredPopupWindow(BaseCheckInSeatActivity.this,
                view_popup, cl_bottom_sheet, width, height);
    }

    /**
     * One per popup row: remembers the passenger index, the seat and its exit flag, closes the
     * popup and hands them to selectSeat.
     */
    public class SeatClickListener implements View.OnClickListener {

        private int index;
        private String seat;
        private boolean isExitSeat;

        public SeatClickListener(int index, String seat, boolean isExitSeat) {
            this.index = index;
            this.seat = seat;
            this.isExitSeat = isExitSeat;
        }

        @Override
        public void onClick(View v) {
            if (seatPopup != null && seatPopup.isShowing()) {
                seatPopup.dismiss();
            }
            selectSeat(index, seat, isExitSeat);

        }
    }

    /**
     * Each time the map is ready the toggle and confirmation show and the sheet moves to state 3;
     * the exit-seat rules run only the first time.
     */
    @Override
    public void onSeatMapReady() {
        toggle_checkin_seat.setShowStatus(true);
        showSeatConfirmation();
        bottomSheetBehavior.setState(3);
        if (isFirstCome) {
            isFirstCome = false;
            checkExitSeatRules();
        }
    }

    protected boolean hasExtraSeat() {
        return !TextHelper.isBlankOrNull(passengerGroups.get(0).get(segmentIndex).extraSeat);
    }

    /**
     * Consumes every touch so it is not passed on behind the sheet.
     */
    private static boolean onBottomTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Resets to free seat choice: clears the first passenger's b_price and the button tag, makes
     * the assigned seat the choice, clears the parent layout, collapses the sheet, hides the
     * toggle and reloads the map.
     */
    public void switchToSeatMode() {
        btn_checkin_submit.setText(getString(2131825563));

        passengerGroups.get(0).get(segmentIndex).b_price = "";

        // A null tag makes submitCheckIn take the agreement path instead of the paid-seat path.
        btn_checkin_submit.setTag(null);
        updateSubmitState();

        passengerGroups.get(0).get(segmentIndex).seatNO = passengerGroups.get(0).get(segmentIndex).asrSeat;

        ll_parent.removeAllViews();
        bottomSheetBehavior.setState(4);
        showSeatRules();

        toggle_checkin_seat.setShowStatus(false);
        toggle_checkin_seat.setVisibility(View.GONE);
        toggle_checkin_seat.setReady(false);

        ((SeatSelectPresenter) presenter).loadSeatMap(flightList.get(segmentIndex), passengerGroups.get(0).get(segmentIndex), passengerGroups.size(), flightList.size() > 1 ? "Y" : "N", this instanceof CheckInSeatOldActivity);
    }

    /**
     * Without seat prices, edit mode is turned off; with prices, coupons are queried with an empty
     * seat id and onCouponsLoaded sets it. Either way the booking map is refreshed.
     */
    public void refreshCouponState() {
        boolean noSeatPrice = !ListUtils.hasItems(seatPriceInfos);
        passengerEditAdapter.setConfirmed(noSeatPrice);
        if (!noSeatPrice) {
            CouponQuery.queryCoupons(self(), flightList.get(0), passengerGroups.get(0).get(0), "", false,
                    (couponList, usedCouponList) -> onCouponsLoaded(couponList, usedCouponList));
        } else {
            passengerEditAdapter.setEditMode(false);
            getSeatControllerForBooking().refresh();
        }
    }

    @Override
    public void onCheckChanged() {
        // When getAvailableMemoryMb returns 1200 or less, a loading dialog and the empty view
        // replace the animated header; otherwise the flight-number animation, a placeholder header
        // and the loading view are shown.
        if (MemoryUtils.getAvailableMemoryMb() <= 1200.0) {
            tv_flight_no1.setVisibility(View.GONE);
            InstanceProvider.getInstance().showLoadingDialog(this);
            showEmpty();
        } else {
            tv_flight_no1.setEndColor(233);
            tv_flight_no1.setRgb(14, 23, 42);
            tv_flight_no1.setState(10);
            tv_flight_no1.setRange(1, 0);
            tv_flight_no1.startAnimation();
            recycler_view_checkin_header.setAdapter(SeatShadowAdapter.create());
            seat_loading_view.showLoading();
        }
    }


    /**
     * A null list is passed through as is; the grid keeps its adapter after creation and only
     * updates the numbers.
     */
    public void setupDragGrid(List<String> asrSeatNos) {
        if (this.dragAdapter == null) {
            this.dragAdapter = new SeatNumberAdapter(this, asrSeatNos, this);
            this.drag_grid_view.setAdapter(this.dragAdapter);
        } else {
            this.dragAdapter.setSeatNumbers(asrSeatNos);
        }
    }

    /**
     * Ends all loading states and renders the flight line: airline icon, flight number, optional
     * wifi mark, date and time, class, and the aircraft type, which is clickable when a model URL
     * exists.
     */
    @Override
    public void onSeatFailed() {
        InstanceProvider.getInstance().dismissAllDialogs();
        hideLoading();
        seat_loading_view.hideLoading();

        tv_flight_no1.stopAnimation();
        tv_flight_no1.setVisibility(View.GONE);

        CheckInFlightModel flight = flightList.get(segmentIndex);
        // The first two characters of the carrier flight number serve as the airline code; shorter
        // values throw StringIndexOutOfBoundsException.
        String airlineCode = StringUtils2.toSafeString(flight.carrFlightNO).substring(0, 2);
        SpannedTextFactory.SpanBuilder2 flightNoBuilder = TextBuilderUtils.fromSequence(airlineCode)
                .setDrawableRes(FlightTextUtils.getNetIconRes(this, airlineCode));
        flightNoBuilder.setText(StringUtils2.toSafeString(flight.carrFlightNO));
        // netFlag "W" and "I" each add a wifi label with its own icon; other values add nothing.
        if ("W".equals(flight.netFlag)) {
            flightNoBuilder.setText(" ");
            flightNoBuilder.setText("wifi").setDrawableRes(2131230807, true);
        } else if ("I".equals(flight.netFlag)) {
            flightNoBuilder.setText(" ");
            flightNoBuilder.setText("wifi").setDrawableRes(2131233374, true);
        }
        flightNoBuilder.setText(" | ");
        flightNoBuilder.setText(StringUtils2.toSafeString(flight.flightDate) + " " + TextHelper.emptyIfBlank(flight.tourFromTime));
        flightNoBuilder.setText(" | ");
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(flight.tourClassString))) {
            flightNoBuilder.setText(StringUtils2.toSafeString(flight.tourClassString));
        }
        flightNoBuilder.setText(" ");
        // The aircraft part is skipped when blank or "--", and the size name is added in brackets
        // when present.
        if (!TextHelper.isBlankOrNull(flight.getPlaneStyle()) && !"--".equals(flight.getPlaneStyle())) {
            // 机型长度（种类）
            if (!TextHelper.isBlankOrNull(flight.getPlaneSizeName())) {
                flightNoBuilder.setText(flight.getPlaneStyle() + "(" + flight.getPlaneSizeName() + ")")
                        .setBackgroundColor(Color.WHITE)
                        .setUnderline();
            } else {
                flightNoBuilder.setText(flight.getPlaneStyle())
                        .setBackgroundColor(Color.WHITE)
                        .setUnderline();
            }

            if (!TextHelper.isBlankOrNull(flight.flightModelURL)) {
                flightNoBuilder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.startWithTitle(BaseCheckInSeatActivity.this, flight.flightModelURL,
                                getString(2131820833));
                    }
                });
            }
        }
        tv_flight_no.setText(flightNoBuilder.build());
        // The link movement method is what lets the ClickableSpan receive taps.
        tv_flight_no.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each press toggles the list mode: list to grid only with two or more passengers, grid to
     * list always. Returning true consumes the touch.
     */
    private boolean onDragLineTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getDragLineTag() == 0) {
                if (passengerGroups.size() > 1) {
                    setupPassengerList(1, passengerGroups);
                }
            } else {
                setupPassengerList(0, passengerGroups);
            }
        }
        return true;
    }

    /**
     * Runs once after the first map load. On segment 0 it checks the first passenger's assigned
     * seat. On segment 1 it checks the lone passenger's assigned seat, or asks ages of group
     * members on exit seats. Later segments are not checked.
     */
    public void checkExitSeatRules() {
        if (segmentIndex == 0) {
            if (isSeatAvailable(passengerGroups.get(0).get(segmentIndex).asrSeat)) {
                CheckInExitSeatDialog.ExitSeatListener listener = new CheckInExitSeatDialog.ExitSeatListener() {
                    @Override
                    public void onDoing() {
                        if (TextHelper.isBlankOrNull(passengerGroups.get(0).get(0).birthday)) {
                            DialogUtils.showAlertMessage(BaseCheckInSeatActivity.this, getString(2131820697));
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the birthday prompt on segment 0 still shows the exit-seat
                        // age alert.
                        DialogInfoModel infoModel = new DialogInfoModel(getString(2131820697));
                        DialogUtils.showAlert(BaseCheckInSeatActivity.this, infoModel);
                    }

                    @Override
                    public void onReChoseSeat() {
                    }
                };


                if (TextHelper.isBlankOrNull(this.getBirthdayAt(0))) {
                    //没有生日，则提示用户填写生日
                    this.promptBirthday(this.passengerGroups.get(0).get(0), listener);
                } else {
                    //继续走正常逻辑，如果有年龄，就去验证
                    this.validateBirthday(this.passengerGroups.get(0).get(0), listener);
                }
            }
        } else if (segmentIndex == 1) {
            if (passengerGroups.size() == 1) {
                CheckInExitSeatDialog.ExitSeatListener listener = new CheckInExitSeatDialog.ExitSeatListener() {
                    @Override
                    public void onDoing() {
                        if (TextHelper.isBlankOrNull(passengerGroups.get(0).get(0).birthday)) {
                            DialogUtils.showAlertMessage(BaseCheckInSeatActivity.this, getString(2131820697));
                        }
                    }

                    @Override
                    public void onReChoseSeat() {

                    }

                    @Override
                    public void onCancel() {

                    }
                };

                if (isSeatAvailable(passengerGroups.get(0).get(segmentIndex).asrSeat)) {
                    if (TextHelper.isBlankOrNull(this.getBirthdayAt(0))) {
                        //没有生日，则提示用户填写生日
                        this.promptBirthday(this.passengerGroups.get(0).get(0), listener);
                    } else {
                        //继续走正常逻辑，如果有年龄，就去验证
                        this.validateBirthday(this.passengerGroups.get(0).get(0), listener);
                    }


                }
            } else {

                // For groups, each passenger's chosen seat sets the exit flag, and those whose age
                // is not confirmed in range are collected for one age dialog.
                List<CheckInPersonModel> needCheckPassagers = new ArrayList<>();
                for (int i = 0; i < passengerGroups.size(); i++) {
                    CheckInPersonModel person = passengerGroups.get(i).get(segmentIndex);
                    boolean isExitSeat = isSeatAvailable(person.seatNO);
                    person.isExitSeat = isExitSeat ? "Y" : "N";
                    if (isExitSeat) {
                        if (!isAgeInRange(resolveBirthday(passengerGroups.get(i).get(0)))) {
                            needCheckPassagers.add(passengerGroups.get(i).get(0));
                        }
                    }
                }

                if (needCheckPassagers.size() > 0) {
                    new CheckInPersonSelectAgeDialog(
                            this, needCheckPassagers, flightList.get(segmentIndex).flightDate)
                            .setOnSelectListener(new CheckInPersonSelectAgeDialog.AgeSelectListener() {
                        @Override
                        public void onAgesSelected(List<CheckInPersonModel> persons) {
                            copyBirthdays(persons, passengerGroups);

                            String exitSeatPassagerNameList = collectExitSeatNames(passengerGroups);

                            // After confirming, the list is resynced and reloaded only when
                            // someone was found out of range; after cancelling, it is reloaded in
                            // any case.
                            if (!TextHelper.isBlankOrNull(exitSeatPassagerNameList)) {
                                for (int j = 0; j < passengerGroups.size(); j++) {
                                    seatNoList.set(j, passengerGroups.get(j).get(segmentIndex).seatNO);
                                }
                                onSeatsLoaded(seatNoList);

                                DialogUtils.showAlertMessage(BaseCheckInSeatActivity.this, (getString(2131820698, exitSeatPassagerNameList)));
                            }


                        }

                        @Override
                        public void onCancel() {
                            String exitSeatPassagerNameList = collectExitSeatNames(passengerGroups);

                            for (int j = 0; j < passengerGroups.size(); j++) {
                                seatNoList.set(j, passengerGroups.get(j).get(segmentIndex).seatNO);
                            }
                            onSeatsLoaded(seatNoList);

                            if (!TextHelper.isBlankOrNull(exitSeatPassagerNameList)) {
                                DialogUtils.showAlertMessage(BaseCheckInSeatActivity.this, (getString(2131820698, exitSeatPassagerNameList)));

                            }

                        }
                    }).keepExpanded().show();
                }

            }


        }

    }

    @Override
    public void finishSeatFlow() {
    }


    /**
     * Unboxes the tag set by setDragLineTag; an unset tag would throw, which is why handleIntent
     * sets the mode first.
     */
    public int getDragLineTag() {
        return (int) view_drag_line.getTag();
    }

    /**
     * Returns the birthday, deriving it from digits 6-13 of the certificate number for cert types N and C.
     */
    public String resolveBirthday(CheckInPersonModel cpm) {
        if (!TextHelper.isBlankOrNull(cpm.birthday)) {
            return cpm.birthday;
        } else if ("N".equals(cpm.certType) || "C".equals(cpm.certType)) {
            // The derived value is also stored in cpm.birthday. Characters 6–9, 10–11 and 12–13
            // become year, month and day: digits 19900215 there give "1990-02-15". certNO needs at
            // least 14 characters.
            return cpm.birthday = cpm.certNO.substring(6, 10)
                    + "-" + cpm.certNO.substring(10, 12)
                    + "-" + cpm.certNO.substring(12, 14);
        }
        // Other certificate types without a birthday give "".
        return "";
    }

    /**
     * Reads the passenger's first-segment entry, which may fill its birthday from the certificate.
     */
    public String getBirthdayAt(int passengerIndex) {
        List<CheckInPersonModel> group = passengerGroups.get(passengerIndex);
        CheckInPersonModel person = group.get(0);
        return resolveBirthday(person);
    }


    /**
     * Has three outcomes: a blank birthday alerts and calls onReChoseSeat; an out-of-range age
     * alerts and calls onReChoseSeat once the alert closes; an in-range age calls onDoing. Groups
     * get the message with the passenger's name.
     */
    public void validateBirthday(CheckInPersonModel person, CheckInExitSeatDialog.ExitSeatListener listener) {
        if (TextHelper.isBlankOrNull(person.birthday)) {

            if (passengerGroups.size() == 1) {
                DialogUtils.showAlertMessage(this, getString(2131820697));
            } else {
                DialogUtils.showAlertMessage(this, getString(2131820698, person.psrName));
            }

            if (listener != null) {
                listener.onReChoseSeat();
            }
        } else if (!isAgeInRange(person.birthday)) {
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(passengerGroups.size() > 1 ?
                            (getString(2131820698, person.psrName)) : (getString(2131820697))),
                    () -> runExitSeatCallback(listener));

        } else if (listener != null) {
            listener.onDoing();
        }
    }

    /**
     * Runs after the out-of-range alert is acknowledged; a null listener is skipped.
     */
    private static void runExitSeatCallback(CheckInExitSeatDialog.ExitSeatListener listener) {
        if (listener != null) {
            listener.onReChoseSeat();
        }
    }

    // Exit seats require an age of at least 15 and below 65 on the flight date
    public boolean isAgeInRange(String birthday) {
        if (TextHelper.isBlankOrNull(birthday)) {
            return false;
        }

        // Age is counted at the flight date of the current segment.
        int passengerAge = DateUtils.calculateAge(birthday, flightList.get(segmentIndex).flightDate);

        // For example, 14 gives false, 15 and 64 give true, and 65 gives false.
        return passengerAge >= 15 && passengerAge < 65;
    }

    /**
     * Asks one passenger's age: confirming stores the birthday and runs validateBirthday,
     * cancelling passes onCancel to the listener.
     */
    public void promptBirthday(CheckInPersonModel person, CheckInExitSeatDialog.ExitSeatListener listener) {

        AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "ConfirmBirthday", "紧急出口座位补全信息提示");

        List<CheckInPersonModel> cpList = new ArrayList<>();
        cpList.add(person);

        new CheckInPersonSelectAgeDialog(this, cpList, flightList.get(segmentIndex).flightDate)
                .setOnSelectListener(new CheckInPersonSelectAgeDialog.AgeSelectListener() {
            @Override
            public void onAgesSelected(List<CheckInPersonModel> persons) {
                AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "ConfirmBirthday", "确认");


                person.birthday = persons.get(0).birthday;
                validateBirthday(person, listener);
            }

            @Override
            public void onCancel() {
                AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ChoseSeatPage", "ConfirmBirthday", "取消");

                if (listener != null) {
                    listener.onCancel();
                }
            }
        }).keepExpanded().show();


    }

    /**
     * Takes the paid-seat path only for one flight, one passenger and a SeatModel stored as the
     * button tag; otherwise an agreement dialog leads to submitSeatSelection.
     */
    public void submitCheckIn(boolean isChecked) {
        if (flightList.size() == 1 && passengerGroups.size() == 1 && btn_checkin_submit.getTag() != null) {
            submitWithSeatModel((SeatModel) btn_checkin_submit.getTag());
        } else {
            CheckInSeatUtils.showAgreementDialog(self(), "", () -> submitSeatSelection(), () -> ignoreError());
        }
    }

    /**
     * Stores label and exit value for every passenger, then opens seat selection with segment
     * index 1.
     */
    public void goToNextSegment() {
        for (int i = 0; i < passengerGroups.size(); i++) {
            CheckInPersonModel person = passengerGroups.get(i).get(segmentIndex);
            person.optionV = formatSeatLabel(person.seatNO, person.asrSeat);
            person.isExitSeat = findSeatPrice(person.seatNO);
        }

        CheckInSeatActivity.launch(this, flightList, passengerGroups, 1, false);
    }

    /**
     * No-op used as the declined action of the agreement dialogs.
     */
    private static void ignoreError() {
    }

    private static void ignoreCancel() {
    }



    /**
     * Logs the submit and one route event per flight, then hands all flights and groups to the
     * presenter.
     */
    private void submitSeatSelection() {

        AnalyticsUtils.trackEventAsync("ZJKEY4");
        List<CheckInFlightModel> flights = this.flightList;
        if (flights != null && !flights.isEmpty()) {
            for (int i = 0; i < this.flightList.size(); i++) {
                AnalyticsUtils.trackEventWithValue("ZJKEY6", AppConfigHolder.getAppConfig().getCityName(this.flightList.get(i).org) + "-" + AppConfigHolder.getAppConfig().getCityName(this.flightList.get(i).dst));
            }
        }

        ((SeatSelectPresenter) presenter).submitCheckIn(flightList, passengerGroups);
    }

    /**
     * Builds the paid-seat request from the first flight and the first passenger's first entry,
     * adding price, currency and level from the seat model. The passenger list is keyed by that
     * passenger's tourIndex.
     */
    public void submitWithSeatModel(SeatModel seatModel) {

        String priceLevel = StringUtils2.toSafeString(seatModel.getPriceLevel());//价格等级
        Map<String, Object> requestParams = new HashMap<>();
        //添加航班信息
        List flightInfos = new ArrayList<>();
        Map<String, String> flightMap = new HashMap<>();
        flightMap.put("cardAirline", StringUtils2.toSafeString(passengerGroups.get(0).get(0).cardAirline));
        flightMap.put("tourIndex", StringUtils2.toSafeString(passengerGroups.get(0).get(0).tourIndex));
        flightMap.put("flightDate", StringUtils2.toSafeString(flightList.get(0).flightDate));
        flightMap.put("tourFromTime", StringUtils2.toSafeString(flightList.get(0).tourFromTime));
        flightMap.put("tourToTime", StringUtils2.toSafeString(flightList.get(0).tourToTime));
        flightMap.put("dst", StringUtils2.toSafeString(flightList.get(0).dst));
        flightMap.put("org", StringUtils2.toSafeString(flightList.get(0).org));
        flightMap.put("carrFlightNO", StringUtils2.toSafeString(flightList.get(0).carrFlightNO));
        flightMap.put("flightNO", StringUtils2.toSafeString(flightList.get(0).flightNO));
        flightMap.put("airlineCode", StringUtils2.toSafeString(flightList.get(0).companyCode));
        flightMap.put("cabinType", StringUtils2.toSafeString(passengerGroups.get(0).get(0).cabinType));
        flightMap.put("boardingGateNumber", StringUtils2.toSafeString(passengerGroups.get(0).get(0).boardingGateNumber));
        flightMap.put("boardingTime", StringUtils2.toSafeString(passengerGroups.get(0).get(0).boardingTime));
        flightMap.put("fromTerminal", StringUtils2.toSafeString(flightList.get(0).fromTerminal));
        flightMap.put("toTerminal", StringUtils2.toSafeString(flightList.get(0).toTerminal));
        flightMap.put("seatPriceList",seatPriceList);
        flightMap.put("planeStyle", TextHelper.emptyIfBlank(flightList.get(0).planeStyle));
        flightMap.put("mealCode", TextHelper.emptyIfBlank(flightList.get(0).mealCode));
        flightMap.put("planeCompany", TextHelper.emptyIfBlank(flightList.get(0).planeCompany));
        flightMap.put("planeSize", TextHelper.emptyIfBlank(flightList.get(0).planeSize));
        flightMap.put("formatTime", TextHelper.emptyIfBlank(flightList.get(0).formatTime));
        flightInfos.add(flightMap);
        requestParams.put("checkFlightInfos", flightInfos);
        //添加乘机人信息
        Map<String, List<Map<String, String>>> passengerSeatInfosMap = new HashMap<>();
        List<Map<String, String>> passengerSeatInfos = new ArrayList<>();
        Map<String, String> passengerSeatInfo = new HashMap<>();
        passengerSeatInfo.put("index", "0");
        passengerSeatInfo.put("tKTNumber", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).tKTNumber));
        passengerSeatInfo.put("cardLevel", TextHelper.emptyIfBlank(TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).cardLevel)));           //卡等级
        passengerSeatInfo.put("cabinType", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).cabinType));
        passengerSeatInfo.put("cardID", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).cardID));
        passengerSeatInfo.put("cardAirline", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).cardAirline));
        passengerSeatInfo.put("seatNO", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).seatNO));
        passengerSeatInfo.put("asrSeat", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).asrSeat));
        passengerSeatInfo.put("speicialSvc", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).speicialSvc));
        passengerSeatInfo.put("passengerEnName", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).psrName));
        passengerSeatInfo.put("hostNum", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).hostNum));
        passengerSeatInfo.put("price", StringUtils2.toSafeString(seatModel.getPrice()));
        passengerSeatInfo.put("mileage", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).mileage));
        passengerSeatInfo.put("seatvaluelevel", priceLevel);
        passengerSeatInfo.put("currency", StringUtils2.toSafeString(seatModel.getCurrency()));
        passengerSeatInfo.put("cert_id", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).certNO));
        passengerSeatInfo.put("cert_type", TextHelper.emptyIfBlank(passengerGroups.get(0).get(0).certType));
        passengerSeatInfos.add(passengerSeatInfo);
        passengerSeatInfosMap.put(StringUtils2.toSafeString(passengerGroups.get(0).get(0).tourIndex), passengerSeatInfos);
        requestParams.put("passagerSeatInfos", passengerSeatInfosMap);
        //添加其他信息
        requestParams.put("mobileType", "Android");
        requestParams.put("version", "1");
        requestParams.put("mileageRadito", TextHelper.emptyIfBlank(mileageRatio));

        requestParams.put("appVersion", DeviceUtils.getVersionName());
        UserInfo user = UserSession.getUserInfo();
        if (null != user) {
            requestParams.put("user_id", user.getUserId());
        }
        requestParams.put("cardID", StringUtils2.toSafeString(passengerGroups.get(0).get(0).cardID));
        requestParams.put("mobileNO", StringUtils2.toSafeString(passengerGroups.get(0).get(0).mobileNO));
        requestParams.put("areaCode", StringUtils2.toSafeString(passengerGroups.get(0).get(0).areaCode));
        requestParams.put("payMentMode", payMode);
        requestParams.put("flag", AppConstants.scanState);
        requestParams.put("seatvaluelevel", priceLevel);
        // The seat model's optional value is written onto the first flight before the booking
        // screen receives that flight.
        flightList.get(0).optional = StringUtils2.toSafeString(seatModel.getOptional());

        // The price level doubles as the seat id for the coupon check, and the request is booked
        // only if that check lets the action run.
        checkSeatAvailability(() -> payAndBook(requestParams), priceLevel);
    }

    /**
     * One more agreement dialog stands between the coupon check and the booking screen; declining
     * does nothing.
     */
    private void payAndBook(Map<String, Object> parmsMap) {
        CheckInSeatUtils.showAgreementDialog(self(), "", () -> openBigSpaceBook(parmsMap), () -> ignoreCancel());
    }

    /**
     * Opens the booking screen with the first flight, the first passenger's first entry and the
     * built request.
     */
    private void openBigSpaceBook(Map<String, Object> parmsMap) {
        CheckInBigSpaceBookActivity.start(this, flightList.get(0), passengerGroups.get(0).get(0), parmsMap);
    }



}
