/*
 * Runs the settings screen: language choice, feature intro, update check, about, rating, privacy,
 * account security, logout, cache clearing, a push-message switch and a per-user travel-protection
 * switch kept in step with the backend. For travel protection, initListener first shows the
 * locally stored value and then calls queryTravelProtect; a user toggle calls changeTravelProtect.
 * Both run a WlRequestHelper request on a new thread and post a result code to messageHandler. On
 * the main thread the handler hides loading, sets the switch and writes the preference
 * "isTravelProtect" plus the user id. travelProtectSwitch exists only when a user is logged in,
 * and only then are those codes posted.
 */
package com.neu.airchina.settingactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.WelcomeActivity;
import com.neu.airchina.activity.privacy.PrivacyTypeActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppUpdateUtils;
import com.neu.airchina.common.CacheUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.settingactivity.safe.SafeSettingActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class MyCenterSettingActivity extends BaseActivity implements View.OnClickListener,
		SwitchButton.SwitchListener {

	/**
	 * Assigned only in the logged-in branch of initListener; handler cases 3, 4 and 5 dereference
	 * it, and their messages come only from requests that first return when no user id is present.
	 */
	private SwitchButton travelProtectSwitch;
	/**
	 * Kept as a field so the clear-cache dialog callback can reset the label after initListener
	 * has filled it.
	 */
	private TextView cacheSizeView;
	public NBSTraceUnit traceUnit;
	private final int flagOff = 0;//开关标记
	private final int flagOn = 1;
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs for every code, so the spinner from queryTravelProtect (codes 5 and 6) and from
			// the update check (codes 0 and 1) is cleared here.
			hideLoading();
			switch (msg.what) {
			// Code 0 comes from both onCheckFailed and onLatestVersion, so both show the dialog in
			// its no-new-version form with empty url and summary.
			case 0:
				if (!isFinishing())
					AppUpdateUtils.showUpdateDialog(context, false, "", "");
				break;
			case 1:
				// Map built in onNewVersion with exactly the keys "url" and "summary".
				Map<String, Object> map = (Map<String, Object>) msg.obj;
					if (!isFinishing())
						AppUpdateUtils.showUpdateDialog(context, true,
								StringUtil.valueOf(map.get("url")),
								StringUtil.valueOf(map.get("summary")));
				break;
			case 3:
				// Change accepted: the switch already shows what the user picked, so that state is
				// saved under "isTravelProtect" plus the user id, e.g. id "123" gives key
				// "isTravelProtect123".
				if (UserManager.getInstance().getUserInfo() != null)
					PreferenceUtils.putBoolean(context, "isTravelProtect"
							+ UserManager.getInstance().getUserInfo()
							.getUserId(), travelProtectSwitch
							.isChecked());
				break;
			case 4:
				// Detaching first means the reverting setChecked cannot reach onCheckedChanged and
				// start another change request.
				travelProtectSwitch
						.setOnCheckedChangeListener((SwitchButton.SwitchListener) null);
				//还原操作
				boolean isTravelProtect = travelProtectSwitch
						.isChecked();
				// The switch holds the rejected choice, so inverting it restores the old one: user
				// turned it on, isChecked is true, it is set back to false.
				travelProtectSwitch.setChecked(!isTravelProtect);//恢复为之前的，后台切换失败
				travelProtectSwitch.setOnCheckedChangeListener(MyCenterSettingActivity.this);

				if (UserManager.getInstance().getUserInfo() != null)
					PreferenceUtils.putBoolean(context, "isTravelProtect"
							+ UserManager.getInstance().getUserInfo()
							.getUserId(), travelProtectSwitch
							.isChecked());

				// The restored value is saved before the toast, so the preference matches the
				// switch after a failed change.
				ToastUtil.show(MyCenterSettingActivity.this, getString(R.string.request_fail),
						Toast.LENGTH_SHORT);
				break;
			case 5:
				//后台请求查询是否开启出行保护
				String str = (String) msg.obj;
				// Same detach and reattach as in code 4, so showing the server value cannot send
				// it back to the server.
				travelProtectSwitch
						.setOnCheckedChangeListener((SwitchButton.SwitchListener) null);
				// Only the exact string "1" turns the switch on; "0", the "0" substituted for an
				// empty flag, or any other text turns it off.
				if ("1".equals(str)) {
					travelProtectSwitch
							.setChecked(true);
				} else {
					travelProtectSwitch
							.setChecked(false);
				}
				travelProtectSwitch.setOnCheckedChangeListener(MyCenterSettingActivity.this);
				UserInfo userInfo = UserManager.getInstance().getUserInfo();
				// Returning instead of breaking has the same effect here, because nothing follows
				// the switch.
				if (userInfo == null) {
					return;
				}
				PreferenceUtils.putBoolean(context, "isTravelProtect"
						+ userInfo.getUserId(), travelProtectSwitch
						.isChecked());
				break;
			case 6 :
				// Code 6 is a failed query: the switch keeps the locally stored value shown by
				// initListener, and only a toast is shown.
				ToastUtil.show(MyCenterSettingActivity.this, getString(R.string.request_fail),
						Toast.LENGTH_SHORT);
				break;
			default:
				break;

			}
		}
	};

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		// Sets the title and the back button in the custom action bar; the back click reaches
		// onClick through layout_actionbar_left.
		View ab = actionBar.getCustomView();
		TextView tv = (TextView) ab.findViewById(R.id.tv_actionbar_title);
		tv.setText(getResources().getText(R.string.setting));
		LinearLayout leftBtn = (LinearLayout) ab.findViewById(R.id.layout_actionbar_left);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		// The content view is set here rather than in onCreate, so every findViewById below
		// depends on this line running first.
		setContentView(R.layout.layout_activity_mycenter_setting);
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		TextView selectLangTv = (TextView) findViewById(R.id.tv_select_language);//选择语言
		TextView version = (TextView) findViewById(R.id.tv_function_introduction);//功能介绍
		TextView newVersion = (TextView) findViewById(R.id.tv_new_version);//检查新版本
		TextView about = (TextView) findViewById(R.id.tv_about);//关于
		TextView safeSetting = (TextView) findViewById(R.id.tv_safe_settting);//账户安全
		LinearLayout logout = (LinearLayout) findViewById(R.id.ll_logout);
		SwitchButton sbMessage = (SwitchButton) findViewById(R.id.switchButton_message);
		selectLangTv.setOnClickListener(this);
		version.setOnClickListener(this);
		newVersion.setOnClickListener(this);
		about.setOnClickListener(this);
		safeSetting.setOnClickListener(this);
		logout.setOnClickListener(this);
		findViewById(R.id.tv_evaluate).setOnClickListener(this);
		findViewById(R.id.tv_privacy).setOnClickListener(this);
		//未登录情况
		if (userInfo == null) {
			findViewById(R.id.ll_logout).setVisibility(View.GONE);
			safeSetting.setVisibility(View.GONE);//隐藏账户安全
			findViewById(R.id.rl_travel_protect).setVisibility(View.GONE);
		} else {
			findViewById(R.id.rl_travel_protect)
					.setVisibility(View.VISIBLE);
			//出行保护按钮
			travelProtectSwitch = (SwitchButton)findViewById(R.id.switchButton_safeguard);
			// The listener is attached before the stored value is applied; the isTouched check in
			// onCheckedChanged keeps this setChecked from sending a change request.
			travelProtectSwitch.setOnCheckedChangeListener(this);
			//出行保护开关配置中读取
			boolean isTravelProtect = PreferenceUtils.getBoolean(context, "isTravelProtect"
					+ userInfo.getUserId(), false);
			// Stored value defaults to false for a user never seen before; the server answer in
			// code 5 later replaces it.
			travelProtectSwitch.setChecked(isTravelProtect);
			//加载时向后台请求一次，并把请求的值赋值给当前选项开关
			queryTravelProtect();
		}
		//接受消息推送控制开关
		sbMessage.setChecked(PreferenceUtils.getBoolean(context,
				"isMessageSwitchOn", true));
		//默认开关状态是开
		sbMessage.setOnCheckedChangeListener(this);
		//清除缓存按钮
		findViewById(R.id.ll_clear_cache)
				.setOnClickListener(this);
		cacheSizeView = (TextView) findViewById(R.id.tv_cache_size);
		// If the size lookup throws, the label keeps whatever text the layout gives it.
		try {
			cacheSizeView
					.setText(CacheUtils.getCacheSize(context));
		} catch (Exception e) {
		}

		String currentLang = TravelUtils.LanguageUtil.getLanguage();
		TextView tvLanguage = (TextView) findViewById(R.id.tv_language);
		// Only "zh", "en" and "jn" are mapped; any other code leaves the layout text unchanged.
		if ("zh".equals(currentLang)) {
			tvLanguage.setText("中文");
		} else if ("en".equals(currentLang)) {
			tvLanguage.setText("English");
		} else if ("jn".equals(currentLang)) {
			tvLanguage.setText("日本語");
		}

	}

	@Override
	protected void initOther() {
		pageName = "设置首页";
		tcPageName = "0517";
	}

	@Override
	public void onClick(View v) {
		// The enter and exit calls wrap every branch, including ids with no case.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.layout_actionbar_left:
			finish();
			break;
		case R.id.tv_evaluate://去评分;
			EventTracker.track(context, "051608");
			AppUpdateUtils.goToRate(context);
			break;
		case R.id.tv_select_language:
			//选择语言
			EventTracker.track(context, "051601");
			startActivity(new Intent(context, SelectLanguageActivity.class));
			break;
		case R.id.ll_logout:
			EventTracker.track(context, "051612");//注销跟踪
			// Logout happens only on confirm; the activity then finishes so the now hidden account
			// rows are not left on screen.
			DialogUtils.showExitDialog(context, getString(R.string.exit_current_account),
					new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							UserManager.logout(context);
							finish();
						}
					});
			break;
		case R.id.tv_safe_settting:
			//账号安全
			EventTracker.track(context, "051602");
			startActivity(new Intent(context, SafeSettingActivity.class));
			break;
		case R.id.tv_about:
			//关于
			EventTracker.track(context, "051610");
			startActivity(new Intent(context, AboutActivity.class));
			break;
		case R.id.tv_new_version:
			//检查新版本
			showLoading();
			AppUpdateUtils.checkVersion(context, new AppUpdateUtils.UpdateCallback() {
				@Override
				public void onCheckFailed() {
					messageHandler.sendEmptyMessage(0);
				}

				@Override
				public void onVersionList(List<Map<String, Object>> mapList) {

				}

				@Override
				public void onNewVersion(String appVersionUrl, String appVersion, String summary) {
					// Packs the new version's download URL and summary for handler case 1, which
					// reads them back by these keys.
					Map<String, Object> map = new HashMap<>();
					map.put("summary", summary);
					map.put("url", appVersionUrl);
					Message msg = Message.obtain();
					msg.obj = map;
					msg.what = 1;
					messageHandler.sendMessage(msg);
				}

				@Override
				public void onMessage(String message) {

				}

				@Override
				public void onLatestVersion() {
					messageHandler.sendEmptyMessage(0);
				}
			});
			break;
		case R.id.tv_function_introduction:
			//功能介绍
			EventTracker.track(context, "051605");
			Intent introIntent = new Intent(context, WelcomeActivity.class);
			introIntent.putExtra("tdPageName", "051703");
			startActivity(introIntent);
			break;
		case R.id.ll_clear_cache:
			EventTracker.track(context, "051611");
			DialogUtils.showConfirmDialog(context, getString(R.string.temporary_files_chat_log),
					new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							// 执行清除缓存的方法
							CacheUtils.clearCache(context);
							// The label is set to "0KB" directly rather than re-read through
							// CacheUtils.getCacheSize.
							cacheSizeView.setText("0KB");
						}
					});
			break;
		case R.id.tv_privacy:
			PrivacyTypeActivity.launch(MyCenterSettingActivity.this);
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 跳转登录页面
	 */
	private void navigateToLogin() {
		// loginFromPage is set before the login screen starts, so that screen can read which page
		// sent it.
		AppConstants.loginFromPage = "设置";
		startActivity(new Intent(this, LoginActivity.class));
	}

	//改变出行保护功能，开启或者关闭
	public void changeTravelProtect(boolean isSwitch) {
		// A missing user or an empty user id sends the user to login instead of making a request.
		if (UserManager.getInstance().getUserInfo() == null || StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
			navigateToLogin();
			return;
		}
		final Map<String, Object> paramsMap = new ConcurrentHashMap<>();//线程安全的
		paramsMap.put("userId", UserManager.getInstance().getUserInfo().getUserId());
		// true maps to "1" and false to "0", the same encoding queryTravelProtect reads back.
		paramsMap.put("flag", isSwitch ? "1" : "0");
		// The request runs on a new thread; its only way back to the UI is code 3 or 4 on
		// messageHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACActivity",
						"changeTravelProtect", new WLResponseListener() {
							@Override
							public void onSuccess(WLResponse response) {
								JSONObject jsonObject = response
										.getResponseJSON();
								// Success needs both statusCode 200 in the JSON and resp.code
								// equal to AppConstants.successCode; anything else, or onFailure,
								// posts code 4 and the switch is reverted.
								if (jsonObject
										.optInt("statusCode") == 200) {
									JSONObject resp = jsonObject
											.optJSONObject("resp");
									String code = resp.optString("code");
									if (AppConstants.successCode
											.equals(code)) {
										Message msg = messageHandler
												.obtainMessage(3);
										msg.sendToTarget();
									} else {
										messageHandler
												.obtainMessage(4)
												.sendToTarget();
									}
								} else {
									Message msg = messageHandler
											.obtainMessage(4);
									msg.sendToTarget();
								}
							}

							@Override
							public void onFailure(WLFailResponse response) {
								Message msg = messageHandler
										.obtainMessage(4);
								msg.sendToTarget();
							}
						}, "zh_CN", paramsMap);
			}
		}).start();
	}

	//是否开启出行保护服务
	public void queryTravelProtect() {
		// Unlike changeTravelProtect, a missing user or id returns silently, because this runs
		// from screen setup and not from a user action.
		if (UserManager.getInstance().getUserInfo() == null || StringUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
			return;
		}
		showLoading();
		final Map<String, Object> paramsMap = new ConcurrentHashMap<String, Object>();
		paramsMap.put("userId", UserManager.getInstance().getUserInfo().getUserId());
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACActivity",
						"queryTravelProtect", new WLResponseListener() {
							@Override
							public void onSuccess(WLResponse response) {
								JSONObject jsonObject = response
										.getResponseJSON();
								if (jsonObject
										.optInt("statusCode") == 200) {
									JSONObject resp = jsonObject
											.optJSONObject("resp");

									String code = resp.optString("code");
									if (AppConstants.successCode
											.equals(code)) {
										// An empty flag counts as "0", so handler case 5 turns the
										// switch off.
										String flag = StringUtils
												.isEmpty(resp
														.optString("flag")) ? "0"
												: resp.optString("flag");
										Message msg = messageHandler
												.obtainMessage(5, flag);
										msg.sendToTarget();
									} else {
										// A non-success code, a status other than 200, or
										// onFailure all post code 6, which keeps the local value.
										Message msg = messageHandler
												.obtainMessage(6);
										msg.sendToTarget();
									}
								} else {
									Message msg = messageHandler
											.obtainMessage(6);
									msg.sendToTarget();
								}
							}

							@Override
							public void onFailure(WLFailResponse response) {
								Message msg = messageHandler
										.obtainMessage(6);
								msg.sendToTarget();
							}
						}, "zh_CN", paramsMap);
			}
		}).start();
	}

	@Override
	public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
		switch (switchButton.getId()) {
		case R.id.switchButton_message://是否接受消息推送
			EventTracker.track(context, "051603");
			// Saves the new push-message state under the same key initListener reads, with no
			// server call.
			if (isChecked) {
				PreferenceUtils.putBoolean(context, "isMessageSwitchOn", true);
			} else {
				PreferenceUtils.putBoolean(context, "isMessageSwitchOn", false);
			}
			break;
		case R.id.switchButton_safeguard://出行保护开关
			EventTracker.track(context, "051604");
			// Tracking runs on every change, but only a change isTouched reports as user-made goes
			// on to changeTravelProtect; programmatic setChecked calls stop here.
			if (!switchButton.isTouched()) {
				return;
			}
			changeTravelProtect(isChecked);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and ends after it, so the traced span covers the
		// base class's creation work.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press, then leaves handling to the base class unchanged.
		NBSActionInstrumentation.onKeyDownAction(keyCode,
				this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// The begin and end calls surround super.onRestart so the recorded span covers exactly the
		// base class call.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// Same surrounding pattern as onRestart, for the resume step.
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// The started notice goes to the state monitor before super.onStart, and the end marker
		// after it.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// Reports the stop to the state monitor before the base class stops the activity.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
