/*
 * Mutable holder for coinNum, taskCode and userId as strings plus a long timer, with no conversion
 * or validation between setter and getter.
 */
package com.zalnolia.talrarix.model;

/**
 * Describe:完成网页返回的任务信息:
 */

public class GoldExecuteTaskModel {


    private String coinNum;
    private String taskCode;
    /**
     * Because timer is a primitive long, an unset value reads as 0 rather than null, unlike the
     * three String fields.
     */
    private long timer;
    private String userId;

    public String getCoinNum() {
        return coinNum;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public long getTimer() {
        return timer;
    }

    public String getUserId() {
        return userId;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
