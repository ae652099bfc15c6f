/*
 * Shows the result text of a refund request passed in the content extra, optionally pops a dialog
 * from the showDialog extra, and logs event 207008. The bottom button and the action bar back area
 * both go through onBackPressed. It routes by the hasOther flag and the access extra: to the
 * passenger list when other passengers remain, otherwise to the order list for access 1 or the
 * trip detail for access 2. The home icon clears the stack to HomeActivity.
 */
package com.neu.airchina.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.order.OrderListActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.zalnolia.talrarix.R;

/**
 * 退票和申请成功的页面
 * 
 */
@NBSInstrumented
public class RefundSuccessActivity extends BaseActivity implements
		View.OnClickListener {

	public NBSTraceUnit traceUnit;

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

		View actionbar = actionBar.getCustomView();
		// 标题
		TextView actionbar_title = (TextView) actionbar
				.findViewById(R.id.tv_actionbar_title);
		actionbar_title.setText(getResources().getString(
				R.string.refund_title_success));

		// 后退键
		LinearLayout left = (LinearLayout) actionbar
				.findViewById(R.id.layout_actionbar_left);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(this);

		// 主页按钮
		LinearLayout actionbarRight = (LinearLayout) actionbar
				.findViewById(R.id.layout_actionbar_right);
		actionbarRight.setVisibility(View.VISIBLE);
		ImageView iconShare = (ImageView) actionbar
				.findViewById(R.id.iv_actionbar_right);
		iconShare.setImageResource(R.drawable.actionbar_home);
		actionbarRight.setOnClickListener(this);
	}

	@Override
	protected void initListener() {

		// Reads extras directly, so the launching intent must carry an extras bundle.
		Intent intent = getIntent();
		setContentView(R.layout.activity_refund_success_neu);

		// 获取控件
		TextView tvRefundSuccess = (TextView) findViewById(R.id.tvRFRefundSuccess);
		Button bt = (Button) findViewById(R.id.btRFBackToOrder);
		bt.setOnClickListener(this);

		// 你有[某某某]的退票申请成功
		String access = intent.getExtras().getString("access");
		// Access 2 relabels the button for returning to the trip, matching where onBackPressed
		// sends it.
		if ("2".equals(access)) {
			bt.setText(getString(R.string.rf_dialog_return_trip));
		}
		String sources = intent.getExtras().getString("content");
		tvRefundSuccess.setText(sources);

		String showDialog = intent.getExtras().getString("showDialog", "");
		// An absent showDialog falls back to the empty default and skips the dialog.
		if (!StringUtils.isEmpty(showDialog)) {
			DialogUtils.showDialog(this.context, showDialog);
		}

		// 添加退改签成功的统计
		EventTracker.trackEvent(this, "207008");
	}

	@Override
	protected void initOther() {
		pageName = "退票申请成功页面";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		NBSActionInstrumentation.onKeyDownAction(keyCode,
				this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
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
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		// The button and the back area share the routing in onBackPressed, so both exits lead to
		// the same screen.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.btRFBackToOrder: {
			onBackPressed();
			break;
		}
		case R.id.layout_actionbar_left: {
			onBackPressed();
			break;
		}
		case R.id.layout_actionbar_right: {
			Intent intent = new Intent();
			intent.setClass(this.context, HomeActivity.class);
			// Reuses an existing HomeActivity in the task and drops the screens above it; finish
			// then removes this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Replaces the default back behavior. hasOther is checked before access, so a multi-passenger
	 * refund always returns to RefundSelectUserInfoActivity, whose onNewIntent marks the current
	 * row as submitted. CLEAR_TOP with SINGLE_TOP reuses the target if it is already in the task
	 * and drops the screens above it, and finish then removes this one.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		String access = this.getIntent().getExtras().getString("access");
		if (getIntent().getBooleanExtra("hasOther", false)) {
			intent.setClass(this, RefundSelectUserInfoActivity.class);
		} else if (access.equals("1")) {// 跳往我的订单页面
			intent.setClass(this, OrderListActivity.class);
		} else if (access.equals("2")) {// 回到行程详情页面
			intent.setClass(this, TravelDetailActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

}
