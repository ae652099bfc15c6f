/*
 * CustomWebChromeClient calls both methods, passing the platform's values straight on.
 */
package webview;

/**
 * WebChromeClient 回调：加载进度与网页标题
 */
public interface WebViewListener {
    void onProgressChanged(int newProgress);

    void onTitleChanged(String title);
}
