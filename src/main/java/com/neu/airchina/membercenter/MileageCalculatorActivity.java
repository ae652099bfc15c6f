/*
 * Fetches a calculator table from the server and shows it as a list, with a title and tier columns
 * on each row. initListener binds the list, attaches an adapter built while calculatorData is
 * still null, and starts the load. The request's listener parses the reply's "list" into
 * calculatorData and posts a message code. The UI-thread handler then gives that data to the
 * adapter or shows a network error dialog. calculatorData is shared between the callback thread
 * and the handler, which reads it only after MSG_DATA_LOADED.
 */
package com.neu.airchina.membercenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// 飞行里程计算器
@NBSInstrumented
public class MileageCalculatorActivity extends BaseActivity {
	/**
	 * MSG_FAILURE and MSG_ERROR_RESPONSE lead to the same dialog in messageHandler.
	 */
	public static final int MSG_DATA_LOADED = 1, MSG_ERROR_RESPONSE = 2, MSG_FAILURE = 3, MSG_RESERVED = 4;
	public NBSTraceUnit traceUnit;
	private NoScrollListView calculatorList;
	private CalculatorListAdapter adapter;
	/**
	 * Null until a successful reply is parsed; it is assigned before MSG_DATA_LOADED is sent.
	 */
	private List<Map<String, Object>> calculatorData;
	/**
	 * hideLoading runs first for every message, which ends the showLoading started in
	 * loadCalculatorData.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
			case MSG_DATA_LOADED:
				// The parsed rows reach the adapter here; it was created with null data.
				adapter.setData(calculatorData);
				break;
			case MSG_FAILURE:
			case MSG_ERROR_RESPONSE:
				// A transport failure and a non-success reply show the same text. The dialog has
				// no callback, so the page stays open.
				DialogUtils.showDialog(context, getResources().getString(R.string.txt_common_network_error_to_10001));
				break;
			}
		}
	};

	@Override
	protected void initView() {
		// 加载自定义actionBar
		View customView = actionBar.getCustomView();
		TextView titleView = (TextView) customView.findViewById(R.id.tv_actionbar_title);
		titleView.setText(getString(R.string.string_mileage_calculator));
		LinearLayout left_back = (LinearLayout) customView.findViewById(R.id.layout_actionbar_left);
		left_back.setVisibility(View.VISIBLE);
		left_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Unlike the member info page, back here calls finish directly, without a
				// transition.
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_layout_mileage_calculator);
		calculatorList = (NoScrollListView) findViewById(R.id.lv_calendar);
		// calculatorData is still null at this point; rows arrive later through setData.
		adapter = new CalculatorListAdapter(this, calculatorData);
		calculatorList.setAdapter(adapter);
		loadCalculatorData();
	}

	@Override
	protected void initData() {

	}

	private void loadCalculatorData() {
		// Every listener path below sends a message, so the handler clears this indicator whatever
		// the outcome.
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				new Thread(new Runnable() {

					@Override
					public void run() {
						Map<String, Object> input = new HashMap<String, Object>();
						// The key is passed to the service exactly as written here.
						input.put("key", "YOUR_CALCULATOR_KEY");
						WlRequestHelper.request("ACActivity", "appreciationCalculator", new WLResponseListener() {

							@Override
							public void onSuccess(WLResponse result) {
								JSONObject responseJSON = result.getResponseJSON();
								// optString turns a numeric 200 into "200", so this check matches
								// the status code whether it is sent as a number or a string.
								if ("200".equals(responseJSON.optString("statusCode"))) {
									JSONObject resp = responseJSON.optJSONObject("resp");
									// Only code "00000000" counts as success; any other code is
									// reported as an error response.
									if ("00000000".equals(resp.optString("code"))) {
										// "list" is read as a JSON string and converted into a
										// list of maps, one map per row.
										calculatorData = JsonUtils.toMapList(resp.optString("list"));
										messageHandler.obtainMessage(MSG_DATA_LOADED).sendToTarget();
									}else{
										messageHandler.obtainMessage(MSG_ERROR_RESPONSE).sendToTarget();
									}
								} else {
									messageHandler.obtainMessage(MSG_ERROR_RESPONSE).sendToTarget();
								}
							}

							@Override
							public void onFailure(WLFailResponse result) {
								messageHandler.obtainMessage(MSG_FAILURE).sendToTarget();
							}
						}, "zh_CN", input);
					}
				}).start();
			}
		}).start();
	}

	/**
	 * BaseListAdapter provides the holder and the row inflation; this subclass only supplies the
	 * row layout and fills its six text fields.
	 */
	class CalculatorListAdapter extends BaseListAdapter<Map<String, Object>> {

		public CalculatorListAdapter(Activity context, List<Map<String, Object>> data) {
			super(context, data);
		}

		@Override
		public void bindView(ViewHolder holder, List<Map<String, Object>> data, int position) {
			// Columns read the keys title, gold, silver, normal, child and all; each value passes
			// through StringUtil.nullToEmpty before display.
			Map<String, Object> map = data.get(position);
			((TextView) holder.getView(R.id.tv_calculator_title)).setText(StringUtil.nullToEmpty(map.get("title")));
			((TextView) holder.getView(R.id.tv_calculator_gold)).setText(StringUtil.nullToEmpty(map.get("gold")));
			((TextView) holder.getView(R.id.tv_calculator_silver)).setText(StringUtil.nullToEmpty(map.get("silver")));
			((TextView) holder.getView(R.id.tv_calculator_nor)).setText(StringUtil.nullToEmpty(map.get("normal")));
			((TextView) holder.getView(R.id.tv_calculator_child)).setText(StringUtil.nullToEmpty(map.get("child")));
			((TextView) holder.getView(R.id.tv_calculator_all)).setText(StringUtil.nullToEmpty(map.get("all")));
		}

		@Override
		public int getLayoutId() {
			// Row layout that holds the six TextView ids used in bindView.
			return R.layout.item_calculator;
		}

	}

	@Override
	protected void initOther() {
		// Label inherited from BaseActivity; no tcPageName is set here.
		pageName = "-----增值服务计算器----";
	}

	/**
	 * This and the later lifecycle overrides only wrap the super call with tracing hooks.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(bundle);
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
