/*
 * Plain data holder for a coupon's rules: validity and travel dates, segment rules, a description
 * with its flag, upgrade instructions and a nested RuleMapBean of named rule strings. It has no
 * behaviour: each field is stored and returned by a setter and getter pair with no parsing or
 * checks. Unlike CouponModel it is neither Parcelable nor Serializable, so it stays in the process
 * that created it.
 */
package com.zalnolia.talrarix.model.coupon;

import java.util.List;

public class CouponRulesModel {

    /**
     * Defaults to false and is independent of couponDescription; nothing here checks that a
     * description exists when the flag is true.
     */
    private boolean couponDescriptionFlag;
    private String couponDescription;
    /**
     * The setter stores the caller's list itself and the getter returns that same list, so changes
     * on either side are shared; null until set.
     */
    private List<String> upgradeCouponInstructions;
    /**
     * A String, not a boolean, so a caller must compare its text; it is null until setIsInter is
     * called.
     */
    private String isInter;
    private String segmentRules;
    /**
     * All four dates are plain Strings stored as received: their format, and whether a start comes
     * before its end, are not checked here.
     */
    private String travelEndDate;
    private String validEndDate;
    private String validStartDate;
    private String travelStartDate;

    /**
     * Null until setRuleMap is called, so readers must handle a coupon with no rule map.
     */
    private RuleMapBean ruleMap;

    public boolean isCouponDescriptionFlag() {
        return couponDescriptionFlag;
    }

    public void setCouponDescriptionFlag(boolean couponDescriptionFlag) {
        this.couponDescriptionFlag = couponDescriptionFlag;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public List<String> getUpgradeCouponInstructions() {
        return upgradeCouponInstructions;
    }

    public void setUpgradeCouponInstructions(List<String> upgradeCouponInstructions) {
        this.upgradeCouponInstructions = upgradeCouponInstructions;
    }

    public String getIsInter() {
        return isInter;
    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }

    public String getSegmentRules() {
        return segmentRules;
    }

    public void setSegmentRules(String segmentRules) {
        this.segmentRules = segmentRules;
    }

    public String getTravelEndDate() {
        return travelEndDate;
    }

    public void setTravelEndDate(String travelEndDate) {
        this.travelEndDate = travelEndDate;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }

    public String getTravelStartDate() {
        return travelStartDate;
    }

    public void setTravelStartDate(String travelStartDate) {
        this.travelStartDate = travelStartDate;
    }


    public RuleMapBean getRuleMap() {
        return ruleMap;
    }

    public void setRuleMap(RuleMapBean ruleMap) {
        this.ruleMap = ruleMap;
    }

    /**
     * Named rule strings with no logic; the accessor names copy each field's spelling, uppercase
     * or lowercase, for example getTRIP_TYPE_RULE and getCoupon_valid_time, so renaming a field
     * means renaming its accessors to match.
     */
    public static class RuleMapBean {
        private String TRIP_TYPE_RULE;
        private String SEGMENT_RULE;
        private String PASSENGER_RULE;
        private String LOW_PRICE_RULE;
        private String PASSENGER_TYPE_RULE;
        private String FLIGHT_NO_RULE;
        /**
         * The lowercase coupon_ fields sit next to the uppercase rule fields in the same object;
         * every field is an independent String that stays null until its setter is called.
         */
        private String coupon_exchange;
        private String coupon_sign;
        private String coupon_travel_time;
        private String coupon_other;
        private String coupon_refund;
        private String coupon_valid_time;

        public String getTRIP_TYPE_RULE() {
            return TRIP_TYPE_RULE;
        }

        public void setTRIP_TYPE_RULE(String TRIP_TYPE_RULE) {
            this.TRIP_TYPE_RULE = TRIP_TYPE_RULE;
        }

        public String getSEGMENT_RULE() {
            return SEGMENT_RULE;
        }

        public void setSEGMENT_RULE(String SEGMENT_RULE) {
            this.SEGMENT_RULE = SEGMENT_RULE;
        }

        public String getPASSENGER_RULE() {
            return PASSENGER_RULE;
        }

        public void setPASSENGER_RULE(String PASSENGER_RULE) {
            this.PASSENGER_RULE = PASSENGER_RULE;
        }

        public String getLOW_PRICE_RULE() {
            return LOW_PRICE_RULE;
        }

        public void setLOW_PRICE_RULE(String LOW_PRICE_RULE) {
            this.LOW_PRICE_RULE = LOW_PRICE_RULE;
        }

        public String getPASSENGER_TYPE_RULE() {
            return PASSENGER_TYPE_RULE;
        }

        public void setPASSENGER_TYPE_RULE(String PASSENGER_TYPE_RULE) {
            this.PASSENGER_TYPE_RULE = PASSENGER_TYPE_RULE;
        }

        public String getFLIGHT_NO_RULE() {
            return FLIGHT_NO_RULE;
        }

        public void setFLIGHT_NO_RULE(String FLIGHT_NO_RULE) {
            this.FLIGHT_NO_RULE = FLIGHT_NO_RULE;
        }

        public String getCoupon_exchange() {
            return coupon_exchange;
        }

        public void setCoupon_exchange(String coupon_exchange) {
            this.coupon_exchange = coupon_exchange;
        }

        public String getCoupon_sign() {
            return coupon_sign;
        }

        public void setCoupon_sign(String coupon_sign) {
            this.coupon_sign = coupon_sign;
        }

        public String getCoupon_travel_time() {
            return coupon_travel_time;
        }

        public void setCoupon_travel_time(String coupon_travel_time) {
            this.coupon_travel_time = coupon_travel_time;
        }

        public String getCoupon_other() {
            return coupon_other;
        }

        public void setCoupon_other(String coupon_other) {
            this.coupon_other = coupon_other;
        }

        public String getCoupon_refund() {
            return coupon_refund;
        }

        public void setCoupon_refund(String coupon_refund) {
            this.coupon_refund = coupon_refund;
        }


        public String getCoupon_valid_time() {
            return coupon_valid_time;
        }

        public void setCoupon_valid_time(String coupon_valid_time) {
            this.coupon_valid_time = coupon_valid_time;
        }
    }
}
