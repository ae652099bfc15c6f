/*
 * A WebView that WebViewInjector configures on every construction path. It tracks whether the user
 * has pressed on it since the last page load. setClient installs a WebClient, with this view as
 * its callback reading the flag through isTouched, and a ChromeClient that holds the file-upload
 * callbacks. The upload getters and setters delegate to that ChromeClient, so setClient must run
 * before any of them, since chromeClient is null until then.
 */
package com.zalnolia.talrarix.unility.web.view;

import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zalnolia.talrarix.unility.web.listener.ChromeListener;
import com.zalnolia.talrarix.unility.web.listener.ClientListener;
import com.zalnolia.talrarix.unility.web.client.ChromeClient;
import com.zalnolia.talrarix.unility.web.client.WebClient;
import com.zalnolia.talrarix.unility.web.client.WebViewInjector;

public class MyWebView extends WebView implements WebClient.ClientCallback {
    /**
     * Set on each finger-down and cleared by loadUrl with any URL that does not start with
     * "javascript:".
     */
    private boolean touched;
    private ChromeClient chromeClient;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the view is configured the same way whether it is
     * inflated from XML or built in code.
     */
    private void init() {

        WebViewInjector.configure(this);
    }


    public void setClient(AppCompatActivity baseWebViewActivity, ClientListener clientListener, ChromeListener chromeListener) {
        setWebViewClient(new WebClient(this, baseWebViewActivity, clientListener));
        // Kept in a field because the upload accessors below forward to this instance.
        chromeClient = new ChromeClient(baseWebViewActivity, chromeListener);
        setWebChromeClient(chromeClient);
    }

    @Override
    public boolean isTouched() {
        return touched;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // The reset follows the load request; for example loadUrl("javascript:f()") leaves touched
        // true, while loadUrl("") clears it.
        onUrlLoaded(url);
    }

    // Script calls keep the touch state; real page loads reset it
    private void onUrlLoaded(String url) {
        // TextUtils.isEmpty also accepts null, so null and empty URLs take the else branch and
        // reset the flag, like page loads.
        if (!TextUtils.isEmpty(url) && url.startsWith("javascript:")) {
        } else {
            resetTouched();
        }
    }

    protected void resetTouched() {
        touched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN sets the flag, so each gesture counts once at its start; every event
        // still reaches the WebView for scrolling and clicks.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Untyped callback from the chrome client; getUploadCallbackAboveL is the Uri[]-typed
     * counterpart.
     */
    public ValueCallback getUploadMessage() {
        return chromeClient.getUploadMessage();
    }
    public ValueCallback<Uri[]> getUploadCallbackAboveL() {
        return chromeClient.getUploadCallbackAboveL();
    }
    public void setUploadMessage(ValueCallback valueCallback) {
        chromeClient.setUploadMessage(valueCallback);
    }

    public void setUploadCallbackAboveL(ValueCallback<Uri[]> valueCallback) {
        chromeClient.setUploadCallbackAboveL(valueCallback);
    }
}
