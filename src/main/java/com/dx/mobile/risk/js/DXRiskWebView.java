/*
 * WebView subclass that lazily creates one JsFunc per view, guarded by the instance lock, and
 * returns it on each request.
 */
package com.dx.mobile.risk.js;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DXRiskWebView extends WebView{
	
	private JsFunc jsFunc = null;

	public DXRiskWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public synchronized JsFunc getJSFunc() {
		if (jsFunc ==null){
			jsFunc = new JsFunc();
		}	
		return jsFunc;
	}
}
