/*
 * Lists the signed-in member's child cards and lets the member apply for or cancel a transfer
 * relationship on each card. Each request runs on a new thread through WlRequestHelper, and its
 * outcome comes back as a Message to the handler. The handler hides the loading indicator and then
 * does one of four things: shows an error, refreshes the adapter, reloads the list, or shows a
 * message. The list query replaces transferList. A successful apply or cancel posts MSG_RELOAD,
 * which runs the query again. While any card is in "Apply" status, the adapter greys out and
 * ignores the apply buttons on the other rows.
 */
package com.neu.airchina.membercenter.child_card;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class ChildCardTransferRelationshipActivity extends BaseActivity {
	/**
	 * Shown as an alert whose confirm closes the activity; used for failures while loading the
	 * list.
	 */
	private static final int MSG_SHOW_ERROR_FINISH = 1;
	private static final int MSG_UPDATE_LIST = 2;
	private static final int MSG_RELOAD = 3;
	/**
	 * Shown as a plain message that leaves the activity open; used for failures of apply or
	 * cancel.
	 */
	private static final int MSG_SHOW_TOAST = 4;

	/**
	 * The list is replaced as a whole rather than changed in place, so the new list reaches the
	 * adapter only through updateList.
	 */
	private List<Map<String, Object>> transferList = new ArrayList<>();
	private TransferRelationshipAdapter adapter;

	@Override
	protected void initView() {
		View actionBarView = actionBar.getCustomView();
		TextView titleTV = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		titleTV.setText(getString(R.string.child_card_transfer_relationship));
		LinearLayout layout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
		layout.setVisibility(View.VISIBLE);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				onBackPressed();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_layout_child_card_transfer_relationship);
		NoScrollListView listView = (NoScrollListView) findViewById(R.id.nslv_child_cardinfo);
		// The adapter starts on the empty transferList; rows appear only after MSG_UPDATE_LIST
		// hands it the parsed list.
		adapter = new TransferRelationshipAdapter(context, transferList, R.layout.item_child_card_transfer_relationship);
		listView.setAdapter(adapter);
		// Called after the adapter is created, because the MSG_UPDATE_LIST path calls
		// adapter.updateList.
		loadTransferList();
	}

	@Override
	protected void initData() {
	}

	private void loadTransferList() {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		// With no signed-in user, the query is skipped and no loading indicator appears, so the
		// list stays empty.
		if (null == userInfo) {
			return;
		}
		showLoading();
		Map<String, Object> contentParameters = new ConcurrentHashMap<>();
		contentParameters.put("memberId", userInfo.getmId());
		contentParameters.put("userId", userInfo.getUserId());
		final String tag = "queryTransferred";
		// The request is started from a new background thread. Its results are posted to the
		// handler so that adapter and dialog work run on the handler's thread.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACActivity", tag, new WLResponseListener() {
					@Override
					public void onSuccess(WLResponse wlResponse) {
						JSONObject response = wlResponse.getResponseJSON();
						// Two checks apply. A non-200 statusCode sends no text, so the handler
						// falls back to the server-busy string. A 200 status with a code other
						// than SUCCESS_CODE shows the server's msg. In both cases the activity
						// closes.
						if (response.optInt("statusCode") == 200) {
							JSONObject body = response.optJSONObject("resp");
							if (AppConstants.SUCCESS_CODE.equals(body.optString("code"))) {
								// evtaLorList arrives as a JSON string and is parsed into one map
								// per card; the handler reads the field after MSG_UPDATE_LIST.
								transferList = JsonUtils.parseMapList(body.optString("evtaLorList"));
								handler.sendEmptyMessage(MSG_UPDATE_LIST);
							} else {
								handler.obtainMessage(MSG_SHOW_ERROR_FINISH, body.optString("msg")).sendToTarget();
							}
						} else {
							handler.sendEmptyMessage(MSG_SHOW_ERROR_FINISH);
						}
					}

					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						handler.obtainMessage(MSG_SHOW_ERROR_FINISH, getResources().getString(R.string.tip_error_network)).sendToTarget();
					}
				}, "zh_CN", contentParameters);
			}
		});
		thread.start();
	}

	/**
	 * Sends an apply or cancel for one card. evtaLorId goes out as memberId, the signed-in member
	 * as parentCRMId, and status as fwdRelStatus.
	 */
	private void applyOrCancel(final String status, String evtaLorId) {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (null == userInfo) {
			return;
		}
		if (!loadingShown) {
			return;
		}
		showLoading();
		Map<String, Object> contentParameters = new ConcurrentHashMap<>();
		contentParameters.put("memberId", evtaLorId);
		contentParameters.put("parentCRMId", userInfo.getmId());
		contentParameters.put("fwdRelStatus", status);
		contentParameters.put("userId", userInfo.getUserId());
		final String tag = "applyOrCancelTransferred";
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACActivity", tag, new WLResponseListener() {
					@Override
					public void onSuccess(WLResponse wlResponse) {
						JSONObject response = wlResponse.getResponseJSON();
						if (response.optInt("statusCode") == 200) {
							JSONObject body = response.optJSONObject("resp");
							if (AppConstants.SUCCESS_CODE.equals(body.optString("code"))) {
								// On success, the list is reloaded so that row statuses come from
								// the server; the tracking event differs for "Apply" and for any
								// other status.
								handler.sendEmptyMessage(MSG_RELOAD);
								if ("Apply".equals(status)) {
									EventTracker.onEvent(ChildCardTransferRelationshipActivity.this.context, "041105B");
								} else {
									EventTracker.onEvent(ChildCardTransferRelationshipActivity.this.context, "041105D");
								}
							} else {
								// Failures here use MSG_SHOW_TOAST so the screen stays open,
								// unlike list-loading failures.
								handler.obtainMessage(MSG_SHOW_TOAST, body.optString("msg")).sendToTarget();
							}
						} else {
							handler.sendEmptyMessage(MSG_SHOW_TOAST);
						}
					}

					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						handler.obtainMessage(MSG_SHOW_TOAST, getResources().getString(R.string.tip_error_network)).sendToTarget();
					}
				}, "zh_CN", contentParameters);
			}
		});
		thread.start();
	}

	@Override
	protected void initOther() {
		pageName = "儿童卡转赠关系";
		tcPageName = "041005";
	}

	/**
	 * Built with the no-argument constructor while the activity is created, so it runs on the main
	 * thread's looper, and messages from the worker threads are handled there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Loading is hidden for every message first; MSG_RELOAD then calls loadTransferList,
			// which shows it again.
			hideLoading();
			switch (msg.what) {
				case MSG_SHOW_ERROR_FINISH:
					String text = (String) msg.obj;
					// A message sent without obj arrives with null text and falls back to the
					// server-busy string.
					if (StringUtils.isEmpty(text)) {
						text = getResources().getString(R.string.tip_error_server_busy);
					}
					DialogUtils.showAlert(context, text, new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							finish();
						}
					});
					break;
				case MSG_UPDATE_LIST:
					// True when any row's fwdRelStatus is "Apply". For example, statuses [null,
					// "Apply"] give true at the second row, and the loop breaks there; a null or
					// empty list gives false.
					boolean isPending = false;
					if (transferList == null || transferList.size() < 1) {
						isPending = false;
					} else {
						for (int i = 0; i < transferList.size(); i++) {
							Map<String, Object> map = transferList.get(i);
							String s = StringUtil.valueOf(map.get("fwdRelStatus"));
							if ("Apply".equals(s)) {
								isPending = true;
								break;
							}
						}
					}
					adapter.updateList(transferList, isPending);
					break;
				case MSG_RELOAD:
					loadTransferList();
					break;
				case MSG_SHOW_TOAST:
					text = (String) msg.obj;
					if (StringUtils.isEmpty(text)) {
						text = getResources().getString(R.string.tip_error_server_busy);
					}
					DialogUtils.showMessage(context, text);
					break;
			}
		}
	};

	/**
	 * Binds each card map to a row. A row in "Apply" status shows a cancel button, and every other
	 * row shows an apply button that is greyed out and ignored while applyDisabled is set.
	 */
	private class TransferRelationshipAdapter extends BaseListAdapter<Map<String, Object>> {

		/**
		 * Set only through updateList; per the handler, it is true while any row is pending.
		 */
		private boolean applyDisabled = false;

		public TransferRelationshipAdapter(Context context, List<Map<String, Object>> dataList,
		                                   int layoutId) {
			super(context, dataList, layoutId);
		}

		/**
		 * The flag is set before setDataList, so any rebind that setDataList causes sees the new value.
		 */
		public void updateList(List<Map<String, Object>> list, boolean isDisabled) {
			this.applyDisabled = isDisabled;
			setDataList(list);
		}

		@Override
		public void bindView(ViewHolder viewHolder, final Map<String, Object> item) {
			String lastName_CN = StringUtil.valueOf(item.get("fwdLastName_CN"));
			String firstName_CN = StringUtil.valueOf(item.get("fwdFirstName_CN"));
			String lastName_EN = StringUtil.valueOf(item.get("fwdLastName"));
			String firstName_EN = StringUtil.valueOf(item.get("fwdFirstName"));
			String startTime = StringUtil.valueOf(item.get("fwdStartDate"));
			String cancelTime = StringUtil.valueOf(item.get("fwdAllowCancelDate"));
			// Each name joins last and first parts with no separator. For example, CN parts
			// "AB"+"CD" and EN parts "EF"+"GH" give "ABCD/EFGH". If only one side is non-empty, it
			// is used alone; if both are empty, the name is "".
			String name_CN = (lastName_CN + firstName_CN);
			String name_EN = (lastName_EN + firstName_EN);
			String name = "";
			if (!StringUtils.isEmpty(name_CN) && !StringUtils.isEmpty(name_EN)) {
				name = name_CN + "/" + name_EN;
			} else if (!StringUtils.isEmpty(name_CN)) {
				name = name_CN;
			} else if (!StringUtils.isEmpty(name_EN)) {
				name = name_EN;
			}
			// 儿童卡卡号/姓名/转赠起始时间/可取消时间
			((TextView) viewHolder.getView(R.id.tv_child_cardno)).setText(
					StringUtil.valueOf(item.get("evtaLorNum")));
			((TextView) viewHolder.getView(R.id.tv_name)).setText(
					name);
			((TextView) viewHolder.getView(R.id.tv_start_time)).setText(
					"".equals(startTime) ? "--" : startTime);
			((TextView) viewHolder.getView(R.id.tv_cancel_time)).setText(
					"".equals(cancelTime) ? "--" : cancelTime);
			// The button's text, background, selected state and listener are all set on both
			// branches, so a reused row view keeps none of the other branch's settings.
			String relStatus = StringUtil.valueOf(item.get("fwdRelStatus"));
			TextView opButton = ((TextView) viewHolder.getView(R.id.tv_action_child_card));
			if ("Apply".equals(relStatus)) {
				opButton.setText(R.string.string_cancel);
				opButton.setBackgroundResource(R.drawable.btn_transfer_relationship);
				opButton.setSelected(false);
				opButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						EventTracker.onEvent(TransferRelationshipAdapter.this.context, "041105C");
						// Cancel sends the request right away with no confirmation, unlike apply.
						applyOrCancel("Cancel", StringUtil.valueOf(item.get("evtaLorId")));
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else {
				opButton.setText(R.string.string_apply);
				// The greyed background only signals the disabled state; the click listener below
				// still checks the flag.
				if (applyDisabled) {
					opButton.setBackgroundResource(R.drawable.btn_white_disable);
				} else {
					opButton.setBackgroundResource(R.drawable.btn_transfer_relationship);
				}
				opButton.setSelected(true);
				opButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						// Reads the adapter's current flag when the button is clicked, not the
						// value it had when the row was bound.
						if (applyDisabled) {
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						// Apply needs confirmation; the request is sent only from onConfirm.
						DialogUtils.showConfirm(ChildCardTransferRelationshipActivity.this, getString(R.string.string_child_card_hint), new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								EventTracker.onEvent(TransferRelationshipAdapter.this.context, "041105A");
								applyOrCancel("Apply", StringUtil.valueOf(item.get("evtaLorId")));
							}
						});
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}
		}
	}

	public NBSTraceUnit _nbs_trace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so that BaseActivity's setup, including
		// initListener's first query, falls inside the measured create span.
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
