/*
 * Opens a URL from the intent in an in-page WebView and steps back through the page's history
 * before closing. start puts the extras under the keys "title" and "url", and handleIntent reads
 * the same keys, so the two must stay in step. handleIntent sets up the WebView before it loads
 * the URL.
 */
package com.zalnolia.talrarix.unility.pdf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;

/**
 * 在页内 WebView 中打开 PDF 链接；标题为空时不改标题栏
 */
public class PdfActivity extends ActionBarActivity {
    @BindView(R.id.wv_pdf)
    WebView webView;

    /**
     * title may be null or empty; handleIntent then leaves the title bar as it was.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pdf;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void handleIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        WebSettings settings = webView.getSettings();
        // Enables JavaScript for the loaded page; the annotation silences the lint warning about
        // it.
        settings.setJavaScriptEnabled(true);
        // Turns pinch zoom on while the next setting hides the on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // With overview mode, the page is laid out at its declared width and first shown zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first returns to an earlier page in the WebView and closes the activity only when
        // there is no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
