/*
 * Carries one task's display and progress fields as strings, with plain getters and setters and no
 * parsing or checks.
 */
package com.neu.talrarix.model;

public class SignTaskModel {

    private String taskDesc;

    private String imageUrl;

    private String taskId;

    /**
     * The finished count is text, not a number, so a caller must parse it, and non-numeric text
     * will fail there.
     */
    private String finshedTaskCount;
    //是否已领取任务
    private String ifReceiveTask;
    //任务类型
    private String taskType;

    /**
     * The finished flag is raw text like the receive flag, and nothing here keeps it consistent
     * with the two counts.
     */
    private String ifFinshedTask;

    //任务总数量
    private String totalTaskCount;

    private String taskName;

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFinshedTaskCount() {
        return finshedTaskCount;
    }

    public void setFinshedTaskCount(String finshedTaskCount) {
        this.finshedTaskCount = finshedTaskCount;
    }

    public String getIfReceiveTask() {
        return ifReceiveTask;
    }

    public void setIfReceiveTask(String ifReceiveTask) {
        this.ifReceiveTask = ifReceiveTask;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getIfFinshedTask() {
        return ifFinshedTask;
    }

    public void setIfFinshedTask(String ifFinshedTask) {
        this.ifFinshedTask = ifFinshedTask;
    }

    public String getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(String totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
