package webview;

/**
 * 网页加载进度和标题变化
 */
public interface WebViewListener {

    void onProgressChanged(int newProgress);

    void onTitleChanged(String title);
}
