/*
 * Holds one boolean refresh flag, which the constructor sets and which can later be read or
 * replaced through its getter and setter.
 */
package com.zalnolia.talrarix.model.rxbus;

/**
 * 航班动态首页刷新
 */

public class ObteRixRefulshModel {

    private boolean refulsh;

    public ObteRixRefulshModel(boolean refulsh) {
        this.refulsh = refulsh;
    }

    public boolean isRefulsh() {
        return refulsh;
    }

    public void setRefulsh(boolean refulsh) {
        this.refulsh = refulsh;
    }
}
