/*
 * Collects the document and identity details an international check-in needs for each passenger,
 * has the server verify them, and on success opens seat selection. The US state list is loaded
 * first, from AppConstants.stateListCache or from a network query. loadStates then sorts it and
 * calls queryApiInfo, whose reply fills `passengers` with one editable map per row.
 * ForeignInfoAdapter draws each map as a collapsible row. Pickers, date dialogs and the nation
 * screen write into the map at selectedPosition, and each row copies its visible text back through
 * saveToPassenger. Network calls run on background threads and come back to the main thread
 * through `handler`.
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.DatePickerDialog2.DateSelectListener;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他信息-值机补全国际信息页面
 */
@SuppressLint("NewApi")
@NBSInstrumented
public class CheckinAddForeignInfoActivity extends BaseActivity implements
		PickerDialog.OnPickerSelectListener {
	public NBSTraceUnit traceUnit;
	Resources resources;
	/**
	 * Passenger records passed in under the intent extra "psrList". Entry 0 supplies the flight
	 * fields for the query. Index i is matched with passengers index i when names are compared and
	 * when a missing name is rebuilt from "psrName".
	 */
	private List<Map<String, Object>> psrList;
	/**
	 * Parsed "apiResList" from the query reply. Entry 0 seeds `passengers` and americaAddressFlag.
	 * submitVerifyInfo walks every entry and reads each one's "apiInfoList".
	 */
	private List<Map<String, Object>> apiResults;
	/**
	 * Message codes for `handler`; their values only need to differ from one another.
	 */
	private final int MSG_QUERY_OK = 0;
	private final int MSG_FAILED = 1;
	private final int MSG_GO_NEXT = 2;
	private final int MSG_VERIFY_ERROR = 3;
	private final int MSG_REFRESH = 8;
	/**
	 * Taken from the first query result. Only the exact string "true" makes the address fields
	 * required, visible and part of the verify request.
	 */
	private String americaAddressFlag;

	/**
	 * Codes 8001 to 8003 go to startActivityForResult for the nation screen and come back in
	 * onActivityResult. Codes 8004 to 8008 go to PickerDialog and come back in onPickerSelected.
	 */
	private static final int REQUEST_ISSUE_COUNTRY = 8001;
	private static final int REQUEST_HOLDER_NATIONALITY = 8002;
	private static final int REQUEST_RESIDENCE_COUNTRY = 8003;
	private static final int REQUEST_GENDER = 8004;
	private static final int REQUEST_CREDENTIAL_TYPE = 8005;
	private static final int REQUEST_TRANSFER_IND = 8006;
	private static final int REQUEST_PRIMARY_HOLDER = 8007;
	private static final int REQUEST_STATE = 8008;

	ListView listView;
	ForeignInfoAdapter listAdapter;
	Button addAllButton;

	/**
	 * The model behind the list, one map per row, with keys such as docID, birthDate, gender and
	 * docType. getView reads it and may fill in defaults; pickers and saveToPassenger write to it.
	 */
	List<Map<String, Object>> passengers = new ArrayList<Map<String, Object>>();
	/**
	 * The row that the next picker choice or nation result is written into. Every row click
	 * handler sets it before it opens a dialog or screen.
	 */
	int selectedPosition = 0;
	/**
	 * True after the server rejects verification. Together with expandedItems it decides which
	 * rows show the failure overlay.
	 */
	private boolean verifyFailed;
	/**
	 * Row indices kept as strings, for example "0" or "2". Normally it is the set of expanded
	 * rows. After a failed verification it becomes the server's list of rejected rows. It stays
	 * null until the query reply arrives.
	 */
	List<String> expandedItems;

	/**
	 * These three maps are scratch copies of the last nation lookup. getView overwrites them for
	 * each row it draws, and onActivityResult replaces them with the chosen nation.
	 */
	private Map<String, Object> holderNationality = new HashMap<String, Object>();
	private Map<String, Object> issueCountry = new HashMap<String, Object>();
	private Map<String, Object> residenceCountry = new HashMap<String, Object>();
	/**
	 * Filled in initListener. credentialTypeNames is built from it in the same order, so picker
	 * position i names entry i.
	 */
	private List<Map<String, Object>> credentialTypes = new ArrayList<Map<String, Object>>();
	/**
	 * Indices of the last choice in each picker. Only the string value derived from them is stored
	 * in the passenger map.
	 */
	private int genderIndex = 0;
	private List<String> credentialTypeNames = new ArrayList<String>();
	private int credentialIndex = 0;
	private int transferIndex = 0;
	private int primaryHolderIndex = 0;
	private String selectedCredentialId = "";
	/**
	 * getView replaces this for every row it draws. A click therefore shows whichever instance was
	 * created last, and each click sets its own date listener.
	 */
	DatePickerDialog2 datePicker;
	private ScrollView scrollView;
	/**
	 * For sexTypes, index 0 maps to gender "M" and index 1 to "F". For yesNoTypes, picker index 0
	 * maps to "Y" and index 1 to "N".
	 */
	private String[] sexTypes;
	private String[] yesNoTypes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		setContentView(R.layout.layout_activity_checkin_add_foreigner_info);
		super.onCreate(savedInstanceState);
		psrList = (List<Map<String, Object>>) getIntent().getSerializableExtra(
				"psrList");
		// Both branches lead to loadStates, and loadStates ends by calling queryApiInfo. The
		// passenger query therefore starts only after a state list exists. If the state request
		// fails, no passenger query runs.
		if (StringUtils.isEmpty(AppConstants.stateListCache)) {
			queryStates();
		} else {
			// 州代码列表
			loadStates(AppConstants.stateListCache);
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Reads `resources`, which initView assigns, to load the two string arrays. The credential
	 * types come from the local database, looked up with the argument "C".
	 */
	@Override
	protected void initListener() {
		EventTracker.track(context, "209008");
		verifyFailed = false;
		context = this;
		listAdapter = new ForeignInfoAdapter();
		scrollView = (ScrollView) findViewById(R.id.sv_check_in_parent);
		sexTypes = resources.getStringArray(R.array.sexTypes);
		yesNoTypes = resources.getStringArray(R.array.ifTypes);
		// The list is a CustomListView, and the ScrollView found above scrolls back to the top
		// after a verification error.
		listView = (CustomListView) findViewById(R.id.checkin_foreign_list);
		listView.setAdapter(listAdapter);
		addAllButton = (Button) findViewById(R.id.btn_add_foreign_info_all);
		datePicker = new DatePickerDialog2(this, DateUtils.getFormat("yyyy年MM月dd日"));
		// credentialTypeNames keeps the order of credentialTypes, so a picker position can index
		// credentialTypes directly in onPickerSelected.
		credentialTypes = AirportManager.getInstance(context).queryCredentialTypes("C");
		credentialTypeNames = ListUtils.extractField(credentialTypes,
				"credentialType");

	}

	@Override
	protected void initData() {
		// Submit runs in stages. It checks required fields, asks for confirmation, checks names,
		// optionally warns, and then calls submitVerifyInfo.
		addAllButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NBSActionInstrumentation.onClickEventEnter(arg0, this);
				EventTracker.track(context, "209011");
				// With no passengers loaded, the click does nothing besides tracking.
				if (passengers != null && passengers.size() != 0) {
					// 检查用户有没有填写必填的资料
					for (int i = 0; i < passengers.size(); i++) {
						// Checks the maps as they stand. Text still being typed is copied into a
						// map only when its field loses focus or its row is clicked, and
						// submitVerifyInfo saves every row before it sends.
						Map<String, Object> map = passengers.get(i);
						// Required for every passenger: docID, birthDate, expireDate, docType and
						// gender. When americaAddressFlag is "true", cityName, postalCode,
						// stateCode and streetNmbr are required too. The first passenger missing
						// any of these stops the submit.
						if (StringUtils.isEmpty(StringUtil.safeString(map
								.get("docID")))
								|| StringUtils.isEmpty(StringUtil
										.safeString(map.get("birthDate")))
								|| StringUtils.isEmpty(StringUtil
										.safeString(map.get("expireDate")))
								|| StringUtils.isEmpty(StringUtil
										.safeString(map.get("docType")))
								|| StringUtils.isEmpty(StringUtil
										.safeString(map.get("gender")))
								|| ("true".equals(americaAddressFlag) && (StringUtils
										.isEmpty(StringUtil
												.safeString(map.get("cityName")))
										|| StringUtils.isEmpty(StringUtil
												.safeString(map.get("postalCode")))
										|| StringUtils.isEmpty(StringUtil
												.safeString(map.get("stateCode"))) || StringUtils
											.isEmpty(StringUtil
													.safeString(map.get("streetNmbr")))))) {
							// Copies the loop index into a final variable so the dialog callback
							// can use it. On confirm, every row collapses except the incomplete
							// one.
							final int k = i;
							DialogUtils
									.showMessage(
											CheckinAddForeignInfoActivity.this,
											getString(R.string.please_input_foreign_info),
											getString(R.string.string_confirm_), false,
											new DialogCallback() {
												@Override
												public void onConfirm() {
													expandedItems.clear();
													expandedItems.add(String.valueOf(k));
													listAdapter.refresh();
												}
											});
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
					}
					// Name checks and submission happen only if the user confirms this dialog;
					// cancel leaves the screen as it is.
					DialogUtils
							.showConfirmDialog(
									CheckinAddForeignInfoActivity.this,
									getString(R.string.checkinInfoAlert),
									getString(R.string.string_cancel_bt),
									getString(R.string.string_confirm_bt), false,
									new DialogUtils.DialogCallback() {
										@Override
										public void onConfirm() {
											// After the loop, isContinue is true if any passenger
											// lacks surName or givenName, because the loop breaks
											// at the first such passenger. It is false only when
											// all passengers have both.
											boolean isContinue = true;
											boolean matching = false;
											for (int i = 0; i < passengers.size(); i++) {
												Map<String, Object> map = passengers
														.get(i);
												if (StringUtils
														.isEmpty(StringUtil
																.safeString(map.get("surName")))
														|| StringUtils
                                                        .isEmpty(StringUtil
                                                                .safeString(map.get("givenName")))) {
                                                  isContinue = true;
                                                  break;
												} else {
													isContinue = false;
												}
											}
											// A missing name part does not block the submit. The
											// user sees a message and verification still goes
											// ahead on confirm.
											if (isContinue == true) {
												DialogUtils.showCallbackMessage(
														CheckinAddForeignInfoActivity.this,
														getString(R.string.string_checkin_message_null),
														new DialogCallback() {
															@Override
															public void onConfirm() {
																submitVerifyInfo();
															}
														});
											} else {
												// Names are compared only when both lists have the
												// same length. Otherwise matching is forced to true
												// and no comparison is made.
												if(passengers.size()==psrList.size()){
													for (int i = 0; i < passengers.size(); i++) {
														Map<String, Object> map = passengers
																.get(i);
														// Builds surName + middleName + givenName with no
														// separator, to compare with the booking name. For
														// example "SMITH", "" and "JOHN" give "SMITHJOHN".
														String name = StringUtil
																.safeString(map.get("surName"))
																+ StringUtil
																.safeString(map
																		.get("middleName"))
																+ StringUtil
																.safeString(map
																		.get("givenName"));
														String name1 = StringUtil
																.safeString(psrList
																		.get(i).get(
																				"psrName"));
														// Removes one title suffix from the booking name and
														// then its spaces. Two-letter suffixes are tested
														// first, then MISS, then the three-letter ones. MRS
														// and MISS do not end in MR, MS or GM, so they reach
														// their own branches. For example "SMITH/JOHN MR"
														// becomes "SMITH/JOHN".
														if (name1.endsWith("MR")
																|| name1.endsWith("MS")
																|| name1.endsWith("GM")) {
															name1 = name1.substring(0,
																	name1.length() - 2)
																	.replaceAll(" ", "");
														} else if (name1.endsWith("MISS")) {
															name1 = name1.substring(0,
																	name1.length() - 4)
																	.replaceAll(" ", "");
														} else if (name1.endsWith("MRS")
																|| name1.endsWith("STU")
																|| name1.endsWith("CHD")
																|| name1.endsWith("INF")
																|| name1.endsWith("VIP")) {
															name1 = name1.substring(0,
																	name1.length() - 3)
																	.replaceAll(" ", "");
														}
														// Spaces and slashes are dropped from both sides.
														// For example "SMITH/JOHN" compares as "SMITHJOHN"
														// and matches the entered "SMITH" and "JOHN".
														if (name.replaceAll(" ", "")
																.replaceAll("/", "")
																.equals(name1
																		.replaceAll("/", ""))) {
															// The result reflects the last passenger checked.
															// The loop stops at the first mismatch, leaving
															// matching false.
															matching = true;
														} else {
															matching = false;
															break;
														}
													}
												} else {
													matching = true ;
												}
												// A mismatch only warns. Verification still runs
												// after the user confirms the message.
												if (matching == false) {
													DialogUtils
															.showCallbackMessage(
																	CheckinAddForeignInfoActivity.this,
																	getString(R.string.string_checkin_Information_not),
																	new DialogCallback() {
																		@Override
																		public void onConfirm() {
																			submitVerifyInfo();
																		}
																	});
												} else {
													submitVerifyInfo();
												}
											}
										}
									});
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * Assigns `resources`, which initListener and the adapter read later. It also wires the action
	 * bar's home and back controls.
	 */
	@Override
	protected void initView() {
		resources = getResources();
		View titleView = actionBar.getCustomView();
		LinearLayout actionbarLayoutLeft = (LinearLayout) titleView
				.findViewById(R.id.layout_actionbar_left);
		final TextView title = (TextView) titleView
				.findViewById(R.id.tv_actionbar_title);
		title.setVisibility(View.VISIBLE);
		title.setText(R.string.title_checkin);
		actionbarLayoutLeft.setVisibility(View.VISIBLE);
		ImageView img = (ImageView) titleView
				.findViewById(R.id.iv_actionbar_right);
		LinearLayout imgLayout = (LinearLayout) titleView
				.findViewById(R.id.layout_actionbar_right);
		imgLayout.setVisibility(View.VISIBLE);
		img.setImageResource(R.drawable.actionbar_home);
		img.setVisibility(View.VISIBLE);
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.track(context, "0002",
						title.getText().toString());
				Intent intent = new Intent();
				intent.setClass(CheckinAddForeignInfoActivity.this,
						HomeActivity.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the
				// activities above it are closed instead of a second copy being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		actionbarLayoutLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	public void showSelectDialog(View target, String hintString,
			List<String> dateList, int requestCode) {
		// The request code travels with the picker and comes back in onPickerSelected. That lets
		// one listener serve the gender, credential, transfer, primary-holder and state pickers.
		final PickerDialog picker = new PickerDialog(context, requestCode);
		picker.setTitle(hintString);
		picker.setListener(this);
		picker.setData(dateList, 1);
		picker.show(target);
	}

	/**
	 * Each branch writes a code into the passenger map at selectedPosition and then sends
	 * MSG_REFRESH so the list redraws from the model. Positions other than 0 and 1 in the
	 * two-choice pickers change nothing.
	 */
	@Override
	public void onPickerSelected(int positionInList, int requestCode) {
		switch (requestCode) {
		case REQUEST_GENDER:
			genderIndex = positionInList;
			if (genderIndex == 0) {
				passengers.get(selectedPosition).put("gender", "M");
				handler.sendEmptyMessage(MSG_REFRESH);
			} else if (genderIndex == 1) {
				passengers.get(selectedPosition).put("gender", "F");
				handler.sendEmptyMessage(MSG_REFRESH);
			}
			break;
		case REQUEST_CREDENTIAL_TYPE:
			// The position indexes credentialTypes directly. This works because
			// credentialTypeNames was built in the same order; the stored value is the entry's
			// credentialId.
			credentialIndex = positionInList;
			selectedCredentialId = credentialTypes.get(credentialIndex)
					.get("credentialId").toString();
			passengers.get(selectedPosition)
					.put("docType", selectedCredentialId);

			handler.sendEmptyMessage(MSG_REFRESH);
			break;

		case REQUEST_TRANSFER_IND:
			transferIndex = positionInList;
			if (transferIndex == 0) {
				passengers.get(selectedPosition).put("transferInd", "Y");
				handler.sendEmptyMessage(MSG_REFRESH);
			} else if (transferIndex == 1) {
				passengers.get(selectedPosition).put("transferInd", "N");
				handler.sendEmptyMessage(MSG_REFRESH);
			}
			break;
		case REQUEST_PRIMARY_HOLDER:
			primaryHolderIndex = positionInList;
			if (primaryHolderIndex == 0) {
				passengers.get(selectedPosition).put("primaryHolderInd", "Y");
				handler.sendEmptyMessage(MSG_REFRESH);
			} else if (primaryHolderIndex == 1) {
				passengers.get(selectedPosition).put("primaryHolderInd", "N");
				handler.sendEmptyMessage(MSG_REFRESH);
			}
			break;
		case REQUEST_STATE:
			// stateNames and stateList share one order because loadStates builds the names from
			// the list it stores. The chosen entry's "code" becomes stateCode.
			passengers.get(selectedPosition).put("stateCode",
					stateList.get(positionInList).get("code"));

			handler.sendEmptyMessage(MSG_REFRESH);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any result other than RESULT_OK, such as leaving the nation screen with back, is
		// ignored.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case REQUEST_ISSUE_COUNTRY:
			if (intent != null) {
				// The nation screen returns its choice as a map under the extra "nationals". The
				// refresh methods store that map's nationalityId in the selected row.
				issueCountry = (Map<String, Object>) intent
						.getSerializableExtra("nationals");

				refreshIssueCountry();
			}
			break;
		case REQUEST_HOLDER_NATIONALITY:
			if (intent != null) {
				holderNationality = (Map<String, Object>) intent
						.getSerializableExtra("nationals");
				refreshHolderNationality();
			}
			break;
		case REQUEST_RESIDENCE_COUNTRY:
			if (intent != null) {
				residenceCountry = (Map<String, Object>) intent
						.getSerializableExtra("nationals");
				refreshResidenceCountry();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing when no nation map is present. Otherwise it stores nationalityId as
	 * docHolderNationality for the selected row and requests a redraw.
	 */
	private void refreshHolderNationality() {
		if (holderNationality != null && holderNationality.size() > 0) {
			if (selectedPosition == -1) {
				return;
			}

			passengers.get(selectedPosition).put("docHolderNationality",
					holderNationality.get("nationalityId").toString());
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	/**
	 * Stores the chosen issuing country's nationalityId as docIssueCountry for the selected row,
	 * then requests a redraw.
	 */
	private void refreshIssueCountry() {
		if (holderNationality != null && holderNationality.size() > 0) {
			if (selectedPosition == -1) {
				return;
			}

			passengers.get(selectedPosition).put("docIssueCountry",
					issueCountry.get("nationalityId").toString());
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	/**
	 * Stores the chosen country's nationalityId as residenceCountry for the selected row, then
	 * requests a redraw.
	 */
	private void refreshResidenceCountry() {
		if (residenceCountry != null && residenceCountry.size() > 0) {
			if (selectedPosition == -1) {
				return;
			}

			passengers.get(selectedPosition).put("residenceCountry",
					residenceCountry.get("nationalityId").toString());
			handler.sendEmptyMessage(MSG_REFRESH);
		}
	}

	/**
	 * 查询API口岸航班相关信息
	 */
	public void queryApiInfo() {
		// The loading indicator shown here is hidden by `handler`, which hides it first for every
		// message it handles. The request itself is built and sent on a new thread.
		showLoading();
		new Thread(new Runnable() {// 开线程查询
					@Override
					public void run() {
						// ConcurrentHashMap throws on null values, so every value put into `input`
						// must be non-null.
						Map<String, Object> input = new ConcurrentHashMap<String, Object>();
						// 必须字段
						List<Map<String, Object>> apiReqList = new ArrayList<Map<String, Object>>();
						// 主卡信息(选填)
						UserInfo userInfo = UserManager.getInstance().getUserInfo();
						// Member card and user ids are added only when a user is signed in; the
						// request works without them.
						if (userInfo != null) {
							input.put("mainVipCard", userInfo.getZiYinNo());
							input.put("mainUserId", userInfo.getUserId());
							input.put("crmMemberId", userInfo.getmId());
						}
						// 主登机牌信息(必输项)
						Map<String, Object> mainFlightInfo = new HashMap<String, Object>();
						// The flight identity comes from psrList entry 0, so psrList must not be
						// empty.
						mainFlightInfo.put("carrFlightNO", StringUtil.safeString(psrList
								.get(0).get("carrFlightNO")));
						mainFlightInfo.put("flightNO", StringUtil.safeString(psrList
								.get(0).get("flightNumber")));
						mainFlightInfo.put("flightDate",
								StringUtil.safeString(psrList.get(0).get("tourDate")));
						mainFlightInfo.put("dst", StringUtil.safeString(psrList.get(0)
								.get("toCity")));
						mainFlightInfo.put("org", StringUtil.safeString(psrList.get(0)
								.get("fromCity")));
						mainFlightInfo.put("ediFlag", "");
						mainFlightInfo.put("mainDeviceType", "android");
						mainFlightInfo.put("version", "1");
						List<Map<String, Object>> passengerInfos = new ArrayList<Map<String, Object>>();
						// Adds one entry per booking passenger, carrying only ticket number, cabin
						// type and hostNum. The server reply supplies the full per-passenger
						// details.
						for (int i = 0; i < psrList.size(); i++) {
							Map<String, Object> flightInfo = new HashMap<String, Object>();
							Map<String, Object> psrmap = psrList.get(i);
							flightInfo.put("tKTNumber",
									StringUtil.safeString(psrmap.get("tKTNumber")));
							flightInfo.put("cabinType",
									StringUtil.safeString(psrmap.get("cabinType")));
							flightInfo.put("hostNum",
									StringUtil.safeString(psrmap.get("hostNum")));
							passengerInfos.add(flightInfo);
						}
						mainFlightInfo.put("passengerInfos", passengerInfos);
						apiReqList.add(mainFlightInfo);
						input.put("apiReqList", apiReqList);
						WlRequestHelper.request("ACCheckIn", "getApiQueryInfoConn",
								queryApiListener, "zh-CN", input);
					}
				}).start();
	}

	/**
	 * Both callbacks only post to `handler`, which was created on the main thread when the
	 * activity was constructed. All dialog and list work therefore happens on the main thread.
	 */
	private WLResponseListener queryApiListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			handler.sendEmptyMessage(MSG_FAILED);
		}

		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject jo = wlResponse.getResponseJSON();
			handler.obtainMessage(MSG_QUERY_OK, jo).sendToTarget();
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Hides loading first for every message, MSG_REFRESH included, so a redraw also closes any
		// open loading indicator.
		public void handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
			case MSG_QUERY_OK:
				JSONObject jsonObj = (JSONObject) msg.obj;
				try {
					JSONObject results = jsonObj.optJSONObject("resp");
					String code = results.getString("code");
					String message = results.getString("msg");
					// Only the code "00000000" counts as success here. Any other code shows the
					// server's "msg" text.
					if ("00000000".equals(code)) {
						JSONArray apiResList = results.optJSONArray("apiResList");
						// Both branches turn the array into JSON text, which JsonUtils parses into
						// a list of maps.
						apiResults = JsonUtils.parseList(!(apiResList instanceof JSONArray) ? apiResList.toString()
								: NBSJSONArrayInstrumentation.toString(apiResList));
						if (apiResults == null || apiResults.size() == 0) {
							DialogUtils.showMessage(context,
									resources.getString(R.string.common_failed_tip));
						} else {
							// Only the first result seeds the rows and americaAddressFlag. If its
							// "ifExpire" is "N", a six-month warning is shown but loading
							// continues.
							Map<String, Object> map2 = apiResults.get(0);
							if ("N".equals(StringUtil.safeString(map2
									.get("ifExpire")))) {
								DialogUtils
										.showMessage(
												context,
												getString(R.string.string_six_month_alert));
							}
							americaAddressFlag = map2.get("americaAddressFlag")
									.toString();
							// Turns the map back into JSON so that its "apiInfoList" can be parsed
							// as a list of maps. The rows are appended to `passengers` rather than
							// replacing them.
							JSONObject json1 = NBSJSONObjectInstrumentation.init(JsonUtils
									.toJsonString(map2));
							passengers.addAll(JsonUtils.parseList(json1
									.getString("apiInfoList")));
							// Starts with every row expanded, for example "0", "1" and "2" for
							// three passengers.
							expandedItems = new ArrayList<String>();
							for (int i = 0; i < passengers.size(); i++) {
								expandedItems.add(String.valueOf(i));
							}
							handler.sendEmptyMessage(MSG_REFRESH);
						}

					} else {
						DialogUtils.showMessage(context, message);
					}

				} catch (JSONException e) {
					DialogUtils.showMessage(context,
							resources.getString(R.string.common_failed_tip));
				}
				break;

			case MSG_REFRESH:
				if (listAdapter != null) {
					listAdapter.refresh();
				}
				break;
			case MSG_GO_NEXT:
				goToSeatSelect();
				break;
			case MSG_VERIFY_ERROR:
				// Uses the server message, or a generic failure text when it is empty. After the
				// dialog, the list redraws to show the failure overlays and the scroll view
				// returns to the top.
				String toastMessage = StringUtil.safeString(msg.obj);

				DialogUtils.showMessage(context,
						StringUtils.isEmpty(toastMessage) ? getString(R.string.common_failed_tip) : toastMessage,
						new DialogCallback() {
							@Override
							public void onConfirm() {
								listAdapter.refresh();
								scrollView.smoothScrollTo(0, 0);
							}
						});
				break;
			case MSG_FAILED:
				DialogUtils.showMessage(context,
						resources.getString(R.string.common_failed_tip));
				break;
			}
		}
	};

	private List<String> stateNames = new ArrayList<String>();
	private List<Map<String, Object>> stateList = new ArrayList<Map<String, Object>>();

	/**
	 * Parses the state list and sorts it for the current language. It also rebuilds stateNames in
	 * the same order and then starts the passenger query, so every call triggers a new
	 * queryApiInfo.
	 */
	private void loadStates(String states) {
		stateList = JsonUtils.parseList(states);
		// In a Chinese locale, states are ordered by a key made of the first pinyin letter of each
		// character of name_zh. A three-character name gives a three-letter key. Collections.sort
		// is stable, so names with equal keys keep their parsed order.
		if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {// 中文语言环境下
			Collections.sort(stateList, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {

					return compareChineseNames((Map<String, Object>) o1,
							(Map<String, Object>) o2);
				}

				public int compareChineseNames(Map<String, Object> map1,
						Map<String, Object> map2) {
					String str1 = map1.get("name_zh").toString();
					StringBuffer chineseFirstChar1 = new StringBuffer();
					for (int i = 0, length = str1.length(); i < length; i++) {
						String letter = PinyinUtils.toPinyin(str1.substring(i,
								i + 1));
						chineseFirstChar1.append(letter.substring(0, 1));
					}
					String str2 = map2.get("name_zh").toString();
					StringBuffer chineseFirstChar2 = new StringBuffer();
					for (int j = 0, length = str2.length(); j < length; j++) {
						String letter = PinyinUtils.toPinyin(str2.substring(j,
								j + 1));
						chineseFirstChar2.append(letter.substring(0, 1));
					}

					return chineseFirstChar1.toString().compareTo(
							chineseFirstChar2.toString());

				}
			});

			stateNames = ListUtils.getNames(stateList, 0);

		} else {// 英文语言环境下进行排序
			// The English branch sorts a copy, which then replaces stateList so picker indexes match.
			List<Map<String, Object>> nations = new ArrayList<Map<String, Object>>(
					stateList);
			// Orders by name_en with String.compareTo, which is case-sensitive and compares
			// character codes.
			Collections.sort(nations, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					return compareEnglishNames((Map<String, Object>) o1,
							(Map<String, Object>) o2);
				}

				public int compareEnglishNames(Map<String, Object> map1,
						Map<String, Object> map2) {
					String str1 = map1.get("name_en").toString();
					String str2 = map2.get("name_en").toString();
					return str1.compareTo(str2);
				}
			});

			stateNames = ListUtils.getNames(nations, 1);
			stateList = nations;
		}
		queryApiInfo();

	}

	/**
	 * Looks up the state name for a code with a linear search, returning name_zh or name_en for
	 * the current language. It returns "" when the code is empty or not in stateList.
	 */
	private String getStateName(String code) {
		String returnVal = "";
		if (StringUtils.isEmpty(code)) {
			return returnVal;
		}
		for (int i = 0; i < stateList.size(); i++) {
			Map<String, Object> map = stateList.get(i);
			if (code.equals(map.get("code").toString())) {
				if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
					returnVal = map.get("name_zh").toString();
				} else {
					returnVal = map.get("name_en").toString();
				}
				break;
			}
		}
		return returnVal;
	}

	/**
	 * On success, the raw state JSON is cached in AppConstants.stateListCache so later visits skip
	 * the request, and loadStates is posted to the main thread. A bad code or unreadable reply
	 * shows the generic failure; a network failure shows the network error.
	 */
	private WLResponseListener statesListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject jo = response.getResponseJSON();
			try {
				JSONObject results = jo.getJSONObject("resp");
				String code = results.getString("code");
				if (AppConstants.RESULT_SUCCESS.equals(code)) {
					AppConstants.stateListCache = results.getString("stateList");
					final String states = AppConstants.stateListCache;
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadStates(states);
						}
					});
				} else {
					handler.sendEmptyMessage(MSG_FAILED);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_FAILED);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					DialogUtils.showMessage(CheckinAddForeignInfoActivity.this,
							getString(R.string.tip_error_network));
				}
			});

		}
	};

	/**
	 * Sends the current request language and an empty parameter map. The reply is handled by
	 * statesListener.
	 */
	private void queryStates() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo",
						statesListener, TravelUtils.LanguageUtil.getRequestLanguage(), new HashMap<String, Object>());
			}
		}).start();
	}

	public void submitVerifyInfo() {
		// First copies every row's displayed values into its map through the holder that getView
		// cached for that index. This needs a holderCache entry for every passenger index.
		Map<Integer, ForeignInfoAdapter.ForeignPassengerHolder> holderCache = listAdapter
				.getHolderCache();
		for (int i = 0; i < passengers.size(); i++) {
			holderCache.get(i).saveToPassenger(i);
		}
		this.showLoading();

		new Thread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, Object> input = new HashMap<String, Object>();
				List<List<Map<String, Object>>> apiList = new ArrayList<List<Map<String, Object>>>();
				// Builds one list for each API result entry. Each list pairs index j of that
				// entry's apiInfoList, which gives flight and identity data, with passengers index
				// j, which gives the edited document data. apiInfoList must hold at least
				// passengers.size() items.
				for (int i = 0; i < apiResults.size(); i++) {
					List<Map<String, Object>> lm = new ArrayList<Map<String, Object>>();
					Map<String, Object> map = apiResults.get(i);
					List<Map<String, Object>> apiInfoList = (List<Map<String, Object>>) map
							.get("apiInfoList");
					for (int j = 0; j < passengers.size(); j++) {
						Map<String, Object> infoMap = apiInfoList.get(j);
						Map<String, Object> passenger = passengers.get(j);
						Map<String, Object> ma = new HashMap<String, Object>();
						// 必须字段
						ma.put("org", StringUtil.safeString(infoMap.get("org")));
						ma.put("dst", StringUtil.safeString(infoMap.get("dst")));
						ma.put("airlineCode", StringUtil.safeString(infoMap.get("airlineCode")));
						ma.put("flightNumber", StringUtil.safeString(infoMap.get("flightNumber")));
						ma.put("flightDate", StringUtil.safeString(infoMap.get("flightDate")));
						ma.put("carrAirlineCode", 
								StringUtil.safeString(infoMap.get("carrAirlineCode")));
						ma.put("carrflightNumber", 
								StringUtil.safeString(infoMap.get("carrflightNumber")));
						ma.put("hostNum", StringUtil.safeString(infoMap.get("hostNum")));
						ma.put("cabinType", StringUtil.safeString(infoMap.get("cabinType")));
						ma.put("tKTNumber", StringUtil.safeString(infoMap.get("tKTNumber")));
						// Names come from the server record infoMap, not from edits in
						// `passengers`. If either part is missing there, the booking name is used
						// instead. For example "SMITH/JOHN MR" is stripped to "SMITH/JOHN" and
						// split into surName "SMITH" and givenName "JOHN", with an empty middle
						// name.
						if (StringUtils.isEmpty(StringUtil
								.safeString(infoMap.get("surName")))
								|| StringUtils.isEmpty(StringUtil
										.safeString(infoMap.get("givenName")))) {
							String name = StringUtil.safeString(psrList.get(j).get(
									"psrName"));
							if (name.endsWith("MR") || name.endsWith("MS")
									|| name.endsWith("GM")) {
								name = name.substring(0, name.length() - 2).trim();
							} else if (name.endsWith("MISS")) {
								name = name.substring(0, name.length() - 4).trim();
							} else if (name.endsWith("MRS") || name.endsWith("STU")
									|| name.endsWith("CHD") || name.endsWith("INF")
									|| name.endsWith("VIP")) {
								name = name.substring(0, name.length() - 3).trim();
							}
							String[] split = name.split("/");
							ma.put("surName", split[0]);
							ma.put("givenName", split[1]);
							ma.put("middleName", "");
						} else {
							ma.put("surName", StringUtil.safeString(infoMap
									.get("surName")));
							ma.put("givenName", StringUtil.safeString(infoMap
									.get("givenName")));
							ma.put("middleName", StringUtil.safeString(infoMap
									.get("middleName")));
						}
						// A stored date without "-" is first converted with toDashFormat, and
						// every date then passes through toApiFormat. Expiry dates are handled the
						// same way below.
						String birthDate = StringUtil.safeString(passenger.get("birthDate"));
						if (!birthDate.contains("-")) {
							birthDate = DateUtils.toDashFormat(birthDate);
						}
						ma.put("birthDate", DateUtils.toApiFormat(birthDate));
						ma.put("gender", 
								StringUtil.safeString(passenger.get("gender")));
						ma.put("docID", 
								StringUtil.safeString(passenger.get("docID")));
						ma.put("docHolderNationality", 
								StringUtil.safeString(passenger.get("docHolderNationality")));
						String expireDate = StringUtil.safeString(passenger.get("expireDate"));
						if (!expireDate.contains("-")) {
							expireDate = DateUtils.toDashFormat(expireDate);
						}
						ma.put("expireDate", DateUtils.toApiFormat(expireDate));
						ma.put("docIssueCountry",
								StringUtil.safeString(passenger.get("docIssueCountry")));
						ma.put("primaryHolderInd",
								StringUtil.safeString(passenger.get("primaryHolderInd")));
						ma.put("residenceCountry",
								StringUtil.safeString(passenger.get("residenceCountry")));
						ma.put("docType",
								StringUtil.safeString(passenger.get("docType")));
						ma.put("transferInd",
								StringUtil.safeString(passenger.get("transferInd")));
						// Address fields are sent only when the flag is exactly "true".
						// countryName is then fixed to "US", and a missing field is sent as "".
						if ("true".equals(americaAddressFlag)) {
							ma.put("cityName",
									passenger.get("cityName") == null ? ""
											: passenger.get("cityName").toString());
							ma.put("countryName","US");
							ma.put("postalCode",
									passenger.get("postalCode") == null ? ""
											: passenger.get("postalCode").toString());
							ma.put("stateCode",
									passenger.get("stateCode") == null ? ""
											: passenger.get("stateCode").toString());
							ma.put("streetNmbr",
									passenger.get("streetNmbr") == null ? ""
											: passenger.get("streetNmbr").toString());
						}

						ma.put("version", "1");
						// apiFlag comes from the result entry being processed, and
						// americaAddressFlag from the first result, for every passenger.
						ma.put("apiFlag", StringUtil.safeString(map.get("apiFlag")));
						ma.put("americaAddressFlag", americaAddressFlag);
						lm.add(ma);
					}
					apiList.add(lm);
				}
				input.put("apiList", apiList);
				WlRequestHelper.request("ACCheckIn", "doVerifyApiInfoMoreConn",
						verifyListener, "zh-CN", input);
			}
		}).start();

	}

	/**
	 * A success code moves on to seat selection. Any other code carries "reList", a list of row
	 * indices as strings, which replaces expandedItems. That way only rejected rows are expanded
	 * and overlaid when the error message is shown.
	 */
	private WLResponseListener verifyListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			Logger.debug("校验API信息："+response.getResponseText());
			try {
				JSONObject jo = response.getResponseJSON();
				JSONObject results = jo.getJSONObject("resp");
				String code = results.getString("code");
				if (AppConstants.RESULT_SUCCESS.equals(code)) {
					verifyFailed = false;
					handler.sendEmptyMessage(MSG_GO_NEXT);
				} else {
					final List<String> reList = JsonUtils.parseStringList(results.getString("reList"));
					final String msg = results.getString("msg");
					// Posted because expandedItems and verifyFailed are read by getView on the
					// main thread. The error message is queued only after the list has been
					// replaced.
					handler.post(new Runnable() {
						@Override
						public void run() {
							verifyFailed = true;
							expandedItems.clear();
							expandedItems = reList;
							handler.obtainMessage(MSG_VERIFY_ERROR, msg).sendToTarget();
						}
					});
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_FAILED);
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			// A transport failure shows the generic failure message; rows and overlays stay
			// unchanged.
			handler.sendEmptyMessage(MSG_FAILED);
			Logger.debug("校验API信息失败："+response.getResponseText());
		}
	};

	/**
	 * Passes the extras this activity received on to CheckinSeatActivity unchanged, plus psrList.
	 * This activity does not finish, so back returns to the filled-in form.
	 */
	private void goToSeatSelect() {
		Intent intent = new Intent(context, CheckinSeatActivity.class);
		intent.putExtra("flightDate", getIntent().getStringExtra("flightDate"));
		intent.putExtra("flightNO", getIntent().getStringExtra("flightNO"));
		intent.putExtra("org", getIntent().getStringExtra("org"));
		intent.putExtra("dst", getIntent().getStringExtra("dst"));
		intent.putExtra("cabinType", getIntent().getStringExtra("cabinType"));
		intent.putExtra("flightTime", getIntent().getStringExtra("flightTime"));
		intent.putExtra("psrName", getIntent().getStringExtra("psrName"));
		intent.putExtra("asrSeat", getIntent().getStringExtra("asrSeat"));
		intent.putExtra("tKTNumber", getIntent().getStringExtra("tKTNumber"));
		intent.putExtra("TourIndex", getIntent().getStringExtra("TourIndex"));
		intent.putExtra("tourClass", getIntent().getStringExtra("tourClass"));
		intent.putExtra("cardLevel", getIntent().getStringExtra("cardLevel"));
		intent.putExtra("cardID", getIntent().getStringExtra("cardID"));
		intent.putExtra("cardAirline", getIntent().getStringExtra("cardAirline"));
		intent.putExtra("position", getIntent().getIntExtra("position", 0));
		intent.putExtra("mobileNO", getIntent().getStringExtra("mobileNO"));
		intent.putExtra("carrFlightNO", getIntent().getStringExtra("carrFlightNO"));
		intent.putExtra("psrList", (Serializable) psrList);
		startActivity(intent);
	}

	/**
	 * Binds each passenger map to a row. It keeps the holder last bound at each position, so
	 * submitVerifyInfo can read that row's on-screen values.
	 */
	class ForeignInfoAdapter extends BaseAdapter {
		private Map<Integer, ForeignPassengerHolder> holderCache = new HashMap<Integer, ForeignPassengerHolder>();

		/**
		 * getCount and getItem both read `passengers` directly, so a redraw after a model change
		 * always reflects the current maps.
		 */
		public int getCount() {
			if (passengers != null) {
				return passengers.size();
			} else {
				return 0;
			}
		}

		public Object getItem(int arg0) {
			if (passengers != null) {
				return passengers.get(arg0);
			} else {
				return null;
			}
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public void refresh() {
			notifyDataSetChanged();
		}

		private Map<Integer, ForeignPassengerHolder> getHolderCache() {
			return holderCache;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = null;
			final ForeignPassengerHolder holder;
			// A new view gets a new holder with every widget looked up once. A reused view takes
			// its holder from the tag, and all listeners are attached again below with the current
			// position.
			if (convertView == null) {
				holder = new ForeignPassengerHolder();
				view = View.inflate(context,
						R.layout.layout_item_checkin_foreign_list, null);
				holder.nameLayout = (LinearLayout) view
						.findViewById(R.id.item_name);
				holder.addressLayout = (LinearLayout) view
						.findViewById(R.id.ll_item_address);
				// name
				holder.givenNameEdit = (EditText) view
						.findViewById(R.id.tv_given_name);
				holder.middleNameEdit = (EditText) view
						.findViewById(R.id.tv_middle_name);
				holder.surNameEdit = (EditText) view
						.findViewById(R.id.tv_sur_name);
				holder.foreignerNameText = (TextView) view
						.findViewById(R.id.item_foreigner_name);
				holder.sexText = (TextView) view.findViewById(R.id.item_foreign_sex);
				holder.birthText = (TextView) view
						.findViewById(R.id.item_foreign_birth);
				holder.nationText = (TextView) view
						.findViewById(R.id.item_foreign_nation);
				holder.credentialText = (TextView) view
						.findViewById(R.id.item_foreigh_credential);
				holder.credentialIssueText = (TextView) view
						.findViewById(R.id.item_foreigh_credential_issue);
				holder.credentialValidText = (TextView) view
						.findViewById(R.id.item_foreign_credential_validdate);
				holder.liveCountryText = (TextView) view
						.findViewById(R.id.item_foreign_live_country);
				holder.credentialTypeText = (TextView) view
						.findViewById(R.id.item_foreign_credential_type);
				holder.contentLayout = (LinearLayout) view.findViewById(
						R.id.item_checkin_foreign_content);
				holder.openCloseImage = (ImageView) view.findViewById(
						R.id.item_foreign_info_open_close);
				holder.headLayout = (RelativeLayout) view
						.findViewById(R.id.item_foreign_head);
				holder.transferIndText = (TextView) view
						.findViewById(R.id.item_foreign_transfer_ind);
				holder.primaryHolderText = (TextView) view
						.findViewById(R.id.item_foreign_primary_holder_ind);
				holder.checkFailedView = view.findViewById(R.id.tv_check_in_check_failed);
				holder.countryNameText = (TextView) view
						.findViewById(R.id.tv_countryName);
				holder.stateCodeText = (TextView) view
						.findViewById(R.id.tv_stateCode);
				holder.cityEdit = (EditText) view.findViewById(R.id.et_cityName);
				holder.streetEdit = (EditText) view
						.findViewById(R.id.et_streetNmbr);
				holder.postalEdit = (EditText) view
						.findViewById(R.id.et_postalCode);
				
				//是否可编辑标志
				if(passengers != null && passengers.size() > 0){
					// nameEditable is decided only when a holder is created. It is true if
					// givenName or surName is missing, and it stays with that holder afterwards.
					Map<String, Object> map = passengers.get(position);
					if(StringUtils.isEmpty(StringUtil
							.safeString(map.get("givenName"))) || StringUtils.isEmpty(StringUtil
							.safeString(map.get("surName")))){
						holder.nameEditable = true;
					}
				}

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ForeignPassengerHolder) view.getTag();
			}
			// Records the holder for this position; a later bind of the same position replaces the
			// entry.
			holderCache.put(position, holder);

			// 显示校验失败蒙层
			if (verifyFailed && expandedItems.contains(String.valueOf(position))) {
				// Shown only while verifyFailed is true and this index is in expandedItems, which
				// after a failed verification holds the server's rejected rows.
				holder.checkFailedView.setVisibility(View.VISIBLE);
			} else {
				holder.checkFailedView.setVisibility(View.GONE);
			}

			// When any of these fields loses focus, the row's values are saved. The credential
			// field also records a tracking event.
			holder.surNameEdit
					.setOnFocusChangeListener(holder.new FieldFocusListener(
							position));
			holder.middleNameEdit
					.setOnFocusChangeListener(holder.new FieldFocusListener(
							position));
			holder.givenNameEdit
					.setOnFocusChangeListener(holder.new FieldFocusListener(
							position));
			holder.cityEdit
					.setOnFocusChangeListener(holder.new FieldFocusListener(
							position));
			holder.postalEdit
					.setOnFocusChangeListener(holder.new FieldFocusListener(
							position));
			holder.streetEdit
					.setOnFocusChangeListener(holder.new FieldFocusListener(
							position));
			holder.credentialText
					.setOnFocusChangeListener(holder.new FieldFocusListener(
							position, true));
			// Toggles this row's index in expandedItems and redraws the list. It also makes this
			// row the selectedPosition.
			holder.headLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					NBSActionInstrumentation.onClickEventEnter(arg0, this);
					selectedPosition = position;
					if (expandedItems.contains(String.valueOf(position))) {
						expandedItems.remove(String.valueOf(position));
					} else {
						expandedItems.add(String.valueOf(position));
					}
					handler.sendEmptyMessage(MSG_REFRESH);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			if (null != passengers && passengers.size() > 0) {
				Map<String, Object> map = passengers.get(position);
				// When the server supplied either name part, the header shows surName + middleName
				// + givenName. The edit fields are filled if the holder is name-editable and
				// hidden otherwise.
				if (!StringUtils.isEmpty(StringUtil
						.safeString(map.get("surName")))
						|| !StringUtils.isEmpty(StringUtil
								.safeString(map.get("givenName")))) {

					// 显示中 修改值项判断
					if(holder.nameEditable){
						holder.givenNameEdit.setText(StringUtil
								.safeString(map.get("givenName")));
						holder.middleNameEdit.setText(StringUtil
								.safeString(map.get("middleName")));
						holder.surNameEdit.setText(StringUtil
								.safeString(map.get("surName")));
					} else{
						holder.nameLayout.setVisibility(View.GONE);
					}
					
				
					holder.foreignerNameText.setText(StringUtil
							.safeString(map.get("surName"))
							+ StringUtil.safeString(map.get("middleName"))
							+ StringUtil.safeString(map.get("givenName")));
				} else {
					// With no name in the map, the booking name is used. If that is empty too, the
					// user is told and the screen closes after confirm.
					String name = StringUtil.safeString(psrList.get(position).get(
							"psrName"));
					if (StringUtils.isEmpty(name)) {
						DialogUtils.showMessage(context, resources.getString(R.string.string_checkin_detr_not), new DialogCallback() {
							@Override
							public void onConfirm() {
								finish();
							}
						});
					} else {
						// Strips one title suffix as the submit check does, then shows surname and
						// given name joined without the slash. For example "SMITH/JOHN MR" is
						// shown as "SMITHJOHN", and a name without a slash shows just its first
						// part.
						if (name.endsWith("MR") || name.endsWith("MS")
								|| name.endsWith("GM")) {
							name = name.substring(0, name.length() - 2).trim();
						} else if (name.endsWith("MISS")) {
							name = name.substring(0, name.length() - 4).trim();
						} else if (name.endsWith("MRS") || name.endsWith("STU")
								|| name.endsWith("CHD") || name.endsWith("INF")
								|| name.endsWith("VIP")) {
							name = name.substring(0, name.length() - 3).trim();
						}
						String cabbername = "";
						String[] split = name.split("/");
						String abbername  = split[0];
						if(split.length>=2){
							cabbername  =((abbername + split[1]));
						}else{
							cabbername  =((abbername));
						}
						holder.foreignerNameText.setText(cabbername);
						// The edit fields are hidden here, so saveToPassenger never writes names
						// for this row.
						holder.nameLayout.setVisibility(View.GONE);
					}
				}
				// "M" shows sexTypes[0], any other non-empty code shows sexTypes[1], and an empty
				// code shows nothing.
				String gender = "";
				if (!StringUtils.isEmpty(StringUtil.safeString(map.get("gender")))) {
					if ("M".equals(StringUtil.safeString(map.get("gender")))) {
						gender = sexTypes[0];
					}else{
						gender = sexTypes[1];
					}
				}
				holder.sexText.setText(gender);
				String birthDate = StringUtil.safeString(map.get("birthDate"));
				if (!birthDate.contains("-")) {
					birthDate = DateUtils.toDisplayFormat(birthDate);
				}
				holder.birthText.setText(birthDate);

				final TextView birthDateView = holder.birthText;
				final TextView sexView = holder.sexText;
				final TextView credentialTypeView = holder.credentialTypeText;
				final TextView credentialValidView = holder.credentialValidText;
				final TextView transferIndView = holder.transferIndText;
				final TextView primaryHolderView = holder.primaryHolderText;
				final ForeignPassengerHolder rowHolder = holder;
				// A new date picker is created for every row drawn and kept in the shared field. A
				// row's date click therefore uses the instance made last.
				datePicker = new DatePickerDialog2(CheckinAddForeignInfoActivity.this, DateUtils.getFormat("yyyy年MM月dd日"));
				// Looks up the stored nationality code. If no "nationality" name comes back, the
				// code is set to "CN" in the model and that nation is shown. Issue country and
				// residence country below follow the same rule, so drawing a row can change its
				// data.
				holderNationality = AirportManager
						.getInstance(context)
						.queryNation(
								StringUtil.safeString(map
										.get("docHolderNationality")));
				// 国籍为空时默认为中国
				if (holderNationality.get("nationality") == null) {
					passengers.get(position).put("docHolderNationality", "CN");
					holderNationality = AirportManager.getInstance(context)
							.queryNation("CN");
					holder.nationText.setText(StringUtil
							.safeString(holderNationality.get("nationality")));
				} else {
					holder.nationText.setText(StringUtil
							.safeString(holderNationality.get("nationality")));
				}
				holder.credentialText.setText(StringUtil.safeString(map
						.get("docID")));

				issueCountry = AirportManager.getInstance(context).queryNation(
						StringUtil.safeString(map.get("docIssueCountry")));
				// 签发国为空时默认为中国
				if (issueCountry.get("nationality") == null) {
					passengers.get(position).put("docIssueCountry", "CN");
					issueCountry = AirportManager.getInstance(context)
							.queryNation("CN");
					holder.credentialIssueText.setText(StringUtil
							.safeString(issueCountry.get("nationality")));
				} else {
					holder.credentialIssueText.setText(StringUtil
							.safeString(issueCountry.get("nationality")));
				}
				// Stored expiry dates without "-" are shown after toDashFormat.
				String expireDate = StringUtil.safeString(map.get("expireDate"));
				if (!expireDate.contains("-")) {
					expireDate = DateUtils.toDashFormat(expireDate);
				}
				holder.credentialValidText.setText(expireDate);
				// Expanded rows show their content with an up arrow; collapsed rows hide it and
				// show a down arrow.
				if (expandedItems.contains((String.valueOf(position)))) {
					holder.contentLayout.setVisibility(View.VISIBLE);
					holder.openCloseImage.setBackground(getResources()
							.getDrawable(R.drawable.up_arrow));
				} else {
					holder.contentLayout.setVisibility(View.GONE);
					holder.openCloseImage.setBackground(getResources()
							.getDrawable(R.drawable.down_arrow));
				}
				residenceCountry = AirportManager
						.getInstance(context)
						.queryNation(
								StringUtil.safeString(map
										.get("residenceCountry")));
				// 居住地国家为空时默认为中国
				if (residenceCountry.get("nationality") == null) {
					passengers.get(position).put("residenceCountry", "CN");
					residenceCountry = AirportManager.getInstance(context)
							.queryNation("CN");
					holder.liveCountryText.setText(StringUtil
							.safeString(residenceCountry.get("nationality")));
				} else {
					holder.liveCountryText.setText(StringUtil
							.safeString(residenceCountry.get("nationality")));
				}
				// Shows the credential type name for the stored docType code using
				// credentialTypes.
				String credentialType = ListUtils.nameForCode(credentialTypes,
						StringUtil.safeString(map.get("docType")));
				holder.credentialTypeText.setText(credentialType);
				// An empty or "N" transferInd shows the R.string.not text and is stored as "N".
				// Any other value shows R.string.whether. primaryHolderInd below follows the same
				// rule.
				String transferInd = "";
				if (StringUtils.isEmpty(StringUtil.safeString(map
						.get("transferInd")))
						|| "N".equals(StringUtil.safeString(map
								.get("transferInd")))) {
					transferInd = resources.getString(R.string.not);
					passengers.get(position).put("transferInd", "N");
				} else {
					transferInd = resources.getString(R.string.whether);
				}
				holder.transferIndText.setText(transferInd);
				String primaryInd = "";
				if (StringUtils.isEmpty(StringUtil.safeString(map
						.get("primaryHolderInd")))
						|| "N".equals(StringUtil.safeString(map
								.get("primaryHolderInd")))) {
					primaryInd = resources.getString(R.string.not);
					passengers.get(position).put("primaryHolderInd", "N");
				} else {
					primaryInd = resources.getString(R.string.whether);
				}

				// 如果美国地址显示 否则隐藏
				if ("true".equals(americaAddressFlag)) {
					Object stateCodeTemp = map.get("stateCode");
					if (stateCodeTemp != null) {
						holder.stateCodeText.setText(getStateName(stateCodeTemp
								.toString()));
					}

					Object cityNameTemp = map.get("cityName");
					if (cityNameTemp != null) {
						holder.cityEdit.setText(cityNameTemp.toString());
					}

					Object postalCodeTemp = map.get("postalCode");
					if (postalCodeTemp != null) {
						holder.postalEdit.setText(postalCodeTemp.toString());
					}

					Object streetNmbrTemp = map.get("streetNmbr");
					if (streetNmbrTemp != null) {
						holder.streetEdit.setText(streetNmbrTemp.toString());
					}
					String language = TravelUtils.LanguageUtil.getLanguage();
					if ("zh".equals(language)) {
						holder.countryNameText.setText("美国");
					} else {
						holder.countryNameText.setText("United States");
					}

				} else {
					holder.addressLayout.setVisibility(View.GONE);
				}

				holder.primaryHolderText.setText(primaryInd);

				// Saves the row before the nation screen opens, so edits survive the round trip.
				// The result comes back through onActivityResult into selectedPosition.
				holder.nationText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NBSActionInstrumentation.onClickEventEnter(arg0, this);
						selectedPosition = position;
						rowHolder.saveToPassenger(position);
						Intent intent = new Intent(context,
								SelectNationActivity.class);
						intent.putExtra("title",
								getString(R.string.title_select_national));
						startActivityForResult(intent,
								REQUEST_HOLDER_NATIONALITY);
						NBSActionInstrumentation.onClickEventExit();
					}
				});

				// After a date is picked, the row is saved, which reads the expiry text now shown
				// in that view into expireDate.
				holder.credentialValidText
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								NBSActionInstrumentation.onClickEventEnter(arg0, this);
								selectedPosition = position;
								datePicker.show(credentialValidView);
								datePicker
										.setDateSelectListener(new DateSelectListener() {
											@Override
											public void onDateSelected(
													String datetime) {
												rowHolder.saveToPassenger(position);
											}
										});
								NBSActionInstrumentation.onClickEventExit();
							}
						});

				holder.credentialIssueText
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								NBSActionInstrumentation.onClickEventEnter(arg0, this);
								EventTracker.track(context, "209009");
								selectedPosition = position;
								rowHolder.saveToPassenger(position);
								Intent intent = new Intent(context,
										SelectNationActivity.class);
								startActivityForResult(intent,
										REQUEST_ISSUE_COUNTRY);
								NBSActionInstrumentation.onClickEventExit();
							}
						});

				holder.liveCountryText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NBSActionInstrumentation.onClickEventEnter(arg0, this);
						selectedPosition = position;
						rowHolder.saveToPassenger(position);
						Intent intent = new Intent(context,
								SelectNationActivity.class);
						startActivityForResult(intent,
								REQUEST_RESIDENCE_COUNTRY);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				// Captured for the birth-date check, which compares the picked date with this
				// row's flightDate.
				final String flightDate = StringUtil.safeString(map
						.get("flightDate"));
				holder.birthText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NBSActionInstrumentation.onClickEventEnter(arg0, this);
						selectedPosition = position;
						datePicker.show(birthDateView);
						datePicker
								.setDateSelectListener(new DateSelectListener() {
									@Override
									public void onDateSelected(String datetime) {
										// Converts the picked date from FORMAT_SOURCE to
										// FORMAT_TARGET before comparing it with the flight date.
										datetime = DateUtils
												.convertFormat(
														datetime,
														DateUtils.FORMAT_SOURCE,
														DateUtils.FORMAT_TARGET);
										// If the picked date falls after flightDate, a warning is
										// shown. The date is saved either way.
										boolean isduibi = DateUtils
												.isBefore(flightDate,
														datetime);
										if (isduibi) {
											DialogUtils
													.showMessage(
															context,
															getString(R.string.string_checkin_confirmation_information));
										}
										rowHolder.saveToPassenger(position);
									}
								});
						NBSActionInstrumentation.onClickEventExit();
					}
				});

				// Each picker click saves the row first. onPickerSelected then redraws from the
				// model, and any unsaved typed text would otherwise be overwritten.
				holder.sexText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NBSActionInstrumentation.onClickEventEnter(arg0, this);
						selectedPosition = position;
						rowHolder.saveToPassenger(position);
						showSelectDialog(sexView, resources
								.getString(R.string.tv_please_select_sex),
								Arrays.asList(sexTypes), REQUEST_GENDER);
						NBSActionInstrumentation.onClickEventExit();
					}
				});

				holder.transferIndText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NBSActionInstrumentation.onClickEventEnter(arg0, this);
						selectedPosition = position;
						rowHolder.saveToPassenger(position);
						showSelectDialog(transferIndView,
										resources.getString(R.string.please_select_transfer_ind),
										Arrays.asList(yesNoTypes),
										REQUEST_TRANSFER_IND);
						NBSActionInstrumentation.onClickEventExit();
					}
				});

				holder.primaryHolderText
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								NBSActionInstrumentation.onClickEventEnter(arg0, this);
								selectedPosition = position;
								rowHolder.saveToPassenger(position);
								EventTracker.track(context, "209009");
								showSelectDialog(primaryHolderView,
										resources.getString(R.string.please_select_primary_holder_ind),
										Arrays.asList(yesNoTypes),
										REQUEST_PRIMARY_HOLDER);
								NBSActionInstrumentation.onClickEventExit();
							}
						});

				holder.credentialTypeText
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								NBSActionInstrumentation.onClickEventEnter(arg0, this);
								EventTracker.track(context, "209009");
								selectedPosition = position;
								rowHolder.saveToPassenger(position);
								showSelectDialog(
										credentialTypeView,
										resources.getString(R.string.tv_please_select_credentialtype),
										credentialTypeNames,
										REQUEST_CREDENTIAL_TYPE);
								NBSActionInstrumentation.onClickEventExit();
							}
						});

				// Offers stateNames, whose order matches stateList, so the chosen position maps
				// straight to a state code.
				holder.stateCodeText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NBSActionInstrumentation.onClickEventEnter(arg0, this);
						selectedPosition = position;
						rowHolder.saveToPassenger(position);
						showSelectDialog(credentialTypeView,
								getString(R.string.tip_select_state),
								stateNames, REQUEST_STATE);
						NBSActionInstrumentation.onClickEventExit();
					}
				});

			}

			return view;
		}

		/**
		 * Holds one row's widgets and copies their text into the passenger map. nameEditable
		 * records whether the row started with a missing name part.
		 */
		class ForeignPassengerHolder {
			// name
			LinearLayout nameLayout;
			LinearLayout addressLayout;
			EditText givenNameEdit;
			EditText middleNameEdit;
			EditText surNameEdit;
			// 乘机人姓名
			TextView foreignerNameText;
			// 性别
			TextView sexText;
			// 出生日期
			TextView birthText;
			// 国籍
			TextView nationText;
			// 证件号码
			TextView credentialText;
			// 证件签发国
			TextView credentialIssueText;
			// 证件有效期
			TextView credentialValidText;
			// 居住国家
			TextView liveCountryText;
			// 证件类型
			TextView credentialTypeText;
			TextView transferIndText;
			TextView primaryHolderText;
			// 隐藏显示
			LinearLayout contentLayout;
			// 箭头旁点击区域
			RelativeLayout headLayout;
			// 箭头
			ImageView openCloseImage;
			// 国家名称
			TextView countryNameText;
			// 州代码
			TextView stateCodeText;
			// 城市名称
			EditText cityEdit;
			// 街道编号
			EditText streetEdit;
			// 邮政编码
			EditText postalEdit;
			// 校验失败蒙层
			View checkFailedView;
			
			boolean nameEditable;
			
            //保存输入框的值
			public void saveToPassenger(int position) {
				// Stores the widgets' CharSequence values instead of Strings, and other readers
				// convert them with safeString or toString. Names are saved only if the name
				// fields are visible, and address fields only if the address block is visible.
				// Document type, nationality, countries and indicator codes are not read here;
				// pickers write those directly.
				Map<String, Object> map = passengers.get(position);
				if(nameLayout.getVisibility() == View.VISIBLE){
					map.put("givenName", givenNameEdit.getText());
					map.put("middleName", middleNameEdit.getText());
					map.put("surName", surNameEdit.getText());
				}
				// Turns the gender text back into a code. sexTypes[0] becomes "M", sexTypes[1]
				// becomes "F", and empty or unknown text becomes "".
				String sex = sexText.getText().toString();
				if(!StringUtils.isEmpty(sex)){
					if (sexTypes[0].equals(sex)) {
						map.put("gender", "M");
					} else if (sexTypes[1].equals(sex)) {
						map.put("gender", "F");
					} else {
						map.put("gender", "");
					}
				}else{
					map.put("gender", "");
				}
				map.put("birthDate", birthText.getText());
				map.put("docID", credentialText.getText());
				map.put("expireDate", credentialValidText.getText());
				if(addressLayout.getVisibility() == View.VISIBLE){
					map.put("cityName", cityEdit.getText());
					map.put("postalCode", postalEdit.getText());
					map.put("streetNmbr", streetEdit.getText());
				}
			}
			
			/**
			 * Bound to one row position. Losing focus saves that row, so typed text reaches the
			 * model before a redraw or submit. The credential variant also records a tracking
			 * event on every focus change.
			 */
			class FieldFocusListener implements View.OnFocusChangeListener {
				private int position;
				private boolean isCredentialField;

				FieldFocusListener(int position) {
					this.position = position;
					isCredentialField = false;
				}

				FieldFocusListener(int position,
						boolean isCredentialField) {
					this.position = position;
					this.isCredentialField = isCredentialField;
				}

				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						// 输入结束，保存到模型
						saveToPassenger(position);
					}
					// 证件信息点击量
					if (isCredentialField) {
						EventTracker.track(context, "209009");
					}
				}
			}
		}
	}

	/**
	 * 初始化其他相关信息
	 */
	@Override
	protected void initOther() {
		pageName = "国际值机补全个人信息";
	}

	/**
	 * Records the key event for tracing and then defers to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,
				this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
	
	 
	/**
	 * These lifecycle overrides only wrap the base calls with tracing hooks and add no screen
	 * logic.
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
