/*
 * Shows and submits the confirmation page for a group flight booking. It reads the chosen flight
 * offer from the intent extras and asks the presenter for taxes and baggage, and it shows the
 * flight cards, the form and the pay bar only after that reply arrives. The passenger, contact,
 * insurance, meal, itinerary-mailing and US-address widgets report changes back through listener
 * callbacks, and those callbacks re-run calcTotalPrice and animate the pay label. Tapping pay runs
 * validateAndSubmit, then a child-age confirmation, then a tip dialog for trips landing in
 * Australia, and finally submitOrder, which flattens the form into one request map. showOrderJson
 * then opens either the payment screen or the success screen.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.group.ticket.GroupTaxPresenter;
import app.util.AnimationHelper;
import app.util.UrlUtils;

import com.talrarix.base.model.common.UsAddressBaseModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.group.DialogGroupDetailFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogLineTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.CityDataManager;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.find.group_book.view.GroupItineraryButton;
import com.zalnolia.talrarix.find.group_book.view.GroupPassengeLayout;
import com.zalnolia.talrarix.find.group_book.view.GroupSpecialFoodButton;
import com.zalnolia.talrarix.find.group_book.view.MoreTripViewHoler;
import com.zalnolia.talrarix.find.group_book.view.OneTripViewHoler;
import com.zalnolia.talrarix.find.group_book.view.NorviTecInsureButton;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_group.GroupTaxModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceItineraryActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.common.KeyboardVisibilityDetector;

import listener.AirEditTextListener;
import listener.InsureListener;

import app.passenger.FlagChecks;

import app.ticket2.TicketBookHelper;
import app.ticket3.MailingChecks;
import app.norvitec.FenvaRaHelper;
import app.fenvara.FenvaRaView;
import app.user.UserSession;
import app.config.AppState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The FenvaRaView overrides (showGroupTax, showTipDialogs, showItinerary, showOrderJson) receive
 * presenter results. The other interfaces route widget edits, the price-detail dialog and
 * agreement-link taps into the same pricing and submit flow.
 */
@NBSInstrumented
public class NorviTecConfirmActivity extends MvpBaseActivity<GroupTaxPresenter> implements FenvaRaView,
        AirEditTextListener, DialogGroupDetailFragment.PayConfirmListener, InsureListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.iv_blue_arrow)
    ImageView iv_blue_arrow;

    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.layout_ticket_itinerary)
    GroupItineraryButton layout_ticket_itinerary;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.layout_bottom)
    View layout_bottom;
    @BindView(R.id.layout_ticket_insure)
    NorviTecInsureButton layout_ticket_insure;
    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;
    @BindView(R.id.layout_ticket_passenger)
    GroupPassengeLayout layout_ticket_passenger;
    @BindView(R.id.layout_ticket_specialfood)
    GroupSpecialFoodButton layout_ticket_specialfood;
    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;
    /**
     * Stays null until showGroupTax stores the reply. Until then sumTaxByType yields 0, while
     * fillTravelerInfo dereferences it without a check. The pay bar remains hidden until the same
     * reply arrives.
     */
    private GroupTaxModel taxModel;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    /**
     * Holds the outbound segments followed by the return segments and is filled once in initViews.
     * A segment's index here becomes its "F" + (i + 1) association ID, and showGroupTax pairs the
     * same index with the baggage list.
     */
    private final List<GroupFlightModel.FfListBean.FlightListBean> flightModels = new ArrayList<>();

    // 计算保险费用
    private int calcInsuranceFee() {
        // Gives the premium per passenger: 30 for each segment when insurance is ticked, otherwise
        // 0. A round trip of 3 segments gives 90, which calcTotalPrice adds to the fare before
        // multiplying by the passenger count.
        int price = 0;
        if (isInsureSelected()) {
            price = getFlightList().size() * 30;
        }
        return price;
    }

    private String buildPayShowInfo() {
        // Fills the place_order_y template with the pay caption and the currency unit followed by
        // the current integer total. refreshPayInfoText later finds that number in the result and
        // swaps it for a placeholder.
        String titlePay = getString(R.string.start_pay);
        String titlePrice = getString(R.string.rmb_unit) + calcTotalPrice();
        return String.format(getString(R.string.place_order_y), titlePay, titlePrice);
    }

    private List<Map<String, Object>> buildTaxList(List<GroupTaxModel.ADTBean> taxeList) {

        // Turns each tax line into an Amount/Description map. A null or empty input yields an
        // empty list rather than null, so each traveler still gets a "taxes" entry.
        List<Map<String, Object>> taxes = new ArrayList<>();

        if (ListUtils.isNotEmpty(taxeList)) {
            Map<String, Object> tax;
            for (GroupTaxModel.ADTBean taxModel : taxeList) {
                tax = new HashMap<>();
                tax.put("Amount", taxModel.taxFeePrice);
                tax.put("Description", taxModel.taxFeeType);
                taxes.add(tax);
            }
        }

        return taxes;
    }

    /**
     * 计算每个类型的税费总和
     *
     * @param type ADT成人 CNN儿童
     */
    private int sumTaxByType(String type) {
        // Picks the ADT or CNN list by the type flag. Any other type, or a tax model that has not
        // arrived yet, leaves the list null and the sum 0.
        List<GroupTaxModel.ADTBean> taxeList = null;
        GroupTaxModel taxModel = getTaxModel();
        if (taxModel != null) {
            if (FlagChecks.isAdult(type)) {
                taxeList = taxModel.ADT;
            } else if (FlagChecks.isChild(type)) {
                taxeList = taxModel.CNN;
            }
        }
        int ringgits = 0;
        if (ListUtils.isNotEmpty(taxeList)) {
            for (int i = 0; i < taxeList.size(); i++) {
                // Each item is truncated to an int before it is added, so items of 12.8 and 30.5
                // contribute 12 and 30, a sum of 42. A value that still fails to parse after
                // toDisplayNumber throws NumberFormatException.
                ringgits += (int) Double.parseDouble(StringUtils2.toDisplayNumber(taxeList.get(i).taxFeePrice));
            }

        }
        return ringgits;
    }

    private boolean isInsureSelected() {
        return layout_ticket_insure.isInsureChecked();
    }

    private void setBottomVisible(boolean visible) {
        // A true argument hides the pay bar and false shows it. KeyboardVisibilityDetector
        // supplies the argument through the registration in initViews.
        layout_bottom.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void proceedToOrder() {
        // Runs when the tip dialog is confirmed and sends the order straight away. Validation is
        // not repeated because it already passed before the tips were requested.
        submitOrder();
    }

    private void returnToNorviTec() {
        // Used as the close action of the alert that showOrderJson shows for the 01020025 reply
        // code.
        NorviTecActivity.startFromActivity(this);
    }

    @Override
    public void showTipDialogs(List<DialogTipModel> dialogTipModels) {
        // Shows all returned tips with a single confirm button. Only confirming reaches
        // proceedToOrder and submitOrder, so an Australian trip is sent only after the user
        // accepts the tips.
        DialogLineTipFragment.show(this, dialogTipModels, getString(R.string.pay_dialog_confirm2), "", true, this::proceedToOrder);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the page name and the analytics event before the toolbar and the views are set up.
        pageName = "TG5";
        AnalyticsUtils.trackEventWithValue("TGKEY3", "\u56e2\u8d2d\u9996\u9875");
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.group_booking));

        initViews();

    }

    private void initViews() {
        // Both the content and the pay bar start hidden. showGroupTax reveals them once taxes and
        // baggage have been applied.
        ll_content.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);

        // The extras must hold selectFlightModel with a non-null flightList. A missing bundle or
        // offer throws here.
        Bundle extras = getIntent().getExtras();
        boolean isUsaLine = extras.getBoolean("isUsaLine", false);
        GroupFlightModel.FfListBean selectFlightModel = extras.getParcelable("selectFlightModel");
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = selectFlightModel.flightList;
        // Each outbound segment gets the outbound PNR, and each return segment gets the return PNR
        // plus back flag "1". buildFlightList can then read a PNR from every segment without
        // knowing which leg it belongs to.
        for (GroupFlightModel.FfListBean.FlightListBean ceShi : flightList) {
            ceShi.setPnr(selectFlightModel.pnr);
        }
        flightModels.addAll(flightList);
        List<GroupFlightModel.FfListBean.FlightListBean> backFlightList = selectFlightModel.backflightList;
        if (ListUtils.isNotEmpty(backFlightList)) {

            for (GroupFlightModel.FfListBean.FlightListBean ceShi : backFlightList) {
                ceShi.setPnr(selectFlightModel.backPnr);
                ceShi.setBackFlag("1");
            }
            flightModels.addAll(backFlightList);
        }
        // Insurance is offered only if the widget finds an insurable route among all segments.
        // showGroupTax can still hide it, but nothing here turns it back on.
        layout_ticket_insure.setInsureVisible(layout_ticket_insure.hasInsureRoute(flightModels));
        et_connect_person.setAirEditTextListener(this);
        layout_america_address.bindActivity(this, isUsaLine);
        layout_ticket_passenger.setAirEditTextListener(this);
        layout_ticket_insure.setAirEditTextListener(this);
        layout_ticket_itinerary.setAirEditTextListener(this);
        layout_ticket_specialfood.setAirEditTextListener(this);
        // On US routes the contact field is set up to take an email address.
        if (isUsaLine) {
            et_connect_person.setupEmailField();
        }

        // No tax model is loaded at this point, so sumTaxByType returns 0 and the first label
        // covers only fare and insurance for the passengers currently selected.
        refreshPayInfoText();
        cb_agree_instruction.showWithDefaultTitle(this, UrlUtils.getPayAgreeText(this, true));
        // Registers setBottomVisible so that the keyboard state decides whether the pay bar is
        // shown.
        KeyboardVisibilityDetector.attach(layout_root_view, this::setBottomVisible);
        // The presenter is created last in setup. fetchOrderInfo, requestTipInfo, submitOrder and
        // uploadPassengerList all call it, so they must not run before initViews.
        presenter = new GroupTaxPresenter();
    }

    @Override
    protected void refreshData() {
        // Reloading the page means asking again for taxes and baggage for the selected offer.
        fetchOrderInfo();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_group_confirm;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed. Every branch below reads data without a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Each request code sends its result to the widget that launched the picker. Some codes
        // share a handler: 11 and 9872 go to the itinerary mailing widget, and 10, 13 and 100 go
        // to the US address widget.
        switch (requestCode) {
            case 1:
                CommonContactsModel commonContactsModel = data.getParcelableExtra("data");
                et_connect_person.setConnectPerson(commonContactsModel);
                break;
            case 8:
                PassengerModel passengerModel = data.getParcelableExtra("passengerModel");
                layout_ticket_passenger.setSelectPassengerInfo(passengerModel);
                break;
            case 4:
                // This is an unchecked cast. The extra must be a serialized List of
                // PassengerModel, or later reads will fail with ClassCastException.
                List<PassengerModel> passengerModelList = (List<PassengerModel>) data.getSerializableExtra("passengerList");
                layout_ticket_passenger.refreshPassengers(passengerModelList);
                break;
            case 9:
                layout_ticket_specialfood.setSelectFoodInfo(data);
                break;
            case 11:
            case 9872:
                layout_ticket_itinerary.handleMailingResult(data);
                break;
            case 5:
                layout_ticket_specialfood.setSelectOneFoodInfo(data);
                break;
            case 10:
            case 13:
            case 100:
                layout_america_address.setAddressFromIntent(data);
                break;

        }

    }

    @OnClick({R.id.tv_see_detail, R.id.tv_pay_confirm, R.id.rl_trip_info,
            R.id.iv_toolbar_right
    })
    public void onClick(View view) {
        // The enter and exit calls bracket the whole switch so the instrumentation can time each
        // click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Opens the trip detail, which does something only when there are two or more
            // segments.
            case R.id.rl_trip_info:
                openTripDetail();
                break;
            case R.id.tv_see_detail:
                showPriceDetailDialog();
                break;
            case R.id.tv_pay_confirm:
                validateAndSubmit();
                break;
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            default:
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public void clearFoodInfo() {
        // Clears each passenger-food model's chosen meals in place. A null or empty list does
        // nothing.
        List<GroupPassengerFoodModel> ticketPassengerFoodModels = getFoodPassengerModels();
        // 清空已选餐食
        if (ListUtils.isNotEmpty(ticketPassengerFoodModels))
            for (int i = 0; i < ticketPassengerFoodModels.size(); i++) {
                GroupPassengerFoodModel givePassengerFood = ticketPassengerFoodModels.get(i);
                givePassengerFood.clearPassengerFoodInfo();
            }
    }

    private void validateAndSubmit() {

        // The checks run in a fixed order and only the first failure is reported, with a toast, a
        // scroll to the field, or both. The mailing-contact message is computed up front even when
        // an earlier check fails.
        boolean checkResult = false;
        CommonMailingModel commonMailingModel = layout_ticket_itinerary.getCommonMailingModel();
        String checkMailAddress = MailingChecks.validateMailingContact(this, commonMailingModel, false);
        // validateMailingContact receives this activity, so the method stops here if the activity
        // is already destroyed.
        if (isDestroyed()) return;
        if (!layout_ticket_passenger.hasPassengers()) {
            ToastUtils.showTextToast(getString(R.string.please_choose_passager));
            scroll_view.fullScroll(NestedScrollView.FOCUS_UP);
        } else if (!layout_america_address.isAddressSet()) {
            ToastUtils.showTextToast(getString(R.string.please_fill_United_States_address));
        } else if (!et_connect_person.validate()) {
            scroll_view.smoothScrollTo(0, et_connect_person.getTop());
        } else if (layout_ticket_specialfood.isSpecialFoodChecked() && !hasSpecialFood()) {
            scroll_view.smoothScrollTo(0, layout_ticket_specialfood.getTop());
            ToastUtils.showTextToast(getString(R.string.pick_one_flight_meals));
        } else if (!layout_ticket_itinerary.isItineraryValid()) {
            scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
            ToastUtils.showTextToast(getString(R.string.please_select_itinerary));
        } else if (!TextHelper.isBlankOrNull(checkMailAddress)) {
            ToastUtils.showTextToast(checkMailAddress);
            scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
        } else if (!cb_agree_instruction.isAgreed()) {
            ToastUtils.showTextToast(getString(R.string.please_check_pay_agreement));
            scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
        } else checkResult = true;
        // Only when every check passed does the flow go on to the child-age confirmation.
        if (checkResult)
            checkChildAgeAndSubmit();
    }

    /**
     * 判断乘机人是否有餐食
     *
     * @return true 有餐食
     */
    private boolean hasSpecialFood() {
        // Returns true as soon as any food model has a non-empty passengerFoodList. A null or
        // empty model list returns false.
        List<GroupPassengerFoodModel> ticketPassengerFoodModels = getFoodPassengerModels();
        boolean hasFood = false;
        if (ListUtils.isNotEmpty(ticketPassengerFoodModels)) {
            for (int i = 0; i < ticketPassengerFoodModels.size(); i++) {
                GroupPassengerFoodModel userFoodModel = ticketPassengerFoodModels.get(i);

                if (ListUtils.isNotEmpty(userFoodModel.passengerFoodList)) {
                    hasFood = true;
                    break;
                }
            }
        }
        return hasFood;
    }

    public static void launchWithLogin(Activity activity, Bundle bundle) {

        // Logged-in users go straight to this page. Others go to login first, with the
        // same bundle passed on as the target's extras.
        if (UserSession.isLogin()) {
            IntentUtils2.startActivityWithBundle(activity, NorviTecConfirmActivity.class, bundle);
        } else {

            Intent joinIntent = new Intent();
            joinIntent.putExtras(bundle);
            LoginActivity.startLoginWithTarget(activity, NorviTecConfirmActivity.class, joinIntent);
        }

    }

    private void checkChildAgeAndSubmit() {

        // The date is read once so every passenger's age is measured against the same day.
        String currentDate = DateUtils.getCurrentDate();
        List<PassengerModel> selectPassengerModelList = getSelectedPassengers();
        boolean haveChildNotVerify = false;
        if (ListUtils.isNotEmpty(selectPassengerModelList)) {
            for (PassengerModel passengerModel : selectPassengerModelList) {
                String ticketBookBirthday = passengerModel.getTicketBookBirthday();
                int age = DateUtils.calculateAge(ticketBookBirthday, currentDate);

                // If calculateAge of birthday against today gives 13 or less for any passenger,
                // the user must confirm before the order goes on. Cancel does nothing.
                if (age <= 13) {
                    haveChildNotVerify = true;
                    break;
                }
            }
        }
        if (haveChildNotVerify) {
            // The cancel button leaves the page as it is. Only the confirm button goes on to
            // submitWithAuCheck.
            DialogInfoModel dialogInfoModel = new DialogInfoModel("", getString(R.string.tip), getString(R.string.dialog_cancel), getString(R.string.confirm));
            DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    submitWithAuCheck();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // Without a young passenger the flow goes straight to the Australia check.
            submitWithAuCheck();
        }

    }

    private void submitWithAuCheck() {
        // A trip with any segment landing in Australia first requests tips of type "13", whose
        // confirm button leads to submitOrder. Every other trip submits at once.
        if (hasAustraliaDestination()) {
            requestTipInfo("13");
        } else submitOrder();

    }

    private void requestTipInfo(String type) {
        // Sends the current region and the tip type to the presenter's loadDialogTips.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("lang", LocaleUtils.getRegion());
        requestParams.put("type", type);
        presenter.loadDialogTips(requestParams);
    }

    // 是否有航段的目的地在澳大利亚
    private boolean hasAustraliaDestination() {
        // Scans outbound and return segments alike and stops at the first destination whose city
        // has nationalityId "AU". getCityByCode must resolve every destination code, because its
        // result is dereferenced directly.
        boolean hasAustralia = false;
        for (int i = 0; i < flightModels.size(); i++) {
            GroupFlightModel.FfListBean.FlightListBean flightModel = flightModels.get(i);
            if (TextHelper.contentEquals3(CityDataManager.getInstance().getCityByCode(flightModel.dst).nationalityId, "AU")) {
                hasAustralia = true;
                break;
            }
        }
        return hasAustralia;
    }

    private void showFlightInfo() {
        // The offer is read from the intent again, and its outbound list gives the count that each
        // multi-segment card receives.
        GroupFlightModel.FfListBean selectFlightModel = (GroupFlightModel.FfListBean) IntentUtils2.getParcelableExtra(getIntent(), "selectFlightModel");
        List<GroupFlightModel.FfListBean.FlightListBean> goFlightList = selectFlightModel.flightList;
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = getFlightList();
        // With one segment, View.inflate with a root attaches the layout to ll_flight_info and
        // returns that root. The view handed to OneTripViewHoler is therefore ll_flight_info
        // itself.
        if (flightList.size() == 1) {
            GroupFlightModel.FfListBean.FlightListBean flightModel = flightList.get(0);
            View view = View.inflate(this, R.layout.layout_group_one_trip, ll_flight_info);
            Bundle extras = getIntent().getExtras();
            new OneTripViewHoler(this, view, selectFlightModel, flightModel, extras);
        } else {
            // With several segments the arrow switches to the right-pointing icon. Each card is
            // inflated unattached and appended in list order, outbound first, and receives the
            // outbound count, its 1-based position and the total.
            iv_blue_arrow.setImageResource(R.drawable.icon_blue_arrow_right);
            for (int i = 0; i < flightList.size(); i++) {
                GroupFlightModel.FfListBean.FlightListBean flightModel = flightList.get(i);
                View view = View.inflate(this, R.layout.layout_group_more_trip, null);
                new MoreTripViewHoler(this, view, flightModel, goFlightList.size(), i + 1, flightList.size());
                ll_flight_info.addView(view);
            }
        }
    }

    private void openTripDetail() {
        // Opens the detail page only for two or more segments. It passes flightModels, with PNRs
        // and baggage already set, as a serializable extra along with the original extras.
        if (getFlightList().size() >= 2) {
            Bundle bundle = getIntent().getExtras();
            bundle.putSerializable("selectFlightModelList", (Serializable) flightModels);
            GroupTripDetailActivity.start(this, bundle);

        }
    }

    private List<Map<String, Object>> buildFlightList() {
        // Builds one map per segment in flightModels order, with IDs F1..Fn. These IDs are the
        // ones that insurances refer to.
        List<Map<String, Object>> flights = new ArrayList<>();
        Map<String, Object> flight;

        // Every segment reports the same party size, which is the number of selected passengers.
        int NumberInParty = layout_ticket_passenger.getPassengerSize();
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = getFlightList();
        for (int i = 0; i < flightList.size(); i++) {

            GroupFlightModel.FfListBean.FlightListBean flightModel = flightList.get(i);
            flight = new HashMap<>();
            flight.put("AssociationID", "F" + (i + 1));
            flight.put("Departure_AirportCode", flightModel.org);
            flight.put("Departure_Date", flightModel.departureDate);
            flight.put("Departure_Time", flightModel.departureTime);
            flight.put("Arrival_AirportCode", flightModel.dst);
            flight.put("Arrival_Date", flightModel.arrivalDate);
            flight.put("Arrival_Time", flightModel.arrivalTime);
            flight.put("ClassOfService", flightModel.seatClass);
            flight.put("flightType", StringUtils2.toSafeString(flightModel.flightModel));
            String flightNo = StringUtils2.toSafeString(flightModel.flightNo);
            String realAirline = StringUtils2.toSafeString(flightModel.operatingAirline);
            // The flight number is split after its first two characters, so "XX1234" gives carrier
            // "XX" and number "1234". A value shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException.
            String flightNumber = flightNo.substring(0, 2);
            flight.put("Carrier_AirlineCode", flightNumber);

            flightNumber = flightNo.substring(2);
            flight.put("Carrier_FlightNumber", flightNumber);
            flight.put("pnr", flightModel.getPnr());
            flight.put("baggageAllowance", flightModel.getFreeBaggageAllow());
            // Real_AirlineCode comes from the operating airline, while Real_FlightNumer reuses the
            // marketed flight number.
            flight.put("Real_AirlineCode", realAirline);
            flight.put("Real_FlightNumer", flightNo.substring(2));
            flight.put("Departure_Terminal", flightModel.orgTerminal);
            flight.put("Arrival_Terminal", flightModel.dstTerminal);
            flight.put("NumberInParty", NumberInParty);
            flights.add(flight);
        }
        return flights;
    }


    private List<Map<String, Object>> buildInsuranceList(Map<String, Object> travelerIDRefMaps) {
        // When insurance is ticked, adds one entry per passenger per segment in passenger-major
        // order, so 2 passengers on 3 segments give 6 entries. Premium_Amount "30" matches the
        // per-segment 30 in calcInsuranceFee. PassengerIDRef comes from the map that
        // fillTravelerInfo returns, so fillTravelerInfo must run first.
        List<Map<String, Object>> insurancesList = new ArrayList<>();
        Map<String, Object> insurances;
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = getFlightList();
        if (isInsureSelected() && ListUtils.isNotEmpty(flightList)) {
            List<PassengerModel> selectedPassengers = getSelectedPassengers();
            for (PassengerModel selectedPassenger : selectedPassengers) {
                for (int i = 0; i < flightList.size(); i++) {
                    insurances = new HashMap<>();
                    insurances.put("AssociationID", "F" + (i + 1));
                    insurances.put("Type", "B");
                    insurances.put("VendorCode", "ACSS");
                    insurances.put("Coverage", "100000");
                    insurances.put("BeneficiaryType", "4");
                    insurances.put("Premium_Amount", "30");
                    insurances.put("Repay_Amount", "1200000");
                    insurances.put("PassengerIDRef", travelerIDRefMaps.get(selectedPassenger.getPersonId()));
                    insurancesList.add(insurances);
                }
            }
        }
        return insurancesList;
    }

    private Map<String, Object> buildJournalSheet() {

        // With a mailing address chosen (non-null addressId), the type is "1" when freePostFlag is
        // "1" and "2" otherwise. Without an address only type "0" is sent. The version "1" is
        // added in both cases.
        Map<String, Object> journalSheet = new HashMap<>();
        CommonMailingModel mailingModel = getMailingModel();

        if (mailingModel != null && mailingModel.getAddressId() != null) {
            String freePostFlag = StringUtils2.toSafeString(layout_ticket_itinerary.getFreePostFlag());
            String itineraryType;
            if ("1".equals(freePostFlag))
                itineraryType = "1";
            else itineraryType = "2";
            journalSheet.put("type", itineraryType);
            // The recipient is last name then first name with no separator. addr joins province,
            // city, region and detail the same way.
            journalSheet.put("rec", StringUtils2.toSafeString(mailingModel.getContactLastName()) + StringUtils2.toSafeString(mailingModel.getContactFirstName()));
            journalSheet.put("phone", StringUtils2.toSafeString(mailingModel.getContactPhone()));
            String addr = StringUtils2.toSafeString(mailingModel.getProvince()) +
                    StringUtils2.toSafeString(mailingModel.getCity()) +
                    StringUtils2.toSafeString(mailingModel.getRegion()) +
                    StringUtils2.toSafeString(mailingModel.getAddressDetial());
            journalSheet.put("addr", addr);
            journalSheet.put("province", StringUtils2.toSafeString(mailingModel.getProvince()));
            journalSheet.put("postalCode", StringUtils2.toSafeString(mailingModel.getRegion()));
            journalSheet.put("city", StringUtils2.toSafeString(mailingModel.getCity()));
        } else {
            journalSheet.put("type", "0");
        }
        journalSheet.put("version", "1");


        return journalSheet;
    }

    private void fillMealInfo(Map<String, Object> requestParams, Map<String, Object> travelerIDRefMaps) {
        // With no food models the "meal" key is left out entirely. Otherwise it is set, even if
        // every passenger skipped meals and the list is empty.
        List<GroupPassengerFoodModel> ticketPassengerFoodModels = getFoodPassengerModels();
        if (ListUtils.isNotEmpty(ticketPassengerFoodModels)) {
            List<Map<String, Object>> meals = new ArrayList<>();
            Map<String, Object> meal;
            for (int i = 0; i < ticketPassengerFoodModels.size(); i++) {
                // 构建餐食
                GroupPassengerFoodModel userFoodModel = ticketPassengerFoodModels.get(i);
                // Each food model belongs to one segment and holds two parallel lists, where
                // passengerFoodList[j] is the meal for passengerModelList[j]. Entries with no meal
                // or no meal type are skipped, and j still keeps the pairing.
                GroupFlightModel.FfListBean.FlightListBean ticketBookFlightSegModel = userFoodModel.ticketBookTripSegModel.flightModel;
                List<MealServiceModel> passengerFoodList = userFoodModel.passengerFoodList;
                if (ListUtils.isNotEmpty(passengerFoodList)) {
                    List<PassengerModel> passengerModelList = userFoodModel.passengerModelList;
                    for (int j = 0; j < passengerFoodList.size(); j++) {
                        MealServiceModel mealServiceModel = passengerFoodList.get(j);
                        if (mealServiceModel == null || mealServiceModel.getMEAL_TYPE() == null)
                            continue;
                        PassengerModel passengerModel1 = passengerModelList.get(j);
                        meal = new HashMap<>();
                        // The segment's association ID comes from its getIndexTripAll() value plus
                        // 1, giving the same F-numbering style as the flight list.
                        meal.put("AssociationID", "F" + (ticketBookFlightSegModel.getIndexTripAll() + 1));
                        String type = StringUtils2.toSafeString(passengerModel1.getRealPassengerType());
                        // Adult and child flags are normalised to ADT and CHD. Any other type
                        // string is sent unchanged.
                        if (FlagChecks.isAdult(type)) {
                            type = "ADT";
                        } else if (FlagChecks.isChild(type)) {
                            type = "CHD";
                        }
                        meal.put("ClassOfService", StringUtils2.toSafeString(ticketBookFlightSegModel.seatClass));
                        meal.put("TravelerIDRef", StringUtils2.toSafeString(travelerIDRefMaps.get(StringUtils2.toSafeString(passengerModel1.getPersonId()))));
                        meal.put("Type", type);
                        meal.put("MealType", StringUtils2.toSafeString(mealServiceModel.getMEAL_TYPE()));
                        meal.put("MealName", StringUtils2.toSafeString(mealServiceModel.getMEAL_NAME()));
                        meal.put("Departure_AirportCode", StringUtils2.toSafeString(ticketBookFlightSegModel.org));
                        meal.put("Departure_Date", ticketBookFlightSegModel.departureDate);
                        meal.put("Arrival_AirportCode", StringUtils2.toSafeString(ticketBookFlightSegModel.dst));
                        meal.put("Carrier_AirlineCode", StringUtils2.toSafeString(ticketBookFlightSegModel.operatingAirline));
                        // As in buildFlightList, the flight number drops its first two characters.
                        // The carrier code, however, is the operating airline.
                        meal.put("Carrier_FlightNumber", StringUtils2.toSafeString(ticketBookFlightSegModel.flightNo.substring(2)));
                        PassengerModel.IdentityInfosBean selectIdentityInfo = passengerModel1.getSelectIdentityInfo();
                        if (selectIdentityInfo != null) {
                            meal.put("DocNumber", StringUtils2.toSafeString(selectIdentityInfo.getIdentityNo()));
                        }
                        meal.put("PersonName", StringUtils2.toSafeString(passengerModel1.getTicketLastName()) + StringUtils2.toSafeString(passengerModel1.getTicketFirstName()));
                        meals.add(meal);
                    }
                }
            }
            requestParams.put("meal", meals);
        }
    }

    private Map<String, Object> buildUsAddress() {
        // Returns an empty map when no US address is set. Otherwise the map holds the address with
        // country fixed to "US" and AddressType "D".
        Map<String, Object> usAddress = new HashMap<>();
        UsAddressBaseModel usBaseAddressModel = layout_america_address.getUsAddressModel();
        if (usBaseAddressModel != null) {
            usAddress.put("AddressType", "D");
            usAddress.put("Address", StringUtils2.toSafeString(usBaseAddressModel.ADDRESS));
            usAddress.put("City", StringUtils2.toSafeString(usBaseAddressModel.CITY_NAME));
            usAddress.put("StateCode", StringUtils2.toSafeString(usBaseAddressModel.STATE_CODE));
            usAddress.put("CountryCode", "US");
            usAddress.put("PostalCode", StringUtils2.toSafeString(usBaseAddressModel.POST_CODE));
        }

        return usAddress;
    }

    @Override
    public void onInsureChecked(boolean checked) {
        // Toggling insurance changes calcInsuranceFee, so the pay label is rebuilt and animated.
        refreshPayInfoText();
    }

    @Override
    public void onPayConfirm() {
        // The pay button inside the price-detail dialog runs the same validation chain as the
        // page's own pay button.
        validateAndSubmit();
    }

    @Override
    public void onLinkClick(String url) {
        // 预定信息
        if (url.contains("ticketBook")) {
            Bundle bundle = getIntent().getExtras();
            String tripType = bundle.getString("tripType");
            GroupFlightModel.FfListBean selectFlightModel = bundle.getParcelable("selectFlightModel");
            TicketBookHelper.openGroupBookWeb(this, selectFlightModel, bundle.getString("isInterNational"), tripType, getString(R.string.group_viser));
        } else if (url.contains("ticketBxpz")) {// 保险凭证
            InvoiceItineraryActivity.startInvoiceNoteWithTitle(this, getString(R.string.insurance_voucher));
        }
    }

    @Override
    public void onContentChanged(String message) {
        // Only "view_passenger" is handled, and any other message is ignored.
        if ("view_passenger".equals(message)) {
            onPassengerViewChanged();
        }
    }


    @Override
    public void showOrderJson(JSONObject data) {
        // Code 01020025 shows the server's msg and returns to NorviTecActivity when the alert
        // closes. Any other code is treated as a placed order with orderId.
        String code = data.optString("code");

        if (TextHelper.contentEquals3(code, "01020025")) {
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(data.optString("msg"), false, false), this::returnToNorviTec);
        } else {
            String orderId = data.optString("orderId");
            // The total is recomputed from the current form rather than taken from the reply.
            int priceAll = calcTotalPrice();
            // A total of zero or less skips payment and opens the success page directly.
            if (priceAll <= 0) {
                PayBookSuccessActivity.start(this, new PaySuccessModel(1, orderId, priceAll + ""));
            } else {
                PaymentActivity.startPayment(this, new PayRequestModel(orderId, priceAll + "", "1", FenvaRaHelper.buildPayShowModel(this)));
            }

            // The order is reported to TalkingData in CNY with the total multiplied by 100, so
            // 3680 is sent as 368000.
            TalkingDataOrder receOrder = TalkingDataOrder.createOrder(orderId, priceAll * 100, "CNY");
            TalkingDataSDK.onPlaceOrder(receOrder, UserSession.getUserId());
        }
    }

    private void fetchOrderInfo() {
        // The request parameters are assembled by FenvaRaHelper from this activity's state.
        presenter.loadGroupTax(FenvaRaHelper.buildRequestParams(this));
    }

    @Override
    public void showGroupTax(GroupTaxModel taxModel) {
        // The model is stored before the size check, so pricing and traveler building see the
        // taxes even if the method returns early below.
        this.taxModel = taxModel;
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = getFlightList();
        List<GroupTaxModel.BagBean> bag = taxModel.bag;
        // Baggage is matched to segments by index. A size mismatch returns here, leaving the
        // content and the pay bar hidden.
        if (bag.size() != flightList.size())
            return;
        for (int i = 0; i < flightModels.size(); i++) {
            GroupFlightModel.FfListBean.FlightListBean flightListBean = flightModels.get(i);
            GroupTaxModel.BagBean bagBean = bag.get(i);
            flightListBean.setFreeBaggageAllow(bagBean.baggag);
            flightListBean.setFreeBaggageAllowUrl(bagBean.freeBaggageAllowUrl);
        }
        // The flight cards and the meal models are built only after baggage has been copied into
        // the segments.
        showFlightInfo();
        refreshSpecialFood();
        // The server can withdraw insurance even on an insurable route. This step only hides the
        // option and never shows it.
        if (!taxModel.isSupportInsure()) {
            layout_ticket_insure.setInsureVisible(false);
        }
        // The page becomes usable from here on, and the pay bar is visible.
        layout_bottom.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.VISIBLE);
        AnalyticsEvents.trackNorviTecAddToCart(getFlightList(), this);
    }

    private void submitOrder() {

        // Assembly starts with fillTravelerInfo because its personId-to-T-ID map feeds both the
        // insurance and the meal entries built later.
        Bundle bundle = getIntent().getExtras();
        GroupFlightModel.FfListBean selectFlightModel = bundle.getParcelable("selectFlightModel");
        String isInterNational = bundle.getString("isInterNational");
        String tripType = bundle.getString("tripType");
        Map<String, Object> requestParams = new HashMap<>();
        Map<String, Object> travelerIDRefMaps = fillTravelerInfo(requestParams, selectFlightModel);

        requestParams.put("productId", selectFlightModel.getPRODUCT_ID());
        requestParams.put("productCode", selectFlightModel.productcode);
        requestParams.put("farebasisCode", selectFlightModel.farebasisCode);
        requestParams.put("pnr", selectFlightModel.pnr);
        requestParams.put("backPnr", selectFlightModel.backPnr);
        requestParams.put("id", selectFlightModel.id);
        requestParams.put("backId", selectFlightModel.backId);
        requestParams.put("segmentflag", tripType);
        requestParams.put("journeySheet", buildJournalSheet());
        requestParams.put("internationalFlag", isInterNational);
        // A logged-in user sends their own ID. Otherwise AppState.defaultCode is used only if it
        // is longer than 10 characters, and a fixed 21-character string of ones replaces it when
        // it is not.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            requestParams.put("userId", userInfo.getUserId());
        } else {
            String userCode = StringUtils2.toSafeString(AppState.defaultCode);
            if (userCode.length() <= 10) {
                userCode = "111111111111111111111";
            }
            requestParams.put("userId", userCode);
        }
        // The contact email and the flag telling whether to mail the contact are sent together.
        // Without an email both carry their empty or "0" values.
        if (et_connect_person.hasEmail()) {
            requestParams.put("ifMailConnPerson", "1");
            requestParams.put("email", et_connect_person.getEmail());
        } else {
            requestParams.put("ifMailConnPerson", "0");
            requestParams.put("email", "");
        }
        requestParams.put("mobileType", "Android");
        requestParams.put("mobileIp", "");
        requestParams.put("lang", LocaleUtils.getRegion());
        requestParams.put("mobileSysVer", DeviceUtils.getOsVersion());

        // A tripType of "1" gives ticketType "1", and any other value, null included, gives "2".
        if ("1".equals(tripType)) {
            requestParams.put("ticketType", "1");
        } else requestParams.put("ticketType", "2");

        // 始发站三字码
        Bundle extras = getIntent().getExtras();
        // The departure and arrival codes come from the outbound leg only: the first segment's
        // origin and the last segment's destination. goFlight must not be empty.
        GroupFlightModel.FfListBean selectFlightModel1 = extras.getParcelable("selectFlightModel");
        List<GroupFlightModel.FfListBean.FlightListBean> goFlight = selectFlightModel1.flightList;

        GroupFlightModel.FfListBean.FlightListBean fisrtTrip = goFlight.get(0);

        // 结束站三字码
        GroupFlightModel.FfListBean.FlightListBean endTrip = goFlight.get(goFlight.size() - 1);
        String departAirport = fisrtTrip.org;
        String arrivalAirport = endTrip.dst;
        requestParams.put("departAirport", departAirport);
        requestParams.put("arrivalAirport", arrivalAirport);
        requestParams.put("contactUser", et_connect_person.getConnectName());
        requestParams.put("contactPhone", et_connect_person.getConnectPhone());
        requestParams.put("areaCode", et_connect_person.getAreaCode());
        requestParams.put("stopflag", "0");
        requestParams.put("transitflag", "0");
        requestParams.put("flights", buildFlightList());
        requestParams.put("insurances", buildInsuranceList(travelerIDRefMaps));

        fillMealInfo(requestParams, travelerIDRefMaps);
        // The complete order map is handed to the presenter's loadRefundRules.
        presenter.loadRefundRules(requestParams);

        // Builds the analytics route and class strings. A round trip AAA-BBB and BBB-AAA gives
        // "AAA-BBBBB-AAA", because the legs are appended with no separator.
        StringBuffer departBuffer = new StringBuffer();
        StringBuffer classBuffer = new StringBuffer();
        departBuffer.append(departAirport + "-" + arrivalAirport);
        classBuffer.append(fisrtTrip.seatClass + "-" + endTrip.seatClass);

        // 选择的是往返航班
        List<GroupFlightModel.FfListBean.FlightListBean> backFlight = selectFlightModel1.backflightList;
        if (ListUtils.isNotEmpty(backFlight)) {
            GroupFlightModel.FfListBean.FlightListBean firstBackFlight = backFlight.get(0);
            GroupFlightModel.FfListBean.FlightListBean lastBackFlight = backFlight.get(backFlight.size() - 1);
            departBuffer.append(firstBackFlight.org + "-" + lastBackFlight.dst);
            classBuffer.append(firstBackFlight.seatClass + "-" + lastBackFlight.seatClass);
        }
        AnalyticsUtils.trackEventWithObject("TG29", departBuffer.toString(), classBuffer.toString());

    }

    /**
     * 展示价格详情
     */
    private void showPriceDetailDialog() {

        // Without selected passengers the method shows an alert and no price breakdown.
        List<PassengerModel> selectPassengerModelList = getSelectedPassengers();
        if (!ListUtils.isNotEmpty(selectPassengerModelList)) {
            DialogUtils.showAlertMessage(NorviTecConfirmActivity.this, getString(R.string.please_choose_passager));
            return;
        }

        Bundle bundle = new Bundle();


        Bundle extras = getIntent().getExtras();
        String isInterNational = extras.getString("isInterNational", "1");
        GroupFlightModel.FfListBean selectFlightModel1 = (GroupFlightModel.FfListBean) IntentUtils2.getParcelableExtra(getIntent(), "selectFlightModel");
        // The offer price is truncated to an int, so "1299.5" becomes 1299.
        int selectTicketPrice = (int) Double.parseDouble(selectFlightModel1.ticketPrice);
        bundle.putString("isInterNational", isInterNational);
        bundle.putInt("selectTicketPrice", selectTicketPrice);
        bundle.putString("payShowInfo", buildPayShowInfo());
        bundle.putParcelable("payPriceInfo", getTaxModel());
        bundle.putSerializable("passengerInfo", (Serializable) selectPassengerModelList);
        // The insurance price passed here covers all segments for one passenger.
        bundle.putSerializable("oneInsurePrice", calcInsuranceFee());
        // The dialog learns whether the pay button is enabled, which decides whether its own
        // confirm should be clickable.
        bundle.putBoolean("isButtonClickable", tv_pay_confirm.isEnabled());

        DialogGroupDetailFragment.show(this, bundle);
    }

    private Map<String, Object> fillTravelerInfo(Map<String, Object> requestParams, GroupFlightModel.FfListBean selectFlightModel1) {
        // Numbers the selected passengers T1, T2 and so on in list order and returns a
        // personId-to-ID map. If a personId repeats, the later ID wins in the map.
        List<Map<String, Object>> ticketPassengersList = new ArrayList<>();
        Map<String, Object> ticketPassengers;
        Bundle extras = getIntent().getExtras();
        // 判断是否是国际机票 1为国内 2为国际
        String stringExtra = extras.getString("isInterNational");
        Map<String, Object> travelerIDRefMaps = new HashMap<>();
        List<Map<String, Object>> apiSs = new ArrayList<>();
        List<PassengerModel> selectPassengerModelList = getSelectedPassengers();
        for (int i = 0; i < selectPassengerModelList.size(); i++) {

            PassengerModel passengerModel = selectPassengerModelList.get(i);
            travelerIDRefMaps.put(passengerModel.getPersonId(), "T" + (i + 1));

            ticketPassengers = new HashMap<>();
            ticketPassengers.put("AssociationID", "T" + (i + 1));
            // 乘机人类型
            String type = passengerModel.getRealPassengerType();
            ArrayList<PassengerModel.IdentityInfosBean> identityInfos = passengerModel.getIdentityInfos();
            Map<String, Object> apis = new HashMap<>();
            apis.put("Surname", passengerModel.getTicketLastName());
            apis.put("GivenName", passengerModel.getTicketFirstName());
            apis.put("DateOfBirth", passengerModel.getTicketBookBirthday());
            if (ListUtils.isNotEmpty(identityInfos)) {
                // An APIS record is added for each identity whose ID equals the passenger's
                // selected card ID. If none match, the passenger gets no APIS record and no
                // document fields on the traveler entry.
                for (PassengerModel.IdentityInfosBean identityInfo : identityInfos) {
                    if (TextHelper.contentEquals3(passengerModel.getSelectCardId(), identityInfo.getIdentityId())) {
                        apis.put("TravelerIDRef", travelerIDRefMaps.get(passengerModel.getPersonId()));
                        apis.put("DocNumber", identityInfo.getIdentityNo());
                        apis.put("DocType", identityInfo.getIdentityKind());
                        apis.put("IdentityId", identityInfo.getIdentityId());
                        ticketPassengers.put("TravelerIDRef", travelerIDRefMaps.get(passengerModel.getPersonId()));
                        ticketPassengers.put("DocNumber", identityInfo.getIdentityNo());
                        ticketPassengers.put("DocType", identityInfo.getIdentityKind());
                        // International bookings add passport country, nationality, gender and
                        // expiry to both maps. US-line bookings also attach the stayingAt address.
                        if ("2".equals(stringExtra)) {
                            boolean isUsaLine = extras.getBoolean("isUsaLine");
                            ticketPassengers.put("IssueCountry", identityInfo.getPassportCountry());
                            ticketPassengers.put("NationalityCountry", passengerModel.getNationalityId());
                            ticketPassengers.put("Gender", passengerModel.getGender());
                            ticketPassengers.put("DocExpirationDate", identityInfo.getIdentityValidDate());

                            apis.put("IssueCountry", identityInfo.getPassportCountry());
                            apis.put("NationalityCountry", passengerModel.getNationalityId());
                            apis.put("Gender", passengerModel.getGender());
                            apis.put("DocExpirationDate", identityInfo.getIdentityValidDate());
                            if (isUsaLine)
                                apis.put("stayingAt", buildUsAddress());
                        }
                        apiSs.add(apis);
                    }
                }
            }

            String vipCard = "";
            PassengerModel.CardInfosBean cardInfo = passengerModel.getSelectFFCardInfo();
            if (cardInfo != null) {
                String ffcompanyCode = StringUtils2.toSafeString(cardInfo.getFfcompanyCode());
                String ffcardNo = StringUtils2.toSafeString(cardInfo.getFfcardNo());
                vipCard = ffcardNo;
                Map<String, Object> ffNumberInfo = new HashMap<>();
                ffNumberInfo.put("TravelerIDRef", travelerIDRefMaps.get(passengerModel.getPersonId()).toString());
                // Card numbers from SC, TV and ZH get the prefix "CA", so "SC" with "12345" gives
                // "CA12345". Any other company prefixes its own code, as in "XX12345".
                if (ffcompanyCode.equals("SC") || ffcompanyCode.equals("TV") || ffcompanyCode.equals("ZH")) {
                    ffNumberInfo.put("FFNumber", "CA" + ffcardNo);
                } else {
                    ffNumberInfo.put("FFNumber", ffcompanyCode + ffcardNo);
                }
                ticketPassengers.put("CardId", cardInfo.getId());
                ticketPassengers.put("ffCompanyCode", ffcompanyCode);
            }

            ticketPassengers.put("vipCard", vipCard);
            ticketPassengers.put("vipCardGrade", StringUtils2.toSafeString(passengerModel.getVipCardGrade()));
            ticketPassengers.put("passengerId", passengerModel.getPersonId());
            List<GroupTaxModel.ADTBean> feeItemList = null;
            // Adults take the ADT tax lines and children the CNN lines. Other types get no list, a
            // tax amount of 0 and an empty taxes list. getTaxModel must not return null here.
            if (FlagChecks.isAdult(type)) {
                ticketPassengers.put("Type", "ADT");
                GroupTaxModel taxModel = getTaxModel();

                feeItemList = taxModel.ADT;
            } else if (FlagChecks.isChild(type)) {
                ticketPassengers.put("Type", "CHD");
                GroupTaxModel taxModel = getTaxModel();
                feeItemList = taxModel.CNN;
            }
            int ringgits = 0;
            if (ListUtils.isNotEmpty(feeItemList)) {
                for (int j = 0; j < feeItemList.size(); j++) {
                    // Each item is truncated the same way as in sumTaxByType, so the per-traveler
                    // amount matches what calcTotalPrice charges.
                    ringgits += (int) Double.parseDouble(StringUtils2.toDisplayNumber(feeItemList.get(j).taxFeePrice));
                }

            }

            ticketPassengers.put("Taxes_Amount", ringgits);
            ticketPassengers.put("taxes", buildTaxList(feeItemList));

            // Every traveler, adult or child, gets the same truncated offer price as the base
            // fare.
            int ticketPrice = (int) Double.parseDouble(selectFlightModel1.ticketPrice);
            ticketPassengers.put("BaseFare_Amount", String.valueOf(ticketPrice));

            // For the exact strings "ADT" and "CNN" this overwrites the Type set above. A null
            // type throws here, because a switch on a String throws NullPointerException on null.
            switch (type) {
                case "ADT":
                    ticketPassengers.put("Type", "ADT");

                    break;
                case "CNN":
                    ticketPassengers.put("Type", "CHD");


                    break;
            }

            ticketPassengers.put("Surname", passengerModel.getTicketLastName());
            ticketPassengers.put("GivenName", passengerModel.getTicketFirstName());
            ticketPassengers.put("DateOfBirth", passengerModel.getBirthday());
            ticketPassengers.put("contactPhone", StringUtils2.toSafeString(passengerModel.getPassengerPhone()));
            ticketPassengers.put("areaCode", StringUtils2.toSafeString(passengerModel.getAreaCode()));

            ticketPassengersList.add(ticketPassengers);
        }
        // Both lists are written into the caller's map. The ID map is returned so insurances and
        // meals can refer to the same travelers.
        requestParams.put("travelers", ticketPassengersList);
        requestParams.put("APISs", apiSs);
        return travelerIDRefMaps;
    }

    public void uploadPassengerList() {
        // Builds a reduced passenger list of names, phone, card and document for the itinerary
        // request. With no passengers the passengerList key is left out.
        List<PassengerModel> selectPassengerModelList = getSelectedPassengers();
        List<Map<String, Object>> passengerMapList = new ArrayList<>();
        for (PassengerModel passengerModel : selectPassengerModelList) {

            Map<String, Object> maps = new HashMap<>();
            maps.put("passLastName", StringUtils2.toSafeString(passengerModel.getTicketLastName()));
            maps.put("areaCode", StringUtils2.toSafeString(passengerModel.getAreaCode()));
            maps.put("passFirstName", StringUtils2.toSafeString(passengerModel.getTicketFirstName()));
            PassengerModel.CardInfosBean selectFFCardInfo = passengerModel.getSelectFFCardInfo();
            if (selectFFCardInfo != null) {
                maps.put("ffcardNo", StringUtils2.toSafeString(selectFFCardInfo.getFfcardNo()));
                maps.put("ffcompanyCode", StringUtils2.toSafeString(selectFFCardInfo.getFfcompanyCode()));
            }

            PassengerModel.IdentityInfosBean selectIdentityInfo = passengerModel.getSelectIdentityInfo();
            if (selectIdentityInfo != null) {
                maps.put("passCrNo", StringUtils2.toSafeString(selectIdentityInfo.getIdentityNo()));
                maps.put("passCrId", StringUtils2.toSafeString(selectIdentityInfo.getIdentityKind()));
            }

            maps.put("passengerPhone", StringUtils2.toSafeString(passengerModel.getPassengerPhone()));
            maps.put("personId", passengerModel.getPersonId());
            passengerMapList.add(maps);
        }

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("mId", UserSession.getUserId());

        if (ListUtils.isNotEmpty(passengerMapList)) {
            requestParams.put("passengerList", passengerMapList);
        }

        requestParams.put("appVersion", DeviceUtils.getAppVersionCode());
        presenter.loadItinerary(requestParams);
    }


    @Override
    public void showItinerary(TicketItineraryModel ticketItineraryModel) {
        // Only the first address in the reply is used, and null is passed when there are none.
        CommonMailingModel mailingModel = ListUtils.isNotEmpty(ticketItineraryModel.addressInfos) ? ticketItineraryModel.addressInfos.get(0) : null;
        layout_ticket_itinerary.updatePostInfo(ticketItineraryModel.passengerPostlist, mailingModel, ticketItineraryModel.freePostFlag);
    }

    /*
     * 计算总价
     * */

    public int calcTotalPrice() {
        int price = 0;
        GroupFlightModel.FfListBean selectFlightModel1 = (GroupFlightModel.FfListBean) IntentUtils2.getParcelableExtra(getIntent(), "selectFlightModel");
        int ticketPrice = (int) Double.parseDouble(selectFlightModel1.ticketPrice);

        int oneAdtTaxPrice = sumTaxByType("ADT");
        int oneCnnTaxPrice = sumTaxByType("CNN");
        int oneInsurePrice = calcInsuranceFee();

        // For example, with fare 1000, 2 insured segments (60), ADT taxes 200, CNN taxes 100, 2
        // adults and 1 child, the total is (1000 + 60) * 3 + 200 * 2 + 100 * 1 = 3680.
        price = (ticketPrice + oneInsurePrice) * getPassengerSize() + oneAdtTaxPrice * getAdultCount() + oneCnnTaxPrice * getChildCount();

        return price;
    }

    public List<PassengerModel> getSelectedPassengers() {
        return layout_ticket_passenger.getSelectPassengerList();
    }

    public List<GroupPassengerFoodModel> getFoodPassengerModels() {
        return layout_ticket_specialfood.getTicketPassengerFoodModels();
    }

    public List<GroupFlightModel.FfListBean.FlightListBean> getFlightList() {
        return flightModels;
    }

    private void onPassengerViewChanged() {
        // A change to the passenger view clears the itinerary and meal switches and then reprices
        // the label for the new passenger mix.
        layout_ticket_itinerary.uncheckSwitch();
        layout_ticket_specialfood.clearSwitch();
        refreshPayInfoText();
    }

    private void refreshPayInfoText() {
        String currentStatic = buildPayShowInfo();
        int oldPrice = calcTotalPrice();
        // Replaces the first occurrence of the price digits with the placeholder "%1$s", so "Pay
        // ¥3680" becomes "Pay ¥%1$s". The escaped dollar sign stops replaceFirst from reading it
        // as a group reference. animateNumberText then runs the number into that template over 500
        // ms.
        String replaceText = currentStatic.replaceFirst("" + oldPrice, "%1\\$s");
        AnimationHelper.animateNumberText(tv_pay_info, oldPrice, 500L, replaceText);
    }

    private void refreshSpecialFood() {
        // Rebuilds the meal models from the current segments and passengers.
        layout_ticket_specialfood.buildFoodModels();
    }


    public int getAdultCount() {
        return layout_ticket_passenger.getAdtNumber();
    }

    public int getChildCount() {
        return layout_ticket_passenger.getChildNumber();
    }

    public int getPassengerSize() {
        return layout_ticket_passenger.getPassengerSize();
    }

    public CommonMailingModel getMailingModel() {
        return layout_ticket_itinerary.getCommonMailingModel();
    }

    public GroupTaxModel getTaxModel() {
        return taxModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS calls bracket each lifecycle super call so the instrumentation can time create,
        // restart, resume and start and track start and stop.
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
