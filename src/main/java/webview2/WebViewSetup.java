/*
 * Sets the page options besides script, storage and width fitting: scripts may open windows, the
 * cache mode is the default, file access is off, mixed content uses compatibility mode and the
 * database API is on. CookieManager is told to accept third-party cookies for this one view.
 */
package webview2;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的统一设置：开启 JS、DOM 存储，页面按宽度适配，文字不随系统缩放
 */
public class WebViewSetup {

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccess(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
}
