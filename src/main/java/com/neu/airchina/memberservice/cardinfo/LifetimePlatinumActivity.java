/*
 * Shows the member-tier page for lifetime platinum members: the mileage figure, a banner chosen by
 * language, and qualifying miles fetched from the "qryNextLevel" request. loadNextLevel sends the
 * request on a background thread and shows a loading indicator. responseListener parses the reply
 * into qualifyingMap and posts a message code. The main-thread handler hides the loading indicator
 * and either animates the miles or shows an error toast. Two buttons open the member guide and the
 * mileage account detail, each logging an event code first.
 */
package com.neu.airchina.memberservice.cardinfo;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.information.MemberGuideActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.mileage.MileageAccountDetailActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class LifetimePlatinumActivity extends BaseActivity {

	/**
	 * The handler animates on success; the other two codes only pick the toast text.
	 */
	private static final int MSG_SUCCESS = 0;
	private static final int MSG_SERVER_BUSY = 1;
	private static final int MSG_NETWORK_ERROR = 2;
	private LinearLayout actionbarLeft;
	private LinearLayout actionbarRight;
	private ImageView actionbarRightIcon;
	private ImageView actionbarLeftIcon;
	private UserInfo userInfo;
	private TextView mileageNumText;
	private TextView milesText;
	private TextView btn01Text;
	private TextView btn02Text;
	private Map<String, Object> qualifyingMap;
	private ImageView lifetimeImage;

	/**
	 * The handler is bound to the thread that creates the activity, so UI updates from the request
	 * callbacks run there. hideLoading runs for every message, pairing with showLoading in
	 * loadNextLevel.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideLoading();
			switch (msg.what) {
				case MSG_SUCCESS:
					animateMiles();
					break;
				case MSG_SERVER_BUSY:
					ToastUtil.showToast(LifetimePlatinumActivity.this, getString(R.string.tip_error_server_busy));
					break;
				case MSG_NETWORK_ERROR:
					ToastUtil.showToast(LifetimePlatinumActivity.this, getString(R.string.tip_error_network));
					break;
			}
		}
	};

	@Override
	protected void initView() {
		View actionbarView = getBaseActionBar().getCustomView();
		((TextView) actionbarView
				.findViewById(com.zalnolia.talrarix.R.id.tv_actionbar_title))
				.setText(getString(R.string.membership_level));
		actionbarLeft = (LinearLayout) actionbarView
				.findViewById(R.id.layout_actionbar_left);
		actionbarRight = (LinearLayout) actionbarView
				.findViewById(R.id.layout_actionbar_right);
		actionbarRightIcon = (ImageView) actionbarView
				.findViewById(R.id.iv_actionbar_right);
		actionbarLeftIcon = (ImageView) actionbarView
				.findViewById(R.id.iv_actionbar_left);
		actionbarRight.setVisibility(View.GONE);
		actionbarLeft.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_lifetime_platinum);
		// 取得当前用户
		userInfo = UserManager.getInstance().getUserInfo();

		mileageNumText = (TextView) findViewById(R.id.tv_mileage_num);

		String mileage = getIntent().getStringExtra("mileage");
		// The intent extra wins; the user record's mileage is used only when the extra is null or
		// empty.
		if (TextUtils.isEmpty(mileage) && userInfo != null) {
			mileage = userInfo.getMileage();
		}
		mileageNumText.setText(mileage);

		milesText = (TextView) findViewById(R.id.tv_miles);

		btn01Text = (TextView) findViewById(R.id.tv_btn01);

		btn02Text = (TextView) findViewById(R.id.tv_btn02);
		lifetimeImage = (ImageView) findViewById(R.id.iv_lifetime);
		// Language codes are compared exactly, and anything other than these two gets the cn
		// banner.
		if ("jn_JP".equals(LanguageUtil.getLanguage())) {
			lifetimeImage.setBackgroundResource(R.drawable.iv_lifetime_platinum_jp);
		} else if ("en_US".equals(LanguageUtil.getLanguage())) {
			lifetimeImage.setBackgroundResource(R.drawable.iv_lifetime_platinum_us);
		} else {
			lifetimeImage.setBackgroundResource(R.drawable.iv_lifetime_platinum_cn);
		}
		loadNextLevel();
	}

	@Override
	protected void initData() {
		// Relies on btn01Text, btn02Text and actionbarLeft having been bound by initListener and
		// initView.
		btn01Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.trackEvent(context, "040301");
				Intent intent = new Intent(LifetimePlatinumActivity.this, MemberGuideActivity.class);
				startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		btn02Text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.trackEvent(context, "040302");
				Intent intent = new Intent(LifetimePlatinumActivity.this, MileageAccountDetailActivity.class);
				startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		actionbarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭当前界面
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	private void animateMiles() {
		// qualifyingMap must hold UserQualifyingMiles and TotalQualifyingMiles as numeric strings,
		// with the user value an integer for Integer.valueOf. Progress is user × 100 / total, so
		// 30000 of 120000 gives 25. All three animators run for 1000ms, but only milesAnimation
		// has an update listener, which writes into milesText.
		milesText.setText(qualifyingMap.get("UserQualifyingMiles").toString());
		ValueAnimator progressAnimation = ValueAnimator.ofFloat(0, ((float) Float.valueOf(qualifyingMap.get("UserQualifyingMiles").toString()) * 100f) / Float.valueOf(qualifyingMap.get("TotalQualifyingMiles").toString()));
		ValueAnimator milesAnimation = ValueAnimator.ofInt(0, Integer.valueOf(qualifyingMap.get("UserQualifyingMiles").toString()));
		ValueAnimator progressDegreeAnimation = ValueAnimator
				.ofInt(0, 100);
		progressAnimation.setDuration(1000);
		milesAnimation.setDuration(1000);
		progressDegreeAnimation.setDuration(1000);
		milesAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				milesText.setText(animation.getAnimatedValue().toString());
			}
		});
		progressAnimation.start();
		milesAnimation.start();
		progressDegreeAnimation.start();
	}

	private void loadNextLevel() {
		// ConcurrentHashMap rejects null values, which is why a null member id or tier name is
		// replaced by an empty string.
		final Map<String, String> mapValue = new ConcurrentHashMap<>();
		if(userInfo == null) {
			userInfo = UserManager.getInstance().getUserInfo();
		}
		// With no user, no request is sent and the loading indicator is never shown.
		if(userInfo == null) {
			return;
		}
		mapValue.put("MemberId", userInfo.getmId() != null ? userInfo.getmId() : "");
		mapValue.put("primaryTierName", userInfo.getPrimaryTierName() != null ? userInfo.getPrimaryTierName() : "");
		mapValue.put("StartDate", "12/04/2015");
		mapValue.put("EndDate", "12/05/2015");
		showLoading();
		// The request runs on a new thread, and its result comes back through responseListener.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACAccount", "qryNextLevel", responseListener, "zh_CN", mapValue);
			}
		}).start();
	}

	/**
	 * 请求回调
	 */
	private WLResponseListener responseListener = new WLResponseListener() {

		@Override
		public void onFailure(WLFailResponse res) {
			// 如果请求失败，则记录错误并提示网络异常
			String errorStringOut = "error_code" + res.getErrorCode() + "error_msg" + res.getErrorMsg();
			Logger.log(errorStringOut);
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}

		@Override
		public void onSuccess(WLResponse response) {

			// 如果请求成功，则解析返回结果并通知界面更新
			String responseString = "请求成功:" + response.getResponseJSON().toString();
			Logger.log(responseString);

			JSONObject resJson = response.getResponseJSON();
			try {
				// Any status other than 200 is shown as server busy, and
				// hideLoading runs only from the handler.
				if (resJson.getInt("statusCode") == 200) {
					JSONObject object = resJson.getJSONObject("resp");
					// Success also needs resp.code to equal AppConstants.SUCCESS_CODE. The whole
					// resp object is parsed into qualifyingMap before the message is posted, so
					// the handler reads the filled map.
					if ((object.getString("code"))
							.equals(AppConstants.SUCCESS_CODE)) {
						qualifyingMap = JsonUtils.parseMap(object.toString());
						handler.sendEmptyMessage(MSG_SUCCESS);
					} else {
						handler.sendEmptyMessage(MSG_SERVER_BUSY);
					}
				} else {
					handler.sendEmptyMessage(MSG_SERVER_BUSY);
				}
			} catch (Exception e) {
				// JSON errors such as a missing key end as the server-busy toast, so the loading
				// indicator is still cleared.
				Logger.log(e.getMessage());
				handler.sendEmptyMessage(MSG_SERVER_BUSY);
			}
		}
	};

	@Override
	protected void initOther() {
		//pageName    页面
		pageName = "会员等级页面";
		// This second assignment overwrites the first, leaving pageName as "0402".
		pageName = "0402";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	public NBSTraceUnit _nbs_trace;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so base setup falls inside the traced span.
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
}
