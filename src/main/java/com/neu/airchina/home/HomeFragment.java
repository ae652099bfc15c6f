/*
 * Builds the home screen as one ListView whose header holds the hero image, shortcut buttons and a
 * tall spacer, whose rows are the signed-in user's trips, and whose footer holds service, goods
 * and fare recommendations. onResume starts loadTrips on a worker thread when a user is signed in.
 * tripListener then calls loadBackgroundImage and queues handler messages. backgroundImageListener
 * answers with MSG_HOME_IMAGE, and the first such message also starts checkUpdates, whose listener
 * posts a HomeDetailInfo event on EventBus. Network callbacks only queue messages or Runnables,
 * and the handler does the view changes; the three recommendation lists are shared state behind
 * the footer adapters.
 */
package com.neu.airchina.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.bookticket.SearchResultActivity;
import com.neu.airchina.changedate.ChangeDateActivity;
import com.neu.airchina.changedate.UnLoginChangeDateActivity;
import com.neu.airchina.checkin.CheckinQueryActivity;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.BitmapDecoder;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.common.stackblur.StackBlurManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.elvelix.ElveLixFragemntActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.HomeDetailInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.SpecialServiceActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.neu.airchina.ui.StatusBarUtil;
import com.neu.airchina.webview.OutletMallWebActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for the header, top-bar and footer buttons and as the item listener
 * for the fare grid; onClick and onItemClick dispatch on view id and row data respectively.
 */
@NBSInstrumented
public class HomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * 获取广告完成
	 */
	private static final int MSG_HOME_IMAGE = 2;
	/**
	 * 行程查询失败
	 */
	private static final int MSG_TRIPS_FAILED = 3;
	/**
	 * 成功查询到行程
	 */
	private static final int MSG_FLIGHTS = 4;
	/**
	 * 未成功查询到行程
	 */
	private static final int MSG_TRIPS_EMPTY = 5;
	/**
	 * 刷新列表
	 */
	private static final int MSG_REFRESH_VIEWS = 7;
	public NBSTraceUnit traceUnit;
	/**
	 * 主页面大图
	 */
	private ImageView topImage;
	/**
	 * Hidden until setupPandaEntry receives both a jump address and jump parameters.
	 */
	private View pandaView;
	/**
	 * Holds a blurred copy of the hero image; the scroll listener sets its alpha from 0 to 1 as
	 * the header scrolls, so the blur fades in over the sharp image.
	 */
	private ImageView topImageFront;
	private UserInfo user;
	private int screenHeight; // 屏幕高度
	/**
	 * Set in initViews to 152dp in pixels: the scroll distance past the spacer over which the
	 * title bar goes from transparent to opaque.
	 */
	private int scrollThreshold = 0;
	/**
	 * Kept in the range 0 to 1 by the scroll listener. setUserVisibleHint reads it to restore the
	 * status bar colour when the tab comes back into view.
	 */
	private float scrollAlpha = 0.0f;
	/**
	 * Replaced wholesale by tripListener on the callback thread; FlightAdapter holds a reference
	 * to it, not a copy.
	 */
	private List<FlightInfor> flightList;
	private View headerView;
	private View footerView;
	private ListView listView;
	private LinearLayout topButtons; // 置顶的四个按钮
	private FlightAdapter flightAdapter;
	private DisplayImageOptions imageOptions;
	/**
	 * Lets checkUpdates run only on the first MSG_HOME_IMAGE of this fragment instance.
	 */
	private boolean firstLoad = true;
	/**
	 * The spacer view inside the header. Its height pushes the first trip row down, and it is also
	 * the click target for the background jump URL.
	 */
	private View headerSpacer;
 	/**
 	 * Visible list height left under the header, computed in initViews; the spacer is set to it,
 	 * or to it minus 35dp when footer content must peek in.
 	 */
 	int listHeight;

	/**
	 * The three lists are cleared and refilled in place, never reassigned, because GoodsAdapter
	 * and TripAdapter read these fields directly on each getCount/getView.
	 */
	private List<Map<String, Object>> goodsList = new ArrayList<>(); // 商品推荐
	private List<Map<String, Object>> serviceList = new ArrayList<>();// 服务推荐
	private List<Map<String, Object>> preferenceList = new ArrayList<>();// 特惠机票
	/**
	 * Bound to the looper of the thread that builds the fragment. Every case runs inside a catch
	 * of Exception and OutOfMemoryError, so a failure in one message leaves the rest of the screen
	 * as it was.
	 */
	@SuppressLint("HandlerLeak") private Handler handler = new Handler() {
		@Override public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					case MSG_HOME_IMAGE:
						// The update check hangs off the first background-image result, so it runs
						// once per fragment instance, after the initial background lookup.
						if (firstLoad) {
							// 只首次加载时检查更新
							firstLoad = false;
							checkUpdates();
						}

						// Reloads with blur so the front image gets the blurred bitmap; the
						// listener may have just stored a new imageUrl preference before sending
						// this message.
						loadTopImage(true);
						@SuppressWarnings("unchecked") final Map<String, Object> obj = (Map<String, Object>) msg.obj;
						// obj is null for the empty message sent on failure, in which case only
						// the image reload above happens.
						if (null != obj) {
							Map<String, Object> exposureimages = (Map<String, Object>) obj.get("exposureimages");
							Map<String, Object> littlePandaInfo = (Map<String, Object>) obj.get("littlePanda");
							Map<String, Object> bfpInfo = (Map<String, Object>) obj.get("imageActivityInfo");
							final String jumpUrl = StringUtil.valueOf(obj.get("jumpUrl"));
							final String urlParam = StringUtil.valueOf(obj.get("urlParam"));

							StringUtils.isEmpty(jumpUrl);
							// A non-empty jumpUrl makes the header spacer clickable. The URL is
							// built at click time from the current user field, and one specific
							// login-activity page opens in AreaWebViewActivity instead of
							// WebViewActivity.
							if (!StringUtils.isEmpty(jumpUrl)) {
								headerView.findViewById(R.id.view).setOnClickListener(new SafeClickListener() {
									@Override protected void onSafeClick(View v) {
										String url = UrlBuilder.buildBackgroundJumpUrl(context, jumpUrl, urlParam, user);
										if (!StringUtils.isEmpty(url)) {
											Intent i = new Intent();
											i.putExtra("getTitleFromWeb", true);
											if (url.contains("https://m.airline.example/ac/assets/html/tianciliangji/login_activity.jsp")) {
												i.setClass(context, AreaWebViewActivity.class);
											} else {
												i.setClass(context, WebViewActivity.class);
											}
											EventTracker.onEvent(context, "0006");
											i.putExtra("url", url);
											startActivity(i);
										}
									}
								});
							}
							// Each of the three optional sections is drawn only when its map was
							// present in the response; a missing key leaves that part of the UI as
							// it was.
							if (exposureimages != null)
								showActivityImage(exposureimages);

							if (littlePandaInfo != null) {
								setupPandaEntry(littlePandaInfo);
							}
							if (!(bfpInfo == null)) {
								showActivityPic(bfpInfo);
							}
						}
						break;
					case MSG_TRIPS_FAILED:
						break;
					case MSG_FLIGHTS:
						// If no user is signed in by the time this runs, the list is emptied so no
						// trip rows appear.
						if (UserManager.getInstance().getUser() == null) {
							flightList.clear();
						}
						// First result: the adapter is created, the spacer's params lose a tenth
						// of their height (integer division, e.g. 1000 px becomes 900), and after
						// 10 ms the list scrolls so the header row's top sits 108dp above the list
						// top, over 300 ms, with the reduced params reapplied.
						if (flightAdapter == null) {
							flightAdapter = new FlightAdapter(flightList);
							// Views not created yet; the adapter is kept, but no layout work is
							// done.
							if (headerSpacer == null) return;
							final ViewGroup.LayoutParams headerParams = headerSpacer.getLayoutParams();
							headerParams.height -= headerParams.height / 10;
							listView.setAdapter(flightAdapter);
							// 保持第一个Item的顶部距离标题栏为108dp，需要延迟执行
							postDelayed(new Runnable() {
								public void run() {
									listView.smoothScrollToPositionFromTop(0, -LanguageUtil.dip2px(context, 108), 300);
									// 恢复占位区域的高度
									headerSpacer.setLayoutParams(headerParams);
								}
							}, 10);
						} else {
							// Later results only swap the list reference and notify, so the
							// scroll-to-top step runs once per adapter instance.
							flightAdapter.setData(flightList);
						}

						// Header and footer were added without data, so getItemAtPosition returns
						// null for them and the null check below ignores clicks on those rows.
						listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
								NBSActionInstrumentation.onItemClickEnter(arg1,position,this);
								EventTracker.onEvent(context, "0114");
								FlightInfor item = (FlightInfor) arg0.getItemAtPosition(position);// 使用getItemAtPosition方法获取值
								if (item == null) {
									NBSActionInstrumentation.onItemClickExit();
									return;
								}
								Intent intent = new Intent(getActivity(), TravelDetailActivity.class);
								Bundle b1 = new Bundle();
								b1.putSerializable("itemData", item);
								b1.putInt("travelFlag", 1); // 设置flag
								intent.putExtras(b1);
								getActivity().startActivity(intent);
								NBSActionInstrumentation.onItemClickExit();
							}
						});
						break;
					case MSG_TRIPS_EMPTY:
						// Empty or failed trip results still install an adapter with an empty
						// list. If any recommendation list has content, the spacer shrinks to
						// listHeight minus 35dp so part of the footer shows, e.g. 969 px minus 105
						// px (35dp at 3x) gives 864 px.
						if (flightAdapter == null) {
							flightAdapter = new FlightAdapter(new ArrayList<FlightInfor>());
							listView.setAdapter(flightAdapter);
						} else {
							flightAdapter.setData(new ArrayList<FlightInfor>());
						}
						// 扩大空白占位置，防止出现空行程时无法展开
						if ((goodsList != null && goodsList.size() > 0) || (serviceList != null && serviceList.size() > 0) || (preferenceList != null && preferenceList.size() > 0))
							headerSpacer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight - LanguageUtil.dip2px(context, 35)));
						break;
					case MSG_REFRESH_VIEWS:
						// With all three recommendation lists empty the footer is hidden and
						// nothing else is rebuilt.
						if (((goodsList == null || goodsList.size() <= 0) && (preferenceList == null || preferenceList.size() <= 0) && (serviceList == null || serviceList.size() <= 0))) {
							if (footerView != null)
								footerView.setVisibility(View.GONE);
							return;
						}

						TextView tvContent = (TextView) footerView.findViewById(R.id.tv_airport_parking_content);
						TextView tvBook = (TextView) footerView.findViewById(R.id.tv_airport_parking_book);
						RelativeLayout rlParking = (RelativeLayout) footerView.findViewById(R.id.rl_airport_parking);
						TextView tvInternetContent = (TextView) footerView.findViewById(R.id.tv_rl_exit_internet_content);
						TextView tvInternetBook = (TextView) footerView.findViewById(R.id.tv_rl_exit_internet_more);
						TextView tvPrice = (TextView) footerView.findViewById(R.id.tv_rl_exit_internet_price);
						ImageView imgInternet = (ImageView) footerView.findViewById(R.id.iv_rl_exit_internet);
						RelativeLayout rlInternet = (RelativeLayout) footerView.findViewById(R.id.rl_exit_internet);
						RelativeLayout rlBaggage = (RelativeLayout) footerView.findViewById(R.id.rl_wowoyou);
						TextView tvBaggage = (TextView) footerView.findViewById(R.id.tv_wowoyou_title);
						TextView tvBaggageContent = (TextView) footerView.findViewById(R.id.tv_wowoyou_content);
						TextView tvBaggageBook = (TextView) footerView.findViewById(R.id.tv_wowoyou_book);
						View inViewDividerBottom = footerView.findViewById(R.id.view_line_service_recommend);
						final Map<String, Object> internetMap = new HashMap<>();
						final Map<String, Object> parkingMap = new HashMap<>();
						final Map<String, Object> baggageMap = new HashMap<>();
						// All three service rows start hidden and are revealed by title: one title
						// fills the internet row, another the parking row, and any other title
						// fills the baggage row. A later entry with the same title overwrites the
						// row text and merges its keys into that row's map.
						if (serviceList.size() == 0) {
							rlParking.setVisibility(View.GONE);
							rlInternet.setVisibility(View.GONE);
							rlBaggage.setVisibility(View.GONE);
							inViewDividerBottom.setVisibility(View.GONE);
						} else {
							rlInternet.setVisibility(View.GONE);
							rlParking.setVisibility(View.GONE);
							rlBaggage.setVisibility(View.GONE);

							for (int i = 0; i < serviceList.size(); i++) {
								Map<String, Object> map = serviceList.get(i);
								String title = StringUtil.valueOf(map.get("title"));
								String price = StringUtil.valueOf(map.get("price"));
								if ("出境上网".equals(title)) {
									internetMap.putAll(map);
									tvInternetContent.setText(StringUtil.valueOf(map.get("description")));
									tvInternetBook.setText(StringUtil.valueOf(map.get("moreDescription")));
									// A non-empty price gets the "from" suffix appended, e.g. "30"
									// shows as "30元起"; an empty price clears the text.
									if (!StringUtils.isEmpty(price)) {
										tvPrice.setText(price + "元起");
									} else {
										tvPrice.setText("");
									}
									// The icon is fetched from a fixed image path with productCode
									// as the file name.
									ImageLoader2.displayImage("https://m.airline.example/ac/assets/html/lyyj/img/natiion/" + StringUtil.valueOf(map.get("productCode")) + ".png", imgInternet, 0);
									rlInternet.setVisibility(View.VISIBLE);
								} else if ("机场泊车".equals(title)) {
									parkingMap.putAll(map);
									tvContent.setText(StringUtil.valueOf(map.get("description")));
									tvBook.setText(StringUtil.valueOf(map.get("moreDescription")));
									rlParking.setVisibility(View.VISIBLE);
								} else {
									baggageMap.putAll(map);
									tvBaggage.setText(title);
									tvBaggageContent.setText(StringUtil.valueOf(map.get("description")));
									tvBaggageBook.setText(StringUtil.valueOf(map.get("moreDescription")));
									rlBaggage.setVisibility(View.VISIBLE);
								}
							}
							inViewDividerBottom.setVisibility(View.VISIBLE);

							// These click handlers read the user field set in onResume. They
							// return early when the matching map is empty, so a row shown earlier
							// stays inert until data for it has arrived.
							rlInternet.setOnClickListener(new SafeClickListener() {
								@Override protected void onSafeClick(View view) {
									if (internetMap.isEmpty()) return;
									Intent i = new Intent(context, WebViewActivity.class);
									i.putExtra("pageName", "出境上网");
									i.putExtra("title", getString(R.string.chuguoliangliang));
									// The contact name is the Chinese surname plus given name when
									// both are non-empty (both sides are evaluated by the single
									// &); otherwise it is the Latin first and last names joined by
									// a space.
									String connectPerson = !StringUtils.isEmpty(user.getCNLastName()) & !StringUtils.isEmpty(user.getCNFirstName()) ? user.getCNLastName() + user.getCNFirstName() : user.getFirstName() + " " + user.getLastName();
									// flag "1" opens popUrl with the package and contact fields;
									// any other flag opens moreUrl with the full profile query
									// used by the other rows.
									if ("1".equals(StringUtil.valueOf(internetMap.get("flag")))) {
										i.putExtra("url", StringUtil.valueOf(internetMap.get("popUrl")) + "?selectPackage=" + StringUtil.valueOf(internetMap.get("selectPackage")) + "&userId=" + user.getUserId() + "&connectPerson=" + connectPerson + "&connectPhone=" + user.getPhone() + "&memLevel=" + user.getPrimaryTierName());
									} else {
										i.putExtra("url", StringUtil.valueOf(internetMap.get("moreUrl")) + "?userId=" + user.getUserId() + "&primaryTierName=" + user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName=" + user.getFirstName() + "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName=" + user.getCNFirstName());
									}
									i.putExtra("hidesharebtn", true);
									startActivity(i);
								}
							});

							// The "more" text of the internet row always opens moreUrl, whatever
							// the flag.
							tvInternetBook.setOnClickListener(new SafeClickListener() {
								@Override public void onSafeClick(View view) {
									if (internetMap.isEmpty()) return;
									Intent i = new Intent(context, WebViewActivity.class);
									i.putExtra("pageName", "出境上网");
									i.putExtra("title", getString(R.string.chuguoliangliang));
									i.putExtra("hidesharebtn", true);
									i.putExtra("url", StringUtil.valueOf(internetMap.get("moreUrl")) + "?userId=" + user.getUserId() + "&primaryTierName=" + user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName=" + user.getFirstName() + "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName=" + user.getCNFirstName());
									startActivity(i);
								}
							});

							// Parking row and parking "book" text differ only in using popUrl
							// versus moreUrl as the base address.
							rlParking.setOnClickListener(new SafeClickListener() {
								@Override public void onSafeClick(View view) {
									if (parkingMap.isEmpty()) return;
									Intent i = new Intent(context, WebViewActivity.class);
									i.putExtra("pageName", "机场泊车");
									i.putExtra("title", getString(R.string.string_parking_service_order));
									i.putExtra("hidesharebtn", true);
									i.putExtra("url", StringUtil.valueOf(parkingMap.get("popUrl")) + "?userId=" + user.getUserId() + "&primaryTierName=" + user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName=" + user.getFirstName() + "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName=" + user.getCNFirstName());
									startActivity(i);
								}
							});

							tvBook.setOnClickListener(new SafeClickListener() {
								@Override public void onSafeClick(View view) {
									if (parkingMap.isEmpty()) return;
									Intent i = new Intent(context, WebViewActivity.class);
									i.putExtra("pageName", "机场泊车");
									i.putExtra("title", getString(R.string.string_parking_service_order));
									i.putExtra("url", StringUtil.valueOf(parkingMap.get("moreUrl")) + "?userId=" + user.getUserId() + "&primaryTierName=" + user.getPrimaryTierName() + "&phone=" + user.getPhone() + "&Gender=" + user.getGender() + "&FirstName=" + user.getFirstName() + "&LastName=" + user.getLastName() + "&CNLastName=" + user.getCNLastName() + "&CNFirstName=" + user.getCNFirstName());
									i.putExtra("hidesharebtn", true);
									startActivity(i);
								}
							});

							// The baggage row passes only userId, and uses the service title as
							// both page name and screen title.
							rlBaggage.setOnClickListener(new SafeClickListener() {
								@Override public void onSafeClick(View view) {
									if (baggageMap.isEmpty()) return;
									Intent i = new Intent(context, WebViewActivity.class);
									i.putExtra("pageName", StringUtil.valueOf(baggageMap.get("title")));
									i.putExtra("title", StringUtil.valueOf(baggageMap.get("title")));
									i.putExtra("hidesharebtn", true);
									i.putExtra("url", StringUtil.valueOf(baggageMap.get("popUrl")) + "?userId=" + user.getUserId());
									startActivity(i);
								}
							});

							tvBaggageBook.setOnClickListener(new SafeClickListener() {
								@Override public void onSafeClick(View view) {
									if (baggageMap.isEmpty()) return;
									Intent i = new Intent(context, WebViewActivity.class);
									i.putExtra("pageName", StringUtil.valueOf(baggageMap.get("title")));
									i.putExtra("title", StringUtil.valueOf(baggageMap.get("title")));
									i.putExtra("url", StringUtil.valueOf(baggageMap.get("moreUrl")) + "?userId=" + user.getUserId());
									i.putExtra("hidesharebtn", true);
									startActivity(i);
								}
							});
						}

						// The goods and fare headings follow their own lists; an exception here
						// leaves the footer in its current visibility.
						try {
							if (goodsList.size() == 0) {
								footerView.findViewById(R.id.tv_goods_title).setVisibility(View.GONE);
								footerView.findViewById(R.id.tv_goods_more).setVisibility(View.GONE);
							} else {
								footerView.findViewById(R.id.tv_goods_title).setVisibility(View.VISIBLE);
								footerView.findViewById(R.id.tv_goods_more).setVisibility(View.VISIBLE);
							}

							if (preferenceList.size() == 0) {
								footerView.findViewById(R.id.tv_traveltrip_title).setVisibility(View.GONE);
								footerView.findViewById(R.id.view_line_traveltrip_recommend).setVisibility(View.GONE);
							} else {
								footerView.findViewById(R.id.tv_traveltrip_title).setVisibility(View.VISIBLE);
								footerView.findViewById(R.id.view_line_activity).setVisibility(View.VISIBLE);
								footerView.findViewById(R.id.view_line_traveltrip_recommend).setVisibility(View.VISIBLE);
							}
							// The grid update runs 200 ms later. It makes the goods grid VISIBLE
							// (0x00000000 is View.VISIBLE) when it has data and is not already
							// shown, then notifies the adapter.
							if (goodsAdapter != null) {
								handler.postDelayed(new Runnable() {
									@Override public void run() {
										if (goodsList.size() != 0 && 0x00000000 != footerView.findViewById(R.id.nsgv_view).getVisibility()) {
											footerView.findViewById(R.id.nsgv_view).setVisibility(View.VISIBLE);
										}
										goodsAdapter.notifyDataSetChanged();
									}
								}, 200);
							}
							// Same delayed step for the fare grid, driven by preferenceList.
							if (tripAdapter != null) {
								handler.postDelayed(new Runnable() {
									@Override public void run() {
										if (preferenceList.size() != 0 && 0x00000000 != footerView.findViewById(R.id.nsgv_traveltrip_recommend).getVisibility()) {
											footerView.findViewById(R.id.nsgv_traveltrip_recommend).setVisibility(View.VISIBLE);
										}
										tripAdapter.notifyDataSetChanged();
									}
								}, 200);

							}
							if (footerView != null) footerView.setVisibility(View.VISIBLE);
						} catch (Exception | OutOfMemoryError e) {
						}
				}
			} catch (Exception | OutOfMemoryError ignored) {

			}
		}
	};
	/**
	 * Parses the background-image response and hands the results to the handler as one map. The
	 * first element of backgroundimages supplies the image URL, jump URL and URL parameter; the
	 * other three keys are JSON strings turned into maps.
	 */
	private WLResponseListener backgroundImageListener = new WLResponseListener() {
		public void onSuccess(com.worklight.wlclient.api.WLResponse response) {
			JSONObject responseJSON = response.getResponseJSON().optJSONObject("resp");
			if (responseJSON.optString("code").equals(AppConstants.SUCCESS_CODE)) {
				JSONArray results = responseJSON.optJSONArray("backgroundimages");
				Map<String, Object> exposureimages = JsonUtils.toMap(responseJSON.optString("exposureimages"));
				Map<String, Object> bfpInfo = JsonUtils.toMap(responseJSON.optString("bfpInfo"));
				Map<String, Object> littlePandaInfo = JsonUtils.toMap(responseJSON.optString("littlePanda"));
				JSONObject jo = null;
				// An empty string when the array or its first element is missing, so no URL is
				// saved below.
				String backgroundImageUrl = (results == null || results.optJSONObject(0) == null) ? "" : results.optJSONObject(0).optString("imageUrl");// 图片地址
				String localUrl = PreferenceUtils.getString(context, "imageUrl", "");
				String jumpUrl = "";
				String urlParam = "";
				// If the first element is missing, the NullPointerException is caught; jumpUrl and
				// urlParam stay "" and neither preference is written.
				try {
					jo = results.optJSONObject(0);
					PreferenceUtils.putString(context, "jumpUrl", jo.optString("jumpUrl"));
					// imageUrl is rewritten only when it is non-empty and differs from the stored
					// one, so loadTopImage keeps using the cached image otherwise.
					if (!StringUtils.isEmpty(backgroundImageUrl) && !backgroundImageUrl.equals(localUrl)) {
						PreferenceUtils.putString(context, "imageUrl", backgroundImageUrl);
					}
					jumpUrl = jo.optString("jumpUrl");
					urlParam = jo.optString("urlParam");
				} catch (Exception ignored) {
				}

				Map<String, Object> obj = new HashMap<String, Object>();
				obj.put("exposureimages", exposureimages);
				obj.put("littlePanda", littlePandaInfo);
				obj.put("imageActivityInfo", bfpInfo);
				obj.put("jumpUrl", jumpUrl);
				obj.put("urlParam", urlParam);
				handler.obtainMessage(MSG_HOME_IMAGE, obj).sendToTarget();
			} else {
				handler.sendEmptyMessage(MSG_HOME_IMAGE);
			}
		}

		@Override public void onFailure(WLFailResponse arg0) {
			handler.sendEmptyMessage(MSG_HOME_IMAGE);
		}
	};

	/** 获取行程详情 */
	private WLResponseListener tripListener = new WLResponseListener() {
		public void onFailure(com.worklight.wlclient.api.WLFailResponse wlFailResponse) {
			loadBackgroundImage();
			handler.sendEmptyMessage(MSG_TRIPS_FAILED);
		}

		public void onSuccess(com.worklight.wlclient.api.WLResponse wlResponse) {
			loadBackgroundImage();
			JSONObject jsonObject = wlResponse.getResponseJSON();
			// statusCode is compared as a string here, while updateListener reads it as an int.
			if ("200".equals(jsonObject.optString("statusCode"))) {
				JSONObject resp = jsonObject.optJSONObject("resp");
				final List<Map<String, Object>> goodsList2 = JsonUtils.toMapList(resp.optString("goodsList"));// 商品推荐
				final List<Map<String, Object>> serviceList2 = JsonUtils.toMapList(resp.optString("serviceList"));// 服务推荐
				final List<Map<String, Object>> preferenceList2 = JsonUtils.toMapList(resp.optString("preferenceList"));// 特惠机票
				// The recommendation lists are swapped on the handler's thread because the
				// adapters read them there. The Runnable is queued before the messages below, so
				// MSG_REFRESH_VIEWS sees the new lists.
				handler.post(new Runnable() {
					@Override public void run() {
						// An empty or missing list keeps the previous content, so a response
						// without recommendations does not clear what is on screen.
						if (goodsList2 != null && goodsList2.size() > 0) {
							goodsList.clear();
							goodsList.addAll(goodsList2);
						}
						if (preferenceList2 != null && preferenceList2.size() > 0) {
							preferenceList.clear();
							preferenceList.addAll(preferenceList2);
						}
						if (serviceList2 != null && serviceList2.size() > 0) {
							serviceList.clear();
							serviceList.addAll(serviceList2);
						}
						if (goodsAdapter != null) goodsAdapter.notifyDataSetChanged();
						if (tripAdapter != null) tripAdapter.notifyDataSetChanged();
					}
				});

				// Only a success code makes msg a trip list. An empty list or any other code falls
				// back to MSG_TRIPS_EMPTY so the spacer can still be resized.
				if (resp.optString("code").equals(com.neu.airchina.common.AppConstants.SUCCESS_CODE)) {
					flightList = JsonUtils.toBeanList(resp.optString("msg"), FlightInfor.class);
					if (flightList.size() > 0) {
						handler.sendEmptyMessageDelayed(MSG_FLIGHTS, 1000);
					} else {
						handler.sendEmptyMessage(MSG_TRIPS_EMPTY);
					}
				} else {
					// 容错处理，防止无法展开
					handler.sendEmptyMessage(MSG_TRIPS_EMPTY);
				}
				handler.sendEmptyMessage(MSG_REFRESH_VIEWS);
			} else {
				handler.sendEmptyMessage(MSG_TRIPS_EMPTY);
			}
		}
	};
	/**
	 * Set by the header shortcut cases just before they fall through to the matching top-bar case,
	 * so the shared code can pick the header event id; it is reset right after.
	 */
	private boolean bookFlag = false;
	/**
	 * Set in onAttach and used for preferences, event tracking and intents; it is null before the
	 * fragment is attached.
	 */
	private Context context;
	private GoodsAdapter goodsAdapter;
	private TripAdapter tripAdapter;
	/**
	 * Handles the update check. It turns updatedatas into a type-to-time map, flags an activity
	 * update, stores five per-user message times in preferences and posts a HomeDetailInfo event
	 * when anything is present.
	 */
	private WLResponseListener updateListener = new WLResponseListener() {
		@Override public void onSuccess(WLResponse wlResponse) {
			JSONObject jsonObject = wlResponse.getResponseJSON();
			if (jsonObject.optInt("statusCode") == 200) {
				JSONObject resp = jsonObject.optJSONObject("resp");
				JSONArray array = resp.optJSONArray("updatedatas");
				Map<String, Object> times = parseUpdateTimes(array);
				boolean updated = false;
				if (times.containsKey("activity")) {
					String key = times.get("activity").toString();
					String storeKey = PreferenceUtils.getString(context, "kv_time", "");
					// Times are compared as strings, so the order is lexicographic: "0150" is
					// newer than "0149" only because the lengths match. Nothing stored under
					// kv_time also counts as updated. kv_time is not written here.
					if (StringUtils.isEmpty(storeKey) || key.compareTo(storeKey) > 0) {
						updated = true;
					}
				}
				String msgTime1 = "";
				String msgTime2 = "";
				String msgTime3 = "";
				String msgTime4 = "";
				String msgTime5 = "";
				String userID = "";
				// A local user shadows the field so the preference keys use whoever is signed in
				// now; with nobody signed in the keys end in an empty id.
				UserInfo user = UserManager.getInstance().getUser();
				if (user != null) {
					userID = user.getUserId();
				}
				if (times.containsKey("msgTime1")) {
					msgTime1 = (String) times.get("msgTime1");
					// A present but empty time is stored as "0", so any msgTime key in the
					// response makes the event below fire. For example, msgTime2 "" is saved as
					// "0" and posts an event with updated false.
					if (StringUtils.isEmpty(msgTime1)) {
						msgTime1 = "0";
					}
					PreferenceUtils.putString(getActivity(), "key.of.service.message.xcxx" + userID, msgTime1);
				}
				if (times.containsKey("msgTime2")) {
					msgTime2 = (String) times.get("msgTime2");
					if (StringUtils.isEmpty(msgTime2)) {
						msgTime2 = "0";
					}
					PreferenceUtils.putString(getActivity(), "key.of.service.message.kpfw" + userID, msgTime2);
				}
				if (times.containsKey("msgTime3")) {
					msgTime3 = (String) times.get("msgTime3");
					if (StringUtils.isEmpty(msgTime3)) {
						msgTime3 = "0";
					}
					PreferenceUtils.putString(getActivity(), "key.of.service.message.cxhd" + userID, msgTime3);
				}
				if (times.containsKey("msgTime4")) {
					msgTime4 = (String) times.get("msgTime4");
					if (StringUtils.isEmpty(msgTime4)) {
						msgTime4 = "0";
					}
					PreferenceUtils.putString(getActivity(), "key.of.service.message.fwgg" + userID, msgTime4);
				}
				if (times.containsKey("msgTime5")) {
					msgTime5 = (String) times.get("msgTime5");
					if (StringUtils.isEmpty(msgTime5)) {
						msgTime5 = "0";
					}
					PreferenceUtils.putString(getActivity(), "key.of.service.message.hyfw" + userID, msgTime5);
				}

				if (updated || !StringUtils.isEmpty(msgTime1) || !StringUtils.isEmpty(msgTime2) || !StringUtils.isEmpty(msgTime3) || !StringUtils.isEmpty(msgTime4) || !StringUtils.isEmpty(msgTime5)) { // 防空
					EventBus.getDefault().post(new HomeDetailInfo(updated, msgTime1, msgTime2, msgTime3, msgTime4, msgTime5));
				}
			}
		}

		@Override public void onFailure(WLFailResponse wlFailResponse) {
		}
	};

	/**
	 * Keeps the host Activity as the context for the rest of the fragment.
	 */
	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.neu.airchina.home.HomeFragment");
		View view;
		view = inflater.inflate(R.layout.fragement_home, null);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),container,"com.neu.airchina.home.HomeFragment");
		return view;
	}

	/**
	 * Signed-out users fetch the background right away; signed-in users get it from tripListener
	 * after the trip query that onResume starts.
	 */
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		setupScrollListener();
		if (UserManager.getInstance().getUser() == null) {
			loadBackgroundImage();
		}
	}

	/**
	 * Finds and measures the views, sets margins and the spacer height, and attaches the header
	 * and footer. The three measure calls use UNSPECIFIED specs so the header's measured height is
	 * known before the first layout pass.
	 */
	private void initViews(View view) {
		topImage = (ImageView) view.findViewById(R.id._image);
		loadTopImage(false);
		topImageFront = (ImageView) view.findViewById(R.id._image_front);
		screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		scrollThreshold = LanguageUtil.dip2px(context, 152);
		listView = (ListView) view.findViewById(R.id._listView);
		headerView = View.inflate(getActivity(), R.layout.travel_item_view_header, null);
		topButtons = (LinearLayout) view.findViewById(R.id.ll_top_four_button);
		pandaView = headerView.findViewById(R.id.giv_panda);
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		listView.measure(w, h);
		headerView.measure(w, h);
		topButtons.measure(w, h);
		headerSpacer = headerView.findViewById(R.id.view);
		// Looks up the platform's status_bar_height dimension by name; listHeight subtracts it
		// along with the header and two fixed bars.
		final int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
		// Example at 3x density: screen 1920, header 600, status bar 72, 43dp 129 and 50dp 150
		// give 1920 − 600 − 72 − 129 − 150 = 969 px.
		listHeight = screenHeight - headerView.getMeasuredHeight() - statusBarHeight - LanguageUtil.dip2px(context, 43) - LanguageUtil.dip2px(context, 50);
		int topMargin = DeviceUtil.getTitleBarHeight(context);
		// 根据屏幕尺寸设置控件的位置
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// 安卓4.4及以上,listview的顶部增加状态栏高度
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			topMargin = topMargin + statusBarHeight;
		}
		// The list and the pinned top buttons share the same top margin, so the buttons sit
		// exactly over the list's top edge when shown.
		params.setMargins(0, topMargin, 0, 0);
		listView.setLayoutParams(params);
		final RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams) topButtons.getLayoutParams();
		btnLayoutParams.setMargins(0, topMargin, 0, 0);
		topButtons.setLayoutParams(btnLayoutParams);
		headerSpacer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));
		listView.addHeaderView(headerView);
		footerView = View.inflate(getActivity(), R.layout.layout_homefragment_footer, null);
		footerView.findViewById(R.id.iv_activity_pic).setOnClickListener(this);
		footerView.findViewById(R.id.tv_goods_more).setOnClickListener(this);
		NoScrollGridView goodsRecommend = (NoScrollGridView) footerView.findViewById(R.id.nsgv_view);
		NoScrollGridView tripRecommend = (NoScrollGridView) footerView.findViewById(R.id.nsgv_traveltrip_recommend);
		goodsAdapter = new GoodsAdapter();
		tripAdapter = new TripAdapter();
		goodsRecommend.setAdapter(goodsAdapter);
		tripRecommend.setAdapter(tripAdapter);
		tripRecommend.setOnItemClickListener(this);
		// The footer is wrapped in a LinearLayout, and the list holds the wrapper as its footer
		// row; footerView's own visibility is then toggled on its own.
		LinearLayout fakeView = new LinearLayout(context);
		fakeView.addView(footerView);
		listView.addFooterView(fakeView);
		footerView.setVisibility(View.GONE);
		if (UserManager.getInstance().getUser() != null) { // 判断是否登录
			// 登录模式—增加空白
			listView.setAdapter(new FlightAdapter(new ArrayList<FlightInfor>()));
		}

		// 底部商品推荐的图片加载参数
		imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build();

		// 主页面按钮
		view.findViewById(R.id.tv_four_bookticket).setOnClickListener(this);
		view.findViewById(R.id.tv_four_checkin).setOnClickListener(this);
		view.findViewById(R.id.tv_four_elvelix).setOnClickListener(this);
		view.findViewById(R.id.tv_four_changedate).setOnClickListener(this);
		headerView.findViewById(R.id.tv_book_ticket).setOnClickListener(this);
		headerView.findViewById(R.id.tv_flight_dynamic).setOnClickListener(this);
		headerView.findViewById(R.id.tv_check_in).setOnClickListener(this);
		headerView.findViewById(R.id.tv_change_date).setOnClickListener(this);
		headerView.findViewById(R.id.tv_member_ship).setOnClickListener(this);
		headerView.findViewById(R.id.tv_service).setOnClickListener(this);
	}

	/**
	 * The scroll listener drives the title bar colour, the status bar colour, the header alpha,
	 * the blur alpha and the pinned buttons. Two bands of header scroll are handled: inside the
	 * spacer, and past it.
	 */
	private void setupScrollListener() {
		// listView的滑动监听,显示顶部按钮和标题栏
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Read once when the listener is created; the host must be a HomeActivity or this cast
			// throws.
			private View travelTitleLayout = ((HomeActivity) getActivity()).getTravelTitleLayout();

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 到达底部时显示四个按钮
				if (scrollState == SCROLL_STATE_IDLE && getUserVisibleHint()) {
					// When scrolling stops with the header gone (first visible row at least 1), or
					// at the last row of a list with six or more items, the bars jump to full
					// opacity, since onScroll only updates while the header is the first visible
					// row.
					if ((view.getCount() >= 6 && view.getLastVisiblePosition() >= view.getCount() - 1) || view.getFirstVisiblePosition() >= 1) {
						scrollAlpha = 1;
						if (topButtons.getVisibility() != View.VISIBLE) {
							topButtons.setVisibility(View.VISIBLE);
						}
						travelTitleLayout.setBackgroundColor(getResources().getColor(R.color.red_B100E));
						topButtons.setAlpha(1);
						StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.red_B100E));
					}
				}
			}

			@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 如果已经不可见了就直接返回
				if (!getUserVisibleHint()) {
					return;
				}
				// Only applies while the header is the first visible row; scrollY is how far its
				// top has moved above the list's top.
				if (null != listView.getChildAt(0) && firstVisibleItem == 0) {
					int scrollY = Math.abs(listView.getChildAt(0).getTop());
					int spacerHeight = headerSpacer.getHeight();
					// Inside the spacer the title bar is transparent and the buttons are hidden.
					// The blur alpha is scrollY × 0.002 clamped to 1, e.g. 250 px gives 0.5 and
					// 500 px or more gives 1.
					if (scrollY < spacerHeight) {
						headerView.setAlpha(1);
						travelTitleLayout.setBackgroundColor(getResources().getColor(R.color.full_alpha));
						scrollAlpha = 0;
						if (View.GONE != topButtons.getVisibility()) {
							topButtons.setVisibility(View.GONE);
						}
						StatusBarUtil.setColor(getActivity(), 0);
						float tmpalpha = (float) (scrollY * 0.002);
						tmpalpha = tmpalpha > 1 ? 1 : tmpalpha;
						try {
							tmpalpha = tmpalpha < 0 ? 0 : tmpalpha;
							topImageFront.setAlpha(tmpalpha);
						} catch (Exception ignored) {
						}
					} else {
						// Past the spacer the alpha grows linearly. With spacer 900, threshold 456
						// and scrollY 1128 it is 228 / 456 = 0.5: the header alpha is 0.5 and the
						// bars use alpha 127. Values above 1 skip the update, and the header uses
						// the value before the 0.1 floor is applied.
						scrollAlpha = (float) (scrollY - spacerHeight) / scrollThreshold;
						if (scrollAlpha <= 1) {
							// 顶部的日期城市信息
							headerView.setAlpha(1 - scrollAlpha);
							// 不透明度至少为0.1
							if (scrollAlpha <= 0.1f) scrollAlpha = 0.1f;
							// 顶部的标题栏
							travelTitleLayout.setBackgroundColor(Color.argb((int) (scrollAlpha * 255), 177, 0, 14));
							// 顶部的四个按钮
							topButtons.setAlpha(scrollAlpha);
							if (View.VISIBLE != topButtons.getVisibility()) {
								topButtons.setVisibility(View.VISIBLE);
							}
							StatusBarUtil.setColor(getActivity(), Color.argb((int) (scrollAlpha * 255), 177, 0, 14));
						}
					}
				}
			}
		});
	}

	private void goToLogin() {
		Intent intent = new Intent(getActivity(), com.neu.airchina.register.LoginActivity.class);
		getActivity().startActivity(intent);
	}

	/**
	 * 先判断缓存里图片状态
	 * <p>
	 * 1. 缓存里有图片直接加载 2. 缓存里没有 - 加载默认图片 - 异步加载服务器的图片
	 * 
	 * @param needBlur
	 *            是否要使用blur属性
	 */
	private void loadTopImage(boolean needBlur) {
		String networkImageUrl = PreferenceUtils.getString(context, "imageUrl", "");
		// With no stored URL, the fallback drawable URI is used as the image address.
		if (StringUtils.isEmpty(networkImageUrl)) networkImageUrl = "drawable://2131233807";
		if (needBlur) {
			ImageLoader.getInstance().displayImage(networkImageUrl, topImage, imageOptions, new ImageLoadingListener() {
				@Override public void onLoadingStarted(String s, View view) {
				}

				@Override public void onLoadingCancelled(String s, View view) {
				}

				@Override public void onLoadingFailed(String s, View view, FailReason failReason) {
					// Clearing the stored URL makes later loads start from the fallback until a
					// new background URL is saved.
					PreferenceUtils.putString(context, "imageUrl", "");
					ImageLoader2.display("drawable://2131233807", topImage);
				}

				@Override public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) return;
					if (needBlur) {
						try {
							StackBlurManager stackBlurManager = new StackBlurManager(bitmap);
							Bitmap blurBitmap = stackBlurManager.process(10);
							topImageFront.setImageBitmap(blurBitmap);
						} catch (Exception | OutOfMemoryError ignored) {
						}

					}
				}
			});
		} else {
			try {
				File image2 = ImageLoader.getInstance().getDiscCache().get(networkImageUrl);
				if (image2 != null && image2.exists() && image2.length() > 0) {// 判断缓存里是否存在
					topImage.setImageBitmap(BitmapDecoder.decodeSampled(image2.getPath(), getActivity()));
				} else {// 不存在使用默认图片直接加载
					// The fallback URI is decoded straight from resources, because it has no
					// disk-cache file.
					if (networkImageUrl.equals("drawable://2131233807")) {
						topImage.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getActivity().getResources(), R.drawable.iv_home_default_background));
					} else {
						ImageLoader2.display(networkImageUrl, topImage);
					}
				}
			} catch (Exception ignored) {
				// Any exception in the cache lookup or decode falls back to the plain loader with
				// the same URL.
				ImageLoader2.display(networkImageUrl, topImage);
			}

		}
	}

	@Override public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
		super.onPause();
		// Page-end statistics are sent only if this tab is the one on screen, matching the start
		// events in onResume.
		if (getUserVisibleHint()) {
			StatService.onPageEnd(getActivity(), "首页");
			TCAgent.onPageEnd(getActivity(), "01");
		}
	}

	/**
	 * Does nothing until HomeActivity.pagerAdapter exists, and acts only when the pager's current
	 * fragment is a HomeFragment. It refreshes the user field, then either starts loadTrips or
	 * resets the screen to its signed-out state.
	 */
	@Override public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.neu.airchina.home.HomeFragment");
		super.onResume();
		if (HomeActivity.pagerAdapter == null) {
			NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.neu.airchina.home.HomeFragment");
			return;
		}
		if (getUserVisibleHint()) {
			StatService.onPageStart(getActivity(), "首页");
			TCAgent.onPageStart(getActivity(), "01");
		}
		Fragment fragment = HomeActivity.pagerAdapter.getCurrentFragment();
		if (fragment != null && fragment instanceof HomeFragment) {
			user = UserManager.getInstance().getUser();
			if (user != null) {
				loadTrips();
			} else if (headerSpacer != null) {
				// Signed-out reset: the spacer returns to its full listHeight, and every footer
				// section tied to a user is hidden.
				headerSpacer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));
				if (footerView != null) {
					footerView.findViewById(R.id.tv_traveltrip_title).setVisibility(View.GONE);
					footerView.findViewById(R.id.view_line_traveltrip_recommend).setVisibility(View.GONE);
					footerView.findViewById(R.id.rl_exit_internet).setVisibility(View.GONE);
					footerView.findViewById(R.id.rl_airport_parking).setVisibility(View.GONE);
					footerView.findViewById(R.id.rl_wowoyou).setVisibility(View.GONE);
					footerView.findViewById(R.id.view_line_service_recommend).setVisibility(View.GONE);
					footerView.findViewById(R.id.view_line_activity).setVisibility(View.GONE);
					footerView.findViewById(R.id.tv_goods_title).setVisibility(View.GONE);
					footerView.findViewById(R.id.tv_goods_more).setVisibility(View.GONE);
					if (goodsAdapter != null) {
						// The goods and fare lists are emptied in place so their adapters show
						// nothing. 0x00000008 is View.GONE, so each grid is hidden only when not
						// already gone.
						goodsList.clear();
						goodsAdapter.notifyDataSetChanged();
						if (0x00000008 != footerView.findViewById(R.id.nsgv_traveltrip_recommend).getVisibility()) {
							footerView.findViewById(R.id.nsgv_traveltrip_recommend).setVisibility(View.GONE);
						}
					}
					if (tripAdapter != null) {
						preferenceList.clear();
						tripAdapter.notifyDataSetChanged();
						if (0x00000008 != footerView.findViewById(R.id.nsgv_view).getVisibility()) {
							footerView.findViewById(R.id.nsgv_view).setVisibility(View.GONE);
						}
					}
				}

				// Nulling the adapter makes the next MSG_FLIGHTS build a new one and rerun the
				// first-load scroll step.
				flightAdapter = null;
				listView.setAdapter(new FlightAdapter(new ArrayList<FlightInfor>()));
			} // end if (user == null)
		}
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.neu.airchina.home.HomeFragment");
	}

	/** 获取服务器图片的地址 并且存储至本地 */
	public void loadBackgroundImage() {
		final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<String, Object>();
		map.put("size", "M");
		new Thread(new Runnable() {
			@Override public void run() {
				if (UserManager.getInstance().getUser() != null) {
					map.put("level", UserManager.getInstance().getUser().getPrimaryTierName());
					map.put("userId", UserManager.getInstance().getUser().getUserId());
				}
				String city = PreferenceUtils.getString(context, "location_city_code", "PEK");
				if (StringUtils.isEmpty(city)) city = "PEK";
				map.put("city", city);
				WlRequestHelper.request("ACMCommon", "getBackgroundImg", backgroundImageListener, "zh_CN", map);
			}
		}).start();
	}

	/** 查询行程 */
	public void loadTrips() {
		final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<String, Object>();
		map.put("userId", user.getUserId());
		map.put("vipCard", user.getZiYinNo());
		new Thread(new Runnable() {
			@Override public void run() {
				WlRequestHelper.request("ACTrip", "qryAvailableTrips", tripListener, "zh_CN", map);
			}
		}).start();
	}

	/**
	 * Header shortcuts set bookFlag and fall through to the matching top-bar case. For example,
	 * tv_book_ticket logs "0105" while tv_four_bookticket alone logs "0105A", and the flag is
	 * reset before the Activity starts.
	 */
	@Override public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		Intent i;
		switch (v.getId()) {
			case R.id.tv_book_ticket:
				bookFlag = true;
			case R.id.tv_four_bookticket:
				com.neu.airchina.common.AppConstants.bookTicketSource = "首页";
				EventTracker.onEvent(context, bookFlag ? "0105" : "0105A");
				bookFlag = false;
				i = new Intent(getActivity(), FlightReservationActivity.class);
				getActivity().startActivity(i);
				break;
			case R.id.tv_flight_dynamic:
				bookFlag = true;
			case R.id.tv_four_elvelix:
				EventTracker.onEvent(context, bookFlag ? "0106" : "0106A");
				bookFlag = false;
				TalkingDataAppCpa.onCustEvent3();
				i = new Intent(getActivity(), ElveLixFragemntActivity.class);
				i.putExtra("flag", 1); // 表示从首页
										// 点击航班动态按钮进入航班动态
				getActivity().startActivity(i);
				break;
			case R.id.tv_check_in:
				bookFlag = true;
			case R.id.tv_four_checkin:
				EventTracker.onEvent(context, bookFlag ? "0107" : "0107A");
				bookFlag = false;
				TalkingDataAppCpa.onCustEvent2();
				com.neu.airchina.common.AppConstants.checkinSource = "首页";
				i = new Intent(getActivity(), CheckinQueryActivity.class);
				getActivity().startActivity(i);
				break;
			case R.id.tv_change_date:
				bookFlag = true;
			case R.id.tv_four_changedate:
				EventTracker.onEvent(context, bookFlag ? "0108" : "0108A");
				bookFlag = false;
				TalkingDataAppCpa.onCustEvent4();
				// Uses the user field from the last onResume to choose the signed-in or signed-out
				// change-date screen.
				if (user != null) {
					i = new Intent(getActivity(), ChangeDateActivity.class);
					startActivity(i);
				} else {
					i = new Intent(getActivity(), UnLoginChangeDateActivity.class);
					startActivity(i);
				}
				break;
			case R.id.tv_member_ship:
				EventTracker.onEvent(context, "0109");
				if (user != null) {
					i = new Intent(getActivity(), WebViewActivity.class);
					// The mall address ends with the member number encoded by Des with the key
					// parts shown.
					i.putExtra("url", com.neu.airchina.common.AppConstants.MALL_URL + Des.encode(user.getZiYinNo(), "A6", "92", "3E"));
					i.putExtra("title", getString(R.string.membership_service_outlet_mall));
					i.putExtra("page", 0);
					i.putExtra("getTitleFromWeb", true);
					i.putExtra("tdPageName", "0105");
					getActivity().startActivity(i);
				} else {
					com.neu.airchina.common.AppConstants.loginSource = "首页-知音商城";
					goToLogin();
				}
				break;
			case R.id.tv_service:
				EventTracker.onEvent(context, "0110");
				if (user != null) {
					i = new Intent(getActivity(), com.neu.airchina.servicemanage.SpecialServiceActivity.class);
					getActivity().startActivity(i);
				} else {
					com.neu.airchina.common.AppConstants.loginSource = "首页-服务预订";
					goToLogin();
				}
				break;
			case R.id.tv_goods_more:
				EventTracker.onEvent(context, "0113");
				if (user != null) {
					i = new Intent(getActivity(), com.neu.airchina.webview.OutletMallWebActivity.class);
					i.putExtra("url", com.neu.airchina.common.AppConstants.MALL_URL + Des.encode(user.getZiYinNo(), "A6", "92", "3E"));
					i.putExtra("title", getString(R.string.membership_service_outlet_mall));
					i.putExtra("page", -1);
					getActivity().startActivity(i);
				} else {
					com.neu.airchina.common.AppConstants.loginSource = "首页-商品推荐";
					goToLogin();
				}
				break;
			// showActivityPic replaces this view's listener with its own whenever the banner is
			// shown.
			case R.id.iv_activity_pic:
				i = new Intent(getActivity(), WebViewActivity.class);
				i.putExtra("url", com.neu.airchina.common.AppConstants.MALL_URL + Des.encode(user.getZiYinNo(), "A6", "92", "3E"));
				i.putExtra("title", getString(R.string.membership_service_outlet_mall));
				i.putExtra("getTitleFromWeb", true);
				startActivity(i);
				break;
			// The floating ad is dismissed on tap. Its tag holds the URL set in showActivityImage;
			// with no tag it is just hidden. Flight-style URLs open the booking screen, and the
			// rest open a web page.
			case R.id.iv_show_notice:
				v.clearAnimation();
				v.setVisibility(View.GONE);
				if (v.getTag() == null) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				String jumpUrl = (String) v.getTag();
				Intent flightIntent = buildFlightIntent(jumpUrl);
				if (flightIntent != null) {
					startActivity(flightIntent);
				} else {
					Intent intent1 = new Intent();
					intent1.putExtra("getTitleFromWeb", true);
					intent1.putExtra("isHomePageFloat", true);
					if (jumpUrl.contains("https://m.airline.example/ac/assets/html/tianciliangji/login_activity.jsp")) {
						intent1.setClass(context, com.neu.airchina.memberservice.AreaWebViewActivity.class);
					} else {
						intent1.setClass(context, com.neu.airchina.webview.WebViewActivity.class);
					}
					intent1.putExtra("url", jumpUrl);
					startActivity(intent1);
				}
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Starts a one-way economy search for one adult from the tapped fare. The fare's three-letter
	 * codes are resolved to city names, and the first airport record for each city supplies the
	 * route flags.
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSActionInstrumentation.onItemClickEnter(view,position,this);
		@SuppressWarnings("unchecked")
		Map<String, Object> itemInfoMap = (Map<String, Object>) parent.getItemAtPosition(position);
		if (itemInfoMap == null) {
			NBSActionInstrumentation.onItemClickExit();
			return;
		}
		// The reported position is one-based, so the first fare is logged as "1".
		TCAgent.onEvent(context, "0111", String.valueOf(position + 1));
		Intent intent = new Intent(context, SearchResultActivity.class);
		Bundle b = new Bundle();
		String tempDepart = itemInfoMap.get("OriginValueSan").toString();
		String tempArrive = itemInfoMap.get("DestiValueSan").toString();
		String city1Name = CityNameResolver.getInstance().getCityName(tempDepart, context);
		String city2Name = CityNameResolver.getInstance().getCityName(tempArrive, context);
		b.putString("way", city1Name + "-" + city2Name);
		b.putString("org", itemInfoMap.get("OriginValueSan").toString());
		b.putString("dst", itemInfoMap.get("DestiValueSan").toString());
		b.putString("adt", "1");// 成人数
		b.putString("cnn", "0");// 儿童数
		b.putString("inf", "0");// 婴幼儿数
		b.putString("cabin", "Economy");// 舱位
		b.putString("start_off_date", itemInfoMap.get("Deptdate").toString());// 航班日期
		List<Map<String, Object>> departList = AirportManager.getInstance(context).queryCity(city1Name);
		List<Map<String, Object>> arriveList = AirportManager.getInstance(context).queryCity(city2Name);
		Map<String, Object> departMap = new HashMap<String, Object>();
		Map<String, Object> arriveMap = new HashMap<String, Object>();
		if (departList != null && departList.size() > 0) if (departList.size() > 0) departMap = departList.get(0);
		if (arriveList != null && arriveList.size() > 0) if (arriveList.size() > 0) arriveMap = arriveList.get(0);
		// Set only when both cities' records carry nationalityId and at least one of them is "US".
		b.putBoolean("isUsaLine", departMap != null && arriveMap != null && departMap.containsKey("nationalityId") && arriveMap.containsKey("nationalityId") && ("US".equals(departMap.get("nationalityId")) || "US".equals(arriveMap.get("nationalityId"))));
		int cityType1 = 0;
		int cityType2 = 0;
		if (departMap != null && arriveMap != null && departMap.containsKey("cityType") && arriveMap.containsKey("cityType")) {
			cityType1 = Integer.valueOf(departMap.get("cityType").toString());
			cityType2 = Integer.valueOf(arriveMap.get("cityType").toString());
		}
		// Any positive cityType gives "1", e.g. 1 and 0 give "1"; when either record lacks
		// cityType both stay 0 and "0" is used.
		if ((cityType1 + cityType2) > 0) {
			b.putString("flag", "1");// 国内
		} else {
			b.putString("flag", "0");// 国际
		}

		b.putString("back_date", "");// 回程日期
		b.putBoolean("is_single", true);// 不是往返
		intent.putExtras(b);
		startActivity(intent);
		NBSActionInstrumentation.onItemClickExit();
	}

	// 获取广告图中的航班
	private Intent buildFlightIntent(String jumpUrl) {
		Intent result = null;
		if (!jumpUrl.contains("transfer=flight_list") && jumpUrl.contains("transfer=flight")) {
			result = new Intent(context, com.neu.airchina.bookticket.FlightReservationActivity.class);
			String[] ss = jumpUrl.split("\\|");
			if (ss != null && ss.length >= 10) {
				result.putExtra("startCitySan", ss[1]);
				result.putExtra("endCitySan", ss[2]);
				result.putExtra("adtCount", ss[3]);
				result.putExtra("cnnCount", ss[4]);
				result.putExtra("infCount", ss[5]);
				result.putExtra("cabin", ss[6]);
				result.putExtra("start_off_date", ss[7]);
				Log.e("start_off_date", ss[7]);
				result.putExtra("isSingle", ss[8]);
				result.putExtra("back_off_date", ss[9]);
				Log.e("back_off_date", ss[9]);
				if (ss.length >= 12) {
					result.putExtra("startCitySanTwo", ss[10]);
					result.putExtra("endCitySanTwo", ss[11]);
				}
				result.putExtra("isComeFromWebview", true);
			}
		}
		return result;
	}

	/**
	 * On becoming visible the status bar is restored from scrollAlpha, e.g. 0.5 gives alpha 127 on
	 * the red. Becoming hidden while resumed sends the same page-end events as onPause.
	 */
	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		try {
			if (isVisibleToUser) {
				StatusBarUtil.setColor(getActivity(), Color.argb((int) (scrollAlpha * 255), 177, 0, 14));
			} else {
				if (isResumed()) {
					StatService.onPageEnd(getActivity(), "首页");
					TCAgent.onPageEnd(getActivity(), "01");
				}
			}
		} catch (Exception ignored) {
		}
	}

	// 告诉服务器我要检查更新了~
	private void checkUpdates() {
		final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<String, Object>();
		if (user == null) {
			map.put("userId", "");
		} else {
			map.put("userId", user.getUserId());
		}
		new Thread(new Runnable() {
			@Override public void run() {
				try {
					WlRequestHelper.request("ACCommon", "hasUpgrade", updateListener, "zh_CN", map, 20 * 1000);
				} catch (Exception ignored) {
				}
			}
		}).start();
	}

	// 解析图片、数据的更新时间
	private Map<String, Object> parseUpdateTimes(JSONArray jsonArray) {
		Map<String, Object> times = new HashMap<>();
		try {
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject temp = (JSONObject) jsonArray.get(i);
					times.put(temp.getString("type"), temp.getString("time"));
				}
			}
		} catch (Exception ignored) {
		}
		return times;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.neu.airchina.home.HomeFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.neu.airchina.home.HomeFragment");
	}

	/** 显示活动广告图 */
	private void showActivityImage(Map<String, Object> map) {
		if (null != map && map.containsKey("image_url")) {
			final ImageView imgView = (ImageView) headerView.findViewById(R.id.iv_show_notice);
			ImageLoader2.init();
			String imageUrl = StringUtil.valueOf(map.get("image_url"));
			ImageLoader2.display(imageUrl, imgView);
			imgView.setVisibility(View.VISIBLE);
			final String jumpAddress = StringUtil.valueOf(map.get("jumpAddress"));
			String jumpParams = StringUtil.valueOf(map.get("jump_params"));
			if (!StringUtils.isEmpty(jumpAddress)) {
				String fullUrl = UrlBuilder.buildJumpUrl(context, jumpAddress, jumpParams, user);
				imgView.setTag(fullUrl);
			}
			imgView.setOnClickListener(this);
			final AlphaAnimation animation = new AlphaAnimation(1, 0); // 渐变
			animation.setStartOffset(13000);
			animation.setDuration(2000);
			animation.setFillAfter(true);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					imgView.startAnimation(animation);
				}
			},1000);
			handler.postDelayed(new Runnable() {
				@Override public void run() {
					imgView.setVisibility(View.INVISIBLE);
				}
			}, 15000);
		}
	}

	/** 设置小熊猫图标 */
	private void setupPandaEntry(Map<String, Object> littlePandaInfo) {
		final String moreUrl = StringUtil.valueOf(littlePandaInfo.get("jump_address"));
		final String jumpParams = StringUtil.valueOf(littlePandaInfo.get("jump_params"));
		if (!StringUtils.isEmpty(moreUrl) && !StringUtils.isEmpty(jumpParams)) {
			pandaView.setVisibility(View.VISIBLE);
			pandaView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					NBSActionInstrumentation.onClickEventEnter(view,this);
					String fullUrl = UrlBuilder.buildJumpUrl(context, moreUrl, jumpParams, user);
					Intent intent = new Intent();
					intent.putExtra("getTitleFromWeb", true);
					if (fullUrl.contains("https://m.airline.example/ac/assets/html/tianciliangji/login_activity.jsp")) {
						intent.setClass(context, com.neu.airchina.memberservice.AreaWebViewActivity.class);
					} else {
						intent.setClass(context, com.neu.airchina.webview.WebViewActivity.class);
					}
					intent.putExtra("url", fullUrl);
					startActivity(intent);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
	}

	/** 活动banner！ */
	private void showActivityPic(Map<String, Object> bfpInfo) {
		final ImageView imgView = (ImageView) footerView.findViewById(R.id.iv_activity_pic);
		final View dividerBottom = footerView.findViewById(R.id.view_line_activity);
		if (null != bfpInfo) {
			boolean show = "1".equals(StringUtil.valueOf(bfpInfo.get("ifShow")));
			if (show) {
				imgView.setVisibility(View.VISIBLE);
				String imageUrl = StringUtil.valueOf(bfpInfo.get("imgUrl"));
				ImageLoader2.display(imageUrl, imgView);
				imgView.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v,this);
						TCAgent.onEvent(context, "010506");
						Intent i = new Intent(context, com.neu.airchina.webview.WebViewActivity.class);
						i.putExtra("getTitleFromWeb", true);
						// Reads the current user at click time and sends an empty userId when
						// nobody is signed in.
						final String moreUrl = StringUtil.valueOf(bfpInfo.get("popUrl"));
						UserInfo user = UserManager.getInstance().getUser();
						String userId = "";
						if (user != null) userId = user.getUserId();
						i.putExtra("url", moreUrl + "?userId=" + userId);
						startActivity(i);
						NBSActionInstrumentation.onClickEventExit();
					}
				});

				if (UserManager.getInstance().getUser() == null) {
					dividerBottom.setVisibility(View.GONE);
					if (footerView != null) footerView.setVisibility(View.VISIBLE);
					headerSpacer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight - LanguageUtil.dip2px(context, 35)));
				} else {
					dividerBottom.setVisibility(View.VISIBLE);
				}
			} else {
				imgView.setVisibility(View.GONE);
				dividerBottom.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Caches the row's text views in the row's tag so recycled rows skip findViewById.
	 */
	static class FlightViewHolder {

		TextView flightNumber; // 航班号

		TextView departureDay; // 起飞日期：******

		TextView departureTime; // 起飞时间：10:10

		TextView departureCode; // 起飞机场简称：SZX

		TextView departureCity; // 起飞机场：深圳

		TextView middleTime; // 飞行时间

		TextView airportDay; // 到达日期

		TextView airportTime; // 到达时间

		TextView airportCode; // 到达机场简称

		TextView airportCity; // 到达机场

		TextView ticketNumber; // 票号

		TextView couponStatus; // 票状态：OPEN FOR USE
	}

	/** 行程 adapter */
	class FlightAdapter extends BaseAdapter {

		List<FlightInfor> flights;

		FlightAdapter(List<FlightInfor> flights) {
			this.flights = flights;
		}

		public void setData(List<FlightInfor> flights) {
			this.flights = flights;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return flights.size();
		}

		@Override
		public Object getItem(int position) {
			return flights.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FlightInfor flightInfor = flights.get(position);
			String dc = flightInfor.getDEPARTURECODE();
			String ac = flightInfor.getAIRPORTCODE();
			FlightViewHolder viewHolder;
			// Recycled rows reuse the holder from their tag; new rows inflate the layout and store
			// a holder.
			if (convertView != null) {
				viewHolder = (FlightViewHolder) convertView.getTag();
			} else {
				convertView = View.inflate(context, R.layout.travel_item_view, null);
				viewHolder = new FlightViewHolder();
				viewHolder.flightNumber = (TextView) convertView.findViewById(R.id.trave_item_flight_number);
				viewHolder.ticketNumber = (TextView) convertView.findViewById(R.id.trave_item_ticket_number);
				viewHolder.departureCode = (TextView) convertView.findViewById(R.id.trave_item_departure_code);
				viewHolder.departureCity = (TextView) convertView.findViewById(R.id.trave_item_departure_city);
				viewHolder.airportCode = (TextView) convertView.findViewById(R.id.trave_item_airport_code);
				viewHolder.airportCity = (TextView) convertView.findViewById(R.id.trave_item_airport_city);
				viewHolder.departureTime = (TextView) convertView.findViewById(R.id.trave_item_departure_time);
				viewHolder.airportTime = (TextView) convertView.findViewById(R.id.trave_item_airport_time);
				viewHolder.departureDay = (TextView) convertView.findViewById(R.id.trave_item_departure_day);
				viewHolder.airportDay = (TextView) convertView.findViewById(R.id.trave_item_airport_day);
				viewHolder.middleTime = (TextView) convertView.findViewById(R.id.trave_item_middle_time);
				viewHolder.couponStatus = (TextView) convertView.findViewById(R.id.trave_item_coupon_status);
				convertView.setTag(viewHolder);
			}

			viewHolder.flightNumber.setText((StringUtils.isEmpty(flightInfor.getAIRLINECODE()) ? "" : flightInfor.getAIRLINECODE()) + flightInfor.getFLIGHTNUMBER());
			viewHolder.ticketNumber.setText(flightInfor.getTICKETNUMBER());
			// The terminal is appended after the airport name with every "--" removed, so "T3"
			// shows as "T3" and "--" as nothing; a null terminal adds nothing.
			viewHolder.departureCode.setText(CityNameResolver.getInstance().getAirportName(dc, context) + (flightInfor.getDEPARTURETERMINAL() == null ? "" : flightInfor.getDEPARTURETERMINAL()).replace("--", ""));
			viewHolder.departureCity.setText(CityNameResolver.getInstance().getCityName(dc, context));
			viewHolder.airportCode.setText(CityNameResolver.getInstance().getAirportName(ac, context) + (flightInfor.getARRIVALTERMINAL() == null ? "" : flightInfor.getARRIVALTERMINAL()).replace("--", ""));
			viewHolder.airportCity.setText(CityNameResolver.getInstance().getCityName(ac, context));
			// An empty departure time shows "--:--", while a null or "00:00" arrival time is left
			// blank.
			if (StringUtils.isEmpty(flightInfor.getDEPARTURETIME())) {
				viewHolder.departureTime.setText("--:--");
			} else viewHolder.departureTime.setText(flightInfor.getDEPARTURETIME());
			if (flightInfor.getAIRPORTTIME() == null || "00:00".equals(flightInfor.getAIRPORTTIME())) viewHolder.airportTime.setText("");
			else viewHolder.airportTime.setText(flightInfor.getAIRPORTTIME());
			viewHolder.departureDay.setText(LanguageUtil.formatDate(context, flightInfor.getDEPARTUREDATE()));
			viewHolder.airportDay.setText(LanguageUtil.formatDate(context, flightInfor.getAIRPORTDATE()));
			// The middle field shows the weekday of the departure date, not a flight duration.
			viewHolder.middleTime.setText(LanguageUtil.getWeekDay(context, flightInfor.getDEPARTUREDATE()));
			viewHolder.couponStatus.setText(LanguageUtil.getCouponStatus(context, flightInfor.getCOUPONSTATUS()));
			return convertView;
		}
	}

	/** 商品推荐的ViewHolder */
	static class GoodsViewHolder {

		ImageView image;

		TextView title;

		TextView price;
	}

	/** 底部的商品推荐 adapter */
	class GoodsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return goodsList.size();
		}

		@Override
		public Object getItem(int position) {
			return goodsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Map<String, Object> goods = goodsList.get(position);
			GoodsViewHolder viewHolder = new GoodsViewHolder();
			convertView = View.inflate(context, R.layout.item_home_goodsinfo, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_goods);
			viewHolder.title = (TextView) convertView.findViewById(R.id.tv_goods_title);
			viewHolder.price = (TextView) convertView.findViewById(R.id.tv_goods_price);
			// The price interval is shown in red via HTML font markup, followed by the mileage
			// unit string.
			final String price = "<font color='#B1000E'>" + StringUtil.valueOf(goods.get("goodsStorePriceInterval")) + "</font>" + getResources().getString(R.string.mileage);
			final String imgUrl = StringUtil.valueOf(goods.get("goodsImageServer"));
			ImageLoader2.display(imgUrl, viewHolder.image);
			viewHolder.title.setText(StringUtil.valueOf(goods.get("goodsName")));
			viewHolder.price.setText(Html.fromHtml(price));
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v,this);
					// The launch is delayed 500 ms. By then the fragment must still be attached,
					// since getActivity() is called inside the Runnable.
					handler.postDelayed(new Runnable() {
						@Override public void run() {
							// 用户点击
							TCAgent.onEvent(context, "0112", String.valueOf(position + 1));
							Intent i = new Intent(context, WebViewActivity.class);
							i.putExtra("pageName", "商品推荐");
							i.putExtra("title", getString(R.string.string_goods_recommend));
							i.putExtra("page", 0);
							i.putExtra("getTitleFromWeb", true);
							i.putExtra("url", StringUtil.valueOf(goods.get("goodsUrl")));
							getActivity().startActivity(i);
						}
					}, 500);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			return convertView;
		}

	}

	/**
	 * Backs the fare grid from preferenceList, with the position as item id; like GoodsAdapter it
	 * inflates a new row each time.
	 */
	class TripAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return preferenceList.size();
		}

		@Override
		public Object getItem(int position) {
			return preferenceList.get(position);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGroup) {
			Map<String, Object> stringObjectMap = preferenceList.get(position);
			TripViewHolder viewHolder;
			viewHolder = new TripViewHolder();
			View convertView = View.inflate(context, R.layout.item_travel_special_ticket, null);
			viewHolder.depArr = (TextView) convertView.findViewById(R.id.tv_dep_arr);
			viewHolder.startTime = (TextView) convertView.findViewById(R.id.tv_start_time);
			viewHolder.ticketFee = (TextView) convertView.findViewById(R.id.tv_ticket_fee);
			viewHolder.upText = (TextView) convertView.findViewById(R.id.tv_up);
			convertView.setTag(viewHolder);
			// City names are resolved only when the language is zh_CN; otherwise the raw codes are
			// joined with an arrow.
			if ("zh_CN".equals(LanguageUtil.getLanguage())) {
				viewHolder.depArr.setText(CityNameResolver.getInstance().getCityName(StringUtil.valueOf(stringObjectMap.get("OriginValueSan")), context) + " → " + CityNameResolver.getInstance().getCityName(StringUtil.valueOf(stringObjectMap.get("DestiValueSan")), context));
			} else {
				viewHolder.depArr.setText(StringUtil.valueOf(stringObjectMap.get("OriginValueSan")) + " → " + StringUtil.valueOf(stringObjectMap.get("DestiValueSan")));
			}
			String deptDate = StringUtil.valueOf(stringObjectMap.get("Deptdate"));
			if (!StringUtils.isEmpty(deptDate)) {
				viewHolder.startTime.setText(deptDate);
			}
			// The fare amount is shown after a yen sign with a trailing space.
			viewHolder.ticketFee.setText("¥" + stringObjectMap.get("Amount").toString() + " ");
			return convertView;
		}

		class TripViewHolder {
			// 城市
			TextView depArr;
			// 时间
			TextView startTime;
			// 钱
			TextView ticketFee;
			// 文字
			TextView upText;
		}
	}

}
