/*
 * Shows the signed-in user's shake-prize history as a list and opens a web page for entries that
 * carry a link. initListener finds the views and calls loadRecords, which sends a Worklight
 * request from a background thread. responseListener stores the parsed list in the shared records
 * field and posts a status code to handler, which updates the views on the main thread. Item
 * clicks later read the same records list by position. The lifecycle overrides wrap the base calls
 * with NetworkBench instrumentation.
 */
package com.neu.airchina.activity.yaoyiyao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摇一摇-中奖记录Activity
 * 
 */
@NBSInstrumented
public class WinningRecordActivity extends BaseActivity {

	/**
	 * Written by responseListener before MSG_RECORDS_LOADED is posted and read on the main thread
	 * by handler, the adapter and the click listener; it stays null until a successful response
	 * arrives.
	 */
	private List<Map<String, Object>> records;
	/** 查询成功 */
	private static final int MSG_RECORDS_LOADED = 200;
	/** 服务器繁忙 */
	private static final int MSG_SERVER_BUSY = 201;
	/** 网络通信失败 */
	private static final int MSG_NETWORK_ERROR = 203;

	private ListView listView;
	private TextView emptyTipView;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every message code ends the request, so the spinner started in loadRecords is hidden
			// whatever the outcome.
			hideLoading();
			switch (msg.what) {
			case MSG_RECORDS_LOADED:
				// A null or empty list shows the empty-state text and hides the list instead of
				// binding an adapter with no rows.
				if (records == null || records.size() < 1) {
					emptyTipView
							.setText(R.string.has_no_winning_record);
					emptyTipView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					listView.setAdapter(new WinningRecordAdapter());
				}
				break;
			case MSG_SERVER_BUSY:
				ToastUtil.show(context,
						getString(R.string.tip_error_server_busy));
				break;
			case MSG_NETWORK_ERROR:
				ToastUtil.show(context,
						getString(R.string.tip_error_network));
				break;
			}
		}
	};

	/**
	 * Does no view work itself and only translates the response into a message code for handler.
	 */
	private WLResponseListener responseListener = new WLResponseListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject json = response.getResponseJSON();
			Logger.log("请求成功：" + NBSJSONObjectInstrumentation.toString(json));
			try {
				// A response without "resp", "code" or "list" throws JSONException and is reported
				// the same way as a non-success code, as server busy.
				JSONObject resp = json.getJSONObject("resp");
				String code = resp.getString("code");
				// Only a code equal to AppConstants.CODE_SUCCESS replaces records; any other code
				// leaves the previous value untouched.
				if (code.equals(AppConstants.CODE_SUCCESS)) {
					records = JsonUtils
							.toMapList(resp.getString("list"));
					handler.sendEmptyMessage(MSG_RECORDS_LOADED);
				} else {
					handler.sendEmptyMessage(MSG_SERVER_BUSY);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_SERVER_BUSY);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			// Transport failures get their own message so the user sees a network error rather
			// than server busy.
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};
	public NBSTraceUnit _nbs_trace;

	@Override
	protected void initView() {
		// 设置标题及图标
		View viewActionBar = actionBar.getCustomView();
		TextView title = (TextView) viewActionBar
				.findViewById(R.id.tv_actionbar_title);
		title.setText(R.string.winning_record);
		title.setVisibility(View.VISIBLE);
		LinearLayout layoutLeft = (LinearLayout) viewActionBar
				.findViewById(R.id.layout_actionbar_left);
		layoutLeft.setVisibility(View.VISIBLE);
		LinearLayout layoutRight = (LinearLayout) viewActionBar
				.findViewById(R.id.layout_actionbar_right);
		ImageView ivRight = (ImageView) viewActionBar
				.findViewById(R.id.iv_actionbar_right);
		ivRight.setImageResource(R.drawable.actionbar_home);
		// The home icon is set, but its container is INVISIBLE, so it keeps its layout space and
		// cannot be tapped.
		layoutRight.setVisibility(View.INVISIBLE);

		// 设置返回功能按钮事件
		layoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// The left action-bar area acts as back and closes this screen.
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}

		});
		// TC页面访问事件用户行为采集
		tcPageName = "030201";
	}

	@Override
	protected void onCreate(Bundle arg0) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		setContentView(R.layout.activity_layout_actlist);

		super.onCreate(arg0);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initListener() {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		// When no user is signed in, an empty userId is still sent rather than skipping the
		// request.
		String userId = userInfo != null ? userInfo.getUserId() : "";
		listView = (ListView) findViewById(R.id.listView);
		// 去除分割线
		listView.setDivider(new ColorDrawable(Color.WHITE));
		emptyTipView = (TextView) findViewById(R.id.tv_desc);
		// 加载中奖记录
		loadRecords(userId);
	}

	@Override
	protected void initData() {
		
		// Uses listView, which is assigned in initListener, so initListener must have run before
		// this.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> view, View v,
					int pos, long id) {
				NBSActionInstrumentation.onItemClickEnter(v, pos, this);
				
				// String.valueOf turns a missing REMARK into the text "null", which is not empty
				// but fails the "http" prefix check, so nothing opens.
				String remark = String.valueOf(records.get(pos).get("REMARK"));
				// 记录中带有链接时在webview中打开
				if (!TextUtils.isEmpty(remark) && remark.startsWith("http")) {
					Intent intent = new Intent(
							WinningRecordActivity.this,
							WebViewActivity.class);
					// getTitleFromWeb tells WebViewActivity to take its title from the loaded
					// page, since the record has no title of its own.
					intent.putExtra("url", remark);
					intent.putExtra("getTitleFromWeb",
							true);
					startActivity(intent);
				}
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}

	@Override
	protected void initOther() {
		pageName = "摇一摇-中奖记录页面";
	}

	/**
	 * 加载中奖记录
	 * 
	 * @param userId 用户ID
	 */
	private void loadRecords(final String userId) {
		showLoading();
		// The request runs off the main thread, and its result comes back only through
		// responseListener.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, Object> reqMap = new ConcurrentHashMap<String, Object>();
				// user标识
				reqMap.put("userId", userId);
				// status is always sent as the fixed value 1 together with the user id.
				reqMap.put("status", 1);
				WlRequestHelper.request("ACCoupon",
						"getShakeHisInfo", responseListener,
						TravelUtils.LanguageUtil.getLanguage(), reqMap);
			}
		}).start();
	}

	/**
	 * 中奖记录适配器
	 * 
	 */
	private class WinningRecordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Only attached when records is non-null and non-empty, so size() here is at least 1.
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, matching the pos index the click listener uses to read
			// records.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RecordViewHolder holder;
			// New rows are inflated once and cache their two TextViews in a tag, and recycled rows
			// reuse that holder instead of calling findViewById again.
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.item_winning_record, null);
				holder = new RecordViewHolder();
				holder.recNameView = ((TextView) convertView
						.findViewById(R.id.textView1));
				holder.createTimeView = ((TextView) convertView
						.findViewById(R.id.textView2));
				convertView.setTag(holder);
			} else {
				holder = (RecordViewHolder) convertView.getTag();
			}

			Map<String, Object> record = records.get(position);
			// REC_NAME and CREATE_TIME are converted through StringUtil.valueOf before they are
			// shown.
			holder.recNameView
					.setText(StringUtil
							.valueOf(record.get("REC_NAME")));
			holder.createTimeView
					.setText(StringUtil
							.valueOf(record.get("CREATE_TIME")));
			return convertView;
		}

	}

	/**
	 * 中奖记录viewHolder
	 */
	class RecordViewHolder {
		TextView recNameView; // 中奖名称
		TextView createTimeView; // 中奖时间
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports the key press to instrumentation and then keeps the default key handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode,
				getClass().getName());

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// The restart, resume and start overrides place NetworkBench begin and end hooks around
		// the super call.
		NBSAppInstrumentation.activityRestartBeginIns(this
				.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this
				.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// Start and stop notify the app state monitor so it can track whether this screen is in
		// the foreground.
		NBSApplicationStateMonitor.getInstance().activityStarted(
				this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(
				this.getClass().getName());
		super.onStop();
	}
}
