/*
 * Runs a member registration form that collects names, credential, gender, birthday, phone,
 * password and email, checks them in a fixed order, builds a parameter map and sends it to the
 * remote "ACRegister"/"register" procedure on a background thread. Every network reply is turned
 * into a Handler message, and the main-thread handler then shows a toast, a conflict popup or a
 * success screen. One layout serves two modes: a domestic mode where the user texts a number to
 * get a code, and an abroad mode that swaps in a plain phone field and requires an email. The
 * isAbroad flag switches between them, and back navigation reverts to domestic unless the screen
 * was opened in abroad mode. With the "isMore" extra the same form instead completes an existing
 * user's profile, prefilled and partly locked from a UserInfo.
 */
package com.neu.airchina.register;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.support.v7.content.res.AppCompatResources;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.activity.information.MemberGuideActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ConfigService;
import com.neu.airchina.common.CryptoHelper;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.model.FinishMode;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.SwitchButton;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.airchina.ui.dialog.PickerDialog.OnPickerSelectListener;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class RegisterActivity extends RegisterBaseActivity
		implements OnClickListener, OnTouchListener, OnPickerSelectListener {
	/**
	 * Message codes for the handler below: MSG_REGISTER_RESULT carries the server's "resp" JSON in
	 * obj, and the bare value 103 is used elsewhere for a busy or unreadable server reply.
	 */
	private static final int MSG_REGISTER_RESULT = 0;
	private static final int MSG_SMS_SENT = 100;
	private static final int MSG_NETWORK_ERROR3 = 102;
	
	/**
	 * REQUEST_NATIONALITY is an activity-result code, while REQUEST_CREDENTIAL_TYPE and
	 * REQUEST_SEX are handed to PickerDialog and come back in onPickerSelected to tell which
	 * picker answered.
	 */
	private static final int REQUEST_NATIONALITY = 3000;
	private static final int REQUEST_CREDENTIAL_TYPE = 3001;
	private static final int REQUEST_SEX = 3002;
	/**
	 * Results of checkOnlineService: MSG_ONLINE_SERVICE opens the service screen, and
	 * MSG_UNLOGIN_NOT_SUPPORT shows an alert instead.
	 */
	private static final int MSG_UNLOGIN_NOT_SUPPORT = 34224;
	private static final int MSG_ONLINE_SERVICE = 34225;
	/**
	 * Checked only after every field check has passed, so an unchecked box blocks the submit even
	 * when all fields are valid.
	 */
	public CheckBox agreePrivacyBox; // 是否同意相关条款
	/**
	 * Kept after validation so that onRegisterSuccess can pass the encrypted value to
	 * UserManager.parseUser.
	 */
	private String password;
	public NBSTraceUnit _nbs_trace;

	private TextView titleView2;
	private TextView fillMoreInfoView;
	private TextView abroadView;
	private RelativeLayout nationalityLayout;
	private TextView nationalityView;
	private EditText enLastNameEdit;
	private EditText enFirstNameEdit;
	private LinearLayout cnLastNameLayout;
	private EditText cnLastNameEdit;
	private LinearLayout cnFirstNameLayout;
	private EditText cnFirstNameEdit;
	private RelativeLayout cardTypeLayout;
	private TextView cardTypeView;
	/**
	 * Credential rows and display names for HK, MO and TW, filled by loadCredentialLists; each
	 * names list is extracted from its maps list, so index i means the same credential in both.
	 */
	private List<Map<String, Object>> hkCredentials, moCredentials, twCredentials;
    private List<String> hkCredentialNames, moCredentialNames, twCredentialNames;
	private String[] sexTypes;
	private Context context;

	private View invitationCodeLayout;
	private EditText invitationCodeEdit;
	private EditText cardNoEdit;
	private RelativeLayout sexLayout;
	private TextView sexView;
	private TextView birthdayView;
	private RelativeLayout phoneLayout;
	private EditText phoneEdit;
	private Button sendCodeButton;
	private EditText identifyCodeEdit;
	private EditText mailEdit;
	private EditText passwordEdit;
	private EditText rePasswordEdit;
	private Button submitButton;
	/**
	 * isMore is profile-completion mode and isAbroad the current mode; isAbroadLogin records that
	 * the screen opened in abroad mode, which makes the mode fixed so back navigation does not
	 * revert it.
	 */
	private boolean isMore = false;
	private boolean isAbroad = false;
	private boolean isAbroadLogin;
	private boolean fromSplash;

	/**
	 * Starts as "CN" and is replaced by the nationality picker result or by the user's stored
	 * nationality; it chooses the credential list and the Chinese-name rows, and decides whether
	 * the ID card checks apply.
	 */
	private String nationalityCode = "CN";
	private LinearLayout identifyCodeLayout;
	private LinearLayout phoneInputLayout;
	private EditText phone2Edit;
	private String email;
	private SwitchButton emailSwitch;
	private SwitchButton smsSwitch;
	private View languageRadioGroup;
	private View cnRadio;
	private View enRadio;

	/**
	 * Index into the sexTypes array; at submit 0 becomes "M" and any other value "F".
	 */
	private int sexIndex = 0;
	/**
	 * Position in the current nationality's credential list. Index 0 is what the 18-character
	 * birthday autofill and the ID card checks test for, and they run only when the nationality is
	 * not TW, MO or HK.
	 */
	private int credentialIndex = 0;
	/**
	 * The list last shown in the credential picker, so that onPickerSelected can turn the chosen
	 * index back into a label.
	 */
	private List<String> currentCredentialNames = new ArrayList<>();
	private List<String> cnCredentialNames = new ArrayList<>();
	private List<Map<String, Object>> cnCredentialMaps = new ArrayList<>();
	private List<String> otherCredentialNames = new ArrayList<>();
	private List<Map<String, Object>> otherCredentialMapsList = new ArrayList<>();
	/**
	 * Full credential table, used to find the default "C" label and, in isMore mode, the name of
	 * the stored credential type.
	 */
	private List<Map<String, Object>> credentials = new ArrayList<>();
	private ArrayList<String> sexTypeList = new ArrayList<String>();
	/**
	 * Seconds shown on the resend button; the countdown counts it down and sets it back to 60 when
	 * it reaches 0.
	 */
	int secondsLeft = 60;
	/**
	 * Filled by RegisterSubmitListener and read on the background thread started by
	 * submitRegister; it is cleared before each fill.
	 */
	private Map<String, Object> submitParams = new HashMap<String, Object>();

	private UserInfo userInfo;
	/**
	 * MSG_FOREIGN_SUCCESS opens the abroad success screen, and MSG_ERROR_TEXT toasts the String
	 * carried in obj.
	 */
	private final int MSG_FOREIGN_SUCCESS = 200;
	private final int MSG_ERROR_TEXT = 500;//直接显示文本
	/**
	 * Set true when a request starts and back to false in either callback; showConfirmDialog shows
	 * nothing while it is true, so a second confirm cannot start while a request is running.
	 */
	private boolean submitting = false;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Every message hides the loading indicator first, so each reply path, success or error,
		// ends the spinner that submitRegister or the resend button showed.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			hideLoading();
			switch (msg.what) {
			case MSG_REGISTER_RESULT:
				JSONObject json = (JSONObject) msg.obj;
				try {
					int code = json.getInt("code");
					// The server's "code" decides the outcome: 0 is success, and the other listed
					// codes lead to toasts, popups or dialogs.
					switch (code) {
					case 0:// success
						if (isAbroad) {
							EventTracker.track(context, "211022");
						} else {
							EventTracker.track(context, "200024");
						}
						onRegisterSuccess(json);
						break;
					// These codes toast the server's own "msg" and record it in the failure event
					// for the current mode.
					case 1:
					case 21:
					case 4020004:
					case 4030001:
						String msg1 = json.getString("msg");
						ToastUtil.showToast(context, msg1);
						if (isAbroad) {
							EventTracker.track(context, "211025", msg1);
						} else {
							EventTracker.track(context, "200027", msg1);
						}
						break;
					// Conflict codes map to showResultDialog subjects: 4020021→0, 4020022→1,
					// 4020025→3, 4020030→4, 4020031→5, 4020032→2. Subjects 4, 5 and 2 also receive
					// the whole resp serialized to a string, which resendVerifyMail later parses
					// for "email" and "userId".
					case 4020021:
						showResultDialog(0, null);
						break;
					case 4020022:
						showResultDialog(1, null);
						break;
					case 4020025:
						showResultDialog(3, null);
						break;
					case 4020030:
						showResultDialog(4, json instanceof JSONObject
								? NBSJSONObjectInstrumentation.toString((JSONObject) json)
								: json.toString());
						break;
					case 4020031:
						showResultDialog(5, json instanceof JSONObject
								? NBSJSONObjectInstrumentation.toString((JSONObject) json)
								: json.toString());
						break;
					case 4020032:
						showResultDialog(2, json instanceof JSONObject
								?NBSJSONObjectInstrumentation.toString((JSONObject) json)
								: json.toString());
						break;
					// A rejected invitation code shows a tip, and confirming it moves focus back
					// to the invitation field.
					case 4030031:// 邀请码无效
                        DialogUtils.showTip(RegisterActivity.this, getString(R.string.invitation_code_error), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                invitationCodeEdit.requestFocus();
                            }
                        });
                        break;
					// Any other code shows the server's "msg" in an alert, or the generic
					// register_error text when that message is empty.
					default:
						String message = json.getString("msg");
						if (StringUtils.isEmpty(message)) {
							message = getString(R.string.register_error);
						}
						DialogUtils.showAlert(context, message);
						break;
					}
				} catch (JSONException e) {
					// Reached when "code" or a required "msg" is missing from the reply; the user
					// still gets a generic failure toast.
					ToastUtil.showToast(context, getString(R.string.register_error));
				}
				break;
			case MSG_UNLOGIN_NOT_SUPPORT:
                DialogUtils.showAlert(context, getString(R.string.unlogin_not_support));
				break;
			// Sets AppConstants.onlineServiceName before launching OnlineServiceActivity, so that
			// screen can read the entry point from it.
			case MSG_ONLINE_SERVICE:
                EventTracker.track(context, "051607");
                AppConstants.onlineServiceName = "我-在线客服";
                EventTracker.track(context, "010203", "注册");
                Intent intentToOnlineService = new Intent(context, OnlineServiceActivity.class);
                startActivity(intentToOnlineService);
                break;
			case MSG_ERROR_TEXT:
				ToastUtil.showToast(context, msg.obj.toString());
				break;
			// Confirms the SMS and then starts the one-second resend countdown on sendCodeButton.
			case MSG_SMS_SENT:
                ToastUtil.showToast(context, getString(R.string.sms_send_success));
                startResendCountdown();
                break;
			case MSG_NETWORK_ERROR3:
                ToastUtil.showToast(context, getString(R.string.tip_error_network));
                break;
			case MSG_FOREIGN_SUCCESS:
				openForeignSuccess();
				break;
			// Sent when the register or resend reply is not successful with status 200, or when
			// its JSON cannot be read.
			case 103:
                ToastUtil.showToast(context, getString(R.string.tip_error_server_busy));
                break;
			default:
				break;
			}
		};
	};

	/**
	 * Binds most of the form. The action-bar right button opens online service; setContentView
	 * must run before the findViewById calls that follow it. The method then reads the mode
	 * extras, applies the isMore or abroad layout, picks the default credential label and builds
	 * the privacy link text. fillUserInfo is called only after every view is bound, because it
	 * writes into those views.
	 */
	@Override
	protected void initListener() {
		//初始化标题的监听器(有服务的)
		View actionbar = actionBar.getCustomView();
		View rightContainer = actionbar.findViewById(R.id.layout_actionbar_right);
		ImageView rightImage = (ImageView) actionbar.findViewById(R.id.iv_actionbar_right);
		rightImage.setImageResource(R.drawable.icon_white_kf);
		rightContainer.setVisibility(View.VISIBLE);
		rightContainer.setOnClickListener(this);
		//加载布局
		setContentView(R.layout.layout_activity_register);
		//找到checkBox
		agreePrivacyBox = (CheckBox)findViewById(R.id.cb_registh_again_privacy);
		//转圈关闭
		dismissProgress();
		//加载证件信息
		loadCredentialLists();
		// Extras choose the mode: "isMore" for profile completion, "splash" for how success and
		// return-home navigate, "isAbroad_login" for starting and staying in abroad mode.
		Intent intent = getIntent();
		isMore = intent.getBooleanExtra("isMore", false);
		fromSplash = intent.getBooleanExtra("splash", false);
		isAbroadLogin = intent.getBooleanExtra("isAbroad_login", false);
		isAbroad = isAbroadLogin;
		invitationCodeLayout = findViewById(R.id.ll_regist_invitation);
		invitationCodeEdit = (EditText) findViewById(R.id.et_invitation_code);

		// In profile mode the user being completed arrives as a serialized "user" extra, and the
		// title changes to the personal-settings text.
		if (isMore) {
			userInfo = (UserInfo) intent.getSerializableExtra("user");
			titleView2.setText(getString(R.string.title_personal_set));
		}
		fillMoreInfoView = (TextView) findViewById(R.id.tv_fill_more_info);
		abroadView = (TextView) findViewById(R.id.tv_abroad);
		// The invitation row is hidden in both branches, but in register mode an "invitation_code"
		// extra still fills the field, and submit sends any non-empty code.
		if (!isMore) {
			fillMoreInfoView.setVisibility(View.GONE);
			invitationCodeLayout.setVisibility(View.GONE);
			if (intent.hasExtra("invitation_code")) {
				invitationCodeEdit.setText(intent.getStringExtra("invitation_code"));
			}
		} else {
			abroadView.setVisibility(View.GONE);
			invitationCodeLayout.setVisibility(View.GONE);
		}

		nationalityLayout = (RelativeLayout) findViewById(R.id.rl_nationality);
		nationalityView = (TextView) findViewById(R.id.tv_nationality);

		enLastNameEdit = (EditText) findViewById(R.id.et_en_lastname);
		enFirstNameEdit = (EditText) findViewById(R.id.et_en_firstname);

		cnLastNameLayout = (LinearLayout) findViewById(R.id.li_lastname_cn);
		cnLastNameEdit = (EditText) findViewById(R.id.et_cn_lastname);

		cnFirstNameLayout = (LinearLayout) findViewById(R.id.li_firstname_cn);
		cnFirstNameEdit = (EditText) findViewById(R.id.et_cn_firstname);

		cardTypeLayout = (RelativeLayout) findViewById(R.id.rl_card_type);
		cardTypeView = (TextView) findViewById(R.id.tv_card_type);

		cardNoEdit = (EditText) findViewById(R.id.et_card_no);

		sexLayout = (RelativeLayout) findViewById(R.id.rl_sex);
		sexView = (TextView) findViewById(R.id.tv_sex);

		birthdayView = (TextView) findViewById(R.id.tv_birthday);

		phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
		phoneInputLayout = (LinearLayout) findViewById(R.id.ll_phone);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		phone2Edit = (EditText) findViewById(R.id.et_phone2);
		// Both phone fields share onTouch, which shows the one-time phone tip.
		phoneEdit.setOnTouchListener(this);
		phone2Edit.setOnTouchListener(this);

		sendCodeButton = (Button) findViewById(R.id.btn_identify);

		identifyCodeEdit = (EditText) findViewById(R.id.et_identify);
		identifyCodeLayout = (LinearLayout) findViewById(R.id.ll_identify);

		emailSwitch = (SwitchButton) findViewById(R.id.switchButton_email);
		smsSwitch = (SwitchButton) findViewById(R.id.switchButton_sms);
		languageRadioGroup = findViewById(R.id.rg_goup);
		cnRadio = findViewById(R.id.rbtn_cn);
		enRadio = findViewById(R.id.rbtn_en);
		// Chinese starts selected; the group click toggles the two radios, and cnRadio's state
		// later picks "zh_CN" or "en_US" for langDesc.
		cnRadio.setSelected(true);

		mailEdit = (EditText) findViewById(R.id.et_mail);

		passwordEdit = (EditText) findViewById(R.id.et_password);

		rePasswordEdit = (EditText) findViewById(R.id.et_re_password);

		submitButton = (Button) findViewById(R.id.btn_register);

		// sexTypes is copied into sexTypeList in the same order, so picker index, sexIndex and
		// array index all agree.
		sexTypes = getResources().getStringArray(R.array.sexTypes);

		credentials = AirportManager.getInstance(context).getCredentials();

		for (int i = 0; i < sexTypes.length; i++) {
			sexTypeList.add(sexTypes[i]);
		}

		if (isMore) {
			fillUserInfo();
		}
		// Opening straight in abroad mode applies the abroad layout now; otherwise the domestic
		// layout from the XML stays.
		if (isAbroad) {
			EventTracker.track(context, "211002");
			showAbroadMode();
		} else {
			EventTracker.track(context, "200002");
		}

		// Unless fillUserInfo locked the label, the default is the name of the "C" credential.
		// credentialIndex stays 0, the index the ID card checks test for.
		if (credentials != null && credentials.size() >= 1 && cardTypeView.isEnabled()) {
			for (int i = 0; i < credentials.size(); i++) {
				Map<String, Object> map = credentials.get(i);
				if ("C".equals(StringUtil.asString(map.get("credentialId")))) {
					cardTypeView.setText(StringUtil.asString(map.get("credentialType")));
					break;
				}
			}
		}
		// The second link ends with the locale tag with underscores removed and lowercased, so a
		// tag "zh_CN" adds "zhcn".
		String privacyDesc = String.format(getString(R.string.login_pri), "http://local_url_for_app",
				"https://m.carrier.example/ac/c/invoke/privacy@pg" + TravelUtils.LanguageUtil.getLocaleTag().replace("_", "").toLowerCase());
		// Taps on any link open MemberGuideActivity, whatever URL is passed in.
		AlertDialogManager.getInstance().setPrivacyListener(new AlertDialogManager.PrivacyListener() {
			@Override
			public void onLinkClick(String privacyUrl) {
				startActivity(new Intent(context, MemberGuideActivity.class));
			}
		});
		AlertDialogManager.getInstance().setLinkText(this,
				(TextView) findViewById(R.id.tv_baby_registh_again_privacy), privacyDesc, true, true);
	}


	/**
	 * Reads a cached JSON preference and returns its "android_content_" + language code entry,
	 * such as "android_content_en" for "en". The privacy_dialog_content resource is returned when
	 * the preference is empty, the entry is missing or empty, or the JSON does not parse.
	 */
	private String getPrivacyDialogContent() {
		String content = PreferenceUtils.getString(context, "pref_agree_privacy_clause_dialog_info", "");
		if (StringUtils.isEmpty(content)) {
			return getString(R.string.privacy_dialog_content);
		} else {
			try {
				JSONObject json = NBSJSONObjectInstrumentation.init(content);
				content = json.optString("android_content_" + TravelUtils.LanguageUtil.getLanguageCode());
				if (StringUtils.isEmpty(content)) {
					return getString(R.string.privacy_dialog_content);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return getString(R.string.privacy_dialog_content);
			}
		}
		return content;
	}

	/**
	 * Switches to abroad mode: it hides the mode link, the SMS phone row and the code row, shows
	 * the plain phone input and clears the invitation code, so submit then leaves out
	 * invitationCode.
	 */
	private void showAbroadMode() {
		abroadView.setVisibility(View.GONE);
		phoneLayout.setVisibility(View.GONE);
		identifyCodeLayout.setVisibility(View.GONE);
		phoneInputLayout.setVisibility(View.VISIBLE);
		titleView2.setText(getString(R.string.RegisterOutPageTitle));
		invitationCodeLayout.setVisibility(View.GONE);
		invitationCodeEdit.setText("");
	}

	/**
	 * Sets context and the action bar. The right container is hidden here, and initListener later
	 * shows the same container with the service icon.
	 */
	@Override
	protected void initView() {
		super.initView();
		context = this;

		View actionbar = actionBar.getCustomView();
		LinearLayout returnBtn = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
		titleView2 = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);
		if (isMore) {
			titleView2.setText(getString(R.string.title_fill_more_info));
		} else {
			titleView2.setText(getString(R.string.title_register));
		}
		titleView2.setVisibility(View.VISIBLE);
		returnBtn.setVisibility(View.VISIBLE);

		LinearLayout right2 = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_right);
		right2.setVisibility(View.INVISIBLE);
		ImageView iv = (ImageView) actionbar.findViewById(R.id.iv_actionbar_right);
		iv.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_home_phone));

		// In abroad mode entered from the link, back restores the domestic layout and moves the
		// analytics page from 0902B to 0902A; in any other case the screen finishes. onBackPressed
		// repeats the same logic.
		returnBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (isAbroad && !isAbroadLogin) {
					isAbroad = !isAbroad;
					abroadView.setText(R.string.tv_overseas_users);
					abroadView.setVisibility(View.VISIBLE);
					phoneLayout.setVisibility(View.VISIBLE);
					identifyCodeLayout.setVisibility(View.VISIBLE);
					phoneInputLayout.setVisibility(View.GONE);
					titleView2.setText(getString(R.string.title_register));
					invitationCodeLayout.setVisibility(View.GONE);
					TCAgent.onPageEnd(context, "0902B");
					tcPageName = "0902A";
					TCAgent.onPageStart(context, tcPageName);
				} else {
					finish();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * Wires focus analytics, the Chinese-to-pinyin fill, English name cleanup, the ID-to-birthday
	 * autofill and the pickers.
	 */
	@Override
	protected void initData() {
		mailEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					if (isAbroad) {
						EventTracker.track(context, "211018");
					} else {
						EventTracker.track(context, "200020");
					}
				}
			}
		});
		rePasswordEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					if (isAbroad) {
						EventTracker.track(context, "211017");
					} else {
						EventTracker.track(context, "200019");
					}
				}
			}
		});
		passwordEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					if (isAbroad) {
						EventTracker.track(context, "211016");
					} else {
						EventTracker.track(context, "200018");
					}
				}
			}
		});
		identifyCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					EventTracker.track(context, "200017");
				}
			}
		});
		phoneEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					EventTracker.track(context, "200011");
				}
			}
		});
		phone2Edit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					EventTracker.track(context, "211012");
				}
			}
		});
		// The focus event code depends on mode; on losing focus a valid Chinese last name is
		// turned into uppercase pinyin and written into the English last name, replacing what was
		// there.
		cnLastNameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					if (isAbroad) {
						EventTracker.track(context, "211006");

					} else {
						EventTracker.track(context, "200006");

					}
				} else {
					String lastName = cnLastNameEdit.getText().toString();
					if (AddressFormatter.isChineseName(lastName)) {
						String enlastNamepinyin = PinyinUtils.toPinyin(lastName);
						enLastNameEdit.setText(enlastNamepinyin.toUpperCase());
					}
				}
			}
		});

		// Keeps only Chinese input by putting back the last accepted text. That setText runs this
		// watcher again with lastText, which is empty or Chinese and so accepted, so the loop
		// stops after one pass. For example, typing "a" after "王" is undone back to "王".
		cnLastNameEdit.addTextChangedListener(new TextWatcher() {
			private String lastText = "";

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String lastName = s.toString();
				if (!StringUtils.isEmpty(lastName)) {
					if (!AddressFormatter.isChineseName(lastName)) {
						cnLastNameEdit.setText(lastText);
						cnLastNameEdit.setSelection(lastText.length());
						return;
					}
				}
				lastText = lastName;
			}
		});

		cnFirstNameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					if (isAbroad) {
						EventTracker.track(context, "211007");
					} else {
						EventTracker.track(context, "200007");
					}
				} else {
					String firstName = cnFirstNameEdit.getText().toString();
					if (AddressFormatter.isChineseName(firstName)) {
						String enfirstNamepinyin = PinyinUtils.toPinyin(firstName);
						enFirstNameEdit.setText(enfirstNamepinyin.toUpperCase());
						// Unlike the last-name handler, this one also moves the cursor to the end
						// of the generated pinyin.
						enFirstNameEdit.setSelection(enfirstNamepinyin.length());
					}
				}

			}
		});
		cnFirstNameEdit.addTextChangedListener(new TextWatcher() {
			private String lastText = "";

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String firstName = s.toString();
				if (!StringUtils.isEmpty(firstName)) {
					if (!AddressFormatter.isChineseName(firstName)) {
						cnFirstNameEdit.setText(lastText);
						cnFirstNameEdit.setSelection(lastText.length());
						return;
					}
				}
				lastText = firstName;
			}

		});
		cardNoEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					if (isAbroad) {
						EventTracker.track(context, "211009");
					} else {
						EventTracker.track(context, "200009");
					}
				}
			}
		});
		// On losing focus, spaces are removed and the text is uppercased, so "van der" becomes
		// "VANDER".
		enFirstNameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) {
					String firstName = enFirstNameEdit.getText().toString().replace(" ", "");
					enFirstNameEdit.setText(firstName.toUpperCase());
				} else {
					if (isAbroad) {
						EventTracker.track(context, "211005");
					} else {
						EventTracker.track(context, "200005");
					}
				}
			}
		});

		enLastNameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) {
					String lastName = enLastNameEdit.getText().toString().replace(" ", "");
					enLastNameEdit.setText(lastName.toUpperCase());
				} else {
					if (isAbroad) {
						EventTracker.track(context, "211004");
					} else {
						EventTracker.track(context, "200004");
					}
				}
			}
		});

		// Fills the birthday from an 18-character ID, but only for credential index 0 and a
		// nationality other than TW, MO or HK.
		cardNoEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (credentialIndex != 0 || nationalityCode.equals("TW") || nationalityCode.equals("MO")
						|| nationalityCode.equals("HK")) {
					return;
				}
				String id = s.toString();
				// Characters 6–9, 10–11 and 12–13 become YYYY-MM-DD, provided the first 14 are
				// digits. Any other length clears the birthday, which also erases a date picked
				// earlier.
				if (id.length() == 18) {
					// match birthday
					if (isDigitsOnly(id.substring(0, 14))) {
						String year = id.substring(6, 10);
						String month = id.substring(10, 12);
						String day = id.substring(12, 14);
						birthdayView.setText(year + "-" + month + "-" + day);
					}
				} else {
					birthdayView.setText("");
					birthdayView.requestLayout();
				}
			}
		});

		// Opens a date picker bound to birthdayView that starts at the current birthday text or,
		// when that is empty, at January 1 thirty years before the current year.
		birthdayView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (isAbroad) {
					EventTracker.track(context, "211011");
				}
				hideKeyboard();
				DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(context);
				datePickerDialog2.setTitle(getString(R.string.choose_birthday));
				datePickerDialog2.bindView(birthdayView);
				String birthdayStr = birthdayView.getText().toString();
				if (!StringUtils.isEmpty(birthdayStr)) {
					datePickerDialog2.setDate(birthdayStr);
				} else {
					int thirtiesYear = Calendar.getInstance().get(Calendar.YEAR) - 30;
					datePickerDialog2.setDate(thirtiesYear + "-01-01");
				}
				datePickerDialog2.show((View) birthdayView);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		findViewById(R.id.iv_register_invitation)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						DialogUtils.showTitledAlert(RegisterActivity.this,
								getString(R.string.invitation_dialog_hint),
								getString(R.string.tips));
						NBSActionInstrumentation.onClickEventExit();
					}
				});

		nationalityLayout.setOnClickListener(new NationalityClickListener());

		// The sex picker gets a copy of sexTypeList and preselects sexIndex.
		sexLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (isAbroad) {
					EventTracker.track(context, "211010");
				} else {
					EventTracker.track(context, "200010");
				}
				showPicker(v, getString(R.string.tv_select_sextype), new ArrayList<>(sexTypeList),
						REQUEST_SEX, sexIndex);
				NBSActionInstrumentation.onClickEventExit();
			}

		});

		// When fillUserInfo has locked the label, a tap only records the event. Otherwise the list
		// for the current nationality is shown and kept in currentCredentialNames, so the picked
		// index maps back to a label.
		cardTypeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (isAbroad) {
					EventTracker.track(context, "211008");
				} else {
					EventTracker.track(context, "200008");
				}
				if (!cardTypeView.isEnabled()) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (nationalityCode.equals("CN")) {
					currentCredentialNames = cnCredentialNames;
				} else if (nationalityCode.equals("HK")) {
					currentCredentialNames = hkCredentialNames;
				} else if (nationalityCode.equals("MO")) {
					currentCredentialNames = moCredentialNames;
				} else if (nationalityCode.equals("TW")) {
					currentCredentialNames = twCredentialNames;
				} else {
					currentCredentialNames = otherCredentialNames;
				}
				showPicker(v, getString(R.string.tv_select_credentialtype), currentCredentialNames,
						REQUEST_CREDENTIAL_TYPE, credentialIndex);
				NBSActionInstrumentation.onClickEventExit();
			}

		});

		sendCodeButton.setOnClickListener(new VerifyCodeClickListener());

		submitButton.setOnClickListener(new RegisterSubmitListener());

		// Only switches from domestic to abroad; the way back is the back button or the action
		// bar.
		abroadView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (!isAbroad) {
					isAbroad = !isAbroad;
					showAbroadMode();
					TCAgent.onPageEnd(context, "0902A");
					tcPageName = "0902B";
					TCAgent.onPageStart(context, tcPageName);
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// The whole group acts as one toggle: each click swaps which radio is selected.
		languageRadioGroup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (cnRadio.isSelected()) {
					cnRadio.setSelected(false);
					enRadio.setSelected(true);
				} else {
					cnRadio.setSelected(true);
					enRadio.setSelected(false);
				}
				NBSActionInstrumentation.onClickEventExit();
			}

		});

	}

	/**
	 * The pattern "[0-9]*" also matches an empty string, so "" returns true.
	 */
	public boolean isDigitsOnly(String id) {
		String regex = "[0-9]*";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(id);
		if (!m.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * Same revert as the action-bar back button: it leaves abroad mode only when that mode was
	 * entered with the link.
	 */
	@Override
	public void onBackPressed() {
		if (isAbroad && !isAbroadLogin) {
			isAbroad = !isAbroad;
			abroadView.setText(R.string.tv_overseas_users);
			abroadView.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.VISIBLE);
			identifyCodeLayout.setVisibility(View.VISIBLE);
			phoneInputLayout.setVisibility(View.GONE);
			titleView2.setText(getString(R.string.title_register));
			invitationCodeLayout.setVisibility(View.GONE);
			TCAgent.onPageEnd(context, "0902B");
			tcPageName = "0902A";
			TCAgent.onPageStart(context, tcPageName);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * A Timer ticks every second starting at once, and each tick runs on the UI thread. Ticks show
	 * 60 down to 1, and the tick at 60 seconds re-enables the button, resets the counter and
	 * cancels the timer. The counter is a field, so countdowns running at the same time would
	 * share it.
	 */
	private void startResendCountdown() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (secondsLeft == 0) {
							sendCodeButton.setClickable(true);
							sendCodeButton.setText(R.string.get_checkcode);
							secondsLeft = 60;
							timer.cancel();
						} else {
							sendCodeButton
									.setText(String.format(getString(R.string.to_resend), secondsLeft));
							secondsLeft--;
						}
					}
				});
			}
		};
		timer.schedule(task, 0, 1000);
	}

	/**
	 * Makes the phone tip appear only on the first touch of either phone field for this activity
	 * instance.
	 */
	private boolean showPhoneTip = true;

	/**
	 * Shows loading and sets submitting, then sends submitParams from a new thread; the callbacks
	 * clear submitting and report through the handler.
	 */
	private void submitRegister() {

		showLoading();
		
		submitting = true;
		new Thread(new Runnable() {

			@Override
			public void run() {

				// 如果没有获得到设备的ip地址，重试一次
				if ("0.0.0.0".equals(submitParams.get("ip").toString())) {
					submitParams.put("ip", DeviceUtil.getLocalIpAddress());
				}

				// Only isSuccessful with statusCode 200 forwards "resp" as MSG_REGISTER_RESULT;
				// other replies and JSON errors become the server-busy message 103. The request
				// locale is always "zh_CN".
				WlRequestHelper.request("ACRegister", "register", new WLResponseListener() {

					@Override
					public void onSuccess(WLResponse wlResponse) {
						submitting = false;
						JSONObject responseJSON = wlResponse.getResponseJSON();
						try {
							boolean isSuccessful = responseJSON.getBoolean("isSuccessful");
							int statusCode = responseJSON.getInt("statusCode");
							if (isSuccessful && statusCode == 200) {
								JSONObject resp = responseJSON.getJSONObject("resp");
								Message resultMessage = new Message();
								resultMessage.what = MSG_REGISTER_RESULT;
								resultMessage.obj = resp;
								handler.sendMessage(resultMessage);
							} else {
								handler.sendEmptyMessage(103);
							}
						} catch (JSONException e) {
							handler.sendEmptyMessage(103);
						}
					}

					// A transport failure posts MSG_NETWORK_ERROR3, which hides loading and shows
					// the network error toast.
					@Override
					public void onFailure(WLFailResponse arg0) {
						submitting = false;
						Runnable mRunnable = new Runnable() {

							@Override
							public void run() {
								handler.sendEmptyMessage(MSG_NETWORK_ERROR3);
							}
						};
						runOnUiThread(mRunnable);
					}
				}, "zh_CN", submitParams);

			}
		}).start();
	}

	/**
	 * Returning false lets the touch still reach the EditText, so focus and the keyboard behave as
	 * usual after the tip.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (view.getId()) {
		case R.id.et_phone:
			if (showPhoneTip) {
				showPhoneTip = false;
				DialogUtils.showAlert(context, getString(R.string.string_phone_add_person), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						KeyboardUtils.showKeyboard(RegisterActivity.this, phoneEdit);
					}
				});
			}
			break;
		case R.id.et_phone2:
			if (showPhoneTip) {
				showPhoneTip = false;
				DialogUtils.showAlert(context, getString(R.string.string_phone_add_person), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						KeyboardUtils.showKeyboard(RegisterActivity.this, phone2Edit);
					}
				});
			}
			break;
		}
		return false;
	}

	/**
	 * One listener instance serves every resend request from the result popup.
	 */
	private ResendMailReceiver resendMailListener = new ResendMailReceiver();

	/**
	 * Handles the resend-mail reply: a resp code equal to AppConstants.successCode opens the
	 * abroad success screen, any other code toasts the server's msg, unreadable JSON gives 103 and
	 * a failure gives the network toast.
	 */
	class ResendMailReceiver implements WLResponseListener {

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject json = response.getResponseJSON();
			try {
				JSONObject resp = json.getJSONObject("resp");
				if (resp.getString("code").equals(AppConstants.successCode)) {
					// 重发邮件成功
					Message msg = Message.obtain();
					msg.what = MSG_FOREIGN_SUCCESS;
					handler.sendMessage(msg);
				} else {
					Message msg = Message.obtain();
					msg.obj = resp.getString("msg");
					msg.what = MSG_ERROR_TEXT;
					handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(103);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			handler.sendEmptyMessage(MSG_NETWORK_ERROR3);
		}

	}

	/**
	 * Needs a non-empty phone number. After a confirming tip it opens the SMS composer addressed
	 * to a fixed number with a body chosen by language; this class does not call the server, and
	 * any error while opening the composer is ignored.
	 */
	@NBSInstrumented
	class VerifyCodeClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			EventTracker.track(context, "200012");
			String tel = phoneEdit.getText().toString();
			if (StringUtils.isEmpty(tel)) {
				ToastUtil.showToast(context,
						String.format(getString(R.string.not_input_error), getString(R.string.sjyz_sjh)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			EventTracker.track(context, "200013");
			DialogUtils.showTip(RegisterActivity.this, getString(R.string.trip_get_verify), new DialogUtils.DialogCallback() {
				@Override
				public void onConfirm() {
					try {
						EventTracker.track(context, "200014");
						Uri uri = Uri.parse("smsto:55555");
						Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
						// The body is "YE" when the language code is "en" and "YC" for any other
						// language.
						if ("en".equals(TravelUtils.LanguageUtil.getLanguageCode())) {
							intent.putExtra("sms_body", "YE");
						} else {
							intent.putExtra("sms_body", "YC");
						}
						startActivity(intent);
						EventTracker.track(context, "200015");
					} catch (Exception e) {
					}
				}
			});

			NBSActionInstrumentation.onClickEventExit();
		}
	}

	/**
	 * Opens SelectNationActivity for a result; the choice is applied in onActivityResult under
	 * REQUEST_NATIONALITY.
	 */
	@NBSInstrumented
	class NationalityClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			if (isAbroad) {
				EventTracker.track(context, "211003");
			} else {
				EventTracker.track(context, "200003");
			}
			Intent intent = new Intent(RegisterActivity.this, SelectNationActivity.class);
			intent.putExtra("title", getString(R.string.title_select_national));
			startActivityForResult(intent, REQUEST_NATIONALITY);
			NBSActionInstrumentation.onClickEventExit();
		}

	}
	
	/**
	 * Checks the fields in a fixed order and stops at the first failure with a toast; every early
	 * return calls onClickEventExit to match the enter call. When all checks pass it fills
	 * submitParams and shows the confirm dialog, and only that dialog's submit button sends the
	 * request.
	 */
	@NBSInstrumented
	class RegisterSubmitListener implements OnClickListener {
		
		@SuppressLint("SimpleDateFormat")
		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			if (isAbroad) {
				EventTracker.track(context, "211019");
			} else {
				EventTracker.track(context, "200021");
			}
			hideKeyboard();
			// A profile whose stored credential type is not "C" forces index 1, so the ID card
			// format and birthday checks, which need index 0, are skipped.
			if (userInfo != null && isMore && !StringUtils.isEmpty(userInfo.getCredentialType())) {
				if (!"C".equals(userInfo.getCredentialType())) {
					credentialIndex = 1;
				}
			}

			String lastNameEn = enLastNameEdit.getText().toString();
			String firstNameEn = enFirstNameEdit.getText().toString();
			if (StringUtils.isEmpty(lastNameEn)) {
				ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
						getString(R.string.last_name_en)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// English names must have at least 2 characters and pass isEnglishName.
			if (lastNameEn.length() < 2 || !AddressFormatter.isEnglishName(lastNameEn)) {
				ToastUtil.showToast(context,
						String.format(getString(R.string.format_error), getString(R.string.last_name_en)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (StringUtils.isEmpty(firstNameEn)) {
				ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
						getString(R.string.first_name_en)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (firstNameEn.length() < 2 || !AddressFormatter.isEnglishName(firstNameEn)) {
				ToastUtil.showToast(context,
						String.format(getString(R.string.format_error), getString(R.string.first_name_en)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			String lastNameCn = "";
			String firstNameCn = "";
			String cardNo = cardNoEdit.getText().toString();
			String birthday = birthdayView.getText().toString();

			// Chinese names are read only when both rows are visible, which happens for
			// nationality CN; otherwise they are sent as empty strings.
			if (cnLastNameLayout.getVisibility() == View.VISIBLE
					&& cnFirstNameLayout.getVisibility() == View.VISIBLE) {
				lastNameCn = cnLastNameEdit.getText().toString();
				firstNameCn = cnFirstNameEdit.getText().toString();
			}

			if (cnLastNameLayout.getVisibility() == View.VISIBLE) {
				if (StringUtils.isEmpty(lastNameCn)) {
					ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
							getString(R.string.last_name_cn)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (!AddressFormatter.isChineseName(lastNameCn)) {
					ToastUtil.showToast(context,
							String.format(getString(R.string.format_error), getString(R.string.last_name_cn)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}

			if (cnFirstNameLayout.getVisibility() == View.VISIBLE) {
				if (StringUtils.isEmpty(firstNameCn)) {
					ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
							getString(R.string.first_name_cn)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (!AddressFormatter.isChineseName(firstNameCn)) {
					ToastUtil.showToast(context,
							String.format(getString(R.string.format_error), getString(R.string.first_name_cn)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}

			// The placeholder label means no credential is chosen; onActivityResult sets it back
			// to the placeholder when the nationality changes.
			if (cardTypeView.getText().equals(getText(R.string.tv_please_select))) {
				ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
						getString(R.string.sp_credential_type)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			if (StringUtils.isEmpty(cardNo)) {
				ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
						getString(R.string.et_credential_no_hint)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			// The ID card format check applies only to index 0 with a nationality other than TW,
			// MO or HK.
			if (credentialIndex == 0 && !nationalityCode.equals("TW") && !nationalityCode.equals("MO")
					&& !nationalityCode.equals("HK")) {
				if (!ValidateUtil.isIdCard(cardNo)) {
					ToastUtil.showToast(context, String.format(getString(R.string.format_error),
							getString(R.string.et_credential_no_hint)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}

			if (sexView.getText().equals(getText(R.string.tv_please_select))) {
				ToastUtil.showToast(context,
						String.format(getString(R.string.not_input_error), getString(R.string.sex)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (StringUtils.isEmpty(birthday)) {
				ToastUtil.showToast(context,
						String.format(getString(R.string.not_input_error), getString(R.string.tv_birthday)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			// The birthday must pass both the format check and a real-date check.
			if (!ValidateUtil.isDateFormat(birthday) || !DateUtils.isValidDate(birthday)) {
				ToastUtil.showToast(context,
						String.format(getString(R.string.format_error), getString(R.string.tv_birthday)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			// The ID's embedded date is compared with the birthday after removing dashes, so
			// YYYY-MM-DD is compared as YYYYMMDD.
			if (credentialIndex == 0 && !nationalityCode.equals("TW") && !nationalityCode.equals("MO")
					&& !nationalityCode.equals("HK")) {
				if (!AddressFormatter.matchBirthday(cardNo, birthday.replace("-", ""))) {
					ToastUtil.showToast(context, getString(R.string.birthday_idcard_error));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}

			// Domestic mode reads phoneEdit and abroad mode reads phone2Edit; only domestic
			// numbers go through isValidPhone.
			String phone = "";
			if (!isAbroad) {
				phone = phoneEdit.getText().toString();
			} else {
				phone = phone2Edit.getText().toString();
			}
			if (StringUtils.isEmpty(phone)) {
				ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
						getString(R.string.sjyz_sjh)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (!isAbroad && !ValidateUtil.isValidPhone(phone)) {
				ToastUtil.showToast(context, getString(R.string.phone_error));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			String code = identifyCodeEdit.getText().toString();
			// The verification code is required, with at least 4 characters, only in domestic
			// mode; abroad mode does not send vericode.
			if (!isAbroad) {
				if (StringUtils.isEmpty(code)) {
					ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
							getString(R.string.yzm)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (code.length() < 4) {
					ToastUtil.showToast(context, getString(R.string.verifycode_error));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}

			// The password must be non-empty, pass isValidPassword, not be too simple and equal
			// the re-entry, checked in that order.
			password = passwordEdit.getText().toString();
			if (StringUtils.isEmpty(password)) {
				ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
						getString(R.string.password)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			if (!ValidateUtil.isValidPassword(password)) {
				ToastUtil.showToast(context,
						String.format(getString(R.string.format_error), getString(R.string.password)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			if (AddressFormatter.isTooSimple(password)) {
				ToastUtil.showToast(context, getString(R.string.password_too_simple));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			String rePassword = rePasswordEdit.getText().toString();
			if (StringUtils.isEmpty(rePassword)) {
				ToastUtil.showToast(context, String.format(getString(R.string.not_input_error),
						getString(R.string.et_re_password_hint)));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			if (!password.equals(rePassword)) {
				ToastUtil.showToast(context, getString(R.string.re_pwd_error));
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			email = mailEdit.getText().toString();
			// Same choice as the credentialType parameter below: the stored type in profile mode,
			// otherwise the credentialId at credentialIndex in the current nationality's list. It
			// is used here only for the PRD rule.
			String credentialType = isMore && !StringUtils.isEmpty(userInfo.getCredentialType()) ? userInfo.getCredentialType()
					: nationalityCode.equals("CN")
							? StringUtil.asString(cnCredentialMaps.get(credentialIndex).get("credentialId"))
							: nationalityCode.equals("HK")
									? StringUtil
											.asString(hkCredentials.get(credentialIndex).get("credentialId"))
									: nationalityCode.equals("MO")
											? StringUtil.asString(
													moCredentials.get(credentialIndex).get("credentialId"))
											: nationalityCode.equals("TW")
													? StringUtil.asString(twCredentials.get(credentialIndex)
															.get("credentialId"))
													: StringUtil.asString(
															otherCredentialMapsList.get(credentialIndex).get("credentialId"));
			// A PRD credential needs exactly 15 characters, 3 letters followed by 12 digits, such
			// as "ABC123456789012".
			if (credentialType.equals("PRD")) {
				if (!(cardNo.length() == 15 && KeyboardUtils.isLetters(cardNo.substring(0, 3))
						&& KeyboardUtils.isDigits(cardNo.substring(3, cardNo.length())))) {
					ToastUtil.showToast(context, getString(R.string.string_over_id_alert));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}

			// Clearing first stops keys from an earlier attempt, such as vericode, invitationCode
			// or mId, from going out with this one.
			submitParams.clear();
			submitParams.put("version", "10");
			submitParams.put("lastName", lastNameCn);
			submitParams.put("firstName", firstNameCn);
			if (isMore && !StringUtils.isEmpty(userInfo.getCredentialType())) {
				submitParams.put("credentialType", userInfo.getCredentialType());
			} else {
				if (nationalityCode.equals("CN")) {
					submitParams.put("credentialType",
							cnCredentialMaps.get(credentialIndex).get("credentialId"));
				} else if (nationalityCode.equals("HK")) {
					submitParams.put("credentialType",
							hkCredentials.get(credentialIndex).get("credentialId"));
				} else if (nationalityCode.equals("MO")) {
					submitParams.put("credentialType",
							moCredentials.get(credentialIndex).get("credentialId"));
				} else if (nationalityCode.equals("TW")) {
					submitParams.put("credentialType",
							twCredentials.get(credentialIndex).get("credentialId"));
				} else {
					submitParams.put("credentialType",
							otherCredentialMapsList.get(credentialIndex).get("credentialId"));
				}
			}
			submitParams.put("EnlastName", lastNameEn);
			submitParams.put("EnfirstName", firstNameEn);
			submitParams.put("credentialNum", cardNo);
			submitParams.put("phone", phone);
            if (!StringUtils.isEmpty(invitationCodeEdit.getText().toString())) {
                submitParams.put("invitationCode", invitationCodeEdit.getText().toString());
            }
			// registerType "0" goes with the SMS code; abroad mode sends "1" and checks the email
			// only here, so a bad email can return after some params are set, which the next clear
			// removes.
			if (!isAbroad) {
				submitParams.put("vericode", code);
				submitParams.put("registerType", "0");
			} else {
				submitParams.put("registerType", "1");
				if (!ValidateUtil.isValidEmail(email)) {
					ToastUtil.showToast(context, String.format(getString(R.string.format_error),
							getString(R.string.et_mail_hint)));
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
			}
			
			// Privacy consent is the last gate before the request params are complete.
			if (!agreePrivacyBox.isChecked()) {
				ToastUtil.show(context, R.string.login_dialog_prv);
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			// A checked switch is sent as "1", an unchecked one as "0".
			submitParams.put("noSms", smsSwitch.isChecked() ? "1" : "0");
			submitParams.put("noEmail", emailSwitch.isChecked() ? "1" : "0");

			if (cnRadio.isSelected()) {
				submitParams.put("langDesc", "zh_CN");
			} else {
				submitParams.put("langDesc", "en_US");
			}

			submitParams.put("email", "" + email);
			submitParams.put("password", password);
			String ip = DeviceUtil.getIpAddress(context);
			submitParams.put("ip", ip);
			submitParams.put("nationality", nationalityCode);
			// The birthday is sent as MM/dd/yyyy, so YYYY-MM-DD becomes MM/DD/YYYY; if parsing
			// fails the text goes unchanged.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
			try {
				date = format.parse(birthday);
				SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/yyyy");
				birthday = format2.format(date);
			} catch (Exception e) {
			}
			submitParams.put("birthday", birthday);
			submitParams.put("gender", sexIndex == 0 ? "M" : "F");
			submitParams.put("os", "Android");
			submitParams.put("osVer", Build.VERSION.RELEASE);
			// isAgree is 1 only in profile mode, and operType "1" with mId marks an update of an
			// existing user rather than a new one.
			submitParams.put("isAgree", isMore ? 1 : 0);
			submitParams.put("lang", TravelUtils.LanguageUtil.getLocaleTag());
			submitParams.put("mobileType", "Android");
			if (!isMore) {
				submitParams.put("operType", "0");
			} else {
				submitParams.put("operType", "1");
				submitParams.put("mId", userInfo.getUserId());
			}
			// The stored location city code, or an empty string when none is saved.
			String locationCityCode = PreferenceUtils.getString(context, "location_city_code", "");
			submitParams.put("userRegistLocation", locationCityCode);
			showConfirmDialog();
			NBSActionInstrumentation.onClickEventExit();
			
		}

		/**
		 * Builds the summary from the views rather than from submitParams, so it shows the
		 * birthday as YYYY-MM-DD and the label texts. Submit dismisses the dialog and calls
		 * submitRegister, while cancel only dismisses and records events.
		 */
		private void showConfirmDialog() {
			if (isAbroad) {
				EventTracker.track(context, "211020");
			} else {
				EventTracker.track(context, "200022");
			}
			View view = View.inflate(RegisterActivity.this, R.layout.dailog_register_confirm, null);
			String nationality = nationalityView.getText().toString();
			// cnName stays null when the Chinese rows are hidden, and that row is removed from the
			// dialog.
			String cnName = null;
			if (cnFirstNameLayout.getVisibility() == View.VISIBLE
					&& cnLastNameLayout.getVisibility() == View.VISIBLE) {
				cnName = cnLastNameEdit.getText().toString() + cnFirstNameEdit.getText().toString();
			} else {
				view.findViewById(R.id.ll_cn_name).setVisibility(View.GONE);
			}
			String enName = enFirstNameEdit.getText().toString() + " "
					+ enLastNameEdit.getText().toString();
			String cardType = cardTypeView.getText().toString();
			String cardNo = cardNoEdit.getText().toString();
			String birthday = birthdayView.getText().toString();
			String sex = sexView.getText().toString();
			String phone = !isAbroad ? phoneEdit.getText().toString() : phone2Edit.getText().toString();
			String mail = mailEdit.getText().toString();

			// While a request is running nothing is shown, so no second request can start from
			// here.
			if (!submitting) {
				final AlertDialog dialog = new AlertDialog.Builder(RegisterActivity.this).create();

				((TextView) view.findViewById(R.id.tv_nationality)).setText(nationality);
				((TextView) view.findViewById(R.id.tv_cn_name))
						.setText(StringUtils.isEmpty(cnName) ? "" : cnName);
				((TextView) view.findViewById(R.id.tv_en_name)).setText(enName);
				((TextView) view.findViewById(R.id.tv_card_type)).setText(cardType);
				((TextView) view.findViewById(R.id.tv_card_no)).setText(cardNo);
				((TextView) view.findViewById(R.id.tv_sex)).setText(sex);
				((TextView) view.findViewById(R.id.tv_birthday)).setText(birthday);
				((TextView) view.findViewById(R.id.tv_phone)).setText(phone);
				((TextView) view.findViewById(R.id.tv_mail)).setText(mail);
                // The invitation row, hidden in the dialog layout, appears only when a code will
                // be sent.
                String invitationCode = invitationCodeEdit.getText().toString();
                if (!StringUtils.isEmpty(invitationCode)) {
                    view.findViewById(R.id.ll_invitation_code).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_invitation_code)).setText(invitationCode);
                }

				view.findViewById(R.id.btn_submit).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						dialog.dismiss();
						if (isAbroad) {
							EventTracker.track(context, "211021");
						} else {
							EventTracker.track(context, "200023");
						}
						submitRegister();
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				view.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						dialog.dismiss();
						if (isAbroad) {
							EventTracker.track(context, "211023");
							EventTracker.track(context, "211024");
						} else {
							EventTracker.track(context, "200025");
							EventTracker.track(context, "200026");
						}
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(view);
			}
		}
	}

	/**
	 * Only the action-bar right container is handled; it leads to checkOnlineService.
	 */
	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		int id = view.getId();
		switch (id) {
			case R.id.layout_actionbar_right:  //点击服务
				//检查是否有在线客服
				checkOnlineService();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	
	/**
	 * 检验是否有在线客服
	 */
	private void checkOnlineService() {
		// Online service counts as available only when statusCode is 200, resp.code equals
		// AppConstants.successCode and resp.value is "0". Any other answer, a parse error or a
		// failure shows the not-supported alert.
		ConfigService.queryConfig("525", new WLResponseListener() {

			@Override
			public void onSuccess(WLResponse response) {
				JSONObject json = response.getResponseJSON();
				try {
					int status = json.getInt("statusCode");
					if (status == 200) {
						JSONObject rsp = json.getJSONObject("resp");
						if (AppConstants.successCode.equals(rsp.getString("code"))) {
							String state = rsp.getString("value");
							if ("0".equals(state)) {
								// 在线客服上线
								handler.obtainMessage(MSG_ONLINE_SERVICE).sendToTarget();
								return;
							}
						}
					}
				} catch (Exception e) {
				}
				handler.obtainMessage(MSG_UNLOGIN_NOT_SUPPORT).sendToTarget();
			}

			@Override
			public void onFailure(WLFailResponse arg0) {
				handler.obtainMessage(MSG_UNLOGIN_NOT_SUPPORT).sendToTarget();
			}
		});
	}

    /**
     * A later intent with a non-empty "invitation_code" replaces the field's text, looking the
     * field up again if it is not bound yet.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("invitation_code")) {
            String invitationCode = intent.getStringExtra("invitation_code");
            if (!StringUtils.isEmpty(invitationCode)) {
                if (invitationCodeEdit == null) {
                    invitationCodeEdit = (EditText) findViewById(R.id.et_invitation_code);
                }
                invitationCodeEdit.setText(invitationCode);
            }
        }
    }

	/**
	 * Cancelled results are ignored. On OK the nationality label and code are updated, and the
	 * Chinese name rows show only for CN.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_NATIONALITY) {
			if (resultCode == RESULT_OK) {
				Map<String, Object> nationals = (Map<String, Object>) data
						.getSerializableExtra("nationals");
				nationalityView.setText((String) nationals.get("nationality"));
				String nationalityId = (String) nationals.get("nationalityId");
				// A change of nationality resets an unlocked credential label to the placeholder,
				// so the submit check makes the user pick from the new list.
				if (!nationalityId.equals(nationalityCode)) {
					if (cardTypeView.isEnabled()) {
						cardTypeView.setText(getResources().getString(R.string.tv_please_select));
					}
				}
				nationalityCode = nationalityId;
				if (nationalityCode.equals("CN")) {
					cnFirstNameLayout.setVisibility(View.VISIBLE);
					cnLastNameLayout.setVisibility(View.VISIBLE);
				} else {
					cnFirstNameLayout.setVisibility(View.GONE);
					cnLastNameLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Prefills the form from userInfo in profile mode. It finds the nationality's display name,
	 * fills the names, maps "F" to sexIndex 1, and locks the card number, phone and credential
	 * type when they are present. Birthday and email are filled but stay editable.
	 */
	private void fillUserInfo() {

		// Rows with "nationalityId" and "nationality" keys; the loop stops at the first matching
		// id, and if none matches the label is left as it is.
		List<Map<String, Object>> nationalityList = AirportManager.getInstance(context)
				.getCredentialList();
		if (isMore && this.userInfo != null) {
			if (!StringUtils.isEmpty(userInfo.getNationality())) {
				nationalityCode = userInfo.getNationality();
				for (int i = 0; i < nationalityList.size(); i++) {
					Map<String, Object> map = nationalityList.get(i);
					if (!((String) map.get("nationalityId")).equals(nationalityCode)) {
						continue;
					}
					String nationality = (String) map.get("nationality");
					nationalityView.setText(nationality);
					if (nationalityCode.equals("CN")) {
						cnFirstNameLayout.setVisibility(View.VISIBLE);
						cnLastNameLayout.setVisibility(View.VISIBLE);
					} else {
						cnFirstNameLayout.setVisibility(View.GONE);
						cnLastNameLayout.setVisibility(View.GONE);
					}
					break;
				}

			}
			enFirstNameEdit.setText(userInfo.getFirstName());
			enLastNameEdit.setText(userInfo.getLastName());
			cnFirstNameEdit.setText(userInfo.getCNFirstName());
			cnLastNameEdit.setText(userInfo.getCNLastName());

			if (userInfo.getGender() != null && userInfo.getGender().equals("F")) {
				sexIndex = 1;
			}
			String[] sexArr = getResources().getStringArray(R.array.sexTypes);

			sexView.setText(sexArr[sexIndex]);

			if (!StringUtils.isEmpty(userInfo.getCredentialNum())) {
				cardNoEdit.setText(userInfo.getCredentialNum());
				cardNoEdit.setEnabled(false);
			}
			if (!StringUtils.isEmpty(userInfo.getPhone())) {
				phoneEdit.setText(userInfo.getPhone());
				phoneEdit.setEnabled(false);
			}
			if (!StringUtils.isEmpty(userInfo.getCredentialType())) {
				cardTypeView.setText(getCredentialTypeName(userInfo.getCredentialType()));
				cardTypeView.setEnabled(false);
			}
			if (!StringUtils.isEmpty(userInfo.getBirthday())) {
				birthdayView.setText(userInfo.getBirthday());
			}
			if (!StringUtils.isEmpty(userInfo.getEmail())) {
				mailEdit.setText(userInfo.getEmail());
			}
		}
	}

	/**
	 * Shows a full-screen popup for a registration conflict. Subject picks the title: 0 and 5 use
	 * tv_tel_registered, 1 and 4 use tv_card_registered, 2 and 3 use SameEmailTitle. It also sets
	 * what the two action buttons say and do. The result string is the server resp for subjects 2,
	 * 4 and 5, and null otherwise.
	 */
	@SuppressLint("InflateParams")
	private void showResultDialog(final int subject, final String result) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_register_info_neu, null);
		final PopupWindow popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, false);

		View topView = contentView.findViewById(R.id.tv_top);
		TextView tv_tel_card_registered = (TextView) contentView
				.findViewById(R.id.tv_tel_card_registered);
		if (subject == 1 || subject == 4) {
			if (isAbroad) {
				TCAgent.onEvent(context, "211025", getString(R.string.tv_card_registered));
			} else {
				TCAgent.onEvent(context, "200027", getString(R.string.tv_card_registered));
			}
			tv_tel_card_registered.setText(R.string.tv_card_registered);

		} else if (subject == 0 || subject == 5) {
			if (isAbroad) {
				TCAgent.onEvent(context, "211025", getString(R.string.tv_tel_registered));
			} else {
				TCAgent.onEvent(context, "200027", getString(R.string.tv_tel_registered));
			}
			tv_tel_card_registered.setText(R.string.tv_tel_registered);
		} else if (subject == 3 || subject == 2) {
			if (isAbroad) {
				TCAgent.onEvent(context, "211025", getString(R.string.SameEmailTitle));
			} else {
				TCAgent.onEvent(context, "200027", getString(R.string.SameEmailTitle));
			}
			tv_tel_card_registered.setText(getString(R.string.SameEmailTitle));
		}
		// Tapping the areas above and below the panel closes the popup.
		topView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				popup.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		View bottomView = contentView.findViewById(R.id.tv_bottom);
		bottomView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				popup.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		Button btn_return_home = (Button) contentView.findViewById(R.id.btn_return_home);
		btn_return_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// When opened from splash, return-home starts HomeActivity with "notice" and posts
				// a FinishMode with isFinish true on the default EventBus; this screen finishes in
				// both cases.
				if (fromSplash) {
					// 不登录去页面
					Intent intent = new Intent(context, HomeActivity.class);
					intent.putExtra("notice", true);
					startActivity(intent);
					FinishMode finish = new FinishMode();
					finish.isFinish = true;
					org.greenrobot.eventbus.EventBus.getDefault().post(finish);
				}
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// For subjects 2, 4 and 5 this button resends the verification mail from result. Subject 3
		// or abroad mode opens AbroadForgetPasswordActivity, and any other case opens
		// CheckPhoneActivity and finishes.
		Button btn_forgot_password = (Button) contentView.findViewById(R.id.btn_forgot_password);
		if (subject == 2 || subject == 4 || subject == 5) {
			btn_forgot_password.setText(getText(R.string.ResendEmailTitle));
		}
		btn_forgot_password.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (subject == 2 || subject == 4 || subject == 5) {
					popup.dismiss();
					showLoading();
					resendVerifyMail(result);
				} else if (subject == 3) {
					startActivity(new Intent(RegisterActivity.this, AbroadForgetPasswordActivity.class));
				} else if (isAbroad) {
					startActivity(new Intent(RegisterActivity.this, AbroadForgetPasswordActivity.class));
				} else {
					Intent intent = new Intent(context, CheckPhoneActivity.class);
					startActivity(intent);
					finish();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// Subject 0 focuses the phone field and subject 1 the card number after dismissing; for
		// subjects 2 to 5 the button only closes the popup.
		Button btn_use_other_tel = (Button) contentView.findViewById(R.id.btn_use_other_tel);
		if (subject == 0) {
			btn_use_other_tel.setText(R.string.btn_use_other_tel);
		} else if (subject == 1) {
			btn_use_other_tel.setText(R.string.btn_use_other_card);
		} else if (subject == 2) {
			btn_use_other_tel.setText(getString(R.string.UseOtherEmailTitle));
		} else if (subject == 3) {
			btn_use_other_tel.setText(getString(R.string.UseOtherEmailTitle));
		}
		btn_use_other_tel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				popup.dismiss();
				if (subject == 0) {
					phoneEdit.requestFocus();
				} else if (subject == 1) {
					cardNoEdit.requestFocus();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// A non-empty background is set so that outside touches can dismiss the popup on platform
		// versions that need one; the touch interceptor returns false and passes every touch
		// through.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setTouchInterceptor(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				event.getAction();
				return false;
			}
		});
		// Any exception from showing the popup is ignored, and then no popup appears.
		try {
			popup.showAtLocation(submitButton, Gravity.CENTER_VERTICAL, 0, 0);
		} catch (Exception e) {
		}
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.title_register);
	}

	/**
	 * Reports the userId, then branches by mode: domestic mode stores the user and opens
	 * RegisterSuccessActivity without finishing this screen, and abroad mode opens the foreign
	 * success screen.
	 */
	private void onRegisterSuccess(JSONObject json) {
		TalkingDataAppCpa.onRegister(json.optString("userId"));
		if (!isAbroad) {
			// The password saved at submit is encrypted before being handed to the user parser.
			userInfo = UserManager.parseUser(context, json, CryptoHelper.encrypt(password));
			Intent intent = new Intent(context, RegisterSuccessActivity.class);
			intent.putExtra("isMore", isMore);
			if (fromSplash) {
				intent.putExtra("splash", true);
			}
			intent.putExtra("zhiYinNo", userInfo.getZiYinNo());
			intent.putExtra("mId", userInfo.getmId());
			startActivity(intent);
		} else {
			openForeignSuccess();
		}
	}

	/**
	 * Passes the email field, set at submit or by resendVerifyMail, and finishes this screen.
	 */
	private void openForeignSuccess() {
		Intent intent = new Intent(context, ForeignRegisterSuccessActivitu.class);
		if (fromSplash) {
			intent.putExtra("splash", true);
		}
		intent.putExtra("mail", email);
		startActivity(intent);
		finish();
	}

	/**
	 * Hides the keyboard and shows a PickerDialog tagged with requestCode; this activity is the
	 * listener, so the choice arrives in onPickerSelected.
	 */
	public void showPicker(View view, String title, List<String> data, int requestCode,
			int currentIndex) {

		hideKeyboard();

		PickerDialog pickerDialog = new PickerDialog(context, requestCode);
		pickerDialog.setTitle(title);
		pickerDialog.setOnPickerSelectListener(this);
		pickerDialog.setData(data, 1);
		pickerDialog.setSelectedIndex(currentIndex);
		pickerDialog.show(view);
	}

	/**
	 * Sex stores the index and label. A credential stores the index and sets the label from
	 * currentCredentialNames, choosing that list by nationality first if it is still empty.
	 */
	@Override
	public void onPickerSelected(int index, int requestCode) {
		switch (requestCode) {
		case REQUEST_SEX:
			sexIndex = index;
			String sex = sexTypeList.get(index);
			sexView.setText(sex);
			break;
		case REQUEST_CREDENTIAL_TYPE:
			credentialIndex = index;
			// Empty only if the picker list was never set or the nationality's list is empty; the
			// label changes only when a name exists.
			if (currentCredentialNames.size() == 0) {
				if (nationalityCode.equals("CN")) {
					currentCredentialNames = cnCredentialNames;
				} else if (nationalityCode.equals("HK")) {
					currentCredentialNames = hkCredentialNames;
				} else if (nationalityCode.equals("MO")) {
					currentCredentialNames = moCredentialNames;
				} else if (nationalityCode.equals("TW")) {
					currentCredentialNames = twCredentialNames;
				} else {
					currentCredentialNames = otherCredentialNames;
				}
			}
			if (currentCredentialNames.size() > 0) {
				String credentialType = currentCredentialNames.get(index);
				cardTypeView.setText(credentialType);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * In profile mode it looks the id up in the full table and returns "" when not found. In
	 * register mode it searches only the CN list or the "other" list, so HK, MO and TW also use
	 * the "other" list. A match there also sets credentialIndex.
	 */
	public String getCredentialTypeName(String id) {
		String credentialType = "";
		if (isMore) {
			credentialType = ListUtils.findCredentialName(credentials, id);
			if (!StringUtils.isEmpty(credentialType)) {
				return credentialType;
			}
			return "";
		} else {
			List<Map<String, Object>> credentialTypes = nationalityCode.equals("CN") ? cnCredentialMaps
					: otherCredentialMapsList;
			for (int i = 0; i < credentialTypes.size(); i++) {
				Map<String, Object> map = credentialTypes.get(i);
				if (map.get("credentialId").toString().equals(id)) {
					credentialIndex = i;
					return map.get("credentialType").toString();
				}
			}
		}

		return "";
	}

	/**
	 * Loads five credential groups, each queried by its own letter, for CN, other, HK, MO and TW;
	 * each names list is taken from the "credentialType" values in the same order as its maps.
	 */
	private void loadCredentialLists() {
        //国内证件
		cnCredentialMaps = AirportManager.getInstance(context).queryCredentials("D");
		cnCredentialNames = ListUtils.extractValues(cnCredentialMaps, "credentialType");

		otherCredentialMapsList = AirportManager.getInstance(context).queryCredentials("E");
		otherCredentialNames = ListUtils.extractValues(otherCredentialMapsList, "credentialType");

		hkCredentials = AirportManager.getInstance(context).queryCredentials("H");
		hkCredentialNames = ListUtils.extractValues(hkCredentials, "credentialType");

		moCredentials = AirportManager.getInstance(context).queryCredentials("I");
		moCredentialNames = ListUtils.extractValues(moCredentials, "credentialType");

		twCredentials = AirportManager.getInstance(context).queryCredentials("J");
		twCredentialNames = ListUtils.extractValues(twCredentials, "credentialType");
	}

	/**
	 * Sets the analytics page names; profile mode returns early and leaves tcPageName unchanged.
	 */
	@Override
	protected void initOther() {
		if (isMore) {
			pageName = "会员信息完善页面";
			return;
		}
		if (isAbroad) {
			pageName = "境外注册页面";
			tcPageName = "0902B";
		} else {
			pageName = "注册页面";
			tcPageName = "0902A";
		}
	}

	/**
	 * Parses the conflict reply for "email" and "userId", keeps the email for the success screen,
	 * and sends "ACReset"/"reSendMail" on a new thread; the reply goes to resendMailListener.
	 */
	private void resendVerifyMail(String json) {
		try {
			JSONObject object = NBSJSONObjectInstrumentation.init(json);
			email = object.getString("email");
			String userId = object.getString("userId");
			final Map<String, Object> param = new HashMap<String, Object>();
			param.put("userId", userId);
			param.put("email", email);
			Runnable mRunnable = new Runnable() {
				@Override
				public void run() {
					WlRequestHelper.request("ACReset", "reSendMail", resendMailListener,
							TravelUtils.LanguageUtil.getLocaleTag(), param);
				}
			};
			new Thread(mRunnable).start();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * These lifecycle overrides wrap the super calls in the instrumentation library's begin and
	 * end hooks and add no behavior of their own.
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
	 * Same layout that initListener passes to setContentView.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.layout_activity_register;
	}
}
