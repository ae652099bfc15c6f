/*
 * Shows a paged list of member activities, a banner carousel and a type filter, fetching each over
 * the network on a new background thread. Each response listener parses the JSON and posts a
 * message to the main-thread handler, which updates the views only while the screen is active.
 * Picking a new type in the filter dialog bumps activityGeneration, resets paging and clears the
 * list; pages requested under an older generation are dropped when they arrive. initView and
 * initData use views that initListener creates through setContentView and initTypePopup, so they
 * must run after it.
 */
package com.neu.airchina.memberservice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.ui.WheelView;
import com.neu.airchina.memberservice.view.ScrollBottomScrollView;
import com.neu.airchina.ui.autoviewpager.AutoBanner;
import com.neu.airchina.ui.autoviewpager.BannerClickListener;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会员权益
 */
@NBSInstrumented
public class AreaActivity extends BaseActivity implements BannerClickListener {

	/**
	 * Message codes that the background listeners send to the handler; MSG_ERROR shows the error
	 * dialog whose confirm button closes the page.
	 */
	protected static final int MSG_ERROR = 99;
	protected static final int MSG_ACTIVITY_LIST = 100;
	protected static final int MSG_TYPE_LIST = 102;
	protected static final int MSG_BANNER = 98;

	private AutoBanner bannerView;
	private NoScrollListView activityListView;
	/**
	 * Holds only the most recent page handed over by the handler; activityData is the list that
	 * accumulates every page and backs the adapter.
	 */
	private List<Map<String, Object>> activityList;
	private List<Map<String, Object>> bannerList;
	private ActivityAdapter activityAdapter;
	private ScrollBottomScrollView scrollView;
	private LinearLayout cancelLayout;
	private LinearLayout confirmLayout;
	private PopupWindow popupWindow;
	private WheelView typeWheel;
	private Dialog typeDialog;
	private List<String> typeNames;
	private List<String> typeCodes;
	/**
	 * Zero-based page index of the next request; loadActivities sends it and then increments it.
	 */
	private int pageNo;
	/**
	 * Bumped on each filter change; a page is shown only if the generation it was requested under
	 * still equals this value.
	 */
	private int activityGeneration;
	/**
	 * Lets activityListener read the generation of the request that produced the response, without
	 * changing its signature; it is set and cleared around that single call.
	 */
	private final ThreadLocal<Integer> requestGeneration = new ThreadLocal<>();
	private List<Map<String, Object>> activityData;
	private LinearLayout loadingLayout;
	private boolean active = true;
	/**
	 * Both start empty, so confirming without ever moving the wheel reloads nothing.
	 */
	private String selectedType = "";
	private String confirmedType = "";
	/**
	 * Type code sent with each page request; "0" is the all-types entry that fillTypeWheel puts
	 * first.
	 */
	private String activityType = "0";
	/**
	 * True when the last page came back full (10 items), so scrolling to the bottom may fetch
	 * another page.
	 */
	private boolean hasMore = true;
	private String errorMessage = "";
	private List<Map<String, Object>> typeList;
	private WLResponseListener typeListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}

		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject jsonObject = wlResponse.getResponseJSON();
			int statusCode = jsonObject.optInt("statusCode");
			if (statusCode == 200) {
				JSONObject jsonResp = jsonObject.optJSONObject("resp");
				String code = jsonResp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					typeList = JsonUtils.jsonToList(jsonResp.optString("typeList"));
					handler.sendEmptyMessage(MSG_TYPE_LIST);
				}
			}
		}
	};
	private WLResponseListener activityListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse arg0) {
			// Stops further bottom-scroll loads after a failed page.
			hasMore = false;
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}

		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject jsonObject = wlResponse.getResponseJSON();
			int statusCode = jsonObject.optInt("statusCode");
			if (statusCode == 200) {
				JSONObject jsonResp = jsonObject.optJSONObject("resp");
				String code = jsonResp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					List<Map<String, Object>> list = JsonUtils.jsonToList(jsonResp.optString("activityList"));
					// Matches the page size of 10: a page of 10 or more items means more may
					// follow, while a page of, say, 7 ends paging.
					if (list.size() >= 10) {
						hasMore = true;
					} else {
						hasMore = false;
					}
					// Null when the call did not come through the wrapper in loadActivities; it is
					// then sent as generation 0.
					Integer generation = requestGeneration.get();
					handler.sendMessage(handler.obtainMessage(MSG_ACTIVITY_LIST,
							generation == null ? 0 : generation, 0, list));
				} else {
					hasMore = false;
				}
			}
		}
	};
	private WLResponseListener bannerListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse arg0) {
			errorMessage = getResources().getString(R.string.tip_error_network);
			handler.sendEmptyMessage(MSG_ERROR);
		}

		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject jsonObject = wlResponse.getResponseJSON();
			int statusCode = jsonObject.optInt("statusCode");
			if (statusCode == 200) {
				JSONObject jsonResp = jsonObject.optJSONObject("resp");
				String code = jsonResp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(code)) {
					// Reads the "typeList" key of the banner response, and posts MSG_BANNER only
					// when at least one banner came back.
					bannerList = JsonUtils.jsonToList(jsonResp.optString("typeList"));
					if (bannerList.size() > 0) {
						handler.sendEmptyMessage(MSG_BANNER);
					}
				}
			}
		}
	};

	/**
	 * 初始化
	 */
	@Override
	protected void initView() {
		// The right action-bar button opens the type dialog only after at least one type has
		// loaded.
		LinearLayout actionBarRight = findViewById(R.id.layout_actionbar_right);
		LinearLayout actionBarLeft = findViewById(R.id.layout_actionbar_left);
		ImageView actionBarRightImageView = findViewById(R.id.iv_actionbar_right);
		TextView actionBarTitleView = findViewById(R.id.tv_actionbar_title);
		actionBarRightImageView
				.setImageResource(R.drawable.icon_categories);
		actionBarTitleView.setText(getResources().getString(R.string.benefits));
		actionBarLeft.setVisibility(View.VISIBLE);
		actionBarRight.setVisibility(View.VISIBLE);
		actionBarRightImageView.setVisibility(View.VISIBLE);
		actionBarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		actionBarRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if(typeList!=null && typeList.size()>0){
					EventTracker.onEvent(context, "040801");
					typeDialog.show();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * 初始化页面并加载数据
	 */
	@Override
	protected void initListener() {
		// Sets the content view and builds the filter popup before initView and initData look up
		// or wire those views, then starts the three requests in parallel.
		setContentView(R.layout.activity_area);
		activityData = new ArrayList<>();
		scrollView = findViewById(R.id.sv_area);
		scrollView.setScrollBottomListener(new ScrollBottomScrollView.ScrollBottomListener() {
			@Override
			public void onScrollBottom() {
				// Each time the scroll view reaches the bottom with hasMore set, the next page is
				// requested and the footer spinner is shown until the handler hides it.
				if (hasMore) {
					loadingLayout.setVisibility(View.VISIBLE);
					loadActivities();
				} else {
					loadingLayout.setVisibility(View.GONE);
				}
			}
		});
		bannerView = findViewById(R.id.area_viewpager);
		activityListView = findViewById(R.id.area_listview);
		activityListView.setFocusable(false);
		loadingLayout = findViewById(R.id.ll_loading);
		loadingLayout.setVisibility(View.GONE);

		initTypePopup();
		showLoading();
		loadActivityTypes();
		loadBanners();
		loadActivities();
	}

	/**
	 * 查询活动类型
	 */
	private void loadActivityTypes() {
		// Sends empty params and passes the response to typeListener on the request thread.
		final Map params = new HashMap();
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPhoenix", "queryPhoenixActivityType", typeListener, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * 查询活动列表
	 */
	private void loadActivities() {
		// activity type, page no
		final Map params = new HashMap();
		// Post-increment: the first call sends "0" and leaves pageNo at 1, the next sends "1", and
		// so on.
		params.put("pageNo", "" + pageNo++);
		params.put("pageSize", "10");
		params.put("activityType", activityType);
		// Captures the generation when the request starts, so a filter change made while it is in
		// flight makes its result stale.
		final int generation = activityGeneration;
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPhoenix", "queryActivityList", new WLResponseListener() {
					@Override
					public void onFailure(WLFailResponse arg0) {
						activityListener.onFailure(arg0);
					}

					@Override
					public void onSuccess(WLResponse wlResponse) {
						// Sets the thread-local only on the thread that runs onSuccess and removes
						// it in finally, so it never carries over to a later callback on that
						// thread.
						requestGeneration.set(generation);
						try {
							activityListener.onSuccess(wlResponse);
						} finally {
							requestGeneration.remove();
						}
					}
				}, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * 查询会员专享的Banner
	 */
	private void loadBanners() {
		// Same pattern as loadActivityTypes, with results going to bannerListener.
		final Map params = new HashMap();
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPhoenix", "queryPhoenixBanner", bannerListener, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * 初始化监听
	 */
	@Override
	protected void initData() {
		// Wires the dialog buttons and the wheel, all created by initTypePopup.
		confirmLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Looks up the selected name in typeNames and uses the code at the same index in
				// typeCodes; the two lists are built in parallel, and the first matching name
				// wins.
				if (!selectedType.equals(confirmedType)) {
					confirmedType = selectedType;
					for (int i = 0; i < typeNames.size(); i++) {
						if (selectedType.equals(typeNames.get(i))) {
							activityType = typeCodes.get(i);
							break;
						}
					}
					// Order matters: bump the generation first so in-flight pages are discarded,
					// then restart at page 0 with an empty list before loading.
					activityGeneration++;
					pageNo = 0;
					activityData.clear();
					if (activityAdapter != null) {
						activityAdapter.notifyDataSetChanged();
					}
					loadActivities();
				}
				typeDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				typeDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		typeWheel.setOnWheelViewListener(new WheelView.OnWheelSelectListener() {
			@Override
			public void onSelected(int position, String item) {
				selectedType = item;
			}
		});
	}

	/**
	 * 展示活动列表结果
	 */
	private void showActivities() {
		// Runs on the main thread; an empty page leaves the list unchanged but still hides the
		// footer spinner.
		loadingLayout.setVisibility(View.GONE);
		if (activityList != null && activityList.size() > 0) {
			activityData.addAll(activityList);
			// The adapter is created on the first non-empty page and reads activityData directly,
			// so later pages only need a change notification.
			if (activityAdapter == null) {
				activityAdapter = new ActivityAdapter();
				activityListView.setAdapter(activityAdapter);
			} else {
				activityAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 展示banner
	 */
	private void showBanners() {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < bannerList.size(); i++) {
			Map<String, Object> dataMap = bannerList.get(i);
			// A missing URL becomes "" rather than being skipped, so banner positions stay equal
			// to bannerList indices. onBannerClick relies on this.
			if (dataMap.get("BANNER_URL") == null) {
				list.add("");
			} else {
				list.add(dataMap.get("BANNER_URL").toString());
			}
		}
		// Scrolls back to the top after the carousel starts.
		bannerView.setImages(list).setClickListener(this).start();
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

	/**
	 * Position indexes bannerList directly. Opens the detail page with the banner's LINK_ID plus
	 * the card number and user id of the logged-in user, each as an empty string when missing or
	 * when no user is logged in.
	 */
	@Override
	public void onBannerClick(int position) {
		Map<String, Object> dataMap = bannerList.get(position);
		EventTracker.onEventWithValue(context, "040802", StringUtil.toSafeString(dataMap.get("ID")));

		Intent intent = new Intent(context, AreaWebViewActivity.class);
		intent.putExtra("type", "areaActivity");
		intent.putExtra("url", "https://m.airline.example/assets/html/activity_area/activity_detail.jsp?activityId="
				+ (dataMap.get("LINK_ID") == null ? "" : dataMap.get("LINK_ID").toString())
				+ "&cardNo=" + (UserManager.getInstance().getUserInfo() == null ? "" : UserManager.getInstance().getUserInfo().getZiYinNo())
				+ "&userId=" + (UserManager.getInstance().getUserInfo() == null ? "" : UserManager.getInstance().getUserInfo().getUserId()));
		startActivity(intent);
	}

	/**
	 * 初始化筛选选项的popup
	 */
	private void initTypePopup() {
		// The same inflated layout serves both the PopupWindow and the dialog; the rest of the
		// code shows and dismisses only typeDialog.
		View layout = LayoutInflater.from(context)
				.inflate(R.layout.popu_card_add, null);
		cancelLayout = layout.findViewById(R.id.ll_cancel);
		confirmLayout = layout.findViewById(R.id.ll_confirm);
		typeWheel = layout.findViewById(R.id.wheel_view);
		((TextView) layout.findViewById(R.id.tv_infocontent))
				.setText(getResources().getString(R.string.area_activity_choose_type));
		typeWheel.setOffset(1);

		popupWindow = new PopupWindow(layout,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A transparent background on a focusable, outside-touchable PopupWindow lets a touch
		// outside dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setAnimationStyle(R.style.popup_animation);
		typeDialog = DialogUtils.createViewDialog(this, layout);
	}

	/**
	 * 填充筛选选项数据
	 */
	private void fillTypeWheel() {
		// Does nothing when no types came back, which leaves the wheel empty.
		if (typeList != null && typeList.size() > 0) {
			typeNames = new ArrayList<>();
			typeCodes = new ArrayList<>();
			// Index 0 is always the all-types entry, so typeNames and typeCodes each hold
			// typeList.size() + 1 entries in matching order.
			typeCodes.add("0");
			typeNames.add(getResources().getString(R.string.area_activity_all_type));
			for (Map<String, Object> map : typeList) {
				typeCodes.add(map.get("ID").toString());
				typeNames.add(map.get("TYPE_NAME_CODE").toString());
			}
			typeWheel.setItems(typeNames);
		}
	}

	/**
	 * 捕获按键事件，menu键打开类型选择
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
		// The menu key shows the type dialog without the type-list check that the action-bar
		// button makes, and still passes the key on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			typeDialog.show();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 处理异步返回
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after onDestroy are ignored. While active, every message hides
			// the loading indicator before it is handled.
			if (active) {
				hideLoading();
				switch (msg.what) {
					case MSG_ERROR:
						DialogUtils.showErrorDialog(context, errorMessage,
								new DialogUtils.DialogCallback() {
									@Override
									public void onConfirm() {
										// exit current page
										finish();
									}
								});
						break;
					case MSG_TYPE_LIST:
						fillTypeWheel();
						break;
					case MSG_ACTIVITY_LIST:
						// Example: a page requested under generation 0 comes back after a filter
						// change has raised activityGeneration to 1, so arg1 is 0, does not match,
						// and the page is dropped.
						if (msg.arg1 == activityGeneration) {
							activityList = (List<Map<String, Object>>) msg.obj;
							showActivities();
						}
						break;
					case MSG_BANNER:
						showBanners();
						break;
				}
			}
		}
	};

	/**
	 * onDestroy后Handler不再处理消息
	 */
	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy so that messages still queued for the handler are ignored
		// from this point on.
		active = false;
		super.onDestroy();
	}

	/**
	 * 初始化统计数据
	 */
	@Override
	protected void initOther() {
		pageName = "\u51e4\u51f0\u77e5\u97f3-\u4f1a\u5458\u4e13\u4eab\u9875\u9762";
		tcPageName = "0407";
	}

	/**
	 * Renders each activityData row with its image, title and start date, reading the backing list
	 * live, so getCount reflects every page added.
	 */
	class ActivityAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return activityData.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final Map<String, Object> item = activityData.get(i);
			ViewHolder viewHolder;
			// Reuses a recycled row only when it is a RelativeLayout carrying a ViewHolder tag
			// from an earlier inflation; otherwise it inflates a new row.
			if (view != null && view instanceof RelativeLayout) {
				viewHolder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(context, R.layout.item_area, null);
				viewHolder = new ViewHolder();
				viewHolder.contentView = view.findViewById(R.id.tv_area_item_content);
				viewHolder.titleView = view.findViewById(R.id.tv_area_item_title);
				viewHolder.imageView = view.findViewById(R.id.iv_area_item);
				view.setTag(viewHolder);
			}

			// A missing image URL is passed as an empty string, and the loader is given a default
			// drawable.
			String url = item.get("ACTIVE_SHORT_IMG") != null ? item.get("ACTIVE_SHORT_IMG").toString() : "";
			ImageLoader2.displayImage(url, viewHolder.imageView, R.drawable.default_big_branch);

			viewHolder.titleView.setText(item.get("ACTIVE_TITLE") == null ? "" : item.get("ACTIVE_TITLE").toString());
			viewHolder.contentView.setText(getResources().getString(R.string.area_time_activity)
					+ (item.get("START_DATE") == null ? "" : item.get("START_DATE").toString()));

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSActionInstrumentation.onClickEventEnter(view, this);
					// Opens the detail page 500 ms after the tap through the handler, using the
					// row's ID (banners use LINK_ID) and the same user parameters as
					// onBannerClick.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							Intent intent = new Intent(context, AreaWebViewActivity.class);
							intent.putExtra("type", "areaActivity");
							intent.putExtra("url", "https://m.airline.example/assets/html/activity_area/activity_detail.jsp?activityId="
									+ (item.get("ID") == null ? "" : item.get("ID").toString())
									+ "&cardNo=" + (UserManager.getInstance().getUserInfo() == null ? "" : UserManager.getInstance().getUserInfo().getZiYinNo())
									+ "&userId=" + (UserManager.getInstance().getUserInfo() == null ? "" : UserManager.getInstance().getUserInfo().getUserId()));
							startActivity(intent);
						}
					}, 500);
					NBSActionInstrumentation.onClickEventExit();
				}
			});

			return view;
		}

	}

	/**
	 * Caches a row's three child views so a reused row skips the findViewById calls.
	 */
	class ViewHolder {
		TextView contentView;
		TextView titleView;
		ImageView imageView;
	}

	/**
	 * 生命周期性能监测
	 */

	public NBSTraceUnit nbsTraceUnit;

	/**
	 * Each lifecycle override wraps the superclass call with the tracing library's begin and end
	 * hooks, starting the trace before super.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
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
