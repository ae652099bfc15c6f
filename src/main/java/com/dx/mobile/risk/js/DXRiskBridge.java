/*
 * Keeps a static table under the key "bridge" holding a method map that native code builds from
 * JsFunc. It also exposes a native entry that takes a WebView and a JSON argument string.
 */
package com.dx.mobile.risk.js;

import android.webkit.WebView;

import com.dx.mobile.annotation.JniExport;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DXRiskBridge {

	private static Map<String, HashMap<String, Method>> bridgeMethods = new HashMap<String, HashMap<String, Method>>();

	static {
		bridgeMethods.put("bridge", getAllMethod(JsFunc.class));
	}

	@JniExport
	private static native HashMap<String, Method> getAllMethod(Class cls);

	@JniExport
	public static native String callJava(WebView webView, String argsJson);

}
