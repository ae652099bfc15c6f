/*
 * Shows one low-price reminder: the route, date span and price range from the launching Intent,
 * plus a list of matching flights fetched from the server. loadDetail sends the reminder id on a
 * background thread, and requestListener forwards the reply as a Message to handler, which runs on
 * the main thread. handler sets the flights field and refreshes the list, and both the adapter and
 * updateListVisibility read that field. Tapping a row opens SearchResultActivity with a one-way
 * search for one adult in economy on that flight's route and date.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 类说明 ：低价提醒详情界面
 */
@NBSInstrumented
public class LowRemindDetailActivity extends BaseActivity {
	LinearLayout leftLayout;
	TextView rightText;
	TextView titleText;
	EditText fromInput;
	EditText toInput;
	TextView dateSpanText;
	TextView priceIntervalText;
	TextView emptyText;

	private Context context2;
	TextView fromText;
	TextView toText;
	TextView tipText;
	ListView listView;
	Button confirmButton;
	Button cancelButton;
	Resources resources;
	/**
	 * Null until a successful reply and again after a failure. The adapter shows 0 rows and
	 * updateListVisibility shows the empty hint both when it is null and when it is empty.
	 */
	List<Map<String, Object>> flights = null;
	private LowRemindAdapter adapter;
	/**
	 * Both airport-info maps are replaced on each row tap with the tapped flight's origin and
	 * destination info, and only that tap reads them.
	 */
	private Map<String, Object> fromAirportInfo = new HashMap<String, Object>();
	private Map<String, Object> toAirportInfo = new HashMap<String, Object>();
	/**
	 * Codes sent to handler: MSG_SUCCESS carries the reply JSON in obj, and MSG_FAILURE carries
	 * nothing.
	 */
	private static final int MSG_SUCCESS = 101;
	private static final int MSG_FAILURE = 102;
	/**
	 * These hold the last reply: response is the rebuilt JSON, resultCode its code, and msg its
	 * msg string, which on success is the flight list JSON.
	 */
	JSONObject response = null;
	String msg, resultCode;

	public NBSTraceUnit _nbs_trace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		this.setContentView(R.layout.layout_activity_lowremind_detail);
		super.onCreate(savedInstanceState);
		// loadDetail sends currentId, which initView reads from the Intent, so it must run after
		// that value is set or the request carries a null id.
		loadDetail();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initView() {
		// context2 is used later by the adapter and the click listener for AirportManager lookups
		// and row inflation.
		context2 = this;

		emptyText = (TextView) findViewById(R.id.tv_none_lowremind_detail);
		fromText = (TextView) findViewById(R.id.tv_lowremind_detail_from);
		toText = (TextView) findViewById(R.id.tv_lowremind_detail_to);
		dateSpanText = (TextView) findViewById(R.id.tv_lowremind_detail_datespan);
		priceIntervalText = (TextView) findViewById(R.id.tv_lowremind_detail_price_interval);

		Intent intent = getIntent();
		// Airport codes from the Intent become city names for the header, while adapter rows show
		// airport names instead.
		String fromText1 = AirportManager.getInstance(context2).getCityName(intent.getStringExtra("org_code"));
		String toText1 = AirportManager.getInstance(context2).getCityName(intent.getStringExtra("dst_code"));
		// Builds, for example, start date + the localized "to" text + end date as one line.
		String dateText = intent.getStringExtra("start_date") + getString(R.string.to) + intent.getStringExtra("end_date");
		String detailText = intent.getStringExtra("detail");
		// currentId belongs to this instance of the activity. loadDetail sends the id stored
		// here.
		currentId = intent.getStringExtra("id");

		fromText.setText(fromText1);
		toText.setText(toText1);
		dateSpanText.setText(dateText);
		priceIntervalText.setText(detailText);

		// 设置无记录提示
		SpannableString str = new SpannableString(
				getString(R.string.tv_none_lowremind_detail));
		// The first span covers index 0 to 1, so the resource string needs at least one character.
		// The first character gets the common text color and the rest is black.
		str.setSpan(
				new ForegroundColorSpan(
						getResources().getColor(R.color.common_text_color)), 0, 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(new ForegroundColorSpan(Color.BLACK), 1, str.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		emptyText.setText(str);
		adapter = new LowRemindAdapter();
		listView = (ListView) findViewById(R.id.lv_lowremind_detail);
		listView.setAdapter(adapter);

	}

	@Override
	protected void initListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				// position indexes flights directly. Rows exist only when flights is non-null,
				// because getCount returns 0 otherwise.
				Map<String, Object> flight = flights.get(position);
				Intent intent = new Intent(context2, SearchResultActivity.class);
				Bundle bundle = new Bundle();

				// 出发城市-到达城市
				bundle.putString("way",
						AirportManager.getInstance(context2).getCityName(
								flight.get("org_code").toString())
								+ "-"
								+ AirportManager.getInstance(context2).getCityName(
								flight.get("dst_code").toString()));

				bundle.putString("org", flight.get("org_code").toString());
				bundle.putString("dst", flight.get("dst_code").toString());
				// Fixed search: one adult, no children or infants, economy cabin.
				bundle.putString("adt", "1");
				bundle.putString("cnn", "0");
				bundle.putString("inf", "0");
				bundle.putString("cabin", "Economy");
				bundle.putString("start_off_date", flight.get("fly_date")
						.toString());

				fromAirportInfo = AirportManager.getInstance(context2).getAirportInfo(
						flight.get("org_code").toString());
				toAirportInfo = AirportManager.getInstance(context2).getAirportInfo(
						flight.get("dst_code").toString());

				// isUsaLine is true and addressType "D" only when both airports report a
				// nationalityId and the destination's is "US". A US origin to a non-US destination
				// gives false and "". If either map lacks the key, both keep their defaults, false
				// and "".
				boolean isUsaLine = false;
				String addtionType = "";
				if (fromAirportInfo.containsKey("nationalityId")
						&& toAirportInfo.containsKey("nationalityId")) {

					if ("US".equals(fromAirportInfo.get("nationalityId"))
							|| "US".equals(toAirportInfo.get("nationalityId"))) {
						isUsaLine = false;
					}

					if ("US".equals(toAirportInfo.get("nationalityId"))) {
						isUsaLine = true;
						addtionType = "D";
					} else {
						isUsaLine = false;
						addtionType = "";
					}
				}

				bundle.putBoolean("isUsaLine", isUsaLine);
				bundle.putString("addressType", addtionType);

				// flag passes the launching Intent's is_internation extra through unchanged. An
				// empty back_date and is_single true mark a one-way search.
				bundle.putString("flag", LowRemindDetailActivity.this.getIntent().getStringExtra("is_internation"));
				bundle.putString("back_date", "");
				bundle.putBoolean("is_single", true);
				intent.putExtras(bundle);
				startActivity(intent);
				NBSActionInstrumentation.onItemClickExit();
			}

		});

	}

	@Override
	protected void initOther() {
		pageName = "查看低价提醒页面";
	}

	@Override
	protected void initData() {
		// 上边返回按钮
		resources = getResources();
		// The title, back button and right-hand text live in the action bar's custom view, not in
		// the activity layout.
		View actionBar2 = actionBar.getCustomView();
		leftLayout = (LinearLayout) actionBar2
				.findViewById(R.id.layout_actionbar_left);
		titleText = (TextView) actionBar2
				.findViewById(R.id.tv_actionbar_title);
		titleText.setText(resources.getString(R.string.title_low_remind));
		titleText.setVisibility(View.VISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnClickListener(backClickListener);
		rightText = (TextView) actionBar2.findViewById(R.id.tv_right);
		rightText.setText(resources.getString(R.string.title_low_remind_edit));
		// The edit label is set but kept hidden, so this screen offers no edit action.
		rightText.setVisibility(View.GONE);
	}

	private View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			LowRemindDetailActivity.this.finish();
			NBSActionInstrumentation.onClickEventExit();
		}

	};

	protected void updateListVisibility() {
		// The list is visible only when flights is non-null and non-empty. In every other case the
		// empty hint replaces it.
		if ((flights == null)) {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			if (flights.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
			}
		}
	}

	private String currentId;

	public void loadDetail() {
		// The request runs off the main thread. Its reply arrives in requestListener, which hands
		// it to handler rather than touching views itself.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<String, Object>();
				// The server looks up the reminder by the single "id" parameter, and the language
				// is fixed to zh-CN.
				params.put("id", currentId);
				WlRequestHelper.request("ACLowRemind",
						"qryLowRemindDetail", requestListener,
						"zh-CN", params);
			}
		}).start();
	}

	private WLResponseListener requestListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse paramWLResponse) {
			Logger.log("请求成功:" + paramWLResponse);
			// The raw reply JSON rides in the Message's obj and is read back in the MSG_SUCCESS
			// case.
			handler.obtainMessage(MSG_SUCCESS, paramWLResponse.getResponseJSON())
					.sendToTarget();

		}

		@Override
		public void onFailure(WLFailResponse paramWLFailResponse) {
			Logger.log("请求失败:" + paramWLFailResponse);
			handler.sendEmptyMessage(MSG_FAILURE);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_SUCCESS:
					response = (JSONObject) msg.obj;
					try {
						// The payload sits as a string under "resp". It is parsed into a map,
						// rebuilt as a JSONObject, and then code and msg are read from it.
						Map result = JsonUtils.jsonToMap(response.getString("resp"));
						System.out.println("resultMap===" + result);
						response = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(result));

						resultCode = response.getString("code");
						// Qualified with the activity because the handleMessage parameter named
						// msg hides the field.
						LowRemindDetailActivity.this.msg = response.getString("msg");

						// Only code "00000000" updates the list. Any other code, or an exception
						// caught below, leaves flights, the list and its visibility as they were.
						if ("00000000".equals(resultCode)) {
							flights = JsonUtils.jsonToList(LowRemindDetailActivity.this.msg);

							adapter.notifyDataSetChanged();
							updateListVisibility();

						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					break;
				case MSG_FAILURE:
					// Clearing flights makes getCount return 0 and brings back the empty hint.
					flights = null;
					adapter.notifyDataSetChanged();
					updateListVisibility();
					break;

			}
		}
	};

	/* 行程列表的adapter */
	class LowRemindAdapter extends BaseAdapter {

		/**
		 * Caches a row's four text views in its tag so that recycled rows skip the findViewById
		 * lookups.
		 */
		class ViewHolder {
			TextView dateText;
			TextView port1Text;
			TextView port2Text;
			TextView priceText;
		}

		@Override
		public int getCount() {

			if (flights != null) {
				return flights.size();
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			if (flights != null) {
				return flights.get(position);
			} else {
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply the position, matching the index used in the click listener.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(context2,
						R.layout.layout_item_lowremind_detail, null);
				viewHolder.dateText = (TextView) convertView
						.findViewById(R.id.item_lowremind_detail_date);
				viewHolder.port1Text = (TextView) convertView
						.findViewById(R.id.item_lowremind_detail_port1);
				viewHolder.port2Text = (TextView) convertView
						.findViewById(R.id.item_lowremind_detail_port2);
				viewHolder.priceText = (TextView) convertView
						.findViewById(R.id.item_lowremind_detail_price);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Each flight map must carry fly_date, org_code, dst_code and price, since toString is
			// called on every value. The codes are shown as airport names.
			if (flights != null && flights.size() > 0) {
				viewHolder.dateText.setText(flights.get(position)
						.get("fly_date").toString());
				viewHolder.port1Text.setText(AirportManager.getInstance(
						context2).getAirportName(flights.get(position).get("org_code").toString()));
				viewHolder.port2Text.setText(AirportManager.getInstance(
						context2).getAirportName(flights.get(position).get("dst_code").toString()));
				viewHolder.priceText
						.setText(flights.get(position).get("price")
								.toString());
			}

			return convertView;
		}

		/**
		 * Same effect as notifyDataSetChanged, which handler calls directly instead.
		 */
		public void refresh() {
			this.notifyDataSetChanged();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This key handler and the lifecycle overrides below only wrap the superclass calls with
		// tracing hooks.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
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
