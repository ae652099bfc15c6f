/*
 * Public fields for one message entry: a toggle, the last message time, title, content, creation
 * time and an int url.
 */
package com.neu.airchina.model;

import java.io.Serializable;

/**
 * 消息设置实体类;
 */

public class MessageSettingModel implements Serializable {


    public boolean togflag;   //控制平安码开关
    public long lastMsgTime; //  界面带过来的最后一条消息时间,用于下次请求命令参数
    public String title;
    public String content;
    public String createtime;
    public int url;


}
