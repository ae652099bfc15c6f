/*
 * Stand-in for the captcha SDK's (Dingxiang) DXCaptchaEvent: what happened to a captcha.
 */
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS,
    DXCAPTCHA_FAIL
}
