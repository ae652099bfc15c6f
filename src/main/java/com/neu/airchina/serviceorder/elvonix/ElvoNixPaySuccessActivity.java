/*
 * Shows the result screen after an order payment: the "orderId" extra is displayed in the bound
 * text view and is passed as "registerNumber" to ElvoNixOrderDetailsActivity when the detail
 * button is tapped. The hardware back key and the action bar's left button both call
 * onBackPressed, which returns to HomeActivity rather than to the previous screen. The lifecycle
 * overrides only wrap the super calls with NBS agent hooks.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
public class ElvoNixPaySuccessActivity extends BaseButterknifeActivity {
	public NBSTraceUnit traceUnit;
	@BindView(R.id.tv_upgrade_pay_success_registernum)
	public TextView tv_upgrade_pay_success_registernum;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_elvonix_pay_success;
	}

	@Override
	protected void initData() {
	}
	@Override
	protected void initViews() {
		tv_upgrade_pay_success_registernum.setText(getIntent().getStringExtra("orderId"));
	}

	@OnClick(R.id.btn_order_detail)
	public void onViewClick(View v) {
		int id = v.getId();
		// The binding class attaches this handler only to btn_order_detail, so this test passes
		// for every call that the binding delivers.
		if (id == R.id.btn_order_detail) {
			Intent intent = new Intent(this, ElvoNixOrderDetailsActivity.class);
			intent.putExtra("registerNumber", getIntent().getStringExtra("orderId"));
			startActivity(intent);

		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(context, HomeActivity.class);
		// CLEAR_TOP removes any activities above an existing HomeActivity in the task, and
		// SINGLE_TOP lets that instance receive the intent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		// Finishing here also drops this screen when HomeActivity was not already in the back
		// stack, so pressing back again cannot return to the payment result.
		finish();
	}

	@Override
	protected View initActionBarView() {
		View mActionBar = actionBar.getCustomView();
		// In this class getTitleResId always returns R.string.pay_result, so the else branch
		// supplies the title; the -1 branch would read the title from the extra named by
		// titleExtraKey.
		if (getTitleResId() == -1) {
			TextView tv_actionbar_title = (TextView) mActionBar.findViewById(R.id.tv_actionbar_title);
			String title = getIntent().getStringExtra(titleExtraKey);
			tv_actionbar_title.setText(title);
		} else {
			TextView tv_actionbar_title = (TextView) mActionBar.findViewById(R.id.tv_actionbar_title);
			tv_actionbar_title.setText(getString(getTitleResId()));
		}
		LinearLayout leftLayout = (LinearLayout) mActionBar.findViewById(R.id.layout_actionbar_left);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				// This takes the same exit as the hardware back key: to home, not to the previous
				// activity.
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		return mActionBar;
	}

	@Override
	protected int getTitleResId() {
		return R.string.pay_result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and ends after it, so the measured span includes
		// the base class's creation work.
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
