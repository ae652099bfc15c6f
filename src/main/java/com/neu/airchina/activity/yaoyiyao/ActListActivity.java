/*
 * Shows the shake-event activities available to the signed-in user, checks the user's draw
 * eligibility when one is tapped, and opens YaoYiYaoActivity with that activity's limits. Each
 * backend request runs on its own thread through WlRequestHelper. Its listener parses the "resp"
 * object, saves the results in fields (activityList, prizeInfo, message) and posts a code to the
 * handler. The handler then updates the UI on the main thread. initData reads listView, which
 * initListener assigns, and leftLayout and the right-hand controls, which initView assigns, so
 * those two setup methods must have run first.
 */
package com.neu.airchina.activity.yaoyiyao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摇一摇活动列表
 * 
 */
@NBSInstrumented
public class ActListActivity extends BaseActivity {

	// 标题栏
	private TextView titleView;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private ImageView rightIcon;
	private TextView rightText;
	private Resources resources;

	private ListView listView;
	private TextView descView;

	/**
	 * Stays null until a list response succeeds. It is written by the response listener and then
	 * read by the handler, the adapter and the click listener.
	 */
	private List<Map<String, Object>> activityList; // 活动列表
	/**
	 * Set on tap, before the eligibility check starts. MSG_OPEN_SHAKE later reads the same map, so
	 * a second tap made during the check replaces what gets sent.
	 */
	private Map<String, Object> selectedActivity; // 所选活动

	private UserInfo userInfo; // 用户信息

	private Map<String, Object> prizeInfo; // 抽奖信息

	/**
	 * Every response overwrites this with its "msg", whether the code was a success or not. Only
	 * MSG_RESULT_FAILED reads it.
	 */
	private String message = ""; // 服务器返回的提示信息
	private String ruleUrl; // 活动规则url

	/**
	 * These are local handler "what" codes only. They are never compared with the server's result
	 * codes.
	 */
	private final int MSG_LIST_OK = 202; // 查询到活动
	private final int MSG_SERVER_ERROR = 502; // 服务器返回数据异常
	private final int MSG_NETWORK_ERROR = 400; // 网络错误
	private final int MSG_RESULT_FAILED = 404; // 返回结果错误
	private final int MSG_OPEN_SHAKE = 100; // 打开摇一摇

	class ViewHolder {
		TextView nameText;
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
			case MSG_LIST_OK:
				// A null or empty list gives the empty state. For zh_CN the root background is
				// replaced; other languages show descView text instead.
				if (activityList != null && activityList.size() > 0) {
					listView.setAdapter(new ActivityListAdapter());
				} else {
					listView.setVisibility(View.GONE);
					if ("zh_CN".equals(TravelUtils.LanguageUtil.getLanguage())) {
						findViewById(R.id.ll_root).setBackgroundResource(R.drawable.bg_activity_list);
					} else { // 英文背景
						descView.setVisibility(View.VISIBLE);
					}
				}
				break;
			// The server's msg is kept in message, falling back to the busy text when blank, and
			// shown as a toast. Without a loaded list the page then shows the same empty state as
			// an empty list.
			case MSG_RESULT_FAILED: // 返回码错误
				if (TextUtils.isEmpty(message)) {
					message = getString(R.string.tip_error_server_busy);
				}
				ToastUtil.show(context, message);
				if (activityList != null && activityList.size() > 0) {
					break;
				}
				listView.setVisibility(View.GONE);
				if ("zh_CN".equals(TravelUtils.LanguageUtil.getLanguage())) {
					findViewById(R.id.ll_root).setBackgroundResource(R.drawable.bg_activity_list);
				} else { // 英文背景
					descView.setVisibility(View.VISIBLE);
				}
				break;
			case MSG_SERVER_ERROR:
				ToastUtil.show(context, getString(R.string.tip_error_server_busy));
				break;
			case MSG_NETWORK_ERROR:
				ToastUtil.show(context, getText(R.string.tip_error_network));
				break;
			case MSG_OPEN_SHAKE:
				// The value goes through toString and parseDouble, so a number or a numeric string
				// both work. For example, 3 or "3" gives 3.0.
				double availibaleNum = Double.parseDouble(prizeInfo.get("availibaleNum").toString());
				boolean continueFlag = Boolean.parseBoolean(prizeInfo.get("continueFlag").toString());
				Intent intent = new Intent(ActListActivity.this, YaoYiYaoActivity.class);
				intent.putExtra("availibaleNum", availibaleNum); //可抽奖次数
				intent.putExtra("activityId", selectedActivity.get("ID").toString());
				intent.putExtra("activityTitle", selectedActivity.get("ACTIVITY_NAME").toString());
				// A decimal value is truncated to an integer string. For example, a MAX_SHAKER of
				// 5.0 gives "5" and 2.9 gives "2". PRIZE_LIMIT is handled the same way, matching
				// what checkQualification sent.
				intent.putExtra("max_shaker", String.valueOf((int) Double.parseDouble(selectedActivity.get("MAX_SHAKER").toString())));
				intent.putExtra("prizeLimit", String.valueOf((int) Double.parseDouble(selectedActivity.get("PRIZE_LIMIT").toString())));
				intent.putExtra("registerNumber", StringUtil.asString(selectedActivity.get("REGISTER_NUMBER")));
				intent.putExtra("url", ruleUrl);
				startActivity(intent);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * Reads activityList live rather than taking a copy. The handler attaches a new adapter each
	 * time a list arrives.
	 */
	private class ActivityListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return activityList.size();
		}

		@Override
		public Object getItem(int position) {
			return activityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder viewHolder;
			// A row layout is inflated only when no recycled view is passed in. The ViewHolder
			// stored in the tag saves repeating findViewById on reuse.
			if (view == null) {
				view = View.inflate(context, R.layout.item_model_introduction, null);
				viewHolder = new ViewHolder();
				viewHolder.nameText = (TextView) view.findViewById(R.id.textView);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			viewHolder.nameText.setText(activityList.get(position).get("ACTIVITY_NAME").toString());
			return view;
		}

	}

	public NBSTraceUnit _nbs_trace;

	
	
	@Override
	protected void initView() {
		// The title bar is the action bar's custom view, so its controls are looked up there
		// rather than in the content layout.
		View view = actionBar.getCustomView();
		resources = getResources();
		titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.activities_list);
		titleView.setVisibility(View.VISIBLE);

		leftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		leftLayout.setVisibility(View.VISIBLE);

		rightLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
		rightIcon = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		rightText = (TextView) view.findViewById(R.id.tv_right);
		rightIcon.setImageResource(R.drawable.icon_activity_list);
		rightText.setText(R.string.string_my_jiangpin);
		rightLayout.setVisibility(View.VISIBLE);
		// For zh_CN the text label replaces the icon. Other languages keep the layout's own
		// visibility for both.
		if ("zh_CN".equals(TravelUtils.LanguageUtil.getLanguage())) {
			rightIcon.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
		}
	}
	
	
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// The layout is set before super.onCreate, so any findViewById made during super.onCreate
		// can find this layout's views.
		setContentView(R.layout.activity_layout_actlist);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	
	@Override
	protected void initListener() {
		// userInfo is captured here and read later on both request threads. It must be non-null by
		// the time either request runs.
		userInfo = UserManager.getInstance().getUserInfo();
		context = this;
		listView = (ListView) findViewById(R.id.listView);
		listView.setDivider(new ColorDrawable(Color.WHITE));
		descView = (TextView) findViewById(R.id.tv_desc);

		// Starts the only list request. Its result arrives through activityListListener and
		// MSG_LIST_OK.
		loadActivityList(); // 加载活动列表
	}

	@Override
	protected void initData() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The position indexes activityList directly because the adapter shows that same
				// list in order. ruleUrl is saved now so it can be passed on once eligibility is
				// confirmed.
				selectedActivity = activityList.get(position);
				String state = selectedActivity.get("STATE").toString();
				ruleUrl = selectedActivity.get("RULE_URL").toString();
				checkQualification(selectedActivity); // 检测用户抽奖资格
			}
		});

		// 点击返回按钮
		leftLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		// The icon and the text both open the winning records, whichever one the language setting
		// shows.
		rightIcon.setOnClickListener(winningRecordClickListener);
		rightText.setOnClickListener(winningRecordClickListener);
	}

	// 查看中奖记录
	private View.OnClickListener winningRecordClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			EventTracker.onEvent(context, "030201A");
			startActivity(new Intent(context, WinningRecordActivity.class));
		}
	};

	// 检测用户抽奖资格
	private void checkQualification(final Map<String, Object> activity) {
		showLoading();
		// The request is issued off the main thread. Its reply goes to qualificationListener,
		// which leads to MSG_OPEN_SHAKE on success.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("userId", userInfo.getUserId());
				params.put("activityId", activity.get("ID"));
				params.put("max_shaker", String.valueOf((int) Double.parseDouble(activity.get("MAX_SHAKER").toString())));
				params.put("prizeLimit", String.valueOf((int) Double.parseDouble(activity.get("PRIZE_LIMIT").toString())));
				params.put("registerNumber", StringUtil.asString(activity.get("REGISTER_NUMBER")));
				params.put("lang", TravelUtils.LanguageUtil.getLanguage());
				WlRequestHelper.request("ACCoupon", "checkUserQualification", qualificationListener,
						TravelUtils.LanguageUtil.getLanguage(), params);
			}
		}).start();
	}

	// 查询用户抽奖资格接口返回结果
	private WLResponseListener qualificationListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject json = response.getResponseJSON();
			Logger.debug("请求成功:" + json);
			try {
				// Expects {"resp":{"code","msg",...}}. A missing key throws JSONException, which
				// is reported as MSG_SERVER_ERROR.
				JSONObject resultJSON = json.getJSONObject("resp");
				message = resultJSON.getString("msg");

				String code = resultJSON.getString("code");
				if (code.equals(AppConstants.CODE_SUCCESS)) {
					// The whole resp object becomes prizeInfo, so availibaleNum and continueFlag
					// must sit at its top level.
					prizeInfo = JsonUtils.toMap(resultJSON.toString());
					handler.sendEmptyMessage(MSG_OPEN_SHAKE);
				} else {
					handler.sendEmptyMessage(MSG_RESULT_FAILED);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(MSG_SERVER_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			// Any transport failure shows the network-error toast. No JSON is inspected.
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};

	// 加载活动列表
	private void loadActivityList() {
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("userId", userInfo.getUserId());
				params.put("lang", TravelUtils.LanguageUtil.getLanguage());
				params.put("channelType", "APP");
				// If no city code has been stored, areaName is sent as an empty string.
				params.put("areaName", PreferenceUtils.getString(context, "location_city_code", ""));
				
				WlRequestHelper.request("ACCoupon", "getActivityInfo", activityListListener,
						TravelUtils.LanguageUtil.getLanguage(), params);
			}
		}).start();
	}

	// 获取活动列表返回结果
	private WLResponseListener activityListListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject json = response.getResponseJSON();
			Logger.debug("请求成功:" + json);
			try {
				JSONObject resultJSON = json.getJSONObject("resp");
				message = resultJSON.getString("msg");

				String code = resultJSON.getString("code");
				if (code.equals(AppConstants.CODE_SUCCESS)) {
					// "list" carries the array as a string, and JsonUtils turns it into one map
					// per activity.
					activityList = JsonUtils.toMapList(resultJSON.getString("list"));
					handler.sendEmptyMessage(MSG_LIST_OK);
				} else {
					handler.sendEmptyMessage(MSG_RESULT_FAILED);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(MSG_SERVER_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			JSONObject json = response.getResponseJSON();
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	};

	@Override
	protected void initOther() {
		// These names label the page for the base class; tcPageName is the code used for this
		// screen.
		pageName = "摇一摇活动列表详情页面";
		tcPageName = "0302";
	}

	/**
	 * 将dip/dp单位转换成px单位
	 * 
	 * @param dipValue
	 *            dip或dp单位值
	 * @return pxValue 像素单位的值
	 */
	private int dipToPx(int dipValue) {
		// applyDimension multiplies by the screen density and the cast truncates. For example, at
		// density 2.0, 10dp gives 20px, and at density 1.5, 7dp gives 10px.
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int pxValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
				displayMetrics);
		return pxValue;
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onRestart() {
		// This and the other lifecycle overrides only wrap the super call with NBS begin and end
		// markers.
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
