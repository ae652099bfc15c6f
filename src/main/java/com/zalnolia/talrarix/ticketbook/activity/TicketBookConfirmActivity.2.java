package com.zalnolia.talrarix.ticketbook.activity;
import android.os.Bundle;

import butterknife.BindView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookOldButton;

import app.input.TicketOrderView;
import app.ticket2.TicketBookHelper;
import json.JsonConverter;
import listener.AirEditTextListener;
import listener.InsureListener;
import app.passenger.FlagChecks;
import app.ticket.presenter.TicketBookPresenter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Booking confirmation screen. It gathers the selected passengers, coupon and seat choices into
 * the request maps built below.
 */
@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements
        TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener

        , InsureListener, AgreementUtils.AgreementListener {

    @BindView(2131363684)
    TicketCouponButton layout_coupon_info;
    @BindView(2131363724)
    TicketSeatBookOldButton layout_seat_book;

    protected final TicketStoreModel ticketStore = new TicketStoreModel();

    /**
     * Fills parentMap with travelers, frequent flyer cards, APIS documents, telephones and fares
     * for every selected passenger. It returns the map from personId to T/I id that putSeatList
     * needs.
     */
    private Map<String, Object> buildTravelerParams(Map<String, Object> parentMap) {

        Bundle bundle = getIntent().getExtras();
        //fares
        List<Map<String, Object>> result = new ArrayList<>();
        TicketCouponModel couponModel = layout_coupon_info.getSelectCouponBenefitInfo();

        // 优惠券信息
        int couponAmount = 0;
        boolean isLimitUser = false;
        if (hasAnyCoupon()) {
            isLimitUser = couponModel.isLimitUser();
            // A fixed-amount coupon is parsed and cut to an int here. A discount coupon leaves
            // couponAmount at 0; its value is worked out per passenger further down.
            if (!couponModel.isDiscountCoupon())
                couponAmount = (int) Double.parseDouble(StringUtils2.toDisplayNumber(couponModel.couponAmount));
        }
        Map<String, Object> passengerIdMap = new HashMap<>();
        List<Map<String, Object>> telephones = new ArrayList<>();
        List<Map<String, Object>> travelers = new ArrayList<>();
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> states = new ArrayList<>();
        List<PassengerModel> adults = getSelectedPassengers();
        // 婴儿信息
        Map<String, PassengerModel> infantMap = new HashMap<>();
        // Infants are keyed by the person they travel with, so the adult's own personId finds them
        // further down. A second infant with the same companion replaces the first one in the map.
        for (int i = 0; i < adults.size(); i++) {
            PassengerModel model = adults.get(i);
            if (FlagChecks.isInfant(model.getRealPassengerType())) {
                infantMap.put(model.getCompanionPersonId(), model);
            }
        }

        List<List<Map<String, Object>>> memberCouponResp = null;
        if (isCouponChecked())
            memberCouponResp = layout_coupon_info.getPassengerMemberCoupons();

        // Infants and other passengers are counted separately. For example adult, infant, child
        // become T1, I1, T2. Every later map refers to the passenger by this id.
        int t = 0, c = 0;
        boolean isFirstECPay = true;
        for (int i = 0; i < adults.size(); i++) {
            PassengerModel model = adults.get(i);
            // 乘机人类型
            String personTypeCode = model.getRealPassengerType();
            String personId = model.getPersonId();
            // 婴儿编号为 I1、I2…，其他乘机人为 T1、T2…
            if (FlagChecks.isInfant(personTypeCode)) {
                c++;
                passengerIdMap.put(personId, "I" + c);
            } else {
                t++;
                passengerIdMap.put(personId, "T" + t);
            }

            Map<String, Object> passengerMap = new HashMap<>();

            //Passenger table
            passengerMap.put("AssociationID", passengerIdMap.get(personId));

            List<PassengerModel.IdentityInfosBean> identityInfo = model.getIdentityInfos();
            // Passport table
            Map<String, Object> passport = new HashMap<>();
            passport.put("SurnameEn", model.getLastName());
            passport.put("GivenNameEn", model.getFirstName());
            passport.put("Surname", model.getTicketLastName());
            passport.put("GivenName", model.getTicketFirstName());
            passport.put("DateOfBirth", model.getTicketBookBirthday());
            passport.put("NationalityCountry", model.getNationalityId());
            passport.put("Gender", model.getGender());
            //证件信息是一个列表,需要选取一个证件信息传递
            String docNumber = "";
            if (ListUtils.isNotEmpty(identityInfo)) {
                for (PassengerModel.IdentityInfosBean identity : identityInfo) {
                    if (TextHelper.contentEquals3(model.getSelectCardId(), identity.getIdentityId())) {
                        passport.put("TravelerIDRef", passengerIdMap.get(personId));
                        passport.put("DocNumber", identity.getIdentityNo());
                        passport.put("DocType", identity.getIdentityKind());
                        passport.put("IdentityId", identity.getIdentityId());
                        passport.put("validityType", identity.getValidityType() + "");
                        docNumber = identity.getIdentityNo();
                        passport.put("IssueCountry", identity.getPassportCountry());
                        passport.put("DocExpirationDate", identity.getIdentityValidDate());
                        // The US address is attached only when the trip is international and the
                        // US line flag is set. A missing isInterNational extra counts as "0".
                        if ("1".equals(bundle.getString("isInterNational", "0"))) {
                            if (bundle.getBoolean("isUsaLine"))
                                passport.put("stayingAt", buildUsAddressMap());
                        }
                        // A passenger is added to APISs once for every document whose id matches
                        // the selected card. If none matches, the passenger is left out and
                        // docNumber stays "".
                        states.add(passport);
                    }
                }
            }

            // 残障证件信息
            String disNumber = StringUtils2.toSafeString(model.getDisOfficerCredentialNo());
            if (TicketBookHelper.isPwmdType(ticketStore.getPwdMwdType()) && !TextHelper.isBlankOrNull(disNumber)) {
                passport.put("disabledJPCredential", StringUtils2.toSafeString(model.getDisOfficerCredentialKind()));
                passport.put("disabledJPCredentialNo", disNumber);
                // subType is written on the shared parentMap as soon as any one passenger
                // qualifies. Nothing in this method resets it.
                parentMap.put("subType", "5");

            }

            // 选中的常旅客卡
            PassengerModel.CardInfosBean ffInfo = model.getSelectFFCardInfo();
            String ffNo = "";
            if (ffInfo != null && !TextHelper.isBlankOrNull(ffInfo.getFfcardNo())) {
                String ffcompanyCode = StringUtils2.toSafeString(ffInfo.getFfcompanyCode());
                String ffcardNo = StringUtils2.toSafeString(ffInfo.getFfcardNo());
                ffNo = ffcompanyCode + ffcardNo;

                Map<String, Object> freq = new HashMap<>();
                // The id was put into the map earlier in this same pass, so toString() is called
                // on a value that is present.
                freq.put("TravelerIDRef", passengerIdMap.get(personId).toString());
                // Cards from SC, TV and ZH are sent with a CA prefix. frequentFlyerType still
                // carries the card's own company code.
                if (ffcompanyCode.equals("SC") || ffcompanyCode.equals("TV") || ffcompanyCode.equals("ZH"))
                    freq.put("FFNumber", "CA" + ffcardNo);
                else
                    freq.put("FFNumber", ffNo);
                freq.put("frequentFlyerType", ffcompanyCode);
                freq.put("CardId", ffInfo.getId());
                groups.add(freq);
            }
            passengerMap.put("vipCard", ffNo);
            passengerMap.put("vipCardGrade", StringUtils2.toSafeString(model.getVipCardGrade()));

            passengerMap.put("passengerId", personId);
            Map<String, Object> fare = new HashMap<>();

            int event_tpcmLoss = 0;
            List<TicketPersonModel.TaxesFeesListBean> discountItems = null;
            TicketPriceRespModel respModel = getPriceResp();
            TicketPriceRespModel.TripListBean tripListBean = respModel.tripList;
            int ticketTotalPay = 0;
            // Only ADT, CHD and INF fares get a Type and tax items. Any other type code leaves
            // discountItems null, so its tax total is 0.
            if (FlagChecks.isAdult(personTypeCode)) {
                fare.put("Type", "ADT");
                fare.put("TravelerIDRef", passengerIdMap.get(personId));
                discountItems = tripListBean.ADT.taxesFeesList;
                ticketTotalPay = tripListBean.ADT.getTotalFareAmount(sumMemberCouponPrice(i), tripListBean.getFreeFeeAge(model.getBirthday()));
            } else if (FlagChecks.isChild(personTypeCode)) {
                fare.put("Type", "CHD");
                fare.put("TravelerIDRef", passengerIdMap.get(personId));
                discountItems = tripListBean.CNN.taxesFeesList;
                ticketTotalPay = tripListBean.CNN.getTotalFareAmount(sumMemberCouponPrice(i), tripListBean.getFreeFeeAge(model.getBirthday()));
            } else if (FlagChecks.isInfant(personTypeCode)) {
                fare.put("Type", "INF");
                fare.put("TravelerIDRef", passengerIdMap.get(personId));
                discountItems = tripListBean.INF.taxesFeesList;
                ticketTotalPay = tripListBean.INF.getTotalFareAmount(sumMemberCouponPrice(i), tripListBean.getFreeFeeAge(model.getBirthday()));
            }

            int freeAge = tripListBean.getFreeFeeAge(model.getBirthday());

            // 会员订座产品码信息
            if (ListUtils.isNotEmpty(memberCouponResp)) {
                // memberCouponResp is read by passenger position, so its order must match
                // getSelectedPassengers().
                fare.put("discountList", memberCouponResp.get(i));
            }

            int taxTotal = 0;
            boolean isTeenager = false;
            // tax
            if (ListUtils.isNotEmpty(discountItems)) {
                for (int j = 0; j < discountItems.size(); j++) {
                    TicketPersonModel.TaxesFeesListBean tf = discountItems.get(j);
                    // Once one tax item marks the passenger as a teenager, the flag stays true for
                    // the rest of the items.
                    if (!isTeenager)
                        isTeenager = tf.isNotCountFee(freeAge);
                    // Each tax is cut to an int before it is added, not rounded. For example 12.6
                    // and 10.6 give 22, not 23.
                    taxTotal += (int) Double.parseDouble(tf.getTaxFeePrice(freeAge));
                }
            }
            // TEENAGER
            fare.put("teenager", isTeenager ? "1" : "0");


            //其他税费
            fare.put("Taxes_Amount", taxTotal);
            List<Map<String, Object>> taxMaps = getTaxFeeMaps(discountItems, freeAge, true);
            fare.put("taxs", taxMaps);
            fare.put("exst_taxs", getTaxFeeMaps(discountItems, freeAge, false));
            // 使用优惠券
            boolean useCoupon = couponModel != null;
            // A coupon limited to one user applies only when its certificate number equals the
            // document number picked for this passenger. docNumber stays "" when no document
            // matched, so such a passenger is never matched.
            if (isLimitUser) {
                if (couponModel != null && TextHelper.contentEquals3(couponModel.couponUserCrNo, docNumber))
                    useCoupon = true;
                else useCoupon = false;
            }
            List<String> cardList = null;
            if (hasSpecialCoupon() && !FlagChecks.isInfant(personTypeCode)) {
                cardList = layout_coupon_info.getSelectCouponCodeInfo().passengerlist;
                // The per-passenger amount is also looked up by position i in the selected
                // passenger list.
                event_tpcmLoss = layout_coupon_info.getPcMoneyAt(i);
            }
            if (ListUtils.isNotEmpty(cardList)) {
                if (cardList.contains(docNumber))
                    fare.put("IfPcPay", "1");
                else fare.put("IfPcPay", "0");
            } else fare.put("IfPcPay", "0");
            int couponDetection = 0;
            // ecPay: 优惠券只用于第一个非婴儿乘机人
            if (isFirstECPay == true && useCoupon == true && !FlagChecks.isInfant(personTypeCode)) {
                isFirstECPay = false;
                couponDetection = couponAmount;
                if (couponModel != null && couponModel.isDiscountCoupon()) {
                    BigDecimal discount = new BigDecimal(StringUtils2.toDisplayNumber(couponModel.couponAmount));
                    // A discount coupon is a rate applied to the fare without taxes. The rate is
                    // capped at 1, then rounded half-up to whole units. For example a rate of 0.15
                    // on 1200 total and 200 tax gives 0.15 × 1000 = 150.
                    BigDecimal fareWithoutTax = new BigDecimal(ticketTotalPay).subtract(new BigDecimal(taxTotal));
                    if (discount.compareTo(BigDecimal.ONE) == 1) discount = BigDecimal.ONE;
                    couponDetection = discount.multiply(fareWithoutTax).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                }
                if (couponDetection > 0) fare.put("IfEcPay", "1");
                else fare.put("IfEcPay", "0");
            } else fare.put("IfEcPay", "0");
            int eleMoney2Lost = 0;
            if (hasDiscountCoupon())
                eleMoney2Lost = layout_coupon_info.getSelectOneEleMoney();

            // IfEvPay and IfMorePc are Integers 0/1. IfPcPay and IfEcPay are the Strings "0"/"1".
            if (eleMoney2Lost == 0) fare.put("IfEvPay", 0);
            else fare.put("IfEvPay", 1);

            int loseMorePcMoney = 0;
            if (hasMemberCouponDesc()) loseMorePcMoney =
                    (int) Double.parseDouble(StringUtils2.toDisplayNumber(layout_coupon_info.getTicketZjDescModel()
                            .getMorePrice(i, personTypeCode)));

            if (loseMorePcMoney == 0) fare.put("IfMorePc", 0);
            else fare.put("IfMorePc", 1);

            // Base fare is the total minus taxes and every deduction, floored at zero. For example
            // 1200 - 200 - 150 - 0 - 0 - 0 = 850; if the deductions go past the total, 0 is sent,
            // never a negative amount.
            int TPCM = ticketTotalPay - taxTotal - couponDetection - event_tpcmLoss - eleMoney2Lost - loseMorePcMoney;
            if (TPCM < 0) TPCM = 0;

            // The amount passed to the fare components joins the ecPay coupon and the
            // per-passenger PC deduction.
            int couponCode = couponDetection + event_tpcmLoss;
            //不含税费价格
            fare.put("BaseFare_Amount", String.valueOf(TPCM));
            fare.put("fareInfos", buildFareComponentMaps(model.getBirthday(), personTypeCode,
                    couponCode, i));
            // um fee
            fare.put("umFee", calcUmFee());
            fare.put("evFeeEach", eleMoney2Lost);
            // student bag
            Map<String, Object> studentBag = getPriceResp().studentBag;
            if (studentBag != null && !studentBag.isEmpty()) {
                // The student bag is attached only to passengers for whom isOneSelfReal() is true,
                // and only when the response holds one.
                if (model.isOneSelfReal()) fare.put("studentBag", studentBag);
            }
            result.add(fare);

            // personTypeCode must not be null here, because a switch on a null String throws
            // NullPointerException. Only ADT and CNN set Type, and CNN is sent as CHD.
            switch (personTypeCode) {
                case "ADT":
                    passengerMap.put("Type", "ADT");
                    // The adult carries its infant's names, birth date and card, because infants
                    // are never added to travelers themselves.
                    PassengerModel infant = infantMap.get(personId);
                    if (infant != null) {
                        PassengerModel.CardInfosBean infantFF = infant.getSelectFFCardInfo();
                        String infantFFno = "";
                        if (infantFF != null && !TextHelper.isBlankOrNull(infantFF.getFfcardNo()))
                            infantFFno = StringUtils2.toSafeString(infantFF.getFfcardNo());
                        passengerMap.put("Infant_Surname", infant.getTicketLastName());
                        passengerMap.put("Infant_GivenName", infant.getTicketFirstName());
                        passengerMap.put("Infant_DateOfBirth", infant.getBirthday());
                        passengerMap.put("infantVipCard", infantFFno);
                        passengerMap.put("infantVipCardGrade", StringUtils2.toSafeString(infant.getVipCardGrade()));
                    }
                    break;
                case "CNN":
                    passengerMap.put("Type", "CHD");
                    break;
            }

            passengerMap.put("SurnameEn", model.getLastName());
            passengerMap.put("GivenNameEn", model.getFirstName());
            passengerMap.put("Surname", model.getTicketLastName());
            passengerMap.put("GivenName", model.getTicketFirstName());
            passengerMap.put("DateOfBirth", model.getBirthday());
            // 婴儿随成人一起提交，不单独加入 travelers
            if (!FlagChecks.isInfant(personTypeCode)) {
                travelers.add(passengerMap);
            }


            // telephones
            Map<String, Object> tele = new HashMap<>();
            tele.put("Type", "M");
            tele.put("TravelerIDRef", passengerIdMap.get(personId));
            tele.put("TelephoneNumber", StringUtils2.toSafeString(model.getPassengerPhone()));
            tele.put("areaCode", StringUtils2.toSafeString(model.getAreaCode()));
            telephones.add(tele);
        }

        parentMap.put("travelers", travelers);
        parentMap.put("frequentTravelerGroups", groups);
        parentMap.put("telephones", telephones);
        parentMap.put("APISs", states);
        parentMap.put("fares", result);
        parentMap.put("eCardSaleInfo", getPriceResp().eCardSaleInfo);
        return passengerIdMap;
    }

    // 显示订单详情
    private void showTicketDetail() {
        // With no passengers selected, only the toast is shown and the detail dialog is not
        // opened.
        if (!ListUtils.isNotEmpty(getSelectedPassengers())) {
            ToastUtils.showSuccessToast(getString(2131824190));
            return;
        }
        DialogTicketDetailFragment.showDialog(this, buildPayBundle(), this);
        AnalyticsEvents.trackOrderDetailClick();
    }

    /**
     * Adds one seat entry per chosen seat. passengerSeatList and passengerModelList are matched by
     * index, and a null seat is skipped. The zero-based flight index becomes F1, F2 and so on.
     * seatList is left out of parentMap when no seat was chosen.
     */
    private void putSeatList(Map<String, Object> passengerIdMap, Map<String, Object> parentMap) {

        List<Map<String, Object>> leftSeat = new ArrayList<>();
        List<TicketPassengerSeatModel> tps = layout_seat_book.getTicketPassengerSeatModels();
        if (ListUtils.isNotEmpty(tps)) {
            for (TicketPassengerSeatModel spm : tps) {
                List<SeatNoModel> list = spm.passengerSeatList;
                if (ListUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        PassengerModel passengerModel = spm.passengerModelList.get(i);
                        SeatNoModel model = list.get(i);
                        if (model != null) {
                            Map<String, Object> left = new HashMap<>();
                            left.put("TravelerIDRef", passengerIdMap.get(passengerModel.getPersonId()));
                            left.put("seatNo", model.seatNo);
                            left.put("AssociationID", "F" + (model.getSeatFlightIndex() + 1));
                            left.put("preCheckin", model.preCheckin);
                            leftSeat.add(left);
                        }
                    }
                }
            }
        }
        if (ListUtils.isNotEmpty(leftSeat)) {
            parentMap.put("seatList", leftSeat);
        }
    }

    private void setSeatSupport(boolean isInFlightAndSeat) {
        layout_seat_book.setSupportSeat(isInFlightAndSeat);
    }

    /**
     * The same amount is taken per passenger. For example 20 with 3 passengers gives 60; it is 0
     * when no discount coupon applies.
     */
    private int getTotalEleMoney() {
        int totalEleMoney;
        if (hasDiscountCoupon()) {
            totalEleMoney = layout_coupon_info.getSelectOneEleMoney() * getSelectedPassengers().size();
        } else {
            totalEleMoney = 0;
        }
        return totalEleMoney;
    }

    /**
     * Copies non-blank values from the JSON segments onto the segment models already in the price
     * response, changing them in place. Blank or missing values keep the old field.
     */
    private void applyTripSegments(String tripSegmentJson) {
        if (TextHelper.isBlankOrNull(tripSegmentJson))
            return;
        List<Map<String, Object>> segments = JsonUtils.parseMapList(tripSegmentJson);
        TicketPriceRespModel model = getPriceResp();
        if (ListUtils.isNotEmpty(segments)) {
            List<TicketBookTripSegModel> list = model.tripSegmentList;
            List<TicketBookTripSegModel> segmentsList = new ArrayList<>();
            // Segments are matched by position, so nothing is changed unless the counts are equal.
            if (segments.size() == list.size()) {
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> seg = segments.get(i);
                    TicketBookTripSegModel obj = list.get(i);
                    String cabinClass = StringUtils2.toSafeString(seg.get("CabinClass"));
                    String totalFlightDuration =
                            StringUtils2.toSafeString(seg.get("TotalFlightDuration"));
                    String zjFlag = StringUtils2.toSafeString(seg.get("zj_flag"));
                    String departureDate = StringUtils2.toSafeString(seg.get("DepartureDate"));
                    String freeBaggageAllow = StringUtils2.toSafeString(seg.get("freeBaggageAllow"));
                    String originCode = StringUtils2.toSafeString(seg.get("OriginCode"));
                    String numberOfStops = StringUtils2.toSafeString(seg.get("NumberOfStops"));
                    String flightNumber = StringUtils2.toSafeString(seg.get("FlightNumber"));
                    String bookingClass = StringUtils2.toSafeString(seg.get("BookingClass"));
                    String childBookingClass = StringUtils2.toSafeString(seg.get("childBookingClass"));
                    String id = StringUtils2.toSafeString(seg.get("ID"));
                    String tripId = StringUtils2.toSafeString(seg.get("tripId"));
                    String classDesc = StringUtils2.toSafeString(seg.get("classDesc"));
                    String destinationCode = StringUtils2.toSafeString(seg.get("DestinationCode"));
                    String bookingClassName = StringUtils2.toSafeString(seg.get("BookingClassName"));
                    String sequence = StringUtils2.toSafeString(seg.get("Sequence"));
                    String equipmentCode = StringUtils2.toSafeString(seg.get("EquipmentCode"));
                    String arrivalDate = StringUtils2.toSafeString(seg.get("ArrivalDate"));
                    String marketingAirline = StringUtils2.toSafeString(seg.get("MarketingAirline"));
                    if (!TextHelper.isBlankOrNull(cabinClass))
                        obj.cabinClass = cabinClass;
                    if (!TextHelper.isBlankOrNull(totalFlightDuration))
                        obj.totalFlightDuration = totalFlightDuration;
                    if (!TextHelper.isBlankOrNull(zjFlag))
                        obj.zj_flag = zjFlag;
                    if (!TextHelper.isBlankOrNull(departureDate))
                        obj.departureDate = departureDate;
                    if (!TextHelper.isBlankOrNull(freeBaggageAllow))
                        obj.freeBaggageAllow = freeBaggageAllow;
                    if (!TextHelper.isBlankOrNull(originCode))
                        obj.originCode = originCode;
                    if (!TextHelper.isBlankOrNull(marketingAirline))
                        obj.marketingAirline = marketingAirline;
                    if (!TextHelper.isBlankOrNull(arrivalDate))
                        obj.arrivalDate = arrivalDate;
                    if (!TextHelper.isBlankOrNull(equipmentCode))
                        obj.equipmentCode = equipmentCode;
                    if (!TextHelper.isBlankOrNull(sequence))
                        obj.sequence = sequence;
                    if (!TextHelper.isBlankOrNull(bookingClassName))
                        obj.bookingClassName = bookingClassName;
                    if (!TextHelper.isBlankOrNull(destinationCode))
                        obj.destinationCode = destinationCode;
                    if (!TextHelper.isBlankOrNull(classDesc))
                        obj.classDesc = classDesc;
                    if (!TextHelper.isBlankOrNull(tripId))
                        obj.tripId = tripId;
                    if (!TextHelper.isBlankOrNull(id))
                        obj.id = id;
                    if (!TextHelper.isBlankOrNull(childBookingClass))
                        obj.childBookingClass = childBookingClass;
                    if (!TextHelper.isBlankOrNull(bookingClass))
                        obj.bookingClass = bookingClass;
                    if (!TextHelper.isBlankOrNull(numberOfStops))
                        obj.numberOfStops = numberOfStops;
                    if (!TextHelper.isBlankOrNull(flightNumber))
                        obj.flightNumber = flightNumber;
                    // The meal list is turned back into JSON and parsed again to get typed
                    // MealServiceListModel items.
                    if (seg.get("speclialMeal") != null) {
                        obj.speclialMeal = JsonConverter.parseList(JsonConverter.toJson(seg.get("speclialMeal")), MealServiceListModel.class);
                    }
                    if ((list.size() - 1) >= i)
                        obj.setFlightNoType(list.get(i).flightNoType);
                    segmentsList.add(obj);
                }

            }


        }

    }
}
