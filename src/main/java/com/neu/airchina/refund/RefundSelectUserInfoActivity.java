/*
 * Lists every ticket in the DataInfo extra's ticketFeeResp as a passenger row with a surname and a
 * status text, and opens RefundEditUserInfoActivity for the tapped row. The tapped position is
 * kept in selectedIndex. When this screen is brought back with a new intent, as
 * RefundSuccessActivity does for multi-passenger refunds, onNewIntent marks that row as submitted.
 * On a booking with an infant, adult rows need a confirmation dialog before the edit screen opens.
 */
package com.neu.airchina.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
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
import com.neu.airchina.common.DialogUtils;
import com.neu.talrarix.refund.data.DataInfo;
import com.neu.talrarix.refund.data.RefundFee;
import com.neu.airchina.refund.view.CustomListView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择退改票人
 * 
 */
@NBSInstrumented
public class RefundSelectUserInfoActivity extends BaseActivity implements
		View.OnClickListener {

	public NBSTraceUnit traceUnit;

	/**
	 * Row maps shared by the adapter and the click listener. Name and Status are displayed, while
	 * ticketNo and type are carried along for the next screen.
	 */
	private ArrayList<HashMap<String, String>> userList = new ArrayList<HashMap<String, String>>();

	private SimpleAdapter adapter;

	/**
	 * 当前被选择的退款人的index
	 */
	private int selectedIndex;

	/**
	 * Reached when this instance is reused, for example when RefundSuccessActivity returns here
	 * with CLEAR_TOP and SINGLE_TOP. The row at selectedIndex, which is 0 if no row was tapped,
	 * gets the submitted status and the adapter redraws it. The list is rebuilt only in
	 * initListener, so the change stays in place.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		userList.get(selectedIndex).put("Status",
				getString(R.string.refund_submited));
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

		View actionbar = actionBar.getCustomView();
		// 返回
		View actionbar_left = actionbar
				.findViewById(R.id.layout_actionbar_left);
		TextView actionbarTitle = (TextView) actionbar
				.findViewById(R.id.tv_actionbar_title);
		actionbarTitle.setText(getString(R.string.refund_title_select_user));
		actionbar_left.setVisibility(View.VISIBLE);
		actionbar_left.setOnClickListener(this);

		LinearLayout actionbar_right = (LinearLayout) actionbar
				.findViewById(R.id.layout_actionbar_right);
		{// 主页按钮
			ImageView iconShare = (ImageView) actionbar
					.findViewById(R.id.iv_actionbar_right);
			iconShare.setImageResource(R.drawable.actionbar_home);
		}
		actionbar_right.setVisibility(View.VISIBLE);
		actionbar_right.setOnClickListener(this);
	}

	@Override
	protected void initListener() {

		setContentView(R.layout.activity_refund_select_user);

		// The list view is created in code and attached to ll_base once its adapter and listener
		// are set.
		CustomListView lvRefundUser = new CustomListView(this);
		Bundle bun = getIntent().getExtras();
		String[] key = { "Name", "Status" };
		int[] rId = { R.id.tvRFName, R.id.tvRFStatus };
		// Requires a "data" extra holding a DataInfo; hasINF is read once and captured for the
		// click handler.
		final DataInfo data = (DataInfo) bun.get("data");
		final boolean hasINF = data.isHasINF();
		// ticketFeeResp中存储的是所有要退的票的信息
		userList.clear();
		// Each ticket becomes one row in ticketFeeResp order, so a list position equals the
		// ticket's index; every row starts with the same status text.
		for (int i = 0; i < data.getTicketFeeResp().size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(key[0], data.getTicketFeeResp().get(i).surname);
			map.put(key[1],
					getResources().getString(R.string.rf_ticket_status));
			map.put("ticketNo", data.getTicketFeeResp().get(i).ticketNo);
			map.put("type", data.getTicketFeeResp().get(i).ticketType);
			userList.add(map);
		}

		// 数据填充到listView
		adapter = new SimpleAdapter(this, userList, R.layout.item_refund_people,
				key, rId);
		lvRefundUser.setAdapter(adapter);
		lvRefundUser.setSelector(getResources()
				.getDrawable(R.color.translucent_black));
		lvRefundUser.setDivider(null);
		lvRefundUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);

				// Remembered so onNewIntent can update this row after the edit flow returns.
				selectedIndex = position;
				final Intent intent = new Intent(
						context,
						RefundEditUserInfoActivity.class);
				Bundle bundle = new Bundle();
				// The "userIndex" extra carries the ticket number, not the list position.
				intent.putExtra("userName", userList.get(position).get("Name"));
				intent.putExtra("userIndex", userList.get(position).get(
						"ticketNo"));
				intent.putExtra("type", userList.get(position).get("type"));
				// RefundSuccessActivity later reads hasOther to come back to this list instead of
				// leaving the flow.
				if (userList.size() > 1) {
					intent.putExtra("hasOther", true);
				}
				bundle.putSerializable("data", data);
				if (intent.getExtras().containsKey("orderMileageType")) {
					intent.putExtra("orderMileageType", "13");
				}
				intent.putExtras(bundle);

				// The intent is fully built before this branch, so the dialog's onConfirm starts
				// the same intent; in the dialog case the edit screen opens only from onConfirm.
				if (hasINF
						&& userList.get(position).get("type").equals("ADT")) {
					// 有婴儿乘机且当前乘机人类型是成人时弹出对话框
					DialogUtils.showConfirmDialog(context,
							getString(R.string.rf_dialog_has_inf),
							new DialogUtils.DialogCallback() {

								@Override
								public void onConfirm() {
									startActivity(intent);
								}
							});
				} else {
					startActivity(intent);
				}
				NBSActionInstrumentation.onItemClickExit();
			}
		});

		LinearLayout llbase = (LinearLayout) findViewById(R.id.ll_base);
		llbase.addView(lvRefundUser);
	}

	@Override
	protected void initOther() {
		pageName = "选择退款人";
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

	/**
	 * Back closes this screen. Home logs event 0002 with this page's title, then clears the stack
	 * to HomeActivity and finishes this activity.
	 */
	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.layout_actionbar_left: {// 返回
			finish();
			break;
		}
		case R.id.layout_actionbar_right: {// 主页
			EventTracker.trackEvent(this.context, "0002",
					getString(R.string.refund_title_select_user));
			Intent intent = new Intent();
			intent.setClass(this.context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
