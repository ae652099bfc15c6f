package com.zalnolia.talrarix.model.snapshot;

/**
 * Only skiType "1" is documented; it pairs with skiUrl as the link.
 */
public class SnapSysMessageItemModel {
    public String msgId;
    public String msgTitle;//消息标题
    public String msgContent;//消息内容
    public String msgTime;//消息时间
    public String msgSubTitle;//子标题
    public String skiType;//跳转类型 1：跳转URL
    public String skiUrl;//跳转链接
}
