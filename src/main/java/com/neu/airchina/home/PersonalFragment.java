/*
 * Shows the signed-in member's profile header and a short menu list on the personal-center tab,
 * and routes taps to other screens. onViewReady inflates the header into the list. onResume then
 * reads the current user: if someone is signed in, it fills the header and asks WalletApi for
 * wallet data, and if not, it shows "--" placeholders. The wallet reply, and the two messages
 * posted from the online-service config query, arrive in handleMessage2. The cached userInfo and
 * infoMap fields are shared by the header click handler in HeaderViewHolder. Most header actions
 * require userInfo, and when it is missing they fall back to goToLogin, which the loginAllowed
 * flag limits to one launch per resume. An EventBus subscription, registered on attach and removed
 * on detach, toggles the online-service red dot.
 */
package com.neu.airchina.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseFragment;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.activity.information.InformationGuideActivity;
import com.neu.airchina.bookticket.LowRemindActivity;
import com.neu.airchina.certdelay.DelayProofQueryActivty;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ViewUtils;
import com.neu.airchina.common.ConfigService;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.mall.MallOrderListActivity;
import com.neu.airchina.membercenter.ZhiYinCardNewActivity;
import com.neu.airchina.membercenter.info.MemberInfoNewActivity;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.EventBusOnlineServiceRedPoint;
import com.neu.airchina.order.OrderListActivity;
import com.neu.airchina.personalcenter.packagenotnormal.PackageNotNormalQryActivity;
import com.neu.airchina.personalcenter.view.PersonalClickView;
import com.neu.airchina.refund.RefundHistory2Activity;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.serviceorder.ChoseServiceOrderActivity;
import com.neu.airchina.settingactivity.FeedBackActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.wallet.CouponManagementActivity;
import com.neu.airchina.wallet.WalletActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.wallet.electronicinvoice.ElectronicInvoiceFindActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment shown as one page of HomeActivity's pager. Most of its work happens only while it is
 * that pager's current fragment.
 */
@NBSInstrumented public class PersonalFragment extends BaseFragment
{
	/**
	 * Message codes handled in handleMessage2. MSG_PERSONAL_DATA is passed to
	 * WalletApi.refreshWallet, whose reply carries a Map in msg.obj. The other two are posted from
	 * the online-service config callback, so the navigation runs through the handler.
	 */
	private static final int MSG_PERSONAL_DATA = 101;
	private static final int MSG_LOGIN_REQUIRED = 34224;
	private static final int MSG_ONLINE_SERVICE = 34225;
	protected static final int REQUEST_CODE = 106;
	/**
	 * Snapshot of the signed-in user, taken in onResume when this is the current page. Click
	 * handlers treat null as signed out.
	 */
	private UserInfo userInfo;
	@BindView(R.id.lv_person_home) 		public ListView lv_person_home;
	/**
	 * Set once in initHeader. It stays null until onViewReady, which the null checks in onResume
	 * and the try blocks elsewhere account for.
	 */
	private PersonalFragment.HeaderViewHolder headerHolder;
	/**
	 * Last wallet reply. ZhiYinCardNewActivity receives it, so the mileage tap does nothing until
	 * a reply has arrived.
	 */
	private Map<String, Object> infoMap;
	/**
	 * Reset to true in every onResume and cleared by goToLogin, so repeated taps open at most one
	 * LoginActivity per resume.
	 */
	private boolean loginAllowed = true;

	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_activity_personal_center;
	}

	@Override
	protected void onViewReady(View mainView, Bundle savedInstanceState)
	{
		initHeader(mainView);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// Page-end is reported only when the page is hidden while resumed, which pairs it with the
		// page-start that onResume reported for a visible page.
		if (!isVisibleToUser && isResumed())
		{
			StatService.onPageEnd(getActivity(), "个人中心首页");
			TCAgent.onPageEnd(getActivity(), "05");
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Until HomeActivity has its pager adapter there is no way to tell whether this page is
		// current, so the whole refresh is skipped.
		if (HomeActivity.pagerAdapter == null)
		{
			return;
		}

		if (getUserVisibleHint())
		{
			StatService.onPageStart(getActivity(), "个人中心首页");
			TCAgent.onPageStart(getActivity(), "05");
		}

		// Re-arms goToLogin, since coming back from LoginActivity (or anywhere else) is a resume.
		loginAllowed = true;

		// Only the fragment currently shown in the pager refreshes, which avoids wallet requests
		// from off-screen tabs.
		Fragment fragment = HomeActivity.pagerAdapter.getCurrentFragment();
		if (fragment != null && fragment instanceof PersonalFragment)
		{
			userInfo = UserManager.getInstance().getUserInfo();
			if (userInfo != null)
			{
				// If the header is not built yet, the wallet query below is skipped as well.
				if (headerHolder == null)
				{
					return;
				}
				// 加载头像图片
				if (!StringUtils.isEmpty(userInfo.getHeadUrl()))
				{
					// The user's head URL is treated as a path and appended to a fixed host, with
					// personphone_basic as the placeholder.
					ImageLoader2.load("https://m.skyline.example:9062" + userInfo.getHeadUrl(), headerHolder.iv_pc_nologin, R.drawable.personphone_basic);
				}
				else
				{
					headerHolder.iv_pc_nologin.setImageBitmap(NBSBitmapFactoryInstrumentation
							.decodeResource(getResources(), R.drawable.personphone_basic));
				}
				refreshUserInfo();
				// The reply comes back through the handler as MSG_PERSONAL_DATA, where
				// handleMessage2 fills the wallet, coupon and mileage texts.
				WalletApi.queryMileageCard(hostContext, handler, MSG_PERSONAL_DATA, -1);
			}
			else
			{
				showLoggedOutState();
			}
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Mirrors the page-start in onResume, but only for a page the user could actually see.
		if (getUserVisibleHint())
		{
			StatService.onPageEnd(getActivity(), "个人中心首页");
			TCAgent.onPageEnd(getActivity(), "05");
		}
	}

	/**
	 * Resets every signed-in element to its signed-out look. Any exception, such as headerHolder
	 * still being null, is swallowed so onResume carries on.
	 */
	private void showLoggedOutState()
	{
		try
		{
			headerHolder.iv_coupon_new.setVisibility(View.GONE);
			headerHolder.iv_pc_nologin.setImageResource(R.drawable.personphone_basic);
			headerHolder.tv_pc_nologin.setText(getResources().getString(R.string.pc_nologin1));
			headerHolder.tv_pc_nologin.setVisibility(View.VISIBLE);
			headerHolder.ll_person_header.setVisibility(View.GONE);
			headerHolder.tv_pay_number.setVisibility(View.GONE);
			headerHolder.tv_wallet_money.setText("--");
			headerHolder.tv_wallet_coupon.setText("--");
			headerHolder.tv_mileage.setText("--");
		}
		catch (Exception e)
		{

		}

	}

	private void goToLogin()
	{
		if (loginAllowed)
		{
			loginAllowed = false;
			// Records the tab name in shared state before LoginActivity starts.
			AppConstants.currentTabName = "我";
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
		}
	}

	private void initHeader(View parent)
	{
		// Inflated with no parent so it can be handed to ListView.addHeaderView.
		View headerView = LayoutInflater.from(hostContext).inflate(R.layout.person_header, null);
		headerHolder = new PersonalFragment.HeaderViewHolder(headerView);
		int version = Build.VERSION.SDK_INT;
		int heightStatus = DeviceUtil.getStatusBarHeight(hostContext);
		// On API 19 and above the top padding also covers the navigation bar. For example, a
		// status bar of 24 px and a navigation bar of 48 px give 72 px of top padding.
		if (version >= 19)
		{
			int heightNavigation = DeviceUtil.getNavigationBarHeight(hostContext);
			heightStatus = heightStatus + heightNavigation;
		}
		ViewUtils.setPadding(lv_person_home, 0, heightStatus, 0, 0);
		// The header is added before setAdapter because older Android versions reject
		// addHeaderView once an adapter is set. It also occupies list position 0, which shifts the
		// menu rows in onItemClick.
		lv_person_home.addHeaderView(headerView);
		lv_person_home.setAdapter(new PersonalFragment.PersonalMenuAdapter(getActivity(), getMenuItems()));
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// EventBus throws if an object registers twice, so the guard keeps repeated attaches from
		// failing. onDetach undoes this.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		if (EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Requires non-null userInfo and headerHolder. It rebuilds every signed-in header element from
	 * userInfo and finally hides the signed-out prompt.
	 */
	private void refreshUserInfo()
	{
		// The shared needRefresh flag decides whether the coupon "new" badge shows.
		if (AppConstants.needRefresh)
		{
			headerHolder.iv_coupon_new.setVisibility(View.VISIBLE);
		}
		else
		{
			headerHolder.iv_coupon_new.setVisibility(View.GONE);
		}
		headerHolder.ll_person_header.setVisibility(View.VISIBLE);
		// 设置企业商旅的隐藏显示
		if (StringUtils.isEmpty(userInfo.getSmeNo()))
		{
			headerHolder.tv_sme_business.setVisibility(View.GONE);
		}
		else
		{
			headerHolder.tv_sme_business.setVisibility(View.VISIBLE);
		}

		// 一般人隐藏学生标志
		if ("1".equals(userInfo.getUserLabel()))
		{
			headerHolder.iv_person_student.setVisibility(View.VISIBLE);
		}
		else
		{
			headerHolder.iv_person_student.setVisibility(View.GONE);
		}

		headerHolder.tv_pc_nologin_one.setText(UserManager.getDisplayName(userInfo));
		headerHolder.tv_pc_nologin_cardnum.setText(AddressFormatter.formatCardNumber(userInfo.getZiYinNo()));
		// 生成会员名
		String cardLevelName = UserManager.getCardLevelName(isAdded() ? getResources().getStringArray(R.array.activity_card_level_without_card) : new String[5], userInfo.getPrimaryTierName());
		headerHolder.tv_pc_nologin_cardlevel.setText(cardLevelName);
		// 挑战金银卡
		if ("1".equals(userInfo.getApplySilverChallenge()))
		{
			if (isAdded())
			{
				headerHolder.ll_tiaozhan.setVisibility(View.VISIBLE);
				String activityCardLevel = "--";
				String title2 = "";
				// The three language branches differ in two ways: how activityCardLevel is named
				// and which TextView gets the task text. The "jn" and "en" branches use
				// tv_pc_nologin_six and the fallback uses tv_pc_nologin_five, and each branch
				// clears the other view.
				if ("jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
					String[] channelLevels = getActivity().getResources().getStringArray(R.array.activity_card_level);
					// Maps the five English level names to indexes 0 to 4 of the localized array.
					// Any other value leaves activityCardLevel as "--".
					if ("Normal".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[0];
					} else if ("Silver".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[1];
					} else if ("Gold".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[2];
					} else if ("Platinum".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[3];
					} else if("Lifetime Platinum".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[4];
					}
					headerHolder.tv_pc_nologin_five.setText("");
					headerHolder.tv_pc_nologin_five.setVisibility(View.GONE);
					// 用户会员等级不低于挑战卡等级时，不显示任务
					if (AddressFormatter.getTierRank(userInfo.getPrimaryTierName()) >= AddressFormatter.getTierRank(userInfo.getActivityCardLevel())) {
						headerHolder.tv_pc_nologin_six.setText("");
						headerHolder.tv_pc_nologin_six.setVisibility(View.GONE);
					} else {
						title2 = String.format(getString(R.string.challenge_task_desc1), userInfo.getDifFlyNum(), activityCardLevel);
						headerHolder.tv_pc_nologin_six.setText(title2);
						headerHolder.tv_pc_nologin_six.setVisibility(View.VISIBLE);
					}

				} else if ("en".equals(TravelUtils.LanguageUtil.getLanguage())) {
					// English uses the raw level plus " Card", so "Gold" becomes "Gold Card". An
					// empty level keeps "--".
					if(!StringUtils.isEmpty(userInfo.getActivityCardLevel()))
						activityCardLevel = userInfo.getActivityCardLevel() + " Card";
					headerHolder.tv_pc_nologin_five.setText("");
					headerHolder.tv_pc_nologin_five.setVisibility(View.GONE);
					// 用户会员等级不低于挑战卡等级时，不显示任务
					if (AddressFormatter.getTierRank(userInfo.getPrimaryTierName()) >= AddressFormatter.getTierRank(userInfo.getActivityCardLevel())) {
						headerHolder.tv_pc_nologin_six.setText("");
						headerHolder.tv_pc_nologin_six.setVisibility(View.GONE);
					} else {
						title2 = String.format(getString(R.string.challenge_task_desc1), userInfo.getDifFlyNum(), activityCardLevel);
						headerHolder.tv_pc_nologin_six.setText(title2);
						headerHolder.tv_pc_nologin_six.setVisibility(View.VISIBLE);
					}
				}
				else {
					String[] channelLevels = getActivity().getResources().getStringArray(R.array.activity_card_level);
					if ("Normal".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[0];
					} else if ("Silver".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[1];
					} else if ("Gold".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[2];
					} else if ("Platinum".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[3];
					} else if("Lifetime Platinum".equals(userInfo.getActivityCardLevel())) {
						activityCardLevel = channelLevels[4];
					}
					headerHolder.tv_pc_nologin_six.setText("");
					headerHolder.tv_pc_nologin_six.setVisibility(View.GONE);
					// 用户会员等级不低于挑战卡等级时，不显示任务
					if (AddressFormatter.getTierRank(userInfo.getPrimaryTierName()) >= AddressFormatter.getTierRank(userInfo.getActivityCardLevel())) {
						headerHolder.tv_pc_nologin_five.setText("");
						headerHolder.tv_pc_nologin_five.setVisibility(View.GONE);
					} else {
						title2 = String.format(getString(R.string.challenge_task_desc1), userInfo.getDifFlyNum(), activityCardLevel);
						headerHolder.tv_pc_nologin_five.setText(title2);
						headerHolder.tv_pc_nologin_five.setVisibility(View.VISIBLE);
					}
				}
				// The task name is always shown in this block, even when the rank check above has
				// hidden the task description.
				headerHolder.tv_pc_nologin_four.setVisibility(View.VISIBLE);
				headerHolder.tv_pc_nologin_four.setText(String.format(getString(R.string.challenge_task_name1),activityCardLevel));
			}
		}
		else
		{
			headerHolder.ll_tiaozhan.setVisibility(View.GONE);
			headerHolder.tv_pc_nologin_six.setVisibility(View.GONE);
		}
		// tv_pc_nologin is the signed-out prompt that showLoggedOutState shows.
		headerHolder.tv_pc_nologin.setVisibility(View.GONE);
	}

	@Override
	public void handleMessage2(Message msg)
	{
		switch (msg.what)
		{
			// 获取钱包和优惠券信息
			case MSG_PERSONAL_DATA:
				// The reply map must carry preOrderSum, mileage, ifSign, availableAmount and
				// cpnCount. Each is turned into text with StringUtil.toText.
				infoMap = (Map<String, Object>) msg.obj;
				updatePayNumber();
				if(userInfo != null) {
					String mileageStr = StringUtil.toText(infoMap.get("mileage"));
					String ifSign = StringUtil.toText(infoMap.get("ifSign"));
					if (isAdded() && getActivity() != null) {
						// An ifSign of "1" tells HomeActivity to show its signed-in state text;
						// any other value clears it.
						if ("1".equals(ifSign)) {
							((HomeActivity) getActivity()).setSignText(true);
						} else {
							((HomeActivity) getActivity()).setSignText(false);
						}
						// The header is rebuilt only when the mileage has changed, which saves a
						// full refreshUserInfo on every reply.
						if (!userInfo.getMileage().equals(mileageStr)) {
							userInfo.setMileage(mileageStr);
							refreshUserInfo();
						}
						headerHolder.tv_wallet_money.setText(getString(R.string.string_rmb) + StringUtil.toText(infoMap.get("availableAmount")));
						headerHolder.tv_wallet_coupon.setText(StringUtil.toText(infoMap.get("cpnCount")));
						headerHolder.tv_mileage.setText(userInfo.getMileage());
					}
				}
				break;

			// Posted by the online-service config query when that service is not open to
			// signed-out users, or when the query fails.
			case MSG_LOGIN_REQUIRED:
				goToLogin();
				break;
			case MSG_ONLINE_SERVICE:
				// Reached directly by signed-in users, or through the config query when it answers
				// "0".
				EventTracker.trackEvent(hostContext, "051607");
				AppConstants.currentTabName = "我-在线客服";
				EventTracker.trackEvent(hostContext, "010203", "个人中心");
				startActivity(new Intent(hostContext, OnlineServiceActivity.class));
				break;
		}
	}

	private void updatePayNumber()
	{
		// For example, "150" shows "99+", "7" shows "7", and "0" or a negative value hides the
		// badge. An empty value leaves the badge as it was.
		String number = StringUtil.toText(infoMap.get("preOrderSum"));
		if (!StringUtils.isEmpty(number))
		{
			int res = Integer.valueOf(number);
			if (res > 0)
			{
				if (res > 99)
				{
					headerHolder.tv_pay_number.setText("99+");
				}
				else
				{
					headerHolder.tv_pay_number.setText(number);
				}
				headerHolder.tv_pay_number.setVisibility(View.VISIBLE);
			}
			else
			{
				headerHolder.tv_pay_number.setVisibility(View.GONE);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setPhoneIcon(EventBusOnlineServiceRedPoint info)
	{
		// Events can arrive while the fragment is detached, so nothing is touched then. The catch
		// also covers a header that has not been built yet.
		if (!isAdded())
		{
			return;
		}
		try
		{
			if (info.isHasRed())
			{
				headerHolder.iv_redPoint_online_service.setVisibility(View.VISIBLE);
			}
			else
			{
				headerHolder.iv_redPoint_online_service.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
			// Ignore.
		}
	}

	private void checkOnlineServiceStatus()
	{
		// The result is the online-service entry for signed-out users. Only a 200 status, a resp
		// code equal to successCode and a value of "0" open the service. Every other outcome leads
		// to the login screen: a different code or value, a missing key, a JSON error or a network
		// failure.
		ConfigService.queryService("525", new WLResponseListener()
		{
			@Override
			public void onSuccess(WLResponse response)
			{
				JSONObject obj = response.getResponseJSON();
				try
				{
					if (obj.getInt("statusCode") == 200)
					{
						obj = obj.getJSONObject("resp");
						if (AppConstants.successCode.equals(obj.getString("code")))
						{
							if ("0".equals(obj.getString("value")))
							{
								sendEmptyWhat(MSG_ONLINE_SERVICE);
								return;
							}
						}
					}
				}
				catch (Exception e)
				{
				}
				// Reached by every success path that did not return early above.
				sendEmptyWhat(MSG_LOGIN_REQUIRED);
			}

			@Override
			public void onFailure(WLFailResponse errorResponse)
			{
				sendEmptyWhat(MSG_LOGIN_REQUIRED);
			}
		});
	}


	/**
	 * Each menu row is one title string shown in a PersonalClickView. The order comes from
	 * getMenuItems.
	 */
	class PersonalMenuAdapter extends BaseListAdapter<String>
	{
		public PersonalMenuAdapter(Activity context, List<String> listData)
		{
			super(context, listData);
		}

		@Override
		public void bindView(ViewHolder helper, List<String> listData, int position)
		{
			((PersonalClickView) helper.getView(R.id.pcv_person_item)).setTitle(listData.get(position));
		}

		@Override
		public int getLayoutId()
		{
			return R.layout.item_person;
		}
	}

	@OnItemClick(R.id.lv_person_home)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		// The header takes position 0, so the menu rows are 1 to 4, in getMenuItems order, and a
		// tap on the header itself matches no case.
		switch (position)
		{
			case 1:
				EventTracker.trackEvent(hostContext, "051606");
				Intent intent = new Intent(getActivity(), FeedBackActivity.class);
				getActivity().startActivity(intent);
				break;
			case 2:
				EventTracker.trackEvent(hostContext, "051501");
				intent = new Intent(hostContext, WebViewActivity.class);
				// The language code loses its underscores and is lowercased before being appended;
				// for example, "en_US" would become "enus".
				String url = "https://m.skyline.example/ac/c/invoke/cjwt@pg" + TravelUtils.LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
				intent.putExtra("url", url);
				intent.putExtra("title", getString(R.string.FAQ));
				intent.putExtra("pageName", "常见问题");
				intent.putExtra("tdPageName", "051501");
				startActivity(intent);
				break;
			case 3:
				EventTracker.trackEvent(hostContext, "0515");
				getActivity().startActivity(new Intent(hostContext, InformationGuideActivity.class));
				break;
			case 4:
				EventTracker.trackEvent(hostContext, "0516");
				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("pageName", "个人中心首页");
				// Here both '-' and '_' are removed from the language code, and the lowercased
				// result is spliced inside the URL's encoded parameter.
				intent.putExtra("url", "https://m.skyline.example/ac/c/invoke/13/17/11/%7B%22lang%22:%22" + TravelUtils.LanguageUtil.getLanguageCode()
						.replace("-", "")
						.replace("_", "")
						.toLowerCase() + "%22%7D");
				intent.putExtra("type", "service");
				intent.putExtra("tdPageName", "0516");
				getActivity().startActivity(intent);
				break;
		}
		NBSActionInstrumentation.onItemClickExit();
	}

	/**
	 * The order here must match the position cases in onItemClick: feedback is 1, FAQ 2,
	 * information guide 3 and service notice 4.
	 */
	public List<String> getMenuItems()
	{
		List<String> titles = new ArrayList<>();
		Resources res = hostContext.getResources();
		titles.add(res.getString(R.string.feedback));
		titles.add(res.getString(R.string.FAQ));
		titles.add(res.getString(R.string.pcv_information_guide));
		titles.add(res.getString(R.string.pcv_service_placard));
		return titles;
	}

	/**
	 * Non-static inner class, so its click handler reads the fragment's userInfo, infoMap and
	 * hostContext directly and calls goToLogin.
	 */
	class HeaderViewHolder
	{
		@BindView(R.id.tv_sme_business) public TextView tv_sme_business;
		@BindView(R.id.iv_pc_login) public ImageView iv_pc_nologin;
		@BindView(R.id.tv_pc_nologin) public TextView tv_pc_nologin;
		@BindView(R.id.tv_pc_nologin_one) public TextView tv_pc_nologin_one;
		@BindView(R.id.tv_pc_nologin_cardnum) public TextView tv_pc_nologin_cardnum;
		@BindView(R.id.tv_pc_nologin_cardlevel) public TextView tv_pc_nologin_cardlevel;
		@BindView(R.id.tv_pc_nologin_four) public TextView tv_pc_nologin_four;
		@BindView(R.id.tv_pc_nologin_five) public TextView tv_pc_nologin_five;
		@BindView(R.id.iv_redPoint_online_service) public View iv_redPoint_online_service;
		@BindView(R.id.ll_person_header) public View ll_person_header;
		@BindView(R.id.tv_pc_nologin_six) public TextView tv_pc_nologin_six;
		@BindView(R.id.ll_tiaozhan) public View ll_tiaozhan;
		@BindView(R.id.iv_person_student) public View iv_person_student;
		@BindView(R.id.tv_pay_number) public TextView tv_pay_number;
		@BindView(R.id.tv_air_wallet) public TextView tv_air_wallet;
		@BindView(R.id.tv_wallet_money) public TextView tv_wallet_money;
		@BindView(R.id.tv_wallet_coupon) public TextView tv_wallet_coupon;
		@BindView(R.id.tv_mileage) public TextView tv_mileage;
		@BindView(R.id.iv_coupon_new) public ImageView iv_coupon_new;

		public HeaderViewHolder(View itemView)
		{
			// Goes through the generated binding, which fills the fields below and wires every id
			// in @OnClick to onViewClick.
			ButterKnife.bind(this, itemView);
		}

		@OnClick({R.id.rl_nine_one, R.id.rl_pc_online_service, R.id.rl_coupon, R.id.rl_account_balance, R.id.tv_air_wallet, R.id.rl_ele_bill,
				R.id.pcv_yanwu_zhengming, R.id.pcv_my_cheap, R.id.pcv_jipiao_yanzheng, R.id.rl_mileage,
				R.id.rl_pc_order, R.id.rl_pc_service_order, R.id.rl_pc_pay,  R.id.rl_pc_history, R.id.plcv_package_not_normal})
		public void onViewClick(View v)
		{
			// Most cases record an event and then open their screen only when userInfo is set,
			// falling back to goToLogin. The delay-proof and ticket-verification entries need no
			// sign-in.
			switch (v.getId())
			{
				case R.id.rl_nine_one:
					EventTracker.trackEvent(hostContext, "0501");

					if (userInfo != null)
					{
						// The fragment's name is prepended to the shared page trail before the
						// member info screen opens.
						AppConfig.pageTrail = "PersonalFragment" + AppConfig.pageTrail;
						startActivity(new Intent(getActivity(), MemberInfoNewActivity.class));
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.rl_pc_online_service:
					// Reads the user straight from UserManager rather than the cached userInfo, so
					// a sign-in since the last resume counts.
					if (UserManager.getInstance().getUserInfo() == null)
					{
						checkOnlineServiceStatus();
					}
					else
					{
						sendEmptyWhat(MSG_ONLINE_SERVICE);
					}
					break;
				case R.id.rl_coupon:
					if (userInfo != null)
					{
						EventTracker.trackEvent(hostContext, "051302");
						TalkingDataAppCpa.onCustEvent6();
						startActivity(new Intent(hostContext, CouponManagementActivity.class));
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.rl_account_balance:
				// The account-balance row and the wallet label share one handler, so both open the
				// wallet.
				case R.id.tv_air_wallet:
					EventTracker.trackEvent(hostContext, "0513");
					if (userInfo != null)
					{
						startActivity(new Intent(hostContext, WalletActivity.class));
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.rl_ele_bill:
					EventTracker.trackEvent(hostContext, "0513");
					if (userInfo != null)
					{
						startActivity(new Intent(hostContext, ElectronicInvoiceFindActivity.class));
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.pcv_yanwu_zhengming:
					EventTracker.trackEvent(hostContext, "0508");
					getActivity().startActivity(new Intent(hostContext, DelayProofQueryActivty.class));
					break;
				case R.id.pcv_my_cheap:
					EventTracker.trackEvent(hostContext, "0514");
					if (userInfo != null)
					{
						Intent intent = new Intent(getActivity(), LowRemindActivity.class);
						getActivity().startActivity(intent);
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.pcv_jipiao_yanzheng:
					EventTracker.trackEvent(hostContext, "0507");
					Intent intent = new Intent(getActivity(), AreaWebViewActivity.class);
					intent.putExtra("pageName", getString(R.string.pcv_jipiao_yanzhen));
					intent.putExtra("noShare", true);
					intent.putExtra("tdPageName", "0507");
					intent.putExtra("url", "https://m.skyline.example/ac/assets/html/jipiao_yanzhen/jipiao_yanzhen.jsp?lang=" +
							TravelUtils.LanguageUtil.getLanguageCode().replace("-", "").replace("_", "").toLowerCase());
					getActivity().startActivity(intent);
					break;
				case R.id.rl_mileage:
					// With a user but no wallet reply yet, the tap does nothing.
					if (userInfo != null) {
						if (infoMap != null)
							ZhiYinCardNewActivity.start3(hostContext, infoMap);
					}
					else {
						goToLogin();
					}
					break;
				case R.id.rl_pc_order:
					EventTracker.trackEvent(hostContext, "0503");
					if (userInfo != null)
					{
						getActivity().startActivity(new Intent(getActivity(), OrderListActivity.class));
					}
					else
					{
						// Signed-out users go straight to LoginActivity with extras for an
						// unsigned ticket-order lookup. This bypasses goToLogin and its
						// loginAllowed flag.
						getActivity().startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("showUnLoginOrder", true)
								.putExtra("orderType", "ticket"));
					}
					break;
				case R.id.rl_pc_service_order:
					EventTracker.trackEvent(hostContext, "0505");
					if (userInfo != null)
					{
						getActivity().startActivity(new Intent(getActivity(), ChoseServiceOrderActivity.class));
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.rl_pc_pay:
					EventTracker.trackEvent(hostContext, "0504");
					if (userInfo != null)
					{
						intent = new Intent(getActivity(), MallOrderListActivity.class);
						intent.putExtra("isUnFinished", true);
						getActivity().startActivity(intent);
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.rl_pc_history:
					EventTracker.trackEvent(hostContext, "0506");
					if (userInfo != null)
					{
						intent = new Intent(getActivity(), RefundHistory2Activity.class);
						// The refund history screen receives the user id explicitly as an extra.
						intent.putExtra("userId", userInfo.getUserId());
						getActivity().startActivity(intent);
					}
					else
					{
						goToLogin();
					}
					break;
				case R.id.plcv_package_not_normal:
					EventTracker.trackEvent(hostContext, "0509");
					if (userInfo != null)
					{
						getActivity().startActivity(new Intent(getActivity(), PackageNotNormalQryActivity.class));
					}
					else
					{
						goToLogin();
					}
					break;
			}
		}
	}
}
