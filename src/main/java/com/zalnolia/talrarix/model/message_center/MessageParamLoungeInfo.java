package com.zalnolia.talrarix.model.message_center;

import java.io.Serializable;

/**
 * 消息参数 => 贵宾休息室， 用于主页跳转参数
 */
public class MessageParamLoungeInfo implements Serializable {
    /**"DEPAIRPORTCODE": 必传参数
     OC: 航空商代码 "OC": "7Z"
     CABIN: 必传参数 "CABIN": "C"
     USER_LEVEL: 卡等级 USER_LEVEL:[1,2,3,NULL] NULL代表非会员*/
    public String DEPAIRPORTCODE;
    /**
     * USER_LEVEL is 1, 2, 3 or null; null means a non-member.
     */
    public String OC;
    public String CABIN;
    public String USER_LEVEL;
}
