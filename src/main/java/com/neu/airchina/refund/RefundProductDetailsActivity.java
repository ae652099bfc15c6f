/*
 * Shows the refund progress of one order. It reads a registerNumber extra, optionally fills a
 * product panel from a serializable "product" map, and queries the refund status service on a
 * background thread. The WLResponseListener parses the reply into the orderNo, applyFlowNo and
 * statusList fields and posts a message to the handler, which runs on the main thread and turns
 * the message into either a toast or filled views and adapter data. The loading indicator is shown
 * before the request and hidden after any handled message. LogisticsStatusAdapter draws statusList
 * as a vertical timeline whose first and last rows style their connector lines differently.
 */
package com.neu.airchina.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.ImageLoader2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退款详情页面
 * 
 */
@NBSInstrumented
public class RefundProductDetailsActivity extends BaseActivity {

	public NBSTraceUnit traceUnit;

	/**
	 * Built in initListener with no data; the handler's success branch hands it statusList.
	 */
	private LogisticsStatusAdapter logisticsAdapter;

	/**
	 * Written by the response callback and read only after MSG_SUCCESS reaches the handler.
	 */
	private String orderNo;

	private String applyFlowNo;

	/**
	 * Timeline rows, each a map parsed from one element of the response's statusList array.
	 */
	private List<Map<String, Object>> statusList;

	/**
	 * http请求回调
	 */
	private WLResponseListener responseListener = new WLResponseListener() {

		// Runs on whatever thread the request library calls back on, so it only stores fields and
		// posts to the handler instead of touching views. Success needs both statusCode 200 and a
		// resp code of 00000000; any other code, or any exception while parsing, posts MSG_ERROR.
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject json = response.getResponseJSON();
			try {
				JSONObject resp = null;
				if (json.optInt("statusCode") == 200) {
					resp = json.optJSONObject("resp");
					String code = resp.optString("code");
					if ("00000000".equals(code)) {
						orderNo = resp.optString("orderNo");
						applyFlowNo = resp.optString("applyFlowNo");
						JSONArray array = resp.optJSONArray("statusList");
						// The array is turned back into JSON text, through the instrumented
						// toString when it is a JSONArray, and JsonUtils parses that text into a
						// list of maps. A missing statusList makes array null, so toString throws
						// and the catch posts MSG_ERROR.
						statusList = JsonUtils
								.parseList(!(array instanceof JSONArray) ? array.toString()
										: NBSJSONArrayInstrumentation.toString(array));
						// The fields are set before the message is sent, so the handler sees them
						// when MSG_SUCCESS arrives.
						Message message = handler
								.obtainMessage(MSG_SUCCESS);
						message.sendToTarget();
					} else {
						handler.obtainMessage(MSG_ERROR, "").sendToTarget();
					}
				} else {
					handler.obtainMessage(MSG_ERROR, "").sendToTarget();
				}
			} catch (Exception e) {
				handler.obtainMessage(MSG_ERROR, "").sendToTarget();
			}
		}

		// A request-level failure maps to MSG_NO_NETWORK, which shows a different toast from the
		// parse-error path.
		@Override
		public void onFailure(WLFailResponse response) {
			if (handler != null) {
				handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
			}
		}
	};

	/**
	 * 无网络
	 */
	public static final int MSG_NO_NETWORK = 0;

	/**
	 * 解析返回值结构错误
	 */
	public static final int MSG_ERROR = 1;

	/**
	 * 解析返回值结构正确
	 */
	public static final int MSG_SUCCESS = 2;

	/**
	 * Created while the activity is constructed, so it is tied to the main looper and
	 * handleMessage can update views.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_NO_NETWORK:
				ToastUtil.show(RefundProductDetailsActivity.this, RefundProductDetailsActivity.this
						.getResources().getString(R.string.network_is_not_available), 0);
				break;
			case MSG_ERROR:
				ToastUtil.show(RefundProductDetailsActivity.this, RefundProductDetailsActivity.this
						.getResources().getString(R.string.txt_common_network_error_to_10001), 0);
				break;
			case MSG_SUCCESS:
				// Empty values leave the layout's default text in place.
				if (!StringUtils.isEmpty(orderNo)) {
					TextView orderno = (TextView) findViewById(R.id.tv_refund_product_orderno);
					orderno.setText(orderNo);
				}
				if (!StringUtils.isEmpty(applyFlowNo)) {
					TextView llnum = (TextView) findViewById(R.id.tv_refund_product_llnum);
					llnum.setText(applyFlowNo);
				}
				logisticsAdapter.setData(statusList);
				break;
			default:
				break;
			}
			// Runs for every message, including unknown codes, so the loading indicator shown by
			// queryRefundStatus is dismissed once any result or failure arrives.
			hideLoading();
		}
	};

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {

		// Reuses the shared action bar: the right icon becomes a home image and the left area
		// closes this screen.
		View view = actionBar.getCustomView();
		ImageView iv_right = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		iv_right.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(),
                R.drawable.actionbar_home));

		View actionbar_left = view.findViewById(R.id.layout_actionbar_left);
		final TextView tv = (TextView) view.findViewById(R.id.tv_actionbar_title);
		tv.setText(getResources().getString(R.string.refund_money));
		actionbar_left.setVisibility(View.VISIBLE);
		actionbar_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		View actionbar_right = view.findViewById(R.id.layout_actionbar_right);
		actionbar_right.setVisibility(View.VISIBLE);
		actionbar_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.trackEvent(context, "0002", tv.getText().toString());

				Intent intent = new Intent(RefundProductDetailsActivity.this, HomeActivity.class);
				// If a HomeActivity is already in the task, CLEAR_TOP with SINGLE_TOP closes
				// everything above it, this screen included, and reuses that instance instead of
				// creating another.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {

		// The layout is set here, so every findViewById below and in the handler depends on this
		// call.
		setContentView(R.layout.activity_layout_refund_product);

		String registerNumber = getIntent().getStringExtra("registerNumber");
		// Without a registerNumber nothing can be queried, so the screen shows a toast and closes
		// before any views are bound or any request is sent.
		if (StringUtils.isEmpty(registerNumber)) {
			ToastUtil.show(RefundProductDetailsActivity.this, "获取订单号失败", 0);
			finish();
			return;
		}

		ListView lv_refound_product_info = (ListView) findViewById(R.id.lv_refound_product_info);
		// Starts with no rows; the list fills when MSG_SUCCESS arrives.
		logisticsAdapter = new LogisticsStatusAdapter(this, null);
		lv_refound_product_info.setAdapter(logisticsAdapter);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// When a product map is passed, the product panel and ICCID line are shown and the
			// generic info text is hidden; the map must hold url, title, desc, time and iccid
			// entries.
			Map<String, String> map = (Map<String, String>) bundle.getSerializable("product");
			if (map != null) {
				findViewById(R.id.rl_payment_product).setVisibility(View.VISIBLE);
				findViewById(R.id.tv_include_product_info).setVisibility(View.GONE);
				findViewById(R.id.tv_product_ccid).setVisibility(View.VISIBLE);
				ImageLoader2.load(map.get("url").toString(), (ImageView) findViewById(R.id.iv_product_title), 0);
				((TextView) findViewById(R.id.tv_product_title)).setText(map.get("title").toString());
				((TextView) findViewById(R.id.tv_product_desc)).setText(map.get("desc").toString());
				((TextView) findViewById(R.id.tv_product_time)).setText(map.get("time").toString());
				((TextView) findViewById(R.id.tv_product_ccid)).setText("ICCID编号：" + map.get("iccid").toString());
			}
		}

		queryRefundStatus(registerNumber);
	}

	/**
	 * Shows the loading indicator, then sends registerNumber to the productRefundQuery procedure
	 * of ACTravelCommision with the zh_CN locale from a new thread, so the UI thread is not
	 * blocked; results come back through responseListener.
	 */
	private void queryRefundStatus(String registerNumber) {
		showLoading();
		final ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
		map.put("registerNumber", registerNumber);
		new Thread(){
			@Override
			public void run() {
				WlRequestHelper.request("ACTravelCommision",
						"productRefundQuery", responseListener, "zh_CN", map);
			}
			
		}.start();
		
	}

	@Override
	protected void initOther() {
		pageName = "-----亿点上网卡退款详情----";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override places the superclass call between the monitoring agent's begin
		// and end hooks, so the measured span covers that stage.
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
	 * Binds statusList rows to item_logistics as a timeline: connector lines above and below an
	 * icon, a status label and a time.
	 */
	class LogisticsStatusAdapter extends BaseListAdapter<Map<String, Object>> {

		public LogisticsStatusAdapter(Activity context, List<Map<String, Object>> dataList) {
			super(context, dataList);
		}

		@Override
		public int getLayoutId() {

			return R.layout.item_logistics;
		}

		/**
		 * Row style depends on position. The last row hides the bottom line, uses the highlighted
		 * icon and red text, and hides its top line only when it is also the first row. The first
		 * row of a longer list hides the top line and uses the plain icon and black text. Every
		 * branch sets all four properties because recycled row views keep their old state. With
		 * three rows, row 0 gets the first-row style, row 1 the middle style and row 2 the
		 * last-row style; with one row, row 0 takes the last-row branch with both lines hidden.
		 */
		@Override
		public void bindView(ViewHolder holder, List<Map<String, Object>> dataList, int position) {
			if (position == dataList.size() - 1) {
				if (position == 0) {
					holder.getView(R.id.line_logistics_top).setVisibility(View.INVISIBLE);
				} else {
					holder.getView(R.id.line_logistics_top).setVisibility(View.VISIBLE);
				}
				holder.getView(R.id.line_logistics_bottom).setVisibility(View.INVISIBLE);
				((ImageView) holder.getView(R.id.iv_mall_logistics))
						.setImageResource(R.drawable.btn_mall_logistics_curser);
				((TextView) holder.getView(R.id.tv_logistics_item)).setTextColor(getResources().getColor(
						R.color.red_B100E));
			} else if (position == 0) {
				if (holder.getView(R.id.line_logistics_top).getVisibility() != View.INVISIBLE) {
					holder.getView(R.id.line_logistics_top).setVisibility(View.INVISIBLE);
				}
				holder.getView(R.id.line_logistics_bottom).setVisibility(View.VISIBLE);
				((ImageView) holder.getView(R.id.iv_mall_logistics))
						.setImageResource(R.drawable.btn_mall_logistics_curser_trasp);
				((TextView) holder.getView(R.id.tv_logistics_item)).setTextColor(getResources().getColor(
						R.color.black));
			} else {
				// Middle rows show both connector lines, a transparent icon and black text.
				holder.getView(R.id.line_logistics_bottom).setVisibility(View.VISIBLE);
				holder.getView(R.id.line_logistics_top).setVisibility(View.VISIBLE);
				((ImageView) holder.getView(R.id.iv_mall_logistics))
						.setImageResource(R.drawable.btn_mall_logistics_curser_trasp);
				((TextView) holder.getView(R.id.tv_logistics_item)).setTextColor(getResources().getColor(
						R.color.black));
			}
			Map<String, Object> map = dataList.get(position);
			// REFUND_DISPLAY_STATE 1 shows the under-review text and 4 shows the refunded string;
			// any other value blanks the label so a recycled row shows no stale status.
			// apply_result fills the time view.
			if("1".equals(StringUtil.nullToEmpty(map.get("REFUND_DISPLAY_STATE")))){
				((TextView) holder.getView(R.id.tv_logistics_item)).setText("退订审核中");
			}else if("4".equals(StringUtil.nullToEmpty(map.get("REFUND_DISPLAY_STATE")))){
				((TextView) holder.getView(R.id.tv_logistics_item)).setText(getResources().getString(R.string.rf_history_has_refund));
			}else {
				((TextView) holder.getView(R.id.tv_logistics_item)).setText("");
			}
			((TextView) holder.getView(R.id.tv_logistics_time)).setText(StringUtil.nullToEmpty(map
					.get("apply_result")));
		}

	}
}
