/*
 * Shows a user's trips on one home-screen tab in two modes chosen by a radio group: upcoming
 * trips, and a paged history between startDate and endDate. The tab also shows special-fare tiles
 * and a map of popular routes from an airport picked for the saved location. Requests run on
 * short-lived threads through WlRequestHelper. Each response listener stores parsed data in a
 * field and posts a message code to one Handler, which alone updates the views. Both flight lists
 * read the shared displayList, and history paging depends on pageNum and the requestIdle flag.
 */
package com.neu.airchina.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.AddNewTravelActivity;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.bookticket.SearchResultActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ViewUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderListActivity;
import com.neu.airchina.travel.HistoryTravelActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.TravelSpecialTicketMoreActivity;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.MapContainer;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Tab state lives in plain fields shared by the worker threads, the Handler and the list adapters.
 * Worker callbacks only write data fields and errorMessage, then post a message code. Every view
 * change happens in handleMessage.
 */
@NBSInstrumented
public class TravelFragment extends Fragment {
	// 航班适配器
	private FlightAdapter nowAdapter, historyAdapter;
	// 特价机票适配器
	private SpecialTicketAdapter specialTicketAdapter;
	// 本月即将出行
	private List<FlightInfor> nowTravels = new ArrayList<FlightInfor>();
	// 历史出行
	private List<FlightInfor> pendingHistory = new ArrayList<FlightInfor>(), historyTravels = new ArrayList<FlightInfor>(), displayList = new ArrayList<FlightInfor>();
	// 用户信息
	private UserInfo userInfo;
	// 历史出行页码
	private int pageNum = 1;
	// 错误信息
	private String errorMessage = "", startDate, endDate;
	// 历史刷新空闲状态
	private boolean requestIdle = true;
	// 机场间航线地图相关参数
	private Map<String, Object> airportMap = new HashMap<String, Object>();
	// 特价机票列表
	private List<Map<String, Object>> specialTickets = new ArrayList<Map<String,Object>>();
	// 请求本月即将出行
	private WLResponseListener nowListener = new WLResponseListener() {

		// Runs after qryAvailableTrips returns. Only a "200" status with the success code replaces
		// nowTravels. A "200" with another code still posts MSG_FIRST_TRIPS, so the handler shows
		// whatever nowTravels already held. Any other status posts MSG_ERROR with the server-busy
		// text.
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject responseJSON = arg0.getResponseJSON();
			if ("200".equals(responseJSON.optString("statusCode"))) {
				// 请求操作成功
				JSONObject resp = responseJSON.optJSONObject("resp");
				String code = resp.optString("code");
				if (code.equals(AppConstants.SUCCESS_CODE)) {
					String msg = resp.optString("msg");
					// The parsed list replaces the field reference rather than filling the old
					// list. The handler must therefore run displayList = nowTravels again before
					// the adapter can see the new rows.
					nowTravels = JsonUtils.parseList(msg, FlightInfor.class);
				}
				handler.sendEmptyMessage(MSG_FIRST_TRIPS);
			} else {
				errorMessage = getResources().getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR);
			}
		}

		// A transport failure goes through the same MSG_ERROR path. The text is stored in
		// errorMessage first because the handler reads the toast text from that field.
		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}
	};
	// 请求历史出行
	private WLResponseListener historyListener = new WLResponseListener() {

		// Runs after a qryHisTrips page returns. pageNum is advanced and requestIdle released
		// before the status check, so the next pull asks for the following page whatever status
		// this response carried.
		@Override
		public void onSuccess(WLResponse arg0) {
			// After this increment, pageNum equals 2 exactly when the first page has just arrived.
			// The handler uses that value to scroll the list back to its top.
			pageNum++;
			requestIdle = true;
			JSONObject responseJSON = arg0.getResponseJSON();
			if ("200".equals(responseJSON.optString("statusCode"))) {
				// 请求操作成功
				JSONObject resp = responseJSON.optJSONObject("resp");
				String code = resp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					String msg = resp.optString("msg");
					// The page is parked in pendingHistory rather than appended here. The handler
					// merges it into historyTravels on its own thread and then clears it.
					pendingHistory = JsonUtils.parseList(msg,FlightInfor.class);
				}
				handler.sendEmptyMessage(MSG_HISTORY_TRIPS);
			} else {
				errorMessage = getResources().getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse arg0) {
			// The flag is released on failure too, so pulling again can retry. While the flag
			// stays false, loadHistoryTrips ignores every call.
			requestIdle = true;
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}
	};
	// 请求特价机票
	private WLResponseListener specialTicketListener = new WLResponseListener() {

		// Fills specialTickets from the "result" field, not from "msg" as the trip calls do. A
		// non-success code leaves the old list in place and still posts MSG_SPECIAL_TICKETS, which
		// draws nothing while the list is empty.
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject responseJSON = arg0.getResponseJSON();
			if ("200".equals(responseJSON.optString("statusCode"))) {
				// 请求操作成功
				JSONObject resp = responseJSON.optJSONObject("resp");
				String code = resp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					String result = resp.optString("result");
					specialTickets = JsonUtils.parseMapList(result);
				}
				handler.sendEmptyMessage(MSG_SPECIAL_TICKETS);
			} else {
				errorMessage = getResources().getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}
	};
	// 请求热门航线
	private WLResponseListener hotLineListener = new WLResponseListener() {

		// The hot-line response has two parts. airportList is kept in airportMap for the route
		// lines, and deptAirport is sent in message.obj as the map's origin. A non-success code
		// shows the server's own msg text, or the server-busy text when msg is empty.
		@Override
		public void onSuccess(WLResponse arg0) {
			JSONObject responseJSON = arg0.getResponseJSON();
			if ("200".equals(responseJSON.optString("statusCode"))) {
				// 请求操作成功
				JSONObject resp = responseJSON.optJSONObject("resp");
				String code = resp.optString("code");
				// A full Message is built because MSG_HOT_LINES must carry the departure airport
				// as its payload, which sendEmptyMessage cannot do.
				Message message = new Message();
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					airportMap = JsonUtils.parseMap(resp.optString("airportList"));
					Map<String, Object> airport = JsonUtils.parseMap(resp.optString("deptAirport"));
					message.what = MSG_HOT_LINES;
					message.obj = airport;
				} else {
					errorMessage = resp.optString("msg");
					if (StringUtils.isEmpty(errorMessage)) {
						errorMessage = getResources().getString(R.string.tip_error_server_busy);
					}
					message.what = MSG_ERROR;
				}
				handler.sendMessage(message);
			}else{
				errorMessage = getResources().getString(R.string.tip_error_server_busy);
				handler.sendEmptyMessage(MSG_ERROR);
			}
		}

		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}
	};
	// 主消息处理句柄
	private Handler handler = new Handler(){

		// Every message is dropped while the tab is not visible to the user, so a response landing
		// after the user left the tab changes no view. The Handler is bound to the thread that
		// created the fragment, which is where view updates must happen.
		@Override
		public void handleMessage(Message msg) {
			if (getUserVisibleHint()) {
				switch(msg.what){

					// errorMessage was written by a listener just before posting, so the toast
					// shows the text of the most recent failure.
					case MSG_ERROR:
						ToastUtil.show(context, errorMessage);
						loadingLayout.setVisibility(View.GONE);
						break;
					// 显示本月即将出行
					case MSG_FIRST_TRIPS:
						// Current-trips mode. displayList is pointed at nowTravels so the shared
						// adapter code reads the upcoming trips. With none, the empty panel shows
						// either the login prompt or the no-trips text, depending on userInfo. Hot
						// lines are requested only while airportMap is empty, so the map is
						// fetched once and again only after drawAirportMap clears it.
						historyList.setVisibility(View.GONE);
						specialTicketLayout.setVisibility(View.VISIBLE);
						if (nowTravels.size() > 0) {
							displayList = nowTravels;
							noInfoLayout.setVisibility(View.GONE);
							nowTravelList.setVisibility(View.VISIBLE);
							if (nowAdapter == null) {
								nowAdapter = new FlightAdapter();
								nowTravelList.setAdapter(nowAdapter);
							} else {
								nowAdapter.notifyDataSetChanged();
							}
							noTravelTip.setVisibility(View.VISIBLE);
						} else {
							if (userInfo == null) {
								noLineLoginText.setText(getResources().getString(R.string.travel_no_login));
								noTravelTip.setVisibility(View.GONE);
							}else{
								noLineLoginText.setText(getResources().getString(R.string.travel_no_new_info));
								noTravelTip.setVisibility(View.VISIBLE);
							}
							noInfoLayout.setVisibility(View.VISIBLE);
							nowTravelList.setVisibility(View.GONE);
						}
						loadingLayout.setVisibility(View.GONE);
						noTravelScroll.setVisibility(View.VISIBLE);
						// Returns to the top because the rows inside the scroll view have just
						// changed height.
						noTravelScroll.smoothScrollTo(0, 0);
						if (airportMap.size() == 0) {
							loadHotLines();
						}
						break;
					// 显示历史出行
					case MSG_HISTORY_TRIPS:
						// The request page size is 10, so fewer than 10 rows marks the last page:
						// pulling is disabled and the footer row appears. For example, 7 rows stop
						// paging, while exactly 10 keep PULL_FROM_END on, and a following pull
						// that returns 0 rows lands in the else branch below.
						if (pendingHistory.size() > 0) {
							if (pendingHistory.size() < 10) {
								historyList.setMode(Mode.DISABLED);
								setFooterVisible(true);
							}else{
								historyList.setMode(Mode.PULL_FROM_END);
								setFooterVisible(false);
							}
							// pendingHistory is emptied after the copy so the same page cannot be
							// appended twice.
							historyTravels.addAll(pendingHistory);
							pendingHistory.clear();
							displayList = historyTravels;
							noTravelScroll.setVisibility(View.GONE);
							historyList.setVisibility(View.VISIBLE);
							loadingLayout.setVisibility(View.GONE);
							if (historyAdapter == null) {
								historyAdapter = new FlightAdapter();
								historyList.setAdapter(historyAdapter);
							} else {
								historyAdapter.notifyDataSetChanged();
							}
							if (pageNum == 2) {
								historyList.getRefreshableView().setSelection(0);
							}
						} else {
							// No rows arrived. If nothing was loaded before, the empty panel
							// appears with the no-history text and the link to older trips. If
							// earlier pages exist, they stay on screen and paging stops.
							if (historyTravels.size() == 0) {
								loadingLayout.setVisibility(View.GONE);
								nowTravelList.setVisibility(View.GONE);
								specialTicketLayout.setVisibility(View.GONE);
								noLineLoginText.setText(getResources().getString(R.string.msg_travel_you_not_have_travel_history));
								historyMoreView.setVisibility(View.VISIBLE);
								noTravelTip.setVisibility(View.GONE);
								noTravelScroll.setVisibility(View.VISIBLE);
							}else{
								setFooterVisible(true);
								historyList.setMode(Mode.DISABLED);
							}
						}
						break;
					// Posted when the user returns to history mode after a page was already
					// loaded. It redraws the pages held in historyTravels without a new request,
					// and an empty cache shows the no-history panel.
					case MSG_CACHED_HISTORY:
						if (historyTravels.size() > 0) {
							displayList = historyTravels;
							noTravelScroll.setVisibility(View.GONE);
							historyList.setVisibility(View.VISIBLE);
							loadingLayout.setVisibility(View.GONE);
							if (historyAdapter == null) {
								historyAdapter = new FlightAdapter();
								historyList.setAdapter(historyAdapter);
							} else {
								historyAdapter.notifyDataSetChanged();
							}
							historyList.getRefreshableView().setSelection(0);
						} else {
							nowTravelList.setVisibility(View.GONE);
							specialTicketLayout.setVisibility(View.GONE);
							noLineLoginText.setText(getResources().getString(R.string.msg_travel_you_not_have_travel_history));
							historyMoreView.setVisibility(View.VISIBLE);
							noTravelTip.setVisibility(View.GONE);
							noTravelScroll.setVisibility(View.VISIBLE);
						}
						break;
					// Re-evaluates the whole tab for the current sign-in state, for example on
					// becoming visible or after another screen returns. Special fares are fetched
					// only when none are held. A signed-in user gets a fresh load for the checked
					// mode, with history restarting at page 1. A signed-out user sees the login
					// prompt and, if it is not loaded yet, the route map.
					case MSG_REFRESH_LOGIN:
						historyList.setVisibility(View.GONE);
						if (travelInfoGroup.getCheckedRadioButtonId() == R.id.rb_my_end_travel) {
							specialTicketLayout.setVisibility(View.GONE);
						}else{
							specialTicketLayout.setVisibility(View.VISIBLE);
						}
						// userInfo is reread here only when it is null, so a sign-in completed
						// elsewhere is picked up. setUserVisibleHint rereads it in every case.
						if (userInfo == null) {
							userInfo = UserManager.getInstance().getUserInfo();
						}
						if (specialTickets.size() == 0) {
							loadSpecialTickets();
						}
						if (userInfo != null) {
							loadingLayout.setVisibility(View.VISIBLE);
							noTravelScroll.setVisibility(View.GONE);
							if (travelInfoGroup.getCheckedRadioButtonId() == R.id.rb_my_travel_project) {
								loadNowTrips();
							}else{
								pageNum = 1;
								loadHistoryTrips();
							}
						} else {
							loadingLayout.setVisibility(View.GONE);
							nowTravelList.setVisibility(View.GONE);
							noTravelScroll.setVisibility(View.VISIBLE);
							noLineLoginText.setText(getResources().getString(R.string.travel_no_login));
							noInfoLayout.setVisibility(View.VISIBLE);
							if (airportMap.size() == 0) {
								loadHotLines();
							}
						}
						break;
					// Posted by LoadTask for both the first history load and every pull. The full
					// loading panel replaces the list only for page 1; later pages keep the list
					// on screen. loadHistoryTrips ignores the call while a request is still
					// running.
					case MSG_RELOAD_HISTORY:
						if (noTravelScroll.getVisibility() != View.GONE) {
							noTravelScroll.setVisibility(View.GONE);
						}
						if (pageNum == 1) {
							historyList.setVisibility(View.GONE);
							loadingLayout.setVisibility(View.VISIBLE);
						}
						loadHistoryTrips();
						break;

					case MSG_SPECIAL_TICKETS:
						// An empty result leaves the grid untouched, so any fares drawn before
						// stay visible.
						if (specialTickets.size() > 0) {
							if (specialTicketAdapter == null) {
								specialTicketAdapter = new SpecialTicketAdapter();
								specialTicketGrid.setAdapter(specialTicketAdapter);
							}else{
								specialTicketAdapter.notifyDataSetChanged();
							}
						}
						break;

					case MSG_HOT_LINES:
						// Any exception or OutOfMemoryError while drawing the map is swallowed, so
						// the tab keeps running and the map stays as it was.
						try {
							drawAirportMap(msg);
						} catch (Exception e) {
						} catch (OutOfMemoryError e){
						}
						break;
				}
			}
		}

		// Draws the route map: a departure marker at deptAirport, then one destination marker and
		// one red line per entry of both line lists in airportMap. It returns before drawing when
		// the map view is missing or airportMap is empty. The departure coordinates are parsed
		// before that emptiness check.
		@SuppressWarnings("unchecked")
		private void drawAirportMap(Message msg) {
			if(mapView == null){
				return ;
			}
			// The map view gets its create call here, right before first use, and the camera
			// starts at zoom level 1, the widest setting used by this code.
			mapView.onCreate(null);
			aMap = mapView.getMap();
			aMap.setTrafficEnabled(false);
			aMap.setMapType(AMap.MAP_TYPE_NORMAL);
			aMap.moveCamera(CameraUpdateFactory.zoomTo(1));
			
			Map<String,Object> airport = (Map<String, Object>) msg.obj;
			String depValue1 = "0.0";
			// An empty coordinate string falls back to "0.0" so parseDouble receives a number. A
			// missing key throws on toString instead, and the caller's catch absorbs that.
			depValue1 = StringUtils.isEmpty(airport.get("longitude").toString())? depValue1:airport.get("longitude").toString();
			double longitude = Double.parseDouble(depValue1);
			String depValue2 = "0.0";
			depValue2 = StringUtils.isEmpty(airport.get("latitude").toString())? depValue2:airport.get("latitude").toString();
			double latitude = Double.parseDouble(depValue2);
			if (airportMap == null || airportMap.size() <= 0) {
				return ;
			}
			mapView.setVisibility(View.VISIBLE);
			List<Map<String, Object>> inAirportLines = null,doAirportLines=null;
			// Each line list may arrive already parsed as a List or still as JSON text, so both
			// shapes are accepted. If either cannot be read, airportMap is cleared and nothing
			// more is drawn. The empty map then makes the next MSG_FIRST_TRIPS or signed-out
			// refresh request the hot lines again.
			try {
				Object objInAirportLines = airportMap.get("inAirportLines");
				if(objInAirportLines instanceof List<?>) {
					inAirportLines=(List<Map<String, Object>>)airportMap.get("inAirportLines");
				} else {
					inAirportLines =JsonUtils.parseMapList(airportMap.get("inAirportLines").toString());
				}
				Object objdoAirportLines = airportMap.get("doAirportLines");
				if(objdoAirportLines instanceof List<?>) {
					doAirportLines=(List<Map<String, Object>>)airportMap.get("doAirportLines");
				} else {
					doAirportLines = JsonUtils.parseMapList(airportMap.get("doAirportLines").toString());
				}
			} catch (Exception e) {
				airportMap.clear();
				return;
			} 
			// The departure marker is held in a final variable so the bubble click handler can
			// tell it apart from destinations. Its title is the resolved city name and its snippet
			// is the airport code.
			final Marker departMarker = aMap.addMarker(new MarkerOptions()
			.position(new LatLng(latitude, longitude))
			.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.icon_travel_depcity))
			.title(CityNameResolver.getInstance().getCityName(airport.get("airportCode").toString(), context))
			.snippet(airport.get("airportCode").toString())
			.draggable(false));
			// A destination with unreadable coordinates is skipped. A missing value becomes the
			// text "null" through string concatenation, parseDouble throws, and that route gets no
			// marker or line.
			for(Map<String, Object> map : inAirportLines){
				LatLng destCoord = null;
				try {
					String arrValue1 = map.get("longitude")+"";
					double endLongitude = Double.parseDouble(arrValue1);
					String arrValue2 = map.get("latitude")+"";
					double endLatitude = Double.parseDouble(arrValue2);
					destCoord = new LatLng(endLatitude, endLongitude);;
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
				@SuppressWarnings("unused")
				Marker endMarker = aMap.addMarker(new MarkerOptions()
				.position(destCoord)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.icon_travel_arrcity))
				.title(CityNameResolver.getInstance().getCityName(map.get("airportCode").toString(), context))
				.snippet(map.get("airportCode").toString())
				.draggable(false));
				aMap.addPolyline(new PolylineOptions().
						add(new LatLng(latitude, longitude), destCoord).
						color(Color.RED).
						width(3));
			}
			// Same drawing as the loop above, for the second list. Both lists produce identical
			// markers and red lines from the departure point.
			for(Map<String, Object> map : doAirportLines){
				LatLng destCoord = null;
				try {
					String arrValue1 = map.get("longitude")+"";
					double endLongitude = Double.parseDouble(arrValue1);
					String arrValue2 = map.get("latitude")+"";
					double endLatitude = Double.parseDouble(arrValue2);
					destCoord = new LatLng(endLatitude, endLongitude);
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
				@SuppressWarnings("unused")
				Marker endMarker = aMap.addMarker(new MarkerOptions()
				.position(destCoord)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.icon_travel_arrcity))
				.title(CityNameResolver.getInstance().getCityName(map.get("airportCode").toString(), context))
				.snippet(map.get("airportCode").toString())
				.draggable(false));
				aMap.addPolyline(new PolylineOptions().
						add(new LatLng(latitude, longitude), destCoord).
						color(Color.RED).
						width(3));
			}
			
			// 适配地图气泡
			aMap.setInfoWindowAdapter(new InfoWindowAdapter() {
				
				// Both the window and contents callbacks inflate the same bubble layout and fill
				// it with the marker's title.
				@Override
				public View getInfoWindow(Marker arg0) {
					//初始化气泡
					View infoContent = View.inflate(getActivity(), R.layout.pop_travel_cityname, null);
					initInfoWindow(arg0,infoContent);
					return infoContent;
				}
				
				/**
				 * 初始化气泡
				 * @param infoContent
				 */
				private void initInfoWindow(final Marker marker,
						View infoContent) {
					final TextView tvCity = (TextView) infoContent.findViewById(R.id.tv_city);
					tvCity.setText(marker.getTitle());
					tvCity.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							NBSActionInstrumentation.onClickEventEnter(v, this);
							// Tapping the departure city's bubble does nothing. A destination
							// bubble opens the booking screen with that marker's snippet, its
							// airport code, as the arrival airport.
							if(marker.equals(departMarker)){
								// 不能是起飞城市
								NBSActionInstrumentation.onClickEventExit();
								return ;
							}
							//热门机票机票
							AppConstants.bookingSource = "热门航线";
							EventTracker.onEvent(context, "0206");
							Intent i = new Intent(getActivity(), FlightReservationActivity.class);
							i.putExtra("endAirportCode", marker.getSnippet());
							i.putExtra("isFromHotLine", true);
							startActivity(i);
							NBSActionInstrumentation.onClickEventExit();
						}
					});
				}
				
				@Override
				public View getInfoContents(Marker arg0) {
					//初始化气泡
					View infoContent = View.inflate(getActivity(), R.layout.pop_travel_cityname, null);
					initInfoWindow(arg0,infoContent);
					return infoContent;
				}
			});
			// The departure bubble opens immediately so the origin city is named without a tap.
			departMarker.showInfoWindow();
			aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
				// marker对象被点击时回调的接口
				// 返回 true 则表示接口已响应事件，否则返回false
				@Override
				public boolean onMarkerClick(Marker arg0) {
					// Each tap opens that marker's bubble by hand, and returning true marks the
					// tap as handled.
					arg0.showInfoWindow();
					return true;
				}
			});
		}
	};
	// 相应请求码
	private static final int MSG_ERROR = 0,MSG_FIRST_TRIPS = 1,MSG_HISTORY_TRIPS = 2,MSG_CACHED_HISTORY = 3, MSG_REFRESH_LOGIN = 4, MSG_RELOAD_HISTORY=5, MSG_SPECIAL_TICKETS=6,MSG_HOT_LINES=7,REQUEST_CODE_EXTRA=10;
	/**
	 * Request code for the add-trip screen. onActivityResult refreshes on every result without
	 * checking this code.
	 */
	private static final int REQUEST_ADD_TRAVEL = 11;
	/**
	 * Set from the attached activity in onAttach. Adapters, toasts and worker threads use it for
	 * resources and preferences.
	 */
	private Context context;
	private ScrollView noTravelScroll;
	private LinearLayout loadingLayout,specialTicketLayout;
	/**
	 * Pull-to-refresh list for history pages. PULL_FROM_END is how the next page is requested, and
	 * DISABLED marks the last page.
	 */
	private PullToRefreshListView historyList;
	private RadioGroup travelInfoGroup;
	private RadioButton myTravelRadio;
	private NoScrollListView nowTravelList;
	private MapView mapView;
	/**
	 * footerView is added under the history list once; only its inner row is shown or hidden.
	 */
	private View footerView,specialTicketMore, noTravelLine;
	private AMap aMap;
	private TextView historyMoreView, noTravelTip, noLineLoginText;
	private LinearLayout noInfoLayout;
	private NoScrollGridView specialTicketGrid;
	public NBSTraceUnit _nbs_trace;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.neu.airchina.home.TravelFragment");
		View rootView = inflater.inflate(R.layout.layout_travel_new_fragment, container, false);
		NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),container, "com.neu.airchina.home.TravelFragment");
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		bindListeners();
	}
	
	/**
	 * The MapView resumes only when this fragment is the pager's current page, so an off-screen
	 * tab leaves its map paused. Page tracking starts only while the tab is visible, pairing with
	 * the end calls in onPause and setUserVisibleHint.
	 */
	@Override
	public void onResume(){
		NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.neu.airchina.home.TravelFragment");
		super.onResume();
		if (HomeActivity.pagerAdapter == null) {
			NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.home.TravelFragment");
			return;
		}
		Fragment fragment = HomeActivity.pagerAdapter.getCurrentFragment();
		if(fragment != null){
			if(fragment instanceof TravelFragment){
				if(mapView != null)
					try {
						mapView.onResume();
					} catch (Exception e) {
					}
			}
		}
		if (getUserVisibleHint()) {
			StatService.onPageStart(getActivity(), "行程管理首页");
			TCAgent.onPageStart(getActivity(),"02");
		}
		NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.home.TravelFragment");
	}
	
	/**
	 * Gaining focus resets paging to page 1, rereads the user and triggers a refresh. If the
	 * current-trips radio is already checked, it posts the refresh directly; otherwise it checks
	 * the radio, which fires onCheckedChanged. Losing focus empties the three trip lists so the
	 * next visit loads fresh data, and ends page tracking if the fragment is resumed.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			pageNum = 1;
			userInfo = UserManager.getInstance().getUserInfo();
			if (myTravelRadio.isChecked()) {
				handler.sendEmptyMessage(MSG_REFRESH_LOGIN);
			} else {
				myTravelRadio.setChecked(true);
			}
			if (specialTickets.size() > 0) {
				handler.sendEmptyMessage(MSG_SPECIAL_TICKETS);
			}
			// The add-trip link and its divider appear only for a signed-in user outside history
			// mode.
			if (userInfo != null && travelInfoGroup.getCheckedRadioButtonId() != R.id.rb_my_end_travel) {
				noTravelLine.setVisibility(View.VISIBLE);
				noTravelTip.setVisibility(View.VISIBLE);
			}else{
				noTravelLine.setVisibility(View.GONE);
				noTravelTip.setVisibility(View.GONE);
			}
		} else {
			nowTravels.clear();
			pendingHistory.clear();
			historyTravels.clear();
			// 关闭页面跟踪
			if (isResumed()) {
				StatService.onPageEnd(getActivity(), "行程管理首页");
				TCAgent.onPageEnd(getActivity(), "02");
			}
		}
	}
	
	/**
	 * The MapView's save, destroy and pause calls are forwarded from the fragment, each guarded
	 * against a missing view and any exception.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		try {
			if(mapView != null)
				mapView.onSaveInstanceState(outState);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onDestroy() {
		try {
			if(mapView != null)
				mapView.onDestroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),this.isVisible());
		try {
			if(mapView != null)
				mapView.onPause();
		} catch (Exception e) {
		}
		super.onPause();
		if (getUserVisibleHint()) {
			StatService.onPageEnd(getActivity(), "行程管理首页");
			TCAgent.onPageEnd(getActivity(), "02");
		}
	}
	
	/**
	 * Looks up every view once and fixes the history date range. The radio group's top margin is
	 * the title bar height plus 15dp, with the status bar height added on API 19 and above.
	 */
	private void initViews(View view) {
		travelInfoGroup = (RadioGroup) view.findViewById(R.id.rg_travel_info);
		// 标题栏设置
		int topBtnHeight = DeviceUtil.getTitleBarHeight(context) + LanguageUtil.dip2px(context, 15);
		if (Build.VERSION.SDK_INT >= 19) {
			topBtnHeight += DeviceUtil.getStatusBarHeight(context);
		}
		ViewUtils.setMargins(travelInfoGroup, LanguageUtil.dip2px(context, 20), topBtnHeight, LanguageUtil.dip2px(context, 20), 0);
		myTravelRadio = (RadioButton) view.findViewById(R.id.rb_my_travel_project);
		historyList = (PullToRefreshListView) view.findViewById(R.id.prl_travel_reflush);
		// The footer reuses the order-list footer layout with travel texts and is attached to the
		// inner ListView. Hiding its parent row, rather than removing the footer, keeps it in
		// place for later pages.
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_order_list, null);
		footerView.findViewById(R.id.tv_travel_other_1).setVisibility(View.VISIBLE);
		((TextView) footerView.findViewById(R.id.tv_order_list_more)).setText(R.string.show_three_month_travel);
		((TextView) footerView.findViewById(R.id.tv_footer_order_list_title)).setText(R.string.has_show_all_travel);
		((ListView) historyList.getAbsListView()).addFooterView(footerView);
		setFooterVisible(false);
		loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
		noTravelScroll = (ScrollView) view.findViewById(R.id.sv_no_travel);
		nowTravelList = (NoScrollListView) view.findViewById(R.id.nslv_travel_info);
		noInfoLayout = (LinearLayout) view.findViewById(R.id.ll_travel_no_info);
		specialTicketLayout = (LinearLayout) view.findViewById(R.id.ll_special_ticket);
		noLineLoginText = (TextView) view.findViewById(R.id.tv_travel_noline_login);
		historyMoreView = (TextView) view.findViewById(R.id.tv_travel_list_more);
		historyList.setMode(Mode.PULL_FROM_END);
		specialTicketGrid = (NoScrollGridView) view.findViewById(R.id.nsgv_special_ticket);
		noTravelTip = (TextView) view.findViewById(R.id.tv_no_travel);
		noTravelLine = view.findViewById(R.id.v_no_travel_line);
		specialTicketMore = view.findViewById(R.id.travel_special_ticket_more);
		mapView = (MapView) view.findViewById(R.id.mapview_gaode);
		MapContainer mc = (MapContainer) view.findViewById(R.id.map_container);  
		mc.setScrollView(noTravelScroll);
		
		// 获得截至时间和起始时间
		Calendar c = Calendar.getInstance();
		// endDate uses the Calendar month index plus one, because Calendar months start at 0.
		// startDate goes back 90 days: 90 * 24 * 3600 = 7,776,000 fits an int, and the trailing
		// 1000L makes the product the long 7,776,000,000 ms.
		endDate = c.get(Calendar.YEAR) + "-" + OrderListActivity.padTwoDigits(c.get(Calendar.MONTH) + 1) + "-" + OrderListActivity.padTwoDigits(c.get(Calendar.DAY_OF_MONTH));
		startDate = DateUtils.formatDate(new Date(System.currentTimeMillis() - 90 * 24 * 3600 * 1000L));
	}
	
	/**
	 * Toggles only the footer's inner parent row; the footer view itself stays attached to the
	 * list.
	 */
	private void setFooterVisible(boolean canSee){
		if (canSee) {
			footerView.findViewById(R.id.ll_order_footer_parent).setVisibility(View.VISIBLE);
		} else {
			footerView.findViewById(R.id.ll_order_footer_parent).setVisibility(View.GONE);
		}
	}
	
	private void bindListeners() {
		// 查询更多历史出行
		historyMoreView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				startActivity(new Intent(context, HistoryTravelActivity.class));
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		footerView.findViewById(R.id.tv_order_list_more).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				startActivity(new Intent(context, HistoryTravelActivity.class));
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// 特价机票更多
		specialTicketMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.onEvent(context, "0205");
				startActivity(new Intent(getActivity(), TravelSpecialTicketMoreActivity.class));
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// 自动添加行程
		noTravelTip.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.onEvent(context, "0203");
				Intent intent = new Intent(getActivity(), AddNewTravelActivity.class);
				startActivityForResult(intent, REQUEST_ADD_TRAVEL);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// 行程项目和历史出行切换监听
		travelInfoGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			// Mode switch. In history mode, a signed-in user with pageNum still 1 starts a load
			// through LoadTask, and later switches redraw cached pages; a signed-out user goes
			// through MSG_REFRESH_LOGIN. In current-trips mode, nowTravels is redrawn unless the
			// empty panel shows the pc_nologin text, which runs the full refresh instead.
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				historyMoreView.setVisibility(View.GONE);
				switch(arg1){
					case R.id.rb_my_end_travel:
						EventTracker.onEvent(context, "0202");
						noTravelLine.setVisibility(View.GONE);
						userInfo = UserManager.getInstance().getUserInfo();
						if (userInfo != null) {
							if (pageNum == 1) {
								new LoadTask().execute();
							} else {
								handler.sendEmptyMessage(MSG_CACHED_HISTORY);
							}
						} else {
							handler.sendEmptyMessage(MSG_REFRESH_LOGIN);
						}
						break;
					case R.id.rb_my_travel_project:
						EventTracker.onEvent(context, "0201");
						noTravelLine.setVisibility(View.VISIBLE);
						if (noInfoLayout.getVisibility() == View.VISIBLE
								&& getResources().getString(
										R.string.pc_nologin).equals(noLineLoginText.getText().toString())) {
								handler.sendEmptyMessage(MSG_REFRESH_LOGIN);
						} else {
						handler.sendEmptyMessage(MSG_FIRST_TRIPS);
						}
						break;
				}
			}
		});
		// 历史行程列表项点击事件
		historyList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				NBSActionInstrumentation.onItemClickEnter(arg1, arg2, this);
				EventTracker.onEvent(context, "0203", String.valueOf(arg2));
				// The code treats position 1 as the first trip and reads arg2 - 1. Positions past
				// the list size, such as the footer row, return without opening anything. With
				// three trips, positions 1 to 3 open a trip and 4 is ignored.
				if (arg2 > displayList.size()) {
					NBSActionInstrumentation.onItemClickExit();
					return;
				}
				FlightInfor item = displayList.get(arg2 - 1);
				Intent intent = new Intent(getActivity(), TravelDetailActivity.class);
				Bundle data = new Bundle();
				data.putSerializable("itemData", item);
				intent.putExtras(data);
				intent.putExtra("travelType", "history");
				getActivity().startActivity(intent);
				NBSActionInstrumentation.onItemClickExit();
			}
		});
		// 本月即将出行列表项点击事件
		nowTravelList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				NBSActionInstrumentation.onItemClickEnter(arg1, arg2, this);
				// This list's position maps straight onto displayList with no offset. The tracked
				// index is reported one-based.
				FlightInfor item=displayList.get(arg2);
				EventTracker.onEvent(context, "0203", String.valueOf(arg2 + 1));
				Intent intent = new Intent(getActivity(), TravelDetailActivity.class);
				Bundle data = new Bundle();
				data.putSerializable("itemData", item);
				intent.putExtras(data);
				intent.putExtra("travelType", "now");
				getActivity().startActivity(intent);
				NBSActionInstrumentation.onItemClickExit();
			}
		});
		// 刷新和加载更多监听
		historyList.setOnRefreshListener(new OnRefreshListener<ListView>() {

			// Each pull resets the pull labels and the last-updated time, then loads the next page
			// through LoadTask, which also ends the refresh animation.
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = new SimpleDateFormat(
						getResources().getString(R.string.date_message_format))
						.format(new Date(System.currentTimeMillis()));
				historyList.getLoadingLayoutProxy().setRefreshingLabel(
						getResources().getString(R.string.mc_flushing));
				historyList.getLoadingLayoutProxy().setPullLabel(
						getResources().getString(R.string.pull_more_loading));
				historyList.getLoadingLayoutProxy().setReleaseLabel(
						getResources().getString(R.string.release_start_loading2));
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
						getResources().getString(R.string.mc_last_updatetime)+ label);
				 new LoadTask().execute();
			}
		});
		// 特价机票点击事件
		specialTicketGrid.setOnItemClickListener(new OnItemClickListener() {

			// Turns a fare tile into a one-way search: one adult, no children or infants, economy,
			// leaving on the fare's Deptdate. Each city code is resolved to a name, and the first
			// city row matching that name supplies nationalityId and cityType.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				NBSActionInstrumentation.onItemClickEnter(arg1, arg2, this);
				Map<String, Object> spTicket = (Map<String, Object>) arg0.getItemAtPosition(arg2);
				if (spTicket == null) {
					NBSActionInstrumentation.onItemClickExit();
					return;
				}
				EventTracker.onEvent(context, "0204", String.valueOf(arg2 + 1));
				Intent intent = new Intent(context, SearchResultActivity.class);
				Bundle bundle = new Bundle();
				String oldCityName = CityNameResolver.getInstance().getCityName(spTicket.get("OriginValueSan").toString(), context);
				String newCityName = CityNameResolver.getInstance().getCityName(spTicket.get("DestiValueSan").toString(), context);
				bundle.putString("way",oldCityName+"-"+newCityName);
				bundle.putString("org", spTicket.get("OriginValueSan").toString());
				bundle.putString("dst", spTicket.get("DestiValueSan").toString());
				bundle.putString("adt","1");
				bundle.putString("cnn", "0");
				bundle.putString("inf", "0");
				bundle.putString("cabin", "Economy");
				bundle.putString("start_off_date", spTicket.get("Deptdate").toString());
				List<Map<String, Object>> listDepCity = AirportManager.getInstance(context).queryCitiesByName(oldCityName);
				List<Map<String, Object>> listArrCity = AirportManager.getInstance(context).queryCitiesByName(newCityName);
				Map<String,Object> mapOAirport = new HashMap<String, Object>();
				Map<String,Object> mapDAirport = new HashMap<String, Object>();
				if(listDepCity != null && listDepCity.size()>0){
					if(listDepCity != null && listDepCity.size()>0){
						mapOAirport = listDepCity.get(0);
					}
				}
				if(listArrCity != null && listArrCity.size()>0){
					if(listArrCity != null && listArrCity.size()>0){
						mapDAirport = listArrCity.get(0);
					}
				}
				if(mapOAirport != null && mapDAirport != null){
					if(mapOAirport.containsKey("nationalityId") && mapDAirport.containsKey("nationalityId")){
						// isUsaLine is true when either end's nationalityId is "US". It is false
						// when either row lacks the key or no row matched.
						if("US".equals(mapOAirport.get("nationalityId")) || "US".equals(mapDAirport.get("nationalityId"))){
							bundle.putBoolean("isUsaLine", true);
						}else{
							bundle.putBoolean("isUsaLine", false);
						}
					}else{
						bundle.putBoolean("isUsaLine", false);
					}
				}else{
					bundle.putBoolean("isUsaLine", false);
				}
				int depCityType = 0,arrCityType=0;
				if(mapOAirport != null && mapDAirport != null){
					if(mapOAirport.containsKey("cityType")&& mapDAirport.containsKey("cityType")){
						depCityType = Integer.valueOf(mapOAirport.get("cityType").toString());
						arrCityType = Integer.valueOf(mapDAirport.get("cityType").toString());
					}
				}
				// flag is "1" when the summed cityType is above zero. For example, 0 and 1 give
				// "1", while 0 and 0 give "0"; unmatched cities leave both values at 0.
				if(depCityType+arrCityType>0){
					bundle.putString("flag", "1");
				}else{
					bundle.putString("flag", "0");
				}
				bundle.putString("back_date", "");
				bundle.putBoolean("is_single", true);
				intent.putExtras(bundle);
				startActivity(intent);
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}
	
	/**
	 * Sends the current-trips request on a new thread with the user id and card number, and the
	 * result returns through nowListener. userInfo must be non-null here, which the
	 * MSG_REFRESH_LOGIN caller checks first.
	 */
	private void loadNowTrips(){
		final Map<String, Object> map =  new ConcurrentHashMap<String, Object>();
		map.put("userId", userInfo.getUserId());
		map.put("vipCard", userInfo.getZiYinNo());
		Thread loadRecom = new Thread(new Runnable() {
			
			@Override
			public void run() {
				WlRequestHelper.request("ACTrip", "qryAvailableTrips", nowListener, "zh_CN", map);
			}
		});
		loadRecom.start();
	}
	
	/**
	 * Requests page pageNum of 10 rows between startDate and endDate. The requestIdle check turns
	 * overlapping pulls into no-ops until historyListener frees the flag. A signed-out user gets
	 * no request, and the flag stays free.
	 */
	private void loadHistoryTrips(){
		if (requestIdle) {
			if (userInfo == null) {
				return;
			}
			requestIdle = false;
			// Cleared before sending so the handler never merges rows left over from an earlier
			// page.
			pendingHistory.clear();
			final Map<String, Object> map =  new ConcurrentHashMap<String, Object>();
			map.put("userId", userInfo.getUserId());
			map.put("pageNum", String.valueOf(pageNum));
			map.put("pageSize", String.valueOf(10));
			map.put("endDate", endDate);
			map.put("startDate", startDate);
			Thread loadRecom = new Thread(new Runnable() {
				
				@Override
				public void run() {
					WlRequestHelper.request("ACTrip", "qryHisTrips", historyListener, "zh_CN", map);
				}
			});
			loadRecom.start();
		}
	}
	
	/**
	 * Backs both trip lists. It reads the shared displayList rather than its own data, so the
	 * handler must point displayList at the right list before it creates or notifies an adapter.
	 */
	class FlightAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return displayList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return displayList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FlightHolder viewHolder;
			// A recycled row is reused only when it is a RelativeLayout carrying a holder tag; any
			// other view is replaced by a freshly inflated row.
			if (convertView == null || (!(convertView instanceof RelativeLayout))) {
				viewHolder = new FlightHolder();
				convertView = View.inflate(context, R.layout.item_travel_new_fragment, null);
				viewHolder.otherText1 = (TextView) convertView.findViewById(R.id.tv_travel_other_1);
				viewHolder.otherText2 = (TextView) convertView.findViewById(R.id.tv_travel_other_2);
				viewHolder.otherText3 = (TextView) convertView.findViewById(R.id.tv_travel_other_3);
				viewHolder.otherText4 = (TextView) convertView.findViewById(R.id.tv_travel_other_4);
				viewHolder.otherText5 = (TextView) convertView.findViewById(R.id.tv_travel_other_5);
				viewHolder.flightNumber = (MarqueeTextView) convertView.findViewById(R.id.mltv_travel_flight_num);
				viewHolder.flightWeek = (TextView) convertView.findViewById(R.id.tv_travel_flight_week);
				viewHolder.flightStatus = (MarqueeTextView) convertView.findViewById(R.id.mltv_travel_flight_status);
				viewHolder.ticketNumber = (TextView) convertView.findViewById(R.id.mltv_travel_flight_ticket_num);
				viewHolder.startTime = (TextView) convertView.findViewById(R.id.tv_travel_start_time);
				viewHolder.depCity = (MarqueeTextView) convertView.findViewById(R.id.mltv_travel_flight_dep_city);
				viewHolder.arrCity = (MarqueeTextView) convertView.findViewById(R.id.mltv_travel_flight_arr_city);
				viewHolder.depAirport = (MarqueeTextView) convertView.findViewById(R.id.mltv_travel_flight_dep_airport);
				viewHolder.arrAirport = (MarqueeTextView) convertView.findViewById(R.id.mltv_travel_flight_arr_airport);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (FlightHolder) convertView.getTag();
			}
			// 获取当前数据
			FlightInfor fi = displayList.get(position);
			String depCityCode = fi.getDEPARTURECODE();
			String arrCityCode = fi.getAIRPORTCODE();
			// 票号
			viewHolder.ticketNumber.setText(fi.getTICKETNUMBER());
			// 航班号
			String flightNumber = fi.getAIRLINECODE();
			// A missing airline code becomes "", so the text is just the flight number; "XX" and
			// "123" give "XX123".
			if(StringUtils.isEmpty(flightNumber)){
				flightNumber = "";
			}
			flightNumber += fi.getFLIGHTNUMBER();
			viewHolder.flightNumber.setText(flightNumber);
			// 航班状态
			viewHolder.flightStatus.setText(LanguageUtil.getCouponStatus(context, fi.getCOUPONSTATUS()));
			// 起飞时间
			String depTime = fi.getDEPARTURETIME();
			if(StringUtils.isEmpty(depTime)){
				viewHolder.startTime.setText("--:--");
			}else{
				viewHolder.startTime.setText(fi.getDEPARTURETIME());
			}
			// 出发地
			String depCityName = CityNameResolver.getInstance().getCityName(depCityCode, context);;
			viewHolder.depCity.setText(depCityName);
			// 目的地
			String arrCityName = CityNameResolver.getInstance().getCityName(arrCityCode, context);;
			viewHolder.arrCity.setText(arrCityName);
			// 出发机场
			viewHolder.depAirport.setText(CityNameResolver.getInstance().getAirportName(depCityCode, context)+"" + (fi.getDEPARTURETERMINAL() == null ? "" : fi.getDEPARTURETERMINAL()).replace("--", ""));
			// 目的机场
			viewHolder.arrAirport.setText(CityNameResolver.getInstance().getAirportName(arrCityCode, context)+"" + (fi.getARRIVALTERMINAL() == null ? "" : fi.getARRIVALTERMINAL()).replace("--", ""));
			// 起飞星期
			viewHolder.flightWeek.setText(LanguageUtil.getWeekDay(context, fi.getDEPARTUREDATE()));
			return convertView;
		}
		
		class FlightHolder {
			TextView flightNumber, flightWeek, flightStatus, ticketNumber, startTime, otherText1, otherText2, otherText3, otherText4, otherText5;
			MarqueeTextView depCity, arrCity, depAirport, arrAirport;
		}
	}
	
	/**
	 * Runs a history load for the first open and for each pull. doInBackground only posts
	 * MSG_RELOAD_HISTORY, so the request itself starts from the handler. onPostExecute then ends
	 * the pull animation, which can happen before the page arrives.
	 */
	private class LoadTask extends AsyncTask<Void, Void, ArrayList<String>>
	{

		@Override
		protected ArrayList<String> doInBackground(Void... params)
		{
		    return prepareReload(params);
		}

		@Override
		protected void onPostExecute(ArrayList<String> result)
		{
			finishLoading(result);
		}
		
		protected ArrayList<String> prepareReload(Void... params) {
		    handler.sendEmptyMessage(MSG_RELOAD_HISTORY);
			return null;
		}
		
		protected void finishLoading(ArrayList<String> result) {
			historyList.onRefreshComplete();
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Asks for special fares for the city code saved under location_city_code. With none saved, no
	 * request goes out, specialTickets stays empty, and the next MSG_REFRESH_LOGIN tries again.
	 */
	private void loadSpecialTickets() {
		Thread t = new Thread(new Runnable() {
			
			@Override
			public void run() {
				Map<String, Object> map = new ConcurrentHashMap<String, Object>();
				String locationStr = PreferenceUtils.getString(context, "location_city_code", "");
				if (StringUtils.isEmpty(locationStr)) {
					return;
				}
				map.put("airportCode", locationStr);
				WlRequestHelper.request("ACMCommon", "specialticket", specialTicketListener, "zh_CN", map);
			}
		});
		t.start();
	}
	
	/**
	 * Reads "longitude,latitude" from preferences, so "a,b" sends a as longitude and b as
	 * latitude. An empty string splits into one element, and ",b" has an empty first half. Both
	 * stop before any request, leaving airportMap empty for a later retry.
	 */
	private void loadHotLines(){
		Thread t = new Thread(new Runnable() {
			
			@Override
			public void run() {
				Map<String, Object> map = new ConcurrentHashMap<String, Object>();
				String locationStr = PreferenceUtils.getString(context, "longitude_latitude", "");
				String[] locations = locationStr.split(",");
				if(locations.length < 2||"".equals(locations[0])||"".equals(locations[1])){
					return;
				}else{
					map.put("longitude", locations[0]);
					map.put("latitude", locations[1]);
					WlRequestHelper.request("ACMCommon", "hotairline", hotLineListener, "zh_CN", map);
				}
			}
		});
		t.start();
	}
	
	/**
	 * Every returning screen triggers a full refresh, so a trip just added on the add-trip screen
	 * shows up.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		handler.sendEmptyMessage(MSG_REFRESH_LOGIN);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
	}
	
	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.neu.airchina.home.TravelFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.neu.airchina.home.TravelFragment");
	}
	
	/**
	 * Grid adapter over specialTickets. It inflates a new tile on every getView call instead of
	 * reusing convertView.
	 */
	class SpecialTicketAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return specialTickets.size();
		}

		@Override
		public Object getItem(int position) {
			return specialTickets.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, Object> spTicket = specialTickets.get(position);
			convertView = View.inflate(context, R.layout.item_travel_special_ticket, null);
			final SpecialTicketHolder childViewHolder = new SpecialTicketHolder();
			childViewHolder.route = (TextView) convertView.findViewById(R.id.tv_dep_arr);
			childViewHolder.startDate = (TextView) convertView.findViewById(R.id.tv_start_time);
			childViewHolder.ticketFee = (TextView) convertView.findViewById(R.id.tv_ticket_fee);
			childViewHolder.upLabel = (TextView) convertView.findViewById(R.id.tv_up);
			convertView.setTag(childViewHolder);
			
			// Under the zh_CN language the route shows resolved city names; any other language
			// shows the raw OriginValueSan and DestiValueSan values. A blank Deptdate leaves the
			// layout's own date text in place.
			if ("zh_CN".equals(LanguageUtil.getLanguage())) {
				String depValue = StringUtil.valueOf(spTicket.get("OriginValueSan"));
				String arrValue = StringUtil.valueOf(spTicket.get("DestiValueSan"));
				String depCity = CityNameResolver.getInstance().getCityName(depValue, context);
				String arrCity = CityNameResolver.getInstance().getCityName(arrValue, context);
				childViewHolder.route.setText(depCity + " → " + arrCity);
			} else {
				String depCity = StringUtil.valueOf(spTicket.get("OriginValueSan"));
				String arrCity = StringUtil.valueOf(spTicket.get("DestiValueSan"));
				childViewHolder.route.setText(depCity + " → " + arrCity);
			}
			String startDate = StringUtil.valueOf(spTicket.get("Deptdate"));
			if(!StringUtils.isEmpty(startDate)){
				childViewHolder.startDate.setText(startDate);// 起飞日期
			}
			childViewHolder.ticketFee.setText("¥" + spTicket.get("Amount").toString() + " ");
			return convertView;
		}
		
		class SpecialTicketHolder{
			TextView route, startDate, ticketFee, upLabel;
		}
		
	}
	
}
