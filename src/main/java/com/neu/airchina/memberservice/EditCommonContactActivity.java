/*
 * Lets a user edit one saved contact's last name, phone and optional e-mail, prefilled from the
 * map in the "data" extra when that map has a "contactId". initListener reads the extras and fills
 * the fields, and initData wires the save button to submitContact. submitContact validates the
 * input, then either returns the edited map as the result or, for a logged-in user, fills
 * requestParams and calls saveContactRemotely. The worker thread's reply goes through
 * responseListener, which packs it into a Message for handler on the main thread. The phone icon
 * opens a contact picker whose result arrives in onActivityResult and overwrites the name and
 * phone fields.
 */
package com.neu.airchina.memberservice;

import android.annotation.SuppressLint;
import androidx.appcompat.app.ActionBar;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits one saved contact passed in the "data" extra. In unlogin mode the edited map goes back to
 * the caller as the activity result; otherwise it is sent to the server as ACContact/editContact.
 */
@NBSInstrumented
public class EditCommonContactActivity extends BaseActivity implements View.OnClickListener,TraceFieldInterface {
	private Resources resources;
	private EditText surnameInput;
	private EditText phoneInput;
	private EditText emailInput;
	private Button saveButton;
	/**
	 * Filled by submitContact just before saveContactRemotely and read on the worker thread; the
	 * same map is reused on every save, so keys from an earlier attempt are overwritten rather
	 * than cleared.
	 */
	private Map<String, Object> requestParams = new HashMap<String, Object>();
	/**
	 * Map from the "data" extra; its "contactId" key decides whether anything can be edited, and
	 * in unlogin mode its values are overwritten in place and handed back.
	 */
	Map<String, Object> contactData;
	UserInfo userInfo;
	/**
	 * When true, saving skips both the login check and the server.
	 */
	private boolean unloginMode=false;

	@Override
	protected void initView() {
		// resources is assigned only here and initListener reads it, so this method has to run
		// before initListener.
		ActionBar actionBar = getBaseActionBar();
		resources = getResources();
		View view = actionBar.getCustomView();
		TextView titleTextView = (TextView) view
				.findViewById(R.id.tv_actionbar_title);
		titleTextView.setText(resources.getString(R.string.title_edit_contact));
		LinearLayout layoutLeft = (LinearLayout) view
				.findViewById(R.id.layout_actionbar_left);
		layoutLeft.setVisibility(View.VISIBLE);

		layoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Going through onBackPressed keeps the unsaved-change check for the action bar's
				// back area too.
				onBackPressed();
			}
		});
	}

	/**
	 * Reuses the add-contact layout and relabels the button as Save. This needs a "data" extra
	 * holding a SerializableMap, because getExtras() and getData() are dereferenced without checks.
	 */
	@Override
	protected void initListener() {
		setContentView(R.layout.layout_activity_add_common_contact);
		surnameInput = (EditText) findViewById(R.id.et_surname);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		emailInput = (EditText) findViewById(R.id.et_email);
		saveButton = (Button) findViewById(R.id.btn_add);
		saveButton.setText(resources.getString(R.string.save));
		findViewById(R.id.iv_add_phone).setOnClickListener(this);
		Intent intent = getIntent();
		// Without the extra the flag keeps its false default.
		if (intent.hasExtra("unlogin"))
			unloginMode = intent.getBooleanExtra("unlogin", false);
		contactData = ((SerializableMap) intent.getExtras().getSerializable("data"))
				.getData();
		// With a contactId present, contactLastName and contactPhone must be non-null, since
		// toString() is called on them without a check.
		if (contactData != null && contactData.containsKey("contactId")) {
			surnameInput.setText(contactData.get("contactLastName").toString());
			phoneInput.setText(contactData.get("contactPhone").toString());
			if (contactData.containsKey("email")&&contactData.get("email")!=null)
				emailInput.setText(contactData.get("email").toString());
		}
	}

	@Override
	public void onBackPressed() {
		// Any difference from the stored values, e.g. one trailing space added to the phone, opens
		// the confirm dialog; its confirm callback only calls finish(), so nothing is saved.
		if (contactData != null && contactData.containsKey("contactId")) {
			// a contact may have no e-mail; it then counts as empty
			Object email = contactData.get("email");
			if (surnameInput.getText().toString()
					.equals(contactData.get("contactLastName").toString())
					&& phoneInput.getText().toString()
							.equals(contactData.get("contactPhone").toString())
					&& emailInput.getText().toString()
							.equals(email == null ? "" : email.toString())) {
				super.onBackPressed();
			} else {
				DialogUtils.showConfirm(context,getResources().getString(R.string.save_not_yes),
						getResources().getString(R.string.save),
						true,new DialogUtils.DialogCallback() {

							@Override
							public void onConfirm() {
								finish();
							}
						});
			}
		} else
			super.onBackPressed();
	}

	@Override
	protected void initData() {
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				submitContact();
			}
		});
	}

	private void submitContact() {
		String lastname = surnameInput.getText().toString();
		String phone = phoneInput.getText().toString();
		String email = emailInput.getText().toString();
		// Checks stop at the first failure in this order: last name present, phone present, phone
		// length 6 to 16, e-mail empty or well formed, then name format and at most 100
		// characters. A 5-character phone with a bad e-mail therefore shows only
		// phone_error_formate.
		if (contactData != null && contactData.containsKey("contactId")) {
			if(TextUtils.isEmpty(lastname))
				DialogUtils.showMessage(context,resources.getString(R.string.lastname_error_new));
			else{
					if (TextUtils.isEmpty(phone)) {
						DialogUtils.showMessage(context, resources.getString(R.string.phone_error_new));
					} else {
						// Only the length is checked here: 16 characters pass and 17 fail,
						// whatever the characters are.
						if(phone.length()<6||phone.length()>16)
							DialogUtils.showMessage(context, resources.getString(R.string.phone_error_formate));
						else{
							if (!TextUtils.isEmpty(email) && !ValidateUtil.isEmail(email)) {
								DialogUtils.showMessage(context, resources.getString(R.string.email_error_new));

							} else {
								if (ValidateUtil.isValidName(lastname)
										&& lastname.length() <= 100) {
									// The first name is cleared and the e-mail is stored even when
									// empty; the map itself goes into the result under "contact",
									// so the caller gets these edited values.
									if(unloginMode){
										contactData.put("contactLastName", lastname);
										contactData.put("contactFirstName", "");
										contactData.put("contactPhone", phone);
										contactData.put("email", email);
										Intent intent=new Intent();
										intent.putExtra("contact",(Serializable)contactData);
										setResult(RESULT_OK,intent);
										finish();
									}else{
										userInfo = UserManager.getInstance().getUserInfo();
										// Without a session the login screen opens and this screen
										// keeps its input; nothing retries, so the user must press
										// save again after logging in.
										if (userInfo == null) {
											startActivity(new Intent(context, LoginActivity.class));
										} else {
											// contactId is copied from the original map so the
											// request targets that contact, and mId is the
											// logged-in user's id.
											requestParams.put("contactId", contactData.get("contactId"));
											requestParams.put("mId", userInfo.getUserId());
											requestParams.put("contactLastName", lastname);
											requestParams.put("contactPhone", phone);
											requestParams.put("email", email);
											saveContactRemotely();
										}
									}


								} else {
									DialogUtils.showMessage(context,
											resources.getString(R.string.lastname_error_new));
								}
							}
						}
					}
			}
		} else {
			// Without a contactId no save is possible, so every press of save ends here.
			DialogUtils
					.showMessage(context, resources
							.getString(R.string.surname_error));
		}
	}

	/**
	 * The request runs off the main thread; its answer reaches the handler through
	 * responseListener.
	 */
	private void saveContactRemotely() {
		// handler hides this indicator on both success and failure messages.
		showLoading();
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Passes the fixed "zh_CN" argument and the shared requestParams map, which must
				// not change until the answer arrives.
				WlRequestHelper.request("ACContact", "editContact", responseListener, "zh_CN", requestParams);
			}
		}).start();
	}

	private WLResponseListener responseListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse wlResponse) {
			Bundle bundle = new Bundle();
			// Only the raw text is forwarded; parsing happens in handler on the main thread.
			bundle.putString("response", wlResponse.getResponseText());
			Message message = Message.obtain();
			message.getData().putAll(bundle);
			handler.sendMessage(message);
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {

			Bundle bundle = new Bundle();
			// A reply containing NetworkTimeoutFail is tagged sessionTimeoutFail and anything else
			// failure. handler only tests that the key exists, so both cases show the same
			// message.
			if (wlFailResponse.getResponseText().contains("NetworkTimeoutFail"))
				bundle.putString("errorResponse", "sessionTimeoutFail");
			else
				bundle.putString("errorResponse", "failure");
			Message message = Message.obtain();
			message.getData().putAll(bundle);
			handler.sendMessage(message);
		}
	};

	/**
	 * Runs on the main thread and hides the loading indicator for every message. Only a "resp"
	 * object with the success code shows the toast and closes the screen. Unparseable JSON shows
	 * the system error.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideLoading();
			Bundle data = msg.getData();
			if (data != null) {
				String errorString = data.getString("errorResponse");
				if (errorString != null) {
					DialogUtils.showMessage(context, getResources().getString(
                            R.string.modify_user_favorite_error));
				} else {
					String responseString = data.getString("response");
					try {
						// A reply without a "resp" object throws JSONException and ends in the
						// catch. A resp carrying any other code leaves the screen open without a
						// message.
						JSONObject jsonObject = new JSONObject(responseString)
								.getJSONObject("resp");
						if (AppConstants.SUCCESS_CODE.equals(jsonObject.optString("code"))) {
							Toast.makeText(context,resources.getString(R.string.modify_sucess),Toast.LENGTH_LONG).show();
							finish();
						}
					} catch (JSONException e) {
						DialogUtils.showMessage(
								context,
								getResources()
										.getString(R.string.system_error));
					}
				}
			}
		}

	};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and a data Uri is read. Cancelled picks and other
        // requests are ignored, and a null from readContact leaves the fields unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK){
            if (data != null && data.getData() != null) {
                String[] contactInfo = AddressFormatter.readContact(EditCommonContactActivity.this, data.getData());
                if (contactInfo == null)
                    return;
                fillContactFields(contactInfo);
            }
        }
    }

    /**
     * 将读取到的联系人的信息填入对应的输入框
     */
    private void fillContactFields(String[] contactInfo) {
        // Index 0 is the name and index 1 the phone. An empty entry keeps the current text, so a
        // contact without a number replaces only the last name.
        if (!TextUtils.isEmpty(contactInfo[0])) {
            surnameInput.setText(contactInfo[0]);
        }
        if (!TextUtils.isEmpty(contactInfo[1])) {
			phoneInput.setText(contactInfo[1]);
			// Puts the cursor after the inserted number.
			phoneInput.setSelection(contactInfo[1].length());
        }
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Only the phone icon is routed here, since the save button and the action bar have their
		// own listeners; the trace calls bracket the switch.
		switch (v.getId()) {
		case R.id.iv_add_phone:
            AddressFormatter.pickContact(this);
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void initOther() {
		pageName = "修改联系人";
	}

	/**
	 * These lifecycle overrides only report to the NetworkBench agent before or after calling
	 * super.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(this.getClass().getName());
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
