package com.neu.airchina.common.state;

/**
 * 跨页面共用的状态
 */
public class AppState {

    /** 改期流程的标记，选好乘机人、进入下一页前清除 */
    public static boolean changeDateFlag;
}
