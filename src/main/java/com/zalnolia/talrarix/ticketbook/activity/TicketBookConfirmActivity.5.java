package com.zalnolia.talrarix.ticketbook.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogOppNameFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.model.ticket_book.TicketUmFee;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketDoubleSeatButton;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.config.AppState;
import app.constants.AppConstants;
import app.passenger.FlagChecks;
import app.user.UserSession;
import app.ticket3.MailingChecks;
import json.MapParser;

import listener.AirEditTextListener;
import listener.InsureListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.TicketOrderView;

import app.ticket.presenter.TicketBookPresenter;

/**
 * Booking confirmation screen. It prices the selected passengers, applies coupons, and builds the
 * order request before payment.
 */
@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements
        TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnTicketDetailListener,
        InsureListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.layout_ticket_passenger)
    public AirTicketPassengeLayout layout_ticket_passenger;// 预订页的乘机人
    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;//抵用券信息
    @BindView(R.id.layout_ticket_doubleseat)
    TicketDoubleSeatButton layout_ticket_doubleseat;
    @BindView(R.id.layout_bottom)
    View layout_bottom;

    protected final TicketStoreModel ticketStore = new TicketStoreModel();// 主页面的数据缓存

    /**
     * Builds one Amount/Designator map per fee that counts here. A fee counts if isEtNo is set or
     * its extra-fee flag is on, unless isNotCountFee(i) says otherwise. A null or empty list gives
     * an empty result.
     */
    private List<Map<String, Object>> getTaxFeeMaps(List<TicketPersonModel.TaxesFeesListBean> taxesFeesListBeans, int i, boolean isEtNo) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(taxesFeesListBeans)) {
            for (TicketPersonModel.TaxesFeesListBean bean : taxesFeesListBeans) {
                // The extra-fee flag is the one calcFareTotals sets on YQ entries from the
                // double-seat choice.
                boolean isTaxDouble = isEtNo || bean.isHaveExtraFee();
                boolean isNotCount = bean.isNotCountFee(i);
                if (isTaxDouble && !isNotCount) {
                    Map<String, Object> fee1 = new HashMap<>();
                    fee1.put("Amount", bean.getTaxFeePrice(i));
                    fee1.put("Designator", bean.taxFeeType);
                    list.add(fee1);
                }
            }
        }
        return list;
    }

    private void setBottomLayoutVisible(boolean show) {
        if (layout_bottom != null) {
            layout_bottom.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * If any selected passenger has a repeated name, the name dialog is shown with refreshSummary
     * as its callback, and confirmChildPassengerAge is not called on that path.
     */
    private void checkRepeatNameThenSubmit() {
        List<PassengerModel> list = getSelectedPassengers();
        boolean isRepeat = false;
        for (PassengerModel passengerModel : list) {
            if (passengerModel.isHaveRepeatName()) {
                isRepeat = true;
                break;
            }
        }
        if (isRepeat) {
            DialogOppNameFragment.show88(this, list, this::refreshSummary);
        } else {
            confirmChildPassengerAge();
        }
    }

    private void onSubmitClick() {
        updatePayTotal();
    }

    private void updateWhenReady(boolean isAddMode) {
        if (validateForm()) {
            setAgreementAndValidate(isAddMode);
        }
    }

    /**
     * Returns five ints. [0] is fare plus extra YQ for a double seat. [1] is every tax and fee.
     * [2] is [0] minus [1] and the extra YQ, floored at 0. [3] is fare minus taxes of the first
     * passenger not matching isFlagC. [4] is like [2] but built on fare plus base fare. Example:
     * two ADT, fare 1000 and taxes 150 each (YQ 100), double seat, base 0. That gives [0]=2200,
     * [1]=300, [2]=2200-300-200=1700.
     */
    private int[] calcFareTotals(boolean excludeInfant) {
        int[] totals = new int[5];
        List<PassengerModel> selected = getSelectedPassengers();
        int fareTotal = 0;
        int fareTaxTotal = 0;
        int yqTotal = 0;
        int hasYQExt = 0;
        if (ListUtils.isNotEmpty(selected)) {
            TicketPriceRespModel priceModel = getPriceRespModel();
            boolean isHasYQ = priceModel.isHaveExstTax();
            TicketPriceRespModel.TripListBean tripList = priceModel.tripList;
            if (tripList != null) {
                TicketPersonModel adtTicketPersonModel = tripList.ADT;
                TicketPersonModel cnnTicketPersonModel = tripList.CNN;
                TicketPersonModel infTicketPersonModel = tripList.INF;
                for (int i = 0; i < selected.size(); i++) {
                    PassengerModel passengerModel = selected.get(i);
                    String guestType = StringUtils2.toSafeString(passengerModel.getRealPassengerType());
                    // With excludeInfant set, isFlagC passengers add nothing to any total.
                    if (FlagChecks.isFlagC(guestType) && excludeInfant) {
                        continue;
                    }
                    TicketPersonModel ticketPersonModel;
                    int fareAmount = 0;
                    List<TicketPersonModel.TaxesFeesListBean> taxesFeesList = null;
                    switch (guestType) {
                        case "ADT":
                            ticketPersonModel = adtTicketPersonModel;
                            break;
                        case "CNN":
                            ticketPersonModel = cnnTicketPersonModel;
                            break;
                        case "INF":
                            ticketPersonModel = infTicketPersonModel;
                            break;
                        // An unknown type leaves fare and taxes at 0, but i still indexes the same
                        // passenger for sumMemberCouponPrice.
                        default:
                            ticketPersonModel = null;
                            break;
                    }
                    if (ticketPersonModel != null) {
                        double baseFare = sumMemberCouponPrice(i);
                        fareAmount = ticketPersonModel.getTotalFareAmount(baseFare, tripList.getFreeFeeAge(passengerModel.getBirthday()));
                        taxesFeesList = ticketPersonModel.taxesFeesList;
                        // Base fare is added on top of the fare amount and truncated to int at
                        // each step.
                        fareTaxTotal = (int) (fareTaxTotal + (fareAmount + baseFare));
                        fareTotal += fareAmount;
                    }
                    int taxAmount = 0;
                    if (ListUtils.isNotEmpty(taxesFeesList)) {
                        boolean isDoubleSeat = layout_ticket_doubleseat.isDoubleSeatSelected();
                        for (int j = 0; j < taxesFeesList.size(); j++) {
                            TicketPersonModel.TaxesFeesListBean taxesFeesListBean = taxesFeesList.get(j);
                            // The cast drops any fraction, so 99.9 counts as 99. A non-numeric
                            // price throws and is not caught here.
                            int amount = (int) Double.parseDouble(taxesFeesListBean.getTaxFeePrice(tripList.getFreeFeeAge(passengerModel.getBirthday())));
                            // Only YQ entries get the extra-fee flag, and only when the price
                            // model reports the extra tax. The flag follows the current
                            // double-seat choice.
                            if (isHasYQ && TextHelper.contentEquals3(taxesFeesListBean.taxFeeType, "YQ")) {
                                if (isDoubleSeat) {
                                    // The YQ amount is then counted twice for a double seat: once
                                    // in taxAmount and once in hasYQExt.
                                    hasYQExt += amount;
                                }
                                taxesFeesListBean.setHaveExtraFee(isDoubleSeat);
                            }
                            taxAmount += amount;
                        }
                        // This collects every tax and fee of the passenger, not only YQ.
                        yqTotal += taxAmount;
                    }
                    // The slot is filled by the first eligible passenger whose result is non-zero.
                    // A zero result leaves it open for the next one.
                    if (totals[3] == 0 && !FlagChecks.isFlagC(guestType)) {
                        totals[3] = fareAmount - taxAmount;
                    }
                }
            }
        }
        totals[0] = (fareTotal + hasYQExt);
        totals[1] = yqTotal;
        int fare = (totals[0] - yqTotal - hasYQExt);
        int fareTax = (fareTaxTotal - yqTotal - hasYQExt);
        // Both results are clamped so a tax sum larger than the fare never yields a negative
        // price.
        fareTax = fareTax < 0 ? 0 : fareTax;
        fare = fare < 0 ? 0 : fare;
        totals[2] = fare;
        totals[4] = fareTax;
        return totals;
    }

    private void closePage() {
        finish();
    }

    /**
     * A blank message goes straight to continueSubmit. Otherwise the alert's callback calls
     * updateTipText with the same arguments.
     */
    private void confirmWithNormalMsg(String password, String agreed) {
        String msg = StringUtils2.toSafeString(getPriceRespModel().normalMsg);
        if (TextHelper.isBlankOrNull(msg)) {
            continueSubmit(password, agreed);
        } else {
            DialogUtils.showAlertMessageWithCallback(this, msg, () -> updateTipText(password, agreed));
        }
    }

    private void trackBookingPage() {
        Bundle bundle = getIntent().getExtras();
        StringBuilder bookName = new StringBuilder();
        String tripTypeStr = bundle.getString("tripType");
        String departCityCode = bundle.getString("departCityCode");
        String arriveCityCode = bundle.getString("arriveCityCode");
        // Type "1" yields "PEK-SHA". Types "2" and "3" yield "PEK-SHA/SHA-PEK". Any other type
        // lists each leg from flightqryTrips, joined by "-/-".
        if ("1".equals(tripTypeStr)) {
            bookName.append(departCityCode + '-' + arriveCityCode);
        } else if ("2".equals(tripTypeStr) || "3".equals(tripTypeStr)) {
            bookName.append(departCityCode + '-' + arriveCityCode + "/" + arriveCityCode + '-' + departCityCode);
        } else {
            List<TicketQryFlightModel> qryFlightModels = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(qryFlightModels)) {
                for (int i = 0; i < qryFlightModels.size(); i++) {
                    TicketQryFlightModel flightModel = qryFlightModels.get(i);
                    if (i != 0) {
                        bookName.append("-/-");
                    }
                    bookName.append(flightModel.startCity + '-' + flightModel.endCity);
                }
            }
        }
        String cabinType = bundle.getString("cabinType");
        // Only "1" maps to "DI". A missing or other value maps to "DD".
        String international = "1".equals(bundle.getString("isInterNational", "0")) ? "DI" : "DD";
        Map<String, Object> connectMap = getContactInfo();
        String connect = "";
        if (connectMap != null) {
            String connectEmail = StringUtils2.toSafeString(connectMap.get("connectEmail"));
            // Keeps the text after the last '@' up to its first dot. Without '@' the whole string
            // is used, and an empty email gives an empty label.
            String[] emailStr = connectEmail.split("@");
            if (emailStr.length >= 1) {
                connect = emailStr[emailStr.length - 1];
                String emailName[] = connect.split("\\.");
                if (emailStr.length >= 1) {
                    connect = emailName[0];
                }
            }
        }
        connect = "A::" + connect + "_B::单独儿童购票";
        AnalyticsEvents.trackApplicationConfirmProgress(connect, bookName.toString(), cabinType, international);
    }

    private void submitPayment(String password, String agreed) {
        confirmDoubleSeat(password, agreed);
    }

    private void validateAndPay() {
        boolean isLogin = LoginState.isLogin();
        // The phone check applies only when a coupon is checked and the user is not logged in.
        boolean isCoupon = isCouponChecked2() && !isLogin;
        if (isCoupon) {
            String phone = UserSession.getUserInfo().getPhone();
            if (TextHelper.isBlankOrNull(phone)) {
                DialogUtils.showAlertMessage(this, getString(R.string.ticket_book_phone_check_msg));
            } else {
                showPhoneValidDialog();
            }
        } else {
            if (hasDiscountCoupon()) {
                handleDiscountCoupon();
            } else {
                proceedAfterAustraliaTip("", "");
            }
        }
    }

    private void updateCoinExchangeRate(TicketPriceRespModel ticketPriceRespModel) {
        // The currency code is the text between the first "(" and ")" of the label, e.g. "(EUR)"
        // gives "EUR".
        String currencyCode = AppConstants.currencyLabel.substring(AppConstants.currencyLabel.indexOf("(") + 1, AppConstants.currencyLabel.indexOf(")"));
        try {
            double usd = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.usd_NUC));
            double currencyRate;
            if ("USD".equals(currencyCode)) {
                currencyRate = 1;
            } else if ("KRW".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.krw_NUC));
            } else if ("EUR".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.eur_NUC));
            } else if ("JPY".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.jpy_NUC));
            } else if ("GBP".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.gbp_NUC));
            } else if ("SEK".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.sek_NUC));
            } else {
                currencyRate = 0;
            }
            // Rate = the currency's NUC value divided by the USD NUC value. For example, 0.9 / 1.0
            // gives 0.9. USD gives 1/usd, and an unlisted currency gives 0.
            ticketStore.coinExchangeRote = (currencyRate / usd);
        } catch (Exception e) {
            // Any parse failure falls back to a rate of 1.
            ticketStore.coinExchangeRote = 1;
        }
    }


    private void confirmWithSecret(String booked) {
        proceedAfterAustraliaTip("", booked);
    }

    private void placeOrderTracked(String password, String agreed) {
        double total = getPayableTotal();
        String couponInfo = "";
        if (hasAnyCoupon()) {
            TicketCouponModel couponModel = layout_coupon_info.getSelectCouponBenefitInfo();
            // Coupon info is sent as "code-amount".
            couponInfo = couponModel.couponCode + '-' + couponModel.couponAmount;
        }
        submitOrder(password, agreed, null, total, couponInfo);
        // The total goes to TalkingData in whole cents of CNY. For example, 12.345 becomes 1234,
        // and the fraction of a cent is dropped.
        TalkingDataSDK.onPlaceOrder(TalkingDataOrder.createOrder(password, (int) (total * 100), "CNY"), UserSession.getUserCode());
    }

    private void confirmPayment(String booked, String submitted) {
        confirmWithNormalMsg(booked, submitted);
    }

    private void onPwdConfirmed(String booked, String agreed) {
        proceedAfterAustraliaTip(booked, agreed);
    }

    /**
     * For each selected passenger and each zj entry, discount-type entries add their computed
     * price to discontPrice. Other entries add their per-passenger price to discont. The larger
     * sum is shown with the entry that produced it.
     */
    private void refreshCouponDisplay() {
        List<TicketZjDescModel> list = collectZjDescList();
        if (ListUtils.isNotEmpty(list)) {
            int discont = 0;
            double discontPrice = 0;
            TicketZjDescModel usableDescModel = null;
            TicketZjDescModel postZjDescModel = null;
            TicketPersonModel adtTicketPersonModel = getPriceRespModel().tripList.ADT;
            TicketPersonModel cnnTicketPersonModel = getPriceRespModel().tripList.CNN;
            List<PassengerModel> selectModels = layout_ticket_passenger.getSelectPassengerList();
            if (ListUtils.isNotEmpty(selectModels)) {
                for (int j = 0; j < selectModels.size(); j++) {
                    PassengerModel passengerModel = selectModels.get(j);
                    for (TicketZjDescModel zjDescModel : list) {
                        // Counts unless the entry requires a child and no child is selected.
                        boolean mustCHDIsCount = (zjDescModel.isMustChd() && getChildCount() >= 1) || !zjDescModel.isMustChd();
                        TicketPersonModel ticketPersonModel = null;
                        if (FlagChecks.isFlagA(passengerModel.getRealPassengerType())) {
                            ticketPersonModel = adtTicketPersonModel;
                        } else if (FlagChecks.isFlagB(passengerModel.getRealPassengerType()) && zjDescModel.isSupportChd()) {
                            ticketPersonModel = cnnTicketPersonModel;
                        }
                        if (zjDescModel.isDiscount()) {
                            int zjPrice = 0;
                            if (ticketPersonModel != null && mustCHDIsCount) {
                                double basePrice = sumMemberCouponPrice(j);
                                int fareAmount = ticketPersonModel.getBaseFareAmount(basePrice);
                                zjPrice = TicketZjDescModel.getDisCountPrice(fareAmount, zjDescModel.getPrice(false));
                            }
                            discontPrice += zjPrice;
                            zjDescModel.setMoreMoney(zjPrice, j);
                            usableDescModel = zjDescModel;
                        } else {
                            if (mustCHDIsCount) {
                                discont += (int) Double.parseDouble(zjDescModel.getMorePrice(j, passengerModel.getRealPassengerType()));
                            }
                            postZjDescModel = zjDescModel;
                        }
                    }
                }
            }
            // On a tie the non-discount entry is kept.
            if (discontPrice > discont) {
                discont = (int) discontPrice;
                postZjDescModel = usableDescModel;
            }
            // When no positive saving results, the description is reset and the per-person text
            // cleared.
            if (discont > 0) {
                String discontText = "-" + getString(R.string.ticket_book_coupon_money) + discont;
                layout_coupon_info.setTicketZjDescModel(postZjDescModel);
                layout_coupon_info.setMorePersonText(StringUtils2.toSafeString(postZjDescModel.morePcname), discontText);
            } else {
                updateZjDescription();
                layout_coupon_info.clearMorePerson();
            }
        } else {
            updateZjDescription();
        }

    }


    private void showPwdDialog(String booked) {
        DialogPwdFragment.show23(self(), getString(R.string.dialog_pwd_msg), "", "", password -> onPwdConfirmed(booked, password));
    }

    private void exitPage() {
        finish();
    }

    /**
     * Without userInfo, defaultCode is used only when longer than 10 characters. Otherwise the
     * fixed 21-digit placeholder is sent.
     */
    private Map<String, Object> buildOrderParams(UserInfo userInfo, boolean fromRecharge) {
        Bundle bundle = getIntent().getExtras();
        String tripTypeStr = bundle.getString("tripType", "");
        String isInterNationalStr = bundle.getString("isInterNational", "0");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        Map<String, Object> orderParams = new HashMap<>();
        if (userInfo != null) {
            orderParams.put("userId", userInfo.getUserId());
            orderParams.put("mId", userInfo.getMId());
            orderParams.put("memLevel", userInfo.getPrimaryTierName());
            orderParams.put("memCrId", userInfo.getCredentialType());
            orderParams.put("memCrNo", userInfo.getCredentialNum());
        } else {
            String userId = StringUtils2.toSafeString(AppState.defaultCode);
            if (userId.length() <= 10) {
                userId = "111111111111111111111";
            }
            orderParams.put("userId", userId);
        }
        orderParams.put("tripId", getPriceRespModel().tripId);
        // Infant-excluded totals: totalPrice is [2] and totalPricePre is [4].
        int[] fareTotals = calcFareTotals(true);
        orderParams.put("totalPrice", String.valueOf(fareTotals[2]));
        orderParams.put("totalPricePre", String.valueOf(fareTotals[4]));
        orderParams.put("interFlag", isInterNationalStr);
        if (hasSharedSegment()) {
            orderParams.put("shareFlag", "1");
        } else {
            orderParams.put("shareFlag", "0");
        }
        // Types "1" and "3" set isBack here. Every other type gets it in the open-jaw branch
        // below.
        if ("1".equals(tripTypeStr)) {
            orderParams.put("isBack", "0");
        } else if ("3".equals(tripTypeStr)) {
            orderParams.put("isBack", "1");
        }
        orderParams.put("productType", "1");
        // Departure and arrival come from the first and last segment of the first trip, so
        // flightTrips and its segment list must be non-empty.
        List<TicketFlightSegModel> segmentList1 = flightTrips.get(0).flightSegmentList;
        String departureCityCode = segmentList1.get(0).flightDep;
        String arrivalCityCode = segmentList1.get(segmentList1.size() - 1).flightArr;
        orderParams.put("departureCityCode", departureCityCode);
        orderParams.put("arrivalCityCode", arrivalCityCode);
        orderParams.put("flightList", buildTripSegmentMaps());
        orderParams.put("passengerList", buildPassengerMaps());
        List<Map<String, String>> openJawList = new ArrayList<>();
        // Type "1" sends one od pair. Type "3" adds the reverse pair, e.g. "PEK-SHA" then
        // "SHA-PEK".
        if ("1".equals(tripTypeStr) || "3".equals(tripTypeStr)) {
            orderParams.put("openJawFlag", "0");
            Map<String, String> openJaw1 = new HashMap<>();
            openJaw1.put("od", departureCityCode + '-' + arrivalCityCode);
            openJawList.add(openJaw1);
            if ("3".equals(tripTypeStr)) {
                Map<String, String> openJaw2 = new HashMap<>();
                openJaw2.put("od", arrivalCityCode + '-' + departureCityCode);
                openJawList.add(openJaw2);
            }
        } else {
            // Three or more trips send "4"/"4", fewer send "1"/"2". Each trip contributes one od
            // from its first departure to its last arrival.
            if (flightTrips.size() >= 3) {
                orderParams.put("openJawFlag", "4");
                orderParams.put("isBack", "4");
            } else {
                orderParams.put("openJawFlag", "1");
                orderParams.put("isBack", "2");
            }
            for (TicketFlightInfoModel ticketFlightInfoModel : flightTrips) {
                Map<String, String> surfaceInfoMap = new HashMap<>();
                List<TicketFlightSegModel> infoModels = ticketFlightInfoModel.flightSegmentList;
                surfaceInfoMap.put("od", infoModels.get(0).flightDep + '-' + infoModels.get(infoModels.size() - 1).flightArr);
                openJawList.add(surfaceInfoMap);
            }
        }
        orderParams.put("openJawList", openJawList);
        String registerType = StringUtils2.toSafeString(flightCabins.get(0).registerType);
        // Order matters: isCodeE is checked before isCodeD, and isCodeA is only tested inside
        // isCodeD.
        if (MailingChecks.isCodeE(registerType)) {
            orderParams.put("studentCoupon", StringUtils2.toSafeString(getPriceRespModel().studentCoupon));
            orderParams.put("subType", "20");
        } else if (MailingChecks.isCodeD(registerType)) {
            if (MailingChecks.isCodeA(registerType)) {
                orderParams.put("subType", registerType);
            } else {
                orderParams.put("subType", "26");
            }
        }
        orderParams.put("studentFlag", MailingChecks.isCodeTwo(registerType) ? "1" : "0");
        // The checkServiceRule map is updated in place with passenger counts before being sent.
        // For example, 2 adults, 1 child and 0 infants give a total of "3".
        if (fromRecharge && getCurrentPriceRespModel().isNewServiceRule()) {
            Map<String, Object> checkServiceRule = getPriceRespModel().checkServiceRule;
            if (checkServiceRule != null && !checkServiceRule.isEmpty()) {
                int adtCount = getAdultCount();
                int chdCount = getChildCount();
                int infCount = getInfantCount();
                checkServiceRule.put("passener_numtotal", (adtCount + chdCount + infCount) + "");
                checkServiceRule.put("passener_numadt", adtCount + "");
                checkServiceRule.put("passener_numchd", chdCount + "");
                checkServiceRule.put("passener_numinf", infCount + "");
                orderParams.put("checkServiceRule", checkServiceRule);
            }
        }
        String queryFlightMap = bundle.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            // Added last, so keys from queryFlightMap replace any entry set above.
            orderParams.putAll(MapParser.parseMap(queryFlightMap));
        }
        return orderParams;
    }

    /**
     * Only applies when isUMBook is "1".
     */
    private int calcUmFee() {
        int umFee = 0;
        boolean isUM;
        Bundle bundles = getIntent().getExtras();
        isUM = TextHelper.contentEquals3(bundles.getString("isUMBook"), "1");
        if (isUM) {
            List<PassengerModel> selectedList = getSelectedPassengers();
            if (ListUtils.isNotEmpty(selectedList)) {
                Map<String, Object> zjMap = getPriceRespModel().checkServiceRule;
                if (zjMap != null && !zjMap.isEmpty()) {
                    if (zjMap.get("umfee") != null) {
                        String umStr = JsonUtils.toJsonString(zjMap.get("umfee"));
                        List<TicketUmFee> umFeeList = JsonUtils.parseArrayList(umStr, TicketUmFee.class);
                        if (ListUtils.isNotEmpty(umFeeList)) {
                            for (PassengerModel passengerModel : selectedList) {
                                int ageNum = passengerModel.getRealAge();
                                // Each passenger takes the first matching range. A later
                                // passenger's match overwrites umFee, so the result is one fee,
                                // not a sum.
                                for (int i = 0; i < umFeeList.size(); i++) {
                                    TicketUmFee model = umFeeList.get(i);
                                    String ageRange = model.age;
                                    String ages[] = ageRange.split("-");
                                    // Ranges without "-" are skipped.
                                    if (ages.length >= 2) {
                                        int ageMin = Integer.parseInt(StringUtils2.toDisplayNumber(ages[0]));
                                        int ageMax = Integer.parseInt(StringUtils2.toDisplayNumber(ages[1]));
                                        // The upper bound is exclusive: "5-12" matches ages 5 to
                                        // 11.
                                        if (ageNum >= ageMin && ageNum <= ageMax - 1) {
                                            umFee = (int) Double.parseDouble(StringUtils2.toDisplayNumber(model.fee));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return umFee;
    }
}
