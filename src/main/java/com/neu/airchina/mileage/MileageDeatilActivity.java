/*
 * Loads the detail of one mileage statement for the signed-in member and shows its totals plus one
 * list row per transaction. initListener builds the layout, reads statementId and time from the
 * intent, binds a SimpleAdapter to dataList and then calls loadStatement, which sends the request
 * on a new thread. responseListener reads the response code, stores the statement in the statement
 * field and posts one of three message codes to handler. handler runs on the main thread, where it
 * fills the total fields and rows, sets the totals to zero, or opens an error dialog. The views,
 * adapter and list must exist before the request goes out, because handler uses them.
 */
package com.neu.airchina.mileage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** 里程账单详情页面
 */
@NBSInstrumented
public class MileageDeatilActivity extends BaseActivity {

	private TextView segmentsText;
	private TextView openingBalanceText;
	private TextView milesText;
	private TextView issuedMilesText;
	private TextView closingBalanceText;
	private TextView clubMilesText;

	private TextView timeText;
	
	private SimpleAdapter adapter;
	private ListView listView;

	private String statementId;
	private String memberId;
	private ArrayList<Map<String, Object>> dataList;

	private Resources resources;

	/**
	 * Message codes posted by responseListener and switched on in handleMessage; they only need to
	 * differ from each other.
	 */
	private static final int MSG_LOAD_SUCCESS = 998;
	private static final int MSG_LOAD_FAILED = 999;
	private static final int MSG_EMPTY = 1000;

	/**
	 * Assigned in onSuccess just before MSG_LOAD_SUCCESS is posted, and read only by the handler
	 * for that message.
	 */
	private JSONObject statement;
	
	/**
	 * Cleared in onDestroy so that a failure message arriving after the activity is gone does not
	 * try to open a dialog on it.
	 */
	private boolean active = true; // activity是否仍存活
	public NBSTraceUnit _nbs_trace;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The loading indicator shown by loadStatement is hidden for every message, including
			// codes that no case handles.
			hideLoading();
			switch (msg.what) {
			case MSG_LOAD_SUCCESS:
				try {
					// getString throws if a key is absent, and control then jumps to the catch
					// below, leaving the remaining fields and rows unset.
					String clubMiles = statement.getString("clubMiles");
					String closingBalanceMiles = statement.getString("closingBalanceMiles");
					String issuedMiles = statement.getString("issuedMiles");
					String miles = statement.getString("miles");
					String openingBalanceMiles = statement.getString("openingBalanceMiles");
					String segments = statement.getString("segments");
					
					clubMilesText.setText(clubMiles);
					closingBalanceText.setText(closingBalanceMiles);
					issuedMilesText.setText(issuedMiles);
					milesText.setText(miles);
					openingBalanceText.setText(openingBalanceMiles);
					segmentsText.setText(segments);
					
					// The "detail" value is a JSON array in text form, turned here into one map
					// per transaction.
					List <Map<String, Object>> dealDetail = JsonUtils.jsonToList(statement.getString("detail"));
					
					for (int i = 0; i < dealDetail.size(); i++) {
						Map <String, Object> data = dealDetail.get(i);
						Map <String, Object> map = new HashMap<String, Object>();
						
						String date=(String)data.get("date");
						// Only the part before the first space is kept, so a value such as "m/d/y
						// hh:mm" passes just "m/d/y" to formatDate.
						String[] dates=date.split(" ");
						String dateString=formatDate(dates[0]);
						map.put("date", dateString);
						
						String activites=(String)data.get("activites");
						activites = activites.trim();
						// Each key matches an entry in the adapter's from-array, which is how
						// SimpleAdapter binds the value to a text view in the row layout.
						map.put("can", (String)data.get("accrualAvailbleMiles"));
						map.put("level", (String)data.get("accrualClibMiles"));
						map.put("leg", (String)data.get("accrualClibSegments"));
						map.put("consume", (String)data.get("debits"));
						map.put("content", activites);
						// Rows are appended to the same list object the adapter holds, so they
						// appear only after notifyDataSetChanged.
						dataList.add(map);
					}
				 
				} catch (Exception e) {}
				// Runs even when parsing stopped partway, so rows added before the exception are
				// still shown.
				adapter.notifyDataSetChanged();
				break;
			case MSG_LOAD_FAILED:
				if (active) {
					showErrorDialog(context, resources.getString(R.string.failed_to_load));
				}
				break;
			case MSG_EMPTY:
				// An empty statement shows zero in every total field and leaves the list as it is.
				clubMilesText.setText("0");
				closingBalanceText.setText("0");
				issuedMilesText.setText("0");
				milesText.setText("0");
				openingBalanceText.setText("0");
				segmentsText.setText("0");
				
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		// Cached here for later use by the handler's error text.
		resources = getResources();
		View view = actionBar.getCustomView();
		TextView textView = (TextView) view
				.findViewById(R.id.tv_actionbar_title);
		textView.setText(resources
				.getString(R.string.activity_mileage_detail_actionbar_title));

		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.layout_actionbar_left);
		layout.setVisibility(View.VISIBLE);
		// The action bar's left area acts as a back button and simply closes this screen.
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}
	
	@Override
	protected void initListener() {
		// The layout is set before any findViewById below, because those lookups would find
		// nothing without it.
		setContentView(R.layout.layout_activity_mileage_deatil);

		clubMilesText = (TextView) findViewById(R.id.mileage_detail_clubMiles);
		closingBalanceText = (TextView) findViewById(R.id.mileage_detail_closingBalanceMiles);
		issuedMilesText = (TextView) findViewById(R.id.mileage_detail_issuedMiles);
		milesText = (TextView) findViewById(R.id.mileage_detail_miles);
		openingBalanceText = (TextView) findViewById(R.id.mileage_detail_openingBalanceMiles);
		segmentsText = (TextView) findViewById(R.id.mileage_detail_segments);
		timeText = (TextView) findViewById(R.id.mileage_detail_time);

		Intent intent = getIntent();
		if (intent != null) {
			statementId = intent.getStringExtra("statementId");
			String time = intent.getStringExtra("time");
			// The statement time comes from the caller's intent and is not part of the response.
			timeText.setText(time);
		}

		listView = (ListView) findViewById(R.id.activity_mileage_detail_list);
		// The list is created before the adapter because SimpleAdapter keeps this exact list and
		// the handler later adds rows to it.
		dataList = new ArrayList<Map<String, Object>>();
		adapter = new SimpleAdapter(context, dataList,
				R.layout.item_mileage_detail_list, new String[] { "date",
						"can", "level", "leg", "consume", "content" },
				new int[] { R.id.mileage_activity_date_modify,
						R.id.mileage_detail_can_consume_modify,
						R.id.mileage_detail_level_modify,
						R.id.mileage_detail_leg_modify,
						R.id.mileage_detail_consume_modify,
						R.id.mileage_detail_content_modify });
		listView.setAdapter(adapter);

		// Issued last so that the views, list and adapter already exist when a reply reaches the
		// handler.
		loadStatement();
	}

	/**
	 * 在后台线程请求当前会员的账单明细
	 */
	private void loadStatement() {
		// The matching hideLoading call is at the start of handleMessage.
		showLoading();
		Map<String, String> params = new HashMap<String, String>();
		
		// If there is no user manager or user info, memberId keeps its previous value, which is
		// null on first load.
		UserManager userManager = UserManager.getInstance();
		if (userManager != null) {
			UserInfo userInfo = userManager.getUserInfo();
			if (userInfo != null) {
				memberId = userInfo.getmId();
			}
		}
		
		params.put("CRMMemberId", memberId);
		params.put("StatementId", statementId);
		params.put("lang", "zh_CN");

		// The request runs off the main thread, and the listener reports back only by posting
		// messages to handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACMileage", "qryCrmloystatementdetail",
						responseListener, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * Called with the server reply and sends exactly one message to handler in every path through
	 * onSuccess and onFailure.
	 */
	private WLResponseListener responseListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			try {
				// The reply is expected to carry a "resp" object holding a "code" string.
				JSONObject jsonObject = response.getResponseJSON();
				JSONObject resp = (JSONObject) jsonObject.get("resp");
				String code = (String) resp.get("code");
				// "00000000" is treated as success and "00000002" as an empty statement. Any
				// other code, or a JSON error, posts a failure message.
				if ("00000000".equals(code)) {
					JSONObject statementInfos = (JSONObject) resp.get("StatementInfos");
					// The statement sits two levels down, under StatementInfos, and is stored
					// before posting so the handler can read it.
					statement = (JSONObject) statementInfos.get("statement");
					handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
				} else if("00000002".equals(code)) {
					handler.sendEmptyMessage(MSG_EMPTY);
				} else {
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	};

	/**
	 * 显示弹框
	 * @param context
	 * @param msg
	 */
	@SuppressLint("InflateParams")
	public void showErrorDialog(Context context, String msg) {
		// Shows msg in a custom layout, and its confirm button closes both the dialog and the
		// activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String mainString = msg;
		View layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null);
		TextView tv = (TextView) layout.findViewById(R.id.tv_msg);
		tv.setText(mainString);
		builder.setView(layout);
		builder.setPositiveButton(context.getResources().getString(R.string.confirm), 
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MileageDeatilActivity.this.finish();
						dialog.dismiss();
					}
		});
		AlertDialog dialog = builder.create();
		// Touching outside closes only the dialog and leaves the activity open, unlike the confirm
		// button.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * 转换日期格式
	 * @param date
	 * @return
	 */
	private String formatDate(String date) {
		String separator = "/";
		String dateStr = "";
		// Expects three parts in month/day/year order and returns them as year-month-day, so
		// "m/d/y" becomes "y-m-d". With fewer parts, the index access throws and the handler's
		// catch ends the row loop.
		String[] strs = date.split(separator);
		String m = strs[0];
		String d = strs[1];
		String y = strs[2];
		dateStr = y + "-" + m + "-" + d;
		return dateStr;
	}
	
	@Override
	protected void initOther() {
		// Page label kept by the base class for this screen.
		pageName = "里程账单页面";
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy so that later messages already see the activity as gone.
		active = false;
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override wraps the super call with tracing hooks and adds no behaviour of
		// its own.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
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
