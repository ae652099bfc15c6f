/*
 * Base screen for changing a checked-in passenger's seat and, in a view-only mode, showing that
 * passenger's boarding pass. It reads the flight list and passenger groups from the launching
 * Intent, asks the presenter for the seat map, and leaves drawing and the actual seat submission
 * to subclasses through loadSeatLayout and submitSeats. A tapped or loaded seat goes through
 * onSeatStateChanged, an optional age check, and a confirm dialog in submitExitSeat. From there
 * the presenter's changeSeat is called. Presenter callbacks such as onSeatConfirmed,
 * showSeatLegend, clearSeatSelection and showBoardingPassInfo then update the loading state, the
 * legend, the flight header and the boarding-pass sheet. Every seat and boarding-pass action works
 * on the first passenger of the first group and on the first flight.
 */
package com.zalnolia.talrarix.checkin.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.CheckInPresenter2;
import app.checkin.ui.SeatPickerView;
import app.checkin6.CheckInHelper;
import app.common.JsonUtils;
import app.imageload.ImageLoader;
import app.net.ResponseMap;
import app.util.ListUtils;
import util.MapUtils;
import app.util.SpannedTextFactory;

import butterknife.BindView;
import butterknife.OnClick;

import tooltip.PopupHelper;

import com.talrarix.base.common.seat.SeatCallback;
import com.talrarix.base.common.seat.SeatSelectionView;
import com.talrarix.base.common.widget.seat.SeatLoadingView;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valbedor.mobilepayment.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInBoardingPassActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInChangeSeatActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInChangeSeatOldAcitivity;
import com.zalnolia.talrarix.checkin.adapter.CheckInChangeSeatAdapter;
import com.zalnolia.talrarix.checkin.adapter.SeatColorAdapter;
import com.zalnolia.talrarix.common.bottomsheet.CheckInExitSeatDialog;
import com.zalnolia.talrarix.common.bottomsheet.CheckInPersonSelectAgeDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.HuaweiWalletUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.MemoryUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.zalnolia.talrarix.common.widget.nestedscrollview.NestedScrollChangeView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.CheckInToggleButton;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.shadowadapter.SeatShadowAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import pay.PayActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over the presenter type so that subclasses supply their own CheckInPresenter2 through
 * createPresenter. The class is the view for the presenter's seat callbacks, receives
 * checked-state changes from the seat toggle, and receives SeatCallback events from the seat
 * drawing.
 */
public abstract class BaseChangeSeatActivity<T extends CheckInPresenter2> extends MvpBaseActivity<T>
        implements SeatPickerView, CheckInToggleButton.OnCheckChangeListener, SeatCallback {
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_verivy_code)
    public ImageView iv_verivy_code;
    @BindView(R.id.recycler_view_checkin_header)
    public RecyclerView recycler_view_checkin_header;
    @BindView(R.id.recycler_view_checkin_passanger)
    public RecyclerView recycler_view_checkin_passanger;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_flight_no)
    public AirTextView tv_flight_no;
    @BindView(R.id.tv_flight_no1)
    public AirTextView tv_flight_no1;
    @BindView(R.id.seat_loading_view)
    public SeatLoadingView seat_loading_view;
    @BindView(R.id.ll_bottom_sheet)
    public View ll_bottom_sheet;
    @BindView(R.id.toggle_checkin_seat)
    public CheckInToggleButton toggle_checkin_seat;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollChangeView nest_scroll_view;
    @BindView(R.id.tv_dep_t)
    public TextView tv_dep_t;
    @BindView(R.id.tv_checkin_boardingpass_name)
    public AirTextView tv_checkin_boardingpass_name;
    @BindView(R.id.iv_checkin_boarding_pass_image)
    public ImageView iv_checkin_boarding_pass_image;
    @BindView(R.id.iv_checkinboarding_pass_save)
    public ImageView iv_checkinboarding_pass_save;
    @BindView(R.id.tv_checkinboarding_pass_save)
    public TextView tv_checkinboarding_pass_save;
    @BindView(R.id.ll_checkin_boarding_pass_save)
    public LinearLayout ll_checkin_boarding_pass_save;
    @BindView(R.id.iv_save_wallet)
    public ImageView iv_save_wallet;
    @BindView(R.id.tv_checkin_boarding_pass_tips)
    public TextView tv_checkin_boarding_pass_tips;
    @BindView(R.id.tv_checkin_boardingpass_flighttime_tag)
    public AirTextView tv_checkin_boardingpass_flighttime_tag;
    @BindView(R.id.tv_checkin_boardingpass_flighttime)
    public TextView tv_checkin_boardingpass_flighttime;
    @BindView(R.id.tv_checkin_boardingpass_qfeeg)
    public TextView tv_checkin_boardingpass_qfeeg;
    @BindView(R.id.tv_checkin_boardingpass_ticket_fee)
    public TextView tv_checkin_boardingpass_ticket_fee;
    @BindView(R.id.cl_checkin_boarding)
    View cl_checkin_boarding;
    @BindView(R.id.tv_checkin_boardingpass_boarding_num)
    public TextView tv_checkin_boardingpass_boarding_num;
    @BindView(R.id.tv_checkin_boardingpass_boarding)
    public TextView tv_checkin_boardingpass_boarding;
    @BindView(R.id.tv_checkin_boardingpass_seat_num)
    public TextView tv_checkin_boardingpass_seat_num;
    @BindView(R.id.btn_boarding_upgrade)
    public View btn_boarding_upgrade;
    @BindView(R.id.tv_checkin_boarding_pass_change_seat)
    public AirTextView tv_checkin_boarding_pass_change_seat;
    @BindView(R.id.ll_bottom_sheet_boarding_pass)
    public View ll_bottom_sheet_boarding_pass;
    @BindView(R.id.tv_checkin_boardingpass_cardnum)
    public AirTextView tv_checkin_boardingpass_cardnum;
    @BindView(R.id.tv_checkin_boarding_pass_adc)
    public TextView tv_checkin_boarding_pass_adc;
    @BindView(R.id.tv_checkin_boardingpass_pass)
    AirTextView tv_checkin_boardingpass_pass;
    @BindView(R.id.iv_bottom_close)
    View iv_bottom_close;
    @BindView(R.id.group_checkin_title)
    Group group_checkin_title;
    @BindView(R.id.tv_checkin_boarding_dialog_title)
    TextView tv_checkin_boarding_dialog_title;
    @BindView(R.id.tv_random_seat_hint)
    View tv_random_seat_hint;
    @BindView(R.id.tv_start_airport)
    AirTextView tv_start_air_port;
    @BindView(R.id.tv_end_airport)
    AirTextView tv_end_air_port;
    @BindView(R.id.tv_checkin_boarding_pass_meal)
    AirTextView tv_checkin_boarding_pass_meal;
    @BindView(R.id.ll_parent)
    public LinearLayout ll_parent;
    protected String sessionKey;
    protected CheckInChangeSeatAdapter passengerAdapter;
    protected SeatColorAdapter headerAdapter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Filled from the "passangerList" extra in handleIntent. Code in this class reads only group
     * 0, and nearly always its first passenger.
     */
    protected List<List<CheckInPersonModel>> passengerGroups;
    /**
     * Filled from the "flightList" extra. Only element 0 is read, so the list must not be empty.
     */
    protected List<CheckInFlightModel> flightList;
    protected Handler handler;
    protected List<Map<String, Object>> seatMapList;
    /**
     * Read once from the "onlyView" extra. When true, the boarding-pass sheet is used and the seat
     * sheet is hidden; when false, the reverse holds.
     */
    protected boolean onlyView;
    /**
     * Set only when onlyView is false. onSeatMapReady dereferences it only in that case.
     */
    protected MyBottomSheetBehavior<View> sheetBehavior;
    /**
     * Set only when onlyView is true. The close click checks it for null, because it stays null in
     * seat-change mode.
     */
    protected BottomSheetBehavior<View> boardingPassSheetBehavior;
    private PopupHelper popupHelper;
    /**
     * Wallet URL saved by showWalletPass so that onActivityResult can open it again once the
     * request with code 878 returns OK.
     */
    private String huaweiAssignSchema = "";

    /**
     * Builds the id sent for the wallet pass from the first passenger's ticket number and the
     * first flight's origin, with the origin upper-cased. For example, tKTNumber "0001" and org
     * "abc" give "0001-ABC".
     */
    private String buildInstanceId() {
        return StringUtils2.toSafeString(passengerGroups.get(0).get(0).tKTNumber) + "-"
                + StringUtils2.toSafeString(flightList.get(0).org).toUpperCase();
    }

    /**
     * Lets the exit-seat dialog's confirm action run a continuation that may be absent.
     */
    private static void invokeCallback(PayActionListener callback) {
        if (callback != null) {
            callback.onAction();
        }
    }

    /**
     * Keeps the seat thumbnail in step with the nested scroll view by passing along only the
     * vertical offset.
     */
    private void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        showSeatCount(scrollY);
    }

    private static void onPassengerChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }

    private static void doNothing() {
    }

    /**
     * Returning true consumes every touch on the seat bottom sheet, so touches there never reach
     * the views behind it.
     */
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    private void jumpToPermissionSettings() {
        ActivityNavigator.jumpByCode(this);
    }

    /**
     * Continuation used after the age picker has supplied a birthday. It goes to the same confirm
     * step as confirmExitSeat.
     */
    private void retryExitSeat(String seatNo, String extraSeat, String seatTag) {
        submitExitSeat(seatNo, extraSeat, seatTag);
    }

    private void confirmExitSeat(String seatNo, String extraSeat, String seatTag) {
        submitExitSeat(seatNo, extraSeat, seatTag);
    }

    /**
     * Opens the seat-upgrade flow. The model's upgrade map is round-tripped through JSON to get a
     * ResponseMap.
     */
    private void onUpgradeClick(CheckInBPModel model, View view) {
        CheckInHelper.openSeatUpgrade(self(), model,
                ResponseMap.fromJson(JsonUtils.toJson(model.getUpgMap())), 1);
    }

    /**
     * The EMD tip is checked first; when it shows, the free-seat tip is not considered. The
     * free-seat tip is shown only if the seat controller knows the seat. A true result tells
     * submitExitSeat's confirm handler to stop before submitting.
     */
    private boolean showSeatTipIfNeeded(String seatNo) {
        if (passengerGroups.get(0).get(0).showSeatEmdTip(seatNo)) {
            DialogUtils.showAlertMessage(self(), passengerGroups.get(0).get(0).seatEmdTip);
            return true;
        } else if (getSeatController().getSeatModel(seatNo) != null
                && passengerGroups.get(0).get(0).showSeatFreeTip(seatNo)) {
            DialogUtils.showAlertMessage(self(), passengerGroups.get(0).get(0).seatFreeTip);
            return true;
        }
        return false;
    }

    /**
     * Sends the built instance id to the presenter's wallet query. showWalletPass is the view
     * callback that acts on a wallet pass model.
     */
    private void saveToWallet() {
        Map<String, Object> params = new HashMap<>();
        params.put("instanceId", buildInstanceId());
        presenter.queryPassWallet(params);
    }

    protected abstract T createPresenter();

    protected abstract void loadSeatLayout();

    /**
     * 当前显示的座位图
     */
    public abstract SeatSelectionView getSeatController();

    /**
     * 座位缩略图跟随滚动位置
     */
    public abstract void showSeatCount(int scrollY);

    /**
     * 检查年龄问题
     */
    public void checkAgeBeforeExit(PayActionListener payActionListener) {
        // An out-of-range age shows a warning and drops the continuation. Otherwise the exit-seat
        // dialog runs the continuation on confirm and does nothing on its other action.
        if (!isAgeValid(passengerGroups.get(0).get(0).birthday)) {
            DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.checkin_age_not_allow_change_seat))
                    .setTitle(getString(R.string.warm_tip)));
        } else {
            CheckInExitSeatDialog.show(self(), () -> invokeCallback(payActionListener),
                    () -> doNothing());
        }
    }

    public void selectPassengerAgeThen(final PayActionListener payActionListener) {
        // The age dialog gets the whole first group and the first flight's date so that ages can
        // be worked out for that day.
        new CheckInPersonSelectAgeDialog(this, passengerGroups.get(0), flightList.get(0).flightDate)
                .setOnSelectListener(new CheckInPersonSelectAgeDialog.AgeSelectListener() {
                    @Override
                    public void onAgesSelected(List<CheckInPersonModel> list) {
                        // Only the first selected birthday is copied, and only to the first
                        // passenger. The age check then runs again, this time with a known
                        // birthday.
                        passengerGroups.get(0).get(0).birthday = list.get(0).birthday;
                        checkAgeBeforeExit(payActionListener);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    protected abstract void submitSeats(List<String> seats);

    // Exit-row seats are only allowed for passengers aged 15 to 64 on the flight date.
    public boolean isAgeValid(String birthday) {
        int age = DateUtils.calculateAge(birthday, flightList.get(0).flightDate);
        return age >= 15 && age < 65;
    }

    public String getBirthday(int index) {
        // Returns the first passenger of the given group's birthday. When it is blank, the method
        // tries to derive it and caches the result on the model.
        CheckInPersonModel checkInPersonModel = passengerGroups.get(index).get(0);
        if (TextHelper.isBlankOrNull(checkInPersonModel.birthday)) {
            // Only cert types "N" and "C" can yield a birthday. Any other type returns an empty
            // string, which makes callers ask for the age instead.
            if (!"N".equals(checkInPersonModel.certType) && !"C".equals(checkInPersonModel.certType)) {
                return "";
            }
            // Takes characters 6-9, 10-11 and 12-13 of certNO as year, month and day. For example,
            // "XXXXXX19900307XXXX" gives "1990-03-07". certNO must have at least 14 characters.
            checkInPersonModel.birthday = checkInPersonModel.certNO.substring(6, 10) + '-' + checkInPersonModel.certNO.substring(10, 12) + '-' + checkInPersonModel.certNO.substring(12, 14);
        }
        return checkInPersonModel.birthday;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        DialogUtils.init();
    }

    @Override
    public void onSeatClicked(int adapterPosition, String seatNumber, int row, int column, String addStr) {
        // A tap on the seat map always asks for confirmation, with an empty extra-seat value.
        onSeatStateChanged(seatNumber, "", row, column, true, addStr);
    }

    public void refreshSeatHeader() {
        // Creates the passenger list adapter and its vertical layout only on the first call. Later
        // calls just swap in the current passengerGroups.
        if (passengerAdapter == null) {
            passengerAdapter = new CheckInChangeSeatAdapter(R.layout.item_checkin_seat_passanger, null, 0, false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_view_checkin_passanger.setLayoutManager(linearLayoutManager);
            recycler_view_checkin_passanger.setAdapter(passengerAdapter);
            passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> onPassengerChildClick(adapter, view, position));
        }
        passengerAdapter.setNewData(passengerGroups);
    }

    @Override
    public void onSeatStateChanged(String seatNumber, String numberStr, int row, int column,
                                   boolean needConfirm, String waitInfo) {
        // A blank seat number is ignored. So is a seat that is one of the space-separated seats of
        // the passenger's current seatNO, which is treated as already held.
        if (!TextHelper.isBlankOrNull(seatNumber)) {
            if (!Arrays.asList(StringUtils2.toSafeString(passengerGroups.get(0).get(0).seatNO).split(" ")).contains(seatNumber)) {
                // A confirmed choice first needs a birthday, because the exit-seat age rule
                // depends on it. Without a confirmed choice the method goes straight to the seat
                // confirm dialog.
                if (needConfirm) {
                    // Index 0 means the first passenger of the first group. getBirthday may fill
                    // the birthday from certNO as a side effect.
                    if (TextHelper.isBlankOrNull(getBirthday(0))) {
                        selectPassengerAgeThen(
                                () -> retryExitSeat(seatNumber, numberStr, waitInfo));
                    } else {
                        checkAgeBeforeExit(() -> confirmExitSeat(seatNumber, numberStr, waitInfo));
                    }
                } else {
                    submitExitSeat(seatNumber, numberStr, waitInfo);
                }
            }
        }
    }

    /**
     * 显示登机时间
     */
    public void showBoardingTime(CheckInBPModel model, String boardStream, String flightTime) {
        // flightTime must match "yyyy-MM-dd HH:mm". The parsed instant is used both for the shown
        // boarding time and for the time-to-departure check.
        Date date = DateUtils.parseDateWithPattern(flightTime, "yyyy-MM-dd HH:mm");
        long flightTimeMillis = date.getTime();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date(flightTimeMillis));
        // The AM/PM marker comes from a calendar in the default time zone and is appended to the
        // hour-minute text. For example, 14:30 shows as the formatted time followed by " PM".
        String s = calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
        tv_checkin_boardingpass_boarding_num.setText(DateUtils.formatWith(new Date(flightTimeMillis),
                DateUtils.createHourMinuteFormat()) + " " + s);
        String ifverificationseal = StringUtils2.toSafeString(model.getIf_verificationseal());
        long currentTime = System.currentTimeMillis();
        // Minutes until the flight time, cut toward zero. For example, a flight at 14:30 seen at
        // 09:00 gives 330, so the image loads when boardStream is present and if_verificationseal
        // is "1". A flight time already in the past gives a negative value, which also passes the
        // check.
        long diffTime = (flightTimeMillis - currentTime) / (60 * 1000);

        // Only within 8 hours before the flight time
        if (!TextHelper.isBlankOrNull(boardStream) && ("1").equals(ifverificationseal) && diffTime < 480) {
            presenter.loadBoardingPassImage(model);
        }
    }

    /**
     * 显示换回登机牌的时候登机牌显示 提示语等的状态
     */
    public void showBoardingPassStatus(CheckInBPModel model, String boardStream, String adcCode) {
        // A blank boardStream means no pass code is available. In that case a tip text is chosen
        // and the image and all save controls are hidden.
        if (TextHelper.isBlankOrNull(boardStream)) {
            String notSupportMsg = StringUtils2.toSafeString(model.getNotSupportMsg());
            // With no ADC code, or with "OK", the not-supported message is shown. Any other code
            // shows the model's prompt instead. A blank message leaves the tips view unchanged.
            if (TextHelper.isBlankOrNull(adcCode) || ("OK").equals(adcCode)) {
                if (!TextHelper.isBlankOrNull(notSupportMsg)) {

                    TextLinkUtils.getInstance().setDefaultLinkText(this, tv_checkin_boarding_pass_tips,
                            notSupportMsg);
                }
            } else {
                String prompt = StringUtils2.toSafeString(model.getPrompt());
                if (!TextHelper.isBlankOrNull(prompt)) {
                    TextLinkUtils.getInstance().setDefaultLinkText(this, tv_checkin_boarding_pass_tips,
                            prompt);
                }
            }

            iv_checkin_boarding_pass_image.setVisibility(View.GONE);
            iv_checkinboarding_pass_save.setVisibility(View.GONE);
            // The save label text is replaced even though its container is hidden on the next
            // line.
            tv_checkinboarding_pass_save.setText(getString(R.string.checkin_travel_change_ticket_tips));
            ll_checkin_boarding_pass_save.setVisibility(View.GONE);
            iv_save_wallet.setVisibility(View.GONE);

        } else {
            String prompt = StringUtils2.toSafeString(model.getPrompt());
            if (!TextHelper.isBlankOrNull(prompt)) {
                TextLinkUtils.getInstance().setDefaultLinkText(this, tv_checkin_boarding_pass_tips,
                        prompt);
            }
            // The wallet button appears only when the model allows it and the wallet app is
            // installed. With the flag set but no app, the save controls keep their current
            // visibility.
            if ("1".equals(TextHelper.emptyIfBlank(model.getIf_addwallet()))) {
                if (HuaweiWalletUtils.isHuaweiWalletInstalled()) {
                    ll_checkin_boarding_pass_save.setVisibility(View.GONE);
                    iv_save_wallet.setVisibility(View.VISIBLE);
                }
            } else {
                ll_checkin_boarding_pass_save.setVisibility(View.GONE);
                iv_save_wallet.setVisibility(View.GONE);
            }
            // Asks for the QR image at 180 dp converted to pixels for this device.
            presenter.loadQrImage(boardStream, DensityUtils2.dp2px(this, 180.0F));

        }

    }

    @Override
    public void refreshSeats() {
        // Reloads by starting CheckInChangeSeatOldAcitivity with the same data and seat index 0,
        // then closing this screen.
        CheckInChangeSeatOldAcitivity.launch(this, flightList, passengerGroups, 0, onlyView);
        finish();
    }

    @Override
    public void onSeatsLoaded(List<String> seats) {
        AnalyticsUtils.trackEventAsync("ZJE5");
        // Uses only the first loaded seat, with no confirmation, so the seat goes straight to the
        // confirm dialog in submitExitSeat. The list must not be empty.
        onSeatStateChanged(seats.get(0), "", 0, 0, false, "");
    }

    @Override
    public void showSeatSelection(SeatWrapModel seatWrapModel, SeatWrapModel seatWrapModel1, String seatNumber,
                                  List<Map<String, Object>> seatList) {

    }

    @Override
    public void showSeatOptions(List<SeatWrapModel> seatWrapModels,
                                List<SeatWrapModel> seatWrapModels1,
                                List<Map<String, Object>> availableSeatTypes, String seatNumber) {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter must be attached before any presenter call below. The method ends with
        // querySeatMap.
        createPresenter().attachView(this);
        handler = new Handler();
        nest_scroll_view.setScrollLis((scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY));
        toggle_checkin_seat.setOnCheckChageListener(this);
        onlyView = intent.getBooleanExtra("onlyView", false);
        // Consumes touches on the seat sheet so they do not pass through to the seat map
        // underneath.
        ll_bottom_sheet.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        // Both extras are cast without checks and must be present. flightList.get(0) on the next
        // line requires at least one flight.
        flightList = (List<CheckInFlightModel>) intent.getSerializableExtra("flightList");
        passengerGroups = (List<List<CheckInPersonModel>>) intent.getSerializableExtra("passangerList");
        CheckInFlightModel flightModel = flightList.get(0);
        // Seat-change mode shows the collapsible seat sheet. View-only mode hides it and sets up
        // the boarding-pass sheet with the terminal, the flight title and the airline-icon header.
        if (!onlyView) {
            sheetBehavior = MyBottomSheetBehavior.from(ll_bottom_sheet);
            ll_bottom_sheet_boarding_pass.setVisibility(View.GONE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            boardingPassSheetBehavior = BottomSheetBehavior.from(ll_bottom_sheet_boarding_pass);
            ll_bottom_sheet.setVisibility(View.GONE);
            boardingPassSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            String fromTerminal = StringUtils2.toSafeString(flightModel.fromTerminal);
            tv_dep_t.setText(fromTerminal);
            tv_checkin_boarding_dialog_title.setText(TextBuilderUtils.fromAirlineIcon(flightModel.companyCode)
                    .setDrawableRes(FlightTextUtils.getNetIconRes(BaseChangeSeatActivity.this, flightModel.companyCode)).setImageCircle(true)
                    .setText(flightModel.carrFlightNO)
                    .setText(" | ")
                    .setText(flightModel.flightDate).build());
            tv_checkin_boardingpass_name.setTextColor(ContextCompat.getColor(this, R.color.color_222));
            tv_checkin_boardingpass_name.setText(TextBuilderUtils.fromAirlineIcon("icon")
                    .setDrawableRes(FlightTextUtils.getNetIconRes(BaseChangeSeatActivity.this, flightModel.companyCode)).setImageCircle(true)
                    .setText(getString(R.string.root_title_boarding_pass)).build());
            // Collapsing the boarding-pass sheet restores the compact header: passenger name under
            // the icon title, transparent background, close button and title group hidden.
            // Expanding switches to the full title through showBoardingPassTitle.
            boardingPassSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        iv_bottom_close.setVisibility(View.GONE);
                        group_checkin_title.setVisibility(View.GONE);
                        ll_bottom_sheet_boarding_pass.setBackgroundColor(ContextCompat.getColor(BaseChangeSeatActivity.this, R.color.transparent));
                        tv_checkin_boardingpass_pass.setText(passengerGroups.get(0).get(0).psrName);
                        tv_checkin_boardingpass_name.setTextColor(ContextCompat.getColor(BaseChangeSeatActivity.this, R.color.color_222));
                        tv_checkin_boardingpass_name.setText(TextBuilderUtils.fromAirlineIcon("icon")
                                .setDrawableRes(FlightTextUtils.getNetIconRes(BaseChangeSeatActivity.this, flightModel.companyCode)).setImageCircle(true)
                                .setText(getString(R.string.root_title_boarding_pass)).build());
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        showBoardingPassTitle();
                    }
                }
            });
        }
        // The toolbar title is "origin city-destination city" taken from the app config.
        String orgName = AppConfigHolder.getAppConfig().getCityName(flightModel.org);
        String dstName = AppConfigHolder.getAppConfig().getCityName(flightModel.dst);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, orgName + '-' + dstName);
        tv_toolbar_title.setTextSize(16F);
        refreshSeatHeader();
        // The last argument tells the presenter whether this screen is the older change-seat
        // activity.
        presenter.querySeatMap(flightModel, passengerGroups.get(0).get(0), this instanceof CheckInChangeSeatOldAcitivity);

    }

    /**
     * Full boarding-pass header used when the sheet is expanded. Name and label swap places
     * compared with the collapsed state, and the text turns white on the title colour.
     */
    public void showBoardingPassTitle() {
        tv_checkin_boardingpass_name.setText(passengerGroups.get(0).get(0).psrName);
        tv_checkin_boardingpass_pass.setText(getString(R.string.title_boarding_pass));
        tv_checkin_boardingpass_name.setTextColor(ContextCompat.getColor(BaseChangeSeatActivity.this, R.color.white));
        ll_bottom_sheet_boarding_pass.setBackgroundColor(ContextCompat.getColor(BaseChangeSeatActivity.this, R.color.color_boarding_pass_title));
        iv_bottom_close.setVisibility(View.VISIBLE);
        group_checkin_title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 878 reopens the wallet URL. Other results and codes
        // are left to the superclass.
        if (resultCode == RESULT_OK && requestCode == 878) {
            HuaweiWalletUtils.openUrl(this,huaweiAssignSchema);
        }
    }

    @OnClick({R.id.ll_checkin_boarding_pass_save, R.id.iv_save_wallet, R.id.iv_bottom_close, R.id.tv_checkin_boarding_pass_flight_details,
            R.id.tv_checkin_boarding_pass_cancel_checkin, R.id.tv_checkinboard_exit_save, R.id.btn_checkin_submit, R.id.tv_checkin_boarding_pass_change_seat})
    public void onViewClick(View view) {
        // Each branch that calls the presenter or opens another screen first returns when
        // getImmersionEnabled() is true. The one exception is the flight-details tracking event,
        // which is sent before that check.
        switch (view.getId()) {
            case R.id.tv_checkinboard_exit_save:
            case R.id.tv_checkin_boarding_pass_cancel_checkin:
                if (getImmersionEnabled()) {
                    return;
                }
                AnalyticsUtils.trackEventAsync("ZJKEY17");
                AnalyticsUtils.trackEventAsync("ZJKEY20");
                AnalyticsUtils.trackEventAsync("ZJKEY21");
                String tittle = getString(R.string.checkin_exit_seat_hint2);
                // A passenger who already has an extra seat gets a different dialog title.
                if (!TextHelper.isBlankOrNull(passengerGroups.get(0).get(0).extraSeat)) {
                    tittle = getString(R.string.checkin_his_has_exit_seat);
                }
                DialogUtils.showConfirm(this, new DialogInfoModel(tittle, getString(R.string.checkin_select_exit_seat_hint), getString(R.string.checkin_select_exit_seat_hint1)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Building and tracking the route label is wrapped so that an exception
                        // there cannot stop the check-in submission that follows.
                        try {
                            CheckInFlightModel flightModel = flightList.get(0);
                            String string2 = AppConfigHolder.getAppConfig().getCityName(flightModel.org) + "-"
                                    + AppConfigHolder.getAppConfig().getCityName(flightModel.dst);
                            AnalyticsUtils.trackEventWithValue("ZJKEY22", string2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        presenter.submitCheckIn(flightList.get(0), passengerGroups.get(0).get(0));

                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.tv_checkin_boarding_pass_flight_details:
                AnalyticsUtils.trackEventAsync("ZJE4");
                // The tracking event above is sent even when this early return then stops the
                // navigation.
                if (getImmersionEnabled()) {
                    return;
                }
                // The flight-details screen gets an empty company id and null-safe date, flight
                // number, origin and destination from the first flight.
                CheckInFlightModel flightModel = flightList.get(0);
                ObteRixModel.ObteRixBean obteRixBean = new ObteRixModel.ObteRixBean();
                obteRixBean.setCompanyId("");
                obteRixBean.setDate(StringUtils2.toSafeString(flightModel.flightDate));
                obteRixBean.setFlightNum(StringUtils2.toSafeString(flightModel.carrFlightNO));
                obteRixBean.setOrg(StringUtils2.toSafeString(flightModel.org));
                obteRixBean.setDst(StringUtils2.toSafeString(flightModel.dst));
                ObteRixDetailsActivity.startForResult(this, obteRixBean, "0", true);

                break;
            case R.id.ll_checkin_boarding_pass_save:
                // Saves a snapshot of the boarding-pass layout's drawing cache as an image.
                ImageUtils2.saveImage(BaseChangeSeatActivity.this, ImageUtils2.getDrawingCacheBitmap(cl_checkin_boarding));
                break;
            case R.id.btn_checkin_submit:
                if (getImmersionEnabled()) {
                    return;
                }
                presenter.queryBoardingPass(flightList.get(0), passengerGroups.get(0).get(0));
                break;
            case R.id.tv_checkin_boarding_pass_change_seat:
                // showBoardingPassInfo marks this view as selected when the model forbids seat
                // changes. A selected view ignores clicks.
                if (tv_checkin_boarding_pass_change_seat.isSelected()) {
                    return;
                }
                CheckInChangeSeatActivity.launch(this, flightList, passengerGroups, 0, false);
                break;
            case R.id.iv_bottom_close:
                if (boardingPassSheetBehavior != null) {
                    boardingPassSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.iv_save_wallet:
                saveToWallet();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSeatMapReady() {
        // The seat layout is drawn only after the toggle is shown. In seat-change mode the seat
        // sheet then opens fully.
        toggle_checkin_seat.setShowStatus(true);
        loadSeatLayout();
        if (!onlyView) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void showSeatMapImage(Bitmap bitmap) {
        iv_checkin_boarding_pass_image.setImageBitmap(bitmap);
    }

    @Override
    public void showSeatBoardingPass(CheckInBPModel boardingPassModel) {
        // Hands the boarding pass to its own screen and closes this one.
        CheckInBoardingPassActivity.launch(this, boardingPassModel);
        finish();
    }

    @Override
    public void showBoardingPassInfo(CheckInBPModel model) {
        // Fills the boarding-pass sheet from the model and the first flight. It then shows status,
        // ADC and boarding time, in that order, and expands the sheet if it exists.
        ll_bottom_sheet_boarding_pass.setVisibility(View.VISIBLE);
        CheckInFlightModel flightModel = flightList.get(0);
        String orgName = AppConfigHolder.getAppConfig().getAirportName(flightModel.org);
        String dstName = AppConfigHolder.getAppConfig().getAirportName(flightModel.dst);
        tv_start_air_port.setText(orgName + StringUtils2.formatTerminal(model.getFromTerminal()));
        tv_end_air_port.setText(dstName + StringUtils2.formatTerminal(model.getToTerminal()));
        // A blank card airline falls back to the generic frequent-flyer label. The line then reads
        // airline, card number, two spaces, card level, a space and level.
        String cardAirline = TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.getCardAirline()))
                ? getString(R.string.frequent_flyer_card) : StringUtils2.toSafeString(model.getCardAirline());
        tv_checkin_boardingpass_cardnum.setText(cardAirline + StringUtils2.toSafeString(model.getCardNo()) + "  "
                + StringUtils2.toSafeString(model.getCardlevel()) + " " + StringUtils2.toSafeString(model.getLevel()));
        String gateNumber = StringUtils2.toSafeString(model.getBoardingGateNumber());
        // The value "????" from the model is replaced with a gate-pending text. Any other gate
        // value is shown as given.
        String gateText = "????".equals(gateNumber) ? getString(R.string.checkin_gate_pending) : gateNumber;
        tv_checkin_boardingpass_boarding.setText(gateText);
        // "0" disables the change-seat link by selecting it and greying its text. The code here
        // never clears that state.
        if ("0".equals(model.isChangeSeats())) {
            tv_checkin_boarding_pass_change_seat.setSelected(true);
            tv_checkin_boarding_pass_change_seat.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        }
        // Seat and extra seat are joined into one string by CheckInHelper.
        tv_checkin_boardingpass_seat_num.setText(CheckInHelper.joinWithSeparator(model.getSeatNO(), model.getExtraSeat()));
        popupHelper = new PopupHelper();
        // Any non-blank seat-state value makes the random-seat hint visible. A blank value leaves
        // the hint as it was.
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(model.getSitVarState()))) {
            tv_random_seat_hint.setVisibility(View.VISIBLE);
        }
        // Base fare, taxes and boarding number go into these three views. The fare tag shows the
        // currency code through a format string.
        tv_checkin_boardingpass_flighttime.setText(StringUtils2.toSafeString(model.getBaseFare()));
        tv_checkin_boardingpass_qfeeg.setText(StringUtils2.toSafeString(model.getTaxes()));
        tv_checkin_boardingpass_ticket_fee.setText(StringUtils2.toSafeString(model.getBoardingNumber()));
        String boardStream = StringUtils2.toSafeString(model.getBoardStream());
        String adcCode = StringUtils2.toSafeString(model.getAdcCode());
        tv_checkin_boardingpass_flighttime_tag.setText(String.format(getString(R.string.checkin_fare_currency_format),
                StringUtils2.toSafeString(model.getCurrencyCode())));
        // The upgrade button appears only when the model's upgrade map has entries, and its click
        // opens the upgrade flow for this model.
        if (MapUtils.hasEntries(model.getUpgMap())) {
            btn_boarding_upgrade.setVisibility(View.VISIBLE);
            btn_boarding_upgrade.setOnClickListener(view -> onUpgradeClick(model, view));
        } else {
            btn_boarding_upgrade.setVisibility(View.GONE);
        }
        String flightTime = StringUtils2.toSafeString(model.getFlightTime());
        showBoardingPassStatus(model, boardStream, adcCode);
        showAdcStatus(model, adcCode);
        showBoardingTime(model, boardStream, flightTime);
        // Is null in seat-change mode, so in that mode the sheet is not expanded and its header
        // stays unchanged.
        if (boardingPassSheetBehavior != null) {
            boardingPassSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            showBoardingPassTitle();
        }
    }

    @Override
    public void showSeatMessage(String message) {
        // The message is passed to the image loader as the image source for the code image view.
        ImageLoader.getInstance().loadSimple(this, message, this.iv_verivy_code);
    }

    @Override
    public void showSeatWarning(String message) {
        // A blank message falls back to a generic error text.
        DialogUtils.showAlertMessage(this, TextHelper
                .isBlankOrNull(message) ? getString(R.string.checkin_error_set_error) : message);
        List<String> stringList = new ArrayList<>();
        // Resubmits the first passenger's current seat, plus the extra seat when present, so the
        // drawing goes back to the held seats.
        String seatNo = StringUtils2.toSafeString(this.passengerGroups.get(0).get(0).seatNO);
        stringList.add(seatNo);
        String extraSeat = this.passengerGroups.get(0).get(0).extraSeat;
        if (!TextHelper.isBlankOrNull(extraSeat)) {
            stringList.add(StringUtils2.toSafeString(extraSeat));
        }
        this.submitSeats(stringList);
    }

    @Override
    public void finishSeatSelection() {
        // After the alert is acknowledged, the callback calls ActivityNavigator.jumpByCode.
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.checkin_select_exits_seat_no),
                () -> jumpToPermissionSettings());
    }

    @Override
    public void onSeatConfirmed() {
        // The placeholder animation only runs when enough memory is available
        if (MemoryUtils.getAvailableMemoryMb() > 1200) {
            // Starts the placeholder animation on the second flight-number view and puts a shadow
            // adapter in the header list. showSeatLegend later puts the real legend adapter back.
            tv_flight_no1.setEndColor(0xe9);
            tv_flight_no1.setRgb(0x0e, 0x17, 0x2a);
            tv_flight_no1.setState(10);
            tv_flight_no1.setRange(1, 0);
            tv_flight_no1.startAnimation();
            recycler_view_checkin_header.setAdapter(SeatShadowAdapter.create());
            seat_loading_view.showLoading();
        } else {
            // On low memory the animation is skipped, and a loading dialog and the empty state are
            // used instead.
            tv_flight_no1.setVisibility(View.GONE);
            InstanceProvider.getInstance().showLoadingDialog(this);
            showEmpty();
        }
    }

    @Override
    public void clearSeatSelection() {
        // Undoes both branches of onSeatConfirmed: it stops loading, closes dialogs, hides the
        // seat loader and stops and hides the animated flight-number view.
        this.setLoading(false);
        InstanceProvider.getInstance().dismissAllDialogs();
        this.seat_loading_view.hideLoading();
        this.tv_flight_no1.stopAnimation();
        this.tv_flight_no1.setVisibility(View.GONE);
        CheckInFlightModel flightModel = this.flightList.get(0);
        // The first two characters of the flight number choose the airline icon. For example,
        // "AB1234" gives "AB". The flight number must have at least two characters.
        String carraFlightNo = StringUtils2.toSafeString(flightModel.carrFlightNO).substring(0, 2);

        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromAirlineIcon(carraFlightNo).setDrawableRes(FlightTextUtils.getNetIconRes(BaseChangeSeatActivity.this, carraFlightNo));
        spanBuilder2.setText(StringUtils2.toSafeString(flightModel.carrFlightNO));
        // netFlag "W" adds a green wifi icon and "I" adds a grey one. Any other value adds no
        // icon.
        if ("W".equals(flightModel.netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.ic_wifi_green, true);
        } else if ("I".equals(flightModel.netFlag)) {
            spanBuilder2.setText(" ");
            spanBuilder2.setText("wifi").setDrawableRes(R.drawable.ic_wifi_gray, true);
        }
        spanBuilder2.setText(" | ");
        // Header layout: icon and flight number, optional wifi, " | ", date and departure time, "
        // | ", cabin class if present, then a space before the plane type.
        spanBuilder2.setText(StringUtils2.toSafeString(flightModel.flightDate) + ' ' + TextHelper.emptyIfBlank(flightModel.tourFromTime));
        spanBuilder2.setText(" | ");
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(flightModel.tourClassString))) {
            spanBuilder2.setText(StringUtils2.toSafeString(flightModel.tourClassString));
        }
        spanBuilder2.setText(" ");
//机型信息
        if (!TextHelper.isBlankOrNull(flightModel.getPlaneStyle()) && !"--".equals(flightModel.getPlaneStyle())) {
            // The plane type is shown with its size name in brackets when one exists. It is
            // underlined on a white background, and it links to the plane web page only when a URL
            // is set.
            if (!TextHelper.isBlankOrNull(flightModel.getPlaneSizeName())) {
                spanBuilder2.setText(flightModel.getPlaneStyle() + "(" + flightModel.getPlaneSizeName() + ")")
                        .setBackgroundColor(Color.WHITE).setUnderline();
            } else {
                spanBuilder2.setText(flightModel.getPlaneStyle()).setBackgroundColor(Color.WHITE).setUnderline();
            }
            if (!TextHelper.isBlankOrNull(flightModel.flightModelURL)) {
                spanBuilder2.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.startWithTitle(BaseChangeSeatActivity.this, flightModel.flightModelURL, getString(R.string.root_title_plane_company));
                    }
                });
            }

        }
        tv_flight_no.setText(spanBuilder2.build());
        // Without LinkMovementMethod the ClickableSpan on the plane type would not receive taps.
        tv_flight_no.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //提交选座后显示可退出的一些信息
    public void submitExitSeat(String seatNo, String extraSeat, String isExitSeat) {
        // The exit-seat value is stored on the first passenger before the dialog opens. The
        // confirm handler sets it to "N" once the seat goes ahead.
        this.passengerGroups.get(0).get(0).isExitSeat = isExitSeat;
        AnalyticsUtils.trackEventAsync("ZJF1");
        String seatText;
        AnalyticsUtils.trackEventAsync("ZJKEY18");
        // The dialog text joins seat and extra seat with a space. For example, "12A" and "12B"
        // give "12A 12B", and that same string is sent to changeSeat.
        if (StringUtils.isNotEmpty(extraSeat)) {
            StringBuilder sb = new StringBuilder();
            sb.append(seatNo);
            sb.append(" ");
            sb.append(extraSeat);
            seatText = sb.toString();
        } else {
            seatText = seatNo;
        }
        DialogInfoModel dialogInfoModel = new DialogInfoModel("", String.format(getString(R.string.checkin_select_exit_seat_label),new Object[]{seatText}), getString(R.string.checkin_select_exit_seat_on), getString(R.string.checkin_select_exit_seat_off), true);
        // The dialog can be closed only with its two buttons, so one of the two handlers below
        // always runs.
        dialogInfoModel.setCancel(false);
        dialogInfoModel.isTouchSide = false;
        // Final copies for the anonymous listener. The seat pieces go to submitSeats and the
        // joined text goes to the presenter.
        final String confirmSeatText = seatText;
        final String confirmSeatNo = seatNo;
        final String confirmExtraSeat = extraSeat;
        DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // A seat tip that needs to be shown stops the confirm. In that case no seat is
                // submitted or changed.
                if (!BaseChangeSeatActivity.this.showSeatTipIfNeeded(confirmSeatNo)) {
                    BaseChangeSeatActivity.this.passengerGroups.get(0).get(0).isExitSeat = "N";
                    AnalyticsUtils.trackEventAsync("ZJF2");
                    AnalyticsUtils.trackEventAsync("ZJKEY19");
                    List<String> stringList = new ArrayList<>();
                    stringList.add(confirmSeatNo);
                    if (!TextHelper.isBlankOrNull(confirmExtraSeat)) {
                        stringList.add(confirmExtraSeat);
                    }
                    // The drawing is updated with the new seats before the presenter is asked to
                    // change the seat.
                    BaseChangeSeatActivity.this.submitSeats(stringList);
                    BaseChangeSeatActivity.this.presenter.changeSeat(BaseChangeSeatActivity.this.flightList.get(0), BaseChangeSeatActivity.this.passengerGroups.get(0).get(0), confirmSeatText);
                }
            }

            @Override
            public void cancel() {
                // When the passenger has no extra seat, cancelling redraws the current seat. When
                // an extra seat exists, cancelling leaves the drawing as it is.
                if (TextHelper.isBlankOrNull(BaseChangeSeatActivity.this.passengerGroups.get(0).get(0).extraSeat)) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add(StringUtils2.toSafeString(BaseChangeSeatActivity.this.passengerGroups.get(0).get(0).seatNO));
                    BaseChangeSeatActivity.this.submitSeats(stringList);
                }
            }
        });
    }

    @Override
    public void showWalletPass(HWPassWalletModel hwPassWalletModel) {
        // An "UPD" operation opens the wallet URL directly; any other operation adds the pass. In
        // both cases the URL is kept for onActivityResult.
        if (TextHelper.contentEquals3(hwPassWalletModel.operType, "UPD")) {
            HuaweiWalletUtils.openUrl(this,hwPassWalletModel.urlHuaweiAssignSchema);
        } else {
            HuaweiWalletUtils.addToHuaweiWallet(this,hwPassWalletModel);
        }
        huaweiAssignSchema = hwPassWalletModel.urlHuaweiAssignSchema;
    }

    /**
     * 表示adc是否可以出值机
     */
    public void showAdcStatus(CheckInBPModel model, String adcCode) {
        // A blank code leaves the ADC label untouched. "OK" and "COK" get their own text and
        // colour, and every other code is shown as NOK in red.
        if (!TextHelper.isBlankOrNull(adcCode)) {
            if ("OK".equals(adcCode)) {
                tv_checkin_boarding_pass_adc.setText("ADC OK");
                tv_checkin_boarding_pass_adc.setTextColor(ContextCompat.getColor(this,
                        R.color.color_1CB49E));
            } else if ("COK".equals(adcCode)) {
                tv_checkin_boarding_pass_adc.setText("ADC COK");
                tv_checkin_boarding_pass_adc.setTextColor(ContextCompat.getColor(this,
                        R.color.color_F5A623));
            } else {
                tv_checkin_boarding_pass_adc.setText("ADC NOK");
                tv_checkin_boarding_pass_adc.setTextColor(ContextCompat.getColor(this,
                        R.color.color_FF4D52));
            }
            tv_checkin_boarding_pass_adc.setVisibility(View.VISIBLE);
        }
    }

    public void showSeatLegend(List<Map<String, Object>> tktPrices) {
        // Four fixed legend entries come first, then one unpaid entry for each price map, using
        // that map's price and hex colour. For example, two price maps give six entries.
        List<SeatLegendModel> factory = new ArrayList<>();
        factory.add(new SeatLegendModel(getString(R.string.checkin_seat_current_select), "CURRENT_SELECT"));
        factory.add(new SeatLegendModel(getString(R.string.checkin_seat_stop_select), "UN_FREE_SELECT"));
        factory.add(new SeatLegendModel(getString(R.string.checkin_has_been_select), "HAS_BEEN_SELECT"));
        factory.add(new SeatLegendModel(getString(R.string.checkin_no_select), "NOT_SELECT"));

        if (ListUtils.hasItems(tktPrices)) {
            for (Map<String, Object> map : tktPrices) {
                String price = StringUtils2.toSafeString(map.get("price"));
                String color = StringUtils2.toSafeString(map.get("hexSeatColor"));
                factory.add(new SeatLegendModel(price, "UN_PAY_SELECT", color));
            }
        }

        // The first call builds the adapter with the list and a horizontal layout. Later calls
        // replace its data. The adapter is set on the list in both cases, which also replaces the
        // shadow adapter set by onSeatConfirmed.
        if (headerAdapter == null) {
            headerAdapter = new SeatColorAdapter(R.layout.item_checkin_header_model, factory);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view_checkin_header.setLayoutManager(manager);
        } else {
            headerAdapter.setNewData(factory);
        }
        recycler_view_checkin_header.setAdapter(headerAdapter);

        // Finishes loading and draws the flight header once the legend is in place.
        clearSeatSelection();
    }
}
