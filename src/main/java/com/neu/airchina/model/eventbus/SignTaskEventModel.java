/*
 * Holds a single refresh flag that stays false until setRefulsh sets it.
 */
package com.neu.airchina.model.eventbus;

public class SignTaskEventModel {

    /** 是否需要刷新签到任务数据 **/
    private boolean refulsh;

    public boolean isRefulsh() {
        return refulsh;
    }

    public void setRefulsh(boolean refulsh) {
        this.refulsh = refulsh;
    }
}
