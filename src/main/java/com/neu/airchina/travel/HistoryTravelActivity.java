/*
 * Shows the signed-in user's past trips as a paged pull-to-refresh list and opens a detail screen
 * for a tapped trip. Setup builds the list, fixes a date window ending 91 days ago and requests
 * page 1 on a background thread. The response listener parses each page and hands results, error
 * text and an end-of-data signal to uiHandler, which is the only code that touches the views.
 * pageNum and flightInfors are shared state: a successful response advances pageNum, pull-up asks
 * for that next page, and pull-down resets both before reloading.
 */
package com.neu.airchina.travel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.d;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 历史行程Activity
 */
@NBSInstrumented
public class HistoryTravelActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	public NBSTraceUnit traceUnit;
	private View noOrderView;// 没有订单界面
	private UserInfo userInfo;
	private static final int FIRST_PAGE = 1;
	private PullToRefreshListView orderListView;
	private View footerView;
	private Resources resources;
	/**
	 * The adapter is built around this same list instance and is handed it again through setData;
	 * new pages are appended to it only inside a Runnable posted to uiHandler.
	 */
	private List<FlightInfor> flightInfors;// 用于存储历程信息的集合
	private FlightInforAdapter adapter;
	/**
	 * Next page to request. It starts at FIRST_PAGE and advances only after a response whose code
	 * matches AppConstants.CODE_SUCCESS.
	 */
	private int pageNum;// 页码（第几页）
	private int pageSize = 10;// 10条记录
	/**
	 * startDate and endDate form a fixed query window, set once in initListener and reused by
	 * every page request.
	 */
	private String startDate;
	private String endDate;
	/**
	 * These values are the message codes handled by uiHandler; MSG_ERROR carries the error text in
	 * msg.obj.
	 */
	public static final int MSG_ERROR = 10;// 异常错误
	public static final int MSG_UPDATE_LIST = 11;// 刷新列表
	public static final int MSG_NO_MORE_DATA = 12;// 没有更多数据

	/**
	 * Receives the qryHisTrips result, which may arrive off the main thread, so every UI effect is
	 * routed through uiHandler.
	 */
	private WLResponseListener responseListener = new WLResponseListener() {

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			// Any transport failure shows the same server-busy text as a non-200 status.
			uiHandler.obtainMessage(
					MSG_ERROR,
					getResources().getString(
							R.string.tip_error_server_busy)).sendToTarget();
		}

		@Override
		public void onSuccess(WLResponse wlResponse) {
			final JSONObject jsonObject = wlResponse.getResponseJSON();
			String statusCode = jsonObject.optString("statusCode");
			// There are two levels of success. The outer statusCode must be "200" and the inner
			// resp.code must match CODE_SUCCESS; a 200 with any other code still refreshes the
			// list, just without new rows.
			if ("200".equals(statusCode)) {
				JSONObject resp = jsonObject.optJSONObject("resp");
				String code = resp.optString("code");
				if (AppConstants.CODE_SUCCESS.equals(code)) {
					String msg = resp.optString("msg");
					List<FlightInfor> flightInfors = JsonUtils.parseList(msg,
							FlightInfor.class);
					// The page counter moves forward before the size check, so the next pull-up
					// requests the following page even when this one was short.
					pageNum++;// 自加一页（记录页数）
					// The literal 10 equals pageSize. A null parse result or a page of, for
					// example, 7 rows means the server has nothing further, so pull-up is switched
					// off.
					if (flightInfors == null || flightInfors.size() < 10) {
						// 没有更多数据了
						uiHandler.sendEmptyMessage(MSG_NO_MORE_DATA);
					}
					if (flightInfors != null) {
						final List<FlightInfor> page = flightInfors;
						// The append is posted to the same looper as the MSG_UPDATE_LIST sent
						// below it. The queue runs them in order, so addAll finishes before
						// setData reads the list.
						uiHandler.post(new Runnable() {
							@Override
							public void run() {
								HistoryTravelActivity.this.flightInfors
										.addAll(page);
							}
						});
					}
				}
				// This is sent for every 200 status, so the refresh spinner and the loading
				// indicator are cleared even when no rows were added.
				uiHandler.sendEmptyMessage(MSG_UPDATE_LIST);
			} else {
				uiHandler.obtainMessage(
						MSG_ERROR,
						getResources().getString(
								R.string.tip_error_server_busy))
						.sendToTarget();
			}
		}
	};

	// 更新UI的Handler
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message, error included, first ends the pull animation and hides the loading
			// indicator, so neither stays stuck whatever the outcome.
			orderListView.onRefreshComplete();
			hideLoading();
			switch (msg.what) {
			case MSG_UPDATE_LIST:
				adapter.setData(flightInfors);
				// An empty list after a refresh shows the no-order view instead of a blank list.
				if (flightInfors.size() <= 0) {// 如果没有订单数据，就展现没有订单视图
					noOrderView.setVisibility(View.VISIBLE);
				} else {
					noOrderView.setVisibility(View.GONE);
				}
				break;
			case MSG_ERROR:
				String errorMsg = (String) msg.obj;
				DialogUtils.showDialog(context, errorMsg);
				break;
			case MSG_NO_MORE_DATA:
				// Leaves only pull-down active, so pull-up stops requesting further pages.
				// Pull-down refresh sets the mode back to BOTH.
				orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				break;
			default:
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// Without a logged-in user there is no userId to query. The activity shows a toast and
		// finishes before setContentView and super.onCreate run.
		userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo == null) {
			ToastUtil.showToast(this, getString(R.string.pc_nologin));
			finish();
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		setContentView(R.layout.travel_all_data_view);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initView() {
		View actionBarView = actionBar.getCustomView();
		LinearLayout actionBarLeft = (LinearLayout) actionBarView
				.findViewById(R.id.layout_actionbar_left);
		TextView tvActionBarTitle = (TextView) actionBarView
				.findViewById(R.id.tv_actionbar_title);
		tvActionBarTitle.setText(R.string.string_travel_history);
		tvActionBarTitle.setVisibility(View.VISIBLE);
		actionBarLeft.setVisibility(View.VISIBLE);
		actionBarLeft.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				HistoryTravelActivity.this.finish();
			}
		});
	}

	@Override
	protected void initListener() {
		// Creates orderListView, adapter and flightInfors, which initData and uiHandler
		// dereference, so this setup must be done before either of them is used.
		resources = getResources();
		flightInfors = new ArrayList<>();
		orderListView = (PullToRefreshListView) findViewById(R.id.lv_all_order_list);
		orderListView.setMode(PullToRefreshBase.Mode.BOTH);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.footer_order_list, null);
		((ListView) orderListView.getAbsListView()).addFooterView(footerView);
		// The footer row starts hidden. Because it is appended after the data rows, it shifts
		// nothing, but it does occupy a list position past the last trip.
		adapter = new FlightInforAdapter(this, flightInfors);
		// 设置脚布局开始不显示
		setFooterVisibility(false);
		setPullLabels(orderListView);
		setLoadMoreLabels(orderListView);
		orderListView.setAdapter(adapter);
		orderListView.setOnItemClickListener(this);
		pageNum = FIRST_PAGE;
		noOrderView = findViewById(R.id.no_order);
		startDate = "1900-01-01";
		// 减去91天时间（91天的毫秒数）
		long reduceTime = 91 * 24 * 60 * 60 * 1000L;
		endDate = DateUtils.formatDate(new Date(System.currentTimeMillis() - reduceTime));
		// The first page is requested here, right after the list and date window are ready.
		loadTravelHistory();
		tcPageName = "020201";
	}

	private void setFooterVisibility(boolean visible) {
		if (visible) {
			footerView
					.findViewById(R.id.ll_order_footer_parent).setVisibility(View.VISIBLE);
		} else {
			footerView
					.findViewById(R.id.ll_order_footer_parent)
					.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		// OnRefreshListener2 gives separate callbacks for the two pull directions.
		orderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新订单事件
				pageNum = FIRST_PAGE;
				// Restores pull-up in case a short page had limited the mode to pull-down. The
				// list is cleared and shown empty before page 1 is fetched again.
				orderListView.setMode(PullToRefreshBase.Mode.BOTH);
				flightInfors.clear();
				adapter.setData(flightInfors);
				loadTravelHistory();
			}

			// Reuses pageNum as already advanced by the last successful response, so nothing is
			// incremented here.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 上拉加载更多订单事件
				loadTravelHistory();
			}
		});
	}

	private void loadTravelHistory() {
		if (!loadingShown) {
			return;
		}
		showLoading();
		// ConcurrentHashMap rejects null values, so a null user id or date would throw here before
		// any request is sent.
		final Map<String, String> params = new ConcurrentHashMap<>();
		params.put("userId", userInfo.getUserId());
		params.put("pageNum", String.valueOf(pageNum));
		params.put("pageSize", String.valueOf(pageSize));
		params.put("endDate", endDate);
		params.put("startDate", startDate);
		Log.i("info", "paramMap:" + JsonUtils.toJson(params));
		// The request runs on a new thread; its result comes back through responseListener.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACTrip", "qryHisTrips",
						responseListener, "zh_CN", params);
			}
		}).start();
	}

	@Override
	protected void initOther() {
		pageName = "历史行程";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		EventTracker.trackEvent(context, "0203", String.valueOf(position));
		// Positions here are one past their data index, so position 3 maps to adapter item 2. A
		// position greater than the list size, such as the footer's, returns without opening
		// anything.
		if (position > flightInfors.size()) {
			NBSActionInstrumentation.onItemClickExit();
			return;
		}
		FlightInfor flightInfor = adapter.getItem(position - 1);
		Intent intent = new Intent(HistoryTravelActivity.this,
				TravelDetailActivity.class);
		Bundle bundle = new Bundle();
		// The detail screen receives the whole trip as a Serializable extra plus travelType
		// "history".
		bundle.putSerializable("itemData", flightInfor);
		intent.putExtras(bundle);
		intent.putExtra("travelType", "history");
		startActivity(intent);
		NBSActionInstrumentation.onItemClickExit();
	}

	/**
	 * 订单列表下拉刷新标签设置
	 */
	private void setPullLabels(PullToRefreshBase<ListView> refreshView) {
		// The timestamp is formatted only once, during setup, so the last-update label shows when
		// the screen was built, not the time of later refreshes.
		SimpleDateFormat format = new SimpleDateFormat(
				resources.getString(R.string.date_message_format));
		String date = format.format(new Date(System.currentTimeMillis()));
		// The pull-down labels go through the same proxy as the load-more labels in
		// setLoadMoreLabels; the two methods differ only in their strings and in the integer
		// passed with each.
		d loadingLayProxy = (d) refreshView
				.getLoadingLayoutProxy();
		loadingLayProxy.a(this.getString(R.string.refreshing),
				2);
		loadingLayProxy.b(
				this.getString(R.string.drop_down_refresh), 0);
		loadingLayProxy.c(
				this.getString(R.string.release_start_refresh),
				0);
		loadingLayProxy
				.d(this.getString(R.string.last_update_time)
						+ date, 0);
	}

	/**
	 * 订单列表上拉加载标签设置
	 */
	private void setLoadMoreLabels(PullToRefreshBase<ListView> refreshView) {
		SimpleDateFormat format = new SimpleDateFormat(
				resources.getString(R.string.date_message_format));
		String date = format.format(new Date(System.currentTimeMillis()));
		d loadingLayProxy = (d) refreshView
				.getLoadingLayoutProxy();
		loadingLayProxy.a(this.getString(R.string.now_loading),
				3);
		loadingLayProxy.b(this.getString(R.string.pull_more_loading),
				1);
		loadingLayProxy.c(
				this.getString(R.string.release_start_loading2),
				1);
		loadingLayProxy.d(
				this.getString(R.string.finally_loading_time) + date,
				1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key press is recorded before the default handling decides the return value.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Each lifecycle override wraps the super call between begin and end instrumentation
		// calls, so the timing covers the base class's work.
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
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
	 * Fills one row per trip; arguments are the list passed in and the data given later by
	 * setData.
	 */
	class FlightInforAdapter extends BaseListAdapter<FlightInfor> {

		public FlightInforAdapter(Activity act, List<FlightInfor> data) {
			super(act, data);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_travel_new_fragment;
		}

		@Override
		public void bindView(ViewHolder holder, List<FlightInfor> data, int position) {
			// If the airline code is empty, the flight number alone is shown; otherwise the two
			// are joined, so "CA" with "1234" gives "CA1234".
			FlightInfor infor = data.get(position);
			String departureCode = infor.getDEPARTURECODE();
			String arrivalCode = infor.getAIRPORTCODE();
			((TextView) holder.getView(R.id.mltv_travel_flight_ticket_num)).setText(infor.getTICKETNUMBER());
			((MarqueeTextView) holder.getView(R.id.mltv_travel_flight_num)).setText((StringUtils.isEmpty(infor.getAIRLINECODE()) ? "" : infor.getAIRLINECODE()) + infor.getFLIGHTNUMBER());
			((MarqueeTextView) holder.getView(R.id.mltv_travel_flight_status)).setText(LanguageUtil.getCouponStatus(HistoryTravelActivity.this.context, infor.getCOUPONSTATUS()));
			// An empty departure time is shown as "--:--" rather than a blank field. A null
			// terminal becomes "" and "--" is stripped, so "T3" is appended to the airport name
			// while "--" adds nothing.
			if (StringUtils.isEmpty(infor.getDEPARTURETIME())) {
				((TextView) holder.getView(R.id.tv_travel_start_time)).setText("--:--");
			} else {
				((TextView) holder.getView(R.id.tv_travel_start_time)).setText(infor.getDEPARTURETIME());
			}
			((MarqueeTextView) holder.getView(R.id.mltv_travel_flight_dep_city)).setText(
					CityNameResolver.getInstance().getCityName(departureCode, HistoryTravelActivity.this.context));
			((MarqueeTextView) holder.getView(R.id.mltv_travel_flight_arr_city)).setText(
					CityNameResolver.getInstance().getCityName(arrivalCode, HistoryTravelActivity.this.context));
			((MarqueeTextView) holder.getView(R.id.mltv_travel_flight_dep_airport)).setText(
					CityNameResolver.getInstance().getAirportName(departureCode, HistoryTravelActivity.this.context) +
							(infor.getDEPARTURETERMINAL() == null ? "" : infor.getDEPARTURETERMINAL()).replace("--", ""));
			((MarqueeTextView) holder.getView(R.id.mltv_travel_flight_arr_airport)).setText(
					CityNameResolver.getInstance().getAirportName(arrivalCode, HistoryTravelActivity.this.context) +
							(infor.getARRIVALTERMINAL() == null ? "" : infor.getARRIVALTERMINAL()).replace("--", ""));
			((TextView) holder.getView(R.id.tv_travel_flight_week)).setText(LanguageUtil.getWeekDay(HistoryTravelActivity.this.context, infor.getDEPARTUREDATE()));
		}
	}
}
