/*
 * Builds the home tab: a vlayout-driven RecyclerView of section adapters under a toolbar whose
 * icons, search box and status bar fade and swap as the page scrolls. initData runs
 * initRecyclerView, which registers the adapters in display order, creates the presenter and
 * installs a scroll listener that feeds the header adapter and the presenter. refreshPage swaps
 * the login-dependent header views and asks the presenter for data, with parameters drawn from
 * preferences and the user session. The presenter's locally stored page model then drives the
 * background image, message bubble, notice marquee, bottom tab flags and the background and
 * exposure clicks. scrollFraction is the state that onScrollChanged writes and
 * updateToolbarRightIcon reads.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtil;

import tooltip.PopupHelper;
import tooltip.TipPopup;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.router.RouterModel;
import com.talrarix.base.model.user.UserInfo;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.checkin.BoardingPassQryModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.member.activity.MemberInfoActivity;
import com.zalnolia.talrarix.scan.activity.ScanActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.home.adapter.HomeAreaAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeRalviRioAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeEnsureAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeFourAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeGoodAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeGoodTitleAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeHotAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeHotRecommendAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeKillGroupAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeRecommendTitleAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeRecommondTripAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeServiceEightAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeSnapAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTicketAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTicketTitleAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTransViewAdapter;
import com.zalnolia.talrarix.unility.home.adapter.HomeTravelAdapter;
import com.zalnolia.talrarix.unility.home.view.NoticeMarqueeView;
import com.zalnolia.talrarix.unility.message.center.activity.MessageCenterActivity;
import com.zalnolia.talrarix.unility.search.activity.SearchActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;

import app.home.HomeActions;

import app.main.HomePresenter2;

import app.checkin6.CheckInHelper;

import app.user.UserSession;

import serviceitem.OnServiceItemClickListener;

import callback.HomeCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import homecontract.HomeView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;


import travelservice.ServiceMenuRouter;

/**
 * The fragment passes itself as the callback to HomeTransViewAdapter, HomeTravelAdapter and
 * HomeTicketTitleAdapter, so the overridden callback methods below are where clicks in those
 * sections arrive.
 */
public class HomeFragment extends BaseFragment<HomePresenter2> implements HomeView, OnServiceItemClickListener, HomeCallback {

    /**
     * Both values are computed once, when the class is loaded, and keep them for the life of the
     * process. eighthScreenHeight passes a null context, so it does not depend on any particular
     * activity.
     */
    public static final int iconSize = DensityUtils2.dpToPx(60);
    /**
     * Integer division truncates: a 2340-pixel screen gives 292.
     */
    public static final int eighthScreenHeight = DeviceUtils.getScreenHeight(null) / 8;

    /**
     * Order in this list is the order of sections on screen once handed to the DelegateAdapter;
     * the same list object is also passed to the HomeActions refresh, reset and bind calls.
     */
    private final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Last toolbar fraction applied by onScrollChanged, either 0 or a value above 0.6 held at most
     * at 1.2; updateToolbarRightIcon compares it with 0.95 to pick the collapsed or expanded icon
     * set.
     */
    private float scrollFraction = 0.0f;
    /**
     * Distance from the top of the list as last reported by the layout manager; refreshPage
     * re-sends it to the presenter when the user is logged out.
     */
    private int scrollOffset = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_three_right)
    ImageView iv_three_right;
    @BindView(R.id.iv_four_right)
    ImageView iv_four_right;
    @BindView(R.id.iv_left_one)
    ImageView iv_left_one;
    @BindView(R.id.iv_left_two)
    ImageView iv_left_two;
    @BindView(R.id.iv_left_three)
    ImageView iv_left_three;
    @BindView(R.id.iv_left_four)
    ImageView iv_left_four;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_parent)
    ConstraintLayout cl_parent;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_home_search)
    AirTextView tv_home_search;
    @BindView(R.id.iv_home_bg)
    ImageView iv_home_bg;
    @BindView(R.id.iv_user_level)
    ImageView iv_user_level;
    @BindView(R.id.iv_user_birthday)
    ImageView iv_user_birthday;
    @BindView(R.id.iv_pendant)
    ImageView iv_pendant;
    @BindView(R.id.iv_image_front)
    ImageView iv_image_front;
    @BindView(R.id.layout_notice_info)
    NoticeMarqueeView layout_notice_info;
    /**
     * Created in initRecyclerView and given the full adapters list in one setAdapters call.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Tablets read the large-image key and phones the normal one; saveBackgroundUrls writes both
     * together, and the empty default leads loadBackgroundImage to the bundled drawable.
     */
    private String getHomeImageUrl() {
        if (AppUtil.isPad(activity)) {
            return PreferenceUtils2.getString("imageUrlNewBig", "");
        } else {
            return PreferenceUtils2.getString("imageUrlNew", "");
        }
    }

    private void setToolbarItemsVisible(boolean visible) {
        // A request to show only takes effect while iv_left_one is INVISIBLE, which
        // onScrollChanged sets in the expanded state; once the collapsed shortcuts are visible the
        // account views stay hidden. A request to hide always hides.
        if (visible)
            visible = iv_left_one.getVisibility() == View.INVISIBLE;
        iv_toolbar_back.setVisibility(visible ? View.VISIBLE : View.GONE);
        iv_pendant.setVisibility(visible ? View.VISIBLE : View.GONE);
        iv_user_level.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The birthday icon also needs a non-empty festival URL in the session.
        iv_user_birthday.setVisibility((visible && TextHelper.hasAnyNonEmpty(UserSession.getFestivalUrl())) ? View.VISIBLE : View.GONE);
    }

    // 展示消息气泡
    private void showMessageBubble(boolean visible) {
        // Runs only on the presenter's first visit and only when the tab is shown to the user.
        if (presenter.isFirstVisit() && visible) {
            presenter.setNoticeShown(false);
            HomePageLocalModel model = presenter.getLocalModel();
            if (model == null)
                return;
            String maxMsgTime = StringUtils2.toDisplayNumber(model.maxMsgTime);
            long alreadyShowTime = Long.parseLong(maxMsgTime);
            // The last shown message time is stored under a key per user id, so each user keeps a
            // separate record.
            long logTime = PreferenceUtils2.getLong("home_message_time" + UserSession.getUserId(), 0);
            // The bubble appears only when the newest message time is strictly greater than the
            // stored one: stored 100 and newest 100 returns here, newest 120 shows the bubble and
            // stores 120, so each message time shows at most once per user.
            if (alreadyShowTime <= logTime)
                return;
            presenter.saveMessageFlag(true);
            PreferenceUtils2.putLong("home_message_time" + UserSession.getUserId(), alreadyShowTime);
            // The tip is anchored on the message icon inside cl_parent, uses the primary colour
            // and a 10dp corner radius, and has a dismiss delay of 1500; the toolbar icon is then
            // re-picked from HomePresenter2.hasShownMessage().
            PopupHelper popupHelper = new PopupHelper();
            popupHelper.setDismissDelay(1500);
            TipPopup.TipPopupBuilder builder = new TipPopup.TipPopupBuilder(activity, iv_toolbar_right, cl_parent, getString(R.string.se20), 1);
            builder.setBackgroundColor(getResources().getColor(R.color.uiColorPrimary));
            builder.setTextAppearance(R.style.text_12_sp_ffffff_single);
            builder.setCornerRadius(DensityUtils2.dpToPx(activity, 10));
            builder.setArrowDirection(2);
            popupHelper.show(builder.build());
            updateToolbarRightIcon();
        }
    }

    /**
     * Worked example at density 3: screen height 1080, header 675 (225dp), navigation bar 72, gives
     * 1080 − 675 − 72 − 30 = 303. A nav bar takes off another 30, giving 273.
     */
    private int computeHeaderOffset() {
        int pt10 = DensityUtils2.dpToPx(10);
        int otherShortcutsOffset = getHeaderHeight();
        int height = DeviceUtils.getScreenHeight(activity);
        int navBarHeight = DeviceUtils.getNavBarHeight(activity);
        // Rounding follows DensityUtils2, since each dp value is converted on its own.
        int headerOffset = height - otherShortcutsOffset - navBarHeight - pt10;
        if (ImmersionBar.hasNavigationBar(activity)) {
            headerOffset -= pt10;
        }
        // initRecyclerView calls this before it assigns presenter, so the check covers that case;
        // initRecyclerView sets the index again on the new presenter at its end.
        if (presenter != null)
            presenter.setIndex(headerOffset);
        return headerOffset;
    }

    /**
     * Each call appends another full set of adapters and adds another scroll listener, so it is
     * called only from initData.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recycler_view.setLayoutManager(layoutManager);
        // One pool serves the whole list, and HomeTravelAdapter and HomeTicketAdapter receive the
        // same pool through getRecycledViewPool. Each call caps how many detached views of one
        // view type are kept; a cap of 0 means views of that type are never pooled and are rebuilt
        // every time.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycler_view.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(1, 0);
        recycledViewPool.setMaxRecycledViews(2, 8);
        recycledViewPool.setMaxRecycledViews(5, 2);
        recycledViewPool.setMaxRecycledViews(3, 1);
        recycledViewPool.setMaxRecycledViews(4, 3);
        recycledViewPool.setMaxRecycledViews(9, 1);
        recycledViewPool.setMaxRecycledViews(11, 2);
        recycledViewPool.setMaxRecycledViews(7, 1);
        recycledViewPool.setMaxRecycledViews(8, 3);
        recycledViewPool.setMaxRecycledViews(12, 1);
        recycledViewPool.setMaxRecycledViews(6, 1);
        recycledViewPool.setMaxRecycledViews(18, 1);
        recycledViewPool.setMaxRecycledViews(13, 1);
        recycledViewPool.setMaxRecycledViews(14, 6);
        recycledViewPool.setMaxRecycledViews(15, 0);
        recycledViewPool.setMaxRecycledViews(16, 0);
        // With the second argument true, vlayout takes sub-adapter view types as they are instead
        // of remapping them per adapter, so the pool caps above apply to those types across all
        // sections.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recycler_view.setAdapter(delegateAdapter);
        final RecyclerView.ItemAnimator animator = recycler_view.getItemAnimator();
        // Zero durations make inserts, removals, moves and changes apply at once, with no item
        // animation while sections fill in.
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        animator.setAddDuration(0);
        // Computed before the presenter is created, so the setIndex inside computeHeaderOffset
        // only reaches a presenter that already existed.
        final int headerOffset = computeHeaderOffset();
        // 首页透明覆盖物
        HomeTransViewAdapter transViewAdapter = new HomeTransViewAdapter(activity, headerOffset, this);
        adapters.add(transViewAdapter);
        final HomeFourAdapter fourAdapter = new HomeFourAdapter(activity);
        adapters.add(fourAdapter);
        // Five columns with a white background and 10dp bottom margin; with auto-expand off a
        // short last row keeps the column width instead of stretching its items.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(5);
        layoutHelper.setBgColor(ContextCompat.getColor(activity, R.color.white));
        layoutHelper.setMargin(0, 0, 0, DensityUtils2.dpToPx(10));
        layoutHelper.setAutoExpand(false);
        final HomeServiceEightAdapter serviceAdapter = new HomeServiceEightAdapter(activity, layoutHelper);
        // Service taps go to onServiceClick, which tracks the tap and routes it through
        // ServiceMenuRouter.
        serviceAdapter.setItemClickListener(this::onServiceClick);
        adapters.add(serviceAdapter);
        adapters.add(new HomeTravelAdapter(activity, new ArrayList<>(), recycler_view.getRecycledViewPool(), this));
        int pt20 = DensityUtils2.dpToPx(20);
        // Two columns, 20dp side padding and a 20dp horizontal gap between the pair.
        GridLayoutHelper killHelper = new GridLayoutHelper(2);
        killHelper.setBgColor(ContextCompat.getColor(activity, R.color.white));
        killHelper.setPadding(pt20, 0, pt20, 0);
        killHelper.setMargin(0, 0, 0, DensityUtils2.dpToPx(10));
        killHelper.setHGap(pt20);
        adapters.add(new HomeKillGroupAdapter(activity, killHelper, new ArrayList<>()));
        adapters.add(new HomeSnapAdapter(activity, new ArrayList<>()));
        int pt15 = DensityUtils2.dpToPx(15);
        adapters.add(new HomeRecommendTitleAdapter(activity, new ArrayList<>()));
        // Two columns with 15dp sides and 20dp bottom padding; auto-expand off so a lone last item
        // stays half width.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        helper.setAutoExpand(false);
        helper.setBgColor(ContextCompat.getColor(activity, R.color.white));
        helper.setPadding(pt15, 0, pt15, pt20);
        helper.setMargin(0, 0, 0, DensityUtils2.dpToPx(10));
        adapters.add(new HomeRecommondTripAdapter(activity, helper, new ArrayList<>()));
        adapters.add(new HomeEnsureAdapter(activity, new ArrayList<>()));
        adapters.add(new HomeTicketTitleAdapter(activity, new ArrayList<>(), this));
        LinearLayoutHelper ticketLayoutHelper = new LinearLayoutHelper();
        ticketLayoutHelper.setBgColor(ContextCompat.getColor(activity, R.color.white));
        ticketLayoutHelper.setMargin(0, 0, 0, DensityUtils2.dpToPx(10));
        adapters.add(new HomeTicketAdapter(activity, ticketLayoutHelper, new ArrayList<>(), recycler_view.getRecycledViewPool()));
        adapters.add(new HomeRalviRioAdapter(activity, new ArrayList<>()));
        adapters.add(new HomeHotAdapter(activity, new ArrayList<>()));
        adapters.add(new HomeAreaAdapter(activity, new ArrayList<>()));
        adapters.add(new HomeHotRecommendAdapter(activity, new ArrayList<>()));
        adapters.add(new HomeGoodTitleAdapter(activity, new ArrayList<>()));
        // Same two-column pattern as the kill-group grid, but with auto-expand off so an odd last
        // item keeps half width.
        GridLayoutHelper goodHelper = new GridLayoutHelper(2);
        goodHelper.setAutoExpand(false);
        goodHelper.setBgColor(ContextCompat.getColor(activity, R.color.white));
        goodHelper.setPadding(pt20, 0, pt20, 0);
        goodHelper.setMargin(0, 0, 0, DensityUtils2.dpToPx(10));
        adapters.add(new HomeGoodAdapter(activity, goodHelper, new ArrayList<>()));

        // Installed once after every section is added; all sections start empty apart from the
        // overlay, four-item and service sections, and are filled later through HomeActions.
        delegateAdapter.setAdapters(adapters);

        // Any presenter present before this point is replaced here, so later calls use this
        // instance.
        presenter = new HomePresenter2();
        // topOffset is the header offset less the top bar height and an eighth of the screen
        // height. It is captured once, so later header changes do not reach this
        // listener.
        final int topBarPlusEighthHeight = DeviceUtils.getTopBarHeight() + eighthScreenHeight;
        final int topOffset = headerOffset - topBarPlusEighthHeight;
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getOffsetToStart gives the total distance scrolled from the first item, not the
                // per-event delta dy.
                scrollOffset = layoutManager.getOffsetToStart();
                int transparent = topOffset - scrollOffset;
                // Multiplying before dividing keeps precision: with topOffset 400, iconSize 180
                // (60dp at density 3) and scrollOffset 100, transparent is 300 and 300 * 180 / 400
                // = 135, which is passed on; at scrollOffset 0 the result is exactly 180.
                int transparent2 = transparent * iconSize / topOffset;
                if (transparent2 <= iconSize) {
                    fourAdapter.setControlPoint(transparent2);
                }
                // Every scroll event forwards the current offset to the presenter.
                presenter.emitIndex(scrollOffset);
            }
        });
        presenter.setIndex(headerOffset);
        // The background is first tried from the image cache before any data arrives.
        refreshBackground(true);
    }

    private void onServiceClick(TravelServiceItemModel model) {
        // String.valueOf turns a null subtitle into the text "null" instead of failing.
        AnalyticsUtils.trackEventSimple("HomePage_Click", "APP首页", "Service_Click", String.valueOf(model.getSubTitle()));
        ServiceMenuRouter.handleServiceItem(getActivity3(), model);
    }

    /**
     * Starts the presenter's home load, then builds one parameter map shared by the local and
     * extra data requests.
     */
    private void requestHomeData() {
        presenter.loadHomeData();
        Map<String, Object> params = new HashMap<>();
        params.put("size", "M");
        // Banner update time is stored per user id; an empty string is sent when none is stored.
        params.put("newBannerUptime", PreferenceUtils2.getString("home_find_time" + UserSession.getUserId(), ""));
        String city = PreferenceUtils2.getString("location_city_code", "PEK");
        // PEK is used both when no city is stored and when the stored value is blank.
        params.put("city", TextHelper.isBlankOrNull(city) ? "PEK" : city);
        UserInfo userInfo = UserSession.getUserInfo();
        // User fields are sent only when session info exists; logged-out requests carry just size,
        // banner time and city.
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
            params.put("level", userInfo.getPrimaryTierName());
            params.put("vipCard", userInfo.getZiYinNo());
            params.put("mobileNo", userInfo.getPhone());
            // The first-login and message-center fields are added only on the presenter's first
            // visit.
            if (presenter.isFirstVisit()) {
                params.put("firstLogin", userInfo.getFirstLogin());
                params.put("messageCenterFlag", "1");
            }
        }
        presenter.loadLocalData(params);
        presenter.loadExtraData(params);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setup_home_page;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is registered as the title bar so it sits below a transparent status bar,
        // and the navigation bar takes the theme colour.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .transparentStatusBar()
                .navigationBarColor(ColorUtils.getThemeColor())
                .init();
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // The returned value is dropped; the call only refreshes the presenter's index after the
        // header size may have changed.
        computeHeaderOffset();
        updateToolbarRightIcon();
        // Logged in: hide the login prompt, show the account views (subject to
        // setToolbarItemsVisible's rule), refresh sections for the user and load avatar, pendant
        // and level icon.
        if (UserSession.isLogin()) {
            tv_login.setVisibility(View.GONE);
            setToolbarItemsVisible(true);
            HomeActions.refreshAdaptersForUser(adapters, presenter);
            // Avatar and pendant paths from the session are appended to a fixed host; the avatar
            // falls back to the default circle icon on error.
            ImageLoader.getInstance().loadWithError(getActivity3(),
                    "https://m.airline.example:9062" + UserSession.getHeadUrl(),
                    iv_toolbar_back,
                    R.drawable.icon_user_photo_default_circle);
            ImageLoader.getInstance().loadSimple(getContext(), "https://m.airline.example:9062" + UserSession.getPendantUrl(), iv_pendant);
            iv_user_level.setImageResource(UserSession.getUserIconResId(activity));
        } else {
            setToolbarItemsVisible(false);
            tv_login.setVisibility(View.VISIBLE);
            // Re-sends the current scroll offset so the presenter's state matches the page after
            // logout.
            if (presenter != null)
                presenter.emitIndex(scrollOffset);
            HomeActions.resetAdapters(presenter, adapters);
        }
        // Data is requested in both branches, after the header views are updated.
        requestHomeData();
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Only OutOfMemoryError is caught; any other exception still propagates.
        try {
            iv_toolbar_right.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.VISIBLE);
            iv_three_right.setVisibility(View.VISIBLE);
            // Scroll distance over which the toolbar changes fully. Example at density 3: screen
            // 2340, header 675, nav bar 72, a top bar of 240 and eighth 292 give 2340 − 675 − 72 −
            // 240 − 292 = 1061.
            int scollHeight = DeviceUtils.getScreenHeight(activity)
                    - getHeaderHeight()
                    - DeviceUtils.getNavBarHeight(activity) // 导航栏高度
                    - DeviceUtils.getTopBarHeight()// 状态栏 + 标题栏高度
                    - eighthScreenHeight;
            float leftImageAlpha = 0.3f;
            if (scrollY <= 0) {
                scrollY = 0;
            } else if (scrollY >= scollHeight) {
                // Past the full distance the left shortcut alpha grows from 0.3 over 70dp (0.7 of
                // 100dp): at density 3 that is 210 pixels, so 105 pixels past gives 0.3 + 0.5 =
                // 0.8 and 147 pixels past reaches 1.0; setLeftIconsAlpha caps anything above 1.
                leftImageAlpha = (float) (0.3f + (float) (scrollY - scollHeight) / (DensityUtils2.dpToPx(100) * 0.7));
                scrollY = scollHeight;
            }
            // Negative scrollY is first clamped to 0 and large values to scollHeight, so this
            // fraction starts in 0..1 for a positive scollHeight.
            float currentFraction = (float) scrollY / scollHeight;// >=1滑动到了搜索
            if (currentFraction >= 0 && currentFraction <= 1) {
                // The front image follows the raw fraction but is only updated when it differs by
                // at least 0.1: alpha 0.3 ignores 0.35 and takes 0.42, which limits setAlpha calls
                // during a fling.
                if (Math.abs(iv_image_front.getAlpha() - currentFraction) >= 0.1) {
                    iv_image_front.setAlpha(currentFraction);
                }
            }
            // Fractions at or below 0.6 snap to 0, so the toolbar stays fully expanded until 60%
            // of the scroll distance: scrollY 500 of 1061 gives 0.47 and becomes 0; values at or
            // above 1.2 are held at 1.2.
            if (currentFraction >= 1.2f) {
                currentFraction = 1.2f;
            } else if (currentFraction <= 0.6) {
                currentFraction = 0f;
            }
            // An unchanged fraction skips the icon, visibility and status bar work; when collapsed
            // it still updates the left shortcut alpha, which keeps changing with scrollY beyond
            // the full distance.
            if (this.scrollFraction == currentFraction) {
                if (currentFraction >= 1) {
                    setLeftIconsAlpha(leftImageAlpha);
                }
                return;
            }

            // The first two tests together hold only when the stored fraction is at least 1.025;
            // then a new fraction within 0.19 of it is ignored, for example stored 1.2 and new
            // 1.05.
            if (1 - scrollFraction < 0.025
                    && Math.abs(scrollFraction - 1) >= 0.025
                    && Math.abs(this.scrollFraction - currentFraction) <= 0.19) {
                return;
            }
            this.scrollFraction = currentFraction;

            // temp means fully collapsed (fraction at least 1); it decides left shortcut
            // visibility, account views, search box and status bar font.
            boolean temp = false;
            int resId;
            int iconID;
            int moreID;

            // From 0.95 the collapsed icon set is used, but below 1 those icons are drawn at half
            // alpha while the layout is still expanded.
            if (currentFraction >= 0.95) {//到搜索栏
                temp = currentFraction >= 1;
                // The message icon uses its "new" drawable whenever
                // HomePresenter2.hasShownMessage() is true, in both icon sets.
                resId = HomePresenter2.hasShownMessage()
                        ? R.drawable.home_icon_toolbar_new
                        : R.drawable.home_icon_toolbar;
                iconID = R.drawable.home_icon_chat;
                moreID = R.drawable.search_home;
                iv_toolbar_right.setAlpha(currentFraction >= 1 ? currentFraction : 0.5F);
                iv_right.setAlpha(currentFraction >= 1 ? currentFraction : 0.5F);
                iv_three_right.setAlpha(currentFraction >= 1 ? currentFraction : 0.5F);
            } else {
                resId = HomePresenter2.hasShownMessage()
                        ? R.drawable.home_icon_toolbar_new_
                        : R.drawable.home_icon_toolbar_;
                iconID = R.drawable.icon_more_;
                moreID = R.drawable.home_search_icon_;
                iv_toolbar_right.setAlpha(1F);
                iv_right.setAlpha(1F);
                iv_three_right.setAlpha(1F);
            }
            if (iv_toolbar_right != null) {
                // Left shortcuts are only shown when fully collapsed; otherwise they are
                // INVISIBLE, which is the state setToolbarItemsVisible needs before it shows
                // account views.
                int leftIconVisible = temp ? View.VISIBLE : View.INVISIBLE;
                iv_left_one.setVisibility(leftIconVisible);
                iv_left_two.setVisibility(leftIconVisible);
                iv_left_three.setVisibility(leftIconVisible);
                iv_left_four.setVisibility(leftIconVisible);
                // Expanded state: the account icons and the search box fade out as 1 − fraction.
                // The account icons are only forced visible when isLogin is true.
                if (!temp) {
                    if (UserSession.isLogin()) {
                        iv_toolbar_back.setAlpha(1 - currentFraction);
                        iv_user_level.setAlpha(1 - currentFraction);
                        iv_user_birthday.setAlpha(1 - currentFraction);
                        setToolbarItemsVisible(true);
                    }
                    setSearchAlpha(currentFraction);
                } else {
                    // Fully collapsed: hide the account views and replace the search text box with
                    // the search icon.
                    setToolbarItemsVisible(false);
                    showSearchBar();
                }
                iv_toolbar_right.setImageResource(resId);
                iv_right.setImageResource(iconID);
                iv_three_right.setImageResource(moreID);
                //更改顶部的透明度
                float fraction = scrollFraction >= 1 ? 1 : scrollFraction;
                // The bar is rebuilt on each fraction change: the toolbar colour is transformed
                // toward white and dark status bar text is used only when collapsed.
                ImmersionBar.with(this)
                        .addViewSupportTransformColor(toolbar, R.color.white)
                        .statusBarDarkFont(temp)
                        .navigationBarColor(ColorUtils.getThemeColor())
                        .statusBarAlpha(fraction)
                        .init();
            }
        } catch (OutOfMemoryError ignore) {
        }
    }

    // 更新头部消息图标
    private void updateToolbarRightIcon() {
        // Uses the same 0.95 threshold and drawables as onScrollChanged so the icon matches the
        // scroll state when the message flag changes: with the flag set and scrollFraction 0 it
        // picks home_icon_toolbar_new_.
        int iconID = HomePresenter2.hasShownMessage()
                ? 0.95 <= scrollFraction ? R.drawable.home_icon_toolbar_new : R.drawable.home_icon_toolbar_new_
                : 0.95 <= scrollFraction ? R.drawable.home_icon_toolbar : R.drawable.home_icon_toolbar_;
        iv_toolbar_right.setImageResource(iconID);
    }

    private int getHeaderHeight() {
        // 225dp covers the fixed header parts; six or more common services add a second 75dp row.
        // At density 3 that is 675 pixels, or 900 with six services.
        int headerOffset1 = DensityUtils2.dpToPx(100) + DensityUtils2.dpToPx(75) + DensityUtils2.dpToPx(50);
        List<Object> list = ServiceMenuRouter.getCommonServicesWithMore(activity);
        if (list.size() >= 6) {
            headerOffset1 = headerOffset1 + DensityUtils2.dpToPx(75);
        }
        return headerOffset1;
    }

    // 调整背景图
    private synchronized void refreshBackground(boolean firstLoad) {
        HomePageLocalModel localModel = presenter.getLocalModel();//获取本地存储
        String url = getHomeImageUrl();
        if (firstLoad) {
            if (!TextHelper.isBlankOrNull(url)) {
                // getCacheFile gives null when the image has not been cached, and the Glide path
                // is used instead.
                File file = ImageLoader.getCacheFile(activity, url);
                if (file != null) {
                    try {
                        // Decoding is sampled to the current screen width and height to bound the
                        // bitmap size; on OutOfMemoryError the previous background stays.
                        Bitmap bitmap = ImageUtils2.decodeSampledBitmap(file.getAbsolutePath(), DeviceUtils.getRealScreenWidth(activity), DeviceUtils.getScreenHeight(activity));
                        iv_home_bg.setImageBitmap(bitmap);
                        loadFrontImage(url);
                    } catch (OutOfMemoryError ignore) {
                    }
                } else {
                    // With an empty argument loadBackgroundImage falls back to the same stored
                    // URL, now loaded through Glide, or to the default drawable.
                    loadBackgroundImage("");
                }
            } else {
                loadBackgroundImage("");
            }
        } else {
            // Later refreshes act only when the model has background info and its URL for this
            // device differs from the stored one.
            if (localModel != null && localModel.backgroundimageInfo != null) {
                HomePageLocalModel.BackgroundImage backgroundimageInfo = localModel.backgroundimageInfo;
                String localUrl = StringUtils2.toSafeString(backgroundimageInfo.getImageUrl(activity));
                if (TextHelper.contentEquals3(localUrl, url))
                    return;
                // Both phone and tablet URLs are stored so the next getHomeImageUrl returns the
                // new image and a later first load can use its cached file.
                saveBackgroundUrls(StringUtils2.toSafeString(backgroundimageInfo.imageUrl),
                        StringUtils2.toSafeString(backgroundimageInfo.imageBigUrl));
                loadBackgroundImage(localUrl);
            }
        }
    }

    private void loadFrontImage(String loadUrl) {
        try {
            // Failures, including OutOfMemoryError, are swallowed and leave the front image as it
            // was.
            ImageLoader.getInstance().loadWithSize(activity, loadUrl, iv_image_front, 0, 10);
        } catch (Exception | OutOfMemoryError ignore) {
        }
    }

    public void loadBackgroundImage(final String loadUrl) throws OutOfMemoryError {
        // A blank argument means the stored URL; if that is blank too, both views show the bundled
        // default (the pad variant on tablets).
        final String url = TextHelper.isBlankOrNull(loadUrl) ? getHomeImageUrl() : loadUrl;
        int defaultHomeImg = R.drawable.background_main_2;
        if (AppUtil.isPad(activity)) {
            defaultHomeImg = R.drawable.background_main_2_pad;
        }
        if (TextHelper.isBlankOrNull(url)) {
            iv_home_bg.setImageResource(defaultHomeImg);
            iv_image_front.setImageResource(defaultHomeImg);
        } else {
            // Glide loads the background with the default drawable as placeholder and error image;
            // the listener then loads the same URL into the front image.
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Bitmap> target,
                                                boolean isFirstResource) {
                            // On failure the front image gets a plain load of the URL; returning
                            // false lets Glide still apply its error drawable.
                            ImageLoader.getInstance().loadPlain(activity, url, iv_image_front);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource,
                                               Object model,
                                               Target<Bitmap> target,
                                               DataSource dataSource,
                                               boolean isFirstResource) {
                            loadFrontImage(url);
                            // Returning false lets Glide still set the bitmap on iv_home_bg.
                            return false;
                        }
                    })
                    .placeholder(defaultHomeImg)
                    .error(defaultHomeImg)
                    .into(iv_home_bg);
        }
    }

    private void setLeftIconsAlpha(float alpha) {
        // Callers can pass values above 1 from the overscroll formula; alpha is capped here.
        if (alpha >= 1)
            alpha = 1;
        // The account views are hidden every time, because this only runs in the collapsed state.
        setToolbarItemsVisible(false);
        iv_left_one.setAlpha(alpha);
        iv_left_two.setAlpha(alpha);
        iv_left_three.setAlpha(alpha);
        iv_left_four.setAlpha(alpha);
    }

    public void setSearchAlpha(float alpha) {
        // The collapsed search icon is hidden whenever the search box is shown.
        tv_home_search.setVisibility(View.VISIBLE);
        tv_home_search.setAlpha(1 - alpha);
        iv_four_right.setVisibility(View.GONE);
    }

    /**
     * 点击背景图
     */
    @Override
    public void onBackgroundClick() {
        HomePageLocalModel localModel = presenter.getLocalModel();//获取本地存储
        // Without stored model or background info the click does nothing, not even tracking.
        if (localModel == null)
            return;
        HomePageLocalModel.BackgroundImage backgroundimageInfo = localModel.backgroundimageInfo;
        if (backgroundimageInfo == null)
            return;
        // A web page opens only when both the jump URL and the URL built from it with user
        // parameters are non-blank; tracking below still runs when no page opens.
        if (!TextHelper.isBlankOrNull(backgroundimageInfo.jumpUrl)) {
            String urlParam = StringUtils2.toSafeString(backgroundimageInfo.urlParam);
            String jumpUrl = UrlBuilder.appendUserParams(activity, backgroundimageInfo.jumpUrl, urlParam, UserSession.getUserInfo());
            if (!TextHelper.isBlankOrNull(jumpUrl)) {
                WebViewActivity.start(activity, new WebViewModel(jumpUrl, true));
            }
        }
        AnalyticsUtils.trackEventSimple("Homepage_Click", "首页", "Background_Click", backgroundimageInfo.jumpUrl);
    }

    public void showSearchBar() {
        tv_home_search.setVisibility(View.GONE);
        iv_four_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBoardingPassClick(TravelListModel.ValueBean valueBean) {
        // Copies ticket and flight fields from the trip item into a boarding pass query.
        BoardingPassQryModel boardingPassQryModel = new BoardingPassQryModel();
        boardingPassQryModel.setCabinType(valueBean.CLASSOFSERVICE);
        boardingPassQryModel.setFlightNO(valueBean.getFlightNum());
        boardingPassQryModel.setFlightDate(valueBean.DEPARTUREDATE);
        boardingPassQryModel.settKTNumber(valueBean.TICKETNUMBER);
        boardingPassQryModel.setOrg(valueBean.DEPARTURECODE);
        boardingPassQryModel.setDst(valueBean.AIRPORTCODE);
        boardingPassQryModel.setTourIndex(valueBean.COUPONNUMBER);
        boardingPassQryModel.setCarrFlightNO(valueBean.getFlightNum());
        // The second setter call decides the carrier flight number: the carrier number when
        // non-empty, otherwise the flight number.
        boardingPassQryModel.setCarrFlightNO(StringUtils.firstNonEmpty(valueBean.getCarrierFlightNum(), valueBean.getFlightNum()));
        boardingPassQryModel.setFlag("0");
        CheckInHelper.queryBoardingPass(getActivity3(), boardingPassQryModel);
    }


    @Override
    public void onTicketMoreClick() {
        // The ticket header tracks the click and opens the list itself; the tab keeps no state for it.
    }

    @Override
    public void onDataRefreshed() {

    }

    /**
     * Written as a pair so phone and tablet keys always refer to the same background.
     */
    private void saveBackgroundUrls(String resultImageUrl, String resultImageUrlBig) {
        PreferenceUtils2.putString("imageUrlNew", resultImageUrl);
        PreferenceUtils2.putString("imageUrlNewBig", resultImageUrlBig);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The cached image is decoded again at the current screen size, for example after
        // rotation.
        refreshBackground(true);
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // Adapter binding, background, bubble and notices run only when the fragment is visible;
        // the tab flags are updated either way.
        if (isVisible()) {
            HomeActions.bindHomeAdapters(presenter, adapters, isVisibleToUser);
            refreshBackground(false);
            showMessageBubble(isVisibleToUser);
            showNoticeInfo(isVisibleToUser);
        }
        updateHomeActivityFlags();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marquee runs only between resume and stop.
        layout_notice_info.startMarquee();
    }

    @Override
    public void onStop() {
        super.onStop();
        layout_notice_info.stopMarquee();
    }

    private void showNoticeInfo(boolean isVisibleToUser) {
        if (!isVisibleToUser)
            return;
        HomePageLocalModel localModel = presenter.getLocalModel();//获取本地存储
        if (localModel == null)
            return;
        List<HomePageLocalModel.NoticeModel> noticeMapList = localModel.noticeMapList;
        // An empty or missing notice list leaves the marquee's current notices unchanged.
        if (ListUtils.isNotEmpty(noticeMapList)) {
            layout_notice_info.setNotices(activity, noticeMapList);
        }
    }

    // 更新底部项
    private void updateHomeActivityFlags() {
        HomePageLocalModel localModel = presenter.getLocalModel();
        if (localModel == null)
            return;
        // Tab flags are pushed only when the host is a HomeActivity; there it passes the new-trip,
        // find and unpaid flags.
        if (activity != null && activity instanceof HomeActivity) {
            ((HomeActivity) activity).setTabIcons(localModel.isNewTripFlag(), localModel.isFindFlag(), localModel.isUnpaidFlag());
        }
    }

    @Override
    public void onExposureClick() {
        HomePageLocalModel localModel = presenter.getLocalModel();
        HomePageLocalModel.ExposureimagesBean exposureimages = localModel.exposureimages;
        if (exposureimages == null)
            return;
        // A non-blank pushJson is parsed into a RouterModel and routed; it takes precedence over
        // the jump address.
        if (!TextHelper.isBlankOrNull(exposureimages.pushJson)) {
            RouterModel routerModel = JsonUtils.parseObject(exposureimages.pushJson, RouterModel.class);
                AirRouter.route(activity, routerModel);
        } else {
            String exposureJumpUrl = exposureimages.jumpAddress;
            String parentJumpParams = TextHelper.emptyIfBlank(exposureimages.jump_params);
            // Blank jump parameters become an empty string before user parameters are appended.
            String url = UrlBuilder.withUserParams(activity, exposureJumpUrl, parentJumpParams, UserSession.getUserInfo());
            // URLs containing this host fragment open through IntentUtils2; others open in
            // WebViewActivity and are tracked with the URL.
            if (url.contains("shenbao.travelsky")) {
                IntentUtils2.openInWebView(activity, url);
            } else {
                WebViewActivity.startWithUrl(activity, url);
                AnalyticsEvents.trackServiceClick("首页浮窗" + url);
            }
        }
    }

    @OnClick({R.id.iv_four_right, R.id.tv_home_search, R.id.tv_login, R.id.iv_toolbar_back, R.id.iv_user_level,
            R.id.iv_three_right, R.id.iv_right, R.id.iv_toolbar_right, R.id.iv_user_birthday,
            R.id.iv_left_one, R.id.iv_left_two, R.id.iv_left_three, R.id.iv_left_four})
    public void onClick(View view) {
        // One handler serves all thirteen bound views; avatar, level and birthday icons all open
        // member info with the avatar as the transition view, and the four left shortcuts map to
        // openShortcut indices 0 to 3.
        switch (view.getId()) {
            case R.id.iv_right:
                AnalyticsUtils.trackEventAsync("SY22");
                ScanActivity.launchScan(activity, false);
                AnalyticsEvents.trackHomeHeadClick("扫一扫");
                break;
            case R.id.iv_three_right:
                AnalyticsUtils.trackEventAsync("SY16");
                AnalyticsUtils.trackEventWithValue("SY68", "首页右上角");
                DialogOnlineServiceFragment.showWithTCode(activity, "KF2");
                AnalyticsEvents.trackHomeHeadClick("客服");
                break;
            case R.id.iv_toolbar_back:
            case R.id.iv_user_level:
            case R.id.iv_user_birthday:
                AnalyticsUtils.trackEventAsync("SY15");
                MemberInfoActivity.startWithTransition(activity, true, iv_toolbar_back);
                AnalyticsEvents.trackHomeHeadClick("账号");
                break;
            case R.id.iv_toolbar_right:
                AnalyticsUtils.trackEventAsync("SY21");
                // The message flag is cleared before the message center opens.
                presenter.saveMessageFlag(false);
                MessageCenterActivity.start(activity, 4);
                AnalyticsEvents.trackHomeHeadClick("消息中心");
                break;
            case R.id.tv_login:
                AnalyticsUtils.trackEventAsync("SY14");
                AnalyticsUtils.trackEventWithValue("SY8", "首页");
                LoginActivity.startLoginForResult(activity);
                AnalyticsEvents.trackHomeHeadClick("登录");
                break;
            case R.id.iv_four_right:
            case R.id.tv_home_search:
                // Both search views open the search page without tracking.
                SearchActivity.start(getActivity3());
                break;
            case R.id.iv_left_four:
                AnalyticsUtils.trackEventAsync("SY35");
                HomeActions.openShortcut(3, activity);
                break;
            case R.id.iv_left_three:
                AnalyticsUtils.trackEventAsync("SY34");
                HomeActions.openShortcut(2, activity);
                break;
            case R.id.iv_left_two:
                AnalyticsUtils.trackEventAsync("SY33");
                HomeActions.openShortcut(1, activity);
                break;
            case R.id.iv_left_one:
                AnalyticsUtils.trackEventAsync("SY32");
                HomeActions.openShortcut(0, activity);
                break;
            default:
                break;
        }
    }
}
