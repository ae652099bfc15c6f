/*
 * Serializable holder of a boolean flag that starts false and a string. setPwdMwd returns this so
 * calls can chain after construction, while setVeldeLix takes no argument.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class OppBundleModel implements Serializable {
    private boolean isVeldeLix = false;
    private String pwdMwd;

    public String getPwdMwd() {
        return pwdMwd;
    }

    public boolean isVeldeLix() {
        return isVeldeLix;
    }

    /**
     * One-way switch: no method sets isVeldeLix back to false.
     */
    public void setVeldeLix() {
        isVeldeLix = true;
    }

    public OppBundleModel setPwdMwd(String pwdMwd) {
        this.pwdMwd = pwdMwd;
        return this;
    }

}
