/*
 * Lets a user look up an order by order number and phone number, gated by an image verification
 * code. Startup binds the views and fetches a code key on a background thread; checkCodeListener
 * stores it in checkKey and the handler loads the matching image. Tapping query validates the
 * inputs, then a worker thread sends the order number, phone, loginFlag, checkKey and typed code,
 * and queryListener parses the reply into orderDetail, orderType and roundTrip. Both listeners
 * report only through handler message codes, and the handler applies each result on the thread it
 * was created on, opening OrderDetailsPaidActivity on success and fetching a fresh code after a
 * successful query or a server error.
 */
package com.neu.airchina.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.OrderDetail;
import com.neu.airchina.travel.LanguageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未登陆账号订单查询页面
 */
@NBSInstrumented
public class UnLoginOrderActivity extends BaseActivity {

	/**
	 * Message codes for the handler switch; the five values 0, -1, -2, 100 and 101 must stay
	 * distinct or two cases would collide.
	 */
	protected static final int MSG_LOAD_CHECK_IMAGE = 100;

	protected static final int MSG_SERVER_BUSY = 101;

	private EditText orderNumberEdit;

	private EditText phoneEdit;

	private EditText checkCodeEdit;

	private String orderNumber;

	private String phoneNumber;

	private Button queryButton;

	DisplayImageOptions displayOptions;

	private OrderDetail orderDetail;

	private String orderType;

	private int roundTrip;

	private ImageView checkCodeImage;

	/**
	 * Sent as loginFlag in the order query; starts as "0", the query click sets it to "1" when
	 * user info exists, and nothing in this class sets it back.
	 */
	private String loginFlag = "0";

	private ProgressBar progressBar2;

	private final int MSG_SUCCESS = 0;

	private final int MSG_SERVER_ERROR = -1;

	private final int MSG_NETWORK_ERROR = -2;

	/**
	 * Key of the current verification image: empty until checkCodeListener gets a success reply,
	 * then used both in the image URL and in the query, so the typed code is paired with the image
	 * that was shown.
	 */
	private String checkKey = "";

	/**
	 * 图片下载管理
	 */
	ImageLoader imageLoader = null;

	private TextView titleView;

	private LinearLayout leftLayout;

	private LinearLayout rightLayout;

	private ImageView rightIcon;

	// 标记界面是否运行状态
	private boolean isActive = true;

	@Override
	protected void initView() {
		actionBar = getBaseActionBar();
		View view = actionBar.getCustomView();
		titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.order_search);
		titleView.setVisibility(View.VISIBLE);
		leftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
		rightIcon = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		rightIcon.setImageResource(R.drawable.actionbar_home);
		// INVISIBLE hides the right slot but keeps its space in the bar; the home icon set above
		// is not shown and no listener is attached to it here.
		rightLayout.setVisibility(View.INVISIBLE);
	}

	public NBSTraceUnit traceUnit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Opens the trace for this activity; activityCreateEndIns below closes it after
		// super.onCreate returns.
		NBSTraceEngine.startTracing(this.getClass().getName());

		setContentView(R.layout.activity_layout_unlogin_order);
		super.onCreate(savedInstanceState);

		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initListener() {
		// Binds the views that initData attaches listeners to and the handler updates, so this
		// must run before initData; it ends by requesting the first verification code.
		imageLoader = ImageLoader.getInstance();
		// EXACTLY scaling with memory and disc caching, applied to every verification image load.
		displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true).build();
		orderNumberEdit = (EditText) findViewById(R.id.et_orderNum);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		queryButton = (Button) findViewById(R.id.btn_query);
		checkCodeEdit = (EditText) findViewById(R.id.et_yanzhengma);
		progressBar2 = (ProgressBar) findViewById(R.id.progress_load);
		checkCodeImage = (ImageView) findViewById(R.id.order_iv_yanzhengma);
		// 初始化加载图片验证码图片
		requestCheckCode();
	}

	@Override
	protected void initData() {

		// Tapping the image requests a new key, which leads to a new image via
		// MSG_LOAD_CHECK_IMAGE.
		checkCodeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				requestCheckCode();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		leftLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		queryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Only upgrades the flag; a later logout does not reset it to "0".
				if (UserManager.getInstance().getUserInfo() != null) {
					loginFlag = "1";
				}
				// validateInput also stores orderNumber and phoneNumber, which the worker thread
				// reads below.
				if (validateInput()) {
					showLoading();
					// The request runs off the UI thread; its outcome arrives in queryListener,
					// which answers through the handler.
					new Thread(new Runnable() {
						@Override
						public void run() {
							ConcurrentHashMap<String, Object> parameters = new ConcurrentHashMap<String, Object>();
							parameters.put("orderNumber", orderNumber);
							parameters.put("printTicketFlag", "1");
							parameters.put("version", "3");
							parameters.put("loginFlag", loginFlag);
							parameters.put("personPhone", phoneNumber);
							parameters.put("key", checkKey);
							parameters.put("checkCode", checkCodeEdit.getText().toString());
							// Uses the app language from LanguageUtil, unlike the code request
							// which always passes "zh_CN"; 120000 is passed as the final argument.
							WlRequestHelper.request("ACOrder", "qryOrderDetail", queryListener,
									LanguageUtil.getLanguage(), parameters, 120000);
						}
					}).start();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * 请求获取验证码
	 */
	private void requestCheckCode() {
		// The spinner stays visible until the handler handles a message while active, since every
		// case it switches on hides it.
		progressBar2.setVisibility(View.VISIBLE);
		// Empty parameter map: the code request sends no input of its own.
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		new Thread(new Runnable() {

			@Override
			public void run() {
				WlRequestHelper.request("ACCheckCode", "code", checkCodeListener, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * Checks run in a fixed order and the first failure shows its toast and returns false; with
	 * both order number and phone empty, only the missing-order-number toast appears.
	 */
	private boolean validateInput() {
		orderNumber = orderNumberEdit.getText().toString();
		phoneNumber = phoneEdit.getText().toString();
		if (TextUtils.isEmpty(orderNumber)) {
			ToastUtil.show(UnLoginOrderActivity.this, getString(R.string.miss_order_no));
			return false;
		}
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtil.show(UnLoginOrderActivity.this, getString(R.string.miss_phone_no));
			return false;
		}
		if (TextUtils.isEmpty(checkCodeEdit.getText().toString())) {
			ToastUtil.show(context, getString(R.string.msg_valid_checkcode_is_null));
			return false;
		}

		// Format is checked only after all three fields are non-empty, so an empty phone gets the
		// missing-phone toast rather than this one.
		if (!ValidateUtil.isMobileNumber(phoneNumber)) {
			ToastUtil.show(UnLoginOrderActivity.this, getString(R.string.phone_no_wrong));
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy so replies arriving later skip the switch; hideLoading
		// still runs for them.
		isActive = false;
		super.onDestroy();
	}

	@Override
	protected void initOther() {
		pageName = "未登陆账号订单查询页面";
	}

	// 处理handler消息队列控制界面操作
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 隐藏加载框
			hideLoading();
			// Messages after onDestroy are ignored here, so no view is touched and no new code
			// request starts.
			if (isActive) {
				switch (msg.what) {
					case MSG_SUCCESS:
						// Hidden here, then shown again by requestCheckCode at the end of this
						// case.
						progressBar2.setVisibility(View.GONE);
						// orderDetail stays null only if no query has succeeded yet, since a later
						// failure does not clear it.
						if (orderDetail != null) {
							Intent intent = new Intent(UnLoginOrderActivity.this, OrderDetailsPaidActivity.class);
							intent.putExtra("roundTrip", roundTrip);
							intent.putExtra("orderNumber", orderDetail.orderNumber);
							intent.putExtra("orderType", orderType);
							intent.putExtra("orderDetail", orderDetail);
							intent.putExtra("printTicketFlag", "1");
							startActivity(intent);
						} else {
							ToastUtil.show(UnLoginOrderActivity.this, getString(R.string.no_find_order));
						}
						// 查询成功重置验证码
						requestCheckCode();
						break;

					case MSG_NETWORK_ERROR:
						ToastUtil.show(UnLoginOrderActivity.this, getString(R.string.tip_error_network));
						progressBar2.setVisibility(View.GONE);
						break;
					case MSG_SERVER_BUSY:
						ToastUtil.show(UnLoginOrderActivity.this, getString(R.string.tip_error_server_busy));
						progressBar2.setVisibility(View.GONE);
						break;
					case MSG_LOAD_CHECK_IMAGE:
						// The image address is built from checkKey, so it must run after
						// checkCodeListener stored the new key.
						imageLoader.displayImage("https://m.carrier.example:9061/up/check/image?key=" + checkKey,
								checkCodeImage, displayOptions);
						progressBar2.setVisibility(View.GONE);
						break;
					case MSG_SERVER_ERROR:
						// Shows the server's msg text stored in errorMessage; this case serves
						// failures from both listeners, and each one also fetches a new code.
						ToastUtil.show(UnLoginOrderActivity.this, errorMessage);
						progressBar2.setVisibility(View.GONE);
						// 服务端返回错误时重置验证码
						requestCheckCode();
						break;
				}
			}
		}
	};

	/**
	 * Written by a listener just before it sends MSG_SERVER_ERROR and read by the handler;
	 * optString leaves it empty when the reply has no msg.
	 */
	private String errorMessage = "";

	/**
	 * 获取验证码listener
	 */
	private WLResponseListener checkCodeListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject responseJSON = response.getResponseJSON();
			// getInt throws when statusCode is missing or not numeric, and catching Exception also
			// covers a null response JSON; both end as MSG_SERVER_BUSY.
			try {
				// Any other statusCode is reported as server busy, which hides the spinner
				// started in requestCheckCode.
				if (responseJSON.getInt("statusCode") == 200) {
					JSONObject data = responseJSON.getJSONObject("resp");
					// optString returns "" for a missing code, which falls into the error branch.
					if (AppConstants.CODE_SUCCESS.equals(data.optString("code"))) {
						// Stored before the message is sent so the handler builds the URL from the
						// new key.
						checkKey = data.optString("key");
						// 返回验证码图片成功
						handler.sendEmptyMessage(MSG_LOAD_CHECK_IMAGE);
					} else {
						// 返回信息错误
						// 错误信息在返回报文里面直接提取
						errorMessage = data.optString("msg");
						handler.sendEmptyMessage(MSG_SERVER_ERROR);
					}
				} else {
					handler.sendEmptyMessage(MSG_SERVER_BUSY);
				}
			} catch (Exception e) {
				// 服务器端错误
				handler.sendEmptyMessage(MSG_SERVER_BUSY);
			}
		}

		// Transport failures become MSG_NETWORK_ERROR; unlike server errors, this does not fetch a
		// new code.
		@Override
		public void onFailure(WLFailResponse response) {
			// 网络错误
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};

	/**
	 * 请求服务器listener
	 */
	private WLResponseListener queryListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject responseJSON = response.getResponseJSON();
			try {
				// statusCode is compared as text, so a numeric 200 and the string "200" both pass;
				// a missing resp object throws JSONException and ends as MSG_SERVER_BUSY.
				if (("200".equals(responseJSON.optString("statusCode")))
						&& AppConstants.CODE_SUCCESS.equals(responseJSON.getJSONObject("resp").optString("code"))) {
					// resbean is read as text for Gson and again as an object for orderType and
					// roundTrip; if either field is missing, JSONException is thrown before
					// orderDetail is replaced.
					String resbean = responseJSON.getJSONObject("resp").getString("resbean");
					orderType = responseJSON.getJSONObject("resp").getJSONObject("resbean").getString("orderType");
					roundTrip = responseJSON.getJSONObject("resp").getJSONObject("resbean").getInt("roundTrip");
					// Fields are written on the callback thread and read by the handler only after
					// the message below is sent.
					orderDetail = NBSGsonInstrumentation.fromJson(new Gson(), resbean, OrderDetail.class);
					handler.sendEmptyMessage(MSG_SUCCESS);
				} else {
					// 错误信息在返回报文里面直接提取
					errorMessage = responseJSON.getJSONObject("resp").optString("msg");
					handler.sendEmptyMessage(MSG_SERVER_ERROR);
				}
			} catch (JSONException e) {
				// 服务器端错误
				handler.sendEmptyMessage(MSG_SERVER_BUSY);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			// 网络错误
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports the key press to the tracing hooks, then defers to the default handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode,event);
	}

	@Override
	protected void onRestart() {
		// Tracing begin and end calls wrap super.onRestart.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// Tracing begin and end calls wrap super.onResume.
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// Marks the activity started for the tracing state monitor before the normal lifecycle
		// step.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// Marks the activity stopped for the tracing state monitor before the normal lifecycle
		// step.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
