/*
 * Shows a web description page for one extra flight service, chosen by the "type" extra, and lets
 * the user go on to book it. loadInstructionPage reads the order (ServiceOrderList or
 * SpecialServiceList) and the per-service records from the intent. It pairs the requested
 * serviceType with a record's REGISTER_TYPE and uses that record's SERVICE_STATUS to pick the
 * title, the page loaded, and whether the bottom button or a tip shows. onClick then passes the
 * same order data to the booking or order-detail screen for that service. The action-bar right
 * icon opens online customer service; when no user is logged in, it first checks a remote switch.
 * The static serviceType and the fields set during loading are read again by initOther and
 * onClick.
 */
package com.neu.airchina.servicemanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ConfigService;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.ServiceOrderPublicInfo;
import com.neu.talrarix.model.SpecialServiceList;
import com.neu.airchina.orderservice.OrderDetailActivity;
import com.neu.airchina.orderservice.QuaviZoActivity;
import com.neu.airchina.orderservice.TwoMealsActivity;
import com.neu.airchina.servicemanage.payseat.PremiumSeatSelectionActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.upgrade.UpgradeSeatActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/*
 * 选择机上座位预选
 */
@NBSInstrumented
public class ChooseSeatServiceActivity extends BaseActivity implements
		OnClickListener {

	private Button bottomButton;
	private TextView titleView, tipView;
	private LinearLayout actionBarLeft;
	private WebView webView;
	private ProgressBar progressBar4;
	private Resources resources;
	/**
	 * Order source from the "OrderInfo" extra. When both this and specialServiceList are set,
	 * every onClick path checks this one first.
	 */
	private ServiceOrderList orderList = null;
	/**
	 * Second order source, from the "OrderInfo1" extra. Its getters use different field names, so
	 * each launch path below maps it separately.
	 */
	private SpecialServiceList specialServiceList = null;
	/**
	 * Per-service records from the "PulicInfo" extra, read only when the "type" extra is present.
	 * REGISTER_TYPE is a numeric string naming the service; SERVICE_STATUS is a numeric string
	 * that drives the button and tip.
	 */
	private ArrayList<ServiceOrderPublicInfo> publicInfoList = null;
	/**
	 * Last record with REGISTER_TYPE 3 seen while loading with serviceType 7. It is passed to the
	 * upgrade screen and stays null when no record matched.
	 */
	private ServiceOrderPublicInfo upgradeInfo;
	/**
	 * Record chosen in the serviceType 0 click path. Its seat, passenger and card fields go into
	 * the seat-selection bundle.
	 */
	private ServiceOrderPublicInfo selectedInfo = null;
	/**
	 * Static, so it is shared across instances and keeps the last value read from an intent that
	 * carried "type". It is only assigned when that extra exists; otherwise it holds its previous
	 * value, or 0 if it was never assigned.
	 */
	private static int serviceType;
	/**
	 * Holds the "method" extra. Only the value "SpecialService" changes behaviour, giving a
	 * read-only description page.
	 */
	private String method = "";
	/**
	 * The incoming intent's own extras bundle. Click paths add keys to it and forward it, so keys
	 * added on one click are still present on the next.
	 */
	private Bundle extras = null;
	private RelativeLayout bottomLayout;
	public NBSTraceUnit _nbs_trace;

	/**
	 * Codes posted to handler by the service-icon listener and the config callbacks.
	 */
	private static final int MSG_CHECK_FAILED = 34224;
	private static final int MSG_CHECK_PASSED = 34225;
	/**
	 * The handler is created while the activity is constructed, so its messages are handled on
	 * that thread, not on the thread that ran the config callback.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only MSG_CHECK_PASSED is acted on: it records the analytics events, sets the
			// online-service page name, then opens the online service screen. Any other code is
			// ignored.
			if (msg.what == MSG_CHECK_PASSED) {
				EventTracker.trackEvent(context,"051607");
				// 统计代码 开始
				// 页面名称
				AppConstants.onlineServicePageName = "我-在线客服";
				// 事件名称-顺位-位置
				EventTracker.trackLabeledEvent(context, "010203", "订单进附加服务说明");
				// 统计代码 结束
				Intent it = new Intent(context, OnlineServiceActivity.class);
				startActivity(it);
			}
		}
	};

	@Override
	protected void initView() {
		// Cached for initListener and loadInstructionPage, which read it without a null check, so
		// this must run before them.
		resources = getResources();
		// The title and back views live in the action bar's custom view, so they are looked up
		// there rather than in the content layout.
		View convertView = actionBar.getCustomView();
		titleView = (TextView) convertView.findViewById(R.id.tv_actionbar_title);
		actionBarLeft = (LinearLayout) convertView.findViewById(R.id.layout_actionbar_left);
		actionBarLeft.setOnClickListener(this);
		actionBarLeft.setVisibility(View.VISIBLE);

		View rightView = findViewById(R.id.layout_actionbar_right);
		rightView.setVisibility(View.VISIBLE);
		ImageView rightIcon = (ImageView) findViewById(R.id.iv_actionbar_right);
		rightIcon.setImageResource(R.drawable.icon_white_kf);
		// The right action-bar icon is the entry to online customer service.
		rightView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// 未登录时先查询状态
				if(UserManager.getInstance().getCurrentUser() == null) {
					queryServiceStatus();
				} else {
					handler.obtainMessage(MSG_CHECK_PASSED).sendToTarget();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * 查询在线客服开关状态
	 */
	private void queryServiceStatus() {
		// Requests config item "525" asynchronously. The check passes only when statusCode is 200,
		// resp.code equals AppConstants.successCode and resp.value is "0".
		ConfigService.queryConfig("525", new WLResponseListener() {

			@Override
			public void onSuccess(WLResponse wlResponse) {

				JSONObject jsonObject = wlResponse.getResponseJSON();

				try {
					// A missing key throws JSONException and a null body throws
					// NullPointerException. The catch below swallows both, so either ends as a
					// failed check.
					int code = jsonObject.getInt("statusCode");
					if (code == 200) {
						JSONObject resp = jsonObject.getJSONObject("resp");
						if (AppConstants.successCode.equals(resp.getString("code"))
								&& "0".equals(resp.getString("value"))) {
							handler.obtainMessage(MSG_CHECK_PASSED).sendToTarget();
							// Returning here keeps a passed check from also posting
							// MSG_CHECK_FAILED below.
							return;
						}
					}
				} catch (Exception e) {
				}
				// Reached when any condition above fails or parsing throws.
				handler.obtainMessage(MSG_CHECK_FAILED).sendToTarget();
			}

			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				// A network or server failure is treated the same as a closed switch.
				handler.obtainMessage(MSG_CHECK_FAILED).sendToTarget();
			}
		});
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void initListener() {
		// The layout is inflated here, so the views below exist only after this call. The button
		// text depends on resources having been set in initView.
		setContentView(R.layout.choose_seat_service);
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_btn);
		progressBar4 = (ProgressBar) findViewById(R.id.pb_loading);
		bottomButton = (Button) findViewById(R.id.public_btn);
		tipView = (TextView) findViewById(R.id.public_tv_text);
		bottomButton.setText(resources.getString(R.string.to_handle_now));
		bottomButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.wv_seat_service);
		// Every page in this view is requested with the fixed user agent from AppConstants.
		webView.getSettings().setUserAgentString(AppConstants.USER_AGENT);
		webView.getSettings().setJavaScriptEnabled(true);
		// 支持缩放
		webView.getSettings().setSupportZoom(true);
		// 显示缩放的button
		webView.getSettings().setBuiltInZoomControls(true);
		// 支持打开多窗口
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);		
		// SINGLE_COLUMN lays page content out to the view width.
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Loading runs after all settings are applied, so the first request already uses them.
		loadInstructionPage();
	}
	
	 /**
	  * True only when the whole string is one or more ASCII letters: "ABC" passes, while "" and "A
	  * B" fail. A null argument makes Pattern.matcher throw NullPointerException.
	  */
	 public static boolean isLetterOnly(String str){
	        Pattern pattern = Pattern.compile("[a-zA-Z]+");
	        return pattern.matcher(str).matches();
	    }

	/**
	 * 说明页加载中进度条
	 */
	private class ProgressChromeClient extends WebChromeClient {
		/**
		 * At 100 the bar is hidden. Below 100 it is shown again if a previous load hid it, so a
		 * later load in the same view also shows progress.
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				progressBar4.setVisibility(View.GONE);
			} else {
				if (progressBar4.getVisibility() == View.GONE)
					progressBar4.setVisibility(View.VISIBLE);
				progressBar4.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * Reads the intent, then sets the title, bottom button, tip and description URL for the
	 * requested service. With "type" and a non-null record list, the status-driven branch runs;
	 * with "type", no list and "method" set to "SpecialService", a read-only page loads with the
	 * bottom bar hidden.
	 */
	public void loadInstructionPage() {
		// Every navigation in the page goes through ServiceUrlInterceptor. Its return value
		// decides whether the WebView loads the URL itself.
		NBSWebViewClient webViewClient = new NBSWebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				return ServiceUrlInterceptor.getInstance().intercept(ChooseSeatServiceActivity.this, url, view);
			}
		};
		  if (!(webView instanceof WebView)){  
		        webView.setWebViewClient(webViewClient);  
		    }  
		  else {  
		        // The client is registered through the tracing wrapper so page loads are recorded
		        // along with the normal client callbacks.
		        NBSWebLoadInstrument.setWebViewClient((WebView) webView, webViewClient);  
		    }  
		webView.setWebChromeClient(new ProgressChromeClient());
		Intent intent = getIntent();
		// The extras bundle is kept so click paths can forward and extend it.
		extras = intent.getExtras();
		if(intent.hasExtra("OrderInfo")){
			orderList = (ServiceOrderList) intent.getSerializableExtra("OrderInfo");
		}
		if(intent.hasExtra("OrderInfo1")){
			specialServiceList = (SpecialServiceList) intent.getSerializableExtra("OrderInfo1");
		}
		// Turns the app language into the page suffix, e.g. "zh_CN" becomes "zhCN" and then
		// "zhcn", which is appended to every description URL below.
		String curLan = LanguageUtil.getLanguage().replace("_", "").toLowerCase();
		//机上座位预选状态 机上餐点预选状态
		if (intent.hasExtra("type")) {
			publicInfoList = (ArrayList<ServiceOrderPublicInfo>) intent.getSerializableExtra("PulicInfo");
			// Falls back to 100, which matches no branch, only if "type" is present but not stored
			// as an int.
			serviceType = intent.getIntExtra("type", 100);
			if (publicInfoList != null) {
				int registerType;
				int serviceStatus;
				// Each record with a non-empty REGISTER_TYPE is checked, and both its strings must
				// then parse as integers or Integer.valueOf throws NumberFormatException. There is
				// no break, so if several records match, the last one decides the tip and is the
				// last page loaded.
				for(int i = 0; i < publicInfoList.size(); i++){
					if (publicInfoList.get(i).getREGISTER_TYPE() != null
							&& !"".equals(publicInfoList.get(i)
							.getREGISTER_TYPE())) {
						registerType = Integer
								.valueOf(publicInfoList.get(i)
										.getREGISTER_TYPE());
						serviceStatus = Integer
								.valueOf(publicInfoList.get(i)
										.getSERVICE_STATUS());
						// Each REGISTER_TYPE is paired with one serviceType: 4↔0, 5↔1, 6↔2, 7↔3,
						// 9↔4, 8↔5, 12↔6, 3↔7 and 15↔15. A record only affects the screen when its
						// pair matches the requested serviceType.
						if(registerType == 4){
							if(serviceType == 0){
								// Seat preselection uses its own statuses. 1, 2 and 3 hide the
								// button and show the tip with its layout text; 11 shows
								// cannot-order. Any other status leaves the views as the layout
								// set them.
								if(serviceStatus == 1 || serviceStatus == 2 || serviceStatus == 3){
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources
											.getString(R.string.cannot_order));
								}
								// Title and page are set whatever the status, so the description
								// still shows when ordering is blocked.
								titleView.setText(resources
										.getString(R.string.pcv_choose_seat));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/jszwyxinstruction@pg" + curLan);
							}
							
						}else if(registerType == 5){
							if(serviceType == 1){
								// Same status rule as the services below: 10 shows the button, 11
								// shows the cannot-order tip, anything else shows the
								// already-ordered tip.
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(resources.getString(R.string.pcv_two_class_meals));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/lccsinstruction@pg" + curLan);
							}
						}else if(registerType == 6){
							if(serviceType == 2){
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(resources.getString(R.string.pcv_shuttle_bus));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zcjsinstruction@pg" + curLan);
							}
						}else if(registerType == 7){
							if(serviceType == 3){
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(resources.getString(R.string.pcv_transit_hotel));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zzjdinstruction@pg" + curLan);
							}
						}else if(registerType == 9){
							if(serviceType == 4){
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(resources.getString(R.string.pcv_special_meals));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/tscs@pg" + curLan);
							}
						}else if(registerType == 8){
							if(serviceType == 5){
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(resources.getString(R.string.pcv_transit_lounge));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zzxxsinstruction@pg" + curLan);
							}
						}else if(registerType == 12){
							if(serviceType == 6){
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								} else if(serviceStatus == 11) {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(resources.getString(R.string.pcv_self_drive));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zjcj@pg" + curLan);
							}
						} else if(registerType == 3){
							if(serviceType == 7){
								// Kept for the upgrade click path. Each matching record replaces
								// the previous one, so the last match is used.
								upgradeInfo = publicInfoList.get(i);
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(getString(R.string.Upgrade_des));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/lcscinstruction@pg" + curLan);
							}
						} else if(registerType == 15){
							if(serviceType == 15){
								if(serviceStatus == 10){
									bottomButton.setVisibility(View.VISIBLE);
									tipView.setVisibility(View.GONE);
								}else if (serviceStatus == 11) {
									// 不可订购
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.cannot_order));
								}else if (serviceStatus == 12) {
									// 处理中
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.dealing));
								} else {
									bottomButton.setVisibility(View.GONE);
									tipView.setVisibility(View.VISIBLE);
									tipView.setText(resources.getString(R.string.hava_ordered_this_service));
								}
								titleView.setText(resources.getString(R.string.air_transport));
								webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/dklyinstruction@pg" + curLan);
							}
						} 
					}
				}
			}else if (intent.hasExtra("method")) {
				// Reached only when "type" is present but the record list is missing. No status is
				// known, so the whole bottom bar is hidden and no booking can start.
				method = intent.getStringExtra("method");
				if(method != null && !"".equals(method) && "SpecialService".equals(method)){
					bottomLayout.setVisibility(View.GONE);
					if(serviceType == 0){
						titleView.setText(resources.getString(R.string.pcv_choose_seat));
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/jszwyxinstruction@pg" + curLan);
					}else if(serviceType == 1){
						titleView.setText(resources.getString(R.string.pcv_two_class_meals));
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/lccsinstruction@pg" + curLan);
					}else if(serviceType == 2){
						titleView.setText(resources.getString(R.string.pcv_shuttle_bus));
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zcjsinstruction@pg" + curLan);
					}else if(serviceType == 3){
						titleView.setText(resources.getString(R.string.pcv_transit_hotel));
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zzjdinstruction@pg" + curLan);
					}else if(serviceType == 4){
						titleView.setText(resources.getString(R.string.pcv_special_meals));
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/tscs@pg" + curLan);
					}else if(serviceType == 5){
						titleView.setText(resources.getString(R.string.pcv_transit_lounge));
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zzxxsinstruction@pg" + curLan);
					}else if(serviceType == 6){
						titleView.setText(resources.getString(R.string.pcv_self_drive));
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/zjcj@pg" + curLan);
					}else if(serviceType == 7){
						titleView.setText(R.string.Upgrade_des);
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/lcscinstruction@pg" + curLan);
					}else if(serviceType == 8){
						titleView.setText(R.string.travel_package_pay);
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/xlydinstruction@pg" + curLan);
					}else if(serviceType == 15){
						titleView.setText(R.string.air_transport);
						webView.loadUrl("https://m.talrarix.com.cn/ac/c/invoke/dklyinstruction@pg" + curLan);
					}
				}
			}
		}
	}

	/**
	 * Nothing to load here; loadInstructionPage, called from initListener, does the data work.
	 */
	@Override
	protected void initData() {

	}

	/**
	 * Sets the analytics page name from serviceType. A value with no branch, e.g. 100, leaves
	 * pageName as it was.
	 */
	@Override
	protected void initOther() {
		if(serviceType == 0){
			pageName = "服务订单-机上座位预选预选规则页面";
		} else if(serviceType == 1){
			pageName = "服务订单-地两舱餐食预选规则页面";
		}else if(serviceType == 2){
			pageName = "服务订单-专车接送预选规则页面";
		}else if(serviceType == 3){
			pageName = "服务订单-中转酒店预选规则页面";
		}else if(serviceType == 4){
			pageName = "服务订单-特殊餐食预选规则页面";
		}else if(serviceType == 5){
			pageName = "服务订单-中转休息室预选规则页面";
		}else if(serviceType == 6){
			pageName = "服务订单-自驾乘机预选规则页面";
		}else if(serviceType == 7){
			pageName = "服务订单-登机口升舱预选规则页面";
		}else if(serviceType == 8){
			pageName = "服务订单-付费行李预选规则页面";
		}else if(serviceType == 15){
			pageName = "服务订单-地空联运预选规则页面";
		}
	}

	/**
	 * The back area finishes the activity. The bottom button starts the booking or detail screen
	 * for serviceType; values with no branch here, such as 4 or 6, do nothing on click.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.layout_actionbar_left:
				finish();
				break;
			case R.id.public_btn:
				if(serviceType == 7){
					// 统计代码 开始
					// 页面名称
					AppConstants.servicePageName = "服务订单-服务办理页面";
					// 统计代码 结束

					
					Intent intent = new Intent(ChooseSeatServiceActivity.this, UpgradeSeatActivity.class);
					if (orderList != null)
						intent.putExtra("OrderInfo", orderList);
					if (specialServiceList != null)
						intent.putExtra("OrderInfo1", specialServiceList);
					// Passes the record captured during loading, which is null if no REGISTER_TYPE
					// 3 record matched.
					intent.putExtra("PulicInfo", upgradeInfo);
					startActivity(intent);
				}else if (serviceType == 0) {
					// orderList is checked first; specialServiceList is used only when orderList
					// is null.
					if (orderList != null) {
						if (publicInfoList != null) {
							int registerType;
							int service_status;
							int datalength = publicInfoList.size();
							for (int i = 0; i < datalength; i++) {
								if (publicInfoList.get(i).getREGISTER_TYPE() != null && !"".equals(publicInfoList.get(i).getREGISTER_TYPE())) {
									registerType = Integer.valueOf(publicInfoList.get(i).getREGISTER_TYPE());
									service_status = Integer.valueOf(publicInfoList.get(i).getSERVICE_STATUS());
									// Assigned for every record with a non-empty type, before the
									// type test, so it always points at the record being examined.
									selectedInfo = publicInfoList.get(i);
									if (registerType == 4) {
										if (service_status == 10 && serviceType == 0) {
											Intent intent = new Intent(ChooseSeatServiceActivity.this, PremiumSeatSelectionActivity.class);

											Bundle allInfo = new Bundle();
											allInfo.putString("registerNumber", selectedInfo.getREGISTER_NUMBER());
											allInfo.putString("couponStatus", getIntent().getStringExtra("couponStatus"));
											if (selectedInfo != null) {
												// The trvlName set here is replaced further down by
												// the name from the order object, since a later
												// putString with the same key overwrites.
												allInfo.putString("classOfService", selectedInfo.getSEAT_CLASS());
												allInfo.putString("trvlName", selectedInfo.getPASSENGER_NAME());
												allInfo.putString("cardZhiYinNo", selectedInfo.getVIP_CARD());
												allInfo.putString("travelType", selectedInfo.getTRVLTYPE());
												allInfo.putString("cardLevel", selectedInfo.getVIP_LEVEL());
												allInfo.putString("seatClass", selectedInfo.getSEAT_NAME());
											}

											// Keeps only the first five characters, e.g.
											// "08:30:00" becomes "08:30"; shorter strings pass
											// unchanged. A null time throws NullPointerException
											// on length().
											String depTime = orderList.getDEPARTURE_TIME();
											String arrTime = orderList.getARRIVAL_TIME();
											if (depTime.length() >= 5) {
												depTime = depTime.substring(0, 5);
											}
											if (arrTime.length() >= 5) {
												arrTime = arrTime.substring(0, 5);
											}
											allInfo.putString("depTime", depTime);
											allInfo.putString("arrTime", arrTime);
											allInfo.putString("flightNumber", orderList.getFLIGHT_NO());
											// This order type supplies no airline code, so an
											// empty string is sent.
											allInfo.putString("airlineCode", "");
											allInfo.putString("depDate", orderList.getDEPARTURE_DATE());
											allInfo.putString("arrDate", orderList.getARRIVAL_DATE());
											allInfo.putString("depAirPortCode", orderList.getDEPARTURE_AIRPORT());
											allInfo.putString("depMinal", orderList.getORG_TERMINAL());
											allInfo.putString("arrAirPortCode", orderList.getARRIVAL_AIRPORT());
											allInfo.putString("arrMinal", orderList.getDST_TERMINAL());
											allInfo.putString("trvlName", orderList.getPASSENGER_NAME());
											allInfo.putString("certId", orderList.getIDENTITY_NO());
											allInfo.putString("certType", orderList.getIDENTITY_KIND());
											allInfo.putString("ticketNumber", orderList.getTICKET_NO());//票号

											intent.putExtras(allInfo);
											startActivity(intent);
										}
										// Stops at the first type-4 record even when its status is
										// not 10, so a later type-4 record is never examined.
										break;
									}
								}
							}
						}

					} else if (specialServiceList != null) {
						if (publicInfoList != null) {
							int registerType;
							int service_status;
							int datalength = publicInfoList.size();
							for (int i = 0; i < datalength; i++) {
								if (publicInfoList.get(i).getREGISTER_TYPE() != null && !"".equals(publicInfoList.get(i).getREGISTER_TYPE())) {
									registerType = Integer.valueOf(publicInfoList.get(i).getREGISTER_TYPE());
									service_status = Integer.valueOf(publicInfoList.get(i).getSERVICE_STATUS());
									selectedInfo = publicInfoList.get(i);
									if (registerType == 4) {
										if (service_status == 10) {
											Intent intent = new Intent(ChooseSeatServiceActivity.this, PremiumSeatSelectionActivity.class);

											Bundle allInfo = new Bundle();

											allInfo.putString("registerNumber", selectedInfo.getREGISTER_NUMBER());
											allInfo.putString("couponStatus", getIntent().getStringExtra("couponStatus"));
											if (selectedInfo != null) {
												allInfo.putString("classOfService", selectedInfo.getSEAT_CLASS());
												allInfo.putString("trvlName", selectedInfo.getPASSENGER_NAME());
												allInfo.putString("cardZhiYinNo", selectedInfo.getVIP_CARD());
												allInfo.putString("travelType", selectedInfo.getTRVLTYPE());
												allInfo.putString("cardLevel", selectedInfo.getVIP_LEVEL());
												allInfo.putString("seatClass", selectedInfo.getSEAT_NAME());
											}

											String depTime = specialServiceList.getDeparturetime();
											String arrTime = specialServiceList.getArrivaltime();
											if (depTime.length() >= 5) {
												depTime = depTime.substring(0, 5);
											}
											if (arrTime.length() >= 5) {
												arrTime = arrTime.substring(0, 5);
											}
											allInfo.putString("depTime", depTime);
											allInfo.putString("arrTime", arrTime);
											allInfo.putString("flightNumber", specialServiceList.getFlightnumber());
											allInfo.putString("airlineCode", specialServiceList.getAirlinecode());
											allInfo.putString("depDate", specialServiceList.getDeparturedate());
											allInfo.putString("arrDate", specialServiceList.getArrivaldate());
											allInfo.putString("depAirPortCode", specialServiceList.getDepartureairportname());
											allInfo.putString("depMinal", specialServiceList.getDepartureterminal());
											allInfo.putString("arrAirPortCode", specialServiceList.getArrivalairportname());
											allInfo.putString("arrMinal", specialServiceList.getArrivalterminal());
                                            // Letter-only names are joined with a slash, e.g.
                                            // "ABC" and "DEF" give "ABC/DEF". If either part has
                                            // any other character, such as a space or non-Latin
                                            // text, they are joined with no separator.
                                            if(!isLetterOnly(specialServiceList.getSurname())||!isLetterOnly(specialServiceList.getGivenname())) {
                                                allInfo.putString("trvlName", specialServiceList.getSurname() + specialServiceList.getGivenname());
                                            }else{
                                                allInfo.putString("trvlName", specialServiceList.getSurname() + "/" + specialServiceList.getGivenname());
                                            }
											allInfo.putString("certId", specialServiceList.getCertid());
											allInfo.putString("certType", specialServiceList.getCerttype());
											allInfo.putString("ticketNumber", specialServiceList.getTicketNumber());//票号
											intent.putExtras(allInfo);
											startActivity(intent);
										}
									}
								}
							}
						}
					}
				} else if(serviceType == 1){
					// Relies on publicInfoList having been set while loading. The first record
					// with type "5" decides: status "10" opens meal booking, "13" opens its order
					// detail, and any other status does nothing.
					for (int i = 0; i < publicInfoList.size(); i++) {
						if(!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE()) && publicInfoList.get(i).getREGISTER_TYPE().equals("5")) {
							if(publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, TwoMealsActivity.class);
								// Departure airport from whichever order object is set; stays
								// empty if neither is.
								String org_city = "";
								if(orderList != null) {
									org_city = orderList.getDEPARTURE_AIRPORT();
								} else if(specialServiceList != null) {
									org_city = specialServiceList.getDepartureairportname();
								}
								extras.putString("orgCity", org_city);
								intent.putExtras(extras);
								startActivity(intent);
							} else if (publicInfoList.get(i).getSERVICE_STATUS()
									.equals("13")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, OrderDetailActivity.class);
								// orderNo and orderStyle are written into the shared extras, so
								// they persist in that bundle after this click.
								extras.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
								extras.putString("orderStyle", "twoMealsQry");
								intent.putExtras(extras);
								startActivity(intent);
							}
							// Only the first type-5 record is considered, whatever its status.
							break;
						}
					}


				}else if(serviceType == 2){
					// Same first-match rule with type "6": status "10" opens car booking with the
					// unchanged extras, and "13" opens the car order detail.
					for (int i = 0; i < publicInfoList.size(); i++) {
						if(!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE()) && publicInfoList.get(i).getREGISTER_TYPE().equals("6")) {
							if (publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, CarTransportActivity.class);
								intent.putExtras(extras);
								startActivity(intent);
							} else if (publicInfoList.get(i).getSERVICE_STATUS().equals("13")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, OrderDetailActivity.class);
								extras.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
								extras.putString("orderStyle", "carQry");
								intent.putExtras(extras);
								startActivity(intent);
							}
							break;
						}
					}

				}else if(serviceType == 3){
					// Same first-match rule with type "7", leading to hotel booking or the hotel
					// order detail.
					for (int i = 0; i < publicInfoList.size(); i++) {
						if(!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE()) && publicInfoList.get(i).getREGISTER_TYPE().equals("7")) {
							if (publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, QuaviZoActivity.class);
								intent.putExtras(extras);
								startActivity(intent);
							} else if (publicInfoList.get(i).getSERVICE_STATUS().equals("13")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, OrderDetailActivity.class);
								extras.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
								extras.putString("orderStyle", "hotelQry");
								intent.putExtras(extras);
								startActivity(intent);
							}
							break;
						}
					}

				}else if(serviceType == 5){
					// Same first-match rule with type "8", leading to lounge booking or the lounge
					// order detail.
					for (int i = 0; i < publicInfoList.size(); i++) {
						if (!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE()) && publicInfoList.get(i).getREGISTER_TYPE().equals("8")) {
							if (publicInfoList.get(i).getSERVICE_STATUS().equals("10")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, TransitLoungeActivity.class);
								intent.putExtras(extras);
								startActivity(intent);
							} else if (publicInfoList.get(i).getSERVICE_STATUS().equals("13")) {
								Intent intent = new Intent(ChooseSeatServiceActivity.this, OrderDetailActivity.class);
								extras.putString("orderNo", publicInfoList.get(i).getREGISTER_NUMBER());
								extras.putString("orderStyle", "loungeQry");
								intent.putExtras(extras);
								startActivity(intent);
							}
							break;
						}
					}

				} else if( serviceType == 15 ){
					// This assumes publicInfoList holds a type-15 entry. Otherwise the dereferences
					// below throw NullPointerException.
					ServiceOrderPublicInfo airTransportInfo = null;
					// Takes the first type-15 record; its passenger, card and seat fields fill the
					// map below.
					for (int i = 0; i < publicInfoList.size(); i++) {
						if(!TextUtils.isEmpty(publicInfoList.get(i).getREGISTER_TYPE()) && publicInfoList.get(i).getREGISTER_TYPE().equals("15")) {
							airTransportInfo = publicInfoList.get(i);
							break;
						}
					}
					// Flight data is gathered into a flat string map for the selection screen. The
					// keys are the same in both order branches, but the values come from different
					// getters.
					Map<String, String> map = new HashMap<String, String>();
					if (orderList != null) {
						map.put("ticketNo",orderList.getTICKET_NO());//票号
						map.put("passagerName", airTransportInfo.getPASSENGER_NAME()); //姓名

						map.put("IdentifyNo", orderList.getIDENTITY_NO());//	证件号
						map.put("IdentifyKind",orderList.getIDENTITY_KIND());//	证件类型
						map.put("ffpType",airTransportInfo.getVIP_LEVEL());//	FFP类型
						// Appending "" turns a null card number into the text "null" instead of
						// storing null.
						map.put("ffpCard",airTransportInfo.getVIP_CARD()+"");//	FFP卡号
						map.put("takeOffTime", orderList.getDEPARTURE_DATE());//	起飞时间
						// The route code is the two airport codes joined, e.g. "AAA" and "BBB"
						// give "AAABBB".
						map.put("airlineCode", orderList.getDEPARTURE_AIRPORT()+orderList.getARRIVAL_AIRPORT());//	航线代码
						map.put("flightNo",orderList.getFLIGHT_NO());//	航班号
						map.put("depAirCode",orderList.getDEPARTURE_AIRPORT()); //		始发地
						map.put("arrAirCode", orderList.getARRIVAL_AIRPORT());//		目的地
						// Date and time are joined with one space; if either is null, the text
						// "null" appears in its place.
						map.put("depDate", orderList.getDEPARTURE_DATE()+" "+orderList.getDEPARTURE_TIME());//	起飞日期始发地
						map.put("arriveDate", orderList.getARRIVAL_DATE()+" "+orderList.getARRIVAL_TIME());//	到达时间目的地
						map.put("clazz", airTransportInfo.getSEAT_CLASS());//	舱位
						map.put("depStartTime", orderList.getDEPARTURE_TIME());
						map.put("arrivalTime", orderList.getARRIVAL_TIME());
						// Airport display name plus terminal, separated by a space.
						map.put("start_airport", AirportManager.getInstance(context).getAirportName(orderList.getDEPARTURE_AIRPORT())+ " "+orderList.getORG_TERMINAL());
						map.put("arrive_airport", AirportManager.getInstance(context).getAirportName(orderList.getARRIVAL_AIRPORT())+ " "+orderList.getDST_TERMINAL());

					}else if(specialServiceList != null){
						map.put("ticketNo",specialServiceList.getTicketNumber());//票号
						map.put("passagerName", airTransportInfo.getPASSENGER_NAME()); //姓名
						map.put("IdentifyNo", specialServiceList.getCertid());//	证件号
						map.put("IdentifyKind",specialServiceList.getCerttype());//	证件类型
						map.put("ffpType",airTransportInfo.getVIP_LEVEL());//	FFP类型
						map.put("ffpCard",airTransportInfo.getVIP_CARD()+"");//	FFP卡号
						map.put("takeOffTime", specialServiceList.getDeparturedate());//	起飞时间
						map.put("airlineCode", specialServiceList.getDepartureairportname()+specialServiceList.getArrivalairportname());//	航线代码
						// This source keeps airline code and flight number apart, so they are
						// joined, e.g. "XY" and "123" give "XY123".
						map.put("flightNo",specialServiceList.getAirlinecode()+specialServiceList.getFlightnumber());//	航班号
						map.put("depAirCode",specialServiceList.getDepartureairportname()); //		始发地
						map.put("arrAirCode", specialServiceList.getArrivalairportname());//		目的地
						map.put("depDate", specialServiceList.getDeparturedate()+" "+specialServiceList.getDeparturetime());//	起飞日期始发地
						map.put("arriveDate", specialServiceList.getArrivaldate()+" "+specialServiceList.getArrivaltime());//	到达时间目的地
						map.put("clazz", airTransportInfo.getSEAT_CLASS());//	舱位
						map.put("depStartTime", specialServiceList.getDeparturetime());
						map.put("arrivalTime", specialServiceList.getArrivaltime());
						map.put("start_airport", AirportManager.getInstance(context).getAirportName(specialServiceList.getDepartureairportname())+ " "+specialServiceList.getDepartureterminal());
						map.put("arrive_airport", AirportManager.getInstance(context).getAirportName(specialServiceList.getArrivalairportname())+ " "+specialServiceList.getArrivalterminal());
					}
					map.put("mobile_type", "Android");
					// SDK_INT is the platform API level, sent as a decimal string.
					map.put("mobile_sys_ver", Build.VERSION.SDK_INT + "");
					map.put("accept_way", "1");
					map.put("requestFrom", "CAAPP");
					map.put("serviceType","15");
					// Anonymous users send an empty user_id.
					map.put("user_id", UserManager.getInstance().getCurrentUser() == null ? "" : UserManager.getInstance().getCurrentUser().getUserId()+"");
					Intent intent = new Intent(this, AirTransportSelectActivity.class);
					// HashMap implements Serializable, so the cast holds and the whole map travels
					// as one extra.
					intent.putExtra("flight_map", (Serializable) map);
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
		// Tracing starts before super.onCreate so the creation time, including the init hooks run
		// by the base class, is measured.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each key press is reported to the tracing agent before normal handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Begin and end hooks wrap super.onRestart so its duration is recorded.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// Begin and end hooks wrap super.onResume so its duration is recorded.
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// The start is reported before super.onStart, and the end hook runs after it.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// The stop is reported to the state monitor before the normal stop handling.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();

	}
}
