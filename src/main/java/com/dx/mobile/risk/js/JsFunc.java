package com.dx.mobile.risk.js;

/**
 * The object a DXRiskWebView hands to its page. DXRiskBridge lists its methods for the native bridge;
 * the bridge calls none in this app.
 */
public class JsFunc {
}
