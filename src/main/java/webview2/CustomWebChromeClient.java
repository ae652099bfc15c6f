package webview2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import webview.WebViewListener;

/**
 * 把网页的加载进度和标题转给 WebViewListener
 */
public class CustomWebChromeClient extends WebChromeClient {
    @Nullable
    protected final AppCompatActivity activity;
    @Nullable
    protected final WebViewListener listener;

    public CustomWebChromeClient(@Nullable AppCompatActivity activity, @Nullable WebViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null && title != null) {
            listener.onTitleChanged(title);
        }
    }
}
