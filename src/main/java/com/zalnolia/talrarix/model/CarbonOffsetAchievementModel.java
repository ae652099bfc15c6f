/*
 * Holds a carbon offset achievement response: a result code and message, a ranking list of
 * RankModel entries, the current user's UserInfoModel, a year and a list of TravelInfoModel
 * routes. The outer and nested classes are plain holders with no logic. The only exceptions are
 * getYear and UserInfoModel.getRanking, which pass their values through StringUtils2.toSafeString
 * instead of returning them raw. Unlike the other models here, it implements neither Serializable
 * nor Parcelable, so it cannot be written through Java serialization or as a Parcelable as it
 * stands.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;

public class CarbonOffsetAchievementModel {
    private String code;
    private String msg;
    private List<RankModel> rankList;
    private UserInfoModel userInfo;
    private String year;
    /**
     * travelList is a public field with no getter or setter, so callers read and assign it
     * directly.
     */
    public List<TravelInfoModel> travelList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RankModel> getRankList() {
        return rankList;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the year through StringUtils2.toSafeString rather than as the raw field, so an unset
     * year is handled by that helper.
     */
    public String getYear() {
        return StringUtils2.toSafeString(year);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRankList(List<RankModel> rankList) {
        this.rankList = rankList;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setYear(String year) {
        this.year = year;
    }


    /**
     * One row of the ranking. RN is the only numeric field and, being an int, reads as 0 when
     * never set; all other fields stay strings as received.
     */
    public static class RankModel {
        private String EMD_FEE;
        private String EMISSIONS;
        private String HEADURL;
        private String IF_SELF;
        private String MILEAGE;
        private int RN;
        private String USER_ID;
        private String vipCard;


        public String getEMD_FEE() {
            return EMD_FEE;
        }

        public String getEMISSIONS() {
            return EMISSIONS;
        }

        public String getHEADURL() {
            return HEADURL;
        }

        public String getIF_SELF() {
            return IF_SELF;
        }

        public String getMILEAGE() {
            return MILEAGE;
        }

        public int getRN() {
            return RN;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getVipCard() {
            return vipCard;
        }


        public void setEMD_FEE(String EMD_FEE) {
            this.EMD_FEE = EMD_FEE;
        }

        public void setEMISSIONS(String EMISSIONS) {
            this.EMISSIONS = EMISSIONS;
        }

        public void setHEADURL(String HEADURL) {
            this.HEADURL = HEADURL;
        }

        public void setIF_SELF(String IF_SELF) {
            this.IF_SELF = IF_SELF;
        }

        public void setMILEAGE(String MILEAGE) {
            this.MILEAGE = MILEAGE;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public void setVipCard(String vipCard) {
            this.vipCard = vipCard;
        }
    }

    /**
     * One travelled route, given by its two airport strings and their latitude and longitude. The
     * public double fields read as 0.0 when not set.
     */
    public static class TravelInfoModel {
        public String ARRIVAL_AIRPORT;
        public double ARR_LATITUDE;
        public double ARR_LONGITUDE;
        public String DEPARTURE_AIRPORT;
        public double DEP_LATITUDE;
        public double DEP_LONGITUDE;
    }

    public static class UserInfoModel {
        private String EMD_FEE;
        private String EMISSIONS;
        private String HEADURL;
        private String MILEAGE;
        private String TRAVELCOUNT;
        private String USER_ID;
        private String ranking;

        public String getEMD_FEE() {
            return EMD_FEE;
        }

        public String getEMISSIONS() {
            return EMISSIONS;
        }

        public String getHEADURL() {
            return HEADURL;
        }

        public String getMILEAGE() {
            return MILEAGE;
        }

        /**
         * Like getYear, passes the ranking through StringUtils2.toSafeString rather than returning
         * the field directly.
         */
        public String getRanking() {
            return StringUtils2.toSafeString(ranking);
        }

        public String getTRAVELCOUNT() {
            return TRAVELCOUNT;
        }

        public String getUSER_ID() {
            return USER_ID;
        }


        public void setEMD_FEE(String EMD_FEE) {
            this.EMD_FEE = EMD_FEE;
        }

        public void setEMISSIONS(String EMISSIONS) {
            this.EMISSIONS = EMISSIONS;
        }

        public void setHEADURL(String HEADURL) {
            this.HEADURL = HEADURL;
        }

        public void setMILEAGE(String MILEAGE) {
            this.MILEAGE = MILEAGE;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public void setTRAVELCOUNT(String TRAVELCOUNT) {
            this.TRAVELCOUNT = TRAVELCOUNT;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }
    }

}
