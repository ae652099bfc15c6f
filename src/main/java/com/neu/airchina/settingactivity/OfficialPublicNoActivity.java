/*
 * Shows a list of seven official social-media accounts; tapping one opens WebViewActivity with
 * that account's profile URL, a localized title and this page's name. The action bar has a back
 * button that finishes the screen and a home button that returns to HomeActivity. initData
 * attaches listeners to backButton and actionBarRight, so it relies on initView having assigned
 * them first.
 */
package com.neu.airchina.settingactivity;

import android.content.Intent;
import android.content.res.Resources;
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
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 官方公众号
 */
@NBSInstrumented
public class OfficialPublicNoActivity extends BaseActivity {
	private Resources resources;
	private TextView titleView;
	private View backButton;
	private LinearLayout actionBarRight;
	private ImageView rightIcon;
	public NBSTraceUnit traceUnit;
	/**
	 * Indexed 0 to 6 by onItemClick, one entry per item view from ll_item1 to ll_item7; adding an
	 * item needs both a new entry here and a new case there.
	 */
	private String[] weiboUrls = {"http://m.weibo.cn/u/1000000001",
			"http://m.weibo.cn/u/1000000002",
			"http://m.weibo.cn/u/1000000003",
			"http://m.weibo.cn/u/1000000004",
			"http://m.weibo.cn/u/1000000005",
			"http://m.weibo.cn/u/1000000006",
			"http://m.weibo.cn/u/1000000007"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// The content view is set before super.onCreate, so the layout is already in place for
		// whatever the base class does during creation.
		setContentView(R.layout.layout_activity_official_public_no);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/* (non-Javadoc)
     * @see com.neu.airchina.activity.BaseActivity#initView()
     */
	@Override
	protected void initView() {
		View ab = this.actionBar.getCustomView();
		resources = getResources();
		titleView = (TextView) ab.findViewById(R.id.tv_actionbar_title);
		titleView.setText(resources.getText(R.string.gzkoo));
		titleView.setVisibility(View.VISIBLE);
		// Stored as a View so initData can attach its click listener without caring about the
		// layout type.
		backButton = (LinearLayout) ab.findViewById(R.id.layout_actionbar_left);
		backButton.setVisibility(View.VISIBLE);
		actionBarRight = (LinearLayout) ab.findViewById(R.id.layout_actionbar_right);
		rightIcon = (ImageView) ab.findViewById(R.id.iv_actionbar_right);
		// Shows the home icon in the right slot; its click is wired in initData.
		rightIcon.setImageResource(R.drawable.actionbar_home);
		actionBarRight.setVisibility(View.VISIBLE);
	}

	/* (non-Javadoc)
     * @see com.neu.airchina.activity.BaseActivity#initListener()
     */
	@Override
	protected void initListener() {
		// Sets context to this activity; onItemClick and the home button both build their intents
		// from it.
		context = this;
		tcPageName = "051706";
	}


	@Override
	protected void initOther() {
		pageName = "官方公众号页面";
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// 右边按钮
		actionBarRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				// Tracks the home tap with the screen title as its label before leaving.
				EventTracker.trackEvent(context, "0002",
						titleView.getText().toString());
				Intent i = new Intent();
				i.setClass(OfficialPublicNoActivity.this, HomeActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and removes the
				// activities above it, this one included, instead of stacking a new home screen.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * Matches the tapped view's id to one array slot and title string; an id outside the seven
	 * items leaves the intent with no url or title, and it still starts.
	 */
	public void onItemClick(View v) {
		Intent intent = new Intent(context, WebViewActivity.class);
		switch (v.getId()) {
			case R.id.ll_item1:
				intent.putExtra("url", weiboUrls[0]);
				intent.putExtra("title", getString(R.string.air));
				break;

			case R.id.ll_item2:
				intent.putExtra("url", weiboUrls[1]);
				intent.putExtra("title", getString(R.string.air_secretary));
				break;

			case R.id.ll_item3:
				intent.putExtra("url", weiboUrls[2]);
				intent.putExtra("title", getString(R.string.fenghuang));
				break;

			case R.id.ll_item4:
				intent.putExtra("url", weiboUrls[3]);
				intent.putExtra("title", getString(R.string.air_group));
				break;

			case R.id.ll_item5:
				intent.putExtra("url", weiboUrls[4]);
				intent.putExtra("title", getString(R.string.air_base));
				break;

			case R.id.ll_item6:
				intent.putExtra("url", weiboUrls[5]);
				intent.putExtra("title", getString(R.string.air_mark_center));
				break;

			case R.id.ll_item7:
				intent.putExtra("url", weiboUrls[6]);
				intent.putExtra("title", getString(R.string.air_we_chat));
				break;
		}
		// pageName is the value initOther set, so the web view can tell which screen opened it.
		intent.putExtra("pageName", pageName);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press, then leaves handling to the base class.
		NBSActionInstrumentation.onKeyDownAction(keyCode,
				this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Restart begin and end markers surround the base class call.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// Same surrounding pattern for the resume step.
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// Start notice is sent before super.onStart and the end marker after it.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// Stop is reported to the state monitor before the base class stops the activity.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
