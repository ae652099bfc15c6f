/*
 * Stand-in for the APM agent's NBSWebViewClient, the WebViewClient base the agent uses to time page loads.
 * It adds nothing to WebViewClient.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
