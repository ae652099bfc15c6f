/*
 * Stand-in for the APM agent's NBSWebLoadInstrument. The agent hooks the client it is given; here the
 * client is only set on the WebView.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NBSWebLoadInstrument {

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
