/*
 * Static helpers for a WebView hosted in a dialog fragment. loadWebPage reads the page model from
 * the dialog's arguments, configures the view, starts loading and installs both clients.
 * destroyWebView tears the view down. Links clicked in the page never navigate inside this view:
 * they go to the dialer or open WebViewActivity, and a link that carries a title also closes the
 * dialog. Progress updates drive an optional ProgressBar, which is hidden at 100.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;

import com.talrarix.base.model.common.WebBaseModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import webview2.WebViewSetup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@NBSInstrumented
public class WebViewHelper {

    /**
     * Detaches the view from its parent when it has one, then clears its children and destroys it.
     * A null view is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void loadWebPage(final WebView webView, final BaseDialogFragment dialogFragment, final ProgressBar progressBar) {
        // The dialog's arguments must hold a WebViewModel under "webviewInfo", or this cast fails.
        WebBaseModel model = (WebViewModel) dialogFragment.getArguments().getSerializable("webviewInfo");
        final AppCompatActivity activity = dialogFragment.getHostActivity();
        WebViewSetup.configure(webView);

        String url = model.getUrl();
        // The URL is logged through AnalyticsTracker before loading starts.
        AnalyticsTracker.log(url);
        webView.loadUrl(url);

        NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The host activity and the handler go to MiscUtils; this client never calls
                // proceed or cancel on the handler itself.
                MiscUtils.handleSslError(activity, handler);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This method returns true for every URL, so no link loads inside this view. tel:
                // links open through ACTION_VIEW, and all other links open WebViewActivity.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    activity.startActivity(intent);
                } else {
                    // The title is everything after "titleName=" to the end of the URL,
                    // URL-decoded as UTF-8, so any later parameters become part of it. For
                    // example, "...?titleName=Flight%20Info" gives "Flight Info". If the encoding
                    // is unsupported, the title stays empty.
                    int index = url.indexOf("titleName=");
                    String title = "";
                    if (index != -1) {
                        try {
                            // skip the 10 characters of "titleName="
                            title = URLDecoder.decode(url.substring(index + 10), "utf-8");
                        } catch (UnsupportedEncodingException ignore) {
                        }
                    }
                    // With no title, the page opens with the (url, true) model and the dialog
                    // stays open. With a title, it opens with that title and the dialog is
                    // dismissed.
                    if (TextHelper.isBlankOrNull(title)) {
                        WebViewActivity.start(activity, new WebViewModel(url, true));
                    } else {
                        WebViewActivity.start(activity, new WebViewModel(url, title));
                        dialogFragment.dismiss();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once a page finishes, automatic image loading is turned on if it was off, and it
                // stays on for later pages.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // At 100 the bar is made INVISIBLE, so it keeps its layout space. Below 100 it
                    // is shown with the current percentage.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                // JS monitoring is initialised on every progress update, whether or not a bar
                // exists.
                NBSWebChromeClient.initJSMonitor(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }
}
