/*
 * Holds a weak reference to a WebView and a callback id for a native apply that receives a JSON
 * result.
 */
package com.dx.mobile.risk.js;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.dx.mobile.annotation.JniExport;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DXRiskCallback {

	/**
	 * With id "7" and value "{}" this gives javascript:DXRiskBridge.onFinish('7', {}); the id is
	 * quoted, the value is inserted raw.
	 */
	private final static String callbackScriptFormat = "javascript:DXRiskBridge.onFinish('%s', %s);";

	WeakReference<WebView> webViewRef;
	private String callbackId;

	/**
	 * Bound to the main looper.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public DXRiskCallback(WebView webView, String callbackId) {
		webViewRef = new WeakReference<WebView>(webView);
		this.callbackId = callbackId;
	}

	@JniExport
	public native void apply(JSONObject resultJson);

}
