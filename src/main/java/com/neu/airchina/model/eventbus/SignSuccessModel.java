/*
 * Carries one flag, which stays false until setSuccess(true) is called.
 */
package com.neu.airchina.model.eventbus;

/**
 * 签到页分享结束后发出；success为false时签到页不上报分享
 */
public class SignSuccessModel {

    /** 是否分享成功 **/
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
