/*
 * Holds member sign-in data as public fields: an open flag and interval text, a dialog flag, one
 * SignInfo with counts and ids, ranking text, and lists of issued products and ranking entries.
 * The counts are Strings, so callers parse them, and the lists stay null until they are assigned.
 */
package com.neu.airchina.model;

import java.util.List;

/**
 * 会员签到;
 */

public class MemberSignModel {


    public String ifOpen;
    public String intervalTime;
    public boolean isShowDialog;      //控制成长值提示框显示变量

    public SignInfo signInfo;
    public String meRankingInfo;
    public List<SignIssueToalInfo> signIssueToalInfo;
    public List<SignRankingInfo> signRankingInfo;

    public String signintotal;


    public static class SignInfo {
        public String achieveCount;
        public String signCount;
        public String shareCount;
        public String lightenCount;
        public String totalCount;
        public String batchId;
        public String userId;
        public String ifSign;

    }


    public static class SignIssueToalInfo {
        public String productName;
        public String productNumber;

    }


    public static class SignRankingInfo {
        public String lastAchieveDate;
        public String achieveCount;
        public String id;
        public String vipCard;
        public String headUrl;

    }

}
