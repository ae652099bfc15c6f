/*
 * Holds a single boolean refresh flag that stays false until setNeedRefulsh changes it.
 */
package com.neu.airchina.model.eventbus;

public class FlightDynRefulshModel {

    /**
     * 是否需要刷新已预定航班动态数据
     */
    private boolean needRefulsh;

    public boolean isNeedRefulsh() {
        return needRefulsh;
    }

    public void setNeedRefulsh(boolean needRefulsh) {
        this.needRefulsh = needRefulsh;
    }
}
