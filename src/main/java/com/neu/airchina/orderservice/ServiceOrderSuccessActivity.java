/*
 * Shows the success page after a service order or refund and offers the next steps. The orderType
 * extra from the launching intent picks the title and page name in initView, and the result text
 * and visible buttons in initListener. In onClick it also decides whether the detail or refund
 * button opens ServiceHandleActivity or OrderDetailActivity. The home button and the back key both
 * return to HomeActivity and close this page.
 */
package com.neu.airchina.orderservice;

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
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class ServiceOrderSuccessActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Kept so that onClick can send the shown title as the label of the home event.
	 */
	private TextView titleView;
	public NBSTraceUnit _nbs_trace;

	@Override
	protected void initView() {
		// 订单提交成功，购买成功的提示
		String orderType = StringUtil.valueOf(getIntent().getStringExtra("orderType"));
		View actionBarView = actionBar.getCustomView();
		titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		pageName = "四免预订成功";
		// Refund and cancel share one title and page name, and airTransport gets the hotel booking
		// title. Any other value keeps the booking title and the default page name.
		if ("airTransportRefund".equals(orderType) || "cancelOrder".equals(orderType)) {
			titleView.setText(getResources().getString(R.string.service_refund_success));
			pageName = "四免退订成功";
		} else if ("airTransport".equals(orderType)) {
			titleView.setText(getResources().getString(R.string.hotel_book_title));
		} else {
			titleView.setText(getResources().getString(R.string.service_book_success));
		}

		LinearLayout rightView = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
		ImageView ivRight = (ImageView) actionBarView.findViewById(R.id.iv_actionbar_right);
		// The right action bar slot becomes a home button, handled in onClick.
		ivRight.setImageResource(R.drawable.actionbar_home);
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_service_book_success);
		EventTracker.onEvent(context, "01100E");
		TextView orderRefund = (TextView) findViewById(R.id.tv_order_refund);
		Intent intent = getIntent();
		TextView payResult = (TextView) findViewById(R.id.tv_pay_result);
		String orderType = StringUtil.valueOf(intent.getStringExtra("orderType"));
		// Refund and cancel keep the refund button but label it confirm, and airTransport keeps it
		// with its layout label. hotelQry shows only the transfer row; every other type shows the
		// transfer row and the order detail button.
		if ("airTransportRefund".equals(orderType) || "cancelOrder".equals(orderType)) {
			payResult.setText(getResources().getString(R.string.service_refund_success));
			orderRefund.setText(getString(R.string.confirm));
		} else if ("airTransport".equals(orderType)) {
			payResult.setText(getResources().getString(R.string.hotel_book_success));
		} else if ("hotelQry".equals(orderType)) {
			orderRefund.setVisibility(View.GONE);
			findViewById(R.id.rl_detail_other).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_order_detail).setVisibility(View.GONE);
		} else {
			orderRefund.setVisibility(View.GONE);
			findViewById(R.id.rl_detail_other).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_order_detail).setVisibility(View.VISIBLE);
		}
		// Listeners are set even on hidden views; a GONE view gets no taps.
		orderRefund.setOnClickListener(this);
		findViewById(R.id.tv_order_detail).setOnClickListener(this);
		findViewById(R.id.tv_order_other).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initOther() {
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		// 回到首页
			case R.id.layout_actionbar_right:
				EventTracker.onEvent(context, "01100E3");
				EventTracker.onEventWithLabel(context, "0002", titleView.getText().toString());
				Intent goHome = new Intent(this, HomeActivity.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity in the task to the
				// front and removes the activities above it, rather than stacking a new one.
				goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(goHome);
				finish();
				break;

			// 业务转办
			case R.id.tv_order_other:
				EventTracker.onEvent(context, "01100E2");
				EventTracker.onEvent(context, "01100E21");
				Intent other = new Intent(this, ServiceHandleActivity.class);
				// All launching extras are passed on, and comeFromActivity tells the next page
				// where it was opened from.
				other.putExtras(getIntent().getExtras());
				other.putExtra("comeFromActivity", "ServiceOrderSuccessActivity");
				startActivity(other);
				finish();
				break;

			// 订单详情，或退票确认
			case R.id.tv_order_detail:
			case R.id.tv_order_refund:
				EventTracker.onEvent(context, "01100E1");
				Intent intent = getIntent();
				String type = StringUtil.valueOf(intent.getStringExtra("orderType"));// 获取从哪一个订单进入的详情界面
				// Refund, cancel, airTransport and hotelQry types go to the service handling page,
				// and this page closes. Any other type opens OrderDetailActivity with orderType as
				// orderStyle and stays on the stack, so back returns here.
				if ("airTransport".equals(type) || "airTransportRefund".equals(type) || "cancelOrder".equals(type) || "hotelQry".equals(type)) {
					Intent refundIntent = new Intent(this, ServiceHandleActivity.class);
					refundIntent.putExtras(getIntent().getExtras());
					refundIntent.putExtra("comeFromActivity", "ServiceOrderSuccessActivity");
					startActivity(refundIntent);
					finish();
				} else {
					Intent detailIntent = new Intent(context, OrderDetailActivity.class);
					detailIntent.putExtras(intent.getExtras());
					detailIntent.putExtra("orderStyle", intent.getStringExtra("orderType"));
					startActivity(detailIntent);
				}
				break;

			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * super is not called, so the default back action never runs; back always leads home, as the
	 * home button does.
	 */
	@Override
	public void onBackPressed() {
		// 返回时跳转到首页
		Intent goHome = new Intent(this, HomeActivity.class);
		goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(goHome);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and ends after it, as in the other lifecycle
		// overrides below, which only add instrumentation marks around the super call.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int p1, KeyEvent p2) {
		NBSActionInstrumentation.onKeyDownAction(p1, this.getClass().getName());
		return super.onKeyDown(p1, p2);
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

}
