/*
 * Shows one check-in seat order, fetched from the server by the register number passed in the
 * intent, and lets the user pay for it or cancel it. initListener inflates the layout and starts
 * loadDetail, which sends the query on a background thread. The response listener turns the reply
 * into the orderInfo map and posts to the handler, which fills the views on the main thread.
 * Paying opens the payment screen with fields copied from orderInfo. Cancelling asks for
 * confirmation, sends a cancel request the same way, and on success closes the screen. Network
 * callbacks never touch views directly; they post one of three message codes to the handler.
 */
package com.neu.airchina.serviceorder;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CheckInBigSpaceOrderDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Root, pay bar and cancel link are kept so that updateView can make them visible once data
	 * arrives.
	 */
	private View rootView;

	private View submitLayout;

	private View cancelView;

	/**
	 * Order fields keyed by the server's names, set by detailListener. It is null until a
	 * successful detail reply, and updateView and goToPay read from it.
	 */
	private Map<String, Object> orderInfo;

	@Override
	protected void initView() {
		View view = actionBar.getCustomView();
		((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.order_detail_info));

		LinearLayout backLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_checkin_big_space_order_detail);
		rootView = findViewById(R.id.ll_root);
		submitLayout = findViewById(R.id.ll_submit);
		cancelView = findViewById(R.id.tv_cancelOrder);

		// Starts the detail request right after the views it will fill are bound.
		loadDetail();
	}

	@Override
	protected void initData() {
		findViewById(R.id.tv_submit).setOnClickListener(this);
		findViewById(R.id.tv_cancelOrder).setOnClickListener(this);
	}

	@Override
	protected void initOther() {
		pageName = "值机大空间订单详情";
	}

	/**
	 * Runs on the thread that created the activity, so the network callbacks post here instead of
	 * touching views. Every message, whatever its code, ends by hiding the loading indicator
	 * started by loadDetail or cancelOrder.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH:
				updateView();
				break;
			case MSG_ERROR:
				String message = getString(R.string.tip_error_server_busy);
				// The server's message is preferred; a null or empty obj falls back to the generic
				// busy text.
				if (msg.obj != null && !StringUtils.isEmpty(msg.obj.toString())) {
					message = msg.obj.toString();
				}
				DialogUtils.showTip(context, message);
				break;
			case MSG_CANCEL_SUCCESS:
				DialogUtils.showTipWithCallback(context, getString(R.string.cancel_the_success), new DialogUtils.DialogCallback() {

					@Override
					public void onConfirm() {
						// When the screen was opened from the service order list, that list screen
						// is brought back with CLEAR_TOP, which removes activities above it. In
						// either case this screen closes.
						Intent sourceIntent = getIntent();
						if (sourceIntent.getBooleanExtra("isFromServiceOrderList", false)) {
							Intent intent = new Intent(context, ChoseServiceOrderActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
						finish();
					}
				});
				break;
			default:
				super.handleMessage(msg);
			}
			hideLoading();
		}
	};

	private void updateView() {
		// Returns early when no detail has been loaded, leaving the screen unchanged.
		if (orderInfo == null) {
			return;
		}
		rootView.setVisibility(View.VISIBLE);

		// Status "1" is the only one that shows the pay and cancel controls; this method only
		// reveals them and never hides them.
		if ("1".equals(orderInfo.get("registerStatus"))) {// 待付款
			submitLayout.setVisibility(View.VISIBLE);
			cancelView.setVisibility(View.VISIBLE);
		}
		// Indexed by the numeric registerStatus: 1 maps to pc_pay, 5 to canceled, and 0 to the
		// empty string.
		int[] ids = new int[] { R.string.empty, R.string.pc_pay, R.string.have_to_pay, R.string.have_completed,
				R.string.predetermined_failure, R.string.canceled };
		((TextView) findViewById(R.id.tv_orderNumber))
				.setText(StringUtil.safeString(orderInfo.get("registerNumber")));

		// A status that is missing or not a number leaves index at 0. One outside 0..5 also falls
		// back to ids[0], so in both cases the status line is blank.
		int index = 0;
		try {
			index = Integer.parseInt(StringUtil.safeString(orderInfo.get("registerStatus")));

		} catch (Exception e) {
		}

		((TextView) findViewById(R.id.tv_orderStatus)).setText(index >= 0 && index < ids.length ? ids[index] : ids[0]);

		((TextView) findViewById(R.id.tv_contactPerson))
				.setText(StringUtil.safeString(orderInfo.get("connectPerson")));
		((TextView) findViewById(R.id.tv_contactPhone))
				.setText(StringUtil.safeString(orderInfo.get("connectPhone")));
		((TextView) findViewById(R.id.tv_orderTime))
				.setText(StringUtil.safeString(orderInfo.get("acceptDate")));

		((TextView) findViewById(R.id.tv_flightNo)).setText(StringUtil.safeString(orderInfo.get("flight_no")));

		String dep = StringUtil.safeString(orderInfo.get("departure_date"));
		// Shows the date followed by its weekday in parentheses, computed by DateUtils from the
		// same text.
		String text = dep + "(" + DateUtils.getWeekday(dep, getResources()) + ")";
		((TextView) findViewById(R.id.tv_flightDate)).setText(text);

		((TextView) findViewById(R.id.tv_orgTime))
				.setText(StringUtil.safeString(orderInfo.get("departure_time")));
		((TextView) findViewById(R.id.tv_dstTime)).setText(StringUtil.safeString(orderInfo
				.get("arrival_time")));

		// A terminal of "--" is dropped, so the label is just the airport name looked up from the
		// code; any other value is appended directly.
		String org_terminal = StringUtil.safeString(orderInfo.get("org_terminal"));
		String org = AirportManager.getInstance(context).getAirportName(
				StringUtil.safeString(orderInfo.get("org")))
				+ ("--".equals(org_terminal) ? "" : org_terminal);
		((TextView) findViewById(R.id.tv_org)).setText(org + "");

		String dst_terminal = StringUtil.safeString(orderInfo.get("dst_terminal"));
		String dst = AirportManager.getInstance(context).getAirportName(
				StringUtil.safeString(orderInfo.get("dst")))
				+ ("--".equals(dst_terminal) ? "" : dst_terminal);
		((TextView) findViewById(R.id.tv_dst)).setText(dst + "");

		((TextView) findViewById(R.id.tv_passengerName))
				.setText(StringUtil.safeString(orderInfo.get("passenger_name")));
		((TextView) findViewById(R.id.tv_seatTicketNumber)).setText(getString(R.string.ticket_no)
				+ StringUtil.safeString(orderInfo.get("emdNO")));

		String seatNum = StringUtil.safeString(orderInfo.get("seatNO"));
		((TextView) findViewById(R.id.tv_seatNO)).setText(getString(R.string.seat_num) + seatNum);
		((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.RMB) + StringUtil.safeString(orderInfo.get("emdFee")));
		((TextView) findViewById(R.id.tv_totalPrice)).setText(getString(R.string.total) + getString(R.string.RMB)
				+ StringUtil.safeString(orderInfo.get("emdFee")));

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.tv_submit:
			goToPay();
			break;
		case R.id.tv_cancelOrder:
			DialogUtils.showConfirm(context, getString(R.string.cancel_the_order), new DialogUtils.DialogCallback() {

				@Override
				public void onConfirm() {
					cancelOrder();
				}
			});

			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Copies order fields into the extras the payment screen reads and sets the checkIn_big_space
	 * flag to true. orderInfo must already be loaded.
	 */
	private void goToPay() {
		Intent intent = new Intent(context, ServiceOrderPayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("price", StringUtil.safeString(orderInfo.get("emdFee")));
		bundle.putString("seatNum", StringUtil.safeString(orderInfo.get("seatNO")));
		bundle.putString("seatClass", StringUtil.safeString(orderInfo.get("seatClass")));
		bundle.putString("orderId", StringUtil.safeString(orderInfo.get("registerNumber")));
		bundle.putString("depAirPortCode", StringUtil.safeString(orderInfo.get("org")));
		bundle.putString("arrAirPortCode", StringUtil.safeString(orderInfo.get("dst")));
		bundle.putString("depTime", StringUtil.safeString(orderInfo.get("departure_time")));
		bundle.putString("arrTime", StringUtil.safeString(orderInfo.get("arrival_time")));
		bundle.putString("depDate", StringUtil.safeString(orderInfo.get("departure_date")));
		bundle.putString("arrDate", StringUtil.safeString(orderInfo.get("departure_date")));
		bundle.putBoolean("checkIn_big_space", true);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * The request runs off the main thread. Its result arrives only through detailListener, which
	 * posts back to the handler.
	 */
	private void loadDetail() {
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("registerNumber", getIntent().getStringExtra("registerNumber"));
				params.put("ifDetail", "Y");
				WlRequestHelper.request("ACCheckIn", "queryDetailByRegiNo", detailListener, TravelUtils.LanguageUtil.getLanguage(), params);
			}
		}).start();
	}

	private WLResponseListener detailListener = new WLResponseListener() {

		@Override
		public void onSuccess(final WLResponse wlResponse) {
			try {
				JSONObject object = wlResponse.getResponseJSON().getJSONObject("resp");
				if (AppConstants.SUCCESS_CODE.equals(object.getString("code"))) {
					// A success code replaces orderInfo with the whole "resp" object converted to
					// a map. The instanceof check is always true here, so the instrumented
					// toString is used.
					orderInfo = JsonUtils.toMap(object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString());
					handler.sendEmptyMessage(MSG_REFRESH);
				} else {
					// A non-success code forwards the server's "msg". getString throws
					// JSONException if that key is absent, and the catch turns it into the busy
					// message.
					handler.obtainMessage(MSG_ERROR, object.getString("msg"))
							.sendToTarget();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy))
						.sendToTarget();
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			// Transport failures show the network error text instead of a server message.
			handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network))
					.sendToTarget();
		}
	};

	private void cancelOrder() {
		showLoading();
		// Params are built on the calling thread before the worker starts, and the register number
		// goes through safeString here, unlike in loadDetail.
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		params.put("registerNumber", StringUtil.safeString(getIntent().getStringExtra("registerNumber")));
		new Thread(new Runnable() {

			@Override
			public void run() {
				WlRequestHelper.request("ACCheckIn", "cancelSeatOrder", cancelListener, false, params);
			}
		}).start();
	}

	private WLResponseListener cancelListener = new WLResponseListener() {

		@Override
		public void onSuccess(final WLResponse wlResponse) {
			try {
				JSONObject object = wlResponse.getResponseJSON().getJSONObject("resp");
				if (AppConstants.SUCCESS_CODE.equals(object.getString("code"))) {
					// Success posts MSG_CANCEL_SUCCESS, whose handler shows a tip and closes the
					// screen once it is confirmed.
					handler.obtainMessage(MSG_CANCEL_SUCCESS).sendToTarget();
				} else {
					handler.obtainMessage(MSG_ERROR, object.getString("msg"))
							.sendToTarget();
				}
			} catch (JSONException e) {
				handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy))
						.sendToTarget();
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network))
					.sendToTarget();
		}
	};

	/**
	 * Instance fields with constant initialisers are compile-time constants, so the handler's
	 * switch can use them as case labels even though they are declared after it.
	 */
	private final int MSG_REFRESH = 0;
	private final int MSG_ERROR = 1;
	private final int MSG_CANCEL_SUCCESS = 2;

	public NBSTraceUnit _nbs_trace;

	/**
	 * The lifecycle overrides below only wrap the superclass calls with tracing hooks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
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
