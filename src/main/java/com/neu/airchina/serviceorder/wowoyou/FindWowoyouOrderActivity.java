/*
 * Lets the user pick a start date, an end date and an order status, and hands them back to the
 * calling activity as a result. The dates come from the "start" and "end" extras when both are
 * present, or otherwise default to today. Each date is picked with a DatePickerDialog2 that is
 * given the matching view for its result. The status is picked from a WheelView in a PopupWindow
 * shown at the bottom and is kept in selectedStatusIndex. The finish button reads both date views
 * back, puts them in order, and returns them with the status index through setResult. initListener
 * builds the views and the popup, and initData then wires their clicks, so initListener must run
 * first.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.order.OrderListActivity;
import com.neu.airchina.ui.WheelView;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;

import java.util.Arrays;
import java.util.Calendar;

@NBSInstrumented
public class FindWowoyouOrderActivity extends BaseActivity{

	public static final int REQUEST_CODE = 11;
	public static final String TAG = "FindWowoyouOrderActivity";

	public NBSTraceUnit traceUnit;
	private LinearLayout rootLayout;
	private LinearLayout actionBarLeft;
	private TextView actionBarRight;
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView orderTypeView;
	private RelativeLayout startTimeLayout;
	private RelativeLayout endTimeLayout;
	private RelativeLayout orderTypeLayout;
	private PopupWindow popupWindow;
	private LinearLayout cancelLayout;
	private LinearLayout confirmLayout;
	private WheelView wheelView;
	private String[] orderStatuses;
	/**
	 * The value -1 means no status has been confirmed, and that is the value returned as
	 * "orderStatus" if the user never confirms one.
	 */
	private int selectedStatusIndex = -1;
	private OnClickListener orderTypeClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			NBSActionInstrumentation.onClickEventEnter(arg0, this);
			// The wheel is moved to the last confirmed status before the popup opens, so a
			// cancelled change does not carry over.
			wheelView.setSeletion(selectedStatusIndex);
			popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0,	0);
			NBSActionInstrumentation.onClickEventExit();
		}
	};
	private OnClickListener startTimeClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);

			DatePickerDialog2 datePicker = new DatePickerDialog2(FindWowoyouOrderActivity.this);
			datePicker.setTitle(getString(R.string.select_the_start_time));
			// startDate and endDate hold only the intent extras and are never updated from the
			// pickers, so the same two values are passed to the dialog every time, and only when
			// both were given.
			if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
				datePicker.setEndDate(endDate);
				datePicker.setStartDate(startDate);
			}
			datePicker.setResultView(startTimeView);
			datePicker.show(rootLayout);

			NBSActionInstrumentation.onClickEventExit();
		}
	};

	private OnClickListener endTimeClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);

				DatePickerDialog2 datePicker = new DatePickerDialog2(FindWowoyouOrderActivity.this);
				datePicker.setTitle(getString(R.string.select_an_end_date));
				if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
					datePicker.setEndDate(endDate);
					datePicker.setStartDate(startDate);
				}
				datePicker.setResultView(endTimeView);
				datePicker.show(rootLayout);
				NBSActionInstrumentation.onClickEventExit();
		}
	};

	private String startDate;
	private String endDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		setContentView(R.layout.layout_activity_find_order);
		// The position of each label is the status index returned to the caller, so reordering
		// these labels changes what the returned index means.
		orderStatuses = new String[] { "待确认", "待支付", "待入住", "变更待确认", "已取消",
				"已退订", "已入住", "已完成" };
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initView() {

		actionBar = getBaseActionBar();
		View actionBarView = actionBar.getCustomView();
		TextView actionBarTitle = (TextView) actionBarView
				.findViewById(R.id.tv_actionbar_title);
		actionBarTitle.setText(R.string.query_order);
		actionBarLeft = (LinearLayout) actionBarView
				.findViewById(R.id.layout_actionbar_left);
		actionBarLeft.setVisibility(View.VISIBLE);
		actionBarRight = (TextView) actionBarView.findViewById(R.id.tv_right);
		actionBarRight.setText(R.string.btn_finish);
		actionBarRight.setVisibility(View.VISIBLE);

	}

	/**
	 * Pads a value below 10 with a leading zero, so 5 becomes "05" while 12 stays "12", which
	 * keeps default dates in a fixed-width year-MM-dd form.
	 */
	private String formatTwoDigits(int time) {

		String formatedResult;
		if (time < 10) {
			formatedResult = "0" + String.valueOf(time);
		} else {
			formatedResult = String.valueOf(time);
		}
		return formatedResult;
	}

	@SuppressLint({ "InflateParams", "InflateParams" })
	@Override
	protected void initListener() {
		context = this;
		// tcPageName is changed only when the launching intent names OrderListActivity as its
		// "from" source.
		if (getIntent().hasExtra("from")
				&& OrderListActivity.class.getSimpleName().equals(
						getIntent().getStringExtra("from"))) {
			tcPageName = "050303";
		}
		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		orderTypeView = (TextView) findViewById(R.id.tv_order_type);

		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		Calendar c = Calendar.getInstance();
		String year = String.valueOf(c.get(Calendar.YEAR));
		// Calendar months start at 0, so 1 is added; for example, index 2 becomes "03".
		String month = formatTwoDigits(c.get(Calendar.MONTH) + 1);
		String date = formatTwoDigits(c.get(Calendar.DATE));
		startDate = getIntent().getStringExtra("start");
		endDate = getIntent().getStringExtra("end");
		// The passed dates are used only as a pair; if either one is missing, both views fall back
		// to today.
		if(!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)){
			startTimeView.setText(startDate);
			endTimeView.setText(endDate);
		} else {
			startTimeView.setText(year + "-" + month + "-" + date);
			endTimeView.setText(year + "-" + month + "-" + date);
		}

		View popupView = LayoutInflater.from(context).inflate(
				R.layout.layout_popu_wheelview, null);
		cancelLayout = (LinearLayout) popupView
				.findViewById(R.id.ll_cancel);
		confirmLayout = (LinearLayout) popupView
				.findViewById(R.id.ll_confirm);
		startTimeLayout = (RelativeLayout) findViewById(R.id.rl_start_time);
		endTimeLayout = (RelativeLayout) findViewById(R.id.rl_end_time);
		orderTypeLayout = (RelativeLayout) findViewById(R.id.rl_order_type);
		wheelView = (WheelView) popupView.findViewById(R.id.wheel_view);
		wheelView.setOffset(1);
		// The wheel's items come from orderStatuses, so the array has to be filled, as onCreate
		// does, before this method runs.
		wheelView.setItems(Arrays.asList(orderStatuses));

		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.popup_animation);
	}

	@Override
	protected void initData() {

		actionBarRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				Intent it = new Intent();
				String startTime = startTimeView.getText().toString();
				String endTime = endTimeView.getText().toString();
				// Removing the dashes from the zero-padded year-MM-dd text gives one yyyyMMdd
				// integer, so numeric order matches calendar order. The text must hold only digits
				// and dashes, otherwise Integer.valueOf throws.
				int gap = Integer.valueOf(startTime.replace("-", ""))
						- Integer.valueOf(endTime.replace("-", ""));
				// A positive gap means the start date is later than the end date, so the two are
				// swapped and the caller always gets startTime no later than endTime.
				if (gap > 0) {
					it.putExtra("startTime", endTime);
					it.putExtra("endTime", startTime);
				} else {
					it.putExtra("startTime", startTime);
					it.putExtra("endTime", endTime);
				}
				// The index into orderStatuses is returned rather than its label, and it is -1
				// when no status was chosen.
				it.putExtra("orderStatus", selectedStatusIndex);
				setResult(RESULT_OK, it);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		cancelLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				popupWindow.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		confirmLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Only confirming commits the wheel's position; cancelling just closes the popup
				// and leaves the earlier status in place.
				selectedStatusIndex = wheelView.getSeletedIndex();
				orderTypeView.setText(orderStatuses[selectedStatusIndex]);
				popupWindow.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Restores full window opacity however the popup was closed.
				setWindowAlpha(1f);
			}
		});
		orderTypeLayout.setOnClickListener(orderTypeClickListener);
		startTimeLayout.setOnClickListener(startTimeClickListener);
		endTimeLayout.setOnClickListener(endTimeClickListener);
		actionBarLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				NBSActionInstrumentation.onClickEventEnter(arg0, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}


	@Override
	protected void onDestroy() {
		// A popup still showing is dismissed before the activity is destroyed so its window does
		// not outlive the activity.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}
	private void setWindowAlpha(float bgAlpha) {
		// The alpha applies to the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	@Override
	protected void initOther() {

		pageName = "查找订单";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * This and the following lifecycle overrides only wrap the superclass call with NBS tracing
	 * hooks and add no behaviour of their own.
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
