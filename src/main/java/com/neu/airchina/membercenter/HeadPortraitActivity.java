/*
 * Shows the signed-in member's portrait and profile details, and offers links to card management
 * and logout. initListener sets the layout, reads the user from UserManager, binds the views, then
 * starts two asynchronous loads: the portrait through ImageLoader and the member-info request on a
 * background thread. The request listener stores the reply's "resp" object in responseJson and
 * posts a message code to responseHandler. On the UI thread, the handler either fills the text
 * fields or shows an error dialog that closes the page. The lifecycle overrides wrap their super
 * calls with tracing hooks.
 */
package com.neu.airchina.membercenter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.membercenter.cardcheck.CardInfoManageActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

// 头像页面
@NBSInstrumented
public class HeadPortraitActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Message codes handled by responseHandler; responseListener sends each of them.
	 */
	private final static int MSG_NETWORK_ERROR = 0, MSG_SERVER_BUSY = 2, MSG_SHOW_INFO = 3;
	public NBSTraceUnit traceUnit;
	/**
	 * Created during field initialisation, so it runs on the thread that builds the activity, the
	 * UI thread. hideLoading runs before the switch, so any message clears the loading indicator.
	 */
	private Handler responseHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideLoading();
			switch (msg.what) {
			case MSG_NETWORK_ERROR:
				// With no data to show, confirming the dialog leaves the page.
				DialogUtils.showDialog(context, resources.getString(R.string.tip_error_network), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						onBackPressed();
					}
				});
				break;
			case MSG_SERVER_BUSY:
				DialogUtils.showDialog(context, resources.getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						onBackPressed();
					}
				});
				break;
			case MSG_SHOW_INFO:
				try {
					// responseJson is assigned by the listener before MSG_SHOW_INFO is sent, so it
					// holds the reply when this runs.
					fillCardInfo(responseJson);
				} catch (JSONException e) {
				}
				break;
			}
		}
	};

	@Override
	protected void initView() {
		// Cached here because the handler's dialogs read their text from this field.
		resources = this.getResources();

		// 加载自定义actionBar
		View customView = actionBar.getCustomView();
		LinearLayout left_back = (LinearLayout) customView.findViewById(R.id.layout_actionbar_left);
		TextView titleView = (TextView) customView.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.title_activity_head_portrait);

		left_back.setVisibility(View.VISIBLE);
		// The back arrow goes through onBackPressed, so it gets the same transition-aware finish
		// as the hardware key.
		left_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initData() {

	}

	/**
	 * Views must be bound before the two loads start, because their callbacks write into
	 * portraitView and the EditTexts.
	 */
	@Override
	protected void initListener() {
		setContentView(R.layout.activity_head_portrait);
		userInfo = UserManager.getInstance().getUserInfo();
		initViews();
		loadHeadPortrait();
		loadMemberInfo();
	}

	private void initViews() {
		// Only the assigned views are touched later; the rest only get a background or a click
		// listener here.
		portraitView = (ImageView) findViewById(R.id.iv_mi_phone);// 头像
		((RelativeLayout) findViewById(R.id.rl_mi_face)).setBackgroundResource(R.drawable.personal_item_selector);
		cardLevelEdit = (EditText) findViewById(R.id.et_cardLevel);// 卡片
		chineseSurnameEdit = (EditText) findViewById(R.id.et_mi_chinese_xing);// 中文姓名
		surnameEdit = (EditText) findViewById(R.id.et_mi_surname);// 英文姓name
		givenNameEdit = (EditText) findViewById(R.id.et_mi_name);// 英文名
																	// given
																	// name
		birthdayEdit = (EditText) findViewById(R.id.et_mi_birthday);// 生日
		nationalityEdit = (EditText) findViewById(R.id.et_mi_nation);// 国籍
		findViewById(R.id.btn_loginout).setOnClickListener(this);// 退出登录
		findViewById(R.id.tv_card_manage).setOnClickListener(this);// 证件管理
	}

	/**
	 * 加载头像
	 */
	private void loadHeadPortrait() {
		// Without a head URL no load starts, and the view keeps whatever image the layout gives
		// it.
		if (StringUtils.isEmpty(userInfo.getHeadUrl())) return;
		// Placeholders cover an empty URI or a failed load; memory and disk caching let later
		// visits reuse the image without refetching.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.personphone_basic) 
				.showImageOnFail(R.drawable.personphone_basic) 
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		// The stored head URL is a path, which is appended to a fixed base address.
		ImageLoader.getInstance().loadImage("https://m.airline.example:9062" + userInfo.getHeadUrl(), options, new SimpleImageLoadingListener() {

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Zero-sized bitmaps are skipped. The transform runs in the callback, and only
				// setImageBitmap is posted to responseHandler so it runs on the thread that owns
				// the view.
				if (loadedImage != null && loadedImage.getHeight() != 0 && loadedImage.getWidth() != 0) {
					Bitmap b = BitmapUtils.transformBitmap(loadedImage);
					responseHandler.post(new Runnable() {

						@Override
						public void run() {
							portraitView.setImageBitmap(b);
						}
					});
				}
			}

			// Failures are ignored; the portrait stays as it was.
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}
		});
	}

	/**
	 * 加载个人信息
	 */
	private void loadMemberInfo() {
		// initListener already set userInfo; this re-reads it only if that gave null.
		if (userInfo == null) userInfo = UserManager.getInstance().getUserInfo();
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		// ConcurrentHashMap rejects null values, so a missing member id is sent as an empty
		// string.
		params.put("mId", userInfo.getmId() != null ? userInfo.getmId() : "");

		// The request runs off the UI thread; the result returns through responseListener, which
		// hands off to responseHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACMemberInfo", "qryMemberInfo", responseListener, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * Written on the listener's thread and read by the handler; it is set even when the reply code
	 * is not a success.
	 */
	private JSONObject responseJson;
	private WLResponseListener responseListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse result) {
			JSONObject responseJSON = result.getResponseJSON();
			// Data is shown only when both the HTTP status is 200 and resp.code equals
			// SUCCESS_CODE; any other reply counts as server busy.
			if (responseJSON.optInt("statusCode") == 200) {
				JSONObject res = responseJSON.optJSONObject("resp");
				responseJson = res;
				if (res.optString("code").equals(AppConstants.SUCCESS_CODE)) {
					responseHandler.sendEmptyMessage(MSG_SHOW_INFO);
				} else {
					responseHandler.sendEmptyMessage(MSG_SERVER_BUSY);
				}
			} else {
				responseHandler.sendEmptyMessage(MSG_SERVER_BUSY);
			}
		}

		@Override
		public void onFailure(WLFailResponse result) {
			// Transport failures get the network error dialog, not the server-busy one.
			responseHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};

	private UserInfo userInfo;
	private Resources resources;

	private ImageView portraitView;
	private EditText cardLevelEdit;
	private EditText chineseSurnameEdit;
	private EditText surnameEdit;
	private EditText givenNameEdit;
	private EditText birthdayEdit;
	private EditText nationalityEdit;

	/**
	 * Card level, English names, birthday and nationality come from the reply, but the Chinese
	 * name is built from the locally held userInfo as surname followed by given name.
	 */
	private void fillCardInfo(JSONObject root) throws JSONException {
		String cardLV = root.optString("cardLevelDesc");
		// For this language code, English level names are replaced by localized ones: "Gold"
		// becomes levelArray[2], "Junior" uses the child-card string, and any unlisted value such
		// as "Diamond" passes through unchanged. Indexes 0 to 4 mean the array needs at least five
		// entries.
		if ("jn_JP".equals(LanguageUtil.getLanguage())) {
			String[] levelArray = getResources().getStringArray(R.array.upgrade_card_level);
			cardLV = "Normal".equals(root.optString("cardLevelDesc")) ? levelArray[0]
					: "Silver".equals(root.optString("cardLevelDesc")) ? levelArray[1]
							: "Gold".equals(root.optString("cardLevelDesc")) ? levelArray[2]
									: "Platinum".equals(root.optString("cardLevelDesc")) ? levelArray[3]
											: "Lifetime Platinum".equals(root.optString("cardLevelDesc")) ? levelArray[4] 
													: "Junior".equals(root.optString("cardLevelDesc")) ? getResources().getString(R.string.pc_children_card)
															: root.optString("cardLevelDesc");
		}
		// In every other language, cardLV is the raw cardLevelDesc.
		cardLevelEdit.setText(cardLV);
		// 中文名
		chineseSurnameEdit.setText(userInfo.getCNLastName() + userInfo.getCNFirstName());
		// 英文姓
		surnameEdit.setText(root.optString("enLastName"));
		// 英文名
		givenNameEdit.setText(root.optString("enFirstName"));
		// 生日
		birthdayEdit.setText(root.optString("birthday"));
		// 国籍
		nationalityEdit.setText(root.optString("nationalityDesc"));
	}

	@Override
	protected void initOther() {
		// These are the page labels inherited from BaseActivity.
		pageName = "更多-会员信息页面";
		tcPageName = "0107";
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.tv_card_manage:// 证件管理
			EventTracker.trackEvent(context, "010201");
			// The page trail is prepended to, so the newest page comes first: a trail "X" becomes
			// "HeadPortraitActivityX".
			AppConfig.pageTrail = "HeadPortraitActivity"+ AppConfig.pageTrail;
			TCAgent.onEvent(context, "010201", "首页会员信息-证件管理");
			startActivity(new Intent(context, CardInfoManageActivity.class));
			break;
		case R.id.btn_loginout:// 退出登录
			EventTracker.trackEvent(context, "010202");
			// Logout only happens after the user confirms; the page then closes.
			DialogUtils.showConfirmDialog(context, getString(R.string.exit_current_account), new DialogUtils.DialogCallback() {
				@Override
				public void onConfirm() {
					UserManager.logout(context);
					onBackPressed();
				}
			});
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onBackPressed() {
		// On API 21 and above, finishAfterTransition lets an exit transition play before the
		// activity ends; older versions simply finish.
		if (Build.VERSION.SDK_INT >= 21) this.finishAfterTransition();
		else this.finish();
	}

	/**
	 * This and the following lifecycle overrides only bracket the super call with tracing hooks,
	 * so the base behaviour is unchanged.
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
