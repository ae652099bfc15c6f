/*
 * Models the pricing response for a chosen flight or train fare: per-currency amounts,
 * per-passenger-type trip prices, passenger lists, upsell offers and many string flags. Small
 * accessors turn most of those flags into booleans by comparing each with one fixed value. The
 * main logic is getDiscountList. It looks up the passenger's base fare in tripList and, for the
 * outbound and return coupon lists separately, fills in discount amounts, sorts the coupons and
 * takes the first one the passenger qualifies for. getTotalPriceAmount prefers the benefit total
 * over the plain total whenever one is set.
 */
package com.zalnolia.talrarix.model.ticket_book;

import comparators.TicketCouponPriceComparator;

import com.talrarix.base.model.ticket_book.TicketMemberCouponModel;
import com.talrarix.base.model.ticket_book.TicketOneSelfModel;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketPriceRespModel implements Serializable {
    public String nuc;
    public String sek_NUC;
    public String cny_NUC;
    public String usd_NUC;
    public String krw_NUC;
    public String eur_NUC;
    public String gbp_NUC;
    public String jpy_NUC;
    //美元报销保险
    public String usd_bx;
    public String eur_bx;
    public String gbp_bx;
    public String krw_bx;
    public String jpy_bx;
    public String sek_bx;
    /**
     * Holds per-passenger-type prices; getDiscountList reads only its ADT and CNN entries.
     */
    public TripListBean tripList;
    public TripListBean trainTripList;

    public PassengerM passengerInfos;

    public String tripId;
    //是否支持选座
    public String supportCheckSeat;

    public String ifAlieneeInfo;

    public String totalMeligezj;

    public String iszj;

    public String zj_number;

    public List<TicketZjDescModel> morePeopleZj;

    public String registerGiveMile;

    public String isSupporUm;

    public List<String> trainSeatList;

    public String evPrice;

    public List<String> ticketTax;

    public List<TicketBookTripSegModel> trainSegmentList;

    public List<TicketBookTripSegModel> tripSegmentList;

    public String totalPriceAmount_zjprice;

    public String totalPriceCurrency;

    public String queryPassenger;
    //	出票人名称
    public String pcName;
    public String randomInt;
    public String rClassLinkageId;

    public List<ActivityModel> activityList;
    //该cabin、fare下是否有联程接续
    public String isGap;
    //里程折算比
    public String ratioMileage;

    public String preferentialSign;

    public String airRedeemQualDesc;
    public String airRedeemQual;
    public String airBaby;
    public String classDesc;
    public String ifInsurance;
    public String isInsure;
    public String userFlag;

    public String fromCurrency;

    private String isHaveExstTax;
    //是否需要展示优惠券框
    public String showDiscountZone;

    public List<FlightFareListBean> flightFareList;
    //里程
    public String mileage;

    public String normalMsg;
    //无折扣的Upgrade中转机场信息
    public UpgradeRemarkModel upsellDesc;
    //无折扣的Upgrade机票信息
    public TicketBookUpsellModel upsellBean;
    //有折扣的Upgrade中转机场信息
    public UpgradeRemarkModel upsellDescDiscount;
    //有折扣的Upgrade机票信息
    public TicketBookUpsellModel upsellBeanDiscount;
    public String travelCode;

    public String cabinFf;
    public ECardSaleInfo eCardSaleInfo;
    public String isCashMileage;
    public String isDoubleSeat;
    public String doubleSeatNum;
    public String doubleSeatTitle;
    public String doubleSeatDesc;
    public String doubleSeatHtml;
    public String seatPrompt;
    public String studentCoupon;
    public Map<String, Object> studentBag;
    public String eur_price;
    public String gbp_price;
    public String jpy_price;
    public String krw_price;
    public String sek_price;
    public String usd_price;
    public String cashPercent;
    public String addBaggageDesc;

    private Map<String, Object> cabinFfNew;

    /**
     * Never returns null. When the field is unset it returns a new empty map on every call, so
     * entries put into that map are not kept.
     */
    public Map<String, Object> getCabinFfNew() {
        return cabinFfNew != null ? cabinFfNew : new HashMap<>();
    }

    private String checkServiceRuleStatus;

    public Map<String, Object> checkServiceRule;

    private String discountName;

    /**
     * Null becomes an empty string; isMemberCut tests the same field for blankness.
     */
    public String getDiscountName() {
        return discountName == null ? "" : discountName;
    }

    /**
     * Candidate coupons for the outbound and return parts; getDiscountList picks at most one from
     * each.
     */
    private List<TicketMemberCouponModel> discountListGo, discountListBack;

    private String smeNoFlag;

    private String totalPriceAmount;

    private String totalPriceAmountBenefit;

    private String insuranceHtml;

    private String mileageSpecialStatus;

    public String getInsuranceHtml() {
        return insuranceHtml;
    }

    /**
     * A non-blank benefit total wins. With totalPriceAmount "1200" and totalPriceAmountBenefit
     * "1080" it returns "1080"; with the benefit null or blank it returns "1200".
     */
    public String getTotalPriceAmount() {
        if (!TextHelper.isBlankOrNull(totalPriceAmountBenefit)) {
            return totalPriceAmountBenefit;
        }
        return totalPriceAmount;
    }

    public void setTotalPriceAmount(String totalPriceAmount) {
        this.totalPriceAmount = totalPriceAmount;
    }

    public void setTotalPriceAmountBenefit(String totalPriceAmountBenefit) {
        this.totalPriceAmountBenefit = totalPriceAmountBenefit;
    }

    /**
     * Returns zero, one or two coupons, outbound first and then return. Only ADT and CNN
     * passengers get a base fare here. Any other type, a null tripList or a missing price bean
     * leaves ticketPrice at -1, and the result is an empty list. pricePrior is passed through to
     * each coupon's isFillNumber check.
     */
    public List<TicketMemberCouponModel> getDiscountList(PassengerModel passengerModel, int pricePrior) {
        List<TicketMemberCouponModel> couponList = new ArrayList<>();
        int ticketPrice = -1;
        if (tripList != null) {
            TicketPersonModel bean = null;
            TicketPersonModel adtPrice = tripList.ADT;
            TicketPersonModel cnnPrice = tripList.CNN;

            switch (StringUtils2.toSafeString(passengerModel.getRealPassengerType())) {
                case "ADT":
                    bean = adtPrice;
                    break;
                case "CNN":
                    bean = cnnPrice;
                    break;
                default:
                    break;
            }
            if (bean != null) {
                ticketPrice = bean.getBaseFareAmount(0.0);
            }
        }
        // -1 means no base fare was found; a fare of 0 still goes on to coupon selection.
        if (ticketPrice < 0) {
            return couponList;
        }
        TicketMemberCouponModel memberCouponModel = null;
        if (ListUtils.isNotEmpty(discountListGo)) {
            memberCouponModel = getMemberCouponModel(discountListGo, passengerModel, ticketPrice, pricePrior);
        }

        TicketMemberCouponModel backMemberCouponModel = null;
        if (ListUtils.isNotEmpty(discountListBack)) {
            backMemberCouponModel = getMemberCouponModel(discountListBack, passengerModel, ticketPrice, pricePrior);
        }
        // Each chosen coupon is serialized and parsed back through JsonUtils before it is added to
        // the result.
        if (memberCouponModel != null) {
            couponList.add(JsonUtils.parseObject(JsonUtils.toJsonString(memberCouponModel), TicketMemberCouponModel.class));
        }
        if (backMemberCouponModel != null) {
            couponList.add(JsonUtils.parseObject(JsonUtils.toJsonString(backMemberCouponModel), TicketMemberCouponModel.class));
        }
        return couponList;
    }

    /**
     * isOneSelf, isAlienee and the real passenger type are read once from the passenger and used
     * for every coupon in the loops below.
     */
    private TicketMemberCouponModel getMemberCouponModel(List<TicketMemberCouponModel> oCoupons, PassengerModel passengerModel, int ticketPrice, int pricePrior) {
        boolean isOneSelf = passengerModel.isOneSelfReal();
        boolean isAlienee = passengerModel.ifAlieneeInfo();
        String realPassType = passengerModel.getRealPassengerType();

        ArrayList<TicketMemberCouponModel> couponModels = JsonUtils.parseArrayList(JsonUtils.toJsonString(oCoupons), TicketMemberCouponModel.class);
        for (TicketMemberCouponModel c : couponModels) {
            // For discount-type coupons the amount comes from the ticket price. A price value of
            // 85 with ticketPrice 1234 gives 0.85 × 1234 = 1048.9, which is rounded half up to
            // 1049 and stored as "1049".
            if (c.isDiscount()) {
                double discountNumber = c.getPriceDouble() / 100;
                c.setDiscountPrice(String.valueOf(BigDecimal.valueOf(discountNumber).multiply(new BigDecimal(ticketPrice)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()));
            }
        }
        Collections.sort(couponModels, new TicketCouponPriceComparator());

        // Returns the first coupon in sorted order that passes isFillNumber(pricePrior) and the
        // passenger check, or null when none passes, so the sort order alone decides between
        // several qualifying coupons.
        for (TicketMemberCouponModel couponModel : couponModels) {
            if (!couponModel.isFillNumber(pricePrior)) {
                continue;
            }
            // A coupon marked isOneSelfAlienee needs a matching side: isOneSelf on both coupon and
            // passenger, or isAlienee on both. && binds tighter than ||, so each pair is tested on
            // its own. Any other coupon is judged only by passenger type through isSupportMemMin.
            if (couponModel.isOneSelfAlienee()) {
                if (couponModel.isOneSelf() && isOneSelf || couponModel.isAlienee() && isAlienee) {
                    return couponModel;
                }
            } else {
                if (couponModel.isSupportMemMin(realPassType)) {
                    return couponModel;
                }
            }
        }
        return null;
    }

    public boolean isMemberCut() {
        return !TextHelper.isBlankOrNull(discountName);
    }

    /**
     * Each flag accessor from here on compares one string field with a fixed code ("Y", "1" or
     * "2") through TextHelper.contentEquals3 and returns that result.
     */
    public boolean isNewServiceRule() {
        return TextHelper.contentEquals3(checkServiceRuleStatus, "Y");
    }

    public boolean isSupportCheckSeat() {
        return TextHelper.contentEquals3(supportCheckSeat, "1");
    }

    public boolean isShowCouponZone() {
        return TextHelper.contentEquals3(showDiscountZone, "1");
    }

    public boolean isSupportDoubleSeat() {
        return TextHelper.contentEquals3(isDoubleSeat, "1");
    }

    public boolean isSupportInsure() {
        return TextHelper.contentEquals3(ifInsurance, "Y");
    }

    /**
     * Passes smeNoFlag through StringUtils2.toSafeString; isOpenSme tests the same field for "1".
     */
    public String getSmeNoFlag() {
        return StringUtils2.toSafeString(smeNoFlag);
    }

    public boolean isOpenSme() {
        return TextHelper.contentEquals3(smeNoFlag, "1");
    }

    public boolean isHaveExstTax() {
        return TextHelper.contentEquals3(isHaveExstTax, "1");
    }

    /**
     * Tests isGap for "2", not for "1" as most flags here do.
     */
    public boolean isMoreTrip() {
        return TextHelper.contentEquals3(isGap, "2");
    }

    public boolean isShowMileageUnit() {
        return TextHelper.contentEquals3(mileageSpecialStatus, "Y");
    }

    /**
     * Trip prices keyed by passenger type for flights and trains, plus the departure date used for
     * age checks.
     */
    public static class TripListBean implements Serializable {
        public TicketPersonModel ADT;
        public TicketPersonModel CNN;
        private String departureDate;
        public TicketPersonModel INF;
        public TicketPersonModel trainADT;
        public TicketPersonModel trainCNN;
        public TicketPersonModel trainINF;

        /**
         * departureDate has no getter and is set only through the setter. It is the travel date
         * here, with endDate as the birthday.
         */
        public int getFreeFeeAge(String endDate) {
            return DateUtils.calculateAge(endDate, departureDate);
        }

        /**
         * Call this before getFreeFeeAge, which passes departureDate along as it stands, null if
         * it was never set.
         */
        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }
    }

    /**
     * Passenger lists for the booking. Each getter returns the held object or list itself, so
     * changes a caller makes show up in this model.
     */
    public static class PassengerM implements Serializable {
        private TicketOneSelfModel oneSelf;//自己

        private List<PassengerModel> passengerInfos;//常用乘机人

        private List<TicketOneSelfModel> alieneeInfos;//他人

        public List<TicketOneSelfModel> getAlieneeInfos() {
            return alieneeInfos;
        }

        public TicketOneSelfModel getOneSelf() {
            return oneSelf;
        }

        public List<PassengerModel> getPassengerInfos() {
            return passengerInfos;
        }

        public void setPassengerInfos(List<PassengerModel> passengerInfos) {
            this.passengerInfos = passengerInfos;
        }
    }

    public static class ECardSaleInfo implements Serializable {
        public String eCardSaleRecharge;
        public String eCardSaleDiscount;
    }

    public static class FlightFareListBean implements Serializable {
        public String departureAirport;
        public String arrivalAirport;
        public String fareBasisCode;
        public String filingAirline;
        public String flightSegmentRef;
        public String guestCode;
        public String tourCode;
        public String baseFareCurrency;
        public String baseFareAmount;
        public String fareFamilyRef;
        private String zjBasePrice;
        public String mileage;
    }

    public static class ActivityModel implements Serializable {
        public String name;
        public String price;
        public String type;
    }
}
