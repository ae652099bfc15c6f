/*
 * Plain holder of eleven public string fields with no behaviour; every field stays null until a
 * caller assigns it.
 */
package com.zalnolia.talrarix.model.snapshot;

public class SnapLikeFocusItemModel {
    public String followTime;
    public String likeMeUserId;
    public String nickName;
    public String likeTime;
    public String postId;
    public String headUrl;//用户头像
    public String thumbnailImageUrl;//帖子首图
    public String officialLabelImage;//官方标签
    public String officialAccount;//官方用户
    public String followMeUserId;//关注我的id
    public String followEachOther;//0：未互关 1：互关
}
