/*
 * Lists the message center categories, one row per entry of the message_types string array. A
 * category's icon is marked as having new messages when the server's latest message time for it is
 * later than the time the user last opened it. initListener resolves userId, fills the rows with
 * default icons through handler and starts queryMsgTimes on a worker thread. responseListener
 * forwards the server's msgtimeList JSON to handler, which stores it in msgTimes and rebinds.
 * bindView compares each row's server time with a per-user last-viewed time in PreferenceUtils;
 * onItemClick updates that time before opening MessageCenterActivity, and onResume rebinds to
 * reflect it.
 */
package com.neu.airchina.messagecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.model.MessageSettingModel;
import com.neu.talrarix.model.UserInfo;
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
public class MessageTypeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

	private ListView listView;

	private MessageTypeAdapter adapter;

	private String userId;

	/**
	 * Server times keyed msgTime1 to msgTime5, parsed from msgtimeList; null until the first
	 * successful reply.
	 */
	private Map<String, Object> msgTimes;

	private static final int MSG_ERROR = 1;

	private static final int MSG_SUCCESS = 2;

	/**
	 * Row 0 holds the no-new-message icons and row 1 the new-message icons; column i is the icon
	 * for list position i, covering five positions.
	 */
	private int[][] iconResIds = new int[][] {
			{ R.drawable.msg_type_fwgg, R.drawable.msg_type_cxhd, R.drawable.msg_type_kpfw,
					R.drawable.msg_type_xcxx, R.drawable.msg_type_hyfw },
			{ R.drawable.msg_type_fwgg_hasmsg, R.drawable.msg_type_cxhd_hasmsg,
					R.drawable.msg_type_kpfw_hasmsg, R.drawable.msg_type_xcxx_hasmsg,
					R.drawable.msg_type_hyfw_has_msg } };

	@Override
	protected void initView()
	{
		View headView = getBaseActionBar().getCustomView();
		View leftBtn = headView.findViewById(R.id.layout_actionbar_left);
		TextView title = (TextView) headView.findViewById(R.id.tv_actionbar_title);
		title.setText(getResources().getString(R.string.message_center));
		title.setVisibility(View.VISIBLE);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
	}

	@Override
	protected void initListener()
	{
		setContentView(R.layout.layout_activity_message_type);
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		// The logged-in user's id is used first, with the launching Intent's "userId" extra as the
		// fallback.
		userId = userInfo == null ? "" : userInfo.getUserId();
		/** 如果未从本地获取到userId，则从上个页面中获取 */
		if (StringUtils.isEmpty(userId))
		{
			userId = getIntent().getStringExtra("userId");
			// userId为空时不再继续初始化
			if (StringUtils.isEmpty(userId))
			{
				// With no id from either source, nothing below runs: no list setup, no loading
				// indicator and no request.
				return;
			}
		}

		listView = (ListView) findViewById(R.id.lv_message_type);
		adapter = new MessageTypeAdapter(this, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// populateTypes only posts to handler, so the rows are filled after this method returns,
		// while the loading indicator stays up until handler gets a reply.
		populateTypes();
		showLoading();
		queryMsgTimes();
	}

	@Override
	protected void initData()
	{

	}

	private void queryMsgTimes()
	{
		// ConcurrentHashMap rejects null values, but userId is non-empty once initListener has
		// reached this call.
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		params.put("userId", userId);
		/** 调用接口获取消息类型首页 最新的消息时间 */
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				// The reply is handled by responseListener, which only posts results to handler.
				WlRequestHelper.request("ACMsgCenter", "queryMsgtimeByVariety", responseListener,
						"zh_CN", params);
			}
		}).start();
	}

	private WLResponseListener responseListener = new WLResponseListener()
	{

		@Override
		public void onSuccess(WLResponse wlResponse)
		{
			JSONObject json = wlResponse.getResponseJSON();
			String errorMsg = "";
			// Success needs both statusCode 200 and a resp code of "00000000"; the msgtimeList
			// object is then passed on as a JSON string.
			if (json.optInt("statusCode") == 200)
			{
				JSONObject jo = json.optJSONObject("resp");
				Logger.log(NBSJSONObjectInstrumentation.toString(json));
				if ("00000000".equals(jo.optString("code")))
				{
					if (handler != null)
					{
						handler.obtainMessage(MSG_SUCCESS,
								NBSJSONObjectInstrumentation.toString(jo.optJSONObject("msgtimeList")))
								.sendToTarget();
					}
					return;
				}
				else
				{
					// A non-success resp code passes on the server's msg. When statusCode is not
					// 200, errorMsg stays empty, so handler falls back to the generic network tip.
					errorMsg = TextUtils.isEmpty(jo.optString("msg")) ? "" : jo.optString("msg");
				}
			}
			// handler is null after onDestroy, so late replies are dropped instead of posted.
			if (handler != null)
			{
				handler.obtainMessage(MSG_ERROR, errorMsg).sendToTarget();
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse)
		{
			if (handler != null)
			{
				// No obj is attached, so handler shows tip_error_network.
				handler.obtainMessage(MSG_ERROR).sendToTarget();
			}
		}
	};

	private void populateTypes()
	{
		// Posted to handler, so the list is filled on handler's thread after initListener
		// finishes. Each string gets the iconResIds column matching its index, with empty content
		// and time.
		handler.post(new Runnable()
		{

			@Override
			public void run()
			{
				String[] types = getResources().getStringArray(R.array.message_types);
				List<MessageSettingModel> data = new ArrayList<MessageSettingModel>();
				MessageSettingModel model;
				for (int i = 0; i < types.length; i++)
				{
					model = new MessageSettingModel();
					model.title = types[i];
					// 消息类型图标，默认无新消息
					model.url = iconResIds[0][i];
					model.content = "";
					model.createtime = "";
					data.add(model);
				}
				adapter.setData(data);
			}
		});
	}

	@Override
	protected void initOther()
	{
		pageName = "消息中心首页";
		tcPageName = "0109";
	}

	@Override
	public void onClick(View v)
	{
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId())
		{
		case R.id.layout_actionbar_left:
			finish();
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@NBSInstrumented
	class MessageTypeAdapter extends BaseListAdapter<MessageSettingModel>
	{

		public MessageTypeAdapter(Activity activity, List<MessageSettingModel> data)
		{
			super(activity, data);
		}

		@Override
		public int getLayoutId()
		{
			return R.layout.item_message_type;
		}

		@Override
		public void bindView(ViewHolder holder, List<MessageSettingModel> data, int position)
		{
			// Any exception here is swallowed, so a missing or non-numeric time leaves that row
			// with its title set but without the icon step.
			try
			{
				MessageSettingModel model = data.get(position);
				TextView tvMessageType = (TextView) holder.getView(R.id.tv_message_type_item_title);
				tvMessageType.setText(model.title);

				// Positions 0–3 map to key numbers 4..1 (0 → msgTime4, 3 → msgTime1), and position
				// 4 maps to 5 (msgTime5). The same number, through AddressFormatter.buildNoticeTimeKey(n) +
				// userId, keys the last-viewed time. onItemClick must use the same mapping.
				if (position >= 4)
				{
					// 此处判断是否显示最新消息
					long newsms = Long.parseLong(msgTimes.get("msgTime" + (position + 1)).toString());
					// 上次查看该类型的时间
					long time = PreferenceUtils.getLong(MessageTypeActivity.this, AddressFormatter.buildNoticeTimeKey(position + 1) + userId,
							0L);
					// The last-viewed time defaults to 0, so a category that was never opened
					// shows the new icon whenever the server sends a positive time.
					model.url = time < newsms ? iconResIds[1][position] : iconResIds[0][position];
				}
				else
				{
					// 此处判断是否显示最新消息
					if (msgTimes != null
							&& msgTimes.containsKey("msgTime" + (4 - position))
							&& !TextUtils.isEmpty(msgTimes.get("msgTime" + (4 - position))
									.toString()))
					{
						// Reached only when msgTimes holds a non-empty value for this key; before
						// the reply arrives, rows 0 to 3 take the default icon.
						long newsms = Long.parseLong(msgTimes.get("msgTime" + (4 - position)).toString());
						// 上次查看该类型的时间
						long time = PreferenceUtils.getLong(MessageTypeActivity.this,
								AddressFormatter.buildNoticeTimeKey((4 - position)) + userId, 0L);
						// For example, position 1 compares msgTime3 with the value stored under
						// buildNoticeTimeKey(3) + userId.
						model.url = time < newsms ? iconResIds[1][position] : iconResIds[0][position];
					}
					else
					{
						model.url = iconResIds[0][position];
					}

				}

				ImageView iv = (ImageView) holder.getView(R.id.iv_message_type_item);
				// model.url holds a drawable resource id here, decoded to a bitmap on every bind.
				Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(MessageTypeActivity.this.context.getResources(), model.url);
				iv.setImageBitmap(bmp);
			}
			catch (Exception e)
			{
			}
		}
	}

	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			int what = msg.what;
			// Any reply, success or error, ends the loading indicator.
			hideLoading();
			switch (what)
			{
			case MSG_ERROR:
				String error = (String) msg.obj;
				if (!StringUtils.isEmpty(error))
				{
					ToastUtil.show(context, error);
				}
				else
				{
					ToastUtil.show(context, getResources().getString(R.string.tip_error_network));
				}
				break;
			case MSG_SUCCESS:
				String msgList = (String) msg.obj;
				// Replaces msgTimes and rebinds all rows so bindView recomputes each icon.
				msgTimes = JsonUtils.toMap(msgList);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		// Uses the same position-to-number mapping as bindView: position 0 stores under
		// buildNoticeTimeKey(4), position 4 under buildNoticeTimeKey(5). Storing now as the
		// last-viewed time makes the row show its default icon after onResume rebinds, unless the
		// server time is later.
		if (position >= 4)
		{
			PreferenceUtils.putLong(this, AddressFormatter.buildNoticeTimeKey(position + 1) + userId, System.currentTimeMillis());
		}
		else
		{
			PreferenceUtils.putLong(this, AddressFormatter.buildNoticeTimeKey((4 - position)) + userId, System.currentTimeMillis());
		}
		// Two tracking codes are sent for each position from 0 to 4; other positions send none.
		switch (position)
		{
		case 0:
			EventTracker.track(context, "010401");
			EventTracker.track(context, "010901");
			break;
		case 1:
			EventTracker.track(context, "010402");
			EventTracker.track(context, "010902");
			break;
		case 2:
			EventTracker.track(context, "010403");
			EventTracker.track(context, "010903");
			break;
		case 3:
			EventTracker.track(context, "010404");
			EventTracker.track(context, "010904");
			break;
		case 4:
			EventTracker.track(context, "010405");
			EventTracker.track(context, "010905");
			break;
		default:
			break;
		}
		// The clicked position is passed as the "type" extra.
		startActivity(new Intent(this, MessageCenterActivity.class)
			.putExtra("type", position));
		NBSActionInstrumentation.onItemClickExit();
	}

	@Override
	protected void onResume()
	{
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		if (adapter != null)
		{
			// Rebinds the rows so a last-viewed time written in onItemClick shows on return;
			// adapter is null if initListener returned early.
			adapter.notifyDataSetChanged();
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onDestroy()
	{
		// Sets result code 100 with a true "flag" extra.
		setResult(100, new Intent().putExtra("flag", true));
		if (handler != null)
		{
			// Clears queued messages and posts, then nulls handler so responseListener's null
			// checks drop replies that arrive later.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

	//-----NBS AUTO TRACE-----//
	public com.networkbench.agent.impl.instrumentation.NBSTraceUnit _nbs_trace;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override here wraps its super call with NBS instrumentation calls named
		// for that stage.
		com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
	//-----NBS AUTO TRACE-----//
}
