/*
 * Shows the screen reached after a refund succeeds and sends the user back to HomeActivity on
 * every exit. initActionBarView titles the bar and shows the back arrow and home icon, and
 * initViews wires the order-detail link. The back arrow, the home icon, the order-detail link and
 * the system back key all end in onBackPressed. The lifecycle overrides wrap each super call in
 * NBS timing hooks and add no behaviour of their own.
 */
package com.neu.airchina.serviceorder.jalnerex;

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
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class JalneRexRefundSuccessActivity extends BaseButterknifeActivity
		{
	public NBSTraceUnit traceUnit;

	@Override
	protected View initActionBarView() {
		// Reuses the custom view already set on actionBar and only changes its title, icon,
		// visibility and click handlers, so the same view is returned.
		View actionView = actionBar.getCustomView();
		
		TextView actionTitle = (TextView) actionView.findViewById(R.id.tv_actionbar_title);
		actionTitle.setText(getResources().getString(R.string.service_refund_success));
		
		LinearLayout action_back = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
		LinearLayout right_group = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_right);
		ImageView button_home = (ImageView) actionView.findViewById(R.id.iv_actionbar_right);
		// The right-hand slot is switched to a home icon, and tapping it leaves the screen the
		// same way the back arrow does.
		button_home.setImageResource(R.drawable.actionbar_home);
		
		
		// All three parts are made visible explicitly, so this does not rely on the layout's
		// default visibility.
		actionTitle.setVisibility(View.VISIBLE);
		action_back.setVisibility(View.VISIBLE);
		right_group.setVisibility(View.VISIBLE);
		
		// The back arrow and the home icon share one action, onBackPressed, so both land on
		// HomeActivity rather than on the previous screen.
		action_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				NBSActionInstrumentation.onClickEventEnter(arg0, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		button_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		
		
		return actionView;
	}

	@Override
	protected void initViews() {
		// The order-detail link also goes through onBackPressed, so it returns to HomeActivity
		// like the other exits.
		findViewById(R.id.tv_order_detail).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onBackPressed() {
		// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the
		// task, and FLAG_ACTIVITY_SINGLE_TOP makes that instance receive the intent instead of
		// being recreated. finish then removes this screen as well.
		Intent intent = new Intent(context, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected int getTitleResId() {
		return R.string.service_refund_success;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.service_order_refund_success_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so the base class setup is included in the measured
		// create time.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// The state monitor is told before super.onStart, and activityStartEndIns closes the
		// measurement after it.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
