/*
 * Runnable that loads a script into the callback's WebView, but only while the weak reference has
 * not been cleared.
 */
package com.dx.mobile.risk.js;

import android.webkit.WebView;

class DXRiskCallback$1
implements Runnable {
    final DXRiskCallback callback;
    final String script;

    DXRiskCallback$1(DXRiskCallback callback, String script) {
        this.callback = callback;
        this.script = script;
    }

    @Override
    public void run() {
        // The view may already have been collected, so the null check skips the load instead of
        // failing.
        WebView webView = (WebView)this.callback.webViewRef.get();
        if (webView != null) {
            webView.loadUrl(this.script);
        }
    }
}
