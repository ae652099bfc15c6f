/*
 * Stand-in for the captcha SDK's (Dingxiang) DXCaptchaListener: hears captcha events and their data
 * (the token on success).
 */
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {

    void handleEvent(WebView webView, DXCaptchaEvent event, Map<String, String> params);
}
