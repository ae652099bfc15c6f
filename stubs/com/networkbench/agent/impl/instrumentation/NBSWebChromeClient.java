/*
 * Stand-in for the APM agent's NBSWebChromeClient. initJSMonitor puts the agent's page monitor into a
 * loading page; the monitoring service can't be had, so nothing is put in.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;

public class NBSWebChromeClient {

    public static void initJSMonitor(WebView view, int newProgress) {
    }
}
