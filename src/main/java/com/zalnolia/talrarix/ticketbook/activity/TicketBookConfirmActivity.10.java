package com.zalnolia.talrarix.ticketbook.activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.SpannedTextFactory;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogLineTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMemberCutModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;

import listener.AirEditTextListener;
import listener.InsureListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.input.TicketOrderView;

import app.ticket.presenter.TicketBookPresenter;

import app.user.UserSession;

/**
 * This confirm page receives order results from the presenter, gathers selections returned by
 * child pages keyed by request code, and assembles the bundle passed on to payment.
 */
@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements
        TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener
        , InsureListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;

    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;

    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;

    @BindView(R.id.layout_seat_book)
    TicketSeatBookOldButton layout_seat_book;

    @BindView(R.id.layout_ticket_passenger)
    public AirTicketPassengeLayout layout_ticket_passenger;

    @BindView(R.id.layout_ticket_specialfood)
    TicketSpecialFoodOldButton layout_ticket_specialfood;

    @BindView(R.id.layout_ticket_itinerary)
    TicketItineraryButton layout_ticket_itinerary;
    /**
     * This decides which tracking path trackEvent takes.
     */
    protected boolean isReady = false;
    private DialogSpecialServiceFragment specialServiceDialog;
    /**
     * The size of this list decides whether the airline logo is drawn in setFlightInfoText.
     */
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<>();
    protected final TicketStoreModel ticketStore = new TicketStoreModel();

    /**
     * These are request parameters for one trip segment. The flight number is the marketing
     * airline joined to the number, for example "XX" and "123" give "XX123". PNR and ticket number
     * are sent empty.
     */
    public Map<String, Object> buildFlightParams(TicketBookTripSegModel tripSeg) {
        Map<String, Object> maps = new HashMap<>();
        // The date is cut from departureDate by formatWithParts with 0 and 10.
        maps.put("flightDate", DateUtils.formatWithParts(tripSeg.departureDate, 0, 10));
        maps.put("flightNumber", ObjectUtils.toSafeString(tripSeg.marketingAirline) + ObjectUtils.toSafeString(tripSeg.flightNumber));
        maps.put("depAirport", ObjectUtils.toSafeString(tripSeg.originCode));
        maps.put("arrAirport", ObjectUtils.toSafeString(tripSeg.destinationCode));
        maps.put("cabinCode", ObjectUtils.toSafeString(tripSeg.bookingClass));
        maps.put("pnrNo", "");
        maps.put("ticketNo", "");
        maps.put("orderChannel", "app");
        maps.put("orderWay", "inside");
        return maps;
    }

    @Override
    public void showOrderResult(JSONObject response) {
        String reason = response.optString("reason");
        String msg = response.optString("msg");
        String code = response.optString("code");
        // A blank msg is replaced by a fixed string, so every dialog below has text to show.
        if (StringUtils2.isBlankOrNull(msg)) {
            msg = getString(2131825724);
        }
        // Both this code and 01010002 send the user back to the query page, and only when they
        // confirm. Cancelling leaves them here.
        if ("01010068".equals(code)) {
            DialogInfoModel infoModel = new DialogInfoModel(msg, getString(2131820696), getString(2131821202));
            DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (UserSession.hasPasswordSet()) {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY1", "更新缓存报错重新");
                    } else {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY45", "更新缓存报错重新");
                    }
                    openQueryPage();
                }

                @Override
                public void cancel() {
                }
            });
        } else if ("01010002".equals(code)) {
            DialogUtils.showConfirmMessage(this, msg, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (UserSession.hasPasswordSet()) {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY1", "01010002");
                    } else {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY45", "01010002");
                    }
                    openQueryPage();
                }

                @Override
                public void cancel() {
                }
            });
        } else if ("01020004".equals(code)) {
            // A price-check reply is passed on with the whole response, not just its message.
            applyPriceCheck(response);
        } else if ("01020115".equals(code)) {
            handleOrderError(30);
        } else if ("04029988".equals(code)) {
            DialogUtils.showAlertMessage(this, msg);
        } else if (!StringUtils2.isBlankOrNull(reason)) {
            DialogUtils.showAlertMessage(this, msg);
        } else {
            // Only this fallback branch closes the page after the alert. Known codes, and any
            // reply with a non-blank reason, leave the user on the page.
            DialogUtils.showAlertMessageWithCallback(this, msg, this::exitPage);
        }
        // This event is tracked for every code, including the dialog branches above. It sends
        // reason when reason is present and msg otherwise.
        AnalyticsTracker.trackEventWithValue("JPYDKEY38", StringUtils2.isBlankOrNull(reason) ? msg : reason);
    }

    public List<TicketFlightSegModel> getFlightSegList() {
        return flightSegments;
    }

    public boolean hasCouponBenefit() {
        return layout_coupon_info.hasCoupon();
    }

    public boolean hasAnyCoupon() {
        // This is true when either a coupon benefit or another benefit applies. buildPayBundle
        // checks it first.
        return hasCouponBenefit() || hasOtherBenefit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9872 is handled whatever the result code is. Every other request code is
        // handled only when the result is RESULT_OK.
        if (resultCode != RESULT_OK && requestCode != 9872)
            return;
        switch (requestCode) {
            case 1:
                final CommonContactsModel model =
                        data.getParcelableExtra("data");
                et_connect_person.setConnectPerson(model);
                break;
            case
                    19:
                Map<String, String> mapUnInfo = (Map<String, String>)
                        data.getSerializableExtra("mapUMInfo");
                layout_ticket_passenger.setUmInfo(mapUnInfo);
                // The booking page is tracked again after minor-passenger info returns.
                trackBookingPage();
                break;
            case 8:
                PassengerModel passengerModel = data.getParcelableExtra("passengerModel");
                layout_ticket_passenger.setSelectPassengerInfo(passengerModel);
                break;
            // Three request codes share the same US-address handler.
            case 10:
            case 13:
            case 100:
                layout_america_address.setAddressFromIntent(data);
                break;
            case 4:
                List<PassengerModel> passengerInfo = (List<PassengerModel>)
                        data.getSerializableExtra("passengerList");
                layout_ticket_passenger.setSelectedPassengers(passengerInfo);
                break;
            case 5:
                layout_ticket_specialfood.setSelectOneFoodInfo(data);
                break;
            case 9:
                layout_ticket_specialfood.setSelectFoodInfo(data);
                break;
            case 17:
                // The auto check-in flag is stored as "1" or "0", and defaults to "0" when the
                // extra is absent.
                layout_seat_book.setOneSeatModels(new SeatNoModel(data
                        .getStringExtra("selectSeatNo"), data.getBooleanExtra
                        ("isAutoCheckIn", false) ? "1" : "0"));
                break;
            case 29:
                layout_seat_book.setMoreSeatModels(data);
                break;
            case
                    10005:
                refreshCouponInfo(false);
                break;
            // Request codes 9872 and 11 both pass the returned intent to the itinerary address
            // handler.
            case 9872:
                layout_ticket_itinerary.onAddressResult(data);
                break;
            case 11:
                layout_ticket_itinerary.onAddressResult(data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ToastUtils2.trackFlightInformationHeadClick("返回");
        final Bundle bundle =
                getIntent().getExtras();
        final String startDate = bundle.getString("startDate", "");
        // The stored value defaults to "8" and is formatted into the retention message.
        final String randomInt = SharedPrefsUtils.getString("randomInt", "8");
        final String tips = getString(2131823499,
                randomInt);
        final StringBuilder tripBuilder = new StringBuilder();
        String tripType = bundle.getString("tripType");
        String departCityCode = bundle.getString("departCityCode");
        String arriveCityCode = bundle.getString("arriveCityCode");
        // The tracked route text is built from the trip type. Type "1" gives "AAA-BBB", types "2"
        // and "3" give "AAA-BBB/BBB-AAA", and any other type joins each stored leg with "-/-", as
        // in "AAA-BBB-/-BBB-CCC".
        if ("1".equals(tripType)) { // 单程
            tripBuilder.append(departCityCode + "-" + arriveCityCode);
        } else if ("2".equals(tripType) || "3".equals(tripType)) {
            tripBuilder.append(departCityCode + "-" + arriveCityCode + "/" + arriveCityCode + "-" + departCityCode);
        } else { // 联程
            // An empty or absent leg list leaves the route text empty, but the retention dialog is
            // still shown.
            List<TicketQryFlightModel> qryFlightModelList = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(qryFlightModelList)) {
                for (int i = 0; i < qryFlightModelList.size(); i++) {
                    TicketQryFlightModel ticketQryFlightModel = qryFlightModelList.get(i);
                    if (i != 0) tripBuilder.append("-/-");
                    tripBuilder.append(ticketQryFlightModel.startCity + "-" + ticketQryFlightModel.endCity);
                }
            }
        }
        ToastUtils2.trackRetainPopupView(tips, startDate, tripBuilder.toString());
        DialogUtils.showConfirm(this,
                new DialogInfoModel(tips, getString(2131822274),
                        getString(2131821640)),
                new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ToastUtils2.trackRetainPopupClick("放弃填写", startDate, tripBuilder.toString());
                        // The page closes only when the user confirms the dialog. Cancelling just
                        // records the choice.
                        finish();
                    }

                    @Override
                    public void cancel() {
                        ToastUtils2.trackRetainPopupClick("继续填写", startDate, tripBuilder.toString());
                    }
                });
    }

    @OnClick({2131363600, 2131367308, 2131366863, 2131364592
    })
    public void onClick(View view) {
        // Every path through the switch reaches onClickEventExit, so enter and exit stay paired.
        // The last case needs no break.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case
                    2131363600:
                AnalyticsTracker.trackEventWithValue("SY68", "购票添加乘机信息页");
                ToastUtils2.trackFlightInformationHeadClick("联系客服");
                DialogOnlineServiceFragment.showWithTCode(this,
                        "KF4");
                break;
            case
                    2131367308:
                AnalyticsTracker.trackEventAsync("JPYD38");
                showTicketDetail();
                break;
            case
                    2131366863:
                showSpecialConfirmDialog();
                break;
            case
                    2131364592:
                openTripDetail();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results arriving by new intent are used only while the special-service dialog exists. A
        // seat selection takes precedence over a package selection when both are present.
        if (specialServiceDialog != null) {
            SeatNoModel seatNoModel = (SeatNoModel) intent.getSerializableExtra("seatSelectInfo");
            TPackageModel packageModel = (TPackageModel) intent.getSerializableExtra
                    ("pkgSelectInfo");
            if (seatNoModel != null) {
                specialServiceDialog.onSeatSelected(seatNoModel);
            } else if (packageModel != null) {
                specialServiceDialog.onPackageSelected(packageModel);
            }
        }
    }

    public void trackEvent(String action) {
        // Every exception here is swallowed, so a tracking failure never reaches the caller.
        try {
            // Once isReady is set, the route-detail event is tracked and the trip type is not read
            // at all.
            if (isReady) {
                ToastUtils2.trackAirRailRouteDetail(action);
            } else {
                Bundle bundle = getIntent().getExtras();
                String tripType = bundle.getString("tripType");
                String country = "MT";
                // This uses the same trip-type mapping as onBackPressed: "1" gives OW, "2" or "3"
                // gives RT, and anything else, including null, gives MT.
                if (StringUtils2.contentEquals3(tripType, "1")) {
                    country = "OW";
                } else if (StringUtils2.contentEquals3(tripType, "2")
                        || StringUtils2.contentEquals3(tripType, "3")) {
                    country = "RT";
                }
                ToastUtils2.trackFlightDetailThreeClick(country, action);
            }
        } catch (Exception e) {
        }
    }

    public CommonMailingModel getMailingModel() {
        return layout_ticket_itinerary.getCommonMailingModel();
    }

    public boolean hasSpecialCoupon() {
        return layout_coupon_info.hasMemberCut();
    }

    @Override
    public void showDialogTips(List<DialogTipModel> list, String stringMap, String orderNo) {
        // Payment is submitted only through this dialog's callback, with the same stringMap and
        // orderNo that were passed in.
        DialogLineTipFragment.show83(this,
                list, getString(2131820781), "",
                true,
                () -> submitPayment(stringMap, orderNo));
    }

    public Bundle buildPayBundle() {
        Bundle payBundle = new Bundle();
        final String internationFlag = getIntent().getExtras().getString("isInterNational", "0");
        final int[] prices = calcFareTotals(false);
        int veldeLixFees = prices[2];
        final int beforeVeldeLixFees = prices[3];
        final int couponBenefit = calcCouponDiscount(beforeVeldeLixFees);
        // The shown discount is capped at the fare: with fees 500 and a coupon benefit of 120 it
        // becomes 120, but with fees 100 and a benefit of 150 it stays 100. The benefit is
        // calculated from prices[3], while the cap uses prices[2].
        veldeLixFees = veldeLixFees - couponBenefit > 0 ? couponBenefit : veldeLixFees;
        final List<TicketMemberCutModel> memberCutModels =
                layout_coupon_info
                .getMemberCutDetail();
        String discountCouponName = "";
        String discountCouponMoney = "";
        // The first matching benefit in this chain decides the name and amount passed to payment,
        // so changing the order of the branches changes which discount is shown.
        if (hasAnyCoupon()) {
            TicketCouponModel model =
                    layout_coupon_info.getSelectCouponBenefitInfo();
            discountCouponName = model.couponType;
            // For a special cabin, the money field carries the coupon's additionalServiceTimeLag
            // text instead of a "-" amount.
            discountCouponMoney = isSpecialCabin() ?
                    model.additionalServiceTimeLag :
                    "-" + getString(2131825332) + veldeLixFees;
        } else if (hasMemberCouponDesc()) {
            discountCouponName = layout_coupon_info.getMoreCouponName();
            discountCouponMoney = "-" + getString(2131825332) + veldeLixFees;
        } else if (hasDiscountCoupon()) {
            discountCouponName = getString(2131821920);
            discountCouponMoney = "-" + getString(2131825332) + veldeLixFees;
        } else if (hasSpecialCoupon()) {
            discountCouponName = getString(2131823834);
            discountCouponMoney = "-" + getString(2131825332) + veldeLixFees;
        } else if (isCouponChecked2()) {
            // Index 1 of the mileage info is used as the money amount and index 2 is used in the
            // label.
            final int[] mileageInfo = getMileageMoneyInfo();
            final int mileage = mileageInfo[1];
            discountCouponName = getString(2131822988) +
                    "-" + mileageInfo[2] + getString(2131823030);
            discountCouponMoney = "-" + getString(2131825332) + mileage;
        }
        final List<PassengerModel> passengerModels =
                getSelectedPassengers();
        payBundle.putString("isInterNational", internationFlag);
        payBundle.putString("selectCouponName", discountCouponName);
        payBundle.putString("selectCouponMoney", discountCouponMoney);
        payBundle.putSerializable("moreCouponName", (Serializable)
                getTicketPriceResp().activityList);
        String payShowInfo = getFormattedPrice();
        payBundle.putString("payShowInfo", payShowInfo);
        payBundle.putSerializable("payPriceInfo", getTicketPriceResp());
        payBundle.putSerializable("memberCutInfo", (Serializable)
                memberCutModels);
        payBundle.putSerializable("passengerInfo", (Serializable)
                passengerModels);
        payBundle.putSerializable("oneInsurePrice", getInsureAmount());
        payBundle.putSerializable("umFee", calcUmFee());
        payBundle.putSerializable("flyFee", getECardRechargeAmount());
        return payBundle;
    }

    protected void setFlightInfoText(final TextView textView,
                                     TicketFlightSegModel tFlightSegModel, TicketBookTripSegModel
                                             tTripSegModel, String cabinBooking) {
        String strFlightDep;
        String strFlightArr;

        // Train times are formatted with formatDisplayTime, while flights use formatDisplayDate.
        if (tFlightSegModel.isTrain()) {
            strFlightDep = AppConfigHolder.getAppConfig().formatDisplayTime(tFlightSegModel
                            .flightDep,
                    true);
            strFlightArr = AppConfigHolder.getAppConfig().formatDisplayTime(tFlightSegModel
                            .flightArr,
                    true);
        } else {
            strFlightDep = AppConfigHolder.getAppConfig().formatDisplayDate(tFlightSegModel
                    .flightDep);
            strFlightArr = AppConfigHolder.getAppConfig().formatDisplayDate(tFlightSegModel
                    .flightArr);
        }
        String strArriving = strFlightDep + " - " + strFlightArr;
        String strPlaneModelDetail = ObjectUtils.toSafeString(tFlightSegModel.flightModel);
        String strPlaneModelType = ObjectUtils.toSafeString(tFlightSegModel.planeCompanyName);
        String strPlaneModelSize =
                FlightTextUtils.wrapInParentheses(ObjectUtils.toSafeString(tFlightSegModel
                        .flightModelType));
        String strAirMacauLabel = ObjectUtils.toSafeString(tFlightSegModel.airMacauLabel);
        String strFoodType = ObjectUtils.toSafeString(tFlightSegModel.foodType);
        String strFlightNo = ObjectUtils.toSafeString(tFlightSegModel.flightNo);
        final SpannedTextFactory.SpanBuilder2 spanBuilder2 =
                TextBuilderUtils
                        .fromSequence("");
        // The airline logo is only shown when there is a single segment
        if (flightSegments.size() == 1) {
            int resId = com.zalnolia.talrarix.common.utils.ResourceUtils2.getResourceId(this,
                    tFlightSegModel.operatingAirline);
            // A zero id skips the logo and its trailing space.
            if (resId != 0) {
                spanBuilder2
                        .setText("companyDrawable")
                        .setDrawableRes(resId, true)
                        .setText(" ");
            }
        }
        spanBuilder2.setText(strArriving);
        // This buffer builds the flight-number summary stored on the trip segment. Only
        // spanBuilder2 is displayed.
        StringBuffer stringBuffer = new StringBuffer();
        final List<TicketStopModel> listStop =
                tFlightSegModel
                .stopStationList;
        if (ListUtils.isNotEmpty(listStop)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" | " + getString(2131825407) + "：");
            // Stop stations are joined with "/" after a single " | " label.
            for (int i = 0; i < listStop.size(); i++) {
                if (i != 0) {
                    sb.append("/");
                }
                TicketStopModel stopModel = listStop.get(i);
                String city =
                        AppConfigHolder.getAppConfig().formatDisplayDate(stopModel.getStopStation
                                ());
                sb.append(city);
            }
            spanBuilder2.setText(sb.toString());
        }
        stringBuffer.append(strFlightNo);
        if (tFlightSegModel.isExpressFlight()) {
            TicketFlightAdapter.appendTalraRixGoTag(TicketBookConfirmActivity.this, spanBuilder2);
            stringBuffer.append(PayShowBaseModel.getTalraRixGo());
        }
        if (!StringUtils2.isBlankOrNull(strPlaneModelDetail)) {
            stringBuffer.append(" | " + strPlaneModelType + strPlaneModelDetail +
                    strPlaneModelSize);
        }
        if (!StringUtils2.isBlankOrNull(strAirMacauLabel)) {
            stringBuffer.append(" | " + getString(2131825073));
        }
        if (!StringUtils2.isBlankOrNull(strFoodType)) {
            stringBuffer.append(" | " + strFoodType);
        }
        // Besides setting the view text, this method writes the flight-number summary, the
        // terminals and the cabin name into both segment models.
        tTripSegModel.setFlightNoType(stringBuffer.toString());
        tTripSegModel.setFlightTerminal(tFlightSegModel.flightTerminal);
        tTripSegModel.setFlightHTerminal(tFlightSegModel.flightHTerminal);
        final String freeBaggageAllow = ObjectUtils.toSafeString(tTripSegModel
                .freeBaggageAllow);
        final String bookingClass = ObjectUtils.toSafeString(tTripSegModel.bookingClass);
        // The booking class is added in parentheses only for flights, for example "Economy" with
        // class "Y" becomes "Economy(Y)". Trains keep the plain cabin name.
        if (!StringUtils2.isBlankOrNull(bookingClass) && !tFlightSegModel.isTrain()) {
            cabinBooking += "(" + bookingClass + ")";
        }
        tTripSegModel.setCabinIdName(cabinBooking);
        tFlightSegModel.setCabinIdName(cabinBooking);
        boolean isClickable = false;
        if (!StringUtils2.isBlankOrNull(freeBaggageAllow)) {
            spanBuilder2
                    .setText(" | ")
                    .setText("package")
                    .setIconRes(2131233812)
                    .setText(freeBaggageAllow)
                    .setImageCircle(true);

            // The baggage text becomes tappable only when the segment allows the package dialog.
            if (tTripSegModel.isShowPkgDialog()) {
                spanBuilder2.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget,this);
                        ToastUtils2.trackFlightInformationDetailClick("行李::" +
                                freeBaggageAllow);
                        DialogPkgFragment.show43(TicketBookConfirmActivity.this,
                                tTripSegModel.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                isClickable = true;
            }
        }
        spanBuilder2.setText(" | ").setText(cabinBooking);
        // The movement method is set only when a click span was added. Without it, the span would
        // not respond to taps.
        if (isClickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spanBuilder2.build());
    }

    public double getPayableTotal() {
        double perPrice = ticketStore.getVeldeLixTotalMoney();
        final int[] prices = getMileageMoneyInfo();
        final int mile = prices[0];
        final int mileMoney = prices[1];
        // Mileage money is subtracted only when the mileage count in index 0 is positive. For
        // example, a total of 1200 with mileMoney 300 gives 900, and with zero miles the total
        // stays 1200.
        return mile > 0 ? perPrice - mileMoney : perPrice;
    }

    public boolean hasDiscountCoupon() {
        return layout_coupon_info.hasMemberDiscount();
    }

}
