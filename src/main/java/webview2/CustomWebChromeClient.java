/*
 * Extends the platform WebChromeClient and forwards each progress and title event to an optional
 * listener, always after the superclass has handled it. Both fields may be null, and with a null
 * listener the events simply stop here.
 */
package webview2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import webview.WebViewListener;

/**
 * 把加载进度和网页标题转给 WebViewListener；子类可用 activity 处理文件选择等
 */
public class CustomWebChromeClient extends WebChromeClient {
    @Nullable
    protected AppCompatActivity activity;
    @Nullable
    protected WebViewListener webViewListener;

    public CustomWebChromeClient(@Nullable AppCompatActivity activity, @Nullable WebViewListener webViewListener) {
        this.activity = activity;
        this.webViewListener = webViewListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webViewListener != null) {
            webViewListener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title is not forwarded, so onTitleChanged only ever receives a non-null string.
        if (webViewListener != null && title != null) {
            webViewListener.onTitleChanged(title);
        }
    }
}
