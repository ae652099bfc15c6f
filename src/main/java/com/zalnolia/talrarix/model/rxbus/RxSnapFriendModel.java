/*
 * Pairs a user id with a follow status string. Both fields are final and set by the constructor,
 * so an instance can only be read after it is built.
 */
package com.zalnolia.talrarix.model.rxbus;

/**
 * 关注列表发生变化通知
 */

public class RxSnapFriendModel {

    private final String userId;
    private final String followStatus;

    public RxSnapFriendModel(String userId, String followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getUserId() {
        return userId;
    }
}
