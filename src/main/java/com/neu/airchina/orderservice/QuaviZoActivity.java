/*
 * Shows the transit hotel choice for one passenger and passes the result to the next booking page.
 * Once the content view is set, loadHotels sends the ticket, passenger ID and airports from the
 * launching intent to the hotel query on a worker thread. The reply is kept in responseData, and
 * handler draws it on screen. If the reply's if_select is "0", one placeholder row is shown;
 * otherwise the hotel list is shown with one row ticked in selectedHotel. The book button then
 * opens OrderDetailActivity for the placeholder case or HotelDetailActivity with the ticked hotel,
 * copying flight and member fields from responseData.
 */
package com.neu.airchina.orderservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 中转乘机人选择酒店信息页面
 */
@NBSInstrumented
public class QuaviZoActivity extends BaseActivity implements View.OnClickListener {

	public NBSTraceUnit _nbs_trace;

	/**
	 * Written on the request callback thread when the status is 200, then read by handler and
	 * onClick on the UI thread. It stays null until a reply arrives, and onClick checks for that
	 * before building any intent.
	 */
	private JSONObject responseData;

	/**
	 * Row map of the ticked hotel, compared with equals, so a row counts as ticked when its
	 * content matches. It starts empty and is set to the first hotel when the list loads; an empty
	 * map means nothing is ticked.
	 */
	private Map<String, Object> selectedHotel = new HashMap<String, Object>();

	@Override
	protected void initData() {

	}

	@Override
	protected void initOther() {
		pageName = "选择中转酒店";
		tcPageName = "01060106";
	}

	@Override
	protected void initView() {
		// 选择中转酒店页面
		View actionBarView = actionBar.getCustomView();
		LinearLayout leftView = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
		TextView tvTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		tvTitle.setText(getString(R.string.string_trans_hotel));
		leftView.setVisibility(View.VISIBLE);
		leftView.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		// The layout must be set here, before findViewById and before loadHotels, because the
		// results are drawn into views of this layout.
		setContentView(R.layout.activity_transit_hotel_neu);
		findViewById(R.id.tv_book_hotel).setOnClickListener(this);
		loadHotels();
	}

	/**
	 * 加载酒店数据
	 */
	private void loadHotels() {
		// The loading indicator stays until handler receives a result or error message and calls
		// hideLoading.
		showLoading();
		Bundle bundle = getIntent().getExtras();
		final Map<String, Object> hotelInfo = new ConcurrentHashMap<String, Object>();
		// The query parameters come from the launching intent's extras, so this page expects
		// ticketNo, passengerID, departure_airport and arrival_airport to be passed in.
		hotelInfo.put("serviceType", "7");
		hotelInfo.put("ticketNo", bundle.getString("ticketNo"));
		hotelInfo.put("IdentifyNo", bundle.getString("passengerID"));
		hotelInfo.put("departAirport", bundle.getString("departure_airport"));
		hotelInfo.put("arriveAirport", bundle.getString("arrival_airport"));

		// The request runs off the UI thread; both callbacks report back only through handler, so
		// no view is touched from here.
		Thread orderHotel = new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACSerOrder", "qryHotels", new WLResponseListener() {
					@Override
					public void onSuccess(WLResponse wlResponse) {
						JSONObject response = wlResponse.getResponseJSON();
						// There are three outcomes. Status 200 with resp.code equal to the success
						// code shows the hotels. Status 200 with another code shows resp.msg. Any
						// other status sends the error message with no attached text.
						if (response.optInt("statusCode") == 200) {
							responseData = response.optJSONObject("resp");
							if (AppConstants.CODE_SUCCESS.equals(responseData
									.optString("code"))) {
								handler.sendEmptyMessage(MSG_SHOW_HOTELS);
							} else {
								handler.obtainMessage(MSG_SHOW_ERROR,
										responseData.optString("msg")).sendToTarget();
							}
						} else {
							handler.sendEmptyMessage(MSG_SHOW_ERROR);
						}
					}

					@Override
					public void onFailure(WLFailResponse wlFailResponse) {
						handler.obtainMessage(MSG_SHOW_ERROR, getString(R.string.tip_error_network)).sendToTarget();
					}
				}, "zh_CN", hotelInfo);
			}
		});
		orderHotel.start();
	}

	protected static final int MSG_SHOW_HOTELS = 2;
	protected static final int MSG_SHOW_ERROR = 3;

	/**
	 * Created along with the activity, so its messages are handled on the main thread, where views
	 * may be changed. It is the only place where the loaded data reaches the screen.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A reply that arrives after the user has left is dropped, so no views or dialog are
			// touched on a finishing activity.
			if (isFinishing()) {
				return;
			}
			hideLoading();
			switch (msg.what) {
				case MSG_SHOW_HOTELS: // 酒店位置描述和附加服务
					findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
					ListView listView = (ListView) findViewById(R.id.listview_hotel);
					// Header and footer are added before setAdapter, which ListView on older
					// platform versions requires.
					View header = View.inflate(context, R.layout.header_hotel_city, null);
					listView.addHeaderView(header);
					View footer = View.inflate(context, R.layout.footer_hotel_info, null);
					listView.addFooterView(footer);
					// When if_select is "0", a one-item list holding an empty string gives exactly
					// one placeholder row, and the button keeps its layout text.
					if ("0".equals(StringUtil.valueOf(responseData.optString("if_select")))) { // 没有选择酒店的情况
						List<String> list = new ArrayList<String>();
						list.add("");
						listView.setAdapter(new NoHotelAdapter(context, list, R.layout.item_transit_no_hotel));
					} else { // 显示可选择的酒店列表
						List<Map<String, Object>> list = JsonUtils.parseMapList(responseData.optString("hotelList"));
						// The first hotel is ticked by default; an empty hotelList leaves
						// selectedHotel empty.
						if (list.size() > 0) {
							selectedHotel = list.get(0);
						}
						listView.setAdapter(new HotelListAdapter(context, list, R.layout.item_transit_hotel_neu));

						TextView tv = (TextView) findViewById(R.id.tv_book_hotel);
						tv.setText(getString(R.string.next));
					}
					TextView locationTv = (TextView) header.findViewById(R.id.tv_location_city);
					locationTv.setText(AirportManager.getInstance(context).getCityName(responseData.optString("serviceAirportCode")));

					TextView tiptv = (TextView) footer.findViewById(R.id.tv_tip_info);
					StringBuffer sb = new StringBuffer();
					// The footer lists the other travellers on the booking. Names from pnrName
					// other than passagerName are appended with no separator: pnrName [A, B, C]
					// with passagerName B gives "AC". A list of zero or one name gives " --".
					List<String> nameList = JsonUtils.parseStringList(responseData.optString("pnrName"));
					if (nameList.size() <= 1) {
						sb.append(" --");
					} else {
						for (int i = 0; i < nameList.size(); i++) {
							if (!nameList.get(i)
									.equals(responseData.optString("passagerName"))) {
								sb.append(nameList.get(i));
							}
						}
					}
					tiptv.setText(String.format(getString(R.string.string_hotel_tipinfo), sb.toString()));
					break;
				case MSG_SHOW_ERROR: // 显示错误情况，附带返回
					// The text is whatever was attached to the message; confirming the alert
					// closes this page.
					String msgStr = (String) msg.obj;
					DialogUtils.showAlert(context, msgStr, new DialogUtils.DialogCallback() {

						@Override
						public void onConfirm() {
							finish();
						}
					});
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Adapter for the single placeholder row; bindView is empty because the row layout needs no
	 * data.
	 */
	private class NoHotelAdapter extends BaseListAdapter<String> {

		public NoHotelAdapter(Context context, List<String> list, int layoutRes) {
			super(context, list, layoutRes);
		}

		@Override
		public void bindView(ViewHolder viewHolder, String data) {
		}
	}

	/**
	 * Binds each hotel map's image, name, position and description, and keeps every checkbox in
	 * step with selectedHotel.
	 */
	private class HotelListAdapter extends BaseListAdapter<Map<String, Object>> {

		public HotelListAdapter(Context context, List<Map<String, Object>> list, int layoutRes) {
			super(context, list, layoutRes);
		}

		@Override
		public void bindView(ViewHolder viewHolder, final Map<String, Object> data) {
			ImageView hotelImage = (ImageView) viewHolder.getView(R.id.iv_hotel_image);
			TextView tvHotelName = (TextView) viewHolder.getView(R.id.tv_hotel_title);
			TextView tvHotelPosition = (TextView) viewHolder.getView(R.id.tv_hotel_address);
			TextView tvHotelService = (TextView) viewHolder.getView(R.id.tv_hotel_service);
			final CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_hotel);
			ImageLoader2.display(StringUtil.valueOf(data.get("hotelImage")), hotelImage);
			tvHotelName.setText(StringUtil.valueOf(data.get("hotelName")));
			tvHotelPosition.setText(getResources().getString(R.string.hotel_position) + StringUtil.valueOf(data.get("hotelPosition")));
			tvHotelService.setText(getResources().getString(R.string.hotel_service) + StringUtil.valueOf(data.get("hotelDesc")));
			// The check state is recomputed on every bind, because a recycled row would otherwise
			// keep the tick of the hotel it showed before.
			if (selectedHotel.equals(data)) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			viewHolder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v,this);
					// Tapping the ticked row unticks it by clearing selectedHotel. Tapping any
					// other row makes it the selection, and notifyDataSetChanged rebinds all rows
					// so the old tick is removed.
					if (!checkBox.isChecked()) {
						selectedHotel = data;
					} else {
						selectedHotel = new HashMap<String, Object>();
					}
					notifyDataSetChanged();
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		// Every path must reach onClickEventExit to close the event opened here, which is why the
		// early return below calls it itself.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.layout_actionbar_left:
				finish();
				break;
			case R.id.tv_book_hotel:
				// Before the hotel reply arrives there is nothing to book, so the tap is ignored.
				if (responseData == null) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// In the placeholder case the order goes straight to OrderDetailActivity as a
				// hotel booking with the fixed hotel name string, skipping the hotel detail page.
				if ("0".equals(StringUtil.valueOf(responseData.optString("if_select")))) { // 若未查询到酒店，或用户选择
					// 呆定佳酒店
					EventTracker.onEvent(context, "011013M2");
					EventTracker.onEvent(context, "0200021202");
					Bundle bundle = getIntent().getExtras();
					Intent intent = new Intent(context, OrderDetailActivity.class);
					bundle.putString("hotelName", getResources().getString(R.string.hotel_name_daiding));
					bundle.putString("airlineCode", responseData.optString("airlineCode"));
					bundle.putString("serviceDate", responseData.optString("serviceDate"));
					bundle.putString("arriveDate", responseData.optString("arriveDate"));
					bundle.putString("clazz", responseData.optString("clazz"));
					bundle.putString("flightNo", responseData.optString("flightNo"));
					//邮箱可能为空
					if(!StringUtils.isEmpty(responseData.optString("email"))){
						bundle.putString("email", responseData.optString("email"));
					}
					bundle.putString("ffpType", responseData.optString("ffpType"));
					bundle.putString("ffpCard", responseData.optString("ffpCard"));
					bundle.putString("depDate", responseData.optString("depDate"));
					bundle.putString("pnrCode", responseData.optString("pnrCode"));
					bundle.putString("passagerName", responseData.optString("passagerName"));
					bundle.putString("comeFromActivity", bundle.getString("comeFromActivity"));

					intent.putExtra("orderStyle", "hotelBook");
					intent.putExtras(bundle);

					startActivity(intent);
				} else { // 预定其他酒店
					// The break leaves the switch and still reaches onClickEventExit at the end.
					if (selectedHotel.isEmpty()) {
						break;
					}
					EventTracker.onEvent(context, "011013M1");
					Bundle bundle = getIntent().getExtras();
					Intent intent = new Intent(context, HotelDetailActivity.class);
					// This is the map of the ticked row; the button does nothing when none is ticked.
					bundle.putSerializable("hotelInfo", (Serializable) selectedHotel);
					bundle.putString("airlineCode", responseData.optString("airlineCode"));
					bundle.putString("serviceDate", responseData.optString("serviceDate"));
					bundle.putString("arriveDate", responseData.optString("arriveDate"));
					bundle.putString("clazz", responseData.optString("clazz"));
					bundle.putString("flightNo", responseData.optString("flightNo"));
					//邮箱可能为空
					if(!StringUtils.isEmpty(responseData.optString("email"))){
						bundle.putString("email", responseData.optString("email"));
					}
					bundle.putString("ffpType", responseData.optString("ffpType"));
					bundle.putString("ffpCard", responseData.optString("ffpCard"));
					bundle.putString("depDate", responseData.optString("depDate"));
					bundle.putString("pnrCode", responseData.optString("pnrCode"));
					bundle.putString("passagerName", responseData.optString("passagerName"));
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and its end mark follows it, so the whole base
		// creation falls inside the trace.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int p1, KeyEvent p2) {
		// Key events are reported to the instrumentation agent and then handled as usual.
		NBSActionInstrumentation.onKeyDownAction(p1, this.getClass().getName());
		return super.onKeyDown(p1, p2);
	}

	@Override
	protected void onRestart() {
		// The lifecycle overrides below only wrap the super call with start and end marks for the
		// instrumentation agent.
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
