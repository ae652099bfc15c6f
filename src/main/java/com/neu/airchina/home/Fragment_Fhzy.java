/*
 * Drives the member home tab. It shows either a login prompt or the member's card header, plus a
 * card page with shortcut buttons, a banner carousel and a mileage row. On resume, when this
 * fragment is the home pager's current page, it reads the current user, redraws the header and
 * fetches banners once. For logged-in users it also asks a remote parameter whether to show level
 * data, and a yes answer triggers the mileage summary query. Each remote request runs on a new
 * thread, and its listener stores results in bannerList or mileageInfo and posts a message so the
 * shared handler does the view work. Tapping the header asks for the card password and opens the
 * companion card screen when the server accepts it.
 */
package com.neu.airchina.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.PasswordDialog;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ViewUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.membercenter.AccountHandActivity;
import com.neu.airchina.membercenter.MoreFHZYActivity;
import com.neu.airchina.membercenter.ZhiYinCardNewActivity;
import com.neu.airchina.membercenter.equity.UserEquityLevelActivity;
import com.neu.airchina.memberservice.AreaActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.airchina.memberservice.cardinfo.CompanionCardActivity;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.ZYLiftTimeCardActivity;
import com.neu.airchina.mileage.MileageAccountDetailActivity;
import com.neu.airchina.mileage.MileageBoardActivity;
import com.neu.airchina.mileagebook.MileageExchangeActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.autoviewpager.AutoBanner;
import com.neu.airchina.ui.autoviewpager.BannerClickListener;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 凤凰知音
 */
@NBSInstrumented
public class Fragment_Fhzy extends Fragment implements View.OnClickListener, BannerClickListener {

	/**
	 * Handler code for a wrong card password: the progress dialog is dismissed and the password
	 * prompt is shown again.
	 */
	private static final int MSG_LOGIN_CHECK = 100;      // 登录确认密码

	/**
	 * Trace unit used by the performance-instrumentation hooks that wrap the lifecycle methods
	 * below.
	 */
	public NBSTraceUnit traceUnit;

	/**
	 * Carousel fed by showBanners; its click callback is onBannerClick, which indexes into
	 * bannerList by position.
	 */
	private AutoBanner bannerView;

	/**
	 * Posted by bannerListener only when the decoded banner list is non-empty.
	 */
	protected final int MSG_BANNER_READY = 98;			 // banner信息成功
	/**
	 * Account icon on the card page; onResume switches it to a badged drawable while
	 * AppConstants.hasUncheckedCard is set.
	 */
	private ImageView accountImage;

	/**
	 * Posted after mileageListener stores mileageInfo, so showMileage can read it.
	 */
	private final int MSG_MILEAGE_READY = 101;          // 里程信息成功
	/**
	 * Posted on a non-success mileage reply, but the handler has no case for it, so nothing
	 * changes on screen.
	 */
	private final int MSG_MILEAGE_FAILED = 102;         // 里程信息获取失败

	/**
	 * Rows decoded from the banner reply; a non-empty list also stops loadBanners from querying
	 * again.
	 */
	private List<Map<String, Object>> bannerList;
	/**
	 * Host activity captured in onAttach, used for dialogs, analytics events and inflation.
	 */
	private Context context;
	/**
	 * Index of the page-indicator dot that is currently enabled, updated in onPageSelected.
	 */
	private int currentPage = 0;
	/**
	 * Cached current user, refreshed on each qualifying resume; null means logged out, and most
	 * buttons then route to login.
	 */
	private UserInfo userInfo;
	/**
	 * Header container whose single child is a level-specific card layout; its tag stores the
	 * level tag of that child.
	 */
	private FrameLayout headLayout;
	private RelativeLayout mileageRow;
	private LinearLayout noLoginLayout;
	/**
	 * Cached references into the current header layout, filled by bindCardViews.
	 */
	private CardViewHolder cardViews;
	/**
	 * True until the first mileage display, so the count-up animation runs only once per fragment
	 * instance.
	 */
	private boolean firstMileageLoad = true;
	/**
	 * Generic error code; msg.obj may hold the text to show, otherwise a server-busy message is
	 * used.
	 */
	protected final int MSG_ERROR = 1;
	/**
	 * Carries the comma-joined card fields built in verifyCardPassword as msg.obj.
	 */
	protected final int MSG_COMPANION_CARD = 2;
	/**
	 * Sent by bannerListener and levelParamListener on failure; the handler has no case for it, so
	 * it is ignored.
	 */
	protected final int MSG_BANNER_FAILED = 106;        // 图片获取失败

	/**
	 * Sent when the level parameter equals "1": this starts the mileage query and makes the
	 * mileage row clickable.
	 */
	private final int MSG_SHOW_LEVEL = 107;            // 显示级别
	private final int MSG_HIDE_LEVEL = 108;            // 隐藏级别

	/**
	 * Current and next expiring mileage, plus the total, filled from mileageInfo by showMileage.
	 */
	private TextView currExpireText;
	private TextView nextExpireText;
	private TextView mileageText;

	/**
	 * Mileage summary decoded from the reply's resp object; it is null until the first success,
	 * and the mileage row ignores taps while it is null.
	 */
	private Map<String, Object> mileageInfo;
	/**
	 * Entry to the equity screen, shown only when a user is logged in.
	 */
	private View equityView;

	/**
	 * Lifecycle overrides wrap the super call between instrumentation begin and end hooks so the
	 * performance agent can time each phase.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.neu.airchina.home.Fragment_Fhzy");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.neu.airchina.home.Fragment_Fhzy");
	}

	/**
	 * Stores the activity as the context used throughout; the view callbacks rely on this running
	 * before onViewCreated.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	/**
	 * Inflates without a parent, so the root's layout params come from the fragment container
	 * rather than from the XML root.
	 */
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.neu.airchina.home.Fragment_Fhzy");
		View rootView = inflater.inflate(R.layout.fragment_fhzy_neu, null);
		NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.neu.airchina.home.Fragment_Fhzy");
		return rootView;
	}

	/**
	 * Binding must precede setHeadClickListener, which dereferences headLayout.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		setHeadClickListener();
	}

	/**
	 * Queries banners at most once: a non-empty list from an earlier success returns early, while
	 * an empty or failed result allows a retry on the next resume.
	 */
	private void loadBanners() {
		if (bannerList != null && bannerList.size() > 0) {
			return;
		}
		final Map<String, Object> params = new HashMap<String, Object>();
		// The request is issued off the UI thread; bannerListener stores the result and posts
		// MSG_BANNER_READY.
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACPhoenix", "queryBanner", bannerListener, "zh_CN", params);
			}
		}).start();
	}


	/**
	 * Builds one image URL per banner in list order, so a carousel position maps straight back to
	 * bannerList in onBannerClick.
	 */
	private void showBanners() {
		List<String> imgesUrl = new ArrayList<>();
		for (int i = 0; i < bannerList.size(); i++) {
			Map<String, Object> banner = bannerList.get(i);
			// A missing BANNER_URL becomes an empty string instead of being skipped, which keeps
			// the positions aligned with bannerList.
			if (null == banner.get("BANNER_URL")) {
				imgesUrl.add("");
			} else {
				Object bannerUrl = banner.get("BANNER_URL");
				imgesUrl.add(bannerUrl.toString());
			}
		}
		bannerView.setImages(imgesUrl).setClickListener(this).start();
	}

	/**
	 * Starts page analytics and reloads user, banners and level data, but only when the home pager
	 * exists and its current fragment is this type.
	 */
	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.neu.airchina.home.Fragment_Fhzy");
		super.onResume();
		// Without the home pager adapter nothing is refreshed; the instrumentation end hook still
		// has to run before returning.
		if (HomeActivity.pagerAdapter == null) {
			NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.home.Fragment_Fhzy");
			return;
		}
		try {
			// Page analytics start only when visible; setUserVisibleHint and onPause send the
			// matching end calls.
			if (getUserVisibleHint()) {
				StatService.onPageStart(getActivity(), "凤凰知音首页");
				TCAgent.onPageStart(getActivity(), "04");
				if (AppConstants.hasUncheckedCard) {
					accountImage.setImageResource(R.drawable.icon_account_hand_new);
				} else {
					accountImage.setImageResource(R.drawable.icon_account_hand);
				}
			}

			// Fragments kept alive by the pager may be resumed while off screen; the check on the
			// pager's current fragment limits user, banner and level loading to when this tab is
			// shown.
			Fragment currentFragment = HomeActivity.pagerAdapter.getCurrentFragment();
			if (null != currentFragment && currentFragment instanceof Fragment_Fhzy) {
				userInfo = UserManager.getInstance().getUserInfo();
				applyUserInfo(userInfo);        //加载用户信息
				loadBanners();                  //加载banner信息
				// The level query runs only for logged-in users, because its result can lead to
				// the mileage query.
				if (null != userInfo) {
					queryLevelParam();//显示级别信息查询
				}
			}

			// One-shot flag set elsewhere: it is cleared before opening the password prompt so a
			// later resume does not prompt again.
			if (AppConfig.pendingCardVerify) {
				AppConfig.pendingCardVerify = false;
				onHeadClick();
			}
		} catch (Exception e) {
		}
		// Any exception above is swallowed so that this end hook always runs.
		NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.home.Fragment_Fhzy");
	}

	/**
	 * Ends page analytics when the pager hides this page while it is still resumed; a hide before
	 * resume is skipped because no start was recorded.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser && isResumed()) {
			StatService.onPageEnd(getActivity(), "凤凰知音首页");
			TCAgent.onPageEnd(getActivity(), "04");
		}
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
		super.onPause();
		// Mirrors the visibility check in onResume so each page start gets exactly one end.
		if (getUserVisibleHint()) {
			StatService.onPageEnd(getActivity(), "凤凰知音首页");
			TCAgent.onPageEnd(getActivity(), "04");
		}
	}

	/**
	 * The header is only visible when logged in (see applyUserInfo), so taps here always come from
	 * a member.
	 */
	private void setHeadClickListener() {
		headLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				EventTracker.onEvent(context, "0402"); // 头部
				onHeadClick();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * Shows the password prompt; the entered password is checked remotely in verifyCardPassword.
	 */
	private void onHeadClick() {
		// The callback hides the keyboard and logs the event before verifying; the handler's
		// MSG_LOGIN_CHECK case repeats this same flow after a wrong password.
		PasswordDialog.show(context, new PasswordDialog.PasswordCallback() {
            @Override
            public void onPasswordEntered(String password) {
                KeyboardUtils.hideKeyboard(getActivity());
                EventTracker.onEvent(context, "040203"); // 输入密码
                verifyCardPassword(password);
            }
        });
	}

	/**
	 * 查询知音卡信息
	 *
	 * @param password 知音卡密码
	 */
	private void verifyCardPassword(String password) {
		// Does nothing when no user is logged in, so no progress dialog is left open.
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo != null) {
			params.put("ziYinCardNO", userInfo.getZiYinNo());
			params.put("loginType", "NUMBER");
			params.put("password", password);

			// The non-cancelable progress dialog is dismissed by the handler's MSG_LOGIN_CHECK,
			// MSG_COMPANION_CARD or MSG_ERROR cases.
			DialogUtils.showProgress(context,
					getString(R.string.waiting_validation), false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Listener callbacks only post handler messages, so every UI change happens on
					// the handler's thread.
					WlRequestHelper.request("ACMemberInfo", "qryZiYinCard",
							new WLResponseListener() {
								@Override
								public void onSuccess(WLResponse wlResponse) {
									JSONObject resp = wlResponse.getResponseJSON();
									try {
										// An HTTP-level status other than "200" reports a generic
										// error; a business code other than success is treated as
										// a wrong password.
										if ("200".equals(resp.optString("statusCode"))) {
											JSONObject cardInfo = wlResponse.getResponseJSON()
													.optJSONObject("resp");
											String code = cardInfo.optString("code");
											if (AppConstants.SUCCESS_CODE.equals(code)) {
												String lastName = cardInfo.optString("lastName");
												String firstName = cardInfo.optString("firstName");
												String ziYinCardNo = cardInfo.optString("ziYinCardNO");

												String validDate = cardInfo.optString("validDate");
												String startDate = cardInfo.optString("startDate");
												// Unlike the optString calls, getString throws
												// JSONException when AirCompanyCode is missing,
												// which sends MSG_ERROR.
												String airCompanyCode = cardInfo.getString("AirCompanyCode");
												// Joins six fields with commas in a fixed order
												// (last name, first name, card number, valid date,
												// start date, company code); the companion card
												// screen receives this string as its "info" extra.
												// For example, last name A, first name B, card 123,
												// empty dates and company X give "A,B,123,,,X".
												String info = lastName + ","
														+ firstName + "," + ziYinCardNo
														+ "," + validDate + "," + startDate + "," + airCompanyCode;
												handler.obtainMessage(MSG_COMPANION_CARD, info).sendToTarget();
											} else {// 密码有误
												handler.sendEmptyMessage(MSG_LOGIN_CHECK);
											}
										} else {
											handler.sendEmptyMessage(MSG_ERROR);
										}
									} catch (JSONException e) {
										handler.sendEmptyMessage(MSG_ERROR);
									}
								}

								@Override
								public void onFailure(WLFailResponse wlfailResponse) {
									// Passes the network error text as msg.obj so MSG_ERROR shows
									// it instead of the server-busy default.
									handler.obtainMessage(MSG_ERROR,
											getString(R.string.tip_error_network))
											.sendToTarget();
								}
							}, "zh_CN", params);
				}
			}).start();
		}
	}

	/**
	 * Simple pager adapter over a fixed list of prebuilt views; here it backs the card page pager,
	 * not the banner carousel.
	 */
	class BannerPagerAdapter extends PagerAdapter {
		private List<View> pages = new ArrayList<View>();

		public BannerPagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		/**
		 * instantiateItem returns the page view itself as the key object, so an identity check is
		 * enough.
		 */
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * The view is added to the container and not recreated, so each page view must not already
		 * have another parent.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = pages.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * 绑定控件
	 */
	private void bindViews(View root) {
		// These views must be bound before applyUserInfo and the click handlers use them.
		headLayout = (FrameLayout) root.findViewById(R.id.rl_head_row);
		mileageRow = (RelativeLayout) root.findViewById(R.id.rl_mileage_row);
		noLoginLayout = (LinearLayout) root.findViewById(R.id.ll_no_login_row);
		currExpireText = (TextView) root.findViewById(R.id.tv_left_02);
		nextExpireText = (TextView) root.findViewById(R.id.tv_right_02);
		mileageText = (TextView) root.findViewById(R.id.tv_mileage_num);
		bannerView = (AutoBanner) root.findViewById(R.id.area_viewpager);

		// Binds the card views inside the initial header layout using tag "0", which binds neither
		// the star row nor the level text.
		bindCardViews(root, true, "0");

		// The top margin is derived from the status bar height, and an extra height is added on
		// API 19 and later.
		View llView = root.findViewById(R.id.ll_view);
		int statusHeight = DeviceUtil.getStatusBarHeight(context);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			statusHeight = statusHeight + DeviceUtil.getStatusBarHeight(context);
		}
		ViewUtils.setMargins(llView, 0, statusHeight, 0, 0);

		// Hidden until applyUserInfo sees a logged-in user.
		equityView = root.findViewById(R.id.tv_fhzy_show_equity); // 显示权益按钮
		equityView.setOnClickListener(this);
		root.findViewById(R.id.btn_login).setOnClickListener(this);
		root.findViewById(R.id.tv_query_detail).setOnClickListener(this);
		mileageRow.setOnClickListener(this);
		// Must run before any onResume, because it assigns accountImage.
		initCardPager(root);
	}

	/**
	 * 初始化卡片Pager
	 */
	private void initCardPager(View root) {
		// Builds the card pager from a single inflated page, with one indicator dot per page.
		ViewPager pager = (ViewPager) root.findViewById(R.id.view_pager);
		final LinearLayout pointGroup = (LinearLayout) root.findViewById(R.id.ll_point_group);
		List<View> pages = new ArrayList<View>();
		View view = View.inflate(context, R.layout.layout_fhzy, null);
		pages.add(view);
		// One dot per page; only the first starts enabled, matching currentPage = 0 and
		// setCurrentItem(0).
		for (int i = 0; i < pages.size(); i++) {
			ImageView point = new ImageView(context);
			point.setBackgroundResource(R.drawable.drawable_point);
			if (i != 0) {
				point.setEnabled(false);
			}
			pointGroup.addView(point);
		}

		accountImage = (ImageView) view.findViewById(R.id.iv_account);
		view.findViewById(R.id.ll_btn1).setOnClickListener(this);
		view.findViewById(R.id.ll_btn2).setOnClickListener(this);
		view.findViewById(R.id.ll_btn3).setOnClickListener(this);
		view.findViewById(R.id.ll_btn4).setOnClickListener(this);
		view.findViewById(R.id.ll_btn5).setOnClickListener(this);
		view.findViewById(R.id.ll_btn6).setOnClickListener(this);
		view.findViewById(R.id.ll_btn7).setOnClickListener(this);
		view.findViewById(R.id.ll_more).setOnClickListener(this);

		// For English the account label's margins are reset to zero.
		if ("en".equals(TravelUtils.LanguageUtil.getLanguage())) {
			View hand = view.findViewById(R.id.tv_account_hand);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 0);
			hand.setLayoutParams(layoutParams);
		}

		PagerAdapter adapter = new BannerPagerAdapter(pages);
		pager.setAdapter(adapter);
		// Only page selection matters: the old dot is disabled and the new one enabled, with
		// currentPage remembering which dot to disable next.
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
				pointGroup.getChildAt(currentPage).setEnabled(false);
				pointGroup.getChildAt(arg0).setEnabled(true);
				currentPage = arg0;
				NBSActionInstrumentation.onPageSelectedExit();
			}
		});
		pager.setCurrentItem(0);
	}

	/**
	 * Created at field initialization, so it binds to the looper of the thread that constructs the
	 * fragment; the background request listeners post here so that every view change happens on
	 * that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent2;
			// MSG_BANNER_FAILED and MSG_MILEAGE_FAILED reach the default case and have no visible
			// effect.
			switch (msg.what) {
			case MSG_BANNER_READY:
				showBanners();
				break;

			// Relies on mileageListener having set mileageInfo before posting this message.
			case MSG_MILEAGE_READY:
				showMileage();
				break;

			// The mileage summary is fetched only after the level parameter allows it, and the row
			// becomes tappable at the same time.
			case MSG_SHOW_LEVEL:
				queryMileageSummary();
				mileageRow.setClickable(true);
				break;
			case MSG_HIDE_LEVEL:
				mileageRow.setClickable(false);
				break;
			// Wrong password: the progress dialog is dismissed and the same prompt reopens, so the
			// user can retry indefinitely.
			case MSG_LOGIN_CHECK:
				DialogUtils.dismissProgress();
				PasswordDialog.show(context, new PasswordDialog.PasswordCallback() {
					@Override
					public void onPasswordEntered(String password) {
						KeyboardUtils.hideKeyboard(getActivity());
						EventTracker.onEvent(context, "040203"); // 输入密码
						verifyCardPassword(password);
					}
				});
				break;
			// msg.obj is the comma-joined card string from verifyCardPassword; the dialog is
			// dismissed after the activity starts.
			case MSG_COMPANION_CARD:
				EventTracker.onEvent(context, "0402A"); // 伴侣卡
				intent2 = new Intent(context, CompanionCardActivity.class);
				intent2.putExtra("info", (String) msg.obj);
				startActivity(intent2);
				DialogUtils.dismissProgress();
				break;

			case MSG_ERROR:
				DialogUtils.dismissProgress();
				// A null or empty obj (for example the empty messages from verifyCardPassword)
				// falls back to the server-busy text.
				String string = (String) msg.obj;
				if (TextUtils.isEmpty(string)) {
					string = getString(R.string.tip_error_server_busy);
				}
				ToastUtil.show(context, string);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Decodes the banner JSON array into bannerList; only a non-empty list triggers display, while
	 * a non-200 status or a non-success code leaves the list unchanged and posts nothing.
	 */
	private WLResponseListener bannerListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject jsonObject = wlResponse.getResponseJSON();
			// optInt returns 0 for a missing status, so a malformed reply is ignored instead of
			// throwing.
			int statusCode = jsonObject.optInt("statusCode");
			if (statusCode == 200) {
				JSONObject resp = jsonObject.optJSONObject("resp");
				String respCode = resp.optString("code");
				if (AppConstants.SUCCESS_CODE.equals(respCode)) {
					String banner = resp.optString("banner");
					bannerList = JsonUtils.jsonToList(banner);
					// The list is assigned before the size check, so an empty result is kept and
					// loadBanners will query again next time.
					if (bannerList.size() > 0) {
						handler.sendEmptyMessage(MSG_BANNER_READY);
					}
				} // end if code
			} // end if statusCode
		} // end onSuccess

		// The failure message is ignored by the handler, so the carousel keeps whatever it showed
		// before.
		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			handler.sendEmptyMessage(MSG_BANNER_FAILED);
		}
	};

	/**
	 * 用户信息设置
	 * 
	 * @param userInfo
	 */
	private void applyUserInfo(UserInfo userInfo) {

		// Logged out: only the login row is shown, and the header, mileage row and equity entry
		// are hidden.
		if (null == userInfo) {

			noLoginLayout.setVisibility(View.VISIBLE);
			headLayout.setVisibility(View.GONE);
			mileageRow.setVisibility(View.GONE);
			equityView.setVisibility(View.GONE);
		} else {
			equityView.setVisibility(View.VISIBLE);
			noLoginLayout.setVisibility(View.GONE);
			headLayout.setVisibility(View.VISIBLE);
			mileageRow.setVisibility(View.VISIBLE);
			// The tag stored on the header records which level layout is inflated;
			// UserManager.getLevelTag maps the tier name and lifetime platinum level to the same
			// tag values used by levelLayoutFor.
			String oldTag = (String) headLayout.getTag();
			String currentTag = UserManager.getLevelTag(
					userInfo.getPrimaryTierName(),
					userInfo.getLifetimePlatinumLevel());

			// Lifetime platinum level parsed as the star count used for tag "3".
			int curStarNum = StringUtils.parseInt(userInfo.getLifetimePlatinumLevel());

			// Same level as before: the existing layout is kept and only missing view references
			// are bound; a level change replaces the child layout and forces a full rebind.
			if (oldTag.equals(currentTag)) {
				bindCardViews(headLayout, false, currentTag);
			} else {
				headLayout.removeAllViews();
				int layoutId = levelLayoutFor(currentTag);
				View levelLayout = getLayoutInflater().inflate(layoutId, null);

				headLayout.addView(levelLayout);
				bindCardViews(headLayout, true, currentTag);
				// The tag is stored only after the swap, so the next call can compare against it.
				headLayout.setTag(currentTag);
			}

			// 卓越白金卡星级
			if ("3".equals(currentTag)) {
				// Tag "3" layouts carry a level description and a star row sized to the parsed
				// level; updateStarCount keeps cnt + 1 stars.
				cardViews.levelText.setText(userInfo.getLifetimePlatinumLevelDesc());
				updateStarCount(curStarNum);
			}

			//白金等级
			if ("2".equals(currentTag)) {
				// Tag "2" layouts have the level description but no star row.
				cardViews.levelText.setText(userInfo.getLifetimePlatinumLevelDesc());
			}

			cardViews.nameText.setText(UserManager.getDisplayName(userInfo));
			cardViews.levelImage.setImageResource(UserManager.getLevelIcon(
					TravelUtils.LanguageUtil.getLocaleLanguage(), userInfo.getPrimaryTierName(),
					userInfo.getLifetimePlatinumLevel()));
			// The head URL from the user is a path appended to the image host; without one, the
			// default avatar is shown.
			if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadUrl())) {
				String picUrl = "https://m.airline.example:9062"+ userInfo.getHeadUrl();
				ImageLoader2.loadImage(picUrl, cardViews.headImage,
						R.drawable.personphone_basic);
			} else {
				cardViews.headImage.setImageResource(R.drawable.personphone_basic);
			}
			// The card number is shown through the shared formatter, not as raw text.
			cardViews.cardIdText.setText(AddressFormatter.formatCardNumber(userInfo
					.getZiYinNo()));
		}
	}

	/**
	 * Maps a level tag to a header layout: "3" and "2" get the two lifetime variants, and every
	 * other tag, including null, gets the normal card.
	 */
	private int levelLayoutFor(String levelTier) {
		if ("3".equals(levelTier)) {
			return R.layout.card_level_fhzy_zhuoyue_lifetime;
		} else if ("2".equals(levelTier)) {
			return R.layout.card_level_fhzy_lifetime;
		} else {
			return R.layout.card_level_fhzy_normal;
		}
	}

	/**
	 * Shows the mileage total and the two expiry figures from mileageInfo; each key must be
	 * present, because toString is called on every value.
	 */
	private void showMileage() {
		final int mileage = Integer.parseInt(mileageInfo.get("mileage").toString());
		// On the first display only, the total counts up from 0 to its value over 800 ms, for
		// example 0 to 12000; later calls set the text directly.
		if (firstMileageLoad) {
			ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mileage);
			valueAnimator.setDuration(800);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mileageText.setText(animation.getAnimatedValue().toString());
				}
			});
			valueAnimator.start();
			// Flips to false so later refreshes skip the animation.
			firstMileageLoad = !firstMileageLoad;
		}
		// Set right away as well; while the first animation runs, its updates overwrite this until
		// it ends on the same final value.
		mileageText.setText(mileageInfo.get("mileage").toString());
		currExpireText.setText(mileageInfo.get("CurrExpireMileage").toString());
		nextExpireText.setText(mileageInfo.get("NextExpireMileage").toString());
	}

	/**
	 * Opens the tapped banner's page in the area web view; position indexes bannerList in the same
	 * order showBanners used.
	 */
	@Override
	public void onBannerClick(int position) {
		Map<String, Object> banner = bannerList.get(position);
		EventTracker.onEvent(context, "0401", StringUtil.safeString(banner.get("ID"))); // banner
		Intent intent = new Intent(getActivity(), AreaWebViewActivity.class);
		intent.putExtra("type", "areaActivity");
		String locationInfo = PreferenceUtils.getString(context,
				"longitude_latitude", "");
		String locationCity = PreferenceUtils.getString(context,
				"location_city_code", "");
		// Card number and user id are empty strings when logged out, so the query keys are always
		// present.
		String cardNo = UserManager.getInstance().getUserInfo() == null ? ""
				: UserManager.getInstance().getUserInfo().getZiYinNo();
		String userid = UserManager.getInstance().getUserInfo() == null ? ""
				: UserManager.getInstance().getUserInfo().getUserId();
		// The stored preference is "longitude,latitude"; for example "116.4,39.9" gives
		// longitude=116.4&latitude=39.9, while an empty preference splits into one element and
		// takes the else branch.
		String[] locationArr = locationInfo.split(",");
		if (locationArr.length > 1 && !"".equals(locationArr[0]) && !"".equals(locationArr[1])) {
			intent.putExtra("url", banner.get("URL") + "?activityId="
					+ (banner.get("LINK_ID") == null ? "" : banner.get("LINK_ID").toString())
					+ "&longitude=" + locationArr[0] + "&latitude="
					+ locationArr[1] + "&city=" + locationCity
					+ "&cardNo=" + cardNo + "&userId=" + userid);
		} else {
			// Without a usable location, the longitude and latitude parameters are sent empty but
			// still present.
			intent.putExtra("url", banner.get("URL") + "?activityId="
					+ (banner.get("LINK_ID") == null ? "" : banner.get("LINK_ID").toString())
					+ "&longitude=&latitude=&city=" + locationCity
					+ "&cardNo=" + cardNo + "&userId=" + userid);
		}
		// Analytics page name passed to the web view screen.
		intent.putExtra("tdPageName", "0400+");
		startActivity(intent);
	}
	
	/**
	 * Dispatches every registered click; most entries require a logged-in user and otherwise route
	 * to login.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		// Does nothing until the mileage summary has loaded; tag "0" opens the regular card
		// screen, and any other tag opens the lifetime card screen with the same map.
		case R.id.rl_mileage_row: // 获取里程
			EventTracker.onEvent(context, "0403"); // 知音卡
			if (null != userInfo) {
				if (null != mileageInfo) {
					String levelTier = UserManager.getLevelTag(
							userInfo.getPrimaryTierName(),
							userInfo.getLifetimePlatinumLevel());
					if ("0".equals(levelTier)) { // 卡级权益
						ZhiYinCardNewActivity.start3(context, mileageInfo);
					} else {
						intent = new Intent(getActivity(), ZYLiftTimeCardActivity.class);
						intent.putExtra("mileageInfoMap", (Serializable) mileageInfo);
						startActivity(intent);
					}
				}
			} else {
				goToLogin();
			}
			break;
		case R.id.btn_login: // 登录选择
			goToLogin();
			break;

		case R.id.ll_more: // 更多
			EventTracker.onEvent(context, "0411"); // 便捷服务 更多-全部
			if (null != userInfo) {
				intent = new Intent(getActivity(), MoreFHZYActivity.class);
				startActivity(intent);
			} else {
				goToLogin();
			}
			break;

		case R.id.ll_btn1:
			EventTracker.onEvent(context, "0404"); // 积分兑换
			if (null != userInfo) {
				startActivity(new Intent(getActivity(),
						MileageExchangeActivity.class));
			} else {
				goToLogin();
			}
			break;
		case R.id.ll_btn2:
			EventTracker.onEvent(context, "0405");// 赢取飞行里程
			if (null != userInfo) {
				startActivity(new Intent(getActivity(),
						MileageBoardActivity.class));
			} else {
				goToLogin();
			}
			break;
		case R.id.ll_btn3:
			//账户知会
			EventTracker.onEvent(context, "0412"); // 账户知会
			if (null != userInfo) {
				startActivity(new Intent(getActivity(),
						AccountHandActivity.class));
			} else {
				goToLogin();
			}
			break;
		case R.id.ll_btn4: // 服务专区 跳转内嵌页

			EventTracker.onEvent(context, "0408"); // 服务专区
			if (null != userInfo) {
				startActivity(new Intent(getActivity(),
						AreaActivity.class));
			} else {
				goToLogin();
			}

			break;
		case R.id.ll_btn5: //商务权益 跳转内嵌页
			EventTracker.onEvent(context, "0413");// 商务权益
			if (null != userInfo) {
				intent = new Intent(getActivity(), AreaWebViewActivity.class);
				intent.putExtra("type", "equityActivity");
				intent.putExtra("url",
						"https://m.airline.example/portal/assets/html/activity_area/business_equity.jsp");
				intent.putExtra("tdPageName", "0408");
				startActivity(intent);
			} else {
				goToLogin();
			}

			break;
		case R.id.ll_btn6: //商务名片 跳转内嵌页
            EventTracker.onEvent(context, "0414");// 商务名片
			if (null != userInfo) {
				intent = new Intent(getActivity(), AreaWebViewActivity.class);
				intent.putExtra("url",
						"https://m.airline.example/portal/assets/html/activity_area/business_cards.jsp");
				intent.putExtra("tdPageName", "0408");
				intent.putExtra("pageName",
						getString(R.string.string_name_card));
				startActivity(intent);
			} else {
				goToLogin();
			}
			break;
		case R.id.ll_btn7:
			//知音出行 跳转WebView
			EventTracker.onEvent(context, "0411");
			// Works without login; the member card number is appended to the path only when a user
			// is logged in.
			String url = null != userInfo
					? "https://m.airline.example/portal/c/zycx/" + userInfo.getZiYinNo()
					: "https://m.airline.example/portal/c/zycx/";
			WebViewActivity.launch(context, url, getString(R.string.string_zhiyin_go),"知音出行");
			break;

		// Also opens while logged out, in which case no level extra is passed.
		case R.id.tv_fhzy_show_equity: // 显示权益
			intent = new Intent(getActivity(), UserEquityLevelActivity.class);
			if (null != userInfo) {
				intent.putExtra("level", userInfo.getPrimaryTierName());
			}
			startActivity(intent);
			break;

		// Opens the mileage account detail screen without a login check.
		case R.id.tv_query_detail:
			MileageAccountDetailActivity.start(getActivity(), 4);
			break;

		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * The source page is recorded globally before the login screen opens.
	 */
	private void goToLogin() {
		AppConstants.loginSourcePage = "凤凰知音";
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Interprets the remote parameter: value "1" shows level data, and anything else, a
	 * non-success code or a parse error hides it; a non-200 status posts nothing.
	 */
	private WLResponseListener levelParamListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject jsonObject = response.getResponseJSON();
			try {
				// Unlike bannerListener, getInt and getJSONObject throw on missing keys, which the
				// catch below turns into MSG_HIDE_LEVEL.
				int statusCode = jsonObject.getInt("statusCode");
				if (statusCode == 200) {
					JSONObject respObj = jsonObject.getJSONObject("resp");
					String code = respObj.getString("code");
					if (AppConstants.SUCCESS_CODE.equals(code)) {
						String paramValue = respObj.getString("value");
						if ("1".equals(paramValue)) {
							handler.sendEmptyMessage(MSG_SHOW_LEVEL);
						} else {
							handler.sendEmptyMessage(MSG_HIDE_LEVEL);
						}
					} else {
						handler.sendEmptyMessage(MSG_HIDE_LEVEL);
					}
				}
			} catch (Exception e) {
				Logger.error(e.getMessage());
				handler.sendEmptyMessage(MSG_HIDE_LEVEL);
			}
		}

		// The failure reuses the banner-failure code, which the handler ignores, so the mileage
		// row's clickability stays unchanged.
		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			handler.sendEmptyMessage(MSG_BANNER_FAILED);
		}
	};

	/**
	 * 显示级别信息查询
	 */
	private void queryLevelParam() {
		// Requests the parameter whose key id is "3"; levelParamListener decides from its value
		// whether to show level data.
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		params.put("keyId", "3");
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACCommon", "getParamValue", levelParamListener, "zh_CN", params);
			}
		}).start();
	}

	/**
	 * Stores the whole resp object as mileageInfo and posts MSG_MILEAGE_READY; the code check,
	 * getInt and getString failures all post MSG_MILEAGE_FAILED, which the handler ignores.
	 */
	private WLResponseListener mileageListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse wlResponse) {
			JSONObject jsonObject = wlResponse.getResponseJSON();
			try {
				int statusCode = jsonObject.getInt("statusCode");
				if (statusCode == 200) {
					JSONObject resp = jsonObject.getJSONObject("resp");
					String respCode = resp.getString("code");
					// Calling equals on respCode avoids a null risk here, because getString either
					// returns a value or throws.
					if (respCode.equals(AppConstants.SUCCESS_CODE)) {
						String jsonStr = NBSJSONObjectInstrumentation.toString(resp);
						// mileageInfo is written before the message is posted, so showMileage and
						// the mileage row click see the new map.
						mileageInfo = JsonUtils.jsonToMap(jsonStr);
						handler.sendEmptyMessage(MSG_MILEAGE_READY);
					} else {
						handler.sendEmptyMessage(MSG_MILEAGE_FAILED);
					}
				}
			} catch (Exception e) {
				handler.sendEmptyMessage(MSG_MILEAGE_FAILED);
			}
		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
		}
	};


	/**
	 * 里程信息获取查询
	 */
	private void queryMileageSummary() {
		// The user may not be cached yet when MSG_SHOW_LEVEL arrives, so UserManager is checked
		// again before giving up.
		if (null == userInfo) {
			userInfo = UserManager.getInstance().getUserInfo();
		}
		if (null == userInfo) {
			return;
		}
		final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
		// Null member or user ids are sent as empty strings, so both keys are always present.
		params.put("MemberId", userInfo.getmId() != null ? userInfo.getmId() : "");
		params.put("UserId", userInfo.getUserId() != null ? userInfo.getUserId() : "");
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACAccount",
						"qryMileageSummary", mileageListener, "zh_CN", params);
			}
		}).start();
	}



	/**
	 * Fills cardViews from root. With rebind true, the four common views are always looked up
	 * again; with rebind false, only the null ones are. The star row and level text are looked up
	 * only for tags "3" and "2", so other tags leave their earlier references in place.
	 */
	private void bindCardViews(View root, boolean rebind, String curTag) {
		// The holder is created once and reused across header layout swaps.
		if (null == cardViews) {
			cardViews = new CardViewHolder();
		}

		if (rebind) {
			cardViews.headImage = (ImageView) root.findViewById(R.id.iv_head);
			cardViews.cardIdText = (TextView) root.findViewById(R.id.tv_cardId);
			cardViews.levelImage = (ImageView) root.findViewById(R.id.iv_card_level);
			cardViews.nameText = (MarqueeTextView) root.findViewById(R.id.tv_name);
			// Only the tag "3" layout has the star row; tag "2" needs just the level text.
			if ("3".equals(curTag)) {
				cardViews.starLayout = (LinearLayout) root.findViewById(R.id.ll_fhzy_zhuoyue_baijinka);
				cardViews.levelText = (MarqueeTextView) root.findViewById(R.id.tv_fhzy_card_life_time_level);
			}

			if ("2".equals(curTag)) {
				cardViews.levelText = (MarqueeTextView) root.findViewById(R.id.tv_fhzy_card_life_time_level);
			}

		} else {
			// Partial rebinding keeps existing references and fills only missing ones, for when
			// the layout stayed the same.
			if (null == cardViews.headImage || null == cardViews.levelImage
					|| null == cardViews.nameText || null == cardViews.cardIdText) {
				cardViews.headImage = (ImageView) root.findViewById(R.id.iv_head);
				cardViews.cardIdText = (TextView) root.findViewById(R.id.tv_cardId);
				cardViews.levelImage = (ImageView) root.findViewById(R.id.iv_card_level);
				cardViews.nameText = (MarqueeTextView) root.findViewById(R.id.tv_name);
			}

			if ("3".equals(curTag)) {
				if (null == cardViews.starLayout || null == cardViews.levelText) {
					cardViews.starLayout = (LinearLayout) root.findViewById(R.id.ll_fhzy_zhuoyue_baijinka);
					cardViews.levelText = (MarqueeTextView) root.findViewById(R.id.tv_fhzy_card_life_time_level);
				}
			}

			if ("2".equals(curTag)) {
				if (null == cardViews.levelText) {
					cardViews.levelText = (MarqueeTextView) root.findViewById(R.id.tv_fhzy_card_life_time_level);
				}
			}
		}
	}

	/**
	 * Holds references into whichever level layout is currently in the header; after a layout swap
	 * they point into the new child only once bindCardViews rebinds them.
	 */
	class CardViewHolder {
		ImageView headImage;
		MarqueeTextView nameText;
		TextView cardIdText;
		ImageView levelImage;
		LinearLayout starLayout;
		MarqueeTextView levelText;
	}
	/*
	 * 星级显示：保持星星数量为 cnt + 1
	 */
	private void updateStarCount(int cnt) {
		// Adjusts the star row to hold exactly cnt + 1 children; for example a level of 2 with 5
		// stars removes 2, and with 1 star adds 2.
		int starsCount = cardViews.starLayout.getChildCount();

		// The count is compared again in the else branch; equal counts change nothing.
		if (starsCount > (cnt + 1)) {
			removeStarView(cardViews.starLayout, cnt);
		} else if (cardViews.starLayout.getChildCount() < (cnt + 1)) {
			addStarView(cardViews.starLayout, cnt);
		}
	}

	/**
	 * Adds 22 by 18 dp stars at the front, one per call, and recurses until the row holds cnt + 1
	 * children.
	 */
	private void addStarView(LinearLayout starLayout, int cnt) {
		View starView = getLayoutInflater().inflate(R.layout.card_level_start,
				null);

		// The size is converted from dp to pixels for the current screen density.
		starView.setLayoutParams(new LinearLayout.LayoutParams(
				DensityUtils.dp2px(getActivity(), 22), DensityUtils.dp2px(getActivity(),
						18)));
		// Index 0 inserts each new star before the existing ones.
		starLayout.addView(starView, 0);

		// Recursion ends when the count equals cnt + 1; each call adds one child, so for a shorter
		// row this is reached after the missing number of calls.
		if (starLayout.getChildCount() != (cnt + 1)) {
			addStarView(starLayout, cnt);
		}
	}

	/**
	 * Removes stars from the front, one per call, until cnt + 1 remain.
	 */
	private void removeStarView(LinearLayout starLayout, int cnt) {
		// Removing at index 0 mirrors addStarView's insertion point.
		starLayout.removeViewAt(0);
		// Each call removes exactly one child, so a longer row shrinks by one per recursion until
		// the target is met.
		if (starLayout.getChildCount() != (cnt + 1)) {
			removeStarView(starLayout, cnt);
		}
	}
}
