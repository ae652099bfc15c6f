/*
 * Keeps one lazily created instance for the whole process. It forwards each URL to
 * TalkingDataBridge along with the hosting Activity and the WebView.
 */
package com.neu.airchina.interception;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import app.analytics2.TalkingDataBridge;

/**
 * 拦截H5页面中的跳转：服务页面的 WebView 在 shouldOverrideUrlLoading 中先交给这里。
 * 页面的 user agent 带有 talkingdata-hybridflag（AppConstants.USER_AGENT），会发来 talkingdata 开头的URL，
 * 这类URL交给 TalkingDataBridge 处理，返回 true 表示已处理，WebView 不再加载；其它URL返回 false。
 */
public class ServiceUrlInterceptor {
    private static volatile ServiceUrlInterceptor instance;

    /**
     * Double-checked locking. The volatile field makes the constructed instance visible to other
     * threads. The second null check inside the lock keeps two racing callers from each creating
     * one.
     */
    public static ServiceUrlInterceptor getInstance() {
        if (instance == null) {
            synchronized (ServiceUrlInterceptor.class) {
                if (instance == null) {
                    instance = new ServiceUrlInterceptor();
                }
            }
        }
        return instance;
    }

    public boolean intercept(Context context, String url, WebView webView) {
        if (!(context instanceof Activity)) {
            return false;
        }
        return TalkingDataBridge.getInstance().handleTalkingDataUrl((Activity) context, url, webView);
    }
}
