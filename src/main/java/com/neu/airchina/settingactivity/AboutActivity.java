/*
 * Shows the about screen: the action bar gets a title, a back button and a home button, the
 * content view shows the installed version, and each tappable row opens a page. All taps go
 * through one onClick, which switches on the view id to finish, return home, or start
 * WebViewActivity with "url" and "title" extras. The lifecycle overrides only wrap the superclass
 * calls with tracing calls.
 */
package com.neu.airchina.settingactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.autofittextview.AutofitTextView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * Screen whose own listeners are all routed to this class's onClick; each clickable view is
 * registered in initView or initListener.
 */
@NBSInstrumented
public class AboutActivity extends BaseActivity implements View.OnClickListener {
	public NBSTraceUnit _nbs_trace;
	/**
	 * Indexes 0, 1 and 2 are read by the three logo rows in onClick, so this order must match
	 * those cases.
	 */
	private String[] weiboUrls = new String[] { "http://m.weibo.cn/u/1000000001", "http://m.weibo.cn/u/1000000002",
			"http://m.weibo.cn/u/1000000003" };

	@Override
	protected void initView() {
		// The title, back and home views live in the action bar's custom view, not in the
		// activity's content layout.
		View view = actionBar.getCustomView();
		TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
		title.setText(getString(R.string.about_us));
		LinearLayout leftIbtn = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		leftIbtn.setVisibility(View.VISIBLE);
		LinearLayout rightlayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
		ImageView rightImg = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		rightImg.setImageResource(R.drawable.actionbar_home);
		rightlayout.setVisibility(View.VISIBLE);
		// Both action bar layouts share onClick, which tells them apart by view id.
		leftIbtn.setOnClickListener(this);
		rightlayout.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		// The content layout is attached here, so every findViewById below in this method depends
		// on this call coming first.
		setContentView(R.layout.layout_activity_about);
		String version = DeviceUtil.getVersionName(context);
		((TextView) findViewById(R.id.tv_version_number)).setText(getText(R.string.version_number) + version);
		tcPageName = "051707";
		// Only when the language is "en" is this text view forced onto a single line; other
		// languages keep the layout's setting.
		if ("en".equals(LanguageUtil.getLanguage()))
			((AutofitTextView) findViewById(R.id.tv_aboutus_fhzy)).setSingleLine(true);
		findViewById(R.id.rl_air_logo).setOnClickListener(this);
		findViewById(R.id.rl_secretary).setOnClickListener(this);
		findViewById(R.id.rl_fenghuang_logo).setOnClickListener(this);
        findViewById(R.id.tv_setting_bussiness_license).setOnClickListener(this);
        findViewById(R.id.tv_setting_bussiness_license_certificate).setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initOther() {
		// This value is sent as the "pageName" extra by the three logo rows in onClick.
		pageName = "关于我们";
	}

	@Override
	public void onClick(View v) {
		// The enter and exit tracing calls bracket the switch, and every case ends in break, so
		// the exit call is always reached.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		Intent intent;
		switch (v.getId()) {
		case R.id.layout_actionbar_left:
			finish();
			break;
		case R.id.layout_actionbar_right:
			EventTracker.trackEvent(context, "0002", getString(R.string.about_us));
			intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			// With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
			// removed; this screen also finishes itself afterwards.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.rl_air_logo:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", weiboUrls[0]);
			intent.putExtra("title", getString(R.string.air));
			intent.putExtra("pageName", pageName);
			startActivity(intent);
			break;
		case R.id.rl_secretary:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", weiboUrls[1]);
			intent.putExtra("title", getString(R.string.air_secretary));
			intent.putExtra("pageName", pageName);
			startActivity(intent);
			break;
		case R.id.rl_fenghuang_logo:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", weiboUrls[2]);
			intent.putExtra("title", getString(R.string.fenghuang));
			intent.putExtra("pageName", pageName);
			startActivity(intent);
			break;
        // The two license rows pass only "url" and "title", without the "pageName" extra the logo
        // rows send.
        case R.id.tv_setting_bussiness_license:
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", "https://m.airline.example/ac/c/invoke/businesslicense@pg");
            intent.putExtra("title", getString(R.string.tv_setting_bussiness_license));
            startActivity(intent);
            break;
        case R.id.tv_setting_bussiness_license_certificate:
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", "https://m.airline.example/ac/c/invoke/businesstransport@pg");
            intent.putExtra("title", getString(R.string.tv_setting_bussiness_license_certificate));
            startActivity(intent);
            break;

		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 追踪onCreate方法
		NBSTraceEngine.startTracing(this.getClass().getName());
		// Tracing starts before super.onCreate, so the superclass's creation work falls inside the
		// traced span.
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 追踪keyDown事件
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// 追踪onRestart方法
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// 追踪onResume方法
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// 追踪onStart方法
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// 追踪onStop方法
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
