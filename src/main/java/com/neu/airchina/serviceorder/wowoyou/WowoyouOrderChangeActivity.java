/*
 * Lets the user edit the guest names and contact phone of a hotel order passed in the intent extra
 * "order". initListener splits ROOM_USERNAME_LIST into one map per guest and gives the list to
 * GuestListAdapter, whose text watchers write each edit back into the row maps. The action-bar
 * right button calls submitChange, which checks the rows and the phone, rebuilds the name string
 * and sends it through WowoyouApi.changeOrder. The callback only posts numbered messages to
 * messageHandler, which updates the UI and always hides the loading indicator.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class WowoyouOrderChangeActivity extends BaseActivity implements WowoyouPage {

	/**
	 * Order fields set once in initListener and read by the handler and by submitChange, so
	 * neither may run before it is set.
	 */
	private Map<String, Object> orderInfo;
	public NBSTraceUnit _nbs_trace;

	/**
	 * Supplies the guest rows that submitChange reads back through getData.
	 */
	private GuestListAdapter guestAdapter;
	private EditText phoneInput;

	/**
	 * Tied to the looper of the constructing thread, so changeOrder callbacks reach the views only
	 * through these numbered messages.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Success: opens the result page for this order and closes the edit screen.
				case 1:
					WowoyouApi.openResultPage(WowoyouOrderChangeActivity.this,
							StringUtil.asString(orderInfo.get("REGISTER_NUMBER")),
							WowoyouPage.ORDER_ACTIONS[2],
							StringUtil.asString(orderInfo.get("HOTEL_NAME")));
					finish();
					break;
				// Server rejection: shows the server text, or the generic failure text if none
				// came back.
				case 2:
					String message = (String) msg.obj;
					if (StringUtils.isEmpty(message)) {
						message = getString(R.string.common_failed_tip);
					}
					DialogUtils.showMessage(context, message);
					break;
				case 3:
					DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
					break;
				case 4:
					DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
					break;
			}
			// Runs for every code, so each request's loading indicator is always cleared.
			hideLoading();
		}
	};

	@Override
	protected void initView() {
		View root = getBaseActionBar().getCustomView();
		TextView titleView = (TextView) root.findViewById(R.id.tv_actionbar_title);
		titleView.setText("");
		LinearLayout baseLayouLeft = (LinearLayout) root.findViewById(R.id.layout_actionbar_left);
		baseLayouLeft.setVisibility(View.VISIBLE);
		baseLayouLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// 右上角提交按钮
		TextView rightBtn = (TextView) root.findViewById(R.id.tv_right);
		rightBtn.setText("");
		rightBtn.setVisibility(View.VISIBLE);
		// Submission starts only from this right-hand action-bar button.
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				submitChange();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * Checks every guest row and the phone before any request is made; each early return shows a
	 * dialog and skips showLoading. It joins the rows into last:first pairs separated by pipes,
	 * which is the same format initListener parsed.
	 */
	private void submitChange() {
		KeyboardUtils.hideKeyboard(WowoyouOrderChangeActivity.this);
		List<Map<String, String>> list = guestAdapter.getData();
		String names = "";
		for (int i = 0; i < list.size(); i++) {
			// Row keys carry the row index as a prefix, such as "0first_name" for the first row.
			// Row i must therefore be looked up with prefix i, which holds only while the list
			// order matches the order the rows were built in.
			if (StringUtils.isEmpty(list.get(i).get(i + "first_name")) || StringUtils.isEmpty(list.get(i).get(i + "last_name"))) {
				DialogUtils.showMessage(context, "入住人姓名不能为空");
				return;
			}
			// For example, rows LI/SI and WANG/WU build "LI:SI|WANG:WU|". Each part is trimmed
			// first.
			names += list.get(i).get(i + "last_name").trim() + ":" + list.get(i).get(i + "first_name").trim() + "|";
		}
		// Drops the trailing pipe. The list always has at least one row and every row passed the
		// check above, so names ends with a pipe here.
		String username = names.substring(0, names.length() - 1);
		String phone = phoneInput.getText().toString();
		if (StringUtils.isEmpty(phone)) {
			DialogUtils.showMessage(context, "");
			return;
		}
		// Phone numbers shorter than six characters are rejected on the device.
		if (phone.length() < 6) {
			DialogUtils.showMessage(context, "");
			return;
		}
		showLoading();
		String orderNum = StringUtil.asString(orderInfo.get("REGISTER_NUMBER"));
		String orderNo = StringUtil.asString(orderInfo.get("ORDER_NO"));
		WowoyouApi.changeOrder(orderNum, orderNo, phone, username, new WLResponseListener() {
			@Override
			public void onSuccess(WLResponse wlResponse) {
				JSONObject data = wlResponse.getResponseJSON();
				try {
					int statusCode = data.optInt("statusCode");
					if (statusCode == 200) {
						// A null body or missing resp throws inside the try and is reported as
						// code 3, the same as a non-200 status.
						JSONObject jsonObject = data.optJSONObject("resp");
						String code = jsonObject.optString("code");
						if ("00000000".equals(code)) {
							messageHandler.obtainMessage(1).sendToTarget();
						} else {
							messageHandler.obtainMessage(2, jsonObject.optString("msg")).sendToTarget();
						}
					} else {
						messageHandler.obtainMessage(3).sendToTarget();
					}
				} catch (Exception e) {
					messageHandler.obtainMessage(3).sendToTarget();
				}
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				messageHandler.obtainMessage(4).sendToTarget();
			}
		});
	}

	@Override
	protected void initListener() {
		// An absent or empty order closes the screen before the layout is set.
		orderInfo = (Map<String, Object>) getIntent().getSerializableExtra("order");
		if (orderInfo == null || orderInfo.isEmpty()) {
			finish();
			return;
		}
		setContentView(R.layout.activity_layout_wowoyou_change);
		// 房间数
		int roomNum = StringUtils.parseInt(StringUtil.asString(orderInfo.get("ROOM_COUNT")));
		NoScrollListView guestList = (NoScrollListView) findViewById(R.id.lv_wowoyou_change);
		List<Map<String, String>> guestMapList = new ArrayList<>();
		// 原入住人
		String[] guestArray = StringUtil.asString(orderInfo.get("ROOM_USERNAME_LIST")).split("\\|");
		if (guestArray != null && guestArray.length > 0) {
			for (int i = 0; i < guestArray.length; i++) {
				Map<String, String> roomMap = new HashMap<>();
				// "LI:SI" gives last name LI and first name SI. A part without a colon becomes the
				// last name, with an empty first name.
				String[] guest = guestArray[i].split(":");
				roomMap.put(i + "first_name", guest.length > 1 ? guest[1] : "");
				roomMap.put(i + "last_name", guest[0]);
				guestMapList.add(roomMap);
			}
		}
		// 入住人姓名填写提示
		findViewById(R.id.iv_wowoyou_change).setOnClickListener(new SafeClick.SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				DialogUtils.showMessage(context, "预订港澳台以及海外酒店，入住人必须填写英文名或者中文拼音，请与您护照上的信息保持一致");
			}
		});
		guestAdapter = new GuestListAdapter(this, guestMapList);
		guestList.setAdapter(guestAdapter);
		// 原联系电话
		phoneInput = (EditText) findViewById(R.id.et_wowoyou_change_phone);
		phoneInput.setText(StringUtil.asString(orderInfo.get("CONTACT_TEL")));
		// 点击空白处，收起键盘
		final ScrollView root = (ScrollView) findViewById(R.id.sc_root);
		// Returning false lets the ScrollView still handle the touch, so scrolling works while any
		// touch hides the keyboard.
		root.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KeyboardUtils.hideKeyboard(WowoyouOrderChangeActivity.this);
				return false;
			}
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initOther() {

	}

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
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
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

	/**
	 * Binds one row per guest: a 1-based number plus last-name and first-name fields. Edits are
	 * written back into the row maps.
	 */
	class GuestListAdapter extends BaseListAdapter<Map<String, String>> {

		public GuestListAdapter(Activity activity, List<Map<String, String>> items) {
			super(activity, items);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_wowoyou_change;
		}

		@Override
		public void bindView(BaseListAdapter.ViewHolder holder, final List<Map<String, String>> items, final int position) {
			TextView index = (TextView) holder.findView(R.id.tv_item_wowoyou_change);
			index.setText("" + (position + 1));
			// 原入住人姓
			String lastName = items.get(position).get(position + "last_name");
			// A field is filled only when the stored name is non-empty. An empty name leaves
			// whatever text the reused view already holds.
			if (!StringUtils.isEmpty(lastName)) {
				EditText name1 = (EditText) holder.findView(R.id.et_item_wowoyou_change_last_name);
				name1.setText(lastName);
			}
			// 原入住人名
			String firstName = items.get(position).get(position + "first_name");
			if (!StringUtils.isEmpty(firstName)) {
				EditText name2 = (EditText) holder.findView(R.id.et_item_wowoyou_change_first_name);
				name2.setText(firstName);
			}
			((EditText) holder.findView(R.id.et_item_wowoyou_change_last_name)).addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					items.get(position).put(position + "last_name", s.toString());
				}
			});
			((EditText) holder.findView(R.id.et_item_wowoyou_change_first_name)).addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					items.get(position).put(position + "first_name", s.toString());
				}
			});
		}
	}
}
