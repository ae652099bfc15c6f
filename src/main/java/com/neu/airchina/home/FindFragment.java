/*
 * Shows a page made of a header and an expandable list: the header holds a pager of
 * shortcut-button grids with dot indicators and an image banner, and the list holds groups of
 * activity rows that can be liked and opened. onResume starts a queryBannerList request on a
 * worker thread; a successful response is cached in preferences under key.of.find.data, which
 * onViewReady replays at startup. Results are copied into groupData, bannerList and iconList on
 * the UI thread, then handler messages rebuild header pages, list and banner. Banner and row taps
 * both end in the MSG_ITEM_CLICK branch, which opens a web view.
 */
package com.neu.airchina.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseFragment;
import com.neu.airchina.activity.yaoyiyao.ActListActivity;
import com.neu.airchina.bookticket.specialkill.BookSpecialKillActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ViewUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.memberservice.AreaFindActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.autoviewpager.AutoBanner;
import com.neu.airchina.ui.autoviewpager.BannerClickListener;
import com.neu.airchina.webview.WebViewActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Implements BannerClickListener so the header banner reports taps to onBannerClick; the banner is
 * handed this fragment in refreshBannerList and in the MSG_BANNER branch.
 */
@NBSInstrumented
public class FindFragment extends BaseFragment implements BannerClickListener {

    // 消息类型
    private static final int MSG_ITEM_CLICK = 1;
    /**
     * Sent by applyFindData after a server response; its branch also rebuilds the header button
     * pages, which depend on iconList.
     */
    private static final int MSG_REFRESH_VIEWS = 2;
    /**
     * Sent by onViewReady after cached data is parsed; its branch refreshes the list and starts
     * the banner but leaves the header button pages untouched, since the cache path does not read
     * iconList.
     */
    private static final int MSG_BANNER = 3;
    /**
     * Built in onViewReady and used only by getChildView to load row icons, scaled exactly and
     * cached in memory and on disk.
     */
    private DisplayImageOptions imageOptions; // 图片加载配置
    /**
     * Index i here is banner image i, so onBannerClick can look up the tapped entry by position;
     * the whole list is replaced on each load.
     */
    private List<Map<String, Object>> bannerList; // banner (轮播图) 数据列表
    public @BindView(R.id.elv_find) ExpandableListView elv_find; // 展开列表
    /**
     * Holds only non-empty lists, in the fixed order cuXiaoList, baoMingList, xingChengList; it is
     * cleared and refilled in place, and the adapter reads it directly, so a group's index does
     * not tell its kind.
     */
    private List<List<Map<String, Object>>> groupData; // 发现数据列表
    private FindExpandableAdapter expandableAdapter; // 列表适配器
    /**
     * Created once in onViewReady; buildFindData and the banner code dereference it, so they must
     * run after that.
     */
    private HeaderViewHolder headerViewHolder;
    /**
     * Set only by applyFindData; buildFindData reads just its size and, when it has one entry,
     * that entry's name value.
     */
    private List<Map<String, Object>> iconList;

    /**
     * Runs once the root view exists and elv_find is bound; it wires up the header and adapter,
     * then shows cached data so the page is not blank while the request from onResume is pending.
     */
    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        // 添加header视图
        View headerView = View.inflate(hostContext, R.layout.header_find, null);
        // The holder's constructor binds the header views and attaches an empty pager adapter to
        // the header pager.
        headerViewHolder = new HeaderViewHolder(headerView);
        groupData = new ArrayList<>();
        expandableAdapter = new FindExpandableAdapter();
        //设置距离顶部距离
        int statusBarHeight = DeviceUtil.getStatusBarHeight(hostContext);
        // Before KitKat the list is pushed down only by the status bar height; from KitKat on it
        // clears status bar plus action bar, e.g. 24 px and 56 px give an 80 px top margin.
        int actionBarHeight = statusBarHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            actionBarHeight = DeviceUtil.getActionBarHeight(hostContext);
            actionBarHeight = statusBarHeight + actionBarHeight;
        }
        ViewUtils.setMargins(elv_find, 0, actionBarHeight, 0, 0);
        // The header is added before setAdapter, which ListView required on releases before
        // KitKat.
        elv_find.addHeaderView(headerView);
        elv_find.setAdapter(expandableAdapter); // 发现列表
        // 列表图片加载配置
        imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true).cacheOnDisc(true).build();

        // 读缓存
        String findData = PreferenceUtils.getString(getActivity(), "key.of.find.data", "");
        if (!StringUtils.isEmpty(findData)) {
            // Any parse failure is swallowed; the page then stays empty until a server response
            // arrives.
            try {
                JSONObject jsonObject = new JSONObject(findData);
                // Each of the three lists becomes a group only if it parses to at least one item,
                // so a missing list shifts the later groups up.
                groupData.clear();
                List<Map<String, Object>> list1 = JsonUtils.toMapList(jsonObject.optString("cuXiaoList"));
                if (list1 != null && list1.size() > 0) {
                    groupData.add(list1);
                }
                List<Map<String, Object>> list2 = JsonUtils.toMapList(jsonObject.optString("baoMingList"));
                if (list2 != null && list2.size() > 0) {
                    groupData.add(list2);
                }
                List<Map<String, Object>> list3 = JsonUtils.toMapList(jsonObject.optString("xingChengList"));
                if (list3 != null && list3.size() > 0) {
                    groupData.add(list3);
                }
                bannerList = JsonUtils.toMapList(jsonObject.optString("lunBoList"));
                // The banner and list are drawn by the MSG_BANNER branch of handleMessage2, not
                // here.
                sendEmptyWhat(MSG_BANNER);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 请求发现数据
     */
    private void loadBanners() {
        // Stays empty for a signed-out user, who also sends no mobileNo or primaryTierName.
        String userId = "";
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        final Map<String, String> map = new ConcurrentHashMap<>();
        if (userInfo != null) {
            userId = userInfo.getUserId();
            map.put("mobileNo", userInfo.getPhone());
            map.put("primaryTierName", userInfo.getPrimaryTierName());
        }
        // flag is always 0, and cityName comes from the stored location_city_code, empty if it was
        // never set.
        map.put("flag", "0");
        map.put("userId", userId);
        map.put("cityName", PreferenceUtils.getString(hostContext, "location_city_code", ""));
        // The request is made off the UI thread; applyFindData moves the results back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMCommon", "queryBannerList", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        final JSONObject jsonObject = wlResponse.getResponseJSON();
                        // Both statusCode 200 and an inner resp code equal to
                        // AppConstants.SUCCESS_CODE are required; anything else leaves the current
                        // data in place.
                        int status = jsonObject.optInt("statusCode");
                        if (status == 200) {
                            JSONObject response = jsonObject.optJSONObject("resp");
                            if (response.optString("code").equals(AppConstants.SUCCESS_CODE)) {
                                // Only the resp object is cached, the same shape onViewReady
                                // parses; the write is skipped once the fragment has lost its
                                // activity.
                                if (getActivity() != null) {
                                    PreferenceUtils.putString(getActivity(), "key.of.find.data",
                                            response.toString());
                                }
                                applyFindData(response);
                            }
                        }
                    }

                    // Failures are ignored, so the page keeps showing cached or earlier data.
                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                    }
                }, Locale.SIMPLIFIED_CHINESE.toString(), map);
            }
        }).start();

    }

    /**
     * 根据json对象设置发现页面数据
     *
     * @param data json对象
     */
    private void applyFindData(final JSONObject data) {
        // Skipped when the fragment is detached, since the update runs on the activity and reads
        // fragment state.
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The lists are rebuilt on the UI thread because the list adapter reads
                    // groupData while drawing.
                    groupData.clear();
                    List<Map<String, Object>> list1 = JsonUtils.toMapList(data
                            .optString("cuXiaoList"));
                    if (list1 != null && list1.size() > 0) {
                        groupData.add(list1);
                    }
                    List<Map<String, Object>> list2 = JsonUtils.toMapList(data
                            .optString("baoMingList"));
                    if (list2 != null && list2.size() > 0) {
                        groupData.add(list2);
                    }
                    List<Map<String, Object>> list3 = JsonUtils.toMapList(data
                            .optString("xingChengList"));
                    if (list3 != null && list3.size() > 0) {
                        groupData.add(list3);
                    }

                    bannerList = JsonUtils.toMapList(data.optString("lunBoList"));
                    // Unlike the cache path, this also sets iconList, which decides the header's
                    // extra buttons in buildFindData.
                    iconList = JsonUtils.toMapList(data.optString("iconList"));
                    // handleMessage2 then rebuilds the header pages, the list and the banner, in
                    // that order.
                    sendEmptyWhat(MSG_REFRESH_VIEWS);
                }
            });
        }
    }

    /**
     * 设置发现页列表
     */
    private void refreshExpandableList() {
        // Nothing to show with no groups; the list keeps its previous content.
        if (groupData == null || groupData.size() == 0 || elv_find == null) {
            return;
        }

        // onViewReady always creates the adapter, so normally only the notify branch runs; either
        // way every group is expanded without animation.
        if (expandableAdapter == null) {
            expandableAdapter = new FindExpandableAdapter();
            elv_find.setAdapter(expandableAdapter);
            for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                elv_find.expandGroup(i, false);
            }
        } else {
            expandableAdapter.notifyDataSetChanged();
            for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                elv_find.expandGroup(i, false);
            }
        }

        // Returning true consumes group clicks, so groups stay expanded and tapping a group header
        // cannot collapse them.
        elv_find.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * 设置轮播图
     */
    private void refreshBannerList() {
        // Does nothing until the header exists and at least one banner entry is loaded.
        if (headerViewHolder == null || headerViewHolder.banner_find_viewpager == null ||
                bannerList == null || bannerList.size() == 0) {
            return;
        }
        List images = new ArrayList();
        for (int i = 0; i < bannerList.size(); i++) {
            Map<String, Object> map = bannerList.get(i);
            // An entry without IMAGEURL still adds an empty string, so image positions stay equal
            // to bannerList indices.
            if (map.get("IMAGEURL") == null) {
                images.add("");
            } else {
                // IMAGEURL holds a path that is joined to a fixed host prefix.
                String url = "https://m.airline.example:9062" + map.get("IMAGEURL").toString();
                images.add(url);
            }
        }
        // Passes this fragment as the listener, so taps come back to onBannerClick with the image
        // position.
        headerViewHolder.banner_find_viewpager.setData(images, FindFragment.this);
    }

    /**
     * Receives this fragment's messages; each case is one step of the load or click flow.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage2(Message msg) {
        super.handleMessage2(msg);
        switch (msg.what) {
            case MSG_ITEM_CLICK: // banner或列表项点击
                // msg.obj is a banner entry or a list row map, read for URL, JUMP_PARAMS, TITLE,
                // IMAGEURL and SUMMARY.
                Map<String, Object> map = (Map<String, Object>) msg.obj;
                // URL must be present; an empty URL ends the click with no navigation.
                String url = map.get("URL").toString();
                if (StringUtils.isEmpty(url)) {
                    break;
                }
                String jumpParams = StringUtil.valueOf(map.get("JUMP_PARAMS"));
                Intent webIntent = null;
                // URLs containing either marker open AreaWebViewActivity titled with TITLE, which
                // must then be non-null; all others open WebViewActivity with a fixed page name.
                if (url.contains("tianciliangji")) {
                    webIntent = new Intent(hostContext, AreaWebViewActivity.class);
                    webIntent.putExtra("pageName", map.get("TITLE").toString());
                } else if (url.contains("InventoryInfo2016.html")) {
                    webIntent = new Intent(hostContext, AreaWebViewActivity.class);
                    webIntent.putExtra("pageName", map.get("TITLE").toString());
                } else {
                    webIntent = new Intent(hostContext, WebViewActivity.class);
                    webIntent.putExtra("pageName", "订单管理-订单详情页面");
                }

                // The final URL comes from UrlBuilder.build with the jump parameters and the
                // current user, which is null when signed out.
                webIntent.putExtra("url", UrlBuilder.build(hostContext, url, jumpParams,
                        UserManager.getInstance().getUserInfo()));
                // The image extra is the host-prefixed IMAGEURL, or empty when the entry has none;
                // title and summary also default to empty.
                String imagUrl = "https://m.airline.example:9062" + map.get("IMAGEURL");
                webIntent.putExtra("imageUrl", map.get("IMAGEURL") == null ? "" : imagUrl);
                String title = map.get("TITLE") == null ? "" : map.get("TITLE").toString();
                webIntent.putExtra("title", title);
                String summary = map.get("SUMMARY") == null ? "" : map.get("SUMMARY").toString();
                webIntent.putExtra("msgContent", summary);
                // isKV and tdPageName are set on every click-through, whichever activity is
                // opened.
                webIntent.putExtra("isKV", true);
                webIntent.putExtra("tdPageName", "0304+");
                hostContext.startActivity(webIntent);
                break;
            case MSG_REFRESH_VIEWS:
                // buildFindData must run before the list and banner refresh; it also resets the
                // header dots to the new page count.
                buildFindData();
                refreshExpandableList();
                refreshBannerList();
                break;
            // The list is refreshed first so it still updates when there are no banners and the
            // branch returns early.
            case MSG_BANNER:
                refreshExpandableList();
                if (headerViewHolder == null || headerViewHolder.banner_find_viewpager == null ||
                        bannerList == null || bannerList.size() == 0) {
                    return;
                }
                List images = new ArrayList();
                for (int i = 0; i < bannerList.size(); i++) {
                    Map<String, Object> map2 = bannerList.get(i);
                    if (map2.get("IMAGEURL") == null) {
                        images.add("");
                    } else {
                        images.add("https://m.airline.example:9062" + map2.get("IMAGEURL").toString());
                    }
                }
                // Unlike refreshBannerList, this path sets the images, attaches this fragment as
                // click listener and starts the banner in one chain.
                headerViewHolder.banner_find_viewpager.setImages(images)
                        .setClickListener(FindFragment.this).start();
                break;
            default:
                break;
        }

    }

    /**
     * Builds the header pages of shortcut buttons: page one always starts with key_type 1, 2 and
     * 3, and iconList decides what follows. Two or more icons add key_type 5 to page one and put
     * key_type 4 alone on page two; a single icon adds 5 if its name is tuangou, else 4; no icons
     * leave one three-button page.
     */
    private void buildFindData() {
        List<List<Map<String, Object>>> buildData = new ArrayList<>();
        List<Map<String, Object>> firstItems = new ArrayList<>();
        // 登机牌
        Map<String, Object> boardingPassData = new HashMap<>();
        boardingPassData.put("name", getString(R.string.string_find_dengjipai));
        boardingPassData.put("image", "drawable://" + R.drawable.find_dengjipai);
        boardingPassData.put("key_type", "1");
        firstItems.add(boardingPassData);
        Map<String, Object> preferentialCodeData = new HashMap<>();
        // 优惠码
        preferentialCodeData.put("name", getString(R.string.string_find_coupon));
        preferentialCodeData.put("image", "drawable://" + R.drawable.find_coupon);
        preferentialCodeData.put("key_type", "2");
        firstItems.add(preferentialCodeData);
        // 特价杀
        Map<String, Object> specialPriceData = new HashMap<>();
        specialPriceData.put("name", getString(R.string.special_kills));
        specialPriceData.put("image", "drawable://" + R.drawable.item_find_header_miao);
        specialPriceData.put("key_type", "3");
        firstItems.add(specialPriceData);
        // 团购、摇一摇
        if (iconList != null && iconList.size() >= 2) {
            // This groupData is a local map that hides the field of the same name; the list data
            // is not touched.
            Map<String, Object> groupData = new HashMap<>();
            groupData.put("name", getString(R.string.tuangou));
            groupData.put("image", "drawable://" + R.drawable.find_group_buy);
            groupData.put("key_type", "5");
            groupData.put("url", "https://m.airline.example/ac?transfer=login&redirect_uri=https://m.airline.example/ac/assets/html/groupBuy/index.html&param=userId");
            firstItems.add(groupData);
            // Page one is added only after its last button is in place.
            buildData.add(firstItems);
            List<Map<String, Object>> secondItems = new ArrayList<>();
            Map<String, Object> shakeData = new HashMap<>();
            shakeData.put("name", getString(R.string.shake));
            shakeData.put("image", "drawable://" + R.drawable.item_find_header_shark);
            shakeData.put("key_type", "4");
            secondItems.add(shakeData);
            buildData.add(secondItems);
        } else if (iconList != null && iconList.size() > 0) {
            // Only the first entry's name is checked; any other name gives the key_type 4 button.
            if ("tuangou".equals(StringUtil.valueOf(iconList.get(0).get("name")))) {
                Map<String, Object> groupData = new HashMap<>();
                groupData.put("name", getString(R.string.tuangou));
                groupData.put("image", "drawable://" + R.drawable.find_group_buy);
                groupData.put("key_type", "5");
                groupData.put("url", "https://m.airline.example/ac?transfer=login&redirect_uri=https://m.airline.example/ac/assets/html/groupBuy/index.html&param=userId");
                firstItems.add(groupData);
                buildData.add(firstItems);
            } else {
                Map<String, Object> shakeData = new HashMap<>();
                shakeData.put("name", getString(R.string.shake));
                shakeData.put("image", "drawable://" + R.drawable.item_find_header_shark);
                shakeData.put("key_type", "4");
                firstItems.add(shakeData);
                buildData.add(firstItems);
            }
        } else {
            // A null or empty icon list leaves a single page with three buttons.
            buildData.add(firstItems);
        }

        // Dots are rebuilt before the adapter gets the pages, so onPageSelected finds one dot per
        // page; with two pages the dot row shows, with one it is hidden.
        headerViewHolder.showIndicators(buildData.size());
        headerViewHolder.pagerAdapter.setData(buildData);
    }

    /**
     * Ends page tracking only when this page is the visible one, matching the start in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            StatService.onPageEnd(getActivity(), "发现");
            TCAgent.onPageEnd(getActivity(), "03"); // talkingdata api
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until the home pager adapter exists, neither tracking nor loading happens.
        if (HomeActivity.pagerAdapter == null) {
            return;
        }
        if (getUserVisibleHint()) {
            StatService.onPageStart(getActivity(), "发现");
            TCAgent.onPageStart(getActivity(), "03"); //talkingdata api
        }
        // Data is requested only while this fragment is the home pager's current page.
        Fragment f = HomeActivity.pagerAdapter.getCurrentFragment();
        if (f != null && f instanceof FindFragment) {
            loadBanners();
        }
    }

    /**
     * Called by the pager as this page gains or loses visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (elv_find != null) {
                // Scrolls the list back to the top each time the page becomes visible.
                elv_find.setSelection(0);
            }
        } else {
            // Leaving the page while resumed ends tracking here, because onPause will no longer
            // see the page as visible.
            if (isResumed()) {
                StatService.onPageEnd(getActivity(), "发现");
                TCAgent.onPageEnd(getActivity(), "03"); // talkingdata api
            }
        }
    }

    /**
     * 请求阅读/点赞接口
     *
     * @param flag 点击类型
     * @param userId 用户id
     * @param activityId 活动ID
     */
    private void postPraise(final String flag, final String userId, final String activityId) {
        // Sends one like for an activity; the like handler in getChildView passes clickType 2.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("clickType", flag);
        map.put("userId", userId);
        map.put("activityId", activityId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both callbacks are empty: the row was already updated locally, so the result is
                // not reflected in the UI.
                WlRequestHelper.request("ACActivity", "readAndPraise", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                    }
                }, Locale.SIMPLIFIED_CHINESE.toString(), map);
            }
        }).start();
    }

    @Override
    public void onBannerClick(int position) { // banner大图点击
        // Positions outside bannerList are ignored, so a stale banner cannot read past the list.
        if (bannerList != null && position < bannerList.size()) {
            Map<String, Object> map = bannerList.get(position);
            // Logs event 030201B with the banner title before navigating.
            EventTracker.onEvent(hostContext, "030201B", StringUtil.valueOf(map.get("TITLE")));
            Message msg = new Message();
            msg.obj = bannerList.get(position);
            msg.what = MSG_ITEM_CLICK;
            // Routed to the MSG_ITEM_CLICK branch of handleMessage2 with the banner entry.
            dispatchMessage(msg);
        }
    }

    /**
     * 列表点赞动画
     */
    private void playPraiseAnimation(View animationView) {
        // getChildView hides this view with alpha 0 on every bind, so it must be made visible here
        // before animating.
        animationView.setAlpha(1);
        AnimationSet animationSet = new AnimationSet(true);
        // Over the first 300 ms the view rises 15 dp; from 300 ms to 600 ms it shrinks to half
        // size around a point 85% across and halfway down while fading from opaque to clear.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, AddressFormatter.dpToPx(hostContext, -15));
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.85f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        translateAnimation.setDuration(300);
        scaleAnimation.setStartOffset(300);
        alphaAnimation.setStartOffset(300);
        scaleAnimation.setDuration(300);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // The set was built with shareInterpolator true, so this one decelerate interpolator
        // drives all three parts.
        animationSet.setInterpolator(new DecelerateInterpolator());
        // fillAfter keeps the final faded state, so the view stays invisible after the animation.
        animationSet.setFillAfter(true);
        animationView.startAnimation(animationSet);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_neu;
    }

    // 发现列表适配器
    class FindExpandableAdapter extends BaseExpandableListAdapter {
        /**
         * 获取分组数量
         *
         * @return 分组数量
         */
        @Override
        public int getGroupCount() {
            // One group per non-empty list in groupData.
            return groupData.size();
        }

        /**
         * 获取分组数据子项数量
         *
         * @param groupPosition 分组下标
         * @return 子项数量
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // Out-of-range positions report zero children rather than throwing.
            if (groupPosition < groupData.size()) {
                List<Map<String, Object>> itemList = groupData.get(groupPosition);
                if (itemList != null) {
                    return itemList.size();
                }
            }

            return 0;
        }

        /**
         * Returns null for positions past the end; getGroupView then leaves the row without a
         * title.
         */
        public List<Map<String, Object>> getGroupData(int groupPosition) {
            if (groupPosition < groupData.size()) {
                return groupData.get(groupPosition);
            }
            return null;
        }

        /**
         * Null when either index is out of range; getChildView then skips binding but still
         * returns the view.
         */
        public Map<String, Object> getChildData(int groupPosition,
                                                int childPosition) {
            List<Map<String, Object>> groupItem = getGroupData(groupPosition);
            if (groupItem != null && childPosition < groupItem.size()) {
                return groupItem.get(childPosition);
            }
            return null;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupData(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildData(groupPosition, childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions and hasStableIds is false, so no row identity survives a data
            // change.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Group rows are recycled; inflating with a null parent means root layout params from
            // the layout are not applied.
            if (convertView == null) {
                convertView = LayoutInflater.from(hostContext).inflate(R.layout.item_group_find, null);
            }
            List<Map<String, Object>> groupItem = getGroupData(groupPosition);
            // A missing or empty group returns the row without setting its title.
            if (groupItem == null || groupItem.isEmpty()) {
                return convertView;
            }
            // 分组标题
            TextView tv_items_header = (TextView) convertView.findViewById(R.id.tv_item_header);
            // The header text and colours follow the FIND_TYPE of the group's first item, not the
            // group's index, because empty lists are skipped when groups are built.
            String find_type = StringUtil.valueOf(getGroupData(groupPosition).get(0).get("FIND_TYPE"));
            String content;
            int color;
            int bgColor;
            if ("1".equals(find_type)) {
                content = getString(R.string.cuxiao_huodong);
                color = Color.parseColor("#F5A623");
                bgColor = Color.parseColor("#FEF6E9");
            } else if ("2".equals(find_type)) {
                content = getString(R.string.baoming_huodong);
                color = Color.parseColor("#224DB3");
                bgColor = Color.parseColor("#E8EDF7");
            } else if ("3".equals(find_type)) {
                content = getString(R.string.trip_service);
                color = Color.parseColor("#B1000E");
                bgColor = Color.parseColor("#F7E5E6");
            } else {
                // Unknown types get no label and the same colours as type 1.
                content = "";
                color = Color.parseColor("#F5A623");
                bgColor = Color.parseColor("#FEF6E9");
            }
            tv_items_header.setText(content);
            tv_items_header.setTextColor(color);
            tv_items_header.setBackgroundColor(bgColor);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // Each inflated row stores its holder as the view tag; recycled rows reuse it.
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(hostContext).inflate(R.layout.item_child_find, null);
                holder = new ChildViewHolder();
                // 图片
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon_find);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_area_title);
                // 内容
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_area_content);
                // 点赞
                holder.animationBox = (CheckBox) convertView.findViewById(R.id.cb_support_animation);
                holder.praiseBox = (CheckBox) convertView.findViewById(R.id.cb_support_number);
                // 跳转按钮
                holder.goButton = (ImageView) convertView.findViewById(R.id.btn_item_find_go);
                holder.divider = convertView.findViewById(R.id.line);
                holder.itemParent = convertView.findViewById(R.id.item_find_parent);
                // 截止时间
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_area_time);
                holder.tagView = (TextView) convertView.findViewById(R.id.tv_find_child_tag_view);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            // May be null for out-of-range positions, in which case the recycled row keeps what it
            // showed before.
            final Map<String, Object> item = getChildData(groupPosition, childPosition);
            // Reset on every bind so a recycled row does not show another row's finished like
            // animation.
            holder.animationBox.setAlpha(0);
            // 加载列表
            if (item != null) {
                // Row icons load through Universal Image Loader with imageOptions; IMAGEURL is a
                // path under the fixed host.
                ImageLoader.getInstance().displayImage("https://m.airline.example:9062" + item.get("IMAGEURL"), holder.icon,
                        imageOptions);
                holder.contentView.setText(StringUtil
                        .valueOf(item.get("SUMMARY")));
                holder.titleView.setText(StringUtil.valueOf(item.get("TITLE")));
                // 活动结束时间
                String endTime = StringUtil.valueOf(item.get("ENDTIME"));
                // End times longer than 10 characters keep only their first 10, so a full
                // timestamp shows as its date part; shorter values are shown whole after the
                // label.
                if (!StringUtils.isEmpty(endTime) && endTime.length() > 10) {
                    holder.timeView.setText(getString(R.string.expire_date) + endTime.substring(0, 10));
                } else {
                    holder.timeView.setText(getString(R.string.expire_date) + endTime);
                }
                // 为活动的报名类型，显示 跳转按钮
                if ("2".equals(StringUtil.valueOf(item.get("FIND_TYPE")))) {
                    holder.goButton.setVisibility(View.VISIBLE);
                    String language = TravelUtils.LanguageUtil.getLanguage();
                    Drawable drawable;
                    if ("1".equals(StringUtil.valueOf(item.get("isJoin"))))//活动报名情况
                    {
                        if ("zh".equals(language)) {
                            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.zh_find_registered);
                        } else if ("jn".equals(language)) {
                            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.jn_find_registered);
                        } else {
                            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.en_find_registered);
                        }

                    } else {
                        if ("zh".equals(language)) {
                            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.zh_find_sign);
                        } else if ("jn".equals(language)) {
                            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.jn_find_sign);
                        } else {
                            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.en_find_sign);
                        }
                    }
                    holder.goButton.setImageDrawable(drawable);

                } else {
                    holder.goButton.setVisibility(View.GONE);
                }
                // A row already liked is checked and disabled so it cannot be liked twice.
                if ("1".equals(StringUtil.valueOf(item.get("ifPraise")))) // 是否已点赞
                {
                    holder.praiseBox.setChecked(true);
                    holder.praiseBox.setEnabled(false);
                } else {
                    holder.praiseBox.setChecked(false);
                    holder.praiseBox.setEnabled(true);
                }
                // 活动点赞数
                String praiseNumStr = StringUtil.valueOf(item.get("PRAISENUM"));
                // PRAISENUM may carry a decimal part: 12.0 becomes the label 12 and count 12; an
                // unparsable value leaves the count at 0 and the label as the text before the
                // first dot.
                String praiseNum = "";
                int praiNum = 0;
                try {
                    praiseNum = praiseNumStr.split("\\.")[0];
                    praiNum = Integer.parseInt(praiseNum);
                } catch (Exception e) {
                }
                // The tag label is shown only when TAG is non-empty.
                String tagString = StringUtil.valueOf(item.get("TAG"));
                if (!StringUtils.isEmpty(tagString)) {
                    holder.tagView.setText(tagString);
                    holder.tagView.setVisibility(View.VISIBLE);
                } else {
                    holder.tagView.setVisibility(View.GONE);
                }
                // The listener is replaced on every bind so it always captures this row's item.
                holder.itemParent.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // FIND_TYPE 1, 2 and 3 log events 030305, 030306 and 030307 with the
                        // title; any other type logs nothing but still navigates.
                        switch (StringUtils.toInt(StringUtil.valueOf(item.get("FIND_TYPE")))) {
                            case 1:
                                EventTracker.onEvent(hostContext, "030305", StringUtil.valueOf(item
                                        .get("TITLE")));
                                break;
                            case 2:
                                EventTracker.onEvent(hostContext, "030306", StringUtil.valueOf(item
                                        .get("TITLE")));
                                break;
                            case 3:
                                EventTracker.onEvent(hostContext, "030307", StringUtil.valueOf(item
                                        .get("TITLE")));
                                break;
                        }
                        Message msg = new Message();
                        msg.obj = item;
                        msg.what = MSG_ITEM_CLICK;
                        dispatchMessage(msg);
                    }
                });

                final ChildViewHolder finalHolder = holder;
                // The liked count is fixed at bind time, e.g. PRAISENUM 12.0 gives 13 once tapped.
                final int count = praiNum + 1;
                holder.praiseBox.setText(praiseNum + "");
                // Set after setChecked above, but a recycled row's previous listener is still
                // attached during that call, which is why the handler ignores changes made without
                // a press.
                holder.praiseBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (!buttonView.isPressed()) { // 根据isPressed().来判断是否是人为点击触发，如果是则继续进入方法体中执行方法
                            return;
                        }
                        // Unchecking does nothing; a liked row is disabled anyway.
                        if (isChecked) {
                            UserInfo userInfo = null;
                            // Signed-in users get an immediate update: the box is disabled, the
                            // request is sent, and the item map is changed so later rebinds show
                            // the liked state and new count.
                            if ((userInfo = UserManager.getInstance().getUserInfo()) != null) {
                                finalHolder.praiseBox.setEnabled(false);
                                String userId = userInfo.getUserId();
                                postPraise("2", userId, StringUtil.valueOf(item.get("ACTIVITYID")));
                                finalHolder.praiseBox.setText(count + "");
                                item.put("ifPraise", "1");
                                item.put("PRAISENUM", count + "");
                                playPraiseAnimation(finalHolder.animationBox);
                            } else {
                                // Signed-out users have the check undone and go to the login
                                // screen, with loginSource recording this entry point.
                                finalHolder.praiseBox.setChecked(false);
                                AppConstants.loginSource = "发现-点赞";
                                Intent intent = new Intent(hostContext, LoginActivity.class);
                                startActivity(intent);
                            }
                        }

                    }
                });
                // The divider is hidden under a group's last child.
                if (isLastChild) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Views of one child row, looked up once per inflated row.
         */
        class ChildViewHolder {
            ImageView icon;
            TextView titleView;
            TextView contentView;
            TextView tagView;
            CheckBox praiseBox;
            CheckBox animationBox;

            View divider;
            View itemParent;
            ImageView goButton;

            TextView timeView;
        }
    }

    /**
     * Bound through ButterKnife in its constructor; owns the button pager, its dot indicators and
     * the banner.
     */
    class HeaderViewHolder {
        @BindView(R.id.view_pager_find) public ViewPager view_pager_find;
        @BindView(R.id.circleIndicator_view) public LinearLayout indicator;
        @BindView(R.id.banner_find_viewpager) public AutoBanner banner_find_viewpager;
        public FindPagerAdapter pagerAdapter;
        private List<ImageView> indicatorViews;
        /**
         * Last selected pager page; showIndicators marks this index as focused when it rebuilds
         * the dots.
         */
        private int currentPage = 0;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Starts with no pages until buildFindData supplies them.
            pagerAdapter = new FindPagerAdapter(null);
            view_pager_find.setAdapter(pagerAdapter);
            indicatorViews = new ArrayList<>();
            view_pager_find.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                // With N pages, the dot at (currentPage - 1 + N) % N gets the focused image and
                // the dot at (arg0 - 1 + N) % N the normal one; e.g. N = 2, currentPage 0 and arg0
                // 1 set dot 1 focused and dot 0 normal. It relies on indicatorViews having N
                // entries.
                @Override
                public void onPageSelected(int arg0) {
                    indicatorViews.get((currentPage - 1 + pagerAdapter
                            .getCount())
                            % pagerAdapter.getCount()).setImageResource(
                            R.drawable.personal_point_focused);
                    indicatorViews.get((arg0 - 1 + pagerAdapter.getCount())
                            % pagerAdapter.getCount()).setImageResource(
                            R.drawable.personal_point_nomal);
                    currentPage = arg0;
                }

            });


        }


        /**
         * Recreates one dot per page; every dot shares the same layout params with an 8 dp left
         * margin.
         */
        private void showIndicators(int size) {
            indicatorViews.clear();
            indicator.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = TravelUtils.LanguageUtil.dpToPx(getActivity(),
                    8);
            for (int i = 0; i < size; i++) {
                ImageView indicatorView = new ImageView(getActivity());
                if (i == currentPage) {
                    indicatorView.setImageResource(R.drawable.personal_point_focused);
                } else {
                    indicatorView.setImageResource(R.drawable.personal_point_nomal);
                }
                indicatorView.setLayoutParams(params);
                indicatorViews.add(indicatorView);
                indicator.addView(indicatorView);
            }
            // A single page, or none, hides the dot row entirely.
            if (size > 1) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each page is a RecyclerView grid built from one list of button maps.
     */
    class FindPagerAdapter extends PagerAdapter {
        private List<List<Map<String, Object>>> pages;

        public FindPagerAdapter(List<List<Map<String, Object>>> pages) {
            // A null list is replaced by an empty one, so getCount and instantiateItem never see
            // null.
            this.pages = pages;
            if (this.pages == null) {
                this.pages = new ArrayList<>();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so new button
            // lists always show.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return pages != null ? pages.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own layout and adapter; destroyItem removes the view again.
            View view = LayoutInflater.from(hostContext).inflate(R.layout.activity_layout_user_equity, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_equal);
            recyclerView.setHasFixedSize(true);
            final List<Map<String, Object>> pageItems = pages.get(position);
            final FindButtonAdapter adapter = new FindButtonAdapter(R.layout.item_find_btn, pageItems);
            recyclerView.setAdapter(adapter);
            // A 60-span grid lets the buttons on a page share the row evenly.
            GridLayoutManager layoutManager = new GridLayoutManager(hostContext, 60);

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // A lone button takes 15 spans, a quarter row; otherwise spans are 60 / count,
                    // e.g. 3 buttons get 20 each, 4 get 15, and 7 get 8, leaving 4 spans unused.
                    if (pageItems.size() == 1) {
                        return 15;
                    }
                    return 60 / pageItems.size();
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Items are the maps from buildFindData; entries without key_type do nothing.
                    Map<String, Object> data = (Map<String, Object>) baseQuickAdapter.getItem(i);
                    if (data.containsKey("key_type")) {
                        // Each known key_type logs its event and opens its screen; key_type 4
                        // needs a signed-in user and otherwise goes to login.
                        switch (StringUtil.valueOf(data.get("key_type"))) {
                            case "1": // 登机牌
                                EventTracker.onEvent(hostContext, "030102A");
                                Intent intent = new Intent(getActivity(), AreaFindActivity.class);
                                startActivity(intent);
                                break;
                            case "2": // 优惠码
                                EventTracker.onEvent(hostContext, "030103A");
                                Intent codeIntent = new Intent(getActivity(), WebViewActivity.class);
                                codeIntent.putExtra("pageName", "发现-优惠码页面");
                                codeIntent.putExtra("tdPageName", "0303");
                                codeIntent.putExtra("title", getString(R.string.string_find_coupon));
                                codeIntent.putExtra("url", "https://m.airline.example/ac/assets/html/pccode/pccode.html?share=true");
                                startActivity(codeIntent);
                                break;
                            case "3": // 特价杀
                                EventTracker.onEvent(hostContext, "030104A");
                                Intent killIntent
                                        = new Intent(hostContext, BookSpecialKillActivity.class);
                                startActivity(killIntent);
                                break;
                            case "4": // 摇一摇
                                EventTracker.onEvent(hostContext, "030105A");
                                UserInfo user = null;
                                if ((user = UserManager.getInstance().getUserInfo()) != null) {
                                    Intent shakeIntent = new Intent(getActivity(), ActListActivity.class);
                                    startActivity(shakeIntent);
                                } else {
                                    AppConstants.loginSource = "发现-摇一摇";
                                    Intent shakeLoginIntent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(shakeLoginIntent);
                                }
                                break;
                            case "5": // 团购
                                // No event is logged for key_type 5; title and url come from the
                                // button map.
                                Intent toIntent = new Intent(hostContext, WebViewActivity.class);
                                toIntent.putExtra("pageName", "机场泊车");
                                toIntent.putExtra("title", StringUtil.valueOf(data.get("name")));
                                toIntent.putExtra("url", StringUtil.valueOf(data.get("url")));
                                startActivity(toIntent);
                                break;
                        }
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            container.addView(view);
            return view;
        }

        /**
         * Replaces the pages and redraws them; null is treated as no pages.
         */
        public void setData(List<List<Map<String, Object>>> pages) {
            this.pages = pages;
            if (this.pages == null) {
                this.pages = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Binds button maps, with name and image keys, into item_find_btn cells.
     */
    class FindButtonAdapter extends BaseQuickAdapter {

        public FindButtonAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Items are cast to Map<String, Object>, which is the only item type buildFindData
            // produces.
            bindItem(helper, (Map<String, Object>) item);
        }

        protected void bindItem(BaseViewHolder holder, Map<String, Object> item) {
            holder.setText(R.id.tv_tianci_liangji, StringUtil.valueOf(item.get("name")));
            ImageView view = holder.getView(R.id.iv_item_find_header);
            String image = StringUtil.valueOf(item.get("image"));
            ImageLoader2.display(image, view);
        }
    }


}
