/*
 * Lets a user add or edit a US postal address made of a state, a city, a postcode and a street
 * line. During setup the widgets are bound, edit mode pre-fills the fields from the "data" extra,
 * and the state list is requested on a background thread. That reply is cached in
 * AppConstants.usStateListJson, then sorted by the main-thread handler, which also builds the
 * picker names and restores any saved state. On save the fields are checked, then either sent as a
 * saveAddress or updateAddress request for a logged-in user, or returned as the activity result
 * when there is no user. Every server reply reaches the UI through the handler, either as a
 * message code or as a posted runnable.
 */
package com.neu.airchina.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the PickerDialog listener, so a state chosen in the picker comes back through
 * onPickerSelected.
 */
@NBSInstrumented
public class EditADAmericaActivity extends BaseActivity implements PickerDialog.OnPickerSelectListener {
	public NBSTraceUnit _nbs_trace;

	public static final int MSG_ERROR = 0;
	public static final int MSG_CONNECT_SUCCESS = 1;
	public static final int MSG_STATE_SELECTED = 2;
	public static final int MSG_STATES_LOADED = 3;
	public static final int MSG_SAVE_SUCCESS = 4;
	/**
	 * Minimum gap in milliseconds before a further submit is let through once canSubmit has been
	 * cleared.
	 */
	public static final long CLICK_INTERVAL = 3000L;

	/**
	 * Parsed and sorted state records, each with at least "code", "name_zh" and "name_en"; null
	 * until MSG_STATES_LOADED has been handled.
	 */
	private List<Map<String, Object>> states;
	/**
	 * Display names built from the same sorted list as states, so a picker index is also an index
	 * into states.
	 */
	private List<String> stateNames = new ArrayList<>();
	private boolean editMode = false;
	private boolean canSubmit = true;
	private long lastSubmitTime = 0;
	/**
	 * Index into states of the chosen state; -1 means none, and the save button then asks for a
	 * state.
	 */
	private int selectedIndex = -1;
	/**
	 * Set only in edit mode; used after the states load to find and preselect the saved state.
	 */
	private String initialStateCode;
	private String addressId = "";
	/**
	 * Written by a response listener just before it sends MSG_ERROR, then shown by the handler.
	 */
	private String errorMessage;

	private EditText cityEdit;
	private EditText postCodeEdit;
	private EditText addressEdit;
	private Button saveButton;
	private TextView stateText;

	@Override
	protected void initView() {
		View v = actionBar.getCustomView();
		// Read before the title is chosen; initListener relies on the same flag to decide whether
		// to pre-fill the fields.
		editMode = getIntent().getBooleanExtra("isEdit", false);

		TextView title = v.findViewById(R.id.tv_actionbar_title);
		LinearLayout layoutLeft = v.findViewById(R.id.layout_actionbar_left);
		layoutLeft.setVisibility(View.VISIBLE);
		layoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		if (editMode)
			title.setText(getResources().getString(R.string.title_edit_address));
		else
			title.setText(getResources().getString(R.string.title_add_address));
	}

	@Override
	protected void initListener() {
		// Binds the layout and widgets here, so initData, which attaches listeners to these
		// widgets, depends on this having run first.
		setContentView(R.layout.layout_edit_ad_america);
		stateText = (TextView) findViewById(R.id.tv_usa_state);
		cityEdit = (EditText) findViewById(R.id.et_usa_city);
		postCodeEdit = (EditText) findViewById(R.id.et_usa_postcode);
		addressEdit = (EditText) findViewById(R.id.et_usa_address);
		saveButton = (Button) findViewById(R.id.btn_edit_america);

		if (this.editMode) {
			// Each key is read with a null check, so a missing entry becomes an empty field rather
			// than the text "null".
			Map<String, Object> data = (Map<String, Object>) getIntent().getSerializableExtra("data");
			initialStateCode = data.get("STATE_CODE") == null ? "" : data.get("STATE_CODE").toString();
			addressId = data.get("ID") == null ? "" : data.get("ID").toString();
			cityEdit.setText(data.get("CITY_NAME") == null ? "" : data.get("CITY_NAME").toString());
			postCodeEdit.setText(data.get("POST_CODE") == null ? "" : data.get("POST_CODE").toString());
			addressEdit.setText(data.get("ADDRESS") == null ? "" : data.get("ADDRESS").toString());
			saveButton.setText(getResources().getString(R.string.save));
		} else {
			saveButton.setText(getResources().getString(R.string.add));
		}

		// Fetched on every open, because selectedIndex and the state text are only filled once the
		// list arrives.
		loadStates();
	}

	@Override
	protected void initData() {
		addressEdit.addTextChangedListener(new TextWatcher() {
			private int editStart;
			private int editEnd;

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i,
										  int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				editStart = start;
				// editStart..editEnd spans the characters this change inserted; s already holds
				// the new text.
				editEnd = start + count;

				// Address is limited to 35 characters: drop the newly inserted text
				if (s.length() > 35) {
					// Example: 3 characters pasted at position 10 make 36 characters, so
					// editStart=10, editEnd=13, and the text becomes s[0,10)+s[13,36), 33
					// characters with the caret at 10. The setText call fires this callback again,
					// but 33 is within the limit, so it stops there.
					if (s.length() == editEnd) {
						addressEdit.setText(s.subSequence(0, editStart).toString());
					} else {
						addressEdit.setText(s.subSequence(0, editStart).toString()
								+ s.subSequence(editEnd, s.length()).toString());
					}
					DialogUtils.showTip(EditADAmericaActivity.this, getString(R.string.AddressLengthLimited));
					addressEdit.setSelection(editStart);
				}

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				InputMethodManager imm = (InputMethodManager) EditADAmericaActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				String state = stateText.getText().toString();
				String cityName = cityEdit.getText().toString();
				String cityCode = postCodeEdit.getText().toString();
				String cityAddress = addressEdit.getText().toString();
				// Checks stop at the first failure and show one tip for it. The state text alone
				// is not enough: selectedIndex must also be set, which happens through the picker
				// or the initial-state lookup.
				if (StringUtils.isEmpty(state) || selectedIndex == -1) {
					DialogUtils.showTip(context, getResources().getString(R.string.tip_select_state));
				} else if (StringUtils.isEmpty(cityName)) {
					DialogUtils.showTip(context, getResources().getString(R.string.tip_input_city));
				} else if (StringUtils.isEmpty(cityCode)) {
					DialogUtils.showTip(context, getResources().getString(R.string.mi_zipcode_null));
				} else if (StringUtils.isEmpty(cityAddress)) {
					DialogUtils.showTip(context, getResources().getString(R.string.mi_address_null));
				} else if (!cityAddress.replace(" ", "").matches("[a-zA-Z0-9]*")) {
					DialogUtils.showTip(context, getResources().getString(R.string.mi_address_noteshuzifu));
				} else {
					Map<String, Object> paraMap = new ConcurrentHashMap<String, Object>();
					UserInfo ui = UserManager.getInstance().getUserInfo();
					if (ui != null) {
						long time = System.currentTimeMillis();
						// The first submit always passes. After that canSubmit stays false, so a
						// repeat goes through only once more than 3000 ms have passed since
						// lastSubmitTime.
						if (canSubmit || (time - lastSubmitTime) > CLICK_INTERVAL) {
							String selectIndex = states.get(selectedIndex).get("code").toString();
							paraMap.put("stateCode", selectIndex);
							paraMap.put("cityName", cityName);
							paraMap.put("postCode", cityCode);
							paraMap.put("address", cityAddress);
							paraMap.put("userId", ui.getUserId());
							lastSubmitTime = time;
							canSubmit = false;
							if (!editMode) {
								saveAddress(paraMap);
							} else {
								// Only updates carry the id taken from the edit-mode extra; a new
								// address has none.
								paraMap.put("id", addressId);
								updateAddress(paraMap);
							}
						}
					} else {
						// Without a user nothing is sent. The fields go back under the same
						// upper-case keys that edit mode reads from the "data" extra, so the
						// caller can pass the map straight back.
						paraMap.put("STATE_CODE", states.get(selectedIndex).get("code").toString());
						paraMap.put("CITY_NAME", cityName);
						paraMap.put("POST_CODE", cityCode);
						paraMap.put("ADDRESS", cityAddress);
						Intent data = new Intent();
						data.putExtra("data", (Serializable) paraMap);
						setResult(RESULT_OK, data);
						finish();
					}
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		stateText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				showStatePicker();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	public void onPickerSelected(int state, int which) {
		// Only reacts when which is 2, the same value showStatePicker passes when it builds the
		// dialog.
		if (which == 2) {
			selectedIndex = state;
			stateText.setText(stateNames.get(state).toString());
		}
	}

	private void showStatePicker() {
		KeyboardUtils.hideKeyboard(this);
		PickerDialog cityDialog = new PickerDialog(this.context, 2);
		cityDialog.setOnPickerSelectListener(this);
		cityDialog.setTitleText(getResources().getString(
				R.string.tip_select_state));
		// The picker is given the sorted names, so the index it returns lines up with states.
		cityDialog.setData(stateNames, 1);
		cityDialog.showAt(stateText);
	}

	private void saveAddress(final Map<String, Object> params) {
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACNorthAmerica", "saveAddress",
						saveListener, "zh_CN", params);
			}
		}).start();
	}

	private WLResponseListener saveListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse response) {
			// The failure listeners only store text and send a message; the handler does the UI
			// work.
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject rs = response.getResponseJSON();
			// A reply succeeds only with statusCode 200 and a resp.code equal to
			// AppConstants.SUCCESS_CODE. Otherwise the server's msg is shown, or a busy message
			// when msg is empty.
			if (rs.optInt("statusCode") == 200) {
				JSONObject resp = rs.optJSONObject("resp");
				String flgStr = resp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(flgStr)) {
					// Reports MSG_CONNECT_SUCCESS, which the handler pairs with the
					// mi_conn_success text; updates report MSG_SAVE_SUCCESS instead.
					handler.sendEmptyMessage(MSG_CONNECT_SUCCESS);
				} else {
					errorMessage = resp.optString("msg");
					if (StringUtils.isEmpty(errorMessage))
						errorMessage = getResources().getString(R.string.tip_error_server_busy);
					handler.sendEmptyMessage(MSG_ERROR);
				}
			} else {
				errorMessage = getResources().getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR);
			}
		}
	};

	private void updateAddress(final Map<String, Object> params) {
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACNorthAmerica",
						"updateAddress", updateListener, "zh_CN", params);
			}
		}).start();
	}

	private WLResponseListener updateListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse response) {
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}

		@Override
		public void onSuccess(WLResponse response) {
			JSONObject rs = response.getResponseJSON();
			if (rs.optInt("statusCode") == 200) {
				JSONObject resp = rs.optJSONObject("resp");
				String flgStr = resp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(flgStr)) {
					handler.sendEmptyMessage(MSG_SAVE_SUCCESS);
				} else {
					errorMessage = resp.optString("msg");
					if (StringUtils.isEmpty(errorMessage))
						errorMessage = getResources().getString(R.string.tip_error_server_busy);
					handler.sendEmptyMessage(MSG_ERROR);
				}
			} else {
				errorMessage = getResources().getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR);
			}

		}
	};

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after the activity starts finishing are dropped, so no dialog
			// or toast is shown on a closing screen.
			if (EditADAmericaActivity.this.isFinishing())
				return;
			switch (msg.what) {
				case MSG_ERROR:
					hideLoading();
					ToastUtil.show(context, errorMessage);
					break;
				case MSG_SAVE_SUCCESS:
				case MSG_CONNECT_SUCCESS:
					hideLoading();
					DialogUtils.showTipDialog(context, getResources().
							getString(msg.what == MSG_SAVE_SUCCESS ? R.string.save_success : R.string.mi_conn_success), new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							Intent data = new Intent();
							// Both success paths end the screen with RESULT_OK and an empty
							// intent, unlike the logged-out path, which returns the field map.
							setResult(RESULT_OK, data);
							finish();
						}
					});
					break;
				case MSG_STATES_LOADED:
					hideLoading();
					final String langCode = "zh";
					final String stateJson = AppConstants.usStateListJson;
					// The list is parsed from the cached JSON that statesListener stored just
					// before sending this message.
					states = JsonUtils.toMapList(stateJson);
					// Chinese UI sorts by Chinese name; any other language sorts by English name,
					// and the names shown come from the matching getNames index, 0 or 1.
					if (langCode.equals(TravelUtils.LanguageUtil.getLanguage())) {
						// Sort Chinese state names by the pinyin initials of each character
						Collections.sort(states, new Comparator() {
							@Override
							public int compare(Object lhs, Object rhs) {
								Map<String, Object> a = (Map<String, Object>) lhs;
								Map<String, Object> b = (Map<String, Object>) rhs;
								return compareByPinyin(a, b);
							}

							// The key for each name is the first pinyin letter of each of its
							// characters, so a three-character name gives a three-letter key.
							// Names with equal keys compare as 0 and keep their incoming order,
							// since Collections.sort is stable.
							public int compareByPinyin(Map<String, Object> a, Map<String, Object> b) {
								String name1 = a.get("name_zh").toString();
								StringBuffer sb1 = new StringBuffer();
								for (int i = 0; i < name1.length(); i++) {
									sb1.append(PinyinUtils.getPinyin(name1.substring(i, i + 1)).substring(0, 1));
								}
								String name2 = b.get("name_zh").toString();
								StringBuffer sb2 = new StringBuffer();
								for (int i = 0; i < name2.length(); i++) {
									sb2.append(PinyinUtils.getPinyin(name2.substring(i, i + 1)).substring(0, 1));
								}
								return sb1.toString().compareTo(sb2.toString());
							}
						});
						stateNames = ListUtils.getNames(states, 0);
					} else {
						Collections.sort(states, new Comparator() {
							@Override
							public int compare(Object lhs, Object rhs) {
								Map<String, Object> a = (Map<String, Object>) lhs;
								Map<String, Object> b = (Map<String, Object>) rhs;
								return compareByEnglishName(a, b);
							}

							public int compareByEnglishName(Map<String, Object> a,
															Map<String, Object> b) {
								String name1 = a.get("name_en").toString();
								String name2 = b.get("name_en").toString();
								return name1.compareTo(name2);
							}
						});
						stateNames = ListUtils.getNames(states, 1);
					}
					String usStateNameCodeText = "";
					// Runs after sorting, so selectedIndex points into the sorted list. If no code
					// matches, the state text is set to empty and selectedIndex keeps its value
					// (-1 unless the picker has already set it), so the user must pick a state.
					if (!StringUtils.isEmpty(initialStateCode)) {
						for (int i = 0; i < states.size(); i++) {
							final Map<String, Object> usState = states.get(i);
							final String usStateCode = usState.get("code").toString();
							if (initialStateCode.equals(usStateCode)) {
								selectedIndex = i;
								usStateNameCodeText = "zh".equals(TravelUtils.LanguageUtil.getLanguage()) ?
										usState.get("name_zh").toString() :
										usState.get("name_en").toString();
								break;
							}
						}
					}
					stateText.setText(usStateNameCodeText);
					break;
				default:
					break;
			}
		}
	};

	private void loadStates() {
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<String, Object>();
				// The request uses the current locale code, while the save and update requests
				// always send "zh_CN".
				WlRequestHelper.request("ACNorthAmerica",
						"getAmericanStatesInfo", statesListener,
						TravelUtils.LanguageUtil.getLocaleCode(), params);
			}
		}).start();
	}

	private WLResponseListener statesListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject rs = wlResponse.getResponseJSON();
			try {
				// Unlike the save listeners, this reply has no statusCode check. A missing resp,
				// code or stateList throws JSONException and takes the same path as a non-success
				// code.
				JSONObject resp = rs.getJSONObject("resp");
				String flgStr = resp.getString("code");
				if (AppConstants.SUCCESS_CODE.equals(flgStr)) {
					AppConstants.usStateListJson = resp.getString("stateList");
					handler.sendEmptyMessage(MSG_STATES_LOADED);
				} else {
					// A failed state load leaves the form unusable, so each error path shows a
					// dialog whose confirm closes the screen.
					handler.post(new Runnable() {
						@Override
						public void run() {
							hideLoading();
							DialogUtils
									.showTipDialog(EditADAmericaActivity.this,
											getString(R.string.tip_error_server_busy),
											new DialogUtils.DialogCallback() {
												@Override
												public void onConfirm() {
													finish();
												}
											});
						}
					});
				}
			} catch (JSONException e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						hideLoading();
						DialogUtils.showTipDialog(EditADAmericaActivity.this,
								getString(R.string.tip_error_server_busy),
								new DialogUtils.DialogCallback() {
									@Override
									public void onConfirm() {
										finish();
									}
								});
					}
				});
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					hideLoading();
					DialogUtils
							.showTipDialog(EditADAmericaActivity.this,
									getString(R.string.tip_error_network),
									new DialogUtils.DialogCallback() {
										@Override
										public void onConfirm() {
											finish();
										}
									});
				}
			});
		}
	};

	@Override
	protected void initOther() {
		pageName = "编辑地址页面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so everything super.onCreate runs falls inside the
		// trace, and it ends after.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
