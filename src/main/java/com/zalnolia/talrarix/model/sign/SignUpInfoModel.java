/*
 * Sign-in page status in which every value is kept as a String, even where the sample holds
 * numbers or flags. Only some sample keys have fields here: signCountRanking, signCount,
 * TalraRixCardCount and UpeedCardCount have none, and indexSignCount has no sample key.
 */
package com.zalnolia.talrarix.model.sign;

public class SignUpInfoModel {

    /*
    {
    "signCountRanking" ： “6” ，  //实际签到的排名名次 （修改：已签到人数成连续签到天数的排名）
	"signCount" ：50,          //连续签到天数 （修改：当月已签到人数 -> 连续签到天数）
	"achieveCount":300 ,　　　　//月累计签到人数
	"TalraRixCardCount" : "50" ,//航信金累计数量
	"UpeedCardCount" : "50"    //航程币累计数量
    "todaySignFlag":"1"        //今天是否签到，1签到，0未签到
    "ifOpen":"1"               //是否是第一次打开页面：1不是第一次，0是第一次
    "intervalTime":"1"         //签到和兑换之间的时间间隔
    "activityStatus":"1&1"     //活动状态
    "monthTotalCoin":"100"     // 月领取金币上限
    "msg":""                   //msg
    }

     */

    private String indexSignCount;
    /**
     * Monthly total of signed-in users, kept as text, so parse it before doing any arithmetic.
     */
    private String achieveCount;
    /**
     * Compare as text, with "1" for signed in today and "0" for not.
     */
    private String todaySignFlag;
    /**
     * Compare as text, with "0" marking the first open of the page and "1" marking a later one.
     */
    private String ifOpen;
    /**
     * Time gap between signing in and exchanging, kept as text with no unit shown in the sample.
     */
    private String intervalTime;
    /**
     * Holds a compound value such as "1&1" in the sample, not a single flag.
     */
    private String activityStatus;
    /**
     * Monthly coin cap, kept as text, so parse it before comparing it with coin counts.
     */
    private String monthTotalCoin;
    private String msg;

    public String getAchieveCount() {
        return achieveCount;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getIfOpen() {
        return ifOpen;
    }

    public String getIndexSignCount() {
        return indexSignCount;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getMonthTotalCoin() {
        return monthTotalCoin;
    }

    public String getMsg() {
        return msg;
    }

    public String getTodaySignFlag() {
        return todaySignFlag;
    }

    public void setAchieveCount(String achieveCount) {
        this.achieveCount = achieveCount;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setIfOpen(String ifOpen) {
        this.ifOpen = ifOpen;
    }

    public void setIndexSignCount(String indexSignCount) {
        this.indexSignCount = indexSignCount;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setMonthTotalCoin(String monthTotalCoin) {
        this.monthTotalCoin = monthTotalCoin;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTodaySignFlag(String todaySignFlag) {
        this.todaySignFlag = todaySignFlag;
    }
}
