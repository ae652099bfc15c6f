/*
 * Shows the page after an upgrade has been paid and waits for the upgrade to complete.
 * initListener parses the ticket from a JSON intent extra and, if one is present, starts
 * queryOrderDetail. Its response listener stores regState, travelStatus and isRefund, then either
 * schedules another query in 10 seconds or posts a message to the handler. The handler applies
 * each outcome to the UI: a completed upgrade changes the button text and may reveal a red-packet
 * entry after a further check, regState 5 offers a return home, and refund results show messages
 * or open the refund success page. The order button and red-packet entry read the same shared
 * state when tapped.
 */
package com.neu.airchina.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import app.config.AppState;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.request.RequestTask;
import com.neu.airchina.model.FlightTicket;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.servicemanage.ServiceOrderRefundSuccessActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 升舱支付成功页面
 */
@NBSInstrumented
public class UpgradePaySuccessActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Handler message codes. All seven values here and below must stay distinct, because the
	 * handler's switch dispatches on them.
	 */
	private static final int MSG_LOADING_DONE = 6;
	private static final int MSG_HONGBAO_READY = 7;
	/**
	 * Starts with the "applying" text; the handler changes it when a refund is found or the
	 * upgrade completes.
	 */
	private Button btnOrderDetail;
	// 机票对象
	private FlightTicket flightTicket = null;
	// 该机票的状态
	private int regState;
	// 购票状态
	private String travelStatus;
	// 是否有退票申请
	private boolean isRefund;
	public NBSTraceUnit traceUnit;
	private final int MSG_ERROR = 1;
	private final int MSG_RETRY_QUERY = 2;
	private final int MSG_REFUND_CHECK = 3;
	private final int MSG_REFUND_SUCCESS = 4;  // 退款成功
	private final int MSG_CANCEL_REFUND = 5;

	/**
	 * 检查红包活动，可用时显示领取入口
	 */
	private void verifyThenShowHongbao() {
		// The loading shown here is hidden by whichever message the callback posts. Both outcomes
		// go through the handler, so the UI changes happen on its thread.
		showLoading();
		new RequestTask(new RequestTask.TaskCallback() {
			@Override
			public void onSuccess() {
				// Success reveals the red-packet text and its icon; failure only hides the loading
				// indicator.
				handler.sendEmptyMessage(MSG_HONGBAO_READY);
			}

			@Override
			public void onFailure() {
				handler.sendEmptyMessage(MSG_LOADING_DONE);
			}
		}).execute("527");
	}

	@Override
	protected void initView() {
		View contentView = actionBar.getCustomView();
		TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_actionbar_title);
		EventTracker.trackEvent(context, "");
		tvTitle.setText(getResources().getString(R.string.Upgrade_des));

		LinearLayout actionRight = (LinearLayout) contentView.findViewById(R.id.layout_actionbar_right);
		actionRight.setVisibility(View.VISIBLE);
		ImageView actionImage = (ImageView) contentView.findViewById(R.id.iv_actionbar_right);
		actionImage.setImageResource(R.drawable.actionbar_home);
		// The home button brings back an existing home screen and clears everything above it
		// (CLEAR_TOP with SINGLE_TOP), then finishes this page.
		actionRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.trackEventWithLabel(context, "0002", getResources().getString(R.string.Upgrade_des));
				Intent intent = new Intent();
				intent.setClass(context, HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {
		// The layout is attached here rather than in onCreate, so every findViewById in this
		// class, including those in the handler, must run after this method.
		setContentView(R.layout.activity_upgrade_pay_success);

		TextView tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
		btnOrderDetail = (Button) findViewById(R.id.btn_order_detail);
		//订单状态，默认申请中
		btnOrderDetail.setText(getResources().getString(R.string.applying));
		btnOrderDetail.setOnClickListener(this);
		Intent intent = getIntent();
		// The ticket arrives as a JSON string, unlike the detail page's Serializable extra. If
		// parsing yields null, no query starts and the order button does nothing.
		flightTicket = JsonUtils.fromJson(intent.getStringExtra("flightTicket"), FlightTicket.class);
		tvOrderNum.setText(StringUtil.valueOf(intent.getStringExtra("orderId")));
		if (flightTicket != null) {
			queryOrderDetail();
		}
		com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(getApplicationContext(), "", "", "", true);

		findViewById(R.id.tv_accept_hongbao).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initOther() {
		pageName = "升舱支付成功";
	}

	// 查询订单状态，未完成时轮询
	private void queryOrderDetail() {
		// Each call shows loading and sends the request from a new thread. The listener and the
		// handler's MSG_RETRY_QUERY can start another round, so one call may lead to a chain of
		// queries 10 seconds apart until a final state is reached.
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> param = new ConcurrentHashMap<String, Object>();
				param.put("orderNum", flightTicket.getOrderNumber());
				param.put("lang", "");
				param.put("token", AppState.defaultCode);
				WlRequestHelper.request("", "qryOrderDetailByNO", orderDetailListener, "", param);
			}
		}).start();
	}

	/**
	 * Only a response with statusCode "200" and a resp code equal to SUCCESS_CODE updates the
	 * stored state. Every other reply, including a transport failure, schedules a retry after
	 * 10000 ms.
	 */
	private WLResponseListener orderDetailListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject jsonObject = response.getResponseJSON();
			String statusCode = jsonObject.optString("statusCode");
			if ("200".equals(statusCode)) {
				jsonObject = jsonObject.optJSONObject("resp");
				String code = jsonObject.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					JSONObject jsonObject1 = jsonObject.optJSONObject("msg");
					regState = jsonObject1.optInt("regState");
					travelStatus = jsonObject1.optString("travelStatus");
					isRefund = jsonObject1.optBoolean("isRefund");
					flightTicket.setSeniorCabin(jsonObject1.optString("seniorCabin"));
					flightTicket.setEmdNo(jsonObject1.optString(""));
					// Examples: isRefund false with regState 1 retries in 10 s; isRefund false
					// with regState 5 posts MSG_CANCEL_REFUND; regState 3 or isRefund true posts
					// MSG_REFUND_CHECK. Neither of the last two schedules another query, so
					// polling stops there.
					if (!isRefund && 3 != regState) {
						if (5 == regState) {
							handler.sendEmptyMessage(MSG_CANCEL_REFUND);
						} else {
							//申请中 稍等 10秒再轮询
							handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 10000);
						}
					} else {
						//已完成或有退票申请
						handler.sendEmptyMessage(MSG_REFUND_CHECK);
					}
				} else {
					//申请中 稍等 10秒再轮询
					handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 10000);
				}
			} else {
				//申请中 稍等 10秒再轮询
				handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 10000);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 10000);
		}
	};

	/**
	 * When a ticket is present, back returns to the home screen with CLEAR_TOP instead of the
	 * previous page; without one, the default behaviour applies.
	 */
	@Override
	public void onBackPressed() {
		if (flightTicket != null) {
			Intent intent = new Intent(context, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Created during activity construction, so callbacks from request threads reach the UI through
	 * it. Every message hides loading first, and nothing more happens once the activity is
	 * finishing, so a pending delayed retry ends the polling after the page closes.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideLoading();
			if (isFinishing()) return;
			switch (msg.what) {
				case MSG_ERROR:
					String error = (String) msg.obj;
					// An empty or missing error text falls back to the server-busy string.
					if (TextUtils.isEmpty(error)) {
						error = getString(R.string.tip_error_server_busy);
					}
					DialogUtils.showMessageWithCallback(context, error, new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
						}
					});
					break;
				case MSG_RETRY_QUERY:
					queryOrderDetail();
					break;
				// Both branches can apply in turn: a completed upgrade that also has a refund
				// request shows the refund text and dialog, and the button text is then
				// overwritten with the view label.
				case MSG_REFUND_CHECK:
					if (isRefund) {
						btnOrderDetail.setText(getString(R.string.mistike_refund));
						DialogUtils.showMessage(context, getString(R.string.RefundErrorsTips));
					}
					if (3 == regState) {
						findViewById(R.id.tv_upgrade_pay_success_notice).setVisibility(View.INVISIBLE);
						btnOrderDetail.setText(getString(R.string.upgrade_look));
						// The red-packet check runs only when the "isUpgradeFree" extra is absent
						// or false.
						if (!getIntent().getBooleanExtra("isUpgradeFree",false))
							verifyThenShowHongbao();
					}
					break;
				case MSG_CANCEL_REFUND:
					// Confirming the cancellation dialog returns to the home screen and closes
					// this page.
					DialogUtils.showMessageWithCallback(context, getResources().getString(R.string.string_order_cancel_refund), new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							Intent intent = new Intent(context, HomeActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
							finish();
						}
					});
					break;
				// Posted only by errorRefundListener, after the refund request succeeds.
				case MSG_REFUND_SUCCESS:
					Intent intent = new Intent(context, ServiceOrderRefundSuccessActivity.class);
					intent.putExtra("orderType", "upgradeRefund");
					startActivity(intent);
					break;
				case MSG_HONGBAO_READY:
					findViewById(R.id.tv_accept_hongbao).setVisibility(View.VISIBLE);
					findViewById(R.id.iv_hongbao).setVisibility(View.VISIBLE);
					hideLoading();
					break;
				case MSG_LOADING_DONE:
					hideLoading();
					break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.btn_order_detail:
				if (flightTicket != null) {
					EventTracker.trackEventWithLabel(context, "", flightTicket.getOrg() + "-" + flightTicket.getDst());
					// Example: with regState 401 or travelStatus "4", the refund request is sent
					// first. Since 401 is not 3, the issue message dialog is shown as well.
					if (401 == regState || "4".equals(travelStatus)) {
						//触发一次退款
						requestErrorRefund();
					}
					if (3 == regState) {
						EventTracker.trackEvent(context, "");
						Intent intent = new Intent(context, UpgradePayFinishActivity.class);
						intent.putExtra("flightTicket", flightTicket);
						startActivity(intent);
					} else {
						DialogUtils.showMessage(context, getString(R.string.issue_mes));
					}
				}
				break;
			case R.id.tv_accept_hongbao:
				//跳转h5页
				UserInfo userInfo = UserManager.getInstance().getUserInfo();
				// Without a signed-in user the tap is ignored, because the page id needs the user
				// id.
				if (userInfo == null) {
					break;
				}
				// The id is the user id, the "orderId" extra and a fixed 3, joined by underscores.
				// It is encoded with Des.encode before being appended as the query value.
				String idInfo = userInfo.getUserId() + "_" + getIntent().getStringExtra("orderId") + "_3";

				String url = "https://m.carrier.example/assets/html/sharehongbao/sharehongbao.html?query=" + Des.encode(idInfo);

				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
				intent.putExtra("url", url);
				intent.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
				startActivity(intent);
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	//异常退款请求回调
	private WLResponseListener errorRefundListener = new WLResponseListener() {
		// MSG_REFUND_SUCCESS is posted only for statusCode "200" with a code equal to
		// SUCCESS_CODE. A different code shows the server's msg text, any other status shows
		// server-busy, and a transport failure shows the network error.
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject jsonObject = response.getResponseJSON();
			String statusCode = jsonObject.optString("statusCode");

			if ("200".equals(statusCode)) {
				jsonObject = jsonObject.optJSONObject("resp");
				String code = jsonObject.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					handler.sendEmptyMessage(MSG_REFUND_SUCCESS);
				} else {
					String error = jsonObject.optString("msg");
					handler.obtainMessage(MSG_ERROR, error).sendToTarget();
				}
			} else {
				handler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			handler.obtainMessage(MSG_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
		}
	};

	/**
	 * 异常退款请求
	 */
	private void requestErrorRefund() {
		// Unlike queryOrderDetail, this request is issued on the calling thread. Replies arrive in
		// errorRefundListener, which posts to the handler, and the handler hides the loading.
		showLoading();
		Map<String, Object> param = new ConcurrentHashMap<String, Object>();
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		param.put("REGISTER_NUMBER", flightTicket.getOrderNumber());
		param.put("user_id", userInfo.getUserId());
		WlRequestHelper.request("ACOrder", "errorRefund", errorRefundListener, TravelUtils.LanguageUtil.getLanguage(), param);
	}

	/**
	 * No layout is set here; initListener attaches it.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override public boolean onKeyDown(final int keyCode, KeyEvent event) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override protected void onRestart() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override protected void onResume() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override protected void onStart() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
	}

	@Override protected void onStop() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}


}
