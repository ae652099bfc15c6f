/*
 * One task in the sign-in task list, with every value kept as a String. Besides the keys in the
 * class comment it carries clsName, urlParmas, redirectUrl and orderNo. The TastMainModel sample
 * shows clsName naming a screen class, redirectUrl a page address and urlParmas a plain string.
 */
package com.zalnolia.talrarix.model.sign;

public class TaskListModel {

    /*
    "taskId": "10/11"   //id
    "taskType": "ck_index.html"   //类型
    "taskName": "10/11"   //活动名称
    "taskDesc": "20"   //描述
    "imageUrl": "10&11"   //活动图片
    "coinNum": "0"   //任务完成所得的金币数量
    "IfReceiveTask": "0"   //0 是没有领取，1 是代表已经领取
     */

    private String taskId;
    /**
     * Holds a page name such as "ck_index.html" in the sample, not a numeric code.
     */
    private String taskType;
    private String taskName;
    private String taskDesc;
    /**
     * Holds a bare class name such as "WebBrowserActivity" in the TastMainModel sample, with no
     * package.
     */
    private String clsName;//调用的类名
    /**
     * Spelled exactly like the urlParmas key in the TastMainModel sample.
     */
    private String urlParmas;
    /**
     * A full page address in the sample, unlike taskType, which holds only a file name.
     */
    private String redirectUrl;
    /**
     * The sample holds a compound text such as "10&11" here, not a single address.
     */
    private String imageUrl;
    /**
     * Coin reward kept as text, such as "0", so parse it before adding it to totals.
     */
    private String coinNum;
    /**
     * Matches the lower-case ifReceiveTask key of the TastMainModel sample; compare it as text,
     * with "0" for not received and "1" for received.
     */
    private String ifReceiveTask;
    /**
     * Neither sample record has an orderNo key.
     */
    private String orderNo;

    public String getClsName() {
        return clsName;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getIfReceiveTask() {
        return ifReceiveTask;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getUrlParmas() {
        return urlParmas;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setIfReceiveTask(String ifReceiveTask) {
        this.ifReceiveTask = ifReceiveTask;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUrlParmas(String urlParmas) {
        this.urlParmas = urlParmas;
    }
}
