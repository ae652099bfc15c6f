/*
 * Shows the web page named by the intent's "url" extra in a WebView and keeps a page counter that
 * decides whether a back step goes back in the WebView or closes the activity. initView sets up
 * the action bar title, left button and close button, and initListener sets the layout, configures
 * the settings, loads the URL and installs the clients. initData wires the close button found by
 * initView, so initView must run first. Followed links go to a shared interceptor first; "tel:"
 * links open a viewer intent, and other links load in place, raise the counter and reveal the
 * close button once it reaches 2. The lifecycle overrides wrap the superclass calls with
 * monitoring hooks.
 */
package com.neu.airchina.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class OutletMallWebActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;
	private WebView webView;
	private LinearLayout htmlCloseLayout;// 关闭按钮


	private final static int MSG_SHOW_CONTENT = 1;
	/**
	 * A value of 1 means the first page; initListener replaces the starting value with the "page"
	 * extra.
	 */
	private int pageIndex = 1;// 页面设为第1页
	/**
	 * Created during construction on the main thread, so messages are handled there; codes other
	 * than MSG_SHOW_CONTENT are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_SHOW_CONTENT) {
				htmlCloseLayout.setVisibility(View.VISIBLE);// 显示关闭按钮
			}
		}
	};

	/**
	 * 初始化标题栏控件
	 */
	@Override
	protected void initView() {
		View view = actionBar.getCustomView();
		TextView tv_title = (TextView) view
				.findViewById(R.id.tv_actionbar_title);
		tv_title.setText(getResourceString(R.string.membership_service_outlet_mall));
		LinearLayout layoutLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		layoutLeft.setVisibility(View.VISIBLE);
		htmlCloseLayout = (LinearLayout) view
				.findViewById(R.id.layout_actionbar_html_close);

		layoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Example: starting at 1, following one link makes 2; this button then drops it to
				// 1 and goes back, and a second press drops it to 0 and finishes the activity.
				pageIndex--;// 页面索引减一
				if (pageIndex <= 0) {// 到达首页
					OutletMallWebActivity.this.finish();// 关闭页面
				} else {// 后退到上一页
					webView.goBack();// 后退
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

	}

	/**
	 * 设置布局并初始化WebView
	 */
	@SuppressLint({"SetJavaScriptEnabled"})
	@Override
	protected void initListener() {
		setContentView(R.layout.layout_activity_webview);
		final ProgressBar pb_loading = (ProgressBar) findViewById(R.id.pb_loading);

		webView = (WebView) findViewById(R.id.webview);

		// 设置webview属性
		WebSettings settings = webView.getSettings();

		settings.setUserAgentString(AppConstants.USER_AGENT);
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		configureWebSettings(settings);

		// Below API 19 images are held back until onPageFinished turns loading on, so the page
		// text appears first.
		if (Build.VERSION.SDK_INT >= 19) {
			settings.setLoadsImagesAutomatically(true);
		} else {
			settings.setLoadsImagesAutomatically(false);
		}

		// Falls back to 1 when the extra is missing.
		pageIndex = this.getIntent().getIntExtra("page", 1);// 获取页面索引

		// 获得跳转的网址并加载
		String loadUrl = this.getIntent().getStringExtra("url");
		// The "url" extra is required, because replace is called on it directly; the host is
		// rewritten before the first load.
		loadUrl = loadUrl.replace("https://m.carrier-cn.example", "https://m.carrier.example");
		webView.loadUrl(loadUrl);

		WebView web = webView;
		NBSWebViewClient client = new NBSWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
													String loadUrl) {
				// The interceptor gets the first chance, and when it handles the URL nothing else
				// runs.
				if (ServiceUrlInterceptor.getInstance().intercept(OutletMallWebActivity.this, loadUrl, view)) {
					return true;
				}
				if (loadUrl.startsWith("tel:")) {
					// 调用电话功能
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(loadUrl));
					startActivity(intent);
				} else {
					// Only loads routed through this callback raise the counter; back steps lower
					// it in the left button and in onKeyDown.
					view.loadUrl(loadUrl);// 跳转到新的加载网址
					pageIndex++;// 页面索引加1
					// Example: from 1, the first followed link gives 2, which posts the message
					// and shows the close button; later links post it again, which is harmless.
					if (pageIndex >= 2) {
						handler.sendEmptyMessage(MSG_SHOW_CONTENT);// 显示关闭按钮
					}
				}

				// Returning true in every branch stops the WebView from loading the URL itself, so
				// only the explicit loadUrl above takes effect.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Restores image loading after the first page on older API levels; on API 19 and
				// later the flag is already true.
				if (!webView.getSettings().getLoadsImagesAutomatically()) {
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				super.onPageFinished(view, url);
			}

		};
		if (!(web instanceof WebView)) {
			web.setWebViewClient(client);
		} else {
			NBSWebLoadInstrument.setWebViewClient((WebView) web, client);
		}
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar hides at 100 and shows again when a later load reports less.
				if (newProgress == 100) {
					pb_loading.setVisibility(View.GONE);
				} else {
					if (pb_loading.getVisibility() == View.GONE) {
						pb_loading.setVisibility(View.VISIBLE);
					}
					pb_loading.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	/**
	 * 设置webview属性
	 */
	private void configureWebSettings(WebSettings settings) {
		settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
		// Together with wide viewport and overview mode, pages are laid out for and scaled to the
		// screen width.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 支持适应屏幕
		settings.setUseWideViewPort(true);// 设置加载进来的页面自适应手机屏幕
		settings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
		settings.setSavePassword(true);// 支持密码保存
		settings.setSaveFormData(true);// 支持保存数据
		settings.setJavaScriptEnabled(true);// 支持JS
		settings.setGeolocationEnabled(true);// 支持地理定位
		settings.setGeolocationDatabasePath("/data/data/com.zalnolia.talrarix/databases/");// 支持定位存储
		settings.setDomStorageEnabled(true);// 支持DOM存储
	}

	/**
	 * 设置关闭按钮的点击事件
	 */
	@Override
	protected void initData() {
		// Closes the activity at once, whatever the page counter holds.
		htmlCloseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();// 页面关闭
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * 安卓物理回退键的事件处理 作用：网页回退而不是退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		// The counter moves only when the WebView has history; otherwise, or after an exception
		// has finished the activity, the key goes on to the default handling below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (webView.canGoBack()) {
					pageIndex--;// 页面索引减一
					if (pageIndex <= 0) {// 到达首页
						finish();// 关闭页面
					} else {// 返回上一级页面
						webView.goBack();
					}
					return true;
				}
				// 否则走标准的BACK处理
			} catch (Exception e) {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 通过属性id获取相应的文本字符串
	 */
	public String getResourceString(int resId) {
		return getResources().getString(resId);
	}

	@Override
	protected void initOther() {
		// Sets the name the base class uses for this page and reads the tracking page name from
		// the "tdPageName" extra.
		super.pageName = "知音商城";

		tcPageName = getIntent().getStringExtra("tdPageName");
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			// The WebView is detached from its parent and stripped of child views before destroy.
			ViewGroup parent = (ViewGroup) webView.getParent();
			if (parent != null) {
				parent.removeView(webView);
			}
			webView.removeAllViews();
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so the base class setup falls between the start
		// and end marks.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(
				this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(
				this.getClass().getName());
		super.onStop();
	}
}
