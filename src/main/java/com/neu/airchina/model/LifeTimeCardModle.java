/*
 * Holds the lifetime card part of a member's personal information: yearly lifetime points,
 * current, estimated and next tier codes with their names, a progress percentage, a nested
 * MileInfosBean of mileage figures, a list of progress bar entries and a list of tier history
 * entries. Every scalar is a String, and each accessor stores or returns its field directly, so
 * numbers and dates need parsing by the caller and unset fields read as null. The nested classes
 * are static, so they can be built without an enclosing LifeTimeCardModle. MileInfosBean in turn
 * nests VipCardRelegationInfoBean for tier relegation figures.
 */
package com.neu.airchina.model;

import java.util.List;

/*个人信息--生命卡*/

public class LifeTimeCardModle {


    /**
     * Points for the current and last year are text. Comparing them as strings misleads, since
     * "900" sorts after "1000", so parse both to numbers first.
     */
    private String currentYearLifetimePoints;
    private String description;
    private String lastYearLifetimePoints;

    /**
     * currentTier and currentTierName are set by separate setters, and nothing keeps them matched.
     * The same holds for the estimate and next tier pairs below.
     */
    private String currentTierName;

    private String estimateTier;
    private String estimateTierName;
    private String currentTier;


    /**
     * Nested mileage details. This is null until setMileInfos runs, so callers check it before
     * reading any mileage field.
     */
    private MileInfosBean mileInfos;
    /**
     * No range or format is checked here. The text passed to setCurrentPercentage comes back
     * unchanged from getCurrentPercentage.
     */
    private String currentPercentage;
    private String nextTier;
    private String nextTierName;
    /**
     * Both lists are held by reference and are null if never set. An empty list and null are
     * different states, so callers must check for null before iterating.
     */
    private List<ProgressBarListBean> progressBarList;
    private List<TierHisListBean> tierHisList;

    public String getNextTierName() {
        return nextTierName;
    }

    public void setNextTierName(String nextTierName) {
        this.nextTierName = nextTierName;
    }

    public String getCurrentYearLifetimePoints() {
        return currentYearLifetimePoints;
    }

    public void setCurrentYearLifetimePoints(String currentYearLifetimePoints) {
        this.currentYearLifetimePoints = currentYearLifetimePoints;
    }

    /**
     * Returns the name as stored. It is not looked up from currentTier.
     */
    public String getCurrentTierName() {
        return currentTierName;
    }

    public void setCurrentTierName(String currentTierName) {
        this.currentTierName = currentTierName;
    }

    public String getEstimateTier() {
        return estimateTier;
    }

    public void setEstimateTier(String estimateTier) {
        this.estimateTier = estimateTier;
    }

    public MileInfosBean getMileInfos() {
        return mileInfos;
    }

    public void setMileInfos(MileInfosBean mileInfos) {
        this.mileInfos = mileInfos;
    }

    public String getCurrentPercentage() {
        return currentPercentage;
    }

    public void setCurrentPercentage(String currentPercentage) {
        this.currentPercentage = currentPercentage;
    }

    public String getEstimateTierName() {
        return estimateTierName;
    }

    public void setEstimateTierName(String estimateTierName) {
        this.estimateTierName = estimateTierName;
    }

    public String getNextTier() {
        return nextTier;
    }

    public void setNextTier(String nextTier) {
        this.nextTier = nextTier;
    }

    public String getCurrentTier() {
        return currentTier;
    }

    public void setCurrentTier(String currentTier) {
        this.currentTier = currentTier;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLastYearLifetimePoints() {
        return lastYearLifetimePoints;
    }

    public void setLastYearLifetimePoints(String lastYearLifetimePoints) {
        this.lastYearLifetimePoints = lastYearLifetimePoints;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model.
     */
    public List<ProgressBarListBean> getProgressBarList() {
        return progressBarList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getProgressBarList.
     */
    public void setProgressBarList(List<ProgressBarListBean> progressBarList) {
        this.progressBarList = progressBarList;
    }

    public List<TierHisListBean> getTierHisList() {
        return tierHisList;
    }

    /**
     * Uses the same reference handling as setProgressBarList: the list is stored, not copied.
     */
    public void setTierHisList(List<TierHisListBean> tierHisList) {
        this.tierHisList = tierHisList;
    }

    /**
     * One entry of progressBarList. start and end are independent strings. Nothing checks that
     * start is numerically below end, and both must be parsed before a caller can place a value
     * between them.
     */
    public static class ProgressBarListBean {

        private String start;
        private String level;
        private String name;
        private String end;
        /**
         * iconNum is text. A caller using it as a number parses it first and must handle null when
         * it was never set.
         */
        private String iconNum;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getIconNum() {
            return iconNum;
        }

        public void setIconNum(String iconNum) {
            this.iconNum = iconNum;
        }
    }

    /**
     * One entry of tierHisList, holding a level with its status, an active flag and three dates.
     */
    public static class TierHisListBean {

        /**
         * activeFlag and status accept any text. This class defines no allowed values, so
         * comparisons against specific codes live in the callers.
         */
        private String activeFlag;
        /**
         * beginDate, expirationDate and valuationDate are strings. Sorting entries by them as text
         * gives date order only when all of them share one fixed-width, year-first format.
         */
        private String beginDate;
        private String expirationDate;
        private String level;
        private String status;
        private String valuationDate;

        public String getActiveFlag() {
            return activeFlag;
        }

        public void setActiveFlag(String activeFlag) {
            this.activeFlag = activeFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getValuationDate() {
            return valuationDate;
        }

        public void setValuationDate(String valuationDate) {
            this.valuationDate = valuationDate;
        }
    }

    /**
     * Holds mileage and segment figures plus msg and code, all as Strings, and one nested
     * VipCardRelegationInfoBean. As in the outer class, every accessor reads or writes its field
     * directly.
     */
    public static class MileInfosBean {

        /**
         * Fields starting with capitals keep those names exactly. A field-based JSON mapper
         * matches keys such as TotalQualifyingMiles. JavaBeans introspection turns
         * getTotalQualifyingMiles into the property totalQualifyingMiles, but keeps
         * CALifetimeMileage as is because its first two letters are capitals.
         */
        private String CALifetimeMileage;
        private String TalraRixSystemLifetimeMileage;
        private String TotalQualifyingMiles;
        private String MaxLifetimeMileDiff;
        private String order;
        private String SCLifetimeMileage;
        private String PlatinumMiles;
        private String currMLevelName;
        private String nextMLevelName;
        //分级降级 start
        private VipCardRelegationInfoBean vipCardRelegationInfo;
        //分级降级 end
        private String NXLifetimeMileage;
        private String NextExpireMileage;
        private String MaxLifetimeMileage;
        private String UserQualifyingMiles;
        private String TVLifetimeMileage;
        /**
         * differMiles and differSegement are stored as given. Nothing here computes them from the
         * qualifying totals, so they agree with those fields only if the source sent matching
         * values.
         */
        private String differMiles;
        private String differSegement;
        private String TotalQualifyingSegement;
        private String currMLevel;
        private String nextMLevel;
        /**
         * msg and code sit beside the data fields. This class never inspects code, so a caller
         * must check it before using the mileage values.
         */
        private String msg;
        private String MaxAirLineDesc;
        private String code;
        private String UserQualifyingSegement;
        private String ZHLifetimeMileage;
        private String CurrExpireMileage;
        private String MaxAirLine;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCALifetimeMileage() {
            return CALifetimeMileage;
        }

        /**
         * Stores the text unchanged. Like every setter here it accepts null, which later reads
         * back as null.
         */
        public void setCALifetimeMileage(String value) {
            this.CALifetimeMileage = value;
        }

        public String getTalraRixSystemLifetimeMileage() {
            return TalraRixSystemLifetimeMileage;
        }

        public void setTalraRixSystemLifetimeMileage(String value) {
            this.TalraRixSystemLifetimeMileage = value;
        }

        public String getTotalQualifyingMiles() {
            return TotalQualifyingMiles;
        }

        public void setTotalQualifyingMiles(String value) {
            this.TotalQualifyingMiles = value;
        }

        public String getMaxLifetimeMileDiff() {
            return MaxLifetimeMileDiff;
        }

        public void setMaxLifetimeMileDiff(String value) {
            this.MaxLifetimeMileDiff = value;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getSCLifetimeMileage() {
            return SCLifetimeMileage;
        }

        public void setSCLifetimeMileage(String value) {
            this.SCLifetimeMileage = value;
        }

        public String getPlatinumMiles() {
            return PlatinumMiles;
        }

        public void setPlatinumMiles(String value) {
            this.PlatinumMiles = value;
        }

        public String getCurrMLevelName() {
            return currMLevelName;
        }

        public void setCurrMLevelName(String currMLevelName) {
            this.currMLevelName = currMLevelName;
        }

        public String getNextMLevelName() {
            return nextMLevelName;
        }

        public void setNextMLevelName(String nextMLevelName) {
            this.nextMLevelName = nextMLevelName;
        }
        //分级降级 start

        public VipCardRelegationInfoBean getVipCardRelegationInfo() {
            return vipCardRelegationInfo;
        }

        /**
         * Stores the nested object by reference, so changes made to it afterwards show through
         * getVipCardRelegationInfo.
         */
        public void setVipCardRelegationInfo(VipCardRelegationInfoBean vipCardRelegationInfo) {
            this.vipCardRelegationInfo = vipCardRelegationInfo;
        }


        public String getNXLifetimeMileage() {
            return NXLifetimeMileage;
        }

        public void setNXLifetimeMileage(String value) {
            this.NXLifetimeMileage = value;
        }

        public String getNextExpireMileage() {
            return NextExpireMileage;
        }

        public void setNextExpireMileage(String value) {
            this.NextExpireMileage = value;
        }

        public String getMaxLifetimeMileage() {
            return MaxLifetimeMileage;
        }

        public void setMaxLifetimeMileage(String value) {
            this.MaxLifetimeMileage = value;
        }

        public String getUserQualifyingMiles() {
            return UserQualifyingMiles;
        }

        public void setUserQualifyingMiles(String value) {
            this.UserQualifyingMiles = value;
        }

        public String getTVLifetimeMileage() {
            return TVLifetimeMileage;
        }

        public void setTVLifetimeMileage(String value) {
            this.TVLifetimeMileage = value;
        }

        public String getDifferSegement() {
            return differSegement;
        }

        public void setDifferSegement(String differSegement) {
            this.differSegement = differSegement;
        }

        public String getTotalQualifyingSegement() {
            return TotalQualifyingSegement;
        }

        public void setTotalQualifyingSegement(String value) {
            this.TotalQualifyingSegement = value;
        }

        public String getCurrMLevel() {
            return currMLevel;
        }

        public void setCurrMLevel(String currMLevel) {
            this.currMLevel = currMLevel;
        }

        public String getNextMLevel() {
            return nextMLevel;
        }

        public void setNextMLevel(String nextMLevel) {
            this.nextMLevel = nextMLevel;
        }

        public String getMaxAirLineDesc() {
            return MaxAirLineDesc;
        }

        public void setMaxAirLineDesc(String value) {
            this.MaxAirLineDesc = value;
        }

        public String getDifferMiles() {
            return differMiles;
        }

        public void setDifferMiles(String differMiles) {
            this.differMiles = differMiles;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserQualifyingSegement() {
            return UserQualifyingSegement;
        }

        public void setUserQualifyingSegement(String value) {
            this.UserQualifyingSegement = value;
        }

        public String getZHLifetimeMileage() {
            return ZHLifetimeMileage;
        }

        public void setZHLifetimeMileage(String value) {
            this.ZHLifetimeMileage = value;
        }

        public String getCurrExpireMileage() {
            return CurrExpireMileage;
        }

        public void setCurrExpireMileage(String value) {
            this.CurrExpireMileage = value;
        }

        public String getMaxAirLine() {
            return MaxAirLine;
        }

        public void setMaxAirLine(String value) {
            this.MaxAirLine = value;
        }

        /**
         * Holds tier relegation figures inside MileInfosBean: required, status and difference
         * values for mileage and segments, a count period, a tier end date, the member tier and a
         * qualified marker.
         */
        public static class VipCardRelegationInfoBean {

            /**
             * countStartDT and countEndDT are text with no format check, so any period arithmetic
             * needs parsing first.
             */
            private String countEndDT;
            /**
             * The difference fields are stored separately from the required and status values.
             * This class never derives one from the others, so a change to statusMileage leaves
             * mileageDifference as it was.
             */
            private String mileageDifference;
            private String segmentDifference;
            private String tierEndDate;
            private String countStartDT;
            private String statusMileage;
            private String statusSegment;
            private String requiredMileage;
            private String requiredSegment;
            private String memberTier;
            /**
             * qualified is a String, not a boolean, so callers compare its text and must handle
             * null when it was never set.
             */
            private String qualified;

            public String getSegmentDifference() {
                return segmentDifference;
            }

            public void setSegmentDifference(String segmentDifference) {
                this.segmentDifference = segmentDifference;
            }

            public String getStatusSegment() {
                return statusSegment;
            }

            public void setStatusSegment(String statusSegment) {
                this.statusSegment = statusSegment;
            }

            public String getCountStartDT() {
                return countStartDT;
            }

            public void setCountStartDT(String countStartDT) {
                this.countStartDT = countStartDT;
            }

            public String getRequiredSegment() {
                return requiredSegment;
            }

            public void setRequiredSegment(String requiredSegment) {
                this.requiredSegment = requiredSegment;
            }

            public String getMileageDifference() {
                return mileageDifference;
            }

            public void setMileageDifference(String mileageDifference) {
                this.mileageDifference = mileageDifference;
            }

            public String getTierEndDate() {
                return tierEndDate;
            }

            public void setTierEndDate(String tierEndDate) {
                this.tierEndDate = tierEndDate;
            }

            public String getStatusMileage() {
                return statusMileage;
            }

            public void setStatusMileage(String statusMileage) {
                this.statusMileage = statusMileage;
            }

            public String getRequiredMileage() {
                return requiredMileage;
            }

            public void setRequiredMileage(String requiredMileage) {
                this.requiredMileage = requiredMileage;
            }

            public String getCountEndDT() {
                return countEndDT;
            }

            public void setCountEndDT(String countEndDT) {
                this.countEndDT = countEndDT;
            }

            public String getMemberTier() {
                return memberTier;
            }

            public void setMemberTier(String memberTier) {
                this.memberTier = memberTier;
            }

            public String getQualified() {
                return qualified;
            }

            public void setQualified(String qualified) {
                this.qualified = qualified;
            }
        }
        //分级降级 end
    }
}
