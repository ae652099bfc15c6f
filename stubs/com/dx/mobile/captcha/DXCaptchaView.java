/*
 * Stand-in for the captcha SDK's (Dingxiang) DXCaptchaView, the web view that shows the slide captcha. The
 * captcha service can't be had: loading answers the listener, on the main thread, with DXCAPTCHA_FAIL and
 * no token, so no captcha is ever passed.
 */
package com.dx.mobile.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DXCaptchaView extends WebView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public DXCaptchaView(Context context) {
        super(context);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
    }

    public void initConfig(Map<String, Object> config) {
    }

    public void startToLoad(final DXCaptchaListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.handleEvent(DXCaptchaView.this, DXCaptchaEvent.DXCAPTCHA_FAIL, new HashMap<String, String>());
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
