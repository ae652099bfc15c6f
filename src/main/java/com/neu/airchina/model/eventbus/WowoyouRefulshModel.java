/*
 * Holds one boolean refresh flag, false by default, read by isRefulsh and written by setRefulsh.
 */
package com.neu.airchina.model.eventbus;

/**
 * 首页刷新事件Model
 */
public class WowoyouRefulshModel {

    /** 首页是否需要刷新数据 */
    private boolean refulsh;

    public boolean isRefulsh() {
        return refulsh;
    }

    public void setRefulsh(boolean refulsh) {
        this.refulsh = refulsh;
    }
}
