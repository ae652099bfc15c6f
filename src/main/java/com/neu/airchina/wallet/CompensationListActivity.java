/*
 * Shows a member's service compensation records and lets them look up compensation for one flight
 * by flight number, date and ticket number. Each resume reloads the records on a worker thread.
 * The request listeners store results in fields and send a state code to the main-thread handler,
 * which hides the loading indicator and then refreshes the list, shows a toast or opens the next
 * screen. A flight query builds the static queryParams from the form and the logged-in user. Each
 * listener writes the fields the handler reads before it sends the message that makes the handler
 * read them.
 */
package com.neu.airchina.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.calendar.activity.SelectCanlendarActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 服务补偿页面
 */
@NBSInstrumented
public class CompensationListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public NBSTraceUnit _nbs_trace;

	// 添加信息部分当前是否显示
	private boolean addInfoVisible = true;
	private TextView addSwitchText;
	private TextView flightDateText;
	private LinearLayout addInfoLayout;
	private NoScrollListView recordListView;
	private ScrollView rootScroll;
	private EditText flightCodeEdit;
	private EditText ticketCodeEdit;

	/**
	 * State codes that the listeners send as Message.what and that the handler switches on; each
	 * one is handled in a single case.
	 */
	private final int STATE_LOADED = 1;
	private final int STATE_NETWORK_ERROR = 2;
	private final int STATE_SERVER_ERROR = 3;
	private final int STATE_NAVIGATE = 4;
	private List<Map<String, Object>> recordList;        // 补偿记录列表
	private List<Map<String, Object>> claimList;        // 凭证列表
	private CompensationRecordAdapter recordAdapter;
	private String errorMessage;            // 服务器请求错误信息
	private String uiFlag;                // 跳转标志 1 跳转到补偿凭证界面 2 跳转到未领用补偿列表界面
	/**
	 * A new map is built on every query that passes the input checks and has a logged-in user, on
	 * the worker thread. The handler later reads its ticketCode when it opens the voucher screen.
	 */
	public static HashMap<String, Object> queryParams;

	/**
	 * 初始化标题
	 */
	@Override
	protected void initView() {
		View titleView = getBaseActionBar().getCustomView();
		TextView titleText = (TextView) titleView.findViewById(R.id.tv_actionbar_title);
		titleText.setText(R.string.service_compensation);
		// The left action bar area goes through onClick, which calls onBackPressed.
		View leftLayout = titleView.findViewById(R.id.layout_actionbar_left);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnClickListener(this);
	}

	/**
	 * 初始化view
	 */
	@Override
	protected void initListener() {
		// initData registers listeners on the views found here, so this method must run before it.
		setContentView(R.layout.activity_compensation_list);
		addSwitchText = (TextView) findViewById(R.id.tv_add_switch);
		flightDateText = (TextView) findViewById(R.id.tv_flight_date);
		addInfoLayout = (LinearLayout) findViewById(R.id.ll_add_info);
		recordListView = (NoScrollListView) findViewById(R.id.lv_compensation_record);

		// The label always starts with a yyyy-MM-dd date followed by " / " and a weekday.
		// submitQuery takes only its first ten characters as the flight date.
		String currentData = DateUtils.getCurrentDate("yyyy-MM-dd");
		flightDateText.setText(currentData + " / " + DateUtils.getWeekDay(currentData, getResources()));

		flightCodeEdit = (EditText) findViewById(R.id.et_flightCode);
		ticketCodeEdit = (EditText) findViewById(R.id.et_ticketCode);
		rootScroll = (ScrollView) findViewById(R.id.sl_root);
		rootScroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KeyboardUtils.hideKeyboard(CompensationListActivity.this);
				// Returning false leaves the touch unconsumed, so the ScrollView still scrolls
				// after the keyboard is hidden.
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		// Runs on every resume, so returning from a detail or voucher screen reloads the records.
		queryRecords();//查询补偿记录
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * 设置监听
	 */
	@Override
	protected void initData() {
		addSwitchText.setOnClickListener(this);
		flightDateText.setOnClickListener(this);
		findViewById(R.id.btn_query).setOnClickListener(this);
		recordListView.setOnItemClickListener(this);
		// Clicks anywhere in the flight code row are routed to showFlightCodeInput, not only
		// clicks on the edit box itself.
		findViewById(R.id.ll_flightCode_row).setOnClickListener(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Ids not listed in this switch fall through and do nothing.
		switch (v.getId()) {
			case R.id.tv_add_switch:    // 展开或隐藏添加补偿凭证信息
				toggleAddInfo();
				break;
			case R.id.tv_flight_date:
				openDateSelector();
				break;
			case R.id.btn_query:    // 根据输入条件查询
				submitQuery();
				break;
			case R.id.layout_actionbar_left:
				onBackPressed();
				break;
			case R.id.ll_flightCode_row:
				showFlightCodeInput();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 点击航班号整列弹出编辑框
	 */
	private void showFlightCodeInput() {
		// Focus is enabled first so that requestFocus succeeds even if the layout left the field
		// unfocusable; the keyboard is then shown for it.
		flightCodeEdit.setFocusable(true);
		flightCodeEdit.setFocusableInTouchMode(true);
		flightCodeEdit.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(flightCodeEdit, 2);
	}

	/**
	 * 列表条目点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		if (parent.getId() == R.id.lv_compensation_record) {
			Intent i = new Intent(this, VoucherDetailsActivity.class);
			// The position indexes recordList directly, which matches the adapter's
			// one-row-per-entry order. The cast needs the stored map to be Serializable to go into
			// the Intent.
			i.putExtra("data", (Serializable) recordList.get(position));
			startActivity(i);
		}
		NBSActionInstrumentation.onItemClickExit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one openDateSelector uses for the calendar.
		if (requestCode == 0) {// 日历返回
			if (resultCode == RESULT_OK) {
				String date = data.getStringExtra("start_off_date");
				if (!TextUtils.isEmpty(date)) {
					flightDateText.setText(date.replace("##", " / "));
					String currentData = DateUtils.getCurrentDate("yyyy-MM-dd");
					// Assumes the returned value starts with a yyyy-MM-dd date. If that date
					// equals today, the label uses the "today" string; otherwise it uses the
					// weekday from DateUtils.
					String selectDate = currentData.equals(date.substring(0, 10)) ? getResources().getString(R.string.tip_today)
							: DateUtils.getWeekDay(date, getResources());
					flightDateText.setText(date.substring(0, 10) + " / " + selectDate);
				}
			}
		}
	}

	/**
	 * 打开日期选择控件，返回时更新日期
	 */
	private void openDateSelector() {
		Intent intent = new Intent(this, SelectCanlendarActivity.class);
		intent.putExtra("isFromCompensationListActivity", true);
		intent.putExtra("startDate", "0000-00-00");
		intent.putExtra("selectionNumber", 24);
		// The result comes back through onActivityResult with request code 0.
		startActivityForResult(intent, 0);

	}

	/**
	 * 展开或隐藏添加补偿凭证信息
	 */
	private void toggleAddInfo() {
		// setCompoundDrawables draws each drawable at its own bounds, so all three get bounds from
		// their minimum size first.
		Drawable addInfoIc = getResources().getDrawable(R.drawable.ic_compensation_add);
		addInfoIc.setBounds(0, 0, addInfoIc.getMinimumWidth(), addInfoIc.getMinimumHeight());
		Drawable hideIc = getResources().getDrawable(R.drawable.ic_blue_arrow_b);
		hideIc.setBounds(0, 0, hideIc.getMinimumWidth(), hideIc.getMinimumHeight());
		Drawable showIc = getResources().getDrawable(R.drawable.ic_blue_arrow_l);
		showIc.setBounds(0, 0, showIc.getMinimumWidth(), showIc.getMinimumHeight());
		// The flag holds the state before the toggle. Hiding the section shows the left arrow;
		// showing it shows the down arrow.
		if (addInfoVisible) {
			addSwitchText.setCompoundDrawables(addInfoIc, null, showIc, null);
			addInfoLayout.setVisibility(View.GONE);
		} else {
			addSwitchText.setCompoundDrawables(addInfoIc, null, hideIc, null);
			addInfoLayout.setVisibility(View.VISIBLE);
			// The scroll is posted so that it runs after the newly visible section has been laid
			// out. An immediate fullScroll would still measure the shorter content.
			handler.post(new Runnable() {
				@Override
				public void run() {
					rootScroll.fullScroll(ScrollView.FOCUS_DOWN);
				}
			});

		}
		addInfoVisible = !addInfoVisible;
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard in both directions, so a field inside the collapsed section does not
		// keep it open.
		imm.hideSoftInputFromWindow(ticketCodeEdit.getWindowToken(), 0);
	}

	/**
	 * 查询补偿记录
	 */
	private void queryRecords() {
		// The loading indicator is shown on the calling thread. The request runs on a new thread,
		// and the handler hides the indicator when any state message arrives.
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {

				Map<String, Object> params = new HashMap<>();
				UserInfo user = UserManager.getInstance().getUserInfo();
				if (user != null) {
					params.put("memberNumber", user.getZiYinNo());//会员账户
				} else {
					// Without a logged-in user the request is still sent, with an empty member
					// number.
					params.put("memberNumber", "");
				}

				WlRequestHelper.request("ACActivity", "qryEvCompensationAndBalancesInfo", recordsListener, TravelUtils.LanguageUtil.getLanguage(), params);
			}
		}).start();
	}

	WLResponseListener recordsListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			Logger.log("success:" + wlResponse.getResponseJSON());
			// Success needs three things: a resp object, the exact code string compared below, and
			// an evCompensation object. Any other case sends STATE_SERVER_ERROR.
			JSONObject respJson = wlResponse.getResponseJSON().optJSONObject("resp");
			if (respJson != null) {
				if ("00000000".equals(respJson.optString("code"))) {
					JSONObject dataObject = respJson.optJSONObject("evCompensation");
					if (dataObject == null) {
						handler.sendEmptyMessage(STATE_SERVER_ERROR);
						return;
					}
					String compensationList = dataObject.optString("compensationList");
					// compensationList is read as a JSON string and parsed into a list of maps.
					// That list replaces recordList, which the adapter reads directly.
					recordList = JsonUtils.jsonToList(compensationList);        //获取记录列表
					// The wallet flag and account id are refreshed here as well as by the flight
					// query, and both are passed to the next screen when navigating.
					walletFlag = respJson.optString("talrarixWalletFlag");//获取钱包标识
					accountId = respJson.optString("accountId");
					handler.sendEmptyMessage(STATE_LOADED);
				} else {
					errorMessage = respJson.optString("msg");
					handler.sendEmptyMessage(STATE_SERVER_ERROR);
				}
			} else {
				handler.sendEmptyMessage(STATE_SERVER_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			handler.sendEmptyMessage(STATE_NETWORK_ERROR);
		}
	};

	/**
	 * 根据航班信息查询补偿凭证
	 */
	private void submitQuery() {
		final String flightCode = flightCodeEdit.getText().toString();
		// Takes the yyyy-MM-dd part of the date label. Both text fields must be non-empty; either
		// one being empty shows the same toast and sends no request.
		final String flightDate = flightDateText.getText().toString().substring(0, 10);
		final String ticketCode = ticketCodeEdit.getText().toString();
		if (TextUtils.isEmpty(flightCode)) {
			ToastUtil.show(this, getString(R.string.some_info_not_enter));
			return;
		}
		if (TextUtils.isEmpty(ticketCode)) {
			ToastUtil.show(this, getString(R.string.some_info_not_enter));
			return;
		}
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				UserInfo user = UserManager.getInstance().getUserInfo();
				if (user == null) {
					// A missing user aborts the query before the request, and the handler shows
					// errorMessage or the server-busy default.
					handler.sendEmptyMessage(STATE_SERVER_ERROR);
					return;
				}
				queryParams = new HashMap<>();
				// The prefix is prepended to whatever was typed, so entering 1234 sends CA1234.
				queryParams.put("flightCode", "CA" + flightCode);
				queryParams.put("flightDate", flightDate);
				queryParams.put("ticketCode", ticketCode);//票号
				queryParams.put("lastNameCN", user.getCNLastName());//乘机人中文姓
				queryParams.put("firstNameCN", user.getCNFirstName());//中文名
				queryParams.put("lastName", user.getLastName());//乘机人拼音姓
				queryParams.put("firstName", user.getFirstName());//拼音名
				queryParams.put("memberNumber", user.getZiYinNo());//会员账户
				queryParams.put("phoneNumber", user.getPhone());//手机号码
				WlRequestHelper.request("ACActivity", "getEvReceiveActivateInfo", claimListener, TravelUtils.LanguageUtil.getLanguage(), queryParams);
			}
		}).start();

	}

	private WLResponseListener claimListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			Logger.log("查询成功" + wlResponse.getResponseText());
			JSONObject respJson = wlResponse.getResponseJSON().optJSONObject("resp");
			if (respJson != null) {
				if ("00000000".equals(respJson.optString("code"))) {
					walletFlag = respJson.optString("talrarixWalletFlag");
					accountId = respJson.optString("accountId");
					// Unlike the record listener, this reads compensationList from the top level
					// of resp. UIFlag decides which screen the handler opens.
					String compensationList = respJson.optString("compensationList");
					claimList = JsonUtils.jsonToList(compensationList);        //获取补偿列表
					uiFlag = respJson.optString("UIFlag");
					handler.sendEmptyMessage(STATE_NAVIGATE);
				} else {
					errorMessage = respJson.optString("msg");
					handler.sendEmptyMessage(STATE_SERVER_ERROR);
				}
			} else {
				handler.sendEmptyMessage(STATE_SERVER_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			Logger.log(wlFailResponse.getResponseText());
			handler.sendEmptyMessage(STATE_NETWORK_ERROR);
		}
	};


	/**
	 * 更新补偿记录列表
	 */
	private void refreshRecordList() {
		// The adapter is created on the first load. Later loads only notify it, because it reads
		// the replaced recordList field on every call.
		if (recordAdapter == null) {
			recordAdapter = new CompensationRecordAdapter();
			recordListView.setAdapter(recordAdapter);
		} else {
			recordAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 处理请求结果
	 */
	private Handler handler = new Handler() {
		// Becomes false only after the first load that returns at least one record. For example,
		// if the first resume returns three records, the add section, which starts visible,
		// collapses once. Later resumes leave it as the user set it, and an empty first load keeps
		// the flag true.
		private Boolean firstLoad = true;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs for every state from either request, so each request's loading indicator is
			// cleared whatever its outcome.
			hideLoading();// 隐藏加载框
			switch (msg.what) {
				case STATE_LOADED:
					refreshRecordList();
					if (recordList != null && recordList.size() > 0) {
						if (firstLoad)
							toggleAddInfo();
						firstLoad = false;
					}
					break;
				case STATE_NETWORK_ERROR:
					ToastUtil.show(CompensationListActivity.this, getString(R.string.tip_error_network));
					break;
				case STATE_SERVER_ERROR:
					// Falls back to the server-busy text when the response gave no message or a
					// path sent the error without setting one.
					if (TextUtils.isEmpty(errorMessage)) errorMessage = getString(R.string.tip_error_server_busy);
					ToastUtil.show(CompensationListActivity.this, errorMessage);
					break;
				case STATE_NAVIGATE:
					Intent i = new Intent();
					// UIFlag 1 opens the voucher screen with the first claim and the ticket
					// number. If that claim's claimFlag is 2, the details screen opens instead,
					// after approvalStatus is copied into compensationStatus. UIFlag 2 opens the
					// unclaimed list.
					if ("1".equals(uiFlag)) {
						i.setClass(CompensationListActivity.this, CompensationVoucherActivity.class);
						i.putExtra("compensationMap", (Serializable) claimList.get(0));
						i.putExtra("checkNo", queryParams.get("ticketCode").toString());
						if ("2".equals(claimList.get(0).get("claimFlag"))) {
							i.setClass(CompensationListActivity.this, VoucherDetailsActivity.class);
							claimList.get(0).put("compensationStatus", claimList.get(0).get("approvalStatus"));
							i.putExtra("data", (Serializable) claimList.get(0));
						}
					} else if ("2".equals(uiFlag)) {
						i.setClass(CompensationListActivity.this, UnclaimedCompensationListActivity.class);
					}
					// These extras are added whichever screen was chosen, and the full claim list
					// goes with them.
					i.putExtra("accountId", accountId);
					i.putExtra("talrarixWalletFlag", walletFlag);
					i.putExtra("compensationList", (Serializable) claimList);
					startActivity(i);
					break;
			}
		}
	};
	/**
	 * Both success listeners overwrite these before sending their state message.
	 */
	private String accountId = "";
	private String walletFlag = "0";

	/**
	 * 显示的补偿记录列表,内部类
	 */
	private class CompensationRecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns zero when the list is null, so the list view can be bound before the first
			// response arrives.
			return recordList != null && recordList.size() > 0 ? recordList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the record; onItemClick reads recordList itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RecordViewHolder holder;
			// Rows are recycled: a new row is inflated and its holder stored only when no
			// convertView is given.
			if (convertView == null) {
				holder = new RecordViewHolder();
				convertView = View.inflate(CompensationListActivity.this, R.layout.item_compensation_record, null);
				holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
				holder.cashingDateText = (TextView) convertView.findViewById(R.id.tv_cashingDate);
				holder.unitCostText = (TextView) convertView.findViewById(R.id.tv_unitCost);
				holder.failureText = (TextView) convertView.findViewById(R.id.tv_receive_failure);
				convertView.setTag(holder);
			} else {
				holder = (RecordViewHolder) convertView.getTag();
			}
			Map<String, Object> item = recordList.get(position);
			// Status 4 shows the collection-failed text and 5 shows the in-process text. Other
			// statuses hide the label, which clears it on a recycled row that showed it before.
			if ("4".equals(item.get("receiveStatus"))) {
				holder.failureText.setVisibility(View.VISIBLE);
				holder.failureText.setText(R.string.collection_failed);
			} else if ("5".equals(item.get("receiveStatus"))) {
				holder.failureText.setVisibility(View.VISIBLE);
				holder.failureText.setText(getString(R.string.being_processed));
			} else {
				holder.failureText.setVisibility(View.GONE);
			}

			Object type = item.get("type");
			// Types 1 and 3 prefix the amount with a yuan sign, and type 2 appends km; for
			// example, a type 2 record with unitCost 500 shows 500km.
			if ("1".equals(type)) {
				holder.descText.setText(R.string.electronic_compensation_voucher);
				holder.unitCostText.setText("¥" + item.get("unitCost").toString());
			} else if ("2".equals(type)) {
				holder.descText.setText(R.string.miles_compensation);
				holder.unitCostText.setText(item.get("unitCost").toString() + "km");
			} else if ("3".equals(type)) {
				holder.descText.setText(R.string.cash_compensation);
				holder.unitCostText.setText("¥" + item.get("unitCost").toString());
			}

			// A null cashingDate leaves only the collection-date label.
			holder.cashingDateText.setText(getString(R.string.collection_date) + (item.get("cashingDate") == null ? "" : item.get("cashingDate").toString()));

			return convertView;
		}
	}

	/**
	 * Holds the row's views so a recycled row is updated without repeated findViewById lookups.
	 */
	private class RecordViewHolder {
		TextView descText;                    //补偿类型
		TextView cashingDateText;            //兑现日期
		TextView unitCostText;                //补偿金额
		TextView failureText;                //领取状态
	}

	@Override
	protected void initOther() {
		// Page identifiers stored in fields inherited from BaseActivity.
		pageName = "服务补偿页面";
		tcPageName = "051301";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so the base class setup falls inside the traced
		// span.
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
