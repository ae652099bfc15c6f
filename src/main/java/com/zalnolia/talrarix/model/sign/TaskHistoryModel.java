package com.zalnolia.talrarix.model.sign;

/**
 * One row of the task history. status is "1" completed, "2" expired, "3" in hand, "4" processing;
 * imageUrl is a path under the task image host.
 */
public class TaskHistoryModel {

    private String ruleName;
    private String description;
    private String operDate;
    private String status;
    private String imageUrl;

    public String getRuleName() {
        return ruleName;
    }

    public String getDescription() {
        return description;
    }

    public String getOperDate() {
        return operDate;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
