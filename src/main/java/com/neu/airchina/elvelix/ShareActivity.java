/*
 * Lets the user subscribe someone else's mobile number to one flight's status updates. The flight
 * date, number, origin and destination come from the launching Intent's extras. The phone number
 * is typed in or picked from the contacts, and the contacts permission is asked for first when
 * needed. The submit button checks the number and then runs subscribeElveLix, which sends the
 * request on a worker thread. The request listener passes each result as a Message to
 * responseHandler, which shows the outcome in a dialog on the main thread.
 */
package com.neu.airchina.elvelix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 为他人设置航班动态
 */
@NBSInstrumented
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Target phone number. fillPhoneNumber writes it from a picked contact, and the worker thread
     * in subscribeElveLix reads it after onClick has checked it.
     */
    EditText phoneEditText;

    // 为他人设置航班动态
    @Override
    protected void initListener() {
        // The content view is set here, before the findViewById calls below, so they can find the
        // views.
        setContentView(R.layout.layout_activity_flight_dynamic_share);
        phoneEditText = (EditText) findViewById(R.id.et_flight_dynamic_share);
        findViewById(R.id.flight_dynamic_share_button).setOnClickListener(this);
        findViewById(R.id.iv_flight_dynamic_share).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout layoutBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView textView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        // The same "number" extra is sent as flightNO, so the title shows the flight being
        // subscribed.
        textView.setText(StringUtils.formatFlightNo(getIntent().getStringExtra("number")));
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * Message.what codes that responseListener and responseHandler share: 0 means a server reply
     * is in msg.obj, and 1 means the call failed.
     */
    private final int messageSuccess = 0;
    private final int messageFailure = 1;

    public void subscribeElveLix() {
        showLoading();
        // Read on the calling thread before the worker starts. When no user is logged in, user_id
        // is sent as an empty string.
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // ConcurrentHashMap throws NullPointerException on a null value, so each value put
                // here has to be non-null.
                Map<String, Object> requestParams = new ConcurrentHashMap<>();
                requestParams.put("date", StringUtil.valueOf(getIntent().getStringExtra("date")));
                requestParams.put("flightNO", StringUtil.valueOf(getIntent().getStringExtra("number")));
                requestParams.put("org", StringUtil.valueOf(getIntent().getStringExtra("org")));
                requestParams.put("dst", StringUtil.valueOf(getIntent().getStringExtra("dst")));
                // The text is read on the worker thread. It already passed the empty and format
                // checks in onClick.
                requestParams.put("mobileNO", phoneEditText.getText().toString());
                requestParams.put("user_id", (userInfo != null ? userInfo.getUserId() : ""));
                // The result arrives at responseListener, which hands it to responseHandler rather
                // than touching views itself.
                WlRequestHelper.request("ACElveLix", "subscribeElveLix", responseListener, "zh-CN", requestParams);

            }
        }).start();
    }

    @Override
    protected void initOther() {
        // Page label that the base activity uses.
        pageName = "为他人订阅";
    }

    /**
     * Created in a field initializer with the no-argument constructor, so it binds to the Looper
     * of the thread that builds the activity, the main thread, and every dialog below runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler responseHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Hidden before the switch, so the loading indicator is cleared on both success and
            // failure.
            hideLoading();
            switch (msg.what) {
                case messageSuccess:
                    try {
                        // The reply's "resp" string is parsed into a map and serialized again. If
                        // "resp", "code" or "msg" is missing, a JSONException is thrown and the
                        // catch shows the generic failure tip.
                        JSONObject o = NBSJSONObjectInstrumentation.init(JsonUtils.toJsonString(JsonUtils.parseMap(((JSONObject) msg.obj).getString("resp"))));
                        String code = o.getString("code");
                        String message = o.getString("msg");
                        // Only this exact code counts as success. Any other code shows the
                        // server's msg text and keeps the screen open so the user can retry.
                        if ("00000000".equals(code)) {
                            DialogUtils.showMessageWithCallback(context, getString(R.string.share_success), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // The activity closes only after the user confirms the success
                                    // dialog.
                                    finish();
                                }
                            });
                        } else {
                            DialogUtils.showMessage(context, message);
                        }
                    } catch (JSONException e) {
                        DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                    }
                    break;
                case messageFailure:
                    DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                    requestParams = null;
                    break;
            }
        }

    };

    Map<String, Object> requestParams = null;

    /**
     * Both callbacks only post to responseHandler. On success the whole response JSON travels as
     * msg.obj, and on failure an empty message carries just the code.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse response) {
            responseHandler.sendEmptyMessage(messageFailure);
        }

        @Override
        public void onSuccess(WLResponse response) {
            responseHandler.obtainMessage(messageSuccess, response.getResponseJSON()).sendToTarget();
        }
    };

    @Override
    public void onClick(View v) {
        // Each return path must call onClickEventExit once to match this enter, which is why the
        // early returns below call it before leaving.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.flight_dynamic_share_button:
                // An empty field is rejected before the format check, and both failures show the
                // same false_phone tip.
                if (TextUtils.isEmpty(phoneEditText.getText())) {
                    DialogUtils.showMessage(context, getString(R.string.false_phone));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (!ValidateUtil.isValidPhone(phoneEditText.getText().toString())) {
                    DialogUtils.showMessage(context, getString(R.string.false_phone));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                subscribeElveLix();
                break;
            case R.id.iv_flight_dynamic_share:
                // Opens the contact picker, whose result comes back through onActivityResult.
                selectPhoneNumberFromMobileNumber();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 从本机获取手机号码
     */
    private void selectPhoneNumberFromMobileNumber() {
        // When this returns false nothing is picked now. A later grant with request code 8 opens
        // the picker from onRequestPermissionsResult.
        if (!PermissionChecker.checkContactsPermission(this)) {
            return;
        }
        AddressFormatter.pickContact(ShareActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: 选择联系人的请求码
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                // The second element of the returned array is used as the phone number. A null
                // array or a cancelled pick leaves the field as it was.
                String[] contact = AddressFormatter.readContact(ShareActivity.this, uri);
                if (contact != null) {
                    fillPhoneNumber(contact[1]);
                }
            }
        }
    }

    /**
     * 填充到手机号码
     */
    private void fillPhoneNumber(String phoneNumber) {
        // A null or empty number leaves the current text alone. Otherwise the cursor moves to the
        // end, for example position 11 for an 11-digit number.
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            phoneEditText.setText(phoneNumber);
            phoneEditText.setSelection(phoneNumber.length());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The picker reopens only if every requested permission was granted. If any is denied,
        // handleDenied is called with both flags false.
        if (PermissionUtil.isAllGranted(grantResults)) {
            // 8: 通讯录权限的请求码
            if (requestCode == 8) {
                AddressFormatter.pickContact(ShareActivity.this);
            }
        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }
    }
    public NBSTraceUnit nbsTraceUnit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the end mark comes after it, so the measured
		// span covers the superclass's creation work.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass()
				.getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {

		// The stop is recorded before super.onStop runs.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	protected void onStart() {
		// The start is recorded before super.onStart, and the end mark after it.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onRestart() {
		// The begin and end marks wrap super.onRestart.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// The begin and end marks wrap super.onResume, so resume timing covers only the superclass
		// work.
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

}
