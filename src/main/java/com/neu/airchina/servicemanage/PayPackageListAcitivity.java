/*
 * Lists the pending service packages handed over in the serviceList extra and lets the user open
 * one or book another. initListener inflates the layout, binds the list through
 * PackageListAdapter, and decides whether the add button is offered. onClick and onItemClick both
 * launch PackageOrderDetailActivity, passing on the extras this screen was started with. The
 * adapter turns each package map into an order line with a status label, the passenger, the route
 * and the departure date and times. The lifecycle overrides wrap each super call in NBS tracing
 * calls.
 */
package com.neu.airchina.servicemanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.orderservice.PackageOrderDetailActivity;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 待支付套餐列表
 */
@NBSInstrumented
public class PayPackageListAcitivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public NBSTraceUnit traceUnit;

	/**
	 * Sets the action bar title and shows its left button; that button's clicks go to onClick,
	 * whose layout_actionbar_left case closes the screen.
	 */
	@Override
	protected void initView() {
		View actionBarView = actionBar.getCustomView();

		TextView title = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		title.setText(getString(R.string.travel_package_pay));

		LinearLayout leftBtn = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	/**
	 * The content view is set and all views are bound here, so this must run before any
	 * findViewById on this layout. The caller must pass serviceList, because the size check below
	 * dereferences it.
	 */
	@Override
	protected void initListener() {
		setContentView(R.layout.activity_pay_package_list);
		Intent intent = getIntent();

		// 待支付旅行包列表
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> packageList = (List<Map<String, Object>>) intent.getSerializableExtra("serviceList");

		ListView listView = (ListView) findViewById(R.id.listview_package);
		// Each row is inflated from item_pay_package and filled by PackageListAdapter.bindView.
		PackageListAdapter packageAdapter = new PackageListAdapter(context, packageList, R.layout.item_pay_package);

		listView.setAdapter(packageAdapter);

		View addPackage = findViewById(R.id.tv_add_package);
		// Two or more pending packages hide the add button. With one package, for example, the
		// button stays visible and gets this activity as its listener.
		if(packageList.size()>=2) {
			addPackage.setVisibility(View.GONE);
		}
		else {
			addPackage.setOnClickListener(this);
		}
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void initOther() {

	}

	/**
	 * Handles both the action bar back button and the add button; the NBS enter and exit calls
	 * bracket the switch.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		switch (v.getId()) {
			case R.id.layout_actionbar_left://actionbar左
				finish();
				break;
			case R.id.tv_add_package:
				//添加一个新套餐
				Intent fromIntent = getIntent();
				// A new booking starts from the extras this screen received. trvlName and
				// couponMap are copied singly, travelFlag is fixed at 0, and the whole incoming
				// Bundle is nested under packageBookInfo.
				Intent intent = new Intent(context, PackageOrderDetailActivity.class);
				intent.putExtra("trvlName", fromIntent.getStringExtra("trvlName"));
				intent.putExtra("travelFlag", 0);
				intent.putExtra("couponMap", fromIntent.getSerializableExtra("couponMap"));
				intent.putExtra("packageBookInfo", fromIntent.getExtras());
				startActivity(intent);
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 套餐列表适配器
	 */
	private class PackageListAdapter extends BaseListAdapter<Map<String, Object>> {

		public PackageListAdapter(Context context, List<Map<String, Object>> dataList, int resId) {
			super(context, dataList, resId);
		}

		/**
		 * Fills one row from a package map; every value passes through StringUtil.nullToEmpty
		 * before use.
		 */
		@Override
		public void bindView(ViewHolder holder, Map<String, Object> item) {
			// 订单号
			TextView orderNumberTextView = (TextView) holder.getView(R.id.tv_order_number);
			TextView userNameTextView = (TextView) holder.getView(R.id.tv_user_name);
			//起始机场
			TextView startAirPort = (TextView) holder.getView(R.id.tv_start_end_airport);
			//日期
			TextView orderDateTextView = (TextView) holder.getView(R.id.tv_order_date);
			//时间
			TextView orderTimeTextView = (TextView) holder.getView(R.id.tv_order_time);

			// Status picks the label shown after the register number: 1 gives to_be_paid, 3 or 13
			// gives have_ordered, and 2 or 12 gives dealing. Any other value, including an absent
			// one, shows the register number alone. For example, status 13 with number R1 yields
			// R1, a bar, then the have_ordered text inside a blue font tag.
			String serviceStatus = StringUtil.nullToEmpty(item.get(("SERVICE_STATUS")));
			String orderNumber;
			//待支付
			if ("1".equals(serviceStatus)) {
				String status = getString(R.string.to_be_paid);
				orderNumber = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>",
						StringUtil.nullToEmpty(item.get("REGISTER_NUMBER")), status);
			}
			else if ("3".equals(serviceStatus) || "13".equals(serviceStatus)) {
				String status = getString(R.string.have_ordered);
				orderNumber = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>",
						StringUtil.nullToEmpty(item.get("REGISTER_NUMBER")), status);
			}
			else if ("12".equals(serviceStatus) || "2".equals(serviceStatus)) {
				String status = getString(R.string.dealing);
				orderNumber = String.format("%1$s | <font color=\"#0079FF\">%2$s</font>",
						StringUtil.nullToEmpty(item.get("REGISTER_NUMBER")), status);
			} else {
				orderNumber = StringUtil.nullToEmpty(item.get("REGISTER_NUMBER"));
			}

			// Html.fromHtml turns the font tag into a coloured span; the plain branch passes
			// through it too.
			orderNumberTextView.setText(Html.fromHtml(orderNumber));
			userNameTextView.setText(StringUtil.nullToEmpty(item.get("PASSENGER_NAME")));
			// Both airport codes are looked up through AirportManager and joined as departure -
			// arrival.
			startAirPort.setText(AirportManager.getInstance(context).getAirportName(
					StringUtil.nullToEmpty(
							item.get("DEPARTURE_AIRPORT"))) + " - " + AirportManager.getInstance
					(context).getAirportName(StringUtil.nullToEmpty(item.get("ARRIVAL_AIRPORT"))));

			//日期的处理
			orderDateTextView.setText(DateUtils.formatDate(StringUtil.nullToEmpty(item.get("DEPARTURE_DATE")), context));
			// Times are shown as stored, departure then arrival, with no formatting.
			orderTimeTextView.setText(StringUtil.nullToEmpty(item.get("DEPARTURE_TIME")) + " - " + StringUtil.nullToEmpty(item.get("ARRIVAL_TIME")));

		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		// The row map is read now and captured as final, because the launch runs later inside the
		// Runnable.
		final Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
		// The start is deferred by 300 ms on a Handler bound to the current thread's looper. The
		// tap handler returns at once, so onItemClickExit runs before the activity starts.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(context, PackageOrderDetailActivity.class);
				intent.putExtra("packageBookInfo", getIntent().getExtras());
				intent.putExtra("registerNumber", StringUtil.nullToEmpty(map.get("REGISTER_NUMBER")));
				// This runs after registerNumber is put, so the incoming extras are copied flat as
				// well as nested under packageBookInfo. Any registerNumber key among them would
				// replace the tapped row's value.
				intent.putExtras(getIntent().getExtras());
				startActivity(intent);
			}

		}, 300L);
		NBSActionInstrumentation.onItemClickExit();

	}
	 /**
     * instrumentation 自动生成代码
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so the base class setup falls inside the trace.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
	}


	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onRestart() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onResume() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();

	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onStop() {
		// Unlike the other overrides, onStop reports only before super and has no closing call.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
