/*
 * Shows the forgot-password help page for overseas accounts: a titled action bar, a return button,
 * colored contact text and a phone icon. Tapping the phone icon records an event with the action
 * bar title, then asks for confirmation before handing off to PhoneCallHelper. A granted
 * permission result with request code 1 places the call as well. The layout is set in onCreate,
 * initView fills the title view and the shared context, and the click handlers in initListener
 * depend on both.
 */
package com.neu.airchina.register;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.zalnolia.talrarix.R;

/**
 * 境外账号登陆忘记密码界面
 *
 */
@NBSInstrumented
public class AbroadForgetPasswordActivity extends BaseActivity{
	private TextView titleView;
	public NBSTraceUnit traceUnit;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// initListener looks up btn_return, iv_call_phone and tv_conn_info in this layout, so the
		// layout must be set before those lookups run.
		setContentView(R.layout.layout_activity_abroad_forget_password);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initView() {

		// actionBar is the inherited bar with a custom view. Only its left area and its title are
		// used here.
		View actionbarView = actionBar.getCustomView();
		LinearLayout actionbarLeft = ((LinearLayout) actionbarView
				.findViewById(R.id.layout_actionbar_left));

		titleView = ((TextView) actionbarView
				.findViewById(R.id.tv_actionbar_title));
		titleView.setText(getString(R.string.ServicePageTitle));
		titleView.setVisibility(View.VISIBLE);

		actionbarLeft.setVisibility(View.VISIBLE);
		actionbarLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// The phone-icon handler in initListener passes context to EventTracker and the dialog, so
		// this must be set before that button is tapped.
		context = this;
	}

	/**
	 * 系统监听
	 */
	@Override
	protected void initListener() {
		// The return button and the action bar's left area both just close the screen.
		findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		findViewById(R.id.iv_call_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				// 日志使用ActionBar的TitleView中的title
				EventTracker.track(context,
						"0005",
						titleView.getText().toString());
				// The call is placed only from the dialog's onConfirm callback.
				DialogUtils.showConfirmDialog(context, getString(R.string.call_new_out),
						new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								PhoneCallHelper.call(AbroadForgetPasswordActivity.this);
							}
						});
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// The three arguments fill the format slots of OverseasFogotPassDesc: a red asterisk, the
		// contact number in blue, then another red asterisk. Html.fromHtml turns the font tags
		// into colored text.
		String abroadForgetPassText = String.format(getString(R.string.OverseasFogotPassDesc),"<font color='#900c0c'>*</font>","<font color='#244db5'>0086-10-55500</font>","<font color='#900c0c'>*</font>");
		TextView abroadForgetPassTV  = (TextView)findViewById(R.id.tv_conn_info);
		abroadForgetPassTV.setText(Html.fromHtml(abroadForgetPassText));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 1 leads to a call after a grant. Any refusal, whatever the code, hands
		// the same permissions back to PermissionUtil.handleDenied.
		if (PermissionUtil.isGranted(grantResults)) {
			if (requestCode == 1) {
				PhoneCallHelper.call(this);
			}
		} else {
			PermissionUtil.handleDenied(this, permissions, false, false);
		}
	}

	@Override
	protected void initOther() {
		// Labels the screen through the inherited pageName and tcPageName fields.
		pageName = "\u5883\u5916\u8d26\u53f7\u767b\u9646-\u5fd8\u8bb0\u5bc6\u7801\u9875\u9762";
		tcPageName = "0903";
	}

	/**
	 * There is nothing to load, because the page is fixed text and buttons.
	 */
	@Override
	protected void initData() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each lifecycle override wraps the superclass call in the NBS agent's begin and end hooks.
	 * onStop only reports the stop.
	 */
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
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
