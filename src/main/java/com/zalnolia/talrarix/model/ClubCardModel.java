/*
 * Holds a member's mileage and tier-progress figures, all stored as strings, along with a nested
 * record of relegation data in VipCardRelegationInfoBean. Most accessors return the text
 * unchanged. A handful of getters instead convert their field to int or float on every call and
 * return 0 when the text is missing or not a valid number. Setters never validate, so a bad value
 * is kept as is and only shows up as 0 when read through a converting getter. Both this class and
 * the nested bean implement Serializable, which Java serialization requires of the non-transient
 * nested field.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class ClubCardModel extends Result implements Serializable {
    /**
     * Every field is plain text. Numeric meaning is applied only by the converting getters further
     * down, so these fields may hold anything a caller sets.
     */
    private String TalraRixSystemLifetimeMileage;
    private String CALifetimeMileage;
    private String CurrExpireMileage;
    private String MaxAirLine;
    private String MaxAirLineDesc;
    private String MaxLifetimeMileDiff;
    private String MaxLifetimeMileage;
    private String NXLifetimeMileage;
    private String NextExpireMileage;
    private String PlatinumMiles;
    private String TotalQualifyingMiles;
    private String TotalQualifyingSegement;
    private String UserQualifyingMiles;
    private String UserQualifyingSegement;
    private String ZHLifetimeMileage;
    private String currMLevel;
    private String currMLevelName;
    private String differMiles;
    private String differSegement;
    private String nextMLevel;
    private String nextMLevelName;
    private String order;
    private String SCLifetimeMileage;
    private String TVLifetimeMileage;
    private VipCardRelegationInfoBean vipCardRelegationInfo;

    public String getTalraRixSystemLifetimeMileage() {
        return TalraRixSystemLifetimeMileage;
    }

    public void setTalraRixSystemLifetimeMileage(String TalraRixSystemLifetimeMileage) {
        this.TalraRixSystemLifetimeMileage = TalraRixSystemLifetimeMileage;
    }

    public String getCALifetimeMileage() {
        return CALifetimeMileage;
    }

    public void setCALifetimeMileage(String CALifetimeMileage) {
        this.CALifetimeMileage = CALifetimeMileage;
    }

    public String getCurrExpireMileage() {
        return CurrExpireMileage;
    }

    public void setCurrExpireMileage(String CurrExpireMileage) {
        this.CurrExpireMileage = CurrExpireMileage;
    }

    public String getMaxAirLine() {
        return MaxAirLine;
    }

    public void setMaxAirLine(String MaxAirLine) {
        this.MaxAirLine = MaxAirLine;
    }

    public String getMaxAirLineDesc() {
        return MaxAirLineDesc;
    }

    public void setMaxAirLineDesc(String MaxAirLineDesc) {
        this.MaxAirLineDesc = MaxAirLineDesc;
    }

    public String getMaxLifetimeMileDiff() {
        return MaxLifetimeMileDiff;
    }

    public void setMaxLifetimeMileDiff(String MaxLifetimeMileDiff) {
        this.MaxLifetimeMileDiff = MaxLifetimeMileDiff;
    }

    public String getMaxLifetimeMileage() {
        return MaxLifetimeMileage;
    }

    public void setMaxLifetimeMileage(String MaxLifetimeMileage) {
        this.MaxLifetimeMileage = MaxLifetimeMileage;
    }

    public String getNXLifetimeMileage() {
        return NXLifetimeMileage;
    }

    public void setNXLifetimeMileage(String NXLifetimeMileage) {
        this.NXLifetimeMileage = NXLifetimeMileage;
    }

    public String getNextExpireMileage() {
        return NextExpireMileage;
    }

    public void setNextExpireMileage(String NextExpireMileage) {
        this.NextExpireMileage = NextExpireMileage;
    }

    /**
     * Parses the stored text on each call rather than caching it. Any failure falls back to 0:
     * null raises NullPointerException, and text such as "1,200", " 500" or "3000000000" (above
     * Integer.MAX_VALUE) raises NumberFormatException; the catch of Exception covers both. A
     * caller therefore cannot tell a stored "0" from a missing or malformed value.
     */
    public int getPlatinumMiles() {
        try {
            return Integer.parseInt(PlatinumMiles);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Keeps the raw text while the getter returns int, so this property has a String setter and an
     * int getter. Whatever is set here is read back as 0 if it does not parse.
     */
    public void setPlatinumMiles(String PlatinumMiles) {
        this.PlatinumMiles = PlatinumMiles;
    }

    /**
     * Follows the same parse-or-0 rule as getPlatinumMiles. For example, "2500" gives 2500, but
     * "2500.0" gives 0 because Integer.parseInt rejects a decimal point.
     */
    public int getTotalQualifyingMiles() {
        try {
            return Integer.parseInt(TotalQualifyingMiles);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setTotalQualifyingMiles(String TotalQualifyingMiles) {
        this.TotalQualifyingMiles = TotalQualifyingMiles;
    }

    /**
     * Parsed as int, so a fractional segment count such as "1.5" yields 0 here.
     * getUserQualifyingSegement parses as float and would yield 1.5.
     */
    public int getTotalQualifyingSegement() {
        try {
            return Integer.parseInt(TotalQualifyingSegement);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setTotalQualifyingSegement(String TotalQualifyingSegement) {
        this.TotalQualifyingSegement = TotalQualifyingSegement;
    }

    /**
     * Int parse with a fallback of 0, matching the other mileage getters.
     */
    public int getUserQualifyingMiles() {
        try {
            return Integer.parseInt(UserQualifyingMiles);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setUserQualifyingMiles(String UserQualifyingMiles) {
        this.UserQualifyingMiles = UserQualifyingMiles;
    }

    /**
     * Unlike the other counts, this parses a float, so "1.5" gives 1.5f. Float.parseFloat also
     * tolerates surrounding whitespace, so " 3 " gives 3.0f where the int getters would return 0.
     * Null or non-numeric text gives 0f.
     */
    public float getUserQualifyingSegement() {
        try {
            return Float.parseFloat(UserQualifyingSegement);
        } catch (Exception e) {
            return 0f;
        }
    }

    public void setUserQualifyingSegement(String UserQualifyingSegement) {
        this.UserQualifyingSegement = UserQualifyingSegement;
    }

    public String getZHLifetimeMileage() {
        return ZHLifetimeMileage;
    }

    public void setZHLifetimeMileage(String ZHLifetimeMileage) {
        this.ZHLifetimeMileage = ZHLifetimeMileage;
    }

    public String getCurrMLevel() {
        return currMLevel;
    }

    public void setCurrMLevel(String currMLevel) {
        this.currMLevel = currMLevel;
    }

    public String getCurrMLevelName() {
        return currMLevelName;
    }

    public void setCurrMLevelName(String currMLevelName) {
        this.currMLevelName = currMLevelName;
    }

    /**
     * Returned as raw text with no parsing and no null default, unlike the qualifying counts
     * above. Callers that need a number must convert it themselves.
     */
    public String getDifferMiles() {
        return differMiles;
    }

    public void setDifferMiles(String differMiles) {
        this.differMiles = differMiles;
    }

    public String getDifferSegement() {
        return differSegement;
    }

    public void setDifferSegement(String differSegement) {
        this.differSegement = differSegement;
    }

    public String getNextMLevel() {
        return nextMLevel;
    }

    public void setNextMLevel(String nextMLevel) {
        this.nextMLevel = nextMLevel;
    }

    public String getNextMLevelName() {
        return nextMLevelName;
    }

    public void setNextMLevelName(String nextMLevelName) {
        this.nextMLevelName = nextMLevelName;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Null until set, so callers must check it before reading the relegation fields.
     */
    public VipCardRelegationInfoBean getVipCardRelegationInfo() {
        return vipCardRelegationInfo;
    }

    public void setVipCardRelegationInfo(VipCardRelegationInfoBean vipCardRelegationInfo) {
        this.vipCardRelegationInfo = vipCardRelegationInfo;
    }

    public String getSCLifetimeMileage() {
        return SCLifetimeMileage;
    }

    public void setSCLifetimeMileage(String SCLifetimeMileage) {
        this.SCLifetimeMileage = SCLifetimeMileage;
    }

    public String getTVLifetimeMileage() {
        return TVLifetimeMileage;
    }

    public void setTVLifetimeMileage(String TVLifetimeMileage) {
        this.TVLifetimeMileage = TVLifetimeMileage;
    }

    /**
     * Static, so it holds no reference to an enclosing ClubCardModel and can be built and
     * serialized on its own. It follows the outer class's pattern: the required and status values
     * are converted to numbers by their getters. Everything else is returned as text, including
     * the start and end dates and the qualified flag.
     */
    public static class VipCardRelegationInfoBean implements Serializable {
        private String countEndDT;
        private String countStartDT;
        private String memberTier;
        private String mileageDifference;
        private String qualified;
        private String requiredMileage;
        private String requiredSegment;
        private String segmentDifference;
        private String statusMileage;
        private String statusSegment;
        private String tierEndDate;

        public String getCountEndDT() {
            return countEndDT;
        }

        public void setCountEndDT(String countEndDT) {
            this.countEndDT = countEndDT;
        }

        public String getCountStartDT() {
            return countStartDT;
        }

        public void setCountStartDT(String countStartDT) {
            this.countStartDT = countStartDT;
        }

        public String getMemberTier() {
            return memberTier;
        }

        public void setMemberTier(String memberTier) {
            this.memberTier = memberTier;
        }

        /**
         * Left as text even though the related required and status values are parsed. Nothing in
         * this class computes it from them.
         */
        public String getMileageDifference() {
            return mileageDifference;
        }

        public void setMileageDifference(String mileageDifference) {
            this.mileageDifference = mileageDifference;
        }

        public String getQualified() {
            return qualified;
        }

        public void setQualified(String qualified) {
            this.qualified = qualified;
        }

        /**
         * Int parse on each call; null, blank or non-integer text such as "10000.5" all give 0.
         */
        public int getRequiredMileage() {
            try {
                return Integer.parseInt(requiredMileage);
            } catch (Exception e) {
                return 0;
            }
        }

        public void setRequiredMileage(String requiredMileage) {
            this.requiredMileage = requiredMileage;
        }

        public int getRequiredSegment() {
            try {
                return Integer.parseInt(requiredSegment);
            } catch (Exception e) {
                return 0;
            }
        }

        public void setRequiredSegment(String requiredSegment) {
            this.requiredSegment = requiredSegment;
        }

        public String getSegmentDifference() {
            return segmentDifference;
        }

        public void setSegmentDifference(String segmentDifference) {
            this.segmentDifference = segmentDifference;
        }

        /**
         * Int parse with a fallback of 0, the same rule as getRequiredMileage. If both fields are
         * missing, both getters return 0.
         */
        public int getStatusMileage() {
            try {
                return Integer.parseInt(statusMileage);
            } catch (Exception e) {
                return 0;
            }
        }

        public void setStatusMileage(String statusMileage) {
            this.statusMileage = statusMileage;
        }

        /**
         * Parsed as float like the outer getUserQualifyingSegement, while getRequiredSegment
         * parses as int. So "2.5" gives 2.5f here but would give 0 from getRequiredSegment.
         */
        public float getStatusSegment() {
            try {
                return Float.parseFloat(statusSegment);
            } catch (Exception e) {
                return 0f;
            }
        }

        public void setStatusSegment(String statusSegment) {
            this.statusSegment = statusSegment;
        }

        public String getTierEndDate() {
            return tierEndDate;
        }

        public void setTierEndDate(String tierEndDate) {
            this.tierEndDate = tierEndDate;
        }
    }
}
