/*
 * Lets a member add a phone number by SMS check. The number is validated and sent a code, the
 * server checks the typed code, and only then is the member's phone updated. Three background
 * requests report through WLResponseListener callbacks, which post what codes to one Handler. That
 * handler hides the loading view, then starts the update, shows an error dialog, or on success
 * clears the stored user and sends the member to LoginActivity. phoneNumber is shared state: it is
 * set when a code is requested and reused by the check and the update. A 60-second countdown keeps
 * the code button disabled between requests.
 */
package com.neu.airchina.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AddPhoneNumberActivity extends BaseActivity implements
		View.OnClickListener {
	private Button identifyButton;
	private EditText phoneInput, codeInput;
	/**
	 * Set when a code is requested. verifyCode and requestUpdatePhone use this value, not the
	 * current input text, so editing the field afterwards has no effect until the next code
	 * request.
	 */
	private String phoneNumber;
	//程序所运行处于状态
	private final int msgUpdatePhone = 0;
	private final int msgError = 1;
	private final int msgSuccess = 2;
	private TextView titleView;
	public NBSTraceUnit traceUnit;

	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there whatever
	 * thread the listeners post from. Dialogs and the loading view are touched there.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Every message ends the current wait first. msgUpdatePhone then shows loading again
			// inside requestUpdatePhone.
			hideLoading();
			String info = null;
			switch (msg.what) {
			case msgUpdatePhone:
				requestUpdatePhone();
				break;
			case msgError:
				info = (String) msg.obj;
				// onFailure callbacks send an empty message, so obj is null here and the generic
				// network error text is shown.
				if (TextUtils.isEmpty(info)) {
					info = getString(R.string.tip_error_network);
				}

				DialogUtils.showDialog(context, info,
						getString(R.string.skip),
						getString(R.string.confirm), true, new DialogUtils.DialogCallback2() {

							@Override
							public void onConfirm() {
								// Confirm closes the screen without adding a number. Cancel leaves
								// the user on the form to try again.
								finish();
							}

							@Override
							public void onCancel() {

							}
						});
				break;

			case msgSuccess:
				info = (String) msg.obj;

				if (TextUtils.isEmpty(info)) {
					info = getString(R.string.SuccessfulPageTitle);
				}

				// The stored user is dropped as soon as the update succeeds, before the member
				// confirms the re-login dialog.
				UserManager.clearUser( context);
				DialogUtils.showOneButton(context, getString(R.string.relogin_text),
						getString(R.string.ok), false, new DialogUtils.DialogCallback() {

							@Override
							public void onConfirm() {
								// Leaves the success text in a shared static field, then starts
								// LoginActivity and closes this screen.
								AppConstants.modifyPhoneMsg = "修改手机号成功";
								startActivity(new Intent(context, LoginActivity.class));
								finish();
							}
						});
				break;
			default:
				break;
			}

		}
	};

	private WLResponseListener updatePhoneListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse response) {
			String info = null;
			Logger.log("请求成功："
					+ response.getResponseJSON().toString());
			JSONObject jsonObject = response.getResponseJSON();
			// Any statusCode other than "200" is reported to the handler as server busy.
			try {
				// 状态码=200为请求到了服务器
				if ("200".equals(jsonObject.getString("statusCode"))) {
					// msg is read before code is checked. A response without msg falls back to the
					// default text for its code.
					info = jsonObject.getJSONObject("resp").optString("msg");
					if ("00000000".equals(jsonObject.getJSONObject("resp")
							.getString("code"))) {
						if (TextUtils.isEmpty(info)) {
							info = getString(R.string.SuccessfulPageTitle);
						}
						//修改成功
						handler.obtainMessage(msgSuccess, info).sendToTarget();
					} else { // 服务器返回业务错误
						if (TextUtils.isEmpty(info)) {
							info = getString(R.string.tip_error_server_busy);
						}
						handler.obtainMessage(msgError, info).sendToTarget();
					}
				} else {
					handler.obtainMessage(msgError,
							getString(R.string.tip_error_server_busy))
							.sendToTarget();
				}
			} catch (JSONException e) {
				// A missing statusCode, resp or code throws JSONException and is reported the same
				// way as a non-200 status.
				e.printStackTrace();
				handler.obtainMessage(msgError,
						getString(R.string.tip_error_server_busy))
						.sendToTarget();
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {

			handler.sendEmptyMessage(msgError);
		}
	};

	@Override
	protected void initOther() {
		pageName = "\u624b\u673a\u9a8c\u8bc1-CRM\u65e0\u624b\u673a\u53f7\u7528\u6237\u8865\u5f55";
	}

	@Override
	protected void initView() {

		// 初始化actionbar
		View actionbarView = actionBar.getCustomView();
		titleView = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.title_tel_verify);

		LinearLayout actionbarLeft = ((LinearLayout) actionbarView
				.findViewById(R.id.layout_actionbar_left));
		LinearLayout actionbarRight = ((LinearLayout) actionbarView
				.findViewById(R.id.layout_actionbar_right));
		actionbarRight.setVisibility(View.GONE);
		actionbarLeft.setVisibility(View.VISIBLE);
		actionbarLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// 跳过按钮
		TextView yjfk = (TextView) actionbarView.findViewById(R.id.tv_right);
		yjfk.setVisibility(View.VISIBLE);
		yjfk.setText(R.string.skip);
		yjfk.setTextSize(14);
		// onClick handles this under tv_right, which only closes the screen.
		yjfk.setOnClickListener(this);

	}

	@Override
	protected void initListener() {

		// The layout is set here rather than in onCreate. initData uses the identifyButton found
		// below, so this hook has to run before initData.
		setContentView(R.layout.layout_add_phone_number);

		phoneInput = (EditText) findViewById(R.id.et_phone);
		codeInput = (EditText) findViewById(R.id.et_code);
		identifyButton = (Button) findViewById(R.id.btn_identify);

		final TextView addPhoneDesc = (TextView) findViewById(R.id.tv_desc);
		addPhoneDesc.setText(Html.fromHtml(
				getString(R.string.reminder)));
	}

	@Override
	protected void initData() {

		// 获取验证码
		identifyButton.setOnClickListener(this);
		// 确认
		findViewById(R.id.btn_confirm).setOnClickListener(this);
		findViewById(R.id.btn_bankcard_tel).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		switch (v.getId()) {
		case R.id.btn_bankcard_tel://电话
			// 日志使用ActionBar的TitleView中的title
			EventTracker.track(context,
					"0005",
					titleView.getText().toString());

			// 点击弹出提示框
			DialogUtils.showCallDialog(context);

			break;
		case R.id.tv_right://跳过
			finish();
			break;
		case R.id.btn_identify://获取验证码
			sendVerifyCode();
			break;
		case R.id.btn_confirm://确认
			verifyCode();
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 修改手机号
	 */
	private void requestUpdatePhone() {

		// Called from the handler on the main thread after a successful code check. The request
		// itself runs on a new thread.
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, Object> requestMap = new HashMap<String, Object>();

				// mId and userId come from the member that UserManager holds when the thread runs.
				UserInfo userInfo = UserManager.getInstance().getUserInfo();
				// 会员id
				requestMap.put("mId", userInfo.getmId());
				requestMap.put("userId", userInfo.getUserId());
				requestMap.put("type", "1");
				// 手机号
				requestMap.put("phoneId", "");
				requestMap.put("phone", phoneNumber);
				// The reply lands in updatePhoneListener, which decides between msgSuccess and
				// msgError.
				WlRequestHelper.request("ACMemberInfo", "updatePhoneOrMail",
						updatePhoneListener, TravelUtils.LanguageUtil.getLanguage(), requestMap);

			}

		}).start();

	}

	/**
	 * 验证验证码
	 */
	private WLResponseListener verifyCodeListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse response) {
			String info = null;
			JSONObject jsonObject = response.getResponseJSON();
			Logger.log(jsonObject == null ? "jsonObject = null"
					: jsonObject.toString());
			try {
				// 状态码 = 200,请求到了服务器
				if ("200".equals(jsonObject.getString("statusCode"))) {
					// 成功
					if (AppConstants.SUCCESS_CODE.equals(jsonObject.getJSONObject("resp")
							.getString("code"))) {// 验证码校验成功
						// Only this path moves on to the phone update, through the handler's
						// msgUpdatePhone case.
						handler.sendEmptyMessage(msgUpdatePhone);
					} else {// 服务器返回的错误信息
						// Unlike updatePhoneListener, this reads msg with getString. A failing
						// reply without msg therefore throws and ends as server busy, not as an
						// empty text.
						info = jsonObject.getJSONObject("resp").getString(
								"msg");
						if (TextUtils.isEmpty(info)) {
							info = getString(R.string.tip_error_server_busy);
						}
						handler.obtainMessage(msgError, info).sendToTarget();
					}
				} else {
					handler.obtainMessage(msgError,
							getString(R.string.tip_error_server_busy))
							.sendToTarget();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				handler.obtainMessage(msgError,
						getString(R.string.tip_error_server_busy))
						.sendToTarget();
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			handler.sendEmptyMessage(msgError);
		}
	};

	/**
	 * 验证验证码
	 */
	private void verifyCode() {
		// 判断手机号是否为空
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtil.show(context,
					getString(R.string.phone_error_));
			return;
		}
		// 获取验证码
		final String code = codeInput.getText().toString();
		// 判断验证码是否为空
		if (TextUtils.isEmpty(code)) {
			ToastUtil.show(context,
					getString(R.string.msg_valid_checkcode_is_null));
			return;
		}
		// sendVerifyCode stores the number even when it fails validation, so the stored value is
		// checked again here.
		if (!ValidateUtil.isValidPhone(phoneNumber)) {
			ToastUtil.show(
					context,
					getString(R.string.phone_error_));
			return;
		}

		// 校验短信验证码
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, Object> requestMap = new HashMap<String, Object>();
				// 手机号
				requestMap.put("phone", phoneNumber);
				// 验证码
				requestMap.put("vericode", code);
				// verifyCodeListener handles the result. Loading stays up until the handler
				// receives its message.
				WlRequestHelper.request("ACMemberInfo", "veriSmsCode",
						verifyCodeListener, TravelUtils.LanguageUtil.getLanguage(), requestMap);

			}

		}).start();

	}

	/**
	 * 发送验证短信
	 */
	private void sendVerifyCode() {
		// Trimmed so that surrounding spaces neither fail validation nor reach the server.
		phoneNumber = phoneInput.getText().toString().trim();

		if (!ValidateUtil.isValidPhone(phoneNumber)) {
			ToastUtil.show(
					context,
					getString(R.string.phone_error_));
			return;
		}
		// The button is disabled only after validation passes. The countdown below re-enables it.
		identifyButton.setClickable(false);

		// 请求短信验证码
		new Thread(new Runnable() {

			@Override
			public void run() {
				new Thread(new Runnable() {

					@Override
					public void run() {
						Map<String, Object> requestMap = new HashMap<String, Object>();
						// 手机号
						requestMap.put("phone", phoneNumber);
						requestMap.put("lang", TravelUtils.LanguageUtil.getLanguage());
						// 写死语言种类
						WlRequestHelper.request("ACVeriCode",
								"sendSMSVeriCode", new WLResponseListener() {

									// A failure shows the error dialog. onSuccess is empty, and
									// the countdown runs either way.
									@Override
									public void onFailure(WLFailResponse arg0) {
										handler.sendEmptyMessage(msgError);
									}

									@Override
									public void onSuccess(WLResponse arg0) {

									}
								}, "zh_CN", requestMap);

					}
				}).start();

			}

		}).start();

		// 60秒倒计时后可重新获取
		final Timer timer = new Timer();
		// The first tick runs at once, then one runs every second. Ticks show 60 down to 1 while
		// sec drops to 0. The tick at about 60 s resets the button text, re-enables the button and
		// cancels the timer. The count runs even if the SMS request fails.
		timer.schedule(new TimerTask() {
			int sec = 60;

			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// sec is only read and changed inside runOnUiThread, so the countdown
						// state is touched from the main thread alone.
						if (sec == 0) {
							identifyButton.setClickable(true);
							identifyButton.setText(R.string.get_checkcode);
							sec = 60;
							timer.cancel();
						} else {
							identifyButton.setText(String.format(
									getString(R.string.to_resend), sec));
							sec--;
						}
					}
				});
			}
		}, 0, 1000);

	}


@Override
protected void onCreate(Bundle savedInstanceState) {
	// No layout is set here; initListener sets the content view.
	NBSTraceEngine.startTracing(this.getClass().getName());

	super.onCreate(savedInstanceState);
	NBSAppInstrumentation.activityCreateEndIns();
}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each lifecycle override wraps the superclass call in the NBS agent's begin and end hooks.
	 * onStop only reports the stop.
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
